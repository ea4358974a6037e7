package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCVolume;

/**
 * Holds a UCVolume screen and a variant. Every variant acts the same in onAdLoaded(); they differ
 * only in the delay used in onAdFailedToLoad().
 */
public final class VolumeAdLoader extends AdListener {
    public final int variant;
    public final UCVolume volumeScreen;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.variant) {
            case 0:
                // Variant 0 posts ConverterRunner code 28 after 5000 ms. Any other variant posts
                // code 29 after 15000 ms, both on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(28, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(29, this), 15000L);
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int i = this.variant;
        UCVolume ucVolume = this.volumeScreen;
        switch (i) {
            case 0:
                // The banner padding is updated before adLoading is set and mAdView made visible.
                // Both branches do exactly this.
                UCVolume.updateBannerPadding(ucVolume);
                ucVolume.adLoading = true;
                ucVolume.mAdView.setVisibility(View.VISIBLE);
                return;
            default:
                UCVolume.updateBannerPadding(ucVolume);
                ucVolume.adLoading = true;
                ucVolume.mAdView.setVisibility(View.VISIBLE);
                return;
        }
    }

    public VolumeAdLoader(UCVolume ucVolume, int i) {
        this.variant = i;
        this.volumeScreen = ucVolume;
    }
}
