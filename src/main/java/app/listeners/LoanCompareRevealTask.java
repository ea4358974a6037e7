/*
 * Reacts to banner ad events on a fina_loan_compare screen. A failed load posts a LoanActionRunner
 * on the main looper, with code 6 after 5000 ms for index 0 and code 7 after 15000 ms otherwise. A
 * completed load pads the screen, sets bannerLoading and shows bannerAdView.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

public final class LoanCompareRevealTask extends com.google.android.gms.ads.AdListener {
    public final int index;
    public final fina_loan_compare loanCompare;

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        switch (this.index) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new LoanActionRunner(6, this), 5000L);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new LoanActionRunner(7, this), 15000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Both branches here are identical, so index only changes what happens on failure.
        switch (this.index) {
            case 0:
                fina_loan_compare.applyBannerPadding(this.loanCompare);
                // bannerLoading is set to true once the load has completed, and only after padding
                // is applied.
                this.loanCompare.bannerLoading = true;
                this.loanCompare.bannerAdView.setVisibility(View.VISIBLE);
                break;
            default:
                fina_loan_compare.applyBannerPadding(this.loanCompare);
                this.loanCompare.bannerLoading = true;
                this.loanCompare.bannerAdView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public LoanCompareRevealTask(fina_loan_compare financialLoanCompare, int i) {
        this.index = i;
        this.loanCompare = financialLoanCompare;
    }
}
