/*
 * Handles banner load results for a UCCooking_3 screen. A failure posts a DelayedActionRunner to
 * the main looper: code 20 after 5 seconds when variant is 0, and code 21 after 15 seconds for any
 * other variant. A success calls UCCooking_3.applyBannerLayout, sets bannerLoaded and makes adView
 * visible, the same for every variant.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;

/**
 * Ad listener for UCCooking_3: retries after a delay on failure and shows the ad view once loaded.
 */
public final class CookingAdTimerCallback extends AdListener {
    public final int variant;
    public final UCCooking_3 calculator;

    public CookingAdTimerCallback(UCCooking_3 calculator, int variant) {
        super();
        this.variant = variant;
        this.calculator = calculator;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.variant) {
            case 0:
                // The Handler is tied to the main looper, so the delayed runner executes on the UI
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(20, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(21, this), 15000L);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        final UCCooking_3 calculator = this.calculator;
        // Both branches run identical steps; variant changes only the retry code and delay in
        // onAdFailedToLoad.
        switch (this.variant) {
            case 0:
                UCCooking_3.applyBannerLayout(calculator);
                calculator.bannerLoaded = true;
                calculator.adView.setVisibility(View.VISIBLE);
                return;
            default:
                UCCooking_3.applyBannerLayout(calculator);
                calculator.bannerLoaded = true;
                calculator.adView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
