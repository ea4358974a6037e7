/*
 * Handles banner ad events for Engineer_volume. A failed load posts a DelayedTaskRunner on the
 * main looper, after 5 s with id 17 for mode 0 or after 15 s with id 18 otherwise. A successful
 * load applies the banner height, sets bannerLoaded and shows adLoader.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class VolumeAdCallback extends AdListener {

    /**
     * The mode only picks the retry delay and id; both branches of onAdLoaded run the same three
     * steps.
     */
    public final int mode;
    public final Engineer_volume calculator;

    public VolumeAdCallback(Engineer_volume calculator, int mode) {
        super();
        this.mode = mode;
        this.calculator = calculator;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(17, this), 5000);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunner(18, this), 15000);
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (mode) {
            case 0:
                // The banner height is applied before bannerLoaded is set and adLoader is made
                // visible.
                Engineer_volume.applyBannerHeight(calculator);
                calculator.bannerLoaded = true;
                calculator.adLoader.setVisibility(View.VISIBLE);
                break;
            default:
                Engineer_volume.applyBannerHeight(calculator);
                calculator.bannerLoaded = true;
                calculator.adLoader.setVisibility(View.VISIBLE);
                break;
        }
    }
}
