/*
 * Handles banner ad results for the UCAngle screen. A successful load applies the banner height
 * through UCAngle.applyBannerHeight, sets bannerloaded and shows bannerAdView, the same for every
 * kind. A failed load posts a DelayedActionRunner on the main looper to retry, with kind choosing
 * the delay and task code.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCAngle;

// Banner ad listener; kind picks the retry delay and the retry task.
public final class UnitAngleAdCallback extends AdListener {
    /**
     * 0 selects a 5 s retry with code 4; any other value selects 15 s with code 5.
     */
    public final int kind;
    public final UCAngle angle;

    public UnitAngleAdCallback(UCAngle angle, int kind) {
        this.kind = kind;
        this.angle = angle;
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                UCAngle.applyBannerHeight(angle);
                // Set only after a successful load, just before the view is shown.
                angle.bannerloaded = true;
                angle.bannerAdView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                UCAngle.applyBannerHeight(angle);
                angle.bannerloaded = true;
                angle.bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0: {
                Handler h = new Handler(Looper.getMainLooper());
                // The runner receives this listener, not the angle screen itself.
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
