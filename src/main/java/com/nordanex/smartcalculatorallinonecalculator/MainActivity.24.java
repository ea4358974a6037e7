package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.e_2;

import app.base.BaseActivity;

public class MainActivity extends BaseActivity {
    public RelativeLayout rootLayout;
    public EditText inputField;
    public TextView expressionText, displayText, detailsText,
            historyText2;
    public TableLayout basicHistoryTable, advancedTable;
    public TableRow historyRow;
    public LinearLayout buttonPanel;
    public ScrollView historyScroll, advancedScroll;
    public FrameLayout adContainer2;
    public e_2 resultLauncher;
    public View contentView;
    public SharedPreferences prefs;
    public boolean stateFlagPrimary = false;
    public boolean stateFlagSecondary = false;
    public int angleMode = 1;
    public boolean basicMode = true;
    public boolean isLightTheme = true;
    public String historyText = "";
    public String oldAnswer = "";
    public int lightTextColor, darkTextColor;
    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final boolean[] themeFlags = {true, true};
    public final boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
    public int activeKeyIndex = 0;
    public final Button[] buttons = new Button[61];
    public int developerAction = 0;
    public int firstFavouriteSelection = 233;
    public final TextView[] labelViews = new TextView[11];
    public final EditText[] ftInchFields = new EditText[2];

    public void factorialbutton_push(View v) {
        final String operator = "!";
        appendToInput(operator);
    }

    public void ansbutton_push(View v) {
        String currentInput = inputField.getText().toString();
        String lastChar = currentInput.length() != 0 ? currentInput.substring((currentInput.length()) - 1) : "";
        // lastChar holds at most one character, while this pattern needs a digit followed by at
        // least one more character.
        if (lastChar.matches("[0-9].+")) {
            Toast.makeText(this, "Invalid input", Toast.LENGTH_SHORT).show();
        } else {
            appendToInput(oldAnswer);
        }
    }

    /**
     * Inserts str at the cursor rather than at the end, then recomputes. For example, input "12+3"
     * with the cursor at 2 and str "cos(" becomes "12cos(+3" with the cursor at 6.
     */
    public final void appendToInput(String str) {
        performClickFeedback();
        String currentInput = inputField.getText().toString();
        int index = inputField.getSelectionStart();
        String leftPart = currentInput.substring(0, index);
        String rightPart = currentInput.substring(index);
        currentInput = String.format("%s%s%s", leftPart, str, rightPart);
        // setText moves the cursor, so the selection is restored only after the new text is set.
        inputField.setText(currentInput);
        // The cursor lands just after the inserted text, so repeated presses keep typing in order.
        inputField.setSelection(index + str.length());
        // Formatting runs before calculateResult, so the result is computed from the formatted
        // input.
        formatInput();
        calculateResult();
    }

    /**
     * Cycles angleMode 1 → 2 → 3 → 4 → 1. Any value outside 1..3 falls back to 1, so a bad stored
     * value recovers on the next press.
     */
    public void changesingbutton_push(View v) {
        performClickFeedback();
        if (angleMode == 1) {
            angleMode = 2;
            // The labels are refreshed on every step so the function keys always match the current
            // angleMode.
            updateButtonLabels(angleMode);
        } else if (angleMode == 2) {
            angleMode = 3;
            updateButtonLabels(angleMode);
        } else if (angleMode == 3) {
            angleMode = 4;
            updateButtonLabels(angleMode);
        } else {
            angleMode = 1;
            updateButtonLabels(angleMode);
        }
    }

    /**
     * Picks the cosine variant from angleMode: 2 gives acos, 3 gives cosh, 4 gives acosh, and 1 or
     * any other value gives plain cos. Every variant opens a parenthesis.
     */
    public void cosbutton_push(View v) {
        String funcPrefix;
        if (angleMode == 2) {
            funcPrefix = "acos(";
        } else if (angleMode == 3) {
            funcPrefix = "cosh(";
        } else if (angleMode == 4) {
            funcPrefix = "acosh(";
        } else {
            funcPrefix = "cos(";
        }
        appendToInput(funcPrefix);
    }

