/*
 * Routes an interstitial ad's three full-screen events back to the converter or loan screen that
 * showed it, so a single callback class serves every screen. The integer kind chosen at
 * construction selects a branch in each callback. That branch casts the stored load callback to
 * its concrete holder type and reaches the screen activity through a public field on that holder.
 * When the ad appears, the screen's ad reference, one boolean and one counter are reset. When the
 * ad is closed, the screen opens MainActivity and finishes itself; when the ad fails to show, the
 * screen's open dialog is closed and the screen stays in place.
 */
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
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdError;

/**
 * Full-screen ad callback shared by the converter screens; {@code kind} selects
 * which holder type {@code holder} is cast to.
 */
public final class AdLoadAction extends FullScreenContentCallback {
    /**
     * Branch selector read by all three callbacks; being final, one instance keeps the same branch
     * for its whole life. Values outside 0 to 27 all land in the default branches, which treat the
     * holder as the loan screen's callback, so 28, 29 and -1 all behave identically.
     */
    public final int kind;
    /**
     * Typed only as the ad-load callback base, so every branch downcasts it before use. The
     * concrete subclass carries a field pointing at the owning activity, and each branch acts on
     * that activity, never on the holder itself. A null holder casts to null and then throws
     * NullPointerException on the first field access in any branch.
     */
    public final InterstitialAdLoadCallback holder;

    /**
     * The kind is fixed at construction, and every callback switches on it. Kinds come in pairs
     * that behave the same: 0-1 DistanceAdLoader, 2-3 EnergyAdCallback, 4-5 FlowvolumeAdCallback,
     * 6-7 AdLoadCallback2 (force), 8-9 InterstitialLoadCallback (frequency), 10-11
     * FueleconomyAdCallback, 12-13 MassHolder, 14-15 PowerAdCallback, 16-17 PressureAdLoader, 18-19
     * UCSpeedAdListener, 20-21 TemperatureAdCallback, 22-23 TimeAdLoadCallback, 24-25
     * TorqueAdListener, 26-27 VolumeAdListener, and 28 or any other value FinaLoanAdCallback.
     * The holder passed in must be of the type its kind names. If it is not, the cast in the
     * matching case throws ClassCastException at callback time, not here.
     */
    public AdLoadAction(InterstitialAdLoadCallback adLoadCallback, int i10) {
        // The base constructor takes no arguments; the ads library invokes the overridden methods
        // below on whichever ad this object is set as the full-screen callback for.
        super();
        // Neither argument is checked against the other here, so pairing a kind with the wrong
        // holder type compiles and constructs without complaint.
        this.kind = i10;
        this.holder = adLoadCallback;
    }

