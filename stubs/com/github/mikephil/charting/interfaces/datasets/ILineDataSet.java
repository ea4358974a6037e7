// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.ILineDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Only what this LineChart reads; the library's interface also has cubic, dash and fill settings.
 */
public interface ILineDataSet extends IDataSet<Entry> {
    int getCircleColor();

    float getCircleRadius();

    float getLineWidth();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();
}
