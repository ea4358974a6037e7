/*
 * Reacts to banner ad load results for a loan screen. On success it sizes the banner slot, marks
 * the banner as loaded and shows the ad view. On failure it schedules a LoanActionRunner on the
 * main thread, with a delay that depends on variant.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.fina_loan;

public final class LoanAdListener extends com.google.android.gms.ads.AdListener {

    public final fina_loan loan;
    public final int variant;

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        // Variant 0 schedules code 2 after 5000 ms, and any other variant schedules code 3 after
        // 15000 ms.
        switch (variant) {
            case 0: {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new LoanActionRunner(2, this), 5000);
                break;
            }
            default: {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new LoanActionRunner(3, this), 15000);
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        if (variant == 0) {
            fina_loan.applyBannerHeight(loan);
            loan.bannerLoaded = true;
            loan.adView.setVisibility(View.VISIBLE);
        } else {
            fina_loan.applyBannerHeight(loan);
            loan.bannerLoaded = true;
            loan.adView.setVisibility(View.VISIBLE);
        }
    }

    public LoanAdListener(fina_loan loan, int variant) {
        this.variant = variant;
        this.loan = loan;
    }
}
