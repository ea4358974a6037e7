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

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ColorStyler;
import listeners.TouchScaleListener;

/**
 * Screen with fifteen density result fields, fourteen action buttons, fourteen parameter buttons
 * and a 19-key keyboard. sTheme styles them from one of 60 palette pairs and the light or dark
 * look.
 */
public class UCDensity extends BaseActivity {
    public Button actionButton0, actionButton1, actionButton2, actionButton3, actionButton4,
            actionButton5, actionButton6, actionButton7, actionButton8, actionButton9,
            actionButton10, actionButton11, actionButton12, actionButton13;

    public TextView densityResult0, densityResult1, densityResult2, densityResult3, densityResult4,
            densityResult5, densityResult6, densityResult7, densityResult8,
            densityResult9, densityResult10, densityResult11, densityResult12,
            densityResult13, densityResult14;

    /**
     * Must be assigned before sTheme, which reads the touch scale settings from it in both looks.
     */
    public SharedPreferences prefs;

    /**
     * keyboardTable, scrollView and relRoot are used by sTheme only in the light look, but they
     * must be non-null whenever that look is active.
     */
    public TableLayout keyboardTable;
    public ScrollView scrollView;
    public RelativeLayout relRoot;

    // true selects the light look (white backgrounds, dark text)
    public boolean isColorInversed = true;

    // Theme color variables
    public int curTcolor = 0;

    /**
     * [0] is the neutral key tint and is assigned only for the light look. [1] and [2] are the two
     * accent tints of the current palette. The dark look never reads [0].
     */
    public final ColorStateList[] tcolor = new ColorStateList[3];
    /**
     * Holds R.color resource ids of the current palette, not resolved color values. sTheme never
     * writes index 0.
     */
    public final int[] color = new int[3];
    // Whether dark text suits the accent colors: [0] for tcolor[1] keys, [1] for tcolor[2] keys
    public final boolean[] ciFlag = {true, true};

    // Animation variables
    public int spfast = 50;
    /**
     * sTheme replaces this with the stored preference, whose default is 0.9. The 0.85 here only
     * applies before sTheme has run.
     */
    public float sv = 0.85f;

