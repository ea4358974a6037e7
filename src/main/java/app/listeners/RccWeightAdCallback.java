/*
 * Reacts to banner ad events for Engineer_rcc_weight. A failed load schedules a DelayedAdTask
 * retry on the main thread, and a successful load updates the banner height, sets adLoaded and
 * makes adView visible.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;

public final class RccWeightAdCallback extends AdListener {

    /**
     * The mode changes only the retry id and delay on failure; onAdLoaded does the same work for
     * every mode.
     */
    public final int mode;
    public final Engineer_rcc_weight calculator;

    public RccWeightAdCallback(Engineer_rcc_weight calculator, int mode) {
        super();
        this.mode = mode;
        this.calculator = calculator;
    }

    /**
     * Schedules a DelayedAdTask on the main thread. Mode 0 posts id 27 after 5 s, and other modes
     * post id 28 after 15 s.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(27, this), 5000);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(28, this), 15000);
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (mode) {
            case 0:
                // The height is updated first, before adLoaded is raised and adView is made
                // visible.
                Engineer_rcc_weight.updateBannerHeight(calculator);
                calculator.adLoaded = true;
                calculator.adView.setVisibility(View.VISIBLE);
                break;
            default:
                Engineer_rcc_weight.updateBannerHeight(calculator);
                calculator.adLoaded = true;
                calculator.adView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
