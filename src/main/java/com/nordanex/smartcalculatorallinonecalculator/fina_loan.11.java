package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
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
import listeners.ScaleTouchListener;
import app.listeners.UiHelper;

/**
 * Activity holding the loan calculator views; applyThemeColors restyles them from activeChart and
 * darkTheme. Every view field and prefs must be assigned, and the layout holding the looked-up ids
 * set, before applyThemeColors runs, or it throws NullPointerException.
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * 16 slots, all null until assigned. applyThemeColors touches every slot.
     */
    public final TextView[] resultViews = new TextView[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * 5 slots, all null until assigned. applyThemeColors indexes them through the resultViews
     * loop.
     */
    public final EditText[] inputFields = new EditText[]{null, null, null, null, null};
    public TextView hintText;
    public TextView headerText;
    public Spinner compoundSpinner;
    public Spinner periodSpinner;
    public TextView detailText;
    public TextView dateLabel;
    public TextView detailValue;
    public TextView detailLabel;
    public TextView compoundValueText;
    public View divider;
    public TableLayout dateLayout;
    public RelativeLayout resultLayout;
    /**
     * Starts true, so the white, black-text styling applies unless this is changed before
     * applyThemeColors runs.
     */
    public boolean darkTheme = true;
    public Dialog adBreakDialog;
    public TextView captionText;
    public SharedPreferences prefs;
    public float scaleFactor;
    public int animDuration;
    /**
     * Selects one of 60 colour pairs, from 0 to 59, in applyThemeColors.
     */
    public int activeChart;
    /**
     * Only indices 1 and 2 are written here.
     */
    public final int[] buttonColors;
    /**
     * Index 0 is the neutral key tint, and indices 1 and 2 are the primary and secondary accents
     * for activeChart.
     */
    public final ColorStateList[] tintLists;
    /**
     * Index 0 governs text on keys tinted with tintLists[1] and on the title and caption. Index 1
     * governs key 3 and the keyboard image, which are tinted with tintLists[2].
     */
    public final boolean[] themeFlags;

    public final void applyThemeColors() {
        // Maps activeChart n to the pair theme_color_n_1 and theme_color_n_2, so only 0 to 59 are
        // handled. Any other value matches no case and leaves tintLists[1] and tintLists[2]
        // holding whatever they held before.
        switch (activeChart) {
            case 0:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_0_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_1_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_2_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_3_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_4_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_5_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_6_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_7_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_8_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_9_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_10_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_11_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_12_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_13_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_14_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_15_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_16_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_17_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_18_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_19_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_20_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_21_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_22_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_23_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_24_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_25_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_26_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_27_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_28_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_29_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_30_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_31_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_32_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_33_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_34_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_35_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_36_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_37_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_38_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_39_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_40_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_41_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_42_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_43_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_44_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_45_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_46_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_47_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_48_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_49_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_50_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_51_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_52_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_53_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_54_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_55_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_56_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_57_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_58_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_59_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_59_2);
                break;
        }
        // Same colour pair as above, read as plain ints, plus the per-chart contrast flags. Each
        // case clears themeFlags[0], themeFlags[1], both or neither, depending on darkTheme. For
        // example, chart 12 clears flag 0 when darkTheme is true and flag 1 when it is false. This
        // method only ever sets flags to false, never back to true, so a flag cleared by an
        // earlier call stays false here.
        switch (activeChart) {
            case 0:
                buttonColors[1] = getResources().getColor(R.color.theme_color_0_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                buttonColors[1] = getResources().getColor(R.color.theme_color_1_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                buttonColors[1] = getResources().getColor(R.color.theme_color_2_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_2_2);
                if (darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                buttonColors[1] = getResources().getColor(R.color.theme_color_3_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                buttonColors[1] = getResources().getColor(R.color.theme_color_4_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                buttonColors[1] = getResources().getColor(R.color.theme_color_5_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                buttonColors[1] = getResources().getColor(R.color.theme_color_6_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                buttonColors[1] = getResources().getColor(R.color.theme_color_7_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                buttonColors[1] = getResources().getColor(R.color.theme_color_8_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                buttonColors[1] = getResources().getColor(R.color.theme_color_9_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                buttonColors[1] = getResources().getColor(R.color.theme_color_10_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                buttonColors[1] = getResources().getColor(R.color.theme_color_11_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                buttonColors[1] = getResources().getColor(R.color.theme_color_12_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_12_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                buttonColors[1] = getResources().getColor(R.color.theme_color_13_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (darkTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                buttonColors[1] = getResources().getColor(R.color.theme_color_14_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                buttonColors[1] = getResources().getColor(R.color.theme_color_15_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                buttonColors[1] = getResources().getColor(R.color.theme_color_16_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                buttonColors[1] = getResources().getColor(R.color.theme_color_17_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                buttonColors[1] = getResources().getColor(R.color.theme_color_18_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                buttonColors[1] = getResources().getColor(R.color.theme_color_19_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                buttonColors[1] = getResources().getColor(R.color.theme_color_20_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                buttonColors[1] = getResources().getColor(R.color.theme_color_21_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                buttonColors[1] = getResources().getColor(R.color.theme_color_22_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                buttonColors[1] = getResources().getColor(R.color.theme_color_23_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                buttonColors[1] = getResources().getColor(R.color.theme_color_24_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                buttonColors[1] = getResources().getColor(R.color.theme_color_25_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                buttonColors[1] = getResources().getColor(R.color.theme_color_26_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                buttonColors[1] = getResources().getColor(R.color.theme_color_27_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                buttonColors[1] = getResources().getColor(R.color.theme_color_28_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                buttonColors[1] = getResources().getColor(R.color.theme_color_29_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                buttonColors[1] = getResources().getColor(R.color.theme_color_30_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                buttonColors[1] = getResources().getColor(R.color.theme_color_31_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                buttonColors[1] = getResources().getColor(R.color.theme_color_32_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                buttonColors[1] = getResources().getColor(R.color.theme_color_33_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                buttonColors[1] = getResources().getColor(R.color.theme_color_34_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                buttonColors[1] = getResources().getColor(R.color.theme_color_35_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                buttonColors[1] = getResources().getColor(R.color.theme_color_36_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                buttonColors[1] = getResources().getColor(R.color.theme_color_37_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                buttonColors[1] = getResources().getColor(R.color.theme_color_38_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                buttonColors[1] = getResources().getColor(R.color.theme_color_39_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                buttonColors[1] = getResources().getColor(R.color.theme_color_40_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                buttonColors[1] = getResources().getColor(R.color.theme_color_41_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                buttonColors[1] = getResources().getColor(R.color.theme_color_42_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                buttonColors[1] = getResources().getColor(R.color.theme_color_43_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                buttonColors[1] = getResources().getColor(R.color.theme_color_44_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                buttonColors[1] = getResources().getColor(R.color.theme_color_45_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                buttonColors[1] = getResources().getColor(R.color.theme_color_46_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                buttonColors[1] = getResources().getColor(R.color.theme_color_47_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                buttonColors[1] = getResources().getColor(R.color.theme_color_48_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                buttonColors[1] = getResources().getColor(R.color.theme_color_49_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                buttonColors[1] = getResources().getColor(R.color.theme_color_50_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                buttonColors[1] = getResources().getColor(R.color.theme_color_51_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                buttonColors[1] = getResources().getColor(R.color.theme_color_52_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                buttonColors[1] = getResources().getColor(R.color.theme_color_53_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                buttonColors[1] = getResources().getColor(R.color.theme_color_54_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                buttonColors[1] = getResources().getColor(R.color.theme_color_55_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                buttonColors[1] = getResources().getColor(R.color.theme_color_56_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                buttonColors[1] = getResources().getColor(R.color.theme_color_57_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                buttonColors[1] = getResources().getColor(R.color.theme_color_58_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                buttonColors[1] = getResources().getColor(R.color.theme_color_59_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // Holds black and is used below only as a text colour.
        int backgroundColor = getResources().getColor(R.color.black);
        // Black tint applied to the keyboard image icon when the flag check calls for dark
        // contrast.
        ColorStateList textColorDark = UiHelper.loanColorState(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The light navigation bar flag exists only from API 26, so the whole bar styling is
        // skipped on older devices.
        if (Build.VERSION.SDK_INT >= 26) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int statusBarColor = getResources().getColor(R.color.theme_black_0);
            int navBarColor;
            // 8192 and 16 are the light status bar and light navigation bar flags
            if (darkTheme) {
                // Each flag is ORed into the value read back from the view, so visibility flags
                // already set elsewhere are kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                // With darkTheme true the bars get theme_white_0. This path is the one that
                // applies white backgrounds and black text throughout the method.
                navBarColor = statusBarColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // Clearing with & ~flag removes a light-bar flag left by an earlier call in the
                // other mode, and leaves the other bits untouched.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~16);
                navBarColor = statusBarColor = getResources().getColor(R.color.theme_black_1);
            }

            // Integer.MIN_VALUE is passed as the bit pattern 0x80000000, with only the top bit
            // set.
            pt0.r(window, Integer.MIN_VALUE, statusBarColor, navBarColor);
        }
        divider.setBackgroundTintList(tintLists[1]);
        Button[] keyboardButtons = new Button[]{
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
        ImageView[] topButtons = new ImageView[]{
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };
        ImageView[] keyboardImages = new ImageView[]{findViewById(R.id.keyboard_image_0)};
        ScrollView scrollView = findViewById(R.id.srv_buttonconsist);
        TextView titleText = findViewById(R.id.title_non_text_0);
        titleText.setBackgroundTintList(tintLists[1]);
        captionText.setBackgroundTintList(tintLists[1]);
        // The two branches read themeFlags in opposite senses. With darkTheme false, a cleared
        // flag gives black text. With darkTheme true, a flag still true gives black text. For
        // example, chart 14 with darkTheme true clears both flags, so in the branch below no key
        // text turns black from the flags. Chart 16 with darkTheme false also clears both, and
        // here both key groups get black text.
        if (!darkTheme) {
            // The bound of 19 must match the number of ids in keyboardButtons, or the loop misses
            // keys or runs past the array.
            for (int i = 0; i < 19; i++) {
                // Keys 7, 8, 12, 13, 17 and 18 take the tintLists[1] accent and key 3 takes
                // tintLists[2]. On this path every other key keeps its current tint and text
                // colour.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    // Title and caption text follow the same flag as these keys. They are set
                    // again on every matching index, which gives the same result each time.
                    keyboardButtons[i].setBackgroundTintList(tintLists[1]);
                    if (!themeFlags[0]) {
                        keyboardButtons[i].setTextColor(backgroundColor);
                        titleText.setTextColor(backgroundColor);
                        captionText.setTextColor(backgroundColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(tintLists[2]);
                    if (!themeFlags[1]) {
                        keyboardButtons[i].setTextColor(backgroundColor);
                    }
                }
            }
            // The keyboard image always takes the secondary accent. Only its icon tint depends on
            // themeFlags[1].
            keyboardImages[0].setBackgroundTintList(tintLists[2]);
            if (!themeFlags[1]) {
                keyboardImages[0].setImageTintList(textColorDark);
            }
        } else {
            // tintLists[0] is only assigned on this path, and it is only read in the loop just
            // below.
            tintLists[0] = UiHelper.loanColorState(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                // Same key groups as the branch above. Here every other key is also forced to
                // black text on tintLists[0].
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(tintLists[1]);
                    if (themeFlags[0]) {
                        keyboardButtons[i].setTextColor(backgroundColor);
                        titleText.setTextColor(backgroundColor);
                        captionText.setTextColor(backgroundColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(tintLists[2]);
                    if (themeFlags[1]) {
                        keyboardButtons[i].setTextColor(backgroundColor);
                    }
                } else {
                    keyboardButtons[i].setTextColor(backgroundColor);
                    keyboardButtons[i].setBackgroundTintList(tintLists[0]);
                }
            }
            keyboardImages[0].setBackgroundTintList(tintLists[2]);
            if (themeFlags[1]) {
                keyboardImages[0].setImageTintList(textColorDark);
            }
            // Layouts, the scroll view and the top bar buttons are only recoloured on this path;
            // the other path leaves them as they are.
            resultLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            dateLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            for (int i = 0; i < 3; i++) {
                topButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        }
        // Runs after the key styling and, like the branch above, only when darkTheme is true. It
        // sets the labels, spinners, result views and inputs to black text on theme_white_1.
        if (darkTheme) {
            dateLabel.setBackgroundResource(R.color.theme_white_1);
            UiHelper.setLoanTextColor(this, R.color.black, dateLabel);
            UiHelper.setLoanTextColor(this, R.color.black, detailText);
            UiHelper.setLoanTextColor(this, R.color.black, detailLabel);
            UiHelper.setLoanTextColor(this, R.color.black, detailValue);
            UiHelper.setLoanTextColor(this, R.color.black, hintText);
            UiHelper.setLoanTextColor(this, R.color.black, headerText);
            headerText.setBackgroundResource(R.color.theme_white_1);
            UiHelper.setLoanTextColor(this, R.color.black, compoundValueText);
            periodSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            periodSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            compoundSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            compoundSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            // One loop covers both arrays. Every one of the 16 resultViews and 5 inputFields must
            // already point at a view, since both arrays start with nulls and any null entry here
            // throws.
            for (int i = 0; i < resultViews.length; i++) {
                UiHelper.setLoanTextColor(this, R.color.black, resultViews[i]);
                // Only resultViews 11 to 15 get the theme_white_1 background; 0 to 10 only change
                // text colour.
                if (i > 10) {
                    resultViews[i].setBackgroundResource(R.color.theme_white_1);
                }
                // inputFields has 5 slots against 16 resultViews, so this bound keeps the shared
                // index in range.
                if (i < inputFields.length) {
                    inputFields[i].setTextColor(getResources().getColor(R.color.black));
                    inputFields[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                    inputFields[i].setBackgroundResource(R.color.theme_white_1);
                }
            }
            UiHelper.setLoanTextColor(this, R.color.black, dateLabel);
        }
        // The defaults of 0.9 and 50 apply when the keys have never been saved. Reading them on
        // every call picks up changes made since the last run.
        scaleFactor = prefs.getFloat("scale_down_value_st", 0.9f);
        animDuration = prefs.getInt("scale_animation_speed_st", 50);
        // All 19 keys get a fresh listener on every call, replacing any listener set before.
        for (int i = 0; i < 19; i++) {
            // The second argument groups the views: 0 for keys, 1 for the keyboard image, 2 for
            // the top bar and 3 for the detail buttons.
            keyboardButtons[i].setOnTouchListener(new ScaleTouchListener(this, 0));
        }
        keyboardImages[0].setOnTouchListener(new ScaleTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topButtons[i].setOnTouchListener(new ScaleTouchListener(this, 2));
        }
        TextView[] detailButtons = new TextView[]{
                findViewById(R.id.loan_detail_button_text_0),
                findViewById(R.id.loan_detail_button_text_1),
                findViewById(R.id.loan_detail_button_text_2),
                findViewById(R.id.detail_month),
                findViewById(R.id.details_years)
        };
        // The bound of 5 must match the five ids in detailButtons.
        for (int i = 0; i < 5; i++) {
            detailButtons[i].setOnTouchListener(new ScaleTouchListener(this, 3));
        }
    }

}
