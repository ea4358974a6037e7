package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCDensity;

/** Banner ad listener for {@code UCDensity}; {@code mode} picks the retry delay after a failed load. */
public final class DensityRevealTask extends AdListener {
  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    // On a failed load, mode 0 schedules a reload after 5 s. Every other mode falls through to the
    // 15 s reload below.
    switch (mode) {
      case 0: {
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(2, this), 5000);
      } return;
      default: break;
    }
    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(3, this), 15000);
  }

  /**
   * A loaded banner notifies the screen, sets bannerAdLoaded and only then makes adView visible.
   * Both modes do the same.
   */
  @Override
  public final void onAdLoaded() {
    switch (mode) {
      case 0: {
        UCDensity.applyBannerHeight(density);
        density.bannerAdLoaded = true;
        density.adView.setVisibility(View.VISIBLE);
      } return;
      default: break;
    }
    UCDensity.applyBannerHeight(density);
    density.bannerAdLoaded = true;
    density.adView.setVisibility(View.VISIBLE);
  }

  public DensityRevealTask(UCDensity density, int mode) {
    this.density = density;
    this.mode = mode;
  }

  public final int mode;

  public final UCDensity density;
}
