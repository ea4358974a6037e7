// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet: a line with a circle at each point.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends BaseDataSet<Entry> implements ILineDataSet {
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = Utils.convertDpToPixel(4f);
    private boolean drawCircleHole = true;
    private float lineWidth = Utils.convertDpToPixel(1f);
    private boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    /** The radius in dp, at least 1. */
    public void setCircleRadius(float radius) {
        circleRadius = Utils.convertDpToPixel(Math.max(1f, radius));
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /** The width in dp, kept between 0.2 and 10 as the library does. */
    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /** Whether the area under the line is filled with the line's colour. */
    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }
}
