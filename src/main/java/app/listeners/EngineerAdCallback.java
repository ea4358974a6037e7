package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;

/**
 * Receives load results for Engineer_anti_termite's interstitial. Variant 0 waits 5 s before
 * retrying a failed load, and any other value waits 30 s.
 */
public final class EngineerAdCallback extends o4.b_2 {
    public final int variant;
    public final Engineer_anti_termite owner;

    @Override
    public final void e(Object object) {


        switch (variant) {
            case 0:
            handleAdLoaded((o4.a_2) object);
                return;


            default:
                handleAdLoaded((o4.a_2) object);
                return;


        }
    }


    /**
     * A failed load clears both the ad and the flag first, so no stale ad stays reachable until
     * the retry.
     */
    @Override
    public final void d(c4.l_2 error) {
        switch (variant) {
            case 0:
                owner.interstitialDisabled = false;
                Log.i("No ads", (String) error.c);
                owner.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(0, this), 5000L);
                return;


            default:
                owner.interstitialDisabled = false;
                Log.i("No ads", (String) error.c);
                owner.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(1, this), 30000L);
        }
    }

    /**
     * A loaded ad resets the retry count to 0. The field must be assigned before .b is called on
     * it.
     */
    public final void handleAdLoaded(o4.a_2 interstitialAd) {
        switch (variant) {
            case 0:
                owner.interstitialAd = interstitialAd;
                owner.interstitialDisabled = true;
                owner.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                owner.interstitialAd.b(new FullScreenAdCallback(this, 0));
                return;


            default:
                owner.interstitialAd = interstitialAd;
                owner.interstitialDisabled = true;
                owner.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                owner.interstitialAd.b(new FullScreenAdCallback(this, 1));


        }
    }

    public EngineerAdCallback(Engineer_anti_termite ucAuto, int i) {
        this.variant = i;
        this.owner = ucAuto;
    }
}
