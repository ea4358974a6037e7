/*
 * Recolours the triangle calculator screen with one of sixty colour themes, chosen by
 * spinnerPosition, in one of two variants chosen by isAdAvailable: when true, the system bars and
 * backgrounds are set light; when false, the light-bar flags are cleared and a dark bar colour is
 * used. applyTheme first fills colorStateList and textColors from a pair of theme colour resources
 * and clears isWhiteText entries by theme and variant. Later steps read those flags to decide
 * which buttons, labels and the keyboard image get black text or tint. It then styles the system
 * bars, backgrounds, keyboard, top bar and, in the light variant, the text views, inputs and
 * spinners. Finally it loads the touch animation speed and scale from settings and attaches a
 * ScaleTouchListener to every button and icon.
 */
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
import app.listeners.ScaleTouchListener;
import app.listeners.ActivityHelpers;

/*
 * Screen of the triangle calculator. applyTheme() colours the views, system bars
 * and keyboard from the selected theme.
 */
public class Engineer_triangle_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {

    // User settings
    public SharedPreferences settings;

    /**
     * Banner container; only the isAdAvailable-true branch touches it, giving its background the
     * theme_white_0 tint, so it must be assigned before applyTheme when that flag is true.
     */
    public RelativeLayout bannerView;
    /**
     * Switch between the two variants used throughout applyTheme. True sets the light status and
     * navigation bar flags, white backgrounds and black text on most views. False clears those
     * flags and leaves most views as laid out. It also changes which isWhiteText entries each
     * theme clears, so one spinnerPosition can give different text colours in each variant.
     */
    public boolean isAdAvailable = true;

    // Main pieces of the screen
    public ScrollView scrollView;
    /**
     * Tinted with the theme's first colour, colorStateList[1], in both variants; must be non-null
     * before applyTheme.
     */
    public View themeBackgroundView;
    /**
     * Gets the theme_white_0 background tint only when isAdAvailable is true; the other variant
     * keeps its laid-out background.
     */
    public TableLayout keyboardTableLayout;
    /**
     * Always tinted with colorStateList[1]. Its text turns black together with the themed keyboard
     * buttons, so it follows the isWhiteText[0] rule of whichever branch runs.
     */
    public TextView detailsTriangleTextView;

    // Text views of the screen
    public final TextView[] maintextViews = {null, null, null, null, null, null, null, null, null, null};
    // Input fields
    public final EditText[] inputEditTextViews = {null, null, null, null, null, null};

    // Spinners for choosing a value
    public final Spinner[] spinners = {null, null, null, null};
    /**
     * Theme index read by both switches in applyTheme; 0 to 59 maps to the resource pair
     * theme_color_N_1 and theme_color_N_2. Any other value falls to the default cases, which leave
     * colorStateList[1], colorStateList[2] and textColors untouched. On a first call those are
     * still null or zero, so the tint calls would receive null.
     */
    public int spinnerPosition = 0;
    /**
     * Image tinted black only when isAdAvailable is true; otherwise applyTheme does not touch it.
     */
    public ImageView triangle_image_view;

    // Theme data
    public final ColorStateList[] colorStateList = new ColorStateList[3];
    /**
     * Raw colour ints of the same theme pair as colorStateList slots 1 and 2, resolved with
     * getResources().getColor; applyTheme never writes index 0.
     */
    public final int[] textColors = new int[3];
    /**
     * Index 0 controls text on the buttons tinted with colorStateList[1] and on the three title
     * and details views. Index 1 controls button 3 and the keyboard image, both tinted with
     * colorStateList[2]. Meaning flips by variant: with isAdAvailable true an entry left true
     * gives black; with it false an entry cleared to false gives black. Entries start true and
     * applyTheme only ever sets them false, so a flag cleared for one theme remains false on a
     * later call with another theme.
     */
    public final boolean[] isWhiteText = {true, true};

