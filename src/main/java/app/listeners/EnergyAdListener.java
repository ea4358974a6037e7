package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;

/**
 * Banner ad listener used by {@link UCEnergy} to show the banner once it
 * is loaded and to schedule a retry when loading fails.
 */
public final class EnergyAdListener extends AdListener {

    // =====================================================================================
    // CONSTANTS & IDENTIFIERS
    // =====================================================================================

    private static final int TYPE_STANDARD = 0;

    /**
     * This listener sets bannerAdLoaded and the visibility of bannerAdView on the activity.
     */
    public final UCEnergy energy;
    private final int type;

    // =====================================================================================
    // LIFECYCLE METHODS
    // =====================================================================================

    /**
     * Creates a new {@code EnergyAdListener} linked to the supplied
     * {@link UCEnergy} instance.
     *
     * @param energy the activity hosting the Energy calculator.
     */
    public EnergyAdListener(UCEnergy energy, int type) {
        this.type = type;
        this.energy = energy;
    }

    /**
     * Called when the banner finishes loading.
     */
    @Override
    public void onAdLoaded() {
        switch (type) {
            // Type 0 and every other type take the same loaded path, so the flag only changes the
            // argument passed.
            case TYPE_STANDARD:
                handleBannerLoaded(true);
                break;
            default:
                handleBannerLoaded(false);
                break;
        }
    }

    /**
     * Invoked when a banner fails to load; schedules a delayed retry.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (type) {
            // Type 0 retries after 5 s with code 10. Any other type retries after 15 s with code
            // 11. This listener is passed along with the code.
            case TYPE_STANDARD:
                // Posting to the main looper runs the retry on the UI thread, whatever thread
                // reported the failure.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(10, this), 5_000);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(11, this), 15_000);
                break;
        }
    }

    // =====================================================================================
    // HELPER METHODS (Refactored)
    // =====================================================================================

    private void handleBannerLoaded(boolean isStandard) {
        // The height is applied first, so the banner view is sized before it becomes visible.
        UCEnergy.applyBannerHeight(energy);
        if (isStandard) {
            energy.bannerAdLoaded = true;
            energy.bannerAdView.setVisibility(View.VISIBLE);
        } else {
            energy.bannerAdLoaded = true;
            energy.bannerAdView.setVisibility(View.VISIBLE);
        }
    }
}
