/*
 * Runs a chain of queued tasks in turn, taking each one after the first from an EventLoop. A task
 * that throws is logged, and the chain goes on. When the loop has no task left, the run ends.
 * After 16 tasks, the run asks the loop's work queue whether it should hand over, and if so it
 * gives itself back to that queue to carry on later.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;
import com.nordanex.smartcalculatorallinonecalculator.UCTime;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;
import app.util.ExportUtils;
import logging.LogLevel;
import logging.Logger;
import scheduler.WorkQueue;
import tasks.EventLoop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * The default branch of {@link ScreenshotTask}'s dispatch: a library event loop's drain that R8
 * merged into that class. It needs the library's internals (EventLoop, WorkQueue, Logger), which
 * aren't served, so this file stays out of the build (README).
 */
public final class ScreenshotTaskLibrary implements Runnable {
    /**
     * Cast to EventLoop in run; it supplies every task after the first.
     */
    public final Object context;
    /**
     * The task to run next; run replaces it with each task taken from the loop.
     */
    public Object view;

    public ScreenshotTaskLibrary(Object context, Object view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public final void run() {
        Object obj = this.context;
        switch (0) {
            default: {
                // Runs queued tasks, handing back to the work queue after 16 in a row
                int count = 0;
                EventLoop loop;
                WorkQueue workQueue;
                while (true) {
                    // Catching Throwable here means one failing task is logged and doesn't end the
                    // drain.
                    try {
                        ((Runnable) this.view).run();
                    } catch (Throwable e) {
                        Logger.log(LogLevel.DEFAULT, e);
                    }
                    loop = (EventLoop) obj;
                    AtomicIntegerFieldUpdater updater = EventLoop.FIELD_UPDATER;
                    Runnable runnable = loop.nextTask();
                    // An empty queue ends the drain with no redispatch.
                    if (runnable == null) {
                        return;
                    }
                    this.view = runnable;
                    count++;
                    // count is never reset, so from the 16th task on, isDispatchNeeded is asked
                    // after every task until it returns true.
                    if (count < 16) {
                        continue;
                    }
                    workQueue = loop.workQueue;
                    if (workQueue.isDispatchNeeded()) {
                        break;
                    }
                }
                // The task already taken stays in view, so it runs first when the queue runs this
                // object again.
                workQueue.dispatch(loop, this);
                return;
            }
        }
    }
}
