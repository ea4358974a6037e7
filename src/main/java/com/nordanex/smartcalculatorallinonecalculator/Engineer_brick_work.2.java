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
import app.listeners.ViewTouchListener;
import app.listeners.ViewUtils;

/**
 * This is the brick work calculator screen. The view fields, the three view arrays and the three
 * final arrays must all be filled before applyAppTheme runs. That method dereferences them without
 * any null check.
 */
public class Engineer_brick_work extends BaseActivity implements AdapterView.OnItemSelectedListener
{


    public RelativeLayout ad_layout;
    public SharedPreferences mSharedPreferences;
    public TableLayout all_number_button_table;
    public View engineeringstatseparator;
    public ScrollView scrollView;
    public TextView textViewtoptext;
    public TextView resultView;
    public boolean newAppTheme = true;
    /**
     * The array has twenty-eight slots, all null until filled elsewhere. The light theme
     * dereferences every slot, so a slot left null throws there. Slots 19 to 26 also get a
     * background colour.
     */
    public final TextView[] numberTextView_new = {null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null,
            null, null, null, null, null,
    };
    /**
     * The array has sixteen slots. The light theme writes to all of them but sets the hint colour
     * on slots 6 to 8 and 10 to 15 only.
     */
    public final EditText[] editTextView_new = {null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null
    };
    /**
     * The array has ten slots, and each gets the day drawables in the light theme. None may be
     * null when that branch runs.
     */
    public final Spinner[] spinnerTextView_new = {null, null, null, null,
            null, null, null, null, null, null};
    /**
     * This is the palette index. Only 0 to 59 have cases below. Any other value assigns nothing,
     * so colors_group slots 1 and 2 and color_Ids keep whatever they held before the call.
     */
    public int lastActivatedMode;

    /**
     * Three tint lists are read. Slot 0 is for the neutral keypad buttons and is set only in the
     * light theme. Slots 1 and 2 are for the two accent groups and come from the palette. Because
     * the field is final, the array must be assigned in a constructor or initializer and must hold
     * at least three entries.
     */
    public final ColorStateList[] colors_group;

    /**
     * These are resolved colour ints for the same palette entries as colors_group slots 1 and 2,
     * written at the same time as them.
     */
    public final int[] color_Ids;

    /**
     * There are two flags: slot 0 belongs to the colors_group[1] accent group and slot 1 to the
     * colors_group[2] group. applyAppTheme only ever clears them and never sets them back to true.
     * A false left over from an earlier palette therefore carries into the next call unless the
     * flags are reset first.
     */
    public final boolean[] iconNeedsChange;

    /**
     * Both animation values are reloaded from preferences on every applyAppTheme call, so a
     * changed preference takes effect on the next call.
     */
    public int animSpeed;
    public float animSizeScale;

