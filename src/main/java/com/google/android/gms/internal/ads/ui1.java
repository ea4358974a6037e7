/*
 * Each callback is tied to one caller: onComplete handles the Remote Config task,
 * onAcknowledgePurchaseResponse the acknowledgement, and onProductDetailsResponse the product
 * query. Only onProductDetailsResponse reads owner. It needs owner to be a
 * SettingMenuPurchaseListener, whose settingMenu supplies both the activity and the billingManager
 * that starts the purchase flow. The other two callbacks only log or return, so they work whatever
 * owner holds.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;

import java.util.Collections;
import java.util.List;

import app.listeners.SettingMenuPurchaseListener;

/**
 * One listener class serving three callers, told apart by owner: Splash_screen's Remote Config
 * fetch-and-activate (logs the outcome), Setting_menu's purchase acknowledgement (nothing more to
 * do: Setting_menu records the purchase itself) and SettingMenuPurchaseListener's "proversion"
 * product query (starts the purchase flow for the product found).
 */
public final class ui1 implements OnCompleteListener, AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {
    /**
     * Read only by onProductDetailsResponse, which casts it to SettingMenuPurchaseListener; any
     * other object there throws ClassCastException on that path.
     */
    public final Object owner;

    public ui1(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // A successful task logs its result and a failed one logs its exception, both under
            // the FirebaseRemoteConfig tag.
            Log.d("FirebaseRemoteConfig", "Config params updated: " + task.getResult());
        } else {
            Log.d("FirebaseRemoteConfig", "Fetch failed", task.getException());
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Any response other than OK, such as a failed or cancelled query, ends here without
        // reading the list or touching the screen.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        Setting_menu settingMenu = ((SettingMenuPurchaseListener) owner).settingMenu;
        // Each product with an offer starts its own flow, so a list of two subscription products
        // starts two flows in turn.
        for (ProductDetails productDetails : productDetailsList) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            // Products without subscription offers are skipped, as are one-time products, whose
            // offer list is null.
            if (offers == null || offers.isEmpty()) {
                continue;
            }
            // Only the offer at index 0 supplies the token; later offers in the list are never
            // used.
            BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offers.get(0).getOfferToken())
                    .build();
            settingMenu.billingManager.launchBillingFlow(settingMenu,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
        }
    }
}
