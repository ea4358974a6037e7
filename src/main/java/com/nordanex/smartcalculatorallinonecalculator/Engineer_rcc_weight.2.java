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
import app.base.BaseActivity;
import com.google.android.gms.internal.ads.pt0;
import app.listeners.RccWeightTouchListener;
import app.listeners.ViewUtils;

/**
 * Calculator screen whose keypad, labels, spinners and system bars are styled by applyTheme from
 * the palette number colorId and the light/dark switch colored.
 */
public class Engineer_rcc_weight extends BaseActivity implements AdapterView.OnItemSelectedListener{
    public TextView tvResult;
    public TextView L;
    public TextView tvLabel;
    public TextView L5;
    public TextView L4;
    public EditText L2;
    public EditText L3;
    public EditText L1;
    public Spinner V_Unit;
    public Spinner p_spinner;
    public Spinner Vw_Unit;
    public Spinner W_Unit;
    public Spinner m_Spinner;
    public Spinner d_spinner;
    public RelativeLayout adContainer;
    public SharedPreferences sp;
    public ScrollView sv;

    public View parent_layout;

    public TableLayout ll22;
    public ImageView iv;
    public TextView L6;
    public TextView L7;
    public TextView tvMaterial;
    public TextView txtMaterialResult;
    /**
     * True selects the light look: white backgrounds, black text and dark system bar icons. False
     * leaves most views as the layout inflated them and only retints the accent and secondary
     * keys.
     */
    public boolean colored = true;

    /**
     * Both slots start null. They must hold real spinners before applyTheme runs with colored
     * true, because the styling loop there dereferences every entry.
     */
    public final Spinner[] spinners = {null, null};

    public Double mResult;

    /**
     * Palette number. Only 0 to 59 match a case in applyTheme; any other value changes no tint and
     * no color.
     */
    public int colorId;

    /**
     * Slot 1 is the accent tint and slot 2 the secondary tint, both set from colorId. Slot 0 is
     * the light key background and is assigned only when colored is true.
     */
    public final ColorStateList[] colorStateLists;

    /**
     * Slots 1 and 2 receive the resolved color ints of the same palette pair as colorStateLists;
     * slot 0 is not written by applyTheme.
     */
    public final int[] colorIds;

    /**
     * Slot 0 governs text on the accent keys and the four title views, slot 1 governs key 3 and
     * the keyboard image. applyTheme only ever clears these flags and never sets them back to
     * true, so calling it again with another palette keeps earlier false values unless the caller
     * resets them first.
     */
    public final boolean[] enables;

    /**
     * Both values are re-read from preferences at the end of every applyTheme call, so a changed
     * setting takes effect the next time the theme is applied.
     */
    public int scaleTimeDown;
    public float scaleValueDown;

    /**
     * Restyles the whole screen from colorId and colored. Every view field and sp must already be
     * assigned, or the first dereference throws. The order matters: palette tints, then palette
     * colors and text flags, then system bars, then view tints, then preferences, then touch
     * listeners.
     */
    public final void applyTheme() {
        // Picks the accent and secondary tints for the palette. The two resource suffixes map _1
        // to slot 1 and _2 to slot 2 in every case.
        switch (colorId) {
            case 0:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_0_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_0_2);
                break;

            case 1:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_1_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_1_2);
                break;

