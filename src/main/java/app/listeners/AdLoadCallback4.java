/*
 * Records the result of an interstitial ad load on an Engineer_tank_volume activity. On failure it
 * clears interstitialLoading and interstitialAd, then posts a DelayedTaskRunner to the main
 * looper. On success it stores the ad, sets interstitialLoading, zeroes interstitialAttempts and
 * attaches an AdCallbackListener for full-screen events. The constructor's mode picks the retry
 * delay and the codes passed to those follow-up objects.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;

public final class AdLoadCallback4 extends InterstitialAdLoadCallback {

    /**
     * Any value other than 0 takes the default branch: a 30 s retry with code 8 and listener code
     * 3. Mode 0 gets a 5 s retry with code 7 and listener code 2.
     */
    public final int mode;

    public final Engineer_tank_volume activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        int i = this.mode;
        Engineer_tank_volume engineer_tank_volume = this.activity;
        switch (i) {
            case 0:
                engineer_tank_volume.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                engineer_tank_volume.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(7, this), 5000L);
                break;
            default:
                engineer_tank_volume.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                engineer_tank_volume.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(8, this), 30000L);
                break;
        }
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        int i = this.mode;
        Engineer_tank_volume engineer_tank_volume = this.activity;
        switch (i) {
            case 0:
                engineer_tank_volume.interstitialAd = interstitialAd;
                engineer_tank_volume.interstitialLoading = true;
                engineer_tank_volume.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                // The listener is set through the activity field assigned just above, so the ad
                // must be stored first.
                engineer_tank_volume.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 2));
                break;
            default:
                engineer_tank_volume.interstitialAd = interstitialAd;
                engineer_tank_volume.interstitialLoading = true;
                engineer_tank_volume.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                engineer_tank_volume.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 3));
                break;
        }
    }

    public AdLoadCallback4(Engineer_tank_volume engineer_tank_volume, int i) {
        this.mode = i;
        this.activity = engineer_tank_volume;
    }
}
