/*
 * Reacts to banner ad load results on the Engineer_concrete screen. A failed load posts an
 * EngineerDispatchTask to the main looper: code 26 after 5000 ms for variant 0, or code 27 after
 * 15000 ms for any other variant. A successful load applies the banner height, sets bannerLoaded
 * and makes bannerAd visible, in the same way for every variant.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;

public final class EngineerConcreteCallback extends AdListener {

    public final Engineer_concrete holder;
    public final int variant;

    public EngineerConcreteCallback(Engineer_concrete holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (variant) {
            case 0: {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new EngineerDispatchTask(26, this), 5000L);
            }
            return;
            default: {
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new EngineerDispatchTask(27, this), 15000L);
            }
            return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (variant) {
            case 0: {
                // Variant makes no difference here; it only picks the task code and the delay on
                // failure.
                Engineer_concrete.applyBannerHeight(holder);
                holder.bannerLoaded = true;
                holder.bannerAd.setVisibility(android.view.View.VISIBLE);
            }
            return;
            default: {
                Engineer_concrete.applyBannerHeight(holder);
                holder.bannerLoaded = true;
                holder.bannerAd.setVisibility(android.view.View.VISIBLE);
            }
            return;
        }
    }

}
