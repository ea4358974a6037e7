/*
 * Reacts to banner ad results for the data transfer rate screen held in dataRate. A successful
 * load sizes the banner through UCDatatransferrate.applyBannerHeight, sets bannerAdLoaded and
 * shows bannerAdView, and every kind does the same work here. A failed load posts a
 * DelayedActionRunner on the main looper as a retry, so kind only matters on failure.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;

/**
 * Banner ad listener; kind picks the retry delay and the retry task.
 */
public final class DataRateAdCallback2 extends AdListener {
    /**
     * Only 0 is special; every other value takes the default branch and the longer retry.
     */
    public final int kind;
    public final UCDatatransferrate dataRate;

    public DataRateAdCallback2(UCDatatransferrate dataRate, int kind) {
        this.kind = kind;
        this.dataRate = dataRate;
    }

    @Override
    public final void onAdLoaded() {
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

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0: {
                Handler h = new Handler(Looper.getMainLooper());
                // Kind 0 retries sooner, with task code 28 after 5000 ms against code 29 after
                // 15000 ms for other kinds; the runner receives this listener, not the activity.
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
