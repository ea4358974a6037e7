/*
 * Receives the result of an interstitial ad request for the cooking screen and records it in that
 * activity's interstitialAd, interstitialLoaded and interstitialRetryCount fields. Failure clears
 * the ad and the flag, logs the SDK message and posts a DelayedActionRunner holding this callback
 * to the main looper; success stores the ad, sets the flag, zeroes the retry count and registers
 * an AdCallback. The variant field alone chooses between the two delay and code pairs.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;

/**
 * Interstitial load callback; on failure variant 0 retries after 5 s, any other variant after 30 s.
 */
public final class CookingAdLoadCallback extends InterstitialAdLoadCallback {
    public final int variant;
    public final UCCooking_3 activity;

    /**
     * variant picks the retry delay on failure (DelayedActionRunner 18 or 19) and the callback
     * attached on success (22 or 23).
     */
    public CookingAdLoadCallback(UCCooking_3 activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            case 0: {
                UCCooking_3 cooking_3 = this.activity;
                cooking_3.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                // The ad is cleared before the retry is posted, so during the 5 s wait the
                // activity holds no ad and interstitialLoaded reads false.
                cooking_3.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(18, this), 5000);
                break;
            }
            default: {
                UCCooking_3 cooking_3 = this.activity;
                cooking_3.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                cooking_3.interstitialAd = null;
                // 30000 ms is six times the variant 0 delay; the task runs on the main thread
                // because the Handler wraps the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(19, this), 30000);
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        onInterstitialLoaded(interstitialAd);
    }

    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        switch (variant) {
            case 0: {
                UCCooking_3 cooking_3 = this.activity;
                cooking_3.interstitialAd = interstitialAd;
                cooking_3.interstitialLoaded = true;
                // Zeroed on every successful load; the failure path above never touches this
                // count.
                cooking_3.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                cooking_3.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 22));
                break;
            }
            default: {
                UCCooking_3 cooking_3 = this.activity;
                cooking_3.interstitialAd = interstitialAd;
                cooking_3.interstitialLoaded = true;
                cooking_3.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                cooking_3.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 23));
                break;
            }
        }
    }

}
