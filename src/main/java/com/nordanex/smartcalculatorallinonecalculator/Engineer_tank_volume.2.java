/*
 * Computes liquid volumes for tanks of several shapes and formats numbers and dates for display.
 * Each calculate method reads dimension strings from inputValues and parses them. It stores the
 * whole-shape volume in fillVolume and the volume from the bottom up to the liquid level in
 * totalTankVolume. It then derives containerVolume from those two and calls showResults, so all
 * three fields are set before that call. applyGrouping and trimDecimals turn number strings into
 * display text using digitGroupMode and commaSymbol, formatCurrentDate builds today's date in a
 * style stored in preferences, and updateDisplay writes a density into baseQuantityInput.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.widget.AdapterView;
import android.widget.EditText;

import app.base.BaseActivity;

import com.google.android.gms.internal.ads.pt0;

import common.CommonOps;

import app.listeners.CalcHelpers;
import helpers.MathOps;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * The calculators share their inputs and results only through the fields below, never through
 * parameters or return values.
 */
public class Engineer_tank_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public EditText baseQuantityInput;
    public SharedPreferences preferences;
    /**
     * The value 1 selects groups of three in applyGrouping; any other value, including this
     * default of 2, selects the two-digit grouping branch.
     */
    public int digitGroupMode = 2;
    /**
     * Inserted between digit groups by applyGrouping; the Step 3 trim there counts on it being one
     * character long.
     */
    public String commaSymbol = "";
    /**
     * Thirty input slots that all start at "0", so every Double.parseDouble below succeeds before
     * anything is typed; the calculators here read indices 0 to 4, and a non-numeric entry makes
     * parseDouble throw NumberFormatException.
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * The value 0 means the custom density stored in preferences; any other value indexes
     * categoryValues in updateDisplay.
     */
    public int selectedMaterialIndex = 0;
    /**
     * Density unit used by updateDisplay: 0 keeps the base value, 1 and 2 scale it, and any other
     * value leaves the text field unchanged.
     */
    public int densityId = 0;
    public int priceUnitId = 0;
    public int firstUnitIndex = 0;
    /**
     * Each calculate method sets this to the volume of the whole shape, whatever the liquid level
     * is.
     */
    public Double fillVolume;
    /**
     * Each calculate method sets this to the volume from the bottom up to the liquid level.
     */
    public Double totalTankVolume;
    /**
     * Each calculate method derives this last, through CalcHelpers.subtractFrom on the two fields
     * above, right before showResults.
     */
    public Double containerVolume;
    /**
     * Per-material densities indexed by selectedMaterialIndex; updateDisplay never reads index 0,
     * because that index uses the custom value.
     */
    public final Double[] categoryValues;

    // Pyramid: full volume from the three dimensions, partial volume scaled to the fill height
    public final void calculatePyramidVolume() {
        String[] values = inputValues;
        // Inputs are read as values[0] height, values[1] and values[2] base sides, and values[3]
        // liquid level; the full volume is height times both sides times the one-third factor.
        double widthThird = Double.parseDouble(values[2]) * 0.33333333;
        double baseThird = Double.parseDouble(values[1]) * widthThird;
        fillVolume = CalcHelpers.multiplyStringAsDouble(values[0], baseThird);
        double halfWidth = CalcHelpers.divideToDouble(values[2], 2.0);
        // The side at the level is half the side scaled by level over height and then doubled,
        // which is side times level over height; for side 3, level 3 and height 6 that gives 1.5.
        // A height of 0 divides a double by zero, giving Infinity or NaN instead of an exception.
        Double levelWidth = Double.valueOf(CalcHelpers.multiplyString(values[3], halfWidth) / Double.parseDouble(values[0])) * 2.0;
        double halfLength = CalcHelpers.divideToDouble(values[1], 2.0);
        Double levelLength = Double.valueOf(CalcHelpers.multiplyString(values[3], halfLength) / Double.parseDouble(values[0])) * 2.0;
        double levelWidthThird = levelWidth * 0.33333333;
        double levelBaseThird = levelLength * levelWidthThird;
        // The liquid forms a smaller pyramid of height values[3] over the scaled base, so its
        // volume equals the full volume times (level/height) cubed; a level at half the height
        // gives one eighth.
        totalTankVolume = CalcHelpers.multiplyStringAsDouble(values[3], levelBaseThird);
        double fillValue = fillVolume;
        containerVolume = CalcHelpers.subtractFrom(totalTankVolume, fillValue);
        showResults();
    }

    // Cylinder with a hemispherical or elliptical end at the bottom and at the top
    public final void calculateEllipticalEndsVolume() {
        String[] values = inputValues;
        // values[0] is halved into the radius; values[1] and values[3] are the bottom and top end
        // heights, values[2] the straight body height and values[4] the liquid level.
        Double radius = CalcHelpers.divideAsDouble(values[0], 2.0);
        Double radiusSquared = CalcHelpers.multiplyAsDouble(radius, radius);
        double radiusValue = radius;
        Double radiusCubed = CalcHelpers.multiplyAsDouble(radius, radius * radiusValue);
        double baseArea = radiusSquared * 3.1415926535;
        Double cylinderVolume = CalcHelpers.multiplyStringAsDouble(values[2], baseArea);
        Double topVolume = 0.0;
        Double bottomVolume;
        // An end whose height equals the radius uses radius cubed times the constant; any other
        // height uses radius squared times the end height times a nearly equal constant, so the
        // equal case is just that formula with the height set to the radius.
        if (radius.doubleValue() == Double.parseDouble(values[1])) {
            bottomVolume = CalcHelpers.multiplyAsDouble(radiusCubed, 2.094395103380531);
        } else if (radius.doubleValue() != Double.parseDouble(values[1])) {
            bottomVolume = CalcHelpers.multiplyAsDouble(radiusSquared, Double.parseDouble(values[1]) * 2.094395102123894);
        } else {
            bottomVolume = topVolume;
        }
        if (radius.doubleValue() == Double.parseDouble(values[3])) {
            topVolume = CalcHelpers.multiplyAsDouble(radiusCubed, 2.094395103380531);
        } else if (radius.doubleValue() != Double.parseDouble(values[3])) {
            topVolume = CalcHelpers.multiplyAsDouble(radiusSquared, Double.parseDouble(values[3]) * 2.094395102123894);
        }
        double bottomValue = bottomVolume;
        // fillVolume becomes the whole capacity: both ends plus the straight body.
        fillVolume = CommonOps.add(topVolume, cylinderVolume + bottomValue);
        double bottomHeight = Double.parseDouble(values[1]);
        // bodyTop is the height at which the straight body meets the top end, that is, bottom end
        // height plus body height.
        Double bodyTop = CalcHelpers.addStringAsDouble(values[2], bottomHeight);
        double bodyTopValue = bodyTop;
        double totalHeight = Double.valueOf(Double.parseDouble(values[3]) + bodyTopValue);
        // emptyHeight is the unfilled depth measured down from the very top of the tank, and only
        // the top-end branch reads it.
        Double emptyHeight = CalcHelpers.subtractStringFrom(values[4], totalHeight);
        double fillLevel = Double.parseDouble(values[4]);
        double bottomEndHeight = Double.parseDouble(values[1]);
        double volumeResult;
        Double volumeBoxed;
        // The branches split the level at the bottom end height and at bodyTop; a level exactly at
        // bodyTop falls into the top-end branch.
        if (fillLevel <= bottomEndHeight) {
            // Liquid only in the bottom end
            if (radius.doubleValue() == Double.parseDouble(values[1])) {
                // Equal-radius case: (r − h/3) times pi times h squared, where h is the level; for
                // r = 1 and h = 1 this is 0.6667 × 3.1416 ≈ 2.094, which matches the full bottom
                // end volume for r = 1.
                Double capFactor = CalcHelpers.subtractFrom(CalcHelpers.divideAsDouble(values[4], 3.0), radius);
                double levelArea = Double.parseDouble(values[4]) * 3.1415926535;
                double levelSquaredArea = Double.parseDouble(values[4]) * levelArea;
                volumeResult = capFactor * levelSquaredArea;
                volumeBoxed = volumeResult;
                totalTankVolume = volumeBoxed;
            } else if (radius.doubleValue() != Double.parseDouble(values[1])) {
                // Other end heights use (3e − h)·h²·r²·k / e², with e the end height, h the level
                // and k the constant; at h = e this reduces to 2·e·r²·k, matching bottomVolume, so
                // the branches meet at the boundary.
                double tripleEnd = CalcHelpers.multiplyString(values[1], 3.0);
                Double capFactor = CalcHelpers.subtractStringFrom(values[4], tripleEnd);
                double endHeight = Double.parseDouble(values[1]);
                Double endHeightSquared = CalcHelpers.multiplyStringAsDouble(values[1], endHeight);
                double sectionFactor = radiusSquared * 1.04719755116;
                double levelFactor = Double.parseDouble(values[4]) * sectionFactor;
                volumeResult = MathOps.multiply(capFactor, Double.parseDouble(values[4]) * levelFactor) / endHeightSquared;
                volumeBoxed = volumeResult;
                totalTankVolume = volumeBoxed;
            }
        } else if (Double.parseDouble(values[4]) > Double.parseDouble(values[1]) && Double.parseDouble(values[4]) < bodyTop) {
            // Liquid reaches into the cylindrical body
            double level = Double.parseDouble(values[4]);
            // Liquid above the bottom end: the full bottom end plus a cylinder slice whose height
            // is the level minus the bottom end height.
            volumeBoxed = CommonOps.add(CalcHelpers.multiplyAsDouble(CalcHelpers.subtractStringFrom(values[1], level), radiusSquared * 3.1415926535), bottomVolume);
            totalTankVolume = volumeBoxed;
        } else if (Double.parseDouble(values[4]) >= bodyTop) {
            // Liquid reaches into the top end
            Double topEmpty;
            // The unfilled cap of the top end is computed from emptyHeight with the same two
            // shapes as the bottom end, and that cap is then taken away from the whole top end.
            if (radius.doubleValue() == Double.parseDouble(values[3])) {
                Double capFactor = CalcHelpers.subtractFrom(emptyHeight / 3.0, radius);
                double emptyArea = emptyHeight * 3.1415926535;
                topEmpty = CalcHelpers.multiplyAsDouble(capFactor, emptyHeight * emptyArea);
            } else {
                if (radius.doubleValue() == Double.parseDouble(values[3])) {
                    double fillValue = fillVolume;
                    containerVolume = CalcHelpers.subtractFrom(totalTankVolume, fillValue);
                    showResults();
                    return;
                }
                Double capFactor = CalcHelpers.subtractFrom(emptyHeight, CalcHelpers.multiplyString(values[3], 3.0));
                double topHeight = Double.parseDouble(values[3]);
                Double topHeightSquared = CalcHelpers.multiplyStringAsDouble(values[3], topHeight);
                double sectionFactor = radiusSquared * 1.04719755116;
                double emptyFactor = emptyHeight * sectionFactor;
                topEmpty = MathOps.divideInto(topHeightSquared, MathOps.multiply(capFactor, emptyHeight * emptyFactor));
            }
            // The top end contributes its full volume minus the empty cap above the liquid.
            Double topFilled = CalcHelpers.subtractFrom(topEmpty, topVolume);
            double lowerEndValue = bottomVolume;
            volumeResult = cylinderVolume + lowerEndValue + topFilled;
            volumeBoxed = volumeResult;
            totalTankVolume = volumeBoxed;
        }
        double fillValue = fillVolume;
        // Every path ends here or in an identical exit, so containerVolume is recomputed and
        // showResults runs once per call.
        containerVolume = CalcHelpers.subtractFrom(totalTankVolume, fillValue);
        showResults();
    }

    // Cylinder with a conical bottom and a hemispherical or elliptical top
    public final void calculateConeBottomVolume() {
        String[] values = inputValues;
        // Same input layout as calculateEllipticalEndsVolume, except that values[1] is the cone
        // height and there is no bottom end.
        Double radius = CalcHelpers.divideAsDouble(values[0], 2.0);
        Double radiusSquared = CalcHelpers.multiplyAsDouble(radius, radius);
        double radiusValue = radius;
        Double radiusCubed = CalcHelpers.multiplyAsDouble(radius, radius * radiusValue);
        double coneFactor = radiusSquared * 1.0471974464469116;
        // Cone volume is the cone height times radius squared times the constant.
        Double coneVolume = CalcHelpers.multiplyStringAsDouble(values[1], coneFactor);
        double baseArea = radiusSquared * 3.1415926535;
        Double cylinderVolume = CalcHelpers.multiplyStringAsDouble(values[2], baseArea);
        Double topVolume = 0.0;
        double endFactor;
        double endBase;
        // The pair of tests covers every value, because != is the negation of ==, so topVolume is
        // always recomputed.
        if (radius.doubleValue() == Double.parseDouble(values[3])) {
            endFactor = 2.094395103380531;
            endBase = radiusCubed;
            topVolume = endBase * endFactor;
        } else if (radius.doubleValue() != Double.parseDouble(values[3])) {
            endFactor = Double.parseDouble(values[3]) * 2.094395102123894;
            endBase = radiusSquared;
            topVolume = endBase * endFactor;
        }
        double coneValue = coneVolume;
        fillVolume = CommonOps.add(topVolume, cylinderVolume + coneValue);
        double coneHeight = Double.parseDouble(values[1]);
        Double bodyTop = CalcHelpers.addStringAsDouble(values[2], coneHeight);
        double bodyTopValue = bodyTop;
        double totalHeight = Double.valueOf(Double.parseDouble(values[3]) + bodyTopValue);
        Double emptyHeight = CalcHelpers.subtractStringFrom(values[4], totalHeight);
        double volumeResult;
        Double volumeBoxed;
        if (Double.parseDouble(values[4]) <= Double.parseDouble(values[1])) {
            // Liquid only in the cone
            Double levelRadius = MathOps.multiply(radius, Double.parseDouble(values[4])) / Double.parseDouble(values[1]);
            double levelRadiusValue = levelRadius;
            double levelFactor = Double.valueOf(levelRadius.doubleValue() * levelRadiusValue) * 1.0471974464469116;
            volumeResult = Double.parseDouble(values[4]) * levelFactor;
            volumeBoxed = volumeResult;
            totalTankVolume = volumeBoxed;
        } else if (Double.parseDouble(values[4]) > Double.parseDouble(values[1]) && Double.parseDouble(values[4]) < bodyTop) {
            // Liquid reaches into the cylindrical body
            double level = Double.parseDouble(values[4]);
            // Liquid above the cone: the full cone plus the cylinder slice above it.
            volumeBoxed = CommonOps.add(CalcHelpers.multiplyAsDouble(CalcHelpers.subtractStringFrom(values[1], level), radiusSquared * 3.1415926535), coneVolume);
            totalTankVolume = volumeBoxed;
        } else if (Double.parseDouble(values[4]) >= bodyTop) {
            // Liquid reaches into the top end
            Double topEmpty;
            if (radius.doubleValue() == Double.parseDouble(values[3])) {
                Double capFactor = CalcHelpers.subtractFrom(emptyHeight / 3.0, radius);
                double emptyArea = emptyHeight * 3.1415926535;
                topEmpty = CalcHelpers.multiplyAsDouble(capFactor, emptyHeight * emptyArea);
            } else {
                if (radius.doubleValue() == Double.parseDouble(values[3])) {
                    double fillValue = fillVolume;
                    containerVolume = CalcHelpers.subtractFrom(totalTankVolume, fillValue);
                    showResults();
                    return;
                }
                Double capFactor = CalcHelpers.subtractFrom(emptyHeight, CalcHelpers.multiplyString(values[3], 3.0));
                double topHeight = Double.parseDouble(values[3]);
                Double topHeightSquared = CalcHelpers.multiplyStringAsDouble(values[3], topHeight);
                double sectionFactor = radiusSquared * 1.04719755116;
                double emptyFactor = emptyHeight * sectionFactor;
                topEmpty = MathOps.divideInto(topHeightSquared, MathOps.multiply(capFactor, emptyHeight * emptyFactor));
            }
            // Same top-end subtraction as in the elliptical calculator, here added to the cone and
            // the body.
            Double topFilled = CalcHelpers.subtractFrom(topEmpty, topVolume);
            double coneValueAgain = coneVolume;
            double lowerVolume = cylinderVolume + coneValueAgain;
            volumeResult = topFilled + lowerVolume;
            volumeBoxed = volumeResult;
            totalTankVolume = volumeBoxed;
        }
        double fillValue = fillVolume;
        containerVolume = CalcHelpers.subtractFrom(totalTankVolume, fillValue);
        showResults();
    }

    /**
     * Inserts commaSymbol into the integer part of a digit string; decimalIndex is the number of
     * integer digits, or the whole length when there is no point.
     */
    public final String applyGrouping(String str) {
        int decimalIndex;
        String formatted = str;
        StringBuilder sb = new StringBuilder(str);

        // Step 1: Detect decimal position
        if (str.contains(".")) {
            decimalIndex = str.indexOf(".");
        } else {
            decimalIndex = str.length();
        }

        // Step 2: choose mode (1 = groups of three digits, else Indian-style groups of two after the last three)
        if (digitGroupMode == 1) {

            // =============== GROUPS OF THREE: 1,234,567 ===============
            if (decimalIndex >= 0 && decimalIndex <= 3) {
                // no commas needed
                return decimalIndex == 0 ? CalcHelpers.insertAtIndex(str, 0, "0") : formatted;
            } else if (decimalIndex == 4 || decimalIndex == 7 || decimalIndex == 10 || decimalIndex == 13 ||
                    decimalIndex == 16 || decimalIndex == 19 || decimalIndex == 22 || decimalIndex == 25 || decimalIndex == 28 ||
                    decimalIndex == 31 || decimalIndex == 34 || decimalIndex == 37 || decimalIndex == 40 || decimalIndex == 43 ||
                    decimalIndex == 46 || decimalIndex == 49 || decimalIndex == 52 || decimalIndex == 55 || decimalIndex == 58 ||
                    decimalIndex == 61 || decimalIndex == 64 || decimalIndex == 67 || decimalIndex == 70 || decimalIndex == 73 ||
                    decimalIndex == 76 || decimalIndex == 79 || decimalIndex == 82 || decimalIndex == 85 || decimalIndex == 88 ||
                    decimalIndex == 91 || decimalIndex == 94 || decimalIndex == 97 || decimalIndex == 100) {
                // Four integer digits start at index 1 and step by 4, which is one group plus the
                // separator just inserted; decimalIndex grows with each insert so the loop still
                // stops at the point. For "1234567", inserting at 1 gives "1,234567", inserting at
                // 5 gives "1,234,567", and x = 9 ends the loop.
                for (int x = 1; x < decimalIndex; decimalIndex++, x += 4) {
                    sb.insert(x, commaSymbol);
                    formatted = sb.toString();
                }
                return formatted;
            } else if (decimalIndex == 5 || decimalIndex == 8 || decimalIndex == 11 || decimalIndex == 14 || decimalIndex == 17
                    || decimalIndex == 20 || decimalIndex == 23 || decimalIndex == 26 || decimalIndex == 29 || decimalIndex == 32
                    || decimalIndex == 35 || decimalIndex == 38 || decimalIndex == 41 || decimalIndex == 44 || decimalIndex == 47
                    || decimalIndex == 50 || decimalIndex == 53 || decimalIndex == 56 || decimalIndex == 59 || decimalIndex == 62
                    || decimalIndex == 65 || decimalIndex == 68 || decimalIndex == 71 || decimalIndex == 74 || decimalIndex == 77
                    || decimalIndex == 80 || decimalIndex == 83 || decimalIndex == 86 || decimalIndex == 89 || decimalIndex == 92
                    || decimalIndex == 95 || decimalIndex == 98 || decimalIndex == 101) {
                // A leading group of two starts at index 2: "12345" becomes "12,345".
                for (int x = 2; x < decimalIndex; decimalIndex++, x += 4) {
                    sb.insert(x, commaSymbol);
                    formatted = sb.toString();
                }
                return formatted;
            } else if (decimalIndex == 6 || decimalIndex == 9 || decimalIndex == 12 || decimalIndex == 15 || decimalIndex == 18
                    || decimalIndex == 21 || decimalIndex == 24 || decimalIndex == 27 || decimalIndex == 30 || decimalIndex == 33
                    || decimalIndex == 36 || decimalIndex == 39 || decimalIndex == 42 || decimalIndex == 45 || decimalIndex == 48
                    || decimalIndex == 51 || decimalIndex == 54 || decimalIndex == 57 || decimalIndex == 60 || decimalIndex == 63
                    || decimalIndex == 66 || decimalIndex == 69 || decimalIndex == 72 || decimalIndex == 75 || decimalIndex == 78
                    || decimalIndex == 81 || decimalIndex == 84 || decimalIndex == 87 || decimalIndex == 90 || decimalIndex == 93
                    || decimalIndex == 96 || decimalIndex == 99 || decimalIndex == 102) {
                // A leading group of three starts at index 3: "123456" becomes "123,456". Mode 1
                // returns from every branch, so Step 3 never runs for it.
                for (int x = 3; x < decimalIndex; decimalIndex++, x += 4) {
                    sb.insert(x, commaSymbol);
                    formatted = sb.toString();
                }
                return formatted;
            } else {
                // An integer part longer than the listed lengths is not grouped and yields an
                // empty string.
                return "";
            }

        } else {
            // =============== INDIAN GROUPING: 12,34,567 ===============
            if (decimalIndex >= 0 && decimalIndex <= 3) {
                // No integer digits, as in ".5" or an empty string, sends the text to
                // CalcHelpers.insertAtIndex with "0" at index 0; one to three digits need no
                // separator.
                return (decimalIndex == 0) ? CalcHelpers.insertAtIndex(str, 0, "0") : formatted;
            }

            int commaPos;

            // Even number of integer digits: first group has one digit
            if (decimalIndex == 4 || decimalIndex == 6 || decimalIndex == 8 || decimalIndex == 10 || decimalIndex == 12 ||
                    decimalIndex == 14 || decimalIndex == 16 || decimalIndex == 18 || decimalIndex == 20 || decimalIndex == 22 ||
                    decimalIndex == 24 || decimalIndex == 26 || decimalIndex == 28 || decimalIndex == 30 || decimalIndex == 32 ||
                    decimalIndex == 34 || decimalIndex == 36 || decimalIndex == 38 || decimalIndex == 40 || decimalIndex == 42 ||
                    decimalIndex == 44 || decimalIndex == 46 || decimalIndex == 48 || decimalIndex == 50 || decimalIndex == 52 ||
                    decimalIndex == 54 || decimalIndex == 56 || decimalIndex == 58 || decimalIndex == 60 || decimalIndex == 62 ||
                    decimalIndex == 64 || decimalIndex == 66 || decimalIndex == 68 || decimalIndex == 70 || decimalIndex == 72 ||
                    decimalIndex == 74 || decimalIndex == 76 || decimalIndex == 78 || decimalIndex == 80 || decimalIndex == 82 ||
                    decimalIndex == 84 || decimalIndex == 86 || decimalIndex == 88 || decimalIndex == 90 || decimalIndex == 92 ||
                    decimalIndex == 94 || decimalIndex == 96 || decimalIndex == 98 || decimalIndex == 100) {
                commaPos = 1;
            }
            // Odd number of integer digits: first group has two digits
            else if (decimalIndex == 5 || decimalIndex == 7 || decimalIndex == 9 || decimalIndex == 11 || decimalIndex == 13 ||
                    decimalIndex == 15 || decimalIndex == 17 || decimalIndex == 19 || decimalIndex == 21 || decimalIndex == 23 ||
                    decimalIndex == 25 || decimalIndex == 27 || decimalIndex == 29 || decimalIndex == 31 || decimalIndex == 33 ||
                    decimalIndex == 35 || decimalIndex == 37 || decimalIndex == 39 || decimalIndex == 41 || decimalIndex == 43 ||
                    decimalIndex == 45 || decimalIndex == 47 || decimalIndex == 49 || decimalIndex == 51 || decimalIndex == 53 ||
                    decimalIndex == 55 || decimalIndex == 57 || decimalIndex == 59 || decimalIndex == 61 || decimalIndex == 63 ||
                    decimalIndex == 65 || decimalIndex == 67 || decimalIndex == 69 || decimalIndex == 71 || decimalIndex == 73 ||
                    decimalIndex == 75 || decimalIndex == 77 || decimalIndex == 79 || decimalIndex == 81 || decimalIndex == 83 ||
                    decimalIndex == 85 || decimalIndex == 87 || decimalIndex == 89 || decimalIndex == 91 || decimalIndex == 93 ||
                    decimalIndex == 95 || decimalIndex == 97 || decimalIndex == 99 || decimalIndex == 101) {
                commaPos = 2;
            }
            // Unsupported length
            else {
                return "";
            }

            // Insert a separator after every two digits
            for (int x = commaPos; x < decimalIndex; decimalIndex++, x += 3) {
                sb.insert(x, commaSymbol);
                formatted = sb.toString();
            }

        }

        int trimPoint = 0;

        // Step 3: Remove the separator placed inside the last group of three digits
        if (!formatted.contains(".")) {
            if (!formatted.contains(".")) {
                // Without a point the extra separator sits two places before the end: "12,34,5"
                // has length 7, so index 5 is deleted, leaving "12,345".
                trimPoint = formatted.length() - 2;
            }
        } else {
            int decPos = formatted.indexOf(".");
            // With a point it sits two places before the point: in "1,23,4.5" the point is at 6,
            // so index 4 is deleted and "1,234.5" remains.
            trimPoint = decPos - 2;
        }

        // sb already holds every separator inserted above, because formatted was copied from it,
        // so deleting here edits the same text.
        sb.deleteCharAt(trimPoint);
        return sb.toString();
    }

    /**
     * Strings without a decimal point pass through unchanged; others go to
     * CalcHelpers.formatNumber with a format built from "#" and 4.
     */
    public final String trimDecimals(String str) {
        if (str.contains(".")) {
            return CalcHelpers.formatNumber(str, CalcHelpers.createDecimalFormat("#", 4));
        }
        return str;
    }

    /**
     * Returns today's date in one of eight styles chosen by the stored index; an index outside 0
     * to 7 matches no case and returns an empty string.
     */
    public final String formatCurrentDate() {
        // Get the stored date format from SharedPreferences (default = 3)
        int format = preferences.getInt("date_format_selected_st", 3);

        // Month names array (index 0 = placeholder, 1–12 = actual months)
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        int dayOfMonth = 0;
        int numericMonth = 0;
        int year = 0;
        String result = "";

        // Get today's date components
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 lets the month index monthNames directly.
        int[] dateArray = {calendar.get(Calendar.DAY_OF_MONTH),  // [0] Day
                calendar.get(Calendar.MONTH) + 1,   // [1] Month (1–12)
                calendar.get(Calendar.YEAR)};       // [2] Year

        dayOfMonth = dateArray[0];
        numericMonth = dateArray[1];
        year = dateArray[2];

        // Decide the format style
        switch (format) {

            case 0: // Format: dd Mon yyyy
                // If day < 10 → add leading zero
                result = CommonOps.builderWith(dayOfMonth < 10
                        ? CalcHelpers.appendIntAsString(dayOfMonth, new StringBuilder("0")) : String.valueOf(dayOfMonth), " ")
                        .append(monthNames[numericMonth]).toString() + " " + year;
                break;

            case 1: // Format: Mon dd yyyy
                result = CalcHelpers.appendIntAsString(dayOfMonth,
                        new StringBuilder(monthNames[numericMonth] + (dayOfMonth < 10 ? " 0" : " "))) + " " + year;
                break;

            case 2: // Format: Mon dd,yyyy
                result = CommonOps.builderWith(CalcHelpers.appendIntAsString(dayOfMonth,
                        new StringBuilder(monthNames[numericMonth] + (dayOfMonth < 10 ? " 0" : " "))), ",")
                        .append(String.valueOf(year)).toString();
                break;

            case 3: // Format: dd/MM/yyyy
                // Day and month are zero-padded separately: the day through a "0" prefix, the
                // month through the "/0" separator.
                result = CalcHelpers.appendIntAsString(numericMonth,
                        new StringBuilder((dayOfMonth < 10 ? CalcHelpers.appendIntAsString(dayOfMonth, new StringBuilder("0")) : String.valueOf(dayOfMonth))
                                + (numericMonth < 10 ? "/0" : "/"))) + "/" + year;
                break;

            case 4: // Format: MM/dd/yyyy
                result = CalcHelpers.appendIntAsString(dayOfMonth,
                        new StringBuilder((numericMonth < 10 ? CalcHelpers.appendIntAsString(numericMonth, new StringBuilder("0")) : String.valueOf(numericMonth))
                                + (dayOfMonth < 10 ? "/0" : "/"))) + "/" + year;
                break;

            case 5: // Format: dd.MM.yyyy
                result = CalcHelpers.appendIntAsString(year, CommonOps.builderWith(CalcHelpers.appendIntAsString(numericMonth,
                        new StringBuilder((dayOfMonth < 10 ? CalcHelpers.appendIntAsString(dayOfMonth, new StringBuilder("0")) : String.valueOf(dayOfMonth))
                                + (numericMonth < 10 ? ".0" : "."))), "."));
                break;

            case 6: // Format: dd-MM-yyyy
                result = CommonOps.builderWith(CalcHelpers.appendIntAsString(numericMonth,
                        new StringBuilder((dayOfMonth < 10 ? CalcHelpers.appendIntAsString(dayOfMonth, new StringBuilder("0")) : String.valueOf(dayOfMonth))
                                + (numericMonth < 10 ? "-0" : "-"))), "-")
                        .append(String.valueOf(year)).toString();
                break;

            case 7: // Format: yyyy-MM-dd
                // The year comes first here, so both month and day padding ride on the "-0"
                // separators instead of on prefixes.
                result = CalcHelpers.appendIntAsString(numericMonth,
                        new StringBuilder(String.valueOf(year) + (numericMonth < 10 ? "-0" : "-")))
                        + (dayOfMonth < 10 ? "-0" : "-") + String.valueOf(dayOfMonth);
                break;
        }

        // Also parse the generated date (not essential to output)
        String dateString = CalcHelpers.appendThreeInts(dayOfMonth, new StringBuilder(),
                "/", numericMonth, "/", year);

        // The unpadded day/month/year string still parses with this pattern, because
        // SimpleDateFormat accepts fewer digits than the pattern letters in numeric fields.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long millis = dateFormat.parse(dateString).getTime();

            // Just to calculate the day of the week — not used in display or result
            new DateTime(millis).getDayOfWeek();
        } catch (ParseException e) {
            // A parse failure is only printed, and the formatted result is returned either way.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Shows a density in baseQuantityInput: the stored custom text for index 0, otherwise the
     * material's value from categoryValues scaled to the chosen unit; both are trimmed and then
     * passed through formatExpression.
     */
    public final void updateDisplay() {
        String displayValue;

        // Check which category/material is currently selected
        if (selectedMaterialIndex == 0) {
            // Custom density input (0), get stored value from SharedPreferences

            String value_custom = preferences.getString("custom_density_st", "3.0");

            // Reset an invalid stored density to 0
            if (value_custom.length() > 2 && value_custom.contains(".") && pt0.j(value_custom, ".", "", value_custom.length()) > 1) {
                // This reset is only reached for stored strings longer than two characters that
                // contain a point; shorter strings such as "3" are kept as stored.
                value_custom = "0";
            }

            displayValue = value_custom;

        } else {
            // Get the default density value of the selected material
            Double baseValue = categoryValues[selectedMaterialIndex];

            // Convert to selected units
            switch (densityId) {
                case 1:
                    // Convert g/cm^3 to kg/m^3 (multiply by thousand)
                    baseValue = baseValue * 1000;
                    break;
                case 2:
                    // Convert g/cm^3 to pound per cubic foot (lb/ft^3)
                    baseValue = baseValue * 62.427961;
                    break;
                case 0:
                    // Keep g/cm^3
                    break;
                default:
                    // Unknown unit: leave the field unchanged
                    return;
            }

            // Output final formatted string
            displayValue = String.valueOf(baseValue);
        }

        // Trim unnecessary decimals and set formatted expression to UI
        String cleaned = trimDecimals(displayValue);
        // formatExpression receives the already trimmed string, and its return value becomes the
        // field text.
        baseQuantityInput.setText(formatExpression(cleaned));
    }

}
