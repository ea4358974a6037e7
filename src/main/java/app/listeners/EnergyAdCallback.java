package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;

/**
 * Interstitial callback for UCEnergy. variant picks the failure delay, the runner code and the
 * full-screen callback code.
 */
public final class EnergyAdCallback extends o4.b_2 {
    public final int variant;
    public final UCEnergy energy;

    public EnergyAdCallback(UCEnergy energy, int variant) { this.variant = variant; this.energy = energy; }

    @Override
    public final void d(c4.l_2 adError) {
        // The loading flag and the stored ad are cleared before the delayed UnitResetTask is
        // posted. Variant 0 uses code 8 after 5 s, others use code 9 after 30 s. adError.c is cast
        // to String for the log, so a non-String value there throws ClassCastException.
        switch (variant) {
            case 0:
                energy.isInterstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                energy.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new UnitResetTask(8, this), 5000L);
                break;
            default:
                energy.isInterstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                energy.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new UnitResetTask(9, this), 30000L);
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
        // The ad is stored in the field first because the callback is attached through that field.
        // The attempt counter is reset to 0. The FullScreenCallback uses code 2 for variant 0 and
        // 3 otherwise.
        switch (variant) {
            case 0:
                energy.interstitialAd = interstitialAd;
                energy.isInterstitialLoading = true;
                energy.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                energy.interstitialAd.b(new FullScreenCallback(this, 2)
                );
                break;
            default:
                energy.interstitialAd = interstitialAd;
                energy.isInterstitialLoading = true;
                energy.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                energy.interstitialAd.b(new FullScreenCallback(this, 3)
                );
                break;
        }
    }
}
