/*
 * Listens for banner ad results on an Engineer_plaster screen. A failed load posts a DelayedAdTask
 * through a main-looper Handler: code 16 after 5000 ms for variant 0, and code 17 after 15000 ms
 * for any other variant. A successful load runs updateBannerHeight on the screen, sets
 * bannerLoaded to true and then makes adView visible. Both variants do exactly this.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;

public final class EngineerPlasterBannerTask extends AdListener {
    public final Engineer_plaster plaster;
    /**
     * Only 0 is compared against, so 1, 2 or -1 all behave alike.
     */
    public final int variant;

    public EngineerPlasterBannerTask(Engineer_plaster engineer_plaster, int i) {
        this.variant = i;
        this.plaster = engineer_plaster;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.variant) {
            case 0:
                // retry loading after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(16, this), 5000);
                return;
            default:
                // Every non-zero variant waits 15000 ms, against 5000 ms for variant 0.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(17, this), 15000);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.variant) {
            case 0:
                // Height is updated before the banner is shown. A failed load
                // never hides it here.
                Engineer_plaster.updateBannerHeight(this.plaster);
                this.plaster.bannerLoaded = true;
                this.plaster.adView.setVisibility(View.VISIBLE);
                return;
            default:
                Engineer_plaster.updateBannerHeight(this.plaster);
                this.plaster.bannerLoaded = true;
                this.plaster.adView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
