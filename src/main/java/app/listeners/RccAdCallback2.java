package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;

/**
 * Interstitial callback for Engineer_rcc. variant picks the failure delay, the CalculatorTask code
 * and the full-screen callback code.
 */
public final class RccAdCallback2 extends o4.b_2 {
    public final int variant;
    public final Engineer_rcc rcc;

    public RccAdCallback2(Engineer_rcc rcc, int variant) { this.variant = variant; this.rcc = rcc; }

    @Override
    public final void d(c4.l_2 adError) {
        // interstitialLoading and the stored ad are cleared before the delayed task is posted.
        // Variant 0 uses code 25 after 5 s, others use code 26 after 30 s. A non-String adError.c
        // makes the log cast throw.
        switch (variant) {
            case 0:
                rcc.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                rcc.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new CalculatorTask(25, this), 5000L);
                break;
            default:
                rcc.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                rcc.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new CalculatorTask(26, this), 30000L);
                break;
        }
    }

    @Override
    public final void e(Object result) {
        // result must be an o4.a_2, or the cast throws.
        switch (variant) {
            case 0: onAdLoaded((o4.a_2) result);break;
            default: onAdLoaded((o4.a_2) result);break;
        }
    }

    public final void onAdLoaded(o4.a_2 interstitialAd) {
        // The field is assigned before the attach call, which goes through it. The attempt counter
        // is reset to 0. The FullScreenAdCallback uses code 26 for variant 0 and 27 otherwise.
        switch (variant) {
            case 0:
                rcc.interstitialAd = interstitialAd;
                rcc.interstitialLoading = true;
                rcc.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                rcc.interstitialAd.b(new FullScreenAdCallback(this, 26)
                );
                break;
            default:
                rcc.interstitialAd = interstitialAd;
                rcc.interstitialLoading = true;
                rcc.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                rcc.interstitialAd.b(new FullScreenAdCallback(this, 27)
                );
                break;
        }
    }
}
