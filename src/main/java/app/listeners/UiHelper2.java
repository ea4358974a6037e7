/*
 * Collects static helpers that the calculator and tool screens use to resolve color resources,
 * parse and format numbers, and apply texts and tints to views. Most helpers take the screen only
 * to reach its Resources. They turn a resource id into a color and either return it wrapped in a
 * single-color ColorStateList or set it on the given view. The arithmetic helpers combine a boxed
 * Double with a primitive and return the result as a Double or as text from String.valueOf.
 */
package app.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;
import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_compass;
import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;
import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;
import com.nordanex.smartcalculatorallinonecalculator.Tool_protractor;
import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;
import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;
import com.nordanex.smartcalculatorallinonecalculator.UCAngle;
import com.nordanex.smartcalculatorallinonecalculator.UCArea;

public abstract class UiHelper2 {
    // Resolves both colors; the results are not used.
    public static void loadAccelerationColors(UCAcceleration acceleration, int mainColorResId, int secondaryColorResId) {
        acceleration.getResources().getColor(mainColorResId);
        acceleration.getResources().getColor(secondaryColorResId);
    }

    // Resolves both colors; the results are not used.
    public static void loadAngleColors(UCAngle angle, int mainColorResId, int secondaryColorResId) {
        angle.getResources().getColor(mainColorResId);
        angle.getResources().getColor(secondaryColorResId);
    }

    // Resolves both colors; the results are not used.
    public static void loadAreaColors(UCArea area, int mainColorResId, int secondaryColorResId) {
        area.getResources().getColor(mainColorResId);
        area.getResources().getColor(secondaryColorResId);
    }

    /**
     * Resolves the color from the area screen's resources and sets it as the button's text color.
     */
    public static void setButtonAreaColor(UCArea area, int colorResId, Button button) {
        int color = area.getResources().getColor(colorResId);
        button.setTextColor(color);
    }

    /**
     * Double.parseDouble ignores leading and trailing whitespace but throws NumberFormatException
     * for empty or non-numeric text, such as an empty EditText.
     */
    public static double readDouble(EditText editText) {
        return Double.parseDouble(editText.getText().toString());
    }

    /**
     * ColorStateList.valueOf gives a list that returns the same color for every state; the helpers
     * below differ only in the screen whose resources they use.
     */
    public static ColorStateList mainColorStateList(MainActivity mainActivity, int colorResId) {
        return ColorStateList.valueOf(mainActivity.getResources().getColor(colorResId));
    }

    public static ColorStateList settingColorStateList(Setting_menu settingMenu, int colorResId) {
        return ColorStateList.valueOf(settingMenu.getResources().getColor(colorResId));
    }

    public static ColorStateList ageColorStateList(Tool_age_calculator ageCalculator, int colorResId) {
        return ColorStateList.valueOf(ageCalculator.getResources().getColor(colorResId));
    }

    public static ColorStateList bmiColorStateList(Tool_bmi_calculator bmiCalculator, int colorResId) {
        return ColorStateList.valueOf(bmiCalculator.getResources().getColor(colorResId));
    }

    public static ColorStateList compassColorStateList(Tool_compass compass, int colorResId) {
        return ColorStateList.valueOf(compass.getResources().getColor(colorResId));
    }

    public static ColorStateList counterColorStateList(Tool_counter counter, int colorResId) {
        return ColorStateList.valueOf(counter.getResources().getColor(colorResId));
    }

    public static ColorStateList fuelColorStateList(Tool_fuel fuel, int colorResId) {
        return ColorStateList.valueOf(fuel.getResources().getColor(colorResId));
    }

    public static ColorStateList protractorColorStateList(Tool_protractor protractor, int colorResId) {
        return ColorStateList.valueOf(protractor.getResources().getColor(colorResId));
    }

    public static ColorStateList stopwatchColorStateList(Tool_stopwatch stopwatch, int colorResId) {
        return ColorStateList.valueOf(stopwatch.getResources().getColor(colorResId));
    }

