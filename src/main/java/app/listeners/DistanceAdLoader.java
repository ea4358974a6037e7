/*
 * Handles interstitial ad load results for the distance converter screen by writing into its
 * public fields. On success it stores the ad, sets interstitialLoaded, zeroes
 * interstitialRequestCount and attaches an AdLoadAction. On failure it clears the flag and the ad
 * and posts a DelayedAdReload on the main looper. Index 0 gives code 4 and a 5000 ms wait; any
 * other index gives code 5 and 30000 ms.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCDisatnce;


public final class DistanceAdLoader extends InterstitialAdLoadCallback {
    /**
     * Only 0 is singled out; all other values take the default branch.
     */
    public final int index;
    public final UCDisatnce distance;


    public DistanceAdLoader(UCDisatnce ucDisatnce, int i) {
        this.index = i;
        this.distance = ucDisatnce;
    }

    /**
     * Stores the ad and marks it loaded before its callback is set on that field. The callback code
     * is 0 for index 0 and 1 otherwise.
     */
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (index) {
            case 0:
                final UCDisatnce interstitialAd1 = distance;
                interstitialAd1.interstitialAd = interstitialAd;
                interstitialAd1.interstitialLoaded = true;
                // Reset to zero on every success; no branch here increments it.
                interstitialAd1.interstitialRequestCount = 0;
                Log.i("No ads", "onAdLoaded");
                interstitialAd1.interstitialAd
                        .setFullScreenContentCallback(new AdLoadAction(this, 0));
                break;
            default:
                final UCDisatnce interstitialAd2 = distance;
                interstitialAd2.interstitialAd = interstitialAd;
                interstitialAd2.interstitialLoaded = true;
                interstitialAd2.interstitialRequestCount = 0;
                Log.i("No ads", "onAdLoaded");
                interstitialAd2.interstitialAd
                        .setFullScreenContentCallback(new AdLoadAction(this, 1));
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (index) {
            case 0:
                final UCDisatnce interstitialLoaded = distance;
                interstitialLoaded.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                // Clearing the stored ad along with the flag keeps an earlier ad from staying
                // behind after a failed request.
                interstitialLoaded.interstitialAd = null;

                // Retry after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(4, this), 5000L);
                return;
            default:
                final UCDisatnce interstitialLoaded1 = distance;
                interstitialLoaded1.interstitialLoaded = false;
                Log.i("No ads", adError.getMessage());
                interstitialLoaded1.interstitialAd = null;

                // Retry after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(5, this), 30000L);
                return;
        }

    }
}
