/*
 * Drives a billing discount screen. It switches between three input groups, shows or hides an
 * optional second discount row, opens bottom-sheet dialogs for favourite setup and for sharing,
 * and inserts digit-group separators into numbers. The colors these handlers apply come from the
 * darkTheme, tabStates and tabTints fields, which are only read here. Each button handler takes a
 * View so it can be bound as a click callback, and each starts with playFeedback. Dialog choices
 * reach DiscountDialogClickListener as numeric codes 0 to 4, and the second-discount state and
 * earlier inputs are kept in prefs.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.DiscountDialogClickListener;
import app.listeners.ViewUtils;

/**
 * Activity whose public fields are shared with helpers such as DiscountDialogClickListener, which
 * receives this instance.
 */
public class Fina_Billing_Discount extends BaseActivity {
    public EditText listPriceInput;
    public EditText amountInput, amountInput3, discountInput, additionalDiscountInput, discountAmountInput;
    public TextView discountAmountResult, finalAmountResult, discountAmountView, dayOfWeekLabel,
            auxResultView, firstResultLabel, dateLabel, additionalPercentView, halfTaxTotalView,
            cgstRateLabel, grandTotalText, salePriceCaption;
    public TextView infoLabel;
    public TableRow secondDiscountRow;
    public LinearLayout middleLayout, listPriceLayout, discountLayout;
    public TableLayout keyboardTable;

    /**
     * Both the favourite dialog and the second-discount toggle dereference this, so it must be
     * assigned before either handler runs.
     */
    public SharedPreferences prefs;
    /**
     * Inserted by formatGrouped between digit groups; the grouping steps there count it as exactly
     * one character.
     */
    public String commaSeparator = "";
    /**
     * A value of 1 selects groups of three in formatGrouped; any other value selects groups of two
     * with a final group of three.
     */
    public int formatMode = 2;
    public TextView gstAmountResult;
    public EditText taxRateInput;

    /**
     * Picks which palette each dialog and tab applies; the light branch in share_text_image_pdf is
     * empty, so the layout's own colors stay.
     */
    public boolean darkTheme = true;

    /**
     * Written back into discountInput whenever the sale-price group is reselected.
     */
    public String lastDiscountValue = "";

    /**
     * Mirrored into prefs under "seconddiscount_visible_st" on every toggle.
     */
    public boolean secondDiscountVisible = false;

    /**
     * Group 1 uses listPriceLayout and listPriceInput, group 3 uses discountLayout, amountInput3
     * and discountAmountInput, and group 2 is the sale-price group restored by saleprice_button.
     */
    public int activeGroup = 2;

    /**
     * Index 1 tints titles, the divider bar and the sale-price caption, and index 2 tints the
     * reset buttons; index 0 is not read in this class.
     */
    public final ColorStateList[] tabTints = new ColorStateList[3];

    /**
     * Index 0 controls the title and caption text colors, and index 1 controls the reset buttons'
     * text colors.
     */
    public final boolean[] tabStates = {true, true};

