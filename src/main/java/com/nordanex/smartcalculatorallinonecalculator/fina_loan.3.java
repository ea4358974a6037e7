package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.LoanDateSetListener;
import app.listeners.LoanMath;

import app.util.DoubleMath;

/**
 * Loan and deposit screen. computeSchedule2 fills the monthly and yearly tables for the
 * calculation type held in age.
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public LoanDateSetListener adHelper;

    /**
     * These start at "0" so that Double.parseDouble returns 0.0 rather than throwing before
     * anything is entered.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0"};
    public int age = 0;

    public final Double[] summaryValues;
    public int totalMonths;

    // Monthly rows: [0] principal part, [1] interest part, [2] closing balance
    public final Double[][] schedule;
    // Yearly rows: [0] principal total, [1] interest total, [2] balance at year end
    public final Double[][] yearlySummary;
    /**
     * Once true, the cases that check it leave both tables untouched on later calls, so it must be
     * cleared before inputs change if a rebuild is wanted.
     */
    public boolean scheduleComputed;

    // Fills the monthly and yearly tables once for the selected calculation type
    public final void computeSchedule2() {
        // Values not listed here (11 to 17, above 26, negative) change nothing. Cases 22 to 26
        // delegate and do not check scheduleComputed in this method.
        switch (age) {
            case 0:
            case 1:
            case 2:
                if (!scheduleComputed) {
                    // Throws NumberFormatException if the input is not numeric. In this case the
                    // input is parsed only once, for the opening balance.
                    Double ct4 = Double.parseDouble(inputValues[0]);
                    Double[] overallData1 = {0.0, 0.0, 0.0};
                    Double onetime = 0.0;
                    Double r = 0.0;
                    int monthIndex = 0;
                    // Months are rows 1..totalMonths, so schedule needs totalMonths + 1 rows and
                    // yearlySummary needs totalMonths / 12 + 1 rows. For example, totalMonths = 30
                    // fills yearly rows 1 and 2, and months 25 to 30 appear only in schedule.
                    for (int i = 1; i <= totalMonths; i++) {
                        overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4);
                        schedule[i][1] = overallData1[0];
                        r = DoubleMath.add(overallData1[0], r);
                        overallData1[1] = CalcHelpers.subtractDoubles(overallData1[0], summaryValues[1]);
                        schedule[i][0] = overallData1[1];
                        onetime = DoubleMath.add(overallData1[1], onetime);
                        overallData1[2] = CalcHelpers.subtractDoubles(overallData1[1], ct4);
                        schedule[i][2] = overallData1[2];
                        // The closing balance becomes the next month's opening, so the next
                        // interest figure is based on it.
                        ct4 = overallData1[2];
                        // Every 12th month stores the year's totals and then resets the
                        // accumulators. A trailing part-year is never written to yearlySummary.
                        if (i % 12 == 0) {
                            monthIndex++;
                            yearlySummary[monthIndex][0] = onetime;
                            onetime = 0.0;
                            yearlySummary[monthIndex][1] = r;
                            r = 0.0;
                            yearlySummary[monthIndex][2] = ct4;
                        }
                    }
                    scheduleComputed = true;
                }
                break;
            case 3:
            case 4:
                if (!scheduleComputed) {
                    // This is the same loop as cases 0 to 2, except that the opening balance comes
                    // from summaryValues[2] instead of the text input.
                    Double ct4 = summaryValues[2];
                    Double[] overallData1 = {0.0, 0.0, 0.0};
                    Double onetime = 0.0;
                    Double r = 0.0;
                    int monthIndex = 0;
                    for (int i = 1; i <= totalMonths; i++) {
                        overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4);
                        schedule[i][1] = overallData1[0];
                        r = DoubleMath.add(overallData1[0], r);
                        overallData1[1] = CalcHelpers.subtractDoubles(overallData1[0], summaryValues[1]);
                        schedule[i][0] = overallData1[1];
                        onetime = DoubleMath.add(overallData1[1], onetime);
                        overallData1[2] = CalcHelpers.subtractDoubles(overallData1[1], ct4);
                        schedule[i][2] = overallData1[2];
                        ct4 = overallData1[2];
                        if (i % 12 == 0) {
                            monthIndex++;
                            yearlySummary[monthIndex][0] = onetime;
                            onetime = 0.0;
                            yearlySummary[monthIndex][1] = r;
                            r = 0.0;
                            yearlySummary[monthIndex][2] = ct4;
                        }
                    }
                    scheduleComputed = true;
                }
                break;
            case 5:
            case 7:
                if (!scheduleComputed) {
                    Double ct4 = Double.parseDouble(inputValues[0]);
                    Double[] overallData1 = {0.0, 0.0, 0.0};
                    Double onetime = 0.0;
                    Double r = 0.0;
                    int monthIndex = 0;
                    for (int i = 1; i <= totalMonths; i++) {
                        // In month 1, ct4 already holds the first contribution, so adding the
                        // contribution again would count it twice.
                        if (i == 1) {
                            overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4);
                        } else {
                            // From month 2 on, the month's contribution is added to the carried
                            // balance before summaryValues[0] is applied.
                            overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4 + Double.parseDouble(inputValues[0]));
                        }
                        schedule[i][1] = overallData1[0];
                        r = DoubleMath.add(overallData1[0], r);
                        // In these cases column 0 holds the fixed monthly contribution, not a
                        // share of a payment.
                        schedule[i][0] = Double.parseDouble(inputValues[0]);
                        onetime = CalcHelpers.addAsDouble(inputValues[0], onetime);
                        if (i == 1) {
                            overallData1[1] = DoubleMath.add(overallData1[0], ct4);
                        } else {
                            overallData1[1] = DoubleMath.add(overallData1[0], Double.parseDouble(inputValues[0]) + ct4);
                        }
                        ct4 = overallData1[1];
                        schedule[i][2] = ct4;
                        if (i % 12 == 0) {
                            monthIndex++;
                            yearlySummary[monthIndex][0] = onetime;
                            onetime = 0.0;
                            yearlySummary[monthIndex][1] = r;
                            r = 0.0;
                            yearlySummary[monthIndex][2] = ct4;
                        }
                    }
                    scheduleComputed = true;
                }
                break;
            case 6:
                if (!scheduleComputed) {
                    // summaryValues[2] serves as both the opening amount and the amount added in
                    // every later month.
                    Double ct4 = summaryValues[2];
                    Double[] overallData1 = {0.0, 0.0, 0.0};
                    Double onetime = 0.0;
                    Double r = 0.0;
                    int monthIndex = 0;
                    for (int i = 1; i <= totalMonths; i++) {
                        if (i == 1) {
                            overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4);
                        } else {
                            overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4 + summaryValues[2]);
                        }
                        schedule[i][1] = overallData1[0];
                        r = DoubleMath.add(overallData1[0], r);
                        schedule[i][0] = summaryValues[2];
                        onetime = DoubleMath.add(summaryValues[2], onetime);
                        if (i == 1) {
                            overallData1[1] = DoubleMath.add(overallData1[0], ct4);
                        } else {
                            overallData1[1] = DoubleMath.add(overallData1[0], ct4 + summaryValues[2]);
                        }
                        ct4 = overallData1[1];
                        schedule[i][2] = ct4;
                        if (i % 12 == 0) {
                            monthIndex++;
                            yearlySummary[monthIndex][0] = onetime;
                            onetime = 0.0;
                            yearlySummary[monthIndex][1] = r;
                            r = 0.0;
                            yearlySummary[monthIndex][2] = ct4;
                        }
                    }
                    scheduleComputed = true;
                }
                break;
            case 8:
            case 10:
                if (!scheduleComputed) {
                    Double ct4 = Double.parseDouble(inputValues[0]);
                    Double[] overallData1 = {0.0, 0.0, 0.0};
                    Double onetime = 0.0;
                    Double r = 0.0;
                    int monthIndex = 0;
                    for (int i = 1; i <= totalMonths; i++) {
                        if (i == 1) {
                            // Unboxing summaryValues[0] here throws NullPointerException if it is
                            // null.
                            overallData1[0] = CalcHelpers.subtractDoubles(ct4, ct4 * summaryValues[0]);
                        } else {
                            // nextBalance only scales summaryValues[0]. The balance stored for the
                            // month is built separately below.
                            double nextBalance = ct4 + Double.parseDouble(inputValues[0]);
                            overallData1[0] = LoanMath.subtractSum(ct4, Double.parseDouble(inputValues[0]), summaryValues[0] * nextBalance);
                        }
                        schedule[i][1] = overallData1[0];
                        r = DoubleMath.add(overallData1[0], r);
                        schedule[i][0] = Double.parseDouble(inputValues[0]);
                        onetime = CalcHelpers.addAsDouble(inputValues[0], onetime);
                        if (i == 1) {
                            overallData1[1] = DoubleMath.add(overallData1[0], ct4);
                        } else {
                            overallData1[1] = DoubleMath.add(overallData1[0], ct4 + Double.parseDouble(inputValues[0]));
                        }
                        ct4 = overallData1[1];
                        schedule[i][2] = ct4;
                        if (i % 12 == 0) {
                            monthIndex++;
                            yearlySummary[monthIndex][0] = onetime;
                            onetime = 0.0;
                            yearlySummary[monthIndex][1] = r;
                            r = 0.0;
                            yearlySummary[monthIndex][2] = ct4;
                        }
                    }
                    scheduleComputed = true;
                }
                break;
            case 9:
                if (!scheduleComputed) {
                    // summaryValues[1] serves as both the opening amount and the amount added in
                    // every later month.
                    Double ct4 = summaryValues[1];
                    Double[] overallData1 = {0.0, 0.0, 0.0};
                    Double onetime = 0.0;
                    Double r = 0.0;
                    int monthIndex = 0;
                    for (int i = 1; i <= totalMonths; i++) {
                        if (i == 1) {
                            overallData1[0] = CalcHelpers.subtractDoubles(ct4, summaryValues[0] * ct4);
                        } else {
                            double nextBalance = ct4 + summaryValues[1];
                            overallData1[0] = LoanMath.subtractSum(ct4, summaryValues[1], summaryValues[0] * nextBalance);
                        }
                        schedule[i][1] = overallData1[0];
                        r = DoubleMath.add(overallData1[0], r);
                        schedule[i][0] = summaryValues[1];
                        onetime = DoubleMath.add(summaryValues[1], onetime);
                        if (i == 1) {
                            overallData1[1] = DoubleMath.add(overallData1[0], ct4);
                        } else {
                            overallData1[1] = DoubleMath.add(overallData1[0], ct4 + summaryValues[1]);
                        }
                        ct4 = overallData1[1];
                        schedule[i][2] = ct4;
                        if (i % 12 == 0) {
                            monthIndex++;
                            yearlySummary[monthIndex][0] = onetime;
                            onetime = 0.0;
                            yearlySummary[monthIndex][1] = r;
                            r = 0.0;
                            yearlySummary[monthIndex][2] = ct4;
                        }
                    }
                    scheduleComputed = true;
                }
                break;
            case 18:
                if (!scheduleComputed) {
                    Double ct4 = Double.parseDouble(inputValues[0]);
                    Double[] overallData1 = {0.0, 0.0, 0.0};
                    Double r = 0.0;
                    // Row 0 is seeded so that month 1 can read its previous closing balance from
                    // schedule[0][2].
                    schedule[0][2] = ct4;
                    int monthIndex = 0;
                    for (int i = 1; i <= totalMonths; i++) {
                        // The amount appears in column 0 only in month 1. Every later month shows
                        // 0.0, and the yearly column 0 follows the same rule for year 1 only.
                        if (i <= 1) {
                            schedule[i][0] = ct4;
                        } else {
                            schedule[i][0] = 0.0;
                        }
                        if (i == 1) {
                            overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4);
                        }
                        // interest is recalculated every third month
                        if (i > 2 && (i - 1) % 3 == 0) {
                            // This fires at months 4, 7, 10 and so on. Months 1 to 3 reuse the
                            // month 1 figure. ct4 equals the previous month's closing balance
                            // here, so each new quarter's figure includes the interest already
                            // added.
                            overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4);
                        }
                        schedule[i][1] = overallData1[0];
                        r = DoubleMath.add(overallData1[0], r);
                        // Closing builds on the previous row's closing balance and also refreshes
                        // ct4 for the next quarterly recalculation.
                        ct4 = DoubleMath.add(overallData1[0], schedule[i - 1][2]);
                        overallData1[1] = ct4;
                        schedule[i][2] = ct4;
                        Double closing = schedule[i][2];
                        if (i % 12 == 0) {
                            monthIndex++;
                            if (monthIndex == 1) {
                                yearlySummary[monthIndex][0] = schedule[0][2];
                            } else {
                                yearlySummary[monthIndex][0] = 0.0;
                            }
                            yearlySummary[monthIndex][1] = r;
                            r = 0.0;
                            yearlySummary[monthIndex][2] = ct4;
                        } else {
                            ct4 = closing;
                        }
                    }
                    scheduleComputed = true;
                }
                break;
            case 19:
            case 21:
                if (!scheduleComputed) {
                    Double ct4 = Double.parseDouble(inputValues[0]);
                    Double[] overallData1 = {0.0, 0.0, 0.0};
                    Double r = 0.0;
                    schedule[0][2] = ct4;
                    int monthIndex = 0;
                    for (int i = 1; i <= totalMonths; i++) {
                        if (i <= 1) {
                            schedule[i][0] = ct4;
                        } else {
                            schedule[i][0] = 0.0;
                        }
                        // The figure is computed once, from the opening balance, and the same
                        // amount is added every month for the whole term.
                        if (i <= 1) {
                            overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4);
                        }
                        schedule[i][1] = overallData1[0];
                        r = DoubleMath.add(overallData1[0], r);
                        // Each month's closing builds on the previous row, not on ct4.
                        Double closing = DoubleMath.add(overallData1[0], schedule[i - 1][2]);
                        overallData1[1] = closing;
                        schedule[i][2] = closing;
                        if (i % 12 == 0) {
                            monthIndex++;
                            if (monthIndex == 1) {
                                yearlySummary[monthIndex][0] = ct4;
                            } else {
                                yearlySummary[monthIndex][0] = 0.0;
                            }
                            yearlySummary[monthIndex][1] = r;
                            r = 0.0;
                            yearlySummary[monthIndex][2] = closing;
                            // ct4 changes only at year ends, after the first year's column 0 has
                            // taken the opening balance. It does not affect the monthly figure,
                            // which stays fixed.
                            ct4 = closing;
                        }
                    }
                    scheduleComputed = true;
                }
                break;
            case 20:
                if (!scheduleComputed) {
                    // This is the same as cases 19 and 21, except that the opening balance comes
                    // from summaryValues[2].
                    Double ct4 = summaryValues[2];
                    Double[] overallData1 = {0.0, 0.0, 0.0};
                    Double r = 0.0;
                    schedule[0][2] = ct4;
                    int monthIndex = 0;
                    for (int i = 1; i <= totalMonths; i++) {
                        if (i <= 1) {
                            schedule[i][0] = ct4;
                        } else {
                            schedule[i][0] = 0.0;
                        }
                        if (i <= 1) {
                            overallData1[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], ct4);
                        }
                        schedule[i][1] = overallData1[0];
                        r = DoubleMath.add(overallData1[0], r);
                        Double closing = DoubleMath.add(overallData1[0], schedule[i - 1][2]);
                        overallData1[1] = closing;
                        schedule[i][2] = closing;
                        if (i % 12 == 0) {
                            monthIndex++;
                            if (monthIndex == 1) {
                                yearlySummary[monthIndex][0] = ct4;
                            } else {
                                yearlySummary[monthIndex][0] = 0.0;
                            }
                            yearlySummary[monthIndex][1] = r;
                            r = 0.0;
                            yearlySummary[monthIndex][2] = closing;
                            ct4 = closing;
                        }
                    }
                    scheduleComputed = true;
                }
                break;
            case 22:
                computeCustomSchedule();
                break;
            case 23:
                buildSchedule();
                break;
            case 24:
                computeSchedule3();
                break;
            case 25:
                computeSchedule();
                break;
            case 26:
                recomputeSchedule();
                break;
            default:
                break;
        }
    }
}
