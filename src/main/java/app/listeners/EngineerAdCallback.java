/*
 * Records the result of an interstitial ad load on an Engineer_anti_termite activity. A successful
 * load stores the ad, sets interstitialDisabled to true, zeroes the retry count and attaches a
 * full-screen callback tagged by variant. A failed load clears the ad, sets the flag to false and
 * posts an EngineerDispatchTask to the main looper after 5 s for variant 0 or 30 s for any other
 * variant.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;

public final class EngineerAdCallback extends InterstitialAdLoadCallback {
    public final int variant;
    /**
     * Every handler here writes this activity's ad fields without checking them first, so
     * whichever callback fires last decides their values.
     */
    public final Engineer_anti_termite owner;

    @Override
    public final void onAdLoaded(InterstitialAd object) {


        switch (variant) {
            case 0:
            handleAdLoaded(object);
                return;


            default:
                handleAdLoaded(object);
                return;


        }
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0:
                owner.interstitialDisabled = false;
                Log.i("No ads", error.getMessage());
                owner.interstitialAd = null;
                // A main-looper Handler makes the task run on the UI thread; code 0 is passed
                // after 5000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(0, this), 5000L);
                return;


            default:
                owner.interstitialDisabled = false;
                Log.i("No ads", error.getMessage());
                owner.interstitialAd = null;
                // Non-zero variants wait six times longer and pass code 1.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(1, this), 30000L);
        }
    }

    /**
     * A loaded ad resets the retry count to 0. The field must be assigned before
     * setFullScreenContentCallback is called on it.
     */
    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (variant) {
            case 0:
                owner.interstitialAd = interstitialAd;
                owner.interstitialDisabled = true;
                owner.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                owner.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 0));
                return;


            default:
                owner.interstitialAd = interstitialAd;
                owner.interstitialDisabled = true;
                owner.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // AdLoadedTask gets code 1 for every non-zero variant and 0 for variant 0,
                // matching the failure-path codes.
                owner.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 1));


        }
    }

    /**
     * Takes (owner, variant), the reverse of the field order.
     */
    public EngineerAdCallback(Engineer_anti_termite ucAuto, int i) {
        this.variant = i;
        this.owner = ucAuto;
    }
}
