/*
 * Receives interstitial load results from the Google Mobile Ads SDK for a fina_loan screen and
 * keeps that screen's interstitial fields in step with them. A failure clears
 * interstitialDisabled, drops the stored ad and schedules a LoanActionRunner on the main looper. A
 * success goes through handleAdLoaded, which stores the ad, sets interstitialDisabled, resets
 * interstitialAttempts and attaches an AdLoadAction full-screen callback. The variant sets the
 * retry delay and the codes passed to the runner and to AdLoadAction.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.fina_loan;

public final class FinaLoanAdCallback extends InterstitialAdLoadCallback {

    public final int variant;
    public final fina_loan calculator;

    public FinaLoanAdCallback(fina_loan calculator, int variant) {
        this.variant    = variant;
        this.calculator = calculator;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (variant) {
            case 0 -> {
                calculator.interstitialDisabled = false;
                Log.i("No ads", loadAdError.getMessage());
                // Clearing the reference means the screen holds no ad until a later load succeeds.
                calculator.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new LoanActionRunner(0, this), 5000L);
            }
            default -> {
                calculator.interstitialDisabled = false;
                Log.i("No ads", loadAdError.getMessage());
                calculator.interstitialAd = null;
                // This branch waits 30 s, six times variant 0's 5 s, before the runner gets code
                // 1.
                new Handler(Looper.getMainLooper()).postDelayed(new LoanActionRunner(1, this), 30000L);
            }

        }
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAdObject) {
        switch (variant) {
            case 0 -> handleAdLoaded(interstitialAdObject);
            default -> handleAdLoaded(interstitialAdObject);
        }
    }

    public void handleAdLoaded(InterstitialAd ad) {
        switch (variant) {
            case 0 -> {
                calculator.interstitialAd = ad;
                calculator.interstitialDisabled = true;
                // The attempt counter goes back to 0 on each successful load.
                calculator.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                // The callback is set through calculator.interstitialAd, so this call must come
                // after the assignment above.
                calculator.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 28));
            }
            default -> {
                calculator.interstitialAd = ad;
                calculator.interstitialDisabled = true;
                calculator.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                calculator.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 29));
            }
        }
    }
}
