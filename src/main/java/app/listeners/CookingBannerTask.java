/*
 * Reacts to banner load results for a UCCooking_2 screen. A failed load schedules a
 * DelayedActionRunner on the main thread. A successful load resizes the banner space, sets hasFrom
 * and then shows the from view.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;

public final class CookingBannerTask extends AdListener {
    public final int variant;
    public final UCCooking_2 cooking;

    public CookingBannerTask(UCCooking_2 cooking, int variant) { this.variant = variant; this.cooking = cooking; }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Variant 0 retries sooner, with code 16 after 5000 ms. Any other value, such as 1 or -1,
        // falls to default and uses code 17 after 15000 ms.
        switch (variant) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(16, this), 5000L);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunner(17, this), 15000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Both branches are identical, so variant has no effect once the banner has loaded.
        switch (variant) {
            case 0: UCCooking_2.updateBannerSpace(cooking);cooking.hasFrom = true;cooking.from.setVisibility(View.VISIBLE);break;
            default: UCCooking_2.updateBannerSpace(cooking);cooking.hasFrom = true;cooking.from.setVisibility(View.VISIBLE);break;
        }
    }
}
