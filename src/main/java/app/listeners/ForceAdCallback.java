package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;
import com.nordanex.smartcalculatorallinonecalculator.UCForce;

/**
 * Banner callback for the force converter. The variant only changes the retry delay after a
 * failure: 5 s for 0, 15 s otherwise.
 */
public final class ForceAdCallback extends b_2 {

    public final UCForce force;

    public final int variant;

    @Override
    public final void b(l_2 loadAdError) {

        switch (this.variant) {

            case 0:

            Handler handler5 = new Handler(Looper.getMainLooper());
            handler5.postDelayed(new UnitResetTask(18, this), 5000);
            break;

            default:

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new UnitResetTask(19, this), 15000);

        }

    }

    @Override
    public final void d() {

        switch (this.variant) {

            case 0:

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
