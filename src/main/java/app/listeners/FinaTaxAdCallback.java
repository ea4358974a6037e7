package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;

/**
 * Interstitial callback for the tax screen. onAdFailedToLoad handles a failed load and onAdLoaded a
 * loaded ad. Variant 0 and other values differ only in delays and task codes.
 */
public final class FinaTaxAdCallback extends InterstitialAdLoadCallback {

    public final Fina_tax holder;
    public final int variant;

    public FinaTaxAdCallback(Fina_tax holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The cached ad is dropped before the delayed task is posted. Variant 0 posts task 15
        // after 5 s, and any other variant posts task 16 after 30 s.
        switch (variant) {
            case 0: {
                holder.interstitialLoading = false;
                android.util.Log.i("No ads", error.getMessage());
                holder.interstitialAd = null;
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new DelayedAction(15, this), 5000L);
            }
            return;
            default: {
                holder.interstitialLoading = false;
                android.util.Log.i("No ads", error.getMessage());
                holder.interstitialAd = null;
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new DelayedAction(16, this), 30000L);
            }
            return;
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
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
                holder.interstitialLoadAttempts = 0;
                android.util.Log.i("No ads", "onAdLoaded");
                holder.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 22));
            }
            return;
            default: {
                holder.interstitialAd = ad;
                holder.interstitialLoading = true;
                holder.interstitialLoadAttempts = 0;
                android.util.Log.i("No ads", "onAdLoaded");
                holder.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 23));
            }
            return;
        }
    }

}
