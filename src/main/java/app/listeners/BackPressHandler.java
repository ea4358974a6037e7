/*
 * Intercepts the system back action on four calculator screens and sends the user to MainActivity
 * unless an ad takes over. The kind value picks the class the held activity is cast to: 0
 * UCTorque, 1 UCVolume, 2 fina_loan, and anything else fina_loan_compare. A mismatched activity
 * throws ClassCastException on the first press. Each branch reloads the screen's prefs from
 * "userdata" and skips ads when "alreadypurchased_st" is true. Otherwise it asks the screen to
 * show its ad and leaves navigation to the screen when that call returns true.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

import app.base.BaseActivity;

public final class BackPressHandler extends OnBackPressedCallback {
    public final int kind;
    public final BaseActivity activity;


    public BackPressHandler(BaseActivity baseActivity, int kind) {
        // Passing true registers the callback as enabled, so it handles back presses as soon as it
        // is added to a dispatcher.
        super(true);
        this.kind = kind;
        this.activity = baseActivity;
    }

    // Returns to the main screen unless an interstitial is shown first
    @Override
    public final void handleOnBackPressed() {
        Intent mainIntent;
        switch (kind) {
            case 0:
                // Reassigns the activity's prefs field on every press, replacing whatever the
                // screen held there, before the purchase flag is read.
                final UCTorque calculator;
                (calculator = (UCTorque) activity).prefs = calculator.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                // A missing key reads as false, so a user with no stored purchase flag goes down
                // the ad path.
                if (calculator.prefs.getBoolean("alreadypurchased_st", false)) {
                    mainIntent = new Intent(calculator, MainActivity.class);
                } else if (calculator.showInterstitialAd()) {
                    // A true result means the ad is being shown, so the handler neither starts
                    // MainActivity nor finishes and the screen stays open.
                    return;
                } else {
                    mainIntent = new Intent(calculator, MainActivity.class);
                }

                calculator.startActivity(mainIntent);
                // finish() after startActivity closes the calculator so it is not left beneath
                // MainActivity in the back stack.
                calculator.finish();
                return;

            case 1:
                final UCVolume calculator2;
                (calculator2 = (UCVolume) activity).prefs = calculator2.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                if (calculator2.prefs.getBoolean("alreadypurchased_st", false)) {
                    mainIntent = new Intent(calculator2, MainActivity.class);
                } else if (calculator2.showInterstitialAd()) {
                    return;
                } else {
                    mainIntent = new Intent(calculator2, MainActivity.class);
                }

                calculator2.startActivity(mainIntent);
                calculator2.finish();
                return;

            case 2:
                final fina_loan calculator3;
                (calculator3 = (fina_loan) activity).prefs = calculator3.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                if (calculator3.prefs.getBoolean("alreadypurchased_st", false)) {
                    mainIntent = new Intent(calculator3, MainActivity.class);
                } else if (calculator3.showInterstitialAd()) {
                    return;
                } else {
                    mainIntent = new Intent(calculator3, MainActivity.class);
                }

                calculator3.startActivity(mainIntent);
                calculator3.finish();
                return;

            default:
                // fina_loan_compare offers showAdBreak in place of showInterstitialAd, and its
                // boolean result is used the same way.
                final fina_loan_compare calculator4;
                (calculator4 = (fina_loan_compare) activity).prefs = calculator4.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                if (calculator4.prefs.getBoolean("alreadypurchased_st", false)) {
                    mainIntent = new Intent(calculator4, MainActivity.class);
                } else if (calculator4.showAdBreak()) {
                    return;
                } else {
                    mainIntent = new Intent(calculator4, MainActivity.class);
                }

                calculator4.startActivity(mainIntent);
                calculator4.finish();
                return;
        }
    }
}
