package app.listeners;

import app.billing.ProVersionQueryCallback;

/**
 * The index picks the job: 0 starts the "proversion" product query on the billing client, and any
 * other value blocks the calling thread for one second.
 */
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
                d8.c_2 paramsBuilder = new d8.c_2((Object) null);
                k2.c_2 productBuilder = new k2.c_2((j.g_2) null);
                productBuilder.y = "proversion";
                productBuilder.z = "subs";
                paramsBuilder.q(c7.n_2.r(productBuilder.b()));
                y2.c_2 params = new y2.c_2(paramsBuilder);
                this.callback.settingMenu.billingClient.c(params, new ProVersionQueryCallback(this));
                return;
            default:
                try {
                    Thread.sleep(1000L);
                    return;
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
        }
    }
}
