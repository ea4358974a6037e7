/*
 * Receives interstitial load results for MainActivity and keeps the activity's interstitialAd,
 * interstitialReady and interstitialLoadCount fields in step with them. A failure clears the ad
 * and readiness and posts a DelayedAction to the main looper: code 25 after 5 seconds for variant
 * 0, and code 26 after 30 seconds otherwise. A success goes through handleAdLoaded, which stores
 * the ad, marks it ready, zeroes the count and attaches an AdCallbackListener (code 26 or 27) as
 * its full-screen callback.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

/**
 * Interstitial load callback for MainActivity: stores the loaded ad or schedules a retry on failure.
 */
public final class MainAdLoader extends InterstitialAdLoadCallback {
    public final int variant;
    public final MainActivity activity;

    public MainAdLoader(MainActivity activity, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.variant) {
            case 0:
                final MainActivity activity = this.activity;
                // Readiness drops to false before the field is nulled, so both fields say no ad is
                // held once this branch ends.
                activity.interstitialReady = false;
                Log.i("No ads", adError.getMessage());
                activity.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(25, this), 5000L);
                return;
            default:
                final MainActivity activity2 = this.activity;
                activity2.interstitialReady = false;
                Log.i("No ads", adError.getMessage());
                activity2.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(26, this), 30000L);
                return;
        }
    }

    /**
     * obj is the loaded interstitial.
     */
    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.variant) {
            case 0:
                handleAdLoaded(obj);
                return;
            default:
                handleAdLoaded(obj);
                return;
        }
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (this.variant) {
            case 0:
                final MainActivity activity = this.activity;
                activity.interstitialAd = interstitialAd;
                activity.interstitialReady = true;
                // Every successful load puts interstitialLoadCount back to 0.
                activity.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The callback is attached through the activity field just assigned, so it binds
                // to this loaded ad; variant 0 uses code 26 here, the same number the other
                // variant uses for its retry.
                activity.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 26));
                return;
            default:
                final MainActivity activity2 = this.activity;
                activity2.interstitialAd = interstitialAd;
                activity2.interstitialReady = true;
                activity2.interstitialLoadCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity2.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 27));
                return;
        }
    }
}
