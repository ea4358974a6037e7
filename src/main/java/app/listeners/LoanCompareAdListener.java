/*
 * Receives interstitial load results for a fina_loan_compare screen. On failure it sets
 * interstitialLoading to false, logs the message, clears interstitialAd and posts a
 * LoanActionRunner on the main looper. That runner gets code 4 after 5000 ms for variant 0, or
 * code 5 after 30000 ms otherwise. On success onAdLoaded hands the ad to handleAdLoaded, which
 * stores it, sets interstitialLoading to true, resets interstitialAttempts and attaches a
 * LoanAdCallback.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

public final class LoanCompareAdListener extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final int variant;
    public final fina_loan_compare owner;

    public LoanCompareAdListener(fina_loan_compare fina_loan_compare2, int i) {
        this.variant = i;
        this.owner = fina_loan_compare2;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        int i = this.variant;
        fina_loan_compare loanCompare = this.owner;
        switch (i) {
            case 0:
                // Within this class interstitialLoading is false after a failed load and true
                // after a successful one.
                loanCompare.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                // Dropping the reference means no ad from an earlier load is kept after this
                // failure.
                loanCompare.interstitialAd = null;
                // retry loading after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new LoanActionRunner(4, this), 5000);
                return;
            default:
                loanCompare.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                loanCompare.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new LoanActionRunner(5, this), 30000);
                return;
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
        switch (this.variant) {
            case 0:
                handleAdLoaded(obj);
                return;
            default:
                handleAdLoaded(obj);
                return;
        }
    }

    /**
     * Both branches do the same work. Only the LoanAdCallback code differs: 0 for variant 0 and 1
     * for any other.
     */
    public final void handleAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        int i = this.variant;
        fina_loan_compare loanCompare = this.owner;
        switch (i) {
            case 0:
                loanCompare.interstitialAd = interstitialAd;
                loanCompare.interstitialLoading = true;
                // A success restarts interstitialAttempts at 0. Nothing in this class increases
                // it.
                loanCompare.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                // The callback is set through this.owner after interstitialAd was assigned, so it
                // goes on the ad passed in.
                this.owner.interstitialAd.setFullScreenContentCallback(new LoanAdCallback(this, 0));
                return;
            default:
                loanCompare.interstitialAd = interstitialAd;
                loanCompare.interstitialLoading = true;
                loanCompare.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                this.owner.interstitialAd.setFullScreenContentCallback(new LoanAdCallback(this, 1));
                return;
        }
    }
}
