package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;

import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.expression.ExpressionEvaluator;
import app.listeners.CalcHelpers;

import app.util.ExportUtils;

import o4.a_2;

/**
 * Area calculator screen. Each compute method normalizes its first few input fields, then leaves
 * the area in firstResult and a second figure in resultD.
 */
public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public a_2 interstitialAd;

    public Double resultD, firstResult;
    /**
     * Working copies of the field texts after normalization. The methods here use at most the
     * first six slots.
     */
    public final String[] inputValues = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Slots start null, so every field a method reads must be assigned before that method runs, or
     * length() throws.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null};

    // 1. Single input
    public final void evaluateSingle() {
        // An empty field becomes "0" so the Double.parseDouble calls below never see an empty
        // string.
        if (inputFields[0].length() == 0) {
            inputFields[0].setText("0");
        }
        // Text for which pt0.j reaches 2 and that holds no operator is reset to "0" rather than
        // parsed. Text with any operator skips this reset and goes to the evaluator instead.
        if (pt0.j(inputFields[0].getText().toString(), ".", "", inputFields[0].getText().toString().length()) >= 2 && !inputFields[0].getText().toString().matches(".*[÷×*/+-].*")) {
            inputFields[0].setText("0");
        }

        inputValues[0] = inputFields[0].getText().toString();
        // Grouping commas are stripped first, because Double.parseDouble rejects "1,234" but
        // accepts "1234".
        inputValues[0] = inputValues[0].replaceAll(",", "");
        // The display symbols become the ASCII operators the evaluator reads.
        inputValues[0] = inputValues[0].replaceAll("÷", "/");
        inputValues[0] = inputValues[0].replaceAll("×", "*");

        // A leading minus also counts as an operator, so "-5" goes through the evaluator too.
        if (inputValues[0].matches(".*[÷×*/+-].*")) {
            ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[0]);
            // inputValues keeps the unlocalized result because it is parsed as a number below.
            // Only the field shows the localized form.
            inputValues[0] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
            inputFields[0].setText(localizeNumbers(inputValues[0]));
        }

        // firstResult is x * x * 7.6942088 and resultD is x * 10. For x = 2 that gives about 30.78
        // and 20.
        firstResult = CalcHelpers.multiplyStringChain(inputValues[0], Double.parseDouble(inputValues[0]), 7.6942088);
        resultD = CalcHelpers.multiplyStringAsDouble(inputValues[0], 10.0);


        // Focus returns to the first field with its text selected, ready for the next entry.
        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], Engineer_area.this);

    }

    // 2. Triple: two sides and the angle between them -> area
    public final void computeTriangleArea() {
        // Every field is reset as needed before any is read, so the read loop sees only normalized
        // text.
        for (int i = 0; i < 3; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (pt0.j(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }
        for (int i = 0; i < 3; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // Builds "0.5*a*c*sin(b)": fields 0 and 2 are the sides and field 1 is the angle between
        // them. For sides 4 and 5 with sin(b) = 1, the result is 10.
        String firstResultStr = ExportUtils.appendAll(new StringBuilder("0.5*").append(inputValues[0]).append("*").append(inputValues[2]).append("*sin("), inputValues[1], ")");
        ExpressionEvaluator calculator = new ExpressionEvaluator(firstResultStr);
        firstResult = calculator.evaluate();

        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], Engineer_area.this);

    }

    // 3. Triple: perimeter of triangle & heron area
    public final void computeSqrtProduct() {
        for (int i = 0; i < 3; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (pt0.j(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }
        for (int i = 0; i < 3; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // s is half the perimeter; for sides 3, 4 and 5 it is 6. resultD below is the plain sum of
        // the sides, 12 in that case.
        double s = (Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]) + Double.parseDouble(inputValues[2])) / 2;
        Double t = CalcHelpers.subtractDoubleFromString(inputValues[0], s);
        Double u = CalcHelpers.subtractDoubleFromString(inputValues[1], s);
        Double v = CalcHelpers.subtractDoubleFromString(inputValues[2], s);
        // The product is written as text inside sqrt(...) so the evaluator takes the root. The
        // evaluator, not Math.sqrt, decides what a negative product yields.
        String str1 = CalcHelpers.appendDoubleText(CalcHelpers.multiplyBoxedDoubles(v, u * (t * s)), new StringBuilder("sqrt("), ")");
        ExpressionEvaluator calculator = new ExpressionEvaluator(str1);
        firstResult = calculator.evaluate();

        resultD = CalcHelpers.addStringToDouble(inputValues[2], Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]));


        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], Engineer_area.this);

    }

    // 4. Triple
    public final void computeCombinedTriple() {
        for (int i = 0; i < 3; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (pt0.j(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }
        for (int i = 0; i < 3; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // r
        double r = CalcHelpers.subtractDoubleFromString(inputValues[2], Double.parseDouble(inputValues[0]));
        Double scaled = CalcHelpers.multiplyStringChain(inputValues[2], r, 2.0);
        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[1])), scaled);

        // resultD works out to 2a + 2b + 2r, with a and b from fields 0 and 1. For a = 1, b = 2
        // and r = 3, that is 12.
        resultD = CalcHelpers.addStringToDouble(inputValues[1], ((Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1])) + r) + r + Double.parseDouble(inputValues[0]));

        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], Engineer_area.this);

    }

    // 5. Six inputs
    public final void computeSixValues() {
        for (int i = 0; i < 6; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (pt0.j(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < 6; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }


        // j and lower are two differences taken from field 2, against fields 0 and 3 respectively.
        double j = CalcHelpers.subtractDoubleFromString(inputValues[2], Double.parseDouble(inputValues[0]));
        Double lower = CalcHelpers.subtractDoubleFromString(inputValues[2], Double.parseDouble(inputValues[3]));
        // With the fields named a to f in order, firstResult is e * lower + c * b + f * j.
        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[4], lower), CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[1])) + CalcHelpers.multiplyStringAsDouble(inputValues[5], j));
        resultD = CalcHelpers.addStringToDouble(inputValues[1], (((Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1])) + j) + lower) + Double.parseDouble(inputValues[3]));


        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], Engineer_area.this);

    }

    // 6. Triple: a,b,c
    public final void computeRootSum() {
        for (int i = 0; i < 3; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (pt0.j(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < 3; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // offset is the difference between fields 0 and 1. firstResult is c * a + c * offset / 2,
        // with c from field 2.
        Double rectangle = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0]));
        Double offset = CalcHelpers.subtractDoubleFromString(inputValues[0], Double.parseDouble(inputValues[1]));
        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], offset * 0.5), rectangle);

        // The slanted side is sqrt(c² + offset²); for c = 3 and offset 4 it is 5. resultD adds it
        // to a + b + c.
        String str1 = "sqrt(" + CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[2])) + "+" + CalcHelpers.multiplyBoxedDoubles(offset, offset) + ")";
        ExpressionEvaluator calculator = new ExpressionEvaluator(str1);

        resultD = ExportUtils.add(calculator.evaluate(), Double.parseDouble(inputValues[1]) + (Double.parseDouble(inputValues[2]) + Double.parseDouble(inputValues[0])));


        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], Engineer_area.this);

    }

    // 7. Pair
    public final void computePairValues() {
        for (int i = 0; i < 2; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (pt0.j(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < 2; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // resultD is 2 * dividend + 2a + 2b. For a = 1, b = 2 and dividend 1, that is 8.
        double dividend = CalcHelpers.subtractDoubleFromString(inputValues[1], Double.parseDouble(inputValues[0]));
        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[1], Double.parseDouble(inputValues[0])), CalcHelpers.multiplyStringAsDouble(inputValues[1], dividend));


        resultD = ExportUtils.add(dividend, dividend + (Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]) + Double.parseDouble(inputValues[1])));


        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], Engineer_area.this);

    }

    // 8. Four inputs
    public final void computeQuadValues() {
        for (int i = 0; i < 4; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (pt0.j(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }
        for (int i = 0; i < 4; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }


        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[1])),
                CalcHelpers.multiplyStringAsDouble(inputValues[3], CalcHelpers.subtractStringFromDouble(inputValues[2], Double.parseDouble(inputValues[0]))));

        // resultD is 2a + 2b; for a = 3 and b = 4 it is 14.
        resultD = CalcHelpers.addStringToDouble(inputValues[1], Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]));


        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], Engineer_area.this);

    }

    // 9. Two inputs; the result is shown at once
    public final void computeEllipseOrRatio() {
        for (int i = 0; i < 2; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (pt0.j(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < 2; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // 0.66666667 is 2/3 rounded to eight places, so the result is slightly above an exact two
        // thirds of a * b. For a = 3 and b = 6, it is about 12.
        firstResult = CalcHelpers.multiplyStringAsDouble(inputValues[1], Double.parseDouble(inputValues[0]) * 0.66666667);

        // Unlike the other methods here, this one calls convertAndDisplay itself.
        convertAndDisplay();

    }


}
