package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;

/**
 * Interstitial load callback for the cooking screen. Variants differ only in task codes and retry
 * delay.
 */
public final class Cooking1Holder extends o4.b_2 {
    public final int variant;
    public final UCCooking_1 cooking;

    public Cooking1Holder(UCCooking_1 cooking, int variant) {
        this.variant = variant;
        this.cooking = cooking;
    }

    @Override
    public final void e(Object object) {
        switch (this.variant) {
            case 0:
                this.handleAdLoaded((o4.a_2) object);
                break;
            default:
                this.handleAdLoaded((o4.a_2) object);
        }
    }

    /**
     * The ad and its loaded flag are stored, and retryCount is reset to 0. The full-screen
     * callback is attached only after those fields are set.
     */
    public final void handleAdLoaded(o4.a_2 interstitialAd) {
        UCCooking_1 cooking = this.cooking;
        switch (this.variant) {
            case 0:
                cooking.interstitialAd = interstitialAd;
                cooking.interstitialLoaded = true;
                cooking.retryCount = 0;
                Log.i("No ads", "onAdLoaded");
                cooking.interstitialAd.b(new CookingAdLoadedCallback(this, 18));
                break;
            default:
                cooking.interstitialAd = interstitialAd;
                cooking.interstitialLoaded = true;
                cooking.retryCount = 0;
                Log.i("No ads", "onAdLoaded");
                cooking.interstitialAd.b(new CookingAdLoadedCallback(this, 19));
        }
    }

    /**
     * On failure, the stored ad and its flag are cleared, so no earlier ad stays marked as loaded.
     * A retry is posted after 5 s for variant 0, or 30 s otherwise.
     */
    @Override
    public final void d(c4.l_2 adError) {
        UCCooking_1 cooking = this.cooking;
        switch (this.variant) {
            case 0:
                cooking.interstitialLoaded = false;
                Log.i("No ads", (String) adError.c);
                cooking.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(10, this), 5000L);
                break;
            default:
                cooking.interstitialLoaded = false;
                Log.i("No ads", (String) adError.c);
                cooking.interstitialAd = null;
                (new Handler(Looper.getMainLooper())).postDelayed(new DelayedActionRunner(11, this), 30000L);
        }
    }
}
