/*
 * Runs the volume screen for one solid shape. The shape index is read from the selected_area_st
 * preference and covers 42 formulas. onCreate looks up the views, creates alias fields, applies
 * the theme and restores saved spinner positions from the userdata preferences. An in-layout
 * keypad edits fields through insertIntoFocusedField and backspacebutton_push, which regroup
 * digits with formatNumber and formatWithSeparators. equal_button cleans and evaluates the typed
 * values into inputValues, scales each one by its unit and runs the formula for the shape. That
 * formula stores the volume in bottomTipCount, and for many shapes a second value in
 * altVolumeValue, then calls updateConversions once; that call applies the quantity, the units,
 * the density, the weight and the price, and fills the result views. Spinner changes go through
 * onItemSelected, which saves every position and clears the results; ads, tips, theming and the
 * share and favourite sheets run alongside.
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






import app.listeners.CalcHelpers;

import com.google.android.gms.internal.ads.ScreenHelpers;
import app.base.BaseActivity;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import app.listeners.ActivityHelpers;
import app.listeners.VolumeTouchListener;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import java.util.ArrayList;
import java.util.List;
import app.base.ClickDispatcher;
import app.listeners.ScrollToBottomTaskB;
import app.listeners.TipClickListener;
import util.TextJoiner;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;
import app.listeners.ViewUtils;
import android.animation.ObjectAnimator;
import app.util.ExportUtils;
import expression.ExpressionEvaluator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.VolumeAdCallback;
import app.listeners.VolumeAdListener2;
import state.AppState;
import app.listeners.VolumeShareListener;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import androidx.core.app.ActivityCompat;
import app.listeners.ShareScreenshotTask;
import arith.DoubleOps;
import helpers.DoubleMath;
import app.util.ValueHelpers;
import app.listeners.BackPressCallback;

/**
 * Activity behind the volume screen. It implements the spinner listener itself, so every spinner
 * registered in onCreate reports to onItemSelected. State lives in public fields, and several of
 * them are aliases assigned in onCreate: firstInput is densityInput, secondInput, inputH and
 * quantityInput are one field, and rootLayout is mainLayout. A write through one name is therefore
 * seen through the others. Helper listener classes are constructed with this activity and an
 * integer mode.
 */
