package app.listeners;

import c4.b_2;
import c4.l_2;
import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;

/**
 * Banner callback for the temperature screen. Variant 0 and every other value run the same steps
 * and differ only in the delay and task code used after a failure.
 */
public final class TemperatureCallback extends b_2 {

    public final UCTemperature holder;
    public final int variant;

    public TemperatureCallback(UCTemperature holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void b(l_2 error) {
        // Variant 0 posts task 16 after 5 s. Any other variant posts task 17 after 15 s.
        switch (variant) {
            case 0: {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new DelayedAction(16, this), 5000L);
            }
            return;
            default: {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new DelayedAction(17, this), 15000L);
            }
            return;
        }
    }

    @Override
    public final void d() {
        switch (variant) {
            case 0: {
                // The banner is sized first, then marked loaded, and only then made visible.
                UCTemperature.applyBannerHeight(holder);
                holder.bannerLoaded = true;
                holder.bannerAdView.setVisibility(android.view.View.VISIBLE);
            }
            return;
            default: {
                UCTemperature.applyBannerHeight(holder);
                holder.bannerLoaded = true;
                holder.bannerAdView.setVisibility(android.view.View.VISIBLE);
            }
            return;
        }
    }

}
