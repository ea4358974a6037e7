package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;

/**
 * Touch handler for the GST screen. Modes 0-3 shrink a button while it is held. Modes 4-7 and any
 * other value move focus to a specific input field and show the in-app number keypad.
 */
public final class FocusTouchListener2 implements View.OnTouchListener {

    public final FinaGstComplex screen;

    public final int mode;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (this.mode) {

            case 0:

            // The view shrinks to scaleDownValue on press and returns to 1.0 on release or cancel.
            // Handling cancel keeps a drag off the view from leaving it shrunk. The method returns
            // false, so click listeners still fire.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                FinaGstComplex.scaleView(screen, view, screen.scaleDownValue, screen.scaleDownValue);
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                FinaGstComplex.scaleView(screen, view, 1.0f, 1.0f);
                break;
            }

            break;

            case 1:

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                FinaGstComplex.scaleView(screen, view, screen.scaleDownValue, screen.scaleDownValue);
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                FinaGstComplex.scaleView(screen, view, 1.0f, 1.0f);
                break;
            }

            break;

            case 2:

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                FinaGstComplex.scaleView(screen, view, screen.scaleDownValue, screen.scaleDownValue);
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                FinaGstComplex.scaleView(screen, view, 1.0f, 1.0f);
                break;
            }

            break;

            case 3:

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                FinaGstComplex.scaleView(screen, view, screen.scaleDownValue, screen.scaleDownValue);
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                FinaGstComplex.scaleView(screen, view, 1.0f, 1.0f);
                break;
            }

            break;

            case 4:

            // Action 1 is ACTION_UP, so focus moves on release. The cursor goes to the end so
            // typed digits append. Returning true consumes every event, so the field's own touch
            // handling never runs and the in-app keypad is used instead.
            if (1 == motionEvent.getAction()) {
                screen.customRateInput0.requestFocus();
                screen.customRateInput0.setSelection(screen.customRateInput0.length());
                screen.numberKeyboardTable.setVisibility(View.VISIBLE);
            }
            return true;

            case 5:

            if (1 == motionEvent.getAction()) {
                screen.customRateInput1.requestFocus();
                screen.customRateInput1.setSelection(screen.customRateInput1.length());
                screen.numberKeyboardTable.setVisibility(View.VISIBLE);
            }
            return true;

            case 6:

            if (1 == motionEvent.getAction()) {
                screen.customRateInput2.requestFocus();
                screen.customRateInput2.setSelection(screen.customRateInput2.length());
                screen.numberKeyboardTable.setVisibility(View.VISIBLE);
            }
            return true;

            case 7:

            if (1 == motionEvent.getAction()) {
                screen.customRateInput3.requestFocus();
                screen.customRateInput3.setSelection(screen.customRateInput3.length());
                screen.numberKeyboardTable.setVisibility(View.VISIBLE);
            }
            return true;

            default:

            // Any mode above 7 targets inputField.
            if (1 == motionEvent.getAction()) {
                screen.inputField.requestFocus();
                screen.inputField.setSelection(screen.inputField.length());
                screen.numberKeyboardTable.setVisibility(View.VISIBLE);
            }
            return true;

        }

        return false;

    }

    public FocusTouchListener2(FinaGstComplex screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }
}
