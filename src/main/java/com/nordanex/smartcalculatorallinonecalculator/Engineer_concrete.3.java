package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.expression.ExpressionElement;
import app.expression.ExpressionEvaluator;

import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

public class Engineer_concrete extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int focusedEText = 0;
    public int formulaIndex = 0;
    public final String[] sNum = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Working copies of the ratio fields, indexed like eEText.
     */
    public final String[] sNumCl = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    public final EditText[] sNumET = new EditText[7];
    public final EditText[] eEText = new EditText[9];
    public final TextView[] sNumTV = new TextView[29];
    public final Spinner[] spinnerLW = new Spinner[9];
    /**
     * Number of input fields used by each formulaIndex (0 to 9). No entry may exceed 7, the length
     * of sNumET and spinnerPos.
     */
    public final int[] methodRows = new int[]{1, 3, 2, 3, 5, 4, 4, 4, 5, 7};
    /**
     * Unit spinner position per input field, indexed like sNumET; every field starts at position
     * 2.
     */
    public final int[] spinnerPos = new int[]{2, 2, 2, 2, 2, 2, 2};
    public SharedPreferences preferences;
    public ScrollView scrollView;
    public TableLayout keyboardLayout;
    public Double numT;
    public View bottomBar;

    public void backspacebutton_push(View v) { //clear button  //~~~~~~~~~~

        playClickFeedback();

        SharedPreferences.Editor editor = preferences.edit();

        for (int i = 0; i < sNumET.length; i++) {
            if (sNumET[i].isFocused()) {
                focusedEText = i;
            }
        }

        boolean e = true;

        // This runs after the input-field scan, so a focused ratio field overrides focusedEText
        // and sets e to false.
        for (int i = 0; i < eEText.length; i++) {
            if (eEText[i].isFocused()) {
                e = false;
                focusedEText = i;
            }
        }

        int start;
        int end;

        if (e) {

            start = sNumET[focusedEText].getSelectionStart();
            end = sNumET[focusedEText].getText().length();

            // A cursor at position 0 or an empty field has no character before it to delete.
            if (start != 0 && end != 0) {
                // Delete the character before the cursor
                SpannableStringBuilder text = (SpannableStringBuilder) sNumET[focusedEText].getText();
                text.replace(start - 1, start, "");
                sNumET[focusedEText].setText(text);
            }

            String current = sNumET[focusedEText].getText().toString();
            sNumET[focusedEText].setText(convertNumbers(current));
            // The cursor always moves to the end, because convertNumbers may change the text
            // length.
            sNumET[focusedEText].setSelection(sNumET[focusedEText].length());
        }

        // e stays true when no ratio field has focus, so the backspace goes to the input field
        // found above.
        switch (e ? 1 : 0) {
            case 0:
                start = eEText[focusedEText].getSelectionStart();
                end = eEText[focusedEText].getText().length();

                if (start != 0 && end != 0) {
                    // Delete the character before the cursor
                    SpannableStringBuilder text = (SpannableStringBuilder) eEText[focusedEText].getText();
                    text.replace(start - 1, start, "");
                    eEText[focusedEText].setText(text);
                }

                String current = eEText[focusedEText].getText().toString();
                eEText[focusedEText].setText(convertNumbers(current));
                eEText[focusedEText].setSelection(eEText[focusedEText].length());

                switch (focusedEText) {
                    case 0:
                        ViewUtils.saveText(eEText[0], editor, "concrete_ratio_1");
                        spinnerLW[0].setSelection(0);
                        break;
                    case 1:
                        ViewUtils.saveText(eEText[1], editor, "concrete_ratio_2");
                        spinnerLW[0].setSelection(0);
                        break;
                    case 2:
                        ViewUtils.saveText(eEText[2], editor, "concrete_ratio_3");
                        spinnerLW[0].setSelection(0);
                        break;
                }

                // The edited ratio is saved at once, so it survives without pressing equals.
                editor.apply();
            // case 0 has no break, so after a ratio-field edit it falls through and clears the
            // result rows as well; an input-field edit jumps straight here.
            case 1:
                // Clear the result rows
                for (int i = 16 + 1; i < sNumTV.length; i++) {
                    if (i < 26) {
                        sNumTV[i].setText("");
                    }
                }
            default:
        }
    }

    public void clipboard_button(View v) {

        playClickFeedback();

        String message;

        // sNumTV[17] is the first result row, the same one the backspace handler clears.
        if (sNumTV[17].length() != 0) {
            // Separators are removed so the copied value can be pasted as a plain number.
            String result = CalcHelpers.replaceInText(sNumTV[17], ",", "");
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", result));
            message = result + "\nCopied to clipboard";
        } else {
            message = "Empty calculation";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void equal_button(View v) {

        playClickFeedback();

        // Only the fields used by the current formula are checked; an empty field counts as 0.
        for (int i = 0; i < methodRows[formulaIndex]; i++) {
            if (sNumET[i].length() == 0) sNumET[i].setText("0");
            String current = sNumET[i].getText().toString();
            // When pt0.j returns 2 or more and no operator is present, the field is reset to 0.
            if (pt0.j(current, ".", "", current.length()) >= 2 && !current.matches(".*[÷×*/+-].*"))
                sNumET[i].setText("0");
        }

        // Evaluate expressions typed into the input fields
        for (int i = 0; i < methodRows[formulaIndex]; i++) {
            sNum[i] = sNumET[i].getText().toString();
            sNum[i] = sNum[i].replaceAll(",", "");
            sNum[i] = sNum[i].replaceAll("÷", "/");
            sNum[i] = sNum[i].replaceAll("×", "*");
            // The minus sign is the last character of the class, so it is literal; a plain
            // negative value such as "-5" also goes through the evaluator.
            if (sNum[i].matches(".*[÷×*/+-].*")) {
                sNum[i] = maskDecimalPart(String.valueOf(new ExpressionEvaluator(sNum[i], new ExpressionElement[0]).evaluate()));
                sNumET[i].setText(convertNumbers(sNum[i]));
            }
        }

        // Convert the entered values by the selected unit
        if (formulaIndex != 0) {
            for (int i = 0; i < methodRows[formulaIndex]; i++) {
                switch (spinnerPos[i]) {
                    case 0:
                        // Position 0 is already in the base unit.
                        sNum[i] = sNum[i];
                        break;
                    case 1:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.1);
                        break;
                    case 2:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1.0 / 1000);
                        break;
                    case 3:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1.0 / (1000 * 1000));
                        break;
                    case 4:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.0393700787);
                        break;
                    case 5:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.0032808399);
                        break;
                    case 6:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.0010936133);
                        break;
                    case 7:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.000000621371192);
                        break;
                }
            }
        } else if (formulaIndex == 0) {
            for (int i = 0; i < methodRows[formulaIndex]; i++) {
                switch (spinnerPos[i]) {
                    case 0:
                        sNum[i] = sNum[i];
                        break;
                    case 1:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1.0 / 1000);
                        break;
                    case 2:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1e-09);
                        break;
                    case 3:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1e-18);
                        break;
                    case 4:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.0000610237441);
                        break;
                    case 5:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 3.53146667e-08);
                        break;
                    case 6:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1.30795062e-09);
                        break;
                    case 7:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 2.39912759e-19);
                        break;
                    case 8:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 3.53146667e-10);
                        break;
                }
            }
        }

        // Restore defaults for empty or malformed ratio fields
        for (int i = 0; i < eEText.length; i++) {
            if (eEText[i].length() == 0) {
                if (i > 4) eEText[i].setText("0");
                else if (i <= 4) {
                    switch (i) {
                        case 0:
                            eEText[0].setText("1");
                            break;
                        case 1:
                            eEText[1].setText("2");
                            break;
                        case 2:
                            eEText[2].setText("4");
                            break;
                        case 3:
                            eEText[3].setText("1.5");
                            break;
                        case 4:
                            eEText[4].setText("0.50");
                            break;
                    }
                }
            }

            String current = eEText[i].getText().toString();
            // The same defaults apply when pt0.j returns 2 or more and the text holds no operator.
            if (pt0.j(current, ".", "", current.length()) >= 2 && (!current.matches(".*[÷×*/+-].*"))) {
                if (i > 4) eEText[i].setText("0");
                else if (i <= 4) {
                    switch (i) {
                        case 0:
                            eEText[0].setText("1");
                            break;
                        case 1:
                            eEText[1].setText("2");
                            break;
                        case 2:
                            eEText[2].setText("4");
                            break;
                        case 3:
                            eEText[3].setText("1.5");
                            break;
                        case 4:
                            eEText[4].setText("0.50");
                            break;
                    }
                }
            }
        }

        // Evaluate expressions typed into the ratio fields
        for (int i = 0; i < eEText.length; i++) {
            String tempString = eEText[i].getText().toString();
            sNumCl[i] = tempString;
            sNumCl[i] = tempString.replaceAll(",", "");
            sNumCl[i] = sNumCl[i].replaceAll("÷", "/");
            sNumCl[i] = sNumCl[i].replaceAll("×", "*");
            if (sNumCl[i].matches(".*[÷×*/+-].*")) {
                sNumCl[i] = maskDecimalPart(String.valueOf(new ExpressionEvaluator(sNumCl[i], new ExpressionElement[0]).evaluate()));
                eEText[i].setText(convertNumbers(sNumCl[i]));
            }
        }

        // save it
        SharedPreferences.Editor editor = preferences.edit();
        ViewUtils.saveText(eEText[0], editor, "concrete_ratio_1");
        ViewUtils.saveText(eEText[1], editor, "concrete_ratio_2");
        ViewUtils.saveText(eEText[2], editor, "concrete_ratio_3");
        ViewUtils.saveText(eEText[3], editor, "concrete_e_text_st_3");
        ViewUtils.saveText(eEText[4], editor, "concrete_e_text_st_4");
        ViewUtils.saveText(eEText[6], editor, "concrete_e_text_st_6");
        ViewUtils.saveText(eEText[7], editor, "concrete_e_text_st_7");
        editor.putString("concrete_e_text_st_8", eEText[8].getText().toString());
        editor.apply();

        // Compute the volume for the selected formula
        switch (formulaIndex) {
            case 0:
                // Formula 0 takes the single converted input as the volume directly.
                this.numT = Double.parseDouble(sNum[0]);
                this.calculate();
                break;

            case 1:
                this.numT = CalcHelpers.multiplyStringAsDouble(sNum[2], Double.parseDouble(sNum[0]) * Double.parseDouble(sNum[1]));
                this.calculate();
                break;

            case 2: {
                // The first input is halved to give the radius; diameter 2 and length 3 give
                // 1*1*3.1415926535*3 ≈ 9.42.
                Double radius = CalcHelpers.divideToDouble(sNum[0], 2.0);
                this.numT = CalcHelpers.multiplyStringAsDouble(sNum[1], radius * radius * 3.1415926535);
                this.calculate();
                break;
            }

            case 3: {
                Double radius = CalcHelpers.divideToDouble(sNum[0], 2.0);
                Double outerArea = CalcHelpers.multiplyStringAsDouble(sNum[1], radius * radius * 3.1415926535);
                Double innerRadius = CalcHelpers.subtractDoubleFromString(sNum[2], radius);
                Double innerArea = CalcHelpers.multiplyStringAsDouble(sNum[1], innerRadius * innerRadius * 3.1415926535);

                this.numT = CalcHelpers.subtractDoubles(innerArea, outerArea);

                this.calculate();
                break;
            }

            // Both bases are multiplied with the mean term sqrt(A1*A2) and the height over 3. With
            // sNum[0]=2, sNum[4]=2, sNum[2]=1, sNum[3]=1 and sNum[1]=3, this gives sqrt(4)=2, plus
            // 4 and 1, times 1, so 7.
            case 4: {
                StringBuilder varA = new StringBuilder("sqrt(");
                ViewUtils.appendNumber(sNum[0], varA, "*");
                ViewUtils.appendNumber(sNum[4], varA, "*");
                ViewUtils.appendNumber(sNum[2], varA, "*");
                // The last factor is appended as a parsed double, so the expression text follows
                // Double.toString formatting.
                String expression = varA.append(Double.parseDouble(sNum[3])).append(")").toString();
                Double root = new ExpressionEvaluator(expression, new ExpressionElement[0]).evaluate();
                Double areaB = CalcHelpers.multiplyStringAsDouble(sNum[4], Double.parseDouble(sNum[0]));
                Double areaC = CalcHelpers.multiplyStringAsDouble(sNum[3], Double.parseDouble(sNum[2]));
                this.numT = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(root, areaC + areaB), CalcHelpers.divideAsDouble(sNum[1], 3.0));

                this.calculate();
                break;
            }

            case 5: {
                double base = CalcHelpers.multiplyAsDouble(sNum[2], Double.parseDouble(sNum[1]));
                Double first = CalcHelpers.multiplyStringAsDouble(sNum[3], base);
                // Half the difference between the first two inputs; 10 and 6 give 2.
                double c5 = (Double.parseDouble(sNum[0]) - Double.parseDouble(sNum[1])) * .5;
                double side = CalcHelpers.multiplyAsDouble(sNum[2], c5);
                this.numT = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(sNum[3], side), first);

                this.calculate();
                break;
            }

            case 6: {
                Double outer = CalcHelpers.multiplyStringAsDouble(sNum[2], Double.parseDouble(sNum[0]) * Double.parseDouble(sNum[1]));
                Double twice = CalcHelpers.multiplyStringAsDouble(sNum[3], 2.0);
                Double first = CalcHelpers.subtractDoubles(twice, Double.parseDouble(sNum[0]));
                Double second = CalcHelpers.subtractDoubles(twice, Double.parseDouble(sNum[2]));
                this.numT = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(sNum[1], second * first), outer);

                this.calculate();
                break;
            }

            case 7: {
                Double outer = CalcHelpers.multiplyStringAsDouble(sNum[3], Double.parseDouble(sNum[0]) * Double.parseDouble(sNum[1]));
                Double first = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(sNum[2], 2.0), Double.parseDouble(sNum[0]));
                Double second = CalcHelpers.subtractDoubleFromString(sNum[2], Double.parseDouble(sNum[1]));
                this.numT = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(sNum[3], second * first), outer);

                this.calculate();
                break;
            }

            case 8: {
                Double outer = CalcHelpers.multiplyStringAsDouble(sNum[4], Double.parseDouble(sNum[0]) * Double.parseDouble(sNum[1]));
                Double first = CalcHelpers.subtractDoubleFromString(sNum[2], Double.parseDouble(sNum[0]));
                Double second = CalcHelpers.subtractDoubleFromString(sNum[3], Double.parseDouble(sNum[1]));
                this.numT = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(sNum[4], second * (first * .5)), outer);

                this.calculate();
                break;
            }

            case 9: {
                double half = Double.parseDouble(sNum[0]) * 0.5;
                double product = CalcHelpers.multiplyAsDouble(sNum[3], Double.parseDouble(sNum[1]) * half);
                Double first = CalcHelpers.multiplyStringAsDouble(sNum[6], product);
                Double rise = CalcHelpers.multiplyStringAsDouble(sNum[6], Double.parseDouble(sNum[1]));
                Double run = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.addAsDouble(sNum[6], 1.0), Double.parseDouble(sNum[0]));
                Double riseSquared = CalcHelpers.multiplyBoxedDoubles(rise, rise);
                Double runSquared = CalcHelpers.multiplyBoxedDoubles(run, run);
                // The slope length is the hypotenuse of run and rise; a run of 3 and a rise of 4
                // give 5.
                double length = Math.sqrt(runSquared + riseSquared);
                Double second = CalcHelpers.multiplyStringAsDouble(sNum[5], Double.parseDouble(sNum[3]) * length);
                Double third = CalcHelpers.multiplyStringAsDouble(sNum[4], Double.parseDouble(sNum[3]) * Double.parseDouble(sNum[2]));
                this.numT = ExportUtils.add(third, second + first);

                this.calculate();
                break;
            }

        }

        // After a calculation, focus returns to the first input with the cursor at its end, and
        // the keyboard is hidden so the result is visible.
        sNumET[0].requestFocus();
        sNumET[0].setSelection(sNumET[0].length());
        keyboardLayout.setVisibility(View.GONE);
        // Animate the scroll to bottomBar
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY", bottomBar.getTop());

        // The scroll duration is a user preference and defaults to 500 ms.
        anim.setDuration(preferences.getInt("scrolling_speed_st", 500)).start();
    }

}
