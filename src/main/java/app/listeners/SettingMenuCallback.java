/*
 * Listens to the billing connection for Setting_menu. Once setup finishes, it starts two
 * StartupRunnable tasks: code 0 on a new single-thread executor and code 1 on the UI thread.
 */
package app.listeners;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;

import java.util.concurrent.Executors;

public final class SettingMenuCallback implements BillingClientStateListener {

    public final Setting_menu settingMenu;

    public SettingMenuCallback(Setting_menu setting_menu) {
        this.settingMenu = setting_menu;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Both tasks run whatever the BillingResult code is, and nothing orders them relative to
        // each other.
        Executors.newSingleThreadExecutor().execute(new StartupRunnable(this, 0));
        StartupRunnable startupTask = new StartupRunnable(this, 1);
        this.settingMenu.runOnUiThread(startupTask);
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
