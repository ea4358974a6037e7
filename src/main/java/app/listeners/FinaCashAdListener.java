/*
 * Receives the result of an interstitial ad load for the Fina_cash screen and writes it into that
 * screen's fields. On failure it clears interstitialAd, sets interstitial_error to false and posts
 * a DelayedAction with this listener to the main looper. On success it stores the ad, sets
 * interstitial_error to true, resets interstitialCount to 0 and attaches a full-screen callback.
 * Mode changes only the delay and the action and callback numbers, not what is stored.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;

/**
 * Load callback for the interstitial ad of {@link Fina_cash}: stores the loaded ad, or clears it
 * and schedules a new load via {@link DelayedAction} (after 5 s in mode 0, after 30 s otherwise).
 */
public final class FinaCashAdListener extends InterstitialAdLoadCallback {

    public final int mode;
    public final Fina_cash calculator;

    public FinaCashAdListener(Fina_cash calculator, int mode) {
        this.mode = mode;
        this.calculator = calculator;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // Delays are the reverse of GstComplexAdListener: mode 0 retries through DelayedAction 7
        // after 5 s, any other mode through DelayedAction 8 after 30 s.
        switch (mode) {
            case 0:
                // The ad field is cleared before the retry is queued, so the screen holds no ad
                // during the 5 s wait.
                calculator.interstitial_error = false;
                Log.i("No ads", error.getMessage());
                calculator.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(7, this), 5000L);
                break;
            default:
                calculator.interstitial_error = false;
                Log.i("No ads", error.getMessage());
                calculator.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(8, this), 30000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad0) {
        // Both modes delegate to handleAdLoaded, which branches on mode itself.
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
                calculator.interstitialAd = ad;
                calculator.interstitial_error = true;
                // The count restarts at 0 with each newly loaded ad. The full-screen callback gets
                // 18 in mode 0 and 19 otherwise.
                calculator.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                calculator.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 18));
                break;
            default:
                calculator.interstitialAd = ad;
                calculator.interstitial_error = true;
                calculator.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                calculator.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 19));
                break;
        }
    }
}
