package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;

/**
 * Touch handler for one field of an Engineer_rcc. Mode 0 uses inputFields2, mode 1 uses
 * inputFields and any other mode uses extraInputs. Index must be valid for the array the mode
 * picks.
 */
public final class RccFieldTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Engineer_rcc calculator;

    public final int index;

    public RccFieldTouchListener(Engineer_rcc calculator, int index, int mode) {
        this.mode = mode;
        this.calculator = calculator;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                Engineer_rcc this_6 = calculator;
                int i7 = index;
                // Action 1 is ACTION_UP, so focus and the caret move only when the finger lifts.
                // The caret goes after the last character and tableLayout is shown (0 is VISIBLE).
                // Returning true consumes every event, so the field's own touch handling never
                // runs.
                if (1 == event.getAction()) {
                    this_6.inputFields2[i7].requestFocus();
                    this_6.inputFields2[i7].setSelection(this_6.inputFields2[i7].length());
                    this_6.tableLayout.setVisibility(0);
                }
                return true;
            case 1:
                Engineer_rcc this_5 = calculator;
                int i6 = index;
                if (1 == event.getAction()) {
                    this_5.inputFields[i6].requestFocus();
                    this_5.inputFields[i6].setSelection(this_5.inputFields[i6].length());
                    this_5.tableLayout.setVisibility(0);
                }
                return true;
            default:
                Engineer_rcc this_7 = calculator;
                int i8 = index;
                if (1 == event.getAction()) {
                    this_7.extraInputs[i8].requestFocus();
                    this_7.extraInputs[i8].setSelection(this_7.extraInputs[i8].length());
                    this_7.tableLayout.setVisibility(0);
                }
                return true;
        }
    }
}
