package com.nordanex.smartcalculatorallinonecalculator;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * This screen turns the entered parameters into material quantities, each shown in the unit
 * selected for its row. It also acts as the spinner selection listener.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * All entries start null. Entries 14 to 27 must be assigned before the clear button runs,
     * since it calls setText on each of them.
     */
    public final TextView[] resultViews = {
            null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null
    };

    /**
     * These are the starting unit mode codes. calculateMaterials reads indices 2 and 7 to 11.
     */
    public final int[] unitModes = {
            2, 0, 2,0,
            2, 1,3,2,
            2,0,0,0
    };
    /**
     * Slots start empty. Indices 0, 1, 2, 4 and 5 go through Double.parseDouble in
     * calculateMaterials, which throws NumberFormatException unless each holds a number.
     */
    public final String[] parameterValues = {
            "", "","","","", "","","","","","",""
    };

    /**
     * Every slot starts null and must be assigned a view before calculateMaterials or the clear
     * button runs. Otherwise setText throws NullPointerException.
     */
    public final TextView[] cellsColumnD = {
            null,null,null,null,null,null,null,
            null,null,null,null,null, null
    };

    public final EditText[] inputFields2 = {
            null, null,null,null
    };

    public final EditText[] inputFields = {
            null, null,null,null,
            null, null,null,null, null,null
    };


    public final EditText[] extraInputs = {
            null, null,null,null,
            null, null,null,null
    };


    public final Double[] defaultValues = {
            50.0,50.0,40.0,40.0,
            40.0,40.0,40.0,40.0,40.0,40.0,40.0, 40.0, 40.0,40.0,
            25.0,25.0,25.0,25.0,25.0,25.0,25.0,25.0,25.0,25.0,25.0, 25.0, 25.0
    };

    public final int[] decimalPlaces = {

            3,3,3,3,3,3,3,3,3,3,2,4,4,4,3,3,3,3,3,3,3,3,3,3,3,3,3
    };

    public final int[] digitCounts = {
            6,10,7,7,8,9,8,9,9,8,6,8,8,8,7,7,7,8,9,9,9,9,9,8,6,6,6
    };
    public final int[] displayModes = {
            5,7,6,6,7,8,7,8,8,7,5,7,7,7,6,6,6,7,7,7,7,7,7,7,5,5,5};


    public final int[] scaleFactors = {
            4,6,8,10,10,12,14,8,99999,12,16,20
    };

    /**
     * Each hint repeats the scaleFactors value at the same index. Index 8 pairs 99999 with an
     * empty hint, so keep both arrays aligned when editing.
     */
    public final String[] barCountHints = {
            "D1 + D2 = 4",
            "D1 + D2 = 6",
            "D1 + D2 = 8",
            "D1 + D2 = 10",
            "D1 + D2 = 10",
            "D1 + D2 = 12",
            "D1 + D2 = 14",
            "D1 + D2 = 8",
            "",
            "D1 + D2 = 12",
            "D1 + D2 = 16",
            "D1 + D2 = 20"
    };

    public final int[] hintIndexes = {
            5,8,5,5,6,7,6,7,7,6,4,6,6,6,5,5,5,6,7,7,7,7,7,6,4,4, 4
    };
    public final Double[] sizeTableA = {
            2.0, 2.0, 3.0, 2.0,2.0,
            2.0, 2.0, 2.0, 3.0, 4.0
    };
    public final Double[] secondaryValues = {
            2.0, 3.0, 3.0, 2.0,2.0,
            2.0, 2.0, 3.0, 3.0, 4.0
    };
    public final Double[] tertiaryValues = {
            0.0, 0.0, 0.0,2.0,1.0,
            2.0, 2.0, 2.0, 4.0, 0.0
    };


    public Double totalResult = 0.0;
    public boolean darkTheme = false;
    public int colorIndex = 0;
    public final ColorStateList[] themeTints = new ColorStateList[3];
    public final int[] themeColors = new int[3];
    public final boolean[] buttonTextTinted = {true, true};
    public int cursorPosition = 0;
    public int favourite1 = 0;
    public int animationDuration = 50;

    public float dimAlpha=0.85f;

    /**
     * Reads parameterValues and unitModes and fills cellsColumnD[6] to [11]. Mode codes 0–6 apply
     * the volume factors and 7–10 the mass factors. Any other code, including a negative one,
     * prints 0 for that row.
     */
    public final void calculateMaterials(Double input) {
        double inputValue = input;
        String[] params = parameterValues;
        Double value = CalcHelpers.multiplyStringAsDouble(params[7], inputValue);
        Double zero = 0.0;
        int[] modes = unitModes;
        Double tonnes;

        // This scaled copy only feeds cellsColumnD[6]. Later steps keep using the unscaled value.
        // Any mode outside 0–6 prints 0.
        switch (modes[7]) {
            case 0: tonnes = value; break;
            case 1:tonnes= value * 1e-3;break;
            case 2: tonnes = value * 1e-9; break;
            case 3: tonnes = value * 6.10237441e-5; break;
            case 4: tonnes = value * 3.53146667e-8; break;
            case 5: tonnes = value * 1.30795062e-9; break;
            case 6: tonnes = value * 3.53146667e-10; break;
            default: tonnes = zero; break;
        }

        cellsColumnD[6].setText(formatNumbers(formatNumber(String.valueOf(tonnes))));

        Double adjusted = value;
        // Only a positive totalResult replaces value. At zero or below, the plain product flows
        // into the steel step unchanged.
        if (totalResult > 0) {
            adjusted =  CalcHelpers.subtractDoubles(totalResult,value);
        }

        // ---- 2️⃣ Steel weight ----
        Double steelWeight = CalcHelpers.multiplyStringAsDouble(params[3], adjusted);

        // ---- 3️⃣ Concrete volume and weights ----
        Double totalBar = CalcHelpers.addAsDouble(params[2],
                Double.parseDouble(params[0])
                        + Double.parseDouble(params[1]));

        // Each ratio is the combined total divided by one part. With parts 1, 2 and 4 the total is
        // 7, so the ratios are 7, 3.5 and 1.75.
        Double Paved = ViewUtils.divide(totalBar ,Double.parseDouble(params[0]));
        Double Earth = ViewUtils.divide(totalBar , Double.parseDouble(params[1]));
        Double concreteVolume = ViewUtils.divide(totalBar,Double.parseDouble(params[2]));

        Double paved = CalcHelpers.multiplyBoxedDoubles(Paved , steelWeight);
        Double compact = CalcHelpers.multiplyBoxedDoubles(Earth , steelWeight);
        Double gravel = CalcHelpers.multiplyBoxedDoubles(concreteVolume , steelWeight);

        // cementWeight has to be read from paved here, before the cement block below rescales
        // paved in place. Moving it later would carry the display unit factor into every mass
        // result and into totalMass.
        Double cementWeight = CalcHelpers.multiplyBoxedDoubles(paved , 1.440E-3);

        // Modes up to 6 are volume units, modes above 6 are mass units
        int cementMode = modes[9];
        if (cementMode <= 6) {
            switch (cementMode) {
                case 0: break;
                case 1: paved = paved * 0.001; break;
                case 2: paved = paved * 1E-9; break;
                case 3: paved = paved * 6.10237441e-5; break;
                case 4: paved = paved * 3.53146667e-8; break;
                case 5: paved = paved * 1.30795062e-9; break;
                case 6: paved = paved * 3.53146667e-10; break;
                default: paved = zero; break;
            }
            cellsColumnD[8].setText(formatNumbers(formatNumber(String.valueOf(paved))));
        } else {
            Double cementMass;
            switch (cementMode) {
                case 7: cementMass = cementWeight * 0.001; break;
                case 8: cementMass = cementWeight * 1e-6; break;
                case 9: cementMass = cementWeight * 0.00220462262; break;
                case 10: cementMass = cementWeight * 0.0352739619; break;
                default: cementMass = zero; break;
            }
            cellsColumnD[8].setText(formatNumbers(formatNumber(String.valueOf(cementMass))));
        }

        Double cement = CalcHelpers.multiplyBoxedDoubles(compact , 1.600E-3);
        int sandMode = modes[10];
        if (sandMode <= 6) {
            Double compactVolume;
            switch (sandMode) {
                case 0: compactVolume = compact; break;
                case 1: compactVolume = compact * 0.001; break;
                case 2: compactVolume = compact * 1E-9; break;
                case 3: compactVolume = compact * 6.10237441e-5; break;
                case 4: compactVolume = compact * 3.53146667e-8; break;
                case 5: compactVolume = compact * 1.30795062e-9; break;
                case 6: compactVolume = compact * 3.53146667e-10; break;
                default: compactVolume = zero; break;
            }
            cellsColumnD[9].setText(formatNumbers(formatNumber(String.valueOf(compactVolume))));
        } else {
            Double sandMass;
            switch (sandMode) {
                case 7: sandMass = cement * 0.001; break;
                case 8: sandMass = cement * 1e-6; break;
                case 9: sandMass = cement * 0.00220462262; break;
                case 10: sandMass = cement * 0.0352739619; break;
                default: sandMass = zero; break;
            }
            cellsColumnD[9].setText(formatNumbers(formatNumber(String.valueOf(sandMass))));
        }

        Double cement3 = CalcHelpers.multiplyBoxedDoubles(compact , 1.600E-3);
        int gravelMode = modes[11];
        if (gravelMode <= 6) {
            switch (gravelMode) {
                case 0: break;
                case 1: gravel = gravel * 0.001; break;
                case 2: gravel = gravel * 1e-9; break;
                case 3: gravel = gravel * 6.10237441e-5; break;
                case 4: gravel = gravel * 3.53146667e-8; break;
                case 5: gravel = gravel * 1.30795062e-9; break;
                case 6: gravel = gravel * 3.53146667e-10; break;
                default: gravel = zero; break;
            }
            cellsColumnD[10].setText(formatNumbers(formatNumber(String.valueOf(gravel))));
        } else {
            Double gravelMass;
            switch (gravelMode) {
                case 7: gravelMass = cement3 * 0.001; break;
                case 8: gravelMass = cement3 * 1e-6; break;
                case 9: gravelMass = cement3 * 0.00220462262; break;
                case 10: gravelMass = cement3 * 0.0352739619; break;
                default: gravelMass = zero; break;
            }
            cellsColumnD[10].setText(formatNumbers(formatNumber(String.valueOf(gravelMass))));
        }

        // The division and multiplication by 1000 cancel, so the net value is cementWeight times
        // params[4], up to rounding. For example, 2 / 1000 * 3 * 1000 gives 6.
        Double totalWeight = cementWeight / 1000.0 * Double.parseDouble(params[4]);
        totalWeight = totalWeight * 1000.0;
        Double totalMass = ExportUtils.add(totalWeight, cement3 + (cement + cementWeight));

        // steelWeight is rescaled in place only after paved, compact and gravel have been derived
        // from it. Moving this block earlier would put the display factor into all three.
        int steelMode = modes[8];
        if (steelMode <= 6) {
            switch (steelMode) {
                case 0: break;
                case 1: steelWeight = steelWeight * 0.001; break;
                case 2: steelWeight = steelWeight * 1E-9; break;
                case 3: steelWeight = steelWeight * 6.10237441e-5; break;
                case 4: steelWeight = steelWeight * 3.53146667e-8; break;
                case 5: steelWeight = steelWeight * 1.30795062e-9; break;
                case 6: steelWeight = steelWeight * 3.53146667e-10; break;
                default: steelWeight = zero; break;
            }
            cellsColumnD[7].setText(formatNumbers(formatNumber(String.valueOf(steelWeight))));
        } else {
            Double steelMass;
            switch (steelMode) {
                case 7: steelMass = totalMass * 0.001; break;
                case 8: steelMass = totalMass * 1e-6; break;
                case 9: steelMass = totalMass * 0.00220462262; break;
                case 10: steelMass = totalMass * 0.0352739619; break;
                default: steelMass = zero; break;
            }
            cellsColumnD[7].setText(formatNumbers(formatNumber(String.valueOf(steelMass))));
        }

        // Final result scaled by the selected unit
        Double CalculatedW23 = zero;
        switch (modes[2]) {
            case 0:
                CalculatedW23 = Double.parseDouble(params[5]);
                break;
            case 1:
                CalculatedW23 = Double.parseDouble(params[5]) * 1e-3;
                break;
            case 2:
                CalculatedW23 = Double.parseDouble(params[5]) * 1e-9;
                break;
            case 3:
                CalculatedW23 = Double.parseDouble(params[5]) * 6.10237441e-5;
                break;
            case 4:
                CalculatedW23 = Double.parseDouble(params[5]) * 3.53146667e-8;
                break;
            case 5:
                CalculatedW23 = Double.parseDouble(params[5]) * 1.30795062e-9;
                break;
            case 6:
                CalculatedW23 = Double.parseDouble(params[5]) * 3.53146667e-10;
                break;
            default:
                break;
        }

        // This uses the unadjusted value, not adjusted or the rescaled steelWeight. An
        // unrecognised modes[2] leaves the factor at zero, so the shown result is 0.
        Double finalResult = value * CalculatedW23;
        cellsColumnD[11].setText(formatNumbers(formatNumber(String.valueOf(finalResult))));
    }

    // Rounds half away from zero and returns the whole number as text
    public static String roundToIntString(String s) {
        // For example, "2.5" gives "3", "-2.5" gives "-3" and "-2.4" gives "-2". "-0.4" gives "0",
        // because the int result has no negative zero.
        Double number = Double.parseDouble(s);
        double abs = Math.abs(number.doubleValue());
        int whole = (int) abs;
        double value = number;
        // This branch covers fractions below one half. The sign is put back on the truncated
        // magnitude.
        if (abs - whole < 0.5) {
            return String.valueOf(value < 0.0 ? -whole : whole);
        }
        int rounded;
        if (value < 0.0) {
            whole++;
            rounded = -whole;
        } else {
            rounded = whole + 1;
        }
        return String.valueOf(rounded);
    }

    public void allClrearbutton_push(View v) {
        playClickFeedback();

        // loop up to max size, but check bounds before using
        for (int i = 0; i < 30; i++) {
            if (i < inputFields2.length) {
                inputFields2[i].setText("");
            }
            if (i < inputFields.length) {
                inputFields[i].setText("");
            }
            if (i < extraInputs.length) {
                extraInputs[i].setText("");
            }

            // resultViews indices: results begin at 14 and go through 27
            if (i > 13 && i < 28) {
                resultViews[i].setText("");
            }

            // cellsColumnD indices: used at 6..11 in code
            if (i > 5 && i < 12) {
                // This range matches exactly the six cells that calculateMaterials writes.
                cellsColumnD[i].setText("");
            }
        }

        // focus the first input
        inputFields2[0].requestFocus();
    }
}
