/*
 * Listens for banner ad results on an Engineer_filling screen and acts on them on the main thread.
 * On a failed load it posts an EngineerDispatchTask to a main-looper Handler. Variant 0 waits 5000
 * ms and passes code 28; any other variant waits 15000 ms and passes code 29. On a successful load
 * both variants update the screen's banner padding, set bannerLoading to true and then make adView
 * visible, in that order.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;

public final class EngineerFillingBannerTask extends AdListener {
    public final Engineer_filling filling;
    /**
     * Only 0 is told apart, so every other value, such as 1 or -1, takes the default branches.
     */
    public final int variant;

    public EngineerFillingBannerTask(Engineer_filling engineer_filling, int i) {
        this.variant = i;
        this.filling = engineer_filling;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.variant) {
            case 0:
                // retry loading after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(28, this), 5000);
                return;
            default:
                // Non-zero variants wait 15000 ms, three times as long as variant 0, before the
                // task runs.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(29, this), 15000);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.variant) {
            case 0:
                // Padding is updated before the banner is shown. A failed load
                // never hides it here.
                Engineer_filling.updateBannerPadding(this.filling);
                this.filling.bannerLoading = true;
                this.filling.adView.setVisibility(View.VISIBLE);
                return;
            default:
                Engineer_filling.updateBannerPadding(this.filling);
                this.filling.bannerLoading = true;
                this.filling.adView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
