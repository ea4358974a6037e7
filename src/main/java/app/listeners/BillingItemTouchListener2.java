package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;

/**
 * Touch handler for one EditText of a Fina_Billing_Itemwise. Both modes behave the same.
 */
public final class BillingItemTouchListener2 implements View.OnTouchListener {
    public final int mode;
    public final Fina_Billing_Itemwise itemwise;
    public final EditText field;


    public BillingItemTouchListener2(Fina_Billing_Itemwise itemwise, EditText field, int mode) {
        this.mode = mode;
        this.itemwise = itemwise;
        this.field = field;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                // Focus and the caret jump to the end only on ACTION_UP. billTable is shown
                // on every action, including DOWN and MOVE. Returning true means the
                // field's own touch handling never runs.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    field.requestFocus();
                    field.setSelection(field.length());
                }
                itemwise.all_number_button.setVisibility(View.VISIBLE);
                return true;
            default:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    field.requestFocus();
                    field.setSelection(field.length());
                }
                itemwise.all_number_button.setVisibility(View.VISIBLE);
                return true;
        }
    }
}
