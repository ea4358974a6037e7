package com.nordanex.smartcalculatorallinonecalculator;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ButtonTouchListener3;
import app.listeners.ScrollSectionRunnable;
import app.listeners.ScrollColorListener;
import listeners.LayoutImageShareTask;
import app.listeners.UiHelper2;

/**
 * Main calculator screen. Most of the logic shown here is the theme pass in applyTheme, which
 * colours keys, panels and icons from activeMode and isLightTheme.
 */
public class MainActivity extends BaseActivity {
    // ========== Views ==========
    public RelativeLayout rootLayout;
    public EditText inputField;
    public TextView expressionText;
    public TextView detailsText;
    public TextView historyText2;
    public Button clearButton;
    public Button equalsButton;
    public TableLayout advancedTable;
    public LinearLayout buttonPanel;
    public ScrollView historyScroll;
    public ScrollView advancedScroll;
    public ScrollView buttonConstructionScrollView;
    public TableLayout basicHistoryTable;
    public TableRow historyRow;
    public FrameLayout adContainer;
    public ImageView bottomBarImage;

    // ========== Buttons ========
    public final Button[] buttons = new Button[61];

    // ========== Theme ==========
    public boolean isLightTheme = true;
    /**
     * Text colour applyTheme gives to ordinary keys and display text in the dark theme.
     */
    public int darkTextColor;
    /**
     * Text colour applyTheme gives to ordinary keys and display text in the light theme. In the
     * dark theme it also goes to accent and delete keys whose theme flag has been cleared.
     */
    public int lightTextColor;
    /**
     * Selects one of the 60 colour pairs in applyTheme. Values outside 0 to 59 leave the accent
     * and delete tints unchanged.
     */
    public int activeMode = 0;

    /**
     * Index 0 holds the base-key tint and is set by the theme branch in applyTheme. Index 1 holds
     * the accent tint and index 2 the delete-key tint, both chosen by activeMode.
     */
    public final ColorStateList[] tintLists = new ColorStateList[3];
    /**
     * Only slots 1 and 2 are written by applyTheme, from the same colour resources as tintLists[1]
     * and [2]. Slot 0 is never written there.
     */
    public final int[] textColors = new int[3];
    // [0]: accent keys use the theme's text color, [1]: delete keys use the theme's text color
    public final boolean[] themeFlags = new boolean[]{true, true};
    /**
     * Both entries must be assigned before a light-theme call to applyTheme, which tints them
     * without checking.
     */
    public final ImageView[] arrowIcons = new ImageView[2];

    /**
     * Only the light-theme branch of applyTheme reads these two values, comparing them against a
     * fixed list there. Both defaults, 233 and 198, appear in that list, so by default imgStar and
     * imgPolicy end up with no tint.
     */
    public int accentRed = 233;
    public int accentGreen = 198;

