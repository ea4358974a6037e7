/*
 * Handles interstitial ad load results for a UCSpeed screen by writing the outcome into its
 * fields. A loaded ad is stored with a full-screen callback attached. A failure clears the ad and
 * schedules a ConverterRunner on the main thread. The mode picks the callback and runner codes and
 * the retry delay.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;

public final class UCSpeedAdListener extends InterstitialAdLoadCallback {

    public final UCSpeed owner;
    public final int mode;

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        if (mode == 0) handleAdLoaded(ad);
        else handleAdLoaded(ad);
    }

    /**
     * The ad is stored on the owner before the callback is attached, because the callback is set
     * through owner.interstitialAd. The retry count is reset to 0 on each success.
     */
    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        if (mode == 0) {
            owner.interstitialAd = interstitialAd;
            owner.interstitialDisabled = true;
            owner.interstitialRetryCount = 0;
            Log.i("No ads", "onAdLoaded");
            owner.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 18));
        } else {
            owner.interstitialAd = interstitialAd;
            owner.interstitialDisabled = true;
            owner.interstitialRetryCount = 0;
            Log.i("No ads", "onAdLoaded");
            owner.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 19));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Mode 0 retries with code 10 after 5000 ms, and any other mode with code 11 after 30000
        // ms.
        if (mode == 0) {
            owner.interstitialDisabled = false;
            Log.i("No ads", loadAdError.getMessage());
            owner.interstitialAd = null;

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ConverterRunner(10, this), 5000);
        } else {
            owner.interstitialDisabled = false;
            Log.i("No ads", loadAdError.getMessage());
            owner.interstitialAd = null;

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ConverterRunner(11, this), 30 * 1000);
        }
    }

    public UCSpeedAdListener(UCSpeed owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
