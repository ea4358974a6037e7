// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart: a View that draws its data, then its
// legend and description, with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator(animation -> postInvalidate());

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        if (mData != null && !legend.isLegendCustom()) {
            legend.setEntries(computeLegendEntries());
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    /** The legend's entries when none are set by hand. */
    protected abstract LegendEntry[] computeLegendEntries();

    /** Draws the data inside the given area. */
    protected abstract void drawData(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(Utils.convertDpToPixel(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        RectF content = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        RectF legendArea = new RectF(content);
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            LegendEntry[] entries = legend.getEntries();
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                float width = legendWidth(entries);
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    content.left += width;
                } else {
                    content.right -= width;
                }
            } else {
                // A horizontal legend reserves a fixed band twice its text size and stays on one
                // line; MPAndroidChart sizes the band from the measured legend and breaks it into
                // lines when entries do not fit.
                content.bottom -= legend.getTextSize() * 2f;
            }
        }
        drawData(canvas, content);
        if (legend.isEnabled()) {
            drawLegend(canvas, legendArea);
        }
        if (description.isEnabled() && description.getText() != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(description.getTextColor());
            mPaint.setTextSize(description.getTextSize());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - description.getXOffset(),
                    getHeight() - getPaddingBottom() - description.getYOffset(), mPaint);
        }
    }

    private float legendWidth(LegendEntry[] entries) {
        mPaint.setTextSize(legend.getTextSize());
        float widest = 0f;
        for (LegendEntry entry : entries) {
            widest = Math.max(widest, mPaint.measureText(entry.label == null ? "" : entry.label));
        }
        return widest + legend.getFormSize() * 2f + legend.getXOffset() * 2f;
    }

    private void drawLegend(Canvas canvas, RectF area) {
        LegendEntry[] entries = legend.getEntries();
        float form = legend.getFormSize();
        float lineHeight = legend.getTextSize() * 1.5f;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        // A horizontal legend always starts at the left edge, whatever its horizontal alignment;
        // MPAndroidChart also places it centered or at the right.
        float x = vertical && legend.getHorizontalAlignment() != Legend.LegendHorizontalAlignment.LEFT
                ? area.right - legendWidth(entries) + legend.getXOffset()
                : area.left + legend.getXOffset();
        // Every vertical alignment except TOP is laid out as BOTTOM, so CENTER is not centered as
        // it is in MPAndroidChart.
        float y = vertical && legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? area.top + lineHeight
                : area.bottom - legend.getYOffset() - (vertical ? lineHeight * (entries.length - 1) : 0f);
        mPaint.setTextSize(legend.getTextSize());
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (LegendEntry entry : entries) {
            String label = entry.label == null ? "" : entry.label;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(entry.formColor);
            // Each entry's form is drawn as a filled square; MPAndroidChart draws the form shape
            // that the legend or entry names.
            canvas.drawRect(x, y - form, x + form, y, mPaint);
            mPaint.setColor(legend.getTextColor());
            canvas.drawText(label, x + form * 1.5f, y, mPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += form * 2.5f + mPaint.measureText(label) + legend.getXOffset();
            }
        }
    }
}
