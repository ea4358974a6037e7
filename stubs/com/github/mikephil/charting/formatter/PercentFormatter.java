// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter: "12.5 %".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
    public PercentFormatter() {
    }

    /**
     * The chart is ignored; the library keeps it so getPieLabel adds the sign only with percent
     * values.
     */
    public PercentFormatter(PieChart pieChart) {
    }

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value) + " %";
    }
}
