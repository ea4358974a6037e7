/*
 * Routes full-screen interstitial events from the Google Mobile Ads SDK back to the tool or
 * unit-converter activity that loaded the ad. An instance pairs a load-callback holder with an
 * integer variant. Each of the three event methods switches on that variant, casts the holder to
 * the one holder type the variant selects, and reaches the activity through that holder's field. A
 * shown ad clears the activity's stored ad and resets its flag and counter; a failure to show
 * closes the activity's dialog and stays on screen; a dismissal opens MainActivity and finishes
 * the current activity. All three methods cast the same holder, so a variant that does not match
 * the holder's type throws ClassCastException on whichever event comes first.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_compass;
import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;
import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;
import com.nordanex.smartcalculatorallinonecalculator.Tool_protractor;
import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;
import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;
import com.nordanex.smartcalculatorallinonecalculator.UCAngle;
import com.nordanex.smartcalculatorallinonecalculator.UCArea;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;
import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;
import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;
import com.nordanex.smartcalculatorallinonecalculator.UCDensity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdError;

/**
 * Holds no mutable state, only the two final fields set in the constructor, so every callback an
 * instance receives is resolved against the same holder and the same branch. Across its switches
 * it casts to fifteen distinct holder types.
 */
public final class AdCallback extends FullScreenContentCallback {
    // Selects the holder type (and so the screen) served; each screen uses two consecutive values.
    public final int variant;
    /**
     * Declared as the base load-callback type and cast in every branch to the concrete holder the
     * variant names, for example BmiAdLoadCallback for 0 and 1 or DataRateAdCallback for 26 and
     * 27. This class only reads the holder, and the holder's field leads to the activity being
     * served.
     */
    public final InterstitialAdLoadCallback holder;

