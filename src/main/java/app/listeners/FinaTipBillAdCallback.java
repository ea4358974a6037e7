/*
 * Handles the interstitial load result for the tip and bill screen, keeping the screen's
 * interstitialAd, interstitialRequested and interstitialLoadCount fields in step with it. On
 * success the ad is stored and gets an AdCallbackListener as its full-screen content callback. On
 * failure the ad is dropped and a DelayedAction is posted on the main thread. This instance's
 * index selects only the listener code and the failure delay and code.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;

public final class FinaTipBillAdCallback extends InterstitialAdLoadCallback {
    public final int index;
    public final Fina_tip_bill owner;

    public FinaTipBillAdCallback(Fina_tip_bill tipBill, int index) {
        this.index = index;
        this.owner = tipBill;
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        // The index does not change what onAdLoaded does; both paths call handleAdLoaded.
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
     * interstitialAd must be assigned before setFullScreenContentCallback is called, since the call
     * reads it back from the activity. interstitialRequested becomes true and interstitialLoadCount
     * is reset to 0.
     */
    public final void handleAdLoaded(InterstitialAd ad) {
        Fina_tip_bill activity = this.owner;
        switch (index) {
            case 0: {
                activity.interstitialAd = ad;
                activity.interstitialRequested = true;
                activity.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The listener code is 24 for index 0 and 25 for any other index.
                activity.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 24));
                return;
            }
            default: {
                activity.interstitialAd = ad;
                activity.interstitialRequested = true;
                activity.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 25));
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Index 0 posts code 21 after 5000 ms; other indexes post code 22 after 30000 ms. During
        // that wait interstitialAd is null and interstitialRequested is false.
        switch (index) {
            case 0: {
                this.owner.interstitialRequested = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                // Binding the Handler to the main looper means the DelayedAction runs on the UI
                // thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAction(21, this), 5000L);
                return;
            }
            default: {
                this.owner.interstitialRequested = false;
                Log.i("No ads", error.getMessage());
                this.owner.interstitialAd = null;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAction(22, this), 30000L);
                return;
            }
        }
    }
}
