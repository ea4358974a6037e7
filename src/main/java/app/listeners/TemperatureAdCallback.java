/*
 * Handles the result of an interstitial ad load for the UCTemperature screen by updating the
 * owner's ad fields. On failure it clears isInterstitialAdRequested and interstitialAd, logs the
 * error and posts a ConverterRunner to the main looper, after 5 seconds for kind 0 or 30 seconds
 * for any other kind. On success it stores the ad, sets the flag, resets interstitialLoadCount and
 * attaches an AdLoadAction as the full-screen callback. Kind 0 uses codes 14 and 20, and other
 * kinds use 15 and 21.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;

/** Interstitial ad load callback for the temperature converter screen. */
public final class TemperatureAdCallback extends InterstitialAdLoadCallback {

    public final int kind;
    public final UCTemperature owner;

    public TemperatureAdCallback(UCTemperature uCTemperature, int i) {
        this.kind = i;
        this.owner = uCTemperature;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        UCTemperature uCTemperature = this.owner;
        switch (this.kind) {
            case 0:
                // The flag is false after a failure and true after a success.
                uCTemperature.isInterstitialAdRequested = false;
                Log.i("No ads", adError.getMessage());
                uCTemperature.interstitialAd = null;
                // The retry runs on the UI thread 5 seconds after this failure.
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(14, this), 5000L);
                return;
            default:
                uCTemperature.isInterstitialAdRequested = false;
                Log.i("No ads", adError.getMessage());
                uCTemperature.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(15, this), 30000L);
                return;
        }
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        UCTemperature uCTemperature = this.owner;
        switch (this.kind) {
            case 0:
                // The ad is stored before the callback is attached, because that later line reads
                // this field back. In the reverse order it would use the previous value, which may
                // be null.
                uCTemperature.interstitialAd = interstitialAd;
                uCTemperature.isInterstitialAdRequested = true;
                // The load counter restarts at zero after each success.
                uCTemperature.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                uCTemperature.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 20));
                return;
            default:
                uCTemperature.interstitialAd = interstitialAd;
                uCTemperature.isInterstitialAdRequested = true;
                uCTemperature.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                uCTemperature.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 21));
                return;
        }
    }
}
