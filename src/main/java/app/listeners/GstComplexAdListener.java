/*
 * Receives the interstitial load result for the FinaGstComplex screen. On failure it sets
 * adRrquestSend to false, clears mInterstitialAd and posts a DelayedTaskRunner that calls
 * FinaGstComplex.retryInterstitialAd on the same screen. On success it stores the ad, sets
 * adRrquestSend to true, zeroes adRRvailableTime and attaches a full-screen callback.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;

/**
 * Load callback for the interstitial ad of {@link FinaGstComplex}: stores the loaded ad, or clears it
 * and schedules a new load (after 30 s in mode 0, after 5 s otherwise).
 */
public final class GstComplexAdListener extends InterstitialAdLoadCallback {

    public final int mode;
    public final FinaGstComplex calculator;

    public GstComplexAdListener(FinaGstComplex calculator, int mode) {
        this.mode = mode;
        this.calculator = calculator;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // Mode 0 waits 30 s and posts runner mode 21; any other mode waits 5 s and posts 24. Both
        // runner modes make the same retry call and take this listener as target to reach
        // calculator.
        switch (mode) {
            case 0:
                calculator.adRrquestSend = false;
                Log.i("No ads", error.getMessage());
                calculator.mInterstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(21, this), 30000L);
                break;
            default:
                calculator.adRrquestSend = false;
                Log.i("No ads", error.getMessage());
                calculator.mInterstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(24, this), 5000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad0) {
        switch (mode) {
            case 0:
                handleAdLoaded(ad0);
                break;
            default:
                handleAdLoaded(ad0);
                break;
        }
    }

    public final void handleAdLoaded(InterstitialAd ad) {
        switch (mode) {
            case 0:
                calculator.mInterstitialAd = ad;
                calculator.adRrquestSend = true;
                // adRRvailableTime restarts at 0 on every successful load. The callback number is
                // 10 in mode 0 and 11 otherwise.
                calculator.adRRvailableTime = 0;
                Log.i("No ads", "onAdLoaded");
                calculator.mInterstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 10));
                break;
            default:
                calculator.mInterstitialAd = ad;
                calculator.adRrquestSend = true;
                calculator.adRRvailableTime = 0;
                Log.i("No ads", "onAdLoaded");
                calculator.mInterstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 11));
                break;
        }
    }
}
