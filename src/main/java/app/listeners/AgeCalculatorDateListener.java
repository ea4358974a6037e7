/*
 * Receives the date chosen in a date picker dialog and writes it into one of two day-month-year
 * arrays held by the age calculator screen, shows it through formatDate and then calls
 * calculateAge. Index 0 targets birthDate and also saves it to preferences; any other index
 * targets todayDate, which is kept only in memory.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.widget.DatePicker;

import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;

public final class AgeCalculatorDateListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final Tool_age_calculator calculator;

    public AgeCalculatorDateListener(Tool_age_calculator calculator, int index) {
        this.index = index;
        this.calculator = calculator;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        switch (index) {
            case 0:
                int[] birthDate = calculator.birthDate;
                birthDate[2] = year;
                // The picker reports months starting from 0, so January arrives as 0 and is stored
                // as 1; each array holds the day at 0, the month at 1 and the year at 2.
                birthDate[1] = month + 1;
                birthDate[0] = dayOfMonth;
                calculator.birthDayText.setText(calculator.formatDate(dayOfMonth, birthDate[1], birthDate[2]));
                SharedPreferences.Editor editor = calculator.prefs.edit();
                editor.putInt("birthday_date_0_st", calculator.birthDate[0]);
                editor.putInt("birthday_date_1_st", calculator.birthDate[1]);
                editor.putInt("birthday_date_2_st", calculator.birthDate[2]);
                editor.apply();
                calculator.calculateAge();
                return;
            default:
                // The second date is not written to preferences, unlike the birth date above.
                int[] secondDate = calculator.todayDate;
                secondDate[2] = year;
                secondDate[1] = month + 1;
                secondDate[0] = dayOfMonth;
                calculator.todayDayText.setText(calculator.formatDate(dayOfMonth, secondDate[1], secondDate[2]));
                calculator.calculateAge();
                return;
        }
    }
}
