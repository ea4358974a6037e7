package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import arith.DoubleOps;

import app.base.m_2;

import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

/**
 * This screen reads string inputs, rescales them by the selected units and fills resultViews[14]
 * to [20] with lengths, unit figures and weights for rear, side and center legs and the jaali.
 */
public class Engineer_rcc extends m_2 implements AdapterView.OnItemSelectedListener {

    /**
     * Indexed by selectedPosition - 14, like secondaryValues and tertiaryValues, so all three need
     * entries for every selectable position from 14 up.
     */
    public final Double[] sizeTableA;
    public final Double[] secondaryValues;
    public final Double[] tertiaryValues;

    public int selectedPosition = 0;

    /**
     * Stays null until update() has run once.
     */
    public Double totalResult;

    public final TextView[] resultViews = new TextView[]{
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null
    };
    public final EditText[] inputFields = new EditText[]{null, null, null, null, null, null, null, null, null, null};

    /**
     * Index 1 selects the input-length unit, 3 to 6 the output units, and 6 the display mode
     * shared by resultViews[17] to [20].
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    /**
     * Every entry starts as "", and Double.parseDouble throws NumberFormatException on "", so
     * inputValues[0..2] must hold numbers before update() is called.
     */
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public final void update() {

        // Convert every value except index 1 by the unit chosen in unitModes[1]
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 is never rescaled here, so convertedValues[1] reaches the side-leg section
            // exactly as stored, while the other entries are in the unit picked by unitModes[1].
            if (i == 1) continue;
            switch (unitModes[1]) {
                case 0:
                    convertedValues[i] = convertedValues[i];
                    break;
                case 1:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1);
                    break;
                case 2:
                    // Dividing by 0.001 multiplies by 1000, so "5" becomes 5000 here.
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

        //======================================================================================Rear main Dabhi
        Double sizeRearLegLength = ViewUtils.scaleByParsed(parameterValues[7], sizeTableA[selectedPosition - 14]);
        Double rearSupportA = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        // d*100 - d*4 gives d*96 plus the support length. With d = 12 and support = 500 that is
        // 1152 + 500 = 1652.
        double rearLegHeightA = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100.0) + rearSupportA - CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4.0);
        // convertedValues[7] is added here and passed again to addAsDouble on the next line. With
        // the example above and a value of 10, this line gives 1662.
        rearLegHeightA += Double.parseDouble(convertedValues[7]);
        Double rearUnitWeightPerA = CalcHelpers.addAsDouble(convertedValues[7], rearLegHeightA);

        // Rear Leg
        Double rearLegVolumeA = CalcHelpers.multiplyDoubles(rearUnitWeightPerA, sizeRearLegLength);
        Double rearLegDiameter = CalcHelpers.divideToDouble(convertedValues[0], 2);
        // This is half the value, squared, times a truncated pi: the circle area for a diameter.
        // For 12 that is 6 * 3.141592653 * 6, about 113.1.
        Double rearLegTotalWeight = CalcHelpers.multiplyDoubles(rearLegVolumeA, rearLegDiameter * 3.141592653 * rearLegDiameter);

        // 0.00785 scales the length-times-area figure to the weight shown in modes 8 to 12. The
        // unscaled figure is the one summed into totalResult.
        Double rearLegDabhiWeight = CalcHelpers.multiplyDoubles(rearLegTotalWeight, 0.00785);

        // In modes 1 to 6 the view shows the unit figure, in 8 to 12 the weight and from 13 up the
        // length. Modes 0 and 7 write nothing, so the view keeps its previous text.
        switch (unitModes[6]) {
            case 1:
                String format = formatNumber(String.valueOf(rearUnitWeightPerA));
                resultViews[17].setText(formatNumbers(format));
                break;
            case 2:
                // Display mode k+1 multiplies by the same factor that input mode k divided by in
                // the loop above, so 5000 shown in mode 3 reads back as 5.
                String format2 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.1, this);
                resultViews[17].setText(formatNumbers(format2));
                break;
            case 3:
                String format3 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.001, this);
                resultViews[17].setText(formatNumbers(format3));
                break;
            case 4:
                String format4 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.0393700787, this);
                resultViews[17].setText(formatNumbers(format4));
                break;
            case 5:
                String format5 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.0032808399, this);
                resultViews[17].setText(formatNumbers(format5));
                break;
            case 6:
                String format6 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.0010936133, this);
                resultViews[17].setText(formatNumbers(format6));
                break;
            case 7:
                break;
            case 8:
                String format7 = formatNumber(String.valueOf(rearLegDabhiWeight));
                resultViews[17].setText(formatNumbers(format7));
                break;
            case 9:
                String format9 = ViewUtils.formatProduct(rearLegDabhiWeight, 0.001, this);
                resultViews[17].setText(formatNumbers(format9));
                break;
            case 10:
                String format8 = ViewUtils.formatProduct(rearLegDabhiWeight, 0.000001, this);
                resultViews[17].setText(formatNumbers(format8));
                break;
            case 11:
                String format10 = ViewUtils.formatProduct(rearLegDabhiWeight, 0.0352739619, this);
                resultViews[17].setText(formatNumbers(format10));
                break;
            case 12:
                String format11 = ViewUtils.formatProduct(rearLegDabhiWeight, 0.00220462262, this);
                resultViews[17].setText(formatNumbers(format11));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(sizeRearLegLength)));
                }
                break;
        }
