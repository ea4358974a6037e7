/*
 * Receives interstitial ad load results for the Tool_counter screen and records them on counter. A
 * loaded ad goes through storeAd, which stores it, sets interstitialLoading, resets
 * interstitialRetryCount and attaches an AdCallback for its full-screen events. A failed load
 * clears the stored ad and flag, logs the message and schedules a ToolActionTask on the main
 * thread, with kind choosing the delay and task codes.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;

// Interstitial ad load callback; kind picks the retry delay and the follow-up tasks.
public final class ToolCounterAdLoader extends InterstitialAdLoadCallback {
    /**
     * 0 selects a 5 s retry and AdCallback code 4; any other value selects 30 s and code 5.
     */
    public final int kind;
    public final Tool_counter counter;

    public ToolCounterAdLoader(Tool_counter counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final void onAdLoaded(InterstitialAd arg) {
        switch (kind) {
            case 0: {
                // Both branches delegate to storeAd, which does its own kind dispatch.
                storeAd(arg);
                break;
            }
            default: {
                storeAd(arg);
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0: {
                Tool_counter counter = this.counter;
                counter.interstitialLoading = false;
                Log.i("No ads", loadAdError.getMessage());
                // Clears any earlier ad, so counter never keeps a stale interstitial after a
                // failed reload.
                counter.interstitialAd = null;
                Handler bannerRetryHandler = new Handler(Looper.getMainLooper());
                // Kind 0 runs task code 12 after 5000 ms; the default branch runs code 13 after
                // 30000 ms.
                bannerRetryHandler.postDelayed(new ToolActionTask(12, this), 5000);
                break;
            }
            default: {
                Tool_counter counter = this.counter;
                counter.interstitialLoading = false;
                Log.i("No ads", loadAdError.getMessage());
                counter.interstitialAd = null;
                Handler bannerRetryHandler = new Handler(Looper.getMainLooper());
                bannerRetryHandler.postDelayed(new ToolActionTask(13, this), 30000);
            }
        }
    }

    /**
     * Public, and it stores whatever ad it receives; a null ad would fail at the
     * setFullScreenContentCallback call.
     */
    public final void storeAd(InterstitialAd interstitialAd) {
        switch (kind) {
            case 0: {
                Tool_counter counter = this.counter;
                counter.interstitialAd = interstitialAd;
                // Set to true on success, while the failure path sets it to false.
                counter.interstitialLoading = true;
                // Only a successful load resets the count; nothing in this file increments it.
                counter.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");

                // The callback receives this loader, with 4 for kind 0 and 5 for other kinds.
                counter.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 4));
                break;
            }
            default: {
                Tool_counter counter = this.counter;
                counter.interstitialAd = interstitialAd;
                counter.interstitialLoading = true;
                counter.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded");

                counter.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 5));
            }
        }
    }
}
