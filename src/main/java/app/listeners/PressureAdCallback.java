/*
 * Reacts to banner ad loads for a UCPressure activity. On success it applies the banner height,
 * sets adLoading to true and shows adView. On failure it posts a ConverterRunner to the main
 * looper, with code 8 after 5 s for variant 0 or code 9 after 15 s otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCPressure;

public final class PressureAdCallback extends AdListener {
    public final int variant;
    public final UCPressure owner;

    @Override
    public final void onAdLoaded() {
        // Both branches are identical, so variant matters only on failure.
        switch (variant) {
            case 0:
                UCPressure.applyBannerHeight(owner);
                owner.adLoading = true;
                owner.adView.setVisibility(View.VISIBLE);
                return;

            default:
                UCPressure.applyBannerHeight(owner);
                owner.adLoading = true;
                owner.adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0:
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ConverterRunner(8, this), 5000L);
                return;

            default:
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new ConverterRunner(9, this), 15000L);
        }
    }

    /**
     * Takes (owner, variant), the reverse of the field order.
     */
    public PressureAdCallback(UCPressure ucPressure, int i) {
        variant = i;
        owner = ucPressure;
    }
}
