/*
 * Handles banner load results from the Google Mobile Ads SDK for a UCAcceleration screen. A failed
 * load schedules a DelayedActionRunner on the main looper, with this callback as its argument. A
 * successful load updates the banner padding, sets bannerAdLoaded and shows adView. The variant
 * changes only the failure delay and code, since both success branches are the same.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;


import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;

public final class UCAccelerationAdCallback extends AdListener {

    public final int variant;
    public final UCAcceleration calculator;

    public UCAccelerationAdCallback(UCAcceleration calculator, int variant) {
        this.variant    = variant;
        this.calculator = calculator;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            // Variant 0 posts DelayedActionRunner code 0 after 5 s, and other variants post code 1
            // after 15 s.
            case 0 -> new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(0, this), 5000L);
            default -> new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(1, this), 15000L);
        }
    }

    @Override
    public void onAdLoaded() {
        switch (variant) {
            case 0 -> {
                // Padding is updated before adView becomes visible, in both branches.
                UCAcceleration.updateBannerPadding(calculator);
                calculator.bannerAdLoaded = true;
                calculator.adView.setVisibility(View.VISIBLE);
            }
            default -> {
                UCAcceleration.updateBannerPadding(calculator);
                calculator.bannerAdLoaded = true;
                calculator.adView.setVisibility(View.VISIBLE);
            }
        }
    }
}
