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

import app.base.m_2;

import app.listeners.CalcHelpers;
import app.listeners.EngineerConcreteAdCallback;
import app.listeners.EngineerConcreteCallback;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import o4.a_2;

public class Engineer_concrete extends m_2 implements AdapterView.OnItemSelectedListener {

    public static final int defaultIndex = 0;
    public float scaleFactor;
    public a_2 interstitialAd;
    public FrameLayout adContainer;
    public i_2 bannerAd;
    public RelativeLayout rootLayout;
    public Dialog dialog;
    public SharedPreferences preferences;
    public View bottomBarView;
    public ScrollView scrollView;
    public TableLayout keyboardTable;
    public TableRow imageRow;
    public ImageView areaImageView;
    public boolean bannerLoaded = false;
    public float adHeight = 0.0f;
    public float lastBannerHeight = 0.0f;
    public int bannerLoadCount = 0;
    public boolean interstitialLoading = false;
    public int interstitialLoadCount = 0;
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public int decimalPlaces = 2;
    public boolean autoUpdate = true;
    public boolean dayMode = true;
    public int formulaIndex = 0;
    public int focusedIndex = 0;
    public String commaSeparator = "";

    public final String[] displayValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Every entry starts as "0", so Double.parseDouble in calculate() succeeds before any input
     * arrives.
     */
    public final String[] cleanedValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    public final EditText[] inputFields = {null, null, null, null, null, null, null};
    public final EditText[] editTexts = {null, null, null, null, null, null, null, null, null};
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public final TextView[] labelViews = {null, null, null, null, null, null, null};
    public final TableRow[] metricRows = {null, null, null, null, null, null, null};
    public final Spinner[] unitSpinners = {null, null, null, null, null, null, null, null, null};
    public final int[] maxRowsPerArea = {1, 3, 2, 3, 5, 4, 4, 4, 5, 7};
    public final Spinner[] extraSpinners = {null, null, null, null, null, null, null};
    public final int[] metricSelections = {2, 2, 2, 2, 2, 2, 2};
    /**
     * Each entry picks a conversion case in calculate(). Index 1 serves cleanedValues[6], 2 serves
     * cleanedValues[8], 3 serves the scaled baseValue, 4 to 7 serve resultViews[18] to [21], and 8
     * serves the flow.
     */
    public final int[] allSelections = {0, 1, 2, 2, 2, 2, 2, 2, 0};
    public boolean isCalculating = false;
    public int imageSizeStep = 1;

    public Double baseValue;
    public Double convertedValue;
    public Double density;
    public Double massValue4;
    public Double massValue5;
    public Double massValue6;
    public Double flowRate;
    public int activityNumberSelected;
    public final ColorStateList[] tintColors;
    public final int[] buttonTints;
    public final boolean[] buttonStates;
    public boolean isInitialized;
    public int firstFavouriteId;
    public int screenWidth;
    public int animationDelay;
    public float rowHeight;

    // Loads an interstitial ad while the screen is shown, up to a fixed number of attempts.
    public static void loadInterstitial(final Engineer_concrete activity) {
        // The count is checked before it is incremented, so up to 21 requests are made in total.
        // No new request starts while interstitialLoading is true.
        if (activity.rootLayout.isShown() && activity.interstitialLoadCount <= 20) {
            if (!activity.interstitialLoading) {
                activity.interstitialLoadCount++;
                a_2.a(activity, activity.getResources().getString(R.string.interstitialid), new f_2(new e_2()), new EngineerConcreteAdCallback(activity, 1));
            }
        }
    }

    /**
     * Applies a new banner height to the layout and stores it, but only when adHeight differs
     * exactly from the last applied value. Repeated calls with the same height do nothing.
     */
    public static void applyBannerHeight(final Engineer_concrete activity) {
        if (activity.lastBannerHeight != activity.adHeight) {
            activity.lastBannerHeight = activity.adHeight;
            int bannerHeight = Math.round(activity.lastBannerHeight);
            // The height is rounded to whole pixels and used as top padding. For example, 50.6
            // becomes 51.
            activity.rootLayout.setPadding(0, bannerHeight, 0, 0);
            // Both dimensions are MATCH_PARENT. The side and bottom margins are 5dp converted to
            // pixels, and the top margin is 0.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight = 1.15f;
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            activity.keyboardTable.setLayoutParams(params);
            SharedPreferences.Editor editor = activity.preferences.edit();
            // Stored under "banner_height_st". apply() writes asynchronously.
            editor.putFloat("banner_height_st", activity.lastBannerHeight);
            editor.apply();
        }
    }

