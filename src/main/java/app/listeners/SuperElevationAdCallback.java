package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;

/**
 * Interstitial ad load callback for Engineer_super_elevation.
 * The variants differ in the callback attached to a loaded ad and in the
 * delay before the follow-up task after a load failure.
 */
public final class SuperElevationAdCallback extends InterstitialAdLoadCallback {

    /**
     * Variant 0 retries after 5 s with DelayedTaskRunner code 1. Other variants retry after 30 s with
     * code 2.
     */
    public final int variant;
    public final Engineer_super_elevation engineer;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            case 0:
                engineer.interstitialAdLoaded = false;
                Log.i("No ads", adError.getMessage());
                // The stored ad and the flag are cleared before the retry is posted, so the screen
                // holds no ad until a later load succeeds.
                engineer.mInterstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(1, this), 5000L);
                break;

            default:
                engineer.interstitialAdLoaded = false;
                Log.i("No ads", adError.getMessage());
                engineer.mInterstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(2, this), 30000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (variant) {
            case 0:
                handleAdLoaded(obj);
                break;

            default:
                handleAdLoaded(obj);
                break;
        }
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (variant) {
            case 0:
                engineer.mInterstitialAd = interstitialAd;
                engineer.interstitialAdLoaded = true;
                // A successful load resets the attempt counter to 0.
                engineer.adiLoadedCount = 0;
                Log.i("No ads", "onAdLoaded");
                // Attach the content callback to the loaded ad
                engineer.mInterstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 0));
                break;

            default:
                engineer.mInterstitialAd = interstitialAd;
                engineer.interstitialAdLoaded = true;
                engineer.adiLoadedCount = 0;
                Log.i("No ads", "onAdLoaded");
                // Attach the content callback to the loaded ad
                engineer.mInterstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 1));
                break;
        }
    }

    public SuperElevationAdCallback(Engineer_super_elevation engineer_super_elevation, int i) {
        this.variant = i;
        this.engineer = engineer_super_elevation;
    }
}
