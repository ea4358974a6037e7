package com.nordanex.smartcalculatorallinonecalculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.m_2;
import app.listeners.ColorStyler;
import app.listeners.UiHelper;

/**
 * Screen for the loan, SIP, RD, CAGR, doubling, ROI, FD, simple-interest and compound-interest
 * calculators, each picked by a mode number in age. The widget arrays are final, so the method
 * below relabels the same views rather than swapping them.
 */
public class fina_loan extends m_2 implements AdapterView.OnItemSelectedListener {
    public TextView captionText, hintText, dateLabel;
    /**
     * Sixteen slots, but only indices 0, 1, 2 and 4 to 10 get labels below. Index 3 is never
     * written here.
     */
    public final TextView[] resultViews = new TextView[16];
    /**
     * age picks the calculator mode, 0 to 26, in applyModeLayout.
     */
    public int age = 0, interstitialAttempts = 0;
    public boolean stateFlag = false;
    /**
     * Row 3 is hidden by every mode, and rows 0, 1 and 6 are never hidden. Row 9 stays visible
     * only in mode 15.
     */
    public final TableRow[] rows = new TableRow[11];
    /**
     * Only indices 0 to 2 get hints below. Indices 3 and 4 are left alone.
     */
    public final EditText[] inputFields = new EditText[5];
    public TableRow firstTableRow;
    /**
     * Read as dates[2], dates[0], dates[1], in that order, whenever it is passed to
     * UiHelper.showDate.
     */
    public final int[] dateValues;
    /**
     * Only mode 16 assigns it here, to 60.
     */
    public int totalMonths;

    // Relabels the rows and inputs and hides the rows not used by the selected calculator mode.
    public final void applyModeLayout() {
        // These locals alias the final arrays, so writes through them reach the same views.
        EditText[] fields = inputFields;
        int[] dates = dateValues;
        TextView[] res = resultViews;
        TableRow[] r = rows;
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
                firstTableRow.setVisibility(View.VISIBLE);
                ColorStyler.setLabel(this, R.string.loan_roi_head, captionText);
                ColorStyler.setLabel(this, R.string.loan_roi_amount_invested, res[0]);
                ColorStyler.setLabel(this, R.string.loan_roi_amount_return, res[1]);
                ColorStyler.setLabel(this, R.string.loan_start_date, res[4]);
                // The end date label goes to hintText, not res[10], because row 10 is hidden in
                // this mode.
                ColorStyler.setLabel(this, R.string.loan_end_date, hintText);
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

}