    // Loads the banner ad while the screen is shown, up to a fixed number of attempts.
    public static void loadBannerAd(final Engineer_concrete activity) {
        // The check passes while the count is at most 15, so up to 16 requests are made.
        if (activity.rootLayout.isShown() && activity.bannerLoadCount <= 15) {
            if (!activity.bannerLoaded) {
                activity.bannerLoadCount++;
                f_2 adRequest = new f_2(new e_2());
                // The banner stays hidden while a request is pending.
                activity.bannerAd.setVisibility(View.INVISIBLE);
                activity.bannerAd.a(adRequest);
                activity.bannerAd.setAdListener(new EngineerConcreteCallback(activity, 1));
            }
        }
    }

    /**
     * Scales the view from its normal size to scaleX and scaleY around its centre and holds the
     * end state.
     */
    public static void animateScale(final Engineer_concrete activity, View view, float scaleX, float scaleY) {
        Animation existingAnimation = view.getAnimation();
        // An unfinished animation is cancelled so two scale animations never run on the view at
        // once. The new one always starts from scale 1, wherever the cancelled one stopped.
        if (existingAnimation != null && !existingAnimation.hasEnded()) {
            existingAnimation.cancel();
        }

        // The pivots are absolute pixels at the view's centre. A view not yet laid out has width
        // and height 0, so it would pivot at its top-left corner.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;

        Animation scaleAnimation = new ScaleAnimation(
                1f, scaleX,
                1f, scaleY,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);

        // The duration is animationDelay in milliseconds.
        scaleAnimation.setDuration(activity.animationDelay);
        // Without fillAfter, the view would snap back to its normal size when the animation ends.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Recomputes results 17 to 25 in resultViews from cleanedValues and the current selections.
     * Each result is shown through maskDecimalPart and then convertNumbers.
     */
    public final void calculate() {

        // Only cleanedValues[5] is guarded. An empty or non-positive multiplier is replaced by "1"
        // and written back to its field. The length check must come first, because
        // Double.parseDouble throws on an empty string. Every other cleanedValues entry read below
        // must already parse as a number.
        if (cleanedValues[5].length() == 0 || Double.parseDouble(cleanedValues[5]) <= 0) {
            cleanedValues[5] = "1";
            editTexts[5].setText(cleanedValues[5]);
        }

        double multiplier = Double.parseDouble(cleanedValues[5]);

        // baseValue is overwritten with the product, and density, the volume output and the area
        // output all read this scaled field. For example, 2 with a multiplier of 3 becomes 6.
        baseValue = CalcHelpers.multiplyBoxedDoubles(baseValue, multiplier);

        double valueForConversion = baseValue;
        // An index outside 0..8 matches no case and leaves convertedValue as it was from the
        // previous call. The same nine factors recur for allSelections[4] to [7] and for
        // cleanedValues[8], so a given index always picks the same factor.
        switch (allSelections[3]) {

            case 0:
                convertedValue = valueForConversion;
                break;

            case 1:
                convertedValue = valueForConversion * 0.001;
                break;

            case 2:
                convertedValue = valueForConversion * 1e-9;
                break;

            case 3:
                convertedValue = valueForConversion * 1e-18;
                break;

            case 4:
                convertedValue = valueForConversion * 6.10237441e-5;
                break;

            case 5:
                convertedValue = valueForConversion * 3.53146667e-8;
                break;

            case 6:
                convertedValue = valueForConversion * 1.30795062e-9;
                break;

            case 7:
                convertedValue = valueForConversion * 2.39912759e-19;
                break;

            case 8:
                convertedValue = valueForConversion * 3.53146667e-10;
                break;
        }

        String formatted = maskDecimalPart(String.valueOf(convertedValue));
        resultViews[17].setText(convertNumbers(formatted));

        density = CalcHelpers.multiplyStringAsDouble(
                cleanedValues[3],
                (double) baseValue);

        // Only cleanedValues[0] and [1] are summed here. cleanedValues[2] is added to that sum in
        // the next call. Each part is then paired with the total to give result0..result2, which
        // are scaled by density.
        double measurementSum = Double.parseDouble(cleanedValues[0]) + Double.parseDouble(cleanedValues[1]);
        Double totalSum = CalcHelpers.addAsDouble(cleanedValues[2], measurementSum);

        double v0 = Double.parseDouble(cleanedValues[0]);
        Double result0 = ViewUtils.divide(totalSum, v0);
        double v1 = Double.parseDouble(cleanedValues[1]);
        Double result1 = ViewUtils.divide(totalSum, v1);
        double v2 = Double.parseDouble(cleanedValues[2]);
        Double result2 = ViewUtils.divide(totalSum, v2);

        massValue5 = CalcHelpers.multiplyBoxedDoubles(result0, density);
        Double massValue1 = CalcHelpers.multiplyBoxedDoubles(result1, density);
        Double massValue2 = CalcHelpers.multiplyBoxedDoubles(result2, density);

        Double massValue3 = CalcHelpers.multiplyBoxedDoubles(massValue5, 0.00144);

        // Indexes 0..8 convert massValue5 with the shared nine-factor table. Indexes 9..12 instead
        // convert massValue3, which is massValue5 times 0.00144, with a separate four-factor
        // table. For example, massValue5 = 2000 gives massValue3 = 2.88, and index 9 shows
        // 0.00288.
        if (allSelections[5] <= 8) {
            switch (allSelections[5]) {
                case 0:
                    massValue6 = massValue5;
                    break;

                case 1:
                    massValue6 = massValue5 * 0.001;
                    break;

                case 2:
                    massValue6 = massValue5 * 1e-9;
                    break;

                case 3:
                    massValue6 = massValue5 * 1e-18;
                    break;

                case 4:
                    massValue6 = massValue5 * 6.10237441e-5;
                    break;

                case 5:
                    massValue6 = massValue5 * 3.53146667e-8;
                    break;

                case 6:
                    massValue6 = massValue5 * 1.30795062e-9;
                    break;

                case 7:
                    massValue6 = massValue5 * 2.39912759e-19;
                    break;

                case 8:
                    massValue6 = massValue5 * 3.53146667e-10;
                    break;
            }

            String formattedMass = maskDecimalPart(String.valueOf(massValue6));
            resultViews[19].setText(convertNumbers(formattedMass));

        } else if (allSelections[5] > 8) {
            double massValue3Calc;
            switch (allSelections[5]) {
                case 9:
                    massValue3Calc = massValue3 * 0.001;
                    break;
                case 10:
                    massValue3Calc = massValue3 * 1e-6;
                    break;
                case 11:
                    massValue3Calc = massValue3 * 0.00220462262;
                    break;
                case 12:
                    massValue3Calc = massValue3 * 0.0352739619;
                    break;
                default:
                    massValue3Calc = 0.0;
                    break;
            }

            String formattedMass = maskDecimalPart(String.valueOf(massValue3Calc));
            resultViews[19].setText(convertNumbers(formattedMass));
        }

        // sandMass is taken from massValue1 before the switch below scales massValue1 in place.
        // Moving this line after that switch would feed the unit-converted value into sandMass,
        // and so into totalMass and resultViews[18].
        Double sandMass = CalcHelpers.multiplyBoxedDoubles(massValue1, 0.0016);

        if (allSelections[6] <= 8) {
            switch (allSelections[6]) {
                case 0: break;

                case 1:
                    massValue1 *= 0.001;
                    break;

                case 2:
                    massValue1 *= 1e-9;
                    break;

                case 3:
                    massValue1 *= 1e-18;
                    break;

                case 4:
                    massValue1 *= 6.10237441e-5;
                    break;

                case 5:
                    massValue1 *= 3.53146667e-8;
                    break;

                case 6:
                    massValue1 *= 1.30795062e-9;
                    break;

                case 7:
                    massValue1 *= 2.39912759e-19;
                    break;

                case 8:
                    massValue1 *= 3.53146667e-10;
                    break;

                default:
                    massValue1 = 0.0;
                    break;
            }

            String formattedMass2 = maskDecimalPart(String.valueOf(massValue1));
            resultViews[20].setText(convertNumbers(formattedMass2));

        } else if (allSelections[6] > 8) {
            double massValue3Temp;
            switch (allSelections[6]) {
                case 9:
                    massValue3Temp = sandMass * 0.001;
                    break;
                case 10:
                    massValue3Temp = sandMass * 1e-6;
                    break;
                case 11:
                    massValue3Temp = sandMass * 0.00220462262;
                    break;
                case 12:
                    massValue3Temp = sandMass * 0.0352739619;
                    break;
                default:
                    massValue3Temp = 0.0;
                    break;
            }

            String formattedMass2 = maskDecimalPart(String.valueOf(massValue3Temp));
            resultViews[20].setText(convertNumbers(formattedMass2));
        }

        // aggregateMass is taken from massValue2 before the switch below scales it in place. The
        // same ordering rule as sandMass applies.
        Double aggregateMass = CalcHelpers.multiplyBoxedDoubles(massValue2, 0.0016);

        if (allSelections[7] <= 8) {
            switch (allSelections[7]) {
                case 0:
                    break;

                case 1:
                    massValue2 *= 0.001;
                    break;

                case 2:
                    massValue2 *= 1e-9;
                    break;

                case 3:
                    massValue2 *= 1e-18;
                    break;

                case 4:
                    massValue2 *= 6.10237441e-5;
                    break;

                case 5:
                    massValue2 *= 3.53146667e-8;
                    break;

                case 6:
                    massValue2 *= 1.30795062e-9;
                    break;

                case 7:
                    massValue2 *= 2.39912759e-19;
                    break;

                case 8:
                    massValue2 *= 3.53146667e-10;
                    break;

                default:
                    massValue2 = 0.0;
                    break;
            }

            String formattedMass3 = maskDecimalPart(String.valueOf(massValue2));
            resultViews[21].setText(convertNumbers(formattedMass3));

        } else if (allSelections[7] > 8) {
            double massValue3Calc3;
            switch (allSelections[7]) {
                case 9:
                    massValue3Calc3 = aggregateMass * 0.001;
                    break;
                case 10:
                    massValue3Calc3 = aggregateMass * 1e-6;
                    break;
                case 11:
                    massValue3Calc3 = aggregateMass * 0.00220462262;
                    break;
                case 12:
                    massValue3Calc3 = aggregateMass * 0.0352739619;
                    break;
                default:
                    massValue3Calc3 = 0.0;
                    break;
            }

            String formattedMass3 = maskDecimalPart(String.valueOf(massValue3Calc3));
            resultViews[21].setText(convertNumbers(formattedMass3));
        }

        // This is massValue3 divided by 1000, then scaled by cleanedValues[4]. For example, 2.88 /
        // 1000 = 0.00288, and with 5 the result is 0.0144.
        double massValue3Flow = massValue3;

        massValue3Flow = massValue3Flow / 1000;
        flowRate = CalcHelpers.multiplyBoxedDoubles(massValue3Flow, Double.parseDouble(cleanedValues[4]));

        double flowCalc = flowRate;

            // Any index other than 0..2 shows 0. flowRate itself stays unconverted, because
            // flowM3Hr below reads it.
            switch (allSelections[8]) {
                case 0:
                    break;

                case 1:
                    flowCalc *= 0.264172052;
                    break;

                case 2:
                    flowCalc *= 0.219969248;
                    break;

                default:
                    flowCalc = 0;
                    break;
            }

        String formattedFlow = maskDecimalPart(String.valueOf(flowCalc));
        resultViews[22].setText(convertNumbers(formattedFlow));

        Double flowM3Hr = CalcHelpers.multiplyBoxedDoubles(flowRate, 1000.0);

        double totalMass = aggregateMass + (sandMass + massValue3);

        // secondFlowCalc is shown only when allSelections[4] is 9..12. Indexes 0..8 show density
        // converted with the shared table instead.
        Double secondFlowCalc = ExportUtils.add(flowM3Hr, totalMass);

        if (allSelections[4] <= 8) {
            switch (allSelections[4]) {

                case 0:
                    massValue4 = density;
                    break;

                case 1:
                    massValue4 = density * 0.001;
                    break;

                case 2:
                    massValue4 = density * 1e-9;
                    break;

                case 3:
                    massValue4 = density * 1e-18;
                    break;

                case 4:
                    massValue4 = density * 6.10237441e-5;
                    break;

                case 5:
                    massValue4 = density * 3.53146667e-8;
                    break;

                case 6:
                    massValue4 = density * 1.30795062e-9;
                    break;

                case 7:
                    massValue4 = density * 2.39912759e-19;
                    break;

                case 8:
                    massValue4 = density * 3.53146667e-10;
                    break;
            }

            String formatted4 = maskDecimalPart(String.valueOf(massValue4));
            resultViews[18].setText(convertNumbers(formatted4));

        } else if (allSelections[4] > 8) {
            double v3;
            switch (allSelections[4]) {
                case 9:
                    v3 = secondFlowCalc * 0.001;
                    break;
                case 10:
                    v3 = secondFlowCalc * 1e-6;
                    break;
                case 11:
                    v3 = secondFlowCalc * 0.00220462262;
                    break;
                case 12:
                    v3 = secondFlowCalc * 0.0352739619;
                    break;
                default:
                    v3 = 0.0;
                    break;
            }

            String formatted4 = maskDecimalPart(String.valueOf(v3));
            resultViews[18].setText(convertNumbers(formatted4));
        }

        double bagWeight;
        switch (allSelections[1]) {

            case 0:
                bagWeight = Double.parseDouble(cleanedValues[6]) * 1000;
                break;

            case 1:
                bagWeight = Double.parseDouble(cleanedValues[6]) * 28.3495231; // oz to g
                break;

            case 2:
                bagWeight = Double.parseDouble(cleanedValues[6]) * 453.59237; // lb to g
                break;

            default:
                bagWeight = 0.0;
                break;
        }

        // For example, cleanedValues[6] = 50 with index 0 gives 50000, and 50000 / 0.00144 ≈
        // 34722222.2. That figure is then paired with massValue5.
        Double requiredBags = ViewUtils.divide(bagWeight / 0.00144, massValue5);
        String formattedRequiredBags = maskDecimalPart(String.valueOf(requiredBags));
        resultViews[23].setText(convertNumbers(formattedRequiredBags));

        double bagCount = Double.parseDouble(cleanedValues[7]);
        // The total is the per-bag result scaled by the count in cleanedValues[7].
        String formattedTotalBags = maskDecimalPart(String.valueOf(requiredBags * bagCount));
        resultViews[24].setText(convertNumbers(formattedTotalBags));

        double baseAreaValue;
        switch (allSelections[2]) {
            case 0:
                baseAreaValue = Double.parseDouble(cleanedValues[8]);
                break;

            case 1:
                baseAreaValue = Double.parseDouble(cleanedValues[8]) * 0.001;
                break;

            case 2:
                baseAreaValue = Double.parseDouble(cleanedValues[8]) * 1e-9;
                break;

            case 3:
                baseAreaValue = Double.parseDouble(cleanedValues[8]) * 1e-18;
                break;

            case 4:
                baseAreaValue = Double.parseDouble(cleanedValues[8]) * 6.10237441e-5;
                break;

            case 5:
                baseAreaValue = Double.parseDouble(cleanedValues[8]) * 3.53146667e-8;
                break;

            case 6:
                baseAreaValue = Double.parseDouble(cleanedValues[8]) * 1.30795062e-9;
                break;

            case 7:
                baseAreaValue = Double.parseDouble(cleanedValues[8]) * 2.39912759e-19;
                break;

            case 8:
                baseAreaValue = Double.parseDouble(cleanedValues[8]) * 3.53146667e-10;
                break;

            default:
                baseAreaValue = 0.0;
                break;
        }

        // This reads baseValue after the multiplier was applied at the top of this method.
        double areaResult = baseValue * baseAreaValue;
        String formattedArea = maskDecimalPart(String.valueOf(areaResult));
        resultViews[25].setText(convertNumbers(formattedArea));

    }
}
