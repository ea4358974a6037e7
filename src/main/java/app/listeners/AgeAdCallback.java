/*
 * Handles banner ad load results for the age calculator screen. A failed load posts a
 * ToolActionTask to the main looper after a delay chosen by index: index 0 waits 5000 ms with code
 * 0, and any other index waits 15000 ms with code 1. A successful load works the same for every
 * index. It updates the banner height, sets adViewLoaded and makes the ad view visible.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;

public final class AgeAdCallback extends AdListener {
    public final int index;
    public final Tool_age_calculator ageCalculator;

    public AgeAdCallback(Tool_age_calculator ageCalculator, int index) {
        this.index = index;
        this.ageCalculator = ageCalculator;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Only index 0 gets the short 5000 ms wait; every other index, negative ones included,
        // takes the default 15000 ms path.
        switch (this.index) {
            case 0:
                Handler h0 = new Handler(Looper.getMainLooper());
                h0.postDelayed(new ToolActionTask(0, this), 5000);
                return;
            default:
                Handler h1 = new Handler(Looper.getMainLooper());
                h1.postDelayed(new ToolActionTask(1, this), 15000);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.index) {
            case 0:
                // The height update runs before the view becomes visible, so the banner appears at
                // its new size. Both branches are identical.
                Tool_age_calculator.updateBannerHeight(this.ageCalculator);
                this.ageCalculator.adViewLoaded = true;
                this.ageCalculator.adView.setVisibility(View.VISIBLE);
                return;
            default:
                Tool_age_calculator.updateBannerHeight(this.ageCalculator);
                this.ageCalculator.adViewLoaded = true;
                this.ageCalculator.adView.setVisibility(View.VISIBLE);
        }
    }
}
