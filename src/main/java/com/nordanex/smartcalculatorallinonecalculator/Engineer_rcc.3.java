package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import arith.NumberOps;
import app.base.m_2;
import helpers.CalculatorHelpers;
import app.listeners.ViewUtils;

/**
 * Fills result[14] to result[20] from the text in input, output and base, scaled by the unit[]
 * selections. The item-selected callback arrives through AdapterView.OnItemSelectedListener.
 */
public class Engineer_rcc extends m_2 implements AdapterView.OnItemSelectedListener {

    /**
     * All 39 slots start null; calculate writes result[14] to result[20], so those views must be
     * assigned before it runs.
     */
    public final TextView[] result = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    public final EditText[] enter = { null, null, null, null, null, null, null, null, null, null };
    /**
     * unit[1] picks the length factor, unit[6] what result[17] to result[20] show, unit[4] the
     * volume factor, unit[5] the weight factor, and unit[3] the divisor source for result[16]. The
     * default unit[1] = 0 leaves lengths unscaled.
     */
    public final int[] unit = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    /**
     * calculate reads spinnerScale[spinposition - 2], so spinposition must be at least 2 and below
     * spinnerScale.length + 2 first; with the starting value 0 the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public int spinposition = 0;
    /**
     * calculate parses input[0] to input[3] with Double.parseDouble, so the starting empty strings
     * throw NumberFormatException; they must hold numeric text first.
     */
    public final String[] input = {"", "", "", "", ""};
    public final String[] output = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] base = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * ans0 is null until calculate first runs. After that it holds the total volume of the four
     * rows before the unit[4] conversion.
     */
    public Double ans0;

    // Indexed by spinposition - 2
    public final int[] spinnerScale;

    /**
     * The steps run in a fixed order. Lengths in output are rescaled first, because every later
     * formula reads them. Then four rows each produce a length value, a volume and a weight. Their
     * totals go to result[14], result[15] and result[16].
     */
    public final void calculate() {
        // The loop stops at enter.length (10), not output.length (12), so output[10] and
        // output[11] are never rescaled.
        int i;

        // Scale every length except output[1] by the selected length unit
        for (i = 0; i < enter.length; i++) {
            if (i != 1) {
                // Cases 1 to 5 overwrite output[i] in place, so calling calculate again without
                // refreshing output applies the factor a second time. Case 0, or any value above
                // 5, leaves the text as it is.
                switch (unit[1]) {
                    case 0:
                        output[i] = output[i];
                        break;
                    case 1:
                        output[i] = CalculatorHelpers.toM(output[i], 0.1);
                        break;
                    case 2:
                        output[i] = CalculatorHelpers.toM(output[i], 0.001);
                        break;
                    case 3:
                        output[i] = CalculatorHelpers.toM(output[i], 0.0393700787);
                        break;
                    case 4:
                        output[i] = CalculatorHelpers.toM(output[i], 0.0032808399);
                        break;
                    case 5:
                        output[i] = CalculatorHelpers.toM(output[i], 0.0010936133);
                        break;
                }
            }
        }

        // === Values shown in result[17] ===
        Double formula1 = ViewUtils.toFixedDouble(base[7], Double.parseDouble(output[1]));
        Double formula2 = CalculatorHelpers.addValue(output[7], Double.parseDouble(input[3]) + Double.parseDouble(output[7]));
        Double formula3 = CalculatorHelpers.multiply(formula2, formula1);
        Double radius0 = CalculatorHelpers.divide(output[0], 2.0);
        double vacantRatios0 = radius0 * 3.141592653;
        // radius0 * vacantRatios0 equals radius0 × 3.141592653 × radius0. For radius0 = 5 that is
        // about 78.54, and formula3 is multiplied by it.
        Double vacantRatios2 = CalculatorHelpers.multiply(formula3, radius0 * vacantRatios0);
        // The factor 0.00785 turns a row volume into the weight shown for unit[6] 8 to 12 and
        // summed at formula36. For example, a volume of 1000 gives 7.85.
        Double vacantRatios3 = CalculatorHelpers.multiply(vacantRatios2, 0.00785);
        // unit[6] 1 to 6 shows the length value, 8 to 12 the weight, and 13 or more the
        // toFixedDouble value. A value of 0, 7 or below 0 leaves result[17] showing its old text.
        // The same mapping applies to result[18], result[19] and result[20].
        switch (unit[6]) {
            case 1:
                String toCm = String.valueOf(formula2);
                toCm = formatNumber(toCm);
                result[17].setText(formatNumbers(toCm));
                break;
            case 2:
                toCm = ViewUtils.formatConverted(formula2, 0.1, this);
                result[17].setText(formatNumbers(toCm));
                break;
            case 3:
                String toM = ViewUtils.formatConverted(formula2, 0.001, this);
                result[17].setText(formatNumbers(toM));
                break;
            case 4:
                String toIn = ViewUtils.formatConverted(formula2, 0.0393700787, this);
                result[17].setText(formatNumbers(toIn));
                break;
            case 5:
                String toFt = ViewUtils.formatConverted(formula2, 0.0032808399, this);
                result[17].setText(formatNumbers(toFt));
                break;
            case 6:
                String toYd = ViewUtils.formatConverted(formula2, 0.0010936133, this);
                result[17].setText(formatNumbers(toYd));
                break;
            case 8:
                String toML = String.valueOf(vacantRatios3);
                toML = formatNumber(toML);
                result[17].setText(formatNumbers(toML));
                break;
            case 9:
                toML = ViewUtils.formatConverted(vacantRatios3, 0.001, this);
                result[17].setText(formatNumbers(toML));
                break;
            case 10:
                String toCML = ViewUtils.formatConverted(vacantRatios3, 1.0E-006, this);
                result[17].setText(formatNumbers(toCML));
                break;
            case 11:
                String toOZ = ViewUtils.formatConverted(vacantRatios3, 0.0352739619, this);
                result[17].setText(formatNumbers(toOZ));
                break;
            case 12:
                String toUS = ViewUtils.formatConverted(vacantRatios3, 0.00220462262, this);
                result[17].setText(formatNumbers(toUS));
                break;
            default:
                if (unit[6] >= 13) {
                    result[17].setText(formatNumbers(String.valueOf(formula1)));
                }
                break;
        }

        // === Values shown in result[18]; output[1] is reduced by the spinner's value ===
        int spinnerIndex = (spinposition - 2);
        double plength = CalculatorHelpers.subtract(output[1], spinnerScale[spinnerIndex]);
        Double pvalue = ViewUtils.toFixedDouble(base[7], plength);
        Double padd = 0.0;
        // When pvalue is 0, padd keeps 0.0, and that 0.0 is also what unit[6] cases 1 to 6 show in
        // result[18].
        if (pvalue != 0) {
            padd = CalculatorHelpers.addValue(output[7], Double.parseDouble(input[3]) + Double.parseDouble(output[7]));
        }
        Double pproduct = CalculatorHelpers.multiply(padd, pvalue);
        Double pradius = CalculatorHelpers.divide(output[2], 2.0);
        // This is the same π·r² pattern as the first row. For a pradius of 5, the factor is about
        // 78.54.
        Double pvolume = CalculatorHelpers.multiply(pproduct, pradius * 3.141592653 * pradius);
        Double pweight = CalculatorHelpers.multiply(pvolume, 0.00785);
        switch (unit[6]) {
            case 1:
                String toCm = String.valueOf(padd);
                toCm = formatNumber(toCm);
                result[18].setText(formatNumbers(toCm));
                break;
            case 2:
                toCm = ViewUtils.formatConverted(padd, 0.1, this);
                result[18].setText(formatNumbers(toCm));
                break;
            case 3:
                String toM = ViewUtils.formatConverted(padd, 0.001, this);
                result[18].setText(formatNumbers(toM));
                break;
            case 4:
                String toIn = ViewUtils.formatConverted(padd, 0.0393700787, this);
                result[18].setText(formatNumbers(toIn));
                break;
            case 5:
                String toFt = ViewUtils.formatConverted(padd, 0.0032808399, this);
                result[18].setText(formatNumbers(toFt));
                break;
            case 6:
                String toYd = ViewUtils.formatConverted(padd, 0.0010936133, this);
                result[18].setText(formatNumbers(toYd));
                break;
            case 8:
                String toML = String.valueOf(pweight);
                toML = formatNumber(toML);
                result[18].setText(formatNumbers(toML));
                break;
            case 9:
                toML = ViewUtils.formatConverted(pweight, 0.001, this);
                result[18].setText(formatNumbers(toML));
                break;
            case 10:
                String toCML = ViewUtils.formatConverted(pweight, 1.0E-006, this);
                result[18].setText(formatNumbers(toCML));
                break;
            case 11:
                String toOZ = ViewUtils.formatConverted(pweight, 0.0352739619, this);
                result[18].setText(formatNumbers(toOZ));
                break;
            case 12:
                String toUS = ViewUtils.formatConverted(pweight, 0.00220462262, this);
                result[18].setText(formatNumbers(toUS));
                break;
            default:
                if (unit[6] >= 13) {
                    result[18].setText(formatNumbers(String.valueOf(pvalue)));
                }
                break;
        }

        // === Values shown in result[19], based on output[3] ===
        double formula5 = ViewUtils.divideThenAdd(output[5], Double.parseDouble(input[3]), 1.0);
        Double formula6 = ViewUtils.toFixedDouble(base[7], formula5);
        double formula41 = Double.parseDouble(input[0]);
        Double formula4 = ViewUtils.subtractProduct(output[6], 2.0, formula41);
        double tempB4 = Double.parseDouble(input[2]);
        Double b4 = ViewUtils.subtractProduct(output[6], 2.0, tempB4);
        Double formula8 = NumberOps.add(b4, b4 + (formula4 + formula4));
        Double formula25 = CalculatorHelpers.scale(output[3], 20.0);
        Double formula30 = CalculatorHelpers.scale(output[3], 6.0);
        Double formula31 = CalculatorHelpers.scale(output[3], 6.0);
        Double formula40 = ViewUtils.subtractSum(formula31, formula30, formula25 + formula8);
        Double formula45 = CalculatorHelpers.multiply(formula40, formula6);
        Double formula11 = CalculatorHelpers.divide(output[3], 2.0);
        double formula10 = formula11 * 3.141592653;
        // formula11 * formula10 is π·formula11², so this row's volume follows the same shape as
        // the first two.
        Double formula12 = CalculatorHelpers.multiply(formula45, formula11 * formula10);
        Double formula17 = CalculatorHelpers.multiply(formula12, 0.00785);
        switch (unit[6]) {
            case 1:
                String toCm = "";
                toCm = String.valueOf(formula40);
                toCm = formatNumber(toCm);
                result[19].setText(formatNumbers(toCm));
                break;
            case 2:
                toCm = ViewUtils.formatConverted(formula40, 0.1, this);
                result[19].setText(formatNumbers(toCm));
                break;
            case 3:
                String toM = "";
                toM = ViewUtils.formatConverted(formula40, 0.001, this);
                result[19].setText(formatNumbers(toM));
                break;
            case 4:
                String toIn = "";
                toIn = ViewUtils.formatConverted(formula40, 0.0393700787, this);
                result[19].setText(formatNumbers(toIn));
                break;
            case 5:
                String toFt = "";
                toFt = ViewUtils.formatConverted(formula40, 0.0032808399, this);
                result[19].setText(formatNumbers(toFt));
                break;
            case 6:
                String toYd = "";
                toYd = ViewUtils.formatConverted(formula40, 0.0010936133, this);
                result[19].setText(formatNumbers(toYd));
                break;
            case 8:
                String toML = "";
                toML = String.valueOf(formula17);
                toML = formatNumber(toML);
                result[19].setText(formatNumbers(toML));
                break;
            case 9:
                toML = "";
                toML = ViewUtils.formatConverted(formula17, 0.001, this);
                result[19].setText(formatNumbers(toML));
                break;
            case 10:
                String toCML = "";
                toCML = ViewUtils.formatConverted(formula17, 1.0E-006, this);
                result[19].setText(formatNumbers(toCML));
                break;
            case 11:
                String toOZ = "";
                toOZ = ViewUtils.formatConverted(formula17, 0.0352739619, this);
                result[19].setText(formatNumbers(toOZ));
                break;
            case 12:
                String toUS = "";
                toUS = ViewUtils.formatConverted(formula17, 0.00220462262, this);
                result[19].setText(formatNumbers(toUS));
                break;
            default:
                if (unit[6] >= 13) {
                    result[19].setText(formatNumbers(String.valueOf(formula6)));
                }
                break;
        }

        // === Values shown in result[20], based on output[4] ===
        double formula50 = ViewUtils.divideThenAdd(output[5], Double.parseDouble(input[3]), 1.0);
        Double formula51 = ViewUtils.toFixedDouble(base[7], formula50);
        double tempA5 = Double.parseDouble(input[2]);
        Double a5 = ViewUtils.subtractProduct(output[6], 2.0, tempA5);
        double tempB5 = Double.parseDouble(input[1]);
        Double b5 = ViewUtils.subtractProduct(output[6], 2.0, tempB5);
        Double formula58 = NumberOps.add(b5, b5 + (a5 + a5));
        Double formula55 = CalculatorHelpers.scale(output[4], 20.0);
        Double formula60 = CalculatorHelpers.scale(output[4], 6.0);
        Double formula61 = CalculatorHelpers.scale(output[4], 6.0);
        Double formula70 = ViewUtils.subtractSum(formula61, formula60, formula55 + formula58);
        Double formula75 = CalculatorHelpers.multiply(formula70, formula51);
        Double formula71 = CalculatorHelpers.divide(output[4], 2.0);
        double formula72 = formula71 * 3.141592653;
        Double formula73 = CalculatorHelpers.multiply(formula75, formula71 * formula72);
        Double formula74 = CalculatorHelpers.multiply(formula73, 0.00785);
        switch (unit[6]) {
            case 1:
                String toCm = "";
                toCm = String.valueOf(formula70);
                toCm = formatNumber(toCm);
                result[20].setText(formatNumbers(toCm));
                break;
            case 2:
                toCm = ViewUtils.formatConverted(formula70, 0.1, this);
                result[20].setText(formatNumbers(toCm));
                break;
            case 3:
                String toM = "";
                toM = ViewUtils.formatConverted(formula70, 0.001, this);
                result[20].setText(formatNumbers(toM));
                break;
            case 4:
                String toIn = "";
                toIn = ViewUtils.formatConverted(formula70, 0.0393700787, this);
                result[20].setText(formatNumbers(toIn));
                break;
            case 5:
                String toFt = "";
                toFt = ViewUtils.formatConverted(formula70, 0.0032808399, this);
                result[20].setText(formatNumbers(toFt));
                break;
            case 6:
                String toYd = "";
                toYd = ViewUtils.formatConverted(formula70, 0.0010936133, this);
                result[20].setText(formatNumbers(toYd));
                break;
            case 8:
                String toML = "";
                toML = String.valueOf(formula74);
                toML = formatNumber(toML);
                result[20].setText(formatNumbers(toML));
                break;
            case 9:
                toML = "";
                toML = ViewUtils.formatConverted(formula74, 0.001, this);
                result[20].setText(formatNumbers(toML));
                break;
            case 10:
                String toCML = "";
                toCML = ViewUtils.formatConverted(formula74, 1.0E-006, this);
                result[20].setText(formatNumbers(toCML));
                break;
            case 11:
                String toOZ = "";
                toOZ = ViewUtils.formatConverted(formula74, 0.0352739619, this);
                result[20].setText(formatNumbers(toOZ));
                break;
            case 12:
                String toUS = "";
                toUS = ViewUtils.formatConverted(formula74, 0.00220462262, this);
                result[20].setText(formatNumbers(toUS));
                break;
            default:
                if (unit[6] >= 13) {
                    result[20].setText(formatNumbers(String.valueOf(formula51)));
                }
                break;
        }

        // Total volume of the four rows, converted to the selected volume unit
        ans0 = NumberOps.add(formula73, formula12 + (pvolume + vacantRatios2));
        Double volume = 0.0;
        // A unit[4] outside 0 to 6 leaves volume at 0.0, so result[14] gets that zero.
        switch (unit[4]) {
            case 0:
                volume = ans0;
                break;
            case 1:
                volume = ans0 * 0.001;
                break;
            case 2:
                volume = ans0 * 1e-09;
                break;
            case 3:
                volume = ans0 * 6.10237441e-05;
                break;
            case 4:
                volume = ans0 * 3.53146667e-08;
                break;
            case 5:
                volume = ans0 * 1.30795062e-09;
                break;
            case 6:
                volume = ans0 * 3.53146667e-10;
                break;
        }
        // The fourth weight term comes from setRccTextAndReturn, which also receives the formatted
        // volume for result[14] and the first row's weight vacantRatios3.
        double weight0 = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(volume)), result[14], vacantRatios3);
        Double formula36 = NumberOps.add(formula74, formula17 + (pweight + weight0));
        // A unit[5] outside 0 to 4 leaves result[15] with its previous text.
        switch (unit[5]) {
            case 0:
                String toMM = "";
                toMM = String.valueOf(formula36);
                toMM = formatNumber(toMM);
                result[15].setText(formatNumbers(toMM));
                break;
            case 1:
                toMM = ViewUtils.formatConverted(formula36, 0.001, this);
                result[15].setText(formatNumbers(toMM));
                break;
            case 2:
                String toM = "";
                toM = ViewUtils.formatConverted(formula36, 1.0E-006, this);
                result[15].setText(formatNumbers(toM));
                break;
            case 3:
                String toOZ = "";
                toOZ = ViewUtils.formatConverted(formula36, 0.0352739619, this);
                result[15].setText(formatNumbers(toOZ));
                break;
            case 4:
                String toUS = "";
                toUS = ViewUtils.formatConverted(formula36, 0.00220462262, this);
                result[15].setText(formatNumbers(toUS));
                break;
        }
        Double formula38 = 0.0;
        // A unit[3] outside 0 to 2 leaves formula38 at 0.0, and that is what formatConverted then
        // gets for result[16]. base[6] must parse as a number for the cases that read it.
        switch (unit[3]) {
            case 0:
                formula38 = Double.parseDouble(base[6]) * 0.001;
                break;
            case 1:
                formula38 = Double.parseDouble(base[6]) * 0.0352739619;
                break;
            case 2:
                formula38 = Double.parseDouble(base[6]) * 0.00220462262;
                break;
        }
        // result[16] is the total weight formula36 run through formatConverted with the factor
        // from base[6].
        String toL = ViewUtils.formatConverted(formula36, formula38, this);
        result[16].setText(formatNumbers(toL));
        // These steps run after every display is set, and none of the values shown above depend on
        // them.
        double difference = CalculatorHelpers.subtract(input[2], Double.parseDouble(input[1]));
        Double scaledDifference = CalculatorHelpers.scale(input[2], difference);
        double combined = ViewUtils.combine(CalculatorHelpers.scale(input[2], Double.parseDouble(input[0])), scaledDifference);
        ViewUtils.setScaledValue(input[3], combined, this);
    }

}
