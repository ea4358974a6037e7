/*
 * Reacts to banner ad load results for the distance conversion screen, and the variant number
 * chooses the retry delay. A failed load schedules a DelayedAdReload on the main thread. A
 * successful load updates the banner padding, marks the banner as loaded and shows the ad view.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCDisatnce;

public final class DistanceAdListener extends AdListener {

    public final UCDisatnce screen;
    public final int variant;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            case 0: {
                // Variant 0 retries after 5 s and any other variant after 15 s; each
                // DelayedAdReload is given this listener along with its own code.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(6, this), 5000L);
                return;
            }
            default: {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(7, this), 15000L);
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (variant) {
            case 0:
                // The padding is updated before the ad view is made visible.
                UCDisatnce.updateBannerPadding(screen);
                screen.bannerLoaded = true;
                screen.adView.setVisibility(View.VISIBLE);
                return;
            default:
                UCDisatnce.updateBannerPadding(screen);
                screen.bannerLoaded = true;
                screen.adView.setVisibility(View.VISIBLE);
                return;
        }
    }

    public DistanceAdListener(UCDisatnce distanceScreen, int i) {
        super();
        this.variant = i;
        this.screen = distanceScreen;
    }
}
