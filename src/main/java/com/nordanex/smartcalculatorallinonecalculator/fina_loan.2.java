package com.nordanex.smartcalculatorallinonecalculator;

import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.LoanDateSetListener;
import app.listeners.UiHelper2;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

/**
 * Deposit growth calculator: from deposit, maturity amount and annual rate it derives the term in
 * months, then fills a monthly table (doubles2) and a yearly table (doubles3).
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public TextView detailLabel;
    public TextView detailValue;
    public LoanDateSetListener adView;
    /**
     * Compounding choice, mapped in doWork to 0=365, 1=52, 2=12, 3=4, 4=2, 5=1 periods a year;
     * starts at 4.
     */
    public int duration_select = 4;
    public final TextView[] tv = {null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            null, null, null};
    /**
     * Index 0 is the deposit, 1 the maturity amount, 2 the annual rate in percent. Each is parsed
     * with Double.parseDouble, so non-numeric text throws NumberFormatException.
     */
    public final String[] string = {"0", "0", "0", "0", "0"};
    public final Double[] doubles;
    public boolean loan;
    public int x;
    public final Double[][] doubles2;
    public final Double[][] doubles3;
    public boolean schedCalculated;
    public final float[] floats;
    public boolean cli;
    public boolean cal;


    /**
     * Runs only while schedCalculated is false. doWork must have set x and doubles[0] first.
     */
    public final void calc() {
        if (!schedCalculated) {
            Double paid = Double.parseDouble(string[0]);
            Double[] rate = {0.0, 0.0, 0.0};
            Double interest = 0.00;
            doubles2[0][2] = paid;
            int year = 0;
            // Row i is month i and row 0 the opening balance, so doubles2 needs at least x + 1
            // rows and doubles3 at least x / 12 + 1.
            for (int i = 1; i <= x; i++) {
                if (i <= 1) {
                    doubles2[i][0] = paid;
                } else {
                    doubles2[i][0] = 0.0;
                }
                // The interest amount is only recomputed at the start of each compounding period
                switch (duration_select) {
                    // For 0 and 1 rate[0] stays 0.0, so every month repeats the opening balance.
                    // doWork hides the detail view for these choices.
                    case 0:
                    case 1:
                    default:
                        break;
                    case 2:
                        rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                        break;
                    case 3:
                        // The amount is fixed for each three-month block and taken from the
                        // balance at its start. With 1000 at 0.01 a month, months 1-3 add 10 each,
                        // giving 1030, and month 4 adds 10.30.
                        if (i == 1) {
                            rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                        }
                        // (i - 1) % 3 == 0 is also true at i = 1. The i > 2 guard leaves that case
                        // to the check above, so the next recompute is month 4.
                        if (i > 2) {
                            if ((i - 1) % 3 == 0) {
                                rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                            }
                        }
                        break;
                    case 4:
                        if (i == 1) {
                            rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                        }
                        if (i > 2) {
                            if ((i - 1) % 6 == 0) {
                                rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                            }
                        }
                        break;
                    case 5:
                        if (i == 1) {
                            rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                        }
                        if (i > 2) {
                            if ((i - 1) % 12 == 0) {
                                rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                            }
                        }
                        break;
                }
                doubles2[i][1] = rate[0];
                interest = ExportUtils.add(rate[0], interest);
                // rate[0] was taken from paid before this update, so each month's interest uses
                // the previous month's closing balance.
                paid = ExportUtils.add(rate[0], doubles2[i - 1][2]);
                rate[1] = paid;
                doubles2[i][2] = rate[1];
                // Yearly summary row every 12 months
                if (i % 12 == 0) {
                    year++;
                    // Only the first year row carries the deposit. Months after the last multiple
                    // of 12 get no yearly row.
                    if (year == 1) {
                        doubles3[year][0] = doubles2[0][2];
                    } else {
                        doubles3[year][0] = 0.0;
                    }
                    doubles3[year][1] = interest;
                    interest = 0.0;
                    doubles3[year][2] = rate[1];
                }
            }
            // Later calls leave both tables unchanged until this flag is cleared.
            schedCalculated = true;
        }
    }

    public final void doWork() {
        // Checks run in order and only the first failure is shown. The deposit must not exceed the
        // maturity amount.
        if (Double.parseDouble(string[0]) <= 0) {
            Toast.makeText(this, "Enter the valid " + tv[0].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            cal = false;
            cli = false;
        } else if (Double.parseDouble(string[1]) <= 0) {
            Toast.makeText(this, "Enter the valid " + tv[1].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            cal = false;
            cli = false;
        } else if (Double.parseDouble(string[2]) <= 0) {
            Toast.makeText(this, "Enter the valid " + tv[2].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            cal = false;
            cli = false;
        } else if (Double.parseDouble(string[0]) > Double.parseDouble(string[1])) {
            Toast.makeText(this,
                    "Enter valid values\n" + "Maturity amount > Deposit amount",
                    Toast.LENGTH_SHORT).show();
            cal = false;
            cli = false;
        } else {
            cal = true;
        }
        if (cal) {
            // Compounding periods per year
            Double divider = 0.0;
            switch (duration_select) {
                case 0:
                    divider = 365.0;
                    break;
                case 1:
                    divider = 52.0;
                    break;
                case 2:
                    divider = 12.0;
                    break;
                case 3:
                    divider = 4.0;
                    break;
                case 4:
                    divider = 2.0;
                    break;
                case 5:
                    divider = 1.0;
                    break;
            }
            // The result is shown in years ("Y" label), and x is derived from it.
            Double divider2 =
                    ViewUtils.divide(
                            CalcHelpers.multiplyBoxedDoubles(
                                    java.lang.Math.log(CalcHelpers.divideAsDouble(string[2], 100.00) / divider + 1),
                                    divider),
                            java.lang.Math.log(Double.parseDouble(string[1]) / Double.parseDouble(string[0])));
            // For example, 2.5 years rounds to 30 months.
            x = (int) Math.round(12 * (divider2));
            String d = x + " Months" + " | " + formatAmount((String.valueOf(divider2))) + " Y";
            tv[11].setText(d);
            // Annual nominal rate implied by the term. Maturity twice the deposit over 10 yearly
            // periods gives (2^0.1 - 1) * 100 ≈ 7.18.
            Double rate_of_interest =
                    (java.lang.Math.pow(
                            Double.parseDouble(string[1]) / Double.parseDouble(string[0]),
                            1 / (divider2 * divider)) - 1)
                            * divider
                            * 100;
            Double amt = CalcHelpers.subtractDoubleFromString(string[0], Double.parseDouble(string[1]));
            tv[12].setText(formatAmount(String.valueOf(amt)));
            // Monthly fraction, e.g. 12 gives 0.01. calc multiplies it by the balance.
            Double rate = (rate_of_interest / 12.00) / 100.00;
            Double val = java.lang.Math.pow(ViewUtils.add(rate, 1.0), x);
            val = ViewUtils.divide(UiHelper2.subtractDoubles(val, 1.0), val);
            val = CalcHelpers.multiplyBoxedDoubles(val, rate * (Double.parseDouble(string[0])));
            doubles[0] = rate;
            doubles[1] = val;

            // Deposit share of the maturity amount. 1000 of 1250 gives 80, leaving 20 in
            // floats[1].
            final Double per = (Double.parseDouble(string[0])) / Double.parseDouble(string[1]) * 100;
            floats[0] = Float.parseFloat(String.valueOf(per));
            floats[1] = (float) ((double) 100 - floats[0]);

            // The detail view is hidden beyond 360 months or for daily and weekly compounding.
            if (x > 360) {
                detailLabel.setVisibility(android.view.View.GONE);
                detailValue.setVisibility(android.view.View.GONE);
                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
            } else if (duration_select < 2) {
                detailLabel.setVisibility(android.view.View.GONE);
                detailValue.setVisibility(android.view.View.GONE);
            } else {
                detailLabel.setVisibility(android.view.View.VISIBLE);
                detailValue.setVisibility(android.view.View.VISIBLE);
            }

            if (Double.parseDouble(string[0]) <= 0) {
                Toast.makeText(this, "Enter the valid " + tv[0].getText().toString(),
                        Toast.LENGTH_SHORT).show();
                cli = false;
            } else if (Double.parseDouble(string[1]) <= 0) {
                Toast.makeText(this, "Enter the valid " + tv[1].getText().toString(),
                        Toast.LENGTH_SHORT).show();
                cli = false;
            } else if (Double.parseDouble(string[2]) <= 0) {
                Toast.makeText(this, "Enter the valid " + tv[2].getText().toString(),
                        Toast.LENGTH_SHORT).show();
                cli = false;
            } else if (Double.parseDouble(string[0]) > Double.parseDouble(string[1])) {
                Toast.makeText(this,
                        "Enter valid values\n" + "Maturity amount > Deposit amount",
                        Toast.LENGTH_SHORT).show();
                cli = false;
            } else {
                cli = true;
            }
        }
    }

    /**
     * Same steps as calc and the same schedCalculated flag, so whichever runs first fills the
     * tables and the other does nothing.
     */
    public final void recalc() {
        if (!schedCalculated) {
            Double paid = Double.parseDouble(string[0]);
            Double[] rate = {0.0, 0.0, 0.0};
            Double interest = 0.00;
            doubles2[0][2] = paid;
            int year = 0;
            for (int i = 1; i <= x; i++) {
                if (i <= 1) {
                    doubles2[i][0] = paid;
                } else {
                    doubles2[i][0] = 0.0;
                }
                switch (duration_select) {
                    case 0:
                    case 1:
                    default:
                        break;
                    case 2:
                        rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                        break;
                    case 3:
                        if (i == 1) {
                            rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                        }
                        if (i > 2) {
                            if ((i - 1) % 3 == 0) {
                                rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                            }
                        }
                        break;
                    case 4:
                        if (i == 1) {
                            rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                        }
                        if (i > 2) {
                            if ((i - 1) % 6 == 0) {
                                rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                            }
                        }
                        break;
                    case 5:
                        if (i == 1) {
                            rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                        }
                        if (i > 2) {
                            if ((i - 1) % 12 == 0) {
                                rate[0] = CalcHelpers.multiplyBoxedDoubles(doubles[0], paid);
                            }
                        }
                        break;
                }
                doubles2[i][1] = rate[0];
                interest = ExportUtils.add(rate[0], interest);
                paid = ExportUtils.add(rate[0], doubles2[i - 1][2]);
                rate[1] = paid;
                doubles2[i][2] = rate[1];
                if (i % 12 == 0) {
                    year++;
                    if (year == 1) {
                        doubles3[year][0] = doubles2[0][2];
                    } else {
                        doubles3[year][0] = 0.0;
                    }
                    doubles3[year][1] = interest;
                    interest = 0.0;
                    doubles3[year][2] = rate[1];
                }
            }
            schedCalculated = true;
        }

    }
}
