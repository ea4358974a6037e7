package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;

/**
 * Banner callbacks for Engineer_plaster. A failed load retries after 5 s for variant 0 and after
 * 15 s otherwise.
 */
public final class EngineerPlasterBannerTask extends c4.b_2 {
    public final Engineer_plaster plaster;
    public final int variant;

    public EngineerPlasterBannerTask(Engineer_plaster engineer_plaster, int i) {
        this.variant = i;
        this.plaster = engineer_plaster;
    }

    @Override
    public final void b(c4.l_2 adError) {
        switch (this.variant) {
            case 0:
                // retry loading after a delay
                new Handler(Looper.getMainLooper()).postDelayed(new CalculatorTask(16, this), 5000);
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new CalculatorTask(17, this), 15000);
                return;
        }
    }

    @Override
    public final void d() {
        switch (this.variant) {
            case 0:
                // Height is updated before the banner is shown (0 is View.VISIBLE). A failed load
                // never hides it here.
                Engineer_plaster.updateBannerHeight(this.plaster);
                this.plaster.bannerLoaded = true;
                this.plaster.adView.setVisibility(0);
                return;
            default:
                Engineer_plaster.updateBannerHeight(this.plaster);
                this.plaster.bannerLoaded = true;
                this.plaster.adView.setVisibility(0);
                return;
        }
    }
}
