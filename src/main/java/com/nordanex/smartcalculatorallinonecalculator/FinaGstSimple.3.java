package com.nordanex.smartcalculatorallinonecalculator;

import app.support.TextJoiner;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.ViewUtils;
import app.listeners.ActivityHelpers;

import app.ads.InterstitialAdHolder;

import app.math.ExpressionEvaluator;

/**
 * GST screen driven by an on-screen keypad. Field 0 is the amount and fields 1 to 4 edit the four
 * GST rates. Rate edits are saved to preferences under "gstrate_0" to "gstrate_3", and the chosen
 * rate index is saved under "gstselected_st".
 */
public class FinaGstSimple extends BaseActivity {
    public Button buttonOne, buttonTwo, buttonThree, buttonFour;   // 4 GST Rates
    public EditText amountInput, baseAmountInput, customGstField1, customGstField2,
            customGstField3; //5 EditText
    public TextView hintLabel, gstRateForCalculation, gstAmountCalculateText, amountHintView,                              //9 textview
            cgstCalculationText, gstAmountTwo, gstLabel1, cgstRateText, gstLabel3;
    public TableLayout keyboardTable;          //1 Table

    public boolean darkMode = true;
    public SharedPreferences prefs;
    public InterstitialAdHolder interstitialAd;
    public Dialog dialog;

    /**
     * defaultDateFormat is the index of the selected rate in gstRates, so it must stay within 0 to
     * 3. focusedField is 0 for the amount and 1 to 4 for the rate fields, so a rate field's index
     * is always focusedField - 1.
     */
    public int defaultDateFormat = 3, focusedField = 0;

    // True - add GST mode, False - remove GST mode
    public boolean addMode = true;

    // 4 GST Rates at a time
    public final String[] gstRates = {"5.0", "12.0", "18.0", "28.0"};
    public final boolean[] enabledFlags = {true, true};

    public int animationDuration = 50;


