/*
 * Handles touches for one input field of an Engineer_rcc screen, where the field is picked from
 * one of three arrays by mode at the stored index: mode 0 uses inputFields2, mode 1 uses
 * inputFields and any other value uses extraInputs. All three branches do the same work on their
 * own array.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;

public final class RccFieldTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Engineer_rcc calculator;

    /**
     * index must be a valid position in the array that mode selects, or the finger lift throws
     * ArrayIndexOutOfBoundsException. The touched view v is never read, so the target field comes
     * only from mode and index.
     */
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
                // Focus and the caret move only when the finger lifts.
                // The caret goes after the last character and tableLayout is shown.
                // Returning true consumes every event, so the field's own touch handling never
                // runs.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    calculator.inputFields2[index].requestFocus();
                    calculator.inputFields2[index].setSelection(calculator.inputFields2[index].length());
                    calculator.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case 1:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    calculator.inputFields[index].requestFocus();
                    calculator.inputFields[index].setSelection(calculator.inputFields[index].length());
                    calculator.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            default:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    calculator.extraInputs[index].requestFocus();
                    calculator.extraInputs[index].setSelection(calculator.extraInputs[index].length());
                    calculator.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }
}