    /**
     * Builds the favourite-setup bottom sheet, colors it for the current theme, wires its two
     * reset buttons, and advances the stored animation counter before placing the window at the
     * bottom of the screen.
     */
    public void open_fav_bottom_dialog(View v) {
        playFeedback();

        Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout fav_setup_linear_layout = exitDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView reset_0_button = exitDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset_1_button = exitDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset_2_button = exitDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView favourite_setup_title = exitDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View horizontal_bar = exitDialog.findViewById(R.id.favourite_setup_view);

        // Tints are applied before the theme branch, which then changes only text colors and the
        // layout background.
        reset_1_button.setBackgroundTintList(tabTints[2]);
        reset_2_button.setBackgroundTintList(tabTints[2]);
        favourite_setup_title.setBackgroundTintList(tabTints[1]);
        horizontal_bar.setBackgroundTintList(tabTints[1]);

        // In the dark theme, text colors change only where the matching tabStates flag is true.
        // The light theme always sets one of two color lists.
        if (darkTheme) {
            getResources().getColor(R.color.black);
            reset_0_button.setTextColor(getResources().getColor(R.color.black));
            fav_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList textDarkGreyColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (tabStates[0]) { favourite_setup_title.setTextColor(textDarkGreyColorStateList); }
            if (tabStates[1]) {
                reset_1_button.setTextColor(textDarkGreyColorStateList);
                reset_2_button.setTextColor(textDarkGreyColorStateList);
            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList textDarkGreyColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList wSquareColorStatesList = ActivityHelpers.billingDiscountColorStates(this, R.color.white);
            if (tabStates[0]) {
                favourite_setup_title.setTextColor(wSquareColorStatesList);
            } else {
                favourite_setup_title.setTextColor(textDarkGreyColorStateList);
            }
            if (tabStates[1]) {
                reset_2_button.setTextColor(wSquareColorStatesList);
                reset_1_button.setTextColor(wSquareColorStatesList);
            } else {
                reset_2_button.setTextColor(textDarkGreyColorStateList);
                reset_1_button.setTextColor(textDarkGreyColorStateList);
            }
        }

        // Codes 0 and 1 tell the shared listener which reset was chosen; the listener also gets
        // the dialog it may act on.
        reset_1_button.setOnClickListener(new DiscountDialogClickListener(this, exitDialog, 0));
        reset_2_button.setOnClickListener(new DiscountDialogClickListener(this, exitDialog, 1));

        LottieAnimationView lottieAnimationView = exitDialog.findViewById(R.id.favourite_lottie_anim);

        // Cycles through the four animations, one step per opening
        int randomAnim = prefs.getInt("favourite_setup_random_anim_st", 0);
        // The stored value is incremented before use, so with no saved value the first opening
        // reads 0, becomes 1 and shows animation_lottie_2; a stored 3 becomes 4 and wraps to 0.
        randomAnim = randomAnim + 1;
        if (randomAnim > 3) { randomAnim = 0;  }
        pt0.o(prefs, "favourite_setup_random_anim_st", randomAnim);
        switch (randomAnim) {
            case 0: { lottieAnimationView.setAnimation(R.raw.animation_lottie_1);   } break;
            case 1: { lottieAnimationView.setAnimation(R.raw.animation_lottie_2);   } break;
            case 2: { lottieAnimationView.setAnimation(R.raw.animation_lottie_3);   } break;
            case 3: { lottieAnimationView.setAnimation(R.raw.animation_lottie_4);   } break;
        }
        // The window comes from CalcHelpers.showDialogWindow, and the animation style and bottom
        // gravity are then set on that window's attributes.
        Window window = CalcHelpers.showDialogWindow(exitDialog, MATCH_PARENT, WRAP_CONTENT);
        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0, window, exitDialog);
        lp.windowAnimations = R.style.DialogAnimation;
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);


    }

    /**
     * Returns the screen to the sale-price group. Fields of the group being left are cleared and
     * recalculated before its layout is hidden, so results from that group do not remain.
     */
    public void saleprice_button(View view) {
        playFeedback();

        // Group 1 clears the list price before calculateDiscount runs, so the calculation sees an
        // empty field; group 3 does the same for both of its inputs before
        // calculateDiscountPercent.
        if (activeGroup == 1) {
            listPriceInput.setText("");
            calculateDiscount();
            listPriceLayout.setVisibility(View.GONE);
        } else if (activeGroup == 3) {
            amountInput3.setText("");
            discountAmountInput.setText("");
            calculateDiscountPercent();
            discountLayout.setVisibility(View.GONE);
        }
        // activeGroup is updated before adjustRowHeight runs, and the middle layout and keyboard
        // are made visible again in this group.
        activeGroup = 2;
        adjustRowHeight();
        middleLayout.setVisibility(View.VISIBLE);
        // Restores the discount last kept in lastDiscountValue, then moves focus to the amount
        // field.
        discountInput.setText(lastDiscountValue);
        amountInput.requestFocus();
        salePriceCaption.setBackgroundTintList(tabTints[1]);
        // The branches invert the caption rule: in the dark theme a false tabStates[0] gives white
        // text, while in the light theme a true flag gives white text.
        if (darkTheme) {
            firstResultLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            dateLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ActivityHelpers.setDiscountTextColor(this, R.color.black, firstResultLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, dateLabel);
            if (!tabStates[0]) {
                salePriceCaption.setTextColor(getResources().getColor(R.color.white));
            } else {
                salePriceCaption.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            firstResultLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            dateLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            ActivityHelpers.setDiscountTextColor(this, R.color.white, firstResultLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.white, dateLabel);
            if (tabStates[0]) {
                salePriceCaption.setTextColor(getResources().getColor(R.color.white));
            } else {
                salePriceCaption.setTextColor(getResources().getColor(R.color.black));
            }
        }
        keyboardTable.setVisibility(View.VISIBLE);

    }

    /**
     * Shows or hides the second discount row, persists the new state to prefs, and clears every
     * result view in both directions so no total computed under the other mode remains.
     */
    public void seconddiscount_button(View v) {
        playFeedback();

        SharedPreferences.Editor editor = prefs.edit();


        // The else branch's own check is always true once this test fails, so exactly one branch
        // runs per click.
        if (!secondDiscountVisible) {
            secondDiscountRow.setVisibility(View.VISIBLE);
            infoLabel.setText("- 2ⁿᵈ");
            secondDiscountVisible = true;


            // The visibility flag is applied on its own before the inputs are saved, and the
            // editor is applied a second time after the saved values are added.
            editor.putBoolean("seconddiscount_visible_st", true);
            editor.apply();

            additionalDiscountInput.requestFocus();
            discountAmountResult.setText("");
            discountAmountView.setText("");
            gstAmountResult.setText("");
            finalAmountResult.setText("");
            dayOfWeekLabel.setText("");
            auxResultView.setText("");
            halfTaxTotalView.setText("");
            additionalPercentView.setText("");
            cgstRateLabel.setText("");
            grandTotalText.setText("");

            // On showing the row, the current discount, second discount and tax rate are written
            // under "olddiscount_st", "sceondolddiscount_st" and "oldtaxrate_st"; hiding the row
            // writes none of them.
            ViewUtils.saveText(discountInput, editor, "olddiscount_st");
            ViewUtils.saveText(additionalDiscountInput, editor, "sceondolddiscount_st");
            editor.putString("oldtaxrate_st", taxRateInput.getText().toString());
            editor.apply();




        } else if (secondDiscountVisible) {
            // Hiding the row sets the label back to "+ 2ⁿᵈ" and returns focus to the amount field,
            // because the second discount input is no longer visible.
            secondDiscountRow.setVisibility(View.GONE);
            infoLabel.setText("+ 2ⁿᵈ");
            secondDiscountVisible = false;

            editor.putBoolean("seconddiscount_visible_st", false);
            editor.apply();

            amountInput.requestFocus();
            discountAmountResult.setText("");
            discountAmountView.setText("");
            gstAmountResult.setText("");
            finalAmountResult.setText("");
            dayOfWeekLabel.setText("");
            auxResultView.setText("");
            halfTaxTotalView.setText("");
            additionalPercentView.setText("");
            cgstRateLabel.setText("");
            grandTotalText.setText("");

        }
    }
    /**
     * Opens the share bottom sheet with three options: text, image and PDF. Each option gets a
     * shared listener with codes 2, 3 and 4.
     */
    public void share_text_image_pdf(View v) {



        playFeedback();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout main_share_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_linear_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_linear_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout merge_multiple_linear_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView share_choose_text = dialog.findViewById(R.id.choose_text);
        TextView text_share_text = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);



        // Only the dark theme recolors the sheet. The background, the option tiles, the labels and
        // the icon tints are all set here.
        if (darkTheme) {
            main_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            share_choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            merge_multiple_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            share_choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));
            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdf_share_image);

        }


        text_share_linear_layout.setOnClickListener(new DiscountDialogClickListener(this, dialog, 2));
        image_share_linear_layout.setOnClickListener(new DiscountDialogClickListener(this, dialog, 3));
        merge_multiple_linear_layout.setOnClickListener(new DiscountDialogClickListener(this, dialog, 4));

        // show() comes before setLayout and the attribute changes, so the sizing and bottom
        // gravity act on a window already created for the dialog.
        dialog.show();
        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog);
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    // Inserts the separator into the integer part: groups of three when formatMode is 1,
    // otherwise groups of two with a final group of three.
    public final String formatGrouped(String rawInput) {
        // Separators are inserted into this builder, and rawInput is refreshed after each insert
        // so the later separator-removal step measures the grown string.
        StringBuilder inputString = new StringBuilder(rawInput);
        // Everything before the first '.' counts as the integer part, or the whole string when
        // there is no dot. For "1234.5" this is 4.
        int dotIndex = rawInput.contains(".") ? rawInput.indexOf(".") : rawInput.length();

        if (formatMode == 1) {
            // Integer parts of up to three characters need no separator. A leading dot gets a "0"
            // prefix, so ".5" returns "0.5".
            if (dotIndex >= 0 && dotIndex <= 3) {
                if (dotIndex == 0) rawInput = CalcHelpers.insertAtIndex(rawInput, 0, "0");
                return rawInput;
            }
            // The three branches split by integer length modulo 3. Lengths 4, 7, 10 and so on up
            // to 100 start the first separator after one digit, 5 to 101 after two, and 6 to 102
            // after three. Any longer integer part returns "".
            if (dotIndex == 4 || dotIndex == 7 || dotIndex == 10 || dotIndex == 13 || dotIndex == 16 ||
                    dotIndex == 19 || dotIndex == 22 || dotIndex == 25 || dotIndex == 28 || dotIndex == 31 ||
                    dotIndex == 34 || dotIndex == 37 || dotIndex == 40 || dotIndex == 43 || dotIndex == 46 ||
                    dotIndex == 49 || dotIndex == 52 || dotIndex == 55 || dotIndex == 58 || dotIndex == 61 ||
                    dotIndex == 64 || dotIndex == 67 || dotIndex == 70 || dotIndex == 73 || dotIndex == 76 ||
                    dotIndex == 79 || dotIndex == 82 || dotIndex == 85 || dotIndex == 88 || dotIndex == 91 ||
                    dotIndex == 94 || dotIndex == 97 || dotIndex == 100) {
                // Each step moves past three digits and one inserted character, and dotIndex grows
                // with each insert so the bound tracks the shifted dot. For "1234567" the inserts
                // land at 1 and 5, giving "1,234,567", and the loop stops at i = 9.
                for (int i = 1; i < dotIndex; i += 4, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
            } else if (dotIndex == 5 || dotIndex == 8 || dotIndex == 11 || dotIndex == 14 || dotIndex == 17 ||
                    dotIndex == 20 || dotIndex == 23 || dotIndex == 26 || dotIndex == 29 || dotIndex == 32 ||
                    dotIndex == 35 || dotIndex == 38 || dotIndex == 41 || dotIndex == 44 || dotIndex == 47 ||
                    dotIndex == 50 || dotIndex == 53 || dotIndex == 56 || dotIndex == 59 || dotIndex == 62 ||
                    dotIndex == 65 || dotIndex == 68 || dotIndex == 71 || dotIndex == 74 || dotIndex == 77 ||
                    dotIndex == 80 || dotIndex == 83 || dotIndex == 86 || dotIndex == 89 || dotIndex == 92 ||
                    dotIndex == 95 || dotIndex == 98 || dotIndex == 101) {
                // Integer parts of length 5, 8, 11 and so on start after two digits. With a
                // one-character separator, "12345" becomes "12,345".
                for (int i = 2; i < dotIndex; i += 4, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
            } else if (dotIndex == 6 || dotIndex == 9 || dotIndex == 12 || dotIndex == 15 ||
                    dotIndex == 18 || dotIndex == 21 || dotIndex == 24 || dotIndex == 27 || dotIndex == 30 ||
                    dotIndex == 33 || dotIndex == 36 || dotIndex == 39 || dotIndex == 42 || dotIndex == 45 ||
                    dotIndex == 48 || dotIndex == 51 || dotIndex == 54 || dotIndex == 57 || dotIndex == 60 ||
                    dotIndex == 63 || dotIndex == 66 || dotIndex == 69 || dotIndex == 72 || dotIndex == 75 ||
                    dotIndex == 78 || dotIndex == 81 || dotIndex == 84 || dotIndex == 87 || dotIndex == 90 ||
                    dotIndex == 93 || dotIndex == 96 || dotIndex == 99 || dotIndex == 102) {
                // Integer parts of length 6, 9, 12 and so on start after three digits. With a
                // one-character separator, "123456" becomes "123,456".
                for (int i = 3; i < dotIndex; i += 4, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
            } else { return ""; }
        } else {
            // The other grouping mode returns short inputs the same way and returns "" for integer
            // parts longer than 101 characters.
            if (dotIndex >= 0 && dotIndex <= 3) {
                if (dotIndex == 0) rawInput = CalcHelpers.insertAtIndex(rawInput, 0, "0");
                return rawInput;
            }
            // Even integer lengths start after one digit. Stepping by three places a separator
            // every two digits, and the step below removes the last one.
            if (dotIndex == 4 || dotIndex == 6 || dotIndex == 8 || dotIndex == 10 || dotIndex == 12 ||
                    dotIndex == 14 || dotIndex == 16 || dotIndex == 18 || dotIndex == 20 || dotIndex == 22 ||
                    dotIndex == 24 || dotIndex == 26 || dotIndex == 28 || dotIndex == 30 || dotIndex == 32 ||
                    dotIndex == 34 || dotIndex == 36 || dotIndex == 38 || dotIndex == 40 || dotIndex == 42 ||
                    dotIndex == 44 || dotIndex == 46 || dotIndex == 48 || dotIndex == 50 || dotIndex == 52 ||
                    dotIndex == 54 || dotIndex == 56 || dotIndex == 58 || dotIndex == 60 || dotIndex == 62 ||
                    dotIndex == 64 || dotIndex == 66 || dotIndex == 68 || dotIndex == 70 || dotIndex == 72 ||
                    dotIndex == 74 || dotIndex == 76 || dotIndex == 78 || dotIndex == 80 || dotIndex == 82 ||
                    dotIndex == 84 || dotIndex == 86 || dotIndex == 88 || dotIndex == 90 || dotIndex == 92 ||
                    dotIndex == 94 || dotIndex == 96 || dotIndex == 98 || dotIndex == 100) {
                // For "123456" the inserts give "1,23,45,6", with dotIndex growing from 6 to 9.
                // The trailing separator is removed next to get "1,23,456".
                for (int i = 1; i < dotIndex; i += 3, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
                // The last separator is moved so the final group holds three digits
                int removeIndex = 0;
                // With no dot, the last separator sits two characters from the end. In "1,23,45,6"
                // (length 9) that is index 7, and deleting it leaves "1,23,456".
                if (!rawInput.contains(".")) {
                    if (!rawInput.contains(".")) {
                        removeIndex = rawInput.length();
                        removeIndex -= 2;
                    }
                } else {
                    // With a fraction, the separator before the dot is two places to its left.
                    // "1,23,45,6.78" has its dot at 9, so index 7 is removed, giving
                    // "1,23,456.78".
                    removeIndex = rawInput.indexOf(".");
                    --removeIndex;
                    --removeIndex;
                }
                // Only the builder is changed here; rawInput is reassigned from the builder before
                // the method returns.
                inputString.deleteCharAt(removeIndex);
            } else if (dotIndex == 5 || dotIndex == 7 || dotIndex == 9 || dotIndex == 11 || dotIndex == 13 ||
                    dotIndex == 15 || dotIndex == 17 || dotIndex == 19 || dotIndex == 21 || dotIndex == 23 ||
                    dotIndex == 25 || dotIndex == 27 || dotIndex == 29 || dotIndex == 31 || dotIndex == 33 ||
                    dotIndex == 35 || dotIndex == 37 || dotIndex == 39 || dotIndex == 41 || dotIndex == 43 ||
                    dotIndex == 45 || dotIndex == 47 || dotIndex == 49 || dotIndex == 51 || dotIndex == 53 ||
                    dotIndex == 55 || dotIndex == 57 || dotIndex == 59 || dotIndex == 61 || dotIndex == 63 ||
                    dotIndex == 65 || dotIndex == 67 || dotIndex == 69 || dotIndex == 71 || dotIndex == 73 ||
                    dotIndex == 75 || dotIndex == 77 || dotIndex == 79 || dotIndex == 81 || dotIndex == 83 ||
                    dotIndex == 85 || dotIndex == 87 || dotIndex == 89 || dotIndex == 91 || dotIndex == 93 ||
                    dotIndex == 95 || dotIndex == 97 || dotIndex == 99 || dotIndex == 101) {
                // Odd integer lengths start after two digits. For "12345" the inserts give
                // "12,34,5", and removing index 5 (length 7 minus 2) yields "12,345".
                for (int i = 2; i < dotIndex; i += 3, dotIndex++) { inputString.insert(i, commaSeparator); rawInput = inputString.toString(); }
                int removeIndex = 0;
                if (!rawInput.contains(".")) {
                    if (!rawInput.contains(".")) {
                        removeIndex = rawInput.length();
                        removeIndex -= 2;
                    }
                } else {
                    removeIndex = rawInput.indexOf(".");
                    --removeIndex;
                    --removeIndex;
                }
                // Same deletion as the even-length branch, positioned by the string as refreshed
                // inside the loop.
                inputString.deleteCharAt(removeIndex);
            } else { return ""; }
        }
        // The builder holds every insert and the one deletion, so it, not the last loop copy, is
        // the returned result.
        rawInput = inputString.toString();
        return rawInput;
    }

}
