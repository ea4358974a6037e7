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


import app.listeners.AdLoadCallback4;
import app.listeners.CalcHelpers;
import app.listeners.TankVolumeAdCallback;





import app.base.BaseActivity;
import com.google.android.gms.internal.ads.ScreenHelpers;
import common.CommonOps;
import helpers.MathOps;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import app.listeners.ActivityHelpers;
import app.listeners.TankVolumeTouchListener;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import app.listeners.ViewUtils;
import android.animation.ObjectAnimator;
import app.util.ExportUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.MobileAds;
import app.base.ClickDispatcher;
import app.listeners.FocusTouchListener;
import app.listeners.ShareScreenshotTask;
import state.AppState;
import app.listeners.TankVolumeClickListener;
import expression.ExpressionElement;
import expression.ExpressionEvaluator;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.HapticFeedbackConstants;
import arithmetic.DoubleSum;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import helpers.DoubleMath;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import arith.DoubleOps;
import util.TextJoiner;
import app.listeners.BackPressCallback;
import com.google.android.gms.ads.AdSize;
import app.listeners.NoOpCallback;
import util.MathUtils;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * Registers itself as the spinners' selection listener through AdapterView.OnItemSelectedListener.
 * The calculators below talk to each other only through the Double result fields.
 */
public class Engineer_tank_volume extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_FORMULA = 0;
    public TextView secondResultView;
    public TextView areaResultView;
    public TextView tankVolumeValueText;
    public TextView liquidVolumeValueText;
    public TextView firstResultView;
    public TextView emptyVolumeCalculatedText;
    public TextView densityValueText;
    public TextView materialValueText;
    public EditText priceInput;
    public EditText thirdInput;
    public Spinner densitySpinner;
    public InterstitialAd interstitialAd;
    public FrameLayout bannerContainer;
    public Spinner priceSpinner;
    public AdView adView;
    public Dialog adBreakDialog;
    public TableRow imageRow;
    public TextView priceValueText;
    public TextView liquidVolumeUnitText;
    public TextView emptyVolumeUnitText;
    public TextView priceValueText2;
    public TextView emptyVolumeValueText;
    public TextView quantityValueText;
    public TextView priceUnitText;
    public TextView firstLabel;
    public boolean bannerAdLoading = false;
    /**
     * applyBannerHeight copies adHeight into bannerHeight, so the two differ only while a new
     * height has not yet been applied.
     */
    public float adHeight = 0.0f;
    /**
     * Both attempt counters start at zero and go up by one per request. With the <= 15 and <= 20
     * checks, that allows at most 16 banner and 21 interstitial requests unless something resets
     * them.
     */
    public int bannerLoadAttempts = 0;
    public boolean interstitialLoading = false;
    public int interstitialAttempts = 0;
    public boolean buttonVibration = false;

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
    /**
     * Twenty-seven counts, each between 3 and 7, so none is larger than the seven slots of
     * metricRows.
     */
    public final int[] metricRowCounts = {3, 3, 4, 6, 3, 4, 5, 4, 5, 5, 6, 7, 5, 3, 4, 4, 5, 4, 5, 5, 6, 6, 4, 5, 3, 4, 4};
    public int firstUnitIndex = 0;
    public int outputUnitIndex = 0;
    public boolean baseRowHeightSaved = false;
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
    public int activeSpinnerIndex;
    public int favouriteButtonId1;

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
            AdRequest build = new AdRequest(new AdRequest.Builder());
            // The ad unit id is read from the interstitialid string resource. AdLoadCallback4
            // receives this instance and the tag 1.
            InterstitialAd.load(activity, activity.getResources().getString(com.nordanex.smartcalculatorallinonecalculator.R.string.interstitialid), build, new AdLoadCallback4(activity, 1));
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
            AdRequest build = new AdRequest(new AdRequest.Builder());
            // The ad view keeps its layout space but shows nothing while
            // the new ad loads.
            engineer_tank_volume.adView.setVisibility(View.INVISIBLE);
            engineer_tank_volume.adView.loadAd(build);
            // The listener is attached after the load request has been issued on adView.
            engineer_tank_volume.adView.setAdListener(new TankVolumeAdCallback(engineer_tank_volume, 1));
        }
    }

    // Full volume goes to a, filled volume to b, and their difference to c.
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
        a = DoubleOps.add(halfCylinder, boxVolume);
        double boxHeight = Double.parseDouble(inputValues[1]);
        // fullHeight is [3] plus [1]; the level is compared against it to detect a completely full
        // tank.
        Double fullHeight = CalcHelpers.addAsDouble(inputValues[3], boxHeight);
        // At or below the box height, the liquid fills a plain rectangular prism: level × width ×
        // length.
        if (Double.parseDouble(inputValues[4]) <= Double.parseDouble(inputValues[1])) {
            double tankLength = Double.parseDouble(inputValues[0]);
            double footprint = Double.parseDouble(inputValues[2]) * tankLength;
            b = CalcHelpers.multiplyStringAsDouble(inputValues[4], footprint);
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
            // The root argument is turned into the text "sqrt(…)" and passed to ExpressionEvaluator, and J()
            // supplies the numeric value. The arccos term below is handled the same way.
            Double root = new ExpressionEvaluator(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).evaluate();
            Double cosArgument = 1.0 - DoubleMath.multiplyAsDouble(segmentHeight, 2.0) / diameter.doubleValue();
            Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                    Double.valueOf(new ExpressionEvaluator(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).evaluate()));
            double quarterDiameter = diameter * 0.25;
            double segmentArea = DoubleMath.multiplyAsDouble(segmentFactor, CalcHelpers.multiplyString(inputValues[2], quarterDiameter));
            // The segment factor times width and quarter diameter, times length, is subtracted
            // from the full half-cylinder, and the box volume is added back.
            b = DoubleOps.add(CalcHelpers.subtractDoubles(halfCylinder, CalcHelpers.multiplyString(inputValues[0], segmentArea)), boxVolume);
        } else if (Double.parseDouble(inputValues[4]) == fullHeight.doubleValue()) {
            b = a;
        }
        // Unboxing b in the subtraction relies on it being set. A NaN level matches
        // none of the branches above.
        double fullVolume = a;
        c = CalcHelpers.subtractDoubles(b, fullVolume);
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
        a = DoubleOps.add(bottomHalfCylinder, boxVolume + topHalfCylinder);
        double bottomHeight = Double.parseDouble(inputValues[1]);
        // boxTop is [2] plus [1], and fullHeight adds [3]. For example, [1]=1, [2]=2 and [3]=1
        // give boxTop 3 and fullHeight 4.
        Double boxTop = CalcHelpers.addAsDouble(inputValues[2], bottomHeight);
        double boxTopValue = boxTop;
        Double fullHeight = CalcHelpers.addAsDouble(inputValues[3], boxTopValue);
        if (Double.parseDouble(inputValues[5]) <= Double.parseDouble(inputValues[1])) {
            // Below the box, the level itself is the segment height, and only the bottom
            // segment is counted (length × segmentArea).
            Double diameterSquared = CalcHelpers.multiplyBoxedDoubles(bottomDiameter, bottomDiameter);
            double fourLevel = Double.parseDouble(inputValues[5]) * 4.0;
            Double rootArgument = CalcHelpers.subtractDoubles(DoubleMath.divide(diameterSquared, CalcHelpers.multiplyString(inputValues[5], fourLevel)),
                    Double.valueOf(CalcHelpers.multiplyString(inputValues[5], 4.0) / bottomDiameter.doubleValue()));
            Double root = new ExpressionEvaluator(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).evaluate();
            Double cosArgument = 1.0 - CalcHelpers.multiplyString(inputValues[5], 2.0) / bottomDiameter.doubleValue();
            Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                    Double.valueOf(new ExpressionEvaluator(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).evaluate()));
            double quarterDiameter = bottomDiameter * 0.25;
            double segmentArea = DoubleMath.multiplyAsDouble(segmentFactor, CalcHelpers.multiplyString(inputValues[4], quarterDiameter));
            b = Double.parseDouble(inputValues[0]) * segmentArea;
        } else if (!(Double.parseDouble(inputValues[5]) > Double.parseDouble(inputValues[1])) || !(Double.parseDouble(inputValues[5]) <= boxTop)) {
            if (Double.parseDouble(inputValues[5]) > boxTop && Double.parseDouble(inputValues[5]) != fullHeight.doubleValue()) {
                Double diameterSquared = CalcHelpers.multiplyBoxedDoubles(topDiameter, topDiameter);
                // In the top cap, the segment height is built from boxTop, the level and [3]; the
                // same sqrt/arccos steps as tank A follow.
                Double segmentHeight = DoubleOps.add(CalcHelpers.subtractDoubles(boxTop, Double.parseDouble(inputValues[5])), Double.parseDouble(inputValues[3]));
                Double rootArgument = CalcHelpers.subtractDoubles(DoubleMath.divide(diameterSquared, DoubleMath.multiplyAsDouble(segmentHeight, segmentHeight * 4.0)),
                        Double.valueOf(DoubleMath.multiplyAsDouble(segmentHeight, 4.0) / topDiameter.doubleValue()));
                Double root = new ExpressionEvaluator(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).evaluate();
                Double cosArgument = 1.0 - DoubleMath.multiplyAsDouble(segmentHeight, 2.0) / topDiameter.doubleValue();
                Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                        Double.valueOf(new ExpressionEvaluator(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).evaluate()));
                double quarterDiameter = topDiameter * 0.25;
                double segmentArea = DoubleMath.multiplyAsDouble(segmentFactor, CalcHelpers.multiplyString(inputValues[4], quarterDiameter));
                // The empty top segment is removed from the top half-cylinder, then the full box
                // and bottom volumes are added.
                Double topPart = CalcHelpers.subtractDoubles(topHalfCylinder, CalcHelpers.multiplyString(inputValues[0], segmentArea));
                double bottomVolume = bottomHalfCylinder;
                double lowerParts = boxVolume + bottomVolume;
                b = topPart + lowerParts;
            } else if (Double.parseDouble(inputValues[5]) == fullHeight.doubleValue()) {
                b = a;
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
            b = boxPart + bottomVolume;
        }
        double fullVolume = a;
        c = CalcHelpers.subtractDoubles(b, fullVolume);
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
        a = DoubleOps.add(secondEndVolume, firstEndVolume + middleValue);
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
            Double root = new ExpressionEvaluator(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).evaluate();
            Double cosArgument = 1.0 - CalcHelpers.multiplyString(inputValues[5], 2.0) / Double.parseDouble(inputValues[3]);
            Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                    Double.valueOf(new ExpressionEvaluator(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).evaluate()));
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
            Double root = new ExpressionEvaluator(CalcHelpers.appendAndClose(rootArgument, new StringBuilder("sqrt("), ")")).evaluate();
            Double cosArgument = 1.0 - CalcHelpers.multiplyString(inputValues[5], 2.0) / Double.parseDouble(inputValues[3]);
            Double segmentFactor = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(cosArgument, root),
                    Double.valueOf(new ExpressionEvaluator(CalcHelpers.appendAndClose(cosArgument, new StringBuilder("arccos("), ")")).evaluate()));
            double quarterHeight = Double.parseDouble(inputValues[3]) * 0.25;
            double segmentArea = DoubleMath.multiplyAsDouble(segmentFactor, CalcHelpers.multiplyString(inputValues[1], quarterHeight));
            filledSecondEnd = CalcHelpers.multiplyStringAsDouble(inputValues[4], segmentArea);
        } else if (Double.parseDouble(inputValues[5]) == halfHeight.doubleValue()) {
            filledSecondEnd = secondEndVolume / 2.0;
        }
        double filledMiddleValue = filledMiddle;
        // The filled total is the sum of both filled ends and the filled middle.
        b = DoubleOps.add(filledSecondEnd, filledFirstEnd + filledMiddleValue);
        double fullVolume = a;
        c = CalcHelpers.subtractDoubles(b, fullVolume);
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
        a = DoubleOps.add(cylinderVolume, coneVolume);
        // Inside the cylinder, the volume is level × πr². With radiusSquared 1 and level 2, that
        // is about 6.2832.
        if (Double.parseDouble(inputValues[3]) <= Double.parseDouble(inputValues[1])) {
            double circleArea = radiusSquared * 3.1415926535;
            b = Double.parseDouble(inputValues[3]) * circleArea;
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
            b = conePart + cylinderValue;
        }
        double fullVolume = a;
        c = CalcHelpers.subtractDoubles(b, fullVolume);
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
        a = DoubleOps.add(cylinderVolume, frustumVolume);
        // At or below the cylinder height, the volume is level × πR²; above it, the frustum branch
        // applies.
        if (Double.parseDouble(inputValues[4]) <= Double.parseDouble(inputValues[1])) {
            double circleArea = largeSquared * 3.1415926535;
            b = CalcHelpers.multiplyStringAsDouble(inputValues[4], circleArea);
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
            b = DoubleOps.add(CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(DoubleOps.add(levelRadiiProduct, smallRadiusSquared + levelSquaredValue), levelDifference * 1.0471975511), frustumVolume), cylinderVolume);
        }
        double fullVolume = a;
        c = CalcHelpers.subtractDoubles(b, fullVolume);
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
        a = CalcHelpers.multiplyStringAsDouble(inputValues[1], coneFactor);
        Double coneRadius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
        double coneHeight = Double.parseDouble(inputValues[1]);
        Double levelDifference = CalcHelpers.subtractDoubleFromString(inputValues[2], coneHeight);
        // The radius at the level is levelDifference·r/[1]. A zero [1] gives infinity or NaN
        // instead of throwing.
        Double levelRadius = DoubleMath.multiplyAsDouble(levelDifference, coneRadius) / Double.parseDouble(inputValues[1]);
        double levelFactor = levelRadius * 1.0471974464469116;
        // A cone on levelDifference and levelRadius has the full volume subtracted, giving the
        // filled volume.
        b = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(levelDifference, levelRadius * levelFactor), a);
        double fullVolume = a;
        c = CalcHelpers.subtractDoubles(b, fullVolume);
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
        a = CalcHelpers.multiplyBoxedDoubles(DoubleOps.add(radiiProduct, smallSquared + largeSquaredValue), Double.parseDouble(inputValues[1]) * 1.0471975511);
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
        b = CalcHelpers.subtractDoubles(CalcHelpers.multiplyBoxedDoubles(DoubleOps.add(levelRadiiProduct, smallRadiusSquared + levelSquaredValue), levelDifference * 1.0471975511), a);
        double fullVolume = a;
        c = CalcHelpers.subtractDoubles(b, fullVolume);
        recalculate();
    }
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
     * The value 0 means the custom density stored in preferences; any other value indexes
     * categoryValues in updateDisplay.
     */
    public int selectedMaterialIndex = 0;
    /**
     * Density unit used by updateDisplay: 0 keeps the base value, 1 and 2 scale it, and any other
     * value leaves the text field unchanged.
     */
    public int densityId = 0;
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

    // Pyramid: full volume from the three dimensions, partial volume scaled to the fill height
    public final void calculatePyramidVolume() {
        String[] values = inputValues;
        // Inputs are read as values[0] height, values[1] and values[2] base sides, and values[3]
        // liquid level; the full volume is height times both sides times the one-third factor.
        double widthThird = Double.parseDouble(values[2]) * 0.33333333;
        double baseThird = Double.parseDouble(values[1]) * widthThird;
        a = CalcHelpers.multiplyStringAsDouble(values[0], baseThird);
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
        b = CalcHelpers.multiplyStringAsDouble(values[3], levelBaseThird);
        double fillValue = a;
        c = CalcHelpers.subtractFrom(b, fillValue);
        recalculate();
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
        // a becomes the whole capacity: both ends plus the straight body.
        a = CommonOps.add(topVolume, cylinderVolume + bottomValue);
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
                b = volumeBoxed;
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
                b = volumeBoxed;
            }
        } else if (Double.parseDouble(values[4]) > Double.parseDouble(values[1]) && Double.parseDouble(values[4]) < bodyTop) {
            // Liquid reaches into the cylindrical body
            double level = Double.parseDouble(values[4]);
            // Liquid above the bottom end: the full bottom end plus a cylinder slice whose height
            // is the level minus the bottom end height.
            volumeBoxed = CommonOps.add(CalcHelpers.multiplyAsDouble(CalcHelpers.subtractStringFrom(values[1], level), radiusSquared * 3.1415926535), bottomVolume);
            b = volumeBoxed;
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
                    double fillValue = a;
                    c = CalcHelpers.subtractFrom(b, fillValue);
                    recalculate();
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
            b = volumeBoxed;
        }
        double fillValue = a;
        // Every path ends here or in an identical exit, so c is recomputed and
        // showResults runs once per call.
        c = CalcHelpers.subtractFrom(b, fillValue);
        recalculate();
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
        a = CommonOps.add(topVolume, cylinderVolume + coneValue);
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
            b = volumeBoxed;
        } else if (Double.parseDouble(values[4]) > Double.parseDouble(values[1]) && Double.parseDouble(values[4]) < bodyTop) {
            // Liquid reaches into the cylindrical body
            double level = Double.parseDouble(values[4]);
            // Liquid above the cone: the full cone plus the cylinder slice above it.
            volumeBoxed = CommonOps.add(CalcHelpers.multiplyAsDouble(CalcHelpers.subtractStringFrom(values[1], level), radiusSquared * 3.1415926535), coneVolume);
            b = volumeBoxed;
        } else if (Double.parseDouble(values[4]) >= bodyTop) {
            // Liquid reaches into the top end
            Double topEmpty;
            if (radius.doubleValue() == Double.parseDouble(values[3])) {
                Double capFactor = CalcHelpers.subtractFrom(emptyHeight / 3.0, radius);
                double emptyArea = emptyHeight * 3.1415926535;
                topEmpty = CalcHelpers.multiplyAsDouble(capFactor, emptyHeight * emptyArea);
            } else {
                if (radius.doubleValue() == Double.parseDouble(values[3])) {
                    double fillValue = a;
                    c = CalcHelpers.subtractFrom(b, fillValue);
                    recalculate();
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
            b = volumeBoxed;
        }
        double fillValue = a;
        c = CalcHelpers.subtractFrom(b, fillValue);
        recalculate();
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

            // The density is stored as shown, grouped; the separators go before it is parsed.
            String value_custom = preferences.getString("custom_density_st", "3.0").replace(",", "");

            // Reset an invalid stored density to 0
            if (value_custom.equals(".") || value_custom.length() > 2 && value_custom.contains(".") && ScreenHelpers.countRemoved(value_custom, ".", "", value_custom.length()) > 1) {
                // This reset is only reached for stored strings longer than two characters that
                // contain a point, and for a lone point; shorter strings such as "3" are kept as stored.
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

    /**
     * In day mode applyTheme replaces the background and dropdown popup drawables of these three
     * spinners with the day variants; in night mode they keep whatever the layout gave them.
     */
    public Spinner metricUnitSpinner, volumeUnitSpinner, weightUnitSpinner;

    /**
     * Tinted black only in the day-mode branch, so in night mode it shows the layout's own tint.
     */
    public ImageView iconImage;

    /**
     * Slots 1 and 2 receive the colour ints of the same two theme resources whose tint lists go
     * into tintColors[1] and tintColors[2]; applyTheme never writes slot 0.
     */
    public final int[] spinnerColors = new int[3];
    /**
     * Slot 1 is the main accent for the result area, the title strips and six keypad keys, slot 2
     * is the second accent for key 3 and the keyboard image, and slot 0 is the neutral key
     * background, which is assigned only in day mode. The array reference is final, but its slots
     * are overwritten on each call.
     */
    public final ColorStateList[] tintColors = new ColorStateList[3];
    /**
     * Index 0 controls the text colour of the accent keys and title strips, and index 1 controls
     * key 3's text and the keyboard image's tint. applyTheme only ever sets these to false. Their
     * meaning flips with the mode: in day mode a true flag gives black, and in night mode a false
     * flag gives black.
     */
    public final boolean[] buttonTinted = {true, true};

    /**
     * Receives the theme_white_0 background tint in day mode only; in night mode it keeps the
     * layout's background.
     */
    public RelativeLayout rootLayout;

    /**
     * Tinted the same way as rootLayout, with theme_white_0 in day mode only.
     */
    public ScrollView scrollView;

    /**
     * Typed as a plain View because only its background tint is changed; it gets the main accent
     * tintColors[1] in both modes.
     */
    public View resultScrollView;

    /**
     * In day mode this field and secondInput get black text, the hintbalckcolor hint colour and a
     * theme_white_1 background; night mode leaves them unchanged.
     */
    public EditText baseQuantityInput;
    public EditText secondInput;
    /**
     * firstValueLabel and firstLabel get black text in day mode, and only firstValueLabel also
     * gets a theme_white_1 background.
     */
    public TextView firstValueLabel;

    /**
     * materialSpinner, densitySpinner and priceSpinner get the same day-mode drawable swap as the
     * three unit spinners above. The value and result text views after them are recoloured to
     * black in day mode only.
     */
    public Spinner materialSpinner;
    /**
     * Chooses the light or dark treatment. It is true by default, so a fresh instance is themed in
     * day mode unless it is changed before applyTheme runs.
     */
    public boolean dayMode = true;
    /**
     * Loaded at the end of applyTheme from "scale_animation_speed_st", falling back to 50 when the
     * key has never been saved.
     */
    public int animationSpeed;
    /**
     * Must be non-null before applyTheme runs. It is only read after all the colouring is done, so
     * a null here would throw after the views were already recoloured but before any touch
     * listener was attached.
     */
    public SharedPreferences preferences;
    /**
     * In day mode its background tint is set to theme_white_0 along with the root layout and
     * scroll view.
     */
    public TableLayout keyboardTable;

    /**
     * Runs in a fixed order: resolve theme colours and flags, set up the system bars, tint the
     * shared accent views, split the keypad by mode, recolour the day-only views, then load the
     * press settings and attach listeners. The switches must come first because every later step
     * reads tintColors and buttonTinted. A call with dayMode false does not undo colours set by an
     * earlier day-mode call, because the night paths only paint accent-coloured controls.
     */
    public final void applyTheme() {

        // Theme tint colours
        switch (pendingAction) {
            // Each case N loads theme_color_N_1 into slot 1 and theme_color_N_2 into slot 2
            // through the helper. For example, pendingAction 7 yields the lists for
            // theme_color_7_1 and theme_color_7_2. Adding a theme needs a case here and a case
            // with the same index in the second switch, or the tint lists and the flags will
            // disagree.
            case 0:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_0_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_1_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_2_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_3_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_4_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_5_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_6_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_7_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_8_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_9_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_10_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_11_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_12_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_13_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_14_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_15_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_16_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_17_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_18_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_19_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_20_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_21_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_22_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_23_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_24_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_25_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_26_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_27_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_28_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_29_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_30_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_31_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_32_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_33_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_34_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_35_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_36_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_37_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_38_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_39_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_40_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_41_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_42_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_43_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_44_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_45_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_46_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_47_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_48_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_49_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_50_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_51_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_52_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_53_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_54_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_55_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_56_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_57_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_58_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintColors[1] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_59_1);
                tintColors[2] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_color_59_2);
                break;
        }

        // Theme colour values; the flags are cleared where accent-coloured controls keep their own text colour
        switch (pendingAction) {
            // Loads the same two resources as colour ints. Cases with no flag lines (0, 1, 6 to
            // 11, 28, 29, 42, 43, 50 and 51) leave both flags as they were, so accent text then
            // follows only the mode rule in the keypad loop.
            case 0:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_0_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_1_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_2_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_2_2);
                // Day-mode theme 2 clears index 1. The day branch's "if (buttonTinted[1])" tests
                // then fail, so key 3 keeps its layout text colour and the keyboard image keeps
                // its own tint.
                if (dayMode) {
                    buttonTinted[1] = false;
                }
                break;
            case 3:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_3_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_3_2);
                // Day-mode theme 3 clears index 0. The accent keys 7, 8, 12, 13, 17 and 18 and the
                // four title views then keep their existing text colour instead of turning black.
                if (dayMode) {
                    buttonTinted[0] = false;
                }
                break;
            case 4:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_4_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_4_2);
                // Here the flag is cleared only in night mode. The night branch tests
                // "!buttonTinted[1]", so theme 4 at night gives key 3 black text and a black
                // keyboard image.
                if (!dayMode) {
                    buttonTinted[1] = false;
                }
                break;
            case 5:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_5_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_5_2);
                // Night-mode theme 5 clears index 0. At night that turns the accent keys and the
                // four title views black, the opposite effect of clearing the same flag in day
                // mode.
                if (!dayMode) {
                    buttonTinted[0] = false;
                }
                break;
            case 6:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_6_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_7_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_8_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_9_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_10_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_11_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_12_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_12_2);
                // Exactly one flag is cleared in each mode. The break inside the if keeps day mode
                // from reaching the night-only line. Trace: theme 12 in day clears index 0, so the
                // accent text is kept; at night it clears index 1, so key 3 turns black.
                if (dayMode) {
                    buttonTinted[0] = false;
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 13:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_13_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_13_2);
                // Mirror image of theme 12: day clears index 1 and night clears index 0, using the
                // same early-break pattern.
                if (dayMode) {
                    buttonTinted[1] = false;
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 14:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_14_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_14_2);
                // Both flags are cleared in day mode only. At day, the accent keys, titles, key 3
                // and the keyboard image all keep their own colours; at night nothing changes.
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 15:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_15_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 16:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_16_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_16_2);
                // The early break makes the two clears below apply only in night mode. Theme 16 at
                // night therefore turns all accent text, key 3 and the keyboard image black.
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 17:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_17_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 18:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_18_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 19:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_19_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 20:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_20_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_20_2);
                // Night-only clear of index 0, written with the same early break. Theme 20 at
                // night gives black accent and title text.
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                break;
            case 21:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_21_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (dayMode)
                    break;
                buttonTinted[1] = false;
                break;
            case 22:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_22_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_22_2);
                // Same outcome as the early-break cases such as 16, written as a negated test:
                // both flags are cleared only at night.
                if (!dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                }
                break;
            case 23:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_23_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 24:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_24_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (dayMode)
                    break;
                buttonTinted[1] = false;
                break;
            case 25:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_25_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                break;
            case 26:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_26_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayMode) {
                    buttonTinted[1] = false;
                }
                break;
            case 27:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_27_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                }
                break;
            case 28:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_28_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_29_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_30_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (dayMode) {
                    buttonTinted[1] = false;
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 31:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_31_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 32:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_32_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                }
                break;
            case 33:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_33_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayMode) {
                    buttonTinted[1] = false;
                }
                break;
            case 34:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_34_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 35:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_35_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (dayMode) {
                    buttonTinted[1] = false;
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 36:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_36_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 37:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_37_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 38:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_38_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (dayMode)
                    break;
                buttonTinted[1] = false;
                break;
            case 39:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_39_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (dayMode)
                    break;
                buttonTinted[0] = false;
                break;
            case 40:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_40_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_40_2);
                // Both flags are cleared in day mode. The break inside the block only repeats the
                // one after it, so night mode does nothing here.
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                    break;
                }
                break;
            case 41:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_41_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayMode) {
                    buttonTinted[0] = false;
                    buttonTinted[1] = false;
                    break;
                }
                break;
            case 42:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_42_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_43_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_44_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_44_2);
                // Night-only clear of both flags. Cases 44 to 47 and 52, 53, 56 and 57 all use
                // this pattern.
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 45:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_45_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 46:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_46_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 47:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_47_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 48:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_48_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 49:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_49_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 50:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_50_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_51_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_52_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 53:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_53_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 54:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_54_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[1] = false;
                break;
            case 55:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_55_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 56:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_56_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 57:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_57_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (dayMode) {
                    break;
                }
                buttonTinted[0] = false;
                buttonTinted[1] = false;
                break;
            case 58:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_58_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_58_2);
                // Same split as theme 13: day clears index 1 and night clears index 0.
                if (dayMode) {
                    buttonTinted[1] = false;
                    break;
                }
                buttonTinted[0] = false;
                break;
            case 59:
                spinnerColors[1] = getResources().getColor(R.color.theme_color_59_1);
                spinnerColors[2] = getResources().getColor(R.color.theme_color_59_2);
                // Same split as theme 12: day clears index 0 and night clears index 1.
                if (dayMode) {
                    buttonTinted[0] = false;
                    break;
                }
                buttonTinted[1] = false;
                break;
        }

        // Black as a plain colour int, used by every setTextColor call below.
        int rightColor = getResources().getColor(R.color.black);
        // The same black as a tint list built by the helper; it is used only for the keyboard
        // image's icon tint.
        ColorStateList rightColorState = ActivityHelpers.tankVolumeColorStates(this, R.color.black);
        // A single list shared by the day-mode page backgrounds and all three top-bar images.
        ColorStateList leftColorState = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so on older devices this
        // whole system-bar step is skipped and the bars keep their current look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The window and its decor view carry the system UI visibility bits changed below.
            Window window = getWindow();
            View decorView = window.getDecorView();

            // This starting value is always replaced by one of the two branches before it is used.
            int currentStatus = getResources().getColor(R.color.theme_black_0);

            // Day mode ORs the light status-bar and light navigation-bar bits into the current
            // flags, leaving every other visibility bit unchanged. Night mode ANDs with their
            // complement to remove only those two bits. Switching modes on the same window
            // therefore undoes the earlier choice.
            if (dayMode) {
                // light status bar for light mode
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                // light navigation bar
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                // theme_white_0 is used for both bars in day mode, alongside the dark system icons
                // requested just above.
                currentStatus = getResources().getColor(R.color.theme_white_0);
            } else {
                // dark status bar for dark mode
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                // dark navigation bar
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                // theme_black_1 is used for both bars in night mode, alongside light system icons.
                currentStatus = getResources().getColor(R.color.theme_black_1);
            }

            // System bar colours
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, currentStatus, currentStatus);
        }

        // The result area takes the main accent in both modes, so it changes whenever
        // pendingAction selects a different theme.
        resultScrollView.setBackgroundTintList(tintColors[1]);

        // The keys are looked up by id on every call, and array index i matches keyboard_button_i.
        // If an id is absent from the current layout, findViewById returns null and the first tint
        // call on that key throws.
        Button[] buttons = new Button[19];
        buttons[0] = findViewById(R.id.keyboard_button_0);
        buttons[1] = findViewById(R.id.keyboard_button_1);
        buttons[2] = findViewById(R.id.keyboard_button_2);
        buttons[3] = findViewById(R.id.keyboard_button_3);
        buttons[4] = findViewById(R.id.keyboard_button_4);
        buttons[5] = findViewById(R.id.keyboard_button_5);
        buttons[6] = findViewById(R.id.keyboard_button_6);
        buttons[7] = findViewById(R.id.keyboard_button_7);
        buttons[8] = findViewById(R.id.keyboard_button_8);
        buttons[9] = findViewById(R.id.keyboard_button_9);
        buttons[10] = findViewById(R.id.keyboard_button_10);
        buttons[11] = findViewById(R.id.keyboard_button_11);
        buttons[12] = findViewById(R.id.keyboard_button_12);
        buttons[13] = findViewById(R.id.keyboard_button_13);
        buttons[14] = findViewById(R.id.keyboard_button_14);
        buttons[15] = findViewById(R.id.keyboard_button_15);
        buttons[16] = findViewById(R.id.keyboard_button_16);
        buttons[17] = findViewById(R.id.keyboard_button_17);
        buttons[18] = findViewById(R.id.keyboard_button_18);

        // Recoloured only in day mode, but all three get touch listeners in both modes.
        ImageView[] topImages = new ImageView[3];
        topImages[0] = findViewById(R.id.top_bar_button_0);
        topImages[1] = findViewById(R.id.top_bar_button_1);
        topImages[2] = findViewById(R.id.top_bar_button_2);

        // A one-element array that holds the keyboard image so it can be handled like the other
        // view groups.
        ImageView[] keyboardImages = new ImageView[1];
        keyboardImages[0] = findViewById(R.id.keyboard_image_0);

        // The three title strips and titleText take the main accent background in both modes;
        // their text colour is decided inside the keypad loop.
        TextView title5x = findViewById(R.id.title_non_text_0);
        TextView title4x = findViewById(R.id.title_non_text_1);
        TextView title3x = findViewById(R.id.title_non_text_2);

        title5x.setBackgroundTintList(tintColors[1]);
        title4x.setBackgroundTintList(tintColors[1]);
        title3x.setBackgroundTintList(tintColors[1]);

        TextView titleText = findViewById(R.id.title_non_text);
        titleText.setBackgroundTintList(tintColors[1]);

        // Set Style Mode
        if (dayMode) {

            // tintColors[0] is assigned only here. The night loop never reads it, so at night it
            // keeps whatever an earlier call stored.
            tintColors[0] = ActivityHelpers.tankVolumeColorStates(this, R.color.theme_white_1);

            // Sorts the keys into three groups: the accent keys 7, 8, 12, 13, 17 and 18, key 3 on
            // the second accent, and the twelve remaining neutral keys.
            for (int i = 0; i < 19; ++i) {

                // Accent keys take tintColors[1]. The title text colours inside this branch are
                // set once for each accent key, always to the same black, so the result is the
                // same as setting them once.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {

                    buttons[i].setBackgroundTintList(tintColors[1]);

                    // In day mode black text is applied while the flag is still true. Trace:
                    // pendingAction 3 with dayMode true clears index 0 above, so the accent keys
                    // and titles keep the layout's text colour.
                    if (buttonTinted[0]) {
                        buttons[i].setTextColor(rightColor);
                        titleText.setTextColor(rightColor);
                        title5x.setTextColor(rightColor);
                        title4x.setTextColor(rightColor);
                        title3x.setTextColor(rightColor);
                    }
                } else if (i == 3) {

                    // Key 3 alone takes the second accent.
                    buttons[i].setBackgroundTintList(tintColors[2]);

                    // The same day-mode rule as for the accent keys, applied to index 1: black
                    // text unless the theme cleared the flag.
                    if (buttonTinted[1])
                        buttons[i].setTextColor(rightColor);
                } else {
                    // Neutral keys always get black text on the theme_white_1 tint in day mode.
                    buttons[i].setTextColor(rightColor);
                    buttons[i].setBackgroundTintList(tintColors[0]);
                }
            }

            // The keyboard image takes the second accent in both modes, matching key 3.
            keyboardImages[0].setBackgroundTintList(tintColors[2]);

            // The icon turns black under the same flag and rule as key 3's text, so the two stay
            // consistent.
            if (buttonTinted[1])
                keyboardImages[0].setImageTintList(rightColorState);

            // The page background, keypad table and scroll view share the theme_white_0 list.
            rootLayout.setBackgroundTintList(leftColorState);
            keyboardTable.setBackgroundTintList(leftColorState);
            scrollView.setBackgroundTintList(leftColorState);

            // Black icons on a theme_white_0 background. A new black ColorStateList is created on
            // each pass.
            for (int i = 0; i < 3; ++i) {
                topImages[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topImages[i].setBackgroundTintList(leftColorState);
            }

        } else {

            // There is no else branch in the night loop, so the twelve neutral keys keep their
            // layout colours and tintColors[0] is never used.
            for (int i = 0; i < 19; ++i) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttons[i].setBackgroundTintList(tintColors[1]);

                    // The test is inverted from day mode: black text only when the theme cleared
                    // index 0. Trace: pendingAction 5 at night clears it, so the accent keys and
                    // titles turn black; pendingAction 0 leaves the flag unchanged.
                    if (!buttonTinted[0]) {
                        buttons[i].setTextColor(rightColor);
                        titleText.setTextColor(rightColor);
                        title5x.setTextColor(rightColor);
                        title4x.setTextColor(rightColor);
                        title3x.setTextColor(rightColor);
                    }
                } else if (i == 3) {
                    // Key 3 takes the second accent at night as well.
                    buttons[i].setBackgroundTintList(tintColors[2]);

                    // Black only when index 1 was cleared. For example, theme 4 at night turns key
                    // 3 black.
                    if (!buttonTinted[1]) {
                        buttons[i].setTextColor(rightColor);
                    }
                }
            }
            // The same second-accent background as in day mode.
            keyboardImages[0].setBackgroundTintList(tintColors[2]);

            // The icon follows key 3's night rule, so both turn black together.
            if (!buttonTinted[1]) {
                keyboardImages[0].setImageTintList(rightColorState);
            }
        }

        // This block runs only in day mode; at night these views keep their layout colours. A
        // later night-mode call on the same views leaves any earlier day colours in place.
        if (dayMode) {

            // The screen icon gets a black tint, as the top-bar images do in day mode.
            iconImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));

            // The third input gets black text, the hintbalckcolor hint and a theme_white_1
            // background, the same treatment as the first two inputs below.
            thirdInput.setTextColor(getResources().getColor(R.color.black));
            thirdInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            thirdInput.setBackgroundResource(R.color.theme_white_1);

            // The area and quantity result texts turn black so they stay readable on the light
            // background.
            areaResultView.setTextColor(getResources().getColor(R.color.black));
            quantityValueText.setTextColor(getResources().getColor(R.color.black));

            // The density value and second price value also turn black in day mode.
            densityValueText.setTextColor(getResources().getColor(R.color.black));
            priceValueText2.setTextColor(getResources().getColor(R.color.black));

            // Both inputs are set together so they match: black text, hintbalckcolor hints and
            // theme_white_1 backgrounds.
            baseQuantityInput.setTextColor(getResources().getColor(R.color.black));
            secondInput.setTextColor(getResources().getColor(R.color.black));
            baseQuantityInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            secondInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            baseQuantityInput.setBackgroundResource(R.color.theme_white_1);
            secondInput.setBackgroundResource(R.color.theme_white_1);

            // firstLabel gets only a text colour, while firstValueLabel also gets the
            // theme_white_1 background used by the inputs.
            firstLabel.setTextColor(getResources().getColor(R.color.black));
            firstValueLabel.setTextColor(getResources().getColor(R.color.black));
            firstValueLabel.setBackgroundResource(R.color.theme_white_1);

            // All six spinners receive the same two day drawables. setPopupBackgroundResource
            // changes the dropdown list, and setBackgroundResource changes the closed spinner
            // itself.
            densitySpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            densitySpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            metricUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            metricUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            volumeUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            volumeUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            weightUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            weightUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            priceSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            priceSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            materialSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            materialSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);

            // The price value and material value turn black, and the material value also gets the
            // theme_white_1 background.
            priceValueText.setTextColor(getResources().getColor(R.color.black));
            materialValueText.setTextColor(getResources().getColor(R.color.black));
            materialValueText.setBackgroundResource(R.color.theme_white_1);

            // The price unit text gets the same black text and theme_white_1 background as the
            // material value.
            priceUnitText.setTextColor(getResources().getColor(R.color.black));
            priceUnitText.setBackgroundResource(R.color.theme_white_1);
        }

        // Read after the colouring so the value is on the field before any listener below is
        // attached; it falls back to 0.9f when nothing has been saved.
        fillRatio = preferences.getFloat("scale_down_value_st", 0.9f);
        // Falls back to 50 when nothing has been saved. It is stored on the field, which is
        // reachable from every listener created below because each one receives this activity.
        animationSpeed = preferences.getInt("scale_animation_speed_st", 50);

        // Each key gets a new listener of kind 0. A view holds only one touch listener, so calling
        // applyTheme again replaces the earlier listeners instead of stacking them.
        for (int i = 0; i < 19; ++i)
            buttons[i].setOnTouchListener(new TankVolumeTouchListener(this, 0));

        // The keyboard image gets a separate listener of kind 1.
        keyboardImages[0].setOnTouchListener(new TankVolumeTouchListener(this, 1));

        // The three top-bar images share kind 2 but each gets its own listener instance.
        for (int i = 0; i < 3; ++i)
            topImages[i].setOnTouchListener(new TankVolumeTouchListener(this, 2));
    }

    /**
     * Dialog reused for the ad-break overlay; only interstitialAd is null-checked, so this must
     * be non-null whenever an ad is loaded.
     */
    public Dialog mDialog;

    /**
     * f2 holds the factor that rescales a, b and c, f3 holds the typed density used when tempNum
     * is 0, and quantityInput holds the count for the total; commas are stripped from all three
     * before parsing.
     */
    public EditText quantityInput, f2, f3;
    /**
     * 0 makes recalculate() parse the density from f3, while a positive value picks cat[tempNum]
     * instead, so it must stay below cat.length.
     */
    public int tempNum = 0;
    public Double m;
    /**
     * Selects the unit of totalText: 0–5 scale m, 6–13 scale b, and any other value shows zero.
     */
    public int priceUnitId = 0;
    /**
     * Selects the factor applied to the density: 0 keeps it, 1 multiplies by 0.001 and 2 by
     * 0.0160184633, while any other value leaves totalPowerVar as it was.
     */
    public int categoryId = 0;
    /**
     * firstNum picks one of ten factors (0–9) for a1, b1 and c1, and lastNum picks one of six
     * (0–5) for lb; an out-of-range index leaves the earlier output untouched.
     */
    public int lastNum = 0, firstNum = 0;
    /**
     * Density worked out by recalculate() and reused for both lb and m.
     */
    public Double totalPowerVar;
    /**
     * tv1, t1 and area show a1, b1 and c1; lb shows totalPowerVar times b; totalText shows the
     * quantity-based total.
     */
    public TextView tv1;
    public TextView t1;
    public TextView area;
    public TextView lb;
    public TextView totalText;

    public int indexBasedOnUnitBT = 1;

    /**
     * Returns false and only logs when no ad is loaded; otherwise it builds the non-cancellable
     * bottom dialog, picks the next animation, shows the dialog and then the ad, and returns true.
     */
    public final boolean showInterstitialAd(){
        if (interstitialAd != null) {

            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.bottom_ad_break);
            mDialog.setCancelable(false);



            if (dayMode) {
                TextView ad_break_wait_text = mDialog.findViewById(R.id.ad_break_wait_text);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));


                LinearLayout ad_break_linear_layout = mDialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }


            LottieAnimationView ad_break_lottie_anim = mDialog.findViewById(R.id.ad_break_lottie_anim);

            // cycle through the four animations on each ad break
            int random_anim = preferences.getInt("ad_break_random_anim_st", 0) + 1;
            // The stored index runs 0, 1, 2, 3 and then wraps: a stored 3 becomes 4, which resets
            // to 0 and plays animation_lottie_1, and with no stored value the first break reads 0,
            // adds 1 and so plays animation_lottie_2.
            if (random_anim > 3) {
                random_anim = 0;
            }

            ScreenHelpers.putIntAndApply(preferences,"ad_break_random_anim_st", random_anim);

            switch (random_anim) {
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




            // Window size, style, animation and bottom gravity are set after show(), on the dialog
            // window now on screen, and the ad itself is shown last, on top of it.
            mDialog.show();


            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, mDialog.getWindow());
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Inputs that recalculate() rescales in place, plus their converted copies a1, b1 and c1,
     * which feed the three result views.
     */
    public Double a,b,c,a1,b1,c1;

    /**
     * Fills every result view from the current fields in one pass, in a fixed order: rescale,
     * convert, density, lb, then total.
     */
    public final void recalculate() {
        String price = ViewUtils.replaceInText(f2, ",", "");
        // An empty f2 is reset to "1" but a, b and c are left as they are for this pass, so the
        // new text only takes effect on a later call.
        if (price.length() == 0) {

            f2.setText("1");
        }
        else if (price.length() != 0)
        {
            // Each result replaces its input, so the next call starts from the already rescaled a,
            // b and c rather than the values first set.
            a = CalcHelpers.multiplyStringAsDouble(price,a);
            b = CalcHelpers.multiplyStringAsDouble(price,b);
            c = CalcHelpers.multiplyStringAsDouble(price,c);
        }

        // convert a to the unit selected by firstNum
        switch (firstNum) {
            // Case 0 copies the value unchanged; for example, firstNum 1 with a = 2500 gives a1 =
            // 2.5, and an index outside 0–9 leaves a1 from the last call.
            case 0:
                a1 = a;
                break;
            case 1:
                a1 = a * 0.001;
                break;
            case 2:
                a1 = a * 1E-9;
                break;
            case 3:
                a1 = a * 6.10237441E-5;
                break;
            case 4:
                a1 = a * 3.53146667E-8;
                break;
            case 5:
                a1 = a * 1.30795062E-9;
                break;
            case 6:
                a1 = a * 0.000001;
                break;
            case 7:
                a1 = a * 2.64172052E-7;
                break;
            case 8:
                a1 = a * 2.19969248E-7;
                break;
            case 9:
                a1 = a * 3.53146667E-10;
                break;
        }

        // same conversion for b
        switch (firstNum) {
            // The factors match the a table case for case, so a1, b1 and c1 always come out in the
            // same unit.
            case 0:
                b1 = b;
                break;
            case 1:
                b1 = b * 0.001;
                break;
            case 2:
                b1 = b * 1E-9;
                break;
            case 3:
                b1 = b * 6.10237441E-5;
                break;
            case 4:
                b1 = b * 3.53146667E-8;
                break;
            case 5:
                b1 = b * 1.30795062E-9;
                break;
            case 6:
                b1 = b * 0.000001;
                break;
            case 7:
                b1 = b * 2.64172052E-7;
                break;
            case 8:
                b1 = b * 2.19969248E-7;
                break;
            case 9:
                b1 = b * 3.53146667E-10;
                break;
        }

        // same conversion for c
        switch (firstNum) {
            case 0:
                c1 = c;
                break;
            case 1:
                c1 = c * 0.001;
                break;
            case 2:
                c1 = c * 1E-9;
                break;
            case 3:
                c1 = c * 6.10237441E-5;
                break;
            case 4:
                c1 = c * 3.53146667E-8;
                break;
            case 5:
                c1 = c * 1.30795062E-9;
                break;
            case 6:
                c1 = c * 0.000001;
                break;
            case 7:
                c1 = c * 2.64172052E-7;
                break;
            case 8:
                c1 = c * 2.19969248E-7;
                break;
            case 9:
                c1 = c * 3.53146667E-10;
                break;
        }

        String s1 = trimDecimals(String.valueOf(a1));
        tv1.setText(formatExpression(s1));

        String s2 = trimDecimals(String.valueOf(b1));
        t1.setText(formatExpression(s2));

        String s3 = trimDecimals(String.valueOf(c1));
        area.setText(formatExpression(s3));

        // Parsed only when tempNum is 0, where Double.parseDouble throws NumberFormatException if
        // f3 is empty or not a number.
        String fr = ViewUtils.replaceInText(f3, ",", "");

            // tempNum 0 takes the typed density, otherwise the density table is used
            if (tempNum == 0) {
                // The typed density is scaled by the categoryId factor; for example, categoryId 1
                // with 1000 typed gives totalPowerVar = 1.
                if (categoryId == 0) {
                    final double square_length = Double.parseDouble(fr);
                    totalPowerVar = (square_length);

                } else if (categoryId == 1) {
                    final double square_length = Double.parseDouble(fr);
                    final double standardValue = square_length * 0.001;
                    totalPowerVar = (standardValue);


                } else if (categoryId == 2) {
                    final double square_length = Double.parseDouble(fr);
                    final double standardValue = square_length * 0.0160184633;
                    totalPowerVar = (standardValue);


                }
            } else if (tempNum > 0) {
                // The two factors applied to each table value multiply to about one (1000 × 0.001
                // = 1 and 62.427961 × 0.0160184633 ≈ 1.0000), and cat[0] is never read here
                // because tempNum 0 takes the typed value.
                if (categoryId == 0) {
                    final double square_length = cat[tempNum];
                    totalPowerVar = square_length;
                } else if (categoryId == 1) {
                    final double square_length = ViewUtils.multiply(cat[tempNum], 1000.0);
                    final double standardValue = square_length * 0.001;
                    totalPowerVar = (standardValue);
                } else if (categoryId == 2) {
                    final double square_length = ViewUtils.multiply(cat[tempNum], 62.427961);
                    final double standardValue = square_length * 0.0160184633;
                    totalPowerVar = (standardValue);
                }
            }

            // m feeds priceUnitId cases 0–5; b is unboxed in every lastNum case below, so it must
            // be non-null by this point.
            m = CalcHelpers.multiplyBoxedDoubles(totalPowerVar, b);


            // lb shows totalPowerVar × b times the lastNum factor; for example, totalPowerVar 1000
            // and b 2 with lastNum 1 give 2000 × 0.001 = 2.
            switch (lastNum) {
                case 0:
                    final double thic1 = b;
                    final double s5 = totalPowerVar * thic1;
                    final String s6 = trimDecimals(String.valueOf(s5));
                    lb.setText(formatExpression(s6));
                    break;
                case 1:
                    final double wight1 = totalPowerVar * b;
                    final double value1 = wight1 * 0.001;
                    final String s7 = trimDecimals(String.valueOf(value1));
                    lb.setText(formatExpression(s7));
                    break;
                case 2:
                    final double wight11 = totalPowerVar * b;
                    final double value11 = wight11 * 0.000001;
                    final String s8 = trimDecimals(String.valueOf(value11));
                    lb.setText(formatExpression(s8));
                    break;
                case 3:
                    final double wight111 = b;
                    final double value111 = (totalPowerVar * wight111) * 1E-9;
                    final String s9 = trimDecimals(String.valueOf(value111));
                    lb.setText(formatExpression(s9));
                    break;
                case 4:
                    final double wight1111 = totalPowerVar * b;
                    final double value1111 = wight1111 * 3.52739619E-5;
                    final String s10 = trimDecimals(String.valueOf(value1111));
                    lb.setText(formatExpression(s10));
                    break;
                case 5:
                    final double wight11111 = totalPowerVar * b;
                    final double value11111 = wight11111 * 0.00000220462262;
                    final String s11 = trimDecimals(String.valueOf(value11111));
                    lb.setText(formatExpression(s11));
                    break;
            }

            String quan = ViewUtils.replaceInText(quantityInput, ",", "");

            // A non-empty quantity multiplies either m or b and then the priceUnitId factor; for
            // example, quantity 3, m 2000 and priceUnitId 1 give 6000 × 0.001 = 6.
            if (quan.length() != 0) {
            // units 0-5 scale the mass m, units 6-13 scale b
            switch (priceUnitId) {
                case 0:
                    double result = Double.parseDouble(quan) * m;
                    String value = String.valueOf(result);
                    final String s16 = trimDecimals(value);
                    totalText.setText(formatExpression(s16));

                    break;
                case 1:
                    double result0 = m * Double.parseDouble(quan);
                    String value0 = String.valueOf(result0 * 0.001);
                    final String s18 = trimDecimals(value0);
                    totalText.setText(formatExpression(s18));

                    break;
                case 2:
                    double result1 = m * Double.parseDouble(quan);
                    String value1 = String.valueOf(result1 * 0.000001);
                    final String s20 = trimDecimals(value1);
                    totalText.setText(formatExpression(s20));

                    break;
                case 3:


                    double result3 = (m * Double.parseDouble(quan)) * 1E-9;
                    String value3 = String.valueOf(result3);
                    final String s24 = trimDecimals(value3);
                    totalText.setText(formatExpression(s24));

                    break;
                case 4:


                    double result4 = m * Double.parseDouble(quan);
                    String value4 = String.valueOf(result4 * 3.52739619E-5);
                    final String s26 = trimDecimals(value4);
                    totalText.setText(formatExpression(s26));

                    break;
                case 5:


                    double result5 = m * Double.parseDouble(quan);
                    String value5 = String.valueOf(result5 * 0.00000220462262);
                    final String s28 = trimDecimals(value5);
                    totalText.setText(formatExpression(s28));

                    break;
                // Cases 6–13 reuse the factors of firstNum cases 6, 2, 3, 4, 5, 7, 8 and 9 in that
                // order, applied to the rescaled b rather than to the converted b1.
                case 6:


                    double result6 = b * Double.parseDouble(quan);
                    String value6 = String.valueOf(result6 * 0.000001);
                    final String s30 = trimDecimals(value6);
                    totalText.setText(formatExpression(s30));

                    break;
                case 7:


                    double result7 = (b * Double.parseDouble(quan)) * 1.0E-9;
                    String value7 = String.valueOf(result7);
                    final String s32 = trimDecimals(value7);
                    totalText.setText(formatExpression(s32));

                    break;
                case 8:


                    double result8 = b * Double.parseDouble(quan);
                    String value8 = String.valueOf(result8 * 6.10237441E-5);
                    final String s34 = trimDecimals(value8);
                    totalText.setText(formatExpression(s34));

                    break;
                case 9:


                    double result9 = b * Double.parseDouble(quan);
                    String value9 = String.valueOf(result9 * 3.53146667E-8);
                    final String s36 = trimDecimals(value9);
                    totalText.setText(formatExpression(s36));

                    break;
                case 10:


                    double result10 = b * Double.parseDouble(quan);
                    String value10 = String.valueOf(result10 * 1.30795062E-9);
                    final String s38 = trimDecimals(value10);
                    totalText.setText(formatExpression(s38));

                    break;
                case 11:


                    double result11 = b * Double.parseDouble(quan);
                    String value11 = String.valueOf(result11 * 2.64172052E-7);
                    final String s40 = trimDecimals(value11);
                    totalText.setText(formatExpression(s40));

                    break;
                case 12:


                    double result12 = b * Double.parseDouble(quan);
                    String value12 = String.valueOf(result12 * 2.19969248E-7);
                    final String s42 = trimDecimals(value12);
                    totalText.setText(formatExpression(s42));

                    break;
                case 13:

                    double result13 = b * Double.parseDouble(quan);
                    String value13 = String.valueOf(result13 * 3.53146667E-10);
                    final String s44 = trimDecimals(value13);
                    totalText.setText(formatExpression(s44));

                    break;
                // Any other priceUnitId shows a formatted zero instead of leaving the old total on
                // screen.
                default:
                    Double zero = 0.0;
                    final String s46 = trimDecimals(String.valueOf(zero));
                    totalText.setText(formatExpression(s46));

                    break;

            }
            } else if (quan.length() == 0 || Double.parseDouble(quan) == 0.0) {
                // Reached only with an empty quan: the length test settles the || on its own, so
                // parseDouble never runs on empty text, and the field is reset to "0" while the
                // total is blanked.
                quantityInput.setText("0");
                totalText.setText("");
            }

    }

    /**
     * Copies tv1's value without its grouping commas and toasts it with a confirmation, or toasts
     * "Empty calculation" and copies nothing when tv1 is empty; only tv1 is copied, not the other
     * results.
     */
    public void clipboard_button(View view) {

        playClickFeedback();
        String copiedText = "Empty calculation";
        if (tv1.getText().length() != 0) {
            final String s6 = CalcHelpers.replaceInText(tv1, ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", s6);
            clipboard.setPrimaryClip(clip);
            copiedText = s6 + "\nCopied to clipboard";

        }
        Toast.makeText(Engineer_tank_volume.this,copiedText,Toast.LENGTH_SHORT).show();
    }
    /**
     * Seven slots that start null. equal_button dereferences every slot below
     * metricRowCounts[formulaIndex], so those slots must be assigned first or a
     * NullPointerException follows.
     */
    public final EditText[] fieldInputs = {null, null, null, null, null, null, null};
    /**
     * Must stay within 0 to 26. Any larger value throws ArrayIndexOutOfBoundsException when the
     * loops read metricRowCounts.
     */
    public int formulaIndex = 0;
    /**
     * Selects the length conversion: 0 keeps values as typed, 1 to 9 each pass a fixed factor to
     * CalcHelpers.divideAsString, and any other value leaves inputs unconverted.
     */
    public int metricUnitId = 0;
    public View anchorView;
    public Double a4;
    public Double a7;
    public Double a10;
    public Double a16;
    public Double a18;
    public Double a20;

    /**
     * Runs in a fixed order: reset results, clean the extra inputs, clean and evaluate the
     * dimension fields, convert units, compute by formula, then restore focus and scroll. The unit
     * step reads inputValues, so it must come after the evaluation loop.
     */
    public void equal_button(View v) {
        playClickFeedback();
        // Every result field is zeroed on each press. A branch that skips a field therefore leaves
        // it at 0, not at the previous press's value.
        Double d0 = 0d;
        a = d0;
        baseArea = d0;
        b = d0;
        a10 = d0;
        c = d0;
        a16 = d0;
        a18 = d0;
        a20 = d0;
        // Commas are removed only in these local copies. The fields themselves keep their commas
        // unless a later step rewrites them.
        String b2temp = ViewUtils.replaceInText(baseQuantityInput, ",", "");
        String c2temp = ViewUtils.replaceInText(secondInput, ",", "");
        String d2temp = ViewUtils.replaceInText(thirdInput, ",", "");
        // Only the field is set to "0" here; b2temp stays empty, so the checks below see the empty
        // string.
        if (b2temp.length() == 0) baseQuantityInput.setText("0");
        // number of '.' characters; a field with more than one is reset
        int dotCount;
        // The dot check runs only for text longer than two characters that contains a dot. Shorter
        // text, or text without a dot, leaves dotCount at 1.
        if (b2temp.length() > 2 && b2temp.contains(".")) {
            dotCount = ScreenHelpers.countRemoved(b2temp, ".", "", b2temp.length());
            if (dotCount > 1) {
                baseQuantityInput.setText("0");
                dotCount = 1;
            }
        } else {
            dotCount = 1;
        }
        // The class matches ÷, ×, *, /, + or a literal '-'. A plain negative number such as "-3"
        // therefore also counts as an expression. The text is evaluated and written back through
        // trimDecimals and formatExpression.
        if (b2temp.matches(".*[\u00F7\u00D7*/+-].*")) {
            String b2f = b2temp.replaceAll("\u00d7", "*").replaceAll("\u00f7", "/");
            String q0 = String.valueOf(new ExpressionEvaluator(b2f, new ExpressionElement[0]).evaluate());
            q0 = trimDecimals(q0);
            baseQuantityInput.setText(formatExpression(q0));
        }
        // This check runs only while dotCount is 1. Because the first block resets dotCount to 1
        // after clearing a field, a reset there does not stop this check.
        if (c2temp.length() > 2 && c2temp.contains(".") && dotCount == 1) {
            dotCount = ScreenHelpers.countRemoved(c2temp, ".", "", c2temp.length());
            if (dotCount > 1) {
                secondInput.setText("0");
                dotCount = 1;
            }
        }
        if (c2temp.matches(".*[\u00F7\u00D7*/+-].*")) {
            String c2f = c2temp.replaceAll("\u00d7", "*").replaceAll("\u00f7", "/");
            String q0 = String.valueOf(new ExpressionEvaluator(c2f, new ExpressionElement[0]).evaluate());
            q0 = trimDecimals(q0);
            secondInput.setText(formatExpression(q0));
        }
        // Unlike the two checks above, this one does not update dotCount; it only clears
        // thirdInput.
        if (d2temp.length() > 2 && d2temp.contains(".") && dotCount == 1
                && ScreenHelpers.countRemoved(d2temp, ".", "", d2temp.length()) > 1) {
            thirdInput.setText("0");
        }
        if (d2temp.matches(".*[\u00F7\u00D7*/+-].*")) {
            String d2f = d2temp.replaceAll("\u00d7", "*").replaceAll("\u00f7", "/");
            String q0 = String.valueOf(new ExpressionEvaluator(d2f, new ExpressionElement[0]).evaluate());
            q0 = trimDecimals(q0);
            thirdInput.setText(formatExpression(q0));
        }
// Check for dot count > 1
        for (int i = 0; i < metricRowCounts[formulaIndex]; i++) {

            // An empty field gets "0" so that the copying loop and Double.parseDouble later always
            // receive text.
            if (fieldInputs[i].length() == 0) {
                fieldInputs[i].setText("0");
            }
            String temp = fieldInputs[i].getText().toString();
            // A field with two or more dots is cleared only when it has no operator. "1.5+2.5"
            // survives and is evaluated in the next loop, whereas "1.5.2" becomes "0".
            if (ScreenHelpers.countRemoved(temp, ".", "", temp.length()) >= 2 && !temp.matches(".*[\u00F7\u00D7*/+-].*")) {
                fieldInputs[i].setText("0");
            }
        }
        for (int i = 0; i < metricRowCounts[formulaIndex]; i++) {
            // The number is taken from the field text again, so it includes any "0" written by the
            // loop above.
            inputValues[i] = fieldInputs[i].getText().toString();

            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("\u00f7", "/");
            inputValues[i] = inputValues[i].replaceAll("\u00d7", "*");
            // ÷ and × have already been replaced, so the operator test here is really triggered by
            // *, /, + or -. The field shows the formatted result, while inputValues keeps the
            // trimDecimals form that the formulas parse.
            if (inputValues[i].matches(".*[\u00F7\u00D7*/+-].*")) {
                String result = String.valueOf(new ExpressionEvaluator(inputValues[i], new ExpressionElement[0]).evaluate());
                inputValues[i] = trimDecimals(result);
                fieldInputs[i].setText(formatExpression(inputValues[i]));
            }
        }
        // Conversion applies only to inputValues. The fields still show the numbers in the user's
        // chosen unit, and pressing equals again starts from those field values, so units are not
        // converted twice.
        for (int i = 0; i < metricRowCounts[formulaIndex]; i++) {
            switch (metricUnitId) {
                case 0:
                    inputValues[i] = inputValues[i];
                    break;
                case 1:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.1);
                    break;
                case 2:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.001);
                    break;
                case 3:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.000001);
                    break;
                case 4:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.0393700787);
                    break;
                case 5:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.0032808399);
                    break;
                case 6:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 0.0010936133);
                    break;
                case 7:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 6.21371192e-07);
                    break;
                case 8:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 4.97096954e-05);
                    break;
                case 9:
                    inputValues[i] = CalcHelpers.divideAsString(inputValues[i], 4.97096954e-06);
                    break;
            }
        } /* Metric units */
        int formula;

        formula = formulaIndex;
        // Each inline case fills a and b, sets c through
        // CalcHelpers.subtractDoubles(b, a) and then calls recalculate(). Double.parseDouble
        // throws NumberFormatException on text that is not numeric, and nothing here catches it.
        switch (formula) {
            case 0: {
                // Formula 0 squares inputValues[0] and scales it by one shared constant. That
                // product is multiplied by inputValues[1] to give a and by inputValues[2] to give
                // b.
                Double diameterSquared = CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[0]));
                double fullFactor = diameterSquared * 0.785398163375;
                a = CalcHelpers.multiplyStringAsDouble(inputValues[1], fullFactor);
                double fillFactor = diameterSquared * 0.785398163375;
                b = CalcHelpers.multiplyStringAsDouble(inputValues[2], fillFactor);
                c = CalcHelpers.subtractDoubles(b, a);

                recalculate();
                break;
            }
            case 1: {
                // Formula 1 scales the radius in proportion to the ratio inputValues[2] /
                // inputValues[0] before cubing terms. A zero inputValues[0] makes that division
                // give Infinity or NaN instead of throwing.
                Double radius = CalcHelpers.divideToDouble(inputValues[1], 2.0);
                double fullFactor = radius * radius * 1.0471974464469116;
                a = CalcHelpers.multiplyStringAsDouble(inputValues[0], fullFactor);
                // radius at the fill height
                Double fillRadius = ViewUtils.multiply(radius, Double.parseDouble(inputValues[2])) / Double.parseDouble(inputValues[0]);
                double fillFactor = fillRadius * fillRadius * 1.0471974464469116;
                b = CalcHelpers.multiplyStringAsDouble(inputValues[2], fillFactor);
                c = CalcHelpers.subtractDoubles(b, a);
                recalculate();
                break;
            }
            case 2: {
                // Formula 2 builds a from the sum of topRadius², bottomRadius² and their product,
                // multiplied by inputValues[1] and a constant. The radii come from halving
                // inputValues[2] and inputValues[0].
                Double topRadius = CalcHelpers.divideToDouble(inputValues[2], 2.0);
                Double bottomRadius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
                Double topSquared = CalcHelpers.multiplyBoxedDoubles(topRadius, topRadius);
                Double bottomSquared = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
                Double radiiProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, topRadius);
                a = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(radiiProduct, bottomSquared + topSquared),
                        Double.parseDouble(inputValues[1]) * 1.0471975511);
                // The radius at inputValues[3] is found by straight-line interpolation:
                // bottomRadius plus the radius difference times inputValues[3] / inputValues[1].
                // For example, radii 1 and 3 with heights 2 of 4 give 1 + 2·2/4 = 2.
                double radiusDifference = topRadius - bottomRadius;
                Double fillRadius = ExportUtils.add(bottomRadius,
                        CalcHelpers.multiplyString(inputValues[3], radiusDifference) / Double.parseDouble(inputValues[1]));
                Double fillSquared = CalcHelpers.multiplyBoxedDoubles(fillRadius, fillRadius);
                Double bottomSquaredFill = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
                Double fillProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, fillRadius);
                b = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(fillProduct, bottomSquaredFill + fillSquared),
                        Double.parseDouble(inputValues[3]) * 1.0471975511);
                c = CalcHelpers.subtractDoubles(b, a);
                recalculate();
                break;
            }
            case 3: {
                // Builds the text "sqrt(in0*in5*in2*in3)" and evaluates it with
                // ExpressionEvaluator. a is then that root plus the two end areas, multiplied by
                // inputValues[1] over 3.
                StringBuilder builder = new StringBuilder("sqrt(");
                ViewUtils.appendParsed(inputValues[0], builder, "*");
                ViewUtils.appendParsed(inputValues[5], builder, "*");
                ViewUtils.appendParsed(inputValues[2], builder, "*");
                String rootExpression = builder.append(Double.parseDouble(inputValues[3])).append(")").toString();
                Double root = new ExpressionEvaluator(rootExpression, new ExpressionElement[0]).evaluate();
                Double bottomArea = CalcHelpers.multiplyStringAsDouble(inputValues[5], Double.parseDouble(inputValues[0]));
                Double topArea = CalcHelpers.multiplyStringAsDouble(inputValues[3], Double.parseDouble(inputValues[2]));
                a = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(root, topArea + bottomArea),
                        CalcHelpers.divideAsDouble(inputValues[1], 3.0));

                // temp_a16_2 and temp_a16_4 interpolate the two side lengths at height
                // inputValues[4]. Each takes half the side difference, scales it by inputValues[4]
                // / inputValues[1], adds it twice and adds the smaller side. For example, sides 2
                // and 6 give (6 − 2) / 2 = 2 as the half difference.
                Double temp_a16 = ViewUtils.multiply((Double.parseDouble(inputValues[2]) - Double.parseDouble(inputValues[0])) / 2.0,
                        Double.parseDouble(inputValues[4])) / Double.parseDouble(inputValues[1]);
                Double temp_a16_2 = ExportUtils.add(temp_a16, temp_a16 + Double.parseDouble(inputValues[0]));

                Double temp_a16_3 = ViewUtils.multiply((Double.parseDouble(inputValues[3]) - Double.parseDouble(inputValues[5])) / 2.0,
                        Double.parseDouble(inputValues[4])) / Double.parseDouble(inputValues[1]);
                Double temp_a16_4 = ExportUtils.add(temp_a16_3, temp_a16_3 + Double.parseDouble(inputValues[5]));

                // The same square-root form as above is rebuilt, this time with the interpolated
                // sides temp_a16_2 and temp_a16_4 in place of inputValues[2] and inputValues[3].
                StringBuilder fillBuilder = new StringBuilder("sqrt(");
                ViewUtils.appendParsed(inputValues[0], fillBuilder, "*");
                String fillExpression = fillBuilder.append(Double.parseDouble(inputValues[5])).append("*").append(temp_a16_2)
                        .append("*").append(temp_a16_4).append(")").toString();
                Double fillRoot = new ExpressionEvaluator(fillExpression, new ExpressionElement[0]).evaluate();
                Double fillBottomArea = CalcHelpers.multiplyStringAsDouble(inputValues[5], Double.parseDouble(inputValues[0]));
                Double fillTopArea = CalcHelpers.multiplyBoxedDoubles(temp_a16_4, temp_a16_2);
                Double areaSum = ExportUtils.add(fillTopArea, fillBottomArea + fillRoot);
                b = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.divideToDouble(inputValues[4], 3.0), areaSum);
                c = CalcHelpers.subtractDoubles(b, a);

                recalculate();
                break;
            }
            case 4: {
                // Formula 4 compares the halved inputValues[1] with inputValues[0] by exact double
                // equality. Only an exact match takes the cubed-radius branch; any other value,
                // including NaN, takes the second branch.
                Double radius = CalcHelpers.divideToDouble(inputValues[1], 2.0);
                Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
                Double radiusCubed = CalcHelpers.multiplyBoxedDoubles(radius, radius * radius);
                if (radius.doubleValue() == Double.parseDouble(inputValues[0])) {
                    a = radiusCubed * 2.094395103380531;
                } else if (radius.doubleValue() != Double.parseDouble(inputValues[0])) {
                    double factor = 2.094395102123894 * Double.parseDouble(inputValues[0]);
                    a = radiusSquared * factor;
                }
                if (radius.doubleValue() == Double.parseDouble(inputValues[0])) {
                    Double capFactor = CalcHelpers.subtractDoubles(CalcHelpers.divideToDouble(inputValues[2], 3.0), radius);
                    double piHeight = Double.parseDouble(inputValues[2]) * 3.1415926535;
                    double piHeightSquared = Double.parseDouble(inputValues[2]) * piHeight;
                    b = capFactor * piHeightSquared;
                } else if (radius.doubleValue() != Double.parseDouble(inputValues[0])) {
                    // In the unequal case b uses inputValues[2] together with three times
                    // inputValues[0], and divides the result by inputValues[0] squared. A zero
                    // inputValues[0] therefore yields Infinity or NaN.
                    double tripleHeight = CalcHelpers.multiplyString(inputValues[0], 3.0);
                    Double capFactor = CalcHelpers.subtractDoubleFromString(inputValues[2], tripleHeight);
                    Double heightSquared = CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[0]));
                    double baseFactor = radiusSquared * 1.04719755116;
                    double heightFactor = Double.parseDouble(inputValues[2]) * baseFactor;
                    b = ViewUtils.multiply(capFactor, Double.parseDouble(inputValues[2]) * heightFactor) / heightSquared;
                }
                c = CalcHelpers.subtractDoubles(b, a);

                recalculate();
                break;
            }
            case 5: {
                // Formula 5 adds a cone term built from inputValues[0] to a cylinder term built
                // from inputValues[1] to form a. The cone term is kept in coneVolume so the fill
                // branch can reuse it.
                Double radius = CalcHelpers.divideToDouble(inputValues[2], 2.0);
                Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
                double coneFactor = radiusSquared * 1.0471974464469116;
                Double coneVolume = CalcHelpers.multiplyStringAsDouble(inputValues[0], coneFactor);
                double cylinderFactor = radiusSquared * 3.1415926535;
                a = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[1], cylinderFactor), coneVolume);
                // A fill height (inputValues[3]) at or below inputValues[0] uses only the scaled
                // cone. A higher fill adds a cylinder slice for the extra height to the whole
                // cone. NaN input fails both tests, so b stays at 0.
                if (Double.parseDouble(inputValues[3]) <= Double.parseDouble(inputValues[0])) {
                    Double fillRadius = ViewUtils.multiply(radius, Double.parseDouble(inputValues[3])) / Double.parseDouble(inputValues[0]);
                    double fillFactor = fillRadius * fillRadius * 1.0471974464469116;
                    b = Double.parseDouble(inputValues[3]) * fillFactor;
                } else if (Double.parseDouble(inputValues[3]) > Double.parseDouble(inputValues[0])) {
                    Double cylinderPart = CalcHelpers.multiplyBoxedDoubles(
                            CalcHelpers.subtractDoubleFromString(inputValues[0], Double.parseDouble(inputValues[3])),
                            radiusSquared * 3.1415926535);
                    b = cylinderPart + coneVolume;
                }
                c = CalcHelpers.subtractDoubles(b, a);

                recalculate();
                break;
            }
            case 6: {
                // Formula 6 follows the formula 5 layout, but with a frustum from inputValues[0],
                // [3] and [1] instead of a cone. The cylinder section is sized by the top radius.
                Double topRadius = CalcHelpers.divideToDouble(inputValues[3], 2.0);
                Double bottomRadius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
                Double topSquared = CalcHelpers.multiplyBoxedDoubles(topRadius, topRadius);
                Double bottomSquared = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
                Double radiiProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, topRadius);
                Double frustumVolume = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(radiiProduct, bottomSquared + topSquared),
                        Double.parseDouble(inputValues[1]) * 1.0471975511);
                double cylinderFactor = topSquared * 3.1415926535;
                a = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[2], cylinderFactor), frustumVolume);
                // The split mirrors formula 5. A fill up to inputValues[1] interpolates the radius
                // inside the frustum; anything above that adds a cylinder slice to the full
                // frustumVolume.
                if (Double.parseDouble(inputValues[4]) <= Double.parseDouble(inputValues[1])) {
                    double radiusDifference = topRadius - bottomRadius;
                    Double fillRadius = ExportUtils.add(bottomRadius,
                            CalcHelpers.multiplyString(inputValues[4], radiusDifference) / Double.parseDouble(inputValues[1]));
                    Double fillSquared = CalcHelpers.multiplyBoxedDoubles(fillRadius, fillRadius);
                    Double bottomSquaredFill = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
                    Double fillProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, fillRadius);
                    Double areaSum = ExportUtils.add(fillProduct, bottomSquaredFill + fillSquared);
                    double heightFactor = Double.parseDouble(inputValues[4]) * 1.0471975511;
                    b = areaSum * heightFactor;
                } else if (Double.parseDouble(inputValues[4]) > Double.parseDouble(inputValues[1])) {
                    Double cylinderPart = CalcHelpers.multiplyBoxedDoubles(
                            CalcHelpers.subtractDoubleFromString(inputValues[1], Double.parseDouble(inputValues[4])),
                            topSquared * 3.1415926535);
                    b = cylinderPart + frustumVolume;
                }
                c = CalcHelpers.subtractDoubles(b, a);

                recalculate();
                break;
            }
            case 7: {
                // Formula 7 reuses the local d0 (zeroed earlier) to hold the head term. The head
                // term takes one of two forms depending on whether the half-diameter exactly
                // equals inputValues[2].
                Double radius = CalcHelpers.divideToDouble(inputValues[0], 2.0);
                Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
                Double radiusCubed = CalcHelpers.multiplyBoxedDoubles(radius, radius * radius);
                double cylinderFactor = radiusSquared * 3.1415926535;
                Double cylinderVolume = CalcHelpers.multiplyStringAsDouble(inputValues[1], cylinderFactor);
                // d0 holds the volume of the domed head from here on
                if (radius.doubleValue() == Double.parseDouble(inputValues[2])) {
                    d0 = radiusCubed * 2.094395103380531;
                    a = ExportUtils.add(d0, cylinderVolume);
                } else if (radius.doubleValue() != Double.parseDouble(inputValues[2])) {
                    double factor = 2.094395102123894 * Double.parseDouble(inputValues[2]);
                    d0 = radiusSquared * factor;
                    a = ExportUtils.add(d0, cylinderVolume);
                }
                // A fill within the cylinder length inputValues[1] is a plain cylinder slice. A
                // higher fill builds a head term from emptyHeight, subtracts d0 and adds the full
                // cylinderVolume.
                if (Double.parseDouble(inputValues[3]) <= Double.parseDouble(inputValues[1])) {
                    double fillFactor = radiusSquared * 3.1415926535;
                    b = CalcHelpers.multiplyStringAsDouble(inputValues[3], fillFactor);
                } else if (Double.parseDouble(inputValues[3]) > Double.parseDouble(inputValues[1])) {
                    // fullHeight is the head height plus the cylinder length. emptyHeight is
                    // derived from it and inputValues[3], then fed into the same equal-or-not head
                    // formulas used for d0.
                    double fullHeight = Double.parseDouble(inputValues[2]) + Double.parseDouble(inputValues[1]);
                    Double emptyHeight = CalcHelpers.subtractDoubleFromString(inputValues[3], fullHeight);
                    double emptyCap;
                    if (radius.doubleValue() == Double.parseDouble(inputValues[2])) {
                        Double capFactor = CalcHelpers.subtractDoubles(emptyHeight / 3.0, radius);
                        double piHeight = emptyHeight * 3.1415926535;
                        double piHeightSquared = emptyHeight * piHeight;
                        emptyCap = capFactor * piHeightSquared;
                        b = ExportUtils.add(CalcHelpers.subtractDoubles(emptyCap, d0), cylinderVolume);
                    } else if (radius.doubleValue() != Double.parseDouble(inputValues[2])) {
                        Double capFactor = CalcHelpers.subtractDoubles(emptyHeight, CalcHelpers.multiplyString(inputValues[2], 3.0));
                        Double headSquared = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[2]));
                        double baseFactor = radiusSquared * 1.04719755116;
                        double heightFactor = emptyHeight * baseFactor;
                        emptyCap = ViewUtils.multiply(capFactor, emptyHeight * heightFactor) / headSquared;
                        b = ExportUtils.add(CalcHelpers.subtractDoubles(emptyCap, d0), cylinderVolume);
                    }
                }
                c = CalcHelpers.subtractDoubles(b, a);
                recalculate();
                break;
            }
            // Formulas 8 to 11, 18 and 22 to 26 are computed by separate methods that read the
            // shared inputValues. Any result fields they leave untouched stay at the zeros set at
            // the start.
            case 8:
                calculateEllipticalEndsVolume();
                break;
            case 9:
                calculateConeBottomVolume();
                break;
            case 10:
                calculateDomedTank();
                break;
            case 11:
                calculateFormulaTank();
                break;
            case 12: {
                // Formula 12 adds a pyramid term to a box term. For example, inputValues 3, 4, 6,
                // 5 give pyramidFactor 6·0.33333333 ≈ 2 and pyramidArea ≈ 10, which is then
                // multiplied by inputValues[0].
                double pyramidFactor = Double.parseDouble(inputValues[2]) * 0.33333333;
                double pyramidArea = Double.parseDouble(inputValues[3]) * pyramidFactor;
                Double pyramidVolume = CalcHelpers.multiplyStringAsDouble(inputValues[0], pyramidArea);
                double boxArea = Double.parseDouble(inputValues[2]) * Double.parseDouble(inputValues[1]);
                a = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(inputValues[3], boxArea), pyramidVolume);
                // When the fill height inputValues[4] is within the pyramid height, both sides
                // shrink in proportion. For example, inputValues[2] = 6, inputValues[0] = 3 and a
                // fill of 1 give a half length of 3 and fillLength (1·3/3)·2 = 2.
                if (Double.parseDouble(inputValues[4]) <= Double.parseDouble(inputValues[0])) {
                    double halfLength = CalcHelpers.divideAsDouble(inputValues[2], 2.0);
                    Double fillLength = (CalcHelpers.multiplyString(inputValues[4], halfLength) / Double.parseDouble(inputValues[0])) * 2.0;
                    double halfWidth = CalcHelpers.divideAsDouble(inputValues[3], 2.0);
                    Double fillWidth = (CalcHelpers.multiplyString(inputValues[4], halfWidth) / Double.parseDouble(inputValues[0])) * 2.0;
                    double lengthFactor = fillLength * 0.33333333;
                    double areaFactor = fillWidth * lengthFactor;
                    b = Double.parseDouble(inputValues[4]) * areaFactor;
                } else if (Double.parseDouble(inputValues[4]) > Double.parseDouble(inputValues[0])) {
                    double boxHeight = CalcHelpers.subtractStringFromDouble(inputValues[0], Double.parseDouble(inputValues[4]));
                    double boxFillArea = Double.parseDouble(inputValues[2]) * boxHeight;
                    Double boxVolume = CalcHelpers.multiplyStringAsDouble(inputValues[3], boxFillArea);
                    b = boxVolume + pyramidVolume;
                }
                c = CalcHelpers.subtractDoubles(b, a);

                recalculate();
                break;
            }
            case 13:
                // Cases 13 to 16 and 19 to 21 clear AppState.degreeMode before delegating; the other
                // delegated cases leave it unchanged.
                AppState.degreeMode = false;
                calculateSegmentTank();
                break;
            case 14:
                AppState.degreeMode = false;
                calculateHorizontalCylinder();
                break;
            case 15:
                AppState.degreeMode = false;
                calculateCapsuleTank();
                break;
            case 16:
                AppState.degreeMode = false;
                calculateTwoCapTank();
                break;
            case 17: {
                // Formula 17 multiplies three inputs for a. b uses the same multiplication with
                // inputValues[3] in place of inputValues[1].
                double fullArea = Double.parseDouble(inputValues[1]) * Double.parseDouble(inputValues[0]);
                a = CalcHelpers.multiplyStringAsDouble(inputValues[2], fullArea);
                double fillArea = Double.parseDouble(inputValues[2]) * Double.parseDouble(inputValues[0]);
                b = CalcHelpers.multiplyStringAsDouble(inputValues[3], fillArea);
                c = CalcHelpers.subtractDoubles(b, a);
                recalculate();
                break;
            }
            case 18:
                calculateRectangularTank();
                break;
            case 19:
                AppState.degreeMode = false;
                calculateTankA();
                break;
            case 20:
                AppState.degreeMode = false;
                calculateTankB();
                break;
            case 21:
                AppState.degreeMode = false;
                calculateTankCapsule();
                break;
            case 22:
                calculateTankD();

                break;
            case 23:
                calculateTankE();

                break;
            case 24:
                calculateTankF();

                break;
            case 25:
                calculateTankG();

                break;

            case 26:
                calculatePyramidVolume();

                break;
        }

        // Focus goes back to the first field with the caret at its end, whichever formula ran.
        fieldInputs[0].requestFocus();
        fieldInputs[0].setSelection(fieldInputs[0].length());
        keyboardTable.setVisibility(View.GONE);
        // The scroll moves to anchorView's current top. The duration comes from the
        // "scrolling_speed_st" preference, which defaults to 500 ms when unset.
        ObjectAnimator
                .ofInt(scrollView, "scrollY", anchorView.getTop())
                .setDuration(preferences.getInt("scrolling_speed_st", 500))
                .start();
    }
    /**
     * Top padding of the root layout in pixels, read from "banner_height_st"; forced to 0 for
     * purchased users so no space is reserved.
     */
    public float bannerHeight = 0.0F;
    /**
     * Value labels beside the rows. Index 0 is metric_v_text_1, and index k ≥ 1 is
     * metric_v_text_(k+2), so metric_v_text_2 is never bound here.
     */
    public final TextView[] metricValueTexts = new TextView[13];
    /**
     * Row k holds fieldInputs[k]. Rows beyond the selected shape's count are set to GONE in
     * onCreate.
     */
    public final TableRow[] metricRows = new TableRow[7];
    /**
     * Number stored in "activity_number_selected_st"; compared with the two favourite slots to
     * decide whether the star icon is filled.
     */
    public int activityId;
    public int actionBarButtonId1;

    /**
     * Order matters: ads and preferences come first, then views are bound, then theme and spinners
     * are set up, then saved selections are restored, then rows are hidden and listeners attached.
     * Later steps index into arrays that the earlier steps fill.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_tank_volume);

        // The system keyboard stays closed; the on-screen
        // keypad table is used for entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        androidhive = this.rootLayout = findViewById(R.id.mainlayout);
        this.bannerContainer = findViewById(R.id.bannerContianer);
        // Every setting read below comes from this one "userdata" file.
        this.preferences = getSharedPreferences("userdata", 0);
        // The whole ad block, banner and interstitial, is skipped once "alreadypurchased_st" is
        // true.
        if (!this.preferences.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(16));

            // The banner view is built in code, given the unit id string resource, and added to
            // bannerContainer through the helper, which also yields the builder for the request.
            this.adView = new AdView(this);
            this.adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder builder = CalcHelpers.addContainerView(this.bannerContainer, this.adView);

            AdRequest adRequest = new AdRequest(builder);

            // The banner width is passed in density-independent units: for example, 1080 px at
            // density 2.75 gives 392.7, which the int cast truncates to 392.
            DisplayMetrics display = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (display.widthPixels / display.density));
            adView.setAdSize(adSize);
            this.adHeight = adSize.getHeightInPixels(this);
            // The banner is kept invisible when the request is issued; the listener attached next
            // receives this activity and the code 0.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);
            this.adView.setAdListener(new TankVolumeAdCallback(this, 0));
            // The interstitial request is made only when the user is not purchased and
            // "no_adv_enabled_st" is still false. Its result goes to AdLoadCallback4 with this
            // activity.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder intersAdrequestBuilder = new AdRequest.Builder();

                AdRequest intersrequest = new AdRequest(intersAdrequestBuilder);

                InterstitialAd.load(this, this.getResources().getString(R.string.interstitialid), intersrequest, new AdLoadCallback4(this, 0));
            }
        }
        // Created for every user, purchased or not, so later code can use it without a null check.
        this.adBreakDialog = new Dialog(this);
        AppState.degreeMode = true;
        // Locale-specific comma symbol from resources, used as the grouping separator for this
        // screen.
        usdc = this.commaSymbol = getResources().getString(R.string.comma);
        anchorView = this.resultScrollView = findViewById(R.id.result_scroll_view);
        this.scrollView = findViewById(R.id.srv_buttonconsist);
        this.imageRow = findViewById(R.id.image_tbr);
        this.priceSpinner = findViewById(R.id.price_spinner);
        this.materialValueText = findViewById(R.id.material_v_text);
        this.densityValueText = findViewById(R.id.density_v_text);
        this.priceValueText2 = findViewById(R.id.price_v_text_2);
        this.quantityValueText = findViewById(R.id.qunatity_v_text);
        this.materialSpinner = findViewById(R.id.set_material_spinner);
        this.priceValueText = findViewById(R.id.price_v_text);
        totalText = volume_cal_final_price_final_text = this.areaResultView = findViewById(R.id.price_calculated_v_text);
        this.priceUnitText = findViewById(R.id.price_unit_v_text);
        this.weightUnitSpinner = findViewById(R.id.weight_unit_spinner);
        this.volumeUnitSpinner = findViewById(R.id.volume_unit_spinner);
        this.densitySpinner = findViewById(R.id.density_spinner);
        this.metricUnitSpinner = findViewById(R.id.metric_unit_spinner);
        // The keypad table is forced visible here. Its layout parameters may be replaced further
        // down when a banner height is stored.
        this.keyboardTable = findViewById(R.id.all_number_button);
        LinearLayout buttonLayout = findViewById(R.id.allbuttonlayout);
        this.keyboardTable.setVisibility(View.VISIBLE);
        this.iconImage = findViewById(R.id.area_image_view);
        // Rows and inputs are loaded by explicit id into fixed slots, so metricRows[k] and
        // fieldInputs[k] always refer to the same measurement line.
        this.metricRows[0] = findViewById(R.id.metric_table_1);
        this.metricRows[1] = findViewById(R.id.metric_table_2);
        this.metricRows[2] = findViewById(R.id.metric_table_3);
        this.metricRows[3] = findViewById(R.id.metric_table_4);
        this.metricRows[4] = findViewById(R.id.metric_table_5);
        this.metricRows[5] = findViewById(R.id.metric_table_6);
        this.metricRows[6] = findViewById(R.id.metric_table_7);
        this.fieldInputs[0] = findViewById(R.id.metric_e_text_1);
        this.fieldInputs[1] = findViewById(R.id.metric_e_text_2);
        this.fieldInputs[2] = findViewById(R.id.metric_e_text_3);
        this.fieldInputs[3] = findViewById(R.id.metric_e_text_4);
        this.fieldInputs[4] = findViewById(R.id.metric_e_text_5);
        this.fieldInputs[5] = findViewById(R.id.metric_e_text_6);
        this.fieldInputs[6] = findViewById(R.id.metric_e_text_7);
        this.metricValueTexts[0] = findViewById(R.id.metric_v_text_1);
        this.metricValueTexts[1] = findViewById(R.id.metric_v_text_3);
        this.metricValueTexts[2] = findViewById(R.id.metric_v_text_4);
        this.metricValueTexts[3] = findViewById(R.id.metric_v_text_5);
        this.metricValueTexts[4] = findViewById(R.id.metric_v_text_6);
        this.metricValueTexts[5] = findViewById(R.id.metric_v_text_7);
        this.metricValueTexts[6] = findViewById(R.id.metric_v_text_8);
        this.metricValueTexts[7] = findViewById(R.id.metric_v_text_9);
        this.metricValueTexts[8] = findViewById(R.id.metric_v_text_10);
        this.metricValueTexts[9] = findViewById(R.id.metric_v_text_11);
        this.metricValueTexts[10] = findViewById(R.id.metric_v_text_12);
        this.metricValueTexts[11] = findViewById(R.id.metric_v_text_13);
        this.metricValueTexts[12] = findViewById(R.id.metric_v_text_14);
        // Density, quantity and price inputs live outside the numbered arrays. They are bound
        // separately and also keep the system keyboard away on focus.
        quantityInput = thirdInputField = this.thirdInput = findViewById(R.id.price_e_text);
        f3 = volume_value_et = this.baseQuantityInput = findViewById(R.id.density_e_text);
        f2 = secondInputField = this.secondInput = findViewById(R.id.quntity_e_text);
        this.baseQuantityInput.setShowSoftInputOnFocus(false);
        this.secondInput.setShowSoftInputOnFocus(false);
        this.thirdInput.setShowSoftInputOnFocus(false);
        // Result labels for tank, liquid and empty volume; the day-mode block below recolours
        // these same views.
        this.tankVolumeValueText = findViewById(R.id.tank_volume_v_text);
        this.liquidVolumeValueText = findViewById(R.id.liquid_volume_v_text);
        this.emptyVolumeValueText = findViewById(R.id.empty_volume_v_text);
        tv1 = results_tv = this.firstResultView = findViewById(R.id.tank_v_calculated_v_text);
        t1 = volume_cal_final_text = this.secondResultView = findViewById(R.id.liquid_volume_calculated_v_text);
        area = area_find_text = this.emptyVolumeCalculatedText = findViewById(R.id.empty_volume_calculated_v_text);
        density_converter_liquid_volume_unit = this.liquidVolumeUnitText = findViewById(R.id.liquid_volume_unit_v_text);
        volume_unit_text = this.emptyVolumeUnitText = findViewById(R.id.empty_volume_unit_v_text);
        this.firstLabel = findViewById(R.id.weight_v_text);
        lb = results_kg_pound_tv = this.firstValueLabel = findViewById(R.id.weight_calculated_v_text);
        // Theme flags must be read before any adapter is created, because each adapter's drop-down
        // layout is chosen from dayMode.
        this.dayMode = this.preferences.getBoolean("dayornight_st", false);
        this.pendingAction = this.preferences.getInt("theme_color_store_st", 2);
        applyTheme();
        // Every spinner repeats the same pattern: selected text uses the 18sp layout, and the
        // drop-down uses the day or night 18sp layout according to dayMode.
        ArrayAdapter<CharSequence> spinnerAdapter3 = ArrayAdapter.createFromResource(this, R.array.density_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.densitySpinner.setAdapter(spinnerAdapter3);
        this.densitySpinner.setOnItemSelectedListener(this);
        // The metric unit spinner uses the area length unit array.
        ArrayAdapter<CharSequence> spinnerAdapter4 = ArrayAdapter.createFromResource(this, R.array.area_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.metricUnitSpinner.setAdapter(spinnerAdapter4);
        this.metricUnitSpinner.setOnItemSelectedListener(this);
        // The volume unit spinner's index is stored in firstUnitIndex when it is restored below.
        ArrayAdapter<CharSequence> spinnerAdapter2 = ArrayAdapter.createFromResource(this, R.array.volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }

        this.volumeUnitSpinner.setAdapter(spinnerAdapter2);
        this.volumeUnitSpinner.setOnItemSelectedListener(this);
        // The weight unit spinner's index is stored in outputUnitIndex when it is restored below.
        ArrayAdapter<CharSequence> spinnerAdapter5 = ArrayAdapter.createFromResource(this, R.array.weight_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.weightUnitSpinner.setAdapter(spinnerAdapter5);
        this.weightUnitSpinner.setOnItemSelectedListener(this);
        // The material list is restored with a default index of 67, so that array must have at
        // least 68 entries for the default to be valid.
        ArrayAdapter<CharSequence> spinnerAdapter6 = ArrayAdapter.createFromResource(this, R.array.material_list_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.materialSpinner.setAdapter(spinnerAdapter6);
        this.materialSpinner.setOnItemSelectedListener(this);
        // The price spinner uses the per-volume price unit array.
        ArrayAdapter<CharSequence> spinnerAdapter7 = ArrayAdapter.createFromResource(this, R.array.volume_price_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);

        if (this.dayMode) {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            spinnerAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.priceSpinner.setAdapter(spinnerAdapter7);
        this.priceSpinner.setOnItemSelectedListener(this);
        this.preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // The star is filled when this screen's stored number matches either favourite slot. When
        // the keys are absent, the defaults 233 and 198 are compared instead.
        this.activityId = this.preferences.getInt("activity_number_selected_st", 0);
        this.actionBarButtonId1 = this.preferences.getInt("1_favourite_button_st", 233);
        int actionBarButtonId2 = this.preferences.getInt("2_favourite_button_st", 198);
        if (this.actionBarButtonId1 == this.activityId || actionBarButtonId2 == this.activityId) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // When purchased, no space is reserved for a banner. Otherwise the height saved in
        // preferences decides the layout.
        boolean purchased = this.preferences.getBoolean("alreadypurchased_st", false);

        if (purchased) {
            this.bannerHeight = 0;
        }
        if (!purchased) {
            this.bannerHeight = this.preferences.getFloat("banner_height_st", 0);
            // With a stored height, for example 147.6, the root is padded by 148 px at the top.
            // The keypad then gets MATCH_PARENT width and height, weight 1.15, and 5 dp margins on
            // the sides and bottom (13 px at density 2.75).
            if (this.bannerHeight != 0) {
                this.rootLayout.setPadding(0, Math.round(this.bannerHeight), 0, 0);
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(-1, -1);
                layoutParams.weight = 1.15f;
                int margin = (int) TypedValue.applyDimension(1, 5.0f, getResources().getDisplayMetrics());
                layoutParams.setMargins(margin, 0, margin, margin);
                this.keyboardTable.setLayoutParams(layoutParams);
            }
        }
        // Number-format settings, with defaults of comma allowed and mode 1 when the keys are
        // missing.
        this.commaAllowed = this.preferences.getBoolean("commaallow_st", true);
        this.digitGroupMode = this.preferences.getInt("numberformat_st", 1);
        // Feedback settings: sound defaults to on and vibration to off.
        this.buttonSound = this.preferences.getBoolean("buttonsound_st", true);
        this.buttonVibration = this.preferences.getBoolean("buttonvibration_st", false);
        if (!this.preferences.getBoolean("alreadypurchased_st", false)) {
            this.preferences.getInt("upgpro_st", 2);
        }
        // The saved shape index drives both the hint and picture selection below and the row
        // hiding after updateDisplay.
        this.formulaIndex = this.preferences.getInt("selected_area_st", 0);
        // The quantity field is reused as the count of tanks.
        this.secondInput.setHint(R.string.number_of_tanks);
        // Each shape names every field it shows; fields beyond its row count keep the hint
        // given in the layout. An index outside 0..26 leaves every hint and the picture
        // unchanged.
        int ix = this.formulaIndex;

        // Picture and field hints for the selected tank shape
        if (ix == 0) {
            // Shape 0 uses diameter, height and liquid level in the first three fields, matching
            // its row count of 3.
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_0_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 1) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_1_texture);
            this.fieldInputs[0].setHint(R.string.tank_height_hint);
            this.fieldInputs[1].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 2) {
            // Shape 2 uses two diameter fields (the first and third) plus height, with the liquid
            // level moved to the fourth field.
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_2_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 3) {
            // In shapes 3 and 11 the liquid level is not the last visible row: the bottom width
            // follows it (shape 3 has count 6 and uses field 4 for the level).
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_3_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_bottom_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_length_hint);
            this.fieldInputs[3].setHint(R.string.tank_width_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
            this.fieldInputs[5].setHint(R.string.tank_bottom_width_hint);
        } else if (ix == 4) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_4_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_height_hint);
            this.fieldInputs[1].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 5) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_5_texture);
            // Shape 5 sets the cone and cylinder heights in fields 0 and 1, a diameter in field 2
            // and the liquid level in field 3.
            this.fieldInputs[0].setHint(R.string.tank_cone_height_hint);
            this.fieldInputs[1].setHint(R.string.tank_cylinder_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 6) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_6_texture);
            // Shapes 6, 10, 23 and 25 each set two separate diameter fields.
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_cone_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_cylinder_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 7) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_7_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_cylinder_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 8) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_8_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_bottom_cap_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_cylinder_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_top_cap_height_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 9) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_9_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_cone_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_cylinder_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 10) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_10_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_cone_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_cylinder_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[4].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[5].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 11) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_11_texture);
            this.fieldInputs[0].setHint(R.string.tank_bottom_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_hopper_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_length_hint);
            this.fieldInputs[4].setHint(R.string.tank_width_hint);
            this.fieldInputs[5].setHint(R.string.tank_liquid_level_hint);
            this.fieldInputs[6].setHint(R.string.tank_bottom_width_hint);
        } else if (ix == 12) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_12_texture);
            this.fieldInputs[0].setHint(R.string.tank_hopper_height_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_length_hint);
            this.fieldInputs[3].setHint(R.string.tank_width_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 13) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_13_texture_copy);
            // Shapes 13, 14 and 17 start with a length field instead of a diameter.
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 14) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_14_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_width_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 15) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_15_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_head_depth_hint);
            this.fieldInputs[1].setHint(R.string.tank_length_hint);
            this.fieldInputs[2].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 16) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_16_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_head_depth_hint);
            this.fieldInputs[2].setHint(R.string.tank_head_depth_hint);
            this.fieldInputs[3].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 17) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_17_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_width_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 18) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_18_texture_copy);
            // Shape 18 adds a cap-height field before the liquid level, so it needs five rows (its
            // count is 5).
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_width_hint);
            this.fieldInputs[3].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 19) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_19_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_width_hint);
            this.fieldInputs[3].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 20) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_20_texture);
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_bottom_cap_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_top_cap_height_hint);
            this.fieldInputs[4].setHint(R.string.tank_width_hint);
            this.fieldInputs[5].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 21) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_21_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_length_hint);
            this.fieldInputs[1].setHint(R.string.tank_head_depth_hint);
            this.fieldInputs[2].setHint(R.string.tank_head_depth_hint);
            this.fieldInputs[3].setHint(R.string.tank_height_hint);
            this.fieldInputs[4].setHint(R.string.tank_width_hint);
            this.fieldInputs[5].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 22) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_22_texture);
            // Shapes 22 and 23 also use a cap-height field in the third position.
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 23) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_23_texture);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_cap_height_hint);
            this.fieldInputs[3].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[4].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 24) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_24_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 25) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_25_texture_copy);
            this.fieldInputs[0].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[1].setHint(R.string.tank_height_hint);
            this.fieldInputs[2].setHint(R.string.tank_diameter_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        } else if (ix == 26) {
            this.iconImage.setImageResource(R.drawable.tank_volume_veration_26_texture_copy);
            // Shape 26 uses height, width and length, followed by the liquid level.
            this.fieldInputs[0].setHint(R.string.tank_height_hint);
            this.fieldInputs[1].setHint(R.string.tank_width_hint);
            this.fieldInputs[2].setHint(R.string.tank_length_hint);
            this.fieldInputs[3].setHint(R.string.tank_liquid_level_hint);
        }
        // Each row's name label reads its field's hint: field k's label is metricValueTexts[0]
        // for k = 0 and metricValueTexts[2k - 1] after, as the text share pairs them.
        for (int k = 0; k < this.fieldInputs.length; k++) {
            this.metricValueTexts[k == 0 ? 0 : 2 * k - 1].setText(this.fieldInputs[k].getHint());
        }

        // Each spinner is restored to its saved index, and the field mirroring it is updated.
        // Defaults are density 0, metric unit 2, volume unit 6, weight unit 2, material 67 and
        // price unit 6.
        categoryId = this.densityId = this.preferences.getInt("tank_density_spinner_id_st", 0);
        this.densitySpinner.setSelection(this.densityId);
        this.metricUnitId = this.preferences.getInt("tank_metric_unit_spinner_id_st", 2);
        this.metricUnitSpinner.setSelection(this.metricUnitId);
        firstNum = this.firstUnitIndex = this.preferences.getInt("tank_volume_unit_spinner_id_st", 6);
        this.volumeUnitSpinner.setSelection(this.firstUnitIndex);
        lastNum = this.outputUnitIndex = this.preferences.getInt("tank_weight_unit_spinner_id_st", 2);
        this.weightUnitSpinner.setSelection(this.outputUnitIndex);
        tempNum = this.selectedMaterialIndex = this.preferences.getInt("tank_set_material_spinner_id_st", 67);
        this.materialSpinner.setSelection(this.selectedMaterialIndex);
        this.priceUnitId = this.preferences.getInt("tank_price_unit_spinner_id_st", 6);
        this.priceSpinner.setSelection(this.priceUnitId);
        // Runs only after all six spinner indices and their mirror fields are set, so it sees the
        // restored choices.
        updateDisplay();

        // Day mode recolours the texts black. Every second value label is shaded: for 13 labels,
        // indices 2, 4, 6, 8, 10 and 12 get the light background, while index 0 and the odd
        // indices keep the layout colour.
        if (this.dayMode) {
            for (int k = 0; k < this.metricValueTexts.length; k++) {
                this.metricValueTexts[k].setTextColor(getResources().getColor(R.color.black));
                if (k % 2 == 0 && k > 0) {
                    this.metricValueTexts[k].setBackgroundResource(R.color.theme_white_1);
                }
            }
            // All seven inputs, hidden or not, get the day colours and light background.
            for (int k = 0; k < this.fieldInputs.length; k++) {
                this.fieldInputs[k].setTextColor(getResources().getColor(R.color.black));
                this.fieldInputs[k].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                this.fieldInputs[k].setBackgroundResource(R.color.theme_white_1);
                this.fieldInputs[k].setShowSoftInputOnFocus(false);
            }
            // The three volume titles are recoloured only; their backgrounds stay as in the
            // layout.
            this.tankVolumeValueText.setTextColor(getResources().getColor(R.color.black));
            this.liquidVolumeValueText.setTextColor(getResources().getColor(R.color.black));
            this.emptyVolumeValueText.setTextColor(getResources().getColor(R.color.black));
            this.firstResultView.setTextColor(getResources().getColor(R.color.black));
            this.secondResultView.setTextColor(getResources().getColor(R.color.black));
            this.emptyVolumeCalculatedText.setTextColor(getResources().getColor(R.color.black));
            this.liquidVolumeUnitText.setTextColor(getResources().getColor(R.color.black));
            this.emptyVolumeUnitText.setTextColor(getResources().getColor(R.color.black));
            this.liquidVolumeUnitText.setBackgroundResource(R.color.theme_white_1);
            this.emptyVolumeUnitText.setBackgroundResource(R.color.theme_white_1);
            // The calculated values and unit labels get both black text and the light background.
            this.firstResultView.setBackgroundResource(R.color.theme_white_1);
            this.secondResultView.setBackgroundResource(R.color.theme_white_1);
            this.emptyVolumeCalculatedText.setBackgroundResource(R.color.theme_white_1);
        }
        // Only the rows needed by the selected shape stay visible
        for (int k = 0; k < this.metricRows.length; k++) {
            // A row is hidden when its index is at least the shape's count. For shape 0 (count 3),
            // rows 3 to 6 become GONE; for a count of 7, no row is hidden.
            if (k > this.metricRowCounts[this.formulaIndex] - 1) {
                this.metricRows[k].setVisibility(View.GONE);
            }
        }
        // This repeats the keyboard suppression for every field regardless of dayMode, since the
        // day block above covers only the day theme.
        for (int k = 0; k < this.fieldInputs.length; k++) {
            this.fieldInputs[k].setShowSoftInputOnFocus(false);
        }
        for (int k = 0; k < this.fieldInputs.length; k++) {
            // Each touch listener receives the field's own index k, so one listener class can
            // route keypad input to the touched row.
            this.fieldInputs[k].setOnTouchListener(new FocusTouchListener(this, k, 11));
        }
        // The density, quantity and price fields share one listener class, told apart by the codes
        // 3, 4 and 5.
        this.baseQuantityInput.setOnTouchListener(new TankVolumeTouchListener(this, 3));
        this.secondInput.setOnTouchListener(new TankVolumeTouchListener(this, 4));
        this.thirdInput.setOnTouchListener(new TankVolumeTouchListener(this, 5));
        this.preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // The editor and a one-slot array holding the tip count are handed to the OK button's
        // dispatcher. The array lets that object change the count this method read.
        SharedPreferences.Editor editor3 = this.preferences.edit();
        int[] bottonTipCount1 = new int[1];
        bottonTipCount1[0] = this.preferences.getInt("bottom_tip_0_count_st", 0);
        // Welcome tips sheet, shown for the first visits only
        if (bottonTipCount1[0] <= 1) {
            // With a stored count of 0 or 1, the sheet is built with no title bar (feature 1) from
            // the bottom_welcome layout.
            Dialog dialog1 = new Dialog(this);
            dialog1.requestWindowFeature(1);
            dialog1.setContentView(R.layout.bottom_welcome);
            TextView okayButton = dialog1.findViewById(R.id.bottom_welcome_text_button_0);

            TextView tiptextview0 = dialog1.findViewById(R.id.bottom_welcome_text_0);
            TextView tiptextview1 = dialog1.findViewById(R.id.bottom_welcome_text_1);
            TextView tiptextview2 = dialog1.findViewById(R.id.bottom_welcome_text_2);
            TextView tiptextview3 = dialog1.findViewById(R.id.bottom_welcome_text_3);
            TextView tiptextview4 = dialog1.findViewById(R.id.bottom_welcome_tip_text);
            okayButton.setText(getResources().getString(R.string.tip_text_31));
            TextView tiptitletextview = dialog1.findViewById(R.id.bottom_welcome_title_text);
            TextView tiptitletextview1 = dialog1.findViewById(R.id.bottom_welcome_tip_text_top);
            // The upper tip text is hidden; only the title, four tip lines and the bottom tip text
            // are shown.
            tiptitletextview1.setVisibility(View.GONE);
            ImageView imageView0 = dialog1.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = dialog1.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = dialog1.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = dialog1.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = dialog1.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout tipLayout = dialog1.findViewById(R.id.bottom_welcome_linear_layout);
            // This reads tintColors[1] and tintColors[2], so the theme tint array must already be
            // filled at this point.
            okayButton.setBackgroundTintList(this.tintColors[1]);
            View[] dotViews = new View[]{dialog1.findViewById(R.id.welcome_view_0),
                    dialog1.findViewById(R.id.welcome_view_1), dialog1.findViewById(R.id.welcome_view_2),
                    dialog1.findViewById(R.id.welcome_view_3), dialog1.findViewById(R.id.welcome_view_4)};
            for (View dotView : dotViews) {
                dotView.setBackgroundTintList(this.tintColors[2]);
            }
            ColorStateList buttonBgColor;
            int tipBgId, tipBgColor;
            // Day styling uses black text on white theme colours; night styling uses white text on
            // black theme colours. The title's background and the bottom tip text use the second
            // shade of each theme.
            if (this.dayMode) {
                buttonBgColor = ActivityHelpers.tankVolumeColorStates(this, R.color.black);
                int iconTint = getResources().getColor(R.color.black);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                tipBgId = R.color.theme_white_0;
                tipBgColor = R.color.theme_white_0;
                int textColor = iconTint;
                tiptitletextview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(tipBgColor)));
                CalcHelpers.applyViewTint(getResources(), tipBgId, tiptextview4, textColor);
                tiptitletextview.setTextColor(textColor);
                tiptextview4.setTextColor(textColor);
                tiptextview0.setTextColor(textColor);
                tiptextview1.setTextColor(textColor);
                tiptextview2.setTextColor(textColor);
                tiptextview3.setTextColor(textColor);
                // In day mode the OK button text gets the black colour states only when
                // buttonTinted[0] is set; the night branch applies white states when it is not
                // set.
                if (this.buttonTinted[0]) {
                    okayButton.setTextColor(buttonBgColor);
                }
            } else {
                buttonBgColor = ActivityHelpers.tankVolumeColorStates(this, R.color.white);
                ColorStateList borderTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor = getResources().getColor(R.color.white);
                tipLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                tipBgId = R.color.theme_black_1;
                tipBgColor = R.color.theme_black_1;
                int borderColor = textColor;
                tiptitletextview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(tipBgColor)));
                CalcHelpers.applyViewTint(getResources(), tipBgId, tiptextview4, borderColor);
                tiptitletextview.setTextColor(borderColor);
                tiptextview4.setTextColor(borderColor);
                tiptextview0.setTextColor(borderColor);
                tiptextview1.setTextColor(borderColor);
                tiptextview2.setTextColor(borderColor);
                tiptextview3.setTextColor(borderColor);
                if (!this.buttonTinted[0]) {
                    okayButton.setTextColor(buttonBgColor);
                }
            }
            // Texts and images are filled after colouring; the order between these two steps does
            // not affect the result.
            tiptextview4.setText(getResources().getString(R.string.tip_text_26));
            tiptextview0.setText(getResources().getString(R.string.tip_text_27));
            tiptextview1.setText(getResources().getString(R.string.tip_text_28));
            tiptextview2.setText(getResources().getString(R.string.tip_text_29));
            tiptextview3.setText(getResources().getString(R.string.tip_text_30));

            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            tiptitletextview.setText(getResources().getString(R.string.tip_text_1));
            // The helper binds the OK button to the dispatcher (action code 17), shows the dialog,
            // and returns an object whose windowAnimations is set to the dialog slide style.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(okayButton, new ClickDispatcher(this, dialog1, bottonTipCount1, editor3, 17), dialog1, -1, -2), dialog1).windowAnimations = R.style.DialogAnimation;
            dialog1.getWindow().setGravity(Gravity.BOTTOM);
            // The sheet's scroll view is handed to a task that runs on the main thread one second
            // later, after the dialog has been shown and laid out.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, scrollView, 19), 1000L);
        }
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 18));
    }

    public TextView volume_cal_final_price_final_text;
    public TextView area_find_text;
    public EditText volume_value_et;
    public TextView results_tv;
    public TextView volume_cal_final_text;
    public TextView volume_unit_text;
    public TextView results_kg_pound_tv;
    public TextView density_converter_liquid_volume_unit;
    /**
     * The thirty numeric inputs of inputValues (the same array), stored as text and parsed with Double.parseDouble by the calculate
     * methods; every slot starts as "0", and the shape methods here read slots 0 to 6, with a
     * different meaning for each shape.
     */
    public final String[] dh = inputValues;
    /**
     * Thirteen label slots; onItemSelected writes the length-unit text into the even slots 2 to
     * 12, so those entries must hold views before any spinner fires, while slot 0 and the odd
     * slots are never touched there.
     */
    public final TextView[] in_units_value = metricValueTexts;
    /**
     * Spinner positions copied from the six spinners in onItemSelected and saved under the tank_*
     * preference keys; concreteValue indexes the length-unit label array and volume_uc_current
     * indexes the volume-unit label array.
     */
    public int materialId = 0;
    public int currentWeightUnit_enter = 0;
    public int concreteValue = 0;
    public int currentPriceCurrency = 0;
    public int volume_uc_current = 0;
    public int currentWeightUnit = 0;
    /**
     * Results shared between the calculate methods and recalculate: volume_cal is the whole tank,
     * final_v the filled part and remaining_v the unfilled part; all three stay null until a
     * calculate method has run.
     */
    public Double volume_cal;
    public Double final_v;
    public Double remaining_v;

    /**
     * Handles a change on any of the six spinners by rereading all of them, not only the one that
     * fired, so the saved preferences and labels always match the whole current selection.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The first child is the view that shows the current choice; while the spinner has no
        // child view yet, the guard skips the styling and all the work below.
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(18);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            if (dayMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!dayMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            // One editor collects all six ids and apply is called once at the end, so the six keys
            // are written together without blocking.
            SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
            categoryId = densityId = currentWeightUnit_enter = (int) densitySpinner.getSelectedItemId();
            metricUnitId = concreteValue = (int) metricUnitSpinner.getSelectedItemId();
            firstNum = firstUnitIndex = volume_uc_current = (int) volumeUnitSpinner.getSelectedItemId();
            lastNum = outputUnitIndex = currentWeightUnit = (int) weightUnitSpinner.getSelectedItemId();
            priceUnitId = currentPriceCurrency = (int) priceSpinner.getSelectedItemId();
            tempNum = selectedMaterialIndex = materialId = (int) materialSpinner.getSelectedItemId();
            // these material positions cannot be chosen; fall back to the first entry
            if (materialId == 1 || materialId == 21 || materialId == 45 || materialId == 66 || materialId == 80 || materialId == 100) {
                // Resetting both the field and the spinner keeps the saved id and the visible
                // choice in step; for example, picking position 21 stores 0.
                materialId = 0;
                materialSpinner.setSelection(0);
            }

            sharedPreferencesEditor.putInt("tank_volume_unit_spinner_id_st", volume_uc_current);
            sharedPreferencesEditor.putInt("tank_density_spinner_id_st", currentWeightUnit_enter);
            sharedPreferencesEditor.putInt("tank_metric_unit_spinner_id_st", concreteValue);
            sharedPreferencesEditor.putInt("tank_weight_unit_spinner_id_st", currentWeightUnit);
            sharedPreferencesEditor.putInt("tank_price_unit_spinner_id_st", currentPriceCurrency);
            sharedPreferencesEditor.putInt("tank_set_material_spinner_id_st", materialId);
            sharedPreferencesEditor.apply();
            // Every even slot of in_units_value gets the label at index concreteValue; with
            // concreteValue 2, slots 2, 4, 6, 8, 10 and 12 all show the third entry of
            // area_length_unit_value_text.
            for (int i_assign = 2; i_assign < in_units_value.length; i_assign += 2) {
                String[] area_length_unit_value_text = getResources().getStringArray(R.array.area_length_unit_value_text);
                in_units_value[i_assign].setText(area_length_unit_value_text[concreteValue]);
            }

            // The same volume-unit label, indexed by volume_uc_current, goes to both volume text
            // views.
            String[] volume_units = getResources().getStringArray(R.array.volume_unit_value_text);
            density_converter_liquid_volume_unit.setText(volume_units[volume_uc_current]);
            volume_unit_text.setText(volume_units[volume_uc_current]);
            // The earlier results were worked out under the previous selections, so they are
            // blanked before updateDisplay runs with the new ones.
            results_tv.setText("");
            results_kg_pound_tv.setText("");
            volume_cal_final_price_final_text.setText("");
            area_find_text.setText("");
            volume_cal_final_text.setText("");
            updateDisplay();
            // Puts the cursor back at the end of the volume input after the refresh.
            volume_value_et.setSelection(volume_value_et.length());
        }
    }

    /**
     * Builds and shows the favourites reset sheet in the colours of the current mode, wires two of
     * its buttons to TankVolumeClickListener codes 0 and 1, and plays a Lottie animation that
     * changes on every opening.
     */
    public void open_fav_bottom_dialog(View view) {

        playClickFeedback();

        final Dialog bottomdialog = new Dialog(Engineer_tank_volume.this);
        bottomdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomdialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout linearLayout = bottomdialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView remove_all_fav_text = bottomdialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView remove_last_fav_text = bottomdialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView remove_fav_status_text = bottomdialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title_text = bottomdialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view_1 = bottomdialog.findViewById(R.id.favourite_setup_view);

        remove_last_fav_text.setBackgroundTintList(tintColors[2]);
        remove_fav_status_text.setBackgroundTintList(tintColors[2]);
        reset_title_text.setBackgroundTintList(tintColors[1]);
        view_1.setBackgroundTintList(tintColors[1]);

        // Day mode uses black text on a theme_white_1 sheet; the title and reset buttons turn
        // black only when their buttonTinted flag is set, and otherwise keep the colours from the
        // layout.
        if (dayMode) {
            int colors_1 = getResources().getColor(R.color.black);
            remove_all_fav_text.setTextColor(colors_1);
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList day_text_colors;
            day_text_colors = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (buttonTinted[0]) {
                reset_title_text.setTextColor(day_text_colors);
            }
            if (buttonTinted[1]) {
                remove_last_fav_text.setTextColor(day_text_colors);
                remove_fav_status_text.setTextColor(day_text_colors);
            }
        } else if (!dayMode) {
            int colors_2 = getResources().getColor(R.color.white);

            ColorStateList night_text_colors, button_colors_night;
            night_text_colors = ColorStateList.valueOf(getResources().getColor(R.color.black));
            button_colors_night = ActivityHelpers.tankVolumeColorStates(this, R.color.white);

            if (buttonTinted[0])
                reset_title_text.setTextColor(button_colors_night);
            else
                reset_title_text.setTextColor(night_text_colors);

            if (buttonTinted[1]) {
                remove_fav_status_text.setTextColor(button_colors_night);
                remove_last_fav_text.setTextColor(button_colors_night);
            } else {
                remove_fav_status_text.setTextColor(night_text_colors);
                remove_last_fav_text.setTextColor(night_text_colors);
            }
        }

        // Each listener receives this activity, the dialog and its own code; codes 0 and 1 here
        // and 2 to 4 in share_text_image_pdf are all different.
        remove_last_fav_text.setOnClickListener(new TankVolumeClickListener(this, bottomdialog, 0));
        remove_fav_status_text.setOnClickListener(new TankVolumeClickListener(this, bottomdialog, 1));

        LottieAnimationView lottieAnimationView = bottomdialog.findViewById(R.id.favourite_lottie_anim);

        // cycle through the four animations on each opening
        int recent_visit = preferences.getInt("favourite_setup_random_anim_st", 0);
        // The index runs 0, 1, 2, 3 and then wraps: a stored 3 becomes 4, which resets to 0; with
        // nothing stored, the default 0 gives 1, so the first opening shows the second animation.
        int randomAnim = recent_visit + 1;
        if (randomAnim > 3) {
            randomAnim = 0;
        }
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", randomAnim);

        // Only values 0 to 3 reach this switch, so one of the four raw animations is always set.
        switch (randomAnim) {
            case 0:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // The -1 and -2 passed here equal MATCH_PARENT and WRAP_CONTENT, the same sizes
        // share_text_image_pdf sets itself; the returned window attributes get the slide style,
        // and the gravity keeps the sheet at the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(bottomdialog, -1, -2), bottomdialog).windowAnimations = R.style.DialogAnimation;
        bottomdialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens the share sheet with text, image and PDF options, routed to TankVolumeClickListener
     * with codes 2, 3 and 4, which carry on from the codes used by the favourites sheet.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();

        Dialog mDialog = new Dialog(Engineer_tank_volume.this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout bottom_share_sheet_layout_linear_layout = mDialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = mDialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = mDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = mDialog.findViewById(R.id.pdf_share_layout);
        TextView f_id_fav = mDialog.findViewById(R.id.choose_text);
        TextView text_share_tv = mDialog.findViewById(R.id.text_share_text);
        TextView image_share_tv = mDialog.findViewById(R.id.image_share_text);
        TextView pdf_share_tv = mDialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = mDialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = mDialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = mDialog.findViewById(R.id.pdf_share_image);

        // Only day mode recolours the sheet; in night mode the colours from the layout stay as
        // they are.
        if (dayMode) {
            bottom_share_sheet_layout_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            f_id_fav.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            f_id_fav.setTextColor(getResources().getColor(R.color.black));
            text_share_tv.setTextColor(getResources().getColor(R.color.black));
            image_share_tv.setTextColor(getResources().getColor(R.color.black));
            pdf_share_tv.setTextColor(getResources().getColor(R.color.black));

            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);
        }

        text_share_layout.setOnClickListener(new TankVolumeClickListener(this, mDialog, 2));
        image_share_layout.setOnClickListener(new TankVolumeClickListener(this, mDialog, 3));
        pdf_share_layout.setOnClickListener(new TankVolumeClickListener(this, mDialog, 4));

        // The layout size is set after show, and then the background, animation style and bottom
        // gravity are applied to the same window.
        mDialog.show();
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CalcHelpers.setDialogBackground(0, mDialog.getWindow(), mDialog).windowAnimations = R.style.DialogAnimation;
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Vertical tank with a conical frustum at the bottom, a cylinder in the middle and a dome on
     * top; dh[0] is the bottom diameter, dh[1] the cone height, dh[2] the cylinder height, dh[3]
     * the dome height, dh[4] the main diameter and dh[5] the liquid level measured from the
     * bottom.
     */
    public final void calculateDomedTank() {
        String[] values = dh;
        // Both diameters are halved into radii; the cube of the main radius is needed only when
        // the dome is a hemisphere.
        Double radius = CalcHelpers.divideToDouble(values[4], 2.0);
        Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
        double radiusValue = radius;
        Double radiusCubed = CalcHelpers.multiplyBoxedDoubles(radius, radius * radiusValue);
        Double bottomRadius = CalcHelpers.divideToDouble(values[0], 2.0);
        Double bottomRadiusSquared = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
        Double radiusProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, radius);
        double radiusSquaredValue = radiusSquared;
        // cone frustum: pi*h/3 * (r^2 + r*R + R^2)
        Double coneVolume = CalcHelpers.multiplyBoxedDoubles(MathUtils.add(radiusProduct, bottomRadiusSquared + radiusSquaredValue), Double.parseDouble(values[1]) * 1.0471975511);
        // 3.1415926535 is pi, so the cylinder part is pi·r² times dh[2].
        double baseArea = radiusSquared * 3.1415926535;
        Double cylinderVolume = CalcHelpers.multiplyStringAsDouble(values[2], baseArea);
        Double domeVolume = 0.0;
        double factor;
        double base;
        // Exact double equality chooses the dome formula: a dome as tall as the radius is a
        // hemisphere, 2π/3·r³, and any other height uses 2π/3·r²·h; for diameter 4 this gives
        // 16.76 with dome height 2 and 8.38 with dome height 1.
        if (radius.doubleValue() == Double.parseDouble(values[3])) {
            factor = 2.094395103380531;
            base = radiusCubed;
            domeVolume = base * factor;
        } else if (radius.doubleValue() != Double.parseDouble(values[3])) {
            factor = Double.parseDouble(values[3]) * 2.094395102123894;
            base = radiusSquared;
            domeVolume = base * factor;
        }
        double coneValue = coneVolume;
        // The total is the sum of the three sections, and it is stored before the fill level is
        // looked at.
        a = MathUtils.add(domeVolume, cylinderVolume + coneValue);
        double coneHeight = Double.parseDouble(values[1]);
        // bodyHeight is cone plus cylinder height, and totalHeight adds the dome on top;
        // emptyHeight is the gap from the level up to the very top, and it is used only when the
        // level lies inside the dome.
        Double bodyHeight = CalcHelpers.addStringAsDouble(values[2], coneHeight);
        double bodyHeightValue = bodyHeight;
        double totalHeight = Double.parseDouble(values[3]) + bodyHeightValue;
        Double emptyHeight = CalcHelpers.subtractDoubleFromString(values[5], totalHeight);
        double fillVolume;
        Double fillVolumeBoxed;
        // Level inside the cone: the radius at the level grows linearly from the bottom radius
        // toward the main radius, and the partial frustum uses it as its top; with bottom diameter
        // 2, main diameter 4, cone height 3 and level 1.5, the level radius is 1 + 1.5·1/3 = 1.5
        // and the fill is π/3·1.5·(1 + 1.5 + 2.25) ≈ 7.46.
        if (Double.parseDouble(values[5]) <= Double.parseDouble(values[1])) {
            double radiusDifference = radius.doubleValue() - bottomRadius.doubleValue();
            Double levelRadius = MathUtils.add(bottomRadius, CalcHelpers.multiplyAsDouble(values[5], radiusDifference) / Double.parseDouble(values[1]));
            Double levelRadiusSquared = CalcHelpers.multiplyBoxedDoubles(levelRadius, levelRadius);
            Double bottomSquared = CalcHelpers.multiplyBoxedDoubles(bottomRadius, bottomRadius);
            Double levelProduct = CalcHelpers.multiplyBoxedDoubles(bottomRadius, levelRadius);
            double levelRadiusSquaredValue = levelRadiusSquared;
            Double radiusSum = MathUtils.add(levelProduct, bottomSquared + levelRadiusSquaredValue);
            double heightFactor = Double.parseDouble(values[5]) * 1.0471975511;
            fillVolume = radiusSum * heightFactor;
            fillVolumeBoxed = fillVolume;
            b = fillVolumeBoxed;
        } else if (!(Double.parseDouble(values[5]) > Double.parseDouble(values[1])) || !(Double.parseDouble(values[5]) < bodyHeight)) {
            if (Double.parseDouble(values[5]) >= bodyHeight) {
                // volume of the unfilled part of the dome
                Double emptyDomeVolume;
                // Hemisphere: the empty cap of depth e at the top has volume π·e²·(r − e/3), and
                // the filled dome is the whole dome minus that cap.
                if (radius.doubleValue() == Double.parseDouble(values[3])) {
                    Double capFactor = CalcHelpers.subtractDoubles(emptyHeight / 3.0, radius);
                    double capArea = emptyHeight * 3.1415926535;
                    emptyDomeVolume = CalcHelpers.multiplyBoxedDoubles(capFactor, emptyHeight * capArea);
                } else {
                    if (radius.doubleValue() == Double.parseDouble(values[3])) {
                        double totalValue = a;
                        c = CalcHelpers.subtractDoubles(b, totalValue);
                        recalculate();
                        return;
                    }
                    // Dome of another height hd: the empty cap is π·r²·e²·(3hd − e)/(3hd²), the
                    // ellipsoidal cap volume; with e equal to hd it comes back to the full dome
                    // volume 2π/3·r²·hd.
                    Double capFactor = CalcHelpers.subtractDoubles(emptyHeight, CalcHelpers.multiplyAsDouble(values[3], 3.0));
                    double domeHeight = Double.parseDouble(values[3]);
                    Double domeHeightSquared = CalcHelpers.multiplyStringAsDouble(values[3], domeHeight);
                    double scaledArea = radiusSquared * 1.04719755116;
                    double capArea = emptyHeight * scaledArea;
                    emptyDomeVolume = ViewUtils.divide(domeHeightSquared, ViewUtils.multiply(capFactor, emptyHeight * capArea));
                }
                // Filled volume is the dome minus the empty cap, plus the whole cylinder and cone
                // below it.
                Double filledDome = CalcHelpers.subtractDoubles(emptyDomeVolume, domeVolume);
                double coneVolumeValue = coneVolume;
                fillVolumeBoxed = MathUtils.add(filledDome, cylinderVolume + coneVolumeValue);
                b = fillVolumeBoxed;
            }
        } else {
            // Level inside the cylinder: the full cone plus a cylinder slice of height level minus
            // cone height; carrying on the example above with cylinder height 5 and level 4, the
            // slice is 1·π·4 ≈ 12.57, and with the full cone of 7π ≈ 21.99 the fill is about
            // 34.56.
            double level = Double.parseDouble(values[5]);
            Double cylinderPart = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.subtractDoubleFromString(values[1], level), radiusSquared * 3.1415926535);
            double coneVolumeValue = coneVolume;
            fillVolume = cylinderPart + coneVolumeValue;
            fillVolumeBoxed = fillVolume;
            b = fillVolumeBoxed;
        }
        // Remaining is total minus fill, and all three results are set before recalculate runs.
        double totalValue = a;
        c = CalcHelpers.subtractDoubles(b, totalValue);
        recalculate();
    }

    /**
     * Rectangular tank made of a pyramid-frustum hopper under a box; dh[0] and dh[6] are the
     * bottom width and depth, dh[3] and dh[4] the top width and depth, dh[1] the hopper height,
     * dh[2] the box height and dh[5] the level.
     */
    public final void calculateFormulaTank() {
        // The mean-area term sqrt(A1·A2) is built as text of the form sqrt(w1*d1*w2*d2) and worked
        // out by ExpressionEvaluator with an empty element array.
        StringBuilder expression = new StringBuilder("sqrt(");
        String[] values = dh;
        ViewUtils.appendNumber(values[0], expression, "*");
        ViewUtils.appendNumber(values[6], expression, "*");
        ViewUtils.appendNumber(values[3], expression, "*");
        String areaExpression = expression.append(Double.parseDouble(values[4])).append(")").toString();
        ExpressionElement[] elements = new ExpressionElement[0];
        Double areaRoot = new ExpressionEvaluator(areaExpression, elements).calculate();
        double bottomWidth = Double.parseDouble(values[0]);
        Double bottomArea = CalcHelpers.multiplyStringAsDouble(values[6], bottomWidth);
        double topWidth = Double.parseDouble(values[3]);
        Double topArea = CalcHelpers.multiplyStringAsDouble(values[4], topWidth);
        double bottomAreaValue = bottomArea;
        // pyramid frustum: h/3 * (A1 + A2 + sqrt(A1*A2))
        Double hopperVolume = CalcHelpers.multiplyBoxedDoubles(MathUtils.add(areaRoot, topArea + bottomAreaValue), CalcHelpers.divideAsDouble(values[1], 3.0));
        // The box above the hopper is the top footprint dh[3]·dh[4] times dh[2]; for a 2×2 base, a
        // 4×4 top, hopper height 2 and box height 3, the hopper is (16 + 4 + 8)·2/3 ≈ 18.67 and
        // the total is 48 + 18.67 ≈ 66.67.
        double boxHeight = Double.parseDouble(values[2]);
        double boxFootprint = Double.parseDouble(values[3]) * boxHeight;
        a = MathUtils.add(CalcHelpers.multiplyStringAsDouble(values[4], boxFootprint), hopperVolume);
        double fillVolume;
        // Level inside the hopper: each side widens linearly, by half the width difference scaled
        // by level/dh[1], so the cross-section at the level is the base plus twice that offset; in
        // the example, level 1 gives an offset of 0.5, a 3×3 section, sqrt(2·2·3·3) = 6 and a fill
        // of 1/3·(9 + 4 + 6) ≈ 6.33.
        if (Double.parseDouble(values[5]) <= Double.parseDouble(values[1])) {
            Double widthOffset = ViewUtils.multiply((Double.parseDouble(values[3]) - Double.parseDouble(values[0])) / 2.0,
                    Double.parseDouble(values[5])) / Double.parseDouble(values[1]);
            double bottomWidthValue = Double.parseDouble(values[0]);
            Double levelWidth = MathUtils.add(widthOffset, widthOffset + bottomWidthValue);
            Double depthOffset = ViewUtils.multiply((Double.parseDouble(values[4]) - Double.parseDouble(values[6])) / 2.0,
                    Double.parseDouble(values[5])) / Double.parseDouble(values[1]);
            double bottomDepthValue = Double.parseDouble(values[6]);
            Double levelDepth = MathUtils.add(depthOffset, depthOffset + bottomDepthValue);
            // The second sqrt text combines the bottom values with the computed level width and
            // depth, which are appended as Double text.
            StringBuilder expression2 = new StringBuilder("sqrt(");
            ViewUtils.appendNumber(values[0], expression2, "*");
            String levelExpression = expression2.append(Double.parseDouble(values[6])).append("*").append(levelWidth).append("*").append(levelDepth)
                    .append(")").toString();
            ExpressionElement[] levelElements = new ExpressionElement[0];
            Double levelAreaRoot = new ExpressionEvaluator(levelExpression, levelElements).calculate();
            double bottomWidthAgain = Double.parseDouble(values[0]);
            Double bottomAreaAgain = CalcHelpers.multiplyStringAsDouble(values[6], bottomWidthAgain);
            Double levelArea = CalcHelpers.multiplyBoxedDoubles(levelDepth, levelWidth);
            double levelAreaRootValue = levelAreaRoot;
            Double areaSum = MathUtils.add(levelArea, bottomAreaAgain + levelAreaRootValue);
            Double levelThird = CalcHelpers.divideToDouble(values[5], 3.0);
            double areaSumValue = areaSum;
            fillVolume = levelThird * areaSumValue;
            b = fillVolume;
        } else if (Double.parseDouble(values[5]) > Double.parseDouble(values[1])) {
            double level = Double.parseDouble(values[5]);
            Double heightAboveHopper = CalcHelpers.subtractDoubleFromString(values[1], level);
            double topWidthValue = Double.parseDouble(values[3]);
            Double boxPart = CalcHelpers.multiplyBoxedDoubles(heightAboveHopper, Double.parseDouble(values[4]) * topWidthValue);
            double hopperValue = hopperVolume;
            fillVolume = boxPart + hopperValue;
            b = fillVolume;
        }
        // Remaining is total minus fill, worked out before recalculate runs; in the example with
        // level 3 it is about 32.
        double totalValue = a;
        c = CalcHelpers.subtractDoubles(b, totalValue);
        recalculate();
    }

    /**
     * Horizontal cylindrical tank filled to a depth: dh[0] is the length, dh[1] the diameter and
     * dh[2] the liquid depth, and the total is length·π·r².
     */
    public final void calculateSegmentTank() {
        String[] values = dh;
        Double radius = CalcHelpers.divideToDouble(values[1], 2.0);
        Double radiusSquared = CalcHelpers.multiplyBoxedDoubles(radius, radius);
        double circleArea = radiusSquared * 3.1415926535;
        a = CalcHelpers.multiplyStringAsDouble(values[0], circleArea);
        double segmentVolume;
        // For any depth other than exactly the radius, the wetted cross-section is a circular
        // segment with cos(θ/2) = (r − depth)/r, and its area r²/2·(θ − sin θ) is multiplied by
        // the length; both arccos and sin are worked out from expression text by
        // ExpressionEvaluator.
        if (Double.parseDouble(values[2]) != radius.doubleValue()) {
            double radiusValue = radius;
            Double cosine = ViewUtils.divide(radius, CalcHelpers.subtractStringFromDouble(values[2], radiusValue));
            // central angle of the filled circular segment
            Double angle = new ExpressionEvaluator(CalcHelpers.appendDoubleText(cosine, new StringBuilder("arccos("), ")")).calculate() * 2.0;
            double segmentArea = ViewUtils.multiply(CalcHelpers.subtractDoubles(new ExpressionEvaluator(CalcHelpers.appendDoubleText(angle, new StringBuilder("sin("), ")")).calculate(), angle), radiusSquared * 0.5);
            segmentVolume = Double.parseDouble(values[0]) * segmentArea;
            b = segmentVolume;
        } else if (Double.parseDouble(values[2]) == radius.doubleValue()) {
            segmentVolume = a / 2.0;
            b = segmentVolume;
        }
        // Remaining is total minus fill, set before recalculate as for the other shapes.
        double totalValue = a;
        c = CalcHelpers.subtractDoubles(b, totalValue);
        recalculate();
    }
    public EditText secondInputField;
    public EditText thirdInputField;
    public RelativeLayout androidhive;
    public SharedPreferences prefs;
    /**
     * When true, playClickFeedback plays a click sound and a haptic pulse; both flags start off.
     */
    public boolean buttonSound = false;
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
    // densities, indexed by tempNum
    public final Double[] cat = categoryValues;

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
        a = CalcHelpers.parsedTimes(values[0], crossSection);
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
            b = filledVolume;
        } else if (Double.parseDouble(values[3]) == halfDiameter.doubleValue()) {
            // Exactly half full: with the 9.42 example total this gives 4.71 without evaluating
            // any trigonometry.
            filledVolume = a / 2.0;
            b = filledVolume;
        }
        double totalVolume = a;
        // Both branches have set b by this point, so the difference and
        // displayResults always see this run's filled volume.
        c = CalcHelpers.subtractFrom(b, totalVolume);
        recalculate();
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
        a = DoubleSum.sum(capsVolume, cylinderVolume);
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
        b = DoubleSum.sum(capsFilled, cylinderFilled);
        double totalVolume = a;
        c = CalcHelpers.subtractFrom(b, totalVolume);
        recalculate();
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
        a = DoubleSum.sum(firstCapVolume, secondCapVolume + cylinderValue);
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
        b = DoubleSum.sum(capsFilled, secondCapFilled + cylinderFilledValue);
        double totalVolume = a;
        c = CalcHelpers.subtractFrom(b, totalVolume);
        recalculate();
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
        a = DoubleSum.sum(pyramidVolume, boxVolume);
        double filledVolume;
        // A level at or below the box height fills only the box, so a level of 2 in the example
        // gives 2 × 3 × 2 = 12.
        if (Double.parseDouble(values[4]) <= Double.parseDouble(values[1])) {
            double widthValue = Double.parseDouble(values[0]);
            double levelArea = Double.parseDouble(values[2]) * widthValue;
            filledVolume = Double.parseDouble(values[4]) * levelArea;
            b = filledVolume;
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
            b = filledVolume;
        }
        double totalVolume = a;
        c = CalcHelpers.subtractFrom(b, totalVolume);
        recalculate();
    }

    /**
     * isReady becomes true at once on newer SDKs or when the permission is held. Otherwise it
     * stays false while WRITE_EXTERNAL_STORAGE is requested, and request code 100 identifies the
     * reply.
     */
    public final void checkStoragePermission() {
        // For Android 9 (API 28) and below, request WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                isReady = false;
                ActivityCompat.requestPermissions(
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
            // A lone point becomes "0." as it does with separators on, so no parse sees ".".
            return inputExpression.equals(".") ? "0." : inputExpression;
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

            SharedPreferences.Editor mEditor_dense = preferences.edit();
            mEditor_dense.putString("custom_density_st", baseQuantityInput.getText().toString());
            mEditor_dense.putInt("tank_set_material_spinner_id_st", 0);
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
    /**
     * Index into fieldInputs of the field backspace last found focused; it keeps its old value,
     * starting at 0, when none of them has focus.
     */
    public int focusedFieldIndex = 0;
    /**
     * Captured once from the row's laid-out height and used as the reference for every later size
     * step.
     */
    public float baseRowHeight;
    /**
     * Next step of the height cycle: 1 gives 1.4x, 2 gives 2x, 3 gives 0.8x and 0 returns to the
     * base height.
     */
    public int currentIndex = 1;

    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
    }
    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
    }
    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
    }
    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
    }
    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
    }
    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
    }
    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
    }
    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
    }
    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
    }
    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
    }
    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
    }
    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
    }
    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
    }
    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
    }
    /**
     * Only one field is edited per press, checked in order: base quantity, second, third, then the
     * fieldInputs array.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        if (baseQuantityInput.isFocused() || secondInput.isFocused() || thirdInput.isFocused()) {
            if (baseQuantityInput.isFocused()) {
                int cursorpster = baseQuantityInput.getSelectionStart();
                int size = baseQuantityInput.getText().length();
                // With the cursor at the start or an empty field there is nothing to delete, but
                // the text is still reformatted below.
                if (cursorpster != 0 && size != 0) {
                    // The cast assumes the field's Editable is a SpannableStringBuilder, and the
                    // character is removed from it in place.
                    SpannableStringBuilder builder = (SpannableStringBuilder) baseQuantityInput.getText();
                    builder.replace(cursorpster - 1, cursorpster, "");

                    baseQuantityInput.setText(builder);
                }
                String input = baseQuantityInput.getText().toString();
                baseQuantityInput.setText(formatExpression(input));

                // A hand-typed value overrides any chosen material, so the spinner goes back to 0
                // and both the index and the text are saved for later.
                selectedMaterialIndex=0;
                materialSpinner.setSelection(0);

                SharedPreferences.Editor editor= preferences.edit();
                editor.putInt("tank_set_material_spinner_id_st",0);
                editor.putString("custom_density_st",baseQuantityInput.getText().toString());
                editor.apply();
                // setText moves the cursor, so it is put at the end; deleting in the middle of the
                // text therefore leaves the cursor at the end.
                baseQuantityInput.setSelection(baseQuantityInput.length());
            } else if (secondInput.isFocused()) {
                int cursorpster1 = secondInput.getSelectionStart();
                int size1 = secondInput.getText().length();
                if (cursorpster1 != 0 && size1 != 0) {
                    SpannableStringBuilder builder = (SpannableStringBuilder) secondInput.getText();
                    builder.replace(cursorpster1 - 1, cursorpster1, "");
                    secondInput.setText(builder);
                }
                secondInput.setText(formatExpression(secondInput.getText().toString()));
                secondInput.setSelection(secondInput.length());
            } else {
                int cursorpster1 = thirdInput.getSelectionStart();
                int size1 = thirdInput.getText().length();
                if (cursorpster1 != 0 && size1 != 0) {
                    SpannableStringBuilder builder = (SpannableStringBuilder) thirdInput.getText();
                    builder.replace(cursorpster1 - 1, cursorpster1, "");
                    thirdInput.setText(builder);
                }
                thirdInput.setText(formatExpression(thirdInput.getText().toString()));
                thirdInput.setSelection(thirdInput.length());
            }
        } else {

            // If several fields reported focus the last one would win; if none does, the previous
            // focusedFieldIndex is used.
            for (int i = 0; i < fieldInputs.length; i++) {
                if (fieldInputs[i].isFocused()) {
                    focusedFieldIndex = i;
                }
            }

            int cursorpster12 = fieldInputs[focusedFieldIndex].getSelectionStart();
            int finallenght8 = fieldInputs[focusedFieldIndex].getText().length();

            if (cursorpster12 != 0 && finallenght8 != 0) {
                SpannableStringBuilder n1 = (SpannableStringBuilder) fieldInputs[focusedFieldIndex].getText();
                n1.replace(cursorpster12 - 1, cursorpster12, "");
                fieldInputs[focusedFieldIndex].setText(n1);
            }

            fieldInputs[focusedFieldIndex].setText(formatExpression(fieldInputs[focusedFieldIndex].getText().toString()));
            fieldInputs[focusedFieldIndex].setSelection(fieldInputs[focusedFieldIndex].length());
        }

        // Clear results
        firstResultView.setText("");
        secondResultView.setText("");
        firstValueLabel.setText("");
        areaResultView.setText("");
        emptyVolumeCalculatedText.setText("");
    }

    @Override
    public final void onNothingSelected(AdapterView p0) {

    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        // GONE also frees the keypad's layout space, unlike INVISIBLE.
        keyboardTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        // The target URI comes from a string resource, and finish() closes this screen once the
        // viewer is launched.
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(getResources()
                .getString(R.string.devloperpage)));
        startActivity(i);
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty array, as for a cancelled request, counts as
        // not granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            this.isReady = true;
        } else {

            this.isReady = false;
        }
    }

    /**
     * Plays the click feedback and does nothing else.
     */
    public void seconddiscount_button(View view) {
        playClickFeedback();

    }


    public void set_image_size(View view) {
        playClickFeedback();

        // Save base height once
        if (!baseRowHeightSaved) {
            // getHeight returns 0 before the row is laid out, and every scaled height would then
            // be 0 too.
            baseRowHeight = imageRow.getHeight();
            baseRowHeightSaved = true;
        }

        float newHeight = baseRowHeight;

        // Cycle the row height: 1.4x, 2x, 0.8x, then back to the base height
        if (currentIndex == 1) {
            // With a base of 200 px, successive presses give 280, 400, 160 and then 200 px again.
            newHeight = baseRowHeight * 1.4f;
            currentIndex = 2;
        } else if (currentIndex == 2) {
            newHeight = baseRowHeight * 2.0f;
            currentIndex = 3;
        } else if (currentIndex == 3) {
            newHeight = baseRowHeight * 0.8f;
            currentIndex = 0;
        } else if (currentIndex == 0) {
            newHeight = baseRowHeight;
            currentIndex = 1;
        }

        // Fresh params replace whatever the row had, so only the height chosen here carries over.
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        // Rounds to whole pixels, for example 0.8 × 203 = 162.4 becomes 162.
        params.height = Math.round(newHeight);
        imageRow.setLayoutParams(params);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

    }
}
