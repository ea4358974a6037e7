/*
 * A billing and discount calculator screen with three input sections, of which only one is visible
 * at a time; activeGroup records which (1 list price with discount, 2 amount with two discounts
 * and tax, 3 amount with discount amount). Keypad presses go through insertTextAtCursor into
 * whichever input last had focus, the equals button evaluates that section's main input as an
 * arithmetic expression, and the clear and section buttons empty inputs before calling the
 * matching calculate method. Discount and tax text is kept in SharedPreferences so it survives
 * restarts. The views, dialog and preferences fields must be assigned before any of these methods
 * runs, since none checks them for null.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.ViewUtils;

import common.TextJoiner;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import o4.a_2;

import parser.ExpressionEvaluator;

/**
 * The section buttons and keypad handlers below are public with a View parameter, the signature
 * Android needs to bind them as onClick handlers from layout XML.
 */
public class Fina_Billing_Discount extends BaseActivity {
    public EditText discountInput, additionalDiscountInput, taxRateInput;
    public EditText listPriceInput, listDiscountInput;
    public EditText amountInput, amountInput3, discountAmountInput;

    // Labels and section titles
    public TextView listPriceLabel, listPriceLabel2;
    /**
     * Theme-dependent label views; the section buttons recolor them in dark theme so that text
     * stays readable on the lighter backgrounds.
     */
    public TextView discountLabel, discountLabel2, discountLabel22, discountLabelA;
    public TextView listPriceLabelA, discountSectionLabelB;
    public TextView discountPercentLabel2, discountPercentLabel3;
    public TextView cgstLabel;

    // Result labels and display boxes
    public TextView discountAmountLabel2, discountAmountLabel3;

    /**
     * Result boxes for sections 1 and 3; the clear button empties them directly as well as
     * recalculating.
     */
    public TextView discountAmountResult2, discountAmountResult3;

    // Layout sections for UI toggling
    public LinearLayout listPriceLayout, middleLayout, discountLayout;

    /**
     * Starts true; every branch that picks colors checks it, so dark-theme styling applies unless
     * something else sets it false.
     */
    public boolean darkTheme = true;

    /**
     * Index of the input that receives keypad text: 0 amountInput, 1 discountInput, 2
     * additionalDiscountInput, 3 taxRateInput, 4 listPriceInput, 5 listDiscountInput, 6
     * amountInput3, 7 discountAmountInput. It keeps its last value while no input is focused.
     */
    public int selectedField = 0;
    /**
     * Discount text shared between discountInput and listDiscountInput; listprice_button copies it
     * into listDiscountInput, so a discount typed in one section shows up in the list-price
     * section.
     */
    public String lastDiscountValue = "";

    public TableLayout keyboardTable;
    /**
     * Starts at 2, so the amount, discount and tax section is the one in use until a section
     * button changes it.
     */
    public int activeGroup = 2; // Active section: 1 list price, 2 amount/discounts/tax, 3 discount

    /**
     * Only index 1 is read here; it becomes the background tint of the newly active section's
     * title label.
     */
    public final ColorStateList[] tabTints = new ColorStateList[3]; // highlight for labels
    /**
     * Only index 0 is read here; in dark theme true gives black title text, and in light theme the
     * mapping is reversed.
     */
    public final boolean[] tabStates = {true, true}; // selects the text color of the section label

    // Ad break dialog, preferences and an auxiliary view
    public Dialog dialog;
    /**
     * Holds the saved discount, tax and animation-counter values.
     */
    public SharedPreferences preferences;
    public TextView auxResultView;

    /**
     * Null until an ad is loaded; showInterstitialAd treats null as not ready.
     */
    public a_2 interstitialAd;

