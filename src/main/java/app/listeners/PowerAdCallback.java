package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCPower;

/**
 * Interstitial callback for UCPower. variant picks the failure delay, the runner code and the
 * full-screen callback code.
 */
public final class PowerAdCallback extends o4.b_2 {
    public final int variant;
    public final UCPower power;

    public PowerAdCallback(UCPower power, int variant) { this.variant = variant; this.power = power; }

    @Override
    public final void d(c4.l_2 adError) {
        // The loading flag and the stored ad are cleared before ConverterRunner is posted on the
        // main looper. Variant 0 uses code 2 after 5 s, others use code 3 after 30 s. A non-String
        // adError.c makes the log cast throw.
        switch (variant) {
            case 0:
                power.isInterstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                power.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(2, this), 5000L);
                break;
            default:
                power.isInterstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                power.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(3, this), 30000L);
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
        // The ad is stored before the callback is attached, because the attach call reads the
        // field. The attempt counter is reset to 0. The FullScreenCallback uses code 14 for
        // variant 0 and 15 otherwise.
        switch (variant) {
            case 0:
                power.interstitialAd = interstitialAd;
                power.isInterstitialLoading = true;
                power.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                power.interstitialAd.b(new FullScreenCallback(this, 14)
                );
                break;
            default:
                power.interstitialAd = interstitialAd;
                power.isInterstitialLoading = true;
                power.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                power.interstitialAd.b(new FullScreenCallback(this, 15)
                );
                break;
        }
    }
}
