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
import app.listeners.ActivityHelpers;
import app.listeners.VolumeTouchListener;
import ads.InterstitialAd;

/**
 * Screen that shows unit spinners, number inputs and an on-screen keyboard. applyTheme() colours
 * all of them from the palette index in activeField and the darkTheme switch.
 */
public class Engineer_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public InterstitialAd interstitialAd;
    /**
     * Three slots. [1] is the main accent, used on the header views and six keyboard keys. [2] is
     * the second accent, used on key 3 and the keyboard image. [0] is set and read only in the
     * darkTheme branch, where it tints the remaining keys.
     */
    public final ColorStateList[] tintColors;
    /**
     * Integer colours of the same two palette resources that fill tintColors[1] and [2]. Only
     * slots 1 and 2 are written here, and applyTheme() never reads them.
     */
    public final int[] colorIndices;
    /**
     * [0] controls black text on surfaces tinted with tintColors[1]; [1] does the same for
     * tintColors[2]. The meaning flips with darkTheme: that branch paints black when the flag is
     * true, the other branch when it is false. applyTheme() only ever clears flags, so a flag
     * cleared in one call is still cleared in the next.
     */
    public final boolean[] enabledFlags;


    /**
     * Used as the palette index. Both switches in applyTheme() handle only 0 to 59.
     */
    public int activeField;


    /**
     * All seven entries must be set before applyTheme() runs with darkTheme true, because every
     * element is dereferenced there.
     */
    public final Spinner[] lengthSpinners = new Spinner[7];
    public Spinner densitySpinner;
    public Spinner volumeUnitSpinner;
    public Spinner weightUnitSpinner;
    public Spinner areaUnitSpinner;
    public Spinner priceSpinner;


    public Spinner materialSpinner;
    public EditText amountInput;
    public TextView priceLabelText;
    public TextView quantityText;
    public TextView calculatedWeightText;
    public TextView amountResultView;
    public TextView materialText;
    public TextView densityText;
    public TextView labelX, labelB;
    public TextView labelZ;
    public EditText densityInput;
    public EditText inputH;
    /**
     * When true, applyTheme() paints white backgrounds, black text and dark system-bar icons. When
     * false, most views keep their layout colours.
     */
    public boolean darkTheme = true;
    public SharedPreferences preferences;
    public float animationScale;
    public int animationDuration;
    public View anchorView;
    public RelativeLayout rootLayout;
    public TableLayout keyboardTable;
    public ScrollView scrollView;
    public ImageView areaImageView;
    public Double storedValue;

    /**
     * Repaints the whole screen for the current activeField and darkTheme. It must run after the
     * layout is inflated and every view field is bound, and after preferences is set. tintColors
     * needs at least 3 slots, colorIndices at least 3, and enabledFlags at least 2. It finishes by
     * attaching fresh touch listeners.
     */
    public final void applyTheme() {
        int activeTheme = this.activeField;
        ColorStateList[] tintColors = this.tintColors;


        // An index outside 0..59 matches no case, so tintColors[1] and [2] keep whatever they held
        // before. The views below are then tinted with those values.
        switch (activeTheme) {
            case 0:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_0_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_1_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_2_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_3_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_4_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_5_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_6_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_7_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_8_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_9_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_10_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_11_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_12_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_13_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_14_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_15_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_16_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_17_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_18_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_19_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_20_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_21_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_22_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_23_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_24_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_25_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_26_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_27_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_28_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_29_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_30_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_31_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_32_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_33_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_34_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_35_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_36_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_37_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_38_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_39_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_40_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_41_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_42_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_43_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_44_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_45_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_46_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_47_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_48_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_49_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_50_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_51_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_52_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_53_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_54_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_55_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_56_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_57_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_58_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_59_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_59_2);
                break;
        }

        // Same palette index as the first switch, so both stay on the same resource pair. Some
        // cases also clear contrast flags for one mode or the other. For example, with palette 4
        // and darkTheme false, flag [1] is cleared, and the else branch then gives key 3 and the
        // keyboard image black text.
        switch (this.activeField) {
            case 0:
                colorIndices[1] = getResources().getColor(R.color.theme_color_0_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                colorIndices[1] = getResources().getColor(R.color.theme_color_1_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                colorIndices[1] = getResources().getColor(R.color.theme_color_2_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_2_2);
                // Clearing a flag here affects black text only in the darkTheme branch. There, key
                // 3 and the keyboard image keep their layout text colour.
                if (darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 3:
                colorIndices[1] = getResources().getColor(R.color.theme_color_3_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_3_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 4:
                colorIndices[1] = getResources().getColor(R.color.theme_color_4_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 5:
                colorIndices[1] = getResources().getColor(R.color.theme_color_5_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 6:
                colorIndices[1] = getResources().getColor(R.color.theme_color_6_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorIndices[1] = getResources().getColor(R.color.theme_color_7_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorIndices[1] = getResources().getColor(R.color.theme_color_8_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorIndices[1] = getResources().getColor(R.color.theme_color_9_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorIndices[1] = getResources().getColor(R.color.theme_color_10_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorIndices[1] = getResources().getColor(R.color.theme_color_11_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorIndices[1] = getResources().getColor(R.color.theme_color_12_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_12_2);
                // This palette clears a different flag in each mode: [0] when darkTheme is true,
                // [1] when it is false.
                if (darkTheme) {
                    enabledFlags[0] = false;
                } else {
                    enabledFlags[1] = false;
                }
                break;
            case 13:
                colorIndices[1] = getResources().getColor(R.color.theme_color_13_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_13_2);
                if (darkTheme) {
                    enabledFlags[1] = false;
                } else {
                    enabledFlags[0] = false;
                }
                break;
            case 14:
                colorIndices[1] = getResources().getColor(R.color.theme_color_14_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_14_2);
                // Both flags are cleared for darkTheme. No accent surface then gets black text in
                // that branch.
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 15:
                colorIndices[1] = getResources().getColor(R.color.theme_color_15_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_15_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 16:
                colorIndices[1] = getResources().getColor(R.color.theme_color_16_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_16_2);
                // Both flags are cleared only when darkTheme is false. That branch then paints
                // black text on both accent surfaces.
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 17:
                colorIndices[1] = getResources().getColor(R.color.theme_color_17_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 18:
                colorIndices[1] = getResources().getColor(R.color.theme_color_18_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_18_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 19:
                colorIndices[1] = getResources().getColor(R.color.theme_color_19_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_19_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 20:
                colorIndices[1] = getResources().getColor(R.color.theme_color_20_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 21:
                colorIndices[1] = getResources().getColor(R.color.theme_color_21_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 22:
                colorIndices[1] = getResources().getColor(R.color.theme_color_22_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 23:
                colorIndices[1] = getResources().getColor(R.color.theme_color_23_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 24:
                colorIndices[1] = getResources().getColor(R.color.theme_color_24_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 25:
                colorIndices[1] = getResources().getColor(R.color.theme_color_25_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 26:
                colorIndices[1] = getResources().getColor(R.color.theme_color_26_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_26_2);
                if (darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 27:
                colorIndices[1] = getResources().getColor(R.color.theme_color_27_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_27_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 28:
                colorIndices[1] = getResources().getColor(R.color.theme_color_28_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorIndices[1] = getResources().getColor(R.color.theme_color_29_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorIndices[1] = getResources().getColor(R.color.theme_color_30_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                } else {
                    enabledFlags[1] = false;
                }
                break;
            case 31:
                colorIndices[1] = getResources().getColor(R.color.theme_color_31_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                } else {
                    enabledFlags[0] = false;
                }
                break;
            case 32:
                colorIndices[1] = getResources().getColor(R.color.theme_color_32_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_32_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 33:
                colorIndices[1] = getResources().getColor(R.color.theme_color_33_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_33_2);
                if (darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 34:
                colorIndices[1] = getResources().getColor(R.color.theme_color_34_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                } else {
                    enabledFlags[0] = false;
                }
                break;
            case 35:
                colorIndices[1] = getResources().getColor(R.color.theme_color_35_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                } else {
                    enabledFlags[1] = false;
                }
                break;
            case 36:
                colorIndices[1] = getResources().getColor(R.color.theme_color_36_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 37:
                colorIndices[1] = getResources().getColor(R.color.theme_color_37_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 38:
                colorIndices[1] = getResources().getColor(R.color.theme_color_38_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 39:
                colorIndices[1] = getResources().getColor(R.color.theme_color_39_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 40:
                colorIndices[1] = getResources().getColor(R.color.theme_color_40_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_40_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 41:
                colorIndices[1] = getResources().getColor(R.color.theme_color_41_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_41_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 42:
                colorIndices[1] = getResources().getColor(R.color.theme_color_42_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                colorIndices[1] = getResources().getColor(R.color.theme_color_43_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                colorIndices[1] = getResources().getColor(R.color.theme_color_44_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 45:
                colorIndices[1] = getResources().getColor(R.color.theme_color_45_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 46:
                colorIndices[1] = getResources().getColor(R.color.theme_color_46_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 47:
                colorIndices[1] = getResources().getColor(R.color.theme_color_47_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 48:
                colorIndices[1] = getResources().getColor(R.color.theme_color_48_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 49:
                colorIndices[1] = getResources().getColor(R.color.theme_color_49_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 50:
                colorIndices[1] = getResources().getColor(R.color.theme_color_50_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorIndices[1] = getResources().getColor(R.color.theme_color_51_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorIndices[1] = getResources().getColor(R.color.theme_color_52_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 53:
                colorIndices[1] = getResources().getColor(R.color.theme_color_53_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 54:
                colorIndices[1] = getResources().getColor(R.color.theme_color_54_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 55:
                colorIndices[1] = getResources().getColor(R.color.theme_color_55_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 56:
                colorIndices[1] = getResources().getColor(R.color.theme_color_56_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 57:
                colorIndices[1] = getResources().getColor(R.color.theme_color_57_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 58:
                colorIndices[1] = getResources().getColor(R.color.theme_color_58_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                } else {
                    enabledFlags[1] = false;
                }
                break;
            case 59:
                colorIndices[1] = getResources().getColor(R.color.theme_color_59_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                } else {
                    enabledFlags[0] = false;
                }
                break;
        }

        // The same black is needed both as an int, for setTextColor, and as a ColorStateList, for
        // the image tint.
        int initialKeyboardAndText = getResources().getColor(R.color.black);
        ColorStateList initialKeyboardAndTextColor = ActivityHelpers.volumeColorStates(this, R.color.black);
        ColorStateList ColorWhiteStateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The light navigation bar flag (0x10) exists only from API 26. The status and navigation
        // bar changes are therefore skipped together on older devices.
        if (Build.VERSION.SDK_INT >= 26) {
            Window window = Engineer_volume.this.getWindow();
            View decorView = window.getDecorView();
            int barWhiteColor = getResources().getColor(R.color.theme_black_0);
            int navigationBarTheme;
            // Toggle light status bar (0x2000) and light navigation bar (0x10) icons
            if (darkTheme) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                navigationBarTheme = getResources().getColor(R.color.theme_white_0);
            } else {
                // -8193 is ~0x2000 and -17 is ~0x10. Each mask clears one bit and leaves the other
                // system UI flags as they were.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
                navigationBarTheme = getResources().getColor(R.color.theme_black_1);
            }

            pt0.r(window, Integer.MIN_VALUE, navigationBarTheme, navigationBarTheme);
        }

        // Reads tintColors[1] after the switches have filled it, so this must stay below them.
        anchorView.setBackgroundTintList(tintColors[1]);
        TextView resultView = findViewById(R.id.title_non_text);
        resultView.setBackgroundTintList(tintColors[1]);
        // 19 keys, indices 0 to 18. The index checks in the loops below depend on this exact order
        // of ids.
        Button[] keys = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1),
                findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9),
                findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13),
                findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17),
                findViewById(R.id.keyboard_button_18)};
        ImageView[] topBarViews = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        ImageView[] keyboardImageViews = {findViewById(R.id.keyboard_image_0)};
        TextView textResult0 = findViewById(R.id.title_non_text_0);
        textResult0.setBackgroundTintList(tintColors[1]);
        TextView textResult1 = findViewById(R.id.title_non_text_1);
        textResult1.setBackgroundTintList(tintColors[1]);
        TextView textResult2 = findViewById(R.id.title_non_text_2);
        textResult2.setBackgroundTintList(tintColors[1]);
        // darkTheme branch: white surfaces with black text. Black text on accent-tinted surfaces
        // depends on the contrast flags being true.
        if (darkTheme) {
            keyboardImageViews[0].setBackgroundTintList(tintColors[2]);
            if (enabledFlags[1]) {
                keyboardImageViews[0].setImageTintList(initialKeyboardAndTextColor);
            }

            // Must be assigned before the key loop, which uses slot 0 for every key outside the
            // accent set.
            tintColors[0] = ActivityHelpers.volumeColorStates(this, R.color.theme_white_1);

            for (int i = 0; i < keys.length; ++i) {
                // Keys 7, 8, 12, 13, 17 and 18 take the main accent and key 3 takes the second
                // accent. Every other key gets the slot 0 surface with black text.
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keys[i].setBackgroundTintList(tintColors[2]);
                        if (enabledFlags[1]) {
                            keys[i].setTextColor(initialKeyboardAndText);
                        }
                    } else {
                        keys[i].setTextColor(initialKeyboardAndText);
                        keys[i].setBackgroundTintList(tintColors[0]);
                    }
                } else {
                    keys[i].setBackgroundTintList(tintColors[1]);
                    // The result TextViews share the main accent background, so their text follows
                    // the same flag as the accent keys. They are set again for each accent key,
                    // which gives the same result each time.
                    if (enabledFlags[0]) {
                        keys[i].setTextColor(initialKeyboardAndText);
                        resultView.setTextColor(initialKeyboardAndText);
                        textResult0.setTextColor(initialKeyboardAndText);
                        textResult1.setTextColor(initialKeyboardAndText);
                        textResult2.setTextColor(initialKeyboardAndText);
                    }
                }
            }

            // Tints the root, keyboard table and scroll view white. The else branch leaves them as
            // the layout defines them.
            rootLayout.setBackgroundTintList(ColorWhiteStateList);
            keyboardTable.setBackgroundTintList(ColorWhiteStateList);
            scrollView.setBackgroundTintList(ColorWhiteStateList);

            for (int i = 0; i < topBarViews.length; ++i) {
                topBarViews[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarViews[i].setBackgroundTintList(ColorWhiteStateList);
            }
        } else {
            // The flag test is inverted here: a cleared flag means black text. Keys outside the
            // accent set and key 3 are not touched, so they keep their layout colours.
            for (int i = 0; i < keys.length; ++i) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keys[i].setBackgroundTintList(tintColors[2]);
                        if (!enabledFlags[1]) {
                            keys[i].setTextColor(initialKeyboardAndText);
                        }
                    }
                } else {
                    keys[i].setBackgroundTintList(tintColors[1]);
                    // Looks up the three result views again by the same ids used above, so the
                    // same views are painted.
                    if (!enabledFlags[0]) {
                        keys[i].setTextColor(initialKeyboardAndText);
                        resultView.setTextColor(initialKeyboardAndText);
                        TextView valuesResult0 = findViewById(R.id.title_non_text_0);
                        valuesResult0.setTextColor(initialKeyboardAndText);
                        TextView valuesResult1 = findViewById(R.id.title_non_text_1);
                        valuesResult1.setTextColor(initialKeyboardAndText);
                        TextView valuesResult2 = findViewById(R.id.title_non_text_2);
                        valuesResult2.setTextColor(initialKeyboardAndText);
                    }
                }
            }

            // Happens after the key loop, in the opposite order from the darkTheme branch. The two
            // steps touch different views, so the order does not matter.
            keyboardImageViews[0].setBackgroundTintList(tintColors[2]);
            if (!enabledFlags[1]) {
                keyboardImageViews[0].setImageTintList(initialKeyboardAndTextColor);
            }
        }


        // Only the darkTheme mode restyles the inputs, labels and spinners. With darkTheme false
        // they keep their layout colours.
        if (darkTheme) {
            areaImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            int balckcolor = getResources().getColor(R.color.black);
            int hintbalckcolor = getResources().getColor(R.color.hintbalckcolor);
            // This is a resource id, not a colour value. It is passed to setBackgroundResource,
            // which takes a colour resource id. The balckcolor and hintbalckcolor values above are
            // resolved colour ints.
            int whitetwo = R.color.theme_white_1;
            amountInput.setTextColor(balckcolor);
            amountInput.setHintTextColor(hintbalckcolor);
            amountInput.setBackgroundResource(whitetwo);
            materialText.setTextColor(balckcolor);
            densityText.setTextColor(balckcolor);
            priceLabelText.setTextColor(balckcolor);
            quantityText.setTextColor(balckcolor);

            densityInput.setTextColor(balckcolor);
            inputH.setTextColor(balckcolor);
            densityInput.setHintTextColor(hintbalckcolor);
            inputH.setHintTextColor(hintbalckcolor);
            densityInput.setBackgroundResource(whitetwo);
            inputH.setBackgroundResource(whitetwo);
            labelX.setTextColor(balckcolor);
            labelB.setTextColor(balckcolor);
            labelB.setBackgroundResource(whitetwo);
            // Covers all seven length spinners. A null entry would stop the method here, before
            // the listeners are attached.
            for (int i = 0; i < lengthSpinners.length; i++) {
                lengthSpinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                lengthSpinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }

            densitySpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            densitySpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            volumeUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            volumeUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            weightUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            weightUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            materialSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            materialSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            areaUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            areaUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            priceSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            priceSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            calculatedWeightText.setTextColor(balckcolor);
            amountResultView.setTextColor(balckcolor);
            amountResultView.setBackgroundResource(whitetwo);
            labelZ.setTextColor(balckcolor);
            labelZ.setBackgroundResource(whitetwo);

        }

        // Defaults to 0.9 and 50 when the preference keys are absent. Both fields are filled
        // before any touch listener is attached below.
        this.animationScale = this.preferences.getFloat("scale_down_value_st", 0.9F);
        this.animationDuration = this.preferences.getInt("scale_animation_speed_st", 50);

        // setOnTouchListener replaces any earlier listener. Calling applyTheme() again swaps in
        // new instances rather than adding more.
        for (int i = 0; i < keys.length; ++i) {
            keys[i].setOnTouchListener(new VolumeTouchListener(Engineer_volume.this, 0));
        }

        // The keyboard image gets a listener with mode 1, the keys use mode 0 and the top bar uses
        // mode 2. Changing a mode value changes how that group is handled.
        keyboardImageViews[0].setOnTouchListener(new VolumeTouchListener(Engineer_volume.this, 1));

        for (int i = 0; i < topBarViews.length; ++i) {
            topBarViews[i].setOnTouchListener(new VolumeTouchListener(Engineer_volume.this, 2));
        }
    }


}
