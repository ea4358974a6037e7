package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.UCDisatnce;
import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;
import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;
import com.nordanex.smartcalculatorallinonecalculator.UCForce;
import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;
import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;
import com.nordanex.smartcalculatorallinonecalculator.UCMass;
import com.nordanex.smartcalculatorallinonecalculator.UCPower;
import com.nordanex.smartcalculatorallinonecalculator.UCPressure;
import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;
import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;
import com.nordanex.smartcalculatorallinonecalculator.UCTime;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;
import fullscreen.FullScreenCallback;
import adload.AdLoadCallback;

/**
 * Full-screen ad callback shared by the converter screens; {@code kind} selects
 * which holder type {@code holder} is cast to.
 */
public final class AdLoadAction extends FullScreenCallback {
    /**
     * Picks both the holder type and which activity fields are touched. Values outside 0-28,
     * including negatives, fall to the default branch and are treated as a loan screen.
     */
    public final int kind;
    /**
     * This is always cast to a concrete holder before use. Only the holder's activity field is
     * read, so the holder and its activity must still be set when the ad callbacks arrive.
     */
    public final AdLoadCallback holder;

    /**
     * The kind is fixed at construction, and every callback switches on it. Kinds come in pairs
     * that behave the same: 0-1 DistanceHolder, 2-3 EnergyHolder, 4-5 FlowvolumeHolder, 6-7
     * ForceHolder, 8-9 FrequencyHolder, 10-11 FueleconomyHolder, 12-13 MassHolder, 14-15
     * PowerHolder, 16-17 PressureHolder, 18-19 SpeedHolder, 20-21 TemperatureHolder, 22-23
     * TimeHolder, 24-25 TorqueHolder, 26-27 VolumeHolder, and 28 or any other value LoanHolder.
     * The holder passed in must be of the type its kind names. If it is not, the cast in the
     * matching case throws ClassCastException at callback time, not here.
     */
    public AdLoadAction(AdLoadCallback adLoadCallback, int i10) {
        super();
        this.kind = i10;
        this.holder = adLoadCallback;
    }