    /**
     * Stores both arguments without validation, so mistakes surface only when the SDK calls back.
     * A holder of the wrong type throws ClassCastException at the cast. A null holder passes the
     * cast, since casting null always succeeds in Java, and then throws NullPointerException when
     * its activity field is read.
     */
    public AdCallback(InterstitialAdLoadCallback holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    /**
     * Called by the SDK once the user closes an ad that was shown. Every branch does the same
     * three things in the same order: build an explicit intent for MainActivity with the served
     * activity as context, start it, then finish the served activity so it is gone from the back
     * stack.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        int variant = this.variant;
        InterstitialAdLoadCallback holder = this.holder;
        // Cases come in pairs with identical bodies, 0/1 through 26/27, and 28 shares its body
        // with default. A change to one screen's behavior has to be made in both members of its
        // pair, or the two variants of that screen will behave differently.
        switch (variant) {
            // Variants 0 and 1 serve Tool_bmi_calculator, which BmiAdLoadCallback exposes as its
            // calculator field.
            case 0: {
                BmiAdLoadCallback bmiHolder = (BmiAdLoadCallback) holder;
                // The served activity is both the intent's context and the caller of
                // startActivity. Because the launch comes from an activity rather than an
                // application context, no new-task flag is needed.
                Intent intent = new Intent(bmiHolder.calculator, MainActivity.class);
                bmiHolder.calculator.startActivity(intent);
                // finish is issued after startActivity, so the launch request is made while the
                // activity is still running. Once MainActivity appears, back does not return to
                // the finished tool screen.
                bmiHolder.calculator.finish();
                // Every dismissal branch logs this same message under the tag TAG, so the log line
                // alone does not reveal which screen's ad was closed.
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Second value of the Tool_bmi_calculator pair. Trace for 1: cast to
            // BmiAdLoadCallback, start MainActivity from calculator, then finish calculator,
            // exactly as for 0.
            case 1: {
                BmiAdLoadCallback bmiHolder = (BmiAdLoadCallback) holder;
                Intent intent = new Intent(bmiHolder.calculator, MainActivity.class);
                bmiHolder.calculator.startActivity(intent);
                bmiHolder.calculator.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 2 and 3 serve Tool_compass through ToolCompassAdCallback.compass.
            case 2: {
                ToolCompassAdCallback compassHolder = (ToolCompassAdCallback) holder;
                Intent intent = new Intent(compassHolder.compass, MainActivity.class);
                compassHolder.compass.startActivity(intent);
                compassHolder.compass.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 3: {
                ToolCompassAdCallback compassHolder = (ToolCompassAdCallback) holder;
                Intent intent = new Intent(compassHolder.compass, MainActivity.class);
                compassHolder.compass.startActivity(intent);
                compassHolder.compass.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 4 and 5 serve Tool_counter; here the holder type is ToolCounterAdLoader and
            // its field is counter.
            case 4: {
                ToolCounterAdLoader counterHolder = (ToolCounterAdLoader) holder;
                Intent intent = new Intent(counterHolder.counter, MainActivity.class);
                counterHolder.counter.startActivity(intent);
                counterHolder.counter.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 5: {
                ToolCounterAdLoader counterHolder = (ToolCounterAdLoader) holder;
                Intent intent = new Intent(counterHolder.counter, MainActivity.class);
                counterHolder.counter.startActivity(intent);
                counterHolder.counter.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 6 and 7 serve Tool_fuel, held as FuelToolAdCallback.owner.
            case 6: {
                FuelToolAdCallback fuelHolder = (FuelToolAdCallback) holder;
                Intent intent = new Intent(fuelHolder.owner, MainActivity.class);
                fuelHolder.owner.startActivity(intent);
                fuelHolder.owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 7: {
                FuelToolAdCallback fuelHolder = (FuelToolAdCallback) holder;
                Intent intent = new Intent(fuelHolder.owner, MainActivity.class);
                fuelHolder.owner.startActivity(intent);
                fuelHolder.owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 8 and 9 serve Tool_protractor. ProtractorAdCallback also calls its field
            // owner, so the field name alone does not identify the screen; the cast does.
            case 8: {
                ProtractorAdCallback protractorHolder = (ProtractorAdCallback) holder;
                Intent intent = new Intent(protractorHolder.owner, MainActivity.class);
                protractorHolder.owner.startActivity(intent);
                protractorHolder.owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 9: {
                ProtractorAdCallback protractorHolder = (ProtractorAdCallback) holder;
                Intent intent = new Intent(protractorHolder.owner, MainActivity.class);
                protractorHolder.owner.startActivity(intent);
                protractorHolder.owner.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 10 and 11 serve Tool_stopwatch via StopwatchAdListener.stopwatch.
            case 10: {
                StopwatchAdListener stopwatchHolder = (StopwatchAdListener) holder;
                Intent intent = new Intent(stopwatchHolder.stopwatch, MainActivity.class);
                stopwatchHolder.stopwatch.startActivity(intent);
                stopwatchHolder.stopwatch.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 11: {
                StopwatchAdListener stopwatchHolder = (StopwatchAdListener) holder;
                Intent intent = new Intent(stopwatchHolder.stopwatch, MainActivity.class);
                stopwatchHolder.stopwatch.startActivity(intent);
                stopwatchHolder.stopwatch.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 12 and 13 serve UCAcceleration, which AccelerationAdListener stores in a
            // field named engineer. Here it is used only as the activity to start from and to
            // finish.
            case 12: {
                AccelerationAdListener accelerationHolder = (AccelerationAdListener) holder;
                Intent intent = new Intent(accelerationHolder.engineer, MainActivity.class);
                accelerationHolder.engineer.startActivity(intent);
                accelerationHolder.engineer.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 13: {
                AccelerationAdListener accelerationHolder = (AccelerationAdListener) holder;
                Intent intent = new Intent(accelerationHolder.engineer, MainActivity.class);
                accelerationHolder.engineer.startActivity(intent);
                accelerationHolder.engineer.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 14 and 15 serve UCAngle via AngleAdCallback.angle.
            case 14: {
                AngleAdCallback angleHolder = (AngleAdCallback) holder;
                Intent intent = new Intent(angleHolder.angle, MainActivity.class);
                angleHolder.angle.startActivity(intent);
                angleHolder.angle.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 15: {
                AngleAdCallback angleHolder = (AngleAdCallback) holder;
                Intent intent = new Intent(angleHolder.angle, MainActivity.class);
                angleHolder.angle.startActivity(intent);
                angleHolder.angle.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 16 and 17 serve UCArea. In AreaAdCallback the field named holder is the
            // activity itself, not another callback, which is why startActivity and finish are
            // called on it.
            case 16: {
                AreaAdCallback areaHolder = (AreaAdCallback) holder;
                Intent intent = new Intent(areaHolder.holder, MainActivity.class);
                areaHolder.holder.startActivity(intent);
                areaHolder.holder.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 17: {
                AreaAdCallback areaHolder = (AreaAdCallback) holder;
                Intent intent = new Intent(areaHolder.holder, MainActivity.class);
                areaHolder.holder.startActivity(intent);
                areaHolder.holder.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 18 and 19 serve UCCooking_1 through Cooking1Holder.cooking.
            case 18: {
                Cooking1Holder cooking1Holder = (Cooking1Holder) holder;
                Intent intent = new Intent(cooking1Holder.cooking, MainActivity.class);
                cooking1Holder.cooking.startActivity(intent);
                cooking1Holder.cooking.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 19: {
                Cooking1Holder cooking1Holder = (Cooking1Holder) holder;
                Intent intent = new Intent(cooking1Holder.cooking, MainActivity.class);
                cooking1Holder.cooking.startActivity(intent);
                cooking1Holder.cooking.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 20 and 21 serve UCCooking_2, held by CookingAdLoadListener as
            // cookingScreen.
            case 20: {
                CookingAdLoadListener cookingHolder = (CookingAdLoadListener) holder;
                Intent intent = new Intent(cookingHolder.cookingScreen, MainActivity.class);
                cookingHolder.cookingScreen.startActivity(intent);
                cookingHolder.cookingScreen.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 21: {
                CookingAdLoadListener cookingHolder = (CookingAdLoadListener) holder;
                Intent intent = new Intent(cookingHolder.cookingScreen, MainActivity.class);
                cookingHolder.cookingScreen.startActivity(intent);
                cookingHolder.cookingScreen.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 22 and 23 serve UCCooking_3, held by CookingAdLoadCallback as activity. The
            // two similarly named cooking holder types map to different screens, so match a
            // variant to its screen by the cast, not the name.
            case 22: {
                CookingAdLoadCallback cooking3Holder = (CookingAdLoadCallback) holder;
                Intent intent = new Intent(cooking3Holder.activity, MainActivity.class);
                cooking3Holder.activity.startActivity(intent);
                cooking3Holder.activity.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 23: {
                CookingAdLoadCallback cooking3Holder = (CookingAdLoadCallback) holder;
                Intent intent = new Intent(cooking3Holder.activity, MainActivity.class);
                cooking3Holder.activity.startActivity(intent);
                cooking3Holder.activity.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 24 and 25 serve UCDatastorage via DatastorageAdCallback.datastorage.
            case 24: {
                DatastorageAdCallback datastorageHolder = (DatastorageAdCallback) holder;
                Intent intent = new Intent(datastorageHolder.datastorage, MainActivity.class);
                datastorageHolder.datastorage.startActivity(intent);
                datastorageHolder.datastorage.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 25: {
                DatastorageAdCallback datastorageHolder = (DatastorageAdCallback) holder;
                Intent intent = new Intent(datastorageHolder.datastorage, MainActivity.class);
                datastorageHolder.datastorage.startActivity(intent);
                datastorageHolder.datastorage.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variants 26 and 27 serve UCDatatransferrate via DataRateAdCallback.dataTransferRate.
            case 26: {
                DataRateAdCallback dataRateHolder = (DataRateAdCallback) holder;
                Intent intent = new Intent(dataRateHolder.dataTransferRate, MainActivity.class);
                dataRateHolder.dataTransferRate.startActivity(intent);
                dataRateHolder.dataTransferRate.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            case 27: {
                DataRateAdCallback dataRateHolder = (DataRateAdCallback) holder;
                Intent intent = new Intent(dataRateHolder.dataTransferRate, MainActivity.class);
                dataRateHolder.dataTransferRate.startActivity(intent);
                dataRateHolder.dataTransferRate.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Variant 28 serves UCDensity through DensityAdCallback.activity.
            case 28: {
                DensityAdCallback densityHolder = (DensityAdCallback) holder;
                Intent intent = new Intent(densityHolder.activity, MainActivity.class);
                densityHolder.activity.startActivity(intent);
                densityHolder.activity.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
            // Catches 29 and every other value outside 0 to 28 and handles it as UCDensity. An
            // unknown variant therefore still needs a DensityAdCallback holder, or the cast here
            // throws ClassCastException.
            default: {
                DensityAdCallback densityHolder = (DensityAdCallback) holder;
                Intent intent = new Intent(densityHolder.activity, MainActivity.class);
                densityHolder.activity.startActivity(intent);
                densityHolder.activity.finish();
                Log.d("TAG", "The ad was dismissed.");
                return;
            }
        }
    }

    /**
     * Called by the SDK when a loaded ad could not be displayed. No branch navigates: each closes
     * the served activity's dialog if it is on screen and logs, leaving the user on the current
     * activity. The activity's stored ad, flag and counter keep their values, because only
     * onAdShowedFullScreenContent resets them.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int variant = this.variant;
        InterstitialAdLoadCallback holder = this.holder;
        // Same pairing as the dismissal switch, but the dialog field differs by screen. It is
        // dialog for Tool_bmi_calculator, Tool_counter and Tool_protractor, bottomDialog for
        // UCAngle, dialog1 for UCCooking_2, and adBreakDialog for the other ten.
        switch (variant) {
            case 0: {
                BmiAdLoadCallback bmiHolder = (BmiAdLoadCallback) holder;
                // isShowing is checked first so that only a dialog currently displayed is
                // dismissed. The dialog must already exist when this runs, because isShowing is
                // called on it without a null check.
                if (bmiHolder.calculator.dialog.isShowing()) {
                    bmiHolder.calculator.dialog.dismiss();
                }
                // The message is the same fixed text for every screen, so the log does not
                // identify which activity's ad failed.
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // Second Tool_bmi_calculator value; same dialog check and log as variant 0.
            case 1: {
                BmiAdLoadCallback bmiHolder = (BmiAdLoadCallback) holder;
                if (bmiHolder.calculator.dialog.isShowing()) {
                    bmiHolder.calculator.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // For Tool_compass the dialog is adBreakDialog; after a failure at variant 2 or 3 it
            // is closed and the compass activity stays open.
            case 2: {
                ToolCompassAdCallback compassHolder = (ToolCompassAdCallback) holder;
                if (compassHolder.compass.adBreakDialog.isShowing()) {
                    compassHolder.compass.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 3: {
                ToolCompassAdCallback compassHolder = (ToolCompassAdCallback) holder;
                if (compassHolder.compass.adBreakDialog.isShowing()) {
                    compassHolder.compass.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // Tool_counter closes a field named dialog, the same name Tool_bmi_calculator uses.
            case 4: {
                ToolCounterAdLoader counterHolder = (ToolCounterAdLoader) holder;
                if (counterHolder.counter.dialog.isShowing()) {
                    counterHolder.counter.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 5: {
                ToolCounterAdLoader counterHolder = (ToolCounterAdLoader) holder;
                if (counterHolder.counter.dialog.isShowing()) {
                    counterHolder.counter.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // Tool_fuel closes adBreakDialog, reached through the holder's owner field.
            case 6: {
                FuelToolAdCallback fuelHolder = (FuelToolAdCallback) holder;
                if (fuelHolder.owner.adBreakDialog.isShowing()) {
                    fuelHolder.owner.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 7: {
                FuelToolAdCallback fuelHolder = (FuelToolAdCallback) holder;
                if (fuelHolder.owner.adBreakDialog.isShowing()) {
                    fuelHolder.owner.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // Tool_protractor uses a field named dialog, so a change aimed at every adBreakDialog
            // does not reach this branch.
            case 8: {
                ProtractorAdCallback protractorHolder = (ProtractorAdCallback) holder;
                if (protractorHolder.owner.dialog.isShowing()) {
                    protractorHolder.owner.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 9: {
                ProtractorAdCallback protractorHolder = (ProtractorAdCallback) holder;
                if (protractorHolder.owner.dialog.isShowing()) {
                    protractorHolder.owner.dialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // Tool_stopwatch closes adBreakDialog reached through the stopwatch field.
            case 10: {
                StopwatchAdListener stopwatchHolder = (StopwatchAdListener) holder;
                if (stopwatchHolder.stopwatch.adBreakDialog.isShowing()) {
                    stopwatchHolder.stopwatch.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 11: {
                StopwatchAdListener stopwatchHolder = (StopwatchAdListener) holder;
                if (stopwatchHolder.stopwatch.adBreakDialog.isShowing()) {
                    stopwatchHolder.stopwatch.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // UCAcceleration's adBreakDialog is reached through the holder's engineer field.
            case 12: {
                AccelerationAdListener accelerationHolder = (AccelerationAdListener) holder;
                if (accelerationHolder.engineer.adBreakDialog.isShowing()) {
                    accelerationHolder.engineer.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 13: {
                AccelerationAdListener accelerationHolder = (AccelerationAdListener) holder;
                if (accelerationHolder.engineer.adBreakDialog.isShowing()) {
                    accelerationHolder.engineer.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // UCAngle is the only screen whose dialog field is bottomDialog.
            case 14: {
                AngleAdCallback angleHolder = (AngleAdCallback) holder;
                if (angleHolder.angle.bottomDialog.isShowing()) {
                    angleHolder.angle.bottomDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 15: {
                AngleAdCallback angleHolder = (AngleAdCallback) holder;
                if (angleHolder.angle.bottomDialog.isShowing()) {
                    angleHolder.angle.bottomDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // UCArea's adBreakDialog is reached through AreaAdCallback.holder, which is the
            // activity.
            case 16: {
                AreaAdCallback areaHolder = (AreaAdCallback) holder;
                if (areaHolder.holder.adBreakDialog.isShowing()) {
                    areaHolder.holder.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 17: {
                AreaAdCallback areaHolder = (AreaAdCallback) holder;
                if (areaHolder.holder.adBreakDialog.isShowing()) {
                    areaHolder.holder.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // UCCooking_1 closes adBreakDialog through Cooking1Holder.cooking.
            case 18: {
                Cooking1Holder cooking1Holder = (Cooking1Holder) holder;
                if (cooking1Holder.cooking.adBreakDialog.isShowing()) {
                    cooking1Holder.cooking.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 19: {
                Cooking1Holder cooking1Holder = (Cooking1Holder) holder;
                if (cooking1Holder.cooking.adBreakDialog.isShowing()) {
                    cooking1Holder.cooking.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // UCCooking_2 is the only screen whose dialog field is dialog1.
            case 20: {
                CookingAdLoadListener cookingHolder = (CookingAdLoadListener) holder;
                if (cookingHolder.cookingScreen.dialog1.isShowing()) {
                    cookingHolder.cookingScreen.dialog1.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 21: {
                CookingAdLoadListener cookingHolder = (CookingAdLoadListener) holder;
                if (cookingHolder.cookingScreen.dialog1.isShowing()) {
                    cookingHolder.cookingScreen.dialog1.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // UCCooking_3 closes adBreakDialog through the holder's activity field.
            case 22: {
                CookingAdLoadCallback cooking3Holder = (CookingAdLoadCallback) holder;
                if (cooking3Holder.activity.adBreakDialog.isShowing()) {
                    cooking3Holder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 23: {
                CookingAdLoadCallback cooking3Holder = (CookingAdLoadCallback) holder;
                if (cooking3Holder.activity.adBreakDialog.isShowing()) {
                    cooking3Holder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // UCDatastorage closes adBreakDialog.
            case 24: {
                DatastorageAdCallback datastorageHolder = (DatastorageAdCallback) holder;
                if (datastorageHolder.datastorage.adBreakDialog.isShowing()) {
                    datastorageHolder.datastorage.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 25: {
                DatastorageAdCallback datastorageHolder = (DatastorageAdCallback) holder;
                if (datastorageHolder.datastorage.adBreakDialog.isShowing()) {
                    datastorageHolder.datastorage.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // UCDatatransferrate closes adBreakDialog.
            case 26: {
                DataRateAdCallback dataRateHolder = (DataRateAdCallback) holder;
                if (dataRateHolder.dataTransferRate.adBreakDialog.isShowing()) {
                    dataRateHolder.dataTransferRate.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            case 27: {
                DataRateAdCallback dataRateHolder = (DataRateAdCallback) holder;
                if (dataRateHolder.dataTransferRate.adBreakDialog.isShowing()) {
                    dataRateHolder.dataTransferRate.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // UCDensity closes adBreakDialog, reached through DensityAdCallback.activity.
            case 28: {
                DensityAdCallback densityHolder = (DensityAdCallback) holder;
                if (densityHolder.activity.adBreakDialog.isShowing()) {
                    densityHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            // Every variant outside 0 to 28 lands here and is treated as UCDensity, like case 28.
            default: {
                DensityAdCallback densityHolder = (DensityAdCallback) holder;
                if (densityHolder.activity.adBreakDialog.isShowing()) {
                    densityHolder.activity.adBreakDialog.dismiss();
                }
                Log.d("TAG", "The ad failed to show.");
                return;
            }
        }
    }

    /**
     * Called as the ad appears on screen. Each branch sets the served activity's ad reference to
     * null, a boolean flag to false and an integer counter to 0. For example, a counter that had
     * reached 3 starts again from 0 after every ad that is actually displayed. An interstitial ad
     * object can be shown only once, and the reference is dropped here, before the dismissal
     * branch later finishes the activity.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        int variant = this.variant;
        InterstitialAdLoadCallback holder = this.holder;
        // The three fields have different names on each screen, so a rename in one activity needs
        // an edit in both cases of its pair. UCArea, for instance, keeps its ad in
        // mInterstitialAd, while each of the other fourteen screens uses interstitialAd.
        switch (variant) {
            case 0: {
                // Unlike the other two methods, this one takes the activity out of the holder in
                // one expression and keeps its concrete class. It needs that class because it
                // writes fields that exist only there.
                Tool_bmi_calculator calculator = ((BmiAdLoadCallback) holder).calculator;
                // After this assignment the Tool_bmi_calculator activity no longer refers to the
                // ad now on screen.
                calculator.interstitialAd = null;
                calculator.interstitialRequested = false;
                calculator.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 1: {
                Tool_bmi_calculator calculator = ((BmiAdLoadCallback) holder).calculator;
                calculator.interstitialAd = null;
                calculator.interstitialRequested = false;
                calculator.interstitialCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // Tool_compass resets interstitialLoaded and interstitialRetries. Whatever a flag is
            // named, every branch writes false to it and 0 to its counter.
            case 2: {
                Tool_compass tool = ((ToolCompassAdCallback) holder).compass;
                tool.interstitialAd = null;
                tool.interstitialLoaded = false;
                tool.interstitialRetries = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 3: {
                Tool_compass tool = ((ToolCompassAdCallback) holder).compass;
                tool.interstitialAd = null;
                tool.interstitialLoaded = false;
                tool.interstitialRetries = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // Tool_counter resets interstitialLoading and interstitialRetryCount.
            case 4: {
                Tool_counter counter = ((ToolCounterAdLoader) holder).counter;
                counter.interstitialAd = null;
                counter.interstitialLoading = false;
                counter.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 5: {
                Tool_counter counter = ((ToolCounterAdLoader) holder).counter;
                counter.interstitialAd = null;
                counter.interstitialLoading = false;
                counter.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // Trace for variant 7: case 7 matches, the holder is cast to FuelToolAdCallback, and
            // its owner is the Tool_fuel activity. That activity's interstitialAttempts goes to 0
            // whatever it held, for example 2.
            case 6: {
                Tool_fuel owner = ((FuelToolAdCallback) holder).owner;
                owner.interstitialAd = null;
                owner.interstitialLoading = false;
                owner.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 7: {
                Tool_fuel owner = ((FuelToolAdCallback) holder).owner;
                owner.interstitialAd = null;
                owner.interstitialLoading = false;
                owner.interstitialAttempts = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // Tool_protractor's counter is interstitialAdDisplayLimit, and it is reset to 0 like
            // every other screen's counter.
            case 8: {
                Tool_protractor owner = ((ProtractorAdCallback) holder).owner;
                owner.interstitialAd = null;
                owner.interstitialisloading = false;
                owner.interstitialAdDisplayLimit = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 9: {
                Tool_protractor owner = ((ProtractorAdCallback) holder).owner;
                owner.interstitialAd = null;
                owner.interstitialisloading = false;
                owner.interstitialAdDisplayLimit = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // Tool_stopwatch resets interstitialLoading and interstitialLoadCount.
            case 10: {
                Tool_stopwatch stopwatch = ((StopwatchAdListener) holder).stopwatch;
                stopwatch.interstitialAd = null;
                stopwatch.interstitialLoading = false;
                stopwatch.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 11: {
                Tool_stopwatch stopwatch = ((StopwatchAdListener) holder).stopwatch;
                stopwatch.interstitialAd = null;
                stopwatch.interstitialLoading = false;
                stopwatch.interstitialLoadCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // The holder's engineer field is read here as a UCAcceleration, whose
            // interstitialLoaded and interstitialRetryCount are reset.
            case 12: {
                UCAcceleration acceleration = ((AccelerationAdListener) holder).engineer;
                acceleration.interstitialAd = null;
                acceleration.interstitialLoaded = false;
                acceleration.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 13: {
                UCAcceleration acceleration = ((AccelerationAdListener) holder).engineer;
                acceleration.interstitialAd = null;
                acceleration.interstitialLoaded = false;
                acceleration.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // UCAngle uses the lower-case fields interstitialloaded and
            // interstitialloadintertimes.
            case 14: {
                UCAngle angle = ((AngleAdCallback) holder).angle;
                angle.interstitialAd = null;
                angle.interstitialloaded = false;
                angle.interstitialloadintertimes = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 15: {
                UCAngle angle = ((AngleAdCallback) holder).angle;
                angle.interstitialAd = null;
                angle.interstitialloaded = false;
                angle.interstitialloadintertimes = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // UCArea is the one screen with mInterstitialAd and interstitial_retry_attempt; its
            // flag is interstitialAdLoaded.
            case 16: {
                UCArea area = ((AreaAdCallback) holder).holder;
                area.mInterstitialAd = null;
                area.interstitialAdLoaded = false;
                area.interstitial_retry_attempt = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 17: {
                UCArea area = ((AreaAdCallback) holder).holder;
                area.mInterstitialAd = null;
                area.interstitialAdLoaded = false;
                area.interstitial_retry_attempt = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // UCCooking_1 resets interstitialAdLoaded and interstitialRetryCount.
            case 18: {
                UCCooking_1 cooking1 = ((Cooking1Holder) holder).cooking;
                cooking1.interstitialAd = null;
                cooking1.interstitialAdLoaded = false;
                cooking1.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 19: {
                UCCooking_1 cooking1 = ((Cooking1Holder) holder).cooking;
                cooking1.interstitialAd = null;
                cooking1.interstitialAdLoaded = false;
                cooking1.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // UCCooking_2 keeps its counter in adcount, which is set to 0 here.
            case 20: {
                UCCooking_2 cookingScreen = ((CookingAdLoadListener) holder).cookingScreen;
                cookingScreen.interstitialAd = null;
                cookingScreen.interstitialLoaded = false;
                cookingScreen.adcount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 21: {
                UCCooking_2 cookingScreen = ((CookingAdLoadListener) holder).cookingScreen;
                cookingScreen.interstitialAd = null;
                cookingScreen.interstitialLoaded = false;
                cookingScreen.adcount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // UCCooking_3, reached through CookingAdLoadCallback.activity, resets
            // interstitialLoaded and interstitialRetryCount.
            case 22: {
                UCCooking_3 activity = ((CookingAdLoadCallback) holder).activity;
                activity.interstitialAd = null;
                activity.interstitialLoaded = false;
                activity.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 23: {
                UCCooking_3 activity = ((CookingAdLoadCallback) holder).activity;
                activity.interstitialAd = null;
                activity.interstitialLoaded = false;
                activity.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // UCDatastorage resets interstitialAdLoaded and interstitialRetryCount.
            case 24: {
                UCDatastorage datastorage = ((DatastorageAdCallback) holder).datastorage;
                datastorage.interstitialAd = null;
                datastorage.interstitialAdLoaded = false;
                datastorage.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 25: {
                UCDatastorage datastorage = ((DatastorageAdCallback) holder).datastorage;
                datastorage.interstitialAd = null;
                datastorage.interstitialAdLoaded = false;
                datastorage.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // UCDatatransferrate resets interstitialLoading and interstitialRetryCount.
            case 26: {
                UCDatatransferrate dataTransferRate = ((DataRateAdCallback) holder).dataTransferRate;
                dataTransferRate.interstitialAd = null;
                dataTransferRate.interstitialLoading = false;
                dataTransferRate.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            case 27: {
                UCDatatransferrate dataTransferRate = ((DataRateAdCallback) holder).dataTransferRate;
                dataTransferRate.interstitialAd = null;
                dataTransferRate.interstitialLoading = false;
                dataTransferRate.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // UCDensity resets interstitialLoading and interstitialRetryCount.
            case 28: {
                UCDensity density = ((DensityAdCallback) holder).activity;
                density.interstitialAd = null;
                density.interstitialLoading = false;
                density.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
            // Any variant other than 0 to 28, for example 29, resets the UCDensity fields exactly
            // as case 28 does.
            default: {
                UCDensity density = ((DensityAdCallback) holder).activity;
                density.interstitialAd = null;
                density.interstitialLoading = false;
                density.interstitialRetryCount = 0;
                Log.d("TAG", "The ad was shown.");
                return;
            }
        }
    }
}
