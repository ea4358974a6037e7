/*
 * Handles banner ad load results for a UCFueleconomy screen. On failure it posts a DelayedAdReload
 * on the main looper, with code 26 after 5000 ms when mode is 0, or code 27 after 15000 ms
 * otherwise. On success it calls UCFueleconomy.applyBannerHeight, sets bannerAdShown and only then
 * makes bannerAdView visible; the mode does not change these steps.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;

/** Banner ad listener for {@code UCFueleconomy}; {@code mode} picks the retry delay after a failed load. */
public final class FuelEconomyRevealTask extends AdListener {
  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    // Any mode other than 0, not just 1, falls through to the 15000 ms delay.
    switch (mode) {
      case 0: {
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(26, this), 5000);
      } return;
      default: break;
    }
    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdReload(27, this), 15000);
  }

  @Override
  public final void onAdLoaded() {
    switch (mode) {
      case 0: {
        UCFueleconomy.applyBannerHeight(fuelEconomy);
        fuelEconomy.bannerAdShown = true;
        fuelEconomy.bannerAdView.setVisibility(View.VISIBLE);
      } return;
      default: break;
    }
    UCFueleconomy.applyBannerHeight(fuelEconomy);
    fuelEconomy.bannerAdShown = true;
    fuelEconomy.bannerAdView.setVisibility(View.VISIBLE);
  }

  public FuelEconomyRevealTask(UCFueleconomy fuelEconomy, int mode) {
    this.fuelEconomy = fuelEconomy;
    this.mode = mode;
  }

  public final int mode;

  public final UCFueleconomy fuelEconomy;
}
