package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Callback tied to one Engineer_land_area_triangle. Mode sets the retry delay and the
 * AdLoadedTask variant; any mode other than 0 follows the default branch.
 */
public final class LandAreaAdCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final Engineer_land_area_triangle calculator;


    public LandAreaAdCallback(Engineer_land_area_triangle calculator, int mode) {
        this.mode = mode;
        this.calculator = calculator;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // On failure the flag and the ad are cleared before the retry is queued, so no code reads
        // an old ad in between. Mode 0 retries after 5000 ms and other modes after 30000 ms.
        switch (mode) {
            case 0:
                calculator.interstitialLoaded = false;
                Log.i("No ads", error.getMessage());
                calculator.interstitialAd = null;
                // The Handler uses the main looper, so the DelayedAdTask always runs on the main
                // thread, whichever thread called onAdFailedToLoad.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(2, this), 5000);
                break;
            default:
                calculator.interstitialLoaded = false;
                Log.i("No ads", error.getMessage());
                calculator.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(3, this), 30000);
                break;
        }
    }

    public final void onAdLoaded(InterstitialAd ad) {
        // interstitialAttempts goes back to 0 on success, so later failures count from zero. The
        // ad is stored in the field before setFullScreenContentCallback is called on it, because
        // that call reads the field.
        switch (mode) {
            case 0:
                calculator.interstitialAd = ad;
                calculator.interstitialLoaded = true;
                calculator.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                calculator.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this , 16));
                break;
            default:
                calculator.interstitialAd = ad;
                calculator.interstitialLoaded = true;
                calculator.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                calculator.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this , 17));
                break;
        }
    }
}
