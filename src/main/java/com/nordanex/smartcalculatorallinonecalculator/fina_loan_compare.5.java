package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;
import app.listeners.ViewUtils;
import app.ui.TextJoiner;
import app.util.MathUtils;

import o4.a_2;

public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public SharedPreferences prefs;
    public a_2 RA_Ad_InterStr;
    public Dialog RA_Ad_BreakDialog;
    //views
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null};
    public final EditText[] inputFields = {null, null, null, null, null, null};
    /**
     * Index 0 to 2 hold the first loan's amount, yearly rate and tenure in months, and 3 to 5 the
     * second's, per the validation messages. Starting at "0" makes each read as not positive until
     * entered.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0"};
    public boolean isLightTheme = true;

    public LineChart lineChart;
    public PieChart pieChart;
    public int focusedField = 0, currentMode = 0, activeSchedule = 1;

    //comm vars
    public TableRow loanSelectRow, detailRow, loanDetailButtonRow;
    public TextView firstDetailView, secondDetailView, loanDetailButtonText0;
    public LinearLayout loanDetailAddLayout;
    public TableLayout tableLayout;
    public boolean isDetailView, firstValid, inputsValid, detailsShown;
    public int detailPage, firstPeriods, altMonthCount;
    public final ColorStateList[] tintStates;

    public Spinner compoundSpinner1, compoundSpinner2;
    public int compoundSpinnerCompareId1, altCompoundingMode;
    public final boolean[] enabledFlags;
    public final Double[][] resultTable;
    public final Double[] firstLoanAmounts,
            firstLoanRates,
            altRateFactors;
    public final float[] firstPercents, rangeB;

    //ad break
    public final boolean RA_Ad_ShowBreakDialog() {
        if (RA_Ad_InterStr != null) {
            // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView or
            // Android throws.
            RA_Ad_BreakDialog.requestWindowFeature(1);
            RA_Ad_BreakDialog.setContentView(R.layout.bottom_ad_break);
            RA_Ad_BreakDialog.setCancelable(false);
            //if false then dark theme
            if (isLightTheme) {
                TextView AdDialogWait = RA_Ad_BreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout AdDialogLinear = RA_Ad_BreakDialog.findViewById(R.id.ad_break_linear_layout);
                AdDialogWait.setTextColor(getResources().getColor(R.color.black));
                AdDialogWait.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                AdDialogLinear.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView adBreakAnim = RA_Ad_BreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Rotates the break animation. The stored index is stepped by one and wraps after 3,
            // so a stored 0 shows the second animation, and a stored 3 wraps to 0 and shows the
            // first.
            int ln = prefs.getInt("ad_break_random_anim_st", 0);
            ln += 1;
            if (ln > 3) {
                ln = 0;
            }
            pt0.o(prefs, "ad_break_random_anim_st", ln);

            switch (ln) {
                case 0:
                    adBreakAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    adBreakAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    adBreakAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    adBreakAnim.setAnimation(R.raw.animation_lottie_4);
            }

            RA_Ad_BreakDialog.show();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They are set after show()
            // so they apply to the shown window.
            RA_Ad_BreakDialog.getWindow().setLayout(-1, -2);
            TextJoiner.setWindowBackground(0, RA_Ad_BreakDialog.getWindow());
            RA_Ad_BreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            RA_Ad_BreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            RA_Ad_InterStr.c(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    } //end of ad break

    //calculate
    public final void calculateLoans() {
        Double monthlyPayment;
        Double interestPart;
        if (!(Double.parseDouble(inputValues[0]) <= 0.0D)) {
            if (!(Double.parseDouble(inputValues[1]) <= 0.0D)) {
                if (!(Double.parseDouble(inputValues[2]) <= 0.0D)) {
                    firstValid = true;
                    inputsValid = true;
                } else {
                    Toast.makeText(this, "Enter the valid first tenure in months", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                }
            } else {
                Toast.makeText(this, "Enter the valid first interest rate per year", Toast.LENGTH_SHORT).show();
                inputsValid = false;
                firstValid = false;
            }
        } else {
            Toast.makeText(this, "Enter the valid first deposit amount", Toast.LENGTH_SHORT).show();
            inputsValid = false;
            firstValid = false;
        }
        // Nothing below runs unless all three first-loan inputs are above zero. The second loan is
        // only checked after the first one passes.
        if (inputsValid) {
            // Tenure is read with Integer.parseInt, so the stored string must hold a whole number
            // of months.
            firstPeriods = Integer.parseInt(inputValues[2]);
            Double monthlyRate = UiHelper.parseAndDivide(inputValues[1], 12.0D, 100.0D);
            Double rateFactor = MathUtils.add(monthlyRate, 1.0D);
            Double rateFactorPower = Math.pow(rateFactor, firstPeriods) - 1.0D;

            monthlyPayment = ViewUtils.divide(monthlyRate, ViewUtils.multiply(rateFactor,
                    rateFactorPower * Double.parseDouble(inputValues[0])));
            UiHelper.setCompareResultText(monthlyPayment, this, resultViews[1]);

            interestPart = Double.parseDouble(inputValues[0]) * firstPeriods;
            resultViews[11].setText(formatTwoDecimals(String.valueOf(interestPart)));

            Double totalInterest = CalcHelpers.subtractDoubles(interestPart, monthlyPayment);
            resultViews[6].setText(formatTwoDecimals(String.valueOf(totalInterest)));

            Double rateFactor2 = monthlyRate + 1.0D;
            Double ratePow2 = Math.pow(rateFactor2, firstPeriods);
            Double rateFactor3 = ViewUtils.divide(UiHelper2.subtractDoubles(ratePow2, 1.0D), ratePow2);

            rateFactor3 = CalcHelpers.multiplyBoxedDoubles(rateFactor3, Double.parseDouble(inputValues[0]) * monthlyRate);

            // Slots 0 to 2 hold the first loan's figures and 3 to 5 the second's.
            firstLoanAmounts[0] = monthlyPayment;
            firstLoanAmounts[1] = totalInterest;
            firstLoanAmounts[2] = interestPart;
            firstLoanRates[0] = monthlyRate;
            firstLoanRates[1] = rateFactor3;
            firstPercents[0] = UiHelper.computeFloatRatio(monthlyPayment, interestPart, 100.0D);
            // The two shares always add up to 100; for example 62.5 here gives 37.5 for the
            // second.
            firstPercents[1] = 100.0F - firstPercents[0];

            // Above 360 months no detail views are offered for the comparison.
            if (firstPeriods > 360) {
                detailsShown = false;
                firstDetailView.setVisibility(View.GONE);
                secondDetailView.setVisibility(View.GONE);
                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
            } else {
                detailsShown = true;
                firstDetailView.setVisibility(View.VISIBLE);
                secondDetailView.setVisibility(View.VISIBLE);
            }

            // Both flags are reused for the second loan. A bad second input sets them false, while
            // the first loan's results, already written above, stay on screen.
            if (Double.parseDouble(inputValues[3]) <= 0.0D) {
                Toast.makeText(this, "Enter the valid second deposit amount", Toast.LENGTH_SHORT).show();
                inputsValid = false;
                this.firstValid = false;
            } else if (Double.parseDouble(inputValues[4]) <= 0.0D) {
                Toast.makeText(this, "Enter the valid second interest rate per year", Toast.LENGTH_SHORT).show();
                inputsValid = false;
                this.firstValid = false;
            } else if (Double.parseDouble(inputValues[5]) <= 0.0D) {
                Toast.makeText(this, "Enter the valid second tenure in months", Toast.LENGTH_SHORT).show();
                inputsValid = false;
                this.firstValid = false;
            } else {
                firstValid = true;
                inputsValid = true;
            }
            if (inputsValid) {
                altMonthCount = Integer.parseInt(inputValues[5]);
                Double monthlyRate2 = UiHelper.parseAndDivide(inputValues[4], 12.0D, 100.0D);

                Double rateFactor4 = MathUtils.add(monthlyRate2, 1.0D);
                Double ratePow4 = Math.pow(rateFactor4, altMonthCount) - 1.0D;

                Double monthlyPayment2 = ViewUtils.divide(monthlyRate2, ViewUtils.multiply(rateFactor4,
                        ratePow4 * Double.parseDouble(inputValues[3])));
                UiHelper.setCompareResultText(monthlyPayment2, this, resultViews[3]);

                Double interestPart2 = Double.parseDouble(inputValues[3]) * altMonthCount;
                resultViews[13].setText(formatTwoDecimals(String.valueOf(interestPart2)));

                Double totalInterest2 = CalcHelpers.subtractDoubles(interestPart2, monthlyPayment2);
                resultViews[8].setText(formatTwoDecimals(String.valueOf(totalInterest2)));

                Double rateFactor5 = monthlyRate2 + 1.0D;
                Double ratePow5 = Math.pow(rateFactor5, altMonthCount);
                Double rateFactor6 = ViewUtils.divide(UiHelper2.subtractDoubles(ratePow5, 1.0D), ratePow5);

                rateFactor6 = CalcHelpers.multiplyBoxedDoubles(rateFactor6, monthlyRate2 * Double.parseDouble(inputValues[3]));

                firstLoanAmounts[3] = monthlyPayment2;
                firstLoanAmounts[4] = totalInterest2;
                firstLoanAmounts[5] = interestPart2;
                altRateFactors[0] = monthlyRate2;
                altRateFactors[1] = rateFactor6;

                rangeB[0] = UiHelper.computeFloatRatio(monthlyPayment2, interestPart2, 100.0D);
                // Same pairing as for the first loan: both shares together always make 100.
                rangeB[1] = 100.0F - rangeB[0];

                // The second tenure only decides visibility when the first loan allowed details.
                // So a first loan over 360 months keeps both detail views hidden whatever the
                // second tenure is, and the 360-month toast shows at most once per calculation.
                if (detailsShown) {
                    if (altMonthCount > 360) {
                        firstDetailView.setVisibility(View.GONE);
                        secondDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        firstDetailView.setVisibility(View.VISIBLE);
                        secondDetailView.setVisibility(View.VISIBLE);
                    }
                }

                updateResultColors();
            }
        }
    }

    /**
     * Acts only in mode 2. It saves both spinner selections first, then clears results and hides
     * the charts and detail rows, so old figures never show against a new selection.
     */
    public final void applySpinnerSelection() {
        if (currentMode == 2) {
            SharedPreferences.Editor editor = prefs.edit();
            compoundSpinnerCompareId1 = (int) compoundSpinner1.getSelectedItemId();
            altCompoundingMode = (int) compoundSpinner2.getSelectedItemId();
            editor.putInt("compound_spinner_compare_id_1_st", compoundSpinnerCompareId1);
            editor.putInt("compound_spinner_compare_id_2_st", altCompoundingMode);
            editor.apply();

            int i;
            // Views 5 and 10 keep their text, as do 0, 15 and 16, which this loop never reaches.
            for (i = 1; i < 15; i++) {
                if (i != 5 && i != 10) {
                    resultViews[i].setText("");
                }
            }
            loanDetailAddLayout.removeAllViews();
            detailPage = 0;
            loanDetailButtonText0.setBackgroundTintList(tintStates[1]);
            if (isLightTheme) {
                UiHelper.setTextColorRes(this, R.color.black, firstDetailView);
                UiHelper.setBackgroundTintRes(this, R.color.theme_white_1, firstDetailView);
                UiHelper.setTextColorRes(this, R.color.black, secondDetailView);
                UiHelper.setBackgroundTintRes(this, R.color.theme_white_1, secondDetailView);
                // The text color rule is inverted between themes. In the light theme a false flag
                // gives white text, in the dark theme a true flag does.
                if (!enabledFlags[0]) {
                    loanDetailButtonText0.setTextColor(getResources().getColor(R.color.white));
                } else {
                    loanDetailButtonText0.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                UiHelper.setTextColorRes(this, R.color.white, firstDetailView);
                UiHelper.setBackgroundTintRes(this, R.color.theme_black_0, firstDetailView);
                UiHelper.setTextColorRes(this, R.color.white, secondDetailView);
                UiHelper.setBackgroundTintRes(this, R.color.theme_black_0, secondDetailView);
                if (enabledFlags[0]) {
                    loanDetailButtonText0.setTextColor(getResources().getColor(R.color.white));
                } else {
                    loanDetailButtonText0.setTextColor(getResources().getColor(R.color.black));
                }
            }
            loanDetailButtonRow.setVisibility(View.GONE);
            detailRow.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            tableLayout.setVisibility(View.VISIBLE);
        }
    }

    //button input handling
    public final void appendInput(String inputString) {
        playClickFeedback();
        // If no field has focus, the field used last stays the target.
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedField = i;
            }
        }
        String inputValue = inputFields[focusedField].getText().toString();
        int cursorPosition = inputFields[focusedField].getSelectionStart();
        String valueBeforeCursor = inputValue.substring(0, cursorPosition);
        String valueAfterCursor = inputValue.substring(cursorPosition);
        // Inserts at the selection start. The text is then rewritten by convertNumbersToWords and
        // the cursor is put at the end, not after the inserted text.
        inputFields[focusedField].setText(String.format("%s%s%s", valueBeforeCursor, inputString, valueAfterCursor));
        inputFields[focusedField].setText(convertNumbersToWords(inputFields[focusedField].getText().toString()));
        inputFields[focusedField].setSelection(inputFields[focusedField].length());
        int i;
        // Any edit makes earlier results stale, so they are cleared and the charts, detail rows
        // and loan selector hidden.
        for (i = 1; i < 15; i++) {
            if (i != 5 && i != 10) {
                resultViews[i].setText("");
            }
        }
        loanDetailAddLayout.removeAllViews();
        loanDetailButtonRow.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        loanSelectRow.setVisibility(View.GONE);
        // Edits also reset the schedule choice to 1 and restyle its buttons to match.
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);
        if (isLightTheme) {
            UiHelper.setTextColorRes(this, R.color.black, resultViews[16]);
            UiHelper.setBackgroundTintRes(this, R.color.theme_white_1, resultViews[16]);
            if (!enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setTextColorRes(this, R.color.white, resultViews[16]);
            UiHelper.setBackgroundTintRes(this, R.color.theme_black_0, resultViews[16]);
            if (enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Empties every input, clears the results, resets the schedule choice to 1 and returns focus
     * to the first field.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);
        if (isLightTheme) {
            UiHelper.setTextColorRes(this, R.color.black, resultViews[16]);
            UiHelper.setBackgroundTintRes(this, R.color.theme_white_1, resultViews[16]);
            if (!enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setTextColorRes(this, R.color.white, resultViews[16]);
            UiHelper.setBackgroundTintRes(this, R.color.theme_black_0, resultViews[16]);
            if (enabledFlags[0]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        }
        int i;
        for (i = 0; i < inputFields.length; i++) {
            inputFields[i].setText("");
        }
        int i2;
        for (i2 = 1; i2 < 15; i2++) {
            if (i2 != 5 && i2 != 10) {
                resultViews[i2].setText("");
            }
        }
        inputFields[0].requestFocus();
        loanDetailAddLayout.removeAllViews();
        loanDetailButtonRow.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
    }

    public void backspacebutton_push(View view) {
        playClickFeedback();
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);
        if (isLightTheme) {
            UiHelper.setTextColorRes(this, R.color.black, resultViews[16]);
            UiHelper.setBackgroundTintRes(this, R.color.theme_white_1, resultViews[16]);
            if (!enabledFlags[1]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setTextColorRes(this, R.color.white, resultViews[16]);
            UiHelper.setBackgroundTintRes(this, R.color.theme_black_0, resultViews[16]);
            if (enabledFlags[0]) {
                resultViews[15].setTextColor(getResources().getColor(R.color.white));
            } else {
                resultViews[15].setTextColor(getResources().getColor(R.color.black));
            }
        }
        int i;
        for (i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedField = i;
            }
        }
        int cursorPosition = inputFields[focusedField].getSelectionStart();
        int inputLength = inputFields[focusedField].getText().length();
        // Deletes the character before the cursor. With the cursor at the start or an empty field
        // nothing is removed, but the text is still rewritten below.
        if (!(cursorPosition == 0 || inputLength == 0)) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder)
                    inputFields[focusedField].getText();
            spannableStringBuilder.replace(cursorPosition - 1, cursorPosition, "");
            inputFields[focusedField].setText(spannableStringBuilder);
        }

        inputFields[focusedField].setText(convertNumbersToWords(inputFields[focusedField].getText().toString()));
        inputFields[focusedField].setSelection(inputFields[focusedField].length());
        int i2;
        for (i2 = 1; i2 < 15; i2++) {
            if (i2 != 5 && i2 != 10) {
                resultViews[i2].setText("");
            }
        }
        loanDetailAddLayout.removeAllViews();
        loanDetailButtonRow.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
    }

    /**
     * Switches the detail area to the pie chart. The line chart and detail list are hidden, and
     * the detail page restarts at 0.
     */
    public void change_detail_mode_0(View view) {
        playClickFeedback();
        pieChart.setVisibility(View.VISIBLE);
        detailRow.setVisibility(View.GONE);
        isDetailView = true;
        loanDetailAddLayout.removeAllViews();
        detailPage = 0;
        loanDetailButtonText0.setBackgroundTintList(tintStates[1]);
        if (isLightTheme) {
            UiHelper.setTextColorRes(this, R.color.black, firstDetailView);
            UiHelper.setBackgroundTintRes(this, R.color.theme_white_1, firstDetailView);
            UiHelper.setTextColorRes(this, R.color.black, secondDetailView);
            UiHelper.setBackgroundTintRes(this, R.color.theme_white_1, secondDetailView);
            if (!enabledFlags[0]) {
                loanDetailButtonText0.setTextColor(getResources().getColor(R.color.white));
            } else {
                loanDetailButtonText0.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setTextColorRes(this, R.color.white, firstDetailView);
            UiHelper.setBackgroundTintRes(this, R.color.theme_black_0, firstDetailView);
            UiHelper.setTextColorRes(this, R.color.white, secondDetailView);
            UiHelper.setBackgroundTintRes(this, R.color.theme_black_0, secondDetailView);
            if (enabledFlags[0]) {
                loanDetailButtonText0.setTextColor(getResources().getColor(R.color.white));
            } else {
                loanDetailButtonText0.setTextColor(getResources().getColor(R.color.black));
            }
        }
        showPieChart();
        lineChart.setVisibility(View.GONE);
        loanDetailAddLayout.setVisibility(View.GONE);
    }
}
