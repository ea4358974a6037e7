package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCDensity;

/**
 * Interstitial load callback for UCDensity.
 * On failure, clears the ad and schedules a reload (5 s for type 0, 30 s otherwise).
 * On success, stores the ad, resets the retry counter and attaches a content callback.
 */
public final class DensityAdCallback extends InterstitialAdLoadCallback {

    public final int type;
    public final UCDensity activity;

    public DensityAdCallback(UCDensity ucDensity, int type) {
        super();
        this.type = type;
        this.activity = ucDensity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Both branches clear the flag and the ad the same way. Only the reload delay differs:
        // 5000 ms for type 0, 30000 ms for any other type.
        switch (type) {
            case 0: {
                activity.interstitialLoading = false;
                Log.i("No ads", error.getMessage());
                activity.interstitialAd = null;
                // Posting to the main looper makes the reload run on the UI thread, whichever
                // thread reported the failure.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(0, this), 5000);
                return;
            }
            default: {
                activity.interstitialLoading = false;
                Log.i("No ads", error.getMessage());
                activity.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(1, this), 30000);
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (type) {
            case 0:
                onInterstitialLoaded(ad);
                return;
            default:
                onInterstitialLoaded(ad);
                return;
        }
    }

    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        switch (type) {
            case 0: {
                // The field is assigned before setFullScreenContentCallback is called through it,
                // so the content callback is attached to this new ad. The retry counter restarts at
                // 0 after every successful load.
                activity.interstitialAd = interstitialAd;
                activity.interstitialLoading = true;
                activity.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 28));
                return;
            }
            default: {
                activity.interstitialAd = interstitialAd;
                activity.interstitialLoading = true;
                activity.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 29));
                return;
            }
        }
    }
}
