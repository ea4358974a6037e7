/*
 * Runs one ad-loading call on a unit converter screen, choosing the call by the index given at
 * construction and taking the screen from the held target listener. Codes come in pairs that make
 * the same call: 0–1 UCMass.loadBannerAd, 2–3 UCPower.reloadInterstitial, 4–5
 * UCPower.reloadBanner, 6–7 UCPressure.loadInterstitial, 8–9 UCPressure.loadBannerAd, 10–11
 * UCSpeed.loadInterstitialAd, 12–13 UCSpeed.loadBannerAd, 14–15 UCTemperature.loadInterstitial,
 * 16–17 UCTemperature.loadBanner, 18–19 UCTime.retryInterstitialLoad, 20–21
 * UCTime.retryBannerLoad, 22–23 UCTorque.retryInterstitialLoad, 24–25 UCTorque.retryBannerLoad,
 * 26–27 UCVolume.loadInterstitialAd, and 28 or any other value UCVolume.loadBannerAd.
 */
package app.listeners;

import com.nordanex.smartcalculatorallinonecalculator.UCMass;
import com.nordanex.smartcalculatorallinonecalculator.UCPower;
import com.nordanex.smartcalculatorallinonecalculator.UCPressure;
import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;
import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;
import com.nordanex.smartcalculatorallinonecalculator.UCTime;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;

public final class ConverterRunner implements java.lang.Runnable {
    /**
     * Must match the target's type for its case; the cast happens only when run() executes, so a
     * mismatch surfaces then as ClassCastException.
     */
    public final int index;
    /**
     * Held as Object; run() casts it to the listener type its index expects and reads that
     * listener's screen field, so index 0 or 1 needs a MassAdCallback.
     */
    public final Object target;


    public ConverterRunner(int i, Object obj) {
        index = i;
        target = obj;
    }

    @Override
    public final void run() {
        // The two codes of each pair reach identical calls, so code values distinguish callers
        // only, not behaviour.
        switch (index) {
            case 0:
                UCMass.loadBannerAd(((MassAdCallback) target).converter);
                return;
            case 1:
                UCMass.loadBannerAd(((MassAdCallback) target).converter);
                return;
            case 2:
                UCPower.reloadInterstitial(((PowerAdCallback) target).power);
                return;
            case 3:
                UCPower.reloadInterstitial(((PowerAdCallback) target).power);
                return;
            case 4:
                UCPower.reloadBanner(((PowerAdListener) target).power);
                return;
            case 5:
                UCPower.reloadBanner(((PowerAdListener) target).power);
                return;
            case 6:
                UCPressure.loadInterstitial(((PressureAdLoader) target).pressure);
                return;
            case 7:
                UCPressure.loadInterstitial(((PressureAdLoader) target).pressure);
                return;
            case 8:
                UCPressure.loadBannerAd(((PressureAdCallback) target).owner);
                return;
            case 9:
                UCPressure.loadBannerAd(((PressureAdCallback) target).owner);
                return;
            case 10:
                UCSpeed.loadInterstitialAd(((UCSpeedAdListener) target).owner);
                return;
            case 11:
                UCSpeed.loadInterstitialAd(((UCSpeedAdListener) target).owner);
                return;
            case 12:
                UCSpeed.loadBannerAd(((SpeedAdCallback) target).speed);
                return;
            case 13:
                UCSpeed.loadBannerAd(((SpeedAdCallback) target).speed);
                return;
            case 14:
                UCTemperature.loadInterstitial(((TemperatureAdCallback) target).owner);
                return;
            case 15:
                UCTemperature.loadInterstitial(((TemperatureAdCallback) target).owner);
                return;
            case 16:
                UCTemperature.loadBanner(((TemperatureCallback) target).holder);
                return;
            case 17:
                UCTemperature.loadBanner(((TemperatureCallback) target).holder);
                return;
            case 18:
                UCTime.retryInterstitialLoad(((TimeAdLoadCallback) target).time);
                return;
            case 19:
                UCTime.retryInterstitialLoad(((TimeAdLoadCallback) target).time);
                return;
            case 20:
                UCTime.retryBannerLoad(((UCTimeRetryTask) target).timeActivity);
                return;
            case 21:
                UCTime.retryBannerLoad(((UCTimeRetryTask) target).timeActivity);
                return;
            case 22:
                UCTorque.retryInterstitialLoad(((TorqueAdListener) target).torque);
                return;
            case 23:
                UCTorque.retryInterstitialLoad(((TorqueAdListener) target).torque);
                return;
            case 24:
                UCTorque.retryBannerLoad(((TorqueAdListener2) target).torque);
                return;
            case 25:
                UCTorque.retryBannerLoad(((TorqueAdListener2) target).torque);
                return;
            case 26:
                UCVolume.loadInterstitialAd(((VolumeAdListener) target).volume);
                return;
            case 27:
                UCVolume.loadInterstitialAd(((VolumeAdListener) target).volume);
                return;
            case 28:
                UCVolume.loadBannerAd(((VolumeAdLoader) target).volumeScreen);
                return;
            // Catches 29 and every value not listed, negatives included, so all of them cast the
            // target to VolumeAdLoader.
            default:
                UCVolume.loadBannerAd(((VolumeAdLoader) target).volumeScreen);
                return;
        }
    }
}
