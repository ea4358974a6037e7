package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;
import app.util.ExportUtils;

public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int selectedPosition = 0;

    /**
     * Only indices 14 to 19 are written by updateDisplays. The array starts as nulls, so those
     * entries must hold views before it runs.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    /**
     * Its length of 10 sets the bound of the conversion loop in updateDisplays.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null};

    // Selected unit mode per spinner
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    /**
     * Indices 0 to 2 are parsed as numbers in updateDisplays, so they must not stay empty when it
     * runs.
     */
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Only indices 6 and 7 are read in updateDisplays. Index 7 is the first argument of every
     * roundedProduct call, and index 6 is the rate for output 16.
     */
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public final int[] scaleFactors;

    public Double totalResult;

    /**
     * Recomputes the results and updates the output views.
     */
    public final void updateDisplays() {
        // Convert every value except index 1 according to the unit mode of spinner 1
        for (int i = 0; i < inputFields.length; i++) {
            if (i == 1) {
                continue;
            }
            switch (unitModes[1]) {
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
                default:
                    break;
            }
        }

        // Index 1 skipped the conversion above, so it is parsed in whatever unit it was entered.
        // An empty or non-numeric string throws NumberFormatException here, as it does in every
        // parseDouble call in this method.
        double l1Val = Double.parseDouble(convertedValues[1]);
        Double spacingStirrups = ViewUtils.roundedProduct(parameterValues[7], l1Val);
        double lengthVal = Double.parseDouble(inputValues[2]);
        double lengthSum = Double.parseDouble(convertedValues[6]) + lengthVal;
        Double noVertBars = CalcHelpers.addAsDouble(convertedValues[6], lengthSum);
        Double scaledVertBars = CalcHelpers.multiplyBoxedDoubles(noVertBars, spacingStirrups);
        Double dMain = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // dMain times this factor gives π·r² for the bar cross-section; a diameter of 12 gives r =
        // 6 and about 113.1. The literal has nine decimals, so swapping in Math.PI would change
        // the last digits shown.
        double areaFactorMain = dMain * 3.141592653;
        Double volMainBar = CalcHelpers.multiplyBoxedDoubles(scaledVertBars, dMain * areaFactorMain);
        Double wtMainBars = CalcHelpers.multiplyBoxedDoubles(volMainBar, 0.00785);

        // Output 17: modes up to 7 show a length, 8 to 12 a weight, above that a count
        int mainMode = unitModes[6];
        if (mainMode <= 7) {
            switch (mainMode) {
                case 1: {
                    final String raw = formatNumber(String.valueOf(noVertBars));
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 2: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.1, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 3: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.001, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 4: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.0393700787, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 5: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.0032808399, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 6: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.0010936133, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (mainMode <= 12) {
            switch (mainMode) {
                case 8: {
                    final String raw = formatNumber(String.valueOf(wtMainBars));
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 9: {
                    final String raw = ViewUtils.formatProduct(wtMainBars, 0.001, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 10: {
                    final String raw = ViewUtils.formatProduct(wtMainBars, 0.000001, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 11: {
                    final String raw = ViewUtils.formatProduct(wtMainBars, 0.0352739619, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 12: {
                    final String raw = ViewUtils.formatProduct(wtMainBars, 0.00220462262, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            resultViews[17].setText(formatNumbers(String.valueOf(spacingStirrups)));
        }

        // selectedPosition is shifted down by two to index scaleFactors, so it must be at least 2
        // and below scaleFactors.length + 2 here. The initial value 0 would throw
        // ArrayIndexOutOfBoundsException.
        int stirrupsIndex = selectedPosition - 2;
        double stirrupsInMetres = scaleFactors[stirrupsIndex];
        double lengthOfStirrupRaw = CalcHelpers.subtractStringFromDouble(convertedValues[1], stirrupsInMetres);
        Double lengthOfStirrup = ViewUtils.roundedProduct(parameterValues[7], lengthOfStirrupRaw);
        Double noOfStirrups = 0.0;
        // Comparing the boxed Double with a literal unboxes it, so a null here throws
        // NullPointerException. A stirrup length of exactly zero keeps the count at 0.0, and the
        // total stirrup length and weight follow from that count.
        if (lengthOfStirrup != 0.0)
        {
           double lengthValue =  Double.parseDouble(inputValues[2]);
           double spacingMMValue = Double.parseDouble(convertedValues[6]);
           double sum = spacingMMValue + lengthValue;
            noOfStirrups = CalcHelpers.addAsDouble(convertedValues[6], sum);
        }
        Double lenOfStirrupTotal = CalcHelpers.multiplyBoxedDoubles(noOfStirrups, lengthOfStirrup);
        Double dSt = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        Double volStirrup = CalcHelpers.multiplyBoxedDoubles(lenOfStirrupTotal, dSt * 3.141592653 * dSt);
        Double wtStirrupContainer = CalcHelpers.multiplyBoxedDoubles(volStirrup, 0.00785);

        // Output 18
        int stirrupMode = unitModes[6];
        if (stirrupMode <= 7) {
            switch (stirrupMode) {
                case 1: {
                    final String raw = formatNumber(String.valueOf(noOfStirrups));
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 2: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.1, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 3: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.001, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 4: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.0393700787, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 5: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.0032808399, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 6: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.0010936133, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (stirrupMode <= 12) {
            switch (stirrupMode) {
                case 8: {
                    final String raw = formatNumber(String.valueOf(wtStirrupContainer));
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 9: {
                    final String raw = ViewUtils.formatProduct(wtStirrupContainer, 0.001, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 10: {
                    final String raw = ViewUtils.formatProduct(wtStirrupContainer, 0.000001, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 11: {
                    final String raw = ViewUtils.formatProduct(wtStirrupContainer, 0.0352739619, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 12: {
                    final String raw = ViewUtils.formatProduct(wtStirrupContainer, 0.00220462262, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            resultViews[18].setText(formatNumbers(String.valueOf(lengthOfStirrup)));
        }

        double totalLength = Double.parseDouble(inputValues[2]);
        double mainBarCount = ViewUtils.combineValues(convertedValues[4], totalLength, 1.0);
        Double mainBarSpacing = ViewUtils.roundedProduct(parameterValues[7], mainBarCount);
        double firstSideValue = Double.parseDouble(inputValues[0]);
        Double firstSide = ViewUtils.combineScaled(convertedValues[5], 2.0, firstSideValue);
        double secondSideValue = Double.parseDouble(inputValues[1]);
        Double secondSide = ViewUtils.combineScaled(convertedValues[5], 2.0, secondSideValue);
        // Each side enters twice, as in a rectangle's perimeter, before the bar term is added.
        double firstSideTwice = firstSide + firstSide;
        Double sidesTotal = ExportUtils.combineDoubles(secondSide, secondSide + firstSideTwice);
        Double dMainBars = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20.0);
        // Both lines compute the same six-fold value from convertedValues[3], and both are passed
        // to subtractSum.
        Double dMainBarsWt3 = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        Double dMainBarsWt4 = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        double perimeterOfColumnCrossSection = dMainBars + sidesTotal;
        Double colWallMinusSides = ViewUtils.subtractSum(dMainBarsWt4, dMainBarsWt3, perimeterOfColumnCrossSection);
        Double scaledMainBars = CalcHelpers.multiplyBoxedDoubles(colWallMinusSides, mainBarSpacing);
        Double dMainBarTotal = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        double areaFactorTotal = dMainBarTotal * 3.141592653;
        Double volMainBarTotal = CalcHelpers.multiplyBoxedDoubles(scaledMainBars, dMainBarTotal * areaFactorTotal);
        Double wtMainBarTotal = CalcHelpers.multiplyBoxedDoubles(volMainBarTotal, 0.00785);

        // Output 19
        int columnMode = unitModes[6];
        if (columnMode <= 7) {
            switch (columnMode) {
                case 1: {
                    final String raw = formatNumber(String.valueOf(colWallMinusSides));
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 2: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.1, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 3: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.001, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 4: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.0393700787, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 5: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.0032808399, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 6: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.0010936133, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (columnMode <= 12) {
            switch (columnMode) {
                case 8: {
                    final String raw = formatNumber(String.valueOf(wtMainBarTotal));
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 9: {
                    final String raw = ViewUtils.formatProduct(wtMainBarTotal, 0.001, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 10: {
                    final String raw = ViewUtils.formatProduct(wtMainBarTotal, 0.000001, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 11: {
                    final String raw = ViewUtils.formatProduct(wtMainBarTotal, 0.0352739619, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 12: {
                    final String raw = ViewUtils.formatProduct(wtMainBarTotal, 0.00220462262, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            resultViews[19].setText(formatNumbers(String.valueOf(mainBarSpacing)));
        }

        double volMainBarValue = volMainBar;
        // The sum of the main-bar, stirrup and column main-bar volumes is kept in the public field
        // totalResult.
        totalResult = ExportUtils.combineDoubles(volMainBarTotal, volStirrup + volMainBarValue);

        // Volume in the unit chosen by spinner 4
        Double liquid = 0.0;
        // Unknown modes fall to the default and leave liquid at 0.0, so output 14 then shows zero.
        // For example, 2,000,000 in mode 2 becomes 0.002.
        switch (unitModes[4]) {
            case 0: {
                liquid = totalResult;
                break;
            }
            case 1: {
                liquid = totalResult * 0.001;
                break;
            }
            case 2: {
                liquid = totalResult * 1e-09;
                break;
            }
            case 3: {
                liquid = totalResult * 6.10237441e-05;
                break;
            }
            case 4: {
                liquid = totalResult * 3.53146667e-08;
                break;
            }
            case 5: {
                liquid = totalResult * 1.30795062e-09;
                break;
            }
            case 6: {
                liquid = totalResult * 3.53146667e-10;
                break;
            }
            default: {
                break;
            }
        }

        String buneee = formatNumber(String.valueOf(liquid));

        double readymix = ViewUtils.setRccTextAndReturn(this, buneee, resultViews[14], wtMainBars);
        // The value written for output 14 and returned here is added to the two other weights, so
        // output 15 depends on what setRccTextAndReturn returns for wtMainBars.
        Double surarea = ExportUtils.combineDoubles(wtMainBarTotal, wtStirrupContainer + readymix);

        // Output 15: total weight in the unit chosen by spinner 5
        switch (unitModes[5]) {
            case 0: {
                final String raw = formatNumber(String.valueOf(surarea));
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            case 1: {
                final String raw = ViewUtils.formatProduct(surarea, 0.001, this);
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            case 2: {
                final String raw = ViewUtils.formatProduct(surarea, 0.000001, this);
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            case 3: {
                final String raw = ViewUtils.formatProduct(surarea, 0.0352739619, this);
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            case 4: {
                final String raw = ViewUtils.formatProduct(surarea, 0.00220462262, this);
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            default: {
                break;
            }
        }
        // This picks the multiplier for the rate in parameterValues[6]. An unknown mode leaves trr
        // at 0, so output 16 is formatted from surarea and 0. For example, surarea 100, rate "50"
        // and mode 0 give trr 0.05 and a product of 5.
        double trr = 0.0;
        switch (unitModes[3]) {
            case 0: {
                trr = Double.parseDouble(parameterValues[6]) * 0.001;
                break;
            }
            case 1: {
                trr = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            }
            case 2: {
                trr = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
            }
            default: {
                break;
            }
        }
        final String raw = ViewUtils.formatProduct(surarea, trr, this);
        resultViews[16].setText(formatNumbers(raw));

        // The plan area comes from the first two inputs and is handed on together with
        // inputValues[2].
        double areaForBlocks = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], areaForBlocks, this);
    }
}
