package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Activity that also receives spinner selections. getResult reads its state from the fields below
 * and writes results to textViews[14] through textViews[20].
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * getResult indexes sizeA, sizeB and sizeC with position - 14, so position must be at least 14
     * before it runs. The default 0 would throw ArrayIndexOutOfBoundsException.
     */
    public int position = 0;
    public final TextView[] textViews = {null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null};
    /**
     * Its length, 10, bounds the unit-conversion loop in getResult, so conversions[10] and
     * conversions[11] are never rescaled.
     */
    public final EditText[] editTextView = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Selected index per spinner. getResult reads slot 1 (length unit), 3 (rate unit), 4 (volume
     * unit), 5 (weight unit) and 6 (output mode).
     */
    public final int[] spinner = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] inputS = {"", "", "", "", ""};
    public final String[] conversions = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] others = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final Double[] sizeA;
    public final Double[] sizeB;
    public final Double[] sizeC;
    /**
     * Total volume from the last getResult, kept in the base unit before the spinner[4]
     * conversion.
     */
    public Double cv;

    /**
     * Every string passed to Double.parseDouble here must hold numeric text, or a
     * NumberFormatException ends the method part way through. Text views set before that point
     * keep their new values.
     */
    public final void getResult() {
        // Convert every length input except index 1 by the unit chosen in spinner 1
        for (int i = 0; i < editTextView.length; i++) {
            // conversions[1] keeps the value as entered. All other slots below 10 are scaled.
            if (i != 1)
                switch (spinner[1]) {
                    case 0:
                        conversions[i] = conversions[i];
                        break;
                    case 1:
                        conversions[i] = CalcHelpers.scaleToString(conversions[i], 0.1);
                        break;
                    case 2:
                        conversions[i] = CalcHelpers.scaleToString(conversions[i], 0.001);
                        break;
                    case 3:
                        conversions[i] = CalcHelpers.scaleToString(conversions[i], 0.0393700787);
                        break;
                    case 4:
                        conversions[i] = CalcHelpers.scaleToString(conversions[i], 0.0032808399);
                        break;
                    case 5:
                        conversions[i] = CalcHelpers.scaleToString(conversions[i], 0.0010936133);
                        break;
                }
        }

        // Pos is position - 14. For example, position 16 reads sizeA[2].
        Double v1 = ViewUtils.roundedProduct(others[7], sizeA[position - 14]);
        Double x3 = ViewUtils.subtractProduct(conversions[7], 2, Double.parseDouble(inputS[2]));
        // The two terms in conversions[0] net to 96 times the value. For 12 that is 1200 - 48 =
        // 1152, before x3 is added.
        Double dy = CalcHelpers.multiplyStringAsDouble(conversions[0], 100)
                + x3
                - CalcHelpers.multiplyStringAsDouble(conversions[0], 4);
        Double sx = Double.parseDouble(conversions[8]) + dy;
        Double dz = CalcHelpers.addAsDouble(conversions[8], sx);
        Double vb1 = CalcHelpers.multiplyBoxedDoubles(dz, v1);
        Double dx = CalcHelpers.divideToDouble(conversions[0], 2);
        // Area term dx · π · dx with dx = conversions[0] / 2. For 12, dx is 6 and the area is
        // about 113.097.
        Double A3 = dx * 3.141592653;
        Double vt1 = CalcHelpers.multiplyBoxedDoubles(vb1, A3 * dx);
        Double ast1 = CalcHelpers.multiplyBoxedDoubles(vt1, 0.00785);
        // Output mode: 1–6 shows dz in a length unit, 8–12 shows ast1 in a weight unit, 13 and
        // above shows v1. 0 and 7 show nothing, because the default branch matches 7 without
        // passing either test. The default label comes first, but Java still sends 1–6 to their
        // own cases.
        switch (spinner[6]) {
            case 0:
                break;
            default:
                if (spinner[6] > 7 && spinner[6] <= 12) {
                    switch (spinner[6]) {
                        case 8:
                            textViews[17].setText(formatNumbers(formatNumber(String.valueOf(ast1))));
                            break;
                        case 9:
                            textViews[17].setText(formatNumbers(ViewUtils.formatProduct(ast1, 0.001, this)));
                            break;
                        case 10:
                            textViews[17].setText(formatNumbers(ViewUtils.formatProduct(ast1, 1e-6, this)));
                            break;
                        case 11:
                            textViews[17].setText(formatNumbers(ViewUtils.formatProduct(ast1, 0.0352739619, this)));
                            break;
                        case 12:
                            textViews[17].setText(formatNumbers(ViewUtils.formatProduct(ast1, 0.00220462262, this)));
                            break;
                    }
                } else if (spinner[6] >= 13
                ) {
                    textViews[17].setText(formatNumbers(String.valueOf(v1)));
                }

                break;
            case 1:
                textViews[17].setText(formatNumbers(formatNumber(String.valueOf(dz))));
                break;
            case 2:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.1, this)));
                break;
            case 3:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.001, this)));
                break;
            case 4:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.0393700787, this)));
                break;
            case 5:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.0032808399, this)));
                break;
            case 6:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.0010936133, this)));
                break;
        }
        Double v2 = ViewUtils.roundedProduct(others[7], sizeB[position - 14]);
        // Same expression as x3. The second group uses conversions[1] where the first uses
        // conversions[0].
        Double ex = ViewUtils.subtractProduct(conversions[7], 2, Double.parseDouble(inputS[2]));
        Double ey = CalcHelpers.multiplyStringAsDouble(conversions[1], 100)
                + ex
                - CalcHelpers.multiplyStringAsDouble(conversions[1], 4);
        Double sy = Double.parseDouble(conversions[8]) + ey;
        Double dy1 = CalcHelpers.addAsDouble(conversions[8], sy);
        Double vb2 = CalcHelpers.multiplyBoxedDoubles(dy1, v2);
        Double dy2 = CalcHelpers.divideToDouble(conversions[1], 2);
        Double A4 = dy2 * 3.141592653;
        Double vt2 = CalcHelpers.multiplyBoxedDoubles(vb2, A4 * dy2);
        Double ast2 = CalcHelpers.multiplyBoxedDoubles(vt2, 0.00785);
        // Same mode mapping as the first group. Listing case 7 here gives the same result as
        // sending it to default.
        switch (spinner[6]) {
            case 0:
            case 7:
                break;
            default:
                if (spinner[6] > 7 && spinner[6] <= 12) {
                    switch (spinner[6]) {
                        case 8:
                            textViews[18].setText(formatNumbers(formatNumber(String.valueOf(ast2))));
                            break;
                        case 9:
                            textViews[18].setText(formatNumbers(ViewUtils.formatProduct(ast2, 0.001, this)));
                            break;
                        case 10:
                            textViews[18].setText(formatNumbers(ViewUtils.formatProduct(ast2, 1e-6, this)));
                            break;
                        case 11:
                            textViews[18].setText(formatNumbers(ViewUtils.formatProduct(ast2, 0.0352739619, this)));
                            break;
                        case 12:
                            textViews[18].setText(formatNumbers(ViewUtils.formatProduct(ast2, 0.00220462262, this)));
                            break;
                    }
                } else if (spinner[6] >= 13
                ) {
                    textViews[18].setText(formatNumbers(String.valueOf(v2)));
                }

                break;
            case 1:
                textViews[18].setText(formatNumbers(formatNumber(String.valueOf(dy1))));
                break;
            case 2:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 0.1, this)));
                break;
            case 3:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 1.0 / 1000, this)));
                break;
            case 4:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 0.0393700787, this)));
                break;
            case 5:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 0.0032808399, this)));
                break;
            case 6:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 0.0010936133, this)));
                break;
        }


        Double v3 = ViewUtils.roundedProduct(others[7], sizeC[position - 14]);
        // Unlike the first two groups, this one subtracts conversions[3] from conversions[7] with
        // no factor of 2 and no inputS[2].
        Double hx = CalcHelpers.subtractDoubleFromString(conversions[7], Double.parseDouble(conversions[3]));
        Double hy = CalcHelpers.multiplyStringAsDouble(conversions[2], 100)
                + hx
                - CalcHelpers.multiplyStringAsDouble(conversions[2], 4);
        Double sz = Double.parseDouble(conversions[8]) + hy;
        Double dz1 = CalcHelpers.addAsDouble(conversions[8], sz);
        Double vb3 = CalcHelpers.multiplyBoxedDoubles(dz1, v3);
        Double dz2 = CalcHelpers.divideToDouble(conversions[2], 2);
        Double A5 = dz2 * 3.141592653;
        Double vt3 = CalcHelpers.multiplyBoxedDoubles(vb3, A5 * dz2);
        Double ast3 = CalcHelpers.multiplyBoxedDoubles(vt3, 0.00785);
        switch (spinner[6]) {
            case 0:
            case 7:
                break;
            default:
                if (spinner[6] > 7 && spinner[6] <= 12) {
                    switch (spinner[6]) {
                        case 8:
                            textViews[19].setText(formatNumbers(formatNumber(String.valueOf(ast3))));
                            break;
                        case 9:
                            textViews[19].setText(formatNumbers(ViewUtils.formatProduct(ast3, 0.001, this)));
                            break;
                        case 10:
                            textViews[19].setText(formatNumbers(ViewUtils.formatProduct(ast3, 1e-6, this)));
                            break;
                        case 11:
                            textViews[19].setText(formatNumbers(ViewUtils.formatProduct(ast3, 0.0352739619, this)));
                            break;
                        case 12:
                            textViews[19].setText(formatNumbers(ViewUtils.formatProduct(ast3, 0.00220462262, this)));
                            break;
                    }
                } else if (spinner[6] >= 13
                ) {
                    textViews[19].setText(formatNumbers(String.valueOf(v3)));
                }

                break;
            case 1:
                textViews[19].setText(formatNumbers(formatNumber(String.valueOf(dz1))));
                break;
            case 2:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 0.1, this)));
                break;
            case 3:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 1.0 / 1000, this)));
                break;
            case 4:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 0.0393700787, this)));
                break;
            case 5:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 0.0032808399, this)));
                break;
            case 6:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 0.0010936133, this)));
                break;
        }


        // inputS is never passed through the length-unit conversion, unlike conversions.
        Double div3 = CalcHelpers.divideToDouble(inputS[2], 3);
        // Example: inputS[2] = "3000" and conversions[5] = "150" give (1000 / 150 + 1) · 2 ≈
        // 15.333. A zero divisor yields Infinity or NaN rather than an exception.
        Double vb = (div3 / Double.parseDouble(conversions[5]) + 1) * 2;
        Double vt = ViewUtils.roundedProduct(others[7], vb);
        Double ex1 = ViewUtils.subtractProduct(conversions[7], 2, Double.parseDouble(inputS[0]));
        Double ex2 = ViewUtils.subtractProduct(conversions[7], 2, Double.parseDouble(inputS[1]));
        // Both addends are ex1, so this is 2 · ex1.
        Double sex = ex1 + ex1;
        Double sex2 = ExportUtils.addDoubles(ex2, ex2 + sex);
        Double dL20 = CalcHelpers.multiplyStringAsDouble(conversions[4], 20);
        // dL6a and dL6b are computed identically, and both are passed to subtractBothFrom.
        Double dL6a = CalcHelpers.multiplyStringAsDouble(conversions[4], 6);
        Double dL6b = CalcHelpers.multiplyStringAsDouble(conversions[4], 6);
        Double dLx = ViewUtils.subtractBothFrom(dL6b, dL6a, dL20 + sex2);
        Double eLx = CalcHelpers.multiplyBoxedDoubles(dLx, vt);
        Double L1x = CalcHelpers.divideToDouble(conversions[4], 2);
        Double Al1 = L1x * 3.141592653;
        Double vL1 = CalcHelpers.multiplyBoxedDoubles(eLx, Al1 * L1x);
        Double LW1 = CalcHelpers.multiplyBoxedDoubles(vL1, 0.00785);
        // Example: div3 = 1000 and conversions[6] = "200" give 1000 / 200 - 1 = 4. This uses -1
        // and no doubling, unlike vb.
        Double vb2b = div3 / Double.parseDouble(conversions[6]) - 1;
        Double vtb = ViewUtils.roundedProduct(others[7], vb2b);
        Double eLxb = CalcHelpers.multiplyBoxedDoubles(dLx, vtb);
        Double L1b = CalcHelpers.divideToDouble(conversions[4], 2);
        Double Al1b = L1b * 3.141592653;
        Double vL1b = CalcHelpers.multiplyBoxedDoubles(eLxb, Al1b * L1b);
        Double LW1b = CalcHelpers.multiplyBoxedDoubles(vL1b, 0.00785);
        // vL2 is shown only when the mode is 13 or above.
        Double vL2 = ExportUtils.addDoubles(vtb, vt);
        Double vL = ExportUtils.addDoubles(vL1b, vL1);
        Double wL = ExportUtils.addDoubles(LW1b, LW1);
        switch (spinner[6]) {
            case 0:
            case 7:
                break;
            default:
                if (spinner[6] > 7 && spinner[6] <= 12) {
                    switch (spinner[6]) {
                        case 8:
                            textViews[20].setText(formatNumbers(formatNumber(String.valueOf(wL))));
                            break;
                        case 9:
                            textViews[20].setText(formatNumbers(ViewUtils.formatProduct(wL, 0.001, this)));
                            break;
                        case 10:
                            textViews[20].setText(formatNumbers(ViewUtils.formatProduct(wL, 1e-6, this)));
                            break;
                        case 11:
                            textViews[20].setText(formatNumbers(ViewUtils.formatProduct(wL, 0.0352739619, this)));
                            break;
                        case 12:
                            textViews[20].setText(formatNumbers(ViewUtils.formatProduct(wL, 0.00220462262, this)));
                            break;
                    }
                } else if (spinner[6] >= 13
                ) {
                    textViews[20].setText(formatNumbers(String.valueOf(vL2)));
                }

                break;
            case 1:
                textViews[20].setText(formatNumbers(formatNumber(String.valueOf(dLx))));
                break;
            case 2:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 0.1, this)));
                break;
            case 3:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 1.0 / 1000, this)));
                break;
            case 4:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 0.0393700787, this)));
                break;
            case 5:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 0.0032808399, this)));
                break;
            case 6:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 0.0010936133, this)));
                break;
        }

        // The sum of the link volume and the three group volumes vt1, vt2 and vt3, in the base
        // unit.
        Double vol = ExportUtils.addDoubles(vL, vt3 + (vt2 + vt1));
        cv = vol;
        // Stays 0.0 when spinner[4] is outside 0–6, so textViews[14] then shows 0.
        Double conv3 = 0.0;
        switch (spinner[4]) {
            case 0:
                conv3 = vol;
                break;
            case 1:
                conv3 = vol * (1.0 / 1000);
                break;
            case 2:
                // 1.0 / 1000000000 keeps the division in double. An integer 1 / 1000000000 would
                // be 0.
                conv3 = vol * (1.0 / 1000000000);
                break;
            case 3:
                conv3 = vol * 6.10237441e-05;
                break;
            case 4:
                conv3 = vol * 3.53146667e-08;
                break;
            case 5:
                conv3 = vol * 1.30795062e-09;
                break;
            case 6:
                conv3 = vol * 3.53146667e-10;
                break;
        }
        // The returned value, not ast1 itself, fills the first group's slot in the weight sum
        // below.
        double rcc = ViewUtils.setRccTextAndReturn(this, (formatNumber(String.valueOf(conv3))), textViews[14], ast1);
        Double weight = ExportUtils.addDoubles(wL, ast3 + (ast2 + rcc));
        // For spinner[5] outside 0–4, textViews[15] keeps its previous text.
        switch (spinner[5]) {
            case 0:
                textViews[15].setText(formatNumbers(formatNumber(String.valueOf(weight))));
                break;
            case 1:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct(weight, 0.001, this)));
                break;
            case 2:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct(weight, 1e-6, this)));
                break;
            case 3:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct(weight, 0.0352739619, this)));
                break;
            case 4:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct(weight, 0.00220462262, this)));
                break;
        }
        // Rate from others[6], scaled by the unit in spinner[3]. For any other index it stays 0.0,
        // and textViews[16] shows weight · 0.
        Double aults = 0.0;
        switch (spinner[3]) {
            case 0:
                aults = Double.parseDouble(others[6]) * 0.001;
                break;
            case 1:
                aults = Double.parseDouble(others[6]) * 0.0352739619;
                break;
            case 2:
                aults = Double.parseDouble(others[6]) * 0.00220462262;
                break;
        }
        textViews[16].setText(formatNumbers(ViewUtils.formatProduct(weight, aults, this)));
        // Product of the two raw inputS values, with no unit conversion applied.
        double dafs = Double.parseDouble(inputS[0]) * Double.parseDouble(inputS[1]);
        ViewUtils.setScaledValue(inputS[2], dafs, this);
    }

}
