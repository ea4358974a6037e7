package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Screen that derives lengths, weights, a volume and a cost for four groups from the entered
 * dimensions. All state lives in positional arrays, so indices carry the meaning rather than
 * names.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int selectedPosition = 0;
    /**
     * Has 39 slots; updateResults7 writes only indices 14 to 20.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    public final EditText[] inputFields = {
        null, null, null, null, null, null, null, null, null, null
    };
    /**
     * Indices used in updateResults7: 1 is the input length unit, 3 the cost unit, 4 the volume
     * unit, 5 the weight unit and 6 the per-row display mode.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {
        "", "", "", "", "", "", "", "", "", "", "", ""
    };
    public final String[] parameterValues = {
        "", "", "", "", "", "", "", "", "", "", "", ""
    };
    /**
     * Indexed together with secondaryValues by selectedPosition - 14, so both must cover every
     * selectable position.
     */
    public final Double[] sizeTableA;
    public final Double[] secondaryValues;
    public Double totalResult;

    // Recomputes the results from the current inputs and unit selections and shows them.
    public final void updateResults7() {
        // The loop stops at inputFields.length, which is ten, so convertedValues[10] and [11] are
        // never converted. Double.parseDouble throws NumberFormatException on the empty strings
        // the arrays start with. So inputValues[0..2], convertedValues[4..7] and
        // parameterValues[6] must hold numbers before this runs.
        int index = 0;
        // Convert every entered length except index 1 to the selected length unit.
        while (index < inputFields.length) {
            // The conversion is done in place, so convertedValues must hold the raw entries before
            // each call; a second call without reloading them divides again. Modes 0 and 6 and
            // above leave the value unchanged. For example, mode 2 turns "2.5" into 2500.
            switch (index != 1 ? unitModes[1] : 0) {
                case 0:
                    convertedValues[index] = convertedValues[index];
                    break;
                case 1:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.1);
                    break;
                case 2:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.001);
                    break;
                case 3:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.0393700787);
                    break;
                case 4:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.0032808399);
                    break;
                case 5:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.0010936133);
                    break;
            }
            index++;
        }
        // selectedPosition must be at least 14. The offset indexes both sizeTableA and
        // secondaryValues, so a smaller position gives a negative index and an
        // ArrayIndexOutOfBoundsException.
        int position = selectedPosition - 14;
        Double valueA = sizeTableA[position];
        Double widthAll = ViewUtils.roundedProduct(parameterValues[7], valueA);

        double remaining = Double.parseDouble(inputValues[2]);
        Double totalWidth = ViewUtils.subtractProduct(convertedValues[6], 2.0, remaining);

        Double formula1 = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100.0);
        Double formula2 = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4.0);
        // The 100× and 4× terms net to 96 times the diameter. For example, a diameter of 12 gives
        // 1152 plus totalWidth.
        double tmpFormula = (formula1 + totalWidth - formula2);
        double tmpFormula2 = tmpFormula + Double.parseDouble(convertedValues[7]);
        Double formula3 = CalcHelpers.addAsDouble(convertedValues[7], tmpFormula2);
        Double areaLand = CalcHelpers.multiplyBoxedDoubles(formula3, widthAll);
        Double dia1 = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // dia1 * π * dia1 is the area of a circle with diameter convertedValues[0]; a diameter of
        // 12 gives about 113.1.
        Double formula5 = CalcHelpers.multiplyBoxedDoubles(areaLand, dia1 * 3.141592653 * dia1);
        Double dia2 = CalcHelpers.multiplyBoxedDoubles(formula5, 0.00785);
        // Output length modes are the input modes shifted by one. Mode 1 shows the value unscaled,
        // and mode 2 uses 0.1, the factor that input mode 1 divides by. Modes 8 to 12 show the
        // weight, 13 and above show widthAll, and 0 and 7 leave the view unchanged.
        switch (unitModes[6]) {
            case 1:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(formula3))));
                break;
            case 2:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.1, this)));
                break;
            case 3:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.001, this)));
                break;
            case 4:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.0393700787, this)));
                break;
            case 5:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.0032808399, this)));
                break;
            case 6:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.0010936133, this)));
                break;
            case 8:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(dia2))));
                break;
            case 9:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(dia2, 0.001, this)));
                break;
            case 10:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(dia2, 1.0e-6, this)));
                break;
            case 11:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(dia2, 35.2739619E-3, this)));
                break;
            case 12:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(dia2, 2.20462262E-3, this)));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(widthAll)));
                }
                break;
        }
        Double valueB = secondaryValues[position];
        Double widthAll2 = ViewUtils.roundedProduct(parameterValues[7], valueB);

        remaining = Double.parseDouble(inputValues[2]);
        Double totalWidth2 = ViewUtils.subtractProduct(convertedValues[6], 2.0, remaining);

        // convertedValues[1] is read in the unit it was entered in, because the conversion loop
        // skips index 1.
        Double formula12 = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100.0);
        Double formula22 = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4.0);
        double tmpFormula12 = (formula12 + totalWidth2 - formula22);
        double tmpFormula22 = tmpFormula12 + Double.parseDouble(convertedValues[7]);
        Double formula32 = CalcHelpers.addAsDouble(convertedValues[7], tmpFormula22);
        Double areaLand2 = CalcHelpers.multiplyBoxedDoubles(formula32, widthAll2);
        Double Dia12 = CalcHelpers.divideToDouble(convertedValues[1], 2.0);
        Double formula52 = CalcHelpers.multiplyBoxedDoubles(areaLand2, Dia12 * 3.141592653 * Dia12);
        Double Dia22 = CalcHelpers.multiplyBoxedDoubles(formula52, 0.00785);
        switch (unitModes[6]) {
            case 1:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(formula32))));
                break;
            case 2:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.1, this)));
                break;
            case 3:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.001, this)));
                break;
            case 4:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.0393700787, this)));
                break;
            case 5:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.0032808399, this)));
                break;
            case 6:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.0010936133, this)));
                break;
            case 8:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(Dia22))));
                break;
            case 9:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(Dia22, 0.001, this)));
                break;
            case 10:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(Dia22, 1.0e-6, this)));
                break;
            case 11:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(Dia22, 35.2739619E-3, this)));
                break;
            case 12:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(Dia22, 2.20462262E-3, this)));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(widthAll2)));
                }
                break;
        }
        // Worked example: inputValues[2] = 900 gives halfwidthLand = 300. With convertedValues[4]
        // = 150, Land2 is 2 and Land3 is 6. A zero spacing yields Infinity rather than an
        // exception, since this is double division.
        Double halfwidthLand = CalcHelpers.divideToDouble(inputValues[2], 3.0);
        Double Land2 = halfwidthLand / Double.parseDouble(convertedValues[4]);
        Double Land3 = ((Land2 + 1.0) * 2.0);

        Double CalcLand = ViewUtils.roundedProduct(parameterValues[7], Land3);
        Double LeftLand = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[0]));
        Double LandAll = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        double landwidth = LeftLand + LeftLand;
        Double landWidthAll = ExportUtils.add(LandAll, LandAll + landwidth);

        Double landHeightAll = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 20.0);
        Double DiaLand = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6.0);
        Double halfDia = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6.0);
        Double LandArea = ViewUtils.subtractSum(halfDia, DiaLand, landHeightAll + landWidthAll);
        Double formulaBlock1 = CalcHelpers.multiplyBoxedDoubles(LandArea, CalcLand);

        Double halfDiaLand = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        Double basic = CalcHelpers.multiplyBoxedDoubles(formulaBlock1, halfDiaLand * 3.141592653 * halfDiaLand);

        Double LandDia0 = CalcHelpers.multiplyBoxedDoubles(basic, 0.00785);

        // With halfwidthLand = 300 and convertedValues[5] = 200 this gives 1.5, so LandlaterDia is
        // 0.5. A zero spacing gives Infinity.
        Double halfwidthLandlater = halfwidthLand / Double.parseDouble(convertedValues[5]);
        Double LandlaterDia = (halfwidthLandlater) - 1.0;
        Double dia0 = ViewUtils.roundedProduct(parameterValues[7], LandlaterDia);
        Double formulaBlock2 = CalcHelpers.multiplyBoxedDoubles(LandArea, dia0);
        halfDiaLand = CalcHelpers.divideToDouble(convertedValues[2], 2.0);

        Double dia = CalcHelpers.multiplyBoxedDoubles(formulaBlock2, halfDiaLand * 3.141592653 * halfDiaLand);
        Double land1 = CalcHelpers.multiplyBoxedDoubles(dia, 0.00785);

        Double sectionD = ExportUtils.add(dia0, CalcLand);
        Double sectionArea2 = ExportUtils.add(dia, basic);

        Double totalSectionWeight = ExportUtils.add(land1, LandDia0);
        // Modes 1 to 6 show LandArea, 8 to 12 show totalSectionWeight, and 13 and above show
        // sectionD. Modes 0 and 7 leave the view unchanged.
        switch (unitModes[6]) {
            case 1:
                resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(LandArea))));
                break;
            case 2:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.1, this)));
                break;
            case 3:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.001, this)));
                break;
            case 4:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0393700787, this)));
                break;
            case 5:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0032808399, this)));
                break;
            case 6:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0010936133, this)));
                break;
            case 8:
                resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(totalSectionWeight))));
                break;
            case 9:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight, 0.001, this)));
                break;
            case 10:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight, 1.0e-6, this)));
                break;
            case 11:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight, 35.2739619E-3, this)));
                break;
            case 12:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight, 2.20462262E-3, this)));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(sectionD)));
                }
                break;
        }

        // From here the second group repeats the first with convertedValues[3] as the diameter. It
        // shares halfwidthLand and the spacings in convertedValues[4] and [5]; only LeftLand is
        // computed differently. Earlier locals are overwritten, so the first group's results
        // survive only in sectionArea2 and totalSectionWeight.
        Land2 = halfwidthLand / Double.parseDouble(convertedValues[4]);
        Land2 = ((Land2 + 1.0) * 2.0);

        CalcLand = ViewUtils.roundedProduct(parameterValues[7], Land2);
        // For example, inputValues[0] = 3000 and convertedValues[6] = 25 give (3000 - 50) / 3 ≈
        // 983.3. The long divisor is promoted to double.
        LeftLand = (Double.parseDouble(inputValues[0]) - Double.parseDouble(convertedValues[6]) * 2) / 3L;
        LandAll = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        landwidth = LeftLand + LeftLand;
        landWidthAll = ExportUtils.add(LandAll, LandAll + landwidth);

        landHeightAll = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20.0);
        DiaLand = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        halfDia = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        LandArea = ViewUtils.subtractSum(halfDia, DiaLand, landHeightAll + landWidthAll);
        formulaBlock1 = CalcHelpers.multiplyBoxedDoubles(LandArea, CalcLand);

        halfDiaLand = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        basic = CalcHelpers.multiplyBoxedDoubles(formulaBlock1, halfDiaLand * 3.141592653 * halfDiaLand);

        LandDia0 = CalcHelpers.multiplyBoxedDoubles(basic, 0.00785);

        halfwidthLandlater = halfwidthLand / Double.parseDouble(convertedValues[5]);
        LandlaterDia = (halfwidthLandlater) - 1.0;
        dia0 = ViewUtils.roundedProduct(parameterValues[7], LandlaterDia);
        formulaBlock2 = CalcHelpers.multiplyBoxedDoubles(LandArea, dia0);
        halfDiaLand = CalcHelpers.divideToDouble(convertedValues[3], 2.0);

        dia = CalcHelpers.multiplyBoxedDoubles(formulaBlock2, halfDiaLand * 3.141592653 * halfDiaLand);
        land1 = CalcHelpers.multiplyBoxedDoubles(dia, 0.00785);

        sectionD = ExportUtils.add(dia0, CalcLand);
        Double sectionArea3 = ExportUtils.add(dia, basic);

        Double totalSectionWeight2 = ExportUtils.add(land1, LandDia0);
        switch (unitModes[6]) {
            case 1:
                resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(LandArea))));
                break;
            case 2:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.1, this)));
                break;
            case 3:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.001, this)));
                break;
            case 4:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0393700787, this)));
                break;
            case 5:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0032808399, this)));
                break;
            case 6:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0010936133, this)));
                break;
            case 8:
                resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(totalSectionWeight2))));
                break;
            case 9:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight2, 0.001, this)));
                break;
            case 10:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight2, 1.0e-6, this)));
                break;
            case 11:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight2, 35.2739619E-3, this)));
                break;
            case 12:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight2, 2.20462262E-3, this)));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(sectionD)));
                }
                break;
        }
        // Combines the four products taken before the 0.00785 factor, one from each group.
        totalResult = ExportUtils.add(sectionArea3, sectionArea2 + (formula52 + formula5));
        Double convertedTotal = 0.0;
        // unitModes[4] selects the volume unit. For example, totalResult = 2.5e9 in mode 2 shows
        // 2.5. An unknown mode shows 0.
        switch (unitModes[4]) {
            case 0:
                convertedTotal = totalResult;
                break;
            case 1:
                convertedTotal = totalResult * 1.0E-3;
                break;
            case 2:
                convertedTotal = totalResult * 1.0E-9;
                break;
            case 3:
                convertedTotal = totalResult * 61.0237441E-6;
                break;
            case 4:
                convertedTotal = totalResult * 35.3146667E-9;
                break;
            case 5:
                convertedTotal = totalResult * 1.30795062E-9;
                break;
            case 6:
                convertedTotal = totalResult * 353.146667E-12;
                break;
            default:
                break;
        }
        double value = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedTotal)), resultViews[14], dia2);
        value = Dia22 + value;
        Double totalWeight = ExportUtils.add(totalSectionWeight2, totalSectionWeight + value);

        // Weight modes here count from 0, while unitModes[6] puts the same factors at 8 to 12. A
        // mode above 4 leaves resultViews[15] unchanged.
        switch (unitModes[5]) {
            case 1:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.001, this)));
                break;
            case 2:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 1.0e-6, this)));
                break;
            case 3:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 35.2739619E-3, this)));
                break;
            case 4:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 2.20462262E-3, this)));
                break;
            case 0:
                resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
                break;
        }
        Double CostUnit = 0.0;
        // The price in parameterValues[6] is rescaled by the cost-unit mode; mode 0 turns 60 into
        // 0.06. Any other mode leaves CostUnit at 0, so the cost is derived from a zero rate.
        switch (unitModes[3]) {
            case 1:
                CostUnit = Double.parseDouble(parameterValues[6]) * 35.2739619E-3;
                break;
            case 2:
                CostUnit = Double.parseDouble(parameterValues[6]) * 2.20462262E-3;
                break;
            case 0:
                CostUnit = Double.parseDouble(parameterValues[6]) * 1.0E-3;
                break;
        }
        resultViews[16].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, CostUnit, this)));
        // For example, 3000 by 4000 gives 1.2e7.
        double Area = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], Area, this);
    }

}
