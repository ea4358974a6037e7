/*
 * Groups static one-line helpers used by the calculator screens: arithmetic on numbers typed as
 * text, text building with StringBuilder, decimal formatting, and small view, dialog and ad setup
 * steps. None of them keeps state; each returns its result or acts only on the objects passed in.
 * Text inputs go through Double.parseDouble, so null throws NullPointerException and non-numeric
 * text throws NumberFormatException, while surrounding whitespace is accepted. Double division by
 * zero does not throw and yields Infinity or NaN instead. Several subtraction helpers take the
 * subtrahend first and return the second argument minus the first.
 */
package app.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;

import java.text.DecimalFormat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.base.ClickDispatcher;
import expression.ExpressionEvaluator;

public abstract class CalcHelpers {

    /**
     * ("7", 2) gives "3.5"; ("1", 0) gives "Infinity" rather than an exception.
     */
    public static String divideAsString(String a, double b) {
        double num1 = Double.parseDouble(a);
        return String.valueOf(num1 / b);
    }

    /**
     * Divides the parsed text by R and returns a primitive: ("10", 4) gives 2.5.
     */
    public static double divideAsDouble(String condenserVol, double R) {
        return Double.valueOf(Double.parseDouble(condenserVol) / R);
    }

    /**
     * Sum of the parsed text and b, boxed: ("2.5", 1) gives 3.5.
     */
    public static Double addAsDouble(String a, double b) {
        return Double.parseDouble(a) + b;
    }

    /**
     * Quotient of the parsed text by H, boxed: ("9", 2) gives 4.5.
     */
    public static Double divideToDouble(String h, double H) {
        return Double.parseDouble(h) / H;
    }

    /**
     * Product of the parsed text and i: ("1.5", 4) gives 6.0.
     */
    public static double multiplyAsDouble(String electricalCurrent, double i) {
        return Double.valueOf(Double.parseDouble(electricalCurrent) * i);
    }

    /**
     * Looks up the colour resource through the screen's Resources without a theme and wraps it as
     * one colour for every state; an unknown id throws Resources.NotFoundException.
     */
    public static ColorStateList colorStateFromAntiTermite(Engineer_anti_termite engineer_anti_termite, int colorId) {
        return ColorStateList.valueOf(engineer_anti_termite.getResources().getColor(colorId));
    }

    /**
     * Same lookup as colorStateFromAntiTermite, using the area screen's resources.
     */
    public static ColorStateList colorStateFromArea(Engineer_area engineer_area, int colorId) {
        return ColorStateList.valueOf(engineer_area.getResources().getColor(colorId));
    }

