/*
 * Handles the interstitial load result for the protractor screen and keeps the screen's
 * interstitialAd, interstitialisloading and interstitialAdDisplayLimit fields updated. A loaded ad
 * gets an AdCallback as its full-screen content callback. A failed load nulls the ad and schedules
 * a ToolActionTask on the main thread. The index decides only which codes and delay are used.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Tool_protractor;


public final class ProtractorAdCallback extends InterstitialAdLoadCallback {
    public final int index;
    public final Tool_protractor owner;

    public ProtractorAdCallback(Tool_protractor protractor, int index) {
        this.index = index;
        this.owner = protractor;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The index plays no part in onAdLoaded itself; both branches call handleAdLoaded.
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
     * interstitialAd is assigned before setFullScreenContentCallback is called on it through the
     * activity field. interstitialisloading is set to true and interstitialAdDisplayLimit to 0.
     */
    public final void handleAdLoaded(InterstitialAd ad) {
        Tool_protractor activity = this.owner;
        switch (index) {
            case 0: {
                activity.interstitialAd = ad;
                activity.interstitialisloading = true;
                activity.interstitialAdDisplayLimit = 0;
                Log.i("No ads", "onAdLoaded");
                // AdCallback is tagged 8 for index 0 and 9 for any other index.
                activity.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 8));
                return;
            }
            default: {
                activity.interstitialAd = ad;
                activity.interstitialisloading = true;
                activity.interstitialAdDisplayLimit = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 9));
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Index 0 waits 5 seconds and passes code 20; other indexes wait 30 seconds and pass code
        // 21. For example, an index 1 failure leaves interstitialAd null for 30 seconds.
        switch (index) {
            case 0: {
                this.owner.interstitialisloading = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                // A main-looper Handler makes the ToolActionTask run on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ToolActionTask(20, this), 5000L);
                return;
            }
            default: {
                this.owner.interstitialisloading = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ToolActionTask(21, this), 30000L);
                return;
            }
        }
    }
}
