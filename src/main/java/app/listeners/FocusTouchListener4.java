/*
 * Handles touches on views of the Tool_fuel screen, with the constructor's mode choosing one of
 * two behaviours. Modes 0, 1, 2 and 4 give a press effect: the view is scaled to the activity's
 * scaleDownValue on press and back to 1.0 on release or cancel. Every other mode, when the finger
 * lifts, focuses one of the screen's EditText fields, moves its cursor to the end and makes
 * tableLayout visible. The handler reads the activity's fields on each event, so they must be set
 * before touches arrive.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;

public final class FocusTouchListener4 implements View.OnTouchListener {

    /**
     * Field modes: 3 economyFullInput, 5 priceInput, 6 distanceInput2, 7 amountInput2, 8
     * distanceInput, 9 amountInput. Any value outside 0 to 9 targets distanceInput3.
     */
    public final int mode;

    public final Tool_fuel toolFuel;

    public FocusTouchListener4(Tool_fuel tool_fuel, int i) {
        this.mode = i;
        this.toolFuel = tool_fuel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        // Starts at 1.0 so that release and cancel restore full size. Only ACTION_DOWN overwrites
        // it.
        float scale = 1.0f;
        Tool_fuel tool_fuel = this.toolFuel;
        switch (i) {
            case 0:
                // ACTION_DOWN shrinks the view to scaleDownValue, and ACTION_UP or ACTION_CANCEL
                // restores 1.0. Other actions change nothing. Returning false lets the view handle
                // the touch too, so clicks still fire.
                int action = motionEvent.getAction();
                // getAction() is compared unmasked, so multi-touch events such as
                // ACTION_POINTER_DOWN match none of the three constants and leave the scale
                // unchanged.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    scale = tool_fuel.scaleDownValue;
                }
                // Example: if scaleDownValue were 0.9, a press would pass 0.9 twice to scaleView
                // and the release would pass 1.0 twice.
                Tool_fuel.scaleView(tool_fuel, view, scale, scale);
                return false;
            case 1:
                int action2 = motionEvent.getAction();
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 != MotionEvent.ACTION_UP && action2 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    scale = tool_fuel.scaleDownValue;
                }
                Tool_fuel.scaleView(tool_fuel, view, scale, scale);
                return false;
            case 2:
                int action3 = motionEvent.getAction();
                if (action3 != MotionEvent.ACTION_DOWN) {
                    if (action3 != MotionEvent.ACTION_UP && action3 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    scale = tool_fuel.scaleDownValue;
                }
                Tool_fuel.scaleView(tool_fuel, view, scale, scale);
                return false;
            case 3:
                // Only ACTION_UP acts, but true is returned for every event, so the field's own
                // touch handling never runs. Focus and cursor are set here instead.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tool_fuel.economyFullInput.requestFocus();
                    EditText editText = tool_fuel.economyFullInput;
                    // setSelection(length) puts the cursor after the last character, so typed
                    // input appends to the current value.
                    editText.setSelection(editText.length());
                    // tableLayout is shown on every lift, and nothing in this handler hides it
                    // again.
                    tool_fuel.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case 4:
                // Mode 4 is a press-effect mode like 0 to 2, not a field mode, even though it sits
                // among the field modes.
                int action4 = motionEvent.getAction();
                if (action4 != MotionEvent.ACTION_DOWN) {
                    if (action4 != MotionEvent.ACTION_UP && action4 != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                } else {
                    scale = tool_fuel.scaleDownValue;
                }
                Tool_fuel.scaleView(tool_fuel, view, scale, scale);
                return false;
            case 5:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tool_fuel.priceInput.requestFocus();
                    EditText editText2 = tool_fuel.priceInput;
                    editText2.setSelection(editText2.length());
                    tool_fuel.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case 6:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tool_fuel.distanceInput2.requestFocus();
                    EditText editText3 = tool_fuel.distanceInput2;
                    editText3.setSelection(editText3.length());
                    tool_fuel.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case 7:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tool_fuel.amountInput2.requestFocus();
                    EditText editText4 = tool_fuel.amountInput2;
                    editText4.setSelection(editText4.length());
                    tool_fuel.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case 8:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tool_fuel.distanceInput.requestFocus();
                    EditText editText5 = tool_fuel.distanceInput;
                    editText5.setSelection(editText5.length());
                    tool_fuel.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            case 9:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tool_fuel.amountInput.requestFocus();
                    EditText editText6 = tool_fuel.amountInput;
                    editText6.setSelection(editText6.length());
                    tool_fuel.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
            default:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tool_fuel.distanceInput3.requestFocus();
                    EditText editText7 = tool_fuel.distanceInput3;
                    editText7.setSelection(editText7.length());
                    tool_fuel.tableLayout.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }
}
