/*
 * Reacts to banner load results from the Google Mobile Ads SDK for an Engineer_comman screen. On
 * failure it schedules an EngineerDispatchTask on the main looper and passes itself to the task,
 * so the task can reach the calculator. On success it updates the banner height, sets adLoaded and
 * shows adView. The variant field changes only the failure delay and code; both success branches
 * run the same three steps.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;


import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;

public final class EngineerCommanAdCallback extends AdListener {

    public final int variant;
    public final Engineer_comman calculator;

    public EngineerCommanAdCallback(Engineer_comman calculator, int variant) {
        this.variant    = variant;
        this.calculator = calculator;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            // Variant 0 posts EngineerDispatchTask code 22 after 5 s, and other variants post code 23 after
            // 15 s.
            case 0 -> new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(22, this), 5000L);
            default -> new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(23, this), 15000L);
        }
    }

    @Override
    public void onAdLoaded() {
        switch (variant) {
            case 0 -> {
                // updateBannerHeight runs before the view is made visible, on every variant.
                Engineer_comman.updateBannerHeight(calculator);
                calculator.adLoaded = true;
                calculator.adView.setVisibility(View.VISIBLE);
            }
            default -> {
                Engineer_comman.updateBannerHeight(calculator);
                calculator.adLoaded = true;
                calculator.adView.setVisibility(View.VISIBLE);
            }
        }
    }
}
