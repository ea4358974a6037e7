package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import expression.ExpressionEvaluator;
import app.listeners.ActivityHelpers;
import util.ColorHelper;

import java.math.BigDecimal;

public class MainActivity extends BaseActivity {

    public LinearLayout constantsLayout;
    public LinearLayout concreteLayout;
    public LinearLayout fillingContainer;
    public LinearLayout container;
    public LinearLayout fractionsLayout;
    public LinearLayout conversionLayout;
    public LinearLayout converterContainer;
    public LinearLayout areaContainer;
    public LinearLayout sectionLayout9;
    public LinearLayout emiListLayout;
    public LinearLayout dateLayout;
    public LinearLayout converterLayout;
    public LinearLayout bmiLayout;
    public LinearLayout currencyLayout;
    public LinearLayout roiContainer;
    public LinearLayout percentLayout;

    public EditText inputField;

    public boolean bannerVisible = false;
    public boolean isLightTheme = true;

    /**
     * Two text views per header: the header held in buttonLayouts[n] uses textViews[2n] and
     * textViews[2n + 1], so this array holds twice as many entries as buttonLayouts.
     */
    public final TextView[] textViews = new TextView[102];
    /**
     * Header rows of the expandable sections, indexed as used by the section-closing code below;
     * not every slot belongs to a section.
     */
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];

    /* Open state of each expandable section */
    public final boolean[] enabledFlags = new boolean[17];

    /* Closes every open section and restores its header colours for the current theme */
    public final void applyThemeToDirtySections() {
        // Each flag owns one container and one header. Closing empties the container, clears the
        // flag and recolours buttonLayouts[n] with textViews[2n] and, where present, [2n + 1].
        // Sections whose flag is already false are left untouched, so calling this with nothing
        // open changes nothing.
        if (enabledFlags[0]) {
            converterContainer.removeAllViews();
            enabledFlags[0] = false;

            // The light theme gets the theme_white_1 background with black text, the dark theme
            // theme_black_0 with white text, so the header matches the rest of the screen after
            // closing.
            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[2]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[4]);

                textViews[5].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[2]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[4]);

                textViews[5].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[1]) {
            areaContainer.removeAllViews();
            enabledFlags[1] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[3]);

                textViews[6].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[3]);

                textViews[6].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[2]) {
            conversionLayout.removeAllViews();
            enabledFlags[2] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[4]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[8]);

                textViews[9].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[4]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[8]);

                textViews[9].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[3]) {
            fractionsLayout.removeAllViews();
            enabledFlags[3] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[5]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[10]);

                textViews[11].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[5]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[10]);

                textViews[11].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[4]) {
            container.removeAllViews();
            enabledFlags[4] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[8]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[16]);

                textViews[17].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[8]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[16]);

                textViews[17].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[5]) {
            fillingContainer.removeAllViews();
            enabledFlags[5] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[12]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[24]);

                textViews[25].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[12]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[24]);

                textViews[25].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        // Flag 6 maps to buttonLayouts[14] and flag 7 to [13]; flag order does not follow header
        // order. Both of these headers, like those for flags 1, 11 and 16, recolour only their
        // first text view.
        if (enabledFlags[6]) {
            concreteLayout.removeAllViews();
            enabledFlags[6] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[14]);

                textViews[28].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[14]);

                textViews[28].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[7]) {
            constantsLayout.removeAllViews();
            enabledFlags[7] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[13]);

                textViews[26].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[13]);

                textViews[26].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[8]) {
            // This section's container is looked up by id on each close rather than kept in a
            // field.
            LinearLayout concrete_test_list_layout = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.concrete_test_list_layout);
            concrete_test_list_layout.removeAllViews();
            enabledFlags[8] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[26]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[52]);

                textViews[53].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[26]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[52]);

                textViews[53].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[9]) {
            emiListLayout.removeAllViews();
            enabledFlags[9] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[36]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[72]);

                textViews[73].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[36]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[72]);

                textViews[73].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[10]) {
            dateLayout.removeAllViews();
            enabledFlags[10] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[40]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[80]);

                textViews[81].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[40]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[80]);

                textViews[81].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[11]) {
            converterLayout.removeAllViews();
            enabledFlags[11] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[43]);

                textViews[86].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[43]);

                textViews[86].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[12]) {
            bmiLayout.removeAllViews();
            enabledFlags[12] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[44]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[88]);

                textViews[89].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[44]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[88]);

                textViews[89].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[13]) {
            currencyLayout.removeAllViews();
            enabledFlags[13] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[45]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[90]);

                textViews[91].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[45]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[90]);

                textViews[91].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[14]) {
            roiContainer.removeAllViews();
            enabledFlags[14] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[46]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[92]);

                textViews[93].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[46]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[92]);

                textViews[93].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[15]) {
            percentLayout.removeAllViews();
            enabledFlags[15] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[39]);
                ColorHelper.setTextColorRes(this, R.color.black, textViews[78]);

                textViews[79].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[39]);
                ColorHelper.setTextColorRes(this, R.color.white, textViews[78]);

                textViews[79].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
        if (enabledFlags[16]) {
            sectionLayout9.removeAllViews();
            enabledFlags[16] = false;

            if (isLightTheme) {

                ColorHelper.setBackgroundColorRes(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1,
                        buttonLayouts[38]);

                textViews[76].setTextColor(this.getResources().getColor(R.color.black));
            } else {
                ColorHelper.setBackgroundColorRes(this, R.color.theme_black_0, buttonLayouts[38]);

                textViews[76].setTextColor(this.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Evaluates the input field and shows the result. The result text stays empty unless the input
     * holds at least one digit once constants are substituted.
     */
    public final void calculateResult() {

        // Both pipelines below start from this raw text; neither feeds into the other.
        String input = inputField.getText().toString();

        /* Constants replaced by their values, then reduced to digits only */
        String isValidExpression = ActivityHelpers.replaceStringRes(this, R.string.goldenRatioText, input, "1.618");
        isValidExpression = ActivityHelpers.replaceStringRes(this, R.string.ElursNumber, isValidExpression, "2.71828");
        isValidExpression = ActivityHelpers.replaceStringRes(this, R.string.silverRatiotext, isValidExpression, "2.4142135623");
        isValidExpression = ActivityHelpers.replaceStringRes(this, R.string.feigenbaumconstantsText, isValidExpression, "4.6692016");
        isValidExpression = isValidExpression.replaceAll(getResources().getString(R.string.piText), getResources().getString(R.string.pievalue));
        isValidExpression = isValidExpression.replaceAll(",", "");
        // Sign, decimal point and operators are removed as well, so this string can only say
        // whether any digit is present, not whether the expression is well formed.
        isValidExpression = isValidExpression.replaceAll("[^0-9]", ""); /* keep digits only */
        isValidExpression = isValidExpression.replaceAll(",", "");

        /* Display operators and constants turned into evaluator syntax */
        String eval = ActivityHelpers.replaceStringRes(this, R.string.divideText, input, "/");
        eval = ActivityHelpers.replaceStringRes(this, R.string.multiplyText, eval, "*");
        eval = ActivityHelpers.replaceStringRes(this, R.string.squreroot, eval, "sqrt");
        // Pi is substituted through replaceAll, so the piText resource is read as a regular
        // expression rather than as plain text.
        eval = eval.replaceAll(getResources().getString(R.string.piText), getResources().getString(R.string.pievalue));
        eval = ActivityHelpers.replaceStringRes(this, R.string.goldenRatioText, eval, "1.618");
        eval = ActivityHelpers.replaceStringRes(this, R.string.ElursNumber, eval, "2.71828");
        eval = ActivityHelpers.replaceStringRes(this, R.string.silverRatiotext, eval, "2.4142135623");
        eval = ActivityHelpers.replaceStringRes(this, R.string.feigenbaumconstantsText, eval, "4.6692016");
        eval = eval.replaceAll(",", "");

        // Evaluation runs before the digit check, so it happens even when the result is later
        // discarded.
        Double double_result = new ExpressionEvaluator(eval).evaluate();

        /* Large positive exponents are written out in full when short enough */
        String scientificText = String.valueOf(double_result);
        // Double.toString switches to E notation from 10^7 upward and below 10^-3, e.g. 12345678.0
        // becomes "1.2345678E7".
        boolean hastText = scientificText.contains("E");
        // "E-" marks a small magnitude; those results always keep the Double text.
        boolean toText = scientificText.contains("E-");

        String resultText = "";

        // With no digit in the input, resultText stays "" and the display is set to empty.
        if (isValidExpression.matches("[0-9]+")) {
            if (hastText) {

                if (!toText) {

                    double val = double_result;

                    // BigDecimal(double) keeps the exact binary value in plain notation, e.g.
                    // 1.2345678E7 becomes "12345678" and -1.2345678E7 becomes "-12345678".
                    String fullValue = new BigDecimal(val).toString();

                    // The limit counts sign and decimal point. For example, 1.0E12 expands to 13
                    // characters and is shown in full, while 1.0E13 expands to 14 and stays
                    // "1.0E13".
                    if (fullValue.length() >= 14) {
                        resultText = String.valueOf(double_result);
                    } else {
                        resultText = fullValue;
                    }

                } else {
                    resultText = String.valueOf(double_result);
                }

            } else {

                resultText = String.valueOf(double_result);
            }
        }

        // The display is prepared first, then given the text, then convertResultText runs on what
        // was set.
        prepareResultDisplay();
        setDisplayText(resultText);
        convertResultText();
    }
}
