/*
 * Draws one stroked circle centered in the view, as large as fits within the shorter side. The
 * setters store the new color or thickness, keep the shared Paint's stroke width in step, and call
 * invalidate so onDraw repaints with the new values.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RingView extends View {
    public float ringThickness;
    public int ringColor;
    public Paint paint;

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ringColor = Color.LTGRAY; // default
        ringThickness = 20f;          // default

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringThickness);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int centerx = getWidth() / 2;
        int centery = getHeight() / 2;
        // The stroke is centered on the radius, so half the thickness is subtracted to keep it
        // inside the bounds; a 200 by 300 view with thickness 20 gives radius 100 - 10 = 90.
        int radius = Math.min(centerx, centery) - (int)(ringThickness / 2);

        paint.setColor(ringColor);
        canvas.drawCircle(centerx, centery, radius, paint);
    }

    public void setRingColor(int color) {
        this.ringColor = color;
        invalidate();
    }

    public void setRingThickness(float thickness) {
        this.ringThickness = thickness;
        paint.setStrokeWidth(thickness);
        invalidate();
    }

    public int getRingColor() {
        return ringColor;
    }

    public float getRingThickness() {
        return ringThickness;
    }
}
