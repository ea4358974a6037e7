/*
 * Receives interstitial load results for an Engineer_paint screen and updates its interstitialAd,
 * interstitialShowing and interstitialCount fields. On failure interstitialShowing becomes false,
 * the ad is dropped and a DelayedAdTask is posted to the main looper: code 6 after 5 seconds for
 * variant 0, and code 7 after 30 seconds otherwise. On success handleAdLoaded stores the ad, sets
 * interstitialShowing to true, resets interstitialCount to 0 and attaches an AdLoadedTask, code 18
 * or 19, as the full-screen callback.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;

/**
 * Interstitial load callback for Engineer_paint: stores the loaded ad or schedules a retry on failure.
 */
public final class PaintAdLoader extends InterstitialAdLoadCallback {
    public final int variant;
    /**
     * paint and owner are assigned the same constructor argument, so both always refer to one
     * screen.
     */
    public final Engineer_paint paint;
    /** The same screen, under the name AdLoadedTask reads. */
    public final Engineer_paint owner;

    public PaintAdLoader(Engineer_paint paint, int variant) {
        super();
        this.variant = variant;
        this.paint = paint;
        this.owner = paint;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.variant) {
            case 0:
                final Engineer_paint paint = this.paint;
                // In this class interstitialShowing follows the load outcome: false here, true in
                // handleAdLoaded.
                paint.interstitialShowing = false;
                Log.i("No ads", adError.getMessage());
                paint.interstitialAd = null;
                // The DelayedAdTask receives this loader, and the delay grows from 5 to 30 seconds
                // in the non-zero variant.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(6, this), 5000L);
                return;
            default:
                final Engineer_paint paint2 = this.paint;
                paint2.interstitialShowing = false;
                Log.i("No ads", adError.getMessage());
                paint2.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(7, this), 30000L);
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.variant) {
            case 0:
                handleAdLoaded(obj);
                return;
            default:
                handleAdLoaded(obj);
                return;
        }
    }

    public final void handleAdLoaded(InterstitialAd interstitialAd) {
        switch (this.variant) {
            case 0:
                final Engineer_paint paint = this.paint;
                paint.interstitialAd = interstitialAd;
                paint.interstitialShowing = true;
                paint.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The full-screen callback is set on the ad read back from the screen's field, the
                // instance stored a few lines above.
                paint.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 18));
                return;
            default:
                final Engineer_paint paint2 = this.paint;
                paint2.interstitialAd = interstitialAd;
                paint2.interstitialShowing = true;
                paint2.interstitialCount = 0;
                Log.i("No ads", "onAdLoaded");
                paint2.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 19));
                return;
        }
    }
}
