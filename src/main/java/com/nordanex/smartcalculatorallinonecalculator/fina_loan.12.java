package com.nordanex.smartcalculatorallinonecalculator;

import common.TextJoiner;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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
import listeners.DoubleHelpers;
import app.listeners.LoanDateSetListener;
import listeners.NumberHelpers;
import listeners.TextHelpers;
import app.listeners.UiHelper;

import app.util.ExportUtils;

import o4.a_2;

public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener {


    /**
     * Raw input text, parsed on every calculation. Each entry starts as "0" so parsing never sees
     * an empty string. Indexes 0, 1, 2 and 4 are read here.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0"};
    // UI components
    public final TextView[] resultViews = new TextView[16];
    public final Double[] summaryValues;
    public final float[] percentages;
    public final int[] chartColors;
    public int age = 0;
    public PieChart pieChart;
    public LineChart lineChart;
    public SharedPreferences prefs;
    // Theme
    public boolean darkTheme = true;

    /* ads*/
    public a_2 interstitialAd;
    public Dialog adBreakDialog;
    public boolean adReady = false;
    public boolean adShown = false;
    public LoanDateSetListener adHelper;


    /**
     * 0 means the tenure is in months and 1 means years.
     */
    public int tenureUnit = 0;
    public int compoundFrequency = 4;
    public final String[] fieldLabels;
    // Layout components
    public LinearLayout resultContainer;
    public TableRow fourthTableRow, detailRow;
    public TableLayout dateLayout;
    public TextView detailText, detailLabel, detailValue;

    public int decimalPlaces = 2;
    public boolean commaAllowed = true;


    public Spinner periodSpinner, compoundSpinner;

    public final boolean[] themeFlags;
    public final ColorStateList[] tintLists;
    public int chartMode;
    // State flags
    public boolean resultReady;
    /**
     * inputsValid reflects the latest validation only. resultReady is what says the displayed
     * results are complete.
     */
    public boolean inputsValid;
    public boolean adDismissed;
    /**
     * Tenure in months, set by the calculate methods and compared against the 360-month cut-off.
     */
    public int totalMonths;

    // --- Interstitial Ad ---
    public final boolean showInterstitialAd() {
        // Without an ad object no dialog is shown and false is returned, so the caller can go on
        // without the break.
        if (interstitialAd != null) {
            // requestWindowFeature has to come before setContentView, because Android rejects
            // feature requests once content is set.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);

            // In dark theme the dialog takes light text and background tints so it contrasts with
            // the screen.
            if (darkTheme) {
                TextView waitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout innerLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                waitText.setTextColor(getResources().getColor(R.color.black));
                waitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                innerLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView lottieAnim = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycle through the four ad-break animations
            int animIndex = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (animIndex > 3) {
                animIndex = 0;
            }
            pt0.o(prefs, "ad_break_random_anim_st", animIndex);
            switch (animIndex) {
                case 0 -> lottieAnim.setAnimation(R.raw.animation_lottie_1);
                case 1 -> lottieAnim.setAnimation(R.raw.animation_lottie_2);
                case 2 -> lottieAnim.setAnimation(R.raw.animation_lottie_3);
                case 3 -> lottieAnim.setAnimation(R.raw.animation_lottie_4);
            }

            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());

            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.c(fina_loan.this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    // --- Calculations ---

    public final void calculateLoan2() {
        // The checks run in order and stop at the first bad field, so only one toast appears.
        // Double.parseDouble throws on empty or non-numeric text.
        if (Double.parseDouble(inputValues[0]) <= 0.00) {
            UiHelper.showToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
            UiHelper.showToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0.00) {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendText(resultViews[5], message, " in ");
            UiHelper.showToast(message, periodSpinner.getSelectedItem().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }
        // inputsValid only gates the computation. resultReady stays false until the second round
        // of checks below passes.
        if (inputsValid) {
            if (tenureUnit == 0) {
                // Integer.parseInt needs a whole-number string. "2.5" passes the double check
                // above but throws NumberFormatException here.
                totalMonths = Integer.parseInt(inputValues[4]);
            } else if (tenureUnit == 1) {
                // Years become months, so 5 gives 60. Entries above 178956970 years overflow int.
                // If tenureUnit is neither 0 nor 1, totalMonths keeps the value from the previous
                // run.
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
            }
            Double monthlyRate = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
            Double powerResult = ExportUtils.sum(monthlyRate, 1.0);
            Double result3 = CalcHelpers.ratio(monthlyRate, CalcHelpers.product(powerResult, (Math.pow(powerResult, totalMonths) - 1.0) * Double.parseDouble(inputValues[0])));
            UiHelper.setLoanResultText(result3, this, resultViews[11]);
            Double totalPayment = Double.parseDouble(inputValues[0]) * totalMonths;
            resultViews[12].setText(formatAmount(String.valueOf(totalPayment)));
            Double totalInterestResult = NumberHelpers.difference(totalPayment, result3);
            resultViews[13].setText(formatAmount(String.valueOf(totalInterestResult)));
            Double result5 = Math.pow(monthlyRate + 1, totalMonths);
            Double result6 = NumberHelpers.product(CalcHelpers.ratio(DoubleHelpers.difference(result5, 1.0), result5), monthlyRate * Double.parseDouble(inputValues[0]));
            summaryValues[0] = monthlyRate;
            summaryValues[1] = result6;
            percentages[0] = UiHelper.computeFloatRatio(result3, totalPayment, 100.0);
            // The second share is the remainder, so the pair always sums to 100. If the first
            // share is above 100, this one goes negative.
            percentages[1] = 100f - percentages[0];
            if (tenureUnit == 0) {
                // Above 360 months the detail label and value are hidden and a toast gives the
                // reason.
                if (totalMonths <= 360) {
                    detailLabel.setVisibility(View.VISIBLE);
                    detailValue.setVisibility(View.VISIBLE);
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 1) {
                // totalMonths / 12.0 <= 30 is the same cut-off as 360 months, so both units hide
                // the detail rows beyond 30 years.
                if ((totalMonths / 12.0) <= 30) {
                    detailLabel.setVisibility(View.VISIBLE);
                    detailValue.setVisibility(View.VISIBLE);
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_30_year_no_detail, Toast.LENGTH_SHORT).show();
                }
            }
            // resultReady becomes true only here, after every result view and chart array has been
            // written.
            if (Double.parseDouble(inputValues[0]) <= 0.00) {
                UiHelper.showToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, 0);
                resultReady = false;
            } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
                UiHelper.showToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, 0);
                resultReady = false;
            } else if (Double.parseDouble(inputValues[4]) <= 0.00) {
                StringBuilder message = new StringBuilder("Enter the valid ");
                UiHelper.appendText(resultViews[5], message, " in ");
                UiHelper.showToast(message, periodSpinner.getSelectedItem().toString(), this, 0);
                resultReady = false;
            } else {
                resultReady = true;
            }
        }
    }

    public final void calculateEmi3() {
        if (Double.parseDouble(inputValues[0]) <= 0.00) {
            UiHelper.showToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
            UiHelper.showToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0.00) {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendText(resultViews[5], message, " in ");
            UiHelper.showToast(message, periodSpinner.getSelectedItem().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }
        if (inputsValid) {
            if (tenureUnit == 0) {
                totalMonths = Integer.parseInt(inputValues[4]);
            } else if (tenureUnit == 1) {
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
            }
            Double monthlyRate = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
            Double result2 = NumberHelpers.product(monthlyRate, Double.parseDouble(inputValues[0]));
            Double result4 = ExportUtils.sum(monthlyRate, 1.0);
            Double primaryEmi = CalcHelpers.ratio(NumberHelpers.product(result4, Math.pow(result4, totalMonths) - 1.0), result2);
            resultViews[11].setText(formatAmount(String.valueOf(primaryEmi)));
            Double totalPayment = primaryEmi * totalMonths;
            UiHelper.setLoanResultText(totalPayment, this, resultViews[12]);
            Double totalInterest = NumberHelpers.difference(totalPayment, Double.parseDouble(inputValues[0]));
            resultViews[13].setText(formatAmount(String.valueOf(totalInterest)));
            Double result9 = Math.pow(monthlyRate + 1, totalMonths);
            Double result10 = NumberHelpers.product(CalcHelpers.ratio(DoubleHelpers.difference(result9, 1.0), result9), monthlyRate * Double.parseDouble(inputValues[0]));
            summaryValues[0] = monthlyRate;
            summaryValues[1] = result10;
            // Only the EMI path fills summaryValues[2]; the other calculations leave the previous
            // value in place.
            summaryValues[2] = primaryEmi;
            percentages[0] = Float.parseFloat(String.valueOf(totalPayment / Double.parseDouble(inputValues[0]) * 100));
            percentages[1] = 100f - percentages[0];
            if (tenureUnit == 0) {
                if (totalMonths <= 360) {
                    detailLabel.setVisibility(View.VISIBLE);
                    detailValue.setVisibility(View.VISIBLE);
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 1) {
                if ((totalMonths / 12.0) <= 30) {
                    detailLabel.setVisibility(View.VISIBLE);
                    detailValue.setVisibility(View.VISIBLE);
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_30_year_no_detail, Toast.LENGTH_SHORT).show();
                }
            }
            if (Double.parseDouble(inputValues[0]) <= 0.00) {
                UiHelper.showToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, 0);
                resultReady = false;
            } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
                UiHelper.showToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, 0);
                resultReady = false;
            } else if (Double.parseDouble(inputValues[4]) <= 0.00) {
                StringBuilder message = new StringBuilder("Enter the valid ");
                UiHelper.appendText(resultViews[5], message, " in ");
                UiHelper.showToast(message, periodSpinner.getSelectedItem().toString(), this, 0);
                resultReady = false;
            } else {
                resultReady = true;
            }
        }
    }

    public final void calculateMaturity() {
        if (Double.parseDouble(inputValues[0]) <= 0.00) {
            Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
            Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[2]) <= 0.00) {
            Toast.makeText(this, "Enter the valid " + resultViews[2].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[1])) {
            Toast.makeText(this, "Enter valid values\nMaturity amount > Monthly amount", Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }

        if (inputsValid) {
            // The maturity result is always in months, so tenureUnit is forced to 0. Anything that
            // later branches on tenureUnit then sees months.
            tenureUnit = 0;
            Double monthlyRate = UiHelper.parseAndDivide(inputValues[2], 12.0, 100.0);
            Double result1 = ExportUtils.sum(monthlyRate, 1.0);
            Double result2 = NumberHelpers.parseProduct(inputValues[0], result1);
            // Solves the annuity-due future value for n: (1+r)^n = r × maturity / (monthly ×
            // (1+r)) + 1. For example, monthly 1000, r 0.01 and maturity 12809.33 give 1.126825,
            // whose log base 1.01 is 12 months.
            Double tempResult = (monthlyRate * Double.parseDouble(inputValues[1]) / result2) + 1;
            Double logResult = Math.log(tempResult) / Math.log(result1);
            // The count is rounded to the nearest whole month, so totalPayment and later values
            // use that integer. They may not reproduce the entered maturity exactly.
            totalMonths = (int) Math.round(logResult);
            StringBuilder yearMonthBuilder = new StringBuilder();
            TextHelpers.appendInt(totalMonths, yearMonthBuilder, " Months | ");
            String timeResult = yearMonthBuilder
                    .append(formatAmount(String.valueOf(totalMonths / 12.0)))
                    .append(" Y").toString();
            resultViews[11].setText(timeResult);
            Double totalPayment = Double.parseDouble(inputValues[0]) * totalMonths;
            UiHelper.setLoanResultText(totalPayment, this, resultViews[12]);
            Double totalInterest = NumberHelpers.difference(totalPayment, Double.parseDouble(inputValues[1]));
            resultViews[13].setText(formatAmount(String.valueOf(totalInterest)));
            Double result8 = Math.pow(monthlyRate + 1, totalMonths);
            Double result9 = NumberHelpers.product(CalcHelpers.ratio(DoubleHelpers.difference(result8, 1.0), result8), monthlyRate * Double.parseDouble(inputValues[0]));
            summaryValues[0] = monthlyRate;
            summaryValues[1] = result9;
            percentages[0] = Float.parseFloat(String.valueOf(totalPayment / Double.parseDouble(inputValues[1]) * 100));
            percentages[1] = 100f - percentages[0];
            if (totalMonths <= 360) {
                detailLabel.setVisibility(View.VISIBLE);
                detailValue.setVisibility(View.VISIBLE);
            } else {
                detailLabel.setVisibility(View.GONE);
                detailValue.setVisibility(View.GONE);
                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
            }
            if (Double.parseDouble(inputValues[0]) <= 0.00) {
                Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
                Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[2]) <= 0.00) {
                Toast.makeText(this, "Enter the valid " + resultViews[2].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[1])) {
                Toast.makeText(this, "Enter valid values\nMaturity amount > Monthly amount", Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else {
                resultReady = true;
            }
        }
    }


    /**
     * Saves the spinner selections, clears all results and returns the screen to its input state.
     */
    public final void resetCalculator() {
        SharedPreferences.Editor editor = prefs.edit();
        tenureUnit = (int) periodSpinner.getSelectedItemId();
        // age chooses the preference key: below 18 the loan tenure key, 18 and above the interest
        // tenure key.
        if (age < 18) {
            editor.putInt("loan_tenure_spinner_id_st", tenureUnit);
        } else {
            editor.putInt("interest_tenure_spinner_id_st", tenureUnit);
        }
        // The compound spinner is read and saved only when age is above 22. Otherwise
        // compoundFrequency keeps its current value, which defaults to 4.
        if (age > 22) {
            compoundFrequency = (int) compoundSpinner.getSelectedItemId();
            editor.putInt("compound_interest_freq_spinner_id_st", compoundFrequency);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        // Only views from index 11 up are cleared. Labels at lower indexes, such as 0, 1, 2 and 5,
        // keep their text for the validation toasts.
        for (int i = 11; i < resultViews.length; i++) {
            resultViews[i].setText("");
        }
        resultContainer.removeAllViews();
        chartMode = 0;

        detailText.setBackgroundTintList(tintLists[1]);
        if (darkTheme) {
            UiHelper.setLoanTextColor(this, R.color.black, detailLabel);
            UiHelper.setLoanBackgroundTint(this, R.color.theme_white_1, detailLabel);
            UiHelper.setLoanTextColor(this, R.color.black, detailValue);
            UiHelper.setLoanBackgroundTint(this, R.color.theme_white_1, detailValue);
            // themeFlags[0] inverts detailText's colour within each theme.
            detailText.setTextColor(themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setLoanTextColor(this, R.color.white, detailLabel);
            UiHelper.setLoanBackgroundTint(this, R.color.theme_black_0, detailLabel);
            UiHelper.setLoanTextColor(this, R.color.white, detailValue);
            UiHelper.setLoanBackgroundTint(this, R.color.theme_black_0, detailValue);
            detailText.setTextColor(themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        // Result rows and both charts are hidden and the date layout is shown again until the next
        // calculation.
        fourthTableRow.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        dateLayout.setVisibility(View.VISIBLE);
    }

}
