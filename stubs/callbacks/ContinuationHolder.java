// Stand-in used twice by Splash_screen: as the Remote Config fetch's continuation (drops the fetch
// result) and as the second billing client's purchases listener (the stand-in billing reports none).
package callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class ContinuationHolder implements SuccessContinuation<Object, Void>, PurchasesUpdatedListener {
    @Override
    public Task<Void> then(Object fetchResult) {
        return Tasks.forResult(null);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
