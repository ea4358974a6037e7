package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import app.ads.InterstitialAd;

/**
 * Reinforcement calculator screen. recalculate2 reads the unit codes and string buffers below and
 * writes its totals into the result views.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public InterstitialAd interstitialAd;
    /**
     * recalculate2 reads subtractDia[selectedPosition - 2], so this must be at least 2 before that
     * call; the default 0 would throw ArrayIndexOutOfBoundsException.
     */
    public int selectedPosition = 0;
    /**
     * All 39 slots start null. recalculate2 calls setText on slots 14 to 20, so those must be
     * bound first.
     */
    public final TextView[] results = {
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null};
    public final EditText[] args = {null, null, null, null, null,
            null, null, null, null, null,};

    public final int[] subtractDia;
    /**
     * One unit code per slot. recalculate2 reads [1] as the input length unit, [3] for the rate
     * scaling, [4] for the volume total, [5] for the summed total and [6] for rows 17 to 20.
     */
    public final int[] unitOfLength = { 2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] converted_value = {"", "", "", "", ""};
    /**
     * recalculate2 rescales slots 0 to 9, except slot 1, in place.
     */
    public final String[] temp_converted_value = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] selectedItemName = {"", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Stays null until recalculate2 has run once.
     */
    public Double totalNetStLen;
    /**
     * Every string it parses must hold a number, because Double.parseDouble throws
     * NumberFormatException on "". This covers converted_value[0..2], temp_converted_value[1], [6]
     * and [7], and selectedItemName[6].
     */
    @SuppressLint({"SetTextI18n", "CutPasteId"})
    public final void recalculate2() {

        // The bound is args.length (10), so slots 10 and 11 are never rescaled. The scaling
        // overwrites the buffer, so a second call without refilling it scales again: with code 2,
        // "2.5" becomes 2500, then 2500000.
        for (int i1 = 0; i1 < args.length; i1++) {
            // Slot 1 keeps the unit it was entered in.
            if (i1 != 1) {
                // Codes 0 to 5; any other code leaves values unchanged, as 0 does. These divisors
                // match the multipliers of output codes 2 to 6 below, so input code n pairs with
                // output code n + 1.
                switch (unitOfLength[1]) {
                    case 0:
                        temp_converted_value[i1] = temp_converted_value[i1];
                        break;
                    case 1:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.1);
                        break;
                    case 2:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.001);
                        break;
                    case 3:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.0393700787);
                        break;
                    case 4:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.0032808399);
                        break;
                    case 5:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.0010936133);
                        break;
                }


            }
        }
        Double bel = ViewUtils.roundedProduct(this.selectedItemName[7], Double.parseDouble(temp_converted_value[1])); // Bar Bending length before converting

        double sl = Double.parseDouble(converted_value[2]);  // Stirrups no after finalize the value
        double convtdSl = Double.parseDouble(temp_converted_value[7]) + sl; // Stirrups no

        // Main reinforcement
        Double totalLen = CalcHelpers.addAsDouble(temp_converted_value[7], convtdSl);
        // totalLen is temp_converted_value[7] + convtdSl, which is 2 × temp_converted_value[7] +
        // converted_value[2]. For example, 10 and 3 give 23.
        Double totalBbLen = CalcHelpers.multiplyBoxedDoubles(totalLen, bel);
        Double radius = CalcHelpers.divideToDouble(temp_converted_value[0], 2.0);
        double circum = radius * 3.141592653;
        // radius × circum is π r², so this is length × cross-section. A diameter of 12 gives r = 6
        // and about 113.097 per unit length.
        Double volume = CalcHelpers.multiplyBoxedDoubles(totalBbLen, radius * circum);

        Double totalSteelVol = CalcHelpers.multiplyBoxedDoubles(volume, (0.00785));
        // Codes 1 to 6 show the length scaled by the factor in each case, and 8 to 12 show the
        // steel value. Codes 7 and 0 or below leave the old text, and 13 and above show bel. The
        // next three switches follow the same scheme.
        switch (unitOfLength[6]) {

            case 1: {
                results[17].setText(formatNumbers(formatNumber(String.valueOf(totalLen))));
                break;
            }

            case 2: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.1), Engineer_rcc.this)));
                break;
            }

            case 3: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.001), Engineer_rcc.this)));
                break;
            }

            case 4: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.0393700787), Engineer_rcc.this)));
                break;
            }

            case 5: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.0032808399), Engineer_rcc.this)));
                break;
            }

            case 6: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.0010936133), Engineer_rcc.this)));
                break;
            }

            case 8: {
                results[17].setText(formatNumbers(formatNumber(String.valueOf(totalSteelVol))));
                break;
            }

            case 9: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalSteelVol, (1e-3), Engineer_rcc.this)));
                break;
            }

            case 10: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalSteelVol, (1e-6), Engineer_rcc.this)));
                break;
            }

            case 11: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalSteelVol, (0.0352739619), Engineer_rcc.this)));
                break;
            }

            case 12: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalSteelVol, (0.00220462262), Engineer_rcc.this)));
                break;
            }

            default: {
                if (unitOfLength[6] >= 13) {
                    results[17].setText(formatNumbers(String.valueOf(bel)));
                }
                break;
            }
        }


        // This index is only valid when selectedPosition is 2 or more.
        double subsml_dia = subtractDia[selectedPosition - 2];
        double cal_len = (CalcHelpers.subtractStringFromDouble(temp_converted_value[1], subsml_dia));
        Double net_cal_length = ViewUtils.roundedProduct(this.selectedItemName[7], cal_len); // Bar Bending length before converting
        Double totalNetLen = 0.0;
        // When net_cal_length is 0, totalNetLen stays 0, so every net product below and
        // results[18] come out 0.
        if(net_cal_length != 0) {
            double netSl = Double.parseDouble(converted_value[2]);
            double convertedNetSl = Double.parseDouble(temp_converted_value[7]) + netSl;
            totalNetLen = CalcHelpers.addAsDouble(temp_converted_value[7], convertedNetSl);
        }

        Double totalBsmtNetLen = CalcHelpers.multiplyBoxedDoubles(totalNetLen, net_cal_length);
        // The net radius comes from slot 2, while the main radius above comes from slot 0.
        Double netRadius = CalcHelpers.divideToDouble(temp_converted_value[2], 2.0);
        Double totalnetCircumLen = CalcHelpers.multiplyBoxedDoubles(totalBsmtNetLen, netRadius * 3.141592653 * netRadius);

        Double totalEwLongAndCslen = CalcHelpers.multiplyBoxedDoubles(totalnetCircumLen, (0.00785));

        switch (unitOfLength[6]) {
            case 1: {
                results[18].setText(formatNumbers(formatNumber(String.valueOf(totalNetLen))));
                break;
            }

            case 2: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.1), Engineer_rcc.this)));
                break;
            }

            case 3: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.001), Engineer_rcc.this)));
                break;
            }

            case 4: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.0393700787), Engineer_rcc.this)));
                break;
            }

            case 5: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.0032808399), Engineer_rcc.this)));
                break;
            }

            case 6: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.0010936133), Engineer_rcc.this)));
                break;
            }

            case 8: {
                results[18].setText(formatNumbers(formatNumber(String.valueOf(totalEwLongAndCslen))));
                break;
            }

            case 9: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalEwLongAndCslen, (1e-3), Engineer_rcc.this)));
                break;
            }

            case 10: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalEwLongAndCslen, (1e-6), Engineer_rcc.this)));

                break;
            }

            case 11: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalEwLongAndCslen, (0.0352739619), Engineer_rcc.this)));

                break;
            }

            case 12: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalEwLongAndCslen, (0.00220462262), Engineer_rcc.this)));

                break;
            }

            default: {
                if (unitOfLength[6] >= 13) {
                    results[18].setText(formatNumbers(String.valueOf(net_cal_length)));
                }
                break;
            }
        }
        double fhby2 = Double.parseDouble(converted_value[2]);
        double bel12 = ViewUtils.divideAndAdd(temp_converted_value[5], fhby2, 1.0);
        Double bel4 = ViewUtils.roundedProduct(this.selectedItemName[7], bel12); // Bar Bending length before converting

        Double bel2 = ViewUtils.subtractProduct(temp_converted_value[6], 2.0, Double.parseDouble(converted_value[0]));

        Double bel7 = ViewUtils.subtractProduct(temp_converted_value[6], 2.0, Double.parseDouble(converted_value[1]));
        Double hy = ExportUtils.sumOf(bel7, bel7 + (bel2 + bel2));


        // bel11 and bel13 are the same 6× product; both go into subtractSum.
        Double bel10 = (CalcHelpers.multiplyStringAsDouble(temp_converted_value[3], 20.0));
        Double bel11 = (CalcHelpers.multiplyStringAsDouble(temp_converted_value[3], 6.0));
        Double bel13 = CalcHelpers.multiplyStringAsDouble(temp_converted_value[3], 6.0);


        Double bel15 = ViewUtils.subtractSum(bel13, bel11, (bel10 + hy));
        Double bel14 = CalcHelpers.multiplyBoxedDoubles(bel15,(bel4)); // new area

        Double fhby3 = CalcHelpers.divideToDouble(temp_converted_value[3], 2.0);

        double bel16 = fhby3 * 3.141592653;
        Double bel18 = CalcHelpers.multiplyBoxedDoubles(bel14, fhby3 * bel16);
        Double bel19 = CalcHelpers.multiplyBoxedDoubles(bel18, 7.85E-3);

        switch (unitOfLength[6]) {

            case 1: {
                results[19].setText(formatNumbers(formatNumber(String.valueOf(bel15))));
                break;
            }

            case 2: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.1, Engineer_rcc.this)));
                break;
            }

            case 3: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.001, Engineer_rcc.this)));
                break;
            }

            case 4: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.0393700787, Engineer_rcc.this)));
                break;
            }

            case 5: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.0032808399, Engineer_rcc.this)));
                break;
            }

            case 6: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.0010936133, Engineer_rcc.this)));
                break;
            }

            case 8: {
                results[19].setText(formatNumbers(formatNumber(String.valueOf(bel19))));
                break;
            }

            case 9: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel19, 1e-3, Engineer_rcc.this)));
                break;
            }

            case 10: {

                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel19, 1e-6, Engineer_rcc.this)));
                break;
            }
            case 11: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel19, 0.0352739619, Engineer_rcc.this)));
                break;
            }

            case 12: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel19, 0.00220462262, Engineer_rcc.this)));
                break;
            }

            default: {
                if (unitOfLength[6] >= 13) {
                    results[19].setText(formatNumbers(String.valueOf(bel4)));
                }
                break;
            }

        }



        double fhby2a = Double.parseDouble(converted_value[2]);
        double bel12a = ViewUtils.divideAndAdd(temp_converted_value[5], fhby2a, 1.0);

        Double bel4a = ViewUtils.roundedProduct(this.selectedItemName[7], bel12a); // Bar Bending length before converting

        // Unlike bel2 above, this splits the remainder in three. For example, 300 and 25 give (300
        // − 50) / 3 ≈ 83.33.
        double bel3a = (Double.parseDouble(converted_value[0]) - (Double.parseDouble(temp_converted_value[6]) * 2) ) / 3.0;

        Double bel7a = ViewUtils.subtractProduct(temp_converted_value[6], 2.0, Double.parseDouble(converted_value[1]));
        Double hy12 = ExportUtils.sumOf(bel7a, bel7a + (bel3a + bel3a));


        Double bel10a = (CalcHelpers.multiplyStringAsDouble(temp_converted_value[4], 20.0));
        Double bel11a = (CalcHelpers.multiplyStringAsDouble(temp_converted_value[4], 6.0));
        Double bel13a = CalcHelpers.multiplyStringAsDouble(temp_converted_value[4], 6.0);


        Double bel15a = ViewUtils.subtractSum(bel13a, bel11a, (bel10a + hy12));
        Double bel14a = CalcHelpers.multiplyBoxedDoubles(bel15a,(bel4a)); // new area
        Double fhby3a = CalcHelpers.divideToDouble(temp_converted_value[4], 2.0);

        double bel16a = fhby3a * 3.141592653;
        Double bel18a = CalcHelpers.multiplyBoxedDoubles(bel14a, fhby3a * bel16a);
        Double bel19a = CalcHelpers.multiplyBoxedDoubles(bel18a,(0.00785));

        switch (unitOfLength[6]) {

            case 1: {
                results[20].setText(formatNumbers(formatNumber(String.valueOf(bel15a))));
                break;
            }

            case 2: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.1, Engineer_rcc.this)));
                break;
            }

            case 3: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.001, Engineer_rcc.this)));
                break;
            }

            case 4: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.0393700787, Engineer_rcc.this)));
                break;
            }

            case 5: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.0032808399, Engineer_rcc.this)));
                break;
            }

            case 6: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.0010936133, Engineer_rcc.this)));
                break;
            }

            case 8: {
                results[20].setText(formatNumbers(formatNumber(String.valueOf(bel19a))));
                break;
            }

            case 9: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel19a, 1e-3, Engineer_rcc.this)));
                break;
            }

            case 10: {

                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel19a, 1e-6, Engineer_rcc.this)));
                break;
            }
            case 11: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel19a, 0.0352739619, Engineer_rcc.this)));
                break;
            }

            case 12: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel19a, 0.00220462262, Engineer_rcc.this)));
                break;
            }

            default: {
                if (unitOfLength[6] >= 13) {
                    results[20].setText(formatNumbers(String.valueOf(bel4a)));
                }
                break;
            }

        }

        // Sum of the four volumes before the 0.00785 factor. It is kept in the field and then
        // scaled below.
        totalNetStLen = ExportUtils.sumOf(bel18a, bel18 + (totalnetCircumLen + volume));


        double text13 = 0.0;

        // Codes 0 to 6; any other code leaves text13 at 0.
        switch (unitOfLength[4]) {
            case 0:
                text13 = totalNetStLen;
                break;
            case 1:
                text13 = totalNetStLen * (0.001);
                break;
            case 2:
                text13 = totalNetStLen * (1e-9);
                break;
            case 3:
                text13 = totalNetStLen * (6.10237441e-5);
                break;
            case 4:
                text13 = totalNetStLen * (3.53146667e-8);
                break;
            case 5:
                text13 = totalNetStLen * (1.30795062e-9);
                break;
            case 6:
                text13 = totalNetStLen * (3.53146667e-10);
                break;

        }

        // The returned value is added into sum1, so results[14] and the summed total depend on
        // this call.
        double total = ViewUtils.setRccTextAndReturn(Engineer_rcc.this, formatNumber(String.valueOf(text13)), results[14], totalSteelVol);

        Double sum1 = ExportUtils.sumOf(bel19a, bel19 + (totalEwLongAndCslen + total));

        // Codes 0 to 4; any other code leaves results[15] unchanged. The multipliers follow the
        // same order as output codes 8 to 12.
        if ((unitOfLength[5]) == 0) {
            results[15].setText(formatNumbers(formatNumber(String.valueOf(sum1))));
        } else if ((unitOfLength[5]) == 1) {
            results[15].setText(formatNumbers(ViewUtils.formatProduct(sum1, (1e-3), Engineer_rcc.this)));


        } else if ((unitOfLength[5]) == 2) {
            results[15].setText(formatNumbers(ViewUtils.formatProduct(sum1, (1e-6), Engineer_rcc.this)));


        } else if ((unitOfLength[5]) == 3) {
            results[15].setText(formatNumbers(ViewUtils.formatProduct(sum1, (0.0352739619), Engineer_rcc.this)));


        } else if ((unitOfLength[5]) == 4) {
            results[15].setText(formatNumbers(ViewUtils.formatProduct(sum1, (0.00220462262), Engineer_rcc.this)));

        }


        double text31 = 0;

        // Codes 0 to 2; any other code leaves text31 at 0, so results[16] shows sum1 × 0.
        if ((Integer) unitOfLength[3] == 0) {
            text31 = Double.parseDouble(selectedItemName[6]) * (0.001);
        } else if ((Integer) unitOfLength[3] == 1) {
            text31 = Double.parseDouble(selectedItemName[6]) * (0.0352739619);
        } else if ((Integer) unitOfLength[3] == 2) {
            text31 = Double.parseDouble(selectedItemName[6]) * (0.00220462262);
        }
        results[16].setText(formatNumbers(ViewUtils.formatProduct(sum1, text31, Engineer_rcc.this)));

         // The last step uses converted_value[0] × converted_value[1], and both must parse.
         ViewUtils.setScaledValue(converted_value[2], Double.parseDouble(converted_value[0]) * Double.parseDouble(converted_value[1]), Engineer_rcc.this );

    }

}
