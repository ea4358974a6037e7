/*
 * Reacts to banner ad load results on the UCForce screen. A loaded banner gets its height applied,
 * is flagged as loaded and is made visible. A failure posts a DelayedAdReload to the main looper,
 * after 5 s with tag 18 for variant 0, or after 15 s with tag 19 otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCForce;

public final class ForceAdCallback extends AdListener {

    public final UCForce force;

    public final int variant;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

        switch (this.variant) {

            case 0:

            Handler handler5 = new Handler(Looper.getMainLooper());
            handler5.postDelayed(new DelayedAdReload(18, this), 5000);
            break;

            default:

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new DelayedAdReload(19, this), 15000);

        }

    }

    @Override
    public final void onAdLoaded() {

        switch (this.variant) {

            case 0:

            // The height is applied before the view is made visible, so the banner first appears
            // at its new size.
            UCForce.applyBannerHeight(force);
            force.bannerLoaded = true;
            force.bannerAdView.setVisibility(View.VISIBLE);
            break;

            default:

            UCForce.applyBannerHeight(force);
            force.bannerLoaded = true;
            force.bannerAdView.setVisibility(View.VISIBLE);

        }

    }

    public ForceAdCallback(UCForce force, int variant) {
        this.variant = variant;
        this.force = force;
    }
}
