package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Unit choices are read from unitState, indexed by selector. Index 1 is the input length unit, 3
 * the average-weight unit, 4 the volume unit, 5 the total-mass unit and 6 the per-row output unit.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int selectedSpinnerIndex = 0;

    /**
     * Holds 39 slots. This method writes slots 14 through 19.
     */
    public final TextView[] outputViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};

    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null};

    /**
     * Initial unit selections, one entry per selector position.
     */
    public final int[] unitState = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};

    public final String[] mainValues = {"", "", "", "", ""};

    /**
     * Holds 12 entries, but only indices 0 and 2 through 9 are rescaled by the unit loop.
     */
    public final String[] derivedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public final String[] baseValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public final int[] multipliers;

    public Double volumeColumn;

    /**
     * Rewrites derivedValues in place, so derivedValues, baseValues and mainValues must hold
     * numeric text before each call; Double.parseDouble throws NumberFormatException on the empty
     * strings they start with.
     */
    public final void recalculateResults2() {
        // convert every input except index 1 from mm to the selected length unit
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 keeps its entered unit. The loop is bounded by the ten input fields, so
            // derivedValues[10] and [11] are never rescaled.
            if (i != 1) {
                // Dividing by the per-millimetre factor turns a value in the chosen unit into
                // millimetres, e.g. 2.5 with cm selected becomes 2.5 / 0.1 = 25. Value 0 and any
                // value above 5 leave the text unchanged.
                switch (unitState[1]) {
                    case 0: // mm
                        derivedValues[i] = derivedValues[i];
                        break;
                    case 1: // cm
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.1);
                        break;
                    case 2: // m
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.001);
                        break;
                    case 3: // inches
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.0393700787);
                        break;
                    case 4: // feet
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.0032808399);
                        break;
                    case 5: // yards
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.0010936133);
                        break;
                }
            }
        }

        double derivedLength = Double.parseDouble(derivedValues[1]);
        Double perimeterBoxed = ViewUtils.roundedProduct(baseValues[7], derivedLength);

        double xsecAreaBoxed11 = Double.parseDouble(mainValues[2]);
        double xsecAreaRcc1 = Double.parseDouble(derivedValues[6]) + xsecAreaBoxed11;
        Double xsecAreaBoxed1 = CalcHelpers.addAsDouble(derivedValues[6], xsecAreaRcc1);
        Double volumeRCCBoxed1 = CalcHelpers.multiplyBoxedDoubles(xsecAreaBoxed1, perimeterBoxed);

        Double volumeColumn1 = CalcHelpers.divideToDouble(derivedValues[0], 2.0);
        double scaledColumn1 = volumeColumn1 * 3.141592653;
        // volumeColumn1 * scaledColumn1 is pi times r squared with r = derivedValues[0] / 2, e.g.
        // 10 gives r = 5 and about 78.54.
        Double volumeColumnBoxed1 = CalcHelpers.multiplyBoxedDoubles(volumeRCCBoxed1, volumeColumn1 * scaledColumn1);
        Double mass1 = CalcHelpers.multiplyBoxedDoubles(volumeColumnBoxed1, 0.00785);

        // 1-6: length units, 8-12: weight units, 13 and up: unconverted value
        switch (unitState[6]) {
            // unitState[6] values 0 and 7 match no case and no default branch, so outputViews[17]
            // keeps its previous text. The same holds for rows 18 and 19 below.
            case 1: // mm
                outputViews[17].setText(formatNumbers(roundValue(String.valueOf(xsecAreaBoxed1))));
                break;
            case 2: // cm
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.1, this)));
                break;
            case 3: // m
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.001, this)));
                break;
            case 4: // inches
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.0393700787, this)));
                break;
            case 5: // feet
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.0032808399, this)));
                break;
            case 6: // yards
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.0010936133, this)));
                break;
            case 8: // gram
                outputViews[17].setText(formatNumbers(roundValue(String.valueOf(mass1))));
                break;
            case 9: // kg
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(mass1, 0.001, this)));
                break;
            case 10: // tonne
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(mass1, 1e-06, this)));
                break;
            case 11: // ounce
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(mass1, 0.0352739619, this)));
                break;
            case 12: // lbs
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(mass1, 0.00220462262, this)));
                break;
            default:
                if (unitState[6] >= 13) {
                    outputViews[17].setText(formatNumbers(String.valueOf(perimeterBoxed)));
                }
                break;
        }

        // selectedSpinnerIndex must be at least 2 here, since spinner position 2 reads
        // multipliers[0]; the default of 0 gives a negative index and throws
        // ArrayIndexOutOfBoundsException.
        double multiplier = multipliers[selectedSpinnerIndex - 2];
        double perimeterBoxed2_1 = CalcHelpers.subtractStringFromDouble(derivedValues[1], multiplier);
        Double perimeterBoxed2 = ViewUtils.roundedProduct(baseValues[7], perimeterBoxed2_1);

        Double xsecAreaBoxed = 0.0;
        // A zero perimeter leaves the area at 0.0, so row 18 shows zero area and its volume and
        // mass come from a zero area.
        if (perimeterBoxed2.doubleValue() != 0.0) {
            double xsecAreaBoxed11_2 = Double.parseDouble(mainValues[2]);
            double xsecAreaRcc1_2 = Double.parseDouble(derivedValues[6]) + xsecAreaBoxed11_2;
            xsecAreaBoxed = CalcHelpers.addAsDouble(derivedValues[6], xsecAreaRcc1_2);
        }

        Double volumeRCCBoxed2 = CalcHelpers.multiplyBoxedDoubles(xsecAreaBoxed, perimeterBoxed2);

        Double volumeColumn1_3 = CalcHelpers.divideToDouble(derivedValues[2], 2.0);
        // Same circle area as the first row, using derivedValues[2] as the diameter.
        Double volumeColumnBoxed3 = CalcHelpers.multiplyBoxedDoubles(volumeRCCBoxed2, volumeColumn1_3 * 3.141592653 * volumeColumn1_3);
        Double mass2 = CalcHelpers.multiplyBoxedDoubles(volumeColumnBoxed3, 0.00785);

        switch (unitState[6]) {
            case 1: // mm
                outputViews[18].setText(formatNumbers(roundValue(String.valueOf(xsecAreaBoxed))));
                break;
            case 2: // cm
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.1, this)));
                break;
            case 3: // m
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.001, this)));
                break;
            case 4: // inches
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.0393700787, this)));
                break;
            case 5: // feet
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.0032808399, this)));
                break;
            case 6: // yards
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.0010936133, this)));
                break;
            case 8: // gram
                outputViews[18].setText(formatNumbers(roundValue(String.valueOf(mass2))));
                break;
            case 9: // kg
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(mass2, 0.001, this)));
                break;
            case 10: // tonne
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(mass2, 1e-06, this)));
                break;
            case 11: // ounce
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(mass2, 0.0352739619, this)));
                break;
            case 12: // lbs
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(mass2, 0.00220462262, this)));
                break;
            default:
                if (unitState[6] >= 13) {
                    outputViews[18].setText(formatNumbers(String.valueOf(perimeterBoxed2)));
                }
                break;
        }

        double xsecAreaBoxed31 = Double.parseDouble(mainValues[2]);
        double perimeterBoxed3_1 = ViewUtils.combineValues(derivedValues[4], xsecAreaBoxed31, 1.0);
        Double perimeterBoxed3 = ViewUtils.roundedProduct(baseValues[7], perimeterBoxed3_1);

        double firstMainValue = Double.parseDouble(mainValues[0]);
        Double firstPart = ViewUtils.combineToBoxed(derivedValues[5], 2.0, firstMainValue);
        double secondMainValue = Double.parseDouble(mainValues[1]);
        Double secondPart = ViewUtils.combineToBoxed(derivedValues[5], 2.0, secondMainValue);
        double firstPartValue = firstPart;
        // Equals 2 * firstPart, e.g. 3.5 gives 7.0.
        double doubledFirstPart = firstPart + firstPartValue;
        Double partSum = ExportUtils.sumBoxed(secondPart, secondPart + doubledFirstPart);
        Double scaled20 = CalcHelpers.multiplyToDouble(derivedValues[3], 20.0);
        Double scaled6 = CalcHelpers.multiplyToDouble(derivedValues[3], 6.0);
        Double scaled6Again = CalcHelpers.multiplyToDouble(derivedValues[3], 6.0);
        double partSumValue = partSum;
        // 20 * derivedValues[3] plus the summed parts, e.g. 8 and 40 give 200.
        double combinedLength = scaled20 + partSumValue;
        Double xsecAreaBoxed3 = ViewUtils.combineThree(scaled6Again, scaled6, combinedLength);

        Double volumeRCCBoxed3 = CalcHelpers.multiplyBoxedDoubles(xsecAreaBoxed3, perimeterBoxed3);

        Double volumeColumn1_2 = CalcHelpers.divideToDouble(derivedValues[3], 2.0);
        double scaledColumn2 = volumeColumn1_2 * 3.141592653;
        Double volumeColumnBoxed2 = CalcHelpers.multiplyBoxedDoubles(volumeRCCBoxed3, volumeColumn1_2 * scaledColumn2);
        Double mass3 = CalcHelpers.multiplyBoxedDoubles(volumeColumnBoxed2, 0.00785);

        switch (unitState[6]) {
            case 1: // mm
                outputViews[19].setText(formatNumbers(roundValue(String.valueOf(xsecAreaBoxed3))));
                break;
            case 2: // cm
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.1, this)));
                break;
            case 3: // m
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.001, this)));
                break;
            case 4: // inches
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.0393700787, this)));
                break;
            case 5: // feet
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.0032808399, this)));
                break;
            case 6: // yards
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.0010936133, this)));
                break;
            case 8: // gram
                outputViews[19].setText(formatNumbers(roundValue(String.valueOf(mass3))));
                break;
            case 9: // kg
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(mass3, 0.001, this)));
                break;
            case 10: // tonne
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(mass3, 1e-06, this)));
                break;
            case 11: // ounce
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(mass3, 0.0352739619, this)));
                break;
            case 12: // lbs
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(mass3, 0.00220462262, this)));
                break;
            default:
                if (unitState[6] >= 13) {
                    outputViews[19].setText(formatNumbers(String.valueOf(perimeterBoxed3)));
                }
                break;
        }

        double volumeColumnBoxed1Value = volumeColumnBoxed1;
        // Total of the three row volumes. It is kept in the field after the call returns.
        volumeColumn = ExportUtils.sumBoxed(volumeColumnBoxed2, volumeColumnBoxed3 + volumeColumnBoxed1Value);

        Double convertedVolume = 0.0;
        // Factors scale a cubic-millimetre total, e.g. 2,000,000 * 1e-09 = 0.002 for case 2.
        // Values above 6 leave convertedVolume at 0.0.
        switch (unitState[4]) {
            case 0:
                convertedVolume = volumeColumn;
                break;
            case 1:
                convertedVolume = volumeColumn * 0.001;
                break;
            case 2:
                convertedVolume = volumeColumn * 1e-09;
                break;
            case 3:
                convertedVolume = volumeColumn * 6.10237441e-05;
                break;
            case 4:
                convertedVolume = volumeColumn * 3.53146667e-08;
                break;
            case 5:
                convertedVolume = volumeColumn * 1.30795062e-09;
                break;
            case 6:
                convertedVolume = volumeColumn * 3.53146667e-10;
                break;
        }

        double volumeResult = ViewUtils.setRccTextAndReturn(this, roundValue(String.valueOf(convertedVolume)), outputViews[14], mass1);
        // The total adds mass2, mass3 and the value returned by setRccTextAndReturn.
        Double totalMass = ExportUtils.sumBoxed(mass3, mass2 + volumeResult);

        // Values above 4 match no case, so outputViews[15] keeps its previous text.
        switch (unitState[5]) {
            case 0: // gram
                outputViews[15].setText(formatNumbers(roundValue(String.valueOf(totalMass))));
                break;
            case 1: // kg
                outputViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalMass, 0.001, this)));
                break;
            case 2: // tonne
                outputViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalMass, 1e-06, this)));
                break;
            case 3: // ounce
                outputViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalMass, 0.0352739619, this)));
                break;
            case 4: // lbs
                outputViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalMass, 0.00220462262, this)));
                break;
        }

        //averageWeight
        Double averageWeight = 0.0;
        // Scales the entered figure by the chosen unit factor, e.g. "60" with kg gives 0.06.
        // Values above 2 leave averageWeight at 0.0, so row 16 shows the product with zero.
        switch (unitState[3]) {
            case 0: // kg
                averageWeight = Double.parseDouble(baseValues[6]) * 0.001;
                break;
            case 1: // ounce
                averageWeight = Double.parseDouble(baseValues[6]) * 0.0352739619;
                break;
            case 2: // lbs
                averageWeight = Double.parseDouble(baseValues[6]) * 0.00220462262;
                break;
        }
        String averageText = ViewUtils.formatProduct(totalMass, averageWeight, this);
        outputViews[16].setText(formatNumbers(averageText));

        double firstValue = Double.parseDouble(mainValues[0]);
        // Product of the first two main values, e.g. 4 and 2.5 give 10.
        double scaledValue1 = Double.parseDouble(mainValues[1]) * firstValue;
        ViewUtils.setScaledValue(mainValues[2], scaledValue1, this);
    }

}
