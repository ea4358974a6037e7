/*
 * Receives interstitial ad load results for a UCTime screen and writes them into that screen's
 * fields. onAdLoaded passes the ad to storeAd, which saves it, sets interstitialLoading to true,
 * resets interstitialAttempts to 0 and attaches an AdLoadAction as the full-screen content
 * callback. onAdFailedToLoad clears the stored ad, sets interstitialLoading to false and posts a
 * ConverterRunner on the main looper. That runner gets code 18 after 5000 ms for mode 0, or code
 * 19 after 30000 ms otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCTime;

/** Interstitial load callback for {@code UCTime}; {@code mode} picks the retry delay after a failed load. */
public final class TimeAdLoadCallback extends InterstitialAdLoadCallback {
  public final void storeAd(InterstitialAd ad) {
    switch (mode) {
      case 0: {
        time.interstitialAd = ad;
        time.interstitialLoading = true;
        time.interstitialAttempts = 0;
        Log.i("No ads", "onAdLoaded");
        // The callback is attached through time.interstitialAd, so the assignment above must come
        // first. The code is 22 for mode 0 and 23 for other modes.
        time.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 22));
      } return;
      default: break;
    }
    time.interstitialAd = ad;
    time.interstitialLoading = true;
    time.interstitialAttempts = 0;
    Log.i("No ads", "onAdLoaded");
    time.interstitialAd.setFullScreenContentCallback(new AdLoadAction(this, 23));
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    switch (mode) {
      case 0: {
        time.interstitialLoading = false;
        Log.i("No ads", error.getMessage());
        time.interstitialAd = null;
        new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(18, this), 5000);
      } return;
      default: break;
    }
    time.interstitialLoading = false;
    Log.i("No ads", error.getMessage());
    time.interstitialAd = null;
    new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(19, this), 30000);
  }

  @Override
  public final void onAdLoaded(InterstitialAd ad) {
    switch (mode) {
      case 0: {
        storeAd(ad);
      } return;
      default: break;
    }
    storeAd(ad);
  }

  public TimeAdLoadCallback(UCTime time, int mode) {
    this.time = time;
    this.mode = mode;
  }

  public final int mode;

  public final UCTime time;
}
