package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ColorStyler;
import app.listeners.LoanDateSetListener;
import app.listeners.LoanTableRenderer;
import app.util.ExportUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.internal.ads.pt0;

import g3.c_2;

import h3.d_2;
import h3.j_2;
import h3.k_2;

import java.util.ArrayList;
import java.util.List;

import o3.h_2;

import o4.a_2;

import r5.z_2;

/**
 * Loan result screen. It builds the schedule, the pie and line charts, and the table dialog.
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener
{
    // Flags
    public boolean darkTheme = true;
    public boolean resultReady;
    public boolean scheduleComputed;
    public boolean adDismissed;

    // Components
    public a_2 interstitialAd;
    public LinearLayout resultContainer;
    public View pdfLowerView;
    public View contentView;
    public Dialog detailDialog;
    public SharedPreferences prefs;
    public LineChart lineChart;
    public PieChart pieChart;

    // Misc
    public final int[] chartColors;
    public final String[] chartLabels;
    public final String[] pieLabels;
    public final int[] colorIds;
    public final ColorStateList[] tintLists;
    public final float[] percentages;
    public final int[] buttonColors;
    public final LinearLayout[] dayCells = new LinearLayout[31];
    public final boolean[] themeFlags;
    public final Double[] summaryValues;
    /**
     * Rows are indexed by month, with row 0 as the opening state. Columns are principal, interest
     * and running balance.
     */
    public final Double[][] schedule;
    /**
     * Rows are indexed by year from 1, with the same three columns. Principal is non-zero only in
     * year 1.
     */
    public final Double[][] yearlySummary;
    public int animPhase, animCounter, age = 0, totalMonths, currentTab = 0;
    /**
     * The "0" defaults keep Double.parseDouble in calculateSchedule from throwing before any input
     * arrives.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0"};
    public LoanDateSetListener adHelper;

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
            pieChart.getDescription().a = false;

            // Legend
            g3.e_2 legend = pieChart.getLegend();
            if (darkTheme) legend.e = Color.BLACK;
            else legend.e = Color.WHITE;
            legend.a(14F);
            legend.i = 1;
            legend.h = 3;
            legend.j = 2;
            legend.k = false;
            legend.a = true;
            // END

            // Set Data
            ArrayList<k_2> piEntry = new ArrayList<>();
            piEntry.add(new k_2(percentages[0], pieLabels[1]));
            piEntry.add(new k_2(percentages[1], pieLabels[2]));
            // END

            ArrayList<Integer> colors = new ArrayList<>();
            // Set piechart colors (two colors, alternating)
            if (age < 5)
            {
                for (int ignored : o3.a_2.b)
                {
                    colors.add(buttonColors[1]);
                    colors.add(buttonColors[2]);
                }
                for (int ignored : o3.a_2.a)
                {
                    colors.add(buttonColors[1]);
                    colors.add(buttonColors[2]);
                }
            } else
            {
                for (int ignored : o3.a_2.b)
                {
                    colors.add(buttonColors[2]);
                    colors.add(buttonColors[1]);
                }
                for (int ignored : o3.a_2.a)
                {
                    colors.add(buttonColors[2]);
                    colors.add(buttonColors[1]);
                }
            }

            // Update the Piechart
            j_2 pieDataSet = new j_2(piEntry);
            pieDataSet.a = colors;  // Two sets colors are added here = alternating colors
            h3.c_2 piePiData = new h3.i_2(pieDataSet);
            List<l3.b_2> dataSet = piePiData.i;
            for (l3.b_2 i : dataSet)
                ((d_2) i).j = true;
            i3.c_2 colorValueFormatter = new i3.c_2(pieChart);
            for (l3.b_2 i : dataSet)
                ((d_2) i).f = colorValueFormatter;
            for (l3.b_2 i : dataSet)
                ((d_2) i).l(18);

            // Color adaptor
            int textColor = Color.BLACK;
            if (!darkTheme)
                textColor = Color.WHITE;
            for (l3.b_2 i : dataSet)
                ((d_2) i).k(textColor);
            pieChart.setData(piePiData);
            pieChart.invalidate();
            // END

            // Pie chart animation
            e3.a_2 chartAnimator = pieChart.P;
            e3.b_2 easing = z_2.g;
            // ObjectAnimator finds "phaseY" by name through its setter on the chart animator, so
            // the string must match that property. The update listener redraws on each frame as Y
            // values grow from zero to full over 700 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0F, 1.0F);
            animator.setInterpolator(easing);
            animator.setDuration(700);
            animator.addUpdateListener(chartAnimator.a);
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
        lineChart.getXAxis().a(10.0f);
        lineChart.getAxisLeft().a(10.0f);
        lineChart.getAxisLeft().a(10.0f);

        // Set the text theme and color
        if (darkTheme)
        {
            lineChart.getXAxis().e = chartColors[0];
            lineChart.getAxisLeft().e = chartColors[0];
            lineChart.getAxisRight().e = chartColors[0];
        } else
        {
            lineChart.getXAxis().e = chartColors[2];
            lineChart.getAxisLeft().e = chartColors[2];
            lineChart.getAxisRight().e = chartColors[2];
        }
        // END

        // Legend of linechart
        g3.e_2 legend = lineChart.getLegend();
        g3.f_2[] legendEntries; // Linechart legend
        // With age < 5, labels come from chartLabels in order. Otherwise colours 0 and 1 are
        // swapped and the texts become Deposit and Total. This must stay in step with the data set
        // colours set further down, or legend and lines disagree.
        if (age < 5)
        {
            legendEntries = new g3.f_2[3];
            for (int i = 0; i < 3; i++)
            {
                g3.f_2 legendEntry = new g3.f_2();
                legendEntry.f = colorIds[i];
                legendEntry.a = String.valueOf(chartLabels[i]);
                legendEntries[i] = legendEntry;
            }

        } else
        {
            legendEntries = new g3.f_2[3];
            for (int i = 0; i < 3; i++)
            {
                g3.f_2 legendEntry = new g3.f_2();
                if (i == 0)
                {
                    legendEntry.f = colorIds[1];
                    legendEntry.a = "Deposit";
                } else if (i == 1)
                {
                    legendEntry.f = colorIds[0];
                    legendEntry.a = String.valueOf(chartLabels[i]);
                } else if (i == 2)
                {
                    legendEntry.f = colorIds[2];
                    legendEntry.a = "Total";
                }
                legendEntries[i] = legendEntry;
            }
        }
        legend.f = legendEntries;
        legend.g = true;

        // END
        legend.a(14F);
        legend.n = 10F;
        legend.e = darkTheme ? Color.BLACK : Color.WHITE;

        // Set the description
        c_2 description = new c_2();
        description.e = darkTheme ? chartColors[0] : chartColors[2];
        description.b = h_2.c(5.0F);
        description.c = h_2.c(5.0F);
        // The axis caption follows the same adDismissed choice as the data points.
        description.f = (adDismissed ? "Months" : "Years");
        description.a(18f);
        lineChart.setDescription(description);
        // END

        // FOR LINECHART DATA SET
        ArrayList<h3.e_2> linechart_entry;
        ArrayList<h3.e_2> linechart_entry_1;
        ArrayList<h3.e_2> linechart_entry_2;
        linechart_entry = new ArrayList<>();
        float principle_value = 0f;
        if (adDismissed)
        {
            for (int i = 1; i <= totalMonths; i++)
            {
                principle_value += Float.parseFloat(String.valueOf(schedule[i][0]));
                linechart_entry.add(new h3.e_2(i, principle_value));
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
                    linechart_entry.add(new h3.e_2((float) i / 12, principle_value));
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
                linechart_entry_1.add(new h3.e_2(i, interest_value));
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
                    linechart_entry_1.add(new h3.e_2((float) i / 12, interest_value));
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
                linechart_entry_2.add(new h3.e_2(i, interest_principal_value));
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
                    linechart_entry_2.add(new h3.e_2((float) i / 12, interest_principal_value));
                }
            }
        }
        // END

        // linechart data set
        h3.g_2 lineDataSet1 = new h3.g_2("Data set 1 ", linechart_entry);
        h3.g_2 lineDataSet2 = new h3.g_2("Data set 2 ", linechart_entry_1);
        h3.g_2 lineDataSet3 = new h3.g_2("Data set 3 ", linechart_entry_2);
        // END

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(lineDataSet1);
        dataSets.add(lineDataSet2);
        dataSets.add(lineDataSet3);
        // END

        lineDataSet1.p();
        lineDataSet2.p();
        lineDataSet3.p();
        // END

        // Set Color
        if (age < 5)
        {
            lineDataSet1.j(colorIds[0]);
            lineDataSet2.j(colorIds[1]);
            lineDataSet1.m(colorIds[0]);
            lineDataSet2.m(colorIds[1]);
        } else
        {
            lineDataSet1.j(colorIds[1]);
            lineDataSet2.j(colorIds[0]);
            lineDataSet1.m(colorIds[1]);
            lineDataSet2.m(colorIds[0]);
        }
        lineDataSet3.j(colorIds[2]);
        lineDataSet3.m(colorIds[2]);
        lineDataSet1.o();
        lineDataSet2.o();
        lineDataSet3.o();
        // END

        lineDataSet1.n();
        lineDataSet2.n();
        lineDataSet3.n();
        // END

        lineDataSet1.l(10.0f);
        lineDataSet2.l(10.0f);
        lineDataSet3.l(10.0f);

        // Line chart color adaptor
        if (darkTheme)
        {
            lineDataSet1.k(chartColors[0]);
            lineDataSet2.k(chartColors[0]);
            lineDataSet3.k(chartColors[0]);
        } else
        {
            lineDataSet1.k(chartColors[2]);
            lineDataSet2.k(chartColors[2]);
            lineDataSet3.k(chartColors[2]);
        }
        h3.f_2 data = new h3.f_2(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();
        lineChart.a();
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
            pt0.o(prefs, "fina_loan_random_anim_st", anim);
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
            ColorStyler.setLoanText(this, R.string.choose_text_0, wait_choose_text);
            if (darkTheme)
            {
                wait_choose_text.setTextColor(getResources().getColor(R.color.black));
                wait_choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                emptyPdf.setBackgroundResource(R.drawable.bottom_share_theme_day);
            }

            // Display
            detailDialog.show();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Colour 0 gives a
            // transparent background, so only the sheet layout shows, and gravity 80 is BOTTOM.
            detailDialog.getWindow().setLayout(-1, -2);
            detailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            detailDialog.getWindow().setGravity(80);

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
            ColorStyler.setLoanText(this, R.string.loan_year, text_group_1);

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
            ColorStyler.setLoanText(this, R.string.choose_text_1, wait_choose_text);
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
            pt0.o(prefs, "fina_loan_random_anim_st", anim);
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
            detailDialog.getWindow().setGravity(80);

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
}
