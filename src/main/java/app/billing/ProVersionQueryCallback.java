package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import app.listeners.StartupRunnable;

import java.util.List;

/**
 * Answer to the "proversion" product query that Setting_menu starts. The yearly price of the
 * subscription is kept as "subscription_price_st" in "userdata", where the pro-version sheets of
 * every screen read it ("Offline" while none is known).
 */
public final class ProVersionQueryCallback implements ProductDetailsResponseListener {
    public final StartupRunnable task;

    public ProVersionQueryCallback(StartupRunnable task) {
        this.task = task;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() != 0 || productDetailsList == null) {
            return;
        }
        SharedPreferences prefs = task.callback.settingMenu.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        for (ProductDetails details : productDetailsList) {
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            if (offers == null || offers.isEmpty()) {
                continue;
            }
            String price = offers.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            prefs.edit().putString("subscription_price_st", price).apply();
        }
    }
}
