package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.LoanMath;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.Legend;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.util.ExportUtils;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.ScrollViewTask;
import app.listeners.ButtonTouchListener;
import helpers.MathHelpers;
import helpers.DoubleMath;
import util.TextJoiner;
import listeners.TextHelpers;
import app.util.StringUtils;
import helpers.StringHelpers;
import expression.ExpressionEvaluator;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import app.listeners.CalcHelpers;
import app.listeners.FinaLoanAdCallback;
import app.listeners.LoanAdListener;
import app.listeners.LoanDateSetListener;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;
import app.listeners.ViewUtils;
import java.util.Calendar;
import app.base.BaseActivity;

import app.listeners.ActivityHelpers;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.joda.time.DateTime;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import app.listeners.ColorStyler;
import app.listeners.LoanTableRenderer;
import com.airbnb.lottie.LottieAnimationView;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import java.text.DateFormat;
import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.MobileAds;
import app.listeners.BackPressHandler;
import app.listeners.BottomTipClickListener;
import app.listeners.EmptyCallback;
import app.listeners.FocusTouchListener;
import app.listeners.FinaLoanShareListener;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import app.listeners.ScreenshotTask;


/**
 * Loan screen that computes compound maturity or the implied annual rate from five text inputs. It
 * keeps the results in parallel arrays so the detail schedule and charts can read them after a
 * calculation.
 *
 * Deposit growth calculator: from deposit, maturity amount and annual rate it derives the term in
 * months, then fills a monthly table (doubles2) and a yearly table (doubles3).
 *
 * Loan and deposit screen. computeSchedule2 fills the monthly and yearly tables for the
 * calculation type held in age.
 *
 * Holds the rule of 72 and 114, loan and compound interest calculations, and the end and maturity
 * date display. Each calculate method sets inputsValid and resultReady, and the date methods read
 * what it stored.
 *
 * Loan calculator screen. Each calculate method parses the inputValues strings, validates them and
 * converts the tenure to months and years. It then writes results to resultViews, fills
 * summaryValues and percentages, and decides whether the detail rows are visible.
 *
 * Loan result screen. It builds the schedule, the pie and line charts, and the table dialog.
 *
 * These calculators read inputs as strings from labelString and write into result_views; each
 * calculate method reports success through resultReady.
 *
 * Loan calculator screen with three detail modes (0 pie chart, 1 schedule with dialog, 2 line
 * chart) and date text in one of eight layouts.
 *
 * Loan and deposit calculator screen. equal_button dispatches on calculatorMode: modes 0 to 3 are
 * computed inline, the others in their own methods.
 *
 * Screen for the loan, SIP, RD, CAGR, doubling, ROI, FD, simple-interest and compound-interest
 * calculators, each picked by a mode number in age. The widget arrays are final, so the method
 * below relabels the same views rather than swapping them.
 *
 * Activity holding the loan calculator views; applyThemeColors restyles them from activeChart and
 * darkTheme. Every view field and prefs must be assigned, and the layout holding the looked-up ids
 * set, before applyThemeColors runs, or it throws NullPointerException.
 *
 * Loan and interest calculator screen. MODE chooses the variant, and this class handles selection
 * events from both spinners.
 *
 * This is the loan and growth calculator screen. It validates the text inputs, writes results into
 * resultViews and applies the dark or light theme to its dialogs.
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener {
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
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdView adView;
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

    /**
     * The low slots hold field labels whose text is used in validation messages. Slot 11 receives
     * the main result and slot 12 the interest.
     */
    public final TextView[] resultViews = new TextView[]{
            null, null, null, null, null,
            null, null, null, null, null, null
            ,null, null, null, null, null
    };
    /**
     * 5 slots, all null until assigned. applyThemeColors indexes them through the resultViews
     * loop.
     */
    public final EditText[] inputFields = new EditText[]{null, null, null, null, null};

    /**
     * The entries start as "0" so they parse before any input is entered. Slots 0–2 feed the
     * growth calculators, and slots 0, 1 and 4 feed the compound result.
     */
    public final String[] inputValues = new String[]{
            "0", "0", "0", "0", "0"
    };
    public int selectedInput = 0;
    public int cursorPosition = 0;
    public int inputCount = 3;

    public final Calendar calendar = Calendar.getInstance();
    public final int[] startDateParts;
    public final int[] endDateParts;
    public final String[] monthNames;
    public final String[] frequencyNames;

    public final Double[] summaryValues;
    public boolean detailShown;
    /**
     * Set only for a day tenure. A month or year tenure leaves the value from an earlier run.
     */
    public int totalDays;
    /**
     * Always set before use. For a year tenure it is years × 12, so a very large year count
     * overflows int.
     */
    /**
     * Row 0 holds only the opening balance in column 2. Rows 1..totalMonths hold [0] opening
     * (month 1 only), [1] interest and [2] closing. The array needs at least totalMonths+1 rows.
     */
    public final Double[][] schedule;
    /**
     * Rows are indexed by year from 1, with the same three columns. Principal is non-zero only in
     * year 1.
     */
    public final Double[][] yearlySummary;
    /**
     * Once true, the cases that check it leave both tables untouched on later calls, so it must be
     * cleared before inputs change if a rebuild is wanted.
     */
    public boolean scheduleComputed;
    public int chartHeight;

    // Misc
    public final int[] chartColors;
    /**
     * The two slots always sum to 100 because the second is set as 100 minus the first.
     */
    public final float[] percentages;
    public final String[] chartLabels;
    public final int[] legendColors;
    public final String[] legendLabels;

    public boolean resultReady = false;
    /**
     * Gates the calculation body. It is left unchanged by the final checks, except in
     * calculateTerm when the deposit check fails.
     */
    public boolean inputsValid;
    public int displayWidth;
    public int displayHeight;
    public int selectedTab;
    public int themeColor;
    public final ColorStateList[] buttonTints = new ColorStateList[3];
    public final int[] buttonColors = new int[3];
    public final boolean[] buttonStates;
    public int pressedColor;
    public int normalColor;
    public int animationDuration;
    public float scaleFactor = 0.85F;

    public static void showInterstitialAd(fina_loan loan) {
        // The attempt counter is checked before it is raised, so at most 21 requests are made (0
        // through 20). No request is made while the result layout is off screen.
        if (loan.resultLayout.isShown() && loan.interstitialAttempts <= 20 && !loan.interstitialDisabled) {
            loan.interstitialAttempts++;
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(loan,
                    loan.getResources().getString(R.string.interstitialid), adRequest, new FinaLoanAdCallback(loan, 1));
        }
    }

    public static void applyBannerHeight(fina_loan loan) {
        // Acts only when the height changed since the last call. Repeat calls with the same height
        // skip the relayout and the preference write.
        if (loan.bannerPadding != loan.bannerheight) {
            loan.bannerPadding = loan.bannerheight;
            loan.resultLayout.setPadding(0, Math.round(loan.bannerheight), 0, 0);
            TableLayout.LayoutParams params =
                    new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.15f;

            // 5dp converted to pixels. For example, 15px on a display with density 3.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
                    loan.getResources().getDisplayMetrics());

            params.setMargins(margin, 0, margin, margin);

            loan.switcher.setLayoutParams(params);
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
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            // Kept invisible until loading ends, so no empty space shows.
            loan.adView.setVisibility(View.INVISIBLE);
            loan.adView.loadAd(adRequest);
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
        scale.setDuration(loan.animDuration);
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
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), views[0].getText().toString(), this, Toast.LENGTH_SHORT);
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(inputs[1]) <= 0.0d) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), views[1].getText().toString(), this, Toast.LENGTH_SHORT);
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(inputs[4]) <= 0.0d) {
            StringBuilder sb = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(views[5], sb, " in ");
            UiHelper.appendAndToast(sb, this.loan_tenure_spinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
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
                Double totalMonth = CalcHelpers.divideToDouble(inputs[4], 31.0d);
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
            Double rate = CalcHelpers.divideToDouble(inputs[1], 100.0d);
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
                    CalcHelpers.multiplyBoxedDoubles(Math.pow(ratePerPeriod, years * unitsPerYear), Double.parseDouble(inputs[0]));
            views[11].setText(formatAmount(String.valueOf(maturityAmount)));
            UiHelper.setLoanResultText(CalcHelpers.subtractDoubleFromString(inputs[0], maturityAmount), this, views[12]);
            Double ratePerMonth = UiHelper.parseAndDivide(inputs[1], 12.0d, 100.0d);
            Double powerOfR = Math.pow(ViewUtils.add(ratePerMonth, 1.0d), this.totalMonths);
            Double annuityFactor = ViewUtils.divided(UiHelper2.subtractDoubles(powerOfR, 1.0d), powerOfR);
            Double monthlyEMI = CalcHelpers.multiplyBoxedDoubles(annuityFactor, ratePerMonth * Double.parseDouble(inputs[0]));
            UiHelper.setLoanResultText(CalcHelpers.multiplyBoxedDoubles(ratePerMonth, Double.parseDouble(inputs[0])), this, views[13]);
            // buildSchedule multiplies this monthly rate by the running balance to get each
            // period's interest.
            this.summaryValues[0] = ratePerMonth;
            this.summaryValues[1] = monthlyEMI;
            float percentageSplit = UiHelper.computeFloatRatio(maturityAmount, Double.parseDouble(inputs[0]), 100.0d);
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
                UiHelper.appendViewText(views[5], sb, " in ");
                message = sb.append(this.loan_tenure_spinner.getSelectedItem().toString()).toString();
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
                    values[0] = CalcHelpers.multiplyBoxedDoubles(summary[0], balance);
                } else if (frequency == 3) {
                    if (month == 1) {
                        values[0] = CalcHelpers.multiplyBoxedDoubles(summary[0], balance);
                    }
                    // month > 2 excludes month 1, which the branch above already handles.
                    if (month > 2 && (month - 1) % 3 == 0) {
                        values[0] = CalcHelpers.multiplyBoxedDoubles(summary[0], balance);
                    }
                } else if (frequency == 4) {
                    if (month == 1) {
                        values[0] = CalcHelpers.multiplyBoxedDoubles(summary[0], balance);
                    }
                    if (month > 2 && (month - 1) % 6 == 0) {
                        values[0] = CalcHelpers.multiplyBoxedDoubles(summary[0], balance);
                    }
                } else if (frequency == 5) {
                    if (month == 1) {
                        values[0] = CalcHelpers.multiplyBoxedDoubles(summary[0], balance);
                    }
                    if (month > 2 && (month - 1) % 12 == 0) {
                        values[0] = CalcHelpers.multiplyBoxedDoubles(summary[0], balance);
                    }
                }
                schedule[month][1] = values[0];
                yearlyInterest = DoubleMath.add(values[0], yearlyInterest);
                // The closing balance is the previous closing plus this month's interest. It
                // becomes the base for the next recomputation.
                balance = DoubleMath.add(values[0], schedule[month - 1][2]);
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
            UiHelper.appendViewText(views[5], sb3, " in ");
            Toast.makeText(this, sb3.append(this.loan_tenure_spinner.getSelectedItem().toString()).toString(),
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
                Double totalMonth = CalcHelpers.divideToDouble(inputs[4], 31.0d);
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
            UiHelper.setLoanResultText(annualRate, this, views[11]);
            Double interest = CalcHelpers.subtractDoubleFromString(inputs[0], Double.parseDouble(inputs[1]));
            views[12].setText(formatAmount(String.valueOf(interest)));
            // Monthly rate as a decimal. For example, 8% gives 0.08/12 ≈ 0.006667.
            Double interestDec = annualRate / 12.0d / 100.0d;
            Double monthlyFactor = Math.pow(ViewUtils.add(interestDec, 1.0d), this.totalMonths);
            Double annuityFactor = ViewUtils.divided(UiHelper2.subtractDoubles(monthlyFactor, 1.0d), monthlyFactor);
            Double monthlyEMI = CalcHelpers.multiplyBoxedDoubles(annuityFactor, interestDec * Double.parseDouble(inputs[0]));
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
                UiHelper.appendViewText(views[5], sb4, " in ");
                message = sb4.append(this.loan_tenure_spinner.getSelectedItem().toString()).toString();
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
        if (!scheduleComputed) {
            Double paid = Double.parseDouble(inputValues[0]);
            Double[] rate = {0.0, 0.0, 0.0};
            Double interest = 0.00;
            schedule[0][2] = paid;
            int year = 0;
            // Row i is month i and row 0 the opening balance, so doubles2 needs at least x + 1
            // rows and doubles3 at least x / 12 + 1.
            for (int i = 1; i <= totalMonths; i++) {
                if (i <= 1) {
                    schedule[i][0] = paid;
                } else {
                    schedule[i][0] = 0.0;
                }
                // The interest amount is only recomputed at the start of each compounding period
                switch (spinner_intevel) {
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
                schedule[i][1] = rate[0];
                interest = ExportUtils.add(rate[0], interest);
                // rate[0] was taken from paid before this update, so each month's interest uses
                // the previous month's closing balance.
                paid = ExportUtils.add(rate[0], schedule[i - 1][2]);
                rate[1] = paid;
                schedule[i][2] = rate[1];
                // Yearly summary row every 12 months
                if (i % 12 == 0) {
                    year++;
                    // Only the first year row carries the deposit. Months after the last multiple
                    // of 12 get no yearly row.
                    if (year == 1) {
                        yearlySummary[year][0] = schedule[0][2];
                    } else {
                        yearlySummary[year][0] = 0.0;
                    }
                    yearlySummary[year][1] = interest;
                    interest = 0.0;
                    yearlySummary[year][2] = rate[1];
                }
            }
            // Later calls leave both tables unchanged until this flag is cleared.
            scheduleComputed = true;
        }
    }

    public final void doWork() {
        // Checks run in order and only the first failure is shown. The deposit must not exceed the
        // maturity amount.
        if (Double.parseDouble(inputValues[0]) <= 0) {
            Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0) {
            Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[2]) <= 0) {
            Toast.makeText(this, "Enter the valid " + resultViews[2].getText().toString(),
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[1])) {
            Toast.makeText(this,
                    "Enter valid values\n" + "Maturity amount > Deposit amount",
                    Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }
        if (inputsValid) {
            // Compounding periods per year
            Double divider = 0.0;
            switch (spinner_intevel) {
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
                    ViewUtils.divided(
                            CalcHelpers.multiplyBoxedDoubles(
                                    java.lang.Math.log(CalcHelpers.divideAsDouble(inputValues[2], 100.00) / divider + 1),
                                    divider),
                            java.lang.Math.log(Double.parseDouble(inputValues[1]) / Double.parseDouble(inputValues[0])));
            // For example, 2.5 years rounds to 30 months.
            totalMonths = (int) Math.round(12 * (divider2));
            String d = totalMonths + " Months" + " | " + formatAmount((String.valueOf(divider2))) + " Y";
            resultViews[11].setText(d);
            // Annual nominal rate implied by the term. Maturity twice the deposit over 10 yearly
            // periods gives (2^0.1 - 1) * 100 ≈ 7.18.
            Double rate_of_interest =
                    (java.lang.Math.pow(
                            Double.parseDouble(inputValues[1]) / Double.parseDouble(inputValues[0]),
                            1 / (divider2 * divider)) - 1)
                            * divider
                            * 100;
            Double amt = CalcHelpers.subtractDoubleFromString(inputValues[0], Double.parseDouble(inputValues[1]));
            resultViews[12].setText(formatAmount(String.valueOf(amt)));
            // Monthly fraction, e.g. 12 gives 0.01. calc multiplies it by the balance.
            Double rate = (rate_of_interest / 12.00) / 100.00;
            Double val = java.lang.Math.pow(ViewUtils.add(rate, 1.0), totalMonths);
            val = ViewUtils.divided(UiHelper2.subtractDoubles(val, 1.0), val);
            val = CalcHelpers.multiplyBoxedDoubles(val, rate * (Double.parseDouble(inputValues[0])));
            doubles[0] = rate;
            doubles[1] = val;

            // Deposit share of the maturity amount. 1000 of 1250 gives 80, leaving 20 in
            // floats[1].
            final Double per = (Double.parseDouble(inputValues[0])) / Double.parseDouble(inputValues[1]) * 100;
            floats[0] = Float.parseFloat(String.valueOf(per));
            floats[1] = (float) ((double) 100 - floats[0]);

            // The detail view is hidden beyond 360 months or for daily and weekly compounding.
            if (totalMonths > 360) {
                detailLabel.setVisibility(android.view.View.GONE);
                detailValue.setVisibility(android.view.View.GONE);
                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
            } else if (spinner_intevel < 2) {
                detailLabel.setVisibility(android.view.View.GONE);
                detailValue.setVisibility(android.view.View.GONE);
            } else {
                detailLabel.setVisibility(android.view.View.VISIBLE);
                detailValue.setVisibility(android.view.View.VISIBLE);
            }

            if (Double.parseDouble(inputValues[0]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[0].getText().toString(),
                        Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[1]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[1].getText().toString(),
                        Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[2]) <= 0) {
                Toast.makeText(this, "Enter the valid " + resultViews[2].getText().toString(),
                        Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else if (Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[1])) {
                Toast.makeText(this,
                        "Enter valid values\n" + "Maturity amount > Deposit amount",
                        Toast.LENGTH_SHORT).show();
                resultReady = false;
            } else {
                resultReady = true;
            }
        }
    }

    /**
     * Same steps as calc and the same schedCalculated flag, so whichever runs first fills the
     * tables and the other does nothing.
     */
    public final void recalc() {
        if (!scheduleComputed) {
            Double paid = Double.parseDouble(inputValues[0]);
            Double[] rate = {0.0, 0.0, 0.0};
            Double interest = 0.00;
            schedule[0][2] = paid;
            int year = 0;
            for (int i = 1; i <= totalMonths; i++) {
                if (i <= 1) {
                    schedule[i][0] = paid;
                } else {
                    schedule[i][0] = 0.0;
                }
                switch (spinner_intevel) {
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
                schedule[i][1] = rate[0];
                interest = ExportUtils.add(rate[0], interest);
                paid = ExportUtils.add(rate[0], schedule[i - 1][2]);
                rate[1] = paid;
                schedule[i][2] = rate[1];
                if (i % 12 == 0) {
                    year++;
                    if (year == 1) {
                        yearlySummary[year][0] = schedule[0][2];
                    } else {
                        yearlySummary[year][0] = 0.0;
                    }
                    yearlySummary[year][1] = interest;
                    interest = 0.0;
                    yearlySummary[year][2] = rate[1];
                }
            }
            scheduleComputed = true;
        }

    }

    public LoanDateSetListener adHelper;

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
                calculateSchedule();
                break;
            case 23:
                buildSchedule();
                break;
            case 24:
                computeSchedule3();
                break;
            case 25:
                calc();
                break;
            case 26:
                recalc();
                break;
            default:
                break;
        }
    }
    private static final double MONTHS_PER_YEAR_DOUBLE = 12.0;
    private static final double RULE_OF_72_NUMERATOR = 72.0;
    private static final double RULE_OF_114_NUMERATOR = 114.0;
    private static final double DAYS_PER_YEAR_DOUBLE = 365.0;
    public TextView headerText;

    public Spinner periodSpinner;
    public String commaSeparator = "";
    /**
     * Read as dates[2], dates[0], dates[1], in that order, whenever it is passed to
     * UiHelper.showDate.
     */
    public final int[] dateValues;
    public final int[] endDate = new int[]{0, 0, 0};
    /**
     * Indexed by 1-based month number.
     */
    public final String[] fieldLabels;

    public boolean adDismissed = false;

    public final int[] colorIds;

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
            UiHelper.setLoanResultText(CalcHelpers.multiplyStringAsDouble(inputValues[1], 2.0), fina_loan.this, resultViews[12]);
            resultViews[13].setText(formatAmount(String.valueOf(RULE_OF_114_NUMERATOR / Double.parseDouble(inputValues[0]))) + " Years");
            UiHelper.setLoanResultText(CalcHelpers.multiplyStringAsDouble(inputValues[1], 3.0), fina_loan.this, resultViews[14]);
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
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0.0) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0.0) {
            StringBuilder builder = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(resultViews[5], builder, " in ");
            UiHelper.appendAndToast(builder, periodSpinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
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
            Double monthlyInterestRate = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
            Double monthlyFee = CalcHelpers.multiplyBoxedDoubles(1.0 - 1.0 / Math.pow(monthlyInterestRate + 1.0, totalMonths), Double.parseDouble(inputValues[0]) / monthlyInterestRate);
            Double principal = Double.parseDouble(inputValues[0]);
            resultViews[11].setText(formatAmount(String.valueOf(monthlyFee)));
            Double totalCost = principal * totalMonths;
            resultViews[13].setText(formatAmount(String.valueOf(totalCost)));
            UiHelper.setLoanResultText(CalcHelpers.subtractDoubles(monthlyFee, totalCost), fina_loan.this, resultViews[12]);
            summaryValues[0] = monthlyInterestRate;
            summaryValues[1] = principal;
            summaryValues[2] = monthlyFee;
            percentages[0] = UiHelper.computeFloatRatio(totalCost, monthlyFee, 100.0);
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
                StringHelpers.appendIntAndString(todaysDate[0], stringBuilder, "/");
                StringHelpers.appendIntAndString(todaysDate[1], stringBuilder, "/");
                String inputValues = CalcHelpers.appendIntAsString(todaysDate[2], stringBuilder);
                // dateValues holds day, month and year in that order to match "dd/MM/yyyy".
                // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the
                // next month instead of failing.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date newDate = formatter.parse(inputValues);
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
        StringHelpers.appendIntAndString(todaysDate[0], stringBuilder, "/");
        StringHelpers.appendIntAndString(todaysDate[1], stringBuilder, "/");
        String inputValues = CalcHelpers.appendIntAsString(todaysDate[2], stringBuilder);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date newDate = formatter.parse(inputValues);
            long millis = newDate.getTime();
            date = new DateTime(millis).plusDays(0).plusMonths(intMonth).plusYears(0);
            endDate[0] = date.getDayOfMonth();
            endDate[1] = date.getMonthOfYear();
            endDate[2] = date.getYear();
            String maturityDateText = formatDate(endDate[0], endDate[1], endDate[2]);
            roi_end_date_text_select.setText(maturityDateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public final void calculateCompoundInterest() {
        if (Double.parseDouble(inputValues[0]) <= 0.0) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0.0) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0.0) {
            StringBuilder builder = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(resultViews[5], builder, " in ");
            UiHelper.appendAndToast(builder, periodSpinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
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
            UiHelper.setLoanResultText(CalcHelpers.subtractDoubleFromString(inputValues[0], interestEarned), fina_loan.this, resultViews[12]);
            Double monthlyInterestRate = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);
            // When totalMonths is 0, powResult is 1, so d and EMI are 0.
            Double powResult = Math.pow(MathHelpers.add(monthlyInterestRate, 1.0), totalMonths);
            Double d = MathHelpers.divide(UiHelper2.subtractDoubles(powResult, 1.0), powResult);
            double principal = Double.parseDouble(inputValues[0]);
            Double EMI = CalcHelpers.multiplyBoxedDoubles(d, monthlyInterestRate * principal);
            summaryValues[0] = monthlyInterestRate;
            summaryValues[1] = EMI;
            // percentages[1] is set as the remainder, so the two shares always sum to 100.
            percentages[0] = UiHelper.computeFloatRatio(ciAmount, Double.parseDouble(inputValues[0]), 100.0);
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
                UiHelper.appendViewText(resultViews[5], builder, " in ");
                text = periodSpinner.getSelectedItem().toString();
            } else {
                builder = new StringBuilder("Enter the valid ");
                text = resultViews[1].getText().toString();
            }
            UiHelper.appendAndToast(builder, text, this, Toast.LENGTH_SHORT);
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
        if (number_format_select_value == 1) {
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
                    strBuild.insert(pos, comma);
                    returnVal = strBuild.toString();
                }
            } else if (sLength == 5 || sLength == 8 || sLength == 11 || sLength == 14 || sLength == 17 || sLength == 20 || sLength == 23 || sLength == 26 || sLength == 29 || sLength == 32 || sLength == 35 || sLength == 38 || sLength == 41 || sLength == 44 || sLength == 47 || sLength == 50 || sLength == 53 || sLength == 56 || sLength == 59 || sLength == 62 || sLength == 65 || sLength == 68 || sLength == 71 || sLength == 74 || sLength == 77 || sLength == 80 || sLength == 83 || sLength == 86 || sLength == 89 || sLength == 92 || sLength == 95 || sLength == 98 || sLength == 101) {
                for (int pos = 2; pos < sLength; sLength++, pos += 4) {
                    strBuild.insert(pos, comma);
                    returnVal = strBuild.toString();
                }
            } else if (sLength == 6 || sLength == 9 || sLength == 12 || sLength == 15 || sLength == 18 || sLength == 21 || sLength == 24 || sLength == 27 || sLength == 30 || sLength == 33 || sLength == 36 || sLength == 39 || sLength == 42 || sLength == 45 || sLength == 48 || sLength == 51 || sLength == 54 || sLength == 57 || sLength == 60 || sLength == 63 || sLength == 66 || sLength == 69 || sLength == 72 || sLength == 75 || sLength == 78 || sLength == 81 || sLength == 84 || sLength == 87 || sLength == 90 || sLength == 93 || sLength == 96 || sLength == 99 || sLength == 102) {
                for (int pos = 3; pos < sLength; sLength++, pos += 4) {
                    strBuild.insert(pos, comma);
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
                strBuild.insert(pos, comma);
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
                strBuild.insert(pos, comma);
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
            // A point whatever the phone's language: localizeDigits groups the digits before it.
            DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
            df.setMaximumFractionDigits(2);
            value = localizeDigits(df.format(d));
        } else {
            value = localizeDigits(amount);
        }
        return value;
    }

    // =====================================================================
    // MAIN CLASS FIELDS
    // =====================================================================
    public static final short SHORT_MONTH_THRESHOLD = 360;
    /**
     * 10950 is 30 × 365 days, the day counterpart of the 360 months (30 × 12) above. Both bound
     * when the compounded detail is shown.
     */
    public static final int LONG_DAY_THRESHOLD = 10950;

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
            double dividePart = ViewUtils.divided(UiHelper2.subtractDoubles(denomPart, 1.0), denomPart);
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
            double dividePart = ViewUtils.divided(UiHelper2.subtractDoubles(denomPart, 1.0), denomPart);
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
            double dividePart2 = ViewUtils.divided(UiHelper2.subtractDoubles(denomPart2, 1.0), denomPart2);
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
            double dividePart = ViewUtils.divided(UiHelper2.subtractDoubles(denomPart, 1.0), denomPart);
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
    }
    /**
     * Starts true, so the white, black-text styling applies unless this is changed before
     * applyThemeColors runs.
     */
    public boolean darkTheme = true;
    // Layout components
    public LinearLayout resultContainer;
    public View pdfLowerView;
    public Dialog detailDialog;
    public final String[] pieLabels = new String[]{"Amount", "Principal", "Interest"};
    /**
     * Index 0 is the neutral key tint, and indices 1 and 2 are the primary and secondary accents
     * for activeChart.
     */
    public final ColorStateList[] tintLists;
    public final LinearLayout[] dayCells = new LinearLayout[31];
    /**
     * Index 0 governs text on keys tinted with tintLists[1] and on the title and caption. Index 1
     * governs key 3 and the keyboard image, which are tinted with tintLists[2].
     */
    public final boolean[] themeFlags;
    public int animPhase, animCounter, age = 0, totalMonths, currentTab = 0;

    /**
     * Does nothing until resultReady is set. Shows two slices, from percentages[0] and
     * percentages[1], as percent values, with pieLabels[0] as the centre text.
     */
    public final void setupPieChart()
    {
        if (resultReady)
        {
            pieChart.setVisibility(View.VISIBLE);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setUsePercentValues(true);
            pieChart.setEntryLabelTextSize(18);
            pieChart.setHoleColor(Color.TRANSPARENT);

            // Black text goes with darkTheme throughout this class, in both charts and the dialog.
            if (darkTheme)
            {
                pieChart.setEntryLabelColor(Color.BLACK);
                pieChart.setCenterTextColor(Color.BLACK);
            } else
            {
                pieChart.setEntryLabelColor(Color.WHITE);
                pieChart.setCenterTextColor(Color.WHITE);
            }
            pieChart.setCenterText(pieLabels[0]);
            pieChart.setCenterTextSize(18);
            pieChart.getDescription().setEnabled(false);

            // Legend
            Legend legend = pieChart.getLegend();
            if (darkTheme) legend.setTextColor(Color.BLACK);
            else legend.setTextColor(Color.WHITE);
            legend.setTextSize(14F);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setDrawInside(false);
            legend.setEnabled(true);
            // END

            // Set Data
            ArrayList<PieEntry> piEntry = new ArrayList<>();
            piEntry.add(new PieEntry(percentages[0], pieLabels[1]));
            piEntry.add(new PieEntry(percentages[1], pieLabels[2]));
            // END

            ArrayList<Integer> colors = new ArrayList<>();
            // Set piechart colors (two colors, alternating)
            if (age < 5)
            {
                for (int ignored : ColorTemplate.MATERIAL_COLORS)
                {
                    colors.add(buttonColors[1]);
                    colors.add(buttonColors[2]);
                }
                for (int ignored : ColorTemplate.VORDIPLOM_COLORS)
                {
                    colors.add(buttonColors[1]);
                    colors.add(buttonColors[2]);
                }
            } else
            {
                for (int ignored : ColorTemplate.MATERIAL_COLORS)
                {
                    colors.add(buttonColors[2]);
                    colors.add(buttonColors[1]);
                }
                for (int ignored : ColorTemplate.VORDIPLOM_COLORS)
                {
                    colors.add(buttonColors[2]);
                    colors.add(buttonColors[1]);
                }
            }

            // Update the Piechart
            PieDataSet pieDataSet = new PieDataSet(piEntry, "");
            pieDataSet.setColors(colors);  // Two sets colors are added here = alternating colors
            PieData piePiData = new PieData(pieDataSet);
            List<IPieDataSet> dataSet = piePiData.getDataSets();
            for (IDataSet i : dataSet)
                ((BaseDataSet) i).setDrawValues(true);
            PercentFormatter colorValueFormatter = new PercentFormatter(pieChart);
            for (IDataSet i : dataSet)
                ((BaseDataSet) i).setValueFormatter(colorValueFormatter);
            for (IDataSet i : dataSet)
                ((BaseDataSet) i).setValueTextSize(18);

            // Color adaptor
            int textColor = Color.BLACK;
            if (!darkTheme)
                textColor = Color.WHITE;
            for (IDataSet i : dataSet)
                ((BaseDataSet) i).setValueTextColor(textColor);
            pieChart.setData(piePiData);
            pieChart.invalidate();
            // END

            // Pie chart animation
            ChartAnimator chartAnimator = pieChart.getAnimator();
            Easing.EasingFunction easing = Easing.EaseInOutQuad;
            // ObjectAnimator finds "phaseY" by name through its setter on the chart animator, so
            // the string must match that property. The update listener redraws on each frame as Y
            // values grow from zero to full over 700 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0F, 1.0F);
            animator.setInterpolator(easing);
            animator.setDuration(700);
            animator.addUpdateListener(chartAnimator.mListener);
            animator.start();
            // END
        }
    }

    /**
     * Plots three series: cumulative principal, cumulative interest and the running balance.
     * adDismissed picks monthly points from schedule; otherwise there is one point per full year
     * from yearlySummary. calculateSchedule must run first, because a null cell becomes the text
     * "null" and Float.parseFloat throws.
     */
    public final void setupLineChart()
    {
        lineChart.setVisibility(View.VISIBLE);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setDrawGridBackground(true);
        lineChart.setDrawBorders(true);
        lineChart.setDrawMarkers(true);
        lineChart.setBorderWidth(2.5f);
        lineChart.setGridBackgroundColor(Color.TRANSPARENT);

        // Setup axis text
        lineChart.getXAxis().setTextSize(10.0f);
        lineChart.getAxisLeft().setTextSize(10.0f);
        lineChart.getAxisLeft().setTextSize(10.0f);

        // Set the text theme and color
        if (darkTheme)
        {
            lineChart.getXAxis().setTextColor(chartcolor[0]);
            lineChart.getAxisLeft().setTextColor(chartcolor[0]);
            lineChart.getAxisRight().setTextColor(chartcolor[0]);
        } else
        {
            lineChart.getXAxis().setTextColor(chartcolor[2]);
            lineChart.getAxisLeft().setTextColor(chartcolor[2]);
            lineChart.getAxisRight().setTextColor(chartcolor[2]);
        }
        // END

        // Legend of linechart
        Legend legend = lineChart.getLegend();
        LegendEntry[] legendEntries; // Linechart legend
        // With age < 5, labels come from chartLabels in order. Otherwise colours 0 and 1 are
        // swapped and the texts become Deposit and Total. This must stay in step with the data set
        // colours set further down, or legend and lines disagree.
        if (age < 5)
        {
            legendEntries = new LegendEntry[3];
            for (int i = 0; i < 3; i++)
            {
                LegendEntry legendEntry = new LegendEntry();
                legendEntry.formColor = colors[i];
                legendEntry.label = String.valueOf(pieLabels[i]);
                legendEntries[i] = legendEntry;
            }

        } else
        {
            legendEntries = new LegendEntry[3];
            for (int i = 0; i < 3; i++)
            {
                LegendEntry legendEntry = new LegendEntry();
                if (i == 0)
                {
                    legendEntry.formColor = colors[1];
                    legendEntry.label = "Deposit";
                } else if (i == 1)
                {
                    legendEntry.formColor = colors[0];
                    legendEntry.label = String.valueOf(pieLabels[i]);
                } else if (i == 2)
                {
                    legendEntry.formColor = colors[2];
                    legendEntry.label = "Total";
                }
                legendEntries[i] = legendEntry;
            }
        }
        legend.setCustom(legendEntries);
        // legend.g = true; (setCustom above sets it)

        // END
        legend.setTextSize(14F);
        legend.setFormSize(10F);
        legend.setTextColor(darkTheme ? Color.BLACK : Color.WHITE);

        // Set the description
        Description description = new Description();
        description.setTextColor(darkTheme ? chartcolor[0] : chartcolor[2]);
        description.setXOffset(Utils.convertDpToPixel(5.0F));
        description.setYOffset(Utils.convertDpToPixel(5.0F));
        // The axis caption follows the same adDismissed choice as the data points.
        description.setText((adDismissed ? "Months" : "Years"));
        description.setTextSize(18f);
        lineChart.setDescription(description);
        // END

        // FOR LINECHART DATA SET
        ArrayList<Entry> linechart_entry;
        ArrayList<Entry> linechart_entry_1;
        ArrayList<Entry> linechart_entry_2;
        linechart_entry = new ArrayList<>();
        float principle_value = 0f;
        if (adDismissed)
        {
            for (int i = 1; i <= totalMonths; i++)
            {
                principle_value += Float.parseFloat(String.valueOf(schedule[i][0]));
                linechart_entry.add(new Entry(i, principle_value));
            }
        } else
        {
            // x counts completed years in step with yearNo in calculateSchedule. So
            // yearlySummary[x] is the year ending at month i, and i / 12 equals x as the plotted
            // year.
            int x = 0;
            for (int i = 1; i <= totalMonths; i++)
            {
                if (i % 12 == 0)
                {
                    x++;    // Instead of yearNo
                    float temp_value = Float.parseFloat(String.valueOf(yearlySummary[x][0]));
                    principle_value += temp_value;
                    linechart_entry.add(new Entry((float) i / 12, principle_value));
                }
            }
        }

        linechart_entry_1 = new ArrayList<>();
        float interest_value = 0f;
        if (adDismissed)
        {
            for (int i = 1; i <= totalMonths; i++)
            {
                interest_value += Float.parseFloat(String.valueOf(schedule[i][1]));
                linechart_entry_1.add(new Entry(i, interest_value));
            }
        } else
        {
            int x = 0;
            for (int i = 1; i <= totalMonths; i++)
            {
                if (i % 12 == 0)
                {
                    x++;    // Instead of yearNo
                    float temp_interest = Float.parseFloat(String.valueOf(yearlySummary[x][1]));
                    interest_value = interest_value + temp_interest;
                    linechart_entry_1.add(new Entry((float) i / 12, interest_value));
                }
            }
        }

        linechart_entry_2 = new ArrayList<>();
        float interest_principal_value;
        if (adDismissed)
        {
            for (int i = 1; i <= totalMonths; i++)
            {
                // Column 2 already holds a running balance, so it is plotted as is rather than
                // summed.
                float temp_interest_principal = Float.parseFloat(String.valueOf(schedule[i][2]));
                interest_principal_value = temp_interest_principal;
                linechart_entry_2.add(new Entry(i, interest_principal_value));
            }
        } else
        {
            int x = 0;
            for (int i = 1; i <= totalMonths; i++)
            {
                if (i % 12 == 0)
                {
                    x++;    // Instead of yearNo
                    float temp_interest_principal = Float.parseFloat(String.valueOf(yearlySummary[x][2]));
                    interest_principal_value = temp_interest_principal;
                    linechart_entry_2.add(new Entry((float) i / 12, interest_principal_value));
                }
            }
        }
        // END

        // linechart data set
        LineDataSet lineDataSet1 = new LineDataSet(linechart_entry, "Data set 1 ");
        LineDataSet lineDataSet2 = new LineDataSet(linechart_entry_1, "Data set 2 ");
        LineDataSet lineDataSet3 = new LineDataSet(linechart_entry_2, "Data set 3 ");
        // END

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(lineDataSet1);
        dataSets.add(lineDataSet2);
        dataSets.add(lineDataSet3);
        // END

        lineDataSet1.setDrawFilled(false);
        lineDataSet2.setDrawFilled(false);
        lineDataSet3.setDrawFilled(false);
        // END

        // Set Color
        if (age < 5)
        {
            lineDataSet1.setColor(colors[0]);
            lineDataSet2.setColor(colors[1]);
            lineDataSet1.setCircleColor(colors[0]);
            lineDataSet2.setCircleColor(colors[1]);
        } else
        {
            lineDataSet1.setColor(colors[1]);
            lineDataSet2.setColor(colors[0]);
            lineDataSet1.setCircleColor(colors[1]);
            lineDataSet2.setCircleColor(colors[0]);
        }
        lineDataSet3.setColor(colors[2]);
        lineDataSet3.setCircleColor(colors[2]);
        lineDataSet1.setDrawCircleHole(false);
        lineDataSet2.setDrawCircleHole(false);
        lineDataSet3.setDrawCircleHole(false);
        // END

        lineDataSet1.setDrawValues(false);
        lineDataSet2.setDrawValues(false);
        lineDataSet3.setDrawValues(false);
        // END

        lineDataSet1.setValueTextSize(10.0f);
        lineDataSet2.setValueTextSize(10.0f);
        lineDataSet3.setValueTextSize(10.0f);

        // Line chart color adaptor
        if (darkTheme)
        {
            lineDataSet1.setValueTextColor(chartcolor[0]);
            lineDataSet2.setValueTextColor(chartcolor[0]);
            lineDataSet3.setValueTextColor(chartcolor[0]);
        } else
        {
            lineDataSet1.setValueTextColor(chartcolor[2]);
            lineDataSet2.setValueTextColor(chartcolor[2]);
            lineDataSet3.setValueTextColor(chartcolor[2]);
        }
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();
        lineChart.notifyDataSetChanged();
        // END
    }

    /**
     * Fills schedule and yearlySummary only once, because scheduleComputed turns later calls into
     * a no-op. Changed inputs are ignored until that flag is cleared. schedule needs totalMonths +
     * 1 rows and yearlySummary needs totalMonths / 12 + 1 rows, since row 0 of each is not a month
     * or a year.
     */
    public final void calculateSchedule()
    {
        if (!scheduleComputed)
        {
            Double balance;
            Double[] values;
            balance = Double.parseDouble(inputValues[0]);
            values = new Double[]{0.0, 0.0, 0.0};

            // ZERO MONTH PRINCIPLE AMOUNT
            schedule[0][2] = balance;
            Double yearInterest = 0.0;
            int yearNo = 0;

            for (int setCounter = 1; setCounter <= totalMonths; setCounter++)
            {
                // Only month 1 carries the principal, so summing column 0 over any range counts
                // the principal exactly once.
                if (setCounter <= 1)
                    schedule[setCounter][0] = balance;
                else
                    schedule[setCounter][0] = 0.0;
                // Interest is worked out once, from the opening balance, and the same amount is
                // charged every month. With 1000 and a rate of 0.01, each month adds 10, giving
                // running balances 1010, 1020, 1030.
                if (setCounter <= 1)
                    values[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], balance);

                schedule[setCounter][1] = values[0];
                yearInterest = ExportUtils.add(values[0], yearInterest);

                Double previousPrincipal = schedule[setCounter - 1][2];
                // Column 2 is the running total: the previous balance plus this month's interest.
                values[1] = ExportUtils.add(values[0], previousPrincipal);
                schedule[setCounter][2] = values[1];
                // A year row is written only on months 12, 24, 36 and so on, and later months go
                // into no yearly row. With 30 months, rows 1 and 2 are filled, and months 25 to 30
                // appear only in schedule.
                if (setCounter % 12 == 0)
                {
                    yearNo += 1;

                    // If end of a year, get the principal (or) balance for last month of a year
                    if (yearNo == 1)
                        yearlySummary[yearNo][0] = schedule[0][2]; // Get the initial principle for the first year
                    else
                        yearlySummary[yearNo][0] = 0.0; // initial principle for other years is zero

                    // This is the sum of the twelve monthly interest amounts. The reset below
                    // starts the next year's sum from zero.
                    yearlySummary[yearNo][1] = yearInterest;
                    yearInterest = 0.0; // Reset the year interest
                    // Balance at the end of that year, which the yearly line chart plots directly.
                    yearlySummary[yearNo][2] = values[1];
                    balance = values[1]; // Set initial principal to the balance, remaining principal for the next calculation
                }
            }
            // END For each Year
            scheduleComputed = true; // computed already
        }
    }

    /**
     * Every call appends a new table container to resultContainer and opens a bottom sheet that
     * back presses and outside taps cannot dismiss. It then posts LoanTableRenderer to fill the
     * table. adDismissed selects a monthly table (year_or_month 1); otherwise the table is yearly
     * and the first header column is relabelled as year.
     */
    public final void showPdfDialog()
    {
        int year_or_month;
        View emptyPdf;
        TextView text_group_1;
        TextView text_group_2;
        TextView text_group_3;
        TextView text_group_4;
        TextView wait_choose_text;
        View lottieAnim;
        currentTab = 0;
        if (adDismissed)
        {
            year_or_month = 1;
            // Inflate
            pdfLowerView = getLayoutInflater().inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
            resultContainer.addView(pdfLowerView);
            // dayCells[0] holds the container the renderer writes rows into. currentTab was reset
            // to 0 above.
            dayCells[currentTab] = pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);
            contentView = getLayoutInflater().inflate(R.layout.add_loan_top_bar, null, false);
            dayCells[currentTab].addView(contentView);
            // END

            // Top Bar
            text_group_1 = contentView.findViewById(R.id.top_bar_text_0);
            text_group_2 = contentView.findViewById(R.id.top_bar_text_1);
            text_group_3 = contentView.findViewById(R.id.top_bar_text_2);
            text_group_4 = contentView.findViewById(R.id.top_bar_text_3);

            TableRow linear2 = contentView.findViewById(R.id.top_bar_tbr);
            linear2.setBackgroundTintList(tintLists[2]);

            boolean theme_flag = themeFlags[1];
            // Header text is set black only when darkTheme equals themeFlags[1]; otherwise the
            // layout's colour stays.
            if (darkTheme && theme_flag)
            {
                text_group_1.setTextColor(getResources().getColor(R.color.black));
                text_group_2.setTextColor(getResources().getColor(R.color.black));
                text_group_3.setTextColor(getResources().getColor(R.color.black));
                text_group_4.setTextColor(getResources().getColor(R.color.black));
            }
            if (!darkTheme && !theme_flag)
            {
                text_group_1.setTextColor(getResources().getColor(R.color.black));
                text_group_2.setTextColor(getResources().getColor(R.color.black));
                text_group_3.setTextColor(getResources().getColor(R.color.black));
                text_group_4.setTextColor(getResources().getColor(R.color.black));
            }

            // Same age >= 5 switch as the charts: columns 2 and 4 become deposit and total.
            if (age >= 5)
            {
                text_group_2.setText(R.string.loan_deposit);
                text_group_4.setText(R.string.loan_total);
            }

            detailDialog = new Dialog(this);
            detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            detailDialog.setContentView(R.layout.bottom_pdf_image_sheet);
            detailDialog.setCancelable(false);
            wait_choose_text = detailDialog.findViewById(R.id.wait_choose_text);
            emptyPdf = detailDialog.findViewById(R.id.pdf_image_main_layout);

            lottieAnim = detailDialog.findViewById(R.id.lottie_animation_id);
            // The stored counter cycles 0, 1, 2, 3, 0 across openings, so each dialog shows the
            // next of four animations. With nothing stored, the first value used is 1.
            int anim = prefs.getInt("fina_loan_random_anim_st", 0);
            anim = anim + 1;
            if (anim > 3) anim = 0;
            ScreenHelpers.putIntAndApply(prefs, "fina_loan_random_anim_st", anim);
            switch (anim)
            {
                case 0:
                    ((LottieAnimationView) lottieAnim).setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    ((LottieAnimationView) lottieAnim).setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    ((LottieAnimationView) lottieAnim).setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    ((LottieAnimationView) lottieAnim).setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            ColorStyler.setLabel(this, R.string.choose_text_0, wait_choose_text);
            if (darkTheme)
            {
                wait_choose_text.setTextColor(getResources().getColor(R.color.black));
                wait_choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                emptyPdf.setBackgroundResource(R.drawable.bottom_share_theme_day);
            }

            // Display
            detailDialog.show();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Colour 0 gives a
            // transparent background, so only the sheet layout shows.
            detailDialog.getWindow().setLayout(-1, -2);
            detailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            detailDialog.getWindow().setGravity(Gravity.BOTTOM);

            // END

            animCounter = 0;
        } else
        {
            // Yearly table. Apart from the year header and the order of text and animation setup,
            // this branch matches the monthly one above.
            year_or_month = 0;
            // Inflate
            pdfLowerView = getLayoutInflater().inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
            resultContainer.addView(pdfLowerView);
            dayCells[currentTab] = pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);
            contentView = getLayoutInflater().inflate(R.layout.add_loan_top_bar, null, false);
            dayCells[currentTab].addView(contentView);
            // END

            // Top Bar
            text_group_1 = contentView.findViewById(R.id.top_bar_text_0);
            text_group_2 = contentView.findViewById(R.id.top_bar_text_1);
            text_group_3 = contentView.findViewById(R.id.top_bar_text_2);
            text_group_4 = contentView.findViewById(R.id.top_bar_text_3);

            TableRow linear2 = contentView.findViewById(R.id.top_bar_tbr);
            linear2.setBackgroundTintList(tintLists[2]);

            boolean theme_flag = themeFlags[1];
            if (darkTheme && theme_flag)
            {
                text_group_1.setTextColor(getResources().getColor(R.color.black));
                text_group_2.setTextColor(getResources().getColor(R.color.black));
                text_group_3.setTextColor(getResources().getColor(R.color.black));
                text_group_4.setTextColor(getResources().getColor(R.color.black));
            }
            if (!darkTheme && !theme_flag)
            {
                text_group_1.setTextColor(getResources().getColor(R.color.black));
                text_group_2.setTextColor(getResources().getColor(R.color.black));
                text_group_3.setTextColor(getResources().getColor(R.color.black));
                text_group_4.setTextColor(getResources().getColor(R.color.black));
            }
            ColorStyler.setLabel(this, R.string.loan_year, text_group_1);

            if (age >= 5)
            {
                text_group_2.setText(R.string.loan_deposit);
                text_group_4.setText(R.string.loan_total);
            }

            detailDialog = new Dialog(this);
            detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            detailDialog.setContentView(R.layout.bottom_pdf_image_sheet);
            detailDialog.setCancelable(false);
            wait_choose_text = detailDialog.findViewById(R.id.wait_choose_text);
            emptyPdf = detailDialog.findViewById(R.id.pdf_image_main_layout);
            ColorStyler.setLabel(this, R.string.choose_text_1, wait_choose_text);
            if (darkTheme)
            {
                wait_choose_text.setTextColor(getResources().getColor(R.color.black));
                wait_choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                emptyPdf.setBackgroundResource(R.drawable.bottom_share_theme_day);
            }

            lottieAnim = detailDialog.findViewById(R.id.lottie_animation_id);
            // Shares the rotation counter with the monthly branch, so the cycle continues
            // whichever table is opened.
            int anim = prefs.getInt("fina_loan_random_anim_st", 0);
            anim = anim + 1;
            if (anim > 3) anim = 0;
            ScreenHelpers.putIntAndApply(prefs, "fina_loan_random_anim_st", anim);
            switch (anim)
            {
                case 0:
                    ((LottieAnimationView) lottieAnim).setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    ((LottieAnimationView) lottieAnim).setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    ((LottieAnimationView) lottieAnim).setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    ((LottieAnimationView) lottieAnim).setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            // Display
            detailDialog.show();
            detailDialog.getWindow().setLayout(-1, -2);
            detailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            detailDialog.getWindow().setGravity(Gravity.BOTTOM);

            // END

            animCounter = 0;
        }
        // Renderer state is reset before posting. The handler runs on the main looper, so
        // rendering starts only after this method returns and the dialog is showing.
        animPhase = 1;
        Handler handler = new Handler(Looper.getMainLooper());
        LoanTableRenderer timer = new LoanTableRenderer(this, year_or_month);
        long delay = 1L;

        handler.postDelayed(timer, delay);
    }

    public TextView resultDetailedValue;
    public TextView ReslutDetailsTitle;
    public RelativeLayout l1;
    public View Main;
    public Spinner spinner;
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
    public final TextView[] result_views = resultViews;
    /**
     * Each entry starts at "0", so parsing before any input fails validation with a toast instead
     * of throwing.
     */
    public final String[] labelString = {"0", "0", "0", "0", "0"};
    public final int[] endDate_values;
    public final String[] iDs;
    public final Double[] list;
    public boolean data_present;
    public final float[] results;
    public final int[] colors;
    public boolean result_ready;
    public boolean No_error;


    /**
     * This validates labelString[0], [1] and [4], then fills result_views 11 to 13, list[0] and
     * results; resultReady is true only when every check passes.
     */
    public final void calculateEMI2() {

        //validating each input value

        if (Double.parseDouble(inputValues[0]) <= 0) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), result_views[0].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), result_views[1].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0) {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(result_views[5], message, " in ");
            UiHelper.appendAndToast(message, loan_tenure_spinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }

        //Now calculate if no fields are invalid

        if (inputsValid) {

            // If ratePeriodType is neither 0 nor 1, periods stays 0, growth becomes 0, and
            // totalMonths keeps the value from the previous calculation.
            Double periods = 0.0;

            //checking period is in months, years,

            if (ratePeriodType == 0) {
                // labelString[4] must hold a whole number here, because Integer.parseInt throws on
                // "2.5" even though Double.parseDouble accepted it. Each unit is one quarter: 4
                // gives 12 months and periods = 4.
                totalMonths = Integer.parseInt(inputValues[4]) * 3;
                periods = Double.parseDouble(inputValues[4]);
            } else if (ratePeriodType == 1) {
                // Each unit is a year of four quarterly periods: 2 gives 24 months and periods =
                // 8.
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
                periods = Double.parseDouble(inputValues[4]) * 4.0;
            }

            // quarterly compounding factor from the annual rate
            Double quarterFactor = Double.parseDouble(inputValues[1]) / 400.0 + 1.0;
            // quarterFactor splits the annual percent rate over four quarters, so 8 gives 1.02;
            // with periods = 4, growth = 1.02^4 - 1 ≈ 0.0824.
            Double growth = Math.pow(quarterFactor, periods) - 1.0;
            // quarterFactor^(1/3) is the per-month factor inside one quarter; for 1.02, discount =
            // 1 - 1.02^(-1/3) ≈ 0.00658.
            Double discount = 1.0 - Math.pow(quarterFactor, -0.3333333333333333);
            Double resultAmount = CalcHelpers.multiplyBoxedDoubles(ViewUtils.divided(discount, growth), Double.parseDouble(inputValues[0]));
            // (1 - q^(-1/3)) / (q^(1/3) - 1) reduces to q^(-1/3), so monthlyRate is the one-month
            // discount factor, about 0.99342 for q = 1.02.
            Double monthlyRate = ViewUtils.divided(discount, Double.valueOf(Math.pow(quarterFactor, 0.3333333333333333) - 1.0));

            UiHelper.setLoanResultText(resultAmount, this, result_views[11]);
            Double total = Double.parseDouble(inputValues[0]) * totalMonths;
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
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (ratePeriodType == 1) {
                //Period in  years
                if (totalMonths / 12.0 > 30.0) {
                    resultDetailedValue.setVisibility(View.GONE);
                    ReslutDetailsTitle.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_30_year_no_detail, Toast.LENGTH_SHORT).show();
                } else {
                    resultDetailedValue.setVisibility(View.VISIBLE);
                    ReslutDetailsTitle.setVisibility(View.VISIBLE);
                }
            }
            StringBuilder message;
            String detail;
            // The first checks are repeated here. resultReady is set true only when all three
            // inputs still pass; otherwise the matching toast is shown again and it stays false.
            if (Double.parseDouble(inputValues[0]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[0].getText().toString();
            } else if (Double.parseDouble(inputValues[1]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[1].getText().toString();
            } else if (!(Double.parseDouble(inputValues[4]) <= 0)) {
                resultReady = true;
                return;
            } else {
                message = new StringBuilder("Enter the valid ");
                UiHelper.appendViewText(result_views[5], message, " in ");
                detail = loan_tenure_spinner.getSelectedItem().toString();
            }

            UiHelper.appendAndToast(message, detail, this, Toast.LENGTH_SHORT);
            resultReady = false;
        }
    }


    /**
     * The inputs and term rules match calculateEMI2, but resultAmount divides by labelString[0],
     * and it is also stored in list[1].
     */
    public final void calculateInstallment() {

        //validating each input value

        if (Double.parseDouble(inputValues[0]) <= 0) {
            UiHelper.appendAndToast(
                    new StringBuilder("Enter the valid "), result_views[0].getText().toString(),
                    this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0) {
            UiHelper.appendAndToast(
                    new StringBuilder("Enter the valid "), result_views[1].getText().toString(),
                    this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (!(Double.parseDouble(inputValues[4]) <= 0)) {
            inputsValid = true;
        } else {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(result_views[5], message, " in ");
            UiHelper.appendAndToast(message, loan_tenure_spinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        }

        //Now calculate if no fields are invalid

        if (inputsValid) {

            Double periods = 0.0;

            //checking period is in months, years,

            if (ratePeriodType == 0) {
                totalMonths = Integer.parseInt(inputValues[4]) * 3;
                periods = Double.parseDouble(inputValues[4]);
            } else if (ratePeriodType == 1) {
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
                periods = Double.parseDouble(inputValues[4]) * 4.0;
            }

            // quarterly compounding factor from the annual rate
            Double quarterFactor = Double.parseDouble(inputValues[1]) / 400.0 + 1.0;
            Double growth = Math.pow(quarterFactor, periods) - 1.0;
            Double discount = 1.0 - Math.pow(quarterFactor, -0.3333333333333333);
            Double resultAmount = ViewUtils.divided(ViewUtils.divided(discount, growth), Double.parseDouble(inputValues[0]));
            Double monthlyRate = ViewUtils.divided(discount, Double.valueOf(Math.pow(quarterFactor, 0.3333333333333333) - 1.0));

            result_views[11].setText(formatAmount(String.valueOf(resultAmount)));
            // Here total multiplies the computed resultAmount, while calculateEMI2 multiplies the
            // entered labelString[0].
            Double total = resultAmount * totalMonths;

            UiHelper.setLoanResultText(total, this, result_views[12]);

            UiHelper.setLoanResultText(CalcHelpers.subtractDoubles(total, Double.parseDouble(inputValues[0])), this, resultViews[13]);

            list[0] = monthlyRate;
            list[1] = resultAmount;

            // This converts to float through the decimal text; NaN and Infinity still parse, since
            // Float.parseFloat accepts their String.valueOf forms.
            results[0] = Float.parseFloat(String.valueOf(Double.valueOf(total / Double.parseDouble(inputValues[0]) * 100.0)));
            results[1] = 100.0F - results[0];

            if (ratePeriodType == 0) {
                // period in months
                if (totalMonths <= 360) {
                    resultDetailedValue.setVisibility(View.VISIBLE);
                    ReslutDetailsTitle.setVisibility(View.VISIBLE);
                } else {
                    resultDetailedValue.setVisibility(View.GONE);
                    ReslutDetailsTitle.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            } else if (ratePeriodType == 1) {
                //Period in  years
                if (totalMonths / 12.0 > 30.0) {
                    resultDetailedValue.setVisibility(View.GONE);
                    ReslutDetailsTitle.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_30_year_no_detail, Toast.LENGTH_SHORT).show();
                } else {
                    resultDetailedValue.setVisibility(View.VISIBLE);
                    ReslutDetailsTitle.setVisibility(View.VISIBLE);
                }
            }
            StringBuilder message;
            String detail;
            // This is the same re-check as in calculateEMI2.
            if (Double.parseDouble(inputValues[0]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[0].getText().toString();
            } else if (Double.parseDouble(inputValues[1]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[1].getText().toString();
            } else if (!(Double.parseDouble(inputValues[4]) <= 0)) {
                resultReady = true;
                return;
            } else {
                message = new StringBuilder("Enter the valid ");
                UiHelper.appendViewText(result_views[5], message, " in ");
                detail = loan_tenure_spinner.getSelectedItem().toString();
            }

            UiHelper.appendAndToast(message, detail, this, Toast.LENGTH_SHORT);
            resultReady = false;
        }
    }

    /**
     * This derives the term from labelString[0], the rate in [1] and the target in [2]. It
     * requires labelString[0] <= labelString[2].
     */
    public final void calculateMaturityTerm() {


        if (Double.parseDouble(inputValues[0]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[0].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;

        } else if (Double.parseDouble(inputValues[1]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[1].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[2]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[2].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else {

            if (Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[2])) {
                Toast.makeText(this, "Enter valid values\nMaturity amount > Monthly amount", Toast.LENGTH_SHORT).show();
                inputsValid = false;
                resultReady = false;

            } else {
                inputsValid = true;
            }
        }


        //Now calculate if no fields are invalid

        if (inputsValid) {

            // This forces month mode, and ratePeriodType stays 0 after return, so the other
            // calculators read labelString[4] in month mode afterwards.
            ratePeriodType = 0;
            // quarterly compounding factor from the annual rate
            Double quarterFactor = Double.parseDouble(inputValues[1]) / 400.0 + 1.0;

            // number of quarters needed to reach the maturity amount, rounded
            Double quarters = Math.round(Math.log(ViewUtils.multiplied(Double.valueOf(1.0
                    - Math.pow(quarterFactor, -0.3333333333333333)), Double.parseDouble(inputValues[2]))
                    / Double.parseDouble(inputValues[0]) + 1.0) / Math.log(quarterFactor)) * 1.0;

            // quarters is already rounded, so totalMonths is always a multiple of 3. Example:
            // deposit 1000, maturity 13000 and rate 8 give log(1 + 0.00658 * 13) / log(1.02) ≈
            // 4.14, rounded to 4 quarters and 12 months.
            totalMonths = (int) Math.round(quarters * 3.0);
            StringBuilder period = new StringBuilder();
            ActivityHelpers.appendIntAndString(totalMonths, period, " M | ");
            String period_month_year = period.append(formatAmount(String.valueOf(totalMonths / 12.0))).append(" Y").toString();
            result_views[11].setText(period_month_year);
            Double monthlyRate = ViewUtils.divided(1.0 - Math.pow(quarterFactor, -0.3333333333333333),
                    Double.valueOf(Math.pow(quarterFactor, 0.3333333333333333) - 1.0));
            Double growth = Math.pow(quarterFactor, quarters) - 1.0;
            Double maturity = CalcHelpers.multiplyBoxedDoubles(ViewUtils.divided(1.0 - Math.pow(quarterFactor, -0.3333333333333333), growth), Double.parseDouble(inputValues[0]));

            // The comparison is exact, so any difference from the rounded term, even a tiny one,
            // takes this branch and replaces the entered amount.
            if (!(Double.parseDouble(inputValues[2]) == maturity)) {

                if (Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[2])) {
                    Toast.makeText(this, "Enter valid values\nMaturity amount > Monthly deposit", Toast.LENGTH_SHORT).show();
                    resultReady = false;

                } else {
                    // Overwriting labelString[2] changes the ratio in results[0] and the re-check
                    // below, which can now fail if the recomputed amount is not above
                    // labelString[0].
                    inputValues[2] = String.valueOf(maturity);
                    inputFields[2].setText(formatAmount(String.valueOf(maturity)));
                    if (Double.parseDouble(inputValues[2]) <= 0) {
                        Toast.makeText(this, "Entered maturity amount is less than expected", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Maturity amount is recalculated", Toast.LENGTH_SHORT).show();
                    }

                }

            }
            Double total = Double.parseDouble(inputValues[0]) * totalMonths;


            UiHelper.setLoanResultText(total, this, result_views[12]);
            UiHelper.setLoanResultText(CalcHelpers.subtractDoubles(total, Double.parseDouble(inputValues[2])), this, resultViews[13]);


            list[0] = monthlyRate;

            results[0] = Float.parseFloat(String.valueOf(Double.valueOf(total / Double.parseDouble(inputValues[2]) * 100.0)));
            results[1] = 100.0F - results[0];

            // The same 360-month limit applies here, since ratePeriodType was forced to 0.
            if (totalMonths > 360) {
                resultDetailedValue.setVisibility(View.GONE);
                ReslutDetailsTitle.setVisibility(View.GONE);
                Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
            } else {
                resultDetailedValue.setVisibility(View.VISIBLE);
                ReslutDetailsTitle.setVisibility(View.VISIBLE);
            }
            // This re-check is needed because labelString[2] may have been replaced above;
            // resultReady becomes true only if every input still passes.
            if (!(Double.parseDouble(inputValues[0]) <= 0)) {

                if (Double.parseDouble(inputValues[1]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + result_views[1].getText().toString(), Toast.LENGTH_SHORT).show();
                    resultReady = false;

                } else if (Double.parseDouble(inputValues[2]) <= 0) {
                    Toast.makeText(this, "Enter the valid " + result_views[2].getText().toString(), Toast.LENGTH_SHORT).show();
                    resultReady = false;

                } else {

                    if (Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[2])) {
                        Toast.makeText(this, "Enter valid values\nMaturity amount > Monthly amount", Toast.LENGTH_SHORT).show();
                        resultReady = false;

                    } else {
                        resultReady = true;
                        return;
                    }
                }

            } else {
                Toast.makeText(this, "Enter the valid " + result_views[0].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;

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
        if (Double.parseDouble(inputValues[0]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[0].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0) {
            Toast.makeText(this, "Enter the valid " + result_views[1].getText().toString(), Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        } else {
            inputsValid = true;
        }

        if (inputsValid) {

            // This is the relative change from labelString[0] to labelString[1]: 100 to 150 gives
            // 0.5, shown as 50 %.
            ratioOfValues = ((Double.parseDouble(inputValues[1]) - Double.parseDouble(inputValues[0])) / Double.parseDouble(inputValues[0]));

            formattedNumber = formatAmount(String.valueOf(Double.valueOf((ratioOfValues) * 100))) + " %";

            result_views[11].setText(formattedNumber);

            // This turns the change into a growth multiple (0.5 becomes 1.5) for the annual root
            // below.
            ratioOfValues += 1.0;

            StringBuilder difference = new StringBuilder();
            // dateValues must hold day, month and year in that order to match the dd/MM/yyyy
            // pattern below; endDate_values follows the same order.
            ActivityHelpers.appendIntAndString(todaysDate[0], difference, "/");
            ActivityHelpers.appendIntAndString(todaysDate[1], difference, "/");
            String result1 = CalcHelpers.appendIntAsString(todaysDate[2], difference);

            difference = new StringBuilder();
            ActivityHelpers.appendIntAndString(endDate[0], difference, "/");
            ActivityHelpers.appendIntAndString(endDate[1], difference, "/");
            String result2 = CalcHelpers.appendIntAsString(endDate[2], difference);


            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");

            double differenceYears = 0;
            try {
                Date date1 = myFormat.parse(result1);
                Date date2 = myFormat.parse(result2);
                long diff = date1.getTime();
                long diff2 = date2.getTime();

                // Equal or reversed dates leave differenceYears at 0, and so does a
                // ParseException; either way resultReady ends false below.
                if (diff < diff2) {

                    Period period = new Period(diff, diff2, PeriodType.yearMonthDay());
                    int years = period.getYears();
                    int months = period.getMonths();
                    // Days are counted against a 365-day year: 2 years, 6 months and 0 days give
                    // 2.5.
                    differenceYears = period.getDays() / 365.0 + (months / 12.0 + years);
                } else {
                    Toast.makeText(this, "The starting date must be less than the ending date", Toast.LENGTH_LONG).show();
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
            if (!(Double.parseDouble(inputValues[0]) <= 0)) {

                if (Double.parseDouble(inputValues[1]) <= 0) {

                    Toast.makeText(this, "Enter the valid " + result_views[1].getText().toString(), Toast.LENGTH_SHORT).show();
                    resultReady = false;

                } else if (!(differenceYears <= 0)) {
                    resultReady = true;
                } else {
                    resultReady = false;
                }
            } else {
                Toast.makeText(this, "Enter the valid " + result_views[0].getText().toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;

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

        if (Double.parseDouble(inputValues[0]) <= 0) {
            UiHelper.appendAndToast(
                    new StringBuilder("Enter the valid "), result_views[0].getText().toString(),
                    this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0) {
            UiHelper.appendAndToast(
                    new StringBuilder("Enter the valid "), result_views[1].getText().toString(),
                    this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (!(Double.parseDouble(inputValues[4]) <= 0)) {
            inputsValid = true;
        } else {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(result_views[5], message, " in ");
            UiHelper.appendAndToast(message, loan_tenure_spinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        }

        //Now calculate if no fields are invalid

        if (inputsValid) {

            //checking period is in months or years

            if (ratePeriodType == 0) {
                // period in months
                totalMonths = Integer.parseInt(inputValues[4]);
                // Unlike calculateEMI2, month mode here counts each unit as one month, not three:
                // 24 gives years = 2.
                years = totalMonths / 12.0;
            } else if (ratePeriodType == 1) {
                totalMonths = Integer.parseInt(inputValues[4]) * 12;
                years = Double.parseDouble(inputValues[4]) * 1.0;
            }

            // This is the same relative change as in calculateDateRange: 100 to 150 gives 50 %.
            formattedRate = formatAmount(String.valueOf(Double.valueOf((Double.parseDouble(inputValues[1]) - Double.parseDouble(inputValues[0]))
                    / Double.parseDouble(inputValues[0]) * 100.0))) + " %";
            result_views[11].setText(formattedRate);

            double difference = Double.parseDouble(inputValues[1]) - Double.parseDouble(inputValues[0]);
            // yearly growth rate over the period
            formattedRate = formatAmount(String.valueOf(Double.valueOf((Math.pow(ViewUtils.divideThenAdd(inputValues[0], difference, 1.0), 1.0 / years) - 1.0)
                    * 100.0))) + " %";

            // years is the root taken for the annual rate; it stays 0 if ratePeriodType is neither
            // 0 nor 1, which makes the exponent Infinity.
            result_views[12].setText(formattedRate);

            StringBuilder message;
            String detail;
            // This is the same re-check as in calculateEMI2.
            if (Double.parseDouble(inputValues[0]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[0].getText().toString();
            } else if (Double.parseDouble(inputValues[1]) <= 0) {
                message = new StringBuilder("Enter the valid ");
                detail = result_views[1].getText().toString();
            } else if (!(Double.parseDouble(inputValues[4]) <= 0)) {
                resultReady = true;
                return;
            } else {
                message = new StringBuilder("Enter the valid ");
                UiHelper.appendViewText(result_views[5], message, " in ");
                detail = loan_tenure_spinner.getSelectedItem().toString();
            }

            UiHelper.appendAndToast(message, detail, this, Toast.LENGTH_SHORT);
            resultReady = false;
        }
    }
    public TableRow detailRow;
    public TableRow fourthTableRow;

    public TextView detailMonthText;
    public TextView detailYearsText;
    public TextView detailText;
    public FrameLayout frameLayout;
    public LoanDateSetListener dateListener;
    public int position = 0;
    public boolean calculated = false;
    // selects one of the date layouts used by the formatting methods below
    public int dateFormat = 3;
    /**
     * Indexed by Joda weekday numbers 1 to 7.
     */
    public final String[] dayNames;
    /**
     * 0, 1 or 2, matching the change_detail_mode method that ran last; date_click sets it back to
     * 0.
     */
    public int chartMode;
    public final int[] colorValues;
    /**
     * Entry 1 is the tint applied to whichever tab is currently selected.
     */
    public final ColorStateList[] colorStateListArray;

    /**
     * Selects the first detail mode: detailText becomes the highlighted tab, and the pie chart is
     * the only result view left visible.
     */
    public void change_detail_mode_0(View view) {
        playFeedback();

        pieChart.setVisibility(View.VISIBLE);
        // The month/years toggle row only applies to modes 1 and 2.
        detailRow.setVisibility(View.GONE);
        adDismissed = true;

        resultContainer.removeAllViews();
        this.chartMode = 0;

        loan_detail_button_text_0.setBackgroundTintList(tintLists[1]);

        // The selected tab's text is white exactly when darkTheme and themeFlags[0] differ, and
        // black when they match; unselected tabs get black on theme_white_1 in the dark theme and
        // white on theme_black_0 otherwise.
        if (darkTheme) {
            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailLabel);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailLabel);
            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailValue);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailValue);

            if (!themeFlags[0]) {
                detailText.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailText.setTextColor(getResources().getColor(R.color.black));
            }

        } else {
            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailLabel);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailLabel);
            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailValue);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailValue);

            if (themeFlags[0]) {
                detailText.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailText.setTextColor(getResources().getColor(R.color.black));
            }
        }
        setupPieChart();
        lineChart.setVisibility(View.GONE);
        resultContainer.setVisibility(View.GONE);
    }

    /**
     * Selects mode 1: detailLabel becomes the highlighted tab, the month/years toggle is reset to
     * months, and the schedule is recomputed before the dialog is shown.
     */
    public void change_detail_mode_1(View view) {
        playFeedback();

        int id;

        resultContainer.setVisibility(View.VISIBLE);
        detailRow.setVisibility(View.VISIBLE);
        adDismissed = true;
        // Months are always the highlighted choice after switching mode, whatever was picked
        // before.
        detail_month.setBackgroundTintList(this.tintLists[1]);

        if (darkTheme) {
            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailYearsText);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailYearsText);

            if (!themeFlags[0]) {
                id = R.color.white;
            } else {
                id = R.color.black;
            }

            detailMonthText.setTextColor(getResources().getColor(id));
        } else {

            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailYearsText);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailYearsText);

            if (themeFlags[0]) {
                id = R.color.white;
            } else {
                id = R.color.black;
            }

            detailMonthText.setTextColor(getResources().getColor(id));
        }
        // Cleared before computeSchedule2 runs, so nothing from the previous mode stays in the
        // container.
        resultContainer.removeAllViews();

        this.chartMode = 1;
        loan_detail_button_text_1.setBackgroundTintList(this.tintLists[1]);

        if (darkTheme) {
            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailText);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailText);
            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailValue);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailValue);
            if (!themeFlags[0]) {
                detailLabel.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailLabel.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailText);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailText);
            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailValue);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailValue);

            if (themeFlags[0]) {
                detailLabel.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailLabel.setTextColor(getResources().getColor(R.color.black));
            }
        }
        // The schedule is computed before the dialog opens, so the dialog works with the current
        // inputs.
        computeSchedule2();
        showPdfDialog();
        pieChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
    }

    /**
     * Selects mode 2: detailValue becomes the highlighted tab, and the line chart is built from a
     * freshly computed schedule.
     */
    public void change_detail_mode_2(View view) {
        playFeedback();

        int id;

        lineChart.setVisibility(View.VISIBLE);
        detailRow.setVisibility(View.VISIBLE);
        adDismissed = true;

        detail_month.setBackgroundTintList(this.tintLists[1]);

        if (darkTheme) {
            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailYearsText);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailYearsText);

            if (!themeFlags[0]) {
                id = R.color.white;
            } else {
                id = R.color.black;
            }

            detailMonthText.setTextColor(getResources().getColor(id));
        } else {

            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailYearsText);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailYearsText);

            if (themeFlags[0]) {
                id = R.color.white;
            } else {
                id = R.color.black;
            }

            detailMonthText.setTextColor(getResources().getColor(id));
        }

        resultContainer.removeAllViews();

        this.chartMode = 2;
        loan_detail_button_text_2.setBackgroundTintList(this.tintLists[1]);

        if (darkTheme) {
            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailText);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailText);

            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailLabel);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailLabel);
            if (!themeFlags[0]) {
                detailValue.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailValue.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailText);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailText);
            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailLabel);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailLabel);

            if (themeFlags[0]) {
                detailValue.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailValue.setTextColor(getResources().getColor(R.color.black));
            }
        }
        // The schedule must be recomputed before the line chart is set up.
        computeSchedule2();
        setupLineChart();
        pieChart.setVisibility(View.GONE);
        resultContainer.setVisibility(View.GONE);
    }

    /**
     * Copies the main result with its grouping commas removed, so "1,234.50" is copied as
     * "1234.50".
     */
    public void clipboard_button(View view) {
        playFeedback();

        String withoutCommas;
        // Only the length is checked; any non-empty text, even a placeholder, gets copied.
        if (resultViews[11].length() != 0) {
            String copied = CalcHelpers.replaceViewText(resultViews[11], ",", "");

            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", copied));
            withoutCommas = copied + "\nCopied to clipboard";
        } else {
            withoutCommas = "Empty calculation";
        }
        Toast.makeText(this, withoutCommas,  Toast.LENGTH_SHORT).show();
    }

    // formats the given date in the selected layout, prefixed with its weekday name
    public final String formatDate(Integer dayOfMonth, Integer monthOfYear, Integer year) {
        String text;
        String monthName;
        String dayText;
        StringBuilder builder;

        switch (date_format) {
            case 0:
                text = StringUtils.builderOf(dayOfMonth.intValue() < 10 ? "0".concat(String.valueOf(dayOfMonth)) : String.valueOf(dayOfMonth),
                        " ").append(monthNames[monthOfYear.intValue()]).toString();
                text = text + " " + String.valueOf(year);
                break;
            case 1:
                monthName = monthNames[monthOfYear.intValue()];
                text = (dayOfMonth.intValue() < 10 ? StringUtils.builderOf(monthName, " 0") : StringUtils.builderOf(monthName, " "))
                        .append(String.valueOf(dayOfMonth)).toString();
                text = text + " " + String.valueOf(year);
                break;
            case 2:
                monthName = monthNames[monthOfYear.intValue()];
                // Layout 2 has no space after the comma; day 7 gives the month label, " 07," and
                // the year run together.
                builder = StringUtils.builderOf((dayOfMonth.intValue() < 10 ? StringUtils.builderOf(monthName, " 0") : StringUtils.builderOf(monthName, " "))
                        .append(String.valueOf(dayOfMonth)).toString(), ",");
                text = builder.append(String.valueOf(year)).toString();
                break;
            case 3:
                if (dayOfMonth.intValue() < 10) {
                    dayText = "0".concat(String.valueOf(dayOfMonth));
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                // Layout 3 is day/month/year with both padded to two digits; day 5, month 3 gives
                // "05/03/" followed by the year.
                text = (monthOfYear.intValue() < 10 ? StringUtils.builderOf(dayText, "/0") : StringUtils.builderOf(dayText, "/"))
                        .append(String.valueOf(monthOfYear)).toString();
                text = text + "/" + String.valueOf(year);
                break;
            case 4:
                if (monthOfYear.intValue() < 10) {
                    dayText = "0".concat(String.valueOf(monthOfYear));
                } else {
                    dayText = String.valueOf(monthOfYear);
                }
                // Layout 4 puts the month first; day 5, month 3 gives "03/05/" followed by the
                // year.
                text = (dayOfMonth.intValue() < 10 ? StringUtils.builderOf(dayText, "/0") : StringUtils.builderOf(dayText, "/"))
                        .append(String.valueOf(dayOfMonth)).toString();
                text = text + "/" + String.valueOf(year);
                break;
            case 5:
                if (dayOfMonth.intValue() < 10) {
                    dayText = "0".concat(String.valueOf(dayOfMonth));
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                builder = StringUtils.builderOf((monthOfYear.intValue() < 10 ? StringUtils.builderOf(dayText, ".0") : StringUtils.builderOf(dayText, "."))
                        .append(String.valueOf(monthOfYear)).toString(), ".");
                text = builder.append(String.valueOf(year)).toString();
                break;
            case 6:
                if (dayOfMonth.intValue() < 10) {
                    dayText = "0".concat(String.valueOf(dayOfMonth));
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                builder = StringUtils.builderOf((monthOfYear.intValue() < 10 ? StringUtils.builderOf(dayText, "-0") : StringUtils.builderOf(dayText, "-"))
                        .append(String.valueOf(monthOfYear)).toString(), "-");
                text = builder.append(String.valueOf(year)).toString();
                break;
            case 7:
                String yearText = String.valueOf(year);
                // Layout 7 is year-month-day with dashes; month 3, day 5 gives the year followed
                // by "-03-05".
                String yearMonth = (monthOfYear.intValue() < 10 ? StringUtils.builderOf(yearText, "-0") : StringUtils.builderOf(yearText, "-"))
                        .append(String.valueOf(monthOfYear)).toString();
                builder = dayOfMonth.intValue() < 10 ? StringUtils.builderOf(yearMonth, "-0") : StringUtils.builderOf(yearMonth, "-");
                text = builder.append(String.valueOf(dayOfMonth)).toString();
                break;
            default:
                // An unknown dateFormat yields an empty date, but the weekday prefix is still
                // added below.
                text = "";
                break;
        }

        String dateText = dayOfMonth +
                "/" +
                monthOfYear +
                "/" +
                year;
        // The unpadded text such as "5/3/" plus the year still parses with this pattern, because
        // numeric fields accept fewer digits than the pattern shows. Both the parse and the
        // DateTime use the device's default time zone, so the weekday matches the local calendar
        // day.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(dateText).getTime();
            // Joda numbers weekdays 1 (Monday) to 7 (Sunday), so dayNames must have entries at
            // indexes 1 to 7 and index 0 is never read.
            int dayOfWeek = new DateTime(time).getDayOfWeek();
            text = dayNames[dayOfWeek] + ", " + text;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Opens the date picker and resets the screen to its input state: results cleared, mode 0
     * styling applied and every chart and detail row hidden.
     */
    public void date_click(View view) {
        playFeedback();

        int[] values;
        Dialog dialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, startDateListener,
                (values = todaysDate)[2], values[1] - 1, values[0]);
        // Colour 0 is fully transparent, so only the dialog's own content is drawn and not the
        // window background behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        // Slots 11 to 15 hold the results; clearing them also makes clipboard_button report an
        // empty calculation until a new result is shown.
        for (int index = 11; index < resultViews.length; index++) {
            resultViews[index].setText("");
        }

        resultContainer.removeAllViews();
        // Mode and tab colours match change_detail_mode_0, so the next result starts on the pie
        // view.
        this.chartMode = 0;

        loan_detail_button_text_0.setBackgroundTintList(tintLists[1]);

        if (darkTheme) {
            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailLabel);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailLabel);
            UiHelper.setLoanTextColor(this,
                    R.color.black,
                    detailValue);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_white_1,
                    detailValue);

            if (!themeFlags[0]) {
                detailText.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailText.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailLabel);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailLabel);
            UiHelper.setLoanTextColor(this,
                    R.color.white,
                    detailValue);
            UiHelper.setLoanBackgroundTint(this,
                    R.color.theme_black_0,
                    detailValue);

            if (themeFlags[0]) {
                detailText.setTextColor(getResources().getColor(R.color.white));
            } else {
                detailText.setTextColor(getResources().getColor(R.color.black));
            }
        }
        loan_detail_button_layout.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        // The date inputs stay visible while the picker is open; the picked date reaches
        // startDateListener after this method returns.
        switcher.setVisibility(View.VISIBLE);
    }

    // today's date in the selected layout, without the weekday name
    public final String todayDateText() {
        Calendar calendar = Calendar.getInstance();
        int[] today = new int[3];
        today[0] = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0-based, so one is added to match the 1-based indexing of
        // fieldLabels.
        today[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        today[2] = year;
        int day = today[0];
        int month = today[1];

        String text;
        String first;
        StringBuilder builder;

        switch (date_format) {
            case 0:
                text = StringUtils.builderOf(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ")
                        .append(monthNames[month]).toString();
                text = text + " " + String.valueOf(year);
                break;
            case 1:
                builder = new StringBuilder();
                builder.append(monthNames[month]);
                if (day < 10) {
                    builder.append(" 0");
                } else {
                    builder.append(" ");
                }
                text = CalcHelpers.appendIntAsString(day, builder) + " " + String.valueOf(year);
                break;
            case 2:
                builder = new StringBuilder();
                builder.append(monthNames[month]);
                if (day < 10) {
                    builder.append(" 0");
                } else {
                    builder.append(" ");
                }
                text = StringUtils.builderOf(CalcHelpers.appendIntAsString(day, builder), ",").append(String.valueOf(year)).toString();
                break;
            case 3:
                if (day < 10) {
                    first = CalcHelpers.appendIntAsString(day, new StringBuilder("0"));
                } else {
                    first = String.valueOf(day);
                }
                text = CalcHelpers.appendIntAsString(month, month < 10 ? StringUtils.builderOf(first, "/0") : StringUtils.builderOf(first, "/"));
                text = text + "/" + String.valueOf(year);
                break;
            case 4:
                if (month < 10) {
                    first = CalcHelpers.appendIntAsString(month, new StringBuilder("0"));
                } else {
                    first = String.valueOf(month);
                }
                text = CalcHelpers.appendIntAsString(day, day < 10 ? StringUtils.builderOf(first, "/0") : StringUtils.builderOf(first, "/"));
                text = text + "/" + String.valueOf(year);
                break;
            case 5:
                first = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                builder = new StringBuilder();
                builder.append(first);
                if (month < 10) {
                    builder.append(".0");
                } else {
                    builder.append(".");
                }
                // Layout 5 is day.month.year; day 5, month 3 gives "05.03." followed by the year.
                text = CalcHelpers.appendIntAsString(year, StringUtils.builderOf(CalcHelpers.appendIntAsString(month, builder), "."));
                break;
            case 6:
                first = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                builder = new StringBuilder();
                builder.append(first);
                if (month < 10) {
                    builder.append("-0");
                } else {
                    builder.append("-");
                }
                text = StringUtils.builderOf(CalcHelpers.appendIntAsString(month, builder), "-").append(String.valueOf(year)).toString();
                break;
            case 7:
                builder = new StringBuilder();
                builder.append(String.valueOf(year));
                if (month < 10) {
                    builder.append("-0");
                } else {
                    builder.append("-");
                }
                String yearMonth = CalcHelpers.appendIntAsString(month, builder);
                builder = new StringBuilder();
                builder.append(yearMonth);
                if (day < 10) {
                    builder.append("-0");
                } else {
                    builder.append("-");
                }
                text = builder.append(String.valueOf(day)).toString();
                break;
            default:
                text = "";
                break;
        }

        String dateText = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(dateText).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text;
    }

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
            // Reset to 0 when ScreenHelpers.countRemoved on "." returns 2 or more and the text has no operator. Text
            // with operators is left for the evaluator, which handles each operand.
            if (ScreenHelpers.countRemoved(inputString, ".", "", inputString.length()) >= 2 && !inputString.matches(".*[÷×*/+-].*")) {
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
                    // A point whatever the phone's language, as the parse calls below read it.
                    DecimalFormat oneDecimal = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
                    oneDecimal.setMaximumFractionDigits(1);
                    answer = CalcHelpers.formatNumber(answer, oneDecimal);
                }
                inputValues[i] = answer;
                // The field shows localized digits, while inputValues keeps the plain string that
                // the parse calls below rely on.
                inputFields[i].setText(localizeDigits(answer));
            }
        }

        switch (age) {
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
                    Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + loan_tenure_spinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + loan_tenure_spinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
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
                doWork();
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
                    Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + loan_tenure_spinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(this, "Enter the valid " + resultViews[5].getText().toString() + " in " + loan_tenure_spinner.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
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
                calculateEMI2();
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
                pieLabels[1] = "Initial amount";
                pieLabels[2] = "Growth";
            }

            case 20 -> {
                calculatePrincipal();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 21 -> {
                calculateTermOrRate();
                showLoanEndDate();
                pieLabels[0] = "Total";
                pieLabels[1] = "Deposit";
                pieLabels[2] = "Interest";
            }
            case 12 -> {
                calculateCompoundGrowth();
                pieLabels[0] = "";
                pieLabels[1] = "Initial amount";
                pieLabels[2] = "Growth";
            }
            case 13 -> {
                calculatePresentValue();
                pieLabels[0] = "";
                pieLabels[1] = "Initial amount";
                pieLabels[2] = "Growth";
            }
            case 14 -> {
                calculatePeriods();
                pieLabels[0] = "";
                pieLabels[1] = "Initial amount";
                pieLabels[2] = "Growth";
            }
        }

        // Focus returns to the first field with the cursor at its end.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        switcher.setVisibility(View.GONE);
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
            loan_detail_button_layout.setVisibility(View.GONE);
            detailRow.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
        } else {
            // Modes 15 to 17 show no pie chart. All other modes draw the pie chart and hide the
            // line chart.
            if (age < 15 || age > 17) {
                loan_detail_button_layout.setVisibility(View.VISIBLE);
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
                loan_detail_button_layout.setVisibility(View.GONE);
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
    public LoanDateSetListener dateSetListener;
    public Spinner loanPeriod;
    public ScrollView buttonScrollView;
    public View divider;
    public boolean touchActive = false;
    public float touchStartX = 0.0F;
    public float touchStartY = 0.0F;
    public boolean keyboardOpen = false;
    public boolean commaAllowed = true;
    public int calculatorMode = 0;
    public TextView captionText, hintText, dateLabel;
    /**
     * age picks the calculator mode, 0 to 26, in applyModeLayout.
     */
    public boolean stateFlag = false;
    /**
     * Row 3 is hidden by every mode, and rows 0, 1 and 6 are never hidden. Row 9 stays visible
     * only in mode 15.
     */
    public final TableRow[] rows = new TableRow[11];
    public TableRow firstTableRow;

    // Relabels the rows and inputs and hides the rows not used by the selected calculator mode.
    public final void applyModeLayout() {
        // These locals alias the final arrays, so writes through them reach the same views.
        EditText[] fields = inputFields;
        int[] dates = todaysDate;
        TextView[] res = resultViews;
        TableRow[] r = TableRow;
        // There is no default branch, so an age outside 0 to 26 changes nothing. Within every
        // mode, res[i] gets a label exactly when row r[i] stays visible, and each skipped index
        // has its row hidden. Keep the two in step when adding a label or a row. Rows are only
        // ever hidden here, never shown again, so a row hidden by one mode stays hidden when the
        // next mode is laid out on the same views.
        switch (age) {
            case 0:
                ColorStyler.setLabel(this, R.string.emi_details_text, captionText);
                ColorStyler.setLabel(this, R.string.loan_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.loan_principal, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                // showDate runs in every mode that keeps row 4, the start date row. Modes 11 to 15
                // hide that row and skip the call.
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_monthly_emi, res[6]);
                ColorStyler.setLabel(this, R.string.loan_total_interest, res[7]);
                ColorStyler.setLabel(this, R.string.loan_total_payment, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                // Rows 2 and 3 are the unused third-input slots, and row 9 the unused fourth
                // result, for the EMI mode.
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 1:
                ColorStyler.setLabel(this, R.string.emi_details_interest_text, captionText);
                ColorStyler.setLabel(this, R.string.loan_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_monthly_emi, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.loan_principal, fields[0]);
                // Mode 1 solves for the rate, so the rate's per-year hint is replaced with the
                // empty string. Otherwise the hint left by mode 0 would stay on a field that now
                // takes the monthly EMI.
                UiHelper.setHint(this, R.string.empty, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_interest, res[6]);
                ColorStyler.setLabel(this, R.string.loan_total_interest, res[7]);
                ColorStyler.setLabel(this, R.string.loan_total_payment, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 2:
                // Solving for tenure moves tenure to the result at res[6]. So r[5], the tenure
                // input row, is hidden, and the EMI becomes a third input at res[2] with row 2
                // kept visible. Modes 7, 10, 22 and 26 follow the same pattern.
                ColorStyler.setLabel(this, R.string.emi_details_tenure_text, captionText);
                ColorStyler.setLabel(this, R.string.loan_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_monthly_emi, res[2]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                UiHelper.setHint(this, R.string.loan_principal, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.setHint(this, R.string.empty, fields[2]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[6]);
                ColorStyler.setLabel(this, R.string.loan_total_interest, res[7]);
                ColorStyler.setLabel(this, R.string.loan_total_payment, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[5].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 3:
                ColorStyler.setLabel(this, R.string.emi_details_loan_amount, captionText);
                ColorStyler.setLabel(this, R.string.loan_monthly_emi, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                // Modes 3 and 4 have no unit hint on the first field because it now takes an EMI
                // amount, not a principal.
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_amount, res[6]);
                ColorStyler.setLabel(this, R.string.loan_total_interest, res[7]);
                ColorStyler.setLabel(this, R.string.loan_total_payment, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 4:
                ColorStyler.setLabel(this, R.string.loan_affordability, captionText);
                ColorStyler.setLabel(this, R.string.affordable_emi, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.max_affordable_loan, res[6]);
                ColorStyler.setLabel(this, R.string.loan_total_interest, res[7]);
                ColorStyler.setLabel(this, R.string.loan_total_payment, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            // Modes 5 to 7 reuse the loan rows. Results 6 to 8 read as expected return, invested
            // amount and interest earned instead of EMI, total interest and total payment.
            case 5://sip calculator
                ColorStyler.setLabel(this, R.string.loan_sip_detail_head, captionText);
                ColorStyler.setLabel(this, R.string.loan_sip_monthly_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_sip_expected_return, res[6]);
                ColorStyler.setLabel(this, R.string.loan_sip_invested_amount, res[7]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 6:
                ColorStyler.setLabel(this, R.string.loan_sip_monthly_payment, captionText);
                ColorStyler.setLabel(this, R.string.loan_sip_expected_return, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_sip_monthly_amount, res[6]);
                ColorStyler.setLabel(this, R.string.loan_sip_invested_amount, res[7]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 7:
                ColorStyler.setLabel(this, R.string.loan_sip_time_tenure, captionText);
                ColorStyler.setLabel(this, R.string.loan_sip_monthly_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_sip_expected_return, res[1]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[2]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                // Here the per-year hint sits on the third field, and the first two get empty
                // hints.
                UiHelper.setHint(this, R.string.loan_per_year, fields[2]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[6]);
                ColorStyler.setLabel(this, R.string.loan_sip_invested_amount, res[7]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[3].setVisibility(View.GONE);
                r[5].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            // Modes 8 to 10 mirror the SIP modes with deposit-oriented labels.
            case 8://rd calculator
                ColorStyler.setLabel(this, R.string.loan_rd_maturity_amount, captionText);
                ColorStyler.setLabel(this, R.string.loan_monthly_deposit, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                // Row 2 is hidden in this mode even though fields[2] receives a hint, so a field's
                // hint does not imply its row is shown.
                UiHelper.setHint(this, R.string.loan_per_year, fields[2]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[6]);
                ColorStyler.setLabel(this, R.string.loan_sip_invested_amount, res[7]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 9:
                ColorStyler.setLabel(this, R.string.loan_rd_monthly_deposit_amount, captionText);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[2]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_monthly_deposit, res[6]);
                ColorStyler.setLabel(this, R.string.loan_sip_invested_amount, res[7]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 10:
                ColorStyler.setLabel(this, R.string.loan_rd_tenure, captionText);
                ColorStyler.setLabel(this, R.string.loan_monthly_deposit, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[2]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.setHint(this, R.string.empty, fields[2]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[6]);
                ColorStyler.setLabel(this, R.string.loan_sip_invested_amount, res[7]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[3].setVisibility(View.GONE);
                r[5].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 11:
                // Modes 11 to 14 have no dates. They hide the start date row 4, the end date row
                // 10 and result rows 7 and 8, and never call showDate. Tenure is entered at res[2]
                // with its own tenure hint.
                ColorStyler.setLabel(this, R.string.loan_cagr, captionText);
                ColorStyler.setLabel(this, R.string.loan_cagr_initial_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_cagr_final_amount, res[1]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[2]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                UiHelper.setHint(this, R.string.loan_cagr_tenure_hint, fields[2]);
                // The single result for the CAGR modes is at res[6]. Rows 7 to 10 stay hidden.
                ColorStyler.setLabel(this, R.string.loan_cagr, res[6]);
                r[3].setVisibility(View.GONE);
                r[4].setVisibility(View.GONE);
                r[5].setVisibility(View.GONE);
                r[7].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                r[10].setVisibility(View.GONE);
                break;
            case 12://final amount
                ColorStyler.setLabel(this, R.string.loan_cagr_final_amount_head, captionText);
                ColorStyler.setLabel(this, R.string.loan_cagr_initial_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_cagr, res[1]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[2]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                UiHelper.setHint(this, R.string.loan_cagr_tenure_hint, fields[2]);
                ColorStyler.setLabel(this, R.string.loan_cagr_final_amount, res[6]);
                r[3].setVisibility(View.GONE);
                r[4].setVisibility(View.GONE);
                r[5].setVisibility(View.GONE);
                r[7].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                r[10].setVisibility(View.GONE);
                break;
            case 13:
                ColorStyler.setLabel(this, R.string.loan_cagr_initial_amount_head, captionText);
                ColorStyler.setLabel(this, R.string.loan_cagr_final_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_cagr, res[1]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[2]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                UiHelper.setHint(this, R.string.loan_cagr_tenure_hint, fields[2]);
                ColorStyler.setLabel(this, R.string.loan_cagr_initial_amount, res[6]);
                r[3].setVisibility(View.GONE);
                r[4].setVisibility(View.GONE);
                r[5].setVisibility(View.GONE);
                r[7].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                r[10].setVisibility(View.GONE);
                break;
            case 14:
                ColorStyler.setLabel(this, R.string.loan_cagr_tenure_head, captionText);
                ColorStyler.setLabel(this, R.string.loan_cagr_initial_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_cagr_final_amount, res[1]);
                ColorStyler.setLabel(this, R.string.loan_cagr, res[2]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                UiHelper.setHint(this, R.string.empty, fields[2]);
                // In mode 14, tenure is the result, so all three inputs carry empty hints.
                ColorStyler.setLabel(this, R.string.loan_tenure, res[6]);
                r[3].setVisibility(View.GONE);
                r[4].setVisibility(View.GONE);
                r[5].setVisibility(View.GONE);
                r[7].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                r[10].setVisibility(View.GONE);
                break;
            case 15:
                // This is the only mode that labels res[9] and keeps row 9 visible. It shows years
                // and amounts to double at 6 and 7, and to triple at 8 and 9.
                ColorStyler.setLabel(this, R.string.loan_doubling_time, captionText);
                ColorStyler.setLabel(this, R.string.loan_interest, res[0]);
                ColorStyler.setLabel(this, R.string.loan_invested_amount, res[1]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[0]);
                // The second input is marked optional. The double and triple amount rows depend on
                // it, while the year rows need only the rate.
                UiHelper.setHint(this, R.string.loan_optional, fields[1]);
                ColorStyler.setLabel(this, R.string.loan_doubling_year_required_to_double, res[6]);
                ColorStyler.setLabel(this, R.string.loan_double_amount, res[7]);
                ColorStyler.setLabel(this, R.string.loan_doubling_year_required_to_triple, res[8]);
                ColorStyler.setLabel(this, R.string.loan_triple_amount, res[9]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[4].setVisibility(View.GONE);
                r[5].setVisibility(View.GONE);
                r[10].setVisibility(View.GONE);
                break;
            case 16:// annualized ROI
                // No other mode changes firstTableRow, so once made visible here it keeps that
                // visibility through later mode changes.
                val_lay_t_r.setVisibility(View.VISIBLE);
                ColorStyler.setLabel(this, R.string.loan_roi_head, captionText);
                ColorStyler.setLabel(this, R.string.loan_roi_amount_invested, res[0]);
                ColorStyler.setLabel(this, R.string.loan_roi_amount_return, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                // The end date label goes to hintText, not res[10], because row 10 is hidden in
                // this mode.
                ColorStyler.setLabel(this, R.string.loan_end_date, roi_end_date_text);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                ColorStyler.setLabel(this, R.string.loan_roi, res[6]);
                ColorStyler.setLabel(this, R.string.loan_roi_annualized_roi, res[7]);
                ColorStyler.setLabel(this, R.string.loan_roi_tenure, res[8]);
                // Mode 16 keeps row 8 for the ROI tenure result and hides row 5. Tenure is derived
                // from the two dates rather than typed.
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[5].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                r[10].setVisibility(View.GONE);

                // Called after the labels and row visibility are set, unlike most modes where it
                // sits among the label calls.
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);

                // 60 months, or 5 years. It is assigned before the two calls below so that any
                // read of totalMonths inside them sees 60 rather than a value left by an earlier
                // mode.
                totalMonths = 60;

                showMaturityDate();
                // Runs last, after the date and totalMonths are in place.
                createEndDateListener();
                break;
            // Mode 17 takes tenure as an input at res[5] and keeps the end date row 10. It hides
            // row 8, so unlike mode 16 there is no tenure result.
            case 17:
                ColorStyler.setLabel(this, R.string.loan_roi_head, captionText);
                ColorStyler.setLabel(this, R.string.loan_roi_amount_invested, res[0]);
                ColorStyler.setLabel(this, R.string.loan_roi_amount_return, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_roi_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                ColorStyler.setLabel(this, R.string.loan_roi, res[6]);
                ColorStyler.setLabel(this, R.string.loan_roi_annualized_roi, res[7]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);

                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                break;
            // FD shows only two results, maturity and interest earned, so row 8 is hidden as well.
            case 18://fd calculator
                ColorStyler.setLabel(this, R.string.loan_fixed_deposit, captionText);
                ColorStyler.setLabel(this, R.string.loan_deposit_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[6]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[7]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            // Simple-interest modes 19 to 22 keep row 8 for monthly interest, which the FD and
            // compound modes hide.
            case 19://si calculator
                ColorStyler.setLabel(this, R.string.loan_simple_interest_details, captionText);
                ColorStyler.setLabel(this, R.string.loan_deposit_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[6]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[7]);
                ColorStyler.setLabel(this, R.string.loan_monthly_interest, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 20:
                // Modes 20, 24 and similar reverse the calculation: the maturity amount becomes
                // the input at res[0], and the deposit is the result at res[6].
                ColorStyler.setLabel(this, R.string.loan_simple_interest_deposit_amount, captionText);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_deposit_amount, res[6]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[7]);
                ColorStyler.setLabel(this, R.string.loan_monthly_interest, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 21:
                // Solving for the rate, the maturity amount is the second input at res[1], and
                // both field hints are cleared to empty.
                ColorStyler.setLabel(this, R.string.loan_simple_interest_interest_rate, captionText);
                ColorStyler.setLabel(this, R.string.loan_deposit_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_interest, res[6]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[7]);
                ColorStyler.setLabel(this, R.string.loan_monthly_interest, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 22:
                ColorStyler.setLabel(this, R.string.loan_simple_interest_tenure, captionText);
                ColorStyler.setLabel(this, R.string.loan_deposit_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[2]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.setHint(this, R.string.empty, fields[2]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[6]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[7]);
                ColorStyler.setLabel(this, R.string.loan_monthly_interest, res[8]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[5].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 23://ci calculator
                // Compound-interest modes 23 to 26 match the FD layout, with two results and rows
                // 8 and 9 hidden.
                ColorStyler.setLabel(this, R.string.loan_compound_interest, captionText);
                ColorStyler.setLabel(this, R.string.loan_deposit_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[6]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[7]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 24:
                ColorStyler.setLabel(this, R.string.loan_compound_deposit_amount, captionText);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_deposit_amount, res[6]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[7]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 25:
                ColorStyler.setLabel(this, R.string.loan_compound_interest_rate, captionText);
                ColorStyler.setLabel(this, R.string.loan_deposit_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[5]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_interest, res[6]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[7]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[2].setVisibility(View.GONE);
                r[3].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
            case 26:
                // Solving for the period takes three inputs. The rate moves to res[2] with its
                // per-year hint on fields[2], and tenure becomes the result at res[6].
                ColorStyler.setLabel(this, R.string.loan_compound_period, captionText);
                ColorStyler.setLabel(this, R.string.loan_deposit_amount, res[0]);
                ColorStyler.setLabel(this, R.string.loan_maturity_amount, res[1]);
                ColorStyler.setLabel(this, R.string.loan_interest, res[2]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                UiHelper.setHint(this, R.string.empty, fields[0]);
                UiHelper.setHint(this, R.string.empty, fields[1]);
                UiHelper.setHint(this, R.string.loan_per_year, fields[2]);
                UiHelper.showDate(dates[2], this, dates[0], dates[1], dateLabel);
                ColorStyler.setLabel(this, R.string.loan_tenure, res[6]);
                ColorStyler.setLabel(this, R.string.loan_interest_earned, res[7]);
                ColorStyler.setLabel(this, R.string.loan_end_date, res[10]);
                r[3].setVisibility(View.GONE);
                r[5].setVisibility(View.GONE);
                r[8].setVisibility(View.GONE);
                r[9].setVisibility(View.GONE);
                break;
        }
    }
    public Spinner compoundSpinner;
    public TextView compoundValueText;
    public Dialog adBreakDialog;
    public int animDuration;
    /**
     * Selects one of 60 colour pairs, from 0 to 59, in applyThemeColors.
     */
    public int activeChart;

    public final void applyThemeColors() {
        // Maps activeChart n to the pair theme_color_n_1 and theme_color_n_2, so only 0 to 59 are
        // handled. Any other value matches no case and leaves tintLists[1] and tintLists[2]
        // holding whatever they held before.
        switch (activity_color_selected) {
            case 0:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_0_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_1_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_2_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_3_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_4_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_5_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_6_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_7_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_8_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_9_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_10_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_11_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_12_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_13_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_14_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_15_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_16_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_17_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_18_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_19_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_20_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_21_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_22_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_23_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_24_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_25_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_26_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_27_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_28_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_29_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_30_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_31_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_32_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_33_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_34_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_35_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_36_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_37_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_38_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_39_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_40_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_41_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_42_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_43_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_44_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_45_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_46_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_47_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_48_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_49_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_50_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_51_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_52_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_53_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_54_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_55_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_56_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_57_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_58_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintLists[1] = UiHelper.loanColorState(this, R.color.theme_color_59_1);
                tintLists[2] = UiHelper.loanColorState(this, R.color.theme_color_59_2);
                break;
        }
        // Same colour pair as above, read as plain ints, plus the per-chart contrast flags. Each
        // case clears themeFlags[0], themeFlags[1], both or neither, depending on darkTheme. For
        // example, chart 12 clears flag 0 when darkTheme is true and flag 1 when it is false. This
        // method only ever sets flags to false, never back to true, so a flag cleared by an
        // earlier call stays false here.
        switch (activity_color_selected) {
            case 0:
                buttonColors[1] = getResources().getColor(R.color.theme_color_0_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                buttonColors[1] = getResources().getColor(R.color.theme_color_1_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                buttonColors[1] = getResources().getColor(R.color.theme_color_2_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_2_2);
                if (darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                buttonColors[1] = getResources().getColor(R.color.theme_color_3_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                buttonColors[1] = getResources().getColor(R.color.theme_color_4_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                buttonColors[1] = getResources().getColor(R.color.theme_color_5_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                buttonColors[1] = getResources().getColor(R.color.theme_color_6_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                buttonColors[1] = getResources().getColor(R.color.theme_color_7_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                buttonColors[1] = getResources().getColor(R.color.theme_color_8_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                buttonColors[1] = getResources().getColor(R.color.theme_color_9_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                buttonColors[1] = getResources().getColor(R.color.theme_color_10_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                buttonColors[1] = getResources().getColor(R.color.theme_color_11_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                buttonColors[1] = getResources().getColor(R.color.theme_color_12_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_12_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                buttonColors[1] = getResources().getColor(R.color.theme_color_13_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (darkTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                buttonColors[1] = getResources().getColor(R.color.theme_color_14_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                buttonColors[1] = getResources().getColor(R.color.theme_color_15_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                buttonColors[1] = getResources().getColor(R.color.theme_color_16_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                buttonColors[1] = getResources().getColor(R.color.theme_color_17_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                buttonColors[1] = getResources().getColor(R.color.theme_color_18_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                buttonColors[1] = getResources().getColor(R.color.theme_color_19_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                buttonColors[1] = getResources().getColor(R.color.theme_color_20_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                buttonColors[1] = getResources().getColor(R.color.theme_color_21_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                buttonColors[1] = getResources().getColor(R.color.theme_color_22_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                buttonColors[1] = getResources().getColor(R.color.theme_color_23_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                buttonColors[1] = getResources().getColor(R.color.theme_color_24_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                buttonColors[1] = getResources().getColor(R.color.theme_color_25_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                buttonColors[1] = getResources().getColor(R.color.theme_color_26_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                buttonColors[1] = getResources().getColor(R.color.theme_color_27_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                buttonColors[1] = getResources().getColor(R.color.theme_color_28_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                buttonColors[1] = getResources().getColor(R.color.theme_color_29_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                buttonColors[1] = getResources().getColor(R.color.theme_color_30_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                buttonColors[1] = getResources().getColor(R.color.theme_color_31_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                buttonColors[1] = getResources().getColor(R.color.theme_color_32_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                buttonColors[1] = getResources().getColor(R.color.theme_color_33_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                buttonColors[1] = getResources().getColor(R.color.theme_color_34_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                buttonColors[1] = getResources().getColor(R.color.theme_color_35_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                buttonColors[1] = getResources().getColor(R.color.theme_color_36_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                buttonColors[1] = getResources().getColor(R.color.theme_color_37_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                buttonColors[1] = getResources().getColor(R.color.theme_color_38_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                buttonColors[1] = getResources().getColor(R.color.theme_color_39_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                buttonColors[1] = getResources().getColor(R.color.theme_color_40_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                buttonColors[1] = getResources().getColor(R.color.theme_color_41_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                buttonColors[1] = getResources().getColor(R.color.theme_color_42_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                buttonColors[1] = getResources().getColor(R.color.theme_color_43_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                buttonColors[1] = getResources().getColor(R.color.theme_color_44_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                buttonColors[1] = getResources().getColor(R.color.theme_color_45_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                buttonColors[1] = getResources().getColor(R.color.theme_color_46_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                buttonColors[1] = getResources().getColor(R.color.theme_color_47_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                buttonColors[1] = getResources().getColor(R.color.theme_color_48_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                buttonColors[1] = getResources().getColor(R.color.theme_color_49_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                buttonColors[1] = getResources().getColor(R.color.theme_color_50_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                buttonColors[1] = getResources().getColor(R.color.theme_color_51_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                buttonColors[1] = getResources().getColor(R.color.theme_color_52_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                buttonColors[1] = getResources().getColor(R.color.theme_color_53_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                buttonColors[1] = getResources().getColor(R.color.theme_color_54_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                buttonColors[1] = getResources().getColor(R.color.theme_color_55_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                buttonColors[1] = getResources().getColor(R.color.theme_color_56_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                buttonColors[1] = getResources().getColor(R.color.theme_color_57_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                buttonColors[1] = getResources().getColor(R.color.theme_color_58_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!darkTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                buttonColors[1] = getResources().getColor(R.color.theme_color_59_1);
                buttonColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!darkTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // Holds black and is used below only as a text colour.
        int backgroundColor = getResources().getColor(R.color.black);
        // Black tint applied to the keyboard image icon when the flag check calls for dark
        // contrast.
        ColorStateList textColorDark = UiHelper.loanColorState(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The light navigation bar flag exists only from API 26, so the whole bar styling is
        // skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int statusBarColor = getResources().getColor(R.color.theme_black_0);
            int navBarColor;
            // 8192 and 16 are the light status bar and light navigation bar flags
            if (darkTheme) {
                // Each flag is ORed into the value read back from the view, so visibility flags
                // already set elsewhere are kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                // With darkTheme true the bars get theme_white_0. This path is the one that
                // applies white backgrounds and black text throughout the method.
                navBarColor = statusBarColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // Clearing with & ~flag removes a light-bar flag left by an earlier call in the
                // other mode, and leaves the other bits untouched.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~16);
                navBarColor = statusBarColor = getResources().getColor(R.color.theme_black_1);
            }

            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBarColor, navBarColor);
        }
        divider.setBackgroundTintList(tintLists[1]);
        Button[] keyboardButtons = new Button[]{
                findViewById(R.id.keyboard_button_0),
                findViewById(R.id.keyboard_button_1),
                findViewById(R.id.keyboard_button_2),
                findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4),
                findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6),
                findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8),
                findViewById(R.id.keyboard_button_9),
                findViewById(R.id.keyboard_button_10),
                findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12),
                findViewById(R.id.keyboard_button_13),
                findViewById(R.id.keyboard_button_14),
                findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16),
                findViewById(R.id.keyboard_button_17),
                findViewById(R.id.keyboard_button_18)
        };
        ImageView[] topButtons = new ImageView[]{
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };
        ImageView[] keyboardImages = new ImageView[]{findViewById(R.id.keyboard_image_0)};
        ScrollView scrollView = findViewById(R.id.srv_buttonconsist);
        TextView titleText = findViewById(R.id.title_non_text_0);
        titleText.setBackgroundTintList(tintLists[1]);
        captionText.setBackgroundTintList(tintLists[1]);
        // The two branches read themeFlags in opposite senses. With darkTheme false, a cleared
        // flag gives black text. With darkTheme true, a flag still true gives black text. For
        // example, chart 14 with darkTheme true clears both flags, so in the branch below no key
        // text turns black from the flags. Chart 16 with darkTheme false also clears both, and
        // here both key groups get black text.
        if (!darkTheme) {
            // The bound of 19 must match the number of ids in keyboardButtons, or the loop misses
            // keys or runs past the array.
            for (int i = 0; i < 19; i++) {
                // Keys 7, 8, 12, 13, 17 and 18 take the tintLists[1] accent and key 3 takes
                // tintLists[2]. On this path every other key keeps its current tint and text
                // colour.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    // Title and caption text follow the same flag as these keys. They are set
                    // again on every matching index, which gives the same result each time.
                    keyboardButtons[i].setBackgroundTintList(tintLists[1]);
                    if (!themeFlags[0]) {
                        keyboardButtons[i].setTextColor(backgroundColor);
                        titleText.setTextColor(backgroundColor);
                        captionText.setTextColor(backgroundColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(tintLists[2]);
                    if (!themeFlags[1]) {
                        keyboardButtons[i].setTextColor(backgroundColor);
                    }
                }
            }
            // The keyboard image always takes the secondary accent. Only its icon tint depends on
            // themeFlags[1].
            keyboardImages[0].setBackgroundTintList(tintLists[2]);
            if (!themeFlags[1]) {
                keyboardImages[0].setImageTintList(textColorDark);
            }
        } else {
            // tintLists[0] is only assigned on this path, and it is only read in the loop just
            // below.
            tintLists[0] = UiHelper.loanColorState(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                // Same key groups as the branch above. Here every other key is also forced to
                // black text on tintLists[0].
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(tintLists[1]);
                    if (themeFlags[0]) {
                        keyboardButtons[i].setTextColor(backgroundColor);
                        titleText.setTextColor(backgroundColor);
                        captionText.setTextColor(backgroundColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(tintLists[2]);
                    if (themeFlags[1]) {
                        keyboardButtons[i].setTextColor(backgroundColor);
                    }
                } else {
                    keyboardButtons[i].setTextColor(backgroundColor);
                    keyboardButtons[i].setBackgroundTintList(tintLists[0]);
                }
            }
            keyboardImages[0].setBackgroundTintList(tintLists[2]);
            if (themeFlags[1]) {
                keyboardImages[0].setImageTintList(textColorDark);
            }
            // Layouts, the scroll view and the top bar buttons are only recoloured on this path;
            // the other path leaves them as they are.
            resultLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            switcher.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            for (int i = 0; i < 3; i++) {
                topButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        }
        // Runs after the key styling and, like the branch above, only when darkTheme is true. It
        // sets the labels, spinners, result views and inputs to black text on theme_white_1.
        if (darkTheme) {
            dateLabel.setBackgroundResource(R.color.theme_white_1);
            UiHelper.setLoanTextColor(this, R.color.black, dateLabel);
            UiHelper.setLoanTextColor(this, R.color.black, detailText);
            UiHelper.setLoanTextColor(this, R.color.black, detailLabel);
            UiHelper.setLoanTextColor(this, R.color.black, detailValue);
            UiHelper.setLoanTextColor(this, R.color.black, roi_end_date_text);
            UiHelper.setLoanTextColor(this, R.color.black, roi_end_date_text_select);
            roi_end_date_text_select.setBackgroundResource(R.color.theme_white_1);
            UiHelper.setLoanTextColor(this, R.color.black, val_frequency_text);
            periodSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            periodSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            frequencyspin.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            frequencyspin.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            // One loop covers both arrays. Every one of the 16 resultViews and 5 inputFields must
            // already point at a view, since both arrays start with nulls and any null entry here
            // throws.
            for (int i = 0; i < resultViews.length; i++) {
                UiHelper.setLoanTextColor(this, R.color.black, resultViews[i]);
                // Only resultViews 11 to 15 get the theme_white_1 background; 0 to 10 only change
                // text colour.
                if (i > 10) {
                    resultViews[i].setBackgroundResource(R.color.theme_white_1);
                }
                // inputFields has 5 slots against 16 resultViews, so this bound keeps the shared
                // index in range.
                if (i < inputFields.length) {
                    inputFields[i].setTextColor(getResources().getColor(R.color.black));
                    inputFields[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                    inputFields[i].setBackgroundResource(R.color.theme_white_1);
                }
            }
            UiHelper.setLoanTextColor(this, R.color.black, dateLabel);
        }
        // The defaults of 0.9 and 50 apply when the keys have never been saved. Reading them on
        // every call picks up changes made since the last run.
        scaleFactor = prefs.getFloat("scale_down_value_st", 0.9f);
        animDuration = prefs.getInt("scale_animation_speed_st", 50);
        // All 19 keys get a fresh listener on every call, replacing any listener set before.
        for (int i = 0; i < 19; i++) {
            // The second argument groups the views: 0 for keys, 1 for the keyboard image, 2 for
            // the top bar and 3 for the detail buttons.
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImages[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        TextView[] detailButtons = new TextView[]{
                findViewById(R.id.loan_detail_button_text_0),
                findViewById(R.id.loan_detail_button_text_1),
                findViewById(R.id.loan_detail_button_text_2),
                findViewById(R.id.detail_month),
                findViewById(R.id.details_years)
        };
        // The bound of 5 must match the five ids in detailButtons.
        for (int i = 0; i < 5; i++) {
            detailButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }
    public boolean adReady = false;
    public boolean adShown = false;

    // --- Interstitial Ad ---
    public final boolean showInterstitialAd() {
        // Without an ad object no dialog is shown and false is returned, so the caller can go on
        // without the break.
        if (interstitialAd != null) {
            // requestWindowFeature has to come before setContentView, because Android rejects
            // feature requests once content is set, so each call sets up a fresh dialog.
            adBreakDialog = new Dialog(fina_loan.this);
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
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", animIndex);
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

            interstitialAd.show(fina_loan.this);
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
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0.00) {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(resultViews[5], message, " in ");
            UiHelper.appendAndToast(message, periodSpinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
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
            Double result3 = ViewUtils.divided(monthlyRate, CalcHelpers.multiplyBoxedDoubles(powerResult, (Math.pow(powerResult, totalMonths) - 1.0) * Double.parseDouble(inputValues[0])));
            UiHelper.setLoanResultText(result3, this, resultViews[11]);
            Double totalPayment = Double.parseDouble(inputValues[0]) * totalMonths;
            resultViews[12].setText(formatAmount(String.valueOf(totalPayment)));
            Double totalInterestResult = CalcHelpers.subtractDoubles(totalPayment, result3);
            resultViews[13].setText(formatAmount(String.valueOf(totalInterestResult)));
            Double result5 = Math.pow(monthlyRate + 1, totalMonths);
            Double result6 = CalcHelpers.multiplyBoxedDoubles(ViewUtils.divided(UiHelper2.subtractDoubles(result5, 1.0), result5), monthlyRate * Double.parseDouble(inputValues[0]));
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
                UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, Toast.LENGTH_SHORT);
                resultReady = false;
            } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
                UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, Toast.LENGTH_SHORT);
                resultReady = false;
            } else if (Double.parseDouble(inputValues[4]) <= 0.00) {
                StringBuilder message = new StringBuilder("Enter the valid ");
                UiHelper.appendViewText(resultViews[5], message, " in ");
                UiHelper.appendAndToast(message, periodSpinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
                resultReady = false;
            } else {
                resultReady = true;
            }
        }
    }

    public final void calculateEmi3() {
        if (Double.parseDouble(inputValues[0]) <= 0.00) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        } else if (Double.parseDouble(inputValues[4]) <= 0.00) {
            StringBuilder message = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(resultViews[5], message, " in ");
            UiHelper.appendAndToast(message, periodSpinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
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
            Double result2 = CalcHelpers.multiplyBoxedDoubles(monthlyRate, Double.parseDouble(inputValues[0]));
            Double result4 = ExportUtils.sum(monthlyRate, 1.0);
            Double primaryEmi = ViewUtils.divided(CalcHelpers.multiplyBoxedDoubles(result4, Math.pow(result4, totalMonths) - 1.0), result2);
            resultViews[11].setText(formatAmount(String.valueOf(primaryEmi)));
            Double totalPayment = primaryEmi * totalMonths;
            UiHelper.setLoanResultText(totalPayment, this, resultViews[12]);
            Double totalInterest = CalcHelpers.subtractDoubles(totalPayment, Double.parseDouble(inputValues[0]));
            resultViews[13].setText(formatAmount(String.valueOf(totalInterest)));
            Double result9 = Math.pow(monthlyRate + 1, totalMonths);
            Double result10 = CalcHelpers.multiplyBoxedDoubles(ViewUtils.divided(UiHelper2.subtractDoubles(result9, 1.0), result9), monthlyRate * Double.parseDouble(inputValues[0]));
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
                UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, Toast.LENGTH_SHORT);
                resultReady = false;
            } else if (Double.parseDouble(inputValues[1]) <= 0.00) {
                UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, Toast.LENGTH_SHORT);
                resultReady = false;
            } else if (Double.parseDouble(inputValues[4]) <= 0.00) {
                StringBuilder message = new StringBuilder("Enter the valid ");
                UiHelper.appendViewText(resultViews[5], message, " in ");
                UiHelper.appendAndToast(message, periodSpinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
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
            Double result2 = CalcHelpers.multiplyStringAsDouble(inputValues[0], result1);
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
            Double totalInterest = CalcHelpers.subtractDoubles(totalPayment, Double.parseDouble(inputValues[1]));
            resultViews[13].setText(formatAmount(String.valueOf(totalInterest)));
            Double result8 = Math.pow(monthlyRate + 1, totalMonths);
            Double result9 = CalcHelpers.multiplyBoxedDoubles(ViewUtils.divided(UiHelper2.subtractDoubles(result8, 1.0), result8), monthlyRate * Double.parseDouble(inputValues[0]));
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
        ratePeriodType = tenureUnit = (int) periodSpinner.getSelectedItemId();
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
            compoundFrequency = (int) frequencyspin.getSelectedItemId();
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
        loan_detail_button_layout.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        switcher.setVisibility(View.VISIBLE);
    }
    public LinearLayout emi_wid_layout;
    public TableLayout switcher;
    public LinearLayout appAdvLayout;
    public TableRow val_lay_t_r;
    public TableRow frquencytr;
    public TableRow month_year_detail_layout;
    public TableRow loan_detail_button_layout;
    public TextView roi_end_date_text_select;
    public TextView roi_end_date_text;
    public TextView val_frequency_text;
    public TextView loandetailtittel;
    public TextView detail_month;
    public TextView details_years;
    public TextView loan_detail_button_text_0;
    public TextView loan_detail_button_text_1;
    public TextView loan_detail_button_text_2;
    public TextView date_text;
    public FrameLayout contentframe;
    public Dialog adbreakmsg;
    public Spinner loan_tenure_spinner;
    public Spinner frequencyspin;
    public ScrollView srv_buttonconsist;
    public View scrollview;
    public PieChart pie_chart;
    public LineChart line_chart;
    public LinearLayout loan_detail_add_layout;
    public float adBannerHeight = 0.0F;
    public float bannerheight = 0.0F;
    public int currentIndex = 0;
    public String comma = "";
    public boolean buttonSound = false;
    public boolean buttonVibration = false;
    public int number_format_select_value = 2;
    public boolean comma_allowed = true;
    public boolean theme = true;
    public int tenureSpinnerPosition = 0;
    public int spinner_intevel = 4;
    /**
     * Array slots match layout ids by index: tbr_0..tbr_10, text_v_0..text_v_15 and
     * text_e_0..text_e_4.
     */
    public final TableRow[] TableRow = {null, null, null, null, null, null, null, null, null, null, null};
    public final TextView[] TextviewV = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null};
    public final EditText[] Edittext = {null, null, null, null, null};
    public int MODE = 0;
    public int date_format = 3;
    public final int[] chartcolor;
    public int activity_color_selected;
    public final ColorStateList[] Accented_color;
    public final boolean[] bottom_selection_variable;
    public int activitynumbershared;
    public int button2_value;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.fina_loan);
       // Together with setShowSoftInputOnFocus(false) below, this keeps the system keyboard from
       // appearing for the input fields.
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

           resultLayout=findViewById(R.id.mainlayout);

     adContainer=findViewById(R.id.bannerContianer);
     prefs=getSharedPreferences("userdata",MODE_PRIVATE);
       // Banner and interstitial ads are set up only when no purchase is stored.
       if (!prefs.getBoolean("alreadypurchased_st", false)) {


           // Ads are initialised before the banner view is created and its request is built.
           MobileAds.initialize(this, new EmptyCallback(29));
           adView = new AdView(this);
           adView.setAdUnitId(getString(R.string.banneradsid));
           // The banner request is built from the builder that comes back when the ad view is
           // added to the container.
           AdRequest.Builder builder = CalcHelpers.addContainerView(adContainer, adView);

           AdRequest adRequest = new AdRequest(builder);

           // adaptive banner width in dp
           DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
           // Converts the screen width from pixels to dp for the adaptive banner size. For
           // example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
           float adWidth = displayMetrics.widthPixels / displayMetrics.density;
           AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
           adView.setAdSize(adSize);

           adBannerHeight = adSize.getHeightInPixels(this);

           // The banner starts invisible, and nothing in this method makes it visible again.
           adView.setVisibility(View.INVISIBLE);
           adView.loadAd(adRequest);
           adView.setAdListener(new LoanAdListener(this, 0));

           //interstial ads
           boolean res = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);

           // The interstitial is requested only when no_adv_enabled_st is false.
           if (!res) {//load ads when the value is false only
               AdRequest.Builder builder1 = new AdRequest.Builder();
               AdRequest adRequest1 = new AdRequest(builder1);

               InterstitialAd.load(
                       this,
                       getResources().getString(R.string.interstitialid),//set the interstitial id
                       adRequest1,
                       new FinaLoanAdCallback(this, 0)
               );

           }
       }

       // This dialog is created whether or not a purchase is stored.
       adBreakDialog = new Dialog(fina_loan.this);


       appAdvLayout=findViewById(R.id.app_adv_layout);

       // colors and chartcolor must each hold at least three entries before these writes.
       colors[0] = getResources().getColor(R.color.akashi);
       colors[1] = getResources().getColor(R.color.red);
       colors[2] = getResources().getColor(R.color.bmi_color_1);

       chartcolor[0] = getResources().getColor(R.color.black);
       chartcolor[1] = getResources().getColor(R.color.theme_white_1);
       chartcolor[2] = getResources().getColor(R.color.white);

       scrollview=divider=findViewById(R.id.result_scroll_view);

       comma=getResources().getString(R.string.comma);

       emi_wid_layout=findViewById(R.id.pdf_upper_part);

       val_lay_t_r=findViewById(R.id.roi_tbr);
       roi_end_date_text=findViewById(R.id.roi_end_date_text);
       roi_end_date_text_select=findViewById(R.id.roi_end_date_text_select);
       // This row starts hidden and is not made visible anywhere in this method.
       val_lay_t_r.setVisibility(View.GONE);

       frquencytr=findViewById(R.id.compund_tbr);
       val_frequency_text=findViewById(R.id.compund_v_text);
       frequencyspin=findViewById(R.id.compund_spinner);
       // Hidden by default. It is shown only for MODE>22, further down.
       frquencytr.setVisibility(View.GONE);


       loandetailtittel=captionText=findViewById(R.id.loan_detail_text);

       srv_buttonconsist=buttonScrollView=findViewById(R.id.srv_buttonconsist);
       pieChart=findViewById(R.id.pie_chart);
       lineChart=findViewById(R.id.line_chart);
       lineChart.setVisibility(View.GONE);
       pieChart.setVisibility(View.GONE);



       loan_detail_button_text_0=detailText=findViewById(R.id.loan_detail_button_text_0);
       loan_detail_button_text_1=detailLabel=ReslutDetailsTitle=findViewById(R.id.loan_detail_button_text_1);
       loan_detail_button_text_2=detailValue=resultDetailedValue=findViewById(R.id.loan_detail_button_text_2);


       loan_detail_button_layout=findViewById(R.id.loan_detail_button_layout);

       loan_detail_button_layout.setVisibility(View.GONE);

       resultContainer=findViewById(R.id.loan_detail_add_layout);
        resultContainer.setVisibility(View.GONE);

       loan_tenure_spinner=periodSpinner=findViewById(R.id.loan_tenure_spinner);


       date_text=dateLabel=btn_begin_loan=findViewById(R.id.date_text);// date label


       detailRow=findViewById(R.id.month_year_detail_layout); // year and month layout initialise
       detailRow.setVisibility(View.GONE);

       detail_month=detailMonthText=findViewById(R.id.detail_month);// month
       details_years=detailYearsText=findViewById(R.id.details_years);// year

      TableRow[0]=findViewById(R.id.tbr_0);
        TableRow[1]=findViewById(R.id.tbr_1);
        TableRow[2]=findViewById(R.id.tbr_2);
        TableRow[3]=findViewById(R.id.tbr_3);
        TableRow[4]=findViewById(R.id.tbr_4);
        TableRow[5]=findViewById(R.id.tbr_5);
        TableRow[6]=findViewById(R.id.tbr_6);
        TableRow[7]=findViewById(R.id.tbr_7);
        TableRow[8]=findViewById(R.id.tbr_8);
        TableRow[9]=findViewById(R.id.tbr_9);
        TableRow[10]=findViewById(R.id.tbr_10);



        resultViews[0]=findViewById(R.id.text_v_0);
        resultViews[1]=findViewById(R.id.text_v_1);
        resultViews[2]=findViewById(R.id.text_v_2);
        resultViews[3]=findViewById(R.id.text_v_3);
        resultViews[4]=findViewById(R.id.text_v_4);
        resultViews[5]=findViewById(R.id.text_v_5);
        resultViews[6]=findViewById(R.id.text_v_6);
        resultViews[7]=findViewById(R.id.text_v_7);
        resultViews[8]=findViewById(R.id.text_v_8);
        resultViews[9]=findViewById(R.id.text_v_9);
        resultViews[10]=findViewById(R.id.text_v_10);
        resultViews[11]=findViewById(R.id.text_v_11);
        resultViews[12]=findViewById(R.id.text_v_12);
        resultViews[13]=findViewById(R.id.text_v_13);
        resultViews[14]=findViewById(R.id.text_v_14);
        resultViews[15]=findViewById(R.id.text_v_15);




        inputFields[0]=findViewById(R.id.text_e_0);
        inputFields[1]=findViewById(R.id.text_e_1);
        inputFields[2]=findViewById(R.id.text_e_2);
        inputFields[3]=findViewById(R.id.text_e_3);
        inputFields[4]=findViewById(R.id.text_e_4);
        inputFields[0].requestFocus();

        switcher=findViewById(R.id.all_number_button);
        LinearLayout baseactivity=findViewById(R.id.allbuttonlayout);
        switcher.setVisibility(View.VISIBLE);

           // The default is false, so night mode applies when the key has never been stored.
           darkTheme=prefs.getBoolean("dayornight_st", false);//if true that means the day mode is started otherwise night mode
 activity_color_selected=prefs.getInt("theme_color_store_st", 2);


           applyThemeColors();


       // MODE picks the tenure list. Below 18, modes 8 and 9 use the rd list and the rest use the
       // loan list. From 18 up the interest list is used, and above 22 the compound frequency
       // spinner is also shown.
       age=prefs.getInt("which_loan_selected_st", 0);

       if(age<18)
       {
        if(age==8||age==9)
        {
            ArrayAdapter<CharSequence> spinneradapter= ArrayAdapter.createFromResource(this, R.array.rd_tenure_text
                   , R.layout.spinner_selected_text_font_size_18sp);// spinner 1
            ///set color based on light or day mode
            if(!darkTheme)  spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            else spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            loan_tenure_spinner.setAdapter(spinneradapter);// spinner 1
        }
        else {
            ArrayAdapter<CharSequence> spinneradapter = ArrayAdapter.createFromResource(this, R.array.loan_tenure_text
                    , R.layout.spinner_selected_text_font_size_18sp);// spinner 1
            if (!darkTheme)
                spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            else spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            loan_tenure_spinner.setAdapter(spinneradapter);//seting spinner 1
        }
       }
       else
       {
           ArrayAdapter<CharSequence> spinneradapter= ArrayAdapter.createFromResource(this, R.array.interest_tenure_text
                   , R.layout.spinner_selected_text_font_size_18sp);//// spinner 1
           if(!darkTheme) spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
           else spinneradapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
           loan_tenure_spinner.setAdapter(spinneradapter);// spinner 1
       }
     loan_tenure_spinner.setOnItemSelectedListener(this);
        // spinner 2


        if(age>22)
        {
            // Only compound-interest modes show the frequency row and get a frequency listener.
            frquencytr.setVisibility(View.VISIBLE);
            ArrayAdapter<CharSequence> spinneradapter2=ArrayAdapter.createFromResource(this,R.array.compound_interest_frequency
                    , R.layout.spinner_selected_text_font_size_18sp);
            if(darkTheme)    spinneradapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            else {
                spinneradapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }

            frequencyspin.setAdapter(spinneradapter2);

            frequencyspin.setOnItemSelectedListener(this);///set the on select listner to this
        }

// getting the shared preferance with the key name "userdata"
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        activitynumbershared=prefs.getInt("activity_number_selected_st",0);
        button2_value=prefs.getInt("1_favourite_button_st",233);// getting the first favourite value
        int button3_value=prefs.getInt("2_favourite_button_st",198);// via second favourite value
        // The star is filled when the current activity number matches either stored favourite.
        if(button2_value==activitynumbershared||button3_value==activitynumbershared)// if the first or second is selected the mark it star fill
        {
            ImageView fab2=findViewById(R.id.top_bar_button_2);
            fab2.setImageResource(R.drawable.star_fill);// setting the image to star fill
        }

        boolean purchased = prefs.getBoolean("alreadypurchased_st", false);

        // The top padding here comes from the stored banner_height_st, not from adBannerHeight
        // computed above. A stored value of 0 leaves the layout untouched.
        if (purchased) bannerheight = 0;        // if purchased → height = 0
        else if (!purchased) {// if not purchased than get the banner preferance height
            bannerheight = prefs.getFloat("banner_height_st", 0f);
            if (bannerheight != 0f)// if the banner is exist than set padding and margins
            {
                resultLayout.setPadding(0, Math.round(bannerheight), 0, 0);
                TableLayout.LayoutParams params2 = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, // Width
                        TableLayout.LayoutParams.MATCH_PARENT  // Height
                );
                // Applies only when a stored banner height exists. The button table gets weight
                // 1.15 and margins on all sides except the top.
                params2.weight = (float) 1.15;
                // Converts 5 dp to pixels and truncates. At density 2.75 that is 13.75, so the
                // margin is 13 px.
                int MARGIN= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,getResources().getDisplayMetrics());

                params2.setMargins(MARGIN, 0, MARGIN, MARGIN);// setting the margin for all sides but top


                switcher.setLayoutParams(params2);
            }
        }

        comma_allowed = prefs.getBoolean("commaallow_st", true);
        number_format_select_value = prefs.getInt("numberformat_st", 1);
        buttonSound = prefs.getBoolean("buttonsound_st", true);
        buttonVibration = prefs.getBoolean("buttonvibration_st", false);
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }


       date_format=prefs.getInt("date_format_selected_st", 3);// getting the what is the format

       age=prefs.getInt("which_loan_selected_st", 0);



// setting the view to the main string array
       applyModeLayout();

// restoring the tenure spinner selection
       if(age<18)
       {
           // Loan modes and interest modes store their tenure position under separate keys with
           // different defaults (0 and 1). The stored index must fit the array chosen above, or
           // setSelection gets an out-of-range position.
           tenureSpinnerPosition=prefs.getInt("loan_tenure_spinner_id_st",0);
       }
       else
       {
           tenureSpinnerPosition=prefs.getInt("interest_tenure_spinner_id_st",1);
       }
       loan_tenure_spinner.setSelection(tenureSpinnerPosition);

// setting the spinner interval
        if(age>22)
        {
            spinner_intevel=prefs.getInt("compound_interest_freq_spinner_id_st",4);// get that select spinner value
            frequencyspin.setSelection(spinner_intevel);// aand thn set the selectins
        }

        // Called after both spinners have their adapters and selections.
        updateDetailVisibility();
        // make editable is not selectable

        for(int i = 0; i< inputFields.length; i++)
        {
            inputFields[i].setShowSoftInputOnFocus(false);
        }
// set the focus to the first edittext field
        inputFields[0].requestFocus();
        for(int i=0;i< inputFields.length;i++)
        {
            // Each field gets its own listener, which receives its index in Edittext.
            inputFields[i].setOnTouchListener(new FocusTouchListener(this, i, 17));
        }
// bottom tip dialog, shown while its counter is at most 1
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A one-element array lets BottomTipClickListener read and change the same counter value
        // that was read here, together with the editor.
        int[] k = new int[1];
        k[0] = prefs.getInt("bottom_tip_0_count_st", 0);

        if (k[0] <= 1) {
            Dialog dialog = new Dialog(fina_loan.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);


            TextView one = dialog.findViewById(R.id.bottom_welcome_text_0);//description 0
            TextView two = dialog.findViewById(R.id.bottom_welcome_text_1);//description 1
            TextView three = dialog.findViewById(R.id.bottom_welcome_text_2);//description 2
            TextView four = dialog.findViewById(R.id.bottom_welcome_text_3);//description 3
            TextView c =dialog. findViewById(R.id.bottom_welcome_tip_text);
            TextView d = dialog.findViewById(R.id.bottom_welcome_text_button_0);

            d.setText(getResources().getString(R.string.tip_text_31));//set a text
            TextView textView =dialog. findViewById(R.id.bottom_welcome_title_text);
            (dialog.findViewById(R.id.bottom_welcome_tip_text_top)).setVisibility(View.GONE);// hiding top text view

            ImageView frame_1 =dialog. findViewById(R.id.bottom_welcome_image_0);
            ImageView frame_2 =dialog. findViewById(R.id.bottom_welcome_image_1);
            ImageView frame_3 =dialog. findViewById(R.id.bottom_welcome_image_2);
            ImageView frame_4 =dialog. findViewById(R.id.bottom_welcome_image_3);

            ScrollView nestedscrollview=dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout BottomWholeView =dialog. findViewById(R.id.bottom_welcome_linear_layout);

            // Accented_color needs at least three entries, because indices 1 and 2 are read here.
            d.setBackgroundTintList(tintLists[1]);

            View[] vf=new View[5];
            vf[0]=dialog.findViewById(R.id.welcome_view_0);
            vf[1]=dialog.findViewById(R.id.welcome_view_1);
            vf[2]=dialog.findViewById(R.id.welcome_view_2);
            vf[3]=dialog.findViewById(R.id.welcome_view_3);
            vf[4]=dialog.findViewById(R.id.welcome_view_4);

            // All five welcome views must exist in the bottom_welcome layout, or this loop throws
            // on a null view.
            for(View V:vf)V.setBackgroundTintList(tintLists[2]);


            if (darkTheme)
            {
                ColorStateList Color_select_to_show = UiHelper.loanColorState(this, R.color.black);

                int color = getResources().getColor(R.color.black);

                int dash = getResources().getColor(R.color.black);
                BottomWholeView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, c, dash);

                textView.setTextColor(color);
                c.setTextColor(dash);
                one.setTextColor(color);
                two.setTextColor(color);
                three.setTextColor(color);// discription 3
                four.setTextColor(color);// discription 4
                // Day mode applies the select colour when bottom_selection_variable[0] is true,
                // and night mode when it is false. The two branches test opposite values of the
                // same flag.
                if(bottom_selection_variable[0]) d.setTextColor(Color_select_to_show);// setting the color
            } else {
                ColorStateList Color_select_to_show = UiHelper.loanColorState(this, R.color.white);
                ColorStateList Color_select_to_hide = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int color = getResources().getColor(R.color.white);

                int dash = getResources().getColor(R.color.white);
                BottomWholeView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, c, dash);

                textView.setTextColor(color);
                c.setTextColor(dash);
                one.setTextColor(color);
                two.setTextColor(color);
                three.setTextColor(color);// discription 3
                four.setTextColor(color);// discription 4
                if(!bottom_selection_variable[0]) {

                    d.setTextColor(Color_select_to_show);// setting the color
                }
            }
            c.setText(getResources().getString(R.string.tip_text_26));
            one.setText(getResources().getString(R.string.tip_text_27));
            two.setText(getResources().getString(R.string.tip_text_28));
            three.setText(getResources().getString(R.string.tip_text_29));
            four.setText(getResources().getString(R.string.tip_text_30));

            frame_1.setImageResource(R.drawable.tip_image_textture_0);
            frame_2.setImageResource(R.drawable.tip_image_textture_1);
            frame_3.setImageResource(R.drawable.tip_image_textture_2);
            frame_4.setImageResource(R.drawable.tip_image_textture_3);

            textView.setText(getResources().getString(R.string.tip_text_1));
            // Sets the button listener, shows the dialog at full width and wrap-content height,
            // sets its background and then applies the slide animation.
            CalcHelpers.setDialogBackground(0, UiHelper2.showDialogWithListener(d, new BottomTipClickListener(this, dialog, k, editor, 24), dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            // Gravity is set after the dialog is shown and anchors it to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Runs one second later on the main thread, once the dialog's scroll view has been
            // laid out.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollViewTask(this, 13, nestedscrollview), 1000L);

        }
        // Back-press handling is registered last, after all views and dialogs are set up.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this,2));
   }
    public FrameLayout contentFrame;

    public void open_fav_bottom_dialog(View view) {

        playFeedback();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);

        TextView reset_text_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset_text_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset_text_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);

        TextView reset_text_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        View view_line_fav = dialog.findViewById(R.id.favourite_setup_view);

        reset_text_1.setBackgroundTintList(tintLists[2]);
        reset_text_2.setBackgroundTintList(tintLists[2]);
        reset_text_title.setBackgroundTintList(tintLists[1]);
        view_line_fav.setBackgroundTintList(tintLists[1]);

        if (darkTheme) {
            getResources().getColor(R.color.black);
            reset_text_0.setTextColor(getResources().getColor(R.color.black));
            linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_1)));
            int black = getResources().getColor(R.color.black);
            ColorStateList blackTint = ColorStateList.valueOf(black);

            // themeFlags[0] controls the title colour and themeFlags[1] controls the two reset
            // buttons. In the dark branch, a false flag leaves the layout's default text colour.
            if (themeFlags[0]) {
                reset_text_title.setTextColor(blackTint);
            }
            if (themeFlags[1]) {
                reset_text_1.setTextColor(blackTint);
                reset_text_2.setTextColor(blackTint);
            }
        }
        else {
            int white = getResources().getColor(R.color.white);
            int black = getResources().getColor(R.color.black);
            ColorStateList blackTint = ColorStateList.valueOf(black);
            ColorStateList whiteTint = UiHelper.loanColorState(this,R.color.white);
            if (themeFlags[0]) {
                reset_text_title.setTextColor(whiteTint);
            }
            else{
                reset_text_title.setTextColor(blackTint);
            }
            if (themeFlags[1]) {
                reset_text_2.setTextColor(whiteTint);
                reset_text_1.setTextColor(whiteTint);
            }
            else {
                reset_text_2.setTextColor(blackTint);
                reset_text_1.setTextColor(blackTint);
            }
        }

        reset_text_1.setOnClickListener(new FinaLoanShareListener(this,dialog,4));
        reset_text_2.setOnClickListener(new FinaLoanShareListener(this,dialog,0));


        LottieAnimationView lottie_anim =
                dialog.findViewById(R.id.favourite_lottie_anim);

        // Cycle through the four animations on each opening
        int currentState = prefs.getInt("favourite_setup_random_anim_st", 0);
        // The stored index wraps from 3 back to 0. Because it is advanced before use, the first
        // opening with no stored value shows the second animation.
        currentState++;
        if (currentState > 3) {
            currentState = 0;
        }

        ScreenHelpers.putIntAndApply(prefs,"favourite_setup_random_anim_st",currentState);

        switch (currentState) {
            case 0:
                lottie_anim
                        .setAnimation(R.raw.animation_lottie_1);
                break;

            case 1:
                lottie_anim
                        .setAnimation(R.raw.animation_lottie_2);
                break;

            case 2:
                lottie_anim
                        .setAnimation(R.raw.animation_lottie_3);
                break;

            case 3:
                lottie_anim
                        .setAnimation(R.raw.animation_lottie_4);
                break;
        }

        Window window = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(Color.TRANSPARENT,window,dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * This highlights the month chip and resets the years chip to the theme's plain colours. The
     * highlighted chip's text colour follows themeFlags[0], and the mapping is inverted between
     * the dark and light branches.
     */
    public void set_detail_mode_month(View v){
        detailMonthText.setBackgroundTintList(tintLists[1]);
        if(darkTheme) {
            UiHelper.setLoanTextColor(this,R.color.black, detailYearsText);
            UiHelper.setLoanBackgroundTint(this,R.color.theme_white_1, detailYearsText);
            if(!themeFlags[0]){
                detailMonthText.setTextColor(getResources()
                        .getColor(R.color.white));
            }
            else {
                detailMonthText.setTextColor(getResources()
                        .getColor(R.color.black));
            }
        }
        else {
            UiHelper.setLoanTextColor(this,R.color.white, detailYearsText);
            UiHelper.setLoanBackgroundTint(this,R.color.theme_black_0, detailYearsText);
            if(themeFlags[0]){
                detailMonthText.setTextColor(getResources()
                        .getColor(R.color.white));
            }
            else {
                detailMonthText.setTextColor(getResources()
                        .getColor(R.color.black));
            }
        }
        // Month mode sets this flag to true and year mode sets it to false. It is set before the
        // redraw calls below, so they run after the mode has changed.
        adDismissed = true;

        // For chartMode 1 the container is emptied before it is rebuilt, so old rows do not stay
        // alongside new ones. Other chartMode values (besides 2) leave the view as it is.
        if(chartMode == 1){
            resultContainer.removeAllViews();
            showPdfDialog();
        }
        else if(chartMode == 2){
            setupLineChart();
        }
    }
    /**
     * This mirrors set_detail_mode_month with the two chips swapped.
     */
    public void set_detail_mode_year(View v){
        detailYearsText.setBackgroundTintList(tintLists[1]);
        if(darkTheme) {
            UiHelper.setLoanTextColor(this,R.color.black, detailMonthText);
            UiHelper.setLoanBackgroundTint(this,R.color.theme_white_1, detailMonthText);
            if(!themeFlags[0]){
                detailYearsText.setTextColor(getResources()
                        .getColor(R.color.white));
            }
            else {
                detailYearsText.setTextColor(getResources()
                        .getColor(R.color.black));
            }
        }
        else {
            UiHelper.setLoanTextColor(this,R.color.white, detailMonthText);
            UiHelper.setLoanBackgroundTint(this,R.color.theme_black_0, detailMonthText);
            if(themeFlags[0]){
                detailYearsText.setTextColor(getResources()
                        .getColor(R.color.white));
            }
            else {
                detailYearsText.setTextColor(getResources()
                        .getColor(R.color.black));
            }
        }
        adDismissed = false;

        if(chartMode == 1){
            resultContainer.removeAllViews();
            showPdfDialog();
        }
        else if(chartMode == 2){
            setupLineChart();
        }
    }
    public void share_text_image_pdf(View view) {

        playFeedback();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout bottom_share_main_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);

        TextView choose_text = dialog.findViewById(R.id.choose_text);
        TextView text_share_text = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);

        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);

        // Only the dark theme recolours the sheet; otherwise the layout's own colours stay.
        if (darkTheme) {
            bottom_share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.theme_white_0)));

            choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));

            text_share_image.setImageTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources()
                    .getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources() , R.color.black ,pdf_share_image);

        }
        // The integer picks the action FinaLoanShareListener performs: 1 text, 2 image, 3 PDF. The
        // favourites sheet uses 4 and 0.
        text_share_layout.setOnClickListener(new FinaLoanShareListener(this,dialog,1));
        image_share_layout.setOnClickListener(new FinaLoanShareListener(this,dialog,2));
        pdf_share_layout.setOnClickListener(new FinaLoanShareListener(this,dialog,3));

        // The dialog is shown before setLayout because the window size is applied after showing.
        // Sizing it earlier can be overridden when the dialog is shown.
        dialog.show();
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        Window window = dialog.getWindow();
        CalcHelpers.setDialogBackground(Color.TRANSPARENT,window,dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    public final void calculateGrowthRate() {
        // Rgt :- (Rate of grow)
        // (V1 / V0 )^(1/n) -1
        if(Double.parseDouble(inputValues[0]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[0].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[1]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[1].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[2]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[2].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }
        else if(Double.parseDouble(inputValues[0]) > Double.parseDouble(inputValues[1])){
            StringBuilder builder = new StringBuilder("Enter valid values\n");
            UiHelper.appendViewText(resultViews[0], builder, " > ");
            Toast.makeText(fina_loan.this, builder.append(resultViews[1].getText().toString()).toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }
        else {
            inputsValid = true;
        }

        // On invalid input, nothing is written to the result views, so they keep their previous
        // text while resultReady is false.
        if(inputsValid)
        {

            // (V₁ / V₀)^(1/n)
            double ratio = Double.parseDouble(inputValues[1]) / Double.parseDouble(inputValues[0]);
            double power = 1.0 / Double.parseDouble(inputValues[2]);
            Double growthPower = Math.pow(ratio, power);

            // (growthPower -1) * 100
            Double Rgt = (growthPower - 1) * 100;

            String Rgt_format = formatAmount(String.valueOf(Rgt));

            resultViews[11].setText(Rgt_format);
            // The two percentages split a chart by the initial value's share of the final value:
            // 100 / 121 gives about 82.64 and 17.36.
            percentages[0] = Float.parseFloat(String.valueOf((Double.parseDouble(inputValues[0]) / Double.parseDouble(inputValues[1])) * 100));
            percentages[1] = 100 - percentages[0];

            detailLabel.setVisibility(View.GONE);
            detailValue.setVisibility(View.GONE);

            resultReady = true;
        }
    }

    public final void calculateCompoundGrowth() {

        // v1 = v0 * (1 + r)^n
        if(Double.parseDouble(inputValues[0]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[0].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[1]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[1].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[2]) <= 0){
            Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[2].getText().toString() , Toast.LENGTH_SHORT).show();
            inputsValid = false;
            resultReady = false;
        }
        else {
            inputsValid = true;
        }

        if(inputsValid)
        {
            // 1 + rate in decimal
            double rateDecimal = Double.parseDouble(inputValues[1]) / 100.0;

            double onePlusRate = 1 + rateDecimal;

            // (1 + rate)^time
            Double growthFactor = Math.pow(onePlusRate, Double.parseDouble(inputValues[2]));

            // growthFactor * amount
            Double compoundGrowth = growthFactor * Double.parseDouble(inputValues[0]);

            String finalGrowth = formatAmount(String.valueOf(compoundGrowth));

            resultViews[11].setText(finalGrowth);

            percentages[0] = UiHelper.computeFloatRatio(compoundGrowth ,
                    Double.parseDouble(inputValues[0]), 100.0);

            percentages[1] = 100 - percentages[0];

            detailLabel.setVisibility(View.GONE);
            detailValue.setVisibility(View.GONE);

            resultReady = true;
        }
    }

    /**
     * The input order is principal in slot 0, annual rate in percent in slot 1 and tenure count in
     * slot 4. Slot 2 is not read here.
     */
    public final void calculateCompoundResult() {
        // Formula: Expected Amount = a * ( 1 + r/n ) ^ (tn)
        if(Double.parseDouble(inputValues[0]) <= 0){
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[0].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[1]) <= 0){
            UiHelper.appendAndToast(new StringBuilder("Enter the valid "), resultViews[1].getText().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        }else if(Double.parseDouble(inputValues[4]) <= 0){
            StringBuilder builder = new StringBuilder("Enter the valid ");
            UiHelper.appendViewText(resultViews[5], builder, " in ");
            UiHelper.appendAndToast(builder, periodSpinner.getSelectedItem().toString(), this, Toast.LENGTH_SHORT);
            inputsValid = false;
            resultReady = false;
        }
        else {
            inputsValid = true;
        }

        if(inputsValid) {
            // t -> Time
            Double t = 0.0;
            // tenureUnit selects how inputValues[4] is read: 0 days, 1 months, 2 years. Each
            // branch sets both t in years and totalMonths, which the monthly figures below depend
            // on.
            if (tenureUnit == 0) {
                // Integer.parseInt needs whole-number text here, while the check above used
                // parseDouble.
                totalDays = Integer.parseInt(inputValues[4]);

                Double month = CalcHelpers.divideToDouble(inputValues[4], 31.0);

                // When the day count converts to less than one month, totalMonths stays 0 rather
                // than rounding up to 1.
                if (month >= 1) {
                    totalMonths = (int) Math.round(month);
                } else {
                    totalMonths = 0;
                }

                // Days are turned into years on a 365-day basis, so 730 days gives t = 2.0.
                t = Double.parseDouble(inputValues[4]) / 365;

            } else if (tenureUnit == 1) {
                totalMonths = Integer.parseInt(inputValues[4]);

                t = Double.parseDouble(inputValues[4]) / 12;

            } else if (tenureUnit == 2) {
                // Years are stored as months, so 3 years gives 36.
                totalMonths = Integer.parseInt(inputValues[4]) * 12;

                t = Double.parseDouble(inputValues[4]);

            }


            // rate of interest / 100
            Double perR = CalcHelpers.divideToDouble(inputValues[1], 100.0);


            // n -> compounding periods per year
            Double n = 0.0;
            // compoundFrequency indexes the periods per year: 0 daily (365), 1 weekly (52), 2
            // monthly (12), 3 quarterly (4), 4 half-yearly (2), 5 yearly (1). For example, 12%
            // quarterly over 2 years gives 1 + 0.12/4 = 1.03 raised to 4 * 2 = 8, about 1.2668.
            if (compoundFrequency == 0) {
                n = 365.0;
            } else if (compoundFrequency == 1) {
                n = 52.0;
            } else if (compoundFrequency == 2) {
                n = 12.0;
            } else if (compoundFrequency == 3) {
                n = 4.0;
            } else if (compoundFrequency == 4) {
                n = 2.0;
            } else if (compoundFrequency == 5) {
                n = 1.0;
            }

            // 1 + r/n
            Double onePlusR = 1 + perR / n;


            // exponent = n * t
            Double exponent = t * n;


            // (1 + r/n) ^ (n * t)
            Double powerResult = Math.pow(onePlusR, exponent);

            Double expOverA = ViewUtils.divided(powerResult, Double.parseDouble(inputValues[0]));

            UiHelper.setLoanResultText(expOverA, this, resultViews[11]);

            //Interest = expOverA - P
            Double interest = CalcHelpers.subtractDoubles(expOverA, Double.parseDouble(inputValues[0]));

            UiHelper.setLoanResultText(interest, this, resultViews[12]);


            //Monthly rate
            Double monthlyRate = UiHelper.parseAndDivide(inputValues[1], 12.0, 100.0);

            //Monthly (1 + rate/12)^totalMonths
            Double monthlyRatePow = Math.pow(ViewUtils.add(monthlyRate, 1.0), totalMonths);

            //Monthly (monthlyRatePow - 1)/monthlyRatePow
            Double monthlyRateExp = ViewUtils.divided(UiHelper2.subtractDoubles(monthlyRatePow, 1.0), monthlyRatePow);

            //Monthly monthlyRateExp * (rate * principal);
            Double monthlysEmi = CalcHelpers.multiplyBoxedDoubles(monthlyRateExp, ((monthlyRate * Double.parseDouble(inputValues[0]))));

            // summaryValues holds the monthly rate in slot 0, the monthly figure in slot 1 and the
            // amount shown in resultViews[11] in slot 2.
            summaryValues[0] = monthlyRate;
            summaryValues[1] = monthlysEmi;
            summaryValues[2] = expOverA;

            percentages[0] = Float.parseFloat(String.valueOf((expOverA/ Double.parseDouble(inputValues[0])) * 100));
            percentages[1] = 100 - percentages[0];

            // The detail breakdown is offered only up to 30 years (10950 days, 360 months or 30
            // years, depending on the unit) and only when compoundFrequency is 2 or higher. Daily
            // and weekly compounding never show it. Over the cap, a toast explains why it is
            // hidden.
            if(tenureUnit == 0){
                if(totalDays <= 10950){
                    if(compoundFrequency < 2){
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    }
                    else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_10950_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            }

            else if(tenureUnit == 1) {
                if(totalMonths <= 360){
                    if(compoundFrequency < 2){
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    }
                    else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
            }
            else if(tenureUnit == 2) {
                // This is the years check in month form. For example, 31 years gives 372 months,
                // and 372 / 12.0 = 31.0 > 30, so the detail is hidden; exactly 30 years still
                // shows it.
                if(totalMonths / 12.0 > 30.0){
                    detailLabel.setVisibility(View.GONE);
                    detailValue.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.loan_above_360_months_no_detail, Toast.LENGTH_SHORT).show();
                }
                else {
                    if(compoundFrequency < 2){
                        detailLabel.setVisibility(View.GONE);
                        detailValue.setVisibility(View.GONE);
                    }
                    else {
                        detailLabel.setVisibility(View.VISIBLE);
                        detailValue.setVisibility(View.VISIBLE);
                    }
                }
            }

            // resultReady becomes true only here, after the results and the detail visibility have
            // been set.
            if(Double.parseDouble(inputValues[0]) <= 0){
                Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[0].getText().toString() , Toast.LENGTH_SHORT).show();
                resultReady = false;
            }else if(Double.parseDouble(inputValues[1]) <= 0){
                Toast.makeText(fina_loan.this, "Enter the valid " + resultViews[1].getText().toString() , Toast.LENGTH_SHORT).show();
                resultReady = false;
            }else if(Double.parseDouble(inputValues[4]) <= 0){
                StringBuilder builder = new StringBuilder("Enter the valid ");
                UiHelper.appendViewText(resultViews[5], builder, " in ");
                Toast.makeText(fina_loan.this, builder.append(periodSpinner.getSelectedItem().toString()).toString(), Toast.LENGTH_SHORT).show();
                resultReady = false;
            }
            else {
                resultReady = true;
            }
        }
    }
    public TableLayout lineDate;
    public TableRow detailsRow;
    public TableRow extranialResultRow;
    public TextView detailsTitle;
    public TextView detailsValue;
    public TextView btn_begin_loan;
    public FrameLayout bannerContainer;
    public SharedPreferences adFrequencyPrefs;
    public LinearLayout llResult;
    public boolean hasResult = false;
    public int compoundingPeriod = 4;
    public final TextView[] devv = resultViews;
    public final EditText[] ipvs = inputFields;
    public final String[] getvs = new String[]{"0", "0", "0", "0", "0"};
    public int selectedTextBox = 0;
    public final int[] todaysDate = new int[]{calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
    public final String[] arrayDays = new String[]{"No", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    public final String[] arrayMonths = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public final Double[] finalResult = new Double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};
    public boolean dialogBoxResult = true;
    public int monthsPaidNumber = 0;
    public int lengthOfLoan = 0;
    // Monthly schedule rows: opening balance, interest, closing balance
    public final Double[][] amortAns = new Double[370][3];
    // Yearly schedule rows: opening balance, interest of the year, closing balance
    public final Double[][] amortAnsYearly = new Double[35][3];
    public boolean isAmortCalculated = false;
    public int indexValue = 0;
    public final int[] pieLabelOrder = new int[]{0, 1, 2};
    public final float[] percs = new float[]{0.0F, 0.0F};
    public final int[] paybackLabelOrder = new int[]{0, 1, 2};
    public final String[] arrayPayback = new String[]{"Principal", "Interest", "Balance"};
    public boolean resultAvailabel = false;
    public boolean inputsAreValid = false;
    public int loanType = 0;
    public int minimumLength = 0;
    public int setValue = 0;
    public int selectionCount = 0;
    public final boolean[] toggleStates = new boolean[]{true, true};
    public int startPosition = 0;
    public int endPosition = 0;
    public int swipeThreshold = 50;

    public fina_loan() {
        new SimpleDateFormat("dd/MM/yyyy");
        // The arrays below get sizes that follow their
        // readers (tables hold rows 0 to 369 and years 0 to 34, dates are day, month, year).
        Double zero = 0.0;
        startDateParts = new int[]{0, 0, 0};
        endDateParts = new int[]{0, 0, 0};
        monthNames = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        frequencyNames = new String[]{"Daily", "Weekly", "Monthly", "Quarterly", "Half yearly", "Yearly"};
        summaryValues = new Double[]{zero, zero, zero, zero, zero, zero, zero, zero};
        schedule = new Double[370][3];
        yearlySummary = new Double[35][3];
        chartColors = new int[3];
        percentages = new float[]{0.0f, 0.0f};
        chartLabels = new String[]{"Principal", "Interest", "Balance"};
        legendColors = new int[]{0, 1, 2};
        legendLabels = new String[]{"Principal", "Interest", "Balance"};
        buttonStates = new boolean[]{true, true};
        doubles = summaryValues;
        doubles2 = schedule;
        doubles3 = yearlySummary;
        floats = percentages;
        fieldLabels = monthNames;
        colorIds = new int[3];
        tintLists = new ColorStateList[3];
        themeFlags = new boolean[]{true, true};
        endDate_values = new int[]{0, 0, 0};
        iDs = new String[0];
        // The RD and compound modes write list, results, doubles and floats; the tables and pie
        // read them as summaryValues and percentages, so they are the same arrays.
        list = summaryValues;
        results = percentages;
        colors = new int[3];
        dayNames = new String[]{"No", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        colorValues = new int[3];
        colorStateListArray = tintLists;
        chartcolor = new int[3];
        Accented_color = tintLists;
        bottom_selection_variable = new boolean[]{true, true};
        dateValues = new int[]{0, 0, 0};
    }

    // Builds the monthly and yearly schedules once, from the start balance in finalResult[2]
    public final void computeSchedule3() {
        // Runs only once: after isAmortCalculated is set, later calls return at once, so the flag
        // has to be cleared before changed inputs can produce a new schedule. With lengthOfLoan of
        // 0 only row 0 is filled. amortAns holds rows 0 to 369, so lengthOfLoan must stay at or
        // below 369.
        if (!scheduleComputed) {
            Double debtBalance = summaryValues[2];
            Double[] allValueToShow = new Double[]{0.0, 0.0, 0.0};
            Double yearlyInterest = 0.0;
            // Row 0 carries only the start balance as a closing value, so that month 1 can read
            // amortAns[0][2] as its previous closing balance like every later month.
            schedule[0][2] = debtBalance;
            int year = 0;
            for (int i = 1; i <= totalMonths; i++) {
                // Only month 1 shows an opening balance; every later row stores 0.0 there.
                if (i <= 1) {
                    schedule[i][0] = debtBalance;
                } else {
                    schedule[i][0] = 0.0;
                }

                // Interest is added every month, quarter, half year or year
                switch (spinner_intevel) {
                    case 5:
                        if (i == 1) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], debtBalance);
                        }
                        if (i > 2 && (i - 1) % 12 == 0) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], debtBalance);
                        }
                        break;
                    case 4:
                        if (i == 1) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], debtBalance);
                        }
                        if (i > 2 && (i - 1) % 6 == 0) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], debtBalance);
                        }
                        break;
                    case 3:
                        if (i == 1) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], debtBalance);
                        }
                        if (i > 2 && (i - 1) % 3 == 0) {
                            allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], debtBalance);
                        }
                        break;
                    case 2:
                        allValueToShow[0] = CalcHelpers.multiplyBoxedDoubles(summaryValues[0], debtBalance);
                        break;
                }

                schedule[i][1] = allValueToShow[0];
                yearlyInterest = ExportUtils.addToTotal(allValueToShow[0], yearlyInterest);
                // The new closing balance is this month's interest added to the previous closing
                // balance. Nothing is taken off in this loop, so the balance can only stay the
                // same or grow.
                debtBalance = ExportUtils.addToTotal(allValueToShow[0], schedule[i - 1][2]);
                allValueToShow[1] = debtBalance;
                schedule[i][2] = debtBalance;

                // A yearly row is written only after each full twelfth month. With a 30-month loan
                // only years 1 and 2 are written, and the interest of months 25 to 30 does not
                // reach the yearly table.
                if (i % 12 == 0) {
                    year++;
                    // Like the monthly table, only the first year shows an opening balance.
                    if (year == 1) {
                        yearlySummary[year][0] = schedule[0][2];
                    } else {
                        yearlySummary[year][0] = 0.0;
                    }
                    yearlySummary[year][1] = yearlyInterest;
                    // The running interest is reset here so that each yearly row holds only the
                    // interest of its own twelve months.
                    yearlyInterest = 0.0;
                    yearlySummary[year][2] = debtBalance;
                }
            }
            scheduleComputed = true;
        }
    }

    public final String localizeDigits(String theValue) {
        // When commas are not allowed, the text is returned unchanged, including any commas
        // already in it.
        if (this.comma_allowed) {
            String resulttString = "";
            // This splits the text wherever a run of digits and dots meets any other character.
            // For example, "1,234+56" loses its commas and becomes "1234", "+" and "56", and only
            // the number runs are regrouped.
            String regex = "(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])";
            // Old commas are removed first so that regrouping never adds a second set of
            // separators.
            String[] parts = theValue.replace(",", "").split(regex);
            StringBuilder buf = new StringBuilder("");

            for (int i = 0; i < parts.length; ++i) {
                String newString = parts[i];
                if (parts[i].matches("[0-9.]+")) {
                    newString = insertSeparators(parts[i]);
                } else if (parts[i].matches("[0-9]+") && !parts[i].contains(".")) {
                    newString = insertSeparators(parts[i]);
                }

                buf.append(newString);
                resulttString = buf.toString();
            }
            return resulttString;
        }

        return theValue;
    }

    public final void playFeedback() {
        // The click sound depends on adShown and vibration depends on adReady; each flag works on
        // its own. A new MediaPlayer is created for every press and handed to ScreenshotTask,
        // which runs 200 ms later.
        if (this.buttonSound) {
            MediaPlayer mediaPlyer = MediaPlayer.create(this, com.nordanex.smartcalculatorallinonecalculator.R.raw.button_click_sound);
            if (mediaPlyer.isPlaying()) {
                mediaPlyer.stop();
                mediaPlyer.release();
                mediaPlyer = MediaPlayer.create(this, com.nordanex.smartcalculatorallinonecalculator.R.raw.button_click_sound);
            }

            mediaPlyer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScreenshotTask(this, 15, mediaPlyer), 200L);
        }

        if (this.buttonVibration) {
            // 1 is HapticFeedbackConstants.VIRTUAL_KEY, and flag 2 makes the feedback ignore the
            // user's global haptic setting.
            this.resultLayout.performHapticFeedback(1, 2);
        }

    }

    public void allClrearbutton_push(View v) {
        this.playFeedback();

        int dbv1Index;
        for (dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            this.ipvs[dbv1Index].setText("");
        }

        // devv entries 11 to 15 hold results and are cleared. Entries 0 to 10 are kept because
        // their text is used in the validation messages.
        for (dbv1Index = 11; dbv1Index < this.devv.length; ++dbv1Index) {
            this.devv[dbv1Index].setText("");
        }

        this.ipvs[0].requestFocus();
        // The fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH counts from 0, hence the
        // +1. The calendar was captured when the activity was created, so this resets to that day,
        // not to the current moment.
        this.todaysDate[0] = this.calendar.get(5);
        this.todaysDate[1] = this.calendar.get(2) + 1;
        this.todaysDate[2] = this.calendar.get(1);
        this.btn_begin_loan.setText(this.formatDate(this.todaysDate[0], this.todaysDate[1], this.todaysDate[2]));
        this.resultContainer.removeAllViews();
        this.loan_detail_button_layout.setVisibility(View.GONE);
        this.detailRow.setVisibility(View.GONE);
        this.lineChart.setVisibility(View.GONE);
        this.pieChart.setVisibility(View.GONE);
    }

    public void back_button(View v) {
        this.playFeedback();
        Intent ob;
        this.adFrequencyPrefs = this.getSharedPreferences("userdata", 0);
        if (this.adFrequencyPrefs.getBoolean("alreadypurchased_st", false)) {
            ob = new Intent(this, MainActivity.class);
        } else if (this.showInterstitialAd()) {
            return;
        } else {
            ob = new Intent(this, MainActivity.class);
        }

        this.startActivity(ob);
        this.finish();
    }

    public void backspacebutton_push(View v) {
        this.playFeedback();

        // If no field has focus, the previously selected field is edited.
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        int cursorPosition = this.ipvs[this.selectedTextBox].getSelectionStart();
        int len = this.ipvs[this.selectedTextBox].getText().length();
        if (cursorPosition != 0 && len != 0) {
            SpannableStringBuilder selection = (SpannableStringBuilder) this.ipvs[this.selectedTextBox].getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            this.ipvs[this.selectedTextBox].setText(selection);
        }

        // The text is regrouped after the deletion, and because the separators move, the cursor is
        // placed at the end rather than where the deletion happened.
        this.ipvs[this.selectedTextBox].setText(this.localizeDigits(this.ipvs[this.selectedTextBox].getText().toString()));
        this.ipvs[this.selectedTextBox].setSelection(this.ipvs[this.selectedTextBox].length());

        for (int i = 11; i < this.devv.length; ++i) {
            this.devv[i].setText("");
        }

        this.resultContainer.removeAllViews();
        this.loan_detail_button_layout.setVisibility(View.GONE);
        this.detailRow.setVisibility(View.GONE);
        this.lineChart.setVisibility(View.GONE);
        this.pieChart.setVisibility(View.GONE);
    }

    public void dividebutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.divideText);
        // Only the first four fields accept operators and the decimal point; field 4 takes digits
        // only.
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void dotbutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.decimalText);
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void doublezerobutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.doublezerotext);
        this.insertText(insertString);
    }

    public void eightbutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.eightText);
        this.insertText(insertString);
    }

    public void fivebutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.fiveText);
        this.insertText(insertString);
    }

    public void fourbutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.fourText);
        this.insertText(insertString);
    }

    public final void createEndDateListener() {
        this.endDateListener = new LoanDateSetListener(this, 0);
    }

    public final void createStartDateListener() {
        this.startDateListener = new LoanDateSetListener(this, 1);
    }

    public void keyboarddownbutton_push(View v) {
        this.playFeedback();
        this.switcher.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        this.playFeedback();
        this.switcher.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.subtractText);
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void multiplybutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.multiplyText);
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void ninebutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.nineText);
        this.insertText(insertString);
    }

    public final void insertText(String packagedString) {
        this.playFeedback();

        for (int i = 0; i < this.ipvs.length; ++i) {
            if (this.ipvs[i].isFocused()) {
                this.selectedTextBox = i;
            }
        }

        // The focus scan above is repeated here because the digit buttons call this method without
        // scanning first.
        String theText = this.ipvs[this.selectedTextBox].getText().toString();
        int cursorPosition = this.ipvs[this.selectedTextBox].getSelectionStart();
        String leftString = theText.substring(0, cursorPosition);
        String rightString = theText.substring(cursorPosition);
        // The raw insertion is written first, then regrouped by localizeDigits. The cursor always
        // ends up at the end of the text, not after the inserted characters.
        this.ipvs[this.selectedTextBox].setText(String.format("%s%s%s", leftString, packagedString, rightString));
        this.ipvs[this.selectedTextBox].setText(this.localizeDigits(this.ipvs[this.selectedTextBox].getText().toString()));
        this.ipvs[this.selectedTextBox].setSelection(this.ipvs[this.selectedTextBox].length());

        // Any change to the inputs clears the shown results and charts, so stale answers are never
        // left next to edited values.
        for (int i = 11; i < this.devv.length; ++i) {
            this.devv[i].setText("");
        }

        this.resultContainer.removeAllViews();
        this.loan_detail_button_layout.setVisibility(View.GONE);
        this.detailRow.setVisibility(View.GONE);
        this.lineChart.setVisibility(View.GONE);
        this.pieChart.setVisibility(View.GONE);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This styles the spinner's displayed item. Dark theme uses black
        // text. resetCalculator runs only when that item view exists.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18.0F);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
            if (this.darkTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(this.getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
            } else if (!this.darkTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(this.getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.white));
            }

            this.resetCalculator();
        }

    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 0 is PERMISSION_GRANTED. An empty result, as when the request is cancelled, counts as
        // denied. Every request code is handled the same way.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            this.hasResult = true;
        } else {
            this.hasResult = false;
        }

    }

    public void onebutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.oneText);
        this.insertText(insertString);
    }

    public void opendevloperpagebutton_push(View v) {
        this.playFeedback();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.devloperpage)));
        this.startActivity(intent);
        this.finish();
    }

    public void plusbutton_push(View v) {
        for (int dbv1Index = 0; dbv1Index < this.ipvs.length; ++dbv1Index) {
            if (this.ipvs[dbv1Index].isFocused()) {
                this.selectedTextBox = dbv1Index;
            }
        }

        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.addText);
        if (this.selectedTextBox < 4) {
            this.insertText(insertString);
        }

    }

    public void roi_end_date_click(View v) {
        // endDate stores the month as 1 to 12, but DatePickerDialog counts months from 0, hence
        // the -1. The transparent background lets the Holo dialog theme show without the window
        // frame.
        Dialog todialog1 = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, this.endDateListener, this.endDate[2], this.endDate[1] - 1, this.endDate[0]);
        todialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        todialog1.show();

        for (int i = 11; i < this.devv.length; ++i) {
            this.devv[i].setText("");
        }

        this.switcher.setVisibility(View.VISIBLE);
    }

    public void sevenbutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.sevenText);
        this.insertText(insertString);
    }

    public void sixbutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.sixText);
        this.insertText(insertString);
    }

    public void threebutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.threeText);
        this.insertText(insertString);
    }

    public void twobutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.twoText);
        this.insertText(insertString);
    }

    public void zerobutton_push(View v) {
        String insertString = this.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.zeroText);
        this.insertText(insertString);
    }

    /**
     * In this mode getvs[0] is the present value, getvs[1] the future value and getvs[2] the rate
     * in percent. All three must be above zero, and they are checked in that order.
     */
    public final void calculatePeriods() {
        if (Double.parseDouble(this.inputValues[0]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[0].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(this.inputValues[1]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[1].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(this.inputValues[2]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[2].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else {
            this.inputsValid = true;
        }

        if (this.inputsValid) {
            // The number of periods is ln(FV/PV) / ln(1 + r/100). For example, 1000 growing to
            // 2000 at 10% gives ln 2 / ln 1.1 = 0.6931 / 0.0953, which is about 7.27 periods.
            Double periods = Math.log(Double.parseDouble(this.inputValues[1]) / Double.parseDouble(this.inputValues[0])) / Math.log(Double.parseDouble(this.inputValues[2]) / 100.0 + 1.0);
            String finalResultValue = this.formatAmount(String.valueOf(periods));
            this.devv[11].setText(finalResultValue);
            // This is the principal's share of the future value for the pie chart. For 1000 of
            // 2000 it is 50, leaving 50 for interest. A future value below the present value gives
            // negative periods and a share above 100.
            float percentPrincipal = Float.parseFloat((String.valueOf(Double.parseDouble(this.inputValues[0]) / Double.parseDouble(this.inputValues[1]) * 100.0)));
            this.percentages[0] = percentPrincipal;
            this.percentages[1] = 100.0F - this.percentages[0];
            this.loan_detail_button_text_1.setVisibility(View.GONE);
            this.loan_detail_button_text_2.setVisibility(View.GONE);

            this.resultReady = true;
        }
    }

    /**
     * In this mode getvs[1] is the rate and getvs[2] the number of periods, which differs from
     * calculatePeriods.
     */
    public final void calculatePresentValue() {
        if (Double.parseDouble(this.inputValues[0]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[0].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(this.inputValues[1]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[1].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else if (Double.parseDouble(this.inputValues[2]) <= 0.0) {
            Toast.makeText(this, "Enter the valid " + this.devv[2].getText().toString(), Toast.LENGTH_SHORT).show();
            this.inputsValid = false;
            this.resultReady = false;
        } else {
            this.inputsValid = true;
        }

        if (this.inputsValid) {
            // The present value is FV / (1 + r/100)^n. For example, 1210 at 10% over 2 periods
            // gives 1210 / 1.21 = 1000.
            Double presentValue = Double.parseDouble(this.inputValues[0]) / Math.pow(Double.parseDouble(this.inputValues[1]) / 100.0 + 1.0, Double.parseDouble(this.inputValues[2]));
            String finalResultValue = this.formatAmount(String.valueOf(presentValue));
            this.devv[11].setText(finalResultValue);
            // Share of the future value that is present value. 1000 of 1210 is about 82.64,
            // leaving about 17.36 for interest.
            float percentPresentValue = Float.parseFloat((String.valueOf(presentValue / Double.parseDouble(this.inputValues[0]) * 100.0)));
            this.percentages[0] = percentPresentValue;
            this.percentages[1] = 100.0F - this.percentages[0];
            this.loan_detail_button_text_1.setVisibility(View.GONE);
            this.loan_detail_button_text_2.setVisibility(View.GONE);

            this.resultReady = true;
        }
    }

    public final void checkStoragePermission() {
        // Only API 28 and lower ask for the storage permission. Newer versions set hasResult at
        // once. The answer to request code 100 arrives in onRequestPermissionsResult, which
        // overwrites hasResult.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            this.hasResult = false;
            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(this, permissions, 100);
        } else {
            this.hasResult = true;
        }
    } //  Term      End of Calculation function
}