    /**
     * Re-tints the whole calculator screen for the current activeMode and isLightTheme. Every view
     * field, every buttons entry and both arrowIcons entries must be assigned first, because they
     * are used without null checks. The method can be called again after a mode or theme change.
     * Each call overwrites the tints, but the theme flags are only ever cleared here.
     */
    public final void applyTheme() {
        // Picks the accent (_1) and delete-key (_2) colour lists for modes 0 to 59. Any other
        // activeMode matches no case, so tintLists[1] and [2] keep whatever they held before.
        // Before the first successful call they are null.
        switch (activeMode) {
            case 0:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_0_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_1_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_2_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_3_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_4_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_5_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_6_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_7_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_8_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_9_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_10_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_11_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_12_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_13_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_14_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_15_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_16_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_17_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_18_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_19_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_20_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_21_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_22_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_23_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_24_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_25_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_26_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_27_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_28_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_29_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_30_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_31_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_32_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_33_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_34_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_35_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_36_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_37_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_38_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_39_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_40_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_41_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_42_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_43_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_44_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_45_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_46_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_47_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_48_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_49_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_50_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_51_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_52_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_53_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_54_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_55_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_56_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_57_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_58_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintLists[1] = UiHelper2.mainColorStateList(this, R.color.theme_color_59_1);
                tintLists[2] = UiHelper2.mainColorStateList(this, R.color.theme_color_59_2);
                break;}

        // Resolves the same two colour resources as plain ints, then clears themeFlags for mode
        // and theme pairs whose accent or delete colour needs the other text colour. Nothing here
        // sets a flag back to true, so a flag cleared on an earlier call stays false on later
        // calls. With no match, textColors[1] and [2] keep their previous values.
        switch (activeMode) {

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
                if (isLightTheme) {
                    themeFlags[1] = false;
                }
                break;

            case 3:
                textColors[1] = getResources().getColor(R.color.theme_color_3_1);
                textColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                }
                break;

            case 4:
                textColors[1] = getResources().getColor(R.color.theme_color_4_1);
                textColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;

            case 5:
                textColors[1] = getResources().getColor(R.color.theme_color_5_1);
                textColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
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

                // Modes 12, 13, 30, 31, 34, 35, 58 and 59 clear a flag in both themes, just a
                // different one for each. Modes 0, 1, 6 to 11, 28, 29, 42, 43, 50 and 51 never
                // touch the flags.
                if (isLightTheme) themeFlags[0] = false;
                else               themeFlags[1] = false;
                break;

            case 13:
                textColors[1] = getResources().getColor(R.color.theme_color_13_1);
                textColors[2] = getResources().getColor(R.color.theme_color_13_2);

                if (isLightTheme) themeFlags[1] = false;
                else               themeFlags[0] = false;
                break;

            case 14:
                textColors[1] = getResources().getColor(R.color.theme_color_14_1);
                textColors[2] = getResources().getColor(R.color.theme_color_14_2);

                // Modes 14, 15, 18, 19, 40 and 41 clear both flags, but only in the light theme.
                // Modes 16, 17, 22, 23, 36, 37, 44 to 47, 52, 53, 56 and 57 clear both only in the
                // dark theme.
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 15:
                textColors[1] = getResources().getColor(R.color.theme_color_15_1);
                textColors[2] = getResources().getColor(R.color.theme_color_15_2);


                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 16:
                textColors[1] = getResources().getColor(R.color.theme_color_16_1);
                textColors[2] = getResources().getColor(R.color.theme_color_16_2);

                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 17:
                textColors[1] = getResources().getColor(R.color.theme_color_17_1);
                textColors[2] = getResources().getColor(R.color.theme_color_17_2);

                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 18:
                textColors[1] = getResources().getColor(R.color.theme_color_18_1);
                textColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 19:
                textColors[1] = getResources().getColor(R.color.theme_color_19_1);
                textColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;

            case 20:
                textColors[1] = getResources().getColor(R.color.theme_color_20_1);
                textColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 21:
                textColors[1] = getResources().getColor(R.color.theme_color_21_1);
                textColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 22:
                textColors[1] = getResources().getColor(R.color.theme_color_22_1);
                textColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                textColors[1] = getResources().getColor(R.color.theme_color_23_1);
                textColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                textColors[1] = getResources().getColor(R.color.theme_color_24_1);
                textColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 25:
                textColors[1] = getResources().getColor(R.color.theme_color_25_1);
                textColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 26:
                textColors[1] = getResources().getColor(R.color.theme_color_26_1);
                textColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 27:
                textColors[1] = getResources().getColor(R.color.theme_color_27_1);
                textColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isLightTheme){
                    themeFlags[0] = false;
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
                if (isLightTheme){
                    themeFlags[1] = false;
                }else {
                    themeFlags[0] = false;
                }
                break;
            case 31:
                textColors[1] = getResources().getColor(R.color.theme_color_31_1);
                textColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                textColors[1] = getResources().getColor(R.color.theme_color_32_1);
                textColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 33:
                textColors[1] = getResources().getColor(R.color.theme_color_33_1);
                textColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 34:
                textColors[1] = getResources().getColor(R.color.theme_color_34_1);
                textColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                textColors[1] = getResources().getColor(R.color.theme_color_35_1);
                textColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                textColors[1] = getResources().getColor(R.color.theme_color_36_1);
                textColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                textColors[1] = getResources().getColor(R.color.theme_color_37_1);
                textColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                textColors[1] = getResources().getColor(R.color.theme_color_38_1);
                textColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 39:
                textColors[1] = getResources().getColor(R.color.theme_color_39_1);
                textColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 40:
                textColors[1] = getResources().getColor(R.color.theme_color_40_1);
                textColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                textColors[1] = getResources().getColor(R.color.theme_color_41_1);
                textColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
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
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                textColors[1] = getResources().getColor(R.color.theme_color_45_1);
                textColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                textColors[1] = getResources().getColor(R.color.theme_color_46_1);
                textColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                textColors[1] = getResources().getColor(R.color.theme_color_47_1);
                textColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                textColors[1] = getResources().getColor(R.color.theme_color_48_1);
                textColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;

            case 49:
                textColors[1] = getResources().getColor(R.color.theme_color_49_1);
                textColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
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
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                textColors[1] = getResources().getColor(R.color.theme_color_53_1);
                textColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                textColors[1] = getResources().getColor(R.color.theme_color_54_1);
                textColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 55:
                textColors[1] = getResources().getColor(R.color.theme_color_55_1);
                textColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 56:
                textColors[1] = getResources().getColor(R.color.theme_color_56_1);
                textColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                textColors[1] = getResources().getColor(R.color.theme_color_57_1);
                textColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                textColors[1] = getResources().getColor(R.color.theme_color_58_1);
                textColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!isLightTheme){
                    themeFlags[0] = false;
                }else {
                    themeFlags[1] = false;

                }
                break;
            case 59:
                textColors[1] = getResources().getColor(R.color.theme_color_59_1);
                textColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!isLightTheme){
                    themeFlags[1] = false;
                }else {
                    themeFlags[0] = false;

                }
                break;

        }

        // These two lists are used for icon tints: black on light backgrounds and white on dark
        // ones.
        ColorStateList whiteTintList = UiHelper2.mainColorStateList(this, R.color.white);
        ColorStateList blackTintList = UiHelper2.mainColorStateList(this, R.color.black);

        LinearLayout shadowSquare1 = findViewById(R.id.shadow_layout_0);
        LinearLayout shadowSquare2 = (LinearLayout) findViewById(R.id.shadow_layout_1);
        ImageView historyIcon1 = findViewById(R.id.history_button);
        ImageView back1 = findViewById(R.id.back_button_0);
        ImageView back2 = findViewById(R.id.back_button_1);
        View buttonSpace = findViewById(R.id.add_spacing_view);
        // shadowSquare2 takes the accent tint in both themes. shadowSquare1 is tinted only inside
        // the light-theme branch.
        shadowSquare2.setBackgroundTintList(tintLists[1]);
        LinearLayout gridLayoutLayoutTop = findViewById(R.id.bottom_bar_layout_0);
        LinearLayout gridLayoutLayout1 = findViewById(R.id.bottom_bar_layout_1);
        LinearLayout gridLayoutLayout2 = findViewById(R.id.bottom_bar_layout_2);
        LinearLayout gridLayoutLayout3 = findViewById(R.id.bottom_bar_layout_3);
        LinearLayout gridLayoutLayout4 = findViewById(R.id.bottom_bar_layout_4);
        ImageView imgCredit = findViewById(R.id.bottom_bar_imge_0);
        ImageView imgPrivacy = findViewById(R.id.bottom_bar_imge_1);
        ImageView imgAbout = findViewById(R.id.bottom_bar_imge_2);
        ImageView imgStar = findViewById(R.id.bottom_bar_imge_3);
        ImageView imgPolicy = findViewById(R.id.bottom_bar_imge_4);
        // imgAbout is the only bottom-bar image given 25; the other four get 24.
        imgCredit.setOnTouchListener(new ButtonTouchListener3(this, 24));
        imgPrivacy.setOnTouchListener(new ButtonTouchListener3(this, 24));
        imgStar.setOnTouchListener(new ButtonTouchListener3(this, 24));
        imgPolicy.setOnTouchListener(new ButtonTouchListener3(this, 24));
        imgAbout.setOnTouchListener(new ButtonTouchListener3(this, 25));

        // The two branches tint the same containers, but only the light branch handles the arrow
        // icons, history icon, shadowSquare1 and the star and policy icons. A switch from light to
        // dark leaves those with their light-theme tints.
        if (isLightTheme) {

            ColorStateList white = UiHelper2.mainColorStateList(this, R.color.theme_white_0);
            ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
            // tintLists[0] is set only here and in the dark branch, so the base-key tint always
            // follows isLightTheme and never activeMode.
            tintLists[0] = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
            UiHelper2.setMainActivityColor(this, R.color.theme_white_0, false);
            // This list has exactly 105 entries, matching the loop bound below. Adding or removing
            // an entry means changing that bound too, or the loop either skips values or throws
            // ArrayIndexOutOfBoundsException. Some values appear more than once, which does not
            // change the result.
            Integer[] starPosition = {230, 180, 179, 178, 229, 168, 216, 217, 218, 219, 186, 226, 192, 193, 194, 195, 196, 197, 198, 207, 208, 209, 210, 160, 161, 162, 163, 164, 165, 166, 167, 168, 169, 170, 171, 172, 184, 211, 212, 198, 199, 200, 201, 202, 126, 127, 128, 129, 130, 131, 212, 181, 174, 225, 183, 202, 227, 228, 176, 177, 182, 1, 213, 214, 215, 223, 224, 187, 203, 204, 205, 206, 190, 191, 220, 232, 231, 188, 189, 185, 188, 173, 0, 175, 233, 234, 235, 236, 237, 238, 239, 240, 241, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251, 252, 253};
            boolean boolGreen = false;
            boolean boolRed = false;
            // Once a value matches the list, the icon keeps its own colors instead of the black tint
            for (int g = 0; g < 105; g++) {
                // boolGreen latches once accentRed has matched, so later non-matching entries
                // cannot put the black tint back on imgStar. boolRed does the same for accentGreen
                // and imgPolicy.
                if (accentRed == starPosition[g] || boolGreen) {
                    imgStar.setImageTintList(null);
                    boolGreen = true;
                } else {
                    imgStar.setImageTintList(blackTintList);
                }

                if (accentGreen == starPosition[g] || boolRed) {
                    imgPolicy.setImageTintList(null);
                    boolRed = true;
                } else {
                    imgPolicy.setImageTintList(blackTintList);
                }

            }


            // The history and arrow icons are tinted only in the light theme. The dark branch
            // leaves them untouched.
            historyIcon1.setImageTintList(blackTintList);
            arrowIcons[0].setImageTintList(blackTintList);
            arrowIcons[1].setImageTintList(blackTintList);

            arrowIcons[0].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            arrowIcons[1].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            historyIcon1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            detailsText.setTextColor(lightTextColor);
            historyText2.setTextColor(lightTextColor);
            inputField.setTextColor(lightTextColor);
            // The hint colour is set twice for the light theme: once through UiHelper2 and once
            // directly. The direct call runs last, so its value is the one that stays.
            UiHelper2.setMainTextColor(this, R.color.hintbalckcolor, expressionText);
            expressionText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));


            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            shadowSquare1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.hintbalckcolor)));

            advancedScroll.setBackgroundTintList(white);
            historyScroll.setBackgroundTintList(white);
            historyRow.setBackgroundTintList(white);
            buttonPanel.setBackgroundTintList(white);
            basicHistoryTable.setBackgroundTintList(white);
            advancedTable.setBackgroundTintList(white);


            ImageView backSpace1 = findViewById(R.id.back_space_button_0);
            ImageView backSpace2 = findViewById(R.id.back_space_button_1);

            // Splits the 61 keys into three groups. The listed indices take the accent tint
            // tintLists[1], indices 6 and 35 take the delete tint tintLists[2], and every other
            // index takes the base tint tintLists[0]. An index that is in neither list falls into
            // the base group, so a new key index has to be added to both theme loops.
            for (int i = 0; i < buttons.length; i++) {
                if (i == 2 || i == 3 || i == 9 || i == 10 || i == 14 || i == 18 || i == 22 || i == 26 || i == 30 || i == 31 || i == 39 || i == 40 || i == 45 || i == 50 || i == 55 || i == 60) {
                    buttons[i].setBackgroundTintList(tintLists[1]);
                    // In the light theme a cleared flag means no text colour is set at all, so the
                    // key keeps whatever colour it already had. The dark-theme loop instead
                    // switches such keys to lightTextColor.
                    if (themeFlags[0]) {
                        buttons[i].setTextColor(lightTextColor);
                    }
                } else if (i == 6 || i == 35) {
                    buttons[i].setBackgroundTintList(tintLists[2]);
                    backSpace1.setBackgroundTintList(tintLists[2]);
                    backSpace2.setBackgroundTintList(tintLists[2]);
                    if (themeFlags[1]) {
                        buttons[i].setTextColor(lightTextColor);
                        backSpace1.setImageTintList(blackTintList);
                        backSpace2.setImageTintList(blackTintList);
                    }
                } else {
                    buttons[i].setTextColor(lightTextColor);
                    buttons[i].setBackgroundTintList(tintLists[0]);
                    clearButton.setBackgroundTintList(tintLists[1]);
                    bottomBarImage.setBackgroundTintList(tintLists[1]);
                    equalsButton.setBackgroundTintList(tintLists[1]);
                    if (themeFlags[0]) {
                        clearButton.setTextColor(lightTextColor);
                        equalsButton.setTextColor(lightTextColor);
                        bottomBarImage.setImageTintList(blackTintList);
                    }
                }
            }
            LinearLayout floatingButton = findViewById(R.id.floating_cal_button);
            UiHelper2.setLayoutTint(this, R.color.theme_white_0, floatingButton);
            gridLayoutLayoutTop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            gridLayoutLayout1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            gridLayoutLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            gridLayoutLayout3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            gridLayoutLayout4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            // addOnScrollChangedListener adds to the observer's listeners and does not replace
            // any. Each call to applyTheme therefore registers one more ScrollColorListener on the
            // same tree. The final argument is 0 here in the light branch and 1 in the dark
            // branch.
            buttonConstructionScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(this, buttonSpace, floatingButton, 0));
            back1.setImageTintList(blackTintList);
            back2.setImageTintList(blackTintList);
            back1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            back2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

        }
        else {
            // In this branch the local named white holds the theme_black_1 colour, and it is
            // applied to the same containers the light branch paints white.
            ColorStateList white = UiHelper2.mainColorStateList(this, R.color.theme_black_1);

            tintLists[0] = UiHelper2.mainColorStateList(this, R.color.theme_black_0);
            UiHelper2.setMainActivityColor(this, R.color.theme_black_1, true);

            detailsText.setTextColor(darkTextColor);
            historyText2.setTextColor(darkTextColor);
            inputField.setTextColor(darkTextColor);
            expressionText.setHintTextColor(getResources().getColor(R.color.hintwhitecolor));
            expressionText.setHintTextColor(getResources().getColor(R.color.hintwhitecolor));

            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            advancedScroll.setBackgroundTintList(white);
            historyScroll.setBackgroundTintList(white);
            historyRow.setBackgroundTintList(white);
            buttonPanel.setBackgroundTintList(white);
            basicHistoryTable.setBackgroundTintList(white);
            advancedTable.setBackgroundTintList(white);
            LinearLayout floatingButton = findViewById(R.id.floating_cal_button);
            UiHelper2.setLayoutTint(this, R.color.theme_black_1, floatingButton);

            gridLayoutLayoutTop.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            gridLayoutLayout1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            gridLayoutLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            gridLayoutLayout3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            gridLayoutLayout4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            buttonConstructionScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(this, buttonSpace, floatingButton, 1));

            ImageView backSpace1 = findViewById(R.id.back_space_button_0);
            ImageView backSpace2 = findViewById(R.id.back_space_button_1);

            for (int i = 0; i < buttons.length; i++) {
                // In the dark theme an accent key whose flag is still set gets darkTextColor, and
                // a cleared flag gives lightTextColor. Both cases are written here, unlike in the
                // light-theme loop.
                if (i == 2 || i == 3 || i == 9 || i == 10 || i == 14 || i == 18 || i == 22 || i == 26 || i == 30 || i == 31 || i == 39 || i == 40 || i == 45 || i == 50 || i == 55 || i == 60) {
                    buttons[i].setBackgroundTintList(tintLists[1]);
                    if (themeFlags[0]) {
                        buttons[i].setTextColor(darkTextColor);
                    } else {
                        buttons[i].setTextColor(lightTextColor);
                    }
                } else if (i == 6 || i == 35) {
                    buttons[i].setBackgroundTintList(tintLists[2]);
                    backSpace1.setBackgroundTintList(tintLists[2]);
                    backSpace2.setBackgroundTintList(tintLists[2]);
                    // The delete-key flag also decides the backspace image tint in the dark theme:
                    // white while the flag is set, black once it is cleared.
                    if (themeFlags[1]) {
                        buttons[i].setTextColor(darkTextColor);
                        backSpace1.setImageTintList(whiteTintList);
                        backSpace2.setImageTintList(whiteTintList);
                    } else {
                        buttons[i].setTextColor(lightTextColor);
                        backSpace1.setImageTintList(blackTintList);
                        backSpace2.setImageTintList(blackTintList);
                    }
                } else {
                    buttons[i].setTextColor(darkTextColor);
                    buttons[i].setBackgroundTintList(tintLists[0]);
                    clearButton.setBackgroundTintList(tintLists[1]);
                    bottomBarImage.setBackgroundTintList(tintLists[1]);
                    equalsButton.setBackgroundTintList(tintLists[1]);
                    // The clear and equals buttons and the bottom bar image follow the accent-key
                    // flag themeFlags[0], not the delete-key flag.
                    if (themeFlags[0]) {
                        clearButton.setTextColor(darkTextColor);
                        equalsButton.setTextColor(darkTextColor);
                        bottomBarImage.setImageTintList(whiteTintList);
                    } else {
                        clearButton.setTextColor(lightTextColor);
                        equalsButton.setTextColor(lightTextColor);
                        bottomBarImage.setImageTintList(blackTintList);
                    }
                }
            }
        }

        // post() queues this to run on the UI thread after the current work. It runs once the
        // pending layout pass has been processed.
        adContainer.post(new ScrollSectionRunnable(this, 28));
        Handler shardHandler = new Handler(Looper.getMainLooper());
        // Runs about 500 ms after this call on the main looper. Each call to applyTheme creates a
        // new Handler and schedules another task.
        shardHandler.postDelayed(new LayoutImageShareTask(this, buttonSpace, 17), 500L);

        TextView textTitle1 = findViewById(R.id.title_non_text_0);
        TextView textTitle2 = findViewById(R.id.title_non_text_1);
        TextView textTitle3 = findViewById(R.id.title_non_text_2);

        TextView[] textViews = new TextView[]{textTitle1, textTitle2, textTitle3};
        // The three title views always take the accent tint. Their text colour is set only in some
        // cases: to lightTextColor in the light theme while themeFlags[0] is set, and in the dark
        // theme once it has been cleared. Otherwise the previous text colour is kept.
        for (int j = 0; j < 3; j++) {
            textViews[j].setBackgroundTintList(tintLists[1]);
            if (isLightTheme) {
                if (themeFlags[0]) {
                    textViews[j].setTextColor(lightTextColor);
                }
            } else {
                if (!themeFlags[0]) {
                    textViews[j].setTextColor(lightTextColor);
                }
            }
        }
    }
}
