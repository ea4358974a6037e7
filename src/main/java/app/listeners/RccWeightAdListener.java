/*
 * Takes interstitial ad load results for an Engineer_rcc_weight screen. On success, handleAdLoaded
 * stores the ad, sets interstitialBlocked to true, resets interstitialCount to 0 and installs an
 * AdLoadedTask built from this listener as the full-screen callback, with id 28 in mode 0 and 29
 * otherwise. On failure interstitialBlocked goes back to false and a delayed task is posted on the
 * main looper.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;

public final class RccWeightAdListener extends InterstitialAdLoadCallback {

    public final Engineer_rcc_weight engineer;
    public final int mode;

    public RccWeightAdListener(Engineer_rcc_weight engineer, int mode) {
        this.mode = mode;
        this.engineer = engineer;
    }

    // Interstitial loaded.
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Both branches call handleAdLoaded, where the work for each mode is done.
        switch (mode) {
            case 0:
                handleAdLoaded(ad);
                return;
            default:
                handleAdLoaded(ad);
                return;
        }
    }

    public final void handleAdLoaded(InterstitialAd ad) {
        switch (mode) {
            case 0:
                engineer.interstitialAd = ad;
                // interstitialBlocked is true while an ad is held and false after a failure, as
                // set here and in onAdFailedToLoad.
                engineer.interstitialBlocked = true;
                engineer.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The callback is set through the field assigned just above, so that assignment
                // has to come first.
                engineer.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 28));
                return;
            default:
                engineer.interstitialAd = ad;
                engineer.interstitialBlocked = true;
                // interstitialCount is reset only on success; the failure path leaves it
                // unchanged.
                engineer.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 29));
                return;
        }
    }

    // Interstitial failed to load: retry later.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0:
                // A failure clears interstitialAd to null. Mode 0 retries through DelayedAdTask
                // after 5 s, and other modes through DelayedTaskRunner after 30 s.
                engineer.interstitialBlocked = false;
                Log.i("No ads", adError.getMessage());
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(29, this), 5000L);
                return;
            default:
                engineer.interstitialBlocked = false;
                Log.i("No ads", adError.getMessage());
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(0, this), 30000L);
                return;
        }
    }
}
