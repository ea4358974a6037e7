// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData: one pie data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    /**
     * No setDataSet here, unlike the library's PieData.
     */
    public IPieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
