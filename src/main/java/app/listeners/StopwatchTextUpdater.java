/*
 * Runnable that writes an elapsed time, formatted by Tool_stopwatch.formatElapsed, into one
 * stopwatch text view: slot 0 targets timerText and any other slot currentLapText.
 */
package app.listeners;

import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;

public final class StopwatchTextUpdater implements Runnable {

    public final int slot;
    public final Tool_stopwatch stopwatch;
    /**
     * Captured at construction, so the text shows the time when the task was built, not when it
     * runs.
     */
    public final long elapsed;

    public StopwatchTextUpdater(Tool_stopwatch stopwatch, long elapsed, int i) {
        this.slot = i;
        this.stopwatch = stopwatch;
        this.elapsed = elapsed;
    }

    @Override
    public final void run() {
        switch (this.slot) {
            case 0: {
                this.stopwatch.timerText.setText(Tool_stopwatch.formatElapsed(this.elapsed));
                break;
            }
            default: {
                this.stopwatch.currentLapText.setText(Tool_stopwatch.formatElapsed(this.elapsed));
                break;
            }
        }
    }

}
