/*
 * Takes the date picked in a DatePickerDialog for a fina_loan screen, stores it as day, month and
 * year, and shows it formatted. Mode 0 fills endDate and roi_end_date_text_select; any other mode
 * fills todaysDate and date_text.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.fina_loan;

public final class LoanDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final fina_loan loan;
    public final int mode;

    public LoanDateSetListener(fina_loan loan, int mode) {
        this.mode = mode;
        this.loan = loan;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (mode) {
            case 0:
                loan.endDate[2] = year;
                // DatePicker months run from 0 to 11, so one is added. Picking March (2) stores 3
                // at index 1, while index 0 holds the day and index 2 the year.
                loan.endDate[1] = month + 1;
                loan.endDate[0] = day;
                loan.roi_end_date_text_select.setText(loan.formatDate(Integer.valueOf(day), Integer.valueOf(loan.endDate[1]), Integer.valueOf(loan.endDate[2])));
                return;
            default:
                loan.todaysDate[2] = year;
                loan.todaysDate[1] = month + 1;
                loan.todaysDate[0] = day;
                loan.date_text.setText(loan.formatDate(Integer.valueOf(day), Integer.valueOf(loan.todaysDate[1]), Integer.valueOf(loan.todaysDate[2])));
        }
    }
}
