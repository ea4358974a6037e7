/*
 * Recolours the tank-volume calculator screen for the theme index held in pendingAction and the
 * light or dark choice held in dayMode, then attaches press listeners to its keys and top-bar
 * images. applyTheme first resolves the theme's two accent colours as tint lists and as plain
 * colour ints, and clears buttonTinted flags for some themes. It then uses those results to colour
 * the system bars, the keypad, the title strips and the result area, and in day mode only the
 * inputs, labels and spinners. Every view field, preferences and the three arrays must be assigned
 * before applyTheme runs. Its last step copies two saved preference values into fillRatio and
 * animationSpeed and hands this activity to every touch listener it creates.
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
import app.listeners.ActivityHelpers;
import app.listeners.TankVolumeTouchListener;

/**
 * Declared as an AdapterView.OnItemSelectedListener, so an instance can be passed to its spinners
 * as their selection callback; the theme work below is all done by applyTheme on the fields of
 * this instance.
 */
public class Engineer_tank_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * In day mode applyTheme replaces the background and dropdown popup drawables of these three
     * spinners with the day variants; in night mode they keep whatever the layout gave them.
     */
    public Spinner metricUnitSpinner, volumeUnitSpinner, weightUnitSpinner;

    /**
     * Tinted black only in the day-mode branch, so in night mode it shows the layout's own tint.
     */
    public ImageView iconImage;

    /**
     * Slots 1 and 2 receive the colour ints of the same two theme resources whose tint lists go
     * into tintColors[1] and tintColors[2]; applyTheme never writes slot 0.
     */
    public final int[] spinnerColors;
    /**
     * Slot 1 is the main accent for the result area, the title strips and six keypad keys, slot 2
     * is the second accent for key 3 and the keyboard image, and slot 0 is the neutral key
     * background, which is assigned only in day mode. The array reference is final, but its slots
     * are overwritten on each call.
     */
    public final ColorStateList[] tintColors;
    /**
     * Index 0 controls the text colour of the accent keys and title strips, and index 1 controls
     * key 3's text and the keyboard image's tint. applyTheme only ever sets these to false. Their
     * meaning flips with the mode: in day mode a true flag gives black, and in night mode a false
     * flag gives black.
     */
    public final boolean[] buttonTinted;

    /**
     * Receives the theme_white_0 background tint in day mode only; in night mode it keeps the
     * layout's background.
     */
    public RelativeLayout rootLayout;

    /**
     * Tinted the same way as rootLayout, with theme_white_0 in day mode only.
     */
    public ScrollView scrollView;

    /**
     * Typed as a plain View because only its background tint is changed; it gets the main accent
     * tintColors[1] in both modes.
     */
    public View resultScrollView;

    /**
     * In day mode this field and secondInput get black text, the hintbalckcolor hint colour and a
     * theme_white_1 background; night mode leaves them unchanged.
     */
    public EditText baseQuantityInput;
    public EditText secondInput;
    /**
     * firstValueLabel and firstLabel get black text in day mode, and only firstValueLabel also
     * gets a theme_white_1 background.
     */
    public TextView firstValueLabel;
    public TextView firstLabel;

    /**
     * materialSpinner, densitySpinner and priceSpinner get the same day-mode drawable swap as the
     * three unit spinners above. The value and result text views after them are recoloured to
     * black in day mode only.
     */
    public Spinner materialSpinner;
    public Spinner densitySpinner;
    public TextView quantityValueText;
    public TextView areaResultView;
    public EditText thirdInput;
    public TextView densityValueText;
    public Spinner priceSpinner;
    public TextView priceValueText;
    public TextView priceValueText2;
    public TextView priceUnitText;
    public TextView materialValueText;

    /**
     * Theme index read by both switches in applyTheme. Only 0 to 59 have cases; any other value
     * leaves the tint slots, colour slots and flags exactly as the previous call left them.
     */
    public int pendingAction;
    /**
     * Chooses the light or dark treatment. It is true by default, so a fresh instance is themed in
     * day mode unless it is changed before applyTheme runs.
     */
    public boolean dayMode = true;
    public int currentIndex = 1;
    /**
     * Loaded at the end of applyTheme from "scale_animation_speed_st", falling back to 50 when the
     * key has never been saved.
     */
    public int animationSpeed;
    /**
     * Loaded at the end of applyTheme from "scale_down_value_st", falling back to 0.9f when the
     * key has never been saved.
     */
    public float fillRatio;
    /**
     * Must be non-null before applyTheme runs. It is only read after all the colouring is done, so
     * a null here would throw after the views were already recoloured but before any touch
     * listener was attached.
     */
    public SharedPreferences preferences;
    /**
     * In day mode its background tint is set to theme_white_0 along with the root layout and
     * scroll view.
     */
    public TableLayout keyboardTable;

    /**
     * Runs in a fixed order: resolve theme colours and flags, set up the system bars, tint the
     * shared accent views, split the keypad by mode, recolour the day-only views, then load the
     * press settings and attach listeners. The switches must come first because every later step
     * reads tintColors and buttonTinted. A call with dayMode false does not undo colours set by an
     * earlier day-mode call, because the night paths only paint accent-coloured controls.
     */
    public final void applyTheme() {

        // Theme tint colours
        switch (pendingAction) {
            // Each case N loads theme_color_N_1 into slot 1 and theme_color_N_2 into slot 2
            // through the helper. For example, pendingAction 7 yields the lists for
            // theme_color_7_1 and theme_color_7_2. Adding a theme needs a case here and a case
            // with the same index in the second switch, or the tint lists and the flags will
            // disagree.
            case 0:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_0_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_1_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_2_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_3_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_4_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_5_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_6_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_7_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_8_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_9_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_10_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_11_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_12_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_13_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_14_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_15_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_16_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_17_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_18_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_19_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_20_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_21_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_22_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_23_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_24_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_25_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_26_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_27_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_28_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_29_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_30_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_31_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_32_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_33_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_34_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_35_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_36_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_37_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_38_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_39_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_40_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_41_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_42_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_43_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_44_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_45_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_46_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_47_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_48_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_49_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_50_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_51_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_52_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_53_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_54_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_55_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_56_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_57_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_58_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_59_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_59_2);
                break;
        }

        // Theme colour values; the flags are cleared where accent-coloured controls keep their own text colour
        switch (pendingAction) {
            // Loads the same two resources as colour ints. Cases with no flag lines (0, 1, 6 to
            // 11, 28, 29, 42, 43, 50 and 51) leave both flags as they were, so accent text then
            // follows only the mode rule in the keypad loop.
            case 0:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_0_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_1_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_2_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_2_2);
                // Day-mode theme 2 clears index 1. The day branch's "if (buttonTinted[1])" tests
                // then fail, so key 3 keeps its layout text colour and the keyboard image keeps
                // its own tint.
                if (dayMode) {
                    buttonTinted[1] = false;
                }
                break;
            case 3:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_3_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_3_2);
                // Day-mode theme 3 clears index 0. The accent keys 7, 8, 12, 13, 17 and 18 and the
                // four title views then keep their existing text colour instead of turning black.
                if (dayMode) {
                    buttonTinted[0] = false;
                }
                break;
            case 4:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_4_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_4_2);
                // Here the flag is cleared only in night mode. The night branch tests
                // "!buttonTinted[1]", so theme 4 at night gives key 3 black text and a black
                // keyboard image.
                if (!dayMode) {
                    buttonTinted[1] = false;
                }
                break;
            case 5:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_5_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_5_2);
                // Night-mode theme 5 clears index 0. At night that turns the accent keys and the
                // four title views black, the opposite effect of clearing the same flag in day
                // mode.
                if (!dayMode) {
                    buttonTinted[0] = false;
                }
                break;
            case 6:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_6_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_7_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_8_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_9_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_10_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_11_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_12_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_12_2);
                // Exactly one flag is cleared in each mode. The break inside the if keeps day mode
                // from reaching the night-only line. Trace: theme 12 in day clears index 0, so the
                // accent text is kept; at night it clears index 1, so key 3 turns black.
                if (dayMode) {
                    buttonTinted[0] = false;
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 13:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_13_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_13_2);
                // Mirror image of theme 12: day clears index 1 and night clears index 0, using the
                // same early-break pattern.
                if (dayMode) {
                    buttonTinted[1] = false;
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 14:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_14_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_14_2);
                // Both flags are cleared in day mode only. At day, the accent keys, titles, key 3
                // and the keyboard image all keep their own colours; at night nothing changes.
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 15:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_15_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 16:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_16_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_16_2);
                // The early break makes the two clears below apply only in night mode. Theme 16 at
                // night therefore turns all accent text, key 3 and the keyboard image black.
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 17:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_17_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 18:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_18_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 19:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_19_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 20:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_20_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_20_2);
                // Night-only clear of index 0, written with the same early break. Theme 20 at
                // night gives black accent and title text.
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                break;
            case 21:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_21_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (dayMode)
                    break;
                buttonTinted[1] = false;
                break;
            case 22:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_22_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_22_2);
                // Same outcome as the early-break cases such as 16, written as a negated test:
                // both flags are cleared only at night.
                if (!dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 23:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_23_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 24:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_24_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (dayMode)
                    break;
                buttonTinted[1] = false;
                break;
            case 25:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_25_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                break;
            case 26:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_26_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayMode) {
                    buttonTinted[1] = false;
                }
                break;
            case 27:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_27_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                }
                break;
            case 28:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_28_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_29_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_30_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (dayMode) {
                    buttonTinted[1] = false;
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 31:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_31_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 32:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_32_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                }
                break;
            case 33:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_33_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayMode) {
                    buttonTinted[1] = false;
                }
                break;
            case 34:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_34_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 35:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_35_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (dayMode) {
                    buttonTinted[1] = false;
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 36:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_36_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 37:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_37_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 38:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_38_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (dayMode)
                    break;
                buttonTinted[1] = false;
                break;
            case 39:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_39_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                break;
            case 40:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_40_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_40_2);
                // Both flags are cleared in day mode. The break inside the block only repeats the
                // one after it, so night mode does nothing here.
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                    break;
                }
                break;
            case 41:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_41_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                    break;
                }
                break;
            case 42:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_42_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_43_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_44_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_44_2);
                // Night-only clear of both flags. Cases 44 to 47 and 52, 53, 56 and 57 all use
                // this pattern.
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 45:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_45_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 46:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_46_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 47:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_47_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 48:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_48_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 49:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_49_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 50:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_50_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_51_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_52_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 53:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_53_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 54:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_54_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 55:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_55_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 56:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_56_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 57:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_57_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 58:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_58_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_58_2);
                // Same split as theme 13: day clears index 1 and night clears index 0.
                if (dayMode) {
                    buttonTinted[1] = false;
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 59:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_59_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_59_2);
                // Same split as theme 12: day clears index 0 and night clears index 1.
                if (dayMode) {
                    buttonTinted[0] = false;
                    break;
                }
                buttonTinted[1] = false;
                break;
        }

        // Black as a plain colour int, used by every setTextColor call below.
        int rightColor = getResources().getColor(R.color.black);
        // The same black as a tint list built by the helper; it is used only for the keyboard
        // image's icon tint.
        ColorStateList rightColorState = ActivityHelpers.tankVolumeColorStates(this, R.color.black);
        // A single list shared by the day-mode page backgrounds and all three top-bar images.
        ColorStateList leftColorState = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so on older devices this
        // whole system-bar step is skipped and the bars keep their current look.
        if (Build.VERSION.SDK_INT >= 26) {

            // The window and its decor view carry the system UI visibility bits changed below.
            Window window = getWindow();
            View decorView = window.getDecorView();

            // This starting value is always replaced by one of the two branches before it is used.
            int currentStatus = getResources().getColor(R.color.theme_black_0);

            // Day mode ORs the light status-bar and light navigation-bar bits into the current
            // flags, leaving every other visibility bit unchanged. Night mode ANDs with their
            // complement to remove only those two bits. Switching modes on the same window
            // therefore undoes the earlier choice.
            if (dayMode) {
                // light status bar for light mode
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                // light navigation bar
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                // theme_white_0 is used for both bars in day mode, alongside the dark system icons
                // requested just above.
                currentStatus = getResources().getColor(R.color.theme_white_0);
            } else {
                // dark status bar for dark mode
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                // dark navigation bar
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                // theme_black_1 is used for both bars in night mode, alongside light system icons.
                currentStatus = getResources().getColor(R.color.theme_black_1);
            }

            // System bar colours
            pt0.r(window, Integer.MIN_VALUE, currentStatus, currentStatus);
        }

        // The result area takes the main accent in both modes, so it changes whenever
        // pendingAction selects a different theme.
        resultScrollView.setBackgroundTintList(tintColors[1]);

        // The keys are looked up by id on every call, and array index i matches keyboard_button_i.
        // If an id is absent from the current layout, findViewById returns null and the first tint
        // call on that key throws.
        Button[] buttons = new Button[19];
        buttons[0] = findViewById(R.id.keyboard_button_0);
        buttons[1] = findViewById(R.id.keyboard_button_1);
        buttons[2] = findViewById(R.id.keyboard_button_2);
        buttons[3] = findViewById(R.id.keyboard_button_3);
        buttons[4] = findViewById(R.id.keyboard_button_4);
        buttons[5] = findViewById(R.id.keyboard_button_5);
        buttons[6] = findViewById(R.id.keyboard_button_6);
        buttons[7] = findViewById(R.id.keyboard_button_7);
        buttons[8] = findViewById(R.id.keyboard_button_8);
        buttons[9] = findViewById(R.id.keyboard_button_9);
        buttons[10] = findViewById(R.id.keyboard_button_10);
        buttons[11] = findViewById(R.id.keyboard_button_11);
        buttons[12] = findViewById(R.id.keyboard_button_12);
        buttons[13] = findViewById(R.id.keyboard_button_13);
        buttons[14] = findViewById(R.id.keyboard_button_14);
        buttons[15] = findViewById(R.id.keyboard_button_15);
        buttons[16] = findViewById(R.id.keyboard_button_16);
        buttons[17] = findViewById(R.id.keyboard_button_17);
        buttons[18] = findViewById(R.id.keyboard_button_18);

        // Recoloured only in day mode, but all three get touch listeners in both modes.
        ImageView[] topImages = new ImageView[3];
        topImages[0] = findViewById(R.id.top_bar_button_0);
        topImages[1] = findViewById(R.id.top_bar_button_1);
        topImages[2] = findViewById(R.id.top_bar_button_2);

        // A one-element array that holds the keyboard image so it can be handled like the other
        // view groups.
        ImageView[] keyboardImages = new ImageView[1];
        keyboardImages[0] = findViewById(R.id.keyboard_image_0);

        // The three title strips and titleText take the main accent background in both modes;
        // their text colour is decided inside the keypad loop.
        TextView title5x = findViewById(R.id.title_non_text_0);
        TextView title4x = findViewById(R.id.title_non_text_1);
        TextView title3x = findViewById(R.id.title_non_text_2);

        title5x.setBackgroundTintList(tintColors[1]);
        title4x.setBackgroundTintList(tintColors[1]);
        title3x.setBackgroundTintList(tintColors[1]);

        TextView titleText = findViewById(R.id.title_non_text);
        titleText.setBackgroundTintList(tintColors[1]);

        // Set Style Mode
        if (dayMode) {

            // tintColors[0] is assigned only here. The night loop never reads it, so at night it
            // keeps whatever an earlier call stored.
            tintColors[0] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_white_1);

            // Sorts the keys into three groups: the accent keys 7, 8, 12, 13, 17 and 18, key 3 on
            // the second accent, and the twelve remaining neutral keys.
            for (int i = 0; i < 19; ++i) {

                // Accent keys take tintColors[1]. The title text colours inside this branch are
                // set once for each accent key, always to the same black, so the result is the
                // same as setting them once.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {

                    buttons[i].setBackgroundTintList(tintColors[1]);

                    // In day mode black text is applied while the flag is still true. Trace:
                    // pendingAction 3 with dayMode true clears index 0 above, so the accent keys
                    // and titles keep the layout's text colour.
                    if (buttonTinted[0]) {
                        buttons[i].setTextColor(rightColor);
                        titleText.setTextColor(rightColor);
                        title5x.setTextColor(rightColor);
                        title4x.setTextColor(rightColor);
                        title3x.setTextColor(rightColor);
                    }
                } else if (i == 3) {

                    // Key 3 alone takes the second accent.
                    buttons[i].setBackgroundTintList(tintColors[2]);

                    // The same day-mode rule as for the accent keys, applied to index 1: black
                    // text unless the theme cleared the flag.
                    if (buttonTinted[1])
                        buttons[i].setTextColor(rightColor);
                } else {
                    // Neutral keys always get black text on the theme_white_1 tint in day mode.
                    buttons[i].setTextColor(rightColor);
                    buttons[i].setBackgroundTintList(tintColors[0]);
                }
            }

            // The keyboard image takes the second accent in both modes, matching key 3.
            keyboardImages[0].setBackgroundTintList(tintColors[2]);

            // The icon turns black under the same flag and rule as key 3's text, so the two stay
            // consistent.
            if (buttonTinted[1])
                keyboardImages[0].setImageTintList(rightColorState);

            // The page background, keypad table and scroll view share the theme_white_0 list.
            rootLayout.setBackgroundTintList(leftColorState);
            keyboardTable.setBackgroundTintList(leftColorState);
            scrollView.setBackgroundTintList(leftColorState);

            // Black icons on a theme_white_0 background. A new black ColorStateList is created on
            // each pass.
            for (int i = 0; i < 3; ++i) {
                topImages[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topImages[i].setBackgroundTintList(leftColorState);
            }

        } else {

            // There is no else branch in the night loop, so the twelve neutral keys keep their
            // layout colours and tintColors[0] is never used.
            for (int i = 0; i < 19; ++i) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);

                    // The test is inverted from day mode: black text only when the theme cleared
                    // index 0. Trace: pendingAction 5 at night clears it, so the accent keys and
                    // titles turn black; pendingAction 0 leaves the flag unchanged.
                    if (!buttonTinted[0]) {
                        buttons[i].setTextColor(rightColor);
                        titleText.setTextColor(rightColor);
                        title5x.setTextColor(rightColor);
                        title4x.setTextColor(rightColor);
                        title3x.setTextColor(rightColor);
                    }
                } else if (i == 3) {
                    // Key 3 takes the second accent at night as well.
                    buttons[i].setBackgroundTintList(tintColors[2]);

                    // Black only when index 1 was cleared. For example, theme 4 at night turns key
                    // 3 black.
                    if (!buttonTinted[1]) {
                        buttons[i].setTextColor(rightColor);
                    }
                }
            }
            // The same second-accent background as in day mode.
            keyboardImages[0].setBackgroundTintList(tintColors[2]);

            // The icon follows key 3's night rule, so both turn black together.
            if (!buttonTinted[1]) {
                keyboardImages[0].setImageTintList(rightColorState);
            }
        }

        // This block runs only in day mode; at night these views keep their layout colours. A
        // later night-mode call on the same views leaves any earlier day colours in place.
        if (dayMode) {

            // The screen icon gets a black tint, as the top-bar images do in day mode.
            iconImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));

            // The third input gets black text, the hintbalckcolor hint and a theme_white_1
            // background, the same treatment as the first two inputs below.
            thirdInput.setTextColor(getResources().getColor(R.color.black));
            thirdInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            thirdInput.setBackgroundResource(R.color.theme_white_1);

            // The area and quantity result texts turn black so they stay readable on the light
            // background.
            areaResultView.setTextColor(getResources().getColor(R.color.black));
            quantityValueText.setTextColor(getResources().getColor(R.color.black));

            // The density value and second price value also turn black in day mode.
            densityValueText.setTextColor(getResources().getColor(R.color.black));
            priceValueText2.setTextColor(getResources().getColor(R.color.black));

            // Both inputs are set together so they match: black text, hintbalckcolor hints and
            // theme_white_1 backgrounds.
            baseQuantityInput.setTextColor(getResources().getColor(R.color.black));
            secondInput.setTextColor(getResources().getColor(R.color.black));
            baseQuantityInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            secondInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            baseQuantityInput.setBackgroundResource(R.color.theme_white_1);
            secondInput.setBackgroundResource(R.color.theme_white_1);

            // firstLabel gets only a text colour, while firstValueLabel also gets the
            // theme_white_1 background used by the inputs.
            firstLabel.setTextColor(getResources().getColor(R.color.black));
            firstValueLabel.setTextColor(getResources().getColor(R.color.black));
            firstValueLabel.setBackgroundResource(R.color.theme_white_1);

            // All six spinners receive the same two day drawables. setPopupBackgroundResource
            // changes the dropdown list, and setBackgroundResource changes the closed spinner
            // itself.
            densitySpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            densitySpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            metricUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            metricUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            volumeUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            volumeUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            weightUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            weightUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            priceSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            priceSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            materialSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            materialSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            // The price value and material value turn black, and the material value also gets the
            // theme_white_1 background.
            priceValueText.setTextColor(getResources().getColor(R.color.black));
            materialValueText.setTextColor(getResources().getColor(R.color.black));
            materialValueText.setBackgroundResource(R.color.theme_white_1);

            // The price unit text gets the same black text and theme_white_1 background as the
            // material value.
            priceUnitText.setTextColor(getResources().getColor(R.color.black));
            priceUnitText.setBackgroundResource(R.color.theme_white_1);
        }

        // Read after the colouring so the value is on the field before any listener below is
        // attached; it falls back to 0.9f when nothing has been saved.
        fillRatio = preferences.getFloat("scale_down_value_st", 0.9f);
        // Falls back to 50 when nothing has been saved. It is stored on the field, which is
        // reachable from every listener created below because each one receives this activity.
        animationSpeed = preferences.getInt("scale_animation_speed_st", 50);

        // Each key gets a new listener of kind 0. A view holds only one touch listener, so calling
        // applyTheme again replaces the earlier listeners instead of stacking them.
        for (int i = 0; i < 19; ++i)
            buttons[i].setOnTouchListener(new TankVolumeTouchListener(this, 0));

        // The keyboard image gets a separate listener of kind 1.
        keyboardImages[0].setOnTouchListener(new TankVolumeTouchListener(this, 1));

        // The three top-bar images share kind 2 but each gets its own listener instance.
        for (int i = 0; i < 3; ++i)
            topImages[i].setOnTouchListener(new TankVolumeTouchListener(this, 2));
    }
}
