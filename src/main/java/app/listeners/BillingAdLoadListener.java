package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import o4.a_2;
import o4.b_2;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;

public final class BillingAdLoadListener extends b_2 {

    public final int mode;
    public final Fina_Billing_Itemwise billing;

    public BillingAdLoadListener(Fina_Billing_Itemwise billing, int mode) {
        super();
        this.mode = mode;
        this.billing = billing;
    }

    /**
     * Clears interstitialLoading and interstitialAd, then posts DelayedAction 4 after 5 s in mode
     * 0, or 5 after 30 s otherwise.
     */
    @Override
    public void d(l_2 adError) {
        switch (mode) {
            case 0:
                billing.interstitialLoading = false;
                // adError.c is cast to String, so any other type there throws ClassCastException.
                Log.i("No ads", (String) adError.c);
                billing.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(4, this), 5000);
                break;
            default:
                billing.interstitialLoading = false;
                Log.i("No ads", (String) adError.c);
                billing.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(5, this), 30000);
                break;
        }
    }

    @Override
    public void e(Object interstitialAdObject) {
        switch (mode) {
            case 0:
                setAd((a_2) interstitialAdObject);
                break;
            default:
                setAd((a_2) interstitialAdObject);
                break;
        }
    }

    /**
     * Stores the ad, sets interstitialLoading to true and resets interstitialRetryCount to 0. It
     * then registers an AdCallbackListener, id 16 in mode 0 and 17 otherwise.
     */
    public void setAd(a_2 interstitialAd) {
        switch (mode) {
            case 0:
                billing.interstitialAd = interstitialAd;
                billing.interstitialLoading = true;
                billing.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                // Must follow the assignment above, because it calls through
                // billing.interstitialAd.
                billing.interstitialAd.b(new AdCallbackListener(this, 16));
                break;
            default:
                billing.interstitialAd = interstitialAd;
                billing.interstitialLoading = true;
                billing.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                billing.interstitialAd.b(new AdCallbackListener(this, 17));
                break;
        }
    }
}
