/*
 * Banner ad listener for the Tool_compass screen. On load, it updates the banner padding, sets
 * bannerLoaded and shows bannerAdView, in that order. On failure, it posts a ToolActionTask on the
 * main looper: after 5 seconds with code 10 in mode 0, or after 15 seconds with code 11 in any
 * other mode.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class CompassDelayTask extends AdListener {

    public final com.nordanex.smartcalculatorallinonecalculator.Tool_compass compass;

    public final int mode;

    public CompassDelayTask(com.nordanex.smartcalculatorallinonecalculator.Tool_compass compass, int mode) {
        this.mode = mode;
        this.compass = compass;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError ad) {
        switch (this.mode) {
            case 0:
                // The Handler is bound to the main looper, so the task runs on the UI thread
                // whichever thread calls onAdFailedToLoad.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ToolActionTask(10, this), 5000);
                break;
            default:
                Handler handlerb = new Handler(Looper.getMainLooper());
                handlerb.postDelayed(new ToolActionTask(11, this), 15000);
                break;
        }
    }

    /**
     * Both branches are identical, so mode affects only the failure delay and task code.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:

                // Padding is recalculated before the flag is set and the view is made visible, so
                // the banner appears with the adjusted layout.
                com.nordanex.smartcalculatorallinonecalculator.Tool_compass.updateBannerPadding(compass);
                compass.bannerLoaded = true;
                compass.bannerAdView.setVisibility(View.VISIBLE);
                break;
            default:
                com.nordanex.smartcalculatorallinonecalculator.Tool_compass.updateBannerPadding(compass);
                compass.bannerLoaded = true;
                compass.bannerAdView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
