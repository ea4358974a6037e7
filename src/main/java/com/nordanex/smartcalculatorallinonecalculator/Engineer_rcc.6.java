package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Screen for reinforcement bar sets: reads the filled string fields, writes per-set results into
 * m_txt_ans[17..19] and totals into m_txt_ans[14..16], and uses itself as the item-selected
 * listener.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int selectedPosition = 0;
    /**
     * Only entries 14 to 19 are written by calculateAndDisplay, and each must be bound before it
     * runs.
     */
    public final TextView[] m_txt_ans = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    public final EditText[] m_edt_val = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Selector indices used here are [1] input length unit, [3] scale for m_param[6], [4] volume
     * unit, [5] weight unit and [6] per-set display.
     */
    public final int[] m_spnr = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] m_strVal = {"", "", "", "", ""};
    public final String[] m_dblVal = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] m_param = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final Double[] sizeTableA;
    public final Double[] secondaryValues;
    public Double total_steel_wt;


    /**
     * Preconditions: selectedPosition must be at least 14, and m_strVal[0..2], m_dblVal[0..6] and
     * m_param[6..7] must hold parseable numbers. The empty-string defaults make Double.parseDouble
     * throw NumberFormatException.
     */
    public final void calculateAndDisplay() {
        // Convert every length input except index 1 according to the selected length unit.
        int cnt;
        // The bound is m_edt_val.length (10), so m_dblVal[10] and m_dblVal[11] are never
        // converted. The conversion rewrites m_dblVal in place, so a second call converts the same
        // values again.
        for (cnt = 0; cnt < this.m_edt_val.length; cnt++) {
            // Every unit except 0 skips index 1. Index 1 then stays in the entered unit while the
            // other inputs are converted with the factor.
            switch (this.m_spnr[1]) {
                case 1:
                    if (cnt == 1) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.1d);
                    break;
                case 2:
                    if (cnt == 1) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.001d);
                    break;
                case 3:
                    if (cnt == 1) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.0393700787d);
                    break;
                case 4:
                    if (cnt == 1) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.0032808399d);
                    break;
                case 5:
                    if (cnt == 1) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.0010936133d);
                    break;
                case 0:
                default:
                    this.m_dblVal[cnt] = this.m_dblVal[cnt];
                    break;
            }
        }

        // First bar set: length, volume and weight from the diameter in m_dblVal[0].
        double tableValue1 = sizeTableA[selectedPosition - 14];
        Double dbl3 = ViewUtils.roundedProduct(this.m_param[7], tableValue1);
        double w3 = Double.parseDouble(m_strVal[2]);
        Double power = ViewUtils.subtractProduct(this.m_dblVal[5], 2.0d, w3);
        Double extraLength1 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[0], 100.0d);
        Double deduction1 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[0], 4.0d);
        double powerValue = power;
        double L1 = extraLength1 + powerValue - deduction1;
        double l1d = Double.parseDouble(this.m_dblVal[6]) + L1;
        Double l1 = CalcHelpers.addAsDouble(this.m_dblVal[6], l1d);
        Double l1Total = CalcHelpers.multiply(l1, dbl3);
        Double ls1 = CalcHelpers.divideToDouble(this.m_dblVal[0], 2.0d);
        // ls1 * piRadius1 is pi times r squared for r = m_dblVal[0] / 2. For example, r = 6 gives
        // 36 * 3.141592653, about 113.1.
        double piRadius1 = ls1 * 3.141592653d;
        Double nominalMassPerArea = CalcHelpers.multiply(l1Total, ls1 * piRadius1);
        // Volume to weight
        Double massPerUnitLength = CalcHelpers.multiply(nominalMassPerArea, 0.00785d);
        int spnr7 = this.m_spnr[6];
        // Values 1 to 6 show a length, 8 to 12 a weight and 13 or more the count dbl3. Values 0
        // and 7 match no branch and leave m_txt_ans[17] unchanged.
        switch (spnr7) {
            case 1:
                this.m_txt_ans[17].setText(formatNumbers(formatNumber(String.valueOf(l1))));
                break;
            case 2:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.1d, this)));
                break;
            case 3:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.001d, this)));
                break;
            case 4:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.0393700787d, this)));
                break;
            case 5:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.0032808399d, this)));
                break;
            case 6:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.0010936133d, this)));
                break;
            case 8:
                this.m_txt_ans[17].setText(formatNumbers(formatNumber(String.valueOf(massPerUnitLength))));
                break;
            case 9:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength, 0.001d, this)));
                break;
            case 10:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength, 0.000001d, this)));
                break;
            case 11:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength, 0.0352739619d, this)));
                break;
            case 12:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength, 0.00220462262d, this)));
                break;
            default:
                if (spnr7 >= 13) {
                    this.m_txt_ans[17].setText(formatNumbers(String.valueOf(dbl3)));
                }
                break;
        }

        // Second bar set: same as the first, with the diameter in m_dblVal[1].
        double tableValue2 = secondaryValues[selectedPosition - 14];
        Double dbl2 = ViewUtils.roundedProduct(this.m_param[7], tableValue2);
        double spnr2 = Double.parseDouble(m_strVal[2]);
        Double w4 = ViewUtils.subtractProduct(this.m_dblVal[5], 2.0d, spnr2);
        Double extraLength2 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[1], 100.0d);
        Double deduction2 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[1], 4.0d);
        double w4Value = w4;
        double L2 = extraLength2 + w4Value - deduction2;
        double l2d = Double.parseDouble(this.m_dblVal[6]) + L2;
        Double l2 = CalcHelpers.addAsDouble(this.m_dblVal[6], l2d);
        Double l2Total = CalcHelpers.multiply(l2, dbl2);
        Double ls2 = CalcHelpers.divideToDouble(this.m_dblVal[1], 2.0d);
        double W22 = ls2 * 3.141592653d;
        Double nominalMassPerArea2 = CalcHelpers.multiply(l2Total, ls2 * W22);
        Double massPerUnitLength2 = CalcHelpers.multiply(nominalMassPerArea2, 0.00785d);
        int unit2 = this.m_spnr[6];
        // Same branch layout as the first set. Values 0 and 7 leave m_txt_ans[18] unchanged.
        switch (unit2) {
            case 1:
                this.m_txt_ans[18].setText(formatNumbers(formatNumber(String.valueOf(l2))));
                break;
            case 2:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.1d, this)));
                break;
            case 3:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.001d, this)));
                break;
            case 4:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.0393700787d, this)));
                break;
            case 5:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.0032808399d, this)));
                break;
            case 6:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.0010936133d, this)));
                break;
            case 8:
                this.m_txt_ans[18].setText(formatNumbers(formatNumber(String.valueOf(massPerUnitLength2))));
                break;
            case 9:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength2, 0.001d, this)));
                break;
            case 10:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength2, 0.000001d, this)));
                break;
            case 11:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength2, 0.0352739619d, this)));
                break;
            case 12:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength2, 0.00220462262d, this)));
                break;
            default:
                if (unit2 >= 13) {
                    this.m_txt_ans[18].setText(formatNumbers(String.valueOf(dbl2)));
                }
                break;
        }

        // Third bar set: closed bars around the section, diameter in m_dblVal[2].
        Double spanThird = CalcHelpers.divideToDouble(this.m_strVal[2], 3.0d);
        // Divides a third of m_strVal[2] by the spacing m_dblVal[3], adds one and doubles. For
        // example, 1000 / 100 gives (10 + 1) * 2 = 22. A spacing of 0 gives Infinity or NaN
        // instead of an exception.
        double store = (spanThird / Double.parseDouble(this.m_dblVal[3]) + 1.0d) * 2.0d;
        Double count3 = ViewUtils.roundedProduct(this.m_param[7], store);
        double w1 = Double.parseDouble(this.m_strVal[0]);
        Double innerWidth = ViewUtils.subtractProduct(this.m_dblVal[5], 2.0d, w1);
        double w2 = Double.parseDouble(this.m_strVal[1]);
        Double innerDepth = ViewUtils.subtractProduct(this.m_dblVal[5], 2.0d, w2);
        double innerWidthValue = innerWidth;
        // Adding innerWidth to itself gives two widths. Together with innerDepth passed twice, the
        // next line covers all four sides.
        double doubleWidth = innerWidth + innerWidthValue;
        Double perimeter = ExportUtils.add(innerDepth, innerDepth + doubleWidth);
        // The 20-diameter term plus the two 6-diameter terms below make up the length added to the
        // perimeter.
        Double extraLength3 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[2], 20.0d);
        Double extraLengthA = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[2], 6.0d);
        Double extraLengthB = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[2], 6.0d);
        double perimeterValue = perimeter;
        double baseLength3 = extraLength3 + perimeterValue;
        Double length3 = ViewUtils.combineLengths(extraLengthB, extraLengthA, baseLength3);
        Double total3 = CalcHelpers.multiply(length3, count3);
        Double ls3 = CalcHelpers.divideToDouble(this.m_dblVal[2], 2.0d);
        double piRadius3 = ls3 * 3.141592653d;
        Double volume3 = CalcHelpers.multiply(total3, ls3 * piRadius3);
        Double weight3 = CalcHelpers.multiply(volume3, 0.00785d);
        // Here the spacing m_dblVal[4] is used and one is subtracted. For example, 1000 / 150 - 1
        // is about 5.67. If the span third is smaller than the spacing, the result is negative.
        double store2 = spanThird / Double.parseDouble(this.m_dblVal[4]) - 1.0d;
        Double count4 = ViewUtils.roundedProduct(this.m_param[7], store2);
        // count4 reuses length3 and the diameter m_dblVal[2]. Only the spacing differs between the
        // two groups of the third set.
        Double total4 = CalcHelpers.multiply(length3, count4);
        Double ls4 = CalcHelpers.divideToDouble(this.m_dblVal[2], 2.0d);
        Double volume4 = CalcHelpers.multiply(total4, ls4 * 3.141592653d * ls4);
        Double weight4 = CalcHelpers.multiply(volume4, 0.00785d);
        Double countSum = ExportUtils.add(count4, count3);
        Double volumeSum = ExportUtils.add(volume4, volume3);
        Double weightSum = ExportUtils.add(weight4, weight3);
        int unit3 = this.m_spnr[6];
        // This shows only the third set's length, not a sum. Weights and counts show weightSum and
        // countSum for both groups. Values 0 and 7 leave m_txt_ans[19] unchanged.
        switch (unit3) {
            case 1:
                this.m_txt_ans[19].setText(formatNumbers(formatNumber(String.valueOf(length3))));
                break;
            case 2:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.1d, this)));
                break;
            case 3:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.001d, this)));
                break;
            case 4:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.0393700787d, this)));
                break;
            case 5:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.0032808399d, this)));
                break;
            case 6:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.0010936133d, this)));
                break;
            case 8:
                this.m_txt_ans[19].setText(formatNumbers(formatNumber(String.valueOf(weightSum))));
                break;
            case 9:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(weightSum, 0.001d, this)));
                break;
            case 10:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(weightSum, 0.000001d, this)));
                break;
            case 11:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(weightSum, 0.0352739619d, this)));
                break;
            case 12:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(weightSum, 0.00220462262d, this)));
                break;
            default:
                if (unit3 >= 13) {
                    this.m_txt_ans[19].setText(formatNumbers(String.valueOf(countSum)));
                }
                break;
        }

        // Total volume of all bar sets, converted to the selected volume unit.
        double nominalMassPerAreaValue = nominalMassPerArea;
        // Despite the field name, this sums volumes: both groups of the third set plus the first
        // two sets.
        this.total_steel_wt = ExportUtils.add(volumeSum, nominalMassPerArea2 + nominalMassPerAreaValue);
        // S stays 0 when m_spnr[4] is outside 0 to 6, and 0 is then displayed.
        Double S = 0.0d;
        switch (this.m_spnr[4]) {
            case 0:
                S = this.total_steel_wt;
                break;
            case 1:
                S = this.total_steel_wt * 0.001d;
                break;
            case 2:
                S = this.total_steel_wt * 1.0E-9d;
                break;
            case 3:
                S = this.total_steel_wt * 6.10237441E-5d;
                break;
            case 4:
                S = this.total_steel_wt * 3.53146667E-8d;
                break;
            case 5:
                S = this.total_steel_wt * 1.30795062E-9d;
                break;
            case 6:
                S = this.total_steel_wt * 3.53146667E-10d;
                break;
        }
        // The value returned here, not S, is what enters totalCost together with weightSum and
        // massPerUnitLength2.
        double returned2 = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(S)), this.m_txt_ans[14], massPerUnitLength);
        Double totalCost = ExportUtils.add(weightSum, massPerUnitLength2 + returned2);
        // Values of m_spnr[5] outside 0 to 4 leave m_txt_ans[15] unchanged.
        switch (this.m_spnr[5]) {
            case 1:
                String result = ViewUtils.formatProduct(totalCost, 0.001d, this);
                this.m_txt_ans[15].setText(formatNumbers(result));
                break;
            case 2:
                String result2 = ViewUtils.formatProduct(totalCost, 0.000001d, this);
                this.m_txt_ans[15].setText(formatNumbers(result2));
                break;
            case 3:
                String result3 = ViewUtils.formatProduct(totalCost, 0.0352739619d, this);
                this.m_txt_ans[15].setText(formatNumbers(result3));
                break;
            case 4:
                String result4 = ViewUtils.formatProduct(totalCost, 0.00220462262d, this);
                this.m_txt_ans[15].setText(formatNumbers(result4));
                break;
            case 0:
                String result5 = formatNumber(String.valueOf(totalCost));
                this.m_txt_ans[15].setText(formatNumbers(result5));
                break;
        }
        // Values of m_spnr[3] outside 0 to 2 leave kgmScale at 0, so m_txt_ans[16] shows totalCost
        // multiplied by 0.
        Double kgmScale = 0.0d;
        double parseDouble;
        double conversion;
        switch (this.m_spnr[3]) {
            case 1:
                parseDouble = Double.parseDouble(this.m_param[6]);
                conversion = 0.0352739619d;
                kgmScale = parseDouble * conversion;
                break;
            case 2:
                parseDouble = Double.parseDouble(this.m_param[6]);
                conversion = 0.00220462262d;
                kgmScale = parseDouble * conversion;
                break;
            case 0:
                parseDouble = Double.parseDouble(this.m_param[6]);
                conversion = 0.001d;
                kgmScale = parseDouble * conversion;
                break;
        }
        String sv = ViewUtils.formatProduct(totalCost, kgmScale, this);
        this.m_txt_ans[16].setText(formatNumbers(sv));
        double area = Double.parseDouble(this.m_strVal[0]);
        double w5 = Double.parseDouble(this.m_strVal[1]);
        // The product of m_strVal[1] and m_strVal[0] is passed on with m_strVal[2]. For example,
        // 300 and 450 give 135000.
        double areaM = w5 * area;
        ViewUtils.setScaledValue(this.m_strVal[2], areaM, this);
    }


}
