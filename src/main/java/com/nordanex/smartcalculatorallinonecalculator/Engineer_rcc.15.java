package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.base.m_2;

import util.MathUtils;

/**
 * Screen that reads bar and stirrup inputs and writes computed lengths, weights and counts into
 * its result views.
 */
public class Engineer_rcc extends m_2 implements AdapterView.OnItemSelectedListener {
    public int selectedPosition = 0;
    /**
     * All slots start null. Indices 14 to 20 must be bound to views before updateResults6 runs, or
     * setText throws NullPointerException.
     */
    public final TextView[] resultViews = {
            null, null, null,
            null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null,
            null, null, null, null, null,
    };
    public final EditText[] inputFields = {
            null, null, null, null, null, null,
            null, null, null, null
    };
    /**
     * updateResults6 reads position 1 as the input length unit, 3 as the rate unit, 4 as the
     * volume unit, 5 as the weight unit and 6 as the per-row output mode.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Null until the first updateResults6 call, after which it holds the unscaled total volume.
     */
    public Double totalResult;

    /**
     * Recomputes three bar sets and the stirrups from the current inputs and refreshes resultViews
     * 14 to 20. Because it rewrites convertedValues, repeated calls without reloading give
     * different results.
     */
    public final void updateResults6() {
        // Convert every length input except index 1 to the unit chosen in unitModes[1]
        for (int i = 0; i < inputFields.length; i++) {
            if (i != 1) {
                // Mode 0 keeps the value. Modes 1 to 5 divide by 0.1, 0.001, and the inch, foot
                // and yard per millimetre factors, so every converted length ends up in
                // millimetres. Any other mode leaves the values unchanged.
                switch (unitModes[1]) {
                    case 0:
                        convertedValues[i] = convertedValues[i];
                        break;
                    case 1:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1d);
                        break;
                    case 2:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001d);
                        break;
                    case 3:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787d);
                        break;
                    case 4:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399d);
                        break;
                    case 5:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133d);
                        break;
                }
            }
        }

        // selectedPosition must be at least 14, and each of the three tables must hold at least
        // selectedPosition − 13 entries, or the lookup throws ArrayIndexOutOfBoundsException.
        double sizeA = sizeTableA[selectedPosition - 14];
        double area = ViewUtils.roundedProduct(parameterValues[7], sizeA);
        // Double.parseDouble throws NumberFormatException on the empty defaults, so
        // inputValues[0..2] and convertedValues[3..8] must hold numbers before this method runs.
        double slopeWidth = ViewUtils.subtractProduct(convertedValues[7], 2.0, Double.parseDouble(inputValues[2]));
        // Bar length is 100·d + slopeWidth − 4·d + convertedValues[8], and baseA adds
        // convertedValues[8] once more. With d = 12, slopeWidth = 3000 and 300 for index 8: 1200 +
        // 3000 − 48 + 300 = 4452, so baseA = 4752.
        double baseL = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100.0)
                + slopeWidth
                - CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4.0)
                + Double.parseDouble(convertedValues[8]);
        double baseA = CalcHelpers.addAsDouble(convertedValues[8], baseL);
        double widthA = CalcHelpers.multiplyBoxedDoubles(baseA, area);
        double radiusA = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // Volume is total length times πr² with r = d/2. For d = 12, r = 6, giving about 113.1 per
        // unit of length.
        double gridA = CalcHelpers.multiplyBoxedDoubles(widthA, radiusA * 3.141592653 * radiusA);
        // Weight is volume times 0.00785, so 1000 cubic units give 7.85.
        double grid6A = CalcHelpers.multiplyBoxedDoubles(gridA, 0.00785);
        // unitModes[6] picks what each row shows: modes 1 to 6 show a length (1 unscaled), 8 to 12
        // a weight (8 unscaled), and 13 and above the rounded product. Modes 0 and 7 and negative
        // modes leave the text as it was.
        switch (unitModes[6]) {
            case 1:
                String g8A = formatNumber(String.valueOf(baseA));
                resultViews[17].setText(formatNumbers(g8A));
                break;
            case 2:
                String g8B = ViewUtils.formatProduct(baseA, 0.1, this);
                resultViews[17].setText(formatNumbers(g8B));
                break;
            case 3:
                String g8C = ViewUtils.formatProduct(baseA, 0.001, this);
                resultViews[17].setText(formatNumbers(g8C));
                break;
            case 4:
                String g8D = ViewUtils.formatProduct(baseA, 0.0393700787, this);
                resultViews[17].setText(formatNumbers(g8D));
                break;
            case 5:
                String g8E = ViewUtils.formatProduct(baseA, 0.0032808399, this);
                resultViews[17].setText(formatNumbers(g8E));
                break;
            case 6:
                String g8F = ViewUtils.formatProduct(baseA, 0.0010936133, this);
                resultViews[17].setText(formatNumbers(g8F));
                break;
            case 8:
                String g8G = formatNumber(String.valueOf(grid6A));
                resultViews[17].setText(formatNumbers(g8G));
                break;
            case 9:
                String g8H = ViewUtils.formatProduct(grid6A, 0.001, this);
                resultViews[17].setText(formatNumbers(g8H));
                break;
            case 10:
                String g8I = ViewUtils.formatProduct(grid6A, 0.000001, this);
                resultViews[17].setText(formatNumbers(g8I));
                break;
            case 11:
                String g8J = ViewUtils.formatProduct(grid6A, 0.0352739619, this);
                resultViews[17].setText(formatNumbers(g8J));
                break;
            case 12:
                String g8K = ViewUtils.formatProduct(grid6A, 0.00220462262, this);
                resultViews[17].setText(formatNumbers(g8K));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(area)));
                }
                break;
        }
        // Same steps as the first set, using diameter convertedValues[1] and writing
        // resultViews[18].
        double sizeB = secondaryValues[selectedPosition - 14];
        double areaB = ViewUtils.roundedProduct(parameterValues[7], sizeB);
        double slopeWidthB = ViewUtils.subtractProduct(convertedValues[7], 2.0, Double.parseDouble(inputValues[2]));
        double baseLB = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100.0)
                + slopeWidthB
                - CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4.0)
                + Double.parseDouble(convertedValues[8]);
        double baseAB = CalcHelpers.addAsDouble(convertedValues[8], baseLB);
        double widthAB = CalcHelpers.multiplyBoxedDoubles(baseAB, areaB);
        double radiusAB = CalcHelpers.divideToDouble(convertedValues[1], 2.0);
        double gridAB = CalcHelpers.multiplyBoxedDoubles(widthAB, radiusAB * 3.141592653 * radiusAB);
        double grid6AB = CalcHelpers.multiplyBoxedDoubles(gridAB, 0.00785);
        switch (unitModes[6]) {
            case 1:
                String g9A = formatNumber(String.valueOf(baseAB));
                resultViews[18].setText(formatNumbers(g9A));
                break;
            case 2:
                String g9B = ViewUtils.formatProduct(baseAB, 0.1, this);
                resultViews[18].setText(formatNumbers(g9B));
                break;
            case 3:
                String g9C = ViewUtils.formatProduct(baseAB, 0.001, this);
                resultViews[18].setText(formatNumbers(g9C));
                break;
            case 4:
                String g9D = ViewUtils.formatProduct(baseAB, 0.0393700787, this);
                resultViews[18].setText(formatNumbers(g9D));
                break;
            case 5:
                String g9E = ViewUtils.formatProduct(baseAB, 0.0032808399, this);
                resultViews[18].setText(formatNumbers(g9E));
                break;
            case 6:
                String g9F = ViewUtils.formatProduct(baseAB, 0.0010936133, this);
                resultViews[18].setText(formatNumbers(g9F));
                break;
            case 8:
                String g9G = formatNumber(String.valueOf(grid6AB));
                resultViews[18].setText(formatNumbers(g9G));
                break;
            case 9:
                String g9H = ViewUtils.formatProduct(grid6AB, 0.001, this);
                resultViews[18].setText(formatNumbers(g9H));
                break;
            case 10:
                String g9I = ViewUtils.formatProduct(grid6AB, 0.000001, this);
                resultViews[18].setText(formatNumbers(g9I));
                break;
            case 11:
                String g9J = ViewUtils.formatProduct(grid6AB, 0.0352739619, this);
                resultViews[18].setText(formatNumbers(g9J));
                break;
            case 12:
                String g9K = ViewUtils.formatProduct(grid6AB, 0.00220462262, this);
                resultViews[18].setText(formatNumbers(g9K));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(areaB)));
                }
                break;
        }
        // Same steps again, using diameter convertedValues[2] and writing resultViews[19].
        double sizeC = tertiaryValues[selectedPosition - 14];
        double areaC = ViewUtils.roundedProduct(parameterValues[7], sizeC);
        // Unlike the first two sets, this span is convertedValues[7] minus convertedValues[3], not
        // a product with inputValues[2].
        double slopeWidthC = CalcHelpers.subtractDoubleFromString(convertedValues[7], Double.parseDouble(convertedValues[3]));
        double baseLC = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 100.0)
                + slopeWidthC
                - CalcHelpers.multiplyStringAsDouble(convertedValues[2], 4.0)
                + Double.parseDouble(convertedValues[8]);
        double baseAC = CalcHelpers.addAsDouble(convertedValues[8], baseLC);
        double widthAC = CalcHelpers.multiplyBoxedDoubles(baseAC, areaC);
        double radiusAC = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        double gridAC = CalcHelpers.multiplyBoxedDoubles(widthAC, radiusAC * 3.141592653 * radiusAC);
        double grid6AC = CalcHelpers.multiplyBoxedDoubles(gridAC, 0.00785);
        switch (unitModes[6]) {
            case 1:
                String g10A = formatNumber(String.valueOf(baseAC));
                resultViews[19].setText(formatNumbers(g10A));
                break;
            case 2:
                String g10B = ViewUtils.formatProduct(baseAC, 0.1, this);
                resultViews[19].setText(formatNumbers(g10B));
                break;
            case 3:
                String g10C = ViewUtils.formatProduct(baseAC, 0.001, this);
                resultViews[19].setText(formatNumbers(g10C));
                break;
            case 4:
                String g10D = ViewUtils.formatProduct(baseAC, 0.0393700787, this);
                resultViews[19].setText(formatNumbers(g10D));
                break;
            case 5:
                String g10E = ViewUtils.formatProduct(baseAC, 0.0032808399, this);
                resultViews[19].setText(formatNumbers(g10E));
                break;
            case 6:
                String g10F = ViewUtils.formatProduct(baseAC, 0.0010936133, this);
                resultViews[19].setText(formatNumbers(g10F));
                break;
            case 8:
                String g10G = formatNumber(String.valueOf(grid6AC));
                resultViews[19].setText(formatNumbers(g10G));
                break;
            case 9:
                String g10H = ViewUtils.formatProduct(grid6AC, 0.001, this);
                resultViews[19].setText(formatNumbers(g10H));
                break;
            case 10:
                String g10I = ViewUtils.formatProduct(grid6AC, 0.000001, this);
                resultViews[19].setText(formatNumbers(g10I));
                break;
            case 11:
                String g10J = ViewUtils.formatProduct(grid6AC, 0.0352739619, this);
                resultViews[19].setText(formatNumbers(g10J));
                break;
            case 12:
                String g10K = ViewUtils.formatProduct(grid6AC, 0.00220462262, this);
                resultViews[19].setText(formatNumbers(g10K));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(areaC)));
                }
                break;
        }
        // Stirrups: a dense zone and a sparse zone, each with its own spacing
        double lengthThird = CalcHelpers.divideToDouble(inputValues[2], 3.0);
        // Dense count is (third / spacing + 1) × 2, so a third of 1000 at spacing 100 gives 22. A
        // zero spacing yields Infinity rather than an exception, because this is double division.
        double denseCount = (lengthThird / Double.parseDouble(convertedValues[5]) + 1.0) * 2.0;
        double denseTotal = ViewUtils.roundedProduct(parameterValues[7], denseCount);
        double sideA = ViewUtils.subtractProduct(convertedValues[7], 2.0, Double.parseDouble(inputValues[0]));
        double sideB = ViewUtils.subtractProduct(convertedValues[7], 2.0, Double.parseDouble(inputValues[1]));
        double doubledSideA = sideA + sideA;
        // Perimeter is 2·sideA + 2·sideB, so 250 and 400 give 1300.
        double perimeter = MathUtils.additionSum(sideB, sideB + doubledSideA);
        // Hook allowances add 20d + 6d + 6d = 32d to the perimeter. With d = 8 that adds 256, so a
        // 1300 perimeter gives 1556 per stirrup.
        double hookA = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20.0);
        double hookB = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        double hookC = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        double hookedPerimeter = hookA + perimeter;
        double stirrupLength = ViewUtils.sumOf(hookC, hookB, hookedPerimeter);
        double denseLength = CalcHelpers.multiplyBoxedDoubles(stirrupLength, denseTotal);
        double stirrupRadius = CalcHelpers.divideToDouble(convertedValues[4], 2.0);
        double radiusPi = stirrupRadius * 3.141592653;
        double denseVolume = CalcHelpers.multiplyBoxedDoubles(denseLength, stirrupRadius * radiusPi);
        double denseWeight = CalcHelpers.multiplyBoxedDoubles(denseVolume, 0.00785);
        // Sparse count is third / spacing − 1 and can be fractional before rounding: 1000 / 150 −
        // 1 ≈ 5.67.
        double sparseCount = lengthThird / Double.parseDouble(convertedValues[6]) - 1.0;
        double sparseTotal = ViewUtils.roundedProduct(parameterValues[7], sparseCount);
        double sparseLength = CalcHelpers.multiplyBoxedDoubles(stirrupLength, sparseTotal);
        double stirrupRadiusB = CalcHelpers.divideToDouble(convertedValues[4], 2.0);
        double radiusPiB = stirrupRadiusB * 3.141592653;
        double sparseVolume = CalcHelpers.multiplyBoxedDoubles(sparseLength, stirrupRadiusB * radiusPiB);
        double sparseWeight = CalcHelpers.multiplyBoxedDoubles(sparseVolume, 0.00785);
        double stirrupCount = MathUtils.additionSum(sparseTotal, denseTotal);
        double stirrupVolume = MathUtils.additionSum(sparseVolume, denseVolume);
        double stirrupWeight = MathUtils.additionSum(sparseWeight, denseWeight);
        // In length modes this row shows one stirrup's length, in weight modes the total stirrup
        // weight, and for 13 and above the combined count.
        switch (unitModes[6]) {
            case 1:
                String g11A = formatNumber(String.valueOf(stirrupLength));
                resultViews[20].setText(formatNumbers(g11A));
                break;
            case 2:
                String g11B = ViewUtils.formatProduct(stirrupLength, 0.1, this);
                resultViews[20].setText(formatNumbers(g11B));
                break;
            case 3:
                String g11C = ViewUtils.formatProduct(stirrupLength, 0.001, this);
                resultViews[20].setText(formatNumbers(g11C));
                break;
            case 4:
                String g11D = ViewUtils.formatProduct(stirrupLength, 0.0393700787, this);
                resultViews[20].setText(formatNumbers(g11D));
                break;
            case 5:
                String g11E = ViewUtils.formatProduct(stirrupLength, 0.0032808399, this);
                resultViews[20].setText(formatNumbers(g11E));
                break;
            case 6:
                String g11F = ViewUtils.formatProduct(stirrupLength, 0.0010936133, this);
                resultViews[20].setText(formatNumbers(g11F));
                break;
            case 8:
                String g11G = formatNumber(String.valueOf(stirrupWeight));
                resultViews[20].setText(formatNumbers(g11G));
                break;
            case 9:
                String g11H = ViewUtils.formatProduct(stirrupWeight, 0.001, this);
                resultViews[20].setText(formatNumbers(g11H));
                break;
            case 10:
                String g11I = ViewUtils.formatProduct(stirrupWeight, 0.000001, this);
                resultViews[20].setText(formatNumbers(g11I));
                break;
            case 11:
                String g11J = ViewUtils.formatProduct(stirrupWeight, 0.0352739619, this);
                resultViews[20].setText(formatNumbers(g11J));
                break;
            case 12:
                String g11K = ViewUtils.formatProduct(stirrupWeight, 0.00220462262, this);
                resultViews[20].setText(formatNumbers(g11K));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(stirrupCount)));
                }
                break;
        }

        // Total steel volume is the stirrups plus all three bar sets, before any unit scaling.
        totalResult = MathUtils.additionSum(stirrupVolume, gridAC + (gridAB + gridA));

        // unitModes[4] scales the volume for display. Case 1 turns 1,000,000 into 1000, and modes
        // outside 0 to 6 show 0.
        double volume8 = switch (unitModes[4]) {
            case 0 -> totalResult;
            case 1 -> totalResult * 0.001;
            case 2 -> totalResult * 0.000000001;
            case 3 -> totalResult * 0.0000610237441;
            case 4 -> totalResult * 0.0000000353146667;
            case 5 -> totalResult * 0.00000000130795062;
            case 6 -> totalResult * 0.000000000353146667;
            default -> 0d;
        };
        // The value returned here, not grid6A, enters the weight total below.
        double shownWeight = ViewUtils.displayResult(this, formatNumber(String.valueOf(volume8)), resultViews[14], grid6A);
        Double totalWeight = MathUtils.additionSum(stirrupWeight, grid6AC + (grid6AB + shownWeight));
        // With no default branch, modes outside 0 to 4 leave resultViews[15] as it was.
        switch (unitModes[5]) {
            case 0 -> {
                String g12A = formatNumber(String.valueOf(totalWeight));
                resultViews[15].setText(formatNumbers(g12A));
            }
            case 1 -> {
                String g12B = ViewUtils.formatProduct(totalWeight, 0.001, this);
                resultViews[15].setText(formatNumbers(g12B));
            }
            case 2 -> {
                String g12C = ViewUtils.formatProduct(totalWeight, 0.000001, this);
                resultViews[15].setText(formatNumbers(g12C));
            }
            case 3 -> {
                String g12D = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
                resultViews[15].setText(formatNumbers(g12D));
            }
            case 4 -> {
                String g12E = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
                resultViews[15].setText(formatNumbers(g12E));
            }
        }
        // Modes outside 0 to 2 give a factor of 0, so resultViews[16] shows zero.
        double totalGridC = switch (unitModes[3]) {
            case 0 -> Double.parseDouble(parameterValues[6]) * 0.001;
            case 1 -> Double.parseDouble(parameterValues[6]) * 0.0352739619;
            case 2 -> Double.parseDouble(parameterValues[6]) * 0.00220462262;
            default -> 0d;
        };
        String g12F = ViewUtils.formatProduct(totalWeight, totalGridC, this);
        resultViews[16].setText(formatNumbers(g12F));
        // The product of the first two inputs, for example 300 × 450 = 135000, is passed on
        // together with inputValues[2]. Parsing throws if either input is empty.
        double totalGrid3D = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], totalGrid3D, this);
    }

    public final Double[] sizeTableA;
    public final Double[] secondaryValues;
    public final Double[] tertiaryValues;
}
