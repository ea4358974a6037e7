package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import ads.AdView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public AdView activeInputSpinner;

    // User Selection
    public int selectedPosition = 0;

    /**
     * 39 slots, of which this method writes indices 14 to 21.
     */
    public final TextView[] textViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    public final EditText[] editTexts = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Only indices 1, 3, 4, 5 and 6 are read here. The initial 0 at index 1 leaves inputs
     * unconverted, and the initial 3 at index 6 selects the 0.001 case for the result views.
     */
    public final int[] editTextFlags = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] baseValues = {"", "", "", "", ""};
    public final String[] calculatedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] spinnerValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * A blank final, so each constructor must assign it exactly once. It is indexed by
     * selectedPosition - 2.
     */
    public final int[] powerOfTenFactors;

    public Double resultValue;

    /**
     * Converts calculatedValues in place and then writes every result view. Calling this twice
     * without refilling that array divides the already converted lengths a second time.
     */
    public final void updateResults10() {
        // convert every length input except index 1 by the selected length unit
        for (int index = 0; index < editTexts.length; index++) {
            if (index == 1) {
                continue;
            }
            // Dividing by a factor below one scales the value up: with flag 2, "5" becomes 5000.
            // Flag 0, or any value outside 1 to 5, leaves the text as entered.
            switch (editTextFlags[1]) {
                case 0:
                    calculatedValues[index] = calculatedValues[index];
                    break;
                case 1:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.1);
                    break;

                case 2:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.001);
                    break;
                case 3:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.0393700787);
                    break;
                case 4:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.0032808399);
                    break;
                case 5:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.0010936133);
                    break;
            }
        }
        // Double.parseDouble throws NumberFormatException on the initial "" entries, so
        // calculatedValues, baseValues and spinnerValues must hold numeric text before this runs.
        // Index 1 reaches here, and the later subtraction, without unit conversion.
        double heightValue = Double.parseDouble(calculatedValues[1]);
        Double gbHeight = ViewUtils.roundedProduct(spinnerValues[7], heightValue);
        double widthValue = Double.parseDouble(calculatedValues[8]) + Double.parseDouble(baseValues[2]);
        Double gbWidth = CalcHelpers.addAsDouble(calculatedValues[8], widthValue);
        Double gbColumnSection = CalcHelpers.multiplyBoxedDoubles(gbWidth, gbHeight); // width * height
        Double gbRadius = CalcHelpers.divideToDouble(calculatedValues[0], 2.0);
        double gbPi = gbRadius * 3.141592653;
        // This is gbRadius squared times 3.141592653, a circle area rather than a squared
        // diameter. A gbRadius of 6 gives 18.849555918, then 113.097335508.
        Double gbDiameterSquared = gbRadius * gbPi;
        Double gbColumnVolume = CalcHelpers.multiplyBoxedDoubles(gbColumnSection, gbDiameterSquared); // col volume
        Double gbColumnWeight = CalcHelpers.multiplyBoxedDoubles(gbColumnVolume, 0.00785); // col weight
        // Flags 1 to 6 show width, 8 to 12 show weight, and 13 and above show height. Flag 7, 0
        // and negative values leave textViews[17] as it was. Cases 2 to 6 pass the same factors
        // the input loop divides by, matching input flags 1 to 5.
        switch (editTextFlags[6]) {
            case 1:
                textViews[17].setText(toDisplayText(formatNumber(String.valueOf(gbWidth))));
                break;
            case 2:
                textViews[17].setText(toDisplayText(ViewUtils.formatProduct( gbWidth, 0.1, this)));
                break;
            case 3:
                textViews[17].setText(toDisplayText(ViewUtils.formatProduct( gbWidth, 0.001, this)));
                break;
            case 4:
                textViews[17].setText(toDisplayText(ViewUtils.formatProduct( gbWidth, 0.0393700787, this)));
                break;
            case 5:
                textViews[17].setText(toDisplayText(ViewUtils.formatProduct( gbWidth, 0.0032808399, this)));
                break;
            case 6:
                textViews[17].setText(toDisplayText(ViewUtils.formatProduct( gbWidth, 0.0010936133, this)));
                break;
            case 7:
                break;

            case 8:
                textViews[17].setText(toDisplayText(formatNumber(String.valueOf(gbColumnWeight))));
                break;
            case 9:
                textViews[17].setText(toDisplayText(ViewUtils.formatProduct( gbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[17].setText(toDisplayText(ViewUtils.formatProduct( gbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[17].setText(toDisplayText(ViewUtils.formatProduct( gbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[17].setText(toDisplayText(ViewUtils.formatProduct( gbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[17].setText(toDisplayText(String.valueOf(gbHeight)));
                }
                break;
        }
        // selectedPosition must be at least 2 and below powerOfTenFactors.length + 2. The default
        // of 0 would index -2 and throw ArrayIndexOutOfBoundsException.
        int majorAxisValue = selectedPosition - 2;
        double steelArea = powerOfTenFactors[majorAxisValue];
        double radiusForMinor = CalcHelpers.subtractStringFromDouble(calculatedValues[1], steelArea);
        Double cbCaseHeight = ViewUtils.roundedProduct( spinnerValues[7], radiusForMinor);
        Double cbCaseWidth;
        // Unboxing throws NullPointerException if roundedProduct returned null. A zero height
        // forces the width to 0.0, so width cases 1 to 6 below receive 0.0 instead of the summed
        // width.
        if (cbCaseHeight != 0) {
            double sum = Double.parseDouble(calculatedValues[8]) + Double.parseDouble(baseValues[2]);
            cbCaseWidth = CalcHelpers.addAsDouble(calculatedValues[8], sum);
        } else {
            cbCaseWidth = 0.0;
        }
        Double cbColumnSection = CalcHelpers.multiplyBoxedDoubles(cbCaseWidth, cbCaseHeight); // width * height
        Double cbRadius = CalcHelpers.divideToDouble(calculatedValues[2], 2.0);
        Double cbDiameterSquared = cbRadius * 3.141592653 * cbRadius;
        Double cbColumnVolume = CalcHelpers.multiplyBoxedDoubles(cbColumnSection, cbDiameterSquared); // col volume
        Double cbColumnWeight = CalcHelpers.multiplyBoxedDoubles(cbColumnVolume, 0.00785); // col weight
        // Same flag rules as textViews[17], applied to textViews[18].
        switch (editTextFlags[6]) {
            case 1:
                textViews[18].setText(toDisplayText(formatNumber(String.valueOf(cbCaseWidth))));
                break;
            case 2:
                textViews[18].setText(toDisplayText(ViewUtils.formatProduct(cbCaseWidth, 0.1, this)));
                break;
            case 3:
                textViews[18].setText(toDisplayText(ViewUtils.formatProduct( cbCaseWidth, 0.001, this)));
                break;
            case 4:
                textViews[18].setText(toDisplayText(ViewUtils.formatProduct( cbCaseWidth, 0.0393700787, this)));
                break;
            case 5:
                textViews[18].setText(toDisplayText(ViewUtils.formatProduct( cbCaseWidth, 0.0032808399, this)));
                break;
            case 6:
                textViews[18].setText(toDisplayText(ViewUtils.formatProduct(cbCaseWidth, 0.0010936133, this)));
                break;
            case 7:
                break;
            case 8:
                textViews[18].setText(toDisplayText(formatNumber(String.valueOf(cbColumnWeight))));
                break;
            case 9:
                textViews[18].setText(toDisplayText(ViewUtils.formatProduct(cbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[18].setText(toDisplayText(ViewUtils.formatProduct(cbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[18].setText(toDisplayText(ViewUtils.formatProduct( cbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[18].setText(toDisplayText(ViewUtils.formatProduct( cbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[18].setText(toDisplayText(String.valueOf(cbCaseHeight)));
                }
                break;
        }
        // The sb, bb and fb blocks each recompute their height from the same calculatedValues[6]
        // and baseValues[2].
        double sbAdditionValue = ViewUtils.divideThenAdd(calculatedValues[6], Double.parseDouble(baseValues[2]), 1.0);
        Double sbHeight = ViewUtils.roundedProduct(spinnerValues[7], sbAdditionValue);
        Double sbOuterWidth = ViewUtils.subtractProduct(calculatedValues[7], 2.0, Double.parseDouble(baseValues[0]));
        Double sbWidth = ViewUtils.subtractProduct(calculatedValues[7], 2.0, Double.parseDouble(baseValues[1]));
        // Width plus twice the outer width: sbWidth 200 and sbOuterWidth 250 give 700.
        double sbPitch = sbWidth + (sbOuterWidth + sbOuterWidth);
        Double sbSideReinforcement = ExportUtils.addValues(sbWidth, sbPitch);
        // B and C both use factor 6 and A uses 20. A plus the side reinforcement are summed before
        // being passed to subtractSum.
        Double sbLinkTiesA = CalcHelpers.multiplyStringAsDouble(calculatedValues[3], 20.0);
        Double sbLinkTiesB = CalcHelpers.multiplyStringAsDouble(calculatedValues[3], 6.0);
        Double sbLinkTiesC = CalcHelpers.multiplyStringAsDouble(calculatedValues[3], 6.0);
        Double sbColumnSection = ViewUtils.subtractSum(sbLinkTiesC, sbLinkTiesB, sbLinkTiesA + sbSideReinforcement);
        Double sbColumnProduct = CalcHelpers.multiplyBoxedDoubles(sbColumnSection, sbHeight);
        Double sbRadius = CalcHelpers.divideToDouble(calculatedValues[3], 2.0);
        double sbPi = sbRadius * 3.141592653;
        Double sbColumnVolume = CalcHelpers.multiplyBoxedDoubles(sbColumnProduct, sbRadius * sbPi); // col volume
        Double sbColumnWeight = CalcHelpers.multiplyBoxedDoubles(sbColumnVolume, 0.00785); // col weight
        // Same flag rules, applied to textViews[19]. Width cases show the column section here.
        switch (editTextFlags[6]) {
            case 1:
                textViews[19].setText(toDisplayText(formatNumber(String.valueOf(sbColumnSection))));
                break;
            case 2:
                textViews[19].setText(toDisplayText(ViewUtils.formatProduct(sbColumnSection, 0.1, this)));
                break;
            case 3:
                textViews[19].setText(toDisplayText(ViewUtils.formatProduct(sbColumnSection, 0.001, this)));
                break;
            case 4:
                textViews[19].setText(toDisplayText(ViewUtils.formatProduct(sbColumnSection, 0.0393700787, this)));
                break;
            case 5:
                textViews[19].setText(toDisplayText(ViewUtils.formatProduct(sbColumnSection, 0.0032808399, this)));
                break;
            case 6:
                textViews[19].setText(toDisplayText(ViewUtils.formatProduct(sbColumnSection, 0.0010936133, this)));
                break;
            case 7:
                break;
            case 8:
                textViews[19].setText(toDisplayText(formatNumber(String.valueOf(sbColumnWeight))));
                break;
            case 9:
                textViews[19].setText(toDisplayText(ViewUtils.formatProduct(sbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[19].setText(toDisplayText(ViewUtils.formatProduct(sbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[19].setText(toDisplayText(ViewUtils.formatProduct(sbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[19].setText(toDisplayText(ViewUtils.formatProduct(sbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[19].setText(toDisplayText(String.valueOf(sbHeight)));
                }
                break;
        }
        double additionValue = ViewUtils.divideThenAdd(calculatedValues[6], Double.parseDouble(baseValues[2]), 1.0);
        Double bbHeight = ViewUtils.roundedProduct( spinnerValues[7], additionValue);
        // Three fifths of baseValues[0] less twice calculatedValues[7]. Values of 300 and 25 give
        // 250, then 50, then 150, so Pitch adds 300 to bbWidth.
        double subtractValue = Double.parseDouble(baseValues[0]) - (Double.parseDouble(calculatedValues[7]) * 2.0);
        double bbSubtractStiffeners = Double.valueOf(subtractValue) / 5.0;
        double bbThreeFifths = bbSubtractStiffeners * 3.0;
        Double bbWidth = ViewUtils.subtractProduct( calculatedValues[7], 2.0,  Double.parseDouble(baseValues[1]));
        double Pitch = bbWidth + (bbThreeFifths + bbThreeFifths);
        Double SideReinforcement = ExportUtils.addValues(bbWidth, Pitch);
        Double LinkTiesA = CalcHelpers.multiplyStringAsDouble(calculatedValues[4], 20.0);
        Double LinkTiesB = CalcHelpers.multiplyStringAsDouble(calculatedValues[4], 6.0);
        Double LinkTiesC = CalcHelpers.multiplyStringAsDouble(calculatedValues[4], 6.0);
        Double bbColumnSection = ViewUtils.subtractSum(LinkTiesC, LinkTiesB, LinkTiesA + SideReinforcement);
        Double bbColumnProduct = CalcHelpers.multiplyBoxedDoubles(bbColumnSection, bbHeight);
        Double bbRadius = CalcHelpers.divideToDouble(calculatedValues[4], 2.0);
        Double bbColumnVolume = CalcHelpers.multiplyBoxedDoubles(bbColumnProduct, bbRadius * 3.141592653 * bbRadius); // bb col volume
        Double bbColumnWeight = CalcHelpers.multiplyBoxedDoubles(bbColumnVolume, 0.00785); // bb col weight
        // Same flag rules, applied to textViews[20].
        switch (editTextFlags[6]) {
            case 1:
                textViews[20].setText(toDisplayText(formatNumber(String.valueOf(bbColumnSection))));
                break;
            case 2:
                textViews[20].setText(toDisplayText(ViewUtils.formatProduct(bbColumnSection, 0.1, this)));
                break;
            case 3:
                textViews[20].setText(toDisplayText(ViewUtils.formatProduct( bbColumnSection, 0.001, this)));
                break;
            case 4:
                textViews[20].setText(toDisplayText(ViewUtils.formatProduct( bbColumnSection, 0.0393700787, this)));
                break;
            case 5:
                textViews[20].setText(toDisplayText(ViewUtils.formatProduct( bbColumnSection, 0.0032808399, this)));
                break;
            case 6:
                textViews[20].setText(toDisplayText(ViewUtils.formatProduct( bbColumnSection, 0.0010936133, this)));
                break;
            case 7:
                break;
            case 8:
                textViews[20].setText(toDisplayText(formatNumber(String.valueOf(bbColumnWeight))));
                break;
            case 9:
                textViews[20].setText(toDisplayText(ViewUtils.formatProduct( bbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[20].setText(toDisplayText(ViewUtils.formatProduct( bbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[20].setText(toDisplayText(ViewUtils.formatProduct( bbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[20].setText(toDisplayText(ViewUtils.formatProduct( bbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[20].setText(toDisplayText(String.valueOf(bbHeight)));
                }
                break;
        }
        double fbAdditionValue = ViewUtils.divideThenAdd(calculatedValues[6], Double.parseDouble(baseValues[2]), 1.0);
        Double fbHeight = ViewUtils.roundedProduct(spinnerValues[7], fbAdditionValue);
        // Same as the bb block but with one fifth. Values of 300 and 25 give 50, so fbPitch adds
        // 100 to fbWidth.
        double fbSubtractValue = Double.parseDouble(baseValues[0]) - (Double.parseDouble(calculatedValues[7]) * 2.0);
        double fbOneFifth = fbSubtractValue / 5.0;
        Double fbWidth = ViewUtils.subtractProduct(calculatedValues[7], 2.0, Double.parseDouble(baseValues[1]));
        double fbPitch = fbWidth + (fbOneFifth + fbOneFifth);
        Double fbSideReinforcement = ExportUtils.addValues(fbWidth, fbPitch);
        Double fbLinkTiesA = CalcHelpers.multiplyStringAsDouble(calculatedValues[5], 20.0);
        Double fbLinkTiesB = CalcHelpers.multiplyStringAsDouble(calculatedValues[5], 6.0);
        Double fbLinkTiesC = CalcHelpers.multiplyStringAsDouble(calculatedValues[5], 6.0);
        Double fbColumnSection = ViewUtils.subtractSum(fbLinkTiesC, fbLinkTiesB, fbLinkTiesA + fbSideReinforcement);
        Double fbColumnProduct = CalcHelpers.multiplyBoxedDoubles(fbColumnSection, fbHeight);
        Double fbRadius = CalcHelpers.divideToDouble(calculatedValues[5], 2.0);
        double fbPi = fbRadius * 3.141592653;
        Double fbColumnVolume = CalcHelpers.multiplyBoxedDoubles(fbColumnProduct, fbRadius * fbPi); // col volume
        Double fbColumnWeight = CalcHelpers.multiplyBoxedDoubles(fbColumnVolume, 0.00785); // col weight
        // Same flag rules, applied to textViews[21].
        switch (editTextFlags[6]) {
            case 1:
                textViews[21].setText(toDisplayText(formatNumber(String.valueOf(fbColumnSection))));
                break;
            case 2:
                textViews[21].setText(toDisplayText(ViewUtils.formatProduct(fbColumnSection, 0.1, this)));
                break;
            case 3:
                textViews[21].setText(toDisplayText(ViewUtils.formatProduct(fbColumnSection, 0.001, this)));
                break;
            case 4:
                textViews[21].setText(toDisplayText(ViewUtils.formatProduct(fbColumnSection, 0.0393700787, this)));
                break;
            case 5:
                textViews[21].setText(toDisplayText(ViewUtils.formatProduct(fbColumnSection, 0.0032808399, this)));
                break;
            case 6:
                textViews[21].setText(toDisplayText(ViewUtils.formatProduct(fbColumnSection, 0.0010936133, this)));
                break;
            case 7:
                break;
            case 8:
                textViews[21].setText(toDisplayText(formatNumber(String.valueOf(fbColumnWeight))));
                break;
            case 9:
                textViews[21].setText(toDisplayText(ViewUtils.formatProduct(fbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[21].setText(toDisplayText(ViewUtils.formatProduct(fbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[21].setText(toDisplayText(ViewUtils.formatProduct(fbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[21].setText(toDisplayText(ViewUtils.formatProduct(fbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[21].setText(toDisplayText(String.valueOf(fbHeight)));
                }
                break;
        }
        // Each of the five volumes is unboxed here, so a null from any helper throws
        // NullPointerException.
        resultValue = ExportUtils.addValues(fbColumnVolume, bbColumnVolume + (sbColumnVolume + (cbColumnVolume + gbColumnVolume)));
        Double tColumnConcrete;
        // Flags 0 to 6 scale the summed volume, and any other value yields 0.0. For example,
        // 2,000,000 with flag 2 gives 0.002.
        switch (editTextFlags[4]) {
            case 0:
                tColumnConcrete = resultValue;
                break;
            case 1:
                tColumnConcrete = resultValue * 0.001;
                break;
            case 2:
                tColumnConcrete = resultValue * 0.000000001;
                break;
            case 3:
                tColumnConcrete = resultValue * 0.0000610237441;
                break;
            case 4:
                tColumnConcrete = resultValue * 0.0000000353146667;
                break;
            case 5:
                tColumnConcrete = resultValue * 0.00000000130795062;
                break;
            case 6:
                tColumnConcrete = resultValue * 0.000000000353146667;
                break;
            default:
                tColumnConcrete = 0.0;
                break;
        }
        // The gb weight reaches the total on the next line only through the value this call
        // returns, not through gbColumnWeight directly. The call also receives the formatted
        // tColumnConcrete and textViews[14].
        double gbWeightShown = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(tColumnConcrete)), textViews[14], gbColumnWeight);
        Double PowerFormateCoulmn = ExportUtils.addValues(fbColumnWeight, bbColumnWeight + (sbColumnWeight + (cbColumnWeight + gbWeightShown)));
        // Uses the same four factors as weight cases 9 to 12. Flags outside 0 to 4 leave
        // textViews[15] unchanged.
        switch (editTextFlags[5]) {
            case 0:
                textViews[15].setText(toDisplayText(formatNumber(String.valueOf(PowerFormateCoulmn))));
                break;
            case 1:
                textViews[15].setText(toDisplayText(ViewUtils.formatProduct( PowerFormateCoulmn, 0.001, this)));
                break;
            case 2:
                textViews[15].setText(toDisplayText(ViewUtils.formatProduct( PowerFormateCoulmn, 0.000001, this)));
                break;
            case 3:
                textViews[15].setText(toDisplayText(ViewUtils.formatProduct( PowerFormateCoulmn, 0.0352739619, this)));
                break;
            case 4:
                textViews[15].setText(toDisplayText(ViewUtils.formatProduct( PowerFormateCoulmn, 0.00220462262, this)));
                break;
        }
        // Stays 0.0 when editTextFlags[3] is outside 0 to 2, so textViews[16] is formatted with a
        // zero factor.
        Double k = 0.0;
        switch (editTextFlags[3]) {
            case 0:
                // spinnerValues[6] must be numeric text, or parseDouble throws.
                k = (Double.parseDouble(spinnerValues[6]) * 0.001);
                break;
            case 1:
                k = (Double.parseDouble(spinnerValues[6]) * 0.0352739619);
                break;
            case 2:
                k = (Double.parseDouble(spinnerValues[6]) * 0.00220462262);
                break;
        }
        String final1 = ViewUtils.formatProduct(PowerFormateCoulmn, k, this);
        textViews[16].setText(toDisplayText(final1));
        // Product of baseValues[0] and baseValues[1], for example 300 × 200 = 60000, passed to
        // setScaledValue along with baseValues[2].
        double finalValue2 = Double.parseDouble(baseValues[0]) * Double.parseDouble(baseValues[1]);
        ViewUtils.setScaledValue(baseValues[2], finalValue2, this);
    }

}
