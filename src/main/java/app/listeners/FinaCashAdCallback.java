/*
 * Handles banner load results from the Google Mobile Ads SDK for a Fina_cash screen. A failed load
 * schedules a DelayedAction on the main looper, with this callback as its argument. A successful
 * load resizes the banner through applyAdBannerSize, sets banner_error to true and shows bAdView.
 * The variant picks only the failure delay and code; both success branches are identical.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;

public final class FinaCashAdCallback extends AdListener {

    public final int variant;
    public final Fina_cash calculator;

    public FinaCashAdCallback(Fina_cash calculator, int variant) {
        this.variant    = variant;
        this.calculator = calculator;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            // Variant 0 posts DelayedAction code 9 after 5 s, and any other variant posts code 10
            // after 15 s.
            case 0 -> new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(9, this), 5000L);
            default -> new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(10, this), 15000L);
        }
    }

    @Override
    public void onAdLoaded() {
        switch (variant) {
            case 0 -> {
                Fina_cash.applyAdBannerSize(calculator);
                // banner_error is set to true on a successful load, the same way in both branches.
                calculator.banner_error = true;
                calculator.bAdView.setVisibility(View.VISIBLE);
            }
            default -> {
                Fina_cash.applyAdBannerSize(calculator);
                calculator.banner_error = true;
                calculator.bAdView.setVisibility(View.VISIBLE);
            }
        }
    }
}
