/*
 * Handles the equals press on a tank-volume screen. It tidies the three extra inputs and the
 * active formula's dimension fields: commas are stripped, entries with too many dots are reset,
 * and arithmetic expressions are evaluated and written back. It then converts the dimensions by
 * the chosen length unit and branches on formulaIndex. Simpler shapes are computed inline into a4
 * and a7, with totalVolume taken from both before recalculate() runs; the other shapes go to their
 * own calculate methods, some after AppState.active is cleared. Afterwards the first field regains
 * focus, the keypad hides and the scroll view animates to anchorView.
 */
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

import t9.ExpressionArgument;
import t9.ExpressionEvaluator;
import t9.AppState;

/**
 * The public fields below are shared state between equal_button and the calculate methods it hands
 * off to. formulaIndex and metricUnitId must hold the intended shape and unit before equals is
 * pressed.
 */
public class Engineer_tank_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Thirty text slots that start as "0". A press overwrites only the first
     * metricRowCounts[formulaIndex] of them, so higher slots keep whatever an earlier run left
     * there.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Seven slots that start null. equal_button dereferences every slot below
     * metricRowCounts[formulaIndex], so those slots must be assigned first or a
     * NullPointerException follows.
     */
    public final EditText[] fieldInputs = {null, null, null, null, null, null, null};
    /**
     * Holds one entry per formula index 0 to 26, matching the switch cases. No entry may exceed 7,
     * the length of fieldInputs. A new formula needs both an entry here and a case in the switch.
     */
    public final int[] metricRowCounts = {3, 3, 4, 6, 3, 4, 5, 4, 5, 5, 6, 7, 5, 3, 4, 4, 5, 4, 5, 5, 6, 6, 4, 5, 3, 4, 4};
    /**
     * Must stay within 0 to 26. Any larger value throws ArrayIndexOutOfBoundsException when the
     * loops read metricRowCounts.
     */
    public int formulaIndex = 0;
    /**
     * Selects the length conversion: 0 keeps values as typed, 1 to 9 each pass a fixed factor to
     * CalcHelpers.divideAsString, and any other value leaves inputs unconverted.
     */
    public int metricUnitId = 0;
    public TableLayout keyboardTable;
    public int priceUnitId = 0;
    public SharedPreferences preferences;
    public EditText secondInput;
    public EditText thirdInput;
    public EditText baseQuantityInput;
    public int currentIndex = 1;
    public View anchorView;
    public ScrollView scrollView;
    public Double a4;
    public Double a7;
    public Double a10;

    public Double totalVolume;
    public Double a16;
    public Double a18;
    public Double a20;

    public Double baseArea;

    /**
     * Runs in a fixed order: reset results, clean the extra inputs, clean and evaluate the
     * dimension fields, convert units, compute by formula, then restore focus and scroll. The unit
     * step reads inputValues, so it must come after the evaluation loop.
     */
    public void equal_button(View v) {
        playClickFeedback();
        // Every result field is zeroed on each press. A branch that skips a field therefore leaves
        // it at 0, not at the previous press's value.
        Double d0 = 0d;
        a4 = d0;
        baseArea = d0;
        a7 = d0;
        a10 = d0;
        totalVolume = d0;
        a16 = d0;
        a18 = d0;
        a20 = d0;
        // Commas are removed only in these local copies. The fields themselves keep their commas
        // unless a later step rewrites them.
        String b2temp = ViewUtils.replaceInText(baseQuantityInput, ",", "");
        String c2temp = ViewUtils.replaceInText(secondInput, ",", "");
        String d2temp = ViewUtils.replaceInText(thirdInput, ",", "");
        // Only the field is set to "0" here; b2temp stays empty, so the checks below see the empty
        // string.
        if (b2temp.length() == 0) baseQuantityInput.setText("0");
        // number of '.' characters; a field with more than one is reset
        int dotCount;
        // The dot check runs only for text longer than two characters that contains a dot. Shorter
        // text, or text without a dot, leaves dotCount at 1.
        if (b2temp.length() > 2 && b2temp.contains(".")) {
            dotCount = pt0.j(b2temp, ".", "", b2temp.length());
            if (dotCount > 1) {
                baseQuantityInput.setText("0");
                dotCount = 1;
            }
        } else {
            dotCount = 1;
        }
        // The class matches ÷, ×, *, /, + or a literal '-'. A plain negative number such as "-3"
        // therefore also counts as an expression. The text is evaluated and written back through
        // trimDecimals and formatExpression.
        if (b2temp.matches(".*[\u00F7\u00D7*/+-].*")) {
            String b2f = b2temp.replaceAll("\u00d7", "*").replaceAll("\u00f7", "/");
            String q0 = String.valueOf(new ExpressionEvaluator(b2f, new ExpressionArgument[0]).evaluate());
            q0 = trimDecimals(q0);
            baseQuantityInput.setText(formatExpression(q0));
        }
        // This check runs only while dotCount is 1. Because the first block resets dotCount to 1
        // after clearing a field, a reset there does not stop this check.
        if (c2temp.length() > 2 && c2temp.contains(".") && dotCount == 1) {
            dotCount = pt0.j(c2temp, ".", "", c2temp.length());
            if (dotCount > 1) {
                secondInput.setText("0");
                dotCount = 1;
            }
        }
        if (c2temp.matches(".*[\u00F7\u00D7*/+-].*")) {
            String c2f = c2temp.replaceAll("\u00d7", "*").replaceAll("\u00f7", "/");
            String q0 = String.valueOf(new ExpressionEvaluator(c2f, new ExpressionArgument[0]).evaluate());
            q0 = trimDecimals(q0);
            secondInput.setText(formatExpression(q0));
        }
        // Unlike the two checks above, this one does not update dotCount; it only clears
        // thirdInput.
        if (d2temp.length() > 2 && d2temp.contains(".") && dotCount == 1
                && pt0.j(d2temp, ".", "", d2temp.length()) > 1) {
            thirdInput.setText("0");
        }
        if (d2temp.matches(".*[\u00F7\u00D7*/+-].*")) {
            String d2f = d2temp.replaceAll("\u00d7", "*").replaceAll("\u00f7", "/");
            String q0 = String.valueOf(new ExpressionEvaluator(d2f, new ExpressionArgument[0]).evaluate());
            q0 = trimDecimals(q0);
            thirdInput.setText(formatExpression(q0));
        }
// Check for dot count > 1
        for (int i = 0; i < metricRowCounts[formulaIndex]; i++) {

            // An empty field gets "0" so that the copying loop and Double.parseDouble later always
            // receive text.
            if (fieldInputs[i].length() == 0) {
                fieldInputs[i].setText("0");
            }
            String temp = fieldInputs[i].getText().toString();
            // A field with two or more dots is cleared only when it has no operator. "1.5+2.5"
            // survives and is evaluated in the next loop, whereas "1.5.2" becomes "0".
            if (pt0.j(temp, ".", "", temp.length()) >= 2 && !temp.matches(".*[\u00F7\u00D7*/+-].*")) {
                fieldInputs[i].setText("0");
            }
        }
        for (int i = 0; i < metricRowCounts[formulaIndex]; i++) {
            // The number is taken from the field text again, so it includes any "0" written by the
            // loop above.
            inputValues[i] = fieldInputs[i].getText().toString();

            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("\u00f7", "/");
            inputValues[i] = inputValues[i].replaceAll("\u00d7", "*");
            // ÷ and × have already been replaced, so the operator test here is really triggered by
            // *, /, + or -. The field shows the formatted result, while inputValues keeps the
            // trimDecimals form that the formulas parse.
            if (inputValues[i].matches(".*[\u00F7\u00D7*/+-].*")) {
                String result = String.valueOf(new ExpressionEvaluator(inputValues[i], new ExpressionArgument[0]).evaluate());
                inputValues[i] = trimDecimals(result);
                fieldInputs[i].setText(formatExpression(inputValues[i]));
            }
        }
        // Conversion applies only to inputValues. The fields still show the numbers in the user's
        // chosen unit, and pressing equals again starts from those field values, so units are not
        // converted twice.
        for (int i = 0; i < metricRowCounts[formulaIndex]; i++) {
            switch (metricUnitId) {
                case 0:
                    inputValues[i] = inputValues[i];
                    break;
                case 1:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.1);
                    break;
                case 2:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.001);
                    break;
                case 3:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.000001);
                    break;
                case 4:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.0393700787);
                    break;
                case 5:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.0032808399);
                    break;
                case 6:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.0010936133);
                    break;
                case 7:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 6.21371192e-07);
                    break;
                case 8:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 4.97096954e-05);
                    break;
                case 9:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 4.97096954e-06);
                    break;
            }
        } /* Metric units */
        int formula;

        formula = formulaIndex;
        // Each inline case fills a4 and a7, sets totalVolume through
        // CalcHelpers.subtractDoubles(a7, a4) and then calls recalculate(). Double.parseDouble
        // throws NumberFormatException on text that is not numeric, and nothing here catches it.
        switch (formula) {
            case 0: {
                // Formula 0 squares inputValues[0] and scales it by one shared constant. That
                // product is multiplied by inputValues[1] to give a4 and by inputValues[2] to give
                // a7.
                Double diameterSquared = CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[0]));
                double fullFactor = diameterSquared * 0.785398163375;
                a4 = CalcHelpers.multiplyStringAsDouble(inputValues[1], fullFactor);
                double fillFactor = diameterSquared * 0.785398163375;
                a7 = CalcHelpers.multiplyStringAsDouble(inputValues[2], fillFactor);
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);

                recalculate();
                break;
            }
            case 1: {
                // Formula 1 scales the radius in proportion to the ratio inputValues[2] /
                // inputValues[0] before cubing terms. A zero inputValues[0] makes that division
                // give Infinity or NaN instead of throwing.
                Double radius = CalcHelpers.divideToDouble(inputValues[1], 2.0);
                double fullFactor = radius * radius * 1.0471974464469116;
                a4 = CalcHelpers.multiplyStringAsDouble(inputValues[0], fullFactor);
                // radius at the fill height
                Double fillRadius = ViewUtils.multiply(radius, Double.parseDouble(inputValues[2])) / Double.parseDouble(inputValues[0]);
                double fillFactor = fillRadius * fillRadius * 1.0471974464469116;
                a7 = CalcHelpers.multiplyStringAsDouble(inputValues[2], fillFactor);
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);
                recalculate();
                break;
            }
            case 2: {
                // Formula 2 builds a4 from the sum of topRadius², bottomRadius² and their product,
                // multiplied by inputValues[1] and a constant. The radii come from halving
                // inputValues[2] and inputValues[0].
                Double topRadius = CalcHelpers.divideToDouble(inputValues[2], 2.0);
                Double bottomRadius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
                Double topSquared = CalcHelpers.multiplyBoxedDoubles(topRadius, topRadius);
                Double bottomSquared = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
                Double radiiProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, topRadius);
                a4 = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(radiiProduct, bottomSquared + topSquared),
                        Double.parseDouble(inputValues[1]) * 1.0471975511);
                // The radius at inputValues[3] is found by straight-line interpolation:
                // bottomRadius plus the radius difference times inputValues[3] / inputValues[1].
                // For example, radii 1 and 3 with heights 2 of 4 give 1 + 2·2/4 = 2.
                double radiusDifference = topRadius - bottomRadius;
                Double fillRadius = ExportUtils.add(bottomRadius,
                        CalcHelpers.multiplyString(inputValues[3], radiusDifference) / Double.parseDouble(inputValues[1]));
                Double fillSquared = CalcHelpers.multiplyBoxedDoubles(fillRadius, fillRadius);
                Double bottomSquaredFill = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
                Double fillProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, fillRadius);
                a7 = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(fillProduct, bottomSquaredFill + fillSquared),
                        Double.parseDouble(inputValues[3]) * 1.0471975511);
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);
                recalculate();
                break;
            }
            case 3: {
                // Builds the text "sqrt(in0*in5*in2*in3)" and evaluates it with
                // ExpressionEvaluator. a4 is then that root plus the two end areas, multiplied by
                // inputValues[1] over 3.
                StringBuilder builder = new StringBuilder("sqrt(");
                ViewUtils.appendParsed(inputValues[0], builder, "*");
                ViewUtils.appendParsed(inputValues[5], builder, "*");
                ViewUtils.appendParsed(inputValues[2], builder, "*");
                String rootExpression = builder.append(Double.parseDouble(inputValues[3])).append(")").toString();
                Double root = new ExpressionEvaluator(rootExpression, new ExpressionArgument[0]).evaluate();
                Double bottomArea = CalcHelpers.multiplyStringAsDouble(inputValues[5], Double.parseDouble(inputValues[0]));
                Double topArea = CalcHelpers.multiplyStringAsDouble(inputValues[3], Double.parseDouble(inputValues[2]));
                a4 = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(root, topArea + bottomArea),
                        CalcHelpers.divideAsDouble(inputValues[1], 3.0));

                // temp_a16_2 and temp_a16_4 interpolate the two side lengths at height
                // inputValues[4]. Each takes half the side difference, scales it by inputValues[4]
                // / inputValues[1], adds it twice and adds the smaller side. For example, sides 2
                // and 6 give (6 − 2) / 2 = 2 as the half difference.
                Double temp_a16 = ViewUtils.multiply((Double.parseDouble(inputValues[2]) - Double.parseDouble(inputValues[0])) / 2.0,
                        Double.parseDouble(inputValues[4])) / Double.parseDouble(inputValues[1]);
                Double temp_a16_2 = ExportUtils.add(temp_a16, temp_a16 + Double.parseDouble(inputValues[0]));

                Double temp_a16_3 = ViewUtils.multiply((Double.parseDouble(inputValues[3]) - Double.parseDouble(inputValues[5])) / 2.0,
                        Double.parseDouble(inputValues[4])) / Double.parseDouble(inputValues[1]);
                Double temp_a16_4 = ExportUtils.add(temp_a16_3, temp_a16_3 + Double.parseDouble(inputValues[5]));

                // The same square-root form as above is rebuilt, this time with the interpolated
                // sides temp_a16_2 and temp_a16_4 in place of inputValues[2] and inputValues[3].
                StringBuilder fillBuilder = new StringBuilder("sqrt(");
                ViewUtils.appendParsed(inputValues[0], fillBuilder, "*");
                String fillExpression = fillBuilder.append(Double.parseDouble(inputValues[5])).append("*").append(temp_a16_2)
                        .append("*").append(temp_a16_4).append(")").toString();
                Double fillRoot = new ExpressionEvaluator(fillExpression, new ExpressionArgument[0]).evaluate();
                Double fillBottomArea = CalcHelpers.multiplyStringAsDouble(inputValues[5], Double.parseDouble(inputValues[0]));
                Double fillTopArea = CalcHelpers.multiplyBoxedDoubles(temp_a16_4, temp_a16_2);
                Double areaSum = ExportUtils.add(fillTopArea, fillBottomArea + fillRoot);
                a7 = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.divideToDouble(inputValues[4], 3.0), areaSum);
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);

                recalculate();
                break;
            }
            case 4: {
                // Formula 4 compares the halved inputValues[1] with inputValues[0] by exact double
                // equality. Only an exact match takes the cubed-radius branch; any other value,
                // including NaN, takes the second branch.
                Double radius = CalcHelpers.divideToDouble(inputValues[1], 2.0);
                Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
                Double radiusCubed = CalcHelpers.multiplyBoxedDoubles(radius, radius * radius);
                if (radius.doubleValue() == Double.parseDouble(inputValues[0])) {
                    a4 = radiusCubed * 2.094395103380531;
                } else if (radius.doubleValue() != Double.parseDouble(inputValues[0])) {
                    double factor = 2.094395102123894 * Double.parseDouble(inputValues[0]);
                    a4 = radiusSquared * factor;
                }
                if (radius.doubleValue() == Double.parseDouble(inputValues[0])) {
                    Double capFactor = CalcHelpers.subtractDoubles(CalcHelpers.divideToDouble(inputValues[2], 3.0), radius);
                    double piHeight = Double.parseDouble(inputValues[2]) * 3.1415926535;
                    double piHeightSquared = Double.parseDouble(inputValues[2]) * piHeight;
                    a7 = capFactor * piHeightSquared;
                } else if (radius.doubleValue() != Double.parseDouble(inputValues[0])) {
                    // In the unequal case a7 uses inputValues[2] together with three times
                    // inputValues[0], and divides the result by inputValues[0] squared. A zero
                    // inputValues[0] therefore yields Infinity or NaN.
                    double tripleHeight = CalcHelpers.multiplyString(inputValues[0], 3.0);
                    Double capFactor = CalcHelpers.subtractDoubleFromString(inputValues[2], tripleHeight);
                    Double heightSquared = CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[0]));
                    double baseFactor = radiusSquared * 1.04719755116;
                    double heightFactor = Double.parseDouble(inputValues[2]) * baseFactor;
                    a7 = ViewUtils.multiply(capFactor, Double.parseDouble(inputValues[2]) * heightFactor) / heightSquared;
                }
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);

                recalculate();
                break;
            }
            case 5: {
                // Formula 5 adds a cone term built from inputValues[0] to a cylinder term built
                // from inputValues[1] to form a4. The cone term is kept in coneVolume so the fill
                // branch can reuse it.
                Double radius = CalcHelpers.divideToDouble(inputValues[2], 2.0);
                Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
                double coneFactor = radiusSquared * 1.0471974464469116;
                Double coneVolume = CalcHelpers.multiplyStringAsDouble(inputValues[0], coneFactor);
                double cylinderFactor = radiusSquared * 3.1415926535;
                a4 = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[1], cylinderFactor), coneVolume);
                // A fill height (inputValues[3]) at or below inputValues[0] uses only the scaled
                // cone. A higher fill adds a cylinder slice for the extra height to the whole
                // cone. NaN input fails both tests, so a7 stays at 0.
                if (Double.parseDouble(inputValues[3]) <= Double.parseDouble(inputValues[0])) {
                    Double fillRadius = ViewUtils.multiply(radius, Double.parseDouble(inputValues[3])) / Double.parseDouble(inputValues[0]);
                    double fillFactor = fillRadius * fillRadius * 1.0471974464469116;
                    a7 = Double.parseDouble(inputValues[3]) * fillFactor;
                } else if (Double.parseDouble(inputValues[3]) > Double.parseDouble(inputValues[0])) {
                    Double cylinderPart = CalcHelpers.multiplyBoxedDoubles(
                            CalcHelpers.subtractDoubleFromString(inputValues[0], Double.parseDouble(inputValues[3])),
                            radiusSquared * 3.1415926535);
                    a7 = cylinderPart + coneVolume;
                }
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);

                recalculate();
                break;
            }
            case 6: {
                // Formula 6 follows the formula 5 layout, but with a frustum from inputValues[0],
                // [3] and [1] instead of a cone. The cylinder section is sized by the top radius.
                Double topRadius = CalcHelpers.divideToDouble(inputValues[3], 2.0);
                Double bottomRadius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
                Double topSquared = CalcHelpers.multiplyBoxedDoubles(topRadius, topRadius);
                Double bottomSquared = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
                Double radiiProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, topRadius);
                Double frustumVolume = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(radiiProduct, bottomSquared + topSquared),
                        Double.parseDouble(inputValues[1]) * 1.0471975511);
                double cylinderFactor = topSquared * 3.1415926535;
                a4 = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], cylinderFactor), frustumVolume);
                // The split mirrors formula 5. A fill up to inputValues[1] interpolates the radius
                // inside the frustum; anything above that adds a cylinder slice to the full
                // frustumVolume.
                if (Double.parseDouble(inputValues[4]) <= Double.parseDouble(inputValues[1])) {
                    double radiusDifference = topRadius - bottomRadius;
                    Double fillRadius = ExportUtils.add(bottomRadius,
                            CalcHelpers.multiplyString(inputValues[4], radiusDifference) / Double.parseDouble(inputValues[1]));
                    Double fillSquared = CalcHelpers.multiplyBoxedDoubles(fillRadius, fillRadius);
                    Double bottomSquaredFill = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
                    Double fillProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, fillRadius);
                    Double areaSum = ExportUtils.add(fillProduct, bottomSquaredFill + fillSquared);
                    double heightFactor = Double.parseDouble(inputValues[4]) * 1.0471975511;
                    a7 = areaSum * heightFactor;
                } else if (Double.parseDouble(inputValues[4]) > Double.parseDouble(inputValues[1])) {
                    Double cylinderPart = CalcHelpers.multiplyBoxedDoubles(
                            CalcHelpers.subtractDoubleFromString(inputValues[1], Double.parseDouble(inputValues[4])),
                            topSquared * 3.1415926535);
                    a7 = cylinderPart + frustumVolume;
                }
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);

                recalculate();
                break;
            }
            case 7: {
                // Formula 7 reuses the local d0 (zeroed earlier) to hold the head term. The head
                // term takes one of two forms depending on whether the half-diameter exactly
                // equals inputValues[2].
                Double radius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
                Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
                Double radiusCubed = CalcHelpers.multiplyBoxedDoubles(radius, radius * radius);
                double cylinderFactor = radiusSquared * 3.1415926535;
                Double cylinderVolume = CalcHelpers.multiplyStringAsDouble(inputValues[1], cylinderFactor);
                // d0 holds the volume of the domed head from here on
                if (radius.doubleValue() == Double.parseDouble(inputValues[2])) {
                    d0 = radiusCubed * 2.094395103380531;
                    a4 = ExportUtils.add(d0, cylinderVolume);
                } else if (radius.doubleValue() != Double.parseDouble(inputValues[2])) {
                    double factor = 2.094395102123894 * Double.parseDouble(inputValues[2]);
                    d0 = radiusSquared * factor;
                    a4 = ExportUtils.add(d0, cylinderVolume);
                }
                // A fill within the cylinder length inputValues[1] is a plain cylinder slice. A
                // higher fill builds a head term from emptyHeight, subtracts d0 and adds the full
                // cylinderVolume.
                if (Double.parseDouble(inputValues[3]) <= Double.parseDouble(inputValues[1])) {
                    double fillFactor = radiusSquared * 3.1415926535;
                    a7 = CalcHelpers.multiplyStringAsDouble(inputValues[3], fillFactor);
                } else if (Double.parseDouble(inputValues[3]) > Double.parseDouble(inputValues[1])) {
                    // fullHeight is the head height plus the cylinder length. emptyHeight is
                    // derived from it and inputValues[3], then fed into the same equal-or-not head
                    // formulas used for d0.
                    double fullHeight = Double.parseDouble(inputValues[2]) + Double.parseDouble(inputValues[1]);
                    Double emptyHeight = CalcHelpers.subtractDoubleFromString(inputValues[3], fullHeight);
                    double emptyCap;
                    if (radius.doubleValue() == Double.parseDouble(inputValues[2])) {
                        Double capFactor = CalcHelpers.subtractDoubles(emptyHeight / 3.0, radius);
                        double piHeight = emptyHeight * 3.1415926535;
                        double piHeightSquared = emptyHeight * piHeight;
                        emptyCap = capFactor * piHeightSquared;
                        a7 = ExportUtils.add(CalcHelpers.subtractDoubles(emptyCap, d0), cylinderVolume);
                    } else if (radius.doubleValue() != Double.parseDouble(inputValues[2])) {
                        Double capFactor = CalcHelpers.subtractDoubles(emptyHeight, CalcHelpers.multiplyString(inputValues[2], 3.0));
                        Double headSquared = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[2]));
                        double baseFactor = radiusSquared * 1.04719755116;
                        double heightFactor = emptyHeight * baseFactor;
                        emptyCap = ViewUtils.multiply(capFactor, emptyHeight * heightFactor) / headSquared;
                        a7 = ExportUtils.add(CalcHelpers.subtractDoubles(emptyCap, d0), cylinderVolume);
                    }
                }
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);
                recalculate();
                break;
            }
            // Formulas 8 to 11, 18 and 22 to 26 are computed by separate methods that read the
            // shared inputValues. Any result fields they leave untouched stay at the zeros set at
            // the start.
            case 8:
                calculateTankB();
                break;
            case 9:
                calculateTankC();
                break;
            case 10:
                calculateDomedTank();
                break;
            case 11:
                calculateFormulaTank();
                break;
            case 12: {
                // Formula 12 adds a pyramid term to a box term. For example, inputValues 3, 4, 6,
                // 5 give pyramidFactor 6·0.33333333 ≈ 2 and pyramidArea ≈ 10, which is then
                // multiplied by inputValues[0].
                double pyramidFactor = Double.parseDouble(inputValues[2]) * 0.33333333;
                double pyramidArea = Double.parseDouble(inputValues[3]) * pyramidFactor;
                Double pyramidVolume = CalcHelpers.multiplyStringAsDouble(inputValues[0], pyramidArea);
                double boxArea = Double.parseDouble(inputValues[2]) * Double.parseDouble(inputValues[1]);
                a4 = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[3], boxArea), pyramidVolume);
                // When the fill height inputValues[4] is within the pyramid height, both sides
                // shrink in proportion. For example, inputValues[2] = 6, inputValues[0] = 3 and a
                // fill of 1 give a half length of 3 and fillLength (1·3/3)·2 = 2.
                if (Double.parseDouble(inputValues[4]) <= Double.parseDouble(inputValues[0])) {
                    double halfLength = CalcHelpers.divideAsDouble(inputValues[2], 2.0);
                    Double fillLength = (CalcHelpers.multiplyString(inputValues[4], halfLength) / Double.parseDouble(inputValues[0])) * 2.0;
                    double halfWidth = CalcHelpers.divideAsDouble(inputValues[3], 2.0);
                    Double fillWidth = (CalcHelpers.multiplyString(inputValues[4], halfWidth) / Double.parseDouble(inputValues[0])) * 2.0;
                    double lengthFactor = fillLength * 0.33333333;
                    double areaFactor = fillWidth * lengthFactor;
                    a7 = Double.parseDouble(inputValues[4]) * areaFactor;
                } else if (Double.parseDouble(inputValues[4]) > Double.parseDouble(inputValues[0])) {
                    double boxHeight = CalcHelpers.subtractStringFromDouble(inputValues[0], Double.parseDouble(inputValues[4]));
                    double boxFillArea = Double.parseDouble(inputValues[2]) * boxHeight;
                    Double boxVolume = CalcHelpers.multiplyStringAsDouble(inputValues[3], boxFillArea);
                    a7 = boxVolume + pyramidVolume;
                }
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);

                recalculate();
                break;
            }
            case 13:
                // Cases 13 to 16 and 19 to 21 clear AppState.active before delegating; the other
                // delegated cases leave it unchanged.
                AppState.active = false;
                calculateSegmentTank();
                break;
            case 14:
                AppState.active = false;
                calculateCylinderTank();
                break;
            case 15:
                AppState.active = false;
                calculateSphericalEndTank();
                break;
            case 16:
                AppState.active = false;
                calculateDishedHeadTank();
                break;
            case 17: {
                // Formula 17 multiplies three inputs for a4. a7 uses the same multiplication with
                // inputValues[3] in place of inputValues[1].
                double fullArea = Double.parseDouble(inputValues[1]) * Double.parseDouble(inputValues[0]);
                a4 = CalcHelpers.multiplyStringAsDouble(inputValues[2], fullArea);
                double fillArea = Double.parseDouble(inputValues[2]) * Double.parseDouble(inputValues[0]);
                a7 = CalcHelpers.multiplyStringAsDouble(inputValues[3], fillArea);
                totalVolume = CalcHelpers.subtractDoubles(a7, a4);
                recalculate();
                break;
            }
            case 18:
                calculateConicalTank();
                break;
            case 19:
                AppState.active = false;
                calculateTankD();
                break;
            case 20:
                AppState.active = false;
                calculateTankE();
                break;
            case 21:
                AppState.active = false;
                calculateTankF();
                break;
            case 22:
                calculateTankG();

                break;
            case 23:
                calculateTankH();

                break;
            case 24:
                calculateTankI();

                break;
            case 25:
                calculateTankJ();

                break;

            case 26:
                calculateTankA();

                break;
        }

        // Focus goes back to the first field with the caret at its end, whichever formula ran.
        fieldInputs[0].requestFocus();
        fieldInputs[0].setSelection(fieldInputs[0].length());
        keyboardTable.setVisibility(View.GONE);
        // The scroll moves to anchorView's current top. The duration comes from the
        // "scrolling_speed_st" preference, which defaults to 500 ms when unset.
        ObjectAnimator
                .ofInt(scrollView, "scrollY", anchorView.getTop())
                .setDuration(preferences.getInt("scrolling_speed_st", 500))
                .start();
    }
}
