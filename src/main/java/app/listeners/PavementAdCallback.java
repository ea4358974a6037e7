package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;


import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;

/**
 * Banner ad callback for Engineer_pavement.
 * Both variants show the banner once loaded; on failure a delayed task
 * is posted after 5s (variant 0) or 15s (other variants).
 */
public final class PavementAdCallback extends AdListener {

    /**
     * Only 0 versus any other value matters. It picks the failure delay (5 s or 15 s) and the code
     * passed to DelayedAdTask (12 or 13).
     */
    public final int variant;
    public final Engineer_pavement pavement;

    @Override
    public final void onAdLoaded() {
        switch (variant) {
            case 0:
                // Mark the banner as loaded and show it
                Engineer_pavement.applyBannerPadding(pavement);
                // Both branches are identical. Padding is applied before the flag is set and the
                // banner made visible.
                pavement.bannerAdLoaded = true;
                pavement.bannerAdView.setVisibility(View.VISIBLE);
                break;

            default:
                // Mark the banner as loaded and show it
                Engineer_pavement.applyBannerPadding(pavement);
                pavement.bannerAdLoaded = true;
                pavement.bannerAdView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            case 0:
                // Run the follow-up task after a 5s delay
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(12, this), 5000L);
                break;

            default:
                // Run the follow-up task after a 15s delay
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(13, this), 15000L);
                break;
        }
    }

    public PavementAdCallback(Engineer_pavement engineer_pavement, int i) {
        this.variant = i;
        this.pavement = engineer_pavement;
    }
}
