/*
 * Receives the result of an interstitial ad load and records it on the Engineer_pavement screen.
 * On success the ad, a true interstitialLoading flag and a zeroed interstitialRetryCount are
 * stored, and a full-screen callback is attached. On failure the flag and stored ad are cleared
 * and a DelayedAdTask is posted to the main looper. variant only picks the delay and the integer
 * tag handed to those follow-up objects.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;

public final class AdLoadCallback3 extends InterstitialAdLoadCallback {

    public final Engineer_pavement pavement;

    /**
     * 0 selects the 5 s failure delay and tags 10 and 20; any other value selects 30 s and tags 11
     * and 21.
     */
    public final int variant;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

        switch (this.variant) {

            case 0:

            pavement.interstitialLoading = false;
            Log.i("No ads", loadAdError.getMessage());
            // The old reference is dropped so the screen holds no ad while the delayed task is
            // pending.
            pavement.interstitialAd = null;
            Handler handler = new Handler(Looper.getMainLooper());
            // Runs on the main thread after 5000 ms; the default branch below waits 30000 ms
            // instead.
            handler.postDelayed(new DelayedAdTask(10, this), 5000);
            break;

            default:

            pavement.interstitialLoading = false;
            Log.i("No ads", loadAdError.getMessage());
            pavement.interstitialAd = null;
            Handler handler3 = new Handler(Looper.getMainLooper());
            handler3.postDelayed(new DelayedAdTask(11, this), 30000);

        }

    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {

        switch (this.variant) {

            case 0:

            handleAdLoaded(interstitialAd);
            break;

            default:

            handleAdLoaded(interstitialAd);

        }

    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {

        switch (this.variant) {

            case 0:

            pavement.interstitialAd = interstitialAd;
            pavement.interstitialLoading = true;
            pavement.interstitialRetryCount = 0;
            Log.i("No ads", "onAdLoaded");
            pavement.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 20));
            break;

            default:

            pavement.interstitialAd = interstitialAd;
            pavement.interstitialLoading = true;
            pavement.interstitialRetryCount = 0;
            Log.i("No ads", "onAdLoaded");
            pavement.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 21));

        }

    }

    public AdLoadCallback3(Engineer_pavement pavement, int variant) {
        this.variant = variant;
        this.pavement = pavement;
    }
}
