/*
 * Handles banner load results from the Google Mobile Ads SDK for a FinaGstComplex screen. A failed
 * load schedules a DelayedTaskRunner on the main looper and hands it this callback. A successful
 * load applies banner padding, sets adsLoaded and makes mAdView visible. Only the failure delay
 * and code depend on variant, since both success branches do the same work.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;

public final class FinaGstAdCallback extends AdListener {

    public final int variant;
    public final FinaGstComplex calculator;

    public FinaGstAdCallback(FinaGstComplex calculator, int variant) {
        this.variant    = variant;
        this.calculator = calculator;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            // On this callback, variant 0 posts DelayedTaskRunner code 22 after 5 s and other variants
            // post code 23 after 15 s. All posts run on the main thread.
            case 0 -> new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(22, this), 5000L);
            default -> new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(23, this), 15000L);
        }
    }
    @Override
    public void onAdLoaded() {
        switch (variant) {
            case 0 -> {
                // Padding is applied before the ad view is shown, so it is in place when the
                // banner appears.
                FinaGstComplex.applyBannerPadding(calculator);
                calculator.adsLoaded = true;
                calculator.mAdView.setVisibility(View.VISIBLE);
            }
            default -> {
                FinaGstComplex.applyBannerPadding(calculator);
                calculator.adsLoaded = true;
                calculator.mAdView.setVisibility(View.VISIBLE);
            }
        }
    }
}
