package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c4.l_2;
import o4.a_2;
import o4.b_2;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;

/**
 * Listener for the UCTorque screen. The index selects the FullScreenCallback and ConverterRunner
 * codes and the delay.
 */
public final class TorqueAdListener extends b_2 {
    public final int index; public final UCTorque torque;
    public TorqueAdListener(UCTorque torque, int index) { this.index = index; this.torque = torque; }
    @Override
    public final void e(Object ad) { switch (this.index) { case 0: handleAdLoaded((a_2) ad); return; default: handleAdLoaded((a_2) ad); return; } }
    public final void handleAdLoaded(a_2 interstitial) {
        UCTorque t = this.torque;
        switch (this.index) {
            // Stores the ad, marks it loaded and resets interstitialRetryCount to 0 before
            // attaching FullScreenCallback 24, or 25 for other indexes.
            case 0: t.interstitialAd = interstitial; t.interstitialLoaded = true; t.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded"); t.interstitialAd.b(new FullScreenCallback(this, 24)); return;
            default: t.interstitialAd = interstitial; t.interstitialLoaded = true; t.interstitialRetryCount = 0;
                Log.i("No ads", "onAdLoaded"); t.interstitialAd.b(new FullScreenCallback(this, 25)); }
    }
    @Override
    public final void d(l_2 adError) { switch (this.index) { case 0:
        this.torque.interstitialLoaded = false; Log.i("No ads", (String) adError.c); this.torque.interstitialAd = null;
        new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(22, this), 5000); return; default:
        this.torque.interstitialLoaded = false; Log.i("No ads", (String) adError.c); this.torque.interstitialAd = null;
        new Handler(Looper.getMainLooper()).postDelayed(new ConverterRunner(23, this), 30000); } }
}
