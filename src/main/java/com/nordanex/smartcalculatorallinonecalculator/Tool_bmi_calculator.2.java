package com.nordanex.smartcalculatorallinonecalculator;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.BmiTouchListener;
import app.listeners.UiHelper2;

/**
 * Activity whose p_theme recolors the keyboard, result views, inputs and spinners from
 * selectedOption and animateEnabled. It also receives item selections from spinners as an
 * AdapterView.OnItemSelectedListener.
 */
public class Tool_bmi_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Must be set before p_theme runs, because it reads two keys from it.
     */
    public SharedPreferences prefs;
    /**
     * Index of the color theme, from 0 to 59. Each value selects a theme_color_N_1 and
     * theme_color_N_2 pair.
     */
    public int selectedOption=0;
    public RelativeLayout bannerLayout;
    public TableLayout contentTable;
    /**
     * Selects the look in p_theme. True gives the day look with light system bars and white
     * backgrounds; false gives the night look.
     */
    public boolean animateEnabled =true;
    /**
     * Filled from preferences in p_theme; the default is 0.9.
     */
    public float dimAlpha;
    /**
     * Filled from preferences in p_theme; the default is 50.
     */
    public int animationDuration;

    /**
     * Holds resolved ARGB color values returned by getColor, not resource ids. Only indexes 1 and
     * 2 are written here, one pair per theme.
     */
    public final int[] colorResIds;
    /**
     * Index 0 decides whether the accent keys (7, 8, 12, 13, 17, 18) and both titles get black
     * text. Index 1 does the same for key 3 and the keyboard image. In day mode black text is
     * applied while a flag is still true; in night mode only once it has been cleared. p_theme
     * only ever clears these flags and never sets one back to true, so a second call starts from
     * whatever the first call left.
     */
    public final boolean[] themeFlags;
    /**
     * Index 0 is the neutral key tint and is set only for the day look. Index 1 is the primary
     * accent and index 2 the secondary accent; both are filled from the selected theme at the
     * start of p_theme.
     */
    public final ColorStateList[] tintColors;
    /**
     * All five must be non-null before the day look runs, because each one is tinted.
     */
    public final LinearLayout[] categoryLayouts = new LinearLayout[5];
    /**
     * The day look recolors every entry except 9 to 11 and 16, so those entries are never
     * dereferenced there.
     */
    public final TextView[] resultViews = new TextView[33];
    /**
     * All five must be non-null before the day look runs, because text, background and hint colors
     * are set on each.
     */
    public final EditText[] inputFields = new EditText[5];
    public ScrollView scrollView;
    public Spinner heightSpinner;
    public Spinner unitSpinner;
    public ImageView iconFirst;
    public ImageView animationView;


    // Applies the selected theme colors and the day/night look to the screen's views.
    public final void p_theme() {
        // Fills the two accent tints from the theme_color_N_1 and theme_color_N_2 pair for the
        // selected theme. Example: selectedOption 12 uses theme_color_12_1 and theme_color_12_2.
        // Both switches must finish before the view loops below read tintColors and themeFlags.
        switch (selectedOption) {
            case 0:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_0_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_0_2);
                break;
            case 1:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_1_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_1_2);
                break;
            case 2:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_2_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_2_2);
                break;
            case 3:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_3_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_3_2);
                break;
            case 4:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_4_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_4_2);
                break;
            case 5:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_5_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_5_2);
                break;
            case 6:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_6_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_6_2);
                break;
            case 7:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_7_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_7_2);
                break;
            case 8:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_8_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_8_2);
                break;
            case 9:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_9_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_9_2);
                break;
            case 10:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_10_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_10_2);
                break;
            case 11:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_11_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_11_2);
                break;
            case 12:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_12_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_12_2);
                break;
            case 13:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_13_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_13_2);
                break;
            case 14:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_14_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_14_2);
                break;
            case 15:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_15_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_15_2);
                break;
            case 16:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_16_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_16_2);
                break;
            case 17:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_17_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_17_2);
                break;
            case 18:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_18_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_18_2);
                break;
            case 19:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_19_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_19_2);
                break;
            case 20:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_20_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_20_2);
                break;
            case 21:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_21_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_21_2);
                break;
            case 22:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_22_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_22_2);
                break;
            case 23:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_23_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_23_2);
                break;
            case 24:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_24_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_24_2);
                break;
            case 25:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_25_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_25_2);
                break;
            case 26:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_26_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_26_2);
                break;
            case 27:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_27_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_27_2);
                break;
            case 28:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_28_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_28_2);
                break;
            case 29:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_29_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_29_2);
                break;
            case 30:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_30_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_30_2);
                break;
            case 31:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_31_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_31_2);
                break;
            case 32:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_32_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_32_2);
                break;
            case 33:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_33_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_33_2);
                break;
            case 34:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_34_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_34_2);
                break;
            case 35:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_35_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_35_2);
                break;
            case 36:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_36_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_36_2);
                break;
            case 37:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_37_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_37_2);
                break;
            case 38:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_38_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_38_2);
                break;
            case 39:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_39_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_39_2);
                break;
            case 40:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_40_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_40_2);
                break;
            case 41:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_41_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_41_2);
                break;
            case 42:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_42_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_42_2);
                break;
            case 43:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_43_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_43_2);
                break;
            case 44:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_44_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_44_2);
                break;
            case 45:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_45_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_45_2);
                break;
            case 46:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_46_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_46_2);
                break;
            case 47:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_47_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_47_2);
                break;
            case 48:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_48_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_48_2);
                break;
            case 49:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_49_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_49_2);
                break;
            case 50:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_50_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_50_2);
                break;
            case 51:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_51_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_51_2);
                break;
            case 52:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_52_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_52_2);
                break;
            case 53:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_53_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_53_2);
                break;
            case 54:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_54_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_54_2);
                break;
            case 55:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_55_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_55_2);
                break;
            case 56:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_56_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_56_2);
                break;
            case 57:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_57_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_57_2);
                break;
            case 58:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_58_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_58_2);
                break;
            case 59:
                tintColors[1] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_59_1);
                tintColors[2] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_color_59_2);
                break;
        }

        // selectedOption must be 0 to 59. Any other value assigns nothing here or in the switch
        // above, so colorResIds and tintColors keep whatever they held before the call, and
        // themeFlags are left as they were.
        switch (selectedOption) {
            case 0:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_0_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_1_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_2_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_2_2);
                // A flag cleared only when animateEnabled is true removes the black text in the
                // day look. A flag cleared only when it is false adds black text to the night
                // look. The other mode is left unaffected in either case.
                if (animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_3_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_3_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_4_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_4_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_5_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_5_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_6_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_7_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_8_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_9_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_10_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_11_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_12_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_12_2);
                // Exactly one flag is cleared in each mode. Index 0 is cleared in day mode and
                // index 1 in night mode, so the day look keeps dark text on key 3 and the night
                // look gets dark text on the accent keys.
                if (animateEnabled) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_13_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_13_2);
                if (animateEnabled) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_14_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_14_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_15_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_15_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_16_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_16_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_17_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_17_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_18_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_18_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_19_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_19_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_20_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_20_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_21_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_21_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_22_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_22_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_23_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_23_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_24_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_24_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_25_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_25_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_26_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_26_2);
                if (animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_27_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_27_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_28_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_29_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_30_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_30_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_31_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_31_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_32_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_32_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_33_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_33_2);
                if (animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_34_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_34_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_35_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_35_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_36_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_36_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_37_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_37_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_38_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_38_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_39_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_39_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_40_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_40_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_41_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_41_2);
                if (animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_42_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_43_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_44_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_44_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_45_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_45_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_46_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_46_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_47_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_47_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_48_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_48_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_49_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_49_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_50_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_51_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_52_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_52_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_53_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_53_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_54_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_54_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_55_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_55_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_56_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_56_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_57_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_57_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_58_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_58_2);
                if (!animateEnabled) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                colorResIds[1] = this.getResources().getColor(R.color.theme_color_59_1);
                colorResIds[2] = this.getResources().getColor(R.color.theme_color_59_2);
                if (!animateEnabled) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }

        // Both colorWhite and colorFilterWhiteTint resolve R.color.black, so every text or image
        // tint set from them below is black.
        int colorWhite = this.getResources().getColor(R.color.black);
        ColorStateList colorFilterWhiteTint = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.black);
        ColorStateList colorFilterTintWhite = ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0));

        // The light navigation bar flag exists only from API 26, so older devices keep their
        // default system bar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Window window = getWindow();
            final View root = window.getDecorView();
            // This starting value is always replaced by one of the two branches below.
            int color = this.getResources().getColor(R.color.theme_black_0);
            if (animateEnabled) {
                // OR-ing adds the light flags without dropping other system UI bits already set.
                // Light bars draw dark icons, which stay readable over theme_white_0.
                root.setSystemUiVisibility(root.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                root.setSystemUiVisibility(root.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = this.getResources().getColor(R.color.theme_white_0);
            } else {
                // AND-ing with the complement clears only the light flags and keeps every other
                // bit.
                root.setSystemUiVisibility(root.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                root.setSystemUiVisibility(root.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
                color = this.getResources().getColor(R.color.theme_black_1);
            }
            pt0.r(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color, color);
        }

        // The result area takes the primary accent tint in both looks.
        findViewById(R.id.result_scroll_view).setBackgroundTintList(tintColors[1]);

        // Array position is the key index used by the loops below. Positions 3, 7, 8, 12, 13, 17
        // and 18 get the accent tints, so reordering these ids changes which keys are colored. All
        // 19 lookups must find a Button, because each element is dereferenced.
        final Button[] buttons = new Button[]{
                (Button) findViewById(R.id.keyboard_button_0),
                (Button) findViewById(R.id.keyboard_button_1),
                (Button) findViewById(R.id.keyboard_button_2),
                (Button) findViewById(R.id.keyboard_button_3),
                (Button) findViewById(R.id.keyboard_button_4),
                (Button) findViewById(R.id.keyboard_button_5),
                (Button) findViewById(R.id.keyboard_button_6),
                (Button) findViewById(R.id.keyboard_button_7),
                (Button) findViewById(R.id.keyboard_button_8),
                (Button) findViewById(R.id.keyboard_button_9),
                (Button) findViewById(R.id.keyboard_button_10),
                (Button) findViewById(R.id.keyboard_button_11),
                (Button) findViewById(R.id.keyboard_button_12),
                (Button) findViewById(R.id.keyboard_button_13),
                (Button) findViewById(R.id.keyboard_button_14),
                (Button) findViewById(R.id.keyboard_button_15),
                (Button) findViewById(R.id.keyboard_button_16),
                (Button) findViewById(R.id.keyboard_button_17),
                (Button) findViewById(R.id.keyboard_button_18),
        };

        final ImageView[] imageViews = new ImageView[]{
                (ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2),
        };

        final ImageView[] imageViews2 = new ImageView[]{
                (ImageView) findViewById(R.id.keyboard_image_0),
        };

        final TextView textView_non_text_0 = (TextView) findViewById(R.id.title_non_text_0);
        final TextView textView_non_text_1 = (TextView) findViewById(R.id.title_non_text_1);

        // Both titles share the primary accent tint in either mode. Their text color is set inside
        // the key loop, under the same flag as the primary accent keys.
        textView_non_text_0.setBackgroundTintList(tintColors[1]);
        textView_non_text_1.setBackgroundTintList(tintColors[1]);

        if (animateEnabled) {
            tintColors[0] = UiHelper2.bmiColorStateList(Tool_bmi_calculator.this, R.color.theme_white_1);
            // The limit of 19 matches the length of buttons.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);
                    if (themeFlags[0]) {
                        buttons[i].setTextColor(colorWhite);
                        textView_non_text_0.setTextColor(colorWhite);
                        textView_non_text_1.setTextColor(colorWhite);
                    }
                } else if (i == 3) {
                    // Key 3 alone uses the secondary accent, and themeFlags[1] decides its text
                    // color.
                    buttons[i].setBackgroundTintList(tintColors[2]);
                    if (themeFlags[1]) {
                        buttons[i].setTextColor(colorWhite);
                    }
                } else {
                    // Keys outside the accent groups always get black text on the neutral
                    // theme_white_1 tint in the day look.
                    buttons[i].setTextColor(colorWhite);
                    buttons[i].setBackgroundTintList(tintColors[0]);
                }
            }
            // The keyboard image follows the same flag as key 3, so both secondary accent views
            // change together.
            imageViews2[0].setBackgroundTintList(tintColors[2]);
            if (themeFlags[1]) {
                imageViews2[0].setImageTintList(colorFilterWhiteTint);
            }
            // In the day look the banner, table and scroll view share theme_white_0, which is the
            // same color given to the system bars above.
            bannerLayout.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            contentTable.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));

            // The three top bar icons get black images on theme_white_0 backgrounds. The limit of
            // 3 matches the length of imageViews.
            for (int i = 0; i < 3; i++) {
                imageViews[i].setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
                imageViews[i].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // The night look recolors only the accent keys and the keyboard image. Other keys, the
            // banner, the table, the scroll view, the result views, the inputs and the spinners
            // keep their layout colors.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);
                    if (!themeFlags[0]) {
                        buttons[i].setTextColor(colorWhite);
                        textView_non_text_0.setTextColor(colorWhite);
                        textView_non_text_1.setTextColor(colorWhite);
                    }
                } else if (i == 3) {
                    buttons[i].setBackgroundTintList(tintColors[2]);
                    if (!themeFlags[1]) {
                        buttons[i].setTextColor(colorWhite);
                    }
                }
            }
            imageViews2[0].setBackgroundTintList(tintColors[2]);
            if (!themeFlags[1]) {
                imageViews2[0].setImageTintList(colorFilterWhiteTint);
            }
        }

        if (animateEnabled) {
            iconFirst.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            animationView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));

            for (int i = 0; i < resultViews.length; i++) {
                // Views 9 to 11 and 16 keep their layout color. Example: of the 33 result views,
                // 29 turn black. Every other index must hold a non-null view before the day look
                // runs.
                if ((i >= 9 && i <= 11) || i == 16) {
                    continue;
                }
                resultViews[i].setTextColor(getResources().getColor(R.color.black));
            }

            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setTextColor(getResources().getColor(R.color.black));
                // This replaces the whole background drawable with a flat color rather than
                // tinting it, so any shaped background from the layout is lost in the day look.
                inputFields[i].setBackgroundResource(R.color.theme_white_1);
                inputFields[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }

            // All five category layouts take the neutral theme_white_1 tint, which is the same
            // color as the input field backgrounds.
            for (int i = 0; i < categoryLayouts.length; i++) {
                categoryLayouts[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            }

            // Day drawables are set only for the day look. The night look keeps whatever drawables
            // the layout gave the spinners.
            heightSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            heightSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            unitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            unitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
        }

        // Read on every call. If the keys are absent, the defaults are 0.9 and 50. Both are stored
        // before the touch listeners are attached, so they are in place by the first touch.
        dimAlpha = prefs.getFloat("scale_down_value_st", 0.9f);
        animationDuration = prefs.getInt("scale_animation_speed_st", 50);

        // setOnTouchListener keeps a single listener per view. Each call of p_theme swaps in fresh
        // listeners rather than stacking them. Key listeners are created with kind 0.
        for (int i = 0; i < 19; i++) {
            buttons[i].setOnTouchListener(new BmiTouchListener(Tool_bmi_calculator.this, 0));
        }

        // The keyboard image is created with listener kind 1.
        imageViews2[0].setOnTouchListener(new BmiTouchListener(Tool_bmi_calculator.this, 1));

        // The three top bar icons are created with listener kind 2.
        for (int i = 0; i < 3; i++) {
            imageViews[i].setOnTouchListener(new BmiTouchListener(Tool_bmi_calculator.this, 2));
        }

        ImageView[] imageView = {
                (ImageView) findViewById(R.id.bmi_image_3),
                (ImageView) findViewById(R.id.bmi_image_4),
        };

        // Both BMI images are created with listener kind 3.
        for (int i = 0; i < 2; i++) {
            imageView[i].setOnTouchListener(new BmiTouchListener(Tool_bmi_calculator.this, 3));
        }

    }
}
