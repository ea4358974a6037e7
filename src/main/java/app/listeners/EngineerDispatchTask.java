/*
 * Runs one delayed ad action for an engineer screen, chosen by an integer code. Codes come in
 * pairs: 2k and 2k+1 cast target to the same callback class and pass the same field to the same
 * static method. The methods belong to Engineer_anti_termite, Engineer_area, Engineer_asphalt,
 * Engineer_brick_work, Engineer_bubble_level, Engineer_comman, Engineer_concrete or
 * Engineer_filling. For example, code 10 or 11 casts target to AsphaltRevealTask and hands its
 * asphalt field to Engineer_asphalt.loadBreakBannerAd. The object given to the constructor must be
 * of the class its code expects, or run throws ClassCastException.
 */
package app.listeners;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;

/**
 * Delayed ad reload for the engineer screens; the variant selects the screen and the ad call.
 */
public final class EngineerDispatchTask implements Runnable {
    /**
     * Selects the case in run; values 0 to 28 map to listed cases and every other value, negatives
     * included, falls to the default.
     */
    public final int variant;
    /**
     * Typed as Object, which lets one class carry any of the callback types; each case casts it
     * before reading a field.
     */
    public final Object target;

    public EngineerDispatchTask(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // Codes 0 and 1 read the owner field of an EngineerAdCallback.
                Engineer_anti_termite.loadInterstitialAd(((EngineerAdCallback) target).owner);
                return;
            case 1:
                Engineer_anti_termite.loadInterstitialAd(((EngineerAdCallback) target).owner);
                return;
            case 2:
                // Codes 2 and 3 expect an AntiTermiteAdCallback and read its engineer field.
                Engineer_anti_termite.loadBannerAd(((AntiTermiteAdCallback) target).engineer);
                return;
            case 3:
                Engineer_anti_termite.loadBannerAd(((AntiTermiteAdCallback) target).engineer);
                return;
            case 4:
                // Codes 4 and 5 expect EngineerAdCallback2 and read engineerArea, while 6 and 7
                // read activity from EngineerAreaAdCallback.
                Engineer_area.showInterstitial(((EngineerAdCallback2) target).engineerArea);
                return;
            case 5:
                Engineer_area.showInterstitial(((EngineerAdCallback2) target).engineerArea);
                return;
            case 6:
                Engineer_area.loadBannerAd(((EngineerAreaAdCallback) target).activity);
                return;
            case 7:
                Engineer_area.loadBannerAd(((EngineerAreaAdCallback) target).activity);
                return;
            case 8:
                // Codes 8 and 9 expect EngineerAdCallback3 and its activity field.
                Engineer_asphalt.maybeShowInterstitialAd(((EngineerAdCallback3) target).activity);
                return;
            case 9:
                Engineer_asphalt.maybeShowInterstitialAd(((EngineerAdCallback3) target).activity);
                return;
            case 10:
                Engineer_asphalt.loadBreakBannerAd(((AsphaltRevealTask) target).asphalt);
                return;
            case 11:
                Engineer_asphalt.loadBreakBannerAd(((AsphaltRevealTask) target).asphalt);
                return;
            case 12:
                Engineer_brick_work.showInterstitialAd(((BrickWorkAdCallback) target).activity);
                return;
            case 13:
                Engineer_brick_work.showInterstitialAd(((BrickWorkAdCallback) target).activity);
                return;
            case 14:
                Engineer_brick_work.loadBannerAd(((BrickWorkAdCallback2) target).brickWork);
                return;
            case 15:
                Engineer_brick_work.loadBannerAd(((BrickWorkAdCallback2) target).brickWork);
                return;
            case 16:
                Engineer_bubble_level.loadInterstitialAd(((BubbleLevelAdListener) target).level);
                return;
            case 17:
                Engineer_bubble_level.loadInterstitialAd(((BubbleLevelAdListener) target).level);
                return;
            case 18:
                // Codes 18 and 19 take the bubbleLevelScreen of a BubbleLevelAdLoader, while 16
                // and 17 use a BubbleLevelAdListener.
                Engineer_bubble_level.reloadBannerAd(((BubbleLevelAdLoader) target).bubbleLevelScreen);
                return;
            case 19:
                Engineer_bubble_level.reloadBannerAd(((BubbleLevelAdLoader) target).bubbleLevelScreen);
                return;
            case 20:
                Engineer_comman.retryInterstitialAd(((CommanAdCallback) target).engineer);
                return;
            case 21:
                Engineer_comman.retryInterstitialAd(((CommanAdCallback) target).engineer);
                return;
            case 22:
                // Codes 22 and 23 use EngineerCommanAdCallback, a different class from the
                // CommanAdCallback that 20 and 21 expect.
                Engineer_comman.retryBannerAd(((EngineerCommanAdCallback) target).calculator);
                return;
            case 23:
                Engineer_comman.retryBannerAd(((EngineerCommanAdCallback) target).calculator);
                return;
            case 24:
                Engineer_concrete.loadInterstitial(((EngineerConcreteAdCallback) target).owner);
                return;
            case 25:
                Engineer_concrete.loadInterstitial(((EngineerConcreteAdCallback) target).owner);
                return;
            case 26:
                // Codes 26 and 27 read the holder field of EngineerConcreteCallback.
                Engineer_concrete.loadBannerAd(((EngineerConcreteCallback) target).holder);
                return;
            case 27:
                Engineer_concrete.loadBannerAd(((EngineerConcreteCallback) target).holder);
                return;
            case 28:
                Engineer_filling.loadBannerAd(((EngineerFillingBannerTask) target).filling);
                return;
            // Reached by code 29 and any value outside 0 to 28; the target must be an
            // EngineerFillingBannerTask.
            default:
                Engineer_filling.loadBannerAd(((EngineerFillingBannerTask) target).filling);
                return;
        }
    }
}
