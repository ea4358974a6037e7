/*
 * Restyles the billing discount screen for one of sixty colour themes, chosen by pressCount, in
 * either a light or a dark mode, chosen by isLightTheme. applyThemeColors first runs two switches
 * over pressCount: the first fills tabTints with tint lists for the theme's two colours, and the
 * second fills sizes with the same colours as ints and clears entries of tabStates, which decide
 * whether key and caption text turns black. It then styles the system bars, the result panels, the
 * 19 keypad buttons, the image key, the top bar icons and, in light mode only, every input and
 * result field. Last, it reads the scale and speed settings from preferences and attaches a
 * FinaBillingFocusListener to each key, icon and price label. The layout must already be set and
 * the public view and preference fields already assigned, because the method reads them without
 * any null checks.
 */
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
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.FinaBillingFocusListener;

/**
 * Activity whose widgets and theme state are restyled by applyThemeColors. Every field is public,
 * so any object handed this activity, such as the FinaBillingFocusListener instances created at
 * the end of applyThemeColors, can reach them.
 */
public class Fina_Billing_Discount extends BaseActivity {

    /**
     * Read near the end of applyThemeColors for the scale and animation settings. It must be
     * assigned before that call, otherwise the getFloat call throws a NullPointerException after
     * all the styling has already been applied.
     */
    public SharedPreferences preferences;
    /**
     * Outer layout. In light mode its background tint becomes theme_white_0 through
     * colorWhiteList; in dark mode it is left as the layout defines it.
     */
    public RelativeLayout mainLayout;
    /**
     * Always receives the tabTints[1] background tint. It also turns black together with infoLabel
     * and the screen title whenever the black-text rule for the six-key group fires.
     */
    public TextView salePriceCaption;
    public TextView infoLabel;
    /**
     * These labels and the ones declared below are only recoloured in light mode, to black text.
     * In dark mode applyThemeColors leaves them unchanged.
     */
    public TextView cellLabel, amountLabel;
    public TextView discountLabelP, discountLabelQ, discountLabelR;
    public TextView discountLabelT, discountLabel4, countLabel;
    public TextView cgstLabel, cgstRateLabel, discountLabel3, discountAmountLabel;
    public TextView firstResultLabel, dateLabel, dayOfWeekLabel;
    /**
     * In light mode these editable fields get black text, hintbalckcolor hints and a flat
     * theme_white_1 background. In dark mode they keep their layout styling.
     */
    public EditText amountInput, additionalDiscountInput, taxRateInput;
    public TextView gstAmountResult, finalAmountResult;
    public TextView auxResultView, halfTaxTotalView, discountAmountResult, discountAmountView;
    public TextView additionalPercentView, grandTotalText;
    public EditText discountInput;
    /**
     * Tinted with theme_white_0 in light mode only.
     */
    public TableLayout keyboardTable;
    /**
     * Selects the light or dark branch of applyThemeColors. It also flips the meaning of
     * tabStates: in light mode a true flag gives black text, while in dark mode a false flag does.
     */
    public boolean isLightTheme = true;
    /**
     * Theme index matched by both switches in applyThemeColors, for cases 0 to 59. Any other value
     * changes neither tabTints[1], tabTints[2] nor sizes, so the views get whatever those slots
     * held before, which is null on a first call.
     */
    public int pressCount = 0;
    /**
     * Slot 0 holds the light-mode tint of the twelve ordinary keys (theme_white_1) and is set only
     * in the light branch. Slot 1 holds the first colour of the theme and slot 2 the second.
     */
    public final ColorStateList[] tabTints = new ColorStateList[3];
    /**
     * Slots 1 and 2 receive the resolved colour ints of the same two theme colours that tabTints
     * holds as tint lists. applyThemeColors never writes slot 0.
     */
    public final int[] sizes = new int[3];
    /**
     * Slot 0 governs black text on the six-key group and the three captions; slot 1 governs key 3
     * and the icon of the image key. Both start true, and applyThemeColors only ever writes false
     * into them.
     */
    public final boolean[] tabStates = {true, true};
    /**
     * Starts at 50 and is replaced in applyThemeColors by the stored "scale_animation_speed_st"
     * value, or by 50 again when that key was never saved.
     */
    public int animationDuration = 50;
    /**
     * This 0.85 holds only until applyThemeColors runs. The method then stores the saved
     * "scale_down_value_st" value here, or 0.9 when that key is absent.
     */
    public float scaleDownValue = 0.85F;

