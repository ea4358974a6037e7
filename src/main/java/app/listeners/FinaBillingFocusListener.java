/*
 * Touch handler for the billing discount screen, where the index picks one of two behaviours.
 * Indexes 0, 1, 3 and 4 give press feedback: they scale the touched view down on press and back to
 * full size on release, and return false so the event still reaches the view. Index 2, indexes 5
 * through 10 and the default move focus to one of the screen's input fields on release, put the
 * caret at the end of its text and show keyboardTable.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;

public final class FinaBillingFocusListener implements View.OnTouchListener {
    public final int index;
    public final Fina_Billing_Discount discount;

    public FinaBillingFocusListener(Fina_Billing_Discount discount, int index) {
        this.discount = discount;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // For the focus cases the index fixes the target field: 2 taxRateInput, 5 amountInput, 6
        // discountInput, 7 additionalDiscountInput, 8 amountInput2, 9 discountInput2, 10
        // amountInput3, anything else discountInput3.
        switch (index) {
            case 0: {
                // Down shrinks the view to
                // scaleDownValue. Up or cancel restores 1.0, so a cancelled gesture never leaves
                // the view shrunk.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        // Moves and any other actions leave the current scale untouched, so the
                        // view stays shrunk while the finger slides, until up or cancel arrives.
                        return false;
                    }
                    Fina_Billing_Discount.scaleView(discount, view, 1.0f, 1.0f);
                    return false;
                }
                // Returning false here as well lets the view's own touch handling, such as click
                // detection, still see the press.
                Fina_Billing_Discount.scaleView(discount, view, discount.scaleDownValue, discount.scaleDownValue);
                return false;
            }
            case 1:
                // Index 1 repeats the same down, up and cancel scaling as index 0.
                int action1 = motionEvent.getAction();
                if (action1 != MotionEvent.ACTION_DOWN) {
                    if (action1 != MotionEvent.ACTION_UP && action1 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    Fina_Billing_Discount.scaleView(discount, view, 1.0f, 1.0f);
                    return false;
                }
                Fina_Billing_Discount.scaleView(discount, view, discount.scaleDownValue, discount.scaleDownValue);
                return false;
            case 2:
                // Acts only on up but returns true for every action. That consumes the whole
                // gesture, so the view's default touch handling is skipped.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    // setSelection with length() puts the caret after the last character. For text
                    // "12.5" the length is 4, so the caret lands at offset 4 and new input is
                    // appended.
                    discount.taxRateInput.requestFocus();
                    EditText taxRateField = discount.taxRateInput;
                    taxRateField.setSelection(taxRateField.length());
                    // keyboardTable is set visible on every release, even when it is already
                    // shown; setting VISIBLE again changes nothing.
                    discount.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 3:
                // Index 3 uses the same press feedback as indexes 0 and 1.
                int action2 = motionEvent.getAction();
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 != MotionEvent.ACTION_UP && action2 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    Fina_Billing_Discount.scaleView(discount, view, 1.0f, 1.0f);
                    return false;
                }
                Fina_Billing_Discount.scaleView(discount, view, discount.scaleDownValue, discount.scaleDownValue);
                return false;
            case 4: {
                // Index 4 is a further copy of the same scaling behaviour.
                int action3 = motionEvent.getAction();
                if (action3 != MotionEvent.ACTION_DOWN) {
                    if (action3 != MotionEvent.ACTION_UP && action3 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    Fina_Billing_Discount.scaleView(discount, view, 1.0f, 1.0f);
                    return false;
                }
                Fina_Billing_Discount.scaleView(discount, view, discount.scaleDownValue, discount.scaleDownValue);
                return false;
            }
            case 5:
                // Like index 2 but for amountInput. Down and move do nothing here, yet they are
                // still consumed by returning true.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    discount.amountInput.requestFocus();
                    EditText amountField = discount.amountInput;
                    amountField.setSelection(amountField.length());
                    discount.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 6:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    discount.discountInput.requestFocus();
                    EditText discountField = discount.discountInput;
                    discountField.setSelection(discountField.length());
                    discount.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 7:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    discount.additionalDiscountInput.requestFocus();
                    EditText additionalDiscountField = discount.additionalDiscountInput;
                    additionalDiscountField.setSelection(additionalDiscountField.length());
                    discount.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 8:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    discount.amountInput2.requestFocus();
                    EditText listPriceField = discount.amountInput2;
                    listPriceField.setSelection(listPriceField.length());
                    discount.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 9:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    discount.discountInput2.requestFocus();
                    EditText listDiscountField = discount.discountInput2;
                    listDiscountField.setSelection(listDiscountField.length());
                    discount.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 10:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    discount.amountInput3.requestFocus();
                    EditText amount3Field = discount.amountInput3;
                    amount3Field.setSelection(amount3Field.length());
                    discount.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            // Any index above 10, and any negative index, lands here and targets discountInput3.
            default:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    discount.discountInput3.requestFocus();
                    EditText discountAmountField = discount.discountInput3;
                    discountAmountField.setSelection(discountAmountField.length());
                    discount.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }
}
