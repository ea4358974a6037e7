package com.nordanex.smartcalculatorallinonecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.PieChart;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/** The loan screen's solving modes that FinanceJobsTest leaves: SIP, RD, ROI, simple and compound interest. */
@RunWith(RobolectricTestRunner.class)
public class LoanModesTest {

    /** Opens the loan screen in a mode, types the fields in order and taps equal. */
    private static fina_loan solve(int mode, String... values) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putInt("which_loan_selected_st", mode).commit();
        fina_loan screen = Host.open(fina_loan.class);
        for (int i = 0; i < values.length; i++) {
            screen.inputFields[i].setText(values[i]);
        }
        screen.equal_button(null);
        return screen;
    }

    private static String shown(fina_loan screen, int index) {
        return screen.resultViews[index].getText().toString();
    }

    /** The shown key of the screen that reads this word, or null. */
    static View key(View view, String word) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof Button && ((Button) view).getText().toString().equals(word)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = key(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the screen's keys that read these words, one after another. */
    static void press(Activity screen, String... words) {
        for (String word : words) {
            View found = key(screen.getWindow().getDecorView(), word);
            if (found == null) {
                throw new AssertionError("no key reads " + word);
            }
            found.performClick();
            Host.idle(Duration.ofMillis(100));
        }
    }

    /** The menu rows of modes 0 to 26: a panel's button and its row, or a row of its own. */
    private static final int[][] ROWS = {{R.id.emi_layout_button, R.id.b_emi_0}, {R.id.emi_layout_button, R.id.b_emi_1},
        {R.id.emi_layout_button, R.id.b_emi_2}, {R.id.emi_layout_button, R.id.b_emi_3}, {R.id.emi_layout_button, R.id.b_emi_4},
        {R.id.sip_layout_button, R.id.b_sip_0}, {R.id.sip_layout_button, R.id.b_sip_1}, {R.id.sip_layout_button, R.id.b_sip_2},
        {R.id.rd_layout_button, R.id.b_rd_0}, {R.id.rd_layout_button, R.id.b_rd_1}, {R.id.rd_layout_button, R.id.b_rd_2},
        {R.id.cagr_layout_button, R.id.b_cagr_0}, {R.id.cagr_layout_button, R.id.b_cagr_1},
        {R.id.cagr_layout_button, R.id.b_cagr_2}, {R.id.cagr_layout_button, R.id.b_cagr_3}, {R.id.doubling_time},
        {R.id.roi_layout_button, R.id.b_roi_0}, {R.id.roi_layout_button, R.id.b_roi_1}, {R.id.fd},
        {R.id.simple_interest_layout_button, R.id.b_simple_interest_0}, {R.id.simple_interest_layout_button, R.id.b_simple_interest_1},
        {R.id.simple_interest_layout_button, R.id.b_simple_interest_2}, {R.id.simple_interest_layout_button, R.id.b_simple_interest_3},
        {R.id.compound_layout_button, R.id.b_compound_0}, {R.id.compound_layout_button, R.id.b_compound_1},
        {R.id.compound_layout_button, R.id.b_compound_2}, {R.id.compound_layout_button, R.id.b_compound_3}};

    @Test
    public void allClearInEveryMode() {
        // AC empties every field and result, whatever the mode (opened from its menu row), and
        // sets the start date to today
        String today = Host.text(Host.open(fina_loan.class), R.id.date_text);
        for (int mode = 0; mode <= 26; mode++) {
            fina_loan screen = (fina_loan) FinanceJobsTest.openPaidFromMenu(ROWS[mode]);
            assertEquals(mode, RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE)
                    .getInt("which_loan_selected_st", -1));
            String[] values = {"100000", "12", "161051", "", "12"};
            for (int i = 0; i < values.length; i++) {
                screen.inputFields[i].setText(values[i]);
            }
            screen.equal_button(null);
            screen.allClrearbutton_push(null);
            for (int i = 0; i < screen.inputFields.length; i++) {
                assertEquals("mode " + mode, "", screen.inputFields[i].getText().toString());
            }
            assertEquals("mode " + mode, "", shown(screen, 11));
            assertEquals("mode " + mode, today, Host.text(screen, R.id.date_text));
        }
    }

    @Test
    public void sipMonthlyAmountAndTenure() {
        // 1% a month: a SIP of 100000 for 12 months grows to 100000 x 1.01 x (1.01^12 - 1) / 0.01
        // = 1280932.80; invested 12 x 100000 = 1200000, earned 80932.80
        fina_loan amount = solve(6, "1280932.8", "12", "", "", "12");
        assertEquals("100,000", shown(amount, 11));
        assertEquals("1,200,000", shown(amount, 12));
        assertEquals("80,932.8", shown(amount, 13));

        // months: (1.01)^n = 0.01 x 1280932.8 / (100000 x 1.01) + 1 = 1.126825, n = 12
        fina_loan tenure = solve(7, "100000", "1280932.8", "12");
        assertEquals("12 Months | 1 Y", shown(tenure, 11));
        assertEquals("1,200,000", shown(tenure, 12));
        assertEquals("80,932.8", shown(tenure, 13));
    }

    @Test
    public void recurringDepositInstalmentAndTenure() {
        // quarterly compounding, q = 1.03: a deposit of 10000 a month for a year matures at
        // 10000 x (q^4 - 1) / (1 - q^(-1/3)) = 128010.74, so that maturity asks 10000 a month
        RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).edit()
                .putInt("which_loan_selected_st", 9).commit();
        fina_loan deposit = Host.open(fina_loan.class);
        ((Spinner) deposit.findViewById(R.id.loan_tenure_spinner)).setSelection(1);
        Host.idle(Duration.ofMillis(100));
        deposit.inputFields[0].setText("128010.74");
        deposit.inputFields[1].setText("12");
        deposit.inputFields[4].setText("1");
        deposit.equal_button(null);
        assertEquals("10,000", shown(deposit, 11));
        assertEquals("120,000", shown(deposit, 12));
        assertEquals("8,010.74", shown(deposit, 13));
        // month 1 earns 10000 x (q^(1/3) - 1) = 99.02; month 12 closes at the maturity
        deposit.change_detail_mode_1(null);
        Host.idle(Duration.ofSeconds(3));
        List<String> months = FinanceJobsTest.tableRows(deposit.findViewById(R.id.loan_detail_add_layout));
        assertEquals(12, months.size());
        assertEquals("1|10,000|99.02|10,099.02", months.get(0));
        assertEquals("12|10,000|1,255.09|128,010.74", months.get(11));
        // pie: paid in 120000 of the 128010.74 = 93.74%
        deposit.change_detail_mode_0(null);
        PieChart pie = deposit.findViewById(R.id.pie_chart);
        assertEquals(93.74f, pie.getData().getDataSets().get(0).getEntries().get(0).getY(), 0.01f);

        // quarters: q^k = (1 - q^(-1/3)) x 128010.74 / 10000 + 1, k = 4, so 12 months; the
        // maturity is restated from k
        fina_loan tenure = solve(10, "10000", "12", "128010.74");
        assertEquals("12 M | 1 Y", shown(tenure, 11));
        assertEquals("Maturity amount is recalculated", ShadowToast.getTextOfLatestToast());
        assertEquals("120,000", shown(tenure, 12));
        assertEquals("8,010.74", shown(tenure, 13));
    }

    @Test
    public void returnOnInvestmentOverDatesAndOverATenure() {
        // 100000 grown to 161051: (161051 - 100000) / 100000 = 61.05%; over 5 years that is
        // 1.61051^(1/5) - 1 = 10% a year. Mode 16 spans the start date to 60 months later.
        fina_loan dates = solve(16, "100000", "161051");
        assertEquals("61.05 %", shown(dates, 11));
        assertEquals("10 %", shown(dates, 12));
        assertEquals("60 M | 5 Y", shown(dates, 13));
        // each value in its named row; the tenure row this mode leaves out hides its name with it
        assertEquals("ROI tenure 60 M | 5 Y", Host.row(dates, R.id.text_v_13));
        assertTrue(Host.row(dates, R.id.roi_end_date_text_select).startsWith("End date "));
        assertFalse(dates.findViewById(R.id.text_v_5).isShown());

        fina_loan tenure = solve(17, "100000", "161051", "", "", "60");
        assertEquals("61.05 %", shown(tenure, 11));
        assertEquals("10 %", shown(tenure, 12));
    }

    @Test
    public void simpleInterestPrincipalRateAndTenure() {
        // 100000 at 12% for 12 months earns 12000 (1000 a month) and matures at 112000
        fina_loan principal = solve(20, "112000", "12", "", "", "12");
        assertEquals("100,000", shown(principal, 11)); // 112000 / (1 + 0.12 x 1)
        assertEquals("12,000", shown(principal, 12));
        assertEquals("1,000", shown(principal, 13));

        fina_loan rate = solve(21, "100000", "112000", "", "", "12");
        assertEquals("12", shown(rate, 11)); // (112000 / 100000 - 1) / 1 year
        assertEquals("12,000", shown(rate, 12));
        assertEquals("1,000", shown(rate, 13));

        fina_loan tenure = solve(22, "100000", "12", "112000");
        assertEquals("12 M | 1 Y", shown(tenure, 11)); // 0.12 / 0.12 x 12 months
        assertEquals("12,000", shown(tenure, 12));
        assertEquals("1,000", shown(tenure, 13));
    }

    @Test
    public void compoundInterestPrincipalRateAndPeriod() {
        // half-yearly compounding: 100000 at 12% for a year matures at 100000 x 1.06^2 = 112360
        fina_loan principal = solve(24, "112360", "12", "", "", "12");
        assertEquals("100,000", shown(principal, 11)); // 112360 / 1.06^2
        assertEquals("12,360", shown(principal, 12));
        assertEquals("Interest frequency Half-yearly", Host.row(principal, R.id.compund_spinner));
        assertEquals("Deposit amount 100,000", Host.row(principal, R.id.text_v_11));

        fina_loan rate = solve(25, "100000", "112360", "", "", "12");
        assertEquals("12", shown(rate, 11)); // (1.1236^(1/2) - 1) x 2 x 100
        assertEquals("12,360", shown(rate, 12));
        // its table adds 1% a month of the half-year's opening balance: 1000 a month, then 1060
        rate.change_detail_mode_1(null);
        Host.idle(Duration.ofSeconds(3));
        List<String> months = FinanceJobsTest.tableRows(rate.findViewById(R.id.loan_detail_add_layout));
        assertEquals("1|100,000|1,000|101,000", months.get(0));
        assertEquals("12|0|1,060|112,360", months.get(11));

        fina_loan period = solve(26, "100000", "112360", "12");
        assertEquals("12 Months | 1 Y", shown(period, 11)); // ln 1.1236 / (2 ln 1.06) = 1 year
        assertEquals("12,360", shown(period, 12));
        // pie: the deposit is 100000 / 112360 = 89% of the maturity
        period.change_detail_mode_0(null);
        PieChart pie = period.findViewById(R.id.pie_chart);
        assertEquals(89.0f, pie.getData().getDataSets().get(0).getEntries().get(0).getY(), 0.01f);
    }

    @Test
    public void tenureWorkedOutToAFractionOfAMonth() {
        // loan 1's months typed as 25 ÷ 2 = 12.5 count as 12: 100000 at 12% and, over 12 months,
        // at 10% are EMIs of 8884.88 and 8791.59
        fina_loan_compare compare = (fina_loan_compare) FinanceJobsTest.openPaidFromMenu(
                R.id.compare_loan_layout_button, R.id.b_compare_0);
        typeFields(compare, compare.inputFields, "100000", "12", "25÷2", "100000", "10", "12");
        assertEquals("8,884.88", compare.resultViews[1].getText().toString());
        assertEquals("8,791.59", compare.resultViews[3].getText().toString());
    }

    @Test
    public void loansOnAGermanPhone() {
        java.util.Locale phone = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            // 100000 at 25 ÷ 2 = 12.5% over 12 months: EMI 8908.29, written with a point
            fina_loan loan = (fina_loan) FinanceJobsTest.openPaidFromMenu(ROWS[0]);
            typeFields(loan, loan.inputFields, "100000", "25÷2", "", "", "12");
            assertEquals("8,908.29", shown(loan, 11));
            // loan 1 over 25 ÷ 2 = 12.5 months, counted as 12: EMI 8884.88
            fina_loan_compare compare = (fina_loan_compare) FinanceJobsTest.openPaidFromMenu(
                    R.id.compare_loan_layout_button, R.id.b_compare_0);
            typeFields(compare, compare.inputFields, "100000", "12", "25÷2", "100000", "10", "12");
            assertEquals("8,884.88", compare.resultViews[1].getText().toString());
        } finally {
            java.util.Locale.setDefault(phone);
        }
    }

    /** Types each value on the screen's keys into its field in turn (empty ones skipped), then "=". */
    private static void typeFields(Activity screen, android.widget.EditText[] fields, String... values) {
        press(screen, "AC");
        for (int i = 0; i < values.length; i++) {
            if (!values[i].isEmpty()) {
                fields[i].requestFocus();
                press(screen, values[i].split(""));
            }
        }
        press(screen, "=");
    }

    @Test
    public void recurringDepositComparisonShowsDifferencesAndTable() {
        // RD 1: 1000 a month at 8% for 4 quarters, RD 2: 2000 a month at 10% for 8 quarters
        fina_loan_compare screen = (fina_loan_compare) FinanceJobsTest.openPaidFromMenu(
                R.id.compare_loan_layout_button, R.id.b_compare_4);
        press(screen, "AC");
        String[] values = {"1000", "8", "4", "2000", "10", "8"};
        for (int i = 0; i < values.length; i++) {
            screen.inputFields[i].requestFocus();
            press(screen, values[i].split(""));
        }
        press(screen, "=");
        // maturities 1000 x (1.02^4 - 1) / (1 - 1.02^(-1/3)) = 12529.33 and
        // 2000 x (1.025^8 - 1) / (1 - 1.025^(-1/3)) = 53287.91; interest 529.33 and 5287.91
        assertEquals("12,529.33", screen.resultViews[1].getText().toString());
        assertEquals("53,287.91", screen.resultViews[3].getText().toString());
        // the differences, each beside its RD: maturity 12529.33 - 53287.91 and back; interest
        assertEquals("-40,758.58", screen.resultViews[2].getText().toString());
        assertEquals("40,758.58", screen.resultViews[4].getText().toString());
        assertEquals("-4,758.58", screen.resultViews[7].getText().toString());
        assertEquals("4,758.58", screen.resultViews[9].getText().toString());
        // RD 1 by month: month 1 earns 1000 x (1.02^(1/3) - 1) = 6.62; month 12 ends at maturity
        Host.tap(screen, R.id.loan_detail_button_text_1);
        Host.idle(Duration.ofSeconds(3));
        List<String> months = FinanceJobsTest.tableRows(screen.findViewById(R.id.loan_detail_add_layout));
        assertEquals(12, months.size());
        assertEquals("1|1,000|6.62|1,006.62", months.get(0));
        assertTrue(months.get(11), months.get(11).endsWith("|12,529.33"));
    }
}
