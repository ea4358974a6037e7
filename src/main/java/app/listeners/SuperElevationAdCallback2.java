/*
 * Handles banner ad results for the Engineer_super_elevation screen. A successful load applies the
 * banner height through Engineer_super_elevation.applyBannerHeight, sets bannerAdLoaded and shows
 * adView, the same for every kind. A failed load posts a DelayedTaskRunner on the main thread as a
 * delayed retry, with kind choosing how long it waits and which task code it runs.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;

// Banner ad listener; kind picks the retry delay and the retry task.
public final class SuperElevationAdCallback2 extends AdListener {
    /**
     * Only 0 selects the short retry; every other value falls into the default branch.
     */
    public final int kind;
    public final Engineer_super_elevation activity;

    public SuperElevationAdCallback2(Engineer_super_elevation activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                Engineer_super_elevation.applyBannerHeight(activity);
                // The flag is raised only after a successful load, just before the view appears.
                activity.bannerAdLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                Engineer_super_elevation.applyBannerHeight(activity);
                activity.bannerAdLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError e) {
        switch (kind) {
            case 0: {
                Handler bannerRetryHandler = new Handler(Looper.getMainLooper());
                // Kind 0 runs task code 3 after 5000 ms; the default branch runs code 4 after
                // 15000 ms. Both receive this listener rather than the activity.
                bannerRetryHandler.postDelayed(new DelayedTaskRunner(3, this), 5000L);
                break;
            }
            default: {
                Handler bannerRetryHandler = new Handler(Looper.getMainLooper());
                bannerRetryHandler.postDelayed(new DelayedTaskRunner(4, this), 15000L);
            }
        }
    }
}
