/*
 * Drives a concrete-quantity calculator screen: dimension fields and ratio fields are filled from
 * an in-app keypad, and the equals key turns them into a volume and nine converted results.
 * onCreate binds views, restores spinner positions and texts from the userdata preferences, styles
 * everything through updateThemeColors and then offers a tip sheet. Keypad handlers route through
 * insertText and backspacebutton_push to the focused field. equal_button cleans, evaluates and
 * unit-converts each field, sets baseValue by formulaIndex and calls calculate, which fills result
 * views 17 to 25. Many public arrays are aliases of one another, so a write through any name is
 * seen by all.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import expression.ExpressionEvaluator;
import expression.ExpressionElement;
import state.AppState;
import util.TextJoiner;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.BackPressCallback;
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
import app.listeners.EngineerConcreteAdCallback;
import app.listeners.EngineerConcreteCallback;
import app.listeners.ViewUtils;

import app.util.ExportUtils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.base.BaseActivity;
import app.base.ClickDispatcher;
import app.listeners.TipClickListener;
import app.listeners.ScrollToBottomTask9;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.Toast;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.MobileAds;
import app.listeners.FocusTouchListener3;
import app.listeners.NoOpCallback;
import app.listeners.ShareOptionClickListener2;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.widget.Button;
import app.listeners.ButtonTouchListener;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import app.listeners.ShareScreenshotTask;

/**
 * Concrete calculator screen. inputFields holds 7 fields, editTexts and unitSpinners 9 each, and
 * resultViews 29; every slot must be filled before insertText runs.
 *
 * Concrete calculator screen. formulaIndex, loaded from concrete_area_st, picks the shape. That
 * choice controls the image, the input labels, the unit lists and how many metric rows are
 * visible.
 *
 * This screen persists every spinner selection to SharedPreferences as soon as it changes.
 *
 * This activity holds the number-grouping and date-formatting helpers and implements
 * AdapterView.OnItemSelectedListener.
 *
 * Activity whose look is chosen by memoryIndex (theme 0 to 59) and dayMode. updateThemeColors
 * applies that choice to the system bars, keys, titles, inputs and spinners.
 */
public class Engineer_concrete extends BaseActivity implements AdapterView.OnItemSelectedListener {


    public static final int defaultIndex = 0;
    /**
     * Read from scale_down_value_st, default 0.9f, each time updateThemeColors runs; that method
     * reads it before it attaches the keypad touch listeners.
     */
    public float scaleFactor;


    /**
     * Null until assigned. showInterstitialAd tests it for null, and back_button goes straight to
     * MainActivity whenever that test fails for a user who has not purchased.
     */
    public InterstitialAd interstitialAd;
    /**
     * Receives bannerAd through CalcHelpers.addContainerView in onCreate; nothing is added to it
     * when alreadypurchased_st is true.
     */
    public FrameLayout adContainer;
    /**
     * Created only when alreadypurchased_st is false. loadBannerAd dereferences it without a null
     * test, so that method may only be called on the non-purchased path.
     */
    public AdView bannerAd;
    /**
     * Its isShown() gates both ad loaders, its top padding reserves room for the banner, and
     * playClickFeedback calls performHapticFeedback on it.
     */
    public RelativeLayout rootLayout;
    /**
     * Built once in onCreate and reused by showInterstitialAd, which calls requestWindowFeature
     * and setContentView on it before showing it.
     */
    public Dialog dialog;
    //===============================================================================================
    public SharedPreferences preferences;
    public View bottomBarView;
    /**
     * The scroll container that holds the results; equal_button animates its scrollY to the top of
     * linearLayout_result after each calculation.
     */
    public ScrollView scrollView;
    public TableLayout keyboardTable;
    public TableRow imageRow;
    public ImageView areaImageView;
    /**
     * loadBannerAd skips its request while this is true; the code here only reads it.
     */
    public boolean bannerLoaded = false;
    /**
     * Pixel height of the adaptive banner size chosen in onCreate; applyBannerHeight copies it
     * into lastBannerHeight when the two differ.
     */
    public float adHeight = 0.0f;
    /**
     * Height last applied as top padding and saved as banner_height_st. onCreate restores it
     * before any ad loads, and applyBannerHeight compares against it to skip repeated work.
     */
    public float lastBannerHeight = 0.0f;
    /**
     * Attempt counter for loadBannerAd. The test runs before the increment, so with the limit 15
     * the calls at counts 0 through 15 proceed: sixteen requests through that method at most.
     */
    public int bannerLoadCount = 0;
    /**
     * Read by loadInterstitial; while it is true, no new interstitial request starts.
     */
    public boolean interstitialLoading = false;
    /**
     * Attempt counter for loadInterstitial; the test count <= 20 runs before the increment, so
     * counts 0 through 20 pass and twenty-one requests are possible.
     */
    public int interstitialLoadCount = 0;
    /**
     * Loaded from buttonsound_st, default true, in onCreate; when true, playClickFeedback creates
     * and starts a MediaPlayer on every key press.
     */
    public boolean buttonSoundEnabled = false;
    /**
     * Loaded from buttonvibration_st, default false; when true, playClickFeedback triggers haptic
     * feedback on rootLayout.
     */
    public boolean buttonVibrationEnabled = false;
    /**
     * Picks the grouping style in insertSeparators: 1 gives groups of three digits, any other
     * value a final group of three with pairs before it. onCreate loads it from numberformat_st,
     * default 1.
     */
    public int decimalPlaces = 2;
    /**
     * When false, convertNumbers returns its input untouched except for a lone point; onCreate
     * loads it from commaallow_st, default true.
     */
    public boolean autoUpdate = true;
    /**
     * Starts true, so day styling applies unless it is cleared before a dialog is built.
     *
     * Starts in day mode. The branches below pick light or dark bars and decide whether inputs,
     * spinners and top bar buttons are restyled.
     */
    public boolean dayMode = true;
    /**
     * Shape index 0 to 9 from concrete_area_st. It indexes maxRowsPerArea, which has ten entries,
     * picks the volume formula in equal_button and picks the labels, hints and image in onCreate.
     */
    public int formulaIndex = 0;
    /**
     * Index of the focused field for insertText. The same number may refer to inputFields or
     * editTexts, depending on which scan found focus last; when nothing is focused it keeps its
     * previous value.
     */
    public int focusedIndex = 0;
    /**
     * Group separator from R.string.comma. convertNumbers strips it before regrouping, so
     * reformatting already formatted text gives the same result; the insertion steps in
     * insertSeparators assume it is one character long.
     */
    public String commaSeparator = "";

    public final String[] displayValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * Ratio and parameter texts after separators are removed and expressions evaluated.
     * equal_button writes indices 0 to 8 and calculate parses them with Double.parseDouble, so
     * each of those must hold a number before calculate runs.
     */
    public final String[] cleanedValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * The seven dimension fields. equal_button reads only the first maxRowsPerArea[formulaIndex]
     * of them; the rest sit in hidden rows.
     */
    public final EditText[] inputFields = {null, null, null, null, null, null, null};
    /**
     * Nine ratio and parameter fields. Entries 0 to 2 are the mix ratio parts saved as
     * concrete_ratio_1 to concrete_ratio_3; entry 5 is the multiplier that calculate resets to 1
     * when it is empty or not positive.
     */
    public final EditText[] editTexts = {null, null, null, null, null, null, null, null, null};
    /**
     * Twenty-nine text views. calculate writes 17 to 25, and every clearing loop in this class
     * stops before 26, so entries 26 to 28 keep their text.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Captions above the dimension fields; onCreate changes them per formulaIndex and, in day
     * mode, turns all seven black.
     */
    public final TextView[] labelViews = {null, null, null, null, null, null, null};
    /**
     * Rows holding the dimension fields; onCreate hides every row at or beyond
     * maxRowsPerArea[formulaIndex].
     */
    public final TableRow[] metricRows = {null, null, null, null, null, null, null};
    /**
     * Nine unit and option spinners; onItemSelected copies their positions into allSelections,
     * which calculate switches on.
     */
    public final Spinner[] unitSpinners = {null, null, null, null, null, null, null, null, null};
    /**
     * Visible dimension rows per formulaIndex. For index 1 the value 3 keeps rows 0 to 2 and hides
     * rows 3 to 6; for index 9 all seven rows stay.
     */
    public final int[] maxRowsPerArea = {1, 3, 2, 3, 5, 4, 4, 4, 5, 7};
    /**
     * One unit spinner per dimension row. onItemSelected copies spinner 0's position to spinners 1
     * to 6 whenever spinner 0 changes, and equal_button reads the positions through
     * metricSelections.
     */
    public final Spinner[] extraSpinners = {null, null, null, null, null, null, null};
    /**
     * Unit positions of the seven extraSpinners, refreshed in onItemSelected. equal_button uses
     * entry i to rescale sNum[i]; onCreate overwrites the initial 2 from concrete_metric_id_st_0.
     */
    public final int[] metricSelections = {2, 2, 2, 2, 2, 2, 2};
    /**
     * Positions of the nine unitSpinners. Entry 0 selects a ratio preset in onItemSelected and
     * entries 1 to 8 pick units in calculate; onCreate loads them from
     * concrete_all_spinner_id_st_0 to _8.
     */
    public final int[] allSelections = {0, 1, 2, 2, 2, 2, 2, 2, 0};
    public boolean isCalculating = false;
    public int imageSizeStep = 1;

    /**
     * Volume computed by equal_button for the chosen shape. calculate overwrites it with the
     * CalcHelpers.multiplyBoxedDoubles result of itself and the multiplier, so equal_button must
     * assign it fresh before every calculate call.
     */
    public Double baseValue;
    /**
     * baseValue rescaled by the factor of allSelections[3]; shown in resultViews[17], which
     * clipboard_button copies.
     */
    public Double convertedValue;
    /**
     * Result of cleanedValues[3] and baseValue through CalcHelpers.multiplyStringAsDouble; the
     * three material quantities and one branch of resultViews[18] derive from it.
     */
    public Double density = 0.0;
    /**
     * Shown in resultViews[18] when allSelections[4] is 0 to 8: density scaled by the same table
     * used for the volume.
     */
    public Double massValue4;
    /**
     * First material quantity, from ratio part 0. calculate uses it unconverted for massValue3 and
     * for the bag count, so it must not be scaled in place.
     */
    public Double massValue5;
    /**
     * massValue5 rescaled for resultViews[19] when allSelections[5] is 0 to 8.
     */
    public Double massValue6;
    /**
     * massValue3 divided by 1000 and combined with cleanedValues[4]; resultViews[22] shows it in
     * the unit of allSelections[8].
     */
    public Double flowRate;
    public int activityNumberSelected;
    /**
     * Accent colour states. updateThemeColors fills entries 1 and 2 for themes 0 to 59, and entry
     * 0 only in day mode. The dialog builders read them, so updateThemeColors has to run first,
     * which onCreate arranges before showWelcomeTip.
     */
    public final ColorStateList[] tintColors = new ColorStateList[3];
    /**
     * Raw colour ints matching tintColors, written by updateThemeColors through the alias
     * dynamicColors.
     */
    public final int[] buttonTints = new int[3];
    /**
     * Two text-colour flags, both starting true. updateThemeColors clears one or both for
     * particular themes and modes; in day mode a true flag means black text, at night a false flag
     * does.
     */
    public final boolean[] buttonStates = {true, true};
    /**
     * Storage permission state: true when granted or not needed, set by requestStoragePermission
     * and onRequestPermissionsResult.
     */
    public boolean isInitialized = false;
    public int firstFavouriteId;
    public int screenWidth;
    /**
     * Duration in milliseconds for animateScale, loaded from scale_animation_speed_st with default
     * 50.
     */
    public int animationDelay;
    public float rowHeight;

