package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Computes column and beam results plus total volume, weight and price from the text inputs in b1,
 * s11 and bh, and writes them into textViews.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public final TextView[] textViews = new TextView[39];
    public final EditText[] editTexts = new EditText[10];
    /**
     * Unit selectors: [1] input length unit, [3] rate unit, [4] volume unit, [5] weight unit, [6]
     * which per-member result textViews[17] and [18] show.
     */
    public final int[] masterUnitValues = {2, 0,2,0,2,1,3, 2,2,0, 0,0};
    public final String[] b1 = {"", "", "", "", ""};
    public final String[] s11 = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] bh = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public Double total;

    /**
     * b1[0..2], s11[0..4], bh[6] and bh[7] must hold numbers before this runs, because
     * Double.parseDouble throws on the initial empty strings. s11 is rewritten in place, so each
     * call expects freshly entered values.
     */
    public final void computeResults2() {
        // Only the first 10 entries of s11 are converted, and index 1 is left in its entered unit.
        for (int i=0;i<editTexts.length;i++){
            if(i==1){
                //Do nothing
            }else {
                // Convert the entered size to millimetres
                switch(masterUnitValues[1]){
                    case 0: //MM
                        s11[i] = s11[i];
                        break;
                    case 1: //CM
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.1);
                        break;
                    case 2: //M
                        // Dividing by the millimetre-to-unit factor gives millimetres, e.g. 1.5 m
                        // / 0.001 = 1500 mm.
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.001);
                        break;
                    case 3: //INCH
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.0393700787);
                        break;
                    case 4: //FEET
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.0032808399);
                        break;
                    case 5: //YARD
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.0010936133);
                        break;
                }
            }
        }

        String s16;

   //Column
    double s22 = Double.parseDouble(b1[1]) - 2.0*Double.parseDouble(s11[4]);
    double s9k = ViewUtils.divideThenAdd(s11[2], s22, 1.0);
    Double s14 = ViewUtils.roundedProduct(bh[7], s9k);
    // Example: b1[2]=3000, s11[4]=25, s11[0]=12 gives (3000 - 62) * 0.42 = 1233.96.
    Double s24 = (Double.parseDouble(b1[2]) - (2.0*Double.parseDouble(s11[4])+Double.parseDouble(s11[0]))) * 0.42;

    double dimension0 = Double.parseDouble(b1[0]);
    Double s29 = CalcHelpers.multiplyStringAsDouble(s11[0], 80.0);
    Double s31 = CalcHelpers.combineValues(CalcHelpers.multiplyStringAsDouble(s11[0], 2.0), s24 + (s29 + dimension0));

    Double s25 = CalcHelpers.multiplyBoxedDoubles(s31, s14);

        //Volume
    Double columnRadius = CalcHelpers.divideToDouble(s11[0], 2.0);
    // Cross-section area is pi r squared with r = s11[0] / 2, e.g. 12 gives r = 6 and about 113.1.
    double columnRadiusPi = columnRadius * 3.141592653;
    Double s40 = CalcHelpers.multiplyBoxedDoubles(s25, columnRadius * columnRadiusPi);
        //Weight
    Double s27 = CalcHelpers.multiplyBoxedDoubles(s40, 0.00785);
        // Column results
    switch (masterUnitValues[6]){
        case 0:
            break;
        case 1: //MM
            // s31 is already in millimetres, so no factor is applied.
            s16 = formatNumber(String.valueOf(s31));
            textViews[17].setText(formatNumbers(s16));
            break;
        case 2: //CM
            s16 = ViewUtils.formatProduct(s31, 0.1, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 3: //M
            s16 = ViewUtils.formatProduct(s31, 0.001, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 4: //INCH
            s16 = ViewUtils.formatProduct(s31, 0.0393700787, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 5: //FEET
            s16 = ViewUtils.formatProduct(s31, 0.0032808399, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 6: //YARD
            s16 = ViewUtils.formatProduct(s31, 0.0010936133, this);
            textViews[17].setText(formatNumbers(s16));
            break;
    }
    switch (masterUnitValues[6]){
        case 0:
            break;
        case 8: //G
            // The weight is treated as grams here, since it is shown without scaling.
            s16 = formatNumber(String.valueOf(s27));
            textViews[17].setText(formatNumbers(s16));
            break;
        case 9: //KG
            s16 = ViewUtils.formatProduct(s27, 0.001, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 10: //TON
            s16 = ViewUtils.formatProduct(s27, 1e-6, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 11: //OZ
            s16 = ViewUtils.formatProduct(s27, 0.0352739619, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 12: //LB
            s16 = ViewUtils.formatProduct(s27, 0.00220462262, this);
            textViews[17].setText(formatNumbers(s16));
            break;
    }
    // Codes from 13 up show s14 instead of a length or weight.
    if (masterUnitValues[6] >= 13) {
        textViews[17].setText(formatNumbers(String.valueOf(s14)));
    }

    //BEAM
    double s23 = Double.parseDouble(b1[0]) - 2.0*Double.parseDouble(s11[4]);
    double s9l = ViewUtils.divideThenAdd(s11[3], s23, 1.0);
    Double s15 = ViewUtils.roundedProduct(bh[7], s9l);
    Double s26 = (Double.parseDouble(b1[2]) - (2.0*Double.parseDouble(s11[4])+Double.parseDouble(s11[1]))) * 0.42;

    double dimension1 = Double.parseDouble(b1[1]);
    Double s30 = CalcHelpers.multiplyStringAsDouble(s11[1], 80.0);
    Double s32 = CalcHelpers.combineValues(CalcHelpers.multiplyStringAsDouble(s11[1], 2.0), s26 + (s30 + dimension1));

    Double s28 = CalcHelpers.multiplyBoxedDoubles(s32, s15);

    //Volume
    Double beamRadius = CalcHelpers.divideToDouble(s11[1], 2.0);
    Double s37 = CalcHelpers.multiplyBoxedDoubles(s28, beamRadius * 3.141592653 * beamRadius);
    //Weight
    Double s19 = CalcHelpers.multiplyBoxedDoubles(s37, 0.00785);
    // Beam results
    switch (masterUnitValues[6]){
        case 0:
            break;
        case 1: //MM
            s16 = formatNumber(String.valueOf(s32));
            textViews[18].setText(formatNumbers(s16));
            break;
        case 2: //CM
            s16 = ViewUtils.formatProduct(s32, 0.1, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 3: //M
            s16 = ViewUtils.formatProduct(s32, 0.001, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 4: //INCH
            s16 = ViewUtils.formatProduct(s32, 0.0393700787, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 5: //FEET
            s16 = ViewUtils.formatProduct(s32, 0.0032808399, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 6: //YARD
            s16 = ViewUtils.formatProduct(s32, 0.0010936133, this);
            textViews[18].setText(formatNumbers(s16));
            break;
    }
    switch (masterUnitValues[6]){
        case 0:
            break;
        case 8: //G
            s16 = formatNumber(String.valueOf(s19));
            textViews[18].setText(formatNumbers(s16));
            break;
        case 9: //KG
            s16 = ViewUtils.formatProduct(s19, 0.001, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 10: //TON
            s16 = ViewUtils.formatProduct(s19, 1e-6, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 11: //OZ
            s16 = ViewUtils.formatProduct(s19, 0.0352739619, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 12: //LB
            s16 = ViewUtils.formatProduct(s19, 0.00220462262, this);
            textViews[18].setText(formatNumbers(s16));
            break;
    }
    if (masterUnitValues[6] >= 13) {
        textViews[18].setText(formatNumbers(String.valueOf(s15)));
    }

    //Total column and beam volume
    total = ExportUtils.addValues(s37, s40);
    // Any unit code above 6 leaves the converted volume at 0.
    Double convertedVolume = 0.0;
    switch (masterUnitValues[4]){
        case 0: //mm3
            convertedVolume = total;
            break;
        case 1: //cm3
            convertedVolume = total*0.001;
            break;
        case 2: //m3
            convertedVolume = total*0.000000001;
            break;
        case 3: //Inch3
            convertedVolume = total*0.0000610237441;
            break;
        case 4: //Feet3
            convertedVolume = total*0.0000000353146667;
            break;
        case 5: //Yard3
            convertedVolume = total*0.00000000130795062;
            break;
        case 6:
            convertedVolume = total*0.000000000353146667;
            break;
    }
    //Total weight
    Double b = ExportUtils.addValues(s19, ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), textViews[14], s27));
    // b is in grams, and any unmatched code leaves textViews[15] unchanged.
    switch (masterUnitValues[5]){
        case 0: //g
            s16 = formatNumber(String.valueOf(b));
            textViews[15].setText(formatNumbers(s16));
            break;
        case 1: //kg
            s16 = ViewUtils.formatProduct(b, 0.001, this);
            textViews[15].setText(formatNumbers(s16));
            break;
        case 2: //ton
            s16 = ViewUtils.formatProduct(b, 1e-6, this);
            textViews[15].setText(formatNumbers(s16));
            break;
        case 3: //oz
            s16 = ViewUtils.formatProduct(b, 0.0352739619, this);
            textViews[15].setText(formatNumbers(s16));
            break;
        case 4: //lb
            s16 = ViewUtils.formatProduct(b, 0.00220462262, this);
            textViews[15].setText(formatNumbers(s16));
            break;
    }
    //Total price
    Double rate = 0.0;
    // The rate is turned into a price per gram, e.g. 60 per kg * 0.001 = 0.06 per g. Any other
    // code leaves the rate at 0, so the price shows 0.
    switch (masterUnitValues[3]){
        case 0: //Rate per kg
            rate  = Double.parseDouble(bh[6])*0.001;
            break;
        case 1: //Rate per oz
            rate  =  Double.parseDouble(bh[6])*0.0352739619;
            break;
        case 2: //Rate per lb
            rate  =  Double.parseDouble(bh[6])*0.00220462262;
            break;
    }
    s16 = ViewUtils.formatProduct(b, rate, this);
    textViews[16].setText(formatNumbers(s16));

    // s17k is b1[0] * b1[1], passed on together with b1[2].
    double s17k =Double.parseDouble(b1[0])*Double.parseDouble(b1[1]);
    ViewUtils.setScaledValue(b1[2], s17k, this);
}

}
