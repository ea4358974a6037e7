/*
 * Touch listener for the concrete screen's number fields: when the finger lifts it focuses the
 * field picked by mode and index and moves the cursor to the end, and on every event it shows the
 * all_number_button panel. Returning true consumes the event, so the EditText's own touch
 * handling, such as placing the cursor where touched, does not run.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;

public final class FocusTouchListener3 implements View.OnTouchListener {
    public final Engineer_concrete concrete;
    /**
     * Index into inputFields or editTexts; it must lie inside the array chosen by mode, or the
     * lift throws ArrayIndexOutOfBoundsException.
     */
    public final int index;
    public final int mode;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // mode 0 focuses one of the input fields, any other mode one of the edit texts
        switch (this.mode) {
            case 0:
                // Focus moves only when the finger lifts. The keyboard
                // table is shown on every event.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    this.concrete.inputFields[this.index].requestFocus();
                    EditText editText = this.concrete.inputFields[this.index];
                    editText.setSelection(editText.length());
                }
                this.concrete.all_number_button.setVisibility(View.VISIBLE);
                return true;
            default:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    this.concrete.editTexts[this.index].requestFocus();
                    EditText editText = this.concrete.editTexts[this.index];
                    editText.setSelection(editText.length());
                }
                this.concrete.all_number_button.setVisibility(View.VISIBLE);
                return true;
        }
    }

    /**
     * Arguments come as screen, index, then mode.
     */
    public FocusTouchListener3(Engineer_concrete engineer_concrete, int i, int i2) {
        this.mode = i2;
        this.concrete = engineer_concrete;
        this.index = i;
    }
}
