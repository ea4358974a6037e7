package com.nordanex.smartcalculatorallinonecalculator;
import android.widget.AdapterView;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;
import calc.CalcMath;

import util.BoxedMath;

public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Text inputs parsed as doubles. This method reads index 0 for the first loan and index 3 for
     * the alternative loan.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0"};
    public int currentMode = 0;
    public int activeSchedule = 1;

    /**
     * Index 0 multiplies the balance in every mode; index 1 is read only by mode 0.
     */
    public final Double[] firstLoanRates;
    /**
     * Same layout as firstLoanRates, used for the alternative loan.
     */
    public final Double[] altRateFactors;
    /**
     * One row per month from index 1. As filled here, column 1 is the month's interest and column
     * 2 the balance after the month. Column 0 is principal in mode 0, the opening amount in month
     * 1 only for modes 1 to 3, and the monthly amount in modes 4 and 5.
     */
    public final Double[][] monthlyTableA;
    /**
     * One row per completed 12-month year, from index 1. Columns are 0 for the year's principal or
     * payment total (depending on mode), 1 for the year's interest and 2 for the balance at year
     * end.
     */
    public final Double[][] resultTable;
    public boolean computed = false;
    /**
     * Monthly table of the alternative loan, with the same rows and columns as monthlyTableA.
     */
    public final Double[][] altSchedule;
    /**
     * Yearly rows of the alternative loan, with the same layout as resultTable.
     */
    public final Double[][] altYearlySummary;
    public boolean altComputed = false;
    /**
     * Month count of the first loan. monthlyTableA needs firstPeriods + 1 rows and resultTable
     * firstPeriods / 12 + 1 rows; 360 months need 361 and 31.
     */
    public int firstPeriods = 0;
    /**
     * Month count of the alternative loan, with the same sizing rule for altSchedule and
     * altYearlySummary.
     */
    public int altMonthCount = 0;
    /**
     * Compounding choice for mode 2 of the first loan: 0 monthly, 1 every 3 months, 2 every 6
     * months, 3 every 12 months.
     */
    public int compoundSpinnerCompareId1 = 0;
    /**
     * Compounding choice for mode 2 of the alternative loan, with the same values as
     * compoundSpinnerCompareId1.
     */
    public int altCompoundingMode = 0;

    // Builds the monthly and yearly tables of the first loan, or of the alternative loan
    // when activeSchedule is not 1; each loan's tables are built only once.
    public final void computeSchedules() {
        Double interestDue;
        Double interestAccrued;
        Double loanBalance;
        Double principalPayment;
        Double totalPaid;

        // Any value other than 1 selects the alternative loan. That branch uses inputValues[3],
        // altRateFactors, altMonthCount, altCompoundingMode and altComputed in place of the first
        // loan's fields.
        if (activeSchedule == 1) {
            // A currentMode outside 0 to 5 matches no case, so nothing is built and computed stays
            // false.
            switch (currentMode) {
                case 0: {
                    // Once computed is true, later calls leave the first loan's tables as they
                    // are, whichever currentMode is then set. The flag has to be cleared before
                    // changed inputs or a changed mode show up.
                    if (!computed) {
                        // Double.parseDouble throws NumberFormatException for non-numeric text and
                        // NullPointerException for null. The "0" defaults in inputValues parse to
                        // 0.0.
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        Double principalAccrued = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        // With firstPeriods at 0 the body never runs, yet computed is still set to
                        // true, so the tables stay as they were until the flag is cleared.
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            // Interest above must use the balance from before this month's update
                            // below. Moving the balance update ahead of it would charge interest
                            // on the new balance.
                            principalPayment = CalcHelpers.subtractDoubles(interestDue, firstLoanRates[1]);
                            monthlyTableA[monthIdx][0] = principalPayment;
                            // principalAccrued feeds only the yearly rows; the monthly row already
                            // holds this month's principal.
                            principalAccrued = BoxedMath.addDoubles(principalPayment, principalAccrued);
                            loanBalance = CalcHelpers.subtractDoubles(principalPayment, loanBalance);
                            monthlyTableA[monthIdx][2] = loanBalance;
                            // A year row is written only at months 12, 24, 36 .... With
                            // firstPeriods = 30, rows 1 and 2 are filled and months 25 to 30
                            // appear only in the monthly table. yearIdx is increased before the
                            // write, so row 0 of resultTable is never set here.
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                resultTable[yearIdx][0] = principalAccrued;
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = loanBalance;
                                // Both running sums restart so each year row holds that year's
                                // totals only; the balance column carries on across years.
                                interestAccrued = 0.0;
                                principalAccrued = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                case 1: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        // Row 0 holds the opening balance so that month 1 can read the previous
                        // row's balance like every other month. Month rows therefore start at
                        // index 1.
                        monthlyTableA[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx <= 1) {
                                monthlyTableA[monthIdx][0] = loanBalance;
                            } else {
                                monthlyTableA[monthIdx][0] = 0.0;
                            }
                            if (monthIdx <= 1) {
                                // Interest is taken once, from the opening balance in month 1.
                                // Every later month repeats that same interestDue even though the
                                // balance column changes.
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            // The new balance is built from this month's interest and the previous
                            // row's balance. It is read from the table rather than from
                            // loanBalance, which is why row 0 is seeded.
                            principalPayment = BoxedMath.addDoubles(interestDue, monthlyTableA[monthIdx - 1][2]);
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = monthlyTableA[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                // Only the first year row shows the opening balance in column 0
                                // and later years show 0.0. This matches the monthly column 0,
                                // which is nonzero only in month 1.
                                if (yearIdx == 1) {
                                    resultTable[yearIdx][0] = monthlyTableA[0][2];
                                } else {
                                    resultTable[yearIdx][0] = 0.0;
                                }
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                case 2: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        monthlyTableA[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx <= 1) {
                                monthlyTableA[monthIdx][0] = loanBalance;
                            } else {
                                monthlyTableA[monthIdx][0] = 0.0;
                            }
                            // A compounding choice outside 0 to 3 matches no case, so interestDue
                            // keeps its starting 0.0 for every month.
                            switch (compoundSpinnerCompareId1) {
                                case 0: {
                                    interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    break;
                                }
                                case 1: {
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    // Quarterly recompute: month 1 through the check above, then
                                    // months 4, 7, 10, 13 ..., where (monthIdx - 1) is a multiple
                                    // of 3. The months in between reuse the interestDue carried
                                    // over from the last recompute.
                                    if (monthIdx > 2 && (monthIdx - 1) % 3 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    break;
                                }
                                case 2: {
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    // Half-yearly recompute at months 1, 7, 13, 19 ...; every
                                    // other month repeats the last interestDue.
                                    if (monthIdx > 2 && (monthIdx - 1) % 6 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    break;
                                }
                                case 3: {
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    // Yearly recompute at months 1, 13, 25 ...; the eleven months
                                    // after each one repeat the last interestDue.
                                    if (monthIdx > 2 && (monthIdx - 1) % 12 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                                    }
                                    break;
                                }
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, monthlyTableA[monthIdx - 1][2]);
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = monthlyTableA[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    resultTable[yearIdx][0] = monthlyTableA[0][2];
                                } else {
                                    resultTable[yearIdx][0] = 0.0;
                                }
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                case 3: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        monthlyTableA[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx <= 1) {
                                monthlyTableA[monthIdx][0] = loanBalance;
                            } else {
                                monthlyTableA[monthIdx][0] = 0.0;
                            }
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            }
                            // This mode always recomputes on the quarterly months 1, 4, 7, 10 ...,
                            // whatever compoundSpinnerCompareId1 holds.
                            if (monthIdx > 2 && (monthIdx - 1) % 3 == 0) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, monthlyTableA[monthIdx - 1][2]);
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = monthlyTableA[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    resultTable[yearIdx][0] = monthlyTableA[0][2];
                                } else {
                                    resultTable[yearIdx][0] = 0.0;
                                }
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                case 4: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx == 1) {
                                // The rate element is unboxed by *, so firstLoanRates[0] must be
                                // non-null here; a null throws NullPointerException.
                                interestDue = CalcHelpers.subtractDoubles(loanBalance, loanBalance * firstLoanRates[0]);
                            } else {
                                // From month 2 the amount in inputValues[0] is added to the
                                // carried balance before interest is worked out; month 1 uses the
                                // opening value alone. inputValues[0] is parsed again each month,
                                // so it must stay numeric for the whole loop.
                                interestDue = CalcMath.subtractSum(loanBalance, Double.parseDouble(inputValues[0]), firstLoanRates[0] * (loanBalance + Double.parseDouble(inputValues[0])));
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            // Column 0 records the same amount every month, and totalPaid sums it
                            // within the current year.
                            monthlyTableA[monthIdx][0] = Double.parseDouble(inputValues[0]);
                            totalPaid = CalcHelpers.addAsDouble(inputValues[0], totalPaid);
                            if (monthIdx == 1) {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance);
                            } else {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance + Double.parseDouble(inputValues[0]));
                            }
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = principalPayment;
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                // totalPaid restarts after each year row, so column 0 is one
                                // year's total and never a running total across years.
                                resultTable[yearIdx][0] = totalPaid;
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                                totalPaid = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
                case 5: {
                    if (!computed) {
                        loanBalance = Double.parseDouble(inputValues[0]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= firstPeriods; monthIdx++) {
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance);
                            } else {
                                // Unlike mode 4, interest here comes straight from the rate and
                                // the balance, plus the amount from month 2 on, with no
                                // subtraction step.
                                interestDue = CalcHelpers.multiplyBoxedDoubles(firstLoanRates[0], loanBalance + Double.parseDouble(inputValues[0]));
                            }
                            monthlyTableA[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            monthlyTableA[monthIdx][0] = Double.parseDouble(inputValues[0]);
                            totalPaid = CalcHelpers.addAsDouble(inputValues[0], totalPaid);
                            if (monthIdx == 1) {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance);
                            } else {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance + Double.parseDouble(inputValues[0]));
                            }
                            monthlyTableA[monthIdx][2] = principalPayment;
                            loanBalance = principalPayment;
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                resultTable[yearIdx][0] = totalPaid;
                                resultTable[yearIdx][1] = interestAccrued;
                                resultTable[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                                totalPaid = 0.0;
                            }
                        }
                        computed = true;
                    }
                    break;
                }
            }
        } else {
            switch (currentMode) {
                case 0: {
                    // Once altComputed is true, later calls leave the alternative loan's tables as
                    // they are, whichever currentMode is then set.
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        Double principalAccrued = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = CalcHelpers.subtractDoubles(interestDue, altRateFactors[1]);
                            altSchedule[monthIdx][0] = principalPayment;
                            principalAccrued = BoxedMath.addDoubles(principalPayment, principalAccrued);
                            loanBalance = CalcHelpers.subtractDoubles(principalPayment, loanBalance);
                            altSchedule[monthIdx][2] = loanBalance;
                            // As with the first loan, a trailing part-year is not summarised and
                            // row 0 of altYearlySummary is never set.
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                altYearlySummary[yearIdx][0] = principalAccrued;
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = loanBalance;
                                interestAccrued = 0.0;
                                principalAccrued = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 1: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        // Row 0 holds the opening balance so that month 1 can read the previous
                        // row's balance like every other month.
                        altSchedule[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx <= 1) {
                                altSchedule[monthIdx][0] = loanBalance;
                            } else {
                                altSchedule[monthIdx][0] = 0.0;
                            }
                            if (monthIdx <= 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, altSchedule[monthIdx - 1][2]);
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = altSchedule[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    altYearlySummary[yearIdx][0] = altSchedule[0][2];
                                } else {
                                    altYearlySummary[yearIdx][0] = 0.0;
                                }
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 2: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        altSchedule[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx <= 1) {
                                altSchedule[monthIdx][0] = loanBalance;
                            } else {
                                altSchedule[monthIdx][0] = 0.0;
                            }
                            // A compounding choice outside 0 to 3 matches no case, so interestDue
                            // keeps its starting 0.0 for every month.
                            switch (altCompoundingMode) {
                                case 0: {
                                    interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    break;
                                }
                                case 1: {
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    // Same recompute months as the first loan: 1, 4, 7, 10 ... for
                                    // quarterly, 1, 7, 13 ... for half-yearly, 1, 13, 25 ... for
                                    // yearly.
                                    if (monthIdx > 2 && (monthIdx - 1) % 3 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    break;
                                }
                                case 2: {
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    if (monthIdx > 2 && (monthIdx - 1) % 6 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    break;
                                }
                                case 3: {
                                    if (monthIdx == 1) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    if (monthIdx > 2 && (monthIdx - 1) % 12 == 0) {
                                        interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                                    }
                                    break;
                                }
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, altSchedule[monthIdx - 1][2]);
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = altSchedule[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    altYearlySummary[yearIdx][0] = altSchedule[0][2];
                                } else {
                                    altYearlySummary[yearIdx][0] = 0.0;
                                }
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 3: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;
                        altSchedule[0][2] = loanBalance;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx <= 1) {
                                altSchedule[monthIdx][0] = loanBalance;
                            } else {
                                altSchedule[monthIdx][0] = 0.0;
                            }
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            }
                            // This mode always recomputes on the quarterly months 1, 4, 7, 10 ...,
                            // whatever altCompoundingMode holds.
                            if (monthIdx > 2 && (monthIdx - 1) % 3 == 0) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            principalPayment = BoxedMath.addDoubles(interestDue, altSchedule[monthIdx - 1][2]);
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = altSchedule[monthIdx][2];
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                if (yearIdx == 1) {
                                    altYearlySummary[yearIdx][0] = altSchedule[0][2];
                                } else {
                                    altYearlySummary[yearIdx][0] = 0.0;
                                }
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 4: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx == 1) {
                                // The rate element is unboxed by *, so altRateFactors[0] must be
                                // non-null here; a null throws NullPointerException.
                                interestDue = CalcHelpers.subtractDoubles(loanBalance, loanBalance * altRateFactors[0]);
                            } else {
                                interestDue = CalcMath.subtractSum(loanBalance, Double.parseDouble(inputValues[3]), altRateFactors[0] * (loanBalance + Double.parseDouble(inputValues[3])));
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            altSchedule[monthIdx][0] = Double.parseDouble(inputValues[3]);
                            totalPaid = CalcHelpers.addAsDouble(inputValues[3], totalPaid);
                            if (monthIdx == 1) {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance);
                            } else {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance + Double.parseDouble(inputValues[3]));
                            }
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = principalPayment;
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                altYearlySummary[yearIdx][0] = totalPaid;
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                                totalPaid = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
                case 5: {
                    if (!altComputed) {
                        loanBalance = Double.parseDouble(inputValues[3]);
                        interestDue = 0.0;
                        totalPaid = 0.0;
                        interestAccrued = 0.0;
                        principalPayment = 0.0;

                        int yearIdx = 0;
                        int monthIdx;
                        for (monthIdx = 1; monthIdx <= altMonthCount; monthIdx++) {
                            if (monthIdx == 1) {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance);
                            } else {
                                interestDue = CalcHelpers.multiplyBoxedDoubles(altRateFactors[0], loanBalance + Double.parseDouble(inputValues[3]));
                            }
                            altSchedule[monthIdx][1] = interestDue;
                            interestAccrued = BoxedMath.addDoubles(interestDue, interestAccrued);
                            altSchedule[monthIdx][0] = Double.parseDouble(inputValues[3]);
                            totalPaid = CalcHelpers.addAsDouble(inputValues[3], totalPaid);
                            if (monthIdx == 1) {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance);
                            } else {
                                principalPayment = BoxedMath.addDoubles(interestDue, loanBalance + Double.parseDouble(inputValues[3]));
                            }
                            altSchedule[monthIdx][2] = principalPayment;
                            loanBalance = principalPayment;
                            if (monthIdx % 12 == 0) {
                                yearIdx++;
                                altYearlySummary[yearIdx][0] = totalPaid;
                                altYearlySummary[yearIdx][1] = interestAccrued;
                                altYearlySummary[yearIdx][2] = principalPayment;
                                interestAccrued = 0.0;
                                totalPaid = 0.0;
                            }
                        }
                        altComputed = true;
                    }
                    break;
                }
            }
        }
    }

}
