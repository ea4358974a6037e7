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

import arith.DoubleOps;

import c4.e_2;
import c4.f_2;
import c4.i_2;

import app.base.m_2;

import expr.ExpressionEvaluator;

import o4.a_2;

import util.BannerAdListener;
import app.listeners.CalcHelpers;
import util.DoubleMath;
import util.InterstitialLoadCallback;

public class Engineer_volume extends m_2 implements AdapterView.OnItemSelectedListener {
    public static final int UNSET_VALUE;
    public TextView amountResultView;
    public TextView altVolumeResultView;
    public TextView calculatedAreaText;
    public TextView calculatedWeightText;
    public TextView materialText;
    public TextView quantityText;
    public EditText amountInput;
    public EditText densityInput;
    public EditText inputH;
    public Spinner materialSpinner;
    public Spinner priceSpinner;
    public Spinner densitySpinner;
    public Spinner areaUnitSpinner;
    public Spinner volumeUnitSpinner;
    public a_2 interstitialAd;
    public Spinner weightUnitSpinner;
    public FrameLayout adContainer;
    public i_2 adLoader;
    public RelativeLayout rootLayout;
    public Dialog adBreakDialog;
    public float bannerPaddingPx;
    public SharedPreferences prefs;
    public ScrollView scrollView;
    public View anchorView;
    public TableLayout keyboardTable;
    public TableRow imageRow;
    public TableRow headerRow;
    public TextView areaText;
    public TextView densityText;
    public TextView labelA;
    public TextView labelB;
    public ImageView areaImageView;
    public TextView labelX;
    public TextView labelZ;
    public TextView labelH;
    public boolean bannerLoaded = false;
    public float adHeight = 0.0F;
    public float bannerHeight = 0.0F;
    public int bannerRetryCount = 0;
    public boolean interstitialLoading = false;
    public int interstitialRetryCount = 0;
    public boolean adsEnabled = false;
    public boolean adsShown = false;
    public int decimalPlaces = 2;
    public boolean autoFormat = true;
    public boolean darkTheme = true;
    public int focusedIndex = 0;
    public int selectedArea = 0;
    public String commaSymbol = "";
    /**
     * Every shape input defaults to "0" so the compute methods can parse fields the user never
     * touched. Each entry must stay plain numeric text, because Double.parseDouble throws
     * NumberFormatException on an empty or non-numeric string.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * There are seven slots because the largest shape, the I-beam, reads inputValues[0] to
     * inputValues[6].
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null};
    public final TextView[] labelViews = {null, null, null, null, null, null, null};
    public final TableRow[] metricRows = {null, null, null, null, null, null, null};
    public final int[] inputPrecision = {2, 1, 3, 3, 4, 4, 2, 3, 3, 2, 3, 3, 5, 2, 3, 3, 1, 2, 1, 2, 2, 3, 3, 2, 3, 1, 2, 3, 4, 3,
            2, 4, 4, 5, 4, 7, 4, 7, 2, 3, 5, 2};
    public final Spinner[] lengthSpinners = {null, null, null, null, null, null, null};
    public int materialIndex = 0;
    public int densityIndex = 0;
    public final int[] lengthIndices = {0, 0, 0, 0, 0, 0, 0};
    public int priceUnitIndex = 0;
    public int volumeUnitIndex = 0;
    public int weightUnitIndex = 0;
    public int areaUnitIndex = 0;
    public boolean calculated = false;
    public int imageSizeState = 1;
    public Double resultValue1;
    public Double resultValue2;
    public Double altVolumeValue;
    public Double massValue;
    public Double densityValue;
    public Double altVolumeConverted;
    public final Double[] convertedValues;
    public boolean resultSelected;
    public int selectedResultIndex;
    public final ColorStateList[] keyTints;
    public final int[] keyColors;
    public final boolean[] keyPressed;
    public int keyTextColor;
    public int keyBackgroundColor;
    public int animationDuration;
    public float keyTextSize;

    static {
        UNSET_VALUE = 0;
    }

    // Scales the view from its current size around its centre, cancelling any running animation first
    public static void animateScale(Engineer_volume activity, View view, float toX, float toY) {
        Animation running = view.getAnimation();
        if (running != null && !running.hasEnded()) {
            running.cancel();
        }
        // The pivot is half the view's current width and height in its own coordinates. If the
        // view has not been laid out yet, both are 0 and the view scales from its top-left corner.
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;
        // The animation always starts at scale 1.0, the laid-out size, so a scale kept by an
        // earlier fillAfter animation is not carried over. The view jumps back to full size and
        // then scales to toX and toY.
        Animation animation = new ScaleAnimation(1.0F, toX, 1.0F, toY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        animation.setDuration(activity.animationDuration);
        // This keeps the final scale after the animation ends. Without it the view would snap back
        // to its layout size.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    // Requests an interstitial ad, at most 21 times and never while one is loading
    public static void loadInterstitialAd(Engineer_volume activity) {
        if (activity.rootLayout.isShown()) {
            int retries = activity.interstitialRetryCount;
            // The counter starts at 0 and the request is sent while it is at most 20, so there are
            // at most 21 attempts. It is never reset here.
            if (retries <= 20 && !activity.interstitialLoading) {
                activity.interstitialRetryCount = retries + 1;
                e_2 builder = new e_2();
                f_2 request = new f_2(builder);
                a_2.a(activity,
                        activity.getResources().getString(R.string.interstitialid), request,
                        new InterstitialLoadCallback(activity, 1));
            }
        }
    }

    // Pushes the layout below the banner once its measured height differs from the saved one
    public static void applyBannerHeight(Engineer_volume activity) {
        float savedHeight = activity.bannerHeight;
        float measuredHeight = activity.adHeight;
        // Padding, layout params and the saved preference change only when the measured banner
        // height differs. Repeated calls with the same height do nothing.
        if (savedHeight != measuredHeight) {
            activity.bannerHeight = measuredHeight;
            activity.rootLayout.setPadding(0, Math.round(measuredHeight), 0, 0);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight = 1.15F;
            // This converts 5dp to pixels, and the cast truncates. For example, at density 2.0 it
            // gives 10px, and at density 1.5 it gives 7px.
            int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F,
                    activity.getResources().getDisplayMetrics());
            params.setMargins(marginPx, 0, marginPx, marginPx);
            activity.keyboardTable.setLayoutParams(params);
            SharedPreferences.Editor editor = activity.prefs.edit();
            // The height is saved under "banner_height_st" so it can be reused on a later start.
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }

    // Requests a banner ad, at most 16 times and only until one has loaded
    public static void loadBannerAd(Engineer_volume activity) {
        if (activity.rootLayout.isShown()) {
            int retries = activity.bannerRetryCount;
            // The request is sent while the counter is at most 15, so there are at most 16
            // attempts.
            if (retries <= 15 && !activity.bannerLoaded) {
                activity.bannerRetryCount = retries + 1;
                e_2 builder = new e_2();
                f_2 request = new f_2(builder);
                // The banner view is hidden while the request is pending.
                activity.adLoader.setVisibility(View.INVISIBLE);
                activity.adLoader.a(request);
                activity.adLoader.setAdListener(new BannerAdListener(activity, 1));
            }
        }
    }

    /**
     * This is a right-triangle prism with legs b = values[1] and c = values[2] and length a =
     * values[0]. The volume is a·b·c/2. For example, a=10, b=3 and c=4 give a volume of 60.
     */
    public final void computeCornerVolume() {
        String[] values = inputValues;
        double halfA = Double.parseDouble(values[0]) * 0.5;
        double halfAB = Double.parseDouble(values[1]) * halfA;
        resultValue1 = CalcHelpers.multiplyStringAsDouble(values[2], halfAB);
        double b = Double.parseDouble(values[1]);
        Double bSquared = CalcHelpers.multiplyStringAsDouble(values[1], b);
        double c = Double.parseDouble(values[2]);
        Double cSquared = CalcHelpers.multiplyStringAsDouble(values[2], c);
        // The hypotenuse is sqrt(b² + c²). The squared values reach the evaluator as Double text.
        // With b=3 and c=4 this gives 5.
        Double hypotenuse = new ExpressionEvaluator("sqrt(" + bSquared + "+" + cSquared + ")").evaluate();
        double bSide = Double.parseDouble(values[1]);
        Double lateral = CalcHelpers.multiplyBoxedDoubles(
                DoubleOps.add(hypotenuse, Double.parseDouble(values[2]) + bSide), Double.parseDouble(values[0]));
        double bEnd = Double.parseDouble(values[1]);
        // This adds the side faces (hyp + b + c)·a to the two triangular ends, b·c in total. With
        // the numbers above that is 120 + 12 = 132.
        altVolumeValue = DoubleOps.add(lateral, CalcHelpers.multiplyAsDouble(values[2], bEnd));
        updateConversions();
    }

