/*
 * Solves a triangle from whichever entries the user gave: sides in slots 0 to 2 and angles in
 * slots 3 to 5, tracked by the parallel arrays inputFields, inputValues and fieldEdited.
 * solveTriangle counts the edited sides and angles, stores a mode in pendingUpdates, then picks a
 * branch by exactly which slots are set. Each branch parses the known texts, builds sin, cos or
 * acos expressions for ExpressionEvaluator, and sends the missing entries back through a chain of
 * ActivityHelpers.setTriangleText calls that ends in formatNumber. Every branch then passes three
 * side lengths to solveFromValues. Throughout, the formulas treat side 0 as facing angle 5, side 1
 * as facing angle 3 and side 2 as facing angle 4.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.math.ExpressionEvaluator;

import app.util.ExportUtils;

/**
 * Index i means the same entry in inputFields, inputValues and fieldEdited, so all three arrays
 * must keep six slots in the same order.
 */
public class Engineer_triangle_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * The entry views start as nulls, and solveTriangle calls setText on them directly, so they
     * must be assigned before a solve or it throws NullPointerException.
     */
    public final EditText[] inputFields = new EditText[]{null, null, null, null, null, null};
    /**
     * solveTriangle reads only element 1: 0 makes the angle total 180, and any other value makes
     * it 3.141594. The other elements are not read here.
     */
    public final int[] unitSelections = new int[]{2, 0, 2, 2};
    /**
     * solveTriangle parses these texts with Double.parseDouble and also embeds them in expression
     * strings, so any slot it reads must hold number text or NumberFormatException ends the solve
     * partway.
     */
    public final String[] inputValues = new String[]{"", "", "", "", "", ""};
    /**
     * Holds the mode chosen by the last solve: 1, 2, 3, or 0 when no rule matched. It keeps that
     * value after the method returns.
     */
    public int pendingUpdates = 0;
    /**
     * Marks which slots count as given. The solve reads these flags only and never checks whether
     * inputValues is actually filled.
     */
    public final boolean[] fieldEdited = {false, false, false, false, false, false};

    /**
     * Does nothing unless the given entries fit one of three shapes. Otherwise it derives the
     * missing values from the given ones and writes them into the views.
     */
    public final void solveTriangle() {
        // Resetting first means an input set that fits no rule leaves 0, not the previous solve's
        // mode.
        this.pendingUpdates = 0;
        int sumLeft = 0;
        int sumRight = 0;
        // Three sides with any number of angles still gives mode 1. Two sides alone, three angles,
        // or one side with one angle fit no mode, and the method returns without writing.
        for (int i = 0; i < this.fieldEdited.length; i++) {
            if (i <= 2 && this.fieldEdited[i]) {
                sumLeft++;
            } else if (i > 2 && this.fieldEdited[i]) {
                sumRight++;
            }
        }
        // 1: three sides known, 2: two sides and one angle, 3: one side and two angles
        if (sumLeft == 3) {
            this.pendingUpdates = 1;
        } else if (sumLeft == 2 && sumRight == 1) {
            this.pendingUpdates = 2;
        } else if (sumLeft == 1 && sumRight == 2) {
            this.pendingUpdates = 3;
        }
        // These locals refer to the same arrays as the fields, so anything read through them is
        // the shared state.
        int mode = this.pendingUpdates;
        EditText[] fields = inputFields;
        int[] units = unitSelections;
        String[] values = inputValues;
        // The nested tests run mode 1 in the final else, mode 2 in the middle else, and mode 3 in
        // the innermost block. Any other mode returns here.
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    return;
                }
                // Mode 3 picks the known angle pair (3 and 4, 4 and 5, or 5 and 3). The third
                // angle is whichever slot is left, and the single known side then picks the inner
                // branch.
                if (fieldEdited[3] && fieldEdited[4]) {
                    if (fieldEdited[0]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[4], Double.parseDouble(values[3]));
                        // The third angle is the angle total minus the two given angles. For
                        // example, with units[1] at 0 and angles 50 and 60, angleSum is 110 and
                        // thirdAngle is 70.
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        // Side 0 faces the third angle (slot 5) here, so that angle's sine and
                        // side 0 form the shared sine-rule ratio used for both missing sides.
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), Double.parseDouble(values[0]));
                        // ans1 uses the sine of angle 4, so it is side 2. ans2 uses the sine of
                        // angle 3, so it is side 1.
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[4] + ")").evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[3] + ")").evaluate(), ratio);
                        // The chain takes the trimmed third angle, then ans1, then ans2, and pairs
                        // them with fields[5], fields[2] and finally fields[1]: the missing angle
                        // and the two missing sides.
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(thirdAngle)), fields[5], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[2], ans2);
                        fields[1].setText(formatNumber(result));
                        // The three sides reach solveFromValues in branch-specific order, not slot
                        // order. Anyone changing its parameters must check every call.
                        solveFromValues(String.valueOf(ans1), String.valueOf(ans2), values[0]);
                    } else if (fieldEdited[1]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[4], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[3], ")")).evaluate(), Double.parseDouble(values[1]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[4], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(thirdAngle)), fields[5], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[0], ans2);
                        fields[2].setText(formatNumber(result));
                        solveFromValues(String.valueOf(ans1), String.valueOf(ans2), values[1]);
                    } else if (fieldEdited[2]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[4], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[4], ")")).evaluate(), Double.parseDouble(values[2]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[3], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(thirdAngle)), fields[5], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[0], ans2);
                        fields[1].setText(formatNumber(result));
                        solveFromValues(String.valueOf(ans1), String.valueOf(ans2), values[2]);
                    }
                } else if (fieldEdited[4] && fieldEdited[5]) {
                    if (fieldEdited[1]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[4]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), Double.parseDouble(values[1]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[5] + ")").evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[4] + ")").evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(thirdAngle)), fields[3], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[0], ans2);
                        fields[2].setText(formatNumber(result));
                        solveFromValues(String.valueOf(ans1), String.valueOf(ans2), values[1]);
                    } else if (fieldEdited[0]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[4]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[5], ")")).evaluate(), Double.parseDouble(values[0]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[4], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(thirdAngle)), fields[3], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[1], ans2);
                        fields[2].setText(formatNumber(result));
                        solveFromValues(String.valueOf(ans1), String.valueOf(ans2), values[0]);
                    } else if (fieldEdited[2]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[4]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[4], ")")).evaluate(), Double.parseDouble(values[2]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[5], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(thirdAngle)), fields[3], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[1], ans2);
                        fields[0].setText(formatNumber(result));
                        solveFromValues(String.valueOf(ans1), String.valueOf(ans2), values[2]);
                    }
                } else if (fieldEdited[5] && fieldEdited[3]) {
                    if (fieldEdited[2]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), Double.parseDouble(values[2]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[5] + ")").evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[3] + ")").evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(thirdAngle)), fields[4], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[0], ans2);
                        fields[1].setText(formatNumber(result));
                        solveFromValues(String.valueOf(ans1), String.valueOf(ans2), values[2]);
                    } else if (fieldEdited[0]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[5], ")")).evaluate(), Double.parseDouble(values[0]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[3], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(thirdAngle)), fields[4], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[2], ans2);
                        fields[1].setText(formatNumber(result));
                        solveFromValues(String.valueOf(ans1), String.valueOf(ans2), values[0]);
                    } else if (fieldEdited[1]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[3], ")")).evaluate(), Double.parseDouble(values[1]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[5], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(thirdAngle)), fields[4], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[2], ans2);
                        fields[0].setText(formatNumber(result));
                        solveFromValues(String.valueOf(ans1), String.valueOf(ans2), values[1]);
                    }
                }
            } else {
                // Which pair of sides is known, and whether the angle between them is known too
                int sasCase = 0;
                // In mode 2 exactly two sides are set, so at most one of the three pair tests
                // below can match. A pair whose included angle is not flagged leaves
                // hasIncludedAngle at 0.
                int hasIncludedAngle = 0;
                if (fieldEdited[2] && fieldEdited[0]) {
                    if (fieldEdited[3]) {
                        hasIncludedAngle = 1;
                    }
                } else if (fieldEdited[0] && fieldEdited[1]) {
                    if (fieldEdited[4]) {
                        sasCase = 1;
                        hasIncludedAngle = 1;
                    }
                } else if (fieldEdited[1] && fieldEdited[2] && fieldEdited[5]) {
                    sasCase = 2;
                    hasIncludedAngle = 1;
                }
                if (hasIncludedAngle != 0) {
                    if (sasCase == 0) {
                        // Law of cosines for the third side from sides 0 and 2 and angle 3. For
                        // example, with sides 3 and 4 and a cosine of 0, squareSum is 25, product
                        // is 0, and thirdSide is 5.
                        Double cosAngle = new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("cos("), values[3], ")")).evaluate();
                        Double sideASquared = CalcHelpers.multiplyStringAsDouble(values[0], Double.parseDouble(values[0]));
                        Double sideCSquared = CalcHelpers.multiplyStringAsDouble(values[2], Double.parseDouble(values[2]));
                        Double squareSum = ExportUtils.addDoubles(sideCSquared, sideASquared);
                        Double product = CalcHelpers.multiplyBoxedDoubles(cosAngle, Double.parseDouble(values[0]) * 2.0d * Double.parseDouble(values[2]));
                        Double thirdSide = Math.sqrt(Double.valueOf(squareSum.doubleValue() - product.doubleValue()));
                        // This acos step compares side 2's square with the other two squares, so
                        // it finds the angle facing side 2 (slot 4). The chain writes that angle
                        // to fields[4] first.
                        Double numerator = CalcHelpers.subtractDoubles(sideCSquared, ViewUtils.add(CalcHelpers.multiplyBoxedDoubles(thirdSide, thirdSide), sideASquared));
                        Double cosine = ViewUtils.divide(CalcHelpers.multiplyBoxedDoubles(thirdSide, Double.parseDouble(values[0]) * 2.0d), numerator);
                        Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(cosine, new StringBuilder("acos("), ")")).evaluate();
                        // The last angle is the angle total minus the given angle 3 and the
                        // computed one, and it goes to fields[5]. The new side goes to fields[1].
                        Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(values[3], angle), units[1] == 0 ? 180.0d : 3.141594d);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(angle)), fields[4], otherAngle);
                        String ans = ActivityHelpers.setTriangleText(this, text, fields[5], thirdSide);
                        fields[1].setText(formatNumber(ans));
                        // Passes the new side between the two given ones, matching slots 0, 1 and
                        // 2.
                        solveFromValues(values[0], String.valueOf(thirdSide), values[2]);
                        return;
                    } else if (sasCase == 1) {
                        // Mirrors case 0 with angle 4 between sides 0 and 1. The new side is side
                        // 2, and the acos step uses side 1's square, so its angle is slot 3 and
                        // goes to fields[3].
                        Double cosAngle = new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("cos("), values[4], ")")).evaluate();
                        Double sideASquared = CalcHelpers.multiplyStringAsDouble(values[0], Double.parseDouble(values[0]));
                        Double sideBSquared = CalcHelpers.multiplyStringAsDouble(values[1], Double.parseDouble(values[1]));
                        Double squareSum = ExportUtils.addDoubles(sideBSquared, sideASquared);
                        double doubleSideA = Double.parseDouble(values[0]) * 2.0d;
                        Double product = CalcHelpers.multiplyBoxedDoubles(cosAngle, Double.parseDouble(values[1]) * doubleSideA);
                        Double thirdSide = Math.sqrt(Double.valueOf(squareSum.doubleValue() - product.doubleValue()));
                        Double numerator = CalcHelpers.subtractDoubles(sideBSquared, ViewUtils.add(CalcHelpers.multiplyBoxedDoubles(thirdSide, thirdSide), sideASquared));
                        Double cosine = ViewUtils.divide(CalcHelpers.multiplyBoxedDoubles(thirdSide, Double.parseDouble(values[0]) * 2.0d), numerator);
                        Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(cosine, new StringBuilder("acos("), ")")).evaluate();
                        Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(values[4], angle), units[1] == 0 ? 180.0d : 3.141594d);
                        String text = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(angle)), fields[3], otherAngle);
                        String ans2 = ActivityHelpers.setTriangleText(this, text, fields[5], thirdSide);
                        fields[2].setText(formatNumber(ans2));
                        // This call passes side 0, the new side 2, then side 1, which is not slot
                        // order.
                        solveFromValues(values[0], String.valueOf(thirdSide), values[1]);
                        return;
                    } else if (sasCase == 2) {
                        // Sides 1 and 2 with angle 5 are handled entirely by solveSideSideAngle,
                        // with no shared work here.
                        solveSideSideAngle();
                        return;
                    } else {
                        return;
                    }
                } else {
                    // With no included angle, the pair of given sides picks the helper: 0 and 1 go
                    // to solveSinCaseA, 1 and 2 to solveSinCaseB, and 2 and 0 to solveSinCaseC.
                    if (!fieldEdited[0] || !fieldEdited[1]) {
                        if (fieldEdited[1] && fieldEdited[2]) {
                            solveSinCaseB();
                            return;
                        } else if (fieldEdited[2] && fieldEdited[0]) {
                            solveSinCaseC();
                            return;
                        } else {
                            return;
                        }
                    }
                    solveSinCaseA();
                    return;
                }
            }
        } else {
            // Mode 1: ans1, ans2 and cSide hold the squares of sides 0, 1 and 2. For sides 3, 4
            // and 5 these are 9, 16 and 25, so numerator1 sets 25 against 9 + 16 = 25 and comes to
            // zero, the right-angle case.
            Double ans1 = CalcHelpers.multiplyStringAsDouble(values[0], Double.parseDouble(values[0]));
            Double ans2 = CalcHelpers.multiplyStringAsDouble(values[1], Double.parseDouble(values[1]));
            Double cSide = CalcHelpers.multiplyStringAsDouble(values[2], Double.parseDouble(values[2]));
            Double numerator1 = CalcHelpers.subtractDoubles(cSide, ViewUtils.add(ans2, ans1));
            Double ans3 = ViewUtils.divide(CalcHelpers.multiplyStringAsDouble(values[1], Double.parseDouble(values[0]) * 2.0d), numerator1);
            // aSide is the acos result for the angle facing side 2. numerator2 uses side 1's
            // square, so bSide is the angle facing side 1.
            Double aSide = new ExpressionEvaluator(CalcHelpers.appendDoubleText(ans3, new StringBuilder("acos("), ")")).evaluate();

            Double numerator2 = CalcHelpers.subtractDoubles(ans2, ViewUtils.add(cSide, ans1));
            Double ans4 = ViewUtils.divide(CalcHelpers.multiplyStringAsDouble(values[2], Double.parseDouble(values[0]) * 2.0d), numerator2);
            Double bSide = new ExpressionEvaluator(CalcHelpers.appendDoubleText(ans4, new StringBuilder("acos("), ")")).evaluate();
            // angleC is the angle total minus the two computed angles. bSide, aSide and angleC go,
            // in that order, with fields[3], fields[4] and fields[5].
            Double angleC = CalcHelpers.subtractDoubles(ExportUtils.addDoubles(bSide, aSide), units[1] == 0 ? 180.0d : 3.141594d);
            String ans5 = ActivityHelpers.setTriangleText(this, trimDecimalZeros(String.valueOf(bSide)), fields[3], aSide);
            String ans7 = ActivityHelpers.setTriangleText(this, ans5, fields[4], angleC);
            fields[5].setText(formatNumber(ans7));
            // All three given sides are passed in slot order.
            solveFromValues(values[0], values[1], values[2]);
        }
    }

}
