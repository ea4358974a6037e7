/*
 * Handles the system back press for many of the app's activities through one OnBackPressedCallback
 * subclass that holds its owning BaseActivity and an integer kind. The constructor used sets a
 * flag that chooses between two numbering tables for kind. In the two-argument form,
 * handleOnBackPressed casts the owner to the class that kind names: kind 0 runs MainActivity's
 * in-screen back steps and its double-press exit, kind 1 leaves the settings menu, and every other
 * kind offers the press to the screen's ad method unless alreadypurchased_st is set, then starts
 * MainActivity and finishes the screen. In the three-argument form, pressScreenBackButton casts by
 * its own table and calls that screen's back_button with a null view. The kind must match the
 * owner's class, or the cast throws ClassCastException.
 */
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

import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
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
import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;

/**
 * Back-press handling shared by the app's screens; {@code kind} selects which screen owns it.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * The screen this callback acts on; every branch casts it to a concrete activity class, so it
     * must be an instance of the class that kind selects in the table chosen by the constructor.
     */
    public final BaseActivity owner;
    /**
     * Selector read by both switch tables; in the two-argument form 0 is MainActivity, 1
     * Setting_menu, 2 to 28 the tool and converter screens in case order, and any other value
     * UCTime.
     */
    public final int kind;



    /**
     * Builds an always-enabled callback for the first table, where handleOnBackPressed runs its
     * own switch instead of calling a screen's back_button.
     */
    public BackPressCallback(BaseActivity owner,int kind) {
        // Passing true lets the dispatcher deliver presses to this callback at once, with no later
        // setEnabled call.
        super(true);
        this.kind =kind;
        this.owner = owner;
        // False sends handleOnBackPressed into the kind switch; because the field is final, a
        // callback never changes table after it is built.
        this.screenBackButton = false;
    }

    /**
     * True when built through the (owner, enabled, kind) form that the engineering and finance
     * screens register. Their kinds follow their own order, 2 Engineer_anti_termite to 29
     * Fina_tip_bill, and a press runs that screen's back_button handler: it returns to MainActivity,
     * after the ad break when one is ready.
     */
    public final boolean screenBackButton;

    /**
     * enabled goes straight to OnBackPressedCallback; if it is false, the dispatcher skips this
     * callback until setEnabled(true) is called on it.
     */
    public BackPressCallback(BaseActivity owner, boolean enabled, int kind) {
        super(enabled);
        this.kind = kind;
        this.owner = owner;
        // The same number means a different screen in this table: kind 5 here is
        // Engineer_brick_work, while the two-argument form reads 5 as Tool_counter.
        this.screenBackButton = true;
    }


    /**
     * Called by the activity's OnBackPressedDispatcher on the main thread for each back press
     * while this callback is enabled; in the first table a press changes MainActivity's views,
     * shows a dialog or toast, is taken by an ad method, or starts MainActivity and finishes the
     * owner.
     */
    @Override public void handleOnBackPressed() {
        if (screenBackButton) {
            // The return keeps the kind switch below from also running for this press, since that
            // switch would cast the owner by the other table's numbering.
            pressScreenBackButton();
            return;
        }
        // The switch reads kind through a one-element array; the value is kind itself, so the
        // branch taken depends only on kind.
        final int[] switchValue = {kind};
        switch (switchValue[0]){
            case 0:
                // Kind 0 needs the owner to be MainActivity. inputActive decides between closing
                // the open input panel and taking the exit path.
                MainActivity activity = ((MainActivity) owner);
                // With inputActive set, the branch depends on currentMode 0, 1 or 2; any other
                // mode with inputActive set leaves the press without effect.
                if (activity.inputActive) {
                    if (activity.currentMode == 0) {
                        // Clearing inputActive first means the next back press falls to the exit
                        // path in the else branch rather than into this panel logic again.
                        activity.inputActive = false;
                        // The light theme uses theme_white_0 with false and the dark theme
                        // theme_black_1 with true, and the root layout tint is set to the same
                        // color so the two agree.
                        if (activity.isLightTheme) {
                            UiHelper2.setMainActivityColor(activity, R.color.theme_white_0, false);
                            activity.rootLayout.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_0)));
                        } else {
                            UiHelper2.setMainActivityColor(activity, R.color.theme_black_1, true);
                            activity.rootLayout.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_black_1)));
                        }
                        // Swaps the calculator panel for the add-unit layout and hides both
                        // history views.
                        activity.calculatorLayout.setVisibility(View.GONE);
                        activity.addUnitLayout.setVisibility(View.VISIBLE);
                        activity.historyScroll.setVisibility(View.GONE);
                        activity.historyRow.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the ad container's space in the layout.
                        // MainActivityTask steps 0 and 1 are then posted to the main looper at 100
                        // ms and 500 ms, so they run after this press returns and in that order.
                        activity.adContainer.setVisibility(View.INVISIBLE);
                        (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 0), 100);
                        (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 1), 500);
                    } else if (activity.currentMode == 1) {
                        // Mode 1 repeats the mode 0 teardown step for step; it differs only in
                        // posting MainActivityTask steps 2 and 3 instead of 0 and 1.
                        activity.inputActive = false;
                        if (activity.isLightTheme) {
                            UiHelper2.setMainActivityColor(activity, R.color.theme_white_0, false);
                            activity.rootLayout.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_0)));
                        } else {
                            UiHelper2.setMainActivityColor(activity, R.color.theme_black_1, true);
                            activity.rootLayout.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_black_1)));
                        }
                        activity.calculatorLayout.setVisibility(View.GONE);
                        activity.addUnitLayout.setVisibility(View.VISIBLE);
                        activity.historyScroll.setVisibility(View.GONE);
                        activity.historyRow.setVisibility(View.GONE);
                        activity.adContainer.setVisibility(View.INVISIBLE);
                        (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 2), 100);
                        (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 3), 500);
                    } else if (activity.currentMode == 2) {
                        // In mode 2 a press first closes the conversion list when it is open and
                        // leaves inputActive set; only a later press, with conversionOpen false,
                        // tears the panel down.
                        if (activity.conversionOpen) {
                            // Close the add-unit list first and bring the feet/inch keypad back
                            activity.converterScroll.setVisibility(View.VISIBLE);
                            // The feet/inch table is looked up by id on each press; it and the
                            // converter scroll are shown again and both run the same
                            // showAnimation.
                            TableLayout feetInchTable = ((TableLayout) activity.findViewById(R.id.feet_inch_button_tbr));
                            feetInchTable.setVisibility(View.VISIBLE);
                            // Clearing conversionOpen here makes the next press take the full
                            // teardown in the else branch.
                            activity.conversionOpen = false;
                            LinearLayout addUnitLayout = ((LinearLayout) activity.findViewById(R.id.add_converion_unit_layout));
                            // removeAllViews drops the list's rows instead of keeping them hidden,
                            // and clearAnimation stops any animation still running on the layout
                            // before it is set GONE.
                            addUnitLayout.removeAllViews();
                            addUnitLayout.setVisibility(View.GONE);
                            addUnitLayout.clearAnimation();
                            activity.converterScroll.startAnimation(activity.showAnimation);
                            feetInchTable.startAnimation(activity.showAnimation);
                        } else {
                            // Full teardown for the feet/inch converter: besides the shared panel
                            // swap it clears its inputs, labels and entry state.
                            activity.inputActive = false;
                            if (activity.isLightTheme) {
                                UiHelper2.setMainActivityColor(activity, R.color.theme_white_0, false);
                                activity.rootLayout.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_white_0)));
                            } else {
                                UiHelper2.setMainActivityColor(activity, R.color.theme_black_1, true);
                                activity.rootLayout.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.theme_black_1)));
                            }
                            // Scrolls the converter to its top before the panel is hidden, so it
                            // is scrolled up when next shown.
                            activity.converterScroll.fullScroll(View.FOCUS_UP);
                            activity.calculatorLayout.setVisibility(View.GONE);
                            activity.addUnitLayout.setVisibility(View.VISIBLE);
                            // Clears label views 1, 3, 5, 6 and 8 and both input fields; labels 1,
                            // 3 and 5 are also set GONE, while 6 and 8 keep their visibility with
                            // empty text.
                            activity.labelViews[1].setText("");
                            activity.labelViews[1].setVisibility(View.GONE);
                            activity.inputFields[0].setText("");
                            activity.inputFields[1].setText("");
                            activity.labelViews[3].setText("");
                            activity.labelViews[3].setVisibility(View.GONE);
                            // feetActive, firstFieldUntouched and fractionEnabled all go back to
                            // true, so entry resumes on the feet side.
                            activity.feetActive = true;
                            activity.firstFieldUntouched = true;
                            activity.fractionEnabled = true;
                            // Restore the keypad labels to feet
                            String zeroFeet = "0'";
                            // feetLabels holds 0' to 9' at indexes 0 to 9 and 00' at index 10, so
                            // each digit's label sits at its own index.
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
                            // Keypad slots do not follow digit order: 7, 8 and 9 take 7', 8' and
                            // 9'; 11, 12 and 13 take 4', 5' and 6'; 15, 16 and 17 take 1', 2' and
                            // 3'; 19 takes 00' and 20 takes 0'.
                            activity.keypadButtons[19].setText(feetLabels[10]);
                            activity.keypadButtons[20].setText(feetLabels[0]);
                            activity.keypadButtons[15].setText(feetLabels[1]);
                            activity.keypadButtons[16].setText(feetLabels[2]);
                            activity.keypadButtons[17].setText(feetLabels[3]);
                            activity.keypadButtons[11].setText(feetLabels[4]);
                            activity.keypadButtons[12].setText(feetLabels[5]);
                            activity.keypadButtons[13].setText(feetLabels[6]);
                            activity.keypadButtons[7].setText(feetLabels[7]);
                            activity.keypadButtons[8].setText(feetLabels[8]);
                            activity.keypadButtons[9].setText(feetLabels[9]);
                            // The first field was just emptied, so its length is 0 and the cursor
                            // is placed at index 0.
                            int selectionEnd = activity.inputFields[0].length();
                            activity.inputFields[0].setSelection(selectionEnd);
                            activity.labelViews[8].setText("");
                            activity.labelViews[6].setText("");
                            activity.labelViews[5].setText("");
                            activity.labelViews[5].setVisibility(View.GONE);
                            // Buttons 3 and 4 get tint lists 1 and 0 in both themes; in the light
                            // theme button 3's text color changes only when themeFlags[0] is set,
                            // while the dark theme always sets it, to darkTextColor or
                            // lightTextColor by that flag.
                            if (activity.isLightTheme) {
                                activity.keypadButtons[3].setBackgroundTintList(activity.tintLists[1]);
                                if (activity.themeFlags[0]) {
                                    activity.keypadButtons[3].setTextColor(activity.lightTextColor);
                                }
                                // Button 4's text takes lightTextColor in the light theme and
                                // darkTextColor in the dark one.
                                activity.keypadButtons[4].setTextColor(activity.lightTextColor);
                                activity.keypadButtons[4].setBackgroundTintList(activity.tintLists[0]);
                            } else {
                                activity.keypadButtons[3].setBackgroundTintList(activity.tintLists[1]);
                                if (activity.themeFlags[0]) {
                                    activity.keypadButtons[3].setTextColor(activity.darkTextColor);
                                } else {
                                    activity.keypadButtons[3].setTextColor(activity.lightTextColor);
                                }
                                activity.keypadButtons[4].setTextColor(activity.darkTextColor);
                                activity.keypadButtons[4].setBackgroundTintList(activity.tintLists[0]);
                            }
                            // Zeroes the stored feet and inch amounts along with the cleared
                            // fields, so the converter's values and its display start again from 0
                            // feet 0 inches.
                            activity.feetValue = 0;
                            activity.inchValue = 0;
                            activity.displayText.setVisibility(View.GONE);
                            // Hides the ad container as the other modes do; MainActivityTask steps
                            // 4 and 5 follow at 100 ms and 500 ms.
                            activity.adContainer.setVisibility(View.INVISIBLE);
                            (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 4), 100);
                            (new Handler(Looper.getMainLooper())).postDelayed(new MainActivityTask(this, 5), 500);
                        }
                    }
                } else {
                    // Exit path, reached when no input panel is open. The alreadypurchased_st flag
                    // comes from MainActivity's prefs and reads false when absent.
                    boolean purchased = activity.prefs.getBoolean("alreadypurchased_st", false);
                    // Shows the rate-us dialog instead of exiting when cursorPosition is at least
                    // 2, no result is shown and the flag is false; cursorPosition 1, or a true
                    // flag, skips it. The return means this press neither exits nor arms the
                    // second-press timer.
                    if (activity.cursorPosition >= 2 && !activity.isResultShown && !purchased) {
                        activity.showRateUsDialog();
                        return;
                    }
                    // inverseMode acts as the armed state of the double-press exit: when set, a
                    // press came within the last two seconds, so this one finishes MainActivity.
                    if (activity.inverseMode) {
                        activity.finish();
                        return;
                    }
                    // Exit needs a second back press within two seconds
                    activity.inverseMode = true;
                    // The toast asks for the second press; the posted task clears inverseMode
                    // after 2000 ms, so a press at 2.5 seconds arms the timer again instead of
                    // exiting.
                    Toast.makeText(activity, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    (new Handler(Looper.getMainLooper())).postDelayed(() -> activity.inverseMode = false, 2000);
                }
                break;
            case 1:
                // Kind 1 leaves Setting_menu with no ad step: it starts MainActivity and then
                // finishes itself, taking the settings screen off the back stack.
                Setting_menu settingMenu = ((Setting_menu) owner);
                settingMenu.startActivity(new Intent(settingMenu, MainActivity.class));
                settingMenu.finish();
                break;
            case 2:
                // Kinds 2 to 28 and the default share one pattern: reload the userdata preferences
                // into the screen's own field, offer the press to the screen's ad method unless
                // alreadypurchased_st is true, else start MainActivity and finish the screen.
                Tool_age_calculator ageCalculator = ((Tool_age_calculator) owner);
                // getSharedPreferences with MODE_PRIVATE returns the app's userdata store;
                // assigning it replaces whatever the screen's prefs field held before.
                ageCalculator.prefs = ageCalculator.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!ageCalculator.prefs.getBoolean("alreadypurchased_st", false)) {
                    // A true result ends the press here and leaves the screen open; false, or a
                    // true flag, falls through to start MainActivity and finish this screen.
                    if (ageCalculator.showAdBreak()) {
                        return;
                    }
                }
                // MainActivity is started before finish() is called on the current screen, so it
                // is the activity shown next.
                ageCalculator.startActivity(new Intent(ageCalculator, MainActivity.class));
                ageCalculator.finish();

                break;
            case 3:
                // Kind 3, Tool_bmi_calculator: the store goes into prefs and showAdBreak decides
                // whether this press stops here.
                Tool_bmi_calculator bmiCalculator = ((Tool_bmi_calculator) owner);
                bmiCalculator.prefs = bmiCalculator.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!bmiCalculator.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (bmiCalculator.showAdBreak()) {
                        return;
                    }
                }
                bmiCalculator.startActivity(new Intent(bmiCalculator, MainActivity.class));
                bmiCalculator.finish();
                break;
            case 4:
                // Kind 4, Tool_compass, stores the store in preferences and is the only branch
                // that also caches the flag on the screen, in isPurchased.
                Tool_compass compass = ((Tool_compass) owner);
                compass.preferences = compass.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                // isPurchased is rewritten on every back press, so it follows the stored value
                // even if the flag changed while the compass was open.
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
                // Kind 5, Tool_counter: prefs field, showAdBreak as the ad step.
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
                // Kind 6, Tool_fuel: preferences field, showAdBreak as the ad step.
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
                // Kind 7, Tool_protractor: its store lives in userdata, and its ad step is
                // showInterstitialAd rather than showAdBreak.
                Tool_protractor protractor = ((Tool_protractor) owner);
                protractor.userdata = protractor.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!protractor.userdata.getBoolean("alreadypurchased_st", false)) {
                    if (protractor.showInterstitialAd()) {
                        return;
                    }
                }
                protractor.startActivity(new Intent(protractor, MainActivity.class));
                protractor.finish();
                break;
            case 8:
                // Kind 8, Tool_stopwatch, the last tool screen: prefs field, showAdBreak.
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
                // Kind 9, UCAcceleration, starts the unit converters; its ad step is
                // showAdBreakDialog.
                UCAcceleration acceleration = ((UCAcceleration) owner);
                acceleration.prefs = acceleration.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!acceleration.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (acceleration.showAdBreakDialog()) {
                        return;
                    }
                }
                acceleration.startActivity(new Intent(acceleration, MainActivity.class));
                acceleration.finish();
                break;
            case 10:
                // Kind 10, UCAngle: store in userdata, ad step showInterstitialadd, spelled as it
                // stands on that class.
                UCAngle angle = ((UCAngle) owner);
                angle.userdata = angle.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!angle.userdata.getBoolean("alreadypurchased_st", false)) {
                    if (angle.showInterstitialadd()) {
                        return;
                    }
                }
                angle.startActivity(new Intent(angle, MainActivity.class));
                angle.finish();
                break;
            case 11:
                // Kind 11, UCArea: prefs field, showInterstitialAd.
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
                // Kind 12, UCCooking_1: store in userPrefs, ad step showAdBreakDialog.
                UCCooking_1 cooking1 = ((UCCooking_1) owner);
                cooking1.userPrefs = cooking1.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!cooking1.userPrefs.getBoolean("alreadypurchased_st", false)) {
                    if (cooking1.showAdBreakDialog()) {
                        return;
                    }
                }
                cooking1.startActivity(new Intent(cooking1, MainActivity.class));
                cooking1.finish();
                break;
            case 13:
                // Kind 13, UCCooking_2: store in sp, ad step showAdBreakDialog.
                UCCooking_2 cooking2 = ((UCCooking_2) owner);
                cooking2.sp = cooking2.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!cooking2.sp.getBoolean("alreadypurchased_st", false)) {
                    if (cooking2.showAdBreakDialog()) {
                        return;
                    }
                }
                cooking2.startActivity(new Intent(cooking2, MainActivity.class));
                cooking2.finish();
                break;
            case 14:
                // Kind 14, UCCooking_3: prefs field, and its ad step is showInterstitialAdBreak.
                UCCooking_3 cooking3 = ((UCCooking_3) owner);
                cooking3.prefs = cooking3.getSharedPreferences("userdata", Context.MODE_PRIVATE);

                if (!cooking3.prefs.getBoolean("alreadypurchased_st", false)) {
                    if (cooking3.showInterstitialAdBreak()) {
                        return;
                    }
                }
                cooking3.startActivity(new Intent(cooking3, MainActivity.class));
                cooking3.finish();
                break;
            case 15:
                // Kind 15, UCDatastorage: store in userPreferences, ad step showAdBreakDialog.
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
                // Kind 16, UCDatatransferrate: preferences field, showAdBreak.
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
                // Kind 17, UCDensity: preferences field, showAdBreak.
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
                // Kind 18, UCDisatnce: preferences field, showAdBreak.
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
                // Kind 19, UCEnergy: prefs field, showAdBreak.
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
                // Kind 20, UCFlowvolume: prefs field, showInterstitialAd.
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
                // Kind 21, UCForce: prefs field, showAdBreak.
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
                // Kind 22, UCFrequency: store in mydatabs, ad step showAdBreakDialog.
                UCFrequency frequency = ((UCFrequency) owner);
                frequency.mydatabs = frequency.getSharedPreferences("userdata", Context.MODE_PRIVATE);
                if (!frequency.mydatabs.getBoolean("alreadypurchased_st", false)) {
                    if (frequency.showAdBreakDialog()) {
                        return;
                    }
                }
                frequency.startActivity(new Intent(frequency, MainActivity.class));
                frequency.finish();
                break;
            case 23:
                // Kind 23, UCFueleconomy: preferences field, showAdBreak.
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
                // Kind 24, UCMass: prefs field, showAdBreak.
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
                // Kind 25, UCPower: prefs field, showAdBreak.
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
                    // Kind 26, UCPressure: prefs field, showAdBreak; the extra indentation does
                    // not change the flow, which still ends at the break.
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
                // Kind 27, UCSpeed: preferences field, showInterstitialAd.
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
                // Kind 28, UCTemperature, the last numbered case: prefs field, showAdBreakDialog.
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
            default:
                // Any kind not matched above, such as 29 or a negative value, lands here and casts
                // the owner to UCTime; its store goes into userPrefs and its ad step is
                // showInterstitialAd.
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

    /**
     * Casts the owner by the second table and calls that screen's back_button with a null view, so
     * any use of that argument inside back_button sees null; navigation then depends entirely on
     * the screen's handler.
     */
    private void pressScreenBackButton() {
        // Kinds 2 to 21 are the engineering screens and 22 to 28 the finance screens in case
        // order; 0, 1 and any value past 28 reach the default and cast to Fina_tip_bill.
        switch (kind) {
            case 2:
                ((Engineer_anti_termite) owner).back_button(null);
                // Each case returns at once, so one press calls exactly one back_button.
                return;
            case 3:
                ((Engineer_area) owner).back_button(null);
                return;
            case 4:
                ((Engineer_asphalt) owner).back_button(null);
                return;
            case 5:
                ((Engineer_brick_work) owner).back_button(null);
                return;
            case 6:
                ((Engineer_bubble_level) owner).back_button(null);
                return;
            case 7:
                ((Engineer_comman) owner).back_button(null);
                return;
            case 8:
                ((Engineer_concrete) owner).back_button(null);
                return;
            // Kind 9 here is Engineer_filling, though the same 9 in the two-argument table is
            // UCAcceleration.
            case 9:
                ((Engineer_filling) owner).back_button(null);
                return;
            case 10:
                ((Engineer_land_area_triangle) owner).back_button(null);
                return;
            case 11:
                ((Engineer_paint) owner).back_button(null);
                return;
            case 12:
                ((Engineer_pavement) owner).back_button(null);
                return;
            case 13:
                ((Engineer_plaster) owner).back_button(null);
                return;
            case 14:
                ((Engineer_pop_plaster) owner).back_button(null);
                return;
            case 15:
                ((Engineer_rcc) owner).back_button(null);
                return;
            case 16:
                ((Engineer_rcc_weight) owner).back_button(null);
                return;
            case 17:
                ((Engineer_super_elevation) owner).back_button(null);
                return;
            case 18:
                ((Engineer_tank_volume) owner).back_button(null);
                return;
            case 19:
                ((Engineer_tiles) owner).back_button(null);
                return;
            case 20:
                ((Engineer_triangle_calculator) owner).back_button(null);
                return;
            // Kind 21, Engineer_volume, is the last engineering screen before the finance block.
            case 21:
                ((Engineer_volume) owner).back_button(null);
                return;
            // Finance screens start at 22 with FinaGstComplex, then FinaGstSimple at 23.
            case 22:
                ((FinaGstComplex) owner).back_button(null);
                return;
            case 23:
                ((FinaGstSimple) owner).back_button(null);
                return;
            case 24:
                ((Fina_Billing_Discount) owner).back_button(null);
                return;
            case 25:
                ((Fina_Billing_Itemwise) owner).back_button(null);
                return;
            case 26:
                ((Fina_cash) owner).back_button(null);
                return;
            case 27:
                ((Fina_num_to_text) owner).back_button(null);
                return;
            case 28:
                ((Fina_tax) owner).back_button(null);
                return;
            // The default has no return because it is the switch's last branch; the method ends
            // after Fina_tip_bill's back_button.
            default:
                ((Fina_tip_bill) owner).back_button(null);
        }
    }
}