    /**
     * Returns true after showing the bottom ad-break dialog and passing this activity to
     * interstitialAd.c, or logs and returns false when interstitialAd is null.
     * requestWindowFeature comes before setContentView because Android rejects window features
     * once content has been added.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            // In dark theme the dialog's wait text and panel get light tints and black text.
            if (darkTheme) {
                TextView adBreakWaitText = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            // Random lottie animation //
            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored counter goes up by one each call and wraps from 4 back to 0, so
            // animations cycle in turn rather than at random. With no saved value the first call
            // reads 0, gets 1 and plays animation_lottie_2; later calls give 2, 3, 0, 1 and so on.
            int adBreakRandomANIMST = preferences.getInt("ad_break_random_anim_st", 0) + 1;
            if (adBreakRandomANIMST > 3) {
                adBreakRandomANIMST = 0;
            }
            // The new counter is passed to pt0.o with the same key that was just read.
            pt0.o(preferences, "ad_break_random_anim_st", adBreakRandomANIMST);
            // The counter is always 0 to 3 here, so one of the four animations is always chosen.
            switch (adBreakRandomANIMST) {
                case 0:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            // Random lottie animation //

            dialog.show();
            // Window size and gravity are set after show(); -1 and -2 are MATCH_PARENT width and
            // WRAP_CONTENT height, giving a full-width sheet at the bottom of the screen.
            dialog.getWindow().setLayout(-1, -2);
            TextJoiner.setWindowBackground(0, dialog.getWindow());

            (dialog.getWindow().getAttributes()).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The ad is started only after the break dialog is on screen.
            interstitialAd.c(this);
            return true;
        }
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }

    /**
     * Splits the target input's text at the cursor, puts value between the two halves and moves
     * the cursor past the inserted text. For example, "12" with the cursor at 1 and value "5"
     * becomes "152" with the cursor at 2. Inputs that only hold rates or amounts return early;
     * only the three main inputs go on to reformat.
     */
    public final void insertTextAtCursor(String value) {
        playFeedback();

        // Opened for every press but committed only by the cases that save a value.
        SharedPreferences.Editor editor = preferences.edit();

        // Remember the focused input; without focus the last one stays selected
        if (amountInput.isFocused()) selectedField = 0;
        else if (discountInput.isFocused()) selectedField = 1;
        else if (additionalDiscountInput.isFocused()) selectedField = 2;
        else if (taxRateInput.isFocused()) selectedField = 3;

        else if (listPriceInput.isFocused()) selectedField = 4;

        else if (listDiscountInput.isFocused()) selectedField = 5;

        else if (amountInput3.isFocused()) selectedField = 6;

        else if (discountAmountInput.isFocused()) selectedField = 7;

        // Cases 1, 2, 3 and 5 save the new text with apply() straight away, so a saved discount or
        // tax rate always matches the last key pressed.
        switch (selectedField) {
            case 0: // amountInput
                String amountValue0 = amountInput.getText().toString();
                int currentCursor0 = amountInput.getSelectionStart();
                String first0 = amountValue0.substring(0, currentCursor0);
                String second0 = amountValue0.substring(currentCursor0);
                amountInput.setText(String.format("%s%s%s", first0, value, second0));
                amountInput.setSelection(first0.length() + value.length());
                break;

            // Also updates lastDiscountValue and the shared "olddiscount_st" key, which case 5
            // writes too, so the two discount inputs overwrite each other's saved value.
            case 1: // discountInput
                String discountValue1 = discountInput.getText().toString();
                int currentCursor1 = discountInput.getSelectionStart();
                String first1 = discountValue1.substring(0, currentCursor1);
                String second1 = discountValue1.substring(currentCursor1);
                discountInput.setText(String.format("%s%s%s", first1, value, second1));
                ActivityHelpers.setCursorEnd(value, currentCursor1, discountInput);
                lastDiscountValue = discountInput.getText().toString();
                ViewUtils.putTextPreference(discountInput, editor, "olddiscount_st");
                editor.apply();
                return;

            // Saved under its own key, separate from the first discount.
            case 2: // additionalDiscountInput
                String additionalValue2 = additionalDiscountInput.getText().toString();
                int currentCursor2 = additionalDiscountInput.getSelectionStart();
                String first2 = additionalValue2.substring(0, currentCursor2);
                String second2 = additionalValue2.substring(currentCursor2);
                additionalDiscountInput.setText(String.format("%s%s%s", first2, value, second2));
                ActivityHelpers.setCursorEnd(value, currentCursor2, additionalDiscountInput);
                editor.putString("sceondolddiscount_st", additionalDiscountInput.getText().toString());
                editor.apply();
                return;

            // The tax rate is saved at once but not recalculated here.
            case 3: // taxRateInput
                String taxValue3 = taxRateInput.getText().toString();
                int currentCursor3 = taxRateInput.getSelectionStart();
                String first3 = taxValue3.substring(0, currentCursor3);
                String second3 = taxValue3.substring(currentCursor3);
                taxRateInput.setText(String.format("%s%s%s", first3, value, second3));
                ActivityHelpers.setCursorEnd(value, currentCursor3, taxRateInput);
                editor.putString("oldtaxrate_st", taxRateInput.getText().toString());
                editor.apply();
                return;

            // The list-price input, like amountInput and amountInput3, continues below to resize
            // and reformat.
            case 4: // listPriceInput
                String priceValue4 = listPriceInput.getText().toString();
                int currentCursor4 = listPriceInput.getSelectionStart();
                String first4 = priceValue4.substring(0, currentCursor4);
                String second4 = priceValue4.substring(currentCursor4);
                listPriceInput.setText(String.format("%s%s%s", first4, value, second4));
                listPriceInput.setSelection(first4.length() + value.length());
                break;

            // Same as case 1, but for the list-price section's discount input.
            case 5: // listDiscountInput
                String listDiscount5 = listDiscountInput.getText().toString();
                int currentCursor5 = listDiscountInput.getSelectionStart();
                String first5 = listDiscount5.substring(0, currentCursor5);
                String second5 = listDiscount5.substring(currentCursor5);
                listDiscountInput.setText(String.format("%s%s%s", first5, value, second5));
                ActivityHelpers.setCursorEnd(value, currentCursor5, listDiscountInput);
                lastDiscountValue = listDiscountInput.getText().toString();
                ViewUtils.putTextPreference(listDiscountInput, editor, "olddiscount_st");
                editor.apply();
                return;

            // The third section's amount input.
            case 6: // amountInput3
                String amountValue6 = amountInput3.getText().toString();
                int currentCursor6 = amountInput3.getSelectionStart();
                String first6 = amountValue6.substring(0, currentCursor6);
                String second6 = amountValue6.substring(currentCursor6);
                amountInput3.setText(String.format("%s%s%s", first6, value, second6));
                amountInput3.setSelection(first6.length() + value.length());
                break;

            // Inserted without saving anything, so this value starts empty on the next visit.
            case 7: // discountAmountInput
                String discountAmount7 = discountAmountInput.getText().toString();
                int currentCursor7 = discountAmountInput.getSelectionStart();
                String first7 = discountAmount7.substring(0, currentCursor7);
                String second7 = discountAmount7.substring(currentCursor7);
                discountAmountInput.setText(String.format("%s%s%s", first7, value, second7));
                ActivityHelpers.setCursorEnd(value, currentCursor7, discountAmountInput);
                return;

            // Only reached if selectedField is set outside 0 to 7.
            default:
                return;
        }

        // Cases 0, 4 and 6 continue here
        adjustRowHeight();
        // Only the three main inputs are reformatted after a keypress.
        formatActiveInput();
    }

