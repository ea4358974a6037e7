package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;

/**
 * Interstitial ad load callback used by {@link Engineer_bubble_level} to sync
 * interstitial ad states between the activity and the callback lifecycle.
 */
public final class BubbleLevelAdListener extends InterstitialAdLoadCallback {

    // =====================================================================================
    // CONSTANTS & IDENTIFIERS
    // =====================================================================================

    private static final int TYPE_STANDARD = 0;

    /**
     * This listener writes interstitialAd, interstitialLoading and interstitialRetryCount on
     * Engineer_bubble_level.
     */
    public final Engineer_bubble_level level;
    private final int type;

    // =====================================================================================
    // LIFECYCLE METHODS
    // =====================================================================================

    /**
     * Creates the listener bound to the provided {@link Engineer_bubble_level}.
     *
     * @param level Engineer_bubble_level screen instance.
     */
    public BubbleLevelAdListener(Engineer_bubble_level level, int type) {
        this.type = type;
        this.level = level;
    }

    /**
     * Stores the loaded interstitial ad and resets retry counters.
     */
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        switch (type) {
            case TYPE_STANDARD:
                storeLoadedAd(ad);
                break;
            default:
                storeLoadedAd(ad);
                break;
        }
    }

    // Stores the loaded ad, resets the retry count and registers the ad callback
    public void storeLoadedAd(InterstitialAd interstitialAd) {
        // Branches differ only in the AdLoadedTask code: 8 for type 0, 9 otherwise.
        switch (type) {
            case TYPE_STANDARD:
                level.interstitialAd = interstitialAd;
                // Set true on a successful load and false in the failure handler.
                level.interstitialLoading = true;
                // The count returns to 0 only here; failures don't change it.
                level.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // Registered after the field is assigned, because the call goes through
                // level.interstitialAd.
                level.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 8));
                break;
            default:
                level.interstitialAd = interstitialAd;
                level.interstitialLoading = true;
                level.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                level.interstitialAd.setFullScreenContentCallback(new AdLoadedTask(this, 9));
                break;
        }
    }

    /**
     * Clears ad references and schedules retries with type-specific delays.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            // Type 0 retries after 5 s with EngineerDispatchTask code 16. Any other type waits 30 s and
            // uses code 17.
            case TYPE_STANDARD:
                level.interstitialLoading = false;
                Log.i("No ads", loadAdError.getMessage());
                // Cleared before the retry is posted, so the activity holds no ad while the reload
                // is pending.
                level.interstitialAd = null;
                // Posted on the main looper, so the retry runs on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(16, this), 5_000);
                break;
            default:
                level.interstitialLoading = false;
                Log.i("No ads", loadAdError.getMessage());
                level.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(17, this), 30_000);
                break;
        }
    }
}
