package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;

// Banner ad listener; kind picks the retry delay and the retry task.
public final class NumToTextAdCallback2 extends AdListener {
    public final int kind;
    public final Fina_num_to_text activity;

    public NumToTextAdCallback2(Fina_num_to_text activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every kind runs the same steps: apply the banner height, set bannerLoading, then show the
     * banner view.
     */
    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                Fina_num_to_text.applyBannerHeight(activity);
                activity.bannerLoading = true;
                activity.bannerAdView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                Fina_num_to_text.applyBannerHeight(activity);
                activity.bannerLoading = true;
                activity.bannerAdView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On failure, a DelayedAction is posted on the main thread. Kind 0 uses task 13 after 5 s; any
     * other kind uses task 14 after 15 s.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new DelayedAction(13, this), 5000);
                break;
            }
            default: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new DelayedAction(14, this), 15000);
            }
        }
    }
}
