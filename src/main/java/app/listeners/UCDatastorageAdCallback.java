/*
 * Handles banner load results from the Google Mobile Ads SDK for a UCDatastorage screen. A failed
 * load schedules a DelayedActionRunner on the main looper and hands it this callback. A successful
 * load updates the banner padding, sets bannerAdLoaded and makes bannerAdView visible. The variant
 * changes only the failure delay and code, as both success branches do the same work.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;


import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;

public final class UCDatastorageAdCallback extends AdListener {

    public final int variant;
    public final UCDatastorage calculator;

    public UCDatastorageAdCallback(UCDatastorage calculator, int variant) {
        this.variant    = variant;
        this.calculator = calculator;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            // Variant 0 posts DelayedActionRunner code 24 after 5 s, and other variants post code
            // 25 after 15 s.
            case 0 -> new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(24, this), 5000L);
            default -> new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(25, this), 15000L);
        }
    }

    @Override
    public void onAdLoaded() {
        switch (variant) {
            case 0 -> {
                // Padding is updated before bannerAdView is shown, in both branches.
                UCDatastorage.updateBannerPadding(calculator);
                calculator.bannerAdLoaded = true;
                calculator.bannerAdView.setVisibility(View.VISIBLE);
            }
            default -> {
                UCDatastorage.updateBannerPadding(calculator);
                calculator.bannerAdLoaded = true;
                calculator.bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }
}
