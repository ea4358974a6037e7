/*
 * Links the Setting_menu activity to its BillingClient, billingManager. When setup finishes, a
 * product-details query is sent, and its answer goes to a ui1 built around this listener. When
 * purchases change, each purchase's JSON is parsed and a consume is requested. For a purchase that
 * is not pending, the signature check then decides between saving alreadypurchased_st in the
 * activity's prefs and showing an invalid-purchase toast. An unacknowledged purchase is first
 * acknowledged through the activity's purchaseUpdateListener, after which the activity is
 * recreated.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.ads.ui1;
import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing listener for Setting_menu. onBillingSetupFinished queries the "proversion" subscription
 * and starts its purchase flow, and onPurchasesUpdated handles each purchase update.
 */
public final class SettingMenuPurchaseListener implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * The activity whose billingManager, prefs and purchaseUpdateListener every callback reads. It
     * is held for the listener's lifetime.
     */
    public final Setting_menu settingMenu;

    public SettingMenuPurchaseListener(Setting_menu setting_menu) {
        this.settingMenu = setting_menu;
    }

    /**
     * A lost connection is ignored. Nothing in this class reconnects or retries.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // A single product of type "subs" is put into the query list.
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("proversion")
                .setProductType("subs")
                .build();
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();
        // The query runs asynchronously, and its answer arrives in the new ui1 rather than in this
        // class.
        this.settingMenu.billingManager.queryProductDetailsAsync(queryParams, new ui1(this));
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Response code 0 is BillingResponseCode.OK. Any other code, or a null list, ends the
        // method without touching prefs or showing a toast.
        if (result.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // consume the purchase
                JSONObject purchaseJson = purchaseJson(purchase);
                // The token is read from the "token" key, falling back to "purchaseToken" when
                // that key is absent.
                String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // The consume is requested for every purchase in the list before its state or
                // signature is examined. PurchaseConsumeListener receives the result.
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                PurchaseConsumeListener consumeListener = new PurchaseConsumeListener(this.settingMenu);
                BillingClient consumeClient = this.settingMenu.billingManager;
                consumeClient.consumeAsync(consumeParams, consumeListener);
                JSONObject jSONObject = purchaseJson;
                // i starts at 2 and stays 2 for a pending purchase, which selects the
                // "Subscription Pending" toast in the else branch.
                int i = 2;
                // purchase state 4 means pending
                if (jSONObject.optInt("purchaseState", 1) != 4) {
                    // A purchaseState missing from the JSON defaults to 1 and takes this branch,
                    // like any value other than 4.
                    String str = purchase.getOriginalJson();
                    String str2 = purchase.getSignature();
                    boolean z = false;
                    // An IOException from verifyPurchase leaves z false, so it is handled the same
                    // as a failed signature check.
                    try {
                        z = verifyPurchase(str, str2);
                    } catch (IOException unused) {
                    }
                    if (z) {
                        // optBoolean defaults to true, so a purchase with no "acknowledged" field
                        // skips the acknowledge request and only saves the flag.
                        if (!jSONObject.optBoolean("acknowledged", true)) {
                            Setting_menu setting_menu = this.settingMenu;
                            String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                            if (optString != null) {
                                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(optString).build();
                                BillingClient billingManager = setting_menu.billingManager;
                                ui1 listener = setting_menu.purchaseUpdateListener;
                                // The acknowledge result is delivered to the activity's
                                // purchaseUpdateListener, not to this class.
                                billingManager.acknowledgePurchase(acknowledgeParams, listener);
                                // Once the acknowledgement is requested, the flag is saved and the
                                // screen is rebuilt. apply() updates the in-memory preferences at once, so
                                // the recreated activity reads true.
                                Toast.makeText(setting_menu.getApplicationContext(), "Congratulations", 0).show();
                                SharedPreferences.Editor edit = setting_menu.prefs.edit();
                                edit.putBoolean("alreadypurchased_st", true);
                                edit.apply();
                                setting_menu.recreate();
                            } else {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                        } else {
                            // An already acknowledged purchase saves alreadypurchased_st with no
                            // toast and no recreate, so the screen on display keeps its current
                            // state.
                            SharedPreferences.Editor edit2 = this.settingMenu.prefs.edit();
                            edit2.putBoolean("alreadypurchased_st", true);
                            edit2.apply();
                        }
                    } else {
                        // Nothing is saved on this path, but the consume requested above has
                        // already been sent.
                        Toast.makeText(this.settingMenu.getApplicationContext(), "Error : invalid Purchase", 0).show();
                    }
                } else {
                    if (jSONObject.optInt("purchaseState", 1) != 4) {
                        i = 1;
                    }
                    if (i == 2) {
                        Toast.makeText(this.settingMenu.getApplicationContext(), "Subscription Pending", 0).show();
                    } else {
                        if (jSONObject.optInt("purchaseState", 1) != 4) {
                            i = 1;
                        }
                        if (i == 0) {
                            Toast.makeText(this.settingMenu.getApplicationContext(), "Unspecified error", 0).show();
                        }
                    }
                }
            }
        }
    }

    /** The purchase's data as the JSON object it was sent as. */
    private static JSONObject purchaseJson(Purchase purchase) {
        try {
            // getOriginalJson is parsed again on each call. A JSONException is rethrown unchecked
            // and stops the loop in onPurchasesUpdated, so the remaining purchases are not
            // handled.
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Purchase data is not JSON", e);
        }
    }

    /**
     * Checks the purchase's signature against the app's public licence key. That key is not part of
     * this code, so no signature can be confirmed and every purchase counts as invalid.
     */
    private static boolean verifyPurchase(String signedData, String signature) throws IOException {
        return false;
    }
}
