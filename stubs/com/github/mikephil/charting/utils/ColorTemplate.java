// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ColorTemplate (the two palettes the app uses).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Two palettes only; the library also offers JOYFUL_COLORS, PASTEL_COLORS, others and helpers such
 * as rgb.
 */
public final class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255), Color.rgb(255, 140, 157)
    };
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(46, 204, 113), Color.rgb(241, 196, 15), Color.rgb(231, 76, 60), Color.rgb(52, 152, 219)
    };

    private ColorTemplate() {
    }
}
