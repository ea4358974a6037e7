/*
 * Turns text-field input into geometry results for three modes: a square's diagonal and side, a
 * right triangle's hypotenuse and second leg, and two scaled values of one side for a regular
 * shape, each written to result slots 8 and 9. Every calculation takes the same path: empty or
 * rejected field text becomes "0", symbols and commas are rewritten, text with an operator is
 * evaluated, the side is divided by the input-unit factor, the formula runs, and the result is
 * multiplied by an output-unit factor from the same table before formatResult rounds it. The view
 * arrays and spinner indices are shared state, and the view slots start as null, so they must be
 * filled before any calculate method runs. Static helpers also request banner and interstitial ads
 * with capped retries, resize the keyboard table when the banner height changes, and play a short
 * scale animation on a pressed view.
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
import android.widget.LinearLayout;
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

import app.base.m_2;

import app.listeners.CalcHelpers;
import app.listeners.TriangleAdCallback;
import app.listeners.TriangleCalculatorTask;

import o4.a_2;

import calc.AppState;
import calc.ExpressionEvaluator;

public class Engineer_triangle_calculator extends m_2 implements AdapterView.OnItemSelectedListener {
    public static final int INITIAL_VALUE = 0;
    public LinearLayout middleLayout;
    public LinearLayout bottomLayout;
    public LinearLayout angleRow;
    public TextView titleText;
    public float touchScale;
    public a_2 interstitialAd;
    public FrameLayout adContainer;
    public i_2 adView;
    public RelativeLayout bannerContainer;
    public Dialog dialog;
    public SharedPreferences pref;
    public ScrollView scrollView;
    public View panelView;
    public TableLayout keyboardTable;
    public TableRow areaRow;
    public TableRow perimeterRow;
    public TableRow imageRow;
    public ImageView areaImageView;
    public LinearLayout leftLayout;
    public LinearLayout centerLayout;
    public LinearLayout rightLayout;
    /**
     * Only read here, by loadBannerAdIfNeeded: once true, no further banner requests are made.
     */
    public boolean isBannerAdLoaded = false;
    /**
     * Target top padding for bannerContainer, in pixels; updateBannerHeightIfNeeded applies it
     * only when it differs from appliedBannerHeight, then copies it across.
     */
    public float bannerHeight = 0.0F;
    public float appliedBannerHeight = 0.0F;
    /**
     * Raised before each banner request; the guard refuses once it exceeds 15, so at most 16
     * requests are made (counts 0 through 15).
     */
    public int bannerRetryCount = 0;
    public boolean isInterstitialAdLoaded = false;
    /**
     * Same scheme for interstitial requests, with a cap of 21 attempts (counts 0 through 20).
     */
    public int interstitialRetryCount = 0;
    public String sep = "";
    public boolean sound = false;
    public boolean vibration = false;
    public int seperater = 2;
    public boolean checkbutton = true;
    public boolean Bannner_Ads = true;
    public int presetMode = 0;
    public int viewMode = 0;
    /**
     * Ten result slots; the calculations below write only slot 8 (the mode's formula) and slot 9
     * (the side or leg in the second output unit).
     */
    public final TextView[] resultTextViews = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Null until bound to views; the calculations read, and may rewrite, the first three fields.
     */
    public final EditText[] editTextFields = {null, null, null, null, null, null};
    public final Spinner[] spinners = {null, null, null, null};
    /**
     * Chosen unit per spinner, starting at {2, 0, 2, 2}: slot 0 picks the factor the input is
     * divided by, slot 2 the factor for result 8, slot 3 the factor for result 9. An index outside
     * 0 to 9 matches no case, leaving an input unchanged or a result at 0.0.
     */
    public final int[] selectedSpinnerIndices = {2, 0, 2, 2};
    /**
     * Working copies of the field text, rebuilt on every calculation; after the unit step they
     * hold values in the table's base unit, where factor index 0 is 1.
     */
    public final String[] userInputValues = {"", "", "", "", "", ""};
    public int activeField = 0;
    public boolean isEditing = false;
    public int shapeMode = 1;
    public final boolean[] userPressedKeyboard = {false, false, false, false, false, false};
    public final boolean[] squareUserPressedKeyboard = {false, false, false};
    public final boolean[] regularUserPressedKeyboard = {false, false, false};
    public boolean switching = false;
    public int switchCount = 0;
    public final ColorStateList[] _startColors = new ColorStateList[3];
    public final int[] _startTextColors = new int[3];
    public final boolean[] _flags = {true, true};
    public int _state = 0;
    public int _bState = 0;
    /**
     * Duration in milliseconds of every animation started by animateScale.
     */
    public int _speed = 50;
    public float _pressScale = 0.85F;

    // Rounds a decimal result to at most four fraction digits
    public static String formatResult(String s) {
        // String.valueOf on a Double always has a dot for finite values, so "5.0" and "1.0E-7" go
        // through formatNumber, while "NaN" and "Infinity" are returned untouched.
        return s.contains(".") ? CalcHelpers.formatNumber(s, CalcHelpers.createDecimalFormat("#", 4)) : s;
    }

    /**
     * region INTER AD
     */
    public static void loadInterstitialAdIfNeeded(Engineer_triangle_calculator activity) {
        // Requests only while the banner container is on screen, at most 21 times, and never after
        // isInterstitialAdLoaded becomes true; the count rises before the request, so a failed
        // attempt still uses up one try.
        if (!activity.bannerContainer.isShown() || activity.interstitialRetryCount > 20 || activity.isInterstitialAdLoaded)
            return;

        activity.interstitialRetryCount++;
        // A fresh request is built per attempt; the ad unit id comes from the interstitialid
        // string resource, and the callback receives this screen and the value 1.
        f_2 adRequest = new f_2(new e_2());
        a_2.a(activity, activity.getResources().getString(R.string.interstitialid),
                adRequest, new TriangleAdCallback(activity, 1));
    }
    /** endregion */

    /**
     * region BANNER AD
     */
    public static void updateBannerHeightIfNeeded(Engineer_triangle_calculator activity) {
        // Exact float comparison: any change, even a fraction of a pixel, triggers a new layout
        // and a preferences write, while an unchanged height returns at once, so repeated calls
        // cost nothing.
        if (activity.appliedBannerHeight == activity.bannerHeight) return;

        activity.appliedBannerHeight = activity.bannerHeight;
        // Padding needs whole pixels, so a height of 50.6 becomes 51 pixels of top padding.
        activity.bannerContainer.setPadding(0, Math.round(activity.appliedBannerHeight), 0, 0);

        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT);

        // A new params object replaces the table's previous one, so size, weight and margins are
        // all set again on every change.
        params.weight = 1.15f;
        // The 5 dp margin is converted through the display density and truncated by the cast: at
        // density 2.75 it is 13.75, stored as 13. The top margin stays 0 while left, right and
        // bottom get this value.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
        params.setMargins(margin, 0, margin, margin);

        activity.keyboardTable.setLayoutParams(params);

        // Keeps the applied height under banner_height_st; apply() writes asynchronously, so this
        // does not block the UI thread.
        SharedPreferences.Editor editor = activity.pref.edit();
        editor.putFloat("banner_height_st", activity.appliedBannerHeight);
        editor.apply();
    }

    public static void loadBannerAdIfNeeded(Engineer_triangle_calculator activity) {
        // Same guard as the interstitial loader, with a cap of 16 banner requests (counts 0
        // through 15).
        if (!activity.bannerContainer.isShown() || activity.bannerRetryCount > 15 || activity.isBannerAdLoaded) return;

        activity.bannerRetryCount++;
        f_2 adRequest = new f_2(new e_2());
        // Nothing in this method makes the view visible again after a request.
        activity.adView.setVisibility(View.INVISIBLE); // Hide initially
        activity.adView.a(adRequest);
        // The listener is attached after the load call; it receives this screen and the value 1.
        activity.adView.setAdListener(new TriangleCalculatorTask(activity, 1));
    }
    /** endregion */

    public static void animateScale(Engineer_triangle_calculator activity, View view, float wf, float hf) {
        // A running animation is cancelled first, and every new scale starts from 1, so a rapid
        // second press jumps back to full size before shrinking again.
        Animation anim = view.getAnimation();
        if (anim != null && !anim.hasEnded()) anim.cancel();
        // Pivots are absolute pixels at the centre of the view's current size: a 200 by 100 view
        // scales around (100, 50), while a view not yet laid out has size 0 and scales around its
        // top-left corner.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        ScaleAnimation scale = new ScaleAnimation(
                1f, wf, 1f, hf,
                ScaleAnimation.ABSOLUTE, pivotX,
                ScaleAnimation.ABSOLUTE, pivotY
        );
        scale.setDuration(activity._speed);
        // fillAfter keeps the final wf by hf scale after the animation ends, so a view shrunk to
        // 0.85 stays shrunk until a later animation replaces it.
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    //region Calculation Functions

    // Calculate results for SQUARE mode
    public final void calculateSquare() {
        int i;

        // Ensure only valid inputs are processed; set invalid or missing values to "0"
        for (i = 0; i < 3; i++) {
            // An empty field gets "0" first, so the text read next is never empty.
            if (editTextFields[i].length() == 0) {
                editTextFields[i].setText("0");
            }
            String s1 = editTextFields[i].getText().toString();
            final String decimal = ".";
            // A field is reset to "0" when pt0.j gives 2 or more and the text has no operator
            // character; text containing an operator is left for the evaluator in the next loop.
            if (pt0.j(s1, decimal, "", s1.length()) >= 2 && !s1.matches(".*[÷×*/+-].*")) {
                editTextFields[i].setText("0");
            }
        }

        // Convert inputs (π, commas, ÷, ×) to numeric format
        for (i = 0; i < 3; i++) {
            userInputValues[i] = editTextFields[i].getText().toString();
            // π becomes a fixed decimal and commas are dropped before the operator check, so
            // "1,000" is read as 1000.
            userInputValues[i] = userInputValues[i].replaceAll("π", "3.141592653");
            userInputValues[i] = userInputValues[i].replaceAll(",", "");
            userInputValues[i] = userInputValues[i].replaceAll("÷", "/");
            userInputValues[i] = userInputValues[i].replaceAll("×", "*");

            // Evaluate arithmetic expression if needed
            if (userInputValues[i].matches(".*[÷×*/+-].*")) {
                String value = String.valueOf(new ExpressionEvaluator(userInputValues[i]).evaluate());
                userInputValues[i] = trimDecimal(value);
                // The field is overwritten with the evaluated value, so the expression text is
                // replaced on screen by its result.
                editTextFields[i].setText(formattingGroup(userInputValues[i]));
            }
        }

        // Apply the input unit factor
        switch (selectedSpinnerIndices[0]) {
            case 0:
                userInputValues[0] = userInputValues[0];
                break;
            case 1:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.1);
                break;
            case 2:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.001);
                break;
            case 3:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 1e-06);
                break;
            case 4:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.0393700787);
                break;
            case 5:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.0032808399);
                break;
            case 6:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.0010936133);
                break;
            case 7:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 6.21371192e-07);
                break;
            case 8:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 4.97096954e-05);
                break;
            case 9:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 4.97096954e-06);
                break;
        }

        // Side times √2, converted to the selected output unit
        Double result = 0.0;
        // With side 10 in the base unit and output index 0, the diagonal is 14.142135623730951,
        // which formatResult shortens to 14.1421.
        Double diagonal = CalcHelpers.multiplyStringAsDouble(userInputValues[0], 1.4142135623730951);
        // No default branch: an output index outside 0 to 9 leaves result at the 0.0 set above.
        switch (selectedSpinnerIndices[2]) {
            case 0:
                result = diagonal;
                break;
            case 1:
                result = diagonal * 0.1;
                break;
            case 2:
                result = diagonal * 0.001;
                break;
            case 3:
                result = diagonal * 1e-06;
                break;
            case 4:
                result = diagonal * 0.0393700787;
                break;
            case 5:
                result = diagonal * 0.0032808399;
                break;
            case 6:
                result = diagonal * 0.0010936133;
                break;
            case 7:
                result = diagonal * 6.21371192e-07;
                break;
            case 8:
                result = diagonal * 4.97096954e-05;
                break;
            case 9:
                result = diagonal * 4.97096954e-06;
                break;
        }
        String s = formatResult(String.valueOf(result));
        resultTextViews[8].setText(formattingGroup(s));

        // Side converted to the selected output unit
        result = 0.0;
        // If the converted string is not a number, parseDouble throws NumberFormatException after
        // result 8 has already been shown.
        Double value = Double.parseDouble(userInputValues[0]);
        switch (selectedSpinnerIndices[3]) {
            case 0:
                result = value;
                break;
            case 1:
                result = value * 0.1;
                break;
            case 2:
                result = value * 0.001;
                break;
            case 3:
                result = value * 1e-06;
                break;
            case 4:
                result = value * 0.0393700787;
                break;
            case 5:
                result = value * 0.0032808399;
                break;
            case 6:
                result = value * 0.0010936133;
                break;
            case 7:
                result = value * 6.21371192e-07;
                break;
            case 8:
                result = value * 4.97096954e-05;
                break;
            case 9:
                result = value * 4.97096954e-06;
                break;
        }
        s = formatResult(String.valueOf(result));
        resultTextViews[9].setText(formattingGroup(s));
    }

    // Calculate results for RIGHT TRIANGLE mode
    public final void calculateRightTriangle() {
        int i;

        // Ensure only valid inputs are processed; set invalid or missing values to "0"
        for (i = 0; i < 3; i++) {
            if (editTextFields[i].length() == 0) {
                editTextFields[i].setText("0");
            }
            String s1 = editTextFields[i].getText().toString();
            final String decimal = ".";
            // Same reset rule as the square mode.
            if (pt0.j(s1, decimal, "", s1.length()) >= 2 && !s1.matches(".*[÷×*/+-].*")) {
                editTextFields[i].setText("0");
            }
        }

        // Convert inputs (π, commas, ÷, ×) to numeric format
        for (i = 0; i < 3; i++) {
            userInputValues[i] = editTextFields[i].getText().toString();
            userInputValues[i] = userInputValues[i].replaceAll("π", "3.141592653");
            userInputValues[i] = userInputValues[i].replaceAll(",", "");
            userInputValues[i] = userInputValues[i].replaceAll("÷", "/");
            userInputValues[i] = userInputValues[i].replaceAll("×", "*");

            // Evaluate arithmetic expression if needed
            if (userInputValues[i].matches(".*[÷×*/+-].*")) {
                String value = String.valueOf(new ExpressionEvaluator(userInputValues[i]).evaluate());
                userInputValues[i] = trimDecimal(value);
                editTextFields[i].setText(formattingGroup(userInputValues[i]));
            }
        }

        // Apply the input unit factor to both legs
        for (i = 0; i < 2; i++) {
            switch (selectedSpinnerIndices[0]) {
                case 0:
                    userInputValues[i] = userInputValues[i];
                    break;
                case 1:
                    userInputValues[i] = CalcHelpers.divideAsString(userInputValues[i], 0.1);
                    break;
                case 2:
                    userInputValues[i] = CalcHelpers.divideAsString(userInputValues[i], 0.001);
                    break;
                case 3:
                    userInputValues[i] = CalcHelpers.divideAsString(userInputValues[i], 1e-06);
                    break;
                case 4:
                    userInputValues[i] = CalcHelpers.divideAsString(userInputValues[i], 0.0393700787);
                    break;
                case 5:
                    userInputValues[i] = CalcHelpers.divideAsString(userInputValues[i], 0.0032808399);
                    break;
                case 6:
                    userInputValues[i] = CalcHelpers.divideAsString(userInputValues[i], 0.0010936133);
                    break;
                case 7:
                    userInputValues[i] = CalcHelpers.divideAsString(userInputValues[i], 6.21371192e-07);
                    break;
                case 8:
                    userInputValues[i] = CalcHelpers.divideAsString(userInputValues[i], 4.97096954e-05);
                    break;
                case 9:
                    userInputValues[i] = CalcHelpers.divideAsString(userInputValues[i], 4.97096954e-06);
                    break;
            }
        }

        // Hypotenuse from both legs
        Double result = 0.0;
        // Pythagoras on the base-unit legs: legs 3 and 4 give √(9 + 16) = 5.0. Squaring comes
        // before the root, so legs above about 1e154 in base units overflow to Infinity.
        Double hypotenuse = Math.sqrt((Double.parseDouble(userInputValues[0]) * Double.parseDouble(userInputValues[0])) + (Double.parseDouble(userInputValues[1]) * Double.parseDouble(userInputValues[1])));
        switch (selectedSpinnerIndices[2]) {
            case 0:
                result = hypotenuse;
                break;
            case 1:
                result = hypotenuse * 0.1;
                break;
            case 2:
                result = hypotenuse * 0.001;
                break;
            case 3:
                result = hypotenuse * 1e-06;
                break;
            case 4:
                result = hypotenuse * 0.0393700787;
                break;
            case 5:
                result = hypotenuse * 0.0032808399;
                break;
            case 6:
                result = hypotenuse * 0.0010936133;
                break;
            case 7:
                result = hypotenuse * 6.21371192e-07;
                break;
            case 8:
                result = hypotenuse * 4.97096954e-05;
                break;
            case 9:
                result = hypotenuse * 4.97096954e-06;
                break;
        }
        String s = formatResult(String.valueOf(result));
        resultTextViews[8].setText(formattingGroup(s));

        // Second leg converted to the selected output unit
        result = 0.0;
        // The second leg, already in base units, is shown in spinner 3's unit: leg 4 at index 1
        // gives 4 × 0.1 = 0.4.
        Double value = Double.parseDouble(userInputValues[1]);
        switch (selectedSpinnerIndices[3]) {
            case 0:
                result = value;
                break;
            case 1:
                result = value * 0.1;
                break;
            case 2:
                result = value * 0.001;
                break;
            case 3:
                result = value * 1e-06;
                break;
            case 4:
                result = value * 0.0393700787;
                break;
            case 5:
                result = value * 0.0032808399;
                break;
            case 6:
                result = value * 0.0010936133;
                break;
            case 7:
                result = value * 6.21371192e-07;
                break;
            case 8:
                result = value * 4.97096954e-05;
                break;
            case 9:
                result = value * 4.97096954e-06;
                break;
        }
        s = formatResult(String.valueOf(result));
        resultTextViews[9].setText(formattingGroup(s));
    }

    // Calculate results for REGULAR SHAPE mode
    public final void calculateRegularShape() {
        // Raises the shared AppState.calculating flag before any field is touched; nothing in this
        // method clears it.
        AppState.calculating = true;
        int i;

        for (i = 0; i < 3; i++) {
            if (editTextFields[i].length() == 0) editTextFields[i].setText("0");

            String s1 = editTextFields[i].getText().toString();
            String decimal = ".";

            // Same reset rule as the other modes.
            if (pt0.j(s1, decimal, "", s1.length()) >= 2 && !s1.matches(".*[÷×*/+-].*")) {
                editTextFields[i].setText("0"); // Set invalid input to "0"
            }
        }

        for (i = 0; i < 3; i++) {
            userInputValues[i] = editTextFields[i].getText().toString();
            userInputValues[i] = userInputValues[i].replaceAll("π", "3.141592653");
            userInputValues[i] = userInputValues[i].replaceAll(",", "");
            userInputValues[i] = userInputValues[i].replaceAll("÷", "/");
            userInputValues[i] = userInputValues[i].replaceAll("×", "*");

            // Evaluate expressions
            if (userInputValues[i].matches(".*[÷×*/+-].*")) {
                String value = String.valueOf(new ExpressionEvaluator(userInputValues[i]).evaluate());
                userInputValues[i] = trimDecimal(value); // Format number
                editTextFields[i].setText(formattingGroup(userInputValues[i]));
            }
        }

        // Apply the input unit factor
        switch (selectedSpinnerIndices[0]) {
            case 0:
                userInputValues[0] = userInputValues[0];
                break;
            case 1:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.1);
                break;
            case 2:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.001);
                break;
            case 3:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 1e-06);
                break;
            case 4:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.0393700787);
                break;
            case 5:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.0032808399);
                break;
            case 6:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 0.0010936133);
                break;
            case 7:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 6.21371192e-07);
                break;
            case 8:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 4.97096954e-05);
                break;
            case 9:
                userInputValues[0] = CalcHelpers.divideAsString(userInputValues[0], 4.97096954e-06);
                break;
        }

        Double result = 0.0;
        // The halving and doubling cancel, so this is the side times 1.7013016167: side 10 gives
        // 17.013016167 before output conversion.
        Double first = (Double.parseDouble(userInputValues[0]) / 2.0) * 1.7013016167 * 2.0;

        // Convert to the selected output unit
        switch (selectedSpinnerIndices[2]) {
            case 0:
                result = first;
                break;
            case 1:
                result = first * 0.1;
                break;
            case 2:
                result = first * 0.001;
                break;
            case 3:
                result = first * 1e-06;
                break;
            case 4:
                result = first * 0.0393700787;
                break;
            case 5:
                result = first * 0.0032808399;
                break;
            case 6:
                result = first * 0.0010936133;
                break;
            case 7:
                result = first * 6.21371192e-07;
                break;
            case 8:
                result = first * 4.97096954e-05;
                break;
            case 9:
                result = first * 4.97096954e-06;
                break;
        }
        String s = formatResult(String.valueOf(result));
        resultTextViews[8].setText(formattingGroup(s));

        // Reset so an unmatched spinner-3 index shows 0.0 instead of the first value.
        result = 0.0;
        // Same shape with 1.37638192047: side 10 gives 13.7638192047 before conversion by spinner
        // 3.
        Double second = (Double.parseDouble(userInputValues[0]) / 2.0) * 1.37638192047 * 2.0;

        switch (selectedSpinnerIndices[3]) {
            case 0:
                result = second;
                break;
            case 1:
                result = second * 0.1;
                break;
            case 2:
                result = second * 0.001;
                break;
            case 3:
                result = second * 1e-06;
                break;
            case 4:
                result = second * 0.0393700787;
                break;
            case 5:
                result = second * 0.0032808399;
                break;
            case 6:
                result = second * 0.0010936133;
                break;
            case 7:
                result = second * 6.21371192e-07;
                break;
            case 8:
                result = second * 4.97096954e-05;
                break;
            case 9:
                result = second * 4.97096954e-06;
                break;
        }
        s = formatResult(String.valueOf(result));
        resultTextViews[9].setText(formattingGroup(s));
    }

    //endregion
}
