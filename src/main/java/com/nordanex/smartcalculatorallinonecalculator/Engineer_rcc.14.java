package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Screen that computes four groups of bars (three straight, one closed) and writes per-group
 * results into t[17]..t[20] and the totals into t[14]..t[16].
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * computeResults reads A[s - 14], B[s - 14] and C[s - 14], so s must be at least 14 before it
     * runs. At the starting value 0 the index is -14 and the call throws
     * ArrayIndexOutOfBoundsException.
     */
    public int s = 0;
    /**
     * All 39 slots start null, and computeResults calls setText on t[14]..t[20], so those slots
     * must hold views first.
     */
    public final TextView[] t = new TextView[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    public final EditText[] e = new EditText[]{null, null, null, null, null, null, null, null, null, null};
    /**
     * Unit selections: computeResults reads u[1] (input length), u[3], u[4] (volume), u[5] (total
     * weight) and u[6] (per-group output). These starting values apply until they are changed.
     */
    public final int[] u = new int[]{2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    /**
     * Every entry starts as "", and Double.parseDouble("") throws NumberFormatException. s1[0],
     * s1[1] and s1[2] must hold numbers before computeResults runs, and so must s2[3], s2[5],
     * s2[6], s2[8] and s3[6].
     */
    public final String[] s1 = new String[]{"", "", "", "", ""};
    public final String[] s2 = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] s3 = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};
    public final Double[] A;
    public final Double[] B;
    public final Double[] C;
    public Double Ast;

    /**
     * s2 is rescaled in place, so each call multiplies whatever s2 holds at that moment by the
     * unit factor.
     */
    public final void computeResults() {
        String k;
        // Scale every input except index 1 by the factor of the selected unit
        for (int i = 0; i < e.length; i++) {
            // The loop runs to e.length (10), so s2[10] and s2[11] are never scaled. When u[1] is
            // 0 or above 5, the values are left as they are.
            if (i != 1) {
                if (u[1] == 0) {
                    s2[i] = s2[i];
                } else if (u[1] == 1) {
                    s2[i] = CalcHelpers.multiplyAsString(s2[i], 0.1);
                } else if (u[1] == 2) {
                    s2[i] = CalcHelpers.multiplyAsString(s2[i], 0.001);
                } else if (u[1] == 3) {
                    s2[i] = CalcHelpers.multiplyAsString(s2[i], 0.0393700787);
                } else if (u[1] == 4) {
                    s2[i] = CalcHelpers.multiplyAsString(s2[i], 0.0032808399);
                } else if (u[1] == 5) {
                    s2[i] = CalcHelpers.multiplyAsString(s2[i], 0.0010936133);
                }
            }
        }

        Double unitWeight1 = ViewUtils.roundedProduct(s3[7], A[s - 14]);
        Double lap1 = ViewUtils.subtractProduct(s2[7], 2.0, Double.parseDouble(s1[2]));
        Double hook1 = CalcHelpers.multiplyStringAsDouble(s2[0], 100.0);
        Double deduct1 = CalcHelpers.multiplyStringAsDouble(s2[0], 4.0);
        // Cut length adds a hook allowance and a lap and subtracts a bend deduction. For s2[0] =
        // 10: hook 1000, deduct 40.
        double cut1 = hook1 + lap1 - deduct1;
        double total1 = Double.parseDouble(s2[8]) + cut1;
        // total1 already contains s2[8], and it is added here again.
        Double length1 = CalcHelpers.addAsDouble(s2[8], total1);
        Double mass1 = CalcHelpers.multiplyBoxedDoubles(length1, unitWeight1);
        Double radius1 = CalcHelpers.divideToDouble(s2[0], 2.0);
        // radius × arc = πr². For s2[0] = 10: radius 5, area about 78.54.
        double arc1 = radius1 * 3.141592653;
        Double volume1 = CalcHelpers.multiplyBoxedDoubles(mass1, radius1 * arc1);
        Double weight1 = CalcHelpers.multiplyBoxedDoubles(volume1, 0.00785);

        // u[6] picks the output for this group: 1–6 are length units, 8–12 are weight units, and
        // 13 or more shows the unit weight. At 0 or 7 nothing is written, and t[17] keeps its
        // previous text.
        if (u[6] <= 7) {
            if (u[6] == 1) {
                k = formatNumber(String.valueOf(length1));
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 2) {
                k = ViewUtils.formatProduct(length1, 0.1, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 3) {
                k = ViewUtils.formatProduct(length1, 0.001, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 4) {
                k = ViewUtils.formatProduct(length1, 0.0393700787, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 5) {
                k = ViewUtils.formatProduct(length1, 0.0032808399, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 6) {
                k = ViewUtils.formatProduct(length1, 0.0010936133, this);
                t[17].setText(formatNumbers(k));
            }
        } else if (u[6] > 7 && u[6] <= 12) {
            if (u[6] == 8) {
                k = formatNumber(String.valueOf(weight1));
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 9) {
                k = ViewUtils.formatProduct(weight1, 0.001, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 10) {
                k = ViewUtils.formatProduct(weight1, 0.000001, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 11) {
                k = ViewUtils.formatProduct(weight1, 0.0352739619, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 12) {
                k = ViewUtils.formatProduct(weight1, 0.00220462262, this);
                t[17].setText(formatNumbers(k));
            }
        } else if (u[6] >= 13) {
            k = String.valueOf(unitWeight1);
            t[17].setText(formatNumbers(k));
        }

        Double unitWeight2 = ViewUtils.roundedProduct(s3[7], B[s - 14]);
        Double lap2 = ViewUtils.subtractProduct(s2[7], 2.0, Double.parseDouble(s1[2]));
        Double hook2 = CalcHelpers.multiplyStringAsDouble(s2[1], 100.0);
        Double deduct2 = CalcHelpers.multiplyStringAsDouble(s2[1], 4.0);
        double cut2 = hook2 + lap2 - deduct2;
        double total2 = Double.parseDouble(s2[8]) + cut2;
        Double length2 = CalcHelpers.addAsDouble(s2[8], total2);
        Double mass2 = CalcHelpers.multiplyBoxedDoubles(length2, unitWeight2);
        Double radius2 = CalcHelpers.divideToDouble(s2[1], 2.0);
        // Same πr² area as group 1, written inline.
        Double volume2 = CalcHelpers.multiplyBoxedDoubles(mass2, radius2 * 3.141592653 * radius2);
        Double weight2 = CalcHelpers.multiplyBoxedDoubles(volume2, 0.00785);

        if (u[6] <= 7) {
            if (u[6] == 1) {
                k = formatNumber(String.valueOf(length2));
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 2) {
                k = ViewUtils.formatProduct(length2, 0.1, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 3) {
                k = ViewUtils.formatProduct(length2, 0.001, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 4) {
                k = ViewUtils.formatProduct(length2, 0.0393700787, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 5) {
                k = ViewUtils.formatProduct(length2, 0.0032808399, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 6) {
                k = ViewUtils.formatProduct(length2, 0.0010936133, this);
                t[18].setText(formatNumbers(k));
            }
        } else if (u[6] > 7 && u[6] <= 12) {
            if (u[6] == 8) {
                k = formatNumber(String.valueOf(weight2));
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 9) {
                k = ViewUtils.formatProduct(weight2, 0.001, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 10) {
                k = ViewUtils.formatProduct(weight2, 0.000001, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 11) {
                k = ViewUtils.formatProduct(weight2, 0.0352739619, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 12) {
                k = ViewUtils.formatProduct(weight2, 0.00220462262, this);
                t[18].setText(formatNumbers(k));
            }
        } else if (u[6] >= 13) {
            k = String.valueOf(unitWeight2);
            t[18].setText(formatNumbers(k));
        }

        Double unitWeight3 = ViewUtils.roundedProduct(s3[7], C[s - 14]);
        // Unlike groups 1 and 2, the lap here subtracts s2[3] directly rather than using twice
        // s1[2].
        Double lap3 = CalcHelpers.subtractDoubleFromString(s2[7], Double.parseDouble(s2[3]));
        Double hook3 = CalcHelpers.multiplyStringAsDouble(s2[2], 100.0);
        Double deduct3 = CalcHelpers.multiplyStringAsDouble(s2[2], 4.0);
        double cut3 = hook3 + lap3 - deduct3;
        double total3 = Double.parseDouble(s2[8]) + cut3;
        Double length3 = CalcHelpers.addAsDouble(s2[8], total3);
        Double mass3 = CalcHelpers.multiplyBoxedDoubles(length3, unitWeight3);
        Double radius3 = CalcHelpers.divideToDouble(s2[2], 2.0);
        Double volume3 = CalcHelpers.multiplyBoxedDoubles(mass3, radius3 * 3.141592653 * radius3);
        Double weight3 = CalcHelpers.multiplyBoxedDoubles(volume3, 0.00785);

        if (u[6] <= 7) {
            if (u[6] == 1) {
                k = formatNumber(String.valueOf(length3));
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 2) {
                k = ViewUtils.formatProduct(length3, 0.1, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 3) {
                k = ViewUtils.formatProduct(length3, 0.001, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 4) {
                k = ViewUtils.formatProduct(length3, 0.0393700787, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 5) {
                k = ViewUtils.formatProduct(length3, 0.0032808399, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 6) {
                k = ViewUtils.formatProduct(length3, 0.0010936133, this);
                t[19].setText(formatNumbers(k));
            }
        } else if (u[6] > 7 && u[6] <= 12) {
            if (u[6] == 8) {
                k = formatNumber(String.valueOf(weight3));
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 9) {
                k = ViewUtils.formatProduct(weight3, 0.001, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 10) {
                k = ViewUtils.formatProduct(weight3, 0.000001, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 11) {
                k = ViewUtils.formatProduct(weight3, 0.0352739619, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 12) {
                k = ViewUtils.formatProduct(weight3, 0.00220462262, this);
                t[19].setText(formatNumbers(k));
            }
        } else if (u[6] >= 13) {
            k = String.valueOf(unitWeight3);
            t[19].setText(formatNumbers(k));
        }

        // Example: s1[2] = 300 and s2[5] = 100 give base 100 and factor (1 + 1) × 2 = 4. This is
        // double division, so s2[5] = 0 yields Infinity instead of throwing.
        Double base4 = CalcHelpers.divideToDouble(s1[2], 3.0);
        double factor4 = (base4 / Double.parseDouble(s2[5]) + 1.0) * 2.0;
        Double unitWeight4 = ViewUtils.roundedProduct(s3[7], factor4);
        double sideInput4a = Double.parseDouble(s1[0]);
        Double side4a = ViewUtils.subtractProduct(s2[7], 2.0, sideInput4a);
        double sideInput4b = Double.parseDouble(s1[1]);
        Double side4b = ViewUtils.subtractProduct(s2[7], 2.0, sideInput4b);
        // sides4 is twice side4a.
        double sides4 = side4a + side4a;
        Double perimeter4 = ExportUtils.boxResult(side4b, side4b + sides4);
        Double hook4 = CalcHelpers.multiplyStringAsDouble(s2[4], 20.0);
        // deductA4 and deductB4 are both 6 × s2[4], and both are subtracted in length4.
        Double deductA4 = CalcHelpers.multiplyStringAsDouble(s2[4], 6.0);
        Double deductB4 = CalcHelpers.multiplyStringAsDouble(s2[4], 6.0);
        double sum4 = hook4 + perimeter4;
        Double length4 = ViewUtils.subtractSum(deductB4, deductA4, sum4);
        Double mass4 = CalcHelpers.multiplyBoxedDoubles(length4, unitWeight4);
        Double radius4 = CalcHelpers.divideToDouble(s2[4], 2.0);
        double arc4 = radius4 * 3.141592653;
        Double volume4 = CalcHelpers.multiplyBoxedDoubles(mass4, radius4 * arc4);
        Double weight4 = CalcHelpers.multiplyBoxedDoubles(volume4, 0.00785);
        // The second set reuses length4 with a unit weight from s2[6]. With base 100 and s2[6] =
        // 50: 100 / 50 − 1 = 1. A result below zero gives negative mass and weight for this part.
        double factor4b = base4 / Double.parseDouble(s2[6]) - 1.0;
        Double unitWeight4b = ViewUtils.roundedProduct(s3[7], factor4b);
        Double mass4b = CalcHelpers.multiplyBoxedDoubles(length4, unitWeight4b);
        // Same value as radius4.
        Double radius4b = CalcHelpers.divideToDouble(s2[4], 2.0);
        double arc4b = radius4b * 3.141592653;
        Double volume4b = CalcHelpers.multiplyBoxedDoubles(mass4b, radius4b * arc4b);
        Double weight4b = CalcHelpers.multiplyBoxedDoubles(volume4b, 0.00785);
        // Group 4 reports the combined values of its two sets.
        Double unitWeightTotal4 = ExportUtils.boxResult(unitWeight4b, unitWeight4);
        Double volumeTotal4 = ExportUtils.boxResult(volume4b, volume4);
        Double weightTotal4 = ExportUtils.boxResult(weight4b, weight4);

        // When u[6] is 0 or 7, t[20] is left unchanged.
        if (u[6] <= 7) {
            if (u[6] == 1) {
                k = formatNumber(String.valueOf(length4));
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 2) {
                k = ViewUtils.formatProduct(length4, 0.1, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 3) {
                k = ViewUtils.formatProduct(length4, 0.001, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 4) {
                k = ViewUtils.formatProduct(length4, 0.0393700787, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 5) {
                k = ViewUtils.formatProduct(length4, 0.0032808399, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 6) {
                k = ViewUtils.formatProduct(length4, 0.0010936133, this);
                t[20].setText(formatNumbers(k));
            }
        } else if (u[6] > 7 && u[6] <= 12) {
            if (u[6] == 8) {
                k = formatNumber(String.valueOf(weightTotal4));
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 9) {
                k = ViewUtils.formatProduct(weightTotal4, 0.001, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 10) {
                k = ViewUtils.formatProduct(weightTotal4, 0.000001, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 11) {
                k = ViewUtils.formatProduct(weightTotal4, 0.0352739619, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 12) {
                k = ViewUtils.formatProduct(weightTotal4, 0.00220462262, this);
                t[20].setText(formatNumbers(k));
            }
        } else if (u[6] >= 13) {
            k = String.valueOf(unitWeightTotal4);
            t[20].setText(formatNumbers(k));
        }

        double volumeSum = volume2 + volume1;
        // Ast holds the total volume of all four groups and remains in the field after the call.
        Ast = ExportUtils.boxResult(volumeTotal4, volume3 + volumeSum);

        // Convert the total to the selected volume unit
        Double volumeOut = 0.0;
        // If u[4] is above 6, volumeOut stays 0.0.
        if (u[4] == 0) volumeOut = Ast;
        else if (u[4] == 1) volumeOut = Ast * 0.001;
        else if (u[4] == 2) volumeOut = Ast * 1e-09;
        else if (u[4] == 3) volumeOut = Ast * 6.10237441e-05;
        else if (u[4] == 4) volumeOut = Ast * 3.53146667e-08;
        else if (u[4] == 5) volumeOut = Ast * 1.30795062e-09;
        else if (u[4] == 6) volumeOut = Ast * 3.53146667e-10;

        // This writes the volume into t[14]. Its return value, not weight1 directly, joins weight2
        // in the total weight.
        double shown = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(volumeOut)), t[14], weight1);
        double weightSum = weight2 + shown;
        Double totalWeight = ExportUtils.boxResult(weightTotal4, weight3 + weightSum);

        // Unlike u[6], here 0 is a valid unit and shows totalWeight unscaled. When u[5] is above
        // 4, t[15] keeps its previous text.
        if (u[5] == 0) {
            k = formatNumber(String.valueOf(totalWeight));
            t[15].setText(formatNumbers(k));
        } else if (u[5] == 1) {
            k = ViewUtils.formatProduct(totalWeight, 0.001, this);
            t[15].setText(formatNumbers(k));
        } else if (u[5] == 2) {
            k = ViewUtils.formatProduct(totalWeight, 0.000001, this);
            t[15].setText(formatNumbers(k));
        } else if (u[5] == 3) {
            k = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
            t[15].setText(formatNumbers(k));
        } else if (u[5] == 4) {
            k = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
            t[15].setText(formatNumbers(k));
        }

        // If u[3] is above 2, tempCalc stays 0 and t[16] shows totalWeight × 0.
        double tempCalc = 0.00;
        if (u[3] == 0) tempCalc = Double.parseDouble(s3[6]) * 0.001;
        else if (u[3] == 1) tempCalc = Double.parseDouble(s3[6]) * 0.0352739619;
        else if (u[3] == 2) tempCalc = Double.parseDouble(s3[6]) * 0.00220462262;

        // t[16] = totalWeight × s3[6] × the unit factor. Example: totalWeight 500, s3[6] = 60 and
        // u[3] = 0 give 500 × 0.06 = 30.
        k = ViewUtils.formatProduct(totalWeight, tempCalc, this);
        t[16].setText(formatNumbers(k));
        // Both s1[0] and s1[1] are parsed again here, so either one being empty throws.
        ViewUtils.setScaledValue(s1[2], Double.parseDouble(s1[0]) * Double.parseDouble(s1[1]), this);
    }
}
