package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import app.base.BaseActivity;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;
import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;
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

/**
 * Back-press handling shared by the app's screens; {@code kind} selects which screen owns it.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * The screen this callback serves. Its runtime class must match the one that kind selects,
     * because each branch casts it without a check and a mismatch throws ClassCastException.
     */
    public final BaseActivity owner;
    /**
     * Selects the branch. 0 is MainActivity, 1 is Setting_menu, and 2 to 28 are the tool and unit
     * screens in case order. Any other value, including a negative one, falls to the default
     * branch and is cast to UCTime.
     */
    public final int kind;



    public BackPressCallback(BaseActivity owner,int kind) {
        // Enabled from the start, so once registered it takes every back press and the default
        // system back action never runs. Each branch therefore has to close, navigate or consume
        // the press itself.
        super(true);
        this.kind =kind;
        this.owner = owner;
    }


    /**
     * Handles one back press for the owner screen. On MainActivity it first closes any open panel
     * and only then moves toward exiting. Every other screen returns to MainActivity, except when
     * an ad break takes the press first.
     */
    @Override public void handleOnBackPressed() {
        final int[] switchValue = {kind};
        switch (switchValue[0]){
            case 0:
                MainActivity activity = ((MainActivity) owner);
                // Panel types 0, 1 and 2 are handled below. With any other openPanelType the press
                // is used up and nothing on screen changes.
                if (activity.isPanelOpen) {
                    if (activity.openPanelType == 0) {
                        // isPanelOpen is cleared before the delayed tasks are posted, so a back
                        // press arriving inside the 500 ms window goes to the exit path instead of
                        // closing the panel again.
                        activity.isPanelOpen = false;
                        if (activity.isWhiteTheme) {
                            // The status colour and the background tint are set from the same
                            // colour resource so they match. The white theme passes false and the
                            // black theme passes true.
                            UiHelper2.setMainActivityColor(activity, R.color.theme_white_0, false);
                            activity.themedBackground.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_0)));
                        } else {
                            UiHelper2.setMainActivityColor(activity, R.color.theme_black_1, true);
                            activity.themedBackground.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_black_1)));
                        }
                        activity.panelLayout.setVisibility(View.GONE);
                        activity.mainLayout.setVisibility(View.VISIBLE);
                        activity.subPanel.setVisibility(View.GONE);
                        activity.subPanelOverlay.setVisibility(View.GONE);
                        // Each panel type posts its own pair of MainActivityTask ids at 100 ms and
                        // then 500 ms: 0/1 here, 2/3 for type 1, 4/5 for type 2.
                        activity.panelButton.setVisibility(View.INVISIBLE);
                        (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 0), 100);
                        (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 1), 500);
                    } else if (activity.openPanelType == 1) {
                        activity.isPanelOpen = false;
                        if (activity.isWhiteTheme) {
                            UiHelper2.setMainActivityColor(activity, R.color.theme_white_0, false);
                            activity.themedBackground.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_0)));
                        } else {
                            UiHelper2.setMainActivityColor(activity, R.color.theme_black_1, true);
                            activity.themedBackground.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_black_1)));
                        }
                        activity.panelLayout.setVisibility(View.GONE);
                        activity.mainLayout.setVisibility(View.VISIBLE);
                        activity.subPanel.setVisibility(View.GONE);
                        activity.subPanelOverlay.setVisibility(View.GONE);
                        activity.panelButton.setVisibility(View.INVISIBLE);
                        (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 2), 100);
                        (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 3), 500);
                    } else if (activity.openPanelType == 2) {
                        // Panel type 2 can take two presses. The first one only closes the
                        // add-unit list and leaves isPanelOpen true. The next press closes the
                        // panel.
                        if (activity.isAddUnitShown) {
                            // Close the add-unit list first and bring the feet/inch keypad back
                            activity.feetInchScroll.setVisibility(View.VISIBLE);
                            TableLayout feetInchTable = ((TableLayout) activity.findViewById(R.id.feet_inch_button_tbr));
                            feetInchTable.setVisibility(View.VISIBLE);
                            activity.isAddUnitShown = false;
                            LinearLayout addUnitLayout = ((LinearLayout) activity.findViewById(R.id.add_converion_unit_layout));
                            // The unit rows are removed rather than just hidden, so the list
                            // starts empty the next time it is shown.
                            addUnitLayout.removeAllViews();
                            addUnitLayout.setVisibility(View.GONE);
                            addUnitLayout.clearAnimation();
                            activity.feetInchScroll.startAnimation(activity.showAnimation);
                            feetInchTable.startAnimation(activity.showAnimation);
                        } else {
                            activity.isPanelOpen = false;
                            if (activity.isWhiteTheme) {
                                UiHelper2.setMainActivityColor(activity, R.color.theme_white_0, false);
                                activity.themedBackground.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_0)));
                            } else {
                                UiHelper2.setMainActivityColor(activity, R.color.theme_black_1, true);
                                activity.themedBackground.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_black_1)));
                            }
                            // Scrolls back to the top so the panel opens at its first row next
                            // time.
                            activity.feetInchScroll.fullScroll(View.FOCUS_UP);
                            activity.panelLayout.setVisibility(View.GONE);
                            activity.mainLayout.setVisibility(View.VISIBLE);
                            // Clears the inputs, the derived texts and the reset flags, so a
                            // reopened panel starts from empty input instead of the last result.
                            activity.feetInchTexts[1].setText("");
                            activity.feetInchTexts[1].setVisibility(View.GONE);
                            activity.feetInchInputs[0].setText("");
                            activity.feetInchInputs[1].setText("");
                            activity.feetInchTexts[3].setText("");
                            activity.feetInchTexts[3].setVisibility(View.GONE);
                            activity.feetInputReset = true;
                            activity.inchInputReset = true;
                            activity.resultReset = true;
                            // Restore the keypad labels to feet
                            String zeroFeet = "0'";
                            String[] feetLabels = new String[11];
                            feetLabels[0] = zeroFeet;
                            feetLabels[1] = "1'";
                            feetLabels[2] = "2'";
                            feetLabels[3] = "3'";
                            feetLabels[4] = "4'";
                            feetLabels[5] = "5'";
                            feetLabels[6] = "6'";
                            feetLabels[7] = "7'";
                            feetLabels[8] = "8'";
                            feetLabels[9] = "9'";
                            feetLabels[10] = "00'";
                            // Button indices follow a grid with four buttons per row: 7–9 get
                            // 7'–9', 11–13 get 4'–6', 15–17 get 1'–3', 19 gets 00' and 20 gets 0'.
                            activity.feetInchButtons[19].setText(feetLabels[10]);
                            activity.feetInchButtons[20].setText(feetLabels[0]);
                            activity.feetInchButtons[15].setText(feetLabels[1]);
                            activity.feetInchButtons[16].setText(feetLabels[2]);
                            activity.feetInchButtons[17].setText(feetLabels[3]);
                            activity.feetInchButtons[11].setText(feetLabels[4]);
                            activity.feetInchButtons[12].setText(feetLabels[5]);
                            activity.feetInchButtons[13].setText(feetLabels[6]);
                            activity.feetInchButtons[7].setText(feetLabels[7]);
                            activity.feetInchButtons[8].setText(feetLabels[8]);
                            activity.feetInchButtons[9].setText(feetLabels[9]);
                            // The input was set to "" above, so its length is 0 and the caret goes
                            // to the start.
                            int selectionEnd = activity.feetInchInputs[0].length();
                            activity.feetInchInputs[0].setSelection(selectionEnd);
                            activity.feetInchTexts[8].setText("");
                            activity.feetInchTexts[6].setText("");
                            activity.feetInchTexts[5].setText("");
                            activity.feetInchTexts[5].setVisibility(View.GONE);
                            // In the white theme, button 3's text colour is only set when
                            // keyHighlightFlags[0] is true. Otherwise it keeps its current colour.
                            // The dark theme sets it either way.
                            if (activity.isWhiteTheme) {
                                activity.feetInchButtons[3].setBackgroundTintList(activity.buttonTints[1]);
                                if (activity.keyHighlightFlags[0]) {
                                    activity.feetInchButtons[3].setTextColor(activity.darkTextColor);
                                }
                                activity.feetInchButtons[4].setTextColor(activity.darkTextColor);
                                activity.feetInchButtons[4].setBackgroundTintList(activity.buttonTints[0]);
                            } else {
                                activity.feetInchButtons[3].setBackgroundTintList(activity.buttonTints[1]);
                                if (activity.keyHighlightFlags[0]) {
                                    activity.feetInchButtons[3].setTextColor(activity.lightTextColor);
                                } else {
                                    activity.feetInchButtons[3].setTextColor(activity.darkTextColor);
                                }
                                activity.feetInchButtons[4].setTextColor(activity.lightTextColor);
                                activity.feetInchButtons[4].setBackgroundTintList(activity.buttonTints[0]);
                            }
                            // Resetting the stored values as well as the texts means no earlier
                            // feet or inch value is carried into the next calculation.
                            activity.feetValue = 0;
                            activity.inchValue = 0;
                            activity.feetInchResultLayout.setVisibility(View.GONE);
                            activity.panelButton.setVisibility(View.INVISIBLE);
                            (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 4), 100);
                            (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 5), 500);
                        }
                    }
                } else {
                    // A missing key reads as false, so a device with no stored purchase is treated
                    // as not purchased.
                    boolean purchased = activity.preferences.getBoolean("alreadypurchased_st", false);
                    // The exit dialog takes priority over the double-press exit. It shows only
                    // from the second counted use onward, only once per exitDialogDone, and never
                    // after a purchase. The return keeps backPressedOnce unset, so this press does
                    // not count as the first of two.
                    if (activity.usageCount >= 2 && !activity.exitDialogDone && !purchased) {
                        activity.showExitDialog();
                        return;
                    }
                    // Only reached when no panel is open and the exit dialog was not shown.
                    if (activity.backPressedOnce) {
                        activity.finish();
                        return;
                    }
                    // Exit needs a second back press within two seconds
                    activity.backPressedOnce = true;
                    Toast.makeText(activity, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    (new Handler(Looper.getMainLooper())).postDelayed(new androidx.activity.d_2(25, this), 2000);
                }
                break;
            case 1:
                // Settings goes straight back to MainActivity with no purchase check and no ad
                // break.
                Setting_menu settingMenu = ((Setting_menu) owner);
                settingMenu.startActivity(new Intent(settingMenu, MainActivity.class));
                settingMenu.finish();
                break;
            case 2:
                Tool_age_calculator ageCalculator = ((Tool_age_calculator) owner);
                // Cases 2 to 28 and the default share one pattern. Each rereads "userdata" into
                // the screen's own field, checks "alreadypurchased_st" (missing means false) and,
                // when it is not set, offers an ad break before returning to MainActivity.
                ageCalculator.preferences = ageCalculator.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!ageCalculator.preferences.getBoolean("alreadypurchased_st", false)) {
                    // When the ad call returns true, the press is consumed here: MainActivity is
                    // not started and the screen is not finished by this call. When it returns
                    // false, or after a purchase, navigation happens right away.
                    if (ageCalculator.showAdBreak()) {
                        return;
                    }
                }
                ageCalculator.startActivity(new Intent(ageCalculator, MainActivity.class));
                ageCalculator.finish();

                break;
            case 3:
                Tool_bmi_calculator bmiCalculator = ((Tool_bmi_calculator) owner);
                bmiCalculator.preferences = bmiCalculator.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!bmiCalculator.preferences.getBoolean("alreadypurchased_st", false)) {
                    if (bmiCalculator.showAdBreak()) {
                        return;
                    }
                }
                bmiCalculator.startActivity(new Intent(bmiCalculator, MainActivity.class));
                bmiCalculator.finish();
                break;
            case 4:
                Tool_compass compass = ((Tool_compass) owner);
                compass.preferences = compass.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                // The compass also keeps the purchase flag in isPurchased, which is refreshed on
                // every back press.
                compass.isPurchased = compass.preferences.getBoolean("alreadypurchased_st", false);
                if (!compass.isPurchased) {
                    if (compass.showAdBreak()) {
                        return;
                    }
                }
                compass.startActivity(new Intent(compass, MainActivity.class));
                compass.finish();
                break;
            case 5:
                Tool_counter counter = ((Tool_counter) owner);
                counter.prefs = counter.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!counter.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (counter.showAdBreak()) {
                        return;
                    }
                }
                counter.startActivity(new Intent(counter, MainActivity.class));
                counter.finish();
                break;
            case 6:
                Tool_fuel fuel = ((Tool_fuel) owner);
                fuel.preferences = fuel.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!fuel.preferences.getBoolean("alreadypurchased_st", false)) {
                    if (fuel.showAdBreak()) {
                        return;
                    }
                }
                fuel.startActivity(new Intent(fuel, MainActivity.class));
                fuel.finish();
                break;
            case 7:
                Tool_protractor protractor = ((Tool_protractor) owner);
                protractor.prefs = protractor.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!protractor.prefs.getBoolean("alreadypurchased_st", false)) {
                    // This screen's ad call is showInterstitialAd. Its true/false result is
                    // handled the same way as showAdBreak in the other cases.
                    if (protractor.showInterstitialAd()) {
                        return;
                    }
                }
                protractor.startActivity(new Intent(protractor, MainActivity.class));
                protractor.finish();
                break;
            case 8:
                Tool_stopwatch stopwatch = ((Tool_stopwatch) owner);
                stopwatch.prefs = stopwatch.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!stopwatch.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (stopwatch.showAdBreak()) {
                        return;
                    }
                }
                stopwatch.startActivity(new Intent(stopwatch, MainActivity.class));
                stopwatch.finish();
                break;
            case 9:
                UCAcceleration acceleration = ((UCAcceleration) owner);
                acceleration.preferences = acceleration.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!acceleration.preferences.getBoolean("alreadypurchased_st", false)) {
                    if (acceleration.showAdBreak()) {
                        return;
                    }
                }
                acceleration.startActivity(new Intent(acceleration, MainActivity.class));
                acceleration.finish();
                break;
            case 10:
                UCAngle angle = ((UCAngle) owner);
                angle.userPrefs = angle.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!angle.userPrefs.getBoolean("alreadypurchased_st", false)) {
                    // The ad call here is showAdBreakDialog. A true result stops navigation, as in
                    // the other cases.
                    if (angle.showAdBreakDialog()) {
                        return;
                    }
                }
                angle.startActivity(new Intent(angle, MainActivity.class));
                angle.finish();
                break;
            case 11:
                UCArea area = ((UCArea) owner);
                area.prefs = area.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                if (!area.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (area.showInterstitialAd()) {
                        return;
                    }
                }
                area.startActivity(new Intent(area, MainActivity.class));
                area.finish();
                break;
            case 12:
                UCCooking_1 cooking1 = ((UCCooking_1) owner);
                cooking1.preferences = cooking1.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!cooking1.preferences.getBoolean("alreadypurchased_st", false)) {
                    if (cooking1.showAdBreak()) {
                        return;
                    }
                }
                cooking1.startActivity(new Intent(cooking1, MainActivity.class));
                cooking1.finish();
                break;
            case 13:
                UCCooking_2 cooking2 = ((UCCooking_2) owner);
                cooking2.userPrefs = cooking2.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!cooking2.userPrefs.getBoolean("alreadypurchased_st", false)) {
                    if (cooking2.showAdBreakDialog()) {
                        return;
                    }
                }
                cooking2.startActivity(new Intent(cooking2, MainActivity.class));
                cooking2.finish();
                break;
            case 14:
                UCCooking_3 cooking3 = ((UCCooking_3) owner);
                cooking3.prefs = cooking3.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                if (!cooking3.prefs.getBoolean("alreadypurchased_st", false)) {
                    // The ad call here is showInterstitialAdBreak. A true result stops navigation,
                    // as in the other cases.
                    if (cooking3.showInterstitialAdBreak()) {
                        return;
                    }
                }
                cooking3.startActivity(new Intent(cooking3, MainActivity.class));
                cooking3.finish();
                break;
            case 15:
                UCDatastorage datastorage = ((UCDatastorage) owner);
                datastorage.userPreferences = datastorage.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!datastorage.userPreferences.getBoolean("alreadypurchased_st", false)) {
                    if (datastorage.showAdBreakDialog()) {
                        return;
                    }
                }
                datastorage.startActivity(new Intent(datastorage, MainActivity.class));
                datastorage.finish();
                break;
            case 16:
                UCDatatransferrate datatransferrate = ((UCDatatransferrate) owner);
                datatransferrate.preferences = datatransferrate.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!datatransferrate.preferences.getBoolean("alreadypurchased_st", false)) {
                    if (datatransferrate.showAdBreak()) {
                        return;
                    }
                }
                datatransferrate.startActivity(new Intent(datatransferrate, MainActivity.class));
                datatransferrate.finish();
                break;
            case 17:
                UCDensity density = ((UCDensity) owner);
                density.preferences = density.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!density.preferences.getBoolean("alreadypurchased_st", false)) {
                    if (density.showAdBreak()) {
                        return;
                    }
                }
                density.startActivity(new Intent(density, MainActivity.class));
                density.finish();
                break;
            case 18:
                UCDisatnce distance = ((UCDisatnce) owner);
                distance.preferences = distance.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!distance.preferences.getBoolean("alreadypurchased_st", false)) {
                    if (distance.showAdBreak()) {
                        return;
                    }
                }
                distance.startActivity(new Intent(distance, MainActivity.class));
                distance.finish();
                break;
            case 19:
                UCEnergy energy = ((UCEnergy) owner);
                energy.prefs = energy.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!energy.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (energy.showAdBreak()) {
                        return;
                    }
                }
                energy.startActivity(new Intent(energy, MainActivity.class));
                energy.finish();
                break;
            case 20:
                UCFlowvolume flowvolume = ((UCFlowvolume) owner);
                flowvolume.prefs = flowvolume.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!flowvolume.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (flowvolume.showInterstitialAd()) {
                        return;
                    }
                }
                flowvolume.startActivity(new Intent(flowvolume, MainActivity.class));
                flowvolume.finish();
                break;
            case 21:
                UCForce force = ((UCForce) owner);
                force.prefs = force.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!force.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (force.showAdBreak()) {
                        return;
                    }
                }
                force.startActivity(new Intent(force, MainActivity.class));
                force.finish();
                break;
            case 22:
                UCFrequency frequency = ((UCFrequency) owner);
                frequency.userPrefs = frequency.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!frequency.userPrefs.getBoolean("alreadypurchased_st", false)) {
                    if (frequency.showAdBreakDialog()) {
                        return;
                    }
                }
                frequency.startActivity(new Intent(frequency, MainActivity.class));
                frequency.finish();
                break;
            case 23:
                UCFueleconomy fueleconomy = ((UCFueleconomy) owner);
                fueleconomy.preferences = fueleconomy.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!fueleconomy.preferences.getBoolean("alreadypurchased_st", false)) {
                    if (fueleconomy.showAdBreak()) {
                        return;
                    }
                }
                fueleconomy.startActivity(new Intent(fueleconomy, MainActivity.class));
                fueleconomy.finish();
                break;
            case 24:
                UCMass mass = ((UCMass) owner);
                mass.prefs = mass.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!mass.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (mass.showAdBreak()) {
                        return;
                    }
                }
                mass.startActivity(new Intent(mass, MainActivity.class));
                mass.finish();
                break;
            case 25:
                UCPower power = ((UCPower) owner);
                power.prefs = power.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!power.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (power.showAdBreak()) {
                        return;
                    }
                }
                power.startActivity(new Intent(power, MainActivity.class));
                power.finish();
                break;
            case 26:
                    UCPressure pressure = ((UCPressure) owner);
                    pressure.prefs = pressure.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                    if (!pressure.prefs.getBoolean("alreadypurchased_st", false))
                    {
                        if (pressure.showAdBreak()) {
                            return;
                        }
                    }
                    pressure.startActivity(new Intent(pressure, MainActivity.class));
                    pressure.finish();
                break;
            case 27:
                UCSpeed speed = ((UCSpeed) owner);
                speed.preferences = speed.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!speed.preferences.getBoolean("alreadypurchased_st", false)) {
                    if (speed.showInterstitialAd()) {
                        return;
                    }
                }
                speed.startActivity(new Intent(speed, MainActivity.class));
                speed.finish();
                break;
            case 28:
                UCTemperature temperature = ((UCTemperature) owner);
                temperature.prefs = temperature.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!temperature.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (temperature.showAdBreakDialog()) {
                        return;
                    }
                }
                temperature.startActivity(new Intent(temperature, MainActivity.class));
                temperature.finish();
                break;
            // Catch-all for kind values outside 0 to 28. Any such owner must be a UCTime, or the
            // cast fails.
            default:
                UCTime time = ((UCTime) owner);
                time.userPrefs = time.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!time.userPrefs.getBoolean("alreadypurchased_st", false)) {
                    if (time.showInterstitialAd()) {
                        return;
                    }
                }
                time.startActivity(new Intent(time, MainActivity.class));
                time.finish();
                break;
        }
    }
}
