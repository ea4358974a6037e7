package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import base.ThemedContext;
import listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.UnitColorUtils;

/**
 * Screen for the flow-volume unit converter. All of its theming runs in applyThemeColors. That
 * method looks views up with findViewById, so the content view must be set before it runs. The
 * view fields below (hapticView, keyboardTable, scrollView, the display rows and key buttons) and
 * prefs must also be assigned first, because they are dereferenced without null checks.
 */
public class UCFlowvolume extends ThemedContext
{

    /**
     * Selects one of the themes handled in applyThemeColors, which covers 0 to 59. Any other value
     * matches no case, so the tint slots keep their previous contents. On a first call those slots
     * are still null, and a null tint list clears a view's tint.
     */
    public int themeIndex = 0;

    /**
     * Slot 1 is the theme's first accent and slot 2 its second, both set from themeIndex. Slot 0
     * is the neutral key tint and is filled only on the light-mode path. The dark-mode path never
     * reads slot 0.
     */
    public final ColorStateList[] themeTintLists = new ColorStateList[3];

    /**
     * Holds the raw colour resource ids of the current theme in slots 1 and 2. These are the same
     * two resources that feed themeTintLists[1] and [2]. Slot 0 is not written by
     * applyThemeColors.
     */
    public final int[] backgroundResIds = new int[3];

    public RelativeLayout hapticView;


    /**
     * Index 0 governs the text on the accent keys (7, 8, 12, 13, 17, 18) and on the title. Index 1
     * governs the text on key 3 and the bottom-bar icon tint. Both start true, and
     * applyThemeColors only ever clears them. Nothing here sets a flag back to true, so a cleared
     * flag stays cleared for this instance.
     */
    public final boolean[] styleFlags = {true, true};

    /**
     * Matches the default used when "scale_animation_speed_st" is read from prefs, so the value is
     * 50 either way until a stored value exists.
     */
    public int scaleAnimationSpeed = 50;

    /**
     * This holds only until applyThemeColors reads "scale_down_value_st". When that key is absent,
     * the default passed there is 0.9f, not 0.85f. After the call the field is 0.9f even when
     * nothing is stored.
     */
    public float scaleDownValue = 0.85f;

    public ScrollView scrollView;


    /**
     * Read in applyThemeColors without a null check, so it must be assigned before that method
     * runs.
     */
    public SharedPreferences prefs;

    public Button keyButtonOne;
    public Button keyButtonTwo;
    public Button keyButtonThree;
    public Button keyButtonFour;


    public Button keyButtonFive;
    public Button keyButtonSix;
    public Button keyButtonSeven;


    public Button keyButtonEight;
    public Button keyButtonNine;
    public Button keyButtonTen;

    public Button keyButtonEleven;
    public Button keyButtonTwelve;
    public Button keyButtonThirteen;

    public Button keyButtonFourteen;
    public Button keyButtonFifteen;
    public Button keyButtonSixteen;

    public Button keyButtonSeventeen;



    /**
     * Picks which branch of applyThemeColors runs. It also flips the meaning of styleFlags: in
     * light mode a true flag means black text, and in dark mode a false flag does.
     */
    public boolean lightMode = true;

    public TableLayout keyboardTable;


    public TextView displayRow1;
    public TextView displayRow2;
    public TextView displayRow3;
    public TextView displayRow4;


    public TextView displayRow5;
    public TextView displayRow6;
    public TextView displayRow7;


    public TextView displayRow8;
    public TextView displayRow9;
    public TextView displayRow10;
    public TextView displayRow11;


    public TextView displayRow12;
    public TextView displayRow13;
    public TextView displayRow14;

    public TextView displayRow15;
    public TextView displayRow16;
    public TextView displayRow17;
    public TextView displayRow18;




