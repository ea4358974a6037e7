/*
 * Runs one of two jobs chosen by the index. Index 0 asks the billing manager, reached through the
 * callback's settingMenu, for details of the subscription product proversion, with a
 * ProVersionQueryCallback built around this runnable. Any other index only sleeps for one second.
 */
package app.listeners;

import app.billing.ProVersionQueryCallback;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;

public final class StartupRunnable implements Runnable {
    public final int index;
    public final SettingMenuCallback callback;


    public StartupRunnable(SettingMenuCallback callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                // Queries the details of the "proversion" subscription
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("proversion")
                        .setProductType("subs")
                        .build();
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(product))
                        .build();
                // The async query returns at once; its result arrives later through
                // ProVersionQueryCallback, which holds this runnable.
                this.callback.settingMenu.billingManager.queryProductDetailsAsync(params, new ProVersionQueryCallback(this));
                return;
            default:
                try {
                    // Blocks the running thread for 1000 ms. If interrupted, the stack trace is
                    // printed and run ends early.
                    Thread.sleep(1000L);
                    return;
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
        }
    }
}
