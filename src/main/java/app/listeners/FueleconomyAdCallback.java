package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;

/**
 * Interstitial load callback for UCFueleconomy.
 * On failure, clears the ad and schedules a reload (5 s for type 0, 30 s otherwise).
 * On success, stores the ad, resets the attempt counter and attaches a content callback.
 */
public final class FueleconomyAdCallback extends InterstitialAdLoadCallback {

    public final int type;
    public final UCFueleconomy activity;

    public FueleconomyAdCallback(UCFueleconomy fueleconomy, int type) {
        super();
        this.type = type;
        this.activity = fueleconomy;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A failure resets interstitialLoading and drops the ad. The reload waits 5000 ms for type
        // 0 and 30000 ms for every other type.
        switch (type) {
            case 0: {
                activity.interstitialLoading = false;
                Log.i("No ads", error.getMessage());
                activity.interstitialAd = null;
                // The main-looper Handler makes the delayed reload run on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(24, this), 5000);
                return;
            }
            default: {
                activity.interstitialLoading = false;
                Log.i("No ads", error.getMessage());
                activity.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(25, this), 30000);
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
                // A success sets interstitialLoading true and zeroes interstitialAttempts. The ad
                // is stored before setFullScreenContentCallback is called through the field, so the
                // callback attaches to the new ad.
                activity.interstitialAd = interstitialAd;
                activity.interstitialLoading = true;
                activity.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 10));
                return;
            }
            default: {
                activity.interstitialAd = interstitialAd;
                activity.interstitialLoading = true;
                activity.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 11));
                return;
            }
        }
    }
}