    /**
     * Fills a new DisplayMetrics from the display and returns it, so callers get size and density
     * in one call.
     */
    public static DisplayMetrics displayMetricsOf(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Shows the dialog first, then sets its window's width and height, and returns that window for
     * further setup.
     */
    public static Window showDialogWindow(Dialog dialog, int dialogWidth, int dialogHeight) {
        dialog.show();
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        return dialog.getWindow();
    }

    /**
     * Attaches the listener before showing, so the text view responds from the moment the dialog
     * appears; sizing then follows as in showDialogWindow.
     */
    public static Window bindClickAndShow(TextView textView, ClickDispatcher clickDispatcher, Dialog dialog, int dialogWidth, int dialogHeight) {
        textView.setOnClickListener(clickDispatcher);
        dialog.show();
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        return dialog.getWindow();
    }

    /**
     * transparent is a colour value, not a resource id. The background goes on the given window,
     * but the returned attributes come from the dialog's own window.
     */
    public static WindowManager.LayoutParams setDialogBackground(int transparent, Window window, Dialog dialog) {
        window.setBackgroundDrawable(new ColorDrawable(transparent));
        return dialog.getWindow().getAttributes();
    }

    /**
     * Adds the banner to the container and returns an empty request builder; an adView that
     * already has a parent makes addView throw IllegalStateException.
     */
    public static AdRequest.Builder addContainerView(FrameLayout frameLayout, AdView adView) {
        frameLayout.addView(adView);
        return new AdRequest.Builder();
    }

    /**
     * Unboxes x, so a null x throws NullPointerException: (2.0, 3) gives 6.0.
     */
    public static Double multiplyBoxedDoubles(Double x, double y) {
        return x * y;
    }

    public static Double multiplyStringAsDouble(String price1, double numberOfHugs) {
        return Double.parseDouble(price1) * numberOfHugs;
    }

    /**
     * Multiplies left to right: ("1.5", 2, 10) gives 30.0.
     */
    public static Double multiplyStringChain(String price2, double speed, double distance) {
        return Double.valueOf(Double.parseDouble(price2) * speed) * distance;
    }

    /**
     * Returns the builder's whole text, not only the number, and leaves x appended to sb.
     */
    public static String appendIntAsString(int x, StringBuilder sb) {
        sb.append(String.valueOf(x));
        return sb.toString();
    }

    /**
     * Numbers are written without padding: (1, sb, ":", 5, ":", 9) appends "1:5:9".
     */
    public static String appendThreeInts(int h, StringBuilder sb, String colon, int m, String during, int x) {
        sb.append(String.valueOf(h));
        sb.append(colon);
        sb.append(String.valueOf(m));
        sb.append(during);
        sb.append(String.valueOf(x));
        return sb.toString();
    }

    /**
     * text is a regular expression, so "." matches any character; the result is returned and the
     * view's own text is left unchanged.
     */
    public static String replaceViewText(TextView textView, String text, String dash) {
        return textView.getText().toString().replaceAll(text, dash);
    }

    /**
     * (2.5, empty builder, " m") gives "2.5 m".
     */
    public static String appendDoubleText(Double y, StringBuilder containerAsString, String text) {
        containerAsString.append(String.valueOf(y));
        containerAsString.append(text);
        return containerAsString.toString();
    }

    /**
     * ("2", 1.5) gives "3.0".
     */
    public static String multiplyStringAsText(String r, double c) {
        // --- multiply ---
        return String.valueOf(Double.parseDouble(r) * c);
    }

    /**
     * ("12", 1, ".") gives "1.2"; an index below 0 or past the length throws
     * StringIndexOutOfBoundsException.
     */
    public static String insertAtIndex(String base, int index, String insert) {
        StringBuilder sb = new StringBuilder(base);
        sb.insert(index, insert);
        return sb.toString();
    }

    /**
     * The text is parsed with a dot as decimal separator, while the output uses the format's
     * symbols, which follow the default locale.
     */
    public static String formatNumber(String resultText, DecimalFormat decimalFormat) {
        return decimalFormat.format(Double.valueOf(Double.parseDouble(resultText)));
    }

    /**
     * Turns the evaluator's double into text with String.valueOf and lets the area screen's
     * trimDecimals shape it; exceptions from evaluate are not caught here.
     */
    public static String formatMeasurement(ExpressionEvaluator evaluator, Engineer_area a) {
        return a.trimDecimals(String.valueOf(evaluator.evaluate()));
    }

    /**
     * The cap replaces the pattern's own fraction limit: ("#.##", 1) formats 3.14159 as "3.1".
     */
    public static DecimalFormat createDecimalFormat(String pattern, int maximumFractionDigits) {
        DecimalFormat formatter = new DecimalFormat(pattern);
        formatter.setMaximumFractionDigits(maximumFractionDigits);
        return formatter;
    }

    /**
     * colorId is a resource id looked up through resources, while textColor is applied unchanged
     * as a colour value.
     */
    public static void applyViewTint(Resources resources, int colorId, TextView textView, int textColor) {
        textView.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(colorId)));
        textView.setTextColor(textColor);
    }

    /**
     * Moves the cursor to the end of the text without selecting anything, then has the area screen
     * convert and redisplay.
     */
    public static void selectAllAndRefresh(EditText editText, Engineer_area engineer_area) {
        editText.setSelection(editText.length());
        engineer_area.convertAndDisplay();
    }

    /**
     * Plain substring match, unlike replaceViewText, so regex characters in needle count
     * literally.
     */
    public static boolean textContains(EditText editText, String needle) {
        return editText.getText().toString().contains(needle);
    }

    /**
     * Returns s2 minus the parsed text: ("3", 10) gives 7.0.
     */
    public static double subtractStringFromDouble(String s1, double s2) {
        return Double.valueOf(s2 - Double.parseDouble(s1));
    }

    /**
     * Returns y minus x, the reverse of the argument order: (4.0, 10) gives 6.0; a null x throws
     * NullPointerException.
     */
    public static Double subtractDoubles(Double x, double y) {
        return y - x;
    }

    /**
     * Returns s2 minus the parsed text, boxed: ("3", 10) gives 7.0.
     */
    public static Double subtractDoubleFromString(String s1, double s2) {
        return s2 - Double.parseDouble(s1);
    }

    /** Same steps as formatMeasurement: the evaluated value, trimmed to at most four decimals. */
    public static String evaluateExpression(ExpressionEvaluator evaluator, Engineer_area a) {
        return a.trimDecimals(String.valueOf(evaluator.evaluate()));
    }

    /**
     * Puts the cursor at the end of the text, then converts again, like selectAllAndRefresh.
     */
    public static void focusField(EditText editText, Engineer_area engineer_area) {
        editText.setSelection(editText.length());
        engineer_area.convertAndDisplay();
    }

    /** Returns the text of the view with every match of the regular expression replaced. */
    public static String replaceInText(TextView textView, String text, String replacement) {
        return textView.getText().toString().replaceAll(text, replacement);
    }

    /** ("3", 4) gives 12.0. */
    public static Double multiplyParsed(String a, double b) {
        return Double.parseDouble(a) * b;
    }

    /** ("2", 2, 3.5) gives 14.0. */
    public static Double multiplyParsedTwice(String a, double b, double c) {
        return Double.valueOf(Double.parseDouble(a) * b) * c;
    }

    /**
     * Multiplies left to right: ("0.5", 4, 3) gives 6.0.
     */
    public static Double multiplyStringAsDoubleScaled(String a, double b, double c) {
        return Double.valueOf(Double.parseDouble(a) * b) * c;
    }

    /** ("2", 3, 4) gives 24.0, like multiplyStringChain. */
    public static Double multiplyAsDouble(String a, double b, double c) {
        return Double.valueOf(Double.parseDouble(a) * b) * c;
    }

    /** A null a throws NullPointerException on unboxing. */
    public static Double multiplyAsDouble(Double a, double b) {
        return a * b;
    }

    /**
     * ("2.5", 2) gives 5.0 as a primitive double.
     */
    public static double multiplyString(String a, double b) {
        return Double.parseDouble(a) * b;
    }

    /**
     * Boxed form of multiplyString: ("4", 0.25) gives 1.0.
     */
    public static Double parsedTimes(String a, double b) {
        return Double.parseDouble(a) * b;
    }

    public static double parsedTimesValue(String a, double b) {
        return Double.parseDouble(a) * b;
    }

    /** Converts the text from a unit to the base unit: ("1", 0.1) gives "10.0". */
    public static String scaleValue(String a, double factor) {
        return String.valueOf(Double.parseDouble(a) / factor);
    }

    /**
     * Both operands unbox, so a null in either throws NullPointerException: (2.0, 3.0) gives 6.0.
     */
    public static Double multiply(Double a, Double b) {
        return a * b;
    }

    /**
     * Only a unboxes, so only a null a throws NullPointerException.
     */
    public static Double multiply(Double a, double b) {
        return a * b;
    }

    /**
     * Only b unboxes, so only a null b throws NullPointerException.
     */
    public static Double multiply(double a, Double b) {
        return a * b;
    }

    /**
     * No unboxing happens; the primitive product is boxed on return.
     */
    public static Double multiply(double a, double b) {
        return a * b;
    }

    /**
     * Same result and null behaviour as multiply(Double, Double).
     */
    public static Double times(Double a, Double b) {
        return a * b;
    }

    public static Double times(Double a, double b) {
        return a * b;
    }

    /**
     * Same result and null behaviour as multiply(Double, Double).
     */
    public static Double product(Double a, Double b) {
        return a * b;
    }

    public static Double product(Double a, double b) {
        return a * b;
    }

    /**
     * Same as multiply(double, double): nothing can be null.
     */
    public static Double product(double a, double b) {
        return a * b;
    }

    /** The second argument is the divisor: ("10", 4) gives 2.5. */
    public static Double divideParsed(String a, double b) {
        return Double.parseDouble(a) / b;
    }

    /** The second argument is the divisor: ("9", 3) gives 3.0. */
    public static Double parsedDividedBy(String a, double b) {
        return Double.parseDouble(a) / b;
    }

    /** The share of whole that the text is: ("90", 180) gives 0.5. */
    public static Double fractionOf(String a, int whole) {
        return Double.parseDouble(a) / whole;
    }

    /**
     * ("1.5", 2) gives 3.5.
     */
    public static Double addParsed(String a, double b) {
        return Double.parseDouble(a) + b;
    }

    /**
     * Same sum as addParsed.
     */
    public static Double addStringAsDouble(String a, double b) {
        return Double.parseDouble(a) + b;
    }

    public static Double addStringToDouble(String a, double b) {
        return Double.parseDouble(a) + b;
    }

    /** Computes y minus x: (4.0, 10.0) gives 6.0. */
    public static Double difference(Double x, Double y) {
        return y - x;
    }

    /** Computes b minus a, so a is taken from b: (4.0, 10) gives 6.0. */
    public static Double subtractBoxedFrom(Double a, double b) {
        return b - a;
    }

    /** Computes y minus x, the first argument being taken away: (4.0, 10.0) gives 6.0. */
    public static Double subtract(Double x, Double y) {
        return y - x;
    }

    /** Computes b minus a, so a is taken from b: (4.0, 10) gives 6.0. */
    public static Double subtractFrom(Double a, double b) {
        return b - a;
    }

    /** Computes b minus a: (4.0, 10.0) gives 6.0. */
    public static Double subtractFrom(Double a, Double b) {
        return b - a;
    }

    /** Computes b minus a: (4, 10.0) gives 6.0. */
    public static Double subtractFrom(double a, Double b) {
        return b - a;
    }

    /** Computes b minus the parsed text: ("3", 10) gives 7.0. */
    public static Double subtractParsed(String a, double b) {
        return b - Double.parseDouble(a);
    }

    /** Computes b minus the parsed text: ("3", 10.0) gives 7.0. */
    public static Double subtractParsed(String a, Double b) {
        return b - Double.parseDouble(a);
    }

    /** Computes b minus the parsed text: ("3", 10) gives 7.0. */
    public static Double subtractStringAsDouble(String a, double b) {
        return b - Double.parseDouble(a);
    }

    /** Computes b minus the parsed text: ("3", 10) gives 7.0. */
    public static double subtractStringAsPrimitive(String a, double b) {
        return b - Double.parseDouble(a);
    }

    /** Computes b minus the parsed text: ("3", 10) gives 7.0. */
    public static Double subtractStringFrom(String a, double b) {
        return b - Double.parseDouble(a);
    }

    /** Computes b minus the parsed text: ("3", 10) gives 7.0. */
    public static double minusParsed(String a, double b) {
        return b - Double.parseDouble(a);
    }

    /** Computes b minus the parsed text: ("3", 10) gives 7.0. */
    public static Double minusParsedBoxed(String a, double b) {
        return b - Double.parseDouble(a);
    }

    /** (2.0, new StringBuilder("sqrt("), ")") gives "sqrt(2.0)". */
    public static String appendAndClose(Double value, StringBuilder sb, String close) {
        sb.append(String.valueOf(value));
        sb.append(close);
        return sb.toString();
    }

    /**
     * Same steps as appendAndClose: the builder keeps the appended text, and its whole content is
     * returned.
     */
    public static String appendValue(Double value, StringBuilder sb, String close) {
        sb.append(String.valueOf(value));
        sb.append(close);
        return sb.toString();
    }

    /**
     * (3.0, new StringBuilder("x="), " kg") gives "x=3.0 kg".
     */
    public static String appendWithSuffix(Double value, StringBuilder sb, String suffix) {
        sb.append(String.valueOf(value));
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Identical in steps and result to appendValue.
     */
    public static String appendWrapped(Double value, StringBuilder sb, String close) {
        sb.append(String.valueOf(value));
        sb.append(close);
        return sb.toString();
    }

    /**
     * Identical in steps and result to appendValue.
     */
    public static String wrapInBuilder(Double value, StringBuilder sb, String close) {
        sb.append(String.valueOf(value));
        sb.append(close);
        return sb.toString();
    }

    /** Returns all of the builder's text: (5, new StringBuilder("0")) gives "05". */
    public static String appendInt(int x, StringBuilder sb) {
        sb.append(String.valueOf(x));
        return sb.toString();
    }

    /** Returns all of the builder's text: (5, new StringBuilder("0")) gives "05". */
    public static String appendNumber(int x, StringBuilder sb) {
        sb.append(String.valueOf(x));
        return sb.toString();
    }

    /** (1, sb, "/", 5, "/", 2024) appends "1/5/2024" after the builder's existing text. */
    public static String appendDate(int d, StringBuilder sb, String sep1, int m, String sep2, int y) {
        sb.append(String.valueOf(d));
        sb.append(sep1);
        sb.append(String.valueOf(m));
        sb.append(sep2);
        sb.append(String.valueOf(y));
        return sb.toString();
    }

    /** Like createDecimalFormat: the fraction-digit cap overrides the pattern's own. */
    public static DecimalFormat buildPattern(String pattern, int maximumFractionDigits) {
        DecimalFormat formatter = new DecimalFormat(pattern);
        formatter.setMaximumFractionDigits(maximumFractionDigits);
        return formatter;
    }

    /**
     * With pattern "0.00", "0.125" gives "0.12" under DecimalFormat's default half-even rounding.
     */
    public static String formatWithPattern(String text, DecimalFormat decimalFormat) {
        return decimalFormat.format(Double.valueOf(Double.parseDouble(text)));
    }
}
