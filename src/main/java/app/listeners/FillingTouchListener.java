/*
 * Gives views on the Engineer_filling screen press feedback or keypad-opening behaviour, with the
 * type fixed at construction choosing the branch. Types 0 to 2 pass activity.pressedScale to
 * Engineer_filling.scaleView on press and 1.0 on release or cancel. They return false, so the view
 * still handles the touch itself, clicks included. Types 3 and 4 and the default branch consume
 * every event. On release, they focus one of three EditText fields, put the cursor after its text
 * and show activity.tableLayout.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;

/**
 * Touch listener paired with Engineer_filling.
 * Types 0-2 scale the touched view while it is pressed.
 * Types 3-5 focus an input field on release and show the keypad layout.
 */
public final class FillingTouchListener implements View.OnTouchListener {

    public final int type;
    public final Engineer_filling activity;

    public FillingTouchListener(Engineer_filling engineer, int type) {
        this.type = type;
        this.activity = engineer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Types 0, 1 and 2 run the same code. Types 3 and 4 focus firstField and inputFieldF, and
        // every other value, including negatives, focuses firstValueInput.
        switch (type) {
            case 0: {
                float alpha = 1.0f;
                // ACTION_DOWN shrinks the view to pressedScale. ACTION_UP and ACTION_CANCEL
                // restore 1.0, so a cancelled press never leaves it scaled. Any other action, such
                // as MOVE, is ignored.
                switch (motionEvent.getAction()) {
                    // getAction keeps the pointer-index bits, so a second finger's press gives a
                    // different value and falls to default. For example, if pressedScale is 0.9,
                    // DOWN scales the view to 0.9 on both axes and UP puts it back to 1.0.
                    case MotionEvent.ACTION_DOWN:
                        alpha = activity.pressedScale;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        return false;
                }
                Engineer_filling.scaleView(activity, view, alpha, alpha);
                // Returning false leaves the event unconsumed, so the view's own touch and click
                // handling still runs after the scaling.
                return false;
            }
            case 1: {
                float alpha = 1.0f;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        alpha = activity.pressedScale;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        return false;
                }
                Engineer_filling.scaleView(activity, view, alpha, alpha);
                return false;
            }
            case 2: {
                float alpha = 1.0f;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        alpha = activity.pressedScale;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        return false;
                }
                Engineer_filling.scaleView(activity, view, alpha, alpha);
                return false;
            }
            case 3: {
                // This acts only on UP. The cursor goes to the end of the existing text
                // and the keypad layout is shown.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    activity.firstField.requestFocus();
                    EditText field = activity.firstField;
                    field.setSelection(field.length());
                    activity.tableLayout.setVisibility(View.VISIBLE);
                }
                // Returning true for every action, DOWN and MOVE included, keeps the EditText's
                // own touch handling from running. Focus and cursor placement come only from the
                // UP branch above.
                return true;
            }
            case 4: {
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    activity.inputFieldF.requestFocus();
                    EditText field = activity.inputFieldF;
                    field.setSelection(field.length());
                    activity.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
            // Same steps as cases 3 and 4, applied to firstValueInput.
            default: {
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    activity.firstValueInput.requestFocus();
                    EditText field = activity.firstValueInput;
                    field.setSelection(field.length());
                    activity.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
        }
    }
}
