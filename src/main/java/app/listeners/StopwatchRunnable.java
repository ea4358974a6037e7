/*
 * Runnable for Tool_stopwatch. Mode 0 calls scheduleTick on the stopwatch, and any other mode
 * scrolls its scrollView to the top.
 */
package app.listeners;

import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;

public final class StopwatchRunnable implements Runnable {

    public final int mode;
    public final Tool_stopwatch stopwatch;

    public StopwatchRunnable(Tool_stopwatch stopwatch, int mode) {
        this.mode = mode;
        this.stopwatch = stopwatch;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                int defaultInt = Tool_stopwatch.DEFAULT_INT;
                stopwatch.scheduleTick();
                break;
            default:
                // fullScroll with FOCUS_UP jumps straight to the top edge of the content.
                stopwatch.scrollView.fullScroll(View.FOCUS_UP);
                break;
        }
    }
}