    /**
     * Applies the current themeIndex and lightMode to the status and navigation bars, the keypad,
     * the display rows and the input field. It then attaches the touch listeners. The order
     * matters: the three switches must run before the loops that read themeTintLists and
     * styleFlags. The loops must run before the listeners are attached, and prefs must be read
     * before that too. Calling it again re-applies the colours, but flags cleared by an earlier
     * call stay false.
     */
    public final void applyThemeColors() {
        // Builds the two accent tint lists for the chosen theme. Every case follows the same
        // pattern: theme N uses theme_color_N_1 for slot 1 and theme_color_N_2 for slot 2. A new
        // theme needs a case here and a matching case in each of the two switches below.
        switch (themeIndex) {
            case 0:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_0_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_0_2);

                break;
            case 1:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_1_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_1_2);

                break;
            case 2:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_2_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_2_2);

                break;
            case 3:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_3_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_3_2);

                break;
            case 4:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_4_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_4_2);

                break;
            case 5:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_5_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_5_2);

                break;
            case 6:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_6_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_6_2);

                break;
            case 7:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_7_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_7_2);

                break;
            case 8:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_8_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_8_2);

                break;
            case 9:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_9_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_9_2);

                break;
            case 10:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_10_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_10_2);

                break;



            case 11:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_11_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_11_2);

                break;
            case 12:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_12_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_12_2);

                break;
            case 13:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_13_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_13_2);

                break;
            case 14:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_14_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_14_2);

                break;
            case 15:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_15_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_15_2);

                break;
            case 16:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_16_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_16_2);

                break;
            case 17:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_17_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_17_2);

                break;
            case 18:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_18_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_18_2);

                break;
            case 19:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_19_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_19_2);

                break;
            case 20:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_20_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_20_2);

                break;
            case 21:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_21_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_21_2);

                break;
            case 22:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_22_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_22_2);

                break;
            case 23:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_23_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_23_2);

                break;
            case 24:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_24_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_24_2);

                break;
            case 25:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_25_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_25_2);

                break;
            case 26:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_26_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_26_2);

                break;
            case 27:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_27_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_27_2);

                break;
            case 28:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_28_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_28_2);

                break;
            case 29:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_29_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_29_2);

                break;



            case 30:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_30_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_30_2);

                break;
            case 31:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_31_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_31_2);

                break;
            case 32:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_32_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_32_2);

                break;
            case 33:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_33_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_33_2);

                break;
            case 34:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_34_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_34_2);

                break;
            case 35:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_35_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_35_2);

                break;
            case 36:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_36_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_36_2);

                break;
            case 37:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_37_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_37_2);

                break;
            case 38:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_38_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_38_2);

                break;
            case 39:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_39_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_39_2);

                break;
            case 40:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_40_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_40_2);

                break;
            case 41:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_41_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_41_2);

                break;
            case 42:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_42_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_42_2);

                break;
            case 43:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_43_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_43_2);

                break;
            case 44:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_44_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_44_2);

                break;
            case 45:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_45_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_45_2);

                break;
            case 46:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_46_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_46_2);

                break;
            case 47:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_47_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_47_2);

                break;
            case 48:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_48_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_48_2);

                break;
            case 49:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_49_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_49_2);

                break;



            case 50:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_50_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_50_2);

                break;
            case 51:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_51_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_51_2);

                break;
            case 52:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_52_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_52_2);

                break;
            case 53:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_53_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_53_2);

                break;
            case 54:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_54_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_54_2);

                break;
            case 55:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_55_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_55_2);

                break;
            case 56:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_56_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_56_2);

                break;
            case 57:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_57_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_57_2);

                break;
            case 58:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_58_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_58_2);

                break;
            case 59:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_59_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_59_2);

                break;
        }

        // Records the theme's colour resource ids and decides, per theme and mode, which
        // styleFlags to clear. Themes 0, 1, 6–11, 28, 29, 42, 43, 50 and 51 clear nothing, so both
        // flags stay true. Worked example: theme 12 in light mode leaves {false, true}. The accent
        // keys then keep their default text, while key 3 gets black text and the bottom icon is
        // tinted black.
        switch (themeIndex) {
            case 0:

                backgroundResIds[1] = R.color.theme_color_0_1;
                backgroundResIds[2] = R.color.theme_color_0_2;
                break;
            case 1:

                backgroundResIds[1] = R.color.theme_color_1_1;
                backgroundResIds[2] = R.color.theme_color_1_2;
                break;
            case 2:

                backgroundResIds[1] = R.color.theme_color_2_1;
                backgroundResIds[2] = R.color.theme_color_2_2;
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 3:

                backgroundResIds[1] = R.color.theme_color_3_1;
                backgroundResIds[2] = R.color.theme_color_3_2;
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 4:

                backgroundResIds[1] = R.color.theme_color_4_1;
                backgroundResIds[2] = R.color.theme_color_4_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 5:

                backgroundResIds[1] = R.color.theme_color_5_1;
                backgroundResIds[2] = R.color.theme_color_5_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 6:

                backgroundResIds[1] = R.color.theme_color_6_1;
                backgroundResIds[2] = R.color.theme_color_6_2;
                break;

            case 7:

                backgroundResIds[1] = R.color.theme_color_7_1;
                backgroundResIds[2] = R.color.theme_color_7_2;
                break;
            case 8:

                backgroundResIds[1] = R.color.theme_color_8_1;
                backgroundResIds[2] = R.color.theme_color_8_2;
                break;
            case 9:

                backgroundResIds[1] = R.color.theme_color_9_1;
                backgroundResIds[2] = R.color.theme_color_9_2;
                break;

            case 10:

                backgroundResIds[1] = R.color.theme_color_10_1;
                backgroundResIds[2] = R.color.theme_color_10_2;
                break;
            case 11:

                backgroundResIds[1] = R.color.theme_color_11_1;
                backgroundResIds[2] = R.color.theme_color_11_2;
                break;



            // Split case: each mode clears a different flag. In dark mode theme 12 leaves {true,
            // false}. The dark branch tests !styleFlags, so key 3 still gets black text and the
            // bottom icon is still tinted black. The accent keys do not.
            case 12:

                backgroundResIds[1] = R.color.theme_color_12_1;
                backgroundResIds[2] = R.color.theme_color_12_2;
                if (lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 13:

                backgroundResIds[1] = R.color.theme_color_13_1;
                backgroundResIds[2] = R.color.theme_color_13_2;
                if (lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 14:

                backgroundResIds[1] = R.color.theme_color_14_1;
                backgroundResIds[2] = R.color.theme_color_14_2;
                // Clearing both flags in light mode means no accent key, title, key 3 or bottom
                // icon is forced to black on this theme.
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 15:

                backgroundResIds[1] = R.color.theme_color_15_1;
                backgroundResIds[2] = R.color.theme_color_15_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;

            case 16:

                backgroundResIds[1] = R.color.theme_color_16_1;
                backgroundResIds[2] = R.color.theme_color_16_2;
                // Here both flags are cleared only in dark mode. Because the dark branch tests
                // !styleFlags, that turns every accent key, the title, key 3 and the bottom icon
                // black.
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 17:

                backgroundResIds[1] = R.color.theme_color_17_1;
                backgroundResIds[2] = R.color.theme_color_17_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 18:

                backgroundResIds[1] = R.color.theme_color_18_1;
                backgroundResIds[2] = R.color.theme_color_18_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;

            case 19:

                backgroundResIds[1] = R.color.theme_color_19_1;
                backgroundResIds[2] = R.color.theme_color_19_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 20:

                backgroundResIds[1] = R.color.theme_color_20_1;
                backgroundResIds[2] = R.color.theme_color_20_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 21:

                backgroundResIds[1] = R.color.theme_color_21_1;
                backgroundResIds[2] = R.color.theme_color_21_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;

            case 22:

                backgroundResIds[1] = R.color.theme_color_22_1;
                backgroundResIds[2] = R.color.theme_color_22_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 23:

                backgroundResIds[1] = R.color.theme_color_23_1;
                backgroundResIds[2] = R.color.theme_color_23_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 24:

                backgroundResIds[1] = R.color.theme_color_24_1;
                backgroundResIds[2] = R.color.theme_color_24_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;

            case 25:

                backgroundResIds[1] = R.color.theme_color_25_1;
                backgroundResIds[2] = R.color.theme_color_25_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 26:

                backgroundResIds[1] = R.color.theme_color_26_1;
                backgroundResIds[2] = R.color.theme_color_26_2;
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 27:

                backgroundResIds[1] = R.color.theme_color_27_1;
                backgroundResIds[2] = R.color.theme_color_27_2;
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;

            case 28:

                backgroundResIds[1] = R.color.theme_color_28_1;
                backgroundResIds[2] = R.color.theme_color_28_2;
                break;
            case 29:

                backgroundResIds[1] = R.color.theme_color_29_1;
                backgroundResIds[2] = R.color.theme_color_29_2;
                break;
            case 30:

                backgroundResIds[1] = R.color.theme_color_30_1;
                backgroundResIds[2] = R.color.theme_color_30_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 31:

                backgroundResIds[1] = R.color.theme_color_31_1;
                backgroundResIds[2] = R.color.theme_color_31_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 32:

                backgroundResIds[1] = R.color.theme_color_32_1;
                backgroundResIds[2] = R.color.theme_color_32_2;
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 33:

                backgroundResIds[1] = R.color.theme_color_33_1;
                backgroundResIds[2] = R.color.theme_color_33_2;
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 34:

                backgroundResIds[1] = R.color.theme_color_34_1;
                backgroundResIds[2] = R.color.theme_color_34_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 35:

                backgroundResIds[1] = R.color.theme_color_35_1;
                backgroundResIds[2] = R.color.theme_color_35_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 36:

                backgroundResIds[1] = R.color.theme_color_36_1;
                backgroundResIds[2] = R.color.theme_color_36_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 37:

                backgroundResIds[1] = R.color.theme_color_37_1;
                backgroundResIds[2] = R.color.theme_color_37_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 38:

                backgroundResIds[1] = R.color.theme_color_38_1;
                backgroundResIds[2] = R.color.theme_color_38_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 39:

                backgroundResIds[1] = R.color.theme_color_39_1;
                backgroundResIds[2] = R.color.theme_color_39_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 40:

                backgroundResIds[1] = R.color.theme_color_40_1;
                backgroundResIds[2] = R.color.theme_color_40_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 41:

                backgroundResIds[1] = R.color.theme_color_41_1;
                backgroundResIds[2] = R.color.theme_color_41_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 42:

                backgroundResIds[1] = R.color.theme_color_42_1;
                backgroundResIds[2] = R.color.theme_color_42_2;
                break;
            case 43:

                backgroundResIds[1] = R.color.theme_color_43_1;
                backgroundResIds[2] = R.color.theme_color_43_2;
                break;
            case 44:

                backgroundResIds[1] = R.color.theme_color_44_1;
                backgroundResIds[2] = R.color.theme_color_44_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 45:

                backgroundResIds[1] = R.color.theme_color_45_1;
                backgroundResIds[2] = R.color.theme_color_45_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 46:

                backgroundResIds[1] = R.color.theme_color_46_1;
                backgroundResIds[2] = R.color.theme_color_46_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 47:

                backgroundResIds[1] = R.color.theme_color_47_1;
                backgroundResIds[2] = R.color.theme_color_47_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 48:

                backgroundResIds[1] = R.color.theme_color_48_1;
                backgroundResIds[2] = R.color.theme_color_48_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 49:

                backgroundResIds[1] = R.color.theme_color_49_1;
                backgroundResIds[2] = R.color.theme_color_49_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 50:

                backgroundResIds[1] = R.color.theme_color_50_1;
                backgroundResIds[2] = R.color.theme_color_50_2;
                break;
            case 51:

                backgroundResIds[1] = R.color.theme_color_51_1;
                backgroundResIds[2] = R.color.theme_color_51_2;
                break;
            case 52:

                backgroundResIds[1] = R.color.theme_color_52_1;
                backgroundResIds[2] = R.color.theme_color_52_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 53:

                backgroundResIds[1] = R.color.theme_color_53_1;
                backgroundResIds[2] = R.color.theme_color_53_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 54:

                backgroundResIds[1] = R.color.theme_color_54_1;
                backgroundResIds[2] = R.color.theme_color_54_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 55:

                backgroundResIds[1] = R.color.theme_color_55_1;
                backgroundResIds[2] = R.color.theme_color_55_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 56:

                backgroundResIds[1] = R.color.theme_color_56_1;
                backgroundResIds[2] = R.color.theme_color_56_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 57:

                backgroundResIds[1] = R.color.theme_color_57_1;
                backgroundResIds[2] = R.color.theme_color_57_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 58:

                backgroundResIds[1] = R.color.theme_color_58_1;
                backgroundResIds[2] = R.color.theme_color_58_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 59:

                backgroundResIds[1] = R.color.theme_color_59_1;
                backgroundResIds[2] = R.color.theme_color_59_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
        }
        // Passes the theme's colour pair to UnitColorUtils.resolveFlowvolumeColors and repeats the
        // flag clears of the previous switch, case for case. Clearing an already-false flag
        // changes nothing, so the flags after this switch equal those after the previous one only
        // while both switches agree. Any change to a theme's flag rule must be made in both.
        switch (themeIndex) {
            case 0:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_0_1, R.color.theme_color_0_2);
                break;
            case 1:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 3:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 4:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 5:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;

            case 6:

                getResources().getColor(R.color.theme_color_6_1);
                getResources().getColor(R.color.theme_color_6_2);
                break;

            case 7:

                getResources().getColor(R.color.theme_color_7_1);
                getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:

                getResources().getColor(R.color.theme_color_8_1);
                getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:

                getResources().getColor(R.color.theme_color_9_1);
                getResources().getColor(R.color.theme_color_9_2);
                break;

            case 10:

                getResources().getColor(R.color.theme_color_10_1);
                getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:

                getResources().getColor(R.color.theme_color_11_1);
                getResources().getColor(R.color.theme_color_11_2);
                break;


            case 12:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 13:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 14:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 15:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;

            case 16:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 17:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 18:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;

            case 19:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 20:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 21:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;

            case 22:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 23:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 24:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;

            case 25:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 26:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 27:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;

            case 28:

                getResources().getColor(R.color.theme_color_28_1);
                getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:

                getResources().getColor(R.color.theme_color_29_1);
                getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 31:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 32:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 33:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 34:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 35:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 36:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 37:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 38:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 39:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 40:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 41:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 42:

                getResources().getColor(R.color.theme_color_42_1);
                getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:

                getResources().getColor(R.color.theme_color_43_1);
                getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 45:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 46:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 47:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 48:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 49:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 50:

                getResources().getColor(R.color.theme_color_50_1);
                getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:

                getResources().getColor(R.color.theme_color_51_1);
                getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 53:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 54:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 55:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 56:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 57:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 58:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 59:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
        }
        // One black value is used for every text colour set in the loops below, and blackList is
        // its tint-list form for the bottom-bar icon.
        int black = getResources().getColor(R.color.black);
        ColorStateList blackList = UnitColorUtils.getFlowvolumeColorList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // Gated at API 26 because SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR was added in that level.
        // Below it the system bars keep whatever colours and icon styles they already have.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decor = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);

            int targetColor;

            if (lightMode) {
                // Each call re-reads the current visibility and ORs in a single bit. The other
                // system UI flags are kept, and the status and navigation bars both get dark icons
                // for the light background.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                // theme_white_0 is also the tint given to hapticView, keyboardTable and scrollView
                // in light mode, so the bars match the screen background.
                targetColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // Masks out only the light-bar bits, so the bar icons switch back to light on the
                // dark background. All other visibility flags are kept.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                targetColor = getResources().getColor(R.color.theme_black_1);
            }
            // Both colour arguments receive the same targetColor. Integer.MIN_VALUE is the int
            // with only bit 31 set (0x80000000).
            pt0.r(window, Integer.MIN_VALUE, targetColor, targetColor);
        }

        // The array position of each id is what the styling loops key on. Positions 7, 8, 12, 13,
        // 17 and 18 get the first accent and position 3 the second. Reordering these ids moves the
        // accents to other keys. findViewById returns null for an id missing from the layout, and
        // that null then throws in the loops and listener setup below.
        Button[] keyboardButtons = {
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
                (Button) findViewById(R.id.keyboard_button_18)
        };

        // Exactly three entries. The light-mode loop below indexes 0 to 2 directly.
        ImageView[] topBarButtons = {
                (ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2)
        };
        // Single entry. Index 0 is used directly in both branches.
        ImageView[] bottomBarButtons = {
                (ImageView) findViewById(R.id.keyboard_image_0)
        };

        TableRow tableRow = findViewById(R.id.enter_text_table_row);
        EditText editText = findViewById(R.id.enterText);
        TextView textView4 = findViewById(R.id.quntity_text);
        TextView textView5 = findViewById(R.id.title_non_text_0);
        // Applied before the branch, so the title gets the first accent tint in both modes. Only
        // its text colour depends on the mode and on styleFlags[0].
        textView5.setBackgroundTintList(themeTintLists[1]);


        // Light mode gives the non-accent keys, the input field and textView4 the neutral
        // theme_white_1 tint and black text. In dark mode none of these are touched, so they keep
        // their layout colours.
        if (lightMode) {
            // Slot 0 is filled only here, which is why only the light path reads it.
            themeTintLists[0] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_white_1);
            // The bound of 19 matches the 19 entries in keyboardButtons, positions 0 to 18. If
            // keys are added without raising the bound, the new keys are left unstyled.
            for (int i = 0; i < 19; i++) {
                // Accent positions. The title's text colour is set alongside them, so it follows
                // styleFlags[0] exactly as these keys do.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i==19) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                    if (styleFlags[0]) {
                        keyboardButtons[i].setTextColor(black);
                        textView5.setTextColor(black);
                    }
                } else if (i == 3) {
                    // Key 3 gets the second accent. Its text, like the bottom icon, follows
                    // styleFlags[1].
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                    if (styleFlags[1]) {
                        keyboardButtons[i].setTextColor(black);
                    }
                } else {
                    // Every other key gets black text on the neutral tint set in slot 0 just
                    // above.
                    keyboardButtons[i].setTextColor(black);
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[0]);
                }
            }
            // Light mode shares key 3's accent and flag. With styleFlags[1] still true the icon is
            // tinted black. Otherwise it keeps its layout tint.
            bottomBarButtons[0].setBackgroundTintList(themeTintLists[2]);
            if (styleFlags[1]) {
                bottomBarButtons[0].setImageTintList(blackList);
            }
            // The three containers share theme_white_0 with the light system bars. The input
            // field, textView4 and the neutral keys use theme_white_1 instead.
            hapticView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            keyboardTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            editText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor( R.color.theme_white_1)));
            editText.setHintTextColor(getResources().getColor( R.color.hintbalckcolor));
            editText.setTextColor(black);

            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, textView4, black);

            // The top-bar icons get black glyphs on the screen background colour.
            for (int i = 0; i < 3; i++) {
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor( R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor( R.color.theme_white_0)));
            }
        } else {

            // Dark mode restyles only the accent keys and key 3. The other keys keep their layout
            // colours, and slot 0 of themeTintLists is not read.
            for (int i = 0; i < 19; i++) {
                // Same accent positions as the light branch. Keep the two lists in step, or a key
                // will be accented in one mode only.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i==19) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                    // Inverted test: in dark mode a cleared flag is what switches the text to
                    // black. Worked example: theme 16 clears both flags in dark mode, so all
                    // accent keys and the title get black text.
                    if (!styleFlags[0]) {
                        keyboardButtons[i].setTextColor(black);
                        textView5.setTextColor(black);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                    // Inverted test for key 3, matching the bottom icon below.
                    if (!styleFlags[1]) {
                        keyboardButtons[i].setTextColor(black);
                    }
                }
            }
            // Dark mode gives the icon the same accent as the light path. Black tint is applied
            // only when styleFlags[1] has been cleared.
            bottomBarButtons[0].setBackgroundTintList(themeTintLists[2]);
            // Same inverted rule as key 3, so the icon and key 3 always agree on black in either
            // mode.
            if (!styleFlags[1]) {
                bottomBarButtons[0].setImageTintList(blackList);
            }
        }
        // The display rows and key buttons are only recoloured for light mode. In dark mode they
        // keep the colours from the layout.
        if (lightMode)
        {
            displayRow1.setTextColor(getResources().getColor(R.color.black));
            displayRow2.setTextColor(getResources().getColor(R.color.black));
            displayRow3.setTextColor(getResources().getColor(R.color.black));
            displayRow4.setTextColor(getResources().getColor(R.color.black));
            displayRow5.setTextColor(getResources().getColor(R.color.black));
            displayRow6.setTextColor(getResources().getColor(R.color.black));
            displayRow7.setTextColor(getResources().getColor(R.color.black));

            displayRow8.setTextColor(getResources().getColor(R.color.black));
            displayRow9.setTextColor(getResources().getColor(R.color.black));
            displayRow10.setTextColor(getResources().getColor(R.color.black));
            displayRow11.setTextColor(getResources().getColor(R.color.black));
            displayRow12.setTextColor(getResources().getColor(R.color.black));
            displayRow13.setTextColor(getResources().getColor(R.color.black));
            displayRow14.setTextColor(getResources().getColor(R.color.black));

            displayRow15.setTextColor(getResources().getColor(R.color.black));
            displayRow16.setTextColor(getResources().getColor(R.color.black));
            displayRow17.setTextColor(getResources().getColor(R.color.black));
            displayRow18.setTextColor(getResources().getColor(R.color.black));

            // Each key button goes through the helper with the same black resource. The seventeen
            // calls differ only in the target button.
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonOne);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonTwo);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonThree);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonFour);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonFive);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonSix);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonSeven);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonEight);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonNine);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonTen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonEleven);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonTwelve);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonThirteen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonFourteen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonFifteen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonSixteen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonSeventeen);
        }



        // Runs after all colours are applied and before prefs are read and listeners attached.
        showSelectedParameter();
        // These keys must match the names under which the settings are stored. When a key is
        // absent, the defaults here apply: 0.9f for the scale and 50 for the speed. Both values
        // are loaded before any touch listener is attached.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);

        // Listener kind 0 is the keypad. Each button gets its own listener instance.
        for (Button button : keyboardButtons) {
            button.setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        // Kind 1 is the bottom-bar image.
        for (ImageView imageView : bottomBarButtons) {
            imageView.setOnTouchListener(new ButtonTouchListener(this, 1));
        }
        // Kind 2 is the top-bar images.
        for (ImageView imageView : topBarButtons) {
            imageView.setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // Eighteen parameter buttons, looked up by their layout ids. As with the keypad, a missing
        // id yields null and makes the loop below throw.
        Button[] selParaButtons = {
                findViewById(R.id.b_one_para),
                findViewById(R.id.b_two_para),
                findViewById(R.id.b_three_para),
                findViewById(R.id.b_four_para),
                findViewById(R.id.b_five_para),
                findViewById(R.id.b_six_para),
                findViewById(R.id.b_seven_para),
                findViewById(R.id.b_eight_para),
                findViewById(R.id.b_nine_para),
                findViewById(R.id.b_ten_para),
                findViewById(R.id.b_elevation_para),
                findViewById(R.id.b_tvelev_para),
                findViewById(R.id.b_thirteen_para),
                findViewById(R.id.b_forteen_para),
                findViewById(R.id.b_fifteen_para),
                findViewById(R.id.b_sixteen_para),
                findViewById(R.id.b_sevnteen_para),
                findViewById(R.id.b_eighteen_para)
        };

        // Kind 3 is the parameter buttons. Listeners are attached last, after the colours and the
        // scale settings are in place.
        for (Button button : selParaButtons) {
            button.setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

}
