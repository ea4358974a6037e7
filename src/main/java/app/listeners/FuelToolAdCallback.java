/*
 * Handles the result of an interstitial ad load for the Tool_fuel screen by updating the owner's
 * ad fields. On failure it clears interstitialLoading and interstitialAd, logs the error message
 * and posts a ToolActionTask to the main looper. The task runs after 5 seconds for kind 0 or 30
 * seconds for any other kind. On success it stores the ad, sets the flag, resets
 * interstitialAttempts to zero and attaches an AdCallback as the full-screen callback.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;

/** Interstitial ad load callback for the fuel tool screen. */
public final class FuelToolAdCallback extends InterstitialAdLoadCallback {

    /**
     * Kind 0 uses the short retry with codes 16 and 6. Any other kind uses the long retry with
     * codes 17 and 7.
     */
    public final int kind;
    public final Tool_fuel owner;

    public FuelToolAdCallback(Tool_fuel tool_fuel, int i) {
        this.kind = i;
        this.owner = tool_fuel;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Tool_fuel tool_fuel = this.owner;
        switch (this.kind) {
            case 0:
                tool_fuel.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                // With the ad nulled, the screen holds no ad until a later load succeeds.
                tool_fuel.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(16, this), 5000L);
                return;
            default:
                tool_fuel.interstitialLoading = false;
                Log.i("No ads", adError.getMessage());
                tool_fuel.interstitialAd = null;
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(17, this), 30000L);
                return;
        }
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Tool_fuel tool_fuel = this.owner;
        switch (this.kind) {
            case 0:
                // Assign the field first, because setFullScreenContentCallback below is called through
                // it. In the other order it would use the previous value, which may be null.
                tool_fuel.interstitialAd = interstitialAd;
                tool_fuel.interstitialLoading = true;
                // The attempt count restarts at zero after each successful load.
                tool_fuel.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                tool_fuel.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 6));
                return;
            default:
                tool_fuel.interstitialAd = interstitialAd;
                tool_fuel.interstitialLoading = true;
                tool_fuel.interstitialAttempts = 0;
                Log.i("No ads", "onAdLoaded");
                tool_fuel.interstitialAd.setFullScreenContentCallback(new AdCallback(this, 7));
                return;
        }
    }
}