    // Triangular base from its three sides (Heron's formula), times the length
    public final void computeTriangularPrismVolume() {
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        double aPlusB = Double.parseDouble(values[1]) + a;
        Double perimeter = CalcHelpers.addStringAsDouble(values[2], aPlusB);
        // This is the semi-perimeter s. For sides 3, 4 and 5 it gives s = 6.
        Double semiPerimeter = perimeter / 2.0;
        double semi = semiPerimeter;
        Double semiMinusA = CalcHelpers.subtractStringAsDouble(values[0], semi);
        Double semiMinusB = CalcHelpers.subtractStringAsDouble(values[1], semi);
        Double semiMinusC = CalcHelpers.subtractStringAsDouble(values[2], semi);
        // The radicand is s(s−a)(s−b)(s−c). Sides that cannot form a triangle make it negative.
        // For sides 3, 4 and 5 it is 6·3·2·1 = 36, so the base area is 6.
        double partialProduct = semiMinusA * semi;
        String expression = CalcHelpers.wrapInBuilder(
                CalcHelpers.multiplyBoxedDoubles(semiMinusC, semiMinusB * partialProduct), new StringBuilder("sqrt("), ")");
        Double baseArea = new ExpressionEvaluator(expression).evaluate();
        resultValue1 = CalcHelpers.multiplyBoxedDoubles(baseArea, Double.parseDouble(values[3]));
        double lateral = DoubleMath.multiply(perimeter, Double.parseDouble(values[3]));
        // This sums the two base triangles and perimeter × length. For sides 3, 4 and 5 and length
        // 10 that is 6 + 6 + 120 = 132, while resultValue1 is 60.
        altVolumeValue = DoubleOps.add(baseArea, baseArea + lateral);
        updateConversions();
    }

