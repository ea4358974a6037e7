package app.listeners;

import android.os.Handler;
import android.os.Looper;

import c4.b_2;
import c4.l_2;
import com.nordanex.smartcalculatorallinonecalculator.UCTime;

public final class UCTimeRetryTask extends b_2 {

    public final int phase;
    public final UCTime timeActivity;

    public UCTimeRetryTask(UCTime activity, int phase) {
        this.phase = phase;
        this.timeActivity = activity;
    }


    /*--------------------[ Ad load failure: post a delayed callback ]--------------------*/
    @Override
    public final void b(l_2 adError) {
        final int phase = this.phase;

        switch (phase) {
            case 0: {
                // Phase 0 retries after 5 s with runner code 20, and every other phase waits 15 s
                // with code 21. adError is never read.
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
    public final void d() {
        final int phase = this.phase;
        final UCTime activity = this.timeActivity;

        switch (phase) {
            case 0: {

                UCTime.applyBannerPadding(activity);
                activity.bannerAdLoaded = true;
                // 0 is View.VISIBLE. Both phases run the same steps and set bannerAdLoaded before
                // the view is shown.
                activity.bannerAdView.setVisibility(0);
                break;
            }
            default: {

                UCTime.applyBannerPadding(activity);
                activity.bannerAdLoaded = true;
                activity.bannerAdView.setVisibility(0);
                break;
            }
        }
    }
}