    public void fd(View v) {
        {
            performClickFeedback();
            launchSelection(212);
        }
    }

    public void closebutton_push(View v) {
        final String operator = getResources().getString(R.string.parenthesesCloseText);
        appendToInput(operator);
    }

    public void eightbutton_push(View v) {
        final String operator = getResources().getString(R.string.eightText);
        appendToInput(operator);
    }

    public void dividebutton_push(View v) {
        final String operator = getResources().getString(R.string.divideText);
        appendToInput(operator);
    }

    /**
     * The pressed button's own label is the value. It is either "a/b" with integer parts or a
     * plain decimal.
     */
    public void factorialButtonPush(View v) {
        performClickFeedback();
        final String operator = ((Button) v).getText().toString();
        // A label that fits neither form makes the parse throw, and the label below is then never
        // shown.
        String[] parts = operator.split("/");
        if (parts.length == 2) {
            int numerator = Integer.parseInt(parts[0].trim());
            int denominator = Integer.parseInt(parts[1].trim());
        } else if (parts.length == 1) {
            double decimal = Double.parseDouble(parts[0].trim());
        }
        // The label is made visible before its text is set, because ft_inch_all_clear hides it
        // with GONE.
        labelViews[1].setVisibility(View.VISIBLE);
        labelViews[1].setText(operator);
    }

    public void fourbutton_push(View v) {
        final String operator = getResources().getString(R.string.fourText);
        appendToInput(operator);
    }

    public void fivebutton_push(View v) {
        final String operator = getResources().getString(R.string.fiveText);
        appendToInput(operator);
    }

    /**
     * Only the last character is checked. An empty input gives an empty lastChar, so a leading dot
     * is allowed.
     */
    public void dotbutton_push(View v) {
        String currentInput = inputField.getText().toString();

        String lastChar = (currentInput.length() != 0)
                ? currentInput.substring(currentInput.length() - 1)
                : "";

        if (lastChar.contains(".")) {
            Toast.makeText(this, "Invalid input", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!lastChar.contains(".")) { // ✅ Allow only if no '.' in last part
            final String operator = getResources().getString(R.string.decimalText);
            appendToInput(operator);
        }
    }

    public void absolutebutton_push(View v) {
        final String operator = "abs(";
        appendToInput(operator);
    }

    public void allClrearbutton_push(View v) {
        performClickFeedback();
        inputField.setText("");
        // The size is recomputed from the now empty text so the display returns to its default
        // size. No result is computed here.
        adjustDisplayTextSize(inputField.getText().toString());
    }

    /**
     * Deletes the character just before the cursor. Nothing is deleted at position 0 or on empty
     * input, but the result, formatting and feedback still run.
     */
    public void backspacebutton_push(View v) {
        int index = inputField.getSelectionStart();
        int length = inputField.getText().length();
        if (index != 0 && length != 0) {
            // The Editable is edited in place and then set back, so the surrounding text keeps its
            // spans.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputField.getText();
            selection.replace(index - 1, index, "");
            inputField.setText(selection);
            // The cursor steps back by one so that it stays where the deleted character was.
            inputField.setSelection(index - 1);
            adjustDisplayTextSize(inputField.getText().toString());
        }
        // Here the result is computed before formatting, the reverse of appendToInput.
        calculateResult();
        formatInput();
        performClickFeedback();
    }

    public void counter_button(View view) {
        performClickFeedback();
        launchSelection(228);
    }

    public void cooking_button(View view) {
        performClickFeedback();
        launchSelection(226);
    }

    public void bmi_button(View view) {
        performClickFeedback();
        launchSelection(229);
    }

    public void age_calculator_button(View view) {
        performClickFeedback();
        launchSelection(230);
    }

    public void bubble_level_button(View view) {
        performClickFeedback();
        launchSelection(232);
    }

    public void compass_button(View view) {
        performClickFeedback();
        launchSelection(0);
    }

    /**
     * developerAction picks the action. Any value other than 0, 1 or 2 does nothing beyond the
     * click feedback.
     */
    public void developer_button(View view) {
        performClickFeedback();
        switch (developerAction) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
                startActivity(intent);
                // Opening the page ends this activity.
                finish();
            }
            break;

            case 1: {
                // Exceptions from building or starting the share chooser are swallowed, so this
                // activity stays open and unchanged.
                try {
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    // for subject text
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "\t\n" + getResources().getString(R.string.appname));
                    // body of send
                    String body = "\n" + getResources().getString(R.string.recommandingtext) + "\n\n";
                    intent1.putExtra(Intent.EXTRA_TEXT, body + getResources().getString(R.string.applink) + "\n\n");
                    startActivity(Intent.createChooser(intent1, "choose one"));
                } catch (Exception e) {
                }
            }
            break;

