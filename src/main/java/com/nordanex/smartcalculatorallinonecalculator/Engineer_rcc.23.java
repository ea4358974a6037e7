package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Activity that works out reinforcement for four bar groups (main, distribution, stirrups and two
 * tie sets) and the combined volume, weight and cost, and writes them into resultViews.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener
{

    public FrameLayout adContainer;

    /**
     * The value is subtracted by 2 to index sizeFactors, so it must be at least 2 before
     * updateResults9 runs.
     */
    public int selectedPosition = 0;

    public final EditText[] inputFields = new EditText[10];
    /**
     * Only indices 1, 3, 4, 5 and 6 are read here. [1] is the input-length mode, [3] the rate
     * mode, [4] the volume mode, [5] the weight mode and [6] the per-group display mode.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    /**
     * This is written only by updateResults9, and it holds the unconverted total volume.
     */
    public Double totalResult;

    /**
     * Only entries 0, 1 and 2 are read here, and each is parsed directly with Double.parseDouble.
     */
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Entry 7 is passed to every barCount call and entry 6 is the price used for the cost.
     */
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final int[] sizeFactors;
    /**
     * This method writes indices 14 to 21. Rows 17 to 21 hold one group each, 14 the volume, 15
     * the weight and 16 the cost. Every one of them must be set before the method runs.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};

    /**
     * Rescales the entered values, computes each bar group, and fills the result rows. The steps
     * run in order because the totals at the end reuse each group's volume and weight.
     */
    public final void updateResults9() {
        // Bring the converted inputs (all except index 1) back to the base unit
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 is skipped, so the value in convertedValues[1] is used as entered for
            // mainSpan and distributionSpan. The loop covers only indices 0 to 9, so
            // convertedValues[10] and [11] are never rescaled here.
            if (i != 1) {
                // The unit comes from unitModes[1] for every field, not from a per-field mode, so
                // all nine fields are rescaled by the same divisor. For example, "5" under mode 2
                // becomes 5 / 0.001 = 5000.
                switch (unitModes[1]) {
                    case 1:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1d);
                        break;
                    case 2:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001d);
                        break;
                    case 3:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787d);
                        break;
                    case 4:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.00328083990d);
                        break;
                    case 5:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.00109361330d);
                        break;
                    default:
                        // Mode 0, and any mode above 5, leaves the text as it is.
                        convertedValues[i] = convertedValues[i];
                        break;
                }
            }
        }

        // Main bars
        double mainSpan = Double.parseDouble(convertedValues[1]);
        Double mainBarCount = ViewUtils.barCount(parameterValues[7], mainSpan);
        // The inputValues entries are parsed exactly as stored and are not touched by the
        // rescaling loop above. Double.parseDouble throws NumberFormatException on text that is
        // not a number.
        double height = Double.parseDouble(inputValues[2]);
        double heightWithCover = Double.parseDouble(convertedValues[8]) + height;
        // convertedValues[8] enters twice, once inside heightWithCover and again as the first
        // argument here.
        Double mainBarLength = CalcHelpers.addAsDouble(convertedValues[8], heightWithCover);
        Double mainBarTotalLength = CalcHelpers.multiplyBoxedDoubles(mainBarLength, mainBarCount);
        Double mainBarRadius = CalcHelpers.divideToDouble(convertedValues[0], 2d);
        double mainBarAreaFactor = mainBarRadius * 3.141592653d;
        // The product radius * mainBarAreaFactor is π·r². For example, r = 6 gives 3.141592653 ×
        // 36 ≈ 113.097.
        Double mainBarVolume = CalcHelpers.multiplyBoxedDoubles(mainBarTotalLength, mainBarRadius * mainBarAreaFactor);
        // All four bar groups use the same 0.00785 factor to go from volume to weight, so a change
        // here has to be repeated for the other three groups.
        Double mainBarWeight = CalcHelpers.multiplyBoxedDoubles(mainBarVolume, 0.00785);
        String volumeStr;
        String weightStr;
        TextView targetView;
        // unitModes[6] selects what every group row shows. Values up to 7 show a length, 8 to 12 a
        // weight, and 13 or more the bar count. Values 0, 7 or below 1 match no case and leave the
        // row's previous text in place.
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    volumeStr = formatNumber(String.valueOf(mainBarLength));
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 2:
                    // 1 / 10d and 1 / 1000d are the same factors that the later groups write as
                    // 0.1d and 0.001d, so edits to any length factor must keep all four groups in
                    // step.
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 1 / 10d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 3:
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 1 / 1000d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 4:
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 0.0393700787d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 5:
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 0.00328083990d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 6:
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 0.00109361330d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    weightStr = formatNumber(String.valueOf(mainBarWeight));
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
                case 9:
                    weightStr = ViewUtils.formatProduct(mainBarWeight, 1 / 1000d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
                case 10:
                    weightStr = ViewUtils.formatProduct(mainBarWeight, 1 / 1000000d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
                case 11:
                    weightStr = ViewUtils.formatProduct(mainBarWeight, 0.0352739619d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
                case 12:
                    weightStr = ViewUtils.formatProduct(mainBarWeight, 0.00220462262d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            targetView = resultViews[17];
            weightStr = String.valueOf(mainBarCount);
            targetView.setText(formatNumbers(weightStr));
        }

        // Distribution bars
        int sizeIndex = selectedPosition - 2;
        // The index is selectedPosition minus 2, so this method needs selectedPosition of at least
        // 2 and below sizeFactors.length + 2; the starting value of 0 would give index -2 and
        // throw ArrayIndexOutOfBoundsException.
        double sizeFactor = sizeFactors[sizeIndex];
        double distributionSpan = CalcHelpers.applyFactor(convertedValues[1], sizeFactor);
        Double distributionCount = ViewUtils.barCount(parameterValues[7], distributionSpan);
        Double distributionBarLength = 0.0;
        // When the count is zero, the length stays 0.0, so the shown length, total length, volume
        // and weight of this group are all zero. The main bars have no such guard and always get a
        // length.
        if (distributionCount.doubleValue() != 0.0) {
            double distributionHeight = Double.parseDouble(inputValues[2]);
            double distributionHeightWithCover = Double.parseDouble(convertedValues[8]) + distributionHeight;
            distributionBarLength = CalcHelpers.addAsDouble(convertedValues[8], distributionHeightWithCover);
        }
        Double distributionTotalLength = CalcHelpers.multiplyBoxedDoubles(distributionBarLength, distributionCount);
        // Distribution bars take their size from convertedValues[2], while the main bars use
        // convertedValues[0].
        Double distributionRadius = CalcHelpers.divideToDouble(convertedValues[2], 2d);
        Double distributionVolume = CalcHelpers.multiplyBoxedDoubles(distributionTotalLength, distributionRadius * 3.141592653d * distributionRadius);
        Double distributionWeight = CalcHelpers.multiplyBoxedDoubles(distributionVolume, 0.00785);
        String distributionText;
        TextView distributionView;
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    distributionText = formatNumber(String.valueOf(distributionBarLength));
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 2:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.1d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 3:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.001d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 4:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.0393700787d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 5:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.0032808399d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 6:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.0010936133d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    distributionText = formatNumber(String.valueOf(distributionWeight));
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 9:
                    distributionText = ViewUtils.formatProduct(distributionWeight, 0.001d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 10:
                    distributionText = ViewUtils.formatProduct(distributionWeight, 1e-06d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 11:
                    distributionText = ViewUtils.formatProduct(distributionWeight, 0.0352739619d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 12:
                    distributionText = ViewUtils.formatProduct(distributionWeight, 0.00220462262d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            distributionView = resultViews[18];
            distributionText = String.valueOf(distributionCount);
            distributionView.setText(formatNumbers(distributionText));
        }

        // Stirrups
        double stirrupHeight = Double.parseDouble(inputValues[2]);
        double stirrupSpan = ViewUtils.scaledSum(convertedValues[6], stirrupHeight, 1.0);
        // The stirrups and both tie sets all count bars over the span built from
        // convertedValues[6] and inputValues[2], with the spacing text in parameterValues[7].
        Double stirrupCount = ViewUtils.barCount(parameterValues[7], stirrupSpan);
        double stirrupWidthInput = Double.parseDouble(inputValues[0]);
        Double innerWidth = ViewUtils.subtractMultiple(convertedValues[7], 2.0, stirrupWidthInput);
        double stirrupDepthInput = Double.parseDouble(inputValues[1]);
        Double innerDepth = ViewUtils.subtractMultiple(convertedValues[7], 2.0, stirrupDepthInput);
        double twoInnerWidths = innerWidth + innerWidth;
        // innerDepth appears in both arguments, so together with twoInnerWidths the loop length
        // counts each side twice.
        Double stirrupPerimeter = ExportUtils.sum(innerDepth, innerDepth + twoInnerWidths);
        // The stirrups take their size from convertedValues[3], the first tie set from [4] and the
        // second from [5].
        Double stirrupHook = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20d);
        Double stirrupBendA = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6d);
        Double stirrupBendB = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6d);
        // The hook term uses convertedValues[3] with 20 and each bend term uses it with 6, so the
        // cut length grows with that value on top of the perimeter.
        double stirrupPerimeterWithHooks = stirrupHook + stirrupPerimeter;
        Double stirrupCutLength = ViewUtils.sumThree(stirrupBendB, stirrupBendA, stirrupPerimeterWithHooks);
        Double stirrupTotalLength = CalcHelpers.multiplyBoxedDoubles(stirrupCutLength, stirrupCount);
        Double stirrupRadius = CalcHelpers.divideToDouble(convertedValues[3], 2d);
        double stirrupAreaFactor = stirrupRadius * 3.141592653d;
        Double stirrupVolume = CalcHelpers.multiplyBoxedDoubles(stirrupTotalLength, stirrupRadius * stirrupAreaFactor);
        Double stirrupWeight = CalcHelpers.multiplyBoxedDoubles(stirrupVolume, 0.00785);
        String stirrupText;
        TextView stirrupView;
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    stirrupText = formatNumber(String.valueOf(stirrupCutLength));
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 2:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.1d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 3:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.001d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 4:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.0393700787d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 5:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.0032808399d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 6:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.0010936133d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    stirrupText = formatNumber(String.valueOf(stirrupWeight));
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 9:
                    stirrupText = ViewUtils.formatProduct(stirrupWeight, 0.001d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 10:
                    stirrupText = ViewUtils.formatProduct(stirrupWeight, 1e-06d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 11:
                    stirrupText = ViewUtils.formatProduct(stirrupWeight, 0.0352739619d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 12:
                    stirrupText = ViewUtils.formatProduct(stirrupWeight, 0.00220462262d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            stirrupView = resultViews[19];
            stirrupText = String.valueOf(stirrupCount);
            stirrupView.setText(formatNumbers(stirrupText));
        }

        // First set of ties
        double tieHeightA = Double.parseDouble(inputValues[2]);
        double tieSpanA = ViewUtils.scaledSum(convertedValues[6], tieHeightA, 1.0);
        Double tieCountA = ViewUtils.barCount(parameterValues[7], tieSpanA);
        // The depth term is reduced to a third while the width term stays full. For example, depth
        // 450 and convertedValues[7] of 25 give (450 - 50) / 3 ≈ 133.33. This is the mirror of the
        // second tie set.
        Double tieDepthA = (Double.parseDouble(inputValues[1]) - Double.parseDouble(convertedValues[7]) * 2.0) / 3.0;
        double tieWidthInputA = Double.parseDouble(inputValues[0]);
        Double tieWidthA = ViewUtils.subtractMultiple(convertedValues[7], 2.0, tieWidthInputA);
        double twoTieWidthsA = tieWidthA + tieWidthA;
        Double tiePerimeterA = ExportUtils.sum(tieDepthA, tieDepthA + twoTieWidthsA);
        Double tieHookA = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20d);
        Double tieBendA1 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6d);
        Double tieBendA2 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6d);
        double tiePerimeterWithHooksA = tieHookA + tiePerimeterA;
        Double tieCutLengthA = ViewUtils.sumThree(tieBendA2, tieBendA1, tiePerimeterWithHooksA);
        Double tieTotalLengthA = CalcHelpers.multiplyBoxedDoubles(tieCutLengthA, tieCountA);
        Double tieRadiusA = CalcHelpers.divideToDouble(convertedValues[4], 2d);
        double tieAreaFactorA = tieRadiusA * 3.141592653d;
        Double tieVolumeA = CalcHelpers.multiplyBoxedDoubles(tieTotalLengthA, tieRadiusA * tieAreaFactorA);
        Double tieWeightA = CalcHelpers.multiplyBoxedDoubles(tieVolumeA, 0.00785);
        String tieTextA;
        TextView tieViewA;
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    tieTextA = formatNumber(String.valueOf(tieCutLengthA));
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 2:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.1d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 3:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.001d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 4:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.0393700787d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 5:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.0032808399d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 6:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.0010936133d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    tieTextA = formatNumber(String.valueOf(tieWeightA));
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 9:
                    tieTextA = ViewUtils.formatProduct(tieWeightA, 0.001d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 10:
                    tieTextA = ViewUtils.formatProduct(tieWeightA, 1e-06d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 11:
                    tieTextA = ViewUtils.formatProduct(tieWeightA, 0.0352739619d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 12:
                    tieTextA = ViewUtils.formatProduct(tieWeightA, 0.00220462262d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            tieViewA = resultViews[20];
            tieTextA = String.valueOf(tieCountA);
            tieViewA.setText(formatNumbers(tieTextA));
        }

        // Second set of ties
        double tieHeightB = Double.parseDouble(inputValues[2]);
        double tieSpanB = ViewUtils.scaledSum(convertedValues[6], tieHeightB, 1.0);
        Double tieCountB = ViewUtils.barCount(parameterValues[7], tieSpanB);
        // The width term is reduced to a third and the depth term stays full. For example, width
        // 300 and convertedValues[7] of 25 give (300 - 50) / 3 ≈ 83.33.
        Double tieWidthB = (Double.parseDouble(inputValues[0]) - Double.parseDouble(convertedValues[7]) * 2.0) / 3.0;
        double tieDepthInputB = Double.parseDouble(inputValues[1]);
        Double tieDepthB = ViewUtils.subtractMultiple(convertedValues[7], 2.0, tieDepthInputB);
        double twoTieWidthsB = tieWidthB + tieWidthB;
        Double tiePerimeterB = ExportUtils.sum(tieDepthB, tieDepthB + twoTieWidthsB);
        Double tieHookB = CalcHelpers.multiplyStringAsDouble(convertedValues[5], 20d);
        Double tieBendB1 = CalcHelpers.multiplyStringAsDouble(convertedValues[5], 6d);
        Double tieBendB2 = CalcHelpers.multiplyStringAsDouble(convertedValues[5], 6d);
        double tiePerimeterWithHooksB = tieHookB + tiePerimeterB;
        Double tieCutLengthB = ViewUtils.sumThree(tieBendB2, tieBendB1, tiePerimeterWithHooksB);
        Double tieTotalLengthB = CalcHelpers.multiplyBoxedDoubles(tieCutLengthB, tieCountB);
        Double tieRadiusB = CalcHelpers.divideToDouble(convertedValues[5], 2d);
        double tieAreaFactorB = tieRadiusB * 3.141592653d;
        Double tieVolumeB = CalcHelpers.multiplyBoxedDoubles(tieTotalLengthB, tieRadiusB * tieAreaFactorB);
        Double tieWeightB = CalcHelpers.multiplyBoxedDoubles(tieVolumeB, 0.00785);
        String tieTextB;
        TextView tieViewB;
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    tieTextB = formatNumber(String.valueOf(tieCutLengthB));
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 2:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.1d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 3:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.001d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 4:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.0393700787d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 5:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.0032808399d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 6:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.0010936133d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    tieTextB = formatNumber(String.valueOf(tieWeightB));
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 9:
                    tieTextB = ViewUtils.formatProduct(tieWeightB, 0.001d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 10:
                    tieTextB = ViewUtils.formatProduct(tieWeightB, 1e-06d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 11:
                    tieTextB = ViewUtils.formatProduct(tieWeightB, 0.0352739619d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 12:
                    tieTextB = ViewUtils.formatProduct(tieWeightB, 0.00220462262d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            tieViewB = resultViews[21];
            tieTextB = String.valueOf(tieCountB);
            tieViewB.setText(formatNumbers(tieTextB));
        }

        // Total steel volume in the selected volume unit
        double volumesSoFar = distributionVolume + mainBarVolume;
        double volumesWithStirrups = stirrupVolume + volumesSoFar;
        // The total is the sum of the volumes of all five groups. It is kept in totalResult in the
        // base unit before any unit conversion.
        totalResult = ExportUtils.sum(tieVolumeB, tieVolumeA + volumesWithStirrups);
        // This stays 0.0 if unitModes[4] is outside 0 to 6. With the starting mode of 2, a total
        // of 1.2e8 becomes 1.2e8 × 1e-9 = 0.12.
        Double volumeInUnit = 0.0;
        switch (unitModes[4]) {
            case 0:
                volumeInUnit = totalResult;
                break;
            case 1:
                volumeInUnit = totalResult * 0.001;
                break;
            case 2:
                volumeInUnit = totalResult * 1e-09;
                break;
            case 3:
                volumeInUnit = totalResult * 6.10237441e-05;
                break;
            case 4:
                volumeInUnit = totalResult * 3.53146667e-08;
                break;
            case 5:
                volumeInUnit = totalResult * 1.30795062e-09;
                break;
            case 6:
                volumeInUnit = totalResult * 3.53146667e-10;
                break;
            default:
                break;
        }
        // The weight total below takes its main-bar term from this return value, not from
        // mainBarWeight, so this call has to run before the weight sum and its return value has to
        // stay in that sum.
        double shownWeight = ViewUtils.showResult(this, formatNumber(String.valueOf(volumeInUnit)), resultViews[14], mainBarWeight);

        // Total steel weight in the selected weight unit
        double weightsSoFar = distributionWeight + shownWeight;
        double weightsWithStirrups = stirrupWeight + weightsSoFar;
        Double totalWeight = ExportUtils.sum(tieWeightB, tieWeightA + weightsWithStirrups);
        // unitModes[5] takes 0 to 4. Any other value leaves resultViews[15] with its earlier text.
        switch (unitModes[5]) {
            case 0:
                resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
                break;
            case 1:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.001d, this)));
                break;
            case 2:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 1e-06d, this)));
                break;
            case 3:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.0352739619d, this)));
                break;
            case 4:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.00220462262d, this)));
                break;
            default:
                break;
        }

        // Rate per selected weight unit
        Double rate = 0.0;
        // This picks the scale for the price in parameterValues[6]. With mode 0, a price of 60
        // gives a rate of 0.06, and a totalWeight of 5000 then gives a cost of 300. Modes outside
        // 0 to 2 leave the rate at 0.0.
        switch (unitModes[3]) {
            case 0:
                rate = Double.parseDouble(parameterValues[6]) * 0.001;
                break;
            case 1:
                rate = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                rate = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
            default:
                break;
        }
        // The price is applied to totalWeight in the base unit, not to the value shown in
        // resultViews[15].
        String costText = ViewUtils.formatProduct(totalWeight, rate, this);
        resultViews[16].setText(formatNumbers(costText));

        double width = Double.parseDouble(inputValues[0]);
        // For example, a width of 300 and a depth of 450 give an area of 135000. Both are read
        // from inputValues unconverted.
        double area = Double.parseDouble(inputValues[1]) * width;
        ViewUtils.setScaledValue(inputValues[2], area, this);
    }


}
