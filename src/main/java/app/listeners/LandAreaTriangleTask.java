/*
 * Handles banner load results for an Engineer_land_area_triangle screen. A failed load posts a
 * DelayedAdTask to the main looper after a delay. A successful load applies the banner height,
 * sets bannerLoaded and then makes adView visible, in that order.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;

/**
 * Banner callback for Engineer_land_area_triangle. variant only changes the delay and
 * DelayedAdTask code after a failed load.
 */
public final class LandAreaTriangleTask extends AdListener {
    public final int variant;
    public final Engineer_land_area_triangle landAreaTriangle;

    public LandAreaTriangleTask(Engineer_land_area_triangle landAreaTriangle, int variant) { this.variant = variant; this.landAreaTriangle = landAreaTriangle; }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Variant 0 posts code 4 after 5000 ms, and every other value posts code 5 after 15000 ms.
        // The Handler is bound to the main looper, so the task runs on the UI thread.
        switch (variant) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(4, this), 5000L);
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(5, this), 15000L);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Both branches are identical, so variant has no effect on success.
        switch (variant) {
            case 0: Engineer_land_area_triangle.applyBannerHeight(landAreaTriangle);landAreaTriangle.bannerLoaded = true;landAreaTriangle.adView.setVisibility(View.VISIBLE);break;
            default: Engineer_land_area_triangle.applyBannerHeight(landAreaTriangle);landAreaTriangle.bannerLoaded = true;landAreaTriangle.adView.setVisibility(View.VISIBLE);break;
        }
    }
}
