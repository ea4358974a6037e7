package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;

// Banner ad listener; kind picks the retry delay and the retry task.
public final class SuperElevationAdCallback2 extends b_2 {
    public final int kind;
    public final Engineer_super_elevation activity;

    public SuperElevationAdCallback2(Engineer_super_elevation activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every kind runs the same steps: resize for the banner, set bannerLoaded, then show the view.
     */
    @Override
    public final void d() {
        switch (kind) {
            case 0: {
                Engineer_super_elevation.applyBannerHeight(activity);
                activity.bannerLoaded = true;
                activity.bannerAdView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                Engineer_super_elevation.applyBannerHeight(activity);
                activity.bannerLoaded = true;
                activity.bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On failure, a DelayedTaskRunner is posted on the main thread. Kind 0 uses task 3 after 5 s;
     * any other kind uses task 4 after 15 s.
     */
    @Override
    public final void b(l_2 e) {
        switch (kind) {
            case 0: {
                Handler bannerRetryHandler = new Handler(Looper.getMainLooper());
                bannerRetryHandler.postDelayed(new DelayedTaskRunner(3, this), 5000L);
                break;
            }
            default: {
                Handler bannerRetryHandler = new Handler(Looper.getMainLooper());
                bannerRetryHandler.postDelayed(new DelayedTaskRunner(4, this), 15000L);
            }
        }
    }
}
