package purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Purchases listener of Splash_screen's billing client. The splash screen starts no purchase flow,
 * so there is nothing to handle here; owned purchases are checked by PurchaseReadyCallback.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    public final Object owner;

    public PurchaseListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