    /**
     * Runs after the user closes a shown ad. Each branch builds an explicit Intent for
     * MainActivity, using the screen activity as the Context, then starts it and finishes the
     * screen, so the user lands on the main menu rather than on the screen that showed the ad.
     * Every branch returns right after logging, so there is no fall-through between cases.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Switch over the fixed kind: cases 0 to 27 each name one holder type, and default handles
        // every remaining int with the loan screen's holder.
        switch (this.kind) {
            // Example: kind 0 casts to DistanceAdLoader and uses its distance field, a UCDisatnce
            // activity. startActivity is issued before finish so the launch comes from a live
            // activity. Without finish the converter would stay on the back stack beneath
            // MainActivity, and Back would return to it.
            case 0:
                DistanceAdLoader distanceHolder = (DistanceAdLoader) this.holder;
                Intent intent2 = new Intent(distanceHolder.distance, MainActivity.class);
                final UCDisatnce hereContext = distanceHolder.distance;
                hereContext.startActivity(intent2);
                hereContext.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Same holder type, field and steps as kind 0; only the local names differ. A change
            // to the distance path has to be made in both branches to keep the two kinds behaving
            // alike.
            case 1:
                DistanceAdLoader distanceHolder2 = (DistanceAdLoader) this.holder;
                Intent intent3 = new Intent(distanceHolder2.distance, MainActivity.class);
                final UCDisatnce mainActivity2 = distanceHolder2.distance;
                mainActivity2.startActivity(intent3);
                mainActivity2.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Energy screen: the holder's field is named energy and has type UCEnergy;
            // launch-then-finish order matches the distance branch.
            case 2:
                EnergyAdCallback energyHolder = (EnergyAdCallback) this.holder;
                Intent intent4 = new Intent(energyHolder.energy, MainActivity.class);
                final UCEnergy hereContext2 = energyHolder.energy;
                hereContext2.startActivity(intent4);
                hereContext2.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 3:
                EnergyAdCallback energyHolder2 = (EnergyAdCallback) this.holder;
                Intent intent5 = new Intent(energyHolder2.energy, MainActivity.class);
                final UCEnergy hereContext3 = energyHolder2.energy;
                hereContext3.startActivity(intent5);
                hereContext3.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // The flow-volume holder exposes its screen through a field called owner rather than
            // one named after the unit, as the speed and temperature holders do further down.
            // Renaming that field on any of them means editing its branches in all three callbacks
            // here.
            case 4:
                FlowvolumeAdCallback flowvolumeHolder = (FlowvolumeAdCallback) this.holder;
                Intent intent6 = new Intent(flowvolumeHolder.owner, MainActivity.class);
                final UCFlowvolume mainActivity3 = flowvolumeHolder.owner;
                mainActivity3.startActivity(intent6);
                mainActivity3.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 5:
                FlowvolumeAdCallback flowvolumeHolder2 = (FlowvolumeAdCallback) this.holder;
                Intent intent7 = new Intent(flowvolumeHolder2.owner, MainActivity.class);
                final UCFlowvolume mainActivity4 = flowvolumeHolder2.owner;
                mainActivity4.startActivity(intent7);
                mainActivity4.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Force screen reached through AdLoadCallback2 and its force field. The holder's class
            // name does not follow the unit name, so the kind number, not a naming pattern, is
            // what ties this branch to the force screen.
            case 6:
                AdLoadCallback2 forceHolder = (AdLoadCallback2) this.holder;
                Intent intent8 = new Intent(forceHolder.force, MainActivity.class);
                final UCForce mainActivity5 = forceHolder.force;
                mainActivity5.startActivity(intent8);
                mainActivity5.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 7:
                AdLoadCallback2 forceHolder2 = (AdLoadCallback2) this.holder;
                Intent intent9 = new Intent(forceHolder2.force, MainActivity.class);
                final UCForce mainActivity6 = forceHolder2.force;
                mainActivity6.startActivity(intent9);
                mainActivity6.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Frequency screen via InterstitialLoadCallback and its frequency field; this screen
            // also uses its own field names in the failure and shown callbacks below.
            case 8:
                InterstitialLoadCallback frequencyHolder = (InterstitialLoadCallback) this.holder;
                Intent intent10 = new Intent(frequencyHolder.frequency, MainActivity.class);
                final UCFrequency hereContext4 = frequencyHolder.frequency;
                hereContext4.startActivity(intent10);
                hereContext4.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 9:
                InterstitialLoadCallback frequencyHolder2 = (InterstitialLoadCallback) this.holder;
                Intent intent11 = new Intent(frequencyHolder2.frequency, MainActivity.class);
                final UCFrequency hereContext5 = frequencyHolder2.frequency;
                hereContext5.startActivity(intent11);
                hereContext5.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // The fuel economy holder names its screen field activity; the Intent, launch and
            // finish follow the same order as every other branch.
            case 10:
                FueleconomyAdCallback fueleconomyHolder = (FueleconomyAdCallback) this.holder;
                Intent intent12 = new Intent(fueleconomyHolder.activity, MainActivity.class);
                final UCFueleconomy mainActivity7 = fueleconomyHolder.activity;
                mainActivity7.startActivity(intent12);
                mainActivity7.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 11:
                FueleconomyAdCallback fueleconomyHolder2 = (FueleconomyAdCallback) this.holder;
                Intent intent13 = new Intent(fueleconomyHolder2.activity, MainActivity.class);
                final UCFueleconomy hereContext6 = fueleconomyHolder2.activity;
                hereContext6.startActivity(intent13);
                hereContext6.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Mass screen via MassHolder and its mass field, typed UCMass.
            case 12:
                MassHolder massHolder = (MassHolder) this.holder;
                Intent intent14 = new Intent(massHolder.mass, MainActivity.class);
                final UCMass mainActivity8 = massHolder.mass;
                mainActivity8.startActivity(intent14);
                mainActivity8.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 13:
                MassHolder massHolder2 = (MassHolder) this.holder;
                Intent intent15 = new Intent(massHolder2.mass, MainActivity.class);
                final UCMass hereContext7 = massHolder2.mass;
                hereContext7.startActivity(intent15);
                hereContext7.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Power screen via PowerAdCallback.power; identical navigation to MainActivity.
            case 14:
                PowerAdCallback powerHolder = (PowerAdCallback) this.holder;
                Intent intent16 = new Intent(powerHolder.power, MainActivity.class);
                final UCPower mainActivity9 = powerHolder.power;
                mainActivity9.startActivity(intent16);
                mainActivity9.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 15:
                PowerAdCallback powerHolder2 = (PowerAdCallback) this.holder;
                Intent intent17 = new Intent(powerHolder2.power, MainActivity.class);
                final UCPower mainActivity10 = powerHolder2.power;
                mainActivity10.startActivity(intent17);
                mainActivity10.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Pressure screen via PressureAdLoader.pressure; the holder type ends in Loader but is
            // still cast from the same base callback field.
            case 16:
                PressureAdLoader pressureHolder = (PressureAdLoader) this.holder;
                Intent intent18 = new Intent(pressureHolder.pressure, MainActivity.class);
                final UCPressure mainActivity11 = pressureHolder.pressure;
                mainActivity11.startActivity(intent18);
                mainActivity11.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 17:
                PressureAdLoader pressureHolder2 = (PressureAdLoader) this.holder;
                Intent intent19 = new Intent(pressureHolder2.pressure, MainActivity.class);
                final UCPressure hereContext8 = pressureHolder2.pressure;
                hereContext8.startActivity(intent19);
                hereContext8.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Speed screen via UCSpeedAdListener, another holder whose activity field is called
            // owner.
            case 18:
                UCSpeedAdListener speedHolder = (UCSpeedAdListener) this.holder;
                Intent intent20 = new Intent(speedHolder.owner, MainActivity.class);
                final UCSpeed hereContext9 = speedHolder.owner;
                hereContext9.startActivity(intent20);
                hereContext9.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 19:
                UCSpeedAdListener speedHolder2 = (UCSpeedAdListener) this.holder;
                Intent intent21 = new Intent(speedHolder2.owner, MainActivity.class);
                final UCSpeed mainActivity12 = speedHolder2.owner;
                mainActivity12.startActivity(intent21);
                mainActivity12.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Temperature screen via TemperatureAdCallback.owner, typed UCTemperature.
            case 20:
                TemperatureAdCallback temperatureHolder = (TemperatureAdCallback) this.holder;
                Intent intent22 = new Intent(temperatureHolder.owner, MainActivity.class);
                final UCTemperature hereContext10 = temperatureHolder.owner;
                hereContext10.startActivity(intent22);
                hereContext10.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 21:
                TemperatureAdCallback temperatureHolder2 = (TemperatureAdCallback) this.holder;
                Intent intent23 = new Intent(temperatureHolder2.owner, MainActivity.class);
                final UCTemperature mainActivity13 = temperatureHolder2.owner;
                mainActivity13.startActivity(intent23);
                mainActivity13.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Time screen via TimeAdLoadCallback.time.
            case 22:
                TimeAdLoadCallback timeHolder = (TimeAdLoadCallback) this.holder;
                Intent intent24 = new Intent(timeHolder.time, MainActivity.class);
                final UCTime hereContext11 = timeHolder.time;
                hereContext11.startActivity(intent24);
                hereContext11.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 23:
                TimeAdLoadCallback timeHolder2 = (TimeAdLoadCallback) this.holder;
                Intent intent25 = new Intent(timeHolder2.time, MainActivity.class);
                final UCTime mainActivity14 = timeHolder2.time;
                mainActivity14.startActivity(intent25);
                mainActivity14.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Torque screen via TorqueAdListener.torque.
            case 24:
                TorqueAdListener torqueHolder = (TorqueAdListener) this.holder;
                Intent intent26 = new Intent(torqueHolder.torque, MainActivity.class);
                final UCTorque hereContext12 = torqueHolder.torque;
                hereContext12.startActivity(intent26);
                hereContext12.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 25:
                TorqueAdListener torqueHolder2 = (TorqueAdListener) this.holder;
                Intent intent27 = new Intent(torqueHolder2.torque, MainActivity.class);
                final UCTorque mainActivity15 = torqueHolder2.torque;
                mainActivity15.startActivity(intent27);
                mainActivity15.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Volume screen via VolumeAdListener.volume; the last of the paired unit branches.
            case 26:
                VolumeAdListener volumeHolder = (VolumeAdListener) this.holder;
                Intent intent28 = new Intent(volumeHolder.volume, MainActivity.class);
                final UCVolume hereContext13 = volumeHolder.volume;
                hereContext13.startActivity(intent28);
                hereContext13.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 27:
                VolumeAdListener volumeHolder2 = (VolumeAdListener) this.holder;
                Intent intent29 = new Intent(volumeHolder2.volume, MainActivity.class);
                final UCVolume mainActivity16 = volumeHolder2.volume;
                mainActivity16.startActivity(intent29);
                mainActivity16.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Kind 28 is the loan screen's explicit case; the holder's field is named calculator
            // and has type fina_loan.
            case 28:
                FinaLoanAdCallback loanHolder = (FinaLoanAdCallback) this.holder;
                Intent intent30 = new Intent(loanHolder.calculator, MainActivity.class);
                final fina_loan finaLoan1 = loanHolder.calculator;
                finaLoan1.startActivity(intent30);
                finaLoan1.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            // Catches 28's twin and every value not listed, negatives and numbers above 28
            // included, so any unlisted kind navigates from the loan screen provided the holder is
            // a FinaLoanAdCallback.
            default:
                FinaLoanAdCallback loanHolder2 = (FinaLoanAdCallback) this.holder;
                Intent intent31 = new Intent(loanHolder2.calculator, MainActivity.class);
                final fina_loan finaLoan2 = loanHolder2.calculator;
                finaLoan2.startActivity(intent31);
                finaLoan2.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
        }
    }

    /**
     * Runs when the ad could not be displayed. The AdError argument is never read, so every
     * failure reason is handled the same way. Each branch only closes the screen's dialog if it is
     * showing, then logs. Unlike the dismissed path it starts no activity and does not finish the
     * screen, so the user stays on the converter with the dialog gone, and the stored ad and
     * counters keep the values they had before the show attempt.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The dialog field differs by screen: dialog for distance, mass, pressure and volume,
        // customDialog for frequency, and adBreakDialog for all the others. A null dialog field
        // throws NullPointerException at the isShowing call.
        switch (this.kind) {
            case 0:
                DistanceAdLoader distanceHolder = (DistanceAdLoader) this.holder;
                final UCDisatnce uCDisatnce = distanceHolder.distance;
                // Guarding with isShowing means dismiss is called only on a visible dialog. The
                // check reads through a local and the dismiss reads through the holder, but both
                // reach the same UCDisatnce object and therefore the same dialog.
                if (uCDisatnce.dialog.isShowing()) {
                    distanceHolder.distance.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 1:
                DistanceAdLoader distanceHolder2 = (DistanceAdLoader) this.holder;
                // This twin reads the dialog through the holder twice instead of through a local;
                // both reads yield the same object, so the result matches kind 0.
                if (distanceHolder2.distance.dialog.isShowing()) {
                    distanceHolder2.distance.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 2:
                EnergyAdCallback energyHolder = (EnergyAdCallback) this.holder;
                final UCEnergy uCEnergy = energyHolder.energy;
                // Energy is the first screen whose dialog field is adBreakDialog; most later
                // screens share that name.
                if (uCEnergy.adBreakDialog.isShowing()) {
                    energyHolder.energy.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 3:
                EnergyAdCallback energyHolder2 = (EnergyAdCallback) this.holder;
                if (energyHolder2.energy.adBreakDialog.isShowing()) {
                    energyHolder2.energy.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 4:
                FlowvolumeAdCallback flowvolumeHolder = (FlowvolumeAdCallback) this.holder;
                final UCFlowvolume uCFlowvolume = flowvolumeHolder.owner;
                if (uCFlowvolume.adBreakDialog.isShowing()) {
                    flowvolumeHolder.owner.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 5:
                FlowvolumeAdCallback flowvolumeHolder2 = (FlowvolumeAdCallback) this.holder;
                if (flowvolumeHolder2.owner.adBreakDialog.isShowing()) {
                    flowvolumeHolder2.owner.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 6:
                AdLoadCallback2 forceHolder = (AdLoadCallback2) this.holder;
                final UCForce uCForce = forceHolder.force;
                if (uCForce.adBreakDialog.isShowing()) {
                    forceHolder.force.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 7:
                AdLoadCallback2 forceHolder2 = (AdLoadCallback2) this.holder;
                if (forceHolder2.force.adBreakDialog.isShowing()) {
                    forceHolder2.force.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 8:
                InterstitialLoadCallback frequencyHolder = (InterstitialLoadCallback) this.holder;
                final UCFrequency uCFrequency = frequencyHolder.frequency;
                // Frequency keeps its dialog in customDialog, the only screen here using that
                // name.
                if (uCFrequency.customDialog.isShowing()) {
                    frequencyHolder.frequency.customDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 9:
                InterstitialLoadCallback frequencyHolder2 = (InterstitialLoadCallback) this.holder;
                if (frequencyHolder2.frequency.customDialog.isShowing()) {
                    frequencyHolder2.frequency.customDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 10:
                FueleconomyAdCallback fueleconomyHolder = (FueleconomyAdCallback) this.holder;
                final UCFueleconomy uCFueleconomy = fueleconomyHolder.activity;
                if (uCFueleconomy.adBreakDialog.isShowing()) {
                    fueleconomyHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 11:
                FueleconomyAdCallback fueleconomyHolder2 = (FueleconomyAdCallback) this.holder;
                if (fueleconomyHolder2.activity.adBreakDialog.isShowing()) {
                    fueleconomyHolder2.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 12:
                MassHolder massHolder = (MassHolder) this.holder;
                final UCMass uCMass = massHolder.mass;
                // Mass uses the plain dialog field, like distance, pressure and volume.
                if (uCMass.dialog.isShowing()) {
                    massHolder.mass.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 13:
                MassHolder massHolder2 = (MassHolder) this.holder;
                if (massHolder2.mass.dialog.isShowing()) {
                    massHolder2.mass.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 14:
                PowerAdCallback powerHolder = (PowerAdCallback) this.holder;
                final UCPower uCPower = powerHolder.power;
                if (uCPower.adBreakDialog.isShowing()) {
                    powerHolder.power.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 15:
                PowerAdCallback powerHolder2 = (PowerAdCallback) this.holder;
                if (powerHolder2.power.adBreakDialog.isShowing()) {
                    powerHolder2.power.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 16:
                PressureAdLoader pressureHolder = (PressureAdLoader) this.holder;
                final UCPressure uCPressure = pressureHolder.pressure;
                // Pressure screen: the same show-check-then-dismiss sequence on its dialog field.
                if (uCPressure.dialog.isShowing()) {
                    pressureHolder.pressure.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 17:
                PressureAdLoader pressureHolder2 = (PressureAdLoader) this.holder;
                if (pressureHolder2.pressure.dialog.isShowing()) {
                    pressureHolder2.pressure.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 18:
                UCSpeedAdListener speedHolder = (UCSpeedAdListener) this.holder;
                final UCSpeed uCSpeed = speedHolder.owner;
                if (uCSpeed.adBreakDialog.isShowing()) {
                    speedHolder.owner.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 19:
                UCSpeedAdListener speedHolder2 = (UCSpeedAdListener) this.holder;
                if (speedHolder2.owner.adBreakDialog.isShowing()) {
                    speedHolder2.owner.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 20:
                TemperatureAdCallback temperatureHolder = (TemperatureAdCallback) this.holder;
                final UCTemperature uCTemperature = temperatureHolder.owner;
                if (uCTemperature.adBreakDialog.isShowing()) {
                    temperatureHolder.owner.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 21:
                TemperatureAdCallback temperatureHolder2 = (TemperatureAdCallback) this.holder;
                if (temperatureHolder2.owner.adBreakDialog.isShowing()) {
                    temperatureHolder2.owner.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 22:
                TimeAdLoadCallback timeHolder = (TimeAdLoadCallback) this.holder;
                final UCTime uCTime = timeHolder.time;
                if (uCTime.adBreakDialog.isShowing()) {
                    timeHolder.time.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 23:
                TimeAdLoadCallback timeHolder2 = (TimeAdLoadCallback) this.holder;
                if (timeHolder2.time.adBreakDialog.isShowing()) {
                    timeHolder2.time.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 24:
                TorqueAdListener torqueHolder = (TorqueAdListener) this.holder;
                final UCTorque uCTorque = torqueHolder.torque;
                if (uCTorque.adBreakDialog.isShowing()) {
                    torqueHolder.torque.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 25:
                TorqueAdListener torqueHolder2 = (TorqueAdListener) this.holder;
                if (torqueHolder2.torque.adBreakDialog.isShowing()) {
                    torqueHolder2.torque.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 26:
                VolumeAdListener volumeHolder = (VolumeAdListener) this.holder;
                final UCVolume uCVolume = volumeHolder.volume;
                // Volume screen's dialog field is dialog; both volume kinds dismiss it only while
                // it is visible.
                if (uCVolume.dialog.isShowing()) {
                    volumeHolder.volume.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 27:
                VolumeAdListener volumeHolder2 = (VolumeAdListener) this.holder;
                if (volumeHolder2.volume.dialog.isShowing()) {
                    volumeHolder2.volume.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            case 28:
                FinaLoanAdCallback loanHolder = (FinaLoanAdCallback) this.holder;
                final fina_loan finaLoan1 = loanHolder.calculator;
                // Loan screen closes adBreakDialog if visible; it is not finished here, unlike in
                // the dismissed callback.
                if (finaLoan1.adBreakDialog.isShowing()) {
                    loanHolder.calculator.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            // Every unlisted kind closes the loan screen's dialog, matching the default branches
            // of the other two callbacks.
            default:
                FinaLoanAdCallback loanHolder2 = (FinaLoanAdCallback) this.holder;
                final fina_loan finaLoan2 = loanHolder2.calculator;
                if (finaLoan2.adBreakDialog.isShowing()) {
                    loanHolder2.calculator.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
        }
    }

    /**
     * Runs when the ad appears on screen. Each branch clears the screen's reference to the shown
     * ad, sets one boolean to false and one counter to 0, then logs. Interstitial ad objects from
     * the ads library can be shown only once, and after this the screen holds no reference to the
     * one just used. Example: a screen whose counter read 3 reads 0 once this runs.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        // The three steps match across screens but the field names do not. The boolean is
        // interstitialLoaded, interstitialLoading, interstitialDisabled, isInterstitialAdRequested
        // or adFullScreenLoadedParameterEnable. The counter is interstitialRequestCount,
        // interstitialRetryCount, interstitialAttempts, interstitialCount, interstitialLoadCount
        // or fullScreenAdLoadNumber. Check the screen's own class before renaming any of them.
        switch (this.kind) {
            // Distance screen resets interstitialLoaded and interstitialRequestCount; the torque
            // branches below reset interstitialLoaded too, but their counter is
            // interstitialRetryCount.
            case 0:
                UCDisatnce uCDisatnce = ((DistanceAdLoader) this.holder).distance;
                uCDisatnce.interstitialAd = null;
                uCDisatnce.interstitialLoaded = false;
                uCDisatnce.interstitialRequestCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 1:
                UCDisatnce uCDisatnce2 = ((DistanceAdLoader) this.holder).distance;
                uCDisatnce2.interstitialAd = null;
                uCDisatnce2.interstitialLoaded = false;
                uCDisatnce2.interstitialRequestCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Energy pairs interstitialLoaded with interstitialRetryCount, a different counter
            // from distance's, though both are set to 0.
            case 2:
                UCEnergy uCEnergy = ((EnergyAdCallback) this.holder).energy;
                uCEnergy.interstitialAd = null;
                uCEnergy.interstitialLoaded = false;
                uCEnergy.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 3:
                UCEnergy uCEnergy2 = ((EnergyAdCallback) this.holder).energy;
                uCEnergy2.interstitialAd = null;
                uCEnergy2.interstitialLoaded = false;
                uCEnergy2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Flow volume sets interstitialLoading to false, the same false value other screens
            // give their loaded or disabled flags.
            case 4:
                UCFlowvolume uCFlowvolume = ((FlowvolumeAdCallback) this.holder).owner;
                uCFlowvolume.interstitialAd = null;
                uCFlowvolume.interstitialLoading = false;
                uCFlowvolume.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 5:
                UCFlowvolume uCFlowvolume2 = ((FlowvolumeAdCallback) this.holder).owner;
                uCFlowvolume2.interstitialAd = null;
                uCFlowvolume2.interstitialLoading = false;
                uCFlowvolume2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 6:
                UCForce uCForce = ((AdLoadCallback2) this.holder).force;
                uCForce.interstitialAd = null;
                uCForce.interstitialLoading = false;
                uCForce.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 7:
                UCForce uCForce2 = ((AdLoadCallback2) this.holder).force;
                uCForce2.interstitialAd = null;
                uCForce2.interstitialLoading = false;
                uCForce2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Frequency keeps its ad in mInterstitialAd rather than interstitialAd, so code
            // searching for the common name misses this screen.
            case 8:
                UCFrequency uCFrequency = ((InterstitialLoadCallback) this.holder).frequency;
                uCFrequency.mInterstitialAd = null;
                uCFrequency.adFullScreenLoadedParameterEnable = false;
                uCFrequency.fullScreenAdLoadNumber = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 9:
                UCFrequency uCFrequency2 = ((InterstitialLoadCallback) this.holder).frequency;
                uCFrequency2.mInterstitialAd = null;
                uCFrequency2.adFullScreenLoadedParameterEnable = false;
                uCFrequency2.fullScreenAdLoadNumber = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Fuel economy's counter is interstitialAttempts, shared in name with the time and
            // loan screens.
            case 10:
                UCFueleconomy uCFueleconomy = ((FueleconomyAdCallback) this.holder).activity;
                uCFueleconomy.interstitialAd = null;
                uCFueleconomy.interstitialLoading = false;
                uCFueleconomy.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 11:
                UCFueleconomy uCFueleconomy2 = ((FueleconomyAdCallback) this.holder).activity;
                uCFueleconomy2.interstitialAd = null;
                uCFueleconomy2.interstitialLoading = false;
                uCFueleconomy2.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Mass nulls adManager instead of an interstitialAd field; after this the screen holds
            // no reference through that field, and its counter is interstitialCount.
            case 12:
                UCMass uCMass = ((MassHolder) this.holder).mass;
                uCMass.adManager = null;
                uCMass.interstitialLoading = false;
                uCMass.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 13:
                UCMass uCMass2 = ((MassHolder) this.holder).mass;
                uCMass2.adManager = null;
                uCMass2.interstitialLoading = false;
                uCMass2.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Power, speed and loan reset a flag named interstitialDisabled to false here; power's
            // counter is interstitialLoadCount.
            case 14:
                UCPower uCPower = ((PowerAdCallback) this.holder).power;
                uCPower.interstitialAd = null;
                uCPower.interstitialDisabled = false;
                uCPower.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 15:
                UCPower uCPower2 = ((PowerAdCallback) this.holder).power;
                uCPower2.interstitialAd = null;
                uCPower2.interstitialDisabled = false;
                uCPower2.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Pressure resets interstitialLoading and interstitialRetryCount, the same pair as
            // flow volume, force and volume.
            case 16:
                UCPressure uCPressure = ((PressureAdLoader) this.holder).pressure;
                uCPressure.interstitialAd = null;
                uCPressure.interstitialLoading = false;
                uCPressure.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 17:
                UCPressure uCPressure2 = ((PressureAdLoader) this.holder).pressure;
                uCPressure2.interstitialAd = null;
                uCPressure2.interstitialLoading = false;
                uCPressure2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Speed pairs interstitialDisabled with interstitialRetryCount.
            case 18:
                UCSpeed uCSpeed = ((UCSpeedAdListener) this.holder).owner;
                uCSpeed.interstitialAd = null;
                uCSpeed.interstitialDisabled = false;
                uCSpeed.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 19:
                UCSpeed uCSpeed2 = ((UCSpeedAdListener) this.holder).owner;
                uCSpeed2.interstitialAd = null;
                uCSpeed2.interstitialDisabled = false;
                uCSpeed2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Temperature's flag is isInterstitialAdRequested, set to false, and its counter is
            // interstitialLoadCount, set to 0.
            case 20:
                UCTemperature uCTemperature = ((TemperatureAdCallback) this.holder).owner;
                uCTemperature.interstitialAd = null;
                uCTemperature.isInterstitialAdRequested = false;
                uCTemperature.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 21:
                UCTemperature uCTemperature2 = ((TemperatureAdCallback) this.holder).owner;
                uCTemperature2.interstitialAd = null;
                uCTemperature2.isInterstitialAdRequested = false;
                uCTemperature2.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Time resets interstitialLoading and interstitialAttempts.
            case 22:
                UCTime uCTime = ((TimeAdLoadCallback) this.holder).time;
                uCTime.interstitialAd = null;
                uCTime.interstitialLoading = false;
                uCTime.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 23:
                UCTime uCTime2 = ((TimeAdLoadCallback) this.holder).time;
                uCTime2.interstitialAd = null;
                uCTime2.interstitialLoading = false;
                uCTime2.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Torque resets interstitialLoaded and interstitialRetryCount.
            case 24:
                UCTorque uCTorque = ((TorqueAdListener) this.holder).torque;
                uCTorque.interstitialAd = null;
                uCTorque.interstitialLoaded = false;
                uCTorque.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 25:
                UCTorque uCTorque2 = ((TorqueAdListener) this.holder).torque;
                uCTorque2.interstitialAd = null;
                uCTorque2.interstitialLoaded = false;
                uCTorque2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // Volume resets interstitialLoading and interstitialRetryCount.
            case 26:
                UCVolume uCVolume = ((VolumeAdListener) this.holder).volume;
                uCVolume.interstitialAd = null;
                uCVolume.interstitialLoading = false;
                uCVolume.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            case 27:
                UCVolume uCVolume2 = ((VolumeAdListener) this.holder).volume;
                uCVolume2.interstitialAd = null;
                uCVolume2.interstitialLoading = false;
                uCVolume2.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // The loan screen's local variable shadows the type name fina_loan; it resets
            // interstitialDisabled and interstitialAttempts on that activity.
            case 28:
                fina_loan fina_loan = ((FinaLoanAdCallback) this.holder).calculator;
                fina_loan.interstitialAd = null;
                fina_loan.interstitialDisabled = false;
                fina_loan.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            // As in the other callbacks, any unlisted kind resets the loan screen's state, so an
            // out-of-range kind paired with a FinaLoanAdCallback holder still behaves like kind
            // 28.
            default:
                fina_loan fina_loan2 = ((FinaLoanAdCallback) this.holder).calculator;
                fina_loan2.interstitialAd = null;
                fina_loan2.interstitialDisabled = false;
                fina_loan2.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
        }
    }
}
