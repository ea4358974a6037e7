package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import o4.a_2;
import o4.b_2;

import com.nordanex.smartcalculatorallinonecalculator.fina_loan;

public final class FinaLoanAdCallback extends b_2 {

    public final int variant;
    public final fina_loan c;

    public FinaLoanAdCallback(fina_loan calculator, int variant) {
        this.variant    = variant;
        this.c          = calculator;
    }

    @Override
    public void d(l_2 loadAdError) {
        switch (variant) {
            case 0 -> {
                // interstitialDisabled is false while no ad is held and true once one is stored.
                c.interstitialDisabled = false;
                // loadAdError.c is cast to String, and a value of another type throws here.
                Log.i("No ads", (String) loadAdError.c);
                c.interstitialAd = null;
                // Variant 0 posts LoanActionRunner code 0 after 5 s, and other variants post code
                // 1 after 30 s.
                new Handler(Looper.getMainLooper()).postDelayed(new LoanActionRunner(0, this), 5000L);
            }
            default -> {
                c.interstitialDisabled = false;
                Log.i("No ads", (String) loadAdError.c);
                c.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new LoanActionRunner(1, this), 30000L);
            }

        }
    }

    @Override
    public void e(Object interstitialAdObject) {
        switch (variant) {
            // The object is cast to a_2. Any other type throws ClassCastException before the ad is
            // stored.
            case 0 -> handleAdLoaded((a_2) interstitialAdObject);
            default -> handleAdLoaded((a_2) interstitialAdObject);
        }
    }

    public void handleAdLoaded(a_2 ad) {
        switch (variant) {
            case 0 -> {
                c.interstitialAd = ad;
                c.interstitialDisabled = true;
                // A successful load resets interstitialAttempts to 0.
                c.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                // AdLoadAction is attached only after the ad is stored, with code 28 for variant 0
                // and 29 otherwise.
                c.interstitialAd.b(new AdLoadAction(this, 28));
            }
            default -> {
                c.interstitialAd = ad;
                c.interstitialDisabled = true;
                c.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                c.interstitialAd.b(new AdLoadAction(this, 29));
            }
        }
    }
}