    /**
     * Empties the inputs and results of the active section, puts focus on its main input so the
     * next keypad press lands there, and recalculates so the results match the empty inputs. Row
     * heights are adjusted whatever the section.
     */
    public void allClrearbutton_push(View view) {
        playFeedback();

        SharedPreferences.Editor editor = preferences.edit();

        // Section 2 also overwrites the saved discounts and tax rate with empty strings, so
        // cleared values do not come back on the next launch.
        if (activeGroup == 2) {
            amountInput.setText("");
            amountInput.requestFocus();

            discountInput.setText("");
            additionalDiscountInput.setText("");
            taxRateInput.setText("");

            // Read after clearing, so lastDiscountValue becomes empty.
            lastDiscountValue = discountInput.getText().toString();

            ViewUtils.putTextPreference(discountInput, editor, "olddiscount_st");
            ViewUtils.putTextPreference(additionalDiscountInput, editor, "sceondolddiscount_st");

            editor.putString("oldtaxrate_st", taxRateInput.getText().toString());
            editor.apply();

            calculateAmounts();

        } else if (activeGroup == 1) {
            // Section 1 clears only its own saved discount and copies lastDiscountValue from
            // discountInput.
            listPriceInput.setText("");
            listPriceInput.requestFocus();

            listDiscountInput.setText("");
            discountAmountResult2.setText("");

            lastDiscountValue = discountInput.getText().toString();
            editor.putString("olddiscount_st", listDiscountInput.getText().toString());
            editor.apply();

            calculateDiscount();

        } else if (activeGroup == 3) {
            // Section 3 has nothing saved, so only the views are cleared.
            amountInput3.setText("");
            amountInput3.requestFocus();

            discountAmountInput.setText("");
            discountAmountResult3.setText("");

            calculateDiscountPercent();
        }

        adjustRowHeight();
    }

