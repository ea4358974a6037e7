package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import banner.AdView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.LoanDateSetListener;
import app.listeners.UiHelper;

import interstitial.InterstitialAd;

import expression.ExpressionEvaluator;

/**
 * Loan and deposit calculator screen. equal_button dispatches on calculatorMode: modes 0 to 3 are
 * computed inline, the others in their own methods.
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener {

    // The main computation and chart drawing method
    public void equal_button(View view) {
        playFeedback();
        // A new calculation drops any earlier chart mode and schedule, so stale output is not
        // shown for new inputs.
        chartMode = 0; // reset
        scheduleComputed = false;

        for (int i = 0; i < inputFields.length; i++) {

            // An empty field counts as zero
            if (inputFields[i].length() == 0) {
                // An empty field would make Double.parseDouble throw below, so it is filled with 0
                // first.
                inputFields[i].setText("0");
            }

            String inputString = inputFields[i].getText().toString();
            // Reset to 0 when pt0.j on "." returns 2 or more and the text has no operator. Text
            // with operators is left for the evaluator, which handles each operand.
            if (pt0.j(inputString, ".", "", inputString.length()) >= 2 && !inputString.matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }

        for (int i = 0; i < inputFields.length; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            // Grouping commas and the display operators ÷ × are replaced before parsing.
            // Double.parseDouble and the evaluator would not accept them.
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            // The character class includes '-', so a plain negative number such as "-5" is also
            // run through the evaluator.
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                String answer = String.valueOf((new ExpressionEvaluator(inputValues[i]).evaluate()));
                // Only fractional results are reformatted. Whole results keep their plain form so
                // later parseInt on the term still works.
                if (answer.contains(".")) {
                    answer = CalcHelpers.formatNumber(answer, CalcHelpers.createDecimalFormat("#", 1));
                }
                inputValues[i] = answer;
                // The field shows localized digits, while inputValues keeps the plain string that
                // the parse calls below rely on.
                inputFields[i].setText(localizeDigits(answer));
            }
        }

        switch (calculatorMode) {
            case 0 -> {
                inputsValid = true; // Assume valid until a failing check flips it.
                // Checks run in order loan, rate, term. Only the first failing one shows a toast.
                if (Double.parseDouble(inputValues[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                } else if (Double.parseDouble(inputValues[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                } else if (Double.parseDouble(inputValues[4]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + loanPeriod.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                }

                if (inputsValid) {
                    if (tenureUnit == 0) {
                        // Integer.parseInt throws NumberFormatException for a fractional term such
                        // as "12.5". The term must be whole here.
                        totalMonths = Integer.parseInt(inputValues[4]);
                    } else if (tenureUnit == 1) {
                        // Years become months, so every formula below works in months. Large year
                        // counts can overflow int.
                        totalMonths = Integer.parseInt(inputValues[4]) * 12; // Convert years to months
                    }
                    // r is the monthly fraction used by every formula below, e.g. 0.01 for a 1%
                    // monthly rate.
                    double interestRatePerMonth = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
                    double totalAmount = Double.parseDouble(inputValues[0]);
                    // EMI = P·r·(1+r)^n / ((1+r)^n − 1). Example: P 100000, r 0.01, n 12 gives
                    // powerTerm about 1.126825 and EMI about 8884.88. The rate > 0 check keeps
                    // powerTerm above 1, so the division never hits zero.
                    double powerTerm = Math.pow(1 + interestRatePerMonth, totalMonths);
                    double commulative = powerTerm / (powerTerm - 1);
                    double emi = commulative * (interestRatePerMonth * totalAmount);
                    resultViews[11].setText(formatAmount(String.valueOf(emi)));
                    // Total of all payments, not a tax. In the example, 8884.88 × 12 is about
                    // 106618.55.
                    double tax = emi * totalMonths;
                    resultViews[13].setText(formatAmount(String.valueOf(tax)));
                    resultViews[12].setText(formatAmount(String.valueOf(CalcHelpers.subtractDoubleFromString(inputValues[0], tax))));
                    // summaryValues holds the monthly rate and EMI for this mode. Index 2 is only
                    // written in mode 3.
                    summaryValues[0] = interestRatePerMonth; // Summary
                    summaryValues[1] = emi; // Summary
                    percentages[0] = UiHelper.computeFloatRatio(tax, Double.parseDouble(inputValues[0]), 100.0);
                    // Both pie percentages always add up to 100.
                    percentages[1] = 100 - percentages[0];

                    if (tenureUnit == 0) {
                        // Beyond 360 months the detail row is hidden and a toast explains why. The
                        // result itself is still shown.
                        if (totalMonths <= 360) { // 30 Years = 360 Months
                            detailLabel.setVisibility(View.VISIBLE);
                            detailValue.setVisibility(View.VISIBLE);
                        } else {
                            detailLabel.setVisibility(View.GONE);
                            detailValue.setVisibility(View.GONE);
                            Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                        }
                    } else if (tenureUnit == 1) {
                        // Same 30-year limit, compared in years because the term was entered in
                        // years.
                        if (totalMonths / 12.0 <= 30) { // 30 Years = 360 Months
                            detailLabel.setVisibility(View.VISIBLE);
                            detailValue.setVisibility(View.VISIBLE);
                        } else {
                            detailLabel.setVisibility(View.GONE);
                            detailValue.setVisibility(View.GONE);
                            Toast.makeText(this, R.string.loan_above_30_year_no_detail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // resultReady becomes true only when this second check passes. An early
                    // failure leaves it false, which clears the results below.
                    if (Double.parseDouble(inputValues[0]) <= 0) {
                        Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else if (Double.parseDouble(inputValues[1]) <= 0) {
                        Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else {
                        resultReady = true;
                    }
                }
                // Runs even when validation failed.
                showLoanEndDate();
                pieLabels[0] = "Total payment";
                pieLabels[1] = "Principal";
                pieLabels[2] = "Interest";
            }
            case 1 -> {
                inputsValid = true;
                if (Double.parseDouble(inputValues[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                } else if (Double.parseDouble(inputValues[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                } else if (Double.parseDouble(inputValues[4]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + loanPeriod.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                }

                if (inputsValid) {
                    if (tenureUnit == 0) {
                        totalMonths = Integer.parseInt(inputValues[4]);
                    } else if (tenureUnit == 1) {
                        totalMonths = Integer.parseInt(inputValues[4]) * 12; // Convert years to months
                    }
                    double monthlyRatePercent = 0.0;
                    double guess = 10.0; // Initial guess for the monthly rate

                    // rhs is loan divided by EMI. The loan must exceed neither the total of EMIs
                    // (checked below) nor be zero, or f has no positive root.
                    double rhs = Double.parseDouble(inputValues[0]) / Double.parseDouble(inputValues[1]);

                    // Newton's method for the monthly rate, truncated to 7 decimals each step
                    for (int i = 0; i <= 2000; i++) {
                        // Solves f(r) = (1+r)^-n + r·(loan/EMI) − 1 = 0 for the monthly rate r. r
                        // = 0 is always a root, so the start guess of 10 sits far above it to
                        // reach the positive root. Example: loan 100000, EMI 8884.88, n 12
                        // converges near r = 0.01, shown as 12 yearly.
                        double lhs = 1 / Math.pow(guess + 1, totalMonths) + guess * rhs - 1;
                        // Exact derivative of the f above: rhs − n·(1+r)^-(n+1). If the guess
                        // reaches −1, the powers blow up and the next step is NaN.
                        double derivativeLhs = rhs - totalMonths / Math.pow(guess + 1, totalMonths + 1);

                        // Flooring to 7 decimals lets two steps land on the same value, so the
                        // exact Double.compare below can detect convergence.
                        double newInterestRate = Math.floor((guess - lhs / derivativeLhs) * 1E07) / 1E07;

                        // Check for convergence
                        if (Double.compare(newInterestRate, guess) == 0) {
                            // The rate is only set here. If 2001 steps never give the same value
                            // twice, monthlyRatePercent stays 0 and the yearly result shows 0.
                            monthlyRatePercent = newInterestRate * 100;
                            break;
                        }

                        guess = newInterestRate;
                    }

                    // Calculate the annual rate
                    double interestYearly = monthlyRatePercent * 12;

                    // In this mode the EMI is the entered value. Only the rate is solved.
                    double emi = Double.parseDouble(inputValues[1]);
                    resultViews[11].setText(formatAmount(String.valueOf(interestYearly)));
                    double tax = emi * totalMonths;
                    resultViews[13].setText(formatAmount(String.valueOf(tax)));
                    double effectiveRate = CalcHelpers.subtractDoubleFromString(inputValues[0], tax);
                    resultViews[12].setText(formatAmount(String.valueOf(effectiveRate)));
                    summaryValues[0] = monthlyRatePercent / 100.0; // Summary
                    summaryValues[1] = emi; // Summary
                    percentages[0] = UiHelper.computeFloatRatio(tax, Double.parseDouble(inputValues[0]), 100.0);
                    percentages[1] = 100 - percentages[0];

                    if (tenureUnit == 0) {
                        if (totalMonths <= 360) {  // 30 Years = 360 Months
                            detailLabel.setVisibility(View.VISIBLE);
                            detailValue.setVisibility(View.VISIBLE);
                        } else {
                            detailLabel.setVisibility(View.GONE);
                            detailValue.setVisibility(View.GONE);
                            Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                        }
                    } else if (tenureUnit == 1) {
                        if (totalMonths / 12.0 <= 30) {  // 30 Years = 360 Months
                            detailLabel.setVisibility(View.VISIBLE);
                            detailValue.setVisibility(View.VISIBLE);
                        } else {
                            detailLabel.setVisibility(View.GONE);
                            detailValue.setVisibility(View.GONE);
                            Toast.makeText(this, R.string.loan_above_30_year_no_detail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (Double.parseDouble(inputValues[0]) <= 0) {
                        Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else if (Double.parseDouble(inputValues[1]) <= 0) {
                        Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else if (Double.parseDouble(inputValues[0]) > tax) {
                        Toast.makeText(this, "Enter valid values\nLoan amount > EMI", Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else {
                        resultReady = true;
                    }
                }
                showLoanEndDate();
                pieLabels[0] = "Total payment";
                pieLabels[1] = "Principal";
                pieLabels[2] = "Interest";
            }
            case 2 -> {
                inputsValid = true;
                if (Double.parseDouble(inputValues[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                } else if (Double.parseDouble(inputValues[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                } else if (Double.parseDouble(inputValues[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[2].getText().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                } else {
                    if (Double.parseDouble(inputValues[0]) < Double.parseDouble(inputValues[2])) {
                        Toast.makeText(this, "Enter valid values\nLoan amount > EMI", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        resultReady = false;
                    }
                }

                if (inputsValid) {
                    // Mode 2 computes the term itself, so the unit is forced to months. The field
                    // keeps this value after the call, including for later modes and
                    // showLoanEndDate.
                    tenureUnit = 0; // The computed term is in months
                    double interestRatePerMonth = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
                    double rhs = Double.parseDouble(inputValues[2]) / interestRatePerMonth;
                    // Term n = log(A / (A − P)) / log(1+r), with A = EMI/r. This needs EMI > P·r,
                    // the first month's interest. Otherwise the log argument is not positive and
                    // the result is NaN or infinite. Example: P 100000, r 0.01, EMI 8884.88 gives
                    // A 888488, ratio about 1.1268, n about 12.
                    double residualTermsValue = Math.log(rhs / (rhs - Double.parseDouble(inputValues[0]))) / Math.log(interestRatePerMonth + 1);
                    // The term is rounded to whole months, so the EMI that exactly fits it usually
                    // differs from the entered one. That is why it is recomputed next.
                    totalMonths = (int) Math.round(residualTermsValue);
                    double tenure = totalMonths / 12.0;

                    // Recompute the EMI from the rounded number of months
                    double powerTerm = Math.pow(1 + interestRatePerMonth, totalMonths);
                    double interestRateValue = powerTerm / (powerTerm - 1) * (interestRatePerMonth * Double.parseDouble(inputValues[0]));

                    double emi = Double.parseDouble(inputValues[2]);
                    // Exact comparison, so any difference, however small, replaces the entered EMI
                    // in field 2 with the recomputed one. Totals below then use the recomputed
                    // value.
                    if (Double.compare(interestRateValue, emi) != 0) {
                        if (Double.parseDouble(inputValues[0]) < Double.parseDouble(inputValues[2])) {
                            Toast.makeText(this, "Enter valid values\nLoan amount > EMI", Toast.LENGTH_SHORT).show();
                            // With loan below EMI, the entered EMI is kept and the result is
                            // rejected.
                            interestRateValue = emi; // Restore the original EMI Value
                            resultReady = false;
                        } else {
                            Toast.makeText(this, "Monthly EMI is recalculated with more precision", Toast.LENGTH_SHORT).show();
                            inputFields[2].setText(formatAmount(String.valueOf(interestRateValue)));
                        }
                    } else {
                        interestRateValue = emi;
                    }
                    // Shows the term as months and as fractional years, e.g. 18 months is "18
                    // Months | 1.5 Y".
                    resultViews[11].setText(totalMonths + " Months" + " | " + formatAmount(String.valueOf(tenure)) + " Y");
                    double tax = interestRateValue * totalMonths;
                    resultViews[13].setText(formatAmount(String.valueOf(tax)));
                    double effectiveRate = CalcHelpers.subtractDoubleFromString(inputValues[0], tax);
                    resultViews[12].setText(formatAmount(String.valueOf(effectiveRate)));
                    summaryValues[0] = interestRatePerMonth; // Summary
                    summaryValues[1] = interestRateValue; // Summary
                    percentages[0] = UiHelper.computeFloatRatio(tax, Double.parseDouble(inputValues[0]), 100.0);
                    percentages[1] = 100 - percentages[0];

                    if (totalMonths <= 360) { // 30 Years = 360 Months
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    } else {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    }

                    // Rejects raw values that still contain the subtract text. A negative amount
                    // would otherwise pass into the results.
                    if (inputValues[0].contains(getResources().getString(R.string.subtractText))) { // Enter valid Loan Amount
                        String message = "Enter the valid " + resultViews[0].getText().toString();
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else if (inputValues[1].contains(getResources().getString(R.string.subtractText))) { // Enter valid Interest Rate
                        String message = "Enter the valid " + resultViews[1].getText().toString();
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else if (inputValues[2].contains(getResources().getString(R.string.subtractText))) { // Enter valid EMI Value
                        String message = "Enter the valid " + resultViews[2].getText().toString();
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else if (Double.parseDouble(inputValues[0]) < Double.parseDouble(inputValues[2])) { // Loan amount below EMI
                        Toast.makeText(this, "Enter valid values\nLoan amount > EMI", Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else {
                        resultReady = true;
                    }
                }
                showLoanEndDate();
                pieLabels[0] = "Total payment";
                pieLabels[1] = "Principal";
                pieLabels[2] = "Interest";
            }
            case 5 -> {
                calculateLoan2();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 18 -> {
                calculateCompoundInterest();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 15 -> calculateRuleOf72();
            case 23 -> {
                calculateCompound();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 24 -> {
                calculateCompoundResult();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 25 -> {
                calculateRate();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 26 -> {
                calculateLoan();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 3 -> {
                inputsValid = true; // Assume valid until a failing check flips it.
                if (Double.parseDouble(inputValues[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                } else if (Double.parseDouble(inputValues[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                } else if (Double.parseDouble(inputValues[4]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + loanPeriod.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    resultReady = false;
                }

                if (inputsValid) {
                    if (tenureUnit == 0) {
                        totalMonths = Integer.parseInt(inputValues[4]);
                    } else if (tenureUnit == 1) {
                        totalMonths = Integer.parseInt(inputValues[4]) * 12; // Convert years to months
                    }

                    double interestRatePerMonth = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
                    // Present value of the EMI stream over the term gives the loan amount
                    double loanAmount = (1 - (1 / Math.pow(interestRatePerMonth + 1, totalMonths))) * (Double.parseDouble(inputValues[0]) / interestRatePerMonth);

                    double emi = Double.parseDouble(inputValues[0]);

                    resultViews[11].setText(formatAmount(String.valueOf(loanAmount)));
                    double tax = emi * totalMonths;
                    resultViews[13].setText(formatAmount(String.valueOf(tax)));
                    double totalInterestPaid = CalcHelpers.subtractDoubles(loanAmount, tax);
                    resultViews[12].setText(formatAmount(String.valueOf(totalInterestPaid)));
                    summaryValues[0] = interestRatePerMonth; // Summary
                    summaryValues[1] = emi; // Summary
                    summaryValues[2] = loanAmount; // Summary
                    percentages[0] = UiHelper.computeFloatRatio(tax, loanAmount, 100.0);
                    percentages[1] = 100 - percentages[0];

                    if (tenureUnit == 0) {
                        if (totalMonths <= 360) { // 30 Years = 360 Months
                            detailLabel.setVisibility(View.VISIBLE);
                            detailValue.setVisibility(View.VISIBLE);
                        } else {
                            detailLabel.setVisibility(View.GONE);
                            detailValue.setVisibility(View.GONE);
                            Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                        }
                    } else if (tenureUnit == 1) {
                        if (totalMonths / 12.0 <= 30) { // 30 Years = 360 Months
                            detailLabel.setVisibility(View.VISIBLE);
                            detailValue.setVisibility(View.VISIBLE);
                        } else {
                            detailLabel.setVisibility(View.GONE);
                            detailValue.setVisibility(View.GONE);
                            Toast.makeText(this, R.string.loan_above_30_year_no_detail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (Double.parseDouble(inputValues[0]) <= 0) {
                        Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else if (Double.parseDouble(inputValues[1]) <= 0) {
                        String message = "Enter the valid " + resultViews[1].getText().toString();
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        resultReady = false;

                    } else if (Double.parseDouble(inputValues[4]) <= 0) {
                        Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + loanPeriod.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
                        resultReady = false;
                    } else {
                        resultReady = true;
                    }
                }
                showLoanEndDate();
                pieLabels[0] = "Total payment";
                pieLabels[1] = "Principal";
                pieLabels[2] = "Interest";
            }
            case 4 -> {
                calculateEmi();
                showLoanEndDate();
                pieLabels[0] = "Total payment";
                pieLabels[1] = "Principal";
                pieLabels[2] = "Interest";
            }
            case 8 -> {
                calculateEmi2();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 16 -> calculateDateRange();
            case 17 -> {
                calculateInterestRate();
                showLoanEndDate();
            }
            case 9 -> {
                calculateInstallment();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 22 -> {
                calculateTerm();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 6 -> {
                calculateEmi3();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 7 -> {
                calculateMaturity();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 10 -> {
                calculateMaturityTerm();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 19 -> {
                calculateMaturityAmount();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 11 -> {
                calculateGrowthRate();
                pieLabels[0] = "";
                pieLabels[1] = "Final amount";
                pieLabels[2] = "Initial amount";
            }

            case 20 -> {
                calculatePrincipal();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 21 -> {
                calculateSavings();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 12 -> {
                calculateCompoundGrowth();
                pieLabels[0] = "";
                pieLabels[1] = "Final amount";
                pieLabels[2] = "Initial amount";
            }
            case 13 -> {
                calculatePresentValue();
                pieLabels[0] = "";
                pieLabels[1] = "Final amount";
                pieLabels[2] = "Initial amount";
            }
            case 14 -> {
                calculatePeriods();
                pieLabels[0] = "";
                pieLabels[1] = "Final amount";
                pieLabels[2] = "Initial amount";
            }
        }

        // Focus returns to the first field with the cursor at its end.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        dateLayout.setVisibility(View.GONE);
        // Results live at resultViews index 11 and up. Indices below hold field labels used in the
        // toasts, so they are not cleared.
        if (!resultReady) {
            // Clear the result rows
            for (int i = 11; i < resultViews.length; i++) {
                resultViews[i].setText("");
            }
            resultContainer.removeAllViews();
            chartMode = 0;
            detailText.setBackgroundTintList(tintLists[1]);
            // The label and value colours mirror the theme, and themeFlags[0] flips the detail
            // text colour inside each theme.
            if (darkTheme) {
                UiHelper.setLoanTextColor(this, R.color.black, detailLabel);
                UiHelper.setLoanBackgroundTint(this, R.color.theme_white_1, detailLabel);
                UiHelper.setLoanTextColor(this, R.color.black, detailValue);
                UiHelper.setLoanBackgroundTint(this, R.color.theme_white_1, detailValue);
                if (!themeFlags[0]) {
                    detailText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    detailText.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                UiHelper.setLoanTextColor(this, R.color.white, detailLabel);
                UiHelper.setLoanBackgroundTint(this, R.color.theme_black_0, detailLabel);
                UiHelper.setLoanTextColor(this, R.color.white, detailValue);
                UiHelper.setLoanBackgroundTint(this, R.color.theme_black_0, detailValue);
                if (themeFlags[0]) {
                    detailText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    detailText.setTextColor(getResources().getColor(R.color.black));
                }
            }
            fourthTableRow.setVisibility(View.GONE);
            detailRow.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
        } else {
            // Modes 15 to 17 show no pie chart. All other modes draw the pie chart and hide the
            // line chart.
            if (calculatorMode < 15 || calculatorMode > 17) {
                fourthTableRow.setVisibility(View.VISIBLE);
                setupPieChart();
                lineChart.setVisibility(View.GONE);
                resultContainer.setVisibility(View.GONE);
                detailRow.setVisibility(View.GONE);

                detailText.setBackgroundTintList(tintLists[1]);
                if (darkTheme) {
                    UiHelper.setLoanTextColor(this, R.color.black, detailLabel);
                    UiHelper.setLoanBackgroundTint(this, R.color.theme_white_1, detailLabel);
                    UiHelper.setLoanTextColor(this, R.color.black, detailValue);
                    UiHelper.setLoanBackgroundTint(this, R.color.theme_white_1, detailValue);
                    if (!themeFlags[0]) {
                        detailText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        detailText.setTextColor(getResources().getColor(R.color.black));
                    }

                } else {
                    UiHelper.setLoanTextColor(this, R.color.white, detailLabel);
                    UiHelper.setLoanBackgroundTint(this, R.color.theme_black_0, detailLabel);
                    UiHelper.setLoanTextColor(this, R.color.white, detailValue);
                    UiHelper.setLoanBackgroundTint(this, R.color.theme_black_0, detailValue);
                    if (themeFlags[0]) {
                        detailText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        detailText.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            } else {
                fourthTableRow.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
                resultContainer.setVisibility(View.GONE);
                detailRow.setVisibility(View.GONE);
            }
        }
        // The scroll duration comes from the preferences, in milliseconds, with a default of 500.
        int scrollingSpeed = prefs.getInt("scrolling_speed_st", 500);
        // Scrolls down to the divider so the results come into view after each calculation.
        ObjectAnimator.ofInt(buttonScrollView, "scrollY", divider.getTop()).setDuration(scrollingSpeed).start();
    }

    public TableLayout dateLayout;
    public TableRow detailRow;
    public TableRow fourthTableRow;
    public TextView detailText;
    public TextView detailLabel;
    public TextView detailValue;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdView adView;
    public RelativeLayout resultLayout;
    public LoanDateSetListener dateSetListener;
    public SharedPreferences prefs;
    public Spinner loanPeriod;
    public ScrollView buttonScrollView;
    public View divider;
    public PieChart pieChart;
    public LineChart lineChart;
    public LinearLayout resultContainer;
    public boolean touchActive = false;
    public float touchStartX = 0.0F;
    public float touchStartY = 0.0F;
    public boolean keyboardOpen = false;
    public int decimalPlaces = 2;
    public boolean commaAllowed = true;
    public boolean darkTheme = true;
    public int tenureUnit = 0;   // 0 → months, 1 → years

    /**
     * 16 result views. Indices 0, 1, 2 and 5 are the field labels quoted in the toasts, and 11 to
     * 13 receive the main results.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    /**
     * Five inputs. Index 0 is the loan or EMI, 1 the rate, 2 the EMI in mode 2, and 4 the term.
     */
    public final EditText[] inputFields = {null, null, null, null, null};
    /**
     * Starts with "0" so values are parseable before the first calculation.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0"};
    public int calculatorMode = 0;
    public final Double[] summaryValues;
    public int totalMonths;  // Total number of months in the term
    public boolean scheduleComputed;
    public int chartMode;
    public final float[] percentages;
    public final String[] pieLabels;
    public final int[] colorIds;
    public boolean resultReady;
    public boolean inputsValid;
    public final ColorStateList[] tintLists;
    public final boolean[] themeFlags;

}
