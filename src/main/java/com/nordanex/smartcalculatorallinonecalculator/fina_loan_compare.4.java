package com.nordanex.smartcalculatorallinonecalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import mathutil.NumberOps;
import app.listeners.UiHelper;
import app.listeners.ViewUtils;

import evaluator.ExpressionEvaluator;

/**
 * Screen comparing two loans or deposits side by side. Input fields 0–2 describe the first entry
 * and 3–5 the second.
 */
public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Shown and hidden together with firstDetailView, and either tenure above 360 hides both.
     */
    public TextView secondDetailView;
    public TextView firstDetailView;
    public int compoundSpinnerCompareId1;
    public int altCompoundingMode;
    /**
     * This method writes views 1, 6 and 11 for the first entry and 3, 8 and 13 for the second.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null};
    /**
     * Inputs 0–2 are the first entry's amount, yearly rate and tenure in months (per the mode 0
     * messages), and 3–5 the second entry's in the same order.
     */
    public final EditText[] stuffSelected = {null, null, null, null, null, null};
    /**
     * Holds the cleaned text of each field after comma removal and expression evaluation. This is
     * what the mode branches parse.
     */
    public final String[] stuffMore = {"0", "0", "0", "0", "0", "0"};
    /**
     * Selects the calculation branch, from 0 to 5.
     */
    public int mode = 0;
    public final Double[] firstLoanRates;
    public final Double[] altRateFactors;
    public final Double[] firstLoanAmounts;
    public int firstPeriods;
    public int altMonthCount;
    public final Double[][] resultTable;
    public final float[] firstPercents;
    public final float[] rangeB;
    public final String[] seriesNames;
    public boolean firstValid;
    public boolean inputsValid;
    /**
     * Set from the first tenure only, and false when it exceeds 360 months.
     */
    public boolean detailsShown;

    /**
     * Reads the six fields, evaluates any arithmetic typed into them, then validates both entries
     * for the current mode. It fills the result views, the per-entry arrays, the percentage pairs
     * and the chart labels. Modes 0 to 3 are computed here, while 4 and 5 call other methods.
     */
    public final void calculateComparison() {

        // Set VAL zero string if user do not add valid input.

        int index = 0;
        // All six entries must be bound to an EditText before this runs, because the array is
        // created full of nulls.
        while (index < stuffSelected.length) {

            // Empty fields become "0" so the parseDouble calls below see a number. They then fail
            // the "<= 0" checks and show a toast.
            if (stuffSelected[index].length() == 0) {
                stuffSelected[index].setText("0");
            }

            // Check for valid input without operator.
            String tierText = stuffSelected[index].getText().toString();
            if (pt0.j(tierText, ".", "", tierText.length()) >= 2 && !tierText.matches(".*[÷×*/+-].*")) {
                stuffSelected[index].setText("0");
            }
            index += 1;
        }

        // Convert input text values.

        int index2 = 0;
        while (index2 < stuffSelected.length) {
            stuffMore[index2] = stuffSelected[index2].getText().toString();
            // Commas are stripped so grouped amounts such as "100,000" parse as plain numbers.
            stuffMore[index2] = stuffMore[index2].replaceAll(",", "");
            stuffMore[index2] = stuffMore[index2].replaceAll("÷", "/");
            stuffMore[index2] = stuffMore[index2].replaceAll("×", "*");

            // This check runs after ÷ and × were mapped, and "-" is in the class, so a plain
            // negative entry such as "-5" is also sent through the evaluator.
            if (stuffMore[index2].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator expressionEvaluator1 = new ExpressionEvaluator(stuffMore[index2]);
                double val1 = expressionEvaluator1.evaluate();
                String value1 = String.valueOf(val1);

                // String.valueOf of a finite double always contains a dot, even for whole values
                // ("5.0") or exponent form ("1.0E10"), so only "NaN" and "Infinity" texts skip
                // this formatting.
                if (value1.contains(".")) {
                    value1 = CalcHelpers.formatNumber(value1, CalcHelpers.createDecimalFormat("#", 1));
                }

                stuffMore[index2] = value1;
                // The field now shows the result instead of the expression, so a later run parses
                // the result and does not evaluate again.
                stuffSelected[index2].setText(convertNumbersToWords(stuffMore[index2]));
            }
            index2 += 1;
        }

        // Get values from user input.

        switch (mode) {
            case 0:

                // Only the first failing field is reported. When the first entry fails, the second
                // is never checked and nothing below runs, so the arrays and result views keep the
                // values from the last successful run.
                if (Double.parseDouble(stuffMore[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid first loan amount", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    // firstValid is always set together with inputsValid. After the second entry's
                    // check below, both flags describe the second entry, not the first.
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid first interest rate per year", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid first tenure in months", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else {
                    firstValid = true;
                    inputsValid = true;
                }

                if (inputsValid) {

                    // The tenure must be a whole-number text here. Integer.parseInt throws
                    // NumberFormatException on "12.5" even though parseDouble accepted it above.
                    firstPeriods = Integer.parseInt(stuffMore[2]);

                    Double firstMonthlyRate = UiHelper.parseAndDivide(stuffMore[1], 12.0, 100.0);
                    Double firstMonthsFactorPower = Math.pow(ViewUtils.add(firstMonthlyRate, 1.0), firstPeriods);
                    Double firstGrowthFactor = NumberOps.subtractDoubles(firstMonthsFactorPower, 1.0);
                    Double firstAmortizationFactor = ViewUtils.divide(firstGrowthFactor, firstMonthsFactorPower);

                    double firstPrincipal = Double.parseDouble(stuffMore[0]);
                    Double firstInstallment = CalcHelpers.multiply(firstAmortizationFactor, firstMonthlyRate * firstPrincipal);
                    // The total is the installment value returned by displayAndGet times the month
                    // count, so any change displayAndGet makes to the installment is multiplied by
                    // the tenure. Slot 0 below keeps the installment as computed, not the returned
                    // one.
                    Double firstTotalPayment = UiHelper.displayAndGet(firstInstallment, this, resultViews[1]) * firstPeriods;
                    double firstTotalShown = UiHelper.displayAndGet(firstTotalPayment, this, resultViews[11]);
                    // Interest is taken from the total that displayAndGet returned, not from
                    // firstTotalPayment directly.
                    Double firstInterest = CalcHelpers.subtractParsed(stuffMore[0], firstTotalShown);
                    UiHelper.display(firstInterest, this, resultViews[6]);

                    // Slots 0–2 hold the first entry and 3–5 the second, in the same order. In
                    // this mode the order is installment, interest, total.
                    firstLoanAmounts[0] = firstInstallment;
                    firstLoanAmounts[1] = firstInterest;
                    firstLoanAmounts[2] = firstTotalPayment;
                    // Index 0 is the monthly rate and 1 the installment. altRateFactors uses the
                    // same layout for the second entry.
                    firstLoanRates[0] = firstMonthlyRate;
                    firstLoanRates[1] = firstInstallment;

                    firstPercents[0] = UiHelper.computeFloatRatio(firstTotalPayment, Double.parseDouble(stuffMore[0]), 100.0);
                    // The second share is the complement, so the pair always sums to 100. rangeB
                    // holds the same pair for the second entry.
                    firstPercents[1] = 100.0F - firstPercents[0];

                    // Amortization details are only offered up to 360 months.
                    if (firstPeriods > 360) {
                        // With detailsShown false, the second entry's check below is skipped, so a
                        // short second tenure cannot make the views visible again.
                        detailsShown = false;
                        secondDetailView.setVisibility(View.GONE);
                        firstDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        detailsShown = true;
                        secondDetailView.setVisibility(View.VISIBLE);
                        firstDetailView.setVisibility(View.VISIBLE);
                    }

                    // Reached only when the first entry passed. A failure here leaves the first
                    // entry's results displayed and stored, while slots 3–5 and the second entry's
                    // views keep their earlier values.
                    if (Double.parseDouble(stuffMore[3]) <= 0) {
                        Toast.makeText(this, "Enter the valid second loan amount", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[4]) <= 0) {
                        Toast.makeText(this, "Enter the valid second interest rate per year", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[5]) <= 0) {
                        Toast.makeText(this, "Enter the valid second tenure in months", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else {
                        firstValid = true;
                        inputsValid = true;
                    }

                    if (inputsValid) {

                        altMonthCount = Integer.parseInt(stuffMore[5]);

                        Double altMonthlyRate = UiHelper.parseAndDivide(stuffMore[4], 12.0, 100.0);
                        Double altMonthsFactorPower = Math.pow(ViewUtils.add(altMonthlyRate, 1.0), altMonthCount);
                        Double altGrowthFactor = NumberOps.subtractDoubles(altMonthsFactorPower, 1.0);
                        Double altAmortizationFactor = ViewUtils.divide(altGrowthFactor, altMonthsFactorPower);

                        double altPrincipal = Double.parseDouble(stuffMore[3]);
                        Double altInstallment = CalcHelpers.multiply(altAmortizationFactor, altMonthlyRate * altPrincipal);
                        Double altTotalPayment = UiHelper.displayAndGet(altInstallment, this, resultViews[3]) * altMonthCount;
                        double altTotalShown = UiHelper.displayAndGet(altTotalPayment, this, resultViews[13]);
                        Double altInterest = CalcHelpers.subtractParsed(stuffMore[3], altTotalShown);
                        UiHelper.display(altInterest, this, resultViews[8]);

                        // The second entry fills slots 3–5 of the same firstLoanAmounts array.
                        firstLoanAmounts[3] = altInstallment;
                        firstLoanAmounts[4] = altInterest;
                        firstLoanAmounts[5] = altTotalPayment;
                        altRateFactors[0] = altMonthlyRate;
                        altRateFactors[1] = altInstallment;

                        rangeB[0] = UiHelper.computeFloatRatio(altTotalPayment, Double.parseDouble(stuffMore[3]), 100.0);
                        rangeB[1] = 100.0F - rangeB[0];

                        // This check runs only when the first tenure kept the details on, so at
                        // most one 360-month toast appears per run. A second tenure above 360
                        // hides both detail views while detailsShown stays true.
                        if (detailsShown) {
                            if (altMonthCount > 360) {
                                secondDetailView.setVisibility(View.GONE);
                                firstDetailView.setVisibility(View.GONE);
                                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                            } else {
                                secondDetailView.setVisibility(View.VISIBLE);
                                firstDetailView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Colors are refreshed only when both entries passed validation.
                        updateResultColors();
                    }
                }

                // Chart labels are set even when validation failed.
                seriesNames[0] = "Total payment";
                seriesNames[1] = "Principal";
                seriesNames[2] = "Interest";
                break;
            case 1:

                if (Double.parseDouble(stuffMore[0]) <= 0) {
                    // The message text comes from the field's hint, so each field needs a hint set
                    // while this mode is active.
                    Toast.makeText(this, "Enter the valid first " + stuffSelected[0].getHint().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid first " + stuffSelected[1].getHint().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid first " + stuffSelected[2].getHint().toString(), Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else {
                    firstValid = true;
                    inputsValid = true;
                }

                if (inputsValid) {

                    firstPeriods = Integer.parseInt(stuffMore[2]);

                    Double sinTermFirst = CalcHelpers.parsedDividedBy(stuffMore[2], 12.0);
                    Double sinTermFirstBasic = CalcHelpers.parsedDividedBy(stuffMore[1], 100.0);
                    double sinTermFirstPrincipal = Double.parseDouble(stuffMore[0]);

                    // Simple interest maturity amount.
                    Double sinTermFirstCompleted = (sinTermFirst * sinTermFirstBasic + 1.0) * sinTermFirstPrincipal;
                    double sinTermFirstShown = UiHelper.displayAndGet(sinTermFirstCompleted, this, resultViews[1]);
                    Double sinTermFirstInterest = CalcHelpers.subtractParsed(stuffMore[0], sinTermFirstShown);
                    UiHelper.display(sinTermFirstInterest, this, resultViews[6]);

                    // The amortization figures are still computed in this mode so firstLoanRates
                    // holds the same two kinds of value in every mode. The installment is stored
                    // but not displayed.
                    Double firstMonthlyRate = UiHelper.parseAndDivide(stuffMore[1], 12.0, 100.0);
                    Double firstMonthsFactorPower = Math.pow(ViewUtils.add(firstMonthlyRate, 1.0), firstPeriods);
                    Double firstGrowthFactor = NumberOps.subtractDoubles(firstMonthsFactorPower, 1.0);
                    Double firstAmortizationFactor = ViewUtils.divide(firstGrowthFactor, firstMonthsFactorPower);

                    double firstPrincipal = Double.parseDouble(stuffMore[0]);
                    Double firstInstallment = CalcHelpers.multiply(firstAmortizationFactor, firstMonthlyRate * firstPrincipal);
                    Double firstMonthlyInterest = CalcHelpers.multiply(firstMonthlyRate, Double.parseDouble(stuffMore[0]));
                    // View 11 shows the monthly interest in this mode, not a total as in mode 0.
                    // Slot 2 below holds the same value.
                    UiHelper.display(firstMonthlyInterest, this, resultViews[11]);

                    firstLoanAmounts[0] = sinTermFirstCompleted;
                    firstLoanAmounts[1] = sinTermFirstInterest;
                    firstLoanAmounts[2] = firstMonthlyInterest;
                    firstLoanRates[0] = firstMonthlyRate;
                    firstLoanRates[1] = firstInstallment;

                    firstPercents[0] = UiHelper.computeFloatRatio(sinTermFirstCompleted, Double.parseDouble(stuffMore[0]), 100.0);
                    firstPercents[1] = 100.0F - firstPercents[0];

                    if (firstPeriods > 360) {
                        detailsShown = false;
                        secondDetailView.setVisibility(View.GONE);
                        firstDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        detailsShown = true;
                        secondDetailView.setVisibility(View.VISIBLE);
                        firstDetailView.setVisibility(View.VISIBLE);
                    }

                    if (Double.parseDouble(stuffMore[3]) <= 0) {
                        Toast.makeText(this, "Enter the valid second " + stuffSelected[3].getHint().toString(), Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[4]) <= 0) {
                        Toast.makeText(this, "Enter the valid second " + stuffSelected[4].getHint().toString(), Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[5]) <= 0) {
                        Toast.makeText(this, "Enter the valid second " + stuffSelected[5].getHint().toString(), Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else {
                        firstValid = true;
                        inputsValid = true;
                    }

                    if (inputsValid) {

                        altMonthCount = Integer.parseInt(stuffMore[5]);

                        Double singleTermSecond = CalcHelpers.parsedDividedBy(stuffMore[5], 12.0);
                        Double singleTermSecondBasic = CalcHelpers.parsedDividedBy(stuffMore[4], 100.0);
                        double singleTermSecondPrincipal = Double.parseDouble(stuffMore[3]);

                        Double singleTermSecondCompleted = (singleTermSecond * singleTermSecondBasic + 1.0) * singleTermSecondPrincipal;
                        double singleTermSecondShown = UiHelper.displayAndGet(singleTermSecondCompleted, this, resultViews[3]);
                        Double singleTermSecondInterest = CalcHelpers.subtractParsed(stuffMore[3], singleTermSecondShown);
                        UiHelper.display(singleTermSecondInterest, this, resultViews[8]);

                        Double altMonthlyRate = UiHelper.parseAndDivide(stuffMore[4], 12.0, 100.0);
                        Double altMonthsFactorPower = Math.pow(ViewUtils.add(altMonthlyRate, 1.0), altMonthCount);
                        Double altGrowthFactor = NumberOps.subtractDoubles(altMonthsFactorPower, 1.0);
                        Double altAmortizationFactor = ViewUtils.divide(altGrowthFactor, altMonthsFactorPower);

                        double altPrincipal = Double.parseDouble(stuffMore[3]);
                        Double altInstallment = CalcHelpers.multiply(altAmortizationFactor, altMonthlyRate * altPrincipal);
                        Double altMonthlyInterest = CalcHelpers.multiply(altMonthlyRate, Double.parseDouble(stuffMore[3]));
                        UiHelper.display(altMonthlyInterest, this, resultViews[13]);

                        firstLoanAmounts[3] = singleTermSecondCompleted;
                        firstLoanAmounts[4] = singleTermSecondInterest;
                        firstLoanAmounts[5] = altMonthlyInterest;
                        altRateFactors[0] = altMonthlyRate;
                        altRateFactors[1] = altInstallment;

                        rangeB[0] = UiHelper.computeFloatRatio(singleTermSecondCompleted, Double.parseDouble(stuffMore[3]), 100.0);
                        rangeB[1] = 100.0F - rangeB[0];

                        if (detailsShown) {
                            if (altMonthCount > 360) {
                                secondDetailView.setVisibility(View.GONE);
                                firstDetailView.setVisibility(View.GONE);
                                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                            } else {
                                secondDetailView.setVisibility(View.VISIBLE);
                                firstDetailView.setVisibility(View.VISIBLE);
                            }
                        }
                        updateResultColors();
                    }
                }

                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
            case 2:

                if (Double.parseDouble(stuffMore[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid first deposit amount", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid first interest rate per year", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid first tenure in months", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else {
                    firstValid = true;
                    inputsValid = true;
                }

                if (inputsValid) {

                    firstPeriods = Integer.parseInt(stuffMore[2]);

                    Double depositFirstFinal = CalcHelpers.parsedDividedBy(stuffMore[2], 12.0);
                    Double depositFirstIntereRate = CalcHelpers.parsedDividedBy(stuffMore[1], 100.0);

                    // Compounding periods per year.
                    double depositFirstPerRage = 0.0;
                    // Spinner positions 0 to 3 map to 12, 4, 2 and 1 periods per year. Only these
                    // positions give a nonzero count for the division below, since the default is
                    // 0.0.
                    switch (compoundSpinnerCompareId1) {
                        case 0:
                            depositFirstPerRage = 12.0;
                            break;
                        case 1:
                            depositFirstPerRage = 4.0;
                            break;
                        case 2:
                            depositFirstPerRage = 2.0;
                            break;
                        case 3:
                            depositFirstPerRage = 1.0;
                            break;
                    }

                    double firstMonthsFactor = depositFirstIntereRate / depositFirstPerRage + 1.0;
                    // The exponent need not be whole. With depositFirstFinal = 0.5833 and 4
                    // periods it is about 2.33, which Math.pow accepts for a positive base.
                    // Example: a yearly fraction of 0.12 with 12 periods gives a factor of 1.01,
                    // and with depositFirstFinal = 1 the growth is 1.01^12 ≈ 1.1268.
                    double firstGrowth = Math.pow(firstMonthsFactor, depositFirstFinal * depositFirstPerRage);
                    Double depositFirstMaturity = CalcHelpers.multiply(firstGrowth, Double.parseDouble(stuffMore[0]));
                    double depositFirstShown = UiHelper.displayAndGet(depositFirstMaturity, this, resultViews[1]);
                    Double depositFirstInterest = CalcHelpers.subtractParsed(stuffMore[0], depositFirstShown);
                    UiHelper.display(depositFirstInterest, this, resultViews[6]);

                    Double firstMonthlyRate = UiHelper.parseAndDivide(stuffMore[1], 12.0, 100.0);
                    Double firstMonthsFactorPower = Math.pow(ViewUtils.add(firstMonthlyRate, 1.0), firstPeriods);
                    Double firstGrowthFactor = NumberOps.subtractDoubles(firstMonthsFactorPower, 1.0);
                    Double firstAmortizationFactor = ViewUtils.divide(firstGrowthFactor, firstMonthsFactorPower);

                    Double firstInstallment = CalcHelpers.multiply(firstAmortizationFactor, Double.parseDouble(stuffMore[0]) * firstMonthlyRate);
                    Double firstMonthlyInterest = CalcHelpers.multiply(firstMonthlyRate, Double.parseDouble(stuffMore[0]));
                    UiHelper.display(firstMonthlyInterest, this, resultViews[11]);

                    firstLoanAmounts[0] = depositFirstMaturity;
                    firstLoanAmounts[1] = depositFirstInterest;
                    firstLoanAmounts[2] = firstMonthlyInterest;
                    firstLoanRates[0] = firstMonthlyRate;
                    firstLoanRates[1] = firstInstallment;

                    firstPercents[0] = UiHelper.computeFloatRatio(depositFirstMaturity, Double.parseDouble(stuffMore[0]), 100.0);
                    firstPercents[1] = 100.0F - firstPercents[0];

                    if (firstPeriods > 360) {
                        detailsShown = false;
                        secondDetailView.setVisibility(View.GONE);
                        firstDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        detailsShown = true;
                        secondDetailView.setVisibility(View.VISIBLE);
                        firstDetailView.setVisibility(View.VISIBLE);
                    }

                    if (Double.parseDouble(stuffMore[3]) <= 0) {
                        Toast.makeText(this, "Enter the valid second deposit amount", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[4]) <= 0) {
                        Toast.makeText(this, "Enter the valid second interest rate per year", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[5]) <= 0) {
                        Toast.makeText(this, "Enter the valid second tenure in months", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else {
                        firstValid = true;
                        inputsValid = true;
                    }

                    if (inputsValid) {

                        altMonthCount = Integer.parseInt(stuffMore[5]);

                        Double depositSecondFinal = CalcHelpers.parsedDividedBy(stuffMore[5], 12.0);
                        Double depositSecondIntereRate = CalcHelpers.parsedDividedBy(stuffMore[4], 100.0);

                        double depositSecondPerRage = 0.0;
                        // This uses the same 0–3 mapping as the first entry but reads
                        // altCompoundingMode, so the two deposits may compound differently.
                        switch (altCompoundingMode) {
                            case 0:
                                depositSecondPerRage = 12.0;
                                break;
                            case 1:
                                depositSecondPerRage = 4.0;
                                break;
                            case 2:
                                depositSecondPerRage = 2.0;
                                break;
                            case 3:
                                depositSecondPerRage = 1.0;
                                break;
                        }

                        double depositSecondMonthsFactor = depositSecondIntereRate / depositSecondPerRage + 1.0;
                        double depositSecondGrowth = Math.pow(depositSecondMonthsFactor, depositSecondFinal * depositSecondPerRage);
                        Double depositSecondMaturity = CalcHelpers.multiply(depositSecondGrowth, Double.parseDouble(stuffMore[3]));
                        double depositSecondShown = UiHelper.displayAndGet(depositSecondMaturity, this, resultViews[3]);
                        Double depositSecondInterest = CalcHelpers.subtractParsed(stuffMore[3], depositSecondShown);
                        UiHelper.display(depositSecondInterest, this, resultViews[8]);

                        Double altMonthlyRate = UiHelper.parseAndDivide(stuffMore[4], 12.0, 100.0);
                        Double altMonthsFactorPower = Math.pow(ViewUtils.add(altMonthlyRate, 1.0), altMonthCount);
                        Double altGrowthFactor = NumberOps.subtractDoubles(altMonthsFactorPower, 1.0);
                        Double altAmortizationFactor = ViewUtils.divide(altGrowthFactor, altMonthsFactorPower);

                        double altPrincipal = Double.parseDouble(stuffMore[3]);
                        Double altInstallment = CalcHelpers.multiply(altAmortizationFactor, altMonthlyRate * altPrincipal);
                        Double altMonthlyInterest = CalcHelpers.multiply(altMonthlyRate, Double.parseDouble(stuffMore[3]));
                        UiHelper.display(altMonthlyInterest, this, resultViews[13]);

                        firstLoanAmounts[3] = depositSecondMaturity;
                        firstLoanAmounts[4] = depositSecondInterest;
                        firstLoanAmounts[5] = altMonthlyInterest;
                        altRateFactors[0] = altMonthlyRate;
                        altRateFactors[1] = altInstallment;

                        rangeB[0] = UiHelper.computeFloatRatio(depositSecondMaturity, Double.parseDouble(stuffMore[3]), 100.0);
                        rangeB[1] = 100.0F - rangeB[0];

                        if (detailsShown) {
                            if (altMonthCount > 360) {
                                secondDetailView.setVisibility(View.GONE);
                                firstDetailView.setVisibility(View.GONE);
                                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                            } else {
                                secondDetailView.setVisibility(View.VISIBLE);
                                firstDetailView.setVisibility(View.VISIBLE);
                            }
                        }
                        updateResultColors();
                    }
                }

                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
            case 3:

                if (Double.parseDouble(stuffMore[0]) <= 0) {
                    Toast.makeText(this, "Enter the valid first deposit amount", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid first interest rate per year", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else if (Double.parseDouble(stuffMore[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid first tenure in months", Toast.LENGTH_SHORT).show();
                    inputsValid = false;
                    firstValid = false;
                } else {
                    firstValid = true;
                    inputsValid = true;
                }

                if (inputsValid) {

                    firstPeriods = Integer.parseInt(stuffMore[2]);

                    Double quarterlyFirstYears = CalcHelpers.parsedDividedBy(stuffMore[2], 12.0);
                    Double quarterlyFirstRate = CalcHelpers.parsedDividedBy(stuffMore[1], 100.0);

                    // Compounded quarterly.
                    double firstMonthsFactor = quarterlyFirstRate / 4.0 + 1.0;
                    double firstGrowth = Math.pow(firstMonthsFactor, quarterlyFirstYears * 4.0);
                    Double quarterlyFirstMaturity = CalcHelpers.multiply(firstGrowth, Double.parseDouble(stuffMore[0]));
                    double quarterlyFirstShown = UiHelper.displayAndGet(quarterlyFirstMaturity, this, resultViews[1]);
                    Double quarterlyFirstInterest = CalcHelpers.subtractParsed(stuffMore[0], quarterlyFirstShown);
                    UiHelper.display(quarterlyFirstInterest, this, resultViews[6]);

                    Double firstMonthlyRate = UiHelper.parseAndDivide(stuffMore[1], 12.0, 100.0);
                    Double firstMonthsFactorPower = Math.pow(ViewUtils.add(firstMonthlyRate, 1.0), firstPeriods);
                    Double firstGrowthFactor = NumberOps.subtractDoubles(firstMonthsFactorPower, 1.0);
                    Double firstAmortizationFactor = ViewUtils.divide(firstGrowthFactor, firstMonthsFactorPower);

                    Double firstInstallment = CalcHelpers.multiply(firstAmortizationFactor, Double.parseDouble(stuffMore[0]) * firstMonthlyRate);

                    firstLoanAmounts[0] = quarterlyFirstMaturity;
                    firstLoanAmounts[1] = quarterlyFirstInterest;
                    // Mode 3 has no third figure. Slot 2 is 0.0 and view 11 is not written, so it
                    // keeps whatever an earlier run showed.
                    firstLoanAmounts[2] = 0.0;
                    firstLoanRates[0] = firstMonthlyRate;
                    firstLoanRates[1] = firstInstallment;

                    firstPercents[0] = UiHelper.computeFloatRatio(quarterlyFirstMaturity, Double.parseDouble(stuffMore[0]), 100.0);
                    firstPercents[1] = 100.0F - firstPercents[0];

                    if (firstPeriods > 360) {
                        detailsShown = false;
                        secondDetailView.setVisibility(View.GONE);
                        firstDetailView.setVisibility(View.GONE);
                        Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                    } else {
                        detailsShown = true;
                        secondDetailView.setVisibility(View.VISIBLE);
                        firstDetailView.setVisibility(View.VISIBLE);
                    }

                    if (Double.parseDouble(stuffMore[3]) <= 0) {
                        Toast.makeText(this, "Enter the valid second deposit amount", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[4]) <= 0) {
                        Toast.makeText(this, "Enter the valid second interest rate per year", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else if (Double.parseDouble(stuffMore[5]) <= 0) {
                        Toast.makeText(this, "Enter the valid second tenure in months", Toast.LENGTH_SHORT).show();
                        inputsValid = false;
                        firstValid = false;
                    } else {
                        firstValid = true;
                        inputsValid = true;
                    }

                    if (inputsValid) {

                        altMonthCount = Integer.parseInt(stuffMore[5]);

                        Double quarterlySecondYears = CalcHelpers.parsedDividedBy(stuffMore[5], 12.0);
                        Double quarterlySecondRate = CalcHelpers.parsedDividedBy(stuffMore[4], 100.0);

                        double secondMonthsFactor = quarterlySecondRate / 4.0 + 1.0;
                        double secondGrowth = Math.pow(secondMonthsFactor, quarterlySecondYears * 4.0);
                        Double quarterlySecondMaturity = CalcHelpers.multiply(secondGrowth, Double.parseDouble(stuffMore[3]));
                        double quarterlySecondShown = UiHelper.displayAndGet(quarterlySecondMaturity, this, resultViews[3]);
                        Double quarterlySecondInterest = CalcHelpers.subtractParsed(stuffMore[3], quarterlySecondShown);
                        UiHelper.display(quarterlySecondInterest, this, resultViews[8]);

                        Double altMonthlyRate = UiHelper.parseAndDivide(stuffMore[4], 12.0, 100.0);
                        Double altMonthsFactorPower = Math.pow(ViewUtils.add(altMonthlyRate, 1.0), altMonthCount);
                        Double altGrowthFactor = NumberOps.subtractDoubles(altMonthsFactorPower, 1.0);
                        Double altAmortizationFactor = ViewUtils.divide(altGrowthFactor, altMonthsFactorPower);

                        double altPrincipal = Double.parseDouble(stuffMore[3]);
                        Double altInstallment = CalcHelpers.multiply(altAmortizationFactor, altMonthlyRate * altPrincipal);

                        firstLoanAmounts[3] = quarterlySecondMaturity;
                        firstLoanAmounts[4] = quarterlySecondInterest;
                        // As for the first entry, slot 5 is 0.0 and view 13 is left untouched.
                        firstLoanAmounts[5] = 0.0;
                        altRateFactors[0] = altMonthlyRate;
                        altRateFactors[1] = altInstallment;

                        rangeB[0] = UiHelper.computeFloatRatio(quarterlySecondMaturity, Double.parseDouble(stuffMore[3]), 100.0);
                        rangeB[1] = 100.0F - rangeB[0];

                        if (detailsShown) {
                            if (altMonthCount > 360) {
                                secondDetailView.setVisibility(View.GONE);
                                firstDetailView.setVisibility(View.GONE);
                                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                            } else {
                                secondDetailView.setVisibility(View.VISIBLE);
                                firstDetailView.setVisibility(View.VISIBLE);
                            }
                        }
                        updateResultColors();
                    }
                }

                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
            case 4:
                // Modes 4 and 5 skip all validation, array filling and detail-view handling in
                // this method. Only the chart labels are set here.
                calculate();
                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
            case 5:
                calculateLoans();
                seriesNames[0] = "Total";
                seriesNames[1] = "Deposit";
                seriesNames[2] = "Interest";
                break;
        }
    }
}
