package com.nordanex.smartcalculatorallinonecalculator;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.FocusTouchListener4;
import app.listeners.UiHelper2;

/**
 * Fuel tool screen. Colors come from a theme index 0-59 combined with a day or night flag.
 */
public class Tool_fuel extends BaseActivity implements AdapterView.OnItemSelectedListener
{

    public SharedPreferences preferences;

    public TextView headerTextView;
    public TableLayout tableLayout;

    public boolean dayMode = true;
    /**
     * Theme index read by both switches in applyThemeColors; only 0 to 59 have a case.
     */
    public int adAnimIndex = 0;

    /**
     * Slot 0 is filled only in day mode. Slots 1 and 2 hold the accent pair chosen by the theme
     * switch.
     */
    public final ColorStateList[] colorStateLists = new ColorStateList[3];
    public final int[] colorValues = new int[3];
    /**
     * Flag 0 governs text on the slot 1 views, meaning the accent keys, the title views and the
     * cost view. Flag 1 governs button 3 and the keyboard image, which are tinted with slot 2.
     * Both start true.
     */
    public final boolean[] textColorFlags = new boolean[]{true, true};
    public RelativeLayout mainLayout;

    public int animationDuration = 50;
    public float scaleDownValue = 0.85f;


    /**
     * Recolors the screen from adAnimIndex and dayMode. It must run after the content view is set
     * and after preferences, mainLayout, tableLayout and headerTextView are assigned. It
     * dereferences all of them, and every findViewById below, without a null check, so the layout
     * must contain each id used.
     */
    public final void applyThemeColors() {

        // First pass: picks the pair of tint lists for theme index 0-59 into slots 1 and 2. An
        // index outside that range matches no case and leaves both slots as they were, which on a
        // first call is null.
        switch (this.adAnimIndex) {
            case 0:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_0_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_1_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_2_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_3_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_4_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_5_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_6_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_7_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_8_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_9_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_10_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_11_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_12_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_13_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_14_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_15_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_16_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_17_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_18_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_19_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_20_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_21_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_22_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_23_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_24_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_25_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_26_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_27_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_28_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_29_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_30_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_31_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_32_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_33_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_34_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_35_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_36_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_37_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_38_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_39_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_40_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_41_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_42_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_43_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_44_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_45_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_46_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_47_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_48_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_49_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_50_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_51_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_52_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_53_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_54_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_55_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_56_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_57_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_58_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                this.colorStateLists[1] = UiHelper2.fuelColorStateList(this, R.color.theme_color_59_1);
                this.colorStateLists[2] = UiHelper2.fuelColorStateList(this, R.color.theme_color_59_2);
                break;
        }

        // Colors used.
        switch (this.adAnimIndex) {
            case 0:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_0_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_1_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_2_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_2_2);
                if (this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 3:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_3_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_3_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 4:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_4_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 5:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_5_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 6:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_6_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_7_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_8_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_9_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_10_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_11_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_12_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_12_2);
                // For this theme, day mode clears flag 0 and night mode clears flag 1. Under the
                // inverted night test, that makes slot 1 text the layout color by day and makes
                // button 3 and the keyboard image black at night.
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    break;
                }
                this.textColorFlags[1] = false;
                break;
            case 13:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_13_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_13_2);
                if (this.dayMode) {
                    this.textColorFlags[1] = false;
                    break;
                }
                this.textColorFlags[0] = false;
                break;
            case 14:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_14_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_14_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 15:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_15_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_15_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 16:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_16_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 17:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_17_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 18:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_18_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_18_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 19:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_19_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_19_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 20:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_20_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 21:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_21_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 22:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_22_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 23:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_23_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 24:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_24_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 25:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_25_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 26:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_26_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_26_2);
                if (this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 27:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_27_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_27_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 28:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_28_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_29_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_30_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    break;
                }
                this.textColorFlags[1] = false;
                break;
            case 31:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_31_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                    break;
                }
                this.textColorFlags[0] = false;
                break;
            case 32:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_32_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_32_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 33:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_33_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_33_2);
                if (this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 34:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_34_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                    break;
                }
                this.textColorFlags[0] = false;
                break;
            case 35:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_35_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    break;
                }
                this.textColorFlags[1] = false;
                break;
            case 36:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_36_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 37:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_37_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 38:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_38_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 39:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_39_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 40:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_40_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_40_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 41:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_41_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_41_2);
                if (this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 42:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_42_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_43_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_44_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 45:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_45_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 46:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_46_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 47:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_47_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 48:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_48_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 49:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_49_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 50:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_50_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_51_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_52_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 53:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_53_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 54:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_54_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                }
                break;
            case 55:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_55_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                }
                break;
            case 56:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_56_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 57:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_57_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    this.textColorFlags[1] = false;
                }
                break;
            case 58:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_58_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!this.dayMode) {
                    this.textColorFlags[0] = false;
                    break;
                }
                this.textColorFlags[1] = false;
                break;
            case 59:
                this.colorValues[1] = getResources().getColor(R.color.theme_color_59_1);
                this.colorValues[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!this.dayMode) {
                    this.textColorFlags[1] = false;
                    break;
                }
                this.textColorFlags[0] = false;
                break;
        }

        final int resultScrollViewId0 = R.id.result_scroll_view_0;
        final int resultScrollViewId1 = R.id.result_scroll_view_1;
        final int resultScrollViewId2 = R.id.result_scroll_view_2;
        final int titleViewId0 = R.id.title_non_text_0;
        final int titleViewId1 = R.id.title_non_text_1;
        final int titleViewId2 = R.id.title_non_text_2;
        final int titleViewId3 = R.id.title_non_text_3;
        final int keyboardImageId = R.id.keyboard_image_0;
        final int srvButtonConsistId = R.id.srv_buttonconsist;
        final int conversionTableRowId = R.id.conversion_table_row;
        final int conversionViewId = R.id.conversion_view_t;
        final int costViewId = R.id.cost_view_t;

        // Colors used.
        int primaryTextColor = getResources().getColor(R.color.black);
        // Single-color list, used wherever an image tint must match primaryTextColor.
        ColorStateList primaryTextColorStateList = UiHelper2.fuelColorStateList(this, R.color.black);
        ColorStateList whiteColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // Gated on API 26 because SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR first exists there. On older
        // devices the bars keep their default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int statusBarColor;

            if (this.dayMode) {
                // Each call reads the current flags back first, so the OR adds one bit and keeps
                // every other visibility flag already set. The light flags ask for dark bar icons
                // to suit the white bar color below.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusBarColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // AND with the complement clears only the light bits, giving light icons over the
                // dark bar color.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusBarColor = getResources().getColor(R.color.theme_black_1);
            }

            // Apply the bar color to the window.
            pt0.r(window, Integer.MIN_VALUE, statusBarColor, statusBarColor);
        }

        View resultScrollView0 = findViewById(resultScrollViewId0);
        View resultScrollView1 = findViewById(resultScrollViewId1);
        View resultScrollView2 = findViewById(resultScrollViewId2);

        // Apply background tint to result scroll views.
        resultScrollView0.setBackgroundTintList(this.colorStateLists[1]);
        resultScrollView1.setBackgroundTintList(this.colorStateLists[1]);
        resultScrollView2.setBackgroundTintList(this.colorStateLists[1]);

        // For buttons...
        Button keyboardButton0 = findViewById(R.id.keyboard_button_0);
        Button keyboardButton1 = findViewById(R.id.keyboard_button_1);
        Button keyboardButton2 = findViewById(R.id.keyboard_button_2);
        Button keyboardButton3 = findViewById(R.id.keyboard_button_3);
        Button keyboardButton4 = findViewById(R.id.keyboard_button_4);
        Button keyboardButton5 = findViewById(R.id.keyboard_button_5);
        Button keyboardButton6 = findViewById(R.id.keyboard_button_6);
        Button keyboardButton7 = findViewById(R.id.keyboard_button_7);
        Button keyboardButton8 = findViewById(R.id.keyboard_button_8);
        Button keyboardButton9 = findViewById(R.id.keyboard_button_9);
        Button keyboardButton10 = findViewById(R.id.keyboard_button_10);
        Button keyboardButton11 = findViewById(R.id.keyboard_button_11);
        Button keyboardButton12 = findViewById(R.id.keyboard_button_12);
        Button keyboardButton13 = findViewById(R.id.keyboard_button_13);
        Button keyboardButton14 = findViewById(R.id.keyboard_button_14);
        Button keyboardButton15 = findViewById(R.id.keyboard_button_15);
        Button keyboardButton16 = findViewById(R.id.keyboard_button_16);
        Button keyboardButton17 = findViewById(R.id.keyboard_button_17);
        Button keyboardButton18 = findViewById(R.id.keyboard_button_18);

        Button[] keyboardButtons = new Button[]{keyboardButton0, keyboardButton1, keyboardButton2,
                keyboardButton3, keyboardButton4, keyboardButton5, keyboardButton6, keyboardButton7,
                keyboardButton8, keyboardButton9, keyboardButton10, keyboardButton11, keyboardButton12,
                keyboardButton13, keyboardButton14, keyboardButton15, keyboardButton16, keyboardButton17,
                keyboardButton18};

        // For image buttons...
        ImageView topBarButton0 = findViewById(R.id.top_bar_button_0);
        ImageView topBarButton1 = findViewById(R.id.top_bar_button_1);
        ImageView topBarButton2 = findViewById(R.id.top_bar_button_2);

        ImageView[] topBarButtons = new ImageView[]{topBarButton0, topBarButton1, topBarButton2};

        // For keyboard image buttons...
        ImageView keyboardImage0 = findViewById(keyboardImageId);

        ImageView[] keyboardImages = new ImageView[]{keyboardImage0};

        ScrollView srvButtonConsist = findViewById(srvButtonConsistId);

        // Conversion table row.
        TableRow conversionTableRow = findViewById(conversionTableRowId);

        TextView conversionViewT = findViewById(conversionViewId);
        TextView costViewT = findViewById(costViewId);

        TextView titleView0 = findViewById(titleViewId0);
        TextView titleView1 = findViewById(titleViewId1);
        TextView titleView2 = findViewById(titleViewId2);
        TextView titleView3 = findViewById(titleViewId3);

        titleView0.setBackgroundTintList(this.colorStateLists[1]);
        titleView1.setBackgroundTintList(this.colorStateLists[1]);
        titleView2.setBackgroundTintList(this.colorStateLists[1]);
        titleView3.setBackgroundTintList(this.colorStateLists[1]);

        // For day mode colors.
        if (this.dayMode) {

            // Color states.
            this.colorStateLists[0] = UiHelper2.fuelColorStateList(this, R.color.theme_white_1);

            // For buttons...
            char cX = 0;

            // The counter is a char, which is unsigned 16-bit; casting the array length to char is
            // exact while it stays below 65536. The loop visits indices 0 to 18. Keys 7, 8, 12,
            // 13, 17 and 18 take accent slot 1, key 3 takes slot 2, and every other key takes slot
            // 0.
            for (char cY = 0; cY < ((char) keyboardButtons.length); cY++) {
                switch (cY) {
                    case 7:
                    case 8:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19:
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[1]);
                        // Text on the slot 1 buttons and on the four title views is tied to flag
                        // 0. The title views are set from inside the loop, so they turn black if
                        // any accent key is visited while the flag is true; repeating the call is
                        // harmless.
                        if (this.textColorFlags[0]) {
                            keyboardButtons[cY].setTextColor(primaryTextColor);
                            titleView0.setTextColor(primaryTextColor);
                            titleView1.setTextColor(primaryTextColor);
                            titleView2.setTextColor(primaryTextColor);
                            titleView3.setTextColor(primaryTextColor);
                        }
                        break;
                    case 3:
                        // Button 3 is the only key tinted with accent slot 2, and its text follows
                        // flag 1.
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[2]);
                        if (this.textColorFlags[1]) {
                            keyboardButtons[cY].setTextColor(primaryTextColor);
                        }
                        break;
                    // Ordinary keys always get black text and the slot 0 tint in day mode,
                    // whatever the flags say.
                    default:
                        keyboardButtons[cY].setTextColor(primaryTextColor);
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[0]);
                }
            }

            // For keyboard image buttons...
            keyboardImages[cX].setBackgroundTintList(this.colorStateLists[2]);
            // Same rule as button 3. The image is tinted slot 2, so flag 1 decides whether its
            // icon turns black.
            if (this.textColorFlags[1]) {
                keyboardImages[cX].setImageTintList(primaryTextColorStateList);
            }

            // Backgrounds of the main containers.
            this.mainLayout.setBackgroundTintList(whiteColorStateList);
            this.tableLayout.setBackgroundTintList(whiteColorStateList);
            srvButtonConsist.setBackgroundTintList(whiteColorStateList);

            // For conversion table row...
            conversionTableRow.setBackgroundTintList(whiteColorStateList);
            conversionViewT.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            conversionViewT.setTextColor(primaryTextColor);
            // The cost view is tinted with accent slot 1, so its text follows flag 0 like the
            // accent keys.
            costViewT.setBackgroundTintList(this.colorStateLists[1]);
            if (this.textColorFlags[0]) {
                costViewT.setTextColor(primaryTextColor);
            }

            // For top bar buttons, add icon color change...
            for (char cY = 0; cY < ((char) topBarButtons.length); cY++) {
                // Top bar icons are forced to black on white in day mode regardless of theme.
                // Night mode does not touch them.
                topBarButtons[cY].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[cY].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else { // For night mode colors...

            // For buttons...
            char cX = 0;

            for (char cY = 0; cY < ((char) keyboardButtons.length); cY++) {
                // This switch has no default branch. In night mode the ordinary keys keep the
                // colors from the layout, and slot 0 is never read.
                switch (cY) {
                    case 7:
                    case 8:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19:
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[1]);
                        // The test is inverted compared with day mode. Here a false flag means
                        // black text. So the same per-theme flag clears in the second switch
                        // produce opposite results in the two modes. For example, theme 14 clears
                        // both flags in day mode only, so its accent text is black at night and
                        // left as laid out by day.
                        if (!this.textColorFlags[0]) {
                            keyboardButtons[cY].setTextColor(primaryTextColor);
                            titleView0.setTextColor(primaryTextColor);
                            titleView1.setTextColor(primaryTextColor);
                            titleView2.setTextColor(primaryTextColor);
                            titleView3.setTextColor(primaryTextColor);
                        }
                        break;
                    case 3:
                        keyboardButtons[cY].setBackgroundTintList(this.colorStateLists[2]);
                        if (!this.textColorFlags[1]) {
                            keyboardButtons[cY].setTextColor(primaryTextColor);
                        }
                }
            }

            // For keyboard image buttons...
            keyboardImages[cX].setBackgroundTintList(this.colorStateLists[2]);
            // Inverted as in the night key loop: a cleared flag 1 turns the icon black.
            if (!this.textColorFlags[1]) {
                keyboardImages[cX].setImageTintList(primaryTextColorStateList);
            }

            // In night mode the cost view is the only conversion-row view recolored. The row, the
            // conversion view and the containers keep layout colors.
            costViewT.setBackgroundTintList(this.colorStateLists[1]);
            if (!this.textColorFlags[0]) {
                costViewT.setTextColor(primaryTextColor);
            }
        }

        // For dayMode property...
        if (this.dayMode) {
            conversionViewT.setTextColor(getResources().getColor(R.color.black));
            this.headerTextView.setTextColor(getResources().getColor(R.color.black));
        }

        // The stored values override the field initializers, with defaults of 0.9 and 50 when the
        // keys are absent. They are read before the touch listeners are created below, so the
        // fields already hold them when the first touch arrives.
        this.scaleDownValue = this.preferences.getFloat("scale_down_value_st", 0.9f);
        this.animationDuration = this.preferences.getInt("scale_animation_speed_st", 50);

        // For touch listeners...
        final byte bX0 = 0, bX1 = 1, bX2 = 2, bX3 = 4;

        // Each view gets its own listener instance.
        for (int i = 0; i < keyboardButtons.length; i++) {
            keyboardButtons[i].setOnTouchListener(new FocusTouchListener4(this, bX0));
        }

        for (int i = 0; i < keyboardImages.length; i++) {
            keyboardImages[i].setOnTouchListener(new FocusTouchListener4(this, bX1));
        }

        for (int i = 0; i < topBarButtons.length; i++) {
            topBarButtons[i].setOnTouchListener(new FocusTouchListener4(this, bX2));
        }

        conversionViewT.setOnTouchListener(new FocusTouchListener4(this, bX3));

    }

}
