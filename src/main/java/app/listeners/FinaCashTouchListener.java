/*
 * Handles touches on a Fina_cash entry field. On release it focuses the field at index, puts the
 * cursor after its last character and shows tableLayout. Mode 0 uses currenct_e_text_st_array and
 * any other mode uses qty_e_text_st_array, and index must lie within that array.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;

public final class FinaCashTouchListener implements View.OnTouchListener {

    public final Fina_cash cash;
    public final int index;
    public final int mode;

    public FinaCashTouchListener(Fina_cash cash, int index, int mode) {
        this.mode = mode;
        this.cash = cash;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // Focus moves only on release. Returning true for every
                // event keeps the EditText's own touch handling from running.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    cash.currenct_e_text_st_array[index].requestFocus();
                    EditText editText = cash.currenct_e_text_st_array[index];
                    // With the selection at length(), a field holding "40" gets the cursor at 2,
                    // after the digits already there.
                    editText.setSelection(editText.length());
                    // Both modes reveal the same tableLayout; only the focused field differs.
                    cash.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            default:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    cash.qty_e_text_st_array[index].requestFocus();
                    EditText editText = cash.qty_e_text_st_array[index];
                    editText.setSelection(editText.length());
                    cash.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }
}
