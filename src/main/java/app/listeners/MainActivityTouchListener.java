/*
 * Gives buttons on MainActivity a press animation by scaling them to pressedScale on touch down
 * and back to 1 on release or cancel, through MainActivity.animateButtonScale. Kind 0 also calls
 * factorialButtonPush on release or cancel. onTouch always returns false, so the view's own touch
 * handling still receives every event.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

// Scales a button while it is pressed; kind 0 also pushes the factorial button on release or cancel.
public final class MainActivityTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTouchListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                MainActivity a = activity;
                float scale = 1;
                // For kind 0, scale stays 1 on release or cancel, so the button returns to full
                // size right after the factorial push.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scale = a.pressedScale;
                        break;
                    case MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP:
                        a.factorialButtonPush(view);
                        break;
                    default:
                        // Moves and other actions leave early, with no animation call.
                        return false;
                }
                // Both axes take the same factor, so the button keeps its proportions.
                MainActivity.animateButtonScale(a, view, scale, scale);
                break;
            }
            default: {
                MainActivity a = activity;
                float scale = 1;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // No break: a touch down falls through and animates to pressedScale, while
                        // release or cancel animate with the default 1; other actions do nothing.
                        scale = a.pressedScale;
                    case MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP:
                        MainActivity.animateButtonScale(a, view, scale, scale);
                }
            }
        }
        // Returning false leaves the event unconsumed, so click handling on the view still runs.
        return false;
    }
}
