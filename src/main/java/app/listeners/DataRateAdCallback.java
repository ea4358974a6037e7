/*
 * Handles interstitial load results for a UCDatatransferrate screen by writing into its public
 * interstitialAd, interstitialLoading and interstitialRetryCount fields. onAdLoaded forwards every
 * ad to onAdReady, which stores it, sets interstitialLoading true, resets the retry count to 0 and
 * attaches an AdCallback. onAdFailedToLoad sets interstitialLoading false, drops the stored ad and
 * posts a DelayedActionRunner to the main looper. kind 0 runs the code after each switch (5000 ms,
 * codes 26), and any other value the default branch (30000 ms, codes 27).
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;

public final class DataRateAdCallback extends InterstitialAdLoadCallback {
    /**
     * Branch selector: 0 versus anything else; no value other than 0 is treated specially.
     */
    public final int kind;
    /**
     * Target screen; all writes in this class go to its fields, never to local state.
     */
    public final UCDatatransferrate dataTransferRate;

    public DataRateAdCallback(UCDatatransferrate uCDatatransferrate, int i) {
        this.kind = i;
        this.dataTransferRate = uCDatatransferrate;
    }

    @Override
    public final void onAdLoaded(InterstitialAd object) {
        // Both branches call onAdReady with the same ad, so the kind only matters inside
        // onAdReady.
        switch (this.kind) {
            default:
                this.onAdReady(object);
                return;
            case 0:
                break;
        }
        this.onAdReady(object);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.kind) {
            default:
                UCDatatransferrate uCDatatransferrate = this.dataTransferRate;
                // interstitialLoading is set false on failure and true on success, so here it
                // tracks whether an ad is held rather than an ongoing load.
                uCDatatransferrate.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                uCDatatransferrate.interstitialAd = null;
                // 30000 ms is 30 s; posting through a main-looper Handler puts the runner on the
                // UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(27, this), 30000);
                return;
            case 0:
                break;
        }
        UCDatatransferrate uCDatatransferrate = this.dataTransferRate;
        uCDatatransferrate.interstitialLoading = false;
        Log.i("No ads", adError.getMessage());
        uCDatatransferrate.interstitialAd = null;
        // Kind 0 retries six times sooner, after 5000 ms, with code 26.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(26, this), 5000);
    }

    public final void onAdReady(InterstitialAd interstitialAd) {
        switch (this.kind) {
            default:
                UCDatatransferrate uCDatatransferrate = this.dataTransferRate;
                uCDatatransferrate.interstitialAd = interstitialAd;
                uCDatatransferrate.interstitialLoading = true;
                // The counter is zeroed on every successful load, before the content callback is
                // attached.
                uCDatatransferrate.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The ad is read back from the field just assigned, so the callback attaches to
                // the newly stored ad; the code is 27 here and 26 for kind 0.
                uCDatatransferrate.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 27));
                return;
            case 0:
                break;
        }
        UCDatatransferrate uCDatatransferrate = this.dataTransferRate;
        uCDatatransferrate.interstitialAd = interstitialAd;
        uCDatatransferrate.interstitialLoading = true;
        uCDatatransferrate.interstitialRetryCount = 0;
        Log.i("No ads", "onAdLoaded");
        uCDatatransferrate.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 26));
    }
}
