/*
 * Adds touch behaviour to the Fina_tax screen, with kind choosing the role. Kinds 0 to 2 shrink a
 * button to the owner's pressedScale on finger down and restore full size on up or cancel. Kind 3
 * and every other kind bind enterText or taxRateEdit and consume the whole gesture. On finger up
 * they focus the field, move the caret to its end and show keyboardTable.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;

/** Touch listener for the Fina_tax buttons and input fields. */
public final class FinaTaxTouchListener implements View.OnTouchListener {

    /**
     * Kinds 0 to 2 give press scaling, 3 is enterText, and any other value is taxRateEdit.
     */
    public final int kind;
    public final Fina_tax owner;

    public FinaTaxTouchListener(Fina_tax fina_tax, int i) {
        this.kind = i;
        this.owner = fina_tax;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kinds 0–2: ACTION_DOWN shrinks the view to pressedScale, and ACTION_UP or
        // ACTION_CANCEL restores 1.0. Returning false lets the click still reach the view's
        // click listener.
        float f = 1.0f;
        Fina_tax fina_tax = this.owner;
        switch (this.kind) {
            case 0:
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    // Actions other than down, up and cancel, such as MOVE, return without
                    // rescaling, so a held press stays shrunk.
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    f = fina_tax.pressedScale;
                }
                // The same factor is applied to both axes.
                Fina_tax.scaleView(fina_tax, view, f, f);
                return false;
            case 1:
                int action2 = motionEvent.getAction();
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 != MotionEvent.ACTION_UP && action2 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    f = fina_tax.pressedScale;
                }
                Fina_tax.scaleView(fina_tax, view, f, f);
                return false;
            case 2:
                int action3 = motionEvent.getAction();
                if (action3 != MotionEvent.ACTION_DOWN) {
                    if (action3 != MotionEvent.ACTION_UP && action3 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    f = fina_tax.pressedScale;
                }
                Fina_tax.scaleView(fina_tax, view, f, f);
                return false;
            case 3:
                // Only ACTION_UP acts, but true is returned for every action, so the field never
                // handles the touch itself.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    fina_tax.enterText.requestFocus();
                    EditText editText = fina_tax.enterText;
                    // The caret goes after the last character, or to position 0 on an empty field.
                    editText.setSelection(editText.length());
                    fina_tax.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            default:
                // Every kind outside 0 to 3 targets the tax rate field.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    fina_tax.taxRateEdit.requestFocus();
                    EditText editText2 = fina_tax.taxRateEdit;
                    editText2.setSelection(editText2.length());
                    fina_tax.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }
}
