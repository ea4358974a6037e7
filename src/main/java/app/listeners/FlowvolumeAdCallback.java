/*
 * Records the result of an interstitial ad load on a UCFlowvolume activity. A successful load
 * stores the ad, sets interstitialLoading to true, zeroes interstitialRetryCount and attaches an
 * AdLoadAction with code 4 for variant 0 or 5 otherwise. A failed load clears the ad, sets
 * interstitialLoading to false and posts a DelayedAdReload on the main looper, with code 12 after
 * 5 s or code 13 after 30 s.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;

public final class FlowvolumeAdCallback extends InterstitialAdLoadCallback {
    /**
     * 0 picks codes 4 and 12 with the 5-second delay; any other value picks 5 and 13 with 30
     * seconds.
     */
    public final int variant;
    public final UCFlowvolume owner;

    @Override
    public final void onAdLoaded(InterstitialAd result) {;
        switch (variant) {
            case 0:
            handleAdLoaded(result);
                return;


            default:
                handleAdLoaded(result);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0:
                owner.interstitialLoading = false;
                Log.i("No ads", error.getMessage());
                owner.interstitialAd = null;
                // Posted on the main looper so the task runs on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(12, this), 5000L);
                return;


            default:
                owner.interstitialLoading = false;
                Log.i("No ads", error.getMessage());
                owner.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(13, this), 30000L);
                return;
        }

    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (variant) {
            case 0:
                // Assigned before the callback is attached, because the attach step reads the
                // owner's field rather than the parameter.
                owner.interstitialAd = interstitialAd;
                owner.interstitialLoading = true;
                owner.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                owner.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 4));
                return;


            default:
                owner.interstitialAd = interstitialAd;
                owner.interstitialLoading = true;
                owner.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                owner.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 5));
        }
    }

    /**
     * Takes (owner, variant), the reverse of the field order.
     */
    public FlowvolumeAdCallback(UCFlowvolume ucFlowVolume, int i) {
        this.variant = i;
        this.owner = ucFlowVolume;
    }
}