//======================================================================================Side main Dabhi
        Double sizeSideLegLength = ViewUtils.scaleByParsed(parameterValues[7], secondaryValues[selectedPosition - 14]);
        // This repeats the rear support value. Each section recomputes it rather than sharing it.
        Double sideSupportA = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        double sideLegHeightA = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100.0) + sideSupportA - CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4.0);
        sideLegHeightA += Double.parseDouble(convertedValues[7]);
        Double sideUnitWeightPerA = CalcHelpers.addAsDouble(convertedValues[7], sideLegHeightA);

        // Side Leg
        Double sideLegVolumeA = CalcHelpers.multiplyDoubles(sideUnitWeightPerA, sizeSideLegLength);
        Double sideLegDiameter = CalcHelpers.divideToDouble(convertedValues[1], 2);
        Double sideLegTotalWeight = CalcHelpers.multiplyDoubles(sideLegVolumeA, sideLegDiameter * 3.141592653 * sideLegDiameter);

        Double sideLegDabhiWeight = CalcHelpers.multiplyDoubles(sideLegTotalWeight, 0.00785);

        switch (unitModes[6]) {
            case 1:
                String format = formatNumber(String.valueOf(sideUnitWeightPerA));
                resultViews[18].setText(formatNumbers(format));
                break;
            case 2:
                String format2 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.1, this);
                resultViews[18].setText(formatNumbers(format2));
                break;
            case 3:
                String format3 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.001, this);
                resultViews[18].setText(formatNumbers(format3));
                break;
            case 4:
                String format4 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.0393700787, this);
                resultViews[18].setText(formatNumbers(format4));
                break;
            case 5:
                String format5 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.0032808399, this);
                resultViews[18].setText(formatNumbers(format5));
                break;
            case 6:
                String format6 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.0010936133, this);
                resultViews[18].setText(formatNumbers(format6));
                break;
            case 7:
                break;
            case 8:
                String format7 = formatNumber(String.valueOf(sideLegDabhiWeight));
                resultViews[18].setText(formatNumbers(format7));
                break;
            case 9:
                String format9 = ViewUtils.formatProduct(sideLegDabhiWeight, 0.001, this);
                resultViews[18].setText(formatNumbers(format9));
                break;
            case 10:
                String format8 = ViewUtils.formatProduct(sideLegDabhiWeight, 0.000001, this);
                resultViews[18].setText(formatNumbers(format8));
                break;
            case 11:
                String format10 = ViewUtils.formatProduct(sideLegDabhiWeight, 0.0352739619, this);
                resultViews[18].setText(formatNumbers(format10));
                break;
            case 12:
                String format11 = ViewUtils.formatProduct(sideLegDabhiWeight, 0.00220462262, this);
                resultViews[18].setText(formatNumbers(format11));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(sizeSideLegLength)));
                }
                break;
        }