    /**
     * This is an elliptic cylinder with semi-axes a = values[0] and b = values[1] and length c =
     * values[2]. The volume is π·a·b·c. For example, a=b=1 and c=2 give 2π ≈ 6.283.
     */
    public final void computeEllipticalVolume() {
        String[] values = inputValues;
        double piA = Double.parseDouble(values[0]) * 3.1415926535;
        double piAB = Double.parseDouble(values[1]) * piA;
        resultValue1 = CalcHelpers.multiplyStringAsDouble(values[2], piAB);
        double twoPiA = Double.parseDouble(values[0]) * 6.283185307;
        Double ends = CalcHelpers.multiplyStringAsDouble(values[1], twoPiA);
        double a = Double.parseDouble(values[0]);
        // The ellipse perimeter is taken as π(a+b), which is exact only when a equals b. For a=b=1
        // and c=2, altVolumeValue is 2π + 4π ≈ 18.85.
        double piSum = (Double.parseDouble(values[1]) + a) * 3.1415926535;
        altVolumeValue = DoubleOps.add(ends, CalcHelpers.multiplyAsDouble(values[2], piSum));
        updateConversions();
    }

    /**
     * The result is values[0]² × 0.6464 × values[1]. For example, 2 and 3 give 4 × 0.6464 × 3 =
     * 7.7568.
     */
    public final void computeSquareBaseVolume() {
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        double scaledSquare = (Double.parseDouble(values[0]) * a) * 0.6464;
        resultValue1 = CalcHelpers.multiplyStringAsDouble(values[1], scaledSquare);
        updateConversions();
    }

    /**
     * The base is a rectangle values[0]·values[2] plus one triangle of height values[2] over the
     * width difference, and it is multiplied by length values[3]. Only the surface part includes a
     * slanted side.
     */
    public final void computeTrapezoidalPrismVolume() {
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        Double rectangle = CalcHelpers.multiplyStringAsDouble(values[2], a);
        double rectangleValue = rectangle;
        Double rectangleVolume = CalcHelpers.multiplyStringAsDouble(values[3], rectangleValue);
        double b = Double.parseDouble(values[1]);
        Double difference = CalcHelpers.subtractStringAsDouble(values[0], b);
        double halfDifference = difference * 0.5;
        Double triangles = CalcHelpers.multiplyStringAsDouble(values[2], halfDifference);
        double trianglesValue = triangles;
        resultValue1 = DoubleOps.add(CalcHelpers.multiplyStringAsDouble(values[3], trianglesValue), rectangleVolume);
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
        // The width difference is squared here, so the order of the subtraction does not change
        // the slant length.
        double slant = new ExpressionEvaluator("sqrt(" + cSquared + "+" + differenceSquared + ")").evaluate();
        Double slantSides = CalcHelpers.multiplyStringAsDouble(values[3], slant);
        double twiceRectangleValue = twiceRectangle;
        double sum = twiceTriangles + twiceRectangleValue;
        double sumWithA = sideA + sum;
        double sumWithB = sideB + sumWithA;
        altVolumeValue = DoubleOps.add(slantSides, sideC + sumWithB);
        updateConversions();
    }

