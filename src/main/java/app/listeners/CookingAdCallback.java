package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;

import c4.b_2;

/**
 * Handles the cooking screen's banner load. The index picks the retry task code and the delay.
 */
public final class CookingAdCallback extends b_2 {
    public final int index;
    public final UCCooking_1 cooking;


    public CookingAdCallback(UCCooking_1 ucCooking1, int i) {
        this.index = i;
        this.cooking = ucCooking1;
    }

    @Override
    public final void d() {
        // loadBannerAd runs before the flag is set and the view is made visible.
        switch (index) {
            case 0:
                UCCooking_1.loadBannerAd(cooking);
                cooking.bannerLoaded = true;
                cooking.adView.setVisibility(View.VISIBLE);
                return;
            default:
                UCCooking_1.loadBannerAd(cooking);
                cooking.bannerLoaded = true;
                cooking.adView.setVisibility(View.VISIBLE);
                return;
        }

    }

    @Override
    public final void b(c4.l_2 adError) {
        // Failure retries on the main looper after 5000 ms for index 0, or 15000 ms otherwise,
        // with task codes 12 and 13.
        switch (index) {
            case 0:
                int i = 5000;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(12, this), i);
                return;
            default:
                int i2 = 15000;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(13, this), i2);
                return;
        }

    }
}
