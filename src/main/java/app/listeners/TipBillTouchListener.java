/*
 * Handles touches on Fina_tip_bill in two ways chosen by mode. Modes 0, 1 and 2 shrink the view to
 * scaleDownValue on ACTION_DOWN, restore it to 1.0 on up or cancel, and return false so the click
 * still fires. Modes 3, 4, 5 and any other value act only on ACTION_UP: they focus one input, put
 * the cursor at its end and show numberButtonTable, then return true to consume every event.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;

/** Touch handling for {@code Fina_tip_bill}: press scaling for buttons, focus and keypad for the inputs. */
public final class TipBillTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (mode) {
      case 0: {
        // ACTION_DOWN shrinks the view to scaleDownValue. ACTION_UP and ACTION_CANCEL both restore
        // full size so an aborted press doesn't stay shrunk.
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
            Fina_tip_bill.scaleView(tipBill, view, tipBill.scaleDownValue, tipBill.scaleDownValue);
          } break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL: {
            Fina_tip_bill.scaleView(tipBill, view, 1.0f, 1.0f);
          } break;
        }
      } return false;
      case 1: {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
            Fina_tip_bill.scaleView(tipBill, view, tipBill.scaleDownValue, tipBill.scaleDownValue);
          } break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL: {
            Fina_tip_bill.scaleView(tipBill, view, 1.0f, 1.0f);
          } break;
        }
      } return false;
      case 2: {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
            Fina_tip_bill.scaleView(tipBill, view, tipBill.scaleDownValue, tipBill.scaleDownValue);
          } break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL: {
            Fina_tip_bill.scaleView(tipBill, view, 1.0f, 1.0f);
          } break;
        }
      } return false;
      case 3: {
        // Mode 3 targets tipAmountInput, 4 targets tipPercentInput, 5 targets peopleInput, and any
        // other mode targets billAmountInput.
        if (MotionEvent.ACTION_UP == event.getAction()) {
          tipBill.tipAmountInput.requestFocus();
          EditText input = tipBill.tipAmountInput;
          // setSelection(length) places the cursor after the last character. For the text "12" the
          // length is 2, so new digits go after "12".
          input.setSelection(input.length());
          tipBill.numberButtonTable.setVisibility(View.VISIBLE);
        }
      } return true;
      case 4: {
        if (MotionEvent.ACTION_UP == event.getAction()) {
          tipBill.tipPercentInput.requestFocus();
          EditText input = tipBill.tipPercentInput;
          input.setSelection(input.length());
          tipBill.numberButtonTable.setVisibility(View.VISIBLE);
        }
      } return true;
      case 5: {
        if (MotionEvent.ACTION_UP == event.getAction()) {
          tipBill.peopleInput.requestFocus();
          EditText input = tipBill.peopleInput;
          input.setSelection(input.length());
          tipBill.numberButtonTable.setVisibility(View.VISIBLE);
        }
      } return true;
      default: break;
    }
    // Any mode outside 0 to 5, including negative values, reaches this branch.
    if (MotionEvent.ACTION_UP == event.getAction()) {
      tipBill.billAmountInput.requestFocus();
      EditText input = tipBill.billAmountInput;
      input.setSelection(input.length());
      tipBill.numberButtonTable.setVisibility(View.VISIBLE);
    }
    return true;
  }

  public TipBillTouchListener(Fina_tip_bill tipBill, int mode) {
    this.mode = mode;
    this.tipBill = tipBill;
  }

  public final int mode;

  public final Fina_tip_bill tipBill;
}
