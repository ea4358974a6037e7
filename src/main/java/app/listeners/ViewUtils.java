/*
 * Static helpers for the engineering calculator screens: coloring text and hints from color
 * resources, wrapping a color resource in a ColorStateList, and small arithmetic steps on boxed
 * Double, primitive double and numeric text, a few of which also write a formatted result to a
 * view or hand it to the RCC screen. The helpers keep no state. Argument order carries meaning: in
 * the divide helpers that take Double or double, and in divideThenAdd, the first argument is the
 * divisor, while the subtract helpers take their result from the last argument. A null Double
 * argument throws NullPointerException when unboxed, and text that is not a number throws
 * NumberFormatException.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.widget.EditText;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;

public abstract class ViewUtils {
    /**
     * Colors the typed text; setHintColor below colors only the hint.
     */
    public static void setTextColorFromResource(Engineer_land_area_triangle engineerLandAreaTriangle, int colorRes, EditText editText) {
        editText.setTextColor(engineerLandAreaTriangle.getResources().getColor(colorRes));
    }

    public static void setHintColor(Engineer_land_area_triangle engineerLandAreaTriangle, int colorRes, EditText editText) {
        editText.setHintTextColor(engineerLandAreaTriangle.getResources().getColor(colorRes));
    }

    /**
     * Gives one color for every state, read through the given screen; each *ColorStates helper
     * below repeats this for its own screen type.
     */
    public static ColorStateList commanColorStates(Engineer_comman engineerComman, int colorRes) {
        return ColorStateList.valueOf(engineerComman.getResources().getColor(colorRes));
    }

    public static ColorStateList concreteColorStates(Engineer_concrete engineerConcrete, int colorRes) {
        return ColorStateList.valueOf(engineerConcrete.getResources().getColor(colorRes));
    }

    public static ColorStateList bubbleLevelColorStates(Engineer_bubble_level engineerBubbleLevel, int colorRes) {
        return ColorStateList.valueOf(engineerBubbleLevel.getResources().getColor(colorRes));
    }

    public static ColorStateList rccColorStates(Engineer_rcc engineerRcc, int colorRes) {
        return ColorStateList.valueOf(engineerRcc.getResources().getColor(colorRes));
    }

    public static ColorStateList rccWeightColorStates(Engineer_rcc_weight engineerRccWeight, int colorRes) {
        return ColorStateList.valueOf(engineerRccWeight.getResources().getColor(colorRes));
    }

    public static ColorStateList brickWorkColorStates(Engineer_brick_work engineerBrickWork, int colorRes) {
        return ColorStateList.valueOf(engineerBrickWork.getResources().getColor(colorRes));
    }

    public static ColorStateList paintColorStates(Engineer_paint engineerPaint, int colorRes) {
        return ColorStateList.valueOf(engineerPaint.getResources().getColor(colorRes));
    }

    public static ColorStateList fillingColorStates(Engineer_filling engineerFilling, int colorRes) {
        return ColorStateList.valueOf(engineerFilling.getResources().getColor(colorRes));
    }

    public static ColorStateList pavementColorStates(Engineer_pavement engineerPavement, int colorRes) {
        return ColorStateList.valueOf(engineerPavement.getResources().getColor(colorRes));
    }

    public static ColorStateList superElevationColorStates(Engineer_super_elevation engineerSuperElevation, int colorRes) {
        return ColorStateList.valueOf(engineerSuperElevation.getResources().getColor(colorRes));
    }

    public static ColorStateList plasterColorStates(Engineer_plaster engineerPlaster, int colorRes) {
        return ColorStateList.valueOf(engineerPlaster.getResources().getColor(colorRes));
    }

    public static ColorStateList popPlasterColorStates(Engineer_pop_plaster engineerPopPlaster, int colorRes) {
        return ColorStateList.valueOf(engineerPopPlaster.getResources().getColor(colorRes));
    }

    public static ColorStateList asphaltColorStates(Engineer_asphalt engineerAsphalt, int colorRes) {
        return ColorStateList.valueOf(engineerAsphalt.getResources().getColor(colorRes));
    }

    public static ColorStateList landAreaTriangleColorStates(Engineer_land_area_triangle engineerLandAreaTriangle, int colorRes) {
        return ColorStateList.valueOf(engineerLandAreaTriangle.getResources().getColor(colorRes));
    }

    /**
     * Writes formatNumbers(str) into the view and returns d unchanged, so one call both shows the
     * text and passes the number on.
     */
    public static double setRccTextAndReturn(Engineer_rcc engineerRcc, String str, TextView textView, Double d) {
        textView.setText(engineerRcc.formatNumbers(str));
        return d.doubleValue();
    }

    /**
     * d is the divisor, so (4.0, 10) gives 2.5; under floating-point rules a zero divisor gives
     * Infinity or NaN rather than an exception.
     */
    public static Double divided(Double d, double d2) {
        return d2 / d;
    }

    /**
     * (2.0, 3.5) passes "7.0" to formatNumber.
     */
    public static String formatProduct(Double d, double d2, Engineer_rcc engineerRcc) {
        return engineerRcc.formatNumber(String.valueOf(d.doubleValue() * d2));
    }

    /**
     * str is a regular expression, so "," removes commas but "." would match every character.
     */
    public static String replaceInText(EditText editText, String str, String str2) {
        return editText.getText().toString().replaceAll(str, str2);
    }

    /**
     * Only puts the value; the caller must apply or commit the editor for it to be stored.
     */
    public static void saveText(EditText editText, SharedPreferences.Editor editor, String str) {
        editor.putString(str, editText.getText().toString());
    }

    public static void applyTextColor(Engineer_brick_work engineerBrickWork, int i, TextView textView) {
        textView.setTextColor(engineerBrickWork.getResources().getColor(i));
    }

    /**
     * The text goes through a double, so "007" is appended as "7.0".
     */
    public static void appendNumber(String str, StringBuilder sb, String str2) {
        sb.append(Double.parseDouble(str));
        sb.append(str2);
    }

    /**
     * The product is boxed and then unboxed again for the double return.
     */
    public static double multiplied(Double d, double d2) {
        return Double.valueOf(d.doubleValue() * d2);
    }

    /**
     * str is the divisor, so ("4", 10, 1) gives 10 / 4 + 1 = 3.5.
     */
    public static double divideThenAdd(String str, double d, double d2) {
        return Double.valueOf((d / Double.parseDouble(str)) + d2);
    }

    /**
     * The product's text goes to roundToInt and that result is parsed back, so ("2.5", 3) passes
     * "7.5".
     */
    public static Double roundedProduct(String str, double d) {
        return Double.parseDouble(String.valueOf(Engineer_rcc.roundToInt(String.valueOf(Double.parseDouble(str) * d))));
    }

    public static double add(Double d, double d2) {
        return Double.valueOf(d.doubleValue() + d2);
    }

    /**
     * Returns d3 less the sum of the other two, so (2, 3, 10) gives 5.
     */
    public static Double subtractSum(Double d, double d2, double d3) {
        return Double.valueOf(d3 - (d.doubleValue() + d2));
    }

    /**
     * The scaled value goes straight to the RCC screen, so ("2", 0.5) passes 1.0 to updateOutputs.
     */
    public static void setScaledValue(String str, double d, Engineer_rcc engineerRcc) {
        engineerRcc.updateOutputs(Double.parseDouble(str) * d);
    }

    /**
     * Returns d2 less the product, so ("2", 3, 10) gives 4.
     */
    public static Double subtractProduct(String str, double d, double d2) {
        return Double.valueOf(d2 - (Double.parseDouble(str) * d));
    }

    /** The first argument is the divisor: (4.0, 10.0) gives 2.5. */
    public static Double divide(Double d, Double d2) {
        return d2 / d;
    }

    /** The first argument is the divisor: (4.0, 10) gives 2.5. */
    public static Double divide(Double d, double d2) {
        return d2 / d;
    }

    /** The first argument is the divisor: (4, 10) gives 2.5. */
    public static Double divide(double d, double d2) {
        return d2 / d;
    }

    /**
     * Converts the text from a unit to the base unit, the factor being the divisor: ("1", 0.1)
     * gives "10.0".
     */
    public static String divide(String str, double d) {
        return String.valueOf(Double.parseDouble(str) / d);
    }

    /** The first argument is the divisor: (4.0, 10) gives 2.5. */
    public static Double divideValues(Double d, double d2) {
        return d2 / d;
    }

    /**
     * Java picks among the multiply overloads by the static argument types; all three give the
     * same product, and only this one returns a primitive.
     */
    public static double multiply(Double d, double d2) {
        return d.doubleValue() * d2;
    }

    public static Double multiply(Double d, Double d2) {
        return d * d2;
    }

    public static Double multiply(double d, double d2) {
        return d * d2;
    }

    /**
     * Gives the same product as multiply(Double, Double); this helper and the next ones differ
     * only in name and parameter types.
     */
    public static Double multiplyByBoxed(Double d, Double d2) {
        return d * d2;
    }

    public static Double multiplyValue(Double d, double d2) {
        return d * d2;
    }

    public static Double multiplyValues(Double d, double d2) {
        return d * d2;
    }

    public static Double times(Double d, double d2) {
        return d * d2;
    }

    /**
     * ("2", 1.5) gives 3.0 as a Double, unlike multiplyText, which returns text.
     */
    public static Double multiplyStringAsText(String str, double d) {
        return Double.parseDouble(str) * d;
    }

    /** ("2", 1.5) gives "3.0". */
    public static String multiplyText(String str, double d) {
        return String.valueOf(Double.parseDouble(str) * d);
    }

    /**
     * Two Double arguments select this overload; a primitive second argument selects the next one,
     * which returns a double.
     */
    public static Double addValue(Double d, Double d2) {
        return d + d2;
    }

    public static double addValue(Double d, double d2) {
        return d.doubleValue() + d2;
    }

    /**
     * Like appendNumber: the text is parsed and printed back, so "5" is appended as "5.0".
     */
    public static void appendParsed(String str, StringBuilder sb, String str2) {
        sb.append(Double.parseDouble(str));
        sb.append(str2);
    }
}
