/*
 * Reacts to banner ad events for Fina_Billing_Discount. The type fixed at construction decides
 * only what a failed load posts. A successful load runs the same steps for every type.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;

/**
 * Ad listener paired with Fina_Billing_Discount.
 * A failure schedules a delayed action (5 s for type 0, 15 s otherwise);
 * otherwise the banner height is applied and the ad view is shown.
 */
public final class DiscountAdCallback extends com.google.android.gms.ads.AdListener {

    public final int type;
    public final Fina_Billing_Discount activity;

    public DiscountAdCallback(Fina_Billing_Discount discount, int type) {
        super();
        this.type = type;
        this.activity = discount;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // The LoadAdError is not read. Type 0 posts DelayedAction code 1 after 5000 ms, and every
        // other type posts code 2 after 15000 ms.
        switch (type) {
            case 0: {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(1, this), 5000);
                return;
            }
            default: {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(2, this), 15000);
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        // Both branches are identical. bannerAdLoaded is set before adView is made visible, and
        // the layout change from applyKeyboardLP comes first.
        switch (type) {
            case 0:
                Fina_Billing_Discount.applyKeyboardLP(activity);
                activity.bannerAdLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
                return;
            default:
                Fina_Billing_Discount.applyKeyboardLP(activity);
                activity.bannerAdLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
