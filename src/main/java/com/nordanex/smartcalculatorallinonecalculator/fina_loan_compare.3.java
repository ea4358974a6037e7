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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import util.ScaleTouchListener;
import app.listeners.UiHelper;

/**
 * This activity holds the loan comparison views. applyTheme recolours them from themeIndex and
 * isLightTheme and attaches the scale touch listeners.
 */
public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Light mode is the default. applyTheme reads this on every call, so set it before calling to
     * switch modes.
     */
    public boolean isLightTheme = true;

    /**
     * applyTheme writes indices 0, 1 and 2, so the array must hold at least three entries. Slot 0
     * is written only in light mode. Slots 1 and 2 are written only for themeIndex 0 to 59.
     */
    public final ColorStateList[] tintStates;
    /**
     * Only indices 0 and 1 are read. applyTheme only ever clears entries and never sets them back
     * to true, so a flag cleared by one call stays false in later calls unless it is reset
     * elsewhere first.
     */
    public final boolean[] enabledFlags;
    /**
     * applyTheme writes indices 1 and 2, so the array needs at least three entries.
     */
    public final int[] colorCache;
    /**
     * This is reloaded from preferences on every applyTheme call, defaulting to 0.9.
     */
    public float ratio;
    /**
     * This is reloaded from preferences on every applyTheme call, defaulting to 50.
     */
    public int limitValue;

    /**
     * This and the view fields below must be assigned before applyTheme, which dereferences each
     * of them without a null check.
     */
    public RelativeLayout rootLayout;
    public View containerView;
    public TableLayout tableLayout;
    /**
     * This must be non-null before applyTheme, which reads two values from it on every call.
     */
    public SharedPreferences prefs;
    public TextView labelTextLeft, labelTextRight;
    public TextView loanDetailText;

    /**
     * The valid range is 0 to 59. Any other value matches no case in either switch, so tint slots
     * 1 and 2, the colour cache and both flags keep whatever they held before the call.
     */
    public int themeIndex;
    /**
     * The length of 17 bounds the light-mode colouring loop, which also covers inputFields. It
     * must stay at least inputFields.length.
     */
    public final TextView[] resultViews = new TextView[17];
    /**
     * Every element must be non-null before applyTheme runs in light mode.
     */
    public final EditText[] inputFields = new EditText[6];

    // Applies the selected colour theme and light/dark mode to the views.
    public final void applyTheme() {
        // Every view looked up in this method must exist in the current content view. findViewById
        // returns null for a missing id, and the results are used without checks. So this must run
        // after setContentView and after the view fields and prefs are assigned.
        int id = themeIndex;
        ColorStateList[] listRef = tintStates;
        // Slot 1 receives the primary accent and slot 2 the secondary accent for the chosen theme.
        // Both slots are read later in this method whatever the mode.
        switch (id) {
            case 0:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                break;
            case 3:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                break;
            case 4:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                break;
            case 5:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                break;
            case 6:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                break;
            case 13:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                break;
            case 14:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                break;
            case 15:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                break;
            case 16:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                break;
            case 17:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                break;
            case 18:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                break;
            case 19:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                break;
            case 20:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                break;
            case 21:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                break;
            case 22:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                break;
            case 23:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                break;
            case 24:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                break;
            case 25:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                break;
            case 26:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                break;
            case 27:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                break;
            case 28:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                break;
            case 31:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                break;
            case 32:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                break;
            case 33:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                break;
            case 34:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                break;
            case 35:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                break;
            case 36:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                break;
            case 37:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                break;
            case 38:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                break;
            case 39:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                break;
            case 40:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                break;
            case 41:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                break;
            case 42:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                break;
            case 45:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                break;
            case 46:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                break;
            case 47:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                break;
            case 48:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                break;
            case 49:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                break;
            case 50:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                break;
            case 53:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                break;
            case 54:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                break;
            case 55:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                break;
            case 56:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                break;
            case 57:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                break;
            case 58:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                break;
            case 59:
                listRef[1] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1);
                listRef[2] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                break;
        }

        int i = themeIndex;
        // The meaning of each flag depends on the mode. A group gets black text only when its flag
        // equals isLightTheme: true in light mode, false in dark mode. Flag 0 governs the primary
        // accent group (keys 7, 8, 12, 13, 17, 18, the title and the loan detail text). Flag 1
        // governs the secondary group (key 3, both labels and the keyboard image icon). For
        // example, theme 0 with both flags true on entry gives black text to both groups in light
        // mode and to neither in dark mode.
        boolean[] flags = enabledFlags;
        int[] cache = colorCache;
        switch (i) {
            // Cases that change no flag give black text to both accent groups in light mode and to
            // neither in dark mode. This assumes both flags are true on entry.
            case 0:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                // Single-condition cases affect only the mode they test. In the other mode the
                // result is the same as for a case with no flag change.
                if (isLightTheme) flags[1] = false;
                break;
            case 3:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                if (isLightTheme) flags[0] = false;
                break;
            case 4:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 5:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 6:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                // The paired if/else cases (12, 13, 30, 31, 34, 35, 58, 59) clear opposite flags
                // in the two modes, so the same group ends up with black text either way. For
                // theme 12 with both flags true on entry, light mode clears flag 0 and dark mode
                // clears flag 1. In both modes only the secondary group turns black.
                if (isLightTheme) flags[0] = false;
                else flags[1] = false;
                break;
            case 13:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                if (isLightTheme) flags[1] = false;
                else flags[0] = false;
                break;
            case 14:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                // In light mode, clearing both flags means neither group gets black text. In dark
                // mode, leaving both flags true has the same effect, so this theme keeps the
                // existing text colours in either mode.
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 15:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 16:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                // In dark mode, clearing both flags turns both groups black. In light mode, the
                // untouched true flags do the same, so this theme gives black text to both groups
                // in either mode.
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 17:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 18:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 19:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 20:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 21:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 22:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 23:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 24:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 25:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 26:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                if (isLightTheme) flags[1] = false;
                break;
            case 27:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                if (isLightTheme) flags[0] = false;
                break;
            case 28:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                if (!isLightTheme) flags[0] = false;
                else flags[1] = false;
                break;
            case 31:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                if (!isLightTheme) flags[1] = false;
                else flags[0] = false;
                break;
            case 32:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                if (isLightTheme) flags[0] = false;
                break;
            case 33:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                if (isLightTheme) flags[1] = false;
                break;
            case 34:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                if (!isLightTheme) flags[1] = false;
                else flags[0] = false;
                break;
            case 35:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                if (!isLightTheme) flags[0] = false;
                else flags[1] = false;
                break;
            case 36:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 37:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 38:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 39:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 40:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 41:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                if (isLightTheme) flags[0] = flags[1] = false;
                break;
            case 42:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 45:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 46:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 47:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 48:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 49:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 50:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 53:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 54:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                if (!isLightTheme) flags[1] = false;
                break;
            case 55:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                if (!isLightTheme) flags[0] = false;
                break;
            case 56:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 57:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                if (!isLightTheme) flags[0] = flags[1] = false;
                break;
            case 58:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                if (!isLightTheme) flags[0] = false;
                else flags[1] = false;
                break;
            case 59:
                cache[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1);
                cache[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                if (!isLightTheme) flags[1] = false;
                else flags[0] = false;
                break;
        }

        // Black is the single contrast colour, used both for text and, through tintState, for the
        // keyboard image icon.
        int baseColor = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black);
        ColorStateList tintState = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.black);
        ColorStateList defaultTint = ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26 (O), so all bar styling is
        // gated there. Older devices keep their default bar appearance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_0);
            // The bar colour is theme_white_0 in light mode, the same colour the root background
            // gets below, and theme_black_1 in dark mode.
            int l = isLightTheme ? getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0) : getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_1);

            if (isLightTheme) {
                // On light bars the status and navigation icons must be dark to stay visible. Each
                // call reads the current visibility and ORs in a single bit, so other visibility
                // flags already set are kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                // Dark mode clears the same two bits so the icons turn light again. This matters
                // when applyTheme runs again after a switch from light to dark.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }


            pt0.r(window, Integer.MIN_VALUE, l, l);
        }
        // The container and the result scroll view take the primary accent in both modes.
        containerView.setBackgroundTintList(listRef[1]);
        findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.result_scroll_view_2).setBackgroundTintList(listRef[1]);

        Button b0 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_0), b1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_1),
                b2 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_2), b3 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_3), b4 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_4);
        Button b5 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_5), b6 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_6),
                b7 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_7), b8 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_8), b9 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_9);
        Button b10 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_10), b11 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_11),
                b12 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_12), b13 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_13), b14 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_14);
        Button b15 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_15), b16 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_16),
                b17 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_17), b18 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_18);
        // The array index decides each key's role. Index 3 is the single secondary accent key;
        // indices 7, 8, 12, 13, 17 and 18 are primary accent keys; every other index is neutral.
        // The loops below use the fixed bound 19, which equals this array's length, so adding or
        // removing a key means changing those bounds too.
        final Button[] keyboardButtons = {b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12, b13, b14, b15, b16, b17, b18};
        ImageView buttonView1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_0), buttonView2 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_1),
                buttonView3 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_2);
        final ImageView[] topButtons = {buttonView1, buttonView2, buttonView3};
        final ImageView[] imgButton = {(ImageView) findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_image_0)};
        final ScrollView srvLayoutButtonConsist = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.srv_buttonconsist);
        final TextView titleText = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text_0);
        // The title and loan detail text share the primary accent with the primary keys. The two
        // labels share the secondary accent with key 3 and the keyboard image.
        titleText.setBackgroundTintList(listRef[1]);
        loanDetailText.setBackgroundTintList(listRef[1]);
        labelTextLeft.setBackgroundTintList(listRef[2]);
        labelTextRight.setBackgroundTintList(listRef[2]);

        if (isLightTheme) {
            // Slot 0 holds the neutral key tint. It is assigned only in light mode, and only the
            // light-mode loop reads it.
            listRef[0] = UiHelper.compareColorState(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            for (i = 0; i < 19; ++i) {
                // These are the primary accent keys. The title and loan detail text follow the
                // same flag, so their text colour always matches these keys.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(listRef[1]);
                    if (flags[0]) {
                        keyboardButtons[i].setTextColor(baseColor);
                        titleText.setTextColor(baseColor);
                        loanDetailText.setTextColor(baseColor);
                    }
                } else if (i == 3) {
                    // Key 3 is the only secondary accent key. The two labels and, below, the
                    // keyboard image icon follow the same flag, so all of them switch to black
                    // together.
                    keyboardButtons[i].setBackgroundTintList(listRef[2]);
                    if (flags[1]) {
                        keyboardButtons[i].setTextColor(baseColor);
                        labelTextLeft.setTextColor(baseColor);
                        labelTextRight.setTextColor(baseColor);
                    }
                } else {
                    // Neutral keys always get black text on theme_white_1 in light mode,
                    // regardless of the flags.
                    keyboardButtons[i].setTextColor(baseColor);
                    keyboardButtons[i].setBackgroundTintList(listRef[0]);
                }
            }
            imgButton[0].setBackgroundTintList(listRef[2]);
            // This is the same flag-1 rule as key 3, so the image icon and key 3 stay matched.
            if (flags[1]) imgButton[0].setImageTintList(tintState);
            // Light backgrounds use theme_white_0, the same colour given to the system bars above.
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            srvLayoutButtonConsist.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));

            for (i = 0; i < 3; ++i) {
                topButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black)));
                topButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            }
        } else {
            // Dark mode has no neutral-key branch. Keys outside the accent groups keep their
            // current tint and text colour. No background is applied here to the root, table,
            // button scroll view or top bar buttons.
            for (i = 0; i < 19; ++i) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(listRef[1]);
                    // This test is inverted compared with light mode. In dark mode black text is
                    // applied when the flag is false.
                    if (!flags[0]) {
                        keyboardButtons[i].setTextColor(baseColor);
                        titleText.setTextColor(baseColor);
                        loanDetailText.setTextColor(baseColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(listRef[2]);
                    if (!flags[1]) {
                        keyboardButtons[i].setTextColor(baseColor);
                        labelTextLeft.setTextColor(baseColor);
                        labelTextRight.setTextColor(baseColor);
                    }
                }
            }
            imgButton[0].setBackgroundTintList(listRef[2]);
            // This mirrors the inverted dark-mode test used for key 3.
            if (!flags[1]) imgButton[0].setImageTintList(tintState);
        }
