/*
 * Handles interstitial ad load results for a UCMass screen through its adManager,
 * interstitialLoading and interstitialCount fields. On success the ad is stored in adManager,
 * interstitialLoading is set to true, the count is reset to 0 and an AdLoadAction becomes the
 * full-screen callback. On failure adManager is cleared, interstitialLoading is set to false and a
 * DelayedAdReload is posted to the main thread. The variant selects the code passed to those
 * helpers and the delay: 5 seconds for variant 0, 30 seconds otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCMass;

public final class MassHolder extends InterstitialAdLoadCallback {
    public final int variant;
    public final UCMass mass;

    public MassHolder(UCMass mass, int variant) {
        this.variant = variant;
        this.mass = mass;
    }

    @Override
    public final void onAdLoaded(InterstitialAd object) {
        // Both branches delegate to handleAdLoaded, where the variant is checked again.
        switch (this.variant) {
            case 0:
                this.handleAdLoaded(object);
                break;
            default:
                this.handleAdLoaded(object);
        }
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        UCMass mass = this.mass;
        switch (this.variant) {
            case 0:
                mass.adManager = interstitialAd;
                mass.interstitialLoading = true;
                mass.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                mass.adManager.setFullScreenContentCallback(new AdLoadAction(this, 12));
                break;
            default:
                mass.adManager = interstitialAd;
                mass.interstitialLoading = true;
                mass.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                mass.adManager.setFullScreenContentCallback(new AdLoadAction(this, 13));
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        UCMass mass = this.mass;
        switch (this.variant) {
            case 0:
                mass.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                mass.adManager = null;
                // The Handler is bound to the main looper, so DelayedAdReload runs on the UI
                // thread after 5000 ms here and after 30000 ms in the default branch.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(28, this), 5000L);
                break;
            default:
                mass.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                mass.adManager = null;
                (new Handler(Looper.getMainLooper())).postDelayed(new DelayedAdReload(29, this), 30000L);
        }
    }
}
