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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;
import app.listeners.RccAdCallback;
import app.listeners.RccAdCallback2;
import app.listeners.ViewUtils;

import numbers.NumberUtils;

/**
 * Engineer Rcc activity.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_FLAG;

    public float dimAlpha;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    // Banner ad view.
    public AdView adView;
    public RelativeLayout mainLayout;
    public View overlayView;
    public Dialog adBreakDialog;
    public SharedPreferences prefs;
    public LinearLayout linearLayout;
    public ScrollView scrollView;
    public TableLayout tableLayout;
    public TableRow tableRow;
    public ImageView areaImageView;

    // Tracks whether a banner or interstitial ad load is already in progress.
    public boolean bannerLoading = false;

    // Remember banner height so padding and table height stay correct.
    public float adHeight = 0.0F;
    /**
     * The height last written to the padding and preferences. applyBannerHeight does nothing while
     * this equals adHeight.
     */
    public float appliedBannerHeight = 0.0F;
    public int bannerAdAttempts = 0;
    public boolean interstitialLoading = false;
    public int interstitialAttempts = 0;

    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public int groupingStyle = 2;
    public boolean autoUpdate = true;
    public boolean darkTheme2 = true;
    public int selectedPosition = 0;
    public int searchablePosition = 0;

    public final TextView[] titleViews = new TextView[7];
    public final TextView[] labelViews = new TextView[19];
    public final TextView[] headerViews = new TextView[6];
    public final TextView[] resultViews = new TextView[39];
    public final TextView[] unitLabelViews = new TextView[13];
    public final EditText[] topInputs = new EditText[4];
    public final EditText[] inputFields = new EditText[10];
    public final EditText[] extraInputs = new EditText[8];
    public final TableRow[] inputRows = new TableRow[4];
    public final TableRow[] resultRows = new TableRow[10];
    public final TableRow[] extraRows = new TableRow[14];
    public final Spinner[] unitSpinners = new Spinner[12];
    /**
     * Index 1 is the input length unit, 3 the rate unit, 4 the volume unit, 5 the total weight
     * unit, and 6 the per-group display mode.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    public final String[] inputValues = {"", "", "", "", ""};
    /**
     * After recalculateResults converts them, entries 0 to 3 are bar diameters, 4 to 7 are the
     * divisors for the bar counts, and 8 and 9 are terms of the length formula.
     */
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Entry 6 is the rate, and entry 7 multiplies each bar count.
     */
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public String commaSeparator = "";
    public boolean isLocked = false;
    public int colorIndex = 1;
    public boolean isInitialized = false;
    public final Double[] defaultValues;
    public final int[] decimalPlaces;
    public final int[] digitCounts;
    public final int[] displayModes;
    public final int[] hintIndexes;
    public final String[] barCountHints;
    public final int[] extraModes;
    public final Double[] scaleFactors;
    public final Double[] secondaryValues;
    public final Double[] tertiaryValues;
    public Double totalResult;
    public boolean darkTheme;
    public int cursorPosition;

    // Theme, tint, and color state.
    public final ColorStateList[] themeTints;
    public final int[] backgroundColors;
    public final boolean[] enabledStates;
    public int focusedIndex;
    public int selectionIndex;
    public int animationDuration;
    public float lastScale;

    static {
        DEFAULT_FLAG = 0;
    }

    // Scales the view around its centre to the given factors.
    public static void animateScale(Engineer_rcc activity, View view, float scaleX, float scaleY) {
        // Cancelling first stops an unfinished scale from running on. Each new animation starts
        // from scale 1.0, not from where the last one ended.
        Animation current = view.getAnimation();
        if (current != null && !current.hasEnded()) {
            current.cancel();
        }
        // Pivot type 0 is Animation.ABSOLUTE, so the pivot is in pixels taken from the current
        // size. An unmeasured view has size 0 and scales about its top-left corner.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        Animation scale = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, 0, pivotX, 0, pivotY);
        scale.setDuration(activity.animationDuration);
        // fillAfter keeps the final scale once the animation ends.
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    // Preloads an interstitial ad in the background.
    public static void loadInterstitialAd(Engineer_rcc activity) {
        // The counter is checked before it is incremented, so at most 21 loads run (attempt values
        // 0 to 20). No load starts while mainLayout is not shown.
        if (activity.mainLayout.isShown() && activity.interstitialAttempts <= 20 && !activity.interstitialLoading) {
            activity.interstitialAttempts = activity.interstitialAttempts + 1;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    activity,
                    activity.getResources().getString(R.string.interstitialid),
                    adRequest,
                    new RccAdCallback2(activity, 1)
            );
        }
    }

    // Applies a changed banner height to the layout padding and stores it.
    public static void applyBannerHeight(Engineer_rcc activity) {
        // This is an exact float comparison. appliedBannerHeight is updated first so that later
        // calls with the same height do nothing.
        if (activity.appliedBannerHeight != activity.adHeight) {
            activity.appliedBannerHeight = activity.adHeight;
            // The top padding is the height rounded to whole pixels; for example, 50.6 becomes 51.
            activity.mainLayout.setPadding(0, Math.round(activity.adHeight), 0, 0);
            // -1 is MATCH_PARENT for both width and height.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight = 1.15f;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 5 dp becomes 10 px at density 2.0.
            int margin = (int) TypedValue.applyDimension(1, 5.0f, activity.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            activity.tableLayout.setLayoutParams(params);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.appliedBannerHeight);
            // apply() writes to disk asynchronously and reports no failure.
            editor.apply();
        }
    }

    // Loads the banner ad while the layout is shown and attempts remain.
    public static void loadBannerAd(Engineer_rcc activity) {
        // At most 16 loads run, since the check allows attempt values 0 to 15.
        if (activity.mainLayout.isShown() && activity.bannerAdAttempts <= 15 && !activity.bannerLoading) {
            activity.bannerAdAttempts = activity.bannerAdAttempts + 1;
            AdRequest adRequest = new AdRequest.Builder().build();
            // 4 is View.INVISIBLE, so the banner stays hidden but keeps its layout space.
            activity.adView.setVisibility(4);
            activity.adView.loadAd(adRequest);
            activity.adView.setAdListener(new RccAdCallback(activity, 1));
        }
    }

    // Converts the inputs to the selected length unit, then computes and shows the
    // lengths, volumes and weights of the four bar groups and their totals.
    public final void recalculateResults() {
        // Converts convertedValues[0..9] in place by dividing each by the factor for unitModes[1].
        // Entries 10 and 11 are never touched. Because the result overwrites the input, each call
        // needs freshly entered values, or a second call would scale them again. For example, "2"
        // with factor 0.001 becomes 2000. Mode 0, or any mode above 5, leaves the values
        // unchanged.
        for (int index = 0; index < this.inputFields.length; index++) {
            switch (this.unitModes[1]) {
                case 0:
                    this.convertedValues[index] = this.convertedValues[index];
                    break;
                case 1:
                    this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.1);
                    break;
                case 2:
                    this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.001);
                    break;
                case 3:
                    this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0393700787);
                    break;
                case 4:
                    this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0032808399);
                    break;
                case 5:
                    this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0010936133);
                    break;
            }
        }

        // The group 1 bar count is inputValues[1] divided by convertedValues[4], plus one, passed
        // through roundToInt. For example, 1000 / 200 + 1 = 6. quantity1 then multiplies that
        // count by parameterValues[7]. Every parsed entry must hold numeric text, since
        // Double.parseDouble throws NumberFormatException otherwise.
        double count1 = Double.parseDouble(roundToInt(String.valueOf(Double.parseDouble(this.inputValues[1]) / Double.parseDouble(this.convertedValues[4]) + 1.0)));
        Double quantity1 = CalcHelpers.multiplyStringAsDouble(this.parameterValues[7], count1);
        // The offset is 2 * convertedValues[8] minus inputValues[0]. The perimeter below works out
        // to (2 * convertedValues[9] + inputValues[2] / 2 - convertedValues[8]) * 2. length1 is 4
        // * convertedValues[0] minus the sum of perimeter and offset.
        Double offset1 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[8], 2.0), Double.parseDouble(this.inputValues[0]));
        double inner1 = CalcHelpers.divideAsDouble(this.inputValues[2], 2.0) - Double.parseDouble(this.convertedValues[8]);
        double side1 = Double.parseDouble(this.convertedValues[9]) + inner1;
        Double perimeter1 = Double.valueOf(Double.parseDouble(this.convertedValues[9]) + side1) * 2.0;
        Double length1 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[0], 4.0), ViewUtils.add(perimeter1, offset1));
        Double totalLength1 = CalcHelpers.multiplyBoxedDoubles(length1, quantity1);
        // convertedValues[0] is treated as a diameter. The volume is the total length times pi
        // times the half-diameter squared, and the weight is that volume times 0.00785.
        Double radius1 = CalcHelpers.divideToDouble(this.convertedValues[0], 2.0);
        Double volume1 = CalcHelpers.multiplyBoxedDoubles(totalLength1, radius1 * 3.141592653 * radius1);
        Double weight1 = CalcHelpers.multiplyBoxedDoubles(volume1, 0.00785);
        int mode1 = this.unitModes[6];
        // unitModes[6] picks what each group row shows: 1 to 6 show the per-bar length1 (not
        // totalLength1), 8 to 12 show the weight, and 13 and up show the quantity. Modes 1 and 8
        // show the raw value, while the others multiply by the listed factor. Values 0, 7 and
        // negatives match no case, so the row keeps its previous text.
        if (mode1 <= 7) {
            switch (mode1) {
                case 1:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(length1))));
                    break;
                case 2:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, 0.1, this)));
                    break;
                case 3:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, 0.001, this)));
                    break;
                case 4:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, 0.0393700787, this)));
                    break;
                case 5:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, 0.0032808399, this)));
                    break;
                case 6:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, 0.0010936133, this)));
                    break;
            }
        } else if (mode1 > 7 && mode1 <= 12) {
            switch (mode1) {
                case 8:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(weight1))));
                    break;
                case 9:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, 0.001, this)));
                    break;
                case 10:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, 1.0E-6, this)));
                    break;
                case 11:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, 0.0352739619, this)));
                    break;
                case 12:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, 0.00220462262, this)));
                    break;
            }
        } else if (mode1 >= 13) {
            this.resultViews[17].setText(formatNumbers(String.valueOf(quantity1)));
        }

        // Group 2 repeats group 1 with diameter convertedValues[2] and divisor convertedValues[6],
        // and writes to resultViews[19].
        double count2 = Double.parseDouble(roundToInt(String.valueOf(Double.parseDouble(this.inputValues[1]) / Double.parseDouble(this.convertedValues[6]) + 1.0)));
        Double quantity2 = CalcHelpers.multiplyStringAsDouble(this.parameterValues[7], count2);
        Double offset2 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[8], 2.0), Double.parseDouble(this.inputValues[0]));
        double inner2 = CalcHelpers.divideAsDouble(this.inputValues[2], 2.0) - Double.parseDouble(this.convertedValues[8]);
        double side2 = Double.parseDouble(this.convertedValues[9]) + inner2;
        Double perimeter2 = Double.valueOf(Double.parseDouble(this.convertedValues[9]) + side2) * 2.0;
        Double length2 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[2], 4.0), ViewUtils.add(perimeter2, offset2));
        Double totalLength2 = CalcHelpers.multiplyBoxedDoubles(length2, quantity2);
        Double radius2 = CalcHelpers.divideToDouble(this.convertedValues[2], 2.0);
        double radiusPi2 = radius2 * 3.141592653;
        Double volume2 = CalcHelpers.multiplyBoxedDoubles(totalLength2, radius2 * radiusPi2);
        Double weight2 = CalcHelpers.multiplyBoxedDoubles(volume2, 0.00785);
        int mode2 = this.unitModes[6];
        if (mode2 <= 7) {
            switch (mode2) {
                case 1:
                    this.resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(length2))));
                    break;
                case 2:
                    this.resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(length2, 0.1, this)));
                    break;
                case 3:
                    this.resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(length2, 0.001, this)));
                    break;
                case 4:
                    this.resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(length2, 0.0393700787, this)));
                    break;
                case 5:
                    this.resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(length2, 0.0032808399, this)));
                    break;
                case 6:
                    this.resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(length2, 0.0010936133, this)));
                    break;
            }
        } else if (mode2 > 7 && mode2 <= 12) {
            switch (mode2) {
                case 8:
                    this.resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(weight2))));
                    break;
                case 9:
                    this.resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(weight2, 0.001, this)));
                    break;
                case 10:
                    this.resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(weight2, 1.0E-6, this)));
                    break;
                case 11:
                    this.resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(weight2, 0.0352739619, this)));
                    break;
                case 12:
                    this.resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(weight2, 0.00220462262, this)));
                    break;
            }
        } else if (mode2 >= 13) {
            this.resultViews[19].setText(formatNumbers(String.valueOf(quantity2)));
        }

        // Groups 3 and 4 swap the roles of inputValues[0] and inputValues[1]: the count divides
        // inputValues[0] and the offset subtracts inputValues[1]. Group 3 uses diameter
        // convertedValues[1] and divisor convertedValues[5], and writes to resultViews[18], so
        // rows 17 to 20 are not in group order.
        double count3 = Double.parseDouble(roundToInt(String.valueOf(Double.parseDouble(this.inputValues[0]) / Double.parseDouble(this.convertedValues[5]) + 1.0)));
        Double quantity3 = CalcHelpers.multiplyStringAsDouble(this.parameterValues[7], count3);
        Double offset3 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[8], 2.0), Double.parseDouble(this.inputValues[1]));
        double inner3 = CalcHelpers.divideAsDouble(this.inputValues[2], 2.0) - Double.parseDouble(this.convertedValues[8]);
        double side3 = Double.parseDouble(this.convertedValues[9]) + inner3;
        Double perimeter3 = Double.valueOf(Double.parseDouble(this.convertedValues[9]) + side3) * 2.0;
        Double length3 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[1], 4.0), ViewUtils.add(perimeter3, offset3));
        Double totalLength3 = CalcHelpers.multiplyBoxedDoubles(length3, quantity3);
        Double radius3 = CalcHelpers.divideToDouble(this.convertedValues[1], 2.0);
        double radiusPi3 = radius3 * 3.141592653;
        Double volume3 = CalcHelpers.multiplyBoxedDoubles(totalLength3, radius3 * radiusPi3);
        Double weight3 = CalcHelpers.multiplyBoxedDoubles(volume3, 0.00785);
        int mode3 = this.unitModes[6];
        if (mode3 <= 7) {
            switch (mode3) {
                case 1:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(length3))));
                    break;
                case 2:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.1, this)));
                    break;
                case 3:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.001, this)));
                    break;
                case 4:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.0393700787, this)));
                    break;
                case 5:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.0032808399, this)));
                    break;
                case 6:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.0010936133, this)));
                    break;
            }
        } else if (mode3 > 7 && mode3 <= 12) {
            switch (mode3) {
                case 8:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(weight3))));
                    break;
                case 9:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight3, 0.001, this)));
                    break;
                case 10:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight3, 1.0E-6, this)));
                    break;
                case 11:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight3, 0.0352739619, this)));
                    break;
                case 12:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight3, 0.00220462262, this)));
                    break;
            }
        } else if (mode3 >= 13) {
            this.resultViews[18].setText(formatNumbers(String.valueOf(quantity3)));
        }

        // Group 4 uses diameter convertedValues[3] and divisor convertedValues[7], and writes to
        // resultViews[20].
        double count4 = Double.parseDouble(roundToInt(String.valueOf(Double.parseDouble(this.inputValues[0]) / Double.parseDouble(this.convertedValues[7]) + 1.0)));
        Double quantity4 = CalcHelpers.multiplyStringAsDouble(this.parameterValues[7], count4);
        Double offset4 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[8], 2.0), Double.parseDouble(this.inputValues[1]));
        double inner4 = CalcHelpers.divideAsDouble(this.inputValues[2], 2.0) - Double.parseDouble(this.convertedValues[8]);
        double side4 = Double.parseDouble(this.convertedValues[9]) + inner4;
        Double perimeter4 = Double.valueOf(Double.parseDouble(this.convertedValues[9]) + side4) * 2.0;
        Double length4 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[3], 4.0), ViewUtils.add(perimeter4, offset4));
        Double totalLength4 = CalcHelpers.multiplyBoxedDoubles(length4, quantity4);
        Double radius4 = CalcHelpers.divideToDouble(this.convertedValues[3], 2.0);
        Double volume4 = CalcHelpers.multiplyBoxedDoubles(totalLength4, radius4 * 3.141592653 * radius4);
        Double weight4 = CalcHelpers.multiplyBoxedDoubles(volume4, 0.00785);
        int mode4 = this.unitModes[6];
        if (mode4 <= 7) {
            switch (mode4) {
                case 1:
                    this.resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(length4))));
                    break;
                case 2:
                    this.resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(length4, 0.1, this)));
                    break;
                case 3:
                    this.resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(length4, 0.001, this)));
                    break;
                case 4:
                    this.resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(length4, 0.0393700787, this)));
                    break;
                case 5:
                    this.resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(length4, 0.0032808399, this)));
                    break;
                case 6:
                    this.resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(length4, 0.0010936133, this)));
                    break;
            }
        } else if (mode4 > 7 && mode4 <= 12) {
            switch (mode4) {
                case 8:
                    this.resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(weight4))));
                    break;
                case 9:
                    this.resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(weight4, 0.001, this)));
                    break;
                case 10:
                    this.resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(weight4, 1.0E-6, this)));
                    break;
                case 11:
                    this.resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(weight4, 0.0352739619, this)));
                    break;
                case 12:
                    this.resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(weight4, 0.00220462262, this)));
                    break;
            }
        } else if (mode4 >= 13) {
            this.resultViews[20].setText(formatNumbers(String.valueOf(quantity4)));
        }

        // Total volume of all four groups, shown in the selected volume unit.
        double volumeSum = volume3 + volume1;
        // totalResult keeps the unscaled sum of the four volumes; only volumeInUnit is scaled. A
        // unitModes[4] value outside 0 to 6 leaves volumeInUnit at 0.0.
        this.totalResult = NumberUtils.add(volume4, volume2 + volumeSum);
        Double volumeInUnit = 0.0;
        switch (this.unitModes[4]) {
            case 0:
                volumeInUnit = this.totalResult;
                break;
            case 1:
                volumeInUnit = this.totalResult * 0.001;
                break;
            case 2:
                volumeInUnit = this.totalResult * 1.0E-9;
                break;
            case 3:
                volumeInUnit = this.totalResult * 6.10237441E-5;
                break;
            case 4:
                volumeInUnit = this.totalResult * 3.53146667E-8;
                break;
            case 5:
                volumeInUnit = this.totalResult * 1.30795062E-9;
                break;
            case 6:
                volumeInUnit = this.totalResult * 3.53146667E-10;
                break;
        }
        // Writes the formatted volume to resultViews[14]. The value it returns is added as the
        // first group's weight in the total below.
        double firstWeight = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(volumeInUnit)), this.resultViews[14], weight1);
        double weightSum = weight3 + firstWeight;
        Double totalWeight = NumberUtils.add(weight4, weight2 + weightSum);
        // A unitModes[5] value outside 0 to 4 leaves resultViews[15] showing its previous text.
        switch (this.unitModes[5]) {
            case 0:
                this.resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
                break;
            case 1:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.001, this)));
                break;
            case 2:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 1.0E-6, this)));
                break;
            case 3:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.0352739619, this)));
                break;
            case 4:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.00220462262, this)));
                break;
        }
        // unitModes[3] scales the rate in parameterValues[6] to the weight unit. Other modes keep
        // 0.0, so the cost shows zero. Example: mode 0, rate 60 and totalWeight 5000 give 60 *
        // 0.001 * 5000 = 300.
        Double ratePerUnit = 0.0;
        switch (this.unitModes[3]) {
            case 0:
                ratePerUnit = Double.parseDouble(this.parameterValues[6]) * 0.001;
                break;
            case 1:
                ratePerUnit = Double.parseDouble(this.parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                ratePerUnit = Double.parseDouble(this.parameterValues[6]) * 0.00220462262;
                break;
        }
        this.resultViews[16].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, ratePerUnit, this)));
        // The area is inputValues[0] * inputValues[1]. setScaledValue receives it together with
        // inputValues[2].
        double firstInput = Double.parseDouble(this.inputValues[0]);
        double area = Double.parseDouble(this.inputValues[1]) * firstInput;
        ViewUtils.setScaledValue(this.inputValues[2], area, this);
    }

}
