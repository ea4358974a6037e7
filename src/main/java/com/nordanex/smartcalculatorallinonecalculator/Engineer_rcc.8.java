package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Screen that works out bar lengths, volumes and weights from text fields and spinner choices.
 * recalculate() reads only the string arrays and spinner indices, and writes its results into
 * allTextViews.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public int sizeSelection = 0;
    /**
     * These are the starting spinner positions: index 1 picks the input length unit, 3 the price
     * basis, 4 the volume unit, 5 the weight unit and 6 the output mode of views 17 to 19.
     */
    public final int[] optionSpinners = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public Double totalResult;

    public final EditText[] rccInputTextViews = {null, null, null, null, null, null, null, null, null, null};
    public final Double[] sizeTableA;
    public final Double[] sizeTableB;

    public final TextView[] allTextViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};

    /**
     * Before calling, inputValues[0..2], convertedValues[0..6] and parameterValues[6..7] must hold
     * numbers. sizeSelection must be at least 14. Double.parseDouble throws NumberFormatException
     * on any text that is not a number.
     */
    public final void recalculate() {

        // Only the first 10 of the 12 convertedValues are rescaled, and index 1 is skipped. The
        // division overwrites the array, so each call rescales again; reload the values before
        // every call.
        for (int i = 0; i < rccInputTextViews.length; i++) {
            if (i != 1) {
                // Case 0 and any unlisted position leave the value as it is. Otherwise the value
                // is divided by the factor, so "25" with position 1 becomes 25 / 0.1 = 250.
                switch (optionSpinners[1]) {
                    case 0:
                        convertedValues[i] = convertedValues[i];
                        break;
                    case 1:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1);
                        break;
                    case 2:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001);
                        break;
                    case 3:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787);
                        break;
                    case 4:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399);
                        break;
                    case 5:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133);
                        break;
                }
            }
        }

        // the size tables are indexed from spinner position 14
        Double beamA = ViewUtils.roundedProduct(parameterValues[7], sizeTableA[sizeSelection - 14]);
        double beamB = ViewUtils.subtractProduct(convertedValues[5], 2.0, Double.parseDouble(inputValues[2]));
        double beamSize = Double.parseDouble(convertedValues[6]) + (CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100) + beamB - CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4));
        Double beamHeight = CalcHelpers.addAsDouble(convertedValues[6], beamSize);
        Double beamHeightA = CalcHelpers.multiplyBoxedDoubles(beamHeight, beamA);
        Double beamRadiusA = CalcHelpers.divideToDouble(convertedValues[0], 2);
        Double beamsArea = CalcHelpers.multiplyBoxedDoubles(beamHeightA, beamRadiusA * (3.141592653 * beamRadiusA));
        Double areaBeamA = CalcHelpers.multiplyBoxedDoubles(beamsArea, 0.00785);

        // Positions 1 to 6 show the length, 8 to 12 show the weight, and 13 or more show the count
        // beamA. Positions 0 and 7 leave the view's text unchanged.
        switch (optionSpinners[6]) {
            case 1:
                allTextViews[17].setText(formatNumbers(formatNumber(String.valueOf(beamHeight))));
                break;
            case 2:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.1, this)));
                break;
            case 3:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.001, this)));
                break;
            case 4:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0393700787, this)));
                break;
            case 5:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0032808399, this)));
                break;
            case 6:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0010936133, this)));
                break;
            case 8:
                allTextViews[17].setText(formatNumbers(formatNumber(String.valueOf(areaBeamA))));
                break;
            case 9:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.001, this)));
                break;
            case 10:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.000001, this)));
                break;
            case 11:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.0352739619, this)));
                break;
            case 12:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.00220462262, this)));
                break;
            default:
                if (optionSpinners[6] >= 13) {
                    allTextViews[17].setText(formatNumbers(String.valueOf(beamA)));
                }
                break;
        }

        Double firstBeamsArea = beamsArea;
        Double firstAreaBeamA = areaBeamA;

        // This is the same formula with sizeTableB and convertedValues[1]. convertedValues[1] is
        // never rescaled by the loop at the top.
        beamA = ViewUtils.roundedProduct(parameterValues[7], sizeTableB[sizeSelection - 14]);
        beamB = ViewUtils.subtractProduct(convertedValues[5], 2.0, Double.parseDouble(inputValues[2]));
        beamSize = Double.parseDouble(convertedValues[6]) + (CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100) + beamB - CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4));
        beamHeight = CalcHelpers.addAsDouble(convertedValues[6], beamSize);
        beamHeightA = CalcHelpers.multiplyBoxedDoubles(beamHeight, beamA);
        beamRadiusA = CalcHelpers.divideToDouble(convertedValues[1], 2);
        beamsArea = CalcHelpers.multiplyBoxedDoubles(beamHeightA, beamRadiusA * (3.141592653 * beamRadiusA));
        areaBeamA = CalcHelpers.multiplyBoxedDoubles(beamsArea, 0.00785);

        switch (optionSpinners[6]) {
            case 1:
                allTextViews[18].setText(formatNumbers(formatNumber(String.valueOf(beamHeight))));
                break;
            case 2:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.1, this)));
                break;
            case 3:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.001, this)));
                break;
            case 4:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0393700787, this)));
                break;
            case 5:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0032808399, this)));
                break;
            case 6:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0010936133, this)));
                break;
            case 8:
                allTextViews[18].setText(formatNumbers(formatNumber(String.valueOf(areaBeamA))));
                break;
            case 9:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.001, this)));
                break;
            case 10:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.000001, this)));
                break;
            case 11:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.0352739619, this)));
                break;
            case 12:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.00220462262, this)));
                break;
            default:
                if (optionSpinners[6] >= 13) {
                    allTextViews[18].setText(formatNumbers(String.valueOf(beamA)));
                }
                break;
        }

        // The column height is inputValues[2] / 3. With 3000 and a spacing of 150, columnA is 2 *
        // (1000 / 150 + 1) ≈ 15.33 before roundedProduct.
        Double columnHeight = CalcHelpers.divideToDouble(inputValues[2], 3);
        double columnA = 2.0 * (columnHeight.doubleValue() / Double.parseDouble(convertedValues[3]) + 1.0);
        Double columnB = ViewUtils.roundedProduct(parameterValues[7], columnA);

        beamB = ViewUtils.subtractProduct(convertedValues[5], 2.0, Double.parseDouble(inputValues[0]));
        double beamC = ViewUtils.subtractProduct(convertedValues[5], 2.0, Double.parseDouble(inputValues[1]));
        // The loop length is 2c + 2b. For b = 200 and c = 300 that gives 1000.
        Double stirrupPerimeter = ExportUtils.sum(beamC, beamC + (beamB + beamB));
        // The extra length grows with convertedValues[2]: 20 times it for the hook and 6 times it
        // for each of the two bends. For 8 that is 160, 48 and 48.
        Double hookLength = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 20);
        Double bendLengthA = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6);
        Double bendLengthB = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6);
        Double beamD = ViewUtils.combineThree(bendLengthB, bendLengthA, hookLength + stirrupPerimeter);
        Double beamE = CalcHelpers.multiplyBoxedDoubles(beamD, columnB);
        Double barRadius = CalcHelpers.divideToDouble(convertedValues[2], 2);
        Double beamF = CalcHelpers.multiplyBoxedDoubles(beamE, barRadius * (barRadius * 3.141592653));
        Double columnAreaD = CalcHelpers.multiplyBoxedDoubles(beamF, 0.00785);

        // The second zone uses convertedValues[4] as its spacing and subtracts 1. For 1000 / 200
        // that gives 4.
        columnA = columnHeight.doubleValue() / Double.parseDouble(convertedValues[4]) - 1.0;
        Double columnC = ViewUtils.roundedProduct(parameterValues[7], columnA);
        Double columnC1 = CalcHelpers.multiplyBoxedDoubles(beamD, columnC);
        Double columnRadius = CalcHelpers.divideToDouble(convertedValues[2], 2);
        Double columnC3 = CalcHelpers.multiplyBoxedDoubles(columnC1, columnRadius * 3.141592653 * columnRadius);
        Double columnC4 = CalcHelpers.multiplyBoxedDoubles(columnC3, 0.00785);

        // These are totals over both column zones: count, area and weight.
        Double columnD = ExportUtils.sum(columnC, columnB);
        Double columnE = ExportUtils.sum(columnC3, beamF);
        Double columnF = ExportUtils.sum(columnC4, columnAreaD);

        switch (optionSpinners[6]) {
            case 1:
                allTextViews[19].setText(formatNumbers(formatNumber(String.valueOf(beamD))));
                break;
            case 2:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.1, this)));
                break;
            case 3:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.001, this)));
                break;
            case 4:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.0393700787, this)));
                break;
            case 5:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.0032808399, this)));
                break;
            case 6:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.0010936133, this)));
                break;
            case 8:
                allTextViews[19].setText(formatNumbers(formatNumber(String.valueOf(columnF))));
                break;
            case 9:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(columnF, 0.001, this)));
                break;
            case 10:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(columnF, 0.000001, this)));
                break;
            case 11:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(columnF, 0.0352739619, this)));
                break;
            case 12:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(columnF, 0.00220462262, this)));
                break;
            default:
                if (optionSpinners[6] >= 13) {
                    allTextViews[19].setText(formatNumbers(String.valueOf(columnD)));
                }
                break;
        }
        // The total is the column area of both zones plus the area of both bar sets. Keep
        // firstBeamsArea here, because beamsArea now holds the second set.
        totalResult = ExportUtils.sum(columnE, beamsArea + firstBeamsArea);
        Double convertedVolume = 0.0;
        // A position outside 0 to 6 leaves convertedVolume at 0.0, and that zero is what gets
        // displayed.
        switch (optionSpinners[4]) {
            case 0:
                convertedVolume = totalResult;
                break;
            case 1:
                convertedVolume = totalResult * 0.001;
                break;
            case 2:
                convertedVolume = totalResult * 1e-09;
                break;
            case 3:
                convertedVolume = totalResult * 6.10237441e-05;
                break;
            case 4:
                convertedVolume = totalResult * 3.53146667e-08;
                break;
            case 5:
                convertedVolume = totalResult * 1.30795062e-09;
                break;
            case 6:
                convertedVolume = totalResult * 3.53146667e-10;
                break;
        }
        // This writes the converted volume into view 14. Its return value is added to the second
        // set's weight and the column weight.
        double returnedWeight = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), allTextViews[14], firstAreaBeamA);
        Double totalWeight = ExportUtils.sum(columnF, areaBeamA + returnedWeight);

        // A position outside 0 to 4 leaves view 15 unchanged, but totalWeight is still used below.
        switch (optionSpinners[5]) {
            case 1:
                allTextViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.001, this)));
                break;
            case 2:
                allTextViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.000001, this)));
                break;
            case 3:
                allTextViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.0352739619, this)));
                break;
            case 4:
                allTextViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.00220462262, this)));
                break;
            case 0:
                allTextViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
                break;
        }
        // A position outside 0 to 2 keeps the factor at 0.0, so view 16 shows totalWeight
        // multiplied by zero.
        Double finalValue = 0.0;
        switch (optionSpinners[3]) {
            case 0:
                finalValue = Double.parseDouble(parameterValues[6]) * 0.001;
                break;
            case 1:
                finalValue = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                finalValue = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
        }
        allTextViews[16].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, finalValue, this)));

        // The area is inputValues[0] times inputValues[1]. It is handed to setScaledValue together
        // with inputValues[2].
        double totalArea = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], totalArea, this);
    }
}
