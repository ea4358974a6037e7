package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;

/**
 * Interstitial callback for Engineer_rcc. variant picks the failure delay, the CalculatorTask code
 * and the full-screen callback code.
 */
public final class RccAdCallback2 extends InterstitialAdLoadCallback {
    public final int variant;
    public final Engineer_rcc rcc;

    public RccAdCallback2(Engineer_rcc rcc, int variant) { this.variant = variant; this.rcc = rcc; }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // interstitialLoading and the stored ad are cleared before the delayed task is posted.
        // Variant 0 uses code 25 after 5 s, others use code 26 after 30 s. The message is logged.
        switch (variant) {
            case 0:
                rcc.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                rcc.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(25, this), 5000L);
                break;
            default:
                rcc.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                rcc.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(26, this), 30000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd result) {
        switch (variant) {
            case 0: handleAdLoaded(result);break;
            default: handleAdLoaded(result);break;
        }
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        // The field is assigned before the attach call, which goes through it. The attempt counter
        // is reset to 0. The AdLoadedTask uses code 26 for variant 0 and 27 otherwise.
        switch (variant) {
            case 0:
                rcc.interstitialAd = interstitialAd;
                rcc.interstitialLoading = true;
                rcc.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                rcc.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 26)
                );
                break;
            default:
                rcc.interstitialAd = interstitialAd;
                rcc.interstitialLoading = true;
                rcc.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                rcc.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 27)
                );
                break;
        }
    }
}
