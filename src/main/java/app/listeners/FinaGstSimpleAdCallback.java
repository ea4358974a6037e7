/*
 * Handles banner ad results for the FinaGstSimple screen. A successful load updates the banner
 * height through FinaGstSimple.updateBannerHeight, sets isAdLoading and shows adView, identically
 * for every kind. A failed load posts a DelayedTaskRunner on the main looper to retry later, with
 * kind choosing the delay and task code.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;

// Banner ad listener; kind picks the retry delay and the retry task.
public final class FinaGstSimpleAdCallback extends AdListener {
    /**
     * 0 selects a 5 s retry with code 26; any other value selects 15 s with code 27.
     */
    public final int kind;
    public final FinaGstSimple activity;

    public FinaGstSimpleAdCallback(FinaGstSimple activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                FinaGstSimple.updateBannerHeight(activity);
                // Set to true only once a load has succeeded, before the view is made visible.
                activity.isAdLoading = true;
                activity.adView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                FinaGstSimple.updateBannerHeight(activity);
                activity.isAdLoading = true;
                activity.adView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0: {
                Handler h = new Handler(Looper.getMainLooper());
                // The runner receives this listener, so the retry task can reach the activity
                // through it.
                h.postDelayed(new DelayedTaskRunner(26, this), 5000L);
                break;
            }
            default: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new DelayedTaskRunner(27, this), 15000L);
            }
        }
    }
}
