/*
 * Receives the interstitial load result for the tiles screen and records it in the screen's
 * interstitialAd, interstitialBlocked and interstitialRetryCount fields. A loaded ad is stored and
 * wired to an AdCallbackListener whose code depends on this instance's index. A failed load clears
 * the ad and posts a DelayedTaskRunner to the main thread. Apart from those codes and the delay,
 * both index branches do the same work.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;


public final class EngineerTilesAdCallback extends InterstitialAdLoadCallback {
    public final int index;
    public final Engineer_tiles owner;

    public EngineerTilesAdCallback(Engineer_tiles tiles, int index) {
        this.index = index;
        this.owner = tiles;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // onAdLoaded ignores the index itself; it matters only inside handleAdLoaded.
        switch (index) {
            case 0:
                handleAdLoaded(ad);
                return;
            default:
                handleAdLoaded(ad);
                return;
        }
    }

    /**
     * interstitialAd is assigned before setFullScreenContentCallback is called through it.
     * interstitialBlocked becomes true and interstitialRetryCount is reset to 0.
     */
    public final void handleAdLoaded(InterstitialAd ad) {
        Engineer_tiles activity = this.owner;
        switch (index) {
            case 0: {
                activity.interstitialAd = ad;
                activity.interstitialBlocked = true;
                activity.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // Index 0 tags the content callback with code 4, and every other index with code
                // 5.
                activity.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 4));
                return;
            }
            default: {
                activity.interstitialAd = ad;
                activity.interstitialBlocked = true;
                activity.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 5));
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Index 0 schedules its follow-up in 5 seconds with code 9, other indexes in 30 seconds
        // with code 10. Until the task runs, interstitialAd stays null, so anything reading that
        // field during the wait finds no ad.
        switch (index) {
            case 0: {
                this.owner.interstitialBlocked = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                // A Handler on the main looper makes the delayed task run on the UI thread, even
                // when this callback is not delivered there.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedTaskRunner(9, this), 5000L);
                return;
            }
            default: {
                this.owner.interstitialBlocked = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedTaskRunner(10, this), 30000L);
                return;
            }
        }
    }
}
