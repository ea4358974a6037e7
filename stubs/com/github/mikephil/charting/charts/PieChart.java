// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart: one slice per entry, with value and
// entry labels, an optional hole and a centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private boolean usePercentValues;
    private float entryLabelTextSize = Utils.convertDpToPixel(13f);
    private int entryLabelColor = Color.WHITE;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = Utils.convertDpToPixel(12f);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = Utils.convertDpToPixel(size);
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    protected LegendEntry[] computeLegendEntries() {
        IPieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        LegendEntry[] legend = new LegendEntry[entries.size()];
        for (int i = 0; i < legend.length; i++) {
            legend[i] = new LegendEntry(entries.get(i).getLabel(), set.getColor(i));
        }
        return legend;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        IPieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        float radius = Math.min(area.width(), area.height()) / 2f;
        float cx = area.centerX();
        float cy = area.centerY();
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float phase = getAnimator().getPhaseY();
        float labelRadius = drawHole ? radius * 0.75f : radius * 0.6f;
        ValueFormatter formatter = set.getValueFormatter();
        // Slices start at the top, as with the library's default rotation angle of 270, but here
        // the pie cannot be rotated or touched to highlight a slice.
        float angle = 270f;
        for (int i = 0; i < entries.size() && total > 0f; i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phase;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, mPaint);

            double middle = Math.toRadians(angle + sweep / 2f);
            float lx = cx + (float) Math.cos(middle) * labelRadius;
            float ly = cy + (float) Math.sin(middle) * labelRadius;
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize());
                canvas.drawText(formatter != null ? formatter.getFormattedValue(value) : valueFormat.format(value), lx, ly, mPaint);
            }
            if (e.getLabel() != null) {
                mPaint.setColor(entryLabelColor);
                mPaint.setTextSize(entryLabelTextSize);
                canvas.drawText(e.getLabel(), lx, ly + entryLabelTextSize * 1.2f, mPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(holeColor);
            // The hole covers half the radius, as the library's default does, but no translucent
            // ring out to 55% is drawn around it here.
            canvas.drawCircle(cx, cy, radius * 0.5f, mPaint);
        }
        if (centerText.length() > 0) {
            mPaint.setColor(centerTextColor);
            mPaint.setTextSize(centerTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Only one line of the text's plain characters is drawn, so styling and line breaks
            // are lost; the library lays the centre text out over several lines and keeps its
            // spans.
            canvas.drawText(centerText.toString(), cx, cy + centerTextSize / 3f, mPaint);
        }
    }
}
