/*
 * Handles banner ad results for the stopwatch screen. A failed load posts a ToolActionTask on the
 * main looper: code 26 after 5000 ms for index 0, or code 27 after 15000 ms for any other index. A
 * successful load updates the banner padding, sets bannerAdLoaded and shows the banner view the
 * same way for every index.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;

/**
 * Callback for the stopwatch. The index only changes the delay and the ToolActionTask code in
 * onAdFailedToLoad.
 */
public final class StopwatchAdCallback extends AdListener {
    public final int index;
    public final Tool_stopwatch stopwatch;

    public StopwatchAdCallback(Tool_stopwatch stopwatch, int index) {
        this.index = index;
        this.stopwatch = stopwatch;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.index) {
            case 0:
                Handler h0 = new Handler(Looper.getMainLooper());
                // Codes 26 and 27 keep these retries apart from the age calculator's codes 0 and
                // 1, which use the same ToolActionTask.
                h0.postDelayed(new ToolActionTask(26, this), 5000);
                return;
            default:
                Handler h1 = new Handler(Looper.getMainLooper());
                h1.postDelayed(new ToolActionTask(27, this), 15000);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.index) {
            case 0:
                // The padding is updated before the view becomes visible, so the banner first
                // appears with its final padding.
                Tool_stopwatch.updateBannerPadding(this.stopwatch);
                // bannerAdLoaded is set to true only on this success path.
                this.stopwatch.bannerAdLoaded = true;
                this.stopwatch.bannerAdView.setVisibility(View.VISIBLE);
                return;
            default:
                Tool_stopwatch.updateBannerPadding(this.stopwatch);
                this.stopwatch.bannerAdLoaded = true;
                this.stopwatch.bannerAdView.setVisibility(View.VISIBLE);
        }
    }
}
