/*
 * Gives views on the Tool_counter screen a press effect through Tool_counter.animateScale:
 * pressing shrinks the view to the tool's scaleDownValue, and releasing or cancelling scales it
 * back to full size.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;

public final class CounterTouchListener implements View.OnTouchListener {

    public final int mode;

    public final Tool_counter tool;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // Both branches do the same work, so mode does not change the result.
        switch (this.mode) {

            default:

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                Tool_counter.animateScale(tool, view, tool.scaleDownValue, tool.scaleDownValue);
                break;
                case MotionEvent.ACTION_UP:
                // CANCEL is grouped with UP so that a gesture taken over by a parent still
                // restores the full size.
                case MotionEvent.ACTION_CANCEL:
                Tool_counter.animateScale(tool, view, 1.0f, 1.0f);
                break;
            }

            break;

            case 1:

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                Tool_counter.animateScale(tool, view, tool.scaleDownValue, tool.scaleDownValue);
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                Tool_counter.animateScale(tool, view, 1.0f, 1.0f);
                break;
            }

            break;

        }

        // Not consuming the event lets the view's own click handling still fire.
        return false;

    }

    public CounterTouchListener(Tool_counter tool, int mode) {
        this.mode = mode;
        this.tool = tool;
    }
}
