/*
 * Receives the billing library's answer once a purchase has been consumed and writes its response
 * code to the debug log under the BillingClient tag, so a consume attempt leaves a trace.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;

/** Answer to Setting_menu's consume request for a purchase: only logged. */
public final class PurchaseConsumeListener implements ConsumeResponseListener {
    public final Setting_menu settingMenu;

    public PurchaseConsumeListener(Setting_menu settingMenu) {
        this.settingMenu = settingMenu;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // A code of 0 is the billing library's OK; any other value is logged the same way and is
        // not retried.
        Log.d("BillingClient", "Consume result: " + billingResult.getResponseCode());
    }
}
