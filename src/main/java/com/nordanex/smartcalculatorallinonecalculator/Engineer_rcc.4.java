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

    // Result fields
    public final TextView[] resultViews = new TextView[]{
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null
    };
    public final EditText[] inputFields = {
            null, null, null, null, null, null, null, null, null, null
    };
    /**
     * Slot 1 selects the length unit and slot 6 selects what rows 17–20 show. Slots 3, 4 and 5
     * select the cost, volume and weight units.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Indexed by selectedPosition - 2, so its length limits which selections are valid.
     */
    public final int[] scaleFactors;
    public Double totalResult;

    /**
     * Recomputes every result view (14 to 20) from the current strings and the unit selections in
     * unitModes. Any string read with Double.parseDouble must hold a number, because an empty or
     * non-numeric value throws NumberFormatException and stops the whole update partway through.
     */
    public final void updateResults2() {
        // Convert the entered lengths according to the selected length unit
        for (int idx = 0; idx < inputFields.length; idx++) {
            // Index 1 is never rescaled, so convertedValues[1] is read below in the unit it was
            // entered in. The loop bound is inputFields.length (10), so convertedValues[10] and
            // [11] are never rescaled either.
            if (idx != 1) {
                // Dividing by the factor moves the value out of the selected unit. For example,
                // with unitModes[1] == 2, "5" becomes 5 / 0.001 = 5000. Mode 0, the default,
                // leaves the string unchanged.
                switch (unitModes[1]) {
                    case 0:
                        convertedValues[idx] = convertedValues[idx];
                        break;
                    case 1:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.1);
                        break;
                    case 2:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.001);
                        break;
                    case 3:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.0393700787);
                        break;
                    case 4:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.0032808399);
                        break;
                    case 5:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.0010936133);
                        break;
                }
            }
        }

        // The loop above skips index 1, so this value is parsed without conversion.
        double length = Double.parseDouble(convertedValues[1]);
        Double depthValue = ViewUtils.roundedProduct(parameterValues[7], length);

        double waterDepth = Double.parseDouble(inputValues[3]);
         // convertedValues[7] is added into waterDepth here and is also passed to addAsDouble on
         // the next line together with waterDepth.
         waterDepth += Double.parseDouble(convertedValues[7]);

         Double totalDepth = CalcHelpers.addAsDouble(convertedValues[7], waterDepth);
         Double volume = CalcHelpers.multiplyBoxedDoubles(totalDepth, depthValue);


        Double diameter = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // Because diameter already holds half of convertedValues[0], diameter * area below equals
        // π times that half squared. For example, 12 gives 6 * (π * 6) ≈ 113.1.
        double area = 3.141592653 * diameter;
        Double pipeCapacity = CalcHelpers.multiplyBoxedDoubles(volume,(diameter * area));
        Double mServiceCharges = CalcHelpers.multiplyBoxedDoubles(pipeCapacity,0.00785);

        // Modes 1–6 show the depth, 8–12 show the weight, and 13 and above show depthValue. Modes
        // 0 and 7 match no branch and leave resultViews[17] showing its previous text. The same
        // rule holds for the three switches below.
        switch (unitModes[6]) {
            case 1:
                Double depthResult = totalDepth;
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(depthResult))));
                break;
            case 2:
                String depthInCm = ViewUtils.formatProduct(totalDepth, 0.1,this);
                resultViews[17].setText(formatNumbers(depthInCm));
                break;
            case 3:
                String depthInMeters = ViewUtils.formatProduct(totalDepth, 0.001,this);
                resultViews[17].setText(formatNumbers(depthInMeters));
                break;
            case 4:
                String depthInInches = ViewUtils.formatProduct(totalDepth, 0.0393700787,this);
                resultViews[17].setText(formatNumbers(depthInInches));
                break;
            case 5:
                String depthInFeet = ViewUtils.formatProduct(totalDepth, 0.0032808399,this);
                resultViews[17].setText(formatNumbers(depthInFeet));
                break;

            case 6:
                String depthInYd = ViewUtils.formatProduct(totalDepth, 0.0010936133,this);
                resultViews[17].setText(formatNumbers(depthInYd));
                break;
            case 8:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(mServiceCharges))));
                break;

            case 9:
                String added2 = ViewUtils.formatProduct(mServiceCharges, 0.001,this);
                resultViews[17].setText(formatNumbers(added2));
                break;
            case 10:
                String added3 = ViewUtils.formatProduct(mServiceCharges, 0.000001,this);
                resultViews[17].setText(formatNumbers(added3));
                break;
            case 11:
                String added4 = ViewUtils.formatProduct(mServiceCharges, 0.0352739619,this);
                resultViews[17].setText(formatNumbers(added4));
                break;
            case 12:
                String added5 = ViewUtils.formatProduct(mServiceCharges, 0.00220462262,this);
                resultViews[17].setText(formatNumbers(added5));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(depthValue)));
                }
                break;
        }

        // selectedPosition must be at least 2 and less than scaleFactors.length + 2, or the array
        // read below throws ArrayIndexOutOfBoundsException.
        int index = selectedPosition - 2;

        double scale = scaleFactors[index];
        double depth = CalcHelpers.subtractStringFromDouble(convertedValues[1], scale);
         Double result2 = ViewUtils.roundedProduct(parameterValues[7], depth);

         Double result = 0.0;
        // When result2 is exactly zero, result stays 0.0, so result3 and every value derived from
        // it for this row come out as zero.
        if (result2 != 0d) {

            double vol = Double.parseDouble(inputValues[3]);
            vol += Double.parseDouble(convertedValues[7]);
             result = CalcHelpers.addAsDouble(convertedValues[7], vol);
        }
         Double result3 = CalcHelpers.multiplyBoxedDoubles(result, result2);

        // Unlike the first row, this squares the half-diameter directly: π * radius * radius.
        Double radius = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
         Double result2x4 = (CalcHelpers.multiplyBoxedDoubles(result3 ,(3.141592653 * radius * radius)));
        Double result2x5 = CalcHelpers.multiplyBoxedDoubles(result2x4,0.00785);

        switch (unitModes[6]) {
            case 1:
                Double depthResult = result;
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(depthResult))));
                break;
            case 2:
                String depthInCm = ViewUtils.formatProduct(result, 0.1,this);
                resultViews[18].setText(formatNumbers(depthInCm));
                break;
            case 3:
                String depthInMeters = ViewUtils.formatProduct(result, 0.001,this);
                resultViews[18].setText(formatNumbers(depthInMeters));
                break;
            case 4:
                String depthInInches = ViewUtils.formatProduct(result, 0.0393700787,this);
                resultViews[18].setText(formatNumbers(depthInInches));
                break;
            case 5:
                String depthInFeet = ViewUtils.formatProduct(result, 0.0032808399,this);
                resultViews[18].setText(formatNumbers(depthInFeet));
                break;

            case 6:
                String depthInYd = ViewUtils.formatProduct(result, 0.0010936133,this);
                resultViews[18].setText(formatNumbers(depthInYd));
                break;

            case 8:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(result2x5))));
                break;

            case 9:
                String added2 = ViewUtils.formatProduct(result2x5, 0.001,this);
                resultViews[18].setText(formatNumbers(added2));
                break;
            case 10:
                String added3 = ViewUtils.formatProduct(result2x5, 0.000001,this);
                resultViews[18].setText(formatNumbers(added3));
                break;
            case 11:
                String added4 = ViewUtils.formatProduct(result2x5, 0.0352739619,this);
                resultViews[18].setText(formatNumbers(added4));
                break;
            case 12:
                String added5 = ViewUtils.formatProduct(result2x5, 0.00220462262,this);
                resultViews[18].setText(formatNumbers(added5));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(result2)));
                }
                break;
        }

         Double result5 = ViewUtils.roundedProduct(parameterValues[7], ViewUtils.addScaled(convertedValues[5], Double.parseDouble(inputValues[3]), 1.0));

         // result6 takes inputValues[0] and result7 takes inputValues[2]. The next row pairs them
         // differently, with inputValues[2] and inputValues[1].
         Double result6 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[0]));
         Double result7 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));

         // result8 combines result7 twice and result6 twice.
         Double result8 = ExportUtils.add(result7,result6+result6+result7);

         Double result9 = CalcHelpers.multiplyStringAsDouble(convertedValues[3],20.0);
        // result10 and result11 use the same factor, 6.0, on the same value.
        Double result10 = CalcHelpers.multiplyStringAsDouble(convertedValues[3],6.0);
         Double result11 = CalcHelpers.multiplyStringAsDouble(convertedValues[3],6.0);

        Double result12 = ViewUtils.subtractSum(result11,result10,(result9 + result8));

         Double result13 = CalcHelpers.multiplyBoxedDoubles(result12,result5);

         Double result14x = CalcHelpers.divideToDouble(convertedValues[3],2.0);
        Double result14 = (CalcHelpers.multiplyBoxedDoubles(result13,(result14x * (result14x * 3.141592653))));
        Double result15 = CalcHelpers.multiplyBoxedDoubles(result14,0.00785);

        switch (unitModes[6]) {
            case 1:
                Double depthResult = result12;
                resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(depthResult))));
                break;
            case 2:
                String depthInCm = ViewUtils.formatProduct(result12, 0.1,this);
                resultViews[19].setText(formatNumbers(depthInCm));
                break;
            case 3:
                String depthInMeters = ViewUtils.formatProduct(result12, 0.001,this);
                resultViews[19].setText(formatNumbers(depthInMeters));
                break;
            case 4:
                String depthInInches = ViewUtils.formatProduct(result12, 0.0393700787,this);
                resultViews[19].setText(formatNumbers(depthInInches));
                break;
            case 5:
                String depthInFeet = ViewUtils.formatProduct(result12, 0.0032808399,this);
                resultViews[19].setText(formatNumbers(depthInFeet));
                break;
            case 6:
                String depthInYd = ViewUtils.formatProduct(result12, 0.0010936133,this);
                resultViews[19].setText(formatNumbers(depthInYd));
                break;

            case 8:
                resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(result15))));
                break;
            case 9:
                String added2 = ViewUtils.formatProduct(result15, 0.001,this);
                resultViews[19].setText(formatNumbers(added2));
                break;
            case 10:
                String added3 = ViewUtils.formatProduct(result15, 0.000001,this);
                resultViews[19].setText(formatNumbers(added3));
                break;
            case 11:
                String added4 = ViewUtils.formatProduct(result15, 0.0352739619,this);
                resultViews[19].setText(formatNumbers(added4));
                break;
            case 12:
                String added5 = ViewUtils.formatProduct(result15, 0.00220462262,this);
                resultViews[19].setText(formatNumbers(added5));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(result5)));
                }
                break;
        }

         Double r5 = ViewUtils.roundedProduct(parameterValues[7], ViewUtils.addScaled(convertedValues[5], Double.parseDouble(inputValues[3]), 1.0));

       Double r6 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        Double r7 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));

        Double r8 = ExportUtils.add(r7,r6+r6+r7);

        Double r9 = CalcHelpers.multiplyStringAsDouble(convertedValues[4],20.0);
        Double r10 = CalcHelpers.multiplyStringAsDouble(convertedValues[4],6.0);


        Double r11 = CalcHelpers.multiplyStringAsDouble(convertedValues[4],6.0);
       Double r12 = ViewUtils.subtractSum(r11,r10,(r9 + r8 ));

       Double r13 = CalcHelpers.multiplyBoxedDoubles(r12,r5);

        Double r14x = CalcHelpers.divideToDouble(convertedValues[4],2.0);
        Double r14 = (CalcHelpers.multiplyBoxedDoubles(r13,(r14x * (r14x * 3.141592653))));
       Double r15 = CalcHelpers.multiplyBoxedDoubles(r14,0.00785);

        switch (unitModes[6]) {
            case 1:
                Double depthResult = r12;
                resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(depthResult))));
                break;
            case 2:
                String depthInCm = ViewUtils.formatProduct(r12, 0.1,this);
                resultViews[20].setText(formatNumbers(depthInCm));
                break;
            case 3:
                String depthInMeters = ViewUtils.formatProduct(r12, 0.001,this);
                resultViews[20].setText(formatNumbers(depthInMeters));
                break;
            case 4:
                String depthInInches = ViewUtils.formatProduct(r12, 0.0393700787,this);
                resultViews[20].setText(formatNumbers(depthInInches));
                break;
            case 5:
                String depthInFeet = ViewUtils.formatProduct(r12, 0.0032808399,this);
                resultViews[20].setText(formatNumbers(depthInFeet));
                break;
            case 6:
                String depthInYd = ViewUtils.formatProduct(r12, 0.0010936133,this);
                resultViews[20].setText(formatNumbers(depthInYd));
                break;

            case 8:
                resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(r15))));
                break;
            case 9:
                String added2 = ViewUtils.formatProduct(r15, 0.001,this);
                resultViews[20].setText(formatNumbers(added2));
                break;
            case 10:
                String added3 = ViewUtils.formatProduct(r15, 0.000001,this);
                resultViews[20].setText(formatNumbers(added3));
                break;
            case 11:
                String added4 = ViewUtils.formatProduct(r15, 0.0352739619,this);
                resultViews[20].setText(formatNumbers(added4));
                break;
            case 12:
                String added5 = ViewUtils.formatProduct(r15, 0.00220462262,this);
                resultViews[20].setText(formatNumbers(added5));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(r5)));
                }
                break;
        }


        // These four terms are the volumes before the 0.00785 factor is applied, so totalResult is
        // the unconverted total volume.
        totalResult = ExportUtils.add(r14, result14 + (result2x4 + pipeCapacity));

        // A unitModes[4] value outside 0–6 leaves convertedTotal at 0.0.
        Double convertedTotal = 0.0;
        switch (unitModes[4]) {
            case 0:
                convertedTotal = totalResult;
                break;
            case 1:
                convertedTotal = totalResult * 0.001;
                break;
            case 2:
                convertedTotal = totalResult * 0.000000001;
                break;
            case 3:
                convertedTotal = totalResult * 0.0000610237441;
                break;
            case 4:
                convertedTotal = totalResult * 0.0000000353146667;
                break;
            case 5:
                convertedTotal = totalResult * 0.00000000130795062;
                break;

            case 6:
                convertedTotal = totalResult * 0.000000000353146667;
                break;

        }


        // setRccTextAndReturn writes resultViews[14]. Its return value, taken with
        // mServiceCharges, is the starting sum for the weight total.
        double waterCapacityTotal = ViewUtils.setRccTextAndReturn(this,formatNumber(String.valueOf(convertedTotal)),resultViews[14],mServiceCharges);

        // The weight totals of the other three rows are added here and on the next line, after the
        // 0.00785 factor.
        waterCapacityTotal += result2x5;
         Double surfaceTotal = ExportUtils.add(r15,result15+waterCapacityTotal);

        // A unitModes[5] value outside 0–4 leaves resultViews[15] unchanged.
        switch (unitModes[5])
        {
            case 0:
                Double depthResult = surfaceTotal;
                String depthInCent = formatNumber(String.valueOf(depthResult));
                resultViews[15].setText(formatNumbers(depthInCent));
                break;
            case 1:
                String depthInAcres = ViewUtils.formatProduct(surfaceTotal, 0.001,this);
                resultViews[15].setText(formatNumbers(depthInAcres));
                break;
            case 2:
                String depthInMeters = ViewUtils.formatProduct(surfaceTotal, 0.000001,this);
                resultViews[15].setText(formatNumbers(depthInMeters));
                break;
            case 3:
                String depthInYards = ViewUtils.formatProduct(surfaceTotal, 0.0352739619,this);
                resultViews[15].setText(formatNumbers(depthInYards));
                break;
            case 4:
                String depthInFeet = ViewUtils.formatProduct(surfaceTotal, 0.00220462262,this);
                resultViews[15].setText(formatNumbers(depthInFeet));
                break;

        }

        // parameterValues[6] is parsed only for unitModes[3] values 0–2. Any other mode gives a
        // cost per unit of 0, so the cost shown is zero.
        Double costPerUnit = switch (unitModes[3]) {
            case 0 -> Double.parseDouble(parameterValues[6]) * 0.001;
            case 1 -> Double.parseDouble(parameterValues[6]) * 0.0352739619;
            case 2 -> Double.parseDouble(parameterValues[6]) * 0.00220462262;
            default -> 0.0;
        };

        String totalCostString = ViewUtils.formatProduct(surfaceTotal, costPerUnit,this);
        resultViews[16].setText(formatNumbers(totalCostString));

        // This last step reads only inputValues[0..2], so none of the unit conversions above
        // affect it. Its result is handed to setScaledValue along with inputValues[3].
        double r= Double.parseDouble(inputValues[1]);
        double d = CalcHelpers.subtractStringFromDouble(inputValues[2],r);

        Double s= CalcHelpers.multiplyStringAsDouble(inputValues[2],d);

        Double l = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0]));
        double k = ViewUtils.add(l, s);

        ViewUtils.setScaledValue(inputValues[3],k,this);
    }
}