    /*
     * Applies the selected colour theme to the screen: tint lists, system bar colours,
     * buttons, text fields and spinners, then attaches the touch listeners.
     */
    public final void applyAppTheme() {

        // This builds the two accent tint lists for the chosen palette. Palette N always maps to
        // the resource pair theme_color_N_1 and theme_color_N_2.
        switch (lastActivatedMode) {

            case 0: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_0_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_0_2);
                break;
            }
            case 1: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_1_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_1_2);
                break;
            }
            case 2: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_2_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_2_2);
                break;
            }
            case 3: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_3_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_3_2);
                break;
            }
            case 4: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_4_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_4_2);
                break;
            }
            case 5: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_5_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_5_2);
                break;
            }
            case 6: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_6_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_6_2);
                break;
            }
            case 7: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_7_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_7_2);
                break;
            }
            case 8: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_8_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_8_2);
                break;
            }
            case 9: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_9_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_9_2);
                break;
            }
            case 10: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_10_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_10_2);
                break;
            }
            case 11: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_11_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_11_2);
                break;
            }
            case 12: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_12_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_12_2);
                break;
            }
            case 13: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_13_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_13_2);
                break;
            }
            case 14: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_14_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_14_2);
                break;
            }
            case 15: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_15_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_15_2);
                break;
            }
            case 16: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_16_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_16_2);
                break;
            }
            case 17: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_17_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_17_2);
                break;
            }
            case 18: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_18_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_18_2);
                break;
            }
            case 19: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_19_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_19_2);
                break;
            }
            case 20: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_20_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_20_2);
                break;
            }
            case 21: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_21_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_21_2);
                break;
            }
            case 22: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_22_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_22_2);
                break;
            }
            case 23: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_23_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_23_2);
                break;
            }
            case 24: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_24_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_24_2);
                break;
            }
            case 25: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_25_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_25_2);
                break;
            }
            case 26: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_26_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_26_2);
                break;
            }
            case 27: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_27_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_27_2);
                break;
            }
            case 28: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_28_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_28_2);
                break;
            }
            case 29: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_29_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_29_2);
                break;
            }
            case 30: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_30_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_30_2);
                break;
            }
            case 31: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_31_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_31_2);
                break;
            }
            case 32: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_32_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_32_2);
                break;
            }
            case 33: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_33_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_33_2);
                break;
            }
            case 34: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_34_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_34_2);
                break;
            }
            case 35: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_35_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_35_2);
                break;
            }
            case 36: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_36_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_36_2);
                break;
            }
            case 37: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_37_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_37_2);
                break;
            }
            case 38: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_38_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_38_2);
                break;
            }
            case 39: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_39_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_39_2);
                break;
            }
            case 40: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_40_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_40_2);
                break;
            }
            case 41: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_41_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_41_2);
                break;
            }
            case 42: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_42_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_42_2);
                break;
            }
            case 43: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_43_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_43_2);
                break;
            }
            case 44: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_44_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_44_2);
                break;
            }
            case 45: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_45_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_45_2);
                break;
            }
            case 46: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_46_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_46_2);
                break;
            }
            case 47: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_47_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_47_2);
                break;
            }
            case 48: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_48_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_48_2);
                break;
            }
            case 49: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_49_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_49_2);
                break;
            }
            case 50: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_50_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_50_2);
                break;
            }
            case 51: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_51_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_51_2);
                break;
            }
            case 52: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_52_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_52_2);
                break;
            }
            case 53: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_53_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_53_2);
                break;
            }
            case 54: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_54_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_54_2);
                break;
            }
            case 55: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_55_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_55_2);
                break;
            }
            case 56: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_56_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_56_2);
                break;
            }
            case 57: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_57_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_57_2);
                break;
            }
            case 58: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_58_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_58_2);
                break;
            }
            case 59: {
                colors_group[1] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_59_1);
                colors_group[2] = ViewUtils.brickWorkColorStates(this, R.color.theme_color_59_2);
                break;
            }
        }

        // This table repeats the palette table above as plain colour ints, and it also clears the
        // per-palette flags. Which flag is cleared depends on newAppTheme, so one palette can
        // clear different flags in each theme. For example, palette 12 clears slot 0 in the light
        // theme and slot 1 in the dark one.
        switch (lastActivatedMode) {

            case 0: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_0_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            }
            case 1: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_1_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            }
            case 2: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_2_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_2_2);
                // A cleared flag means opposite things in the two themes. In the light theme it
                // skips the black foreground; in the dark theme it applies it.
                if (newAppTheme) iconNeedsChange[1] = false;
                break;
            }
            case 3: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_3_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_3_2);
                if (newAppTheme) iconNeedsChange[0] = false;
                break;
            }
            case 4: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_4_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!newAppTheme) iconNeedsChange[1] = false;
                break;
            }
            case 5: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_5_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!newAppTheme) iconNeedsChange[0] = false;
                break;
            }
            case 6: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_6_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            }
            case 7: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_7_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            }
            case 8: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_8_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            }
            case 9: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_9_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            }
            case 10: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_10_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            }
            case 11: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_11_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            }
            case 12: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_12_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_12_2);
                // Worked case for the light theme with both flags starting true. Slot 0 is cleared
                // and slot 1 stays true. The group-1 buttons and the title views keep their layout
                // text colour, while button 3 gets black text and the keypad image a black tint.
                if (newAppTheme) iconNeedsChange[0] = false;
                else iconNeedsChange[1] = false;
                break;
            }
            case 13: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_13_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_13_2);
                if (newAppTheme) iconNeedsChange[1] = false;
                else iconNeedsChange[0] = false;
                break;
            }
            case 14: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_14_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_14_2);
                if (newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 15: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_15_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_15_2);
                if (newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 16: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_16_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 17: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_17_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 18: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_18_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_18_2);
                if (newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 19: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_19_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_19_2);
                if (newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 20: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_20_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                }
                break;
            }
            case 21: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_21_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!newAppTheme) {
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 22: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_22_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 23: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_23_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 24: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_24_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!newAppTheme) iconNeedsChange[1] = false;
                break;
            }
            case 25: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_25_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!newAppTheme) iconNeedsChange[0] = false;
                break;
            }
            case 26: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_26_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_26_2);
                if (newAppTheme) iconNeedsChange[1] = false;
                break;
            }
            case 27: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_27_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_27_2);
                if (newAppTheme) iconNeedsChange[0] = false;
                break;
            }
            case 28: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_28_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            }
            case 29: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_29_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            }
            case 30: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_30_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!newAppTheme) iconNeedsChange[0] = false;
                else iconNeedsChange[1] = false;
                break;
            }
            case 31: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_31_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!newAppTheme) iconNeedsChange[1] = false;
                else iconNeedsChange[0] = false;
                break;
            }
            case 32: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_32_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_32_2);
                if (newAppTheme) iconNeedsChange[0] = false;
                break;
            }
            case 33: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_33_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_33_2);
                if (newAppTheme) iconNeedsChange[1] = false;
                break;
            }
            case 34: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_34_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!newAppTheme) iconNeedsChange[1] = false;
                else iconNeedsChange[0] = false;
                break;
            }
            case 35: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_35_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!newAppTheme) iconNeedsChange[0] = false;
                else iconNeedsChange[1] = false;
                break;
            }
            case 36: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_36_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 37: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_37_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 38: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_38_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!newAppTheme) iconNeedsChange[1] = false;
                break;
            }
            case 39: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_39_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!newAppTheme) iconNeedsChange[0] = false;
                break;
            }
            case 40: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_40_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_40_2);
                if (newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 41: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_41_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_41_2);
                if (newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 42: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_42_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            }
            case 43: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_43_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            }
            case 44: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_44_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 45: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_45_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 46: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_46_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 47: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_47_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 48: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_48_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!newAppTheme) iconNeedsChange[0] = false;
                break;
            }
            case 49: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_49_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!newAppTheme) iconNeedsChange[1] = false;
                break;
            }
            case 50: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_50_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            }
            case 51: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_51_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            }
            case 52: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_52_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 53: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_53_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 54: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_54_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!newAppTheme) iconNeedsChange[1] = false;
                break;
            }
            case 55: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_55_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!newAppTheme) iconNeedsChange[0] = false;
                break;
            }
            case 56: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_56_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 57: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_57_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!newAppTheme) {
                    iconNeedsChange[0] = false;
                    iconNeedsChange[1] = false;
                }
                break;
            }
            case 58: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_58_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!newAppTheme) iconNeedsChange[0] = false;
                else iconNeedsChange[1] = false;
                break;
            }
            case 59: {
                color_Ids[1] = getResources().getColor(R.color.theme_color_59_1);
                color_Ids[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!newAppTheme) iconNeedsChange[1] = false;
                else iconNeedsChange[0] = false;
                break;
            }
        }

        // The black tint and black int are shared by both themes. They serve as the keypad image
        // tint and as the text colour for buttons and titles.
        final ColorStateList clrAccent = ViewUtils.brickWorkColorStates(this, R.color.black);
        final ColorStateList clrOnAccent = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        final int cFore = getResources().getColor(R.color.black);

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so all bar styling is
        // limited to that level and above. Older devices keep the window's default bar colours.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window_style = getWindow();

            View decor_view = window_style.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            // The bar background follows the theme: theme_white_0 in the light theme and
            // theme_black_1 in the dark one.
            final int cBack = newAppTheme ? getResources().getColor(R.color.theme_white_0) : getResources().getColor(R.color.theme_black_1);

            // Each flag is OR-ed in or masked out against the current visibility bits, so any
            // other system UI flags already set on the decor view survive. With the light-bar
            // flags set, the bars draw dark icons on the white background; clearing them gives
            // light icons on the dark background.
            if (newAppTheme) {
                decor_view.setSystemUiVisibility(decor_view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor_view.setSystemUiVisibility(decor_view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                decor_view.setSystemUiVisibility(decor_view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor_view.setSystemUiVisibility(decor_view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }


            pt0.r(window_style, Integer.MIN_VALUE, cBack, cBack);
        }

        // These four views only get a touch listener in this method; their colours are left to the
        // layout.
        final TextView wcv_cal_myvalue1 = findViewById(R.id.wall_cal_mode_v_1_text);
        final TextView wcv_cal_myvalue2 = findViewById(R.id.wall_cal_mode_v_2_text);
        final TextView wcv_cal_mybrick = findViewById(R.id.wall_brick_layer_v_text_1);
        final TextView wcv_cal_mybrick2 = findViewById(R.id.wall_brick_layer_v_text_2);

        final TextView[] alltextviews = new TextView[]{wcv_cal_myvalue1, wcv_cal_myvalue2,wcv_cal_mybrick, wcv_cal_mybrick2};

        // The separator and the four title views take the group-1 tint in both themes, before the
        // theme branch is chosen.
        engineeringstatseparator.setBackgroundTintList(colors_group[1]);

        // Each array position equals the number in the view id, and the index checks below rely on
        // that order. Inserting or removing a button shifts every index after it.
        final Button[] buttonlist_group_newlayout = new Button[]{
                findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18),
        };

        // This is a one-element array so the keypad image can be handled like the other groups.
        // Only index 0 exists.
        final ImageView[] imagelist_group_newlayout = new ImageView[]{findViewById(R.id.keyboard_image_0)};

        final ImageView[] imagesetting = new ImageView[]{
                findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };

        final TextView non_text_buttontitle_0 = findViewById(R.id.title_non_text_0);
        final TextView non_text_buttontitle_1 = findViewById(R.id.title_non_text_1);
        final TextView non_text_buttontitle_2 = findViewById(R.id.title_non_text_2);
        // All four title views must exist in the current layout, because they are tinted whichever
        // theme is active.
        non_text_buttontitle_0.setBackgroundTintList(colors_group[1]);
        non_text_buttontitle_1.setBackgroundTintList(colors_group[1]);
        non_text_buttontitle_2.setBackgroundTintList(colors_group[1]);

        final TextView non_text_buttontitle = findViewById(R.id.title_non_text);
        non_text_buttontitle.setBackgroundTintList(colors_group[1]);

        // In the light theme the neutral tint is built here, and every keypad view, panel and
        // top-bar icon gets an explicit colour.
        if (newAppTheme) {

            colors_group[0] = ViewUtils.brickWorkColorStates(this, R.color.theme_white_1);

            for (int iDraw = 0; iDraw < buttonlist_group_newlayout.length; iDraw++) {
                // Positions 7, 8, 12, 13, 17 and 18 form the colors_group[1] group. Position 3
                // alone takes colors_group[2], and every other position is neutral. The group's
                // text colour and the title views' text colour change only while flag 0 is still
                // true.
                if (iDraw == 7 || iDraw == 8 || iDraw == 12 || iDraw == 13 || iDraw == 17 || iDraw == 18 || iDraw == 19) {
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[1]);
                    if (iconNeedsChange[0]) {
                        buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                        non_text_buttontitle.setTextColor(cFore);
                        non_text_buttontitle_0.setTextColor(cFore);
                        non_text_buttontitle_1.setTextColor(cFore);
                        non_text_buttontitle_2.setTextColor(cFore);
                    }
                } else if (iDraw != 3) {
                    // Neutral buttons get black text on the theme_white_1 tint.
                    buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[0]);
                } else {
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[2]);
                    // Button 3 and the keypad image share flag 1, so they switch to black
                    // together.
                    if (iconNeedsChange[1])
                        buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                }
            }

            imagelist_group_newlayout[0].setBackgroundTintList(colors_group[2]);
            if (iconNeedsChange[1]) imagelist_group_newlayout[0].setImageTintList(clrAccent);

            // The ad area, the keypad table and the scroll content all use theme_white_0, the same
            // colour as the bar background set above.
            ad_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            all_number_button_table.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // The top-bar icons are drawn black on white whatever the palette flags say.
            for (int iDraw = 0; iDraw < imagesetting.length; iDraw++) {
                imagesetting[iDraw].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                imagesetting[iDraw].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {

            // In the dark theme only the accent buttons, button 3 and the keypad image are
            // touched. Neutral buttons are skipped, so they keep their layout colours, or whatever
            // an earlier light-theme call gave them.
            for (int iDraw = 0; iDraw < buttonlist_group_newlayout.length; iDraw++) {
                if (iDraw == 7 || iDraw == 8 || iDraw == 12 || iDraw == 13 || iDraw == 17 || iDraw == 18 || iDraw == 19) {
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[1]);
                    // This test is inverted from the light branch: here a cleared flag is what
                    // brings black text. Example: palette 16 clears both flags in the dark theme.
                    // The accent buttons, the four title views and button 3 then all get black
                    // text, and the keypad image gets a black tint.
                    if (!iconNeedsChange[0]) {
                        buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                        non_text_buttontitle.setTextColor(cFore);
                        non_text_buttontitle_0.setTextColor(cFore);
                        non_text_buttontitle_1.setTextColor(cFore);
                        non_text_buttontitle_2.setTextColor(cFore);
                    }
                } else if (iDraw != 3) continue;
                else {
                    buttonlist_group_newlayout[iDraw].setBackgroundTintList(colors_group[2]);
                    if (!iconNeedsChange[1])
                        buttonlist_group_newlayout[iDraw].setTextColor(cFore);
                }
            }

            // In both themes the keypad image takes the group-2 tint, the same as button 3.
            imagelist_group_newlayout[0].setBackgroundTintList(colors_group[2]);
            if (!iconNeedsChange[1]) imagelist_group_newlayout[0].setImageTintList(clrAccent);
        }


        // The header text, the result view, the fields and the spinners are restyled only for the
        // light theme. In the dark theme they keep what the layout defines.
        if (newAppTheme) {
            ViewUtils.applyTextColor(this, R.color.black, textViewtoptext);
            ViewUtils.applyTextColor(this, R.color.black, resultView);
            resultView.setBackgroundResource(R.color.theme_white_1);
            for (int i = 0; i < numberTextView_new.length; i++) {
                ViewUtils.applyTextColor(this, R.color.black, numberTextView_new[i]);
                // Only slots 19 through 26, eight of the twenty-eight, get the white background;
                // the rest change text colour only.
                if (i >= 19 && i <= 26) {
                    numberTextView_new[i].setBackgroundResource(R.color.theme_white_1);
                }
            }

            // Every field gets black text on theme_white_1.
            for (int i = 0; i < editTextView_new.length; i++) {
                editTextView_new[i].setTextColor(getResources().getColor(R.color.black));
                editTextView_new[i].setBackgroundResource(R.color.theme_white_1);
            }

            for (int i = 0; i < spinnerTextView_new.length; i++) {
                spinnerTextView_new[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinnerTextView_new[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }

            // The hint colour is set for nine fields, 6 to 8 and 10 to 15. Fields 0 to 5 and 9
            // keep their default hint colour.
            editTextView_new[6].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[7].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[8].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[10].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[11].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[12].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[13].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[14].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editTextView_new[15].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
        }


        // When a key is absent the defaults apply: a scale of 0.9 and a speed of 50.
        animSizeScale = mSharedPreferences.getFloat("scale_down_value_st", 0.9f);

        animSpeed = mSharedPreferences.getInt("scale_animation_speed_st", 50);

        // The second argument separates the four view groups: 0 for keypad buttons, 1 for the
        // keypad image, 2 for the top-bar icons and 3 for the four value views. Each call creates
        // a fresh listener per view, and it replaces the previous one because a view holds only
        // one touch listener.
        for (int iDraw = 0; iDraw < buttonlist_group_newlayout.length; iDraw++)
            buttonlist_group_newlayout[iDraw].setOnTouchListener(new ViewTouchListener(this, 0));

        imagelist_group_newlayout[0].setOnTouchListener(new ViewTouchListener(this, 1));

        for (int iDraw = 0; iDraw < imagesetting.length; iDraw++)
            imagesetting[iDraw].setOnTouchListener(new ViewTouchListener(this, 2));

        // The four value views share group 3 and get their listener in both themes.
        for (int iDraw = 0; iDraw < alltextviews.length; iDraw++)
            alltextviews[iDraw].setOnTouchListener(new ViewTouchListener(this, 3));

    }



}
