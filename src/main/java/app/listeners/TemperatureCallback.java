/*
 * Reacts to banner ad load results on the UCTemperature screen. A failed load posts a
 * ConverterRunner to the main looper: code 16 after 5000 ms for variant 0, or code 17 after 15000
 * ms for any other variant. A successful load calls UCTemperature.applyPendingBannerHeight, sets
 * isBannerAdLoaded and makes bannerAdView visible, in the same way for every variant.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;

public final class TemperatureCallback extends AdListener {

    public final UCTemperature holder;
    public final int variant;

    public TemperatureCallback(UCTemperature holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0: {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new ConverterRunner(16, this), 5000L);
            }
            return;
            default: {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new ConverterRunner(17, this), 15000L);
            }
            return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (variant) {
            case 0: {
                // Both branches are the same; the variant matters only for the failure delay and
                // the runner code.
                UCTemperature.applyPendingBannerHeight(holder);
                holder.isBannerAdLoaded = true;
                holder.bannerAdView.setVisibility(android.view.View.VISIBLE);
            }
            return;
            default: {
                UCTemperature.applyPendingBannerHeight(holder);
                holder.isBannerAdLoaded = true;
                holder.bannerAdView.setVisibility(android.view.View.VISIBLE);
            }
            return;
        }
    }

}
