/*
 * Records the result of an interstitial ad load in the shared UCForce object. On success, setAd
 * stores the ad, sets interstitialLoading, zeroes interstitialRetryCount and attaches an
 * AdLoadAction as the full-screen callback. On failure, the ad and the flag are cleared and a
 * DelayedAdReload is posted on the main looper. Mode changes only the numbers used: mode 0 waits 5
 * seconds and uses codes 16 and 6, and any other mode waits 30 seconds and uses codes 17 and 7.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdLoadCallback2 extends InterstitialAdLoadCallback {

    /**
     * Only 0 is told apart; every other value takes the default branches, so 1 and 5 behave the
     * same.
     */
    public final int mode;
    public final com.nordanex.smartcalculatorallinonecalculator.UCForce force;

    public AdLoadCallback2(com.nordanex.smartcalculatorallinonecalculator.UCForce force, int mode) {
        this.mode = mode;
        this.force = force;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0: {
                force.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                force.interstitialAd = null;
                // A Handler on the main looper runs the reload on the UI thread 5000 ms after this
                // failure. The task is given this callback, and through its public field, force.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAdReload(16, this), 5000L);
                break;
            }
            default:
                force.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                force.interstitialAd = null;
                Handler handlerb = new Handler(Looper.getMainLooper());
                handlerb.postDelayed(new DelayedAdReload(17, this), 30000L);
                break;
        }
    }

    /**
     * Both branches call setAd, which reads mode again to pick the content callback's code.
     */
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.mode) {
            case 0:
                setAd(interstitialAd);
                break;
            default:
                setAd(interstitialAd);
                break;
        }
    }

    public final void setAd(InterstitialAd ad) {
        switch (this.mode) {
            case 0:
                // Stored before setFullScreenContentCallback is called, because the call goes
                // through force.interstitialAd. The retry count resets to 0 on each success.
                force.interstitialAd = ad;
                force.interstitialLoading = true;
                force.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The content callback receives this callback and code 6; the default branch below
                // passes 7 instead.
                force.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 6));
                break;
            default:
                force.interstitialAd = ad;
                force.interstitialLoading = true;
                force.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                force.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 7));
                break;
        }
    }
}
