package com.nordanex.smartcalculatorallinonecalculator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.LoanDateSetListener;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;
import app.listeners.ViewUtils;

/**
 * Loan calculator screen. Each calculate method parses the inputValues strings, validates them and
 * converts the tenure to months and years. It then writes results to resultViews, fills
 * summaryValues and percentages, and decides whether the detail rows are visible.
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener {

    // =====================================================================
    // MAIN CLASS FIELDS
    // =====================================================================
    public static final short SHORT_MONTH_THRESHOLD = 360;
    /**
     * 10950 is 30 × 365 days, the day counterpart of the 360 months (30 × 12) above. Both bound
     * when the compounded detail is shown.
     */
    public static final int LONG_DAY_THRESHOLD = 10950;
    public final String[] fieldLabels;

    public LoanDateSetListener adHelper;

    public TextView detailLabel;
    public TextView detailValue;

    public Spinner periodSpinner;
    public int tenureUnit = 0;        // 0=Days  1=Months  2=Years
    /**
     * A value below 2 hides the detail rows whatever the tenure. It starts at 4.
     */
    public int compoundFrequency = 4;

    // Results area
    public final TextView[] resultViews = {
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null
    };
    /**
     * Slots line up with inputValues. Only slot 1 is written back by the code here, in
     * calculateTerm. resultViews holds labels at 0, 1, 2 and 5, which are read into error toasts,
     * and results at 11, 12 and 13.
     */
    public final EditText[] inputFields = {null, null, null, null, null};
    /**
     * Raw text of the five inputs, parsed again on every calculation. They start as "0" so that an
     * untouched field fails the <= 0 checks with a toast instead of throwing. Double.parseDouble
     * throws on empty text, so no slot may hold "".
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0"};
    public final Double[] summaryValues;
    public final float[] percentages;
    public final int[] colorIds;
    public final Double[][] schedule;
    /**
     * Gates the calculation body. It is left unchanged by the final checks, except in
     * calculateTerm when the deposit check fails.
     */
    public boolean inputsValid;
    /**
     * Set true only at the end of a calculate method, after all outputs are written and the inputs
     * pass a second check. It is the flag that marks finished results.
     */
    public boolean resultReady;
    /**
     * Set only for a day tenure. A month or year tenure leaves the value from an earlier run.
     */
    public int totalDays;
    /**
     * Always set before use. For a year tenure it is years × 12, so a very large year count
     * overflows int.
     */
    public int totalMonths;

    // ────────────────────────────────────────────────────────────────────────
    // MATURITY AMOUNT CALCULATION  (simple interest)
    // ────────────────────────────────────────────────────────────────────────

    public final void calculateMaturityAmount() {
        // Treats index 0 as the principal, index 1 as the annual rate in percent and index 4 as
        // the tenure in tenureUnit units. Shows the maturity by simple interest, plus a detail
        // derived from a monthly rate.
        double ratePercent = 0, maturityAmount = 0;

        // step 1 — validate inputs
        if (Double.parseDouble(inputValues[0]) <= 0) {
            // Checks stop at the first field that is not above zero and show one toast naming it
            // from its label view. A failure clears both flags. A pass sets only inputsValid, so
            // resultReady waits for the final check.
            Toast.makeText(this,
                    "Enter the valid " + resultViews[0].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0) {
            Toast.makeText(this,
                    "Enter the valid " + resultViews[1].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0) {
            Toast.makeText(this,
                    "Enter the valid " + resultViews[5].getText().toString()
                            + " in "
                            + periodSpinner.getSelectedItem().toString(),
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }

        if (inputsValid) {
            // step 2 — convert tenure to years
            double years = 0;
            if (tenureUnit == 0) {
                // The tenure text must be a whole number here. Integer.parseInt throws
                // NumberFormatException on "12.5", even though the parseDouble check above accepts
                // it.
                totalDays = Integer.parseInt(inputValues[4]);
                Double months = CalcHelpers.divideToDouble(inputValues[4], 31.0);
                // A day tenure becomes months by dividing by 31. Anything under 31 days counts as
                // 0 months, so 20 days gives 0, not 1. Above that it rounds: 45 days is 1.45,
                // which gives 1.
                totalMonths = months < 1.0 ? 0 : (int) Math.round(months);
                // Years use a 365-day year while months use 31 days, so the two figures for one
                // tenure differ slightly. For example, 62 days is 2 months but about 0.17 years.
                years = Double.parseDouble(inputValues[4]) / 365.0;
            } else if (tenureUnit == 1) {
                totalMonths = Integer.parseInt(inputValues[4]);
                years = Double.parseDouble(inputValues[4]) / 12.0;
            } else if (tenureUnit == 2) {
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
                years = Double.parseDouble(inputValues[4]);
            }

            // step 3 — calculate result
            ratePercent = CalcHelpers.divideToDouble(inputValues[1], 100.0);
            // Simple interest, M = P × (1 + years × rate fraction). For example, 1000 at 8 over 24
            // months gives 1000 × 1.16 = 1160.
            maturityAmount = (years * ratePercent + 1.0) * Double.parseDouble(inputValues[0]);
            resultViews[11].setText(formatAmount(String.valueOf(maturityAmount)));
            UiHelper.setLoanResultText(CalcHelpers.subtractDoubleFromString(inputValues[0], maturityAmount), this, resultViews[12]);

            // step 4 — compounded detail (annual rate applied monthly)
            Double monthsDouble = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
            // When totalMonths is 0, Math.pow returns 1 here. This happens for every day tenure
            // under 31 days.
            double denomPart = Math.pow(ViewUtils.add(monthsDouble, 1.0), totalMonths);
            double dividePart = ViewUtils.divide(UiHelper2.subtractDoubles(denomPart, 1.0), denomPart);
            double multiplyPart = Double.parseDouble(inputValues[0]) * monthsDouble;
            double totalInterest = CalcHelpers.multiplyBoxedDoubles(dividePart, multiplyPart);
            double monthlyInterest = CalcHelpers.multiplyBoxedDoubles(monthsDouble, Double.parseDouble(inputValues[0]));
            UiHelper.setLoanResultText(monthlyInterest, this, resultViews[13]);

            // Slot 0 holds the monthly rate and slot 1 the compounded interest. Both are
            // overwritten on every run that passes validation.
            summaryValues[0] = monthsDouble;
            summaryValues[1] = totalInterest;

            // step 5 — percentages
            percentages[0] = UiHelper.computeFloatRatio(maturityAmount, Double.parseDouble(inputValues[0]), 100.0);
            // percentages[1] is always the remainder up to 100, so the two shares together cover
            // the whole.
            percentages[1] = 100 - percentages[0];

            // step 6 — show or hide the detail view depending on the tenure
            if (tenureUnit == 0) {
                // tenure is days
                if (totalDays <= LONG_DAY_THRESHOLD) {
                    // Each tenure unit has the same 30-year ceiling: 10950 days (30 × 365), 360
                    // months, or 30 years. Past it the detail rows are hidden and a toast is
                    // shown. Within it, a compoundFrequency below 2 also hides them.
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_10950_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 1) {
                if (totalMonths <= SHORT_MONTH_THRESHOLD) {
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 2) {
                // For a year tenure totalMonths is years × 12, so dividing by 12.0 gives back the
                // exact years for the 30-year test.
                if (totalMonths / 12.0 <= 30) {
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            }
            // step 7 — validate again before marking the result ready
            if (Double.parseDouble(inputValues[0]) <= 0) {
                // The same checks run again on the current inputValues. resultReady becomes true
                // only here, after every output has been written.
                Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[1]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[4]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString()
                        + " in " + periodSpinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else {
                resultReady = true;
            }
        }
    }

    /**
     * Here index 0 holds the maturity amount, and the principal is solved from it. The compounded
     * detail and the shares below use the solved principal, not index 0.
     */
    public final void calculatePrincipal() {
        double ratePercent = 0;

        // step 1 — validate inputs
        if (Double.parseDouble(inputValues[0]) <= 0) {
            Toast.makeText(this,
                    "Enter the valid " + resultViews[0].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0) {
            Toast.makeText(this,
                    "Enter the valid " + resultViews[1].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0) {
            Toast.makeText(this,
                    "Enter the valid " + resultViews[5].getText().toString()
                            + " in "
                            + periodSpinner.getSelectedItem().toString(),
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }

        if (inputsValid) {
            Double principalAmount = 0.0;

            // step 2 — convert tenure to years
            double years = 0;
            if (tenureUnit == 0) {
                totalDays = Integer.parseInt(inputValues[4]);
                Double months = CalcHelpers.divideToDouble(inputValues[4], 31.0);
                totalMonths = months < 1.0 ? 0 : (int) Math.round(months);
                years = Double.parseDouble(inputValues[4]) / 365.0;
            } else if (tenureUnit == 1) {
                totalMonths = Integer.parseInt(inputValues[4]);
                years = Double.parseDouble(inputValues[4]) / 12.0;
            } else if (tenureUnit == 2) {
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
                years = Double.parseDouble(inputValues[4]);
            }

            // step 3 — calculate result
            double matur = Double.parseDouble(inputValues[0]);
            ratePercent = CalcHelpers.divideToDouble(inputValues[1], 100.0);
            double matu = (double) matur;
            double rATE = (double) ratePercent;
            // Inverts simple interest as P = M / (1 + rate × years). For example, 1160 at 8 over 2
            // years gives 1160 / 1.16 = 1000.
            principalAmount = (double) (matu) / ((double) 1 + (double) (rATE * years));
            UiHelper.setLoanResultText(principalAmount, this, resultViews[11]);
            // The value shown at 12 pairs the solved principal with the maturity entered at index
            // 0.
            UiHelper.setLoanResultText(CalcHelpers.subtractDoubles(principalAmount, Double.parseDouble(inputValues[0])), this, resultViews[12]);
            //   set compound result
            Double monthsDouble = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
            double denomPart = Math.pow(ViewUtils.add(monthsDouble, 1.0), totalMonths);
            double dividePart = ViewUtils.divide(UiHelper2.subtractDoubles(denomPart, 1.0), denomPart);
            double multiplyPart = principalAmount * monthsDouble;
            double totalInterest = CalcHelpers.multiplyBoxedDoubles(dividePart, multiplyPart);
            double monthlyInterest = CalcHelpers.multiplyBoxedDoubles(monthsDouble, principalAmount);
            UiHelper.setLoanResultText(monthlyInterest, this, resultViews[13]);
            summaryValues[0] = monthsDouble;
            summaryValues[1] = totalInterest;
            // Only calculatePrincipal writes slot 2. The other methods leave whatever value it
            // already holds.
            summaryValues[2] = principalAmount;
            // step 5 — percentages
            percentages[0] = Float.parseFloat(String.valueOf(Double.valueOf(principalAmount / Double.parseDouble(inputValues[0]) * 100.0)));
            percentages[1] = 100 - percentages[0];

            // step 6 — show or hide the detail view depending on the tenure
            if (tenureUnit == 0) {
                // tenure is days
                if (totalDays <= LONG_DAY_THRESHOLD) {
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_10950_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 1) {
                if (totalMonths <= SHORT_MONTH_THRESHOLD) {
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 2) {
                if (totalMonths / 12.0 <= 30) {
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            }

            // step 7 — validate again before marking the result ready
            if (Double.parseDouble(inputValues[0]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[1]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[4]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString()
                        + " in " + periodSpinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else {
                resultReady = true;
            }
        }
    }

    /**
     * Derives the rate from the deposit (index 0), the maturity (index 1) and the tenure (index
     * 4). A deposit above the maturity is rejected, and equal amounts give a rate of 0.
     */
    public final void calculateTermOrRate() {
        //  Term or Rate   declare local variables

        Double rateVar = 0.0;

        //  Term or Rate      validate input values

        if (Double.parseDouble(inputValues[0]) <= 0) {
            Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;

        } else if (Double.parseDouble(inputValues[1]) <= 0) {
            Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;

        } else if (Double.parseDouble(inputValues[4]) <= 0) {
            Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + periodSpinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;

        } else if ((Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[1]))) {
            Toast.makeText(this, "Enter valid values\nMaturity amount > Deposit amount", Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;

        } else {
            inputsValid = true;
        }
        //  Term or Rate      calculate and display results
        if (inputsValid) {

            // step --- convert tenure to months and years
            double years = 0;

            if (tenureUnit == 0) {
                // Days
                totalDays = Integer.parseInt(inputValues[4]);
                // Days
                Double months = CalcHelpers.divideToDouble(inputValues[4], 31.0);
                // Days
                if (months < 1.0) totalMonths = 0;
                else
                    // Days
                    totalMonths = (int) Math.round((double) months);
                // Days
                years = Double.parseDouble(inputValues[4]) / 365.0;

            } else if (tenureUnit == 1) {
                // Months
                totalMonths = Integer.parseInt(inputValues[4]);
                // Months

                years = (Double.parseDouble(inputValues[4])) / 12.0;

            } else if (tenureUnit == 2) {
                // Years
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
                // Years

                years = (double) Double.parseDouble(inputValues[4]);
            }

            //  Term or Rate   calculate interest rate
            rateVar = ((Double.parseDouble(inputValues[1]) / Double.parseDouble(inputValues[0]) - 1.0) / years) * 100.0;
            // rateVar above is ((maturity / deposit − 1) / years) × 100. For example, 1160 on 1000
            // over 2 years gives 8.
            UiHelper.setLoanResultText(rateVar, this, resultViews[11]);
            //  Term or Rate   display interest amount
            resultViews[12].setText(formatAmount(String.valueOf(CalcHelpers.subtractDoubleFromString(inputValues[0], Double.parseDouble(inputValues[1])))));
            //  Term or Rate   calculate monthly rate and compound interest
            Double monthsDouble2 = rateVar / 12.0 / 100.0;

            // monthsIn is the same monthly rate as monthsDouble2: rateVar / 12 / 100, so 8 gives
            // about 0.00667.
            Double monthsIn = monthsDouble2;

            // Same compounding steps as the other methods, but on the derived rate. A rate of 0
            // leaves denomPart at 1.
            Double denomPart2 = Math.pow(ViewUtils.add((double) monthsIn, 1.0), totalMonths);
            double dividePart2 = ViewUtils.divide(UiHelper2.subtractDoubles(denomPart2, 1.0), denomPart2);
            double multiplyPart2 = Double.parseDouble(inputValues[0]) * monthsIn;
            double totalInterest2 = CalcHelpers.multiplyBoxedDoubles(dividePart2, multiplyPart2);
            double monthlyInterest2 = CalcHelpers.multiplyBoxedDoubles(monthsDouble2, Double.parseDouble(inputValues[0]));
            UiHelper.setLoanResultText(monthlyInterest2, this, resultViews[13]);
            //  Term or Rate   store summary values
            summaryValues[0] = monthsDouble2;
            summaryValues[1] = totalInterest2;
            //  Term or Rate   calculate percentage share
            percentages[0] = Float.parseFloat(String.valueOf(Double.valueOf(Double.parseDouble(inputValues[0]) / (double) Double.parseDouble(inputValues[1]) * (double) 100.0)));
            // percentages[0] above is the deposit over the maturity × 100. For example, 1000 of
            // 1160 is about 86.2.
            percentages[1] = 100 - percentages[0];

            // Term or Rate  separated detail option logic

            if (tenureUnit == 0) {
                // tenure is days
                if (totalDays <= LONG_DAY_THRESHOLD) {
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_10950_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 1) {
                if (totalMonths <= SHORT_MONTH_THRESHOLD) {
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 2) {
                if (totalMonths / 12.0 <= 30) {
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            }


            // Term or Rate  --- re-validate before marking the result ready
            if (Double.parseDouble(inputValues[0]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;

            } else if (Double.parseDouble(inputValues[1]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;

            } else if (Double.parseDouble(inputValues[4]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + periodSpinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;

            } else {
                resultReady = true;
            }
        }
    } // End of Term or Rate Calculation function

    /**
     * Works out the term from the deposit (index 0), the rate in percent (index 1) and the
     * maturity (index 2). Index 4 is neither read nor checked here. A deposit above the maturity
     * is rejected.
     */
    public final void calculateTerm() {
        //  Term      declare local variables
        double interestRate = 0;
        double years = 0;
        //  Term      validate input values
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

        } else if (Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[2])) {
            Toast.makeText(this, "Enter valid values\nMaturity amount > Deposit amount", Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;

        } else {
            inputsValid = true;
        }
        Double year = 0.0;
        // Inside this block tenureUnit is forced to 1 because the term comes out in whole months.
        // The detail check further down therefore tests only totalMonths against 360. tenureUnit
        // is still 1 when the method returns.
        if (inputsValid) {
            //  Term      calculate and display results

            //  Term      calculate the term of deposit
            tenureUnit = 1;
            // Solves simple interest for the term and rounds to whole months. For example, a
            // maturity of 1160 on a deposit of 1000 at 8 gives (1.16 − 1) / 0.08 × 12 = 24 months.
            // A maturity of 1150 gives 22.5, which Math.round takes up to 23.
            totalMonths = (int) Math.round((double) ((double) (Double.parseDouble(inputValues[2]) / (double) Double.parseDouble(inputValues[0])) - (double) 1.0) / (double) ((double) Double.parseDouble(inputValues[1]) / (double) 100.0) * (double) 12.0);
            // months

            //  Term      term in years
            year = (double) (totalMonths) / (double) 12.0;
            years = year;
            //  Term      calculate interest rate
            interestRate = ((double) Double.parseDouble(inputValues[2]) / (double) Double.parseDouble(inputValues[0]) - 1.0) / (double) years * 100.0;
            //  Term      display interest rate
            if (Double.parseDouble(inputValues[1]) != interestRate) {
                // Rounding the term changes the rate it implies, so the rate is recomputed from
                // the whole months and written back to both the field and inputValues[1]. For
                // example, 1150 on 1000 over 23 months gives about 7.83 instead of 8. The monthly
                // rate below reads inputValues[1], so this write has to come first.
                inputFields[1].setText(formatAmount(String.valueOf(interestRate)));
                inputValues[1] = String.valueOf(interestRate);
            }
            String labelText = formatAmount(String.valueOf(totalMonths)) + " M" + " | " + formatAmount(String.valueOf(year)) + " Y";
            resultViews[11].setText(labelText);
            //  Term      calculate total interest amount
            double base = Double.parseDouble(inputValues[2]);

            // base above is the maturity at index 2, and this pairs it with the deposit text to
            // give the interest shown at 12.
            double interest = CalcHelpers.subtractDoubleFromString(inputValues[0], base);
            UiHelper.setLoanResultText(interest, this, resultViews[12]);
            //  Term      monthly rate and compound interest
            Double monthsDouble = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
            Double monthsIn = monthsDouble;
            Double denomPart = Math.pow(ViewUtils.add((double) monthsIn, 1.0), totalMonths);
            double dividePart = ViewUtils.divide(UiHelper2.subtractDoubles(denomPart, 1.0), denomPart);
            double multiplyPart = Double.parseDouble(inputValues[0]) * monthsIn;
            double totalInterest2 = CalcHelpers.multiplyBoxedDoubles(dividePart, multiplyPart);
            double monthlyInterest = CalcHelpers.multiplyBoxedDoubles(monthsDouble, Double.parseDouble(inputValues[0]));
            UiHelper.setLoanResultText(monthlyInterest, this, resultViews[13]); //  Term      store summary values
            summaryValues[0] = monthsDouble;
            summaryValues[1] = totalInterest2;
            percentages[0] = Float.parseFloat(String.valueOf(Double.valueOf(Double.parseDouble(inputValues[0]) / (double) Double.parseDouble(inputValues[2]) * (double) 100.0)));
            percentages[1] = 100 - percentages[0];

            // step   display correspond message for no detail

            // Term   separated detail option logic

            if (totalMonths > SHORT_MONTH_THRESHOLD) {

                detailLabel.setVisibility(View.GONE);
                detailValue.setVisibility(View.GONE);
                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();

            } else if (compoundFrequency < 2) {
                detailLabel.setVisibility(View.GONE);
                detailValue.setVisibility(View.GONE);

            } else {
                detailLabel.setVisibility(View.VISIBLE);
                detailValue.setVisibility(View.VISIBLE);
            }


            // Term   --- re-validate before marking the result ready
            if (Double.parseDouble(inputValues[0]) <= 0) {
                // These checks run after the rate write-back above, so resultReady reflects the
                // rate now held in inputValues[1].
                Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;

            } else if (Double.parseDouble(inputValues[1]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;

            } else if (Double.parseDouble(inputValues[2]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[2].getText().toString(), Toast.LENGTH_SHORT).show();
                inputsValid = false;
                resultReady = false;

            } else if (Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[2])) {
                Toast.makeText(this, "Enter valid values\nMaturity amount > Deposit amount", Toast.LENGTH_SHORT).show();
                resultReady = false;

            } else {
                resultReady = true;
            }
        } //  Term      End of if (inputsValid) block
    } //  Term      End of Calculation function
}
