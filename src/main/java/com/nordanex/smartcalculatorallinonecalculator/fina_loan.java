package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.pdf.PdfDocument;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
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

import c4.e_2;
import c4.f_2;
import c4.i_2;
import calc.MathHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import app.base.m_2;
import app.listeners.CalcHelpers;
import app.listeners.FinaLoanAdCallback;
import app.listeners.LoanAdListener;
import app.listeners.LoanDateSetListener;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;
import app.listeners.ViewUtils;
import java.util.Calendar;
import o4.a_2;

/**
 * Loan screen that computes compound maturity or the implied annual rate from five text inputs. It
 * keeps the results in parallel arrays so the detail schedule and charts can read them after a
 * calculation.
 */
public class fina_loan extends m_2 implements AdapterView.OnItemSelectedListener {
    public static final int NO_SELECTION = 0;

    public LinearLayout chartLayout;
    public PdfDocument pdfDocument;
    public TableLayout dateLayout;
    public LinearLayout pdfLayout;
    public TableRow firstRow;
    public TableRow secondRow;
    public TableRow thirdRow;
    public TableRow fourthRow;
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView thirdLabel;
    public TextView fourthLabel;
    public TextView fifthLabel;
    public TextView sixthLabel;
    public TextView seventhLabel;
    public TextView detailLabel;
    public TextView detailValue;
    public TextView eighthLabel;
    public a_2 interstitialAd;
    public FrameLayout adContainer;
    public i_2 adView;
    public RelativeLayout resultLayout;
    public LoanDateSetListener startDateListener;
    public LoanDateSetListener endDateListener;
    public View firstView;
    public View secondView;
    public Dialog infoDialog;
    public View thirdView;
    public SharedPreferences prefs;
    public Spinner tenureSpinner;
    public Spinner frequencySpinner;
    public ScrollView scrollView;
    public View contentView;
    public PieChart pieChart;
    public LineChart lineChart;
    public LinearLayout contentLayout;
    public Dialog pdfDialog;
    public boolean bannerLoaded = false;
    public float bannerHeight = 0.0f;
    public float bannerPadding = 0.0f;
    public int bannerLoadAttempts = 0;
    public boolean interstitialDisabled = false;
    public int interstitialAttempts = 0;
    public boolean dialogShown = false;
    public String savedText = "";
    public boolean resultShown = false;
    public boolean scheduleShown = false;
    public int decimalPlaces = 2;
    public boolean useGrouping = true;
    public boolean firstSelection = true;
    /**
     * 0 is days, 1 is months and 2 is years. Any other value gives a zero tenure in years and
     * leaves totalMonths unchanged.
     */
    public int tenureUnit = 0;
    /**
     * Indexes calculateCompound's periods-per-year table: 0=365, 1=52, 2=12, 3=4, 4=2, 5=1. The
     * default 4 compounds twice a year. Values outside 0–5 leave the periods at 0.
     */
    public int compoundFrequency = 4;
    public final LinearLayout[] rowLayouts = new LinearLayout[31];
    public int rowCount = 0;
    public final TableRow[] tableRows = {null, null, null, null, null, null, null, null, null, null, null};
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null};
    public final EditText[] inputFields = {null, null, null, null, null};
    /**
     * Starts as "0" so Double.parseDouble succeeds before any entry. The calculators read only
     * indexes 0, 1 and 4.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0"};
    public int selectedInput = 0;
    public int cursorPosition = 0;
    public int inputCount = 3;
    public final Calendar calendar;
    public final int[] startDateParts;
    public final int[] endDateParts;
    public final String[] monthNames;
    public final String[] frequencyNames;
    public final Double[] summaryValues;
    public boolean detailShown;
    public int totalDays;
    public int totalMonths;
    /**
     * Row 0 holds only the opening balance in column 2. Rows 1..totalMonths hold [0] opening
     * (month 1 only), [1] interest and [2] closing. The array needs at least totalMonths+1 rows.
     */
    public final Double[][] schedule;
    /**
     * Filled from index 1, one row per completed 12 months. It needs totalMonths/12+1 rows.
     */
    public final Double[][] yearlySummary;
    public boolean scheduleComputed;
    public int scheduleRows;
    public final int[] chartColors;
    public final float[] percentages;
    public final String[] chartLabels;
    public final int[] legendColors;
    public final String[] legendLabels;
    public boolean resultReady;
    public boolean inputsValid;
    public int displayWidth;
    public int displayHeight;
    public int selectedTab;
    public int themeColor;
    public final ColorStateList[] buttonTints;
    public final int[] buttonColors;
    public final boolean[] buttonStates;
    public int pressedColor;
    public int normalColor;
    public int animationDuration;
    public float scaleFactor;

    public static void showInterstitialAd(fina_loan loan) {
        // The attempt counter is checked before it is raised, so at most 21 requests are made (0
        // through 20). No request is made while the result layout is off screen.
        if (loan.resultLayout.isShown() && loan.interstitialAttempts <= 20 && !loan.interstitialDisabled) {
            loan.interstitialAttempts++;
            f_2 adRequest = new f_2(new e_2());
            a_2.a(loan,
                    loan.getResources().getString(R.string.interstitialid), adRequest, new FinaLoanAdCallback(loan, 1));
        }
    }

    public static void applyBannerHeight(fina_loan loan) {
        // Acts only when the height changed since the last call. Repeat calls with the same height
        // skip the relayout and the preference write.
        if (loan.bannerPadding != loan.bannerHeight) {
            loan.bannerPadding = loan.bannerHeight;
            loan.resultLayout.setPadding(0, Math.round(loan.bannerHeight), 0, 0);
            TableLayout.LayoutParams params =
                    new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.15f;

            // 5dp converted to pixels. For example, 15px on a display with density 3.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
                    loan.getResources().getDisplayMetrics());

            params.setMargins(margin, 0, margin, margin);

            loan.dateLayout.setLayoutParams(params);
            SharedPreferences.Editor editor = loan.prefs.edit();
            // Persists the applied padding under this key so the same value is written back each
            // time it changes.
            editor.putFloat("banner_height_st", loan.bannerPadding);
            editor.apply();
        }
    }

    public static void loadBannerAd(fina_loan loan) {
        // At most 16 load attempts (0 through 15). No attempts are made once a banner is loaded or
        // while the result layout is hidden.
        if (loan.resultLayout.isShown() && loan.bannerLoadAttempts <= 15 && !loan.bannerLoaded) {
            loan.bannerLoadAttempts++;
            f_2 adRequest = new f_2(new e_2());
            // Kept invisible until loading ends, so no empty space shows.
            loan.adView.setVisibility(View.INVISIBLE);
            loan.adView.a(adRequest);
            loan.adView.setAdListener(new LoanAdListener(loan, 1));
        }
    }

    public static void scaleView(fina_loan loan, View view, float toScaleX, float toScaleY) {
        Animation current = view.getAnimation();
        // Cancels a running animation first, so the new one always starts from scale 1 rather than
        // stacking.
        if (current != null && !current.hasEnded()) {
            current.cancel();
        }
        // Pivot in absolute pixels at the view's centre. For example, a 200px-wide view scales
        // about x = 100.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        Animation scale = new ScaleAnimation(1.0f, toScaleX, 1.0f, toScaleY, Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);
        scale.setDuration(loan.animationDuration);
        // Keeps the end scale after the animation finishes, instead of snapping back to 1.
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    public final void calculateCompound() {
        String[] inputs = this.inputValues;
        TextView[] views = this.resultViews;
        Double unitsPerYear = 0.0;
        // Checks run in order principal, rate, tenure. Only the first failing field is reported,
        // and both flags are cleared.
        if (Double.parseDouble(inputs[0]) <= 0.0d) {
            UiHelper.showToast(new StringBuilder("Enter the valid "), views[0].getText().toString(), this, 0);
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(inputs[1]) <= 0.0d) {
            UiHelper.showToast(new StringBuilder("Enter the valid "), views[1].getText().toString(), this, 0);
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(inputs[4]) <= 0.0d) {
            StringBuilder sb = new StringBuilder("Enter the valid ");
            UiHelper.appendText(views[5], sb, " in ");
            UiHelper.showToast(sb, this.tenureSpinner.getSelectedItem().toString(), this, 0);
            this.inputsValid = false;
            this.resultReady = false;
        } else {
            this.inputsValid = true;
        }
        if (this.inputsValid) {
            // tenure converted to years
            Double years;
            if (this.tenureUnit == 0) {
                // Integer.parseInt needs a whole-number tenure here. A decimal value that passed
                // Double.parseDouble throws NumberFormatException.
                this.totalDays = Integer.parseInt(inputs[4]);
                Double totalMonth = CalcHelpers.parseDivide(inputs[4], 31.0d);
                if (totalMonth < 1.0d) {
                    this.totalMonths = 0;
                } else {
                    this.totalMonths = (int) Math.round(totalMonth.doubleValue());
                }
                // Days convert with a 365-day year. For example, 730 days gives 2.0 years.
                years = Double.parseDouble(inputs[4]) / 365.0d;
            } else if (this.tenureUnit == 1) {
                this.totalMonths = Integer.parseInt(inputs[4]);
                years = Double.parseDouble(inputs[4]) / 12.0d;
            } else if (this.tenureUnit == 2) {
                this.totalMonths = Integer.parseInt(inputs[4]) * 12;
                years = Double.parseDouble(inputs[4]);
            } else {
                years = unitsPerYear;
            }
            Double rate = CalcHelpers.parseDivide(inputs[1], 100.0d);
            int frequency = this.compoundFrequency;
            if (frequency == 0) {
                unitsPerYear = 365.0d;
            } else if (frequency == 1) {
                unitsPerYear = 52.0d;
            } else if (frequency == 2) {
                unitsPerYear = 12.0d;
            } else if (frequency == 3) {
                unitsPerYear = 4.0d;
            } else if (frequency == 4) {
                unitsPerYear = 2.0d;
            } else if (frequency == 5) {
                unitsPerYear = 1.0d;
            }
            // Maturity = P·(1 + r/n)^(n·t). For example, P = 1000, rate 8, n = 4, t = 2 gives
            // 1.02^8 ≈ 1.1717, so about 1171.66.
            double ratePerPeriod = rate / unitsPerYear + 1.0d;
            Double maturityAmount =
                    CalcHelpers.multiply(Math.pow(ratePerPeriod, years * unitsPerYear), Double.parseDouble(inputs[0]));
            views[11].setText(formatAmount(String.valueOf(maturityAmount)));
            UiHelper.setFormatted(CalcHelpers.subtractParsed(inputs[0], maturityAmount), this, views[12]);
            Double ratePerMonth = UiHelper.parseDivided(inputs[1], 12.0d, 100.0d);
            Double powerOfR = Math.pow(ViewUtils.plus(ratePerMonth, 1.0d), this.totalMonths);
            Double annuityFactor = ViewUtils.divide(UiHelper2.minus(powerOfR, 1.0d), powerOfR);
            Double monthlyEMI = CalcHelpers.multiply(annuityFactor, ratePerMonth * Double.parseDouble(inputs[0]));
            UiHelper.setFormatted(CalcHelpers.multiply(ratePerMonth, Double.parseDouble(inputs[0])), this, views[13]);
            // buildSchedule multiplies this monthly rate by the running balance to get each
            // period's interest.
            this.summaryValues[0] = ratePerMonth;
            this.summaryValues[1] = monthlyEMI;
            float percentageSplit = UiHelper.percent(maturityAmount, Double.parseDouble(inputs[0]), 100.0d);
            // The two chart shares always sum to 100.
            this.percentages[0] = percentageSplit;
            this.percentages[1] = 100.0f - this.percentages[0];
            // Called before resultReady is set, so its over-limit toast can appear even when the
            // result is accepted.
            updateDetailVisibility();
            String message;
            if (Double.parseDouble(inputs[0]) <= 0.0d) {
                message = "Enter the valid " + views[0].getText().toString();
            } else if (Double.parseDouble(inputs[1]) <= 0.0d) {
                message = new StringBuilder("Enter the valid ").append(views[1].getText().toString()).toString();
            } else if (!(Double.parseDouble(inputs[4]) <= 0.0d)) {
                this.resultReady = true;
                return;
            } else {
                StringBuilder sb = new StringBuilder("Enter the valid ");
                UiHelper.appendText(views[5], sb, " in ");
                message = sb.append(this.tenureSpinner.getSelectedItem().toString()).toString();
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            this.resultReady = false;
        }
    }

    public final void buildSchedule() {
        if (!this.scheduleComputed) {
            Double balance = Double.parseDouble(this.inputValues[0]);
            // [0] interest of the month, [1] balance after it
            Double[] values = {0.0, 0.0, 0.0};
            Double yearlyInterest = 0.0;
            Double[][] schedule = this.schedule;
            // The opening balance sits in row 0 so month 1 can add interest to schedule[0][2] like
            // every other month.
            schedule[0][2] = balance;
            int year = 0;
            // Runs only once until scheduleComputed is cleared. Changing the inputs alone does not
            // rebuild it.
            for (int month = 1; month <= this.totalMonths; month++) {
                if (month <= 1) {
                    schedule[month][0] = balance;
                } else {
                    schedule[month][0] = 0.0;
                }
                int frequency = this.compoundFrequency;
                Double[] summary = this.summaryValues;
                // Interest is recomputed from the current balance only at compounding months. In
                // between, values[0] keeps the last amount, so the same interest is added each
                // month. Quarterly recomputes at months 1, 4, 7, 10; half-yearly at 1, 7, 13;
                // yearly at 1, 13, 25. For frequencies 0 and 1, values[0] stays 0.
                // updateDetailVisibility hides the detail for those.
                if (frequency == 2) {
                    values[0] = CalcHelpers.multiply(summary[0], balance);
                } else if (frequency == 3) {
                    if (month == 1) {
                        values[0] = CalcHelpers.multiply(summary[0], balance);
                    }
                    // month > 2 excludes month 1, which the branch above already handles.
                    if (month > 2 && (month - 1) % 3 == 0) {
                        values[0] = CalcHelpers.multiply(summary[0], balance);
                    }
                } else if (frequency == 4) {
                    if (month == 1) {
                        values[0] = CalcHelpers.multiply(summary[0], balance);
                    }
                    if (month > 2 && (month - 1) % 6 == 0) {
                        values[0] = CalcHelpers.multiply(summary[0], balance);
                    }
                } else if (frequency == 5) {
                    if (month == 1) {
                        values[0] = CalcHelpers.multiply(summary[0], balance);
                    }
                    if (month > 2 && (month - 1) % 12 == 0) {
                        values[0] = CalcHelpers.multiply(summary[0], balance);
                    }
                }
                schedule[month][1] = values[0];
                yearlyInterest = MathHelper.add(values[0], yearlyInterest);
                // The closing balance is the previous closing plus this month's interest. It
                // becomes the base for the next recomputation.
                balance = MathHelper.add(values[0], schedule[month - 1][2]);
                values[1] = balance;
                schedule[month][2] = balance;
                Double closingBalance = schedule[month][2];
                // Only full years get a yearly row. For example, 18 months gives one row, and
                // months 13–18 stay only in the monthly schedule.
                if (month % 12 == 0) {
                    year++;
                    Double[][] yearlySummary = this.yearlySummary;
                    if (year == 1) {
                        yearlySummary[year][0] = schedule[0][2];
                    } else {
                        yearlySummary[year][0] = 0.0;
                    }
                    yearlySummary[year][1] = yearlyInterest;
                    yearlyInterest = 0.0;
                    yearlySummary[year][2] = balance;
                } else {
                    balance = closingBalance;
                }
            }
            this.scheduleComputed = true;
        }
    }

    public final void calculateRate() {
        String[] inputs = this.inputValues;
        TextView[] views = this.resultViews;
        Double unitsPerYear = 0.0;
        if (Double.parseDouble(inputs[0]) <= 0.0d) {
            StringBuilder sb = new StringBuilder("Enter the valid ");
            Toast.makeText(this, sb.append(views[0].getText().toString()).toString(), Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(inputs[1]) <= 0.0d) {
            StringBuilder sb2 = new StringBuilder("Enter the valid ");
            Toast.makeText(this, sb2.append(views[1].getText().toString()).toString(), Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(inputs[4]) <= 0.0d) {
            StringBuilder sb3 = new StringBuilder("Enter the valid ");
            UiHelper.appendText(views[5], sb3, " in ");
            Toast.makeText(this, sb3.append(this.tenureSpinner.getSelectedItem().toString()).toString(),
                    Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(inputs[0]) > Double.parseDouble(inputs[1])) {
            Toast.makeText(this, "Enter valid values\nMaturity amount > Deposit amount", Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else {
            this.inputsValid = true;
        }
        if (this.inputsValid) {
            // tenure converted to years
            Double years;
            if (this.tenureUnit == 0) {
                this.totalDays = Integer.parseInt(inputs[4]);
                Double totalMonth = CalcHelpers.parseDivide(inputs[4], 31.0d);
                if (totalMonth < 1.0d) {
                    this.totalMonths = 0;
                } else {
                    this.totalMonths = (int) Math.round(totalMonth.doubleValue());
                }
                years = Double.parseDouble(inputs[4]) / 365.0d;
            } else if (this.tenureUnit == 1) {
                this.totalMonths = Integer.parseInt(inputs[4]);
                years = Double.parseDouble(inputs[4]) / 12.0d;
            } else if (this.tenureUnit == 2) {
                this.totalMonths = Integer.parseInt(inputs[4]) * 12;
                years = Double.parseDouble(inputs[4]);
            } else {
                years = unitsPerYear;
            }
            int frequency = this.compoundFrequency;
            if (frequency == 0) {
                unitsPerYear = 365.0d;
            } else if (frequency == 1) {
                unitsPerYear = 52.0d;
            } else if (frequency == 2) {
                unitsPerYear = 12.0d;
            } else if (frequency == 3) {
                unitsPerYear = 4.0d;
            } else if (frequency == 4) {
                unitsPerYear = 2.0d;
            } else if (frequency == 5) {
                unitsPerYear = 1.0d;
            }
            double growth = Double.parseDouble(inputs[1]) / Double.parseDouble(inputs[0]);
            // Inverts the compound formula: rate = n·((A/P)^(1/(n·t)) − 1)·100. For example, A/P =
            // 1.17166, n = 4, t = 2 gives 1.02 per quarter, so 8%.
            Double pow = Math.pow(growth, 1.0d / (years * unitsPerYear));
            Double annualRate = (pow - 1.0d) * unitsPerYear * 100.0d;
            UiHelper.setFormatted(annualRate, this, views[11]);
            Double interest = CalcHelpers.subtractParsed(inputs[0], Double.parseDouble(inputs[1]));
            views[12].setText(formatAmount(String.valueOf(interest)));
            // Monthly rate as a decimal. For example, 8% gives 0.08/12 ≈ 0.006667.
            Double interestDec = annualRate / 12.0d / 100.0d;
            Double monthlyFactor = Math.pow(ViewUtils.plus(interestDec, 1.0d), this.totalMonths);
            Double annuityFactor = ViewUtils.divide(UiHelper2.minus(monthlyFactor, 1.0d), monthlyFactor);
            Double monthlyEMI = CalcHelpers.multiply(annuityFactor, interestDec * Double.parseDouble(inputs[0]));
            this.summaryValues[0] = interestDec;
            this.summaryValues[1] = monthlyEMI;
            // The deposit's share of the maturity, converted to float through its decimal string.
            // For example, 1000/1171.66 ≈ 85.35%, leaving 14.65% for interest.
            float percentage =
                    Float.parseFloat(String.valueOf(Double.valueOf(Double.parseDouble(inputs[0])
                            / Double.parseDouble(inputs[1]) * 100.0d)));
            this.percentages[0] = percentage;
            this.percentages[1] = 100.0f - this.percentages[0];
            updateDetailVisibility();
            String message;
            if (Double.parseDouble(inputs[0]) <= 0.0d) {
                message = "Enter the valid " + views[0].getText().toString();
            } else if (Double.parseDouble(inputs[1]) <= 0.0d) {
                message = new StringBuilder("Enter the valid ").append(views[1].getText().toString()).toString();
            } else if (!(Double.parseDouble(inputs[4]) <= 0.0d)) {
                if (!(Double.parseDouble(inputs[0]) > Double.parseDouble(inputs[1]))) {
                    this.resultReady = true;
                    return;
                }
                message = "Enter valid values\nMaturity amount > Deposit amount";
            } else {
                StringBuilder sb4 = new StringBuilder("Enter the valid ");
                UiHelper.appendText(views[5], sb4, " in ");
                message = sb4.append(this.tenureSpinner.getSelectedItem().toString()).toString();
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            this.resultReady = false;
        }
    }

    // The detail rows are only shown for tenures up to 30 years and for monthly or rarer compounding.
    private void updateDetailVisibility() {
        if (this.tenureUnit == 0) {
            // 10950 days is 30 × 365.
            if (this.totalDays <= 10950) {
                if (this.compoundFrequency < 2) {
                    this.detailLabel.setVisibility(View.GONE);
                    this.detailValue.setVisibility(View.GONE);
                } else {
                    this.detailLabel.setVisibility(View.VISIBLE);
                    this.detailValue.setVisibility(View.VISIBLE);
                }
            } else {
                this.detailLabel.setVisibility(View.GONE);
                this.detailValue.setVisibility(View.GONE);
                Toast.makeText(this, R.string.loan_above_10950_months_no_detail, Toast.LENGTH_SHORT).show();
            }
        } else if (this.tenureUnit != 1) {
            if (this.tenureUnit == 2) {
                // Years are measured through totalMonths/12, so 31 years (372 months) is over the
                // limit.
                if ((this.totalMonths / 12.0d) > 30.0d) {
                    this.detailLabel.setVisibility(View.GONE);
                    this.detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                } else if (this.compoundFrequency < 2) {
                    this.detailLabel.setVisibility(View.GONE);
                    this.detailValue.setVisibility(View.GONE);
                } else {
                    this.detailLabel.setVisibility(View.VISIBLE);
                    this.detailValue.setVisibility(View.VISIBLE);
                }
            }
        } else if (this.totalMonths <= 360) {
            if (this.compoundFrequency < 2) {
                this.detailLabel.setVisibility(View.GONE);
                this.detailValue.setVisibility(View.GONE);
            } else {
                this.detailLabel.setVisibility(View.VISIBLE);
                this.detailValue.setVisibility(View.VISIBLE);
            }
        } else {
            this.detailLabel.setVisibility(View.GONE);
            this.detailValue.setVisibility(View.GONE);
            Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
        }
    }
}
