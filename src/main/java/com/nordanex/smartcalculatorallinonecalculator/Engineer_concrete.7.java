package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ButtonTouchListener;
import app.listeners.ViewUtils;

/**
 * Activity whose look is chosen by memoryIndex (theme 0 to 59) and dayMode. updateThemeColors
 * applies that choice to the system bars, keys, titles, inputs and spinners.
 */
public class Engineer_concrete extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public SharedPreferences settings;// preferences holding the saved settings

    /**
     * Selects the theme color pair used by updateThemeColors. Values 0 to 59 are handled, and it
     * starts at 0 until assigned.
     */
    public int memoryIndex;

    public RelativeLayout rootLayout;
    public TableLayout keyboardTable;
    public ScrollView scrollView;
    public View bottomBarView;

    /**
     * Starts in day mode. The branches below pick light or dark bars and decide whether inputs,
     * spinners and top bar buttons are restyled.
     */
    public boolean dayMode = true;

    /**
     * Slot 0 is the day-mode key background. Slots 1 and 2 are the first and second theme colors
     * picked by memoryIndex.
     */
    public final ColorStateList[] tintColors;
    /**
     * Slots 1 and 2 receive the same two theme colors as plain ints. Slot 0 is not written by
     * updateThemeColors.
     */
    public final int[] dynamicColors;
    /**
     * Two flags, read further down. In day mode a true flag turns the matching text black. In
     * night mode a false flag does. updateThemeColors only ever sets them to false and never back
     * to true, so their values on entry decide the result for themes that clear nothing.
     */
    public final boolean[] defaultColorIndices;
    /**
     * Filled from settings at the end of updateThemeColors, with 0.9 when the key is absent.
     */
    public float scaleDownValue;
    /**
     * Filled from settings at the end of updateThemeColors, with 50 when the key is absent.
     */
    public int animationSpeed;
    public final EditText[] EditTexts = new EditText[9];
    /**
     * Entries above index 16 also get a separate background in day mode, so their order matters.
     */
    public final TextView[] resultTexts = new TextView[29];
    public ImageView sittingImage;
    public final Spinner[] spinners = new Spinner[9];
    public final Spinner[] spinners1 = new Spinner[7];

    /**
     * Applies the current theme and mode, then reloads the press-scaling settings and reattaches
     * touch listeners. It can be called again to re-theme, but flags cleared by an earlier call
     * stay cleared.
     */
    public final void updateThemeColors() {
        // A memoryIndex outside 0 to 59 matches no case here, so tintColors[1] and [2] keep
        // whatever they held before. The next switch covers the same range, so both need to be
        // extended together when themes are added.
        switch (memoryIndex) {
            case 0 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_0_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_0_2);
            }
            case 1 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_1_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_1_2);
            }
            case 2 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_2_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_2_2);
            }
            case 3 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_3_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_3_2);
            }
            case 4 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_4_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_4_2);
            }
            case 5 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_5_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_5_2);
            }
            case 6 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_6_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_6_2);
            }
            case 7 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_7_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_7_2);
            }
            case 8 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_8_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_8_2);
            }
            case 9 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_9_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_9_2);
            }
            case 10 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_10_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_10_2);
            }
            case 11 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_11_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_11_2);
            }
            case 12 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_12_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_12_2);
            }
            case 13 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_13_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_13_2);
            }
            case 14 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_14_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_14_2);
            }
            case 15 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_15_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_15_2);
            }
            case 16 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_16_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_16_2);
            }
            case 17 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_17_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_17_2);
            }
            case 18 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_18_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_18_2);
            }
            case 19 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_19_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_19_2);
            }
            case 20 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_20_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_20_2);
            }
            case 21 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_21_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_21_2);
            }
            case 22 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_22_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_22_2);
            }
            case 23 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_23_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_23_2);
            }
            case 24 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_24_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_24_2);
            }
            case 25 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_25_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_25_2);
            }
            case 26 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_26_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_26_2);
            }
            case 27 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_27_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_27_2);
            }
            case 28 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_28_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_28_2);
            }
            case 29 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_29_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_29_2);
            }
            case 30 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_30_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_30_2);
            }
            case 31 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_31_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_31_2);
            }
            case 32 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_32_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_32_2);
            }
            case 33 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_33_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_33_2);
            }
            case 34 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_34_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_34_2);
            }
            case 35 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_35_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_35_2);
            }
            case 36 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_36_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_36_2);
            }
            case 37 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_37_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_37_2);
            }
            case 38 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_38_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_38_2);
            }
            case 39 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_39_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_39_2);
            }
            case 40 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_40_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_40_2);
            }
            case 41 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_41_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_41_2);
            }
            case 42 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_42_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_42_2);
            }
            case 43 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_43_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_43_2);
            }
            case 44 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_44_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_44_2);
            }
            case 45 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_45_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_45_2);
            }
            case 46 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_46_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_46_2);
            }
            case 47 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_47_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_47_2);
            }
            case 48 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_48_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_48_2);
            }
            case 49 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_49_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_49_2);
            }
            case 50 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_50_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_50_2);
            }
            case 51 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_51_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_51_2);
            }
            case 52 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_52_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_52_2);
            }
            case 53 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_53_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_53_2);
            }
            case 54 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_54_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_54_2);
            }
            case 55 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_55_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_55_2);
            }
            case 56 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_56_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_56_2);
            }
            case 57 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_57_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_57_2);
            }
            case 58 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_58_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_58_2);
            }
            case 59 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_59_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_59_2);
            }
        }

        // This second pass over the same 0 to 59 range also clears defaultColorIndices flags for
        // some themes, and whether it clears depends on dayMode. Flag 0 governs text on the
        // tintColors[1] surfaces: the accent keys and the three title views. Flag 1 governs text
        // on the tintColors[2] surfaces: key 3 and the keyboard image. Themes 0, 1, 6 to 11, 28,
        // 29, 42, 43, 50 and 51 clear neither flag in either mode.
        switch (memoryIndex) {
            case 0 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_0_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_0_2);
            }
            case 1 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_1_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_1_2);
            }
            case 2 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_2_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_2_2);
                if (dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 3 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_3_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 4 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_4_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 5 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_5_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 6 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_6_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_6_2);
            }
            case 7 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_7_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_7_2);
            }
            case 8 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_8_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_8_2);
            }
            case 9 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_9_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_9_2);
            }
            case 10 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_10_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_10_2);
            }
            case 11 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_11_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_11_2);
            }
            case 12 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_12_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_12_2);
                // For example, theme 12 in day mode clears flag 0, so the accent keys and titles
                // are not turned black. In night mode it clears flag 1, so key 3 and the keyboard
                // image do turn black, because the night branch tests for false.
                if (dayMode) {
                    defaultColorIndices[0] = false;
                } else {
                    defaultColorIndices[1] = false;
                }
            }
            case 13 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_13_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (dayMode) {
                    defaultColorIndices[1] = false;
                } else {
                    defaultColorIndices[0] = false;
                }
            }
            case 14 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_14_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_14_2);
                // Theme 14 in day mode clears both flags, so neither the accent keys, the titles,
                // key 3 nor the keyboard image are given black text or tint. In night mode it
                // clears nothing, so with flags still true those night tests all fail as well.
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 15 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_15_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 16 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_16_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 17 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_17_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 18 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_18_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 19 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_19_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 20 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_20_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 21 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_21_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 22 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_22_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 23 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_23_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 24 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_24_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 25 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_25_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 26 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_26_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 27 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_27_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 28 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_28_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_28_2);
            }
            case 29 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_29_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_29_2);
            }
            case 30 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_30_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                } else {
                    defaultColorIndices[1] = false;
                }
            }
            case 31 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_31_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                } else {
                    defaultColorIndices[0] = false;
                }
            }
            case 32 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_32_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 33 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_33_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 34 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_34_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                } else {
                    defaultColorIndices[0] = false;
                }
            }
            case 35 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_35_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                } else {
                    defaultColorIndices[1] = false;
                }
            }
            case 36 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_36_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 37 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_37_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 38 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_38_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 39 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_39_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 40 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_40_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 41 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_41_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 42 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_42_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_42_2);
            }
            case 43 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_43_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_43_2);
            }
            case 44 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_44_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 45 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_45_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 46 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_46_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 47 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_47_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 48 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_48_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 49 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_49_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 50 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_50_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_50_2);
            }
            case 51 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_51_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_51_2);
            }
            case 52 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_52_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 53 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_53_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 54 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_54_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 55 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_55_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 56 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_56_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 57 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_57_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 58 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_58_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                } else {
                    defaultColorIndices[1] = false;
                }
            }
            case 59 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_59_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                } else {
                    defaultColorIndices[0] = false;
                }
            }
        }

        int blackColor = getResources().getColor(R.color.black);
        // blackTint is used only for the keyboard image icon. Key and title text use the plain
        // blackColor int.
        ColorStateList blackTint = ViewUtils.concreteColorStates(this, R.color.black);
        ColorStateList whiteTint = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR only exists from API 26. Below that the system bar
        // colors and icon shades are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            // Starting from the current visibility keeps any other system UI flags already set.
            // Only the two light-bar bits are turned on or off below.
            int flags = decorView.getSystemUiVisibility();
            int statusAndNavBarColor = 0;

            if (dayMode) {
                //For Status bar white with Black font
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);
                //For Navigation bar light with dark buttons
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                decorView.setSystemUiVisibility(flags);
                statusAndNavBarColor = getResources().getColor(R.color.theme_white_0);//For both Status bar and Navigation bar

            } else {

                //For Status bar dark with light font
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);

                //For Navigation bar black with White buttons
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                decorView.setSystemUiVisibility(flags);
                statusAndNavBarColor = getResources().getColor(R.color.theme_black_1);//For both Status bar and Navigation bar

            }

            // Both branches above assign statusAndNavBarColor, so its initial 0 never reaches this
            // call. The status bar and the navigation bar receive the same color.
            pt0.r(window, Integer.MIN_VALUE, statusAndNavBarColor, statusAndNavBarColor);
        }
        // Applied after both switches so it picks up the accent just chosen. With an unmatched
        // memoryIndex it keeps the previous tint.
        bottomBarView.setBackgroundTintList(tintColors[1]);


        //Getting ids of keyboard buttons in order to change their colors
        Button[] keyboardButtons = {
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

        //Top bar image buttons, tinted to match the theme
        ImageView[] topBarButtons = {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };
        //Image button on the keyboard
        ImageView[] topKeyboardImageViews = {
                findViewById(R.id.keyboard_image_0)
        };
        // findViewById returns null when the layout has no view with that id. In that case the
        // tint calls just below throw NullPointerException.
        TextView title_non_text_1 = findViewById(R.id.title_non_text_0);
        TextView title_non_text_2 = findViewById(R.id.title_non_text_1);
        TextView title_non_text_3 = findViewById(R.id.title_non_text_2);
        title_non_text_1.setBackgroundTintList(tintColors[1]);
        title_non_text_2.setBackgroundTintList(tintColors[1]);
        title_non_text_3.setBackgroundTintList(tintColors[1]);
        // tintColors[0] is assigned only in this day branch. The night branch never paints with
        // it, so across a switch to night mode it keeps its prior value.
        if (dayMode) {
            tintColors[0] = ViewUtils.concreteColorStates(this, R.color.theme_white_1);
            // The bound 19 matches the nineteen ids in keyboardButtons. Adding or removing a key
            // id means changing this bound, the night loop and the listener loop to match.
            for (int i = 0; i < 19; i++) {
                // Keys 7, 8, 12, 13, 17 and 18 carry the first theme color. Their text, together
                // with the three title views, follows flag 0.
                if (i == 7 || i == 8|| i == 12|| i == 13|| i == 17 || i == 18 || i== 19) {
                    keyboardButtons[i].setBackgroundTintList(tintColors[1]);
                    if (defaultColorIndices[0]) {
                        keyboardButtons[i].setTextColor(blackColor);
                        title_non_text_1.setTextColor(blackColor);
                        title_non_text_2.setTextColor(blackColor);
                        title_non_text_3.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    // Key 3 is the only key on the second theme color. Its text follows flag 1,
                    // the same flag as the keyboard image below.
                    keyboardButtons[i].setBackgroundTintList(tintColors[2]);
                    if (defaultColorIndices[1]) {
                        keyboardButtons[i].setTextColor(blackColor);//For Day
                    }
                } else {
                    // All remaining keys get black text on the tintColors[0] background in day
                    // mode. The night branch leaves these keys untouched, so they keep their
                    // layout or earlier styling.
                    keyboardButtons[i].setTextColor(blackColor);
                    keyboardButtons[i].setBackgroundTintList(tintColors[0]);

                }

            }
            topKeyboardImageViews[0].setBackgroundTintList(tintColors[2]);
            // Same flag as key 3 above, so the keyboard image and key 3 text always change
            // together. The night branch keeps that pairing.
            if (defaultColorIndices[1]) {
                topKeyboardImageViews[0].setImageTintList(blackTint);
            }

            // The root here and the keyboard table and scroll view below all use theme_white_0.
            // That is also the color given to the status and navigation bars in day mode, so on
            // API 26 and above they match.
            rootLayout.setBackgroundTintList(whiteTint);
            keyboardTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // The bound 3 matches the three top bar ids. Night mode leaves these buttons as they
            // are.
            for (int i = 0; i < 3; i++) {
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Only the accent keys and key 3 are handled in night mode. Their backgrounds are set
            // the same way as in day, and only the text rule differs.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8|| i == 12|| i == 13|| i == 17 || i == 18 || i==19) {
                    keyboardButtons[i].setBackgroundTintList(tintColors[1]);
                    // Night mode inverts the test of the day branch: black text is applied only
                    // once the flag has been cleared. The titles are set again on each matching
                    // key, which gives the same result as setting them once.
                    if (!defaultColorIndices[0]) {//For Night
                        keyboardButtons[i].setTextColor(blackColor);
                        title_non_text_1.setTextColor(blackColor);
                        title_non_text_2.setTextColor(blackColor);
                        title_non_text_3.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(tintColors[2]);
                    if (!defaultColorIndices[1]) {//For Night
                        keyboardButtons[i].setTextColor(blackColor);//For Night
                    }
                }
            }
            // In night mode the keyboard image still shares flag 1 with key 3.
            topKeyboardImageViews[0].setBackgroundTintList(tintColors[2]);
            if (!(defaultColorIndices[1])) {//For Night
                topKeyboardImageViews[0].setImageTintList(blackTint);

            }

        }

        // Every slot of spinners1, spinners, resultTexts and EditTexts is dereferenced here. A
        // slot never assigned is still null and throws NullPointerException on a day-mode call.
        // Night mode applies none of these changes, so the views keep their current styling.
        if (dayMode) {
            sittingImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            for(int i=0;i< spinners1.length;i++) {
                spinners1[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinners1[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }

            for(int i=0;i<spinners.length;i++) {
                spinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }

            for(int i=0;i<resultTexts.length;i++) {
                resultTexts[i].setTextColor(getResources().getColor(R.color.black));
                // Only entries 17 to 28 get the theme_white_1 background, twelve of the 29.
                // Entries 0 to 16 only get black text.
                if (i > 16) {
                    resultTexts[i].setBackgroundResource(R.color.theme_white_1);
                }
            }
            for(int i=0;i<EditTexts.length;i++) {
                EditTexts[i].setTextColor(getResources().getColor(R.color.black));
                EditTexts[i].setBackgroundResource(R.color.theme_white_1);
                EditTexts[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }
        }

        // Load the press-scaling settings
        scaleDownValue = settings.getFloat("scale_down_value_st", 0.9f); // Default value is 0.9
        // SharedPreferences returns these defaults only when the key is absent. A value stored
        // under the same key with another type makes getFloat or getInt throw ClassCastException.
        // Both values are read again on every call.
        animationSpeed = settings.getInt("scale_animation_speed_st", 50); // Default value is 50


        // Attach the press-scaling touch listeners
        for (int i = 0; i < 19; i++) {
            Button button = keyboardButtons[i];
            // Each key gets its own listener instance. setOnTouchListener replaces any listener
            // from an earlier call, so calling this method again does not stack listeners. The
            // second argument is 0 for keyboard keys, 1 for the keyboard image and 2 for the top
            // bar buttons.
            ButtonTouchListener button_listener = new ButtonTouchListener(this, 0);
            button.setOnTouchListener(button_listener);
        }

        // The keyboard image gets its own listener, with the same replacement rule as the keys.
        topKeyboardImageViews[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        for (int i = 0; i < 3; i++) {
            ImageView button = topBarButtons[i];
            // A new listener per top bar button, replacing any earlier one.
            button.setOnTouchListener(new ButtonTouchListener(this, 2));
        }
    }
}
