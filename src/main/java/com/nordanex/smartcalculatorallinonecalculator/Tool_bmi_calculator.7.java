package com.nordanex.smartcalculatorallinonecalculator;

import android.content.res.ColorStateList;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.m_2;
import app.listeners.UiHelper2;

/**
 * BMI calculator tool. updateResults turns the stored bmi, height, weight, age and isMale values
 * into the BMI band, ideal weight range, body fat, BMR and water texts.
 */
public class Tool_bmi_calculator extends m_2 implements AdapterView.OnItemSelectedListener {
    /**
     * This is a fixed table of 33 view slots, all null until filled. updateResults writes slots 4,
     * 5, 9, 10, 11, 13, 14, 16, 22 and 27 to 30, and any of those still null throws
     * NullPointerException.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Body fat categories are in ascending order. The thresholds in updateResults index this array
     * 0 to 4, so reordering it changes every label.
     */
    public final String[] categoryNames = {"Essential", "Athletes", "Fitness", "Average",
            "Obese"};
    /**
     * Selects the male or female standards table and the male or female constants in every formula
     * of updateResults.
     */
    public boolean isMale = true;

    /**
     * These are boxed values, and each must be set before updateResults because unboxing a null
     * throws NullPointerException. Height is in metres, as the BMR formula scales it by 100.
     */
    public Double bmi, height, weight, age;

    /**
     * Only the selected item's text is used, as the unit suffix of the ideal weight range. With no
     * selection, getSelectedItem returns null and toString throws.
     */
    public Spinner unitSpinner;