    /**
     * The order of steps matters: both switches must finish before the keypad loops, because those
     * loops read tabTints and tabStates. The listener setup comes last, after the preference
     * reads, so listeners are created once scaleDownValue and animationDuration hold their stored
     * values. The method touches views, so it must run on the UI thread.
     */
    public final void applyThemeColors() {
        // Maps pressCount to the resource pair theme_color_N_1 and theme_color_N_2 and turns each
        // colour into a tint list through ActivityHelpers.billingDiscountColorStates. For example,
        // pressCount 7 puts theme_color_7_1 into tabTints[1] and theme_color_7_2 into tabTints[2].
        // Every case writes only slots 1 and 2.
        switch (pressCount) {
            case 0:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_0_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_1_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_2_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_3_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_4_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_5_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_6_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_7_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_8_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_9_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_10_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_11_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_12_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_13_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_14_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_15_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_16_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_17_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_18_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_19_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_20_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_21_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_22_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_23_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_24_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_25_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_26_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_27_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_28_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_29_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_30_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_31_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_32_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_33_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_34_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_35_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_36_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_37_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_38_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_39_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_40_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_41_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_42_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_43_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_44_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_45_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_46_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_47_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_48_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_49_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_50_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_51_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_52_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_53_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_54_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_55_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_56_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_57_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_58_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tabTints[1] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_59_1);
                tabTints[2] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_color_59_2);
                break;
            // An out-of-range pressCount writes nothing, so tabTints[1] and tabTints[2] keep their
            // earlier contents, or null if none were set.
            default:
                break;
        }


        // Resolve the theme's colour values and which key groups get black text
        switch (pressCount) {
            // Cases 0 and 1 only resolve colours and leave both tabStates flags true. In light
            // mode, that gives black text on key 3, on the six-key group and on the captions; in
            // dark mode, none of them turn black.
            case 0:
                sizes[1] = getResources().getColor(R.color.theme_color_0_1);
                sizes[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                sizes[1] = getResources().getColor(R.color.theme_color_1_1);
                sizes[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                sizes[1] = getResources().getColor(R.color.theme_color_2_1);
                sizes[2] = getResources().getColor(R.color.theme_color_2_2);
                // Light-only clear, for example pressCount 2 in light mode sets tabStates[1] to
                // false. The light branch then skips black text on key 3 and the black icon on the
                // image key, so both keep the colours the layout gives them. In dark mode nothing
                // is cleared here, and because the dark branch tests !tabStates[1], key 3 stays
                // unchanged there too.
                if (isLightTheme) {
                    tabStates[1] = false;
                }

                break;
            case 3:
                sizes[1] = getResources().getColor(R.color.theme_color_3_1);
                sizes[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isLightTheme) {
                    // Same light-only pattern, but for slot 0: pressCount 3 in light mode keeps
                    // the six-key group and the three captions from turning black.
                    tabStates[0] = false;
                }
                break;
            case 4:
                sizes[1] = getResources().getColor(R.color.theme_color_4_1);
                sizes[2] = getResources().getColor(R.color.theme_color_4_2);
                // Dark-only clear, for example pressCount 4 in dark mode sets tabStates[1] to
                // false. The dark branch tests !tabStates[1], so key 3 gets black text and the
                // image key gets a black icon. In light mode the flag stays true, so those two
                // turn black there as well.
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 5:
                sizes[1] = getResources().getColor(R.color.theme_color_5_1);
                sizes[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 6:
                sizes[1] = getResources().getColor(R.color.theme_color_6_1);
                sizes[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                sizes[1] = getResources().getColor(R.color.theme_color_7_1);
                sizes[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                sizes[1] = getResources().getColor(R.color.theme_color_8_1);
                sizes[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                sizes[1] = getResources().getColor(R.color.theme_color_9_1);
                sizes[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                sizes[1] = getResources().getColor(R.color.theme_color_10_1);
                sizes[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                sizes[1] = getResources().getColor(R.color.theme_color_11_1);
                sizes[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                sizes[1] = getResources().getColor(R.color.theme_color_12_1);
                sizes[2] = getResources().getColor(R.color.theme_color_12_2);
                // The break inside the if makes exactly one flag change in each mode: dark clears
                // slot 1 and light clears slot 0. Removing that inner break would let dark mode
                // fall through and clear both slots.
                if (!isLightTheme) {
                    tabStates[1] = false;
                    break;
                }
                tabStates[0] = false;
                break;
            case 13:
                sizes[1] = getResources().getColor(R.color.theme_color_13_1);
                sizes[2] = getResources().getColor(R.color.theme_color_13_2);
                // The mirror of case 12: dark mode clears slot 0 and light mode clears slot 1.
                if (!isLightTheme) {
                    tabStates[0] = false;
                    break;
                }
                tabStates[1] = false;
                break;
            case 14:
                sizes[1] = getResources().getColor(R.color.theme_color_14_1);
                sizes[2] = getResources().getColor(R.color.theme_color_14_2);
                // Clearing both slots in light mode means that, for pressCount 14 in light mode,
                // only the twelve ordinary keys get black text. Key 3, the six-key group, the
                // captions and the image icon keep the layout colours.
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 15:
                sizes[1] = getResources().getColor(R.color.theme_color_15_1);
                sizes[2] = getResources().getColor(R.color.theme_color_15_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 16:
                sizes[1] = getResources().getColor(R.color.theme_color_16_1);
                sizes[2] = getResources().getColor(R.color.theme_color_16_2);
                // Clearing both slots in dark mode means that, for pressCount 16 in dark mode, key
                // 3, the six-key group, the three captions and the image icon all turn black.
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 17:
                sizes[1] = getResources().getColor(R.color.theme_color_17_1);
                sizes[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 18:
                sizes[1] = getResources().getColor(R.color.theme_color_18_1);
                sizes[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 19:
                sizes[1] = getResources().getColor(R.color.theme_color_19_1);
                sizes[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 20:
                sizes[1] = getResources().getColor(R.color.theme_color_20_1);
                sizes[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 21:
                sizes[1] = getResources().getColor(R.color.theme_color_21_1);
                sizes[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 22:
                sizes[1] = getResources().getColor(R.color.theme_color_22_1);
                sizes[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 23:
                sizes[1] = getResources().getColor(R.color.theme_color_23_1);
                sizes[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 24:
                sizes[1] = getResources().getColor(R.color.theme_color_24_1);
                sizes[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 25:
                sizes[1] = getResources().getColor(R.color.theme_color_25_1);
                sizes[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 26:
                sizes[1] = getResources().getColor(R.color.theme_color_26_1);
                sizes[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 27:
                sizes[1] = getResources().getColor(R.color.theme_color_27_1);
                sizes[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 28:
                sizes[1] = getResources().getColor(R.color.theme_color_28_1);
                sizes[2] = getResources().getColor(R.color.theme_color_28_2);
                // Case 28 changes no flags and behaves like cases 0 and 1.
                break;
            case 29:
                sizes[1] = getResources().getColor(R.color.theme_color_29_1);
                sizes[2] = getResources().getColor(R.color.theme_color_29_2);

                break;
            case 30:
                sizes[1] = getResources().getColor(R.color.theme_color_30_1);
                sizes[2] = getResources().getColor(R.color.theme_color_30_2);
                // Same split shape as case 13, with the inner break again keeping the other slot
                // untouched: dark mode clears slot 0 and light mode clears slot 1.
                if (!isLightTheme) {
                    tabStates[0] = false;
                    break;
                }
                tabStates[1] = false;
                break;
            case 31:
                sizes[1] = getResources().getColor(R.color.theme_color_31_1);
                sizes[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                    break;
                }
                tabStates[0] = false;
                break;
            case 32:
                sizes[1] = getResources().getColor(R.color.theme_color_32_1);
                sizes[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 33:
                sizes[1] = getResources().getColor(R.color.theme_color_33_1);
                sizes[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 34:
                sizes[1] = getResources().getColor(R.color.theme_color_34_1);
                sizes[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                    break;
                }
                tabStates[0] = false;
                break;
            case 35:
                sizes[1] = getResources().getColor(R.color.theme_color_35_1);
                sizes[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    break;
                }
                tabStates[1] = false;
                break;
            case 36:
                sizes[1] = getResources().getColor(R.color.theme_color_36_1);
                sizes[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 37:
                sizes[1] = getResources().getColor(R.color.theme_color_37_1);
                sizes[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 38:
                sizes[1] = getResources().getColor(R.color.theme_color_38_1);
                sizes[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 39:
                sizes[1] = getResources().getColor(R.color.theme_color_39_1);
                sizes[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 40:
                sizes[1] = getResources().getColor(R.color.theme_color_40_1);
                sizes[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 41:
                sizes[1] = getResources().getColor(R.color.theme_color_41_1);
                sizes[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 42:
                sizes[1] = getResources().getColor(R.color.theme_color_42_1);
                sizes[2] = getResources().getColor(R.color.theme_color_42_2);

                // Case 42, like case 43 below, resolves colours only and changes no flags.
                break;
            case 43:
                sizes[1] = getResources().getColor(R.color.theme_color_43_1);
                sizes[2] = getResources().getColor(R.color.theme_color_43_2);

                break;
            case 44:
                sizes[1] = getResources().getColor(R.color.theme_color_44_1);
                sizes[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 45:
                sizes[1] = getResources().getColor(R.color.theme_color_45_1);
                sizes[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 46:
                sizes[1] = getResources().getColor(R.color.theme_color_46_1);
                sizes[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 47:
                sizes[1] = getResources().getColor(R.color.theme_color_47_1);
                sizes[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 48:
                sizes[1] = getResources().getColor(R.color.theme_color_48_1);
                sizes[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 49:
                sizes[1] = getResources().getColor(R.color.theme_color_49_1);
                sizes[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 50:
                sizes[1] = getResources().getColor(R.color.theme_color_50_1);
                sizes[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                sizes[1] = getResources().getColor(R.color.theme_color_51_1);
                sizes[2] = getResources().getColor(R.color.theme_color_51_2);

                break;
            case 52:
                sizes[1] = getResources().getColor(R.color.theme_color_52_1);
                sizes[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 53:
                sizes[1] = getResources().getColor(R.color.theme_color_53_1);
                sizes[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 54:
                sizes[1] = getResources().getColor(R.color.theme_color_54_1);
                sizes[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                }
                break;
            case 55:
                sizes[1] = getResources().getColor(R.color.theme_color_55_1);
                sizes[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                }
                break;
            case 56:
                sizes[1] = getResources().getColor(R.color.theme_color_56_1);
                sizes[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 57:
                sizes[1] = getResources().getColor(R.color.theme_color_57_1);
                sizes[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    tabStates[1] = false;
                }
                break;
            case 58:
                sizes[1] = getResources().getColor(R.color.theme_color_58_1);
                sizes[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!isLightTheme) {
                    tabStates[0] = false;
                    break;
                }
                // Reached only in light mode, because the dark path breaks out just above.
                tabStates[1] = false;
                break;
            case 59:
                sizes[1] = getResources().getColor(R.color.theme_color_59_1);
                sizes[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!isLightTheme) {
                    tabStates[1] = false;
                    break;
                }
                tabStates[0] = false;
                break;
        }

        // The second switch has no default branch, so an out-of-range pressCount leaves sizes and
        // tabStates as they were. colorBlack is resolved once here and reused for every
        // setTextColor call in the keypad loops.
        final int colorBlack = getResources().getColor(R.color.black);
        // colorBlackList tints the image key's icon, while colorWhiteList below, a single-state
        // list of theme_white_0, backs the outer containers in light mode.
        final ColorStateList colorBlackList = ActivityHelpers.billingDiscountColorStates(this, R.color.black);
        final ColorStateList colorWhiteList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // Theme-dependent system bar appearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This branch runs only on API 26 and above, where
            // View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists. Older devices skip all of the
            // system bar styling.
            final Window window = getWindow();
            final View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);

            // statusColor and navIconColor always end up equal: theme_white_0 in light mode and
            // theme_black_1 in dark mode.
            int statusColor;
            int navIconColor;

            if (isLightTheme) {
                // Light theme — dark system bar icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Each call reads the current visibility flags and ORs in one more bit, so other
                // bits already set on the decor view are kept. That gives dark icons on the light
                // bars.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusColor = getResources().getColor(R.color.theme_white_0);
                navIconColor = statusColor;
            } else {
                // Dark theme — light system bar icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // ANDing with the complement removes only the light-icon bit and keeps the other
                // flags, so the bars show light icons on the dark theme_black_1 colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusColor = getResources().getColor(R.color.theme_black_1);
                navIconColor = statusColor;
            }
            // Both colour arguments carry the same value chosen above for the current mode.
            pt0.r(window, Integer.MIN_VALUE, statusColor, navIconColor);


        }
        // Apply tint to the three result scroll views
        View resultScrollView0 = findViewById(R.id.result_scroll_view_0);
        // The three result panels, like infoLabel, salePriceCaption and the screen title, take
        // tabTints[1] in both modes. findViewById returns null for ids missing from the current
        // content view, so the layout must be in place before this method runs.
        View resultScrollView1 = findViewById(R.id.result_scroll_view_1);
        View resultScrollView2 = findViewById(R.id.result_scroll_view_2);

        resultScrollView0.setBackgroundTintList(tabTints[1]);
        resultScrollView1.setBackgroundTintList(tabTints[1]);
        resultScrollView2.setBackgroundTintList(tabTints[1]);
        // The array length of 19 must match the keyboard_button ids and the bound of 19 in the
        // three loops below. Adding or removing a key means updating all of them, otherwise an
        // index goes out of range or a null entry is dereferenced.
        Button[] keyboardButtons = new Button[19];
        keyboardButtons[0] = findViewById(R.id.keyboard_button_0);
        keyboardButtons[1] = findViewById(R.id.keyboard_button_1);
        keyboardButtons[2] = findViewById(R.id.keyboard_button_2);
        keyboardButtons[3] = findViewById(R.id.keyboard_button_3);
        keyboardButtons[4] = findViewById(R.id.keyboard_button_4);
        keyboardButtons[5] = findViewById(R.id.keyboard_button_5);
        keyboardButtons[6] = findViewById(R.id.keyboard_button_6);
        keyboardButtons[7] = findViewById(R.id.keyboard_button_7);
        keyboardButtons[8] = findViewById(R.id.keyboard_button_8);
        keyboardButtons[9] = findViewById(R.id.keyboard_button_9);
        keyboardButtons[10] = findViewById(R.id.keyboard_button_10);
        keyboardButtons[11] = findViewById(R.id.keyboard_button_11);
        keyboardButtons[12] = findViewById(R.id.keyboard_button_12);
        keyboardButtons[13] = findViewById(R.id.keyboard_button_13);
        keyboardButtons[14] = findViewById(R.id.keyboard_button_14);
        keyboardButtons[15] = findViewById(R.id.keyboard_button_15);
        keyboardButtons[16] = findViewById(R.id.keyboard_button_16);
        keyboardButtons[17] = findViewById(R.id.keyboard_button_17);
        keyboardButtons[18] = findViewById(R.id.keyboard_button_18);
        // In light mode these icons get a black image tint on a theme_white_0 background; in dark
        // mode they are not restyled.
        final ImageView[] topBarButtons = new ImageView[3];
        topBarButtons[0] = findViewById(R.id.top_bar_button_0);
        topBarButtons[1] = findViewById(R.id.top_bar_button_1);
        topBarButtons[2] = findViewById(R.id.top_bar_button_2);
        // A one-element array, so the image key is indexed like the other groups. It takes the
        // tabTints[2] background in both modes, the same as key 3.
        final ImageView[] keyboardImages = new ImageView[1];
        keyboardImages[0] = findViewById(R.id.keyboard_image_0);
        // Used only for the theme_white_0 background tint in light mode.
        final ScrollView scrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
        infoLabel.setBackgroundTintList(tabTints[1]);
        salePriceCaption.setBackgroundTintList(tabTints[1]);
        // The screen title shares the black-text rule of the six-key group, and takes the
        // tabTints[1] background in both modes.
        TextView screenTitle = findViewById(R.id.title_non_text_0);
        screenTitle.setBackgroundTintList(tabTints[1]);
        if (isLightTheme) {
            // Slot 0 is filled only in this branch. The dark branch never reads it, because it
            // leaves the ordinary keys untouched.
            tabTints[0] = ActivityHelpers.billingDiscountColorStates(this, R.color.theme_white_1);
            // Keys 7, 8, 12, 13, 17 and 18 take the first theme colour, key 3 the second
            for (int irow = 0; irow < 19; irow++) {
                // This condition splits the keys into three groups: indices 7, 8, 12, 13, 17 and
                // 18; index 3 alone; and the twelve remaining keys 0, 1, 2, 4, 5, 6, 9, 10, 11,
                // 14, 15 and 16.
                if (irow != 12 && irow != 7 && irow != 13 && irow != 8 && irow != 17 && irow != 18 && irow != 19) {
                    if ((irow != 3)) {
                        // The twelve ordinary keys always get black text on the theme_white_1 tint
                        // in light mode, whatever pressCount selects.
                        keyboardButtons[irow].setTextColor(colorBlack);
                        keyboardButtons[irow].setBackgroundTintList(tabTints[0]);

                    } else {
                        keyboardButtons[irow].setBackgroundTintList(tabTints[2]);
                        // Key 3 turns black only while tabStates[1] is still true. After a
                        // light-mode clear, as with pressCount 2, it keeps whatever text colour it
                        // already had.
                        if ((tabStates[1])) {
                            keyboardButtons[irow].setTextColor(colorBlack);
                        }

                    }
                } else {
                    keyboardButtons[irow].setBackgroundTintList(tabTints[1]);
                    // This check runs for each of the six keys and also sets the three captions
                    // black each time, so they end up black exactly when tabStates[0] is true. If
                    // it is false, keys and captions keep their existing text colour.
                    if (tabStates[0]) {
                        keyboardButtons[irow].setTextColor(colorBlack);
                        screenTitle.setTextColor(colorBlack);
                        infoLabel.setTextColor(colorBlack);
                        salePriceCaption.setTextColor(colorBlack);
                    }
                }
            }
            // The image key gets the same background colour as key 3 and follows tabStates[1] for
            // its icon tint.
            keyboardImages[0].setBackgroundTintList(tabTints[2]);

            {
                if (tabStates[1]) {
                    keyboardImages[0].setImageTintList(colorBlackList);}

            }

            // The outer layout, the key table and the scroll view share the theme_white_0 tint in
            // light mode; dark mode leaves all three unchanged.
            mainLayout.setBackgroundTintList(colorWhiteList);

            keyboardTable.setBackgroundTintList(colorWhiteList);

            scrollView.setBackgroundTintList(colorWhiteList);
            for (int ii = 0; ii < topBarButtons.length; ii++) {

                // Each icon is tinted black on a theme_white_0 background, the same colour that
                // colorWhiteList holds. A fresh single-colour list is built per icon on every pass
                // of the loop.
                topBarButtons[ii].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[ii].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Dark branch: the twelve ordinary keys fall into the empty branch below and keep
            // their layout styling. Only key 3 and the six-key group receive theme tints.
            for (int irow = 0; irow < 19; irow++) {
                if (irow != 12 && irow != 7 && irow != 13 && irow != 8 && irow != 17 && irow != 18 && irow!=19) {
                    if ((irow != 3)) {

                    } else {
                        keyboardButtons[irow].setBackgroundTintList(tabTints[2]);
                        // The test is inverted here: in dark mode key 3 turns black only when its
                        // flag was cleared. For example, pressCount 4 in dark mode gives black
                        // text, while pressCount 0 leaves it unchanged.
                        if (!(tabStates[1])) {
                            keyboardButtons[irow].setTextColor(colorBlack);
                        }

                    }
                } else {
                    keyboardButtons[irow].setBackgroundTintList(tabTints[1]);
                    // The same inversion applies to slot 0. For example, pressCount 16 in dark
                    // mode clears it, so the six keys, the screen title, infoLabel and
                    // salePriceCaption all turn black.
                    if (!tabStates[0]) {
                        keyboardButtons[irow].setTextColor(colorBlack);
                        screenTitle.setTextColor(colorBlack);
                        infoLabel.setTextColor(colorBlack);
                        salePriceCaption.setTextColor(colorBlack);
                    }
                }
            }
            keyboardImages[0].setBackgroundTintList(tabTints[2]);
            // In dark mode the image icon turns black under the same condition as key 3, when
            // tabStates[1] was cleared.
            if (!(tabStates[1])) { {
                    keyboardImages[0].setImageTintList(colorBlackList);}
            }
        }
        // Light-only restyling of every caption, input and result field. In dark mode none of
        // these calls run, so these views keep the colours the layout gives them.
        if (isLightTheme) {
            ActivityHelpers.setDiscountTextColor(this, R.color.black,amountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,cellLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountLabelP);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountLabelQ);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountLabelR);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,cgstLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountLabelT);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountLabel4);
            discountInput.setTextColor(getResources().getColor(R.color.black));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,countLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountAmountResult);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountLabel3);
            additionalDiscountInput.setTextColor(getResources().getColor(R.color.black));
            // These two labels get a theme_white_1 background tint, which keeps their drawable.
            // The fields further down instead have their background replaced outright.
            firstResultLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            dateLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,firstResultLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,dateLabel);
            amountInput.setTextColor(getResources().getColor(R.color.black));
            // Hint colours apply while a field is empty, so empty fields in light mode show
            // hintbalckcolor instead of the layout's hint colour.
            amountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            taxRateInput.setTextColor(getResources().getColor(R.color.black));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,gstAmountResult);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,finalAmountResult);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,dayOfWeekLabel);
            dayOfWeekLabel.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,auxResultView);

            ActivityHelpers.setDiscountTextColor(this, R.color.black,halfTaxTotalView);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,additionalPercentView);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,cgstRateLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,grandTotalText);
            discountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            finalAmountResult.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            taxRateInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            additionalDiscountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountAmountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black,discountAmountView);
            // setBackgroundResource replaces the whole background drawable of these fourteen views
            // with a flat theme_white_1 colour. Any shape or border the layout drew for them does
            // not survive this in light mode.
            amountInput.setBackgroundResource(R.color.theme_white_1);
            additionalDiscountInput.setBackgroundResource(R.color.theme_white_1);
            taxRateInput.setBackgroundResource(R.color.theme_white_1);
            gstAmountResult.setBackgroundResource(R.color.theme_white_1);
            finalAmountResult.setBackgroundResource(R.color.theme_white_1);
            dayOfWeekLabel.setBackgroundResource(R.color.theme_white_1);
            auxResultView.setBackgroundResource(R.color.theme_white_1);
            halfTaxTotalView.setBackgroundResource(R.color.theme_white_1);
            discountAmountResult.setBackgroundResource(R.color.theme_white_1);
            additionalPercentView.setBackgroundResource(R.color.theme_white_1);
            cgstRateLabel.setBackgroundResource(R.color.theme_white_1);
            grandTotalText.setBackgroundResource(R.color.theme_white_1);
            discountInput.setBackgroundResource(R.color.theme_white_1);
            discountAmountView.setBackgroundResource(R.color.theme_white_1);
        }
        // The settings are read after the styling and before the listeners are built. A missing
        // key falls back to 0.9f or 50. For example, if "scale_down_value_st" was never saved,
        // scaleDownValue becomes 0.9f, not its field default of 0.85f.
        scaleDownValue = preferences.getFloat("scale_down_value_st", 0.9f);
        animationDuration = preferences.getInt("scale_animation_speed_st", 50);
        for (int i = 0; i < 19; i++) {
            // Each key gets its own FinaBillingFocusListener built with this activity and 0. A
            // View holds one OnTouchListener, so calling applyThemeColors again replaces these
            // listeners rather than stacking them.
            keyboardButtons[i].setOnTouchListener(new FinaBillingFocusListener(this, 0));
        }
        // The integer passed to each FinaBillingFocusListener differs by group: 0 for the keys, 1
        // for the image key, 3 for the top bar icons and 4 for the price labels.
        keyboardImages[0].setOnTouchListener(new FinaBillingFocusListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarButtons[i].setOnTouchListener(new FinaBillingFocusListener(this, 3));
        }
        // Ten price and discount labels, gathered by id, that all share the listener value 4. A
        // missing id puts null into the array, and the loop below then throws.
        TextView[] listPriceTextViews = {
                findViewById(R.id.listprice_text),
                findViewById(R.id.saleprice__text),
                findViewById(R.id.disountper_text),
                findViewById(R.id.second_discount_button),
                findViewById(R.id.listprice_text_2),
                findViewById(R.id.saleprice__text_2),
                findViewById(R.id.disountper_text_2),
                findViewById(R.id.listprice_text_3),
                findViewById(R.id.saleprice__text_3),
                findViewById(R.id.disountper_text_3)
        };

        // The bound of 10 must equal the length of listPriceTextViews. Adding a label to the array
        // without raising this bound leaves that label without a touch listener.
        for (int i = 0; i < 10; i++) {
            listPriceTextViews[i].setOnTouchListener(new FinaBillingFocusListener(this, 4));
        }
    }

}
