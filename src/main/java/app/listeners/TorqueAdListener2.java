/*
 * Reacts to banner ad results for the torque screen. A failed load posts a ConverterRunner on the
 * main looper, after 5 seconds for kind 0 and 15 seconds for other kinds; a successful load
 * applies the banner height, marks the banner as loaded and makes it visible.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;


import com.nordanex.smartcalculatorallinonecalculator.UCTorque;

public final class TorqueAdListener2 extends AdListener {

    public final int kind;
    public final UCTorque torque;

    public TorqueAdListener2(UCTorque torque, int kind) {
        super();
        this.kind = kind;
        this.torque = torque;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0:
                // The runner is given this listener and code 24, so it can reach the same UCTorque
                // instance.
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(24, this), 5000);
                break;
            default:
                // Other kinds wait three times longer and pass code 25.
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(25, this), 15000);
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0:
                // The height is applied before the banner becomes visible, so it never appears at
                // its old size.
                UCTorque.applyBannerHeight(torque);
                torque.bannerLoaded = true;
                torque.bannerAdView.setVisibility(View.VISIBLE);
                break;
            default:
                UCTorque.applyBannerHeight(torque);
                torque.bannerLoaded = true;
                torque.bannerAdView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
