package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Screen that fills tx[14..21] from the values in converValues, firstResultValues and
 * secondResultValues, using the unit choices held in unitModes.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int selectedType = 0;
    public final int[] scaleFactors;
    /**
     * Only indexes 14 to 21 are written by computeResults3.
     */
    public final TextView[] tx = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};

    public final EditText[] et = {null, null, null, null, null, null, null, null, null, null};

    /**
     * Read by computeResults3 at [1] (input length unit), [3] (tx[16] factor), [4] (tx[14] scale),
     * [5] (tx[15] scale) and [6] (tx[17..21] mode).
     */
    public final int[] unitModes = {
            2, 0, 2, 0, 2, 1, 3, 2, 2,
            0, 0, 0
    };

    public final String[] firstResultValues = {"", "", "", "", ""};

    public final String[] converValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public final String[] secondResultValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public Double resultAll;

    /**
     * Runs in a fixed order: convert inputs, compute five parts into tx[17..21], then totals into
     * tx[14], tx[15], tx[16]. It rewrites converValues[0] and [2..9] in place, so calling it twice
     * converts those values twice.
     */
    public final void computeResults3() {
        int i;
        // Convert every length input except index 1 to the base unit
        for (i = 0; i < et.length; i++) {
            if (i != 1) {
                // Input case n divides by the factor that output case n + 1 of unitModes[6]
                // multiplies by (0.1, 0.001, 0.0393700787, 0.0032808399, 0.0010936133). Change
                // both tables together or round trips stop matching.
                switch (unitModes[1]) {
                    case 1:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.1);
                        break;
                    case 2:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.001);
                        break;
                    case 3:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.0393700787);
                        break;
                    case 4:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.0032808399);
                        break;
                    case 5:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.0010936133);
                        break;
                    case 0:
                        converValues[i] = converValues[i];
                        break;
                }
            }
        }


        // firstResultValues[0..2], converValues[0..8] and secondResultValues[6] must hold numeric
        // text before this runs, or Double.parseDouble throws NumberFormatException and no result
        // view is updated.
        Double tread = ViewUtils.roundedProduct(secondResultValues[7] , Double.parseDouble(converValues[1]));
        Double circunference = Double.parseDouble(firstResultValues[2]) + (Double.parseDouble(converValues[8]));
        Double aside =  CalcHelpers.addAsDouble(converValues[8], circunference);
        Double b = CalcHelpers.multiplyBoxedDoubles(aside , tread);
        Double edge = CalcHelpers.divideToDouble(converValues[0] ,2);
        // 3.141592653 is π truncated to nine decimals. Math.PI differs after that, so switching
        // would shift trailing digits of every result.
        Double fisrt_area = CalcHelpers.multiplyBoxedDoubles(b, edge * (edge * 3.141592653));
        // The same 0.00785 factor turns each of the five part values into its quantity, so all
        // parts stay on one scale.
        Double qty = CalcHelpers.multiplyBoxedDoubles(fisrt_area, 0.00785);


        // unitModes[6] picks what tx[17..21] show: 1 to 6 is the length-like value, 8 to 12 is the
        // quantity, 13 and up is a count. 0, 7 and negatives match nothing, so the views keep
        // their previous text.
        switch (unitModes[6]) {
            case 1:{
                String area;
                area = everyRoundx(String.valueOf(aside));
                tx[17].setText(everyRoundy(area));
                break;
            }
            case 2:{
                String area = ViewUtils.formatProduct(aside, 0.1, this);

                tx[17].setText(everyRoundy(area));
                break;
            }
            case 3:{
                String area = ViewUtils.formatProduct(aside, 0.001, this);
                tx[17].setText(everyRoundy(area));
                break;
            }
            case 4: {
                String area = ViewUtils.formatProduct(aside, 0.0393700787, this);
                tx[17].setText(everyRoundy(area));
                break;
            }
            case 5:{
                String area = ViewUtils.formatProduct(aside, 0.0032808399, this);
                tx[17].setText(everyRoundy(area));
                break;
            }
           case 6:{
               String area = ViewUtils.formatProduct(aside, 0.0010936133, this);
                tx[17].setText(everyRoundy(area));
                break;
            }
           case 8:{
               String area;
               area = everyRoundx(String.valueOf(qty));
               tx[17].setText(everyRoundy(area));
               break;
           }
           case 10: {
               String parts = ViewUtils.formatProduct(qty, 0.000001, this);
               tx[17].setText(everyRoundy(parts));
               break;
           }
           case 9:{
               String parts = ViewUtils.formatProduct(qty, 0.001, this);
                tx[17].setText(everyRoundy(parts));
                break;
           }
           case 11: {
               String parts = ViewUtils.formatProduct(qty, 0.0352739619, this);
               tx[17].setText(everyRoundy(parts));
                break;
           }
           case 12:  {
               String parts = ViewUtils.formatProduct(qty, 0.00220462262, this);
                tx[17].setText(everyRoundy(parts));
                break;
            }
           default:
               if (unitModes[6] >= 13) {
                   tx[17].setText(everyRoundy(String.valueOf(tread)));
               }
               break;
        }



        // selectedType must be at least 2 and less than scaleFactors.length + 2, or
        // scaleFactors[index] throws ArrayIndexOutOfBoundsException; the default of 0 fails.
        int index = (selectedType - 2);
        double area = CalcHelpers.subtractStringFromDouble(converValues[1] , scaleFactors[index]);
        Double ddd = ViewUtils.roundedProduct(secondResultValues[7], area);
        Double rr = 0.0;
        // rr stays 0.0 when ddd is zero, so the circumference sum is skipped. Otherwise rr repeats
        // the aside computation with the same inputs and equals aside.
        if (ddd != 0.0) {
            circunference = Double.parseDouble(firstResultValues[2]) + (Double.parseDouble(converValues[8]));
            rr = CalcHelpers.addAsDouble(converValues[8], circunference);
        }

        b = CalcHelpers.multiplyBoxedDoubles(rr, ddd);
        edge = CalcHelpers.divideToDouble(converValues[2] ,2);
        Double second_area = CalcHelpers.multiplyBoxedDoubles(b, edge * (edge * 3.141592653));
        Double qty2 = CalcHelpers.multiplyBoxedDoubles(second_area, 0.00785);

        switch (unitModes[6]) {
            case 1: {
                String area2 = everyRoundx(String.valueOf(rr));
                tx[18].setText(everyRoundy(area2));
                break;
            }
            case 2:{
                String area3 = ViewUtils.formatProduct(rr, 0.1, this);
                tx[18].setText(everyRoundy(area3));
                break;
            }
           case 3:{
               String area4 = ViewUtils.formatProduct(rr, 0.001, this);
                tx[18].setText(everyRoundy(area4));
                break;
           }
            case 4:{
                String area5 = ViewUtils.formatProduct(rr, 0.0393700787, this);
                tx[18].setText(everyRoundy(area5));
                break;
            }
            case 5: {
                String area6 = ViewUtils.formatProduct(rr, 0.0032808399, this);
                tx[18].setText(everyRoundy(area6));
                break;
            }
            case 6: {
                String area7 = ViewUtils.formatProduct(rr, 0.0010936133, this);
                tx[18].setText(everyRoundy(area7));
                break;
            }
            case 8:{
                String area9;
                area9 = everyRoundx(String.valueOf(qty2));
                tx[18].setText(everyRoundy(area9));
                break;
            }
            case 10: {
                String parts2 = ViewUtils.formatProduct(qty2, 0.000001, this);
                tx[18].setText(everyRoundy(parts2));
                break;
            }
            case 9:{
                String parts3 = ViewUtils.formatProduct(qty2, 0.001, this);
                tx[18].setText(everyRoundy(parts3));
                break;
            }
            case 11: {
                String parts4 = ViewUtils.formatProduct(qty2, 0.0352739619, this);
                tx[18].setText(everyRoundy(parts4));
                break;
            }
            case 12: {
                String parts5 = ViewUtils.formatProduct(qty2, 0.00220462262, this);
                tx[18].setText(everyRoundy(parts5));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    String area8;
                    area8 = String.valueOf(ddd);
                    tx[18].setText(everyRoundy(area8));
                }
                break;
        }

        circunference = ViewUtils.divideThenAdd(converValues[6] , Double.parseDouble(firstResultValues[2]) , 1);
         b =  ViewUtils.roundedProduct( secondResultValues[7] , circunference);
         double value = ViewUtils.subtractProduct(converValues[7], 2.0, Double.parseDouble(firstResultValues[0]));
         double alternate = Double.parseDouble(firstResultValues[1]);
         double flag = ViewUtils.subtractProduct( converValues[7] , 2.0 , alternate);
         // sum holds flag plus value twice; edge then combines flag with that sum.
         double sum = flag + (value + value);
        edge = ExportUtils.sumAsDouble(flag, sum);
        double flg = CalcHelpers.multiplyStringAsDouble( converValues[3] , 20.0);
         Double nnn = CalcHelpers.multiplyStringAsDouble(converValues[3], 6.0);
        Double b2 = ViewUtils.subtractSum(CalcHelpers.multiplyStringAsDouble(converValues[3], 6.0), nnn, edge + flg);
         Double c = CalcHelpers.multiplyBoxedDoubles(b2 , b);
         Double r = CalcHelpers.divideToDouble(converValues[3] , 2);
        Double trd = CalcHelpers.multiplyBoxedDoubles(c, r * 3.141592653 * r);
        Double qty3 = CalcHelpers.multiplyBoxedDoubles(trd, 0.00785);

        switch (unitModes[6]) {

            case 1: {
                String parts9 = everyRoundx(String.valueOf(b2));
                tx[19].setText(everyRoundy(parts9));
                break;
            }
            case 2:{
                String parts6 =  ViewUtils.formatProduct(b2, 0.1, this);
                tx[19].setText(everyRoundy(parts6));
               break;
            }
          case 3:  {
              String parts7 = ViewUtils.formatProduct(b2, 0.001, this);
                tx[19].setText(everyRoundy(parts7));
                break;
            }
          case 4:  {
              String parts8 = ViewUtils.formatProduct(b2, 0.0393700787, this);
                tx[19].setText(everyRoundy(parts8));
           }
            break;
           case 5: {
               String parts10 = ViewUtils.formatProduct(b2, 0.0032808399, this);
                tx[19].setText(everyRoundy(parts10));
                break;
           }
          case 6:  {
              String parts11 = ViewUtils.formatProduct(b2, 0.0010936133, this);
                tx[19].setText(everyRoundy(parts11));
                break;
            }
                case 8:{
                    String areal = everyRoundx(String.valueOf(qty3));
                    tx[19].setText(everyRoundy(areal));
                    break;
                }

                case 9:{
                    String areal1 = ViewUtils.formatProduct(qty3, 0.001, this);
                    tx[19].setText(everyRoundy(areal1));
                    break;
                }
               case 10: {
                   String areal2 = ViewUtils.formatProduct(qty3, 0.000001, this);
                    tx[19].setText(everyRoundy(areal2));
                    break;
               }
               case 11: {
                   String areal3 = ViewUtils.formatProduct(qty3, 0.0352739619, this);
                    tx[19].setText(everyRoundy(areal3));
                    break;
               }
              case 12:  {
                  String areal4 = ViewUtils.formatProduct(qty3, 0.00220462262, this);
                    tx[19].setText(everyRoundy(areal4));
                    break;
               }
            default:
                if (unitModes[6] >= 13) {
                    tx[19].setText(everyRoundy(String.valueOf(b)));
                }
                break;

        }


        // Recomputes circunference and b with the same inputs as the previous block, so each
        // block's b is the same value.
        circunference = ViewUtils.divideThenAdd(converValues[6] , Double.parseDouble(firstResultValues[2]) , 1);
        b =  ViewUtils.roundedProduct( secondResultValues[7] , circunference);
        // Halves the remainder after removing two converValues[7]; e.g. 300 and 25 give ((300 -
        // 50) / 4) * 2 = 125.
        aside = (((Double.parseDouble(firstResultValues[0]) - (Double.parseDouble(converValues[7]) * 2)) / 4) * 2);
        double alternate2 = Double.parseDouble(firstResultValues[1]);
        double flag2 = ViewUtils.subtractProduct( converValues[7] , 2.0 , alternate2);
        double sum2 = flag2 + (aside + aside);
        edge = ExportUtils.sumAsDouble(flag2, sum2);

        double value11 = CalcHelpers.multiplyStringAsDouble(converValues[4], 20.0);
        Double nnn11 = CalcHelpers.multiplyStringAsDouble(converValues[4], 6.0);
        Double b21 = ViewUtils.subtractSum(CalcHelpers.multiplyStringAsDouble(converValues[4], 6.0), nnn11, value11 + edge);
        Double c11 = CalcHelpers.multiplyBoxedDoubles(b21 , b);
        Double r11 = CalcHelpers.divideToDouble(converValues[4] , 2);
        Double trd11 = CalcHelpers.multiplyBoxedDoubles(c11, r11 * (r11 * 3.141592653));
        Double qty4 = CalcHelpers.multiplyBoxedDoubles(trd11, 0.00785);

        switch (unitModes[6]) {

            case 1: {
                String parts13 = everyRoundx(String.valueOf(b21));
                tx[20].setText(everyRoundy(parts13));
                break;
            }
            case 2:{
                String parts12 =  ViewUtils.formatProduct(b21, 0.1, this);
                tx[20].setText(everyRoundy(parts12));
                break;
            }
            case 3:  {
                String parts19 = ViewUtils.formatProduct(b21, 0.001, this);
                tx[20].setText(everyRoundy(parts19));
                break;
            }
            case 4:  {
                String parts14 = ViewUtils.formatProduct(b21, 0.0393700787, this);
                tx[20].setText(everyRoundy(parts14));
            }
            break;
            case 5: {
                String parts17 = ViewUtils.formatProduct(b21, 0.0032808399, this);
                tx[20].setText(everyRoundy(parts17));
                break;
            }
            case 6:  {
                String parts18 = ViewUtils.formatProduct(b21, 0.0010936133, this);
                tx[20].setText(everyRoundy(parts18));
                break;
            }
            case 8:{
                String areall = everyRoundx(String.valueOf(qty4));
                tx[20].setText(everyRoundy(areall));
                break;
            }

            case 9:{
                String areal15 = ViewUtils.formatProduct(qty4, 0.001, this);
                tx[20].setText(everyRoundy(areal15));
                break;
            }
            case 10: {
                String areal16 = ViewUtils.formatProduct(qty4, 0.000001, this);
                tx[20].setText(everyRoundy(areal16));
                break;
            }
            case 11: {
                String areal17 = ViewUtils.formatProduct(qty4, 0.0352739619, this);
                tx[20].setText(everyRoundy(areal17));
                break;
            }
            case 12:  {
                String areal18 = ViewUtils.formatProduct(qty4, 0.00220462262, this);
                tx[20].setText(everyRoundy(areal18));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    tx[20].setText(everyRoundy(String.valueOf(b)));
                }
                break;

        }

         // Same circunference and b as the two blocks above. Only converValues[5] and
         // firstResultValues[1] feed this part's own terms.
         circunference = ViewUtils.divideThenAdd(converValues[6] , Double.parseDouble(firstResultValues[2]) , 1);
         b =  ViewUtils.roundedProduct( secondResultValues[7] , circunference);
         double alternat = Double.parseDouble(firstResultValues[1]);
        flag = ViewUtils.subtractProduct( converValues[7] , 2 , alternat);
         nnn = CalcHelpers.multiplyStringAsDouble(converValues[5], 6.0);
         value = CalcHelpers.multiplyStringAsDouble(converValues[5], 20.0);
         Double val = CalcHelpers.subtractAsDouble(nnn, value + flag);
        Double ddp = CalcHelpers.multiplyBoxedDoubles(val, b);
         r = CalcHelpers.divideToDouble(converValues[5], 2);
         Double trd5 = CalcHelpers.multiplyBoxedDoubles(ddp, r * (r * 3.141592653));
        Double qty5 = CalcHelpers.multiplyBoxedDoubles(trd5, 0.00785);

        switch (unitModes[6]) {
            case 1: {
                String parts15 = everyRoundx(String.valueOf(val));
                tx[21].setText(everyRoundy(parts15));
                break;
            }

            case 2: {
                String parts16 = ViewUtils.formatProduct(val, 0.1, this);
                tx[21].setText(everyRoundy(parts16));
                break;
            }

            case 3:  {
                String parts1 = ViewUtils.formatProduct(val, 0.001, this);
                tx[21].setText(everyRoundy(parts1));
                break;
            }

            case 4:  {
                String parts = ViewUtils.formatProduct(val, 0.0393700787, this);
                tx[21].setText(everyRoundy(parts));
                break;
            }
            case 5: {
                String parts2 = ViewUtils.formatProduct(val, 0.0032808399, this);
                tx[21].setText(everyRoundy(parts2));
                break;
            }
               case 6:  {
                String parts3 = ViewUtils.formatProduct(val, 0.0010936133, this);
                   tx[21].setText(everyRoundy(parts3));
                   break;
            }
                case 8:{
                    String areal5 = everyRoundx(String.valueOf(qty5));
                    tx[21].setText(everyRoundy(areal5));
                    break;
                }

                case 9:{
                    String areal6 = ViewUtils.formatProduct(qty5, 0.001, this);
                    tx[21].setText(everyRoundy(areal6));
                    break;
                }
                case 10: {
                    String areal7 = ViewUtils.formatProduct(qty5, 0.000001, this);
                    tx[21].setText(everyRoundy(areal7));
                    break;
                }

                case 11: {
                    String areal8 = ViewUtils.formatProduct(qty5, 0.0352739619, this);
                    tx[21].setText(everyRoundy(areal8));
                    break;
                }

               case 12:  {
                   String areal9 = ViewUtils.formatProduct(qty5, 0.00220462262, this);
                    tx[21].setText(everyRoundy(areal9));
                    break;
                }
            default:
                if (unitModes[6] >= 13) {
                    tx[21].setText(everyRoundy(String.valueOf(b)));
                }
                break;

        }
        // Sums the five part values before the 0.00785 scaling (fisrt_area, second_area, trd,
        // trd11, trd5), so tx[14] reports the combined amount, not a weight.
        resultAll = ExportUtils.sumAsDouble(trd5, trd11 + (trd + (second_area + fisrt_area)));
        String rrt = "";

        Double qtyy = 0.0;

        // A unitModes[4] value outside 0..6 leaves qtyy at 0.0, and tx[14] is then set from "0.0".
        switch (unitModes[4]) {

            case 0:
                qtyy = resultAll;
                break;
            case 1:
                qtyy = resultAll * 0.001;
                break;
            case 2:
                qtyy = resultAll * 0.000000001;
                break;
            case 3:
                qtyy = resultAll * 0.0000610237441;
                break;
            case 4:
                qtyy = resultAll * 0.0000000353146667;
                break;
            case 5:
                qtyy = resultAll * 0.00000000130795062;
                break;
            case 6:
                qtyy = resultAll * 0.000000000353146667;
                break;

        }
        String t = everyRoundx(String.valueOf(qtyy));
        double sf2 = 0;
        // sf2 stands in for qty in the total weight, so whatever setRccTextAndReturn returns is
        // the first part's contribution to tx[15] and tx[16].
        sf2 = ViewUtils.setRccTextAndReturn(this, t, tx[14], qty);

        double smw = qty2 + sf2;
        double szz = qty3 + smw;
        Double totalWeight = ExportUtils.sumAsDouble(qty5, qty4 + szz);

        // A unitModes[5] value outside 0..4 leaves tx[15] unchanged.
        switch (unitModes[5]) {
            case 0:


                rrt = everyRoundx(String.valueOf(totalWeight));
                tx[15].setText(everyRoundy(rrt));
                break;
            case 1:
                rrt = ViewUtils.formatProduct(totalWeight, 0.001, this);
                tx[15].setText(everyRoundy(rrt));
                break;
            case 2:
                rrt = ViewUtils.formatProduct(totalWeight, 0.000001, this);
                tx[15].setText(everyRoundy(rrt));
                break;
            case 3:
                rrt = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
                tx[15].setText(everyRoundy(rrt));
                break;
            case 4:
                rrt = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
                tx[15].setText(everyRoundy(rrt));
                break;


        }
        String totalqty = "";
        double total = 0;

        // A unitModes[3] value outside 0..2 leaves total at 0, so formatProduct gets a zero factor
        // for tx[16].
        switch (unitModes[3]) {

            case 0:
                total =  (Double.parseDouble(secondResultValues[6]) * 0.001);
                break;
            case 1:
                total = (Double.parseDouble(secondResultValues[6]) * 0.0352739619);
                break;
            case 2:
                total =    (Double.parseDouble(secondResultValues[6]) * 0.00220462262);
                break;

        }

        totalqty = ViewUtils.formatProduct(totalWeight, total, this);
        tx[16].setText(everyRoundy(totalqty));

        double d, dd, rs;

        // rs is firstResultValues[0] times firstResultValues[1]; e.g. 300 and 2 give 600, passed
        // on with firstResultValues[2].
        d = Double.parseDouble( firstResultValues[0]);
        dd = Double.parseDouble( firstResultValues[1]);
        rs = dd * d;

       ViewUtils.setScaledValue(firstResultValues[2], rs, this);
    }





}
