/*
 * Handles banner ad load results for an Engineer_anti_termite screen. A successful load calls
 * applyBannerPadding on the screen, sets bannerLoaded and makes bannerView visible, the same in
 * every mode. A failure posts an EngineerDispatchTask on the main looper: id 2 after 5 s in mode
 * 0, or id 3 after 15 s otherwise.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;


import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;

public final class AntiTermiteAdCallback extends AdListener {

    public final Engineer_anti_termite engineer;
    public final int mode;

    public AntiTermiteAdCallback(Engineer_anti_termite engineer, int mode) {
        this.mode = mode;
        this.engineer = engineer;
    }

    // Banner failed to load: retry later.
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(2, this), 5000L);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new EngineerDispatchTask(3, this), 15000L);
                return;
        }
    }

    // Banner loaded.
    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                // applyBannerPadding is a static helper that takes the screen; it runs before
                // bannerLoaded is set and bannerView is shown.
                Engineer_anti_termite.applyBannerPadding(engineer);
                engineer.bannerLoaded = true;
                engineer.bannerView.setVisibility(View.VISIBLE);
                return;
            default:
                Engineer_anti_termite.applyBannerPadding(engineer);
                engineer.bannerLoaded = true;
                engineer.bannerView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
