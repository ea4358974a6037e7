/*
 * Listens to banner ad events for a Tool_protractor screen. When a banner loads, it calls
 * Tool_protractor.saveBannerHeightView, sets bannerAdDisplayed and makes mAdView visible. When
 * loading fails, it posts a ToolActionTask to the main thread after 5 seconds for variant 0 or 15
 * seconds for any other variant.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_protractor;

public final class ProtractorAdCallback2 extends AdListener {
    public final int variant;
    public final Tool_protractor protractor;

    public ProtractorAdCallback2(Tool_protractor protractor, int variant) {
        this.variant = variant;
        this.protractor = protractor;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.variant) {
            case 0:
                // The error is not inspected; every failure schedules the same task, with code 22
                // here and 23 in the default branch.
                new Handler(Looper.getMainLooper()).postDelayed(new ToolActionTask(22, this), 5000L);
                break;
            default:
                (new Handler(Looper.getMainLooper())).postDelayed(new ToolActionTask(23, this), 15000L);
        }
    }

    @Override
    public final void onAdLoaded() {
        Tool_protractor protractor = this.protractor;
        // Both branches do the same three steps, so the variant does not change the loaded path.
        switch (this.variant) {
            case 0:
                Tool_protractor.saveBannerHeightView(protractor);
                protractor.bannerAdDisplayed = true;
                protractor.mAdView.setVisibility(View.VISIBLE);
                break;
            default:
                Tool_protractor.saveBannerHeightView(protractor);
                protractor.bannerAdDisplayed = true;
                protractor.mAdView.setVisibility(View.VISIBLE);
        }
    }
}
