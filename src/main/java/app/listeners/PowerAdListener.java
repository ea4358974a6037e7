package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCPower;

/**
 * Banner ad listener used by {@link UCPower} to show the banner once it
 * is loaded and to schedule a retry when loading fails.
 */
public final class PowerAdListener extends AdListener {

    // =====================================================================================
    // CONSTANTS & IDENTIFIERS
    // =====================================================================================

    private static final int TYPE_STANDARD = 0;

    /**
     * This listener sets bannerAdShown and the visibility of bannerAdView on the activity.
     */
    public final UCPower power;
    private final int type;

    // =====================================================================================
    // LIFECYCLE METHODS
    // =====================================================================================

    /**
     * Creates a new {@code PowerAdListener} bound to the supplied
     * {@link UCPower} instance.
     *
     * @param power hosting activity.
     */
    public PowerAdListener(UCPower power,int type) {
        this.type =type;
        this.power = power;
    }

    /**
     * Called when the banner finishes loading.
     */
    @Override
    public void onAdLoaded() {
        switch (type) {
            // Every type ends in the same visible state; the flag only selects the branch inside
            // the helper.
            case TYPE_STANDARD:
                handleBannerLoaded(true);
                break;
            default:
                handleBannerLoaded(false);
                break;
        }
    }

    /**
     * Triggered when a banner fails to load; schedules a delayed retry.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (type) {
            // Type 0 retries after 5 s with code 4. Any other type retries after 15 s with code 5.
            // This listener is handed to DelayedAction.
            case TYPE_STANDARD:
                // Scheduled on the main looper, so the retry runs on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(4, this), 5_000);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(5, this), 15_000);
                break;
        }
    }

    // =====================================================================================
    // HELPER METHODS (Refactored)
    // =====================================================================================

    private void handleBannerLoaded(boolean isStandard) {
        // The height is set before visibility, so the banner is sized before it appears.
        UCPower.applyBannerPadding(power);
        if (isStandard) {
            power.bannerAdShown = true;
            power.bannerAdView.setVisibility(View.VISIBLE);
        } else {
            power.bannerAdShown = true;
            power.bannerAdView.setVisibility(View.VISIBLE);
        }
    }
}
