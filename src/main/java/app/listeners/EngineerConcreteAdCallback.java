/*
 * Reacts to the result of an interstitial ad load for the concrete screen by updating the ad
 * fields of the owning Engineer_concrete. On failure it clears the held ad and the loading flag,
 * logs the error and posts a retry task after a delay chosen by kind. On success it stores the ad,
 * sets the flag, resets the load counter and attaches a full-screen callback. The two kinds differ
 * only in the delay and in the int passed to the posted or attached object.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Interstitial ad load callback for the concrete engineering screen. */
public final class EngineerConcreteAdCallback extends InterstitialAdLoadCallback {

    /**
     * Kind 0 waits 5 seconds before the retry, and any other kind waits 30 seconds.
     */
    public final int kind;
    public final Engineer_concrete owner;

    public EngineerConcreteAdCallback(Engineer_concrete engineer_concrete, int kind) {
        this.kind = kind;
        this.owner = engineer_concrete;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        int i = this.kind;
        Engineer_concrete engineer_concrete = this.owner;
        switch (i) {
            case 0:
                // The flag is false after a failure and true after a success.
                engineer_concrete.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                // With the ad nulled, the screen holds no ad until a later load succeeds.
                engineer_concrete.interstitialAd = null;
                // Posted to the main looper, so the retry task runs on the UI thread 5 seconds
                // after this failure.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(24, this), 5000);
                return;
            default:
                engineer_concrete.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                engineer_concrete.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(25, this), 30000);
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // Load hook: hands the ad on.
        switch (this.kind) {
            case 0:
                // Both kinds delegate, and handleAdLoaded checks the kind again.
                handleAdLoaded(obj);
                return;
            default:
                handleAdLoaded(obj);
                return;
        }
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        int i = this.kind;
        Engineer_concrete engineer_concrete = this.owner;
        switch (i) {
            case 0:
                // The field must be set before setFullScreenContentCallback below, which reads it back.
                // Swapping the two lines would call it on the previous value, which may be null.
                engineer_concrete.interstitialAd = interstitialAd;
                engineer_concrete.interstitialLoading = true;
                // The counter restarts at zero after each successful load.
                engineer_concrete.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer_concrete.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 12));
                return;
            default:
                engineer_concrete.interstitialAd = interstitialAd;
                engineer_concrete.interstitialLoading = true;
                engineer_concrete.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer_concrete.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 13));
                return;
        }
    }
}
