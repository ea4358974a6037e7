package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import c4.l_2;
import o4.a_2;
import o4.b_2;

/**
 * Callback tied to one Engineer_triangle_calculator. Mode sets the retry delay and the
 * AdCallbackListener variant; any mode other than 0 follows the default branch.
 */
public final class TriangleAdCallback extends b_2 {
    public final int mode;
    public final Engineer_triangle_calculator calculator;


    public TriangleAdCallback(Engineer_triangle_calculator calculator, int mode) {
        this.mode = mode;
        this.calculator = calculator;
    }

    @Override
    public final void d(l_2 error) {
        // On failure the flag and the ad are cleared before the retry is queued, so no code reads
        // an old ad in between. Mode 0 retries after 5000 ms and other modes after 30000 ms.
        switch (mode) {
            case 0:
                Engineer_triangle_calculator this_ = calculator;
                this_.interstitialLoaded = false;
                Log.i("No ads", (String) error.c);
                this_.interstitialAd = null;
                // The Handler uses the main looper, so the DelayedTaskRunner always runs on the
                // main thread, whichever thread called d.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(13, this), 5000);
                break;
            default:
                Engineer_triangle_calculator this_3 = calculator;
                this_3.interstitialLoaded = false;
                Log.i("No ads", (String) error.c);
                this_3.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(14, this), 30000);
                break;
        }
    }

    @Override
    public final void e(Object object) {
        switch (mode) {
            case 0:
                onAdLoaded((a_2) object);
                break;
            default:
                onAdLoaded((a_2) object);
                break;
        }
    }

    public final void onAdLoaded(a_2 ad) {
        // interstitialAttempts goes back to 0 on success, so later failures count from zero. The
        // ad is stored in the field before b is called on it, because that call reads the field.
        switch (mode) {
            case 0:
                Engineer_triangle_calculator this_1 = calculator;
                this_1.interstitialAd = ad;
                this_1.interstitialLoaded = true;
                this_1.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                this_1.interstitialAd.b(new AdCallbackListener(this , 6));
                break;
            default:
                Engineer_triangle_calculator this_4 = calculator;
                this_4.interstitialAd = ad;
                this_4.interstitialLoaded = true;
                this_4.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");

                this_4.interstitialAd.b(new AdCallbackListener(this , 7));
                break;
        }
    }
}