    /**
     * Applies palette curTcolor and the light or dark look to every view of this screen, then
     * attaches the touch listeners. The layout with all ids looked up below must already be set,
     * and any id it lacks throws NullPointerException in the loops. prefs must be assigned in both
     * looks. relRoot, keyboardTable, scrollView and the densityResult and actionButton fields are
     * read only when isColorInversed is true.
     */
    public final void sTheme() {

        // Only indexes 0 to 59 are covered. Any other value matches no case, so tcolor[1] and
        // tcolor[2] keep their previous values, which are null on the first call.
        switch (curTcolor) {
            case 0:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_0_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_1_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_2_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_3_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_4_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_5_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_6_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_7_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_8_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_9_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_10_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_11_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_12_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_13_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_14_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_15_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_16_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_17_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_18_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_19_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_20_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_21_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_22_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_23_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_24_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_25_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_26_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_27_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_28_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_29_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_30_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_31_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_32_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_33_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_34_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_35_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_36_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_37_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_38_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_39_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_40_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_41_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_42_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_43_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_44_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_45_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_46_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_47_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_48_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_49_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_50_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_51_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_52_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_53_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_54_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_55_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_56_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_57_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_58_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                tcolor[1] = ColorStyler.densityColorStateList(this, R.color.theme_color_59_1);
                tcolor[2] = ColorStyler.densityColorStateList(this, R.color.theme_color_59_2);
                break;
        }

        // This switch stores R.color resource ids, not resolved colors. It also clears the ciFlag
        // entries for accents that need light text in the current look. Flags are only ever
        // cleared here and never set back to true, so the result depends on what ciFlag held on
        // entry. Starting from {true, true}, a palette with no clear gives black text on both
        // accent kinds in the light look.
        switch (curTcolor) {
            case 0:
                color[1] = R.color.theme_color_0_1;
                color[2] = R.color.theme_color_0_2;
                break;
            case 1:
                color[1] = R.color.theme_color_1_1;
                color[2] = R.color.theme_color_1_2;
                break;
            case 2:
                color[1] = R.color.theme_color_2_1;
                color[2] = R.color.theme_color_2_2;
                // This clears the flag only in the light look. In the dark look this palette keeps
                // {true, true}, which the dark branch reads as no black foreground on either
                // accent kind.
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 3:
                color[1] = R.color.theme_color_3_1;
                color[2] = R.color.theme_color_3_2;
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 4:
                color[1] = R.color.theme_color_4_1;
                color[2] = R.color.theme_color_4_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 5:
                color[1] = R.color.theme_color_5_1;
                color[2] = R.color.theme_color_5_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 6:
                color[1] = R.color.theme_color_6_1;
                color[2] = R.color.theme_color_6_2;
                break;
            case 7:
                color[1] = R.color.theme_color_7_1;
                color[2] = R.color.theme_color_7_2;
                break;
            case 8:
                color[1] = R.color.theme_color_8_1;
                color[2] = R.color.theme_color_8_2;
                break;
            case 9:
                color[1] = R.color.theme_color_9_1;
                color[2] = R.color.theme_color_9_2;
                break;
            case 10:
                color[1] = R.color.theme_color_10_1;
                color[2] = R.color.theme_color_10_2;
                break;
            case 11:
                color[1] = R.color.theme_color_11_1;
                color[2] = R.color.theme_color_11_2;
                break;
            case 12:
                color[1] = R.color.theme_color_12_1;
                color[2] = R.color.theme_color_12_2;
                // With palette 12 in the light look, ciFlag becomes {false, true}. Accent keys
                // keep their layout text color, while button 3 text and the image key icon turn
                // black. In the dark look it becomes {true, false}, and the negated tests of the
                // dark branch turn button 3 text and the image icon black instead.
                if (isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 13:
                color[1] = R.color.theme_color_13_1;
                color[2] = R.color.theme_color_13_2;
                if (isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 14:
                color[1] = R.color.theme_color_14_1;
                color[2] = R.color.theme_color_14_2;
                // With both flags cleared in the light look, only the neutral keys get black text.
                // Accent keys, button 3 and the image icon all keep their layout colors.
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 15:
                color[1] = R.color.theme_color_15_1;
                color[2] = R.color.theme_color_15_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 16:
                color[1] = R.color.theme_color_16_1;
                color[2] = R.color.theme_color_16_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 17:
                color[1] = R.color.theme_color_17_1;
                color[2] = R.color.theme_color_17_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 18:
                color[1] = R.color.theme_color_18_1;
                color[2] = R.color.theme_color_18_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 19:
                color[1] = R.color.theme_color_19_1;
                color[2] = R.color.theme_color_19_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 20:
                color[1] = R.color.theme_color_20_1;
                color[2] = R.color.theme_color_20_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 21:
                color[1] = R.color.theme_color_21_1;
                color[2] = R.color.theme_color_21_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 22:
                color[1] = R.color.theme_color_22_1;
                color[2] = R.color.theme_color_22_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 23:
                color[1] = R.color.theme_color_23_1;
                color[2] = R.color.theme_color_23_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 24:
                color[1] = R.color.theme_color_24_1;
                color[2] = R.color.theme_color_24_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 25:
                color[1] = R.color.theme_color_25_1;
                color[2] = R.color.theme_color_25_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 26:
                color[1] = R.color.theme_color_26_1;
                color[2] = R.color.theme_color_26_2;
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 27:
                color[1] = R.color.theme_color_27_1;
                color[2] = R.color.theme_color_27_2;
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 28:
                color[1] = R.color.theme_color_28_1;
                color[2] = R.color.theme_color_28_2;
                break;
            case 29:
                color[1] = R.color.theme_color_29_1;
                color[2] = R.color.theme_color_29_2;
                break;
            case 30:
                color[1] = R.color.theme_color_30_1;
                color[2] = R.color.theme_color_30_2;
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 31:
                color[1] = R.color.theme_color_31_1;
                color[2] = R.color.theme_color_31_2;
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 32:
                color[1] = R.color.theme_color_32_1;
                color[2] = R.color.theme_color_32_2;
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 33:
                color[1] = R.color.theme_color_33_1;
                color[2] = R.color.theme_color_33_2;
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 34:
                color[1] = R.color.theme_color_34_1;
                color[2] = R.color.theme_color_34_2;
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 35:
                color[1] = R.color.theme_color_35_1;
                color[2] = R.color.theme_color_35_2;
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 36:
                color[1] = R.color.theme_color_36_1;
                color[2] = R.color.theme_color_36_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 37:
                color[1] = R.color.theme_color_37_1;
                color[2] = R.color.theme_color_37_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 38:
                color[1] = R.color.theme_color_38_1;
                color[2] = R.color.theme_color_38_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 39:
                color[1] = R.color.theme_color_39_1;
                color[2] = R.color.theme_color_39_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 40:
                color[1] = R.color.theme_color_40_1;
                color[2] = R.color.theme_color_40_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 41:
                color[1] = R.color.theme_color_41_1;
                color[2] = R.color.theme_color_41_2;
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 42:
                color[1] = R.color.theme_color_42_1;
                color[2] = R.color.theme_color_42_2;
                break;
            case 43:
                color[1] = R.color.theme_color_43_1;
                color[2] = R.color.theme_color_43_2;
                break;
            case 44:
                color[1] = R.color.theme_color_44_1;
                color[2] = R.color.theme_color_44_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 45:
                color[1] = R.color.theme_color_45_1;
                color[2] = R.color.theme_color_45_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 46:
                color[1] = R.color.theme_color_46_1;
                color[2] = R.color.theme_color_46_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 47:
                color[1] = R.color.theme_color_47_1;
                color[2] = R.color.theme_color_47_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 48:
                color[1] = R.color.theme_color_48_1;
                color[2] = R.color.theme_color_48_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 49:
                color[1] = R.color.theme_color_49_1;
                color[2] = R.color.theme_color_49_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 50:
                color[1] = R.color.theme_color_50_1;
                color[2] = R.color.theme_color_50_2;
                break;
            case 51:
                color[1] = R.color.theme_color_51_1;
                color[2] = R.color.theme_color_51_2;
                break;
            case 52:
                color[1] = R.color.theme_color_52_1;
                color[2] = R.color.theme_color_52_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 53:
                color[1] = R.color.theme_color_53_1;
                color[2] = R.color.theme_color_53_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 54:
                color[1] = R.color.theme_color_54_1;
                color[2] = R.color.theme_color_54_2;
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 55:
                color[1] = R.color.theme_color_55_1;
                color[2] = R.color.theme_color_55_2;
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 56:
                color[1] = R.color.theme_color_56_1;
                color[2] = R.color.theme_color_56_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 57:
                color[1] = R.color.theme_color_57_1;
                color[2] = R.color.theme_color_57_2;
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 58:
                color[1] = R.color.theme_color_58_1;
                color[2] = R.color.theme_color_58_2;
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 59:
                color[1] = R.color.theme_color_59_1;
                color[2] = R.color.theme_color_59_2;
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
        }


        // Each case here clears the same ciFlag entries, under the same look, as the matching case
        // of the previous switch. Clearing only goes one way, so if only one of the two switches
        // were edited, the union of both cases would end up cleared.
        switch (curTcolor) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 3:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 4:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 5:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!isColorInversed) ciFlag[0] = false;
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
                ColorStyler.resolveDensityColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 13:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 14:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 15:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 16:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 17:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 18:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 19:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 20:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 21:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 22:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 23:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 24:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 25:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 26:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 27:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (isColorInversed) ciFlag[0] = false;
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
                ColorStyler.resolveDensityColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 31:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 32:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (isColorInversed) ciFlag[0] = false;
                break;
            case 33:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (isColorInversed) ciFlag[1] = false;
                break;
            case 34:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
            case 35:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 36:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 37:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 38:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 39:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 40:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 41:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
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
                ColorStyler.resolveDensityColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 45:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 46:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 47:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 48:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 49:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!isColorInversed) ciFlag[1] = false;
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
                ColorStyler.resolveDensityColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 53:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 54:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!isColorInversed) ciFlag[1] = false;
                break;
            case 55:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!isColorInversed) ciFlag[0] = false;
                break;
            case 56:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 57:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!isColorInversed) {
                    ciFlag[0] = false;
                    ciFlag[1] = false;
                }
                break;
            case 58:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!isColorInversed) ciFlag[0] = false;
                else ciFlag[1] = false;
                break;
            case 59:
                ColorStyler.resolveDensityColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!isColorInversed) ciFlag[1] = false;
                else ciFlag[0] = false;
                break;
        }


        // Resolved once and reused for every black text color set with setTextColor below.
        int codeBlack = getResources().getColor(R.color.black);
        // Black as a state list, used as the image key's icon tint when its flag calls for a dark
        // foreground.
        ColorStateList backgroundTintList = ColorStyler.densityColorStateList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // The light navigation bar flag exists only from API 26, so both bar adjustments are made
        // only from Android O on. On older versions the bars are left untouched here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = this.getWindow();
            View decor = window.getDecorView();
            int codeBlk = getResources().getColor(R.color.theme_black_0);

            // Each flag is changed by reading the current visibility bits and writing them back,
            // so the other system UI flags on the decor view are kept. Light bars give dark bar
            // icons for the light look.
            if (isColorInversed) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                codeBlk = getResources().getColor(R.color.theme_white_0);
            } else {
                // Clearing the bits gives light bar icons for the dark look. It also undoes light
                // flags left on the decor view by an earlier call made in the light look.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                codeBlk = getResources().getColor(R.color.theme_black_1);
            }
            pt0.r(window, Integer.MIN_VALUE, codeBlk, codeBlk);
        }

        // The size 19 must match the loops below, which hard-code 19 keys.
        Button[] button = new Button[19];
        button[0] = findViewById(R.id.keyboard_button_0);
        button[1] = findViewById(R.id.keyboard_button_1);
        button[2] = findViewById(R.id.keyboard_button_2);
        button[3] = findViewById(R.id.keyboard_button_3);
        button[4] = findViewById(R.id.keyboard_button_4);
        button[5] = findViewById(R.id.keyboard_button_5);
        button[6] = findViewById(R.id.keyboard_button_6);
        button[7] = findViewById(R.id.keyboard_button_7);
        button[8] = findViewById(R.id.keyboard_button_8);
        button[9] = findViewById(R.id.keyboard_button_9);
        button[10] = findViewById(R.id.keyboard_button_10);
        button[11] = findViewById(R.id.keyboard_button_11);
        button[12] = findViewById(R.id.keyboard_button_12);
        button[13] = findViewById(R.id.keyboard_button_13);
        button[14] = findViewById(R.id.keyboard_button_14);
        button[15] = findViewById(R.id.keyboard_button_15);
        button[16] = findViewById(R.id.keyboard_button_16);
        button[17] = findViewById(R.id.keyboard_button_17);
        button[18] = findViewById(R.id.keyboard_button_18);

        // Top bar icons are restyled only in the light look, but they get touch listeners in both
        // looks.
        final ImageView[] topButton = new ImageView[3];
        topButton[0] = findViewById(R.id.top_bar_button_0);
        topButton[1] = findViewById(R.id.top_bar_button_1);
        topButton[2] = findViewById(R.id.top_bar_button_2);

        final ImageView[] imageButton = new ImageView[1];
        imageButton[0] = findViewById(R.id.keyboard_image_0);

        TableRow none1 = findViewById(R.id.enter_text_table_row);

        EditText editText0 = findViewById(R.id.enterText);

        TextView qTextView = findViewById(R.id.quntity_text);

        TextView textView0 = findViewById(R.id.title_non_text_0);

        // The title background follows the first accent in both looks. Its text turns black only
        // together with the accent keys in the loops below.
        textView0.setBackgroundTintList(tcolor[1]);

        // The light look gives every keyboard key an explicit tint. The dark look restyles only
        // button 3 and the accent keys.
        if (isColorInversed) {
            // This is the same theme_white_1 used for the input field, so neutral keys and the
            // field match.
            tcolor[0] = ColorStyler.densityColorStateList(this, R.color.theme_white_1);

            for (int i = 0; i < 19; i++) {
                // Accent keys take tcolor[1], and they get black text only while ciFlag[0] is set.
                // The title text is set in the same step, so it ends up black exactly when the
                // accent keys do. Repeating it for each accent key gives the same result.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    button[i].setBackgroundTintList(tcolor[1]);
                    if (ciFlag[0]) {
                        button[i].setTextColor(codeBlack);
                        textView0.setTextColor(codeBlack);
                    }
                } else if (i == 3) {
                    // Button 3 is the only keyboard key on the second accent. Its text follows
                    // ciFlag[1], not ciFlag[0].
                    button[i].setBackgroundTintList(tcolor[2]);
                    if (ciFlag[1]) {
                        button[i].setTextColor(codeBlack);
                    }
                } else {
                    // All remaining keys are neutral and get a white tint with black text,
                    // whatever the palette.
                    button[i].setTextColor(codeBlack);
                    button[i].setBackgroundTintList(tcolor[0]);
                }
            }
            // The image key shares tcolor[2] with button 3. Its icon turns black under the same
            // ciFlag[1] rule as that button's text, so both keys look alike.
            imageButton[0].setBackgroundTintList(tcolor[2]);
            if (ciFlag[1])
                imageButton[0].setImageTintList(backgroundTintList);
            // The root, keyboard and scroll backgrounds share theme_white_0, the same color as the
            // top bar buttons below. The input field and quantity label use theme_white_1, as the
            // neutral keys do.
            relRoot.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            keyboardTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            editText0.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            editText0.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editText0.setTextColor(codeBlack);
            // The quantity label gets the same theme_white_1 and black pair as the edit field
            // above.
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, qTextView, codeBlack);

            for (int i = 0; i < 3; i++) {
                topButton[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topButton[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // In the dark look only button 3 and the accent keys are restyled. The other keys keep
            // the tint and text color from the layout. Every flag test here is the negation of the
            // light branch, so a cleared flag is what gives black text.
            for (int i = 0; i < 19; i++) {
                if (i == 3) {
                    button[i].setBackgroundTintList(tcolor[2]);
                    if (!ciFlag[1])
                        button[i].setTextColor(codeBlack);
                } else if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    button[i].setBackgroundTintList(tcolor[1]);
                    if (!ciFlag[0]) {
                        button[i].setTextColor(codeBlack);
                        textView0.setTextColor(codeBlack);
                    }
                }
            }
            imageButton[0].setBackgroundTintList(tcolor[2]);
            if (!ciFlag[1])
                imageButton[0].setImageTintList(backgroundTintList);
        }

        // Result texts and action buttons are recolored only for the light look. In the dark look
        // they keep the colors from the layout.
        if (isColorInversed) {
            densityResult0.setTextColor(getResources().getColor(R.color.black));
            densityResult1.setTextColor(getResources().getColor(R.color.black));
            densityResult2.setTextColor(getResources().getColor(R.color.black));
            densityResult3.setTextColor(getResources().getColor(R.color.black));
            densityResult4.setTextColor(getResources().getColor(R.color.black));
            densityResult5.setTextColor(getResources().getColor(R.color.black));
            densityResult6.setTextColor(getResources().getColor(R.color.black));
            densityResult7.setTextColor(getResources().getColor(R.color.black));
            densityResult8.setTextColor(getResources().getColor(R.color.black));
            densityResult9.setTextColor(getResources().getColor(R.color.black));
            densityResult10.setTextColor(getResources().getColor(R.color.black));
            densityResult11.setTextColor(getResources().getColor(R.color.black));
            densityResult12.setTextColor(getResources().getColor(R.color.black));
            densityResult13.setTextColor(getResources().getColor(R.color.black));
            densityResult14.setTextColor(getResources().getColor(R.color.black));

            // Unlike the setTextColor calls above, this is given a resource id, not a resolved
            // color.
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton0);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton1);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton2);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton3);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton4);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton5);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton6);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton7);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton8);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton9);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton10);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton11);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton12);
            ColorStyler.setDensityButtonColor(this, R.color.black, actionButton13);

        }

        // This runs after the tints above, so any styling it applies is not overwritten by them
        // within this method.
        updateParaSelection();

        // These are read after all styling and before any touch listener is created. The keys must
        // match those used where these settings are saved. A missing key yields 0.9 for the scale
        // and 50 for the speed.
        sv = prefs.getFloat("scale_down_value_st", 0.9f);
        spfast = prefs.getInt("scale_animation_speed_st", 50);

        // Each group of views gets its own listener mode: 0 for keyboard keys, 1 for the image
        // key, 2 for the top bar, 3 for the parameter buttons. Each view gets a new listener
        // instance.
        for (int i = 0; i < 19; i++) {
            button[i].setOnTouchListener(new TouchScaleListener(this, 0));
        }

        imageButton[0].setOnTouchListener(new TouchScaleListener(this, 1));

        for (int i = 0; i < 3; i++) {
            topButton[i].setOnTouchListener(new TouchScaleListener(this, 2));
        }

        // These fourteen buttons are separate from the keyboard. The loop below hard-codes 14, and
        // each id must exist in the layout.
        Button[] paraButton = new Button[14];
        paraButton[0] = findViewById(R.id.b_one_para);
        paraButton[1] = findViewById(R.id.b_two_para);
        paraButton[2] = findViewById(R.id.b_three_para);
        paraButton[3] = findViewById(R.id.b_four_para);
        paraButton[4] = findViewById(R.id.b_five_para);
        paraButton[5] = findViewById(R.id.b_six_para);
        paraButton[6] = findViewById(R.id.b_seven_para);
        paraButton[7] = findViewById(R.id.b_eight_para);
        paraButton[8] = findViewById(R.id.b_nine_para);
        paraButton[9] = findViewById(R.id.b_ten_para);
        paraButton[10] = findViewById(R.id.b_elevation_para);
        paraButton[11] = findViewById(R.id.b_tvelev_para);
        paraButton[12] = findViewById(R.id.b_thirteen_para);
        paraButton[13] = findViewById(R.id.b_forteen_para);

        for (int i = 0; i < 14; i++) {
            paraButton[i].setOnTouchListener(new TouchScaleListener(this, 3));
        }
    }

}
