package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;

/**
 * Press feedback of the keypads, top bars and option buttons of the calculator screens. The kind
 * only tells which group of views of the screen the listener was made for (keys, keypad image, top
 * bar, unit buttons, input field); every group behaves the same way:
 * <ul>
 * <li>a button or image shrinks to "scale_down_value_st" (default 0.9) while pressed and returns
 * to full size on release or cancel, animated over "scale_animation_speed_st" ms (default 50),
 * both read from the "userdata" preferences as each screen does. The event is not consumed, so
 * the click still fires;</li>
 * <li>the input field takes the focus with the cursor after its text when the finger lifts. The
 * event is consumed, so the system keyboard stays away and the screen's own keypad is the input.</li>
 * </ul>
 */
public final class ButtonTouchListener implements View.OnTouchListener {

    public final Context screen;
    public final int kind;
    private final float scaleDownValue;
    private final int scaleAnimationSpeed;

    public ButtonTouchListener(Context screen, int kind) {
        this.screen = screen;
        this.kind = kind;
        SharedPreferences prefs = screen.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        this.scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        this.scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view instanceof EditText) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                EditText field = (EditText) view;
                field.requestFocus();
                field.setSelection(field.length());
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scale(view, scaleDownValue);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scale(view, 1.0f);
                break;
            default:
                break;
        }
        return false;
    }

    /** Scales view to factor around its centre, from full size on press and from the pressed size on release, and keeps it there. */
    private void scale(View view, float factor) {
        Animation running = view.getAnimation();
        if (running != null && !running.hasEnded()) {
            running.cancel();
        }
        float from = factor == scaleDownValue ? 1.0f : scaleDownValue;
        Animation animation = new ScaleAnimation(from, factor, from, factor, Animation.ABSOLUTE,
                view.getWidth() / 2.0f, Animation.ABSOLUTE, view.getHeight() / 2.0f);
        animation.setDuration(scaleAnimationSpeed);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
