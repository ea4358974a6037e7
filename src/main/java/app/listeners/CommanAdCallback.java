/*
 * Records the outcome of an interstitial load in the Engineer_comman screen's interstitialAd,
 * interstitialLoading and interstitialRetryCount fields. A failed load clears the ad and the flag,
 * then posts an EngineerDispatchTask on the main looper. A successful load goes through
 * storeLoadedAd, which keeps the ad and attaches an AdLoadedTask as its full-screen callback.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;

/**
 * Tracks the interstitial of one Engineer_comman screen. Variant changes only the retry delay and
 * the numbers handed to EngineerDispatchTask and AdLoadedTask.
 */
public final class CommanAdCallback extends InterstitialAdLoadCallback {
    /**
     * Only 0 is matched; every other value takes the default branches, with the longer delay and
     * the odd tags.
     */
    public final int variant;
    public final Engineer_comman engineer;
    /** The same screen, under the name AdLoadedTask reads. */
    public final Engineer_comman owner;

    public CommanAdCallback(Engineer_comman engineer, int variant) {
        this.variant = variant;
        this.engineer = engineer;
        this.owner = engineer;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Retry loading after a delay
        switch (variant) {
            case 0:
                // The flag is cleared and the ad nulled before the retry is scheduled, so the
                // screen holds no ad until the task runs.
                engineer.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                engineer.interstitialAd = null;
                // The task gets tag 20 and this callback itself, not the screen.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(20, this), 5000L);
                break;
            default:
                engineer.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                engineer.interstitialAd = null;
                // Other variants wait 30000 ms instead of 5000 ms and use tag 21.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(21, this), 30000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // Both branches call storeLoadedAd, which makes its own variant choice.
        switch (variant) {
            case 0:
                storeLoadedAd(obj);
                break;
            default:
                storeLoadedAd(obj);
                break;
        }
    }

    public final void storeLoadedAd(InterstitialAd ad) {
        switch (variant) {
            case 0:
                // The ad must be stored first, because the callback below is set through the field
                // rather than the parameter.
                engineer.interstitialAd = ad;
                engineer.interstitialLoading = true;
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // Tag 10 here, 11 in the default branch.
                engineer.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 10));
                break;
            default:
                engineer.interstitialAd = ad;
                engineer.interstitialLoading = true;
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 11));
                break;
        }
    }
}
