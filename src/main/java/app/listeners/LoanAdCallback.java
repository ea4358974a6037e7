package app.listeners;

import android.content.Intent;
import android.util.Log;

import callbacks.FullScreenCallback;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;
import interstitial.AdLoadCallback;

/** Full-screen ad callback for the loan comparison screen; returns to the main screen when the ad is dismissed. */
public final class LoanAdCallback extends FullScreenCallback {

    /**
     * wrapper must be a LoanCompareAdListener; every callback casts it and throws
     * ClassCastException otherwise.
     */
    public final int kind;
    public final AdLoadCallback wrapper;

    public LoanAdCallback(AdLoadCallback wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final void onAdFailedToShow() {
        // Both kinds close the loan screen's adDialog, but only if it is showing, and leave the
        // screen in place.
        switch (kind) {
            case 0:
                LoanCompareAdListener listener = (LoanCompareAdListener) wrapper;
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
    public final void onAdShown() {
        // Both kinds act alike. Once shown, the ad reference is dropped and the loaded flag and
        // retry count reset, so a later show needs a fresh load.
        switch (kind) {
            case 0:
                fina_loan_compare activity = ((LoanCompareAdListener) wrapper).owner;
                activity.interstitialAd = null;
                activity.interstitialLoaded = false;
                activity.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            default:
                fina_loan_compare activity2 = ((LoanCompareAdListener) wrapper).owner;
                activity2.interstitialAd = null;
                activity2.interstitialLoaded = false;
                activity2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
        }
    }

    @Override
    public final void onAdDismissed() {
        // After dismissal MainActivity is started and this activity is finished, so Back does not
        // return to the loan screen. The start must come before finish, since it is called on this
        // activity.
        switch (kind) {
            case 0:
                LoanCompareAdListener listener = (LoanCompareAdListener) wrapper;
                Intent intent = new Intent(listener.owner, MainActivity.class);
                fina_loan_compare activity = listener.owner;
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
