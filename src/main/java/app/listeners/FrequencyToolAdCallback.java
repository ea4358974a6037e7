/*
 * Handles banner ad events on the UCFrequency screen. A failed load only posts a DelayedAdReload
 * to the main looper, after 5 seconds for kind 0 or 15 seconds for any other kind, and changes no
 * screen state. A successful load applies the banner height, sets adLoadedParameterEnable and
 * shows mAdView, the same way for both kinds.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;

/** Banner ad listener for the frequency converter screen. */
public final class FrequencyToolAdCallback extends AdListener {

    public final int kind;
    public final UCFrequency owner;

    public FrequencyToolAdCallback(UCFrequency uCFrequency, int i) {
        this.kind = i;
        this.owner = uCFrequency;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.kind) {
            case 0:
                // The error itself is neither logged nor stored.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(22, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(23, this), 15000L);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        UCFrequency uCFrequency = this.owner;
        switch (this.kind) {
            case 0:
                // Padding is updated before the banner is made visible, so the
                // layout already fits it when it appears.
                UCFrequency.applyBannerHeight(uCFrequency);
                // This listener sets the flag to true and never sets it back to false.
                uCFrequency.adLoadedParameterEnable = true;
                uCFrequency.mAdView.setVisibility(View.VISIBLE);
                return;
            default:
                UCFrequency.applyBannerHeight(uCFrequency);
                uCFrequency.adLoadedParameterEnable = true;
                uCFrequency.mAdView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
