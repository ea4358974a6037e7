/*
 * Handles touches on an Engineer_comman input field. When the finger lifts it focuses one
 * EditText, moves the cursor to its end and shows numberPad. Mode 0 uses upInputs[index] and any
 * other mode uses downInputs[index], so index must fall inside the chosen array or the tap throws
 * ArrayIndexOutOfBoundsException.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;

public final class EditFocusTouchListener implements View.OnTouchListener {

    public final Engineer_comman engineer;
    public final int index;
    public final int mode;

    public EditFocusTouchListener(Engineer_comman engineer, int index, int mode) {
        this.mode = mode;
        this.engineer = engineer;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // Focus changes only when the finger lifts. Returning
                // true consumes every event, so the EditText's own touch handling never runs.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    engineer.upInputs[index].requestFocus();
                    EditText editText = engineer.upInputs[index];
                    // Putting the selection at length() places the cursor after the last
                    // character, so "125" puts it at 3 and typed digits are appended.
                    editText.setSelection(editText.length());
                    engineer.numberPad.setVisibility(View.VISIBLE);
                }
                return true;
            default:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    engineer.downInputs[index].requestFocus();
                    EditText editText = engineer.downInputs[index];
                    editText.setSelection(editText.length());
                    engineer.numberPad.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }
}
