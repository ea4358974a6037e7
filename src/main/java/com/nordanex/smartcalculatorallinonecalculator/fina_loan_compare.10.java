package com.nordanex.smartcalculatorallinonecalculator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;
import app.listeners.LoanPdfWriter;
import app.listeners.ScreenshotTask;

import java.util.ArrayList;

public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public RelativeLayout rootLayout;
    public SharedPreferences prefs;
    public LineChart lineChart;
    public String commaText = "";
    public boolean buttonSoundOn = false;
    public boolean buttonVibrationOn = false;
    public int groupingMode = 2;
    public boolean isLightTheme = true;

    //USER INPUT FIELDS
    public final EditText[] inputFields = {null, null, null, null, null, null};
    /**
     * Index into inputFields of the last field found focused. Key handlers use it to decide which
     * keys a field accepts.
     */
    public int focusedField = 0;
    public int currentMode = 0;
    /**
     * 1 selects the first loan's schedule for the chart; any other value selects the alternative
     * schedule.
     */
    public int activeSchedule = 1;

    // Loan parameters
    public final Double[] firstLoanRates;
    public final Double[] altRateFactors;
    public final Double[] firstLoanAmounts;

    /**
     * True charts month by month from the monthly tables; false charts one point per full year
     * from the yearly summaries.
     */
    public boolean isDetailView;
    /**
     * Number of monthly rows of the first loan the chart reads, starting at row 1.
     */
    public int firstPeriods;
    /**
     * Number of monthly rows of the alternative loan the chart reads, starting at row 1.
     */
    public int altMonthCount;

    // First loan schedule
    public final Double[][] monthlyTableA; // [month][principal, interest, balance]
    public final Double[][] resultTable; // [year][principal, interest, balance]
    public boolean computed;

    // Alternative loan schedule
    public final Double[][] altSchedule;
    public final Double[][] altYearlySummary;
    public boolean altComputed;

    // Pagination
    public int detailPage;

    public final int[] seriesColors;
    public final float[] firstPercents;
    public final float[] rangeB;
    public final String[] seriesNames;

    // Series colors and labels for the line chart
    public final int[] legendColors;
    public final String[] legendLabels;
    public boolean firstValid;
    public boolean inputsValid;
    public int countA;
    public int countB;
    public int countC;
    public boolean detailsShown;
    public int indexB;
    public final ColorStateList[] tintStates;
    public final int[] colorCache;
    public final boolean[] observers;
    public int activityNumberSelected;
    public int counterB;
    public int limitValue;
    public float ratio;

    // Inserts the grouping separator into the integer part of the number
    public final String groupDigits(String noGroupingNumber) {
        String result = noGroupingNumber;
        StringBuilder sb = new StringBuilder(noGroupingNumber);
        int dotIndex;
        if (noGroupingNumber.contains(".")) {
            dotIndex = noGroupingNumber.indexOf(".");
        } else {
            dotIndex = noGroupingNumber.length();
        }
        int r6 = 0;
        if (groupingMode == 1) {
            // Integer parts of up to three digits get no separator. A string starting with "."
            // gets a leading "0", so ".5" becomes "0.5".
            if (dotIndex >= 0 && dotIndex <= 3) {
                return dotIndex == 0 ? CalcHelpers.insertAt(noGroupingNumber, 0, "0") : result;
            }
            // In mode 1 the first separator's position depends on the integer length mod 3: 4, 7,
            // 10… put it after one digit, 5, 8, 11… after two, and 6, 9, 12… after three.
            if (dotIndex != 4 && dotIndex != 7 && dotIndex != 10 && dotIndex != 13 && dotIndex != 16 && dotIndex != 19
                    && dotIndex != 22 && dotIndex != 25 && dotIndex != 28 && dotIndex != 31 && dotIndex != 34
                    && dotIndex != 37 && dotIndex != 40 && dotIndex != 43 && dotIndex != 46 && dotIndex != 49
                    && dotIndex != 52 && dotIndex != 55 && dotIndex != 58 && dotIndex != 61 && dotIndex != 64
                    && dotIndex != 67 && dotIndex != 70 && dotIndex != 73 && dotIndex != 76 && dotIndex != 79
                    && dotIndex != 82 && dotIndex != 85 && dotIndex != 88 && dotIndex != 91 && dotIndex != 94
                    && dotIndex != 97 && dotIndex != 100) {
                if (dotIndex != 5 && dotIndex != 8 && dotIndex != 11 && dotIndex != 14 && dotIndex != 17 && dotIndex != 20
                        && dotIndex != 23 && dotIndex != 26 && dotIndex != 29 && dotIndex != 32 && dotIndex != 35
                        && dotIndex != 38 && dotIndex != 41 && dotIndex != 44 && dotIndex != 47 && dotIndex != 50
                        && dotIndex != 53 && dotIndex != 56 && dotIndex != 59 && dotIndex != 62 && dotIndex != 65
                        && dotIndex != 68 && dotIndex != 71 && dotIndex != 74 && dotIndex != 77 && dotIndex != 80
                        && dotIndex != 83 && dotIndex != 86 && dotIndex != 89 && dotIndex != 92 && dotIndex != 95
                        && dotIndex != 98 && dotIndex != 101) {
                    if (dotIndex != 6 && dotIndex != 9 && dotIndex != 12 && dotIndex != 15 && dotIndex != 18 && dotIndex != 21
                            && dotIndex != 24 && dotIndex != 27 && dotIndex != 30 && dotIndex != 33 && dotIndex != 36
                            && dotIndex != 39 && dotIndex != 42 && dotIndex != 45 && dotIndex != 48 && dotIndex != 51
                            && dotIndex != 54 && dotIndex != 57 && dotIndex != 60 && dotIndex != 63 && dotIndex != 66
                            && dotIndex != 69 && dotIndex != 72 && dotIndex != 75 && dotIndex != 78 && dotIndex != 81
                            && dotIndex != 84 && dotIndex != 87 && dotIndex != 90 && dotIndex != 93 && dotIndex != 96
                            && dotIndex != 99 && dotIndex != 102) {
                        // An integer part longer than the listed lengths (over 102 digits in mode
                        // 1, over 101 otherwise) gives an empty string, not the input.
                        return "";
                    }
                    // Each pass moves the next insert point three digits on plus one for the
                    // separator just added, and bumps dotIndex by one so the loop still stops at
                    // the decimal point. This only holds while commaText is a single character.
                    // For example, "1234567" becomes "1,234,567".
                    for (int curr = 3; curr < dotIndex; dotIndex++, curr += 4) {
                        sb.insert(curr, commaText);
                        result = sb.toString();
                    }
                    return result;
                }
                for (int curr = 2; curr < dotIndex; dotIndex++, curr += 4) {
                    sb.insert(curr, commaText);
                    result = sb.toString();
                }
                return result;
            }
            for (int curr = 1; curr < dotIndex; dotIndex++, curr += 4) {
                sb.insert(curr, commaText);
                result = sb.toString();
            }
            return result;
        }
        if (dotIndex >= 0 && dotIndex <= 3) {
            return dotIndex == 0 ? CalcHelpers.insertAt(noGroupingNumber, 0, "0") : result;
        }
        // Outside mode 1, the first separator goes after two digits for an even integer length and
        // after one digit for an odd length, then every third position.
        if (dotIndex != 4 && dotIndex != 6 && dotIndex != 8 && dotIndex != 10 && dotIndex != 12 && dotIndex != 14
                && dotIndex != 16 && dotIndex != 18 && dotIndex != 20 && dotIndex != 22 && dotIndex != 24 && dotIndex != 26
                && dotIndex != 28 && dotIndex != 30 && dotIndex != 32 && dotIndex != 34 && dotIndex != 36 && dotIndex != 38
                && dotIndex != 40 && dotIndex != 42 && dotIndex != 44 && dotIndex != 46 && dotIndex != 48 && dotIndex != 50
                && dotIndex != 52 && dotIndex != 54 && dotIndex != 56 && dotIndex != 58 && dotIndex != 60 && dotIndex != 62
                && dotIndex != 64 && dotIndex != 66 && dotIndex != 68 && dotIndex != 70 && dotIndex != 72 && dotIndex != 74
                && dotIndex != 76 && dotIndex != 78 && dotIndex != 80 && dotIndex != 82 && dotIndex != 84 && dotIndex != 86
                && dotIndex != 88 && dotIndex != 90 && dotIndex != 92 && dotIndex != 94 && dotIndex != 96 && dotIndex != 98
                && dotIndex != 100) {
            if (dotIndex != 5 && dotIndex != 7 && dotIndex != 9 && dotIndex != 11 && dotIndex != 13 && dotIndex != 15
                    && dotIndex != 17 && dotIndex != 19 && dotIndex != 21 && dotIndex != 23 && dotIndex != 25
                    && dotIndex != 27 && dotIndex != 29 && dotIndex != 31 && dotIndex != 33 && dotIndex != 35
                    && dotIndex != 37 && dotIndex != 39 && dotIndex != 41 && dotIndex != 43 && dotIndex != 45
                    && dotIndex != 47 && dotIndex != 49 && dotIndex != 51 && dotIndex != 53 && dotIndex != 55
                    && dotIndex != 57 && dotIndex != 59 && dotIndex != 61 && dotIndex != 63 && dotIndex != 65
                    && dotIndex != 67 && dotIndex != 69 && dotIndex != 71 && dotIndex != 73 && dotIndex != 75
                    && dotIndex != 77 && dotIndex != 79 && dotIndex != 81 && dotIndex != 83 && dotIndex != 85
                    && dotIndex != 87 && dotIndex != 89 && dotIndex != 91 && dotIndex != 93 && dotIndex != 95
                    && dotIndex != 97 && dotIndex != 99 && dotIndex != 101) {
                return "";
            }
            int curr = 2;
            while (curr < dotIndex) {
                sb.insert(curr, commaText);
                result = sb.toString();
                dotIndex++;
                curr += 3;
            }
            if (!result.contains(".")) {
                r6 = result.length() - 2;
            } else {
                r6 = result.indexOf(".") - 2;
            }
        } else {
            for (int curr = 1; curr < dotIndex; curr += 3) {
                sb.insert(curr, commaText);
                result = sb.toString();
                dotIndex++;
            }
            if (!result.contains(".")) {
                r6 = result.length() - 2;
            } else {
                r6 = result.indexOf(".") - 2;
            }
        }
        sb.deleteCharAt(r6);
        result = sb.toString();
        return result;
    }

    /**
     * Only text with a decimal point is parsed and reformatted through the two-digit helper format
     * before conversion. Whole numbers go to convertNumbersToWords unchanged. Non-numeric text
     * containing "." makes Double.parseDouble throw.
     */
    public final String formatTwoDecimals(String newText) {
        if (newText.contains(".")) {
            newText = convertNumbersToWords(CalcHelpers.createDecimalFormat("#", 2).format(Double.valueOf(Double.parseDouble(newText))));
        } else {
            newText = convertNumbersToWords(newText);
        }
        return newText;
    }

    public final void updateChart() {
        lineChart.setVisibility(View.VISIBLE);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setDrawGridBackground(true);
        lineChart.setDrawBorders(true);
        lineChart.setDrawMarkers(true);
        lineChart.setBorderWidth(2.5f);
        lineChart.setGridBackgroundColor(Color.TRANSPARENT);
        lineChart.getXAxis().a(10f);
        lineChart.getAxisLeft().a(10f);
        lineChart.getAxisLeft().a(10f);

        if (isLightTheme) {
            lineChart.getXAxis().e = seriesColors[0];
            lineChart.getAxisLeft().e = seriesColors[0];
            lineChart.getAxisRight().e = seriesColors[0];
        } else {
            lineChart.getXAxis().e = seriesColors[2];
            lineChart.getAxisLeft().e = seriesColors[2];
            lineChart.getAxisRight().e = seriesColors[2];
        }

        g3.e_2 legend = lineChart.getLegend();
        // currentMode picks both the legend layout and the line colours below.
        int monthBucket = currentMode;
        int check = 0;
        g3.f_2[] entries;

        // In mode 0 the legend follows legendLabels in order. Otherwise the first two colours swap
        // and the first and last labels change. This swap must match the dataset colour swap
        // further down, or legend and lines disagree.
        if (monthBucket == 0) {
            entries = new g3.f_2[3];
            for (int i = 0; i < 3; i++) {
                g3.f_2 entry = new g3.f_2();
                entry.f = legendColors[i];
                entry.a = String.valueOf(legendLabels[i]);
                entries[i] = entry;
            }
        } else {
            entries = new g3.f_2[3];
            do {
                g3.f_2 entry = new g3.f_2();
                if (check == 0) {
                    entry.f = legendColors[1];
                    entry.a = "Deposit";
                } else if (check == 1) {
                    entry.f = legendColors[0];
                    entry.a = String.valueOf(legendLabels[check]);
                } else if (check == 2) {
                    entry.f = legendColors[2];
                    entry.a = "Total";
                }
                entries[check] = entry;
                check++;
            } while (check < 3);
        }
        legend.f = entries;
        legend.g = true;
        legend.a(14f);
        legend.n = 10f;
        legend.e = isLightTheme ? Color.BLACK : Color.WHITE;

        g3.c_2 desc = new g3.c_2();
        desc.e = isLightTheme ? seriesColors[0] : seriesColors[2];
        desc.b = o3.h_2.c(5f);
        desc.c = o3.h_2.c(5f);
        // The axis caption follows the view: months for detail, years otherwise.
        desc.f = isDetailView ? "Months" : "Years";
        desc.a(18f);
        lineChart.setDescription(desc);

        // Cumulative principal
        ArrayList spec = new ArrayList();
        if (activeSchedule == 1) {
            if (!isDetailView) {
                float cumulative = 0f;
                int y = 0;
                // In the yearly view only every twelfth month adds a point. y counts years from
                // row 1, so row 0 of the yearly table is never read. Months past the last full
                // year are left off the chart. For example, 30 periods plot years 1 and 2 only.
                for (int m = 1; m <= firstPeriods; m++) {
                    if (m % 12 == 0) {
                        y++;
                        // Each row is turned into a String and parsed back to a float. A cell
                        // never filled (still null) therefore throws NumberFormatException, so
                        // rows 1 to the period count must be set before charting.
                        cumulative += Float.parseFloat(String.valueOf(resultTable[y][0]));
                        spec.add(new h3.e_2(m / 12f, cumulative));
                    }
                }
            } else {
                // The monthly view also starts at row 1. With 370 rows the period count must not
                // exceed 369, or the index runs past the table.
                int m = 1;
                float cumulative = 0f;
                while (m <= firstPeriods) {
                    cumulative += Float.parseFloat(String.valueOf(monthlyTableA[m][0]));
                    spec.add(new h3.e_2(m, cumulative));
                    m++;
                }
            }
        } else if (!isDetailView) {
            int y = 0;
            float cumulative = 0f;
            for (int m = 1; m <= altMonthCount; m++) {
                if (m % 12 == 0) {
                    y++;
                    cumulative += Float.parseFloat(String.valueOf(altYearlySummary[y][0]));
                    spec.add(new h3.e_2(m / 12f, cumulative));
                }
            }
        } else {
            int m = 1;
            float cumulative = 0f;
            while (m <= altMonthCount) {
                cumulative += Float.parseFloat(String.valueOf(altSchedule[m][0]));
                spec.add(new h3.e_2(m, cumulative));
                m++;
            }
        }

        // Cumulative interest
        ArrayList expenseSeries = new ArrayList();
        if (activeSchedule == 1) {
            if (!isDetailView) {
                int y = 0;
                float cumulative = 0f;
                for (int m = 1; m <= firstPeriods; m++) {
                    if (m % 12 == 0) {
                        y++;
                        cumulative = Float.parseFloat(String.valueOf(resultTable[y][1])) + cumulative;
                        expenseSeries.add(new h3.e_2(m / 12f, cumulative));
                    }
                }
            } else {
                int m = 1;
                float cumulative = 0f;
                while (m <= firstPeriods) {
                    cumulative += Float.parseFloat(String.valueOf(monthlyTableA[m][1]));
                    expenseSeries.add(new h3.e_2(m, cumulative));
                    m++;
                }
            }
        } else if (!isDetailView) {
            int y = 0;
            float cumulative = 0f;
            for (int m = 1; m <= altMonthCount; m++) {
                if (m % 12 == 0) {
                    y++;
                    cumulative = Float.parseFloat(String.valueOf(altYearlySummary[y][1])) + cumulative;
                    expenseSeries.add(new h3.e_2(m / 12f, cumulative));
                }
            }
        } else {
            int m = 1;
            float cumulative = 0f;
            while (m <= altMonthCount) {
                cumulative += Float.parseFloat(String.valueOf(altSchedule[m][1]));
                expenseSeries.add(new h3.e_2(m, cumulative));
                m++;
            }
        }

        // Balance
        ArrayList total = new ArrayList();
        if (activeSchedule == 1) {
            if (!isDetailView) {
                int y = 0;
                for (int m = 1; m <= firstPeriods; m++) {
                    if (m % 12 == 0) {
                        y++;
                        float val = Float.parseFloat(String.valueOf(resultTable[y][2]));
                        total.add(new h3.e_2(m / 12f, val));
                    }
                }
            } else {
                int m = 1;
                while (m <= firstPeriods) {
                    float val = Float.parseFloat(String.valueOf(monthlyTableA[m][2]));
                    total.add(new h3.e_2(m, val));
                    m++;
                }
            }
        } else if (!isDetailView) {
            int y = 0;
            for (int m = 1; m <= altMonthCount; m++) {
                if (m % 12 == 0) {
                    y++;
                    float val = Float.parseFloat(String.valueOf(altYearlySummary[y][2]));
                    total.add(new h3.e_2(m / 12f, val));
                }
            }
        } else {
            int m = 1;
            while (m <= altMonthCount) {
                float val = Float.parseFloat(String.valueOf(altSchedule[m][2]));
                total.add(new h3.e_2(m, val));
                m++;
            }
        }

        h3.g_2 dsSpec = new h3.g_2("Data set 1 ", spec);
        h3.g_2 dsExp = new h3.g_2("Data set 2 ", expenseSeries);
        h3.g_2 dsTotal = new h3.g_2("Data set 3 ", total);
        ArrayList all = new ArrayList();
        all.add(dsSpec);
        all.add(dsExp);
        all.add(dsTotal);

        dsSpec.p();
        dsExp.p();
        dsTotal.p();

        // The colour order here must stay in step with the legend built above for the same
        // currentMode.
        if (currentMode == 0) {
            dsSpec.j(legendColors[0]);
            dsExp.j(legendColors[1]);
            dsSpec.m(legendColors[0]);
            dsExp.m(legendColors[1]);
        } else {
            dsSpec.j(legendColors[1]);
            dsExp.j(legendColors[0]);
            dsSpec.m(legendColors[1]);
            dsExp.m(legendColors[0]);
        }

        dsTotal.j(legendColors[2]);
        dsTotal.m(legendColors[2]);
        dsSpec.o();
        dsExp.o();
        dsTotal.o();
        dsSpec.n();
        dsExp.n();
        dsTotal.n();
        dsSpec.l(10f);
        dsExp.l(10f);
        dsTotal.l(10f);
        if (isLightTheme) {
            dsSpec.k(seriesColors[0]);
            dsExp.k(seriesColors[0]);
            dsTotal.k(seriesColors[0]);
        } else {
            dsSpec.k(seriesColors[2]);
            dsExp.k(seriesColors[2]);
            dsTotal.k(seriesColors[2]);
        }

        h3.f_2 lineData = new h3.f_2(all);
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.a();
    }

    public fina_loan_compare() {
        Double zero = 0.0;
        firstLoanRates = new Double[]{zero, zero, zero, zero, zero, zero, zero, zero};
        altRateFactors = new Double[]{zero, zero, zero, zero, zero, zero, zero, zero};
        firstLoanAmounts = new Double[]{zero, zero, zero, zero, zero, zero};
        // The chart starts in the monthly view.
        isDetailView = true;
        firstPeriods = 0;
        altMonthCount = 0;
        // Row 0 of each table is unused by the chart, so these sizes allow up to 369 months and 34
        // full years.
        monthlyTableA = new Double[370][3];
        resultTable = new Double[35][3];
        computed = false;
        altSchedule = new Double[370][3];
        altYearlySummary = new Double[35][3];
        altComputed = false;
        detailPage = 0;
        seriesColors = new int[]{0, 1, 2};
        firstPercents = new float[]{0.0f, 0.0f};
        rangeB = new float[]{0.0f, 0.0f};
        seriesNames = new String[]{"Amount", "Principal", "Interest"};
        legendColors = new int[]{0, 1, 2};
        legendLabels = new String[]{"Principal", "Interest", "Balance"};
        firstValid = false;
        inputsValid = false;
        countA = 0;
        countB = 0;
        countC = 0;
        detailsShown = false;
        indexB = 0;
        tintStates = new ColorStateList[3];
        colorCache = new int[3];
        observers = new boolean[]{true, true};
        activityNumberSelected = 0;
        counterB = 0;
        limitValue = 50;
        ratio = 0.85f;
    }

    public final void playClickFeedback() {
        // 🔊 Sound
        if (buttonSoundOn) {
            // A new player is created on every click. It is handed to the task posted 200 ms
            // later, not released here.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();

            new Handler(Looper.getMainLooper())
                    .postDelayed(new ScreenshotTask(this, 18, mp), 200L);
        }

        // 📳 Vibration
        if (buttonVibrationOn) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration follow only the app's own toggle,
            // even when system touch feedback is off.
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public final void setMainResult() {
        // The 1 ms post defers the work to a later main-thread message, after the current event
        // finishes.
        new Handler(Looper.getMainLooper()).postDelayed(new LoanPdfWriter(this, 1), 1L);
    }

    public final void resetEq() {
        // Same deferral as setMainResult, with mode 0 passed instead of 1.
        new Handler(Looper.getMainLooper()).postDelayed(new LoanPdfWriter(this, 0), 1L);
    }

    public void back_button(View view) {
        playClickFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Buyers skip the ad break. Others navigate here only when showAdBreak returns false; when
        // it returns true this method neither starts MainActivity nor finishes.
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (!showAdBreak()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void dividebutton_push(View v) {
        // Every entry of inputFields must be set before any key press, or isFocused throws on a
        // null slot. If no field has focus, focusedField keeps its previous value.
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedField = i;
            }
        }
        // Only fields 0 to 3 accept the divide sign.
        if (focusedField < 4) {
            appendInput(getResources().getString(R.string.divideText));
        }
    }

    public void dotbutton_push(View v) {
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedField = i;
            }
        }
        // Fields 2 and 5 never accept a decimal point, so their values stay whole numbers.
        if (focusedField != 2 && focusedField != 5) {
            appendInput(getResources().getString(R.string.decimalText));
        }
    }

    public void eightbutton_push(View view) {
        // Digit keys append without checking which field is focused.
        appendInput(getResources().getString(R.string.eightText));

    }

    public void fivebutton_push(View view) {
        appendInput(getResources().getString(R.string.fiveText));

    }

    public void doublezerobutton_push(View view) {
        appendInput(getResources().getString(R.string.doublezerotext));

    }
}
