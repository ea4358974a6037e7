package app.listeners;

import c4.l_2;
import o4.a_2;
import o4.b_2;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;

/**
 * Interstitial callback for the tax screen. d handles a failed load and e a loaded ad. Variant 0
 * and other values differ only in delays and task codes.
 */
public final class FinaTaxAdCallback extends b_2 {

    public final Fina_tax holder;
    public final int variant;

    public FinaTaxAdCallback(Fina_tax holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void d(l_2 error) {
        // The cached ad is dropped before the delayed task is posted. Variant 0 posts task 15
        // after 5 s, and any other variant posts task 16 after 30 s.
        switch (variant) {
            case 0: {
                holder.interstitialLoading = false;
                // error.c is cast to String, so any other type there throws ClassCastException.
                android.util.Log.i("No ads", (String) error.c);
                holder.interstitialAd = null;
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new ReloadTask(15, this), 5000L);
            }
            return;
            default: {
                holder.interstitialLoading = false;
                android.util.Log.i("No ads", (String) error.c);
                holder.interstitialAd = null;
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new ReloadTask(16, this), 30000L);
            }
            return;
        }
    }

    @Override
    public final void e(Object loadedAd) {
        switch (variant) {
            case 0: {
                handleAdLoaded((a_2) loadedAd);
            }
            return;
            default: {
                handleAdLoaded((a_2) loadedAd);
            }
            return;
        }
    }

    /**
     * The ad is stored before b is called, because the call goes through holder.interstitialAd.
     * The attempt count goes back to 0 on every success. Variant 0 passes code 22 and any other
     * variant passes code 23.
     */
    public final void handleAdLoaded(a_2 ad) {
        switch (variant) {
            case 0: {
                holder.interstitialAd = ad;
                holder.interstitialLoading = true;
                holder.interstitialAttempts = 0;
                android.util.Log.i("No ads", "onAdLoaded");
                holder.interstitialAd.b(new AdLoadedHandlerTask(this, 22));
            }
            return;
            default: {
                holder.interstitialAd = ad;
                holder.interstitialLoading = true;
                holder.interstitialAttempts = 0;
                android.util.Log.i("No ads", "onAdLoaded");
                holder.interstitialAd.b(new AdLoadedHandlerTask(this, 23));
            }
            return;
        }
    }

}