    public static ColorStateList accelerationColorStateList(UCAcceleration acceleration, int colorResId) {
        return ColorStateList.valueOf(acceleration.getResources().getColor(colorResId));
    }

    public static ColorStateList angleColorStateList(UCAngle angle, int colorResId) {
        return ColorStateList.valueOf(angle.getResources().getColor(colorResId));
    }

    public static ColorStateList areaColorStateList(UCArea area, int colorResId) {
        return ColorStateList.valueOf(area.getResources().getColor(colorResId));
    }

    /**
     * Sets the click listener, shows the dialog and only then sizes its window to width by height.
     * These may be pixel values or WindowManager.LayoutParams constants such as MATCH_PARENT, and
     * the returned Window is the dialog's own.
     */
    public static Window showDialogWithListener(TextView textView, BottomTipClickListener listener, Dialog dialog, int width, int height) {
        textView.setOnClickListener(listener);
        dialog.show();
        dialog.getWindow().setLayout(width, height);
        return dialog.getWindow();
    }

    /**
     * a is unboxed, so a null a throws NullPointerException; for example, 5.0 and 1.5 give 3.5.
     */
    public static Double subtractDoubles(Double a, double b) {
        return a - b;
    }

    /**
     * Appends the view's text and then str to builder, which is changed in place, and returns the
     * builder's whole contents rather than just the appended part. With builder "a", text "1" and
     * str "+", the result is "a1+".
     */
    public static String appendViewText(TextView textView, StringBuilder builder, String str) {
        builder.append(textView.getText().toString());
        builder.append(str);
        return builder.toString();
    }

    /**
     * Returns text, not a number: 2.5 and 4 give "10.0".
     */
    public static String multiplyDoubles(Double a, double b) {
        return String.valueOf(a * b);
    }

    /**
     * Parses a first, so it throws NumberFormatException when a is not a number; "1.5" and 2 give
     * "3.5".
     */
    public static String addToParsedString(String a, double b) {
        return String.valueOf(Double.parseDouble(a) + b);
    }

    /**
     * Passes value through the screen's convertValue and shows the result via String.valueOf.
     */
    public static void setAccelerationText(double value, UCAcceleration acceleration, TextView textView) {
        textView.setText(String.valueOf(acceleration.convertValue(value)));
    }

    public static void setAngleText(double value, UCAngle angle, TextView textView) {
        textView.setText(String.valueOf(angle.convertValue(value)));
    }

    public static void setAreaText(double value, UCArea area, TextView textView) {
        textView.setText(String.valueOf(area.convertedValue(value)));
    }

    /**
     * Uses the same append order as appendViewText, but returns nothing, so the caller reads
     * builder afterwards.
     */
    public static void appendButtonText(Button button, StringBuilder builder, String str) {
        builder.append(button.getText().toString());
        builder.append(str);
    }

    /**
     * Applies the color as the layout's background tint, not as its background.
     */
    public static void setLayoutTint(MainActivity mainActivity, int colorResId, LinearLayout layout) {
        layout.setBackgroundTintList(ColorStateList.valueOf(mainActivity.getResources().getColor(colorResId)));
    }

    public static void setMainTextColor(MainActivity mainActivity, int colorResId, TextView textView) {
        textView.setTextColor(mainActivity.getResources().getColor(colorResId));
    }

    /**
     * The resolved color and flag are forwarded to the activity's setBarColors.
     */
    public static void setMainActivityColor(MainActivity mainActivity, int colorResId, boolean flag) {
        mainActivity.setBarColors(mainActivity.getResources().getColor(colorResId), flag);
    }

    /**
     * Appends the string resource's text to builder in place.
     */
    public static void appendBmiString(Tool_bmi_calculator bmiCalculator, int resId, StringBuilder builder) {
        builder.append(bmiCalculator.getResources().getString(resId));
    }
}
