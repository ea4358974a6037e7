/*
 * Handles the result of an interstitial ad load for the filling screen and records it in the
 * screen's interstitialAd, interstitialLoading and interstitialLoadAttempts fields. A loaded ad is
 * stored and given an AdLoadedTask as its full-screen content callback. A failed load clears the
 * ad and posts a DelayedAdTask to the main thread. The index picks only the task codes and the
 * delay; otherwise both branches run the same steps.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;


public final class EngineerFillingAdCallback extends InterstitialAdLoadCallback {
    public final int index;
    public final Engineer_filling owner;

    public EngineerFillingAdCallback(Engineer_filling filling, int index) {
        this.index = index;
        this.owner = filling;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Both branches delegate the same way, so onAdLoaded does not depend on the index; only
        // handleAdLoaded reads it.
        switch (index) {
            case 0:
                handleAdLoaded(ad);
                return;
            default:
                handleAdLoaded(ad);
                return;
        }
    }

    /**
     * interstitialAd is assigned first because setFullScreenContentCallback is called through that
     * field. interstitialLoading becomes true and interstitialLoadAttempts is reset to 0.
     */
    public final void handleAdLoaded(InterstitialAd ad) {
        Engineer_filling activity = this.owner;
        switch (index) {
            case 0: {
                activity.interstitialAd = ad;
                activity.interstitialLoading = true;
                activity.interstitialLoadAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                // The content callback is tagged 14 for index 0 and 15 for any other index.
                activity.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 14));
                return;
            }
            default: {
                activity.interstitialAd = ad;
                activity.interstitialLoading = true;
                activity.interstitialLoadAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 15));
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Index 0 schedules its follow-up after 5 seconds with code 0; any other index waits 30
        // seconds with code 1. For example, a failure on an index 1 callback leaves interstitialAd
        // null and interstitialLoading false for the full 30 seconds before code 1 runs.
        switch (index) {
            case 0: {
                this.owner.interstitialLoading = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                // The Handler is tied to the main looper, so the delayed task runs on the UI
                // thread whatever thread delivered the failure.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAdTask(0, this), 5000L);
                return;
            }
            default: {
                this.owner.interstitialLoading = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAdTask(1, this), 30000L);
                return;
            }
        }
    }
}