    /**
     * Switches to section 3. The section being left has its main input cleared and is recalculated
     * before it is hidden, so its results are not left stale. If section 3 is already active,
     * neither branch runs and only the styling and focus are applied again.
     */
    public void discount_button(View view) {
        playFeedback();
        if (activeGroup == 1) {
            listPriceInput.setText("");
            calculateDiscount();
            listPriceLayout.setVisibility(View.GONE);
        } else if (activeGroup == 2) {
            amountInput.setText("");
            calculateAmounts();
            middleLayout.setVisibility(View.GONE);
        }

        // Set before adjustRowHeight so the height change follows the new section.
        activeGroup = 3;

        adjustRowHeight();

        discountLayout.setVisibility(View.VISIBLE);
        // Marks the section 3 title label as the active tab.
        discountPercentLabel3.setBackgroundTintList(tabTints[1]);

        // Dark theme gives the section labels light tints with black text; light theme gives dark
        // tints with white text.
        if (darkTheme) {
            discountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            discountSectionLabelB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountSectionLabelB);

            // Set text color based on active/inactive state
            discountPercentLabel3.setTextColor(
                    tabStates[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
            );

        } else {
            discountLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            discountSectionLabelB.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            ActivityHelpers.setDiscountTextColor(this, R.color.white, discountLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.white, discountSectionLabelB);

            // Reverse logic for light theme
            discountPercentLabel3.setTextColor(
                    tabStates[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)
            );
        }


        // if dark theme
        if (darkTheme) {
            // The input and result boxes are recolored only in dark theme; in light theme they
            // keep the colors they already have.
            amountInput3.setTextColor(getResources().getColor(R.color.black));
            amountInput3.setBackgroundResource(R.color.theme_white_1);
            amountInput3.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            discountAmountInput.setTextColor(getResources().getColor(R.color.black));
            discountAmountInput.setBackgroundResource(R.color.theme_white_1);
            discountAmountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountAmountResult3);
            discountAmountResult3.setBackgroundResource(R.color.theme_white_1);

            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountLabelA);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountLabelA);

            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountLabel2);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountAmountLabel3);

        }
        // Focusing amountInput3 makes the next keypad press set selectedField to 6.
        amountInput3.requestFocus();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    /**
     * Evaluates the active section's main input: commas are removed, the app's divide and multiply
     * symbols are turned into "/" and "*", and the result from ExpressionEvaluator goes through
     * roundToTwoDecimals2 before being written back with the cursor at the end. The keypad is
     * hidden, then the section is reformatted and recalculated.
     */
    public void equal_button(View view) {
        playFeedback();

        keyboardTable.setVisibility(View.GONE);

        if (activeGroup == 2) {
            // Commas are removed first so grouping separators are not parsed as part of the
            // expression.
            String numericValue = ViewUtils.replaceInText(amountInput, ",", "");
            String calculatedValue = numericValue
                    .replaceAll(getResources().getString(R.string.divideText), "/")
                    .replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(calculatedValue);
            String calculatedValue1 = String.valueOf(roundToTwoDecimals2(expressionEvaluator.evaluate()));

            amountInput.setText(calculatedValue1);
            amountInput.requestFocus();
            amountInput.setSelection(amountInput.length());

            // Formatting comes before the recalculation and the size check, so the length tiers
            // below measure the formatted text.
            formatActiveInput();
            calculateAmounts();
            // Font size follows text length: up to 16 characters gives 18 here (20 in the other
            // sections), 17 or 18 gives 16, and 19 or more gives 12. A 17-character result, for
            // example, is shown at size 16.
            if (amountInput.getText().length() <= 16) {
                amountInput.setTextSize(18);
            } else {
                if (amountInput.getText().length() >= 17 && amountInput.getText().length() <= 18) {
                    amountInput.setTextSize(16);
                } else {
                    if (amountInput.getText().length() >= 19) {
                        amountInput.setTextSize(12);
                    }
                }
            }
        } else if (activeGroup == 3) {
            // Section 3 follows the same steps as section 2 but recalculates the discount
            // percentage.
            String priceString = ViewUtils.replaceInText(amountInput3, ",", "");
            String replacedPriceString = priceString.replaceAll(getResources().getString(R.string.divideText), "/")
                    .replaceAll(getResources().getString(R.string.multiplyText), "*");
            ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(replacedPriceString);
            String roundedValue = String.valueOf(roundToTwoDecimals2(expressionEvaluator.evaluate()));
            amountInput3.setText(roundedValue);

            amountInput3.requestFocus();
            amountInput3.setSelection(amountInput3.length());
            formatActiveInput();

            calculateDiscountPercent();
            if (amountInput3.getText().length() <= 16) {
                amountInput3.setTextSize(20);
            } else {
                if (amountInput3.getText().length() >= 17 && amountInput3.getText().length() <= 18) {
                    amountInput3.setTextSize(16);
                } else {
                    if (amountInput3.getText().length() >= 19) {
                        amountInput3.setTextSize(12);
                    }
                }
            }
        } else if (activeGroup == 1) {
            // Section 1 follows the same steps but recalculates the discount from the list price.
            String plainValue = ViewUtils.replaceInText(listPriceInput, ",", "");
            String calculatedValue3 = plainValue
                    .replaceAll(getResources().getString(R.string.divideText), "/")
                    .replaceAll(getResources().getString(R.string.multiplyText), "*");

            ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(calculatedValue3);
            String roundedValue2 = String.valueOf(roundToTwoDecimals2(expressionEvaluator.evaluate()));
            listPriceInput.requestFocus();
            listPriceInput.setText(roundedValue2);

            listPriceInput.setSelection(listPriceInput.length());
            formatActiveInput();

            calculateDiscount();
            if (listPriceInput.getText().length() <= 16) {
                listPriceInput.setTextSize(20);
            } else {
                if (listPriceInput.getText().length() >= 17 && listPriceInput.getText().length() <= 18) {
                    listPriceInput.setTextSize(16);
                } else {
                    if (listPriceInput.getText().length() >= 19) {
                        listPriceInput.setTextSize(12);
                    }
                }
            }
        }
        // Runs for every section, after any change of font size.
        adjustRowHeight();
    }

    /**
     * Switches to section 1 the same way discount_button switches to section 3: the departing
     * section is cleared, recalculated and hidden first, then the list-price layout is shown and
     * restyled.
     */
    public void listprice_button(View view) {
        playFeedback();

        if (activeGroup == 2) {
            amountInput.setText("");
            calculateAmounts();
            middleLayout.setVisibility(View.GONE);
        } else if (activeGroup == 3) {
            // Leaving section 3 also clears discountAmountInput, which discount_button does not do
            // when it leaves the other sections.
            amountInput3.setText("");
            discountAmountInput.setText("");
            calculateDiscountPercent();
            discountLayout.setVisibility(View.GONE);

        }
        // Set before adjustRowHeight and before restoring the discount.
        activeGroup = 1;
        adjustRowHeight();

        listPriceLayout.setVisibility(View.VISIBLE);
        // Restores the discount most recently typed in either discount input.
        listDiscountInput.setText(lastDiscountValue);
        // Marks the section 1 title label as the active tab.
        listPriceLabel2.setBackgroundTintList(tabTints[1]);

        if (darkTheme) {
            listPriceLabelA.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            discountPercentLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ActivityHelpers.setDiscountTextColor(this, R.color.black, listPriceLabelA);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountPercentLabel2);

            // Set text color based on active/inactive state
            listPriceLabel2.setTextColor(
                    tabStates[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white)
            );

        } else {
            listPriceLabelA.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            discountPercentLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            ActivityHelpers.setDiscountTextColor(this, R.color.white, listPriceLabelA);
            ActivityHelpers.setDiscountTextColor(this, R.color.white, discountPercentLabel2);

            // Reverse logic for light theme
            listPriceLabel2.setTextColor(
                    tabStates[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)
            );
        }


        // if dark theme
        if (darkTheme) {
            // As in discount_button, the input and result boxes are restyled only in dark theme.
            listPriceInput.setTextColor(getResources().getColor(R.color.black));
            listPriceInput.setBackgroundResource(R.color.theme_white_1);
            listPriceInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            listDiscountInput.setTextColor(getResources().getColor(R.color.black));
            listDiscountInput.setBackgroundResource(R.color.theme_white_1);
            listDiscountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountAmountResult2);
            discountAmountResult2.setBackgroundResource(R.color.theme_white_1);

            ActivityHelpers.setDiscountTextColor(this, R.color.black, listPriceLabel);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountLabel22);
            ActivityHelpers.setDiscountTextColor(this, R.color.black, discountAmountLabel2);

        }
        // Focus goes to the list price, so the next keypad press targets selectedField 4.
        listPriceInput.requestFocus();
        keyboardTable.setVisibility(View.VISIBLE);
    }
}
