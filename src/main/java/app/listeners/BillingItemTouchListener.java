/*
 * Gives touch handling to views of a Fina_Billing_Itemwise screen, and an index fixed at
 * construction chooses the behaviour. Indexes 0 to 3 shrink the touched view on press and restore
 * it on release through the static scaleView, and they pass every event on. Index 4 and every
 * other index move focus to the discount or the tax field on release and show all_number_button,
 * and they consume every event.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;

public final class BillingItemTouchListener implements View.OnTouchListener{

    /**
     * Screen whose fields this listener reads and changes; it is also passed as the first argument
     * to scaleView.
     */
    public final Fina_Billing_Itemwise billing;
    /**
     * Selects the branch in onTouch: 0 to 3 scale the view, 4 targets the discount field, and any
     * other value targets the tax field.
     */
    public final int index;

    public BillingItemTouchListener(Fina_Billing_Itemwise b, int index) {
        this.index=index;
        billing=b;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Indexes 0 to 3 behave identically. A press calls scaleView with scaleDownValue.
        switch (index) {
            case 0:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Fina_Billing_Itemwise.scaleView(billing,view, billing.scaleDownValue, billing.scaleDownValue);
                        break;
                    // UP falls through into CANCEL, so a release and a cancelled gesture both call
                    // scaleView with 1f, 1f.
                    case MotionEvent.ACTION_UP:
                        // Set to normal size
                    case MotionEvent.ACTION_CANCEL:
                        Fina_Billing_Itemwise.scaleView(billing,view, 1f, 1f);
                        break;
                }
                // Returning false lets the view's own onTouchEvent still handle the event, so its
                // normal click handling runs alongside the scaling.
                return false;
            case 1:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Fina_Billing_Itemwise.scaleView(billing,view, billing.scaleDownValue, billing.scaleDownValue);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Set to normal size
                    case MotionEvent.ACTION_CANCEL:
                        Fina_Billing_Itemwise.scaleView(billing,view, 1f, 1f);
                        break;
                }
                return false;
            case 2:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Fina_Billing_Itemwise.scaleView(billing,view, billing.scaleDownValue, billing.scaleDownValue);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Set to normal size
                    case MotionEvent.ACTION_CANCEL:
                        Fina_Billing_Itemwise.scaleView(billing,view, 1f, 1f);
                        break;
                }
                return false;
            case 3:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Fina_Billing_Itemwise.scaleView(billing,view, billing.scaleDownValue, billing.scaleDownValue);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Set to normal size
                    case MotionEvent.ACTION_CANCEL:
                        Fina_Billing_Itemwise.scaleView(billing,view, 1f, 1f);
                        break;
                }
                return false;
            // Index 4 sends the touch to the discount field.
            case 4:
            // Focus and cursor change only on release. setSelection at length() puts the cursor
            // after the last character, so for the text "123" it sits at position 3.
            if(MotionEvent.ACTION_UP==event.getAction())
            {
                billing.discount_text_enter.requestFocus();
                billing.discount_text_enter.setSelection(billing.discount_text_enter.length());
            }
            // Runs for every action, down, move and up alike, so the button row appears as soon as
            // the field is touched.
            billing.all_number_button.setVisibility(View.VISIBLE);
            // Returning true consumes the event, so the field's own touch handling does not run
            // and this listener keeps receiving the rest of the gesture, including the release
            // handled above.
            return true;

            // Any index other than 0 to 4, including negative ones, sends the touch to the tax
            // field in the same way.
            default:
                if(MotionEvent.ACTION_UP==event.getAction())
                {

                    billing.tax_text_enter.requestFocus();
                    billing.tax_text_enter.setSelection(billing.tax_text_enter.length());
                }
                billing.all_number_button.setVisibility(View.VISIBLE);
                return true;
    }
    }
}
