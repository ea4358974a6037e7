package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;

/**
 * Interstitial load callback for Engineer_asphalt.
 * On failure, clears the ad and schedules a reload (5 s for type 0, 30 s otherwise).
 * On success, stores the ad, resets the counter and attaches a content callback.
 */
public final class EngineerAdCallback3 extends o4.b_2 {

    public final int type;
    public final Engineer_asphalt activity;

    public EngineerAdCallback3(Engineer_asphalt engineer, int type) {
        super();
        this.type = type;
        this.activity = engineer;
    }

    @Override
    public final void d(c4.l_2 error) {
        // On failure interstitialBusy goes false and the ad is dropped. EngineerDispatchTask is
        // then posted after 5000 ms for type 0 and 30000 ms otherwise.
        switch (type) {
            case 0: {
                activity.interstitialBusy = false;
                Log.i("No ads", (String) error.c);
                activity.interstitialAd = null;
                // The main-looper Handler keeps the retry on the UI thread, independent of the
                // thread that reported the failure.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(8, this), 5000);
                return;
            }
            default: {
                activity.interstitialBusy = false;
                Log.i("No ads", (String) error.c);
                activity.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(9, this), 30000);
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
                // Store first, then call b through the field. interstitialCount restarts at 0 on
                // every load, and this class sets interstitialBusy false only on failure.
                activity.interstitialAd = interstitialAd;
                activity.interstitialBusy = true;
                activity.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.b(new FullScreenAdCallback(this, 4));
                return;
            }
            default: {
                activity.interstitialAd = interstitialAd;
                activity.interstitialBusy = true;
                activity.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.b(new FullScreenAdCallback(this, 5));
                return;
            }
        }
    }
}
