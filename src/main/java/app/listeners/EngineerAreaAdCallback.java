/*
 * Handles banner ad results for the Engineer_area screen. A successful load refreshes the banner
 * padding through Engineer_area.updateBannerPadding, sets adBreakPending and makes adView visible,
 * the same for every kind. A failed load schedules an EngineerDispatchTask on the main thread as a
 * retry, with kind choosing the delay and the task code.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// Banner ad listener; kind picks the retry delay and the retry task.
public final class EngineerAreaAdCallback extends AdListener {
    /**
     * 0 selects the 5 s retry with task code 6; any other value selects 15 s with code 7.
     */
    public final int kind;
    public final Engineer_area activity;

    public EngineerAreaAdCallback(Engineer_area activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                Engineer_area.updateBannerPadding(activity);
                // The flag is set only after a successful load, and before the view is shown.
                activity.adBreakPending = true;
                activity.adView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                Engineer_area.updateBannerPadding(activity);
                activity.adBreakPending = true;
                activity.adView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0: {
                Handler h = new Handler(Looper.getMainLooper());
                // The Handler is bound to the main looper, so the retry task runs on the UI
                // thread.
                h.postDelayed(new EngineerDispatchTask(6, this), 5000);
                break;
            }
            default: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new EngineerDispatchTask(7, this), 15000);
            }
        }
    }
}