    // Loads an interstitial ad while the screen is shown, up to a fixed number of attempts.
    public static void loadInterstitial(final Engineer_concrete activity) {
        // Requests only while the screen is showing and while no more than twenty-one requests
        // have been made; interstitialLoading is read but not set here, and while it is true no
        // request starts.
        if (activity.rootLayout.isShown() && activity.interstitialLoadCount <= 20) {
            if (!activity.interstitialLoading) {
                activity.interstitialLoadCount++;
                // Same callback type as onCreate's first load, but constructed with 1 where
                // onCreate passes 0.
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), new AdRequest.Builder().build(), new EngineerConcreteAdCallback(activity, 1));
            }
        }
    }

    /**
     * Applies the measured banner height as top padding only when it differs from the last one
     * applied, so a second call with the same adHeight does nothing. For a 150 px banner the root
     * gets 150 px of padding, the keypad gets new match-parent params, and 150.0 is saved for the
     * next start.
     */
    public static void applyBannerHeight(final Engineer_concrete activity) {
        if (activity.lastBannerHeight != activity.adHeight) {
            activity.lastBannerHeight = activity.adHeight;
            int bannerHeight = Math.round(activity.lastBannerHeight);
            activity.rootLayout.setPadding(0, bannerHeight, 0, 0);
            // Both dimensions -1 are MATCH_PARENT. The weight and margins repeat what onCreate
            // applies from the saved height, so both paths give the keypad the same layout.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight = 1.15f;
            // 5 dp converted to pixels: at a display density of 3.0 this is 15 px, used for the
            // left, right and bottom margins.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            activity.all_number_button.setLayoutParams(params);
            // Saved so the next onCreate can pad the layout before any ad has loaded.
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putFloat("banner_height_st", activity.lastBannerHeight);
            editor.apply();
        }
    }

    // Loads the banner ad while the screen is shown, up to a fixed number of attempts.
    public static void loadBannerAd(final Engineer_concrete activity) {
        // Requests a banner only while the screen is showing, at most sixteen times through this
        // method, and not while bannerLoaded is true. The ad stays INVISIBLE after loadAd; the
        // listener passed 1 is the same type onCreate attaches with 0.
        if (activity.rootLayout.isShown() && activity.bannerLoadCount <= 15) {
            if (!activity.bannerLoaded) {
                activity.bannerLoadCount++;
                AdRequest adRequest = new AdRequest.Builder().build();
                activity.bannerAd.setVisibility(View.INVISIBLE);
                activity.bannerAd.loadAd(adRequest);
                activity.bannerAd.setAdListener(new EngineerConcreteCallback(activity, 1));
            }
        }
    }

    /**
     * Cancels any unfinished animation on the view first, so a new press does not stack on an old
     * one. The scale pivots on the view's centre in absolute pixels: a 200×100 view scaled to 0.9
     * shrinks to 180×90 around (100, 50) over animationDelay milliseconds, and setFillAfter keeps
     * it at that size afterwards.
     */
    public static void animateScale(final Engineer_concrete activity, View view, float scaleX, float scaleY) {
        Animation existingAnimation = view.getAnimation();
        if (existingAnimation != null && !existingAnimation.hasEnded()) {
            existingAnimation.cancel();
        }

        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;

        Animation scaleAnimation = new ScaleAnimation(
                1f, scaleX,
                1f, scaleY,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);

        scaleAnimation.setDuration(activity.animationDelay);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Turns baseValue and cleanedValues into results 17 to 25. equal_button must have set
     * baseValue and filled cleanedValues[0] to [8] with parseable numbers first; a non-numeric
     * entry throws NumberFormatException at its parse. Several results choose between two tables:
     * positions 0 to 8 rescale one value by volume factors, positions 9 to 12 rescale a second
     * value with their own factors.
     */
    public final void calculate() {

        // An empty or non-positive multiplier becomes "1", both in cleanedValues and on screen:
        // "0" and "-2" both turn into 1, so the multiplier never zeroes or flips the sign of
        // baseValue.
        if (cleanedValues[5].length() == 0 || Double.parseDouble(cleanedValues[5]) <= 0) {
            cleanedValues[5] = "1";
            editTexts[5].setText(cleanedValues[5]);
        }

        double multiplier = Double.parseDouble(cleanedValues[5]);

        // Overwrites baseValue, so calling calculate twice in a row would apply the multiplier
        // twice; equal_button always assigns baseValue just before its call.
        baseValue = CalcHelpers.multiplyBoxedDoubles(baseValue, multiplier);

        double valueForConversion = baseValue;
        // Position 1 multiplies by 0.001, so a baseValue of 2500 shows as 2.5; position 0 shows it
        // unchanged.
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

        // maskDecimalPart formats the decimal text first, then convertNumbers inserts group
        // separators; every result below passes through the same two steps.
        String formatted = maskDecimalPart(String.valueOf(convertedValue));
        resultViews[17].setText(convertNumbers(formatted));

        density = CalcHelpers.multiplyStringAsDouble(
                cleanedValues[3],
                (double) baseValue);

        // The three ratio parts meet here: parts 0 and 1 are summed directly and part 2 joins
        // through CalcHelpers.addAsDouble. With the preset 1:2:4, measurementSum is 3.
        double measurementSum = Double.parseDouble(cleanedValues[0]) + Double.parseDouble(cleanedValues[1]);
        Double totalSum = CalcHelpers.addAsDouble(cleanedValues[2], measurementSum);

        double v0 = Double.parseDouble(cleanedValues[0]);
        // Each ratio part is paired with totalSum through ViewUtils.divided; the three results,
        // each combined with density, become massValue5, massValue1 and massValue2 for parts 0, 1
        // and 2.
        Double result0 = ViewUtils.divided(totalSum, v0);
        double v1 = Double.parseDouble(cleanedValues[1]);
        Double result1 = ViewUtils.divided(totalSum, v1);
        double v2 = Double.parseDouble(cleanedValues[2]);
        Double result2 = ViewUtils.divided(totalSum, v2);

        massValue5 = CalcHelpers.multiplyBoxedDoubles(result0, density);
        Double massValue1 = CalcHelpers.multiplyBoxedDoubles(result1, density);
        Double massValue2 = CalcHelpers.multiplyBoxedDoubles(result2, density);

        // massValue3 comes from the unconverted massValue5 and the factor 0.00144; it feeds
        // positions 9 to 12 of result 19, the flow value and totalMass.
        Double massValue3 = CalcHelpers.multiplyBoxedDoubles(massValue5, 0.00144);

        // Positions 0 to 8 scale massValue5 with the volume table; positions 9 to 12 scale
        // massValue3 instead. A massValue3 of 500 at position 9 shows 0.5, and any position above
        // 12 shows 0.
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

        // sandMass is captured before the switch below scales massValue1 in place; computed
        // afterwards it would start from the converted value, changing totalMass and positions 9
        // to 12 of result 20.
        Double sandMass = CalcHelpers.multiplyBoxedDoubles(massValue1, 0.0016);

        // Scales massValue1 in place for result 20: position 0 keeps it, position 1 turns 1200
        // into 1.2.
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
            // Positions 9 to 12 use sandMass, which still holds the unconverted basis.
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

        // Captured before massValue2 is scaled in place below, for the same reason as sandMass.
        Double aggregateMass = CalcHelpers.multiplyBoxedDoubles(massValue2, 0.0016);

        // Same table as for massValue1, writing result 21.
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
            // Positions 9 to 12 of result 21 scale aggregateMass: 2000 at position 11 gives
            // 4.40924524.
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

        // massValue3 is never rescaled, so the flow basis is always the raw value: 500 becomes 0.5
        // after the division and is then combined with cleanedValues[4].
        double massValue3Flow = massValue3;

        massValue3Flow = massValue3Flow / 1000;
        flowRate = CalcHelpers.multiplyBoxedDoubles(massValue3Flow, Double.parseDouble(cleanedValues[4]));

        double flowCalc = flowRate;

            // Position 0 keeps flowRate, positions 1 and 2 apply their factors and any other
            // position shows 0: a flowRate of 100 at position 1 shows 26.4172052.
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

        // flowRate and the unconverted masses meet here; secondFlowCalc is the source for
        // positions 9 to 12 of result 18.
        Double flowM3Hr = CalcHelpers.multiplyBoxedDoubles(flowRate, 1000.0);

        // Sums the three unconverted bases: sandMass and aggregateMass were captured before the
        // in-place scaling, and massValue3 is never scaled.
        double totalMass = aggregateMass + (sandMass + massValue3);

        Double secondFlowCalc = ExportUtils.add(flowM3Hr, totalMass);

        // Result 18 has the same split: positions 0 to 8 scale density, positions 9 to 12 scale
        // secondFlowCalc.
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

        // allSelections[1] gives the unit of the bag weight in cleanedValues[6]. Position 0
        // multiplies by 1000, and a weight of 50 at position 2 becomes 22679.6185; any other
        // position gives 0.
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

        // Dividing the bag weight by 0.00144 turns 50000 into about 34722222.2; that value and the
        // unconverted massValue5 go to ViewUtils.divided. Result 23 shows the outcome, and result
        // 24 shows it multiplied by cleanedValues[7].
        Double requiredBags = ViewUtils.divided(bagWeight / 0.00144, massValue5);
        String formattedRequiredBags = maskDecimalPart(String.valueOf(requiredBags));
        resultViews[23].setText(convertNumbers(formattedRequiredBags));

        double bagCount = Double.parseDouble(cleanedValues[7]);
        String formattedTotalBags = maskDecimalPart(String.valueOf(requiredBags * bagCount));
        resultViews[24].setText(convertNumbers(formattedTotalBags));

        double baseAreaValue;
        // allSelections[2] picks the volume factor applied to cleanedValues[8]; positions outside
        // 0 to 8 give 0, which also zeroes result 25.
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

        // baseValue already includes the multiplier from the start of calculate, so result 25
        // scales with cleanedValues[5] too.
        double areaResult = baseValue * baseAreaValue;
        String formattedArea = maskDecimalPart(String.valueOf(areaResult));
        resultViews[25].setText(convertNumbers(formattedArea));

    }

    /**
     * Returns true after putting up a non-cancelable bottom sheet and showing the interstitial,
     * and false when none is loaded. back_button returns on true and navigates itself on false.
     * requestWindowFeature comes before setContentView, as Android requires for dialogs.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);
            // Only day mode restyles the sheet; at night the layout's own colours stay.
            if (dayMode) {
                TextView adBreakWaitText = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adBreakWaitText.setTextColor(getResources().getColor(R.color.black));
                adBreakWaitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            // Cycle through the four break animations
            LottieAnimationView adBreakLottieAnim = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Advances a stored counter that wraps after 3, so successive ad breaks play
            // animations 1, 2, 3, 4, 1 and so on: a stored 3 becomes 4, wraps to 0 and picks
            // animation_lottie_1.
            int randomInt = preferences.getInt("ad_break_random_anim_st", 0);
            randomInt++;
            if (randomInt > 3) {
                randomInt = 0;
            }
            // Saved before the animation is chosen, so the next call advances even if something
            // later in this one fails.
            ScreenHelpers.putIntAndApply(preferences, "ad_break_random_anim_st", randomInt);
            switch (randomInt) {
                case 0:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    adBreakLottieAnim.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            dialog.show();
            // Sizing, background, animation and gravity are set after show(), once the dialog
            // window exists; the width matches the screen and the height wraps the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The ad is shown with the sheet still up; this method never dismisses the sheet.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Shows at most one of two bottom sheets, chosen by two counters in preferences. While
     * bottom_tip_0_count_st is 0 or 1 the full welcome sheet appears; otherwise, while
     * bottom_tip_1_count_st is 0 or 1, a shorter sheet with a single button appears; once both
     * exceed 1 nothing is shown. Counters 2 and 0, for instance, give the short sheet.
     */
    @SuppressLint("SetTextI18n")
    public final void showWelcomeTip() {
        // Reassigned to the same userdata file; the editor created next is handed to the click
        // listeners, which may write through it.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // One-element arrays let TipClickListener and ClickDispatcher change values that this
        // method passes to them; bool_x starts at 0.
        int[] bottom_tip_0_count_st = {preferences.getInt("bottom_tip_0_count_st", 0)},
                bool_x = {0}, bottom_tip_1_count_st = {preferences.getInt("bottom_tip_1_count_st", 0)};

        if (bottom_tip_0_count_st[0] <= 1) {
            Dialog dialog_x = new Dialog(this);
            dialog_x.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_x.setContentView(R.layout.bottom_welcome);

            TextView welcomeTextView0 = dialog_x.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomeTextView1 = dialog_x.findViewById(R.id.bottom_welcome_text_1);
            TextView welcomeTextView2 = dialog_x.findViewById(R.id.bottom_welcome_text_2);
            TextView welcomeTextView3 = dialog_x.findViewById(R.id.bottom_welcome_text_3);
            TextView welcomeTipTextView = dialog_x.findViewById(R.id.bottom_welcome_tip_text);
            TextView welcomeTextViewButton0 = dialog_x.findViewById(R.id.bottom_welcome_text_button_0);
            TextView welcomeTitleTextView = dialog_x.findViewById(R.id.bottom_welcome_title_text);
            TextView welcomeTextViewTop = dialog_x.findViewById(R.id.bottom_welcome_tip_text_top);
            welcomeTextViewTop.setVisibility(View.GONE);

            ImageView welcomeImageView0 = dialog_x.findViewById(R.id.bottom_welcome_image_0);
            ImageView welcomeImageView1 = dialog_x.findViewById(R.id.bottom_welcome_image_1);
            ImageView welcomeImageView2 = dialog_x.findViewById(R.id.bottom_welcome_image_2);
            ImageView welcomeImageView3 = dialog_x.findViewById(R.id.bottom_welcome_image_3);

            ScrollView welcomeScrollView = dialog_x.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout welcomeLinearLayout = dialog_x.findViewById(R.id.bottom_welcome_linear_layout);
            // tintColors comes from updateThemeColors, which onCreate runs before this method.
            welcomeTextViewButton0.setBackgroundTintList(tintColors[1]);

            View[] welcomeViewArray = {
                    dialog_x.findViewById(R.id.welcome_view_0),
                    dialog_x.findViewById(R.id.welcome_view_1),
                    dialog_x.findViewById(R.id.welcome_view_2),
                    dialog_x.findViewById(R.id.welcome_view_3),
                    dialog_x.findViewById(R.id.welcome_view_4)
            };

            for (int i = 0; i < welcomeViewArray.length; i++) {
                welcomeViewArray[i].setBackgroundTintList(tintColors[2]);
            }

            ColorStateList welcomeTintColorStates;
            // In day mode the button text takes the black states only while buttonStates[0] is
            // true; at night it takes white states only while that flag is false, so themes that
            // clear the flag style the button differently in each mode.
            if (dayMode) {
                welcomeTintColorStates = ViewUtils.concreteColorStates(this, R.color.black);
                int welcomeTipTextColor = getResources().getColor(R.color.black);

                welcomeImageView0.setBackgroundTintList(tintColors[1]);
                welcomeImageView1.setBackgroundTintList(tintColors[1]);
                welcomeImageView2.setBackgroundTintList(tintColors[1]);
                welcomeImageView3.setBackgroundTintList(tintColors[1]);
                welcomeLinearLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_1)));
                welcomeTitleTextView.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_0)));

                welcomeTipTextView.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_0)));

                welcomeTipTextView.setTextColor(welcomeTipTextColor);
                welcomeTitleTextView.setTextColor(welcomeTipTextColor);

                welcomeTipTextView.setTextColor(welcomeTipTextColor);

                welcomeTextView0.setTextColor(welcomeTipTextColor);
                welcomeTextView1.setTextColor(welcomeTipTextColor);
                welcomeTextView2.setTextColor(welcomeTipTextColor);
                welcomeTextView3.setTextColor(welcomeTipTextColor);

                if (buttonStates[0]) {
                    welcomeTextViewButton0.setTextColor(welcomeTintColorStates);
                }
            } else {
                welcomeTintColorStates = ViewUtils.concreteColorStates(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int welcomeTipTextColor = (getResources().getColor(R.color.white));
                welcomeLinearLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_0)));
                welcomeTitleTextView.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_1)));

                // CalcHelpers.applyViewTint receives the tip view, the dark background colour and
                // white, where day mode sets the same view's tint and text colour inline.
                CalcHelpers.applyViewTint(getResources()
                        , R.color.theme_black_1
                        , welcomeTipTextView
                        , welcomeTipTextColor);

                welcomeTitleTextView.setTextColor(welcomeTipTextColor);
                welcomeTipTextView.setTextColor(welcomeTipTextColor);

                welcomeTextView0.setTextColor(welcomeTipTextColor);
                welcomeTextView1.setTextColor(welcomeTipTextColor);
                welcomeTextView2.setTextColor(welcomeTipTextColor);
                welcomeTextView3.setTextColor(welcomeTipTextColor);

                if (!buttonStates[0]) {
                    welcomeTextViewButton0.setTextColor(welcomeTintColorStates);
                }
            }

            welcomeTipTextView.setText(getResources().getString(R.string.tip_text_26));

            welcomeTextView0.setText(getResources().getString(R.string.tip_text_27));
            welcomeTextView1.setText(getResources().getString(R.string.tip_text_28));
            welcomeTextView2.setText(getResources().getString(R.string.tip_text_29));
            welcomeTextView3.setText(getResources().getString(R.string.tip_text_30));

            welcomeImageView0.setImageResource(R.drawable.tip_image_textture_0);
            welcomeImageView1.setImageResource(R.drawable.tip_image_textture_1);
            welcomeImageView2.setImageResource(R.drawable.tip_image_textture_2);
            welcomeImageView3.setImageResource(R.drawable.tip_image_textture_3);

            welcomeTitleTextView.setText(getResources().getString(R.string.tip_text_1));

            // All of the sheet's views, both counters and the editor go to one TipClickListener,
            // tagged 1.
            welcomeTextViewButton0.setOnClickListener(new TipClickListener(
                    this,
                    bool_x,
                    dialog_x,
                    welcomeImageView0,
                    welcomeTextView0,
                    welcomeTextViewButton0,
                    bottom_tip_1_count_st,
                    editor,
                    welcomeScrollView,
                    bottom_tip_0_count_st
                    , 1));

            dialog_x.show();
            dialog_x.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // windowAnimations is set on the object CalcHelpers.setDialogBackground returns for
            // this dialog's window.
            CalcHelpers.setDialogBackground(0, dialog_x.getWindow(), dialog_x).windowAnimations = R.style.DialogAnimation;
            dialog_x.getWindow().setGravity(Gravity.BOTTOM);

            // One second after showing, ScrollToBottomTask9 runs on the main thread with the
            // welcome scroll view and tag 0; the short sheet uses tag 1.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask9(
                    welcomeScrollView, 0), 1000);

        } else if (bottom_tip_1_count_st[0] > 1) {
            // Both tips were already shown
        } else {
            // The short sheet reuses the bottom_welcome layout, hiding the tip block and three
            // table rows and relabelling the button with tip_text_31.
            Dialog dialog_y = new Dialog(this);
            dialog_y.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_y.setContentView(R.layout.bottom_welcome);

            TextView welcomeTextView0 = dialog_y.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomeResultTextView = dialog_y.findViewById(R.id.bottom_welcome_tip_text);
            ImageView imageBottom = dialog_y.findViewById(R.id.bottom_welcome_image_0);
            imageBottom.setImageTintList(tintColors[1]);

            TableRow sbTableRow = dialog_y.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow dbTableRow = dialog_y.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow mTableRow = dialog_y.findViewById(R.id.bottom_welcome_tbr_3);
            LinearLayout linearLayout = dialog_y.findViewById(R.id.tip_linear_layout);
            linearLayout.setVisibility(View.GONE);

            TextView purchaseText = dialog_y.findViewById(R.id.bottom_welcome_text_button_0);
            purchaseText.setText(getResources().getString(R.string.tip_text_31));

            // welcomeTextViewTop first aliases the tip text view, which gets tip_text_26, and is
            // then pointed at the title view; the styling further down goes to the title.
            TextView welcomeTextViewTop = welcomeResultTextView;
            welcomeTextViewTop.setText(getResources().getString(R.string.tip_text_26));
            welcomeTextView0.setText(getResources().getString(R.string.tip_text_32));
            imageBottom.setImageResource(R.drawable.pro_arrow_texture);
            welcomeTextViewTop = dialog_y.findViewById(R.id.bottom_welcome_title_text);
            welcomeTextViewTop.setText(getResources().getString(R.string.tip_text_1));

            // linearLayout is repointed from the hidden tip block to the sheet's main layout,
            // which the mode branch below tints.
            linearLayout = dialog_y.findViewById(R.id.bottom_welcome_linear_layout);
            purchaseText.setBackgroundTintList(tintColors[1]);

            View[] welcomeViewArray = new View[]{
                    dialog_y.findViewById(R.id.welcome_view_0),
                    dialog_y.findViewById(R.id.welcome_view_1),
                    dialog_y.findViewById(R.id.welcome_view_2),

                    dialog_y.findViewById(R.id.welcome_view_3),
                    dialog_y.findViewById(R.id.welcome_view_4)
            };

            for (int i = 0; i < welcomeViewArray.length; i++) {
                welcomeViewArray[i].setBackgroundTintList(tintColors[2]);
            }

            ColorStateList welcomeTintColorStates;
            if (dayMode) {
                welcomeTintColorStates = ViewUtils.concreteColorStates(this, R.color.black);
                int welcomeTipTextColor = getResources().getColor(R.color.black);

                linearLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_1)));
                welcomeTextViewTop.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_0)));

                CalcHelpers.applyViewTint(getResources()
                        , R.color.theme_white_0
                        , welcomeResultTextView
                        , welcomeTipTextColor);

                welcomeTextViewTop.setTextColor(welcomeTipTextColor);
                welcomeResultTextView.setTextColor(welcomeTipTextColor);
                welcomeTextView0.setTextColor(welcomeTipTextColor);

                if (buttonStates[0]) {
                    purchaseText.setTextColor(welcomeTintColorStates);
                }
            } else {
                welcomeTintColorStates = ViewUtils.concreteColorStates(this, R.color.white); ColorStateList.valueOf(getResources().getColor(R.color.black));
                int welcomeTipTextColor = getResources().getColor(R.color.white);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_0)));
                welcomeTextViewTop.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_1)));

                CalcHelpers.applyViewTint(getResources()
                        , R.color.theme_black_1
                        , welcomeResultTextView
                        , welcomeTipTextColor);

                welcomeTextViewTop.setTextColor(welcomeTipTextColor);
                welcomeResultTextView.setTextColor(welcomeTipTextColor);
                welcomeTextView0.setTextColor(welcomeTipTextColor);

                if (!buttonStates[0]) {
                    purchaseText.setTextColor(welcomeTintColorStates);
                }
            }

            sbTableRow.setVisibility(View.GONE);
            dbTableRow.setVisibility(View.GONE);
            mTableRow.setVisibility(View.GONE);

            ScrollView scrollView = dialog_y.findViewById(R.id.bottom_welcome_scroll_view);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The button gets a ClickDispatcher
            // tagged 7 with the second counter and the editor, and windowAnimations is set on what
            // setDialogBackground returns.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(purchaseText, new ClickDispatcher(this, dialog_y, bottom_tip_1_count_st, editor, 7),
                    dialog_y, -1, -2), dialog_y).windowAnimations = R.style.DialogAnimation;
            dialog_y.getWindow().setGravity(Gravity.BOTTOM);

            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask9(
                    scrollView, 1), 1000);
        }
    }

    /**
     * Inserts the key's text at the cursor of the focused field. Dimension fields are scanned
     * first, then ratio fields, so a focused ratio field wins because its scan runs last. Typing
     * "5" with the cursor after "1" in "12" gives "152", which convertNumbers then regroups. Every
     * slot of both arrays must be non-null, because the scans call isFocused on each.
     */
    public final void insertText(String number) {
        playClickFeedback();
        int index1, index2;
        SharedPreferences.Editor editor = preferences.edit();

        // Finding currently focused field for EditText
        for (index1 = 0; index1 < inputFields.length; index1++) {
            // Only overwrites focusedIndex; when no field is focused, the previous index stays and
            // the text goes there.
            if (inputFields[index1].isFocused()) {
                focusedIndex = index1;
            }
        }

        boolean insertText = true;

        // Finding currently focused field for numberEditText
        for (index2 = 0; index2 < editTexts.length; index2++) {
            if (editTexts[index2].isFocused()) {
                focusedIndex = index2;
                insertText = false;
            }
        }
        // true means no ratio field had focus, so the text goes into inputFields[focusedIndex].
        if (insertText) {
            // Getting existing value from focused field
            String oldValue = inputFields[focusedIndex].getText().toString();
            // Getting current cursor position in the EditText
            int cursorPos = inputFields[focusedIndex].getSelectionStart();

            // Splitting the text at the cursor
            String leftStr = oldValue.substring(0, cursorPos);
            String rightStr = oldValue.substring(cursorPos);

            // Adding text and setting cursor position
            inputFields[focusedIndex].setText(String.format("%s%s%s", leftStr, number, rightStr));
            // Regroups after the insert: with grouping by threes and a comma separator, "1234"
            // plus "5" at the end becomes "12345" and then "12,345".
            inputFields[focusedIndex].setText(convertNumbers(inputFields[focusedIndex].getText().toString()));
            // The cursor goes to the end because separators shift the characters and the old index
            // no longer matches; typing in the middle therefore also moves the cursor to the end.
            inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
        }else if (!insertText) {

            // Getting existing value from focused field
            String oldValue = editTexts[focusedIndex].getText().toString();
            // Getting current cursor position in the EditText
            int cursorPos = editTexts[focusedIndex].getSelectionStart();

            // Splitting the text at the cursor
            String leftStr = oldValue.substring(0, cursorPos);
            String rightStr = oldValue.substring(cursorPos);

            // Adding text and setting cursor position
            editTexts[focusedIndex].setText(String.format("%s%s%s", leftStr, number, rightStr));
            editTexts[focusedIndex].setText(convertNumbers(editTexts[focusedIndex].getText().toString()));
            editTexts[focusedIndex].setSelection(editTexts[focusedIndex].length());

            // Editing a ratio part saves it and moves the grade spinner to position 0, the
            // position at which onItemSelected reloads the saved concrete_ratio texts instead of a
            // preset.
            switch (focusedIndex) {
                case 0:
                    ViewUtils.saveText(editTexts[focusedIndex], editor, "concrete_ratio_1");
                    unitSpinners[0].setSelection(0);
                    break;
                case 1:
                    ViewUtils.saveText(editTexts[focusedIndex], editor, "concrete_ratio_2");
                    unitSpinners[0].setSelection(0);
                    break;
                case 2:
                    ViewUtils.saveText(editTexts[focusedIndex], editor, "concrete_ratio_3");
                    unitSpinners[0].setSelection(0);
                    break;
            }
            editor.apply();
        }

        // Clearing the result fields 17 to 25
        for (int i = 17; i < resultViews.length; i++) {
            // Any edit invalidates the shown results, so 17 to 25 are emptied while 26 to 28 keep
            // their text.
            if (i < 26) {
                resultViews[i].setText("");
            }
        }
    }


    /**
     * Focused-field index for backspacebutton_push, kept apart from focusedIndex; it may refer to
     * either field array.
     */
    public int focusedEText = 0;
    /**
     * Working copies of the dimension texts. equal_button strips separators, evaluates expressions
     * and rescales each entry by its unit before the shape formulas parse them.
     */
    public final String[] sNum = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * The fields below alias arrays declared above; they are the same objects, so sNumCl[i] and
     * cleanedValues[i] are one slot.
     */
    public final String[] sNumCl = cleanedValues;
    public final EditText[] sNumET = inputFields;
    public final EditText[] eEText = editTexts;
    public final TextView[] sNumTV = resultViews;
    public final Spinner[] spinnerLW = unitSpinners;
    public final int[] methodRows = maxRowsPerArea;
    public final int[] spinnerPos = metricSelections;
    public TableLayout keyboardLayout;
    public Double numT;
    public View bottomBar;

    /**
     * Deletes the character before the cursor in the focused field and regroups the text. The
     * final switch relies on fall-through: after a ratio-field edit, case 0 saves ratio parts 0 to
     * 2 and continues into case 1, so results 17 to 25 are cleared on both paths.
     */
    public void backspacebutton_push(View v) { //clear button  //~~~~~~~~~~

        playClickFeedback();

        SharedPreferences.Editor editor = preferences.edit();

        for (int i = 0; i < sNumET.length; i++) {
            if (sNumET[i].isFocused()) {
                focusedEText = i;
            }
        }

        // e stays true unless a ratio field is focused; only then is the dimension field left
        // alone.
        boolean e = true;

        for (int i = 0; i < eEText.length; i++) {
            if (eEText[i].isFocused()) {
                e = false;
                focusedEText = i;
            }
        }

        int start;
        int end;

        if (e) {

            start = sNumET[focusedEText].getSelectionStart();
            end = sNumET[focusedEText].getText().length();

            // Nothing is deleted when the cursor is at position 0 or the field is empty, but the
            // text is still regrouped.
            if (start != 0 && end != 0) {
                // Delete the character before the cursor
                SpannableStringBuilder text = (SpannableStringBuilder) sNumET[focusedEText].getText();
                // Editing "12,345" with the cursor at the end removes "5"; convertNumbers then
                // turns "12,34" into "1,234".
                text.replace(start - 1, start, "");
                sNumET[focusedEText].setText(text);
            }

            String current = sNumET[focusedEText].getText().toString();
            sNumET[focusedEText].setText(convertNumbers(current));
            sNumET[focusedEText].setSelection(sNumET[focusedEText].length());
        }

        // Maps e to 1 for a dimension field and to 0 for a ratio field.
        switch (e ? 1 : 0) {
            case 0:
                start = eEText[focusedEText].getSelectionStart();
                end = eEText[focusedEText].getText().length();

                if (start != 0 && end != 0) {
                    // Delete the character before the cursor
                    SpannableStringBuilder text = (SpannableStringBuilder) eEText[focusedEText].getText();
                    text.replace(start - 1, start, "");
                    eEText[focusedEText].setText(text);
                }

                String current = eEText[focusedEText].getText().toString();
                eEText[focusedEText].setText(convertNumbers(current));
                eEText[focusedEText].setSelection(eEText[focusedEText].length());

                switch (focusedEText) {
                    case 0:
                        ViewUtils.saveText(eEText[0], editor, "concrete_ratio_1");
                        spinnerLW[0].setSelection(0);
                        break;
                    case 1:
                        ViewUtils.saveText(eEText[1], editor, "concrete_ratio_2");
                        spinnerLW[0].setSelection(0);
                        break;
                    case 2:
                        ViewUtils.saveText(eEText[2], editor, "concrete_ratio_3");
                        spinnerLW[0].setSelection(0);
                        break;
                }

                editor.apply();
            // case 0 has no break and falls through into this case, so results are cleared after a
            // ratio edit as well.
            case 1:
                // Clear the result rows
                for (int i = 16 + 1; i < sNumTV.length; i++) {
                    if (i < 26) {
                        sNumTV[i].setText("");
                    }
                }
            default:
        }
    }

    /**
     * Copies result 17 only. An empty view gives a toast without touching the clipboard; otherwise
     * the text passes through CalcHelpers.replaceViewText with "," and "" before it is copied and
     * shown in the toast.
     */
    public void clipboard_button(View v) {

        playClickFeedback();

        String message;

        if (sNumTV[17].length() != 0) {
            String result = CalcHelpers.replaceViewText(sNumTV[17], ",", "");
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", result));
            message = result + "\nCopied to clipboard";
        } else {
            message = "Empty calculation";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the calculation: cleans and evaluates the visible dimension fields, rescales them by
     * unit, restores defaults in the ratio fields, evaluates those into cleanedValues, saves them,
     * sets baseValue from the shape formula and calls calculate. Afterwards focus returns to field
     * 0, the keypad hides and the view scrolls to the results.
     */
    public void equal_button(View v) {

        playClickFeedback();

        for (int i = 0; i < methodRows[formulaIndex]; i++) {
            // Empty fields become "0" so the parses in the formulas below never meet an empty
            // string.
            if (sNumET[i].length() == 0) sNumET[i].setText("0");
            String current = sNumET[i].getText().toString();
            // When ScreenHelpers.countRemoved returns 2 or more and no operator is present, the field is reset to 0.
            if (ScreenHelpers.countRemoved(current, ".", "", current.length()) >= 2 && !current.matches(".*[÷×*/+-].*"))
                sNumET[i].setText("0");
        }

        // Evaluate expressions typed into the input fields
        for (int i = 0; i < methodRows[formulaIndex]; i++) {
            // Each entry loses its separators and has ÷ and × mapped to / and *. Text matching the
            // operator class, which also matches a leading minus such as "-5", goes to
            // ExpressionEvaluator and is replaced by its masked result in both sNum and the field.
            sNum[i] = sNumET[i].getText().toString();
            sNum[i] = sNum[i].replaceAll(",", "");
            sNum[i] = sNum[i].replaceAll("÷", "/");
            sNum[i] = sNum[i].replaceAll("×", "*");
            if (sNum[i].matches(".*[÷×*/+-].*")) {
                sNum[i] = maskDecimalPart(String.valueOf(new ExpressionEvaluator(sNum[i], new ExpressionElement[0]).evaluate()));
                sNumET[i].setText(convertNumbers(sNum[i]));
            }
        }

        // Convert the entered values by the selected unit
        if (formulaIndex != 0) {
            for (int i = 0; i < methodRows[formulaIndex]; i++) {
                switch (spinnerPos[i]) {
                    case 0:
                        sNum[i] = sNum[i];
                        break;
                    case 1:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.1);
                        break;
                    case 2:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1.0 / 1000);
                        break;
                    case 3:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1.0 / (1000 * 1000));
                        break;
                    case 4:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.0393700787);
                        break;
                    case 5:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.0032808399);
                        break;
                    case 6:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.0010936133);
                        break;
                    case 7:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.000000621371192);
                        break;
                }
            }
        } else if (formulaIndex == 0) {
            for (int i = 0; i < methodRows[formulaIndex]; i++) {
                switch (spinnerPos[i]) {
                    case 0:
                        sNum[i] = sNum[i];
                        break;
                    case 1:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1.0 / 1000);
                        break;
                    case 2:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1e-09);
                        break;
                    case 3:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1e-18);
                        break;
                    case 4:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 0.0000610237441);
                        break;
                    case 5:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 3.53146667e-08);
                        break;
                    case 6:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 1.30795062e-09);
                        break;
                    case 7:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 2.39912759e-19);
                        break;
                    case 8:
                        sNum[i] = CalcHelpers.divideAsString(sNum[i], 3.53146667e-10);
                        break;
                }
            }
        }

        // Restore defaults for empty or malformed ratio fields
        for (int i = 0; i < eEText.length; i++) {
            // Empty ratio fields get defaults: 1, 2 and 4 for the ratio parts, 1.5 and 0.50 for
            // fields 3 and 4, and "0" for fields 5 to 8. Field 5 then reaches calculate as 0 and
            // is raised to 1 there.
            if (eEText[i].length() == 0) {
                if (i > 4) eEText[i].setText("0");
                else if (i <= 4) {
                    switch (i) {
                        case 0:
                            eEText[0].setText("1");
                            break;
                        case 1:
                            eEText[1].setText("2");
                            break;
                        case 2:
                            eEText[2].setText("4");
                            break;
                        case 3:
                            eEText[3].setText("1.5");
                            break;
                        case 4:
                            eEText[4].setText("0.50");
                            break;
                    }
                }
            }

            String current = eEText[i].getText().toString();
            // The same defaults apply when ScreenHelpers.countRemoved returns 2 or more and the text holds no operator.
            if (ScreenHelpers.countRemoved(current, ".", "", current.length()) >= 2 && (!current.matches(".*[÷×*/+-].*"))) {
                if (i > 4) eEText[i].setText("0");
                else if (i <= 4) {
                    switch (i) {
                        case 0:
                            eEText[0].setText("1");
                            break;
                        case 1:
                            eEText[1].setText("2");
                            break;
                        case 2:
                            eEText[2].setText("4");
                            break;
                        case 3:
                            eEText[3].setText("1.5");
                            break;
                        case 4:
                            eEText[4].setText("0.50");
                            break;
                    }
                }
            }
        }

        // Evaluate expressions typed into the ratio fields
        for (int i = 0; i < eEText.length; i++) {
            // Same cleaning as the dimension pass, but results go into cleanedValues, the array
            // calculate parses; an evaluated expression also replaces the field text.
            String tempString = eEText[i].getText().toString();
            sNumCl[i] = tempString;
            sNumCl[i] = tempString.replaceAll(",", "");
            sNumCl[i] = sNumCl[i].replaceAll("÷", "/");
            sNumCl[i] = sNumCl[i].replaceAll("×", "*");
            if (sNumCl[i].matches(".*[÷×*/+-].*")) {
                sNumCl[i] = maskDecimalPart(String.valueOf(new ExpressionEvaluator(sNumCl[i], new ExpressionElement[0]).evaluate()));
                eEText[i].setText(convertNumbers(sNumCl[i]));
            }
        }

        // save it
        SharedPreferences.Editor editor = preferences.edit();
        // Fields 0 to 4 and 6 to 8 are saved; field 5, the multiplier, is not, so it starts empty
        // on the next launch.
        ViewUtils.saveText(eEText[0], editor, "concrete_ratio_1");
        ViewUtils.saveText(eEText[1], editor, "concrete_ratio_2");
        ViewUtils.saveText(eEText[2], editor, "concrete_ratio_3");
        ViewUtils.saveText(eEText[3], editor, "concrete_e_text_st_3");
        ViewUtils.saveText(eEText[4], editor, "concrete_e_text_st_4");
        ViewUtils.saveText(eEText[6], editor, "concrete_e_text_st_6");
        ViewUtils.saveText(eEText[7], editor, "concrete_e_text_st_7");
        editor.putString("concrete_e_text_st_8", eEText[8].getText().toString());
        editor.apply();

        // Compute the volume for the selected formula
        switch (formulaIndex) {
            case 0:
                // Shape 0 takes the typed volume directly, already rescaled to the base unit
                // above.
                this.baseValue = Double.parseDouble(sNum[0]);
                this.calculate();
                break;

            case 1:
                // The first two dimensions are multiplied here, so 2 and 3 give 6, and that
                // product goes with sNum[2] to CalcHelpers.multiplyStringAsDouble.
                this.baseValue = CalcHelpers.multiplyStringAsDouble(sNum[2], Double.parseDouble(sNum[0]) * Double.parseDouble(sNum[1]));
                this.calculate();
                break;

            case 2: {
                // radius is derived from sNum[0] and 2.0; radius squared times 3.1415926535 goes
                // with sNum[1] to the helper, so a radius of 1 contributes 3.1415926535.
                Double radius = CalcHelpers.divideToDouble(sNum[0], 2.0);
                this.baseValue = CalcHelpers.multiplyStringAsDouble(sNum[1], radius * radius * 3.1415926535);
                this.calculate();
                break;
            }

            case 3: {
                // Two circular cross sections, the first from radius and the second from the
                // radius formed by sNum[2] and radius, both taken with sNum[1]; baseValue is what
                // CalcHelpers.subtractDoubles returns for innerArea and outerArea in that order.
                Double radius = CalcHelpers.divideToDouble(sNum[0], 2.0);
                Double outerArea = CalcHelpers.multiplyStringAsDouble(sNum[1], radius * radius * 3.1415926535);
                Double innerRadius = CalcHelpers.subtractDoubleFromString(sNum[2], radius);
                Double innerArea = CalcHelpers.multiplyStringAsDouble(sNum[1], innerRadius * innerRadius * 3.1415926535);

                this.baseValue = CalcHelpers.subtractDoubles(innerArea, outerArea);

                this.calculate();
                break;
            }

            case 4: {
                // Builds a string for ExpressionEvaluator: "sqrt(" first, then sNum[0], sNum[4]
                // and sNum[2] through ViewUtils.appendNumber with "*" as the joiner, then the
                // parsed sNum[3] and ")". The root joins areaB plus areaC, and that sum is
                // combined with the helper result for sNum[1] and 3.0.
                StringBuilder varA = new StringBuilder("sqrt(");
                ViewUtils.appendNumber(sNum[0], varA, "*");
                ViewUtils.appendNumber(sNum[4], varA, "*");
                ViewUtils.appendNumber(sNum[2], varA, "*");
                String expression = varA.append(Double.parseDouble(sNum[3])).append(")").toString();
                Double root = new ExpressionEvaluator(expression, new ExpressionElement[0]).evaluate();
                Double areaB = CalcHelpers.multiplyStringAsDouble(sNum[4], Double.parseDouble(sNum[0]));
                Double areaC = CalcHelpers.multiplyStringAsDouble(sNum[3], Double.parseDouble(sNum[2]));
                this.baseValue = CalcHelpers.multiplyBoxedDoubles(ExportUtils.add(root, areaC + areaB), CalcHelpers.divideAsDouble(sNum[1], 3.0));

                this.calculate();
                break;
            }

            case 5: {
                double base = CalcHelpers.multiplyAsDouble(sNum[2], Double.parseDouble(sNum[1]));
                Double first = CalcHelpers.multiplyStringAsDouble(sNum[3], base);
                // c5 is half the difference of the first two dimensions: 10 and 6 give 2.
                double c5 = (Double.parseDouble(sNum[0]) - Double.parseDouble(sNum[1])) * .5;
                double side = CalcHelpers.multiplyAsDouble(sNum[2], c5);
                this.baseValue = ExportUtils.add(CalcHelpers.multiplyStringAsDouble(sNum[3], side), first);

                this.calculate();
                break;
            }

            case 6: {
                // outer is formed from sNum[0] to sNum[2]; twice comes from sNum[3] and 2.0 and is
                // reduced by sNum[0] and by sNum[2]; the product of those two differences goes
                // with sNum[1], and outer is subtracted through CalcHelpers.subtractDoubles.
                Double outer = CalcHelpers.multiplyStringAsDouble(sNum[2], Double.parseDouble(sNum[0]) * Double.parseDouble(sNum[1]));
                Double twice = CalcHelpers.multiplyStringAsDouble(sNum[3], 2.0);
                Double first = CalcHelpers.subtractDoubles(twice, Double.parseDouble(sNum[0]));
                Double second = CalcHelpers.subtractDoubles(twice, Double.parseDouble(sNum[2]));
                this.baseValue = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(sNum[1], second * first), outer);

                this.calculate();
                break;
            }

            case 7: {
                // Like shape 6, but both differences start from sNum[2], once doubled, and are
                // taken against sNum[0] and sNum[1]; sNum[3] takes the place sNum[1] has in shape
                // 6.
                Double outer = CalcHelpers.multiplyStringAsDouble(sNum[3], Double.parseDouble(sNum[0]) * Double.parseDouble(sNum[1]));
                Double first = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(sNum[2], 2.0), Double.parseDouble(sNum[0]));
                Double second = CalcHelpers.subtractDoubleFromString(sNum[2], Double.parseDouble(sNum[1]));
                this.baseValue = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(sNum[3], second * first), outer);

                this.calculate();
                break;
            }

            case 8: {
                // sNum[4] is the common factor here. first comes from sNum[2] against sNum[0],
                // second from sNum[3] against sNum[1], and first is halved before the product.
                Double outer = CalcHelpers.multiplyStringAsDouble(sNum[4], Double.parseDouble(sNum[0]) * Double.parseDouble(sNum[1]));
                Double first = CalcHelpers.subtractDoubleFromString(sNum[2], Double.parseDouble(sNum[0]));
                Double second = CalcHelpers.subtractDoubleFromString(sNum[3], Double.parseDouble(sNum[1]));
                this.baseValue = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(sNum[4], second * (first * .5)), outer);

                this.calculate();
                break;
            }

            case 9: {
                // Shape 9 sums three terms built from all seven rows. half is half of sNum[0];
                // rise and run come from sNum[6] with sNum[1] and with sNum[0]; length is the
                // square root of the sum of their squares, so a run of 3 and a rise of 4 give 5.
                double half = Double.parseDouble(sNum[0]) * 0.5;
                double product = CalcHelpers.multiplyAsDouble(sNum[3], Double.parseDouble(sNum[1]) * half);
                Double first = CalcHelpers.multiplyStringAsDouble(sNum[6], product);
                Double rise = CalcHelpers.multiplyStringAsDouble(sNum[6], Double.parseDouble(sNum[1]));
                Double run = CalcHelpers.multiplyBoxedDoubles(CalcHelpers.addAsDouble(sNum[6], 1.0), Double.parseDouble(sNum[0]));
                Double riseSquared = CalcHelpers.multiplyBoxedDoubles(rise, rise);
                Double runSquared = CalcHelpers.multiplyBoxedDoubles(run, run);
                double length = Math.sqrt(runSquared + riseSquared);
                Double second = CalcHelpers.multiplyStringAsDouble(sNum[5], Double.parseDouble(sNum[3]) * length);
                Double third = CalcHelpers.multiplyStringAsDouble(sNum[4], Double.parseDouble(sNum[3]) * Double.parseDouble(sNum[2]));
                this.baseValue = ExportUtils.add(third, second + first);

                this.calculate();
                break;
            }

        }

        // Focus returns to dimension field 0 with the cursor at the end, giving the next key press
        // a target.
        sNumET[0].requestFocus();
        sNumET[0].setSelection(sNumET[0].length());
        // The keypad stays hidden until keyupdownbutton_push shows it again.
        all_number_button.setVisibility(View.GONE);
        // Animate the scroll to bottomBar
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY", linearLayout_result.getTop());

        // Scrolls to the top of the result area over scrolling_speed_st milliseconds, 500 by
        // default.
        anim.setDuration(preferences.getInt("scrolling_speed_st", 500)).start();
    }
    /**
     * Result area: tinted with the accent colour in updateThemeColors and used as the scroll
     * target in equal_button.
     */
    public View linearLayout_result;
    /**
     * The keypad table. equal_button and keyboarddownbutton_push hide it, keyupdownbutton_push
     * shows it, and applyBannerHeight replaces its layout params.
     */
    public TableLayout all_number_button;
    /**
     * Row that set_image_size resizes.
     */
    public TableRow image_tbr;
    /**
     * Shape picture chosen in onCreate by formulaIndex and tinted black in day mode.
     */
    public ImageView area_image_view;

    public final EditText[] e_fields = inputFields;

    public final EditText[] all_e_fields = editTexts;

    public final TextView[] result_showers = resultViews;

    public final TextView[] e_fields_text_showers = labelViews;

    public final TableRow[] table_rows = metricRows;

    public final Spinner[] all_unit_spinner = unitSpinners;

    public final int[] row_no = maxRowsPerArea;

    public final Spinner[] extra_unit_spinner = extraSpinners;

    public final int[] spinner_id = metricSelections;

    public final int[] all_id = allSelections;

    /**
     * Theme index 0 to 59 read from theme_color_store_st, default 2; updateThemeColors switches on
     * it.
     */
    public int store_memory;
    public int activity_number_selected;
    public int first_favourite_button;

    /**
     * Sets up the screen in order: ads unless purchased, view binding, focus and theme,
     * shape-specific spinners and labels, restored selections and texts, the tip sheet and back
     * handling. View arrays are filled before updateThemeColors, which loops over them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_concrete);
        // The soft keyboard stays hidden; together with setShowSoftInputOnFocus(false) on every
        // field, only the in-app keypad enters text.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        rootLayout = (RelativeLayout) findViewById(R.id.mainlayout);
        adContainer = (FrameLayout) findViewById(R.id.bannerContianer);

        preferences = getSharedPreferences("userdata", MODE_PRIVATE);

        // alreadypurchased_st gates all ad setup; purchased users get no AdView, so bannerAd stays
        // null for them.
        boolean adpurchase = preferences.getBoolean("alreadypurchased_st", false);

        //for Ads initialisation.
        if (!adpurchase) {

            MobileAds.initialize(this, new NoOpCallback(6));

            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder requestBuilder = CalcHelpers.addContainerView(adContainer, bannerAd);
            AdRequest request = requestBuilder.build();

            // banner width in dp, taken from the current display
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Adaptive banner width in dp: a 1080 px wide display at density 3.0 gives 360.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            bannerAd.setAdSize(adSize);
            // Stored in pixels for applyBannerHeight.
            adHeight = adSize.getHeightInPixels(this);
            bannerAd.setVisibility(View.INVISIBLE);
            bannerAd.loadAd(request);
            bannerAd.setAdListener(new EngineerConcreteCallback(this, 0));

            // The interstitial additionally needs no_adv_enabled_st to be false.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                //for interstitial add
                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialAdRequest,
                        new EngineerConcreteAdCallback(this, 0));
            }
        }

        dialog = new Dialog(this);
        // Sets a static flag in AppState, visible to every class that reads it.
        AppState.degreeMode = true;

        commaSeparator = getResources().getString(R.string.comma);
        linearLayout_result = findViewById(R.id.result_scroll_view);
        scrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);

        // All view arrays are filled before updateThemeColors runs, because it iterates over
        // resultTexts, EditTexts and both spinner arrays.
        result_showers[0] = (TextView) findViewById(R.id.text_v_0);
        result_showers[1] = (TextView) findViewById(R.id.text_v_1);
        result_showers[2] = (TextView) findViewById(R.id.text_v_2);
        result_showers[3] = (TextView) findViewById(R.id.text_v_3);
        result_showers[4] = (TextView) findViewById(R.id.text_v_4);
        result_showers[5] = (TextView) findViewById(R.id.text_v_5);
        result_showers[6] = (TextView) findViewById(R.id.text_v_6);
        result_showers[7] = (TextView) findViewById(R.id.text_v_7);
        result_showers[8] = (TextView) findViewById(R.id.text_v_8);
        result_showers[9] = (TextView) findViewById(R.id.text_v_9);
        result_showers[10] = (TextView) findViewById(R.id.text_v_10);
        result_showers[11] = (TextView) findViewById(R.id.text_v_11);
        result_showers[12] = (TextView) findViewById(R.id.text_v_12);
        result_showers[13] = (TextView) findViewById(R.id.text_v_13);
        result_showers[14] = (TextView) findViewById(R.id.text_v_14);
        result_showers[15] = (TextView) findViewById(R.id.text_v_15);
        result_showers[16] = (TextView) findViewById(R.id.text_v_16);
        result_showers[17] = (TextView) findViewById(R.id.text_v_17);
        result_showers[18] = (TextView) findViewById(R.id.text_v_18);
        result_showers[19] = (TextView) findViewById(R.id.text_v_19);
        result_showers[20] = (TextView) findViewById(R.id.text_v_20);
        result_showers[21] = (TextView) findViewById(R.id.text_v_21);
        result_showers[22] = (TextView) findViewById(R.id.text_v_22);
        result_showers[23] = (TextView) findViewById(R.id.text_v_23);
        result_showers[24] = (TextView) findViewById(R.id.text_v_24);
        result_showers[25] = (TextView) findViewById(R.id.text_v_25);
        result_showers[26] = (TextView) findViewById(R.id.text_v_26);
        result_showers[27] = (TextView) findViewById(R.id.text_v_27);
        result_showers[28] = (TextView) findViewById(R.id.text_v_28);

        all_e_fields[0] = (EditText) findViewById(R.id.edit_text_0);
        all_e_fields[1] = (EditText) findViewById(R.id.edit_text_1);
        all_e_fields[2] = (EditText) findViewById(R.id.edit_text_2);
        all_e_fields[3] = (EditText) findViewById(R.id.edit_text_3);
        all_e_fields[4] = (EditText) findViewById(R.id.edit_text_4);
        all_e_fields[5] = (EditText) findViewById(R.id.edit_text_5);
        all_e_fields[6] = (EditText) findViewById(R.id.edit_text_6);
        all_e_fields[7] = (EditText) findViewById(R.id.edit_text_7);
        all_e_fields[8] = (EditText) findViewById(R.id.edit_text_8);

        all_unit_spinner[0] = (Spinner) findViewById(R.id.spinner_0);
        all_unit_spinner[1] = (Spinner) findViewById(R.id.spinner_1);
        all_unit_spinner[2] = (Spinner) findViewById(R.id.spinner_2);
        all_unit_spinner[3] = (Spinner) findViewById(R.id.spinner_3);
        all_unit_spinner[4] = (Spinner) findViewById(R.id.spinner_4);
        all_unit_spinner[5] = (Spinner) findViewById(R.id.spinner_5);
        all_unit_spinner[6] = (Spinner) findViewById(R.id.spinner_6);
        all_unit_spinner[7] = (Spinner) findViewById(R.id.spinner_7);
        all_unit_spinner[8] = (Spinner) findViewById(R.id.spinner_8);

        LinearLayout metric_table_layout = (LinearLayout) findViewById(R.id.metric_table_layout);
        image_tbr = (TableRow) findViewById(R.id.image_tbr);

        extra_unit_spinner[0] = (Spinner) findViewById(R.id.metric_unit_spinner_1);
        extra_unit_spinner[1] = (Spinner) findViewById(R.id.metric_unit_spinner_2);
        extra_unit_spinner[2] = (Spinner) findViewById(R.id.metric_unit_spinner_3);
        extra_unit_spinner[3] = (Spinner) findViewById(R.id.metric_unit_spinner_4);
        extra_unit_spinner[4] = (Spinner) findViewById(R.id.metric_unit_spinner_5);
        extra_unit_spinner[5] = (Spinner) findViewById(R.id.metric_unit_spinner_6);
        extra_unit_spinner[6] = (Spinner) findViewById(R.id.metric_unit_spinner_7);

        all_number_button = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout all_button_layout = (LinearLayout) findViewById(R.id.allbuttonlayout);

        all_number_button.setVisibility(View.VISIBLE);

        area_image_view = (ImageView) findViewById(R.id.area_image_view);
        table_rows[0] = (TableRow) findViewById(R.id.metric_table_1);
        table_rows[1] = (TableRow) findViewById(R.id.metric_table_2);
        table_rows[2] = (TableRow) findViewById(R.id.metric_table_3);
        table_rows[3] = (TableRow) findViewById(R.id.metric_table_4);
        table_rows[4] = (TableRow) findViewById(R.id.metric_table_5);
        table_rows[5] = (TableRow) findViewById(R.id.metric_table_6);
        table_rows[6] = (TableRow) findViewById(R.id.metric_table_7);

        e_fields[0] = (EditText) findViewById(R.id.metric_e_text_1);
        e_fields[1] = (EditText) findViewById(R.id.metric_e_text_2);
        e_fields[2] = (EditText) findViewById(R.id.metric_e_text_3);
        e_fields[3] = (EditText) findViewById(R.id.metric_e_text_4);
        e_fields[4] = (EditText) findViewById(R.id.metric_e_text_5);
        e_fields[5] = (EditText) findViewById(R.id.metric_e_text_6);
        e_fields[6] = (EditText) findViewById(R.id.metric_e_text_7);

        e_fields_text_showers[0] = (TextView) findViewById(R.id.metric_v_text_1);
        e_fields_text_showers[1] = (TextView) findViewById(R.id.metric_v_text_2);
        e_fields_text_showers[2] = (TextView) findViewById(R.id.metric_v_text_3);
        e_fields_text_showers[3] = (TextView) findViewById(R.id.metric_v_text_4);
        e_fields_text_showers[4] = (TextView) findViewById(R.id.metric_v_text_5);
        e_fields_text_showers[5] = (TextView) findViewById(R.id.metric_v_text_6);
        e_fields_text_showers[6] = (TextView) findViewById(R.id.metric_v_text_7);

        // the last argument tells the listener which field group was touched
        for(int i = 0; i < e_fields.length; i++){
            e_fields[i].setShowSoftInputOnFocus(false);
            e_fields[i].setOnTouchListener(new FocusTouchListener3(this, i, 0));
        }

        for(int i = 0; i < all_e_fields.length; i++){
            all_e_fields[i].setShowSoftInputOnFocus(false);
            all_e_fields[i].setOnTouchListener(new FocusTouchListener3(this, i, 1));
        }

        // Gives insertText a focused field before the first key press.
        e_fields[0].requestFocus();

        // A missing preference means night mode, overriding the field's initial true.
        dayMode = preferences.getBoolean("dayornight_st", false);

        // updateThemeColors runs after linearLayout_result, scrollView, all_number_button and
        // rootLayout are bound, which it needs.
        store_memory = preferences.getInt("theme_color_store_st", 2);
        updateThemeColors();


        int choice = preferences.getInt("concrete_area_st", 0);

        formulaIndex = choice;

        // Shapes 1 to 9 get length units on the row spinners. Shape 9 leaves spinner 6 without an
        // adapter; its seventh row is the one captioned with R.string.no_of_steps below.
        if(choice != 0){
            ArrayAdapter<CharSequence> unit_adapter = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[0].setAdapter(unit_adapter);
            extra_unit_spinner[0].setSelection(spinner_id[0]);
            extra_unit_spinner[0].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_2 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[1].setAdapter(unit_adapter_2);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[1].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_3 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[2].setAdapter(unit_adapter_3);
            extra_unit_spinner[2].setSelection(spinner_id[2]);
            extra_unit_spinner[2].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_4 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[3].setAdapter(unit_adapter_4);
            extra_unit_spinner[3].setSelection(spinner_id[3]);
            extra_unit_spinner[3].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_5 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[4].setAdapter(unit_adapter_5);
            extra_unit_spinner[4].setSelection(spinner_id[4]);
            extra_unit_spinner[4].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_6 = ArrayAdapter.createFromResource(this,
                    R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[5].setAdapter(unit_adapter_6);
            extra_unit_spinner[5].setSelection(spinner_id[5]);
            extra_unit_spinner[5].setOnItemSelectedListener(this);

            if(formulaIndex != 9){
                ArrayAdapter<CharSequence> unit_adapter_7 = ArrayAdapter.createFromResource(this,
                        R.array.filling_length_unit, R.layout.spinner_selected_text_font_size_18sp);
                if(dayMode){
                    unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
                } else{
                    unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
                }
                extra_unit_spinner[6].setAdapter(unit_adapter_7);
                extra_unit_spinner[6].setSelection(spinner_id[6]);
                extra_unit_spinner[6].setOnItemSelectedListener(this);
            }

        } else if(choice == 0){
            // Shape 0 gets volume units; only row 0 is shown for it, since maxRowsPerArea[0] is 1.
            ArrayAdapter<CharSequence> unit_adapter = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[0].setAdapter(unit_adapter);
            extra_unit_spinner[0].setSelection(spinner_id[0]);
            extra_unit_spinner[0].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_2 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[1].setAdapter(unit_adapter_2);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[1].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_3 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[2].setAdapter(unit_adapter_3);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[2].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_4 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[3].setAdapter(unit_adapter_4);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[3].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_5 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[4].setAdapter(unit_adapter_5);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[4].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_6 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[5].setAdapter(unit_adapter_6);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[5].setOnItemSelectedListener(this);

            ArrayAdapter<CharSequence> unit_adapter_7 = ArrayAdapter.createFromResource(this,
                    R.array.filling_volume_unit_value_text,
                    R.layout.spinner_selected_text_font_size_18sp);
            if(dayMode){
                unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else{
                unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            extra_unit_spinner[6].setAdapter(unit_adapter_7);
            extra_unit_spinner[1].setSelection(spinner_id[1]);
            extra_unit_spinner[6].setOnItemSelectedListener(this);

        }

        // Spinner 0 uses concrete_grade_unit, 1 cement_bag_wight_text, 2
        // concrete_price_unit_value_text, 3 filling_volume_unit_value_text, 4 to 7
        // concrete_volume_unit_value_text and 8 concrete_water_unit; calculate switches on
        // spinners 1 to 8 by position.
        ArrayAdapter<CharSequence> all_unit_adapter = ArrayAdapter.createFromResource(this,
                R.array.concrete_grade_unit, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[0].setAdapter(all_unit_adapter);
        all_unit_spinner[0].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_1 = ArrayAdapter.createFromResource(this,
                R.array.cement_bag_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[1].setAdapter(all_unit_adapter_1);
        all_unit_spinner[1].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_2 = ArrayAdapter.createFromResource(this,
                R.array.concrete_price_unit_value_text,
                R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[2].setAdapter(all_unit_adapter_2);
        all_unit_spinner[2].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_3 = ArrayAdapter.createFromResource(this,
                R.array.filling_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[3].setAdapter(all_unit_adapter_3);
        all_unit_spinner[3].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_4 = ArrayAdapter.createFromResource(this,
                R.array.concrete_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[4].setAdapter(all_unit_adapter_4);
        all_unit_spinner[4].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_5 = ArrayAdapter.createFromResource(this,
                R.array.concrete_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[5].setAdapter(all_unit_adapter_5);
        all_unit_spinner[5].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_6 = ArrayAdapter.createFromResource(this,
                R.array.concrete_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[6].setAdapter(all_unit_adapter_6);
        all_unit_spinner[6].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_7 = ArrayAdapter.createFromResource(this,
                R.array.concrete_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[7].setAdapter(all_unit_adapter_7);
        all_unit_spinner[7].setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> all_unit_adapter_8 = ArrayAdapter.createFromResource(this,
                R.array.concrete_water_unit, R.layout.spinner_selected_text_font_size_18sp);
        if(dayMode){
            all_unit_adapter_8.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else{
            all_unit_adapter_8.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        all_unit_spinner[8].setAdapter(all_unit_adapter_8);
        all_unit_spinner[8].setOnItemSelectedListener(this);

        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // The star is filled when this screen's stored activity number matches either favourite
        // slot; missing slots default to 233 and 198.
        activityNumberSelected = preferences.getInt("activity_number_selected_st", 0);
        firstFavouriteId = preferences.getInt("1_favourite_button_st", 233);
        int second_favourite_button = preferences.getInt("2_favourite_button_st", 198);
        if (firstFavouriteId == activityNumberSelected || second_favourite_button == activityNumberSelected) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        boolean purchase_data = preferences.getBoolean("alreadypurchased_st", false);

        // Without a purchase, the last saved banner height is applied at once, with the same
        // weight and margins as applyBannerHeight, so the keypad is sized before a new ad reports
        // its height. A saved 0 leaves the layout as inflated.
        if(purchase_data){
            lastBannerHeight = 0;
        } else if(!purchase_data){

            float padding = 1.15f;
            lastBannerHeight = preferences.getFloat("banner_height_st", 0);

            if(lastBannerHeight != 0) {
                rootLayout.setPadding(0, Math.round(lastBannerHeight), 0, 0);

                TableLayout.LayoutParams layDown = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layDown.weight = padding;
                int val_change = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                layDown.setMargins(val_change, 0, val_change, val_change);
                all_number_button.setLayoutParams(layDown);
            }
        }

        // commaallow_st switches group separators on or off for convertNumbers.
        boolean comma_start = preferences.getBoolean("commaallow_st", true);

        autoUpdate = comma_start;

        decimalPlaces = preferences.getInt("numberformat_st", 1);

        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);

        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            preferences.getInt("upgpro_st", 2);
        }

        int area_value = preferences.getInt("concrete_area_st", 0);

        formulaIndex = area_value;

        // Per-shape image, captions and hints. Shapes 4, 5 and 8 change only the image and keep
        // the layout's captions; an index outside 0 to 9 changes nothing here but fails at
        // maxRowsPerArea below.
        switch (formulaIndex){
            case 0:
                area_image_view.setImageResource(R.drawable.filling_texture_0);
                e_fields_text_showers[0].setText(R.string.filling_volume);
                e_fields_text_showers[0].setAllCaps(false);
                break;

            case 1:
                area_image_view.setImageResource(R.drawable.filling_texture_1_copy);
                e_fields_text_showers[0].setText(R.string.side_length);
                e_fields_text_showers[1].setText(R.string.side_height);
                e_fields_text_showers[2].setText(R.string.side_width);
                e_fields[0].setHint(R.string.volume_length_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                e_fields[2].setHint(R.string.volume_width_hint);
                break;

            case 2:
                area_image_view.setImageResource(R.drawable.filling_texture_2);
                e_fields_text_showers[0].setText(R.string.side_diameter);
                e_fields_text_showers[1].setText(R.string.side_height);
                e_fields[0].setHint(R.string.volume_diameter_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                break;

            case 3:
                area_image_view.setImageResource(R.drawable.concrete_textutre_3);
                e_fields_text_showers[0].setText(R.string.side_diameter);
                e_fields_text_showers[1].setText(R.string.side_height);
                e_fields_text_showers[2].setText(R.string.side_thickness);
                e_fields[0].setHint(R.string.volume_diameter_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                e_fields[2].setHint(R.string.volume_thickness_hint);
                break;

            case 4:
                area_image_view.setImageResource(R.drawable.filling_texture_5_copy);
                break;

            case 5:
                area_image_view.setImageResource(R.drawable.concrete_textutre_5_copy);
                break;

            case 6:
                area_image_view.setImageResource(R.drawable.concrete_textutre_6_copy);
                e_fields_text_showers[0].setText(R.string.side_length);
                e_fields_text_showers[1].setText(R.string.side_height);
                e_fields_text_showers[2].setText(R.string.side_width);
                e_fields_text_showers[3].setText(R.string.side_thickness);
                e_fields[0].setHint(R.string.volume_length_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                e_fields[2].setHint(R.string.volume_width_hint);
                e_fields[3].setHint(R.string.volume_thickness_hint);
                break;

            case 7:
                area_image_view.setImageResource(R.drawable.concrete_textutre_7);
                e_fields[0].setHint(R.string.volume_length_hint);
                e_fields[1].setHint(R.string.volume_height_hint);
                e_fields[2].setHint(R.string.volume_thickness_hint);
                e_fields[3].setHint(R.string.volume_width_hint);
                break;

            case 8:
                area_image_view.setImageResource(R.drawable.concrete_textutre_8);
                break;

            case 9:
                area_image_view.setImageResource(R.drawable.concrete_textutre_9);
                e_fields_text_showers[6].setText(R.string.no_of_steps);
                e_fields[0].setHint(R.string.staircase_riser_hint);
                e_fields[1].setHint(R.string.staircase_trade_hint);
                break;

            default:
                break;
        }

        // Day mode paints the dimension captions and fields here; updateThemeColors has already
        // styled the ratio fields and results.
        if(dayMode){
            for(int i = 0; i < e_fields_text_showers.length; i++){
                e_fields_text_showers[i].setTextColor(getResources().getColor(R.color.black));
            }

            for(int i = 0; i < e_fields.length; i++){
                e_fields[i].setTextColor(getResources().getColor(R.color.black));
                e_fields[i].setBackgroundResource(R.color.theme_white_1);
                e_fields[i].setShowSoftInputOnFocus(false);
                e_fields[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }
        }

        // hide the input rows the selected shape does not need
        for(int i = 0; i < table_rows.length; i++){
            // With formulaIndex 2, maxRowsPerArea gives 2, so rows 2 to 6 are hidden.
            if(i > row_no[formulaIndex]-1){
                table_rows[i].setVisibility(View.GONE);
            }
        }

        for(int i = 0; i < e_fields.length; i++){
            e_fields[i].setShowSoftInputOnFocus(false);
        }

        // Only spinner 0's unit is stored, and all seven row spinners are restored to it, matching
        // the syncing in onItemSelected.
        spinner_id[0] = preferences.getInt("concrete_metric_id_st_0", 2);
        for(int i = 0; i < extra_unit_spinner.length; i++){
            extra_unit_spinner[i].setSelection(spinner_id[0]);
        }

        // Restored positions for the nine unitSpinners; missing keys default to 0, 0, 2, 2, 2, 2,
        // 2, 2 and 0.
        all_id[0] = preferences.getInt("concrete_all_spinner_id_st_0", 0);
        all_id[1] = preferences.getInt("concrete_all_spinner_id_st_1", 0);
        all_id[2] = preferences.getInt("concrete_all_spinner_id_st_2", 2);
        all_id[3] = preferences.getInt("concrete_all_spinner_id_st_3", 2);
        all_id[4] = preferences.getInt("concrete_all_spinner_id_st_4", 2);
        all_id[5] = preferences.getInt("concrete_all_spinner_id_st_5", 2);
        all_id[6] = preferences.getInt("concrete_all_spinner_id_st_6", 2);
        all_id[7] = preferences.getInt("concrete_all_spinner_id_st_7", 2);
        all_id[8] = preferences.getInt("concrete_all_spinner_id_st_8", 0);

        all_unit_spinner[0].setSelection(all_id[0]);
        all_unit_spinner[1].setSelection(all_id[1]);
        all_unit_spinner[2].setSelection(all_id[2]);
        all_unit_spinner[3].setSelection(all_id[3]);
        all_unit_spinner[4].setSelection(all_id[4]);
        all_unit_spinner[5].setSelection(all_id[5]);
        all_unit_spinner[6].setSelection(all_id[6]);
        all_unit_spinner[7].setSelection(all_id[7]);
        all_unit_spinner[8].setSelection(all_id[8]);

        // Fields 3, 4 and 6 to 8 come back from preferences; ratio parts 0 to 2 are filled by
        // onItemSelected from the grade position, and field 5 is not stored.
        all_e_fields[3].setText(preferences.getString("concrete_e_text_st_3", ""));
        all_e_fields[4].setText(preferences.getString("concrete_e_text_st_4", ""));
        all_e_fields[6].setText(preferences.getString("concrete_e_text_st_6", ""));
        all_e_fields[7].setText(preferences.getString("concrete_e_text_st_7", ""));
        all_e_fields[8].setText(preferences.getString("concrete_e_text_st_8", ""));

        // Runs after updateThemeColors, so tintColors and buttonStates are ready for the sheet.
        showWelcomeTip();

        // Back presses go to a BackPressCallback tagged 8 and bound to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 8));

    }
    public final EditText[] m_edit_texts = editTexts;
    public final TextView[] m_text_views = resultViews;
    public final Spinner[] u_spinners = unitSpinners;

    public final Spinner[] spinners_ = extraSpinners;
    public final int[] m_spinner_id_ = metricSelections;
    public final int[] ft_as_spinner_id_ = allSelections;
    public SharedPreferences sharedPreferences;


    /**
     * Shared listener for every spinner that onCreate gave it. It ignores which spinner changed:
     * it restyles the selected text, resyncs the row units, re-reads every position, clears
     * results 17 to 25, applies the grade preset and saves all positions.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens, not even saving, while the spinner has no child view yet.
        if (parent.getChildAt(0) == null) return;
        ((TextView)parent.getChildAt(0)).setTextSize(18);
        ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
        if (dayMode){((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));}
        else if (!dayMode){((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));}
        // When row spinner 0 differs from its stored position, spinners 1 to 6 are set to match,
        // so picking position 3 there moves every row to 3. A change on another row spinner leaves
        // the rest alone and only updates its own entry.
        if (m_spinner_id_[0] != (int) spinners_[0].getSelectedItemId()){
            for (int i=1;i<spinners_.length;i++){
                spinners_[i].setSelection((int) spinners_[0].getSelectedItemId());
            }
        }
        for (int i=0;i<spinners_.length;i++){
            m_spinner_id_[i]=(int) spinners_[i].getSelectedItemId();
        }

        // Selected item ids serve as positions; for an ArrayAdapter the id of an item is its
        // position.
        for (int i=0;i<u_spinners.length;i++){
            ft_as_spinner_id_[i]= (int) u_spinners[i].getSelectedItemId();
        }
        // Only the result views from index 17 up to 25 are cleared
        for (int i=17;i<m_text_views.length;i++){
            if (i< 26)m_text_views[i].setText("");
        }
        // Grade positions 1 to 5 fill the three ratio parts with fixed values, such as 1, 3 and 6
        // for position 2; position 0 restores the saved concrete_ratio_1 to _3; positions above 5
        // leave the fields as they are.
        if (ft_as_spinner_id_[0] >=1){
            if (ft_as_spinner_id_[0] == 1){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("5");
                m_edit_texts[2].setText(R.string.unused_3);
            }
            else if (ft_as_spinner_id_[0] == 2){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("3");
                m_edit_texts[2].setText("6");
            }
            else if (ft_as_spinner_id_[0] == 3){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("2");
                m_edit_texts[2].setText("4");
            }
            else if (ft_as_spinner_id_[0] == 4){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("1.5");
                m_edit_texts[2].setText("3");
            }
            else if (ft_as_spinner_id_[0] == 5){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("1");
                m_edit_texts[2].setText("2");
            }
        }
        else if (ft_as_spinner_id_[0] == 0){
            m_edit_texts[0].setText(preferences.getString("concrete_ratio_1",""));
            m_edit_texts[1].setText(preferences.getString("concrete_ratio_2",""));
            m_edit_texts[2].setText(preferences.getString("concrete_ratio_3",""));
        }

        // Every selection event, including ones caused by setSelection in onCreate, writes all ten
        // positions at once.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("concrete_metric_id_st_0",m_spinner_id_[0]);
        editor.putInt("concrete_all_spinner_id_st_0",ft_as_spinner_id_[0]);
        editor.putInt("concrete_all_spinner_id_st_1",ft_as_spinner_id_[1]);
        editor.putInt("concrete_all_spinner_id_st_2",ft_as_spinner_id_[2]);
        editor.putInt("concrete_all_spinner_id_st_3",ft_as_spinner_id_[3]);
        editor.putInt("concrete_all_spinner_id_st_4",ft_as_spinner_id_[4]);
        editor.putInt("concrete_all_spinner_id_st_5",ft_as_spinner_id_[5]);
        editor.putInt("concrete_all_spinner_id_st_6",ft_as_spinner_id_[6]);
        editor.putInt("concrete_all_spinner_id_st_7",ft_as_spinner_id_[7]);
        editor.putInt("concrete_all_spinner_id_st_8",ft_as_spinner_id_[8]);
        editor.apply();
    }

    /**
     * Bottom sheet with two options wired to ShareOptionClickListener2 tags 0 and 1. Day mode
     * darkens the text according to buttonStates; night mode uses white states while a flag is
     * true and black otherwise. Each opening plays the next of four animations, counted in
     * favourite_setup_random_anim_st.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout linearLayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView fav_setup_txt_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView fav_setup_txt_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView fav_setup_txt_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView fav_setup_txt_3 = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View fav_setup_view = dialog.findViewById(R.id.favourite_setup_view);

        fav_setup_txt_1.setBackgroundTintList(tintColors[2]);fav_setup_txt_2.setBackgroundTintList(tintColors[2]);
        fav_setup_txt_3.setBackgroundTintList(tintColors[1]);
        fav_setup_view.setBackgroundTintList(tintColors[1]);


        if (dayMode) {
            int txt_col = getResources().getColor(R.color.black);
            fav_setup_txt_0.setTextColor(getResources().getColor(R.color.black));
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList d = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (buttonStates[0]){fav_setup_txt_3.setTextColor(d);}
        if (buttonStates[1]){fav_setup_txt_1.setTextColor(d);fav_setup_txt_2.setTextColor(d);
        }

    }
        else if (!dayMode) {
            int txt_col = getResources().getColor(R.color.white);
            ColorStateList d = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList w = ViewUtils.concreteColorStates(this,R.color.white);
            if (buttonStates[0]){fav_setup_txt_3.setTextColor(w);}
            else {fav_setup_txt_3.setTextColor(d);}
            if (buttonStates[1]){
                fav_setup_txt_2.setTextColor(w);fav_setup_txt_1.setTextColor(w);
            }else {fav_setup_txt_2.setTextColor(d);fav_setup_txt_1.setTextColor(d);}
        }

        fav_setup_txt_1.setOnClickListener(new ShareOptionClickListener2(this,dialog,0));
        fav_setup_txt_2.setOnClickListener(new ShareOptionClickListener2(this,dialog,1));
        LottieAnimationView lottieAnimation = dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations each time the sheet opens
        int anim = preferences.getInt("favourite_setup_random_anim_st",0);
        anim = anim+1;
        // A stored 3 becomes 4 and wraps to 0, selecting animation_lottie_1.
        if (anim >3)anim=0;
        ScreenHelpers.putIntAndApply(preferences,"favourite_setup_random_anim_st",anim);
        switch (anim){
            case 0: lottieAnimation.setAnimation(R.raw.animation_lottie_1); break;
            case 1: lottieAnimation.setAnimation(R.raw.animation_lottie_2); break;
            case 2: lottieAnimation.setAnimation(R.raw.animation_lottie_3); break;
            case 3: lottieAnimation.setAnimation(R.raw.animation_lottie_4); break;
        }

        // showDialogWindow gets -1 and -2, MATCH_PARENT and WRAP_CONTENT; windowAnimations is set
        // on what setDialogBackground returns.
        CalcHelpers.setDialogBackground(0,CalcHelpers.showDialogWindow(dialog,-1,-2),dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Share sheet with text, image and PDF options, tagged 2, 3 and 4 for
     * ShareOptionClickListener2. Only day mode restyles it, and the window is sized after show().
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout main = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share= dialog.findViewById(R.id.pdf_share_layout);
        TextView choose = dialog.findViewById(R.id.choose_text);
        TextView text_share_txt = dialog.findViewById(R.id.text_share_text);
        TextView image_share_txt = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_txt = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_iv = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_iv = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_iv = dialog.findViewById(R.id.pdf_share_image);
        if (dayMode){
            main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choose.setTextColor(getResources().getColor(R.color.black));
            text_share_txt.setTextColor(getResources().getColor(R.color.black));
            image_share_txt.setTextColor(getResources().getColor(R.color.black));
            pdf_share_txt.setTextColor(getResources().getColor(R.color.black));
            text_share_iv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_iv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(),R.color.black,pdf_share_iv);
        }
        text_share.setOnClickListener(new ShareOptionClickListener2(this,dialog,2));
        image_share.setOnClickListener(new ShareOptionClickListener2(this,dialog,3));
        pdf_share.setOnClickListener(new ShareOptionClickListener2(this,dialog,4));
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(-1,-2);
        CalcHelpers.setDialogBackground(0,window,dialog).windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);
    }
    //===============================================================================================

    // Inserts grouping separators into the integer part of a numeric string:
    // groups of three when decimalPlaces is 1, otherwise the lakh/crore grouping.
    public final String insertSeparators(String data) {

        // checkId holds the result; integer parts of one to three characters come back as given.
        String checkId = data;
        StringBuilder sb = new StringBuilder(data);

        // ost counts the characters before the point, or the whole length without one: 7 for
        // "1234567.89".
        int ost = 0;
        if (data.contains(".")) {
            ost = data.indexOf(".");
        } else ost = data.length();

        // decimalPlaces 1 groups by threes. Integer parts longer than 102 characters match no
        // branch here and give an empty string; the other style's limit is 101.
        if (decimalPlaces == 1) {
            //===========================================================================================
            if (ost >= 0 && ost <= 3) {
                // An empty integer part, as in ".5", gets "0" inserted at index 0 through
                // CalcHelpers.insertAtIndex.
                if (ost == 0) {
                    return checkId = CalcHelpers.insertAtIndex(data, 0, "0");
                }
            } else if (ost == 4 || ost == 7 || ost == 10 || ost == 13 || ost == 16
                    || ost == 19 || ost == 22 || ost == 25 || ost == 28 || ost == 31
                    || ost == 34 || ost == 37 || ost == 40 || ost == 43 || ost == 46
                    || ost == 49 || ost == 52 || ost == 55 || ost == 58 || ost == 61
                    || ost == 64 || ost == 67 || ost == 70 || ost == 73 || ost == 76
                    || ost == 79 || ost == 82 || ost == 85 || ost == 88 || ost == 91
                    || ost == 94 || ost == 97 || ost == 100) {
                // Lengths 4, 7, 10 and so on: the first separator goes after one digit, then one
                // every four characters (three digits plus the separator), and ost grows with the
                // text. "1234567" becomes "1,234567", then "1,234,567", and the loop stops at i =
                // 9.
                for (int i = 1; i < ost; i += 4, ost++) {
                    sb.insert(i, commaSeparator);
                    checkId = sb.toString();
                }
            } else if (ost == 5 || ost == 8 || ost == 11 || ost == 14
                    || ost == 17 || ost == 20 || ost == 23 || ost == 26
                    || ost == 29 || ost == 32 || ost == 35 || ost == 38
                    || ost == 41 || ost == 44 || ost == 47 || ost == 50
                    || ost == 53 || ost == 56 || ost == 59 || ost == 62
                    || ost == 65 || ost == 68 || ost == 71 || ost == 74
                    || ost == 77 || ost == 80 || ost == 83 || ost == 86
                    || ost == 89 || ost == 92 || ost == 95
                    || ost == 98 || ost == 101) {
                // Lengths 5, 8, 11 and so on start after two digits: "12345" becomes "12,345".
                for (int j = 2; j < ost; j += 4, ost++) {
                    sb.insert(j, commaSeparator);
                    checkId = sb.toString();
                }
            } else if (ost == 6 || ost == 9 || ost == 12 || ost == 15
                    || ost == 18 || ost == 21 || ost == 24 || ost == 27
                    || ost == 30 || ost == 33 || ost == 36 || ost == 39
                    || ost == 42 || ost == 45 || ost == 48 || ost == 51
                    || ost == 54 || ost == 57 || ost == 60 || ost == 63
                    || ost == 66 || ost == 69 || ost == 72 || ost == 75
                    || ost == 78 || ost == 81 || ost == 84 || ost == 87
                    || ost == 90 || ost == 93 || ost == 96
                    || ost == 99 || ost == 102) {
                // Lengths 6, 9, 12 and so on start after three digits: "123456" becomes "123,456".
                for (int j = 3; j < ost; j += 4, ost++) {
                    sb.insert(j, commaSeparator);
                    checkId = sb.toString();
                }
            } else
                return "";
        } else {

            // Other values give a last group of three with pairs before it. Separators are first
            // inserted every two digits, then the one two places before the end of the integer
            // part is deleted, leaving a final group of three.
            if (ost >= 0 && ost <= 3) {
                if (ost == 0) {
                    return checkId = CalcHelpers.insertAtIndex(data, 0, "0");
                }
            } else if (ost == 4 || ost == 6 || ost == 8 || ost == 10 || ost == 12 || ost == 14
                    || ost == 16 || ost == 18 || ost == 20 || ost == 22 || ost == 24
                    || ost == 26 || ost == 28 || ost == 30 || ost == 32
                    || ost == 34 || ost == 36 || ost == 38 || ost == 40 || ost == 42 || ost == 44
                    || ost == 46 || ost == 48 || ost == 50 || ost == 52 || ost == 54
                    || ost == 56 || ost == 58 || ost == 60 || ost == 62
                    || ost == 64 || ost == 66 || ost == 68 || ost == 70 || ost == 72 || ost == 74
                    || ost == 76 || ost == 78 || ost == 80 || ost == 82 || ost == 84
                    || ost == 86 || ost == 88 || ost == 90 || ost == 92
                    || ost == 94 || ost == 96 || ost == 98 || ost == 100) {
                // "123456" grows to "1,23456", "1,23,456" and "1,23,45,6"; ost is then 9 - 2 = 7,
                // and deleting index 7 leaves "1,23,456".
                for (int i = 1; i < ost; i += 3, ost++) {
                    sb.insert(i, commaSeparator);
                    checkId = sb.toString();
                }
                // drop the separator inserted just before the last three digits
                if (checkId.contains(".")) {
                    // With a fraction, "1234.5" becomes "1,23,4.5"; the point sits at 6, so index
                    // 4 goes and "1,234.5" remains.
                    ost = checkId.indexOf(".");
                    ost -= 2;
                }

                else if (!checkId.contains(".")) {
                    ost = checkId.length();
                    ost -= 2;
                }
                sb.deleteCharAt(ost);
                checkId = sb.toString();

            } else if (ost == 5 || ost == 7 || ost == 9 || ost == 11 || ost == 13 || ost == 15
                    || ost == 17 || ost == 19 || ost == 21 || ost == 23
                    || ost == 25 || ost == 27 || ost == 29 || ost == 31 || ost == 33 || ost == 35
                    || ost == 37 || ost == 39 || ost == 41 || ost == 43 || ost == 45
                    || ost == 47 || ost == 49 || ost == 51 || ost == 53 || ost == 55 || ost == 57
                    || ost == 59 || ost == 61 || ost == 63 || ost == 65 || ost == 67
                    || ost == 69 || ost == 71 || ost == 73 || ost == 75 || ost == 77 || ost == 79
                    || ost == 81 || ost == 83 || ost == 85 || ost == 87 || ost == 89
                    || ost == 91 || ost == 93 || ost == 95
                    || ost == 97 || ost == 99 || ost == 101) {
                // "12345" becomes "12,34,5"; the length 7 minus 2 gives index 5, and deleting it
                // leaves "12,345".
                for (int j = 2; j < ost; j += 3, ost++) {
                    sb.insert(j, commaSeparator);
                    checkId = sb.toString();
                }

                if (checkId.contains(".")) {
                    ost = checkId.indexOf(".");
                    ost -= 2;
                } else if (!checkId.contains(".")) {
                    ost = checkId.length();
                    ost -= 2;
                }

                sb.deleteCharAt(ost);
                checkId = sb.toString();

            } else
                return "";
        }

        return checkId;
    }
    //===============================================================================================

    public final String maskDecimalPart(String data) {
        // Only text containing a point is formatted, through CalcHelpers.formatNumber with the
        // pattern from createDecimalFormat("#", 4). Double text such as "NaN" or "Infinity" has no
        // point and passes through unchanged, while exponent forms such as "1.0E-9" do contain
        // one.
        if (data.contains(".")) {
            return CalcHelpers.formatNumber(data, CalcHelpers.createDecimalFormat("#", 4));
        } else
            return data;
    }
    //===============================================================================================

    /////////////////////////////////////  Dates function  ////////////////////////////////////////
    public final String getDateString() {
        String dateString = "";
        // Format 0 to 7 from date_format_selected_st, default 3; day and month get a leading zero
        // below 10. The patterns are DD Mon YYYY, Mon DD YYYY, Mon DD,YYYY, DD/MM/YYYY,
        // MM/DD/YYYY, DD.MM.YYYY, DD-MM-YYYY and YYYY-MM-DD; any other value gives an empty
        // string.
        int dateFormat = preferences.getInt("date_format_selected_st", 3);
        // Index 0 holds a placeholder so month[monthNumber] works with Calendar's zero-based month
        // plus one.
        String month[] = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        int date, monthNumber, year;
        Calendar c = Calendar.getInstance();
        date = c.get(Calendar.DATE); // today's date e.g. 02
        monthNumber = c.get(Calendar.MONTH) + 1; // today's month e.g. 1
        year = c.get(Calendar.YEAR); // today's year e.g. 2017

        switch (dateFormat) {
            case 0:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder("0")) + " " + month[monthNumber] + " " + year;

                } else {
                    dateString = "" + date + " " + month[monthNumber] + " " + year;
                }

                break;

            case 1:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(month[monthNumber] + " 0")) + " " + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(month[monthNumber] + " ")) + " " + year;
                }

                break;

            case 2:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(month[monthNumber] + " 0")) + "," + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(month[monthNumber] + " ")) + "," + year;
                }

                break;

            case 3:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder("0")) + "/";

                } else {
                    dateString = "" + date + "/";
                }

                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0")) + "/" + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString)) + "/" + year;
                }

                break;

            case 4:
                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0")) + "/";

                } else {
                    dateString = "" + monthNumber + "/";
                }

                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(dateString + "0")) + "/" + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder(dateString)) + "/" + year;
                }

                break;

            case 5:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder("0")) + ".";

                } else {
                    dateString = "" + date + ".";
                }

                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0"));

                } else {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString));

                }

                dateString = CalcHelpers.appendIntAsString(year, new StringBuilder(dateString + "."));

                break;

            case 6:
                if (date < 10) {
                    dateString = CalcHelpers.appendIntAsString(date, new StringBuilder("0")) + "-";

                } else {
                    dateString = "" + date + "-";
                }

                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0")) + "-" + year;

                } else {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString)) + "-" + year;
                }

                break;

            case 7:
                dateString = "" + year + "-";

                if (monthNumber < 10) {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString + "0")) + "-";

                } else {
                    dateString = CalcHelpers.appendIntAsString(monthNumber, new StringBuilder(dateString)) + "-";
                }

                if (date < 10) {
                    dateString += '0';
                    dateString += date;

                } else {
                    dateString += date;
                }

                break;
        }

        // The returned string depends only on the switch above; this parse and day-of-week lookup
        // leave it unchanged, and a ParseException is only printed.
        String gDate = CalcHelpers.appendThreeInts(date, new StringBuilder(), "/", monthNumber, "/", year);

        DateFormat dateFormat0 = new SimpleDateFormat("dd/MM/yyyy");

        try {
            long milliseconds = dateFormat0.parse(gDate).getTime();
            DateTime dateTime = new DateTime(milliseconds);
            dateTime.getDayOfWeek();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateString;
    }


    public SharedPreferences settings;// preferences holding the saved settings

    public int memoryIndex;
    /**
     * dynamicColors and defaultColorIndices alias buttonTints and buttonStates, so the flags
     * updateThemeColors clears are the ones the dialog builders read.
     */
    public final int[] dynamicColors = buttonTints;
    public final boolean[] defaultColorIndices = buttonStates;
    public float scaleDownValue;
    public int animationSpeed;
    /**
     * More aliases used by updateThemeColors: EditTexts is editTexts, resultTexts is resultViews,
     * spinners is unitSpinners and spinners1 is extraSpinners.
     */
    public final EditText[] EditTexts = editTexts;
    public final TextView[] resultTexts = resultViews;
    public ImageView sittingImage;
    public final Spinner[] spinners = unitSpinners;
    public final Spinner[] spinners1 = extraSpinners;

    public final void updateThemeColors() {
        // First switch: accent colour states for theme store_memory. Values outside 0 to 59 leave
        // tintColors[1] and [2] as they were, null on the first run.
        switch (store_memory) {
            case 0 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_0_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_0_2);
            }
            case 1 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_1_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_1_2);
            }
            case 2 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_2_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_2_2);
            }
            case 3 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_3_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_3_2);
            }
            case 4 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_4_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_4_2);
            }
            case 5 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_5_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_5_2);
            }
            case 6 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_6_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_6_2);
            }
            case 7 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_7_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_7_2);
            }
            case 8 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_8_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_8_2);
            }
            case 9 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_9_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_9_2);
            }
            case 10 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_10_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_10_2);
            }
            case 11 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_11_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_11_2);
            }
            case 12 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_12_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_12_2);
            }
            case 13 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_13_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_13_2);
            }
            case 14 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_14_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_14_2);
            }
            case 15 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_15_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_15_2);
            }
            case 16 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_16_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_16_2);
            }
            case 17 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_17_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_17_2);
            }
            case 18 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_18_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_18_2);
            }
            case 19 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_19_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_19_2);
            }
            case 20 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_20_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_20_2);
            }
            case 21 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_21_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_21_2);
            }
            case 22 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_22_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_22_2);
            }
            case 23 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_23_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_23_2);
            }
            case 24 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_24_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_24_2);
            }
            case 25 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_25_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_25_2);
            }
            case 26 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_26_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_26_2);
            }
            case 27 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_27_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_27_2);
            }
            case 28 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_28_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_28_2);
            }
            case 29 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_29_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_29_2);
            }
            case 30 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_30_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_30_2);
            }
            case 31 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_31_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_31_2);
            }
            case 32 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_32_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_32_2);
            }
            case 33 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_33_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_33_2);
            }
            case 34 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_34_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_34_2);
            }
            case 35 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_35_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_35_2);
            }
            case 36 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_36_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_36_2);
            }
            case 37 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_37_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_37_2);
            }
            case 38 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_38_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_38_2);
            }
            case 39 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_39_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_39_2);
            }
            case 40 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_40_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_40_2);
            }
            case 41 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_41_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_41_2);
            }
            case 42 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_42_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_42_2);
            }
            case 43 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_43_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_43_2);
            }
            case 44 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_44_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_44_2);
            }
            case 45 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_45_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_45_2);
            }
            case 46 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_46_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_46_2);
            }
            case 47 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_47_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_47_2);
            }
            case 48 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_48_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_48_2);
            }
            case 49 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_49_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_49_2);
            }
            case 50 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_50_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_50_2);
            }
            case 51 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_51_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_51_2);
            }
            case 52 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_52_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_52_2);
            }
            case 53 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_53_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_53_2);
            }
            case 54 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_54_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_54_2);
            }
            case 55 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_55_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_55_2);
            }
            case 56 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_56_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_56_2);
            }
            case 57 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_57_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_57_2);
            }
            case 58 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_58_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_58_2);
            }
            case 59 -> {
                tintColors[1] = ViewUtils.concreteColorStates(this, R.color.theme_color_59_1);
                tintColors[2] = ViewUtils.concreteColorStates(this, R.color.theme_color_59_2);
            }
        }

        // Second switch: the same colours as ints, plus the text flags this theme clears in the
        // current mode. In this method the flags are only set to false; theme 2 in day mode clears
        // buttonStates[1], so keyboard button 3 and the keyboard image keep their layout colours
        // instead of black.
        switch (store_memory) {
            case 0 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_0_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_0_2);
            }
            case 1 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_1_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_1_2);
            }
            case 2 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_2_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_2_2);
                if (dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 3 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_3_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 4 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_4_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 5 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_5_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 6 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_6_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_6_2);
            }
            case 7 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_7_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_7_2);
            }
            case 8 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_8_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_8_2);
            }
            case 9 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_9_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_9_2);
            }
            case 10 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_10_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_10_2);
            }
            case 11 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_11_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_11_2);
            }
            case 12 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_12_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_12_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                } else {
                    defaultColorIndices[1] = false;
                }
            }
            case 13 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_13_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (dayMode) {
                    defaultColorIndices[1] = false;
                } else {
                    defaultColorIndices[0] = false;
                }
            }
            case 14 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_14_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 15 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_15_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 16 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_16_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 17 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_17_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 18 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_18_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 19 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_19_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 20 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_20_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 21 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_21_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 22 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_22_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 23 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_23_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 24 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_24_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 25 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_25_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 26 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_26_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 27 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_27_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 28 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_28_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_28_2);
            }
            case 29 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_29_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_29_2);
            }
            case 30 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_30_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                } else {
                    defaultColorIndices[1] = false;
                }
            }
            case 31 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_31_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                } else {
                    defaultColorIndices[0] = false;
                }
            }
            case 32 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_32_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 33 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_33_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 34 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_34_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                } else {
                    defaultColorIndices[0] = false;
                }
            }
            case 35 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_35_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                } else {
                    defaultColorIndices[1] = false;
                }
            }
            case 36 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_36_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 37 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_37_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 38 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_38_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 39 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_39_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 40 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_40_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 41 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_41_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 42 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_42_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_42_2);
            }
            case 43 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_43_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_43_2);
            }
            case 44 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_44_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 45 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_45_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 46 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_46_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 47 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_47_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 48 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_48_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 49 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_49_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 50 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_50_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_50_2);
            }
            case 51 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_51_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_51_2);
            }
            case 52 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_52_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 53 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_53_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 54 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_54_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                }
            }
            case 55 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_55_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                }
            }
            case 56 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_56_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 57 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_57_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                    defaultColorIndices[1] = false;
                }
            }
            case 58 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_58_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!dayMode) {
                    defaultColorIndices[0] = false;
                } else {
                    defaultColorIndices[1] = false;
                }
            }
            case 59 -> {
                dynamicColors[1] = getResources().getColor(R.color.theme_color_59_1);
                dynamicColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!dayMode) {
                    defaultColorIndices[1] = false;
                } else {
                    defaultColorIndices[0] = false;
                }
            }
        }

        // blackColor is for text, blackTint for the keyboard image and whiteTint for the day-mode
        // root background.
        int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackTint = ViewUtils.concreteColorStates(this, R.color.black);
        ColorStateList whiteTint = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, hence the O check; older
        // versions keep their default bar styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int flags = decorView.getSystemUiVisibility();
            int statusAndNavBarColor = 0;

            // Day mode sets both light-bar flags, giving dark icons on theme_white_0 bars; night
            // mode clears them over theme_black_1.
            if (dayMode) {
                //For Status bar white with Black font
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);
                //For Navigation bar light with dark buttons
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                decorView.setSystemUiVisibility(flags);
                statusAndNavBarColor = getResources().getColor(R.color.theme_white_0);//For both Status bar and Navigation bar

            } else {

                //For Status bar dark with light font
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);

                //For Navigation bar black with White buttons
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                decorView.setSystemUiVisibility(flags);
                statusAndNavBarColor = getResources().getColor(R.color.theme_black_1);//For both Status bar and Navigation bar

            }

            // Both bars receive the same colour through ScreenHelpers.colorSystemBars.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusAndNavBarColor, statusAndNavBarColor);
        }
        linearLayout_result.setBackgroundTintList(tintColors[1]);


        //Getting ids of keyboard buttons in order to change their colors
        Button[] keyboardButtons = {
                findViewById(R.id.keyboard_button_0),
                findViewById(R.id.keyboard_button_1),
                findViewById(R.id.keyboard_button_2),
                findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4),
                findViewById(R.id.keyboard_button_5),
                findViewById(R.id.keyboard_button_6),
                findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8),
                findViewById(R.id.keyboard_button_9),
                findViewById(R.id.keyboard_button_10),
                findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12),
                findViewById(R.id.keyboard_button_13),
                findViewById(R.id.keyboard_button_14),
                findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16),
                findViewById(R.id.keyboard_button_17),
                findViewById(R.id.keyboard_button_18)
        };

        //Top bar image buttons, tinted to match the theme
        ImageView[] topBarButtons = {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };
        //Image button on the keyboard
        ImageView[] topKeyboardImageViews = {
                findViewById(R.id.keyboard_image_0)
        };
        TextView title_non_text_1 = findViewById(R.id.title_non_text_0);
        TextView title_non_text_2 = findViewById(R.id.title_non_text_1);
        TextView title_non_text_3 = findViewById(R.id.title_non_text_2);
        title_non_text_1.setBackgroundTintList(tintColors[1]);
        title_non_text_2.setBackgroundTintList(tintColors[1]);
        title_non_text_3.setBackgroundTintList(tintColors[1]);
        // Day mode: keys 7, 8, 12, 13, 17 and 18 take the accent tint, with black text while
        // buttonStates[0] is true; key 3 takes the second accent, with black text while
        // buttonStates[1] is true; the rest get theme_white_1 and black text. tintColors[0] is set
        // only on this path.
        if (dayMode) {
            tintColors[0] = ViewUtils.concreteColorStates(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8|| i == 12|| i == 13|| i == 17 || i == 18 || i== 19) {
                    keyboardButtons[i].setBackgroundTintList(tintColors[1]);
                    if (defaultColorIndices[0]) {
                        keyboardButtons[i].setTextColor(blackColor);
                        title_non_text_1.setTextColor(blackColor);
                        title_non_text_2.setTextColor(blackColor);
                        title_non_text_3.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(tintColors[2]);
                    if (defaultColorIndices[1]) {
                        keyboardButtons[i].setTextColor(blackColor);//For Day
                    }
                } else {
                    keyboardButtons[i].setTextColor(blackColor);
                    keyboardButtons[i].setBackgroundTintList(tintColors[0]);

                }

            }
            topKeyboardImageViews[0].setBackgroundTintList(tintColors[2]);
            if (defaultColorIndices[1]) {
                topKeyboardImageViews[0].setImageTintList(blackTint);
            }

            rootLayout.setBackgroundTintList(whiteTint);
            all_number_button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            for (int i = 0; i < 3; i++) {
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Night mode handles only the accent keys and inverts the flag tests, so black text
            // appears when a flag is false; the remaining keys keep the layout's night styling.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8|| i == 12|| i == 13|| i == 17 || i == 18 || i==19) {
                    keyboardButtons[i].setBackgroundTintList(tintColors[1]);
                    if (!defaultColorIndices[0]) {//For Night
                        keyboardButtons[i].setTextColor(blackColor);
                        title_non_text_1.setTextColor(blackColor);
                        title_non_text_2.setTextColor(blackColor);
                        title_non_text_3.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(tintColors[2]);
                    if (!defaultColorIndices[1]) {//For Night
                        keyboardButtons[i].setTextColor(blackColor);//For Night
                    }
                }
            }
            topKeyboardImageViews[0].setBackgroundTintList(tintColors[2]);
            if (!(defaultColorIndices[1])) {//For Night
                topKeyboardImageViews[0].setImageTintList(blackTint);

            }

        }

        // Day mode styles all sixteen spinners and the ratio fields, turns every result text black
        // and gives results 17 to 28 a theme_white_1 background.
        if (dayMode) {
            area_image_view.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            for(int i=0;i< spinners1.length;i++) {
                spinners1[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinners1[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }

            for(int i=0;i<spinners.length;i++) {
                spinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }

            for(int i=0;i<resultTexts.length;i++) {
                resultTexts[i].setTextColor(getResources().getColor(R.color.black));
                if (i > 16) {
                    resultTexts[i].setBackgroundResource(R.color.theme_white_1);
                }
            }
            for(int i=0;i<EditTexts.length;i++) {
                EditTexts[i].setTextColor(getResources().getColor(R.color.black));
                EditTexts[i].setBackgroundResource(R.color.theme_white_1);
                EditTexts[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }
        }

        // Load the press-scaling settings
        scaleFactor = preferences.getFloat("scale_down_value_st", 0.9f); // Default value is 0.9
        animationDelay = preferences.getInt("scale_animation_speed_st", 50); // Default value is 50


        // Attach the press-scaling touch listeners
        for (int i = 0; i < 19; i++) {
            Button button = keyboardButtons[i];
            ButtonTouchListener button_listener = new ButtonTouchListener(this, 0);
            button.setOnTouchListener(button_listener);
        }

        topKeyboardImageViews[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        for (int i = 0; i < 3; i++) {
            ImageView button = topBarButtons[i];
            button.setOnTouchListener(new ButtonTouchListener(this, 2));
        }
    }

    public float initialHeight;
    public SharedPreferences prefs;
    public TableLayout keyinputlayer;
    public TableRow resultlayer;
    public boolean buttonsound = false;
    public boolean buttonvibration = false;
    public boolean autoupdate = true;
    public final EditText[] inputs = inputFields;
    public final TextView[] textViews = resultViews;
    /**
     * False until set_image_size first records image_tbr's height, so the base height is measured
     * only once.
     */
    public boolean CanChangesize = false;
    /**
     * Step of the set_image_size cycle, starting at 1 for the original height.
     */
    public int sizeState = 1;
    public Double convToVal = 0.0;
    public Double index02val = 0.0;
    public Double index2val9 = 0.0;
    public Double index2prekeyval9 = 0.0;
    public Double index2val7 = 0.0;
    public Double index2prekeyval7 = 0.0;
    public int ActivityToLoad = 0;
    public final ColorStateList[] colorStateList = tintColors;
    public final boolean[] buttonremebertag = buttonStates;
    public int currentMode = 0;
    public int currentIndex = 0;
    public int animDuration = 50;
    public float animScale = 0.85f;

    /**
     * On API 28 and below, checks WRITE_EXTERNAL_STORAGE and requests it with code 100 when
     * missing; isInitialized stays false until onRequestPermissionsResult sets it from the answer.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                isInitialized = false;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                isInitialized = true;
            }
        } else {
            // From API 29 on, no storage permission is needed
            isInitialized = true;
        }
    }

    /**
     * No action: the selection arrays keep their last values.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Opens the URI from R.string.devloperpage with ACTION_VIEW and finishes this activity.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    /**
     * Cycles the image row height: state 1 goes to 1.4×, 2 to 2×, 3 to 0.8× and 0 back to the
     * original, so 300 px becomes 420, 600, 240 and 300 again. The original is measured on the
     * first call only, and fresh TableRow params replace the row's existing ones.
     */
    public void set_image_size(View v) {
        playClickFeedback();
        if (!CanChangesize) {
            initialHeight = image_tbr.getHeight();
            CanChangesize = true;
        }
        float setHeight = initialHeight;

        android.widget.TableRow.LayoutParams params5 = new TableRow.LayoutParams();
        // Cycle through the result row heights: 1.4x, 2x, 0.8x, original
        if (sizeState == 1) {
            sizeState = 2;
            setHeight = initialHeight * 1.4f;
        } else if (sizeState == 2) {
            sizeState = 3;
            setHeight = initialHeight * 2f;
        } else if (sizeState == 3) {
            sizeState = 0;
            setHeight = initialHeight * 0.8f;
        } else if (sizeState == 0) {
            sizeState = 1;
            setHeight = initialHeight;
        }
        params5.height = Math.round(setHeight);
        image_tbr.setLayoutParams(params5);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows the keypad again after equal_button or keyboarddownbutton_push hid it.
     */
    public void keyupdownbutton_push(View v) {
        playClickFeedback();
        all_number_button.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View v) {
        playClickFeedback();
        all_number_button.setVisibility(View.GONE);
    }

    /**
     * Clears every dimension field, ratio fields 3 to 8 and results 17 to 25; ratio parts 0 to 2
     * stay, since the grade spinner controls them.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        for (int i = 0; i < inputs.length; i++) {
            inputs[i].setText("");
        }
        for (int i = 3; i < editTexts.length; i++) {
            editTexts[i].setText("");
        }
        for (int i = 17; i < textViews.length; i++) {
            if (i < 26) {
                textViews[i].setText("");
            }
        }
    }

    /**
     * Each key handler here passes its string resource to insertText, which plays the feedback and
     * writes at the cursor. Operator keys insert symbols that equal_button later evaluates after
     * mapping ÷ and × to / and *.
     */
    public void zerobutton_push(View v) {
        insertText(getResources().getString(R.string.zeroText));
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
    }

    public void doublezerobutton_push(View v) {
        insertText(getResources().getString(R.string.doublezerotext));
    }

    public void dividebutton_push(View v) {
        insertText(getResources().getString(R.string.divideText));
    }

    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
    }

    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
    }

    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
    }

    /**
     * Plays only the click feedback.
     */
    public void seconddiscount_button(View v) {
        playClickFeedback();
    }

    /**
     * Purchased users return to MainActivity at once. Others see the interstitial if one is
     * loaded, and this method then returns without starting an activity or finishing; with no ad
     * loaded it goes to MainActivity and finishes.
     */
    public void back_button(View v) {
        playClickFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        Intent intent;
        boolean alreadypurchased_st = prefs.getBoolean("alreadypurchased_st", false);
        if (alreadypurchased_st) {
            intent = new Intent(this, MainActivity.class);
        } else if (showInterstitialAd()) {
            return;
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);
        finish();
    }


    /**
     * When sound is on, a new MediaPlayer plays the click on each press, and ShareScreenshotTask
     * tagged 3 receives it 200 ms later on the main thread. FLAG_IGNORE_GLOBAL_SETTING makes the
     * vibration fire regardless of the system haptic setting.
     */
    public final void playClickFeedback() {

        if (buttonSoundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop(); // Hentikan suara yang sedang diputar
                mediaPlayer.release(); // Lepaskan sumber daya MediaPlayer
                // Muat ulang MediaPlayer untuk siap diputar lagi dari awal
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            mediaPlayer.start(); // Mulai pemutaran ulang dari awal
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, mediaPlayer, 3), 200);
        }
        if (buttonVibrationEnabled) {
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }


    }

    /**
     * Regroups every number inside an expression. Old separators are stripped, the text is split
     * where digits or points meet other characters, and each numeric run goes through
     * insertSeparators: with a comma separator and grouping by threes, "1234+56" splits into
     * "1234", "+" and "56" and comes back as "1,234+56".
     */
    public final String convertNumbers(String sc) {
        if (autoUpdate) {
            // Stripping first makes regrouping repeatable: "1,234" and "1234" both come back as
            // "1,234".
            sc = sc.replace(commaSeparator, "");
            // Split the expression into runs of number characters and runs of other characters
            String[] a = sc.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            sc = "";
            int length = a.length;
            StringBuilder newExpression = new StringBuilder(sc);

            for (int i = 0; i < a.length; i++) {
                String number = "";
                // Numeric runs include points, so "1234.56" stays one run and only its integer
                // part receives separators; a run whose integer part exceeds insertSeparators'
                // length limit becomes empty.
                if (a[i].matches("[0-9.]+")) {
                    number += insertSeparators(a[i]);
                } else if (a[i].matches("[0-9]+") && !a[i].contains(".")) {
                    number = insertSeparators(a[i]);
                } else {
                    number = a[i];
                }
                newExpression.append(number);
                sc = newExpression.toString();
            }
        }
        // When autoupdate is off, the input is returned unchanged.
        // A lone point becomes "0." as it does with separators on, so no parse sees ".".
        return sc.equals(".") ? "0." : sc;
    }

    /**
     * Neither the request code nor the permission name is checked: the first grant result alone
     * sets isInitialized, and an empty result array sets it false.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            isInitialized = true;
        } else {
            isInitialized = false;
        }
    }
}
