/*
 * Reacts to banner ad events on a UCArea screen. A failed load posts a DelayedActionRunner on the
 * main looper. A completed load pads the screen, sets bLoaded and makes adView visible.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCArea;

/**
 * Callback holder for one UCArea screen; index only chooses the delay used in onAdFailedToLoad.
 */
public final class AreaRevealTask extends AdListener {
    public final int index;
    public final UCArea area;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Index 0 posts runner code 8 after 5000 ms, and any other index posts code 9 after 15000
        // ms. Each failure builds a new main-looper Handler, so each failure schedules its own run
        // and earlier ones are not cancelled.
        switch (this.index) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(8, this), 5000L);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(9, this), 15000L);
                break;
        }
    }

    /**
     * Same for every index: pad, set bannerLoaded, then show bannerAdView.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.index) {
            case 0:
                // Padding is applied before the view turns visible, so the screen's layout is
                // adjusted first.
                UCArea.applyBannerPadding(area);
                this.area.bLoaded = true;
                this.area.adView.setVisibility(View.VISIBLE);
                break;
            default:
                UCArea.applyBannerPadding(area);
                this.area.bLoaded = true;
                this.area.adView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public AreaRevealTask(UCArea area, int i) {
        this.index = i;
        this.area = area;
    }
}
