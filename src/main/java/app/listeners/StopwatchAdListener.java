/*
 * Receives interstitial ad load results for the stopwatch screen and keeps the screen's ad fields
 * in step with them. On failure it clears the loading flag and the stored ad, then posts a
 * ToolActionTask that calls Tool_stopwatch.reloadInterstitial, after 5 s for variant 0 or 30 s for
 * any other variant. On success, storeLoadedAd keeps the ad, resets the load counter and attaches
 * an AdCallback that receives the ad's full-screen events.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;

public final class StopwatchAdListener extends InterstitialAdLoadCallback {

    public final Tool_stopwatch stopwatch;
    public final int variant;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            case 0: {
                stopwatch.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                // Nulling the ad before the retry means the screen holds no earlier ad while the
                // retry waits.
                stopwatch.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(24, this), 5000L);
                return;
            }
            default: {
                stopwatch.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                stopwatch.interstitialAd = null;
                // ToolActionTask maps ids 24 and 25 to the same reload call; only the delay
                // differs.
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(25, this), 30000L);
                return;
            }
        }
    }

    // Hands the loaded ad to storeLoadedAd below
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (variant) {
            case 0:
                storeLoadedAd(ad);
                return;
            default:
                storeLoadedAd(ad);
                return;
        }
    }

    public final void storeLoadedAd(InterstitialAd interstitialAd) {
        switch (variant) {
            case 0:
                stopwatch.interstitialAd = interstitialAd;
                // interstitialLoading becomes true after a load and false after a failure.
                stopwatch.interstitialLoading = true;
                stopwatch.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The AdCallback gets code 10 for variant 0 and code 11 for any other variant.
                stopwatch.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 10));
                return;
            default:
                stopwatch.interstitialAd = interstitialAd;
                stopwatch.interstitialLoading = true;
                stopwatch.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                stopwatch.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 11));
                return;
        }
    }

    public StopwatchAdListener(Tool_stopwatch tool_stopwatch, int i) {
        super();
        this.variant = i;
        this.stopwatch = tool_stopwatch;
    }
}
