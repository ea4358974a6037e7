/*
 * Reacts to banner ad load results for the bubble level screen. On success it adjusts the banner
 * height through Engineer_bubble_level.applyBannerHeight, then sets showads_st and makes mAdView
 * visible. On failure it posts an EngineerDispatchTask, built with this listener, to the main
 * looper, so the task runs on the UI thread after a delay.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;

/**
 * Holds an Engineer_bubble_level screen and a variant. The two cases in onAdLoaded() are identical,
 * and onAdFailedToLoad() differs only in task code and delay.
 */
public final class BubbleLevelAdLoader extends AdListener {
    public final int variant;
    public final Engineer_bubble_level bubbleLevelScreen;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Variant 0 posts task code 18 after 5000 ms, and any other variant posts code 19 after
        // 15000 ms. The posted task receives this listener, so it can reach variant and
        // bubbleLevelScreen.
        switch (this.variant) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(18, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(19, this), 15000L);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int i = this.variant;
        Engineer_bubble_level engineerBubbleLevel = this.bubbleLevelScreen;
        switch (i) {
            case 0:
                // applyBannerHeight runs before showads_st is set and mAdView shown, whatever the
                // variant.
                Engineer_bubble_level.applyBannerHeight(engineerBubbleLevel);
                engineerBubbleLevel.showads_st = true;
                engineerBubbleLevel.mAdView.setVisibility(View.VISIBLE);
                return;
            default:
                Engineer_bubble_level.applyBannerHeight(engineerBubbleLevel);
                engineerBubbleLevel.showads_st = true;
                engineerBubbleLevel.mAdView.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * The variant is fixed at construction. Only 0 is tested, so every other value takes the
     * default branches.
     */
    public BubbleLevelAdLoader(Engineer_bubble_level engineerBubbleLevel, int i) {
        this.variant = i;
        this.bubbleLevelScreen = engineerBubbleLevel;
    }
}
