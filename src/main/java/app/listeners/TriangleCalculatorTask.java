/*
 * Handles banner load results for an Engineer_triangle_calculator screen. A failed load schedules
 * a DelayedTaskRunner on the main thread. A successful load updates the banner height, sets
 * isBannerAdLoaded and then shows adView.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;

public final class TriangleCalculatorTask extends AdListener {
    public final int variant;
    public final Engineer_triangle_calculator triangle;

    public TriangleCalculatorTask(Engineer_triangle_calculator triangle, int variant) { this.variant = variant; this.triangle = triangle; }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Variant 0 uses code 15 after 5000 ms, and any other value uses code 16 after 15000 ms,
        // both posted to the main looper.
        switch (variant) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(15, this), 5000L);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(16, this), 15000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // The two branches are identical, so variant matters only on failure.
        switch (variant) {
            case 0: Engineer_triangle_calculator.updateBannerHeightIfNeeded(triangle);triangle.isBannerAdLoaded = true;triangle.adView.setVisibility(View.VISIBLE);break;
            default: Engineer_triangle_calculator.updateBannerHeightIfNeeded(triangle);triangle.isBannerAdLoaded = true;triangle.adView.setVisibility(View.VISIBLE);break;
        }
    }
}
