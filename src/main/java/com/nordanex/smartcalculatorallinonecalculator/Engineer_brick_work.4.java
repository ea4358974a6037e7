package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import expression.ExpressionEvaluator;

/**
 * Brick-work calculator screen. equal_button turns sixteen inputs into millimetre-based values,
 * computes a volume and derived amounts, and writes them back in the chosen units.
 * measurement_mode resets the form to compact mode.
 */
public class Engineer_brick_work extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public TableRow firstRow, hiddenRow1, hiddenRow2, fourthRow;
    public TextView resultView;
    public SharedPreferences prefs;
    public TableLayout allNumberButtonTable;
    public ScrollView scrollView;
    /**
     * Only slots 19 to 24 are written here.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null};
    public final EditText[] inputFields = {null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null};
    /**
     * Holds the cleaned text of inputFields index for index. The loop fills both by the same
     * index, so the arrays must keep the same length.
     */
    public final String[] defaultValues = {"", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", ""};
    /**
     * Unit indices: [0] fields 0 and 1, [1] field 2, [2] field 3, [3] fields 4 and 5, [4] field 6,
     * [5] field 9, [6] field 10, [7] and [8] resultViews 21 and 24, [9] resultView. An index that
     * no case handles skips that conversion.
     */
    public final int[] spinnerDefaults = {2, 1, 3, 3, 1, 1, 0, 2, 2, 2};
    public boolean lightTheme = true, compactMode = true;
    public int calcMode = 1;
    public Double displayValue, baseValue, area, outerArea, costValue, unitRate;
    public TextView headerView, modeLabel;
    public final ColorStateList[] tintLists;
    public View accentView;
    public final boolean[] flags;

    /**
     * The steps run in a fixed order: clean and evaluate every field, convert to base units,
     * compute the volume, then the rates and split amounts. Every later step reads the converted
     * defaultValues, so moving a conversion after a calculation would mix units.
     */
    public void equal_button(View view) {
        playClickFeedback();
        // In compact mode field 3 is cleared, so the loop below stores "0" there. The later volume
        // check reads that "0" as "calculate", so the volume is worked out again on every press
        // instead of reusing the result written back into field 3. Otherwise fields 0 to 2 are
        // cleared and become "0", and field 3 is used as entered.
        if (compactMode) {
            inputFields[3].setText("");
        } else if (!compactMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }

        displayValue = 0.0;
        baseValue = 0.0;
        area = 0.0;
        outerArea = 0.0;
        costValue = 0.0;

        int valueForCheck = 1;
        for (int i = 0; i < inputFields.length; i++) {
            defaultValues[i] = inputFields[i].getText().toString();
            // Grouping commas are removed before parsing, e.g. "1,250.5" becomes "1250.5".
            defaultValues[i] = defaultValues[i].replaceAll(",", "");
            if (defaultValues[i].length() == 0) {
                // Field 15 falls back to its hint instead of "0". It is the multiplier for
                // costValue, so an empty field uses the hint figure rather than zeroing the cost.
                if (i != 15) {
                    inputFields[i].setText("0");
                    defaultValues[i] = "0";
                } else if (i == 15) {
                    inputFields[i].setText(inputFields[i].getHint().toString());
                    defaultValues[i] = inputFields[i].getHint().toString();
                }
            }
            if (defaultValues[i].length() > 2 && defaultValues[i].contains(".")) {
                // A result of 2 or more sends the field through the evaluator even without an
                // operator sign.
                valueForCheck = pt0.j(defaultValues[i], ".", "", defaultValues[i].length());
            }
            // Evaluate fields that hold an arithmetic expression.
            if (defaultValues[i].matches(".*[\u00F7\u00D7*/+-].*") || valueForCheck >= 2) {
                // The display signs × and ÷ are swapped for * and / before the text reaches the
                // evaluator.
                defaultValues[i] = defaultValues[i].replaceAll("\u00D7", "*");
                defaultValues[i] = defaultValues[i].replaceAll("\u00F7", "/");
                ExpressionEvaluator evaluator = new ExpressionEvaluator(defaultValues[i]);
                defaultValues[i] = String.valueOf(evaluator.evaluate());
                defaultValues[i] = cleanNumber(defaultValues[i]);
                // The field shows the evaluated number, so the next press reads a plain value.
                inputFields[i].setText(convertNumbers(defaultValues[i]));
            }
        }
        /// Length Start
        switch (spinnerDefaults[0]) {
            case 0:// Millimeter
                defaultValues[0] = defaultValues[0];
                defaultValues[1] = defaultValues[1];
                break;
            case 1:// Centimeter
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 10.0);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 10.0);
                break;
            case 2:// Meter
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 1000.0);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 1000.0);
                break;
            case 3:// Inch
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 25.4);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 25.4);
                break;
            case 4:// foot
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 304.8);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 304.8);
                break;
            case 5:// Yard
                defaultValues[0] = CalcHelpers.multiplyStringAsText(defaultValues[0], 914.4);
                defaultValues[1] = CalcHelpers.multiplyStringAsText(defaultValues[1], 914.4);
                break;
        }
        /// Area Start
        switch (spinnerDefaults[1]) {
            case 0:// Square Millimeter
                defaultValues[2] = defaultValues[2];
                break;
            case 1:// Square Centimeter
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 100.0);
                break;
            case 2:// Square Meter
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 1E06);
                break;
            case 3:// Square Inch
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 645.16);
                break;
            case 4:// Square foot
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 92903.0);
                break;
            case 5:// Square Yard
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 836127.36);
                break;
            case 6:
                defaultValues[2] = CalcHelpers.multiplyStringAsText(defaultValues[2], 9.2903E06);
                break;
        }
        /// Volume Start
        switch (spinnerDefaults[2]) {
            case 0:// Cubic Millimeter
                defaultValues[3] = defaultValues[3];
                break;
            case 1:// Cubic Centimeter
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 1000.0);
                break;
            case 2:// Cubic Meter
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 1E09);
                break;
            case 3:// Cubic Inch
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 16387.1);
                break;
            case 4:// Cubic foot
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 2.8316847E07);
                break;
            case 5:// Cubic Yard
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 7.64554858E08);
                break;
            case 6:
                defaultValues[3] = CalcHelpers.multiplyStringAsText(defaultValues[3], 2.8316847E09);
                break;
        }
        /// Length Start
        switch (spinnerDefaults[3]) {
            case 0:// Millimeter
                defaultValues[4] = defaultValues[4];
                defaultValues[5] = defaultValues[5];
                break;
            case 1:// Centimeter
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 10.0);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 10.0);
                break;
            case 2:// Meter
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 1000.0);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 1000.0);
                break;
            case 3:// Inch
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 25.4);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 25.4);
                break;
            case 4:// foot
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 304.8);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 304.8);
                break;
            case 5:// Yard
                defaultValues[4] = CalcHelpers.multiplyStringAsText(defaultValues[4], 914.4);
                defaultValues[5] = CalcHelpers.multiplyStringAsText(defaultValues[5], 914.4);
                break;
        }
        /// Length Start
        switch (spinnerDefaults[4]) {
            case 0:// Millimeter
                defaultValues[6] = defaultValues[6];
                break;
            case 1:// Centimeter
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 10.0);
                break;
            case 2:// Meter
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 1000.0);
                break;
            case 3:// Inch
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 25.4);
                break;
            case 4:// foot
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 304.8);
                break;
            case 5:// Yard
                defaultValues[6] = CalcHelpers.multiplyStringAsText(defaultValues[6], 914.4);
                break;
        }
        /// Length Start
        switch (spinnerDefaults[5]) {
            case 0:// Millimeter
                defaultValues[9] = defaultValues[9];
                break;
            case 1:// Centimeter
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 10.0);
                break;
            case 2:// Meter
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 1000.0);
                break;
            case 3:// Inch
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 25.4);
                break;
            case 4:// foot
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 304.8);
                break;
            case 5:// Yard
                defaultValues[9] = CalcHelpers.multiplyStringAsText(defaultValues[9], 914.4);
                break;
        }
        /// Weight Start
        switch (spinnerDefaults[6]) {
            case 0:// Kilogram
                defaultValues[10] = CalcHelpers.multiplyStringAsText(defaultValues[10], 1000.0);
                break;
            case 1:// Ounce
                defaultValues[10] = CalcHelpers.multiplyStringAsText(defaultValues[10], 28.3495231);
                break;
            case 2:// Pound
                defaultValues[10] = CalcHelpers.multiplyStringAsText(defaultValues[10], 453.59237);
                break;
        }

        // An empty or zero volume field means the volume is calculated from the other fields.
        boolean bp = false, bp2 = false;

        // These checks read the field text, not defaultValues. After the loop an empty field
        // already reads "0", so the single-character "0" test is the one that normally fires.
        // "0.0" or "00" count as a given volume.
        if (inputFields[3].length() == 0) {
            bp = true;
        }
        if (inputFields[3].length() == 1 && CalcHelpers.textContains(inputFields[3], "0")) {
            bp = true;
        }
        if (inputFields[9].length() == 0) {
            bp2 = true;
        }
        if (inputFields[9].length() == 1 && CalcHelpers.textContains(inputFields[9], "0")) {
            bp2 = true;
        }
        if (bp) {
            if (calcMode == 1) {
                // Mode 1 is field 6 times (field 0 × field 1 − field 2), all in millimetres.
                // Example: 3000 × 2000 with field 2 at 0 and field 6 at 230 gives 1.38E09 mm³,
                // shown as 1.38 for cubic metres.
                Double pillarVolume = CalcHelpers.multiplyStringAsDouble(defaultValues[6], Double.parseDouble(defaultValues[0]) * Double.parseDouble(defaultValues[1]));
                Double openingVolume = CalcHelpers.multiplyStringAsDouble(defaultValues[6], Double.parseDouble(defaultValues[2]));
                baseValue = pillarVolume - openingVolume;
            } else if (calcMode == 2) {
                // Mode 2 builds the multiplier from field 9 and twice field 6 when field 9 is set.
                // When it is not, field 6 is taken twice.
                Double y = 0.0;
                if (bp2 == false) {
                    y = CalcHelpers.addAsDouble(defaultValues[9], (Double.parseDouble(defaultValues[6])) + (Double.parseDouble(defaultValues[6])));
                } else if (bp2 == true) {
                    y = CalcHelpers.addAsDouble(defaultValues[6], Double.parseDouble(defaultValues[6]));
                }
                Double pillarVolume = CalcHelpers.multiplyBoxedDoubles(y, (Double.parseDouble(defaultValues[0]) * Double.parseDouble(defaultValues[1])));
                Double openingVolume = CalcHelpers.multiplyBoxedDoubles(y, Double.parseDouble(defaultValues[2]));
                baseValue = pillarVolume - openingVolume;
            }
        } else if (bp == false) {
            baseValue = Double.parseDouble(defaultValues[3]);
        }

        /// Volume Start
        switch (spinnerDefaults[2]) {
            case 0:// Cubic Millimeter
                displayValue = baseValue;
                break;
            case 1:// Cubic Centimeter
                displayValue = (baseValue * 1E-3);
                break;
            case 2:// Cubic Meter
                displayValue = (baseValue * 1E-9);
                break;
            case 3:// Cubic Inch
                displayValue = baseValue * 6.10237441E-05;
                break;
            case 4:// Cubic foot
                displayValue = baseValue * 3.53146667E-8;
                break;
            case 5:// Cubic Yard
                displayValue = baseValue * 1.30795062E-9;
                break;
            case 6:
                displayValue = baseValue * 3.53146667E-10;
                break;
        }

        String result;
        result = String.valueOf(displayValue);
        result = cleanNumber(result);
        inputFields[3].setText(convertNumbers(result));
        /// Volume Start
        switch (spinnerDefaults[9]) {
            case 0:// Cubic Millimeter
                displayValue = baseValue;
                break;
            case 1:// Cubic Centimeter
                displayValue = (baseValue * 1E-3);
                break;
            case 2:// Cubic Meter
                displayValue = (baseValue * 1E-9);
                break;
            case 3:// Cubic Inch
                displayValue = baseValue * 6.10237441E-05;
                break;
            case 4:// Cubic foot
                displayValue = baseValue * 3.53146667E-08;
                break;
            case 5:// Cubic Yard
                displayValue = baseValue * 1.30795062E-09;
                break;
            case 6:
                displayValue = baseValue * 3.53146667E-10;
                break;
        }

        result = String.valueOf(displayValue);
        result = cleanNumber(result);
        resultView.setText(convertNumbers(result));

        bp = false;
        if (inputFields[9].length() == 0) {
            bp = true;
        }
        if (inputFields[9].length() == 1 && CalcHelpers.textContains(inputFields[9], "0")) {
            bp = true;
        }
        // bp is reused here for field 9. When field 9 is empty or "0", costValue keeps the 0.0 set
        // above, so water1 and water2 also stay 0.0.
        if (bp) {
            area = CalcHelpers.multiplyStringAsDouble(defaultValues[6], (Double.parseDouble(defaultValues[4])) * (Double.parseDouble(defaultValues[5])));
            unitRate = ViewUtils.divide(area, baseValue);
        } else if (bp == false) {
            if (calcMode == 1) {
                area = CalcHelpers.multiplyStringAsDouble(defaultValues[6], ((Double.parseDouble(defaultValues[4])) * (Double.parseDouble(defaultValues[5]))));
                // Enlarge both sides by the value of field 9.
                defaultValues[4] = String.valueOf(Double.parseDouble(defaultValues[4]) + Double.parseDouble(defaultValues[9]));
                defaultValues[5] = String.valueOf(Double.parseDouble(defaultValues[5]) + Double.parseDouble(defaultValues[9]));
                outerArea = CalcHelpers.multiplyStringAsDouble(defaultValues[6], ((Double.parseDouble(defaultValues[4]) * (Double.parseDouble(defaultValues[5])))));
                unitRate = ViewUtils.divide(outerArea, baseValue);
                Double c2 = CalcHelpers.multiplyBoxedDoubles(area, unitRate);
                // costValue is field 15 times what is left of baseValue after area × unitRate is
                // taken out.
                double remainingVolume = baseValue - c2;
                costValue = CalcHelpers.multiplyStringAsDouble(defaultValues[15], remainingVolume);
            } else if (calcMode == 2) {
                area = CalcHelpers.multiplyStringAsDouble(defaultValues[6], ((Double.parseDouble(defaultValues[4])) * (Double.parseDouble(defaultValues[5]))));
                Double halfJoint = CalcHelpers.divideToDouble(defaultValues[9], 2.0);
                // Enlarge all three sides; the height by half the value of field 9.
                defaultValues[4] = String.valueOf(Double.parseDouble(defaultValues[4]) + Double.parseDouble(defaultValues[9]));
                defaultValues[5] = String.valueOf(Double.parseDouble(defaultValues[5]) + Double.parseDouble(defaultValues[9]));
                defaultValues[6] = String.valueOf(Double.parseDouble(defaultValues[6]) + halfJoint);
                outerArea = CalcHelpers.multiplyStringAsDouble(defaultValues[6], ((Double.parseDouble(defaultValues[4]) * (Double.parseDouble(defaultValues[5])))));
                unitRate = ViewUtils.divide(outerArea, baseValue);
                Double innerVolume = CalcHelpers.multiplyBoxedDoubles(area, unitRate);
                double remainingVolume = baseValue - innerVolume;
                costValue = CalcHelpers.multiplyStringAsDouble(defaultValues[15], remainingVolume);
            }
        }

        // Add the percentage from field 13.
        double per = ViewUtils.multiply(CalcHelpers.divideToDouble(defaultValues[13], 100.0), unitRate);
        unitRate = ExportUtils.formatDoublePoint(unitRate, per);
        result = String.valueOf(unitRate);
        result = cleanNumber(result);
        resultViews[19].setText(convertNumbers(result));
        // Uses unitRate after the field 13 step, so resultViews[20] is always field 12 times the
        // value shown in resultViews[19].
        result = String.valueOf(Double.parseDouble(defaultValues[12]) * unitRate);
        result = cleanNumber(result);
        resultViews[20].setText(convertNumbers(result));

        // Split the amount by the ratio of fields 7 and 8 only when both are non-zero.
        bp = true;
        if (inputFields[7].length() == 0) {
            bp = false;
        }
        if (inputFields[7].length() == 1 && CalcHelpers.textContains(inputFields[7], "0")) {
            bp = false;
        }
        if (inputFields[8].length() == 0) {
            bp = false;
        }
        if (inputFields[8].length() == 1 && CalcHelpers.textContains(inputFields[8], "0")) {
            bp = false;
        }
        // Field 14 is applied to costValue the same way field 13 is applied to unitRate. It must
        // run before the split below.
        costValue = ExportUtils.formatDoublePoint(CalcHelpers.multiplyBoxedDoubles(CalcHelpers.divideToDouble(defaultValues[14], 100.0), costValue), costValue);
        Double water1, water2;
        water1 = 0.0;
        water2 = 0.0;

        if (bp) {
            // Example: 1 in field 7 and 4 in field 8 give a total of 5, so water1 gets 1/5 and
            // water2 gets 4/5 of costValue.
            Double volume = Double.parseDouble(defaultValues[7]) + Double.parseDouble(defaultValues[8]);
            water1 = 1 / volume;
            water2 = water1;
            water1 = CalcHelpers.multiplyStringAsDouble(defaultValues[7], water1);
            water2 = CalcHelpers.multiplyStringAsDouble(defaultValues[8], water2);
            water1 = CalcHelpers.multiplyBoxedDoubles(costValue, water1);
            water2 = CalcHelpers.multiplyBoxedDoubles(costValue, water2);
        }
        // Output cases 0, 1 and 5 convert water1 from cubic millimetres directly: 1e-09 for cubic
        // metres, the cubic-foot factor, and a hundredth of it. Cases 2 to 4 scale volume instead.
        Double volume = water1 * 0.001 * 1.44;
        /// Output unit Start
        switch (spinnerDefaults[7]) {
            case 0:
                result = String.valueOf(water1 * 1e-09);
                result = cleanNumber(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 1:
                result = String.valueOf(water1 * 3.53146667e-08);
                result = cleanNumber(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 2:
                result = String.valueOf(volume * 0.001);
                result = cleanNumber(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 3:
                result = String.valueOf(volume * 0.0352739619);
                result = cleanNumber(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 4:
                result = String.valueOf(volume * 0.00220462262);
                result = cleanNumber(result);
                resultViews[21].setText(convertNumbers(result));
                break;
            case 5:
                result = String.valueOf((water1 * 3.53146667e-08) / 100.0);
                result = cleanNumber(result);
                resultViews[21].setText(convertNumbers(result));
                break;
        }
        Double volume1 = ViewUtils.divide(Double.parseDouble(defaultValues[10]) / 0.00144, water1);
        result = String.valueOf(volume1);
        result = cleanNumber(result);
        resultViews[23].setText(convertNumbers(result));
        // resultViews[22] is the value in resultViews[23] times field 11.
        double volume2 = Double.parseDouble(defaultValues[11]);
        result = String.valueOf(volume1 * volume2);
        result = cleanNumber(result);
        resultViews[22].setText(convertNumbers(result));

        // Mirrors the water1 output block for water2 and resultViews[24], with 1.7 in place of
        // 1.44.
        Double area2 = water2 * 0.001 * 1.7;
        /// Output unit Start
        switch (spinnerDefaults[8]) {
            case 0:
                result = String.valueOf(water2 * 1e-09);
                result = cleanNumber(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 1:
                result = String.valueOf(water2 * 3.53146667e-08);
                result = cleanNumber(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 2:
                result = String.valueOf(area2 * 0.001);
                result = cleanNumber(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 3:
                result = String.valueOf(area2 * 0.0352739619);
                result = cleanNumber(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 4:
                result = String.valueOf(area2 * 0.00220462262);
                result = cleanNumber(result);
                resultViews[24].setText(convertNumbers(result));
                break;
            case 5:
                result = String.valueOf((water2 * 3.53146667e-08) / 100.0);
                result = cleanNumber(result);
                resultViews[24].setText(convertNumbers(result));
                break;
        }
        /// auto scroll down result.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        allNumberButtonTable.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", accentView.getTop());
        animator.setDuration(prefs.getInt("scrolling_speed_st", 500)).start();
    }

    /**
     * Acts only while firstRow is hidden. It switches to compact mode, recolours the header and
     * label for the theme, shows the first three rows and hides fourthRow. It also clears every
     * input and output, so the next press starts from zeros and the field 15 hint. A call while
     * firstRow is shown changes nothing.
     */
    public void measurement_mode(View view) {
        playClickFeedback();
        if (!firstRow.isShown()) {
            compactMode = true;
            if (lightTheme == true) {
                ViewUtils.applyTextColor(this, R.color.black, headerView);
                headerView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                modeLabel.setBackgroundTintList(tintLists[1]);
                // flags[0] swaps the label text colour. The light and dark branches use opposite
                // colours for the same flag.
                if (flags[0] == false) {
                    modeLabel.setTextColor(getResources().getColor(R.color.white));
                } else {
                    modeLabel.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                ViewUtils.applyTextColor(this, R.color.white, headerView);
                headerView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                modeLabel.setBackgroundTintList(tintLists[1]);
                if (flags[0] == false) {
                    modeLabel.setTextColor(getResources().getColor(R.color.black));
                } else {
                    modeLabel.setTextColor(getResources().getColor(R.color.white));
                }
            }
            firstRow.setVisibility(View.VISIBLE);
            hiddenRow1.setVisibility(View.VISIBLE);
            hiddenRow2.setVisibility(View.VISIBLE);
            fourthRow.setVisibility(View.GONE);
            inputFields[0].requestFocus();
            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setText("");
            }
            resultView.setText("");
            resultViews[19].setText("");
            resultViews[20].setText("");
            resultViews[21].setText("");
            resultViews[22].setText("");
            resultViews[23].setText("");
            resultViews[24].setText("");
        }
    }
}
