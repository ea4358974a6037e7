/*
 * Receives the outcome of an interstitial ad load for Fina_Billing_Itemwise and writes it into
 * that activity's shared fields interstitialAd, interstitialBlocked and interstitialShowCount. On
 * failure it clears the ad and the blocked flag, logs the error and posts a DelayedAction back to
 * the main thread. On success, setAd stores the ad, resets the counter and attaches an
 * AdCallbackListener. The mode field changes only the delay and the ids handed to those helpers.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;

public final class BillingAdLoadListener extends InterstitialAdLoadCallback {

    /**
     * Mode 0 selects a 5000 ms delay with id 4 and callback id 16; any other value selects 30000
     * ms with id 5 and callback id 17.
     */
    public final int mode;
    public final Fina_Billing_Itemwise billing;

    public BillingAdLoadListener(Fina_Billing_Itemwise billing, int mode) {
        super();
        this.mode = mode;
        this.billing = billing;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0:
                billing.interstitialBlocked = false;
                Log.i("No ads", adError.getMessage());
                billing.interstitialAd = null;
                // The handler is bound to the main looper, so DelayedAction runs on the UI thread
                // about 5000 ms later, whichever thread delivered the failure.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(4, this), 5000);
                break;
            default:
                billing.interstitialBlocked = false;
                Log.i("No ads", adError.getMessage());
                billing.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(5, this), 30000);
                break;
        }
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAdObject) {
        switch (mode) {
            case 0:
                setAd(interstitialAdObject);
                break;
            default:
                setAd(interstitialAdObject);
                break;
        }
    }

    public void setAd(InterstitialAd interstitialAd) {
        switch (mode) {
            case 0:
                billing.interstitialAd = interstitialAd;
                billing.interstitialBlocked = true;
                // Every successful load goes through here, so the show counter starts again at 0
                // for each newly stored ad.
                billing.interstitialShowCount = 0;
                Log.i("No ads", "onAdLoaded");
                billing.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 16));
                break;
            default:
                billing.interstitialAd = interstitialAd;
                billing.interstitialBlocked = true;
                billing.interstitialShowCount = 0;
                Log.i("No ads", "onAdLoaded");
                billing.interstitialAd.setFullScreenContentCallback(new AdCallbackListener(this, 17));
                break;
        }
    }
}
