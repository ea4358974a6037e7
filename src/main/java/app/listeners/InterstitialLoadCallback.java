/*
 * Receives the result of loading an interstitial ad for the UCFrequency screen. On failure it
 * clears the stored ad and its loaded flag, logs the message, and posts a DelayedAdReload after 5
 * s when index is 0, or after 30 s otherwise. On success handleLoadedAd stores the ad, sets the
 * flag and zeroes fullScreenAdLoadNumber. It also registers an AdLoadAction as the ad's
 * full-screen callback.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;


public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Selects the retry delay and the codes passed to DelayedAdReload and AdLoadAction; the rest
     * of each branch is the same.
     */
    public final int index;
    public final UCFrequency frequency;

    public InterstitialLoadCallback(UCFrequency context, int type) {
        this.index = type;
        this.frequency = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        final int index = this.index;
        final UCFrequency frequency = this.frequency;
        // Forget the failed ad and retry after a delay
        switch (index) {
            case 0: {
                // The flag and mInterstitialAd are cleared together, so the screen never sees the
                // flag set while the ad is null.
                frequency.adFullScreenLoadedParameterEnable = false;
                Log.i("No ads", adError.getMessage());
                frequency.mInterstitialAd = null;
                // The reload task is given this callback, so it can reach the frequency screen
                // through it.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(20, this), 5000L);
            }
            break;
            default: {
                frequency.adFullScreenLoadedParameterEnable = false;
                Log.i("No ads", adError.getMessage());
                frequency.mInterstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(21, this), 30000L);
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (this.index) {
            case 0: {
                // Both index values delegate to the same method, which does the per-index work.
                this.handleLoadedAd(ad);
            }
            break;
            default: {
                this.handleLoadedAd(ad);
            }
        }
    }

    /**
     * Stores the ad and resets interstitialRetryCount to 0 so the failure count restarts after a
     * success. The registered AdLoadAction gets 8 or 9 depending on the index.
     */
    public final void handleLoadedAd(InterstitialAd interstitialAd) {
        final int index = this.index;
        final UCFrequency frequency = this.frequency;
        switch (index) {
            case 0: {
                // The ad is stored before the callback is attached below, since the callback is
                // set through the stored field.
                frequency.mInterstitialAd = interstitialAd;
                frequency.adFullScreenLoadedParameterEnable = true;
                // fullScreenAdLoadNumber is zeroed here; the failure path leaves it unchanged.
                frequency.fullScreenAdLoadNumber = 0;
                Log.i("No ads", "onAdLoaded");
                frequency.mInterstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 8));
            }
            break;
            default: {
                frequency.mInterstitialAd = interstitialAd;
                frequency.adFullScreenLoadedParameterEnable = true;
                frequency.fullScreenAdLoadNumber = 0;
                Log.i("No ads", "onAdLoaded");
                frequency.mInterstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 9));
            }
        }
    }
}
