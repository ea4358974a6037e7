/*
 * Reacts to banner load results on the rcc screen. A load applies the banner height through
 * Engineer_rcc.applyBannerHeight, sets bannerLoading to true and shows activeInputSpinner, with
 * the same steps in every mode. A failure posts a DelayedAdTask retry on the main looper.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;

public final class RccAdCallback extends AdListener {

    public final Engineer_rcc activity;
    public final int mode;

    // Called when the banner has loaded.
    @Override
    public final void onAdLoaded() {

        switch (mode) {
            default: {
                Engineer_rcc.applyBannerHeight(activity);
                // bannerLoading becomes true once a load succeeds; neither callback here sets it
                // back.
                activity.bannerLoading = true;
                activity.activeInputSpinner.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                Engineer_rcc.applyBannerHeight(activity);
                activity.bannerLoading = true;
                activity.activeInputSpinner.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    // Called when the banner failed to load; retries later.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {

        switch (mode) {

            case 0: {

                // Mode 0 retries after 5000 ms with code 22; other modes wait 15000 ms and pass
                // code 23.
                long delayMillis = 5000;

                Handler handler = new Handler(Looper.getMainLooper());
                DelayedAdTask delayedAdTask = new DelayedAdTask(22, this);
                handler.postDelayed(delayedAdTask, delayMillis);

                // Returning here has the same effect as the break in the other branch.
                return;
            }

            default: {
                long delayMillis = 15000;

                Handler handler = new Handler(Looper.getMainLooper());
                DelayedAdTask delayedAdTask = new DelayedAdTask(23, this);
                handler.postDelayed(delayedAdTask, delayMillis);
                break;
            }
        }
    }

    public RccAdCallback (Engineer_rcc activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }
}
