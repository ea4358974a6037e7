package com.nordanex.smartcalculatorallinonecalculator;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import app.base.BaseActivity;
import com.google.android.gms.internal.ads.pt0;
import app.listeners.ButtonTouchListener2;
import app.listeners.CalcHelpers;

/**
 * Activity with the area, unit and perimeter spinners and a themed keypad. setThemeColor needs
 * prefs, backgroundView, bannerContainer, allNumberButtons, scrollView, areaImageView and the
 * three spinners assigned and the content view set first, since each is dereferenced without a
 * null check.
 */
public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public Spinner areaUnitSpinner;
    public Spinner unitSpinner;
    public Spinner perimeterUnitSpinner;
    public ImageView areaImageView;

    public RelativeLayout bannerContainer;

    public View backgroundView;
    /**
     * True selects the light look: light bar icons, white container backgrounds, black keypad text
     * and the day spinner drawables. False leaves most views with their layout colours.
     */
    public boolean applyThemeColors = true;
    public ScrollView scrollView;

    public TableLayout allNumberButtons;

    //Theme related stuff
    public int themeIndex;
    /**
     * Needs at least three slots. Slot 0 is assigned only when applyThemeColors is true.
     */
    public final ColorStateList[] colorStateLists; // 0 -> Button background color, 1 -> Accent color, 2 -> Button 3 and keyboard image color
    /**
     * Needs at least three slots. Index 1 and 2 hold the resolved colour ints of the same
     * resources loaded into colorStateLists[1] and [2]. Index 0 is not written by setThemeColor.
     */
    public final int[] colorIds;
    /**
     * This array needs at least two slots. It is read with opposite sense depending on
     * applyThemeColors: in light mode true means black text, in dark mode false means black text.
     */
    public final boolean[] booleanFlags; // [0] -> recolor text of accent buttons and titles, [1] -> recolor text of button 3 and keyboard image

    //animation speed and scale value
    public float scaleValue;
    /**
     * Reloaded from prefs on every setThemeColor call, with 50 as the default. scaleValue is
     * reloaded the same way, with 0.9 as its default.
     */
    public int animSpeed;
    /**
     * Must be assigned before setThemeColor, which reads both animation settings from it.
     */
    public SharedPreferences prefs;

    // Applies the colours of the selected theme to the screen and attaches the touch listeners
    public final void setThemeColor() {
        // Picks the two colour resources of the current theme: theme N uses theme_color_N_1 as the
        // accent and theme_color_N_2 for button 3 and the keyboard image. For example, index 12
        // gives theme_color_12_1 and theme_color_12_2. Only 0 to 59 are matched. Any other value
        // leaves colorStateLists[1] and [2] holding whatever they held before. A new theme needs a
        // case here and one in the next switch.
        switch (themeIndex) {
            case 0:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_0_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_0_2);
                break;
            case 1:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_1_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_1_2);
                break;
            case 2:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_2_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_2_2);
                break;
            case 3:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_3_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_3_2);
                break;
            case 4:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_4_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_4_2);
                break;
            case 5:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_5_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_5_2);
                break;
            case 6:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_6_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_6_2);
                break;
            case 7:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_7_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_7_2);
                break;
            case 8:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_8_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_8_2);
                break;
            case 9:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_9_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_9_2);
                break;
            case 10:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_10_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_10_2);
                break;
            case 11:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_11_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_11_2);
                break;
            case 12:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_12_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_12_2);
                break;
            case 13:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_13_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_13_2);
                break;
            case 14:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_14_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_14_2);
                break;
            case 15:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_15_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_15_2);
                break;
            case 16:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_16_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_16_2);
                break;
            case 17:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_17_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_17_2);
                break;
            case 18:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_18_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_18_2);
                break;
            case 19:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_19_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_19_2);
                break;
            case 20:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_20_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_20_2);
                break;
            case 21:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_21_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_21_2);
                break;
            case 22:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_22_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_22_2);
                break;
            case 23:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_23_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_23_2);
                break;
            case 24:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_24_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_24_2);
                break;
            case 25:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_25_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_25_2);
                break;
            case 26:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_26_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_26_2);
                break;
            case 27:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_27_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_27_2);
                break;
            case 28:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_28_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_28_2);
                break;
            case 29:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_29_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_29_2);
                break;
            case 30:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_30_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_30_2);
                break;
            case 31:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_31_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_31_2);
                break;
            case 32:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_32_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_32_2);
                break;
            case 33:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_33_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_33_2);
                break;
            case 34:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_34_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_34_2);
                break;
            case 35:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_35_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_35_2);
                break;
            case 36:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_36_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_36_2);
                break;
            case 37:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_37_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_37_2);
                break;
            case 38:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_38_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_38_2);
                break;
            case 39:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_39_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_39_2);
                break;
            case 40:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_40_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_40_2);
                break;
            case 41:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_41_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_41_2);
                break;
            case 42:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_42_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_42_2);
                break;
            case 43:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_43_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_43_2);
                break;
            case 44:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_44_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_44_2);
                break;
            case 45:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_45_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_45_2);
                break;
            case 46:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_46_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_46_2);
                break;
            case 47:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_47_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_47_2);
                break;
            case 48:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_48_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_48_2);
                break;
            case 49:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_49_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_49_2);
                break;
            case 50:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_50_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_50_2);
                break;
            case 51:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_51_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_51_2);
                break;
            case 52:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_52_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_52_2);
                break;
            case 53:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_53_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_53_2);
                break;
            case 54:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_54_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_54_2);
                break;
            case 55:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_55_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_55_2);
                break;
            case 56:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_56_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_56_2);
                break;
            case 57:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_57_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_57_2);
                break;
            case 58:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_58_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_58_2);
                break;
            case 59:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_59_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_59_2);
                break;
        }

        // Flags are only ever cleared here and never set back to true, so they must hold true
        // before this method runs. Otherwise a false from an earlier theme stays in effect. Which
        // flag a theme clears depends on applyThemeColors, because the light and dark branches
        // below read the flags with opposite sense.
        switch (themeIndex) {
            case 0:
                colorIds[1] = getResources().getColor(R.color.theme_color_0_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                colorIds[1] = getResources().getColor(R.color.theme_color_1_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                colorIds[1] = getResources().getColor(R.color.theme_color_2_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_2_2);
                // In the light branch a cleared booleanFlags[1] means button 3 and the keyboard
                // image keep their layout text and icon colours. Theme 2 in light mode clears it,
                // so button 3 is not turned black.
                if (applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 3:
                colorIds[1] = getResources().getColor(R.color.theme_color_3_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_3_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 4:
                colorIds[1] = getResources().getColor(R.color.theme_color_4_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_4_2);
                // In the dark branch a cleared flag is what forces black. Theme 4 in dark mode
                // clears booleanFlags[1], so button 3 text and the keyboard image icon turn black
                // on the theme_color_4_2 background.
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 5:
                colorIds[1] = getResources().getColor(R.color.theme_color_5_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 6:
                colorIds[1] = getResources().getColor(R.color.theme_color_6_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorIds[1] = getResources().getColor(R.color.theme_color_7_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorIds[1] = getResources().getColor(R.color.theme_color_8_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorIds[1] = getResources().getColor(R.color.theme_color_9_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorIds[1] = getResources().getColor(R.color.theme_color_10_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorIds[1] = getResources().getColor(R.color.theme_color_11_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorIds[1] = getResources().getColor(R.color.theme_color_12_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_12_2);
                // Here each mode clears a different flag. Theme 12 in light mode clears [0], so
                // accent buttons and titles keep their text colour while button 3 turns black.
                // Theme 12 in dark mode clears [1], so button 3 and the keyboard image turn black
                // while accent text is left alone.
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 13:
                colorIds[1] = getResources().getColor(R.color.theme_color_13_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_13_2);
                if (applyThemeColors) {
                    booleanFlags[1] = false;
                } else {
                    booleanFlags[0] = false;
                }
                break;
            case 14:
                colorIds[1] = getResources().getColor(R.color.theme_color_14_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_14_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 15:
                colorIds[1] = getResources().getColor(R.color.theme_color_15_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_15_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 16:
                colorIds[1] = getResources().getColor(R.color.theme_color_16_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 17:
                colorIds[1] = getResources().getColor(R.color.theme_color_17_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 18:
                colorIds[1] = getResources().getColor(R.color.theme_color_18_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_18_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 19:
                colorIds[1] = getResources().getColor(R.color.theme_color_19_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_19_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 20:
                colorIds[1] = getResources().getColor(R.color.theme_color_20_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 21:
                colorIds[1] = getResources().getColor(R.color.theme_color_21_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 22:
                colorIds[1] = getResources().getColor(R.color.theme_color_22_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 23:
                colorIds[1] = getResources().getColor(R.color.theme_color_23_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 24:
                colorIds[1] = getResources().getColor(R.color.theme_color_24_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 25:
                colorIds[1] = getResources().getColor(R.color.theme_color_25_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 26:
                colorIds[1] = getResources().getColor(R.color.theme_color_26_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_26_2);
                if (applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 27:
                colorIds[1] = getResources().getColor(R.color.theme_color_27_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_27_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 28:
                colorIds[1] = getResources().getColor(R.color.theme_color_28_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorIds[1] = getResources().getColor(R.color.theme_color_29_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorIds[1] = getResources().getColor(R.color.theme_color_30_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 31:
                colorIds[1] = getResources().getColor(R.color.theme_color_31_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_31_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 32:
                colorIds[1] = getResources().getColor(R.color.theme_color_32_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_32_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 33:
                colorIds[1] = getResources().getColor(R.color.theme_color_33_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_33_2);
                if (applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 34:
                colorIds[1] = getResources().getColor(R.color.theme_color_34_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_34_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 35:
                colorIds[1] = getResources().getColor(R.color.theme_color_35_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 36:
                colorIds[1] = getResources().getColor(R.color.theme_color_36_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 37:
                colorIds[1] = getResources().getColor(R.color.theme_color_37_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 38:
                colorIds[1] = getResources().getColor(R.color.theme_color_38_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 39:
                colorIds[1] = getResources().getColor(R.color.theme_color_39_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 40:
                colorIds[1] = getResources().getColor(R.color.theme_color_40_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_40_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 41:
                colorIds[1] = getResources().getColor(R.color.theme_color_41_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_41_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 42:
                colorIds[1] = getResources().getColor(R.color.theme_color_42_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                colorIds[1] = getResources().getColor(R.color.theme_color_43_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                colorIds[1] = getResources().getColor(R.color.theme_color_44_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 45:
                colorIds[1] = getResources().getColor(R.color.theme_color_45_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 46:
                colorIds[1] = getResources().getColor(R.color.theme_color_46_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 47:
                colorIds[1] = getResources().getColor(R.color.theme_color_47_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 48:
                colorIds[1] = getResources().getColor(R.color.theme_color_48_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 49:
                colorIds[1] = getResources().getColor(R.color.theme_color_49_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 50:
                colorIds[1] = getResources().getColor(R.color.theme_color_50_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorIds[1] = getResources().getColor(R.color.theme_color_51_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorIds[1] = getResources().getColor(R.color.theme_color_52_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 53:
                colorIds[1] = getResources().getColor(R.color.theme_color_53_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 54:
                colorIds[1] = getResources().getColor(R.color.theme_color_54_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 55:
                colorIds[1] = getResources().getColor(R.color.theme_color_55_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 56:
                colorIds[1] = getResources().getColor(R.color.theme_color_56_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 57:
                colorIds[1] = getResources().getColor(R.color.theme_color_57_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 58:
                colorIds[1] = getResources().getColor(R.color.theme_color_58_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 59:
                colorIds[1] = getResources().getColor(R.color.theme_color_59_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                } else {
                    booleanFlags[0] = false;
                }
                break;
        }

        //Common for all themes
        int black = getResources().getColor(R.color.black);
        ColorStateList blackColorStateList = CalcHelpers.colorStateFromArea(this, R.color.black);

        // In light mode the containers and top bar buttons use theme_white_0. The plain keypad
        // buttons use theme_white_1 through colorStateLists[0].
        ColorStateList themeWhiteArea = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        //Status bar window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This block and the later API 26 block both set the light bar flags and a bar colour.
            // The later block runs last, so its calls to setStatusBarColor and
            // setNavigationBarColor decide the final bar colours.
            Window window = getWindow();
            int color;
            View decor = window.getDecorView();
            int theme_black = getResources().getColor(R.color.theme_black_0);
            if (applyThemeColors) {
                // The flags are ORed in here and ANDed out with the complement in the other
                // branch, so unrelated bits on the decor view survive. The clearing branch is
                // needed because the decor view keeps the light flags from an earlier call.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_white_1);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_black_0);
            }
            pt0.r(window, Integer.MIN_VALUE, color, color);
        }

        //Background View
        backgroundView.setBackgroundTintList(colorStateLists[1]);

        //Init all the button Views
        Button keyboardButton0 = findViewById(R.id.keyboard_button_0);
        // findViewById returns null for an id missing from the current content view. Each of these
        // views is used below without a check, so that would end in a NullPointerException.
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

        //Init Image View
        ImageView keyboardImageView0 = findViewById(R.id.keyboard_image_0);

        //Put all the buttons in single array
        Button keyboardButtons[] = {
                keyboardButton0, keyboardButton1, keyboardButton2, keyboardButton3, keyboardButton4, keyboardButton5,
                keyboardButton6, keyboardButton7, keyboardButton8, keyboardButton9, keyboardButton10, keyboardButton11,
                keyboardButton12, keyboardButton13, keyboardButton14, keyboardButton15, keyboardButton16, keyboardButton17,
                keyboardButton18
        };
        ImageView keyboardImageViews[] = {
                keyboardImageView0
        };

        //Top bar buttons
        ImageView topBarButton0 = findViewById(R.id.top_bar_button_0);
        ImageView topBarButton1 = findViewById(R.id.top_bar_button_1);
        ImageView topBarButton2 = findViewById(R.id.top_bar_button_2);

        //Array with top bar buttons
        ImageView topBarButtons[] = {
                topBarButton0, topBarButton1, topBarButton2
        };

        //Title text views
        TextView titleNonText0 = findViewById(R.id.title_non_text_0);
        TextView titleNonText1 = findViewById(R.id.title_non_text_1);
        TextView titleNonText2 = findViewById(R.id.title_non_text_2);

        // Title backgrounds take the accent colour in both modes. Only their text colour depends
        // on the mode and on booleanFlags[0].
        titleNonText0.setBackgroundTintList(colorStateLists[1]);
        titleNonText1.setBackgroundTintList(colorStateLists[1]);
        titleNonText2.setBackgroundTintList(colorStateLists[1]);

        // Set colors for API >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int color;
            View decor = getWindow().getDecorView();
            int white1 = getResources().getColor(R.color.theme_black_0);
            if (applyThemeColors) {
                // The API 26 check is required because SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists
                // only from API 26. Below that, neither block runs and the bars are left as they
                // are.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_white_0);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_black_1);
            }
            Window window = getWindow();
            // The status and navigation bar colours only take effect while the window draws the
            // system bar backgrounds, so this flag is added before setting them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(color);
            // Light mode paints both bars theme_white_0 behind dark icons. Dark mode paints them
            // theme_black_1 behind light icons.
            window.setStatusBarColor(color);

        }


        //Now Set the colors in views dynamically
        if (applyThemeColors) {
            colorStateLists[0] = CalcHelpers.colorStateFromArea(this, R.color.theme_white_1);
            // Array index N is keyboard_button_N, so reordering the array changes which buttons
            // are treated as accent buttons or as button 3.
            for (int i = 0; i < keyboardButtons.length; ++i) {
                // particular cases first
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    // The dark branch tests the same index set, so the two must be changed
                    // together. Accent buttons take the theme_color_N_1 background in both modes.
                    keyboardButtons[i].setBackgroundTintList(colorStateLists[1]); // Accent background
                    // The titles are recoloured inside the loop, so they follow booleanFlags[0]
                    // exactly as the accent buttons do. Setting them once per accent button gives
                    // the same result as setting them once.
                    if (booleanFlags[0]) {
                        keyboardButtons[i].setTextColor(black); // Text black
                        // Title text views
                        titleNonText0.setTextColor(black);
                        titleNonText1.setTextColor(black);
                        titleNonText2.setTextColor(black);
                    }
                } else {
                    // For button 3
                    if (i == 3) {
                        // Button 3 shares colorStateLists[2] with the keyboard image, so both
                        // always change together when the theme changes.
                        keyboardButtons[i].setBackgroundTintList(colorStateLists[2]); // Light background
                        if (booleanFlags[1]) {
                            keyboardButtons[i].setTextColor(black); // Text Color
                        }
                    } else {
                        // Every button other than the accent buttons and button 3 gets black text
                        // and a white background in light mode, whatever the flags.
                        keyboardButtons[i].setTextColor(black); // Text Color
                        keyboardButtons[i].setBackgroundTintList(colorStateLists[0]); // White background
                    }

                }
            }

            // Set color for keyboard images
            keyboardImageViews[0].setBackgroundTintList(colorStateLists[2]);
            // Only the icon tint depends on the flag. The background always takes
            // colorStateLists[2].
            if (booleanFlags[1]) {
                keyboardImageViews[0].setImageTintList(blackColorStateList);
            }

            // Set color for top bar buttons
            for (int i = 0; i < topBarButtons.length; ++i) {
                // Top bar icons are always black in light mode. No flag applies to them.
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(themeWhiteArea);
            }

            bannerContainer.setBackgroundTintList(themeWhiteArea);
            allNumberButtons.setBackgroundTintList(themeWhiteArea);
            scrollView.setBackgroundTintList(themeWhiteArea);
        } else {
            // In dark mode only the accent buttons and button 3 are touched. Other buttons, the
            // top bar, the containers and colorStateLists[0] keep their current state, so nothing
            // here undoes tints applied by an earlier light-mode call.
            for (int i = 0; i < keyboardButtons.length; ++i) {
                // particular cases first
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(colorStateLists[1]); // Accent background
                    // This is the opposite sense to the light branch: a cleared flag is what
                    // forces black text.
                    if (!booleanFlags[0]) {
                        keyboardButtons[i].setTextColor(black); // Text black
                        // Title text views
                        titleNonText0.setTextColor(black);
                        titleNonText1.setTextColor(black);
                        titleNonText2.setTextColor(black);
                    }
                } else {
                    // For button 3
                    if (i == 3) {
                        keyboardButtons[i].setBackgroundTintList(colorStateLists[2]); // Light background
                        // Same inversion as above: button 3 text turns black only when
                        // booleanFlags[1] was cleared for this theme in dark mode.
                        if (!booleanFlags[1]) {
                            keyboardButtons[i].setTextColor(black); // Text Color
                        }
                    }

                }
            }

            // Set color for keyboard images
            keyboardImageViews[0].setBackgroundTintList(colorStateLists[2]);
            // The keyboard image icon follows the same inverted rule as button 3, so the two stay
            // consistent.
            if (!booleanFlags[1]) {
                keyboardImageViews[0].setImageTintList(blackColorStateList);
            }
        }

        // Spinner drawables and the area image tint change only in light mode. Dark mode keeps
        // whatever backgrounds and tint they already have.
        if(applyThemeColors){
            areaImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            areaUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            areaUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            unitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            unitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            perimeterUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            perimeterUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
        }

        //Init scale value for animation
        scaleValue = prefs.getFloat("scale_down_value_st", 0.9f);
        //Init animation Speed
        animSpeed = prefs.getInt("scale_animation_speed_st", 50);

        //All the button touch listeners
        for (int i = 0; i < keyboardButtons.length; ++i) {
            // The scale value and animation speed are read from prefs just above, before any
            // listener is created, and default to 0.9 and 50 when the keys are absent.
            // setOnTouchListener replaces any earlier listener, so calling this method again does
            // not stack listeners.
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener2(this, 0));
        }
        // Each group gets its own mode value: 0 for keypad buttons, 1 for the keyboard image, 2
        // for the top bar buttons.
        keyboardImageViews[0].setOnTouchListener(new ButtonTouchListener2(this, 1));
        for (int i = 0; i < topBarButtons.length; ++i) {
            topBarButtons[i].setOnTouchListener(new ButtonTouchListener2(this, 2));
        }

    }



}
