/*
 * Receives interstitial load results from the Google Mobile Ads SDK for a Tool_compass screen and
 * mirrors them in that screen's fields. A failed load clears interstitialLoaded and interstitialAd
 * and schedules a ToolActionTask on the main looper. A successful load runs handleAdLoaded, which
 * stores the ad, sets interstitialLoaded, resets interstitialRetries and attaches an AdCallback.
 * The variant picks the retry delay and the codes given to ToolActionTask and AdCallback.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import com.nordanex.smartcalculatorallinonecalculator.Tool_compass;

public final class ToolCompassAdCallback extends InterstitialAdLoadCallback {

    public final int variant;
    public final Tool_compass compass;

    public ToolCompassAdCallback(Tool_compass tool, int variant) {
        this.variant    = variant;
        this.compass    = tool;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (variant) {
            case 0 -> {
                compass.interstitialLoaded = false;
                Log.i("No ads", loadAdError.getMessage());
                // Clearing the ad means the screen holds none until a later load succeeds.
                compass.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(8, this), 5000L);
            }
            default -> {
                compass.interstitialLoaded = false;
                Log.i("No ads", loadAdError.getMessage());
                compass.interstitialAd = null;
                // Variants other than 0 wait 30 s before ToolActionTask runs with code 9; variant
                // 0 waits 5 s and uses code 8.
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(9, this), 30000L);
            }

        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAdObject) {
        switch (variant) {
            case 0 -> handleAdLoaded(interstitialAdObject);
            default -> handleAdLoaded(interstitialAdObject);
        }
    }

    /**
     * Both onAdLoaded branches call this method, so the variant is checked again here to pick the
     * AdCallback code.
     */
    public void handleAdLoaded(InterstitialAd ad) {
        switch (variant) {
            case 0 -> {
                compass.interstitialAd = ad;
                compass.interstitialLoaded = true;
                // interstitialRetries goes back to 0 on each successful load.
                compass.interstitialRetries = 0;
                Log.i("No ads", "onAdLoaded");
                // AdCallback is attached only after the ad is stored, with code 2 for
                // variant 0 and 3 otherwise.
                compass.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 2));
            }
            default -> {
                compass.interstitialAd = ad;
                compass.interstitialLoaded = true;
                compass.interstitialRetries = 0;
                Log.i("No ads", "onAdLoaded");
                compass.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 3));
            }
        }
    }
}
