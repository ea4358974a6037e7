/*
 * Listens to banner ad loading for the BMI calculator screen. On success it updates padding,
 * records the load in activity.loadBanner and shows activity.bannerAd. On failure it posts a
 * ToolActionTask to the main thread after a delay that depends on index: code 5 after 5 s for
 * index 0, code 6 after 15 s otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;

/** @noinspection ClassCanBeRecord*/
public final class BmiAdEventCallback extends AdListener {
    /**
     * Chooses the retry delay and task code when loading fails; a successful load runs the same
     * steps for every value.
     */
    public final int index;
    public final Tool_bmi_calculator activity;

    public BmiAdEventCallback(Tool_bmi_calculator activity, int i) {
        super();
        this.index = i;
        this.activity = activity;
    }

    /**
     * Both index values run updateBannerPadding, mark loadBanner and make adView visible, in that order.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.index) {
            case 0:
                Tool_bmi_calculator.updateBannerPadding(activity);
                activity.loadBanner = true;
                activity.bannerAd.setVisibility(View.VISIBLE);
                break;
            default:
                Tool_bmi_calculator.updateBannerPadding(activity);
                activity.loadBanner = true;
                activity.bannerAd.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.index) {
            case 0:
                // Posting to the main looper runs the retry on the UI thread 5000 ms later, and
                // the task receives this listener.
                int retry_time = 5000;
                new Handler(Looper.getMainLooper())
                        .postDelayed(new ToolActionTask(5, this), retry_time);
                break;
            default:
                int retry_time2 = 15000;
                new Handler(Looper.getMainLooper())
                        .postDelayed(new ToolActionTask(6, this), retry_time2);
                break;
        }
    }
}