//======================================================================================Center main Dabhi
        Double sizeCenterLegLength = ViewUtils.scaleByParsed(parameterValues[7], tertiaryValues[selectedPosition - 14]);
        Double centerPitSupportA = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        double centerLegHeightA = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 100.0) + centerPitSupportA - CalcHelpers.multiplyStringAsDouble(convertedValues[2], 4.0);
        centerLegHeightA += Double.parseDouble(convertedValues[7]);
        Double centerUnitWeightPerA = CalcHelpers.addAsDouble(convertedValues[7], centerLegHeightA);

        // Center Leg
        Double centerLegVolumeA = CalcHelpers.multiplyDoubles(centerUnitWeightPerA, sizeCenterLegLength);
        Double centerLegDiameter = CalcHelpers.divideToDouble(convertedValues[2], 2);
        Double centerLegTotalWeight = CalcHelpers.multiplyDoubles(centerLegVolumeA, centerLegDiameter * 3.141592653 * centerLegDiameter);

        Double centerLegDabhiWeight = CalcHelpers.multiplyDoubles(centerLegTotalWeight, 0.00785);

        switch (unitModes[6]) {
            case 1:
                String format = formatNumber(String.valueOf(centerUnitWeightPerA));
                resultViews[19].setText(formatNumbers(format));
                break;
            case 2:
                String format2 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.1, this);
                resultViews[19].setText(formatNumbers(format2));
                break;
            case 3:
                String format3 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.001, this);
                resultViews[19].setText(formatNumbers(format3));
                break;
            case 4:
                String format4 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.0393700787, this);
                resultViews[19].setText(formatNumbers(format4));
                break;
            case 5:
                String format5 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.0032808399, this);
                resultViews[19].setText(formatNumbers(format5));
                break;
            case 6:
                String format6 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.0010936133, this);
                resultViews[19].setText(formatNumbers(format6));
                break;
            case 7:
                break;
            case 8:
                String format7 = formatNumber(String.valueOf(centerLegDabhiWeight));
                resultViews[19].setText(formatNumbers(format7));
                break;
            case 9:
                String format9 = ViewUtils.formatProduct(centerLegDabhiWeight, 0.001, this);
                resultViews[19].setText(formatNumbers(format9));
                break;
            case 10:
                String format8 = ViewUtils.formatProduct(centerLegDabhiWeight, 0.000001, this);
                resultViews[19].setText(formatNumbers(format8));
                break;
            case 11:
                String format10 = ViewUtils.formatProduct(centerLegDabhiWeight, 0.0352739619, this);
                resultViews[19].setText(formatNumbers(format10));
                break;
            case 12:
                String format11 = ViewUtils.formatProduct(centerLegDabhiWeight, 0.00220462262, this);
                resultViews[19].setText(formatNumbers(format11));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(sizeCenterLegLength)));
                }
                break;
        }
//===================================================================================================================
        Double sizeTira = CalcHelpers.divideToDouble(inputValues[2], (double) 3);

        // Twice the spacing count plus one. With sizeTira = 300 and convertedValues[4] = 150 this
        // is 2 * (2 + 1) = 6. A spacing of "0" makes the result infinite, or NaN if sizeTira is
        // also 0.
        double sizeJaaliCrossLegLength = 2 * ((sizeTira / Double.parseDouble(convertedValues[4])) + 1);
        Double sizeRearJaaliLegLength = ViewUtils.scaleByParsed(parameterValues[7], sizeJaaliCrossLegLength);

// Side support
        Double sideMainJaaliSupportGapA = Double.parseDouble(inputValues[0]);
        sideMainJaaliSupportGapA = ViewUtils.subtractProduct(convertedValues[6], 2, sideMainJaaliSupportGapA);

        Double sideMainJaaliSupportGapB = Double.parseDouble(inputValues[1]);
        sideMainJaaliSupportGapB = ViewUtils.subtractProduct(convertedValues[6], 2, sideMainJaaliSupportGapB);

        // This doubles gap A. The next line adds B twice, so the result is 2A + 2B. For A = 1000
        // and B = 800 that is 3600.
        double sideJaaliCrossUnitLengthOfSupport = sideMainJaaliSupportGapA + sideMainJaaliSupportGapA;
        Double sizeJaaliCrossLength = DoubleOps.add(sideMainJaaliSupportGapB, sideMainJaaliSupportGapB + sideJaaliCrossUnitLengthOfSupport);

