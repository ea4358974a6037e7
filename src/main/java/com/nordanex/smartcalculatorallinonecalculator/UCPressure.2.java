package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import listeners.TouchFeedbackListener;
import app.listeners.UnitColorUtils;

/**
 * Pressure unit-conversion screen. Its theme index and light or dark mode drive the key, bar and
 * label colours.
 */
public class UCPressure extends BaseActivity {
    /**
     * applyThemeColors overwrites this from the "scale_animation_speed_st" preference, defaulting
     * to 50.
     */
    public int decimalLimit = 50;

    /**
     * This is the theme index, expected in 0 to 59.
     */
    public int selectedIndex = 0;
    /**
     * This selects which branch runs and flips the meaning of colorFlags.
     */
    public boolean isLightTheme = true;

    public RelativeLayout mainLayout;
    public TableLayout tableLayout;
    public ScrollView scrollView;
    public SharedPreferences prefs;
    public Button actionButton0;
    public Button actionButton1;
    public Button actionButton2;
    public Button actionButton3;
    public Button actionButton4;
    public Button actionButton5;
    public Button actionButton6;
    public Button actionButton7;
    public Button actionButton8;
    public Button actionButton9;
    public Button actionButton10;
    public Button actionButton11;
    public Button actionButton12;
    public Button actionButton13;
    public Button actionButton14;

    /**
     * applyThemeColors replaces this with the "scale_down_value_st" preference. The default there
     * is 0.9, not 0.85.
     */
    public float disabledAlpha = 0.85f;
    /**
     * Slot 0 is the neutral key palette, set only in the light theme. Slots 1 and 2 are the two
     * accent palettes chosen by selectedIndex.
     */
    public final ColorStateList[] colorStates = new ColorStateList[3];
    /**
     * Only slots 1 and 2 are written, both in the second switch. Slot 0 stays 0.
     */
    public final int[] backgroundResIds = new int[3];
    /**
     * Entry 0 governs text on the palette-1 keys and the title. Entry 1 governs key 3 and the
     * keyboard icon. What a value means depends on isLightTheme, because the two branches below
     * test it with opposite sense.
     */
    public final boolean[] colorFlags = {true, true};
    public TextView cmHgValue;
    public TextView kilopascalValue;
    public TextView kgfPerSqCmValue;
    public TextView barValue;
    public TextView atmosphereValue;
    public TextView label1;
    public TextView fourParaText;
    public TextView fiveParaText;
    public TextView eightParaText;
    public TextView label8;
    public TextView label9;
    public TextView elevationParaText;
    public TextView label11;
    public TextView fourteenParaText;
    public TextView fifteenParaText;
    public TextView label15;

