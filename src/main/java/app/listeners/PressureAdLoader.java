/*
 * Receives interstitial load results for a UCPressure screen and keeps its interstitialAd,
 * interstitialLoading and interstitialRetryCount fields current. A failure sets
 * interstitialLoading to false, drops the ad, logs the error message and posts a ConverterRunner
 * to the main looper: code 6 after 5 seconds when variant is 0, and code 7 after 30 seconds
 * otherwise. A success passes through handleAdLoaded, which stores the ad, sets
 * interstitialLoading to true, zeroes interstitialRetryCount and attaches an AdLoadAction, code 16
 * or 17, as its full-screen callback.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCPressure;

/**
 * Interstitial load callback for UCPressure: stores the loaded ad or schedules a retry on failure.
 */
public final class PressureAdLoader extends InterstitialAdLoadCallback {
    public final int variant;
    public final UCPressure pressure;

    public PressureAdLoader(UCPressure pressure, int variant) {
        super();
        this.variant = variant;
        this.pressure = pressure;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.variant) {
            case 0:
                final UCPressure pressure = this.pressure;
                // interstitialLoading reads false after a failed load and true once handleAdLoaded
                // stores an ad.
                pressure.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                // Nulling the field leaves no earlier ad reachable from the screen after this
                // failure.
                pressure.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(6, this), 5000L);
                return;
            default:
                final UCPressure pressure2 = this.pressure;
                pressure2.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                pressure2.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(7, this), 30000L);
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // Both variants delegate to handleAdLoaded, which branches on variant again to pick the
        // callback code.
        switch (this.variant) {
            case 0:
                handleAdLoaded(obj);
                return;
            default:
                handleAdLoaded(obj);
                return;
        }
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (this.variant) {
            case 0:
                final UCPressure pressure = this.pressure;
                pressure.interstitialAd = interstitialAd;
                pressure.interstitialLoading = true;
                // interstitialRetryCount goes back to 0 on each successful load.
                pressure.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                pressure.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 16));
                return;
            default:
                final UCPressure pressure2 = this.pressure;
                pressure2.interstitialAd = interstitialAd;
                pressure2.interstitialLoading = true;
                pressure2.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                pressure2.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 17));
                return;
        }
    }
}