// Rear side support
        Double rearSupportUnitLength = CalcHelpers.multiplyStringAsDouble(convertedValues[3], (20));
        Double rearJaaliUnitLengthOfSupportA = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        // This holds the same value as the line above. Both are passed separately to subtractSum.
        Double rearJaaliUnitLengthOfSupportEach = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        double totalSupportLength = rearSupportUnitLength + sizeJaaliCrossLength;

// Compute jaali unit weight
        Double jaaliUpajWeightA = ViewUtils.subtractSum(rearJaaliUnitLengthOfSupportEach, rearJaaliUnitLengthOfSupportA, totalSupportLength);
//==========================================================Rear Jaali Unit Value
// Unit weight computation
        Double rearJaaliUnitWeightPerA = CalcHelpers.multiplyDoubles(jaaliUpajWeightA, sizeRearJaaliLegLength);

// Weight calculation rear
        Double rearJaaliDiameter = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        Double rearJaaliUnitLengthPerA = CalcHelpers.multiplyDoubles(rearJaaliUnitWeightPerA, rearJaaliDiameter * 3.141592653 * rearJaaliDiameter);

        Double rearJaaliTotalWeightA = CalcHelpers.multiplyDoubles(rearJaaliUnitLengthPerA, 0.00785);
//======================================================================================side jaali unit value
        double sideJaaliLegCount = sizeTira / Double.parseDouble(convertedValues[5]) - 1;
        Double sizeSideJaaliLegLength = ViewUtils.scaleByParsed(parameterValues[7], sideJaaliLegCount);
