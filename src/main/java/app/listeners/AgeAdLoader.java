/*
 * Handles the result of an interstitial ad request for the age calculator screen by writing the
 * outcome into that screen's public ad fields. A successful load stores the ad, sets the loaded
 * flag, zeroes the retry counter and attaches an AdCallbackListener. A failed load clears the flag
 * and the stored ad, then schedules a DelayedAction on the main thread. The index fixed at
 * construction changes only the code handed to those helper objects and, on failure, the delay: 5
 * seconds for index 0 and 30 seconds for any other index.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;


public final class AgeAdLoader extends InterstitialAdLoadCallback {
    /**
     * Only 0 is singled out; every other value, negative ones included, takes the default branch
     * with code 29 and the longer delay.
     */
    public final int index;
    /**
     * Shared with the screen: this callback writes the screen's interstitialAd, interstitialLoaded
     * and interstitialRetryCount fields directly.
     */
    public final Tool_age_calculator ageCalculator;


    public AgeAdLoader(Tool_age_calculator tool_age_calculator, int i) {
        this.index = i;
        this.ageCalculator = tool_age_calculator;
    }

    /**
     * Stores the ad and marks it loaded before attaching the callback, so the field is already set
     * when its content callback is set. The callback code is 28 for index 0 and 29 otherwise.
     */
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (index) {
            case 0:
                final Tool_age_calculator interstitialAd1 = ageCalculator;
                interstitialAd1.interstitialAd = interstitialAd;
                interstitialAd1.interstitialLoaded = true;
                // Zeroed on each success; no branch in this class increments it.
                interstitialAd1.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                interstitialAd1.interstitialAd
                        .setFullScreenContentCallback(new AdCallbackListener(this, 28));
                break;
            default:
                final Tool_age_calculator interstitialAd2 = ageCalculator;
                interstitialAd2.interstitialAd = interstitialAd;
                interstitialAd2.interstitialLoaded = true;
                interstitialAd2.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                interstitialAd2.interstitialAd
                        .setFullScreenContentCallback(new AdCallbackListener(this, 29));
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (index) {
            case 0:
                final Tool_age_calculator interstitialLoaded = ageCalculator;
                interstitialLoaded.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                // Dropping the reference together with the flag means a failed load never leaves
                // an earlier ad stored beside a false flag.
                interstitialLoaded.interstitialAd = null;
                // A Handler on the main looper runs the DelayedAction on the UI thread 5000 ms
                // later, whatever thread delivered this failure.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(28, this), 5000L);
                break;
            default:
                final Tool_age_calculator interstitialLoaded1 = ageCalculator;
                interstitialLoaded1.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                interstitialLoaded1.interstitialAd = null;
                // Same steps as the index-0 path, but it waits 30000 ms and passes code 29.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(29, this), 30000L);
                break;
        }
    }
}
