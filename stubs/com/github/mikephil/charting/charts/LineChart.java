// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: lines through each data set's
// points, with axis labels, grid background and border.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private static final int LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final DecimalFormat labelFormat = new DecimalFormat("###,###,##0.#");
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders;
    private float borderWidth = Utils.convertDpToPixel(1f);
    private boolean drawMarkers = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        borderWidth = Utils.convertDpToPixel(width);
    }

    /** Markers show on a touched value; this stand-in takes no touches, so the flag is only kept. */
    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }


    @Override
    protected LegendEntry[] computeLegendEntries() {
        List<ILineDataSet> sets = mData.getDataSets();
        LegendEntry[] entries = new LegendEntry[sets.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new LegendEntry(sets.get(i).getLabel(), sets.get(i).getColor(0));
        }
        return entries;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        // minY starts at 0, so this y range always reaches zero even when every value is far above
        // it; the library's y axes instead fit the data's own minimum and maximum, plus a top and
        // bottom space.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 1f;
            maxY = 1f;
        }
        if (maxX == minX) {
            maxX = minX + 1f;
        }
        if (maxY <= minY) {
            maxY = minY + 1f;
        }
        mPaint.setTextSize(Math.max(axisLeft.getTextSize(), axisRight.getTextSize()));
        float labelWidth = 0f;
        for (int i = 0; i <= LABEL_COUNT; i++) {
            labelWidth = Math.max(labelWidth, mPaint.measureText(labelFormat.format(minY + (maxY - minY) * i / LABEL_COUNT)));
        }
        float valueSpace = 0f;
        for (ILineDataSet set : mData.getDataSets()) {
            valueSpace = Math.max(valueSpace, set.isDrawValuesEnabled() ? set.getValueTextSize() + set.getCircleRadius() * 1.5f : set.getCircleRadius());
        }
        RectF content = new RectF(area.left + (axisLeft.isEnabled() ? labelWidth + axisLeft.getXOffset() * 2f : 0f),
                area.top + Math.max(axisLeft.getTextSize(), valueSpace),
                area.right - (axisRight.isEnabled() ? labelWidth + axisRight.getXOffset() * 2f : 0f),
                area.bottom - xAxis.getTextSize() - xAxis.getYOffset() * 2f);

        // No grid lines or axis lines are drawn here, though the library draws both by default.
        mPaint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            mPaint.setColor(gridBackgroundColor);
            canvas.drawRect(content, mPaint);
        }
        drawLabels(canvas, content, minX, maxX, minY, maxY);
        if (drawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(borderWidth);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(content, mPaint);
        }

        float phaseY = getAnimator().getPhaseY();
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int count = Math.round(entries.size() * getAnimator().getPhaseX());
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                float px = content.left + (entries.get(i).getX() - minX) / (maxX - minX) * content.width();
                float py = content.bottom - (entries.get(i).getY() * phaseY - minY) / (maxY - minY) * content.height();
                if (i == 0) {
                    line.moveTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
            }
            mPaint.setColor(set.getColor(0));
            if (set.isDrawFilledEnabled() && count > 0) {
                Path fill = new Path(line);
                fill.lineTo(content.left + (entries.get(count - 1).getX() - minX) / (maxX - minX) * content.width(), content.bottom);
                fill.lineTo(content.left + (entries.get(0).getX() - minX) / (maxX - minX) * content.width(), content.bottom);
                fill.close();
                // The fill is opaque here and runs down to the bottom of the content; the library
                // draws the fill translucent by default.
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, mPaint);

            ValueFormatter formatter = set.getValueFormatter();
            mPaint.setTextSize(set.getValueTextSize());
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                Entry e = entries.get(i);
                float px = content.left + (e.getX() - minX) / (maxX - minX) * content.width();
                float py = content.bottom - (e.getY() * phaseY - minY) / (maxY - minY) * content.height();
                float radius = set.getCircleRadius();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2f, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    String text = formatter != null ? formatter.getFormattedValue(e.getY()) : labelFormat.format(e.getY());
                    canvas.drawText(text, px, py - radius * 1.5f, mPaint);
                }
            }
        }
    }

    private void drawLabels(Canvas canvas, RectF content, float minX, float maxX, float minY, float maxY) {
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i <= LABEL_COUNT; i++) {
            float fraction = i / (float) LABEL_COUNT;
            String yLabel = labelFormat.format(minY + (maxY - minY) * fraction);
            float y = content.bottom - content.height() * fraction;
            if (axisLeft.isEnabled()) {
                mPaint.setTextSize(axisLeft.getTextSize());
                mPaint.setColor(axisLeft.getTextColor());
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(yLabel, content.left - axisLeft.getXOffset(), y, mPaint);
            }
            if (axisRight.isEnabled()) {
                mPaint.setTextSize(axisRight.getTextSize());
                mPaint.setColor(axisRight.getTextColor());
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(yLabel, content.right + axisRight.getXOffset(), y, mPaint);
            }
            if (xAxis.isEnabled()) {
                mPaint.setTextSize(xAxis.getTextSize());
                mPaint.setColor(xAxis.getTextColor());
                mPaint.setTextAlign(Paint.Align.CENTER);
                // X labels always go below the content here, whereas the library's XAxis sits at
                // the top by default.
                canvas.drawText(labelFormat.format(minX + (maxX - minX) * fraction),
                        content.left + content.width() * fraction, content.bottom + xAxis.getTextSize() + xAxis.getYOffset(), mPaint);
            }
        }
    }
}