    /**
     * Runs after the user closes a shown ad. Every kind ends the same way: the owning screen opens
     * MainActivity and then finishes itself. The log line runs last, so a failure in startActivity
     * or finish skips it.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // The two cases of each pair differ only in local names. A change to one branch of a pair
        // should be made to its twin too, or the two kinds will start to behave differently.
        switch (this.kind) {
            case 0:
                // Cast chosen by kind. Passing a different holder type for kinds 0 or 1 throws
                // ClassCastException when the ad is dismissed.
                DistanceHolder distanceHolder = (DistanceHolder) this.holder;
                // The intent targets MainActivity by class with no flags. Each dismissal starts a
                // new MainActivity entry rather than returning to an existing one.
                Intent intent2 = new Intent(distanceHolder.activity, MainActivity.class);
                final UCDisatnce hereContext = distanceHolder.activity;
                // startActivity is called before finish so the next screen is already requested
                // while this activity is still alive. Finishing also drops the converter screen
                // from the back stack, so Back does not return to it.
                hereContext.startActivity(intent2);
                hereContext.finish();
                // Every branch logs under the tag "TAG" with the same text, so the log alone does
                // not show which screen dismissed the ad.
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 1:
                DistanceHolder distanceHolder2 = (DistanceHolder) this.holder;
                Intent intent3 = new Intent(distanceHolder2.activity, MainActivity.class);
                final UCDisatnce mainActivity2 = distanceHolder2.activity;
                mainActivity2.startActivity(intent3);
                mainActivity2.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 2:
                // Energy, like every screen, goes back to MainActivity. The branches differ only
                // in the activity type they read from the holder.
                EnergyHolder energyHolder = (EnergyHolder) this.holder;
                Intent intent4 = new Intent(energyHolder.activity, MainActivity.class);
                final UCEnergy hereContext2 = energyHolder.activity;
                hereContext2.startActivity(intent4);
                hereContext2.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 3:
                EnergyHolder energyHolder2 = (EnergyHolder) this.holder;
                Intent intent5 = new Intent(energyHolder2.activity, MainActivity.class);
                final UCEnergy hereContext3 = energyHolder2.activity;
                hereContext3.startActivity(intent5);
                hereContext3.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 4:
                FlowvolumeHolder flowvolumeHolder = (FlowvolumeHolder) this.holder;
                Intent intent6 = new Intent(flowvolumeHolder.activity, MainActivity.class);
                final UCFlowvolume mainActivity3 = flowvolumeHolder.activity;
                mainActivity3.startActivity(intent6);
                mainActivity3.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 5:
                FlowvolumeHolder flowvolumeHolder2 = (FlowvolumeHolder) this.holder;
                Intent intent7 = new Intent(flowvolumeHolder2.activity, MainActivity.class);
                final UCFlowvolume mainActivity4 = flowvolumeHolder2.activity;
                mainActivity4.startActivity(intent7);
                mainActivity4.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 6:
                ForceHolder forceHolder = (ForceHolder) this.holder;
                Intent intent8 = new Intent(forceHolder.activity, MainActivity.class);
                final UCForce mainActivity5 = forceHolder.activity;
                mainActivity5.startActivity(intent8);
                mainActivity5.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 7:
                ForceHolder forceHolder2 = (ForceHolder) this.holder;
                Intent intent9 = new Intent(forceHolder2.activity, MainActivity.class);
                final UCForce mainActivity6 = forceHolder2.activity;
                mainActivity6.startActivity(intent9);
                mainActivity6.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 8:
                FrequencyHolder frequencyHolder = (FrequencyHolder) this.holder;
                Intent intent10 = new Intent(frequencyHolder.activity, MainActivity.class);
                final UCFrequency hereContext4 = frequencyHolder.activity;
                hereContext4.startActivity(intent10);
                hereContext4.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 9:
                FrequencyHolder frequencyHolder2 = (FrequencyHolder) this.holder;
                Intent intent11 = new Intent(frequencyHolder2.activity, MainActivity.class);
                final UCFrequency hereContext5 = frequencyHolder2.activity;
                hereContext5.startActivity(intent11);
                hereContext5.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 10:
                FueleconomyHolder fueleconomyHolder = (FueleconomyHolder) this.holder;
                Intent intent12 = new Intent(fueleconomyHolder.activity, MainActivity.class);
                final UCFueleconomy mainActivity7 = fueleconomyHolder.activity;
                mainActivity7.startActivity(intent12);
                mainActivity7.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 11:
                FueleconomyHolder fueleconomyHolder2 = (FueleconomyHolder) this.holder;
                Intent intent13 = new Intent(fueleconomyHolder2.activity, MainActivity.class);
                final UCFueleconomy hereContext6 = fueleconomyHolder2.activity;
                hereContext6.startActivity(intent13);
                hereContext6.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 12:
                MassHolder massHolder = (MassHolder) this.holder;
                Intent intent14 = new Intent(massHolder.activity, MainActivity.class);
                final UCMass mainActivity8 = massHolder.activity;
                mainActivity8.startActivity(intent14);
                mainActivity8.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 13:
                MassHolder massHolder2 = (MassHolder) this.holder;
                Intent intent15 = new Intent(massHolder2.activity, MainActivity.class);
                final UCMass hereContext7 = massHolder2.activity;
                hereContext7.startActivity(intent15);
                hereContext7.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 14:
                PowerHolder powerHolder = (PowerHolder) this.holder;
                Intent intent16 = new Intent(powerHolder.activity, MainActivity.class);
                final UCPower mainActivity9 = powerHolder.activity;
                mainActivity9.startActivity(intent16);
                mainActivity9.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 15:
                PowerHolder powerHolder2 = (PowerHolder) this.holder;
                Intent intent17 = new Intent(powerHolder2.activity, MainActivity.class);
                final UCPower mainActivity10 = powerHolder2.activity;
                mainActivity10.startActivity(intent17);
                mainActivity10.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 16:
                PressureHolder pressureHolder = (PressureHolder) this.holder;
                Intent intent18 = new Intent(pressureHolder.activity, MainActivity.class);
                final UCPressure mainActivity11 = pressureHolder.activity;
                mainActivity11.startActivity(intent18);
                mainActivity11.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 17:
                PressureHolder pressureHolder2 = (PressureHolder) this.holder;
                Intent intent19 = new Intent(pressureHolder2.activity, MainActivity.class);
                final UCPressure hereContext8 = pressureHolder2.activity;
                hereContext8.startActivity(intent19);
                hereContext8.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 18:
                SpeedHolder speedHolder = (SpeedHolder) this.holder;
                Intent intent20 = new Intent(speedHolder.activity, MainActivity.class);
                final UCSpeed hereContext9 = speedHolder.activity;
                hereContext9.startActivity(intent20);
                hereContext9.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 19:
                SpeedHolder speedHolder2 = (SpeedHolder) this.holder;
                Intent intent21 = new Intent(speedHolder2.activity, MainActivity.class);
                final UCSpeed mainActivity12 = speedHolder2.activity;
                mainActivity12.startActivity(intent21);
                mainActivity12.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 20:
                TemperatureHolder temperatureHolder = (TemperatureHolder) this.holder;
                Intent intent22 = new Intent(temperatureHolder.activity, MainActivity.class);
                final UCTemperature hereContext10 = temperatureHolder.activity;
                hereContext10.startActivity(intent22);
                hereContext10.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 21:
                TemperatureHolder temperatureHolder2 = (TemperatureHolder) this.holder;
                Intent intent23 = new Intent(temperatureHolder2.activity, MainActivity.class);
                final UCTemperature mainActivity13 = temperatureHolder2.activity;
                mainActivity13.startActivity(intent23);
                mainActivity13.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 22:
                TimeHolder timeHolder = (TimeHolder) this.holder;
                Intent intent24 = new Intent(timeHolder.activity, MainActivity.class);
                final UCTime hereContext11 = timeHolder.activity;
                hereContext11.startActivity(intent24);
                hereContext11.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 23:
                TimeHolder timeHolder2 = (TimeHolder) this.holder;
                Intent intent25 = new Intent(timeHolder2.activity, MainActivity.class);
                final UCTime mainActivity14 = timeHolder2.activity;
                mainActivity14.startActivity(intent25);
                mainActivity14.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 24:
                TorqueHolder torqueHolder = (TorqueHolder) this.holder;
                Intent intent26 = new Intent(torqueHolder.activity, MainActivity.class);
                final UCTorque hereContext12 = torqueHolder.activity;
                hereContext12.startActivity(intent26);
                hereContext12.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 25:
                TorqueHolder torqueHolder2 = (TorqueHolder) this.holder;
                Intent intent27 = new Intent(torqueHolder2.activity, MainActivity.class);
                final UCTorque mainActivity15 = torqueHolder2.activity;
                mainActivity15.startActivity(intent27);
                mainActivity15.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 26:
                VolumeHolder volumeHolder = (VolumeHolder) this.holder;
                Intent intent28 = new Intent(volumeHolder.activity, MainActivity.class);
                final UCVolume hereContext13 = volumeHolder.activity;
                hereContext13.startActivity(intent28);
                hereContext13.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 27:
                VolumeHolder volumeHolder2 = (VolumeHolder) this.holder;
                Intent intent29 = new Intent(volumeHolder2.activity, MainActivity.class);
                final UCVolume mainActivity16 = volumeHolder2.activity;
                mainActivity16.startActivity(intent29);
                mainActivity16.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 28:
                // Kind 28 and the default both expect a LoanHolder, whose activity is a fina_loan.
                LoanHolder loanHolder = (LoanHolder) this.holder;
                Intent intent30 = new Intent(loanHolder.activity, MainActivity.class);
                final fina_loan finaLoan1 = loanHolder.activity;
                finaLoan1.startActivity(intent30);
                finaLoan1.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Catches 29 and every other unlisted kind. Adding a new screen needs its own case
            // above this one, or its holder would be cast to LoanHolder and fail.
            default:
                LoanHolder loanHolder2 = (LoanHolder) this.holder;
                Intent intent31 = new Intent(loanHolder2.activity, MainActivity.class);
                final fina_loan finaLoan2 = loanHolder2.activity;
                finaLoan2.startActivity(intent31);
                finaLoan2.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
        }
    }

    /**
     * Runs when a loaded ad could not be displayed. The user stays on the current screen; only the
     * screen's pre-ad dialog is closed. The ad reference, flags and counters are left as they are
     * here, unlike in onAdShowedFullScreenContent.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // The dialog field is not the same on every screen. Distance (0-1), Mass (12-13) and
        // Volume (26-27) use dialog; all other screens use adBreakDialog. A renamed field must be
        // updated in its matching pair of cases.
        switch (this.kind) {
            case 0:
                DistanceHolder distanceHolder = (DistanceHolder) this.holder;
                final UCDisatnce uCDisatnce = distanceHolder.activity;
                // dismiss is called only while the dialog is showing, so a dialog that was already
                // closed is left alone. The dialog field must be non-null by the time this
                // callback fires.
                if (uCDisatnce.dialog.isShowing()) {
                    distanceHolder.activity.dialog.dismiss();
                }
                // The log is written whether or not a dialog was actually closed.
                Log.d("TAG", "The ad failed to show.");
                return;
            case 1:
                DistanceHolder distanceHolder2 = (DistanceHolder) this.holder;
                if (distanceHolder2.activity.dialog.isShowing()) {
                    distanceHolder2.activity.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 2:
                EnergyHolder energyHolder = (EnergyHolder) this.holder;
                final UCEnergy uCEnergy = energyHolder.activity;
                // Energy and most other screens keep their pre-ad dialog in adBreakDialog rather
                // than dialog.
                if (uCEnergy.adBreakDialog.isShowing()) {
                    energyHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 3:
                EnergyHolder energyHolder2 = (EnergyHolder) this.holder;
                if (energyHolder2.activity.adBreakDialog.isShowing()) {
                    energyHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 4:
                FlowvolumeHolder flowvolumeHolder = (FlowvolumeHolder) this.holder;
                final UCFlowvolume uCFlowvolume = flowvolumeHolder.activity;
                if (uCFlowvolume.adBreakDialog.isShowing()) {
                    flowvolumeHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 5:
                FlowvolumeHolder flowvolumeHolder2 = (FlowvolumeHolder) this.holder;
                if (flowvolumeHolder2.activity.adBreakDialog.isShowing()) {
                    flowvolumeHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 6:
                ForceHolder forceHolder = (ForceHolder) this.holder;
                final UCForce uCForce = forceHolder.activity;
                if (uCForce.adBreakDialog.isShowing()) {
                    forceHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 7:
                ForceHolder forceHolder2 = (ForceHolder) this.holder;
                if (forceHolder2.activity.adBreakDialog.isShowing()) {
                    forceHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 8:
                FrequencyHolder frequencyHolder = (FrequencyHolder) this.holder;
                final UCFrequency uCFrequency = frequencyHolder.activity;
                if (uCFrequency.adBreakDialog.isShowing()) {
                    frequencyHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 9:
                FrequencyHolder frequencyHolder2 = (FrequencyHolder) this.holder;
                if (frequencyHolder2.activity.adBreakDialog.isShowing()) {
                    frequencyHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 10:
                FueleconomyHolder fueleconomyHolder = (FueleconomyHolder) this.holder;
                final UCFueleconomy uCFueleconomy = fueleconomyHolder.activity;
                if (uCFueleconomy.adBreakDialog.isShowing()) {
                    fueleconomyHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 11:
                FueleconomyHolder fueleconomyHolder2 = (FueleconomyHolder) this.holder;
                if (fueleconomyHolder2.activity.adBreakDialog.isShowing()) {
                    fueleconomyHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 12:
                MassHolder massHolder = (MassHolder) this.holder;
                final UCMass uCMass = massHolder.activity;
                // Mass is one of the three screens that use the field named dialog.
                if (uCMass.dialog.isShowing()) {
                    massHolder.activity.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 13:
                MassHolder massHolder2 = (MassHolder) this.holder;
                if (massHolder2.activity.dialog.isShowing()) {
                    massHolder2.activity.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 14:
                PowerHolder powerHolder = (PowerHolder) this.holder;
                final UCPower uCPower = powerHolder.activity;
                if (uCPower.adBreakDialog.isShowing()) {
                    powerHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 15:
                PowerHolder powerHolder2 = (PowerHolder) this.holder;
                if (powerHolder2.activity.adBreakDialog.isShowing()) {
                    powerHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 16:
                PressureHolder pressureHolder = (PressureHolder) this.holder;
                final UCPressure uCPressure = pressureHolder.activity;
                if (uCPressure.adBreakDialog.isShowing()) {
                    pressureHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 17:
                PressureHolder pressureHolder2 = (PressureHolder) this.holder;
                if (pressureHolder2.activity.adBreakDialog.isShowing()) {
                    pressureHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 18:
                SpeedHolder speedHolder = (SpeedHolder) this.holder;
                final UCSpeed uCSpeed = speedHolder.activity;
                if (uCSpeed.adBreakDialog.isShowing()) {
                    speedHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 19:
                SpeedHolder speedHolder2 = (SpeedHolder) this.holder;
                if (speedHolder2.activity.adBreakDialog.isShowing()) {
                    speedHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 20:
                TemperatureHolder temperatureHolder = (TemperatureHolder) this.holder;
                final UCTemperature uCTemperature = temperatureHolder.activity;
                if (uCTemperature.adBreakDialog.isShowing()) {
                    temperatureHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 21:
                TemperatureHolder temperatureHolder2 = (TemperatureHolder) this.holder;
                if (temperatureHolder2.activity.adBreakDialog.isShowing()) {
                    temperatureHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 22:
                TimeHolder timeHolder = (TimeHolder) this.holder;
                final UCTime uCTime = timeHolder.activity;
                if (uCTime.adBreakDialog.isShowing()) {
                    timeHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 23:
                TimeHolder timeHolder2 = (TimeHolder) this.holder;
                if (timeHolder2.activity.adBreakDialog.isShowing()) {
                    timeHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 24:
                TorqueHolder torqueHolder = (TorqueHolder) this.holder;
                final UCTorque uCTorque = torqueHolder.activity;
                if (uCTorque.adBreakDialog.isShowing()) {
                    torqueHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 25:
                TorqueHolder torqueHolder2 = (TorqueHolder) this.holder;
                if (torqueHolder2.activity.adBreakDialog.isShowing()) {
                    torqueHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 26:
                VolumeHolder volumeHolder = (VolumeHolder) this.holder;
                final UCVolume uCVolume = volumeHolder.activity;
                // Volume also uses dialog, not adBreakDialog.
                if (uCVolume.dialog.isShowing()) {
                    volumeHolder.activity.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 27:
                VolumeHolder volumeHolder2 = (VolumeHolder) this.holder;
                if (volumeHolder2.activity.dialog.isShowing()) {
                    volumeHolder2.activity.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 28:
                // The loan screen uses adBreakDialog, like most converter screens.
                LoanHolder loanHolder = (LoanHolder) this.holder;
                final fina_loan finaLoan1 = loanHolder.activity;
                if (finaLoan1.adBreakDialog.isShowing()) {
                    loanHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            // Same catch-all rule as in the dismiss callback: any kind not listed is handled as a
            // loan screen.
            default:
                LoanHolder loanHolder2 = (LoanHolder) this.holder;
                final fina_loan finaLoan2 = loanHolder2.activity;
                if (finaLoan2.adBreakDialog.isShowing()) {
                    loanHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
        }
    }

    /**
     * Runs once the ad is on screen. Each branch drops the screen's reference to the ad, clears a
     * boolean and zeroes a counter, so the next load on that screen starts fresh. The dialogs are
     * not touched here; they are closed only on failure, or when the activity finishes after
     * dismissal.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        // Field names vary by screen, and a maintainer must match them per pair. The boolean is
        // interstitialLoaded on Distance, Energy, Flowvolume, Frequency and Torque;
        // interstitialLoading on Force, Fueleconomy, Mass, Pressure, Time and Volume;
        // interstitialDisabled on Power, Speed and loan; and interstitialPending on Temperature.
        // The counter is interstitialRequestCount on Distance, interstitialAttempts on
        // Fueleconomy, Time and loan, interstitialCount on Mass, interstitialLoadCount on Power,
        // and interstitialRetryCount elsewhere.
        switch (this.kind) {
            case 0:
                // The holder is cast fresh in each callback. Changing kind after construction is
                // not possible because the field is final, so all three callbacks always agree on
                // the holder type.
                UCDisatnce uCDisatnce = ((DistanceHolder) this.holder).activity;
                // Clearing the reference here means the same ad object is not offered again from
                // this screen after it has been shown.
                uCDisatnce.interstitialAd = null;
                uCDisatnce.interstitialLoaded = false;
                // Reset to zero, not decremented, so a screen that needed several tries before
                // this show starts its next count from 0.
                uCDisatnce.interstitialRequestCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 1:
                UCDisatnce uCDisatnce2 = ((DistanceHolder) this.holder).activity;
                uCDisatnce2.interstitialAd = null;
                uCDisatnce2.interstitialLoaded = false;
                uCDisatnce2.interstitialRequestCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 2:
                UCEnergy uCEnergy = ((EnergyHolder) this.holder).activity;
                uCEnergy.interstitialAd = null;
                uCEnergy.interstitialLoaded = false;
                uCEnergy.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 3:
                UCEnergy uCEnergy2 = ((EnergyHolder) this.holder).activity;
                uCEnergy2.interstitialAd = null;
                uCEnergy2.interstitialLoaded = false;
                uCEnergy2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 4:
                UCFlowvolume uCFlowvolume = ((FlowvolumeHolder) this.holder).activity;
                uCFlowvolume.interstitialAd = null;
                uCFlowvolume.interstitialLoaded = false;
                uCFlowvolume.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 5:
                UCFlowvolume uCFlowvolume2 = ((FlowvolumeHolder) this.holder).activity;
                uCFlowvolume2.interstitialAd = null;
                uCFlowvolume2.interstitialLoaded = false;
                uCFlowvolume2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 6:
                UCForce uCForce = ((ForceHolder) this.holder).activity;
                uCForce.interstitialAd = null;
                // Force tracks a loading flag instead of a loaded flag. Setting it to false is
                // what allows a new request to begin.
                uCForce.interstitialLoading = false;
                uCForce.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 7:
                UCForce uCForce2 = ((ForceHolder) this.holder).activity;
                uCForce2.interstitialAd = null;
                uCForce2.interstitialLoading = false;
                uCForce2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 8:
                UCFrequency uCFrequency = ((FrequencyHolder) this.holder).activity;
                uCFrequency.interstitialAd = null;
                uCFrequency.interstitialLoaded = false;
                uCFrequency.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 9:
                UCFrequency uCFrequency2 = ((FrequencyHolder) this.holder).activity;
                uCFrequency2.interstitialAd = null;
                uCFrequency2.interstitialLoaded = false;
                uCFrequency2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 10:
                UCFueleconomy uCFueleconomy = ((FueleconomyHolder) this.holder).activity;
                uCFueleconomy.interstitialAd = null;
                uCFueleconomy.interstitialLoading = false;
                // Fueleconomy counts attempts under this name; the reset has the same effect as
                // the retry-count resets in the other branches.
                uCFueleconomy.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 11:
                UCFueleconomy uCFueleconomy2 = ((FueleconomyHolder) this.holder).activity;
                uCFueleconomy2.interstitialAd = null;
                uCFueleconomy2.interstitialLoading = false;
                uCFueleconomy2.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 12:
                UCMass uCMass = ((MassHolder) this.holder).activity;
                // Mass holds its ad through adManager rather than interstitialAd. Nulling it plays
                // the role the other screens give to interstitialAd = null.
                uCMass.adManager = null;
                uCMass.interstitialLoading = false;
                // Mass's counter is interstitialCount. Like the others, it goes back to 0 after
                // each show.
                uCMass.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 13:
                UCMass uCMass2 = ((MassHolder) this.holder).activity;
                uCMass2.adManager = null;
                uCMass2.interstitialLoading = false;
                uCMass2.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 14:
                UCPower uCPower = ((PowerHolder) this.holder).activity;
                uCPower.interstitialAd = null;
                // Power, Speed and loan clear interstitialDisabled here. A screen that had set it
                // becomes eligible to load again after an ad is shown.
                uCPower.interstitialDisabled = false;
                // Power's counter is interstitialLoadCount.
                uCPower.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 15:
                UCPower uCPower2 = ((PowerHolder) this.holder).activity;
                uCPower2.interstitialAd = null;
                uCPower2.interstitialDisabled = false;
                uCPower2.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 16:
                UCPressure uCPressure = ((PressureHolder) this.holder).activity;
                uCPressure.interstitialAd = null;
                uCPressure.interstitialLoading = false;
                uCPressure.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 17:
                UCPressure uCPressure2 = ((PressureHolder) this.holder).activity;
                uCPressure2.interstitialAd = null;
                uCPressure2.interstitialLoading = false;
                uCPressure2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 18:
                UCSpeed uCSpeed = ((SpeedHolder) this.holder).activity;
                uCSpeed.interstitialAd = null;
                uCSpeed.interstitialDisabled = false;
                uCSpeed.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 19:
                UCSpeed uCSpeed2 = ((SpeedHolder) this.holder).activity;
                uCSpeed2.interstitialAd = null;
                uCSpeed2.interstitialDisabled = false;
                uCSpeed2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 20:
                UCTemperature uCTemperature = ((TemperatureHolder) this.holder).activity;
                uCTemperature.interstitialAd = null;
                // Temperature uses interstitialPending as its in-progress flag. It is cleared so a
                // later request is not blocked.
                uCTemperature.interstitialPending = false;
                uCTemperature.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 21:
                UCTemperature uCTemperature2 = ((TemperatureHolder) this.holder).activity;
                uCTemperature2.interstitialAd = null;
                uCTemperature2.interstitialPending = false;
                uCTemperature2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 22:
                UCTime uCTime = ((TimeHolder) this.holder).activity;
                uCTime.interstitialAd = null;
                uCTime.interstitialLoading = false;
                // Time shares the interstitialAttempts name with Fueleconomy and loan.
                uCTime.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 23:
                UCTime uCTime2 = ((TimeHolder) this.holder).activity;
                uCTime2.interstitialAd = null;
                uCTime2.interstitialLoading = false;
                uCTime2.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 24:
                UCTorque uCTorque = ((TorqueHolder) this.holder).activity;
                uCTorque.interstitialAd = null;
                uCTorque.interstitialLoaded = false;
                uCTorque.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 25:
                UCTorque uCTorque2 = ((TorqueHolder) this.holder).activity;
                uCTorque2.interstitialAd = null;
                uCTorque2.interstitialLoaded = false;
                uCTorque2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 26:
                UCVolume uCVolume = ((VolumeHolder) this.holder).activity;
                uCVolume.interstitialAd = null;
                uCVolume.interstitialLoading = false;
                uCVolume.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 27:
                UCVolume uCVolume2 = ((VolumeHolder) this.holder).activity;
                uCVolume2.interstitialAd = null;
                uCVolume2.interstitialLoading = false;
                uCVolume2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 28:
                fina_loan fina_loan = ((LoanHolder) this.holder).activity;
                fina_loan.interstitialAd = null;
                fina_loan.interstitialDisabled = false;
                // The loan screen resets interstitialAttempts and clears interstitialDisabled,
                // matching Power and Speed for the flag.
                fina_loan.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Catch-all again. A kind outside 0-28 must come with a LoanHolder, or this cast
            // throws.
            default:
                fina_loan fina_loan2 = ((LoanHolder) this.holder).activity;
                fina_loan2.interstitialAd = null;
                fina_loan2.interstitialDisabled = false;
                fina_loan2.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
        }
    }
}
