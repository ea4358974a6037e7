package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCVolume;

/**
 * Interstitial ad load callback used by {@link UCVolume} to store the
 * loaded ad and to schedule a retry when loading fails.
 */
public final class VolumeAdListener extends InterstitialAdLoadCallback {

    // =====================================================================================
    // CONSTANTS & IDENTIFIERS
    // =====================================================================================

    private static final int TYPE_GCALCULATE = 0;

    /**
     * This listener writes interstitialAd, interstitialLoading and interstitialRetryCount on the
     * activity.
     */
    public final UCVolume volume;
    private final int type;

    // =====================================================================================
    // LIFECYCLE METHODS
    // =====================================================================================

    /**
     * Constructs a new {@code VolumeAdListener} tied to the specified
     * {@link UCVolume} activity.
     *
     * @param volume The UCVolume instance to synchronize with.
     */
    public VolumeAdListener(UCVolume volume, int type) {
        this.type = type;
        this.volume = volume;
    }

    // Stores the loaded ad, resets the retry count and registers the ad callback
    public void onAdLoaded(InterstitialAd ad) {
        // Only the callback code differs between branches: 26 for type 0, 27 otherwise.
        switch (type) {
            case TYPE_GCALCULATE:
                volume.interstitialAd = ad;
                // interstitialLoading is true after a successful load and false after a failure.
                volume.interstitialLoading = true;
                // Only a successful load resets the retry count; the failure path leaves it
                // untouched.
                volume.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // The callback is registered on the activity field just assigned, so the
                // assignment must come first.
                volume.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 26));
                break;
            default:
                volume.interstitialAd = ad;
                volume.interstitialLoading = true;
                volume.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                volume.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 27));
                break;
        }
    }

    /**
     * Handles ad loading failures.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            // Type 0 retries after 5 s with code 26. Any other type retries after 30 s with code
            // 27, matching the codes used on load.
            case TYPE_GCALCULATE:
                volume.interstitialLoading = false;
                Log.i("No ads", loadAdError.getMessage());
                // The stale ad is cleared before the retry is scheduled, so nothing keeps using an
                // ad from a failed load.
                volume.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(26, this), 5_000);
                break;
            default:
                volume.interstitialLoading = false;
                Log.i("No ads", loadAdError.getMessage());
                volume.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(27, this), 30_000);
                break;
        }
    }
}
