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
import helpers.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.UnitColorUtils;

/**
 * Activity whose applyTheme styles the keyboard, display cells and system bars from themeIndex and
 * dayNightMode. The public fields are filled from outside this file, so applyTheme must run only
 * after the views it uses are assigned and the content view holding its looked-up ids is set.
 */
public class UCMass extends BaseActivity {

    /**
     * Action buttons are recoloured only in day mode. In night mode applyTheme never reads them,
     * so they may still be null then without failing here.
     */
    public Button actionButton0, actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8, actionButton9, actionButton10, actionButton11, actionButton12, actionButton13;
    /**
     * Display cells, like the action buttons and bottomLabel, are read only in the day-mode branch
     * of applyTheme.
     */
    public TextView displayCell1, displayCell2, displayCell3, displayCell4, displayCell5;
    public TextView displayCell6, displayCell7, displayCell8, displayCell9, displayCell10, displayCell11, displayCell12;
    public TextView bottomLabel;
    public TextView displayCell14, displayCell15;
    /**
     * Must be assigned before applyTheme, which reads it in both modes.
     */
    public SharedPreferences prefs;
    /**
     * Starts at 0.85, but applyTheme replaces it with the stored preference, whose fallback is
     * 0.9. After the first call the effective default is 0.9, not 0.85.
     */
    public float scaleDownValue = 0.85F;
    /**
     * Replaced in applyTheme by the stored preference, whose fallback is also 50.
     */
    public int animationDuration = 50;
    /**
     * Index 0 governs black text on keys tinted with buttonColors[1] and on the title. Index 1
     * governs key 3 and the gradient image, both tinted with buttonColors[2]. The meaning flips
     * with the mode: in day mode a true flag gives black text, in night mode a false flag does.
     * applyTheme only clears entries and never sets them back to true, so clears left by an
     * earlier call with another theme remain.
     */
    public final boolean[] themeFlags = new boolean[]{true, true};
    /**
     * Index 0 is the neutral day-mode key background and is set only when dayNightMode is true.
     * Indices 1 and 2 are the two theme colours chosen by themeIndex. All three start null.
     */
    public final ColorStateList[] buttonColors = new ColorStateList[3];
    /**
     * Raw colour resource ids behind buttonColors[1] and [2], kept at the same indices.
     */
    public final int[] themeColorIds = new int[3];
    public TableLayout tableLayout;
    public ScrollView scrollView;
    public RelativeLayout rootLayout;
    /**
     * True selects the day look: white backgrounds, black text and light system bars. False leaves
     * most views at their layout colours.
     */
    public boolean dayNightMode = true;
    /**
     * Expected range 0 to 59. Each value N picks theme_color_N_1 and theme_color_N_2.
     */
    public int themeIndex = 0;

