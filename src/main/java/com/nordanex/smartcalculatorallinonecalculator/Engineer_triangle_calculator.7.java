/*
 * Solves a triangle from partial side and angle input, then reports its area and perimeter in the
 * units the user chose. Each solve method reads side and angle text from inputValues and picks a
 * branch from angleFilled. It computes the missing side and angles with cosine or sine rules,
 * evaluated as expression strings, writes them back into inputFields, and finally passes three
 * side strings to calculateTriangleArea. That method applies Heron's formula, converts through
 * unitSelections and fills resultViews 8 and 9, or clears inputs and results when the sides form
 * no triangle. clipboard_button then copies the area result.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import expression.ExpressionEvaluator;

/**
 * Works both as the activity and as an adapter-view selection listener; every solve method shares
 * the public arrays below as its only state.
 */
public class Engineer_triangle_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Six editable fields; the solvers treat indexes 0 to 2 as sides and 3 to 5 as angles, and
     * write computed values back here. calculateTriangleArea clears all six on invalid input, so
     * none may be null by then.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null};
    /**
     * Text of the inputs, parallel to inputFields; solvers parse entries directly, so each entry a
     * branch uses must hold numeric text, as Double.parseDouble throws NumberFormatException on
     * the empty defaults.
     */
    public final String[] inputValues = {"", "", "", "", "", ""};
    /**
     * Flags for which angle inputs are present; each solveSinCase method tests two of them in a
     * fixed order and returns unchanged when neither is set.
     */
    public final boolean[] angleFilled = {false, false, false};
    /**
     * Only slots 8 and 9 are used here: 8 shows the area, 9 the perimeter, and clipboard_button
     * copies slot 8.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Slot 0 picks the input length unit, 1 the angle unit (0 means the angles total 180), 2 the
     * output area unit and 3 the output perimeter unit. The default 2 in slots 0, 2 and 3 makes
     * input and output scalings cancel.
     */
    public final int[] unitSelections = {2, 0, 2, 2};

    /**
     * Takes three side strings, rejects impossible triangles, and otherwise fills resultViews 8
     * and 9. A side string "NaN" from a failed solve parses to NaN, which spreads through the
     * semiperimeter to the area and is rejected below.
     */
    public final void calculateTriangleArea(String sideA, String sideB, String sideC) {
        // Heron's formula
        Double semiPerimeter = (Double.parseDouble(sideA) + Double.parseDouble(sideB) + Double.parseDouble(sideC)) / 2.0d;
        // The semiperimeter and the three helper differences are multiplied step by step into
        // Heron's product. For sides 3, 4 and 5 the semiperimeter is 6, the product 6·3·2·1 = 36
        // and the area 6.
        double productA = (semiPerimeter) * (CalcHelpers.subtractDoubleFromString(sideA, semiPerimeter));
        double diffB = CalcHelpers.subtractDoubleFromString(sideB, semiPerimeter);
        Double diffC = CalcHelpers.subtractDoubleFromString(sideC, semiPerimeter);
        double productB = productA * (diffB);
        double heronProduct = productB * (diffC);
        Double area = Math.sqrt(heronProduct);
        int invalid = 0;
        // Sides breaking the triangle inequality make Heron's product negative, so sqrt yields
        // NaN, and degenerate sides such as 1, 2 and 3 give exactly 0; both count as invalid.
        if (area <= 0.0 || area.isNaN()) {
            invalid = 1;
        }
        int index = 0;
        // Invalid sides clear every input field and both results before the toast, so no stale
        // numbers remain and no conversion runs.
        if (invalid != 0) {
            while (index < this.inputFields.length) {
                this.inputFields[index].setText("");
                index++;
            }
            this.resultViews[8].setText("");
            this.resultViews[9].setText("");
            Toast.makeText(this, "Invalid triangle", Toast.LENGTH_SHORT).show();
            return;
        }
        if (invalid == 0) {
            double convertedArea = 0.0;
            // Brings the area to a common scale set by the input length unit. Each factor is the
            // square of the matching length factor in the perimeter switch, e.g. 100 = 10², 1e6 =
            // 1000², 645.16 = 25.4². This switch has no default, so an index outside 0–9 leaves
            // convertedArea at 0.
            switch (unitSelections[0]) {
                case 0:
                    convertedArea = area;
                    break;
                case 1:
                    convertedArea = area * 100.0d;
                    break;
                case 2:
                    convertedArea = area * 1000000.0d;
                    break;
                case 3:
                    convertedArea = 1.0E12d * area;
                    break;
                case 4:
                    convertedArea = area * 645.16d;
                    break;
                case 5:
                    convertedArea = area * 92903.04d;
                    break;
                case 6:
                    convertedArea = area * 836127.36d;
                    break;
                case 7:
                    convertedArea = area * 2.58998811E12d;
                    break;
                case 8:
                    convertedArea = area * 4.046873E8d;
                    break;
                case 9:
                    convertedArea = area * 4.0468564224E10d;
                    break;
            }
            // Scales out of the common unit into the output area unit. With the defaults, 1e-6
            // undoes the 1e6 applied above, so sides 3, 4, 5 show about 6. An unknown index gives
            // 0.
            switch (unitSelections[2]) {
                case 0:
                    area = convertedArea;
                    break;
                case 1:
                    area = convertedArea * 0.01d;
                    break;
                case 2:
                    area = convertedArea * 1.0E-6d;
                    break;
                case 3:
                    area = convertedArea * 1.0E-12d;
                    break;
                case 4:
                    area = convertedArea * 0.0015500031d;
                    break;
                case 5:
                    area = convertedArea * 1.07639104E-5d;
                    break;
                case 6:
                    area = convertedArea * 1.19599005E-6d;
                    break;
                case 7:
                    area = convertedArea * 3.8610215854245E-13d;
                    break;
                case 8:
                    area = convertedArea * 2.4710436922533E-9d;
                    break;
                case 9:
                    area = convertedArea * 2.4710516301528E-11d;
                    break;
                case 10:
                    area = convertedArea * 2.47105381E-10d;
                    break;
                case 11:
                    area = convertedArea * 1.0E-10d;
                    break;
                case 12:
                    area = convertedArea * 1.0E-8d;
                    break;
                case 13:
                    area = convertedArea * 9.88421524E-9d;
                    break;
                case 14:
                    area = convertedArea * 3.95E-10d;
                    break;
                case 15:
                    area = convertedArea * 2.471E-8d;
                    break;
                default:
                    area = 0.0;
                    break;
            }
            // The area is shown before the perimeter is worked out; the perimeter path reuses only
            // the side strings, not the area.
            this.resultViews[8].setText(formatNumber(stripTrailingZeros(String.valueOf(area))));
            double firstSide = Double.parseDouble(sideA);
            // Perimeter is the plain sum of the parsed sides, e.g. 3 + 4 + 5 = 12 before
            // conversion.
            Double perimeter = CalcHelpers.addAsDouble(sideC, (Double.parseDouble(sideB) + firstSide));
            // Uses the same input-unit index as the area switch, but here an unknown index reaches
            // default and sets the perimeter to 0.
            switch (unitSelections[0]) {
                case 0:
                    break;
                case 1:
                    perimeter *= 10.0d;
                    break;
                case 2:
                    perimeter *= 1000.0d;
                    break;
                case 3:
                    perimeter *= 1000000.0d;
                    break;
                case 4:
                    perimeter *= 25.4d;
                    break;
                case 5:
                    perimeter *= 304.8d;
                    break;
                case 6:
                    perimeter *= 914.4d;
                    break;
                case 7:
                    perimeter *= 1609344.0d;
                    break;
                case 8:
                    perimeter *= 20116.8d;
                    break;
                case 9:
                    perimeter *= 201168.0d;
                    break;
                default:
                    perimeter = 0.0;
                    break;
            }
            // Scales into the output perimeter unit; with the defaults 12 × 1000 × 0.001 comes
            // back to about 12.
            switch (unitSelections[3]) {
                case 0:
                    break;
                case 1:
                    perimeter *= 0.1d;
                    break;
                case 2:
                    perimeter *= 0.001d;
                    break;
                case 3:
                    perimeter *= 1.0E-6d;
                    break;
                case 4:
                    perimeter *= 0.0393700787d;
                    break;
                case 5:
                    perimeter *= 0.0032808399d;
                    break;
                case 6:
                    perimeter *= 0.0010936133d;
                    break;
                case 7:
                    perimeter *= 6.21371192E-7d;
                    break;
                case 8:
                    perimeter *= 4.97096954E-5d;
                    break;
                case 9:
                    perimeter *= 4.97096954E-6d;
                    break;
                default:
                    perimeter = 0.0;
                    break;
            }
            this.resultViews[9].setText(formatNumber(stripTrailingZeros(String.valueOf(perimeter))));
        }
    }

    /**
     * Handles two sides and their included angle: sides come from inputValues 1 and 2, the angle
     * from 5. The angle text goes inside a "cos(...)" expression string, so it must be something
     * ExpressionEvaluator accepts. The new third side then feeds calculateTriangleArea with the
     * two given sides.
     */
    public final void solveSideSideAngle() {
        // law of cosines: third side from two sides and the included angle
        Double cosAngle = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("cos("), this.inputValues[5], ")")).evaluate();
        // Each square multiplies a side string by its own parsed value.
        Double squareB = CalcHelpers.multiplyStringAsDouble(this.inputValues[1], Double.parseDouble(this.inputValues[1]));
        Double squareC = CalcHelpers.multiplyStringAsDouble(this.inputValues[2], Double.parseDouble(this.inputValues[2]));
        // Law of cosines: third side = sqrt(b² + c² − 2bc·cos). With b = 3, c = 4 and a cosine of
        // 0 this gives sqrt(9 + 16) = 5.
        Double thirdSide = Math.sqrt(ExportUtils.sumBoxedDoubles(squareC, squareB) - CalcHelpers.multiplyBoxedDoubles(cosAngle, ((Double.parseDouble(this.inputValues[1]) * 2.0d) * Double.parseDouble(this.inputValues[2]))));
        // Rebuilds a second angle's cosine from all three sides by the rearranged law of cosines,
        // dividing with twice the new side times side 2; acos then turns it into an angle.
        Double cosineNumerator = CalcHelpers.subtractDoubles(squareB, ViewUtils.add(squareC, ViewUtils.multiply(thirdSide, thirdSide)));
        double twiceThirdSide = thirdSide * 2.0d;
        Double cosine = ViewUtils.divide(CalcHelpers.multiplyStringAsDouble(this.inputValues[2], twiceThirdSide), cosineNumerator);
        Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(cosine, new StringBuilder("acos("), ")")).evaluate();
        // The last angle comes from the angle total (180 when unitSelections[1] is 0, the other
        // constant otherwise) and the given and acos angles.
        Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(this.inputValues[5], angle), this.unitSelections[1] == 0 ? 180.0d : 3.141594d);
        String angleText = stripTrailingZeros(String.valueOf(angle));
        EditText[] fields = this.inputFields;
        // The inner setTriangleText call gets the acos angle text, field 3 and the remaining
        // angle. Its result passes to the outer call with field 4 and the third side, and the
        // final string is formatted into field 0.
        String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, angleText, fields[3], otherAngle), fields[4], thirdSide);
        fields[0].setText(formatNumber(result));
        // Area uses the given sides plus the new one as text; if they form no triangle, every
        // input is cleared.
        calculateTriangleArea(this.inputValues[1], String.valueOf(thirdSide), this.inputValues[2]);
    }

    /**
     * Law-of-sines solver: angleFilled[0] picks angle 3 over side 1, otherwise angleFilled[2]
     * picks angle 5 over side 0, and with neither flag nothing happens.
     */
    public final void solveSinCaseA() {
        // law of sines
        boolean[] filled = this.angleFilled;
        EditText[] fields = this.inputFields;
        String[] values = this.inputValues;
        String firstSide;
        String computedSide;
        String secondSide;
        if (filled[0]) {
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[3], ")")).evaluate();
            // ratio is sin(known angle) divided by its side; times side 0 it gives the sine of a
            // second angle, e.g. sine 0.5 over side 2 times side 3 gives 0.75, which asin turns
            // into that angle.
            double ratio = sine / Double.parseDouble(values[1]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[0], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            // Remaining angle from the angle total for the chosen unit and the two known angles.
            Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(values[3], angle), this.unitSelections[1] != 0 ? 3.141594d : 180.0d);
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[1]));
            // The missing side is sin(remaining angle) times the same sine-over-side factor, so
            // all sides share the one ratio the law of sines needs.
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            // Nested setTriangleText calls take the side text with field 2 and the remaining
            // angle, then field 4 with the asin angle; the returned string goes into field 5.
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, stripTrailingZeros(String.valueOf(side)), fields[2], otherAngle), fields[4], angle);
            fields[5].setText(formatNumber(result));
            firstSide = values[0];
            computedSide = String.valueOf(side);
            secondSide = values[1];
        } else {
            // With neither checked flag set, the method returns before any parsing, leaving fields
            // and results untouched.
            if (!filled[2]) {
                return;
            }
            // Mirrors the first branch with angle 5 over side 0 and side 1 scaled; only the last
            // field written differs, field 3 instead of 5.
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[5], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[0]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[1], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(values[5], angle), this.unitSelections[1] != 0 ? 3.141594d : 180.0d);
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[0]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, stripTrailingZeros(String.valueOf(side)), fields[2], otherAngle), fields[4], angle);
            fields[3].setText(formatNumber(result));
            firstSide = values[0];
            computedSide = String.valueOf(side);
            secondSide = values[1];
        }
        // Both branches send sides 0 and 1 with the computed side between them; Heron's formula
        // ignores order.
        calculateTriangleArea(firstSide, computedSide, secondSide);
    }

    /**
     * Same law-of-sines steps as solveSinCaseA with other slots: angleFilled[0] uses angle 3 over
     * side 1 and scales side 2, else angleFilled[1] uses angle 4 over side 2 and scales side 1.
     * Computed values go to fields 0 and 5, then field 4 or 3.
     */
    public final void solveSinCaseB() {
        boolean[] filled = this.angleFilled;
        EditText[] fields = this.inputFields;
        String[] values = this.inputValues;
        String firstSide;
        String computedSide;
        String secondSide;
        if (filled[0]) {
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[3], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[1]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[2], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double angleSum = CalcHelpers.addAsDouble(values[3], angle);
            // Here the remaining angle is written as total minus the sum, e.g. in the degree
            // setting 180 − (30 + about 48.6) gives about 101.4.
            Double otherAngle = (this.unitSelections[1] == 0 ? 180.0d : 3.141594d) - angleSum;
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[1]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, stripTrailingZeros(String.valueOf(side)), fields[0], otherAngle), fields[5], angle);
            fields[4].setText(formatNumber(result));
            // Area uses sides 1 and 2 with the computed side.
            firstSide = values[1];
            computedSide = String.valueOf(side);
            secondSide = values[2];
        } else {
            // Neither flag set: return with nothing changed.
            if (!filled[1]) {
                return;
            }
            // Mirror branch with angle 4 over side 2, scaling side 1; it ends by writing field 3
            // instead of 4.
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[4], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[2]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[1], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double angleSum = CalcHelpers.addAsDouble(values[4], angle);
            Double otherAngle = (this.unitSelections[1] == 0 ? 180.0d : 3.141594d) - angleSum;
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[2]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, stripTrailingZeros(String.valueOf(side)), fields[0], otherAngle), fields[5], angle);
            fields[3].setText(formatNumber(result));
            firstSide = values[1];
            computedSide = String.valueOf(side);
            secondSide = values[2];
        }
        calculateTriangleArea(firstSide, computedSide, secondSide);
    }

    /**
     * Third law-of-sines variant: angleFilled[1] uses angle 4 over side 2 and scales side 0, else
     * angleFilled[2] uses angle 5 over side 0 and scales side 2. Computed values go to fields 1
     * and 3, then field 5 or 4.
     */
    public final void solveSinCaseC() {
        boolean[] filled = this.angleFilled;
        EditText[] fields = this.inputFields;
        String[] values = this.inputValues;
        String firstSide;
        String computedSide;
        String secondSide;
        if (filled[1]) {
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[4], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[2]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[0], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double angleSum = CalcHelpers.addAsDouble(values[4], angle);
            // Remaining angle is the unit's total minus the known and asin angles, as in
            // solveSinCaseB.
            Double otherAngle = (this.unitSelections[1] == 0 ? 180.0d : 3.141594d) - angleSum;
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[2]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, stripTrailingZeros(String.valueOf(side)), fields[1], otherAngle), fields[3], angle);
            fields[5].setText(formatNumber(result));
            // Area uses sides 0 and 2 with the computed side.
            firstSide = values[0];
            computedSide = String.valueOf(side);
            secondSide = values[2];
        } else {
            // Neither flag set: return with nothing changed.
            if (!filled[2]) {
                return;
            }
            // Mirror branch with angle 5 over side 0, scaling side 2; it ends by writing field 4
            // instead of 5.
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[5], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[0]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[2], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double angleSum = CalcHelpers.addAsDouble(values[5], angle);
            Double otherAngle = (this.unitSelections[1] == 0 ? 180.0d : 3.141594d) - angleSum;
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[0]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, stripTrailingZeros(String.valueOf(side)), fields[1], otherAngle), fields[3], angle);
            fields[4].setText(formatNumber(result));
            firstSide = values[0];
            computedSide = String.valueOf(side);
            secondSide = values[2];
        }
        calculateTriangleArea(firstSide, computedSide, secondSide);
    }

    /**
     * Copies only the area result. Commas are removed by replaceViewText first, so the clipboard
     * text has no ',' characters.
     */
    public void clipboard_button(View view) {
        String string;
        playFeedback();
        // An empty area view means nothing has been calculated yet or the last attempt was cleared
        // as invalid.
        if (this.resultViews[8].length() != 0) {
            string = CalcHelpers.replaceViewText(this.resultViews[8], ",", "");
            ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", string));
            // The toast shows the copied value followed by a confirmation line.
            string = string + "\nCopied to clipboard";
        } else {
            string = "Empty calculation";
        }
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

}
