package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.nordanex.smartcalculatorallinonecalculator.UCArea;

/**
 * Interstitial callback for the area screen. onAdFailedToLoad handles a failed load and onAdLoaded
 * a loaded ad. Variant 0 and other values differ only in delays and task codes.
 */
public final class AreaAdCallback extends InterstitialAdLoadCallback {

    public final UCArea holder;
    public final int variant;

    public AreaAdCallback(UCArea holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The cached ad is dropped before the delayed task is posted. Variant 0 posts task 6 after
        // 5 s, and any other variant posts task 7 after 30 s.
        switch (variant) {
            case 0: {
                holder.interstitialAdLoaded = false;
                android.util.Log.i("No ads", error.getMessage());
                holder.mInterstitialAd = null;
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new DelayedActionRunner(6, this), 5000L);
            }
            return;
            default: {
                holder.interstitialAdLoaded = false;
                android.util.Log.i("No ads", error.getMessage());
                holder.mInterstitialAd = null;
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new DelayedActionRunner(7, this), 30000L);
            }
            return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        switch (variant) {
            case 0: {
                handleAdLoaded(loadedAd);
            }
            return;
            default: {
                handleAdLoaded(loadedAd);
            }
            return;
        }
    }

    /**
     * The ad is stored before setFullScreenContentCallback is called, because the call goes through
     * holder.mInterstitialAd. The attempt count goes back to 0 on every success. Variant 0 passes
     * code 16 and any other variant passes code 17.
     */
    public final void handleAdLoaded(InterstitialAd ad) {
        switch (variant) {
            case 0: {
                holder.mInterstitialAd = ad;
                holder.interstitialAdLoaded = true;
                holder.interstitial_retry_attempt = 0;
                android.util.Log.i("No ads", "onAdLoaded");
                holder.mInterstitialAd.setFullScreenContentCallback(new AdCallback(this, 16));
            }
            return;
            default: {
                holder.mInterstitialAd = ad;
                holder.interstitialAdLoaded = true;
                holder.interstitial_retry_attempt = 0;
                android.util.Log.i("No ads", "onAdLoaded");
                holder.mInterstitialAd.setFullScreenContentCallback(new AdCallback(this, 17));
            }
            return;
        }
    }

}
