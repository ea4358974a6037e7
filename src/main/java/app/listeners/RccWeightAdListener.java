package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import o4.a_2;
import o4.b_2;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;

/**
 * Interstitial load callback. Modes differ only in the task ids passed on and in the retry task
 * and delay after a failure.
 */
public final class RccWeightAdListener extends b_2 {

    public final Engineer_rcc_weight engineer;
    public final int mode;

    public RccWeightAdListener(Engineer_rcc_weight engineer, int mode) {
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
                // interstitialBlocked becomes true on every successful load and false on every
                // failure. interstitialCount restarts at 0 with each new ad.
                engineer.interstitialBlocked = true;
                engineer.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The ad is given an AdLoadedTask with id 28 in mode 0 or 29 otherwise.
                engineer.interstitialAd.b(new AdLoadedTask(this, 28));
                return;
            default:
                engineer.interstitialAd = ad;
                engineer.interstitialBlocked = true;
                engineer.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer.interstitialAd.b(new AdLoadedTask(this, 29));
                return;
        }
    }

    // Interstitial failed to load: retry later.
    @Override
    public final void d(l_2 adError) {
        switch (mode) {
            case 0:
                // A failure clears interstitialAd to null. Mode 0 retries through DelayedAdTask
                // after 5 s, and other modes through AdRetryTask2 after 30 s.
                engineer.interstitialBlocked = false;
                Log.i("No ads", (String) adError.c);
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(29, this), 5000L);
                return;
            default:
                engineer.interstitialBlocked = false;
                Log.i("No ads", (String) adError.c);
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask2(0, this), 30000L);
                return;
        }
    }
}
