package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;

/**
 * Banner ad callback. Both modes act the same on load and differ only in the retry task id and
 * delay after a failure.
 */
public final class AntiTermiteAdCallback extends b_2 {

    public final Engineer_anti_termite engineer;
    public final int mode;

    public AntiTermiteAdCallback(Engineer_anti_termite engineer, int mode) {
        this.mode = mode;
        this.engineer = engineer;
    }

    // Banner failed to load: retry later.
    @Override
    public final void b(l_2 adError) {
        switch (mode) {
            case 0:
                // Mode 0 retries through EngineerDispatchTask id 2 after 5 s, and other modes
                // through id 3 after 15 s, on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(2, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(3, this), 15000L);
                return;
        }
    }

    // Banner loaded.
    @Override
    public final void d() {
        switch (mode) {
            case 0:
                // Padding is applied and bannerAdLoaded set before the banner becomes visible.
                Engineer_anti_termite.applyBannerPadding(engineer);
                engineer.bannerAdLoaded = true;
                engineer.bannerAdView.setVisibility(View.VISIBLE);
                return;
            default:
                Engineer_anti_termite.applyBannerPadding(engineer);
                engineer.bannerAdLoaded = true;
                engineer.bannerAdView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
