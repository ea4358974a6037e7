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
     * These calculations write only slots 14 to 18.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    /**
     * The rescale loops take their bound from this array's length, not from convertedValues.
     */
    public final EditText[] inputFields = {null, null, null,
            null, null, null, null, null, null,
            null};
    /**
     * Defaults of the slots read here: [1] 0, so inputs are not rescaled; [3] 0; [4] 2; [5] 1; [6]
     * 3.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] inputValues = {"", "", "", "", ""};
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public Double totalResult;


    /**
     * Reads the entered values, writes results into resultViews 14 to 18 and keeps the summed
     * volume in totalResult. Every slot passed to Double.parseDouble must hold a number, or a
     * NumberFormatException ends the method before the remaining views are set. The unit loop
     * rewrites convertedValues in place, so that array must be refilled from the inputs before
     * each call, or the factor is applied a second time.
     */
    public final void calculateResults2() {
        // Rescale every input except index 1 by the factor of the selected length unit.
        for (int index = 0; index < this.inputFields.length; index++) {
            if (index != 1) {
                int[] modes = this.unitModes;
                if (modes[1] != 0) {
                    if (modes[1] != 1) {
                        if (modes[1] != 2) {
                            if (modes[1] != 3) {
                                if (modes[1] != 4) {
                                    if (modes[1] == 5) {
                                        this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0010936133d);
                                    }
                                } else {
                                    this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0032808399d);
                                }
                            } else {
                                this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0393700787d);
                            }
                        } else {
                            this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.001d);
                        }
                    } else {
                        this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.1d);
                    }
                } else {
                    // Mode 0 keeps the value as typed. Modes above 5 or below 0 also leave it
                    // untouched.
                    this.convertedValues[index] = this.convertedValues[index];
                }
            }
        }
        // The loop does not touch inputValues, so these spans use the numbers as typed. Example:
        // inputValues[1] 3000 and convertedValues[4] 25 give 3000 - 50 = 2950.
        double reducedSpan1 = Double.parseDouble(this.inputValues[1]) - (Double.parseDouble(this.convertedValues[4]) * 2.0d);
        // The first set pairs convertedValues[2] with a span taken from inputValues[1], while its
        // length below comes from inputValues[0]. The second set swaps both.
        double ratio1 = ViewUtils.computeRatio(this.convertedValues[2], reducedSpan1, 1.0d);
        Double factor1 = ViewUtils.computeFactor(this.parameterValues[7], ratio1);
        // Example: convertedValues[0] 12 and inputValues[0] 4000 give 12 * 80 + 4000 = 4960.
        Double length1 = ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(this.convertedValues[0], 80.0d), Double.parseDouble(this.inputValues[0]));
        Double scaledLength1 = CalcHelpers.multiplyBoxedDoubles(length1, factor1);
        Double half1 = CalcHelpers.divideToDouble(this.convertedValues[0], 2.0d);
        // Area from the halved value: for 12 it is 6 * 3.141592653 * 6 ≈ 113.1, so volume1 is
        // scaledLength1 * 113.1.
        Double volume1 = CalcHelpers.multiplyBoxedDoubles(scaledLength1, Double.valueOf((half1.doubleValue() * 3.141592653d) * half1.doubleValue()));
        // Example: a volume of 113.1 * 1000 times 0.00785 gives about 887.8.
        Double weight1 = CalcHelpers.multiplyBoxedDoubles(volume1, Double.valueOf(0.00785d));
        // unitModes[6] picks what resultViews[17] shows: 1 to 6 the length, 8 to 12 the weight, 13
        // and up factor1. The values 0 and 7, and negative values, match no case, so the view
        // keeps its earlier text. The default of 3 shows the length times 0.001.
        int lengthMode = this.unitModes[6];
        if (lengthMode <= 7) {
            switch (lengthMode) {
                case 1:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(length1))));
                    break;
                case 2:
                    // Output case n multiplies by the same factor that input mode n - 1 divides
                    // by. A length read in and shown in matching units therefore comes back
                    // unchanged.
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.1d), this)));
                    break;
                case 3:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.001d), this)));
                    break;
                case 4:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0393700787d), this)));
                    break;
                case 5:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0032808399d), this)));
                    break;
                case 6:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0010936133d), this)));
                    break;
            }
        } else if (lengthMode > 7 && lengthMode <= 12) {
            switch (lengthMode) {
                case 8:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(weight1))));
                    break;
                case 9:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.001d), this)));
                    break;
                case 10:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(1e-06d), this)));
                    break;
                case 11:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.0352739619d), this)));
                    break;
                case 12:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.00220462262d), this)));
                    break;
            }
        } else if (lengthMode >= 13) {
            // Shows factor1 through formatNumbers alone, without the formatNumber step that the
            // other cases use.
            this.resultViews[17].setText(formatNumbers(String.valueOf(factor1)));
        }
        double reducedSpan2 = Double.parseDouble(this.inputValues[0]) - (Double.parseDouble(this.convertedValues[4]) * 2.0d);
        double ratio2 = ViewUtils.computeRatio(this.convertedValues[3], reducedSpan2, 1.0d);
        Double factor2 = ViewUtils.computeFactor(this.parameterValues[7], ratio2);
        Double length2 = ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(this.convertedValues[1], 80.0d), Double.parseDouble(this.inputValues[1]));
        Double scaledLength2 = CalcHelpers.multiplyBoxedDoubles(length2, factor2);
        Double half2 = CalcHelpers.divideToDouble(this.convertedValues[1], 2.0d);
        Double volume2 = CalcHelpers.multiplyBoxedDoubles(scaledLength2, Double.valueOf((half2.doubleValue() * 3.141592653d) * half2.doubleValue()));
        Double weight2 = CalcHelpers.multiplyBoxedDoubles(volume2, Double.valueOf(0.00785d));
        // Reads the same unitModes[6], so resultViews[18] always follows the display mode of
        // resultViews[17].
        int mode2 = this.unitModes[6];
        if (mode2 <= 7) {
            switch (mode2) {
                case 1:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(length2))));
                    break;
                case 2:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.1d), this)));
                    break;
                case 3:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.001d), this)));
                    break;
                case 4:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0393700787d), this)));
                    break;
                case 5:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0032808399d), this)));
                    break;
                case 6:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0010936133d), this)));
                    break;
            }
        } else if (mode2 > 7 && mode2 <= 12) {
            switch (mode2) {
                case 8:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(weight2))));
                    break;
                case 9:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.001d), this)));
                    break;
                case 10:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(1e-06d), this)));
                    break;
                case 11:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.0352739619d), this)));
                    break;
                case 12:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.00220462262d), this)));
                    break;
            }
        } else if (mode2 >= 13) {
            this.resultViews[18].setText(formatNumbers(String.valueOf(factor2)));
        }
        // totalResult keeps the raw volume sum. The unit conversion below goes only to a local
        // value and the display.
        this.totalResult = ExportUtils.sum(volume2, volume1);
        Double convertedVolume = 0.0d;
        // With unitModes[4] outside 0 to 6, convertedVolume stays 0.0 and the volume shows as
        // zero. The default of 2 multiplies by 1e-09, so 1e9 base units show as 1.
        switch (this.unitModes[4]) {
            case 0:
                convertedVolume = this.totalResult;
                break;
            case 1:
                convertedVolume = Double.valueOf(this.totalResult * 0.001d);
                break;
            case 2:
                convertedVolume = Double.valueOf(this.totalResult * 1e-09d);
                break;
            case 3:
                convertedVolume = Double.valueOf(this.totalResult * 6.10237441e-05d);
                break;
            case 4:
                convertedVolume = Double.valueOf(this.totalResult * 3.53146667e-08d);
                break;
            case 5:
                convertedVolume = Double.valueOf(this.totalResult * 1.30795062e-09d);
                break;
            case 6:
                convertedVolume = Double.valueOf(this.totalResult * 3.53146667e-10d);
                break;
            default:
                break;
        }
        // A single helper receives the formatted volume, resultViews[14] and weight1. Whatever it
        // returns is added to weight2 to form totalWeight.
        Double totalWeight = ExportUtils.sum(weight2, ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), this.resultViews[14], weight1));
        // unitModes[5] chooses the unit for resultViews[15]. Values above 4 or below 0 leave that
        // view unchanged. The default of 1 shows totalWeight times 0.001.
        int weightMode = this.unitModes[5];
        if (weightMode != 0) {
            if (weightMode != 1) {
                if (weightMode != 2) {
                    if (weightMode != 3) {
                        if (weightMode == 4) {
                            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.00220462262d), this)));
                        }
                    } else {
                        this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.0352739619d), this)));
                    }
                } else {
                    this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(1e-06d), this)));
                }
            } else {
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.001d), this)));
            }
        } else {
            this.resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
        }
        // Nested choice on unitModes[3]: 0 uses parameterValues[6] * 0.001, 1 uses * 0.0352739619,
        // 2 uses * 0.00220462262, and anything else gives 0.0. Only modes 0 to 2 parse
        // parameterValues[6]; any other mode shows zero. Example: totalWeight 887.8,
        // parameterValues[6] 50 and mode 0 give 887.8 * 0.05 = 44.39.
        String weightPerUnit = ViewUtils.formatProduct(totalWeight, Double.valueOf(this.unitModes[3] != 0 ? this.unitModes[3] != 1 ? this.unitModes[3] == 2 ? Double.parseDouble(this.parameterValues[6]) * 0.00220462262d : 0.0d : Double.parseDouble(this.parameterValues[6]) * 0.0352739619d : Double.parseDouble(this.parameterValues[6]) * 0.001d), this);
        this.resultViews[16].setText(formatNumbers(weightPerUnit));
        // Passes the product of the first two entered values. Example: 4000 and 3000 give 1.2e7.
        ViewUtils.setScaledValue(this.inputValues[2], Double.parseDouble(this.inputValues[0]) * Double.parseDouble(this.inputValues[1]), this);
    }

    /**
     * Same steps as calculateResults2 except for the second bar length, which also draws on
     * inputValues[2]. An edit to a shared step has to be made in both methods.
     */
    public final void calculateResults3() {
        // Rescale every input except index 1 by the factor of the selected length unit.
        for (int index = 0; index < this.inputFields.length; index++) {
            if (index != 1) {
                int[] modes = this.unitModes;
                if (modes[1] != 0) {
                    if (modes[1] != 1) {
                        if (modes[1] != 2) {
                            if (modes[1] != 3) {
                                if (modes[1] != 4) {
                                    if (modes[1] == 5) {
                                        this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0010936133d);
                                    }
                                } else {
                                    this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0032808399d);
                                }
                            } else {
                                this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0393700787d);
                            }
                        } else {
                            this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.001d);
                        }
                    } else {
                        this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.1d);
                    }
                } else {
                    this.convertedValues[index] = this.convertedValues[index];
                }
            }
        }
        double reducedSpan1 = Double.parseDouble(this.inputValues[1]) - (Double.parseDouble(this.convertedValues[4]) * 2.0d);
        double ratio1 = ViewUtils.computeRatio(this.convertedValues[2], reducedSpan1, 1.0d);
        Double factor1 = ViewUtils.computeFactor(this.parameterValues[7], ratio1);
        Double length1 = ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(this.convertedValues[0], 80.0d), Double.parseDouble(this.inputValues[0]));
        Double scaledLength1 = CalcHelpers.multiplyBoxedDoubles(length1, factor1);
        Double half1 = CalcHelpers.divideToDouble(this.convertedValues[0], 2.0d);
        Double volume1 = CalcHelpers.multiplyBoxedDoubles(scaledLength1, Double.valueOf((half1.doubleValue() * 3.141592653d) * half1.doubleValue()));
        Double weight1 = CalcHelpers.multiplyBoxedDoubles(volume1, Double.valueOf(0.00785d));
        int lengthMode = this.unitModes[6];
        if (lengthMode <= 7) {
            switch (lengthMode) {
                case 1:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(length1))));
                    break;
                case 2:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.1d), this)));
                    break;
                case 3:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.001d), this)));
                    break;
                case 4:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0393700787d), this)));
                    break;
                case 5:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0032808399d), this)));
                    break;
                case 6:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0010936133d), this)));
                    break;
            }
        } else if (lengthMode > 7 && lengthMode <= 12) {
            switch (lengthMode) {
                case 8:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(weight1))));
                    break;
                case 9:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.001d), this)));
                    break;
                case 10:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(1e-06d), this)));
                    break;
                case 11:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.0352739619d), this)));
                    break;
                case 12:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.00220462262d), this)));
                    break;
            }
        } else if (lengthMode >= 13) {
            this.resultViews[17].setText(formatNumbers(String.valueOf(factor1)));
        }
        double reducedSpan2 = Double.parseDouble(this.inputValues[0]) - (Double.parseDouble(this.convertedValues[4]) * 2.0d);
        double ratio2 = ViewUtils.computeRatio(this.convertedValues[3], reducedSpan2, 1.0d);
        Double factor2 = ViewUtils.computeFactor(this.parameterValues[7], ratio2);
        // Only this method parses inputValues[2], so here it must hold a number.
        double thirdInput = Double.parseDouble(this.inputValues[2]);
        double doubledCover = Double.parseDouble(this.convertedValues[4]) * 2.0d;
        // Example: inputValues[2] 300, convertedValues[1] 12 and convertedValues[4] 25 give (300 -
        // (12 + 50)) * 0.42 = 99.96.
        Double extraLength = (thirdInput - (Double.parseDouble(this.convertedValues[1]) + doubledCover)) * 0.42d;
        Double baseLength = Double.valueOf(Double.parseDouble(this.inputValues[1]));
        Double anchorLength = CalcHelpers.multiplyStringAsDouble(this.convertedValues[1], 80.0d);
        Double doubledValue = CalcHelpers.multiplyStringAsDouble(this.convertedValues[1], 2.0d);
        double sumLength = anchorLength.doubleValue() + baseLength.doubleValue();
        // The second bar length is built from doubledValue, extraLength and sumLength through
        // subtractDoubles, not from the plain 80-times sum used in calculateResults2.
        Double length2 = CalcHelpers.subtractDoubles(doubledValue, extraLength.doubleValue() + sumLength);
        Double scaledLength2 = CalcHelpers.multiplyBoxedDoubles(length2, factor2);
        Double half2 = CalcHelpers.divideToDouble(this.convertedValues[1], 2.0d);
        Double volume2 = CalcHelpers.multiplyBoxedDoubles(scaledLength2, Double.valueOf((half2.doubleValue() * 3.141592653d) * half2.doubleValue()));
        Double weight2 = CalcHelpers.multiplyBoxedDoubles(volume2, Double.valueOf(0.00785d));
        int mode2 = this.unitModes[6];
        if (mode2 <= 7) {
            switch (mode2) {
                case 1:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(length2))));
                    break;
                case 2:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.1d), this)));
                    break;
                case 3:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.001d), this)));
                    break;
                case 4:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0393700787d), this)));
                    break;
                case 5:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0032808399d), this)));
                    break;
                case 6:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0010936133d), this)));
                    break;
            }
        } else if (mode2 > 7 && mode2 <= 12) {
            switch (mode2) {
                case 8:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(weight2))));
                    break;
                case 9:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.001d), this)));
                    break;
                case 10:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(1e-06d), this)));
                    break;
                case 11:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.0352739619d), this)));
                    break;
                case 12:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.00220462262d), this)));
                    break;
            }
        } else if (mode2 >= 13) {
            this.resultViews[18].setText(formatNumbers(String.valueOf(factor2)));
        }
        // Must follow both volume computations and come before the volume conversion, which reads
        // it.
        this.totalResult = ExportUtils.sum(volume2, volume1);

        Double convertedVolume = 0.0d;
        switch (this.unitModes[4]) {
            case 0:
                convertedVolume = this.totalResult;
                break;
            case 1:
                convertedVolume = Double.valueOf(this.totalResult * 0.001d);
                break;
            case 2:
                convertedVolume = Double.valueOf(this.totalResult * 1e-09d);
                break;
            case 3:
                convertedVolume = Double.valueOf(this.totalResult * 6.10237441e-05d);
                break;
            case 4:
                convertedVolume = Double.valueOf(this.totalResult * 3.53146667e-08d);
                break;
            case 5:
                convertedVolume = Double.valueOf(this.totalResult * 1.30795062e-09d);
                break;
            case 6:
                convertedVolume = Double.valueOf(this.totalResult * 3.53146667e-10d);
                break;
            default:
                break;
        }
        Double totalWeight = ExportUtils.sum(weight2, ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), this.resultViews[14], weight1));
        int weightMode = this.unitModes[5];
        if (weightMode != 0) {
            if (weightMode != 1) {
                if (weightMode != 2) {
                    if (weightMode != 3) {
                        if (weightMode == 4) {
                            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.00220462262d), this)));
                        }
                    } else {
                        this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.0352739619d), this)));
                    }
                } else {
                    this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(1e-06d), this)));
                }
            } else {
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.001d), this)));
            }
        } else {
            this.resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
        }
        String weightPerUnit = ViewUtils.formatProduct(totalWeight, Double.valueOf(this.unitModes[3] != 0 ? this.unitModes[3] != 1 ? this.unitModes[3] == 2 ? Double.parseDouble(this.parameterValues[6]) * 0.00220462262d : 0.0d : Double.parseDouble(this.parameterValues[6]) * 0.0352739619d : Double.parseDouble(this.parameterValues[6]) * 0.001d), this);
        this.resultViews[16].setText(formatNumbers(weightPerUnit));
        ViewUtils.setScaledValue(this.inputValues[2], Double.parseDouble(this.inputValues[0]) * Double.parseDouble(this.inputValues[1]), this);
    }
}
