package com.nordanex.smartcalculatorallinonecalculator;
import android.annotation.SuppressLint;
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
import app.listeners.ViewUtils;

/**
 * Activity for the triangle land-area screen. setTheme recolours its views from errorcode and
 * isDayTheme, so every view field it touches must be bound before it is called.
 */
public class Engineer_land_area_triangle extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public RelativeLayout land_area_triangle_screen_main_layout;
    public ScrollView scrollView;
    public ImageView triangle_image;
    public TextView weight, button_add_lot, label_2, Area_result;

    public Spinner UnitAColumn, UnitBColumn;

    public TableLayout num_rel;

    public SharedPreferences prefs;

    public boolean isDayTheme = true;

    /**
     * Holds 45 slots that all start null. setTheme reads only indices 0 to 2, and only in the day
     * theme, so those three must be assigned before a day-theme call.
     */
    public final EditText[] allEditText = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * Used by setTheme as the palette index. Only 0 to 59 are handled; any other value leaves
     * tintsurface[1], tintsurface[2] and textcolor untouched.
     */
    public int errorcode = 0;

    public View rootLayout;

    /**
     * Slot 0 tints the plain keyboard keys and is written only in the day theme. Slot 1 is the
     * primary palette tint and slot 2 the secondary one. All slots stay null until setTheme
     * assigns them.
     */
    public final ColorStateList[] tintsurface = new ColorStateList[3];
    /**
     * Slots 1 and 2 take the same palette colours as tintsurface[1] and [2]. Slot 0 is never
     * written here.
     */
    public final int[] textcolor = new int[3];

    /**
     * Index 0 controls black text on the accent keys, the three titles and button_add_lot. Index 1
     * controls black text on key 3 and the black tint on the composite image. setTheme only ever
     * clears these flags, never sets them back to true, so a cleared flag carries over into later
     * calls.
     */
    public final boolean[] txtcolorbuttonoverride = {true, true};

    public int animationSpeed = 50; // Default scale animation speed

    public float scaleDownValue = 0.85f; // Default scale down value

    @SuppressLint({"ClickableViewAccessibility", "InlinedApi"})
    public final void setTheme() {
        // Picks the two palette tints. An errorcode outside 0 to 59 matches no case, so
        // tintsurface[1] and [2] keep their previous values, which is null on a first call.
        switch (errorcode) {
            case 0:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_0_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_1_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_1_2);

                break;
            case 2:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_2_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_3_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_4_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_5_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_6_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_7_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_8_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_9_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_10_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_11_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_12_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_13_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_14_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_15_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_16_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_17_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_18_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_19_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_20_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_21_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_22_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_23_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_24_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_25_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_26_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_27_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_28_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_29_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_30_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_31_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_32_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_33_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_34_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_35_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_36_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_37_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_38_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_39_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_40_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_41_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_42_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_43_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_44_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_45_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_46_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_47_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_48_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_49_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_50_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_51_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_52_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_53_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_54_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_55_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_56_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_57_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_58_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintsurface[1] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_59_1);
                tintsurface[2] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_color_59_2);
                break;
        }
        // Repeats the palette lookup for plain colour ints and decides, per palette and per day or
        // night, which text-colour flags to clear. The flags' meaning flips between themes: in the
        // day theme a true flag gives black text, while in the night theme a false flag does.
        switch (errorcode) {
            case 0:
                textcolor[1] = getResources().getColor(R.color.theme_color_0_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                textcolor[1] = getResources().getColor(R.color.theme_color_1_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                textcolor[1] = getResources().getColor(R.color.theme_color_2_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_2_2);
                // Palette 2 in the day theme keeps key 3 and the composite image off black,
                // because flag 1 is cleared.
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 3:
                textcolor[1] = getResources().getColor(R.color.theme_color_3_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 4:
                textcolor[1] = getResources().getColor(R.color.theme_color_4_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 5:
                textcolor[1] = getResources().getColor(R.color.theme_color_5_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 6:
                textcolor[1] = getResources().getColor(R.color.theme_color_6_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                textcolor[1] = getResources().getColor(R.color.theme_color_7_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                textcolor[1] = getResources().getColor(R.color.theme_color_8_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                textcolor[1] = getResources().getColor(R.color.theme_color_9_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                textcolor[1] = getResources().getColor(R.color.theme_color_10_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                textcolor[1] = getResources().getColor(R.color.theme_color_11_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                textcolor[1] = getResources().getColor(R.color.theme_color_12_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_12_2);
                if (isDayTheme) {
                    // Palette 12 worked through. In the day theme flag 0 is cleared, so the accent
                    // keys and titles keep their layout colour while key 3 turns black. At night
                    // flag 1 is cleared instead, so key 3 turns black and the composite image gets
                    // the black tint.
                    txtcolorbuttonoverride[0] = false;
                } else {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 13:
                textcolor[1] = getResources().getColor(R.color.theme_color_13_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_13_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 14:
                textcolor[1] = getResources().getColor(R.color.theme_color_14_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_14_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 15:
                textcolor[1] = getResources().getColor(R.color.theme_color_15_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_15_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 16:
                textcolor[1] = getResources().getColor(R.color.theme_color_16_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 17:
                textcolor[1] = getResources().getColor(R.color.theme_color_17_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 18:
                textcolor[1] = getResources().getColor(R.color.theme_color_18_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 19:
                textcolor[1] = getResources().getColor(R.color.theme_color_19_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 20:
                textcolor[1] = getResources().getColor(R.color.theme_color_20_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 21:
                textcolor[1] = getResources().getColor(R.color.theme_color_21_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 22:
                textcolor[1] = getResources().getColor(R.color.theme_color_22_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 23:
                textcolor[1] = getResources().getColor(R.color.theme_color_23_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 24:
                textcolor[1] = getResources().getColor(R.color.theme_color_24_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 25:
                textcolor[1] = getResources().getColor(R.color.theme_color_25_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 26:
                textcolor[1] = getResources().getColor(R.color.theme_color_26_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 27:
                textcolor[1] = getResources().getColor(R.color.theme_color_27_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 28:
                textcolor[1] = getResources().getColor(R.color.theme_color_28_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                textcolor[1] = getResources().getColor(R.color.theme_color_29_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                textcolor[1] = getResources().getColor(R.color.theme_color_30_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_30_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 31:
                textcolor[1] = getResources().getColor(R.color.theme_color_31_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 32:
                textcolor[1] = getResources().getColor(R.color.theme_color_32_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 33:
                textcolor[1] = getResources().getColor(R.color.theme_color_33_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 34:
                textcolor[1] = getResources().getColor(R.color.theme_color_34_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 35:
                textcolor[1] = getResources().getColor(R.color.theme_color_35_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                } else {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 36:
                textcolor[1] = getResources().getColor(R.color.theme_color_36_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 37:
                textcolor[1] = getResources().getColor(R.color.theme_color_37_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 38:
                textcolor[1] = getResources().getColor(R.color.theme_color_38_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 39:
                textcolor[1] = getResources().getColor(R.color.theme_color_39_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 40:
                textcolor[1] = getResources().getColor(R.color.theme_color_40_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 41:
                textcolor[1] = getResources().getColor(R.color.theme_color_41_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 42:
                textcolor[1] = getResources().getColor(R.color.theme_color_42_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                textcolor[1] = getResources().getColor(R.color.theme_color_43_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                textcolor[1] = getResources().getColor(R.color.theme_color_44_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 45:
                textcolor[1] = getResources().getColor(R.color.theme_color_45_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 46:
                textcolor[1] = getResources().getColor(R.color.theme_color_46_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 47:
                textcolor[1] = getResources().getColor(R.color.theme_color_47_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 48:
                textcolor[1] = getResources().getColor(R.color.theme_color_48_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 49:
                textcolor[1] = getResources().getColor(R.color.theme_color_49_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 50:
                textcolor[1] = getResources().getColor(R.color.theme_color_50_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                textcolor[1] = getResources().getColor(R.color.theme_color_51_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                textcolor[1] = getResources().getColor(R.color.theme_color_52_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 53:
                textcolor[1] = getResources().getColor(R.color.theme_color_53_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 54:
                textcolor[1] = getResources().getColor(R.color.theme_color_54_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 55:
                textcolor[1] = getResources().getColor(R.color.theme_color_55_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
            case 56:
                textcolor[1] = getResources().getColor(R.color.theme_color_56_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 57:
                textcolor[1] = getResources().getColor(R.color.theme_color_57_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 58:
                textcolor[1] = getResources().getColor(R.color.theme_color_58_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[0] = false;
                } else {
                    txtcolorbuttonoverride[1] = false;
                }
                break;
            case 59:
                textcolor[1] = getResources().getColor(R.color.theme_color_59_1);
                textcolor[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!isDayTheme) {
                    txtcolorbuttonoverride[1] = false;
                } else {
                    txtcolorbuttonoverride[0] = false;
                }
                break;
        }

        // Shared black used for every forced text colour below.
        int textcolorblack = getResources().getColor(R.color.black);

        // Black tint for the composite image, applied only when flag 1 allows it for the current
        // theme.
        ColorStateList colorbuttonone = ViewUtils.landAreaTriangleColorStates(this, R.color.black);

        ColorStateList colorbuttontwo = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // The light navigation-bar flag only exists from API 26, so all system-bar styling is
        // skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Placeholder only; both theme branches overwrite it before use.
            int statusBarColor = getResources().getColor(R.color.theme_black_0);
            final int navigationBarColor;
            int lightStatusBarFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            int lightNavigationBarFlag = 0x00000010; // View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

            if (isDayTheme) {
                // Add the light flags to indicate that dark icons should be used on a light background.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | lightStatusBarFlag);
                // Reads the current visibility again rather than reusing the earlier value, so the
                // status-bar flag set on the line above is kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | lightNavigationBarFlag);
                statusBarColor = getResources().getColor(R.color.theme_white_0);
                navigationBarColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // Remove the light flags to indicate that light icons should be used on a dark background.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~lightStatusBarFlag);
                // Clears only the two light flags and keeps any other system UI flags already set.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~lightNavigationBarFlag);
                statusBarColor = getResources().getColor(R.color.theme_black_1);
                navigationBarColor = getResources().getColor(R.color.theme_black_1);
            }

            // Set the status and navigation bar colors
            pt0.r(window, Integer.MIN_VALUE, statusBarColor, navigationBarColor);
        }

        // rootLayout must be bound before this call. With an unmatched errorcode on a first call,
        // the tint passed here is null.
        rootLayout.setBackgroundTintList(tintsurface[1]);

        // View bindings
        Button[] all_button_keyboard = {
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

        ImageView[] top_bar_button = {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };

        ImageView[] composite_image = {
                findViewById(R.id.keyboard_image_0)
        };

        // These IDs must exist in the current content view; a missing one would make the tint
        // calls below throw.
        TextView title_text_0 = findViewById(R.id.title_non_text_0);
        TextView title_text_1 = findViewById(R.id.title_non_text_1);
        TextView title_text_2 = findViewById(R.id.title_non_text_2);

        // Set background tint for the title texts
        title_text_0.setBackgroundTintList(tintsurface[1]);
        title_text_1.setBackgroundTintList(tintsurface[1]);
        title_text_2.setBackgroundTintList(tintsurface[1]);

        // button_add_lot shares the primary tint. In the day theme, and in the night theme when
        // flag 0 is false, it also takes black text together with the titles.
        button_add_lot.setBackgroundTintList(tintsurface[1]);

        // Day theme. tintsurface[0] is set only here, so the plain-key tint exists only after a
        // day-theme call.
        if (isDayTheme) {
            tintsurface[0] = ViewUtils.landAreaTriangleColorStates(this, R.color.theme_white_1);
            for (int i = 0; i < all_button_keyboard.length; i++) {
                // Accent positions are 7, 8, 12, 13, 17 and 18. The array holds 19 buttons,
                // indices 0 to 18.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[1]);

                    // This block repeats for each accent key, so the titles and button_add_lot are
                    // recoloured several times with the same value.
                    if (txtcolorbuttonoverride[0]) {
                        all_button_keyboard[i].setTextColor(textcolorblack);
                        title_text_0.setTextColor(textcolorblack);
                        title_text_1.setTextColor(textcolorblack);
                        title_text_2.setTextColor(textcolorblack);
                        button_add_lot.setTextColor(textcolorblack);
                    }
                } else if (i == 3) {
                    // Key 3 is the only key on the secondary tint, matching the composite image.
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[2]);
                    if (txtcolorbuttonoverride[1]) {
                        all_button_keyboard[i].setTextColor(textcolorblack);
                    }
                } else {
                    // Every other key always gets black text on the neutral day tint, whatever the
                    // palette.
                    all_button_keyboard[i].setTextColor(textcolorblack);
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[0]);
                }
            }

            composite_image[0].setBackgroundTintList(tintsurface[2]);
            if (txtcolorbuttonoverride[1]) composite_image[0].setImageTintList(colorbuttonone);

            // The day theme forces a fixed light background on the main layout, number table and
            // scroll view. The night branch leaves these as the layout defines them.
            land_area_triangle_screen_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            num_rel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // Top-bar icons are black on the light background in every day palette.
            for (int i = 0; i < top_bar_button.length; i++){
                top_bar_button[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                top_bar_button[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Night theme
            // Apply night theme specific configurations
            for (int i = 0; i < all_button_keyboard.length; i++) {
                // Night theme. Keys that are neither accent nor key 3 get no tint or text colour
                // here and keep their layout styling.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[1]);
                    // Inverted test: at night a cleared flag is what turns the text black.
                    if (!txtcolorbuttonoverride[0]) {
                        all_button_keyboard[i].setTextColor(textcolorblack);
                        title_text_0.setTextColor(textcolorblack);
                        title_text_1.setTextColor(textcolorblack);
                        title_text_2.setTextColor(textcolorblack);
                        button_add_lot.setTextColor(textcolorblack);
                    }
                } else if (i == 3) {
                    // Background tint specific to the color scheme
                    all_button_keyboard[i].setBackgroundTintList(tintsurface[2]);
                    if (!txtcolorbuttonoverride[1]) {
                        all_button_keyboard[i].setTextColor(textcolorblack);
                    }
                }
            }
            // Background tint specific to the color scheme
            composite_image[0].setBackgroundTintList(tintsurface[2]);
            // Same inversion for the composite image tint.
            if (!txtcolorbuttonoverride[1]) composite_image[0].setImageTintList(colorbuttonone);
        }
        // Day-only styling for the label, image, result texts, spinners and the first three
        // inputs. At night these views keep their layout look.
        if (isDayTheme){
            label_2.setTextColor(getResources().getColor(R.color.black));
            label_2.setBackgroundResource(R.color.theme_white_1);
            triangle_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));

            weight.setTextColor(getResources().getColor(R.color.black));
            Area_result.setTextColor(getResources().getColor(R.color.black));
            // Both unit spinners share the same day drawables for the dropdown popup and the
            // closed field.
            UnitAColumn.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            UnitAColumn.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            UnitBColumn.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            UnitBColumn.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            // Inclusive bound, so indices 0, 1 and 2 are styled and all three must be non-null.
            for (int i = 0; i <= 2; i++) {
                ViewUtils.setTextColorFromResource(this, R.color.black, allEditText[i]);
                ViewUtils.setHintColor(this, R.color.hintbalckcolor, allEditText[i]);
                allEditText[i].setBackgroundResource(R.color.theme_white_1);
            }
        }

        // prefs must be set before this call. These values replace the field defaults on every
        // call, so the field default of 0.85 never applies once setTheme has run; the fallback
        // here is 0.9. Speed falls back to 50.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        animationSpeed = prefs.getInt("scale_animation_speed_st", 50);
        // Each view gets its own ScaleTouchListener. A later setTheme call replaces these
        // listeners rather than adding more.
        for (Button button : all_button_keyboard) {
            button.setOnTouchListener(new ScaleTouchListener(this, 0));
        }

        for (ImageView like_button : composite_image) {
            like_button.setOnTouchListener(new ScaleTouchListener(this, 1));
        }

        for (ImageView like_imagebutton : top_bar_button) {
            like_imagebutton.setOnTouchListener(new ScaleTouchListener(this, 2));
        }
    }

}
