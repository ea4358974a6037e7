/*
 * Reacts to banner ad loads on the cooking converter screen. On success it calls
 * UCCooking_1.retryBannerLoad with the screen, sets bannerAdLoaded and shows adView. On failure it
 * posts a DelayedActionRunner on the main thread: code 12 after 5000 ms for index 0, or code 13
 * after 15000 ms for any other index.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;


public final class CookingAdCallback extends AdListener {
    public final int index;
    public final UCCooking_1 cooking;


    public CookingAdCallback(UCCooking_1 ucCooking1, int i) {
        this.index = i;
        this.cooking = ucCooking1;
    }

    @Override
    public final void onAdLoaded() {
        switch (index) {
            case 0:
                // Runs before the flag and visibility change, so that call still sees
                // bannerAdLoaded at its previous value.
                UCCooking_1.retryBannerLoad(cooking);
                cooking.bannerAdLoaded = true;
                cooking.adView.setVisibility(View.VISIBLE);
                return;
            default:
                UCCooking_1.retryBannerLoad(cooking);
                cooking.bannerAdLoaded = true;
                cooking.adView.setVisibility(View.VISIBLE);
                return;
        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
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
