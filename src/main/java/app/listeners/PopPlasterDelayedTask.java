/*
 * Banner ad listener for the plaster screen. On load it calls applyBannerHeight, sets
 * bannerLimitReached to true and shows bannerAdView, the same for any index. On failure it posts a
 * DelayedAdTask to the main thread: code 20 after 5 seconds for index 0 and code 21 after 15
 * seconds otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;


public final class PopPlasterDelayedTask extends AdListener {
    public final int index;
    public final Engineer_pop_plaster plaster;

    public PopPlasterDelayedTask(Engineer_pop_plaster plaster, int index) {
        this.index = index;
        this.plaster = plaster;
    }

    @Override
    public final void onAdLoaded() {
        // The owner is read once before the switch, since every branch works on the same screen.
        Engineer_pop_plaster activity = this.plaster;
        switch (this.index) {
            case 0:
                Engineer_pop_plaster.applyBannerHeight(activity);
                activity.bannerLimitReached = true;
                activity.bannerAdView.setVisibility(View.VISIBLE);
                return;
            default:
                Engineer_pop_plaster.applyBannerHeight(activity);
                activity.bannerLimitReached = true;
                activity.bannerAdView.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Delays are in milliseconds, so 15000L is 15 seconds.
        switch (this.index) {
            case 0: {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAdTask(20, this), 5000L);
                return;
            }
            default: {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAdTask(21, this), 15000L);
                return;
            }
        }
    }
}
