/*
 * Runs one deferred call chosen by mode. Each case casts target to the listener or callback type
 * that mode expects, reads the screen that object holds and passes it to a static ad method of
 * that screen's class. Runners are built with a mode and the listener that schedules them, as
 * GstComplexAdListener does with modes 21 and 24. They are posted to a main-looper Handler, so run
 * executes on the main thread. Mode and target class must match; a mismatch throws
 * ClassCastException when run fires, not when the runner is built.
 */
package app.listeners;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;

/**
 * Runnable posted with a delay; the mode selects which static method of which screen is called
 * with the screen held by the target.
 */
public final class DelayedTaskRunner implements Runnable {

    /**
     * Selects the case in run. Apart from 0 and the default, values come in pairs that make the
     * same call: 1 and 2 up to 19 and 20, then 22 and 23, 26 and 27, with 21 paired with 24 and 25
     * with 28.
     */
    public final int mode;

    /**
     * Typed as Object so one runner class serves every screen; its real type is fixed by mode and
     * checked only by the cast in run.
     */
    public final Object target;

    /**
     * Any int and any object are accepted here; a wrong combination shows up only when run
     * executes.
     */
    public DelayedTaskRunner(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Engineer_rcc_weight.showInterstitial(((RccWeightAdListener) target).engineer);
                break;
            case 1:
                Engineer_super_elevation.retryInterstitialLoad(((SuperElevationAdCallback) target).engineer);
                break;
            case 2:
                Engineer_super_elevation.retryInterstitialLoad(((SuperElevationAdCallback) target).engineer);
                break;
            case 3:
                Engineer_super_elevation.retryBannerLoad(((SuperElevationAdCallback2) target).activity);
                break;
            case 4:
                Engineer_super_elevation.retryBannerLoad(((SuperElevationAdCallback2) target).activity);
                break;
            case 5:
                Engineer_tank_volume.loadBannerAd(((TankVolumeAdCallback) target).owner);
                break;
            case 6:
                Engineer_tank_volume.loadBannerAd(((TankVolumeAdCallback) target).owner);
                break;
            case 7:
                Engineer_tank_volume.loadInterstitial(((AdLoadCallback4) target).activity);
                break;
            case 8:
                Engineer_tank_volume.loadInterstitial(((AdLoadCallback4) target).activity);
                break;
            case 9:
                Engineer_tiles.retryInterstitialLoad(((EngineerTilesAdCallback) target).owner);
                break;
            case 10:
                Engineer_tiles.retryInterstitialLoad(((EngineerTilesAdCallback) target).owner);
                break;
            case 11:
                Engineer_tiles.retryBannerLoad(((TilesAdCallback) target).activity);
                break;
            case 12:
                Engineer_tiles.retryBannerLoad(((TilesAdCallback) target).activity);
                break;
            case 13:
                Engineer_triangle_calculator.loadInterstitialAdIfNeeded(((TriangleAdCallback) target).calculator);
                break;
            case 14:
                Engineer_triangle_calculator.loadInterstitialAdIfNeeded(((TriangleAdCallback) target).calculator);
                break;
            case 15:
                Engineer_triangle_calculator.loadBannerAdIfNeeded(((TriangleCalculatorTask) target).triangle);
                break;
            case 16:
                Engineer_triangle_calculator.loadBannerAdIfNeeded(((TriangleCalculatorTask) target).triangle);
                break;
            case 17:
                Engineer_volume.loadBannerAd(((VolumeAdCallback) target).calculator);
                break;
            case 18:
                Engineer_volume.loadBannerAd(((VolumeAdCallback) target).calculator);
                break;
            case 19:
                Engineer_volume.loadInterstitialAd(((VolumeAdListener2) target).engineer);
                break;
            case 20:
                Engineer_volume.loadInterstitialAd(((VolumeAdListener2) target).engineer);
                break;
            // Modes 21 and 24 make the same FinaGstComplex interstitial retry;
            // GstComplexAdListener posts 21 after 30 s and 24 after 5 s, so only the delay
            // differs.
            case 21:
                FinaGstComplex.retryInterstitialAd(((GstComplexAdListener) target).calculator);
                break;
            case 22:
                FinaGstComplex.retryBannerAd(((FinaGstAdCallback) target).calculator);
                break;
            case 23:
                FinaGstComplex.retryBannerAd(((FinaGstAdCallback) target).calculator);
                break;
            case 24:
                FinaGstComplex.retryInterstitialAd(((GstComplexAdListener) target).calculator);
                break;
            case 25:
                FinaGstSimple.showInterstitial(((GstSimpleAdCallback) target).simple);
                break;
            case 26:
                FinaGstSimple.showBannerAd(((FinaGstSimpleAdCallback) target).activity);
                break;
            case 27:
                FinaGstSimple.showBannerAd(((FinaGstSimpleAdCallback) target).activity);
                break;
            case 28:
                FinaGstSimple.showInterstitial(((GstSimpleAdCallback) target).simple);
                break;
            // Catches 29 and every other value, including negatives, so an unknown mode still
            // casts target to FinaBillingAdListener.
            default:
                Fina_Billing_Discount.loadInterstitialAd(((FinaBillingAdListener) target).discount);
                break;
        }
    }
}
