package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;

/**
 * Press feedback for views in a Tool_stopwatch. Both modes behave the same.
 */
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
                Tool_stopwatch this_ = stopwatch;
                // DOWN shrinks the view to scaleDownValue. UP and CANCEL both restore 1, so a
                // cancelled gesture never leaves the view shrunk. getAction is not masked, so
                // pointer events from a second finger match no case. Returning false lets the
                // view's own click handling still run.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Tool_stopwatch.scaleView(this_, view, this_.scaleDownValue, this_.scaleDownValue);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Tool_stopwatch.scaleView(this_, view, 1f, 1f);
                        break;
                }
                return false;
            default:
                Tool_stopwatch this_6 = stopwatch;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Tool_stopwatch.scaleView(this_6, view, this_6.scaleDownValue, this_6.scaleDownValue);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Tool_stopwatch.scaleView(this_6, view, 1f, 1f);
                        break;
                }
                return false;
        }
    }
}
