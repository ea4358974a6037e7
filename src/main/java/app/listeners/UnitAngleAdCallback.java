package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;
import com.nordanex.smartcalculatorallinonecalculator.UCAngle;

// Banner ad listener; kind picks the retry delay and the retry task.
public final class UnitAngleAdCallback extends b_2 {
    public final int kind;
    public final UCAngle angle;

    public UnitAngleAdCallback(UCAngle angle, int kind) {
        this.kind = kind;
        this.angle = angle;
    }

    /**
     * Every kind runs the same steps: apply the banner padding, set bannerLoaded, then show the
     * banner view.
     */
    @Override
    public final void d() {
        switch (kind) {
            case 0: {
                UCAngle.applyBannerPadding(angle);
                angle.bannerLoaded = true;
                angle.bannerAdView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                UCAngle.applyBannerPadding(angle);
                angle.bannerLoaded = true;
                angle.bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On failure, a DelayedActionRunner is posted on the main thread. Kind 0 uses task 4 after 5
     * s; any other kind uses task 5 after 15 s.
     */
    @Override
    public final void b(l_2 adError) {
        switch (kind) {
            case 0: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new DelayedActionRunner(4, this), 5000L);
                break;
            }
            default: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new DelayedActionRunner(5, this), 15000L);
            }
        }
    }
}
