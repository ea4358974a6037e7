/*
 * Computes tank capacity and filled volume for four tank shapes and drives the keypad-style input
 * screen around them. Each calculate method reads its dimensions as strings from inputValues and
 * stores total capacity in wall_thickness and filled volume in empty_volume_calculated. It then
 * stores their CalcHelpers.subtractFrom difference in tank_volume and calls displayResults, so the
 * fields must be set before that call. insertText puts typed characters into whichever field has
 * focus, regroups the digits through formatExpression and blanks the result views. Click sound and
 * haptic feedback, clearing, storage permission and back navigation make up the rest.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;
import helpers.DoubleMath;
import app.listeners.ShareScreenshotTask;

import arithmetic.DoubleSum;

import expression.ExpressionEvaluator;

import permissions.PermissionHelper;

/**
 * Registered as a Spinner selection listener, so onItemSelected and onNothingSelected belong to
 * this activity.
 */
public class Engineer_tank_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public TextView firstValueLabel;
    public TextView areaResultView;
    public EditText baseQuantityInput;
    public EditText secondInputField;
    public EditText thirdInputField;
    public RelativeLayout androidhive;
    public Spinner materialSpinner;
    public SharedPreferences prefs;
    public TextView firstResultView;
    public TextView emptyVolumeCalculatedText;
    public TextView secondResultView;
    /**
     * When true, playClickFeedback plays a click sound and a haptic pulse; both flags start off.
     */
    public boolean buttonSound = false;
    public boolean buttonVibration = false;
    /**
     * When false, formatExpression returns its input untouched and no digit grouping is applied.
     */
    public boolean commaAllowed = true;
    /**
     * Index into fieldInputs of the last focused entry; insertText keeps the old index when no
     * entry is focused, so input goes to the previous target.
     */
    public int id_fill_color_spinner = 0;
    /**
     * Grouping separator that formatExpression removes before regrouping digits.
     */
    public String usdc = "";

    /**
     * Dimension strings read by the calculate methods at indices 0 to 4; each read goes through
     * Double.parseDouble, so every slot must hold a plain number with no grouping separators, and
     * the "0" defaults keep unset slots parseable.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    public final EditText[] fieldInputs = new EditText[7];

    public int selectedMaterialIndex = 0;
    public int currentIndex = 1;
    /**
     * Despite its name, every calculate method stores the total tank capacity here.
     */
    public Double wall_thickness = 0.0;
    public Double tank_empty_weigh_calculated = 0.0;
    /**
     * Filled volume for the current fill level, written by each calculate method before
     * tank_volume is derived from it.
     */
    public Double empty_volume_calculated = 0.0;
    public Double imaginary_volume = 0.0;
    public Double tank_volume = 0.0;
    public Double first_uploaded_value = 0.0;
    public Double second_uploaded_value = 0.0;
    public Double third_uploaded_value = 0.0;


    public final Double[] categoryValues = {
            1.0, 1.0, 2.702, 8.730, 8.730, 8.960,
            8.900, 7.150, 19.300, 7.130, 11.350, 1.738,
            13.534, 10.220, 8.900, 7.850, 4.500, 7.310,
            2.200, 7.130, 6.510, 1.0, 2.500, 2.400,
            2.500, 1.440, 2.000, 1.920, 1.700, 0.600,
            1.750, 1.700, 1.600, 1.700, 7.850, 0.700,
            2.400, 1.010, 2.600, 2.700, 2.600, 2.600,
            1.400, 1.680, 2.483, 1.000, 0.480, 0.500,
            0.740, 0.520, 0.450, 0.430, 0.450, 0.450,
            0.7, 0.74, 0.66, 0.98, 0.74, 0.65, 0.54,
            0.710, 0.55, 0.800, 0.950, 0.700, 1.00,
            0.997, 0.958, 1.030, 0.710, 0.791, 0.865,
            0.900, 0.969, 1.026, 1.260, 0.749, 0.851,
            0.800, 1.000, 0.001205, 0.0007171, 0.001661,
            0.002489, 0.002504, 0.001842, 1.165e-3, 0.002994,
            0.001264, 1.26e-3, 1.664e-4, 8.99e-5, 6.68e-4,
            7.00e-4, 0.001165, 1.331e-3, 1.882e-3, 1.748e-3,
            2.279e-3, 1.000, 0.916800, 1.506, 2.6,
            2.86, 2.8, 5.51, 3.93, 1.41

    };

    public boolean isReady = false; // whether external storage can be written
    public int pendingAction = 0;
    /**
     * Three-slot tint arrays; the index range 0 to 2 is fixed by their length.
     */
    public final ColorStateList[] tint_fill_color_list = new ColorStateList[3];
    public final int[] tint_fill_color_list_set = new int[3];
    public final boolean[] tick_change_color = {true, true};
    public int favourite_1_fill_id = 0;
    public int favourite_2_fill_id = 0;
    public int animation_rule = 50;
    public float fillRatio = 0.85F;

    // Horizontal cylindrical (elliptical section) tank: total and filled volume
    public final void calculateHorizontalCylinder() {
        String[] values = inputValues;
        // Total capacity is values[0] × values[2] × values[1] × 0.785398163375, so values[1] and
        // values[2] act as the two cross-section axes. For example 3, 2 and 2 give 3 × 2 × 2 ×
        // 0.7854 ≈ 9.42.
        double ellipseFactor = Double.parseDouble(values[1]) * 0.785398163375;
        double crossSection = Double.parseDouble(values[2]) * ellipseFactor;
        wall_thickness = CalcHelpers.parsedTimes(values[0], crossSection);
        // Half of values[1] is the level where the filled part is exactly half. The comparison is
        // exact, so 0.9999 against a half-diameter of 1 takes the general segment branch.
        Double halfDiameter = CalcHelpers.parsedDividedBy(values[1], 2.0);
        double filledVolume;
        // General branch: the filled cross-section comes from the sqrt and arccos terms, which are
        // built as text like "sqrt(...)" and evaluated by ExpressionEvaluator rather than Math.
        if (Double.parseDouble(values[3]) != halfDiameter.doubleValue()) {
            double diameter = Double.parseDouble(values[1]);
            Double diameterSquared = CalcHelpers.parsedTimes(values[1], diameter);
            double fourHeight = Double.parseDouble(values[3]) * 4.0;
            Double rootTerm = CalcHelpers.subtractFrom(
                    DoubleMath.divideInto(diameterSquared, CalcHelpers.parsedTimesValue(values[3], fourHeight)),
                    Double.valueOf(CalcHelpers.parsedTimesValue(values[3], 4.0) / Double.parseDouble(values[1])));
            // The square-root argument is formatted into the expression string, so its value
            // passes through its text form before evaluation.
            Double root = new ExpressionEvaluator(CalcHelpers.appendWrapped(rootTerm, new StringBuilder("sqrt("), ")")).evaluate();
            // ratio is 1 − 2·values[3]/values[1]; a level of 0.5 with a diameter of 2 gives 1 −
            // 0.5 = 0.5, and that is the value handed to arccos below.
            Double ratio = 1.0 - Double.valueOf(CalcHelpers.parsedTimesValue(values[3], 2.0) / Double.parseDouble(values[1]));
            Double segmentFactor = CalcHelpers.subtractFrom(CalcHelpers.times(ratio, root),
                    Double.valueOf(new ExpressionEvaluator(CalcHelpers.appendWrapped(ratio, new StringBuilder("arccos("), ")")).evaluate()));
            double quarterDiameter = Double.parseDouble(values[1]) * 0.25;
            double segmentArea = DoubleMath.product(segmentFactor, CalcHelpers.parsedTimesValue(values[2], quarterDiameter));
            // Segment area is scaled by values[0] to turn it into a volume.
            filledVolume = Double.parseDouble(values[0]) * segmentArea;
            empty_volume_calculated = filledVolume;
        } else if (Double.parseDouble(values[3]) == halfDiameter.doubleValue()) {
            // Exactly half full: with the 9.42 example total this gives 4.71 without evaluating
            // any trigonometry.
            filledVolume = wall_thickness / 2.0;
            empty_volume_calculated = filledVolume;
        }
        double totalVolume = wall_thickness;
        // Both branches have set empty_volume_calculated by this point, so the difference and
        // displayResults always see this run's filled volume.
        tank_volume = CalcHelpers.subtractFrom(empty_volume_calculated, totalVolume);
        displayResults();
    }

    // Horizontal cylinder with a head: total and filled volume
    public final void calculateCapsuleTank() {
        String[] values = inputValues;
        // values[2] is the diameter, values[1] the cylinder length, values[0] the head depth and
        // values[3] the fill level.
        Double radius = CalcHelpers.parsedDividedBy(values[2], 2.0);
        Double radiusSquared = CalcHelpers.times(radius, radius);
        double radiusValue = radius;
        Double radiusCubed = CalcHelpers.times(radius, radius * radiusValue);
        // π r², so radius 1 and length 4 give a cylinder volume of about 12.57.
        double circleArea = radiusSquared * 3.1415926535;
        Double cylinderVolume = CalcHelpers.parsedTimes(values[1], circleArea);
        Double capsFilled = 0.0;
        double capBase;
        double capFactor;
        Double capsVolume;
        // A head depth exactly equal to the radius uses r³ × 2.0943951; radius 1 gives 2.094. Any
        // other depth uses r² × depth × 2.0943951, so a depth of 0.5 gives 1.047.
        if (radius.doubleValue() == Double.parseDouble(values[0])) {
            capBase = radiusCubed;
            capFactor = 2.094395103380531;
            capsVolume = capBase * capFactor;
        } else if (radius.doubleValue() == Double.parseDouble(values[0])) {
            capsVolume = capsFilled;
        } else {
            capFactor = 2.094395102123894 * Double.parseDouble(values[0]);
            capBase = radiusSquared;
            capsVolume = capBase * capFactor;
        }
        // Total capacity is the head volume plus the cylinder volume, e.g. 2.094 + 12.57 ≈ 14.66
        // for radius 1, length 4 and head depth 1.
        wall_thickness = DoubleSum.sum(capsVolume, cylinderVolume);
        Double cylinderFilled;
        // Off-centre levels use the circular segment: twice the arccos of the helper-built ratio
        // gives the angle, then (sin(angle) − angle) combined through subtractFrom, times r²/2,
        // times the length.
        if (Double.parseDouble(values[3]) != radius.doubleValue()) {
            double radiusValue2 = radius;
            Double cosine = DoubleMath.divideInto(radius, CalcHelpers.minusParsed(values[3], radiusValue2));
            Double angle = Double.valueOf(new ExpressionEvaluator(CalcHelpers.appendWrapped(cosine, new StringBuilder("arccos("), ")")).evaluate()) * 2.0;
            double segmentArea = DoubleMath.product(CalcHelpers.subtractFrom(
                    new ExpressionEvaluator(CalcHelpers.appendWrapped(angle, new StringBuilder("sin("), ")")).evaluate(), angle),
                    radiusSquared * 0.5);
            cylinderFilled = CalcHelpers.parsedTimes(values[1], segmentArea);
        } else {
            // Exactly at the radius, the filled cylinder is half its volume; with the example
            // above that is about 6.28.
            cylinderFilled = Double.parseDouble(values[3]) == radius.doubleValue()
                    ? Double.valueOf(cylinderVolume.doubleValue() / 2.0) : capsFilled;
        }
        double capFilledBase;
        // Filled head volume uses the same exact equality test on head depth as the total above,
        // so both pick matching formulas.
        if (radius.doubleValue() == Double.parseDouble(values[0])) {
            Double capHeightTerm = CalcHelpers.subtractFrom(CalcHelpers.parsedDividedBy(values[3], 3.0), radius);
            double heightTimesPi = Double.parseDouble(values[3]) * 3.1415926535;
            double heightSquaredPi = Double.parseDouble(values[3]) * heightTimesPi;
            capFilledBase = capHeightTerm * heightSquaredPi;
            capsFilled = Double.valueOf(capFilledBase) / 2.0;
        } else if (radius.doubleValue() != Double.parseDouble(values[0])) {
            Double threeRadius = CalcHelpers.times(radius, 3.0);
            // Non-equal head depth: (1 − h/(3r)) × depth × h² × π / 2. Radius 1, depth 0.5 and
            // level 1 give 0.667 × 1.571 / 2 ≈ 0.524.
            Double heightFactor = 1.0 - Double.valueOf(Double.parseDouble(values[3]) / threeRadius.doubleValue());
            double depthTimesPi = Double.parseDouble(values[0]) * 3.1415926535;
            double depthHeightPi = Double.parseDouble(values[3]) * depthTimesPi;
            double depthHeightSquaredPi = Double.parseDouble(values[3]) * depthHeightPi;
            capFilledBase = heightFactor * depthHeightSquaredPi;
            capsFilled = Double.valueOf(capFilledBase) / 2.0;
        }
        // Filled volume is the filled head part plus the filled cylinder part.
        empty_volume_calculated = DoubleSum.sum(capsFilled, cylinderFilled);
        double totalVolume = wall_thickness;
        tank_volume = CalcHelpers.subtractFrom(empty_volume_calculated, totalVolume);
        displayResults();
    }

    // Horizontal cylinder with two heads of their own depths: total and filled volume
    public final void calculateTwoCapTank() {
        String[] values = inputValues;
        // values[3] is the diameter, values[0] the cylinder length, values[1] and values[2] the
        // two head depths and values[4] the fill level.
        Double radius = CalcHelpers.parsedDividedBy(values[3], 2.0);
        Double radiusSquared = CalcHelpers.times(radius, radius);
        double radiusValue = radius;
        Double radiusCubed = CalcHelpers.times(radius, radius * radiusValue);
        double circleArea = radiusSquared * 3.1415926535;
        Double cylinderVolume = CalcHelpers.parsedTimes(values[0], circleArea);
        Double capsFilled = 0.0;
        // Each head picks its formula on its own depth, so one head can use r³ × 2.0943951 while
        // the other uses r² × depth × 2.0943951.
        Double secondCapVolume = radius.doubleValue() == Double.parseDouble(values[2])
                ? CalcHelpers.times(radiusCubed, 2.094395103380531)
                : radius.doubleValue() != Double.parseDouble(values[2])
                ? CalcHelpers.times(radiusSquared, Double.parseDouble(values[2]) * 2.094395102123894) : capsFilled;
        Double firstCapVolume = radius.doubleValue() == Double.parseDouble(values[1])
                ? CalcHelpers.times(radiusCubed, 2.094395103380531)
                : radius.doubleValue() != Double.parseDouble(values[1])
                ? CalcHelpers.times(radiusSquared, Double.parseDouble(values[1]) * 2.094395102123894) : capsFilled;
        double cylinderValue = cylinderVolume;
        // Total capacity is both heads plus the cylinder; radius 1, length 4 and depths 1 and 0.5
        // give 2.094 + 1.047 + 12.57 ≈ 15.71.
        wall_thickness = DoubleSum.sum(firstCapVolume, secondCapVolume + cylinderValue);
        Double cylinderFilled;
        // Same segment approach as calculateCapsuleTank, with values[4] as the level and values[0]
        // as the length.
        if (Double.parseDouble(values[4]) != radius.doubleValue()) {
            double radiusValue2 = radius;
            Double cosine = DoubleMath.divideInto(radius, CalcHelpers.minusParsed(values[4], radiusValue2));
            Double angle = Double.valueOf(new ExpressionEvaluator(CalcHelpers.appendWrapped(cosine, new StringBuilder("arccos("), ")")).evaluate()) * 2.0;
            double segmentArea = DoubleMath.product(CalcHelpers.subtractFrom(
                    new ExpressionEvaluator(CalcHelpers.appendWrapped(angle, new StringBuilder("sin("), ")")).evaluate(), angle),
                    radiusSquared * 0.5);
            cylinderFilled = CalcHelpers.parsedTimes(values[0], segmentArea);
        } else {
            cylinderFilled = Double.parseDouble(values[4]) == radius.doubleValue()
                    ? Double.valueOf(cylinderVolume.doubleValue() / 2.0) : capsFilled;
        }
        Double secondCapBase;
        Double secondCapFilled;
        // Filled part of the second head, using values[2] as its depth and the same level for both
        // heads.
        if (radius.doubleValue() == Double.parseDouble(values[2])) {
            Double capHeightTerm = CalcHelpers.subtractFrom(CalcHelpers.parsedDividedBy(values[4], 3.0), radius);
            double heightTimesPi = Double.parseDouble(values[4]) * 3.1415926535;
            secondCapBase = CalcHelpers.times(capHeightTerm, Double.parseDouble(values[4]) * heightTimesPi);
            secondCapFilled = secondCapBase / 2.0;
        } else if (radius.doubleValue() == Double.parseDouble(values[2])) {
            secondCapFilled = capsFilled;
        } else {
            Double threeRadius = CalcHelpers.times(radius, 3.0);
            Double heightFactor = 1.0 - Double.valueOf(Double.parseDouble(values[4]) / threeRadius.doubleValue());
            double depthTimesPi = Double.parseDouble(values[2]) * 3.1415926535;
            double depthHeightPi = Double.parseDouble(values[4]) * depthTimesPi;
            secondCapBase = CalcHelpers.times(heightFactor, Double.parseDouble(values[4]) * depthHeightPi);
            secondCapFilled = secondCapBase / 2.0;
        }
        double firstCapBase;
        // Filled part of the first head, using values[1]; its result is kept in capsFilled, which
        // is then summed with the second head and the cylinder.
        if (radius.doubleValue() == Double.parseDouble(values[1])) {
            Double capHeightTerm = CalcHelpers.subtractFrom(CalcHelpers.parsedDividedBy(values[4], 3.0), radius);
            double heightTimesPi = Double.parseDouble(values[4]) * 3.1415926535;
            double heightSquaredPi = Double.parseDouble(values[4]) * heightTimesPi;
            firstCapBase = capHeightTerm * heightSquaredPi;
            capsFilled = Double.valueOf(firstCapBase) / 2.0;
        } else if (radius.doubleValue() != Double.parseDouble(values[1])) {
            Double threeRadius = CalcHelpers.times(radius, 3.0);
            Double heightFactor = 1.0 - Double.valueOf(Double.parseDouble(values[4]) / threeRadius.doubleValue());
            double depthTimesPi = Double.parseDouble(values[1]) * 3.1415926535;
            double depthHeightPi = Double.parseDouble(values[4]) * depthTimesPi;
            double depthHeightSquaredPi = Double.parseDouble(values[4]) * depthHeightPi;
            firstCapBase = heightFactor * depthHeightSquaredPi;
            capsFilled = Double.valueOf(firstCapBase) / 2.0;
        }
        double cylinderFilledValue = cylinderFilled;
        // Filled volume is the first head plus the second head plus the filled cylinder.
        empty_volume_calculated = DoubleSum.sum(capsFilled, secondCapFilled + cylinderFilledValue);
        double totalVolume = wall_thickness;
        tank_volume = CalcHelpers.subtractFrom(empty_volume_calculated, totalVolume);
        displayResults();
    }

    // Rectangular tank with a pyramidal top: total and filled volume
    public final void calculateRectangularTank() {
        String[] values = inputValues;
        // values[0] is the width, values[1] the box height, values[2] the length, values[3] the
        // pyramid height and values[4] the fill level.
        double width = Double.parseDouble(values[0]);
        double baseArea = Double.parseDouble(values[1]) * width;
        Double boxVolume = CalcHelpers.parsedTimes(values[2], baseArea);
        double thirdWidth = Double.parseDouble(values[0]) * 0.333333333;
        double thirdBase = Double.parseDouble(values[2]) * thirdWidth;
        // Pyramid volume is values[3] × values[2] × values[0] × 0.333333333; width 2, length 3 and
        // pyramid height 3 give 6, and with box height 4 the box holds 24 for a total of 30.
        Double pyramidVolume = CalcHelpers.parsedTimes(values[3], thirdBase);
        wall_thickness = DoubleSum.sum(pyramidVolume, boxVolume);
        double filledVolume;
        // A level at or below the box height fills only the box, so a level of 2 in the example
        // gives 2 × 3 × 2 = 12.
        if (Double.parseDouble(values[4]) <= Double.parseDouble(values[1])) {
            double widthValue = Double.parseDouble(values[0]);
            double levelArea = Double.parseDouble(values[2]) * widthValue;
            filledVolume = Double.parseDouble(values[4]) * levelArea;
            empty_volume_calculated = filledVolume;
        } else if (Double.parseDouble(values[4]) > Double.parseDouble(values[1])) {
            // Above the box, the top width and length are scaled from the empty height above the
            // level, relative to the pyramid height values[3]. The filled pyramid part is then
            // added to the full box volume.
            Double halfWidth = CalcHelpers.parsedDividedBy(values[0], 2.0);
            double boxHeight = Double.parseDouble(values[1]);
            double totalHeight = Double.parseDouble(values[3]) + boxHeight;
            Double topWidth = Double.valueOf(DoubleMath.product(CalcHelpers.minusParsedBoxed(values[4], totalHeight),
                    halfWidth.doubleValue()) / Double.parseDouble(values[3])) * 2.0;
            Double halfLength = CalcHelpers.parsedDividedBy(values[2], 2.0);
            double boxHeight2 = Double.parseDouble(values[1]);
            double totalHeight2 = Double.parseDouble(values[3]) + boxHeight2;
            Double emptyHeight = CalcHelpers.minusParsedBoxed(values[4], totalHeight2);
            Double topLength = Double.valueOf(DoubleMath.product(emptyHeight, halfLength.doubleValue())
                    / Double.parseDouble(values[3])) * 2.0;
            double thirdTopWidth = topWidth * 0.3333333333;
            // Combines the small top pyramid with pyramidVolume through subtractFrom, so that only
            // the filled portion of the pyramid is added to the box.
            Double filledPyramid = CalcHelpers.subtractFrom(CalcHelpers.times(emptyHeight, topLength * thirdTopWidth), pyramidVolume);
            double boxValue = boxVolume;
            filledVolume = filledPyramid + boxValue;
            empty_volume_calculated = filledVolume;
        }
        double totalVolume = wall_thickness;
        tank_volume = CalcHelpers.subtractFrom(empty_volume_calculated, totalVolume);
        displayResults();
    }

    /**
     * isReady becomes true at once on newer SDKs or when the permission is held. Otherwise it
     * stays false while WRITE_EXTERNAL_STORAGE is requested, and request code 100 identifies the
     * reply.
     */
    public final void checkStoragePermission() {
        // For Android 9 (API 28) and below, request WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (PermissionHelper.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                isReady = false;
                PermissionHelper.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100
                );
            } else {
                isReady = true;
            }
        } else {
            isReady = true;
        }
    }

    /**
     * Splits the text into runs of digits and dots and runs of other characters, then regroups
     * each numeric run with applyGrouping. For example "12+3.5" splits into "12", "+" and "3.5",
     * and the "+" is copied unchanged.
     */
    public final String formatExpression(String inputExpression) {

        if (commaAllowed) {
            String result = "";


            //remove all commas first from expression
            inputExpression = inputExpression.replace(usdc, "");
            // The lookarounds split between a digit or dot and anything else without consuming
            // characters, so joining the pieces rebuilds the text; an empty input yields one empty
            // piece and returns "".
            String[] s = inputExpression.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            int length = s.length;
            StringBuilder string_builder = new StringBuilder("");
            for (int i = 0; i < s.length; i++) {

                if (s[i].matches("[0-9.]+")) {
                    string_builder.append(applyGrouping(s[i]));
                    result = String.valueOf(string_builder);
                } else if (s[i].matches("[0-9]+") && !s[i].contains(".")) {
                    string_builder.append(applyGrouping(s[i]));
                    result = String.valueOf(string_builder);
                } else {
                    string_builder.append(s[i]);
                    result = String.valueOf(string_builder);
                }
            }
            return result;

        } else {
            return inputExpression;
        }

    }

    public final void playClickFeedback() {
        if(buttonSound)
        {
            // A new MediaPlayer is created for every click. The player is handed to a
            // ShareScreenshotTask posted on the main looper 200 ms later, with the argument 21.
            MediaPlayer mp  = MediaPlayer.create(Engineer_tank_volume.this,R.raw.button_click_sound);
            if(mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(Engineer_tank_volume.this,R.raw.button_click_sound);
            }
            mp.start();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ShareScreenshotTask(Engineer_tank_volume.this,mp,21), 200L);
        }
        if(buttonVibration)
        {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic pulse fire even when system touch
            // feedback is off.
            androidhive.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public final void insertText(String value) {
        playClickFeedback();
        // The three named fields are checked first; when none has focus, the value goes to the
        // focused fieldInputs entry, the last focused one in array order winning.
        if (!baseQuantityInput.isFocused() && !secondInputField.isFocused() && !thirdInputField.isFocused()) {

            for (int i = 0; i < fieldInputs.length; i++) {
                if (fieldInputs[i].isFocused()) {
                    id_fill_color_spinner = i;
                }
            }

            // Get the current text and cursor position of the selected field
            String currentText = fieldInputs[id_fill_color_spinner].getText().toString();
            // Text is spliced at the selection start, then the whole field is regrouped. The
            // cursor is moved to the end because regrouping can shift character positions.
            int start = fieldInputs[id_fill_color_spinner].getSelectionStart();

            // Insert the new value at the cursor position
            String textBeforeCursor = currentText.substring(0, start);
            String textAfterCursor = currentText.substring(start);
            fieldInputs[id_fill_color_spinner].setText(String.format("%s%s%s", textBeforeCursor, value, textAfterCursor));
            fieldInputs[id_fill_color_spinner].setText(formatExpression(fieldInputs[id_fill_color_spinner].getText().toString()));
            fieldInputs[id_fill_color_spinner].setSelection(fieldInputs[id_fill_color_spinner].length());

        }
        else if (baseQuantityInput.isFocused()) {
            // Get the current text and cursor position of the selected field
            String currentText = baseQuantityInput.getText().toString();
            int start = baseQuantityInput.getSelectionStart();

            // Insert the new value at the cursor position
            String textBeforeCursor = currentText.substring(0, start);
            String textAfterCursor = currentText.substring(start);
            baseQuantityInput.setText(String.format("%s%s%s", textBeforeCursor, value, textAfterCursor));
            baseQuantityInput.setText(formatExpression(baseQuantityInput.getText().toString()));

            //Also set the cursor at the correct position after inserting the text
            baseQuantityInput.setSelection(baseQuantityInput.length());

            // Typing a custom value here resets the spinner to entry 0 and saves both the text and
            // spinner id 0 to prefs. apply writes them without blocking the UI thread.
            selectedMaterialIndex = 0;
            materialSpinner.setSelection(0);

            SharedPreferences.Editor mEditor_dense = prefs.edit();
            mEditor_dense.putString("custom_density_st", baseQuantityInput.getText().toString());
            mEditor_dense.putInt("set_material_spinner_id_st", 0);
            mEditor_dense.apply();

        }
        else if (secondInputField.isFocused()) {
            String currentText = secondInputField.getText().toString();
            int start = secondInputField.getSelectionStart();
            String textBeforeCursor = currentText.substring(0, start);
            String textAfterCursor = currentText.substring(start);
            secondInputField.setText(String.format("%s%s%s", textBeforeCursor, value, textAfterCursor));
            secondInputField.setText(formatExpression(secondInputField.getText().toString()));
            secondInputField.setSelection(secondInputField.length());
        }
        else {
            String currentText = thirdInputField.getText().toString();
            int start = thirdInputField.getSelectionStart();
            String textBeforeCursor = currentText.substring(0, start);
            String textAfterCursor = currentText.substring(start);
            thirdInputField.setText(String.format("%s%s%s", textBeforeCursor, value, textAfterCursor));
            thirdInputField.setText(formatExpression(thirdInputField.getText().toString()));
            thirdInputField.setSelection(thirdInputField.length());
        }
        // Results are blanked after every keystroke, so stale values never sit beside edited
        // inputs.
        firstResultView.setText("");
        secondResultView.setText("");
        firstValueLabel.setText("");
        areaResultView.setText("");
        emptyVolumeCalculatedText.setText("");
    }

    /**
     * Clears the result views, secondInputField, thirdInputField and every fieldInputs entry, then
     * moves focus to fieldInputs[0]; baseQuantityInput is not cleared.
     */
    public void allClrearbutton_push(View v) {
        playClickFeedback();

        secondInputField.setText("");
        thirdInputField.setText("");
        firstValueLabel.setText("");
        areaResultView.setText("");
        for (int i = 0; i < fieldInputs.length; i++) {
            fieldInputs[i].setText("");
        }
        fieldInputs[0].requestFocus();
        firstResultView.setText("");
        secondResultView.setText("");
        emptyVolumeCalculatedText.setText("");
    }

    public void back_button(View v){
        playClickFeedback();
        // Reloads prefs from "userdata"; when "alreadypurchased_st" is true it goes straight back
        // to MainActivity.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean boolalready_uses = prefs.getBoolean("alreadypurchased_st", false);

        if (boolalready_uses) {
            Intent intent_bmi_back = new Intent(Engineer_tank_volume.this, MainActivity.class);//up arrow on top
            startActivity(intent_bmi_back);
            finish();
        } else if (showInterstitialAd()) {
        } else {
            Intent intent_bmi_back = new Intent(Engineer_tank_volume.this, MainActivity.class);//up arrow on top
            startActivity(intent_bmi_back);
            finish();}
    }
}
