/*
 * Runs one deferred ad action for one of eight converter screens, with index choosing both the
 * screen and the action. The target is cast to the callback type tied to that index, and the
 * screen object it holds is passed to that screen's static interstitial or banner method. Indexes
 * come in pairs, 0/1, 2/3 and so on up to 28/29, and each pair makes the same call. The caller
 * must pair each index with a target of the matching type.
 */
package app.listeners;

import com.nordanex.smartcalculatorallinonecalculator.UCDensity;
import com.nordanex.smartcalculatorallinonecalculator.UCDisatnce;
import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;
import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;
import com.nordanex.smartcalculatorallinonecalculator.UCForce;
import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;
import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;
import com.nordanex.smartcalculatorallinonecalculator.UCMass;

public final class DelayedAdReload implements Runnable {
    public final int index;
    public final Object target;

    @Override
    public final void run() {
        switch (this.index) {
            // Indexes 0 and 1 reload the UCDensity interstitial through
            // DensityAdCallback.activity; 2 and 3 load its banner through
            // DensityRevealTask.density.
            case 0:
                UCDensity.loadInterstitial(((DensityAdCallback) this.target).activity);
                break;
            case 1:
                UCDensity.loadInterstitial(((DensityAdCallback) this.target).activity);
                break;
            case 2:
                UCDensity.loadBanner(((DensityRevealTask) this.target).density);
                break;
            case 3:
                UCDensity.loadBanner(((DensityRevealTask) this.target).density);
                break;
            case 4:
                // Indexes 4 and 5 call UCDisatnce.showInterstitial through
                // DistanceAdLoader.distance; 6 and 7 load the banner through
                // DistanceAdListener.screen.
                UCDisatnce.showInterstitial(((DistanceAdLoader) this.target).distance);
                break;
            case 5:
                UCDisatnce.showInterstitial(((DistanceAdLoader) this.target).distance);
                break;
            case 6:
                UCDisatnce.loadBannerAd(((DistanceAdListener) this.target).screen);
                break;
            case 7:
                UCDisatnce.loadBannerAd(((DistanceAdListener) this.target).screen);
                break;
            case 8:
                // Indexes 8 and 9 call UCEnergy.showInterstitialAd; 10 and 11 load the UCEnergy
                // banner through EnergyAdListener.
                UCEnergy.showInterstitialAd(((EnergyAdCallback) this.target).energy);
                break;
            case 9:
                UCEnergy.showInterstitialAd(((EnergyAdCallback) this.target).energy);
                break;
            case 10:
                UCEnergy.loadBannerAd(((EnergyAdListener) this.target).energy);
                break;
            case 11:
                UCEnergy.loadBannerAd(((EnergyAdListener) this.target).energy);
                break;
            case 12:
                // Indexes 12 to 15 serve UCFlowvolume: the first pair uses
                // FlowvolumeAdCallback.owner and the second uses FlowvolumeAdCallback2.engineer.
                UCFlowvolume.loadInterstitial(((FlowvolumeAdCallback) this.target).owner);
                break;
            case 13:
                UCFlowvolume.loadInterstitial(((FlowvolumeAdCallback) this.target).owner);
                break;
            case 14:
                UCFlowvolume.loadBannerAd(((FlowvolumeAdCallback2) this.target).engineer);
                break;
            case 15:
                UCFlowvolume.loadBannerAd(((FlowvolumeAdCallback2) this.target).engineer);
                break;
            case 16:
                // Indexes 16 to 19 serve UCForce: AdLoadCallback2 for the interstitial and
                // ForceAdCallback for the banner.
                UCForce.loadInterstitial(((AdLoadCallback2) this.target).force);
                break;
            case 17:
                UCForce.loadInterstitial(((AdLoadCallback2) this.target).force);
                break;
            case 18:
                UCForce.loadBannerAd(((ForceAdCallback) this.target).force);
                break;
            case 19:
                UCForce.loadBannerAd(((ForceAdCallback) this.target).force);
                break;
            case 20:
                // Indexes 20 to 23 serve UCFrequency, and 24 to 27 serve UCFueleconomy, each with
                // an interstitial pair followed by a banner pair.
                UCFrequency.reloadInterstitialAd(((InterstitialLoadCallback) this.target).frequency);
                break;
            case 21:
                UCFrequency.reloadInterstitialAd(((InterstitialLoadCallback) this.target).frequency);
                break;
            case 22:
                UCFrequency.reloadBannerAd(((FrequencyToolAdCallback) this.target).owner);
                break;
            case 23:
                UCFrequency.reloadBannerAd(((FrequencyToolAdCallback) this.target).owner);
                break;
            case 24:
                UCFueleconomy.loadInterstitialAd(((FueleconomyAdCallback) this.target).activity);
                break;
            case 25:
                UCFueleconomy.loadInterstitialAd(((FueleconomyAdCallback) this.target).activity);
                break;
            case 26:
                UCFueleconomy.loadBannerAd(((FuelEconomyRevealTask) this.target).fuelEconomy);
                break;
            case 27:
                UCFueleconomy.loadBannerAd(((FuelEconomyRevealTask) this.target).fuelEconomy);
                break;
            case 28:
                UCMass.showInterstitialAd(((MassHolder) this.target).mass);
                break;
            // Index 29 and every other value not listed above, negatives included, land here and
            // need a MassHolder target.
            default:
                UCMass.showInterstitialAd(((MassHolder) this.target).mass);
                break;
        }
    }

    /**
     * Nothing is checked here. A target whose type does not match the index fails only when run
     * executes, with a ClassCastException from the cast.
     */
    public DelayedAdReload(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }
}
