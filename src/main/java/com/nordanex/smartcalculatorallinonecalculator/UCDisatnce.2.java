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

import app.base.m_2;
import helpers.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.ColorStyler;

/**
 * Activity screen built on m_2 that holds a numeric keyboard, a table of sixteen result cells and
 * fifteen action buttons, and recolours them all from a theme index. applyTheme expects every view
 * field, the content layout and preferences to be in place before it runs.
 */
public class UCDisatnce extends m_2 {
    public RelativeLayout backgroundLayout;
    /**
     * Holds 0.85 only until applyTheme first runs. After that it comes from the
     * "scale_down_value_st" preference, whose default is 0.9, so an unsaved setting gives 0.9, not
     * 0.85.
     */
    public float disabledAlpha = 0.85F;
    public TableLayout tableLayout;
    public ScrollView scrollView;
    public Button actionButtonG;
    public Button actionButtonH;
    public Button actionButtonI;
    public Button actionButtonJ;
    public Button actionButtonK;
    public Button actionButtonL;
    public Button actionButtonM;
    public Button actionButtonN;
    public Button actionButtonO;
    public Button actionButtonP;
    public Button actionButtonQ;
    public Button actionButtonR;
    public Button actionButtonS;
    public Button actionButtonT;
    public Button actionButtonU;
    public TextView cellText16;

    public TextView cellText15;

    public TextView cellText14;

    public TextView cellText13;

    public TextView cellText12;

    public TextView cellText11;

    public TextView cellText10;

    public TextView cellText9;

    public TextView cellText8;

    public TextView cellText7;

    public TextView cellText6;

    public TextView cellText5;

    public TextView cellText4;

    public TextView cellText3;

    public TextView cellText2;

    public TextView cellText1;

    public SharedPreferences preferences;
    /**
     * Theme index. The switches in applyTheme cover 0 to 59. Any other value matches no case, so
     * the colour arrays keep whatever they held before, which is null on the first call.
     */
    public int selectedIndex = 0;
    /**
     * Slot 0 is the plain key tint and is filled only when adsEnabled is true. Slot 1 tints keys
     * 7, 8, 12, 13, 17 and 18 and the title background. Slot 2 tints key 3 and the keyboard image.
     */
    public final ColorStateList[] buttonColorStates = new ColorStateList[3];
    /**
     * Holds colour resource ids, not resolved colour values. applyTheme writes only slots 1 and 2.
     */
    public final int[] buttonColors = new int[3];
    /**
     * Slot 0 governs the text colour of the slot-1 keys and the title. Slot 1 governs key 3's text
     * and the keyboard image's icon tint. applyTheme only ever sets these to false and never back
     * to true, so a flag cleared by one theme stays cleared on every later call on the same
     * instance.
     */
    public final boolean[] buttonEnabledFlags = {true, true};
    /**
     * Overwritten on each applyTheme call from the "scale_animation_speed_st" preference, which
     * also defaults to 50.
     */
    public int animationDuration = 50;
    /**
     * Chooses between the two paint schemes in applyTheme. When true, the bars get light-bar flags
     * and the white background colours, and text and icons are forced to black. When false, the
     * bars get the dark colour and only the accent keys are touched.
     */
    public boolean adsEnabled = true;

