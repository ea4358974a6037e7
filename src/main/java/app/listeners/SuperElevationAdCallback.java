package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import o4.a_2;
import o4.b_2;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;

/**
 * Interstitial ad load callback for Engineer_super_elevation.
 * The variants differ in the callback attached to a loaded ad and in the
 * delay before the follow-up task after a load failure.
 */
public final class SuperElevationAdCallback extends b_2 {

    /**
     * Variant 0 retries after 5 s with AdRetryTask2 code 1. Other variants retry after 30 s with
     * code 2.
     */
    public final int variant;
    public final Engineer_super_elevation engineer;

    @Override
    public final void d(l_2 adError) {
        switch (variant) {
            case 0:
                engineer.interstitialLoaded = false;
                Log.i("No ads", (String) adError.c);
                // The stored ad and the flag are cleared before the retry is posted, so the screen
                // holds no ad until a later load succeeds.
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask2(1, this), 5000L);
                break;

            default:
                engineer.interstitialLoaded = false;
                Log.i("No ads", (String) adError.c);
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask2(2, this), 30000L);
                break;
        }
    }

    @Override
    public final void e(Object obj) {
        switch (variant) {
            case 0:
                // obj must be an a_2. Any other type throws ClassCastException.
                handleAdLoaded(((a_2) obj));
                break;

            default:
                handleAdLoaded(((a_2) obj));
                break;
        }
    }

    public final void handleAdLoaded(a_2 interstitialAd) {
        switch (variant) {
            case 0:
                engineer.interstitialAd = interstitialAd;
                engineer.interstitialLoaded = true;
                // A successful load resets the attempt counter to 0.
                engineer.interstitialLoadAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                // Attach the content callback to the loaded ad
                engineer.interstitialAd.b(new AdLoadedHandlerTask(this, 0));
                break;

            default:
                engineer.interstitialAd = interstitialAd;
                engineer.interstitialLoaded = true;
                engineer.interstitialLoadAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                // Attach the content callback to the loaded ad
                engineer.interstitialAd.b(new AdLoadedHandlerTask(this, 1));
                break;
        }
    }

    public SuperElevationAdCallback(Engineer_super_elevation engineer_super_elevation, int i) {
        this.variant = i;
        this.engineer = engineer_super_elevation;
    }
}
