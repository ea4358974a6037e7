/*
 * Handles banner ad events on the tank volume screen. A failed load changes no state and posts a
 * DelayedTaskRunner to the main looper, after 5 seconds for kind 0 or 15 seconds for any other
 * kind. A successful load applies the banner height, sets bannerAdLoading to true and shows
 * adView, the same way for both kinds.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

/** Banner ad listener for the tank volume screen. */
public final class TankVolumeAdCallback extends AdListener {

    public final int kind;
    public final Engineer_tank_volume owner;

    public TankVolumeAdCallback(Engineer_tank_volume engineer_tank_volume, int i) {
        this.kind = i;
        this.owner = engineer_tank_volume;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.kind) {
            case 0:
                // The runner gets code 5 and this listener. The error itself is not used.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(5, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(6, this), 15000L);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        Engineer_tank_volume engineer_tank_volume = this.owner;
        switch (this.kind) {
            case 0:
                // The height is updated before the banner becomes visible, so
                // it shows at its final size.
                Engineer_tank_volume.applyBannerHeight(engineer_tank_volume);
                // The flag is set once a banner has loaded. This listener never clears it.
                engineer_tank_volume.bannerAdLoading = true;
                engineer_tank_volume.adView.setVisibility(View.VISIBLE);
                return;
            default:
                Engineer_tank_volume.applyBannerHeight(engineer_tank_volume);
                engineer_tank_volume.bannerAdLoading = true;
                engineer_tank_volume.adView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
