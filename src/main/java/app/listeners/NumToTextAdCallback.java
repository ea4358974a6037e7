package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import o4.a_2;
import o4.b_2;

import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;

/**
 * Interstitial ad load callback for Fina_num_to_text.
 * variant 0 attaches AdLoadedHandlerTask(this, 20) to a loaded ad,
 * other variants attach AdLoadedHandlerTask(this, 21).
 */
public final class NumToTextAdCallback extends b_2 {

    /**
     * Variant 0 retries after 5 s with ReloadTask code 11. Other variants retry after 30 s with
     * code 12.
     */
    public final int variant;
    public final Fina_num_to_text numToText;

    @Override
    public final void d(l_2 adError) {
        switch (variant) {
            case 0:
                numToText.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                // The stored ad is cleared before the retry is posted, so no ad is held until a
                // later load succeeds.
                numToText.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ReloadTask(11, this), 5000L);
                break;

            default:
                numToText.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                numToText.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ReloadTask(12, this), 30000L);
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
                // Store the loaded ad and attach its content callback
                numToText.interstitialAd = interstitialAd;
                numToText.interstitialLoading = true;
                // Each successful load resets the retry count to 0. The flag is true only while an
                // ad is stored.
                numToText.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // b() is called through the field, so the assignment above must come first.
                numToText.interstitialAd.b(new AdLoadedHandlerTask(this, 20));
                break;

            default:
                // Store the loaded ad and attach its content callback
                numToText.interstitialAd = interstitialAd;
                numToText.interstitialLoading = true;
                numToText.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                numToText.interstitialAd.b(new AdLoadedHandlerTask(this, 21));
                break;
        }
    }

    public NumToTextAdCallback(Fina_num_to_text fina_num_to_text, int i) {
        this.variant = i;
        this.numToText = fina_num_to_text;
    }
}
