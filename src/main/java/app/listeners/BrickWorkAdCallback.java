/*
 * Receives the result of an interstitial load for the brick work screen and keeps the screen's
 * interstitial fields in step with it. A loaded ad is stored, the loaded flag is set, the attempt
 * count is reset and the ad gets an AdLoadedTask as its full-screen callback. A failure clears the
 * ad and the flag and posts an EngineerDispatchTask retry. Mode 0 and other modes differ only in
 * task codes and retry delay.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;

public final class BrickWorkAdCallback extends InterstitialAdLoadCallback {

    public final Engineer_brick_work activity;
    public final int mode;

    // Called when the interstitial failed to load; clears it and retries later.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Mode 0 retries after 5000 ms with code 12; any other mode waits 30000 ms and passes code
        // 13.
        switch(mode) {
            case 0: {
                Engineer_brick_work screen = activity;
                screen.interstitialLoaded = false;
                // The load error's message is logged under the tag "No ads".
                Log.i("No ads", error.getMessage());
                screen.interstitialAd = null;

                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new EngineerDispatchTask(12, this), 5000);
                break;
            }
            default: {
                Engineer_brick_work screen = activity;
                screen.interstitialLoaded = false;
                Log.i("No ads", error.getMessage());
                screen.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(13, this), 30000L);
                break;
            }
        }
    }

    // Called with the loaded interstitial.
    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        // Both branches call handleAdLoaded, which checks mode again to choose the task code.
        switch (mode) {
            default:
                handleAdLoaded(loadedAd);
                break;
            case 0:
                handleAdLoaded(loadedAd);
                break;


        }
    }

    public final void handleAdLoaded(InterstitialAd loadedAd){
        switch(mode){
            default: {
                Engineer_brick_work screen = activity;
                screen.interstitialAd = loadedAd;
                screen.interstitialLoaded = true;
                // interstitialAttempts goes back to 0 on every successful load.
                screen.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                // Must come after the field is assigned, since it goes through interstitialAd.
                screen.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 7));
                break;
            }
            case 0: {
                Engineer_brick_work screen = activity;
                screen.interstitialAd = loadedAd;
                screen.interstitialLoaded = true;
                screen.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                // Mode 0 passes code 6 to AdLoadedTask; other modes pass code 7.
                screen.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 6));
                break;
            }

        }
    }

    public BrickWorkAdCallback(Engineer_brick_work activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
