/*
 * Handles the buttons of a dialog on the Setting_menu screen, switching on an option fixed at
 * construction. Every branch plays the click feedback and dismisses the dialog. Option 0 then
 * opens the link held in the reddit_link string resource, options 1 to 3 do nothing more, and any
 * other value starts the billing connection with a SettingMenuPurchaseListener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;

public final class SettingsDialogClickListener implements View.OnClickListener {
    /**
     * 0 opens the link, 1 to 3 only close the dialog, and any other value starts a purchase
     * connection.
     */
    public final int option;
    public final Setting_menu settingsActivity;
    public final Dialog dialog;

    public SettingsDialogClickListener(int option, Dialog dialog, Setting_menu settingsActivity){
        this.option = option;
        this.settingsActivity = settingsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final int option = this.option;
        final Dialog dialog = this.dialog;
        final Setting_menu settingsActivity = this.settingsActivity;
        switch (option) {
            case 0: {
                settingsActivity.playClickFeedback();
                dialog.dismiss();
                // ACTION_VIEW with a parsed URI lets the system pick an app to open the link. The
                // dialog is already dismissed when the activity starts.
                settingsActivity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(settingsActivity.getResources().getString(R.string.reddit_link))));
            }
            break;
            case 1: {
                settingsActivity.playClickFeedback();
                dialog.dismiss();
            }
            break;
            case 2: {
                settingsActivity.playClickFeedback();
                dialog.dismiss();
            }
            break;
            case 3: {
                settingsActivity.playClickFeedback();
                dialog.dismiss();
            }
            break;
            default: {
                settingsActivity.playClickFeedback();
                dialog.dismiss();
                // The purchase flow goes on in SettingMenuPurchaseListener once the connection
                // reports back.
                settingsActivity.billingManager.startConnection(new SettingMenuPurchaseListener(settingsActivity));
            }
        }
    }
}
