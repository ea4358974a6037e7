/*
 * Receives the result of an interstitial ad request for the BMI calculator screen and writes it
 * into that screen's interstitialAd, interstitialRequested and interstitialCount fields. A failure
 * clears the ad and posts a ToolActionTask to the main looper, passing this callback along; a
 * success stores the ad, sets interstitialRequested, zeroes interstitialCount and attaches an
 * AdCallback. Both handlers branch on variant, so one class serves two request paths that differ
 * only in retry delay and callback code.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;

/**
 * Interstitial load callback; on failure variant 0 retries after 5 s, any other variant after 30 s.
 */
public final class BmiAdLoadCallback extends InterstitialAdLoadCallback {
    public final int variant;
    public final Tool_bmi_calculator calculator;

    /**
     * variant picks both the retry delay on failure and which AdCallback is attached
     * on success.
     */
    public BmiAdLoadCallback(Tool_bmi_calculator calculator, int variant) {
        this.variant = variant;
        this.calculator = calculator;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            case 0: {
                Tool_bmi_calculator bmiCalculator0 = this.calculator;
                // On failure the stored ad is cleared and interstitialRequested dropped, so nothing keeps using
                // a stale ad until the retry task runs.
                bmiCalculator0.interstitialRequested = false;
                Log.i("No ads", adError.getMessage());
                bmiCalculator0.interstitialAd = null;
                // ToolActionTask code 3 goes with variant 0 and code 4 with every other variant;
                // the Handler wraps the main looper, so the task runs on the UI thread whichever
                // thread delivered this failure.
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(3, this), 5000);
                break;
            }
            default: {
                Tool_bmi_calculator bmiCalculator = this.calculator;
                bmiCalculator.interstitialRequested = false;
                Log.i("No ads", adError.getMessage());
                bmiCalculator.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(4, this), 30000);
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Delegates so the success handling can also be invoked directly, outside the ads SDK
        // callback.
        onInterstitialLoaded(interstitialAd);
    }

    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        switch (variant) {
            case 0: {
                Tool_bmi_calculator bmiCalculator = this.calculator;
                bmiCalculator.interstitialAd = interstitialAd;
                bmiCalculator.interstitialRequested = true;
                // Each successful load zeroes interstitialCount, while the failure path leaves it
                // as it was.
                bmiCalculator.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                // Read back through the field just assigned; AdCallback code 0 belongs to variant
                // 0 and code 1 to the default branch.
                bmiCalculator.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 0));
                break;
            }
            default: {
                Tool_bmi_calculator bmiCalculator = this.calculator;
                bmiCalculator.interstitialAd = interstitialAd;
                bmiCalculator.interstitialRequested = true;
                bmiCalculator.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                bmiCalculator.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 1));
                break;
            }
        }
    }
}
