package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;

public final class FinaGstAdCallback extends b_2 {

    public final int variant;
    public final FinaGstComplex c;

    public FinaGstAdCallback(FinaGstComplex calculator, int variant) {
        this.variant    = variant;
        this.c          = calculator;
    }

    @Override
    public void b(l_2 adError) {
        switch (variant) {
            // On this callback, variant 0 posts AdRetryTask2 code 22 after 5 s and other variants
            // post code 23 after 15 s. All posts run on the main thread.
            case 0 -> new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask2(22, this), 5000L);
            default -> new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask2(23, this), 15000L);
        }
    }
    @Override
    public void d() {
        switch (variant) {
            case 0 -> {
                // The banner height is applied before the view is made visible.
                FinaGstComplex.applyBannerHeight(c);
                c.adLoading = true;
                c.bannerAdView.setVisibility(View.VISIBLE);
            }
            default -> {
                FinaGstComplex.applyBannerHeight(c);
                c.adLoading = true;
                c.bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }
}
