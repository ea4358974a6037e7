/*
 * Receives interstitial load results for the FinaGstSimple screen and writes them into that
 * screen's fields. On failure it clears the stored ad and the loading flag, logs the message, and
 * posts a DelayedTaskRunner on the main looper. On success it stores the ad, sets the flag, resets
 * intAdLoadCount and attaches an AdCallbackListener. The variant decides which codes are passed to
 * those helpers and how long the failure delay is.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;

/**
 * Interstitial ad load callback for FinaGstSimple.
 * The variants differ in the callback attached to a loaded ad and in the
 * delay before the follow-up task after a load failure.
 */
public final class GstSimpleAdCallback extends InterstitialAdLoadCallback {

    /**
     * Variant 0 uses DelayedTaskRunner code 25 after 30 s and AdCallbackListener code 12; any
     * other value uses code 28 after 5 s and code 13.
     */
    public final int variant;
    public final FinaGstSimple simple;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            case 0:
                simple.isIntAdLoading = false;
                Log.i("No ads", adError.getMessage());
                simple.interstitialAd = null;
                // Posting to a Handler on the main looper runs the follow-up on the UI thread;
                // passing this lets the runner reach the same screen through this callback.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(25, this), 30000L);
                break;

            default:
                simple.isIntAdLoading = false;
                Log.i("No ads", adError.getMessage());
                simple.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(28, this), 5000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
        // Both branches delegate to handleAdLoaded, which does the variant-specific work.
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
                // Store the loaded ad and attach its content callback
                simple.interstitialAd = interstitialAd;
                simple.isIntAdLoading = true;
                // The counter is reset to zero on every successful load.
                simple.intAdLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The callback is set through the field, so the ad must be assigned to the field
                // first.
                simple.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 12));
                break;

            default:
                // Store the loaded ad and attach its content callback
                simple.interstitialAd = interstitialAd;
                simple.isIntAdLoading = true;
                simple.intAdLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                simple.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 13));
                break;
        }
    }

    /**
     * The variant is fixed at construction and never changes afterwards.
     */
    public GstSimpleAdCallback(FinaGstSimple finaGstSimple, int i) {
        this.variant = i;
        this.simple = finaGstSimple;
    }
}
