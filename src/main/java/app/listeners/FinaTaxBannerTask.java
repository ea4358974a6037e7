/*
 * Handles banner ad results for a Fina_tax screen on the main thread. A failed load posts a
 * DelayedAction after a delay chosen by variant: code 17 after 5000 ms for 0, and code 18 after
 * 15000 ms for anything else. A successful load runs applyBannerPadding, sets bannerLoaded and
 * shows adView, the same way in both branches.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;

public final class FinaTaxBannerTask extends com.google.android.gms.ads.AdListener {
    public final Fina_tax tax;
    /**
     * Any value other than 0 picks the 15-second delay and code 18.
     */
    public final int variant;

    public FinaTaxBannerTask(Fina_tax fina_tax, int i) {
        this.variant = i;
        this.tax = fina_tax;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        switch (this.variant) {
            case 0:
                // retry loading after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(17, this), 5000);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(18, this), 15000);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.variant) {
            case 0:
                // Padding is updated before the banner is shown. A failed load
                // does not hide it.
                Fina_tax.applyBannerPadding(this.tax);
                this.tax.bannerLoaded = true;
                this.tax.adView.setVisibility(View.VISIBLE);
                return;
            default:
                Fina_tax.applyBannerPadding(this.tax);
                this.tax.bannerLoaded = true;
                this.tax.adView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
