package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;

/**
 * Holds an Engineer_bubble_level screen and a variant. The two cases in d() are identical, and b()
 * differs only in task code and delay.
 */
public final class BubbleLevelAdLoader extends c4.b_2 {
    public final int variant;
    public final Engineer_bubble_level bubbleLevelScreen;

    @Override
    public final void b(c4.l_2 adError) {
        switch (this.variant) {
            case 0:
                // Variant 0 posts EngineerDispatchTask code 18 after 5000 ms. Any other variant
                // posts code 19 after 15000 ms, both on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(18, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(19, this), 15000L);
                return;
        }
    }

    @Override
    public final void d() {
        int i = this.variant;
        Engineer_bubble_level engineerBubbleLevel = this.bubbleLevelScreen;
        switch (i) {
            case 0:
                // showInterstitial runs before adLoaded is set and adView shown, whatever the
                // variant.
                Engineer_bubble_level.showInterstitial(engineerBubbleLevel);
                engineerBubbleLevel.adLoaded = true;
                engineerBubbleLevel.adView.setVisibility(View.VISIBLE);
                return;
            default:
                Engineer_bubble_level.showInterstitial(engineerBubbleLevel);
                engineerBubbleLevel.adLoaded = true;
                engineerBubbleLevel.adView.setVisibility(View.VISIBLE);
                return;
        }
    }

    public BubbleLevelAdLoader(Engineer_bubble_level engineerBubbleLevel, int i) {
        this.variant = i;
        this.bubbleLevelScreen = engineerBubbleLevel;
    }
}
