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

import c4.e_2;
import c4.f_2;
import c4.i_2;

import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.EngineerAdCallback2;
import app.listeners.EngineerAreaAdCallback;

import app.util.ExportUtils;

import o4.a_2;

import parser.ExpressionEvaluator;

/**
 * Activity for area calculations; each solver reads its inputs, stores firstResult and sometimes
 * resultD, then returns focus to the first field.
 */
public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public FrameLayout adContainer;
    public i_2 adView;

    public boolean adBreakPending = false;
    public float adHeight = 0.0F;
    public int bannerRetryCount = 0;

    public boolean interstitialLoading = false;
    public int interstitialRetryCount = 0;
    public a_2 interstitialAd;

    public boolean bannerShown = false;
    public RelativeLayout bannerContainer;

    public boolean buttonVibrationEnabled = false;
    public int decimalPlaces = 2;
    public boolean autoFocus = true;
    public boolean applyThemeColors = true;
    public int operationIndex = 0;
    public int selectedUnit = 0;
    public String commaSymbol = "";
    public float contentScale;
    public float bannerHeight = 0.0F;
    public float scaleFactor;
    public TableLayout allNumberButtons;
    public ScrollView scrollView;
    public SharedPreferences prefs;
    public int animationDuration;
    public View backgroundView;
    /**
     * All 30 entries start as "0", and the solvers here only write indices 0 to 3.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    public Double resultD;
    /**
     * Seven fields; the solvers here read at most the first four.
     */
    public final EditText[] inputFields = new EditText[7];
    public final TextView[] outputLabels = new TextView[13];
    public final TableRow[] inputRows = new TableRow[7];
    public Dialog dialog;
    public final ColorStateList[] colorStateLists;
    public final int[] colorIds;
    public ImageView areaImageView;
    public Spinner unitSpinner;
    public Spinner perimeterUnitSpinner;
    public Spinner areaUnitSpinner;
    public TableRow firstRow;
    public TableRow perimeterTableRow;
    public final boolean[] booleanFlags;
    public TextView areaValueText;
    public TextView label2;
    public TextView label4;
    public TextView calculationView;
    public final int[] formulaCodes = {1, 2, 1, 2, 2, 4, 3, 4, 3, 4, 2, 2, 2, 2, 4, 6, 3, 6, 3, 2, 4, 2, 2, 2, 1, 1, 1, 1, 3, 3, 3, 6, 3, 2, 4, 2};
    public int resultCount = 0;
    public int mode = 0;
    public int countC = 0;
    public int imageSizeStep;
    public int divisionCount;
    public int activityNumber;
    public static final int initialIndex = 0;
    public boolean hasResult;
    public Double resultF;
    public Double resultC;
    public Double resultB;
    public Double firstResult;
    public Double resultE;
    public boolean editing;
    public int focusIndex;

    public final void solveThreeSides() {
        int i = 0;

        for (; i < 3; ++i) {
            // Empty fields become "0" so that every later parse has a number to read.
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            String inputText = inputFields[i].getText().toString();
            // A field whose pt0.j check returns 2 or more is reset to "0", unless it holds an
            // operator, in which case the evaluation below decides its value.
            if (pt0.j(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
                inputFields[i].setText("0");
        }
        for (i = 0; i < 3; ++i) {
            inputValues[i] = inputFields[i].getText().toString();
            // Grouping commas must go before parsing because Double.parseDouble rejects them, and
            // ÷ and × become / and * before evaluation.
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/");
            inputValues[i] = inputValues[i].replaceAll("×", "*");
            // The minus in this class also matches a leading sign, so a plain negative number such
            // as "-5" goes through the evaluator too. After the replacements above, only /, *, +
            // and - can still match.
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[i]);

                inputValues[i] = CalcHelpers.evaluateExpression(evaluator, this);
                // Writing the evaluated result back means a repeated solve reads a plain number
                // instead of the expression.
                inputFields[i].setText(localizeNumbers(inputValues[i]));
            }
        }

        // Each parse throws NumberFormatException if the value is not a plain number. With inputs
        // 10, 4 and 6, the two factors are (10 - 6) / 2 = 2 and 4 * 0.5 = 2.
        Double result1 = CalcHelpers.product(
                (Double.parseDouble(inputValues[0]) - Double.parseDouble(inputValues[2])) / 2.0,
                Double.parseDouble(inputValues[1]) * 0.5);

        String A = inputValues[2];
        Double squareC = CalcHelpers.multiplyParsed(A, Double.parseDouble(inputValues[2]));
        Double doubled = ((result1) * 2);
        Double result2 = ExportUtils.add(squareC, doubled);
        // Only firstResult is set here, and resultD keeps its previous value.
        firstResult = result2;
        // Every solver ends by putting focus back on field 0.
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    public final void solveTwoSides() {
        int j = 0;
        for (; j < 2; ++j) {
            if (inputFields[j].length() == 0) {
                inputFields[j].setText("0");
            }
            String inputText1 = inputFields[j].getText().toString();
            if (pt0.j(inputText1, ".", "", inputText1.length()) >= 2 && !inputText1.matches(".*[÷×*/+-].*"))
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

        // With a first input of 2, fourA is 8.
        double fourA = ((Double.parseDouble(inputValues[0])) * (4));

        firstResult = ExportUtils.add(CalcHelpers.multiplyParsed(inputValues[1], fourA), squareB);

        Double fourB = CalcHelpers.multiplyParsed(inputValues[1], 4);

        resultD = ExportUtils.add(CalcHelpers.multiplyParsed(inputValues[0], 8), fourB);

        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    public final void solveFourValues() {
        int i = 0;
        for (; i < 4; ++i) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            String inputText = inputFields[i].getText().toString();
            if (pt0.j(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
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
        double A = Double.parseDouble(inputValues[0]) + Double.parseDouble(inputValues[1]);
        double B = A + Double.parseDouble(inputValues[2]);
        double C = B + (Double.parseDouble(inputValues[3]));
        // This is twice the sum of all four inputs, so 1, 2, 3 and 4 give 20.
        resultD = (C) * (2);
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Two inputs: the first is used with pi and 2 pi, and the second is passed with 360 and with
     * 180.
     */
    public final void solveCircleArc() {
        int i = 0;
        for (; i < 2; ++i) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }
            String inputText = inputFields[i].getText().toString();
            if (pt0.j(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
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
        // 3.1415926535 is pi to ten decimal places.
        Double circleArea = CalcHelpers.multiplyParsedTwice(inputValues[0], Double.parseDouble(inputValues[0]), 3.1415926535);
        Double angleShare = CalcHelpers.divideParsed(inputValues[1], 360);

        Double result1 = CalcHelpers.product(circleArea, angleShare);

        Double angleFraction = CalcHelpers.fractionOf(inputValues[1], 180);
        // 6.283185307 is twice that pi, so a first input of 2 gives 12.566370614.
        Double circumference = ((Double.parseDouble(inputValues[0])) * (6.283185307));

        Double result2 = CalcHelpers.product(angleFraction, circumference);

        firstResult = result1;
        Double twoRadii = CalcHelpers.multiplyParsed(inputValues[0], 2);

        Double result3 = ExportUtils.add(twoRadii, result2);

        resultD = result3;
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Two inputs; only firstResult is set, and resultD keeps whatever an earlier solver left in
     * it.
     */
    public final void solveSineAngle() {
        int k = 0;
        for (; k < 2; ++k) {
            if (inputFields[k].length() == 0) {
                inputFields[k].setText("0");
            }
            String inputText = inputFields[k].getText().toString();
            if (pt0.j(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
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
        // The angle text goes into "sin(...)" unchanged, so which angle unit applies is decided by
        // ExpressionEvaluator, not by this method.
        String A = ExportUtils.appendAndBuild(new StringBuilder("sin("), inputValues[1], ")");
        Double sine = (new ExpressionEvaluator(A)).evaluate();
        // degrees to radians
        double degreeFactor = 0.017453292519444445d;
        // degreeFactor equals 3.1415926535 / 180, the same ten-digit pi used elsewhere in this
        // class, so 90 degrees becomes 1.57079632675.
        Double radians = CalcHelpers.multiplyParsed(inputValues[1], degreeFactor);

        // Radians and sine are joined as text and evaluated again, so a negative sine produces two
        // minus signs in a row, which ExpressionEvaluator has to accept.
        Double result1 = new ExpressionEvaluator(radians + "-" + sine).evaluate();

        Double result2 = CalcHelpers.multiplyParsed(inputValues[0], Double.parseDouble(inputValues[0]));

        double B1 = result1 * (0.5);

        Double result3 = CalcHelpers.product(result2, B1);
        firstResult = result3;
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    public final void solveDifference() {
        int k;
        for (k = 0; k < 2; ++k) {
            if (inputFields[k].length() == 0) {
                inputFields[k].setText("0");
            }
            String inputText = inputFields[k].getText().toString();
            if (pt0.j(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*"))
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

        // Unboxing A and B throws NullPointerException if either helper returned null.
        Double result = A.doubleValue() - B.doubleValue();
        // If A is 9 and B is 4, the difference is 5 and the result is 5 * 3.1415926535 =
        // 15.7079632675.
        firstResult = result * (3.1415926535);
        inputFields[0].requestFocus();
        CalcHelpers.focusField(inputFields[0], Engineer_area.this);
    }

    /**
     * Only field 0 is checked, evaluated and read, and both firstResult and resultD are set.
     */
    public final void solvePolygonA() {
        if (inputFields[0].length() == 0) {
            inputFields[0].setText("0");
        }
        String inputText = inputFields[0].getText().toString();
        if (pt0.j(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*")) {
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
        // The three one-input solvers differ only in these pairs: 1.720478 with 5, 2.6 with 6, and
        // 4.828428 with 8. The second number of each pair is used for resultD.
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

    public final void solvePolygonB() {
        if (inputFields[0].length() == 0) {
            inputFields[0].setText("0");
        }
        String inputText = inputFields[0].getText().toString();
        if (pt0.j(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*")) {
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

    public final void solvePolygonC() {
        if (inputFields[0].length() == 0) {
            inputFields[0].setText("0");
        }
        String inputText = inputFields[0].getText().toString();
        if (pt0.j(inputText, ".", "", inputText.length()) >= 2 && !inputText.matches(".*[÷×*/+-].*")) {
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

    public static void animateScale(Engineer_area activity, View view, float scaleX, float scaleY) {
        Animation scaling = view.getAnimation();
        // A running scale is cancelled before the new one starts. Every new scale starts from 1.0,
        // so the view jumps back to full size before it scales.
        if (scaling != null && !scaling.hasEnded()) scaling.cancel();
        // The pivot is the view centre in pixels. Before layout the width and height are 0, so the
        // pivot falls on the top-left corner.
        final float pivotX = view.getWidth() / 2.0f, pivotY = view.getHeight() / 2.0f;

        scaling = new ScaleAnimation(1.0f, scaleX,
                1.0f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);

        scaling.setDuration(activity.animationDuration);
        // The final scale stays visible after the animation ends, but the view's layout size is
        // never changed.
        scaling.setFillAfter(true);
        view.startAnimation(scaling);
    }

    /**
     * Does nothing unless bannerContainer is currently shown.
     */
    public static void showInterstitial(Engineer_area activity) {
        if (activity.bannerContainer.isShown()) {
            // The counter grows only while it is 20 or less, so at most 21 loads are requested.
            // This method never resets it and never sets interstitialLoading.
            if (activity.interstitialRetryCount <= 20 && !activity.interstitialLoading) {
                activity.interstitialRetryCount++;
                e_2 adRequestBuilder = new e_2();
                f_2 adRequest = new f_2(adRequestBuilder);
                a_2.a(
                        activity,
                        activity.getResources().getString(R.string.interstitialid),
                        adRequest,
                        new EngineerAdCallback2(activity, 1));
            }
        }
    }

    public static void loadBannerAd(Engineer_area activity) {
        if (activity.bannerContainer.isShown()) {
            // At most 16 banner requests are made, since the counter starts at 0 and must be 15 or
            // less. No request is made while adBreakPending is true.
            if (activity.bannerRetryCount <= 15 && !activity.adBreakPending) {
                activity.bannerRetryCount++;
                e_2 adRequestBuilder = new e_2();
                f_2 adRequest = new f_2(adRequestBuilder);
                // INVISIBLE, not GONE, so the ad view keeps its space in the layout while the
                // request loads.
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.a(adRequest);
                activity.adView.setAdListener(new EngineerAreaAdCallback(activity, 1));
            }
        }
    }

    // moves the content below the banner and remembers the banner height
    public static void updateBannerPadding(Engineer_area activity) {
        // This is an exact float comparison, so the padding, layout params and preference are only
        // written when the height really changed.
        if (activity.bannerHeight != activity.adHeight) {
            activity.bannerHeight = activity.adHeight;

            // Math.round turns the float height into whole pixels, so 50.6 becomes 51.
            activity.bannerContainer.setPadding(
                    0,
                    Math.round(activity.adHeight),
                    0,
                    0
            );

            TableLayout.LayoutParams paramsTable = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            paramsTable.weight = (float) 1.15;

            // This is 5 dp in pixels, so at a density of 2.0 it is 10 px, used on the left, right
            // and bottom.
            int margins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            paramsTable.setMargins(margins, 0, margins, margins);
            activity.allNumberButtons.setLayoutParams(paramsTable);

            SharedPreferences.Editor editor = activity.prefs.edit();
            // apply() writes in the background, so the stored value may reach disk after this
            // method returns.
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }
}
