/*
 * Computes full and filled volumes for seven tank shapes from the numeric strings in inputValues,
 * and also handles the screen's ad loading, banner layout and view animation. Each calculate
 * method reads fixed indices of inputValues, writes the full volume to baseArea and the filled
 * volume to lateralMeasure, derives totalVolume from the two, and then calls recalculate(). These
 * result fields are shared instance state, so every calculation overwrites the previous one. The
 * ad helpers only issue requests while rootLayout is shown, no load is in progress and a
 * per-instance attempt cap has not been reached. applyBannerHeight stores the applied banner
 * height in preferences.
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

import c4.e_2;
import c4.f_2;
import c4.i_2;

import app.listeners.AdLoadCallback4;
import app.listeners.CalcHelpers;
import common.DoubleMath;
import app.listeners.TankVolumeAdCallback;

import app.base.m_2;

import o4.a_2;

import t9.h_2;

import util.DoubleOps;

/**
 * Registers itself as the spinners' selection listener through AdapterView.OnItemSelectedListener.
 * The calculators below talk to each other only through the Double result fields.
 */
public class Engineer_tank_volume extends m_2 implements AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_FORMULA = 0;

    public TextView firstValueLabel;
    public TextView secondResultView;
    public TextView areaResultView;
    public TextView tankVolumeValueText;
    public TextView liquidVolumeValueText;
    public TextView firstResultView;
    public TextView emptyVolumeCalculatedText;
    public TextView densityValueText;
    public TextView materialValueText;
    public EditText priceInput;
    public EditText baseQuantityInput;
    public EditText thirdInput;
    public Spinner materialSpinner;
    public Spinner densitySpinner;
    public a_2 interstitialAd;
    public Spinner metricUnitSpinner;
    public FrameLayout bannerContainer;
    public Spinner priceSpinner;
    public i_2 adView;
    public Spinner volumeUnitSpinner;
    public RelativeLayout rootLayout;
    public Spinner weightUnitSpinner;
    public Dialog adBreakDialog;
    public float baseRowHeight;
    public SharedPreferences preferences;
    public ScrollView scrollView;
    public View resultScrollView;
    public TableLayout keyboardTable;
    public TableRow imageRow;
    public TextView priceValueText;
    public TextView liquidVolumeUnitText;
    public TextView emptyVolumeUnitText;
    public TextView priceValueText2;
    public TextView emptyVolumeValueText;
    public TextView quantityValueText;
    public TextView priceUnitText;
    public TextView firstLabel;
    public ImageView iconImage;
    public boolean bannerAdLoading = false;
    /**
     * applyBannerHeight copies adHeight into bannerHeight, so the two differ only while a new
     * height has not yet been applied.
     */
    public float adHeight = 0.0f;
    public float bannerHeight = 0.0f;
    /**
     * Both attempt counters start at zero and go up by one per request. With the <= 15 and <= 20
     * checks, that allows at most 16 banner and 21 interstitial requests unless something resets
     * them.
     */
    public int bannerLoadAttempts = 0;
    public boolean interstitialLoading = false;
    public int interstitialAttempts = 0;
    public boolean buttonSound = false;
    public boolean buttonVibration = false;
    public int digitGroupMode = 2;
    public boolean commaAllowed = true;
    public boolean dayMode = true;
    public int formulaIndex = 0;
    public int focusedFieldIndex = 0;
    public String commaSymbol = "";

    /**
     * Thirty entries, all "0" at first, so every Double.parseDouble in the calculators succeeds
     * until an entry is replaced. Any entry a calculator reads must stay parseable, or it throws
     * NumberFormatException. The calculators read indices 0 to 5 only.
     */
    public final String[] inputValues = new String[]{
            "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0"
    };
    public final EditText[] fieldInputs = new EditText[7];
    public final TextView[] metricValueTexts = new TextView[13];
    public final TableRow[] metricRows = new TableRow[7];
    /**
     * Twenty-seven counts, each between 3 and 7, so none is larger than the seven slots of
     * metricRows.
     */
    public final int[] metricRowCounts = {3, 3, 4, 6, 3, 4, 5, 4, 5, 5, 6, 7, 5, 3, 4, 4, 5, 4, 5, 5, 6, 6, 4, 5, 3, 4, 4};
    public int selectedMaterialIndex = 0;
    public int densityId = 0;
    public int metricUnitId = 0;
    public int priceUnitId = 0;
    public int firstUnitIndex = 0;
    public int outputUnitIndex = 0;
    public boolean baseRowHeightSaved = false;
    public int currentIndex = 1;
    /**
     * In every calculator, baseArea holds the full-tank volume, not an area. lateralMeasure holds
     * the filled volume. If no level branch matches, lateralMeasure keeps the value from an
     * earlier calculation, or stays null if none ran.
     */
    public Double baseArea;
    public Double firstConverted;
    public Double lateralMeasure;
    public Double auxValue1;
    public Double totalVolume;
    public Double auxValue2;
    public Double auxValue3;
    public Double auxValue4;
    public final Double[] categoryValues;
    public boolean isReady;
    public int pendingAction;
    public final ColorStateList[] tintColors;
    public final int[] spinnerColors;
    public final boolean[] buttonTinted;
    public int activeSpinnerIndex;
    public int favouriteButtonId1;
    public int animationSpeed;
    public float fillRatio;

    // Scales the view around its centre, cancelling any animation still running on it.
    public static void scaleView(Engineer_tank_volume engineer_tank_volume, View view, float textSize, float progress) {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            animation.cancel();
        }
        // The pivot comes from the view's current size, so a view that has not been laid out yet
        // (width and height 0) scales about its top-left corner.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        // Scales X from 1 to textSize and Y from 1 to progress. Because fillAfter keeps the final
        // scale, every call starts again from scale 1 rather than from the size left by the
        // previous animation.
        Animation animation2 = new ScaleAnimation(1.0f, textSize, 1.0f, progress, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        // animationSpeed is in milliseconds; a value of 0 makes the scale jump straight to its end
        // state.
        animation2.setDuration(engineer_tank_volume.animationSpeed);
        animation2.setFillAfter(true);
        view.startAnimation(animation2);
    }

    public static void loadInterstitial(Engineer_tank_volume activity) {
        // All three guards must hold: the layout is on screen, no more than 20 attempts have been
        // made, and no interstitial load is pending. The loading flag is only read here.
        if (activity.rootLayout.isShown() && activity.interstitialAttempts <= 20 && !activity.interstitialLoading) {
            // The counter rises before the request is sent, so a request that later fails still
            // counts toward the cap.
            activity.interstitialAttempts++;
            f_2 build = new f_2(new e_2());
            // The ad unit id is read from the interstitialid string resource. AdLoadCallback4
            // receives this instance and the tag 1.
            a_2.a(activity, activity.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.interstitialid), build, new AdLoadCallback4(activity, 1));
        }
    }

    public static void applyBannerHeight(Engineer_tank_volume engineer_tank_volume) {
        // Does nothing when the height is unchanged, which avoids a needless relayout and
        // preferences write.
        if (engineer_tank_volume.bannerHeight != engineer_tank_volume.adHeight) {
            engineer_tank_volume.bannerHeight = engineer_tank_volume.adHeight;
            // The banner height becomes top padding, rounded to whole pixels; for example, 50.6
            // becomes 51.
            engineer_tank_volume.rootLayout.setPadding(0, Math.round(engineer_tank_volume.adHeight), 0, 0);
            // -1 is MATCH_PARENT in both directions. The 1.15 weight sets the keyboard table's
            // share of space among its weighted siblings.
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(-1, -1);
            layoutParams.weight = 1.15f;
            // Unit 1 is COMPLEX_UNIT_DIP, so this converts 5dp to pixels; at density 2 that is 10
            // px, used for the left, right and bottom margins.
            int applyDimension = (int) TypedValue.applyDimension(1, 5.0f, engineer_tank_volume.getResources().getDisplayMetrics());
            layoutParams.setMargins(applyDimension, 0, applyDimension, applyDimension);
            engineer_tank_volume.keyboardTable.setLayoutParams(layoutParams);
            SharedPreferences.Editor edit = engineer_tank_volume.preferences.edit();
            // apply() writes the new height under "banner_height_st" asynchronously, so this call
            // does not block on disk.
            edit.putFloat("banner_height_st", engineer_tank_volume.bannerHeight);
            edit.apply();
        }
    }

    public static void loadBannerAd(Engineer_tank_volume engineer_tank_volume) {
        // Same guard pattern as the interstitial, with a cap of 16 banner requests.
        if (engineer_tank_volume.rootLayout.isShown() && engineer_tank_volume.bannerLoadAttempts <= 15 && !engineer_tank_volume.bannerAdLoading) {
            engineer_tank_volume.bannerLoadAttempts++;
            f_2 build = new f_2(new e_2());
            // 4 is View.INVISIBLE, so the ad view keeps its layout space but shows nothing while
            // the new ad loads.
            engineer_tank_volume.adView.setVisibility(4);
            engineer_tank_volume.adView.a(build);
            // The listener is attached after the load request has been issued on adView.
            engineer_tank_volume.adView.setAdListener(new TankVolumeAdCallback(engineer_tank_volume, 1));
        }
    }

    // Full volume goes to baseArea, filled volume to lateralMeasure, and their difference to totalVolume.
    public final void calculateTankA() {
        // Inputs: [0] length, which multiplies every section; [1] box height; [2] width; [3],
        // which is doubled here; [4] liquid level.
        Double diameter = CalcHelpers.multiplyStringAsDouble(inputValues[3], 2.0);
        double lengthValue = Double.parseDouble(inputValues[0]);
        // With [0]=2 and [1]=3, boxSection is 6, and boxVolume then scales it by the width in [2].
        double boxSection = Double.parseDouble(inputValues[1]) * lengthValue;
        Double boxVolume = CalcHelpers.multiplyStringAsDouble(inputValues[2], boxSection);
        // 0.785398163375 is about π/4, so halfCylinder = [0]·[2]·diameter·π/4/2. For example,
        // 2·1·2·0.785398/2 ≈ 1.5708.
        double circleFactor = diameter * 0.785398163375;
        double cylinderSection = Double.parseDouble(inputValues[2]) * circleFactor;
        Double halfCylinder = Double.parseDouble(inputValues[0]) * cylinderSection / 2.0;
        baseArea = DoubleOps.add(halfCylinder, boxVolume);
        double boxHeight = Double.parseDouble(inputValues[1]);
        // fullHeight is [3] plus [1]; the level is compared against it to detect a completely full
        // tank.
        Double fullHeight = CalcHelpers.addAsDouble(inputValues[3], boxHeight);
        // At or below the box height, the liquid fills a plain rectangular prism: level × width ×
        // length.
        if (Double.parseDouble(inputValues[4]) <= Double.parseDouble(inputValues[1])) {
            double tankLength = Double.parseDouble(inputValues[0]);
            double footprint = Double.parseDouble(inputValues[2]) * tankLength;
            lateralMeasure = CalcHelpers.multiplyStringAsDouble(inputValues[4], footprint);
        } else if (Double.parseDouble(inputValues[4]) > Double.parseDouble(inputValues[1])
                && Double.parseDouble(inputValues[4]) != fullHeight.doubleValue()) {
            Double diameterSquared = CalcHelpers.multiplyBoxedDoubles(diameter, diameter);
            double level = Double.parseDouble(inputValues[4]);
            // The segment height is built from [1], the level and [3], and it feeds both the root
            // argument and cosArgument.
            Double segmentHeight = DoubleOps.add(CalcHelpers.subtractDoubleFromString(inputValues[1], level), Double.parseDouble(inputValues[3]));
            // These divisions by diameter are primitive double divisions, so a zero diameter gives
            // infinity or NaN instead of an exception.
            Double rootArgument = CalcHelpers.subtractDoubles(DoubleMath.divide(diameterSquared, DoubleMath.multiplyAsDouble(segmentHeight, segmentHeight * 4.0)),
                    Double.valueOf(DoubleMath.multiplyAsDouble(segmentHeight, 4.0) / diameter.doubleValue()));
            // The root argument is turned into the text "sqrt(…)" and passed to h_2, and J()
            // supplies the numeric value. The arccos term below is handled the same way.
            Double root = new h_2(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).J();
            Double cosArgument = 1.0 - DoubleMath.multiplyAsDouble(segmentHeight, 2.0) / diameter.doubleValue();
            Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                    Double.valueOf(new h_2(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).J()));
            double quarterDiameter = diameter * 0.25;
            double segmentArea = DoubleMath.multiplyAsDouble(segmentFactor, CalcHelpers.multiplyString(inputValues[2], quarterDiameter));
            // The segment factor times width and quarter diameter, times length, is subtracted
            // from the full half-cylinder, and the box volume is added back.
            lateralMeasure = DoubleOps.add(CalcHelpers.subtractDoubles(halfCylinder, CalcHelpers.multiplyString(inputValues[0], segmentArea)), boxVolume);
        } else if (Double.parseDouble(inputValues[4]) == fullHeight.doubleValue()) {
            lateralMeasure = baseArea;
        }
        // Unboxing lateralMeasure in the subtraction relies on it being set. A NaN level matches
        // none of the branches above.
        double fullVolume = baseArea;
        totalVolume = CalcHelpers.subtractDoubles(lateralMeasure, fullVolume);
        // Runs last so that recalculate() sees all three result fields already updated.
        recalculate();
    }

    public final void calculateTankB() {
        // Inputs: [0] length; [1] bottom depth, doubled into bottomDiameter; [2] box height; [3]
        // top depth, doubled into topDiameter; [4] width; [5] level.
        double lengthValue = Double.parseDouble(inputValues[0]);
        double footprint = Double.parseDouble(inputValues[2]) * lengthValue;
        Double boxVolume = CalcHelpers.multiplyStringAsDouble(inputValues[4], footprint);
        Double topDiameter = CalcHelpers.multiplyStringAsDouble(inputValues[3], 2.0);
        double topCircleFactor = topDiameter * 0.785398163375;
        double topSection = Double.parseDouble(inputValues[4]) * topCircleFactor;
        Double topHalfCylinder = Double.parseDouble(inputValues[0]) * topSection / 2.0;
        Double bottomDiameter = CalcHelpers.multiplyStringAsDouble(inputValues[1], 2.0);
        double bottomCircleFactor = bottomDiameter * 0.785398163375;
        double bottomSection = Double.parseDouble(inputValues[4]) * bottomCircleFactor;
        Double bottomHalfCylinder = Double.parseDouble(inputValues[0]) * bottomSection / 2.0;
        // Full volume is the bottom half-cylinder plus the box plus the top half-cylinder.
        baseArea = DoubleOps.add(bottomHalfCylinder, boxVolume + topHalfCylinder);
        double bottomHeight = Double.parseDouble(inputValues[1]);
        // boxTop is [2] plus [1], and fullHeight adds [3]. For example, [1]=1, [2]=2 and [3]=1
        // give boxTop 3 and fullHeight 4.
        Double boxTop = CalcHelpers.addAsDouble(inputValues[2], bottomHeight);
        double boxTopValue = boxTop;
        Double fullHeight = CalcHelpers.addAsDouble(inputValues[3], boxTopValue);
        if (Double.parseDouble(inputValues[5]) <= Double.parseDouble(inputValues[1])) {
            // A level of exactly half of [1] is special-cased. It sets half the bottom volume only
            // when [3] also equals that half; otherwise lateralMeasure is left as it was.
            Double halfBottom = CalcHelpers.divideToDouble(inputValues[1], 2.0);
            if (Double.parseDouble(inputValues[5]) == halfBottom.doubleValue()) {
                if (Double.parseDouble(inputValues[3]) == halfBottom.doubleValue()) {
                    lateralMeasure = bottomHalfCylinder / 2.0;
                }
            } else {
                // Below the box, the level itself is the segment height, and only the bottom
                // segment is counted (length × segmentArea).
                Double diameterSquared = CalcHelpers.multiplyBoxedDoubles(bottomDiameter, bottomDiameter);
                double fourLevel = Double.parseDouble(inputValues[5]) * 4.0;
                Double rootArgument = CalcHelpers.subtractDoubles(DoubleMath.divide(diameterSquared, CalcHelpers.multiplyString(inputValues[5], fourLevel)),
                        Double.valueOf(CalcHelpers.multiplyString(inputValues[5], 4.0) / bottomDiameter.doubleValue()));
                Double root = new h_2(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).J();
                Double cosArgument = 1.0 - CalcHelpers.multiplyString(inputValues[5], 2.0) / bottomDiameter.doubleValue();
                Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                        Double.valueOf(new h_2(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).J()));
                double quarterDiameter = bottomDiameter * 0.25;
                double segmentArea = DoubleMath.multiplyAsDouble(segmentFactor, CalcHelpers.multiplyString(inputValues[4], quarterDiameter));
                lateralMeasure = Double.parseDouble(inputValues[0]) * segmentArea;
            }
        } else if (!(Double.parseDouble(inputValues[5]) > Double.parseDouble(inputValues[1])) || !(Double.parseDouble(inputValues[5]) <= boxTop)) {
            if (Double.parseDouble(inputValues[5]) > boxTop && Double.parseDouble(inputValues[5]) != fullHeight.doubleValue()) {
                Double diameterSquared = CalcHelpers.multiplyBoxedDoubles(topDiameter, topDiameter);
                // In the top cap, the segment height is built from boxTop, the level and [3]; the
                // same sqrt/arccos steps as tank A follow.
                Double segmentHeight = DoubleOps.add(CalcHelpers.subtractDoubles(boxTop, Double.parseDouble(inputValues[5])), Double.parseDouble(inputValues[3]));
                Double rootArgument = CalcHelpers.subtractDoubles(DoubleMath.divide(diameterSquared, DoubleMath.multiplyAsDouble(segmentHeight, segmentHeight * 4.0)),
                        Double.valueOf(DoubleMath.multiplyAsDouble(segmentHeight, 4.0) / topDiameter.doubleValue()));
                Double root = new h_2(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).J();
                Double cosArgument = 1.0 - DoubleMath.multiplyAsDouble(segmentHeight, 2.0) / topDiameter.doubleValue();
                Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                        Double.valueOf(new h_2(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).J()));
                double quarterDiameter = topDiameter * 0.25;
                double segmentArea = DoubleMath.multiplyAsDouble(segmentFactor, CalcHelpers.multiplyString(inputValues[4], quarterDiameter));
                // The empty top segment is removed from the top half-cylinder, then the full box
                // and bottom volumes are added.
                Double topPart = CalcHelpers.subtractDoubles(topHalfCylinder, CalcHelpers.multiplyString(inputValues[0], segmentArea));
                double bottomVolume = bottomHalfCylinder;
                double lowerParts = boxVolume + bottomVolume;
                lateralMeasure = topPart + lowerParts;
            } else if (Double.parseDouble(inputValues[5]) == fullHeight.doubleValue()) {
                lateralMeasure = baseArea;
            }
        } else {
            // Between [1] and boxTop, the filled box part uses the difference between [1] and the
            // level, times length and width, plus the whole bottom half-cylinder.
            double level = Double.parseDouble(inputValues[5]);
            Double boxLevel = CalcHelpers.subtractDoubleFromString(inputValues[1], level);
            double tankLength = Double.parseDouble(inputValues[0]);
            double filledSection = boxLevel * tankLength;
            Double boxPart = CalcHelpers.multiplyStringAsDouble(inputValues[4], filledSection);
            double bottomVolume = bottomHalfCylinder;
            lateralMeasure = boxPart + bottomVolume;
        }
        double fullVolume = baseArea;
        totalVolume = CalcHelpers.subtractDoubles(lateralMeasure, fullVolume);
        recalculate();
    }

    public final void calculateTankCapsule() {
        // Inputs: [0] length; [1] and [2] the two end widths; [3] height; [4] the third dimension
        // shared by all parts; [5] level.
        double lengthValue = Double.parseDouble(inputValues[0]);
        double middleSection = Double.parseDouble(inputValues[3]) * lengthValue;
        Double middleVolume = CalcHelpers.multiplyStringAsDouble(inputValues[4], middleSection);
        // Each end is [4] × its width × [3] × about π/4. The middle is [4] × [3] × [0].
        double firstEndFactor = Double.parseDouble(inputValues[3]) * 0.785398163375;
        double firstEndSection = Double.parseDouble(inputValues[2]) * firstEndFactor;
        Double firstEndVolume = CalcHelpers.multiplyStringAsDouble(inputValues[4], firstEndSection);
        double secondEndFactor = Double.parseDouble(inputValues[3]) * 0.785398163375;
        double secondEndSection = Double.parseDouble(inputValues[1]) * secondEndFactor;
        Double secondEndVolume = CalcHelpers.multiplyStringAsDouble(inputValues[4], secondEndSection);
        double middleValue = middleVolume;
        baseArea = DoubleOps.add(secondEndVolume, firstEndVolume + middleValue);
        double tankLength = Double.parseDouble(inputValues[0]);
        // The middle fills linearly with the level: [4] × [5] × [0].
        double filledSection = Double.parseDouble(inputValues[5]) * tankLength;
        Double filledMiddle = CalcHelpers.multiplyStringAsDouble(inputValues[4], filledSection);
        // filledSecondEnd starts at 0.0 and serves as the zero fallback for filledFirstEnd before
        // it gets its own value further down. Moving its assignment earlier would change that
        // fallback.
        Double filledSecondEnd = 0.0;
        Double halfHeight = CalcHelpers.divideToDouble(inputValues[3], 2.0);
        Double filledFirstEnd;
        if (Double.parseDouble(inputValues[3]) != halfHeight.doubleValue()) {
            double height = Double.parseDouble(inputValues[3]);
            Double heightSquared = CalcHelpers.multiplyStringAsDouble(inputValues[3], height);
            double fourLevel = Double.parseDouble(inputValues[5]) * 4.0;
            // The segment uses the level directly as segment height. Divisions by [3] are
            // primitive, so a zero height gives infinity or NaN.
            Double rootArgument = CalcHelpers.subtractDoubles(DoubleMath.divide(heightSquared, CalcHelpers.multiplyString(inputValues[5], fourLevel)),
                    Double.valueOf(CalcHelpers.multiplyString(inputValues[5], 4.0) / Double.parseDouble(inputValues[3])));
            Double root = new h_2(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).J();
            Double cosArgument = 1.0 - CalcHelpers.multiplyString(inputValues[5], 2.0) / Double.parseDouble(inputValues[3]);
            Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                    Double.valueOf(new h_2(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).J()));
            double quarterHeight = Double.parseDouble(inputValues[3]) * 0.25;
            double segmentArea = DoubleMath.multiplyAsDouble(segmentFactor, CalcHelpers.multiplyString(inputValues[2], quarterHeight));
            filledFirstEnd = CalcHelpers.multiplyStringAsDouble(inputValues[4], segmentArea);
        } else {
            // On this path, a level equal to half the height gives exactly half the first end; any
            // other level gives the zero held in filledSecondEnd.
            filledFirstEnd = Double.parseDouble(inputValues[5]) == halfHeight.doubleValue() ? Double.valueOf(firstEndVolume.doubleValue() / 2.0) : filledSecondEnd;
        }
        // Same segment steps as the first end, but with width [1] in place of [2]. A level of
        // exactly half the height takes half of secondEndVolume instead.
        if (Double.parseDouble(inputValues[5]) != halfHeight.doubleValue()) {
            double height = Double.parseDouble(inputValues[3]);
            Double heightSquared = CalcHelpers.multiplyStringAsDouble(inputValues[3], height);
            double fourLevel = Double.parseDouble(inputValues[5]) * 4.0;
            Double rootArgument = CalcHelpers.subtractDoubles(DoubleMath.divide(heightSquared, CalcHelpers.multiplyString(inputValues[5], fourLevel)),
                    Double.valueOf(CalcHelpers.multiplyString(inputValues[5], 4.0) / Double.parseDouble(inputValues[3])));
            Double root = new h_2(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).J();
            Double cosArgument = 1.0 - CalcHelpers.multiplyString(inputValues[5], 2.0) / Double.parseDouble(inputValues[3]);
            Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                    Double.valueOf(new h_2(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).J()));
            double quarterHeight = Double.parseDouble(inputValues[3]) * 0.25;
            double segmentArea = DoubleMath.multiplyAsDouble(segmentFactor, CalcHelpers.multiplyString(inputValues[1], quarterHeight));
            filledSecondEnd = CalcHelpers.multiplyStringAsDouble(inputValues[4], segmentArea);
        } else if (Double.parseDouble(inputValues[5]) == halfHeight.doubleValue()) {
            filledSecondEnd = secondEndVolume / 2.0;
        }
        double filledMiddleValue = filledMiddle;
        // The filled total is the sum of both filled ends and the filled middle.
        lateralMeasure = DoubleOps.add(filledSecondEnd, filledFirstEnd + filledMiddleValue);
        double fullVolume = baseArea;
        totalVolume = CalcHelpers.subtractDoubles(lateralMeasure, fullVolume);
        recalculate();
    }

    public final void calculateTankD() {
        // Inputs: [0] diameter, halved to radius; [1] cylinder height; [2] cone height; [3] level.
        Double radius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
        Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
        // 1.0471974464469116 is about π/3, so the cone part is r²·(π/3)·[2] and the cylinder part
        // is πr²·[1].
        double coneFactor = radiusSquared * 1.0471974464469116;
        Double coneVolume = CalcHelpers.multiplyStringAsDouble(inputValues[2], coneFactor);
        double cylinderFactor = radiusSquared * 3.1415926535;
        Double cylinderVolume = CalcHelpers.multiplyStringAsDouble(inputValues[1], cylinderFactor);
        baseArea = DoubleOps.add(cylinderVolume, coneVolume);
        // Inside the cylinder, the volume is level × πr². With radiusSquared 1 and level 2, that
        // is about 6.2832.
        if (Double.parseDouble(inputValues[3]) <= Double.parseDouble(inputValues[1])) {
            double circleArea = radiusSquared * 3.1415926535;
            lateralMeasure = Double.parseDouble(inputValues[3]) * circleArea;
        } else if (Double.parseDouble(inputValues[3]) > Double.parseDouble(inputValues[1])) {
            Double coneRadius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
            double cylinderHeight = Double.parseDouble(inputValues[1]);
            double totalHeight = Double.parseDouble(inputValues[2]) + cylinderHeight;
            Double levelDifference = CalcHelpers.subtractDoubleFromString(inputValues[3], totalHeight);
            // levelRadius scales the radius by levelDifference / [2]. This is a primitive
            // division, so a zero cone height gives infinity or NaN.
            Double levelRadius = DoubleMath.multiplyAsDouble(levelDifference, coneRadius) / Double.parseDouble(inputValues[2]);
            double levelFactor = levelRadius * 1.0471974464469116;
            // A cone built on levelDifference and levelRadius has the full coneVolume subtracted,
            // and then the full cylinder is added.
            Double conePart = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(levelDifference, levelRadius * levelFactor), coneVolume);
            double cylinderValue = cylinderVolume;
            lateralMeasure = conePart + cylinderValue;
        }
        double fullVolume = baseArea;
        totalVolume = CalcHelpers.subtractDoubles(lateralMeasure, fullVolume);
        recalculate();
    }

    public final void calculateTankE() {
        // Inputs: [0] large diameter; [3] small diameter; [1] cylinder height; [2] frustum height;
        // [4] level.
        Double smallRadius = CalcHelpers.divideToDouble(inputValues[3], 2.0);
        Double largeRadius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
        Double largeSquared = CalcHelpers.multiplyBoxedDoubles(largeRadius, largeRadius);
        Double smallSquared = CalcHelpers.multiplyBoxedDoubles(smallRadius, smallRadius);
        Double radiiProduct = CalcHelpers.multiplyBoxedDoubles(largeRadius, smallRadius);
        double largeSquaredValue = largeSquared;
        // The frustum is (R·r + r² + R²) × [2] × 1.0471975511. With R=2, r=1 and [2]=3: 7 × 3 ×
        // 1.0471975511 ≈ 21.9911.
        Double frustumVolume = CalcHelpers.multiplyBoxedDoubles(DoubleOps.add(radiiProduct, smallSquared + largeSquaredValue), Double.parseDouble(inputValues[2]) * 1.0471975511);
        double cylinderFactor = largeSquared * 3.1415926535;
        Double cylinderVolume = CalcHelpers.multiplyStringAsDouble(inputValues[1], cylinderFactor);
        baseArea = DoubleOps.add(cylinderVolume, frustumVolume);
        // At or below the cylinder height, the volume is level × πR²; above it, the frustum branch
        // applies.
        if (Double.parseDouble(inputValues[4]) <= Double.parseDouble(inputValues[1])) {
            double circleArea = largeSquared * 3.1415926535;
            lateralMeasure = CalcHelpers.multiplyStringAsDouble(inputValues[4], circleArea);
        } else if (Double.parseDouble(inputValues[4]) > Double.parseDouble(inputValues[1])) {
            double cylinderHeight = Double.parseDouble(inputValues[1]);
            double totalHeight = Double.parseDouble(inputValues[2]) + cylinderHeight;
            Double levelDifference = CalcHelpers.subtractDoubleFromString(inputValues[4], totalHeight);
            // The radius at the level starts from the small radius and adds
            // levelDifference·(R−r)/[2], interpolating between the two radii.
            Double levelRadius = DoubleOps.add(smallRadius,
                    Double.valueOf(DoubleMath.multiplyAsDouble(levelDifference, largeRadius.doubleValue() - smallRadius.doubleValue())
                            / Double.parseDouble(inputValues[2])));
            Double levelRadiusSquared = CalcHelpers.multiplyBoxedDoubles(levelRadius, levelRadius);
            Double smallRadiusSquared = CalcHelpers.multiplyBoxedDoubles(smallRadius, smallRadius);
            Double levelRadiiProduct = CalcHelpers.multiplyBoxedDoubles(smallRadius, levelRadius);
            double levelSquaredValue = levelRadiusSquared;
            // The frustum between the small radius and the level radius has the full frustum
            // subtracted, and then the full cylinder is added.
            lateralMeasure = DoubleOps.add(CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(DoubleOps.add(levelRadiiProduct, smallRadiusSquared + levelSquaredValue), levelDifference * 1.0471975511), frustumVolume), cylinderVolume);
        }
        double fullVolume = baseArea;
        totalVolume = CalcHelpers.subtractDoubles(lateralMeasure, fullVolume);
        recalculate();
    }

    public final void calculateTankF() {
        // Inputs: [0] diameter; [1] cone height; [2] level. There is no level branch, so every
        // level goes through the same formula.
        Double radius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
        double radiusValue = radius;
        // coneFactor is r²·1.0471974464469116; with diameter 2 that is about 1.0472, and a height
        // of 3 gives about 3.1416.
        double coneFactor = radius.doubleValue() * radiusValue * 1.0471974464469116;
        baseArea = CalcHelpers.multiplyStringAsDouble(inputValues[1], coneFactor);
        Double coneRadius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
        double coneHeight = Double.parseDouble(inputValues[1]);
        Double levelDifference = CalcHelpers.subtractDoubleFromString(inputValues[2], coneHeight);
        // The radius at the level is levelDifference·r/[1]. A zero [1] gives infinity or NaN
        // instead of throwing.
        Double levelRadius = DoubleMath.multiplyAsDouble(levelDifference, coneRadius) / Double.parseDouble(inputValues[1]);
        double levelFactor = levelRadius * 1.0471974464469116;
        // A cone on levelDifference and levelRadius has the full volume subtracted, giving the
        // filled volume.
        lateralMeasure = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(levelDifference, levelRadius * levelFactor), baseArea);
        double fullVolume = baseArea;
        totalVolume = CalcHelpers.subtractDoubles(lateralMeasure, fullVolume);
        recalculate();
    }

    public final void calculateTankG() {
        // Inputs: [0] large diameter; [2] small diameter; [1] frustum height; [3] level. As in
        // tank F, no branch depends on the level.
        Double smallRadius = CalcHelpers.divideToDouble(inputValues[2], 2.0);
        Double largeRadius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
        Double largeSquared = CalcHelpers.multiplyBoxedDoubles(largeRadius, largeRadius);
        Double smallSquared = CalcHelpers.multiplyBoxedDoubles(smallRadius, smallRadius);
        Double radiiProduct = CalcHelpers.multiplyBoxedDoubles(largeRadius, smallRadius);
        double largeSquaredValue = largeSquared;
        // The full volume uses the same frustum formula as tank E, with [1] as the height.
        baseArea = CalcHelpers.multiplyBoxedDoubles(DoubleOps.add(radiiProduct, smallSquared + largeSquaredValue), Double.parseDouble(inputValues[1]) * 1.0471975511);
        double frustumHeight = Double.parseDouble(inputValues[1]);
        Double levelDifference = CalcHelpers.subtractDoubleFromString(inputValues[3], frustumHeight);
        // The level radius interpolates from the small radius by levelDifference·(R−r)/[1], which
        // is a primitive division.
        Double levelRadius = DoubleOps.add(smallRadius,
                Double.valueOf(DoubleMath.multiplyAsDouble(levelDifference, largeRadius.doubleValue() - smallRadius.doubleValue())
                        / Double.parseDouble(inputValues[1])));
        Double levelRadiusSquared = CalcHelpers.multiplyBoxedDoubles(levelRadius, levelRadius);
        Double smallRadiusSquared = CalcHelpers.multiplyBoxedDoubles(smallRadius, smallRadius);
        Double levelRadiiProduct = CalcHelpers.multiplyBoxedDoubles(smallRadius, levelRadius);
        double levelSquaredValue = levelRadiusSquared;
        // The frustum up to the level radius has the full frustum subtracted, giving the filled
        // volume.
        lateralMeasure = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(DoubleOps.add(levelRadiiProduct, smallRadiusSquared + levelSquaredValue), levelDifference * 1.0471975511), baseArea);
        double fullVolume = baseArea;
        totalVolume = CalcHelpers.subtractDoubles(lateralMeasure, fullVolume);
        recalculate();
    }
}
