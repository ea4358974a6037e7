package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;

/**
 * Interstitial load callback for UCFueleconomy.
 * On failure, clears the ad and schedules a reload (5 s for type 0, 30 s otherwise).
 * On success, stores the ad, resets the attempt counter and attaches a content callback.
 */
public final class FueleconomyAdCallback extends o4.b_2 {

    public final int type;
    public final UCFueleconomy activity;

    public FueleconomyAdCallback(UCFueleconomy fueleconomy, int type) {
        super();
        this.type = type;
        this.activity = fueleconomy;
    }

    @Override
    public final void d(c4.l_2 error) {
        // A failure resets interstitialLoading and drops the ad. The reload waits 5000 ms for type
        // 0 and 30000 ms for every other type.
        switch (type) {
            case 0: {
                activity.interstitialLoading = false;
                Log.i("No ads", (String) error.c);
                activity.interstitialAd = null;
                // The main-looper Handler makes the delayed reload run on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(24, this), 5000);
                return;
            }
            default: {
                activity.interstitialLoading = false;
                Log.i("No ads", (String) error.c);
                activity.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(25, this), 30000);
                return;
            }
        }
    }

    @Override
    public final void e(Object ad) {
        switch (type) {
            case 0:
                onInterstitialLoaded((o4.a_2) ad);
                return;
            default:
                onInterstitialLoaded((o4.a_2) ad);
                return;
        }
    }

    public final void onInterstitialLoaded(o4.a_2 interstitialAd) {
        switch (type) {
            case 0: {
                // A success sets interstitialLoading true and zeroes interstitialAttempts. The ad
                // is stored before b is called through the field, so the callback attaches to the
                // new ad.
                activity.interstitialAd = interstitialAd;
                activity.interstitialLoading = true;
                activity.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.b(new FullScreenCallback(this, 10));
                return;
            }
            default: {
                activity.interstitialAd = interstitialAd;
                activity.interstitialLoading = true;
                activity.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.b(new FullScreenCallback(this, 11));
                return;
            }
        }
    }
}
