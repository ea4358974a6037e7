package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import o4.a_2;
import o4.b_2;

import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;

/**
 * Interstitial load callback. Modes differ only in the task ids passed on and in the retry delay
 * after a failure.
 */
public final class AccelerationAdListener extends b_2 {

    public final UCAcceleration engineer;
    public final int mode;

    public AccelerationAdListener(UCAcceleration engineer, int mode) {
        this.mode = mode;
        this.engineer = engineer;
    }

    // Interstitial loaded.
    @Override
    public final void e(Object ad) {
        switch (mode) {
            case 0:
                // Both branches cast the loaded object to a_2. Any other type throws
                // ClassCastException here.
                handleAdLoaded((a_2) ad);
                return;
            default:
                handleAdLoaded((a_2) ad);
                return;
        }
    }

    public final void handleAdLoaded(a_2 ad) {
        switch (mode) {
            case 0:
                engineer.interstitialAd = ad;
                // interstitialLoading becomes true on every successful load and false on every
                // failure. interstitialRetryCount restarts at 0 with each new ad.
                engineer.interstitialLoading = true;
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The ad is given a CookingAdLoadedCallback with id 12 in mode 0 or 13 otherwise.
                engineer.interstitialAd.b(new CookingAdLoadedCallback(this, 12));
                return;
            default:
                engineer.interstitialAd = ad;
                engineer.interstitialLoading = true;
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer.interstitialAd.b(new CookingAdLoadedCallback(this, 13));
                return;
        }
    }

    // Interstitial failed to load: retry later.
    @Override
    public final void d(l_2 adError) {
        switch (mode) {
            case 0:
                // A failure clears interstitialAd to null. Mode 0 retries through
                // DelayedProtractorReveal id 28 after 5 s, and other modes through id 29 after 30
                // s.
                engineer.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedProtractorReveal(28, this), 5000L);
                return;
            default:
                engineer.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedProtractorReveal(29, this), 30000L);
                return;
        }
    }
}
