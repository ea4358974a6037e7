/*
 * Gives a touched view a shrink-while-pressed effect through Tool_stopwatch.scaleView. On
 * ACTION_DOWN the view scales to the stopwatch's scaleDownValue on both axes, and on ACTION_UP or
 * ACTION_CANCEL it scales back to 1. Both mode branches behave the same.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;

public final class StopwatchTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Tool_stopwatch stopwatch;


    public StopwatchTouchListener(Tool_stopwatch stopwatch, int mode) {
        this.mode = mode;
        this.stopwatch = stopwatch;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                // CANCEL is handled together with UP so a gesture taken away by a parent still
                // restores full size. MOVE and any other action leave the scale as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Tool_stopwatch.scaleView(stopwatch, view, stopwatch.scaleDownValue, stopwatch.scaleDownValue);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Tool_stopwatch.scaleView(stopwatch, view, 1f, 1f);
                        break;
                }
                // Returning false lets the view's own touch handling, such as click detection,
                // still run after the scaling.
                return false;
            default:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Tool_stopwatch.scaleView(stopwatch, view, stopwatch.scaleDownValue, stopwatch.scaleDownValue);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Tool_stopwatch.scaleView(stopwatch, view, 1f, 1f);
                        break;
                }
                return false;
        }
    }
}
