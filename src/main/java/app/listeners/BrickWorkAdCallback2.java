/*
 * Listens to banner ad loads for the brick work screen. A loaded banner updates the screen's
 * banner height, sets bannerLoaded and makes adView visible. A failure posts an
 * EngineerDispatchTask on the main thread, with code 14 after 5000 ms for index 0 and code 15
 * after 15000 ms for any other index.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BrickWorkAdCallback2 extends AdListener {
    public final int index;
    public final Engineer_brick_work brickWork;


    public BrickWorkAdCallback2(Engineer_brick_work engineer_brick_work, int i) {
        this.index = i;
        this.brickWork = engineer_brick_work;
    }

    @Override
    public final void onAdLoaded() {
        switch (index) {
            case 0:
                // The height is adjusted before the view becomes visible, so the banner appears at
                // its updated size.
                Engineer_brick_work.updateBannerHeight(brickWork);
                brickWork.bannerLoaded = true;
                brickWork.adView.setVisibility(View.VISIBLE);
                return;
            default:
                Engineer_brick_work.updateBannerHeight(brickWork);
                brickWork.bannerLoaded = true;
                brickWork.adView.setVisibility(View.VISIBLE);
                return;
        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Nothing on the screen is reset on failure, so bannerLoaded keeps whatever value it had.
        switch (index) {
            case 0:
                int i = 5000;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(14, this), i);
                return;
            default:
                int i2 = 15000;
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(15, this), i2);
                return;
        }

    }
}
