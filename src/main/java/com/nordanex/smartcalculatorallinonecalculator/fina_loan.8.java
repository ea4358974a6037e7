package com.nordanex.smartcalculatorallinonecalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.LoanDateSetListener;
import app.listeners.UiHelper;

import app.util.StringUtils;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.ads.InterstitialAd;

import org.joda.time.DateTime;

/**
 * Loan calculator screen with three detail modes (0 pie chart, 1 schedule with dialog, 2 line
 * chart) and date text in one of eight layouts.
 */
public class fina_loan extends BaseActivity implements AdapterView.OnItemSelectedListener{

    public TableLayout dateLayout;
    public TableRow detailRow;
    public TableRow fourthTableRow;
    public TextView detailMonthText;
    public TextView detailYearsText;
    public TextView detailText;
    public TextView detailLabel;
    public TextView detailValue;
    public InterstitialAd interstitialAd;
    public FrameLayout frameLayout;
    public LoanDateSetListener dateListener;
    public View contentView;
    public PieChart pieChart;
    public LineChart lineChart;
    public LinearLayout resultContainer;
    public int position = 0;
    public boolean calculated = false;
    public boolean darkTheme = true;
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null};
    // selects one of the date layouts used by the formatting methods below
    public int dateFormat = 3;
    /**
     * Holds day, 1-based month and year at indexes 0, 1 and 2.
     */
    public final int[] dateValues;
    /**
     * Indexed by Joda weekday numbers 1 to 7.
     */
    public final String[] dayNames;
    /**
     * Indexed by 1-based month number.
     */
    public final String[] fieldLabels;
    public boolean adDismissed;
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
    public final boolean[] themeFlags;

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

        detailText.setBackgroundTintList(colorStateListArray[1]);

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
        detailMonthText.setBackgroundTintList(this.colorStateListArray[1]);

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
        detailLabel.setBackgroundTintList(this.colorStateListArray[1]);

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

        detailMonthText.setBackgroundTintList(this.colorStateListArray[1]);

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
        detailValue.setBackgroundTintList(this.colorStateListArray[1]);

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

            ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", copied));
            withoutCommas = copied + "\nCopied to clipboard";
        } else {
            withoutCommas = "Empty calculation";
        }
        Toast.makeText(this, withoutCommas,  Toast.LENGTH_SHORT).show();
    }

    // formats the given date in the selected layout, prefixed with its weekday name
    public final String weekDayName_MonteDigits_YearShow(Integer dayOfMonth, Integer monthOfYear, Integer year) {
        String text;
        String monthName;
        String dayText;
        StringBuilder builder;

        switch (dateFormat) {
            case 0:
                text = StringUtils.builderOf(dayOfMonth.intValue() < 10 ? "0".concat(String.valueOf(dayOfMonth)) : String.valueOf(dayOfMonth),
                        " ").append(fieldLabels[monthOfYear.intValue()]).toString();
                text = text + " " + String.valueOf(year);
                break;
            case 1:
                monthName = fieldLabels[monthOfYear.intValue()];
                text = (dayOfMonth.intValue() < 10 ? StringUtils.builderOf(monthName, " 0") : StringUtils.builderOf(monthName, " "))
                        .append(String.valueOf(dayOfMonth)).toString();
                text = text + " " + String.valueOf(year);
                break;
            case 2:
                monthName = fieldLabels[monthOfYear.intValue()];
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
        Dialog dialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, dateListener,
                (values = dateValues)[2], values[1] - 1, values[0]);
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

        detailText.setBackgroundTintList(colorStateListArray[1]);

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
        fourthTableRow.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
        // The date inputs stay visible while the picker is open; the picked date reaches
        // dateListener after this method returns.
        dateLayout.setVisibility(View.VISIBLE);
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

        switch (dateFormat) {
            case 0:
                text = StringUtils.builderOf(day < 10 ? CalcHelpers.appendInt(day, new StringBuilder("0")) : String.valueOf(day), " ")
                        .append(fieldLabels[month]).toString();
                text = text + " " + String.valueOf(year);
                break;
            case 1:
                builder = new StringBuilder();
                builder.append(fieldLabels[month]);
                if (day < 10) {
                    builder.append(" 0");
                } else {
                    builder.append(" ");
                }
                text = CalcHelpers.appendInt(day, builder) + " " + String.valueOf(year);
                break;
            case 2:
                builder = new StringBuilder();
                builder.append(fieldLabels[month]);
                if (day < 10) {
                    builder.append(" 0");
                } else {
                    builder.append(" ");
                }
                text = StringUtils.builderOf(CalcHelpers.appendInt(day, builder), ",").append(String.valueOf(year)).toString();
                break;
            case 3:
                if (day < 10) {
                    first = CalcHelpers.appendInt(day, new StringBuilder("0"));
                } else {
                    first = String.valueOf(day);
                }
                text = CalcHelpers.appendInt(month, month < 10 ? StringUtils.builderOf(first, "/0") : StringUtils.builderOf(first, "/"));
                text = text + "/" + String.valueOf(year);
                break;
            case 4:
                if (month < 10) {
                    first = CalcHelpers.appendInt(month, new StringBuilder("0"));
                } else {
                    first = String.valueOf(month);
                }
                text = CalcHelpers.appendInt(day, day < 10 ? StringUtils.builderOf(first, "/0") : StringUtils.builderOf(first, "/"));
                text = text + "/" + String.valueOf(year);
                break;
            case 5:
                first = day < 10 ? CalcHelpers.appendInt(day, new StringBuilder("0")) : String.valueOf(day);
                builder = new StringBuilder();
                builder.append(first);
                if (month < 10) {
                    builder.append(".0");
                } else {
                    builder.append(".");
                }
                // Layout 5 is day.month.year; day 5, month 3 gives "05.03." followed by the year.
                text = CalcHelpers.appendInt(year, StringUtils.builderOf(CalcHelpers.appendInt(month, builder), "."));
                break;
            case 6:
                first = day < 10 ? CalcHelpers.appendInt(day, new StringBuilder("0")) : String.valueOf(day);
                builder = new StringBuilder();
                builder.append(first);
                if (month < 10) {
                    builder.append("-0");
                } else {
                    builder.append("-");
                }
                text = StringUtils.builderOf(CalcHelpers.appendInt(month, builder), "-").append(String.valueOf(year)).toString();
                break;
            case 7:
                builder = new StringBuilder();
                builder.append(String.valueOf(year));
                if (month < 10) {
                    builder.append("-0");
                } else {
                    builder.append("-");
                }
                String yearMonth = CalcHelpers.appendInt(month, builder);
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

        String dateText = CalcHelpers.joinDate(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(dateText).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text;
    }
}
