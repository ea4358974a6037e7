/*
 * Handles interstitial load results for a UCDatastorage screen, writing interstitialAd,
 * interstitialAdLoaded and interstitialRetryCount there. On failure it clears the ad and posts a
 * DelayedActionRunner. That runner's tags 22 and 23 both call UCDatastorage.loadInterstitialAd
 * with this callback's datastorage, so the variants differ only in the 5000 ms or 30000 ms wait.
 * On success storeLoadedAd keeps the ad.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;

public final class DatastorageAdCallback extends InterstitialAdLoadCallback {
    /**
     * 0 gives the short retry and even tags; any other value gives the long retry and odd tags.
     */
    public final int variant;
    public final UCDatastorage datastorage;

    public DatastorageAdCallback(UCDatastorage datastorage, int variant) {
        this.variant = variant;
        this.datastorage = datastorage;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Retry loading after a delay
        switch (variant) {
            case 0:
                // Clearing the flag and the ad first leaves the screen with no ad until a retry
                // load succeeds.
                datastorage.interstitialAdLoaded = false;
                Log.i("No ads", adError.getMessage());
                datastorage.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(22, this), 5000L);
                break;
            default:
                datastorage.interstitialAdLoaded = false;
                Log.i("No ads", adError.getMessage());
                datastorage.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(23, this), 30000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // Both branches defer to storeLoadedAd, which picks the tag.
        switch (variant) {
            case 0:
                storeLoadedAd(obj);
                break;
            default:
                storeLoadedAd(obj);
                break;
        }
    }

    /**
     * A stored ad resets the retry count to 0 and gets a new AdCallback tagged 24 or
     * 25, by variant.
     */
    public final void storeLoadedAd(InterstitialAd ad) {
        switch (variant) {
            case 0:
                // Stored before the callback is attached, since the attach goes through the field.
                datastorage.interstitialAd = ad;
                datastorage.interstitialAdLoaded = true;
                datastorage.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                datastorage.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 24));
                break;
            default:
                datastorage.interstitialAd = ad;
                datastorage.interstitialAdLoaded = true;
                datastorage.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                datastorage.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 25));
                break;
        }
    }
}
