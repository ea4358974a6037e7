package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

/**
 * Interstitial load callback for MainActivity: stores the loaded ad or schedules a retry on failure.
 */
public final class MainAdLoader extends o4.b_2 {
    public final int variant;
    public final MainActivity activity;

    public MainAdLoader(MainActivity activity, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * A failed load clears interstitialReady and the ad, then posts a retry. The retry waits 5 s
     * for variant 0 and 30 s for any other.
     */
    @Override
    public final void d(c4.l_2 adError) {
        switch (this.variant) {
            case 0:
                final MainActivity activity = this.activity;
                activity.interstitialReady = false;
                Log.i("No ads", (String) adError.c);
                activity.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(25, this), 5000L);
                return;
            default:
                final MainActivity activity2 = this.activity;
                activity2.interstitialReady = false;
                Log.i("No ads", (String) adError.c);
                activity2.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(26, this), 30000L);
                return;
        }
    }

    /**
     * obj must be an o4.a_2, or the cast throws ClassCastException.
     */
    @Override
    public final void e(Object obj) {
        switch (this.variant) {
            case 0:
                handleAdLoaded((o4.a_2) obj);
                return;
            default:
                handleAdLoaded((o4.a_2) obj);
                return;
        }
    }

    /**
     * Stores the ad, marks it ready and resets the retry count to 0. The full-screen callback is
     * attached last, with 26 for variant 0 and 27 otherwise.
     */
    public final void handleAdLoaded(o4.a_2 interstitialAd) {
        switch (this.variant) {
            case 0:
                final MainActivity activity = this.activity;
                activity.interstitialAd = interstitialAd;
                activity.interstitialReady = true;
                activity.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity.interstitialAd.b(new AdCallbackListener(this, 26));
                return;
            default:
                final MainActivity activity2 = this.activity;
                activity2.interstitialAd = interstitialAd;
                activity2.interstitialReady = true;
                activity2.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                activity2.interstitialAd.b(new AdCallbackListener(this, 27));
                return;
        }
    }
}
