package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCPower;

/**
 * Interstitial callback for UCPower. variant picks the failure delay, the runner code and the
 * full-screen callback code.
 */
public final class PowerAdCallback extends InterstitialAdLoadCallback {
    public final int variant;
    public final UCPower power;

    public PowerAdCallback(UCPower power, int variant) { this.variant = variant; this.power = power; }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The loading flag and the stored ad are cleared before ConverterRunner is posted on the
        // main looper. Variant 0 uses code 2 after 5 s, others use code 3 after 30 s.
        switch (variant) {
            case 0:
                power.interstitialDisabled = false;
                Log.i("No ads", adError.getMessage());
                power.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(2, this), 5000L);
                break;
            default:
                power.interstitialDisabled = false;
                Log.i("No ads", adError.getMessage());
                power.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(3, this), 30000L);
                break;
        }
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored before the callback is attached, because the attach call reads the
        // field. The attempt counter is reset to 0. The AdLoadAction uses code 14 for
        // variant 0 and 15 otherwise.
        switch (variant) {
            case 0:
                power.interstitialAd = interstitialAd;
                power.interstitialDisabled = true;
                power.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");

                power.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 14)
                );
                break;
            default:
                power.interstitialAd = interstitialAd;
                power.interstitialDisabled = true;
                power.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");

                power.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 15)
                );
                break;
        }
    }
}