// if white bg
        if (isLightTheme) {
            // The loop runs over all 17 result views. Indices 0 to 5 also style the 6 input fields
            // in the same pass, which relies on resultViews being at least as long as inputFields.
            // Otherwise the trailing inputs would be skipped.
            for (i = 0; i < resultViews.length; i++) {
                UiHelper.setCompareTextColor(this, com.nordanex.smartcalculatorallinonecalculator.R.color.black, resultViews[i]);
                if (i < inputFields.length) {
                    inputFields[i].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                    inputFields[i].setHintTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.hintbalckcolor));
                    // This replaces the input's background drawable with a flat theme_white_1
                    // colour.
                    inputFields[i].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
                }
            }

            // Table rows are recoloured only in light mode. In dark mode they keep their layout
            // colours.
            TableRow row0 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.table_row_0);
            TableRow row1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.table_row_1);
            TableRow row2 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.table_row_2);

            row0.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            row1.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            row2.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);

            labelTextLeft.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            labelTextRight.setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
        }
        SharedPreferences scalePrefs = this.prefs;
        // The defaults 0.9 and 50 apply when a key is absent. SharedPreferences throws
        // ClassCastException if a key was stored under another type. Both values are reloaded on
        // every call, before the listeners below are created.
        this.ratio = scalePrefs.getFloat("scale_down_value_st", 0.9F);
        this.limitValue = scalePrefs.getInt("scale_animation_speed_st", 50);
        // Each call attaches new listeners, replacing any set by an earlier call, since a view
        // holds one touch listener. The second argument separates the groups: 0 for keyboard keys,
        // 1 for the keyboard image, 2 for the top bar and 3 for the detail texts.
        for (i = 0; i < 19; i++)
            keyboardButtons[i].setOnTouchListener(new ScaleTouchListener(this, 0));
        imgButton[0].setOnTouchListener(new ScaleTouchListener(this, 1));
        for (i = 0; i < 3; ++i)
            topButtons[i].setOnTouchListener(new ScaleTouchListener(this, 2));

        // There are seven detail views here, and the loop bound of 7 must match this array's
        // length.
        final TextView[] detailTexts = {findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.loan_detail_button_text_0), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.loan_detail_button_text_1), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.loan_detail_button_text_2), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.detail_month),
                findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.details_years), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_v_15), findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_v_16)};
        for (i = 0; i < 7; i++) {
            detailTexts[i].setOnTouchListener(new ScaleTouchListener(this, 3));
        }
    }
}