// Weight calculation side
        Double sideJaaliUnitWeightPerA = CalcHelpers.multiplyDoubles(jaaliUpajWeightA, sizeSideJaaliLegLength);

        Double sideJaaliDiameter = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        Double sideJaaliUnitLengthPerA = CalcHelpers.multiplyDoubles(sideJaaliUnitWeightPerA, sideJaaliDiameter * 3.141592653 * sideJaaliDiameter);

        Double sideJaaliTotalWeightA = CalcHelpers.multiplyDoubles(sideJaaliUnitLengthPerA, 0.00785);

        // The rear and side jaali lengths are summed so the length mode (13 and up) shows one
        // combined figure in resultViews[20].
        Double rearJaaliTotalLengthA = DoubleOps.add(sizeSideJaaliLegLength, sizeRearJaaliLegLength);
        Double rearJaaliDabhiWeightA = DoubleOps.add(sideJaaliUnitLengthPerA, rearJaaliUnitLengthPerA);
        Double rearSidejaaliDabhiWeightA = DoubleOps.add(sideJaaliTotalWeightA, rearJaaliTotalWeightA);


        switch (unitModes[6]) {
            case 1:
                String format = formatNumber(String.valueOf(jaaliUpajWeightA));
                resultViews[20].setText(formatNumbers(format));
                break;
            case 2:
                String format2 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.1, this);
                resultViews[20].setText(formatNumbers(format2));
                break;
            case 3:
                String format3 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.001, this);
                resultViews[20].setText(formatNumbers(format3));
                break;
            case 4:
                String format4 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.0393700787, this);
                resultViews[20].setText(formatNumbers(format4));
                break;
            case 5:
                String format5 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.0032808399, this);
                resultViews[20].setText(formatNumbers(format5));
                break;
            case 6:
                String format6 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.0010936133, this);
                resultViews[20].setText(formatNumbers(format6));
                break;
            case 7:
                break;
            case 8:
                String format7 = formatNumber(String.valueOf(rearSidejaaliDabhiWeightA));
                resultViews[20].setText(formatNumbers(format7));
                break;
            case 9:
                String format9 = ViewUtils.formatProduct(rearSidejaaliDabhiWeightA, 0.001, this);
                resultViews[20].setText(formatNumbers(format9));
                break;
            case 10:
                String format8 = ViewUtils.formatProduct(rearSidejaaliDabhiWeightA, 0.000001, this);
                resultViews[20].setText(formatNumbers(format8));
                break;
            case 11:
                String format10 = ViewUtils.formatProduct(rearSidejaaliDabhiWeightA, 0.0352739619, this);
                resultViews[20].setText(formatNumbers(format10));
                break;
            case 12:
                String format11 = ViewUtils.formatProduct(rearSidejaaliDabhiWeightA, 0.00220462262, this);
                resultViews[20].setText(formatNumbers(format11));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(rearJaaliTotalLengthA)));
                }
                break;
        }

        // This total adds figures taken before the 0.00785 scaling, and unitModes[4] then rescales
        // it.
        totalResult = DoubleOps.add(rearJaaliDabhiWeightA, centerLegTotalWeight + (sideLegTotalWeight + rearLegTotalWeight));

        Double totalVolume = 0.0;
        // Modes outside 0 to 6 leave totalVolume at 0.0, so resultViews[14] shows zero.
        switch (unitModes[4]) {
            case 0:
                totalVolume = totalResult;
                break;
            case 1:
                totalVolume = totalResult * 0.001;
                break;
            case 2:
                totalVolume = totalResult * 1e-09;
                break;
            case 3:
                totalVolume = totalResult * 6.10237441e-05;
                break;
            case 4:
                totalVolume = totalResult * 3.53146667e-08;
                break;
            case 5:
                totalVolume = totalResult * 1.30795062e-09;
                break;
            case 6:
                totalVolume = totalResult * 3.53146667e-10;
                break;
        }

        // Only the returned value is used below as the rear-leg weight, not rearLegDabhiWeight
        // directly.
        double rearLegWeight = ViewUtils.showAndGet(this, formatNumber(String.valueOf(totalVolume)), resultViews[14], rearLegDabhiWeight);
        Double totalDabhiWeight = DoubleOps.add(rearSidejaaliDabhiWeightA, centerLegDabhiWeight + (sideLegDabhiWeight + rearLegWeight));

        double totalWeight = 0;
        // A mode above 2 leaves totalWeight at 0, so resultViews[16] shows the product with zero.
        switch (unitModes[3]) {
            case 0:
                // parameterValues[6] must parse as a number for modes 0 to 2, or this throws.
                totalWeight = Double.parseDouble(parameterValues[6]) * 0.001;

                break;
            case 1:
                totalWeight = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                totalWeight = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
            default:
        }

        String resultA = ViewUtils.formatProduct(totalDabhiWeight, totalWeight, this);
        resultViews[16].setText(formatNumbers(resultA));

        // A mode outside 0 to 4 leaves resultViews[15] unchanged.
        switch (unitModes[5]) {
            case 0:
                String formatA = formatNumber(String.valueOf(totalDabhiWeight));
                resultViews[15].setText(formatNumbers(formatA));
                break;
            case 1:
                String formatB = ViewUtils.formatProduct(totalDabhiWeight, 0.001, this);
                resultViews[15].setText(formatNumbers(formatB));
                break;
            case 2:
                String formatC = ViewUtils.formatProduct(totalDabhiWeight, 1e-6, this);
                resultViews[15].setText(formatNumbers(formatC));
                break;
            case 3:
                String formatD = ViewUtils.formatProduct(totalDabhiWeight, 3.52739619e-2, this);
                resultViews[15].setText(formatNumbers(formatD));
                break;
            case 4:
                String formatE = ViewUtils.formatProduct(totalDabhiWeight, 2.20462262e-3, this);
                resultViews[15].setText(formatNumbers(formatE));
                break;
        }


        // The area uses inputValues[0] and [1] as typed. The unitModes[1] conversion does not
        // apply to them.
        double l = Double.parseDouble(inputValues[0]);
        double w = Double.parseDouble(inputValues[1]);
        double area = w * l;

        ViewUtils.setScaledValue(inputValues[2], area, this);
    }
}
