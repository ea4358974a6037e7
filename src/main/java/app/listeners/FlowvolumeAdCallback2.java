package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;

import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;

/**
 * Banner ad callback. Both modes act the same on load and differ only in the retry task id and
 * delay after a failure.
 */
public final class FlowvolumeAdCallback2 extends b_2 {

    public final UCFlowvolume engineer;
    public final int mode;

    public FlowvolumeAdCallback2(UCFlowvolume engineer, int mode) {
        this.mode = mode;
        this.engineer = engineer;
    }

    // Banner failed to load: retry later.
    @Override
    public final void b(l_2 adError) {
        switch (mode) {
            case 0:
                // Mode 0 retries after 5 s and other modes after 15 s. Posting to the main looper
                // runs the retry on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(14, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(15, this), 15000L);
                return;
        }
    }

    // Banner loaded.
    @Override
    public final void d() {
        switch (mode) {
            case 0:
                // Padding is updated and bannerLoaded set before the banner becomes visible.
                UCFlowvolume.updateBannerPadding(engineer);
                engineer.bannerLoaded = true;
                engineer.bannerAdView.setVisibility(View.VISIBLE);
                return;
            default:
                UCFlowvolume.updateBannerPadding(engineer);
                engineer.bannerLoaded = true;
                engineer.bannerAdView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