    // Applies the selected color theme to the keyboard, bars and result table, then wires the touch listeners.
    public final void applyTheme() {
        // Picks the two accent tints for the chosen theme. Index 1 feeds the six accent keys and
        // the title, and index 2 feeds key 3 and the keyboard image. There is no default branch,
        // so an index above 59 or below 0 leaves both slots unchanged.
        switch (this.selectedIndex) {
            case 0:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_0_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_1_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_2_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_3_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_4_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_5_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_6_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_7_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_8_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_9_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_10_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_11_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_12_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_13_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_14_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_15_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_16_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_17_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_18_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_19_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_20_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_21_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_22_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_23_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_24_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_25_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_26_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_27_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_28_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_29_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_30_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_31_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_32_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_33_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_34_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_35_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_36_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_37_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_38_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_39_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_40_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_41_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_42_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_43_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_44_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_45_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_46_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_47_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_48_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_49_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_50_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_51_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_52_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_53_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_54_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_55_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_56_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_57_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_58_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_59_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_59_2);
                break;
        }
        // Records the accent colour ids and clears the text-colour flags per theme. Whether a flag
        // is cleared depends on adsEnabled as well as the index. For example, index 12 clears flag
        // 0 when adsEnabled is true and flag 1 when it is false, while index 14 clears both only
        // when adsEnabled is true.
        switch (this.selectedIndex) {
            case 0:
                this.buttonColors[1] = R.color.theme_color_0_1;
                this.buttonColors[2] = R.color.theme_color_0_2;
                break;
            case 1:
                this.buttonColors[1] = R.color.theme_color_1_1;
                this.buttonColors[2] = R.color.theme_color_1_2;
                break;
            case 2:
                this.buttonColors[1] = R.color.theme_color_2_1;
                this.buttonColors[2] = R.color.theme_color_2_2;
                // With adsEnabled true, clearing flag 1 stops key 3 and the keyboard image from
                // being forced to black. With adsEnabled false, the later branch tests the flag
                // inverted, so a cleared flag 1 is what makes them black.
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 3:
                this.buttonColors[1] = R.color.theme_color_3_1;
                this.buttonColors[2] = R.color.theme_color_3_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 4:
                this.buttonColors[1] = R.color.theme_color_4_1;
                this.buttonColors[2] = R.color.theme_color_4_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 5:
                this.buttonColors[1] = R.color.theme_color_5_1;
                this.buttonColors[2] = R.color.theme_color_5_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 6:
                this.buttonColors[1] = R.color.theme_color_6_1;
                this.buttonColors[2] = R.color.theme_color_6_2;
                break;
            case 7:
                this.buttonColors[1] = R.color.theme_color_7_1;
                this.buttonColors[2] = R.color.theme_color_7_2;
                break;
            case 8:
                this.buttonColors[1] = R.color.theme_color_8_1;
                this.buttonColors[2] = R.color.theme_color_8_2;
                break;
            case 9:
                this.buttonColors[1] = R.color.theme_color_9_1;
                this.buttonColors[2] = R.color.theme_color_9_2;
                break;
            case 10:
                this.buttonColors[1] = R.color.theme_color_10_1;
                this.buttonColors[2] = R.color.theme_color_10_2;
                break;
            case 11:
                this.buttonColors[1] = R.color.theme_color_11_1;
                this.buttonColors[2] = R.color.theme_color_11_2;
                break;
            case 12:
                this.buttonColors[1] = R.color.theme_color_12_1;
                this.buttonColors[2] = R.color.theme_color_12_2;
                // Worked case for index 12. With adsEnabled true, flag 0 is false and flag 1 is
                // true, so key 3 and the image turn black while the accent keys keep their own
                // text colour. With adsEnabled false, flag 1 is false and flag 0 is true, so again
                // only key 3 and the image turn black.
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 13:
                this.buttonColors[1] = R.color.theme_color_13_1;
                this.buttonColors[2] = R.color.theme_color_13_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 14:
                this.buttonColors[1] = R.color.theme_color_14_1;
                this.buttonColors[2] = R.color.theme_color_14_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 15:
                this.buttonColors[1] = R.color.theme_color_15_1;
                this.buttonColors[2] = R.color.theme_color_15_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 16:
                this.buttonColors[1] = R.color.theme_color_16_1;
                this.buttonColors[2] = R.color.theme_color_16_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 17:
                this.buttonColors[1] = R.color.theme_color_17_1;
                this.buttonColors[2] = R.color.theme_color_17_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 18:
                this.buttonColors[1] = R.color.theme_color_18_1;
                this.buttonColors[2] = R.color.theme_color_18_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 19:
                this.buttonColors[1] = R.color.theme_color_19_1;
                this.buttonColors[2] = R.color.theme_color_19_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 20:
                this.buttonColors[1] = R.color.theme_color_20_1;
                this.buttonColors[2] = R.color.theme_color_20_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 21:
                this.buttonColors[1] = R.color.theme_color_21_1;
                this.buttonColors[2] = R.color.theme_color_21_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 22:
                this.buttonColors[1] = R.color.theme_color_22_1;
                this.buttonColors[2] = R.color.theme_color_22_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 23:
                this.buttonColors[1] = R.color.theme_color_23_1;
                this.buttonColors[2] = R.color.theme_color_23_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 24:
                this.buttonColors[1] = R.color.theme_color_24_1;
                this.buttonColors[2] = R.color.theme_color_24_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 25:
                this.buttonColors[1] = R.color.theme_color_25_1;
                this.buttonColors[2] = R.color.theme_color_25_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 26:
                this.buttonColors[1] = R.color.theme_color_26_1;
                this.buttonColors[2] = R.color.theme_color_26_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 27:
                this.buttonColors[1] = R.color.theme_color_27_1;
                this.buttonColors[2] = R.color.theme_color_27_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 28:
                this.buttonColors[1] = R.color.theme_color_28_1;
                this.buttonColors[2] = R.color.theme_color_28_2;
                break;
            case 29:
                this.buttonColors[1] = R.color.theme_color_29_1;
                this.buttonColors[2] = R.color.theme_color_29_2;
                break;
            case 30:
                this.buttonColors[1] = R.color.theme_color_30_1;
                this.buttonColors[2] = R.color.theme_color_30_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 31:
                this.buttonColors[1] = R.color.theme_color_31_1;
                this.buttonColors[2] = R.color.theme_color_31_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 32:
                this.buttonColors[1] = R.color.theme_color_32_1;
                this.buttonColors[2] = R.color.theme_color_32_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 33:
                this.buttonColors[1] = R.color.theme_color_33_1;
                this.buttonColors[2] = R.color.theme_color_33_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 34:
                this.buttonColors[1] = R.color.theme_color_34_1;
                this.buttonColors[2] = R.color.theme_color_34_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 35:
                this.buttonColors[1] = R.color.theme_color_35_1;
                this.buttonColors[2] = R.color.theme_color_35_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 36:
                this.buttonColors[1] = R.color.theme_color_36_1;
                this.buttonColors[2] = R.color.theme_color_36_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 37:
                this.buttonColors[1] = R.color.theme_color_37_1;
                this.buttonColors[2] = R.color.theme_color_37_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 38:
                this.buttonColors[1] = R.color.theme_color_38_1;
                this.buttonColors[2] = R.color.theme_color_38_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 39:
                this.buttonColors[1] = R.color.theme_color_39_1;
                this.buttonColors[2] = R.color.theme_color_39_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 40:
                this.buttonColors[1] = R.color.theme_color_40_1;
                this.buttonColors[2] = R.color.theme_color_40_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 41:
                this.buttonColors[1] = R.color.theme_color_41_1;
                this.buttonColors[2] = R.color.theme_color_41_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 42:
                this.buttonColors[1] = R.color.theme_color_42_1;
                this.buttonColors[2] = R.color.theme_color_42_2;
                break;
            case 43:
                this.buttonColors[1] = R.color.theme_color_43_1;
                this.buttonColors[2] = R.color.theme_color_43_2;
                break;
            case 44:
                this.buttonColors[1] = R.color.theme_color_44_1;
                this.buttonColors[2] = R.color.theme_color_44_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 45:
                this.buttonColors[1] = R.color.theme_color_45_1;
                this.buttonColors[2] = R.color.theme_color_45_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 46:
                this.buttonColors[1] = R.color.theme_color_46_1;
                this.buttonColors[2] = R.color.theme_color_46_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 47:
                this.buttonColors[1] = R.color.theme_color_47_1;
                this.buttonColors[2] = R.color.theme_color_47_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 48:
                this.buttonColors[1] = R.color.theme_color_48_1;
                this.buttonColors[2] = R.color.theme_color_48_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 49:
                this.buttonColors[1] = R.color.theme_color_49_1;
                this.buttonColors[2] = R.color.theme_color_49_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 50:
                this.buttonColors[1] = R.color.theme_color_50_1;
                this.buttonColors[2] = R.color.theme_color_50_2;
                break;
            case 51:
                this.buttonColors[1] = R.color.theme_color_51_1;
                this.buttonColors[2] = R.color.theme_color_51_2;
                break;
            case 52:
                this.buttonColors[1] = R.color.theme_color_52_1;
                this.buttonColors[2] = R.color.theme_color_52_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 53:
                this.buttonColors[1] = R.color.theme_color_53_1;
                this.buttonColors[2] = R.color.theme_color_53_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 54:
                this.buttonColors[1] = R.color.theme_color_54_1;
                this.buttonColors[2] = R.color.theme_color_54_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 55:
                this.buttonColors[1] = R.color.theme_color_55_1;
                this.buttonColors[2] = R.color.theme_color_55_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 56:
                this.buttonColors[1] = R.color.theme_color_56_1;
                this.buttonColors[2] = R.color.theme_color_56_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 57:
                this.buttonColors[1] = R.color.theme_color_57_1;
                this.buttonColors[2] = R.color.theme_color_57_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 58:
                this.buttonColors[1] = R.color.theme_color_58_1;
                this.buttonColors[2] = R.color.theme_color_58_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 59:
                this.buttonColors[1] = R.color.theme_color_59_1;
                this.buttonColors[2] = R.color.theme_color_59_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
        }
        // Clears the same flags under the same conditions as the switch above, index for index.
        // Clearing is the only write, so the flags that end up false are the union of both tables.
        // A change to one table has no effect where the other still clears that flag.
        switch (this.selectedIndex) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 3:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 4:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 5:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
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
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 13:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 14:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 15:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 16:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 17:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 18:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 19:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 20:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 21:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 22:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 23:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 24:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 25:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 26:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 27:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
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
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 31:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 32:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 33:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 34:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 35:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 36:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 37:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 38:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 39:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 40:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 41:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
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
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 45:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 46:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 47:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 48:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 49:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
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
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 53:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 54:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 55:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 56:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 57:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 58:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 59:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
        }
        // One resolved black value used for every forced text colour below.
        int color = getResources().getColor(R.color.black);
        // Icon tint for the keyboard image, applied only when the relevant flag allows it.
        ColorStateList iconTint = ColorStyler.distanceColorStateList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The light navigation bar flag (16) exists only from API 26, so both bar flags are set
        // together behind this check. Older devices keep their default bar appearance.
        if (Build.VERSION.SDK_INT >= 26) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int barColor;
            if (this.adsEnabled) {
                // 8192 is the light status bar flag and 16 the light navigation bar flag. Each is
                // ORed into the current value so other visibility flags already set on the decor
                // view survive.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // -8193 is ~8192 and -17 is ~16, so each AND clears exactly one light-bar bit and
                // leaves the rest as they were.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-8193));
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-17));
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            pt0.r(window, Integer.MIN_VALUE, barColor, barColor);
        }
        // The order of ids fixes each key's index, and the loops below treat indices 3, 7, 8, 12,
        // 13, 17 and 18 specially. Inserting or reordering an id shifts which key gets which tint.
        // The loops also hard-code 19 as the length, so adding a key needs both the array and
        // every bound changed. A missing id in the layout gives a null entry and a
        // NullPointerException when it is first used.
        Button[] buttonArr = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11), findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15), findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18)};
        // Three top bar icons. The later loops use a fixed count of 3 that must match this array.
        ImageView[] imageViewArr = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        ImageView[] imageViewArr2 = {findViewById(R.id.keyboard_image_0)};
        TableRow tableRow = findViewById(R.id.enter_text_table_row);
        EditText editText = findViewById(R.id.enterText);
        TextView textView = findViewById(R.id.quntity_text);
        TextView textView2 = findViewById(R.id.title_non_text_0);
        // The title background takes accent slot 1 in both schemes, so it always matches the six
        // accent keys.
        textView2.setBackgroundTintList(this.buttonColorStates[1]);
        if (this.adsEnabled) {
            // Slot 0 is filled only here, so nothing in the other branch may read it.
            this.buttonColorStates[0] = ColorStyler.distanceColorStateList(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                // Keys 7, 8, 12, 13, 17 and 18 form the accent group that uses slot 1. Key 3 uses
                // slot 2, and every other key gets the plain white tint and black text.
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    // Key 3 always takes slot 2, but its text turns black only while flag 1 is
                    // still true.
                    if (i == 3) {
                        buttonArr[i].setBackgroundTintList(this.buttonColorStates[2]);
                        if (this.buttonEnabledFlags[1]) {
                            buttonArr[i].setTextColor(color);
                        }
                    } else {
                        buttonArr[i].setTextColor(color);
                        buttonArr[i].setBackgroundTintList(this.buttonColorStates[0]);
                    }
                } else {
                    buttonArr[i].setBackgroundTintList(this.buttonColorStates[1]);
                    // The title text follows the same flag as the accent keys. It is set inside
                    // the loop, so it is written once for each accent key, with the same result
                    // each time.
                    if (this.buttonEnabledFlags[0]) {
                        buttonArr[i].setTextColor(color);
                        textView2.setTextColor(color);
                    }
                }
            }
            // The keyboard image shares slot 2 with key 3 and follows the same flag for its icon
            // tint, so the two always match.
            imageViewArr2[0].setBackgroundTintList(this.buttonColorStates[2]);
            if (this.buttonEnabledFlags[1]) {
                imageViewArr2[0].setImageTintList(iconTint);
            }
            // One white state list is shared by the three containers so their backgrounds stay the
            // same colour.
            ColorStateList valueOf = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
            this.backgroundLayout.setBackgroundTintList(valueOf);
            this.tableLayout.setBackgroundTintList(valueOf);
            this.scrollView.setBackgroundTintList(valueOf);
            editText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            editText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editText.setTextColor(color);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, textView, color);
            // Only the white scheme resets the top bar icons. With adsEnabled false, they keep
            // whatever tint the layout or an earlier call left.
            for (int i = 0; i < 3; i++) {
                imageViewArr[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                imageViewArr[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Keys outside the accent group and key 3 are not touched here. Their look comes from
            // the layout or from an earlier call with adsEnabled true.
            for (int i = 0; i < 19; i++) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        buttonArr[i].setBackgroundTintList(this.buttonColorStates[2]);
                        // The flag test is the inverse of the white scheme, so here a cleared flag
                        // 1 is what makes key 3 black.
                        if (!this.buttonEnabledFlags[1]) {
                            buttonArr[i].setTextColor(color);
                        }
                    }
                } else {
                    buttonArr[i].setBackgroundTintList(this.buttonColorStates[1]);
                    // Same inversion for the accent group and the title: a cleared flag 0 forces
                    // black text.
                    if (!this.buttonEnabledFlags[0]) {
                        buttonArr[i].setTextColor(color);
                        textView2.setTextColor(color);
                    }
                }
            }
            imageViewArr2[0].setBackgroundTintList(this.buttonColorStates[2]);
            if (!this.buttonEnabledFlags[1]) {
                imageViewArr2[0].setImageTintList(iconTint);
            }
        }
        // The result cells and action buttons are forced to black only in the white scheme. With
        // adsEnabled false, they keep their existing colours.
        if (this.adsEnabled) {
            this.cellText1.setTextColor(getResources().getColor(R.color.black));
            this.cellText2.setTextColor(getResources().getColor(R.color.black));
            this.cellText3.setTextColor(getResources().getColor(R.color.black));
            this.cellText4.setTextColor(getResources().getColor(R.color.black));
            this.cellText5.setTextColor(getResources().getColor(R.color.black));
            this.cellText6.setTextColor(getResources().getColor(R.color.black));
            this.cellText7.setTextColor(getResources().getColor(R.color.black));
            this.cellText8.setTextColor(getResources().getColor(R.color.black));
            this.cellText9.setTextColor(getResources().getColor(R.color.black));
            this.cellText10.setTextColor(getResources().getColor(R.color.black));
            this.cellText11.setTextColor(getResources().getColor(R.color.black));
            this.cellText12.setTextColor(getResources().getColor(R.color.black));
            this.cellText13.setTextColor(getResources().getColor(R.color.black));
            this.cellText14.setTextColor(getResources().getColor(R.color.black));
            this.cellText15.setTextColor(getResources().getColor(R.color.black));
            this.cellText16.setTextColor(getResources().getColor(R.color.black));
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonG);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonH);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonI);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonJ);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonK);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonL);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonM);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonN);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonO);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonP);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonQ);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonR);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonS);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonT);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonU);
        }
        // Runs after all recolouring, so anything it sets on the views is not overwritten by the
        // code above.
        applyParaSelection();
        // Both values are read again on every call, so a changed setting takes effect the next
        // time the theme is applied.
        this.disabledAlpha = this.preferences.getFloat("scale_down_value_st", 0.9f);
        this.animationDuration = this.preferences.getInt("scale_animation_speed_st", 50);
        // The listener's second argument selects the kind of view it animates.
        for (int i = 0; i < 19; i++) {
            buttonArr[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        imageViewArr2[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            imageViewArr[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // Sixteen parameter buttons. The loop bound of 16 must match this array, and a missing id
        // fails there with a NullPointerException.
        Button[] buttonArr2 = {findViewById(R.id.b_one_para), findViewById(R.id.b_two_para), findViewById(R.id.b_three_para), findViewById(R.id.b_four_para), findViewById(R.id.b_five_para), findViewById(R.id.b_six_para), findViewById(R.id.b_seven_para), findViewById(R.id.b_eight_para), findViewById(R.id.b_nine_para), findViewById(R.id.b_ten_para), findViewById(R.id.b_elevation_para), findViewById(R.id.b_tvelev_para), findViewById(R.id.b_thirteen_para), findViewById(R.id.b_forteen_para), findViewById(R.id.b_fifteen_para), findViewById(R.id.b_sixteen_para)};
        for (int i = 0; i < 16; i++) {
            buttonArr2[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

}
