package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import o4.a_2;
import o4.b_2;

import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;

/**
 * Interstitial ad load callback for FinaGstSimple.
 * The variants differ in the callback attached to a loaded ad and in the
 * delay before the follow-up task after a load failure.
 */
public final class GstSimpleAdCallback extends b_2 {

    /**
     * Delays here run the other way round: variant 0 waits 30 s with code 25, other variants wait
     * 5 s with code 28.
     */
    public final int variant;
    public final FinaGstSimple simple;

    @Override
    public final void d(l_2 adError) {
        switch (variant) {
            case 0:
                simple.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                // The stored ad is cleared before the retry is posted, so no ad is held until a
                // later load succeeds.
                simple.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask2(25, this), 30000L);
                break;

            default:
                simple.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                simple.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask2(28, this), 5000L);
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
                simple.interstitialAd = interstitialAd;
                // This flag is true once an ad is stored and false after a failure. The show count
                // restarts at 0 on each successful load.
                simple.interstitialLoading = true;
                simple.interstitialShowCount = 0;
                Log.i("No ads", "onAdLoaded");
                simple.interstitialAd.b(new AdLoadedHandlerTask(this, 12));
                break;

            default:
                // Store the loaded ad and attach its content callback
                simple.interstitialAd = interstitialAd;
                simple.interstitialLoading = true;
                simple.interstitialShowCount = 0;
                Log.i("No ads", "onAdLoaded");
                simple.interstitialAd.b(new AdLoadedHandlerTask(this, 13));
                break;
        }
    }

    public GstSimpleAdCallback(FinaGstSimple finaGstSimple, int i) {
        this.variant = i;
        this.simple = finaGstSimple;
    }
}
