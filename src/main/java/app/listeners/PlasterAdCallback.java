package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;

/**
 * Interstitial callback for the plaster screen. onAdFailedToLoad handles a failed load and
 * onAdLoaded a loaded ad. Variant 0 and other values differ only in delays and task codes.
 */
public final class PlasterAdCallback extends InterstitialAdLoadCallback {

    public final Engineer_plaster holder;
    /** The same screen, under the name AdLoadedTask reads. */
    public final Engineer_plaster owner;
    public final int variant;

    public PlasterAdCallback(Engineer_plaster holder, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.owner = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The cached ad is dropped before the delayed task is posted. Variant 0 posts task 14
        // after 5 s, and any other variant posts task 15 after 30 s.
        switch (variant) {
            case 0: {
                holder.interstitialLoading = false;
                android.util.Log.i("No ads", error.getMessage());
                holder.interstitialAd = null;
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new DelayedAdTask(14, this), 5000L);
            }
            return;
            default: {
                holder.interstitialLoading = false;
                android.util.Log.i("No ads", error.getMessage());
                holder.interstitialAd = null;
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new DelayedAdTask(15, this), 30000L);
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
     * holder.interstitialAd. The attempt count goes back to 0 on every success. Variant 0 passes
     * code 22 and any other variant passes code 23.
     */
    public final void handleAdLoaded(InterstitialAd ad) {
        switch (variant) {
            case 0: {
                holder.interstitialAd = ad;
                holder.interstitialLoading = true;
                holder.interstitialAttempts = 0;
                android.util.Log.i("No ads", "onAdLoaded");
                holder.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 22));
            }
            return;
            default: {
                holder.interstitialAd = ad;
                holder.interstitialLoading = true;
                holder.interstitialAttempts = 0;
                android.util.Log.i("No ads", "onAdLoaded");
                holder.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 23));
            }
            return;
        }
    }

}
