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

import com.google.android.gms.internal.ads.ScreenHelpers;


import app.listeners.CalcHelpers;
import app.listeners.TriangleAdCallback;
import app.listeners.TriangleCalculatorTask;



import app.base.BaseActivity;
import android.widget.Toast;
import app.listeners.ViewUtils;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.view.Window;
import android.widget.Button;
import app.listeners.ActivityHelpers;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import com.airbnb.lottie.LottieAnimationView;
import app.util.ExportUtils;
import android.content.ClipData;
import android.content.ClipboardManager;
import expression.ExpressionEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.MobileAds;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.ScrollToBottomTask3;
import app.listeners.TipClickListener;
import state.AppState;
import app.listeners.TriangleDialogClickListener;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;
import androidx.annotation.NonNull;
import app.listeners.ShareScreenshotTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.ButtonTouchListener;
import util.TextJoiner;
import arith.DoubleOps;
import app.math.BoxedMath;
import app.listeners.BackPressCallback;
import com.google.android.gms.ads.AdSize;
import app.base.ClickDispatcher;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class Engineer_triangle_calculator extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public static final int INITIAL_VALUE = 0;
    public LinearLayout middleLayout;
    public LinearLayout bottomLayout;
    public LinearLayout angleRow;
    public TextView titleText;
    public float touchScale;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdView adView;
    public RelativeLayout bannerContainer;
    public Dialog dialog;
    public SharedPreferences pref;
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
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid),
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
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // Nothing in this method makes the view visible again after a request.
        activity.adView.setVisibility(View.INVISIBLE); // Hide initially
        activity.adView.loadAd(adRequest);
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
            // A field is reset to "0" when ScreenHelpers.countRemoved gives 2 or more and the text has no operator
            // character; text containing an operator is left for the evaluator in the next loop.
            if (ScreenHelpers.countRemoved(s1, decimal, "", s1.length()) >= 2 && !s1.matches(".*[÷×*/+-].*")) {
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
                editTextFields[i].setText(formatNumber(userInputValues[i]));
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
        resultTextViews[8].setText(formatNumber(s));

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
        resultTextViews[9].setText(formatNumber(s));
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
            if (ScreenHelpers.countRemoved(s1, decimal, "", s1.length()) >= 2 && !s1.matches(".*[÷×*/+-].*")) {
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
                editTextFields[i].setText(formatNumber(userInputValues[i]));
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
        resultTextViews[8].setText(formatNumber(s));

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
        resultTextViews[9].setText(formatNumber(s));
    }

    // Calculate results for REGULAR SHAPE mode
    public final void calculateRegularShape() {
        // Raises the shared AppState.degreeMode flag before any field is touched; nothing in this
        // method clears it.
        AppState.degreeMode = true;
        int i;

        for (i = 0; i < 3; i++) {
            if (editTextFields[i].length() == 0) editTextFields[i].setText("0");

            String s1 = editTextFields[i].getText().toString();
            String decimal = ".";

            // Same reset rule as the other modes.
            if (ScreenHelpers.countRemoved(s1, decimal, "", s1.length()) >= 2 && !s1.matches(".*[÷×*/+-].*")) {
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
                editTextFields[i].setText(formatNumber(userInputValues[i]));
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
        resultTextViews[8].setText(formatNumber(s));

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
        resultTextViews[9].setText(formatNumber(s));
    }
	/**
	 * groupDigits inserts this between digit groups and moves its insert index as if it is exactly
	 * one character long; it starts empty until assigned.
	 */
	public String groupSeparator = "";
	/**
	 * A value of 1 selects groups of three digits; any other value, including the starting 2,
	 * selects the 3,2,2 layout.
	 */
	public int groupingStyle = 2;

	/**
	 * Only slots 8 (perimeter) and 9 (area) are written here, so those two must be non-null before
	 * either calculate method runs.
	 */
	public final TextView[] result_view = resultTextViews;
	/**
	 * The calculate methods read and rewrite slots 0 to 2, so a null in any of those throws
	 * NullPointerException.
	 */
	public final EditText[] view = editTextFields;
	/**
	 * Index 0 picks the unit of the entered length, index 2 the perimeter output unit and index 3
	 * the area output unit, each 0 to 9 to match the switch cases; index 1 is not read here.
	 */
	public final int[] unit_position = selectedSpinnerIndices;
	/**
	 * This is scratch space that is overwritten on every run; only index 0 feeds the results.
	 */
	public final String[] unit_value = {"", "", "", "", "", ""};

	public final void calculateEquilateral(){
		// The flag is raised at the start and is not cleared anywhere in this method.
		AppState.degreeMode = true;
		// Empty fields become "0" so the parsing steps below always have a number to work on.
		for (int i=0;i<3;i++) { if (view[i].length() == 0) { view[i].setText("0"); }}
		for (int i=0;i<3;i++){
			// A field is reset to "0" when ScreenHelpers.countRemoved returns 2 or more for its text and the text holds
			// none of ÷ × * / + -.
			if (ScreenHelpers.countRemoved(view[i].getText().toString(), ".", "", view[i].getText().toString().length()) >= 2 && !view[i].getText().toString().matches(".*[÷×*/+-].*")) {
				view[i].setText("0");
			}
		}

		// === converting to correct value === //
		for (int i=0;i<3;i++){
			// π becomes a literal and commas are stripped so that grouped display text parses,
			// while ÷ and × become operators the evaluator reads.
			unit_value[i] = (String.valueOf(view[i].getText()));
			unit_value[i] = unit_value[i].replaceAll("π","3.141592653");
			unit_value[i] = unit_value[i].replaceAll(",", "");
			unit_value[i] = unit_value[i].replaceAll("÷", "/");
			unit_value[i] = unit_value[i].replaceAll("×", "*");
			// The class includes '-', so a plain negative number such as "-5" also goes through
			// the evaluator, and the result is written back to the field in display form.
			if(unit_value[i].matches(".*[÷×*/+-].*")){
				unit_value[i] = String.valueOf(new ExpressionEvaluator(unit_value[i]).evaluate());
				unit_value[i] = trimDecimal(unit_value[i]);
				view[i].setText(formatNumber(unit_value[i]));
			}
		}
		// convert the entered length from the selected input unit to the base unit
		switch (unit_position[0]) {
			case 0:
				unit_value[0] = (unit_value[0]);
				break;
			case 1:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-1);
				break;
			case 2:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-3);
				break;
			case 3:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-6);
				break;
			case 4:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 3.93700787E-2);
				break;
			case 5:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 3.2808399E-3);
				break;
			case 6:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1.0936133E-3);
				break;
			case 7:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 6.21371192E-7);
				break;
			case 8:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 4.97096954E-5);
				break;
			case 9:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 4.97096954E-6);
				break;
		}

		double perimeter = 0;
		// The perimeter is the side times 2.0; a side of 5 at input and output index 0 gives 10.
		perimeter = CalcHelpers.multiplyStringAsDouble(unit_value[0], 2.0);

		// convert the result to the selected output unit; an unknown unit gives 0
		switch (unit_position[2]) {
			case 0:
				perimeter = perimeter;
				break;
			case 1:
				perimeter = perimeter * 1E-1;
				break;
			case 2:
				perimeter = perimeter * 1E-3;
				break;
			case 3:
				perimeter = perimeter * 1E-6;
				break;
			case 4:
				perimeter = perimeter * 3.93700787E-2;
				break;
			case 5:
				perimeter = perimeter * 3.2808399E-3;
				break;
			case 6:
				perimeter = perimeter * 1.0936133E-3;
				break;
			case 7:
				perimeter  = perimeter * 6.21371192E-7;
				break;
			case 8:
				perimeter = perimeter * 4.97096954E-5;
				break;
			case 9:
				perimeter = perimeter * 4.97096954E-6;
				break;
			default:
				perimeter = 0;
				break;
		}
		// The double is turned into text, trimmed and grouped before it is shown.
		String mActualAnswer = String.valueOf(perimeter);
		mActualAnswer = formatResult(mActualAnswer);
		result_view[8].setText(formatNumber(mActualAnswer));

		double area = 0;

		// Double.parseDouble throws NumberFormatException if unit_value[0] is not numeric text.
		// For a side of 1 at index 0, the area is 1 × 0.8660254037844386 × 2 ≈ 1.7320508.
		area = Double.parseDouble(unit_value[0]) * 0.8660254037844386 * 2;

		// The area is scaled by the same factor table as the perimeter, but the index comes from
		// unit_position[3].
		switch (unit_position[3]) {
			case 0:
				area = area;
				break;
			case 1:
				area = area * 1E-1;
				break;
			case 2:
				area = area * 1E-3;
				break;
			case 3:
				area = area * 1E-6;
				break;
			case 4:
				area = area * 3.93700787E-2;
				break;
			case 5:
				area = area * 3.2808399E-3;
				break;
			case 6:
				area = area * 1.0936133E-3;
				break;
			case 7:
				area  = area * 6.21371192E-7;
				break;
			case 8:
				area = area * 4.97096954E-5;
				break;
			case 9:
				area = area * 4.97096954E-6;
				break;
			default:
				area = 0;
				break;
		}
		String mActualAnswer2 = String.valueOf(area);
		mActualAnswer2 = formatResult(mActualAnswer2);
		result_view[9].setText(formatNumber(mActualAnswer2));
	}

	/**
	 * This uses the same input pipeline and unit tables as calculateEquilateral, and only the two
	 * formulas differ, so a change to any shared step belongs in both methods.
	 */
	public final void calculateIsosceles(){
		AppState.degreeMode = true;
		for (int i=0;i<3;i++) { if (view[i].length() == 0) { view[i].setText("0"); }}
		for (int i=0;i<3;i++){
			if (ScreenHelpers.countRemoved(view[i].getText().toString(), ".", "", view[i].getText().toString().length()) >= 2 && !view[i].getText().toString().matches(".*[÷×*/+-].*")) {
				view[i].setText("0");
			}
		}

		// === converting to correct value === //
		for (int i=0;i<3;i++){
			unit_value[i] = (String.valueOf(view[i].getText()));
			unit_value[i] = unit_value[i].replaceAll("π","3.141592653");
			unit_value[i] = unit_value[i].replaceAll(",", "");
			unit_value[i] = unit_value[i].replaceAll("÷", "/");
			unit_value[i] = unit_value[i].replaceAll("×", "*");
			if(unit_value[i].matches(".*[÷×*/+-].*")){
				unit_value[i] = String.valueOf(new ExpressionEvaluator(unit_value[i]).evaluate());
				unit_value[i] = trimDecimal(unit_value[i]);
				view[i].setText(formatNumber(unit_value[i]));
			}
		}
		// convert the entered length from the selected input unit to the base unit
		switch (unit_position[0]) {
			case 0:
				unit_value[0] = (unit_value[0]);
				break;
			case 1:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-1);
				break;
			case 2:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-3);
				break;
			case 3:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1E-6);
				break;
			case 4:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 3.93700787E-2);
				break;
			case 5:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 3.2808399E-3);
				break;
			case 6:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 1.0936133E-3);
				break;
			case 7:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 6.21371192E-7);
				break;
			case 8:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 4.97096954E-5);
				break;
			case 9:
				unit_value[0] = CalcHelpers.divideAsString(unit_value[0], 4.97096954E-6);
				break;
		}

		double perimeter = 0;
		// The converted side is divided by the constant and doubled; a side of 1 at index 0 gives
		// 1 / 0.76536686472 × 2 ≈ 2.6131.
		perimeter = Double.parseDouble(unit_value[0]) / 0.76536686472 * 2;

		// convert the result to the selected output unit; an unknown unit gives 0
		switch (unit_position[2]) {
			case 0:
				perimeter = perimeter;
				break;
			case 1:
				perimeter = perimeter * 1E-1;
				break;
			case 2:
				perimeter = perimeter * 1E-3;
				break;
			case 3:
				perimeter = perimeter * 1E-6;
				break;
			case 4:
				perimeter = perimeter * 3.93700787E-2;
				break;
			case 5:
				perimeter = perimeter * 3.2808399E-3;
				break;
			case 6:
				perimeter = perimeter * 1.0936133E-3;
				break;
			case 7:
				perimeter  = perimeter * 6.21371192E-7;
				break;
			case 8:
				perimeter = perimeter * 4.97096954E-5;
				break;
			case 9:
				perimeter = perimeter * 4.97096954E-6;
				break;
			default:
				perimeter = 0;
				break;
		}
		String mActualAnswer = String.valueOf(perimeter);
		mActualAnswer = formatResult(mActualAnswer);
		result_view[8].setText(formatNumber(mActualAnswer));

		double area = 0;

		// A side of 1 at index 0 gives 1 / 0.82842712474 × 2 ≈ 2.4142.
		area = Double.parseDouble(unit_value[0]) / 0.82842712474 * 2;

		switch (unit_position[3]) {
			case 0:
				area = area;
				break;
			case 1:
				area = area * 1E-1;
				break;
			case 2:
				area = area * 1E-3;
				break;
			case 3:
				area = area * 1E-6;
				break;
			case 4:
				area = area * 3.93700787E-2;
				break;
			case 5:
				area = area * 3.2808399E-3;
				break;
			case 6:
				area = area * 1.0936133E-3;
				break;
			case 7:
				area  = area * 6.21371192E-7;
				break;
			case 8:
				area = area * 4.97096954E-5;
				break;
			case 9:
				area = area * 4.97096954E-6;
				break;
			default:
				area = 0;
				break;
		}
		String mActualAnswer2 = String.valueOf(area);
		mActualAnswer2 = formatResult(mActualAnswer2);
		result_view[9].setText(formatNumber(mActualAnswer2));
	}

	/**
	 * Separators are inserted into the integer part, and the decimal part after '.' is left as it
	 * is. The layout of the first group is chosen from the integer length, and the loops step over
	 * the string as it grows.
	 */
	public final String groupDigits(String input) {
		String output = input;
		StringBuilder sb = new StringBuilder(input);
		// The integer part is the count of characters before the first '.', or the whole string
		// when there is none, so a leading sign is counted too.
		int integerLength = input.contains(".") ? input.indexOf(".") : input.length();

		if (groupingStyle == 1) {
			// International Style (3,3,3...)
			if (integerLength >= 0 && integerLength <= 3) {
				// An empty integer part gets a leading zero, so ".5" becomes "0.5"; one to three
				// characters come back unchanged.
				return integerLength == 0 ? CalcHelpers.insertAtIndex(input, 0, "0") : output;
			}
			// Lengths 4, 7, … 100 start with a one-digit group. The step of 4 covers three digits
			// plus the separator just inserted, and integerLength++ keeps the bound in line with
			// the longer string. "1234567" becomes "1,234567", then "1,234,567".
			if (integerLength == 4 || integerLength == 7 || integerLength == 10 || integerLength == 13 || integerLength == 16 || integerLength == 19 || integerLength == 22 || integerLength == 25 || integerLength == 28 || integerLength == 31 || integerLength == 34 || integerLength == 37 || integerLength == 40 || integerLength == 43 || integerLength == 46 || integerLength == 49 || integerLength == 52 || integerLength == 55 || integerLength == 58 || integerLength == 61 || integerLength == 64 || integerLength == 67 || integerLength == 70 || integerLength == 73 || integerLength == 76 || integerLength == 79 || integerLength == 82 || integerLength == 85 || integerLength == 88 || integerLength == 91 || integerLength == 94 || integerLength == 97 || integerLength == 100) {
				for (int i = 1; i < integerLength; i += 4, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				return output;
			} else if (integerLength == 5 || integerLength == 8 || integerLength == 11 || integerLength == 14 || integerLength == 17 || integerLength == 20 || integerLength == 23 || integerLength == 26 || integerLength == 29 || integerLength == 32 || integerLength == 35 || integerLength == 38 || integerLength == 41 || integerLength == 44 || integerLength == 47 || integerLength == 50 || integerLength == 53 || integerLength == 56 || integerLength == 59 || integerLength == 62 || integerLength == 65 || integerLength == 68 || integerLength == 71 || integerLength == 74 || integerLength == 77 || integerLength == 80 || integerLength == 83 || integerLength == 86 || integerLength == 89 || integerLength == 92 || integerLength == 95 || integerLength == 98 || integerLength == 101) {
				for (int i = 2; i < integerLength; i += 4, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				return output;
			} else if (integerLength == 6 || integerLength == 9 || integerLength == 12 || integerLength == 15 || integerLength == 18 || integerLength == 21 || integerLength == 24 || integerLength == 27 || integerLength == 30 || integerLength == 33 || integerLength == 36 || integerLength == 39 || integerLength == 42 || integerLength == 45 || integerLength == 48 || integerLength == 51 || integerLength == 54 || integerLength == 57 || integerLength == 60 || integerLength == 63 || integerLength == 66 || integerLength == 69 || integerLength == 72 || integerLength == 75 || integerLength == 78 || integerLength == 81 || integerLength == 84 || integerLength == 87 || integerLength == 90 || integerLength == 93 || integerLength == 96 || integerLength == 99 || integerLength == 102) {
				for (int i = 3; i < integerLength; i += 4, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				return output;
			}
		} else {
			// Indian Style (3,2,2...)
			if (integerLength >= 0 && integerLength <= 3) {
				return integerLength == 0 ? CalcHelpers.insertAtIndex(input, 0, "0") : output;
			}

			// For even lengths the loop puts a separator after every two digits starting at index
			// 1, and the one before the last digit is then deleted so that the final group holds
			// three. "123456" becomes "1,23,45,6", and deleting index 7 gives "1,23,456".
			if (integerLength == 4 || integerLength == 6 || integerLength == 8 || integerLength == 10 || integerLength == 12 || integerLength == 14 || integerLength == 16 || integerLength == 18 || integerLength == 20 || integerLength == 22 || integerLength == 24 || integerLength == 26 || integerLength == 28 || integerLength == 30 || integerLength == 32 || integerLength == 34 || integerLength == 36 || integerLength == 38 || integerLength == 40 || integerLength == 42 || integerLength == 44 || integerLength == 46 || integerLength == 48 || integerLength == 50 || integerLength == 52 || integerLength == 54 || integerLength == 56 || integerLength == 58 || integerLength == 60 || integerLength == 62 || integerLength == 64 || integerLength == 66 || integerLength == 68 || integerLength == 70 || integerLength == 72 || integerLength == 74 || integerLength == 76 || integerLength == 78 || integerLength == 80 || integerLength == 82 || integerLength == 84 || integerLength == 86 || integerLength == 88 || integerLength == 90 || integerLength == 92 || integerLength == 94 || integerLength == 96 || integerLength == 98 || integerLength == 100) {
				for (int i = 1; i < integerLength; i += 3, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				if (!output.contains(".")) {
					integerLength = output.length() - 2;
				} else {
					// The index two places before '.' holds the separator that splits off the last
					// digit: "1234.5" becomes "1,23,4.5", and deleting index 4 gives "1,234.5".
					integerLength = output.indexOf(".") - 2;
				}
				sb.deleteCharAt(integerLength);
				output = sb.toString();
				return output;
			} else if (integerLength == 5 || integerLength == 7 || integerLength == 9 || integerLength == 11 || integerLength == 13 || integerLength == 15 || integerLength == 17 || integerLength == 19 || integerLength == 21 || integerLength == 23 || integerLength == 25 || integerLength == 27 || integerLength == 29 || integerLength == 31 || integerLength == 33 || integerLength == 35 || integerLength == 37 || integerLength == 39 || integerLength == 41 || integerLength == 43 || integerLength == 45 || integerLength == 47 || integerLength == 49 || integerLength == 51 || integerLength == 53 || integerLength == 55 || integerLength == 57 || integerLength == 59 || integerLength == 61 || integerLength == 63 || integerLength == 65 || integerLength == 67 || integerLength == 69 || integerLength == 71 || integerLength == 73 || integerLength == 75 || integerLength == 77 || integerLength == 79 || integerLength == 81 || integerLength == 83 || integerLength == 85 || integerLength == 87 || integerLength == 89 || integerLength == 91 || integerLength == 93 || integerLength == 95 || integerLength == 97 || integerLength == 99 || integerLength == 101) {
				// Odd lengths start with a two-digit group: "12345" becomes "12,34,5", and
				// deleting index 5 gives "12,345".
				for (int i = 2; i < integerLength; i += 3, integerLength++) { sb.insert(i, groupSeparator); output = sb.toString(); }
				if (!output.contains(".")) {
					integerLength = output.length() - 2;
				} else {
					integerLength = output.indexOf(".") - 2;
				}
				sb.deleteCharAt(integerLength);
				output = sb.toString();
				return output;
			}
		}

		// This is reached only when the integer part is longer than the listed lengths, which is
		// over 102 characters in style 1 and over 101 otherwise.
		return "";
	}

	/**
	 * Text without '.' comes back as it is; other text is formatted with
	 * CalcHelpers.formatWithPattern using the pattern built from "#" and 4.
	 */
	public final String trimDecimal(String input) {
		return input.contains(".") ? CalcHelpers.formatWithPattern(input, CalcHelpers.buildPattern("#", 4)) : input;
	}
    /**
     * Only slots 8 and 9 are written here. calculate needs them, and inputFields[0..2], to hold
     * views before it runs, since these arrays are final and only their slots change.
     */
    public final TextView[] resultViews= resultTextViews;
    /**
     * Index 0 is the input length unit and index 1 the angle unit (0 means the 360 scale). Index 2
     * is the unit for resultViews[8] and index 3 the unit for resultViews[9].
     */
    public final int[] unitSelections= selectedSpinnerIndices;
    /**
     * Cleaned text of each field, overwritten on every calculate. Indices 0 and 1 are rewritten
     * again in base units further down.
     */
    public final String[] inputValues={"","","","","",""};

    public final void calculate(){
        int n=3;
        // Cleared first so the sin() evaluated for R reads its argument in radians. It is set true
        // before the second sin() and is still true after return, so this reset is what restores
        // radian mode on the next run.
        AppState.degreeMode=false;

        for(int i=0;i<n;i++) {
            // An empty field becomes "0" so the parseDouble calls below never see an empty string.
            if(inputFields[i].length()==0){
                inputFields[i].setText("0");
            }
            String  input_val=inputFields[i].getText().toString();
            int number_of_dots=ScreenHelpers.countRemoved(input_val,".","",input_val.length());
            // When ScreenHelpers.countRemoved returns 2 or more and the text has no operator symbol, the field is reset
            // to "0" before it is read.
            if (number_of_dots>=2&&!input_val.matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }

        for(int i=0;i<n;i++){
            inputValues[i]=inputFields[i].getText().toString();
            // These substitutions turn display symbols into what the evaluator accepts and drop
            // grouping commas, so "1,200×2" becomes "1200*2".
            inputValues[i]=inputValues[i].replaceAll("π","3.141592653");
            inputValues[i]=inputValues[i].replaceAll(",","");
            inputValues[i]=inputValues[i].replaceAll("÷","/");
            inputValues[i]=inputValues[i].replaceAll("×","*");
            // The character class includes "-", so a negative entry such as "-5" also goes through
            // the evaluator. The evaluated result is written back to the field in display format.
            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                String s= String.valueOf(new ExpressionEvaluator(inputValues[i]).evaluate());
                inputValues[i]=trimDecimal(s);
                inputFields[i].setText(formatNumber(inputValues[i]));
            }
        }
        // The limit depends on the angle unit: 360 on the case-0 scale, 6.2831853071795 otherwise.
        // An entry over it clears both length and angle fields and forces their values to "0" so
        // the rest still runs. parseDouble throws NumberFormatException on text that is not a
        // number.
        if(unitSelections[1]==0){
            if(Double.parseDouble(inputValues[1])>360) {
                Toast.makeText(Engineer_triangle_calculator.this,"Enter angle value less than 360.0",Toast.LENGTH_SHORT).show();
                inputFields[0].setText("");
                inputFields[1].setText("");
                inputValues[0]="0";
                inputValues[1]="0";
            }
        }else{
            if(Double.parseDouble(inputValues[1])>6.2831853071795) {
                Toast.makeText(Engineer_triangle_calculator.this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                inputFields[0].setText("");
                inputFields[1].setText("");
                inputValues[0]="0";
                inputValues[1]="0";
            }
        }
        // Dividing by the chosen unit's factor brings the length into the case-0 unit, and the
        // output switches multiply by the same factors to go back. An index outside 0..9 leaves
        // the value unchanged.
        switch(unitSelections[0]){
            case 0:inputValues[0]=inputValues[0];
                break;
            case 1:inputValues[0]= CalcHelpers.divideAsString(inputValues[0],0.1);
                break;
            case 2:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.001);
                break;
            case 3:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.000001);
                break;
            case 4:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.0393700787);
                break;
            case 5:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.0032808399);
                break;
            case 6:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.0010936133);
                break;
            case 7:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.000000621371192);
                break;
            case 8:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.0000497096954);
                break;
            case 9:inputValues[0]=CalcHelpers.divideAsString(inputValues[0],0.00000497096954);
                break;

        }
        // Case 1 multiplies by 57.2957795130823 so the angle ends on the case-0 scale, which the
        // division by 360 below relies on.
        switch(unitSelections[1]){
            case 0:inputValues[1]=inputValues[1];
                break;
            case 1:inputValues[1]=CalcHelpers.multiplyStringAsText(inputValues[1],57.2957795130823);
                break;

        }

        Double sin_od_angle;
        Double R;
        Double diameter;
        Double pi=6.283185306;
        // pi holds 6.283185306, so circum is L times that. Dividing θ by 360, combining it with
        // circum, then dividing by 2L leaves half of θ in radians, if the helpers multiply and
        // divide as named. For example, L=10 and θ=60 give 62.83, then 10.47, then 0.5236.
        Double circum=CalcHelpers.multiplyStringAsDouble(inputValues[0],pi);
        Double angle_in_radian= ViewUtils.multiply(CalcHelpers.divideToDouble(inputValues[1],360),circum);
        R=angle_in_radian/(2* Double.parseDouble(inputValues[0]));
        // The half-angle is wrapped as the text "sin(x)" and evaluated, then scaled by 2L. With
        // the numbers above, sin gives 0.5 and R is 10.
        R=CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(R,new StringBuilder("sin("),")")).evaluate(),2* Double.parseDouble(inputValues[0]));

        // the converted value is shown only; R itself stays in the base unit
        Double convertedR=0.0;
        // An index outside 0..9 leaves convertedR at 0.0, so 0 is shown.
        switch(unitSelections[3]){
            case 0:convertedR=R;
                break;
            case 1:convertedR=R*(0.1);
                break;
            case 2:convertedR=R*(0.001);
                break;
            case 3:convertedR= R*(0.000001);
                break;
            case 4:convertedR= R*(0.0393700787);
                break;
            case 5:convertedR=R*(0.0032808399);
                break;
            case 6:convertedR=R*(0.0010936133);
                break;
            case 7:convertedR= R*(0.000000621371192);
                break;
            case 8:convertedR=R*(0.0000497096954);
                break;
            case 9:convertedR= R*(0.00000497096954);
                break;
        }
        String s= formatResult(String.valueOf(convertedR));
        resultViews[9].setText(formatNumber(s));

        // 90 - (180-θ)/2 simplifies to θ/2 in degrees, which is why degreeMode is switched on
        // before the next sin(). For θ=60 this is 30, sin gives 0.5, and with R=10 the result is
        // 5.
        sin_od_angle=90-(Double.valueOf(180-Double.parseDouble(inputValues[1]))/2);
        AppState.degreeMode=true;
        // This uses R before any output conversion, so the unit picked for resultViews[9] never
        // changes this result.
        diameter=CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(sin_od_angle,new StringBuilder("sin("),")")).evaluate(),R);

        // Case 0 keeps the base unit, and an index outside 0..9 shows 0.
        switch(unitSelections[2]) {
            case 0:
                break;
            case 1:diameter=diameter*(0.1);
                break;
            case 2:diameter=diameter*(0.001);
                break;
            case 3:diameter= diameter*(0.000001);
                break;
            case 4:diameter= diameter*(0.0393700787);
                break;
            case 5:diameter=diameter*(0.0032808399);
                break;
            case 6:diameter=diameter*(0.0010936133);
                break;
            case 7:diameter= diameter*(0.000000621371192);
                break;
            case 8:diameter=diameter*(0.0000497096954);
                break;
            case 9:diameter= diameter*(0.00000497096954);
                break;
            default:diameter=0.0;
        }
        String s1= formatResult(String.valueOf(diameter));
        resultViews[8].setText(formatNumber(s1));

    }
    /**
     * Returns today's date in one of eight layouts chosen by the stored "date_format_selected_st"
     * value, 3 by default. Any other value yields an empty string.
     */
    public final String formatDate() {
        int state=preferences.getInt("date_format_selected_st",3);
        String   formatted_date="";
        // Index 0 holds a placeholder so the 1-based month indexes this array directly.
        String[] month_name={"No","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

        Calendar calendar=Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. The array holds day, month and year in that
        // order.
        int[] ymd=new int[]{calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.YEAR)};
        int day=ymd[0];
        int month=ymd[1];
        int year=ymd[2];
        switch(state){
            // The named-month layouts (cases 0-2) pad only the day, while the numeric ones pad day
            // and month separately. For example, day 7 and month 11 under case 3 give "07/11/"
            // followed by the year.
            case 0:formatted_date=day+" "+month_name[month]+" "+year;
                if(day<10) {
                    formatted_date ="0"+day+" "+month_name[month]+" "+year;
                }
                break;
            case 1:formatted_date=month_name[month]+" "+day+" "+year;
                if(day<10) {
                    formatted_date =month_name[month]+" 0"+day+" "+year;
                }
                break;
            case 2:formatted_date=month_name[month]+" "+day+","+year;
                if(day<10) {
                    formatted_date =month_name[month]+" 0"+day+","+year;
                }
                break;
            case 3:formatted_date=(day)+"/"+(month)+"/"+year;
                if(month<10&&day<10) {
                    formatted_date ="0"+day+"/0"+month+"/"+year;
                }else if(month<10) {
                    formatted_date =day+"/0"+month+"/"+year;
                }else if(day<10) {
                    formatted_date = "0"+day+"/"+month+"/"+year;
                }
                break;
            case 4:formatted_date=(month)+"/"+day+"/"+year;
                if(month<10&&day<10) {
                    formatted_date = "0"+month+"/0"+day+"/"+year;
                }else if(month<10) {
                    formatted_date = "0"+month+"/"+day+"/"+year;
                }else if(day<10) {
                    formatted_date = month + "/0" + day + "/" + year;
                }
                break;
            case 5:formatted_date=(day)+"."+(month)+"."+year;
                if(month<10&&day<10) {
                    formatted_date = "0"+day+".0"+month+"."+year;
                }else if(month<10) {
                    formatted_date = day+".0"+month+"."+year;

                }else if(day<10) {
                    formatted_date = "0"+day+"."+month+"."+year;
                }
                break;
            case 6:formatted_date=(day)+"-"+(month)+"-"+year;
                if(month<10&&day<10) {
                    formatted_date ="0"+day+"-0"+month+"-"+year;
                }else if(month<10) {
                    formatted_date =day+"-0"+month+"-"+year;

                }else if(day<10) {
                    formatted_date = "0"+day+"-"+month+"-"+year;
                }
                break;
            case 7:formatted_date=year+"-"+(month)+"-"+day;
                if(month<10&&day<10) {
                    formatted_date = year+"-0"+(month)+"-0"+day;
                }else if(month<10) {
                    formatted_date = year+"-0"+(month)+"-"+day;
                }else if(day<10) {
                    formatted_date = year+"-"+(month)+"-0"+day;
                }
                break;
        }



        // The date is rebuilt without padding and parsed with dd/MM/yyyy. A ParseException is only
        // printed, and the returned string does not depend on this block.
        String date=day+"/"+month+"/"+year;
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy");

        try {
            long milliseconds = f.parse(date).getTime();
            DateTime dt = new DateTime(milliseconds);
            dt.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted_date;
    }

    // User settings
    public SharedPreferences settings;

    /**
     * Banner container; only the isAdAvailable-true branch touches it, giving its background the
     * theme_white_0 tint, so it must be assigned before applyTheme when that flag is true.
     */
    public RelativeLayout bannerView;
    /**
     * Switch between the two variants used throughout applyTheme. True sets the light status and
     * navigation bar flags, white backgrounds and black text on most views. False clears those
     * flags and leaves most views as laid out. It also changes which isWhiteText entries each
     * theme clears, so one spinnerPosition can give different text colours in each variant.
     */
    public boolean isAdAvailable = true;

    // Main pieces of the screen
    public ScrollView scrollView;
    /**
     * Tinted with the theme's first colour, colorStateList[1], in both variants; must be non-null
     * before applyTheme.
     */
    public View themeBackgroundView;
    /**
     * Gets the theme_white_0 background tint only when isAdAvailable is true; the other variant
     * keeps its laid-out background.
     */
    public TableLayout keyboardTableLayout;
    /**
     * Always tinted with colorStateList[1]. Its text turns black together with the themed keyboard
     * buttons, so it follows the isWhiteText[0] rule of whichever branch runs.
     */
    public TextView detailsTriangleTextView;

    // Text views of the screen
    public final TextView[] maintextViews = resultTextViews;
    // Input fields
    public final EditText[] inputEditTextViews = editTextFields;

    // Spinners for choosing a value
    public final Spinner[] spinners = {null, null, null, null};
    /**
     * Theme index read by both switches in applyTheme; 0 to 59 maps to the resource pair
     * theme_color_N_1 and theme_color_N_2. Any other value falls to the default cases, which leave
     * colorStateList[1], colorStateList[2] and textColors untouched. On a first call those are
     * still null or zero, so the tint calls would receive null.
     */
    public int spinnerPosition = 0;
    /**
     * Image tinted black only when isAdAvailable is true; otherwise applyTheme does not touch it.
     */
    public ImageView triangle_image_view;

    // Theme data
    public final ColorStateList[] colorStateList = _startColors;
    /**
     * Raw colour ints of the same theme pair as colorStateList slots 1 and 2, resolved with
     * getResources().getColor; applyTheme never writes index 0.
     */
    public final int[] textColors = _startTextColors;
    /**
     * Index 0 controls text on the buttons tinted with colorStateList[1] and on the three title
     * and details views. Index 1 controls button 3 and the keyboard image, both tinted with
     * colorStateList[2]. Meaning flips by variant: with isAdAvailable true an entry left true
     * gives black; with it false an entry cleared to false gives black. Entries start true and
     * applyTheme only ever sets them false, so a flag cleared for one theme remains false on a
     * later call with another theme.
     */
    public final boolean[] isWhiteText = _flags;

    // Scale and speed of the touch animation
    public int speed = 50;
    /**
     * Together with speed, overwritten from settings near the end of every applyTheme call. The
     * initial 0.85f only holds until the first call, after which a missing saved value gives 0.9f
     * instead.
     */
    public float scale = 0.85f;

    /**
     * Needs settings, every view field and every slot of maintextViews, inputEditTextViews and
     * spinners assigned first, and a content view containing the keyboard, top bar and title ids.
     * Nothing here checks for null, so any missing view fails with a NullPointerException. The
     * order of steps matters: both switches run before any tinting because the later steps read
     * colorStateList and isWhiteText.
     */
    public final void applyTheme() {

        // Each case N fills slot 1 with theme_color_N_1 and slot 2 with theme_color_N_2 through
        // ActivityHelpers.triangleCalculatorColorStates. For example, spinnerPosition 7 loads
        // theme_color_7_1 and theme_color_7_2. A new theme needs a case here, a matching case in
        // the second switch and both colour resources.
        switch (spinnerPosition) {
            case 0:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_0_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_1_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_2_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_3_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_4_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_5_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_6_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_7_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_8_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_9_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_10_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_11_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_12_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_13_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_14_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_15_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_16_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_17_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_18_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_19_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_20_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_21_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_22_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_23_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_24_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_25_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_26_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_27_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_28_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_29_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_30_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_31_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_32_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_33_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_34_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_35_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_36_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_37_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_38_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_39_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_40_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_41_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_42_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_43_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_44_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_45_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_46_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_47_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_48_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_49_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_50_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_51_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_52_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_53_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_54_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_55_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_56_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_57_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_58_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                colorStateList[1] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_59_1);
                colorStateList[2] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_color_59_2);
                break;
            // An out-of-range position keeps whatever slots 1 and 2 held before, so the screen
            // keeps the previous theme's tints on a repeat call.
            default:
                break;
        }

        // Resolves the same pair into textColors and sets the per-theme text rules. Themes 0, 1, 6
        // to 11, 28, 29, 42, 43, 50 and 51 clear nothing. Most others clear one or both flags in
        // only one variant. Themes 12, 13, 30, 31, 34, 35, 58 and 59 clear one flag in each
        // variant, and a different one per variant.
        switch (spinnerPosition) {
            case 0:
                textColors[1] = getResources().getColor(R.color.theme_color_0_1);
                textColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                textColors[1] = getResources().getColor(R.color.theme_color_1_1);
                textColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                textColors[1] = getResources().getColor(R.color.theme_color_2_1);
                textColors[2] = getResources().getColor(R.color.theme_color_2_2);
                // Theme 2 with isAdAvailable true clears index 1 only. In the true branch the
                // themed buttons and titles still get black text, while button 3 keeps its
                // laid-out text colour and the keyboard image is not tinted black.
                if (isAdAvailable) {
                    isWhiteText[1] = false;
                }
                break;
            case 3:
                textColors[1] = getResources().getColor(R.color.theme_color_3_1);
                textColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isAdAvailable) {
                    isWhiteText[0] = false;
                }
                break;
            case 4:
                textColors[1] = getResources().getColor(R.color.theme_color_4_1);
                textColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!isAdAvailable) {
                    isWhiteText[1] = false;
                }
                break;
            case 5:
                textColors[1] = getResources().getColor(R.color.theme_color_5_1);
                textColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isAdAvailable) {
                    isWhiteText[0] = false;
                }
                break;
            case 6:
                textColors[1] = getResources().getColor(R.color.theme_color_6_1);
                textColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                textColors[1] = getResources().getColor(R.color.theme_color_7_1);
                textColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                textColors[1] = getResources().getColor(R.color.theme_color_8_1);
                textColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                textColors[1] = getResources().getColor(R.color.theme_color_9_1);
                textColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                textColors[1] = getResources().getColor(R.color.theme_color_10_1);
                textColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                textColors[1] = getResources().getColor(R.color.theme_color_11_1);
                textColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                textColors[1] = getResources().getColor(R.color.theme_color_12_1);
                textColors[2] = getResources().getColor(R.color.theme_color_12_2);
                // Trace for theme 12 with isAdAvailable false: index 1 is cleared, so the dark
                // branch gives button 3 black text and tints the keyboard image black. Index 0
                // stays true, so buttons 7, 8, 12, 13, 17 and 18 keep their text colour.
                if(isAdAvailable){
                    isWhiteText[0]=false;
                }else{
                    isWhiteText[1]=false;
                }
                break;
            case 13:
                textColors[1] = getResources().getColor(R.color.theme_color_13_1);
                textColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if(isAdAvailable){
                    isWhiteText[1]=false;
                }else{
                    isWhiteText[0]=false;
                }
                break;
            case 14:
                textColors[1] = getResources().getColor(R.color.theme_color_14_1);
                textColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if(isAdAvailable){
                    // With both flags cleared in the light variant, no themed button, title or
                    // keyboard image turns black. The remaining plain buttons still get black text
                    // from the catch-all arm of the button loop.
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 15:
                textColors[1] = getResources().getColor(R.color.theme_color_15_1);
                textColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 16:
                textColors[1] = getResources().getColor(R.color.theme_color_16_1);
                textColors[2] = getResources().getColor(R.color.theme_color_16_2);
                // Theme 16 clears both flags only in the dark variant. There, the themed buttons,
                // both titles, the details view, button 3 and the keyboard image all get black,
                // because the dark branch tests the negated flags.
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 17:
                textColors[1] = getResources().getColor(R.color.theme_color_17_1);
                textColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 18:
                textColors[1] = getResources().getColor(R.color.theme_color_18_1);
                textColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 19:
                textColors[1] = getResources().getColor(R.color.theme_color_19_1);
                textColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 20:
                textColors[1] = getResources().getColor(R.color.theme_color_20_1);
                textColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 21:
                textColors[1] = getResources().getColor(R.color.theme_color_21_1);
                textColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if(!isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 22:
                textColors[1] = getResources().getColor(R.color.theme_color_22_1);
                textColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 23:
                textColors[1] = getResources().getColor(R.color.theme_color_23_1);
                textColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 24:
                textColors[1] = getResources().getColor(R.color.theme_color_24_1);
                textColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if(!isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 25:
                textColors[1] = getResources().getColor(R.color.theme_color_25_1);
                textColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 26:
                textColors[1] = getResources().getColor(R.color.theme_color_26_1);
                textColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if(isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 27:
                textColors[1] = getResources().getColor(R.color.theme_color_27_1);
                textColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 28:
                textColors[1] = getResources().getColor(R.color.theme_color_28_1);
                textColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                textColors[1] = getResources().getColor(R.color.theme_color_29_1);
                textColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                textColors[1] = getResources().getColor(R.color.theme_color_30_1);
                textColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;
                }else{
                    isWhiteText[1] =false;
                }
                break;
            case 31:
                textColors[1] = getResources().getColor(R.color.theme_color_31_1);
                textColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if(!isAdAvailable){
                    isWhiteText[1] =false;
                }else{
                    isWhiteText[0] =false;
                }
                break;
            case 32:
                textColors[1] = getResources().getColor(R.color.theme_color_32_1);
                textColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if(isAdAvailable){
                    isWhiteText[0] =false;
                }
                break;
            case 33:
                textColors[1] = getResources().getColor(R.color.theme_color_33_1);
                textColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if(isAdAvailable){
                    isWhiteText[1] =false;
                }
                break;
            case 34:
                textColors[1] = getResources().getColor(R.color.theme_color_34_1);
                textColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if(!isAdAvailable){
                    isWhiteText[1] =false;
                }else{
                    isWhiteText[0] =false;
                }
                break;
            case 35:
                textColors[1] = getResources().getColor(R.color.theme_color_35_1);
                textColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;
                }else{
                    isWhiteText[1] =false;
                }
                break;
            case 36:
                textColors[1] = getResources().getColor(R.color.theme_color_36_1);
                textColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;isWhiteText[1] =false;
                }
                break;
            case 37:
                textColors[1] = getResources().getColor(R.color.theme_color_37_1);
                textColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;isWhiteText[1] =false;
                }
                break;
            case 38:
                textColors[1] = getResources().getColor(R.color.theme_color_38_1);
                textColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if(!isAdAvailable){
                    isWhiteText[1] =false;
                }
                break;
            case 39:
                textColors[1] = getResources().getColor(R.color.theme_color_39_1);
                textColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if(!isAdAvailable){
                    isWhiteText[0] =false;
                }
                break;
            case 40:
                textColors[1] = getResources().getColor(R.color.theme_color_40_1);
                textColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if(isAdAvailable){
                    isWhiteText[0] =false;isWhiteText[1] =false;
                }
                break;
            case 41:
                textColors[1] = getResources().getColor(R.color.theme_color_41_1);
                textColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if(isAdAvailable){
                    isWhiteText[0] =false;isWhiteText[1] =false;
                }
                break;
            case 42:
                textColors[1] = getResources().getColor(R.color.theme_color_42_1);
                textColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                textColors[1] = getResources().getColor(R.color.theme_color_43_1);
                textColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                textColors[1] = getResources().getColor(R.color.theme_color_44_1);
                textColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 45:
                textColors[1] = getResources().getColor(R.color.theme_color_45_1);
                textColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 46:
                textColors[1] = getResources().getColor(R.color.theme_color_46_1);
                textColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 47:
                textColors[1] = getResources().getColor(R.color.theme_color_47_1);
                textColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 48:
                textColors[1] = getResources().getColor(R.color.theme_color_48_1);
                textColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 49:
                textColors[1] = getResources().getColor(R.color.theme_color_49_1);
                textColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if(!isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 50:
                textColors[1] = getResources().getColor(R.color.theme_color_50_1);
                textColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                textColors[1] = getResources().getColor(R.color.theme_color_51_1);
                textColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                textColors[1] = getResources().getColor(R.color.theme_color_52_1);
                textColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 53:
                textColors[1] = getResources().getColor(R.color.theme_color_53_1);
                textColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 54:
                textColors[1] = getResources().getColor(R.color.theme_color_54_1);
                textColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if(!isAdAvailable){
                    isWhiteText[1]=false;
                }
                break;
            case 55:
                textColors[1] = getResources().getColor(R.color.theme_color_55_1);
                textColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;
                }
                break;
            case 56:
                textColors[1] = getResources().getColor(R.color.theme_color_56_1);
                textColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 57:
                textColors[1] = getResources().getColor(R.color.theme_color_57_1);
                textColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if(!isAdAvailable){
                    isWhiteText[0]=false;isWhiteText[1]=false;
                }
                break;
            case 58:
                textColors[1] = getResources().getColor(R.color.theme_color_58_1);
                textColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if(isAdAvailable){
                    isWhiteText[1]=false;
                }else {
                    isWhiteText[0]=false;
                }
                break;
            case 59:
                textColors[1] = getResources().getColor(R.color.theme_color_59_1);
                textColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if(isAdAvailable){
                    isWhiteText[0]=false;
                }else {
                    isWhiteText[1]=false;
                }
                break;
            // As in the first switch, positions outside 0 to 59 leave textColors and isWhiteText
            // exactly as they were.
            default:
                break;
        }

        // Plain int for setTextColor calls, while colorStateBlack below is a list for
        // setImageTintList; both refer to the same colour resource.
        int black = getResources().getColor(R.color.black);
        ColorStateList colorStateBlack = ActivityHelpers.triangleCalculatorColorStates(this, R.color.black);
        // ColorStateList.valueOf gives one colour for every view state, so the white backgrounds
        // do not change when pressed or disabled.
        ColorStateList theme_white_0 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26. On older devices the bar
        // flags and bar colour are left unchanged.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            Window w = getWindow();

            // Each setSystemUiVisibility call reads the current flags and adds or removes one bit,
            // so other visibility flags already set on the decor view survive. The second call
            // sees the result of the first.
            View decorView = w.getDecorView();
            int theme_black_0 = getResources().getColor(R.color.theme_black_0);
            // Always assigned by one of the two branches before use, and passed for both bar
            // colour arguments of the call below.
            int barColor;
            // Light flags make the system draw dark bar icons, which stay readable against the
            // theme_white_0 bar colour chosen in this branch.
            if(isAdAvailable) {
                decorView.setSystemUiVisibility(
                        decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(
                        decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                barColor = getResources().getColor(R.color.theme_white_0);
            }else{
                // Clearing with a bitwise AND of the inverted flag removes only that bit,
                // returning bar icons to light on the theme_black_1 background.
                decorView.setSystemUiVisibility(
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(
                        decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                barColor = getResources().getColor(R.color.theme_black_1);
            }
            // colours the system bars
            ScreenHelpers.colorSystemBars(w, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }

        // The first theme colour is applied here in both variants; this step runs after the first
        // switch, which supplies the tint.
        themeBackgroundView.setBackgroundTintList(colorStateList[1]);

        // Array index equals the id suffix, and the loops below rely on exactly 19 entries with
        // button 3 at index 3. findViewById yields null for an id missing from the layout, which
        // fails at the first tint call.
        Button[] keyboardButton = {
                findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2),
                findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8),
                findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14),
                findViewById(R.id.keyboard_button_15), findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17),
                findViewById(R.id.keyboard_button_18)
        };

        // Three top bar icons; their colours change only in the light variant, but touch listeners
        // are attached in both.
        ImageView[] top_bar_280 = {
                findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)
        };
        // Array of one so the image is handled like the other view groups; index 0 is the only
        // slot.
        ImageView[] imageViews = {
                findViewById(R.id.keyboard_image_0)
        };

        TextView title_non_text_0 = findViewById(R.id.title_non_text_0);
        // This title, the other title and the details view all use colorStateList[1], matching the
        // themed keyboard buttons.
        title_non_text_0.setBackgroundTintList(colorStateList[1]);

        detailsTriangleTextView.setBackgroundTintList(colorStateList[1]);

        TextView title_non_text = findViewById(R.id.title_non_text);
        title_non_text.setBackgroundTintList(colorStateList[1]);

        if(isAdAvailable){
            // Slot 0 is assigned only in this branch, as theme_white_1, and only the catch-all
            // button arm below reads it, so the dark branch never needs it.
            colorStateList[0] = ActivityHelpers.triangleCalculatorColorStates(this, R.color.theme_white_1);

            for (int i = 0; i < 19; i++) {
                // Within the 0 to 18 range of the loop, this arm matches buttons 7, 8, 12, 13, 17
                // and 18, which take the theme's first colour.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButton[i].setBackgroundTintList(colorStateList[1]);
                    // The three title and details views are recoloured inside the loop, so the
                    // same black is set once per matching button; the result equals a single call.
                    if(isWhiteText[0]){
                        keyboardButton[i].setTextColor(black);
                        title_non_text.setTextColor(black);
                        title_non_text_0.setTextColor(black);
                        detailsTriangleTextView.setTextColor(black);
                    }
                } else if(i==3){
                    // Button 3 alone takes the theme's second colour, shared with the keyboard
                    // image, so both follow isWhiteText[1].
                    keyboardButton[i].setBackgroundTintList(colorStateList[2]);
                    if(isWhiteText[1]){
                        keyboardButton[i].setTextColor(black);
                    }
                }else {
                    // Every other button, 13 in all, gets black text on the theme_white_1 tint
                    // regardless of the theme's flags.
                    keyboardButton[i].setTextColor(black);
                    keyboardButton[i].setBackgroundTintList(colorStateList[0]);
                }
            }

            // Background uses the second theme colour; the icon turns black only while index 1 is
            // still true in this variant.
            imageViews[0].setBackgroundTintList(colorStateList[2]);
            if(isWhiteText[1]){
                imageViews[0].setImageTintList(colorStateBlack);
            }

            // These three containers take the theme_white_0 tint; the dark variant leaves them as
            // laid out.
            bannerView.setBackgroundTintList(theme_white_0);
            keyboardTableLayout.setBackgroundTintList(theme_white_0);
            scrollView.setBackgroundTintList(theme_white_0);

            // Colours are resolved freshly for each icon; every icon gets black glyphs on a
            // theme_white_0 background.
            for (int i = 0; i < 3; i++) {
                top_bar_280[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                top_bar_280[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        }else{
            // Same split as the light loop but with negated flag tests, and no catch-all arm. The
            // 13 plain buttons keep their laid-out colours here.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButton[i].setBackgroundTintList(colorStateList[1]);
                    // A theme that cleared index 0 for this variant, such as 20 or 16, turns these
                    // six buttons, both titles and the details view black.
                    if(!isWhiteText[0]){
                        keyboardButton[i].setTextColor(black);
                        title_non_text.setTextColor(black);
                        title_non_text_0.setTextColor(black);
                        detailsTriangleTextView.setTextColor(black);
                    }
                } else if(i==3){
                    keyboardButton[i].setBackgroundTintList(colorStateList[2]);
                    // Black text on button 3 only when this variant's theme cleared index 1, for
                    // example 21, 24 or 12.
                    if(!isWhiteText[1]){
                        keyboardButton[i].setTextColor(black);
                    }
                }
            }

            // Tint and the conditional black icon mirror the rule for button 3, so the two
            // colorStateList[2] views always match.
            imageViews[0].setBackgroundTintList(colorStateList[2]);
            if(!isWhiteText[1]){
                imageViews[0].setImageTintList(colorStateBlack);
            }
        }

        // Only the light variant restyles the text views, inputs and spinners. With isAdAvailable
        // false they keep their layout appearance.
        if(isAdAvailable){
            triangle_image_view.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            // Iterates the full length of ten, so every slot must be filled before applyTheme, or
            // the first null slot throws.
            for(int i=0; i<maintextViews.length;i++) {
                maintextViews[i].setTextColor(getResources().getColor(R.color.black));
                // Only slots 8 and 9 get the theme_white_1 background. Slots 0 to 7 change text
                // colour only.
                if(i>=8){
                    maintextViews[i].setBackgroundResource(R.color.theme_white_1);
                }
            }
            // All six input fields get black text on theme_white_1, the same background as the
            // plain keyboard buttons.
            for(int i = 0; i< inputEditTextViews.length; i++) {
                inputEditTextViews[i].setTextColor(getResources().getColor(R.color.black));
                inputEditTextViews[i].setBackgroundResource(R.color.theme_white_1);
            }
            // Each of the four spinners gets the day dropdown popup and the day rounded background
            // drawable; none is restored in the other variant.
            for(int i = 0; i< spinners.length; i++) {
                spinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
        }

        // Read after theming so that every call refreshes the values. Stored keys are read with
        // fallbacks of 50 and 0.9f.
        _speed = speed = settings.getInt("scale_animation_speed_st",50);
        scale = settings.getFloat("scale_down_value_st",0.9f);

        // Created afresh on each call. A view holds one OnTouchListener, so repeated calls replace
        // the previous listener rather than add another.
        for(int i=0; i<19; i++){
            keyboardButton[i].setOnTouchListener(new ButtonTouchListener(this,0));
        }

        // Each of the three groups passes its own second argument: 0 for keyboard buttons, 1 for
        // the keyboard image and 2 for the top bar icons, with this activity as the first.
        imageViews[0].setOnTouchListener(new ButtonTouchListener(this,1));

        // Attached in both variants, although only the light variant recolours these icons.
        for(int i=0; i<3; i++){
            top_bar_280[i].setOnTouchListener(new ButtonTouchListener(this,2));
        }
    }
    public boolean bannerVisible = true;
    /**
     * Indexes 0 to 2 are the three inputs; 3 is handed to ActivityHelpers.setTriangleText, 4
     * receives that call's returned text, and 5 receives twice the computed angle.
     */
    public final EditText[] inputFields = editTextFields;

    /**
     * When an ad is loaded, this shows the ad break dialog and then the interstitial and returns
     * true; otherwise it logs and returns false without touching the dialog. Nothing here
     * dismisses the dialog.
     */
    public final boolean showInterstitialAd() {

        if (interstitialAd != null) {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            // The wait text and container get light tints only when bannerVisible is true;
            // otherwise the layout's own colors remain.
            if (bannerVisible) {
                TextView ad_break_bottom_text = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog.findViewById(R.id.ad_break_linear_layout);

                ad_break_bottom_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_bottom_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView ad_break_lottie_anim = dialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored index advances once per call and wraps after 3, so successive ad breaks
            // cycle through the four animations; with no stored value the first call shows
            // animation 2 (index 1).
            int random = preferences.getInt("ad_break_random_anim_st", 0);
            random++;

            if (random > 3)
                random = 0;

            ScreenHelpers.putIntAndApply(preferences, "ad_break_random_anim_st", random);

            switch (random) {
                case 0:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    ad_break_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            dialog.show();

            //noinspection ConstantConditions
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(Color.TRANSPARENT, dialog.getWindow());

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The interstitial is shown while the ad break dialog is still open.
            interstitialAd.show(Engineer_triangle_calculator.this);

            return true;

        } else
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        return false;
    }

    /**
     * Cleans up the three input fields, evaluates any expressions in them, then derives every
     * output in one pass.
     */
    public final void calculateTriangle() {
        int loop_i = 0;

        // Empty fields become 0 so that the parsing below never sees an empty string.
        while (loop_i < 3) {
            if (inputFields[loop_i].length() == 0)
                inputFields[loop_i].setText("0");

            String text = inputFields[loop_i].getText().toString();

            // When ScreenHelpers.countRemoved on the text returns 2 or more, the text is kept only if it holds an
            // operator for the evaluator to resolve; otherwise the field is reset to 0.
            if (ScreenHelpers.countRemoved(text, ".", "", text.length()) >= 2) {
                // The hyphen is last in the character class, so it matches a literal minus; a
                // leading minus such as -5 therefore counts as an operator.
                if (text.matches(".*[÷×*/+-].*")) {
                    // has operator
                } else {
                    inputFields[loop_i].setText("0");
                }
            }

            loop_i++;
        }

        loop_i = 0;
        while (loop_i < 3) {
            inputValues[loop_i] = inputFields[loop_i].getText().toString();

            // π becomes a decimal literal, commas are dropped, and the display operators ÷ and ×
            // become / and *, so the evaluator and Double.parseDouble receive plain ASCII
            // arithmetic.
            inputValues[loop_i] = inputValues[loop_i].replaceAll("π", "3.141592653");
            inputValues[loop_i] = inputValues[loop_i].replaceAll(",", "");
            inputValues[loop_i] = inputValues[loop_i].replaceAll("÷", "/");
            inputValues[loop_i] = inputValues[loop_i].replaceAll("×", "*");

            // Only text that still holds an operator is evaluated; the trimmed result is stored
            // and written back, so the field shows the resolved number on the next run.
            if (inputValues[loop_i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator expressionEvaluator1 = new ExpressionEvaluator(inputValues[loop_i]);
                inputValues[loop_i] = String.valueOf(expressionEvaluator1.evaluate());
                inputValues[loop_i] = trimDecimal(inputValues[loop_i]);

                inputFields[loop_i].setText(formatNumber(inputValues[loop_i]));
            }

            loop_i++;
        }

        // The angle mode goes into the shared AppState.degreeMode flag before the acos evaluation
        // below. The later +90 or +1.5708 branch also reads unitSelections[1], so the two must
        // agree.
        if (unitSelections[1] == 0)
            AppState.degreeMode = true;
        else if (unitSelections[1] != 0)
            AppState.degreeMode = false;


        Double d2 = 2D;
        // Half the difference of inputs 1 and 2, e.g. 10 and 4 give 3; this offset feeds the
        // square root, the acos argument and the area.
        Double triangle = (Double.parseDouble(inputValues[1]) - Double.parseDouble(inputValues[2])) / d2;
        Double d3 = CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[0]));
        Double d4 = CalcHelpers.multiplyBoxedDoubles(triangle, triangle);
        // Square root of d4 + d3, the two CalcHelpers products built from the offset and from
        // input 0; it is reused in the acos argument and counted twice in the perimeter.
        Double EngineeringDoubleCalculation8 = Math.sqrt(d4 + d3);
        Double entry0 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(triangle, triangle), ViewUtils.add(CalcHelpers.multiplyBoxedDoubles(EngineeringDoubleCalculation8, EngineeringDoubleCalculation8), CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[0]))));
        Double helpers = ViewUtils.divide(CalcHelpers.multiplyBoxedDoubles(EngineeringDoubleCalculation8, Double.parseDouble(inputValues[0]) * 2D), entry0);
        // helpers is embedded as text inside acos( ) and evaluated, so the angle comes back in
        // whichever mode AppState.degreeMode selected.
        ExpressionEvaluator expressionEvaluator2 = new ExpressionEvaluator(CalcHelpers.appendDoubleText(helpers, new StringBuilder("acos("), ")"));
        Double EngineeringDoubleCalculation12 = expressionEvaluator2.evaluate();
        Double helpers1;
        Double EngineeringDoubleCalculation14;
        // A right angle is added and the sum subtracted from a straight angle, e.g. 30 degrees
        // gives 180 - 120 = 60; the radian branch uses 1.5708 and 3.141594 in place of 90 and 180.
        if (unitSelections[1] == 0) {
            EngineeringDoubleCalculation14 = ExportUtils.add(EngineeringDoubleCalculation12, 90D);
            helpers1 = 180D - EngineeringDoubleCalculation14;
        } else {
            EngineeringDoubleCalculation14 = ExportUtils.add(EngineeringDoubleCalculation12, 1.5708D);
            helpers1 = 3.141594D - EngineeringDoubleCalculation14;
        }
        String str1 = formatResult(String.valueOf(helpers1));
        // ActivityHelpers.setTriangleText receives the complementary-angle text, inputFields[3]
        // and the acos angle, and its returned text fills inputFields[4].
        String str2 = ActivityHelpers.setTriangleText(Engineer_triangle_calculator.this, str1, inputFields[3], EngineeringDoubleCalculation12);
        inputFields[4].setText(formatNumber(str2));

        // inputFields[5] shows twice the acos angle, e.g. 30 gives 60.
        str1 = formatResult(String.valueOf((EngineeringDoubleCalculation12 * 2D)));
        inputFields[5].setText(formatNumber(str1));

        // Area before unit scaling is the offset times half of input 0 times 2, plus the helper
        // combination of input 2 with input 0; e.g. an offset of 3 and input 0 of 4 give 12 for
        // the first term.
        EngineeringDoubleCalculation14 = triangle * (Double.parseDouble(inputValues[0]) * 0.5D) * 2D;
        EngineeringDoubleCalculation14 = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0])), EngineeringDoubleCalculation14);

        // scale the area by the selected input unit
        switch (unitSelections[0]) {
            // The input factors square the matching length factors of the perimeter switch, e.g.
            // 25.4 there squared is 645.16 here, so an area and a perimeter in the same unit stay
            // consistent.
            case 0:
                break;
            case 1:
                EngineeringDoubleCalculation14 *= 100.0;
                break;
            case 2:
                EngineeringDoubleCalculation14 *= 1e6;
                break;
            case 3:
                EngineeringDoubleCalculation14 *= 1e12;
                break;
            case 4:
                EngineeringDoubleCalculation14 *= 645.16;
                break;
            case 5:
                EngineeringDoubleCalculation14 *= 92903.04;
                break;
            case 6:
                EngineeringDoubleCalculation14 *= 836127.36;
                break;
            case 7:
                EngineeringDoubleCalculation14 *= 2.58998811e12;
                break;
            case 8:
                EngineeringDoubleCalculation14 *= 4.046873e8;
                break;
            case 9:
                EngineeringDoubleCalculation14 *= 4.0468564224e10;
                break;
            // An unknown index zeroes the area rather than leaving it unscaled.
            default:
                EngineeringDoubleCalculation14 = 0d;
        }

        // convert the area to the selected output unit
        switch (unitSelections[2]) {
            // Output area indexes run from 0 to 15, wider than the 0 to 9 of the input switch; any
            // other index zeroes the result.
            case 0:
                break;
            case 1:
                EngineeringDoubleCalculation14 *= 0.01;
                break;
            case 2:
                EngineeringDoubleCalculation14 *= 1e-6;
                break;
            case 3:
                EngineeringDoubleCalculation14 *= 1e-12;
                break;
            case 4:
                EngineeringDoubleCalculation14 *= 0.0015500031;
                break;
            case 5:
                EngineeringDoubleCalculation14 *= 1.07639104e-05;
                break;
            case 6:
                EngineeringDoubleCalculation14 *= 1.19599005e-06;
                break;
            case 7:
                EngineeringDoubleCalculation14 *= 3.8610215854245e-13;
                break;
            case 8:
                EngineeringDoubleCalculation14 *= 2.4710436922533e-09;
                break;
            case 9:
                EngineeringDoubleCalculation14 *= 2.4710516301528e-11;
                break;
            case 10:
                EngineeringDoubleCalculation14 *= 2.47105381e-10;
                break;
            case 11:
                EngineeringDoubleCalculation14 *= 1e-10;
                break;
            case 12:
                EngineeringDoubleCalculation14 *= 1e-08;
                break;
            case 13:
                EngineeringDoubleCalculation14 *= 9.88421524e-09;
                break;
            case 14:
                EngineeringDoubleCalculation14 *= 3.95e-10;
                break;
            case 15:
                EngineeringDoubleCalculation14 *= 2.471e-08;
                break;
            default:
                EngineeringDoubleCalculation14 = 0d;
        }

        // Both branches give the decimal text of the value; trimDecimalZeros and formatNumber then
        // shape it for resultViews[8].
        String EngineeringDoubleCalculation15 = 0D == EngineeringDoubleCalculation14 ?
                String.valueOf(EngineeringDoubleCalculation14) :
                String.valueOf(EngineeringDoubleCalculation14.doubleValue());

        resultViews[8].setText(formatNumber(formatResult(EngineeringDoubleCalculation15)));

        // Perimeter before unit scaling is input 1 plus twice the root, then combined with input 2
        // by CalcHelpers.addAsDouble; e.g. input 1 of 10 and a root of 5 give 20 before that step.
        Double EngineeringDoubleCalculation17 = Double.parseDouble(inputValues[1]) + (EngineeringDoubleCalculation8 + EngineeringDoubleCalculation8);

        EngineeringDoubleCalculation17 = CalcHelpers.addAsDouble(inputValues[2], EngineeringDoubleCalculation17);

        // scale the perimeter by the selected input unit
        switch (unitSelections[0]) {
            // Length factors cover indexes 0 to 9; an unknown index zeroes the perimeter.
            case 0:
                break;
            case 1:
                EngineeringDoubleCalculation17 *= 10.0;
                break;
            case 2:
                EngineeringDoubleCalculation17 *= 1000.0;
                break;
            case 3:
                EngineeringDoubleCalculation17 *= 1e6;
                break;
            case 4:
                EngineeringDoubleCalculation17 *= 25.4;
                break;
            case 5:
                EngineeringDoubleCalculation17 *= 304.8;
                break;
            case 6:
                EngineeringDoubleCalculation17 *= 914.4;
                break;
            case 7:
                EngineeringDoubleCalculation17 *= 1.609344e6;
                break;
            case 8:
                EngineeringDoubleCalculation17 *= 20116.8;
                break;
            case 9:
                EngineeringDoubleCalculation17 *= 201168.0;
                break;
            default:
                EngineeringDoubleCalculation17 = 0d;
        }

        // convert the perimeter to the selected output unit
        switch (unitSelections[3]) {
            // Output length factors cover the same 0 to 9 range as the input factors.
            case 0:
                break;
            case 1:
                EngineeringDoubleCalculation17 *= 0.1;
                break;
            case 2:
                EngineeringDoubleCalculation17 *= 0.001;
                break;
            case 3:
                EngineeringDoubleCalculation17 *= 1e-6;
                break;
            case 4:
                EngineeringDoubleCalculation17 *= 0.0393700787;
                break;
            case 5:
                EngineeringDoubleCalculation17 *= 0.0032808399;
                break;
            case 6:
                EngineeringDoubleCalculation17 *= 0.0010936133;
                break;
            case 7:
                EngineeringDoubleCalculation17 *= 6.21371192e-07;
                break;
            case 8:
                EngineeringDoubleCalculation17 *= 4.97096954e-05;
                break;
            case 9:
                EngineeringDoubleCalculation17 *= 4.97096954e-06;
                break;
            default:
                EngineeringDoubleCalculation17 = 0d;
        }

        String str = 0D == EngineeringDoubleCalculation17 ?
                String.valueOf(EngineeringDoubleCalculation17) :
                String.valueOf(EngineeringDoubleCalculation17.doubleValue());

        // The perimeter text goes to resultViews[9], finishing the pass; no value is returned.
        resultViews[9].setText(formatNumber(formatResult(str)));
    }
    /**
     * Holds the mode chosen by the last solve: 1, 2, 3, or 0 when no rule matched. It keeps that
     * value after the method returns.
     */
    public int pendingUpdates = 0;
    /**
     * Marks which slots count as given. The solve reads these flags only and never checks whether
     * inputValues is actually filled.
     */
    public final boolean[] fieldEdited = {false, false, false, false, false, false};

    /**
     * Does nothing unless the given entries fit one of three shapes. Otherwise it derives the
     * missing values from the given ones and writes them into the views.
     */
    public final void solveTriangle() {
        // Resetting first means an input set that fits no rule leaves 0, not the previous solve's
        // mode.
        this.pendingUpdates = 0;
        int sumLeft = 0;
        int sumRight = 0;
        // Three sides with any number of angles still gives mode 1. Two sides alone, three angles,
        // or one side with one angle fit no mode, and the method returns without writing.
        for (int i = 0; i < this.fieldEdited.length; i++) {
            if (i <= 2 && this.fieldEdited[i]) {
                sumLeft++;
            } else if (i > 2 && this.fieldEdited[i]) {
                sumRight++;
            }
        }
        // 1: three sides known, 2: two sides and one angle, 3: one side and two angles
        if (sumLeft == 3) {
            this.pendingUpdates = 1;
        } else if (sumLeft == 2 && sumRight == 1) {
            this.pendingUpdates = 2;
        } else if (sumLeft == 1 && sumRight == 2) {
            this.pendingUpdates = 3;
        }
        // These locals refer to the same arrays as the fields, so anything read through them is
        // the shared state.
        int mode = this.pendingUpdates;
        EditText[] fields = inputFields;
        int[] units = unitSelections;
        String[] values = inputValues;
        // The nested tests run mode 1 in the final else, mode 2 in the middle else, and mode 3 in
        // the innermost block. Any other mode returns here.
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    return;
                }
                // Mode 3 picks the known angle pair (3 and 4, 4 and 5, or 5 and 3). The third
                // angle is whichever slot is left, and the single known side then picks the inner
                // branch.
                if (fieldEdited[3] && fieldEdited[4]) {
                    if (fieldEdited[0]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[4], Double.parseDouble(values[3]));
                        // The third angle is the angle total minus the two given angles. For
                        // example, with units[1] at 0 and angles 50 and 60, angleSum is 110 and
                        // thirdAngle is 70.
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        // Side 0 faces the third angle (slot 5) here, so that angle's sine and
                        // side 0 form the shared sine-rule ratio used for both missing sides.
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), Double.parseDouble(values[0]));
                        // ans1 uses the sine of angle 4, so it is side 2. ans2 uses the sine of
                        // angle 3, so it is side 1.
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[4] + ")").evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[3] + ")").evaluate(), ratio);
                        // The chain takes the trimmed third angle, then ans1, then ans2, and pairs
                        // them with fields[5], fields[2] and finally fields[1]: the missing angle
                        // and the two missing sides.
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(thirdAngle)), fields[5], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[2], ans2);
                        fields[1].setText(formatNumber(result));
                        // The three sides reach solveFromValues in branch-specific order, not slot
                        // order. Anyone changing its parameters must check every call.
                        calculateTriangleArea(String.valueOf(ans1), String.valueOf(ans2), values[0]);
                    } else if (fieldEdited[1]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[4], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[3], ")")).evaluate(), Double.parseDouble(values[1]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[4], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(thirdAngle)), fields[5], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[0], ans2);
                        fields[2].setText(formatNumber(result));
                        calculateTriangleArea(String.valueOf(ans1), String.valueOf(ans2), values[1]);
                    } else if (fieldEdited[2]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[4], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[4], ")")).evaluate(), Double.parseDouble(values[2]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[3], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(thirdAngle)), fields[5], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[0], ans2);
                        fields[1].setText(formatNumber(result));
                        calculateTriangleArea(String.valueOf(ans1), String.valueOf(ans2), values[2]);
                    }
                } else if (fieldEdited[4] && fieldEdited[5]) {
                    if (fieldEdited[1]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[4]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), Double.parseDouble(values[1]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[5] + ")").evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[4] + ")").evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(thirdAngle)), fields[3], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[0], ans2);
                        fields[2].setText(formatNumber(result));
                        calculateTriangleArea(String.valueOf(ans1), String.valueOf(ans2), values[1]);
                    } else if (fieldEdited[0]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[4]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[5], ")")).evaluate(), Double.parseDouble(values[0]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[4], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(thirdAngle)), fields[3], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[1], ans2);
                        fields[2].setText(formatNumber(result));
                        calculateTriangleArea(String.valueOf(ans1), String.valueOf(ans2), values[0]);
                    } else if (fieldEdited[2]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[4]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[4], ")")).evaluate(), Double.parseDouble(values[2]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[5], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(thirdAngle)), fields[3], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[1], ans2);
                        fields[0].setText(formatNumber(result));
                        calculateTriangleArea(String.valueOf(ans1), String.valueOf(ans2), values[2]);
                    }
                } else if (fieldEdited[5] && fieldEdited[3]) {
                    if (fieldEdited[2]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), Double.parseDouble(values[2]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[5] + ")").evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator("sin(" + values[3] + ")").evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(thirdAngle)), fields[4], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[0], ans2);
                        fields[1].setText(formatNumber(result));
                        calculateTriangleArea(String.valueOf(ans1), String.valueOf(ans2), values[2]);
                    } else if (fieldEdited[0]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[5], ")")).evaluate(), Double.parseDouble(values[0]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[3], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(thirdAngle)), fields[4], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[2], ans2);
                        fields[1].setText(formatNumber(result));
                        calculateTriangleArea(String.valueOf(ans1), String.valueOf(ans2), values[0]);
                    } else if (fieldEdited[1]) {
                        Double angleSum = CalcHelpers.addAsDouble(values[5], Double.parseDouble(values[3]));
                        Double thirdAngle = units[1] == 0 ? 180.0d - angleSum : 3.141594d - angleSum;
                        Double ratio = ViewUtils.divide(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[3], ")")).evaluate(), Double.parseDouble(values[1]));
                        Double ans1 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(thirdAngle, new StringBuilder("sin("), ")")).evaluate(), ratio);
                        Double ans2 = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("sin("), values[5], ")")).evaluate(), ratio);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(thirdAngle)), fields[4], ans1);
                        String result = ActivityHelpers.setTriangleText(this, text, fields[2], ans2);
                        fields[0].setText(formatNumber(result));
                        calculateTriangleArea(String.valueOf(ans1), String.valueOf(ans2), values[1]);
                    }
                }
            } else {
                // Which pair of sides is known, and whether the angle between them is known too
                int sasCase = 0;
                // In mode 2 exactly two sides are set, so at most one of the three pair tests
                // below can match. A pair whose included angle is not flagged leaves
                // hasIncludedAngle at 0.
                int hasIncludedAngle = 0;
                if (fieldEdited[2] && fieldEdited[0]) {
                    if (fieldEdited[3]) {
                        hasIncludedAngle = 1;
                    }
                } else if (fieldEdited[0] && fieldEdited[1]) {
                    if (fieldEdited[4]) {
                        sasCase = 1;
                        hasIncludedAngle = 1;
                    }
                } else if (fieldEdited[1] && fieldEdited[2] && fieldEdited[5]) {
                    sasCase = 2;
                    hasIncludedAngle = 1;
                }
                if (hasIncludedAngle != 0) {
                    if (sasCase == 0) {
                        // Law of cosines for the third side from sides 0 and 2 and angle 3. For
                        // example, with sides 3 and 4 and a cosine of 0, squareSum is 25, product
                        // is 0, and thirdSide is 5.
                        Double cosAngle = new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("cos("), values[3], ")")).evaluate();
                        Double sideASquared = CalcHelpers.multiplyStringAsDouble(values[0], Double.parseDouble(values[0]));
                        Double sideCSquared = CalcHelpers.multiplyStringAsDouble(values[2], Double.parseDouble(values[2]));
                        Double squareSum = ExportUtils.addDoubles(sideCSquared, sideASquared);
                        Double product = CalcHelpers.multiplyBoxedDoubles(cosAngle, Double.parseDouble(values[0]) * 2.0d * Double.parseDouble(values[2]));
                        Double thirdSide = Math.sqrt(Double.valueOf(squareSum.doubleValue() - product.doubleValue()));
                        // This acos step compares side 2's square with the other two squares, so
                        // it finds the angle facing side 2 (slot 4). The chain writes that angle
                        // to fields[4] first.
                        Double numerator = CalcHelpers.subtractDoubles(sideCSquared, ViewUtils.add(CalcHelpers.multiplyBoxedDoubles(thirdSide, thirdSide), sideASquared));
                        Double cosine = ViewUtils.divide(CalcHelpers.multiplyBoxedDoubles(thirdSide, Double.parseDouble(values[0]) * 2.0d), numerator);
                        Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(cosine, new StringBuilder("acos("), ")")).evaluate();
                        // The last angle is the angle total minus the given angle 3 and the
                        // computed one, and it goes to fields[5]. The new side goes to fields[1].
                        Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(values[3], angle), units[1] == 0 ? 180.0d : 3.141594d);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(angle)), fields[4], otherAngle);
                        String ans = ActivityHelpers.setTriangleText(this, text, fields[5], thirdSide);
                        fields[1].setText(formatNumber(ans));
                        // Passes the new side between the two given ones, matching slots 0, 1 and
                        // 2.
                        calculateTriangleArea(values[0], String.valueOf(thirdSide), values[2]);
                        return;
                    } else if (sasCase == 1) {
                        // Mirrors case 0 with angle 4 between sides 0 and 1. The new side is side
                        // 2, and the acos step uses side 1's square, so its angle is slot 3 and
                        // goes to fields[3].
                        Double cosAngle = new ExpressionEvaluator(ExportUtils.appendText(new StringBuilder("cos("), values[4], ")")).evaluate();
                        Double sideASquared = CalcHelpers.multiplyStringAsDouble(values[0], Double.parseDouble(values[0]));
                        Double sideBSquared = CalcHelpers.multiplyStringAsDouble(values[1], Double.parseDouble(values[1]));
                        Double squareSum = ExportUtils.addDoubles(sideBSquared, sideASquared);
                        double doubleSideA = Double.parseDouble(values[0]) * 2.0d;
                        Double product = CalcHelpers.multiplyBoxedDoubles(cosAngle, Double.parseDouble(values[1]) * doubleSideA);
                        Double thirdSide = Math.sqrt(Double.valueOf(squareSum.doubleValue() - product.doubleValue()));
                        Double numerator = CalcHelpers.subtractDoubles(sideBSquared, ViewUtils.add(CalcHelpers.multiplyBoxedDoubles(thirdSide, thirdSide), sideASquared));
                        Double cosine = ViewUtils.divide(CalcHelpers.multiplyBoxedDoubles(thirdSide, Double.parseDouble(values[0]) * 2.0d), numerator);
                        Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(cosine, new StringBuilder("acos("), ")")).evaluate();
                        Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(values[4], angle), units[1] == 0 ? 180.0d : 3.141594d);
                        String text = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(angle)), fields[3], otherAngle);
                        String ans2 = ActivityHelpers.setTriangleText(this, text, fields[5], thirdSide);
                        fields[2].setText(formatNumber(ans2));
                        // This call passes side 0, the new side 2, then side 1, which is not slot
                        // order.
                        calculateTriangleArea(values[0], String.valueOf(thirdSide), values[1]);
                        return;
                    } else if (sasCase == 2) {
                        // Sides 1 and 2 with angle 5 are handled entirely by solveSideSideAngle,
                        // with no shared work here.
                        solveSideSideAngle();
                        return;
                    } else {
                        return;
                    }
                } else {
                    // With no included angle, the pair of given sides picks the helper: 0 and 1 go
                    // to solveSinCaseA, 1 and 2 to solveSinCaseB, and 2 and 0 to solveSinCaseC.
                    if (!fieldEdited[0] || !fieldEdited[1]) {
                        if (fieldEdited[1] && fieldEdited[2]) {
                            solveSinCaseB();
                            return;
                        } else if (fieldEdited[2] && fieldEdited[0]) {
                            solveSinCaseC();
                            return;
                        } else {
                            return;
                        }
                    }
                    solveSinCaseA();
                    return;
                }
            }
        } else {
            // Mode 1: ans1, ans2 and cSide hold the squares of sides 0, 1 and 2. For sides 3, 4
            // and 5 these are 9, 16 and 25, so numerator1 sets 25 against 9 + 16 = 25 and comes to
            // zero, the right-angle case.
            Double ans1 = CalcHelpers.multiplyStringAsDouble(values[0], Double.parseDouble(values[0]));
            Double ans2 = CalcHelpers.multiplyStringAsDouble(values[1], Double.parseDouble(values[1]));
            Double cSide = CalcHelpers.multiplyStringAsDouble(values[2], Double.parseDouble(values[2]));
            Double numerator1 = CalcHelpers.subtractDoubles(cSide, ViewUtils.add(ans2, ans1));
            Double ans3 = ViewUtils.divide(CalcHelpers.multiplyStringAsDouble(values[1], Double.parseDouble(values[0]) * 2.0d), numerator1);
            // aSide is the acos result for the angle facing side 2. numerator2 uses side 1's
            // square, so bSide is the angle facing side 1.
            Double aSide = new ExpressionEvaluator(CalcHelpers.appendDoubleText(ans3, new StringBuilder("acos("), ")")).evaluate();

            Double numerator2 = CalcHelpers.subtractDoubles(ans2, ViewUtils.add(cSide, ans1));
            Double ans4 = ViewUtils.divide(CalcHelpers.multiplyStringAsDouble(values[2], Double.parseDouble(values[0]) * 2.0d), numerator2);
            Double bSide = new ExpressionEvaluator(CalcHelpers.appendDoubleText(ans4, new StringBuilder("acos("), ")")).evaluate();
            // angleC is the angle total minus the two computed angles. bSide, aSide and angleC go,
            // in that order, with fields[3], fields[4] and fields[5].
            Double angleC = CalcHelpers.subtractDoubles(ExportUtils.addDoubles(bSide, aSide), units[1] == 0 ? 180.0d : 3.141594d);
            String ans5 = ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(bSide)), fields[3], aSide);
            String ans7 = ActivityHelpers.setTriangleText(this, ans5, fields[4], angleC);
            fields[5].setText(formatNumber(ans7));
            // All three given sides are passed in slot order.
            calculateTriangleArea(values[0], values[1], values[2]);
        }
    }
    /**
     * Flags for which angle inputs are present; each solveSinCase method tests two of them in a
     * fixed order and returns unchanged when neither is set.
     */
    public final boolean[] angleFilled = {false, false, false};

    /**
     * Takes three side strings, rejects impossible triangles, and otherwise fills resultViews 8
     * and 9. A side string "NaN" from a failed solve parses to NaN, which spreads through the
     * semiperimeter to the area and is rejected below.
     */
    public final void calculateTriangleArea(String sideA, String sideB, String sideC) {
        // Heron's formula
        Double semiPerimeter = (Double.parseDouble(sideA) + Double.parseDouble(sideB) + Double.parseDouble(sideC)) / 2.0d;
        // The semiperimeter and the three helper differences are multiplied step by step into
        // Heron's product. For sides 3, 4 and 5 the semiperimeter is 6, the product 6·3·2·1 = 36
        // and the area 6.
        double productA = (semiPerimeter) * (CalcHelpers.subtractDoubleFromString(sideA, semiPerimeter));
        double diffB = CalcHelpers.subtractDoubleFromString(sideB, semiPerimeter);
        Double diffC = CalcHelpers.subtractDoubleFromString(sideC, semiPerimeter);
        double productB = productA * (diffB);
        double heronProduct = productB * (diffC);
        Double area = Math.sqrt(heronProduct);
        int invalid = 0;
        // Sides breaking the triangle inequality make Heron's product negative, so sqrt yields
        // NaN, and degenerate sides such as 1, 2 and 3 give exactly 0; both count as invalid.
        if (area <= 0.0 || area.isNaN()) {
            invalid = 1;
        }
        int index = 0;
        // Invalid sides clear every input field and both results before the toast, so no stale
        // numbers remain and no conversion runs.
        if (invalid != 0) {
            while (index < this.inputFields.length) {
                this.inputFields[index].setText("");
                index++;
            }
            this.resultViews[8].setText("");
            this.resultViews[9].setText("");
            Toast.makeText(this, "Invalid triangle", Toast.LENGTH_SHORT).show();
            return;
        }
        if (invalid == 0) {
            double convertedArea = 0.0;
            // Brings the area to a common scale set by the input length unit. Each factor is the
            // square of the matching length factor in the perimeter switch, e.g. 100 = 10², 1e6 =
            // 1000², 645.16 = 25.4². This switch has no default, so an index outside 0–9 leaves
            // convertedArea at 0.
            switch (unitSelections[0]) {
                case 0:
                    convertedArea = area;
                    break;
                case 1:
                    convertedArea = area * 100.0d;
                    break;
                case 2:
                    convertedArea = area * 1000000.0d;
                    break;
                case 3:
                    convertedArea = 1.0E12d * area;
                    break;
                case 4:
                    convertedArea = area * 645.16d;
                    break;
                case 5:
                    convertedArea = area * 92903.04d;
                    break;
                case 6:
                    convertedArea = area * 836127.36d;
                    break;
                case 7:
                    convertedArea = area * 2.58998811E12d;
                    break;
                case 8:
                    convertedArea = area * 4.046873E8d;
                    break;
                case 9:
                    convertedArea = area * 4.0468564224E10d;
                    break;
            }
            // Scales out of the common unit into the output area unit. With the defaults, 1e-6
            // undoes the 1e6 applied above, so sides 3, 4, 5 show about 6. An unknown index gives
            // 0.
            switch (unitSelections[2]) {
                case 0:
                    area = convertedArea;
                    break;
                case 1:
                    area = convertedArea * 0.01d;
                    break;
                case 2:
                    area = convertedArea * 1.0E-6d;
                    break;
                case 3:
                    area = convertedArea * 1.0E-12d;
                    break;
                case 4:
                    area = convertedArea * 0.0015500031d;
                    break;
                case 5:
                    area = convertedArea * 1.07639104E-5d;
                    break;
                case 6:
                    area = convertedArea * 1.19599005E-6d;
                    break;
                case 7:
                    area = convertedArea * 3.8610215854245E-13d;
                    break;
                case 8:
                    area = convertedArea * 2.4710436922533E-9d;
                    break;
                case 9:
                    area = convertedArea * 2.4710516301528E-11d;
                    break;
                case 10:
                    area = convertedArea * 2.47105381E-10d;
                    break;
                case 11:
                    area = convertedArea * 1.0E-10d;
                    break;
                case 12:
                    area = convertedArea * 1.0E-8d;
                    break;
                case 13:
                    area = convertedArea * 9.88421524E-9d;
                    break;
                case 14:
                    area = convertedArea * 3.95E-10d;
                    break;
                case 15:
                    area = convertedArea * 2.471E-8d;
                    break;
                default:
                    area = 0.0;
                    break;
            }
            // The area is shown before the perimeter is worked out; the perimeter path reuses only
            // the side strings, not the area.
            this.resultViews[8].setText(formatNumber(formatResult(String.valueOf(area))));
            double firstSide = Double.parseDouble(sideA);
            // Perimeter is the plain sum of the parsed sides, e.g. 3 + 4 + 5 = 12 before
            // conversion.
            Double perimeter = CalcHelpers.addAsDouble(sideC, (Double.parseDouble(sideB) + firstSide));
            // Uses the same input-unit index as the area switch, but here an unknown index reaches
            // default and sets the perimeter to 0.
            switch (unitSelections[0]) {
                case 0:
                    break;
                case 1:
                    perimeter *= 10.0d;
                    break;
                case 2:
                    perimeter *= 1000.0d;
                    break;
                case 3:
                    perimeter *= 1000000.0d;
                    break;
                case 4:
                    perimeter *= 25.4d;
                    break;
                case 5:
                    perimeter *= 304.8d;
                    break;
                case 6:
                    perimeter *= 914.4d;
                    break;
                case 7:
                    perimeter *= 1609344.0d;
                    break;
                case 8:
                    perimeter *= 20116.8d;
                    break;
                case 9:
                    perimeter *= 201168.0d;
                    break;
                default:
                    perimeter = 0.0;
                    break;
            }
            // Scales into the output perimeter unit; with the defaults 12 × 1000 × 0.001 comes
            // back to about 12.
            switch (unitSelections[3]) {
                case 0:
                    break;
                case 1:
                    perimeter *= 0.1d;
                    break;
                case 2:
                    perimeter *= 0.001d;
                    break;
                case 3:
                    perimeter *= 1.0E-6d;
                    break;
                case 4:
                    perimeter *= 0.0393700787d;
                    break;
                case 5:
                    perimeter *= 0.0032808399d;
                    break;
                case 6:
                    perimeter *= 0.0010936133d;
                    break;
                case 7:
                    perimeter *= 6.21371192E-7d;
                    break;
                case 8:
                    perimeter *= 4.97096954E-5d;
                    break;
                case 9:
                    perimeter *= 4.97096954E-6d;
                    break;
                default:
                    perimeter = 0.0;
                    break;
            }
            this.resultViews[9].setText(formatNumber(formatResult(String.valueOf(perimeter))));
        }
    }

    /**
     * Handles two sides and their included angle: sides come from inputValues 1 and 2, the angle
     * from 5. The angle text goes inside a "cos(...)" expression string, so it must be something
     * ExpressionEvaluator accepts. The new third side then feeds calculateTriangleArea with the
     * two given sides.
     */
    public final void solveSideSideAngle() {
        // law of cosines: third side from two sides and the included angle
        Double cosAngle = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("cos("), this.inputValues[5], ")")).evaluate();
        // Each square multiplies a side string by its own parsed value.
        Double squareB = CalcHelpers.multiplyStringAsDouble(this.inputValues[1], Double.parseDouble(this.inputValues[1]));
        Double squareC = CalcHelpers.multiplyStringAsDouble(this.inputValues[2], Double.parseDouble(this.inputValues[2]));
        // Law of cosines: third side = sqrt(b² + c² − 2bc·cos). With b = 3, c = 4 and a cosine of
        // 0 this gives sqrt(9 + 16) = 5.
        Double thirdSide = Math.sqrt(ExportUtils.sumBoxedDoubles(squareC, squareB) - CalcHelpers.multiplyBoxedDoubles(cosAngle, ((Double.parseDouble(this.inputValues[1]) * 2.0d) * Double.parseDouble(this.inputValues[2]))));
        // Rebuilds a second angle's cosine from all three sides by the rearranged law of cosines,
        // dividing with twice the new side times side 2; acos then turns it into an angle.
        Double cosineNumerator = CalcHelpers.subtractDoubles(squareB, ViewUtils.add(squareC, ViewUtils.multiply(thirdSide, thirdSide)));
        double twiceThirdSide = thirdSide * 2.0d;
        Double cosine = ViewUtils.divide(CalcHelpers.multiplyStringAsDouble(this.inputValues[2], twiceThirdSide), cosineNumerator);
        Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(cosine, new StringBuilder("acos("), ")")).evaluate();
        // The last angle comes from the angle total (180 when unitSelections[1] is 0, the other
        // constant otherwise) and the given and acos angles.
        Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(this.inputValues[5], angle), this.unitSelections[1] == 0 ? 180.0d : 3.141594d);
        String angleText = formatResult(String.valueOf(angle));
        EditText[] fields = this.inputFields;
        // The inner setTriangleText call gets the acos angle text, field 3 and the remaining
        // angle. Its result passes to the outer call with field 4 and the third side, and the
        // final string is formatted into field 0.
        String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, angleText, fields[3], otherAngle), fields[4], thirdSide);
        fields[0].setText(formatNumber(result));
        // Area uses the given sides plus the new one as text; if they form no triangle, every
        // input is cleared.
        calculateTriangleArea(this.inputValues[1], String.valueOf(thirdSide), this.inputValues[2]);
    }

    /**
     * Law-of-sines solver: angleFilled[0] picks angle 3 over side 1, otherwise angleFilled[2]
     * picks angle 5 over side 0, and with neither flag nothing happens.
     */
    public final void solveSinCaseA() {
        // law of sines
        boolean[] filled = this.angleFilled;
        EditText[] fields = this.inputFields;
        String[] values = this.inputValues;
        String firstSide;
        String computedSide;
        String secondSide;
        if (filled[0]) {
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[3], ")")).evaluate();
            // ratio is sin(known angle) divided by its side; times side 0 it gives the sine of a
            // second angle, e.g. sine 0.5 over side 2 times side 3 gives 0.75, which asin turns
            // into that angle.
            double ratio = sine / Double.parseDouble(values[1]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[0], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            // Remaining angle from the angle total for the chosen unit and the two known angles.
            Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(values[3], angle), this.unitSelections[1] != 0 ? 3.141594d : 180.0d);
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[1]));
            // The missing side is sin(remaining angle) times the same sine-over-side factor, so
            // all sides share the one ratio the law of sines needs.
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            // Nested setTriangleText calls take the side text with field 2 and the remaining
            // angle, then field 4 with the asin angle; the returned string goes into field 5.
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(side)), fields[2], otherAngle), fields[4], angle);
            fields[5].setText(formatNumber(result));
            firstSide = values[0];
            computedSide = String.valueOf(side);
            secondSide = values[1];
        } else {
            // With neither checked flag set, the method returns before any parsing, leaving fields
            // and results untouched.
            if (!filled[2]) {
                return;
            }
            // Mirrors the first branch with angle 5 over side 0 and side 1 scaled; only the last
            // field written differs, field 3 instead of 5.
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[5], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[0]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[1], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double otherAngle = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(values[5], angle), this.unitSelections[1] != 0 ? 3.141594d : 180.0d);
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[0]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(side)), fields[2], otherAngle), fields[4], angle);
            fields[3].setText(formatNumber(result));
            firstSide = values[0];
            computedSide = String.valueOf(side);
            secondSide = values[1];
        }
        // Both branches send sides 0 and 1 with the computed side between them; Heron's formula
        // ignores order.
        calculateTriangleArea(firstSide, computedSide, secondSide);
    }

    /**
     * Same law-of-sines steps as solveSinCaseA with other slots: angleFilled[0] uses angle 3 over
     * side 1 and scales side 2, else angleFilled[1] uses angle 4 over side 2 and scales side 1.
     * Computed values go to fields 0 and 5, then field 4 or 3.
     */
    public final void solveSinCaseB() {
        boolean[] filled = this.angleFilled;
        EditText[] fields = this.inputFields;
        String[] values = this.inputValues;
        String firstSide;
        String computedSide;
        String secondSide;
        if (filled[0]) {
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[3], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[1]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[2], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double angleSum = CalcHelpers.addAsDouble(values[3], angle);
            // Here the remaining angle is written as total minus the sum, e.g. in the degree
            // setting 180 − (30 + about 48.6) gives about 101.4.
            Double otherAngle = (this.unitSelections[1] == 0 ? 180.0d : 3.141594d) - angleSum;
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[1]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(side)), fields[0], otherAngle), fields[5], angle);
            fields[4].setText(formatNumber(result));
            // Area uses sides 1 and 2 with the computed side.
            firstSide = values[1];
            computedSide = String.valueOf(side);
            secondSide = values[2];
        } else {
            // Neither flag set: return with nothing changed.
            if (!filled[1]) {
                return;
            }
            // Mirror branch with angle 4 over side 2, scaling side 1; it ends by writing field 3
            // instead of 4.
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[4], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[2]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[1], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double angleSum = CalcHelpers.addAsDouble(values[4], angle);
            Double otherAngle = (this.unitSelections[1] == 0 ? 180.0d : 3.141594d) - angleSum;
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[2]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(side)), fields[0], otherAngle), fields[5], angle);
            fields[3].setText(formatNumber(result));
            firstSide = values[1];
            computedSide = String.valueOf(side);
            secondSide = values[2];
        }
        calculateTriangleArea(firstSide, computedSide, secondSide);
    }

    /**
     * Third law-of-sines variant: angleFilled[1] uses angle 4 over side 2 and scales side 0, else
     * angleFilled[2] uses angle 5 over side 0 and scales side 2. Computed values go to fields 1
     * and 3, then field 5 or 4.
     */
    public final void solveSinCaseC() {
        boolean[] filled = this.angleFilled;
        EditText[] fields = this.inputFields;
        String[] values = this.inputValues;
        String firstSide;
        String computedSide;
        String secondSide;
        if (filled[1]) {
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[4], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[2]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[0], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double angleSum = CalcHelpers.addAsDouble(values[4], angle);
            // Remaining angle is the unit's total minus the known and asin angles, as in
            // solveSinCaseB.
            Double otherAngle = (this.unitSelections[1] == 0 ? 180.0d : 3.141594d) - angleSum;
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[2]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(side)), fields[1], otherAngle), fields[3], angle);
            fields[5].setText(formatNumber(result));
            // Area uses sides 0 and 2 with the computed side.
            firstSide = values[0];
            computedSide = String.valueOf(side);
            secondSide = values[2];
        } else {
            // Neither flag set: return with nothing changed.
            if (!filled[2]) {
                return;
            }
            // Mirror branch with angle 5 over side 0, scaling side 2; it ends by writing field 4
            // instead of 5.
            Double sine = new ExpressionEvaluator(ExportUtils.buildExpressionString(new StringBuilder("sin("), values[5], ")")).evaluate();
            double ratio = sine / Double.parseDouble(values[0]);
            Double asinArgument = CalcHelpers.multiplyStringAsDouble(values[2], ratio);
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(asinArgument, new StringBuilder("asin("), ")")).evaluate();
            Double angleSum = CalcHelpers.addAsDouble(values[5], angle);
            Double otherAngle = (this.unitSelections[1] == 0 ? 180.0d : 3.141594d) - angleSum;
            Double sideFactor = ViewUtils.divide(sine, Double.parseDouble(values[0]));
            Double side = CalcHelpers.multiplyBoxedDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(otherAngle, new StringBuilder("sin("), ")")).evaluate(), sideFactor);
            String result = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, formatResult(String.valueOf(side)), fields[1], otherAngle), fields[3], angle);
            fields[4].setText(formatNumber(result));
            firstSide = values[0];
            computedSide = String.valueOf(side);
            secondSide = values[2];
        }
        calculateTriangleArea(firstSide, computedSide, secondSide);
    }

    /**
     * Copies only the area result. Commas are removed by replaceViewText first, so the clipboard
     * text has no ',' characters.
     */
    public void clipboard_button(View view) {
        String string;
        playButtonFeedback();
        // An empty area view means nothing has been calculated yet or the last attempt was cleared
        // as invalid.
        if (this.resultViews[8].length() != 0) {
            string = CalcHelpers.replaceViewText(this.resultViews[8], ",", "");
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", string));
            // The toast shows the copied value followed by a confirmation line.
            string = string + "\nCopied to clipboard";
        } else {
            string = "Empty calculation";
        }
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }
    /**
     * Read here only for the `scrolling_speed_st` duration used by the final scroll animation.
     */
    public SharedPreferences preferences;

    /**
     * Selects the `equal_button` branch. 0 and 1 share the three-known-values path, 2–4 and 6
     * compute inline, and 5 and 7–18 delegate to other methods.
     */
    public int mode = 0;

    /**
     * Output views. Only indexes 8 and 9 are written here, by the mode 6 branch.
     */
    public final TextView[] _tv_array = resultTextViews;
    /**
     * Input fields. In modes 0 and 1, indexes 0–2 are flagged as sides and 3–5 as angles. Modes
     * 2–4 also write their angle results into 3, 4 and 5.
     */
    public final EditText[] _ed_array = editTextFields;

    /**
     * Unit selections: `[0]` is the input length unit for mode 6, `[1]` is the angle unit (0 means
     * degrees, anything else radians), and `[2]` and `[3]` pick the mode 6 output scale factors.
     */
    public final int[] _unit = selectedSpinnerIndices;

    /**
     * Raw text buffers parallel to `_ed_array`. They hold each field after normalisation and feed
     * every parse and formula below.
     */
    public final String[] _ra_array = inputValues;
    /**
     * Per-field "was filled" flags set on each mode 0/1 press. An empty field is cleared to false
     * before being rewritten as "0".
     */
    public final boolean[] ned = fieldEdited;
    /**
     * Split of `ned` into the three side fields (0–2) and the three angle fields (3–5, stored at
     * index i-3), kept in step with `ned` in the same loop.
     */
    public final boolean[] s_ned = {false, false, false};
    public final boolean[] a_ned = angleFilled;

    /**
     * Reads the fields for the current mode and normalises them. It then either validates and
     * calls `solveTriangle`, computes triangle or sector values inline, or delegates to a per-mode
     * method. It always finishes with the shared focus, keypad and scroll steps at the end.
     */
    public void equal_button(View view) {
        // Plays feedback first, so every press gives it even when validation later rejects the
        // input.
        playButtonFeedback();
        if(mode==0||mode==1) {

            if(mode==0){

                // Mode 0 overwrites field 4 with one of two string resources, chosen by angle
                // unit, before the read loop. The loop below then reads that text like any other
                // input.
                if(_unit[1] == 0){
                    _ed_array[4].setText(R.string.unused_6);
                }
                else if(_unit[1] != 0){
                    _ed_array[4].setText(R.string.unused_7);
                }
            }

            Double temp;
            // `filled` counts non-empty fields and `error` becomes 1 when any angle is out of
            // range. `decimalCount` starts at 1 so the expression check below needs a result of 2
            // or more from `ScreenHelpers.countRemoved`.
            int error =0, decimalCount = 1;
            int filled = 0;
            for (int i = 0; i < _ed_array.length; i++) {


                // Normalise in order: strip thousands separators, then replace π with
                // 3.1415926535, so later parsing and evaluation see plain numbers.
                _ra_array[i] = _ed_array[i].getText().toString();
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.1415926535");

                // Only fields holding text count toward the three-value rule. A field that was
                // blank is set to "0" below but stays uncounted.
                if (_ra_array[i].length() !=0) {
                    ned[i] = true;
                    filled = filled + 1;
                    if(i<=2){
                        s_ned[i]=true;
                    }
                    else{
                        if(i>2) {
                            a_ned[i - 3] = true;
                            // Angle fields are evaluated as they are typed. In degrees any value of
                            // 180 or more marks the input invalid, and in radians any value of
                            // 3.1415926535 or more does.
                            if (_unit[1] == 0){
                                //Degree
                                if (new ExpressionEvaluator(_ra_array[i].replaceAll("×", "*").replaceAll("÷", "/")).evaluate() >= 180)
                                    error=1;
                            }

                            else if (_unit[1] != 0){
                                //Radian
                                if (new ExpressionEvaluator(_ra_array[i].replaceAll("×", "*").replaceAll("÷", "/")).evaluate() >= 3.1415926535)
                                    error=1;}
                        }
                    }
                }

                // Blank fields are shown and stored as "0" so later parsing always has a number,
                // and their flags are cleared.
                if (_ra_array[i].length() == 0){
                    ned[i] = false;
                    _ed_array[i].setText("0");
                    _ra_array[i]="0";
                    if(i<=2){
                        s_ned[i]=false;
                    }
                    else{
                        if(i>2)
                            a_ned[i - 3] = false;}
                }
                // `ScreenHelpers.countRemoved` is consulted only for text longer than two characters that contains a
                // dot.
                if (_ra_array[i].length() > 2 && _ra_array[i].contains(".")) {
                    int count = _ra_array[i].length();
                    decimalCount = ScreenHelpers.countRemoved(_ra_array[i], ".", "", count);// counts decimal points
                }
                // The class includes '-' and '+', so even a simple signed value such as "-5" goes
                // through the evaluator. A `decimalCount` of 2 or more also forces evaluation.
                if (_ra_array[i].matches(".*[÷×*/+-].*")|| decimalCount >= 2) {
                    _ra_array[i] = _ra_array[i].replaceAll("×", "*");// × to *
                    _ra_array[i] = _ra_array[i].replaceAll("÷", "/");// ÷ to /
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    temp = expressionEvaluator.evaluate();
                    // The evaluated result replaces both the raw buffer and the visible field, so
                    // the user sees the reduced number.
                    _ra_array[i] = trimDecimal(String.valueOf(temp));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));


                }

            }


            // The degree flag is set after normalisation and before any solving, so it always
            // follows the current `_unit[1]` choice.
            if(_unit[1]==0){//Degree
                AppState.degreeMode = true;
            }


            else if(_unit[1]!=0){//Radian
                AppState.degreeMode = false;

            }


            _ed_array[0].requestFocus();
            _ed_array[0].setSelection(_ed_array[0].length());
            // Decision order matters. Exactly three fields with valid angles solves the triangle.
            // Otherwise the count messages win over the angle message, so two sides plus a 200°
            // angle reports "Required at least 3", and only three values including a 200° angle
            // reports "Invalid angle".
            if(filled==3&&error==0){
                solveTriangle();
            }
            else if(filled<3){
                Toast.makeText(this, "Required at least 3 parameter", Toast.LENGTH_SHORT).show();
            }
            else if(filled>3){
                Toast.makeText(this, "Provide only 3 parameter", Toast.LENGTH_SHORT).show();
            }
            else if(error==1){
                Toast.makeText(this, "Invalid angle", Toast.LENGTH_SHORT).show();
            }

        }
        else if(mode==2){


            // Mode 2 reads only fields 0 and 1, using field 0 as the base and field 1 as the
            // height. It repeats the same normalisation steps as modes 0/1 without the counting.
            Double temp;
            int decimalCount = 1;
            for (int i = 0; i < 2; i++) {


                _ra_array[i] = _ed_array[i].getText().toString();
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.1415926535");

                if (_ra_array[i].length() == 0){
                    _ed_array[i].setText("0");
                    _ra_array[i] = "0";
                }
                if (_ra_array[i].length() > 2 && _ra_array[i].contains(".")) {
                    int count = _ra_array[i].length();
                    decimalCount = ScreenHelpers.countRemoved(_ra_array[i], ".", "", count);// counts decimal points
                }
                if (_ra_array[i].matches(".*[÷×*/+-].*")|| decimalCount >= 2) {
                    _ra_array[i] = _ra_array[i].replaceAll("×", "*");// × to *
                    _ra_array[i] = _ra_array[i].replaceAll("÷", "/");// ÷ to /
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    temp = expressionEvaluator.evaluate();
                    _ra_array[i] = trimDecimal(String.valueOf(temp));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));


                }

            }


            if(_unit[1]==0){//Degree
                AppState.degreeMode = true;
            }


            else if(_unit[1]!=0){//Radian
                AppState.degreeMode = false;

            }

            //FORMULA
            Double a1 = CalcHelpers.divideToDouble(_ra_array[0] , 2.0);
            // `b` is `a1` times itself, and `a1` is field 0 passed through `divideToDouble` with
            // 2.0.
            Double b = CalcHelpers.multiplyBoxedDoubles(a1 , a1);
            double h1 = Double.parseDouble(_ra_array[1]);
            Double c1 = CalcHelpers.multiplyStringAsDouble(_ra_array[1] , h1);
            // `c2` is `Math.sqrt(c1 + b)`. For example, with `b` = 9 and `c1` = 16 it is 5. It is
            // used for both equal sides passed to `updateTriangleSides`.
            Double c2 = Math.sqrt(c1 + b);

            // Two angles from the law of cosines, the third from the angle sum
            double d1 = Double.parseDouble(_ra_array[0]);
            // `d2` is field 0 combined with its own parsed value. It is the base term paired with
            // the side products in both angle formulas.
            Double d2 = CalcHelpers.multiplyStringAsDouble(_ra_array[0], d1);
            // `r1` and `r2` are the same product `c2`·`c2`. They are listed separately only so the
            // two angle formulas read symmetrically.
            Double r1 = CalcHelpers.multiplyBoxedDoubles(c2 , c2 );
            Double r2 = CalcHelpers.multiplyBoxedDoubles(c2 , c2 );
            Double r3 = CalcHelpers.subtractDoubles(r2 , DoubleOps.add(r1 , d2));
            // The ratio is 2·`c2`·base divided by `r3`. That quotient, not a reduced cosine, is
            // what gets wrapped in acos on the next line.
            Double r5 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(c2 , Double.parseDouble(_ra_array[0]) * 2.0), r3);
            // `appendValue` builds the text "acos(" + `r5` + ")" for `ExpressionEvaluator`, so the
            // angle goes through the same evaluator the input fields use.
            Double angle1 = new ExpressionEvaluator(CalcHelpers.appendValue(r5, new StringBuilder("acos("), ")")).evaluate();

            Double x3 = CalcHelpers.subtractDoubles(r1 , DoubleOps.add(r2 , d2));
            Double x5 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(c2 , Double.parseDouble(_ra_array[0]) * 2.0), x3);
            Double angle2 = new ExpressionEvaluator(CalcHelpers.appendValue(x5, new StringBuilder("acos("), ")")).evaluate();

            // The third angle is derived from the sum of the first two and the straight-angle
            // total: 180.0 in degrees, or the constant 3.141594 in radian mode.
            Double angle3 = CalcHelpers.subtractDoubles(BoxedMath.add(angle2, angle1), _unit[1] == 0 ? 180.0 : 3.141594);

            String angle2Text = formatResult(String.valueOf(angle2));
            // The two `setTriangleText` calls are chained. The inner call receives `angle2`'s
            // trimmed text, field 3 and `angle1`, and the string it returns becomes the outer
            // call's input with field 4 and `angle3`. The final string is formatted into field 5.
            String resultText = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, angle2Text, _ed_array[3], angle1), _ed_array[4], angle3);

            _ed_array[5].setText(formatNumber(resultText));
            // Passes the two computed equal sides and the raw base text, so the same value `c2`
            // appears twice.
            calculateTriangleArea(String.valueOf(c2), String.valueOf(c2), _ra_array[0]);
        }
        else if(mode==3){


            // Mode 3 reads fields 0–2 with the same normalise-and-evaluate steps before the
            // formula.
            Double temp;
            int decimalCount = 1;
            for (int i = 0; i < 3; i++) {


                _ra_array[i] = _ed_array[i].getText().toString();
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.1415926535");

                if (_ra_array[i].length() == 0) {
                    _ed_array[i].setText("0");
                    _ra_array[i] = "0";
                }
                if (_ra_array[i].length() > 2 && _ra_array[i].contains(".")) {
                    int count = _ra_array[i].length();
                    decimalCount = ScreenHelpers.countRemoved(_ra_array[i], ".", "", count);// counts decimal points
                }
                if (_ra_array[i].matches(".*[÷×*/+-].*") || decimalCount >= 2) {
                    _ra_array[i] = _ra_array[i].replaceAll("×", "*");// × to *
                    _ra_array[i] = _ra_array[i].replaceAll("÷", "/");// ÷ to /
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    temp = expressionEvaluator.evaluate();
                    _ra_array[i] = trimDecimal(String.valueOf(temp));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));


                }

            }


            if(_unit[1]==0){//Degree
                AppState.degreeMode = true;
            }


            else if(_unit[1]!=0){//Radian
                AppState.degreeMode = false;

            }

            //FORMULA

            double h7 = Double.parseDouble(_ra_array[1]);
            // `def` is field 1 combined with its own parsed value (`h7`), and `assd` does the same
            // for field 2 (`h8`).
            Double def = CalcHelpers.multiplyStringAsDouble(_ra_array[1] , h7);

            double h8 = Double.parseDouble(_ra_array[2]);
            Double assd = CalcHelpers.multiplyStringAsDouble(_ra_array[2] , h8);
            double defValue = def;
            // `sr` is `Math.sqrt(assd + defValue)`. For example, with `assd` = 16 and `defValue` =
            // 9 it is 5. It is the first computed side.
            Double sr = Math.sqrt(assd + defValue);


            //Triangle 2
            double d1 = Double.parseDouble(_ra_array[0]);
            // The second side's horizontal term combines field 1 with field 0 through
            // `addAsDouble`, and `fd` is that value times itself.
            Double d2 = CalcHelpers.addAsDouble(_ra_array[1] , d1);
            double fd = DoubleOps.multiply(d2 , d2);
            // `sr1` is `Math.sqrt(assd + fd)`, so both computed sides share the field 2 term
            // `assd` and differ only in their horizontal term.
            Double sr1 = Math.sqrt(assd + fd);


            // Two angles from the law of cosines, the third from the angle sum
            double c2 = Double.parseDouble(_ra_array[0]);
            // `c3` is field 0 combined with its own parsed value. Like `d2` in mode 2, it is the
            // base term in both angle formulas.
            Double c3 = CalcHelpers.multiplyStringAsDouble(_ra_array[0], c2);

            Double x1 = CalcHelpers.multiplyBoxedDoubles(sr,sr);
            Double x2 = CalcHelpers.multiplyBoxedDoubles(sr1,sr1);
            // `angle1` uses `sr` as the side paired with the base in its numerator, and `angle2`
            // uses `sr1`. Each differs from the other only in which squared side is combined with
            // `c3`.
            Double x3 = CalcHelpers.subtractDoubles(x2, DoubleOps.add(x1,c3));
            Double x5 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(sr , Double.parseDouble(_ra_array[0]) * 2.0), x3);
            Double angle1 = new ExpressionEvaluator(CalcHelpers.appendValue(x5, new StringBuilder("acos("), ")")).evaluate();

            Double x8 = CalcHelpers.subtractDoubles(x1, DoubleOps.add(x2,c3));
            Double x10 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(sr1 , Double.parseDouble(_ra_array[0]) * 2.0), x8);
            Double angle2 = new ExpressionEvaluator(CalcHelpers.appendValue(x10, new StringBuilder("acos("), ")")).evaluate();

            Double angle3 = CalcHelpers.subtractDoubles(BoxedMath.add(angle2, angle1), _unit[1] == 0 ? 180.0 : 3.141594);

            String angle2Text = formatResult(String.valueOf(angle2));
            String resultText = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, angle2Text, _ed_array[3], angle1), _ed_array[4], angle3);

            _ed_array[5].setText(formatNumber(resultText));
            // Reports the two computed sides `sr` and `sr1` alongside the raw field 0 text.
            calculateTriangleArea(String.valueOf(sr), String.valueOf(sr1), _ra_array[0]);
        }
        else if(mode==4){


            // Mode 4 mirrors mode 3 step for step. The differences are that `h7` is boxed and
            // squared with `multiplyBoxedDoubles`, and the second side's horizontal term is built
            // with `subtractDoubleFromString` instead of `addAsDouble`.
            Double temp;
            int decimalCount = 1;
            for (int i = 0; i < 3; i++) {


                _ra_array[i] = _ed_array[i].getText().toString();
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.1415926535");

                if (_ra_array[i].length() == 0) {
                    _ed_array[i].setText("0");
                    _ra_array[i] = "0";
                }
                if (_ra_array[i].length() > 2 && _ra_array[i].contains(".")) {
                    int count = _ra_array[i].length();
                    decimalCount = ScreenHelpers.countRemoved(_ra_array[i], ".", "", count);// counts decimal points
                }
                if (_ra_array[i].matches(".*[÷×*/+-].*") || decimalCount >= 2) {
                    _ra_array[i] = _ra_array[i].replaceAll("×", "*");// × to *
                    _ra_array[i] = _ra_array[i].replaceAll("÷", "/");// ÷ to /
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    temp = expressionEvaluator.evaluate();
                    _ra_array[i] = trimDecimal(String.valueOf(temp));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));


                }

            }


            if(_unit[1]==0){//Degree
                AppState.degreeMode = true;
            }


            else if(_unit[1]!=0){//Radian
                AppState.degreeMode = false;

            }

            //FORMULA

            Double h7 = Double.parseDouble(_ra_array[1]);
            Double def = CalcHelpers.multiplyBoxedDoubles(h7 , h7);

            double h8 = Double.parseDouble(_ra_array[2]);
            Double assd = CalcHelpers.multiplyStringAsDouble(_ra_array[2] , h8);
            double defValue = def;
            Double sr = Math.sqrt(assd + defValue);


            //Triangle 2
            double d1 = Double.parseDouble(_ra_array[0]);
            // This is the only formula difference from mode 3: fields 1 and 0 are combined with
            // `subtractDoubleFromString`. `fd` then squares the result, so its sign does not
            // affect `sr1`.
            Double d2 = CalcHelpers.subtractDoubleFromString(_ra_array[1] , d1);
            double fd = DoubleOps.multiply(d2 , d2);
            Double sr1 = Math.sqrt(assd + fd);


            // Two angles from the law of cosines, the third from the angle sum
            double c2 = Double.parseDouble(_ra_array[0]);
            Double c3 = CalcHelpers.multiplyStringAsDouble(_ra_array[0] , c2);

            Double x1 = CalcHelpers.multiplyBoxedDoubles(sr,sr);
            Double x2 = CalcHelpers.multiplyBoxedDoubles(sr1,sr1);
            Double x3 = CalcHelpers.subtractDoubles(x2, DoubleOps.add(x1,c3));
            Double x5 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(sr , Double.parseDouble(_ra_array[0]) * 2.0), x3);
            Double angle1 = new ExpressionEvaluator(CalcHelpers.appendValue(x5, new StringBuilder("acos("), ")")).evaluate();

            Double x8 = CalcHelpers.subtractDoubles(x1, DoubleOps.add(x2,c3));
            Double x10 = DoubleOps.divide(CalcHelpers.multiplyBoxedDoubles(sr1 , Double.parseDouble(_ra_array[0]) * 2.0), x8);
            Double angle2 = new ExpressionEvaluator(CalcHelpers.appendValue(x10, new StringBuilder("acos("), ")")).evaluate();

            Double angle3 = CalcHelpers.subtractDoubles(BoxedMath.add(angle2, angle1), _unit[1] == 0 ? 180.0 : 3.141594);

            String angle2Text = formatResult(String.valueOf(angle2));
            String resultText = ActivityHelpers.setTriangleText(this, ActivityHelpers.setTriangleText(this, angle2Text, _ed_array[3], angle1), _ed_array[4], angle3);

            _ed_array[5].setText(formatNumber(resultText));
            // Same reporting as mode 3: `sr`, `sr1` and the raw field 0 text.
            calculateTriangleArea(String.valueOf(sr), String.valueOf(sr1), _ra_array[0]);
        }
        else if(mode==5) {  //Taper
            // Mode 5 does all of its own reading and output in `calculateTriangle`. Only the shared
            // focus, keypad and scroll steps after the chain still run.
            calculateTriangle();
        }
        else if(mode==6) {  //Sector
            // Mode 6 uses field 0 as the radius and field 1 as the angle, and writes its results
            // to `_tv_array[9]` and `[8]`. Field 2 is normalised but not used by the formulas.
            Double r;
            for (int i = 0; i < 3; i++) {
                // A blank field is shown as "0". A field without operators for which `ScreenHelpers.countRemoved`
                // returns 2 or more is also reset to "0" instead of being evaluated.
                if (_ed_array[i].length() == 0) {
                    _ed_array[i].setText("0");
                }
                String abd = _ed_array[i].getText().toString();
                if (ScreenHelpers.countRemoved(abd, ".", "", abd.length()) >= 2 && !abd.matches(".*[÷×*/+-].*")) {
                    _ed_array[i].setText("0");
                }
            }

            for (int i = 0; i < 3; i++) {
                _ra_array[i] = _ed_array[i].getText().toString();
                // Mode 6 substitutes π as 3.141592653 and maps × and ÷ to * and / before the
                // operator test, so the test still catches them through * and /.
                _ra_array[i] = _ra_array[i].replaceAll("\u03C0", "3.141592653");
                _ra_array[i] = _ra_array[i].replaceAll(",", "");
                _ra_array[i] = _ra_array[i].replaceAll("÷", "/");
                _ra_array[i] = _ra_array[i].replaceAll("×", "*");
                if (_ra_array[i].matches(".*[÷×*/+-].*")) {
                    ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(_ra_array[i]);
                    r = expressionEvaluator.evaluate();
                    _ra_array[i] = trimDecimal(String.valueOf(r));
                    _ed_array[i].setText(formatNumber(_ra_array[i]));
                }
            }


            // The angle limit is inclusive: 360 degrees or 6.2831853071795 radians is accepted. On
            // rejection the radius and angle are cleared and zeroed, and the rest of the branch
            // still runs and produces zero results.
            if (_unit[1] == 0) {
                if(Double.parseDouble(_ra_array[1])>360){
                    Toast.makeText(this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                    _ed_array[0].setText("");
                    _ed_array[1].setText("");
                    _ra_array[0] = "0";
                    _ra_array[1] = "0";
                }
            } else {
                if(Double.parseDouble(_ra_array[1])>6.2831853071795){
                    Toast.makeText(this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                    _ed_array[0].setText("");
                    _ed_array[1].setText("");
                    _ra_array[0] = "0";
                    _ra_array[1] = "0";
                }
            }

            //Input 1
            switch (_unit[0]) {
                // Case 0 keeps the radius as entered. Cases 1–9 rescale it by dividing by that
                // unit's factor, and any other index leaves it unchanged.
                case 0:
                    _ra_array[0] = _ra_array[0];
                    break;
                case 1:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.1);
                    break;
                case 2:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.001);
                    break;
                case 3:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.000001);
                    break;
                case 4:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.0393700787);
                    break;
                case 5:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.0032808399);
                    break;
                case 6:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.0010936133);
                    break;
                case 7:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.000000621371192);
                    break;
                case 8:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.0000497096954);
                    break;
                case 9:
                    _ra_array[0] = CalcHelpers.divideAsString(_ra_array[0], 0.00000497096954);
                    break;
            }

            //Input 2
            switch (_unit[1]) {
                // Radian input (case 1) is scaled by 57.2957795130823 (180/π), so the formulas
                // below always work in degrees. For example, 1.5708 becomes about 90.
                case 0:
                    _ra_array[1] = _ra_array[1];//deg
                    break;
                case 1:
                    _ra_array[1] = CalcHelpers.multiplyStringAsText(_ra_array[1], 57.2957795130823);//rad
                    break;
            }

            // `e` is the radius times 6.283185306 (2π).
            Double e = CalcHelpers.multiplyStringAsDouble(_ra_array[0], 6.283185306);//2πr
            // `ea` is the angle over 360 times `e`. For example, with radius 2 and 90°, 0.25 ×
            // 12.566 ≈ 3.1416.
            Double ea = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.divideToDouble(_ra_array[1], 360.0), e);
            Double area = 0.0;
            // `_unit[3]` selects the output factor for `ea`. An index outside 0–9 leaves the value
            // at 0.0.
            switch (_unit[3]) {
                case 0:
                    area = ea;
                    break;
                case 1:
                    area = ea * (0.1);
                    break;
                case 2:
                    area = ea * (0.001);
                    break;
                case 3:
                    area = ea * (0.000001);
                    break;
                case 4:
                    area = ea * (0.0393700787);
                    break;
                case 5:
                    area = ea * (0.0032808399);
                    break;
                case 6:
                    area = ea * (0.0010936133);
                    break;
                case 7:
                    area = ea * (0.000000621371192);
                    break;
                case 8:
                    area = ea * (0.0000497096954);
                    break;
                case 9:
                    area = ea * (0.00000497096954);
                    break;
            }
            // Trailing zeros are trimmed before formatting, and the result is written to
            // `_tv_array[9]`.
            String n = formatResult(String.valueOf(area));
            _tv_array[9].setText(formatNumber(n));


            // `v` is the angle over 360 times 3.141592653, and `nv` is the radius times `v`. For
            // example, with radius 2 and 90° this gives `v` ≈ 0.7854 and `nv` ≈ 1.5708.
            double v = Double.parseDouble(_ra_array[1]) / 360 * 3.141592653;
            double nv = Double.parseDouble(_ra_array[0]) * v;
            // `base` combines the radius with `nv` through `multiplyStringAsDouble`, giving the
            // second result before scaling.
            Double base = CalcHelpers.multiplyStringAsDouble(_ra_array[0], nv);
            Double perimeter = 0.0;
            // `_unit[2]` selects one of sixteen factors for `base`. Any other index leaves the
            // value at 0.0.
            switch (_unit[2]) {
                case 0:
                    perimeter = base;
                    break;
                case 1:
                    perimeter = base * (0.01);
                    break;
                case 2:
                    perimeter = base * (1e-06);
                    break;
                case 3:
                    perimeter = base * (1e-12);
                    break;
                case 4:
                    perimeter = base * (0.0015500031);
                    break;
                case 5:
                    perimeter = base * (1.07639104e-05);
                    break;
                case 6:
                    perimeter = base * (1.19599005e-06);
                    break;
                case 7:
                    perimeter = base * (3.8610215854245e-13);
                    break;
                case 8:
                    perimeter = base * (2.4710436922533e-09);
                    break;
                case 9:
                    perimeter = base * (2.4710516301528e-11);
                    break;
                case 10:
                    perimeter = base * (2.47105381e-10);
                    break;
                case 11:
                    perimeter = base * (1e-10);
                    break;
                case 12:
                    perimeter = base * (1e-08);
                    break;
                case 13:
                    perimeter = base * (9.88421524e-09);
                    break;
                case 14:
                    perimeter = base * (3.95e-10);
                    break;
                case 15:
                    perimeter = base * (2.471e-08);
                    break;
            }
            // The second result is trimmed and formatted into `_tv_array[8]`.
            String n1 = formatResult(String.valueOf(perimeter));
            _tv_array[8].setText(formatNumber(n1));
        }
        else if(mode==7) {
            // Modes 7–18 each delegate to their own method. A mode outside 0–18 computes nothing
            // and only reaches the closing steps below.
            solve_right_triangle();
        }
        else if(mode==8) {
            solve_triangle_by_angles();
        }
        else if(mode==9) {
            chord_arc_f();
        }
        else if(mode==10) {
            remaining_1_side_length_f();
        }
        else if(mode==11) {
            area_of_a_triangle_f();
        }
        else if(mode==12) {
            calculate2();
        }
        else if(mode==13) {
            calculateSquare();
        }
        else if(mode==14) {
            calculateRightTriangle();
        }
        else if(mode==15) {
            calculateRegularShape();
        }
        else if(mode==16) {
            calculateEquilateral();
        }
        else if(mode==17) {
            calculateIsosceles();
        }
        else if(mode==18) {
            calculate();
        }
        // These closing steps run for every mode: field 0 is focused with the cursor at its end,
        // and the keypad table is hidden.
        _ed_array[0].requestFocus();
        _ed_array[0].setSelection(_ed_array[0].length());
        keyboardTable.setVisibility(View.GONE);
        // The scroll view is animated to the top of `panelView`. The duration in milliseconds
        // comes from the `scrolling_speed_st` preference and defaults to 500.
        ObjectAnimator.ofInt(scrollView, "scrollY", panelView.getTop()).setDuration(preferences.getInt("scrolling_speed_st", 500)).start();


    }
    /**
     * bannerHeight receives the adaptive banner height measured during this run. bannerHeightox
     * holds the height saved earlier under "banner_height_st"; that saved value is the one that
     * pads the layout, and it stays 0 for purchasers.
     */
    public float bannerHeightox = 0;
    /**
     * Starts at 2, but onCreate overwrites it with "numberformat_st", whose default is 1 when the
     * key is missing.
     */
    public int numberformat = 2;
    public boolean commaallow = true;
    /**
     * Mirrors "dayornight_st". True selects the day dropdown rows and black dialog text; false
     * selects the night rows and white dialog text.
     */
    public boolean imageviewactive = true;
    /**
     * Selected shape index. The switch in onCreate handles 0 to 18; any other value keeps the
     * layout's own picture and labels.
     */
    public int allow = 0;
    /**
     * Ten label slots and six input slots. onCreate fills every slot, and its loops run to length,
     * so a new field needs both a larger array and a matching findViewById.
     */
    public final TextView[] textView = resultTextViews;
    public TextView detailsTriangleText;
    public TableLayout keyboardInc;
    public final Spinner[] spinner = spinners;
    /**
     * Saved position per spinner, in the order length, angle, area-or-perimeter, perimeter. The
     * initial values match the defaults used when nothing is saved.
     */
    public final int[] itemId = selectedSpinnerIndices;
    /**
     * Stored number of this screen. It is compared with the two favourite slots to decide whether
     * the star icon is filled.
     */
    public int activiti = 0;
    public int spin = 0;
    public ImageView imageView;
    public View linerHide;
    /**
     * The tip dialogs read indices 1 and 2 for button, image and divider tints. Whatever these
     * slots hold at that point in onCreate is what the dialogs get.
     */
    public final ColorStateList[] colorStatesButton = _startColors;
    public int themeStore = 0;
    /**
     * korti[0] decides whether the dialog button text takes the state list: with the default true,
     * day mode applies it and night mode skips it.
     */
    public final boolean[] korti = _flags;
    public RelativeLayout outerLayout;
    public FrameLayout adContainerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        // The layout has to be inflated before any findViewById below; otherwise every lookup
        // returns null.
        setContentView ( R.layout.engineer_triangle_calculator );

        // Keeps the system keyboard hidden. Together with setShowSoftInputOnFocus(false) on each
        // field, this means values are entered through the button table in keyboardInc.
        getWindow ( ).setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );

        bannerContainer = bannerView = banner_container = outerLayout = findViewById ( R.id.mainlayout );
        adContainerView = findViewById ( R.id.bannerContianer );
        pref = settings = preferences = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        // Ads are set up only when "alreadypurchased_st" is false or missing. Purchasers go
        // straight to view binding.
        if (!preferences.getBoolean ( "alreadypurchased_st", false )) {
            MobileAds.initialize ( this, new NoOpCallback ( 18 ) );
            adView = new AdView ( this );
            adView.setAdUnitId ( getString ( R.string.banneradsid ) );

            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView ( adContainerView, adView );
            AdRequest adRequest = new AdRequest ( adRequestBuilder );
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf ( getWindowManager ( ).getDefaultDisplay ( ) );
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // Banner width in dp is the pixel width divided by density, truncated to an int. For
            // example, 1080 px at density 2.75 gives 392.7, which is cast to 392 and passed as the
            // adaptive width.
            float adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this, (int) adWidth );

            adView.setAdSize ( adSize );


            bannerHeight = adSize.getHeightInPixels ( this );
            // The banner stays invisible while its request loads. The TriangleCalculatorTask set
            // as its listener receives the load events.
            adView.setVisibility ( View.INVISIBLE );
            adView.loadAd ( adRequest );
            adView.setAdListener ( new TriangleCalculatorTask ( this, 0 ) );
            SharedPreferences sharedPreferences = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
            // A second flag, "no_adv_enabled_st", controls only the interstitial. The banner above
            // is still requested when this flag is set.
            boolean adv_disable = sharedPreferences.getBoolean ( "no_adv_enabled_st", false );
            if (!adv_disable) {
                // The interstitial gets its own request from a new builder instead of reusing the
                // banner request.
                adRequest = new AdRequest ( new AdRequest.Builder ( ) );
                InterstitialAd.load (
                        this,
                        getResources ( ).getString ( R.string.interstitialid ),
                        adRequest,
                        new TriangleAdCallback ( this, 0 ) );
            }
        }
        // This field dialog is separate from the tip dialogs below, which declare local dialog and
        // scrollView variables that shadow these fields inside their branches.
        dialog = new Dialog ( Engineer_triangle_calculator.this );
        // A static flag in AppState, so it stays set for any other code that reads it later in the
        // same process.
        AppState.degreeMode = true;
        // The grouping separator comes from a string resource, so it follows whichever resource
        // set the device locale selects.
        groupingSeparator = groupSeparator = getResources ( ).getString ( R.string.comma );
        getResources ( ).getString ( R.string.piText );
        detailsTriangleTextView = detailsTriangleText = (TextView) findViewById ( R.id.details_triangle_v_text );
        panelView = themeBackgroundView = linerHide = findViewById ( R.id.result_scroll_view );
        scrollView = (ScrollView) findViewById ( R.id.srv_buttonconsist );
        imageTableRow = imageRow = (TableRow) findViewById ( R.id.image_tbr );
        angleRow = (LinearLayout) findViewById ( R.id.angle_tbr );
        LinearLayout outerLayout2 = (LinearLayout) findViewById ( R.id.tri_layout_0 );
        middleLayout = (LinearLayout) findViewById ( R.id.tri_layout_1 );
        bottomLayout = (LinearLayout) findViewById ( R.id.tri_layout_2 );
        leftLayout = (LinearLayout) findViewById ( R.id.tri_layout_3 );
        centerLayout = (LinearLayout) findViewById ( R.id.tri_layout_4 );
        rightLayout = (LinearLayout) findViewById ( R.id.tri_layout_5 );
        areaRow = (TableRow) findViewById ( R.id.area_tbr );
        perimeterRow = (TableRow) findViewById ( R.id.perimeter_tbr );
        keyboardTable = keyboardTableLayout = tablelayout = keyboardInc = (TableLayout) findViewById ( R.id.all_number_button );
        LinearLayout linearLayout0 = (LinearLayout) findViewById ( R.id.allbuttonlayout );
        // The button table is forced visible, because the soft keyboard is never shown for these
        // fields.
        keyboardInc.setVisibility ( View.VISIBLE );
        triangle_image_view = imageView = (ImageView) findViewById ( R.id.area_image_view );

        spinner[0] = (Spinner) findViewById ( R.id.length_unit_spinner );
        spinner[1] = (Spinner) findViewById ( R.id.degree_unit_spinner );
        spinner[2] = (Spinner) findViewById ( R.id.area_unit_spinner );
        spinner[3] = (Spinner) findViewById ( R.id.perimeter_unit_spinner );
        editText[0] = (EditText) findViewById ( R.id.edit_text_0 );
        editText[1] = (EditText) findViewById ( R.id.edit_text_1 );
        editText[2] = (EditText) findViewById ( R.id.edit_text_2 );
        editText[3] = (EditText) findViewById ( R.id.edit_text_3 );
        editText[4] = (EditText) findViewById ( R.id.edit_text_4 );
        editText[5] = (EditText) findViewById ( R.id.edit_text_5 );

        textView[0] = (TextView) findViewById ( R.id.text_v_0 );
        textView[1] = (TextView) findViewById ( R.id.text_v_1 );
        textView[2] = (TextView) findViewById ( R.id.text_v_2 );
        textView[3] = (TextView) findViewById ( R.id.text_v_3 );
        textView[4] = (TextView) findViewById ( R.id.text_v_4 );
        textView[5] = (TextView) findViewById ( R.id.text_v_5 );
        textView[6] = (TextView) findViewById ( R.id.text_v_6 );
        textView[7] = (TextView) findViewById ( R.id.text_v_7 );
        textView[8] = (TextView) findViewById ( R.id.text_v_8 );
        textView[9] = (TextView) findViewById ( R.id.text_v_9 );
        // All six slots are bound just above, so no entry is null here. Turning off the soft input
        // on focus stops taps from raising the system keyboard.
        for (int i = 0; i < editText.length; i++) {
            editText[i].setShowSoftInputOnFocus ( false );
        }
        // Focus starts on the first input, so entry goes there until a touch moves it.
        editText[0].requestFocus ( );
        // The day or night flag must be read before the adapters below are created, because each
        // adapter picks its dropdown row layout from it.
        isAdAvailable = lightTheme = bannerShown = bannerVisible = imageviewactive = preferences.getBoolean ( "dayornight_st", false );

        // The stored theme colour index defaults to 2 and is loaded into themeStore before
        // applyTheme runs.
        spinnerPosition = themeStore = preferences.getInt ( "theme_color_store_st", 2 );
        applyTheme ( );

        // The shape index is needed this early because the spinner adapters depend on it.
        mode = cm = allow = preferences.getInt ( "selected_area_st", 0 );

        // The length spinner gets its unit list for every shape. Only its dropdown row layout
        // changes between day and night.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource (
                Engineer_triangle_calculator.this,
                R.array.triangle_length_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp );
        if (imageviewactive) {
            arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
        } else {
            arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
        }
        spinner[0].setAdapter ( arrayAdapter );
        spinner[0].setOnItemSelectedListener ( this );


        // The angle spinner is filled for shapes 0 to 11 and for 18; for 12 to 17 it gets no
        // adapter. For example, allow 14 skips it and allow 18 fills it.
        if (allow <= 11 || allow == 18) {
            arrayAdapter = ArrayAdapter.createFromResource (
                    Engineer_triangle_calculator.this,
                    R.array.triangle_angle_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp );
            if (imageviewactive) {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
            } else {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
            }
            spinner[1].setAdapter ( arrayAdapter );
            spinner[1].setOnItemSelectedListener ( this );
        }


        // spinner[2] lists area units for shapes up to 11 and perimeter units for every shape
        // above 11. So for 12 to 18 it offers the same list as spinner[3].
        if (allow <= 11) {
            arrayAdapter = ArrayAdapter.createFromResource (
                    Engineer_triangle_calculator.this,
                    R.array.triangle_area_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp );
            if (imageviewactive) {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
            } else {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
            }
            spinner[2].setAdapter ( arrayAdapter );
            spinner[2].setOnItemSelectedListener ( this );
        } else if (allow > 11) {
            arrayAdapter = ArrayAdapter.createFromResource (
                    Engineer_triangle_calculator.this,
                    R.array.triangle_perimeter_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp );
            if (imageviewactive) {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
            } else {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
            }
            spinner[2].setAdapter ( arrayAdapter );
            spinner[2].setOnItemSelectedListener ( this );
        }

        // spinner[3] gets perimeter units for every shape except 7, which is left without an
        // adapter.
        if (allow != 7) {
            arrayAdapter = ArrayAdapter.createFromResource (
                    Engineer_triangle_calculator.this,
                    R.array.triangle_perimeter_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp );
            if (imageviewactive) {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_day_18sp );
            } else {
                arrayAdapter.setDropDownViewResource ( R.layout.spinner_dropdown_text_night_18sp );
            }
            spinner[3].setAdapter ( arrayAdapter );
            spinner[3].setOnItemSelectedListener ( this );
        }

        preferences = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        // The star is filled when this screen's stored number matches either favourite slot. The
        // defaults 233 and 198 apply when no favourite has been saved.
        activiti = preferences.getInt ( "activity_number_selected_st", 0 );
        spin = preferences.getInt ( "1_favourite_button_st", 233 );
        int spino = preferences.getInt ( "2_favourite_button_st", 198 );
        if (spin == activiti || spino == activiti) {
            ImageView top_button_2 = (ImageView) findViewById ( R.id.top_bar_button_2 );
            top_button_2.setImageResource ( R.drawable.star_fill );
        }
        boolean alreadyPurchased = preferences.getBoolean ( "alreadypurchased_st", false );
        // Purchasers get no top padding. Others are padded by the height saved earlier, not by
        // bannerHeight measured above.
        if (alreadyPurchased) {
            bannerHeightox = 0;
        } else if (!alreadyPurchased) {
            bannerHeightox = preferences.getFloat ( "banner_height_st", 0 );
            if (bannerHeightox != 0f) {
                // The saved height is rounded to whole pixels; for example, 151.6 becomes 152 px
                // of top padding.
                outerLayout.setPadding ( 0, Math.round ( bannerHeightox ), 0, 0 );
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams ( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT );
                // With a saved banner height, the button table gets weight 1.15 and 5 dp margins
                // on the left, right and bottom. At density 2.75, 5 dp is 13.75 px and the int
                // cast keeps 13.
                layoutParams.weight = 1.15f;
                Resources resources = getResources ( );
                int numericImpre = (int) TypedValue.applyDimension ( TypedValue.COMPLEX_UNIT_DIP, 5, resources.getDisplayMetrics ( ) );
                layoutParams.setMargins ( numericImpre, 0, numericImpre, numericImpre );
                keyboardInc.setLayoutParams ( layoutParams );
            }

        }
        // Every setting comes from the same "userdata" file. When a key is missing, the default in
        // the call applies: commas allowed, sound on, vibration off.
        SharedPreferences commaAllowed = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        isAllowCommaSeparator = commaallow = commaAllowed.getBoolean ( "commaallow_st", true );

        SharedPreferences numberFormet = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        groupingStyle = numberformat = numberFormet.getInt ( "numberformat_st", 1 );

        SharedPreferences buttonPress = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        boolean sound = buttonPress.getBoolean ( "buttonsound_st", true );
        isButtonSoundEnable = this.sound = sound;

        SharedPreferences vib = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        boolean vibration = vib.getBoolean ( "buttonvibration_st", false );
        isButtonVibrationEnable = this.vibration = vibration;

        SharedPreferences upingrade = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        alreadyPurchased = upingrade.getBoolean ( "alreadypurchased_st", false );
        if (!alreadyPurchased) {
            upingrade.getInt ( "upgpro_st", 2 );
        }

        // Picture and labels for the selected shape
        mode = cm = allow = preferences.getInt ( "selected_area_st", 0 );
        // Cases 0 and 1 only change the picture; cases 2 to 4 also name their base, offset and
        // height inputs, case 2 hiding the bottom row. Later cases relabel inputs and results and
        // hide whole rows.
        switch (allow) {
            case 0:
                imageView.setImageResource ( R.drawable.trinagle_texture_0 );
                break;

            case 1:
                imageView.setImageResource ( R.drawable.trinagle_texture_1 );
                break;
            case 2:
                imageView.setImageResource ( R.drawable.trinagle_texture_2 );
                bottomLayout.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_base_text );
                textView[1].setText ( R.string.trigonometry_height_text );
                break;

            case 3:
                imageView.setImageResource ( R.drawable.trinagle_texture_3 );
                textView[0].setText ( R.string.trigonometry_base_text );
                textView[1].setText ( R.string.trigonometry_offset_text );
                textView[2].setText ( R.string.trigonometry_height_text );
                break;

            case 4:
                imageView.setImageResource ( R.drawable.trinagle_texture_4 );
                textView[0].setText ( R.string.trigonometry_base_text );
                textView[1].setText ( R.string.trigonometry_offset_text );
                textView[2].setText ( R.string.trigonometry_height_text );
                break;

            // Shape 5 keeps every row but renames labels 0, 1, 2 and 4 and the details heading for
            // the taper layout.
            case 5:
                imageView.setImageResource ( R.drawable.trinagle_texture_5 );
                textView[0].setText ( R.string.trigonometry_length_text );
                textView[1].setText ( R.string.rcc_d_1 );
                textView[2].setText ( R.string.rcc_d_2 );
                textView[4].setText ( R.string.trigonometry_angle_b_taper_text );
                detailsTriangleText.setText ( R.string.details_of_taper );
                break;

            // Cases 6 to 10 share the arc layout: bottom and angle rows hidden, the sector area in
            // label 6, and label 7 naming the second result, which differs per case.
            case 6:
                imageView.setImageResource ( R.drawable.trinagle_texture_6 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_cal_length_text );
                break;

            // Shape 7 takes a length instead of an angle as its second input and reports the angle
            // in label 7. It is also the shape whose perimeter spinner got no adapter.
            case 7:
                imageView.setImageResource ( R.drawable.trinagle_texture_7 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_length_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_angle_a_text );

                break;

            // Shape 8 starts from a length and an angle and reports the radius in label 7.
            case 8:
                imageView.setImageResource ( R.drawable.trinagle_texture_8 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_radius_text );
                break;


            case 9:
                imageView.setImageResource ( R.drawable.trinagle_texture_9 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_chord_length_text );
                break;


            case 10:
                imageView.setImageResource ( R.drawable.trinagle_texture_10 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_sector_area_text );
                textView[7].setText ( R.string.trigonometry_sagitta_length_text );
                break;


            // Shape 11 reports only a segment area, so the perimeter row is hidden as well and
            // label 7 keeps its layout text.
            case 11:
                imageView.setImageResource ( R.drawable.trinagle_texture_11 );
                detailsTriangleText.setText ( R.string.details_of_arc );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                perimeterRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_segment_area_text );

                break;


            // Cases 12, 13, 15, 16 and 17 take a single length: the middle, bottom and angle rows
            // are hidden. setAllCaps(false) keeps the label text in the casing of its resource.
            case 12:
                imageView.setImageResource ( R.drawable.trinagle_texture_12 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            case 13:
                imageView.setImageResource ( R.drawable.trinagle_texture_13 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            // Shape 14 is the only one in the 12 to 17 group that keeps the middle row, using it
            // for a width input in label 1.
            case 14:
                imageView.setImageResource ( R.drawable.trinagle_texture_14 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[1].setText ( R.string.trigonometry_width_w );
                textView[1].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            case 15:
                imageView.setImageResource ( R.drawable.trinagle_texture_15 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            case 16:
                imageView.setImageResource ( R.drawable.trinagle_texture_16 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );

                break;


            case 17:
                imageView.setImageResource ( R.drawable.trinagle_texture_17 );
                detailsTriangleText.setText ( R.string.details_of_shape );
                middleLayout.setVisibility ( View.GONE );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_length_l );
                textView[0].setAllCaps ( false );
                textView[6].setText ( R.string.trigonometry_circumcircle_diameter );
                textView[7].setText ( R.string.trigonometry_inscribed_diameter );
                break;


            // Shape 18 keeps the middle row for radius and angle inputs. It reports a vertical
            // drill value in label 6 and a chord length in label 7.
            case 18:
                imageView.setImageResource ( R.drawable.trinagle_texture_18 );
                detailsTriangleText.setText ( R.string.trigonometry_pipe_hole_length_text );
                bottomLayout.setVisibility ( View.GONE );
                angleRow.setVisibility ( View.GONE );
                textView[0].setText ( R.string.trigonometry_radius_text );
                textView[1].setText ( R.string.trigonometry_angle_a_text );
                textView[6].setText ( R.string.trigonometry_pipe_drill_vertical_text );
                textView[7].setText ( R.string.trigonometry_chord_length_text );
                break;

        }

        // Restore the stored unit selections
        itemId[0] = preferences.getInt ( "triangle_calculator_spinner_id_st_0", 2 );
        itemId[1] = preferences.getInt ( "triangle_calculator_spinner_id_st_1", 0 );
        // The third spinner's selection is stored under two keys. Shapes 12 to 18 read "_2_2",
        // while shapes up to 11 read "_2_1". An index above 18 reads neither and
        // keeps the current itemId[2].
        if (allow > 11) {
            if (allow > 11 && allow <= 18) {
                itemId[2] = preferences.getInt ( "triangle_calculator_spinner_id_st_2_2", 2 );
            }
        } else {
            itemId[2] = preferences.getInt ( "triangle_calculator_spinner_id_st_2_1", 2 );
        }
        itemId[3] = preferences.getInt ( "triangle_calculator_spinner_id_st_3", 2 );
        // Selections are applied after setAdapter, so each saved position refers to the list
        // loaded above.
        spinner[0].setSelection ( itemId[0] );
        spinner[1].setSelection ( itemId[1] );
        spinner[2].setSelection ( itemId[2] );
        spinner[3].setSelection ( itemId[3] );
        // Runs only after all four selections are set, so it sees the restored positions.
        saveSpinnerSelectedState ( );
        for (int i = 0; i < editText.length; i++) {
            // Each input gets its own FocusTouchListener, built with its position in editText and
            // the constant 13.
            editText[i].setOnTouchListener ( new FocusTouchListener ( Engineer_triangle_calculator.this, i, 13 ) );
        }

        // Bottom tip dialogs, shown while their stored counters are still low
        SharedPreferences sharedPreferences = getSharedPreferences ( "userdata", Context.MODE_PRIVATE );
        final SharedPreferences.Editor editor = sharedPreferences.edit ( );
        // Counters are held in one-element arrays so the final references can be given to
        // listeners, and any change made through them is seen by every holder of the same array.
        final int[] tipsHave = new int[]{sharedPreferences.getInt ( "bottom_tip_0_count_st", 0 )};
        final int[] welcomeScreann = new int[]{0};
        final int[] radioButton = {sharedPreferences.getInt ( "bottom_tip_1_count_st", 0 )};
        // At most one tip dialog opens per launch. The welcome tips open while the first counter
        // is 0 or 1; otherwise the second tip opens while its counter is 0 or 1; otherwise no
        // dialog opens. For example, counters 2 and 1 show the second dialog.
        if (tipsHave[0] <= 1) {
            final ScrollView scrollView;
            final Dialog dialog = new Dialog ( Engineer_triangle_calculator.this );
            dialog.requestWindowFeature ( Window.FEATURE_NO_TITLE );
            dialog.setContentView ( R.layout.bottom_welcome );
            final TextView listText1 = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_0 );
            final TextView listText2 = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_1 );
            final TextView listText3 = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_2 );
            final TextView listText4 = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_3 );
            final TextView tipText = (TextView) dialog.findViewById ( R.id.bottom_welcome_tip_text );
            final TextView tipTextBottom = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_button_0 );
            final TextView titleText = (TextView) dialog.findViewById ( R.id.bottom_welcome_title_text );
            TextView tipTextTop = (TextView) dialog.findViewById ( R.id.bottom_welcome_tip_text_top );

            // The welcome variant hides the top tip line and uses the four list rows, each with an
            // image.
            tipTextTop.setVisibility ( View.GONE );
            ImageView bottom1 = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_0 );
            ImageView bottom2 = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_1 );
            ImageView bottom3 = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_2 );
            ImageView bottom4 = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_3 );
            scrollView = dialog.findViewById ( R.id.bottom_welcome_scroll_view );
            LinearLayout main = (LinearLayout) dialog.findViewById ( R.id.bottom_welcome_linear_layout );
            tipTextBottom.setBackgroundTintList ( colorStatesButton[1] );
            View v0 = (View) dialog.findViewById ( R.id.welcome_view_0 );
            View v1 = (View) dialog.findViewById ( R.id.welcome_view_1 );
            View v2 = (View) dialog.findViewById ( R.id.welcome_view_2 );
            View v3 = (View) dialog.findViewById ( R.id.welcome_view_3 );
            View v4 = (View) dialog.findViewById ( R.id.welcome_view_4 );
            View[] views = {v0, v1, v2, v3, v4};
            int j = 0;
            // Tints the five welcome_view dividers with colorStatesButton[2].
            for (View view : views) {
                if (j < views.length) {
                    views[j].setBackgroundTintList ( colorStatesButton[2] );
                    j++;
                }
            }
            ColorStateList black = null;
            // Day mode gives the dialog light backgrounds, black text and image tints from
            // colorStatesButton[1]. The else branch uses dark backgrounds and white text.
            if (imageviewactive) {
                black = ActivityHelpers.triangleCalculatorColorStates ( Engineer_triangle_calculator.this, R.color.black );
                int colorCode = getResources ( ).getColor ( R.color.black );
                bottom1.setBackgroundTintList ( colorStatesButton[1] );
                bottom2.setBackgroundTintList ( colorStatesButton[1] );
                bottom3.setBackgroundTintList ( colorStatesButton[1] );
                bottom4.setBackgroundTintList ( colorStatesButton[1] );
                main.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_1 ) ) );
                titleText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_0 ) ) );
                tipText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_0 ) ) );
                tipText.setTextColor ( colorCode );
                titleText.setTextColor ( colorCode );
                tipText.setTextColor ( colorCode );
                listText1.setTextColor ( colorCode );
                listText2.setTextColor ( colorCode );
                listText3.setTextColor ( colorCode );
                listText4.setTextColor ( colorCode );
                if (korti[0]) {
                    tipTextBottom.setTextColor ( black );
                }


            } else {
                black = ActivityHelpers.triangleCalculatorColorStates ( Engineer_triangle_calculator.this, R.color.white );
                ColorStateList.valueOf ( getResources ( ).getColor ( R.color.black ) );
                int colorCode = getResources ( ).getColor ( R.color.white );
                main.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_black_0 ) ) );
                titleText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_black_1 ) ) );

                // In night mode the helper sets the tip text's dark tint and its white colour in
                // one call.
                CalcHelpers.applyViewTint ( getResources ( ), R.color.theme_black_1, tipText, colorCode );
                titleText.setTextColor ( colorCode );
                tipText.setTextColor ( colorCode );
                listText1.setTextColor ( colorCode );
                listText2.setTextColor ( colorCode );
                listText3.setTextColor ( colorCode );
                listText4.setTextColor ( colorCode );
                if (!korti[0]) {
                    tipTextBottom.setTextColor ( black );
                }
            }

            // Each of the four rows pairs one tip string with one tip image, under the shared
            // title tip_text_1.
            tipText.setText ( getResources ( ).getString ( R.string.tip_text_26 ) );

            listText1.setText ( getResources ( ).getString ( R.string.tip_text_27 ) );
            listText2.setText ( getResources ( ).getString ( R.string.tip_text_28 ) );
            listText3.setText ( getResources ( ).getString ( R.string.tip_text_29 ) );
            listText4.setText ( getResources ( ).getString ( R.string.tip_text_30 ) );
            bottom1.setImageResource ( R.drawable.tip_image_textture_0 );
            bottom2.setImageResource ( R.drawable.tip_image_textture_1 );
            bottom3.setImageResource ( R.drawable.tip_image_textture_2 );
            bottom4.setImageResource ( R.drawable.tip_image_textture_3 );
            titleText.setText ( getResources ( ).getString ( R.string.tip_text_1 ) );

            // The button listener receives the dialog, the first row's image and text, the scroll
            // view, the shared editor and both counter arrays. Whatever it stores therefore goes
            // through the same arrays and editor created above.
            tipTextBottom.setOnClickListener ( new TipClickListener ( Engineer_triangle_calculator.this, welcomeScreann, dialog, bottom1, listText1, tipTextBottom, radioButton, editor, scrollView, tipsHave, 5 ) );
            dialog.show ( );
            // Sets a full-width window whose height follows its content, then DialogAnimation and
            // bottom gravity.
            dialog.getWindow ( ).setLayout ( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
            CalcHelpers.setDialogBackground ( 0, dialog.getWindow ( ), dialog ).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow ( ).setGravity ( Gravity.BOTTOM );
            Handler handler = new Handler ( Looper.getMainLooper ( ) );
            final ScrollView finalScrollView = scrollView;
            // The scroll task runs one second later on the main looper, with mode 0 for the
            // welcome variant.
            handler.postDelayed ( new ScrollToBottomTask3 ( finalScrollView, 0 ), 1000 );
        } else if (radioButton[0] <= 1) {
            final ScrollView scrollView;
            final Dialog dialog = new Dialog ( Engineer_triangle_calculator.this );
            dialog.requestWindowFeature ( Window.FEATURE_NO_TITLE );
            dialog.setContentView ( R.layout.bottom_welcome );
            TextView tipTextTop = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_0 );
            TextView tipTextTopRadio = (TextView) dialog.findViewById ( R.id.bottom_welcome_tip_text );

            scrollView = dialog.findViewById ( R.id.bottom_welcome_scroll_view );
            ImageView tipUpIcon = (ImageView) dialog.findViewById ( R.id.bottom_welcome_image_0 );
            // The arrow image takes its tint from colorStatesButton[1], matching the button
            // background set below.
            tipUpIcon.setImageTintList ( colorStatesButton[1] );

            TableRow tip1 = (TableRow) dialog.findViewById ( R.id.bottom_welcome_tbr_1 );
            TableRow tip2 = (TableRow) dialog.findViewById ( R.id.bottom_welcome_tbr_2 );
            TableRow tip3 = (TableRow) dialog.findViewById ( R.id.bottom_welcome_tbr_3 );
            LinearLayout tipPicture = (LinearLayout) dialog.findViewById ( R.id.tip_linear_layout );
            tipPicture.setVisibility ( View.GONE );

            final TextView tipTextBottom = (TextView) dialog.findViewById ( R.id.bottom_welcome_text_button_0 );
            final TextView titleText = (TextView) dialog.findViewById ( R.id.bottom_welcome_title_text );
            tipTextBottom.setText ( getResources ( ).getString ( R.string.tip_text_31 ) );
            tipTextTopRadio.setText ( getResources ( ).getString ( R.string.tip_text_26 ) );

            tipTextTop.setText ( getResources ( ).getString ( R.string.tip_text_32 ) );
            tipUpIcon.setImageResource ( R.drawable.pro_arrow_texture );
            titleText.setText ( getResources ( ).getString ( R.string.tip_text_1 ) );
            LinearLayout main = (LinearLayout) dialog.findViewById ( R.id.bottom_welcome_linear_layout );
            tipTextBottom.setBackgroundTintList ( colorStatesButton[1] );
            View v0 = (View) dialog.findViewById ( R.id.welcome_view_0 );
            View v1 = (View) dialog.findViewById ( R.id.welcome_view_1 );
            View v2 = (View) dialog.findViewById ( R.id.welcome_view_2 );
            View v3 = (View) dialog.findViewById ( R.id.welcome_view_3 );
            View v4 = (View) dialog.findViewById ( R.id.welcome_view_4 );
            View[] views = {v0, v1, v2, v3, v4};
            int j = 0;
            for (View view : views) {
                if (j < views.length) {
                    views[j].setBackgroundTintList ( colorStatesButton[2] );
                    j++;
                }

            }
            ColorStateList black = null;
            // Same day and night split as the welcome branch. Here the helper sets the top tip's
            // tint and colour in both modes.
            if (imageviewactive) {
                black = ActivityHelpers.triangleCalculatorColorStates ( Engineer_triangle_calculator.this, R.color.black );
                int colorCode = getResources ( ).getColor ( R.color.black );
                main.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_1 ) ) );
                titleText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_white_0 ) ) );
                CalcHelpers.applyViewTint ( getResources ( ), R.color.theme_white_0, tipTextTopRadio, colorCode );
                titleText.setTextColor ( colorCode );
                tipTextTopRadio.setTextColor ( colorCode );
                tipTextTop.setTextColor ( colorCode );
                if (korti[0]) {
                    tipTextBottom.setTextColor ( black );
                }

            } else {
                black = ActivityHelpers.triangleCalculatorColorStates ( Engineer_triangle_calculator.this, R.color.white );
                ColorStateList.valueOf ( getResources ( ).getColor ( R.color.black ) );
                int colorCode = getResources ( ).getColor ( R.color.white );
                main.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_black_0 ) ) );
                titleText.setBackgroundTintList ( ColorStateList.valueOf ( getResources ( ).getColor ( R.color.theme_black_1 ) ) );

                CalcHelpers.applyViewTint ( getResources ( ), R.color.theme_black_1, tipTextTopRadio, colorCode );
                titleText.setTextColor ( colorCode );
                tipTextTopRadio.setTextColor ( colorCode );
                tipTextTop.setTextColor ( colorCode );
                if (!korti[0]) {
                    tipTextBottom.setTextColor ( black );
                }

            }

            tip1.setVisibility ( View.GONE );
            tip2.setVisibility ( View.GONE );
            tip3.setVisibility ( View.GONE );
            // The click listener and the full-width, content-height sizes go to bindClickAndShow,
            // whose result is handed to setDialogBackground the way the first branch passes the
            // dialog window. DialogAnimation is then set on what that call returns.
            CalcHelpers.setDialogBackground ( 0, CalcHelpers.bindClickAndShow ( tipTextBottom, new ClickDispatcher ( Engineer_triangle_calculator.this, dialog, radioButton, editor, 19 ), dialog, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ), dialog ).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow ( ).setGravity ( Gravity.BOTTOM );
            Handler handler = new Handler ( Looper.getMainLooper ( ) );
            final ScrollView finalScrollView = scrollView;
            // Uses the same one-second delayed scroll as the welcome variant, but with mode 1.
            handler.postDelayed ( new ScrollToBottomTask3 ( finalScrollView, 1 ), 1000 );
        }

        // The back-press callback is registered with this activity as its lifecycle owner, so the
        // dispatcher drops it when the activity is destroyed. The constructor receives this
        // activity, true and 20.
        getOnBackPressedDispatcher ( ).addCallback ( this, new BackPressCallback ( Engineer_triangle_calculator.this, true, 20 ) );
    }
    /**
     * When true, both dialogs get the light styling; when false, the share sheet keeps its layout
     * colours and the favourite sheet uses white or black text chosen by check_array.
     */
    public boolean lightTheme = true;
    /**
     * Output slots: index 8 receives the area from both solvers, and index 9 receives the angle
     * from solve_right_triangle or the arc length from solve_triangle_by_angles; no other slot is
     * touched here.
     */
    public final TextView[] TextArray = resultTextViews;
    /**
     * Input fields; the solvers read and may overwrite indices 0 to 2, so those three must be
     * bound before either solver runs.
     */
    public final EditText[] editTextArray = editTextFields;
    /**
     * Dropdown positions: [0] is the input length unit and [1] the angle unit (0 degrees, 1
     * radians). [2] is the area output unit and [3] the arc-length output unit. A position with no
     * matching case leaves inputs unscaled and an area or arc length at 0.0.
     */
    public final int[] setlectedItemArray = selectedSpinnerIndices;
    /**
     * Working copies of the field text after cleanup and unit scaling; the solvers parse these,
     * while the visible fields change only when an expression is evaluated or an angle is
     * rejected.
     */
    public final String[] editText_array = {"","","","","",""};
    /**
     * Only indices 1 and 2 are read here, as background tints in the favourite dialog, so they
     * must be filled before it opens.
     */
    public final ColorStateList[] colors = _startColors;
    /**
     * Flags for the favourite dialog's text colours: [0] governs the title and [1] the two reset
     * rows.
     */
    public final boolean[] check_array = _flags;

    /**
     * Builds the favourite bottom sheet, colours it for the current theme, wires the two reset
     * rows and picks the next animation in a four-step rotation.
     */
    public void open_fav_bottom_dialog(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(this);
        // 1 = Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        // The feature request has to come before setContentView, because Android refuses window
        // feature requests once content has been added.
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout setupLayout = (LinearLayout) dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView reset0 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView resetTitle = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View setupView = dialog.findViewById(R.id.favourite_setup_view);

        // reset0 gets no tint, only a text colour in the light branch.
        reset1.setBackgroundTintList(colors[2]);
        reset2.setBackgroundTintList(colors[2]);
        resetTitle.setBackgroundTintList(colors[1]);
        setupView.setBackgroundTintList(colors[1]);

        if (lightTheme) {
            getResources().getColor(R.color.black);
            reset0.setTextColor(getResources().getColor(R.color.black));
            setupLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // Unlike the dark branch, a false flag here sets nothing, so that text keeps the
            // colour from the layout.
            if (check_array[0]) {
                resetTitle.setTextColor(black);
            }
            if (check_array[1]) {
                reset1.setTextColor(black);
                reset2.setTextColor(black);
            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In the dark theme every flag picks a colour: true gives white, false gives black.
            ColorStateList white = ActivityHelpers.triangleCalculatorColorStates(this, R.color.white);
            if (check_array[0]) {
                resetTitle.setTextColor(white);
            } else {
                resetTitle.setTextColor(black);
            }
            if (check_array[1]) {
                reset2.setTextColor(white);
                reset1.setTextColor(white);
            } else {
                reset2.setTextColor(black);
                reset1.setTextColor(black);
            }
        }

        // Codes 4 and 0 here and 1 to 3 in the share sheet keep every action of the shared
        // listener class distinct.
        reset1.setOnClickListener(new TriangleDialogClickListener(this, dialog, 4));
        reset2.setOnClickListener(new TriangleDialogClickListener(this, dialog, 0));

        // cycle through the four lottie animations on every opening
        LottieAnimationView lottieAnim = (LottieAnimationView) dialog.findViewById(R.id.favourite_lottie_anim);
        // The stored index is advanced before use; with nothing stored, the default 0 becomes 1,
        // so the first opening shows animation_lottie_2.
        int animIndex = preferences.getInt("favourite_setup_random_anim_st", 0) + 1;
        // The wrap keeps the index in 0..3: a stored 3 becomes 4 here and then 0, which selects
        // animation_lottie_1.
        if (animIndex > 3) {
            animIndex = 0;
        }
        // The advanced index goes to ScreenHelpers.putIntAndApply under the same key getInt read, before the switch
        // consumes it.
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", animIndex);
        switch (animIndex) {
            case 0:
                lottieAnim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottieAnim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottieAnim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottieAnim.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // -1 and -2 are the layout constants MATCH_PARENT and WRAP_CONTENT, giving a full-width
        // sheet as tall as its content; the animation style is set on the attributes that
        // ViewUtils.transparentAttributes returns.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds the share bottom sheet with text, image and PDF rows, each routed to
     * TriangleDialogClickListener with codes 1, 2 and 3.
     */
    public void share_text_image_pdf(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(this);
        // 1 = Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout shareMainLayout = (LinearLayout) dialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = (LinearLayout) dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = (LinearLayout) dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = (LinearLayout) dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = (TextView) dialog.findViewById(R.id.choose_text);
        TextView textShareText = (TextView) dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = (TextView) dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = (TextView) dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = (ImageView) dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = (ImageView) dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = (ImageView) dialog.findViewById(R.id.pdf_share_image);

        // Only the light theme restyles this sheet; otherwise the layout's own colours stay.
        if (lightTheme) {
            shareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            chooseText.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }

        textShareLayout.setOnClickListener(new TriangleDialogClickListener(this, dialog, 1));
        imageShareLayout.setOnClickListener(new TriangleDialogClickListener(this, dialog, 2));
        pdfShareLayout.setOnClickListener(new TriangleDialogClickListener(this, dialog, 3));

        dialog.show();
        // The size is set after show(), so full width (-1) and content height (-2) apply to the
        // window the dialog has created.
        dialog.getWindow().setLayout(-1, -2);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Reads two lengths from fields 0 and 1 and scales them by the input unit. It takes the ratio
     * field 1 / field 0 as an angle, shown in TextArray[9] in the unit from setlectedItemArray[1].
     * It derives an area from field 0 and that angle, shown in TextArray[8] in the unit from
     * setlectedItemArray[2].
     */
    public final void solve_right_triangle() {

        int i=0;

        // First pass: an empty field becomes "0", and text for which ScreenHelpers.countRemoved returns 2 or more is
        // reset to "0" unless it contains an operator.
        for (i=0;i<3;i++) {
            if (editTextArray[i].length()==0)
                editTextArray[i].setText("0");
            String etest = editTextArray[i].getText().toString();
            // Text with an operator is exempt from the reset because the next pass hands it to
            // ExpressionEvaluator.
            if (ScreenHelpers.countRemoved(etest,".","",etest.length())>=2)
                if ((etest.matches(".*[÷×*/+-].*"))) {}
                else
                    editTextArray[i].setText("0");
        }

        for (i=0;i<3;i++) {
            // π is replaced by the literal 3.141592653 before any parsing.
            editText_array[i] = editTextArray[i].getText().toString().replaceAll("π", "3.141592653");
            // Commas are stripped because Double.parseDouble does not accept them.
            editText_array[i] = editText_array[i].replaceAll(",","");
            editText_array[i] = editText_array[i].replaceAll( "÷", "/");
            editText_array[i] = editText_array[i].replaceAll( "×", "*");
            // The character class also contains the minus sign, so a plain negative entry such as
            // "-4" goes through ExpressionEvaluator too.
            if ((editText_array[i].matches(".*[÷×*/+-].*"))) {
                // The evaluated value replaces both the working string and the visible field, so
                // an entry like "3*4" shows as 12, through formatNumber, after solving.
                editText_array[i] = trimDecimal(String.valueOf(new ExpressionEvaluator(editText_array[i]).evaluate()));
                editTextArray[i].setText(formatNumber(editText_array[i]));
            }
        }

        // convert both lengths into the base length unit
        for (i = 0; i< 2; i++) {
            // Each input-unit index passes its factor to ViewUtils.divide. The arc-length output
            // switch multiplies by the same factor for the same index, so index 0 is the base unit
            // and index 2, for example, uses 0.001 in both directions.
            switch (setlectedItemArray[0]) {
                case 0:
                    editText_array[i] = editText_array[i];
                    break;
                case 1:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.1);
                    break;
                case 2:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.001);
                    break;
                case 3:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.000001);
                    break;
                case 4:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.0393700787);
                    break;
                case 5:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.0032808399);
                    break;
                case 6:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.0010936133);
                    break;
                case 7:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.000000621371192);
                    break;
                case 8:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.0000497096954);
                    break;
                case 9:
                    editText_array[i] = ViewUtils.divide(editText_array[i], 0.00000497096954);
                    break;
            }
        }

        // Both lengths are parsed after scaling, and their quotient is taken as radians: entering
        // 3 and 4 in the same unit gives 4/3 ≈ 1.3333. Because this is double division, a zero in
        // field 0 yields Infinity or NaN rather than an exception.
        Double angle_rad = Double.parseDouble(editText_array[1]) / Double.parseDouble(editText_array[0]);
        // 57.29577951308232 is 180/π, the degrees-per-radian factor, handed to ViewUtils.times
        // along with angle_rad.
        Double angle_deg = ViewUtils.times(angle_rad, 57.29577951308232);

        // Index 0 shows the degree value and 1 the radian value; any other index leaves
        // TextArray[9] unchanged.
        switch (setlectedItemArray[1])
        {
            case 0:
                TextArray[9].setText(formatNumber(formatResult(String.valueOf(angle_deg))));
                break;
            case 1:
                TextArray[9].setText(formatNumber(formatResult(String.valueOf(angle_rad))));
                break;
        }

        Double area_unit = 0.0;
        // Dividing degrees by 360 and multiplying by π gives half the angle in radians: about
        // 76.39° gives about 0.6667, half of 1.3333.
        double half_angle_rad = angle_deg / 360.0 * 3.141592653;
        // Field 0 times that half-angle, so with field 0 = 3 this is 2.0; the next line combines
        // it with the same field-0 string through ViewUtils.multiplyStringAsText.
        double radius_times_half_angle = Double.parseDouble(editText_array[0]) * half_angle_rad;
        Double area = ViewUtils.multiplyStringAsText(editText_array[0], radius_times_half_angle);

        // Area factors for indices 1 to 3 are the squares of the length factors 0.1, 0.001 and
        // 0.000001; an unmatched index leaves area_unit at 0.0.
        switch (setlectedItemArray[2]) {
            case 0:
                area_unit = area;
                break;
            case 1:
                area_unit = area * 0.01;
                break;
            case 2:
                area_unit = area * 0.000001;
                break;
            case 3:
                area_unit = area * 1e-12;
                break;
            case 4:
                area_unit = area * 0.0015500031;
                break;
            case 5:
                area_unit = area * 1.07639104e-5;
                break;
            case 6:
                area_unit = area * 1.19599005e-6;
                break;
            case 7:
                area_unit = area * 3.8610215854245e-13;
                break;
            case 8:
                area_unit = area * 2.4710436922533e-9;
                break;
            case 9:
                area_unit = area * 2.4710516301528e-11;
                break;
            case 10:
                area_unit = area * 2.47105381e-10;
                break;
            case 11:
                area_unit = area * 1e-10;
                break;
            case 12:
                area_unit = area * 1e-8;
                break;
            case 13:
                area_unit = area * 9.88421524e-9;
                break;
            case 14:
                area_unit = area * 3.95e-10;
                break;
            case 15:
                area_unit = area * 2.471e-8;
                break;
        }

        // trimDecimalZeros and then formatNumber turn the double into display text.
        String areaText = formatResult(String.valueOf(area_unit));
        TextArray[8].setText(formatNumber(areaText));
    }

    /**
     * Reads an arc length from field 0 and an angle from field 1, rejects out-of-range angles, then
     * writes the radius to TextArray[9] and an area to TextArray[8].
     */
    public final void solve_triangle_by_angles() {

        int i=0;

        // Same cleanup as solve_right_triangle: blank or reset fields become "0" before parsing.
        for (i=0;i<3;i++) {
            if (editTextArray[i].length()==0)
                editTextArray[i].setText("0");
            String etest = editTextArray[i].getText().toString();
            if (ScreenHelpers.countRemoved(etest,".","",etest.length())>=2)
                if ((etest.matches(".*[÷×*/+-].*"))) {}
                else
                    editTextArray[i].setText("0");
        }

        for (i=0;i<3;i++) {
            editText_array[i] = editTextArray[i].getText().toString().replaceAll("π", "3.141592653");
            editText_array[i] = editText_array[i].replaceAll(",","");
            editText_array[i] = editText_array[i].replaceAll("÷", "/");
            editText_array[i] = editText_array[i].replaceAll("×", "*");
            if ((editText_array[i].matches(".*[÷×*/+-].*"))) {
                editText_array[i] = trimDecimal(String.valueOf(new ExpressionEvaluator(editText_array[i]).evaluate()));
                editTextArray[i].setText(formatNumber(editText_array[i]));
            }
        }

        // The range check uses the entered unit, before any scaling: degrees above 360 and radians
        // above 6.2831853071795 (2π) are rejected, while exactly 360 passes.
        if (setlectedItemArray[1] == 0) {
            if (Double.parseDouble(editText_array[1]) > 360.0) {
                Toast.makeText(Engineer_triangle_calculator.this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                editTextArray[0].setText("");
                editTextArray[1].setText("");
                // After a rejection both working strings are forced to "0", so the parse calls
                // below still receive a number: entering 400 in degrees shows the toast, clears
                // both fields and continues with zeros.
                editText_array[0] = "0";
                editText_array[1] = "0";
            }
        } else if (Double.parseDouble(editText_array[1]) > 6.2831853071795) {
            Toast.makeText(Engineer_triangle_calculator.this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
            editTextArray[0].setText("");
            editTextArray[1].setText("");
            editText_array[0] = "0";
            editText_array[1] = "0";
        }

        // Only the radius is length-scaled; field 1 holds an angle and is handled by the next
        // switch.
        switch (setlectedItemArray[0]) {
            case 0:
                editText_array[0] = editText_array[0];
                break;
            case 1:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.1);
                break;
            case 2:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.001);
                break;
            case 3:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.000001);
                break;
            case 4:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.0393700787);
                break;
            case 5:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.0032808399);
                break;
            case 6:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.0010936133);
                break;
            case 7:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.000000621371192);
                break;
            case 8:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.0000497096954);
                break;
            case 9:
                editText_array[0] = ViewUtils.divide(editText_array[0], 0.00000497096954);
                break;
        }

        // angles entered in radians are converted to degrees
        switch (setlectedItemArray[1])
        {
            case 0:
                editText_array[1] = editText_array[1];
                break;
            case 1:
                // 57.2957795130823 is 180/π, passed to ViewUtils.multiplyText so the code below
                // works in degrees; 1.5707963 rad corresponds to about 90°.
                editText_array[1] = ViewUtils.multiplyText(editText_array[1], 57.2957795130823);
                break;
        }

        // angle / 360 × 6.283185306 (2π) is the angle in radians, so 90° gives about 1.5707963,
        // and the scaled arc length divided by it is the radius (shown as the second result).
        Double arc_length = Double.parseDouble(editText_array[0]) / (Double.parseDouble(editText_array[1]) / 360.0 * 6.283185306);
        // Stays 0.0 when setlectedItemArray[3] matches no case.
        Double arc_length_unit = 0.0;

        // These multipliers are the per-index factors that the input switch passes to
        // ViewUtils.divide, taking the base-unit result back to the chosen unit; index 2, for
        // example, multiplies by 0.001.
        switch (setlectedItemArray[3])
        {
            case 0:
                arc_length_unit = arc_length;
                break;
            case 1:
                arc_length_unit = arc_length * 0.1;
                break;
            case 2:
                arc_length_unit = arc_length * 0.001;
                break;
            case 3:
                arc_length_unit = arc_length * 0.000001;
                break;
            case 4:
                arc_length_unit = arc_length * 0.0393700787;
                break;
            case 5:
                arc_length_unit = arc_length * 0.0032808399;
                break;
            case 6:
                arc_length_unit = arc_length * 0.0010936133;
                break;
            case 7:
                arc_length_unit = arc_length * 0.000000621371192;
                break;
            case 8:
                arc_length_unit = arc_length * 0.0000497096954;
                break;
            case 9:
                arc_length_unit = arc_length * 0.00000497096954;
                break;
        }

        String arcLengthText = formatResult(String.valueOf(arc_length_unit));
        TextArray[9].setText(formatNumber(arcLengthText));

        Double area_unit = 0.0;
        // Half the angle in radians, as in solve_right_triangle: 90° gives about 0.7854.
        double half_angle_rad = Double.parseDouble(editText_array[1]) / 360.0 * 3.141592653;
        // The area is built from arc_length and its product with the half-angle, both passed to
        // ViewUtils.times.
        Double area = ViewUtils.times(arc_length, arc_length * half_angle_rad);

        // Same factor table as the right-triangle area; an unmatched index leaves area_unit at
        // 0.0.
        switch (setlectedItemArray[2])
        {
            case 0:
                area_unit = area;
                break;
            case 1:
                area_unit = area * 0.01;
                break;
            case 2:
                area_unit = area * 0.000001;
                break;
            case 3:
                area_unit = area * 1e-12;
                break;
            case 4:
                area_unit = area * 0.0015500031;
                break;
            case 5:
                area_unit = area * 1.07639104e-5;
                break;
            case 6:
                area_unit = area * 1.19599005e-6;
                break;
            case 7:
                area_unit = area * 3.8610215854245e-13;
                break;
            case 8:
                area_unit = area * 2.4710436922533e-9;
                break;
            case 9:
                area_unit = area * 2.4710516301528e-11;
                break;
            case 10:
                area_unit = area * 2.47105381e-10;
                break;
            case 11:
                area_unit = area * 1e-10;
                break;
            case 12:
                area_unit = area * 1e-8;
                break;
            case 13:
                area_unit = area * 9.88421524e-9;
                break;
            case 14:
                area_unit = area * 3.95e-10;
                break;
            case 15:
                area_unit = area * 2.471e-8;
                break;
        }

        // Converted to display text the same way as the arc length above.
        String areaText = formatResult(String.valueOf(area_unit));
        TextArray[8].setText(formatNumber(areaText));
    }
    /**
     * Only slots 8 and 9 are written here: 9 receives the length result and 8 the area result.
     * Both must hold views before any method runs, or setText throws a NullPointerException.
     */
    public final TextView[] resultView = resultTextViews;
    /**
     * Slots 0 to 2 are read by every method, with 0 holding the radius and 1 the angle; all three
     * must be non-null before a call.
     */
    public final EditText[] editText = editTextFields;
    /**
     * Index meaning: [0] is the radius input unit, [1] the angle unit (0 degrees, 1 radians), [2]
     * the area output unit and [3] the length output unit. Index 0 of each length or area table is
     * the base unit, and an unknown output index yields 0.
     */
    public final int[] selectedPosition = selectedSpinnerIndices;
    /**
     * Cleaned and unit-converted copies of the field text, shared by all methods, so each call
     * overwrites what the previous call left.
     */
    public final String[] text = {"", "", "", "", "", ""};


    /**
     * Puts the chord length in resultView[9] and the sector area in resultView[8], both computed
     * from radius text[0] and angle text[1].
     */
    public final void chord_arc_f() {


        // Set before any evaluator in this method is built. area_of_a_triangle_f sets the flag to
        // true, so its value at any moment depends on which method ran last.
        AppState.degreeMode = false;

        for (int i = 0; i < 3; i++) {
            // Empty fields become "0" so the later Double.parseDouble calls always have a number
            // to read.
            if (editText[i].length() == 0) {
                editText[i].setText("0");
            }

            String chk_text = editText[i].getText().toString();

            // A plain number with more than one decimal point is reset
            int count = ScreenHelpers.countRemoved(chk_text, ".", "", chk_text.length());

            // The reset applies only when no operator is present, because an expression such as
            // 1.5+2.5 legitimately holds two points.
            if (count >= 2) {
                if (!(chk_text.matches(".*[÷×*/+-].*"))) {
                    editText[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 3; i++) {
            text[i] = editText[i].getText().toString();
            // π is written out, display commas are dropped, and ÷ and × are mapped to the ASCII
            // operators the evaluator accepts.
            text[i] = text[i].replaceAll("π", "3.141592653");
            text[i] = text[i].replaceAll(",", "");
            text[i] = text[i].replaceAll("÷", "/");
            text[i] = text[i].replaceAll("×", "*");


            // Any operator character triggers evaluation, including a leading minus, so a negative
            // entry such as -5 also passes through the evaluator. text[i] keeps the plain trimmed
            // result while the field shows the formatted one, and the next call strips that
            // field's commas again.
            if (text[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(text[i]);
                String result = String.valueOf(evaluator.evaluate());
                text[i] = trimDecimal(result);
                editText[i].setText(formatNumber(text[i]));
            }
        }

        // The limit is checked on the raw entry, before any unit conversion: 360 in degrees or 2π
        // in radians. On rejection both fields are cleared and both values are forced to 0, so the
        // method continues on zeros instead of stopping. Non-numeric text reaching parseDouble
        // throws NumberFormatException.
        if (selectedPosition[1] == 0) {
            if (Double.parseDouble(text[1]) > 360.0) {
                Toast.makeText(this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";
            }
        } else {
            if (Double.parseDouble(text[1]) > 6.2831853071795) {
                Toast.makeText(this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";

            }
        }


        // Converts the radius into the base length unit by dividing by the base-to-unit factor.
        // For example, 5 with index 2 (factor 0.001) becomes 5 / 0.001 = 5000. An index outside
        // 0–9 leaves the text unchanged.
        switch (selectedPosition[0]) {
            case 0:
                text[0] = text[0];
                break;
            case 1:
                text[0] = CalcHelpers.divideAsString(text[0], 0.1);
                break;

            case 2:
                text[0] = CalcHelpers.divideAsString(text[0], 0.001);
                break;


            case 3:
                text[0] = CalcHelpers.divideAsString(text[0], 0.000001);
                break;

            case 4:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0393700787);
                break;

            case 5:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0032808399);
                break;
            case 6:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0010936133);
                break;

            case 7:
                text[0] = CalcHelpers.divideAsString(text[0], 6.21371192e-07);
                break;

            case 8:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-05);
                break;

            case 9:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-06);
                break;
        }

        // Radians become degrees by multiplying by 180/π, so 1.5708 × 57.2958 ≈ 90. All arithmetic
        // below treats text[1] as degrees.
        switch (selectedPosition[1]) {
            case 0:
                text[1] = text[1];
                break;
            case 1:
                text[1] = CalcHelpers.multiplyStringAsText(text[1], 57.2957795130823);
                break;

        }

        //Value of 2*π*R
        Double v1 = CalcHelpers.multiplyStringAsDouble(text[0], 6.283185306);

        // Calculate the Required Value
        Double theta = ViewUtils.multiplyByBoxed(CalcHelpers.divideToDouble(text[1], 360.0), v1);
        // theta is the arc length (angle/360 × 2πR), so dividing by 2R leaves half the angle in
        // radians. With R = 10 and angle 60: 62.83 × 60/360 = 10.472, then 10.472 / 20 = 0.5236.
        // When R is 0, both operands are 0 and the quotient is NaN.
        Double theta_divided_2 = theta / (Double.parseDouble(text[0]) * 2);
        // The half angle is spliced into a sin(...) expression string and evaluated by
        // ExpressionEvaluator, not by Math.sin.
        ExpressionEvaluator evaluator = new ExpressionEvaluator(CalcHelpers.appendDoubleText(theta_divided_2, new StringBuilder("sin("), ")"));

        Double result = evaluator.evaluate();

        // Chord = 2R × sine of the half angle. With a sine of 0.5 and R = 10, this gives 10 in
        // base units.
        Double chord_length = CalcHelpers.multiplyBoxedDoubles(result, (Double.parseDouble(text[0]) * 2));
        // Scales the base-unit chord into the output unit by multiplying by the same factors the
        // radius input divides by. Index 2 turns 10 into 0.01, and indexes outside 0–9 give 0.
        switch (selectedPosition[3]) {
            case 0:
                chord_length = chord_length;
                break;
            case 1:
                chord_length = chord_length * 0.1;
                break;

            case 2:
                chord_length = chord_length * 0.001;
                break;


            case 3:
                chord_length = chord_length * 0.000001;
                break;

            case 4:
                chord_length = chord_length * 0.0393700787;
                break;

            case 5:
                chord_length = chord_length * 0.0032808399;
                break;
            case 6:
                chord_length = chord_length * 0.0010936133;
                break;

            case 7:
                chord_length = chord_length * 6.21371192e-07;
                break;

            case 8:
                chord_length = chord_length * 4.97096954e-05;
                break;

            case 9:
                chord_length = chord_length * 4.97096954e-06;
                break;
            default:
                chord_length = 0.0;
                break;
        }
        String result_1 = String.valueOf(chord_length);
        result_1 = formatResult(result_1);
        resultView[9].setText(formatNumber(result_1));


        //Sector area calculator
        Double theta_1 = (Double.parseDouble(text[1]) / 360.0) * 3.141592653;
        // theta_1 is half the angle in radians (angle/360 × π), so theta_1 × R × R equals
        // angle/360 × πR², the sector area. With R = 10 and angle 60: 0.5236 × 10 × 10 = 52.36.
        Double arc_length = theta_1 * Double.parseDouble(text[0]);
        Double res = CalcHelpers.multiplyStringAsDouble(text[0], arc_length);
        // The area factors map the squared base unit into the chosen area unit. Index 2 uses
        // 0.000001, the square of the length factor 0.001, so 52.36 becomes 0.00005236. Only
        // indexes 0–15 are handled; any other gives 0.
        switch (selectedPosition[2]) {
            case 0:
                res = res;
                break;
            case 1:
                res = res * (0.01);
                break;

            case 2:
                res = res * (0.000001);
                break;

            case 3:
                res = res * (0.000000000001);
                break;

            case 4:
                res = res * (0.0015500031);
                break;

            case 5:
                res = res * (0.0000107639104);
                break;

            case 6:
                res = res * (0.00000119599005);
                break;

            case 7:
                res = res * (0.00000000000038610215854245);
                break;

            case 8:
                res = res * (0.0000000024710436922533);
                break;

            case 9:
                res = res * (2.4710516301528e-11);
                break;

            case 10:
                res = res * (2.47105381e-10);
                break;


            case 11:
                res = res * (0.0000000001);
                break;
            case 12:
                res = res * (0.00000001);
                break;
            case 13:
                res = res * (0.00000000988421524);
                break;
            case 14:
                res = res * (0.00000000039500000);
                break;
            case 15:
                res = res * (0.00000002471000000);
                break;
            default:
                res = 0.0;
                break;


        }

        String result1 = String.valueOf(res);
        result1 = formatResult(result1);
        resultView[8].setText(formatNumber(result1));

    }

    /**
     * Runs the same input pipeline and sector area as chord_arc_f, but resultView[9] receives a
     * value built from half the chord instead of the chord itself.
     */
    public final void remaining_1_side_length_f() {

        AppState.degreeMode = false;

        // Input cleanup, the angle check and unit conversion repeat chord_arc_f step for step. A
        // change to one copy must be mirrored in the other two methods to keep them consistent.
        for (int i = 0; i < 3; i++) {
            if (editText[i].length() == 0) {
                editText[i].setText("0");
            }
            String chk_text = editText[i].getText().toString();
            int count = ScreenHelpers.countRemoved(chk_text, ".", "", chk_text.length());
            if (count >= 2) {
                if (!(chk_text.matches(".*[÷×*/+-].*"))) {
                    editText[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 3; i++) {
            text[i] = editText[i].getText().toString();
            text[i] = text[i].replaceAll("π", "3.141592653");
            text[i] = text[i].replaceAll(",", "");
            text[i] = text[i].replaceAll("÷", "/");
            text[i] = text[i].replaceAll("×", "*");
            if (text[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(text[i]);
                String result = String.valueOf(evaluator.evaluate());
                text[i] = trimDecimal(result);
                editText[i].setText(formatNumber(text[i]));
            }
        }

        if (selectedPosition[1] == 0) {
            if (Double.parseDouble(text[1]) > 360.0) {
                Toast.makeText(this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";
            }
        } else {
            if (Double.parseDouble(text[1]) > 6.2831853071795) {
                Toast.makeText(this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";

            }
        }


        switch (selectedPosition[0]) {
            case 0:
                text[0] = text[0];
                break;
            case 1:
                text[0] = CalcHelpers.divideAsString(text[0], 0.1);
                break;

            case 2:
                text[0] = CalcHelpers.divideAsString(text[0], 0.001);
                break;


            case 3:
                text[0] = CalcHelpers.divideAsString(text[0], 0.000001);
                break;

            case 4:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0393700787);
                break;

            case 5:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0032808399);
                break;
            case 6:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0010936133);
                break;

            case 7:
                text[0] = CalcHelpers.divideAsString(text[0], 6.21371192e-07);
                break;

            case 8:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-05);
                break;

            case 9:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-06);
                break;
        }

        switch (selectedPosition[1]) {
            case 0:
                text[1] = text[1];
                break;
            case 1:
                text[1] = CalcHelpers.multiplyStringAsText(text[1], 57.2957795130823);
                break;

        }

        //Value of 2*π*R

        Double v1 = CalcHelpers.multiplyStringAsDouble(text[0], 6.283185306);

        Double theta = ViewUtils.multiplyByBoxed(CalcHelpers.divideToDouble(text[1], 360.0), v1);

        // As in chord_arc_f, this is half the angle in radians, and it becomes NaN when R is 0.
        Double theta_divided_2 = theta / (Double.parseDouble(text[0]) * 2);


        ExpressionEvaluator evaluator_1 = new ExpressionEvaluator(CalcHelpers.appendDoubleText(theta_divided_2, new StringBuilder("sin("), ")"));

        Double result1 = evaluator_1.evaluate();

        // x is R × sine of the half angle, which is half the chord. For R = 10 and 60 degrees: 0.5
        // × 20 / 2 = 5.
        Double x = result1 * (Double.parseDouble(text[0]) * 2) / 2.0;

        // Because the sine is at most 1 in size, x never exceeds R and the square-root argument
        // stays non-negative. sqrt(R² − x²) is the distance from the centre to the chord's
        // midpoint, here sqrt(100 − 25) = 8.660. It is passed with R to subtractDoubles; R − 8.660
        // = 1.340.
        Double x1 = CalcHelpers.subtractDoubles(Math.sqrt(Double.parseDouble(text[0]) * (Double.parseDouble(text[0])) - x * x), Double.parseDouble(text[0]));

        // Output scaling uses the same length table as the chord result, again with 0 for unknown
        // indexes.
        switch (selectedPosition[3]) {
            case 0:
                x1 = x1;
                break;
            case 1:
                x1 = x1 * 0.1;
                break;

            case 2:
                x1 = x1 * 0.001;
                break;


            case 3:
                x1 = x1 * 0.000001;
                break;

            case 4:
                x1 = x1 * 0.0393700787;
                break;

            case 5:
                x1 = x1 * 0.0032808399;
                break;
            case 6:
                x1 = x1 * 0.0010936133;
                break;

            case 7:
                x1 = x1 * 6.21371192e-07;
                break;

            case 8:
                x1 = x1 * 4.97096954e-05;
                break;

            case 9:
                x1 = x1 * 4.97096954e-06;
                break;
            default:
                x1 = 0.0;
                break;
        }
        String result2 = String.valueOf(x1);
        result2 = formatResult(result2);
        resultView[9].setText(formatNumber(result2));

        //Sector area calculator
        Double theta_1 = (Double.parseDouble(text[1]) / 360.0) * 3.141592653;
        Double arc_length = theta_1 * Double.parseDouble(text[0]);
        Double res = CalcHelpers.multiplyStringAsDouble(text[0], arc_length);
        // Applies the same sector area and area-unit table as chord_arc_f and writes the result to
        // slot 8.
        switch (selectedPosition[2]) {
            case 0:
                res = res;
                break;
            case 1:
                res = res * (0.01);
                break;

            case 2:
                res = res * (0.000001);
                break;

            case 3:
                res = res * (0.000000000001);
                break;

            case 4:
                res = res * (0.0015500031);
                break;

            case 5:
                res = res * (0.0000107639104);
                break;

            case 6:
                res = res * (0.00000119599005);
                break;

            case 7:
                res = res * (0.00000000000038610215854245);
                break;

            case 8:
                res = res * (0.0000000024710436922533);
                break;

            case 9:
                res = res * (2.4710516301528e-11);
                break;

            case 10:
                res = res * (2.47105381e-10);
                break;


            case 11:
                res = res * (0.0000000001);
                break;
            case 12:
                res = res * (0.00000001);
                break;
            case 13:
                res = res * (0.00000000988421524);
                break;
            case 14:
                res = res * (0.00000000039500000);
                break;
            case 15:
                res = res * (0.00000002471000000);
                break;
            default:
                res = 0.0;
                break;


        }

        String result3 = String.valueOf(res);
        result3 = formatResult(result3);
        resultView[8].setText(formatNumber(result3));

    }

    /**
     * Writes one area to resultView[8], built from ½R² and the angle; resultView[9] is left as it
     * was.
     */
    public final void area_of_a_triangle_f() {

        // Unlike the other two methods, this one sets the global mode to true before its
        // evaluators run.
        AppState.degreeMode = true;

        for (int i = 0; i < 3; i++) {
            if (editText[i].length() == 0) {
                editText[i].setText("0");
            }
            String chk_text = editText[i].getText().toString();
            int count = ScreenHelpers.countRemoved(chk_text, ".", "", chk_text.length());
            if (count >= 2) {
                if (!(chk_text.matches(".*[÷×*/+-].*"))) {
                    editText[i].setText("0");
                }
            }
        }

        for (int i = 0; i < 3; i++) {
            text[i] = editText[i].getText().toString();
            text[i] = text[i].replaceAll("π", "3.141592653");
            text[i] = text[i].replaceAll(",", "");
            text[i] = text[i].replaceAll("÷", "/");
            text[i] = text[i].replaceAll("×", "*");
            if (text[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(text[i]);
                String result = String.valueOf(evaluator.evaluate());
                text[i] = trimDecimal(result);
                editText[i].setText(formatNumber(text[i]));
            }
        }

        if (selectedPosition[1] == 0) {
            if (Double.parseDouble(text[1]) > 360.0) {
                Toast.makeText(this, "Enter angle value less than 360.0", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";
            }
        } else {
            if (Double.parseDouble(text[1]) > 6.2831853071795) {
                Toast.makeText(this, "Enter angle value less than 6.29", Toast.LENGTH_SHORT).show();
                editText[0].setText("");
                editText[1].setText("");
                text[0] = "0";
                text[1] = "0";

            }
        }


        switch (selectedPosition[0]) {
            case 0:
                text[0] = text[0];
                break;
            case 1:
                text[0] = CalcHelpers.divideAsString(text[0], 0.1);
                break;

            case 2:
                text[0] = CalcHelpers.divideAsString(text[0], 0.001);
                break;


            case 3:
                text[0] = CalcHelpers.divideAsString(text[0], 0.000001);
                break;

            case 4:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0393700787);
                break;

            case 5:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0032808399);
                break;
            case 6:
                text[0] = CalcHelpers.divideAsString(text[0], 0.0010936133);
                break;

            case 7:
                text[0] = CalcHelpers.divideAsString(text[0], 6.21371192e-07);
                break;

            case 8:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-05);
                break;

            case 9:
                text[0] = CalcHelpers.divideAsString(text[0], 4.97096954e-06);
                break;
        }

        switch (selectedPosition[1]) {
            case 0:
                text[1] = text[1];
                break;
            case 1:
                text[1] = CalcHelpers.multiplyStringAsText(text[1], 57.2957795130823);
                break;

        }

        // x2 is the degree angle converted to radians by multiplying by π/180, so 60 gives 1.0472.
        Double x2 = CalcHelpers.multiplyStringAsDouble(text[1], 0.017453292519943295);
        // The expression is built from the degree value as formatted by Double's string
        // conversion, so an entry of 60 becomes "sin(60.0)".
        ExpressionEvaluator evaluator1 = new ExpressionEvaluator("sin(" + Double.parseDouble(text[1]) + ")");
        Double result1 = evaluator1.evaluate();
        // z pairs the evaluated sine with the radian angle x2 through subtractDoubles.
        Double z = CalcHelpers.subtractDoubles(result1, x2);

        // z is scaled by ½R². R = 10 gives the factor 0.5 × 10 × 10 = 50, and R = 0 makes the area
        // 0 whatever z is.
        Double result = CalcHelpers.multiplyBoxedDoubles(z, 0.5 * Double.parseDouble(text[0]) * Double.parseDouble(text[0]));

        // Area output uses the same 16-entry table as the sector areas, and unknown indexes give
        // 0.
        switch (selectedPosition[2]) {
            case 0:
                result = result;
                break;
            case 1:
                result = result * (0.01);
                break;

            case 2:
                result = result * (0.000001);
                break;

            case 3:
                result = result * (0.000000000001);
                break;

            case 4:
                result = result * (0.0015500031);
                break;

            case 5:
                result = result * (0.0000107639104);
                break;

            case 6:
                result = result * (0.00000119599005);
                break;

            case 7:
                result = result * (0.00000000000038610215854245);
                break;

            case 8:
                result = result * (0.0000000024710436922533);
                break;

            case 9:
                result = result * (2.4710516301528e-11);
                break;

            case 10:
                result = result * (2.47105381e-10);
                break;


            case 11:
                result = result * (0.0000000001);
                break;
            case 12:
                result = result * (0.00000001);
                break;
            case 13:
                result = result * (0.00000000988421524);
                break;
            case 14:
                result = result * (0.00000000039500000);
                break;
            case 15:
                result = result * (0.00000002471000000);
                break;
            default:
                result = 0.0;
                break;


        }

        String result2 = String.valueOf(result);
        result2 = formatResult(result2);
        resultView[8].setText(formatNumber(result2));

    }
    /**
     * Stripped from the text at the start of formatNumber before digit runs are regrouped.
     */
    public String groupingSeparator = "";

    /**
     * Both feedback flags are only read by playButtonFeedback; isAllowCommaSeparator turns all
     * grouping in formatNumber on or off.
     */
    public boolean isButtonSoundEnable = false;
    public boolean isButtonVibrationEnable = false;
    public boolean isAllowCommaSeparator = true;

    /**
     * Picks the text colour onItemSelected gives the shown spinner item: black when true, white
     * when false.
     */
    public boolean bannerShown = true;

    /**
     * isSwaping makes set_image_size capture h only once; state is the step of its four-step size
     * cycle.
     */
    public boolean isSwaping = false;
    public int state = 1;

    public float h;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult; nothing in this class reads
     * it.
     */
    public boolean permission = false;

    /**
     * Only indices 8 and 9 are used here, as the two result views that calculate2 fills and every
     * edit clears.
     */
    public final TextView[] textViewArray = resultTextViews;
    /**
     * Indices 0–2 are the inputs calculate2 reads; 3–5 are cleared whenever cm is 2 or more, and
     * index 4 gets a preset angle when cm is 0.
     */
    public final EditText[] edittextArray = editTextFields;
    public final Spinner[] spinnerArray = spinners;
    /**
     * Defaults used until a spinner selection is saved: index 0 is the input unit, index 1 decides
     * the preset angle text, and indices 2 and 3 are the output units of the two results.
     */
    public final int[] spinner_id_array = selectedSpinnerIndices;
    /**
     * Only indices 0–2 are written, each holding the normalised or evaluated text of the matching
     * input field.
     */
    public final String[] stringValueArray = new
            String[]{"", "", "", "", "", ""};


    public RelativeLayout banner_container;
    public TableLayout tablelayout;
    public TableRow imageTableRow;
    /**
     * Opens the address held in the devloperpage string resource and then finishes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();

        Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
        openURL.setData(Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(openURL);
        finish();
    }

    /**
     * Returns the text unchanged when grouping is off; otherwise it regroups only the runs made of
     * digits and dots, copying operators and other symbols through.
     */
    public final String formatNumber(String num) {
        if (isAllowCommaSeparator) {
            num = num.replace(groupingSeparator, "");
            // split into runs of number characters and runs of everything else
            String[] a = num.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            int k = a.length;
            String i101 = "";
            StringBuilder transformed = new StringBuilder(i101);
            // For "1234+5.6", the split gives "1234", "+" and "5.6"; the number runs go to
            // groupDigits and "+" is appended as is.
            for (int j = 0; j <a.length; j++) {
                if (a[j].matches("[0-9.]+")) {
                    transformed.append(groupDigits(a[j]));
                    i101 = transformed.toString();
                } else if (a[j].matches("[0-9]+") && !a[j].contains(".")) {
                    transformed.append(groupDigits(a[j]));
                    i101 = transformed.toString();
                } else
                {transformed.append(a[j]);i101 = transformed.toString();}
            }
            return i101;
        }
        else {
            // A lone point becomes "0." as it does with separators on, so no parse sees ".".
            String i101 = num.equals(".") ? "0." : num;
            return i101;
        }
    }
    /**
     * Plays the click sound and gives haptic feedback according to the two user flags; every
     * keypad and navigation handler calls it first.
     */
    public final void playButtonFeedback(){
        if (isButtonSoundEnable) {
            MediaPlayer ZIPT;
            ZIPT = MediaPlayer.create(this, R.raw.button_click_sound);
            if (ZIPT.isPlaying()) {
                ZIPT.stop();
                ZIPT.release();
                ZIPT = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            ZIPT.start();
            Handler handler = new Handler(Looper.getMainLooper());
            // Hands the player and the value 24 to a ShareScreenshotTask that runs on the main
            // thread 200 ms after playback starts.
            handler.postDelayed(new ShareScreenshotTask(this, ZIPT, 24), (long) 200);
        }

        // The haptic flag makes the buzz ignore the system touch-feedback setting;
        // banner_container is only the view used to trigger it.
        if (isButtonVibrationEnable) {
            banner_container.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
    /**
     * Called after each spinner selection. It copies all four selected item ids into
     * spinner_id_array, persists them, and then resets whatever depends on the units.
     */
    public final void saveSpinnerSelectedState() {
        SharedPreferences.Editor editor = pref.edit();

        // Item ids are truncated from long to int; the switches in calculate2 expect ids 0–9.
        spinner_id_array[0]= (int) spinnerArray[0].getSelectedItemId();
        spinner_id_array[1]= (int) spinnerArray[1].getSelectedItemId();
        spinner_id_array[2]= (int) spinnerArray[2].getSelectedItemId();
        spinner_id_array[3]= (int) spinnerArray[3].getSelectedItemId();

        editor.putInt("triangle_calculator_spinner_id_st_0", spinner_id_array[0]);

        editor.putInt("triangle_calculator_spinner_id_st_1", spinner_id_array[1]);

        // Spinner 2's choice is stored under one of two keys, so modes with cm up to 11 and modes
        // above 11 each remember their own output unit.
        if(cm<=11)
            editor.putInt("triangle_calculator_spinner_id_st_2_1", spinner_id_array[2]);
        else if(cm>11)
            editor.putInt("triangle_calculator_spinner_id_st_2_2", spinner_id_array[2]);


        editor.putInt("triangle_calculator_spinner_id_st_3", spinner_id_array[3]);

        editor.apply();
        // In modes 2 and up, fields 3–5 hold derived values, so any unit change empties them along
        // with both results.
        if(cm>=2){
            edittextArray[3].setText("");
        edittextArray[4].setText("");
        edittextArray[5].setText("");}
        textViewArray[8].setText("");textViewArray[9].setText("");
        // Some output unit ids get a fixed 60 dp tall result view and all others wrap their
        // content; with density 2.0 the height is 120 px.
        if(spinner_id_array[2]==8||spinner_id_array[2]==9||spinner_id_array[2]==11||spinner_id_array[2]==14||spinner_id_array[2]==15){
        ViewGroup.LayoutParams lp=textViewArray[8].getLayoutParams();
        int pixel = (int) (60 * (getResources().getDisplayMetrics().density));
        lp.height=pixel;textViewArray[8].setLayoutParams(lp);}
        else{ViewGroup.LayoutParams lp=textViewArray[8].getLayoutParams();
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;textViewArray[8].setLayoutParams(lp);}

        if(spinner_id_array[3]==8||spinner_id_array[3]==9){
            ViewGroup.LayoutParams lp=textViewArray[9].getLayoutParams();
            int pixel = (int) (60 * (getResources().getDisplayMetrics().density));
            lp.height=pixel;textViewArray[9].setLayoutParams(lp);}
        else{ViewGroup.LayoutParams lp=textViewArray[9].getLayoutParams();
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;textViewArray[9].setLayoutParams(lp);}
        // In mode 0, field 4 is pre-filled with a right angle: "90" when spinner 1 is on item 0,
        // otherwise "1.5708" (π/2). allClrearbutton_push keeps this field.
        if (cm==0&&spinner_id_array[1]==0){
            edittextArray[4].setText("90");
        }
        else
        if (cm==0&&spinner_id_array[1]!=0){
            edittextArray[4].setText("1.5708");
        }
    }

    /**
     * Restyles the visible spinner text to 18 sp, centred and coloured by bannerShown, then saves
     * state. Nothing is saved while the spinner has no child view yet.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if(adapterView.getChildAt(0)!=null){
            ((TextView)adapterView.getChildAt(0)).setTextSize(18);
            ((TextView)adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            if (bannerShown)
                ((TextView)adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            else if (!bannerShown)
                ((TextView)adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));

            saveSpinnerSelectedState();
        }
    }
    /**
     * Left empty, so spinner_id_array keeps the last saved selection.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * Validates and evaluates fields 0–2, converts field 0 by the input unit, and writes two
     * unit-converted results. Only field 0 feeds the results.
     */
    public final void calculate2() {

        // An empty field becomes "0" so later parsing has a number. A field where ScreenHelpers.countRemoved with "."
        // gives 2 or more and that holds no operator is also reset to "0".
        for(int i=0; i<3; i++){
            if(edittextArray[i].length()==0){
                edittextArray[i].setText("0");
            }
            if(ScreenHelpers.countRemoved(edittextArray[i].getText().toString(), ".", "", edittextArray[i].getText().toString().length())>=2&&!edittextArray[i].getText().toString().matches(".*[\\u00f7×*/+-].*")){
                edittextArray[i].setText("0");
            }
        }
        for (int i=0; i<3; i++) {
            stringValueArray[i] = edittextArray[i].getText().toString();
            // π is swapped for a decimal and commas are dropped before parsing, so grouped display
            // text can be read back.
            stringValueArray[i] = stringValueArray[i].replaceAll("\\u03c0", "3.141592653");
            stringValueArray[i] = stringValueArray[i].replaceAll(",", "");
            stringValueArray[i] = stringValueArray[i].replaceAll("\\u00f7", "/");
            stringValueArray[i] = stringValueArray[i].replaceAll("×", "*");
            // The operator class includes '-', so a plain negative number such as "-4" is also
            // sent through the evaluator. The field is then rewritten with the formatted result.
            if (stringValueArray[i].matches(".*[\\u00f7×*/+-].*")) {
                ExpressionEvaluator eval = new ExpressionEvaluator(stringValueArray[i]);
                stringValueArray[i] = String.valueOf(eval.calculate());
                stringValueArray[i]=trimDecimal(stringValueArray[i]);
                edittextArray[i].setText(formatNumber(stringValueArray[i]));
            }
        }

        // result is the fixed factor 2.0 applied to the first output.
        Double result = 2.0, result2 = 0.0;
        String str;

        // Divides field 0 by its unit factor to reach the id-0 unit. For example, id 2 with input
        // 5 gives 5 / 0.001 = 5000. Ids outside 0–9 leave the value as typed.
        switch (spinner_id_array[0]) {
            case 0 ->{
                stringValueArray[0]=stringValueArray[0];
            }
            case 1 ->
                stringValueArray[0]  = CalcHelpers.divideAsString(stringValueArray[0], 0.1);
            case 2 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.001);
            case 3 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.000001);
            case 4 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.0393700787);
            case 5 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.0032808399);
            case 6 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.0010936133);
            case 7 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.000000621371192);
            case 8 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.0000497096954);
            case 9 ->stringValueArray[0]=CalcHelpers.divideAsString(stringValueArray[0], 0.00000497096954);

        }

        // 1.7320508075688772 is sqrt(3)
         result2 = Double.parseDouble(stringValueArray[0])/1.7320508075688772 * result;
        // Multiplies by the same factor table the input switch divides by, so the result shows in
        // spinner 2's unit. For field 0 = 3 in id 0 with output id 2, result2 ≈ 3.4641 and str ≈
        // 0.0034641.
        switch (spinner_id_array[2]) {
            case 0 -> str = String.valueOf(result2);
            case 1 -> str = String.valueOf(result2 * 0.1);
            case 2 -> str = String.valueOf(result2 * 0.001);
            case 3 -> str = String.valueOf(result2 * 0.000001);
            case 4 -> str = String.valueOf(result2 * 0.0393700787);
            case 5 -> str = String.valueOf(result2 * 0.0032808399);
            case 6 -> str = String.valueOf(result2 * 0.0010936133);
            case 7 -> str = String.valueOf(result2 * 0.000000621371192);
            case 8 -> str = String.valueOf(result2 * 0.0000497096954);
            case 9 -> str = String.valueOf(result2 * 0.00000497096954);
            // Any id outside 0–9 shows 0 instead of a converted value.
            default -> str = String.valueOf(0.0);
        }

        // Trailing zeros are trimmed before grouping, so the view shows the shortest form.
        str=formatResult(str);textViewArray[8].setText(formatNumber(str));
        // The second result comes from CalcHelpers.multiplyAsDouble with field 0,
        // 0.28867513459481287 and 2.0, and is then converted by spinner 3's unit.
        result2 = CalcHelpers.multiplyAsDouble(stringValueArray[0], 0.28867513459481287, 2.0);
        switch (spinner_id_array[3]) {
            case 0 -> str = String.valueOf(result2);
            case 1 -> str = String.valueOf(result2 * 0.1);
            case 2 -> str = String.valueOf(result2 * 0.001);
            case 3 -> str = String.valueOf(result2 * 0.000001);
            case 4 -> str = String.valueOf(result2 * 0.0393700787);
            case 5 -> str = String.valueOf(result2 * 0.0032808399);
            case 6 -> str = String.valueOf(result2 * 0.0010936133);
            case 7 -> str = String.valueOf(result2 * 0.000000621371192);
            case 8 -> str = String.valueOf(result2 * 0.0000497096954);
            case 9 -> str = String.valueOf(result2 * 0.00000497096954);
            default -> str = String.valueOf(0.0);
        }
        str=formatResult(str);textViewArray[9].setText(formatNumber(str));
    }

    /**
     * Preferences are reloaded from "userdata" on every press. A purchased user goes straight to
     * MainActivity, and so does anyone for whom showInterstitialAd returns false.
     */
    public void back_button(View view) {
        playButtonFeedback();

        pref = getSharedPreferences("userdata", 0);
        if (pref.getBoolean("alreadypurchased_st", false)){
        Intent i_open_page = new Intent(Engineer_triangle_calculator.this, MainActivity.class);
        startActivity(i_open_page);
        // When showInterstitialAd returns true, this method neither opens MainActivity nor
        // finishes.
        finish();} else if (!showInterstitialAd())
        {
            Intent i_open_page = new Intent(Engineer_triangle_calculator.this, MainActivity.class);
            startActivity(i_open_page);
            finish();
        }}

    /**
     * Only gives button feedback and changes no state.
     */
    public void seconddiscount_button(View view) {
        playButtonFeedback();
    }
    /**
     * Each keypad handler passes its string resource to insertText, which also plays the feedback.
     */
    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
    }
    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
    }

    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
    }

    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
    }

    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
    }

    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
    }

    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
    }

    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
    }

    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
    }

    /**
     * Inserts the π text, which calculate2 later replaces with a decimal.
     */
    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.piText));
    }

    /**
     * focusest keeps the last focused field index, so if no field has focus the previous one is
     * edited. cm selects the mode: 0–1 allow typing in every field, 2 only fields 0–1, above 2
     * only fields 0–2.
     */
    public int focusest = 0, cm=0;

    /**
     * Inserts text at the cursor of the focused field, regroups the whole field, and invalidates
     * both results.
     */
    public final void insertText(String textinsert) {
        playButtonFeedback();
        // In modes 0 and 1 every field, including index 4, accepts input.
        if (cm==0 || cm==1) {
            for (int t = 0; t < edittextArray.length; t++) {
                if (edittextArray[t].isFocused()) {
                    focusest = t;
                }
            }
            // Splits around the selection start. After regrouping, the cursor is moved to the end,
            // because separators may shift the old position.
            String previous = edittextArray[focusest].getText().toString();
            int curlocation = edittextArray[focusest].getSelectionStart();
            String prev = previous.substring(0, curlocation);
            String afterprev = previous.substring(curlocation);
            edittextArray[focusest].setText(String.format("%s%s%s", prev, textinsert, afterprev));
            edittextArray[focusest].setText(formatNumber(edittextArray[focusest].getText().toString()));
            edittextArray[focusest].setSelection(edittextArray[focusest].length());
        }else if (cm==2||cm > 2) {
            for (int f = 0; f < edittextArray.length; f++) {
                if(f>=3){
                    edittextArray[f].setText("");
                }
                if (edittextArray[f].isFocused()) {
                    focusest = f;
                }
            }
            // the angle fields are read-only in these modes
            if (focusest < (cm==2?2:3)) {
                String previous = edittextArray[focusest].getText().toString();
                int curlocation = edittextArray[focusest].getSelectionStart();

                String prev = previous.substring(0, curlocation);
                String afterprev = previous.substring(curlocation);
                edittextArray[focusest].setText(String.format("%s%s%s", prev, textinsert, afterprev));
                edittextArray[focusest].setText(formatNumber(edittextArray[focusest].getText().toString()));
                edittextArray[focusest].setSelection(edittextArray[focusest].length());
            }else if (focusest >= (cm==2?2:3)) {edittextArray[0].requestFocus();edittextArray[0].setSelection(edittextArray[0].length());Toast.makeText(this,"Angle input is not available",Toast.LENGTH_SHORT).show();}
        }


        // Any edit clears both results, so stale values never sit beside changed inputs.
        textViewArray[8].setText("");textViewArray[9].setText("");
    }

    /**
     * Clears the fields and both results, then refocuses field 0.
     */
    public void allClrearbutton_push(View view) {
        playButtonFeedback();

        if (cm==0)
        {for (int i = 0; i < edittextArray.length; i++) {
            // Mode 0 keeps field 4, which holds the preset angle from saveSpinnerSelectedState.
            if (i != 4) {
                edittextArray[i].setText("");
            }
        }}else
        {if (cm!=0)
            for (EditText editText : edittextArray) {
                editText.setText("");
        }}

        textViewArray[8].setText("");textViewArray[9].setText("");
        edittextArray[0].requestFocus();
    }

    /**
     * Deletes the character before the cursor in the focused field, regroups it, and clears both
     * results. Mode rules match insertText.
     */
    public void backspacebutton_push(View view) {
        playButtonFeedback();

        if  (cm==0 || cm==1) {
            for (int k = 0; k < edittextArray.length; k++) {
                if (edittextArray[k].isFocused()) {
                    focusest = k;
                }
            }
            int index, stateLength;
            index = edittextArray[focusest].getSelectionStart();
            stateLength = edittextArray[focusest].getText().length();
            // At position 0 or in an empty field nothing is deleted, but the text is still
            // regrouped.
            if ((index != 0) && (stateLength != 0)) {
                // Edits the field's own text buffer in place and sets it back, so the character
                // before the cursor is removed.
                SpannableStringBuilder potentialNum = (SpannableStringBuilder) edittextArray[focusest].getText();
                potentialNum.replace((index - 1), index, "");
                edittextArray[focusest].setText(potentialNum);
            }
            edittextArray[focusest].setText(formatNumber(edittextArray[focusest].getText().toString()));
            edittextArray[focusest].setSelection(edittextArray[focusest].length());
        }else if (cm==2||cm > 2) {
            for (int k = 0; k < edittextArray.length; k++) {
                if (edittextArray[k].isFocused()) {
                    focusest = k;
                }
            }
        if (focusest < (cm==2?2:3)){
            for (int k = 0; k < edittextArray.length; k++) {
                // Unlike insertText, fields 3–5 are only cleared here when the focused field is
                // one that accepts input.
                if(k>2){
                    edittextArray[k].setText("");
                }
                if (edittextArray[k].isFocused()) {
                    focusest = k;
                }
            }
            int index, stateLength;
            index = edittextArray[focusest].getSelectionStart();
            stateLength = edittextArray[focusest].getText().length();
            if ((index != 0) && (stateLength != 0)) {
                SpannableStringBuilder potentialNum = (SpannableStringBuilder) edittextArray[focusest].getText();
                potentialNum.replace((index - 1), index, "");
                edittextArray[focusest].setText(potentialNum);
            }
            edittextArray[focusest].setText(formatNumber(edittextArray[focusest].getText().toString()));
            edittextArray[focusest].setSelection(edittextArray[focusest].length());
        }else if (focusest >= (cm==2?2:3)) {edittextArray[0].requestFocus();edittextArray[0].setSelection(edittextArray[0].length());Toast.makeText(this,"Angle input is not available",Toast.LENGTH_SHORT).show();}
        }

        textViewArray[8].setText("");textViewArray[9].setText("");
    }

    /**
     * GONE hides the keypad table and frees its layout space; keyupdownbutton_push makes it
     * visible again.
     */
    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();

        tablelayout.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playButtonFeedback();

        tablelayout.setVisibility(View.VISIBLE);
    }
    /**
     * The first call records the row's current height as h, and every later step scales from it.
     * With h = 200 the heights go 280, 400, 160, 200, and then repeat.
     */
    public void set_image_size(View view) {
        playButtonFeedback();
        if (!isSwaping) {
            h=imageTableRow .getHeight();
            isSwaping= true;
        }
        // cycles the image row through 1.4x, 2x, 0.8x and the original height
        TableRow.LayoutParams linearParams = new TableRow.LayoutParams();
        // A fresh TableRow.LayoutParams replaces the row's params each time, so only the height is
        // set on purpose.
        if (state == 1) {
            linearParams.height = Math.round(h * 1.4F);
            imageTableRow .setLayoutParams(linearParams);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            state = 2;
        }
        else if(state == 2) {
            linearParams.height = Math.round(h * 2F);
            imageTableRow .setLayoutParams(linearParams);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            state = 3;
        }else if(state == 3) {
            linearParams.height = Math.round(h * 0.8F);
            imageTableRow .setLayoutParams(linearParams);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            state = 0;
            }
        else if(state == 0) {
            linearParams.height = Math.round(h);
            imageTableRow .setLayoutParams(linearParams);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            state = 1;}
    }


    /**
     * Sets permission from the first grant result of any request, whatever the request code. An
     * empty result array leaves it false.
     */
    @Override
    public final void onRequestPermissionsResult( int requestCode,
                                            @NonNull String[] permissions,
                                            @NonNull int[] grantResults)
    {

        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);
        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {
            permission = true;
        }
        else {
            // If permission is not granted
            permission = false;
        }
    }

    /**
     * On Android P and below, permission becomes true only if d_2.a does not report
     * WRITE_EXTERNAL_STORAGE as denied. Otherwise it is set false and the permission is passed to
     * d_2.d with request code 100.
     */
    public final void requestStoragePermission()
    {
        // The storage permission is only requested up to Android P
        if (Build.VERSION.SDK_INT
                <= Build.VERSION_CODES.P) {

            if (ContextCompat.checkSelfPermission(
                    Engineer_triangle_calculator.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED) {
                permission = false;

                ActivityCompat.requestPermissions(
                        Engineer_triangle_calculator.this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        },
                        100);
            } else {
                // Above Android P the flag is set true without any check.
                permission = true;
            }
        }
        else {permission = true;}
    }

    //endregion
}
