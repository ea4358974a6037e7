package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_compass;

/**
 * Scales a touched view down while pressed and back to full size on release or cancel.
 */
public final class CompassTouchListener implements View.OnTouchListener {
    public final int variant;
    public final Tool_compass compass;

    public CompassTouchListener(Tool_compass tool_compass, int variant) {
        this.variant = variant;
        this.compass = tool_compass;
    }

    /**
     * ACTION_DOWN scales the view to scaleDownValue. ACTION_UP and ACTION_CANCEL
     * restore 1.0, and every other action, such as a move, is ignored. Returning false leaves the
     * event to the view's own handling, so clicks still fire.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                int action = motionEvent.getAction();
                float scaleDownValue = 1.0f;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    scaleDownValue = this.compass.scaleDownValue;
                }
                Tool_compass.scaleView(this.compass, view, scaleDownValue, scaleDownValue);
                return false;
            // Same behaviour as variant 0.
            default:
                int action2 = motionEvent.getAction();
                float scaleDownValue2 = 1.0f;
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 != MotionEvent.ACTION_UP && action2 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    scaleDownValue2 = this.compass.scaleDownValue;
                }
                Tool_compass.scaleView(this.compass, view, scaleDownValue2, scaleDownValue2);
                return false;
        }
    }
}
