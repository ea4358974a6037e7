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
import helpers.ScaleTouchListener;
import app.listeners.ViewUtils;

/**
 * Screen whose colours are set up by applyThemeColors from the chosen theme index and the
 * darkTheme2 mode. It also registers as an AdapterView.OnItemSelectedListener.
 */
public class Engineer_rcc extends BaseActivity
        implements AdapterView.OnItemSelectedListener {

    public ImageView areaImageView;
    public RelativeLayout mainLayout;
    public TableLayout tableLayout;
    public ScrollView scrollView;
    public SharedPreferences prefs;
    public boolean darkTheme2 = true;
    /**
     * Both animation values are loaded from prefs at the end of applyThemeColors.
     */
    public int animationDuration;
    public float dimAlpha;

    /**
     * Fixed-size view slots, all null until assigned. There are 7 and 19 table cells, 6 labels, 4,
     * 10 and 8 input fields, and 12 spinners.
     */
    public final TextView[] cellsColumnA = {null, null, null, null,
            null, null, null};
    public final TextView[] cellsColumnB = {null, null, null,
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null};
    public final TextView[] memoryLabels = {null, null, null, null,
            null, null};
    public final EditText[] inputFields2 = {null, null, null, null};
    public final EditText[] inputFields = {null, null, null, null,
            null, null, null, null, null, null};
    public final EditText[] extraInputs = {null, null, null, null,
            null, null, null, null};
    public final Spinner[] spinners = {null, null, null, null,
            null, null, null, null, null, null, null, null};
    public int colorIndex;
    /**
     * Slot 0 holds theme_white_1 in the dark-theme mode. Slots 1 and 2 hold the primary and
     * secondary tints chosen by colorIndex.
     */
    public final ColorStateList[] themeTints;
    public final int[] backgroundColors;
    /**
     * Flag 0 governs the primary key group and the titles, and flag 1 governs button 3 and the
     * keyboard image. Which value gives black text depends on darkTheme2.
     */
    public final boolean[] buttonTextTinted;

    public float appliedBannerHeight = 0.0F;

    /**
     * Applies the theme picked by colorIndex (0 to 59) and the darkTheme2 mode to the keys,
     * titles, system bars, containers, table cells, inputs and spinners, then attaches a
     * ScaleTouchListener to each key and icon. The content view must contain every id looked up
     * here, and prefs must be set. In the dark-theme mode, mainLayout, tableLayout, scrollView,
     * areaImageView and every slot of the view arrays must also be assigned. A null view throws
     * NullPointerException.
     */
    public final void applyThemeColors() {
        // This is a local alias, so writes go straight into the themeTints field. Slots 0, 1 and 2
        // are read later, so the array needs at least three entries.
        ColorStateList[] backgroundTints = this.themeTints;

        // Only 0 to 59 have cases. Any other index falls to default, leaving slots 1 and 2 with
        // whatever they held before. The second switch then leaves colours and flags unchanged as
        // well.
        switch (this.colorIndex) {
            case 0:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                break;
            case 3:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                break;
            case 4:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                break;
            case 5:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                break;
            case 6:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                break;
            case 13:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                break;
            case 14:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                break;
            case 15:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                break;
            case 16:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                break;
            case 17:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                break;
            case 18:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                break;
            case 19:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                break;
            case 20:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                break;
            case 21:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                break;
            case 22:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                break;
            case 23:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                break;
            case 24:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                break;
            case 25:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                break;
            case 26:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                break;
            case 27:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                break;
            case 28:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                break;
            case 31:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                break;
            case 32:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                break;
            case 33:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                break;
            case 34:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                break;
            case 35:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                break;
            case 36:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                break;
            case 37:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                break;
            case 38:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                break;
            case 39:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                break;
            case 40:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                break;
            case 41:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                break;
            case 42:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                break;
            case 45:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                break;
            case 46:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                break;
            case 47:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                break;
            case 48:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                break;
            case 49:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                break;
            case 50:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                break;
            case 53:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                break;
            case 54:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                break;
            case 55:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                break;
            case 56:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                break;
            case 57:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                break;
            case 58:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                break;
            case 59:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                break;
            default:
                break;
        }

        // The switch below only ever clears these flags and never sets one to true. The true state
        // has to be in place before this method runs, and a later call cannot turn a cleared flag
        // back on.
        boolean[] textTinted = this.buttonTextTinted;
        // Slots 1 and 2 receive the int forms of the same two theme colours loaded as tint lists
        // above. Slot 0 is not written here. The flags array needs at least two entries.
        int[] colors = this.backgroundColors;

        // Per theme: raw colours, and which button groups should not get the dark text colour
        switch (this.colorIndex) {
            case 0:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                if (darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 3:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 4:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 5:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 6:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                // Themes with this shape clear exactly one flag in either mode: flag 0 when
                // darkTheme2 is true and flag 1 otherwise. The early break stops the second
                // assignment from also running.
                if (darkTheme2) {
                    textTinted[0] = false;
                    break;
                }
                textTinted[1] = false;
                break;
            case 13:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                if (darkTheme2) {
                    textTinted[1] = false;
                    break;
                }
                textTinted[0] = false;
                break;
            case 14:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                // With colorIndex 14 and darkTheme2 true both flags are cleared, so neither the
                // primary group nor button 3 gets black text. In the other mode the flags stay
                // true, and the inverted test in the light branch also leaves both groups alone.
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 15:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 16:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 17:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 18:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 19:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 20:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 21:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 22:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 23:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 24:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 25:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 26:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                if (darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 27:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 28:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    break;
                }
                textTinted[1] = false;
                break;
            case 31:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                    break;
                }
                textTinted[0] = false;
                break;
            case 32:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 33:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                if (darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 34:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                    break;
                }
                textTinted[0] = false;
                break;
            case 35:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    break;
                }
                textTinted[1] = false;
                break;
            case 36:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 37:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 38:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 39:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 40:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 41:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 42:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 45:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 46:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 47:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 48:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 49:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 50:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 53:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 54:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 55:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 56:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 57:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 58:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    break;
                }
                textTinted[1] = false;
                break;
            case 59:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                    break;
                }
                textTinted[0] = false;
                break;
            default:
                break;
        }

        // Every black-text write in this method uses this colour. The tint list below carries the
        // same black to the keyboard image.
        int buttonTextColor = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black);

        ColorStateList darkTextList = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.black);
        ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0));

        // System bar colours and light/dark system bar icons
        if (Build.VERSION.SDK_INT >= 26) {
            // The light-navigation-bar flag used below was added in API 26. On older versions the
            // bar colours and icon modes are left alone.
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_0);
            int barColor;
            if (darkTheme2) {
                // light status bar and light navigation bar icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
                // Both bits are ORed onto the current flags so other visibility settings survive.
                // Starting from 0, the two calls give 0x2010.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
                barColor = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0);
            } else {
                // This clears the same two bits and keeps all others, so 0x2010 drops back to 0
                // and the icons return to their light form for the darker bar colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x10);
                barColor = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_1);
            }
            // The same colour is passed for both bar slots: theme_white_0 when darkTheme2 is true
            // and theme_black_1 otherwise.
            pt0.r(window, Integer.MIN_VALUE, barColor, barColor);
        }

        // ===== BUTTON IDS =====
        int[] keyboardButtonIds = new int[]{
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_0,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_1,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_2,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_3,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_4,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_5,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_6,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_7,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_8,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_9,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_10,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_11,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_12,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_13,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_14,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_15,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_16,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_17,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_18
        };

        // ===== APPLY STYLES =====
        Button[] buttons = new Button[keyboardButtonIds.length];
        // findViewById returns null for an id missing from the current layout. Such a slot throws
        // later when it is styled or given a listener.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = findViewById(keyboardButtonIds[i]);
        }

        // Exactly three icons are expected, and the listener loop at the end indexes 0 to 2.
        ImageView[] topBarIcons = new ImageView[]{
                findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_0),
                findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_1),
                findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_2)};

        ImageView[] keyboardIcons = {
                (ImageView) findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_image_0)
        };

        TextView titleZero = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text_0);

        TextView titleOne = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text_1);

        TextView titleTwo = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text_2);
        // The three numbered title views and the main title always take the primary tint in both
        // modes. Their text colour is decided later by flag 0.
        titleZero.setBackgroundTintList(themeTints[1]);
        titleOne.setBackgroundTintList(themeTints[1]);
        titleTwo.setBackgroundTintList(themeTints[1]);
        TextView titleText = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text);

        titleText.setBackgroundTintList(themeTints[1]);

        if (darkTheme2) {

            // This must run before the loop below, which gives this tint to every button outside
            // the two special groups. The light branch never sets or reads slot 0.
            themeTints[0] =
                    ViewUtils.rccColorStates(this,
                            com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);


            // 19 is the number of ids listed above, so indexes run 0 to 18.
            for (int i = 0; i < 19; i++) {

                // Buttons 7, 8, 12, 13, 17 and 18 use the primary theme tint

                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {

                    buttons[i].setBackgroundTintList(themeTints[1]);

                    // With darkTheme2 true, black text is applied only while flag 0 is still true.
                    // Themes such as 3, 12 and 14 clear it in this mode, so the group keeps its
                    // current text colour. The four title views follow the same flag and are set
                    // again on every matching pass, six times in all.
                    if (buttonTextTinted[0]) {

                        buttons[i].setTextColor(buttonTextColor);
                        titleText.setTextColor(buttonTextColor);
                        titleZero.setTextColor(buttonTextColor);
                        titleOne.setTextColor(buttonTextColor);
                        titleTwo.setTextColor(buttonTextColor);
                    }

                }

                else if (i == 3) {

                    // Button 3 alone takes the secondary tint. Its text colour follows flag 1, the
                    // same flag that governs the keyboard image tint below.
                    buttons[i].setBackgroundTintList(themeTints[2]);
                    if (buttonTextTinted[1]) {
                        buttons[i].setTextColor(buttonTextColor);
                    }
                }

                else
                {
                    // Every remaining button gets black text in this mode whatever the flags say.
                    // Only the primary group and button 3 consult the flags.
                    buttons[i].setTextColor(buttonTextColor);
                    buttons[i].setBackgroundTintList(themeTints[0]);

                }

            }


            // The keyboard image is paired with button 3: same secondary tint and same flag, so
            // the two stay matched.
            keyboardIcons[0].setBackgroundTintList(themeTints[2]);
            if (buttonTextTinted[1]) {
                keyboardIcons[0].setImageTintList(darkTextList);
            }
            // Only the dark-theme mode repaints the three containers and the top-bar icons. The
            // light branch leaves them as they are.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));

            for (ImageView icon : topBarIcons) {
                icon.setImageTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black)));
                icon.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            }
        }

        else {


            // In the light theme only the primary group and button 3 are restyled. The other
            // twelve buttons (19 - 6 - 1) keep whatever background and text colour they already
            // have, and themeTints[0] is never read.
            for (int i = 0; i < 19; i++) {

                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {

                    buttons[i].setBackgroundTintList(themeTints[1]);

                    // In the light theme this test is the reverse of the dark branch: black text
                    // goes on this group only when flag 0 was cleared. For example, colorIndex 5
                    // with darkTheme2 false clears flag 0, so these six buttons and the four
                    // titles turn black. With colorIndex 2 in the same mode the flag is left as it
                    // was, and the group keeps its current text colour.
                    if (!buttonTextTinted[0]) {
                        buttons[i].setTextColor(buttonTextColor);
                        titleText.setTextColor(buttonTextColor);
                        titleZero.setTextColor(buttonTextColor);
                        titleOne.setTextColor(buttonTextColor);
                        titleTwo.setTextColor(buttonTextColor);
                    }
                }

                else if (i == 3) {

                    buttons[i].setBackgroundTintList(themeTints[2]);
                    if (!buttonTextTinted[1]) {
                        buttons[i].setTextColor(buttonTextColor);
                    }

                }

            }

            // This is the same pairing as in the dark branch, with the flag test inverted.
            keyboardIcons[0].setBackgroundTintList(themeTints[2]);
            if (!buttonTextTinted[1]) {
                keyboardIcons[0].setImageTintList(darkTextList);
            }
        }

        if (darkTheme2) {

            // From here to the spinners, styling happens only when darkTheme2 is true. The other
            // mode leaves cells, labels, inputs and spinners unchanged. Every slot starts as null,
            // so each must be filled before this call or the first setTextColor throws.
            areaImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black)));
            for (int row2 = 0; row2 < cellsColumnA.length; row2++) {
                cellsColumnA[row2].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                // Of the seven cells, only rows 4, 5 and 6 get the theme_white_1 background. Rows
                // 0 to 3 change text colour only.
                if (row2 > 3)
                    cellsColumnA[row2].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            }
            for (int row3 = 0; row3 < cellsColumnB.length; row3++) {
                cellsColumnB[row3].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                // Of the nineteen cells, rows 10 to 18 (nine cells) get the background. Rows 0 to
                // 9 change text colour only.
                if (row3 > 9)
                    cellsColumnB[row3].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            }
            // Labels get a text colour only, never a background.
            for (int mem = 0; mem < memoryLabels.length; mem++) {
                memoryLabels[mem].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
            }
            // The three input groups get identical treatment: text colour, theme_white_1
            // background and hint colour.
            for (int input2 = 0; input2 < inputFields2.length; input2++) {
                inputFields2[input2].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                inputFields2[input2].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
                inputFields2[input2].setHintTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.hintbalckcolor));
            }
            for (int input = 0; input < inputFields.length; input++) {
                inputFields[input].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                inputFields[input].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
                inputFields[input].setHintTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.hintbalckcolor));
            }
            for (int inputExtra = 0; inputExtra < extraInputs.length; inputExtra++) {
                extraInputs[inputExtra].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                extraInputs[inputExtra].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
                extraInputs[inputExtra].setHintTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.hintbalckcolor));
            }
            // Only spinners 0 to 3 of the twelve are restyled. Slots 4 to 11 are not touched here
            // and need not be filled for this method.
            for (int spin = 0; spin <= 3; spin++) {
                spinners[spin].setPopupBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.drawable.spinner_dropdown_day);
                spinners[spin].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.drawable.theme_spinner_right_round_day);
            }
        }

        //Animation
        dimAlpha = prefs.getFloat("scale_down_value_st", 0.9f);
        // The defaults 0.9 and 50 apply when the keys are absent. Both fields are assigned before
        // the listeners below are created.
        animationDuration = prefs.getInt("scale_animation_speed_st", 50);
        // For keyboard buttons
        for (int i = 0; i < 19; i++) {
            // setOnTouchListener replaces any earlier listener, so calling this method again does
            // not stack listeners. The second argument separates keyboard buttons (0), the
            // keyboard image (1) and the top-bar icons (2).
            buttons[i].setOnTouchListener(new ScaleTouchListener(this, 0));
        }

        // For keyboard image
        keyboardIcons[0].setOnTouchListener(new ScaleTouchListener(this, 1));

        // For top bar icons
        for (int i = 0; i < 3; i++) {
            topBarIcons[i].setOnTouchListener(new ScaleTouchListener(this, 2));
        }

    }

}
