/*
 * Receives the result of an interstitial ad load for the cooking screen and records it on that
 * screen's fields. On failure it clears the stored ad and the loaded flag and schedules a delayed
 * runner. On success it stores the ad, resets the ad counter and attaches a full-screen callback.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;

public final class CookingAdLoadListener extends InterstitialAdLoadCallback {
    public final int selector;
    public final UCCooking_2 cookingScreen;

    public CookingAdLoadListener(UCCooking_2 cookingScreen, int selector) { this.selector = selector; this.cookingScreen = cookingScreen; }

    /**
     * Selector 0 waits 5 seconds before running DelayedActionRunner 14; any other selector waits
     * 30 seconds and uses runner 15. Both pass this listener to the runner.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int i = selector;
        UCCooking_2 cookingScreen = this.cookingScreen;
        switch (i) {
            case 0:
                cookingScreen.interstitialLoaded = false;
                Log.i("No ads", error.getMessage());
                cookingScreen.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(14, this), 5000L);
                break;
            default:
                cookingScreen.interstitialLoaded = false;
                Log.i("No ads", error.getMessage());
                cookingScreen.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(15, this), 30000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        switch (selector) {
            case 0:
                handleAdLoaded(loadedAd);
                break;
            default:
                handleAdLoaded(loadedAd);
                break;
        }
    }

    /**
     * The ad is stored in the screen's field before the full-screen callback is set through that
     * same field, so these steps must stay in this order. adcount returns to 0 on each successful
     * load; selector 0 attaches AdCallback 20 and other selectors attach 21.
     */
    public final void handleAdLoaded(InterstitialAd ad) {
        int i = selector;
        UCCooking_2 cookingScreen = this.cookingScreen;
        switch (i) {
            case 0:
                cookingScreen.interstitialAd = ad;
                cookingScreen.interstitialLoaded = true;
                cookingScreen.adcount = 0;
                Log.i("No ads", "onAdLoaded");
                cookingScreen.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 20));
                break;
            default:
                cookingScreen.interstitialAd = ad;
                cookingScreen.interstitialLoaded = true;
                cookingScreen.adcount = 0;
                Log.i("No ads", "onAdLoaded");
                cookingScreen.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 21));
                break;
        }
    }

}
