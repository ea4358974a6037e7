/*
 * Banner ad listener for the itemwise billing screen. A successful load calls applyBannerPadding,
 * sets adViewLoaded and makes adView visible, the same for every index. A failure posts a
 * DelayedAction on the main thread, with the index choosing its code and its delay.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;

public final class ItemwiseDelayedTask extends AdListener {
    public final int index;
    public final Fina_Billing_Itemwise itemwise;

    public ItemwiseDelayedTask(Fina_Billing_Itemwise itemwise, int index) {
        this.index = index;
        this.itemwise = itemwise;
    }

    @Override
    public final void onAdLoaded() {
        switch (this.index) {
            case 0: {
                Fina_Billing_Itemwise activity = this.itemwise;
                Fina_Billing_Itemwise.applyBannerPadding(activity);
                activity.adViewLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                Fina_Billing_Itemwise activity = this.itemwise;
                Fina_Billing_Itemwise.applyBannerPadding(activity);
                activity.adViewLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Here the longer wait belongs to index 0: 15000 ms with code 3, while any other index
        // waits 5000 ms with code 6.
        switch (this.index) {
            case 0: {
                // A main-looper Handler runs the DelayedAction on the UI thread after the delay.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAction(3, this), 15000);
                break;
            }
            default: {
                Handler retryHandler = new Handler(Looper.getMainLooper());
                retryHandler.postDelayed(new DelayedAction(6, this), 5000);
                break;
            }
        }
    }
}