    // Refreshes the result views: BMI band for the age, ideal weight range, body fat, BMR and water intake.
    public final void updateResults() {
        // bmi is shown as stored. This method does not derive it from height and weight, so the
        // caller must keep the three in step.
        resultViews[4].setText(trimDecimal(String.valueOf(bmi)));

        // A NaN BMI fails every comparison, so it also leaves match at 0 and shows the lowest
        // band.
        int match = 0; // 0=below the first band or no row for the age, 1=first band, 2=second band, 3=above
        // These stay empty for an age without a row, so the labels set below are cleared rather
        // than left from an earlier call.
        String less = "", below = "", above = "", greater = "";

        // Gender is checked before age. Both tables use the same age-to-row mapping, so a change
        // to the age ranges must be made in both halves.
        if (isMale) {
            // The row index is the whole year minus two: an age from 2 up to but not including 3
            // reads row 0, and an age of 19.x reads row 17. An age below 2 or above 20 matches no
            // branch, so match stays 0 and all four range labels stay empty.
            if (age >= 2 && age < 3) {
                // Each row holds at least three ascending thresholds as strings, parsed on every
                // call; a non-numeric entry throws NumberFormatException. Both bounds of band 1
                // and the upper bound of band 2 are inclusive, so a BMI equal to row[1] counts as
                // band 1, not band 2.
                if (bmi < Double.parseDouble(maleStandards[0][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[0][0]) && bmi <= Double.parseDouble(maleStandards[0][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[0][1]) && bmi <= Double.parseDouble(maleStandards[0][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[0][2])) match = 3;
                // The label is whatever appendBmiString puts into the builder, followed by the
                // lowest threshold.
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[0][0]).toString();
                // The middle two labels are "low–high" pairs joined with an en dash. The upper
                // threshold of one pair is the lower threshold of the next.
                below = maleStandards[0][0] + "–" + maleStandards[0][1];
                above = maleStandards[0][1] + "–" + maleStandards[0][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                // The top threshold follows the greater-than text, so the four labels cover the
                // scale in band order.
                greater = greaterBuilder.append(maleStandards[0][2]).toString();
            } else if (age >= 3 && age < 4) {
                // These are the same steps as the block above with the row shifted by one. Every
                // age branch must keep the four comparisons and four labels in this order so that
                // views 27 to 30 line up.
                if (bmi < Double.parseDouble(maleStandards[1][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[1][0]) && bmi <= Double.parseDouble(maleStandards[1][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[1][1]) && bmi <= Double.parseDouble(maleStandards[1][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[1][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[1][0]).toString();
                below = maleStandards[1][0] + "–" + maleStandards[1][1];
                above = maleStandards[1][1] + "–" + maleStandards[1][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[1][2]).toString();
            } else if (age >= 4 && age < 5) {
                if (bmi < Double.parseDouble(maleStandards[2][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[2][0]) && bmi <= Double.parseDouble(maleStandards[2][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[2][1]) && bmi <= Double.parseDouble(maleStandards[2][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[2][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[2][0]).toString();
                below = maleStandards[2][0] + "–" + maleStandards[2][1];
                above = maleStandards[2][1] + "–" + maleStandards[2][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[2][2]).toString();
            } else if (age >= 5 && age < 6) {
                if (bmi < Double.parseDouble(maleStandards[3][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[3][0]) && bmi <= Double.parseDouble(maleStandards[3][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[3][1]) && bmi <= Double.parseDouble(maleStandards[3][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[3][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[3][0]).toString();
                below = maleStandards[3][0] + "–" + maleStandards[3][1];
                above = maleStandards[3][1] + "–" + maleStandards[3][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[3][2]).toString();
            } else if (age >= 6 && age < 7) {
                if (bmi < Double.parseDouble(maleStandards[4][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[4][0]) && bmi <= Double.parseDouble(maleStandards[4][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[4][1]) && bmi <= Double.parseDouble(maleStandards[4][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[4][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[4][0]).toString();
                below = maleStandards[4][0] + "–" + maleStandards[4][1];
                above = maleStandards[4][1] + "–" + maleStandards[4][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[4][2]).toString();
            } else if (age >= 7 && age < 8) {
                if (bmi < Double.parseDouble(maleStandards[5][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[5][0]) && bmi <= Double.parseDouble(maleStandards[5][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[5][1]) && bmi <= Double.parseDouble(maleStandards[5][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[5][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[5][0]).toString();
                below = maleStandards[5][0] + "–" + maleStandards[5][1];
                above = maleStandards[5][1] + "–" + maleStandards[5][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[5][2]).toString();
            } else if (age >= 8 && age < 9) {
                if (bmi < Double.parseDouble(maleStandards[6][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[6][0]) && bmi <= Double.parseDouble(maleStandards[6][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[6][1]) && bmi <= Double.parseDouble(maleStandards[6][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[6][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[6][0]).toString();
                below = maleStandards[6][0] + "–" + maleStandards[6][1];
                above = maleStandards[6][1] + "–" + maleStandards[6][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[6][2]).toString();
            } else if (age >= 9 && age < 10) {
                if (bmi < Double.parseDouble(maleStandards[7][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[7][0]) && bmi <= Double.parseDouble(maleStandards[7][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[7][1]) && bmi <= Double.parseDouble(maleStandards[7][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[7][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[7][0]).toString();
                below = maleStandards[7][0] + "–" + maleStandards[7][1];
                above = maleStandards[7][1] + "–" + maleStandards[7][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[7][2]).toString();
            } else if (age >= 10 && age < 11) {
                if (bmi < Double.parseDouble(maleStandards[8][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[8][0]) && bmi <= Double.parseDouble(maleStandards[8][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[8][1]) && bmi <= Double.parseDouble(maleStandards[8][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[8][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[8][0]).toString();
                below = maleStandards[8][0] + "–" + maleStandards[8][1];
                above = maleStandards[8][1] + "–" + maleStandards[8][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[8][2]).toString();
            } else if (age >= 11 && age < 12) {
                if (bmi < Double.parseDouble(maleStandards[9][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[9][0]) && bmi <= Double.parseDouble(maleStandards[9][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[9][1]) && bmi <= Double.parseDouble(maleStandards[9][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[9][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[9][0]).toString();
                below = maleStandards[9][0] + "–" + maleStandards[9][1];
                above = maleStandards[9][1] + "–" + maleStandards[9][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[9][2]).toString();
            } else if (age >= 12 && age < 13) {
                if (bmi < Double.parseDouble(maleStandards[10][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[10][0]) && bmi <= Double.parseDouble(maleStandards[10][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[10][1]) && bmi <= Double.parseDouble(maleStandards[10][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[10][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[10][0]).toString();
                below = maleStandards[10][0] + "–" + maleStandards[10][1];
                above = maleStandards[10][1] + "–" + maleStandards[10][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[10][2]).toString();
            } else if (age >= 13 && age < 14) {
                if (bmi < Double.parseDouble(maleStandards[11][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[11][0]) && bmi <= Double.parseDouble(maleStandards[11][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[11][1]) && bmi <= Double.parseDouble(maleStandards[11][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[11][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[11][0]).toString();
                below = maleStandards[11][0] + "–" + maleStandards[11][1];
                above = maleStandards[11][1] + "–" + maleStandards[11][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[11][2]).toString();
            } else if (age >= 14 && age < 15) {
                if (bmi < Double.parseDouble(maleStandards[12][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[12][0]) && bmi <= Double.parseDouble(maleStandards[12][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[12][1]) && bmi <= Double.parseDouble(maleStandards[12][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[12][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[12][0]).toString();
                below = maleStandards[12][0] + "–" + maleStandards[12][1];
                above = maleStandards[12][1] + "–" + maleStandards[12][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[12][2]).toString();
            } else if (age >= 15 && age < 16) {
                if (bmi < Double.parseDouble(maleStandards[13][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[13][0]) && bmi <= Double.parseDouble(maleStandards[13][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[13][1]) && bmi <= Double.parseDouble(maleStandards[13][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[13][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[13][0]).toString();
                below = maleStandards[13][0] + "–" + maleStandards[13][1];
                above = maleStandards[13][1] + "–" + maleStandards[13][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[13][2]).toString();
            } else if (age >= 16 && age < 17) {
                if (bmi < Double.parseDouble(maleStandards[14][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[14][0]) && bmi <= Double.parseDouble(maleStandards[14][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[14][1]) && bmi <= Double.parseDouble(maleStandards[14][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[14][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[14][0]).toString();
                below = maleStandards[14][0] + "–" + maleStandards[14][1];
                above = maleStandards[14][1] + "–" + maleStandards[14][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[14][2]).toString();
            } else if (age >= 17 && age < 18) {
                if (bmi < Double.parseDouble(maleStandards[15][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[15][0]) && bmi <= Double.parseDouble(maleStandards[15][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[15][1]) && bmi <= Double.parseDouble(maleStandards[15][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[15][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[15][0]).toString();
                below = maleStandards[15][0] + "–" + maleStandards[15][1];
                above = maleStandards[15][1] + "–" + maleStandards[15][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[15][2]).toString();
            } else if (age >= 18 && age < 19) {
                if (bmi < Double.parseDouble(maleStandards[16][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[16][0]) && bmi <= Double.parseDouble(maleStandards[16][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[16][1]) && bmi <= Double.parseDouble(maleStandards[16][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[16][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[16][0]).toString();
                below = maleStandards[16][0] + "–" + maleStandards[16][1];
                above = maleStandards[16][1] + "–" + maleStandards[16][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[16][2]).toString();
            } else if (age >= 19 && age < 20) {
                if (bmi < Double.parseDouble(maleStandards[17][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[17][0]) && bmi <= Double.parseDouble(maleStandards[17][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[17][1]) && bmi <= Double.parseDouble(maleStandards[17][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[17][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[17][0]).toString();
                below = maleStandards[17][0] + "–" + maleStandards[17][1];
                above = maleStandards[17][1] + "–" + maleStandards[17][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[17][2]).toString();
            } else if (age == 20) {
                // Row 18 is reached only by an age of exactly 20.0. An age such as 20.5 falls
                // through every branch and is handled like an age with no row.
                if (bmi < Double.parseDouble(maleStandards[18][0])) match = 0;
                else if (bmi >= Double.parseDouble(maleStandards[18][0]) && bmi <= Double.parseDouble(maleStandards[18][1])) match = 1;
                else if (bmi > Double.parseDouble(maleStandards[18][1]) && bmi <= Double.parseDouble(maleStandards[18][2])) match = 2;
                else if (bmi > Double.parseDouble(maleStandards[18][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(maleStandards[18][0]).toString();
                below = maleStandards[18][0] + "–" + maleStandards[18][1];
                above = maleStandards[18][1] + "–" + maleStandards[18][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(maleStandards[18][2]).toString();
            }
        } else {
            // The female table is read row for row like the male one, with the same age-to-row
            // mapping and the same inclusive bounds.
            if (age >= 2 && age < 3) {
                if (bmi < Double.parseDouble(femaleStandards[0][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[0][0]) && bmi <= Double.parseDouble(femaleStandards[0][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[0][1]) && bmi <= Double.parseDouble(femaleStandards[0][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[0][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[0][0]).toString();
                below = femaleStandards[0][0] + "–" + femaleStandards[0][1];
                above = femaleStandards[0][1] + "–" + femaleStandards[0][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[0][2]).toString();
            } else if (age >= 3 && age < 4) {
                if (bmi < Double.parseDouble(femaleStandards[1][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[1][0]) && bmi <= Double.parseDouble(femaleStandards[1][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[1][1]) && bmi <= Double.parseDouble(femaleStandards[1][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[1][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[1][0]).toString();
                below = femaleStandards[1][0] + "–" + femaleStandards[1][1];
                above = femaleStandards[1][1] + "–" + femaleStandards[1][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[1][2]).toString();
            } else if (age >= 4 && age < 5) {
                if (bmi < Double.parseDouble(femaleStandards[2][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[2][0]) && bmi <= Double.parseDouble(femaleStandards[2][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[2][1]) && bmi <= Double.parseDouble(femaleStandards[2][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[2][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[2][0]).toString();
                below = femaleStandards[2][0] + "–" + femaleStandards[2][1];
                above = femaleStandards[2][1] + "–" + femaleStandards[2][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[2][2]).toString();
            } else if (age >= 5 && age < 6) {
                if (bmi < Double.parseDouble(femaleStandards[3][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[3][0]) && bmi <= Double.parseDouble(femaleStandards[3][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[3][1]) && bmi <= Double.parseDouble(femaleStandards[3][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[3][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[3][0]).toString();
                below = femaleStandards[3][0] + "–" + femaleStandards[3][1];
                above = femaleStandards[3][1] + "–" + femaleStandards[3][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[3][2]).toString();
            } else if (age >= 6 && age < 7) {
                if (bmi < Double.parseDouble(femaleStandards[4][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[4][0]) && bmi <= Double.parseDouble(femaleStandards[4][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[4][1]) && bmi <= Double.parseDouble(femaleStandards[4][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[4][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[4][0]).toString();
                below = femaleStandards[4][0] + "–" + femaleStandards[4][1];
                above = femaleStandards[4][1] + "–" + femaleStandards[4][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[4][2]).toString();
            } else if (age >= 7 && age < 8) {
                if (bmi < Double.parseDouble(femaleStandards[5][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[5][0]) && bmi <= Double.parseDouble(femaleStandards[5][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[5][1]) && bmi <= Double.parseDouble(femaleStandards[5][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[5][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[5][0]).toString();
                below = femaleStandards[5][0] + "–" + femaleStandards[5][1];
                above = femaleStandards[5][1] + "–" + femaleStandards[5][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[5][2]).toString();
            } else if (age >= 8 && age < 9) {
                if (bmi < Double.parseDouble(femaleStandards[6][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[6][0]) && bmi <= Double.parseDouble(femaleStandards[6][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[6][1]) && bmi <= Double.parseDouble(femaleStandards[6][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[6][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[6][0]).toString();
                below = femaleStandards[6][0] + "–" + femaleStandards[6][1];
                above = femaleStandards[6][1] + "–" + femaleStandards[6][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[6][2]).toString();
            } else if (age >= 9 && age < 10) {
                if (bmi < Double.parseDouble(femaleStandards[7][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[7][0]) && bmi <= Double.parseDouble(femaleStandards[7][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[7][1]) && bmi <= Double.parseDouble(femaleStandards[7][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[7][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[7][0]).toString();
                below = femaleStandards[7][0] + "–" + femaleStandards[7][1];
                above = femaleStandards[7][1] + "–" + femaleStandards[7][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[7][2]).toString();
            } else if (age >= 10 && age < 11) {
                if (bmi < Double.parseDouble(femaleStandards[8][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[8][0]) && bmi <= Double.parseDouble(femaleStandards[8][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[8][1]) && bmi <= Double.parseDouble(femaleStandards[8][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[8][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[8][0]).toString();
                below = femaleStandards[8][0] + "–" + femaleStandards[8][1];
                above = femaleStandards[8][1] + "–" + femaleStandards[8][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[8][2]).toString();
            } else if (age >= 11 && age < 12) {
                if (bmi < Double.parseDouble(femaleStandards[9][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[9][0]) && bmi <= Double.parseDouble(femaleStandards[9][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[9][1]) && bmi <= Double.parseDouble(femaleStandards[9][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[9][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[9][0]).toString();
                below = femaleStandards[9][0] + "–" + femaleStandards[9][1];
                above = femaleStandards[9][1] + "–" + femaleStandards[9][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[9][2]).toString();
            } else if (age >= 12 && age < 13) {
                if (bmi < Double.parseDouble(femaleStandards[10][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[10][0]) && bmi <= Double.parseDouble(femaleStandards[10][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[10][1]) && bmi <= Double.parseDouble(femaleStandards[10][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[10][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[10][0]).toString();
                below = femaleStandards[10][0] + "–" + femaleStandards[10][1];
                above = femaleStandards[10][1] + "–" + femaleStandards[10][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[10][2]).toString();
            } else if (age >= 13 && age < 14) {
                if (bmi < Double.parseDouble(femaleStandards[11][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[11][0]) && bmi <= Double.parseDouble(femaleStandards[11][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[11][1]) && bmi <= Double.parseDouble(femaleStandards[11][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[11][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[11][0]).toString();
                below = femaleStandards[11][0] + "–" + femaleStandards[11][1];
                above = femaleStandards[11][1] + "–" + femaleStandards[11][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[11][2]).toString();
            } else if (age >= 14 && age < 15) {
                if (bmi < Double.parseDouble(femaleStandards[12][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[12][0]) && bmi <= Double.parseDouble(femaleStandards[12][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[12][1]) && bmi <= Double.parseDouble(femaleStandards[12][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[12][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[12][0]).toString();
                below = femaleStandards[12][0] + "–" + femaleStandards[12][1];
                above = femaleStandards[12][1] + "–" + femaleStandards[12][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[12][2]).toString();
            } else if (age >= 15 && age < 16) {
                if (bmi < Double.parseDouble(femaleStandards[13][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[13][0]) && bmi <= Double.parseDouble(femaleStandards[13][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[13][1]) && bmi <= Double.parseDouble(femaleStandards[13][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[13][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[13][0]).toString();
                below = femaleStandards[13][0] + "–" + femaleStandards[13][1];
                above = femaleStandards[13][1] + "–" + femaleStandards[13][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[13][2]).toString();
            } else if (age >= 16 && age < 17) {
                if (bmi < Double.parseDouble(femaleStandards[14][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[14][0]) && bmi <= Double.parseDouble(femaleStandards[14][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[14][1]) && bmi <= Double.parseDouble(femaleStandards[14][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[14][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[14][0]).toString();
                below = femaleStandards[14][0] + "–" + femaleStandards[14][1];
                above = femaleStandards[14][1] + "–" + femaleStandards[14][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[14][2]).toString();
            } else if (age >= 17 && age < 18) {
                if (bmi < Double.parseDouble(femaleStandards[15][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[15][0]) && bmi <= Double.parseDouble(femaleStandards[15][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[15][1]) && bmi <= Double.parseDouble(femaleStandards[15][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[15][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[15][0]).toString();
                below = femaleStandards[15][0] + "–" + femaleStandards[15][1];
                above = femaleStandards[15][1] + "–" + femaleStandards[15][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[15][2]).toString();
            } else if (age >= 18 && age < 19) {
                if (bmi < Double.parseDouble(femaleStandards[16][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[16][0]) && bmi <= Double.parseDouble(femaleStandards[16][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[16][1]) && bmi <= Double.parseDouble(femaleStandards[16][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[16][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[16][0]).toString();
                below = femaleStandards[16][0] + "–" + femaleStandards[16][1];
                above = femaleStandards[16][1] + "–" + femaleStandards[16][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[16][2]).toString();
            } else if (age >= 19 && age < 20) {
                if (bmi < Double.parseDouble(femaleStandards[17][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[17][0]) && bmi <= Double.parseDouble(femaleStandards[17][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[17][1]) && bmi <= Double.parseDouble(femaleStandards[17][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[17][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[17][0]).toString();
                below = femaleStandards[17][0] + "–" + femaleStandards[17][1];
                above = femaleStandards[17][1] + "–" + femaleStandards[17][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[17][2]).toString();
            } else if (age == 20) {
                if (bmi < Double.parseDouble(femaleStandards[18][0])) match = 0;
                else if (bmi >= Double.parseDouble(femaleStandards[18][0]) && bmi <= Double.parseDouble(femaleStandards[18][1])) match = 1;
                else if (bmi > Double.parseDouble(femaleStandards[18][1]) && bmi <= Double.parseDouble(femaleStandards[18][2])) match = 2;
                else if (bmi > Double.parseDouble(femaleStandards[18][2])) match = 3;
                StringBuilder lessBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.less_than_symbol, lessBuilder);
                less = lessBuilder.append(femaleStandards[18][0]).toString();
                below = femaleStandards[18][0] + "–" + femaleStandards[18][1];
                above = femaleStandards[18][1] + "–" + femaleStandards[18][2];
                StringBuilder greaterBuilder = new StringBuilder();
                UiHelper2.appendBmiString(this, R.string.greater_than_symbol, greaterBuilder);
                greater = greaterBuilder.append(femaleStandards[18][2]).toString();
            }
        }

        // Show result
        switch (match) {
            // Case numbers follow the band order in the match comment. The default case also
            // covers match 0, which includes ages with no row and a NaN BMI.
            case 1:
                resultViews[5].setText(R.string.bmi_info_7);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_4)));
                break;
            case 2:
                resultViews[5].setText(R.string.bmi_info_9);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_5)));
                break;
            case 3:
                resultViews[5].setText(R.string.bmi_info_17);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_6)));
                break;
            default:
                resultViews[5].setText(R.string.bmi_info_5);
                resultViews[5].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bmi_color_3)));
                break;
        }

        // This view gets the same string as band 3 on every call, whatever band matched.
        resultViews[22].setText(getResources().getString(R.string.bmi_info_17));
        // Views 27 to 30 take the labels in band order. For an age without a row, all four are set
        // to empty text.
        resultViews[27].setText(less);
        resultViews[28].setText(below);
        resultViews[29].setText(above);
        resultViews[30].setText(greater);

        // The ideal weight range is height squared times a fixed factor for each end. For a male
        // with height 1.75: 3.0625 × 13.7 ≈ 41.96 up to 3.0625 × 17.7 ≈ 54.21.
        String imw;
        if (isMale) {
            Double imwMi = height * height * 13.7;
            Double imwMa = height * height * 17.7;
            // The spinner text is appended only as a label; the numbers are not converted when
            // another unit is selected.
            imw = trimDecimalPlaces(String.valueOf(imwMi)) + " " +
                    getResources().getString(R.string.approximate_symbole) + " " +
                    trimDecimalPlaces(String.valueOf(imwMa)) + " " +
                    unitSpinner.getSelectedItem().toString();

            resultViews[16].setText(imw);
        } else {
            // For females the upper end uses 18.3 and the lower end uses 13.6, so height 1.75
            // gives about 41.65 up to 56.04. The lower value is printed first.
            Double imwg = height * height * 18.3;
            Double fimwM = height * height * 13.6;
            imw = trimDecimalPlaces(String.valueOf(fimwM)) + " " +
                    getResources().getString(R.string.approximate_symbole) + " " +
                    trimDecimalPlaces(String.valueOf(imwg)) + " " +
                    unitSpinner.getSelectedItem().toString();
            resultViews[16].setText(imw);
        }

        Double bfpn;
        // This is the shared part of the body fat estimate; the male branch subtracts 2.2 and the
        // female branch adds 1.40. For example, BMI 20 and age 10 give 30.2 − 7 = 23.2, which is
        // 21.0 % for a male and 24.6 % for a female.
        bfpn = 1.51 * bmi - 0.70 * age;
        if (isMale) {
            resultViews[10].setText(trimDecimal(String.valueOf(bfpn - 2.2)) + " " + getResources().getString(R.string.percenatage));
            // Below 2 % the category label is cleared. Every upper bound is inclusive, so 21.0 %
            // lands in the fourth band (index 3). A NaN estimate matches no branch and leaves the
            // previous label in place.
            if (bfpn - 2.2 < 2)
                resultViews[13].setText("");
            else if (bfpn - 2.2 >= 2 && bfpn - 2.2 <= 5)
                resultViews[13].setText(categoryNames[0]);
            else if (bfpn - 2.2 > 5 && bfpn - 2.2 <= 13) {
                resultViews[13].setText(categoryNames[1]);
            } else if (bfpn - 2.2 > 13 && bfpn - 2.2 <= 17)
                resultViews[13].setText(categoryNames[2]);
            else if (bfpn - 2.2 > 17 && bfpn - 2.2 <= 24)
                resultViews[13].setText(categoryNames[3]);
            else if (bfpn - 2.2 > 24)
                resultViews[13].setText(categoryNames[4]);

        } else {
            resultViews[10].setText(trimDecimal(String.valueOf(bfpn + 1.40)) + " " + getResources().getString(R.string.percenatage));
            // Female bands start at 10 %, and below that the label is cleared. With the bounds
            // shifted upward, 24.6 % still lands in index 3.
            if (bfpn + 1.40 < 10)
                resultViews[13].setText("");
            else if (bfpn + 1.40 >= 10 && bfpn + 1.40 <= 13) {
                resultViews[13].setText(categoryNames[0]);
            } else if (bfpn + 1.40 > 13 && bfpn + 1.40 <= 20) {
                resultViews[13].setText(categoryNames[1]);
            } else if (bfpn + 1.40 > 20 && bfpn + 1.40 <= 24)
                resultViews[13].setText(categoryNames[2]);
            else if (bfpn + 1.40 > 24 && bfpn + 1.40 <= 31)
                resultViews[13].setText(categoryNames[3]);
            else if (bfpn + 1.40 > 31)
                resultViews[13].setText(categoryNames[4]);
        }
        // The formula needs height in centimetres: dividing by 0.01 multiplies by 100, so 1.75
        // becomes 175. A male example with weight 70 and age 30: 175 × 4.799 + 70 × 13.397 − 30 ×
        // 5.677 + 88.362 ≈ 1695.67.
        String bmr;
        if (isMale) {
            bmr = trimDecimalPlaces(String.valueOf(height / 0.01 * 4.799 + weight * 13.397 - age * 5.677 + 88.362));
            resultViews[9].setText(bmr);
        } else {
            // The same inputs with the female constants give 542.15 + 647.29 − 129.9 + 447.593 ≈
            // 1507.13.
            bmr = trimDecimalPlaces(String.valueOf(height / 0.01 * 3.098 + weight * 9.247 - age * 4.33 + 447.593));
            resultViews[9].setText(bmr);
        }

        // Weight × 2.20462262 turns kilograms into pounds, and × 0.66 takes two-thirds of that
        // figure as ounces, so idealWeight holds ounces of water. For example, weight 70 gives
        // about 154.32 lb and then 101.85 oz.
        Double idealWeight = weight * 2.20462262 * 0.66;
        // The unit suffixes here are fixed text, not string resources, and they do not follow the
        // unit spinner.
        String ideal = trimDecimal(String.valueOf(idealWeight)) + " ounce";
        resultViews[14].setText(ideal);
        // 0.0295735296 is litres per US fluid ounce, so 101.85 oz becomes about 3.01 litres per
        // day.
        Double waterLit = 0.0295735296 * idealWeight;

        String waterLitStr = trimDecimalPlaces(String.valueOf(waterLit)) + " lit/day";
        resultViews[11].setText(waterLitStr);
    }
}
