package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;

/**
 * Engineer_area counterpart: a failure posts an EngineerDispatchTask, and a success attaches a
 * AdLoadedTask.
 */
public final class EngineerAdCallback2 extends InterstitialAdLoadCallback {
    public final int kind;
    public final Engineer_area engineerArea;

    public EngineerAdCallback2(Engineer_area engineer_area2, int n) {
        this.kind = n;
        this.engineerArea = engineer_area2;
    }

    @Override
    public final void onAdLoaded(InterstitialAd object) {
        switch (this.kind) {
            default:
                this.onAdReady(object);
                return;
            case 0:
                break;
        }
        this.onAdReady(object);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Kind 0 posts EngineerDispatchTask code 4 after 5000 ms, and any other kind posts code 5
        // after 30000 ms. Both go through the main looper, whichever thread calls onAdFailedToLoad.
        switch (this.kind) {
            default:
                Engineer_area engineer_area2 = this.engineerArea;
                engineer_area2.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                engineer_area2.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(5, this), 30000);
                return;
            case 0:
                break;
        }
        Engineer_area engineer_area2 = this.engineerArea;
        engineer_area2.interstitialLoading = false;
        Log.i("No ads", adError.getMessage());
        engineer_area2.interstitialAd = null;
        new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(4, this), 5000);
    }

    /**
     * interstitialAd is assigned before setFullScreenContentCallback is called on it, so the call
     * acts on the newly stored ad. Kind 0 passes code 2, and other kinds code 3.
     */
    public final void onAdReady(InterstitialAd interstitialAd) {
        switch (this.kind) {
            default:
                Engineer_area engineer_area2 = this.engineerArea;
                engineer_area2.interstitialAd = interstitialAd;
                engineer_area2.interstitialLoading = true;
                engineer_area2.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                engineer_area2.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 3));
                return;
            case 0:
                break;
        }
        Engineer_area engineer_area2 = this.engineerArea;
        engineer_area2.interstitialAd = interstitialAd;
        engineer_area2.interstitialLoading = true;
        engineer_area2.interstitialRetryCount = 0;
        Log.i("No ads", "onAdLoaded");
        engineer_area2.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 2));
    }
}