    /**
     * Shows a bottom "ad break" dialog and then the interstitial. Returns false and shows nothing
     * when no ad is loaded. The dialog field must be set whenever interstitialAd is set.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // Android requires window features to be requested before content is set, so this call
            // must come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            // The back button cannot dismiss the ad break dialog.
            dialog.setCancelable(false);
            if (darkMode) {
                TextView ad_break_wait_text = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView ad_break_lottie_anim = dialog.findViewById(R.id.ad_break_lottie_anim);
            // cycle through the four animations, one step per ad break
            int where_ad_break_at = prefs.getInt("ad_break_random_anim_st",0);
            // The stored index wraps through 0, 1, 2, 3, so each break shows the next animation.
            // From the default of 0, the first break stores and shows 1 (animation 2), and
            // animation 1 appears only after a wrap.
            if((where_ad_break_at+1) > 3){
                where_ad_break_at=0;
            } else {
                where_ad_break_at++;
            }
            // The next index is saved before the dialog shows, so the rotation advances even if
            // showing fails later.
            pt0.o(prefs,"ad_break_random_anim_st", where_ad_break_at);
            switch (where_ad_break_at){
                case 0: ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_1); break;
                case 1: ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_2); break;
                case 2: ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_3); break;
                case 3: ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_4); break;
            }
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Inserts a keypad character into whichever field has focus. If no field has focus,
     * focusedField keeps its last value and that field is edited.
     */
    public final void appendInput(String buttonText) {
        adjustDisplayHeight();
        playClickFeedback();

        if (amountInput.isFocused()) {
            focusedField = 0;
        } else if (baseAmountInput.isFocused()) {
            focusedField = 1;
        } else if (customGstField1.isFocused()) {
            focusedField = 2;
        } else if (customGstField2.isFocused()) {
            focusedField = 3;
        } else if (customGstField3.isFocused()) {
            focusedField = 4;
        }
        SharedPreferences.Editor editor = prefs.edit();

        //the stored gst rates
        String[] displayedGstRate = gstRates;

        switch (focusedField) {
            //Input section 0. Amount input
            case 0:
                String currentText = amountInput.getText().toString();
                int cursorPosition = amountInput.getSelectionStart();
                // Relies on the selection start being a valid index into the text. Any selected
                // range is not replaced: the character goes in at its start and the selected text
                // stays after it.
                String textBeforeCursor = currentText.substring(0, cursorPosition);
                String textAfterCursor = currentText.substring(cursorPosition);
                String newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                amountInput.setText(newText);
                // Set the new cursor position
                amountInput.setSelection(cursorPosition + buttonText.length());
                formatDisplay();
                break;

            //Input section 1. First GST rate input
            case 1:
                //Now select first GST rate
                defaultDateFormat = 0;
                currentText = baseAmountInput.getText().toString();
                // The length is checked before inserting, so a rate can grow to five characters.
                // Once it reaches five, key presses are ignored, but the field's rate still
                // becomes the selected one below.
                if (baseAmountInput.length() <= 4) {
                    cursorPosition = baseAmountInput.getSelectionStart();
                    textBeforeCursor = currentText.substring(0, cursorPosition);
                    textAfterCursor = currentText.substring(cursorPosition);
                    newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                    baseAmountInput.setText(newText);
                    // Unlike the amount field, a rate field always moves its cursor to the end
                    // after an insert.
                    baseAmountInput.setSelection(baseAmountInput.length());
                    // displayedGstRate is the gstRates array itself, not a copy, so this updates
                    // the in-memory rate as well as the saved one.
                    displayedGstRate[0] = baseAmountInput.getText().toString();
                    editor.putString("gstrate_0", displayedGstRate[0]);
                    editor.apply();
                    // In add mode the button shows the rate with a "+" prefix, and in remove mode
                    // with a "-" prefix.
                    if (addMode)
                        buttonOne.setText(("+" + displayedGstRate[0] + "%"));
                    else if (!addMode)
                        buttonOne.setText(("-" + displayedGstRate[0] + "%"));
                    updateGstResult();
                }
                // The selection is saved even when the insert was refused for length.
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;

            //Input section 2. Second GST rate input
            case 2:
                //Now select second GST rate
                defaultDateFormat = 1;
                currentText = customGstField1.getText().toString();
                if (customGstField1.length() <= 4) {
                    cursorPosition = customGstField1.getSelectionStart();
                    textBeforeCursor = currentText.substring(0, cursorPosition);
                    textAfterCursor = currentText.substring(cursorPosition);
                    newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                    customGstField1.setText(newText);
                    customGstField1.setSelection(customGstField1.length());
                    displayedGstRate[1] = customGstField1.getText().toString();
                    editor.putString("gstrate_1", displayedGstRate[1]);
                    editor.apply();
                    if (addMode)
                        buttonTwo.setText(("+" + displayedGstRate[1] + "%"));
                    else if (!addMode)
                        buttonTwo.setText(("-" + displayedGstRate[1] + "%"));
                    updateGstResult();
                }
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;

            //Input section 3. Third GST rate input
            case 3:
                //Now select third GST rate
                defaultDateFormat = 2;
                currentText = customGstField2.getText().toString();
                if (customGstField2.length() <= 4) {
                    cursorPosition = customGstField2.getSelectionStart();
                    textBeforeCursor = currentText.substring(0, cursorPosition);
                    textAfterCursor = currentText.substring(cursorPosition);
                    newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                    customGstField2.setText(newText);
                    customGstField2.setSelection(customGstField2.length());
                    displayedGstRate[2] = customGstField2.getText().toString();
                    editor.putString("gstrate_2", displayedGstRate[2]);
                    editor.apply();
                    if (addMode)
                        buttonThree.setText(("+" + displayedGstRate[2] + "%"));
                    else if (!addMode)
                        buttonThree.setText(("-" + displayedGstRate[2] + "%"));
                    updateGstResult();
                }
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;

            //Input section 4. Fourth GST rate input
            case 4:
                //Now select fourth GST rate
                defaultDateFormat = 3;
                currentText = customGstField3.getText().toString();
                if (customGstField3.length() <= 4) {
                    cursorPosition = customGstField3.getSelectionStart();
                    textBeforeCursor = currentText.substring(0, cursorPosition);
                    textAfterCursor = currentText.substring(cursorPosition);
                    newText = String.format("%s%s%s", textBeforeCursor, buttonText, textAfterCursor);
                    customGstField3.setText(newText);
                    customGstField3.setSelection(customGstField3.length());
                    displayedGstRate[3] = customGstField3.getText().toString();
                    editor.putString("gstrate_3", displayedGstRate[3]);
                    editor.apply();
                    if (addMode)
                        buttonFour.setText(("+" + displayedGstRate[3] + "%"));
                    else if (!addMode)
                        buttonFour.setText(("-" + displayedGstRate[3] + "%"));
                    updateGstResult();
                }
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
        }
        // defaultDateFormat was just set from the edited field, so this shows that field's rate.
        // For example, focusedField 3 gives index 2, which is gstRates[2].
        if (focusedField >= 1) {        // a GST rate field was edited: show the selected rate
            if (addMode) {
                gstRateForCalculation.setText(("+" + displayedGstRate[defaultDateFormat] + "%"));
            } else if (!addMode) {
                gstRateForCalculation.setText(("-" + displayedGstRate[defaultDateFormat] + "%"));
            }
        }

        //clear the result views after a change in input
        gstAmountCalculateText.setText("");
        // Every result view is emptied on each key press, including presses that only change a
        // rate.
        amountHintView.setText("");
        hintLabel.setText("");
        cgstCalculationText.setText("");
        gstAmountTwo.setText("");
        gstLabel1.setText("");
        cgstRateText.setText("");
        gstLabel3.setText("");
    }