    /**
     * Applies the current themeIndex and dayNightMode in a fixed order. Theme colours and flags
     * come first, then system bars, then the view tints that read them, then preferences and touch
     * listeners. A repeat call replaces each view's touch listener. Text and background colours
     * set in day mode are not undone by a later night-mode call.
     */
    public final void applyTheme() {
        // A themeIndex outside 0 to 59 matches no case. buttonColors[1] and [2] then keep their
        // previous values, which are null on the first call, and the tint calls below receive
        // those. Example: themeIndex 7 puts theme_color_7_1 in slot 1 and theme_color_7_2 in slot
        // 2.
        switch (this.themeIndex) {
            case 0:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_0_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_0_2);
                break;
            case 1:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_1_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_1_2);
                break;
            case 2:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_2_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_2_2);
                break;
            case 3:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_3_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_3_2);
                break;
            case 4:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_4_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_4_2);
                break;
            case 5:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_5_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_5_2);
                break;
            case 6:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_6_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_6_2);
                break;
            case 7:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_7_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_7_2);
                break;
            case 8:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_8_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_8_2);
                break;
            case 9:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_9_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_9_2);
                break;
            case 10:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_10_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_10_2);
                break;
            case 11:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_11_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_11_2);
                break;
            case 12:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_12_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_12_2);
                break;
            case 13:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_13_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_13_2);
                break;
            case 14:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_14_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_14_2);
                break;
            case 15:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_15_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_15_2);
                break;
            case 16:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_16_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_16_2);
                break;
            case 17:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_17_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_17_2);
                break;
            case 18:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_18_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_18_2);
                break;
            case 19:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_19_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_19_2);
                break;
            case 20:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_20_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_20_2);
                break;
            case 21:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_21_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_21_2);
                break;
            case 22:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_22_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_22_2);
                break;
            case 23:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_23_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_23_2);
                break;
            case 24:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_24_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_24_2);
                break;
            case 25:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_25_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_25_2);
                break;
            case 26:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_26_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_26_2);
                break;
            case 27:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_27_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_27_2);
                break;
            case 28:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_28_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_28_2);
                break;
            case 29:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_29_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_29_2);
                break;
            case 30:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_30_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_30_2);
                break;
            case 31:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_31_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_31_2);
                break;
            case 32:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_32_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_32_2);
                break;
            case 33:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_33_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_33_2);
                break;
            case 34:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_34_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_34_2);
                break;
            case 35:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_35_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_35_2);
                break;
            case 36:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_36_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_36_2);
                break;
            case 37:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_37_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_37_2);
                break;
            case 38:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_38_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_38_2);
                break;
            case 39:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_39_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_39_2);
                break;
            case 40:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_40_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_40_2);
                break;
            case 41:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_41_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_41_2);
                break;
            case 42:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_42_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_42_2);
                break;
            case 43:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_43_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_43_2);
                break;
            case 44:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_44_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_44_2);
                break;
            case 45:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_45_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_45_2);
                break;
            case 46:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_46_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_46_2);
                break;
            case 47:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_47_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_47_2);
                break;
            case 48:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_48_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_48_2);
                break;
            case 49:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_49_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_49_2);
                break;
            case 50:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_50_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_50_2);
                break;
            case 51:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_51_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_51_2);
                break;
            case 52:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_52_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_52_2);
                break;
            case 53:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_53_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_53_2);
                break;
            case 54:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_54_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_54_2);
                break;
            case 55:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_55_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_55_2);
                break;
            case 56:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_56_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_56_2);
                break;
            case 57:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_57_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_57_2);
                break;
            case 58:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_58_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_58_2);
                break;
            case 59:
                buttonColors[1] = UnitColorUtils.getMassColorList(this, R.color.theme_color_59_1);
                buttonColors[2] = UnitColorUtils.getMassColorList(this, R.color.theme_color_59_2);
                break;
        }
        // Record the theme's colour ids and clear the text-contrast flags that apply to it
        switch (this.themeIndex) {
            // Which flag is cleared depends on themeIndex and mode. Cases 0, 1, 6 to 11, 28, 29,
            // 42, 43, 50 and 51 clear nothing. Cases 12, 13, 30, 31, 34, 35, 58 and 59 clear one
            // flag in each mode. The rest clear one or both flags in a single mode only. Example:
            // theme 12 in day mode clears index 0, so accent keys and the title keep their layout
            // text colour while key 3 and the gradient image turn black. In night mode it clears
            // index 1 instead, so key 3 and the gradient image get black text and tint.
            case 0:
                themeColorIds[1] = R.color.theme_color_0_1;
                themeColorIds[2] = R.color.theme_color_0_2;
                break;
            case 1:
                themeColorIds[1] = R.color.theme_color_1_1;
                themeColorIds[2] = R.color.theme_color_1_2;
                break;
            case 2:
                themeColorIds[1] = R.color.theme_color_2_1;
                themeColorIds[2] = R.color.theme_color_2_2;
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 3:
                themeColorIds[1] = R.color.theme_color_3_1;
                themeColorIds[2] = R.color.theme_color_3_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 4:
                themeColorIds[1] = R.color.theme_color_4_1;
                themeColorIds[2] = R.color.theme_color_4_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 5:
                themeColorIds[1] = R.color.theme_color_5_1;
                themeColorIds[2] = R.color.theme_color_5_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 6:
                themeColorIds[1] = R.color.theme_color_6_1;
                themeColorIds[2] = R.color.theme_color_6_2;
                break;
            case 7:
                themeColorIds[1] = R.color.theme_color_7_1;
                themeColorIds[2] = R.color.theme_color_7_2;
                break;
            case 8:
                themeColorIds[1] = R.color.theme_color_8_1;
                themeColorIds[2] = R.color.theme_color_8_2;
                break;
            case 9:
                themeColorIds[1] = R.color.theme_color_9_1;
                themeColorIds[2] = R.color.theme_color_9_2;
                break;
            case 10:
                themeColorIds[1] = R.color.theme_color_10_1;
                themeColorIds[2] = R.color.theme_color_10_2;
                break;
            case 11:
                themeColorIds[1] = R.color.theme_color_11_1;
                themeColorIds[2] = R.color.theme_color_11_2;
                break;
            case 12:
                themeColorIds[1] = R.color.theme_color_12_1;
                themeColorIds[2] = R.color.theme_color_12_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 13:
                themeColorIds[1] = R.color.theme_color_13_1;
                themeColorIds[2] = R.color.theme_color_13_2;
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 14:
                themeColorIds[1] = R.color.theme_color_14_1;
                themeColorIds[2] = R.color.theme_color_14_2;
                // Theme 14 in day mode clears both flags, so no key, title or image gets black
                // text. In night mode both stay true, and the night branch also withholds black,
                // so this theme uses layout text colours either way.
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 15:
                themeColorIds[1] = R.color.theme_color_15_1;
                themeColorIds[2] = R.color.theme_color_15_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 16:
                themeColorIds[1] = R.color.theme_color_16_1;
                themeColorIds[2] = R.color.theme_color_16_2;
                // Theme 16 gives black text on every tinted key in both modes. Day mode keeps the
                // flags true, and night mode clears them, which the night branch reads as black.
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 17:
                themeColorIds[1] = R.color.theme_color_17_1;
                themeColorIds[2] = R.color.theme_color_17_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 18:
                themeColorIds[1] = R.color.theme_color_18_1;
                themeColorIds[2] = R.color.theme_color_18_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 19:
                themeColorIds[1] = R.color.theme_color_19_1;
                themeColorIds[2] = R.color.theme_color_19_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 20:
                themeColorIds[1] = R.color.theme_color_20_1;
                themeColorIds[2] = R.color.theme_color_20_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 21:
                themeColorIds[1] = R.color.theme_color_21_1;
                themeColorIds[2] = R.color.theme_color_21_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 22:
                themeColorIds[1] = R.color.theme_color_22_1;
                themeColorIds[2] = R.color.theme_color_22_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 23:
                themeColorIds[1] = R.color.theme_color_23_1;
                themeColorIds[2] = R.color.theme_color_23_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 24:
                themeColorIds[1] = R.color.theme_color_24_1;
                themeColorIds[2] = R.color.theme_color_24_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 25:
                themeColorIds[1] = R.color.theme_color_25_1;
                themeColorIds[2] = R.color.theme_color_25_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 26:
                themeColorIds[1] = R.color.theme_color_26_1;
                themeColorIds[2] = R.color.theme_color_26_2;
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 27:
                themeColorIds[1] = R.color.theme_color_27_1;
                themeColorIds[2] = R.color.theme_color_27_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 28:
                themeColorIds[1] = R.color.theme_color_28_1;
                themeColorIds[2] = R.color.theme_color_28_2;
                break;
            case 29:
                themeColorIds[1] = R.color.theme_color_29_1;
                themeColorIds[2] = R.color.theme_color_29_2;
                break;
            case 30:
                themeColorIds[1] = R.color.theme_color_30_1;
                themeColorIds[2] = R.color.theme_color_30_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 31:
                themeColorIds[1] = R.color.theme_color_31_1;
                themeColorIds[2] = R.color.theme_color_31_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 32:
                themeColorIds[1] = R.color.theme_color_32_1;
                themeColorIds[2] = R.color.theme_color_32_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 33:
                themeColorIds[1] = R.color.theme_color_33_1;
                themeColorIds[2] = R.color.theme_color_33_2;
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 34:
                themeColorIds[1] = R.color.theme_color_34_1;
                themeColorIds[2] = R.color.theme_color_34_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 35:
                themeColorIds[1] = R.color.theme_color_35_1;
                themeColorIds[2] = R.color.theme_color_35_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 36:
                themeColorIds[1] = R.color.theme_color_36_1;
                themeColorIds[2] = R.color.theme_color_36_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 37:
                themeColorIds[1] = R.color.theme_color_37_1;
                themeColorIds[2] = R.color.theme_color_37_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 38:
                themeColorIds[1] = R.color.theme_color_38_1;
                themeColorIds[2] = R.color.theme_color_38_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 39:
                themeColorIds[1] = R.color.theme_color_39_1;
                themeColorIds[2] = R.color.theme_color_39_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 40:
                themeColorIds[1] = R.color.theme_color_40_1;
                themeColorIds[2] = R.color.theme_color_40_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 41:
                themeColorIds[1] = R.color.theme_color_41_1;
                themeColorIds[2] = R.color.theme_color_41_2;
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 42:
                themeColorIds[1] = R.color.theme_color_42_1;
                themeColorIds[2] = R.color.theme_color_42_2;
                break;
            case 43:
                themeColorIds[1] = R.color.theme_color_43_1;
                themeColorIds[2] = R.color.theme_color_43_2;
                break;
            case 44:
                themeColorIds[1] = R.color.theme_color_44_1;
                themeColorIds[2] = R.color.theme_color_44_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 45:
                themeColorIds[1] = R.color.theme_color_45_1;
                themeColorIds[2] = R.color.theme_color_45_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 46:
                themeColorIds[1] = R.color.theme_color_46_1;
                themeColorIds[2] = R.color.theme_color_46_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 47:
                themeColorIds[1] = R.color.theme_color_47_1;
                themeColorIds[2] = R.color.theme_color_47_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 48:
                themeColorIds[1] = R.color.theme_color_48_1;
                themeColorIds[2] = R.color.theme_color_48_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 49:
                themeColorIds[1] = R.color.theme_color_49_1;
                themeColorIds[2] = R.color.theme_color_49_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 50:
                themeColorIds[1] = R.color.theme_color_50_1;
                themeColorIds[2] = R.color.theme_color_50_2;
                break;
            case 51:
                themeColorIds[1] = R.color.theme_color_51_1;
                themeColorIds[2] = R.color.theme_color_51_2;
                break;
            case 52:
                themeColorIds[1] = R.color.theme_color_52_1;
                themeColorIds[2] = R.color.theme_color_52_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 53:
                themeColorIds[1] = R.color.theme_color_53_1;
                themeColorIds[2] = R.color.theme_color_53_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 54:
                themeColorIds[1] = R.color.theme_color_54_1;
                themeColorIds[2] = R.color.theme_color_54_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 55:
                themeColorIds[1] = R.color.theme_color_55_1;
                themeColorIds[2] = R.color.theme_color_55_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 56:
                themeColorIds[1] = R.color.theme_color_56_1;
                themeColorIds[2] = R.color.theme_color_56_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 57:
                themeColorIds[1] = R.color.theme_color_57_1;
                themeColorIds[2] = R.color.theme_color_57_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 58:
                themeColorIds[1] = R.color.theme_color_58_1;
                themeColorIds[2] = R.color.theme_color_58_2;
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 59:
                themeColorIds[1] = R.color.theme_color_59_1;
                themeColorIds[2] = R.color.theme_color_59_2;
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
        }
        // Every case here looks the two theme colours up again by id. getColor throws
        // Resources.NotFoundException for an undefined id, so each id named here must exist. The
        // flag clears in this switch must match the switch above case for case, under the same
        // mode condition.
        switch (this.themeIndex) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 3:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 4:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 5:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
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
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 13:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 14:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 15:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 16:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 17:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 18:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 19:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 20:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 21:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 22:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 23:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 24:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 25:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 26:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 27:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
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
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 31:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 32:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 33:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 34:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
            case 35:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 36:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 37:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 38:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 39:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 40:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 41:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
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
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 45:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 46:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 47:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 48:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 49:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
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
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 53:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 54:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 55:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                }
                break;
            case 56:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 57:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                    break;
                }
                break;
            case 58:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!dayNightMode) {
                    themeFlags[0] = false;
                    break;
                } else {
                    themeFlags[1] = false;
                    break;
                }
            case 59:
                UnitColorUtils.resolveMassColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!dayNightMode) {
                    themeFlags[1] = false;
                    break;
                } else {
                    themeFlags[0] = false;
                    break;
                }
        }
        // One resolved black is reused for every black text colour below. blackTint is the list
        // form used for the gradient image.
        final int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackTint = UnitColorUtils.getMassColorList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The light navigation-bar flag used below exists from API 26 on. Older devices skip bar
        // styling entirely and keep their default bars.
        if (Build.VERSION.SDK_INT >= 26) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int barColor;
            // Day mode gives the bars theme_white_0, the same colour the root background gets
            // further down.
            if (dayNightMode) {
                // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and 16 is
                // View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR. Each call re-reads the current
                // visibility, so bits set elsewhere survive.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // -8193 equals ~8192 and -17 equals ~16. Each AND clears only its light-bar bit
                // and keeps all others.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            pt0.r(window, Integer.MIN_VALUE, barColor, barColor);
        }
        // All nineteen key ids must exist in the current layout. A missing one yields null, and
        // the loops below throw NullPointerException. Roles below are chosen by array index, which
        // here equals the id suffix: keyboard_button_3 is the key tinted with buttonColors[2].
        Button nonGradientBtn0 = findViewById(R.id.keyboard_button_0);
        Button nonGradientBtn1 = findViewById(R.id.keyboard_button_1);
        Button nonGradientBtn2 = findViewById(R.id.keyboard_button_2);
        Button nonGradientBtn3 = findViewById(R.id.keyboard_button_3);
        Button nonGradientBtn4 = findViewById(R.id.keyboard_button_4);
        Button nonGradientBtn5 = findViewById(R.id.keyboard_button_5);
        Button nonGradientBtn6 = findViewById(R.id.keyboard_button_6);
        Button nonGradientBtn7 = findViewById(R.id.keyboard_button_7);
        Button nonGradientBtn8 = findViewById(R.id.keyboard_button_8);
        Button nonGradientBtn9 = findViewById(R.id.keyboard_button_9);
        Button nonGradientBtn10 = findViewById(R.id.keyboard_button_10);
        Button nonGradientBtn11 = findViewById(R.id.keyboard_button_11);
        Button nonGradientBtn12 = findViewById(R.id.keyboard_button_12);
        Button nonGradientBtn13 = findViewById(R.id.keyboard_button_13);
        Button nonGradientBtn14 = findViewById(R.id.keyboard_button_14);
        Button nonGradientBtn15 = findViewById(R.id.keyboard_button_15);
        Button nonGradientBtn16 = findViewById(R.id.keyboard_button_16);
        Button nonGradientBtn17 = findViewById(R.id.keyboard_button_17);
        Button nonGradientBtn18 = findViewById(R.id.keyboard_button_18);
        Button[] nonGradientButtons = {nonGradientBtn0, nonGradientBtn1, nonGradientBtn2, nonGradientBtn3, nonGradientBtn4, nonGradientBtn5, nonGradientBtn6,
                nonGradientBtn7, nonGradientBtn8, nonGradientBtn9, nonGradientBtn10, nonGradientBtn11, nonGradientBtn12, nonGradientBtn13, nonGradientBtn14, nonGradientBtn15, nonGradientBtn16, nonGradientBtn17, nonGradientBtn18};
        // Three top-bar images. The loops below use the literal bound 3, so it must change
        // together with this array.
        ImageView topBarBtn0 = findViewById(R.id.top_bar_button_0);
        ImageView topBarBtn1 = findViewById(R.id.top_bar_button_1);
        ImageView topBarBtn2 = findViewById(R.id.top_bar_button_2);
        ImageView[] topBarButtons = {topBarBtn0, topBarBtn1, topBarBtn2};
        // Single-element array, always addressed as gradientButtons[0].
        ImageView gradientBtnImage0 = findViewById(R.id.keyboard_image_0);
        ImageView[] gradientButtons = {gradientBtnImage0};
        TableRow tableRow0 = findViewById(R.id.enter_text_table_row);
        EditText entryText = findViewById(R.id.enterText);
        TextView quantityText = findViewById(R.id.quntity_text);
        TextView titleText = findViewById(R.id.title_non_text_0);
        // Tinted before the mode split, so the title uses buttonColors[1] in both modes. Its text
        // colour then follows themeFlags[0] together with the accent keys.
        titleText.setBackgroundTintList(buttonColors[1]);
        if (dayNightMode) {
            // The only place slot 0 is filled, which is why the night branch never reads it.
            buttonColors[0] = UnitColorUtils.getMassColorList(this, R.color.theme_white_1);
            // The bound 19 equals the array length. Indices 7, 8, 12, 13, 17 and 18 form the
            // accent group. Index 3 takes the second theme colour. Every other key gets the
            // neutral background with black text.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[1]);
                    // In day mode a true flag means black text. Example: theme 2 in day mode
                    // clears index 1, so the accent keys turn black while key 3 and the gradient
                    // image keep their layout colours.
                    if (themeFlags[0]) {
                        nonGradientButtons[i].setTextColor(blackColor);
                        titleText.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[2]);
                    if (themeFlags[1]) {
                        nonGradientButtons[i].setTextColor(blackColor);
                    }
                } else {
                    // Keys outside both groups always get black text in day mode, whatever the
                    // flags hold.
                    nonGradientButtons[i].setTextColor(blackColor);
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[0]);
                }
            }
            // Same colour and same flag as key 3, so the gradient image and key 3 always change
            // together.
            gradientButtons[0].setBackgroundTintList(buttonColors[2]);
            if (themeFlags[1]) {
                gradientButtons[0].setImageTintList(blackTint);
            }
            // Page backgrounds, entry field and top bar are styled only in day mode. Night mode
            // leaves them to the layout, and switching from day to night in the same activity does
            // not restore them.
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            entryText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            entryText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            entryText.setTextColor(blackColor);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quantityText, blackColor);
            // The bound 3 matches topBarButtons.
            for (int i = 0; i < 3; i++) {
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Night mode reads the flags inverted: a cleared flag gives black text. Keys outside
            // the accent group and key 3 keep their layout colours, and buttonColors[0] is not
            // used.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[1]);
                    // Example: theme 4 at night clears index 1 only. The accent keys keep their
                    // layout text, while key 3 turns black and the gradient image gets the black
                    // tint.
                    if (!themeFlags[0]) {
                        nonGradientButtons[i].setTextColor(blackColor);
                        titleText.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    nonGradientButtons[i].setBackgroundTintList(buttonColors[2]);
                    if (!themeFlags[1]) {
                        nonGradientButtons[i].setTextColor(blackColor);
                    }
                }
            }
            gradientButtons[0].setBackgroundTintList(buttonColors[2]);
            if (!themeFlags[1]) {
                gradientButtons[0].setImageTintList(blackTint);
            }
        }
        // Display cells, bottomLabel and action buttons get black only in day mode. Night mode
        // keeps their layout colours and does not reset them after an earlier day-mode call.
        if (dayNightMode) {
            displayCell1.setTextColor(getResources().getColor(R.color.black));
            displayCell2.setTextColor(getResources().getColor(R.color.black));
            displayCell3.setTextColor(getResources().getColor(R.color.black));
            displayCell4.setTextColor(getResources().getColor(R.color.black));
            displayCell5.setTextColor(getResources().getColor(R.color.black));
            displayCell6.setTextColor(getResources().getColor(R.color.black));
            displayCell7.setTextColor(getResources().getColor(R.color.black));
            displayCell8.setTextColor(getResources().getColor(R.color.black));
            displayCell9.setTextColor(getResources().getColor(R.color.black));
            displayCell10.setTextColor(getResources().getColor(R.color.black));
            displayCell11.setTextColor(getResources().getColor(R.color.black));
            displayCell15.setTextColor(getResources().getColor(R.color.black));
            displayCell14.setTextColor(getResources().getColor(R.color.black));
            bottomLabel.setTextColor(getResources().getColor(R.color.black));
            displayCell12.setTextColor(getResources().getColor(R.color.black));
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton0);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton1);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton2);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton3);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton4);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton5);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton6);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton7);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton8);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton9);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton10);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton11);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton12);
            UnitColorUtils.setMassButtonColor(this, R.color.black, actionButton13);
        }
        // Runs after all colour state above is set and before any touch listener is attached.
        updateParaSelection();
        // Reads keys scale_down_value_st and scale_animation_speed_st, with fallbacks 0.9 and 50
        // when nothing is stored. Both fields are updated before any listener below is created.
        float scaleDown = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleDownValue = scaleDown;
        int animSpeed = prefs.getInt("scale_animation_speed_st", 50);
        animationDuration = animSpeed;
        // A view holds one OnTouchListener, so a repeated applyTheme replaces listeners rather
        // than stacking them. The second constructor argument differs per group: 0 for keys, 1 for
        // the gradient image, 2 for the top bar and 3 for the para buttons.
        for (int i = 0; i < 19; i++) {
            nonGradientButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        gradientButtons[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // All fifteen para ids must exist in the layout, or the listener loop below throws
        // NullPointerException.
        Button paraBtn0 = findViewById(R.id.b_one_para);
        Button paraBtn1 = findViewById(R.id.b_two_para);
        Button paraBtn2 = findViewById(R.id.b_three_para);
        Button paraBtn3 = findViewById(R.id.b_four_para);
        Button paraBtn4 = findViewById(R.id.b_five_para);
        Button paraBtn5 = findViewById(R.id.b_six_para);
        Button paraBtn6 = findViewById(R.id.b_seven_para);
        Button paraBtn7 = findViewById(R.id.b_eight_para);
        Button paraBtn8 = findViewById(R.id.b_nine_para);
        Button paraBtn9 = findViewById(R.id.b_ten_para);
        Button paraBtn10 = findViewById(R.id.b_elevation_para);
        Button paraBtn11 = findViewById(R.id.b_tvelev_para);
        Button paraBtn12 = findViewById(R.id.b_thirteen_para);
        Button paraBtn13 = findViewById(R.id.b_forteen_para);
        Button paraBtn14 = findViewById(R.id.b_fifteen_para);
        Button[] paraShapes = {paraBtn0, paraBtn1, paraBtn2, paraBtn3, paraBtn4, paraBtn5, paraBtn6, paraBtn7, paraBtn8, paraBtn9, paraBtn10, paraBtn11, paraBtn12, paraBtn13, paraBtn14};
        // The bound 15 matches paraShapes. Every entry gets the same listener kind, so order
        // within the array has no effect here.
        for (int i = 0; i < 15; i++) {
            paraShapes[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

}
