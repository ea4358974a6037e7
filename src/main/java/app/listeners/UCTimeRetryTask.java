/*
 * Listens for the result of a banner ad load on the time conversion screen, with a phase fixed at
 * construction. On failure it posts a ConverterRunner to the main looper: with 20 after 5 seconds
 * for phase 0, and with 21 after 15 seconds for any other phase. On success it applies the banner
 * height, sets bannerAdLoaded and shows the banner view, with the same steps for every phase.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCTime;

public final class UCTimeRetryTask extends AdListener {

    public final int phase;
    public final UCTime timeActivity;

    public UCTimeRetryTask(UCTime activity, int phase) {
        this.phase = phase;
        this.timeActivity = activity;
    }


    /*--------------------[ Ad load failure: post a delayed callback ]--------------------*/
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        final int phase = this.phase;

        switch (phase) {
            case 0: {
                // The delay is in milliseconds, so 5000 waits 5 seconds, and this listener is
                // passed to the runner along with the code.
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(20, this), 5000);
                break;
            }
            default: {
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(21, this), 15000);
                break;
            }
        }
    }
    /*--------------------[ Ad loaded: show the banner ]--------------------*/
    @Override
    public final void onAdLoaded() {
        final int phase = this.phase;
        final UCTime activity = this.timeActivity;

        switch (phase) {
            case 0: {

                UCTime.applyBannerHeight(activity);
                activity.bannerAdLoaded = true;
                // Both phases run the same steps and set bannerAdLoaded before
                // the view is shown.
                activity.bannerAdView.setVisibility(View.VISIBLE);
                break;
            }
            default: {

                UCTime.applyBannerHeight(activity);
                activity.bannerAdLoaded = true;
                activity.bannerAdView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
