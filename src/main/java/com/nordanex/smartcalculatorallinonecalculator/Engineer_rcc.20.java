package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import app.listeners.CalcHelpers;

public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * All 39 slots start null. They must be assigned before updateResults8 runs, since it calls
     * setText on entries 15 to 20 and passes entry 14 on.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * Its length of 10 bounds the conversion loop in updateResults8, not the length of
     * convertedValues.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null};

    /**
     * Each slot is a mode read by updateResults8. [1] picks the input factor, [3] the factor for
     * parameterValues[6], [4] the volume factor, [5] the weight factor, and [6] what resultViews
     * 17 to 20 show.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};

    public final int[] scaleFactors;

    /**
     * updateResults8 parses entries 0 to 2 with Double.parseDouble, so the empty defaults must be
     * replaced first.
     */
    public final String[] inputValues = {"", "", "", "", ""};

    /**
     * updateResults8 reads these as numbers and rewrites entries 0 and 2 to 9 in place.
     */
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * updateResults8 reads only entries 6 and 7.
     */
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public Double totalResult;

    public int selectedPosition = 0;

    /**
     * Recomputes four bar groups from the string arrays and writes the results into resultViews 14
     * to 20. Every string read through Double.parseDouble must already hold a number. An empty
     * entry throws NumberFormatException and stops the update partway, leaving some views updated
     * and others not. The conversion loop rewrites convertedValues in place, so a second call
     * without refilling them applies the unit factor again.
     */
    public final void updateResults8() {
        // The bound is inputFields.length, 10, so convertedValues[10] and [11] are never
        // converted. Index 1 is skipped here and read unconverted as breadth below.
        for (int i = 0; i < inputFields.length; i++) {
            if (i != 1) {
                // unitModes[1] picks one factor for every converted entry. Mode 0, and any mode
                // above 5, leave the text as it is.
                switch (unitModes[1]) {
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

        double breadth = Double.parseDouble(convertedValues[1]);
        Double length = ViewUtils.roundedProduct(parameterValues[7], breadth);
        // convertedValues[7] enters this sum twice: once here and once more through addAsDouble on
        // the next line. The second group repeats the same pattern.
        double sumAreaRaw = (Double.parseDouble(inputValues[2])) + Double.parseDouble(convertedValues[7]);
        Double sumArea = CalcHelpers.addAsDouble(convertedValues[7], sumAreaRaw);
        Double area = CalcHelpers.multiplyBoxedDoubles(sumArea, length);
        Double radius = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // Multiplying radius by this on the next line gives π·r². For a radius of 6 that is 36π,
        // about 113.1.
        double circumference = radius * 3.141592653;
        Double volume = CalcHelpers.multiplyBoxedDoubles(area, radius * circumference);
        // The same 0.00785 factor is repeated in all four groups. Changing it in only one place
        // makes that group disagree with the others in the total weight.
        Double weight = CalcHelpers.multiplyBoxedDoubles(volume, 0.00785);
        TextView textView6;

        String toSet;
        // unitModes[6] selects what resultViews[17] shows: sumArea for 1 to 6, scaled by the
        // factor in each case; weight for 8 to 12; and the length from 13 up. Modes 0 and 7 match
        // no case and leave the view's previous text. The three switches below use the same
        // mapping, so a new mode must be added to all four.
        switch (unitModes[6]) {
            case 1:
                toSet = formatNumber(String.valueOf(sumArea));
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 2:
                toSet = ViewUtils.formatProduct(sumArea, 0.1, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 3:
                toSet = ViewUtils.formatProduct(sumArea, 0.001, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 4:
                toSet = ViewUtils.formatProduct(sumArea, 0.0393700787, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 5:
                toSet = ViewUtils.formatProduct(sumArea, 0.0032808399, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 6:
                toSet = ViewUtils.formatProduct(sumArea, 0.0010936133, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 8:
                toSet = formatNumber(String.valueOf(weight));
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 9:
                toSet = ViewUtils.formatProduct(weight, 0.001, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 10:
                toSet = ViewUtils.formatProduct(weight, 1.0E-6d, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 11:
                toSet = ViewUtils.formatProduct(weight, 0.0352739619, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 12:
                toSet = ViewUtils.formatProduct(weight, 0.00220462262, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            default:
                // Modes from 13 upward show the bar length
                if (unitModes[6] >= 13) {
                    toSet = String.valueOf(length);
                    textView6 = this.resultViews[17];
                    textView6.setText(formatNumbers(toSet));
                }
                break;
        }
        // This reads scaleFactors[selectedPosition - 2], so updateResults8 may only run once
        // selectedPosition is 2 or more. The default of 0 gives index -2 and an
        // ArrayIndexOutOfBoundsException.
        double scale = scaleFactors[selectedPosition - 2];
        double subtractStr = CalcHelpers.subtractStringFromDouble(convertedValues[1], scale);
        Double l2 = ViewUtils.roundedProduct(parameterValues[7], subtractStr);
        Double areaTrap = 0.0;
        // When l2 is exactly 0 the sum is skipped and areaTrap stays 0.0. Its product with l2 is
        // then 0 as well, so this group shows 0 for modes 1 to 6.
        if (l2 != 0.0) {
            double subtractSumRaw = (Double.parseDouble(inputValues[2])) + Double.parseDouble(convertedValues[7]);
            areaTrap = CalcHelpers.addAsDouble(convertedValues[7], subtractSumRaw);
        }
        Double areaTrap2 = areaTrap;
        Double areaCalc2 = CalcHelpers.multiplyBoxedDoubles(areaTrap2, l2);
        // This group takes its diameter from convertedValues[2]. The first group uses [0], the
        // third [3] and the fourth [4].
        Double radiusTrap = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        Double volTrap = CalcHelpers.multiplyBoxedDoubles(areaCalc2, radiusTrap * 3.141592653 * radiusTrap);
        Double weightTrap = CalcHelpers.multiplyBoxedDoubles(volTrap, 0.00785);
        String toSet1;
        switch (unitModes[6]) {
            case 1:
                toSet1 = formatNumber(String.valueOf(areaTrap2));
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 2:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.1, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 3:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.001, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 4:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.0393700787, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 5:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.0032808399, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 6:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.0010936133, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 8:
                toSet1 = formatNumber(String.valueOf(weightTrap));
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 9:
                toSet1 = ViewUtils.formatProduct(weightTrap, 0.001, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 10:
                toSet1 = ViewUtils.formatProduct(weightTrap, 1.0E-6d, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 11:
                toSet1 = ViewUtils.formatProduct(weightTrap, 0.0352739619, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 12:
                toSet1 = ViewUtils.formatProduct(weightTrap, 0.00220462262, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            default:
                // Same rule as the first group: only modes from 13 upward show l2, and modes 0 and
                // 7 leave resultViews[18] unchanged.
                if (unitModes[6] >= 13) {
                    toSet1 = String.valueOf(l2);
                    textView6 = this.resultViews[18];
                    textView6.setText(formatNumbers(toSet1));
                }
                break;
        }
        double bRaw = Double.parseDouble(inputValues[2]);
        double l3Raw = ViewUtils.divideThenAdd(convertedValues[5], bRaw, 1.0);
        Double l3 = ViewUtils.roundedProduct(parameterValues[7], l3Raw);
        Double baseRaw = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[0]));
        Double hRaw = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        double a3Raw = baseRaw + baseRaw;
        Double a3 = ExportUtils.add(hRaw, hRaw + a3Raw);
        // hStr, slopeHeight and hosidesHeight all scale the same value, convertedValues[3]. The
        // fourth group repeats this with convertedValues[4].
        Double hStr = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20.0);
        Double slopeHeight = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        Double hosidesHeight = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        double areaRaw = a3 + hStr;
        Double areaDouble = ViewUtils.subtractSum(hosidesHeight, slopeHeight, areaRaw);
        Double areaCalc3 = CalcHelpers.multiplyBoxedDoubles(areaDouble, l3);
        Double dStr = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        Double volCalc2 = CalcHelpers.multiplyBoxedDoubles(areaCalc3, dStr * 3.141592653 * dStr);
        Double weightCalc2 = CalcHelpers.multiplyBoxedDoubles(volCalc2, 0.00785);
        String toSet2;

        switch (unitModes[6]) {
            case 1:
                toSet2 = formatNumber(String.valueOf(areaDouble));
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 2:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.1, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 3:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.001, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 4:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.0393700787, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 5:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.0032808399, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 6:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.0010936133, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 8:
                toSet2 = formatNumber(String.valueOf(weightCalc2));
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 9:
                toSet2 = ViewUtils.formatProduct(weightCalc2, 0.001, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 10:
                toSet2 = ViewUtils.formatProduct(weightCalc2, 1.0E-6d, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 11:
                toSet2 = ViewUtils.formatProduct(weightCalc2, 0.0352739619, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 12:
                toSet2 = ViewUtils.formatProduct(weightCalc2, 0.00220462262, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            default:
                if (unitModes[6] >= 13) {
                    toSet2 = String.valueOf(l3);
                    textView6 = this.resultViews[19];
                    textView6.setText(formatNumbers(toSet2));
                }
                break;
        }
        double bRaw1 = Double.parseDouble(inputValues[2]);
        double l4Raw = ViewUtils.divideThenAdd(convertedValues[5], bRaw1, 1.0);
        Double l4 = ViewUtils.roundedProduct(parameterValues[7], l4Raw);
        // Unlike baseRaw in the third group, the base here is divided by 3. An inputValues[0] of
        // 300 with a convertedValues[6] of 25 gives (300 - 50) / 3, about 83.3.
        Double baseRaw1 = (Double.parseDouble(inputValues[0]) - Double.parseDouble(convertedValues[6]) * 2.0) / 3.0;
        Double hRaw1 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        double a3Raw1 = baseRaw1 + baseRaw1;
        Double a3_2 = ExportUtils.add(hRaw1, hRaw1 + a3Raw1);
        Double h2Double = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20.0);
        Double h2Slope = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        Double h2Sides = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        double areaRaw2 = a3_2 + h2Double;
        Double areaDouble2 = ViewUtils.subtractSum(h2Sides, h2Slope, areaRaw2);
        Double areaCalc_2 = CalcHelpers.multiplyBoxedDoubles(areaDouble2, l4);
        Double dStr2 = CalcHelpers.divideToDouble(convertedValues[4], 2.0);
        Double volCalc3 = CalcHelpers.multiplyBoxedDoubles(areaCalc_2, dStr2 * 3.141592653 * dStr2);
        Double weightCalc3 = CalcHelpers.multiplyBoxedDoubles(volCalc3, 0.00785);
        String toSet3;
        switch (unitModes[6]) {
            case 1:
                toSet3 = formatNumber(String.valueOf(areaDouble2));
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 2:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.1, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 3:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.001, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 4:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.0393700787, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 5:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.0032808399, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 6:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.0010936133, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 8:
                toSet3 = formatNumber(String.valueOf(weightCalc3));
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 9:
                toSet3 = ViewUtils.formatProduct(weightCalc3, 0.001, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 10:
                toSet3 = ViewUtils.formatProduct(weightCalc3, 1.0E-6d, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 11:
                toSet3 = ViewUtils.formatProduct(weightCalc3, 0.0352739619, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 12:
                toSet3 = ViewUtils.formatProduct(weightCalc3, 0.00220462262, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            default:
                if (unitModes[6] >= 13) {
                    toSet3 = String.valueOf(l4);
                    textView6 = this.resultViews[20];
                    textView6.setText(formatNumbers(toSet3));
                }
                break;
        }
        double totalRaw = volTrap + volume;
        // totalResult holds the summed volume of all four groups before unit conversion. It is
        // overwritten on every call.
        this.totalResult = ExportUtils.add(volCalc3, volCalc2 + totalRaw);
        Double displayResult = 0.0;
        // A unitModes[4] outside 0 to 6 leaves displayResult at 0.0, so 0 is what gets formatted.
        switch (unitModes[4]) {
            case 0:
                displayResult = totalResult;
                break;
            case 1:
                displayResult = totalResult * 0.001;
                break;
            case 2:
                displayResult = totalResult * 1.0E-9d;
                break;
            case 3:
                displayResult = totalResult * 6.10237441E-5d;
                break;
            case 4:
                displayResult = totalResult * 3.53146667E-8d;
                break;
            case 5:
                displayResult = totalResult * 1.30795062E-9d;
                break;
            case 6:
                displayResult = totalResult * 3.53146667E-10d;
                break;
        }
        String formatted14 = formatNumber(String.valueOf(displayResult));
        // The first group's weight reaches the total only through the value this call returns, not
        // directly.
        double finalVolume = ViewUtils.setRccTextAndReturn(this, formatted14, resultViews[14], weight);
        double totalWeightRaw = finalVolume + weightTrap;
        Double totalWeight = ExportUtils.add(weightCalc3, weightCalc2 + totalWeightRaw);
        String toSet4;
        int wUnit = unitModes[5];
        // A unitModes[5] outside 0 to 4 leaves resultViews[15] with its previous text.
        switch (wUnit) {
            case 0:
                toSet4 = formatNumber(String.valueOf(totalWeight));
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
            case 1:
                toSet4 = ViewUtils.formatProduct(totalWeight, 0.001, this);
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
            case 2:
                toSet4 = ViewUtils.formatProduct(totalWeight, 1.0E-6d, this);
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
            case 3:
                toSet4 = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
            case 4:
                toSet4 = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
        }
        // A unitModes[3] outside 0 to 2 keeps reinPercent at 0.0. For the other modes,
        // parameterValues[6] must hold a number.
        Double reinPercent = 0.0;
        int reinUnit = unitModes[3];
        switch (reinUnit) {
            case 0:
                reinPercent = Double.parseDouble(this.parameterValues[6]) * 0.001;
                break;
            case 1:
                reinPercent = Double.parseDouble(this.parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                reinPercent = Double.parseDouble(this.parameterValues[6]) * 0.00220462262;
                break;
        }
        String formatted16 = ViewUtils.formatProduct(totalWeight, reinPercent, this);
        resultViews[16].setText(formatNumbers(formatted16));

        // With inputValues[0] = 300 and inputValues[1] = 450, this is 135000.
        double aTotal = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], aTotal, this);
    }

}
