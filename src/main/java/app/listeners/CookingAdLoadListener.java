package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;
import o4.a_2;
import o4.b_2;

/**
 * Load callback for the interstitial ad on the cooking screen. Both selector values behave the
 * same except for the retry code and delay.
 */
public final class CookingAdLoadListener extends b_2 {
    public final int selector;
    public final UCCooking_2 cookingScreen;

    public CookingAdLoadListener(UCCooking_2 cookingScreen, int selector) { this.selector = selector; this.cookingScreen = cookingScreen; }

    @Override
    public final void d(l_2 error) {
        int i = selector;
        UCCooking_2 cookingScreen = this.cookingScreen;
        switch (i) {
            case 0:
                cookingScreen.adLoaded = false;
                Log.i("No ads", (String) error.c);
                cookingScreen.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(14, this), 5000L);
                break;
            default:
                cookingScreen.adLoaded = false;
                Log.i("No ads", (String) error.c);
                cookingScreen.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(15, this), 30000L);
                break;
        }
    }

    @Override
    public final void e(Object loadedAd) {
        switch (selector) {
            case 0:
                handleAdLoaded((a_2) loadedAd);
                break;
            default:
                handleAdLoaded((a_2) loadedAd);
                break;
        }
    }

    /**
     * A successful load stores the ad, sets the flag, and resets adRetryCount to 0.
     */
    public final void handleAdLoaded(a_2 ad) {
        int i = selector;
        UCCooking_2 cookingScreen = this.cookingScreen;
        switch (i) {
            case 0:
                cookingScreen.interstitialAd = ad;
                cookingScreen.adLoaded = true;
                cookingScreen.adRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The callback is tagged 20 for selector 0 and 21 otherwise.
                cookingScreen.interstitialAd.b(new AdCallback(this, 20));
                break;
            default:
                cookingScreen.interstitialAd = ad;
                cookingScreen.adLoaded = true;
                cookingScreen.adRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                cookingScreen.interstitialAd.b(new AdCallback(this, 21));
                break;
        }
    }

}
