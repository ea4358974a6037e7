/*
 * Once the billing connection reports OK, asks which subscription purchases the user owns and
 * stores the answer in splash's shared preferences before calling splash.resetPurchaseCheck.
 * Control passes from onBillingSetupFinished into the asynchronous query callback. A failed setup
 * or a failed query returns early and changes nothing.
 */
package setup;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.nordanex.smartcalculatorallinonecalculator.Splash_screen;

/**
 * Online purchase check of Splash_screen: once billing is ready, asks which "subs" purchases the
 * user owns, records the answer (total_online_check_st, purchased_onlline_check_st,
 * Purchased_temp_st) and lets resetPurchaseCheck decide whether a stored purchase still stands.
 */
public final class PurchaseReadyCallback implements BillingClientStateListener {
    public final Splash_screen splash;

    public PurchaseReadyCallback(Splash_screen splash) {
        this.splash = splash;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        splash.purchaseManager.queryPurchasesAsync(params, (result, purchases) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                return;
            }
            SharedPreferences.Editor editor = splash.sp.edit();
            // Counts successful online checks: the first one reads the default 0 and stores 1.
            editor.putInt("total_online_check_st", splash.sp.getInt("total_online_check_st", 0) + 1);
            editor.putBoolean("purchased_onlline_check_st", true);
            // True when at least one subscription purchase came back; an empty list stores false.
            editor.putBoolean("Purchased_temp_st", !purchases.isEmpty());
            // apply() updates the in-memory preferences at once and writes to disk later, so a
            // read of sp during the next call already sees these values.
            editor.apply();
            splash.resetPurchaseCheck();
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
