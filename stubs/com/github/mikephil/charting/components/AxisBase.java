// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (label text settings only).
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
}