    // Scale and speed of the touch animation
    public int speed = 50;
    /**
     * Together with speed, overwritten from settings near the end of every applyTheme call. The
     * initial 0.85f only holds until the first call, after which a missing saved value gives 0.9f
     * instead.
     */
    public float scale = 0.85f;

    /**
     * Needs settings, every view field and every slot of maintextViews, inputEditTextViews and
     * spinners assigned first, and a content view containing the keyboard, top bar and title ids.
     * Nothing here checks for null, so any missing view fails with a NullPointerException. The
     * order of steps matters: both switches run before any tinting because the later steps read
     * colorStateList and isWhiteText.
     */
    public final void applyTheme() {

        // Each case N fills slot 1 with theme_color_N_1 and slot 2 with theme_color_N_2 through
        // ActivityHelpers.triangleCalculatorColorStates. For example, spinnerPosition 7 loads
        // theme_color_7_1 and theme_color_7_2. A new theme needs a case here, a matching case in
        // the second switch and both colour resources.
        switch (spinnerPosition) {
            case 0:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_0_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_1_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_2_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_3_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_4_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_5_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_6_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_7_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_8_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_9_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_10_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_11_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_12_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_13_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_14_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_15_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_16_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_17_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_18_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_19_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_20_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_21_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_22_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_23_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_24_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_25_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_26_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_27_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_28_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_29_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_30_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_31_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_32_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_33_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_34_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_35_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_36_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_37_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_38_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_39_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_40_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_41_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_42_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_43_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_44_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_45_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_46_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_47_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_48_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_49_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_50_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_51_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_52_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_53_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_54_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_55_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_56_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_57_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_58_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_59_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_59_2);
                break;
            // An out-of-range position keeps whatever slots 1 and 2 held before, so the screen
            // keeps the previous theme's tints on a repeat call.
            default:
                break;
        }

