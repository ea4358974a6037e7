package com.nordanex.smartcalculatorallinonecalculator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Only slots 14 to 18 are written here. Each must hold a view before calculateResults runs,
     * since setText is called on it directly.
     */
    public final TextView[] resultViews = {
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null
    };

    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null};
    /**
     * calculateResults reads indexes 1, 3, 4, 5 and 6. The starting modes pick the branches used
     * when no selection has changed them.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public Double totalResult;


    /**
     * Computes the results from the stored strings and writes them to resultViews 14 to 18. The
     * parse calls throw NumberFormatException on an empty or non-numeric entry, so the inputs must
     * be filled first.
     */
    public final void calculateResults() {
        // bring every length input except index 1 into the common length unit
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 is skipped here and later read as given. Only indexes below
            // inputFields.length (10) are converted, so entries 10 and 11 keep their unit.
            if (i != 1) {
                // Every entry is rescaled in place by the single mode in unitModes[1]. Mode 0 and
                // any mode outside 1-5 leave the value as is. Example: mode 2 turns "5" into 5 /
                // 0.001 = 5000.
                switch (unitModes[1]) {
                    case 0:
                        convertedValues[i] = convertedValues[i];
                        break;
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
                }
            }
        }

        double stepDia = Double.parseDouble(convertedValues[1]);
        Double shellArea = ViewUtils.roundedProduct(parameterValues[7],stepDia);

        double tVal = Double.parseDouble(inputValues[1]);
        double b2i = Double.parseDouble(convertedValues[5]);
        // tVal is added to the parsed convertedValues[5] before the helper call, so that entry
        // counts twice in b2.
        b2i += tVal;
        Double b2;
        b2 = CalcHelpers.addAsDouble((convertedValues[5]), b2i);


        Double frontVertical = CalcHelpers.multiplyBoxedDoubles(b2, shellArea);

        Double stepHeight = CalcHelpers.divideToDouble(convertedValues[0],2);
        // stepHeight squared times pi is the area of a circle with diameter convertedValues[0].
        // Example: 10 gives 5 * 3.1416 * 5 = 78.54.
        Double spiralSurface = CalcHelpers.multiplyBoxedDoubles(frontVertical, stepHeight*3.141592653*stepHeight);
        Double stepWeight = CalcHelpers.multiplyBoxedDoubles(spiralSurface, 0.00785);

        // modes 1-6 are length units, 8-12 weight units, 13 and above the plain count
        switch (unitModes[6]) {

            // Modes 0, 7 and negative values match no case and skip the default write, so
            // resultViews[17] keeps its old text.
            case 1:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(b2))));
                break;
            case 2:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.1,this)));
                break;
            case 3:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.001,this)));
                break;
            case 4:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.0393700787,this)));
                break;
            case 5:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.0032808399,this)));
                break;
            case 6:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.0010936133,this)));
                break;

            case 8:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(stepWeight))));
                break;
            case 9:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stepWeight, 0.001,this)));
                break;
            case 10:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stepWeight, 0.000001,this)));
                break;
            case 11:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stepWeight, 0.0352739619,this)));
                break;
            case 12:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stepWeight, 0.00220462262,this)));
                break;

            default:
                if (unitModes[6] >= 13) {
                    // This branch shows shellArea without the formatNumber step that the other
                    // cases apply.
                    resultViews[17].setText(formatNumbers((String.valueOf(shellArea))));
                }
                break;
        }

        double t2Val = Double.parseDouble(inputValues[1]);
        double b1i = ViewUtils.divideAndAdd(convertedValues[3], t2Val, 1.0);
        Double b1 = ViewUtils.roundedProduct(parameterValues[7], b1i);

        // This reads inputValues, not convertedValues, so the diameter is used without the length
        // conversion.
        Double diameterVal = Double.parseDouble(inputValues[0]);
        Double length2 = 2 * Double.parseDouble(convertedValues[4]);
        length2 = diameterVal - length2;

        Double totalLength;


        double circumf = length2 *3.1415926535;
        Double spiralLength =  CalcHelpers.multiplyStringAsDouble(convertedValues[2], 20.0) +circumf;



        totalLength = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6.0), spiralLength);

        Double areaNv = CalcHelpers.multiplyBoxedDoubles(totalLength, b1);

        Double radiusB = CalcHelpers.divideToDouble(convertedValues[2],2.0);

        // Same circle-area pattern on convertedValues[2]. Example: 12 gives 6 * 3.1416 * 6 =
        // 113.1.
        Double weight = CalcHelpers.multiplyBoxedDoubles(areaNv, radiusB*3.141592653*radiusB);
        Double weight1 = CalcHelpers.multiplyBoxedDoubles(weight, 0.00785);

        // Mode 0, mode 7 and negative modes again leave resultViews[18] untouched.
        switch (unitModes[6]) {

            case 1:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(totalLength))));
                break;
            case 2:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.1,this)));
                break;
            case 3:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.001,this)));
                break;
            case 4:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.0393700787,this)));
                break;
            case 5:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.0032808399,this)));
                break;
            case 6:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.0010936133,this)));
                break;

            case 8:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(weight1))));
                break;
            case 9:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight1, 0.001,this)));
                break;
            case 10:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight1, .000001,this)));
                break;
            case 11:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight1, 0.0352739619,this)));
                break;
            case 12:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight1, 0.00220462262,this)));
                break;

            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers((String.valueOf(b1))));
                }
                break;
        }

        totalResult = ExportUtils.multiply(weight, spiralSurface);

        // volume in the selected volume unit
        Double tempWeight1 = 0.0;
        // A mode outside 0-6 leaves tempWeight1 at 0.0. Example: mode 1 scales 2000 to 2.0.
        switch (unitModes[4]) {
            case 0:
                tempWeight1 = totalResult;
                break;
            case 1:
                tempWeight1 = totalResult * 1.0E-3;
                break;
            case 2:
                tempWeight1 = totalResult * 1.0E-9;
                break;
            case 3:
                tempWeight1 = totalResult * 6.10237441E-5;
                break;
            case 4:
                tempWeight1 = totalResult * 3.53146667E-8;
                break;
            case 5:
                tempWeight1 = totalResult * 1.30795062E-9;
                break;
            case 6:
                tempWeight1 = totalResult * 3.53146667E-10;
                break;
        }

        Double opVolume = ViewUtils.setRccTextAndReturn(
                this,
                formatNumber(String.valueOf(tempWeight1)),
                resultViews[14],
                stepWeight
        );

        Double totalWeight2 = ExportUtils.multiply(weight1 , opVolume);

        String volumeString = "0";
        // A mode outside 0-4 writes nothing to resultViews[15], and volumeString stays "0".
        switch (unitModes[5]) {
            case 0:
                volumeString = formatNumber(String.valueOf(totalWeight2));

                resultViews[15].setText(formatNumbers(volumeString));
                break;
            case 1:
                volumeString = ViewUtils.formatProduct(totalWeight2,1.0e-3,this);

                resultViews[15].setText(formatNumbers(volumeString));
                break;
            case 2:
                volumeString = ViewUtils.formatProduct(totalWeight2,1.0e-6,this);

                resultViews[15].setText(formatNumbers(volumeString));
                break;
            case 3:
                volumeString = ViewUtils.formatProduct(totalWeight2,0.0352739619,this);

                resultViews[15].setText(formatNumbers(volumeString));
                break;
            case 4:
                volumeString = ViewUtils.formatProduct(totalWeight2,2.20462262e-3,this);

                resultViews[15].setText(formatNumbers(volumeString));
                break;
        }

        // price per weight unit, scaled to the selected weight unit
        Double parsedValue = 0.0;
        // A mode outside 0-2 leaves parsedValue at 0.0, so the product shown below uses a factor
        // of zero.
        switch (unitModes[3]) {
            case 0:
                parsedValue = Double.parseDouble(parameterValues[6]) * 1.0e-3;
                break;
            case 1:
                parsedValue = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                parsedValue = Double.parseDouble(parameterValues[6]) * 2.20462262e-3;
                break;
        }

        String tText = ViewUtils.formatProduct(totalWeight2,parsedValue,this);

        resultViews[16].setText(formatNumbers(tText));



        Double stepDepth = CalcHelpers.divideToDouble(inputValues[0]  , 2.0);
        // This is the area of a circle with diameter inputValues[0]. Example: 300 gives 150 *
        // 3.1416 * 150 = 70685.8.
        double shellAreaTotal = stepDepth * 3.141592653;
        double shellAreaTota12 = stepDepth * shellAreaTotal;
        ViewUtils.setScaledValue(
                (inputValues[1]),
                shellAreaTota12,
                this
        );
    }

}
