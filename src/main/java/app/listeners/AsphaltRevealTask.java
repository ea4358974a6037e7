/*
 * Reacts to banner ad load results for an Engineer_asphalt screen. A failed load posts an
 * EngineerDispatchTask on the main looper, with code 10 after 5000 ms when mode is 0, or code 11
 * after 15000 ms for any other mode. A successful load calls Engineer_asphalt.onBannerAdLoaded,
 * sets interstitialShown and then makes bannerAdView visible, with the same steps in both
 * branches.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;

/** Banner ad listener for {@code Engineer_asphalt}; {@code mode} picks the retry delay after a failed load. */
public final class AsphaltRevealTask extends AdListener {
  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    switch (mode) {
      case 0: {
        new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(10, this), 5000);
      } return;
      default: break;
    }
    new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(11, this), 15000);
  }

  @Override
  public final void onAdLoaded() {
    switch (mode) {
      case 0: {
        // The screen callback and the flag update both run before the banner view becomes visible.
        Engineer_asphalt.onBannerAdLoaded(asphalt);
        asphalt.interstitialShown = true;
        asphalt.bannerAdView.setVisibility(View.VISIBLE);
      } return;
      default: break;
    }
    Engineer_asphalt.onBannerAdLoaded(asphalt);
    asphalt.interstitialShown = true;
    asphalt.bannerAdView.setVisibility(View.VISIBLE);
  }

  public AsphaltRevealTask(Engineer_asphalt asphalt, int mode) {
    this.asphalt = asphalt;
    this.mode = mode;
  }

  public final int mode;

  public final Engineer_asphalt asphalt;
}
