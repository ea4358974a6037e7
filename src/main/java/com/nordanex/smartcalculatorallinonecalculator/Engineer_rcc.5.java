package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.math.BoxedMath;

/**
 * Screen that works out length, volume, weight and price for four bar sets and writes the results
 * into resultViews[14] to [20].
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int selectedPosition = 0;
    /**
     * Only slots 14 to 20 are written by updateResults3. They must be bound to views before it
     * runs.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null};
    /**
     * This method reads index 1 for the input length unit, 3 for the price unit, 4 for the volume
     * unit, 5 for the weight unit and 6 for the per-set display mode.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Indexed with selectedPosition − 2, so entry 0 belongs to spinner position 2.
     */
    public final int[] scaleFactors;
    /**
     * Holds the combined volume of all sets in mm³ from the last call, before any unit conversion.
     */
    public Double totalResult;

    /**
     * Every string read below must parse as a number, because Double.parseDouble throws
     * NumberFormatException otherwise. All lengths are worked in millimetres, volumes in cubic
     * millimetres and weights in grams.
     */
    public final void updateResults3() {

        // Convert every length input except index 1 by the selected length unit
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 is never scaled, so it stays in the units it was entered in. The loop stops
            // at inputFields.length (10), so indices 10 and 11 are also never converted. The
            // conversion overwrites convertedValues in place, so it must be refilled from the
            // inputs before every call; otherwise a second call divides again.
            if (i != 1) {
                switch (unitModes[1]) {
                    case 0:
                        convertedValues[i] = convertedValues[i];
                        break;
                    case 1:
                        // Dividing by the unit's size per millimetre turns the value into
                        // millimetres. For example, 1.2 cm / 0.1 = 12 mm, and 1 in / 0.0393700787
                        // = 25.4 mm.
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

        // First bar set
        Double at = ViewUtils.roundedProduct(parameterValues[7], Double.parseDouble(convertedValues[1]));
        double aaaa = Double.parseDouble(inputValues[3]);
        // sum3 is convertedValues[7] + inputValues[3], and it is added to convertedValues[7] once
        // more to give at4.
        double sum3 = Double.parseDouble(convertedValues[7]) + aaaa;
        Double at4 = CalcHelpers.addAsDouble(convertedValues[7], sum3);
        Double length = CalcHelpers.multiplyBoxedDoubles(at4, at);

        // Radius times π times radius gives the cross-section area, and multiplying by the length
        // gives volume in mm³. 0.00785 g/mm³ is steel at 7850 kg/m³. For example, a 10 mm bar 1000
        // mm long is 78 540 mm³, which weighs about 616.5 g.
        Double dia1 = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        double ddd = dia1 * 3.141592653;
        Double length1 = CalcHelpers.multiplyBoxedDoubles(length, dia1 * ddd);
        Double weight = CalcHelpers.multiplyBoxedDoubles(length1, 0.00785);

        // unitModes[6] picks what each set shows. Modes 1 to 6 show the length in mm, cm, m, in,
        // ft or yd. Modes 8 to 12 show the weight in g, kg, t, oz or lb. Mode 13 and above shows
        // the raw factor. Modes 0 and 7 leave the view as it was.
        switch (unitModes[6]) {
            case 1: {
                String base = formatNumber(String.valueOf(at4));
                resultViews[17].setText(formatNumbers(base));
                break;
            }
            case 2: {
                String cm = ViewUtils.formatProduct(at4, 0.1, this);
                resultViews[17].setText(formatNumbers(cm));
                break;
            }
            case 3: {
                String meters = ViewUtils.formatProduct(at4, 0.001, this);
                resultViews[17].setText(formatNumbers(meters));
                break;
            }
            case 4: {
                String inches = ViewUtils.formatProduct(at4, 0.0393700787, this);
                resultViews[17].setText(formatNumbers(inches));
                break;
            }
            case 5: {
                String feet = ViewUtils.formatProduct(at4, 0.0032808399, this);
                resultViews[17].setText(formatNumbers(feet));
                break;
            }
            case 6: {
                String yards = ViewUtils.formatProduct(at4, 0.0010936133, this);
                resultViews[17].setText(formatNumbers(yards));
                break;
            }
            case 8: {
                String grams = formatNumber(String.valueOf(weight));
                resultViews[17].setText(formatNumbers(grams));
                break;
            }
            case 9: {
                String kg = ViewUtils.formatProduct(weight, 0.001, this);
                resultViews[17].setText(formatNumbers(kg));
                break;
            }
            case 10: {
                String tonne = ViewUtils.formatProduct(weight, 1e-06, this);
                resultViews[17].setText(formatNumbers(tonne));
                break;
            }
            case 11: {
                String oz = ViewUtils.formatProduct(weight, 0.0352739619, this);
                resultViews[17].setText(formatNumbers(oz));
                break;
            }
            case 12: {
                String lb = ViewUtils.formatProduct(weight, 0.00220462262, this);
                resultViews[17].setText(formatNumbers(lb));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(at)));
                }
                break;
        }

        // Second bar set
        double scaleFactors1 = scaleFactors[selectedPosition - 2];
        double subtracted1 = CalcHelpers.subtractStringFromDouble(convertedValues[1], scaleFactors1);
        Double at7 = ViewUtils.roundedProduct(parameterValues[7], subtracted1);

        Double at6;
        // Forcing at6 to zero makes modes 1 to 6 show 0 instead of a bar length when at7 is zero.
        // The product below would be zero either way.
        if (at7 == 0) {
            at6 = 0.0;
        } else {
            at6 = CalcHelpers.addAsDouble(convertedValues[7], Double.parseDouble(inputValues[3]) + Double.parseDouble(convertedValues[7]));
        }
        Double length1xx = CalcHelpers.multiplyBoxedDoubles(at6, at7);

        Double dia11 = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        Double length1x = CalcHelpers.multiplyBoxedDoubles(length1xx, dia11 * 3.141592653 * dia11);
        Double weight22 = CalcHelpers.multiplyBoxedDoubles(length1x, 0.00785);
        switch (unitModes[6]) {
            case 1: {
                String base = formatNumber(String.valueOf(at6));
                resultViews[18].setText(formatNumbers(base));
                break;
            }
            case 2: {
                String cm = ViewUtils.formatProduct(at6, 0.1, this);
                resultViews[18].setText(formatNumbers(cm));
                break;
            }
            case 3: {
                String meters = ViewUtils.formatProduct(at6, 0.001, this);
                resultViews[18].setText(formatNumbers(meters));
                break;
            }
            case 4: {
                String inches = ViewUtils.formatProduct(at6, 0.0393700787, this);
                resultViews[18].setText(formatNumbers(inches));
                break;
            }
            case 5: {
                String feet = ViewUtils.formatProduct(at6, 0.0032808399, this);
                resultViews[18].setText(formatNumbers(feet));
                break;
            }
            case 6: {
                String yards = ViewUtils.formatProduct(at6, 0.0010936133, this);
                resultViews[18].setText(formatNumbers(yards));
                break;
            }
            case 8: {
                String grams = formatNumber(String.valueOf(weight22));
                resultViews[18].setText(formatNumbers(grams));
                break;
            }
            case 9: {
                String kg = ViewUtils.formatProduct(weight22, 0.001, this);
                resultViews[18].setText(formatNumbers(kg));
                break;
            }
            case 10: {
                String tonne = ViewUtils.formatProduct(weight22, 1e-06, this);
                resultViews[18].setText(formatNumbers(tonne));
                break;
            }
            case 11: {
                String oz = ViewUtils.formatProduct(weight22, 0.0352739619, this);
                resultViews[18].setText(formatNumbers(oz));
                break;
            }
            case 12: {
                String lb = ViewUtils.formatProduct(weight22, 0.00220462262, this);
                resultViews[18].setText(formatNumbers(lb));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(at7)));
                }
                break;
        }

        // Third bar set
        double heightValue = ViewUtils.divideThenAdd(convertedValues[5], Double.parseDouble(inputValues[3]), 1.0);
        Double length1xxx = ViewUtils.roundedProduct(parameterValues[7], heightValue);
        Double length1x2 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[0]));
        Double dd22 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        double twiceLength1x2 = length1x2 + length1x2;
        // This adds both sides twice: 2 × (dd22 + length1x2). For example, sides of 200 and 300
        // give st = 1000.
        Double st = BoxedMath.addBoxedDoubles(dd22, dd22 + twiceLength1x2);
        Double twentyDia = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20.0);
        Double sixDia = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        Double sixDia2 = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        double xb = twentyDia + st;
        Double barLength3 = ViewUtils.subtractSum(sixDia2, sixDia, xb);
        Double length3 = CalcHelpers.multiplyBoxedDoubles(barLength3, length1xxx);

        Double dia33 = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        double ttt663 = dia33 * 3.141592653;
        Double length33 = CalcHelpers.multiplyBoxedDoubles(length3, dia33 * ttt663);
        Double weight223 = CalcHelpers.multiplyBoxedDoubles(length33, 0.00785);

        switch (unitModes[6]) {
            case 1: {
                String base = formatNumber(String.valueOf(barLength3));
                resultViews[19].setText(formatNumbers(base));
                break;
            }
            case 2: {
                String cm = ViewUtils.formatProduct(barLength3, 0.1, this);
                resultViews[19].setText(formatNumbers(cm));
                break;
            }
            case 3: {
                String meters = ViewUtils.formatProduct(barLength3, 0.001, this);
                resultViews[19].setText(formatNumbers(meters));
                break;
            }
            case 4: {
                String inches = ViewUtils.formatProduct(barLength3, 0.0393700787, this);
                resultViews[19].setText(formatNumbers(inches));
                break;
            }
            case 5: {
                String feet = ViewUtils.formatProduct(barLength3, 0.0032808399, this);
                resultViews[19].setText(formatNumbers(feet));
                break;
            }
            case 6: {
                String yards = ViewUtils.formatProduct(barLength3, 0.0010936133, this);
                resultViews[19].setText(formatNumbers(yards));
                break;
            }
            case 8: {
                String grams = formatNumber(String.valueOf(weight223));
                resultViews[19].setText(formatNumbers(grams));
                break;
            }
            case 9: {
                String kg = ViewUtils.formatProduct(weight223, 0.001, this);
                resultViews[19].setText(formatNumbers(kg));
                break;
            }
            case 10: {
                String tonne = ViewUtils.formatProduct(weight223, 1e-06, this);
                resultViews[19].setText(formatNumbers(tonne));
                break;
            }
            case 11: {
                String oz = ViewUtils.formatProduct(weight223, 0.0352739619, this);
                resultViews[19].setText(formatNumbers(oz));
                break;
            }
            case 12: {
                String lb = ViewUtils.formatProduct(weight223, 0.00220462262, this);
                resultViews[19].setText(formatNumbers(lb));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(length1xxx)));
                }
                break;
        }

        // Fourth bar set
        double heightValue2x = ViewUtils.divideThenAdd(convertedValues[5], Double.parseDouble(inputValues[3]), 1.0);
        Double lengthB = ViewUtils.roundedProduct(parameterValues[7], heightValue2x);
        Double sideB = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        Double sideB2 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        double twiceSideB = sideB + sideB;
        // This set takes its sides from inputValues[2] and [1]. The third set uses [0] and [2].
        Double stB = BoxedMath.addBoxedDoubles(sideB2, sideB2 + twiceSideB);
        Double twentyDia4 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20.0);
        Double sixDia4 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        Double sixDia42 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        double xb4 = twentyDia4 + stB;
        Double barLength4 = ViewUtils.subtractSum(sixDia42, sixDia4, xb4);
        Double length4 = CalcHelpers.multiplyBoxedDoubles(barLength4, lengthB);

        Double dia44 = CalcHelpers.divideToDouble(convertedValues[4], 2.0);
        double ttt664 = dia44 * 3.141592653;
        Double length44 = CalcHelpers.multiplyBoxedDoubles(length4, dia44 * ttt664);
        Double weight4 = CalcHelpers.multiplyBoxedDoubles(length44, 0.00785);

        switch (unitModes[6]) {
            case 1: {
                String base = formatNumber(String.valueOf(barLength4));
                resultViews[20].setText(formatNumbers(base));
                break;
            }
            case 2: {
                String cm = ViewUtils.formatProduct(barLength4, 0.1, this);
                resultViews[20].setText(formatNumbers(cm));
                break;
            }
            case 3: {
                String meters = ViewUtils.formatProduct(barLength4, 0.001, this);
                resultViews[20].setText(formatNumbers(meters));
                break;
            }
            case 4: {
                String inches = ViewUtils.formatProduct(barLength4, 0.0393700787, this);
                resultViews[20].setText(formatNumbers(inches));
                break;
            }
            case 5: {
                String feet = ViewUtils.formatProduct(barLength4, 0.0032808399, this);
                resultViews[20].setText(formatNumbers(feet));
                break;
            }
            case 6: {
                String yards = ViewUtils.formatProduct(barLength4, 0.0010936133, this);
                resultViews[20].setText(formatNumbers(yards));
                break;
            }
            case 8: {
                String grams = formatNumber(String.valueOf(weight4));
                resultViews[20].setText(formatNumbers(grams));
                break;
            }
            case 9: {
                String kg = ViewUtils.formatProduct(weight4, 0.001, this);
                resultViews[20].setText(formatNumbers(kg));
                break;
            }
            case 10: {
                String tonne = ViewUtils.formatProduct(weight4, 1e-06, this);
                resultViews[20].setText(formatNumbers(tonne));
                break;
            }
            case 11: {
                String oz = ViewUtils.formatProduct(weight4, 0.0352739619, this);
                resultViews[20].setText(formatNumbers(oz));
                break;
            }
            case 12: {
                String lb = ViewUtils.formatProduct(weight4, 0.00220462262, this);
                resultViews[20].setText(formatNumbers(lb));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(lengthB)));
                }
                break;
        }

        // Total volume of all bar sets
        double volumeSum = length1x + length1;
        totalResult = BoxedMath.addBoxedDoubles(length44, length33 + volumeSum);
        Double finalValue = 0.0;
        int resultSpinner = unitModes[4]; // Units
        // Case 0 keeps mm³. Case 1 gives cm³, case 2 m³, case 3 in³, case 4 ft³ and case 5 yd³.
        // Any value without a case leaves finalValue at 0.0.
        switch (resultSpinner) {
            case 0: finalValue = totalResult;
                break;
            case 1: finalValue = totalResult * 0.001;
                break;
            case 2: finalValue = totalResult * 1e-09;
                break;
            case 3: finalValue = totalResult * 6.10237441e-05;
                break;
            case 4: finalValue = totalResult * 3.53146667e-08;
                break;
            case 5: finalValue = totalResult * 1.30795062e-09;
                break;
            case 6: finalValue = totalResult * 3.53146667e-10;
                break;
            default:
                break;
        }
        String convertedValue = formatNumber(String.valueOf(finalValue));
        // weight is not added to the total weight anywhere else, so the first set's weight reaches
        // the total only through the value this returns.
        double rccValue = ViewUtils.setRccTextAndReturn(this, convertedValue, resultViews[14], weight);
        double weightSum = weight22 + rccValue;
        Double totalWeight = BoxedMath.addBoxedDoubles(weight4, weight223 + weightSum);
        String result33;
        int unitWeight = unitModes[5]; // Units
        // Case 0 keeps grams. Case 1 gives kg, case 2 tonnes, case 3 oz and case 4 lb. Any other
        // value leaves resultViews[15] untouched.
        switch (unitWeight) {
            case 0: result33 = formatNumber(String.valueOf(totalWeight));
                resultViews[15].setText(formatNumbers(result33));
                break;
            case 1: result33 = ViewUtils.formatProduct(totalWeight, 0.001, this);
                resultViews[15].setText(formatNumbers(result33));
                break;
            case 2: result33 = ViewUtils.formatProduct(totalWeight, 1e-06, this);
                resultViews[15].setText(formatNumbers(result33));
                break;
            case 3: result33 = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
                resultViews[15].setText(formatNumbers(result33));
                break;
            case 4: result33 = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
                resultViews[15].setText(formatNumbers(result33));
                break;
        }

        // Price per weight unit
        Double unitFactor = 0.0;
        // parameterValues[6] is a rate per kg, ounce or pound, and it is turned into a rate per
        // gram to match totalWeight. For example, 60 per kg becomes 0.06 per g, so 616.5 g costs
        // about 36.99. Any unlisted mode leaves the factor at 0.
        int egEnd0 = unitModes[3];
        switch (egEnd0) {
            case 0:
                unitFactor = Double.parseDouble(parameterValues[6]) * 0.001;
                break;
            case 1:
                unitFactor = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                unitFactor = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
        }
        String result66 = ViewUtils.formatProduct(totalWeight, unitFactor, this);
        resultViews[16].setText(formatNumbers(result66));

        Double w7 = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0]));
        Double w8 = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[1]));
        Double w9 = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[2]));
        // This is inputValues[2] × (inputValues[1] + inputValues[0] − inputValues[2]). For
        // example, 40 × (200 + 300 − 40) = 18 400.
        double w10 = Double.valueOf(w8 + w7 - w9);
        ViewUtils.setScaledValue(inputValues[3], w10, this);
    }
}
