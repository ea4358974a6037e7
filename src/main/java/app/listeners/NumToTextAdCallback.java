package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;

/**
 * Interstitial ad load callback for Fina_num_to_text.
 * variant 0 attaches AdCallbackListener(this, 20) to a loaded ad,
 * other variants attach AdCallbackListener(this, 21).
 */
public final class NumToTextAdCallback extends InterstitialAdLoadCallback {

    /**
     * Variant 0 retries after 5 s with DelayedAction code 11. Other variants retry after 30 s with
     * code 12.
     */
    public final int variant;
    public final Fina_num_to_text numToText;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (variant) {
            case 0:
                numToText.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                // The stored ad is cleared before the retry is posted, so no ad is held until a
                // later load succeeds.
                numToText.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(11, this), 5000L);
                break;

            default:
                numToText.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                numToText.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(12, this), 30000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd obj) {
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
                numToText.interstitialAd = interstitialAd;
                numToText.interstitialLoading = true;
                // Each successful load resets the retry count to 0. The flag is true only while an
                // ad is stored.
                numToText.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The callback is set through the field, so the assignment above must come first.
                numToText.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 20));
                break;

            default:
                // Store the loaded ad and attach its content callback
                numToText.interstitialAd = interstitialAd;
                numToText.interstitialLoading = true;
                numToText.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                numToText.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 21));
                break;
        }
    }

    public NumToTextAdCallback(Fina_num_to_text fina_num_to_text, int i) {
        this.variant = i;
        this.numToText = fina_num_to_text;
    }
}
