package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;

/**
 * Interstitial load callback; on failure variant 0 retries after 5 s, any other variant after 30 s.
 */
public final class CookingAdLoadCallback extends o4.b_2 {
    public final int variant;
    public final UCCooking_3 activity;

    /**
     * variant picks the retry delay on failure (CookingDelayAction 18 or 19) and the callback
     * attached on success (22 or 23).
     */
    public CookingAdLoadCallback(UCCooking_3 activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void d(c4.l_2 adError) {
        switch (variant) {
            case 0: {
                UCCooking_3 cooking_3 = this.activity;
                // Clearing both fields on failure keeps the activity from using a stale ad before
                // the retry.
                cooking_3.adLoaded = false;
                Log.i("No ads", (String) adError.c);
                cooking_3.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new CookingDelayAction(18, this), 5000);
                break;
            }
            default: {
                UCCooking_3 cooking_3 = this.activity;
                cooking_3.adLoaded = false;
                Log.i("No ads", (String) adError.c);
                cooking_3.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new CookingDelayAction(19, this), 30000);
                break;
            }
        }
    }

    @Override
    public final void e(Object interstitialAd) {
        // Any object other than an o4.a_2 throws ClassCastException here.
        onInterstitialLoaded((o4.a_2) interstitialAd);
    }

    public final void onInterstitialLoaded(o4.a_2 interstitialAd) {
        switch (variant) {
            case 0: {
                UCCooking_3 cooking_3 = this.activity;
                // Must be assigned before the call below, which reads the ad back through this
                // field.
                cooking_3.interstitialAd = interstitialAd;
                cooking_3.adLoaded = true;
                // Each successful load resets the counter to 0.
                cooking_3.adCounter = 0;
                Log.i("No ads", "onAdLoaded");
                cooking_3.interstitialAd.b(new CookingAdLoadedCallback(this, 22));
                break;
            }
            default: {
                UCCooking_3 cooking_3 = this.activity;
                cooking_3.interstitialAd = interstitialAd;
                cooking_3.adLoaded = true;
                cooking_3.adCounter = 0;
                Log.i("No ads", "onAdLoaded");
                cooking_3.interstitialAd.b(new CookingAdLoadedCallback(this, 23));
                break;
            }
        }
    }

}
