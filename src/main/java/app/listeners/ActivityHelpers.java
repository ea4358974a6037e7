/*
 * Static helpers that the calculator screens call for small repeated steps: reading string and
 * color resources through a given activity, turning a color into a ColorStateList, parsing one
 * digit or a decimal string, appending text to a StringBuilder, moving a field's cursor, and
 * saving an int to SharedPreferences before building an Intent for the next screen. The class is
 * abstract and all its methods are static, so it is used without an instance. The methods share no
 * state; each works only on the views, builders and preferences passed in, and the caller keeps
 * ownership of them.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstComplex;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

public abstract class ActivityHelpers {
    /**
     * The int is a string resource id, resolved through the activity's resources on each call.
     */
    public static void setButtonText(MainActivity mainActivity, int i, Button button) {
        button.setText(mainActivity.getResources().getString(i));
    }

    /**
     * Parses the single character at index i, so ("407", 2) gives 7; a non-digit character such as
     * '.' throws NumberFormatException, and an index outside the string throws
     * StringIndexOutOfBoundsException.
     */
    public static int digitAt(String str, int i) {
        return Integer.parseInt(String.valueOf(str.charAt(i)));
    }

    /**
     * Posts a fresh ScrollSectionRunnable built from the activity and i; it runs on the handler's
     * thread after j milliseconds, and nothing here keeps a reference that could cancel it.
     */
    public static void postDelayedShow(MainActivity mainActivity, int i, Handler handler, long j) {
        handler.postDelayed(new ScrollSectionRunnable(mainActivity, i), j);
    }

    /**
     * The cursor goes to the length of str plus the offset, so "12" with i = 1 puts it at 3; the
     * sum must not exceed the field's text length, or setSelection throws
     * IndexOutOfBoundsException.
     */
    public static void setCursorEnd(String str, int i, EditText editText) {
        editText.setSelection(str.length() + i);
    }

    /**
     * A plain substring test on the view's current text, not a pattern match; an empty str always
     * gives true.
     */
    public static boolean containsText(TextView textView, String str) {
        return textView.getText().toString().contains(str);
    }

    /**
     * apply() makes the int visible at once through the same SharedPreferences but writes it to
     * disk in the background; the Intent is only built, and the caller must start it.
     */
    public static Intent putIntAndCreateIntent(SharedPreferences.Editor editor, String str, int i, MainActivity mainActivity, Class<?> cls) {
        editor.putInt(str, i);
        editor.apply();
        return new Intent(mainActivity, cls);
    }

    /**
     * Gives the same result as putIntAndCreateIntent, but opens its own editor from the given
     * preferences.
     */
    public static Intent commitIntAndCreateIntent(SharedPreferences sharedPreferences, String str, int i, MainActivity mainActivity, Class<?> cls) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(str, i);
        edit.apply();
        return new Intent(mainActivity, cls);
    }

    /**
     * Wraps one color resource in a ColorStateList that gives that color for every state; the
     * other *ColorStates helpers here repeat this for their own screen type.
     */
    public static ColorStateList gstComplexColorStates(FinaGstComplex finaGstComplex, int i) {
        return ColorStateList.valueOf(finaGstComplex.getResources().getColor(i));
    }

    public static ColorStateList gstSimpleColorStates(FinaGstSimple finaGstSimple, int i) {
        return ColorStateList.valueOf(finaGstSimple.getResources().getColor(i));
    }

    public static ColorStateList billingDiscountColorStates(Fina_Billing_Discount fina_Billing_Discount, int i) {
        return ColorStateList.valueOf(fina_Billing_Discount.getResources().getColor(i));
    }

    public static ColorStateList billingItemwiseColorStates(Fina_Billing_Itemwise fina_Billing_Itemwise, int i) {
        return ColorStateList.valueOf(fina_Billing_Itemwise.getResources().getColor(i));
    }

    public static ColorStateList cashColorStates(Fina_cash fina_cash, int i) {
        return ColorStateList.valueOf(fina_cash.getResources().getColor(i));
    }

    public static ColorStateList numToTextColorStates(Fina_num_to_text fina_num_to_text, int i) {
        return ColorStateList.valueOf(fina_num_to_text.getResources().getColor(i));
    }

    public static ColorStateList taxColorStates(Fina_tax fina_tax, int i) {
        return ColorStateList.valueOf(fina_tax.getResources().getColor(i));
    }

    public static ColorStateList tipBillColorStates(Fina_tip_bill fina_tip_bill, int i) {
        return ColorStateList.valueOf(fina_tip_bill.getResources().getColor(i));
    }

    /**
     * The field shows the formatted str, while the return value comes from d alone. For example,
     * 12.0 goes to formatResult as "12.0".
     */
    public static String setTriangleText(Engineer_triangle_calculator engineerTriangleCalculator, String str, EditText editText, Double d) {
        editText.setText(engineerTriangleCalculator.formatNumber(str));
        return Engineer_triangle_calculator.formatResult(String.valueOf(d));
    }

    /**
     * Parses str, adds d and returns the sum as text, so ("2.5", 1) gives "3.5"; text that is not
     * a number throws NumberFormatException.
     */
    public static String added2(String str, double d) {
        return String.valueOf(Double.valueOf(Double.parseDouble(str) + d));
    }

    public static ColorStateList tankVolumeColorStates(Engineer_tank_volume engineerTankVolume, int i) {
        return ColorStateList.valueOf(engineerTankVolume.getResources().getColor(i));
    }

    public static ColorStateList tilesColorStates(Engineer_tiles engineerTiles, int i) {
        return ColorStateList.valueOf(engineerTiles.getResources().getColor(i));
    }

    public static ColorStateList triangleCalculatorColorStates(Engineer_triangle_calculator engineerTriangleCalculator, int i) {
        return ColorStateList.valueOf(engineerTriangleCalculator.getResources().getColor(i));
    }

    public static ColorStateList volumeColorStates(Engineer_volume engineerVolume, int i) {
        return ColorStateList.valueOf(engineerVolume.getResources().getColor(i));
    }

    public static void appendSimpleText(FinaGstSimple finaGstSimple, int i, StringBuilder sb) {
        sb.append(finaGstSimple.getResources().getString(i));
    }

    /**
     * The resource string is used as a regular expression and str2 as a replacement in which '$'
     * and '\' are special; every match in str is replaced.
     */
    public static String replaceResourceText(MainActivity mainActivity, int i, String str, String str2) {
        return str.replaceAll(mainActivity.getResources().getString(i), str2);
    }

    public static void setButtonTextColor(FinaGstSimple finaGstSimple, int i, Button button) {
        button.setTextColor(finaGstSimple.getResources().getColor(i));
    }

    public static void setSimpleTextColor(FinaGstSimple finaGstSimple, int i, TextView textView) {
        textView.setTextColor(finaGstSimple.getResources().getColor(i));
    }

    /**
     * Everything already in sb becomes part of the returned text, and sb keeps the two appended
     * pieces afterwards.
     */
    public static String appendAndBuild(StringBuilder sb, String str, FinaGstComplex finaGstComplex, int i) {
        sb.append(str);
        sb.append(finaGstComplex.getResources().getString(i));
        return sb.toString();
    }

    /**
     * (3, " items") appends "3 items".
     */
    public static void appendIntAndString(int i, StringBuilder sb, String str) {
        sb.append(String.valueOf(i));
        sb.append(str);
    }

    /**
     * Same as appendAndBuild, but the string is read through the simple GST screen.
     */
    public static String appendSimpleResource(StringBuilder sb, String str, FinaGstSimple finaGstSimple, int i) {
        sb.append(str);
        sb.append(finaGstSimple.getResources().getString(i));
        return sb.toString();
    }

    public static void appendString(FinaGstComplex finaGstComplex, int i, StringBuilder sb) {
        sb.append(finaGstComplex.getResources().getString(i));
    }

    /**
     * The int is a color resource id; the text color is set directly, not through a
     * ColorStateList.
     */
    public static void setDiscountTextColor(Fina_Billing_Discount fina_Billing_Discount, int i, TextView textView) {
        textView.setTextColor(fina_Billing_Discount.getResources().getColor(i));
    }
}
