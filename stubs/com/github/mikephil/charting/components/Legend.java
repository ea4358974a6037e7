// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the labelled colour boxes a chart draws.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendEntry[] entries = new LegendEntry[0];
    private boolean custom;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float formSize = Utils.convertDpToPixel(8f);

    /** Fixed entries, used instead of the ones the chart computes from its data. */
    public void setCustom(LegendEntry[] entries) {
        this.entries = entries;
        this.custom = true;
    }

    public boolean isLegendCustom() {
        return custom;
    }

    public LegendEntry[] getEntries() {
        return entries;
    }

    /**
     * Ignored once custom entries are set; the library's setEntries takes a list and always
     * replaces the entries, and its renderer checks the custom flag instead.
     */
    public void setEntries(LegendEntry[] entries) {
        if (!custom) {
            this.entries = entries;
        }
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        formSize = Utils.convertDpToPixel(size);
    }
}