            case 2:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_2_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_2_2);
                break;

            case 3:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_3_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_3_2);
                break;

            case 4:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_4_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_4_2);
                break;

            case 5:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_5_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_5_2);
                break;

            case 6:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_6_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_6_2);
                break;

            case 7:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_7_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_7_2);
                break;

            case 8:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_8_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_8_2);
                break;

            case 9:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_9_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_9_2);
                break;

            case 10:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_10_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_10_2);
                break;

            case 11:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_11_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_11_2);
                break;

            case 12:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_12_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_12_2);
                break;

            case 13:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_13_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_13_2);
                break;

            case 14:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_14_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_14_2);
                break;

            case 15:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_15_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_15_2);
                break;

            case 16:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_16_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_16_2);
                break;

            case 17:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_17_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_17_2);
                break;

            case 18:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_18_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_18_2);
                break;

            case 19:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_19_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_19_2);
                break;

            case 20:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_20_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_20_2);
                break;

            case 21:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_21_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_21_2);
                break;

            case 22:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_22_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_22_2);
                break;

            case 23:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_23_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_23_2);
                break;

            case 24:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_24_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_25_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_25_2);
                break;

            case 26:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_26_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_26_2);
                break;

            case 27:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_27_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_27_2);
                break;

            case 28:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_28_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_28_2);
                break;

            case 29:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_29_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_29_2);
                break;

            case 30:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_30_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_30_2);
                break;

            case 31:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_31_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_31_2);
                break;

            case 32:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_32_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_32_2);
                break;

            case 33:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_33_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_33_2);
                break;

            case 34:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_34_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_34_2);
                break;

            case 35:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_35_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_35_2);
                break;

            case 36:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_36_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_36_2);
                break;

            case 37:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_37_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_37_2);
                break;

            case 38:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_38_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_38_2);
                break;

            case 39:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_39_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_39_2);
                break;

            case 40:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_40_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_40_2);
                break;

            case 41:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_41_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_41_2);
                break;

            case 42:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_42_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_42_2);
                break;

            case 43:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_43_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_43_2);
                break;

            case 44:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_44_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_44_2);
                break;

            case 45:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_45_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_45_2);
                break;

            case 46:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_46_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_46_2);
                break;

            case 47:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_47_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_47_2);
                break;

            case 48:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_48_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_48_2);
                break;

            case 49:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_49_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_49_2);
                break;

            case 50:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_50_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_50_2);
                break;

            case 51:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_51_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_52_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_53_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_54_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_55_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_56_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_57_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_58_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_59_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_59_2);
                break;
            // An unknown palette number leaves slots 1 and 2 holding whatever they held before
            // this call.
            default:
                break;
        }
        // Some themes keep the default text color on the accent (enables[0]) or secondary (enables[1]) keys
        switch (this.colorId) {
            case 0:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_0_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_1_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_2_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_2_2);
                if (colored) {
                    this.enables[1] = false;
                }
                break;
            case 3:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_3_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_3_2);
                if (colored) {
                    this.enables[0] = false;
                }
                break;
            case 4:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_4_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!colored) {
                    this.enables[1] = false;
                }
                break;
            case 5:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_5_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!colored) {
                    this.enables[0] = false;
                }
                break;
            case 6:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_6_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_7_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_8_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_9_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_10_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_11_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_12_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_12_2);
                if (colored) {
                    this.enables[0] = false;
                } else {
                    this.enables[1] = false;
                }
                break;
            case 13:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_13_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_13_2);
                if (colored) {
                    this.enables[1] = false;
                } else {
                    this.enables[0] = false;
                }
                break;
            case 14:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_14_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_14_2);
                if (colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 15:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_15_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_15_2);
                if (colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 16:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_16_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 17:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_17_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 18:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_18_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_18_2);
                if (colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 19:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_19_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_19_2);
                if (colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 20:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_20_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!colored) {
                    this.enables[0] = false;
                }
                break;
            case 21:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_21_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!colored) {
                    this.enables[1] = false;
                }
                break;
            case 22:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_22_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 23:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_23_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 24:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_24_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!colored) {
                    this.enables[1] = false;
                }
                break;
            case 25:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_25_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!colored) {
                    this.enables[0] = false;
                }
                break;
            case 26:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_26_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_26_2);
                if (colored) {
                    this.enables[1] = false;
                }
                break;
            case 27:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_27_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_27_2);
                if (colored) {
                    this.enables[0] = false;
                }
                break;
            case 28:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_28_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_29_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_30_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_30_2);
                if (colored) {
                    this.enables[1] = false;
                } else {
                    this.enables[0] = false;
                }
                break;
            case 31:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_31_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_31_2);
                if (colored) {
                    this.enables[0] = false;
                } else {
                    this.enables[1] = false;
                }
                break;
            case 32:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_32_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_32_2);
                if (colored) {
                    this.enables[0] = false;
                }
                break;
            case 33:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_33_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_33_2);
                if (colored) {
                    this.enables[1] = false;
                }
                break;
            case 34:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_34_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_34_2);
                if (colored) {
                    this.enables[0] = false;
                } else {
                    this.enables[1] = false;
                }
                break;
            case 35:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_35_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_35_2);
                if (colored) {
                    this.enables[1] = false;
                } else {
                    this.enables[0] = false;
                }
                break;
            case 36:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_36_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 37:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_37_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 38:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_38_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!colored) {
                    this.enables[1] = false;
                }
                break;
            case 39:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_39_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!colored) {
                    this.enables[0] = false;
                }
                break;
            case 40:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_40_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_40_2);
                if (colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 41:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_41_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_41_2);
                if (colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 42:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_42_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_43_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_44_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 45:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_45_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 46:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_46_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 47:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_47_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 48:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_48_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!colored) {
                    this.enables[0] = false;
                }
                break;
            case 49:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_49_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!colored) {
                    this.enables[1] = false;
                }
                break;
            case 50:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_50_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_51_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_52_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 53:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_53_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 54:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_54_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!colored) {
                    this.enables[1] = false;
                }
                break;
            case 55:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_55_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!colored) {
                    this.enables[0] = false;
                }
                break;
            case 56:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_56_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 57:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_57_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!colored) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 58:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_58_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_58_2);
                if (colored) {
                    this.enables[1] = false;
                } else {
                    this.enables[0] = false;
                }
                break;
            case 59:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_59_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_59_2);
                if (colored) {
                    this.enables[0] = false;
                } else {
                    this.enables[1] = false;
                }
                break;
            default:
                break;
        }

        // Black is the only text color applied to keys and titles below. The flags in enables
        // decide which keys get it.
        int color = this.getResources().getColor(R.color.black);
        ColorStateList colorStateList = ViewUtils.rccWeightColorStates(this, R.color.black);
        ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0));
        // The light navigation bar flag exists only from API 26, so both bar flags and the bar
        // color are set inside this gate. Older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= 26) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            this.getResources().getColor(R.color.theme_black_0);
            int barColorRes;
            if (this.colored) {
                // light status and navigation bar icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                barColorRes = R.color.theme_white_0;
            } else {
                // Xor with -1 is the bitwise complement, so the and clears only the light status
                // bar bit and keeps every other visibility bit already set on the decor view.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR ^ -1));
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR ^ -1));
                barColorRes = R.color.theme_black_1;
            }
            // The same resolved color is passed for both trailing arguments. White is used in
            // light mode and theme_black_1 in dark mode.
            int barColor = this.getResources().getColor(barColorRes);
            pt0.r(window, Integer.MIN_VALUE, barColor, barColor);
        }
        // The root background and the four title views take the accent tint in both modes.
        this.parent_layout.setBackgroundTintList(this.colorStateLists[1]);

        // The position of each id in this array is the key index used by the loops below. The
        // loops assume exactly 19 entries, for keyboard_button_0 to keyboard_button_18.
        Button[] buttonArr = {(Button) findViewById(R.id.keyboard_button_0), (Button) findViewById(R.id.keyboard_button_1), (Button) findViewById(R.id.keyboard_button_2), (Button) findViewById(R.id.keyboard_button_3), (Button) findViewById(R.id.keyboard_button_4), (Button) findViewById(R.id.keyboard_button_5), (Button) findViewById(R.id.keyboard_button_6), (Button) findViewById(R.id.keyboard_button_7), (Button) findViewById(R.id.keyboard_button_8), (Button) findViewById(R.id.keyboard_button_9), (Button) findViewById(R.id.keyboard_button_10), (Button) findViewById(R.id.keyboard_button_11), (Button) findViewById(R.id.keyboard_button_12), (Button) findViewById(R.id.keyboard_button_13), (Button) findViewById(R.id.keyboard_button_14), (Button) findViewById(R.id.keyboard_button_15), (Button) findViewById(R.id.keyboard_button_16), (Button) findViewById(R.id.keyboard_button_17), (Button) findViewById(R.id.keyboard_button_18)};
        final ImageView[] imageViewArr = {(ImageView) findViewById(R.id.top_bar_button_0), (ImageView) findViewById(R.id.top_bar_button_1), (ImageView) findViewById(R.id.top_bar_button_2)};
        final ImageView[] imageViewArr2 = {(ImageView) findViewById(R.id.keyboard_image_0)};
        TextView textView = (TextView) findViewById(R.id.title_non_text_0);
        TextView textView2 = (TextView) findViewById(R.id.title_non_text_1);
        TextView textView3 = (TextView) findViewById(R.id.title_non_text_2);
        textView.setBackgroundTintList(this.colorStateLists[1]);
        textView2.setBackgroundTintList(this.colorStateLists[1]);
        textView3.setBackgroundTintList(this.colorStateLists[1]);
        TextView textView4 = (TextView) findViewById(R.id.title_non_text);
        textView4.setBackgroundTintList(this.colorStateLists[1]);
        // Light mode: slot 0 is filled here, before the loop reads it for the plain keys.
        if (this.colored) {
            this.colorStateLists[0] = ViewUtils.rccWeightColorStates(this, R.color.theme_white_1);
            // Keys 7, 8, 12, 13, 17 and 18 take the accent tint, key 3 takes the secondary tint,
            // and every other key gets the light background with black text.
            for (int i12 = 0; i12 < 19; i12++) {
                if (i12 == 7 || i12 == 8 || i12 == 12 || i12 == 13 || i12 == 17 || i12 == 18 || i12 == 19) {
                    buttonArr[i12].setBackgroundTintList(this.colorStateLists[1]);
                    // In light mode black text is applied when the flag is true. For example,
                    // palette 14 in light mode clears both flags, so its accent keys and titles
                    // keep the layout's text color.
                    if (this.enables[0]) {
                        buttonArr[i12].setTextColor(color);
                        textView4.setTextColor(color);
                        textView.setTextColor(color);
                        textView2.setTextColor(color);
                        textView3.setTextColor(color);
                    }
                } else if (i12 == 3) {
                    buttonArr[i12].setBackgroundTintList(this.colorStateLists[2]);
                    if (this.enables[1]) {
                        buttonArr[i12].setTextColor(color);
                    }
                } else {
                    buttonArr[i12].setTextColor(color);
                    buttonArr[i12].setBackgroundTintList(this.colorStateLists[0]);
                }
            }
            // The keyboard image always takes the secondary tint. Its icon turns black under the
            // same flag rule as key 3.
            imageViewArr2[0].setBackgroundTintList(this.colorStateLists[2]);
            if (this.enables[1]) {
                imageViewArr2[0].setImageTintList(colorStateList);
            }
            // These white tints are applied only here. The dark branch does not undo them, so it
            // relies on the layout's own values.
            this.adContainer.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            this.ll22.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            this.sv.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            // The three top bar buttons get a black icon on a white background, matching the light
            // system bars set above.
            for (int i13 = 0; i13 < 3; i13++) {
                imageViewArr[i13].setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
                imageViewArr[i13].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Dark mode retints only the accent keys and key 3. The plain keys keep their inflated
            // styling, and slot 0 is not read.
            for (int i14 = 0; i14 < 19; i14++) {
                if (i14 == 7 || i14 == 8 || i14 == 12 || i14 == 13 || i14 == 17 || i14 == 18 || i14 == 19) {
                    buttonArr[i14].setBackgroundTintList(this.colorStateLists[1]);
                    // The test is inverted compared with light mode: black text is applied when
                    // the flag is false. For example, palette 16 in dark mode clears both flags,
                    // so its accent keys and titles get black text, while in light mode it clears
                    // nothing and they get black text there as well.
                    if (!this.enables[0]) {
                        buttonArr[i14].setTextColor(color);
                        textView4.setTextColor(color);
                        textView.setTextColor(color);
                        textView2.setTextColor(color);
                        textView3.setTextColor(color);
                    }
                } else if (i14 == 3) {
                    buttonArr[i14].setBackgroundTintList(this.colorStateLists[2]);
                    // Same inverted rule for key 3: a cleared slot 1 flag gives black text in dark
                    // mode.
                    if (!this.enables[1]) {
                        buttonArr[i14].setTextColor(color);
                    }
                }
            }
            imageViewArr2[0].setBackgroundTintList(this.colorStateLists[2]);
            // The keyboard image icon follows key 3, so both change color together.
            if (!this.enables[1]) {
                imageViewArr2[0].setImageTintList(colorStateList);
            }
        }
        // There is no dark counterpart to this block. In dark mode the labels, inputs and spinners
        // keep their inflated colors and drawables.
        if (this.colored) {
            this.iv.setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
            this.L1.setTextColor(this.getResources().getColor(R.color.black));
            this.L1.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            // The inputs switch to a white background together with black text and a darker hint,
            // so the text stays readable on the light backdrop.
            this.L1.setBackgroundResource(R.color.theme_white_1);
            this.L.setTextColor(this.getResources().getColor(R.color.black));
            this.tvLabel.setTextColor(this.getResources().getColor(R.color.black));
            this.L5.setTextColor(this.getResources().getColor(R.color.black));
            this.L4.setTextColor(this.getResources().getColor(R.color.black));
            this.L2.setTextColor(this.getResources().getColor(R.color.black));
            this.L3.setTextColor(this.getResources().getColor(R.color.black));
            this.L2.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            this.L3.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            this.L2.setBackgroundResource(R.color.theme_white_1);
            this.L3.setBackgroundResource(R.color.theme_white_1);
            this.L6.setTextColor(this.getResources().getColor(R.color.black));
            this.L7.setTextColor(this.getResources().getColor(R.color.black));
            this.L7.setBackgroundResource(R.color.theme_white_1);
            // Walks the spinners array by index. A null slot throws here, so both entries must be
            // assigned beyond their initial nulls.
            int i15 = 0;
            while (true) {
                Spinner[] spinnerArr = this.spinners;
                if (i15 >= spinnerArr.length) {
                    break;
                }
                spinnerArr[i15].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                this.spinners[i15].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
                i15++;
            }
            // The named unit spinners get the same day drawables individually, because they are
            // separate fields rather than entries in the spinners array.
            this.p_spinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.p_spinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.Vw_Unit.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.Vw_Unit.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.W_Unit.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.W_Unit.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.m_Spinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.m_Spinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.V_Unit.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.V_Unit.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.d_spinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.d_spinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            // The material label and result follow the same light styling as the other inputs.
            this.tvMaterial.setTextColor(this.getResources().getColor(R.color.black));
            this.txtMaterialResult.setTextColor(this.getResources().getColor(R.color.black));
            this.txtMaterialResult.setBackgroundResource(R.color.theme_white_1);
            // The result view also takes a white background in light mode.
            this.tvResult.setTextColor(this.getResources().getColor(R.color.black));
            this.tvResult.setBackgroundResource(R.color.theme_white_1);
        }
        // The defaults of 0.9 and 50 apply when the preference keys are absent. These fields are
        // stored on the activity before any touch listener is attached below.
        this.scaleValueDown = this.sp.getFloat("scale_down_value_st", 0.9f);
        this.scaleTimeDown = this.sp.getInt("scale_animation_speed_st", 50);
        // Mode 0 goes to the 19 keys, mode 1 to the keyboard image and mode 2 to the three top bar
        // buttons. Each call to applyTheme installs fresh listeners, which replace the earlier
        // ones.
        for (int i16 = 0; i16 < 19; i16++) {
            buttonArr[i16].setOnTouchListener(new RccWeightTouchListener(this, 0));
        }
        imageViewArr2[0].setOnTouchListener(new RccWeightTouchListener(this, 1));
        for (int i17 = 0; i17 < 3; i17++) {
            imageViewArr[i17].setOnTouchListener(new RccWeightTouchListener(this, 2));
        }
    }

}