    /**
     * Recolours the whole pressure screen for selectedIndex and isLightTheme, then attaches touch
     * feedback to every key, icon and unit button. It needs the content view and the layout,
     * label, button and prefs fields to be in place first. Otherwise the first use of a null
     * reference throws.
     */
    public final void applyThemeColors() {

        // Pick the theme palette for the selected theme index.
        switch (selectedIndex) {
            // Only 0 to 59 are matched. Any other index leaves colorStates[1] and [2] as they
            // were, which on a first call is still null, and that null is then handed to the title
            // and key tints below.
            case 0:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_0_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_0_2);
                break;
            case 1:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_1_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_1_2);
                break;
            case 2:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_2_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_2_2);
                break;
            case 3:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_3_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_3_2);
                break;
            case 4:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_4_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_4_2);
                break;
            case 5:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_5_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_5_2);
                break;
            case 6:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_6_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_6_2);
                break;
            case 7:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_7_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_7_2);
                break;
            case 8:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_8_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_8_2);
                break;
            case 9:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_9_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_9_2);
                break;
            case 10:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_10_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_10_2);
                break;
            case 11:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_11_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_11_2);
                break;
            case 12:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_12_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_12_2);
                break;
            case 13:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_13_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_13_2);
                break;
            case 14:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_14_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_14_2);
                break;
            case 15:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_15_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_15_2);
                break;
            case 16:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_16_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_16_2);
                break;
            case 17:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_17_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_17_2);
                break;
            case 18:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_18_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_18_2);
                break;
            case 19:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_19_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_19_2);
                break;
            case 20:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_20_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_20_2);
                break;
            case 21:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_21_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_21_2);
                break;
            case 22:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_22_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_22_2);
                break;
            case 23:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_23_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_23_2);
                break;
            case 24:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_24_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_24_2);
                break;
            case 25:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_25_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_25_2);
                break;
            case 26:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_26_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_26_2);
                break;
            case 27:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_27_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_27_2);
                break;
            case 28:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_28_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_28_2);
                break;
            case 29:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_29_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_29_2);
                break;
            case 30:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_30_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_30_2);
                break;
            case 31:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_31_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_31_2);
                break;
            case 32:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_32_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_32_2);
                break;
            case 33:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_33_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_33_2);
                break;
            case 34:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_34_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_34_2);
                break;
            case 35:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_35_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_35_2);
                break;
            case 36:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_36_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_36_2);
                break;
            case 37:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_37_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_37_2);
                break;
            case 38:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_38_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_38_2);
                break;
            case 39:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_39_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_39_2);
                break;
            case 40:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_40_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_40_2);
                break;
            case 41:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_41_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_41_2);
                break;
            case 42:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_42_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_42_2);
                break;
            case 43:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_43_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_43_2);
                break;
            case 44:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_44_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_44_2);
                break;
            case 45:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_45_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_45_2);
                break;
            case 46:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_46_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_46_2);
                break;
            case 47:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_47_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_47_2);
                break;
            case 48:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_48_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_48_2);
                break;
            case 49:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_49_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_49_2);
                break;
            case 50:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_50_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_50_2);
                break;
            case 51:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_51_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_51_2);
                break;
            case 52:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_52_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_52_2);
                break;
            case 53:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_53_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_53_2);
                break;
            case 54:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_54_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_54_2);
                break;
            case 55:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_55_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_55_2);
                break;
            case 56:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_56_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_56_2);
                break;
            case 57:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_57_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_57_2);
                break;
            case 58:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_58_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_58_2);
                break;
            case 59:
                colorStates[1] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_59_1);
                colorStates[2] = UnitColorUtils.getPressureColorList(this, R.color.theme_color_59_2);
                break;
        }

        // Record the palette resources and clear the flags of palettes whose
        // button text keeps its own colour in the current theme.
        switch (selectedIndex) {
            // The flags start as {true, true}, and this method only ever writes false into them.
            // On the same instance, a flag cleared for one theme stays cleared if this method runs
            // again with a theme that would not clear it.
            case 0:
                backgroundResIds[1] = R.color.theme_color_0_1;
                backgroundResIds[2] = R.color.theme_color_0_2;
                break;
            case 1:
                backgroundResIds[1] = R.color.theme_color_1_1;
                backgroundResIds[2] = R.color.theme_color_1_2;
                break;
            case 2:
                backgroundResIds[1] = R.color.theme_color_2_1;
                backgroundResIds[2] = R.color.theme_color_2_2;
                // For theme 2 in light mode, key 3 and the keyboard icon keep their own text
                // colour, while the palette-1 keys still turn black.
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 3:
                backgroundResIds[1] = R.color.theme_color_3_1;
                backgroundResIds[2] = R.color.theme_color_3_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 4:
                backgroundResIds[1] = R.color.theme_color_4_1;
                backgroundResIds[2] = R.color.theme_color_4_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 5:
                backgroundResIds[1] = R.color.theme_color_5_1;
                backgroundResIds[2] = R.color.theme_color_5_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 6:
                backgroundResIds[1] = R.color.theme_color_6_1;
                backgroundResIds[2] = R.color.theme_color_6_2;
                break;
            case 7:
                backgroundResIds[1] = R.color.theme_color_7_1;
                backgroundResIds[2] = R.color.theme_color_7_2;
                break;
            case 8:
                backgroundResIds[1] = R.color.theme_color_8_1;
                backgroundResIds[2] = R.color.theme_color_8_2;
                break;
            case 9:
                backgroundResIds[1] = R.color.theme_color_9_1;
                backgroundResIds[2] = R.color.theme_color_9_2;
                break;
            case 10:
                backgroundResIds[1] = R.color.theme_color_10_1;
                backgroundResIds[2] = R.color.theme_color_10_2;
                break;
            case 11:
                backgroundResIds[1] = R.color.theme_color_11_1;
                backgroundResIds[2] = R.color.theme_color_11_2;
                break;
            case 12:
                backgroundResIds[1] = R.color.theme_color_12_1;
                backgroundResIds[2] = R.color.theme_color_12_2;
                // Each mode clears a different flag here. In light mode the palette-1 keys keep
                // their colour and key 3 turns black. In dark mode the palette-1 keys keep theirs
                // and key 3 turns black.
                if (isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 13:
                backgroundResIds[1] = R.color.theme_color_13_1;
                backgroundResIds[2] = R.color.theme_color_13_2;
                if (isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 14:
                backgroundResIds[1] = R.color.theme_color_14_1;
                backgroundResIds[2] = R.color.theme_color_14_2;
                // Clearing both flags in light mode leaves every accent key, the title and the
                // icon in their layout text colour.
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 15:
                backgroundResIds[1] = R.color.theme_color_15_1;
                backgroundResIds[2] = R.color.theme_color_15_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 16:
                backgroundResIds[1] = R.color.theme_color_16_1;
                backgroundResIds[2] = R.color.theme_color_16_2;
                // Clearing both flags in dark mode turns every accent key, the title and the icon
                // black.
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 17:
                backgroundResIds[1] = R.color.theme_color_17_1;
                backgroundResIds[2] = R.color.theme_color_17_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 18:
                backgroundResIds[1] = R.color.theme_color_18_1;
                backgroundResIds[2] = R.color.theme_color_18_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 19:
                backgroundResIds[1] = R.color.theme_color_19_1;
                backgroundResIds[2] = R.color.theme_color_19_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 20:
                backgroundResIds[1] = R.color.theme_color_20_1;
                backgroundResIds[2] = R.color.theme_color_20_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 21:
                backgroundResIds[1] = R.color.theme_color_21_1;
                backgroundResIds[2] = R.color.theme_color_21_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 22:
                backgroundResIds[1] = R.color.theme_color_22_1;
                backgroundResIds[2] = R.color.theme_color_22_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 23:
                backgroundResIds[1] = R.color.theme_color_23_1;
                backgroundResIds[2] = R.color.theme_color_23_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 24:
                backgroundResIds[1] = R.color.theme_color_24_1;
                backgroundResIds[2] = R.color.theme_color_24_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 25:
                backgroundResIds[1] = R.color.theme_color_25_1;
                backgroundResIds[2] = R.color.theme_color_25_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 26:
                backgroundResIds[1] = R.color.theme_color_26_1;
                backgroundResIds[2] = R.color.theme_color_26_2;
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 27:
                backgroundResIds[1] = R.color.theme_color_27_1;
                backgroundResIds[2] = R.color.theme_color_27_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 28:
                backgroundResIds[1] = R.color.theme_color_28_1;
                backgroundResIds[2] = R.color.theme_color_28_2;
                break;
            case 29:
                backgroundResIds[1] = R.color.theme_color_29_1;
                backgroundResIds[2] = R.color.theme_color_29_2;
                break;
            case 30:
                backgroundResIds[1] = R.color.theme_color_30_1;
                backgroundResIds[2] = R.color.theme_color_30_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 31:
                backgroundResIds[1] = R.color.theme_color_31_1;
                backgroundResIds[2] = R.color.theme_color_31_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 32:
                backgroundResIds[1] = R.color.theme_color_32_1;
                backgroundResIds[2] = R.color.theme_color_32_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 33:
                backgroundResIds[1] = R.color.theme_color_33_1;
                backgroundResIds[2] = R.color.theme_color_33_2;
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 34:
                backgroundResIds[1] = R.color.theme_color_34_1;
                backgroundResIds[2] = R.color.theme_color_34_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 35:
                backgroundResIds[1] = R.color.theme_color_35_1;
                backgroundResIds[2] = R.color.theme_color_35_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 36:
                backgroundResIds[1] = R.color.theme_color_36_1;
                backgroundResIds[2] = R.color.theme_color_36_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 37:
                backgroundResIds[1] = R.color.theme_color_37_1;
                backgroundResIds[2] = R.color.theme_color_37_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 38:
                backgroundResIds[1] = R.color.theme_color_38_1;
                backgroundResIds[2] = R.color.theme_color_38_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 39:
                backgroundResIds[1] = R.color.theme_color_39_1;
                backgroundResIds[2] = R.color.theme_color_39_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 40:
                backgroundResIds[1] = R.color.theme_color_40_1;
                backgroundResIds[2] = R.color.theme_color_40_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 41:
                backgroundResIds[1] = R.color.theme_color_41_1;
                backgroundResIds[2] = R.color.theme_color_41_2;
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 42:
                backgroundResIds[1] = R.color.theme_color_42_1;
                backgroundResIds[2] = R.color.theme_color_42_2;
                break;
            case 43:
                backgroundResIds[1] = R.color.theme_color_43_1;
                backgroundResIds[2] = R.color.theme_color_43_2;
                break;
            case 44:
                backgroundResIds[1] = R.color.theme_color_44_1;
                backgroundResIds[2] = R.color.theme_color_44_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 45:
                backgroundResIds[1] = R.color.theme_color_45_1;
                backgroundResIds[2] = R.color.theme_color_45_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 46:
                backgroundResIds[1] = R.color.theme_color_46_1;
                backgroundResIds[2] = R.color.theme_color_46_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 47:
                backgroundResIds[1] = R.color.theme_color_47_1;
                backgroundResIds[2] = R.color.theme_color_47_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 48:
                backgroundResIds[1] = R.color.theme_color_48_1;
                backgroundResIds[2] = R.color.theme_color_48_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 49:
                backgroundResIds[1] = R.color.theme_color_49_1;
                backgroundResIds[2] = R.color.theme_color_49_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 50:
                backgroundResIds[1] = R.color.theme_color_50_1;
                backgroundResIds[2] = R.color.theme_color_50_2;
                break;
            case 51:
                backgroundResIds[1] = R.color.theme_color_51_1;
                backgroundResIds[2] = R.color.theme_color_51_2;
                break;
            case 52:
                backgroundResIds[1] = R.color.theme_color_52_1;
                backgroundResIds[2] = R.color.theme_color_52_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 53:
                backgroundResIds[1] = R.color.theme_color_53_1;
                backgroundResIds[2] = R.color.theme_color_53_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 54:
                backgroundResIds[1] = R.color.theme_color_54_1;
                backgroundResIds[2] = R.color.theme_color_54_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 55:
                backgroundResIds[1] = R.color.theme_color_55_1;
                backgroundResIds[2] = R.color.theme_color_55_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 56:
                backgroundResIds[1] = R.color.theme_color_56_1;
                backgroundResIds[2] = R.color.theme_color_56_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 57:
                backgroundResIds[1] = R.color.theme_color_57_1;
                backgroundResIds[2] = R.color.theme_color_57_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 58:
                backgroundResIds[1] = R.color.theme_color_58_1;
                backgroundResIds[2] = R.color.theme_color_58_2;
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 59:
                backgroundResIds[1] = R.color.theme_color_59_1;
                backgroundResIds[2] = R.color.theme_color_59_2;
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
        }

        // Resolve the palette colours once more, repeating the same flag rules.
        switch (selectedIndex) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                UnitColorUtils.resolveColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            // Every case in this switch must clear the same flags as its counterpart in the
            // previous switch. This method never sets a flag back to true, so if the two ever
            // differed, the union of both would stay cleared.
            case 2:
                UnitColorUtils.resolveColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 3:
                UnitColorUtils.resolveColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 4:
                UnitColorUtils.resolveColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 5:
                UnitColorUtils.resolveColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 6:
                getResources().getColor(R.color.theme_color_6_1);
                getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                getResources().getColor(R.color.theme_color_7_1);
                getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                getResources().getColor(R.color.theme_color_8_1);
                getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                getResources().getColor(R.color.theme_color_9_1);
                getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                getResources().getColor(R.color.theme_color_10_1);
                getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                getResources().getColor(R.color.theme_color_11_1);
                getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                UnitColorUtils.resolveColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 13:
                UnitColorUtils.resolveColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 14:
                UnitColorUtils.resolveColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 15:
                UnitColorUtils.resolveColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 16:
                UnitColorUtils.resolveColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 17:
                UnitColorUtils.resolveColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 18:
                UnitColorUtils.resolveColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 19:
                UnitColorUtils.resolveColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 20:
                UnitColorUtils.resolveColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 21:
                UnitColorUtils.resolveColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 22:
                UnitColorUtils.resolveColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 23:
                UnitColorUtils.resolveColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 24:
                UnitColorUtils.resolveColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 25:
                UnitColorUtils.resolveColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 26:
                UnitColorUtils.resolveColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 27:
                UnitColorUtils.resolveColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 28:
                getResources().getColor(R.color.theme_color_28_1);
                getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                getResources().getColor(R.color.theme_color_29_1);
                getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                UnitColorUtils.resolveColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 31:
                UnitColorUtils.resolveColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 32:
                UnitColorUtils.resolveColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 33:
                UnitColorUtils.resolveColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 34:
                UnitColorUtils.resolveColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
            case 35:
                UnitColorUtils.resolveColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 36:
                UnitColorUtils.resolveColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 37:
                UnitColorUtils.resolveColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 38:
                UnitColorUtils.resolveColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 39:
                UnitColorUtils.resolveColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 40:
                UnitColorUtils.resolveColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 41:
                UnitColorUtils.resolveColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 42:
                getResources().getColor(R.color.theme_color_42_1);
                getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                getResources().getColor(R.color.theme_color_43_1);
                getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                UnitColorUtils.resolveColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 45:
                UnitColorUtils.resolveColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 46:
                UnitColorUtils.resolveColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 47:
                UnitColorUtils.resolveColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 48:
                UnitColorUtils.resolveColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 49:
                UnitColorUtils.resolveColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 50:
                getResources().getColor(R.color.theme_color_50_1);
                getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                getResources().getColor(R.color.theme_color_51_1);
                getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                UnitColorUtils.resolveColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 53:
                UnitColorUtils.resolveColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 54:
                UnitColorUtils.resolveColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                }
                break;
            case 55:
                UnitColorUtils.resolveColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                }
                break;
            case 56:
                UnitColorUtils.resolveColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 57:
                UnitColorUtils.resolveColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                    colorFlags[1] = false;
                }
                break;
            case 58:
                UnitColorUtils.resolveColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!isLightTheme) {
                    colorFlags[0] = false;
                } else {
                    colorFlags[1] = false;
                }
                break;
            case 59:
                UnitColorUtils.resolveColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!isLightTheme) {
                    colorFlags[1] = false;
                } else {
                    colorFlags[0] = false;
                }
                break;
        }
        // This is the single black value used for every text change in both branches.
        int blackTextColor = getResources().getColor(R.color.black);
        // This is used only for the keyboard icon's image tint.
        ColorStateList blackTextColorList = UnitColorUtils.getPressureColorList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26. Below that level, the bar
        // colours and icon contrast are left untouched.
        if (Build.VERSION.SDK_INT >= 26) {

            // Match status and navigation bars to the current theme background.
            final Window window = getWindow();
            final View decor = window.getDecorView();
            final int black_0 = getResources().getColor(R.color.theme_black_0);
            final int systemBar;

            // Light mode sets both light-bar flags for dark icons and uses the white bar colour.
            // Dark mode clears both flags and uses the black bar colour.
            if (isLightTheme) {
                // Use dark status-bar icons in light mode.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Each call re-reads the current visibility before OR-ing, so the status-bar flag
                // set just above survives. Other bits already present are kept as well.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBar = getResources().getColor(R.color.theme_white_0);
            } else {
                // Use light status-bar icons in dark mode.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBar = getResources().getColor(R.color.theme_black_1);
            }
            // systemBar is theme_white_0 in the light theme and theme_black_1 in the dark theme.
            // The same value goes in both colour arguments.
            pt0.r(window, Integer.MIN_VALUE, systemBar, systemBar);
        }

        // There are nineteen ids, in index order. The index checks below rely on this order, so
        // inserting a button shifts which keys get palette 1 or palette 2. A missing id leaves a
        // null element, and the first setter on it throws.
        final Button[] keyboardButtons = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11), findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15), findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18)};
        final ImageView[] topBarImageViews = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        final ImageView[] keyboardImageViews = {findViewById(R.id.keyboard_image_0)};
        final TableRow enterTextTableRow = (TableRow) findViewById(R.id.enter_text_table_row);
        final EditText inputEditText = (EditText) findViewById(R.id.enterText);
        final TextView quantityTextView = (TextView) findViewById(R.id.quntity_text);
        final TextView titleTextView = (TextView) findViewById(R.id.title_non_text_0);

        // Base title styling stays the same in every theme.
        titleTextView.setBackgroundTintList(colorStates[1]);
        if (isLightTheme) {

            // Only the light branch fills slot 0. The dark branch never reads it, so after a
            // dark-only run slot 0 keeps whatever it held before, which is null on a first call.
            colorStates[0] = UnitColorUtils.getPressureColorList(this, R.color.theme_white_1);

            // Apply the light-theme button palette.
            int i = 0;
            // The bound must not exceed keyboardButtons.length, which is 19, or the index runs
            // past the array.
            while (i < 19) {
                // Indices 7, 8, 12, 13, 17 and 18 take palette 1. Index 3 takes palette 2. All
                // other indices take the neutral palette, and only in the light theme.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(colorStates[1]);
                    // In the light theme a set flag paints the palette-1 keys and the title black,
                    // and a cleared flag leaves their layout colour. For example, theme 12 in
                    // light mode clears only flag 0, so these keys keep their own colour while key
                    // 3 still turns black.
                    if (colorFlags[0]) {
                        keyboardButtons[i].setTextColor(blackTextColor);
                        // This runs once per palette-1 key and writes the same colour each time.
                        // The title ends black only when flag 0 is set.
                        titleTextView.setTextColor(blackTextColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(colorStates[2]);
                    if (colorFlags[1]) {
                        keyboardButtons[i].setTextColor(blackTextColor);
                    }
                } else {
                    // Neutral keys always get black text in the light theme, whatever the flags
                    // say.
                    keyboardButtons[i].setTextColor(blackTextColor);
                    keyboardButtons[i].setBackgroundTintList(colorStates[0]);
                }
                i++;
            }
            keyboardImageViews[0].setBackgroundTintList(colorStates[2]);
            // The keyboard icon follows the key-3 rule, so both always agree on flag 1.
            if (colorFlags[1]) {
                keyboardImageViews[0].setImageTintList(blackTextColorList);
            }
            // The three containers must already be assigned. In the dark theme their backgrounds
            // are not touched here.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // The input field uses the same neutral colour as the neutral keys, with dark hint and
            // text colours on top.
            inputEditText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            inputEditText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputEditText.setTextColor(blackTextColor);

            // Theme the secondary quantity label.
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quantityTextView, blackTextColor);

            int i2 = 0;

            // The bound of 3 matches the length of topBarImageViews.
            while (i2 < 3) {
                // Style top-bar icon
                topBarImageViews[i2].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarImageViews[i2].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                i2++;
            }


        } else {
            // Apply the dark-theme button palette.
            int i = 0;
            // In the dark theme, neutral keys are not touched at all and keep their layout
            // background and text colour.
            while (i < 19) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(colorStates[1]);
                    // The dark-theme test is the inverse of the light one. A cleared flag here
                    // switches the group to black text, and a set flag leaves the layout's own
                    // colour. For example, theme 16 in dark mode clears both flags, so the
                    // palette-1 keys, key 3, the title and the keyboard icon all turn black.
                    if (!colorFlags[0]) {
                        keyboardButtons[i].setTextColor(blackTextColor);
                        titleTextView.setTextColor(blackTextColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(colorStates[2]);
                    if (!colorFlags[1]) {
                        keyboardButtons[i].setTextColor(blackTextColor);
                    }
                }
                i++;
            }
            keyboardImageViews[0].setBackgroundTintList(colorStates[2]);
            // As in the light branch, the icon tint tracks flag 1, but with the inverted test.
            if (!colorFlags[1]) {
                keyboardImageViews[0].setImageTintList(blackTextColorList);
            }
        }


        // The sixteen value labels and fifteen action buttons are recoloured only in the light
        // theme. In the dark theme they keep their layout colours.
        if (isLightTheme) {
            cmHgValue.setTextColor(getResources().getColor(R.color.black));
            kilopascalValue.setTextColor(getResources().getColor(R.color.black));
            kgfPerSqCmValue.setTextColor(getResources().getColor(R.color.black));
            barValue.setTextColor(getResources().getColor(R.color.black));
            atmosphereValue.setTextColor(getResources().getColor(R.color.black));
            label1.setTextColor(getResources().getColor(R.color.black));
            fourParaText.setTextColor(getResources().getColor(R.color.black));
            fiveParaText.setTextColor(getResources().getColor(R.color.black));
            eightParaText.setTextColor(getResources().getColor(R.color.black));
            label8.setTextColor(getResources().getColor(R.color.black));
            label9.setTextColor(getResources().getColor(R.color.black));
            elevationParaText.setTextColor(getResources().getColor(R.color.black));
            label11.setTextColor(getResources().getColor(R.color.black));
            fourteenParaText.setTextColor(getResources().getColor(R.color.black));
            fifteenParaText.setTextColor(getResources().getColor(R.color.black));
            label15.setTextColor(getResources().getColor(R.color.black));
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton0);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton1);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton2);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton3);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton4);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton5);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton6);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton7);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton8);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton9);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton10);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton11);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton12);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton13);
            UnitColorUtils.setPressureButtonColor(this, R.color.black, actionButton14);
        }

        // This runs after the light-theme label and button colours are set, so any colour that
        // selectPara writes to those views overrides them.
        selectPara();

        // Load the button scale settings used by the touch feedback.
        disabledAlpha = prefs.getFloat("scale_down_value_st", 0.9f);
        // The default here matches the field initialiser, so with no stored value decimalLimit
        // stays 50.
        decimalLimit = prefs.getInt("scale_animation_speed_st", 50);

        // Apply button touch feedback
        int buttonIndex = 0;
        while (buttonIndex < 19) {
            // Each key gets its own listener instance. The second argument is 0 for keys, 1 for
            // the keyboard icon, 2 for top-bar icons and 3 for unit buttons.
            keyboardButtons[buttonIndex].setOnTouchListener(new TouchFeedbackListener(this, 0));
            ++buttonIndex;
        }
        // keyboardImageViews has exactly one element, so index 0 is its only entry.
        keyboardImageViews[0].setOnTouchListener(new TouchFeedbackListener(this, 1));
        int iconIndex = 0;
        // The bound of 3 matches the three top-bar ids collected above.
        while (iconIndex < 3) {
            topBarImageViews[iconIndex].setOnTouchListener(new TouchFeedbackListener(this, 2));
            ++iconIndex;
        }

        // Slots are filled one by one. Any slot left unset stays null and fails in the loop below.
        final Button[] unitButtons = new Button[16];

        unitButtons[0] = ((Button) findViewById(R.id.b_one_para));
        unitButtons[1] = ((Button) findViewById(R.id.b_two_para));
        unitButtons[2] = ((Button) findViewById(R.id.b_three_para));
        unitButtons[3] = ((Button) findViewById(R.id.b_four_para));
        unitButtons[4] = ((Button) findViewById(R.id.b_five_para));
        unitButtons[5] = ((Button) findViewById(R.id.b_six_para));
        unitButtons[6] = ((Button) findViewById(R.id.b_seven_para));
        unitButtons[7] = ((Button) findViewById(R.id.b_eight_para));
        unitButtons[8] = ((Button) findViewById(R.id.b_nine_para));
        unitButtons[9] = ((Button) findViewById(R.id.b_ten_para));
        unitButtons[10] = ((Button) findViewById(R.id.b_elevation_para));
        unitButtons[11] = ((Button) findViewById(R.id.b_tvelev_para));
        unitButtons[12] = ((Button) findViewById(R.id.b_thirteen_para));
        unitButtons[13] = ((Button) findViewById(R.id.b_forteen_para));
        unitButtons[14] = ((Button) findViewById(R.id.b_fifteen_para));
        unitButtons[15] = ((Button) findViewById(R.id.b_sixteen_para));
        int unitIndex = 0;
        // This is the same array under a second name, so writes through either name are visible
        // through the other.
        final Button[] unitButton = unitButtons;
        // The bound of 16 matches the sixteen ids assigned above. A seventeenth unit button needs
        // both the array size and this bound raised.
        while (unitIndex < 16) {
            unitButton[unitIndex].setOnTouchListener(new TouchFeedbackListener(this, 3));
            ++unitIndex;
        }
    }

}
