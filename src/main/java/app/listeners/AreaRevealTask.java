package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.nordanex.smartcalculatorallinonecalculator.UCArea;

/**
 * Callback holder for one UCArea screen; index only chooses the delay used in b.
 */
public final class AreaRevealTask extends c4.b_2 {
    public final int index;
    public final UCArea area;

    /**
     * Index 0 waits 5 s and any other index 15 s, then runs DelayedActionRunner with code 8 or 9
     * on the main thread.
     */
    @Override
    public final void b(c4.l_2 adError) {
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
     * Same for every index: pad, set bannerLoaded, then show bannerAdView (0 is View.VISIBLE).
     */
    @Override
    public final void d() {
        switch (this.index) {
            case 0:
                UCArea.applyBannerPadding(area);
                this.area.bannerLoaded = true;
                this.area.bannerAdView.setVisibility(0);
                break;
            default:
                UCArea.applyBannerPadding(area);
                this.area.bannerLoaded = true;
                this.area.bannerAdView.setVisibility(0);
                break;
        }
    }

    public AreaRevealTask(UCArea area, int i) {
        this.index = i;
        this.area = area;
    }
}