    /**
     * Removes the character before the cursor in the focused field. Rate fields are saved,
     * relabelled and selected the same way as in appendInput.
     */
    public void backspacebutton_push(View view) {
        SharedPreferences.Editor editor = prefs.edit();

        if (amountInput.isFocused()) {
            focusedField = 0;
        } else if (baseAmountInput.isFocused()) {
            focusedField = 1;
        } else if (customGstField1.isFocused()) {
            focusedField = 2;
        } else if (customGstField2.isFocused()) {
            focusedField = 3;
        } else if (customGstField3.isFocused()) {
            focusedField = 4;
        }

        // This is an alias of gstRates, so writes below change the shared rates.
        String[] displayedGstRate = gstRates;

        switch (focusedField) {
            case 0:
                int start = amountInput.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                int l = amountInput.getText().length();
                // At cursor position 0 there is nothing before the cursor to delete, so the text
                // is left as is.
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) amountInput.getText()).replace(start - 1, start, "");
                    amountInput.setText(amountInput.getText());
                    // Keeps the cursor where the deleted character was. Rate fields instead jump
                    // to the end.
                    amountInput.setSelection(start - 1);
                }
                formatDisplay();
                // In the amount field, click feedback plays even when nothing was deleted. Rate
                // fields play it only when a character was removed.
                playClickFeedback();
                adjustDisplayHeight();
                break;
            case 1:
                //Now select first GST rate
                defaultDateFormat = 0;
                start = baseAmountInput.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                l = baseAmountInput.getText().length();
                // Even when nothing is deleted, this field's rate still becomes the selected one
                // and is saved.
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) baseAmountInput.getText()).replace(start - 1, start, "");
                    baseAmountInput.setText(baseAmountInput.getText());
                    baseAmountInput.setSelection(baseAmountInput.length());
                    displayedGstRate[0] = baseAmountInput.getText().toString();
                    editor.putString("gstrate_0", displayedGstRate[0]);
                    editor.apply();
                    if (addMode)
                        buttonOne.setText(("" + getResources().getString(R.string.addText) + displayedGstRate[0] + getResources().getString(R.string.percenatage)));
                    else if (!addMode)
                        buttonOne.setText(("" + getResources().getString(R.string.subtractText) + displayedGstRate[0] + getResources().getString(R.string.percenatage)));
                    playClickFeedback();
                    updateGstResult();
                }
                //Store data
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
            case 2:
                //Now select second GST rate
                defaultDateFormat = 1;
                start = customGstField1.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                l = customGstField1.getText().length();
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) customGstField1.getText()).replace(start - 1, start, "");
                    customGstField1.setText(customGstField1.getText());
                    customGstField1.setSelection(customGstField1.length());
                    displayedGstRate[1] = customGstField1.getText().toString();
                    editor.putString("gstrate_1", displayedGstRate[1]);
                    editor.apply();
                    if (addMode)
                        buttonTwo.setText(("" + getResources().getString(R.string.addText) + displayedGstRate[1] + getResources().getString(R.string.percenatage)));
                    else if (!addMode)
                        buttonTwo.setText(("" + getResources().getString(R.string.subtractText) + displayedGstRate[1] + getResources().getString(R.string.percenatage)));
                    playClickFeedback();
                    updateGstResult();
                }
                //Store data
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
            case 3:
                //Now select third GST rate
                defaultDateFormat = 2;
                start = customGstField2.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                l = customGstField2.getText().length();
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) customGstField2.getText()).replace(start - 1, start, "");
                    customGstField2.setText(customGstField2.getText());
                    customGstField2.setSelection(customGstField2.length());
                    displayedGstRate[2] = customGstField2.getText().toString();
                    editor.putString("gstrate_2", displayedGstRate[2]);
                    editor.apply();
                    if (addMode)
                        buttonThree.setText(("" + getResources().getString(R.string.addText) + displayedGstRate[2] + getResources().getString(R.string.percenatage)));
                    else if (!addMode)
                        buttonThree.setText(("" + getResources().getString(R.string.subtractText) + displayedGstRate[2] + getResources().getString(R.string.percenatage)));
                    playClickFeedback();
                    updateGstResult();
                }
                //Store data
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
            case 4:
                //Now select fourth GST rate
                defaultDateFormat = 3;
                start = customGstField3.getSelectionStart();
                // Remove one character, by replacing selection with an empty string.
                l = customGstField3.getText().length();
                if (start != 0 && l != 0) {
                    ((SpannableStringBuilder) customGstField3.getText()).replace(start - 1, start, "");
                    customGstField3.setText(customGstField3.getText());
                    customGstField3.setSelection(customGstField3.length());
                    displayedGstRate[3] = customGstField3.getText().toString();
                    editor.putString("gstrate_3", displayedGstRate[3]);
                    editor.apply();
                    if (addMode)
                        buttonFour.setText(("" + getResources().getString(R.string.addText) + displayedGstRate[3] + getResources().getString(R.string.percenatage)));
                    else if (!addMode)
                        buttonFour.setText(("" + getResources().getString(R.string.subtractText) + displayedGstRate[3] + getResources().getString(R.string.percenatage)));
                    playClickFeedback();
                    updateGstResult();
                }
                //Store data
                editor.putInt("gstselected_st", defaultDateFormat);
                editor.apply();
                break;
        }

        if (focusedField >= 1) {        // a GST rate field was edited: show the selected rate
            if (addMode) {
                gstRateForCalculation.setText(("+" + displayedGstRate[defaultDateFormat] + "%"));
            } else if (!addMode) {
                gstRateForCalculation.setText(("-" + displayedGstRate[defaultDateFormat] + "%"));
            }
        }

        //clear the result views after a change in input
        gstAmountCalculateText.setText("");
        amountHintView.setText("");
        hintLabel.setText("");
        cgstCalculationText.setText("");
        gstAmountTwo.setText("");
        gstLabel1.setText("");
        cgstRateText.setText("");
        gstLabel3.setText("");
    }

    /**
     * Evaluates the amount expression, rounds it to two decimals and shows the result in place. It
     * then updates the GST result and hides the keypad.
     */
    public void equal_button(View view) {
        playClickFeedback();
        // replacing comma from input
        String userExp;
        // Grouping commas must be removed before the expression is evaluated.
        userExp = ViewUtils.replaceInText(amountInput,",","");
        // The divide and multiply display symbols are mapped to "/" and "*". replaceAll treats the
        // resource strings as regular expressions.
        userExp = userExp.replaceAll(getResources().getString(R.string.divideText), "/")
                .replaceAll(getResources().getString(R.string.multiplyText), "*");
        // evaluate the expression
        ExpressionEvaluator evaluator = new ExpressionEvaluator(userExp);
        Double doubleAns = evaluator.evaluate();
        String text = String.valueOf(doubleAns);
        // round the number parts to two decimal places
        if (text.contains(".")) {
            // Splits at every boundary between runs of digits or dots and any other characters.
            // For example, "-12.3456" becomes ["-", "12.3456"].
            String[] arr = text.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder modifiedStr = new StringBuilder("");
            for (int i = 0; i < arr.length; i++) {
                // The trailing "." in the pattern matches any character, so a run needs at least
                // two characters to be rounded.
                if (arr[i].matches("[0-9.]+.")) {
                    int indexOfDot;
                    indexOfDot = arr[i].indexOf(".");
                    // This is the index of the third decimal digit, which decides the rounding.
                    // For example, in "12.3446" the dot is at 2, so index 5 holds '4' and the text
                    // is cut to "12.34".
                    indexOfDot = indexOfDot + 3;
                    if (arr[i].length() > indexOfDot) {
                        if (ActivityHelpers.digitAt(arr[i], indexOfDot) >= 5) {
                            // When the third decimal is 5 or more, 0.0101 is added before cutting,
                            // to carry the second decimal up.
                            arr[i] = ActivityHelpers.addToValue(arr[i],0.0101);
                            arr[i] = arr[i].substring(0, indexOfDot);
                        } else {
                            arr[i] = arr[i].substring(0, indexOfDot);
                        }
                    }
                }
                modifiedStr.append(arr[i]);
                // The text is rebuilt on every pass, so after the loop it holds the whole joined
                // string.
                text = String.valueOf(modifiedStr);
            }
            doubleAns = Double.parseDouble(text);
        }
        text = String.valueOf(doubleAns);
        amountInput.setText(text);
        amountInput.setSelection(amountInput.length());
        formatDisplay();
        updateGstResult();
        // shrink the text size for long results
        if (amountInput.getText().length() <= 16)
            amountInput.setTextSize(18);
        else if ((amountInput.getText().length() >= 17) && (amountInput.getText().length() <= 18))
            amountInput.setTextSize(16);
        else if ((amountInput.getText().length() >= 19))
            amountInput.setTextSize(12);

        adjustDisplayHeight();
        // The keypad is hidden once a result is shown.
        keyboardTable.setVisibility(View.GONE);
    }
}
