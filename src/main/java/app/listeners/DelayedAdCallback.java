/*
 * Reacts to banner ad results for a Tool_counter screen. On success it pads the layout, marks the
 * banner loaded and shows the ad view. On failure it posts a ToolActionTask to retry, after 5 s
 * when index is 0 and after 15 s otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;


public final class DelayedAdCallback extends AdListener {
    /**
     * Only picks the retry delay and task code on failure; both success branches run the same
     * steps.
     */
    public final int index;
    public final Tool_counter counter;

    public DelayedAdCallback(Tool_counter context, int indexValue){
        this.index = indexValue;
        this.counter = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Retry after a delay
        switch (this.index) {
            case 0: {
                // The task gets this callback, so a retry can reach the counter through it.
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(14, this), 5000L);
            }
            break;
            default: {
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(15, this), 15000L);
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        final int index = this.index;
        final Tool_counter counter = this.counter;
        switch (index) {
            case 0: {
                // Padding is applied before the ad view becomes visible, and bannerAdLoaded is set
                // in between.
                Tool_counter.applyBannerPadding(counter);
                counter.bannerAdLoaded = true;
                counter.adView.setVisibility(View.VISIBLE);
            }
            break;
            default: {
                Tool_counter.applyBannerPadding(counter);
                counter.bannerAdLoaded = true;
                counter.adView.setVisibility(View.VISIBLE);
            }
        }
    }
}
