/*
 * Adds touch behaviour to the FinaGstSimple screen, with kind choosing one of nine roles. Kinds 0
 * to 3 animate a pressed button through the owner's static scaleView and return false, which
 * leaves the click to the button. Kinds 4 to 7 and every other kind each bind one EditText and
 * consume every event. On finger up they focus that field, move the caret to its end and show the
 * owner's keyboardTable.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;

/** Touch listener for the FinaGstSimple buttons and input fields. */
public final class FinaGstSimpleTouchListener implements View.OnTouchListener {

    /**
     * Roles: 0 to 3 give scale feedback, 4 is amountInput, 5 customGstField3, 6 customGstField2, 7
     * customGstField1, and any other value baseAmountInput.
     */
    public final int kind;
    public final FinaGstSimple owner;

    public FinaGstSimpleTouchListener(FinaGstSimple finaGstSimple, int i) {
        this.kind = i;
        this.owner = finaGstSimple;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kinds 0–3 give press feedback. ACTION_DOWN shrinks the view to scaleDownValue, and
        // ACTION_UP or ACTION_CANCEL restores 1.0. Other actions, such as MOVE, leave the
        // scale as it is.
        float f = 1.0f;
        FinaGstSimple finaGstSimple = this.owner;
        switch (this.kind) {
            case 0:
                // Trace: DOWN sets f to scaleDownValue and scales. UP or CANCEL keeps f at 1.0 and
                // scales back. MOVE returns early, so a held press stays shrunk.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    f = finaGstSimple.scaleDownValue;
                }
                // The same factor goes to both axes, so the view shrinks evenly.
                FinaGstSimple.scaleView(finaGstSimple, view, f, f);
                // Returning false lets the event continue, so the button's own click still fires.
                return false;
            case 1:
                int action2 = motionEvent.getAction();
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 != MotionEvent.ACTION_UP && action2 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    f = finaGstSimple.scaleDownValue;
                }
                FinaGstSimple.scaleView(finaGstSimple, view, f, f);
                return false;
            case 2:
                int action3 = motionEvent.getAction();
                if (action3 != MotionEvent.ACTION_DOWN) {
                    if (action3 != MotionEvent.ACTION_UP && action3 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    f = finaGstSimple.scaleDownValue;
                }
                FinaGstSimple.scaleView(finaGstSimple, view, f, f);
                return false;
            case 3:
                int action4 = motionEvent.getAction();
                if (action4 != MotionEvent.ACTION_DOWN) {
                    if (action4 != MotionEvent.ACTION_UP && action4 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    f = finaGstSimple.scaleDownValue;
                }
                FinaGstSimple.scaleView(finaGstSimple, view, f, f);
                return false;
            case 4:
                // Kinds 4 and above each route a tap to one input field. Focus moves only on
                // ACTION_UP, and the custom keyboardTable is shown.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    finaGstSimple.amountInput.requestFocus();
                    EditText editText = finaGstSimple.amountInput;
                    // A selection at length() puts the caret after the last character. On an empty
                    // field that is position 0.
                    editText.setSelection(editText.length());
                    finaGstSimple.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 5:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    finaGstSimple.customGstField3.requestFocus();
                    EditText editText2 = finaGstSimple.customGstField3;
                    editText2.setSelection(editText2.length());
                    finaGstSimple.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 6:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    finaGstSimple.customGstField2.requestFocus();
                    EditText editText3 = finaGstSimple.customGstField2;
                    editText3.setSelection(editText3.length());
                    finaGstSimple.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 7:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    finaGstSimple.customGstField1.requestFocus();
                    EditText editText4 = finaGstSimple.customGstField1;
                    editText4.setSelection(editText4.length());
                    finaGstSimple.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            default:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    // Every kind not matched above, negative values included, targets
                    // baseAmountInput.
                    finaGstSimple.baseAmountInput.requestFocus();
                    EditText editText5 = finaGstSimple.baseAmountInput;
                    editText5.setSelection(editText5.length());
                    finaGstSimple.keyboardTable.setVisibility(View.VISIBLE);
                }
                // True for every action, as in cases 4 to 7.
                return true;
        }
    }
}
