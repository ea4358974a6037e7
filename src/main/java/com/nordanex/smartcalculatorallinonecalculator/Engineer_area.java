/*
 * Runs an Android screen that computes the area and perimeter of a chosen shape from up to seven
 * typed inputs, converts both between units and shows them in two result labels. onCreate reads
 * the saved shape index, theme, unit choices and number settings from the userdata preferences,
 * builds the ad views for users who have not purchased, and wires the keypad, the spinners and the
 * tip dialogs. Keypad handlers edit the focused field through insertText and backspacebutton_push,
 * which regroup the digits with localizeNumbers. equal_button picks one of 36 branches by
 * operationIndex; each branch normalizes its fields into inputValues or strings and leaves its
 * results in firstResult and resultD, which convertAndDisplay divides and multiplies by unit
 * factors to fill calculationView and label4. Spinner changes pass through onItemSelected to
 * updateUnitLabels, which saves the unit choices and clears the shown results.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;


import com.google.android.gms.internal.ads.ScreenHelpers;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.EngineerAdCallback2;
import app.listeners.EngineerAreaAdCallback;

import app.util.ExportUtils;



import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import android.animation.ObjectAnimator;
import expression.ExpressionEvaluator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.MobileAds;
import app.base.ClickDispatcher;
import app.listeners.NoOpCallback;
import app.listeners.ScrollToBottomRunnable2;
import app.listeners.TipClickListener;
import state.AppState;
import app.listeners.EngineerAreaClickListener;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.ButtonTouchListener;
import util.TextJoiner;
import app.listeners.BackPressCallback;
import com.google.android.gms.ads.AdSize;
import helpers.EditTextTouchListener;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import tasks.DelayedRunnable;
import helpers.MathHelpers;

public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public FrameLayout adContainer;
    /**
     * Built in onCreate only when alreadypurchased_st is false; loadBannerAd dereferences it, so
     * that method relies on that branch having run.
     */
    public AdView adView;

    /**
     * While true, loadBannerAd sends no new banner request, even if retries remain.
     */
    public boolean adBreakPending = false;
    /**
     * Pixel height of the adaptive banner, set in onCreate; updateBannerPadding applies it as top
     * padding whenever it differs from bannerHeight.
     */
    public float adHeight = 0.0F;
    /**
     * Counts the loads requested by loadBannerAd. A load is allowed while the count is at most 15,
     * so starting from 0 that method requests at most 16 banners; nothing in this class lowers the
     * count.
     */
    public int bannerRetryCount = 0;

    /**
     * While true, showInterstitial starts no new interstitial load.
     */
    public boolean interstitialLoading = false;
    /**
     * Same limit scheme as bannerRetryCount with a ceiling of 20, which allows up to 21 load
     * requests from showInterstitial.
     */
    public int interstitialRetryCount = 0;
    /**
     * showAdBreak treats null as no ad ready and returns false, so back_button then navigates by
     * itself.
     */
    public InterstitialAd interstitialAd;

    /**
     * Set in onCreate from buttonsound_st (default true); playFeedback reads it to decide whether
     * to play the click sound.
     */
    public boolean bannerShown = false;
    /**
     * Root layout mainlayout, also held as mainlayoutss. The ad methods load only while it is
     * shown, updateBannerPadding pads its top by the banner height, and playFeedback sends haptic
     * feedback through it.
     */
    public RelativeLayout bannerContainer;

    /**
     * Loaded from buttonvibration_st; when true, playFeedback adds haptic feedback to each key
     * press.
     */
    public boolean buttonVibrationEnabled = false;
    /**
     * Grouping style for applyDigitGrouping, overwritten in onCreate from numberformat_st (default
     * 1). A value of 1 inserts commaSymbol every three digits; any other value puts groups of two
     * before a last group of three.
     */
    public int decimalPlaces = 2;
    /**
     * Overwritten in onCreate from commaallow_st; when false, localizeNumbers returns the text
     * without inserting separators.
     */
    public boolean autoFocus = true;
    public int selectedUnit = 0;
    /**
     * Separator text from R.string.comma. localizeNumbers strips it before regrouping, so text
     * that already holds separators is not grouped twice.
     */
    public String commaSymbol = "";
    /**
     * Height of firstRow captured on the first set_image_size call; each later size step scales
     * this stored value and not the current height, so the steps do not compound.
     */
    public float contentScale;
    /**
     * Height last applied as top padding and saved as banner_height_st; onCreate reads that key to
     * pad the layout before any ad has loaded.
     */
    public float bannerHeight = 0.0F;
    /**
     * Keypad table. equal_button and keyboarddownbutton_push hide it, keyupdownbutton_push shows
     * it, and both banner-padding paths replace its layout params with weight 1.15 and 5 dp
     * margins.
     */
    public TableLayout allNumberButtons;
    /**
     * ScrollView whose scrollY equal_button animates so that the results come into view.
     */
    public ScrollView scrollView;
    /**
     * The result_scroll_view; its top is the scroll target in equal_button, and setThemeColor
     * tints it with the accent list colorStateLists[1].
     */
    public View backgroundView;
    /**
     * Normalized text of each input field: separators removed, ÷ and × turned into / and *, and
     * any expression replaced by its evaluated result. The formula methods here write only slots 0
     * to 5 and then read them with Double.parseDouble.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Seven input fields, filled in onCreate through editTextArray; editxts and editTextArray name
     * this same array, so a write through any of the three names is seen by all.
     */
    public final EditText[] inputFields = new EditText[7];
    /**
     * Thirteen labels, filled through textViewArray, which is this same array. Indices 2, 4 up to
     * 12 show the input unit name from updateUnitLabels, and index 2 shows a degree symbol for
     * shapes 21, 22 and 28.
     */
    public final TextView[] outputLabels = new TextView[13];
    public final TableRow[] inputRows = new TableRow[7];
    /**
     * Dialog created once in onCreate and reused by showAdBreak for the ad-break sheet.
     */
    public Dialog dialog;
    public ImageView areaImageView;
    /**
     * Bound to the area_unit_spinner view with the area-unit list; its position becomes
     * areaUnitSpinnerId, the target unit of the area result. The same object is also held as
     * metricuUnitSpinner.
     */
    public Spinner unitSpinner;
    /**
     * Bound to perimeter_unit_spinner with the length-unit list; its position becomes
     * areaPerimeterUnitSpinnerId, the target unit of the perimeter result. Also held as
     * metricuAreaUnitSpinner.
     */
    public Spinner perimeterUnitSpinner;
    /**
     * Bound to the metric_unit_spinner view with the length-unit list; its position becomes
     * areaAreaUnitSpinnerId, the unit the inputs are taken in, which is the source unit of both
     * conversions in convertAndDisplay.
     */
    public Spinner areaUnitSpinner;
    /**
     * Image row image_tbr, also held as image_tbr_1, whose height set_image_size cycles.
     */
    public TableRow firstRow;
    public TableRow perimeterTableRow;
    public TextView areaValueText;
    public TextView label2;
    /**
     * Shows the converted perimeter, resultF; it is cleared together with calculationView on every
     * edit. Same view as calculated_1.
     */
    public TextView label4;
    /**
     * Shows the converted area, resultC; clipboard_button copies its text. Same view as
     * tank_calculated_2_1.
     */
    public TextView calculationView;
    /**
     * Number of input rows each shape index uses, with the same values as operationCountArray;
     * index 15 maps to 6, matching the six fields computePrism reads.
     */
    public final int[] formulaCodes = {1, 2, 1, 2, 2, 4, 3, 4, 3, 4, 2, 2, 2, 2, 4, 6, 3, 6, 3, 2, 4, 2, 2, 2, 1, 1, 1, 1, 3, 3, 3, 6, 3, 2, 4, 2};
    public int resultCount = 0;
    public int mode = 0;
    /**
     * Area-unit spinner position read in onCreate from area_unit_spinner_id_st (default 2) and
     * applied to metricuUnitSpinner.
     */
    public int countC = 0;
    public static final int initialIndex = 0;

    /**
     * Formula for shape 18 on fields 0 to 2. firstResult adds field 2 paired with itself to twice
     * result1, which is built from (field 0 − field 2) / 2 and half of field 1. resultD is not
     * written here; onCreate hides the perimeter row for this shape.
     */
    public final void solveThreeSides() {
        int i = 0;

        // First pass repairs the raw field text before anything reads it: an empty field becomes
        // "0" so that Double.parseDouble later has a number to read.
        for (; i < 3; ++i) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            String inputText = inputFields[i].getText().toString();
            // A field whose ScreenHelpers.countRemoved check returns 2 or more is reset to "0", unless it holds an
            // operator, in which case the evaluation below decides its value.
            if (ScreenHelpers.countRemoved(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
                inputFields[i].setText("0");
        }
        // Second pass reads the repaired text, so it has to run after the first loop; commas are
        // removed and the display signs ÷ and × become / and * for the evaluator.
        for (i = 0; i < 3; ++i) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            // The character class ends in '-', so a field with a leading minus such as -5 also
            // goes through the evaluator instead of straight to Double.parseDouble.
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[i]);

                // The evaluated text replaces the entry and is written back into the field with
                // grouping, so the user sees the value of the expression they typed.
                inputValues[i] = CalcHelpers.evaluateExpression(evaluator, this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // The arguments are computed inline: fields 10, 6 and 4 give (10 − 4) / 2.0 = 3.0 and 6 *
        // 0.5 = 3.0. If any slot does not hold a plain number, Double.parseDouble throws
        // NumberFormatException, which nothing in this method catches.
        Double result1 = CalcHelpers.product(
                (Double.parseDouble(inputValues[0]) - Double.parseDouble(inputValues[2])) / 2.0,
                Double.parseDouble(inputValues[1]) * 0.5);

        String A = inputValues[2];
        Double squareC = CalcHelpers.multiplyParsed(A, Double.parseDouble(inputValues[2]));
        // Doubling unboxes the helper's result; result1 = 9.0 gives 18.0.
        Double doubled = ((result1) * 2);
        Double result2 = ExportUtils.add(squareC, doubled);
        firstResult = result2;
        // Focus goes back to the first field so the next keypad entry lands there.
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Formula for shape 19 on fields 0 and 1, with the same two-pass normalization as
     * solveThreeSides. firstResult adds field 1 paired with four times field 0 to field 1 paired
     * with itself; resultD adds field 0 paired with 8 to field 1 paired with 4.
     */
    public final void solveTwoSides() {
        int j = 0;
        for (; j < 2; ++j) {
            if (inputFields[j].length() == 0) {
                inputFields[j].setText("0");
            }
            String inputText1 = inputFields[j].getText().toString();
            if (ScreenHelpers.countRemoved(inputText1, ".", "", inputText1.length()) >= 2 && !inputText1.matches(".*[÷×*/+-].*"))
                inputFields[j].setText("0");
        }
        for (j = 0; j < 2; ++j) {
            inputValues[j] = inputFields[j].getText().toString();
            inputValues[j] = inputValues[j].replaceAll(",", "");
            inputValues[j] = inputValues[j].replaceAll("÷", "/");
            inputValues[j] = inputValues[j].replaceAll("×", "*");
            if (inputValues[j].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[j]);

                inputValues[j] = CalcHelpers.evaluateExpression(evaluator, this);
                inputFields[j].setText(localizeNumbers(inputValues[j]));

            }
        }
        Double squareB = CalcHelpers.multiplyParsed(inputValues[1], Double.parseDouble(inputValues[1]));

        // Computed inline before the helper call: field 0 = 2.5 gives fourA = 10.0.
        double fourA = ((Double.parseDouble(inputValues[0])) * (4));

        firstResult = ExportUtils.add(CalcHelpers.multiplyParsed(inputValues[1], fourA), squareB);

        // fourB and the field-0 term are summed into resultD, the perimeter value
        // convertAndDisplay reads.
        Double fourB = CalcHelpers.multiplyParsed(inputValues[1], 4);

        resultD = ExportUtils.add(CalcHelpers.multiplyParsed(inputValues[0], 8), fourB);

        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Formula for shape 20 on four fields. firstResult is the helper difference of two cross
     * products, field 2 with field 1 and field 3 with field 0; resultD is twice the plain sum of
     * all four fields.
     */
    public final void solveFourValues() {
        int i = 0;
        for (; i < 4; ++i) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            String inputText = inputFields[i].getText().toString();
            if (ScreenHelpers.countRemoved(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
                inputFields[i].setText("0");
        }
        for (i = 0; i < 4; ++i) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.evaluateExpression(evaluator, this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }
        Double productAD = CalcHelpers.multiplyParsed(inputValues[3], Double.parseDouble(inputValues[0]));

        Double productBC = CalcHelpers.multiplyParsed(inputValues[2], Double.parseDouble(inputValues[1]));
        firstResult = CalcHelpers.difference(productBC, productAD);
        // A, B and C accumulate the running sum: fields 1, 2, 3 and 4 give A = 3, B = 6 and C =
        // 10, so resultD = 20.
        double A = Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]);
        double B = A + Double.parseDouble(inputValues[2]);
        double C = B + (Double.parseDouble(inputValues[3]));
        resultD = (C) * (2);
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Two inputs: the first is used with pi and 2 pi, and the second is passed with 360 for both
     * the area and the arc.
     */
    public final void solveCircleArc() {
        int i = 0;
        for (; i < 2; ++i) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            String inputText = inputFields[i].getText().toString();
            if (ScreenHelpers.countRemoved(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
                inputFields[i].setText("0");
        }
        for (i = 0; i < 2; ++i) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.evaluateExpression(evaluator, this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }
        // Field 0 is given twice to the helper along with 3.1415926535 (pi); field 1 is paired
        // with 360 for the share of the full angle. onCreate shows a degree symbol in label 2 for
        // this shape.
        Double circleArea = CalcHelpers.multiplyParsedTwice(inputValues[0], Double.parseDouble(inputValues[0]), 3.1415926535);
        Double angleShare = CalcHelpers.divideParsed(inputValues[1], 360);

        Double result1 = CalcHelpers.product(circleArea, angleShare);

        Double angleFraction = CalcHelpers.fractionOf(inputValues[1], 360);
        // Inline 2 pi times field 0: a value of 2 gives 12.566370614.
        Double circumference = ((Double.parseDouble(inputValues[0])) * (6.283185307));

        Double result2 = CalcHelpers.product(angleFraction, circumference);

        firstResult = result1;
        // resultD adds field 0 paired with 2 to the arc term result2, so it depends on both
        // inputs.
        Double twoRadii = CalcHelpers.multiplyParsed(inputValues[0], 2);

        Double result3 = ExportUtils.add(twoRadii, result2);

        resultD = result3;
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Formula for shape 22 on fields 0 and 1. Field 1 is placed in a sin( ) expression for the
     * evaluator and is also scaled by degreeFactor; the difference of the two is halved and
     * combined with field 0 paired with itself. Only firstResult is set, and onCreate hides the
     * perimeter row for this shape.
     */
    public final void solveSineAngle() {
        int k = 0;
        for (; k < 2; ++k) {
            if (inputFields[k].length() == 0) {
                inputFields[k].setText("0");
            }
            String inputText = inputFields[k].getText().toString();
            if (ScreenHelpers.countRemoved(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
                inputFields[k].setText("0");
        }
        for (k = 0; k < 2; ++k) {
            inputValues[k] = inputFields[k].getText().toString();
            inputValues[k] = inputValues[k].replaceAll(",", "");
            inputValues[k] = inputValues[k].replaceAll("÷", "/");
            inputValues[k] = inputValues[k].replaceAll("×", "*");
            if (inputValues[k].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[k]);
                inputValues[k] = CalcHelpers.evaluateExpression(evaluator, this);
                inputFields[k].setText(localizeNumbers(inputValues[k]));
            }
        }
        // The expression is built as text around field 1, so the field value goes to the evaluator
        // exactly as normalized, with no range check on the angle.
        String A = ExportUtils.appendAndBuild(new StringBuilder("sin("), inputValues[1], ")");
        Double sine = (new ExpressionEvaluator(A)).evaluate();
        // degrees to radians
        double degreeFactor = 0.017453292519444445d;
        // An angle of 180 times this factor is about 3.14159.
        Double radians = CalcHelpers.multiplyParsed(inputValues[1], degreeFactor);

        // Both Doubles are joined as text with '-' and evaluated again; each is written with
        // Double.toString, so a small value appears in the form 1.0E-5.
        Double result1 = new ExpressionEvaluator(radians + "-" + sine).evaluate();

        Double result2 = CalcHelpers.multiplyParsed(inputValues[0], Double.parseDouble(inputValues[0]));

        // Half of the difference: result1 = 0.4 gives B1 = 0.2.
        double B1 = result1 * (0.5);

        Double result3 = CalcHelpers.product(result2, B1);
        firstResult = result3;
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Formula for shape 23: pi times the difference of field 0 paired with itself and field 1
     * paired with itself. With those products at 25.0 and 9.0, result is 16.0 and firstResult is
     * about 50.2655. Only firstResult is set; onCreate hides the perimeter row for this shape.
     */
    public final void solveDifference() {
        int k;
        for (k = 0; k < 2; ++k) {
            if (inputFields[k].length() == 0) {
                inputFields[k].setText("0");
            }
            String inputText = inputFields[k].getText().toString();
            if (ScreenHelpers.countRemoved(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
                inputFields[k].setText("0");
        }
        for (k = 0; k < 2; ++k) {
            inputValues[k] = inputFields[k].getText().toString();
            inputValues[k] = inputValues[k].replaceAll(",", "");
            inputValues[k] = inputValues[k].replaceAll("÷", "/");
            inputValues[k] = inputValues[k].replaceAll("×", "*");
            if (inputValues[k].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[k]);
                inputValues[k] = CalcHelpers.evaluateExpression(evaluator, this);
                inputFields[k].setText(localizeNumbers(inputValues[k]));
            }
        }
        Double A = CalcHelpers.multiplyParsed(inputValues[0], Double.parseDouble(inputValues[0]));

        Double B = CalcHelpers.multiplyParsed(inputValues[1], Double.parseDouble(inputValues[1]));

        // doubleValue unboxes both helper results; a negative difference is kept as it is.
        Double result = A.doubleValue() - B.doubleValue();
        firstResult = result * (3.1415926535);
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Shapes 24, 25 and 26 share this one-field pattern: the text is repaired, normalized and
     * parsed, firstResult pairs the value with itself and a fixed constant, and resultD pairs it
     * with a count, 5 here and 6 and 8 in the two methods that follow.
     */
    public final void solvePolygonA() {
        if (inputFields[0].length() == 0) {
            inputFields[0].setText("0");
        }
        String inputText = inputFields[0].getText().toString();
        if (ScreenHelpers.countRemoved(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*")) {
            inputFields[0].setText("0");
        }
        String editTextValue = inputFields[0].getText().toString();
        inputValues[0] = editTextValue;
        inputValues[0] = inputValues[0].replaceAll(",", "");
        inputValues[0] = inputValues[0].replaceAll("÷", "/");
        inputValues[0] = inputValues[0].replaceAll("×", "*");
        if (inputValues[0].matches(".*[÷×*/+-].*")) {
            ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[0]);
            inputValues[0] = CalcHelpers.evaluateExpression(evaluator, this);
            inputFields[0].setText(localizeNumbers(inputValues[0]));

        }
        // The constant is passed unchanged; the two sibling methods differ only in this constant
        // and the resultD count.
        Double area = CalcHelpers.multiplyParsedTwice(
                inputValues[0],
                Double.parseDouble(inputValues[0]),
                1.720478
        );


        Double result = area;
        firstResult = result;
        Double perimeter = CalcHelpers.multiplyParsed(inputValues[0], 5);
        resultD = perimeter;
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Shape 25: the same steps as solvePolygonA with 2.6 as the area constant and 6 for resultD.
     */
    public final void solvePolygonB() {
        if (inputFields[0].length() == 0) {
            inputFields[0].setText("0");
        }
        String inputText = inputFields[0].getText().toString();
        if (ScreenHelpers.countRemoved(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*")) {
            inputFields[0].setText("0");
        }
        String editTextValue = inputFields[0].getText().toString();
        inputValues[0] = editTextValue;
        inputValues[0] = inputValues[0].replaceAll(",", "");
        inputValues[0] = inputValues[0].replaceAll("÷", "/");
        inputValues[0] = inputValues[0].replaceAll("×", "*");
        if (inputValues[0].matches(".*[÷×*/+-].*")) {
            ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[0]);
            inputValues[0] = CalcHelpers.evaluateExpression(evaluator, this);
            inputFields[0].setText(localizeNumbers(inputValues[0]));
        }
        Double area = CalcHelpers.multiplyParsedTwice(
                inputValues[0],
                Double.parseDouble(inputValues[0]),
                2.6
        );


        Double result = area;
        firstResult = result;
        Double perimeter = CalcHelpers.multiplyParsed(inputValues[0], 6);
        resultD = perimeter;
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Shape 26: the same steps as solvePolygonA with 4.828428 as the area constant and 8 for
     * resultD.
     */
    public final void solvePolygonC() {
        if (inputFields[0].length() == 0) {
            inputFields[0].setText("0");
        }
        String inputText = inputFields[0].getText().toString();
        if (ScreenHelpers.countRemoved(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*")) {
            inputFields[0].setText("0");
        }
        String editTextValue = inputFields[0].getText().toString();
        inputValues[0] = editTextValue;
        inputValues[0] = inputValues[0].replaceAll(",", "");
        inputValues[0] = inputValues[0].replaceAll("÷", "/");
        inputValues[0] = inputValues[0].replaceAll("×", "*");
        if (inputValues[0].matches(".*[÷×*/+-].*")) {
            ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[0]);
            inputValues[0] = CalcHelpers.evaluateExpression(evaluator, this);
            inputFields[0].setText(localizeNumbers(inputValues[0]));
        }
        Double area = CalcHelpers.multiplyParsedTwice(
                inputValues[0],
                Double.parseDouble(inputValues[0]),
                4.828428
        );


        Double result = area;
        firstResult = result;
        Double perimeter = CalcHelpers.multiplyParsed(inputValues[0], 8);
        resultD = perimeter;
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Scales a view about its centre for touch feedback. Any unfinished animation on the view is
     * cancelled first so a new press does not start from an old one; setFillAfter keeps the end
     * scale after the animation finishes, so another call is needed to bring the view back to 1.0.
     */
    public static void animateScale(Engineer_area activity, View view, float scaleX, float scaleY) {
        Animation scaling = view.getAnimation();
        if (scaling != null && !scaling.hasEnded()) scaling.cancel();
        // Pivots are absolute pixel offsets from the view's left and top edges: a 200 by 80 view
        // pivots at 100, 40.
        final float pivotX = view.getWidth() / 2.0f, pivotY = view.getHeight() / 2.0f;

        scaling = new ScaleAnimation(1.0f, scaleX,
                1.0f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);

        // Duration comes from animationDuration, which setThemeColor loads from
        // scale_animation_speed_st (default 50 ms).
        scaling.setDuration(activity.animationDuration);
        scaling.setFillAfter(true);
        view.startAnimation(scaling);
    }

    /**
     * Requests a new interstitial only while the main layout is on screen, at most 21 requests
     * have been made and interstitialLoading is false. EngineerAdCallback2 receives the outcome
     * with mode 1, while the first load in onCreate uses mode 0.
     */
    public static void showInterstitial(Engineer_area activity) {
        if (activity.bannerContainer.isShown()) {
            if (activity.interstitialRetryCount <= 20 && !activity.interstitialLoading) {
                activity.interstitialRetryCount++;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                InterstitialAd.load(
                        activity,
                        activity.getResources().getString(R.string.interstitialid),
                        adRequest,
                        new EngineerAdCallback2(activity, 1));
            }
        }
    }

    /**
     * Reloads the banner into the existing adView under the same on-screen check, at most 16
     * requests, and skips while adBreakPending is set. The view is made INVISIBLE before each
     * load, and the listener is attached with mode 1, where onCreate's first load uses mode 0.
     */
    public static void loadBannerAd(Engineer_area activity) {
        if (activity.bannerContainer.isShown()) {
            if (activity.bannerRetryCount <= 15 && !activity.adBreakPending) {
                activity.bannerRetryCount++;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(adRequest);
                activity.adView.setAdListener(new EngineerAreaAdCallback(activity, 1));
            }
        }
    }

    // moves the content below the banner and remembers the banner height
    public static void updateBannerPadding(Engineer_area activity) {
        // Equal heights mean the padding is already in place, so repeated calls with the same
        // height change nothing and write nothing to preferences.
        if (activity.bannerHeight != activity.adHeight) {
            activity.bannerHeight = activity.adHeight;

            // The float height is rounded to whole pixels for the top padding; 131.6 becomes 132.
            activity.bannerContainer.setPadding(
                    0,
                    Math.round(activity.adHeight),
                    0,
                    0
            );

            // The keypad receives the same weight and margins that onCreate uses when it restores
            // a saved banner height, so both paths leave the same layout.
            TableLayout.LayoutParams paramsTable = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            paramsTable.weight = (float) 1.15;

            // 5 dp converted to pixels for the current density; at density 3.0 this is 15.
            int margins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            paramsTable.setMargins(margins, 0, margins, margins);
            activity.allNumberButtons.setLayoutParams(paramsTable);

            // apply writes in the background, so this call does not wait for the disk and the next
            // onCreate finds the height.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }

    // 1. Single input
    public final void evaluateSingle() {
        if (inputFields[0].length() == 0) {
            inputFields[0].setText("0");
        }
        // Text for which ScreenHelpers.countRemoved reaches 2 and that holds no operator is reset to "0" rather than
        // parsed. Text with any operator skips this reset and goes to the evaluator instead.
        if (ScreenHelpers.countRemoved(inputFields[0].getText().toString(), ".", "", inputFields[0].getText().toString().length()) >= 2 && !inputFields[0].getText().toString().matches(".*[÷×*/+-].*")) {
            inputFields[0].setText("0");
        }

        inputValues[0] = inputFields[0].getText().toString();
        inputValues[0] = inputValues[0].replaceAll(",", "");
        inputValues[0] = inputValues[0].replaceAll("÷", "/");
        inputValues[0] = inputValues[0].replaceAll("×", "*");

        // The evaluated text comes from CalcHelpers.formatMeasurement, as in every numbered method
        // below, while the solve methods above use CalcHelpers.evaluateExpression.
        if (inputValues[0].matches(".*[÷×*/+-].*")) {
            ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[0]);
            inputValues[0] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
            inputFields[0].setText(localizeNumbers(inputValues[0]));
        }

        // Shape 27: firstResult pairs field 0 with itself and 7.6942088, and resultD pairs it with
        // 10.0.
        firstResult = CalcHelpers.multiplyStringChain(inputValues[0], Double.parseDouble(inputValues[0]), 7.6942088);
        resultD = CalcHelpers.multiplyStringAsDouble(inputValues[0], 10.0);


        // Focus returns to the first field with the cursor at its end, ready for the next entry.
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);

    }

    // 2. Triple: two sides and the angle between them -> area
    public final void computeTriangleArea() {
        // The repair pass reads each field's text afresh for the length, the point count and the
        // operator check, so a field set to "0" by the first check is seen as "0" by the next.
        for (int i = 0; i < 3; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (ScreenHelpers.countRemoved(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }
        for (int i = 0; i < 3; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // The expression is assembled as text with field 1 inside sin( ); fields 3, 30 and 4 give
        // an expression of the form 0.5*3*4*sin(30). onCreate sets AppState.degreeMode to true
        // before any calculation can run and shows a degree symbol in label 2 for this shape.
        String firstResultStr = ExportUtils.appendAll(new StringBuilder("0.5*").append(inputValues[0]).append("*").append(inputValues[2]).append("*sin("), inputValues[1], ")");
        ExpressionEvaluator calculator = new ExpressionEvaluator(firstResultStr);
        // Only firstResult is set; the perimeter row is hidden for shape 28 in onCreate.
        firstResult = calculator.evaluate();

        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);

    }

    // 3. Triple: perimeter of triangle & heron area
    public final void computeSqrtProduct() {
        for (int i = 0; i < 3; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (ScreenHelpers.countRemoved(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }
        for (int i = 0; i < 3; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // Half of the plain sum of the three sides: 3, 4 and 5 give s = 6.0.
        double s = (Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]) + Double.parseDouble(inputValues[2])) / 2;
        Double t = CalcHelpers.subtractDoubleFromString(inputValues[0], s);
        Double u = CalcHelpers.subtractDoubleFromString(inputValues[1], s);
        Double v = CalcHelpers.subtractDoubleFromString(inputValues[2], s);
        // t, u and v are the helper values of each side against s; their product with s is written
        // inside sqrt( ) as text and evaluated, so a negative product reaches the evaluator as it
        // is.
        String str1 = CalcHelpers.appendDoubleText(CalcHelpers.multiplyBoxedDoubles(v, u * (t * s)), new StringBuilder("sqrt("), ")");
        ExpressionEvaluator calculator = new ExpressionEvaluator(str1);
        firstResult = calculator.evaluate();

        // The second argument is the inline sum of fields 0 and 1, 7.0 for sides 3, 4 and 5,
        // before the helper brings in field 2.
        resultD = CalcHelpers.addStringToDouble(inputValues[2], Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]));


        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);

    }

    // 4. Triple
    public final void computeCombinedTriple() {
        for (int i = 0; i < 3; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (ScreenHelpers.countRemoved(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }
        for (int i = 0; i < 3; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // r
        double r = CalcHelpers.subtractDoubleFromString(inputValues[2], Double.parseDouble(inputValues[0]));
        // r, derived from fields 2 and 0, feeds both results: once with field 2 and 2.0 for the
        // area, and twice in the perimeter sum.
        Double scaled = CalcHelpers.multiplyStringChain(inputValues[2], r, 2.0);
        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[1])), scaled);

        // The inline part adds fields 0 and 1, r twice and field 0 again: fields 0 = 2, 1 = 3 and
        // r = 1 give 2 + 3 + 1 + 1 + 2 = 9 before the helper adds field 1.
        resultD = CalcHelpers.addStringToDouble(inputValues[1], ((Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1])) + r) + r + Double.parseDouble(inputValues[0]));

        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);

    }

    // 5. Six inputs
    public final void computeSixValues() {
        for (int i = 0; i < 6; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (ScreenHelpers.countRemoved(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < 6; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }


        // j and lower come from field 2 against fields 0 and 3 and are used in both results.
        double j = CalcHelpers.subtractDoubleFromString(inputValues[2], Double.parseDouble(inputValues[0]));
        Double lower = CalcHelpers.subtractDoubleFromString(inputValues[2], Double.parseDouble(inputValues[3]));
        // firstResult sums three terms: field 4 with lower, field 2 with field 1, and field 5 with
        // j; the last two are added inline before ExportUtils.add brings in the first.
        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[4], lower), CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[1])) + CalcHelpers.multiplyStringAsDouble(inputValues[5], j));
        // The inline sum is fields 0 and 1, j, lower and field 3; field 1 is then added once more
        // by the helper.
        resultD = CalcHelpers.addStringToDouble(inputValues[1], (((Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1])) + j) + lower) + Double.parseDouble(inputValues[3]));


        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);

    }

    // 6. Triple: a,b,c
    public final void computeRootSum() {
        for (int i = 0; i < 3; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (ScreenHelpers.countRemoved(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < 3; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // rectangle pairs field 2 with field 0; offset comes from field 0 against field 1 and is
        // halved inline before it is paired with field 2 for the area.
        Double rectangle = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0]));
        Double offset = CalcHelpers.subtractDoubleFromString(inputValues[0], Double.parseDouble(inputValues[1]));
        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], offset * 0.5), rectangle);

        // The sqrt text joins two helper values with '+'; each Double is written with
        // Double.toString, so 9.0 and 16.0 produce sqrt(9.0+16.0), which evaluates to 5.0.
        String str1 = "sqrt(" + CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[2])) + "+" + CalcHelpers.multiplyBoxedDoubles(offset, offset) + ")";
        ExpressionEvaluator calculator = new ExpressionEvaluator(str1);

        // resultD adds that root to the inline sum of all three fields; fields 4, 3 and 5 with a
        // root of 5.0 give 17.0.
        resultD = ExportUtils.add(calculator.evaluate(), Double.parseDouble(inputValues[1]) + (Double.parseDouble(inputValues[2]) + Double.parseDouble(inputValues[0])));


        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);

    }

    // 7. Pair
    public final void computePairValues() {
        for (int i = 0; i < 2; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (ScreenHelpers.countRemoved(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < 2; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // dividend, from field 1 against field 0, is used in both results.
        double dividend = CalcHelpers.subtractDoubleFromString(inputValues[1], Double.parseDouble(inputValues[0]));
        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[1], Double.parseDouble(inputValues[0])), CalcHelpers.multiplyStringAsDouble(inputValues[1], dividend));


        // The inline sum counts each field twice and adds dividend once; ExportUtils.add then adds
        // dividend again. Fields 2 and 3 with dividend 1 give 1 + 2 + 2 + 3 + 3 = 11 as the second
        // argument.
        resultD = ExportUtils.add(dividend, dividend + (Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]) + Double.parseDouble(inputValues[1])));


        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);

    }

    // 8. Four inputs
    public final void computeQuadValues() {
        for (int i = 0; i < 4; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (ScreenHelpers.countRemoved(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }
        for (int i = 0; i < 4; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }


        // firstResult adds field 2 paired with field 1 to field 3 paired with the value of fields
        // 2 and 0; that inner helper is subtractStringFromDouble, not the subtractDoubleFromString
        // used elsewhere.
        firstResult = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[1])),
                CalcHelpers.multiplyStringAsDouble(inputValues[3], CalcHelpers.subtractStringFromDouble(inputValues[2], Double.parseDouble(inputValues[0]))));

        // Inline, field 0 counted twice plus field 1: fields 2 and 3 give 7.0 before the helper
        // adds field 1.
        resultD = CalcHelpers.addStringToDouble(inputValues[1], Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]));


        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);

    }

    // 9. Two inputs; the result is shown at once
    public final void computeEllipseOrRatio() {
        for (int i = 0; i < 2; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            if (ScreenHelpers.countRemoved(inputFields[i].getText().toString(), ".", "", inputFields[i].getText().toString().length()) >= 2 && !inputFields[i].getText().toString().matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }

        }
        for (int i = 0; i < 2; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator calculator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = CalcHelpers.formatMeasurement(calculator, Engineer_area.this);
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // Field 0 is scaled inline by 0.66666667 first: a value of 3 gives 2.00000001, which is
        // then paired with field 1.
        firstResult = CalcHelpers.multiplyStringAsDouble(inputValues[1], Double.parseDouble(inputValues[0]) * 0.66666667);

        // This shape goes straight on to convertAndDisplay. resultD is not recomputed here, and
        // onCreate hides the perimeter row for shape 35.
        convertAndDisplay();

    }
    /**
     * Spinner positions stored by updateUnitLabels: areaAreaUnitSpinnerId is the input unit and
     * picks the divisor in convertAndDisplay, areaUnitSpinnerId is the area target unit and picks
     * the multiplier.
     */
    public int areaAreaUnitSpinnerId = 0, areaUnitSpinnerId = 0;

    /**
     * Converts firstResult and resultD from the unit on areaUnitSpinner into the chosen target
     * units and shows them. Each conversion divides by the source factor to get resultB or
     * resultE, then multiplies by the target factor to get resultC or resultF. An index with no
     * matching case leaves that intermediate at its previous value.
     */
    public final void convertAndDisplay() {
        // Division by the source factor: source 1 with firstResult 5 gives about 500.
        switch (areaAreaUnitSpinnerId) {
            case 0:
                resultB = firstResult / 1;
                break;
            case 1:
                resultB = firstResult / 1E-2;
                break;
            case 2:
                resultB = firstResult / 1E-6;
                break;
            case 3:
                resultB = firstResult / 1E-12;
                break;
            case 4:
                resultB = firstResult / 1.5500031E-3;
                break;
            case 5:
                resultB = firstResult / 1.07639104E-5;
                break;
            case 6:
                resultB = firstResult / 1.19599005E-6;
                break;
            case 7:
                resultB = firstResult / 3.86102159E-13;
                break;
            case 8:
                resultB = firstResult / 2.47105E-9;
                break;
            case 9:
                resultB = firstResult / 2.47104E-11;
                break;
        }
        // The target switch has cases 0 to 14, five more than the source switch. With resultB
        // about 500 and target 0 the shown area stays about 500.
        switch (areaUnitSpinnerId) {
            case 0:
                resultC = resultB;
                break;
            case 1:
                resultC = resultB * 1E-2;
                break;
            case 2:
                resultC = resultB * 1E-6;
                break;
            case 3:
                resultC = resultB * 1E-12;
                break;
            case 4:
                resultC = resultB * 1.5500031E-3;
                break;
            case 5:
                resultC = resultB * 1.07639104E-5;
                break;
            case 6:
                resultC = resultB * 1.19599005E-6;
                break;
            case 7:
                resultC = CalcHelpers.multiplyBoxedDoubles(resultB, 3.86102159E-13);
                break;
            case 8:
                resultC = resultB * 2.47105381E-10;
                break;
            case 9:
                resultC = resultB * 1E-10;
                break;
            case 10:
                resultC = resultB * 1E-8;
                break;
            case 11:
                resultC = resultB * 1.07639104E-7;
                break;
            case 12:
                resultC = resultB * 9.88E-9;
                break;
            case 13:
                resultC = resultB * 3.95E-10;
                break;
            case 14:
                resultC = resultB * 2.471E-8;
                break;
        }
        // The Double's text goes through trimDecimals and then localizeNumbers before it is shown.
        String calculation = String.valueOf(resultC);
        calculation = trimDecimals(calculation);
        calculationView.setText(localizeNumbers(calculation));

        // The second conversion follows the same divide-then-multiply pattern on resultD. The
        // source index is again areaAreaUnitSpinnerId and the perimeter unit spinner's
        // areaPerimeterUnitSpinnerId picks the target. Every case except 0 unboxes resultD.
        switch (areaAreaUnitSpinnerId) {
            case 0:
                resultE = resultD;
                break;
            case 1:
                resultE = resultD / 1E-1;
                break;
            case 2:
                resultE = resultD / 1E-3;
                break;
            case 3:
                resultE = resultD / 1E-6;
                break;
            case 4:
                resultE = resultD / 3.93700787E-2;
                break;
            case 5:
                resultE = resultD / 3.2808399E-3;
                break;
            case 6:
                resultE = resultD / 1.0936133E-3;
                break;
            case 7:
                resultE = resultD / 6.21371192E-7;
                break;
            case 8:
                resultE = resultD / 4.97096954E-5;
                break;
            case 9:
                resultE = resultD / 4.97096954E-6;
                break;
        }
        // Source and target 2 with resultD 12: dividing by 1E-3 and then multiplying by it gives
        // back about 12.
        switch (areaPerimeterUnitSpinnerId) {
            case 0:
                resultF = resultE;
                break;
            case 1:
                resultF = resultE * 1E-1;
                break;
            case 2:
                resultF = resultE * 1E-3;
                break;
            case 3:
                resultF = resultE * 1E-6;
                break;
            case 4:
                resultF = resultE * 3.93700787E-2;
                break;
            case 5:
                resultF = resultE * 3.2808399E-3;
                break;
            case 6:
                resultF = resultE * 1.0936133E-3;
                break;
            case 7:
                resultF = resultE * 6.21371192E-7;
                break;
            case 8:
                resultF = resultE * 4.97096954E-5;
                break;
            case 9:
                resultF = CalcHelpers.multiplyBoxedDoubles(resultE, 4.97096954E-6);
                break;
        }

        // Same trim and grouping steps as the area text, shown in label4.
        String default2 = String.valueOf(resultF);
        default2 = trimDecimals(default2);
        label4.setText(localizeNumbers(default2));
    }

    // Inserts commaSymbol into the integer part: groups of three when decimalPlaces is 1,
    // otherwise a last group of three preceded by groups of two.
    public final String applyDigitGrouping(String resultString) {
        // grouped is what the method returns when no separator is inserted, that is for integer
        // parts of one to three digits.
        String grouped = resultString;
        StringBuilder buf = new StringBuilder(resultString);
        int decimalIndex;
        // decimalIndex is the length of the integer part: 1234.5 gives 4, and 12345 with no point
        // gives 5.
        if (resultString.contains(".")) {
            decimalIndex = resultString.indexOf(".");
        } else {
            decimalIndex = resultString.length();
        }
        int digitCount;
        if (decimalPlaces == 1) {
            // Short integer parts need no separator; text starting with the point, such as .5, has
            // decimalIndex 0 and gets a leading zero to become 0.5.
            if (decimalIndex >= 0 && decimalIndex <= 3) {
                return decimalIndex == 0 ? CalcHelpers.insertAtIndex(resultString, 0, "0") : grouped;
            }
            // The case lists map the integer length to the size of the first group: 4 digits give
            // 1, 5 give 2 and 6 give 3, repeating every three lengths. Lengths past 102 fall to
            // default and the method returns an empty string.
            switch (decimalIndex) {
                case 4: case 7: case 10: case 13: case 16: case 19: case 22: case 25: case 28: case 31:
                case 34: case 37: case 40: case 43: case 46: case 49: case 52: case 55: case 58: case 61:
                case 64: case 67: case 70: case 73: case 76: case 79: case 82: case 85: case 88: case 91:
                case 94: case 97: case 100:
                    digitCount = 1;
                    break;
                case 5: case 8: case 11: case 14: case 17: case 20: case 23: case 26: case 29: case 32:
                case 35: case 38: case 41: case 44: case 47: case 50: case 53: case 56: case 59: case 62:
                case 65: case 68: case 71: case 74: case 77: case 80: case 83: case 86: case 89: case 92:
                case 95: case 98: case 101:
                    digitCount = 2;
                    break;
                case 6: case 9: case 12: case 15: case 18: case 21: case 24: case 27: case 30: case 33:
                case 36: case 39: case 42: case 45: case 48: case 51: case 54: case 57: case 60: case 63:
                case 66: case 69: case 72: case 75: case 78: case 81: case 84: case 87: case 90: case 93:
                case 96: case 99: case 102:
                    digitCount = 3;
                    break;
                default:
                    return "";
            }
            // each inserted symbol shifts the decimal point and the next position by one
            for (; digitCount < decimalIndex; decimalIndex++, digitCount += 4) {
                // For 1234567: the first insert at 1 gives 1<sep>234567, the next at 5 gives
                // 1<sep>234<sep>567, and then digitCount 9 equals decimalIndex 9 so the loop ends.
                buf.insert(digitCount, commaSymbol);
                grouped = buf.toString();
            }
            return grouped;
        }
        // Second style: short numbers are handled exactly as in the first.
        if (decimalIndex >= 0 && decimalIndex <= 3) {
            return decimalIndex == 0 ? CalcHelpers.insertAtIndex(resultString, 0, "0") : grouped;
        }
        // Even lengths start with a one-digit group and odd lengths with two digits, since groups
        // of two follow until the last three.
        switch (decimalIndex) {
            case 4: case 6: case 8: case 10: case 12: case 14: case 16: case 18: case 20: case 22:
            case 24: case 26: case 28: case 30: case 32: case 34: case 36: case 38: case 40: case 42:
            case 44: case 46: case 48: case 50: case 52: case 54: case 56: case 58: case 60: case 62:
            case 64: case 66: case 68: case 70: case 72: case 74: case 76: case 78: case 80: case 82:
            case 84: case 86: case 88: case 90: case 92: case 94: case 96: case 98: case 100:
                digitCount = 1;
                break;
            case 5: case 7: case 9: case 11: case 13: case 15: case 17: case 19: case 21: case 23:
            case 25: case 27: case 29: case 31: case 33: case 35: case 37: case 39: case 41: case 43:
            case 45: case 47: case 49: case 51: case 53: case 55: case 57: case 59: case 61: case 63:
            case 65: case 67: case 69: case 71: case 73: case 75: case 77: case 79: case 81: case 83:
            case 85: case 87: case 89: case 91: case 93: case 95: case 97: case 99: case 101:
                digitCount = 2;
                break;
            default:
                return "";
        }
        // Stepping by 3 over the growing text puts a separator after every two digits. For 12345
        // this gives 12<sep>345 and then 12<sep>34<sep>5, after which digitCount 8 passes
        // decimalIndex 7.
        for (; digitCount < decimalIndex; decimalIndex++, digitCount += 3) {
            buf.insert(digitCount, commaSymbol);
            grouped = buf.toString();
        }
        // the loop also puts a symbol before the last digit; remove it
        int deleteIndex;
        // With a one-character commaSymbol, the extra separator sits two places before the end of
        // the integer part: 12<sep>34<sep>5 has length 7, so index 5 is removed and 12<sep>345
        // remains. When a fraction follows, the point's index is used instead of the length.
        if (!grouped.contains(".")) {
            deleteIndex = grouped.length() - 2;
        } else {
            deleteIndex = grouped.indexOf(".") - 2;
        }
        buf.deleteCharAt(deleteIndex);
        return buf.toString();
    }

    /**
     * Only text with a point goes to CalcHelpers.formatNumber with a "#" pattern and 4; text
     * without one, such as NaN or Infinity from String.valueOf on a Double, comes back unchanged.
     */
    public final String trimDecimals(String resultString) {
        if (resultString.contains(".")) {
            return CalcHelpers.formatNumber(resultString, CalcHelpers.createDecimalFormat("#", 4));
        }
        return resultString;
    }

    /**
     * Builds today's date as text in one of eight layouts chosen by date_format_selected_st
     * (default 3). Month is shifted to start at 1 so it indexes months directly from Jan. Any
     * other key returns an empty string.
     */
    public final String formatDate() {
        int key = prefs.getInt("date_format_selected_st", 3);
        String[] months = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        String result;
        switch (key) {
            case 0: {
                String day_res;
                // Single-digit days get a leading zero, so 7 becomes 07; layout 0 is dd Mon yyyy.
                if (day < 10)
                    day_res = CalcHelpers.appendIntAsString(day, new StringBuilder("0"));
                else
                    day_res = String.valueOf(day);
                String letter = months[month];
                String dayMonth = ExportUtils.builderOf(day_res, " ").append(letter).toString();
                result = dayMonth + " " + year;
                break;
            }
            // Layout 1 is Mon dd yyyy; layout 2 differs only by a comma with no space before the
            // year.
            case 1: {
                String letter = months[month];
                String day_res = letter;
                if (day < 10)
                    day_res += " 0";
                else
                    day_res += " ";
                day_res = CalcHelpers.appendIntAsString(day, new StringBuilder(day_res));
                result = day_res + " " + year;
                break;
            }
            case 2: {
                String letter = months[month];
                String day_res = letter;
                if (day < 10)
                    day_res += " 0";
                else
                    day_res += " ";
                day_res = CalcHelpers.appendIntAsString(day, new StringBuilder(day_res));
                result = ExportUtils.builderOf(day_res, ",").append(String.valueOf(year)).toString();
                break;
            }
            // Layout 3, the default, is dd/MM/yyyy with day and month both padded to two digits.
            case 3: {
                String month_res, day_res;
                if (day < 10)
                    day_res = CalcHelpers.appendIntAsString(day, new StringBuilder("0"));
                else
                    day_res = String.valueOf(day);
                if (month < 10)
                    month_res = day_res + "/0";
                else
                    month_res = day_res + "/";
                month_res = CalcHelpers.appendIntAsString(month, new StringBuilder(month_res));
                result = month_res + "/" + year;
                break;
            }
            // Layout 4 swaps the order to MM/dd/yyyy.
            case 4: {
                String month_res, day_res;
                if (month < 10)
                    month_res = CalcHelpers.appendIntAsString(month, new StringBuilder("0"));
                else
                    month_res = String.valueOf(month);
                if (day < 10)
                    day_res = month_res + "/0";
                else
                    day_res = month_res + "/";
                day_res = CalcHelpers.appendIntAsString(day, new StringBuilder(day_res));
                result = day_res + "/" + year;
                break;
            }
            // Layouts 5 and 6 repeat layout 3 with '.' and '-' as the separators.
            case 5: {
                String month_res, day_res;
                if (day < 10)
                    day_res = CalcHelpers.appendIntAsString(day, new StringBuilder("0"));
                else
                    day_res = String.valueOf(day);
                if (month < 10)
                    month_res = day_res + ".0";
                else
                    month_res = day_res + ".";
                month_res = CalcHelpers.appendIntAsString(month, new StringBuilder(month_res));
                result = CalcHelpers.appendIntAsString(year, ExportUtils.builderOf(month_res, "."));
                break;
            }
            case 6: {
                String month_res, day_res;
                if (day < 10)
                    day_res = CalcHelpers.appendIntAsString(day, new StringBuilder("0"));
                else
                    day_res = String.valueOf(day);
                if (month < 10)
                    month_res = day_res + "-0";
                else
                    month_res = day_res + "-";
                month_res = CalcHelpers.appendIntAsString(month, new StringBuilder(month_res));
                result = ExportUtils.builderOf(month_res, "-").append(String.valueOf(year)).toString();
                break;
            }
            // Layout 7 starts with the year, yyyy-MM-dd, padding month and day by putting the 0 on
            // the separator.
            case 7: {
                String day_res;
                String month_res = String.valueOf(year);
                if (month < 10)
                    day_res = month_res + "-0";
                else
                    day_res = month_res + "-";
                month_res = CalcHelpers.appendIntAsString(month, new StringBuilder(day_res));
                if (day < 10)
                    day_res = month_res + "-0";
                else
                    day_res = month_res + "-";
                day_res = day_res + String.valueOf(day);
                result = day_res;
                break;
            }
            default:
                result = "";
                break;
        }
        String dateString = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long epoch = formatter.parse(dateString).getTime();
            new DateTime(epoch).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Loaded in onCreate from dayornight_st (default false), also held as themeEnable. true
     * selects black text, the theme_white colours and the day-named drawables; false keeps the
     * theme_black colours.
     */
    public boolean applyThemeColors = true;

    //Theme related stuff
    public int themeIndex;

    //animation speed and scale value
    public float scaleValue;
    /**
     * Same value as animationDuration, from scale_animation_speed_st.
     */
    public int animSpeed;
    /**
     * The userdata preferences, assigned in onCreate and fetched again by the same file name in
     * several places.
     */
    public SharedPreferences prefs;

    // Applies the colours of the selected theme to the screen and attaches the touch listeners
    public final void setThemeColor() {
        // Slot 1 receives the accent list and slot 2 the second theme colour; slot 0 is set only
        // later, in the applyThemeColors branch. A themeIndex outside 0 to 59 leaves both slots as
        // they were.
        switch (themeIndex) {
            case 0:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_0_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_0_2);
                break;
            case 1:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_1_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_1_2);
                break;
            case 2:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_2_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_2_2);
                break;
            case 3:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_3_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_3_2);
                break;
            case 4:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_4_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_4_2);
                break;
            case 5:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_5_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_5_2);
                break;
            case 6:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_6_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_6_2);
                break;
            case 7:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_7_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_7_2);
                break;
            case 8:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_8_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_8_2);
                break;
            case 9:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_9_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_9_2);
                break;
            case 10:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_10_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_10_2);
                break;
            case 11:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_11_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_11_2);
                break;
            case 12:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_12_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_12_2);
                break;
            case 13:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_13_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_13_2);
                break;
            case 14:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_14_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_14_2);
                break;
            case 15:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_15_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_15_2);
                break;
            case 16:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_16_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_16_2);
                break;
            case 17:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_17_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_17_2);
                break;
            case 18:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_18_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_18_2);
                break;
            case 19:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_19_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_19_2);
                break;
            case 20:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_20_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_20_2);
                break;
            case 21:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_21_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_21_2);
                break;
            case 22:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_22_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_22_2);
                break;
            case 23:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_23_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_23_2);
                break;
            case 24:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_24_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_24_2);
                break;
            case 25:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_25_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_25_2);
                break;
            case 26:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_26_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_26_2);
                break;
            case 27:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_27_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_27_2);
                break;
            case 28:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_28_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_28_2);
                break;
            case 29:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_29_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_29_2);
                break;
            case 30:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_30_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_30_2);
                break;
            case 31:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_31_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_31_2);
                break;
            case 32:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_32_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_32_2);
                break;
            case 33:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_33_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_33_2);
                break;
            case 34:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_34_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_34_2);
                break;
            case 35:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_35_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_35_2);
                break;
            case 36:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_36_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_36_2);
                break;
            case 37:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_37_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_37_2);
                break;
            case 38:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_38_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_38_2);
                break;
            case 39:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_39_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_39_2);
                break;
            case 40:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_40_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_40_2);
                break;
            case 41:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_41_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_41_2);
                break;
            case 42:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_42_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_42_2);
                break;
            case 43:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_43_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_43_2);
                break;
            case 44:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_44_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_44_2);
                break;
            case 45:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_45_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_45_2);
                break;
            case 46:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_46_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_46_2);
                break;
            case 47:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_47_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_47_2);
                break;
            case 48:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_48_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_48_2);
                break;
            case 49:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_49_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_49_2);
                break;
            case 50:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_50_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_50_2);
                break;
            case 51:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_51_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_51_2);
                break;
            case 52:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_52_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_52_2);
                break;
            case 53:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_53_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_53_2);
                break;
            case 54:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_54_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_54_2);
                break;
            case 55:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_55_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_55_2);
                break;
            case 56:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_56_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_56_2);
                break;
            case 57:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_57_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_57_2);
                break;
            case 58:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_58_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_58_2);
                break;
            case 59:
                colorStateLists[1] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_59_1);
                colorStateLists[2] = CalcHelpers.colorStateFromArea(this, R.color.theme_color_59_2);
                break;
        }

        // The same resource pairs as raw colour ints in colorIds. Some themes also clear
        // booleanFlags: flag 0 governs black text on the accent keys and the titles, flag 1 on key
        // 3 and the keyboard image. In day mode black text is applied while a flag is true, at
        // night while it is false.
        switch (themeIndex) {
            case 0:
                colorIds[1] = getResources().getColor(R.color.theme_color_0_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                colorIds[1] = getResources().getColor(R.color.theme_color_1_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                colorIds[1] = getResources().getColor(R.color.theme_color_2_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_2_2);
                // Flags start true and nothing in this class sets them back, so a flag cleared
                // here stays cleared for the life of the activity.
                if (applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 3:
                colorIds[1] = getResources().getColor(R.color.theme_color_3_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_3_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 4:
                colorIds[1] = getResources().getColor(R.color.theme_color_4_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 5:
                colorIds[1] = getResources().getColor(R.color.theme_color_5_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 6:
                colorIds[1] = getResources().getColor(R.color.theme_color_6_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorIds[1] = getResources().getColor(R.color.theme_color_7_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorIds[1] = getResources().getColor(R.color.theme_color_8_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorIds[1] = getResources().getColor(R.color.theme_color_9_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorIds[1] = getResources().getColor(R.color.theme_color_10_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorIds[1] = getResources().getColor(R.color.theme_color_11_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorIds[1] = getResources().getColor(R.color.theme_color_12_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_12_2);
                // For some themes the flag cleared depends on the mode: here day mode clears flag
                // 0 and night mode clears flag 1.
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 13:
                colorIds[1] = getResources().getColor(R.color.theme_color_13_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_13_2);
                if (applyThemeColors) {
                    booleanFlags[1] = false;
                } else {
                    booleanFlags[0] = false;
                }
                break;
            case 14:
                colorIds[1] = getResources().getColor(R.color.theme_color_14_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_14_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 15:
                colorIds[1] = getResources().getColor(R.color.theme_color_15_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_15_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 16:
                colorIds[1] = getResources().getColor(R.color.theme_color_16_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 17:
                colorIds[1] = getResources().getColor(R.color.theme_color_17_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 18:
                colorIds[1] = getResources().getColor(R.color.theme_color_18_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_18_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 19:
                colorIds[1] = getResources().getColor(R.color.theme_color_19_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_19_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 20:
                colorIds[1] = getResources().getColor(R.color.theme_color_20_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 21:
                colorIds[1] = getResources().getColor(R.color.theme_color_21_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 22:
                colorIds[1] = getResources().getColor(R.color.theme_color_22_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 23:
                colorIds[1] = getResources().getColor(R.color.theme_color_23_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 24:
                colorIds[1] = getResources().getColor(R.color.theme_color_24_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 25:
                colorIds[1] = getResources().getColor(R.color.theme_color_25_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 26:
                colorIds[1] = getResources().getColor(R.color.theme_color_26_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_26_2);
                if (applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 27:
                colorIds[1] = getResources().getColor(R.color.theme_color_27_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_27_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 28:
                colorIds[1] = getResources().getColor(R.color.theme_color_28_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorIds[1] = getResources().getColor(R.color.theme_color_29_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorIds[1] = getResources().getColor(R.color.theme_color_30_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 31:
                colorIds[1] = getResources().getColor(R.color.theme_color_31_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_31_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 32:
                colorIds[1] = getResources().getColor(R.color.theme_color_32_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_32_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 33:
                colorIds[1] = getResources().getColor(R.color.theme_color_33_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_33_2);
                if (applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 34:
                colorIds[1] = getResources().getColor(R.color.theme_color_34_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_34_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 35:
                colorIds[1] = getResources().getColor(R.color.theme_color_35_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 36:
                colorIds[1] = getResources().getColor(R.color.theme_color_36_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 37:
                colorIds[1] = getResources().getColor(R.color.theme_color_37_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 38:
                colorIds[1] = getResources().getColor(R.color.theme_color_38_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 39:
                colorIds[1] = getResources().getColor(R.color.theme_color_39_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 40:
                colorIds[1] = getResources().getColor(R.color.theme_color_40_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_40_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 41:
                colorIds[1] = getResources().getColor(R.color.theme_color_41_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_41_2);
                if (applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 42:
                colorIds[1] = getResources().getColor(R.color.theme_color_42_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                colorIds[1] = getResources().getColor(R.color.theme_color_43_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                colorIds[1] = getResources().getColor(R.color.theme_color_44_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 45:
                colorIds[1] = getResources().getColor(R.color.theme_color_45_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 46:
                colorIds[1] = getResources().getColor(R.color.theme_color_46_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 47:
                colorIds[1] = getResources().getColor(R.color.theme_color_47_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 48:
                colorIds[1] = getResources().getColor(R.color.theme_color_48_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 49:
                colorIds[1] = getResources().getColor(R.color.theme_color_49_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 50:
                colorIds[1] = getResources().getColor(R.color.theme_color_50_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorIds[1] = getResources().getColor(R.color.theme_color_51_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorIds[1] = getResources().getColor(R.color.theme_color_52_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 53:
                colorIds[1] = getResources().getColor(R.color.theme_color_53_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 54:
                colorIds[1] = getResources().getColor(R.color.theme_color_54_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                }
                break;
            case 55:
                colorIds[1] = getResources().getColor(R.color.theme_color_55_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                }
                break;
            case 56:
                colorIds[1] = getResources().getColor(R.color.theme_color_56_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 57:
                colorIds[1] = getResources().getColor(R.color.theme_color_57_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                    booleanFlags[1] = false;
                }
                break;
            case 58:
                colorIds[1] = getResources().getColor(R.color.theme_color_58_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!applyThemeColors) {
                    booleanFlags[0] = false;
                } else {
                    booleanFlags[1] = false;
                }
                break;
            case 59:
                colorIds[1] = getResources().getColor(R.color.theme_color_59_1);
                colorIds[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!applyThemeColors) {
                    booleanFlags[1] = false;
                } else {
                    booleanFlags[0] = false;
                }
                break;
        }

        //Common for all themes
        int black = getResources().getColor(R.color.black);
        // Colour lists shared by every theme follow.
        ColorStateList blackColorStateList = CalcHelpers.colorStateFromArea(this, R.color.black);

        ColorStateList themeWhiteArea = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        //Status bar window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Light status and navigation bar icons are requested by day and removed at night, and
            // the bar colour follows; SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26,
            // hence the version check.
            Window window = getWindow();
            int color;
            View decor = window.getDecorView();
            int theme_black = getResources().getColor(R.color.theme_black_0);
            if (applyThemeColors) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_white_1);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_black_0);
            }
            // colorSystemBars receives the window, the bar-background flag and one colour for both
            // bars.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color, color);
        }

        //Background View
        backgroundView.setBackgroundTintList(colorStateLists[1]);

        //Init all the button Views
        Button keyboardButton0 = findViewById(R.id.keyboard_button_0);
        // Nineteen keys, keyboard_button_0 to keyboard_button_18, are collected into
        // keyboardButtons so the colour and touch loops can address them by index.
        Button keyboardButton1 = findViewById(R.id.keyboard_button_1);
        Button keyboardButton2 = findViewById(R.id.keyboard_button_2);
        Button keyboardButton3 = findViewById(R.id.keyboard_button_3);
        Button keyboardButton4 = findViewById(R.id.keyboard_button_4);
        Button keyboardButton5 = findViewById(R.id.keyboard_button_5);
        Button keyboardButton6 = findViewById(R.id.keyboard_button_6);
        Button keyboardButton7 = findViewById(R.id.keyboard_button_7);
        Button keyboardButton8 = findViewById(R.id.keyboard_button_8);
        Button keyboardButton9 = findViewById(R.id.keyboard_button_9);
        Button keyboardButton10 = findViewById(R.id.keyboard_button_10);
        Button keyboardButton11 = findViewById(R.id.keyboard_button_11);
        Button keyboardButton12 = findViewById(R.id.keyboard_button_12);
        Button keyboardButton13 = findViewById(R.id.keyboard_button_13);
        Button keyboardButton14 = findViewById(R.id.keyboard_button_14);
        Button keyboardButton15 = findViewById(R.id.keyboard_button_15);
        Button keyboardButton16 = findViewById(R.id.keyboard_button_16);
        Button keyboardButton17 = findViewById(R.id.keyboard_button_17);
        Button keyboardButton18 = findViewById(R.id.keyboard_button_18);

        //Init Image View
        ImageView keyboardImageView0 = findViewById(R.id.keyboard_image_0);

        //Put all the buttons in single array
        Button keyboardButtons[] = {
                keyboardButton0, keyboardButton1, keyboardButton2, keyboardButton3, keyboardButton4, keyboardButton5,
                keyboardButton6, keyboardButton7, keyboardButton8, keyboardButton9, keyboardButton10, keyboardButton11,
                keyboardButton12, keyboardButton13, keyboardButton14, keyboardButton15, keyboardButton16, keyboardButton17,
                keyboardButton18
        };
        ImageView keyboardImageViews[] = {
                keyboardImageView0
        };

        //Top bar buttons
        ImageView topBarButton0 = findViewById(R.id.top_bar_button_0);
        ImageView topBarButton1 = findViewById(R.id.top_bar_button_1);
        ImageView topBarButton2 = findViewById(R.id.top_bar_button_2);

        //Array with top bar buttons
        ImageView topBarButtons[] = {
                topBarButton0, topBarButton1, topBarButton2
        };

        //Title text views
        TextView titleNonText0 = findViewById(R.id.title_non_text_0);
        TextView titleNonText1 = findViewById(R.id.title_non_text_1);
        TextView titleNonText2 = findViewById(R.id.title_non_text_2);

        titleNonText0.setBackgroundTintList(colorStateLists[1]);
        titleNonText1.setBackgroundTintList(colorStateLists[1]);
        titleNonText2.setBackgroundTintList(colorStateLists[1]);

        // Set colors for API >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs after the block above with other colours, theme_white_0 by day and
            // theme_black_1 at night, and sets them on the window directly, so these are the bar
            // colours that remain.
            int color;
            View decor = getWindow().getDecorView();
            int white1 = getResources().getColor(R.color.theme_black_0);
            if (applyThemeColors) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_white_0);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                color = getResources().getColor(R.color.theme_black_1);
            }
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(color);
            window.setStatusBarColor(color);

        }


        //Now Set the colors in views dynamically
        if (applyThemeColors) {
            // White list for plain keys, created only in day mode.
            colorStateLists[0] = CalcHelpers.colorStateFromArea(this, R.color.theme_white_1);
            // Keys 7, 8, 12, 13, 17 and 18 get the accent colour, key 3 the second theme colour,
            // and every other key white with black text.
            for (int i = 0; i < keyboardButtons.length; ++i) {
                // particular cases first
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(colorStateLists[1]); // Accent background
                    if (booleanFlags[0]) {
                        keyboardButtons[i].setTextColor(black); // Text black
                        // Title text views
                        titleNonText0.setTextColor(black);
                        titleNonText1.setTextColor(black);
                        titleNonText2.setTextColor(black);
                    }
                } else {
                    // For button 3
                    if (i == 3) {
                        keyboardButtons[i].setBackgroundTintList(colorStateLists[2]); // Light background
                        if (booleanFlags[1]) {
                            keyboardButtons[i].setTextColor(black); // Text Color
                        }
                    } else {
                        keyboardButtons[i].setTextColor(black); // Text Color
                        keyboardButtons[i].setBackgroundTintList(colorStateLists[0]); // White background
                    }

                }
            }

            // Set color for keyboard images
            keyboardImageViews[0].setBackgroundTintList(colorStateLists[2]);
            if (booleanFlags[1]) {
                keyboardImageViews[0].setImageTintList(blackColorStateList);
            }

            // Set color for top bar buttons
            for (int i = 0; i < topBarButtons.length; ++i) {
                // Top-bar icons are tinted black on theme_white_0 backgrounds, by day only.
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(themeWhiteArea);
            }

            // The main layout, keypad and scroll view share the same white tint by day.
            bannerContainer.setBackgroundTintList(themeWhiteArea);
            allNumberButtons.setBackgroundTintList(themeWhiteArea);
            scrollView.setBackgroundTintList(themeWhiteArea);
        } else {
            // Night mode tints the accent keys and key 3 the same way but leaves plain keys,
            // top-bar buttons and containers with their layout colours.
            for (int i = 0; i < keyboardButtons.length; ++i) {
                // particular cases first
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(colorStateLists[1]); // Accent background
                    if (!booleanFlags[0]) {
                        keyboardButtons[i].setTextColor(black); // Text black
                        // Title text views
                        titleNonText0.setTextColor(black);
                        titleNonText1.setTextColor(black);
                        titleNonText2.setTextColor(black);
                    }
                } else {
                    // For button 3
                    if (i == 3) {
                        keyboardButtons[i].setBackgroundTintList(colorStateLists[2]); // Light background
                        if (!booleanFlags[1]) {
                            keyboardButtons[i].setTextColor(black); // Text Color
                        }
                    }

                }
            }

            // Set color for keyboard images
            keyboardImageViews[0].setBackgroundTintList(colorStateLists[2]);
            if (!booleanFlags[1]) {
                keyboardImageViews[0].setImageTintList(blackColorStateList);
            }
        }

        // Day-named spinner drawables are applied only in day mode; at night the spinners keep
        // their layout backgrounds.
        if(applyThemeColors){
            areaImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            areaUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            areaUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            unitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            unitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            perimeterUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            perimeterUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
        }

        //Init scale value for animation
        scaleValue = prefs.getFloat("scale_down_value_st", 0.9f);
        //Init animation Speed
        animationDuration = animSpeed = prefs.getInt("scale_animation_speed_st", 50);

        //All the button touch listeners
        for (int i = 0; i < keyboardButtons.length; ++i) {
            // ButtonTouchListener is given mode 0 for keys, 1 for the keyboard image and 2 for the
            // top-bar buttons.
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImageViews[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < topBarButtons.length; ++i) {
            topBarButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

    }
    public FrameLayout frameLayout;

    // Shows the bottom "ad break" dialog with a rotating Lottie animation, then the interstitial ad.
    public final boolean showAdBreak() {
        // Without a loaded interstitial the method returns false and back_button then navigates
        // itself.
        if (interstitialAd != null) {
            // Window features have to be requested before setContentView, so this call comes
            // first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            if (applyThemeColors) {
                TextView tv = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ll = dialog.findViewById(R.id.ad_break_linear_layout);

                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView adLottie = dialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored counter is advanced by one and wrapped after 3: stored 0 gives 1, stored
            // 3 gives 4 and wraps to 0. It is saved before the switch and selects one of four
            // Lottie animations in turn.
            int ran = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (ran > 3) {
                ran = 0;
            }
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", ran);

            switch (ran) {
                case 0:
                    adLottie.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    adLottie.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    adLottie.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    adLottie.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            // The window is sized to full width and wrapped height, cleared and anchored at the
            // bottom after show.
            dialog.show();

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The interstitial is shown over the dialog; setCancelable(false) keeps the back key
            // from closing the dialog.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Copies the shown area result with commas removed and confirms with a toast. An empty
     * calculationView copies nothing and the toast reads Empty calculation; otherwise the toast
     * shows the copied text above a second line.
     */
    public void clipboard_button(View v) {
        playFeedback();
        String data = "Empty calculation";
        if (calculationView.length() != 0) {
            data = CalcHelpers.replaceViewText(calculationView, ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", data);
            clipboard.setPrimaryClip(clip);
            data = data + "\nCopied to clipboard";
        }
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }
    /**
     * Selected shape, loaded in onCreate from selected_area_st together with index; equal_button
     * branches on it and updateUnitLabels uses it for the degree label.
     */
    public int operationIndex = 0;

/**
 * Runs the formula for operationIndex. Cases 0 to 10 are written inline; each repairs, normalizes
 * and parses its fields the same way as the solve methods and sets firstResult and usually
 * resultD. Cases 11 to 35 call named methods. An index outside 0 to 35 computes nothing.
 * Afterwards the keypad is hidden and the result area scrolled into view.
 */
public void equal_button(View view) {
    playFeedback();
    switch (operationIndex) {
        case 0: {
            // Shape 0, one field: firstResult pairs field 0 with itself and resultD pairs it with
            // 4.
            if(inputFields[0].length()==0){
                inputFields[0].setText("0");
            }
            String countChar = inputFields[0].getText().toString();
            int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
            if (count >= 2 && !countChar.matches(".*[÷×*/+-].*")) {
                inputFields[0].setText("0");
            }
            inputValues[0] = inputFields[0].getText().toString();
            inputValues[0] = inputValues[0].replaceAll(",", "");
            inputValues[0] =inputValues[0].replaceAll("÷", "/");
            inputValues[0] =inputValues[0].replaceAll("×", "*");
            if (inputValues[0].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[0]);
                inputValues[0] = CalcHelpers.formatMeasurement(evaluate, this);
                inputFields[0].setText(localizeNumbers(inputValues[0]));
            }
            double xval = Double.parseDouble(inputValues[0]);
            firstResult = CalcHelpers.multiplyStringAsDouble(inputValues[0], xval);
            resultD = CalcHelpers.multiplyStringAsDouble(inputValues[0], 4);
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shape 1, two fields: firstResult pairs field 1 with field 0. resultD's inline part is
        // field 0 twice plus field 1, so fields 3 and 5 give 11 before the helper adds field 1.
        case 1: {
            for(int b = 0; b < 2; b++){
                if(inputFields[b].length()==0){
                    inputFields[b].setText("0");
                }
                String countChar = inputFields[b].getText().toString();
                int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*")) {
                    inputFields[b].setText("0");
                }
            }
            for(int c = 0; c < 2; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double xval = Double.parseDouble(inputValues[0]);
            firstResult = CalcHelpers.multiplyStringAsDouble(inputValues[1], xval);
            double yval = Double.parseDouble(inputValues[0]);
            double zval = yval + Double.parseDouble(inputValues[0]);
            yval = zval + Double.parseDouble(inputValues[1]);
            resultD = CalcHelpers.addAsDouble(inputValues[1], yval);
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        case 2: { // Area and circumference of a circle
            if(inputFields[0].length()==0){
                inputFields[0].setText("0");
            }
            String countChar = inputFields[0].getText().toString();
            int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
            if (count >= 2 && !countChar.matches(".*[÷×*/+-].*")) {
                inputFields[0].setText("0");
            }
            inputValues[0] = inputFields[0].getText().toString();
            inputValues[0] = inputValues[0].replaceAll(",", "");
            inputValues[0] =inputValues[0].replaceAll("÷", "/");
            inputValues[0] =inputValues[0].replaceAll("×", "*");
            if (inputValues[0].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[0]);
                inputValues[0] = CalcHelpers.formatMeasurement(evaluate, this);
                inputFields[0].setText(localizeNumbers(inputValues[0]));
            }
            // The parsed radius goes to the helper with pi for the area; the circumference pairs
            // it with 2 pi, 6.283185307 for a radius of 1.
            double a = Double.parseDouble(inputValues[0]);
            firstResult = CalcHelpers.multiplyStringChain(inputValues[0], a, 3.1415926535);
            resultD = CalcHelpers.multiplyStringAsDouble(inputValues[0], 6.283185307);
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shape 3: half the product of the two fields, computed inline after the loops, so 6 and 4
        // give 12.0. Only firstResult is set and onCreate hides the perimeter row for this shape.
        case 3: {
            for(int d = 0; d < 2; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 2; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double d1 = Double.parseDouble(inputValues[0]);
            firstResult = Double.parseDouble(inputValues[1]) * d1 / 2;
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shape 4: the same half product for firstResult; resultD evaluates field 0 + field 1 +
        // sqrt(e4) as text, where e4 adds each field paired with itself.
        case 4: {
            for(int d = 0; d < 2; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 2; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double d2 = Double.parseDouble(inputValues[0]);
            firstResult = Double.parseDouble(inputValues[1]) * d2 / 2;
            double e1 = Double.parseDouble(inputValues[0]);
            Double e2 = CalcHelpers.multiplyStringAsDouble(inputValues[0], e1);
            double e3 = Double.parseDouble(inputValues[1]);
            Double e4 = CalcHelpers.multiplyStringAsDouble(inputValues[1], e3);
            e4 = ExportUtils.addDoubles(e4, e2);
            // The raw field texts and the Double text of e4 are joined into one expression, so
            // fields 3 and 4 with e4 = 25.0 give 3+4+sqrt(25.0), which is 12.0.
            String expr = inputValues[0] + "+" + inputValues[1] + "+sqrt(" + e4 + ")";
            ExpressionEvaluator evaluator =new ExpressionEvaluator(expr);
            resultD = evaluator.evaluate();
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shape 5, four fields: firstResult adds field 3 paired with field 2 to field 1 paired
        // with field 0.
        case 5: {
            for(int d = 0; d < 4; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 4; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double f1 = Double.parseDouble(inputValues[0]);
            Double f2 = CalcHelpers.multiplyStringAsDouble(inputValues[1], f1);
            double f3 = Double.parseDouble(inputValues[2]);
            Double f4 = CalcHelpers.multiplyStringAsDouble(inputValues[3], f3);
            firstResult = ExportUtils.addDoubles(f4, f2);
            // The g chain adds fields 0, 1, 3, 2 and 3 again; fields 1, 2, 3 and 4 give 1 + 2 + 4
            // + 3 + 4 = 14 before the helper adds field 1 and f5 is added last.
            double g1=Double.parseDouble(inputValues[0]);
            double g2=g1+Double.parseDouble(inputValues[1]);
            g1=g2+Double.parseDouble(inputValues[3]);
            g2=g1+Double.parseDouble(inputValues[2]);
            g1=g2+Double.parseDouble(inputValues[3]);
            f2 = CalcHelpers.addAsDouble(inputValues[1], g1);
            double g5 = Double.parseDouble(inputValues[2]);
            Double f5 = CalcHelpers.subtractDoubleFromString(inputValues[0], g5);
            resultD=ExportUtils.addDoubles(f5,f2);
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shape 6, three fields: firstResult adds h3, the value of fields 0 and 1 paired with
        // field 0, to field 2 paired with field 0.
        case 6: {
            for(int d = 0; d < 3; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 3; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double h1=Double.parseDouble(inputValues[1]);
            Double h2 = CalcHelpers.subtractDoubleFromString(inputValues[0], h1);
            double h5 = Double.parseDouble(inputValues[0]);
            Double h3 = CalcHelpers.multiplyBoxedDoubles(h2, h5);
            h5 = Double.parseDouble(inputValues[0]);
            h2 = CalcHelpers.multiplyStringAsDouble(inputValues[2], h5);
            firstResult = ExportUtils.addDoubles(h2, h3);
            // Inline, field 2 twice plus field 1: fields 1 = 3 and 2 = 5 give 13 before the helper
            // adds field 1.
            h1=Double.parseDouble(inputValues[2]);
            h2=h1+Double.parseDouble(inputValues[2])+Double.parseDouble(inputValues[1]);
            resultD= CalcHelpers.addAsDouble(inputValues[1],h2);
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shape 7, four fields: b2 comes from fields 2 and 0, b3 from fields 3 and 1; their
        // product is halved inline and combined with b4, field 1 paired with field 0, for
        // firstResult.
        case 7: {
            for(int d = 0; d < 4; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 4; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double b1 = Double.parseDouble(inputValues[0]);
            Double b2 = CalcHelpers.subtractDoubleFromString(inputValues[2], b1);
            b1 = Double.parseDouble(inputValues[1]);
            Double b3 = CalcHelpers.subtractDoubleFromString(inputValues[3], b1);
            // b3 = 4.0 and b2 = 3.0 give halfProduct = 6.0.
            Double halfProduct = b3 * b2 / 2;
            b1 = Double.parseDouble(inputValues[0]);
            Double b4 = CalcHelpers.multiplyAsDouble(inputValues[1], b1);
            firstResult = CalcHelpers.subtractDoubles(halfProduct, b4);
            Double b5 = CalcHelpers.multiplyBoxedDoubles(b2, b2);
            b5 = ExportUtils.addDoubles(CalcHelpers.multiplyBoxedDoubles(b3, b3), b5);
            // b5 adds b2 and b3 each paired with itself and is written inside sqrt( ); 9.0 and
            // 16.0 give sqrt(25.0) = 5.0, which joins the sum of fields 0 to 2 before the helper
            // adds field 3.
            String expr = CalcHelpers.appendWithSuffix(b5, new StringBuilder("sqrt("), ")");
            ExpressionEvaluator evaluator =new ExpressionEvaluator(expr);
            b2 = evaluator.evaluate();
            b1=Double.parseDouble(inputValues[0])+Double.parseDouble(inputValues[1])+Double.parseDouble(inputValues[2])+b2;
            resultD=CalcHelpers.addAsDouble(inputValues[3],b1);
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shape 8, three fields: i4 from fields 1 and 2 is multiplied inline by field 0 and
        // halved, then added to field 1 paired with field 0.
        case 8: {
            for(int d = 0; d < 3; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 3; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double i1 = Double.parseDouble(inputValues[0]);
            Double i2 = CalcHelpers.multiplyStringAsDouble(inputValues[1], i1);
            Double i5 = Double.parseDouble(inputValues[2]);
            Double i4 = CalcHelpers.subtractDoubleFromString(inputValues[1], i5);
            i5 = Double.parseDouble(inputValues[0]);
            // i4 = 2.0 and field 0 = 3 give i5 = 3.0.
            i5 = i4 * i5 / 2;
            firstResult = ExportUtils.addDoubles(i5, i2);
            i1 = Double.parseDouble(inputValues[0]);
            Double i3 = CalcHelpers.multiplyStringAsDouble(inputValues[0], i1);
            i3 = ExportUtils.addDoubles(CalcHelpers.multiplyBoxedDoubles(i4, i4), i3);
            // The root of field 0 paired with itself plus i4 paired with itself is added to fields
            // 0 and 1, and the helper adds field 2.
            String expr = CalcHelpers.appendWithSuffix(i3, new StringBuilder("sqrt("), ")");
            ExpressionEvaluator evaluator =new ExpressionEvaluator(expr);
            i3 = evaluator.evaluate();
            i1=Double.parseDouble(inputValues[0])+Double.parseDouble(inputValues[1])+i3;
            resultD=CalcHelpers.addAsDouble(inputValues[2],i1);
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shape 9, four fields: firstResult adds field 1 paired with field 0 to a root built as
        // text from j1 and the values of fields 0, 2 and 3 against it.
        case 9: {
            for(int d = 0; d < 4; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 4; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double j1 = Double.parseDouble(inputValues[0]);
            Double j2 = CalcHelpers.multiplyStringAsDouble(inputValues[1], j1);
            j1 = Double.parseDouble(inputValues[0]);
            j1 = j1 + Double.parseDouble(inputValues[2]);
            j1 = j1 + Double.parseDouble(inputValues[3]);
            // half of the sum of the first, third and fourth values
            j1 = j1 / 2;
            Double j3 = CalcHelpers.subtractDoubleFromString(inputValues[0], j1);
            Double j4 = CalcHelpers.subtractDoubleFromString(inputValues[2], j1);
            Double j5 = CalcHelpers.subtractDoubleFromString(inputValues[3], j1);
            String expr = CalcHelpers.appendWithSuffix(CalcHelpers.multiplyBoxedDoubles(j5, j4 * (j3 * j1)), new StringBuilder("sqrt("), ")");
            ExpressionEvaluator evaluator =new ExpressionEvaluator(expr);
            firstResult = ExportUtils.addDoubles(evaluator.evaluate(), j2);
            // resultD sums all four fields inline, then the helper adds field 1 once more.
            j1=Double.parseDouble(inputValues[0])+Double.parseDouble(inputValues[1])+Double.parseDouble(inputValues[2])+Double.parseDouble(inputValues[3]);
            resultD=CalcHelpers.addAsDouble(inputValues[1],j1);
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shape 10: firstResult pairs field 1 with field 0; inline k1 is field 0 twice plus field
        // 1, so 2 and 3 give 7 before field 1 is added again. onCreate hides the perimeter row for
        // this shape.
        case 10: {
            for(int d = 0; d < 2; d++){
                if(inputFields[d].length()==0){
                    inputFields[d].setText("0");
                }
                String countChar = inputFields[d].getText().toString();
                int count = ScreenHelpers.countRemoved(countChar, ".", "", countChar.length());
                if (count >= 2 && !countChar.matches(".*[÷×*/+-].*"))
                {
                    inputFields[d].setText("0");
                }
            }
            for(int c = 0; c < 2; c++) {
                inputValues[c] = inputFields[c].getText().toString();
                inputValues[c] = inputValues[c].replaceAll(",", "");
                inputValues[c] =inputValues[c].replaceAll("÷", "/");
                inputValues[c] =inputValues[c].replaceAll("×", "*");
                if (inputValues[c].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator evaluate =new ExpressionEvaluator(inputValues[c]);
                    inputValues[c] = CalcHelpers.formatMeasurement(evaluate, this);
                    inputFields[c].setText(localizeNumbers(inputValues[c]));
                }
            }
            double k1 = Double.parseDouble(inputValues[0]);
            firstResult = CalcHelpers.multiplyStringAsDouble(inputValues[1], k1);
            k1 = Double.parseDouble(inputValues[0]);
            k1 = k1 + Double.parseDouble(inputValues[0]);
            k1 = k1 + Double.parseDouble(inputValues[1]);
            resultD = CalcHelpers.addAsDouble(inputValues[1], k1);
            inputFields[0].requestFocus();
            CalcHelpers.focusField(inputFields[0], this);
            break;
        }
        // Shapes 11 to 35 use the methods below; 11 to 15 read the strings array and the others
        // inputValues.
        case 11:
            computeCylinder();
            break;
        case 12:
            computeCone();
            break;
        case 13:
            computeEllipse();
            break;
        case 14:
            computeFrustum();
            break;
        case 15:
            computePrism();
            break;
        case 16:
            calculateSides3();
            break;
        case 17:
            calculateSides6();
            break;
        case 18:
            solveThreeSides();
            break;
        case 19:
            solveTwoSides();
            break;
        case 20:
            solveFourValues();
            break;
        case 21:
            solveCircleArc();
            break;
        case 22:
            solveSineAngle();
            break;
        case 23:
            solveDifference();
            break;
        case 24:
            solvePolygonA();
            break;
        case 25:
            solvePolygonB();
            break;
        case 26:
            solvePolygonC();
            break;
        case 27:
            evaluateSingle();
            break;
        case 28:
            computeTriangleArea();
            break;
        case 29: {
            computeSqrtProduct();
            break;
        }
        case 30: {
            computeCombinedTriple();
            break;
        }
        case 31: {
            computeSixValues();
            break;
        }
        case 32: {
            computeRootSum();
            break;
        }
        case 33: {
            computePairValues();
            break;
        }
        case 34: {
            computeQuadValues();
            break;
        }
        case 35: {
            computeEllipseOrRatio();
            break;
        }
    }
    // The keypad is hidden so the result area has room.
    allNumberButtons.setVisibility(View.GONE);
    // Scrolls to the top of the result area; the duration comes from scrolling_speed_st with a
    // default of 500 ms.
    ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", backgroundView.getTop());
    animator.setDuration(prefs.getInt("scrolling_speed_st", 500));  // Set the duration of the scrolling animation
    animator.start();
}
    /**
     * Same view as backgroundView; both are set together in onCreate.
     */
    public View view_1;
    /**
     * Same view as label2.
     */
    public TextView tank_value_1;
    public TableRow image_tbr_1;
    /**
     * metricuUnitSpinner is the same object as unitSpinner and metricuAreaUnitSpinner the same as
     * perimeterUnitSpinner; onCreate sets their adapters and restores their selections through
     * these names.
     */
    public Spinner metricuUnitSpinner;
    public Spinner metricuAreaUnitSpinner;
    /**
     * This and srv_buttonconsist_1 are the same objects as allNumberButtons and scrollView.
     */
    public TableLayout all_number_button_1;
    public ScrollView srv_buttonconsist_1;
    /**
     * Same value as autoFocus; both are loaded from commaallow_st.
     */
    public boolean commaAllowed = true;
    /**
     * Same value as bannerShown, from buttonsound_st.
     */
    public boolean buttonSoundEnabled = false;
    /**
     * Input rows per shape. onCreate hides every row at or beyond the count for the selected
     * shape; shape 5 maps to 4, so rows 4, 5 and 6 are hidden.
     */
    public final int[] operationCountArray = {1, 2, 1, 2, 2, 4, 3, 4, 3, 4, 2, 2, 2, 2, 4, 6, 3, 6, 3, 2, 4, 2, 2, 2, 1, 1, 1, 1, 3, 3, 3, 6, 3, 2, 4, 2};
    /**
     * Same text as commaSymbol.
     */
    public String brac = "";
    public RelativeLayout mainlayoutss;
    /**
     * Banner height read from banner_height_st; 0 means none was saved, and then no padding is
     * applied at start.
     */
    public float relative_layout_height_1 = 0.0f;
    /**
     * Same value as applyThemeColors.
     */
    public boolean themeEnable = true;
    /**
     * These two names share the arrays of inputFields and outputLabels rather than holding copies.
     */
    public final EditText[] editTextArray = inputFields;
    public final TextView[] textViewArray = outputLabels;
    /**
     * Seven input rows, found in onCreate and used there to hide the rows a shape does not need.
     */
    public final TableRow[] tableRowArray = {null, null, null, null, null, null, null};
    public TextView calculated_1;
    /**
     * First favourite slot from 1_favourite_button_st (default 233); compared with activity_number
     * to fill the star icon.
     */
    public int textT1;
    /**
     * Saved input-unit and perimeter-unit positions restored in onCreate; updateUnitLabels reads
     * the live spinner positions after that.
     */
    public int area_area_unit_spinner_id_1 = 0;
    public int area_unit_spinner_id_1 = 0;
    /**
     * Same value as decimalPlaces.
     */
    public int numberFormatType = 2;
    public TableRow perimeter_table_row_1;
    public TextView tank_calculated_2_1;
    /**
     * The bannerContianer frame that receives the AdView.
     */
    public FrameLayout ad_view_container;
    /**
     * Same value as adHeight at start.
     */
    public float banner_ad_height_st = 0.0f;
    public int theme_store_st;
    /**
     * From activity_number_selected_st, also stored in activityNumber.
     */
    public int activity_number;
    /**
     * Same value as operationIndex; picks the picture, hints and visible rows in onCreate.
     */
    public int index = 0;

    /**
     * Builds the screen in a fixed order: layout and preferences, ads for users who have not
     * purchased, views, theme, spinner adapters and saved settings, the per-shape picture and
     * hints, row visibility and field listeners, and last one of two first-run tip dialogs and the
     * back-press callback. setThemeColor runs only after the views it tints are found and the
     * theme fields are loaded.
     */
    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.engineer_area);
        // Together with setShowSoftInputOnFocus(false) on every field, focusing a field does not bring it up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // mainlayout is held under two names that refer to the same layout.
        bannerContainer = mainlayoutss = findViewById(R.id.mainlayout);
        ad_view_container = findViewById(R.id.bannerContianer);
        sharedPreferences = prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Purchasers get no ad views, and adView is left unset for them.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(1));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView receives the container and the new AdView and returns
            // the builder used for the request.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(ad_view_container, adView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics display = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            float widthPixels = display.widthPixels;
            float density = display.density;
            // The adaptive width is in dp: 1080 px at density 3.0 gives 360.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // The pixel height of the chosen size is kept in adHeight so updateBannerPadding can
            // move the layout down by it.
            adHeight = banner_ad_height_st = adSize.getHeightInPixels(this);
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);
            adView.setAdListener(new EngineerAreaAdCallback(this, 0));
            // The interstitial is loaded only when no_adv_enabled_st is false, read from a fresh
            // lookup of the same userdata file.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                adRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest, new EngineerAdCallback2(this, 0));
            }
        }
        dialog = new Dialog(this);
        // Set once here, before any keypad input can start a calculation.
        AppState.degreeMode = true;
        commaSymbol = brac = getResources().getString(R.string.comma);
        backgroundView = view_1 = findViewById(R.id.result_scroll_view);
        scrollView = srv_buttonconsist_1 = (ScrollView)findViewById(R.id.srv_buttonconsist);
        // The field names do not follow the view ids: perimeterUnitSpinner is
        // perimeter_unit_spinner, areaUnitSpinner is metric_unit_spinner and unitSpinner is
        // area_unit_spinner.
        perimeterUnitSpinner = metricuAreaUnitSpinner = (Spinner)findViewById(R.id.perimeter_unit_spinner);
        firstRow = image_tbr_1 = (TableRow)findViewById(R.id.image_tbr);
        areaUnitSpinner = (Spinner)findViewById(R.id.metric_unit_spinner);
        unitSpinner = metricuUnitSpinner = (Spinner)findViewById(R.id.area_unit_spinner);
        perimeter_table_row_1 = (TableRow)findViewById(R.id.perimeter_table_row);
        allNumberButtons = all_number_button_1 = (TableLayout)findViewById(R.id.all_number_button);
        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.allbuttonlayout);
        // The keypad starts visible.
        all_number_button_1.setVisibility(View.VISIBLE);
        areaImageView = (ImageView)findViewById(R.id.area_image_view);
        tableRowArray[0] = (TableRow)findViewById(R.id.metric_table_1);
        tableRowArray[1] = (TableRow)findViewById(R.id.metric_table_2);
        tableRowArray[2] = (TableRow)findViewById(R.id.metric_table_3);
        tableRowArray[3] = (TableRow)findViewById(R.id.metric_table_4);
        tableRowArray[4] = (TableRow)findViewById(R.id.metric_table_5);
        tableRowArray[5] = (TableRow)findViewById(R.id.metric_table_6);
        tableRowArray[6] = (TableRow)findViewById(R.id.metric_table_7);
        editTextArray[0] = (EditText)findViewById(R.id.metric_e_text_1);
        editTextArray[1] = (EditText)findViewById(R.id.metric_e_text_2);
        editTextArray[2] = (EditText)findViewById(R.id.metric_e_text_3);
        editTextArray[3] = (EditText)findViewById(R.id.metric_e_text_4);
        editTextArray[4] = (EditText)findViewById(R.id.metric_e_text_5);
        editTextArray[5] = (EditText)findViewById(R.id.metric_e_text_6);
        editTextArray[6] = (EditText)findViewById(R.id.metric_e_text_7);
        textViewArray[0] = (TextView)findViewById(R.id.metric_v_text_1);
        textViewArray[1] = (TextView)findViewById(R.id.metric_v_text_3);
        textViewArray[2] = (TextView)findViewById(R.id.metric_v_text_4);
        textViewArray[3] = (TextView)findViewById(R.id.metric_v_text_5);
        textViewArray[4] = (TextView)findViewById(R.id.metric_v_text_6);
        textViewArray[5] = (TextView)findViewById(R.id.metric_v_text_7);
        textViewArray[6] = (TextView)findViewById(R.id.metric_v_text_8);
        textViewArray[7] = (TextView)findViewById(R.id.metric_v_text_9);
        textViewArray[8] = (TextView)findViewById(R.id.metric_v_text_10);
        textViewArray[9] = (TextView)findViewById(R.id.metric_v_text_11);
        textViewArray[10] = (TextView)findViewById(R.id.metric_v_text_12);
        textViewArray[11] = (TextView)findViewById(R.id.metric_v_text_13);
        textViewArray[12] = (TextView)findViewById(R.id.metric_v_text_14);
        areaValueText = (TextView)findViewById(R.id.area_v_text);
        label2 = tank_value_1 = (TextView)findViewById(R.id.perimeter_v_text);
        calculationView = tank_calculated_2_1 = (TextView)findViewById(R.id.tank_v_calculated_v_text);
        label4 = calculated_1 = (TextView)findViewById(R.id.perimeter_calculated_v_text);
        applyThemeColors = themeEnable = prefs.getBoolean("dayornight_st", false);
        themeIndex = theme_store_st = prefs.getInt("theme_color_store_st", 2);
        // Called only after the views above are found and applyThemeColors and themeIndex are
        // loaded, since it tints those views and reads those fields.
        setThemeColor();
        // Length-unit list for the input-unit spinner, with a day or night dropdown layout.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.area_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (themeEnable) {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        areaUnitSpinner.setAdapter(adapter);
        areaUnitSpinner.setOnItemSelectedListener(this);
        // Area-unit list for the area target spinner.
        adapter = ArrayAdapter.createFromResource(this, R.array.area_area_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (themeEnable) {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        metricuUnitSpinner.setAdapter(adapter);
        metricuUnitSpinner.setOnItemSelectedListener(this);
        // Length-unit list again for the perimeter target spinner. All three spinners report to
        // this activity's onItemSelected.
        adapter = ArrayAdapter.createFromResource(this, R.array.area_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (themeEnable) {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        metricuAreaUnitSpinner.setAdapter(adapter);
        metricuAreaUnitSpinner.setOnItemSelectedListener(this);
        this.prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        activityNumber = activity_number = prefs.getInt("activity_number_selected_st", 0);
        // Defaults 233 and 198 apply when no favourite has been saved.
        textT1 = prefs.getInt("1_favourite_button_st", 233);
        int textT2 = prefs.getInt("2_favourite_button_st", 198);
        // Mark the star when this calculator is one of the two favourites
        if (textT1 == activity_number || textT2 == activity_number) {
            ((ImageView)findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // Users without a purchase and with a saved banner height get the top padding and keypad
        // layout now, before an ad loads, so the layout starts with the space the banner takes.
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            relative_layout_height_1 = 0.0f;
        } else {
            if (!prefs.getBoolean("alreadypurchased_st", false)) {
                relative_layout_height_1 = prefs.getFloat("banner_height_st", 0.0f);
                if (relative_layout_height_1 != 0.0f) {
                    mainlayoutss.setPadding(0, Math.round(relative_layout_height_1), 0, 0);
                    TableLayout.LayoutParams sLayoutParams = new TableLayout.LayoutParams(-1, -1);
                    sLayoutParams.weight = 1.15f;
                    // The params mirror those in updateBannerPadding: weight 1.15 and 5 dp margins
                    // on the left, right and bottom.
                    int n = (int)TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
                    sLayoutParams.setMargins(n, 0, n, n);
                    all_number_button_1.setLayoutParams(sLayoutParams);
                }
            }
        }
        // Grouping on or off, grouping style, sound and vibration, each stored under two names.
        autoFocus = commaAllowed = prefs.getBoolean("commaallow_st", true);
        decimalPlaces = numberFormatType = prefs.getInt("numberformat_st", 1);
        bannerShown = buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        // AREA VIEW START HERE
        operationIndex = index = prefs.getInt("selected_area_st", 0);
        // Per-shape setup: the picture, input hints, a degree label for angle shapes 21, 22 and
        // 28, and a hidden perimeter row for shapes 3, 10, 18, 22, 23, 28 and 35.
        switch (index) {
            case 0:
                areaImageView.setImageResource(R.drawable.area_square_texture);
                break;
            case 1:
                areaImageView.setImageResource(R.drawable.area_rectangle_texture_copy);
                break;
            case 2:
                areaImageView.setImageResource(R.drawable.area_circle_texture);
                editTextArray[0].setHint(R.string.area_radius_hint);
                break;
            case 3:
                areaImageView.setImageResource(R.drawable.area_trinagle_1_texture_copy);
                perimeter_table_row_1.setVisibility(View.GONE);
                editTextArray[0].setHint(R.string.area_base_hint);
                editTextArray[1].setHint(R.string.area_height_hint);
                break;
            case 4:
                areaImageView.setImageResource(R.drawable.area_trinagle_2_texture_copy);
                editTextArray[0].setHint(R.string.area_base_hint);
                editTextArray[1].setHint(R.string.area_height_hint);
                break;
            case 5:
                areaImageView.setImageResource(R.drawable.area_veration_1_texture);
                break;
            case 6:
                areaImageView.setImageResource(R.drawable.area_veration_2_texture);
                break;
            case 7:
                areaImageView.setImageResource(R.drawable.area_veration_3_texture);
                break;
            case 8:
                areaImageView.setImageResource(R.drawable.area_veration_4_texture);
                break;
            case 9:
                areaImageView.setImageResource(R.drawable.area_veration_5_texture);
                break;
            case 10:
                areaImageView.setImageResource(R.drawable.area_veration_6_texture);
                perimeter_table_row_1.setVisibility(View.GONE);
                break;
            case 11:
                areaImageView.setImageResource(R.drawable.area_veration_7_texture);
                editTextArray[0].setHint(R.string.area_diameter_hint);
                break;
            case 12:
                areaImageView.setImageResource(R.drawable.area_veration_8_texture);
                editTextArray[0].setHint(R.string.area_diameter_hint);
                break;
            case 13:
                areaImageView.setImageResource(R.drawable.area_veration_9_texture_copy);
                break;
            case 14:
                areaImageView.setImageResource(R.drawable.area_veration_10_texture);
                break;
            case 15:
                areaImageView.setImageResource(R.drawable.area_veration_11_texture);
                break;
            case 16:
                areaImageView.setImageResource(R.drawable.area_veration_12_texture);
                break;
            case 17:
                areaImageView.setImageResource(R.drawable.area_veration_13_texture);
                break;
            case 18:
                areaImageView.setImageResource(R.drawable.area_veration_14_texture);
                perimeter_table_row_1.setVisibility(View.GONE);
                break;
            case 19:
                areaImageView.setImageResource(R.drawable.area_veration_15_texture);
                break;
            case 20:
                areaImageView.setImageResource(R.drawable.area_veration_16_texture);
                break;
            case 21:
                areaImageView.setImageResource(R.drawable.area_veration_17_texture);
                textViewArray[2].setText(getResources().getString(R.string.degree_symbole));
                editTextArray[0].setHint(R.string.area_radius_hint);
                break;
            case 22:
                areaImageView.setImageResource(R.drawable.area_veration_18_texture);
                textViewArray[2].setText(getResources().getString(R.string.degree_symbole));
                perimeter_table_row_1.setVisibility(View.GONE);
                editTextArray[0].setHint(R.string.area_radius_hint);
                break;
            case 23:
                areaImageView.setImageResource(R.drawable.area_veration_19_texture);
                perimeter_table_row_1.setVisibility(View.GONE);
                editTextArray[0].setHint(R.string.area_radius_hint);
                editTextArray[1].setHint(R.string.area_radius_hint);
                break;
            case 24:
                areaImageView.setImageResource(R.drawable.area_veration_20_texture);
                break;
            case 25:
                areaImageView.setImageResource(R.drawable.area_veration_21_texture);
                break;
            case 26:
                areaImageView.setImageResource(R.drawable.area_veration_22_texture);
                break;
            case 27:
                areaImageView.setImageResource(R.drawable.area_veration_23_texture);
                break;
            case 28:
                areaImageView.setImageResource(R.drawable.area_veration_24_texture);
                textViewArray[2].setText(getResources().getString(R.string.degree_symbole));
                perimeter_table_row_1.setVisibility(View.GONE);
                break;
            case 29:
                areaImageView.setImageResource(R.drawable.area_veration_25_texture);
                break;
            case 30:
                areaImageView.setImageResource(R.drawable.area_veration_26_texture);
                break;
            case 31:
                areaImageView.setImageResource(R.drawable.area_veration_27_texture);
                break;
            case 32:
                areaImageView.setImageResource(R.drawable.area_veration_28_texture_copy);
                break;
            case 33:
                areaImageView.setImageResource(R.drawable.area_veration_29_texture);
                break;
            case 34:
                areaImageView.setImageResource(R.drawable.area_veration_30_texture);
                break;
            case 35:
                areaImageView.setImageResource(R.drawable.area_veration_31_texture);
                perimeter_table_row_1.setVisibility(View.GONE);
                break;
        }
        // AREA VIEW END HERE
        countC = prefs.getInt("area_unit_spinner_id_st", 2);
        // The three spinner positions are restored, each with a default of 2.
        metricuUnitSpinner.setSelection(countC);
        area_area_unit_spinner_id_1 = prefs.getInt("area_area_unit_spinner_id_st", 2);
        areaUnitSpinner.setSelection(area_area_unit_spinner_id_1);
        area_unit_spinner_id_1 = prefs.getInt("area_perimeter_unit_spinner_id_st", 2);
        metricuAreaUnitSpinner.setSelection(area_unit_spinner_id_1);
        // Copies the spinner positions into the id fields, saves them and writes the unit labels,
        // so convertAndDisplay has its indices set before the first calculation.
        updateUnitLabels();
        if (themeEnable) {
            // Day mode: all labels turn black, and the unit labels at even indices from 2 get a
            // white background.
            for (int n = 0; n < textViewArray.length; ++n) {
                textViewArray[n].setTextColor(getResources().getColor(R.color.black));
                if (n % 2 != 0 || n <= 0) continue;
                textViewArray[n].setBackgroundResource(R.color.theme_white_1);
            }
            // Day-mode fields: black text, white background, hint colour and no soft keyboard on
            // focus.
            for (int n = 0; n < editTextArray.length; ++n) {
                editTextArray[n].setTextColor(getResources().getColor(R.color.black));
                editTextArray[n].setBackgroundResource(R.color.theme_white_1);
                editTextArray[n].setShowSoftInputOnFocus(false);
                editTextArray[n].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }
            areaValueText.setTextColor(getResources().getColor(R.color.black));
            tank_value_1.setTextColor(getResources().getColor(R.color.black));
            tank_calculated_2_1.setTextColor(getResources().getColor(R.color.black));
            calculated_1.setTextColor(getResources().getColor(R.color.black));
            tank_calculated_2_1.setBackgroundResource(R.color.theme_white_1);
            calculated_1.setBackgroundResource(R.color.theme_white_1);
        }
        // Hide the input rows the selected shape does not need
        for (int i = 0; i < tableRowArray.length; ++i) {
            // Shape 15, with a count of 6, hides only row 6.
            if (i <= operationCountArray[index] - 1) continue;
            tableRowArray[i].setVisibility(View.GONE);
        }
        // Repeated for both modes, since the day branch above is skipped at night.
        for (int i = 0; i < editTextArray.length; ++i) {
            editTextArray[i].setShowSoftInputOnFocus(false);
        }
        // Each field gets its own EditTextTouchListener carrying its index.
        for (int i = 0; i < editTextArray.length; ++i) {
            final int n = i;
            editTextArray[i].setOnTouchListener(
                    new EditTextTouchListener(this, n, 1)
            );
        }
        SharedPreferences.Editor editor = (this.prefs = getSharedPreferences("userdata", MODE_PRIVATE)).edit();
        // Tip counters are kept in one-element arrays so the listener objects given them share the
        // same holder as this method.
        int[] bottom_tip_0_count_st = {this.prefs.getInt("bottom_tip_0_count_st", 0)};
        int[] tipPage = {0};
        int[] bottom_tip_1_count_st = new int[1];
        bottom_tip_1_count_st[0] = this.prefs.getInt("bottom_tip_1_count_st", 0);
        int tip1Count = bottom_tip_1_count_st[0];
        // Bottom tip dialogs, shown only on the first openings
        if (bottom_tip_0_count_st[0] <= 1) {
            // Counter values 0 and 1 show the welcome tip; after that the second tip shows while
            // its own counter is at most 1, and then neither shows.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView0 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView = (TextView)dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView textView2 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView textView3 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView textView4 = (TextView)dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView textView5 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_button_0);
            TextView textView6 = (TextView)dialog.findViewById(R.id.bottom_welcome_title_text);
            ((TextView)dialog.findViewById(R.id.bottom_welcome_tip_text_top)).setVisibility(View.GONE);
            ImageView imageView = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView2 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView3 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView4 = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = (ScrollView)dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout tipLayout = (LinearLayout)dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // Button and divider tints use the theme colour lists through their other names.
            textView5.setBackgroundTintList(arrayOfColorStateList[1]);
            View[] viewArray = new View[]{dialog.findViewById(R.id.welcome_view_0), dialog.findViewById(R.id.welcome_view_1), dialog.findViewById(R.id.welcome_view_2), dialog.findViewById(R.id.welcome_view_3), dialog.findViewById(R.id.welcome_view_4)};
            for (int i = 0; i < viewArray.length; ++i) {
                viewArray[i].setBackgroundTintList(arrayOfColorStateList[2]);
            }
            ColorStateList colorStateList;
            if (themeEnable) {
                colorStateList = CalcHelpers.colorStateFromArea(this, R.color.black);
                int n = getResources().getColor(R.color.black);
                imageView.setBackgroundTintList(arrayOfColorStateList[1]);
                imageView2.setBackgroundTintList(arrayOfColorStateList[1]);
                imageView3.setBackgroundTintList(arrayOfColorStateList[1]);
                imageView4.setBackgroundTintList(arrayOfColorStateList[1]);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                textView4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                textView4.setTextColor(n);
                textView6.setTextColor(n);
                textView4.setTextColor(n);
                textView0.setTextColor(n);
                textView.setTextColor(n);
                textView2.setTextColor(n);
                textView3.setTextColor(n);
                // The button text turns black by day only while flag 0 holds, and white at night
                // only while it is cleared, matching the keypad rule.
                if (arrayOfBoolean[0]) {
                    textView5.setTextColor(colorStateList);
                }
            } else {
                colorStateList = CalcHelpers.colorStateFromArea(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int n = getResources().getColor(R.color.white);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView4, n);
                textView6.setTextColor(n);
                textView4.setTextColor(n);
                textView0.setTextColor(n);
                textView.setTextColor(n);
                textView2.setTextColor(n);
                textView3.setTextColor(n);
                if (!arrayOfBoolean[0]) {
                    textView5.setTextColor(colorStateList);
                }
            }
            // Tip texts and images for the welcome sheet; the title uses tip_text_1.
            textView4.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_27));
            textView.setText(getResources().getString(R.string.tip_text_28));
            textView2.setText(getResources().getString(R.string.tip_text_29));
            textView3.setText(getResources().getString(R.string.tip_text_30));
            imageView.setImageResource(R.drawable.tip_image_textture_0);
            imageView2.setImageResource(R.drawable.tip_image_textture_1);
            imageView3.setImageResource(R.drawable.tip_image_textture_2);
            imageView4.setImageResource(R.drawable.tip_image_textture_3);
            textView6.setText(getResources().getString(R.string.tip_text_1));
            // TipClickListener receives the page counter, the views it changes, both tip counters
            // and the editor, with mode 0.
            textView5.setOnClickListener(
                    new TipClickListener(this, tipPage, dialog, imageView, textView0, textView5, bottom_tip_1_count_st, editor, scrollView, bottom_tip_0_count_st, 0)
            );
            dialog.show();
            // Full width (-1) and wrapped height (-2).
            dialog.getWindow().setLayout(-1, -2);
            CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // After one second the tip's scroll view is handed to ScrollToBottomRunnable2 with
            // mode 0.
            Handler handler = new Handler(Looper.getMainLooper());
            ScrollToBottomRunnable2 scrollRunnable = new ScrollToBottomRunnable2(scrollView, 0);
            handler.postDelayed(scrollRunnable, 1000L);
        } else if (tip1Count <= 1) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView0 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView = (TextView)dialog.findViewById(R.id.bottom_welcome_tip_text);
            ImageView imageView = (ImageView)dialog.findViewById(R.id.bottom_welcome_image_0);
            imageView.setImageTintList(arrayOfColorStateList[1]);
            TableRow tableRow1 = (TableRow)dialog.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow tableRow = (TableRow)dialog.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow tableRow2 = (TableRow)dialog.findViewById(R.id.bottom_welcome_tbr_3);
            ((LinearLayout)dialog.findViewById(R.id.tip_linear_layout)).setVisibility(View.GONE);
            TextView textView2 = (TextView)dialog.findViewById(R.id.bottom_welcome_text_button_0);
            textView2.setText(getResources().getString(R.string.tip_text_31));
            textView.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_32));
            imageView.setImageResource(R.drawable.pro_arrow_texture);
            TextView textView3 = (TextView)dialog.findViewById(R.id.bottom_welcome_title_text);
            textView3.setText(getResources().getString(R.string.tip_text_1));
            LinearLayout tipLayout = (LinearLayout)dialog.findViewById(R.id.bottom_welcome_linear_layout);
            textView2.setBackgroundTintList(arrayOfColorStateList[1]);
            View[] viewArray = new View[]{dialog.findViewById(R.id.welcome_view_0), dialog.findViewById(R.id.welcome_view_1), dialog.findViewById(R.id.welcome_view_2), dialog.findViewById(R.id.welcome_view_3), dialog.findViewById(R.id.welcome_view_4)};
            for (int i = 0; i < viewArray.length; ++i) {
                viewArray[i].setBackgroundTintList(arrayOfColorStateList[2]);
            }
            ColorStateList colorStateList;
            if (themeEnable) {
                colorStateList = CalcHelpers.colorStateFromArea(this, R.color.black);
                int n = getResources().getColor(R.color.black);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, textView, n);
                textView3.setTextColor(n);
                textView.setTextColor(n);
                textView0.setTextColor(n);
                if (arrayOfBoolean[0]) {
                    textView2.setTextColor(colorStateList);
                }
            } else {
                colorStateList = CalcHelpers.colorStateFromArea(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int n = getResources().getColor(R.color.white);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView, n);
                textView3.setTextColor(n);
                textView.setTextColor(n);
                textView0.setTextColor(n);
                if (!arrayOfBoolean[0]) {
                    textView2.setTextColor(colorStateList);
                }
            }
            tableRow1.setVisibility(View.GONE);
            tableRow.setVisibility(View.GONE);
            tableRow2.setVisibility(View.GONE);
            ScrollView scrollView = (ScrollView)dialog.findViewById(R.id.bottom_welcome_scroll_view);
            // bindClickAndShow attaches the ClickDispatcher with mode 2 to the button and shows
            // the dialog at full width and wrapped height; the window it returns receives the
            // background and animation.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(textView2, new ClickDispatcher(this, dialog, bottom_tip_1_count_st, editor, 2), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Handler handler = new Handler(Looper.getMainLooper());
            ScrollToBottomRunnable2 scrollRunnable = new ScrollToBottomRunnable2(scrollView, 1);
            handler.postDelayed(scrollRunnable, 1000L);
        }
        // Registered with the activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 3));
    }
    /**
     * Same object as prefs when onCreate assigns both; open_fav_bottom_dialog reads its animation
     * counter through it.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Normalized field text for computeCylinder, computeCone, computeEllipse, computeFrustum and
     * computePrism, kept apart from inputValues.
     */
    public final String[] strings = {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
    /**
     * Another name for inputFields.
     */
    public final EditText[] editxts = inputFields;

    /**
     * Shows the favourite-setup bottom sheet tinted with the theme colours, with cancel and save
     * wired to EngineerAreaClickListener modes 4 and 0. Its Lottie animation advances through four
     * choices on each opening using the same wrap-after-3 counter as showAdBreak, under its own
     * key.
     */
    public void open_fav_bottom_dialog(View view) {
        playFeedback();

        final Dialog dialog = new Dialog(Engineer_area.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView yes = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView cancel = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView save = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = dialog.findViewById(R.id.favourite_setup_view);

        final ColorStateList[] colorStateLists = this.colorStateLists;

        cancel.setBackgroundTintList(colorStateLists[2]);
        save.setBackgroundTintList(colorStateLists[2]);
        reset_title.setBackgroundTintList(colorStateLists[1]);
        favourite_setup_view.setBackgroundTintList(colorStateLists[1]);

        if (applyThemeColors) {
            int yesYesKekda = getResources().getColor(R.color.black);
            yes.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_1)));

            ColorStateList color = ColorStateList.valueOf(
                    getResources().getColor(R.color.black));
            // Day mode: flags 0 and 1 decide whether the title and the two buttons get black text.
            if (bools[0]) {
                reset_title.setTextColor(color);
            }
            if (bools[1]) {
                cancel.setTextColor(color);
                save.setTextColor(color);
            }
        } else {
            int noNoKekda = getResources().getColor(R.color.white);
            ColorStateList color = ColorStateList.valueOf(
                    getResources().getColor(R.color.black));
            ColorStateList white = CalcHelpers.colorStateFromArea(this, R.color.white);
            // Night mode always sets a colour: white while a flag holds and black once it is
            // cleared.
            if (bools[0]) {
                reset_title.setTextColor(white);
            } else {
                reset_title.setTextColor(color);
            }
            if (bools[1]) {
                save.setTextColor(white);
                cancel.setTextColor(white);
            } else {
                save.setTextColor(color);
                cancel.setTextColor(color);
            }
        }

        cancel.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 4));
        save.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 0));

        LottieAnimationView imageView = dialog.findViewById(R.id.favourite_lottie_anim);
        int num = sharedPreferences.getInt("favourite_setup_random_anim_st", 0);
        num = num + 1;
        if (num > 3) num = 0;
        ScreenHelpers.putIntAndApply(sharedPreferences, "favourite_setup_random_anim_st", num);

        switch (num) {
            case 0:
                imageView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                imageView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                imageView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                imageView.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // showDialogWindow shows the dialog at full width and wrapped height and returns its
        // window.
        Window window = CalcHelpers.showDialogWindow(dialog, -1, -2);
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Shows the share sheet with text, image and PDF rows; each row's click goes to
     * EngineerAreaClickListener with mode 1, 2 or 3 together with the dialog. Day mode recolours
     * the sheet; at night it keeps the layout colours.
     */
    public void share_text_image_pdf(View view) {
        playFeedback();

        final Dialog dialog = new Dialog(Engineer_area.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = dialog.findViewById(R.id.choose_text);

        TextView t_s_text = dialog.findViewById(R.id.text_share_text);
        TextView i_s_texts = dialog.findViewById(R.id.image_share_text);
        TextView p_s_text = dialog.findViewById(R.id.pdf_share_text);


        ImageView text_img = dialog.findViewById(R.id.text_share_image);
        ImageView image_img = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_img = dialog.findViewById(R.id.pdf_share_image);

        if (applyThemeColors) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_1)));

            choose_text.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));

            choose_text.setTextColor(getResources().getColor(R.color.black));
            t_s_text.setTextColor(getResources().getColor(R.color.black));
            i_s_texts.setTextColor(getResources().getColor(R.color.black));
            p_s_text.setTextColor(getResources().getColor(R.color.black));

            text_img.setImageTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.black)));
            image_img.setImageTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(),R.color.black,pdf_img);
        }

        text_share_layout.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 1));
        image_share_layout.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 2));
        pdf_share_layout.setOnClickListener(new EngineerAreaClickListener(Engineer_area.this, dialog, 3));

        // As in showAdBreak, the window is sized after show.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(-1, -2);

        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Shape 11 on two fields, read through editxts and stored in strings. firstResult adds half of
     * pi times b squared to field 1 paired with field 0, where b comes from field 0 and 2.0;
     * resultD adds the matching pi term, both fields and field 1 once more.
     */
    public final void computeCylinder() {

        for (int i = 0; i < 2; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            // times only holds the length passed to countRemoved.
            int times;
            int countOccurrences = ScreenHelpers.countRemoved(val, ".", "",
                    (times = val.length()));

            // The same reset rule as the solve methods in nested form: a count of two or more with
            // no operator sets the field to 0.
            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 2; i++) {
            strings[i] = editxts[i].getText().toString();

            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        double a = Double.parseDouble(strings[0]);
        Double firsts = CalcHelpers.multiplyStringAsDouble(strings[1], a);

        Double b = CalcHelpers.divideToDouble(strings[0], 2.0);
        // With b = 1, third is 3.1415926535 and half of it, about 1.5708, is the term added to
        // firsts.
        Double third = (b * b) * 3.1415926535;

        firstResult = ExportUtils.sum(third / 2.0, firsts);

        // With b = 1 this is 3.1415926535; fields 2 and 5 add 7.0 before the helper adds field 1.
        Double second = (b * 6.283185307) / 2.0;
        double sides = Double.parseDouble(strings[1]) + Double.parseDouble(strings[0]);
        resultD = CalcHelpers.addAsDouble(strings[1], second + sides);

        // Focus returns to the first field with the cursor at its end, ready for the next entry.
        editxts[0].requestFocus();
        CalcHelpers.focusField(editxts[0], Engineer_area.this);

    }

    /**
     * Shape 12, the same inputs as computeCylinder. firstResult adds the full pi b squared term,
     * not half of it, to field 1 paired with field 0; resultD adds b paired with 2 pi to field 1
     * counted twice.
     */
    public final void computeCone() {

        for (int i = 0; i < 2; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            int times;
            int countOccurrences = ScreenHelpers.countRemoved(val, ".", "",
                    (times = val.length()));

            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 2; i++) {
            strings[i] = editxts[i].getText().toString();

            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        double a = Double.parseDouble(strings[0]);
        Double firsts = CalcHelpers.multiplyStringAsDouble(strings[1], a);

        Double b = CalcHelpers.divideToDouble(strings[0], 2.0);

        Double third = (b * b) * 3.1415926535;
        firstResult = ExportUtils.sum(third, firsts);

        Double second = CalcHelpers.multiplyBoxedDoubles(b, 6.283185307);
        // Field 1 is added to itself inline: 4 gives 8.0.
        resultD = ExportUtils.sum(second, Double.parseDouble(strings[1]) + Double.parseDouble(strings[1]));

        editxts[0].requestFocus();
        CalcHelpers.focusField(editxts[0], Engineer_area.this);

    }

    /**
     * Shape 13: firstResult pairs field 1 with pi times field 0; resultD is 2 pi times the root of
     * half the sum of each field paired with itself.
     */
    public final void computeEllipse() {
        for (int i = 0; i < 2; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            int times;
            int countOccurrences = ScreenHelpers.countRemoved(val, ".", "",
                    (times = val.length()));

            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 2; i++) {
            strings[i] = editxts[i].getText().toString();

            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        // Inline: field 0 = 2 gives about 6.2832.
        double a = Double.parseDouble(strings[0]) * 3.1415926535;
        Double firsts = CalcHelpers.multiplyStringAsDouble(strings[1], a);

        Double third = CalcHelpers.multiplyStringAsDouble(strings[0], Double.parseDouble(strings[0])) +
                CalcHelpers.multiplyStringAsDouble(strings[1], Double.parseDouble(strings[1]));

        firstResult = firsts;

        String string1 = "sqrt(";
        String string2 = ")";
        // third / 2.0 is written inside sqrt( ) as text; third = 50 puts 25.0 inside, and a root
        // of 5 gives resultD = 31.415926535.
        String concat = CalcHelpers.appendDoubleText(third / 2.0, new StringBuilder(string1), string2);
        ExpressionEvaluator value = new ExpressionEvaluator(concat);
        resultD = (6.283185307 * value.evaluate());

        editxts[0].requestFocus();
        CalcHelpers.focusField(editxts[0], Engineer_area.this);

    }


    /**
     * Shape 14, four fields: firstResult adds field 3 paired with field 2 to field 1 paired with
     * the value of fields 2 and 0; resultD adds field 3 through the helper to the inline sides
     * sum.
     */
    public final void computeFrustum() {
        for (int i = 0; i < 4; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            int times;
            int countOccurrences = ScreenHelpers.countRemoved(val, ".", "",
                    (times = val.length()));

            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 4; i++) {
            strings[i] = editxts[i].getText().toString();

            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        double a = Double.parseDouble(strings[0]);
        double third = CalcHelpers.subtractStringFromDouble(strings[2], a);
        Double firsts = CalcHelpers.multiplyStringAsDouble(strings[1], third);

        double third2 = Double.parseDouble(strings[2]);
        firstResult = ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(strings[3], third2), firsts);

        // strings[0] is counted twice. For strings[0] = 2 and strings[3] = 5, sides = 9.
        double sides = Double.parseDouble(strings[3]) + Double.parseDouble(strings[0]) +
                Double.parseDouble(strings[0]);

        resultD = CalcHelpers.addAsDouble(strings[3], sides);

        editxts[0].requestFocus();
        CalcHelpers.focusField(editxts[0], Engineer_area.this);

    }


    /**
     * Shape 15, six fields: the area adds field 3 paired with field 2, a paired with field 0, and
     * at paired with field 4, where a comes from fields 3 and 1 and at from a and field 5.
     */
    public final void computePrism() {
        for (int i = 0; i < 6; i++) {
            if (editxts[i].length() == 0) editxts[i].setText("0");

            String val = editxts[i].getText().toString();

            int times;
            int countOccurrences = ScreenHelpers.countRemoved(val, ".", "",
                    (times = val.length()));

            if (countOccurrences >= 2) {
                if (!val.matches(".*[÷×*/+-].*")) {
                    editxts[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 6; i++) {
            strings[i] = editxts[i].getText().toString();

            strings[i] = strings[i].replaceAll(",", "");
            strings[i] = strings[i].replaceAll("÷", "/");
            strings[i] = strings[i].replaceAll("×", "*");

            if (strings[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(strings[i]);
                strings[i] = CalcHelpers.formatMeasurement(evaluator, Engineer_area.this);
                editxts[i].setText(localizeNumbers(strings[i]));
            }
        }

        double third = Double.parseDouble(strings[1]);
        // a feeds both the area term third2 and, through at, the side sum in resultD, so changing it
        // changes both results.
        Double a = CalcHelpers.subtractDoubleFromString(strings[3], third);
        Double third2 = CalcHelpers.multiplyBoxedDoubles(a, Double.parseDouble(strings[0]));
        double third3 = Double.parseDouble(strings[2]);
        Double third4 = CalcHelpers.multiplyStringAsDouble(strings[3], third3);
        Double at = CalcHelpers.subtractDoubles(a, Double.parseDouble(strings[5]));
        Double at2 = CalcHelpers.multiplyBoxedDoubles(at, Double.parseDouble(strings[4]));
        firstResult = ExportUtils.sum(at2, third4 + third2);

        // Inline sum of field 1, field 0 twice and field 3; at is added next and field 5 by the
        // helper. Fields 0 to 3 at 1, 2, 3 and 4 with at = 1 give 2 + 1 + 1 + 4 + 1 = 9.
        double sides = Double.parseDouble(strings[1]) + Double.parseDouble(strings[0]) +
                Double.parseDouble(strings[0]) + Double.parseDouble(strings[3]);

        resultD = CalcHelpers.addAsDouble(strings[5], at + sides);
        editxts[0].requestFocus();
        CalcHelpers.focusField(editxts[0], Engineer_area.this);

    }
    /**
     * Index of the field the keypad edits; set to the focused field on each key press and kept as
     * it was when no field has focus.
     */
    public int focusIndex = 0;
    /**
     * Perimeter target unit position, set by updateUnitLabels.
     */
    public int areaPerimeterUnitSpinnerId = 0;
    /**
     * Area result in the input unit, set by the formulas; convertAndDisplay unboxes it, and it
     * starts at 0.0.
     */
    public Double firstResult = 0.0;
    /**
     * Area divided by the source factor.
     */
    public Double resultB = 0.0;
    /**
     * Area in the target unit, shown in calculationView.
     */
    public Double resultC = 0.0;
    /**
     * Perimeter result in the input unit; a formula that does not set it leaves the previous
     * value.
     */
    public Double resultD = 0.0;
    /**
     * Perimeter divided by the source factor.
     */
    public Double resultE = 0.0;
    /**
     * Perimeter in the target unit, shown in label4.
     */
    public Double resultF = 0.0;
    /**
     * True once set_image_size has captured the row's original height.
     */
    public boolean hasResult = false;
    /**
     * Starts at 1, so the first press enlarges the row to 1.4 times.
     */
    public int imageSizeStep = 1;
    /**
     * Whether storage writes may go ahead: true above API 28 or once granted, false after a
     * denial.
     */
    public boolean editing = false;
    public int savedIndex = 0;
    /**
     * Slot 0 holds the white key list (day only), slot 1 the accent list and slot 2 the second
     * theme colour; arrayOfColorStateList is the same array.
     */
    public final ColorStateList[] colorStateLists = new ColorStateList[3];
    /**
     * Raw colour ints for slots 1 and 2, matching colorStateLists.
     */
    public final int[] colorIds = new int[3];
    /**
     * Both start true and setThemeColor clears them per theme; arrayOfBoolean and bools are this
     * same array.
     */
    public final boolean[] booleanFlags = new boolean[]{true, true};
    public final boolean[] arrayOfBoolean = booleanFlags;
    public final ColorStateList[] arrayOfColorStateList = colorStateLists;
    public final boolean[] bools = booleanFlags;
    /**
     * animationDuration is the scale animation length in ms used by animateScale, loaded from
     * scale_animation_speed_st.
     */
    public int activityNumber = 0, divisionCount = 0, animationDuration = 50;
    public float scaleFactor = 0.85f;

    public final void calculateSides3() {
        int r = 0;
        while (r < 3) {
            if (inputFields[r].length() == 0) {
                inputFields[r].setText("0");
            }
            String str = inputFields[r].getText().toString();
            // more than one decimal point without an operator is not a valid number
            if (ScreenHelpers.countRemoved(str, ".", "", str.length()) >= 2 && !str.matches(".*[\u00f7\u00d7*/+-].*")) {
                inputFields[r].setText("0");
            }
            r++;
        }
        int e = 0;
        String s1;
        while (e < 3) {
            s1 = inputFields[e].getText().toString();
            s1 = s1.replaceAll(",", "");
            s1 = s1.replaceAll("\u00f7", "/");
            s1 = s1.replaceAll("\u00d7", "*");
            inputValues[e] = s1;
            if (inputValues[e].matches(".*[\u00f7\u00d7*/+-].*")) {
                inputValues[e] = CalcHelpers.formatMeasurement(new ExpressionEvaluator(inputValues[e]), this);
                inputFields[e].setText(localizeNumbers(inputValues[e]));
            }
            e++;
        }
        Double a = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0]));
        Double b = CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[2]));
        Double i = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(inputValues[2], Double.parseDouble(inputValues[2])), Double.parseDouble(inputValues[1]));
        Double j = CalcHelpers.multiplyBoxedDoubles(i, Double.parseDouble(inputValues[2]));
        firstResult = MathHelpers.combine(j, b + a);
        Double p = CalcHelpers.subtractDoubleFromString(inputValues[2], Double.parseDouble(inputValues[0]));
        // Running sum: p = 2 with field 0 = 3 and field 1 = 4 gives q = 5, rr = 7, s = 10 and t =
        // 14, before the helper adds field 1 again.
        double q = p + Double.parseDouble(inputValues[0]);
        double rr = p + q;
        double s = Double.parseDouble(inputValues[0]) + rr;
        double t = Double.parseDouble(inputValues[1]) + s;
        resultD = CalcHelpers.addAsDouble(inputValues[1], t);
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], this);
    }

    /**
     * Shape 17, six fields: firstResult combines c, field 4 paired with field 1, with a + b, which
     * pair field 5 with field 0 and field 3 with field 2.
     */
    public final void calculateSides6() {
        int r = 0;
        while (r < 6) {
            if (inputFields[r].length() == 0) {
                inputFields[r].setText("0");
            }
            String str = inputFields[r].getText().toString();
            // more than one decimal point without an operator is not a valid number
            if (ScreenHelpers.countRemoved(str, ".", "", str.length()) >= 2 && !str.matches(".*[\u00f7\u00d7*/+-].*")) {
                inputFields[r].setText("0");
            }
            r++;
        }
        int e = 0;
        String s1;
        while (e < 6) {
            s1 = inputFields[e].getText().toString();
            s1 = s1.replaceAll(",", "");
            s1 = s1.replaceAll("\u00f7", "/");
            s1 = s1.replaceAll("\u00d7", "*");
            inputValues[e] = s1;
            if (inputValues[e].matches(".*[\u00f7\u00d7*/+-].*")) {
                inputValues[e] = CalcHelpers.formatMeasurement(new ExpressionEvaluator(inputValues[e]), this);
                inputFields[e].setText(localizeNumbers(inputValues[e]));
            }
            e++;
        }
        Double a = CalcHelpers.multiplyStringAsDouble(inputValues[5], Double.parseDouble(inputValues[0]));
        Double b = CalcHelpers.multiplyStringAsDouble(inputValues[3], Double.parseDouble(inputValues[2]));
        Double c = CalcHelpers.multiplyStringAsDouble(inputValues[4], Double.parseDouble(inputValues[1]));
        firstResult = MathHelpers.combine(c, a + b);
        Double j = CalcHelpers.subtractDoubleFromString(inputValues[4], Double.parseDouble(inputValues[0]));
        Double k = CalcHelpers.subtractDoubleFromString(inputValues[4], Double.parseDouble(inputValues[2]));
        // The chain adds j, field 0, k, field 2, field 5, field 1 and field 3 twice; the final
        // call adds field 1 inline and field 5 through the helper.
        double l = j + Double.parseDouble(inputValues[0]);
        double m = k + l;
        double n = Double.parseDouble(inputValues[2]) + m;
        double o = Double.parseDouble(inputValues[5]) + n;
        double u = Double.parseDouble(inputValues[1]) + o;
        double y = Double.parseDouble(inputValues[3]) + u;
        double t = Double.parseDouble(inputValues[3]) + y;
        resultD = CalcHelpers.addAsDouble(inputValues[5], Double.parseDouble(inputValues[1]) + t);
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], this);
    }

    /**
     * Sets editing to whether storage writes may go ahead. Up to API 28 it checks
     * WRITE_EXTERNAL_STORAGE and, if not granted, requests it with code 100 and leaves editing
     * false until onRequestPermissionsResult updates it; later versions make no request.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            int result = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            // PackageManager.PERMISSION_DENIED is -1.
            if (result == -1) {
                editing = false;
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            } else {
                editing = true;
            }
        } else {
            editing = true;
        }

    }

    // Regroups the digits of every number in the text when grouping is enabled
    public final String localizeNumbers(String textInput) {
        // Removing existing separators first lets the same text be regrouped after every edit:
        // 1<sep>23 with a 4 typed after it becomes 1234 before grouping.
        if (autoFocus) {
            String text = textInput.replace(commaSymbol, "");
            // The pattern splits wherever a run of digits and points meets any other character, so
            // 12345+6.5 becomes 12345, + and 6.5.
            String[] tokens = text.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            int j = tokens.length;
            StringBuilder strBuilder = new StringBuilder("");
            String str3 = "";
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i];
                // Numeric runs, with or without a point, are regrouped and operators pass through
                // unchanged; 12345 with decimalPlaces 1 becomes 12<sep>345.
                if (tokens[i].matches("[0-9.]+")) {
                    token = applyDigitGrouping(tokens[i]);
                } else if (tokens[i].matches("[0-9]+") && !tokens[i].contains(".")) {
                    token = applyDigitGrouping(tokens[i]);
                }
                strBuilder.append(token);
                str3 = String.valueOf(strBuilder);

            }
            // Empty input splits into one empty token and comes back as an empty string.
            return str3;
        }
        // A lone point becomes "0." as it does with separators on, so no parse sees ".".
        return textInput.equals(".") ? "0." : textInput;
    }

    /**
     * Plays the click sound when bannerShown is true and sends haptic feedback through
     * bannerContainer when vibration is on. A new MediaPlayer is created for each press and handed
     * to DelayedRunnable with 25, which runs 200 ms later on the main looper.
     */
    public final void playFeedback() {
        if (bannerShown) {
            MediaPlayer buttonsound = MediaPlayer.create(this, R.raw.button_click_sound);
            // The newly created player is checked for playback and replaced by another one if it
            // is playing.
            if (buttonsound.isPlaying()) {
                buttonsound.stop();
                buttonsound.release();
                buttonsound = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            buttonsound.start();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, buttonsound, 25), 200);
        }
        if (buttonVibrationEnabled) {
            bannerContainer.performHapticFeedback(1, 2);
        }
    }

    /**
     * Clears all seven fields and both shown results and puts focus on the first field;
     * inputValues and the stored results keep their values.
     */
    public void allClrearbutton_push(View v) {
        playFeedback();
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i].setText("");
        }
        inputFields[0].requestFocus();
        calculationView.setText("");
        label4.setText("");
    }

    /**
     * Copies the three spinner positions into their id fields, saves them under the keys onCreate
     * restores, writes the input-unit name into labels 2, 4 up to 12, puts the degree symbol back
     * in label 2 for shapes 21, 22 and 28, and clears both shown results so nothing converted with
     * the old units stays on screen.
     */
    public final void updateUnitLabels() {
        SharedPreferences.Editor editor = prefs.edit();
        // For an ArrayAdapter the item id is the row position, so these ids are indices into the
        // unit lists.
        areaUnitSpinnerId = (int) unitSpinner.getSelectedItemId();
        areaAreaUnitSpinnerId = (int) areaUnitSpinner.getSelectedItemId();
        areaPerimeterUnitSpinnerId = (int) perimeterUnitSpinner.getSelectedItemId();
        editor.putInt("area_unit_spinner_id_st", areaUnitSpinnerId);
        editor.putInt("area_area_unit_spinner_id_st", areaAreaUnitSpinnerId);
        editor.putInt("area_perimeter_unit_spinner_id_st", areaPerimeterUnitSpinnerId);
        editor.apply();
        // The string array is looked up on each pass, and every even label receives the same unit
        // name.
        for (int i = 2; i < outputLabels.length; i += 2) {
            String[] stringArray = getResources().getStringArray(R.array.area_length_unit_value_text);
            TextView textView = outputLabels[i];
            textView.setText(stringArray[areaAreaUnitSpinnerId]);
        }
        if (operationIndex == 21 || operationIndex == 22 || operationIndex == 28) {
            outputLabels[2].setText(getResources().getString(R.string.degree_symbole));
        }
        calculationView.setText("");
        label4.setText("");
    }

    /**
     * Returns to MainActivity. Purchasers leave at once; others first try showAdBreak, and when an
     * ad is shown the method returns without starting MainActivity or finishing.
     */
    public void back_button(View v) {
        playFeedback();
        this.prefs = getSharedPreferences("userdata", 0);
        Intent intent;
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(this, MainActivity.class);
        } else if (showAdBreak()) {
            return;
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Deletes the character before the cursor in the focused field, regroups the text and moves
     * the cursor to the end. With the cursor at the start or an empty field nothing is deleted,
     * but the text is still regrouped.
     */
    public void backspacebutton_push(View v) {
        playFeedback();
        int selectionStart;
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusIndex = i;
            }
        }
        selectionStart = inputFields[focusIndex].getSelectionStart();
        if (selectionStart == 0 || inputFields[focusIndex].getText().length() == 0) {
        } else {
            SpannableStringBuilder ssb = (SpannableStringBuilder) inputFields[focusIndex].getText();
            // With grouping on and a comma separator, deleting the 4 from 1,234 leaves 1,23, which
            // regroups to 123.
            ssb.replace(selectionStart - 1, selectionStart, "");
            inputFields[focusIndex].setText(ssb);
        }
        inputFields[focusIndex].setText(localizeNumbers(inputFields[focusIndex].getText().toString()));
        // The cursor always goes to the end, since regrouping can change the length of the text.
        inputFields[focusIndex].setSelection(inputFields[focusIndex].length());
        calculationView.setText("");
        label4.setText("");
    }

    /**
     * Inserts str at the cursor of the focused field, regroups and clears both shown results. For
     * 12 then the cursor then 3, inserting 4 gives 1243, shown as 1<sep>243 with decimalPlaces 1,
     * and the cursor moves to the end.
     */
    public final void insertText(String str) {
        playFeedback();
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusIndex = i;
            }
        }
        String first = inputFields[focusIndex].getText().toString();
        int selectionStart = inputFields[focusIndex].getSelectionStart();
        first = first.substring(0, selectionStart);
        String last = inputFields[focusIndex].getText().toString();
        last = last.substring(selectionStart);
        inputFields[focusIndex].setText(String.format("%s%s%s", first, str, last));
        inputFields[focusIndex].setText(localizeNumbers(inputFields[focusIndex].getText().toString()));
        inputFields[focusIndex].setSelection(inputFields[focusIndex].length());
        calculationView.setText("");
        label4.setText("");
    }

    /**
     * Each key handler below passes the resource text for its key to insertText.
     */
    public void dividebutton_push(View v) {
        insertText(getResources().getString(R.string.divideText));
    }

    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
    }
    public void doublezerobutton_push(View v) {
        insertText(getResources().getString(R.string.doublezerotext));
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
    }

    /**
     * Hides the keypad; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View v) {
        playFeedback();
        allNumberButtons.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        playFeedback();
        allNumberButtons.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
    }

    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
    }

    /**
     * Called for all three spinners. The selected view is set to 18sp, centred, black by day or
     * white at night, and updateUnitLabels then saves the positions and clears the shown results.
     * If the spinner has no child view yet, nothing happens and nothing is saved.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18.0f);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
            if (applyThemeColors) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!applyThemeColors) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            updateUnitLabels();
        }
    }

    /**
     * An empty result or a first result other than 0, the granted value, leaves editing false; the
     * request code is not checked.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            editing = false;
        } else {
            editing = true;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
    }

    /**
     * Opens the developer page address from resources with ACTION_VIEW and finishes this screen.
     */
    public void opendevloperpagebutton_push(View v) {
        playFeedback();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
    }

    /**
     * Only plays key feedback.
     */
    public void seconddiscount_button(View arg2) {
        playFeedback();
    }

    // Cycles the row height through 1.4x, 2x, 0.8x and the original height
    public void set_image_size(View v) {
        playFeedback();
        // The original height is captured once, so later steps scale it rather than the current
        // height: a 200 px row goes to 280, 400, 160 and back to 200.
        if (!hasResult) {
            contentScale = firstRow.getHeight();
            hasResult = true;
        }
        TableRow.LayoutParams row;
        int i = imageSizeStep;
        float imgtemp = contentScale;
        if (i == 1) {
            imgtemp = contentScale * 1.4f;
            imageSizeStep = 2;
        } else if (i == 2) {
            imgtemp = contentScale * 2.0f;
            imageSizeStep = 3;
        } else if (i == 3) {
            imgtemp = contentScale * 0.8f;
            imageSizeStep = 0;
        } else if (i == 0) {
            imgtemp = contentScale;
            imageSizeStep = 1;
        }
        // New TableRow params replace the old ones with only the height set.
        row = new TableRow.LayoutParams();
        row.height = Math.round(imgtemp);
        firstRow.setLayoutParams(row);
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
    }

    public void zerobutton_push(View v) {
        insertText(getResources().getString(R.string.zeroText));
    }
}
