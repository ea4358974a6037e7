// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    /**
     * Formats with one decimal here; the library's default returns String.valueOf(value).
     */
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
