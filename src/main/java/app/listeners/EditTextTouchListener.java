/*
 * Turns a finished touch on one of the activity's input fields into focus on that field, a cursor
 * after its last character, and a visible allNumberButtonTable. Every kind, 0 through 15 and the
 * default, runs the same steps, so only index decides which entry of activity.inputFields is
 * affected. The listener returns true for every event it receives, which consumes the whole
 * gesture before the EditText's own touch handling can act on it.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;

/**
 * The activity's inputFields array and allNumberButtonTable must already be set when the first
 * touch arrives; this class reads them on every lift and holds no copy.
 */
public final class EditTextTouchListener implements View.OnTouchListener {

    /**
     * kind only selects a switch branch, and since every branch does the same thing, a new kind
     * value needs no new case.
     */
    public final int kind;
    public final Engineer_land_area_triangle activity;
    /**
     * index must lie within activity.inputFields, or the first ACTION_UP throws
     * ArrayIndexOutOfBoundsException; nothing checks it at construction.
     */
    public final int index;

    /**
     * Arguments arrive as activity, index, kind, so callers must pass the field index before the
     * kind.
     */
    public EditTextTouchListener(Engineer_land_area_triangle activity, int index, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    /**
     * getAction() is compared with ACTION_UP without masking, which matches only the last finger
     * leaving the screen; a second finger's ACTION_POINTER_UP carries other bits and is ignored.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int kind = this.kind;
        int index = this.index;
        Engineer_land_area_triangle activity = this.activity;
        // Cases 0 to 15 and the default are copies of one another, so a change to the touch
        // behaviour has to be made in every branch or the kinds will start to differ.
        switch (kind) {
            case 0:
                // Focus and cursor change only when the finger
                // lifts, never on down or move.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    // Focus moves first so the caret lands in the field that was touched, even
                    // when another field held focus before.
                    activity.inputFields[index].requestFocus();
                    // length() counts the characters of the current text, so setSelection(length)
                    // places the cursor after the last one; for empty text it is 0, the only valid
                    // position.
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    // The number table is shown on every lift, even when already visible; this
                    // listener never hides it.
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                // Returning true for down and move as well as up means View.onTouchEvent does not
                // run for this gesture, so no click or long-press listener on the field fires from
                // it.
                return true;
            case 1:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 2:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 3:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 4:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 5:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 6:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 7:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 8:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 9:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 10:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 11:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 12:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 13:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 14:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 15:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            // Kinds outside 0 to 15, such as 16 or -1, land here and behave exactly like the
            // numbered cases.
            default:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.inputFields[index].requestFocus();
                    int length = activity.inputFields[index].length();
                    activity.inputFields[index].setSelection(length);
                    activity.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }
}
