/*
 * Handles touches on the FinaGstComplex screen in two ways, chosen by mode. Modes 0 to 3 give a
 * press-and-release scale effect through startScaleAnimation and leave the event unconsumed. Modes
 * 4 to 7, and any other value, act on release. They move focus to one of the custom rate fields or
 * to rightbox, put the cursor at the end and show all_number_button.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;

public final class FocusTouchListener2 implements View.OnTouchListener {

    public final FinaGstComplex screen;

    /**
     * 0 to 3 give the scale effect; 4, 5, 6 and 7 map to customgstrate1 through customgstrate4;
     * any other value maps to rightbox.
     */
    public final int mode;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (this.mode) {

            case 0:

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                // Shrinks the pressed view to animationSize on both axes; the UP/CANCEL case
                // returns it to 1.0 so that a cancelled gesture does not leave it small.
                FinaGstComplex.startScaleAnimation(screen, view, screen.animationSize, screen.animationSize);
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                FinaGstComplex.startScaleAnimation(screen, view, 1.0f, 1.0f);
                break;
            }

            break;

            // Cases 1 to 3 repeat case 0 exactly, so the mode value only matters from 4 on.
            case 1:

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                FinaGstComplex.startScaleAnimation(screen, view, screen.animationSize, screen.animationSize);
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                FinaGstComplex.startScaleAnimation(screen, view, 1.0f, 1.0f);
                break;
            }

            break;

            case 2:

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                FinaGstComplex.startScaleAnimation(screen, view, screen.animationSize, screen.animationSize);
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                FinaGstComplex.startScaleAnimation(screen, view, 1.0f, 1.0f);
                break;
            }

            break;

            case 3:

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                FinaGstComplex.startScaleAnimation(screen, view, screen.animationSize, screen.animationSize);
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                FinaGstComplex.startScaleAnimation(screen, view, 1.0f, 1.0f);
                break;
            }

            break;

            case 4:

            // Focus moves on release. The cursor goes to the end so
            // typed digits append. Returning true consumes every event, so the field's own touch
            // handling never runs and the in-app keypad is used instead.
            if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                screen.customgstrate1.requestFocus();
                // length() counts characters, so for the text "18" the cursor lands at index 2,
                // after the last digit.
                screen.customgstrate1.setSelection(screen.customgstrate1.length());
                // Comes after requestFocus and setSelection, so all_number_button is made visible
                // with the field already focused and its cursor placed at the end.
                screen.all_number_button.setVisibility(View.VISIBLE);
            }
            return true;

            case 5:

            if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                // Modes 5 to 7 repeat mode 4, each for its own field, customgstrate2 through
                // customgstrate4.
                screen.customgstrate2.requestFocus();
                screen.customgstrate2.setSelection(screen.customgstrate2.length());
                screen.all_number_button.setVisibility(View.VISIBLE);
            }
            return true;

            case 6:

            if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                screen.customgstrate3.requestFocus();
                screen.customgstrate3.setSelection(screen.customgstrate3.length());
                screen.all_number_button.setVisibility(View.VISIBLE);
            }
            return true;

            case 7:

            if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                screen.customgstrate4.requestFocus();
                screen.customgstrate4.setSelection(screen.customgstrate4.length());
                screen.all_number_button.setVisibility(View.VISIBLE);
            }
            return true;

            // Any mode that matches no case, such as 8 or -1, falls here and targets rightbox.
            default:

            if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                screen.rightbox.requestFocus();
                screen.rightbox.setSelection(screen.rightbox.length());
                screen.all_number_button.setVisibility(View.VISIBLE);
            }
            return true;

        }

        // Reached only by modes 0 to 3, since every other case returns earlier.
        return false;

    }

    public FocusTouchListener2(FinaGstComplex screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }
}
