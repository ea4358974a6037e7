/*
 * Takes interstitial ad load results for an Engineer_volume screen and keeps that screen's
 * interstitial fields up to date. On success, handleAdLoaded stores the ad, sets
 * interstitialLoading to true, resets interstitialRetryCount to 0 and installs an
 * AdCallbackListener built from this listener as the full-screen callback. On failure
 * interstitialLoading returns to false, the ad is dropped and a DelayedTaskRunner is posted on the
 * main looper.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class VolumeAdListener2 extends InterstitialAdLoadCallback {

    public final Engineer_volume engineer;
    public final int mode;

    public VolumeAdListener2(Engineer_volume engineer, int mode) {
        this.mode = mode;
        this.engineer = engineer;
    }

    // Interstitial loaded.
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Both branches hand off to handleAdLoaded, where mode only picks the callback id.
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
                // setFullScreenContentCallback is called through this field, so the field must be
                // assigned first; otherwise the call would act on the previous value, possibly
                // null.
                engineer.interstitialAd = ad;
                engineer.interstitialLoading = true;
                // interstitialRetryCount is reset only on success; the failure path here leaves it
                // as it is.
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The ad is given an AdCallbackListener with id 8 in mode 0 or 9 otherwise.
                engineer.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 8));
                return;
            default:
                engineer.interstitialAd = ad;
                engineer.interstitialLoading = true;
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 9));
                return;
        }
    }

    // Interstitial failed to load: retry later.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0:
                // A failure clears interstitialAd to null. Mode 0 retries through DelayedTaskRunner id
                // 19 after 5 s, and other modes through id 20 after 30 s.
                engineer.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                engineer.interstitialAd = null;
                // Because the Handler is bound to the main looper, the retry runs on the UI
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(19, this), 5000L);
                return;
            default:
                engineer.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(20, this), 30000L);
                return;
        }
    }
}
