package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;

/**
 * Interstitial callback for UCEnergy. variant picks the failure delay, the runner code and the
 * full-screen callback code.
 */
public final class EnergyAdCallback extends InterstitialAdLoadCallback {
    public final int variant;
    public final UCEnergy energy;

    public EnergyAdCallback(UCEnergy energy, int variant) { this.variant = variant; this.energy = energy; }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The loading flag and the stored ad are cleared before the delayed DelayedAdReload is
        // posted. Variant 0 uses code 8 after 5 s, others use code 9 after 30 s.
        switch (variant) {
            case 0:
                energy.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                energy.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(8, this), 5000L);
                break;
            default:
                energy.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                energy.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(9, this), 30000L);
                break;
        }
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored in the field first because the callback is attached through that field.
        // The attempt counter is reset to 0. The AdLoadAction uses code 2 for variant 0 and
        // 3 otherwise.
        switch (variant) {
            case 0:
                energy.interstitialAd = interstitialAd;
                energy.interstitialLoaded = true;
                energy.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");

                energy.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 2)
                );
                break;
            default:
                energy.interstitialAd = interstitialAd;
                energy.interstitialLoaded = true;
                energy.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");

                energy.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 3)
                );
                break;
        }
    }
}
