package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;

/**
 * Load callbacks for a Fina_Billing_Discount interstitial. Variant 0 retries 5 s after a failure;
 * any other variant waits 30 s.
 */
public final class FinaBillingAdListener extends o4.b_2 {
    public final int variant;
    public final Fina_Billing_Discount discount;

    public FinaBillingAdListener(Fina_Billing_Discount fina_Billing_Discount, int i) {
        this.variant = i;
        this.discount = fina_Billing_Discount;
    }

    @Override
    public final void d(c4.l_2 adError) {
        int i = this.variant;
        Fina_Billing_Discount billingDiscount = this.discount;
        switch (i) {
            case 0:
                // The flag and the ad are cleared before the retry is posted, so no ad is held
                // while it waits.
                billingDiscount.interstitialLoaded = false;
                Log.i("No ads", (String) adError.c);
                billingDiscount.interstitialAd = null;
                // retry loading after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(29, this), 5000);
                return;
            default:
                billingDiscount.interstitialLoaded = false;
                Log.i("No ads", (String) adError.c);
                billingDiscount.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(0, this), 30000);
                return;
        }
    }

    @Override
    public final void e(Object obj) {
        switch (this.variant) {
            case 0:
                // An object that is not an o4.a_2 throws ClassCastException here.
                handleAdLoaded((o4.a_2) obj);
                return;
            default:
                handleAdLoaded((o4.a_2) obj);
                return;
        }
    }

    public final void handleAdLoaded(o4.a_2 interstitialAd) {
        int i = this.variant;
        Fina_Billing_Discount discount = this.discount;
        switch (i) {
            case 0:
                discount.interstitialAd = interstitialAd;
                discount.interstitialLoaded = true;
                // A successful load resets the retry count to 0.
                discount.interstitialLoadRetries = 0;
                Log.i("No ads", "onAdLoaded");
                // This reads the field just set, so the callback goes on the new ad. The variant
                // picks AdCallbackListener 14 or 15.
                this.discount.interstitialAd.b(new AdCallbackListener(this, 14));
                return;
            default:
                discount.interstitialAd = interstitialAd;
                discount.interstitialLoaded = true;
                discount.interstitialLoadRetries = 0;
                Log.i("No ads", "onAdLoaded");
                this.discount.interstitialAd.b(new AdCallbackListener(this, 15));
                return;
        }
    }
}
