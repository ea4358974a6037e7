package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;
import o4.a_2;
import o4.b_2;

/**
 * Tracks the interstitial of one Engineer_comman screen. Variant changes only the retry delay and
 * the numbers handed to AdRetryTask and AdLoadedTask.
 */
public final class CommanAdCallback extends b_2 {
    public final int variant;
    public final Engineer_comman engineer;

    public CommanAdCallback(Engineer_comman engineer, int variant) {
        this.variant = variant;
        this.engineer = engineer;
    }

    @Override
    public final void d(l_2 adError) {
        // Retry loading after a delay
        switch (variant) {
            // The flag and the ad are cleared before the retry is queued. Variant 0 waits 5000 ms,
            // all others 30000 ms.
            case 0:
                engineer.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask(20, this), 5000L);
                break;
            default:
                engineer.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                engineer.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask(21, this), 30000L);
                break;
        }
    }

    @Override
    public final void e(Object obj) {
        switch (variant) {
            case 0:
                storeLoadedAd((a_2) obj);
                break;
            default:
                storeLoadedAd((a_2) obj);
                break;
        }
    }

    /**
     * Success sets interstitialLoading to true and resets interstitialRetryCount to 0 before
     * attaching an AdLoadedTask tagged 10 or 11.
     */
    public final void storeLoadedAd(a_2 ad) {
        switch (variant) {
            case 0:
                engineer.interstitialAd = ad;
                engineer.interstitialLoading = true;
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer.interstitialAd.b(new AdLoadedTask(this, 10));
                break;
            default:
                engineer.interstitialAd = ad;
                engineer.interstitialLoading = true;
                engineer.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer.interstitialAd.b(new AdLoadedTask(this, 11));
                break;
        }
    }
}
