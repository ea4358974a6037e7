/*
 * Listens to banner ads for Fina_tip_bill. A failed load schedules a DelayedAction that calls
 * Fina_tip_bill.loadBannerAd again. A successful load applies padding, sets bannerRequested and
 * shows adView.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;

public final class TipBillAdCallback extends com.google.android.gms.ads.AdListener {

    public final int mode;

    public final Fina_tip_bill tipBill;

    public TipBillAdCallback(Fina_tip_bill fina_tip_bill, int i) {
        this.mode = i;
        this.tipBill = fina_tip_bill;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        switch (this.mode) {
            case 0:
                // Mode 0 retries after 5 s with code 19, and any other mode after 15 s with code
                // 20. Both codes reach the same loadBannerAd call, so only the delay differs.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(19, this), 5000L);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(20, this), 15000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        int i = this.mode;
        Fina_tip_bill fina_tip_bill = this.tipBill;
        switch (i) {
            case 0:
                // Both modes do the same on success, and padding is applied before the banner is
                // made visible.
                Fina_tip_bill.applyBannerPadding(fina_tip_bill);
                fina_tip_bill.bannerRequested = true;
                fina_tip_bill.adView.setVisibility(View.VISIBLE);
                break;
            default:
                Fina_tip_bill.applyBannerPadding(fina_tip_bill);
                fina_tip_bill.bannerRequested = true;
                fina_tip_bill.adView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
