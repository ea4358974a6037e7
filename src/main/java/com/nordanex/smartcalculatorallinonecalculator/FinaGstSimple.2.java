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
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.FinaGstSimpleTouchListener;

/**
 * Simple GST calculator screen. It holds the views and theme state that applyThemeColors paints,
 * and it is passed to each FinaGstSimpleTouchListener attached to its keys.
 */
public class FinaGstSimple extends BaseActivity {
    public EditText customGstField3;
    public EditText amountInput;
    public TextView gstLabel1;
    public TextView cgstRateText;
    public TextView gstLabel3;
    public TextView cgstCalculationText;
    public TextView hintLabel;
    public TextView gstAmountTwo;
    public TextView amountHintView;
    public TextView gstAmountCalculateText;
    public TextView labelEleven;
    public TextView gstRateText;
    public TextView gstAmountText;
    public TextView finalAmountText;
    public TextView igstText;
    public TextView cgstText;
    public TextView labelSeventeen;
    public TextView gstRateForCalculation;
    public RelativeLayout bannerContainer;
    /**
     * Must be assigned before applyThemeColors runs, because it is read there on every call with
     * no null check.
     */
    public SharedPreferences prefs;
    public ScrollView buttonScrollView;
    public TableLayout keyboardTable;
    public EditText baseAmountInput;
    public EditText customGstField1;
    public EditText customGstField2;
    /**
     * True selects white backgrounds, black text and dark system-bar icons. False leaves most view
     * colours to the layout and tints only the themed keys.
     */
    public boolean lightMode = true;
    /**
     * Theme index. applyThemeColors handles 0 to 59. Any other value leaves the theme entries of
     * tintColors and colorValues as the previous call set them; on a first call those tintColors
     * entries are still null.
     */
    public int counter = 0;
    /**
     * Index 0 is the neutral key tint and is set only in light mode. Indexes 1 and 2 are the two
     * colours of the theme chosen by counter.
     */
    public final ColorStateList[] tintColors = new ColorStateList[3];
    /**
     * Holds the same two theme colours as tintColors[1] and [2], as plain ints. Index 0 is never
     * written in this class.
     */
    public final int[] colorValues = new int[3];
    /**
     * Index 0 decides the text colour of keys 7, 8, 12, 13, 17 and 18, and index 1 decides it for
     * key 3 and the keyboard image icon. In light mode a true entry applies black; in dark mode a
     * false entry applies black. applyThemeColors only ever clears entries and never sets them
     * back to true, so a cleared entry stays cleared across later calls, even after counter or
     * lightMode changes.
     */
    public final boolean[] enabledFlags = {true, true};
    public int animationDuration = 50;
    /**
     * Replaced from prefs on each applyThemeColors call. The 0.85f initializer only holds until
     * that first call.
     */
    public float scaleDownValue = 0.85f;

