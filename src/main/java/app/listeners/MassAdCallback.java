/*
 * Handles banner ad results for the mass converter screen. A failure posts a ConverterRunner on
 * the main looper after 5000 ms for index 0, or 15000 ms otherwise. A success updates the banner
 * height, sets adLoading to true and shows the ad view.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCMass;

/**
 * Callback for the UCMass screen. The index only changes the delay and the ConverterRunner code
 * used in onAdFailedToLoad.
 */
public final class MassAdCallback extends AdListener {
    public final int index;
    public final UCMass converter;
    public MassAdCallback(UCMass converter, int index) {
        this.index = index; this.converter = converter; }
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        final Handler h = new Handler(Looper.getMainLooper());
        // Index 0 posts code 0, and every other index posts code 1 with the longer delay.
        switch (this.index) { case 0: h.postDelayed(new ConverterRunner(0, this), 5000); return;
            default: h.postDelayed(new ConverterRunner(1, this), 15000); return; } }
    @Override
    public final void onAdLoaded() { final UCMass c = this.converter; switch (this.index) {
        // Both branches are identical. adLoading is set to true only here, once an ad has loaded.
        case 0: UCMass.updateBannerHeight(c); c.adLoading = true; c.adView.setVisibility(View.VISIBLE); return;
        default: UCMass.updateBannerHeight(c); c.adLoading = true; c.adView.setVisibility(View.VISIBLE); } }
}
