/*
 * Reacts to scroll changes on the main screen by tinting a layout with a 200 ms color animation.
 * On each event it checks whether the anchor view is visible. A change from hidden to visible
 * starts one animation and a change back starts the reverse; the activity's isAnimating flag
 * records which state was last animated. Mode 0 picks the light theme colors and any other value
 * the dark ones. Each animation gets a TintAnimatorListener whose number encodes theme and
 * direction.
 */
package app.listeners;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;


import androidx.core.content.ContextCompat;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import androidx.core.content.ContextCompat;

import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Scroll listener of {@link MainActivity}: when the anchor view enters or leaves the toolbar's area,
 * animates the layout's color between the two light theme colors (mode 0) or the two dark theme colors.
 * The activity's {@code isAnimating} flag keeps the animation from restarting on every scroll step.
 */
public final class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener {

    public final MainActivity activity;

    public final int mode;

    /**
     * The view whose visibility decides which way the color runs.
     */
    public final View anchor;

    /**
     * Receives the animated color through TintAnimatorListener.
     */
    public final LinearLayout layout;

    public ScrollColorListener(MainActivity activity, View anchor, LinearLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.anchor = anchor;
        this.layout = layout;
    }

    @Override
    public final void onScrollChanged() {
        int color0;
        int color1;
        ValueAnimator animator0;
        TintAnimatorListener listener0;
        switch (mode) {
            case 0:
                Rect bounds = new Rect();
                activity.buttonConstructionScrollView.getHitRect(bounds);
                // getLocalVisibleRect returns true while any part of the anchor is visible and
                // overwrites bounds with that visible part.
                if (anchor.getLocalVisibleRect(bounds)) {
                    // isAnimating is shared by both modes and flips only on a transition, so a
                    // 200 ms animation starts once per enter or leave, not on every scroll event.
                    if (activity.isAnimating) {
                        return;
                    }
                    activity.isAnimating = true;
                    color0 = ContextCompat.getColor(activity, R.color.theme_white_0);
                    color1 = ContextCompat.getColor(activity, R.color.theme_white_1);
                    // In light mode a visible anchor runs theme_white_0 to theme_white_1 with
                    // listener 0; hiding runs the reverse with listener 1.
                    animator0 = ValueAnimator.ofObject(new ArgbEvaluator(), color0, color1);
                    animator0.setDuration(200);
                    listener0 = new TintAnimatorListener(layout, 0);
                } else {
                    if (!activity.isAnimating) {
                        return;
                    }
                    activity.isAnimating = false;
                    color0 = ContextCompat.getColor(activity, R.color.theme_white_1);
                    color1 = ContextCompat.getColor(activity, R.color.theme_white_0);
                    animator0 = ValueAnimator.ofObject(new ArgbEvaluator(), color0, color1);
                    animator0.setDuration(200);
                    listener0 = new TintAnimatorListener(layout, 1);
                }
                // The listener is attached before start so it receives the first animated value.
                animator0.addUpdateListener(listener0);
                animator0.start();
                break;
            default:
                bounds = new Rect();
                activity.buttonConstructionScrollView.getHitRect(bounds);
                if (anchor.getLocalVisibleRect(bounds)) {
                    if (activity.isAnimating) {
                        return;
                    }
                    activity.isAnimating = true;
                    // Dark mode uses the opposite order: black_1 to black_0 when the anchor shows
                    // (listener 2), black_0 to black_1 when it hides (listener 3).
                    color0 = ContextCompat.getColor(activity, R.color.theme_black_1);
                    color1 = ContextCompat.getColor(activity, R.color.theme_black_0);
                    animator0 = ValueAnimator.ofObject(new ArgbEvaluator(), color0, color1);
                    animator0.setDuration(200);
                    listener0 = new TintAnimatorListener(layout, 2);
                } else {
                    if (!activity.isAnimating) {
                        return;
                    }
                    activity.isAnimating = false;
                    color0 = ContextCompat.getColor(activity, R.color.theme_black_0);
                    color1 = ContextCompat.getColor(activity, R.color.theme_black_1);
                    animator0 = ValueAnimator.ofObject(new ArgbEvaluator(), color0, color1);
                    animator0.setDuration(200);
                    listener0 = new TintAnimatorListener(layout, 3);
                }
                animator0.addUpdateListener(listener0);
                animator0.start();
                break;
        }
    }
}