    /**
     * Applies the theme picked by counter and the lightMode palette to the keypad, result area,
     * fields and system bars, then attaches the press listeners. The layout must already be set,
     * and prefs must be assigned, because prefs is read unconditionally. In light mode
     * bannerContainer, keyboardTable, buttonScrollView and every text and edit field must be
     * assigned as well.
     */
    public final void applyThemeColors() {

        // Each theme supplies two colour state lists. The _1 colour tints the result scroll view
        // and keys 7, 8, 12, 13, 17 and 18; the _2 colour tints key 3 and the keyboard image. This
        // switch and the next one must cover the same counter values, or tintColors and
        // colorValues fall out of step for a theme.
        switch (counter) {
            case 0:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_0_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_1_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_2_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_3_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_4_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_5_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_6_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_7_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_8_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_9_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_10_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_11_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_12_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_13_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_14_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_15_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_16_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_17_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_18_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_19_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_20_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_21_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_22_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_23_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_24_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_25_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_26_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_27_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_28_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_29_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_30_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_31_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_32_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_33_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_34_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_35_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_36_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_37_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_38_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_39_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_40_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_41_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_42_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_43_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_44_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_45_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_46_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_47_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_48_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_49_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_50_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_51_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_52_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_53_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_54_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_55_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_56_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_57_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_58_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintColors[1] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_59_1);
                tintColors[2] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_color_59_2);
                break;
        }
        // Besides loading the raw colours, this switch decides for each theme and mode which key
        // group loses the black text by clearing enabledFlags. For example, with counter 12 in
        // light mode index 0 is cleared, so keys 7, 8, 12, 13, 17 and 18 keep their layout text
        // colour while key 3 and the keyboard image turn black. In dark mode index 1 is cleared
        // instead, so only key 3 and the image get black. Cases with no flag change leave the
        // flags as they were.
        switch (counter) {
            case 0:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_0_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_1_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_2_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_2_2);
                if (lightMode)
                    enabledFlags[1] = false;
                break;
            case 3:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_3_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_3_2);
                if (lightMode)
                    enabledFlags[0] = false;
                break;
            case 4:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_4_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_4_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                break;
            case 5:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_5_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_5_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                break;
            case 6:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_6_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_7_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_8_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_9_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_10_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_11_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_12_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_12_2);
                if (lightMode)
                    enabledFlags[0] = false;
                else
                    enabledFlags[1] = false;
                break;
            case 13:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_13_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_13_2);
                if (lightMode)
                    enabledFlags[1] = false;
                else
                    enabledFlags[0] = false;
                break;
            case 14:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_14_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_14_2);
                if (lightMode)
                {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 15:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_15_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_15_2);
                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 16:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_16_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_16_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 17:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_17_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_17_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 18:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_18_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_18_2);
                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 19:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_19_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_19_2);

                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 20:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_20_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_20_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                }
                break;
            case 21:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_21_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_21_2);
                if (!lightMode) {
                    enabledFlags[1] = false;
                }
                break;
            case 22:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_22_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_22_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 23:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_23_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_23_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 24:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_24_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_24_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                break;
            case 25:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_25_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_25_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                break;
            case 26:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_26_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_26_2);
                if (lightMode)
                    enabledFlags[1] = false;
                break;
            case 27:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_27_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_27_2);
                if (lightMode)
                    enabledFlags[0] = false;
                break;
            case 28:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_28_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_29_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_30_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_30_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                else
                    enabledFlags[1] = false;
                break;
            case 31:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_31_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_31_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                else
                    enabledFlags[0] = false;
                break;
            case 32:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_32_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_32_2);
                if (lightMode)
                    enabledFlags[0] = false;
                break;
            case 33:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_33_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_33_2);
                if (lightMode)
                    enabledFlags[1] = false;
                break;
            case 34:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_34_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_34_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                else
                    enabledFlags[0] = false;
                break;
            case 35:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_35_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_35_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                else
                    enabledFlags[1] = false;
                break;
            case 36:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_36_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_36_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 37:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_37_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_37_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 38:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_38_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_38_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                break;
            case 39:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_39_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_39_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                break;
            case 40:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_40_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_40_2);
                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 41:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_41_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_41_2);
                if (lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 42:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_42_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_43_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_44_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_44_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 45:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_45_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_45_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 46:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_46_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_46_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 47:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_47_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_47_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 48:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_48_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_48_2);
                if (!lightMode)
                    enabledFlags[0] = false;
                break;
            case 49:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_49_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_49_2);
                if (!lightMode)
                    enabledFlags[1] = false;
                break;
            case 50:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_50_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_51_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_52_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_52_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 53:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_53_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_53_2);
                if (!lightMode) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 54:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_54_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_54_2);
                if (!lightMode)
                {
                    enabledFlags[1] = false;
                }
                break;
            case 55:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_55_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_55_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                }
                break;
            case 56:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_56_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_56_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 57:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_57_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_57_2);
                if (!lightMode)
                {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 58:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_58_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_58_2);

                if (!lightMode)
                {
                    enabledFlags[0] = false;
                }
                else
                {
                    enabledFlags[1] = false;
                }
                break;
            case 59:
                colorValues[1] = this.getResources().getColor(R.color.theme_color_59_1);
                colorValues[2] = this.getResources().getColor(R.color.theme_color_59_2);

                if (!lightMode)
                {
                    enabledFlags[1] = false;
                }
                else
                {
                    enabledFlags[0] = false;
                }
                break;
        }

        // Black is the text colour applied to keys in both modes. The state list built just below,
        // from the same colour, is used as the keyboard image's icon tint.
        int textColor = this.getResources().getColor(R.color.black);
        ColorStateList tintColor = ActivityHelpers.gstSimpleColorStates(this, R.color.black);
        ColorStateList color2 = ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0));


        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so on older devices this
        // method leaves the status and navigation bars untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Window window = this.getWindow();

            View decorView = window.getDecorView();
            // This starts from the decor view's current flags, so bits set elsewhere survive and
            // only the two light-bar bits change.
            int systemUiVisibility = decorView.getSystemUiVisibility();

            int fallbackColor = this.getResources().getColor(R.color.theme_black_0);
            // In light mode the light-bar flags give dark bar icons over the white bar colour
            // picked here. Dark mode clears both bits so the icons stay readable on the dark
            // colour.
            if (lightMode) {
                // Dark status bar and navigation bar icons
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

                fallbackColor = this.getResources().getColor(R.color.theme_white_0);

            } else {
                // Light status bar and navigation bar icons
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

                fallbackColor = this.getResources().getColor(R.color.theme_black_1);
            }

            decorView.setSystemUiVisibility(systemUiVisibility);

            pt0.r(window, Integer.MIN_VALUE, fallbackColor, fallbackColor);

        }

        // The result area takes theme colour 1 in both modes, so it always matches the grouped
        // keys.
        findViewById(R.id.result_scroll_view).setBackgroundTintList(tintColors[1]);

        // The loops below select keys by their position in this array, so reordering these ids
        // changes which key gets which tint. All 19 ids must resolve to Buttons in the current
        // layout, or the loops fail on that entry.
        Button[] buttons = {
                findViewById(R.id.keyboard_button_0),
                findViewById(R.id.keyboard_button_1),
                findViewById(R.id.keyboard_button_2),
                findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4),
                findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6),
                findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8),
                findViewById(R.id.keyboard_button_9),
                findViewById(R.id.keyboard_button_10),
                findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12),
                findViewById(R.id.keyboard_button_13),
                findViewById(R.id.keyboard_button_14),
                findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16),
                findViewById(R.id.keyboard_button_17),
                findViewById(R.id.keyboard_button_18)
        };
        // Exactly three entries. Both the light-mode tint loop and the listener loop run to 3.
        ImageView[] topbuttons = {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };
        ImageView[] keyboardImages = {
                findViewById(R.id.keyboard_image_0)
        };

        if (lightMode) {

            // This is the only place index 0 is assigned. A dark-mode pass never reads it, because
            // the dark branch skips the neutral keys.
            tintColors[0] = ActivityHelpers.gstSimpleColorStates(this, R.color.theme_white_1);

            for (int i = 0; i < 19; i++) {
                TextView tv;
                // The array index picks the role. Keys 7, 8, 12, 13, 17 and 18 get theme colour 1,
                // key 3 gets theme colour 2, and every other key gets the neutral tint with black
                // text.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);
                    if (enabledFlags[0])
                    {
                        tv = buttons[i];
                        tv.setTextColor(textColor);
                    }

                } else if (i == 3) {
                    buttons[i].setBackgroundTintList(tintColors[2]);
                    if (enabledFlags[1])
                    {
                        tv = buttons[i];
                        tv.setTextColor(textColor);
                    }
                } else {

                    buttons[i].setTextColor(textColor);
                    buttons[i].setBackgroundTintList(tintColors[0]);
                }
            }

            // The keyboard image follows key 3: it gets the same theme colour 2 and the same
            // enabledFlags[1] test for its black icon tint.
            keyboardImages[0].setBackgroundTintList(tintColors[2]);
            if(enabledFlags[1])
                keyboardImages[0].setImageTintList(tintColor);

            // The containers and top bar buttons are forced to white in light mode. The dark
            // branch does not touch them, so they keep the layout's colours.
            bannerContainer.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            keyboardTable.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            for (int i = 0; i < 3; i++) {
                topbuttons[i].setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
                topbuttons[i].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            }
        }
        else {

            // Dark mode repaints only the themed keys. Every other key keeps its layout colours,
            // and tintColors[0] is not set here. The flag tests are inverted compared with light
            // mode: a cleared flag is what applies black text.
            for (int i = 0; i < 19; i++) {
                TextView tv;
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);
                    if (!enabledFlags[0])
                    {
                        tv = buttons[i];
                        tv.setTextColor(textColor);
                    }

                } else if (i == 3) {
                    buttons[i].setBackgroundTintList(tintColors[2]);
                    if (!enabledFlags[1])
                    {
                        tv = buttons[i];
                        tv.setTextColor(textColor);
                    }
                }
            }

            keyboardImages[0].setBackgroundTintList(tintColors[2]);
            // Same rule as key 3 in the dark branch: the black icon tint applies only when
            // enabledFlags[1] has been cleared.
            if(!enabledFlags[1])
                keyboardImages[0].setImageTintList(tintColor);

        }
        // Text, hint and field background colours are set only in light mode. In dark mode these
        // views keep their layout colours.
        if(lightMode) {

            ActivityHelpers.setSimpleTextColor(this, R.color.black, labelEleven);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstRateText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstAmountText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, finalAmountText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, igstText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, cgstText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, labelSeventeen);
            amountHintView.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            amountInput.setTextColor(this.getResources().getColor(R.color.black));
            amountInput.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstRateForCalculation);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstAmountCalculateText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, amountHintView);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, hintLabel);
            hintLabel.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            ActivityHelpers.setSimpleTextColor(this, R.color.black, cgstCalculationText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstAmountTwo);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstLabel1);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, cgstRateText);
            ActivityHelpers.setSimpleTextColor(this, R.color.black, gstLabel3);
            baseAmountInput.setTextColor(this.getResources().getColor(R.color.black));
            customGstField1.setTextColor(this.getResources().getColor(R.color.black));
            customGstField2.setTextColor(this.getResources().getColor(R.color.black));
            customGstField3.setTextColor(this.getResources().getColor(R.color.black));

            // setBackgroundResource replaces the whole background drawable with a flat colour,
            // unlike the tint calls above. In light mode any shape or border these views had in
            // the layout is replaced.
            amountInput.setBackgroundResource(R.color.theme_white_1);
            gstRateForCalculation.setBackgroundResource(R.color.theme_white_1);
            gstAmountCalculateText.setBackgroundResource(R.color.theme_white_1);
            amountHintView.setBackgroundResource(R.color.theme_white_1);
            hintLabel.setBackgroundResource(R.color.theme_white_1);
            cgstCalculationText.setBackgroundResource(R.color.theme_white_1);
            gstAmountTwo.setBackgroundResource(R.color.theme_white_1);
            gstLabel1.setBackgroundResource(R.color.theme_white_1);
            cgstRateText.setBackgroundResource(R.color.theme_white_1);
            gstLabel3.setBackgroundResource(R.color.theme_white_1);
            baseAmountInput.setBackgroundResource(R.color.theme_white_1);
            customGstField1.setBackgroundResource(R.color.theme_white_1);
            customGstField2.setBackgroundResource(R.color.theme_white_1);
            customGstField3.setBackgroundResource(R.color.theme_white_1);
        }

        // These are read on every call, before any listener is attached, so the stored press scale
        // and speed are in the fields before the first touch arrives. The 0.9f fallback differs
        // from the 0.85f field initializer, so with no stored value the scale becomes 0.9f after
        // the first call.
        scaleDownValue=prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration=prefs.getInt("scale_animation_speed_st", 50);

        // Each call creates new listeners. A View keeps only one OnTouchListener, so repeated
        // calls replace the old listeners instead of adding to them.
        for (int i = 0; i < 19; i++)
        {
            // Each view group is given its own mode number. Keypad buttons use 0, the keyboard
            // image 1, the top bar 2 and the GST buttons 3.
            buttons[i].setOnTouchListener(new FinaGstSimpleTouchListener(this,0));
        }
        keyboardImages[0].setOnTouchListener(new FinaGstSimpleTouchListener(this,1));

        for (int i= 0; i < 3; i++)
        {
            topbuttons[i].setOnTouchListener(new FinaGstSimpleTouchListener(this,2));
        }

        // b_gst_addorminus is the fifth entry, and the loop bound of 5 below must match this
        // array's length.
        Button[] b = {
                findViewById(R.id.b_gst_0),
                findViewById(R.id.b_gst_1),
                findViewById(R.id.b_gst_2),
                findViewById(R.id.b_gst_3),
                findViewById(R.id.b_gst_addorminus)
        };

        for (int i = 0; i < 5; i++)
        {
            b[i].setOnTouchListener(new FinaGstSimpleTouchListener(this,3));
        }
    }


}
