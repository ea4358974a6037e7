package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import app.base.BaseActivity;
import app.listeners.UiHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Button handlers for the loan comparison screen. Each handler sets the highlight on the chosen
 * toggle, resets the others to the theme colours, and then shows or hides the charts and detail
 * rows to match.
 */
public class fina_loan_compare extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public PieChart pieChart;
    public LineChart lineChart;
    public TableLayout tableLayout;
    public View containerView;
    public ScrollView buttonScrollView;
    public LinearLayout loanDetailAddLayout;
    public TableRow loanSelectRow;
    public TableRow loanDetailButtonRow;
    public TableRow detailRow;
    public TextView loanDetailButtonText0;
    public TextView firstDetailView;
    public TextView secondDetailView;
    public TextView detailMonthText;
    public TextView detailYearsText;

    public boolean isLightTheme = true;
    public boolean computed, altComputed, isDetailView, firstValid;
    /**
     * Slots 15 and 16 are the loan 1 and loan 2 toggles; slots 1 to 14 hold result text.
     */
    public final TextView[] resultViews = new TextView[17];
    public final EditText[] inputFields = new EditText[6];
    /**
     * Either 1 or 2. It is set by loan_1_selected and loan_2_selected, and equal_button resets it
     * to 1.
     */
    public int activeSchedule = 1;
    /**
     * 0 when no detail view is open, 1 for the list view from change_detail_mode_1, and 2 for the
     * chart view from change_detail_mode_2.
     */
    public int detailPage;

    public final ColorStateList[] tintStates;
    public final boolean[] enabledFlags;

    public SharedPreferences prefs;



    /**
     * Opens the list form of the details. It shows the detail row and layout, highlights the month
     * text and the first detail button, and hides both charts.
     */
    public void change_detail_mode_1(View v) {
        playClickFeedback();
        loanDetailAddLayout.setVisibility(View.VISIBLE);
        detailRow.setVisibility(View.VISIBLE);
        isDetailView = true;
        detailMonthText.setBackgroundTintList(tintStates[1]);

        // Unselected views get black text on theme_white_1 in the light theme and white text on
        // theme_black_0 in the dark one. The selected view's text colour flips on enabledFlags[0],
        // so in the light theme it is black when that flag is set and white otherwise.
        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, detailYearsText);
            detailMonthText.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, detailYearsText);
            detailMonthText.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        // Emptied before computeSchedules and fillDetailLayout so repeated presses do not stack a
        // second copy of the rows.
        loanDetailAddLayout.removeAllViews();
        detailPage = 1;
        firstDetailView.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, loanDetailButtonText0);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, loanDetailButtonText0);
            UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
            firstDetailView.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, loanDetailButtonText0);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, loanDetailButtonText0);
            UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
            firstDetailView.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        // Schedules are rebuilt before the list is filled, so the list never shows figures left
        // over from earlier inputs.
        computeSchedules();
        fillDetailLayout();
        pieChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
    }

    /**
     * Opens the chart form of the details. It shows the line chart and the detail row, highlights
     * the second detail button, and hides the pie chart and the list layout.
     */
    public void change_detail_mode_2(View v) {
        playClickFeedback();
        lineChart.setVisibility(View.VISIBLE);
        detailRow.setVisibility(View.VISIBLE);
        isDetailView = true;
        detailMonthText.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, detailYearsText);
            detailMonthText.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, detailYearsText);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, detailYearsText);
            detailMonthText.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        // The rows are dropped and the layout is hidden, so only the line chart shows in this
        // mode.
        loanDetailAddLayout.removeAllViews();
        detailPage = 2;
        secondDetailView.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, loanDetailButtonText0);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, loanDetailButtonText0);
            UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
            secondDetailView.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, loanDetailButtonText0);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, loanDetailButtonText0);
            UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
            secondDetailView.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        // Rebuilt before updateChart for the same reason as in the list mode.
        computeSchedules();
        updateChart();
        pieChart.setVisibility(View.GONE);
        loanDetailAddLayout.setVisibility(View.GONE);
    }

    /**
     * Recalculates from the inputs, resets the selection to loan 1 and the detail page to 0, and
     * returns focus to the first field.
     */
    public void equal_button(View v) {
        playClickFeedback();
        detailPage = 0;
        // Both flags are cleared on every press, before calculate2 runs, so neither schedule
        // counts as computed from earlier inputs.
        computed = altComputed = false;
        calculate2();
        inputFields[0].requestFocus();
        // Puts the cursor after the existing text so typing continues at the end.
        inputFields[0].setSelection(inputFields[0].length());
        tableLayout.setVisibility(View.GONE);
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, resultViews[16]);
            resultViews[15].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, resultViews[16]);
            resultViews[15].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        // Read only after calculate2 has run, so the branch reflects the inputs just entered
        // rather than the previous press.
        if (firstValid) {
            // With valid results, the loan toggles and pie chart are shown and the detail views
            // start closed.
            loanSelectRow.setVisibility(View.VISIBLE);
            loanDetailButtonRow.setVisibility(View.VISIBLE);
            updatePieChart();
            lineChart.setVisibility(View.GONE);
            loanDetailAddLayout.setVisibility(View.GONE);
            detailRow.setVisibility(View.GONE);
            loanDetailButtonText0.setBackgroundTintList(tintStates[1]);

            if (isLightTheme) {
                UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
                loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
            } else {
                UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
                loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
            }
        } else {
            // Clears result slots 1 to 14 but leaves slots 5 and 10 with their text; slot 0 and
            // the toggles at 15 and 16 are not touched.
            for (int i = 1; i < 15; i++) {
                if (i != 5 && i != 10) resultViews[i].setText("");
            }
            // Without valid results, every result view and chart is hidden and the detail rows are
            // discarded.
            loanSelectRow.setVisibility(View.GONE);
            loanDetailAddLayout.removeAllViews();
            detailPage = 0;
            loanDetailButtonText0.setBackgroundTintList(tintStates[1]);

            if (isLightTheme) {
                UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
                loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
            } else {
                UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
                UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
                UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
                loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
            }

            loanDetailButtonRow.setVisibility(View.GONE);
            detailRow.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
        }

        // Scrolls the button area back to the top of the container, using the stored scrolling
        // speed in milliseconds, or 500 when none is stored.
        ObjectAnimator.ofInt(buttonScrollView, "scrollY", containerView.getTop())
                .setDuration(prefs.getInt("scrolling_speed_st", 500))
                .start();
    }

    /**
     * Selects loan 1 and highlights its toggle. It redraws the pie chart and closes any open
     * detail view.
     */
    public void loan_1_selected(View v) {
        playClickFeedback();
        activeSchedule = 1;
        resultViews[15].setBackgroundTintList(tintStates[2]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, resultViews[16]);
            resultViews[15].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, resultViews[16]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, resultViews[16]);
            resultViews[15].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        loanSelectRow.setVisibility(View.VISIBLE);
        loanDetailButtonRow.setVisibility(View.VISIBLE);
        // activeSchedule is set before this call, so the redraw reads the loan chosen here.
        updatePieChart();
        lineChart.setVisibility(View.GONE);
        loanDetailAddLayout.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        loanDetailButtonText0.setBackgroundTintList(tintStates[2]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
            loanDetailButtonText0.setTextColor(enabledFlags[1] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
            loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }
    }

    /**
     * Selects loan 2 and highlights its toggle. It redraws the pie chart and closes any open
     * detail view.
     */
    public void loan_2_selected(View v) {
        playClickFeedback();
        activeSchedule = 2;
        resultViews[16].setBackgroundTintList(tintStates[2]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, resultViews[15]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, resultViews[15]);
            resultViews[16].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, resultViews[15]);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, resultViews[15]);
            resultViews[16].setTextColor(enabledFlags[1] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }

        loanSelectRow.setVisibility(View.VISIBLE);
        loanDetailButtonRow.setVisibility(View.VISIBLE);
        updatePieChart();
        lineChart.setVisibility(View.GONE);
        loanDetailAddLayout.setVisibility(View.GONE);
        detailRow.setVisibility(View.GONE);
        loanDetailButtonText0.setBackgroundTintList(tintStates[1]);

        if (isLightTheme) {
            UiHelper.setCompareTextColor(this, R.color.black, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.black, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_white_1, secondDetailView);
            loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        } else {
            UiHelper.setCompareTextColor(this, R.color.white, firstDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, firstDetailView);
            UiHelper.setCompareTextColor(this, R.color.white, secondDetailView);
            UiHelper.setCompareBackgroundTint(this, R.color.theme_black_0, secondDetailView);
            loanDetailButtonText0.setTextColor(enabledFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }
    }

}
