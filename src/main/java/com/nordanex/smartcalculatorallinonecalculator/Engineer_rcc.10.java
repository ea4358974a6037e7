package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import app.listeners.CalcHelpers;

public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int selectedPosition = 0;

    public final EditText[] inputFields = new EditText[10];
    /**
     * At start, mode 1 (index 1) is 0, so lengths are left as entered. Index 6 is 3, which scales
     * results 17 to 20 by 0.001. Index 4 is 2, which scales the total by 1e-09, and index 5 is 1,
     * which scales the coefficient by 0.001.
     */
    public final int[] unitModes = {
            2, 0,
            2, 0,
            2,
            1,
            3,
            2, 2, 0,
            0, 0
    };

    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final Double[] sizeTableA;
    public final Double[] secondaryValues;
    public final Double[] tertiaryValues;
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Only slots 14 to 20 are written here, and each must be bound before updateDisplay runs.
     */
    public final TextView[] resultViews = new TextView[39];

    /**
     * totalResult stays null until updateDisplay has run once.
     */
    public Double totalResult;


    // Recalculates all results and shows them in the selected units.
    public final void updateDisplay() {
        int i;
        // convertedValues is overwritten in place, so on entry it must hold the values as entered.
        // Calling this again without reloading them divides a second time. With mode 3, an entered
        // 2 becomes 2 / 0.0393700787 ≈ 50.8.
        for (i = 0; i < inputFields.length; i++) {
            if (i == 1) continue; // index 1 is not converted
            // Every field uses the one mode in unitModes[1], not a mode of its own. The loop only
            // covers indices 0 to 9, the length of inputFields, so convertedValues[10] and [11]
            // are never converted.
            switch (unitModes[1]) {
                case 1: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1); break;
                case 2: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001); break;
                case 3: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787); break;
                case 4: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399); break;
                case 5: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133); break;
                case 0: default: convertedValues[i] = convertedValues[i]; break;
            }

        }

        // selectedPosition must be at least 14, because position 14 maps to row 0 of sizeTableA,
        // secondaryValues and tertiaryValues. A smaller position, or one past the table ends,
        // throws ArrayIndexOutOfBoundsException before any result is shown.
        int setIndex = selectedPosition - 14;
        double conversionFactor = sizeTableA[setIndex];

        Double unitConversionFactor = ViewUtils.roundedProduct(parameterValues[7], conversionFactor);
        Double dimensionA = ViewUtils.subtractScaled(convertedValues[7], 2.0, Double.parseDouble(inputValues[2]));
        Double hundredfoldA = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100.0);
        Double fourfoldA = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4.0);
        // The diameter counts 100 times and then loses 4 times, a net of 96 times. With
        // convertedValues[0] = 10, this gives 960 plus dimensionA.
        double volumeStepA = hundredfoldA + dimensionA - fourfoldA;
        double volumeStepTotal = Double.parseDouble(convertedValues[8]) + volumeStepA;
        Double domeCapacityMeasure = CalcHelpers.addAsDouble(
                convertedValues[8],
                volumeStepTotal
        );
        Double postMeasureVolume = CalcHelpers.multiplyBoxedDoubles(domeCapacityMeasure, unitConversionFactor);
        Double calcA = CalcHelpers.divideToDouble(
                convertedValues[0],
                2.0
        );
        // This multiplies by the circle area pi·r², with r being half of convertedValues[0]. For
        // 16, r is 8 and the area is about 201.06.
        Double postVolumeConverted = CalcHelpers.multiplyBoxedDoubles(
                postMeasureVolume,
                3.141592653 * calcA * calcA
        );
        Double frictionCoefficient = CalcHelpers.multiplyBoxedDoubles(postVolumeConverted, 0.00785);

        // Modes 1 to 6 show the capacity measure, and 8 to 12 show the coefficient. Mode 13 and
        // above shows the raw factor without formatNumber. Modes 0 and 7 leave the view's previous
        // text in place. The same mapping is used for views 18 to 20.
        switch (unitModes[6]) {
            case 1: resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(domeCapacityMeasure)))); break;
            case 2: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.1, this))); break;
            case 3: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.001, this))); break;
            case 4: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.0393700787, this))); break;
            case 5: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.0032808399, this))); break;
            case 6: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.0010936133, this))); break;
            case 8: resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(frictionCoefficient)))); break;
            case 9: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(frictionCoefficient, 0.001, this))); break;
            case 10: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(frictionCoefficient, 1e-6, this))); break;
            case 11: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(frictionCoefficient, 0.0352739619, this))); break;
            case 12: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(frictionCoefficient, 0.00220462262, this))); break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(unitConversionFactor)));
                }
                break;
        }

        // This set uses convertedValues[1], which the loop skipped, so it is used as stored.
        // secondaryDimension gets the same arguments as dimensionA.
        int j2 = selectedPosition - 14;
        double secondaryFactor = secondaryValues[j2];
        Double secondaryConversionFactor = ViewUtils.roundedProduct(parameterValues[7], secondaryFactor);
        Double secondaryDimension = ViewUtils.subtractScaled(
                convertedValues[7],
                2.0,
                Double.parseDouble(inputValues[2])
        );
        Double hundredfoldB = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100.0);
        Double fourfoldB = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4.0);
        double secondaryVolumeStep = hundredfoldB + secondaryDimension - fourfoldB;
        double secondaryVolumeTotal = Double.parseDouble(convertedValues[8]) + secondaryVolumeStep;
        Double secondaryCapacityMeasure = CalcHelpers.addAsDouble(
                convertedValues[8],
                secondaryVolumeTotal
        );
        Double secondaryMeasureVolume = CalcHelpers.multiplyBoxedDoubles(
                secondaryCapacityMeasure,
                secondaryConversionFactor
        );
        Double calcB1_1 = CalcHelpers.divideToDouble(
                convertedValues[1],
                2.0
        );
        Double secondaryVolumeConverted = CalcHelpers.multiplyBoxedDoubles(
                secondaryMeasureVolume,
                3.141592653 * calcB1_1 * calcB1_1
        );
        Double secondaryFrictionCoefficient = CalcHelpers.multiplyBoxedDoubles(secondaryVolumeConverted, 0.00785);

        switch (unitModes[6]) {
            case 1: resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(secondaryCapacityMeasure)))); break;
            case 2: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.1, this))); break;
            case 3: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.001, this))); break;
            case 4: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.0393700787, this))); break;
            case 5: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.0032808399, this))); break;
            case 6: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.0010936133, this))); break;
            case 8: resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(secondaryFrictionCoefficient)))); break;
            case 9: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryFrictionCoefficient, 0.001, this))); break;
            case 10: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryFrictionCoefficient, 1e-6, this))); break;
            case 11: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryFrictionCoefficient, 0.0352739619, this))); break;
            case 12: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryFrictionCoefficient, 0.00220462262, this))); break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(secondaryConversionFactor)));
                }
                break;
        }

        int j3 = selectedPosition - 14;
        double tertiaryFactor = tertiaryValues[j3];
        Double tertiaryUnitConversionFactor = ViewUtils.roundedProduct(parameterValues[7], tertiaryFactor);
        // The third set adds cover depth from convertedValues[3] to convertedValues[8] and takes
        // its diameter from convertedValues[2].
        double coverDepth = Double.parseDouble(convertedValues[3]);
        double outerRadiusWithCover = Double.parseDouble(convertedValues[8]) + coverDepth;
        Double tertiaryCapacityMeasure = CalcHelpers.addAsDouble(
                convertedValues[8],
                outerRadiusWithCover
        );
        Double tertiaryMeasureVolume = CalcHelpers.multiplyBoxedDoubles(tertiaryCapacityMeasure, tertiaryUnitConversionFactor);
        Double calcB2_1 = CalcHelpers.divideToDouble(
                convertedValues[2],
                2.0
        );
        Double tertiaryVolumeConverted = CalcHelpers.multiplyBoxedDoubles(
                tertiaryMeasureVolume,
                3.141592653 * calcB2_1 * calcB2_1
        );
        Double tertiaryFrictionCoefficient = CalcHelpers.multiplyBoxedDoubles(tertiaryVolumeConverted, 0.00785);

        switch (unitModes[6]) {
            case 1: resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(tertiaryCapacityMeasure)))); break;
            case 2: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.1, this))); break;
            case 3: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.001, this))); break;
            case 4: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.0393700787, this))); break;
            case 5: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.0032808399, this))); break;
            case 6: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.0010936133, this))); break;
            case 8: resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(tertiaryFrictionCoefficient)))); break;
            case 9: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryFrictionCoefficient, 0.001, this))); break;
            case 10: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryFrictionCoefficient, 1e-6, this))); break;
            case 11: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryFrictionCoefficient, 0.0352739619, this))); break;
            case 12: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryFrictionCoefficient, 0.00220462262, this))); break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(tertiaryUnitConversionFactor)));
                }
                break;
        }

        // h3 feeds both dome factors, through domeRadiusMultiplier and domeRadiusScale, which both
        // point at it.
        Double h3 = CalcHelpers.divideToDouble(
                inputValues[2],
                3.0
        );
        Double domeRadiusMultiplier = h3;

        // With inputValues[2] = 300, h3 is 100, and with convertedValues[5] = 200 the factor is
        // (0.5 + 1) * 2 = 3. A value of "0" divides by zero in double arithmetic and gives
        // Infinity, not an exception.
        Double domeUnitConversionFactor =ViewUtils.roundedProduct(parameterValues[7], (domeRadiusMultiplier / Double.parseDouble(convertedValues[5])+1)* 2);
        Double domeDiameterA = ViewUtils.subtractScaled(
                convertedValues[7],
                2.0,
                Double.parseDouble(inputValues[0])
        );
        Double domeDiameterB = ViewUtils.subtractScaled(
                convertedValues[7],
                2.0,
                Double.parseDouble(inputValues[1])
        );
        double doubledDiameterA = domeDiameterA + domeDiameterA;
        Double compositeHeight = ExportUtils.combine(
                domeDiameterB,
                domeDiameterB + doubledDiameterA
        );
        // perimeterB and perimeterC are both six times convertedValues[4]. For 12, that gives A =
        // 240 and B = C = 72.
        Double perimeterA = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20.0);
        Double perimeterB= CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        Double perimeterC = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        Double measureFromPerimeter = ViewUtils.addDifference(
                perimeterC,
                perimeterB,
                perimeterA + compositeHeight
        );
        Double domeMeasureVolume = CalcHelpers.multiplyBoxedDoubles(measureFromPerimeter, domeUnitConversionFactor );
        Double calcX = CalcHelpers.divideToDouble(
                convertedValues[4],
                2.0
        );
        Double domeVolumeConverted = CalcHelpers.multiplyBoxedDoubles(
                domeMeasureVolume,
                3.141592653 * calcX * calcX
        );
        Double domeFrictionCoefficient = CalcHelpers.multiplyBoxedDoubles(domeVolumeConverted, 0.00785);

        Double domeRadiusScale = h3;

        // With h3 = 100 and convertedValues[6] = 50, this gives 1.0. The same zero rule applies
        // here, so "0" yields Infinity.
        Double domeHeightMultiplier = (domeRadiusScale / Double.parseDouble(convertedValues[6])) - 1.0;
        Double domeUnitConversionFactorAlt =ViewUtils.roundedProduct(parameterValues[7],domeHeightMultiplier);
        Double domeMeasureVolumeAlt = CalcHelpers.multiplyBoxedDoubles(
                measureFromPerimeter,
                domeUnitConversionFactorAlt
                );
        Double calcXAlt = CalcHelpers.divideToDouble(
                convertedValues[4],
                2.0
        );
        Double domeVolumeConvertedAlt = CalcHelpers.multiplyBoxedDoubles(
                domeMeasureVolumeAlt,
                3.141592653 * calcXAlt * calcXAlt
        );
        Double domeFrictionCoefficientAlt = CalcHelpers.multiplyBoxedDoubles(domeVolumeConvertedAlt, 0.00785);

        // The alternative dome results are combined with the primary ones. Result view 20 shows
        // these combined values in modes 8 and up, but shows the shared measureFromPerimeter in
        // modes 1 to 6.
        Double domeUnitConversionFactorSum = ExportUtils.combine(
                domeUnitConversionFactorAlt,
                domeUnitConversionFactor
        );
        Double postRatioVolume = ExportUtils.combine(
                domeVolumeConvertedAlt,
                domeVolumeConverted
        );
        Double postRatioVolumeCoefficient = ExportUtils.combine(
                domeFrictionCoefficientAlt,
                domeFrictionCoefficient
        );

        switch (unitModes[6]) {
            case 1: resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(measureFromPerimeter)))); break;
            case 2: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.1, this))); break;
            case 3: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.001, this))); break;
            case 4: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.0393700787, this))); break;
            case 5: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.0032808399, this))); break;
            case 6: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.0010936133, this))); break;
            case 8: resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(postRatioVolumeCoefficient)))); break;
            case 9: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(postRatioVolumeCoefficient, 0.001, this))); break;
            case 10: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(postRatioVolumeCoefficient, 1e-6, this))); break;
            case 11: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(postRatioVolumeCoefficient, 0.0352739619, this))); break;
            case 12: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(postRatioVolumeCoefficient, 0.00220462262, this))); break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(domeUnitConversionFactorSum)));
                }
                break;
        }

        // This must run after all four sets have been computed, since it adds the first three
        // converted volumes and combines them with the dome volume.
        double sumVolumeSteps = secondaryVolumeConverted + postVolumeConverted;
        totalResult = ExportUtils.combine(
                postRatioVolume,
                tertiaryVolumeConverted + sumVolumeSteps
        );

        // txtResult starts at 0.0, so a unitModes[4] outside 0 to 6 shows 0. In mode 2, a total of
        // 2.5e9 shows as 2.5.
        Double txtResult = 0.0;
        switch (unitModes[4]) {
            case 0: txtResult = totalResult; break;
            case 1: txtResult = totalResult * 0.001; break;
            case 2: txtResult = totalResult * 1e-09; break;
            case 3: txtResult = totalResult * 6.10237441e-05; break;
            case 4: txtResult = totalResult * 3.53146667e-08; break;
            case 5: txtResult = totalResult * 1.30795062e-09; break;
            case 6: txtResult = totalResult * 3.53146667e-10; break;
        }
        String val = formatNumber(String.valueOf(txtResult));
        // The helper writes val into resultViews[14] and returns a double. That double is added to
        // the second set's coefficient below, so it must come back in the same unit as the other
        // coefficients.
        double convertedLength = ViewUtils.setRccTextAndReturn(this, val, resultViews[14], frictionCoefficient);

        double sumFriction = secondaryFrictionCoefficient + convertedLength;
        Double totalFrictionCoefficient = ExportUtils.combine(
                postRatioVolumeCoefficient,
                tertiaryFrictionCoefficient + sumFriction
        );

        // A unitModes[5] outside 0 to 4 leaves resultViews[15] unchanged.
        switch (unitModes[5]) {
            case 0: resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalFrictionCoefficient)))); break;
            case 1: resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalFrictionCoefficient, 0.001, this))); break;
            case 2: resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalFrictionCoefficient, 0.000001, this))); break;
            case 3: resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalFrictionCoefficient, 0.0352739619, this))); break;
            case 4: resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalFrictionCoefficient, 0.00220462262, this))); break;
        }

        // A unitModes[3] outside 0 to 2 leaves the multiplier at 0.0. parameterValues[6] must hold
        // a number, because an empty string makes Double.parseDouble throw NumberFormatException.
        // In mode 0, "60000" gives 60.
        Double txtResult2 = 0.0;
        switch (unitModes[3]) {
            case 0: txtResult2 = Double.parseDouble(parameterValues[6]) * 0.001; break;
            case 1: txtResult2 = Double.parseDouble(parameterValues[6]) * 0.0352739619; break;
            case 2: txtResult2 = Double.parseDouble(parameterValues[6]) * 0.00220462262; break;
        }
        String val2 = ViewUtils.formatProduct(totalFrictionCoefficient, txtResult2, this);
        resultViews[16].setText(formatNumbers(val2));

        // Both inputs must be numeric strings, otherwise Double.parseDouble throws. For 3 and 4,
        // area is 12.
        double area = (Double.parseDouble(inputValues[0])) *
                Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], area, this);


    }
}
