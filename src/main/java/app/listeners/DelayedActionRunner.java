/*
 * Runs a deferred ad load for a screen reached through the target object, with kind choosing both
 * the cast and the static method called. Kinds come in pairs, 0 and 1, 2 and 3, and so on. Both
 * members of a pair cast to the same class and make the same call, so within a pair the value only
 * records which poster sent it. The target's class must match its kind, or run throws
 * ClassCastException.
 */
package app.listeners;


import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;
import com.nordanex.smartcalculatorallinonecalculator.UCAngle;
import com.nordanex.smartcalculatorallinonecalculator.UCArea;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;
import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;
import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;

public final class DelayedActionRunner implements Runnable {
    /**
     * Values 0 to 28 are matched one by one; any other value, negative included, falls to default.
     */
    public final int kind;
    /**
     * Typed as Object so one runner serves every callback and task class; run casts it by kind.
     */
    public final Object target;

    public DelayedActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 and 1 reload the UCAcceleration banner from a UCAccelerationAdCallback.
            case 0:
                UCAcceleration.loadBannerAd(((UCAccelerationAdCallback) target).calculator);
                break;
            case 1:
                UCAcceleration.loadBannerAd(((UCAccelerationAdCallback) target).calculator);
                break;
            case 2:
                UCAngle.loadInterstitialAd(((AngleAdCallback) target).angle);
                break;
            case 3:
                UCAngle.loadInterstitialAd(((AngleAdCallback) target).angle);
                break;
            // Kinds 4 and 5 take a UnitAngleAdCallback, unlike 2 and 3, which take an
            // AngleAdCallback for the interstitial.
            case 4:
                UCAngle.reloadBannerAd(((UnitAngleAdCallback) target).angle);
                break;
            case 5:
                UCAngle.reloadBannerAd(((UnitAngleAdCallback) target).angle);
                break;
            case 6:
                UCArea.loadInterstitial(((AreaAdCallback) target).holder);
                break;
            case 7:
                UCArea.loadInterstitial(((AreaAdCallback) target).holder);
                break;
            // Kinds 8 and 9 expect an AreaRevealTask, not a load callback.
            case 8:
                UCArea.loadBannerAd(((AreaRevealTask) target).area);
                break;
            case 9:
                UCArea.loadBannerAd(((AreaRevealTask) target).area);
                break;
            // Kinds 10 through 21 cover the three cooking screens, each with an interstitial pair
            // followed by a banner pair.
            case 10:
                UCCooking_1.retryInterstitialLoad(((Cooking1Holder) target).cooking);
                break;
            case 11:
                UCCooking_1.retryInterstitialLoad(((Cooking1Holder) target).cooking);
                break;
            case 12:
                UCCooking_1.retryBannerLoad(((CookingAdCallback) target).cooking);
                break;
            case 13:
                UCCooking_1.retryBannerLoad(((CookingAdCallback) target).cooking);
                break;
            case 14:
                UCCooking_2.reloadInterstitial(((CookingAdLoadListener) target).cookingScreen);
                break;
            case 15:
                UCCooking_2.reloadInterstitial(((CookingAdLoadListener) target).cookingScreen);
                break;
            case 16:
                UCCooking_2.reloadBanner(((CookingBannerTask) target).cooking);
                break;
            case 17:
                UCCooking_2.reloadBanner(((CookingBannerTask) target).cooking);
                break;
            case 18:
                UCCooking_3.loadInterstitialAd(((CookingAdLoadCallback) target).activity);
                break;
            case 19:
                UCCooking_3.loadInterstitialAd(((CookingAdLoadCallback) target).activity);
                break;
            case 20:
                UCCooking_3.loadBannerAd(((CookingAdTimerCallback) target).calculator);
                break;
            case 21:
                UCCooking_3.loadBannerAd(((CookingAdTimerCallback) target).calculator);
                break;
            // DatastorageAdCallback posts 22 after 5000 ms or 23 after 30000 ms when an
            // interstitial fails.
            case 22:
                UCDatastorage.loadInterstitialAd(((DatastorageAdCallback) target).datastorage);
                break;
            case 23:
                UCDatastorage.loadInterstitialAd(((DatastorageAdCallback) target).datastorage);
                break;
            // 24 and 25 expect a UCDatastorageAdCallback, a different class from the one behind 22
            // and 23.
            case 24:
                UCDatastorage.loadBannerAd(((UCDatastorageAdCallback) target).calculator);
                break;
            case 25:
                UCDatastorage.loadBannerAd(((UCDatastorageAdCallback) target).calculator);
                break;
            case 26:
                UCDatatransferrate.loadInterstitialAd(((DataRateAdCallback) target).dataTransferRate);
                break;
            case 27:
                UCDatatransferrate.loadInterstitialAd(((DataRateAdCallback) target).dataTransferRate);
                break;
            case 28:
                UCDatatransferrate.loadBannerAd(((DataRateAdCallback2) target).dataRate);
                break;
            // Default pairs with 28 and also catches every unlisted kind, so an out-of-range kind
            // with any other target fails on the cast to DataRateAdCallback2.
            default:
                UCDatatransferrate.loadBannerAd(((DataRateAdCallback2) target).dataRate);
                break;
        }
    }
}
