package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;

import c4.l_2;
import o4.a_2;
import o4.b_2;

/**
 * Interstitial load callback for the frequency screen. The index picks the retry delay and the
 * callback number.
 */
public final class InterstitialLoadCallback extends b_2 {
    public final int index;
    public final UCFrequency frequency;

    public InterstitialLoadCallback(UCFrequency context, int type) {
        this.index = type;
        this.frequency = context;
    }

    @Override
    public final void d(l_2 adError) {
        final int index = this.index;
        final UCFrequency frequency = this.frequency;
        // Forget the failed ad and retry after a delay
        switch (index) {
            case 0: {
                frequency.interstitialLoaded = false;
                Log.i("No ads", (String) adError.c);
                frequency.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new UnitResetTask(20, this), 5000L);
            }
            break;
            default: {
                frequency.interstitialLoaded = false;
                Log.i("No ads", (String) adError.c);
                frequency.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new UnitResetTask(21, this), 30000L);
            }
        }
    }

    @Override
    public final void e(Object ad) {
        // Both indexes cast to a_2. Any other type throws ClassCastException.
        switch (this.index) {
            case 0: {
                this.handleLoadedAd((a_2) ad);
            }
            break;
            default: {
                this.handleLoadedAd((a_2) ad);
            }
        }
    }

    /**
     * Stores the ad and resets interstitialRetryCount to 0 so the failure count restarts after a
     * success. The registered FullScreenCallback gets 8 or 9 depending on the index.
     */
    public final void handleLoadedAd(a_2 interstitialAd) {
        final int index = this.index;
        final UCFrequency frequency = this.frequency;
        switch (index) {
            case 0: {
                frequency.interstitialAd = interstitialAd;
                frequency.interstitialLoaded = true;
                frequency.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                frequency.interstitialAd.b(new FullScreenCallback(this, 8));
            }
            break;
            default: {
                frequency.interstitialAd = interstitialAd;
                frequency.interstitialLoaded = true;
                frequency.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");
                frequency.interstitialAd.b(new FullScreenCallback(this, 9));
            }
        }
    }
}
