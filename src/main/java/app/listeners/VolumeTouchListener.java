/*
 * Handles touches on an Engineer_volume screen, with index choosing the behaviour. Indexes 0 to 2
 * animate the touched view's scale to activity.animationScale on press and back to 1.0 on release
 * or cancel, without consuming the event. Indexes 3, 4 and above turn a tap into focus on
 * densityInput, inputH or amountInput with the cursor at the end, and show keyboardTable.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;

/** @noinspection ClassCanBeRecord*/
public final class VolumeTouchListener implements View.OnTouchListener {
    private final int index;
    private final Engineer_volume activity;

    public VolumeTouchListener(Engineer_volume activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.index) {
            case 0:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Engineer_volume.animateScale(activity, v, activity.animationScale, activity.animationScale);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Handling ACTION_CANCEL as well restores full size when a gesture is
                        // taken over, for example by a parent scroll.
                        Engineer_volume.animateScale(activity, v, 1.0F, 1.0F);
                        break;
                }
                // Returning false passes the event on, so the view's click still fires.
                return false;
            case 1:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Engineer_volume.animateScale(activity, v, activity.animationScale, activity.animationScale);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Engineer_volume.animateScale(activity, v, 1.0F, 1.0F);
                        break;
                }
                return false;
            case 2:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Engineer_volume.animateScale(activity, v, activity.animationScale, activity.animationScale);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Engineer_volume.animateScale(activity, v, 1.0F, 1.0F);
                        break;
                }
                return false;
            case 3:
                // Acting only on ACTION_UP gives one focus change per tap.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.densityInput.requestFocus();
                    activity.densityInput.setSelection(activity.densityInput.length());
                    activity.keyboardTable.setVisibility(View.VISIBLE);
                }
                // Consuming every event keeps the field's own touch handling from running;
                // setSelection places the cursor at the end instead.
                return true;
            case 4:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputH.requestFocus();
                    activity.inputH.setSelection(activity.inputH.length());
                    activity.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            // Any index above 4 targets amountInput.
            default:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.amountInput.requestFocus();
                    activity.amountInput.setSelection(activity.amountInput.length());
                    activity.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }
}
