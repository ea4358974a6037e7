/*
 * Listens to banner ad loading for the main screen. On success it applies banner padding, sets the
 * static AdFlags.adLoaded and shows activity.adView. On failure it posts a DelayedAction built
 * with this listener to the main thread: code 23 after 5 s for index 0, code 24 after 15 s
 * otherwise.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

/** @noinspection ClassCanBeRecord*/
public final class MainAdEventCallback extends MainAdCallback {
    private final int index;

    public MainAdEventCallback(MainActivity activity, int i) {
        super(activity);
        this.index = i;
    }

    @Override
    public final void onAdLoaded() {
        switch (this.index) {
            case 0:
                MainActivity.applyBannerPadding(activity);
                // AdFlags.adLoaded is static, so it stays set for any code that reads it, not only
                // this activity.
                AdFlags.adLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
                break;
            default:
                MainActivity.applyBannerPadding(activity);
                AdFlags.adLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.index) {
            case 0:
                int retry_time = 5000;
                new Handler(Looper.getMainLooper())
                        .postDelayed(new DelayedAction(23, this), retry_time);
                break;
            default:
                int retry_time2 = 15000;
                new Handler(Looper.getMainLooper())
                        .postDelayed(new DelayedAction(24, this), retry_time2);
                break;
        }
    }
}
