package com.nordanex.smartcalculatorallinonecalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.LoanDateSetListener;
import helpers.MathHelpers;
import helpers.StringHelpers;
import app.listeners.UiHelper2;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Holds the rule of 72 and 114, loan and compound interest calculations, and the end and maturity
 * date display. Each calculate method sets inputsValid and resultReady, and the date methods read
 * what it stored.
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener {
    private static final double MONTHS_PER_YEAR_DOUBLE = 12.0;
    private static final double RULE_OF_72_NUMERATOR = 72.0;
    private static final double RULE_OF_114_NUMERATOR = 114.0;
    private static final double DAYS_PER_YEAR_DOUBLE = 365.0;
    public TextView headerText;
    public TextView detailLabel;
    public TextView detailValue;
    public LoanDateSetListener adHelper;
    public View adContainer;
    public Spinner periodSpinner;
    public int bannerLoadAttempts = 0;
    public String commaSeparator = "";
    public int decimalPlaces = 2;
    public int tenureUnit = 0;
    public int compoundFrequency = 4;
    /**
     * Sixteen view slots, indices 0 to 15. Slots 11 to 14 show results and 15 the loan end date.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null};
    /**
     * Every input starts as "0", so Double.parseDouble succeeds before anything is entered. Index
     * 4 is the tenure.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0"};
    public int age = 0;
    public final int[] dateValues;
    /**
     * Day, month and year of the last computed end or maturity date.
     */
    public final int[] endDate;
    public final String[] fieldLabels;
    public final Double[] summaryValues;
    public boolean adDismissed;
    public int totalDays;
    public int totalMonths;
    public final Double[][] schedule;
    public final float[] percentages;
    public final int[] colorIds;
    public boolean resultReady;
    public boolean inputsValid;

    // Years to double (rule of 72) and to triple (rule of 114) the amount
    public final void calculateRuleOf72() {
        // Here inputValues[0] is the rate and inputValues[1] the amount. A rate of 0 or less is
        // rejected before it divides 72 and 114.
        if (Double.parseDouble(inputValues[0]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (inputValues[1].contains(getResources().getString(R.string.subtractText))) {
            Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
            resultReady = false;
            inputsValid = false;
        } else {
            inputsValid = true;
        }
        if (inputsValid) {
            // Example: a rate of 8 gives 72 / 8 = 9 years to double and 114 / 8 = 14.25 years to
            // triple.
            resultViews[11].setText(formatAmount(String.valueOf(RULE_OF_72_NUMERATOR / Double.parseDouble(inputValues[0]))) + " Years");
            ActivityHelpers.setLoanResultText(CalcHelpers.multiplyStringAsDouble(inputValues[1], 2.0), fina_loan.this, resultViews[12]);
            resultViews[13].setText(formatAmount(String.valueOf(RULE_OF_114_NUMERATOR / Double.parseDouble(inputValues[0]))) + " Years");
            ActivityHelpers.setLoanResultText(CalcHelpers.multiplyStringAsDouble(inputValues[1], 3.0), fina_loan.this, resultViews[14]);
            // The results are already shown at this point. resultReady stays false if either input
            // contains the minus text.
            if (inputValues[0].contains(getResources().getString(R.string.subtractText))) {
                Toast.makeText(this, "Invalid interest rate", Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (inputValues[1].contains(getResources().getString(R.string.subtractText))) {
                Toast.makeText(this, "Invalid interest amount", Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else {
                resultReady = true;
            }
        }
    }

    public final void calculateEmi() {
        // The rate in inputValues[1] must be above zero, because it divides the principal in the
        // fee formula below.
        if (Double.parseDouble(inputValues[0]) <= 0.0) {
            ActivityHelpers.appendAndToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0.0) {
            ActivityHelpers.appendAndToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0.0) {
            StringBuilder builder = new StringBuilder("Enter the valid ");
            ActivityHelpers.appendViewText(resultViews[5], builder, " in ");
            ActivityHelpers.appendAndToast(builder, periodSpinner.getSelectedItem().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }
        if (inputsValid) {
            if (tenureUnit == 0) {
                // The tenure text must be a whole number for Integer.parseInt. A unit other than 0
                // or 1 leaves totalMonths from the previous calculation.
                totalMonths = Integer.parseInt(inputValues[4]);
            } else if (tenureUnit == 1) {
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
            }
            Double monthlyInterestRate = ActivityHelpers.parseAndDivide(inputValues[1], 12.0, 100.0);
            Double monthlyFee = CalcHelpers.multiplyBoxedDoubles(1.0 - 1.0 / Math.pow(monthlyInterestRate + 1.0, totalMonths), Double.parseDouble(inputValues[0]) / monthlyInterestRate);
            Double principal = Double.parseDouble(inputValues[0]);
            resultViews[11].setText(formatAmount(String.valueOf(monthlyFee)));
            Double totalCost = principal * totalMonths;
            resultViews[13].setText(formatAmount(String.valueOf(totalCost)));
            ActivityHelpers.setLoanResultText(CalcHelpers.difference(monthlyFee, totalCost), fina_loan.this, resultViews[12]);
            summaryValues[0] = monthlyInterestRate;
            summaryValues[1] = principal;
            summaryValues[2] = monthlyFee;
            percentages[0] = ActivityHelpers.computeFloatRatio(totalCost, monthlyFee, 100.0);
            percentages[1] = 100.0F - percentages[0];
            if (tenureUnit == 0) {
                // 360 months and 30 years are the same limit. Beyond it the detail views are
                // hidden and a toast is shown.
                if (totalMonths <= 360) {
                    detailLabel.setVisibility(View.VISIBLE);
                    detailValue.setVisibility(View.VISIBLE);
                } else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(fina_loan.this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 1) {
                if (totalMonths / MONTHS_PER_YEAR_DOUBLE > 30) {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(fina_loan.this, R.string.loan_above_30_year_no_detail, Toast.LENGTH_SHORT).show();
                } else {
                    detailLabel.setVisibility(View.VISIBLE);
                    detailValue.setVisibility(View.VISIBLE);
                }
            }
            if (Double.parseDouble(inputValues[0]) <= 0.0) {
                Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[0].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[1]) <= 0.0) {
                Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[1].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else {
                // resultReady is set only here, after the same checks run again on the same
                // inputs.
                resultReady = true;
            }
        }
    }

    public final void showLoanEndDate() {
        int intYear = 0;
        int intMonth = 0;
        int intDay = 0;
        DateTime date;
        // Runs only after a calculation left both flags true. totalMonths and totalDays come from
        // that calculation.
        if (inputsValid && resultReady) {
            // age selects between two unit layouts. Below 18, units 0 and 1 are months and years.
            // Otherwise 0, 1 and 2 are days, months and years, as in calculateCompoundInterest.
            if (age < 18) {
                if (tenureUnit == 0) {
                    intMonth = totalMonths;
                } else if (tenureUnit == 1) {
                    // Years are rounded from months: 30 months gives Math.round(2.5) = 3 years,
                    // and 17 months gives 1.
                    intYear = (int) Math.round((totalMonths / MONTHS_PER_YEAR_DOUBLE));
                }
            } else {
                if (tenureUnit == 0) {
                    intDay = (int) Math.round(totalDays);
                } else if (tenureUnit == 1) {
                    intMonth = totalMonths;
                } else if (tenureUnit == 2) {
                    intYear = (int) Math.round((totalMonths / MONTHS_PER_YEAR_DOUBLE));
                }
            }
            // No date results when all offsets are zero, for example 0 days, or fewer than 6
            // months rounding to 0 years.
            if (!(intYear > 0 || intMonth > 0 || intDay > 0)) {
                Toast.makeText(fina_loan.this, "Invalid loan tenure ", Toast.LENGTH_SHORT).show();
            } else {
                long millis;
                StringBuilder stringBuilder = new StringBuilder();
                StringHelpers.appendIntAndString(dateValues[0], stringBuilder, "/");
                StringHelpers.appendIntAndString(dateValues[1], stringBuilder, "/");
                String string = CalcHelpers.appendIntAndBuild(dateValues[2], stringBuilder);
                // dateValues holds day, month and year in that order to match "dd/MM/yyyy".
                // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the
                // next month instead of failing.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date newDate = formatter.parse(string);
                    millis = newDate.getTime();
                    // For any tenure unit only one of intDay, intMonth and intYear is nonzero, so
                    // the order of the plus calls does not change the result. Joda-Time plusMonths
                    // clamps to the last valid day, so 31/01 plus one month lands on the last day
                    // of February.
                    date = new DateTime(millis).plusDays(intDay).plusMonths(intMonth).plusYears(intYear);
                    endDate[0] = date.getDayOfMonth();
                    endDate[1] = date.getMonthOfYear();
                    endDate[2] = date.getYear();
                    resultViews[15].setText(formatDate(endDate[0], endDate[1], endDate[2]));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void showMaturityDate() {
        // No validity check here; it adds whatever totalMonths the last calculation stored. For a
        // day-based tenure that is days / 31 rounded, so 45 days adds 1 month and under 31 days
        // adds none. It overwrites endDate, the same array showLoanEndDate writes.
        int intMonth = totalMonths;
        DateTime date;
        StringBuilder stringBuilder = new StringBuilder();
        StringHelpers.appendIntAndString(dateValues[0], stringBuilder, "/");
        StringHelpers.appendIntAndString(dateValues[1], stringBuilder, "/");
        String string = CalcHelpers.appendIntAndBuild(dateValues[2], stringBuilder);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date newDate = formatter.parse(string);
            long millis = newDate.getTime();
            date = new DateTime(millis).plusDays(0).plusMonths(intMonth).plusYears(0);
            endDate[0] = date.getDayOfMonth();
            endDate[1] = date.getMonthOfYear();
            endDate[2] = date.getYear();
            String maturityDateText = formatDate(endDate[0], endDate[1], endDate[2]);
            headerText.setText(maturityDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public final void calculateCompoundInterest() {
        if (Double.parseDouble(inputValues[0]) <= 0.0) {
            ActivityHelpers.appendAndToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0.0) {
            ActivityHelpers.appendAndToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0.0) {
            StringBuilder builder = new StringBuilder("Enter the valid ");
            ActivityHelpers.appendViewText(resultViews[5], builder, " in ");
            ActivityHelpers.appendAndToast(builder, periodSpinner.getSelectedItem().toString(), this, 0);
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }
        if (inputsValid) {
            double years = 0.0;
            if (tenureUnit == 0) {
                // The tenure text goes through Integer.parseInt, so it must be a whole number.
                // "1.5" passes the check above but throws NumberFormatException here.
                totalDays = Integer.parseInt(inputValues[4]);
                // Days turn into months at 31 days each, rounded: 100 days gives 3.23, so 3
                // months.
                Double d = CalcHelpers.divideToDouble(inputValues[4], 31.0);
                if (d < 1.0) {
                    totalMonths = 0;
                } else {
                    totalMonths = (int) Math.round(d.doubleValue());
                }
            } else if (tenureUnit == 1) {
                totalMonths = Integer.parseInt(inputValues[4]);
            } else if (tenureUnit == 2) {
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
            }
            // years keeps its fractional part for the compound exponent: 100 days is about 0.274
            // years and 18 months is 1.5.
            if (tenureUnit == 0) {
                years = Double.parseDouble(inputValues[4]) / DAYS_PER_YEAR_DOUBLE;
            } else if (tenureUnit == 1) {
                years = Double.parseDouble(inputValues[4]) / 12.0;
            } else if (tenureUnit == 2) {
                years = Double.parseDouble(inputValues[4]);
            }
            Double interestRate = CalcHelpers.divideToDouble(inputValues[1], 100.0);
            // Compounded quarterly
            Double compoundsPerYear = 4.0;
            double ratePerPeriod = interestRate / compoundsPerYear + 1.0;
            // Amount = principal × (1 + rate / 4)^(4 × years). Example: 1000 at 8 for one year
            // gives 1000 × 1.02^4 ≈ 1082.43.
            Double ciAmount = CalcHelpers.multiplyBoxedDoubles(Math.pow(ratePerPeriod, years * compoundsPerYear), Double.parseDouble(inputValues[0]));
            resultViews[11].setText(formatAmount(String.valueOf(ciAmount)));
            double interestEarned = ciAmount;
            ActivityHelpers.setLoanResultText(CalcHelpers.parseAndSubtract(inputValues[0], interestEarned), fina_loan.this, resultViews[12]);
            Double monthlyInterestRate = ActivityHelpers.parseAndDivide(inputValues[1], 12.0, 100.0);
            // When totalMonths is 0, powResult is 1, so d and EMI are 0.
            Double powResult = Math.pow(MathHelpers.add(monthlyInterestRate, 1.0), totalMonths);
            Double d = MathHelpers.divide(UiHelper2.subtractDoubles(powResult, 1.0), powResult);
            double principal = Double.parseDouble(inputValues[0]);
            Double EMI = CalcHelpers.multiplyBoxedDoubles(d, monthlyInterestRate * principal);
            summaryValues[0] = monthlyInterestRate;
            summaryValues[1] = EMI;
            // percentages[1] is set as the remainder, so the two shares always sum to 100.
            percentages[0] = ActivityHelpers.computeFloatRatio(ciAmount, Double.parseDouble(inputValues[0]), 100.0);
            percentages[1] = 100.0F - percentages[0];
            if (tenureUnit == 0) {
                // 10950 days is 30 × 365, the same limit as 360 months or 30 years for the other
                // units. The detail views also need compoundFrequency of at least 2.
                if (totalDays <= 10950) {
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
                    Toast.makeText(fina_loan.this, R.string.loan_above_10950_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 1) {
                if (totalMonths <= 360) {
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
                    Toast.makeText(fina_loan.this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (tenureUnit == 2) {
                if (totalMonths / MONTHS_PER_YEAR_DOUBLE > 30) {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(fina_loan.this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                } else {
                    if (compoundFrequency < 2) {
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    } else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                }
            }
            StringBuilder builder;
            String text;
            if (Double.parseDouble(inputValues[0]) <= 0.0) {
                builder = new StringBuilder("Enter the valid ");
                text = resultViews[0].getText().toString();
            } else if (!(Double.parseDouble(inputValues[1]) <= 0.0)) {
                if (!(Double.parseDouble(inputValues[4]) <= 0.0)) {
                    // resultReady becomes true only on this path, after all three inputs are
                    // positive.
                    resultReady = true;
                    return;
                }
                builder = new StringBuilder("Enter the valid ");
                ActivityHelpers.appendViewText(resultViews[5], builder, " in ");
                text = periodSpinner.getSelectedItem().toString();
            } else {
                builder = new StringBuilder("Enter the valid ");
                text = resultViews[1].getText().toString();
            }
            ActivityHelpers.appendAndToast(builder, text, this, 0);
            resultReady = false;
        }
    }

    // Inserts the group separator into the integer part of the number
    public final String insertSeparators(String value) {
        // Only the part before the first "." is grouped; the fraction is kept as it is.
        String returnVal = value;
        StringBuilder strBuild = new StringBuilder(value);
        int sLength;
        int deleteAt;
        if (value.contains(".")) {
            sLength = value.indexOf(".");
        } else {
            sLength = value.length();
        }
        if (decimalPlaces == 1) {
            if (sLength >= 0 && sLength <= 3) {
                // A length of 0 means the value starts with ".", so a "0" is put in front: ".5"
                // becomes "0.5". Lengths 1 to 3 need no separator and pass through unchanged.
                if (sLength == 0) {
                    String appendZero = CalcHelpers.insertAtIndex(value, 0, "0");
                    returnVal = appendZero;
                }
            } else if (sLength == 4 || sLength == 7 || sLength == 10 || sLength == 13 || sLength == 16 || sLength == 19 || sLength == 22 || sLength == 25 || sLength == 28 || sLength == 31 || sLength == 34 || sLength == 37 || sLength == 40 || sLength == 43 || sLength == 46 || sLength == 49 || sLength == 52 || sLength == 55 || sLength == 58 || sLength == 61 || sLength == 64 || sLength == 67 || sLength == 70 || sLength == 73 || sLength == 76 || sLength == 79 || sLength == 82 || sLength == 85 || sLength == 88 || sLength == 91 || sLength == 94 || sLength == 97 || sLength == 100) {
                // With decimalPlaces 1 the integer part gets groups of three. The first group
                // holds sLength mod 3 digits, so it starts at 1, 2 or 3. Each insert makes the
                // text one longer, so sLength grows along with pos. The step of 4 skips three
                // digits plus a one-character separator. Example: "1234567" becomes "1,234,567".
                for (int pos = 1; pos < sLength; sLength++, pos += 4) {
                    strBuild.insert(pos, commaSeparator);
                    returnVal = strBuild.toString();
                }
            } else if (sLength == 5 || sLength == 8 || sLength == 11 || sLength == 14 || sLength == 17 || sLength == 20 || sLength == 23 || sLength == 26 || sLength == 29 || sLength == 32 || sLength == 35 || sLength == 38 || sLength == 41 || sLength == 44 || sLength == 47 || sLength == 50 || sLength == 53 || sLength == 56 || sLength == 59 || sLength == 62 || sLength == 65 || sLength == 68 || sLength == 71 || sLength == 74 || sLength == 77 || sLength == 80 || sLength == 83 || sLength == 86 || sLength == 89 || sLength == 92 || sLength == 95 || sLength == 98 || sLength == 101) {
                for (int pos = 2; pos < sLength; sLength++, pos += 4) {
                    strBuild.insert(pos, commaSeparator);
                    returnVal = strBuild.toString();
                }
            } else if (sLength == 6 || sLength == 9 || sLength == 12 || sLength == 15 || sLength == 18 || sLength == 21 || sLength == 24 || sLength == 27 || sLength == 30 || sLength == 33 || sLength == 36 || sLength == 39 || sLength == 42 || sLength == 45 || sLength == 48 || sLength == 51 || sLength == 54 || sLength == 57 || sLength == 60 || sLength == 63 || sLength == 66 || sLength == 69 || sLength == 72 || sLength == 75 || sLength == 78 || sLength == 81 || sLength == 84 || sLength == 87 || sLength == 90 || sLength == 93 || sLength == 96 || sLength == 99 || sLength == 102) {
                for (int pos = 3; pos < sLength; sLength++, pos += 4) {
                    strBuild.insert(pos, commaSeparator);
                    returnVal = strBuild.toString();
                }
            } else {
                // An integer part longer than the listed lengths gives an empty string.
                returnVal = "";
            }
        } else if (sLength >= 0 && sLength <= 3) {
            if (sLength == 0) {
                String appendZero = CalcHelpers.insertAtIndex(value, 0, "0");
                returnVal = appendZero;
            }
        } else if (sLength == 4 || sLength == 6 || sLength == 8 || sLength == 10 || sLength == 12 || sLength == 14 || sLength == 16 || sLength == 18 || sLength == 20 || sLength == 22 || sLength == 24 || sLength == 26 || sLength == 28 || sLength == 30 || sLength == 32 || sLength == 34 || sLength == 36 || sLength == 38 || sLength == 40 || sLength == 42 || sLength == 44 || sLength == 46 || sLength == 48 || sLength == 50 || sLength == 52 || sLength == 54 || sLength == 56 || sLength == 58 || sLength == 60 || sLength == 62 || sLength == 64 || sLength == 66 || sLength == 68 || sLength == 70 || sLength == 72 || sLength == 74 || sLength == 76 || sLength == 78 || sLength == 80 || sLength == 82 || sLength == 84 || sLength == 86 || sLength == 88 || sLength == 90 || sLength == 92 || sLength == 94 || sLength == 96 || sLength == 98 || sLength == 100) {
            // Otherwise digits are grouped in twos from the left. The separator two places before
            // the decimal point, or before the end, is then removed so the last group has three
            // digits. Example: "123456" becomes "1,23,45,6" and then "1,23,456".
            for (int pos = 1; pos < sLength; sLength++, pos += 3) {
                strBuild.insert(pos, commaSeparator);
                returnVal = strBuild.toString();
            }
            if (returnVal.contains(".")) {
                deleteAt = returnVal.indexOf(".") - 2;
            } else {
                deleteAt = returnVal.length() - 2;
            }
            // Counting back two characters lands on a separator only when commaSeparator is
            // exactly one character.
            strBuild.deleteCharAt(deleteAt);
            returnVal = strBuild.toString();
        } else if (sLength == 5 || sLength == 7 || sLength == 9 || sLength == 11 || sLength == 13 || sLength == 15 || sLength == 17 || sLength == 19 || sLength == 21 || sLength == 23 || sLength == 25 || sLength == 27 || sLength == 29 || sLength == 31 || sLength == 33 || sLength == 35 || sLength == 37 || sLength == 39 || sLength == 41 || sLength == 43 || sLength == 45 || sLength == 47 || sLength == 49 || sLength == 51 || sLength == 53 || sLength == 55 || sLength == 57 || sLength == 59 || sLength == 61 || sLength == 63 || sLength == 65 || sLength == 67 || sLength == 69 || sLength == 71 || sLength == 73 || sLength == 75 || sLength == 77 || sLength == 79 || sLength == 81 || sLength == 83 || sLength == 85 || sLength == 87 || sLength == 89 || sLength == 91 || sLength == 93 || sLength == 95 || sLength == 97 || sLength == 99 || sLength == 101) {
            // An odd length starts with a two-digit group. Example: "1234567" becomes "12,34,56,7"
            // and then "12,34,567".
            for (int pos = 2; pos < sLength; sLength++, pos += 3) {
                strBuild.insert(pos, commaSeparator);
                returnVal = strBuild.toString();
            }
            if (returnVal.contains(".")) {
                deleteAt = returnVal.indexOf(".") - 2;
            } else {
                deleteAt = returnVal.length() - 2;
            }
            strBuild.deleteCharAt(deleteAt);
            returnVal = strBuild.toString();
        } else {
            returnVal = "";
        }
        return returnVal;
    }

    public final String formatAmount(String amount) {
        String value;
        double d = 0.0;
        // For a finite double, String.valueOf always contains ".", even in exponent form such as
        // "1.0E10", so the results computed here take this branch. "NaN" and "Infinity" have no
        // "." and go straight to localizeDigits.
        if (amount.contains(".")) {
            d = Double.parseDouble(amount);
            DecimalFormat df = CalcHelpers.createDecimalFormat("#", 2);
            value = localizeDigits(df.format(d));
        } else {
            value = localizeDigits(amount);
        }
        return value;
    }

}
