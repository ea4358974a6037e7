/*
 * Receives interstitial ad load results for a Fina_Billing_Discount screen and keeps that screen's
 * ad fields in step. A failure sets isInterstitialLoaded to false, logs the error message, drops
 * interstitialAd and posts a delayed task on the main looper. That task is a DelayedTaskRunner
 * with code 29 after 5000 ms for variant 0, or a DelayedAction with code 0 after 30000 ms
 * otherwise. A success goes through handleAdLoaded, which stores the ad, sets the flag, resets
 * interstitialRetryCount and attaches an AdCallbackListener.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;

public final class FinaBillingAdListener extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final int variant;
    public final Fina_Billing_Discount discount;

    public FinaBillingAdListener(Fina_Billing_Discount fina_Billing_Discount, int i) {
        this.variant = i;
        this.discount = fina_Billing_Discount;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        int i = this.variant;
        Fina_Billing_Discount billingDiscount = this.discount;
        switch (i) {
            case 0:
                billingDiscount.isInterstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                // Clearing the ad together with the flag means the screen holds no ad object after
                // a failure, even one loaded earlier.
                billingDiscount.interstitialAd = null;
                // retry loading after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(29, this), 5000);
                return;
            default:
                billingDiscount.isInterstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                billingDiscount.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(0, this), 30000);
                return;
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
        switch (this.variant) {
            case 0:
                handleAdLoaded(obj);
                return;
            default:
                handleAdLoaded(obj);
                return;
        }
    }

    /**
     * Both variants run the same steps and differ only in the code given to AdCallbackListener: 14
     * for variant 0, 15 for any other.
     */
    public final void handleAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        int i = this.variant;
        Fina_Billing_Discount discount = this.discount;
        switch (i) {
            case 0:
                discount.interstitialAd = interstitialAd;
                discount.isInterstitialLoaded = true;
                // This is the only place in this class that writes interstitialRetryCount, and
                // each successful load sets it back to 0.
                discount.interstitialRetryCount = 0;
                // The "No ads" log tag is used for this success message as well as for failures.
                Log.i("No ads", "onAdLoaded");
                // The ad is read back through this.discount after the assignment above, so the
                // callback goes on the ad just received.
                this.discount.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 14));
                return;
            default:
                discount.interstitialAd = interstitialAd;
                discount.isInterstitialLoaded = true;
                discount.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                this.discount.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 15));
                return;
        }
    }
}
