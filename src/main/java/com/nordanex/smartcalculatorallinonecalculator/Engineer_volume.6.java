package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import expression.ExpressionEvaluator;

/**
 * This screen computes volume and related results for the shape chosen in a selector. The selected
 * position picks both how many input fields are read and which formula runs.
 */
public class Engineer_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;
    public SharedPreferences prefs;
    public ScrollView scrollView;
    public View scrollingTargetView;
    public TableLayout keyboard;

    public boolean BannerLoaded = false;

    public int Engineer_area_item_position = 0;

    /**
     * These are working values, one slot per input field. Each press fills and uses only the first
     * format_pos entries for the selected shape, and the remaining slots keep whatever they held
     * before.
     */
    public final String[] s = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Each slot the selected shape uses must hold a field before equal_button runs. Indexes 0 to 6
     * line up with s and unitSelection.
     */
    public final EditText[] inputs = {null, null, null, null, null, null, null};
    public final int[] format_pos = {2, 1, 3, 3, 4, 4, 2, 3, 3, 2, 3, 3, 5, 2, 3, 3, 1, 2, 1, 2, 2, 3, 3, 2, 3, 1, 2, 3, 4, 3, 2, 4,4, 5,4,7,4,7,2,3,5,2};
    // Selected unit of each input field
    public final int[] unitSelection = {0, 0, 0, 0, 0, 0, 0};

    public int no = 0;
    public Double result2;
    public Double result3;
    public Double result4;
    public Double result5;
    public Double result6;
    public Double result7;

    /**
     * Handler for the equals button. It normalises the visible fields, evaluates any typed
     * expressions, converts units, then computes results for the selected shape.
     */
    public void equal_button(View v) {
        playClickFeedback();

        // These are reset on every press, so a shape that assigns only result2 does not keep
        // result values from an earlier press or another shape.
        result2 = 0.0;
        result3 = 0.0;
        result4 = 0.0;
        result5 = 0.0;
        result6 = 0.0;
        result7 = 0.0;

        // These are local copies with commas removed, read once. The setText calls below do not
        // change them, so the loops further down read the fields again.
        String firstText = ViewUtils.replaceInText(firstInput, ",", "");
        String secondText = ViewUtils.replaceInText(secondInput, ",", "");
        String thirdText = ViewUtils.replaceInText(thirdInput, ",", "");

        // Only the field is set. firstText stays empty, so the checks below skip it, and the loop
        // further down reads the new "0".
        if (firstText.length() == 0) {
            firstInput.setText("0");
        }

        // A value with more than one decimal point is reset
        int bb;
        // bb links the three checks. Only a value of 1 lets the second and third fields be
        // checked, and a reset sets it back to 1. Text of two characters or less, or text without
        // '.', skips the check and leaves bb at 1.
        if (firstText.length() > 2 && firstText.contains(".")) {
            bb = pt0.j(firstText, ".", "", firstText.length());
            if (bb > 1) {
                firstInput.setText("0");
                bb = 1;
            }
        } else {
            bb = 1;
        }
        // Any operator character, including a leading minus, sends the text through
        // ExpressionEvaluator. The result is written back to the field, not to firstText.
        if (firstText.matches(".*[÷×*/+-].*")) {
            String mass_result = firstText.replaceAll("×", "*");
            mass_result = mass_result.replaceAll("÷", "/");
            ExpressionEvaluator e0 = new ExpressionEvaluator(mass_result);
            firstInput.setText(formatNumber(trimResult(String.valueOf(e0.calculate()))));
        }

        if (secondText.length() > 2 && secondText.contains(".") && bb == 1) {
            bb = pt0.j(secondText, ".", "", secondText.length());
            if (bb > 1) {
                secondInput.setText("0");
                bb = 1;
            }
        }
        if (secondText.matches(".*[÷×*/+-].*")) {
            String mass_result = secondText.replaceAll("×", "*");
            mass_result = mass_result.replaceAll("÷", "/");
            ExpressionEvaluator e0 = new ExpressionEvaluator(mass_result);
            secondInput.setText(formatNumber(trimResult(String.valueOf(e0.calculate()))));
        }

        if (thirdText.length() > 2 && thirdText.contains(".") && bb == 1) {
            // Only the third field is reset here. bb is not updated because no later check reads
            // it.
            int j = pt0.j(thirdText, ".", "", thirdText.length());
            if (j > 1) {
                thirdInput.setText("0");
            }
        }
        if (thirdText.matches(".*[÷×*/+-].*")) {
            String mass_result = thirdText.replaceAll("×", "*");
            mass_result = mass_result.replaceAll("÷", "/");
            ExpressionEvaluator e0 = new ExpressionEvaluator(mass_result);
            thirdInput.setText(formatNumber(trimResult(String.valueOf(e0.calculate()))));
        }

        // format_pos holds how many inputs the selected shape reads. Its 42 entries match cases 0
        // to 41, and no entry exceeds 7, the length of inputs. A position outside 0 to 41 throws
        // here. Every inputs slot below the count must already hold a field, since all seven start
        // as null.
        for (int i = 0; i < format_pos[Engineer_area_item_position]; i++) {
            if (inputs[i].length() == 0) {
                inputs[i].setText("0");
            }
            String s1 = inputs[i].getText().toString();
            // Fields containing an operator character are exempt from this reset, since the next
            // loop evaluates them.
            if (pt0.j(s1, ".", "", s1.length()) >= 2 && !s1.matches(".*[÷×*/+-].*")) {
                inputs[i].setText("0");
            }
        }
        for (int i = 0; i < format_pos[Engineer_area_item_position]; i++) {
            s[i] = inputs[i].getText().toString();
            s[i] = s[i].replaceAll(",", "");
            s[i] = s[i].replaceAll("÷", "/");
            s[i] = s[i].replaceAll("×", "*");
            // This is checked after ÷ and × are replaced. * and / are in the character class too,
            // so a converted expression still matches. A leading minus also matches and is sent
            // through the evaluator.
            if (s[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator e0 = new ExpressionEvaluator(s[i]);
                s[i] = String.valueOf(e0.calculate());
                // s[i] must stay a plain number because the formulas parse it with
                // Double.parseDouble, which throws NumberFormatException on anything else. Only
                // the field text gets the formatted value.
                s[i] = trimResult(s[i]);
                inputs[i].setText(formatNumber(s[i]));
            }
        }
        // Convert each value from its selected unit
        for (int i = 0; i < format_pos[Engineer_area_item_position]; i++) {
            // This runs after every used s[i] holds a plain number and before the formulas, which
            // all read the scaled values. Each field is scaled by its own entry in unitSelection.
            switch (unitSelection[i]) {
                case 0:
                    // Index 0 keeps the value unchanged. An index above 5 also leaves it
                    // unchanged, since the switch has no default.
                    s[i] = s[i];
                    break;
                case 1:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.1);
                    break;
                case 2:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.001);
                    break;
                case 3:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.0393700787);
                    break;
                case 4:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.0032808399);
                    break;
                case 5:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.0010936133);
                    break;
            }
        }

        switch (Engineer_area_item_position) {
            case 0: {
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                result2 = Double.parseDouble(s[1]) * square0 * 1.7204774;
                result4 = ExportUtils.sum(CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[0]) * 5.0),
                        ViewUtils.multiplyValue(square0, 3.4409548));
                showResults();
                break;
            }
            case 1: {
                result2 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]) * Double.parseDouble(s[0]));
                result4 = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]), 6.0);
                showResults();
                break;
            }
            case 2: {
                result2 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * Double.parseDouble(s[0]));
                Double doubled01 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[0]) * 2.0);
                Double doubled02 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[0]) * 2.0);
                Double doubled12 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * 2.0);
                result4 = ExportUtils.sum(doubled12, doubled02 + doubled01);
                showResults();
                break;
            }
            case 3: {
                result2 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * Double.parseDouble(s[0]));
                Double quadrupled01 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[0]) * 4.0);
                result4 = ExportUtils.sum(CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[0]) * 2.0), quadrupled01);
                showResults();
                break;
            }
            case 4: {
                Double product = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * Double.parseDouble(s[0]));
                // Example: s[3] = 6 and s[1] = 2 give halfDifference = (6 - 2) / 2 = 2.0.
                Double halfDifference = (Double.parseDouble(s[3]) - Double.parseDouble(s[1])) / 2.0;
                result2 = ExportUtils.sum(CalcHelpers.multiply(halfDifference, Double.parseDouble(s[2]) * Double.parseDouble(s[0])), product);
                Double difference = CalcHelpers.subtractParsed(s[1], Double.parseDouble(s[3]));
                Double differenceSquared = CalcHelpers.multiply(difference, difference);
                Double squaredSum = ExportUtils.sum(differenceSquared, CalcHelpers.parsedTimes(s[0], Double.parseDouble(s[0])));
                // The operands go into the expression as text, so they must already be plain,
                // converted numbers. squaredSum is inserted in its String.valueOf form.
                String mass_result = ExportUtils.appendAndBuild(new StringBuilder("(").append(s[0]).append("*").append(s[2]).append(")+(")
                        .append(s[2]).append("*").append(s[1]).append(")+(").append(s[2]).append("*")
                        .append(s[3]).append(")+(").append(s[0]).append("*").append(s[1]).append(")+(")
                        .append(s[0]).append("*").append(s[3]).append(")+(sqrt(").append(String.valueOf(squaredSum))
                        .append(")*"), s[2], ")");
                result4 = new ExpressionEvaluator(mass_result).calculate();
                showResults();
                break;
            }
            case 5: {
                Double twiceProduct0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[2]) * (Double.parseDouble(s[3]) * 2.0));
                Double twiceProduct1 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[2]) * (Double.parseDouble(s[3]) * 2.0));
                result2 = CalcHelpers.subtract(
                        CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[2]) * (Double.parseDouble(s[3]) * 4.0)),
                        ViewUtils.addValue(twiceProduct1, twiceProduct0));
                Double product03 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[3]));
                Double product13 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[3]));
                Double product20 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[0]));
                Double product21 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]));
                Double doubled23 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[3]) * 2.0);
                Double doubled22 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[2]) * 2.0);
                double partialSum = product13 + product03;
                result4 = ((ViewUtils.addValue(product21, product20 + partialSum) - doubled23) - doubled22) * 4.0;
                showResults();
                break;
            }
            case 6: {
                Double half0 = CalcHelpers.divideParsed(s[0], 2.0);
                result2 = CalcHelpers.multiplyParsed(s[1], (half0 * half0) * 3.1415926535);
                // 6.283185307 is 2π to nine decimals, alongside 3.1415926535 for π in the other
                // cases.
                result4 = CalcHelpers.multiply(CalcHelpers.addParsed(s[1], Double.parseDouble(s[0])), Double.parseDouble(s[0]) * 6.283185307);
                showResults();
                break;
            }
            case 7: {
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                result2 = CalcHelpers.multiply(CalcHelpers.addParsed(s[2], Double.parseDouble(s[1])), square0 * 1.57079632675);
                Double squareAgain0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                Double difference = CalcHelpers.subtractParsed(s[2], Double.parseDouble(s[1]));
                String mass_result = CalcHelpers.appendAndClose(
                        ExportUtils.sum((difference * difference) / 4.0, squareAgain0), new StringBuilder("sqrt("), ")");
                Double root = new ExpressionEvaluator(mass_result).calculate();
                double sum12 = Double.parseDouble(s[2]) + Double.parseDouble(s[1]);
                result4 = CalcHelpers.multiply(ExportUtils.sum(root, Double.parseDouble(s[0]) + sum12), Double.parseDouble(s[0]) * 3.1415926535);
                showResults();
                break;
            }
            case 8: {
                Double quadrupled01 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[0]) * 4.0);
                Double tripled00 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]) * 3.0);
                Double eightfold11 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[1]) * 8.0);
                Double total = ExportUtils.sum(eightfold11, tripled00 + quadrupled01);
                result2 = CalcHelpers.multiply((Double.parseDouble(s[2]) * 3.1415926535) / 15.0, total);
                showResults();
                break;
            }
            case 9: {
                Double sum = CalcHelpers.addParsed(s[1], CalcHelpers.parsedTimes(s[0], 1.3333333333));
                result2 = CalcHelpers.multiply(sum, (Double.parseDouble(s[0]) * Double.parseDouble(s[0])) * 3.1415926535);
                result4 = CalcHelpers.multiply(CalcHelpers.addParsed(s[1], CalcHelpers.parsedTimes(s[0], 2.0)), Double.parseDouble(s[0]) * 6.283185307);
                showResults();
                break;
            }
            case 10: {
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                result2 = CalcHelpers.multiply(ExportUtils.sum(square0, CalcHelpers.parsedTimes(s[2], Double.parseDouble(s[2]) * 2.0)),
                        Double.parseDouble(s[1]) * 1.047197551061947);
                showResults();
                break;
            }
            case 11: {
                Double product20 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[0]));
                Double square2 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[2]));
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                result2 = CalcHelpers.multiply(ExportUtils.sum(square0, square2 + product20), Double.parseDouble(s[1]) * 1.0471975511);
                Double squareAgain0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                Double squareAgain2 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[2]));
                Double sum20 = CalcHelpers.addParsed(s[2], Double.parseDouble(s[0]));
                Double difference = CalcHelpers.subtractParsed(s[0], Double.parseDouble(s[2]));
                Double differenceSquared = CalcHelpers.multiply(difference, difference);
                String mass_result = CalcHelpers.appendAndClose(
                        ExportUtils.sum(differenceSquared, CalcHelpers.parsedTimes(s[1], Double.parseDouble(s[1]))),
                        new StringBuilder("sqrt("), ")");
                Double lateral = CalcHelpers.multiply(sum20, Double.valueOf(new ExpressionEvaluator(mass_result).calculate()));
                double squaresSum = squareAgain2 + squareAgain0;
                result4 = (lateral + squaresSum) * 3.1415926535;
                showResults();
                break;
            }
            case 12: {
                StringBuilder builder = new StringBuilder("sqrt(");
                ViewUtils.appendParsed(s[0], builder, "*");
                ViewUtils.appendParsed(s[4], builder, "*");
                ViewUtils.appendParsed(s[2], builder, "*");
                String mass_result = builder.append(Double.parseDouble(s[3])).append(")").toString();
                Double root = new ExpressionEvaluator(mass_result).calculate();
                Double product40 = CalcHelpers.multiplyParsed(s[4], Double.parseDouble(s[0]));
                Double product32 = CalcHelpers.multiplyParsed(s[3], Double.parseDouble(s[2]));
                result2 = CalcHelpers.multiply(ExportUtils.sum(root, product32 + product40), CalcHelpers.parsedDividedBy(s[1], 3.0));
                showResults();
                break;
            }
            case 13: {
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                result2 = CalcHelpers.multiplyParsed(s[1], square0 * 1.0471974464469116);
                Double squareAgain0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                Double square1 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[1]));
                String mass_result = "sqrt(" + squareAgain0 + "+" + square1 + ")";
                Double root = new ExpressionEvaluator(mass_result).calculate();
                Double baseArea = CalcHelpers.multiply(square0, 3.1415926535);
                result4 = ExportUtils.sum(CalcHelpers.multiply(root, CalcHelpers.parsedTimes(s[0], 3.1415926535)), baseArea);
                showResults();
                break;
            }
            case 14: {
                result2 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * (Double.parseDouble(s[0]) * 0.333333));
                showResults();
                break;
            }
            case 15: {
                Double outerRadius = CalcHelpers.divideParsed(s[0], 2.0);
                Double innerRadius = CalcHelpers.subtractParsed(s[1], outerRadius);
                Double outerSquared = CalcHelpers.multiply(outerRadius, outerRadius);
                Double innerSquared = CalcHelpers.multiply(innerRadius, innerRadius);
                result2 = CalcHelpers.multiplyParsed(s[2], (outerSquared - innerSquared) * 3.1415926535);
                showResults();
                break;
            }
            case 16: {
                result2 = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]) * Double.parseDouble(s[0]), 4.188789157469116);
                result4 = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]), 12.566370614);
                showResults();
                break;
            }
            case 17: {
                result2 = CalcHelpers.multiplyParsed(s[1], (Double.parseDouble(s[0]) * Double.parseDouble(s[0])) * 4.1887902046);
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                // square0 is the divisor inside the sqrt argument, so a first value of 0 divides
                // by zero.
                String mass_result = CalcHelpers.appendAndClose(
                        1.0 - (CalcHelpers.parsedTimes(s[1], Double.parseDouble(s[1])) / square0),
                        new StringBuilder("sqrt("), ")");
                Double root = new ExpressionEvaluator(mass_result).calculate();
                // When the value under sqrt is 1, root is 1 and the divisor 1 - root * root is 0.
                Double ratio = ViewUtils.divideValues(root, 1.0 - root * root);
                String areaExpression = CalcHelpers.appendAndClose(root,
                        new StringBuilder("1.0+(").append(ratio).append("*(atanh("), ")))");
                result4 = CalcHelpers.multiply(new ExpressionEvaluator(areaExpression).calculate(), square0 * 6.283185307);
                showResults();
                break;
            }
            case 18: {
                result2 = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]) * Double.parseDouble(s[0]), 2.094395112805309);
                result4 = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]), 9.4247779605);
                showResults();
                break;
            }
            // Cases 19 to 41 are handled by separate methods, which run after the same conversion
            // step and so see the scaled s values.
            case 19:
                calculateShape19();
                break;
            case 20:
                calculateShape20();
                break;
            case 21: {
                result2 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * (Double.parseDouble(s[0]) * 0.16666666));
                showResults();
                break;
            }
            case 22:
                calculateShape22();
                break;
            case 23:
                calculateShape23();
                break;
            case 24:
                calculateShape24();
                break;
            case 25:
                calculateShape25();
                break;
            case 26:
                calculateShape26();
                break;
            case 27:
                calculateShape27();
                break;
            case 28:
                calculateShape28();
                break;
            case 29:
                calculateShape29();
                break;
            case 30:
                calculateShape30();
                break;
            case 31:
                calculateShape31();
                break;
            case 32:
                calculateShape32();
                break;
            case 33:
                calculateShape33();
                break;
            case 34:
                calculateShape34();
                break;
            case 35:
                calculateShape35();
                break;
            case 36:
                calculateShape36();
                break;
            case 37:
                calculateShape37();
                break;
            case 38:
                calculateShape38();
                break;
            case 39:
                calculateShape39();
                break;
            case 40:
                calculateShape40();
                break;
            case 41:
                calculateShape41();
                break;
            default:
                break;
        }

        // Focus returns to the first field with the cursor at its end, so further typing appends
        // to the existing text.
        inputs[0].requestFocus();
        EditText text = inputs[0];
        text.setSelection(text.length());

        // The keypad is hidden after every calculation, whichever shape ran.
        keyboard.setVisibility(View.GONE);

        // This scrolls to the top of scrollingTargetView as it is laid out at this moment.
        ObjectAnimator an = ObjectAnimator.ofInt(scrollView, "scrollY", scrollingTargetView.getTop());
        // ObjectAnimator takes the duration in milliseconds. It is read from the
        // "scrolling_speed_st" preference and defaults to 500.
        an.setDuration(prefs.getInt("scrolling_speed_st", 500));
        an.start();
    }
}
