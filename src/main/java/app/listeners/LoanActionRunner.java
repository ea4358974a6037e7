/*
 * Runs one deferred ad call for the loan screens, with kind choosing the cast of target and the
 * static method, in pairs that make the same call. Kinds 0 and 1 call fina_loan.showInterstitialAd
 * with a FinaLoanAdCallback's calculator, 2 and 3 load the fina_loan banner, 4 and 5 the
 * fina_loan_compare interstitial, and 6 and the default its banner.
 */
package app.listeners;

import com.nordanex.smartcalculatorallinonecalculator.fina_loan;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

public final class LoanActionRunner implements Runnable {
    public final int kind;
    public final Object target;

    public LoanActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fina_loan.showInterstitialAd(((FinaLoanAdCallback) target).calculator);
                break;
            case 1:
                fina_loan.showInterstitialAd(((FinaLoanAdCallback) target).calculator);
                break;
            case 2:
                fina_loan.loadBannerAd(((LoanAdListener) target).loan);
                break;
            case 3:
                fina_loan.loadBannerAd(((LoanAdListener) target).loan);
                break;
            case 4:
                fina_loan_compare.loadInterstitialAd(((LoanCompareAdListener) target).owner);
                break;
            case 5:
                fina_loan_compare.loadInterstitialAd(((LoanCompareAdListener) target).owner);
                break;
            case 6:
                fina_loan_compare.loadBannerAd(((LoanCompareRevealTask) target).loanCompare);
                break;
            // Default also catches any kind outside 0 to 6, which must then carry a
            // LoanCompareRevealTask or the cast throws.
            default:
                fina_loan_compare.loadBannerAd(((LoanCompareRevealTask) target).loanCompare);
                break;
        }
    }
}
