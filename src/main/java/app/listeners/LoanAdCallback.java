/*
 * Reacts to each stage of an interstitial ad shown over the fina_loan_compare screen. Every method
 * casts the stored InterstitialAdLoadCallback to LoanCompareAdListener to reach that screen, so
 * the wrapper passed in must be one, or a ClassCastException is thrown. If the ad fails to show,
 * the screen's adDialog is closed when open. Once shown, the held ad, the loading flag and the
 * attempt count are cleared. On dismissal MainActivity is opened and the loan screen finishes.
 * Both kinds behave the same.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdError;

/** Full-screen ad callback for the loan comparison screen; returns to the main screen when the ad is dismissed. */
public final class LoanAdCallback extends FullScreenContentCallback {

    public final int kind;
    /**
     * Stored as the base type, but every method casts it to LoanCompareAdListener before use.
     */
    public final InterstitialAdLoadCallback wrapper;

    public LoanAdCallback(InterstitialAdLoadCallback wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
                LoanCompareAdListener listener = (LoanCompareAdListener) wrapper;
                // The isShowing check means a dialog that is already closed is not dismissed
                // again.
                if (listener.owner.adDialog.isShowing()) {
                    listener.owner.adDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            default:
                LoanCompareAdListener listener2 = (LoanCompareAdListener) wrapper;
                if (listener2.owner.adDialog.isShowing()) {
                    listener2.owner.adDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                fina_loan_compare activity = ((LoanCompareAdListener) wrapper).owner;
                // After the ad is shown the screen no longer holds it, so showing another one
                // needs a fresh load.
                activity.interstitialAd = null;
                activity.interstitialLoading = false;
                activity.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            default:
                fina_loan_compare activity2 = ((LoanCompareAdListener) wrapper).owner;
                activity2.interstitialAd = null;
                activity2.interstitialLoading = false;
                activity2.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                LoanCompareAdListener listener = (LoanCompareAdListener) wrapper;
                Intent intent = new Intent(listener.owner, MainActivity.class);
                fina_loan_compare activity = listener.owner;
                // MainActivity is started before finish, so that screen takes over when the loan
                // screen leaves the back stack.
                activity.startActivity(intent);
                activity.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            default:
                LoanCompareAdListener listener2 = (LoanCompareAdListener) wrapper;
                Intent intent2 = new Intent(listener2.owner, MainActivity.class);
                fina_loan_compare activity2 = listener2.owner;
                activity2.startActivity(intent2);
                activity2.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
        }
    }

}
