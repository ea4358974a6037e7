/*
 * Handles the interstitial load result for the plaster screen and writes it to the screen's
 * interstitialAd, interstitialDisabled and interstitialRetryCount fields. A loaded ad is given an
 * AdLoadedTask as its full-screen content callback. A failed load nulls the ad and posts a
 * DelayedAdTask to the main thread after a delay. The index picks only those task codes and the
 * delay; the steps are otherwise identical.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;


public final class PopPlasterAdCallback extends InterstitialAdLoadCallback {
    public final int index;
    public final Engineer_pop_plaster owner;

    public PopPlasterAdCallback(Engineer_pop_plaster plaster, int index) {
        this.index = index;
        this.owner = plaster;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Both branches delegate identically, so the index has no effect at this level.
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
     * Stores the loaded object on the activity, sets interstitialDisabled to true and resets
     * interstitialRetryCount to 0. The field must be assigned before setFullScreenContentCallback
     * is called, because the call goes through activity.interstitialAd.
     */
    public final void handleAdLoaded(InterstitialAd ad) {
        Engineer_pop_plaster activity = this.owner;
        switch (index) {
            case 0: {
                activity.interstitialAd = ad;
                activity.interstitialDisabled = true;
                activity.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The AdLoadedTask code is 24 for index 0 and 25 for any other index.
                activity.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 24));
                return;
            }
            default: {
                activity.interstitialAd = ad;
                activity.interstitialDisabled = true;
                activity.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 25));
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Index 0 posts code 18 after 5 seconds; other indexes post code 19 after 30 seconds.
        // interstitialAd remains null and interstitialDisabled false until then.
        switch (index) {
            case 0: {
                this.owner.interstitialDisabled = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                // The Handler uses the main looper, so the DelayedAdTask runs on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAdTask(18, this), 5000L);
                return;
            }
            default: {
                this.owner.interstitialDisabled = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAdTask(19, this), 30000L);
                return;
            }
        }
    }
}
