package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;

import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;

public final class UCAccelerationAdCallback extends b_2 {

    public final int variant;
    public final UCAcceleration c;

    public UCAccelerationAdCallback(UCAcceleration calculator, int variant) {
        this.variant    = variant;
        this.c          = calculator;
    }

    @Override
    public void b(l_2 adError) {
        switch (variant) {
            // Variant 0 posts CookingDelayAction code 0 after 5 s, and other variants post code 1
            // after 15 s.
            case 0 -> new Handler(Looper.getMainLooper()).postDelayed(new CookingDelayAction(0, this), 5000L);
            default -> new Handler(Looper.getMainLooper()).postDelayed(new CookingDelayAction(1, this), 15000L);
        }
    }

    @Override
    public void d() {
        switch (variant) {
            case 0 -> {
                // Padding is updated before the banner is made visible, and bannerAdLoaded is then
                // set to true.
                UCAcceleration.updateBannerPadding(c);
                c.bannerAdLoaded = true;
                c.bannerAdView.setVisibility(View.VISIBLE);
            }
            default -> {
                UCAcceleration.updateBannerPadding(c);
                c.bannerAdLoaded = true;
                c.bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }
}
