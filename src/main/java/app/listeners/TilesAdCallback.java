/*
 * Reacts to banner load results on the tiles screen. A successful load applies the banner height
 * through Engineer_tiles.applyBannerHeight, sets adLoadDisabled to true and shows bannerAdView,
 * the same in every mode. A failure posts a DelayedTaskRunner retry on the main looper, with a
 * code and delay that depend on the mode.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;

public final class TilesAdCallback extends AdListener {

    public final Engineer_tiles activity;
    public final int mode;

    // Called when the banner has loaded.
    @Override
    public final void onAdLoaded() {

        // Both branches are the same, so mode has no effect on a successful load.
        switch (mode) {

            default: {
                Engineer_tiles screen = activity;
                Engineer_tiles.applyBannerHeight(screen);
                // adLoadDisabled becomes true after any successful load; neither callback here
                // sets it back to false.
                screen.adLoadDisabled = true;
                screen.bannerAdView.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                Engineer_tiles screen = activity;
                Engineer_tiles.applyBannerHeight(screen);
                screen.adLoadDisabled = true;
                screen.bannerAdView.setVisibility(View.VISIBLE);
                break;
            }

        }
    }

    // Called when the banner failed to load; retries later.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {

        switch (mode) {
            case 0: {
                // Mode 0 retries after 5000 ms with code 11; other modes wait 15000 ms and pass
                // code 12.
                long delayMillis = 5000;

                Handler handler = new Handler(Looper.getMainLooper());
                DelayedTaskRunner adRetryTask2 = new DelayedTaskRunner(11, this);
                handler.postDelayed(adRetryTask2, delayMillis);
                break;

            }
            default: {
                long delayMillis = 15000;

                Handler handler = new Handler(Looper.getMainLooper());
                DelayedTaskRunner adRetryTask2 = new DelayedTaskRunner(12, this);
                handler.postDelayed(adRetryTask2, delayMillis);
                break;
            }

        }

    }

    public TilesAdCallback(Engineer_tiles activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }
}
