/*
 * Static helpers that a few calculator and loan screens call to show values and apply colours. The
 * text setters pass a number through the screen's own formatting or conversion method and show the
 * result. The colour helpers resolve a colour resource against the given screen's resources. The
 * remaining methods build a PDF page description, do small arithmetic, or join strings. No state
 * is kept between calls.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.pdf.PdfDocument;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;
import com.nordanex.smartcalculatorallinonecalculator.UCTime;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

public abstract class UiHelper {

    /**
     * value goes through String.valueOf(Object), so 12.5 arrives at formatTwoDecimals as "12.5",
     * and a null value arrives as "null".
     */
    public static void setCompareResultText(final Double value, final fina_loan_compare finaLoanCompare, final TextView textView) {
        textView.setText(finaLoanCompare.formatTwoDecimals(String.valueOf(value)));
    }

    /**
     * The text stays appended afterwards, and the toast shows everything the builder held, not
     * just value.
     */
    public static void appendAndToast(final StringBuilder stringBuilder, final String value, final fina_loan finaLoan, final int toastLength) {
        stringBuilder.append(value);
        Toast.makeText(finaLoan, stringBuilder.toString(), toastLength).show();
    }

    public static void setLoanBackgroundTint(final fina_loan finaLoan, final int colorResourceId, final TextView textView) {
        // The colour is resolved once and used for every view state, so pressed or disabled states
        // get no colour of their own.
        textView.setBackgroundTintList(ColorStateList.valueOf(finaLoan.getResources().getColor(colorResourceId)));
    }

    public static void setCompareBackgroundTint(final fina_loan_compare finaLoanCompare, final int colorResourceId, final TextView textView) {
        textView.setBackgroundTintList(
                ColorStateList.valueOf(finaLoanCompare.getResources().getColor(colorResourceId))
        );
    }

    /**
     * Sets the text like setCompareResultText, then unboxes value for the return; a null value
     * sets "null" and then throws NullPointerException.
     */
    public static double setCompareResultAndReturn(final Double value, final fina_loan_compare finaLoanCompare, final TextView textView) {
        textView.setText(finaLoanCompare.formatTwoDecimals(String.valueOf(value)));
        return value;
    }

    /**
     * Evaluated left to right as (numerator / value) * denominator, then converted through its
     * decimal string: numerator 1, value 4.0 and denominator 100 give 25.0 and then 25.0f. A zero
     * value gives "Infinity", which parses to Float.POSITIVE_INFINITY.
     */
    public static float computeFloatRatio(final Double value, final double numerator, final double denominator) {
        return Float.parseFloat(String.valueOf(numerator / value * denominator));
    }

    /**
     * This and the other ...ColorState helpers differ only in which screen's resources resolve the
     * id; an unknown id throws Resources.NotFoundException.
     */
    public static ColorStateList temperatureColorState(final UCTemperature ucTemperature, final int colorResourceId) {
        return ColorStateList.valueOf(ucTemperature.getResources().getColor(colorResourceId));
    }

    public static ColorStateList timeColorState(final UCTime ucTime, final int colorResourceId) {
        return ColorStateList.valueOf(ucTime.getResources().getColor(colorResourceId));
    }

    public static ColorStateList torqueColorState(final UCTorque ucTorque, final int colorResourceId) {
        return ColorStateList.valueOf(ucTorque.getResources().getColor(colorResourceId));
    }

    public static ColorStateList volumeColorState(final UCVolume ucVolume, final int colorResourceId) {
        return ColorStateList.valueOf(ucVolume.getResources().getColor(colorResourceId));
    }

    public static ColorStateList loanColorState(final fina_loan finaLoan, final int colorResourceId) {
        return ColorStateList.valueOf(finaLoan.getResources().getColor(colorResourceId));
    }

    public static ColorStateList compareColorState(final fina_loan_compare finaLoanCompare, final int colorResourceId) {
        return ColorStateList.valueOf(finaLoanCompare.getResources().getColor(colorResourceId));
    }

    /**
     * PdfDocument page sizes are in PostScript points (1/72 inch), so 595 by 842 is an A4 page.
     */
    public static PdfDocument.PageInfo createPageInfo(final int width, final int height, final int pageNumber) {
        return new PdfDocument.PageInfo.Builder(width, height, pageNumber).create();
    }

    /**
     * Divides twice in order: "100" with 2 and 5 gives 10.0. Non-numeric text throws
     * NumberFormatException, and a zero divisor gives Infinity or NaN.
     */
    public static Double parseAndDivide(final String value, final double divisorOne, final double divisorTwo) {
        return Double.parseDouble(value) / divisorOne / divisorTwo;
    }

    /**
     * A null argument appears as "null" in the result, for example "a" + null gives "anull".
     */
    public static String concatStrings(final String prefix, final String suffix) {
        return prefix + suffix;
    }

    /**
     * The screen's parseInputValue does the conversion; this method only shows its result through
     * String.valueOf.
     */
    public static void setTimeText(final double value, final UCTime ucTime, final TextView textView) {
        textView.setText(String.valueOf(ucTime.parseInputValue(value)));
    }

    public static void setTorqueText(final double value, final UCTorque ucTorque, final TextView textView) {
        textView.setText(String.valueOf(ucTorque.convertValue(value)));
    }

    public static void setVolumeText(final double value, final UCVolume ucVolume, final TextView textView) {
        textView.setText(String.valueOf(ucVolume.evaluateExpression(value)));
    }

    /**
     * The text is set before createStartDateListener runs; formatDate receives mAmount, mRate and
     * then year, in that order.
     */
    public static void showDate(final int year, final fina_loan finaLoan, final Integer mAmount, final Integer mRate, final TextView textView) {
        textView.setText(finaLoan.formatDate(mAmount, mRate, year));
        finaLoan.createStartDateListener();
    }

    /**
     * The source view's current text goes in first and value after it, so value acts as a suffix
     * or separator.
     */
    public static void appendViewText(final TextView sourceTextView, final StringBuilder stringBuilder, final String value) {
        stringBuilder.append(sourceTextView.getText().toString());
        stringBuilder.append(value);
    }

    /**
     * The resolved colours are discarded; the calls only resolve both ids, and an unknown id still
     * throws Resources.NotFoundException.
     */
    public static void preloadTemperatureColors(final UCTemperature ucTemperature, final int firstColorId, final int secondColorId) {
        ucTemperature.getResources().getColor(firstColorId);
        ucTemperature.getResources().getColor(secondColorId);
    }

    public static void preloadTimeColors(final UCTime ucTime, final int firstColorId, final int secondColorId) {
        ucTime.getResources().getColor(firstColorId);
        ucTime.getResources().getColor(secondColorId);
    }

    public static void setTimeButtonTextColor(final UCTime ucTime, final int textColorId, final Button button) {
        button.setTextColor(ucTime.getResources().getColor(textColorId));
    }

    public static void preloadTorqueColors(final UCTorque ucTorque, final int firstColorId, final int secondColorId) {
        ucTorque.getResources().getColor(firstColorId);
        ucTorque.getResources().getColor(secondColorId);
    }

    public static void preloadVolumeColors(final UCVolume ucVolume, final int firstColorId, final int secondColorId) {
        ucVolume.getResources().getColor(firstColorId);
        ucVolume.getResources().getColor(secondColorId);
    }

    public static void setVolumeButtonTextColor(final UCVolume ucVolume, final int textColorId, final Button button) {
        button.setTextColor(ucVolume.getResources().getColor(textColorId));
    }

    /**
     * The hint is read from a string resource through the loan screen's resources.
     */
    public static void setHint(final fina_loan finaLoan, final int hintResourceId, final EditText editText) {
        editText.setHint(finaLoan.getResources().getString(hintResourceId));
    }

    public static void setLoanTextColor(final fina_loan finaLoan, final int colorResourceId, final TextView textView) {
        textView.setTextColor(finaLoan.getResources().getColor(colorResourceId));
    }

    public static void setCompareTextColor(final fina_loan_compare finaLoanCompare, final int colorResourceId, final TextView textView) {
        textView.setTextColor(finaLoanCompare.getResources().getColor(colorResourceId));
    }

    /**
     * Uses the loan screen's formatAmount, not formatTwoDecimals, so its text may differ from the
     * compare screen's for the same value.
     */
    public static void setLoanResultText(final Double value, final fina_loan finaLoan, final TextView textView) {
        textView.setText(finaLoan.formatAmount(String.valueOf(value)));
    }
}
