package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import c4.b_2;
import c4.l_2;
import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;

// Banner ad listener; kind picks the retry delay and the retry task.
public final class NumToTextAdCallback2 extends b_2 {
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
    public final void d() {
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
     * On failure, a ReloadTask is posted on the main thread. Kind 0 uses task 13 after 5 s; any
     * other kind uses task 14 after 15 s.
     */
    @Override
    public final void b(l_2 adError) {
        switch (kind) {
            case 0: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new ReloadTask(13, this), 5000);
                break;
            }
            default: {
                Handler h = new Handler(Looper.getMainLooper());
                h.postDelayed(new ReloadTask(14, this), 15000);
            }
        }
    }
}