        // Resolves the same pair into textColors and sets the per-theme text rules. Themes 0, 1, 6
        // to 11, 28, 29, 42, 43, 50 and 51 clear nothing. Most others clear one or both flags in
        // only one variant. Themes 12, 13, 30, 31, 34, 35, 58 and 59 clear one flag in each
        // variant, and a different one per variant.
        switch (spinnerPosition) {
            case 0:
                textColors[1] = getResources().getColor(R.color.theme_color_0_1);
                textColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                textColors[1] = getResources().getColor(R.color.theme_color_1_1);
                textColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                textColors[1] = getResources().getColor(R.color.theme_color_2_1);
                textColors[2] = getResources().getColor(R.color.theme_color_2_2);
                // Theme 2 with isAdAvailable true clears index 1 only. In the true branch the
                // themed buttons and titles still get black text, while button 3 keeps its
                // laid-out text colour and the keyboard image is not tinted black.
                if (isAdAvailable) {
                    isWhiteText[1] = false;
                }
                break;
            case 3:
                textColors[1] = getResources().getColor(R.color.theme_color_3_1);
                textColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isAdAvailable) {
                    isWhiteText[0] = false;
                }
                break;
            case 4:
                textColors[1] = getResources().getColor(R.color.theme_color_4_1);
                textColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!isAdAvailable) {
                    isWhiteText[1] = false;
                }
                break;
            case 5:
                textColors[1] = getResources().getColor(R.color.theme_color_5_1);
                textColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isAdAvailable) {
                    isWhiteText[0] = false;
                }
                break;
            case 6:
                textColors[1] = getResources().getColor(R.color.theme_color_6_1);
                textColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                textColors[1] = getResources().getColor(R.color.theme_color_7_1);
                textColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                textColors[1] = getResources().getColor(R.color.theme_color_8_1);
                textColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                textColors[1] = getResources().getColor(R.color.theme_color_9_1);
                textColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                textColors[1] = getResources().getColor(R.color.theme_color_10_1);
                textColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                textColors[1] = getResources().getColor(R.color.theme_color_11_1);
                textColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                textColors[1] = getResources().getColor(R.color.theme_color_12_1);
                textColors[2] = getResources().getColor(R.color.theme_color_12_2);
                // Trace for theme 12 with isAdAvailable false: index 1 is cleared, so the dark
                // branch gives button 3 black text and tints the keyboard image black. Index 0
                // stays true, so buttons 7, 8, 12, 13, 17 and 18 keep their text colour.
                if(isAdAvailable){
                    isWhiteText[0]=false;
                }else{
                    isWhiteText[1]=false;
                }
                break;
            case 13:
                textColors[1] = getResources().getColor(R.color.theme_color_13_1);
                textColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if(isAdAvailable){
                    isWhiteText[1]=false;
                }else{
                    isWhiteText[0]=false;
                }
                break;
            case 14:
                textColors[1] = getResources().getColor(R.color.theme_color_14_1);
                textColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if(isAdAvailable){
                    // With both flags cleared in the light variant, no themed button, title or
                    // keyboard image turns black. The remaining plain buttons still get black text
                    // from the catch-all arm of the button loop.
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 15:
                textColors[1] = getResources().getColor(R.color.theme_color_15_1);
                textColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 16:
                textColors[1] = getResources().getColor(R.color.theme_color_16_1);
                textColors[2] = getResources().getColor(R.color.theme_color_16_2);
                // Theme 16 clears both flags only in the dark variant. There, the themed buttons,
                // both titles, the details view, button 3 and the keyboard image all get black,
                // because the dark branch tests the negated flags.
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 17:
                textColors[1] = getResources().getColor(R.color.theme_color_17_1);
                textColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 18:
                textColors[1] = getResources().getColor(R.color.theme_color_18_1);
                textColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 19:
                textColors[1] = getResources().getColor(R.color.theme_color_19_1);
                textColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 20:
                textColors[1] = getResources().getColor(R.color.theme_color_20_1);
                textColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 21:
                textColors[1] = getResources().getColor(R.color.theme_color_21_1);
                textColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if(!isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 22:
                textColors[1] = getResources().getColor(R.color.theme_color_22_1);
                textColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 23:
                textColors[1] = getResources().getColor(R.color.theme_color_23_1);
                textColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 24:
                textColors[1] = getResources().getColor(R.color.theme_color_24_1);
                textColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if(!isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 25:
                textColors[1] = getResources().getColor(R.color.theme_color_25_1);
                textColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 26:
                textColors[1] = getResources().getColor(R.color.theme_color_26_1);
                textColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if(isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 27:
                textColors[1] = getResources().getColor(R.color.theme_color_27_1);
                textColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 28:
                textColors[1] = getResources().getColor(R.color.theme_color_28_1);
                textColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                textColors[1] = getResources().getColor(R.color.theme_color_29_1);
                textColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                textColors[1] = getResources().getColor(R.color.theme_color_30_1);
                textColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;
                }else{
                    isWhiteText[1] =false;
                }
                break;
            case 31:
                textColors[1] = getResources().getColor(R.color.theme_color_31_1);
                textColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if(!isAdAvailable){
                    isWhiteText[1] =false;
                }else{
                    isWhiteText[0] =false;
                }
                break;
            case 32:
                textColors[1] = getResources().getColor(R.color.theme_color_32_1);
                textColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if(isAdAvailable){
                    isWhiteText[0] =false;
                }
                break;
            case 33:
                textColors[1] = getResources().getColor(R.color.theme_color_33_1);
                textColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if(isAdAvailable){
                    isWhiteText[1] =false;
                }
                break;
            case 34:
                textColors[1] = getResources().getColor(R.color.theme_color_34_1);
                textColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if(!isAdAvailable){
                    isWhiteText[1] =false;
                }else{
                    isWhiteText[0] =false;
                }
                break;
            case 35:
                textColors[1] = getResources().getColor(R.color.theme_color_35_1);
                textColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;
                }else{
                    isWhiteText[1] =false;
                }
                break;
            case 36:
                textColors[1] = getResources().getColor(R.color.theme_color_36_1);
                textColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;isWhiteText[1] =false;
                }
                break;
            case 37:
                textColors[1] = getResources().getColor(R.color.theme_color_37_1);
                textColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;isWhiteText[1] =false;
                }
                break;
            case 38:
                textColors[1] = getResources().getColor(R.color.theme_color_38_1);
                textColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if(!isAdAvailable){
                    isWhiteText[1] =false;
                }
                break;
            case 39:
                textColors[1] = getResources().getColor(R.color.theme_color_39_1);
                textColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;
                }
                break;
            case 40:
                textColors[1] = getResources().getColor(R.color.theme_color_40_1);
                textColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if(isAdAvailable){
                    isWhiteText[0] =false;isWhiteText[1] =false;
                }
                break;
            case 41:
                textColors[1] = getResources().getColor(R.color.theme_color_41_1);
                textColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if(isAdAvailable){
                    isWhiteText[0] =false;isWhiteText[1] =false;
                }
                break;
            case 42:
                textColors[1] = getResources().getColor(R.color.theme_color_42_1);
                textColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                textColors[1] = getResources().getColor(R.color.theme_color_43_1);
                textColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                textColors[1] = getResources().getColor(R.color.theme_color_44_1);
                textColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 45:
                textColors[1] = getResources().getColor(R.color.theme_color_45_1);
                textColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 46:
                textColors[1] = getResources().getColor(R.color.theme_color_46_1);
                textColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 47:
                textColors[1] = getResources().getColor(R.color.theme_color_47_1);
                textColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 48:
                textColors[1] = getResources().getColor(R.color.theme_color_48_1);
                textColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 49:
                textColors[1] = getResources().getColor(R.color.theme_color_49_1);
                textColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if(!isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 50:
                textColors[1] = getResources().getColor(R.color.theme_color_50_1);
                textColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                textColors[1] = getResources().getColor(R.color.theme_color_51_1);
                textColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                textColors[1] = getResources().getColor(R.color.theme_color_52_1);
                textColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 53:
                textColors[1] = getResources().getColor(R.color.theme_color_53_1);
                textColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 54:
                textColors[1] = getResources().getColor(R.color.theme_color_54_1);
                textColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if(!isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 55:
                textColors[1] = getResources().getColor(R.color.theme_color_55_1);
                textColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 56:
                textColors[1] = getResources().getColor(R.color.theme_color_56_1);
                textColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 57:
                textColors[1] = getResources().getColor(R.color.theme_color_57_1);
                textColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 58:
                textColors[1] = getResources().getColor(R.color.theme_color_58_1);
                textColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if(isAdAvailable){
                    isWhiteText[1]=false;
                }else {
                    isWhiteText[0]=false;
                }
                break;
            case 59:
                textColors[1] = getResources().getColor(R.color.theme_color_59_1);
                textColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;
                }else {
                    isWhiteText[1]=false;
                }
                break;
            // As in the first switch, positions outside 0 to 59 leave textColors and isWhiteText
            // exactly as they were.
            default:
                break;
        }

        // Plain int for setTextColor calls, while colorStateBlack below is a list for
        // setImageTintList; both refer to the same colour resource.
        int black = getResources().getColor(R.color.black);
        ColorStateList colorStateBlack = ActivityHelpers.triangleCalculatorColorStates(this, R.color.black);
        // ColorStateList.valueOf gives one colour for every view state, so the white backgrounds
        // do not change when pressed or disabled.
        ColorStateList theme_white_0 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26. On older devices the bar
        // flags and bar colour are left unchanged.
        if(Build.VERSION.SDK_INT>=26) {
            Window w = getWindow();

            // Each setSystemUiVisibility call reads the current flags and adds or removes one bit,
            // so other visibility flags already set on the decor view survive. The second call
            // sees the result of the first.
            View decorView = w.getDecorView();
            int theme_black_0 = getResources().getColor(R.color.theme_black_0);
            // Always assigned by one of the two branches before use, and passed for both bar
            // colour arguments of the call below.
            int barColor;
            // Light flags make the system draw dark bar icons, which stay readable against the
            // theme_white_0 bar colour chosen in this branch.
            if(isAdAvailable) {
                decorView.setSystemUiVisibility(
                        decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(
                        decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                barColor = getResources().getColor(R.color.theme_white_0);
            }else{
                // Clearing with a bitwise AND of the inverted flag removes only that bit,
                // returning bar icons to light on the theme_black_1 background.
                decorView.setSystemUiVisibility(
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                barColor = getResources().getColor(R.color.theme_black_1);
            }
            // colours the system bars
            pt0.r(w, Integer.MIN_VALUE, barColor, barColor);
        }

        // The first theme colour is applied here in both variants; this step runs after the first
        // switch, which supplies the tint.
        themeBackgroundView.setBackgroundTintList(colorStateList[1]);

        // Array index equals the id suffix, and the loops below rely on exactly 19 entries with
        // button 3 at index 3. findViewById yields null for an id missing from the layout, which
        // fails at the first tint call.
        Button[] keyboardButton = {
                findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2),
                findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8),
                findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14),
                findViewById(R.id.keyboard_button_15), findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17),
                findViewById(R.id.keyboard_button_18)
        };

        // Three top bar icons; their colours change only in the light variant, but touch listeners
        // are attached in both.
        ImageView[] top_bar_280 = {
                findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)
        };
        // Array of one so the image is handled like the other view groups; index 0 is the only
        // slot.
        ImageView[] imageViews = {
                findViewById(R.id.keyboard_image_0)
        };

        TextView title_non_text_0 = findViewById(R.id.title_non_text_0);
        // This title, the other title and the details view all use colorStateList[1], matching the
        // themed keyboard buttons.
        title_non_text_0.setBackgroundTintList(colorStateList[1]);

        detailsTriangleTextView.setBackgroundTintList(colorStateList[1]);

        TextView title_non_text = findViewById(R.id.title_non_text);
        title_non_text.setBackgroundTintList(colorStateList[1]);

        if(isAdAvailable){
            // Slot 0 is assigned only in this branch, as theme_white_1, and only the catch-all
            // button arm below reads it, so the dark branch never needs it.
            colorStateList[0] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_white_1);

            for (int i = 0; i < 19; i++) {
                // Within the 0 to 18 range of the loop, this arm matches buttons 7, 8, 12, 13, 17
                // and 18, which take the theme's first colour.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButton[i].setBackgroundTintList(colorStateList[1]);
                    // The three title and details views are recoloured inside the loop, so the
                    // same black is set once per matching button; the result equals a single call.
                    if(isWhiteText[0]){
                        keyboardButton[i].setTextColor(black);
                        title_non_text.setTextColor(black);
                        title_non_text_0.setTextColor(black);
                        detailsTriangleTextView.setTextColor(black);
                    }
                } else if(i==3){
                    // Button 3 alone takes the theme's second colour, shared with the keyboard
                    // image, so both follow isWhiteText[1].
                    keyboardButton[i].setBackgroundTintList(colorStateList[2]);
                    if(isWhiteText[1]){
                        keyboardButton[i].setTextColor(black);
                    }
                }else {
                    // Every other button, 13 in all, gets black text on the theme_white_1 tint
                    // regardless of the theme's flags.
                    keyboardButton[i].setTextColor(black);
                    keyboardButton[i].setBackgroundTintList(colorStateList[0]);
                }
            }

            // Background uses the second theme colour; the icon turns black only while index 1 is
            // still true in this variant.
            imageViews[0].setBackgroundTintList(colorStateList[2]);
            if(isWhiteText[1]){
                imageViews[0].setImageTintList(colorStateBlack);
            }

            // These three containers take the theme_white_0 tint; the dark variant leaves them as
            // laid out.
            bannerView.setBackgroundTintList(theme_white_0);
            keyboardTableLayout.setBackgroundTintList(theme_white_0);
            scrollView.setBackgroundTintList(theme_white_0);

            // Colours are resolved freshly for each icon; every icon gets black glyphs on a
            // theme_white_0 background.
            for (int i = 0; i < 3; i++) {
                top_bar_280[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                top_bar_280[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        }else{
            // Same split as the light loop but with negated flag tests, and no catch-all arm. The
            // 13 plain buttons keep their laid-out colours here.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButton[i].setBackgroundTintList(colorStateList[1]);
                    // A theme that cleared index 0 for this variant, such as 20 or 16, turns these
                    // six buttons, both titles and the details view black.
                    if(!isWhiteText[0]){
                        keyboardButton[i].setTextColor(black);
                        title_non_text.setTextColor(black);
                        title_non_text_0.setTextColor(black);
                        detailsTriangleTextView.setTextColor(black);
                    }
                } else if(i==3){
                    keyboardButton[i].setBackgroundTintList(colorStateList[2]);
                    // Black text on button 3 only when this variant's theme cleared index 1, for
                    // example 21, 24 or 12.
                    if(!isWhiteText[1]){
                        keyboardButton[i].setTextColor(black);
                    }
                }
            }

            // Tint and the conditional black icon mirror the rule for button 3, so the two
            // colorStateList[2] views always match.
            imageViews[0].setBackgroundTintList(colorStateList[2]);
            if(!isWhiteText[1]){
                imageViews[0].setImageTintList(colorStateBlack);
            }
        }

        // Only the light variant restyles the text views, inputs and spinners. With isAdAvailable
        // false they keep their layout appearance.
        if(isAdAvailable){
            triangle_image_view.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            // Iterates the full length of ten, so every slot must be filled before applyTheme, or
            // the first null slot throws.
            for(int i=0; i<maintextViews.length;i++) {
                maintextViews[i].setTextColor(getResources().getColor(R.color.black));
                // Only slots 8 and 9 get the theme_white_1 background. Slots 0 to 7 change text
                // colour only.
                if(i>=8){
                    maintextViews[i].setBackgroundResource(R.color.theme_white_1);
                }
            }
            // All six input fields get black text on theme_white_1, the same background as the
            // plain keyboard buttons.
            for(int i = 0; i< inputEditTextViews.length; i++) {
                inputEditTextViews[i].setTextColor(getResources().getColor(R.color.black));
                inputEditTextViews[i].setBackgroundResource(R.color.theme_white_1);
            }
            // Each of the four spinners gets the day dropdown popup and the day rounded background
            // drawable; none is restored in the other variant.
            for(int i = 0; i< spinners.length; i++) {
                spinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
        }

        // Read after theming so that every call refreshes the values. Stored keys are read with
        // fallbacks of 50 and 0.9f.
        speed = settings.getInt("scale_animation_speed_st",50);
        scale = settings.getFloat("scale_down_value_st",0.9f);

        // Created afresh on each call. A view holds one OnTouchListener, so repeated calls replace
        // the previous listener rather than add another.
        for(int i=0; i<19; i++){
            keyboardButton[i].setOnTouchListener(new ScaleTouchListener(this,0));
        }

        // Each of the three groups passes its own second argument: 0 for keyboard buttons, 1 for
        // the keyboard image and 2 for the top bar icons, with this activity as the first.
        imageViews[0].setOnTouchListener(new ScaleTouchListener(this,1));

        // Attached in both variants, although only the light variant recolours these icons.
        for(int i=0; i<3; i++){
            top_bar_280[i].setOnTouchListener(new ScaleTouchListener(this,2));
        }
    }
}
