/*
 * Handles banner ad load results for a UCFlowvolume screen. On success it calls
 * UCFlowvolume.saveBannerHeight on the screen, sets bannerLoading to true and makes adView
 * visible, the same in every mode. On failure it posts a DelayedAdReload on the main looper: id 14
 * after 5 s in mode 0, or id 15 after 15 s otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;


import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;

public final class FlowvolumeAdCallback2 extends AdListener {

    public final UCFlowvolume engineer;
    public final int mode;

    public FlowvolumeAdCallback2(UCFlowvolume engineer, int mode) {
        this.mode = mode;
        this.engineer = engineer;
    }

    // Banner failed to load: retry later.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(14, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(15, this), 15000L);
                return;
        }
    }

    // Banner loaded.
    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                UCFlowvolume.saveBannerHeight(engineer);
                // bannerLoading becomes true only after a successful load, and this listener never
                // sets it back to false.
                engineer.bannerLoading = true;
                engineer.adView.setVisibility(View.VISIBLE);
                return;
            default:
                UCFlowvolume.saveBannerHeight(engineer);
                engineer.bannerLoading = true;
                engineer.adView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
