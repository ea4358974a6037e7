/*
 * Takes the result of an interstitial ad load for a UCAcceleration screen and records it in that
 * screen's fields. On success, handleAdLoaded stores the ad, sets interstitialLoaded, resets
 * interstitialRetryCount and attaches a full-screen callback built from this listener. On failure
 * the flag and ad are cleared and a ToolActionTask is posted on the main looper. Mode 0 has its
 * own callback id and retry delay, and every other value takes the default branch.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;

public final class AccelerationAdListener extends InterstitialAdLoadCallback {

    public final UCAcceleration engineer;
    public final int mode;

    public AccelerationAdListener(UCAcceleration engineer, int mode) {
        this.mode = mode;
        this.engineer = engineer;
    }

    // Interstitial loaded.
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Both branches hand off to handleAdLoaded, which makes its own switch on mode.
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
                // The field is set before setFullScreenContentCallback because that call goes
                // through the field, not the ad parameter.
                engineer.interstitialAd = ad;
                engineer.interstitialLoaded = true;
                // interstitialRetryCount is reset only here; the failure path in this listener
                // leaves it unchanged.
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The ad is given a AdCallback with id 12 in mode 0 or 13 otherwise.
                engineer.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 12));
                return;
            default:
                engineer.interstitialAd = ad;
                engineer.interstitialLoaded = true;
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 13));
                return;
        }
    }

    // Interstitial failed to load: retry later.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0:
                // A failure clears interstitialAd to null. Mode 0 retries through
                // ToolActionTask id 28 after 5 s, and other modes through id 29 after 30
                // s.
                engineer.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                engineer.interstitialAd = null;
                // The Handler is bound to the main looper, so the retry task runs on the UI
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(28, this), 5000L);
                return;
            default:
                engineer.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(29, this), 30000L);
                return;
        }
    }
}
