package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Works out lengths, volumes and weights for three groups and writes them to resultViews[14]
 * through [19]. Nothing is stored in those views until refreshResults runs.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public int selectedPosition = 0;

    public final Double[] sizeTableA;

    public final Double[] secondaryValues;

    public final TextView[] resultViews = {
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null
    };

    public final EditText[] inputFields = {
            null, null, null, null, null,
            null, null, null, null, null
    };

    /**
     * Holds one selected mode per slot. refreshResults reads slots 1, 3, 4, 5 and 6.
     */
    public final int[] unitModes = {
            2, 0, 2, 0,
            2, 1, 3, 2,
            2, 0, 0, 0
    };
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};

    public Double totalResult;

    public final void refreshResults() {
        // The bound comes from inputFields (10), so convertedValues[10] and [11] are never
        // rescaled here.
        int len = inputFields.length;

        for (int i = 0; i < len; i++) {
            if (i == 1) continue; // index 1 is left unconverted

            // One mode, unitModes[1], applies to every field in the loop. Dividing by the factor
            // moves the value into the base unit: "5" under mode 2 becomes 5 / 0.001 = 5000. Mode
            // 0 and any mode above 5 leave the strings unchanged.
            switch (unitModes[1]) {
                case 0:
                    break;       // No conversion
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
        // selectedPosition must be at least 14 and inside sizeTableA here. The default 0 gives
        // index -14 and an ArrayIndexOutOfBoundsException. The same offset is used again for
        // secondaryValues further down.
        double result = sizeTableA[selectedPosition - 14];
        Double perimeter = ViewUtils.roundedProduct(parameterValues[7], result);

        // Double.parseDouble throws NumberFormatException on the initial "" entries, so
        // inputValues[2] must hold a number before this runs. Every later parse of an input,
        // converted or parameter string has the same rule.
        double offset = Double.parseDouble(inputValues[2]);
        Double totalWidth = ViewUtils.subtractProduct(convertedValues[5], 2d, offset);

        double multiplier = 100;
        Double stirrupLength = CalcHelpers.multiplyStringAsDouble(convertedValues[0], multiplier);
        Double plate = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4);

        double stirrupLengths = stirrupLength;
        double diff = stirrupLengths + totalWidth;
        double y = diff - plate;
        double width = Double.parseDouble(convertedValues[6]);
        // convertedValues[6] is added here and passed again to addAsDouble on the next line, so it
        // enters total twice.
        double totalLength = y + width;
        Double total = CalcHelpers.addAsDouble(convertedValues[6], totalLength);

        Double l = CalcHelpers.multiplyBoxedDoubles(total, perimeter);

        // Half of convertedValues[0] is used as the radius.
        Double r = CalcHelpers.divideToDouble(convertedValues[0], 2);

        double s = r * 3.141592653;
        // m is l·π·r². For example, l = 1000 and r = 6 give about 113097.
        Double m = CalcHelpers.multiplyBoxedDoubles(l, r * s);

        // The weight is that volume times 0.00785. For example, 113097 × 0.00785 ≈ 887.8.
        Double wt2 = CalcHelpers.multiplyBoxedDoubles(m, 0.00785);
        int unit = unitModes[6];
        TextView exportfor = resultViews[17];
        // unitModes[6] picks what resultViews[17] shows. Modes 1–6 give a length from total, 8–12
        // a weight from wt2, and 13 and up the perimeter value. Modes 0 and 7 leave the text
        // unchanged. Mode 2 multiplies by 0.1, so 1500 shows as 150.
        switch (unit) {
            case 1:
                String mm = String.valueOf(total);
                String s25 = formatNumber(mm);
                exportfor.setText(formatNumbers(s25));
                break;
            case 2:
                Double cm = 0.1;
                String mm1 = ViewUtils.formatProduct(total, cm, this);
                exportfor.setText(formatNumbers(mm1));
                break;
            case 3:
                Double m1 = 0.001;
                String mm2 = ViewUtils.formatProduct(total, m1, this);
                exportfor.setText(formatNumbers(mm2));
                break;
            case 4:
                Double inch = 0.0393700787;
                String mm3 = ViewUtils.formatProduct(total, inch, this);
                exportfor.setText(formatNumbers(mm3));
                break;
            case 5:
                Double ft = 0.0032808399;
                String mm4 = ViewUtils.formatProduct(total, ft, this);
                exportfor.setText(formatNumbers(mm4));
                break;
            case 6:
                Double value = 0.0010936133;
                String mm5 = ViewUtils.formatProduct(total, value, this);
                exportfor.setText(formatNumbers(mm5));
                break;
            default:
                break;
        }
        int vol = unitModes[6];
        // Weight modes fall through the default of the switch above, so each mode writes the view
        // only once.
        if (vol > 7 && vol <= 12) {
            switch (vol) {
                case 8:
                    String cm1 = String.valueOf(wt2);

                    String s25 = formatNumber(cm1);

                    exportfor.setText(formatNumbers(s25));
                    break;
                case 9:
                    Double m1 = 0.001;
                    String word = ViewUtils.formatProduct(wt2, m1, this);
                    exportfor.setText(formatNumbers(word));
                    break;
                case 10:

                    Double vol2 = 0.000001;
                    String kg3 = ViewUtils.formatProduct(wt2, vol2, this);
                    exportfor.setText(formatNumbers(kg3));
                    break;
                case 11:

                    Double oz5 = 0.0352739619;
                    String oz4 = ViewUtils.formatProduct(wt2, oz5, this);
                    exportfor.setText(formatNumbers(oz4));
                    break;
                case 12:

                    Double ton7 = 0.00220462262;
                    String ton6 = ViewUtils.formatProduct(wt2, ton7, this);
                    exportfor.setText(formatNumbers(ton6));
                    break;
                default:
                    break;
            }
        } else if (vol >= 13) {
            exportfor.setText(formatNumbers(String.valueOf(perimeter)));
        }

        // This second group repeats the first with secondaryValues and convertedValues[1]. The
        // loop skips index 1, so that value is used as entered, not rescaled.
        int id3 = selectedPosition - 14;
        double a = secondaryValues[id3];
        Double perimeter9 = ViewUtils.roundedProduct(parameterValues[7], a);
        double offset9 = Double.parseDouble(inputValues[2]);
        Double totalWidth9 = ViewUtils.subtractProduct(convertedValues[5], 2d, offset9);
        double multiplier9 = 100;
        Double stirrupLength9 = CalcHelpers.multiplyStringAsDouble(convertedValues[1], multiplier9);
        Double plate9 = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4);

        double stirrupLengths9 = stirrupLength9;
        double diff9 = stirrupLengths9 + totalWidth9;
        double y9 = diff9 - plate9;
        double width9 = Double.parseDouble(convertedValues[6]);
        double totalLength9 = y9 + width9;
        Double total9 = CalcHelpers.addAsDouble(convertedValues[6], totalLength9);
        Double l9 = CalcHelpers.multiplyBoxedDoubles(total9, perimeter9);
        Double r9 = CalcHelpers.divideToDouble(convertedValues[1], 2);
        double s9 = r9 * 3.141592653;
        Double m9 = CalcHelpers.multiplyBoxedDoubles(l9, r9 * s9);
        Double wt9 = CalcHelpers.multiplyBoxedDoubles(m9, 0.00785);
        int unit10 = unitModes[6];


        // The mode ranges are the same as for resultViews[17], applied to total9 and wt9.
        TextView text27 = resultViews[18];
        switch (unit10) {
            case 1:
                String mm10 = String.valueOf(total9);
                String s25 = formatNumber(mm10);
                text27.setText(formatNumbers(s25));
                break;
            case 2:
                Double cm11 = 0.1;
                String mm11 = ViewUtils.formatProduct(total9, cm11, this);
                text27.setText(formatNumbers(mm11));
                break;
            case 3:
                Double m12 = 0.001;
                String mm12 = ViewUtils.formatProduct(total9, m12, this);
                text27.setText(formatNumbers(mm12));
                break;
            case 4:
                Double inch13 = 0.0393700787;
                String mm13 = ViewUtils.formatProduct(total9, inch13, this);
                text27.setText(formatNumbers(mm13));
                break;
            case 5:
                Double ft14 = 0.0032808399;
                String mm14 = ViewUtils.formatProduct(total9, ft14, this);
                text27.setText(formatNumbers(mm14));
                break;
            case 6:
                Double value15 = 0.0010936133;
                String mm15 = ViewUtils.formatProduct(total9, value15, this);
                text27.setText(formatNumbers(mm15));
                break;
            default:
                break;
        }
        int vol12 = unitModes[6];
        if (vol12 > 7 && vol12 <= 12) {
            switch (vol12) {
                case 8:
                    String cm16 = String.valueOf(wt9);
                    String s25 = formatNumber(cm16);
                    text27.setText(formatNumbers(s25));
                    break;
                case 9:
                    Double m17 = 0.001;
                    String word17 = ViewUtils.formatProduct(wt9, m17, this);
                    text27.setText(formatNumbers(word17));
                    break;
                case 10:

                    Double vol18 = 0.000001;
                    String kg18 = ViewUtils.formatProduct(wt9, vol18, this);
                    text27.setText(formatNumbers(kg18));
                    break;
                case 11:

                    Double oz5 = 0.0352739619;
                    String oz19 = ViewUtils.formatProduct(wt9, oz5, this);
                    text27.setText(formatNumbers(oz19));
                    break;
                case 12:

                    Double ton7 = 0.00220462262;
                    String ton20 = ViewUtils.formatProduct(wt9, ton7, this);
                    text27.setText(formatNumbers(ton20));
                    break;
                default:
                    break;
            }
        } else if (vol12 >= 13) {
            text27.setText(formatNumbers(String.valueOf(perimeter9)));
        }
        Double side8toy8 = CalcHelpers.divideToDouble(inputValues[2], 3.0);

        double depth8 = Double.parseDouble(convertedValues[3]);
        // Double division by a zero depth8 gives Infinity, not an exception. For example, side 900
        // and depth 150 give (6 + 1) × 2 = 14.
        double stirrupLengths11 = (side8toy8 / depth8 + 1) * 2;
        Double z8 = ViewUtils.roundedProduct(parameterValues[7], stirrupLengths11);
        double depth8x = Double.parseDouble(inputValues[0]);
        Double totalWidth8 = ViewUtils.subtractProduct(convertedValues[5], 2d, depth8x);
        double depth8y = Double.parseDouble(inputValues[1]);
        Double deepwidth8 = ViewUtils.subtractProduct(convertedValues[5], 2d, depth8y);
        // Unboxing throws NullPointerException if either helper returned null. s8 is 2·totalWidth8
        // + deepwidth8, and the add below brings deepwidth8 in a second time.
        Double set = totalWidth8 + totalWidth8;
        Double s8 = set + deepwidth8;
        Double perimeter8 = ExportUtils.add(deepwidth8, s8);
        Double multiplier8 = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 20);
        Double plate8 = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6);
        Double stirrupLength8 = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6);
        // perimeter8 plus 20 × convertedValues[2].
        double stirrupLengths8 = perimeter8 + multiplier8;
        Double diff8 = ViewUtils.subtractSum(stirrupLength8, plate8, stirrupLengths8);
        Double total8 = CalcHelpers.multiplyBoxedDoubles(diff8, z8);
        Double r8 = CalcHelpers.divideToDouble(convertedValues[2], 2);
        double s88 = r8 * 3.141592653;
        Double m8 = CalcHelpers.multiplyBoxedDoubles(total8, r8 * s88);
        Double wt8 = CalcHelpers.multiplyBoxedDoubles(m8, 0.00785);

        // For example, side 900 over 150 gives 900 / 150 − 1 = 5.
        Double ligit = (side8toy8 / Double.parseDouble(convertedValues[4])) - 1;
        Double lx8 = ViewUtils.roundedProduct(parameterValues[7], ligit);
        Double total28 = CalcHelpers.multiplyBoxedDoubles(diff8, lx8);
        Double r28 = CalcHelpers.divideToDouble(convertedValues[2], 2);
        Double vol8 = CalcHelpers.multiplyBoxedDoubles(total28, r28 * 3.141592653 * r28);
        Double wt28 = CalcHelpers.multiplyBoxedDoubles(vol8, 0.00785);

        // ZX8 sums lx8 and z8, VVVVV8 the two volumes and WWWWW8 the two weights. resultViews[19]
        // shows them by the same mode ranges, except that length modes use diff8.
        Double ZX8 = ExportUtils.add(lx8, z8);
        Double VVVVV8 = ExportUtils.add(vol8, m8);
        Double WWWWW8 = ExportUtils.add(wt28, wt8);

        int unit28 = unitModes[6];

        TextView exports82 = resultViews[19];
        switch (unit28) {
            case 1:
                String mm1 = String.valueOf(diff8);
                String s825 = formatNumber(mm1);
                exports82.setText(formatNumbers(s825));
                break;
            case 2:
                Double cm111 = 0.1;
                String mm11 = ViewUtils.formatProduct(diff8, cm111, this);
                exports82.setText(formatNumbers(mm11));
                break;
            case 3:
                Double m12 = 0.001;
                String mm12 = ViewUtils.formatProduct(diff8, m12, this);
                exports82.setText(formatNumbers(mm12));
                break;
            case 4:
                Double inch13 = 0.0393700787;
                String mm13 = ViewUtils.formatProduct(diff8, inch13, this);
                exports82.setText(formatNumbers(mm13));
                break;
            case 5:
                Double ft14 = 0.0032808399;
                String mm14 = ViewUtils.formatProduct(diff8, ft14, this);
                exports82.setText(formatNumbers(mm14));
                break;
            case 6:
                Double value15 = 0.0010936133;
                String mm15 = ViewUtils.formatProduct(diff8, value15, this);
                exports82.setText(formatNumbers(mm15));
                break;
        }

        // Case for weight units
        if (unit28 > 7 && unit28 <= 12) {
            switch (unit28) {
                case 8:
                    String cm165 = String.valueOf(WWWWW8);
                    String s8257 = formatNumber(cm165);
                    exports82.setText(formatNumbers(s8257));
                    break;
                case 9:
                    Double m17 = 0.001;
                    String word17 = ViewUtils.formatProduct(WWWWW8, m17, this);
                    exports82.setText(formatNumbers(word17));
                    break;
                case 10:
                    Double vol18 = 0.000001;
                    String kg18 = ViewUtils.formatProduct(WWWWW8, vol18, this);
                    exports82.setText(formatNumbers(kg18));
                    break;
                case 11:
                    Double oz5 = 0.0352739619;
                    String oz19 = ViewUtils.formatProduct(WWWWW8, oz5, this);
                    exports82.setText(formatNumbers(oz19));
                    break;
                case 12:
                    Double ton7 = 0.00220462262;
                    String ton20 = ViewUtils.formatProduct(WWWWW8, ton7, this);
                    exports82.setText(formatNumbers(ton20));
                    break;
            }
        } else if (unit28 >= 13) {
            // Case for other types of units
            exports82.setText(formatNumbers(String.valueOf(ZX8)));
        }

        // Volume of all three groups, kept in the base unit. Only the displayed value below is
        // converted.
        totalResult = ExportUtils.add(VVVVV8, m9 + m);

        // Convert the total volume to the selected volume unit
        Double value;

        // unitModes[4] selects the volume unit, and any mode outside 0–6 shows 0.0. For example,
        // mode 1 turns 2,000,000 into 2000.
        switch (unitModes[4]) {
            case 0:
                value = totalResult;
                break;

            case 1:
                value = 0.001 * totalResult;
                break;

            case 2:
                value = 0.000000001 * totalResult;
                break;

            case 3:
                value = 0.0000610237441 * totalResult;
                break;

            case 4:
                value = 0.0000000353146667 * totalResult;
                break;

            case 5:
                value = 0.00000000130795062 * totalResult;
                break;

            case 6:
                value = 0.000000000353146667 * totalResult;
                break;

            default:
                value = 0.0;
                break;
        }

        double X2 = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(value)), resultViews[14], wt2);

        // Adds this group's weight, wt9, and the value returned for resultViews[14].
        Double xxxxx = ExportUtils.add(WWWWW8, wt9 + X2);
        TextView totalweight = resultViews[15];
        int unit33 = unitModes[5];
        // Modes outside 0–4 leave resultViews[15] unchanged.
        switch (unit33) {
            case 0:
                String m12 = formatNumber(String.valueOf(xxxxx));
                totalweight.setText(formatNumbers(m12));
                break;
            case 1:
                Double m13 = 0.001;
                String word13 = ViewUtils.formatProduct(xxxxx, m13, this);
                totalweight.setText(formatNumbers(word13));
                break;
            case 2:
                Double vol14 = 0.000001;
                String kg14 = ViewUtils.formatProduct(xxxxx, vol14, this);
                totalweight.setText(formatNumbers(kg14));
                break;
            case 3:
                Double oz5 = 0.0352739619;
                String oz15 = ViewUtils.formatProduct(xxxxx, oz5, this);
                totalweight.setText(formatNumbers(oz15));
                break;
            case 4:
                Double ton7 = 0.00220462262;
                String ton16 = ViewUtils.formatProduct(xxxxx, ton7, this);
                totalweight.setText(formatNumbers(ton16));
                break;
        }

        Double multiplier24 = 0.0;
        int unit34 = unitModes[3];
        // A mode outside 0–2 leaves multiplier24 at 0.0, so resultViews[16] receives xxxxx × 0.
        // parameterValues[6] must parse as a number.
        switch (unit34) {
            case 0:
                multiplier24 = Double.parseDouble(parameterValues[6]) * 0.001;
                break;

            case 1:
                multiplier24 = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;

            case 2:
                multiplier24 = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;

        }

        String word15 = ViewUtils.formatProduct(xxxxx, multiplier24, this);
        totalweight = resultViews[16];
        totalweight.setText(formatNumbers(word15));
        Double inputLength = Double.parseDouble(inputValues[0]);
        Double inputWidth = Double.parseDouble(inputValues[1]);
        // Product of the first two inputs. For example, 300 × 450 = 135000.
        double total24 = inputLength * inputWidth;
        ViewUtils.setScaledValue(inputValues[2], total24, this);
    }
}
