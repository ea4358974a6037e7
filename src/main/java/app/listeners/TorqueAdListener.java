/*
 * Interstitial load callback for the torque converter screen. On success, onAdLoaded hands the ad
 * to handleAdLoaded, which keeps it on the screen and attaches an AdLoadAction as its full-screen
 * callback. On failure, the loaded flag is cleared, the ad field is set to null and the error
 * message is logged. A ConverterRunner is then posted to the main looper: code 22 after 5000 ms
 * for index 0, or code 23 after 30000 ms otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCTorque;

/**
 * Listener for the UCTorque screen. The index selects the AdLoadAction and ConverterRunner
 * codes and the delay.
 */
public final class TorqueAdListener extends InterstitialAdLoadCallback {
    public final int index; public final UCTorque torque;
    public TorqueAdListener(UCTorque torque, int index) { this.index = index; this.torque = torque; }
    @Override
    public final void onAdLoaded(InterstitialAd ad) { switch (this.index) { case 0: handleAdLoaded(ad); return; default: handleAdLoaded(ad); return; } }
    public final void handleAdLoaded(InterstitialAd interstitial) {
        UCTorque t = this.torque;
        switch (this.index) {
            // Stores the ad, marks it loaded and resets interstitialRetryCount to 0 before
            // attaching AdLoadAction 24, or 25 for other indexes.
            case 0: t.interstitialAd = interstitial; t.interstitialLoaded = true; t.interstitialRetryCount = 0;
                // The callback is set on the field just assigned, so it is attached to the ad that
                // was passed in.
                Log.i("No ads", "onAdLoaded"); t.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 24)); return;
            default: t.interstitialAd = interstitial; t.interstitialLoaded = true; t.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded"); t.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 25)); }
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) { switch (this.index) { case 0:
        this.torque.interstitialLoaded = false; Log.i("No ads", adError.getMessage()); this.torque.interstitialAd = null;
        new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(22, this), 5000); return; default:
        this.torque.interstitialLoaded = false; Log.i("No ads", adError.getMessage()); this.torque.interstitialAd = null;
        // Other indexes wait 30000 ms, twice as long as the banner callbacks' longer wait.
        new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(23, this), 30000); } }
}
