/*
 * Reacts to banner ad load results on the Tool_fuel screen. A failed load posts a ToolActionTask
 * to the main looper: code 18 after 5000 ms for variant 0, or code 19 after 15000 ms for any other
 * variant. A successful load calls Tool_fuel.applyBannerHeight, sets adLoaded and makes adView
 * visible, in the same way for every variant.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;

public final class FuelToolCallback extends AdListener {

    public final Tool_fuel holder;
    public final int variant;

    public FuelToolCallback(Tool_fuel holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0: {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new ToolActionTask(18, this), 5000L);
            }
            return;
            default: {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new ToolActionTask(19, this), 15000L);
            }
            return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (variant) {
            case 0: {
                // Both branches run the same steps; the variant only changes the failure delay and
                // code.
                Tool_fuel.applyBannerHeight(holder);
                holder.adLoaded = true;
                holder.adView.setVisibility(View.VISIBLE);
            }
            return;
            default: {
                Tool_fuel.applyBannerHeight(holder);
                holder.adLoaded = true;
                holder.adView.setVisibility(View.VISIBLE);
            }
            return;
        }
    }

}
