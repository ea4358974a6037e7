/*
 * Copies each animated colour value onto a LinearLayout as its background tint. All four mode
 * branches do the same thing, so mode has no effect on the result.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;

public final class TintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final LinearLayout layout;
    public final int mode;

    public TintAnimatorListener(LinearLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                // getAnimatedValue is cast to Integer, so the animator must produce int colour
                // values, for example from ValueAnimator.ofArgb; a float animator would throw
                // ClassCastException.
                layout.setBackgroundTintList(ColorStateList.valueOf((Integer) valueAnimator.getAnimatedValue()));
                return;
            case 1:
                layout.setBackgroundTintList(ColorStateList.valueOf((Integer) valueAnimator.getAnimatedValue()));
                return;
            case 2:
                layout.setBackgroundTintList(ColorStateList.valueOf((Integer) valueAnimator.getAnimatedValue()));
                return;
            default:
                layout.setBackgroundTintList(ColorStateList.valueOf((Integer) valueAnimator.getAnimatedValue()));
        }
    }
}
