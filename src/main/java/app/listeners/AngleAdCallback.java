/*
 * Receives interstitial load results for a UCAngle screen and writes them straight into that
 * screen's public fields. A successful load goes through onAdReady, which stores the ad, marks it
 * loaded, resets interstitialloadintertimes and attaches an AdCallback. A failed load clears the
 * flag and the ad, then schedules a DelayedActionRunner on the main looper. kind picks the delay
 * and the codes passed on: 0 runs the statements after each switch, and any other value runs the
 * default branch.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCAngle;

public final class AngleAdCallback extends InterstitialAdLoadCallback {
    /**
     * Only 0 versus non-zero matters: 0 gives a 5000 ms retry with codes 2 and 14, and any other
     * value gives 30000 ms with codes 3 and 15.
     */
    public final int kind;
    /**
     * Screen whose ad fields every callback here reads and writes; it is also reachable from the
     * runners and AdCallbacks through this instance.
     */
    public final UCAngle angle;

    public AngleAdCallback(UCAngle uCAngle, int i) {
        this.kind = i;
        this.angle = uCAngle;
    }

    @Override
    public final void onAdLoaded(InterstitialAd object) {
        // Every kind takes the same path: the argument is handed to onAdReady.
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
                UCAngle uCAngle = this.angle;
                // The flag is cleared before the ad is nulled, so the screen never shows loaded
                // while holding a failed ad reference.
                uCAngle.interstitialloaded = false;
                Log.i("No ads", adError.getMessage());
                uCAngle.interstitialAd = null;
                // The Handler is built on the main looper, so the runner runs on the UI thread
                // whichever thread delivered the failure.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(3, this), 30000);
                return;
            case 0:
                break;
        }
        UCAngle uCAngle = this.angle;
        uCAngle.interstitialloaded = false;
        Log.i("No ads", adError.getMessage());
        uCAngle.interstitialAd = null;
        // Kind 0 retries after 5000 ms, a sixth of the 30000 ms the other kinds wait, and passes
        // code 2 instead of 3.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(2, this), 5000);
    }

    /**
     * The fields are written before setFullScreenContentCallback is called on the new ad, so the
     * attempt counter is already back to 0 by then.
     */
    public final void onAdReady(InterstitialAd interstitialAd) {
        switch (this.kind) {
            default:
                UCAngle uCAngle = this.angle;
                uCAngle.interstitialAd = interstitialAd;
                uCAngle.interstitialloaded = true;
                uCAngle.interstitialloadintertimes = 0;
                Log.i("No ads", "onAdLoaded");
                uCAngle.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 15));
                return;
            case 0:
                break;
        }
        UCAngle uCAngle = this.angle;
        uCAngle.interstitialAd = interstitialAd;
        uCAngle.interstitialloaded = true;
        uCAngle.interstitialloadintertimes = 0;
        Log.i("No ads", "onAdLoaded");
        // Kind 0 hands code 14 to AdCallback, and other kinds hand 15; AdCallback receives this
        // callback, not the screen.
        uCAngle.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 14));
    }
}
