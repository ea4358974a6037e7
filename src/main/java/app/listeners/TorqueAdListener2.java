package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;

import com.nordanex.smartcalculatorallinonecalculator.UCTorque;

/**
 * Ad callbacks for UCTorque. kind only changes what is scheduled after a load failure.
 */
public final class TorqueAdListener2 extends b_2 {

    public final int kind;
    public final UCTorque torque;

    public TorqueAdListener2(UCTorque torque, int kind) {
        super();
        this.kind = kind;
        this.torque = torque;
    }

    @Override
    public final void b(l_2 adError) {
        switch (kind) {
            case 0:
                // On failure, kind 0 posts ConverterRunner with 24 after 5 s. Other kinds use 25
                // after 15 s.
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(24, this), 5000);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(25, this), 15000);
        }
    }

    @Override
    public final void d() {
        switch (kind) {
            case 0:
                // Padding is applied before the banner is flagged loaded and made visible.
                UCTorque.applyBannerPadding(torque);
                torque.bannerLoaded = true;
                torque.bannerAdView.setVisibility(View.VISIBLE);
                break;
            default:
                UCTorque.applyBannerPadding(torque);
                torque.bannerLoaded = true;
                torque.bannerAdView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