            case 2: {
                // The flag is stored before the settings screen starts, and apply() writes it
                // asynchronously.
                SharedPreferences.Editor prefEditor = prefs.edit();
                prefEditor.putBoolean("yesopensetting_st", true);
                prefEditor.apply();

                Intent intent = new Intent(this, Setting_menu.class);
                startActivity(intent);
                // This activity is finished after the settings screen is launched.
                finish();
            }
            break;
        }
    }

    /**
     * Each of these click handlers plays the feedback and then passes a fixed selection code to
     * launchSelection. The code is the only thing that tells these handlers apart.
     */
    public void boundary_wall_engineer_common_button_0(View v) {
        {
            performClickFeedback();
            launchSelection(160);
        }
    }

    public void concrete_test_engineer_common_button_1(View v) {
        {
            performClickFeedback();
            launchSelection(161);
        }
    }

    public void concrete_test_engineer_common_button_2(View v) {
        {
            performClickFeedback();
            launchSelection(162);
        }
    }

    public void concrete_open_button_0(View v) {
        {
            performClickFeedback();
            launchSelection(163);
        }
    }

    public void concrete_open_button_1(View v) {
        {
            performClickFeedback();
            launchSelection(164);
        }
    }

    public void concrete_open_button_2(View v) {
        {
            performClickFeedback();
            launchSelection(165);
        }
    }

    public void concrete_open_button_3(View v) {
        {
            performClickFeedback();
            launchSelection(166);
        }
    }

    public void concrete_open_button_4(View v) {
        {
            performClickFeedback();
            launchSelection(167);
        }
    }

    public void concrete_open_button_5(View v) {
        {
            performClickFeedback();
            launchSelection(168);
        }
    }

    public void concrete_open_button_6(View v) {
        {
            performClickFeedback();
            launchSelection(169);
        }
    }

    public void concrete_open_button_7(View v) {
        {
            performClickFeedback();
            launchSelection(170);
        }
    }

    public void concrete_open_button_8(View v) {
        {
            performClickFeedback();
            launchSelection(171);
        }
    }

    public void concrete_open_button_9(View v) {
        {
            performClickFeedback();
            launchSelection(172);
        }
    }

    public void brick_work_button(View v) {
        {
            performClickFeedback();
            launchSelection(173);
        }
    }

    public void floor_tiles_button(View v) {
        {
            performClickFeedback();
            launchSelection(174);
        }
    }

    public void filling_open_button_0(View v) {
        {
            performClickFeedback();
            launchSelection(126);
        }
    }

    public void filling_open_button_1(View v) {
        {
            performClickFeedback();
            launchSelection(127);
        }
    }

    public void filling_open_button_2(View v) {
        {
            performClickFeedback();
            launchSelection(128);
        }
    }

    public void filling_open_button_3(View v) {
        {
            performClickFeedback();
            launchSelection(129);
        }
    }

    public void filling_open_button_4(View v) {
        {
            performClickFeedback();
            launchSelection(130);
        }
    }

    public void filling_open_button_5(View v) {
        {
            performClickFeedback();
            launchSelection(131);
        }
    }

    public void compound_0(View v) {
        {
            performClickFeedback();
            launchSelection(207);
        }
    }

    public void compound_1(View v) {
        {
            performClickFeedback();
            launchSelection(208);
        }
    }

    public void compound_2(View v) {
        {
            performClickFeedback();
            launchSelection(209);
        }
    }

    public void compound_3(View v) {
        {
            performClickFeedback();
            launchSelection(210);
        }
    }

    public void doubling_time(View v) {
        {
            performClickFeedback();
            launchSelection(211);
        }
    }

    public void cagr_0(View v) {
        {
            performClickFeedback();
            launchSelection(216);
        }
    }

    public void cagr_1(View v) {
        {
            performClickFeedback();
            launchSelection(217);
        }
    }

    public void cagr_2(View v) {
        {
            performClickFeedback();
            launchSelection(218);
        }
    }

    public void cagr_3(View v) {
        {
            performClickFeedback();
            launchSelection(219);
        }
    }

    public void brick_pavement_button(View v) {
        performClickFeedback();
        launchSelection(181);
    }

    public void asphalt_button(View v) {
        performClickFeedback();
        launchSelection(178);
    }

    public void anti_termite_button(View v) {
        performClickFeedback();
        launchSelection(179);
    }

    public void area_open_button_0(View v) {
        {
            performClickFeedback();
            launchSelection(2);
        }
    }

    public void area_open_button_1(View v) {
        {
            performClickFeedback();
            launchSelection(3);
        }
    }

    public void area_open_button_2(View v) {
        {
            performClickFeedback();
            launchSelection(4);
        }
    }

    public void area_open_button_3(View v) {
        {
            performClickFeedback();
            launchSelection(5);
        }
    }

    public void area_open_button_4(View v) {
        {
            performClickFeedback();
            launchSelection(6);
        }
    }

    public void area_open_button_5(View v) {
        {
            performClickFeedback();
            launchSelection(7);
        }
    }

    public void area_open_button_6(View v) {
        {
            performClickFeedback();
            launchSelection(8);
        }
    }

    public void area_open_button_7(View v) {
        {
            performClickFeedback();
            launchSelection(9);
        }
    }

    public void area_open_button_8(View v) {
        {
            performClickFeedback();
            launchSelection(10);
        }
    }

    public void area_open_button_9(View v) {
        {
            performClickFeedback();
            launchSelection(11);
        }
    }

    public void area_open_button_10(View v) {
        {
            performClickFeedback();
            launchSelection(12);
        }
    }

    public void area_open_button_11(View v) {
        {
            performClickFeedback();
            launchSelection(13);
        }
    }

    public void area_open_button_12(View v) {
        {
            performClickFeedback();
            launchSelection(14);
        }
    }

    public void area_open_button_13(View v) {
        {
            performClickFeedback();
            launchSelection(15);
        }
    }

    public void area_open_button_14(View v) {
        {
            performClickFeedback();
            launchSelection(16);
        }
    }

    public void area_open_button_15(View v) {
        {
            performClickFeedback();
            launchSelection(17);
        }
    }

    public void area_open_button_16(View v) {
        {
            performClickFeedback();
            launchSelection(18);
        }
    }

    public void area_open_button_17(View v) {
        {
            performClickFeedback();
            launchSelection(19);
        }
    }

    public void area_open_button_18(View v) {
        {
            performClickFeedback();
            launchSelection(20);
        }
    }

    public void area_open_button_19(View v) {
        {
            performClickFeedback();
            launchSelection(21);
        }
    }

    public void area_open_button_20(View v) {
        {
            performClickFeedback();
            launchSelection(22);
        }
    }

    public void area_open_button_21(View v) {
        {
            performClickFeedback();
            launchSelection(23);
        }
    }

    public void area_open_button_22(View v) {
        {
            performClickFeedback();
            launchSelection(24);
        }
    }

    public void area_open_button_23(View v) {
        {
            performClickFeedback();
            launchSelection(25);
        }
    }

    public void area_open_button_24(View v) {
        {
            performClickFeedback();
            launchSelection(26);
        }
    }

    public void area_open_button_25(View v) {
        {
            performClickFeedback();
            launchSelection(27);
        }
    }

    public void area_open_button_26(View v) {
        {
            performClickFeedback();
            launchSelection(28);
        }
    }

    public void area_open_button_27(View v) {
        {
            performClickFeedback();
            launchSelection(29);
        }
    }

    public void area_open_button_28(View v) {
        {
            performClickFeedback();
            launchSelection(30);
        }
    }

    public void area_open_button_29(View v) {
        {
            performClickFeedback();
            launchSelection(31);
        }
    }

    public void area_open_button_30(View v) {
        {
            performClickFeedback();
            launchSelection(32);
        }
    }

    public void area_open_button_31(View v) {
        {
            performClickFeedback();
            launchSelection(33);
        }
    }

    public void area_open_button_32(View v) {
        {
            performClickFeedback();
            launchSelection(34);
        }
    }

    public void area_open_button_33(View v) {
        {
            performClickFeedback();
            launchSelection(35);
        }
    }

    public void area_open_button_34(View v) {
        {
            performClickFeedback();
            launchSelection(36);
        }
    }

    public void area_open_button_35(View v) {
        {
            performClickFeedback();
            launchSelection(37);
        }
    }

    /**
     * Unlike the other handlers, this one reads its code from firstFavouriteSelection, so the
     * target follows whatever value that field holds, starting at 233.
     */
    public void first_favourite_button_click(View v) {
        {
            performClickFeedback();
            launchSelection(firstFavouriteSelection);
        }
    }

    public void fina_billing_discount(View v) {
        {
            performClickFeedback();
            launchSelection(184);
        }
    }

    public void fina_tip_and_split_bill_push(View v) {
        {
            performClickFeedback();
            launchSelection(185);
        }
    }

    public void fina_cash_counter_push(View v) {
        {
            performClickFeedback();
            launchSelection(186);
        }
    }

    public void fina_shopping_list(View v) {
        {
            performClickFeedback();
            launchSelection(187);
        }
    }

    public void fina_unit_price(View v) {
        {
            performClickFeedback();
            launchSelection(188);
        }
    }

    public void fina_gst_simple_tax(View v) {
        {
            performClickFeedback();
            launchSelection(189);
        }
    }

    public void fina_gst_complex_tax(View v) {
        {
            performClickFeedback();
            launchSelection(190);
        }
    }

    public void fina_gst_tax(View v) {
        {
            performClickFeedback();
            launchSelection(191);
        }
    }

    public void compare_loan_0(View v) {
        {
            performClickFeedback();
            launchSelection(192);
        }
    }

    public void compare_loan_1(View v) {
        {
            performClickFeedback();
            launchSelection(193);
        }
    }

    public void compare_loan_2(View v) {
        {
            performClickFeedback();
            launchSelection(194);
        }
    }

    public void compare_loan_3(View v) {
        {
            performClickFeedback();
            launchSelection(195);
        }
    }

    public void compare_loan_4(View v) {
        {
            performClickFeedback();
            launchSelection(196);
        }
    }

    public void compare_loan_5(View v) {
        {
            performClickFeedback();
            launchSelection(197);
        }
    }

    public void emi_0(View v) {
        {
            performClickFeedback();
            launchSelection(198);
        }
    }

    public void emi_1(View v) {
        {
            performClickFeedback();
            launchSelection(199);
        }
    }

    public void emi_2(View v) {
        {
            performClickFeedback();
            launchSelection(200);
        }
    }

    public void emi_3(View v) {
        {
            performClickFeedback();
            launchSelection(201);
        }
    }

    /**
     * The ft/inch keypad. Slots 7–9, 11–13, 15–17, 19 and 20 carry the digit keys, and slots 3 and
     * 4 are the two toggle keys styled below.
     */
    public final Button[] keypadButtons = new Button[23];
    /**
     * ftActive, fttouched and fractionEnabled all start true, and ft_inch_all_clear returns them
     * to true.
     */
    public boolean ftActive = true;
    public boolean fttouched = true;
    public boolean fractionEnabled = true;
    public double ftValue = 0;
    public double inchValue = 0;

    public void ft_inch_0(View view) {
        performClickFeedback();
        insertInput("0");
    }

    /**
     * The "00" key inserts two zeros in a single step.
     */
    public void ft_inch_00(View view) {
        performClickFeedback();
        insertInput("00");
    }

    public void ft_inch_1(View view) {
        performClickFeedback();
        insertInput("1");
    }

    public void ft_inch_2(View view) {
        performClickFeedback();
        insertInput("2");
    }

    public void ft_inch_3(View view) {
        performClickFeedback();
        insertInput("3");
    }

    public void ft_inch_4(View view) {
        performClickFeedback();
        insertInput("4");
    }

    public void ft_inch_5(View view) {
        performClickFeedback();
        insertInput("5");
    }

    public void ft_inch_6(View view) {
        performClickFeedback();
        insertInput("6");
    }

    public void ft_inch_7(View view) {
        performClickFeedback();
        insertInput("7");
    }

    public void ft_inch_8(View view) {
        performClickFeedback();
        insertInput("8");
    }

    public void ft_inch_9(View view) {
        performClickFeedback();
        insertInput("9");
    }

    /**
     * Resets the ft/inch screen to its initial state: both fields are empty, the result labels are
     * hidden or blank, the flags are true, the keypad shows feet labels and both stored values are
     * 0.
     */
    public void ft_inch_all_clear(View view) {
        performClickFeedback();
        labelViews[1].setText("");
        labelViews[1].setVisibility(View.GONE);
        ftInchFields[0].setText("");
        ftInchFields[1].setText("");
        labelViews[3].setText("");
        labelViews[3].setVisibility(View.GONE);
        labelViews[9].setText("");
        ftActive = true;
        fttouched = true;
        fractionEnabled = true;
        String fttext[] = {
                "0'", "1'", "2'", "3'",
                "4'", "5'", "6'", "7'",
                "8'", "9'", "00'"
        };
        // Show feet labels on the keypad digits
        keypadButtons[19].setText(fttext[10]);
        keypadButtons[20].setText(fttext[0]);
        keypadButtons[15].setText(fttext[1]);
        keypadButtons[16].setText(fttext[2]);
        keypadButtons[17].setText(fttext[3]);
        keypadButtons[11].setText(fttext[4]);
        keypadButtons[12].setText(fttext[5]);
        keypadButtons[13].setText(fttext[6]);
        keypadButtons[7].setText(fttext[7]);
        keypadButtons[8].setText(fttext[8]);
        keypadButtons[9].setText(fttext[9]);

        EditText ftField = ftInchFields[0];
        // Index 0 is the feet field. Its cursor goes to the end, which is 0 once the field is
        // cleared.
        ftField.setSelection(ftField.length());
        labelViews[8].setText("");
        labelViews[6].setText("");
        labelViews[5].setText("");
        labelViews[5].setVisibility(View.GONE);
        // Key 3 always gets tintLists[1] and key 4 gets tintLists[0]. In the light theme, key 3's
        // text colour changes only when themeFlags[0] is true. In the dark theme, key 3's text
        // colour is always set.
        if (isLightTheme) {
            Button a = keypadButtons[3];
            a.setBackgroundTintList(tintLists[1]);
            if (themeFlags[0]) {
                a.setTextColor(lightTextColor);
            }

            Button b = keypadButtons[4];
            b.setTextColor(lightTextColor);
            b.setBackgroundTintList(tintLists[0]);
        } else {
            Button a = keypadButtons[3];
            a.setBackgroundTintList(tintLists[1]);
            if (themeFlags[0]) {
                a.setTextColor(darkTextColor);
            } else {
                a.setTextColor(lightTextColor);
            }
            Button b = keypadButtons[4];
            b.setTextColor(darkTextColor);
            b.setBackgroundTintList(tintLists[0]);
        }
        // The numeric state is reset only after the views are cleared, and the result display is
        // hidden.
        ftValue = 0;
        inchValue = 0;
        displayText.setVisibility(View.GONE);
    }

    /**
     * Switches the keypad to feet input without clearing any field or value. Only the labels and
     * the styling of keys 3 and 4 change.
     */
    public void ft_enable(View view) {
        performClickFeedback();
        ftActive = true;
        String fttext[] = {
                "0'", "1'", "2'", "3'",
                "4'", "5'", "6'", "7'",
                "8'", "9'", "00'"
        };
        // Show feet labels on the keypad digits
        keypadButtons[19].setText(fttext[10]);
        keypadButtons[20].setText(fttext[0]);
        keypadButtons[15].setText(fttext[1]);
        keypadButtons[16].setText(fttext[2]);
        keypadButtons[17].setText(fttext[3]);
        keypadButtons[11].setText(fttext[4]);
        keypadButtons[12].setText(fttext[5]);
        keypadButtons[13].setText(fttext[6]);
        keypadButtons[7].setText(fttext[7]);
        keypadButtons[8].setText(fttext[8]);
        keypadButtons[9].setText(fttext[9]);
        if (isLightTheme) {
            Button a = keypadButtons[3];
            a.setBackgroundTintList(tintLists[1]);
            if (themeFlags[0]) {
                a.setTextColor(lightTextColor);
            }

            Button b = keypadButtons[4];
            b.setTextColor(lightTextColor);
            b.setBackgroundTintList(tintLists[0]);
        } else {
            Button a = keypadButtons[3];
            a.setBackgroundTintList(tintLists[1]);
            if (themeFlags[0]) {
                a.setTextColor(darkTextColor);
            } else {
                a.setTextColor(lightTextColor);
            }
            Button b = keypadButtons[4];
            b.setTextColor(darkTextColor);
            b.setBackgroundTintList(tintLists[0]);
        }
    }

    /**
     * Which data gets cleared depends on the panel currently shown. If neither panel is shown,
     * only the feedback plays.
     */
    public void clear_history_and_m_calculation_button(View v) {
        performClickFeedback();
        if (historyScroll.isShown()) {
            historyText2.setText("");
            historyText = "";
            oldAnswer = "";
            expressionText.setText("");
            expressionText.setTextSize(25);
            // Both stored keys are blanked as well, so a restart does not bring the old history or
            // answer back.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("historytostore_st", historyText);
            editor.putString("oldans_st", "");
            editor.apply();
            // The placeholder message is written after the clear, so it replaces the empty text.
            historyText2.setText("History is empty\n\nYou must click on '=' to store calculation in history");

        } else if (advancedScroll.isShown()) {
            int i = 0;
            // The loop bound comes from numberLabels, so operatorLabels must be at least as long.
            while (i < numberLabels.length) {
                numberLabels[i] = "";
                operatorLabels[i] = "";
                i++;
            }
            // Resetting the index together with button 0's colour returns the advanced panel to
            // its first key.
            activeKeyIndex = 0;
            if (isLightTheme) {
                buttons[0].setTextColor(getResources().getColor(R.color.black));
            } else {
                buttons[0].setTextColor(getResources().getColor(R.color.white));
            }
            detailsText.setText(R.string.unused_1);

            expressionText.setText("");
            inputField.setText("");

        }
    }

    public final void setDisplayText(String str) {
        expressionText.setText(str);
        // Only a string of exactly 81 characters is blanked after being shown. Any other length
        // stays as given.
        if (str.length() == 81) {
            expressionText.setText("");
        }
    }

    public final void showDefaultCalculatorToast(){
        Toast.makeText(getApplicationContext(), "This calculator is set as your default", Toast.LENGTH_SHORT).show();
    }

    public void closehistory_button(View v) {
        performClickFeedback();

        buttonPanel.setVisibility(View.VISIBLE);
        // The table for the current mode comes back, either the basic history table or the
        // advanced one.
        if (basicMode) {
            basicHistoryTable.setVisibility(View.VISIBLE);
        } else if (!basicMode) {
            advancedTable.setVisibility(View.VISIBLE);
        }
        // Only one scroll view is hidden. The history scroll is checked first, so if both are
        // shown the advanced one stays visible.
        if (historyScroll.isShown()) {
            historyScroll.setVisibility(View.GONE);
        } else if (advancedScroll.isShown()) {
            advancedScroll.setVisibility(View.GONE);
        }
        historyRow.setVisibility(View.GONE);
    }
}
