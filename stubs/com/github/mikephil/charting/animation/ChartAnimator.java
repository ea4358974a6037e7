// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.ChartAnimator: the drawing phases a chart
// animates through; mListener (public here) redraws the chart on each frame.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public final class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener mListener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.mListener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phase) {
        phaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(1f, phase));
    }
}
