package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;

/**
 * Interstitial load callback for Engineer_asphalt.
 * On failure, clears the ad and schedules a reload (5 s for type 0, 30 s otherwise).
 * On success, stores the ad, resets the counter and attaches a content callback.
 */
public final class EngineerAdCallback3 extends InterstitialAdLoadCallback {

    public final int type;
    public final Engineer_asphalt activity;
    /** The same screen, under the name AdLoadedTask reads. */
    public final Engineer_asphalt engineer;

    public EngineerAdCallback3(Engineer_asphalt engineer, int type) {
        super();
        this.type = type;
        this.activity = engineer;
        this.engineer = engineer;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // On failure interstitialBusy goes false and the ad is dropped. EngineerDispatchTask is
        // then posted after 5000 ms for type 0 and 30000 ms otherwise.
        switch (type) {
            case 0: {
                activity.interstitialBusy = false;
                Log.i("No ads", error.getMessage());
                activity.interstitialAd = null;
                // The main-looper Handler keeps the retry on the UI thread, independent of the
                // thread that reported the failure.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(8, this), 5000);
                return;
            }
            default: {
                activity.interstitialBusy = false;
                Log.i("No ads", error.getMessage());
                activity.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(9, this), 30000);
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (type) {
            case 0:
                onInterstitialLoaded(ad);
                return;
            default:
                onInterstitialLoaded(ad);
                return;
        }
    }

    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        switch (type) {
            case 0: {
                // Store first; the callback is set on the field. interstitialCount restarts at 0 on
                // every load, and this class sets interstitialBusy false only on failure.
                activity.interstitialAd = interstitialAd;
                activity.interstitialBusy = true;
                activity.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 4));
                return;
            }
            default: {
                activity.interstitialAd = interstitialAd;
                activity.interstitialBusy = true;
                activity.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 5));
                return;
            }
        }
    }
}
