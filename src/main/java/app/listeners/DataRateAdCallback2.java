package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;
import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;

/**
 * Banner ad listener; kind picks the retry delay and the retry task.
 */
public final class DataRateAdCallback2 extends b_2 {
    public final int kind;
    public final UCDatatransferrate dataRate;

    public DataRateAdCallback2(UCDatatransferrate dataRate, int kind) {
        this.kind = kind;
        this.dataRate = dataRate;
    }

    /**
     * Every kind runs the same steps: apply the banner height, set bannerAdLoaded, then show the
     * banner view.
     */
    @Override
    public final void d() {
        switch (kind) {
            case 0: {
                UCDatatransferrate.applyBannerHeight(dataRate);
                dataRate.bannerAdLoaded = true;
                dataRate.bannerAdView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                UCDatatransferrate.applyBannerHeight(dataRate);
                dataRate.bannerAdLoaded = true;
                dataRate.bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On failure, a DelayedActionRunner is posted on the main thread. Kind 0 uses task 28 after 5
     * s; any other kind uses task 29 after 15 s.
     */
    @Override
    public final void b(l_2 adError) {
        switch (kind) {
            case 0: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new DelayedActionRunner(28, this), 5000L);
                break;
            }
            default: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new DelayedActionRunner(29, this), 15000L);
            }
        }
    }
}
