package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.util.ExportUtils;

import ads.InterstitialAd;

import app.listeners.CalcHelpers;

import expression.ExpressionEvaluator;

/**
 * Activity for the area formulas. operationIndex picks the formula, inputFields supplies the raw
 * text, inputValues keeps the cleaned strings, and each formula writes its outputs to firstResult
 * and resultD.
 */
public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public View backgroundView;
    public ScrollView scrollView;
    public TableLayout allNumberButtons;
    public SharedPreferences prefs;
    /**
     * Starts at 0, so case 0 runs until something changes the index.
     */
    public int operationIndex = 0;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public Double resultD;
    public static final int initialIndex;
    public Double firstResult;
    /**
     * Seven slots, all null here. The switch dereferences up to index 3, so those entries must be
     * assigned before equal_button runs.
     */
    public final EditText[] inputFields = {
            null, null, null, null, null, null, null
    };
    /**
     * Thirty slots, each starting as "0". This method writes only indices 0 to 3 and overwrites
     * them on every run.
     */
    public final String[] inputValues = {
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"
    };

/**
 * Equals-button handler. The view argument is not read. playFeedback runs before any formula,
 * whatever the index.
 */
public void equal_button(View view) {
    playFeedback();
    // Cases 0 to 10 are written out inline and 11 to 35 call helpers. Any other index matches no
    // case, so nothing is computed, but the pad is still hidden and the scroll still runs.
    switch (operationIndex) {
        case 0: {
            // An empty field is written back as "0". Later steps then always have text to parse,
            // and the user sees the value that was used.
            if(inputFields[0].length()==0){
                inputFields[0].setText("0");
            }
            String countChar = inputFields[0].getText().toString();
            int count = pt0.j(countChar, ".", "", countChar.length());
            // The field is reset to "0" only when count is 2 or more and the text has no operator.
            // Text with an operator is kept so the evaluator can handle it.
            if (count >= 2 && !countChar.matches(".*[÷×*/+-].*")) {
                inputFields[0].setText("0");
            }
            inputValues[0] = inputFields[0].getText().toString();
            inputValues[0] = inputValues[0].replaceAll(",", "");
            inputValues[0] =inputValues[0].replaceAll("÷", "/");
            inputValues[0] =inputValues[0].replaceAll("×", "*");
            // '-' and '+' are in this class, so a signed value such as "-5" also goes through the
            // evaluator. Its formatted result then replaces both the stored string and the field
            // text. Commas are removed and ÷ × are converted first, so the evaluator only sees
            // ASCII operators.
            if (inputValues[0].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[0]);
                inputValues[0] = CalcHelpers.formatMeasurement(evaluate, this);
                inputFields[0].setText(localizeNumbers(inputValues[0]));
            }
            // Parsing comes after any expression has been evaluated. If the text is still not a
            // plain number, Double.parseDouble throws NumberFormatException.
            double xval = Double.parseDouble(inputValues[0]);
            firstResult = CalcHelpers.multiplyStringAsDouble(inputValues[0], xval);
            resultD = CalcHelpers.multiplyStringAsDouble(inputValues[0], 4);
            // After every formula, focus goes back to the first field.
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 1: {
            for(int b = 0; b < 2; b++){
                if(inputFields[b].length()==0){
                    inputFields[b].setText("0");
                }
                String countChar = inputFields[b].getText().toString();
                int count = pt0.j(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*")) {
                    inputFields[b].setText("0");
                }
            }
            // Validation of both fields finishes before either one is read. A reset in the first
            // loop is then already in the text this loop picks up.
            for(int c = 0; c < 2; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double xval = Double.parseDouble(inputValues[0]);
            firstResult = CalcHelpers.multiplyStringAsDouble(inputValues[1], xval);
            double yval = Double.parseDouble(inputValues[0]);
            // yval ends as first + first + second. For example, 3 and 4 give 10.
            double zval = yval + Double.parseDouble(inputValues[0]);
            yval = zval + Double.parseDouble(inputValues[1]);
            resultD = CalcHelpers.addAsDouble(inputValues[1], yval);
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 2: { // Area and circumference of a circle
            if(inputFields[0].length()==0){
                inputFields[0].setText("0");
            }
            String countChar = inputFields[0].getText().toString();
            int count = pt0.j(countChar, ".", "", countChar.length());
            if (count >= 2 && !countChar.matches(".*[÷×*/+-].*")) {
                inputFields[0].setText("0");
            }
            inputValues[0] = inputFields[0].getText().toString();
            inputValues[0] = inputValues[0].replaceAll(",", "");
            inputValues[0] =inputValues[0].replaceAll("÷", "/");
            inputValues[0] =inputValues[0].replaceAll("×", "*");
            if (inputValues[0].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[0]);
                inputValues[0] = CalcHelpers.formatMeasurement(evaluate, this);
                inputFields[0].setText(localizeNumbers(inputValues[0]));
            }
            double a = Double.parseDouble(inputValues[0]);
            firstResult = CalcHelpers.multiplyStringChain(inputValues[0], a, 3.1415926535);
            resultD = CalcHelpers.multiplyStringAsDouble(inputValues[0], 6.283185307);
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 3: {
            for(int d = 0; d < 2; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = pt0.j(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 2; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double d1 = Double.parseDouble(inputValues[0]);
            // Only firstResult is written here, so resultD keeps whatever the previous calculation
            // left. For example, 6 and 4 give 12.
            firstResult = Double.parseDouble(inputValues[1]) * d1 / 2;
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 4: {
            for(int d = 0; d < 2; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = pt0.j(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 2; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double d2 = Double.parseDouble(inputValues[0]);
            // Same half-product as case 3. Here resultD is also set below.
            firstResult = Double.parseDouble(inputValues[1]) * d2 / 2;
            double e1 = Double.parseDouble(inputValues[0]);
            Double e2 = CalcHelpers.multiplyStringAsDouble(inputValues[0], e1);
            double e3 = Double.parseDouble(inputValues[1]);
            Double e4 = CalcHelpers.multiplyStringAsDouble(inputValues[1], e3);
            e4 = ExportUtils.addDoubles(e4, e2);
            // e4 is joined into the text through Double's string form. Large or tiny sums
            // therefore appear in exponent form, for example 1.0E7, inside the expression handed
            // to the evaluator.
            String expr = inputValues[0] + "+" + inputValues[1] + "+sqrt(" + e4 + ")";
            ExpressionEvaluator evaluator =new ExpressionEvaluator(expr);
            resultD = evaluator.evaluate();
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 5: {
            for(int d = 0; d < 4; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = pt0.j(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 4; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double f1 = Double.parseDouble(inputValues[0]);
            Double f2 = CalcHelpers.multiplyStringAsDouble(inputValues[1], f1);
            double f3 = Double.parseDouble(inputValues[2]);
            Double f4 = CalcHelpers.multiplyStringAsDouble(inputValues[3], f3);
            firstResult = ExportUtils.addDoubles(f4, f2);
            double g1=Double.parseDouble(inputValues[0]);
            double g2=g1+Double.parseDouble(inputValues[1]);
            // The chain ends with g1 = first + second + third + 2 × fourth, since the fourth value
            // is added twice. For example, 1, 2, 3, 4 give 14.
            g1=g2+Double.parseDouble(inputValues[3]);
            g2=g1+Double.parseDouble(inputValues[2]);
            g1=g2+Double.parseDouble(inputValues[3]);
            f2 = CalcHelpers.addAsDouble(inputValues[1], g1);
            double g5 = Double.parseDouble(inputValues[2]);
            // f2 now holds the value built from g1. Its earlier product was already used in
            // firstResult, so reusing the name does not change that result.
            Double f5 = CalcHelpers.subtractDoubleFromString(inputValues[0], g5);
            resultD=ExportUtils.addDoubles(f5,f2);
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 6: {
            for(int d = 0; d < 3; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = pt0.j(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 3; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double h1=Double.parseDouble(inputValues[1]);
            Double h2 = CalcHelpers.subtractDoubleFromString(inputValues[0], h1);
            double h5 = Double.parseDouble(inputValues[0]);
            Double h3 = CalcHelpers.multiplyBoxedDoubles(h2, h5);
            // h5 is read again from the first value. h2 is overwritten on the next line, and h3
            // already holds the earlier product.
            h5 = Double.parseDouble(inputValues[0]);
            h2 = CalcHelpers.multiplyStringAsDouble(inputValues[2], h5);
            firstResult = ExportUtils.addDoubles(h2, h3);
            h1=Double.parseDouble(inputValues[2]);
            // h2 = third + third + second. For example, 1, 2, 3 give 3 + 3 + 2 = 8.
            h2=h1+Double.parseDouble(inputValues[2])+Double.parseDouble(inputValues[1]);
            resultD= CalcHelpers.addAsDouble(inputValues[1],h2);
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 7: {
            for(int d = 0; d < 4; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = pt0.j(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 4; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double b1 = Double.parseDouble(inputValues[0]);
            Double b2 = CalcHelpers.subtractDoubleFromString(inputValues[2], b1);
            b1 = Double.parseDouble(inputValues[1]);
            Double b3 = CalcHelpers.subtractDoubleFromString(inputValues[3], b1);
            // Uses the two differences from the lines above, halved. Both must be non-null because
            // the arithmetic unboxes them.
            Double halfProduct = b3 * b2 / 2;
            b1 = Double.parseDouble(inputValues[0]);
            Double b4 = CalcHelpers.multiplyAsDouble(inputValues[1], b1);
            firstResult = CalcHelpers.subtractDoubles(halfProduct, b4);
            Double b5 = CalcHelpers.multiplyBoxedDoubles(b2, b2);
            b5 = ExportUtils.addDoubles(CalcHelpers.multiplyBoxedDoubles(b3, b3), b5);
            // The sqrt call is written as text and run through the evaluator instead of being
            // computed directly.
            String expr = CalcHelpers.appendWithSuffix(b5, new StringBuilder("sqrt("), ")");
            ExpressionEvaluator evaluator =new ExpressionEvaluator(expr);
            b2 = evaluator.evaluate();
            // b1 is the first three values plus the evaluated square root. The fourth value is
            // added in the next step.
            b1=Double.parseDouble(inputValues[0])+Double.parseDouble(inputValues[1])+Double.parseDouble(inputValues[2])+b2;
            resultD=CalcHelpers.addAsDouble(inputValues[3],b1);
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 8: {
            for(int d = 0; d < 3; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = pt0.j(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 3; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double i1 = Double.parseDouble(inputValues[0]);
            Double i2 = CalcHelpers.multiplyStringAsDouble(inputValues[1], i1);
            Double i5 = Double.parseDouble(inputValues[2]);
            Double i4 = CalcHelpers.subtractDoubleFromString(inputValues[1], i5);
            // i5 first held the third value. Here it is replaced by the first value, and then by
            // i4 × first / 2.
            i5 = Double.parseDouble(inputValues[0]);
            i5 = i4 * i5 / 2;
            firstResult = ExportUtils.addDoubles(i5, i2);
            i1 = Double.parseDouble(inputValues[0]);
            Double i3 = CalcHelpers.multiplyStringAsDouble(inputValues[0], i1);
            // i4 is squared and added to the squared first value, then wrapped in sqrt( ) for the
            // evaluator.
            i3 = ExportUtils.addDoubles(CalcHelpers.multiplyBoxedDoubles(i4, i4), i3);
            String expr = CalcHelpers.appendWithSuffix(i3, new StringBuilder("sqrt("), ")");
            ExpressionEvaluator evaluator =new ExpressionEvaluator(expr);
            i3 = evaluator.evaluate();
            i1=Double.parseDouble(inputValues[0])+Double.parseDouble(inputValues[1])+i3;
            resultD=CalcHelpers.addAsDouble(inputValues[2],i1);
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 9: {
            for(int d = 0; d < 4; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = pt0.j(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 4; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double j1 = Double.parseDouble(inputValues[0]);
            Double j2 = CalcHelpers.multiplyStringAsDouble(inputValues[1], j1);
            j1 = Double.parseDouble(inputValues[0]);
            // j1 runs first + third + fourth. The second value is left out of this sum.
            j1 = j1 + Double.parseDouble(inputValues[2]);
            j1 = j1 + Double.parseDouble(inputValues[3]);
            // half of the sum of the first, third and fourth values
            j1 = j1 / 2;
            // j1 is the half-sum from above and is also used inside the sqrt expression. For
            // example, 3, 4, 5 give j1 = 6.
            Double j3 = CalcHelpers.subtractDoubleFromString(inputValues[0], j1);
            Double j4 = CalcHelpers.subtractDoubleFromString(inputValues[2], j1);
            Double j5 = CalcHelpers.subtractDoubleFromString(inputValues[3], j1);
            String expr = CalcHelpers.appendWithSuffix(CalcHelpers.multiplyBoxedDoubles(j5, j4 * (j3 * j1)), new StringBuilder("sqrt("), ")");
            ExpressionEvaluator evaluator =new ExpressionEvaluator(expr);
            firstResult = ExportUtils.addDoubles(evaluator.evaluate(), j2);
            // j1 is reused as the plain sum of all four values, so the half-sum meaning ends at
            // the line above.
            j1=Double.parseDouble(inputValues[0])+Double.parseDouble(inputValues[1])+Double.parseDouble(inputValues[2])+Double.parseDouble(inputValues[3]);
            resultD=CalcHelpers.addAsDouble(inputValues[1],j1);
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 10: {
            for(int d = 0; d < 2; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = pt0.j(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 2; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double k1 = Double.parseDouble(inputValues[0]);
            firstResult = CalcHelpers.multiplyStringAsDouble(inputValues[1], k1);
            k1 = Double.parseDouble(inputValues[0]);
            // k1 ends as 2 × first + second. For example, 3 and 4 give 10.
            k1 = k1 + Double.parseDouble(inputValues[0]);
            k1 = k1 + Double.parseDouble(inputValues[1]);
            resultD = CalcHelpers.addAsDouble(inputValues[1], k1);
            inputFields[0].requestFocus();
            CalcHelpers.selectAllAndRefresh(inputFields[0], this);
            break;
        }
        case 11:
            computeCylinder();
            break;
        case 12:
            computeCone();
            break;
        case 13:
            computeEllipse();
            break;
        case 14:
            computeFrustum();
            break;
        case 15:
            computePrism();
            break;
        case 16:
            calculateSides3();
            break;
        case 17:
            calculateSides6();
            break;
        case 18:
            solveThreeSides();
            break;
        case 19:
            solveTwoSides();
            break;
        case 20:
            solveFourValues();
            break;
        case 21:
            solveCircleArc();
            break;
        case 22:
            solveSineAngle();
            break;
        case 23:
            solveDifference();
            break;
        case 24:
            solvePolygonA();
            break;
        case 25:
            solvePolygonB();
            break;
        case 26:
            solvePolygonC();
            break;
        case 27:
            evaluateSingle();
            break;
        case 28:
            computeTriangleArea();
            break;
        case 29: {
            computeSqrtProduct();
            break;
        }
        case 30: {
            computeCombinedTriple();
            break;
        }
        case 31: {
            computeSixValues();
            break;
        }
        case 32: {
            computeRootSum();
            break;
        }
        case 33: {
            computePairValues();
            break;
        }
        case 34: {
            computeQuadValues();
            break;
        }
        case 35: {
            computeLastFormula();
            break;
        }
    }
    // Shared tail for every index: the number pad is hidden and the view scrolls, even when no
    // case matched.
    allNumberButtons.setVisibility(View.GONE);
    // Animates scrollView's scrollY property to backgroundView's top. The position is read when
    // the equals button is pressed.
    ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", backgroundView.getTop());
    animator.setDuration(prefs.getInt("scrolling_speed_st", 500));  // Set the duration of the scrolling animation
    animator.start();
}
}
