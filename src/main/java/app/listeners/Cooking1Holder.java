/*
 * Handles interstitial ad load results for a UCCooking_1 screen, writing the outcome into that
 * screen's interstitialAd, interstitialAdLoaded and interstitialRetryCount fields. A successful
 * load stores the ad, marks it loaded, resets the retry count to 0 and attaches an AdCallback as
 * its full-screen callback. A failure clears the ad and schedules a DelayedActionRunner on the
 * main thread. The variant picks the code handed to those helpers and the retry delay: 5 seconds
 * for variant 0, 30 seconds otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;

public final class Cooking1Holder extends InterstitialAdLoadCallback {
    public final int variant;
    public final UCCooking_1 cooking;

    public Cooking1Holder(UCCooking_1 cooking, int variant) {
        this.variant = variant;
        this.cooking = cooking;
    }

    @Override
    public final void onAdLoaded(InterstitialAd object) {
        // Both branches call handleAdLoaded, so the variant only takes effect inside it.
        switch (this.variant) {
            case 0:
                this.handleAdLoaded(object);
                break;
            default:
                this.handleAdLoaded(object);
        }
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        UCCooking_1 cooking = this.cooking;
        switch (this.variant) {
            case 0:
                cooking.interstitialAd = interstitialAd;
                cooking.interstitialAdLoaded = true;
                cooking.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // Code 18 here and 19 in the default branch are the only difference between the
                // two branches.
                cooking.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 18));
                break;
            default:
                cooking.interstitialAd = interstitialAd;
                cooking.interstitialAdLoaded = true;
                cooking.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                cooking.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 19));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        UCCooking_1 cooking = this.cooking;
        switch (this.variant) {
            case 0:
                cooking.interstitialAdLoaded = false;
                Log.i("No ads", adError.getMessage());
                cooking.interstitialAd = null;
                // The Handler is bound to the main looper, so the retry runs on the UI thread 5000
                // ms later. The default branch waits 30000 ms instead.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(10, this), 5000L);
                break;
            default:
                cooking.interstitialAdLoaded = false;
                Log.i("No ads", adError.getMessage());
                cooking.interstitialAd = null;
                (new Handler(Looper.getMainLooper())).postDelayed(new DelayedActionRunner(11, this), 30000L);
        }
    }
}