    /**
     * The cross-section is values[0]·values[2] plus values[0] times the difference with values[1].
     * The volume multiplies it by length values[3]. The surface is twice the section plus
     * 2·L·values[2] and 2·L·values[1].
     */
    public final void computeLProfileVolume() {
        String[] values = inputValues;
        double b = Double.parseDouble(values[1]);
        Double legArea = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.subtractStringAsDouble(values[0], b),
                Double.parseDouble(values[0]));
        double a = Double.parseDouble(values[0]);
        Double area = DoubleOps.add(CalcHelpers.multiplyStringAsDouble(values[2], a), legArea);
        double areaValue = area;
        resultValue1 = CalcHelpers.multiplyStringAsDouble(values[3], areaValue);
        Double twiceArea = CalcHelpers.multiplyBoxedDoubles(area, 2.0);
        double c = Double.parseDouble(values[2]);
        Double sidesC = CalcHelpers.multiplyStringAsDoubleScaled(values[3], c, 2.0);
        double bSide = Double.parseDouble(values[1]);
        Double sidesB = CalcHelpers.multiplyStringAsDoubleScaled(values[3], bSide, 2.0);
        double twiceAreaValue = twiceArea;
        altVolumeValue = DoubleOps.add(sidesB, sidesC + twiceAreaValue);
        updateConversions();
    }

    /**
     * The length here is values[4], and values[3] enters both the section and the leg difference.
     */
    public final void computeUnequalLProfileVolume() {
        String[] values = inputValues;
        double b = Double.parseDouble(values[1]);
        double legLength = CalcHelpers.subtractStringAsPrimitive(values[3], b);
        Double legArea = CalcHelpers.multiplyStringAsDouble(values[0], legLength);
        double c = Double.parseDouble(values[2]);
        Double area = DoubleOps.add(CalcHelpers.multiplyStringAsDouble(values[3], c), legArea);
        double areaValue = area;
        resultValue1 = CalcHelpers.multiplyStringAsDouble(values[4], areaValue);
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
     * The length is values[3]. The surface adds twice the section area to both outer faces and the
     * two inner faces.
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
        resultValue1 = CalcHelpers.multiplyStringAsDouble(values[3], areaValue);
        Double twiceArea = CalcHelpers.multiplyBoxedDoubles(area, 2.0);
        double aSide = Double.parseDouble(values[0]);
        Double sidesA = CalcHelpers.multiplyStringAsDoubleScaled(values[3], aSide, 2.0);
        double c = Double.parseDouble(values[2]);
        Double sidesC = CalcHelpers.multiplyStringAsDoubleScaled(values[3], c, 2.0);
        double aInner = Double.parseDouble(values[0]);
        double innerLength = CalcHelpers.subtractStringAsPrimitive(values[1], aInner);
        Double innerSides = CalcHelpers.multiplyStringAsDoubleScaled(values[3], innerLength, 2.0);
        double twiceAreaValue = twiceArea;
        double sum = sidesA + twiceAreaValue;
        altVolumeValue = DoubleOps.add(innerSides, sidesC + sum);
        updateConversions();
    }

    /**
     * Inputs are top width a, top thickness b, bottom thickness c, bottom width d, height h, web
     * thickness t and length L (values[0] to values[6]). For example, 10, 1, 1, 10, 12, 1 and 100
     * give a section of 10 + 10 + 10 = 30 and a volume of 3000.
     */
    public final void computeIBeamVolume() {
        String[] values = inputValues;
        double a = Double.parseDouble(values[0]);
        Double topFlange = CalcHelpers.multiplyStringAsDouble(values[1], a);
        double c = Double.parseDouble(values[2]);
        Double bottomFlange = CalcHelpers.multiplyStringAsDouble(values[3], c);
        double b = Double.parseDouble(values[1]);
        Double flangeThickness = CalcHelpers.addStringAsDouble(values[2], b);
        // The web height is h minus both flange thicknesses. It is negative when the flanges
        // together are thicker than h, and that lowers the area.
        double webHeight = Double.parseDouble(values[4]) - flangeThickness.doubleValue();
        Double web = CalcHelpers.multiplyStringAsDouble(values[5], webHeight);
        double topFlangeValue = topFlange;
        Double area = DoubleOps.add(web, bottomFlange + topFlangeValue);
        double areaValue = area;
        resultValue1 = CalcHelpers.multiplyStringAsDouble(values[6], areaValue);
        Double twiceArea = CalcHelpers.multiplyBoxedDoubles(area, 2.0);
        double aSide = Double.parseDouble(values[0]);
        Double sideA = CalcHelpers.multiplyStringAsDouble(values[6], aSide);
        double dSide = Double.parseDouble(values[3]);
        Double sideD = CalcHelpers.multiplyStringAsDouble(values[6], dSide);
        double height = Double.parseDouble(values[4]);
        // Both full-height outer faces count, giving 2·L·h.
        Double heightSides = Double.parseDouble(values[6]) * height * 2.0;
        double aOverhang = Double.parseDouble(values[0]);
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
     * The leg length is derived once and reused for both the section and the inner faces. The
     * length is values[3].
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
        resultValue1 = CalcHelpers.multiplyStringAsDouble(values[3], areaValue);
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
}
