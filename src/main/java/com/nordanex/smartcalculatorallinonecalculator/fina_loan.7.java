package com.nordanex.smartcalculatorallinonecalculator;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import c4.i_2;

import app.base.m_2;
import app.listeners.LoanDateSetListener;
import app.listeners.UiHelper;
import app.listeners.ViewUtils;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * These calculators read inputs as strings from labelString and write into result_views; each
 * calculate method reports success through result_ready.
 */
public class fina_loan extends m_2 implements AdapterView.OnItemSelectedListener {

    public TextView resultDetailedValue;
    public TextView ReslutDetailsTitle;
    public i_2 adView;
    public RelativeLayout l1;
    public LoanDateSetListener adHelper;
    public View Main;
    public Spinner spinner;
    public boolean adDismissed = false;
    public float height_of_banner = 0.0F;
    public float padding_of_banner = 0.0F;
    /**
     * This is 0 or 1 and selects how labelString[4] becomes months and compounding periods.
     */
    public int ratePeriodType = 0;
    /**
     * Indices 0, 1, 2 and 5 supply label text for validation messages; 11, 12 and 13 receive
     * results.
     */
    public final TextView[] result_views = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null};
    public final EditText[] inputFields = {null, null, null, null, null};
    /**
     * Each entry starts at "0", so parsing before any input fails validation with a toast instead
     * of throwing.
     */
    public final String[] labelString = {"0", "0", "0", "0", "0"};
    public final int[] dateValues;
    public final int[] endDate_values;
    public final String[] iDs;
    public final Double[] list;
    public boolean data_present;
    public int totalMonths;
    public final float[] results;
    public final int[] colors;
    public boolean result_ready;
    public boolean No_error;


    /**
     * This validates labelString[0], [1] and [4], then fills result_views 11 to 13, list[0] and
     * results; result_ready is true only when every check passes.
     */
    public final void calculateEMI2() {

        //validating each input value

        if (Double.parseDouble(labelString[0]) <= 0) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), result_views[0].getText().toString(), this, 0);
            No_error = false;
            result_ready = false;
        } else if (Double.parseDouble(labelString[1]) <= 0) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), result_views[1].getText().toString(), this, 0);
            No_error = false;
            result_ready = false;
        } else if (Double.parseDouble(labelString[4]) <= 0) {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(result_views[5], message, " in ");
            UiHelper.appendAndToast(message, spinner.getSelectedItem().toString(), this, 0);
            No_error = false;
            result_ready = false;
        } else {
            No_error = true;
        }

        //Now calculate if no fields are invalid

        if (No_error) {

            // If ratePeriodType is neither 0 nor 1, periods stays 0, growth becomes 0, and
            // totalMonths keeps the value from the previous calculation.
            Double periods = 0.0;

            //checking period is in months, years,

            if (ratePeriodType == 0) {
                // labelString[4] must hold a whole number here, because Integer.parseInt throws on
                // "2.5" even though Double.parseDouble accepted it. Each unit is one quarter: 4
                // gives 12 months and periods = 4.
                totalMonths = Integer.parseInt(labelString[4]) * 3;
                periods = Double.parseDouble(labelString[4]);
            } else if (ratePeriodType == 1) {
                // Each unit is a year of four quarterly periods: 2 gives 24 months and periods =
                // 8.
                totalMonths = Integer.parseInt(labelString[4]) * 12;
                periods = Double.parseDouble(labelString[4]) * 4.0;
            }

            // quarterly compounding factor from the annual rate
            Double quarterFactor = Double.parseDouble(labelString[1]) / 400.0 + 1.0;
            // quarterFactor splits the annual percent rate over four quarters, so 8 gives 1.02;
            // with periods = 4, growth = 1.02^4 - 1 ≈ 0.0824.
            Double growth = Math.pow(quarterFactor, periods) - 1.0;
            // quarterFactor^(1/3) is the per-month factor inside one quarter; for 1.02, discount =
            // 1 - 1.02^(-1/3) ≈ 0.00658.
            Double discount = 1.0 - Math.pow(quarterFactor, -0.3333333333333333);
            Double resultAmount = CalcHelpers.multiplyBoxedDoubles(ViewUtils.divide(discount, growth), Double.parseDouble(labelString[0]));
            // (1 - q^(-1/3)) / (q^(1/3) - 1) reduces to q^(-1/3), so monthlyRate is the one-month
            // discount factor, about 0.99342 for q = 1.02.
            Double monthlyRate = ViewUtils.divide(discount, Double.valueOf(Math.pow(quarterFactor, 0.3333333333333333) - 1.0));

            UiHelper.setLoanResultText(resultAmount, this, result_views[11]);
            Double total = Double.parseDouble(labelString[0]) * totalMonths;
            result_views[12].setText(formatAmount(String.valueOf(total)));

            UiHelper.setLoanResultText(CalcHelpers.subtractDoubles(total, resultAmount), this, result_views[13]);

            list[0] = monthlyRate;

            // results[0] is resultAmount as a percent of total and results[1] is the remainder, so
            // the pair always sums to 100.
            results[0] = UiHelper.computeFloatRatio(resultAmount, total, 100.0);
            results[1] = 100.0F - results[0];

            // Detail is shown only up to 360 months in both modes, which in month mode means at
            // most 120 units.
            if (ratePeriodType == 0) {
                // period in months
                if (totalMonths <= 360) {
                    resultDetailedValue.setVisibility(View.VISIBLE);
                    ReslutDetailsTitle.setVisibility(View.VISIBLE);
                } else {
                    resultDetailedValue.setVisibility(View.GONE);
                    ReslutDetailsTitle.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, 0).show();
                }
            } else if (ratePeriodType == 1) {
                //Period in  years
                if (totalMonths / 12.0 > 30.0) {
                    resultDetailedValue.setVisibility(View.GONE);
                    ReslutDetailsTitle.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_30_year_no_detail, 0).show();
                } else {
                    resultDetailedValue.setVisibility(View.VISIBLE);
                    ReslutDetailsTitle.setVisibility(View.VISIBLE);
                }
            }
            StringBuilder message;
            String detail;
            // The first checks are repeated here. result_ready is set true only when all three
            // inputs still pass; otherwise the matching toast is shown again and it stays false.
            if (Double.parseDouble(labelString[0]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[0].getText().toString();
            } else if (Double.parseDouble(labelString[1]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[1].getText().toString();
            } else if (!(Double.parseDouble(labelString[4]) <= 0)) {
                result_ready = true;
                return;
            } else {
                message = new StringBuilder("Enter the valid ");
                UiHelper.appendViewText(result_views[5], message, " in ");
                detail = spinner.getSelectedItem().toString();
            }

            UiHelper.appendAndToast(message, detail, this, 0);
            result_ready = false;
        }
    }


    /**
     * The inputs and term rules match calculateEMI2, but resultAmount divides by labelString[0],
     * and it is also stored in list[1].
     */
    public final void calculateInstallment() {

        //validating each input value

        if (Double.parseDouble(labelString[0]) <= 0) {
            UiHelper.appendAndToast(
                    new StringBuilder("Enter the valid "), result_views[0].getText().toString(),
                    this, 0);
            No_error = false;
            result_ready = false;
        } else if (Double.parseDouble(labelString[1]) <= 0) {
            UiHelper.appendAndToast(
                    new StringBuilder("Enter the valid "), result_views[1].getText().toString(),
                    this, 0);
            No_error = false;
            result_ready = false;
        } else if (!(Double.parseDouble(labelString[4]) <= 0)) {
            No_error = true;
        } else {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(result_views[5], message, " in ");
            UiHelper.appendAndToast(message, spinner.getSelectedItem().toString(), this, 0);
            No_error = false;
            result_ready = false;
        }

        //Now calculate if no fields are invalid

        if (No_error) {

            Double periods = 0.0;

            //checking period is in months, years,

            if (ratePeriodType == 0) {
                totalMonths = Integer.parseInt(labelString[4]) * 3;
                periods = Double.parseDouble(labelString[4]);
            } else if (ratePeriodType == 1) {
                totalMonths = Integer.parseInt(labelString[4]) * 12;
                periods = Double.parseDouble(labelString[4]) * 4.0;
            }

            // quarterly compounding factor from the annual rate
            Double quarterFactor = Double.parseDouble(labelString[1]) / 400.0 + 1.0;
            Double growth = Math.pow(quarterFactor, periods) - 1.0;
            Double discount = 1.0 - Math.pow(quarterFactor, -0.3333333333333333);
            Double resultAmount = ViewUtils.divide(ViewUtils.divide(discount, growth), Double.parseDouble(labelString[0]));
            Double monthlyRate = ViewUtils.divide(discount, Double.valueOf(Math.pow(quarterFactor, 0.3333333333333333) - 1.0));

            result_views[11].setText(formatAmount(String.valueOf(resultAmount)));
            // Here total multiplies the computed resultAmount, while calculateEMI2 multiplies the
            // entered labelString[0].
            Double total = resultAmount * totalMonths;

            UiHelper.setLoanResultText(total, this, result_views[12]);

            UiHelper.setLoanResultText(CalcHelpers.subtractDoubles(total, Double.parseDouble(labelString[0])), this, result_views[13]);

            list[0] = monthlyRate;
            list[1] = resultAmount;

            // This converts to float through the decimal text; NaN and Infinity still parse, since
            // Float.parseFloat accepts their String.valueOf forms.
            results[0] = Float.parseFloat(String.valueOf(Double.valueOf(total / Double.parseDouble(labelString[0]) * 100.0)));
            results[1] = 100.0F - results[0];

            if (ratePeriodType == 0) {
                // period in months
                if (totalMonths <= 360) {
                    resultDetailedValue.setVisibility(View.VISIBLE);
                    ReslutDetailsTitle.setVisibility(View.VISIBLE);
                } else {
                    resultDetailedValue.setVisibility(View.GONE);
                    ReslutDetailsTitle.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, 0).show();
                }
            } else if (ratePeriodType == 1) {
                //Period in  years
                if (totalMonths / 12.0 > 30.0) {
                    resultDetailedValue.setVisibility(View.GONE);
                    ReslutDetailsTitle.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_30_year_no_detail, 0).show();
                } else {
                    resultDetailedValue.setVisibility(View.VISIBLE);
                    ReslutDetailsTitle.setVisibility(View.VISIBLE);
                }
            }
            StringBuilder message;
            String detail;
            // This is the same re-check as in calculateEMI2.
            if (Double.parseDouble(labelString[0]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[0].getText().toString();
            } else if (Double.parseDouble(labelString[1]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[1].getText().toString();
            } else if (!(Double.parseDouble(labelString[4]) <= 0)) {
                result_ready = true;
                return;
            } else {
                message = new StringBuilder("Enter the valid ");
                UiHelper.appendViewText(result_views[5], message, " in ");
                detail = spinner.getSelectedItem().toString();
            }

            UiHelper.appendAndToast(message, detail, this, 0);
            result_ready = false;
        }
    }

    /**
     * This derives the term from labelString[0], the rate in [1] and the target in [2]. It
     * requires labelString[0] <= labelString[2].
     */
    public final void calculateMaturityTerm() {


        if (Double.parseDouble(labelString[0]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[0].getText().toString(), 0).show();
            No_error = false;
            result_ready = false;

        } else if (Double.parseDouble(labelString[1]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[1].getText().toString(), 0).show();
            No_error = false;
            result_ready = false;
        } else if (Double.parseDouble(labelString[2]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[2].getText().toString(), 0).show();
            No_error = false;
            result_ready = false;
        } else {

            if (Double.parseDouble(labelString[0]) > Double.parseDouble(labelString[2])) {
                Toast.makeText(this, "Enter valid values\nMaturity amount > Monthly amount", 0).show();
                No_error = false;
                result_ready = false;

            } else {
                No_error = true;
            }
        }


        //Now calculate if no fields are invalid

        if (No_error) {

            // This forces month mode, and ratePeriodType stays 0 after return, so the other
            // calculators read labelString[4] in month mode afterwards.
            ratePeriodType = 0;
            // quarterly compounding factor from the annual rate
            Double quarterFactor = Double.parseDouble(labelString[1]) / 400.0 + 1.0;

            // number of quarters needed to reach the maturity amount, rounded
            Double quarters = Math.round(Math.log(ViewUtils.multiply(Double.valueOf(1.0
                    - Math.pow(quarterFactor, -0.3333333333333333)), Double.parseDouble(labelString[2]))
                    / Double.parseDouble(labelString[0]) + 1.0) / Math.log(quarterFactor)) * 1.0;

            // quarters is already rounded, so totalMonths is always a multiple of 3. Example:
            // deposit 1000, maturity 13000 and rate 8 give log(1 + 0.00658 * 13) / log(1.02) ≈
            // 4.14, rounded to 4 quarters and 12 months.
            totalMonths = (int) Math.round(quarters * 3.0);
            StringBuilder period = new StringBuilder();
            ActivityHelpers.appendIntAndString(totalMonths, period, " M | ");
            String period_month_year = period.append(formatAmount(String.valueOf(totalMonths / 12.0))).append(" Y").toString();
            result_views[11].setText(period_month_year);
            Double monthlyRate = ViewUtils.divide(1.0 - Math.pow(quarterFactor, -0.3333333333333333),
                    Double.valueOf(Math.pow(quarterFactor, 0.3333333333333333) - 1.0));
            Double growth = Math.pow(quarterFactor, quarters) - 1.0;
            Double maturity = CalcHelpers.multiplyBoxedDoubles(ViewUtils.divide(1.0 - Math.pow(quarterFactor, -0.3333333333333333), growth), Double.parseDouble(labelString[0]));

            // The comparison is exact, so any difference from the rounded term, even a tiny one,
            // takes this branch and replaces the entered amount.
            if (!(Double.parseDouble(labelString[2]) == maturity)) {

                if (Double.parseDouble(labelString[0]) > Double.parseDouble(labelString[2])) {
                    Toast.makeText(this, "Enter valid values\nMaturity amount > Monthly deposit", 0).show();
                    result_ready = false;

                } else {
                    // Overwriting labelString[2] changes the ratio in results[0] and the re-check
                    // below, which can now fail if the recomputed amount is not above
                    // labelString[0].
                    labelString[2] = String.valueOf(maturity);
                    inputFields[2].setText(formatAmount(String.valueOf(maturity)));
                    if (Double.parseDouble(labelString[2]) <= 0) {
                        Toast.makeText(this, "Entered maturity amount is less than expected", 0).show();
                    } else {
                        Toast.makeText(this, "Maturity amount is recalculated", 0).show();
                    }

                }

            }
            Double total = Double.parseDouble(labelString[0]) * totalMonths;


            UiHelper.setLoanResultText(total, this, result_views[12]);
            UiHelper.setLoanResultText(CalcHelpers.subtractDoubles(total, Double.parseDouble(labelString[2])), this, result_views[13]);


            list[0] = monthlyRate;

            results[0] = Float.parseFloat(String.valueOf(Double.valueOf(total / Double.parseDouble(labelString[2]) * 100.0)));
            results[1] = 100.0F - results[0];

            // The same 360-month limit applies here, since ratePeriodType was forced to 0.
            if (totalMonths > 360) {
                resultDetailedValue.setVisibility(View.GONE);
                ReslutDetailsTitle.setVisibility(View.GONE);
                Toast.makeText(this, R.string.loan_above_360_months_no_detail, 0).show();
            } else {
                resultDetailedValue.setVisibility(View.VISIBLE);
                ReslutDetailsTitle.setVisibility(View.VISIBLE);
            }
            // This re-check is needed because labelString[2] may have been replaced above;
            // result_ready becomes true only if every input still passes.
            if (!(Double.parseDouble(labelString[0]) <= 0)) {

                if (Double.parseDouble(labelString[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + result_views[1].getText().toString(), 0).show();
                    result_ready = false;

                } else if (Double.parseDouble(labelString[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + result_views[2].getText().toString(), 0).show();
                    result_ready = false;

                } else {

                    if (Double.parseDouble(labelString[0]) > Double.parseDouble(labelString[2])) {
                        Toast.makeText(this, "Enter valid values\nMaturity amount > Monthly amount", 0).show();
                        result_ready = false;

                    } else {
                        result_ready = true;
                        return;
                    }
                }

            } else {
                Toast.makeText(this, "Enter the valid " + result_views[0].getText().toString(), 0).show();
                result_ready = false;

            }
        }

    }

    /**
     * This reports total change, annual rate and elapsed months and years between the dates in
     * dateValues and endDate_values.
     */
    public final void calculateDateRange() {

        Double ratioOfValues;
        String formattedNumber;
        if (Double.parseDouble(labelString[0]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[0].getText().toString(), 0).show();
            No_error = false;
            result_ready = false;
        } else if (Double.parseDouble(labelString[1]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[1].getText().toString(), 0).show();
            No_error = false;
            result_ready = false;
        } else {
            No_error = true;
        }

        if (No_error) {

            // This is the relative change from labelString[0] to labelString[1]: 100 to 150 gives
            // 0.5, shown as 50 %.
            ratioOfValues = ((Double.parseDouble(labelString[1]) - Double.parseDouble(labelString[0])) / Double.parseDouble(labelString[0]));

            formattedNumber = formatAmount(String.valueOf(Double.valueOf((ratioOfValues) * 100))) + " %";

            result_views[11].setText(formattedNumber);

            // This turns the change into a growth multiple (0.5 becomes 1.5) for the annual root
            // below.
            ratioOfValues += 1.0;

            StringBuilder difference = new StringBuilder();
            // dateValues must hold day, month and year in that order to match the dd/MM/yyyy
            // pattern below; endDate_values follows the same order.
            ActivityHelpers.appendIntAndString(dateValues[0], difference, "/");
            ActivityHelpers.appendIntAndString(dateValues[1], difference, "/");
            String result1 = CalcHelpers.appendIntAsString(dateValues[2], difference);

            difference = new StringBuilder();
            ActivityHelpers.appendIntAndString(endDate_values[0], difference, "/");
            ActivityHelpers.appendIntAndString(endDate_values[1], difference, "/");
            String result2 = CalcHelpers.appendIntAsString(endDate_values[2], difference);


            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");

            double differenceYears = 0;
            try {
                Date date1 = myFormat.parse(result1);
                Date date2 = myFormat.parse(result2);
                long diff = date1.getTime();
                long diff2 = date2.getTime();

                // Equal or reversed dates leave differenceYears at 0, and so does a
                // ParseException; either way result_ready ends false below.
                if (diff < diff2) {

                    Period period = new Period(diff, diff2, PeriodType.yearMonthDay());
                    int years = period.getYears();
                    int months = period.getMonths();
                    // Days are counted against a 365-day year: 2 years, 6 months and 0 days give
                    // 2.5.
                    differenceYears = period.getDays() / 365.0 + (months / 12.0 + years);
                } else {
                    // Duration 1 is Toast.LENGTH_LONG; the other toasts pass 0, which is
                    // LENGTH_SHORT.
                    Toast.makeText(this, "The starting date must be less than the ending date", 1).show();
                    differenceYears = 0.0;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // yearly growth rate over the period
            formattedNumber = formatAmount(String.valueOf(Double.valueOf((Math.pow(ratioOfValues, 1.0 / differenceYears) - 1.0) * 100.0))) + " %";


            // With differenceYears at 0 the exponent 1 / 0.0 is Infinity, and the text is still
            // set from it. Example: 1.5 over 2.5 years gives 1.5^0.4 - 1 ≈ 17.61 %.
            result_views[12].setText(formattedNumber);

            // 2.5 years shows as 30 M and 2.5 Y, as rendered by formatAmount.
            formattedNumber = formatAmount((String.valueOf(differenceYears * 12))) + " M" +
                    " | " + formatAmount(String.valueOf(differenceYears)) + " Y";


            result_views[13].setText(formattedNumber);
            if (!(Double.parseDouble(labelString[0]) <= 0)) {

                if (Double.parseDouble(labelString[1]) <= 0) {

                    Toast.makeText(this, "Enter the valid " + result_views[1].getText().toString(), 0).show();
                    result_ready = false;

                } else if (!(differenceYears <= 0)) {
                    result_ready = true;
                } else {
                    result_ready = false;
                }
            } else {
                Toast.makeText(this, "Enter the valid " + result_views[0].getText().toString(), 0).show();
                result_ready = false;

            }
        }
    }

    /**
     * This reports absolute and annual growth from labelString[0] to labelString[1] over the term
     * in labelString[4].
     */
    public final void calculateInterestRate() {
        double years = 0;
        String formattedRate;

        //validating each input value

        if (Double.parseDouble(labelString[0]) <= 0) {
            UiHelper.appendAndToast(
                    new StringBuilder("Enter the valid "), result_views[0].getText().toString(),
                    this, 0);
            No_error = false;
            result_ready = false;
        } else if (Double.parseDouble(labelString[1]) <= 0) {
            UiHelper.appendAndToast(
                    new StringBuilder("Enter the valid "), result_views[1].getText().toString(),
                    this, 0);
            No_error = false;
            result_ready = false;
        } else if (!(Double.parseDouble(labelString[4]) <= 0)) {
            No_error = true;
        } else {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(result_views[5], message, " in ");
            UiHelper.appendAndToast(message, spinner.getSelectedItem().toString(), this, 0);
            No_error = false;
            result_ready = false;
        }

        //Now calculate if no fields are invalid

        if (No_error) {

            //checking period is in months or years

            if (ratePeriodType == 0) {
                // period in months
                totalMonths = Integer.parseInt(labelString[4]);
                // Unlike calculateEMI2, month mode here counts each unit as one month, not three:
                // 24 gives years = 2.
                years = totalMonths / 12.0;
            } else if (ratePeriodType == 1) {
                totalMonths = Integer.parseInt(labelString[4]) * 12;
                years = Double.parseDouble(labelString[4]) * 1.0;
            }

            // This is the same relative change as in calculateDateRange: 100 to 150 gives 50 %.
            formattedRate = formatAmount(String.valueOf(Double.valueOf((Double.parseDouble(labelString[1]) - Double.parseDouble(labelString[0]))
                    / Double.parseDouble(labelString[0]) * 100.0))) + " %";
            result_views[11].setText(formattedRate);

            double difference = Double.parseDouble(labelString[1]) - Double.parseDouble(labelString[0]);
            // yearly growth rate over the period
            formattedRate = formatAmount(String.valueOf(Double.valueOf((Math.pow(ViewUtils.divideThenAdd(labelString[0], difference, 1.0), 1.0 / years) - 1.0)
                    * 100.0))) + " %";

            // years is the root taken for the annual rate; it stays 0 if ratePeriodType is neither
            // 0 nor 1, which makes the exponent Infinity.
            result_views[12].setText(formattedRate);

            StringBuilder message;
            String detail;
            // This is the same re-check as in calculateEMI2.
            if (Double.parseDouble(labelString[0]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[0].getText().toString();
            } else if (Double.parseDouble(labelString[1]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[1].getText().toString();
            } else if (!(Double.parseDouble(labelString[4]) <= 0)) {
                result_ready = true;
                return;
            } else {
                message = new StringBuilder("Enter the valid ");
                UiHelper.appendViewText(result_views[5], message, " in ");
                detail = spinner.getSelectedItem().toString();
            }

            UiHelper.appendAndToast(message, detail, this, 0);
            result_ready = false;
        }
    }

}
