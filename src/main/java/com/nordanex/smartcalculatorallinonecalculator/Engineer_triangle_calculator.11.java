/*
 * Computes circle-segment results for one input form. Each public method reads a radius from field
 * 0 and an angle from field 1, repairs empty or malformed entries, evaluates any typed arithmetic,
 * and writes results into resultView slots 8 and 9. All three methods run the same steps in the
 * same order. They clean the input text into the shared text array, reject angles beyond a full
 * turn, convert the radius to the base length unit and the angle to degrees, compute, and then
 * scale into the output units chosen in selectedPosition. Each method sets the global
 * AppState.radianMode before it builds any ExpressionEvaluator.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import expression.ExpressionEvaluator;
import expression.AppState;

/**
 * The three computation methods only read selectedPosition and never write it, so the unit indexes
 * must already be set when one of them is called.
 */
public class Engineer_triangle_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Only slots 8 and 9 are written here: 9 receives the length result and 8 the area result.
     * Both must hold views before any method runs, or setText throws a NullPointerException.
     */
    public final TextView[] resultView = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Slots 0 to 2 are read by every method, with 0 holding the radius and 1 the angle; all three
     * must be non-null before a call.
     */
    public final EditText[] editText = {null, null, null, null, null, null};
    /**
     * Index meaning: [0] is the radius input unit, [1] the angle unit (0 degrees, 1 radians), [2]
     * the area output unit and [3] the length output unit. Index 0 of each length or area table is
     * the base unit, and an unknown output index yields 0.
     */
    public final int[] selectedPosition = {2, 0, 2, 2};
    /**
     * Cleaned and unit-converted copies of the field text, shared by all methods, so each call
     * overwrites what the previous call left.
     */
    public final String[] text = {"", "", "", "", "", ""};


    /**
     * Puts the chord length in resultView[9] and the sector area in resultView[8], both computed
     * from radius text[0] and angle text[1].
     */
    public final void chord_arc_f() {


        // Set before any evaluator in this method is built. area_of_a_triangle_f sets the flag to
        // true, so its value at any moment depends on which method ran last.
        AppState.radianMode = false;

        for (int i = 0; i < 3; i++) {
            // Empty fields become "0" so the later Double.parseDouble calls always have a number
            // to read.
            if (editText[i].length() == 0) {
                editText[i].setText("0");
            }

            String chk_text = editText[i].getText().toString();

            // A plain number with more than one decimal point is reset
            int count = pt0.j(chk_text, ".", "", chk_text.length());

            // The reset applies only when no operator is present, because an expression such as
            // 1.5+2.5 legitimately holds two points.
            if (count >= 2) {
                if (!(chk_text.matches(".*[÷×*/+-].*"))) {
                    editText[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 3; i++) {
            text[i] = editText[i].getText().toString();
            // π is written out, display commas are dropped, and ÷ and × are mapped to the ASCII
            // operators the evaluator accepts.
            text[i] = text[i].replaceAll("π", "3.141592653");
            text[i] = text[i].replaceAll(",", "");
            text[i] = text[i].replaceAll("÷", "/");
            text[i] = text[i].replaceAll("×", "*");


            // Any operator character triggers evaluation, including a leading minus, so a negative
            // entry such as -5 also passes through the evaluator. text[i] keeps the plain trimmed
            // result while the field shows the formatted one, and the next call strips that
            // field's commas again.
            if (text[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(text[i]);
                String result = String.valueOf(evaluator.evaluate());
                text[i] = trimDecimal(result);
                editText[i].setText(formatNumber(text[i]));
            }
        }

        // The limit is checked on the raw entry, before any unit conversion: 360 in degrees or 2π
        // in radians. On rejection both fields are cleared and both values are forced to 0, so the
        // method continues on zeros instead of stopping. Non-numeric text reaching parseDouble
        // throws NumberFormatException.
        if (selectedPosition[1] == 0) {
            if (Double.parseDouble(text[1]) > 360.0) {
                Toast.makeText(this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";
            }
        } else {
            if (Double.parseDouble(text[1]) > 6.2831853071795) {
                Toast.makeText(this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";

            }
        }


        // Converts the radius into the base length unit by dividing by the base-to-unit factor.
        // For example, 5 with index 2 (factor 0.001) becomes 5 / 0.001 = 5000. An index outside
        // 0–9 leaves the text unchanged.
        switch (selectedPosition[0]) {
            case 0:
                text[0] = text[0];
                break;
            case 1:
                text[0] = CalcHelpers.divideAsString(text[0], 0.1);
                break;

            case 2:
                text[0] = CalcHelpers.divideAsString(text[0], 0.001);
                break;


            case 3:
                text[0] = CalcHelpers.divideAsString(text[0], 0.000001);
                break;

            case 4:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0393700787);
                break;

            case 5:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0032808399);
                break;
            case 6:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0010936133);
                break;

            case 7:
                text[0] = CalcHelpers.divideAsString(text[0], 6.21371192e-07);
                break;

            case 8:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-05);
                break;

            case 9:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-06);
                break;
        }

        // Radians become degrees by multiplying by 180/π, so 1.5708 × 57.2958 ≈ 90. All arithmetic
        // below treats text[1] as degrees.
        switch (selectedPosition[1]) {
            case 0:
                text[1] = text[1];
                break;
            case 1:
                text[1] = CalcHelpers.multiplyStringAsText(text[1], 57.2957795130823);
                break;

        }

        //Value of 2*π*R
        Double v1 = CalcHelpers.multiplyStringAsDouble(text[0], 6.283185306);

        // Calculate the Required Value
        Double theta = ViewUtils.multiplyByBoxed(CalcHelpers.divideToDouble(text[1], 360.0), v1);
        // theta is the arc length (angle/360 × 2πR), so dividing by 2R leaves half the angle in
        // radians. With R = 10 and angle 60: 62.83 × 60/360 = 10.472, then 10.472 / 20 = 0.5236.
        // When R is 0, both operands are 0 and the quotient is NaN.
        Double theta_divided_2 = theta / (Double.parseDouble(text[0]) * 2);
        // The half angle is spliced into a sin(...) expression string and evaluated by
        // ExpressionEvaluator, not by Math.sin.
        ExpressionEvaluator evaluator = new ExpressionEvaluator(CalcHelpers.appendDoubleText(theta_divided_2, new StringBuilder("sin("), ")"));

        Double result = evaluator.evaluate();

        // Chord = 2R × sine of the half angle. With a sine of 0.5 and R = 10, this gives 10 in
        // base units.
        Double chord_length = CalcHelpers.multiplyBoxedDoubles(result, (Double.parseDouble(text[0]) * 2));
        // Scales the base-unit chord into the output unit by multiplying by the same factors the
        // radius input divides by. Index 2 turns 10 into 0.01, and indexes outside 0–9 give 0.
        switch (selectedPosition[3]) {
            case 0:
                chord_length = chord_length;
                break;
            case 1:
                chord_length = chord_length * 0.1;
                break;

            case 2:
                chord_length = chord_length * 0.001;
                break;


            case 3:
                chord_length = chord_length * 0.000001;
                break;

            case 4:
                chord_length = chord_length * 0.0393700787;
                break;

            case 5:
                chord_length = chord_length * 0.0032808399;
                break;
            case 6:
                chord_length = chord_length * 0.0010936133;
                break;

            case 7:
                chord_length = chord_length * 6.21371192e-07;
                break;

            case 8:
                chord_length = chord_length * 4.97096954e-05;
                break;

            case 9:
                chord_length = chord_length * 4.97096954e-06;
                break;
            default:
                chord_length = 0.0;
                break;
        }
        String result_1 = String.valueOf(chord_length);
        result_1 = trimDecimalZeros(result_1);
        resultView[9].setText(formatNumber(result_1));


        //Sector area calculator
        Double theta_1 = (Double.parseDouble(text[1]) / 360.0) * 3.141592653;
        // theta_1 is half the angle in radians (angle/360 × π), so theta_1 × R × R equals
        // angle/360 × πR², the sector area. With R = 10 and angle 60: 0.5236 × 10 × 10 = 52.36.
        Double arc_length = theta_1 * Double.parseDouble(text[0]);
        Double res = CalcHelpers.multiplyStringAsDouble(text[0], arc_length);
        // The area factors map the squared base unit into the chosen area unit. Index 2 uses
        // 0.000001, the square of the length factor 0.001, so 52.36 becomes 0.00005236. Only
        // indexes 0–15 are handled; any other gives 0.
        switch (selectedPosition[2]) {
            case 0:
                res = res;
                break;
            case 1:
                res = res * (0.01);
                break;

            case 2:
                res = res * (0.000001);
                break;

            case 3:
                res = res * (0.000000000001);
                break;

            case 4:
                res = res * (0.0015500031);
                break;

            case 5:
                res = res * (0.0000107639104);
                break;

            case 6:
                res = res * (0.00000119599005);
                break;

            case 7:
                res = res * (0.00000000000038610215854245);
                break;

            case 8:
                res = res * (0.0000000024710436922533);
                break;

            case 9:
                res = res * (2.4710516301528e-11);
                break;

            case 10:
                res = res * (2.47105381e-10);
                break;


            case 11:
                res = res * (0.0000000001);
                break;
            case 12:
                res = res * (0.00000001);
                break;
            case 13:
                res = res * (0.00000000988421524);
                break;
            case 14:
                res = res * (0.00000000039500000);
                break;
            case 15:
                res = res * (0.00000002471000000);
                break;
            default:
                res = 0.0;
                break;


        }

        String result1 = String.valueOf(res);
        result1 = trimDecimalZeros(result1);
        resultView[8].setText(formatNumber(result1));

    }

    /**
     * Runs the same input pipeline and sector area as chord_arc_f, but resultView[9] receives a
     * value built from half the chord instead of the chord itself.
     */
    public final void remaining_1_side_length_f() {

        AppState.radianMode = false;

        // Input cleanup, the angle check and unit conversion repeat chord_arc_f step for step. A
        // change to one copy must be mirrored in the other two methods to keep them consistent.
        for (int i = 0; i < 3; i++) {
            if (editText[i].length() == 0) {
                editText[i].setText("0");
            }
            String chk_text = editText[i].getText().toString();
            int count = pt0.j(chk_text, ".", "", chk_text.length());
            if (count >= 2) {
                if (!(chk_text.matches(".*[÷×*/+-].*"))) {
                    editText[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 3; i++) {
            text[i] = editText[i].getText().toString();
            text[i] = text[i].replaceAll("π", "3.141592653");
            text[i] = text[i].replaceAll(",", "");
            text[i] = text[i].replaceAll("÷", "/");
            text[i] = text[i].replaceAll("×", "*");
            if (text[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(text[i]);
                String result = String.valueOf(evaluator.evaluate());
                text[i] = trimDecimal(result);
                editText[i].setText(formatNumber(text[i]));
            }
        }

        if (selectedPosition[1] == 0) {
            if (Double.parseDouble(text[1]) > 360.0) {
                Toast.makeText(this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";
            }
        } else {
            if (Double.parseDouble(text[1]) > 6.2831853071795) {
                Toast.makeText(this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";

            }
        }


        switch (selectedPosition[0]) {
            case 0:
                text[0] = text[0];
                break;
            case 1:
                text[0] = CalcHelpers.divideAsString(text[0], 0.1);
                break;

            case 2:
                text[0] = CalcHelpers.divideAsString(text[0], 0.001);
                break;


            case 3:
                text[0] = CalcHelpers.divideAsString(text[0], 0.000001);
                break;

            case 4:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0393700787);
                break;

            case 5:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0032808399);
                break;
            case 6:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0010936133);
                break;

            case 7:
                text[0] = CalcHelpers.divideAsString(text[0], 6.21371192e-07);
                break;

            case 8:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-05);
                break;

            case 9:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-06);
                break;
        }

        switch (selectedPosition[1]) {
            case 0:
                text[1] = text[1];
                break;
            case 1:
                text[1] = CalcHelpers.multiplyStringAsText(text[1], 57.2957795130823);
                break;

        }

        //Value of 2*π*R

        Double v1 = CalcHelpers.multiplyStringAsDouble(text[0], 6.283185306);

        Double theta = ViewUtils.multiplyByBoxed(CalcHelpers.divideToDouble(text[1], 360.0), v1);

        // As in chord_arc_f, this is half the angle in radians, and it becomes NaN when R is 0.
        Double theta_divided_2 = theta / (Double.parseDouble(text[0]) * 2);


        ExpressionEvaluator evaluator_1 = new ExpressionEvaluator(CalcHelpers.appendDoubleText(theta_divided_2, new StringBuilder("sin("), ")"));

        Double result1 = evaluator_1.evaluate();

        // x is R × sine of the half angle, which is half the chord. For R = 10 and 60 degrees: 0.5
        // × 20 / 2 = 5.
        Double x = result1 * (Double.parseDouble(text[0]) * 2) / 2.0;

        // Because the sine is at most 1 in size, x never exceeds R and the square-root argument
        // stays non-negative. sqrt(R² − x²) is the distance from the centre to the chord's
        // midpoint, here sqrt(100 − 25) = 8.660. It is passed with R to subtractDoubles; R − 8.660
        // = 1.340.
        Double x1 = CalcHelpers.subtractDoubles(Math.sqrt(Double.parseDouble(text[0]) * (Double.parseDouble(text[0])) - x * x), Double.parseDouble(text[0]));

        // Output scaling uses the same length table as the chord result, again with 0 for unknown
        // indexes.
        switch (selectedPosition[3]) {
            case 0:
                x1 = x1;
                break;
            case 1:
                x1 = x1 * 0.1;
                break;

            case 2:
                x1 = x1 * 0.001;
                break;


            case 3:
                x1 = x1 * 0.000001;
                break;

            case 4:
                x1 = x1 * 0.0393700787;
                break;

            case 5:
                x1 = x1 * 0.0032808399;
                break;
            case 6:
                x1 = x1 * 0.0010936133;
                break;

            case 7:
                x1 = x1 * 6.21371192e-07;
                break;

            case 8:
                x1 = x1 * 4.97096954e-05;
                break;

            case 9:
                x1 = x1 * 4.97096954e-06;
                break;
            default:
                x1 = 0.0;
                break;
        }
        String result2 = String.valueOf(x1);
        result2 = trimDecimalZeros(result2);
        resultView[9].setText(formatNumber(result2));

        //Sector area calculator
        Double theta_1 = (Double.parseDouble(text[1]) / 360.0) * 3.141592653;
        Double arc_length = theta_1 * Double.parseDouble(text[0]);
        Double res = CalcHelpers.multiplyStringAsDouble(text[0], arc_length);
        // Applies the same sector area and area-unit table as chord_arc_f and writes the result to
        // slot 8.
        switch (selectedPosition[2]) {
            case 0:
                res = res;
                break;
            case 1:
                res = res * (0.01);
                break;

            case 2:
                res = res * (0.000001);
                break;

            case 3:
                res = res * (0.000000000001);
                break;

            case 4:
                res = res * (0.0015500031);
                break;

            case 5:
                res = res * (0.0000107639104);
                break;

            case 6:
                res = res * (0.00000119599005);
                break;

            case 7:
                res = res * (0.00000000000038610215854245);
                break;

            case 8:
                res = res * (0.0000000024710436922533);
                break;

            case 9:
                res = res * (2.4710516301528e-11);
                break;

            case 10:
                res = res * (2.47105381e-10);
                break;


            case 11:
                res = res * (0.0000000001);
                break;
            case 12:
                res = res * (0.00000001);
                break;
            case 13:
                res = res * (0.00000000988421524);
                break;
            case 14:
                res = res * (0.00000000039500000);
                break;
            case 15:
                res = res * (0.00000002471000000);
                break;
            default:
                res = 0.0;
                break;


        }

        String result3 = String.valueOf(res);
        result3 = trimDecimalZeros(result3);
        resultView[8].setText(formatNumber(result3));

    }

    /**
     * Writes one area to resultView[8], built from ½R² and the angle; resultView[9] is left as it
     * was.
     */
    public final void area_of_a_triangle_f() {

        // Unlike the other two methods, this one sets the global mode to true before its
        // evaluators run.
        AppState.radianMode = true;

        for (int i = 0; i < 3; i++) {
            if (editText[i].length() == 0) {
                editText[i].setText("0");
            }
            String chk_text = editText[i].getText().toString();
            int count = pt0.j(chk_text, ".", "", chk_text.length());
            if (count >= 2) {
                if (!(chk_text.matches(".*[÷×*/+-].*"))) {
                    editText[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 3; i++) {
            text[i] = editText[i].getText().toString();
            text[i] = text[i].replaceAll("π", "3.141592653");
            text[i] = text[i].replaceAll(",", "");
            text[i] = text[i].replaceAll("÷", "/");
            text[i] = text[i].replaceAll("×", "*");
            if (text[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(text[i]);
                String result = String.valueOf(evaluator.evaluate());
                text[i] = trimDecimal(result);
                editText[i].setText(formatNumber(text[i]));
            }
        }

        if (selectedPosition[1] == 0) {
            if (Double.parseDouble(text[1]) > 360.0) {
                Toast.makeText(this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";
            }
        } else {
            if (Double.parseDouble(text[1]) > 6.2831853071795) {
                Toast.makeText(this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";

            }
        }


        switch (selectedPosition[0]) {
            case 0:
                text[0] = text[0];
                break;
            case 1:
                text[0] = CalcHelpers.divideAsString(text[0], 0.1);
                break;

            case 2:
                text[0] = CalcHelpers.divideAsString(text[0], 0.001);
                break;


            case 3:
                text[0] = CalcHelpers.divideAsString(text[0], 0.000001);
                break;

            case 4:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0393700787);
                break;

            case 5:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0032808399);
                break;
            case 6:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0010936133);
                break;

            case 7:
                text[0] = CalcHelpers.divideAsString(text[0], 6.21371192e-07);
                break;

            case 8:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-05);
                break;

            case 9:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-06);
                break;
        }

        switch (selectedPosition[1]) {
            case 0:
                text[1] = text[1];
                break;
            case 1:
                text[1] = CalcHelpers.multiplyStringAsText(text[1], 57.2957795130823);
                break;

        }

        // x2 is the degree angle converted to radians by multiplying by π/180, so 60 gives 1.0472.
        Double x2 = CalcHelpers.multiplyStringAsDouble(text[1], 0.017453292519943295);
        // The expression is built from the degree value as formatted by Double's string
        // conversion, so an entry of 60 becomes "sin(60.0)".
        ExpressionEvaluator evaluator1 = new ExpressionEvaluator("sin(" + Double.parseDouble(text[1]) + ")");
        Double result1 = evaluator1.evaluate();
        // z pairs the evaluated sine with the radian angle x2 through subtractDoubles.
        Double z = CalcHelpers.subtractDoubles(result1, x2);

        // z is scaled by ½R². R = 10 gives the factor 0.5 × 10 × 10 = 50, and R = 0 makes the area
        // 0 whatever z is.
        Double result = CalcHelpers.multiplyBoxedDoubles(z, 0.5 * Double.parseDouble(text[0]) * Double.parseDouble(text[0]));

        // Area output uses the same 16-entry table as the sector areas, and unknown indexes give
        // 0.
        switch (selectedPosition[2]) {
            case 0:
                result = result;
                break;
            case 1:
                result = result * (0.01);
                break;

            case 2:
                result = result * (0.000001);
                break;

            case 3:
                result = result * (0.000000000001);
                break;

            case 4:
                result = result * (0.0015500031);
                break;

            case 5:
                result = result * (0.0000107639104);
                break;

            case 6:
                result = result * (0.00000119599005);
                break;

            case 7:
                result = result * (0.00000000000038610215854245);
                break;

            case 8:
                result = result * (0.0000000024710436922533);
                break;

            case 9:
                result = result * (2.4710516301528e-11);
                break;

            case 10:
                result = result * (2.47105381e-10);
                break;


            case 11:
                result = result * (0.0000000001);
                break;
            case 12:
                result = result * (0.00000001);
                break;
            case 13:
                result = result * (0.00000000988421524);
                break;
            case 14:
                result = result * (0.00000000039500000);
                break;
            case 15:
                result = result * (0.00000002471000000);
                break;
            default:
                result = 0.0;
                break;


        }

        String result2 = String.valueOf(result);
        result2 = trimDecimalZeros(result2);
        resultView[8].setText(formatNumber(result2));

    }

}