public class Engineer_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Blank final constant; Java needs it assigned exactly once, which the static initializer
     * below does with 0.
     */
    public static final int UNSET_VALUE;
    /**
     * Shows the cost computed at the end of updateConversions; it is cleared when the price field
     * is empty.
     */
    public TextView amountResultView;
    /**
     * Shows altVolumeConverted, the second shape result after conversion with the area unit
     * spinner.
     */
    public TextView altVolumeResultView;
    /**
     * Shows densityValue times the volume, scaled to the unit picked on weightUnitSpinner.
     */
    public TextView calculatedWeightText;
    public TextView materialText;
    public TextView quantityText;
    /**
     * Price input; onCreate also stores this view in thirdInput, the name equal_button uses. Its
     * text, with commas removed, is the unit price in updateConversions.
     */
    public EditText amountInput;
    /**
     * Density input, also firstInput. With materialIndex 0 its text is parsed as the density; for
     * other materials updateDisplay fills it from densityTable.
     */
    public EditText densityInput;
    /**
     * Material list; its position becomes materialIndex and indexes densityTable, where position 0
     * means the typed density.
     */
    public Spinner materialSpinner;
    /**
     * Price unit list; its position becomes priceUnitIndex and is saved under
     * volume_price_unit_spinner_id_st.
     */
    public Spinner priceSpinner;
    /**
     * Density unit list; its position (densityIndex) decides how a table density is shown in
     * updateDisplay and how a typed density is scaled back in updateConversions.
     */
    public Spinner densitySpinner;
    /**
     * Unit list for the second result, filled from surface_area_unit_value_text; its position
     * becomes areaUnitIndex.
     */
    public Spinner areaUnitSpinner;
    /**
     * Unit list for the volume result; its position becomes volumeUnitIndex, read by the first
     * switch of updateConversions.
     */
    public Spinner volumeUnitSpinner;
    /**
     * Loaded interstitial. showAdBreak treats null as not ready and returns false, and back_button
     * then leaves the screen at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * Weight unit list; its position becomes weightUnitIndex and is saved under
     * weight_unit_spinner_id_st.
     */
    public Spinner weightUnitSpinner;
    /**
     * Container that the banner AdView is added to in onCreate.
     */
    public FrameLayout adContainer;
    /**
     * Banner view created in onCreate only when alreadypurchased_st is false; loadBannerAd reloads
     * through it.
     */
    public AdView adLoader;
    /**
     * Created once in onCreate; showAdBreak sets its content and shows it just before the
     * interstitial.
     */
    public Dialog adBreakDialog;
    /**
     * Base height of imageRow in pixels. set_image_size captures it on its first call and uses it
     * as the 1x size of its cycle.
     */
    public float bannerPaddingPx;
    /**
     * The userdata preferences; onCreate assigns the same object to preferences, and several
     * methods fetch it again with getSharedPreferences before use.
     */
    public SharedPreferences prefs;
    /**
     * Scroll view around inputs and results, also volResultScrollview; equal_button animates its
     * scrollY and applyTheme tints it in day colors.
     */
    public ScrollView scrollView;
    /**
     * Result area view, also scrollingTargetView; equal_button scrolls to its top and applyTheme
     * tints it with the first accent color.
     */
    public View anchorView;
    /**
     * The in-layout keypad, also keyboard. equal_button hides it and the key-up button shows it.
     * The banner code gives it new layout params so it keeps 5dp margins below the padded top.
     */
    public TableLayout keyboardTable;
    /**
     * Row holding the shape picture; set_image_size resizes it by replacing its layout params.
     */
    public TableRow imageRow;
    /**
     * The perimeter_table_row; onCreate hides it for the shapes whose formulas set no
     * altVolumeValue.
     */
    public TableRow headerRow;
    /**
     * Label above the volume result; recolored in day mode.
     */
    public TextView areaText;
    /**
     * Label of the density row; applyTheme turns it black when darkTheme is true.
     */
    public TextView densityText;
    public TextView labelA;
    /**
     * Same view as priceText; applyTheme gives it black text and a light background in day colors.
     */
    public TextView labelB;
    /**
     * Picture of the selected shape, set in onCreate and tinted black in day colors.
     */
    public ImageView areaImageView;
    /**
     * Same view as weightText, the weight label.
     */
    public TextView labelX;
    /**
     * Same view as priceUnitText; applyTheme recolors it in day colors.
     */
    public TextView labelZ;
    public TextView labelH;
    /**
     * loadBannerAd stops requesting once this is true.
     */
    public boolean bannerLoaded = false;
    /**
     * Height in pixels of the adaptive banner size worked out in onCreate; applyBannerHeight
     * applies it as top padding.
     */
    public float adHeight = 0.0F;
    /**
     * Top padding currently applied for the banner. onCreate sets it to banner_height_st, or to 0
     * when purchased, so applyBannerHeight only redoes the layout when the measured height
     * differs.
     */
    public float bannerHeight = 0.0F;
    /**
     * Banner requests made by loadBannerAd; no more are made once this count passes 15.
     */
    public int bannerRetryCount = 0;
    /**
     * loadInterstitialAd makes no request while this is true.
     */
    public boolean interstitialLoading = false;
    /**
     * Interstitial requests made by loadInterstitialAd; no more are made once this count passes
     * 20.
     */
    public int interstitialRetryCount = 0;
    /**
     * Same value as soundEnabled (buttonsound_st); playClickFeedback plays the click sound only
     * when it is true.
     */
    public boolean adsEnabled = false;
    /**
     * Same value as vibrationEnabled (buttonvibration_st); playClickFeedback performs haptic
     * feedback only when it is true.
     */
    public boolean adsShown = false;
    /**
     * Read from numberformat_st in onCreate. formatWithSeparators groups the integer part in
     * threes when this is 1, and puts separators between pairs above the last three digits for any
     * other value.
     */
    public int decimalPlaces = 2;
    /**
     * The commaallow_st setting; when false, formatNumber leaves text without separators.
     */
    public boolean autoFormat = true;
    /**
     * Shape index from selected_area_st, also Engineer_area_item_position. It picks the picture,
     * the hints, the visible rows and the branch in equal_button.
     */
    public int selectedArea = 0;
    /**
     * Separator text from R.string.comma. formatNumber strips it before regrouping, and the step
     * sizes in formatWithSeparators count it as one character.
     */
    public String commaSymbol = "";
    /**
     * Working copies of the input texts, also reachable as s. equal_button fills the first
     * format_pos[shape] entries with cleaned, evaluated, unit-scaled numbers, and the shape code
     * only reads indices below that count. The other entries keep "0".
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * The seven length inputs in layout order, also reachable as inputs; rows past the shape's
     * input count are hidden.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null};
    /**
     * Labels of the seven input rows; onCreate only recolors them in day mode.
     */
    public final TextView[] labelViews = {null, null, null, null, null, null, null};
    /**
     * The seven input rows; onCreate hides every row at or above inputRowCounts[selectedArea].
     */
    public final TableRow[] metricRows = {null, null, null, null, null, null, null};
    public final int[] inputPrecision = {2, 1, 3, 3, 4, 4, 2, 3, 3, 2, 3, 3, 5, 2, 3, 3, 1, 2, 1, 2, 2, 3, 3, 2, 3, 1, 2, 3, 4, 3,
            2, 4, 4, 5, 4, 7, 4, 7, 2, 3, 5, 2};
    /**
     * Position of the density unit spinner, shared by updateDisplay and updateConversions.
     */
    public int densityIndex = 0;
    /**
     * Unit position of each input field, also unitSelection; equal_button scales each value by the
     * factor for its position. onItemSelected rereads all seven spinners, but only position 0 is
     * saved.
     */
    public final int[] lengthIndices = {0, 0, 0, 0, 0, 0, 0};
    /**
     * Price unit position; updateConversions chooses mass-based or volume-based pricing from it.
     */
    public int priceUnitIndex = 0;
    public int volumeUnitIndex = 0;
    public int weightUnitIndex = 0;
    /**
     * Position of the unit for the second result, read by the second switch of updateConversions.
     */
    public int areaUnitIndex = 0;
    /**
     * Set once set_image_size has captured the base row height.
     */
    public boolean calculated = false;
    /**
     * Step of the set_image_size cycle: 1 means the next press goes to 1.4x, 2 to 2x, 3 to 0.8x
     * and 0 back to the base height.
     */
    public int imageSizeState = 1;
    public Double resultValue1;
    public Double[] convertedValues;
    public boolean resultSelected;
    public int selectedResultIndex;
    public ColorStateList[] keyTints;
    public int[] keyColors;
    public boolean[] keyPressed;
    public int keyTextColor;
    public int keyBackgroundColor;
    public float keyTextSize;

    static {
        UNSET_VALUE = 0;
    }

    // Scales the view from its current size around its centre, cancelling any running animation first
    public static void animateScale(Engineer_volume activity, View view, float toX, float toY) {
        // Any scale still running on this view is stopped first, and the new one always starts
        // from scale 1.0, so the view begins from its unscaled size.
        Animation running = view.getAnimation();
        if (running != null && !running.hasEnded()) {
            running.cancel();
        }
        // The pivot is in absolute pixels at the view's centre; for a 200 by 80 px key that is
        // (100, 40), so the key shrinks toward its middle.
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;
        Animation animation = new ScaleAnimation(1.0F, toX, 1.0F, toY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        // The duration comes from scale_animation_speed_st, which applyTheme reads into
        // animationDuration (default 50 ms); fillAfter keeps the final scale once the animation
        // ends.
        animation.setDuration(activity.animationDuration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    // Requests an interstitial ad, at most 21 times and never while one is loading
    public static void loadInterstitialAd(Engineer_volume activity) {
        // Nothing is requested unless the root layout and all its ancestors are visible, so calls
        // that arrive while the screen is hidden are dropped.
        if (activity.rootLayout.isShown()) {
            int retries = activity.interstitialRetryCount;
            if (retries <= 20 && !activity.interstitialLoading) {
                // The counter grows before the request, so a call made while it holds 20 is the
                // last one that loads.
                activity.interstitialRetryCount = retries + 1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                // Loading is asynchronous; the result goes to VolumeAdListener2 built with mode 1,
                // while the first request in onCreate uses mode 0.
                InterstitialAd.load(activity,
                        activity.getResources().getString(R.string.interstitialid), request,
                        new VolumeAdListener2(activity, 1));
            }
        }
    }

    // Pushes the layout below the banner once its measured height differs from the saved one
    public static void applyBannerHeight(Engineer_volume activity) {
        // Example: a stored 0 and a measured 150 px give top padding 150 on the root layout, new
        // keypad params and 150 saved. A second call with 150 again changes nothing.
        float savedHeight = activity.bannerHeight;
        float measuredHeight = activity.adHeight;
        if (savedHeight != measuredHeight) {
            activity.bannerHeight = measuredHeight;
            activity.rootLayout.setPadding(0, Math.round(measuredHeight), 0, 0);
            // -1, -1 are MATCH_PARENT for width and height. Weight 1.15 and the 5dp side and
            // bottom margins match the onCreate block that applies a saved height at start-up.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight = 1.15F;
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F,
                    activity.getResources().getDisplayMetrics());
            params.setMargins(marginPx, 0, marginPx, marginPx);
            activity.keyboardTable.setLayoutParams(params);
            // Saving under banner_height_st lets the next onCreate pad the layout before any ad
            // has loaded.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }

    // Requests a banner ad, at most 16 times and only until one has loaded
    public static void loadBannerAd(Engineer_volume activity) {
        // Same visibility guard as loadInterstitialAd. The count grows before each request, so a
        // call made while it holds 15 is the last one that loads.
        if (activity.rootLayout.isShown()) {
            int retries = activity.bannerRetryCount;
            if (retries <= 15 && !activity.bannerLoaded) {
                activity.bannerRetryCount = retries + 1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                // INVISIBLE keeps the banner's space in the layout while it is hidden during
                // loading.
                activity.adLoader.setVisibility(View.INVISIBLE);
                activity.adLoader.loadAd(request);
                // The listener is attached after loadAd is called, with mode 1; the first load in
                // onCreate uses mode 0.
                activity.adLoader.setAdListener(new VolumeAdCallback(activity, 1));
            }
        }
    }

    /**
     * Shape 27. With a, b and c the first three values, the volume is c·b·a/2 and the second value
     * is (sqrt(b²+c²)+c+b)·a + c·b. For a=10, b=3, c=4: volume 60, hypotenuse 5, lateral 12·10 =
     * 120, plus 12 gives 132.
     */
    public final void computeCornerVolume() {
        String[] values = inputValues;
        double halfA = Double.parseDouble(values[0]) * 0.5;
        double halfAB = Double.parseDouble(values[1]) * halfA;
        bottomTipCount = CalcHelpers.multiplyStringAsDouble(values[2], halfAB);
        double b = Double.parseDouble(values[1]);
        Double bSquared = CalcHelpers.multiplyStringAsDouble(values[1], b);
        double c = Double.parseDouble(values[2]);
        Double cSquared = CalcHelpers.multiplyStringAsDouble(values[2], c);
        // The square root is evaluated by building text such as "sqrt(9.0+16.0)" from the two
        // boxed squares and handing it to ExpressionEvaluator.
        Double hypotenuse = new ExpressionEvaluator("sqrt(" + bSquared + "+" + cSquared + ")").evaluate();
        double bSide = Double.parseDouble(values[1]);
        Double lateral = CalcHelpers.multiplyBoxedDoubles(
                DoubleOps.add(hypotenuse, Double.parseDouble(values[2]) + bSide), Double.parseDouble(values[0]));
        double bEnd = Double.parseDouble(values[1]);
        // The lateral faces plus the c·b product; updateConversions comes last because it applies
        // quantity and units to both stored results.
        altVolumeValue = DoubleOps.add(lateral, CalcHelpers.multiplyAsDouble(values[2], bEnd));
        updateConversions();
    }

    // Triangular base from its three sides (Heron's formula), times the length
    public final void computeTriangularPrismVolume() {
        // Shape 28: values 0 to 2 are the three sides and value 3 is the length.
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        double aPlusB = Double.parseDouble(values[1]) + a;
        Double perimeter = CalcHelpers.addStringAsDouble(values[2], aPlusB);
        // Semi-perimeter; for sides 3, 4 and 5 the perimeter is 12 and this is 6.
        Double semiPerimeter = perimeter / 2.0;
        double semi = semiPerimeter;
        // Each term is the semi-perimeter minus one side: 6−3, 6−4 and 6−5 give 3, 2 and 1 for the
        // 3-4-5 triangle, so 6·3·2·1 = 36 under the root yields base area 6.
        Double semiMinusA = CalcHelpers.subtractStringAsDouble(values[0], semi);
        Double semiMinusB = CalcHelpers.subtractStringAsDouble(values[1], semi);
        Double semiMinusC = CalcHelpers.subtractStringAsDouble(values[2], semi);
        double partialProduct = semiMinusA * semi;
        // The product is wrapped as "sqrt(...)" text and evaluated. Sides that cannot form a
        // triangle make one factor, and so the product, negative.
        String expression = CalcHelpers.wrapInBuilder(
                CalcHelpers.multiplyBoxedDoubles(semiMinusC, semiMinusB * partialProduct), new StringBuilder("sqrt("), ")");
        Double baseArea = new ExpressionEvaluator(expression).evaluate();
        bottomTipCount = CalcHelpers.multiplyBoxedDoubles(baseArea, Double.parseDouble(values[3]));
        // Perimeter times length; 12·10 = 120 for the example.
        double lateral = DoubleMath.multiply(perimeter, Double.parseDouble(values[3]));
        // This sums the two base triangles and perimeter × length. For sides 3, 4 and 5 and length
        // 10 that is 6 + 6 + 120 = 132, while bottomTipCount is 60.
        altVolumeValue = DoubleOps.add(baseArea, baseArea + lateral);
        updateConversions();
    }

    /**
     * Shape 29: the volume is π·a·b·c, with a and b the first two values and c the third. For a=2,
     * b=1, c=5 that is 31.42. The second value adds 2π·a·b = 12.57 to c·π·(a+b) = 47.12, giving
     * 59.69.
     */
    public final void computeEllipticalVolume() {
        String[] values = inputValues;
        double piA = Double.parseDouble(values[0]) * 3.1415926535;
        double piAB = Double.parseDouble(values[1]) * piA;
        bottomTipCount = CalcHelpers.multiplyStringAsDouble(values[2], piAB);
        // 6.283185307 is 2π; multiplied by a and b it gives the two end areas π·a·b together.
        double twoPiA = Double.parseDouble(values[0]) * 6.283185307;
        Double ends = CalcHelpers.multiplyStringAsDouble(values[1], twoPiA);
        double a = Double.parseDouble(values[0]);
        double piSum = (Double.parseDouble(values[1]) + a) * 3.1415926535;
        altVolumeValue = DoubleOps.add(ends, CalcHelpers.multiplyAsDouble(values[2], piSum));
        updateConversions();
    }

    /**
     * Shape 30: a² times 0.6464 times b. The method sets only bottomTipCount, so the second result
     * stays at the 0 that equal_button set. For a=2, b=5: 4·0.6464·5 = 12.93.
     */
    public final void computeSquareBaseVolume() {
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        double scaledSquare = (Double.parseDouble(values[0]) * a) * 0.6464;
        bottomTipCount = CalcHelpers.multiplyStringAsDouble(values[1], scaledSquare);
        updateConversions();
    }

    /**
     * Shape 31 with values a, b, c and d: a rectangle a·c plus two triangles c·(b−a)/2, all times
     * the length d. For a=2, b=4, c=3, d=10: 60 + 30 = 90, the same as d·c·(a+b)/2.
     */
    public final void computeTrapezoidalPrismVolume() {
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        // rectangle is a·c; it feeds the volume (times d) and, doubled, the second result.
        Double rectangle = CalcHelpers.multiplyStringAsDouble(values[2], a);
        double rectangleValue = rectangle;
        Double rectangleVolume = CalcHelpers.multiplyStringAsDouble(values[3], rectangleValue);
        double b = Double.parseDouble(values[1]);
        Double difference = CalcHelpers.subtractStringAsDouble(values[0], b);
        // Half of b−a; times c it is the combined area of the two triangles beside the rectangle,
        // 3 in the example.
        double halfDifference = difference * 0.5;
        Double triangles = CalcHelpers.multiplyStringAsDouble(values[2], halfDifference);
        double trianglesValue = triangles;
        bottomTipCount = DoubleOps.add(CalcHelpers.multiplyStringAsDouble(values[3], trianglesValue), rectangleVolume);
        Double twiceRectangle = CalcHelpers.multiplyBoxedDoubles(rectangle, 2.0);
        Double twiceTriangles = CalcHelpers.multiplyBoxedDoubles(triangles, 2.0);
        double aSide = Double.parseDouble(values[0]);
        Double sideA = CalcHelpers.multiplyStringAsDouble(values[3], aSide);
        double bSide = Double.parseDouble(values[1]);
        Double sideB = CalcHelpers.multiplyStringAsDouble(values[3], bSide);
        double length = Double.parseDouble(values[3]);
        Double sideC = CalcHelpers.multiplyStringAsDouble(values[2], length);
        double c = Double.parseDouble(values[2]);
        Double cSquared = CalcHelpers.multiplyStringAsDouble(values[2], c);
        Double differenceSquared = CalcHelpers.multiplyBoxedDoubles(difference, difference);
        // Slant side sqrt(c²+(b−a)²), evaluated from text: sqrt(9+4) = 3.606 in the example, and
        // times d it gives 36.06.
        double slant = new ExpressionEvaluator("sqrt(" + cSquared + "+" + differenceSquared + ")").evaluate();
        Double slantSides = CalcHelpers.multiplyStringAsDouble(values[3], slant);
        double twiceRectangleValue = twiceRectangle;
        double sum = twiceTriangles + twiceRectangleValue;
        double sumWithA = sideA + sum;
        double sumWithB = sideB + sumWithA;
        // Adds both end faces (12 + 6 = 18), the faces a·d, b·d and c·d (20, 40 and 30) and the
        // slanted face, 144.06 for the example.
        altVolumeValue = DoubleOps.add(slantSides, sideC + sumWithB);
        updateConversions();
    }

    /**
     * Shape 32: cross-section a·c + a·(b−a), times the length d. For a=1, b=5, c=5, d=10: 5 + 4 =
     * 9, volume 90. The second value is 2·9 + 2·d·c + 2·d·b = 18 + 100 + 100 = 218.
     */
    public final void computeLProfileVolume() {
        String[] values = inputValues;
        double b = Double.parseDouble(values[1]);
        Double legArea = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.subtractStringAsDouble(values[0], b),
                Double.parseDouble(values[0]));
        double a = Double.parseDouble(values[0]);
        Double area = DoubleOps.add(CalcHelpers.multiplyStringAsDouble(values[2], a), legArea);
        double areaValue = area;
        bottomTipCount = CalcHelpers.multiplyStringAsDouble(values[3], areaValue);
        Double twiceArea = CalcHelpers.multiplyBoxedDoubles(area, 2.0);
        double c = Double.parseDouble(values[2]);
        // multiplyStringAsDoubleScaled with factor 2.0 gives a pair of long faces at once: the c
        // faces here and the b faces on the next call.
        Double sidesC = CalcHelpers.multiplyStringAsDoubleScaled(values[3], c, 2.0);
        double bSide = Double.parseDouble(values[1]);
        Double sidesB = CalcHelpers.multiplyStringAsDoubleScaled(values[3], bSide, 2.0);
        double twiceAreaValue = twiceArea;
        altVolumeValue = DoubleOps.add(sidesB, sidesC + twiceAreaValue);
        updateConversions();
    }

    /**
     * Shape 33 works like computeLProfileVolume but with five values, the fifth being the length;
     * the cross-section is d·c plus a times the leg worked out from b and d.
     */
    public final void computeUnequalLProfileVolume() {
        String[] values = inputValues;
        double b = Double.parseDouble(values[1]);
        // subtractStringAsPrimitive returns a primitive double, so legLength goes straight into
        // multiplyStringAsDouble.
        double legLength = CalcHelpers.subtractStringAsPrimitive(values[3], b);
        Double legArea = CalcHelpers.multiplyStringAsDouble(values[0], legLength);
        double c = Double.parseDouble(values[2]);
        Double area = DoubleOps.add(CalcHelpers.multiplyStringAsDouble(values[3], c), legArea);
        double areaValue = area;
        bottomTipCount = CalcHelpers.multiplyStringAsDouble(values[4], areaValue);
        Double twiceArea = CalcHelpers.multiplyBoxedDoubles(area, 2.0);
        double cSide = Double.parseDouble(values[2]);
        Double sidesC = CalcHelpers.multiplyStringAsDoubleScaled(values[4], cSide, 2.0);
        double bSide = Double.parseDouble(values[1]);
        Double sidesB = CalcHelpers.multiplyStringAsDoubleScaled(values[4], bSide, 2.0);
        double twiceAreaValue = twiceArea;
        altVolumeValue = DoubleOps.add(sidesB, sidesC + twiceAreaValue);
        updateConversions();
    }

    /**
     * Shape 34: four values, index 3 being the length. The section combines 2·a·b with a term
     * built from 2b, c and b. The volume is section times length, and the second value adds twice
     * the section to three pairs of long faces.
     */
    public final void computeChannelVolume() {
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        Double legs = CalcHelpers.multiplyStringAsDoubleScaled(values[1], a, 2.0);
        double b = Double.parseDouble(values[1]);
        Double area = DoubleOps.add(CalcHelpers.multiplyBoxedDoubles(
                CalcHelpers.subtractBoxedFrom(CalcHelpers.addStringAsDouble(values[1], b), Double.parseDouble(values[2])),
                Double.parseDouble(values[1])), legs);
        double areaValue = area;
        bottomTipCount = CalcHelpers.multiplyStringAsDouble(values[3], areaValue);
        Double twiceArea = CalcHelpers.multiplyBoxedDoubles(area, 2.0);
        double aSide = Double.parseDouble(values[0]);
        Double sidesA = CalcHelpers.multiplyStringAsDoubleScaled(values[3], aSide, 2.0);
        double c = Double.parseDouble(values[2]);
        Double sidesC = CalcHelpers.multiplyStringAsDoubleScaled(values[3], c, 2.0);
        double aInner = Double.parseDouble(values[0]);
        // Inner face width worked out from b and a, doubled with the length like the outer faces.
        double innerLength = CalcHelpers.subtractStringAsPrimitive(values[1], aInner);
        Double innerSides = CalcHelpers.multiplyStringAsDoubleScaled(values[3], innerLength, 2.0);
        double twiceAreaValue = twiceArea;
        double sum = sidesA + twiceAreaValue;
        altVolumeValue = DoubleOps.add(innerSides, sidesC + sum);
        updateConversions();
    }

    /**
     * Shape 35: seven values. The section is a·b + c·d + f·(e − b − c), two plates plus the part
     * of e left between them times the width f, and the volume multiplies it by g. For a=10, b=1,
     * c=1, d=10, e=12, f=1, g=100: 10 + 10 + 10 = 30, volume 3000.
     */
    public final void computeIBeamVolume() {
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        Double topFlange = CalcHelpers.multiplyStringAsDouble(values[1], a);
        double c = Double.parseDouble(values[2]);
        Double bottomFlange = CalcHelpers.multiplyStringAsDouble(values[3], c);
        double b = Double.parseDouble(values[1]);
        Double flangeThickness = CalcHelpers.addStringAsDouble(values[2], b);
        // e minus both plate thicknesses; 12 − 2 = 10 in the example.
        double webHeight = Double.parseDouble(values[4]) - flangeThickness.doubleValue();
        Double web = CalcHelpers.multiplyStringAsDouble(values[5], webHeight);
        double topFlangeValue = topFlange;
        Double area = DoubleOps.add(web, bottomFlange + topFlangeValue);
        double areaValue = area;
        bottomTipCount = CalcHelpers.multiplyStringAsDouble(values[6], areaValue);
        Double twiceArea = CalcHelpers.multiplyBoxedDoubles(area, 2.0);
        double aSide = Double.parseDouble(values[0]);
        Double sideA = CalcHelpers.multiplyStringAsDouble(values[6], aSide);
        double dSide = Double.parseDouble(values[3]);
        Double sideD = CalcHelpers.multiplyStringAsDouble(values[6], dSide);
        double height = Double.parseDouble(values[4]);
        // Both full-height faces, g·e·2: 2400 in the example.
        Double heightSides = Double.parseDouble(values[6]) * height * 2.0;
        double aOverhang = Double.parseDouble(values[0]);
        // The overhang widths come from f with a and from f with d; each is multiplied by g to add
        // the inner plate faces.
        double topOverhang = CalcHelpers.subtractStringAsPrimitive(values[5], aOverhang);
        Double topInner = CalcHelpers.multiplyStringAsDouble(values[6], topOverhang);
        double dOverhang = Double.parseDouble(values[3]);
        double bottomOverhang = CalcHelpers.subtractStringAsPrimitive(values[5], dOverhang);
        Double bottomInner = CalcHelpers.multiplyStringAsDouble(values[6], bottomOverhang);
        double twiceAreaValue = twiceArea;
        double sumWithA = sideA + twiceAreaValue;
        double sumWithD = sideD + sumWithA;
        double sumWithHeight = heightSides + sumWithD;
        altVolumeValue = DoubleOps.add(bottomInner, topInner + sumWithHeight);
        updateConversions();
    }

    /**
     * Shape 36: legLength is a−c, the section is c·b + 2·c·(a−c) and the volume multiplies it by
     * d. For a=5, b=10, c=1, d=100: 10 + 8 = 18, volume 1800. The second value is 2000 + 800 + 36
     * + 1000 = 3836.
     */
    public final void computeUChannelVolume() {
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        Double legLength = CalcHelpers.subtractStringAsDouble(values[2], a);
        double legLengthValue = legLength;
        Double legs = CalcHelpers.multiplyStringAsDoubleScaled(values[2], legLengthValue, 2.0);
        double b = Double.parseDouble(values[1]);
        Double area = DoubleOps.add(CalcHelpers.multiplyStringAsDouble(values[2], b), legs);
        double areaValue = area;
        bottomTipCount = CalcHelpers.multiplyStringAsDouble(values[3], areaValue);
        Double twiceArea = CalcHelpers.multiplyBoxedDoubles(area, 2.0);
        double bSide = Double.parseDouble(values[1]);
        Double sidesB = CalcHelpers.multiplyStringAsDoubleScaled(values[3], bSide, 2.0);
        double innerLength = legLength;
        Double innerSides = CalcHelpers.multiplyStringAsDoubleScaled(values[3], innerLength, 2.0);
        double aSide = Double.parseDouble(values[0]);
        Double sidesA = CalcHelpers.multiplyStringAsDoubleScaled(values[3], aSide, 2.0);
        double twiceAreaValue = twiceArea;
        double sum = sidesB + twiceAreaValue;
        altVolumeValue = DoubleOps.add(sidesA, innerSides + sum);
        updateConversions();
    }
    public boolean optionFlag = false;

    /**
     * Shape 37: seven values, index 6 being the length. The section is f·c plus b times one
     * difference and e times another, each taken between c and a or between c and d. The volume is
     * the section times g. The second value adds twice the section to the faces f (doubled), a, d
     * and both differences, each times g.
     */
    public final void computeCompositeVolume() {
        String[] strings = this.inputValues;
        double sample1 = Double.parseDouble(strings[0]);
        Double numberStroke = CalcHelpers.subtractDoubleFromString(strings[2], sample1);
        Double doubleStroke = CalcHelpers.multiplyStringAsDouble(strings[1], numberStroke);

        double sample3 = Double.parseDouble(strings[5]);
        Double doubleStroke2 = CalcHelpers.multiplyStringAsDouble(strings[2], sample3);

        double sample4 = Double.parseDouble(strings[3]);
        Double numberStroke2 = CalcHelpers.subtractDoubleFromString(strings[2], sample4);

        Double doubleStroke3 = CalcHelpers.multiplyStringAsDouble(strings[4], numberStroke2);

        double sumStroke = doubleStroke2 + doubleStroke;
        Double sumStroke2 = ValueHelpers.addBoxed(doubleStroke3, sumStroke);

        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(strings[6], sumStroke2);
        Double factorFive = CalcHelpers.multiplyBoxedDoubles(sumStroke2, 2.0);

        double sample5 = Double.parseDouble(strings[5]);
        Double doubleStroke4 = CalcHelpers.multiplyStringChain(strings[6], sample5, 2.0);

        double sample6 = Double.parseDouble(strings[0]);
        Double doubleStroke5 = CalcHelpers.multiplyStringAsDouble(strings[6], sample6);

        double sample7 = Double.parseDouble(strings[3]);
        Double doubleStroke6 = CalcHelpers.multiplyStringAsDouble(strings[6], sample7);

        Double doubleStroke7 = CalcHelpers.multiplyStringAsDouble(strings[6], numberStroke);
        Double doubleStroke8 = CalcHelpers.multiplyStringAsDouble(strings[6], numberStroke2);

        double sumStroke3 = doubleStroke4 + factorFive;
        double sumStroke4 = doubleStroke5 + sumStroke3;
        double sumStroke5 = doubleStroke6 + sumStroke4;

        this.altVolumeValue = ValueHelpers.addBoxed(doubleStroke8, doubleStroke7 + sumStroke5);
        this.updateConversions();
    }

    /**
     * Shape 38: the volume between spheres of radius a and b. For a=2, b=1: 8 − 1 = 7, times
     * 4.18879 gives 29.32. No second value is set.
     */
    public final void computeHollowSphereVolume() {
        String[] str = this.inputValues;
        double numberStroke = Double.parseDouble(str[0]);
        double sampleN1 = numberStroke * Double.parseDouble(str[0]);
        Double factorOne = CalcHelpers.multiplyStringAsDouble(str[0], sampleN1);

        double sampleN2 = Double.parseDouble(str[1]);
        sampleN2 *= Double.parseDouble(str[1]);
        Double factorTwo = CalcHelpers.multiplyStringAsDouble(str[1], sampleN2);

        double res = factorOne - factorTwo;
        // 4/3 * pi
        this.bottomTipCount = (4.188790204656194 * res);
        this.updateConversions();
    }

    /**
     * Shape 39: three values. The section is b·a plus b times the difference of a and b, the
     * volume multiplies it by c, and the second value is twice the section plus 4·c·a.
     */
    public final void computeHollowCylinderVolume2() {
        String[] strings = this.inputValues;
        double sample1 = Double.parseDouble(strings[0]);
        double sample2 = CalcHelpers.subtractStringFromDouble(strings[1], sample1);
        Double stroke1 = CalcHelpers.multiplyStringAsDouble(strings[1], sample2);

        double sample3 = Double.parseDouble(strings[0]);
        Double stroke2 = CalcHelpers.multiplyStringAsDouble(strings[1], sample3);

        Double sumStroke1 = ValueHelpers.addBoxed(stroke2, stroke1);
        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(strings[2], sumStroke1);

        double sample4 = Double.parseDouble(strings[0]);
        double stroke3 = Double.parseDouble(strings[2]);
        Double factorOne = stroke3 * sample4 * 4.0;

        Double factorTwo = CalcHelpers.multiplyBoxedDoubles(sumStroke1, 2.0);
        this.altVolumeValue = ValueHelpers.addBoxed(factorTwo, factorOne);
        this.updateConversions();
    }

    /**
     * Shape 40: five values. The section is c·b plus d times the difference of c and a, the volume
     * multiplies it by e, and the second value is twice the section plus 2·a·e and 2·b·e.
     */
    public final void computePrismVolume2() {
        String[] textArray = this.inputValues;
        double text1 = Double.parseDouble(textArray[0]);
        double num1 = CalcHelpers.subtractStringFromDouble(textArray[2], text1);
        Double prod1 = CalcHelpers.multiplyStringAsDouble(textArray[3], num1);

        double text2 = Double.parseDouble(textArray[1]);
        Double prod2 = CalcHelpers.multiplyStringAsDouble(textArray[2], text2);

        Double sum1 = ValueHelpers.addBoxed(prod2, prod1);
        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(textArray[4], sum1);

        double val1 = Double.parseDouble(textArray[0]);
        double val2 = Double.parseDouble(textArray[4]);
        Double prod3 = val1 * val2 * 2.0;

        double val3 = Double.parseDouble(textArray[1]);
        double val4 = Double.parseDouble(textArray[4]);
        Double prod4 = val3 * val4 * 2.0;

        Double prod5 = CalcHelpers.multiplyBoxedDoubles(sum1, 2.0);
        this.altVolumeValue = ValueHelpers.addBoxed(prod5, prod4 + prod3);
        this.updateConversions();
    }

    /**
     * Shape 41: spres is sqrt(a² − b²), A is twice spres, and the volume is A³·π/6. For a=5, b=3:
     * root 4, A = 8, 512·0.5236 = 268.08. Only the volume is set.
     */
    public final void computeSphericalCapVolume() {
        String[] str = this.inputValues;
        double numberStroke = Double.parseDouble(str[0]);
        double sampleN1 = CalcHelpers.multiplyStringAsDouble(str[0], numberStroke);

        double sampleN2 = Double.parseDouble(str[1]);
        double sampleN3 = CalcHelpers.multiplyStringAsDouble(str[1], sampleN2);

        // The difference is written into the text unparenthesised; a b larger than a puts a
        // negative number under the root.
        double spres = new ExpressionEvaluator("sqrt(" + sampleN1 + "-" + sampleN3 + ")").evaluate();
        double A = spres * 2.0;
        double B = A * A;
        // pi / 6
        this.bottomTipCount = A * B * 0.52359877558;
        this.updateConversions();
    }

    /**
     * Inserts commaSymbol into the integer part of a plain digit string and returns the result;
     * callers strip old separators first. Integer parts of up to three digits are returned
     * unchanged, a leading point gains a 0, and integer parts longer than the handled range (101
     * or 102 digits) give an empty string.
     */
    public final String formatWithSeparators(String inputStr) {
        String modifiedStr = inputStr;
        StringBuilder formattedStr = new StringBuilder(inputStr);
        // The count of digits before the point, or the whole length: 5 for "12345.67" and 0 for
        // ".5".
        int decimalIndex = modifiedStr.contains(".") ? modifiedStr.indexOf(".") : modifiedStr.length();

        // Any value other than 1 selects separators between pairs of digits above the last three.
        if (decimalPlaces != 1) {
            // indexOf is only called when a point is present, so decimalIndex is never negative.
            if (decimalIndex < 0 || decimalIndex > 3) {
                if (decimalIndex == 4 || decimalIndex == 6 || decimalIndex == 8 || decimalIndex == 10
                        || decimalIndex == 12 || decimalIndex == 14 || decimalIndex == 16
                        || decimalIndex == 18 || decimalIndex == 20 || decimalIndex == 22
                        || decimalIndex == 24 || decimalIndex == 26 || decimalIndex == 28
                        || decimalIndex == 30 || decimalIndex == 32 || decimalIndex == 34
                        || decimalIndex == 36 || decimalIndex == 38 || decimalIndex == 40
                        || decimalIndex == 42 || decimalIndex == 44 || decimalIndex == 46
                        || decimalIndex == 48 || decimalIndex == 50 || decimalIndex == 52
                        || decimalIndex == 54 || decimalIndex == 56 || decimalIndex == 58
                        || decimalIndex == 60 || decimalIndex == 62 || decimalIndex == 64
                        || decimalIndex == 66 || decimalIndex == 68 || decimalIndex == 70
                        || decimalIndex == 72 || decimalIndex == 74 || decimalIndex == 76
                        || decimalIndex == 78 || decimalIndex == 80 || decimalIndex == 82
                        || decimalIndex == 84 || decimalIndex == 86 || decimalIndex == 88
                        || decimalIndex == 90 || decimalIndex == 92 || decimalIndex == 94
                        || decimalIndex == 96 || decimalIndex == 98 || decimalIndex == 100) {
                    // Even digit counts put the first separator after one digit, then one every 3
                    // characters of the growing string, that is 2 digits plus the separator just
                    // inserted. "123456" becomes "1,23,45,6" in the loop; decimalIndex grows with
                    // each insertion, so the loop stays inside the integer part.
                    int commaVal1 = 1;
                    while (commaVal1 < decimalIndex) {
                        formattedStr.insert(commaVal1, this.commaSymbol);
                        commaVal1 += 3;
                        decimalIndex++;
                        modifiedStr = formattedStr.toString();
                    }
                } else if (decimalIndex == 5 || decimalIndex == 7 || decimalIndex == 9
                        || decimalIndex == 11 || decimalIndex == 13 || decimalIndex == 15
                        || decimalIndex == 17 || decimalIndex == 19 || decimalIndex == 21
                        || decimalIndex == 23 || decimalIndex == 25 || decimalIndex == 27
                        || decimalIndex == 29 || decimalIndex == 31 || decimalIndex == 33
                        || decimalIndex == 35 || decimalIndex == 37 || decimalIndex == 39
                        || decimalIndex == 41 || decimalIndex == 43 || decimalIndex == 45
                        || decimalIndex == 47 || decimalIndex == 49 || decimalIndex == 51
                        || decimalIndex == 53 || decimalIndex == 55 || decimalIndex == 57
                        || decimalIndex == 59 || decimalIndex == 61 || decimalIndex == 63
                        || decimalIndex == 65 || decimalIndex == 67 || decimalIndex == 69
                        || decimalIndex == 71 || decimalIndex == 73 || decimalIndex == 75
                        || decimalIndex == 77 || decimalIndex == 79 || decimalIndex == 81
                        || decimalIndex == 83 || decimalIndex == 85 || decimalIndex == 87
                        || decimalIndex == 89 || decimalIndex == 91 || decimalIndex == 93
                        || decimalIndex == 95 || decimalIndex == 97 || decimalIndex == 99
                        || decimalIndex == 101) {
                    // Odd digit counts start after two digits: "12345" becomes "12,34,5" before
                    // the step below.
                    int commaVal2 = 2;
                    while (commaVal2 < decimalIndex) {
                        formattedStr.insert(commaVal2, this.commaSymbol);
                        commaVal2 += 3;
                        decimalIndex++;
                        modifiedStr = formattedStr.toString();
                    }
                } else {
                    return "";
                }
                // Drop the separator that ended up two places before the end of the integer part
                int deleteIndex = (modifiedStr.contains(".") ? modifiedStr.indexOf(".") : modifiedStr.length()) - 2;
                formattedStr.deleteCharAt(deleteIndex);
                return formattedStr.toString();
            }
            // An empty integer part such as ".75" gets a leading zero: "0.75".
            if (decimalIndex == 0) {
                modifiedStr = CalcHelpers.insertAtIndex(modifiedStr, 0, "0");
                return modifiedStr;
            } else {
                return modifiedStr;
            }
        } else if (decimalIndex >= 0 && decimalIndex <= 3) {
            if (decimalIndex == 0) {
                modifiedStr = CalcHelpers.insertAtIndex(modifiedStr, 0, "0");
                return modifiedStr;
            } else return modifiedStr;
        } else if (decimalIndex != 4 && decimalIndex != 7 && decimalIndex != 10 &&
                decimalIndex != 13 && decimalIndex != 16 && decimalIndex != 19 &&
                decimalIndex != 22 && decimalIndex != 25 && decimalIndex != 28 &&
                decimalIndex != 31 && decimalIndex != 34 && decimalIndex != 37 &&
                decimalIndex != 40 && decimalIndex != 43 && decimalIndex != 46 &&
                decimalIndex != 49 && decimalIndex != 52 && decimalIndex != 55 &&
                decimalIndex != 58 && decimalIndex != 61 && decimalIndex != 64 &&
                decimalIndex != 67 && decimalIndex != 70 && decimalIndex != 73 &&
                decimalIndex != 76 && decimalIndex != 79 && decimalIndex != 82 &&
                decimalIndex != 85 && decimalIndex != 88 && decimalIndex != 91 &&
                decimalIndex != 94 && decimalIndex != 97 && decimalIndex != 100) {
            if (decimalIndex != 5 && decimalIndex != 8 && decimalIndex != 11 &&
                    decimalIndex != 14 && decimalIndex != 17 && decimalIndex != 20 &&
                    decimalIndex != 23 && decimalIndex != 26 && decimalIndex != 29 &&
                    decimalIndex != 32 && decimalIndex != 35 && decimalIndex != 38 &&
                    decimalIndex != 41 && decimalIndex != 44 && decimalIndex != 47 &&
                    decimalIndex != 50 && decimalIndex != 53 && decimalIndex != 56 &&
                    decimalIndex != 59 && decimalIndex != 62 && decimalIndex != 65 &&
                    decimalIndex != 68 && decimalIndex != 71 && decimalIndex != 74 &&
                    decimalIndex != 77 && decimalIndex != 80 && decimalIndex != 83 &&
                    decimalIndex != 86 && decimalIndex != 89 && decimalIndex != 92 &&
                    decimalIndex != 95 && decimalIndex != 98 && decimalIndex != 101) {
                if (decimalIndex != 6 && decimalIndex != 9 && decimalIndex != 12 &&
                        decimalIndex != 15 && decimalIndex != 18 && decimalIndex != 21 &&
                        decimalIndex != 24 && decimalIndex != 27 && decimalIndex != 30 &&
                        decimalIndex != 33 && decimalIndex != 36 && decimalIndex != 39 &&
                        decimalIndex != 42 && decimalIndex != 45 && decimalIndex != 48 &&
                        decimalIndex != 51 && decimalIndex != 54 && decimalIndex != 57 &&
                        decimalIndex != 60 && decimalIndex != 63 && decimalIndex != 66 &&
                        decimalIndex != 69 && decimalIndex != 72 && decimalIndex != 75 &&
                        decimalIndex != 78 && decimalIndex != 81 && decimalIndex != 84 &&
                        decimalIndex != 87 && decimalIndex != 90 && decimalIndex != 93 &&
                        decimalIndex != 96 && decimalIndex != 99 && decimalIndex != 102) {
                    return "";
                } else {
                    // Digit counts divisible by 3 put the first separator after three digits:
                    // "123456" becomes "123,456".
                    int commaVal5 = 3;
                    while (commaVal5 < decimalIndex) {
                        formattedStr.insert(commaVal5, this.commaSymbol);
                        commaVal5 += 4;
                        decimalIndex++;
                        modifiedStr = formattedStr.toString();
                    }
                    return modifiedStr;
                }
            } else {
                // Counts leaving remainder 2 start after two digits: "12345678" becomes
                // "12,345,678".
                int commaVal4 = 2;
                while (commaVal4 < decimalIndex) {
                    formattedStr.insert(commaVal4, this.commaSymbol);
                    commaVal4 += 4;
                    decimalIndex++;
                    modifiedStr = formattedStr.toString();
                }
                return modifiedStr;
            }
        } else {
            // Counts leaving remainder 1 start after one digit: "1234567.8" becomes "1,234,567.8".
            int commaVal1 = 1;
            while (commaVal1 < decimalIndex) {
                formattedStr.insert(commaVal1, this.commaSymbol);
                commaVal1 += 4;
                decimalIndex++;
                modifiedStr = formattedStr.toString();
            }
            return modifiedStr;
        }
    }

    /**
     * Strings that contain a point go through CalcHelpers.formatNumber with a decimal format built
     * from "#" and 4; others are returned unchanged. String.valueOf of any finite double contains
     * a point, so computed results take the first path.
     */
    public final String formatDecimalString(String decimalStr) {
        if (decimalStr.contains(".")) {
            return CalcHelpers.formatNumber(
                    decimalStr,
                    CalcHelpers.createDecimalFormat("#", 4)
            );
        } else return decimalStr;
    }

    /**
     * Builds today's date as text in one of eight layouts chosen by date_format_selected_st
     * (default 3); any other stored value gives an empty string. Layouts that show day or month as
     * numbers pad them to two digits.
     */
    public final String formatCurrentDate() {
        String finalDate = "";
        int dateFormat = this.prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a placeholder because the month below is Calendar.MONTH plus 1 and so runs
        // from 1 to 12.
        String[] monthNames = {
                "No", "Jan", "Feb", "Mar", "Apr",
                "May", "Jun", "Jul", "Aug", "Sep",
                "Oct", "Nov", "Dec"
        };
        Calendar currentDate = Calendar.getInstance();
        int[] dateComponents = {
                currentDate.get(Calendar.DAY_OF_MONTH),
                currentDate.get(Calendar.MONTH) + 1,
                currentDate.get(Calendar.YEAR)
        };
        int dayValue = dateComponents[0];
        int monthValue = dateComponents[1];
        int yearValue = dateComponents[2];
        switch (dateFormat) {
            // Layout 0: two-digit day, space, month abbreviation, space, year.
            case 0: {
                String dayPart = dayValue < 10 ?
                        CalcHelpers.appendInt(dayValue, new StringBuilder("0")) :
                        String.valueOf(dayValue);
                String dayMonth = ValueHelpers.newBuilder(dayPart, " ").append(monthNames[monthValue]).toString();
                finalDate = dayMonth + " " + yearValue;
                break;
            }
            // Layout 1: month abbreviation, then the day padded to two digits, then the year.
            case 1: {
                StringBuilder builder = new StringBuilder();
                builder.append(monthNames[monthValue]);
                builder.append(dayValue < 10 ? " 0" : " ");
                finalDate = CalcHelpers.appendInt(dayValue, builder) + " " + yearValue;
                break;
            }
            // Layout 2: like layout 1 with a comma before the year.
            case 2: {
                StringBuilder builder = new StringBuilder();
                builder.append(monthNames[monthValue]);
                builder.append(dayValue < 10 ? " 0" : " ");
                finalDate = ValueHelpers.newBuilder(CalcHelpers.appendInt(dayValue, builder), ",")
                        .append(yearValue).toString();
                break;
            }
            // Layout 3, the default: day/month/year with both padded to two digits.
            case 3: {
                String dayPart = dayValue < 10 ?
                        CalcHelpers.appendInt(dayValue, new StringBuilder("0")) :
                        String.valueOf(dayValue);
                StringBuilder builder = new StringBuilder(dayPart);
                builder.append(monthValue < 10 ? "/0" : "/");
                finalDate = CalcHelpers.appendInt(monthValue, builder) + "/" + yearValue;
                break;
            }
            // Layout 4: month/day/year with both padded.
            case 4: {
                String monthPart = monthValue < 10 ?
                        CalcHelpers.appendInt(monthValue, new StringBuilder("0")) :
                        String.valueOf(monthValue);
                StringBuilder builder = new StringBuilder(monthPart);
                builder.append(dayValue < 10 ? "/0" : "/");
                finalDate = CalcHelpers.appendInt(dayValue, builder) + "/" + yearValue;
                break;
            }
            // Layout 5: day.month.year separated by dots, both padded.
            case 5: {
                String dayPart = dayValue < 10 ?
                        CalcHelpers.appendInt(dayValue, new StringBuilder("0")) :
                        String.valueOf(dayValue);
                StringBuilder builder = new StringBuilder(dayPart);
                builder.append(monthValue < 10 ? ".0" : ".");
                finalDate = CalcHelpers.appendInt(yearValue,
                        ValueHelpers.newBuilder(CalcHelpers.appendInt(monthValue, builder), "."));
                break;
            }
            // Layout 6: day-month-year separated by hyphens.
            case 6: {
                String dayPart = dayValue < 10 ?
                        CalcHelpers.appendInt(dayValue, new StringBuilder("0")) :
                        String.valueOf(dayValue);
                StringBuilder builder = new StringBuilder(dayPart);
                builder.append(monthValue < 10 ? "-0" : "-");
                finalDate = ValueHelpers.newBuilder(CalcHelpers.appendInt(monthValue, builder), "-")
                        .append(yearValue).toString();
                break;
            }
            // Layout 7: year-month-day separated by hyphens, month and day padded.
            case 7: {
                StringBuilder builder = new StringBuilder(String.valueOf(yearValue));
                builder.append(monthValue < 10 ? "-0" : "-");
                String yearMonth = CalcHelpers.appendInt(monthValue, builder);
                finalDate = yearMonth + (dayValue < 10 ? "-0" : "-") + dayValue;
                break;
            }
            default:
                finalDate = "";
                break;
        }
        // A separate unpadded day/month/year string is parsed with the dd/MM/yyyy pattern; a
        // ParseException is only printed, and finalDate is still returned.
        String finalDateTime = CalcHelpers.appendThreeInts(
                dayValue, new StringBuilder(),
                "/",
                monthValue, "/", yearValue);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = simpleDateFormat.parse(finalDateTime).getTime();
            DateTime dateTime = new DateTime(time);
            int numericDay = dateTime.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }

    /**
     * Fills densityInput from the current material and density unit. It runs at the end of
     * onCreate and after spinner changes. For material 0 it shows the saved custom density
     * whatever densityIndex is; for other materials it converts the table value.
     */
    public final void updateDisplay() {
        String currentString;
        String numberString;
        String strNoSeparators;
        EditText editTextInsertValues;
        String resString;
        Double dbValue;
        if (this.materialIndex == 0) {
            // The density is stored as shown, grouped; the separators go before it is parsed.
            numberString = this.prefs.getString("custom_density_st", "3.0").replace(",", "");
            // A lone point, or a text longer than two characters with more than one point as
            // counted by countRemoved, is replaced by "0", since Double.parseDouble rejects both
            // forms.
            if (numberString.equals(".") || numberString.length() > 2 && numberString.contains(".") &&
                    ScreenHelpers.countRemoved(
                            numberString,
                            ".",
                            "",
                            numberString.length()
                    ) > 1) {
                numberString = "0";
            }
            // This calls formatWithSeparators directly rather than formatNumber, so separators are
            // inserted even when autoFormat is off.
            strNoSeparators = this.formatDecimalString(numberString);
            editTextInsertValues = this.densityInput;
            resString = this.formatWithSeparators(strNoSeparators);
        } else {
            // Table lookup by spinner position. Position 15 gives 7.85: unit 0 shows 7.85, unit 1
            // shows 7850 and unit 2 about 490.06, before formatting.
            dbValue = this.densityTable[this.materialIndex];
            switch (this.densityIndex) {
                case 0:
                    numberString = String.valueOf(this.densityTable[this.materialIndex]);
                    strNoSeparators = this.formatDecimalString(numberString);
                    editTextInsertValues = this.densityInput;
                    resString = this.formatWithSeparators(strNoSeparators);
                    break;
                case 1:
                    // g/cm³ to kg/m³
                    currentString = this.formatDecimalString(String.valueOf(dbValue * 1000.0));
                    editTextInsertValues = this.densityInput;
                    resString = this.formatNumber(currentString);
                    break;
                case 2:
                    // g/cm³ to lb/ft³
                    currentString = this.formatDecimalString(String.valueOf(dbValue * 62.427961));
                    editTextInsertValues = this.densityInput;
                    resString = this.formatNumber(currentString);
                    break;
                // An unknown unit position leaves the field as it is.
                default:
                    return;
            }
        }
        editTextInsertValues.setText(resString);
    }


    public final Spinner[] lengthSpinners = new Spinner[7];
    public TextView priceLabelText;
    public boolean darkTheme = true;
    public SharedPreferences preferences;
    public Double storedValue;

    /**
     * Loads the accent pair for theme index activeField into tintColors[1] and [2]
     * (ColorStateLists) and colorIndices[1] and [2] (ints), and clears enabledFlags entries for
     * some theme and mode combinations. It then tints keypad, result titles, system bars and, when
     * darkTheme is true, inputs and spinners. Last it reads the press-animation settings and
     * attaches touch listeners, so the views found in onCreate must exist first.
     */
    public final void applyTheme() {
        int activeTheme = this.activeField;
        ColorStateList[] tintColors = this.tintColors;


        // Theme indices 0 to 59 map to a pair of color resources; any other index leaves
        // tintColors[1] and [2] null.
        switch (activeTheme) {
            case 0:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_0_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_1_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_2_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_3_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_4_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_5_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_6_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_7_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_8_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_9_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_10_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_11_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_12_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_13_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_14_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_15_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_16_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_17_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_18_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_19_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_20_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_21_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_22_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_23_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_24_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_25_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_26_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_27_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_28_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_29_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_30_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_31_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_32_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_33_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_34_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_35_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_36_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_37_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_38_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_39_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_40_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_41_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_42_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_43_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_44_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_45_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_46_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_47_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_48_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_49_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_50_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_51_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_52_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_53_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_54_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_55_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_56_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_57_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_58_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintColors[1] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_59_1);
                tintColors[2] = ActivityHelpers.volumeColorStates(this, R.color.theme_color_59_2);
                break;
        }

        // Repeats the index mapping for int colors. This switch is the only place enabledFlags
        // change: they start as {true, true} and are only ever set to false.
        switch (this.activeField) {
            case 0:
                colorIndices[1] = getResources().getColor(R.color.theme_color_0_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                colorIndices[1] = getResources().getColor(R.color.theme_color_1_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                colorIndices[1] = getResources().getColor(R.color.theme_color_2_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_2_2);
                // Themes with a check clear one or both flags for one mode only: theme 2 clears
                // flag 1 only when darkTheme is true, while theme 4 below clears it only when
                // darkTheme is false.
                if (darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 3:
                colorIndices[1] = getResources().getColor(R.color.theme_color_3_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_3_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 4:
                colorIndices[1] = getResources().getColor(R.color.theme_color_4_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 5:
                colorIndices[1] = getResources().getColor(R.color.theme_color_5_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 6:
                colorIndices[1] = getResources().getColor(R.color.theme_color_6_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                colorIndices[1] = getResources().getColor(R.color.theme_color_7_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                colorIndices[1] = getResources().getColor(R.color.theme_color_8_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                colorIndices[1] = getResources().getColor(R.color.theme_color_9_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                colorIndices[1] = getResources().getColor(R.color.theme_color_10_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                colorIndices[1] = getResources().getColor(R.color.theme_color_11_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                colorIndices[1] = getResources().getColor(R.color.theme_color_12_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_12_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                } else {
                    enabledFlags[1] = false;
                }
                break;
            case 13:
                colorIndices[1] = getResources().getColor(R.color.theme_color_13_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_13_2);
                if (darkTheme) {
                    enabledFlags[1] = false;
                } else {
                    enabledFlags[0] = false;
                }
                break;
            case 14:
                colorIndices[1] = getResources().getColor(R.color.theme_color_14_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_14_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 15:
                colorIndices[1] = getResources().getColor(R.color.theme_color_15_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_15_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 16:
                colorIndices[1] = getResources().getColor(R.color.theme_color_16_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 17:
                colorIndices[1] = getResources().getColor(R.color.theme_color_17_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 18:
                colorIndices[1] = getResources().getColor(R.color.theme_color_18_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_18_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 19:
                colorIndices[1] = getResources().getColor(R.color.theme_color_19_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_19_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 20:
                colorIndices[1] = getResources().getColor(R.color.theme_color_20_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 21:
                colorIndices[1] = getResources().getColor(R.color.theme_color_21_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 22:
                colorIndices[1] = getResources().getColor(R.color.theme_color_22_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 23:
                colorIndices[1] = getResources().getColor(R.color.theme_color_23_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 24:
                colorIndices[1] = getResources().getColor(R.color.theme_color_24_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 25:
                colorIndices[1] = getResources().getColor(R.color.theme_color_25_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 26:
                colorIndices[1] = getResources().getColor(R.color.theme_color_26_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_26_2);
                if (darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 27:
                colorIndices[1] = getResources().getColor(R.color.theme_color_27_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_27_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 28:
                colorIndices[1] = getResources().getColor(R.color.theme_color_28_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                colorIndices[1] = getResources().getColor(R.color.theme_color_29_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                colorIndices[1] = getResources().getColor(R.color.theme_color_30_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                } else {
                    enabledFlags[1] = false;
                }
                break;
            case 31:
                colorIndices[1] = getResources().getColor(R.color.theme_color_31_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                } else {
                    enabledFlags[0] = false;
                }
                break;
            case 32:
                colorIndices[1] = getResources().getColor(R.color.theme_color_32_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_32_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 33:
                colorIndices[1] = getResources().getColor(R.color.theme_color_33_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_33_2);
                if (darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 34:
                colorIndices[1] = getResources().getColor(R.color.theme_color_34_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                } else {
                    enabledFlags[0] = false;
                }
                break;
            case 35:
                colorIndices[1] = getResources().getColor(R.color.theme_color_35_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                } else {
                    enabledFlags[1] = false;
                }
                break;
            case 36:
                colorIndices[1] = getResources().getColor(R.color.theme_color_36_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 37:
                colorIndices[1] = getResources().getColor(R.color.theme_color_37_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 38:
                colorIndices[1] = getResources().getColor(R.color.theme_color_38_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 39:
                colorIndices[1] = getResources().getColor(R.color.theme_color_39_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 40:
                colorIndices[1] = getResources().getColor(R.color.theme_color_40_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_40_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 41:
                colorIndices[1] = getResources().getColor(R.color.theme_color_41_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_41_2);
                if (darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 42:
                colorIndices[1] = getResources().getColor(R.color.theme_color_42_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                colorIndices[1] = getResources().getColor(R.color.theme_color_43_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                colorIndices[1] = getResources().getColor(R.color.theme_color_44_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 45:
                colorIndices[1] = getResources().getColor(R.color.theme_color_45_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 46:
                colorIndices[1] = getResources().getColor(R.color.theme_color_46_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 47:
                colorIndices[1] = getResources().getColor(R.color.theme_color_47_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 48:
                colorIndices[1] = getResources().getColor(R.color.theme_color_48_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 49:
                colorIndices[1] = getResources().getColor(R.color.theme_color_49_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 50:
                colorIndices[1] = getResources().getColor(R.color.theme_color_50_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                colorIndices[1] = getResources().getColor(R.color.theme_color_51_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                colorIndices[1] = getResources().getColor(R.color.theme_color_52_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 53:
                colorIndices[1] = getResources().getColor(R.color.theme_color_53_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 54:
                colorIndices[1] = getResources().getColor(R.color.theme_color_54_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                }
                break;
            case 55:
                colorIndices[1] = getResources().getColor(R.color.theme_color_55_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                }
                break;
            case 56:
                colorIndices[1] = getResources().getColor(R.color.theme_color_56_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 57:
                colorIndices[1] = getResources().getColor(R.color.theme_color_57_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                    enabledFlags[1] = false;
                }
                break;
            case 58:
                colorIndices[1] = getResources().getColor(R.color.theme_color_58_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!darkTheme) {
                    enabledFlags[0] = false;
                } else {
                    enabledFlags[1] = false;
                }
                break;
            case 59:
                colorIndices[1] = getResources().getColor(R.color.theme_color_59_1);
                colorIndices[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!darkTheme) {
                    enabledFlags[1] = false;
                } else {
                    enabledFlags[0] = false;
                }
                break;
        }

        int initialKeyboardAndText = getResources().getColor(R.color.black);
        ColorStateList initialKeyboardAndTextColor = ActivityHelpers.volumeColorStates(this, R.color.black);
        ColorStateList ColorWhiteStateList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The system-bar calls only run on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = Engineer_volume.this.getWindow();
            View decorView = window.getDecorView();
            int barWhiteColor = getResources().getColor(R.color.theme_black_0);
            int navigationBarTheme;
            // Toggle light status bar (0x2000) and light navigation bar (0x10) icons
            if (darkTheme) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                navigationBarTheme = getResources().getColor(R.color.theme_white_0);
            } else {
                // -8193 and -17 are the bitwise complements of 8192 and 16, so each AND clears
                // just that bit and keeps the other visibility flags.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
                navigationBarTheme = getResources().getColor(R.color.theme_black_1);
            }

            // Status and navigation bars get the same color: theme_white_0 when darkTheme is true,
            // theme_black_1 otherwise.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, navigationBarTheme, navigationBarTheme);
        }

        anchorView.setBackgroundTintList(tintColors[1]);
        TextView resultView = findViewById(R.id.title_non_text);
        resultView.setBackgroundTintList(tintColors[1]);
        // The 19 keypad buttons in id order. The loops below tint positions 7, 8, 12, 13, 17 and
        // 18 with tintColors[1] and position 3 with tintColors[2].
        Button[] keys = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1),
                findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9),
                findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13),
                findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17),
                findViewById(R.id.keyboard_button_18)};
        ImageView[] topBarViews = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        ImageView[] keyboardImageViews = {findViewById(R.id.keyboard_image_0)};
        TextView textResult0 = findViewById(R.id.title_non_text_0);
        textResult0.setBackgroundTintList(tintColors[1]);
        TextView textResult1 = findViewById(R.id.title_non_text_1);
        textResult1.setBackgroundTintList(tintColors[1]);
        TextView textResult2 = findViewById(R.id.title_non_text_2);
        textResult2.setBackgroundTintList(tintColors[1]);
        // With darkTheme true, black text goes on wherever an enabledFlags entry is still true; in
        // the other branch it goes on wherever the entry is false. Flag 0 governs text on
        // tintColors[1] backgrounds and flag 1 text on tintColors[2].
        if (darkTheme) {
            keyboardImageViews[0].setBackgroundTintList(tintColors[2]);
            if (enabledFlags[1]) {
                keyboardImageViews[0].setImageTintList(initialKeyboardAndTextColor);
            }

            // tintColors[0] is only assigned in this branch, and the ordinary keys use it.
            tintColors[0] = ActivityHelpers.volumeColorStates(this, R.color.theme_white_1);

            for (int i = 0; i < keys.length; ++i) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keys[i].setBackgroundTintList(tintColors[2]);
                        if (enabledFlags[1]) {
                            keys[i].setTextColor(initialKeyboardAndText);
                        }
                    } else {
                        keys[i].setTextColor(initialKeyboardAndText);
                        keys[i].setBackgroundTintList(tintColors[0]);
                    }
                } else {
                    keys[i].setBackgroundTintList(tintColors[1]);
                    if (enabledFlags[0]) {
                        keys[i].setTextColor(initialKeyboardAndText);
                        resultView.setTextColor(initialKeyboardAndText);
                        textResult0.setTextColor(initialKeyboardAndText);
                        textResult1.setTextColor(initialKeyboardAndText);
                        textResult2.setTextColor(initialKeyboardAndText);
                    }
                }
            }

            // Root, keypad and scroll area backgrounds get theme_white_0 in this mode.
            rootLayout.setBackgroundTintList(ColorWhiteStateList);
            keyboardTable.setBackgroundTintList(ColorWhiteStateList);
            scrollView.setBackgroundTintList(ColorWhiteStateList);

            for (int i = 0; i < topBarViews.length; ++i) {
                topBarViews[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarViews[i].setBackgroundTintList(ColorWhiteStateList);
            }
        } else {
            // In this branch the ordinary keys keep their layout colors; only key 3 and the accent
            // keys are retinted.
            for (int i = 0; i < keys.length; ++i) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keys[i].setBackgroundTintList(tintColors[2]);
                        if (!enabledFlags[1]) {
                            keys[i].setTextColor(initialKeyboardAndText);
                        }
                    }
                } else {
                    keys[i].setBackgroundTintList(tintColors[1]);
                    if (!enabledFlags[0]) {
                        keys[i].setTextColor(initialKeyboardAndText);
                        resultView.setTextColor(initialKeyboardAndText);
                        TextView valuesResult0 = findViewById(R.id.title_non_text_0);
                        valuesResult0.setTextColor(initialKeyboardAndText);
                        TextView valuesResult1 = findViewById(R.id.title_non_text_1);
                        valuesResult1.setTextColor(initialKeyboardAndText);
                        TextView valuesResult2 = findViewById(R.id.title_non_text_2);
                        valuesResult2.setTextColor(initialKeyboardAndText);
                    }
                }
            }

            keyboardImageViews[0].setBackgroundTintList(tintColors[2]);
            if (!enabledFlags[1]) {
                keyboardImageViews[0].setImageTintList(initialKeyboardAndTextColor);
            }
        }


        // These views only change when darkTheme is true; the other mode keeps the layout's own
        // colors for them.
        if (darkTheme) {
            areaImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            int balckcolor = getResources().getColor(R.color.black);
            int hintbalckcolor = getResources().getColor(R.color.hintbalckcolor);
            int whitetwo = R.color.theme_white_1;
            amountInput.setTextColor(balckcolor);
            amountInput.setHintTextColor(hintbalckcolor);
            amountInput.setBackgroundResource(whitetwo);
            materialText.setTextColor(balckcolor);
            densityText.setTextColor(balckcolor);
            priceLabelText.setTextColor(balckcolor);
            quantityText.setTextColor(balckcolor);

            densityInput.setTextColor(balckcolor);
            inputH.setTextColor(balckcolor);
            densityInput.setHintTextColor(hintbalckcolor);
            inputH.setHintTextColor(hintbalckcolor);
            densityInput.setBackgroundResource(whitetwo);
            inputH.setBackgroundResource(whitetwo);
            labelX.setTextColor(balckcolor);
            labelB.setTextColor(balckcolor);
            labelB.setBackgroundResource(whitetwo);
            // Needs the seven spinners that onCreate looks up before it calls applyTheme.
            for (int i = 0; i < lengthSpinners.length; i++) {
                lengthSpinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                lengthSpinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }

            densitySpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            densitySpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            volumeUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            volumeUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            weightUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            weightUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            materialSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            materialSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            areaUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            areaUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            priceSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            priceSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            calculatedWeightText.setTextColor(balckcolor);
            amountResultView.setTextColor(balckcolor);
            amountResultView.setBackgroundResource(whitetwo);
            labelZ.setTextColor(balckcolor);
            labelZ.setBackgroundResource(whitetwo);

        }

        // Read through preferences, the same object as prefs; animationScale defaults to 0.9 here
        // and animationDuration to 50.
        this.animationScale = this.preferences.getFloat("scale_down_value_st", 0.9F);
        this.animationDuration = this.preferences.getInt("scale_animation_speed_st", 50);

        // Touch listener modes: 0 for keypad buttons, 1 for the keypad image and 2 for the top-bar
        // buttons; onCreate uses modes 3 to 5 for the three extra fields.
        for (int i = 0; i < keys.length; ++i) {
            keys[i].setOnTouchListener(new VolumeTouchListener(Engineer_volume.this, 0));
        }

        keyboardImageViews[0].setOnTouchListener(new VolumeTouchListener(Engineer_volume.this, 1));

        for (int i = 0; i < topBarViews.length; ++i) {
            topBarViews[i].setOnTouchListener(new VolumeTouchListener(Engineer_volume.this, 2));
        }
    }

    /**
     * Shows at most one tip sheet per call. The multi-page welcome tip appears while
     * bottom_tip_0_count_st is at most 1, and otherwise the second tip while bottom_tip_1_count_st
     * is at most 1. The counters sit in one-element arrays passed to the click listeners, so a
     * change a listener makes is visible through the same array.
     */
    public final void showBottomTip() {
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();

        int[] welcomeCheck = new int[]{prefs.getInt("bottom_tip_0_count_st", 0)};
        int[] selectedPositionHolder = new int[]{0};
        // This local array shadows the Double field bottomTipCount; the field is not touched here.
        int[] bottomTipCount = new int[]{prefs.getInt("bottom_tip_1_count_st", 0)};

        // Local aliases of enabledFlags and tintColors; both must already be filled by applyTheme,
        // which onCreate calls before this method.
        boolean[] checkCondition_3 = enabledFlags;
        final ColorStateList[] customColorList = tintColors;

        // First tip: shown until it has been seen twice
        if (welcomeCheck[0] <= 1) {
            Dialog tipDialogB = new Dialog(this);
            tipDialogB.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tipDialogB.setContentView(R.layout.bottom_welcome);


            final TextView tipTextViewB_0 = tipDialogB.findViewById(R.id.bottom_welcome_text_0);
            final TextView tipTextViewB_1 = tipDialogB.findViewById(R.id.bottom_welcome_text_1);
            final TextView tipTextViewB_2 = tipDialogB.findViewById(R.id.bottom_welcome_text_2);
            final TextView tipTextViewB_3 = tipDialogB.findViewById(R.id.bottom_welcome_text_3);
            TextView tipHeadTextViewB = tipDialogB.findViewById(R.id.bottom_welcome_tip_text);
            final TextView tipNext = tipDialogB.findViewById(R.id.bottom_welcome_text_button_0);
            TextView tipTextViewB = tipDialogB.findViewById(R.id.bottom_welcome_title_text);

            TextView tipHeadTextViewB_1 = tipDialogB.findViewById(R.id.bottom_welcome_tip_text_top);
            tipHeadTextViewB_1.setVisibility(View.GONE);


            final ImageView tipImageViewB_0 = tipDialogB.findViewById(R.id.bottom_welcome_image_0);
            final ImageView tipImageViewB_1 = tipDialogB.findViewById(R.id.bottom_welcome_image_1);
            final ImageView tipImageViewB_2 = tipDialogB.findViewById(R.id.bottom_welcome_image_2);
            final ImageView tipImageViewB_3 = tipDialogB.findViewById(R.id.bottom_welcome_image_3);

            final ScrollView tipScrollViewB = tipDialogB.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout tipCardViewB2 = tipDialogB.findViewById(R.id.bottom_welcome_linear_layout);

            tipNext.setBackgroundTintList(customColorList[1]);

            // Five page-indicator dots, all tinted with the second accent.
            List<View> pointImage = new ArrayList<>();
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_0));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_1));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_2));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_3));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_4));

            for (int i = 0; i < pointImage.size(); i++) {
                pointImage.get(i).setBackgroundTintList(customColorList[2]);
            }

            if (darkTheme) {
                ColorStateList tipColorB = ActivityHelpers.volumeColorStates(this, R.color.black);

                int tipColorB1 = getResources().getColor(R.color.black);

                tipImageViewB_0.setBackgroundTintList(customColorList[1]);
                tipImageViewB_1.setBackgroundTintList(customColorList[1]);
                tipImageViewB_2.setBackgroundTintList(customColorList[1]);
                tipImageViewB_3.setBackgroundTintList(customColorList[1]);

                ColorStateList tipColorB1AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                tipCardViewB2.setBackgroundTintList(tipColorB1AB);

                ColorStateList tipColorB2AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                tipTextViewB.setBackgroundTintList(tipColorB2AB);
                tipHeadTextViewB.setBackgroundTintList(tipColorB2AB);

                tipHeadTextViewB.setTextColor(tipColorB1);
                tipTextViewB.setTextColor(tipColorB1);

                tipHeadTextViewB.setTextColor(tipColorB1);

                tipTextViewB_0.setTextColor(tipColorB1);
                tipTextViewB_1.setTextColor(tipColorB1);
                tipTextViewB_2.setTextColor(tipColorB1);
                tipTextViewB_3.setTextColor(tipColorB1);

                // Same flag rule as applyTheme: with darkTheme true the button text turns black
                // while flag 0 is still true.
                if (checkCondition_3[0])
                    tipNext.setTextColor(tipColorB);
            } else {
                ColorStateList tipColorB = ActivityHelpers.volumeColorStates(this, R.color.white);

                ColorStateList tipColorB0 = ColorStateList.valueOf(getResources().getColor(R.color.black));

                int tipColorB1 = getResources().getColor(R.color.white);

                ColorStateList tipColorB1AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0));
                tipCardViewB2.setBackgroundTintList(tipColorB1AB);

                ColorStateList tipColorB2AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1));
                tipTextViewB.setBackgroundTintList(tipColorB2AB);

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipHeadTextViewB, tipColorB1);

                tipTextViewB.setTextColor(tipColorB1);
                tipHeadTextViewB.setTextColor(tipColorB1);

                tipTextViewB_0.setTextColor(tipColorB1);
                tipTextViewB_1.setTextColor(tipColorB1);
                tipTextViewB_2.setTextColor(tipColorB1);
                tipTextViewB_3.setTextColor(tipColorB1);

                if (!checkCondition_3[0])
                    tipNext.setTextColor(tipColorB);
            }

            tipHeadTextViewB.setText(getResources().getString(R.string.tip_text_26));
            tipTextViewB_0.setText(getResources().getString(R.string.tip_text_27));
            tipTextViewB_1.setText(getResources().getString(R.string.tip_text_28));
            tipTextViewB_2.setText(getResources().getString(R.string.tip_text_29));
            tipTextViewB_3.setText(getResources().getString(R.string.tip_text_30));

            tipImageViewB_0.setImageResource(R.drawable.tip_image_textture_0);
            tipImageViewB_1.setImageResource(R.drawable.tip_image_textture_1);
            tipImageViewB_2.setImageResource(R.drawable.tip_image_textture_2);
            tipImageViewB_3.setImageResource(R.drawable.tip_image_textture_3);

            tipTextViewB.setText(getResources().getString(R.string.tip_text_1));

            // The listener receives every view and counter it works on, plus mode 6, and is
            // attached before the dialog is shown.
            tipNext.setOnClickListener(new TipClickListener(this, selectedPositionHolder, tipDialogB, tipImageViewB_0, tipTextViewB_0, tipNext, bottomTipCount, prefEditor, tipScrollViewB, welcomeCheck, 6));
            tipDialogB.show();
            // Width fills the screen and height wraps the content; the window is anchored to the
            // bottom below.
            tipDialogB.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0, tipDialogB.getWindow(), tipDialogB).windowAnimations = R.style.DialogAnimation;

            tipDialogB.getWindow().setGravity(Gravity.BOTTOM);

            // After one second, ScrollToBottomTaskB runs on the main thread with mode 0 against
            // the tip's scroll view.
            Handler handler0 = new Handler(Looper.getMainLooper());
            ScrollToBottomTaskB runnable0 = new ScrollToBottomTaskB(tipScrollViewB, 0);

            handler0.postDelayed(runnable0, 1000);
        } else if (bottomTipCount[0] <= 1) {
            Dialog tipDialogB = new Dialog(this);
            tipDialogB.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tipDialogB.setContentView(R.layout.bottom_welcome);


            TextView tipTextViewB_0 = tipDialogB.findViewById(R.id.bottom_welcome_text_0);
            TextView tipHeadTextViewB = tipDialogB.findViewById(R.id.bottom_welcome_tip_text);
            ImageView tipImageViewB_0 = tipDialogB.findViewById(R.id.bottom_welcome_image_0);

            TableRow tipTableRowB_1 = tipDialogB.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow tipTableRowB_2 = tipDialogB.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow tipTableRowB_3 = tipDialogB.findViewById(R.id.bottom_welcome_tbr_3);

            tipImageViewB_0.setImageTintList(customColorList[1]);

            LinearLayout tipImageViewB_1 = tipDialogB.findViewById(R.id.tip_linear_layout);
            tipImageViewB_1.setVisibility(View.GONE);

            final TextView tipItemTextViewB_1 = tipDialogB.findViewById(R.id.bottom_welcome_text_button_0);

            tipItemTextViewB_1.setText(getResources().getString(R.string.tip_text_31));
            tipHeadTextViewB.setText(getResources().getString(R.string.tip_text_26));
            tipTextViewB_0.setText(getResources().getString(R.string.tip_text_32));

            tipImageViewB_0.setImageResource(R.drawable.pro_arrow_texture);

            TextView tipImageViewB_2 = tipDialogB.findViewById(R.id.bottom_welcome_title_text);

            tipImageViewB_2.setText(getResources().getString(R.string.tip_text_1));

            LinearLayout tipCardViewB2 = tipDialogB.findViewById(R.id.bottom_welcome_linear_layout);

            tipItemTextViewB_1.setBackgroundTintList(customColorList[1]);

            List<View> pointImage = new ArrayList<>();
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_0));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_1));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_2));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_3));
            pointImage.add(tipDialogB.findViewById(R.id.welcome_view_4));

            for (int i = 0; i < pointImage.size(); i++) {
                pointImage.get(i).setBackgroundTintList(customColorList[2]);
            }


            if (darkTheme) {
                ColorStateList tipColorB = ActivityHelpers.volumeColorStates(this, R.color.black);

                int tipColorB1 = getResources().getColor(R.color.black);

                ColorStateList tipColorB1AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                tipCardViewB2.setBackgroundTintList(tipColorB1AB);

                ColorStateList tipColorB2AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                tipImageViewB_2.setBackgroundTintList(tipColorB2AB);

                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tipHeadTextViewB, tipColorB1);

                tipImageViewB_2.setTextColor(tipColorB1);
                tipHeadTextViewB.setTextColor(tipColorB1);

                tipTextViewB_0.setTextColor(tipColorB1);

                if (checkCondition_3[0])
                    tipItemTextViewB_1.setTextColor(tipColorB);
            } else {
                ColorStateList tipColorB = ActivityHelpers.volumeColorStates(this, R.color.white);
                ColorStateList tipColorB0 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int tipColorB1 = getResources().getColor(R.color.white);

                ColorStateList tipColorB1AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0));
                tipCardViewB2.setBackgroundTintList(tipColorB1AB);

                ColorStateList tipColorB2AB = ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1));
                tipImageViewB_2.setBackgroundTintList(tipColorB2AB);

                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipHeadTextViewB, tipColorB1);

                tipImageViewB_2.setTextColor(tipColorB1);
                tipHeadTextViewB.setTextColor(tipColorB1);

                tipTextViewB_0.setTextColor(tipColorB1);

                if (!checkCondition_3[0])
                    tipItemTextViewB_1.setTextColor(tipColorB);
            }

            tipTableRowB_1.setVisibility(View.GONE);
            tipTableRowB_2.setVisibility(View.GONE);
            tipTableRowB_3.setVisibility(View.GONE);

            final ScrollView tipScrollViewB = tipDialogB.findViewById(R.id.bottom_welcome_scroll_view);

            // ClickDispatcher with mode 20 receives the dialog, the counter array and the shared
            // editor.
            ClickDispatcher tipClickListenerB_3 = new ClickDispatcher(this, tipDialogB, bottomTipCount, prefEditor, 20);

            // Sets the click listener, shows the dialog and sizes its window
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(tipItemTextViewB_1, tipClickListenerB_3, tipDialogB, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), tipDialogB).windowAnimations = R.style.DialogAnimation;

            tipDialogB.getWindow().setGravity(Gravity.BOTTOM);

            Handler handler0 = new Handler(Looper.getMainLooper());
            ScrollToBottomTaskB runnable0 = new ScrollToBottomTaskB(tipScrollViewB, 1);

            // Same delayed scroll as the first tip, with mode 1.
            handler0.postDelayed(runnable0, 1000);
        }

    }

    /**
     * Shows a bottom waiting sheet with a rotating animation, then the loaded interstitial, and
     * returns true. Without a loaded interstitial it shows nothing and returns false, and
     * back_button uses that to leave at once.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {

            // Android requires requestWindowFeature before setContentView on a dialog.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so back presses and outside taps do not dismiss it while the ad
            // opens.
            adBreakDialog.setCancelable(false);


            if (darkTheme) {
                TextView adBreakWaitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakBackGround = adBreakDialog.findViewById(R.id.ad_break_linear_layout);

                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));

                ColorStateList adBreakWaitTextCbg0 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                adBreakWaitText.setBackgroundTintList(adBreakWaitTextCbg0);

                ColorStateList adBreakWaitTextCbg = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                adBreakBackGround.setBackgroundTintList(adBreakWaitTextCbg);


            }

            LottieAnimationView adBreakLottieAnim = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // Cycle through the four ad break animations on each call
            int anim = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (anim > 3)
                anim = 0;
            // The index handed to ScreenHelpers.putIntAndApply is the same one the switch uses below.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", anim);

            switch (anim) {
                case 0: {
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                }
                case 1: {
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                }
                case 2: {
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                }
                case 3: {
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_4);
                    break;
                }
            }

            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // show is called after the sheet has been shown.
            interstitialAd.show(this);
            return true;

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }
    public int[] resourceIds;

    /**
     * Turns the raw results into displayed values. It multiplies bottomTipCount and altVolumeValue
     * in place by the quantity, so it must run once per computation; equal_button resets both, and
     * each shape branch calls this exactly once. Then it converts both results to their units,
     * works out density and mass, and fills the weight and cost.
     */
    public final void updateConversions() {
        //volume calculation//////////////////////////////////////////////////////////
        String rio;
        // Quantity text with commas removed. When it is empty the field is set to "1", but rio
        // stays empty, so this run leaves the results unscaled; the next press multiplies by 1.
        rio= ViewUtils.replaceInText(this.inputH,",","");
        if ((rio).length()==0) {
            this.inputH.setText("1");
        }
        if ((rio).length()!=0) {
            // Example: quantity "2" turns a volume of 60 into 120 and a second value of 132 into
            // 264.
            this.bottomTipCount=CalcHelpers.multiplyStringAsDouble(rio,this.bottomTipCount);
            this.altVolumeValue=CalcHelpers.multiplyStringAsDouble(rio,this.altVolumeValue);
        }

        // Position 0 keeps the base value and the others multiply by a fixed factor: 120 at
        // position 1 becomes 0.12. A position outside 0 to 9 leaves resultValue2 at its earlier
        // value.
        switch (this.volumeUnitIndex) {
            case 0:
                this.resultValue2 = this.bottomTipCount;
                break;
            case 1:
                this.resultValue2 = (double) (this.bottomTipCount * 0.001);
                break;
            case 2:
                this.resultValue2 = (double) (this.bottomTipCount * 1.0E-9);
                break;
            case 3:
                this.resultValue2 = (double) (this.bottomTipCount * 6.10237441E-5);
                break;
            case 4:
                this.resultValue2 = (double) (this.bottomTipCount * 3.53146667E-8);
                break;
            case 5:
                this.resultValue2 = (double) (this.bottomTipCount * 1.30795062E-9);
                break;
            case 6:
                this.resultValue2 = (double) (this.bottomTipCount * 0.000001);
                break;
            case 7:
                this.resultValue2 = (double) (this.bottomTipCount * 2.64172052E-7);
                break;
            case 8:
                this.resultValue2 = (double) (this.bottomTipCount * 2.19969248E-7);
                break;
            case 9:
                this.resultValue2 = (double) (this.bottomTipCount * 3.53146667E-10);
                break;
        }

        String toStringResult = formatDecimalString(String.valueOf(this.resultValue2));
        // calculatedAreaText shows this converted volume; clipboard_button copies it.
        this.calculatedAreaText.setText(formatNumber(toStringResult));

        //areaCalculation//////////////////////////////////////////////////////////////////////////
        switch (this.areaUnitIndex) {
            // Same pattern for the second result: position 0 is unchanged and positions 1 to 6 are
            // scaled, so 264 at position 1 becomes 2.64.
            case 0:
                this.altVolumeConverted = this.altVolumeValue;
                break;
            case 1:
                this.altVolumeConverted = (double) (this.altVolumeValue * 0.01);
                break;
            case 2:
                this.altVolumeConverted = (double) (this.altVolumeValue * 0.000001);
                break;
            case 3:
                this.altVolumeConverted = (double) (this.altVolumeValue * 0.0015500031);
                break;
            case 4:
                this.altVolumeConverted = (double) (this.altVolumeValue * 1.07639104E-5);
                break;
            case 5:
                this.altVolumeConverted = (double) (this.altVolumeValue * 1.19599005E-6);
                break;
            case 6:
                this.altVolumeConverted = (double) (this.altVolumeValue * 1.07639104E-7);
                break;
        }
        String toStringResult12 = formatDecimalString(String.valueOf(altVolumeConverted));
        this.altVolumeResultView.setText(formatNumber(toStringResult12));

        //density conversion/////////////////////////////////////////////////////////////
        String dtv;
        // Density text with commas removed; it is only parsed for material 0. equal_button cleans
        // firstInput, the same view, earlier in the press.
        dtv= ViewUtils.replaceInText(this.densityInput,",","");
        if (this.materialIndex == 0) {
            if (this.densityIndex == 0) {
                // A typed density is brought back to the table's scale: unit 1 is multiplied by
                // 0.001 and unit 2 by 0.0160184633, so 7850 in unit 1 gives 7.85.
                this.densityValue = Double.parseDouble(dtv);
            } else if (this.densityIndex == 1) {
                this.densityValue = (double) (Double.parseDouble(dtv) * 0.001);
            } else if (this.densityIndex == 2) {
                this.densityValue = (double) (Double.parseDouble(dtv) * 0.0160184633);
            }
        } else if (this.materialIndex > 0) {
            if (this.densityIndex == 0) {
                this.densityValue = densityTable[this.materialIndex];
            } else if (this.densityIndex == 1) {
                // For table materials the unit round trip cancels: table·1000·0.001 is the table
                // value, and 62.427961·0.0160184633 is within rounding of 1. densityValue is
                // therefore the table entry whatever the unit.
                this.densityValue = (double) (ViewUtils.multiply(this.densityTable[this.materialIndex], 1000.0) * 0.001);
            } else if (this.densityIndex == 2) {
                this.densityValue = (double) (ViewUtils.multiply(this.densityTable[this.materialIndex], 62.427961) * 0.0160184633);
            }
        }
        //mass from density and volume
        this.massValue=CalcHelpers.multiplyBoxedDoubles(this.densityValue,(double) this.bottomTipCount);
        //weight Calculation/////////////////////////////////////////////////////////////////////////////
        double resultValue3;
        // The weight is recomputed from densityValue and bottomTipCount and then scaled: 942 shown
        // at position 1 is 0.942. A position outside 0 to 5 leaves the text as it was.
        switch (this.weightUnitIndex) {
            case 0:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(formatNumber(formatDecimalString(String.valueOf( resultValue3))));
                break;
            case 1:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(formatNumber(formatDecimalString(String.valueOf( resultValue3 * 0.001))));
                break;
            case 2:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(formatNumber(formatDecimalString(String.valueOf( resultValue3 * 0.000001))));
                break;
            case 3:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(formatNumber(formatDecimalString(String.valueOf( resultValue3 * 0.000000001))));
                break;
            case 4:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(formatNumber(formatDecimalString(String.valueOf( resultValue3 * 0.0000352739619))));
                break;
            case 5:
                resultValue3 = this.densityValue * this.bottomTipCount;
                this.calculatedWeightText.setText(formatNumber(formatDecimalString(String.valueOf( resultValue3 * 0.00000220462262))));
                break;
        }
        //cost/////////////////////////////////////////////////////////////////////////////////////////
        final String amn = ViewUtils.replaceInText(this.amountInput,",","");

        // Starts at 0.0, so a price position outside 0 to 13 shows a formatted zero.
        Double resAmount = 0.0;
        String toStringResult13;
        if (amn.length() != 0) {
            // Cases 0-5 price by mass, cases 6-13 price by volume
            switch (this.priceUnitIndex) {
                // Example: mass 942 and price 2 at position 0 give 1884, and at position 1 give
                // 1.884.
                case 0:
                    resAmount=this.massValue * Double.parseDouble(amn);
                    break;
                case 1:
                    resAmount=this.massValue * Double.parseDouble(amn) * 0.001;
                    break;
                case 2:
                    resAmount=this.massValue * Double.parseDouble(amn) * 1.0E-6;
                    break;
                case 3:
                    resAmount=this.massValue * Double.parseDouble(amn) * 1.0E-9;
                    break;
                case 4:
                    resAmount=this.massValue * Double.parseDouble(amn) * 3.52739619E-5;
                    break;
                case 5:
                    resAmount=this.massValue * Double.parseDouble(amn) * 2.20462262E-6;
                    break;

                case 6:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 1.0E-6;
                    break;
                case 7:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 1.0E-9;
                    break;
                case 8:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 6.10237441E-5;
                    break;
                case 9:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 3.53146667E-8;
                    break;
                case 10:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 1.30795062E-9;
                    break;
                case 11:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 2.64172052E-7;
                    break;
                case 12:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 2.19969248E-7;
                    break;
                case 13:
                    resAmount=this.bottomTipCount * Double.parseDouble(amn) * 3.53146667E-10;
                    break;
            }
            toStringResult13 = formatDecimalString(String.valueOf(resAmount));
            amountResultView.setText(formatNumber(toStringResult13));
        } else {
            // amn is always empty in this branch, so the left operand is true and parseDouble is
            // never reached; the price field is reset to "0" and the cost cleared.
            if ((amn.length() == 0) || (Double.parseDouble(amn) == 0.0)) {
                amountInput.setText("0");
                amountResultView.setText("");
            }
        }

    }



    /**
     * Copies the displayed volume with commas removed and reports it in a toast; with an empty
     * result the toast says "Empty calculation" and the clipboard is left alone.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        String str = "Empty calculation";
        if(!(calculatedAreaText.length()==0)) {
            String toStringResult = CalcHelpers.replaceViewText(this.calculatedAreaText,",","");
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", toStringResult));
            str = toStringResult + "\nCopied to clipboard";
        }

        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same view as densityInput, assigned together in onCreate.
     */
    public EditText firstInput;
    /**
     * Same view as inputH and quantityInput.
     */
    public EditText secondInput;
    /**
     * Same view as amountInput.
     */
    public EditText thirdInput;
    /**
     * Same view as anchorView; equal_button scrolls to its top.
     */
    public View scrollingTargetView;
    /**
     * Same table as keyboardTable; equal_button hides it.
     */
    public TableLayout keyboard;

    public boolean BannerLoaded = false;

    /**
     * Same value as selectedArea; equal_button switches on it and indexes format_pos with it.
     */
    public int Engineer_area_item_position = 0;

    /**
     * The same array object as inputValues, not a copy; writes through s are what the shape
     * methods read.
     */
    public final String[] s = inputValues;
    /**
     * The same array object as inputFields.
     */
    public final EditText[] inputs = inputFields;
    /**
     * Input count per shape, indexed by shape and identical to inputRowCounts, which decides the
     * hidden rows. A change to one shape's count has to be made in both arrays; otherwise hidden
     * fields get read, or shown fields get ignored.
     */
    public final int[] format_pos = {2, 1, 3, 3, 4, 4, 2, 3, 3, 2, 3, 3, 5, 2, 3, 3, 1, 2, 1, 2, 2, 3, 3, 2, 3, 1, 2, 3, 4, 3, 2, 4,4, 5,4,7,4,7,2,3,5,2};
    // Selected unit of each input field
    public final int[] unitSelection = lengthIndices;

    public int no = 0;
    public Double result2;
    public Double result3;
    public Double result4;
    public Double result5;
    public Double result6;
    public Double result7;

    /**
     * Equals key. It cleans the three extra fields, then each used input: empty, a lone point or
     * several points become "0", and expressions are evaluated. It copies the numbers into s,
     * scales each by its unit and runs the formula for the shape. Finally it focuses the first
     * input, hides the keypad and scrolls to the results.
     */
    public void equal_button(View v) {
        playClickFeedback();

        // These are reset on every press, so a shape that assigns only bottomTipCount does not keep
        // result values from an earlier press or another shape.
        bottomTipCount = 0.0;
        result3 = 0.0;
        altVolumeValue = 0.0;
        result5 = 0.0;
        result6 = 0.0;
        result7 = 0.0;

        // firstInput, secondInput and thirdInput are the density, quantity and price fields.
        String firstText = ViewUtils.replaceInText(firstInput, ",", "");
        String secondText = ViewUtils.replaceInText(secondInput, ",", "");
        String thirdText = ViewUtils.replaceInText(thirdInput, ",", "");

        // Only the field is set. firstText keeps its old text, which the checks below skip, and
        // the loop further down reads the new "0". A lone decimal point is reset the same way.
        if (firstText.length() == 0 || firstText.equals(".")) {
            firstInput.setText("0");
        }
        if (secondText.equals(".")) {
            secondInput.setText("0");
        }
        if (thirdText.equals(".")) {
            thirdInput.setText("0");
        }

        // A value with more than one decimal point is reset
        int bb;
        // The several-point checks run in order: the quantity check runs only if bb is 1 after the
        // density check, and the price check likewise.
        if (firstText.length() > 2 && firstText.contains(".")) {
            bb = ScreenHelpers.countRemoved(firstText, ".", "", firstText.length());
            if (bb > 1) {
                firstInput.setText("0");
                bb = 1;
            }
        } else {
            bb = 1;
        }
        // An operator anywhere sends the text to ExpressionEvaluator after × is mapped to * and ÷
        // to /, so "2×3" is evaluated as 2*3; the result is formatted back into the field.
        if (firstText.matches(".*[÷×*/+-].*")) {
            String mass_result = firstText.replaceAll("×", "*");
            mass_result = mass_result.replaceAll("÷", "/");
            ExpressionEvaluator e0 = new ExpressionEvaluator(mass_result);
            firstInput.setText(formatNumber(formatDecimalString(String.valueOf(e0.calculate()))));
        }

        if (secondText.length() > 2 && secondText.contains(".") && bb == 1) {
            bb = ScreenHelpers.countRemoved(secondText, ".", "", secondText.length());
            if (bb > 1) {
                secondInput.setText("0");
                bb = 1;
            }
        }
        if (secondText.matches(".*[÷×*/+-].*")) {
            String mass_result = secondText.replaceAll("×", "*");
            mass_result = mass_result.replaceAll("÷", "/");
            ExpressionEvaluator e0 = new ExpressionEvaluator(mass_result);
            secondInput.setText(formatNumber(formatDecimalString(String.valueOf(e0.calculate()))));
        }

        if (thirdText.length() > 2 && thirdText.contains(".") && bb == 1) {
            int j = ScreenHelpers.countRemoved(thirdText, ".", "", thirdText.length());
            if (j > 1) {
                thirdInput.setText("0");
            }
        }
        if (thirdText.matches(".*[÷×*/+-].*")) {
            String mass_result = thirdText.replaceAll("×", "*");
            mass_result = mass_result.replaceAll("÷", "/");
            ExpressionEvaluator e0 = new ExpressionEvaluator(mass_result);
            thirdInput.setText(formatNumber(formatDecimalString(String.valueOf(e0.calculate()))));
        }

        // These loops cover only the fields this shape uses, format_pos[shape] of them; hidden
        // rows are never read.
        for (int i = 0; i < format_pos[Engineer_area_item_position]; i++) {
            if (inputs[i].length() == 0 || inputs[i].getText().toString().equals(".")) {
                inputs[i].setText("0");
            }
            String s1 = inputs[i].getText().toString();
            // Several points are reset only when no operator is present; "1.5+2.5" is left for the
            // evaluator.
            if (ScreenHelpers.countRemoved(s1, ".", "", s1.length()) >= 2 && !s1.matches(".*[÷×*/+-].*")) {
                inputs[i].setText("0");
            }
        }
        for (int i = 0; i < format_pos[Engineer_area_item_position]; i++) {
            // Values are read from the fields again, so a "0" written just above is what gets
            // parsed.
            s[i] = inputs[i].getText().toString();
            s[i] = s[i].replaceAll(",", "");
            s[i] = s[i].replaceAll("÷", "/");
            s[i] = s[i].replaceAll("×", "*");
            // The mapped text is tested, so here the class effectively matches *, /, + or -; the
            // evaluated result is also written back to the field.
            if (s[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator e0 = new ExpressionEvaluator(s[i]);
                s[i] = String.valueOf(e0.calculate());
                s[i] = formatDecimalString(s[i]);
                inputs[i].setText(formatNumber(s[i]));
            }
        }
        // Convert each value from its selected unit
        for (int i = 0; i < format_pos[Engineer_area_item_position]; i++) {
            // Position 0 leaves the text. Positions 1 to 5 scale it with CalcHelpers.scaleValue,
            // so 1500 at position 2 becomes 1.5 with factor 0.001. Any other position is left
            // unscaled. The fields keep the typed values.
            switch (unitSelection[i]) {
                case 0:
                    s[i] = s[i];
                    break;
                case 1:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.1);
                    break;
                case 2:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.001);
                    break;
                case 3:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.0393700787);
                    break;
                case 4:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.0032808399);
                    break;
                case 5:
                    s[i] = CalcHelpers.scaleValue(s[i], 0.0010936133);
                    break;
            }
        }

        // Shapes 0 to 18 and 21 are computed inline and the rest call methods below. Each branch
        // sets bottomTipCount, sometimes altVolumeValue, and calls updateConversions once. An
        // index past 41 computes nothing and leaves the result views as they were.
        switch (Engineer_area_item_position) {
            case 0: {
                // Shape 0: base a²·1.7204774, times b for the volume. The second value is 5·a·b
                // plus a² times 3.4409548, twice the base factor. For a=2, b=3: 4·1.7204774·3 =
                // 20.65, and 30 + 13.76 = 43.76.
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                bottomTipCount = Double.parseDouble(s[1]) * square0 * 1.7204774;
                altVolumeValue = ExportUtils.sum(CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[0]) * 5.0),
                        ViewUtils.multiplyValue(square0, 3.4409548));
                updateConversions();
                break;
            }
            case 1: {
                // Shape 1: a³ and 6·a²; for a=3 that is 27 and 54.
                bottomTipCount = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]) * Double.parseDouble(s[0]));
                altVolumeValue = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]), 6.0);
                updateConversions();
                break;
            }
            case 2: {
                // Shape 2: a·b·c and 2(ab + ac + bc); for 2, 3 and 4 that is 24 and 52.
                bottomTipCount = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * Double.parseDouble(s[0]));
                Double doubled01 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[0]) * 2.0);
                Double doubled02 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[0]) * 2.0);
                Double doubled12 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * 2.0);
                altVolumeValue = ExportUtils.sum(doubled12, doubled02 + doubled01);
                updateConversions();
                break;
            }
            case 3: {
                // Shape 3: a·b·c and 4·a·b + 2·a·c; for 2, 3 and 4 that is 24 and 24 + 16 = 40.
                bottomTipCount = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * Double.parseDouble(s[0]));
                Double quadrupled01 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[0]) * 4.0);
                altVolumeValue = ExportUtils.sum(CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[0]) * 2.0), quadrupled01);
                updateConversions();
                break;
            }
            case 4: {
                // Shape 4, with d the fourth value: the volume is a·b·c + a·c·(d−b)/2; for a=2,
                // b=3, c=4, d=5 it is 24 + 8 = 32.
                Double product = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * Double.parseDouble(s[0]));
                Double halfDifference = (Double.parseDouble(s[3]) - Double.parseDouble(s[1])) / 2.0;
                bottomTipCount = ExportUtils.sum(CalcHelpers.multiply(halfDifference, Double.parseDouble(s[2]) * Double.parseDouble(s[0])), product);
                Double difference = CalcHelpers.subtractParsed(s[1], Double.parseDouble(s[3]));
                Double differenceSquared = CalcHelpers.multiply(difference, difference);
                Double squaredSum = ExportUtils.sum(differenceSquared, CalcHelpers.parsedTimes(s[0], Double.parseDouble(s[0])));
                // The second value is built as one expression: ac + cb + cd + ab + ad +
                // sqrt((b−d)² + a²)·c. In the example 8+12+20+6+10 + sqrt(8)·4 = 67.31. The
                // difference is squared, so its sign does not matter.
                String mass_result = ExportUtils.appendAndBuild(new StringBuilder("(").append(s[0]).append("*").append(s[2]).append(")+(")
                        .append(s[2]).append("*").append(s[1]).append(")+(").append(s[2]).append("*")
                        .append(s[3]).append(")+(").append(s[0]).append("*").append(s[1]).append(")+(")
                        .append(s[0]).append("*").append(s[3]).append(")+(sqrt(").append(String.valueOf(squaredSum))
                        .append(")*"), s[2], ")");
                altVolumeValue = new ExpressionEvaluator(mass_result).calculate();
                updateConversions();
                break;
            }
            case 5: {
                // Shape 5: the volume combines 4·c²·d with 2·a·c·d and 2·b·c·d through
                // CalcHelpers.subtract. The second value sums a·d, b·d, c·a and c·b, subtracts
                // 2·c·d and 2·c², and multiplies the result by 4.
                Double twiceProduct0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[2]) * (Double.parseDouble(s[3]) * 2.0));
                Double twiceProduct1 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[2]) * (Double.parseDouble(s[3]) * 2.0));
                bottomTipCount = CalcHelpers.subtract(
                        CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[2]) * (Double.parseDouble(s[3]) * 4.0)),
                        ViewUtils.addValue(twiceProduct1, twiceProduct0));
                Double product03 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[3]));
                Double product13 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[3]));
                Double product20 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[0]));
                Double product21 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]));
                Double doubled23 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[3]) * 2.0);
                Double doubled22 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[2]) * 2.0);
                double partialSum = product13 + product03;
                altVolumeValue = ((ViewUtils.addValue(product21, product20 + partialSum) - doubled23) - doubled22) * 4.0;
                updateConversions();
                break;
            }
            case 6: {
                // Shape 6 takes a diameter: r = a/2, volume π·r²·b, second value 2π·r·(b + r). For
                // a=2, b=5 that is 15.71 and 37.70.
                Double half0 = CalcHelpers.divideParsed(s[0], 2.0);
                bottomTipCount = CalcHelpers.multiplyParsed(s[1], (half0 * half0) * 3.1415926535);
                altVolumeValue = CalcHelpers.multiply(CalcHelpers.addParsed(s[1], half0), half0 * 6.283185307);
                updateConversions();
                break;
            }
            case 7: {
                // Shape 7: radius a and heights b and c; the volume is π·a²·(b + c)/2, using
                // 1.57079632675 = π/2. For a=1, b=2, c=4 that is 9.42.
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                bottomTipCount = CalcHelpers.multiply(CalcHelpers.addParsed(s[2], Double.parseDouble(s[1])), square0 * 1.57079632675);
                Double squareAgain0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                Double difference = CalcHelpers.subtractParsed(s[2], Double.parseDouble(s[1]));
                String mass_result = CalcHelpers.appendAndClose(
                        ExportUtils.sum((difference * difference) / 4.0, squareAgain0), new StringBuilder("sqrt("), ")");
                // root is sqrt((c−b)²/4 + a²), the slanted length; the second value is π·a·(root +
                // a + c + b). In the example root is sqrt(2) = 1.414 and the result is π·8.414 =
                // 26.43.
                Double root = new ExpressionEvaluator(mass_result).calculate();
                double sum12 = Double.parseDouble(s[2]) + Double.parseDouble(s[1]);
                altVolumeValue = CalcHelpers.multiply(ExportUtils.sum(root, Double.parseDouble(s[0]) + sum12), Double.parseDouble(s[0]) * 3.1415926535);
                updateConversions();
                break;
            }
            case 8: {
                // Shape 8: π·c/15·(8b² + 3a² + 4ab). For a=1, b=1, c=3: 0.6283·15 = 9.42. No
                // second value is set.
                Double quadrupled01 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[0]) * 4.0);
                Double tripled00 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]) * 3.0);
                Double eightfold11 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[1]) * 8.0);
                Double total = ExportUtils.sum(eightfold11, tripled00 + quadrupled01);
                bottomTipCount = CalcHelpers.multiply((Double.parseDouble(s[2]) * 3.1415926535) / 15.0, total);
                updateConversions();
                break;
            }
            case 9: {
                // Shape 9: volume π·a²·(b + 4a/3) and second value 2π·a·(b + 2a). For a=1, b=2:
                // π·3.333 = 10.47 and 2π·4 = 25.13.
                Double sum = CalcHelpers.addParsed(s[1], CalcHelpers.parsedTimes(s[0], 1.3333333333));
                bottomTipCount = CalcHelpers.multiply(sum, (Double.parseDouble(s[0]) * Double.parseDouble(s[0])) * 3.1415926535);
                altVolumeValue = CalcHelpers.multiply(CalcHelpers.addParsed(s[1], CalcHelpers.parsedTimes(s[0], 2.0)), Double.parseDouble(s[0]) * 6.283185307);
                updateConversions();
                break;
            }
            case 10: {
                // Shape 10: (a² + 2c²)·b·1.047197551061947; for a=1, b=3, c=1 that is 3·3·1.0472 =
                // 9.42.
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                bottomTipCount = CalcHelpers.multiply(ExportUtils.sum(square0, CalcHelpers.parsedTimes(s[2], Double.parseDouble(s[2]) * 2.0)),
                        Double.parseDouble(s[1]) * 1.047197551061947);
                updateConversions();
                break;
            }
            case 11: {
                // Shape 11: the volume is b·1.0471975511·(a² + c² + ac); for a=2, b=3, c=1 that is
                // 7·3.1416 = 21.99.
                Double product20 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[0]));
                Double square2 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[2]));
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                bottomTipCount = CalcHelpers.multiply(ExportUtils.sum(square0, square2 + product20), Double.parseDouble(s[1]) * 1.0471975511);
                Double squareAgain0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                Double squareAgain2 = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[2]));
                Double sum20 = CalcHelpers.addParsed(s[2], Double.parseDouble(s[0]));
                Double difference = CalcHelpers.subtractParsed(s[0], Double.parseDouble(s[2]));
                Double differenceSquared = CalcHelpers.multiply(difference, difference);
                String mass_result = CalcHelpers.appendAndClose(
                        ExportUtils.sum(differenceSquared, CalcHelpers.parsedTimes(s[1], Double.parseDouble(s[1]))),
                        new StringBuilder("sqrt("), ")");
                // Lateral term (a + c)·sqrt((a−c)² + b²); the second value is π·(lateral + a² +
                // c²). In the example 3·sqrt(10) = 9.49, plus 5, gives π·14.49 = 45.51.
                Double lateral = CalcHelpers.multiply(sum20, Double.valueOf(new ExpressionEvaluator(mass_result).calculate()));
                double squaresSum = squareAgain2 + squareAgain0;
                altVolumeValue = (lateral + squaresSum) * 3.1415926535;
                updateConversions();
                break;
            }
            case 12: {
                // Shape 12: appendParsed is called for a, e and c with "*", then d and ")" close
                // the text. The volume is (root + d·c + e·a)·b/3.
                StringBuilder builder = new StringBuilder("sqrt(");
                ViewUtils.appendParsed(s[0], builder, "*");
                ViewUtils.appendParsed(s[4], builder, "*");
                ViewUtils.appendParsed(s[2], builder, "*");
                String mass_result = builder.append(Double.parseDouble(s[3])).append(")").toString();
                Double root = new ExpressionEvaluator(mass_result).calculate();
                Double product40 = CalcHelpers.multiplyParsed(s[4], Double.parseDouble(s[0]));
                Double product32 = CalcHelpers.multiplyParsed(s[3], Double.parseDouble(s[2]));
                bottomTipCount = CalcHelpers.multiply(ExportUtils.sum(root, product32 + product40), CalcHelpers.parsedDividedBy(s[1], 3.0));
                updateConversions();
                break;
            }
            case 13: {
                // Shape 13: the volume is a²·b times 1.0471974464469116; the second value is
                // π·a·sqrt(a² + b²) + π·a². For a=3, b=4 that is 37.70, and 15π + 9π = 75.40.
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                bottomTipCount = CalcHelpers.multiplyParsed(s[1], square0 * 1.0471974464469116);
                Double squareAgain0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                Double square1 = CalcHelpers.multiplyParsed(s[1], Double.parseDouble(s[1]));
                String mass_result = "sqrt(" + squareAgain0 + "+" + square1 + ")";
                Double root = new ExpressionEvaluator(mass_result).calculate();
                Double baseArea = CalcHelpers.multiply(square0, 3.1415926535);
                altVolumeValue = ExportUtils.sum(CalcHelpers.multiply(root, CalcHelpers.parsedTimes(s[0], 3.1415926535)), baseArea);
                updateConversions();
                break;
            }
            case 14: {
                // Shape 14: a·b·c·0.333333; for 3, 4 and 5 that is 19.99998.
                bottomTipCount = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * (Double.parseDouble(s[0]) * 0.333333));
                updateConversions();
                break;
            }
            case 15: {
                // Shape 15: a is a diameter, so outerRadius is a/2. innerRadius comes from b and
                // outerRadius and is only used squared. The volume is π·c·(outer² − inner²); for
                // a=10, b=1, c=100 the radii 5 and 4 give π·100·9 = 2827.43.
                Double outerRadius = CalcHelpers.divideParsed(s[0], 2.0);
                Double innerRadius = CalcHelpers.subtractParsed(s[1], outerRadius);
                Double outerSquared = CalcHelpers.multiply(outerRadius, outerRadius);
                Double innerSquared = CalcHelpers.multiply(innerRadius, innerRadius);
                bottomTipCount = CalcHelpers.multiplyParsed(s[2], (outerSquared - innerSquared) * 3.1415926535);
                updateConversions();
                break;
            }
            case 16: {
                // Shape 16: a³ times 4.188789157469116 and a² times 12.566370614 (4π); for a=1
                // that is about 4.19 and 12.57.
                bottomTipCount = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]) * Double.parseDouble(s[0]), 4.188789157469116);
                altVolumeValue = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]), 12.566370614);
                updateConversions();
                break;
            }
            case 17: {
                // Shape 17: the volume is a²·b·4.1887902046 (4π/3); for a=2, b=1 that is 16.76.
                bottomTipCount = CalcHelpers.multiplyParsed(s[1], (Double.parseDouble(s[0]) * Double.parseDouble(s[0])) * 4.1887902046);
                Double square0 = CalcHelpers.multiplyParsed(s[0], Double.parseDouble(s[0]));
                // root is sqrt(1 − b²/a²) and ratio is root/(1 − root²). The text
                // "1.0+(ratio*(atanh(root)))" is evaluated and multiplied by 2π·a². A b larger
                // than a makes the value under the first root negative.
                String mass_result = CalcHelpers.appendAndClose(
                        1.0 - (CalcHelpers.parsedTimes(s[1], Double.parseDouble(s[1])) / square0),
                        new StringBuilder("sqrt("), ")");
                Double root = new ExpressionEvaluator(mass_result).calculate();
                Double ratio = ViewUtils.divideValues(root, 1.0 - root * root);
                String areaExpression = CalcHelpers.appendAndClose(root,
                        new StringBuilder("1.0+(").append(ratio).append("*(atanh("), ")))");
                altVolumeValue = CalcHelpers.multiply(new ExpressionEvaluator(areaExpression).calculate(), square0 * 6.283185307);
                updateConversions();
                break;
            }
            case 18: {
                // Shape 18: a³ times 2.094395112805309 and a² times 9.4247779605 (3π); for a=1
                // that is about 2.09 and 9.42.
                bottomTipCount = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]) * Double.parseDouble(s[0]), 2.094395112805309);
                altVolumeValue = CalcHelpers.multiplyParsedTwice(s[0], Double.parseDouble(s[0]), 9.4247779605);
                updateConversions();
                break;
            }
            case 19:
                calculateTorusValues();
                break;
            case 20:
                calculateSphereValues();
                break;
            case 21: {
                // Shape 21: a·b·c·0.16666666; for 3, 4 and 5 that is about 10.0.
                bottomTipCount = CalcHelpers.multiplyParsed(s[2], Double.parseDouble(s[1]) * (Double.parseDouble(s[0]) * 0.16666666));
                updateConversions();
                break;
            }
            case 22:
                calculateConeValues();
                break;
            case 23:
                calculateRectangularValues();
                break;
            case 24:
                calculateFrustumValues();
                break;
            case 25:
                calculateTetrahedronValues();
                break;
            case 26:
                calculateSphericalCapValues();
                break;
            case 27:
                computeCornerVolume();
                break;
            case 28:
                computeTriangularPrismVolume();
                break;
            case 29:
                computeEllipticalVolume();
                break;
            case 30:
                computeSquareBaseVolume();
                break;
            case 31:
                computeTrapezoidalPrismVolume();
                break;
            case 32:
                computeLProfileVolume();
                break;
            case 33:
                computeUnequalLProfileVolume();
                break;
            case 34:
                computeChannelVolume();
                break;
            case 35:
                computeIBeamVolume();
                break;
            case 36:
                computeUChannelVolume();
                break;
            case 37:
                computeCompositeVolume();
                break;
            case 38:
                computeHollowSphereVolume();
                break;
            case 39:
                computeHollowCylinderVolume2();
                break;
            case 40:
                computePrismVolume2();
                break;
            case 41:
                computeSphericalCapVolume();
                break;
            default:
                break;
        }

        // Focus returns to the first input with the cursor at its end, so the next keypress edits
        // it.
        inputs[0].requestFocus();
        EditText text = inputs[0];
        text.setSelection(text.length());

        keyboard.setVisibility(View.GONE);

        // The scroll animates to the result view's top over scrolling_speed_st milliseconds
        // (default 500).
        ObjectAnimator an = ObjectAnimator.ofInt(scrollView, "scrollY", scrollingTargetView.getTop());
        an.setDuration(prefs.getInt("scrolling_speed_st", 500));
        an.start();
    }
    public TextView priceUnitText;
    public EditText quantityInput;
    public RelativeLayout mainLayout;
    public ScrollView volResultScrollview;
    public TextView perimeterText;
    public TextView weightText;
    public TextView priceText;
    public boolean soundEnabled = false;
    public boolean vibrationEnabled = false;
    public boolean dayMode = true;
    // Number of input rows each volume shape uses
    public final int[] inputRowCounts = {
            2, 1, 3, 3, 4, 4, 2, 3, 3, 2, 3, 3, 5, 2, 3, 3, 1, 2, 1, 2, 2, 3, 3, 2, 3, 1, 2, 3, 4, 3, 2, 4, 4, 5, 4, 7, 4, 7, 2, 3, 5, 2
    };
    public final Spinner[] lengthUnitSpinners = lengthSpinners;
    public int volumeIndex = 0;
    public int weightIndex = 0;
    public int themeColor;
    public int activityNumber;
    public int favouriteButton1;

    /**
     * Builds the screen, and the order of steps matters. Views and aliases are assigned before
     * applyTheme, which tints them and wires their listeners. Spinner adapters are set before the
     * saved positions are selected. updateDisplay runs after materialIndex and densityIndex are
     * restored. showBottomTip comes last because it reads tintColors and enabledFlags from
     * applyTheme.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_volume);
        // Together with setShowSoftInputOnFocus(false) on
        // every field, this keeps the system keyboard away so the in-layout keyboardTable is the
        // only way to type.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // rootLayout and mainLayout are one view; the ad code pads it and checks isShown on it.
        rootLayout = mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);
        int i = 0;
        // Every preference read below comes from this one "userdata" file.
        preferences = prefs = getSharedPreferences("userdata", 0);
        // Ad setup runs only when alreadypurchased_st is false; on a purchased install adLoader
        // stays null.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(19));
            AdView ad = new AdView(this);
            adLoader = ad;
            ad.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder builder = CalcHelpers.addContainerView(adContainer, ad);
            AdRequest adLoaderRequest = new AdRequest(builder);
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive banner width is passed in dp as widthPixels / density, for example 1080
            // / 2.75 ≈ 392.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            adLoader.setAdSize(adSize);
            // Kept for applyBannerHeight, which compares it with the height already applied.
            adHeight = adSize.getHeightInPixels(this);
            // The banner is hidden but still takes its space in the layout
            // while the ad loads.
            adLoader.setVisibility(View.INVISIBLE);
            adLoader.loadAd(adLoaderRequest);
            adLoader.setAdListener(new VolumeAdCallback(this, 0));
            // The interstitial is preloaded only when no_adv_enabled_st is false.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder builder2 = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder2);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest, new VolumeAdListener2(this, 0));
            }
        }
        // Created once here and reused by every showAdBreak call.
        adBreakDialog = new Dialog(this);
        // Shared static flag in AppState, set to true each time this screen is created.
        AppState.degreeMode = true;
        commaSymbol = getResources().getString(R.string.comma);
        // Two names for one view; equal_button scrolls to it and applyTheme tints it.
        scrollingTargetView = anchorView = findViewById(R.id.result_scroll_view);
        scrollView = volResultScrollview = findViewById(R.id.srv_buttonconsist);
        areaUnitSpinner = findViewById(R.id.area_unit_spinner);
        materialText = findViewById(R.id.material_v_text);
        densityText = findViewById(R.id.density_v_text);
        priceLabelText = findViewById(R.id.price_v_text_2);
        quantityText = findViewById(R.id.qunatity_v_text);
        priceSpinner = findViewById(R.id.price_spinner);
        imageRow = findViewById(R.id.image_tbr);
        materialSpinner = findViewById(R.id.set_material_spinner);
        labelB = priceText = findViewById(R.id.price_v_text);
        amountResultView = findViewById(R.id.price_calculated_v_text);
        labelZ = priceUnitText = findViewById(R.id.price_unit_v_text);
        weightUnitSpinner = findViewById(R.id.weight_unit_spinner);
        volumeUnitSpinner = findViewById(R.id.volume_unit_spinner);
        densitySpinner = findViewById(R.id.density_spinner);
        lengthUnitSpinners[0] = findViewById(R.id.metric_unit_spinner_1);
        lengthUnitSpinners[1] = findViewById(R.id.metric_unit_spinner_2);
        lengthUnitSpinners[2] = findViewById(R.id.metric_unit_spinner_3);
        lengthUnitSpinners[3] = findViewById(R.id.metric_unit_spinner_4);
        lengthUnitSpinners[4] = findViewById(R.id.metric_unit_spinner_5);
        lengthUnitSpinners[5] = findViewById(R.id.metric_unit_spinner_6);
        lengthUnitSpinners[6] = findViewById(R.id.metric_unit_spinner_7);
        headerRow = findViewById(R.id.perimeter_table_row);
        keyboard = keyboardTable = findViewById(R.id.all_number_button);
        LinearLayout buttonLayout = findViewById(R.id.allbuttonlayout);
        keyboardTable.setVisibility(View.VISIBLE);
        areaImageView = findViewById(R.id.area_image_view);
        metricRows[0] = findViewById(R.id.metric_table_1);
        metricRows[1] = findViewById(R.id.metric_table_2);
        metricRows[2] = findViewById(R.id.metric_table_3);
        metricRows[3] = findViewById(R.id.metric_table_4);
        metricRows[4] = findViewById(R.id.metric_table_5);
        metricRows[5] = findViewById(R.id.metric_table_6);
        metricRows[6] = findViewById(R.id.metric_table_7);
        inputFields[0] = findViewById(R.id.metric_e_text_1);
        inputFields[1] = findViewById(R.id.metric_e_text_2);
        inputFields[2] = findViewById(R.id.metric_e_text_3);
        inputFields[3] = findViewById(R.id.metric_e_text_4);
        inputFields[4] = findViewById(R.id.metric_e_text_5);
        inputFields[5] = findViewById(R.id.metric_e_text_6);
        inputFields[6] = findViewById(R.id.metric_e_text_7);
        labelViews[0] = findViewById(R.id.metric_v_text_1);
        labelViews[1] = findViewById(R.id.metric_v_text_2);
        labelViews[2] = findViewById(R.id.metric_v_text_3);
        labelViews[3] = findViewById(R.id.metric_v_text_4);
        labelViews[4] = findViewById(R.id.metric_v_text_5);
        labelViews[5] = findViewById(R.id.metric_v_text_6);
        labelViews[6] = findViewById(R.id.metric_v_text_7);
        // These three lines create aliases: thirdInput is amountInput, firstInput is densityInput,
        // and secondInput, inputH and quantityInput are one field. equal_button uses the first
        // names and updateConversions the others.
        thirdInput = amountInput = findViewById(R.id.price_e_text);
        firstInput = densityInput = findViewById(R.id.density_e_text);
        secondInput = inputH = quantityInput = findViewById(R.id.quntity_e_text);
        densityInput.setShowSoftInputOnFocus(false);
        quantityInput.setShowSoftInputOnFocus(false);
        amountInput.setShowSoftInputOnFocus(false);
        areaText = findViewById(R.id.area_v_text);
        perimeterText = findViewById(R.id.perimeter_v_text);
        calculatedAreaText = findViewById(R.id.area_calculated_v_text);
        altVolumeResultView = findViewById(R.id.perimeter_calculated_v_text);
        labelX = weightText = findViewById(R.id.weight_v_text);
        calculatedWeightText = findViewById(R.id.weight_calculated_v_text);
        // darkTheme and dayMode hold the same dayornight_st value; when it is true the screen uses
        // black text on white backgrounds.
        darkTheme = dayMode = prefs.getBoolean("dayornight_st", false);
        // activeField (the theme index) must be set before applyTheme, which switches on it.
        activeField = themeColor = prefs.getInt("theme_color_store_st", 2);
        applyTheme();
        // Each spinner gets its own adapter from a string array, with a drop-down row layout
        // chosen by dayMode; all seven length spinners use volume_length_unit_value_text.
        ArrayAdapter load = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinnerArr4 = lengthUnitSpinners;
        Spinner spinner1 = spinnerArr4[0];
        spinner1.setAdapter(load);
        // With this activity registered, every spinner, including the setSelection calls further
        // down, reports through onItemSelected.
        lengthUnitSpinners[0].setOnItemSelectedListener(this);
        ArrayAdapter load2 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners = lengthUnitSpinners;
        Spinner spinner2 = spinners[1];
        spinner2.setAdapter(load2);
        spinners[1].setOnItemSelectedListener(this);
        ArrayAdapter load3 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners2 = lengthUnitSpinners;
        Spinner spinner3 = spinners2[2];
        spinner3.setAdapter(load3);
        spinners2[2].setOnItemSelectedListener(this);
        load = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners3 = lengthUnitSpinners;
        Spinner spinner4 = spinners3[3];
        spinner4.setAdapter(load);
        spinners3[3].setOnItemSelectedListener(this);
        load3 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners4 = lengthUnitSpinners;
        Spinner spinner5 = spinners4[4];
        spinner5.setAdapter(load3);
        spinners4[4].setOnItemSelectedListener(this);
        load2 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners5 = lengthUnitSpinners;
        Spinner spinner6 = spinners5[5];
        spinner6.setAdapter(load2);
        spinners5[5].setOnItemSelectedListener(this);
        load = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner[] spinners6 = lengthUnitSpinners;
        Spinner spinner7 = spinners6[6];
        spinner7.setAdapter(load);
        spinners6[6].setOnItemSelectedListener(this);
        // The density spinner's items come from density_value_text; its positions match the cases
        // in updateDisplay and updateConversions.
        load3 = ArrayAdapter.createFromResource(this, R.array.density_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner8 = densitySpinner;
        spinner8.setAdapter(load3);
        densitySpinner.setOnItemSelectedListener(this);
        load = ArrayAdapter.createFromResource(this, R.array.volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner9 = volumeUnitSpinner;
        spinner9.setAdapter(load);
        volumeUnitSpinner.setOnItemSelectedListener(this);
        load3 = ArrayAdapter.createFromResource(this, R.array.weight_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner10 = weightUnitSpinner;
        spinner10.setAdapter(load3);
        weightUnitSpinner.setOnItemSelectedListener(this);
        load3 = ArrayAdapter.createFromResource(this, R.array.material_list_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner11 = materialSpinner;
        spinner11.setAdapter(load3);
        materialSpinner.setOnItemSelectedListener(this);
        load2 = ArrayAdapter.createFromResource(this, R.array.surface_area_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner12 = areaUnitSpinner;
        spinner12.setAdapter(load2);
        areaUnitSpinner.setOnItemSelectedListener(this);
        ArrayAdapter load4 = ArrayAdapter.createFromResource(this, R.array.volume_price_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (dayMode) {
            load4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            load4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        Spinner spinner13 = priceSpinner;
        spinner13.setAdapter(load4);
        priceSpinner.setOnItemSelectedListener(this);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // animationStep and activityNumber both take activity_number_selected_st. The star icon is
        // filled when that value matches either favourite slot (defaults 233 and 198).
        animationStep = activityNumber = prefs.getInt("activity_number_selected_st", 0);
        favouriteButton1 = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = prefs.getInt("2_favourite_button_st", 198);
        if (favouriteButton1 == activityNumber || favouriteButton2 == activityNumber) {
            ImageView iv = findViewById(R.id.top_bar_button_2);
            iv.setImageResource(R.drawable.star_fill);
        }
        // With a purchase the top padding is 0. Otherwise a saved banner height is applied at
        // once, with the same params as applyBannerHeight, so the layout leaves room before the
        // banner loads.
        boolean alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            bannerHeight = 0.0f;
        } else if (!alreadyPurchased) {
            float pb = prefs.getFloat("banner_height_st", 0.0f);
            bannerHeight = pb;
            if (pb != 0.0f) {
                int paddingPx = Math.round(pb);
                mainLayout.setPadding(0, paddingPx, 0, 0);
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(-1, -1);
                layoutParams.weight = 1.15f;
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // 1 is TypedValue.COMPLEX_UNIT_DIP, so the margin is 5dp in pixels, truncated by
                // the int cast: 13 at density 2.75.
                int margin = (int) TypedValue.applyDimension(1, 5.0f, dm);
                layoutParams.setMargins(margin, 0, margin, margin);
                keyboardTable.setLayoutParams(layoutParams);
            }
        }
        boolean paddingPx2 = prefs.getBoolean("commaallow_st", true);
        autoFormat = paddingPx2;
        // The default 1 selects grouping in threes in formatWithSeparators.
        decimalPlaces = prefs.getInt("numberformat_st", 1);
        adsEnabled = soundEnabled = prefs.getBoolean("buttonsound_st", true);
        adsShown = vibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        // The shape index drives the picture and hints below, the row hiding and equal_button's
        // switch.
        Engineer_area_item_position = selectedArea = prefs.getInt("selected_area_st", 0);
        quantityInput.setHint(R.string.number_of_objects);
        // Picture and input hints for the selected shape
        switch (selectedArea) {
            case 0:
                areaImageView.setImageResource(R.drawable.volume_veration_0_texture);
                break;
            case 1:
                areaImageView.setImageResource(R.drawable.volume_veration_1_texture);
                break;
            case 2:
                areaImageView.setImageResource(R.drawable.volume_veration_2_texture_copy);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_width_hint);
                break;
            case 3:
                areaImageView.setImageResource(R.drawable.volume_veration_3_texture_copy);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_width_hint);
                break;
            case 4:
                areaImageView.setImageResource(R.drawable.volume_veration_4_texture_copy);
                break;
            case 5:
                areaImageView.setImageResource(R.drawable.volume_veration_5_texture_copy);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_thickness_hint);
                inputFields[3].setHint(R.string.volume_width_hint);
                break;
            case 6:
                areaImageView.setImageResource(R.drawable.volume_veration_6_texture);
                inputFields[0].setHint(R.string.volume_diameter_hint);
                inputFields[1].setHint(R.string.volume_length_hint);
                break;
            case 7:
                areaImageView.setImageResource(R.drawable.volume_veration_7_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 8:
                areaImageView.setImageResource(R.drawable.volume_veration_8_texture);
                // headerRow is hidden exactly for shapes 8, 10, 12, 14, 15, 21 to 24, 30, 38 and
                // 41, the ones whose formulas set no second value.
                headerRow.setVisibility(View.GONE);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_radius_hint);
                inputFields[2].setHint(R.string.volume_height_hint);
                break;
            case 9:
                areaImageView.setImageResource(R.drawable.volume_veration_9_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 10:
                areaImageView.setImageResource(R.drawable.volume_veration_10_texture);
                headerRow.setVisibility(View.GONE);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_radius_hint);
                break;
            case 11:
                areaImageView.setImageResource(R.drawable.volume_veration_11_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_radius_hint);
                break;
            case 12:
                areaImageView.setImageResource(R.drawable.volume_veration_12_texture);
                headerRow.setVisibility(View.GONE);
                break;
            case 13:
                areaImageView.setImageResource(R.drawable.volume_veration_13_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                break;
            case 14:
                areaImageView.setImageResource(R.drawable.volume_veration_14_texture);
                headerRow.setVisibility(View.GONE);
                inputFields[2].setHint(R.string.volume_height_hint);
                break;
            case 15:
                areaImageView.setImageResource(R.drawable.volume_veration_15_texture);
                headerRow.setVisibility(View.GONE);
                inputFields[0].setHint(R.string.volume_diameter_hint);
                inputFields[1].setHint(R.string.volume_thickness_hint);
                inputFields[2].setHint(R.string.volume_length_hint);
                break;
            case 16:
                areaImageView.setImageResource(R.drawable.volume_veration_16_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 17:
                areaImageView.setImageResource(R.drawable.volume_veration_17_texture_copy);
                break;
            case 18:
                areaImageView.setImageResource(R.drawable.volume_veration_18_texture_copy);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 19:
                areaImageView.setImageResource(R.drawable.volume_veration_19_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_radius_hint);
                break;
            case 20:
                areaImageView.setImageResource(R.drawable.volume_veration_20_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 21:
                areaImageView.setImageResource(R.drawable.volume_veration_21_texture_copy);
                headerRow.setVisibility(View.GONE);
                inputFields[0].setHint(R.string.volume_base_hint);
                inputFields[2].setHint(R.string.volume_height_hint);
                break;
            case 22:
                areaImageView.setImageResource(R.drawable.volume_veration_22_texture_copy);
                headerRow.setVisibility(View.GONE);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[1].setHint(R.string.volume_height_hint);
                inputFields[2].setHint(R.string.volume_width_hint);
                break;
            case 23:
                areaImageView.setImageResource(R.drawable.volume_veration_23_texture);
                headerRow.setVisibility(View.GONE);
                inputFields[1].setHint(R.string.volume_height_hint);
                break;
            case 24:
                areaImageView.setImageResource(R.drawable.volume_veration_24_texture);
                headerRow.setVisibility(View.GONE);
                inputFields[1].setHint(R.string.volume_height_hint);
                break;
            case 25:
                areaImageView.setImageResource(R.drawable.volume_veration_25_texture);
                break;
            case 26:
                areaImageView.setImageResource(R.drawable.volume_veration_26_texture);
                inputFields[0].setHint(R.string.volume_radius_hint);
                break;
            case 27:
                areaImageView.setImageResource(R.drawable.volume_veration_27_texture_copy);
                break;
            case 28:
                areaImageView.setImageResource(R.drawable.volume_veration_28_texture);
                break;
            case 29:
                areaImageView.setImageResource(R.drawable.volume_veration_29_texture);
                inputFields[2].setHint(R.string.volume_height_hint);
                break;
            case 30:
                areaImageView.setImageResource(R.drawable.volume_veration_30_texture);
                headerRow.setVisibility(View.GONE);
                inputFields[1].setHint(R.string.volume_height_hint);
                break;
            case 31:
                areaImageView.setImageResource(R.drawable.volume_veration_31_texture_copy);
                inputFields[0].setHint(R.string.volume_length_hint);
                inputFields[2].setHint(R.string.volume_height_hint);
                inputFields[3].setHint(R.string.volume_width_hint);
                break;
            case 32:
                areaImageView.setImageResource(R.drawable.volume_veration_32_texture);
                break;
            case 33:
                areaImageView.setImageResource(R.drawable.volume_veration_33_texture);
                break;
            case 34:
                areaImageView.setImageResource(R.drawable.volume_veration_34_texture);
                break;
            case 35:
                areaImageView.setImageResource(R.drawable.volume_veration_35_texture);
                break;
            case 36:
                areaImageView.setImageResource(R.drawable.volume_veration_36_texture);
                break;
            case 37:
                areaImageView.setImageResource(R.drawable.volume_veration_37_texture);
                break;
            case 38:
                areaImageView.setImageResource(R.drawable.volume_veration_38_texture);
                headerRow.setVisibility(View.GONE);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_radius_hint);
                break;
            case 39:
                areaImageView.setImageResource(R.drawable.volume_veration_39_texture);
                break;
            case 40:
                areaImageView.setImageResource(R.drawable.volume_veration_40_texture);
                break;
            case 41:
                areaImageView.setImageResource(R.drawable.volume_veration_41_texture);
                headerRow.setVisibility(View.GONE);
                inputFields[0].setHint(R.string.volume_radius_hint);
                inputFields[1].setHint(R.string.volume_radius_hint);
                break;
        }
        // All seven length spinners start at the saved position of the first (default 2), since
        // that is the only length position stored.
        int savedIdx1 = prefs.getInt("volume_length_unit_spinner_id_0_st", 2);
        lengthIndices[0] = savedIdx1;
        Spinner[] spinners7 = lengthUnitSpinners;
        spinners7[0].setSelection(savedIdx1);
        spinners7[1].setSelection(lengthIndices[0]);
        spinners7[2].setSelection(lengthIndices[0]);
        spinners7[3].setSelection(lengthIndices[0]);
        spinners7[4].setSelection(lengthIndices[0]);
        spinners7[5].setSelection(lengthIndices[0]);
        spinners7[6].setSelection(lengthIndices[0]);
        int savedIdx2 = prefs.getInt("density_spinner_id_st", 0);
        densityIndex = savedIdx2;
        densitySpinner.setSelection(savedIdx2);
        // volumeIndex and weightIndex are filled here, but updateConversions reads volumeUnitIndex
        // and weightUnitIndex, which onItemSelected sets from the spinners.
        int savedIdx3 = prefs.getInt("volume_unit_spinner_id_st", 2);
        volumeIndex = savedIdx3;
        volumeUnitSpinner.setSelection(savedIdx3);
        int savedIdx4 = prefs.getInt("weight_unit_spinner_id_st", 2);
        weightIndex = savedIdx4;
        weightUnitSpinner.setSelection(savedIdx4);
        // Default material position 15, whose table density is 7.85.
        int savedIdx5 = prefs.getInt("set_material_spinner_id_st", 15);
        materialIndex = savedIdx5;
        materialSpinner.setSelection(savedIdx5);
        int savedIdx6 = prefs.getInt("volume_area_unit_spinner_id_st", 2);
        areaUnitIndex = savedIdx6;
        areaUnitSpinner.setSelection(savedIdx6);
        int savedIdx7 = prefs.getInt("volume_price_unit_spinner_id_st", 2);
        priceUnitIndex = savedIdx7;
        priceSpinner.setSelection(savedIdx7);
        // Runs with materialIndex and densityIndex just restored, so the density field matches
        // them before any spinner callback.
        updateDisplay();
        if (dayMode) {
            for (int i86 = 0; i86 < labelViews.length; i86++) {
                labelViews[i86].setTextColor(getResources().getColor(R.color.black));
            }
            for (int i87 = 0; i87 < inputFields.length; i87++) {
                inputFields[i87].setTextColor(getResources().getColor(R.color.black));
                inputFields[i87].setBackgroundResource(R.color.theme_white_1);
                inputFields[i87].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                inputFields[i87].setShowSoftInputOnFocus(false);
            }
            areaText.setTextColor(getResources().getColor(R.color.black));
            perimeterText.setTextColor(getResources().getColor(R.color.black));
            calculatedAreaText.setTextColor(getResources().getColor(R.color.black));
            altVolumeResultView.setTextColor(getResources().getColor(R.color.black));
            calculatedAreaText.setBackgroundResource(R.color.theme_white_1);
            altVolumeResultView.setBackgroundResource(R.color.theme_white_1);
        }
        // Hide the input rows the selected shape does not use
        for (int row = 0; row < metricRows.length; row++) {
            if (row > inputRowCounts[selectedArea] - 1) {
                metricRows[row].setVisibility(View.GONE);
            }
        }
        for (int m = 0; m < inputFields.length; m++) {
            inputFields[m].setShowSoftInputOnFocus(false);
        }
        // Each field gets a FocusTouchListener carrying its index and mode 14; the counter i was
        // set to 0 near the top of the method.
        while (i < inputFields.length) {
            inputFields[i].setOnTouchListener(new FocusTouchListener(this, i, 14));
            i++;
        }
        // The extra fields use VolumeTouchListener modes 3, 4 and 5.
        densityInput.setOnTouchListener(new VolumeTouchListener(this, 3));
        quantityInput.setOnTouchListener(new VolumeTouchListener(this, 4));
        amountInput.setOnTouchListener(new VolumeTouchListener(this, 5));
        showBottomTip();
        // Back presses go to BackPressCallback with mode 21, registered as enabled.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 21));
    }

    // Indices for tracking spinner state
    public int materialIndex = 0;

    /**
     * Called for any of the thirteen spinners. It does not check which one changed: it rereads
     * every spinner, saves the positions and clears all results, so a unit change needs a new
     * equals press. Nothing happens while the spinner has no first child view.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // getChildAt(0) is the view showing the current choice; it is restyled to 18sp, centred,
        // and made black or white according to darkTheme.
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(18f);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            if (this.darkTheme) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!this.darkTheme) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            SharedPreferences.Editor editor = this.prefs.edit();
            int lengthSpinnerId = this.lengthIndices[0];
            int selectedLengthSpinnerId = (int) this.lengthSpinners[0].getSelectedItemId();
            // lengthIndices[0] still holds the first length spinner's previous position. If that
            // position changed, the other six spinners move to match, so one choice sets every
            // unit: moving from 2 to 4 puts spinners 1 to 6 at 4.
            if (lengthSpinnerId != selectedLengthSpinnerId) {
                this.lengthSpinners[1].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[2].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[3].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[4].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[5].setSelection(selectedLengthSpinnerId);
                this.lengthSpinners[6].setSelection(selectedLengthSpinnerId);
            }
            // With ArrayAdapter, getSelectedItemId returns the position, because the adapter
            // reports each item's position as its id.
            this.lengthIndices[0] = (int) this.lengthSpinners[0].getSelectedItemId();
            this.lengthIndices[1] = (int) this.lengthSpinners[1].getSelectedItemId();
            this.lengthIndices[2] = (int) this.lengthSpinners[2].getSelectedItemId();
            this.lengthIndices[3] = (int) this.lengthSpinners[3].getSelectedItemId();
            this.lengthIndices[4] = (int) this.lengthSpinners[4].getSelectedItemId();
            this.lengthIndices[5] = (int) this.lengthSpinners[5].getSelectedItemId();
            this.lengthIndices[6] = (int) this.lengthSpinners[6].getSelectedItemId();
            this.densityIndex = (int) this.densitySpinner.getSelectedItemId();
            this.volumeUnitIndex = (int) this.volumeUnitSpinner.getSelectedItemId();
            this.weightUnitIndex = (int) this.weightUnitSpinner.getSelectedItemId();
            this.materialIndex = (int) this.materialSpinner.getSelectedItemId();
            this.priceUnitIndex = (int) this.priceSpinner.getSelectedItemId();
            this.areaUnitIndex = (int) this.areaUnitSpinner.getSelectedItemId();
            // These material positions are not kept: the choice falls back to 0, the typed-density
            // entry, and 0 is what gets saved.
            if (this.materialIndex == 1 || this.materialIndex == 21 || this.materialIndex == 45 || this.materialIndex == 66 || this.materialIndex == 80 || this.materialIndex == 100) {
                this.materialIndex = 0;
                this.materialSpinner.setSelection(0);
            }
            // Only the first length spinner's position is saved; onCreate applies it to all seven.
            editor.putInt("volume_length_unit_spinner_id_0_st", this.lengthIndices[0]);
            editor.putInt("volume_unit_spinner_id_st", this.volumeUnitIndex);
            editor.putInt("density_spinner_id_st", this.densityIndex);
            editor.putInt("weight_unit_spinner_id_st", this.weightUnitIndex);
            editor.putInt("set_material_spinner_id_st", this.materialIndex);
            editor.putInt("volume_price_unit_spinner_id_st", this.priceUnitIndex);
            editor.putInt("volume_area_unit_spinner_id_st", this.areaUnitIndex);
            editor.apply();
            // The results are cleared because they were computed with the earlier units.
            this.calculatedAreaText.setText("");
            this.altVolumeResultView.setText("");
            this.calculatedWeightText.setText("");
            this.amountResultView.setText("");
            // The density field is refilled for the new material or density unit, and the cursor
            // is placed at its end.
            updateDisplay();
            this.densityInput.setSelection(this.densityInput.length());
        }
    }

    /**
     * Opens the favourite-actions sheet: two options handled by VolumeShareListener modes 0 and 1,
     * tinted with the accent colors, and a rotating animation. Its counter is kept in
     * favourite_setup_random_anim_st the same way showAdBreak keeps its own.
     */
    public void open_fav_bottom_dialog(final View view) {
        playClickFeedback();
        Dialog fav_bottom_dialog = new Dialog(this);
        fav_bottom_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fav_bottom_dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout fav_bottom_setup_linear_layout = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView fav_bottom_setup_reset_0 = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView fav_bottom_setup_reset_1 = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView fav_bottom_setup_reset_2 = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView fav_bottom_setup_reset_title = fav_bottom_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View fav_setup_view = fav_bottom_dialog.findViewById(R.id.favourite_setup_view);

        // Set background tint lists
        fav_bottom_setup_reset_1.setBackgroundTintList(this.tintColors[2]);
        fav_bottom_setup_reset_2.setBackgroundTintList(this.tintColors[2]);
        fav_bottom_setup_reset_title.setBackgroundTintList(this.tintColors[1]);
        fav_setup_view.setBackgroundTintList(this.tintColors[1]);

        if (this.darkTheme) {
            getResources().getColor(R.color.black);
            fav_bottom_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            fav_bottom_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList primary_dark_tint_color = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (this.enabledFlags[0]) {
                fav_bottom_setup_reset_title.setTextColor(primary_dark_tint_color);
            }
            if (this.enabledFlags[1]) {
                fav_bottom_setup_reset_1.setTextColor(primary_dark_tint_color);
                fav_bottom_setup_reset_2.setTextColor(primary_dark_tint_color);
            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList primary_tint_color = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList primary_dark_tint_color = ActivityHelpers.volumeColorStates(this, R.color.white);
            // In this mode the option texts are white where the flag is true and black where it is
            // false.
            if (this.enabledFlags[0]) {
                fav_bottom_setup_reset_title.setTextColor(primary_dark_tint_color);
            } else {
                fav_bottom_setup_reset_title.setTextColor(primary_tint_color);
            }
            if (this.enabledFlags[1]) {
                fav_bottom_setup_reset_2.setTextColor(primary_dark_tint_color);
                fav_bottom_setup_reset_1.setTextColor(primary_dark_tint_color);
            } else {
                fav_bottom_setup_reset_2.setTextColor(primary_tint_color);
                fav_bottom_setup_reset_1.setTextColor(primary_tint_color);
            }
        }

        fav_bottom_setup_reset_1.setOnClickListener(new VolumeShareListener(this, fav_bottom_dialog, 0));

        fav_bottom_setup_reset_2.setOnClickListener(new VolumeShareListener(this, fav_bottom_dialog, 1));

        //*************************** LOTTIE ANIMATION **********************************************
        LottieAnimationView favourite_lottie_anim = fav_bottom_dialog.findViewById(R.id.favourite_lottie_anim);
        int favourite_setup_random_anim_st = this.prefs.getInt("favourite_setup_random_anim_st", 0);
        favourite_setup_random_anim_st++;
        // A stored 3 becomes 4 and wraps to 0, so the four animations are used in turn.
        if (favourite_setup_random_anim_st > 3) {
            favourite_setup_random_anim_st = 0;
        }
        ScreenHelpers.putIntAndApply(this.prefs, "favourite_setup_random_anim_st", favourite_setup_random_anim_st);
        switch (favourite_setup_random_anim_st) {
            case 0:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                break;
        }
        //**************************** Dialog Properties Settings with Animation****************************
        Window bottom_dialog_window = CalcHelpers.showDialogWindow(fav_bottom_dialog, -1, -2);
        CalcHelpers.setDialogBackground(0, bottom_dialog_window, fav_bottom_dialog).windowAnimations = R.style.DialogAnimation;
        fav_bottom_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens the share chooser with text, image and PDF options; each is a VolumeShareListener with
     * mode 2, 3 or 4 that receives the dialog.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog shareChoseDialog = new Dialog(this);
        shareChoseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareChoseDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout share_main_layout = shareChoseDialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = shareChoseDialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = shareChoseDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = shareChoseDialog.findViewById(R.id.pdf_share_layout);

        TextView choose_text = shareChoseDialog.findViewById(R.id.choose_text);
        TextView text_share_text = shareChoseDialog.findViewById(R.id.text_share_text);
        TextView image_share_text = shareChoseDialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = shareChoseDialog.findViewById(R.id.pdf_share_text);

        ImageView text_share_image = shareChoseDialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = shareChoseDialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = shareChoseDialog.findViewById(R.id.pdf_share_image);
        // Only the darkTheme mode retints the sheet; the other mode keeps the layout colors.
        if (darkTheme) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));
            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);
        }

        text_share_layout.setOnClickListener(new VolumeShareListener(this, shareChoseDialog, 2));

        image_share_layout.setOnClickListener(new VolumeShareListener(this, shareChoseDialog, 3));

        pdf_share_layout.setOnClickListener(new VolumeShareListener(this, shareChoseDialog, 4));

        shareChoseDialog.show();
        shareChoseDialog.getWindow().setLayout(-1, -2);
        //**************************** Dialog Properties Settings with Animation****************************
        CalcHelpers.setDialogBackground(0, shareChoseDialog.getWindow(), shareChoseDialog).windowAnimations = R.style.DialogAnimation;
        shareChoseDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Shape 19: r = (a − b)/2, the volume is b·2π²·r² and the second value b·4π²·r, with
     * 9.869604400525171 = π². For a=10, b=6: r = 2, and both come to 473.74.
     */
    public final void calculateTorusValues() {
        Double parseDouble = Double.valueOf(Double.parseDouble(inputValues[0]) - Double.parseDouble(inputValues[1])) / 2.0;
        Double multiplyBoxedDoubles = CalcHelpers.multiplyBoxedDoubles(parseDouble, parseDouble);
        Double valueOf = Double.valueOf(9.869604400525171d);
        double doubleValue = multiplyBoxedDoubles * (2.0d * valueOf);
        Double d = CalcHelpers.multiplyStringAsDouble(this.inputValues[1], doubleValue);
        this.bottomTipCount = d;
        double d2 = parseDouble;
        this.altVolumeValue = CalcHelpers.multiplyStringAsDouble(this.inputValues[1], valueOf * 4.0d * d2);

        updateConversions();
    }

    /**
     * Shape 20: addUp is 2a, so valueOf is (2a)²/8 = a²/2. With h the second value, the volume is
     * π·h·(h²/6 + a²/2) and the second value π/2·(2h² + 4a²). For a=3, h=2 that is 32.46 and
     * 69.12.
     */
    public final void calculateSphereValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]);
        Double addUp = CalcHelpers.addAsDouble(strArr[0], parseDouble);
        Double multiplyBoxedDoubles = CalcHelpers.multiplyBoxedDoubles(addUp, addUp);
        Double valueOf = Double.valueOf(multiplyBoxedDoubles.doubleValue() / 8.0d);
        Double multiplyStringAsDouble = CalcHelpers.multiplyStringAsDouble(this.inputValues[1], Double.parseDouble(this.inputValues[1]));
        // 3.1415926535 is π. The 1.5707963268 on the next line is π/2.
        this.bottomTipCount = CalcHelpers.multiplyBoxedDoubles(ExportUtils.sum(multiplyStringAsDouble.doubleValue() / 6.0d, valueOf), Double.parseDouble(this.inputValues[1]) * 3.1415926535d);
        this.altVolumeValue = Double.valueOf(CalcHelpers.multiplyBoxedDoubles(multiplyStringAsDouble, 2.0d).doubleValue() + multiplyBoxedDoubles.doubleValue()) * 1.5707963268d;
        updateConversions();
    }

    /**
     * Shape 22: a·b·c·0.333333, the same formula as shape 14.
     */
    public final void calculateConeValues() {
        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(this.inputValues[2], (Double.parseDouble(this.inputValues[1]) * ((Double.parseDouble(this.inputValues[0]) * 0.333333d))));
        updateConversions();
    }

    /**
     * Shape 23: a²·b·0.5735; for a=2, b=3 that is 6.88.
     */
    public final void calculateRectangularValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]);
        this.bottomTipCount = CalcHelpers.multiplyStringAsDouble(strArr[1], (parseDouble * Double.parseDouble(strArr[0])) * 0.5735d);
        updateConversions();
    }

    /**
     * Shape 24: (a² + a·c + c²)·b·0.5735; for a=2, b=3, c=1 that is 7·3·0.5735 = 12.04.
     */
    public final void calculateFrustumValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]);
        Double multiplyStringAsDouble = CalcHelpers.multiplyStringAsDouble(strArr[0], parseDouble);
        String[] strArr2 = this.inputValues;
        double parseDouble2 = Double.parseDouble(strArr2[2]);
        Double multiplyStringAsDouble2 = CalcHelpers.multiplyStringAsDouble(strArr2[2], parseDouble2);
        String[] strArr3 = this.inputValues;
        double parseDouble3 = Double.parseDouble(strArr3[0]);
        this.bottomTipCount = CalcHelpers.multiplyBoxedDoubles(ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(strArr3[2], parseDouble3), multiplyStringAsDouble2.doubleValue() + multiplyStringAsDouble.doubleValue()), Double.parseDouble(this.inputValues[1]) * 0.5735d);
        updateConversions();
    }

    /**
     * Shape 25: a³·0.11785113019 (√2/12) and a²·√3; for a=2 that is 0.943 and 6.93.
     */
    public final void calculateTetrahedronValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]) * Double.parseDouble(strArr[0]);
        this.bottomTipCount = CalcHelpers.multiplyStringChain(strArr[0], parseDouble, 0.11785113019d);
        this.altVolumeValue = CalcHelpers.multiplyStringChain(this.inputValues[0], Double.parseDouble(this.inputValues[0]), 1.7320508075d);
        updateConversions();
    }

    /**
     * Shape 26: the volume is π/2·a²·b; for a=2, b=3 that is 18.85.
     */
    public final void calculateSphericalCapValues() {
        String[] strArr = this.inputValues;
        double parseDouble = Double.parseDouble(strArr[0]);
        Double multiplyStringAsDouble = CalcHelpers.multiplyStringAsDouble(strArr[0], parseDouble);
        this.bottomTipCount = CalcHelpers.multiplyBoxedDoubles(multiplyStringAsDouble, Double.parseDouble(this.inputValues[1]) * 1.570796326d);
        // πa², the first term of the second value. The power term subtracts (4b² + a²)^1.5 from a³
        // and scales by a/b² and π/6. A b of 0 makes a/b² a division by zero, which in double
        // arithmetic yields an infinite or NaN value instead of an exception.
        Double multiplyBoxedDoubles = CalcHelpers.multiplyBoxedDoubles(multiplyStringAsDouble, 3.1415926535d);
        String[] strArr2 = this.inputValues;
        double parseDouble2 = Double.parseDouble(strArr2[0]) * Double.parseDouble(strArr2[0]);
        Double multiplyStringAsDouble2 = CalcHelpers.multiplyStringAsDouble(this.inputValues[0], parseDouble2);
        String[] strArr3 = this.inputValues;
        Double multiplyStringAsDouble3 = CalcHelpers.multiplyStringAsDouble(strArr3[1], Double.parseDouble(strArr3[1]));
        // The power term is evaluated as an expression string
        this.altVolumeValue = ExportUtils.sum(multiplyBoxedDoubles, ViewUtils.multiplyValues(CalcHelpers.subtractDoubles(multiplyStringAsDouble2, Double.valueOf(new ExpressionEvaluator(String.valueOf(ExportUtils.sum(CalcHelpers.multiplyBoxedDoubles(multiplyStringAsDouble3, 4.0d), multiplyStringAsDouble)) + "^(1.5)").evaluate())), Double.valueOf(Double.parseDouble(this.inputValues[0]) / multiplyStringAsDouble3.doubleValue()) * 0.52359877558d));
        updateConversions();
    }
    // layouts
    public RelativeLayout rootLayout;

    /**
     * Index of the last input field found focused. It keeps its old value when none of the seven
     * has focus, so keypad input goes to that field.
     */
    public int focusedIndex = 0;

    // Input fields
    public EditText inputH;

    // Results
    public TextView calculatedAreaText;

    /**
     * Volume from the shape formula; updateConversions scales it by the quantity in place.
     */
    public Double bottomTipCount = 0.0;
    /**
     * bottomTipCount converted to the volume unit and shown in calculatedAreaText.
     */
    public Double resultValue2 = 0.0;
    /**
     * altVolumeValue is the second result and altVolumeConverted its unit-converted copy;
     * densityValue and massValue are set by updateConversions.
     */
    public Double altVolumeValue = 0.0, altVolumeConverted = 0.0, densityValue = 0.0, massValue = 0.0;

    /**
     * Density per material position, in the order of material_list_text. Position 0 stands in for
     * the typed density, and updateDisplay multiplies entries by 1000 or 62.427961 for the other
     * density units.
     */
    public final Double[] densityTable = {
            1.0,
            1.0,
            2.702,
            8.73,
            8.73,
            8.96,
            8.9,
            7.15,
            19.3,
            7.13,
            11.35,
            1.738,
            13.534,
            10.22,
            8.9,
            7.85,
            4.5,
            7.31,
            2.2,
            7.13,
            6.51,
            1.0,
            2.5,
            2.4,
            2.5,
            1.44,
            2.0,
            1.92,
            1.7,
            0.6,
            1.75,
            1.7,
            1.6,
            1.7,
            7.85,
            0.7,
            2.322,
            1.01,
            2.6,
            2.7,
            2.6,
            2.6,
            1.4,
            1.68,
            2.483,
            1.0,
            0.48,
            0.5,
            0.74,
            0.52,
            0.45,
            0.43,
            0.45,
            0.45,
            0.7,
            0.74,
            0.66,
            0.98,
            0.74,
            0.65,
            0.54,
            0.71,
            0.55,
            0.8,
            0.95,
            0.7,
            1.0,
            0.997,
            0.958,
            1.03,
            0.71,
            0.791,
            0.865,
            0.9,
            0.969,
            1.026,
            1.26,
            0.749,
            0.851,
            0.8,
            1.0,
            0.001205,
            0.0007171,
            0.001661,
            0.002489,
            0.002504,
            0.001842,
            0.001165,
            0.002994,
            0.001264,
            0.00126,
            0.0001664,
            0.0000899,
            0.000668,
            0.0007,
            0.001165,
            0.001331,
            0.001882,
            0.001748,
            0.002279,
            1.0,
            0.9168,
            1.506,
            2.600,
            2.860,
            2.800,
            5.510,
            3.930,
            1.410,
    };

    /**
     * Result of the storage check: true when no permission is needed or it was granted.
     */
    public boolean resultReady = false;
    /**
     * Theme index, the same value as themeColor, read from theme_color_store_st.
     */
    public int activeField  = 0;
    /**
     * [0] is the plain key tint, set only when darkTheme is true; [1] and [2] are the two accent
     * tints from applyTheme.
     */
    public final ColorStateList[] tintColors = new ColorStateList[3];
    /**
     * Int forms of the two accent colors, at indices 1 and 2.
     */
    public final int[] colorIndices          = new int[3];
    /**
     * Start true; applyTheme clears them for some theme and mode pairs, and they choose black text
     * on accent backgrounds.
     */
    public final boolean[] enabledFlags      = {true, true};

    /**
     * Same value as activityNumber.
     */
    public int animationStep     = 0;
    public int animationDelay    = 0;
    /**
     * Press animation length in milliseconds; applyTheme overwrites it from
     * scale_animation_speed_st.
     */
    public int animationDuration = 50;
    /**
     * Press scale; applyTheme overwrites it from scale_down_value_st.
     */
    public float animationScale  = 0.85f;

    /**
     * Sets resultReady. On API 28 and below it checks WRITE_EXTERNAL_STORAGE; when that is denied
     * (-1 is PERMISSION_DENIED) it asks with request code 100 and leaves resultReady false until
     * onRequestPermissionsResult. Newer APIs need no check.
     */
    public final void checkStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                resultReady = false;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                resultReady = true;
            }
        } else {
            resultReady = true;
        }
    }

    /**
     * Takes the first grant result whatever the request code; an empty result, as when the request
     * is interrupted, counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            resultReady = true;
        } else {
            resultReady = false;
        }
    }

    /**
     * Regroups every run of digits and points in a text with formatWithSeparators and leaves
     * operators in place. Old separators are removed first, so a field can be reformatted after
     * every keystroke. Example: "1,2345+6789.5" is stripped to "12345+6789.5" and becomes
     * "12,345+6,789.5".
     */
    public final String formatNumber(String text) {
        if (!autoFormat) {
            // A lone point becomes "0." as it does with separators on, so no parse sees ".".
            return text.equals(".") ? "0." : text;
        }

        StringBuilder result = new StringBuilder("");
        text = text.replace(commaSymbol, "");

        // Split into runs of number characters and runs of other characters
        for (String part : text.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])")) {
            if (part.matches("[0-9.]+")) {
                part = formatWithSeparators(part);
            } else if (part.matches("[0-9]+") && !part.contains(".")) {
                part = formatWithSeparators(part);
            }
            // Parts that are not numbers, such as operators, are appended unchanged.
            result.append(part);
        }

        return String.valueOf(result);
    }

    /**
     * Plays the click sound when adsEnabled is true and vibrates when adsShown is true; onCreate
     * reads both flags from settings.
     */
    public final void playClickFeedback() {
        if (adsEnabled) {
            // A new MediaPlayer is created on every press, and a task posted 200 ms later receives
            // that player.
            MediaPlayer clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            if (clickSound.isPlaying()) {
                clickSound.stop();
                clickSound.release();
                clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            clickSound.start();

            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, clickSound, 26), 200);
        }
        if (adsShown) {
            // 1 is HapticFeedbackConstants.VIRTUAL_KEY and 2 is FLAG_IGNORE_GLOBAL_SETTING, so the
            // feedback is not subject to the system-wide setting.
            rootLayout.performHapticFeedback(1, 2);
        }
    }

    /**
     * Inserts a key's text at the cursor of the focused field, reformats the whole field and
     * clears all results. The three extra fields are checked first; otherwise the text goes to the
     * last focused length field.
     */
    public final void insertIntoFocusedField(String value) {
        playClickFeedback();

        if (densityInput.isFocused() || inputH.isFocused() || amountInput.isFocused()) {
            if (densityInput.isFocused()) {
                String current = densityInput.getText().toString();
                int cursor = densityInput.getSelectionStart();
                // Example: "1,23" with the cursor at its end and value "4" gives "1,234" once
                // formatNumber regroups it. The cursor then moves to the end, even after typing in
                // the middle.
                densityInput.setText(String.format("%s%s%s", current.substring(0, cursor), value, current.substring(cursor)));
                densityInput.setText(formatNumber(densityInput.getText().toString()));
                densityInput.setSelection(densityInput.length());
                // Typing a density switches the material to position 0 and saves the text as
                // custom_density_st, which updateDisplay shows later.
                materialIndex = 0;
                materialSpinner.setSelection(materialIndex);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("custom_density_st", densityInput.getText().toString());
                editor.putInt("set_material_spinner_id_st", materialIndex);
                editor.apply();
            } else if (inputH.isFocused()) {
                String current = inputH.getText().toString();
                int cursor = inputH.getSelectionStart();
                inputH.setText(String.format("%s%s%s", current.substring(0, cursor), value, current.substring(cursor)));
                inputH.setText(formatNumber(inputH.getText().toString()));
                inputH.setSelection(inputH.length());
            } else {
                String current = amountInput.getText().toString();
                int cursor = amountInput.getSelectionStart();
                amountInput.setText(String.format("%s%s%s", current.substring(0, cursor), value, current.substring(cursor)));
                amountInput.setText(formatNumber(amountInput.getText().toString()));
                amountInput.setSelection(amountInput.length());
            }
        } else {
            // This loop only records which of the seven fields has focus; the insertion happens
            // after it has passed every field.
            int i = 0;

            while (true) {
                EditText[] fields = inputFields;
                if (i < fields.length) {
                    if (fields[i].isFocused()) {
                        focusedIndex = i;
                    }

                    ++i;
                    continue;
                }

                String txt = fields[focusedIndex].getText().toString();
                int idx = inputFields[focusedIndex].getSelectionStart();
                inputFields[focusedIndex].setText(String.format("%s%s%s", txt.substring(0, idx), value, txt.substring(idx)));
                inputFields[focusedIndex].setText(formatNumber(inputFields[focusedIndex].getText().toString()));
                inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
                break;
            }
        }

        calculatedAreaText.setText("");
        altVolumeResultView.setText("");
        calculatedWeightText.setText("");
        amountResultView.setText("");
    }

    /**
     * Clears quantity, price, all seven inputs and every result, then focuses the first input; the
     * density field keeps its text.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();

        inputH.setText("");
        amountInput.setText("");
        calculatedWeightText.setText("");
        amountResultView.setText("");

        int i = 0;

        while (i < inputFields.length) {
            inputFields[i].setText("");
            ++i;
        }

        inputFields[0].requestFocus();
        calculatedAreaText.setText("");
        altVolumeResultView.setText("");
    }

    /**
     * Without a purchase the ad break is tried first; when showAdBreak returns true, this method
     * does not start MainActivity itself.
     */
    public void back_button(View view) {
        playClickFeedback();

        prefs = getSharedPreferences("userdata", 0);

        if (prefs.getBoolean("alreadypurchased_st", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (!showAdBreak()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Deletes the character before the cursor in the focused field, reformats the field, moves the
     * cursor to the end and clears the results. With the cursor at 0 nothing is deleted, but the
     * text is still reformatted.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        if (densityInput.isFocused() || inputH.isFocused() || amountInput.isFocused()) {
            EditText target;

            if (densityInput.isFocused()) {
                target = densityInput;
                int cursor = densityInput.getSelectionStart();
                int textLength = densityInput.getText().length();
                if (cursor != 0 && textLength != 0) {
                    ((SpannableStringBuilder) target.getText()).replace(cursor - 1, cursor, "");
                    densityInput.setText(target.getText());
                }

                // Example: deleting the "4" of "1,234" leaves "1,23", which becomes "123". Editing
                // the density also selects material 0 and saves the text, as typing does.
                densityInput.setText(formatNumber(densityInput.getText().toString()));
                materialIndex = 0;
                materialSpinner.setSelection(materialIndex);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("set_material_spinner_id_st", materialIndex);
                editor.putString("custom_density_st", densityInput.getText().toString());
                editor.apply();
            } else if (inputH.isFocused()) {
                target = inputH;
                int cursor = inputH.getSelectionStart();
                int textLength = inputH.getText().length();
                if (cursor != 0 && textLength != 0) {
                    ((SpannableStringBuilder) target.getText()).replace(cursor - 1, cursor, "");
                    inputH.setText(target.getText());
                }

                inputH.setText(formatNumber(inputH.getText().toString()));
            } else {
                target = amountInput;
                int cursor = amountInput.getSelectionStart();
                int textLength = amountInput.getText().length();
                if (cursor != 0 && textLength != 0) {
                    ((SpannableStringBuilder) target.getText()).replace(cursor - 1, cursor, "");
                    amountInput.setText(target.getText());
                }

                amountInput.setText(formatNumber(amountInput.getText().toString()));
            }

            target.setSelection(target.length());

        } else {
            int i = 0;

            // Same focus search as insertIntoFocusedField; the deletion happens once the loop has
            // passed every field.
            while (true) {
                EditText[] fields = inputFields;
                if (i >= fields.length) {
                    int idx = inputFields[focusedIndex].getSelectionStart();
                    EditText target = inputFields[focusedIndex];
                    int textLength = inputFields[focusedIndex].getText().length();
                    if (idx != 0 && textLength != 0) {
                        target = inputFields[focusedIndex];
                        ((SpannableStringBuilder) target.getText()).replace(idx - 1, idx, "");
                        inputFields[focusedIndex].setText(target.getText());
                    }

                    inputFields[focusedIndex].setText(formatNumber(inputFields[focusedIndex].getText().toString()));
                    target = inputFields[focusedIndex];
                    target.setSelection(target.length());
                    break;
                }

                if (fields[i].isFocused()) {
                    focusedIndex = i;
                }

                ++i;
            }
        }

        calculatedAreaText.setText("");
        altVolumeResultView.setText("");
        calculatedWeightText.setText("");
        amountResultView.setText("");
    }

    /**
     * The keypad handlers only pass a string resource to insertIntoFocusedField, which plays the
     * feedback itself.
     */
    public void dividebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.divideText));
    }

    public void dotbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.decimalText));
    }

    /**
     * Inserts doublezerotext in one step.
     */
    public void doublezerobutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.doublezerotext));
    }

    public void eightbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.eightText));
    }

    public void fivebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.fourText));
    }

    /**
     * Hides the keypad; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        keyboardTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.subtractText));
    }

    public void multiplybutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.multiplyText));
    }

    public void ninebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.nineText));
    }

    public void onebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.oneText));
    }

    /**
     * Opens the page named by R.string.devloperpage and finishes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.addText));
    }

    /**
     * Only plays the click feedback.
     */
    public void seconddiscount_button(View view) {
        playClickFeedback();
    }

    /**
     * Cycles the picture row through four heights; with a 300 px base the presses give 420, 600,
     * 240 and then 300 again.
     */
    public void set_image_size(View view) {
        playClickFeedback();

        if (!calculated) {
            // The base is captured once, on the first press, and reused later so the steps do not
            // compound.
            bannerPaddingPx = (float) imageRow.getHeight();
            calculated = true;
        }

        float targetHeight = bannerPaddingPx;
        TableRow.LayoutParams imageParams = new TableRow.LayoutParams();

        // Cycle the row height through 1.4x, 2x, 0.8x and the original height
        if (imageSizeState == 1) {
            targetHeight = bannerPaddingPx * 1.4f;
            imageSizeState = 2;
        } else if (imageSizeState == 2) {
            targetHeight = bannerPaddingPx * 2.0f;
            imageSizeState = 3;
        } else if (imageSizeState == 3) {
            targetHeight = bannerPaddingPx * 0.8f;
            imageSizeState = 0;
        } else if (imageSizeState == 0) {
            targetHeight = bannerPaddingPx;
            imageSizeState = 1;
        }

        // A fresh TableRow.LayoutParams carries only the new height; Math.round turns 1.4·301 =
        // 421.4 into 421.
        imageParams.height = Math.round(targetHeight);
        imageRow.setLayoutParams(imageParams);

        new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    public void sevenbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.sixText));
    }

    public void threebutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.twoText));
    }

    public void zerobutton_push(View view) {
        insertIntoFocusedField(getResources().getString(R.string.zeroText));
    }

    /**
     * Required by OnItemSelectedListener; losing a selection needs no action here.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
