/*
 * Reacts to banner ad load results on the UCSpeed screen. On load it updates the banner padding,
 * sets bannerAdLoaded and shows bannerAdView. On failure it posts a ConverterRunner to the main
 * looper, after 5 s with tag 12 for variant 0, or after 15 s with tag 13 for any other variant.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;

public final class SpeedAdCallback extends AdListener {

    public final UCSpeed speed;

    public final int variant;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

        switch (this.variant) {

            case 0:

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ConverterRunner(12, this), 5000);
            break;

            default:

            Handler handler3 = new Handler(Looper.getMainLooper());
            handler3.postDelayed(new ConverterRunner(13, this), 15000);

        }

    }

    @Override
    public final void onAdLoaded() {

        switch (this.variant) {

            case 0:

            // Padding is updated before the view is made visible, so the banner first appears with
            // the new spacing.
            UCSpeed.updateBannerPadding(speed);
            speed.bannerAdLoaded = true;
            speed.bannerAdView.setVisibility(View.VISIBLE);
            break;

            default:

            UCSpeed.updateBannerPadding(speed);
            speed.bannerAdLoaded = true;
            speed.bannerAdView.setVisibility(View.VISIBLE);

        }

    }

    public SpeedAdCallback(UCSpeed speed, int variant) {
        this.variant = variant;
        this.speed = speed;
    }
}
