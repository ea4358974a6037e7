package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCAngle;

/**
 * Keeps the UCAngle interstitial fields in step with each outcome. The kind only changes the retry
 * delay and the codes passed to the runner and callback.
 */
public final class AngleAdCallback extends o4.b_2 {
    public final int kind;
    public final UCAngle angle;

    public AngleAdCallback(UCAngle uCAngle, int i) {
        this.kind = i;
        this.angle = uCAngle;
    }

    @Override
    public final void e(Object object) {
        // Every kind takes the same path: the argument is cast to o4.a_2 and handed to onAdReady.
        switch (this.kind) {
            default:
                this.onAdReady((o4.a_2)object);
                return;
            case 0:
                break;
        }
        this.onAdReady((o4.a_2)object);
    }

    @Override
    public final void d(c4.l_2 adError) {
        // Both branches clear the loaded flag and drop the stored ad. Kind 0 retries after 5000 ms
        // with runner code 2, and any other kind waits 30000 ms with code 3.
        switch (this.kind) {
            default:
                UCAngle uCAngle = this.angle;
                uCAngle.interstitialLoaded = false;
                Log.i((String)"No ads", (String)adError.c);
                uCAngle.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(3, this), 30000);
                return;
            case 0:
                break;
        }
        UCAngle uCAngle = this.angle;
        uCAngle.interstitialLoaded = false;
        Log.i((String)"No ads", (String)adError.c);
        uCAngle.interstitialAd = null;
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(2, this), 5000);
    }

    /**
     * The fields are written before b is called on the new ad, so the attempt counter is already
     * back to 0 by then.
     */
    public final void onAdReady(o4.a_2 interstitialAd) {
        switch (this.kind) {
            default:
                UCAngle uCAngle = this.angle;
                uCAngle.interstitialAd = interstitialAd;
                uCAngle.interstitialLoaded = true;
                uCAngle.interstitialLoadAttempts = 0;
                Log.i((String)"No ads", (String)"onAdLoaded");
                uCAngle.interstitialAd.b(new AdCallback(this, 15));
                return;
            case 0:
                break;
        }
        UCAngle uCAngle = this.angle;
        uCAngle.interstitialAd = interstitialAd;
        uCAngle.interstitialLoaded = true;
        uCAngle.interstitialLoadAttempts = 0;
        Log.i((String)"No ads", (String)"onAdLoaded");
        uCAngle.interstitialAd.b(new AdCallback(this, 14));
    }
}
