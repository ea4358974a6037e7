package com.nordanex.smartcalculatorallinonecalculator;

import util.TextJoiner;
import app.listeners.ButtonTouchListener;
import app.listeners.DelayedAdTask;
import com.google.android.gms.ads.AdSize;
import app.listeners.BackPressCallback;
import app.base.ClickDispatcher;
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

import app.util.ExportUtils;
import util.MathUtils;
import android.annotation.SuppressLint;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.os.Build;
import android.view.Window;
import android.widget.Button;
import com.google.android.gms.internal.ads.ScreenHelpers;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import expression.ExpressionEvaluator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.MobileAds;
import app.listeners.ScrollToBottomTask2;
import app.listeners.RccFieldTouchListener;
import app.listeners.TipClickListener;
import app.listeners.NoOpCallback;
import java.text.DecimalFormat;
import app.listeners.RccDialogClickListener;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;
import androidx.core.app.ActivityCompat;
import app.listeners.ShareScreenshotTask;

/**
 * Engineer Rcc activity.
 *
 * Fills result[14] to result[20] from the text in input, output and base, scaled by the unit[]
 * selections. The item-selected callback arrives through AdapterView.OnItemSelectedListener.
 *
 * Screen that works out length, volume, weight and price for four bar sets and writes the results
 * into resultViews[14] to [20].
 *
 * Screen for reinforcement bar sets: reads the filled string fields, writes per-set results into
 * m_txt_ans[17..19] and totals into m_txt_ans[14..16], and uses itself as the item-selected
 * listener.
 *
 * Works out lengths, volumes and weights for three groups and writes them to resultViews[14]
 * through [19]. Nothing is stored in those views until refreshResults runs.
 *
 * Screen that works out bar lengths, volumes and weights from text fields and spinner choices.
 * recalculate() reads only the string arrays and spinner indices, and writes its results into
 * allTextViews.
 *
 * This screen reads string inputs, rescales them by the selected units and fills resultViews[14]
 * to [20] with lengths, unit figures and weights for rear, side and center legs and the jaali.
 *
 * Activity that also receives spinner selections. getResult reads its state from the fields below
 * and writes results to textViews[14] through textViews[20].
 *
 * Screen that computes four groups of bars (three straight, one closed) and writes per-group
 * results into t[17]..t[20] and the totals into t[14]..t[16].
 *
 * Screen that reads bar and stirrup inputs and writes computed lengths, weights and counts into
 * its result views.
 *
 * Screen that derives lengths, weights, a volume and a cost for four groups from the entered
 * dimensions. All state lives in positional arrays, so indices carry the meaning rather than
 * names.
 *
 * Computes column and beam results plus total volume, weight and price from the text inputs in b1,
 * s11 and bh, and writes them into textViews.
 *
 * Unit choices are read from unitState, indexed by selector. Index 1 is the input length unit, 3
 * the average-weight unit, 4 the volume unit, 5 the total-mass unit and 6 the per-row output unit.
 *
 * Screen that fills tx[14..21] from the values in converValues, firstResultValues and
 * secondResultValues, using the unit choices held in unitModes.
 *
 * Reinforcement calculator screen. recalculate2 reads the unit codes and string buffers below and
 * writes its totals into the result views.
 *
 * Activity that works out reinforcement for four bar groups (main, distribution, stirrups and two
 * tie sets) and the combined volume, weight and cost, and writes them into resultViews.
 *
 * Activity that also receives spinner selections. The screen's state lives in parallel fixed-size
 * arrays addressed by slot number, so the slot indexes used in updateResults11 must match how the
 * arrays are filled.
 *
 * Screen whose colours are set up by applyThemeColors from the chosen theme index and the
 * darkTheme2 mode. It also registers as an AdapterView.OnItemSelectedListener.
 *
 * Calculator screen for RCC quantities. selectedPosition, set through the spinner listener, picks
 * which calculation equal_button runs on the three input groups.
 *
 * This is the RCC calculator screen. It builds its inputs, unit spinners, ads and first-run tips
 * in onCreate and receives selection events from the four unit spinners.
 *
 * Activity whose twelve spinners each pick one mode; when isLocked is set, every selection saves
 * all twelve, refreshes the unit labels and rewrites the default hint.
 *
 * This screen turns the entered parameters into material quantities, each shown in the unit
 * selected for its row. It also acts as the spinner selection listener.
 *
 * Activity that sets up the input screen for one of 27 calculation types, chosen by index in
 * selectedPosition. It implements AdapterView.OnItemSelectedListener, so it can receive item
 * selections from an AdapterView.
 *
 * Screen with several groups of numeric input fields, a custom on-screen keypad in tableLayout,
 * and result views that are blanked whenever an input changes.
 */
public class Engineer_rcc extends BaseActivity implements AdapterView.OnItemSelectedListener {


    public static final int DEFAULT_FLAG;

    public float dimAlpha=0.85f;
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
    /**
     * Receives a different drawable for each type in updateInputsForType.
     */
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
    /**
     * Value 1 selects plain groups of three in groupDigits; any other value, including this
     * default, selects the first-three-then-pairs grouping.
     */
    public int groupingStyle = 2;
    public boolean autoUpdate = true;
    public boolean darkTheme2 = true;
    // User Selection
    /**
     * recalculate2 reads subtractDia[selectedPosition - 2], so this must be at least 2 before that
     * call; the default 0 would throw ArrayIndexOutOfBoundsException.
     *
     * The value is subtracted by 2 to index sizeFactors, so it must be at least 2 before
     * updateResults9 runs.
     *
     * Index of the current calculation type. It starts at 0, the first case in
     * updateInputsForType, and must stay within decimalPlaces, digitCounts and the 0 to 26 range
     * the switch handles.
     */
    public int selectedPosition = 0;
    public int searchablePosition = 0;

    public final TextView[] titleViews = new TextView[7];
    public final TextView[] labelViews = new TextView[19];
    public final TextView[] headerViews = new TextView[6];
    // Result fields
    /**
     * Only slots 14 to 18 are written here. Each must hold a view before calculateResults runs,
     * since setText is called on it directly.
     *
     * Only slots 14 to 20 are written by updateResults3. They must be bound to views before it
     * runs.
     *
     * Only slots 14 to 20 are written here, and each must be bound before updateDisplay runs.
     *
     * Only indices 14 to 19 are written by updateDisplays. The array starts as nulls, so those
     * entries must hold views before it runs.
     *
     * All slots start null. Indices 14 to 20 must be bound to views before updateResults6 runs, or
     * setText throws NullPointerException.
     *
     * Has 39 slots; updateResults7 writes only indices 14 to 20.
     *
     * These calculations write only slots 14 to 18.
     *
     * All 39 slots start null. They must be assigned before updateResults8 runs, since it calls
     * setText on entries 15 to 20 and passes entry 14 on.
     *
     * This method writes indices 14 to 21. Rows 17 to 21 hold one group each, 14 the volume, 15
     * the weight and 16 the cost. Every one of them must be set before the method runs.
     *
     * 39 slots, all null until assigned. updateResults11 calls setText on slots 15 to 20 and
     * passes slot 14 on, so those must be set before it runs.
     *
     * All entries start null. Entries 14 to 27 must be assigned before the clear button runs,
     * since it calls setText on each of them.
     *
     * resultViews has 39 slots and cellsColumnD has 13; the clear loops only touch resultViews
     * 14..27 and cellsColumnD 6..11.
     */
    public final TextView[] resultViews = new TextView[39];
    public final TextView[] unitLabelViews = new TextView[13];
    public final EditText[] topInputs = new EditText[4];
    /**
     * Its length of 10 sets the bound of the conversion loop in updateDisplays.
     *
     * The rescale loops take their bound from this array's length, not from convertedValues.
     *
     * Its length of 10 bounds the conversion loop in updateResults8, not the length of
     * convertedValues.
     *
     * All ten slots are needed: type 1 sets hints on inputFields[0] through [9].
     */
    public final EditText[] inputFields = new EditText[10];
    /**
     * Only extraInputs[7], the last slot, is touched by updateInputsForType, and only for types 2
     * to 26.
     */
    public final EditText[] extraInputs = new EditText[8];
    /**
     * Four rows whose visibility is driven by decimalPlaces in updateInputsForType.
     */
    public final TableRow[] inputRows = new TableRow[4];
    /**
     * Ten rows whose visibility is driven by digitCounts in updateInputsForType.
     */
    public final TableRow[] resultRows = new TableRow[10];
    public final TableRow[] extraRows = new TableRow[14];
    public final Spinner[] unitSpinners = new Spinner[12];
    // Selected unit mode per spinner
    /**
     * Index 1 is the input length unit, 3 the rate unit, 4 the volume unit, 5 the total weight
     * unit, and 6 the per-group display mode.
     *
     * calculateResults reads indexes 1, 3, 4, 5 and 6. The starting modes pick the branches used
     * when no selection has changed them.
     *
     * Slot 1 selects the length unit and slot 6 selects what rows 17–20 show. Slots 3, 4 and 5
     * select the cost, volume and weight units.
     *
     * This method reads index 1 for the input length unit, 3 for the price unit, 4 for the volume
     * unit, 5 for the weight unit and 6 for the per-set display mode.
     *
     * Holds one selected mode per slot. refreshResults reads slots 1, 3, 4, 5 and 6.
     *
     * Index 1 selects the input-length unit, 3 to 6 the output units, and 6 the display mode
     * shared by resultViews[17] to [20].
     *
     * At start, mode 1 (index 1) is 0, so lengths are left as entered. Index 6 is 3, which scales
     * results 17 to 20 by 0.001. Index 4 is 2, which scales the total by 1e-09, and index 5 is 1,
     * which scales the coefficient by 0.001.
     *
     * updateResults6 reads position 1 as the input length unit, 3 as the rate unit, 4 as the
     * volume unit, 5 as the weight unit and 6 as the per-row output mode.
     *
     * Indices used in updateResults7: 1 is the input length unit, 3 the cost unit, 4 the volume
     * unit, 5 the weight unit and 6 the per-row display mode.
     *
     * Defaults of the slots read here: [1] 0, so inputs are not rescaled; [3] 0; [4] 2; [5] 1; [6]
     * 3.
     *
     * Each slot is a mode read by updateResults8. [1] picks the input factor, [3] the factor for
     * parameterValues[6], [4] the volume factor, [5] the weight factor, and [6] what resultViews
     * 17 to 20 show.
     *
     * Read by computeResults3 at [1] (input length unit), [3] (tx[16] factor), [4] (tx[14] scale),
     * [5] (tx[15] scale) and [6] (tx[17..21] mode).
     *
     * Only indices 1, 3, 4, 5 and 6 are read here. [1] is the input-length mode, [3] the rate
     * mode, [4] the volume mode, [5] the weight mode and [6] the per-group display mode.
     *
     * Default mode per slot. updateResults11 reads slot 1 for the input unit and slots 3, 4, 5 and
     * 6 for the output choices. Slot 1 starts at 0, so inputs are not rescaled until it changes.
     *
     * One selected unit index per slot. equal_button reads slot 0 for inputValues, 1 for case 0
     * sizes, 3 for the bag unit, 4 for volume, 5 for total weight and 6 for the per-direction
     * results.
     *
     * There is one default unit index per slot, 12 in all, though only spinners 0 to 3 are bound
     * in onCreate.
     *
     * These are the starting unit mode codes. updateOutputs reads indices 2 and 7 to 11.
     */
    public final int[] unitModes = {2, 0, 2, 0, 2, 1, 3, 2, 2, 0, 0, 0};
    /**
     * Every entry starts as "", and Double.parseDouble throws NumberFormatException on "", so
     * inputValues[0..2] must hold numbers before update() is called.
     *
     * Indices 0 to 2 are parsed as numbers in updateDisplays, so they must not stay empty when it
     * runs.
     *
     * updateResults8 parses entries 0 to 2 with Double.parseDouble, so the empty defaults must be
     * replaced first.
     *
     * Only entries 0, 1 and 2 are read here, and each is parsed directly with Double.parseDouble.
     *
     * Slots 0, 1 and 2 are parsed as numbers in updateResults11, so the empty defaults must be
     * replaced before it is called.
     *
     * Parsed strings parallel to inputFields; equal_button fills only the first four slots.
     */
    public final String[] inputValues = {"", "", "", "", ""};
    /**
     * After recalculateResults converts them, entries 0 to 3 are bar diameters, 4 to 7 are the
     * divisors for the bar counts, and 8 and 9 are terms of the length formula.
     *
     * updateResults8 reads these as numbers and rewrites entries 0 and 2 to 9 in place.
     *
     * Parsed strings parallel to inputFields2; only the first ten slots are filled.
     */
    public final String[] convertedValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Entry 6 is the rate, and entry 7 multiplies each bar count.
     *
     * Only indices 6 and 7 are read in updateDisplays. Index 7 is the first argument of every
     * roundedProduct call, and index 6 is the rate for output 16.
     *
     * updateResults8 reads only entries 6 and 7.
     *
     * Entry 7 is passed to every barCount call and entry 6 is the price used for the cost.
     *
     * Parsed strings parallel to extraInputs; only the first eight slots are filled.
     *
     * Slots start empty. Indices 0, 1, 2, 4 and 5 go through Double.parseDouble in
     * updateOutputs, which throws NumberFormatException unless each holds a number.
     */
    public final String[] parameterValues = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public String commaSeparator = "";
    public boolean isLocked = false;
    public int colorIndex = 1;
    public boolean isInitialized = false;

    /**
     * Indexed by selectedPosition; the switch in onItemSelected treats these as millimetres (case
     * 0 shows them unchanged).
     */
    public final Double[] defaultValues = {
            50.0,50.0,40.0,40.0,
            40.0,40.0,40.0,40.0,40.0,40.0,40.0, 40.0, 40.0,40.0,
            25.0,25.0,25.0,25.0,25.0,25.0,25.0,25.0,25.0,25.0,25.0, 25.0, 25.0
    };

    /**
     * Being final, this and the next two arrays are each assigned exactly once when the object is
     * constructed. decimalPlaces and digitCounts need one entry per type index, and
     * updateInputsForType reads each entry as a row count.
     */
    public final int[] decimalPlaces = {

            3,3,3,3,3,3,3,3,3,3,2,4,4,4,3,3,3,3,3,3,3,3,3,3,3,3,3
    };

    public final int[] digitCounts = {
            6,10,7,7,8,9,8,9,9,8,6,8,8,8,7,7,7,8,9,9,9,9,9,8,6,6,6
    };
    public final int[] displayModes = {
            5,7,6,6,7,8,7,8,8,7,5,7,7,7,6,6,6,7,7,7,7,7,7,7,5,5,5};

    /**
     * Indexed by selectedPosition; each entry names the inputFields2 slot whose hint serves as its
     * default.
     *
     * Maps selectedPosition to the index in inputFields whose hint shows the default value, so
     * each entry must be below 10.
     */
    public final int[] hintIndexes = {
            5,8,5,5,6,7,6,7,7,6,4,6,6,6,5,5,5,6,7,7,7,7,7,6,4,4, 4
    };

    /**
     * Each hint repeats the scaleFactors value at the same index. Index 8 pairs 99999 with an
     * empty hint, so keep both arrays aligned when editing.
     *
     * Indexed by selectedPosition minus two, so element 0 belongs to type 2.
     */
    public final String[] barCountHints = {
            "D1 + D2 = 4",
            "D1 + D2 = 6",
            "D1 + D2 = 8",
            "D1 + D2 = 10",
            "D1 + D2 = 10",
            "D1 + D2 = 12",
            "D1 + D2 = 14",
            "D1 + D2 = 8",
            "",
            "D1 + D2 = 12",
            "D1 + D2 = 16",
            "D1 + D2 = 20"
    };
    public final int[] extraModes = unitModes;

    /**
     * Indexed by selectedPosition - 2, so its length limits which selections are valid.
     *
     * Indexed with selectedPosition − 2, so entry 0 belongs to spinner position 2.
     *
     * Per-position bar count limit for positions 2 to 13, so at least twelve entries are read.
     */
    public final int[] scaleFactors = {
            4,6,8,10,10,12,14,8,99999,12,16,20
    };
    public final Double[] secondaryValues = {
            2.0, 3.0, 3.0, 2.0,2.0,
            2.0, 2.0, 3.0, 3.0, 4.0
    };
    public final Double[] tertiaryValues = {
            0.0, 0.0, 0.0,2.0,1.0,
            2.0, 2.0, 2.0, 4.0, 0.0
    };

    /**
     * Holds the combined volume of all sets in mm³ from the last call, before any unit conversion.
     *
     * Stays null until update() has run once.
     *
     * totalResult stays null until updateDisplay has run once.
     *
     * Null until the first updateResults6 call, after which it holds the unscaled total volume.
     *
     * This is written only by updateResults9, and it holds the unconverted total volume.
     *
     * Null until updateResults11 first assigns it.
     *
     * Reset to 0.0 on every equals press. In case 0 it holds the volume difference before unit
     * conversion.
     */
    public Double totalResult = 0.0;
    public boolean darkTheme = false;
    public int cursorPosition = 0;
    // Theme, tint, and color state.
    /**
     * Slot 0 holds theme_white_1 in the dark-theme mode. Slots 1 and 2 hold the primary and
     * secondary tints chosen by colorIndex.
     */
    public final ColorStateList[] themeTints = new ColorStateList[3];
    public final int[] backgroundColors = new int[3];
    public final boolean[] enabledStates = {true, true};
    public int focusedIndex = 0;
    public int selectionIndex = 1;
    /**
     * Both animation values are loaded from prefs at the end of applyThemeColors.
     */
    public int animationDuration = 50;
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
            // The banner stays hidden but keeps its layout space.
            activity.activeInputSpinner.setVisibility(View.INVISIBLE);
            activity.activeInputSpinner.loadAd(adRequest);
            activity.activeInputSpinner.setAdListener(new RccAdCallback(activity, 1));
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
        this.totalResult = ViewUtils.add(volume4, volume2 + volumeSum);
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
        Double totalWeight = ViewUtils.add(weight4, weight2 + weightSum);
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


    /**
     * Computes the results from the stored strings and writes them to resultViews 14 to 18. The
     * parse calls throw NumberFormatException on an empty or non-numeric entry, so the inputs must
     * be filled first.
     */
    public final void calculateResults() {
        // bring every length input except index 1 into the common length unit
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 is skipped here and later read as given. Only indexes below
            // inputFields.length (10) are converted, so entries 10 and 11 keep their unit.
            if (i != 1) {
                // Every entry is rescaled in place by the single mode in unitModes[1]. Mode 0 and
                // any mode outside 1-5 leave the value as is. Example: mode 2 turns "5" into 5 /
                // 0.001 = 5000.
                switch (unitModes[1]) {
                    case 0:
                        convertedValues[i] = convertedValues[i];
                        break;
                    case 1:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1);
                        break;
                    case 2:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001);
                        break;
                    case 3:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787);
                        break;
                    case 4:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399);
                        break;
                    case 5:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133);
                        break;
                }
            }
        }

        double stepDia = Double.parseDouble(convertedValues[1]);
        Double shellArea = ViewUtils.roundedProduct(parameterValues[7],stepDia);

        double tVal = Double.parseDouble(inputValues[1]);
        double b2i = Double.parseDouble(convertedValues[5]);
        // tVal is added to the parsed convertedValues[5] before the helper call, so that entry
        // counts twice in b2.
        b2i += tVal;
        Double b2;
        b2 = CalcHelpers.addAsDouble((convertedValues[5]), b2i);


        Double frontVertical = CalcHelpers.multiplyBoxedDoubles(b2, shellArea);

        Double stepHeight = CalcHelpers.divideToDouble(convertedValues[0],2);
        // stepHeight squared times pi is the area of a circle with diameter convertedValues[0].
        // Example: 10 gives 5 * 3.1416 * 5 = 78.54.
        Double spiralSurface = CalcHelpers.multiplyBoxedDoubles(frontVertical, stepHeight*3.141592653*stepHeight);
        Double stepWeight = CalcHelpers.multiplyBoxedDoubles(spiralSurface, 0.00785);

        // modes 1-6 are length units, 8-12 weight units, 13 and above the plain count
        switch (unitModes[6]) {

            // Modes 0, 7 and negative values match no case and skip the default write, so
            // resultViews[17] keeps its old text.
            case 1:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(b2))));
                break;
            case 2:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.1,this)));
                break;
            case 3:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.001,this)));
                break;
            case 4:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.0393700787,this)));
                break;
            case 5:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.0032808399,this)));
                break;
            case 6:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(b2, 0.0010936133,this)));
                break;

            case 8:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(stepWeight))));
                break;
            case 9:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stepWeight, 0.001,this)));
                break;
            case 10:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stepWeight, 0.000001,this)));
                break;
            case 11:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stepWeight, 0.0352739619,this)));
                break;
            case 12:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stepWeight, 0.00220462262,this)));
                break;

            default:
                if (unitModes[6] >= 13) {
                    // This branch shows shellArea without the formatNumber step that the other
                    // cases apply.
                    resultViews[17].setText(formatNumbers((String.valueOf(shellArea))));
                }
                break;
        }

        double t2Val = Double.parseDouble(inputValues[1]);
        double b1i = ViewUtils.divideThenAdd(convertedValues[3], t2Val, 1.0);
        Double b1 = ViewUtils.roundedProduct(parameterValues[7], b1i);

        // This reads inputValues, not convertedValues, so the diameter is used without the length
        // conversion.
        Double diameterVal = Double.parseDouble(inputValues[0]);
        Double length2 = 2 * Double.parseDouble(convertedValues[4]);
        length2 = diameterVal - length2;

        Double totalLength;


        double circumf = length2 *3.1415926535;
        Double spiralLength =  CalcHelpers.multiplyStringAsDouble(convertedValues[2], 20.0) +circumf;



        totalLength = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6.0), spiralLength);

        Double areaNv = CalcHelpers.multiplyBoxedDoubles(totalLength, b1);

        Double radiusB = CalcHelpers.divideToDouble(convertedValues[2],2.0);

        // Same circle-area pattern on convertedValues[2]. Example: 12 gives 6 * 3.1416 * 6 =
        // 113.1.
        Double weight = CalcHelpers.multiplyBoxedDoubles(areaNv, radiusB*3.141592653*radiusB);
        Double weight1 = CalcHelpers.multiplyBoxedDoubles(weight, 0.00785);

        // Mode 0, mode 7 and negative modes again leave resultViews[18] untouched.
        switch (unitModes[6]) {

            case 1:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(totalLength))));
                break;
            case 2:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.1,this)));
                break;
            case 3:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.001,this)));
                break;
            case 4:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.0393700787,this)));
                break;
            case 5:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.0032808399,this)));
                break;
            case 6:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(totalLength, 0.0010936133,this)));
                break;

            case 8:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(weight1))));
                break;
            case 9:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight1, 0.001,this)));
                break;
            case 10:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight1, .000001,this)));
                break;
            case 11:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight1, 0.0352739619,this)));
                break;
            case 12:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight1, 0.00220462262,this)));
                break;

            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers((String.valueOf(b1))));
                }
                break;
        }

        totalResult = ExportUtils.add(weight, spiralSurface);

        // volume in the selected volume unit
        Double tempWeight1 = 0.0;
        // A mode outside 0-6 leaves tempWeight1 at 0.0. Example: mode 1 scales 2000 to 2.0.
        switch (unitModes[4]) {
            case 0:
                tempWeight1 = totalResult;
                break;
            case 1:
                tempWeight1 = totalResult * 1.0E-3;
                break;
            case 2:
                tempWeight1 = totalResult * 1.0E-9;
                break;
            case 3:
                tempWeight1 = totalResult * 6.10237441E-5;
                break;
            case 4:
                tempWeight1 = totalResult * 3.53146667E-8;
                break;
            case 5:
                tempWeight1 = totalResult * 1.30795062E-9;
                break;
            case 6:
                tempWeight1 = totalResult * 3.53146667E-10;
                break;
        }

        Double opVolume = ViewUtils.setRccTextAndReturn(
                this,
                formatNumber(String.valueOf(tempWeight1)),
                resultViews[14],
                stepWeight
        );

        Double totalWeight2 = ExportUtils.add(weight1 , opVolume);

        String volumeString = "0";
        // A mode outside 0-4 writes nothing to resultViews[15], and volumeString stays "0".
        switch (unitModes[5]) {
            case 0:
                volumeString = formatNumber(String.valueOf(totalWeight2));

                resultViews[15].setText(formatNumbers(volumeString));
                break;
            case 1:
                volumeString = ViewUtils.formatProduct(totalWeight2,1.0e-3,this);

                resultViews[15].setText(formatNumbers(volumeString));
                break;
            case 2:
                volumeString = ViewUtils.formatProduct(totalWeight2,1.0e-6,this);

                resultViews[15].setText(formatNumbers(volumeString));
                break;
            case 3:
                volumeString = ViewUtils.formatProduct(totalWeight2,0.0352739619,this);

                resultViews[15].setText(formatNumbers(volumeString));
                break;
            case 4:
                volumeString = ViewUtils.formatProduct(totalWeight2,2.20462262e-3,this);

                resultViews[15].setText(formatNumbers(volumeString));
                break;
        }

        // price per weight unit, scaled to the selected weight unit
        Double parsedValue = 0.0;
        // A mode outside 0-2 leaves parsedValue at 0.0, so the product shown below uses a factor
        // of zero.
        switch (unitModes[3]) {
            case 0:
                parsedValue = Double.parseDouble(parameterValues[6]) * 1.0e-3;
                break;
            case 1:
                parsedValue = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                parsedValue = Double.parseDouble(parameterValues[6]) * 2.20462262e-3;
                break;
        }

        String tText = ViewUtils.formatProduct(totalWeight2,parsedValue,this);

        resultViews[16].setText(formatNumbers(tText));



        Double stepDepth = CalcHelpers.divideToDouble(inputValues[0]  , 2.0);
        // This is the area of a circle with diameter inputValues[0]. Example: 300 gives 150 *
        // 3.1416 * 150 = 70685.8.
        double shellAreaTotal = stepDepth * 3.141592653;
        double shellAreaTota12 = stepDepth * shellAreaTotal;
        ViewUtils.setScaledValue(
                (inputValues[1]),
                shellAreaTota12,
                this
        );
    }


    /**
     * All 39 slots start null; calculate writes result[14] to result[20], so those views must be
     * assigned before it runs.
     */
    public final TextView[] result = resultViews;
    public final EditText[] enter = { null, null, null, null, null, null, null, null, null, null };
    /**
     * unit[1] picks the length factor, unit[6] what result[17] to result[20] show, unit[4] the
     * volume factor, unit[5] the weight factor, and unit[3] the divisor source for result[16]. The
     * default unit[1] = 0 leaves lengths unscaled.
     */
    public final int[] unit = unitModes;
    /**
     * calculate reads spinnerScale[spinposition - 2], so spinposition must be at least 2 and below
     * spinnerScale.length + 2 first; with the starting value 0 the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public int spinposition = 0;
    /**
     * calculate parses input[0] to input[3] with Double.parseDouble, so the starting empty strings
     * throw NumberFormatException; they must hold numeric text first.
     */
    public final String[] input = inputValues;
    public final String[] output = convertedValues;
    public final String[] base = parameterValues;
    /**
     * ans0 is null until calculate first runs. After that it holds the total volume of the four
     * rows before the unit[4] conversion.
     */
    public Double ans0;

    // Indexed by spinposition - 2
    public final int[] spinnerScale = scaleFactors;

    /**
     * The steps run in a fixed order. Lengths in output are rescaled first, because every later
     * formula reads them. Then four rows each produce a length value, a volume and a weight. Their
     * totals go to result[14], result[15] and result[16].
     */
    public final void calculate() {
        // The loop stops at enter.length (10), not output.length (12), so output[10] and
        // output[11] are never rescaled.
        int i;

        // Scale every length except output[1] by the selected length unit
        for (i = 0; i < enter.length; i++) {
            if (i != 1) {
                // Cases 1 to 5 overwrite output[i] in place, so calling calculate again without
                // refreshing output applies the factor a second time. Case 0, or any value above
                // 5, leaves the text as it is.
                switch (unit[1]) {
                    case 0:
                        output[i] = output[i];
                        break;
                    case 1:
                        output[i] = CalcHelpers.divideAsString(output[i], 0.1);
                        break;
                    case 2:
                        output[i] = CalcHelpers.divideAsString(output[i], 0.001);
                        break;
                    case 3:
                        output[i] = CalcHelpers.divideAsString(output[i], 0.0393700787);
                        break;
                    case 4:
                        output[i] = CalcHelpers.divideAsString(output[i], 0.0032808399);
                        break;
                    case 5:
                        output[i] = CalcHelpers.divideAsString(output[i], 0.0010936133);
                        break;
                }
            }
        }

        // === Values shown in result[17] ===
        Double formula1 = ViewUtils.roundedProduct(base[7], Double.parseDouble(output[1]));
        Double formula2 = CalcHelpers.addAsDouble(output[7], Double.parseDouble(input[3]) + Double.parseDouble(output[7]));
        Double formula3 = CalcHelpers.multiplyBoxedDoubles(formula2, formula1);
        Double radius0 = CalcHelpers.divideToDouble(output[0], 2.0);
        double vacantRatios0 = radius0 * 3.141592653;
        // radius0 * vacantRatios0 equals radius0 × 3.141592653 × radius0. For radius0 = 5 that is
        // about 78.54, and formula3 is multiplied by it.
        Double vacantRatios2 = CalcHelpers.multiplyBoxedDoubles(formula3, radius0 * vacantRatios0);
        // The factor 0.00785 turns a row volume into the weight shown for unit[6] 8 to 12 and
        // summed at formula36. For example, a volume of 1000 gives 7.85.
        Double vacantRatios3 = CalcHelpers.multiplyBoxedDoubles(vacantRatios2, 0.00785);
        // unit[6] 1 to 6 shows the length value, 8 to 12 the weight, and 13 or more the
        // toFixedDouble value. A value of 0, 7 or below 0 leaves result[17] showing its old text.
        // The same mapping applies to result[18], result[19] and result[20].
        switch (unit[6]) {
            case 1:
                String toCm = String.valueOf(formula2);
                toCm = formatNumber(toCm);
                result[17].setText(formatNumbers(toCm));
                break;
            case 2:
                toCm = ViewUtils.formatProduct(formula2, 0.1, this);
                result[17].setText(formatNumbers(toCm));
                break;
            case 3:
                String toM = ViewUtils.formatProduct(formula2, 0.001, this);
                result[17].setText(formatNumbers(toM));
                break;
            case 4:
                String toIn = ViewUtils.formatProduct(formula2, 0.0393700787, this);
                result[17].setText(formatNumbers(toIn));
                break;
            case 5:
                String toFt = ViewUtils.formatProduct(formula2, 0.0032808399, this);
                result[17].setText(formatNumbers(toFt));
                break;
            case 6:
                String toYd = ViewUtils.formatProduct(formula2, 0.0010936133, this);
                result[17].setText(formatNumbers(toYd));
                break;
            case 8:
                String toML = String.valueOf(vacantRatios3);
                toML = formatNumber(toML);
                result[17].setText(formatNumbers(toML));
                break;
            case 9:
                toML = ViewUtils.formatProduct(vacantRatios3, 0.001, this);
                result[17].setText(formatNumbers(toML));
                break;
            case 10:
                String toCML = ViewUtils.formatProduct(vacantRatios3, 1.0E-006, this);
                result[17].setText(formatNumbers(toCML));
                break;
            case 11:
                String toOZ = ViewUtils.formatProduct(vacantRatios3, 0.0352739619, this);
                result[17].setText(formatNumbers(toOZ));
                break;
            case 12:
                String toUS = ViewUtils.formatProduct(vacantRatios3, 0.00220462262, this);
                result[17].setText(formatNumbers(toUS));
                break;
            default:
                if (unit[6] >= 13) {
                    result[17].setText(formatNumbers(String.valueOf(formula1)));
                }
                break;
        }

        // === Values shown in result[18]; output[1] is reduced by the spinner's value ===
        int spinnerIndex = (selectedPosition - 2);
        double plength = CalcHelpers.subtractStringFromDouble(output[1], spinnerScale[spinnerIndex]);
        Double pvalue = ViewUtils.roundedProduct(base[7], plength);
        Double padd = 0.0;
        // When pvalue is 0, padd keeps 0.0, and that 0.0 is also what unit[6] cases 1 to 6 show in
        // result[18].
        if (pvalue != 0) {
            padd = CalcHelpers.addAsDouble(output[7], Double.parseDouble(input[3]) + Double.parseDouble(output[7]));
        }
        Double pproduct = CalcHelpers.multiplyBoxedDoubles(padd, pvalue);
        Double pradius = CalcHelpers.divideToDouble(output[2], 2.0);
        // This is the same π·r² pattern as the first row. For a pradius of 5, the factor is about
        // 78.54.
        Double pvolume = CalcHelpers.multiplyBoxedDoubles(pproduct, pradius * 3.141592653 * pradius);
        Double pweight = CalcHelpers.multiplyBoxedDoubles(pvolume, 0.00785);
        switch (unit[6]) {
            case 1:
                String toCm = String.valueOf(padd);
                toCm = formatNumber(toCm);
                result[18].setText(formatNumbers(toCm));
                break;
            case 2:
                toCm = ViewUtils.formatProduct(padd, 0.1, this);
                result[18].setText(formatNumbers(toCm));
                break;
            case 3:
                String toM = ViewUtils.formatProduct(padd, 0.001, this);
                result[18].setText(formatNumbers(toM));
                break;
            case 4:
                String toIn = ViewUtils.formatProduct(padd, 0.0393700787, this);
                result[18].setText(formatNumbers(toIn));
                break;
            case 5:
                String toFt = ViewUtils.formatProduct(padd, 0.0032808399, this);
                result[18].setText(formatNumbers(toFt));
                break;
            case 6:
                String toYd = ViewUtils.formatProduct(padd, 0.0010936133, this);
                result[18].setText(formatNumbers(toYd));
                break;
            case 8:
                String toML = String.valueOf(pweight);
                toML = formatNumber(toML);
                result[18].setText(formatNumbers(toML));
                break;
            case 9:
                toML = ViewUtils.formatProduct(pweight, 0.001, this);
                result[18].setText(formatNumbers(toML));
                break;
            case 10:
                String toCML = ViewUtils.formatProduct(pweight, 1.0E-006, this);
                result[18].setText(formatNumbers(toCML));
                break;
            case 11:
                String toOZ = ViewUtils.formatProduct(pweight, 0.0352739619, this);
                result[18].setText(formatNumbers(toOZ));
                break;
            case 12:
                String toUS = ViewUtils.formatProduct(pweight, 0.00220462262, this);
                result[18].setText(formatNumbers(toUS));
                break;
            default:
                if (unit[6] >= 13) {
                    result[18].setText(formatNumbers(String.valueOf(pvalue)));
                }
                break;
        }

        // === Values shown in result[19], based on output[3] ===
        double formula5 = ViewUtils.divideThenAdd(output[5], Double.parseDouble(input[3]), 1.0);
        Double formula6 = ViewUtils.roundedProduct(base[7], formula5);
        double formula41 = Double.parseDouble(input[0]);
        Double formula4 = ViewUtils.subtractProduct(output[6], 2.0, formula41);
        double tempB4 = Double.parseDouble(input[2]);
        Double b4 = ViewUtils.subtractProduct(output[6], 2.0, tempB4);
        Double formula8 = ViewUtils.add(b4, b4 + (formula4 + formula4));
        Double formula25 = CalcHelpers.multiplyStringAsDouble(output[3], 20.0);
        Double formula30 = CalcHelpers.multiplyStringAsDouble(output[3], 6.0);
        Double formula31 = CalcHelpers.multiplyStringAsDouble(output[3], 6.0);
        Double formula40 = ViewUtils.subtractSum(formula31, formula30, formula25 + formula8);
        Double formula45 = CalcHelpers.multiplyBoxedDoubles(formula40, formula6);
        Double formula11 = CalcHelpers.divideToDouble(output[3], 2.0);
        double formula10 = formula11 * 3.141592653;
        // formula11 * formula10 is π·formula11², so this row's volume follows the same shape as
        // the first two.
        Double formula12 = CalcHelpers.multiplyBoxedDoubles(formula45, formula11 * formula10);
        Double formula17 = CalcHelpers.multiplyBoxedDoubles(formula12, 0.00785);
        switch (unit[6]) {
            case 1:
                String toCm = "";
                toCm = String.valueOf(formula40);
                toCm = formatNumber(toCm);
                result[19].setText(formatNumbers(toCm));
                break;
            case 2:
                toCm = ViewUtils.formatProduct(formula40, 0.1, this);
                result[19].setText(formatNumbers(toCm));
                break;
            case 3:
                String toM = "";
                toM = ViewUtils.formatProduct(formula40, 0.001, this);
                result[19].setText(formatNumbers(toM));
                break;
            case 4:
                String toIn = "";
                toIn = ViewUtils.formatProduct(formula40, 0.0393700787, this);
                result[19].setText(formatNumbers(toIn));
                break;
            case 5:
                String toFt = "";
                toFt = ViewUtils.formatProduct(formula40, 0.0032808399, this);
                result[19].setText(formatNumbers(toFt));
                break;
            case 6:
                String toYd = "";
                toYd = ViewUtils.formatProduct(formula40, 0.0010936133, this);
                result[19].setText(formatNumbers(toYd));
                break;
            case 8:
                String toML = "";
                toML = String.valueOf(formula17);
                toML = formatNumber(toML);
                result[19].setText(formatNumbers(toML));
                break;
            case 9:
                toML = "";
                toML = ViewUtils.formatProduct(formula17, 0.001, this);
                result[19].setText(formatNumbers(toML));
                break;
            case 10:
                String toCML = "";
                toCML = ViewUtils.formatProduct(formula17, 1.0E-006, this);
                result[19].setText(formatNumbers(toCML));
                break;
            case 11:
                String toOZ = "";
                toOZ = ViewUtils.formatProduct(formula17, 0.0352739619, this);
                result[19].setText(formatNumbers(toOZ));
                break;
            case 12:
                String toUS = "";
                toUS = ViewUtils.formatProduct(formula17, 0.00220462262, this);
                result[19].setText(formatNumbers(toUS));
                break;
            default:
                if (unit[6] >= 13) {
                    result[19].setText(formatNumbers(String.valueOf(formula6)));
                }
                break;
        }

        // === Values shown in result[20], based on output[4] ===
        double formula50 = ViewUtils.divideThenAdd(output[5], Double.parseDouble(input[3]), 1.0);
        Double formula51 = ViewUtils.roundedProduct(base[7], formula50);
        double tempA5 = Double.parseDouble(input[2]);
        Double a5 = ViewUtils.subtractProduct(output[6], 2.0, tempA5);
        double tempB5 = Double.parseDouble(input[1]);
        Double b5 = ViewUtils.subtractProduct(output[6], 2.0, tempB5);
        Double formula58 = ViewUtils.add(b5, b5 + (a5 + a5));
        Double formula55 = CalcHelpers.multiplyStringAsDouble(output[4], 20.0);
        Double formula60 = CalcHelpers.multiplyStringAsDouble(output[4], 6.0);
        Double formula61 = CalcHelpers.multiplyStringAsDouble(output[4], 6.0);
        Double formula70 = ViewUtils.subtractSum(formula61, formula60, formula55 + formula58);
        Double formula75 = CalcHelpers.multiplyBoxedDoubles(formula70, formula51);
        Double formula71 = CalcHelpers.divideToDouble(output[4], 2.0);
        double formula72 = formula71 * 3.141592653;
        Double formula73 = CalcHelpers.multiplyBoxedDoubles(formula75, formula71 * formula72);
        Double formula74 = CalcHelpers.multiplyBoxedDoubles(formula73, 0.00785);
        switch (unit[6]) {
            case 1:
                String toCm = "";
                toCm = String.valueOf(formula70);
                toCm = formatNumber(toCm);
                result[20].setText(formatNumbers(toCm));
                break;
            case 2:
                toCm = ViewUtils.formatProduct(formula70, 0.1, this);
                result[20].setText(formatNumbers(toCm));
                break;
            case 3:
                String toM = "";
                toM = ViewUtils.formatProduct(formula70, 0.001, this);
                result[20].setText(formatNumbers(toM));
                break;
            case 4:
                String toIn = "";
                toIn = ViewUtils.formatProduct(formula70, 0.0393700787, this);
                result[20].setText(formatNumbers(toIn));
                break;
            case 5:
                String toFt = "";
                toFt = ViewUtils.formatProduct(formula70, 0.0032808399, this);
                result[20].setText(formatNumbers(toFt));
                break;
            case 6:
                String toYd = "";
                toYd = ViewUtils.formatProduct(formula70, 0.0010936133, this);
                result[20].setText(formatNumbers(toYd));
                break;
            case 8:
                String toML = "";
                toML = String.valueOf(formula74);
                toML = formatNumber(toML);
                result[20].setText(formatNumbers(toML));
                break;
            case 9:
                toML = "";
                toML = ViewUtils.formatProduct(formula74, 0.001, this);
                result[20].setText(formatNumbers(toML));
                break;
            case 10:
                String toCML = "";
                toCML = ViewUtils.formatProduct(formula74, 1.0E-006, this);
                result[20].setText(formatNumbers(toCML));
                break;
            case 11:
                String toOZ = "";
                toOZ = ViewUtils.formatProduct(formula74, 0.0352739619, this);
                result[20].setText(formatNumbers(toOZ));
                break;
            case 12:
                String toUS = "";
                toUS = ViewUtils.formatProduct(formula74, 0.00220462262, this);
                result[20].setText(formatNumbers(toUS));
                break;
            default:
                if (unit[6] >= 13) {
                    result[20].setText(formatNumbers(String.valueOf(formula51)));
                }
                break;
        }

        // Total volume of the four rows, converted to the selected volume unit
        totalResult = ViewUtils.add(formula73, formula12 + (pvolume + vacantRatios2));
        Double volume = 0.0;
        // A unit[4] outside 0 to 6 leaves volume at 0.0, so result[14] gets that zero.
        switch (unit[4]) {
            case 0:
                volume = totalResult;
                break;
            case 1:
                volume = totalResult * 0.001;
                break;
            case 2:
                volume = totalResult * 1e-09;
                break;
            case 3:
                volume = totalResult * 6.10237441e-05;
                break;
            case 4:
                volume = totalResult * 3.53146667e-08;
                break;
            case 5:
                volume = totalResult * 1.30795062e-09;
                break;
            case 6:
                volume = totalResult * 3.53146667e-10;
                break;
        }
        // The fourth weight term comes from setRccTextAndReturn, which also receives the formatted
        // volume for result[14] and the first row's weight vacantRatios3.
        double weight0 = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(volume)), result[14], vacantRatios3);
        Double formula36 = ViewUtils.add(formula74, formula17 + (pweight + weight0));
        // A unit[5] outside 0 to 4 leaves result[15] with its previous text.
        switch (unit[5]) {
            case 0:
                String toMM = "";
                toMM = String.valueOf(formula36);
                toMM = formatNumber(toMM);
                result[15].setText(formatNumbers(toMM));
                break;
            case 1:
                toMM = ViewUtils.formatProduct(formula36, 0.001, this);
                result[15].setText(formatNumbers(toMM));
                break;
            case 2:
                String toM = "";
                toM = ViewUtils.formatProduct(formula36, 1.0E-006, this);
                result[15].setText(formatNumbers(toM));
                break;
            case 3:
                String toOZ = "";
                toOZ = ViewUtils.formatProduct(formula36, 0.0352739619, this);
                result[15].setText(formatNumbers(toOZ));
                break;
            case 4:
                String toUS = "";
                toUS = ViewUtils.formatProduct(formula36, 0.00220462262, this);
                result[15].setText(formatNumbers(toUS));
                break;
        }
        Double formula38 = 0.0;
        // A unit[3] outside 0 to 2 leaves formula38 at 0.0, and that is what formatConverted then
        // gets for result[16]. base[6] must parse as a number for the cases that read it.
        switch (unit[3]) {
            case 0:
                formula38 = Double.parseDouble(base[6]) * 0.001;
                break;
            case 1:
                formula38 = Double.parseDouble(base[6]) * 0.0352739619;
                break;
            case 2:
                formula38 = Double.parseDouble(base[6]) * 0.00220462262;
                break;
        }
        // result[16] is the total weight formula36 run through formatConverted with the factor
        // from base[6].
        String toL = ViewUtils.formatProduct(formula36, formula38, this);
        result[16].setText(formatNumbers(toL));
        // These steps run after every display is set, and none of the values shown above depend on
        // them.
        double difference = CalcHelpers.subtractStringFromDouble(input[2], Double.parseDouble(input[1]));
        Double scaledDifference = CalcHelpers.multiplyStringAsDouble(input[2], difference);
        double combined = ViewUtils.add(CalcHelpers.multiplyStringAsDouble(input[2], Double.parseDouble(input[0])), scaledDifference);
        ViewUtils.setScaledValue(input[3], combined, this);
    }

    /**
     * Recomputes every result view (14 to 20) from the current strings and the unit selections in
     * unitModes. Any string read with Double.parseDouble must hold a number, because an empty or
     * non-numeric value throws NumberFormatException and stops the whole update partway through.
     */
    public final void updateResults2() {
        // Convert the entered lengths according to the selected length unit
        for (int idx = 0; idx < inputFields.length; idx++) {
            // Index 1 is never rescaled, so convertedValues[1] is read below in the unit it was
            // entered in. The loop bound is inputFields.length (10), so convertedValues[10] and
            // [11] are never rescaled either.
            if (idx != 1) {
                // Dividing by the factor moves the value out of the selected unit. For example,
                // with unitModes[1] == 2, "5" becomes 5 / 0.001 = 5000. Mode 0, the default,
                // leaves the string unchanged.
                switch (unitModes[1]) {
                    case 0:
                        convertedValues[idx] = convertedValues[idx];
                        break;
                    case 1:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.1);
                        break;
                    case 2:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.001);
                        break;
                    case 3:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.0393700787);
                        break;
                    case 4:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.0032808399);
                        break;
                    case 5:
                        convertedValues[idx] = CalcHelpers.divideAsString(convertedValues[idx], 0.0010936133);
                        break;
                }
            }
        }

        // The loop above skips index 1, so this value is parsed without conversion.
        double length = Double.parseDouble(convertedValues[1]);
        Double depthValue = ViewUtils.roundedProduct(parameterValues[7], length);

        double waterDepth = Double.parseDouble(inputValues[3]);
         // convertedValues[7] is added into waterDepth here and is also passed to addAsDouble on
         // the next line together with waterDepth.
         waterDepth += Double.parseDouble(convertedValues[7]);

         Double totalDepth = CalcHelpers.addAsDouble(convertedValues[7], waterDepth);
         Double volume = CalcHelpers.multiplyBoxedDoubles(totalDepth, depthValue);


        Double diameter = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // Because diameter already holds half of convertedValues[0], diameter * area below equals
        // π times that half squared. For example, 12 gives 6 * (π * 6) ≈ 113.1.
        double area = 3.141592653 * diameter;
        Double pipeCapacity = CalcHelpers.multiplyBoxedDoubles(volume,(diameter * area));
        Double mServiceCharges = CalcHelpers.multiplyBoxedDoubles(pipeCapacity,0.00785);

        // Modes 1–6 show the depth, 8–12 show the weight, and 13 and above show depthValue. Modes
        // 0 and 7 match no branch and leave resultViews[17] showing its previous text. The same
        // rule holds for the three switches below.
        switch (unitModes[6]) {
            case 1:
                Double depthResult = totalDepth;
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(depthResult))));
                break;
            case 2:
                String depthInCm = ViewUtils.formatProduct(totalDepth, 0.1,this);
                resultViews[17].setText(formatNumbers(depthInCm));
                break;
            case 3:
                String depthInMeters = ViewUtils.formatProduct(totalDepth, 0.001,this);
                resultViews[17].setText(formatNumbers(depthInMeters));
                break;
            case 4:
                String depthInInches = ViewUtils.formatProduct(totalDepth, 0.0393700787,this);
                resultViews[17].setText(formatNumbers(depthInInches));
                break;
            case 5:
                String depthInFeet = ViewUtils.formatProduct(totalDepth, 0.0032808399,this);
                resultViews[17].setText(formatNumbers(depthInFeet));
                break;

            case 6:
                String depthInYd = ViewUtils.formatProduct(totalDepth, 0.0010936133,this);
                resultViews[17].setText(formatNumbers(depthInYd));
                break;
            case 8:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(mServiceCharges))));
                break;

            case 9:
                String added2 = ViewUtils.formatProduct(mServiceCharges, 0.001,this);
                resultViews[17].setText(formatNumbers(added2));
                break;
            case 10:
                String added3 = ViewUtils.formatProduct(mServiceCharges, 0.000001,this);
                resultViews[17].setText(formatNumbers(added3));
                break;
            case 11:
                String added4 = ViewUtils.formatProduct(mServiceCharges, 0.0352739619,this);
                resultViews[17].setText(formatNumbers(added4));
                break;
            case 12:
                String added5 = ViewUtils.formatProduct(mServiceCharges, 0.00220462262,this);
                resultViews[17].setText(formatNumbers(added5));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(depthValue)));
                }
                break;
        }

        // selectedPosition must be at least 2 and less than scaleFactors.length + 2, or the array
        // read below throws ArrayIndexOutOfBoundsException.
        int index = selectedPosition - 2;

        double scale = scaleFactors[index];
        double depth = CalcHelpers.subtractStringFromDouble(convertedValues[1], scale);
         Double result2 = ViewUtils.roundedProduct(parameterValues[7], depth);

         Double result = 0.0;
        // When result2 is exactly zero, result stays 0.0, so result3 and every value derived from
        // it for this row come out as zero.
        if (result2 != 0d) {

            double vol = Double.parseDouble(inputValues[3]);
            vol += Double.parseDouble(convertedValues[7]);
             result = CalcHelpers.addAsDouble(convertedValues[7], vol);
        }
         Double result3 = CalcHelpers.multiplyBoxedDoubles(result, result2);

        // Unlike the first row, this squares the half-diameter directly: π * radius * radius.
        Double radius = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
         Double result2x4 = (CalcHelpers.multiplyBoxedDoubles(result3 ,(3.141592653 * radius * radius)));
        Double result2x5 = CalcHelpers.multiplyBoxedDoubles(result2x4,0.00785);

        switch (unitModes[6]) {
            case 1:
                Double depthResult = result;
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(depthResult))));
                break;
            case 2:
                String depthInCm = ViewUtils.formatProduct(result, 0.1,this);
                resultViews[18].setText(formatNumbers(depthInCm));
                break;
            case 3:
                String depthInMeters = ViewUtils.formatProduct(result, 0.001,this);
                resultViews[18].setText(formatNumbers(depthInMeters));
                break;
            case 4:
                String depthInInches = ViewUtils.formatProduct(result, 0.0393700787,this);
                resultViews[18].setText(formatNumbers(depthInInches));
                break;
            case 5:
                String depthInFeet = ViewUtils.formatProduct(result, 0.0032808399,this);
                resultViews[18].setText(formatNumbers(depthInFeet));
                break;

            case 6:
                String depthInYd = ViewUtils.formatProduct(result, 0.0010936133,this);
                resultViews[18].setText(formatNumbers(depthInYd));
                break;

            case 8:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(result2x5))));
                break;

            case 9:
                String added2 = ViewUtils.formatProduct(result2x5, 0.001,this);
                resultViews[18].setText(formatNumbers(added2));
                break;
            case 10:
                String added3 = ViewUtils.formatProduct(result2x5, 0.000001,this);
                resultViews[18].setText(formatNumbers(added3));
                break;
            case 11:
                String added4 = ViewUtils.formatProduct(result2x5, 0.0352739619,this);
                resultViews[18].setText(formatNumbers(added4));
                break;
            case 12:
                String added5 = ViewUtils.formatProduct(result2x5, 0.00220462262,this);
                resultViews[18].setText(formatNumbers(added5));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(result2)));
                }
                break;
        }

         Double result5 = ViewUtils.roundedProduct(parameterValues[7], ViewUtils.divideThenAdd(convertedValues[5], Double.parseDouble(inputValues[3]), 1.0));

         // result6 takes inputValues[0] and result7 takes inputValues[2]. The next row pairs them
         // differently, with inputValues[2] and inputValues[1].
         Double result6 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[0]));
         Double result7 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));

         // result8 combines result7 twice and result6 twice.
         Double result8 = ExportUtils.add(result7,result6+result6+result7);

         Double result9 = CalcHelpers.multiplyStringAsDouble(convertedValues[3],20.0);
        // result10 and result11 use the same factor, 6.0, on the same value.
        Double result10 = CalcHelpers.multiplyStringAsDouble(convertedValues[3],6.0);
         Double result11 = CalcHelpers.multiplyStringAsDouble(convertedValues[3],6.0);

        Double result12 = ViewUtils.subtractSum(result11,result10,(result9 + result8));

         Double result13 = CalcHelpers.multiplyBoxedDoubles(result12,result5);

         Double result14x = CalcHelpers.divideToDouble(convertedValues[3],2.0);
        Double result14 = (CalcHelpers.multiplyBoxedDoubles(result13,(result14x * (result14x * 3.141592653))));
        Double result15 = CalcHelpers.multiplyBoxedDoubles(result14,0.00785);

        switch (unitModes[6]) {
            case 1:
                Double depthResult = result12;
                resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(depthResult))));
                break;
            case 2:
                String depthInCm = ViewUtils.formatProduct(result12, 0.1,this);
                resultViews[19].setText(formatNumbers(depthInCm));
                break;
            case 3:
                String depthInMeters = ViewUtils.formatProduct(result12, 0.001,this);
                resultViews[19].setText(formatNumbers(depthInMeters));
                break;
            case 4:
                String depthInInches = ViewUtils.formatProduct(result12, 0.0393700787,this);
                resultViews[19].setText(formatNumbers(depthInInches));
                break;
            case 5:
                String depthInFeet = ViewUtils.formatProduct(result12, 0.0032808399,this);
                resultViews[19].setText(formatNumbers(depthInFeet));
                break;
            case 6:
                String depthInYd = ViewUtils.formatProduct(result12, 0.0010936133,this);
                resultViews[19].setText(formatNumbers(depthInYd));
                break;

            case 8:
                resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(result15))));
                break;
            case 9:
                String added2 = ViewUtils.formatProduct(result15, 0.001,this);
                resultViews[19].setText(formatNumbers(added2));
                break;
            case 10:
                String added3 = ViewUtils.formatProduct(result15, 0.000001,this);
                resultViews[19].setText(formatNumbers(added3));
                break;
            case 11:
                String added4 = ViewUtils.formatProduct(result15, 0.0352739619,this);
                resultViews[19].setText(formatNumbers(added4));
                break;
            case 12:
                String added5 = ViewUtils.formatProduct(result15, 0.00220462262,this);
                resultViews[19].setText(formatNumbers(added5));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(result5)));
                }
                break;
        }

         Double r5 = ViewUtils.roundedProduct(parameterValues[7], ViewUtils.divideThenAdd(convertedValues[5], Double.parseDouble(inputValues[3]), 1.0));

       Double r6 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        Double r7 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));

        Double r8 = ExportUtils.add(r7,r6+r6+r7);

        Double r9 = CalcHelpers.multiplyStringAsDouble(convertedValues[4],20.0);
        Double r10 = CalcHelpers.multiplyStringAsDouble(convertedValues[4],6.0);


        Double r11 = CalcHelpers.multiplyStringAsDouble(convertedValues[4],6.0);
       Double r12 = ViewUtils.subtractSum(r11,r10,(r9 + r8 ));

       Double r13 = CalcHelpers.multiplyBoxedDoubles(r12,r5);

        Double r14x = CalcHelpers.divideToDouble(convertedValues[4],2.0);
        Double r14 = (CalcHelpers.multiplyBoxedDoubles(r13,(r14x * (r14x * 3.141592653))));
       Double r15 = CalcHelpers.multiplyBoxedDoubles(r14,0.00785);

        switch (unitModes[6]) {
            case 1:
                Double depthResult = r12;
                resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(depthResult))));
                break;
            case 2:
                String depthInCm = ViewUtils.formatProduct(r12, 0.1,this);
                resultViews[20].setText(formatNumbers(depthInCm));
                break;
            case 3:
                String depthInMeters = ViewUtils.formatProduct(r12, 0.001,this);
                resultViews[20].setText(formatNumbers(depthInMeters));
                break;
            case 4:
                String depthInInches = ViewUtils.formatProduct(r12, 0.0393700787,this);
                resultViews[20].setText(formatNumbers(depthInInches));
                break;
            case 5:
                String depthInFeet = ViewUtils.formatProduct(r12, 0.0032808399,this);
                resultViews[20].setText(formatNumbers(depthInFeet));
                break;
            case 6:
                String depthInYd = ViewUtils.formatProduct(r12, 0.0010936133,this);
                resultViews[20].setText(formatNumbers(depthInYd));
                break;

            case 8:
                resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(r15))));
                break;
            case 9:
                String added2 = ViewUtils.formatProduct(r15, 0.001,this);
                resultViews[20].setText(formatNumbers(added2));
                break;
            case 10:
                String added3 = ViewUtils.formatProduct(r15, 0.000001,this);
                resultViews[20].setText(formatNumbers(added3));
                break;
            case 11:
                String added4 = ViewUtils.formatProduct(r15, 0.0352739619,this);
                resultViews[20].setText(formatNumbers(added4));
                break;
            case 12:
                String added5 = ViewUtils.formatProduct(r15, 0.00220462262,this);
                resultViews[20].setText(formatNumbers(added5));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(r5)));
                }
                break;
        }


        // These four terms are the volumes before the 0.00785 factor is applied, so totalResult is
        // the unconverted total volume.
        totalResult = ExportUtils.add(r14, result14 + (result2x4 + pipeCapacity));

        // A unitModes[4] value outside 0–6 leaves convertedTotal at 0.0.
        Double convertedTotal = 0.0;
        switch (unitModes[4]) {
            case 0:
                convertedTotal = totalResult;
                break;
            case 1:
                convertedTotal = totalResult * 0.001;
                break;
            case 2:
                convertedTotal = totalResult * 0.000000001;
                break;
            case 3:
                convertedTotal = totalResult * 0.0000610237441;
                break;
            case 4:
                convertedTotal = totalResult * 0.0000000353146667;
                break;
            case 5:
                convertedTotal = totalResult * 0.00000000130795062;
                break;

            case 6:
                convertedTotal = totalResult * 0.000000000353146667;
                break;

        }


        // setRccTextAndReturn writes resultViews[14]. Its return value, taken with
        // mServiceCharges, is the starting sum for the weight total.
        double waterCapacityTotal = ViewUtils.setRccTextAndReturn(this,formatNumber(String.valueOf(convertedTotal)),resultViews[14],mServiceCharges);

        // The weight totals of the other three rows are added here and on the next line, after the
        // 0.00785 factor.
        waterCapacityTotal += result2x5;
         Double surfaceTotal = ExportUtils.add(r15,result15+waterCapacityTotal);

        // A unitModes[5] value outside 0–4 leaves resultViews[15] unchanged.
        switch (unitModes[5])
        {
            case 0:
                Double depthResult = surfaceTotal;
                String depthInCent = formatNumber(String.valueOf(depthResult));
                resultViews[15].setText(formatNumbers(depthInCent));
                break;
            case 1:
                String depthInAcres = ViewUtils.formatProduct(surfaceTotal, 0.001,this);
                resultViews[15].setText(formatNumbers(depthInAcres));
                break;
            case 2:
                String depthInMeters = ViewUtils.formatProduct(surfaceTotal, 0.000001,this);
                resultViews[15].setText(formatNumbers(depthInMeters));
                break;
            case 3:
                String depthInYards = ViewUtils.formatProduct(surfaceTotal, 0.0352739619,this);
                resultViews[15].setText(formatNumbers(depthInYards));
                break;
            case 4:
                String depthInFeet = ViewUtils.formatProduct(surfaceTotal, 0.00220462262,this);
                resultViews[15].setText(formatNumbers(depthInFeet));
                break;

        }

        // parameterValues[6] is parsed only for unitModes[3] values 0–2. Any other mode gives a
        // cost per unit of 0, so the cost shown is zero.
        Double costPerUnit = switch (unitModes[3]) {
            case 0 -> Double.parseDouble(parameterValues[6]) * 0.001;
            case 1 -> Double.parseDouble(parameterValues[6]) * 0.0352739619;
            case 2 -> Double.parseDouble(parameterValues[6]) * 0.00220462262;
            default -> 0.0;
        };

        String totalCostString = ViewUtils.formatProduct(surfaceTotal, costPerUnit,this);
        resultViews[16].setText(formatNumbers(totalCostString));

        // This last step reads only inputValues[0..2], so none of the unit conversions above
        // affect it. Its result is handed to setScaledValue along with inputValues[3].
        double r= Double.parseDouble(inputValues[1]);
        double d = CalcHelpers.subtractStringFromDouble(inputValues[2],r);

        Double s= CalcHelpers.multiplyStringAsDouble(inputValues[2],d);

        Double l = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0]));
        double k = ViewUtils.add(l, s);

        ViewUtils.setScaledValue(inputValues[3],k,this);
    }

    /**
     * Every string read below must parse as a number, because Double.parseDouble throws
     * NumberFormatException otherwise. All lengths are worked in millimetres, volumes in cubic
     * millimetres and weights in grams.
     */
    public final void updateResults3() {

        // Convert every length input except index 1 by the selected length unit
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 is never scaled, so it stays in the units it was entered in. The loop stops
            // at inputFields.length (10), so indices 10 and 11 are also never converted. The
            // conversion overwrites convertedValues in place, so it must be refilled from the
            // inputs before every call; otherwise a second call divides again.
            if (i != 1) {
                switch (unitModes[1]) {
                    case 0:
                        convertedValues[i] = convertedValues[i];
                        break;
                    case 1:
                        // Dividing by the unit's size per millimetre turns the value into
                        // millimetres. For example, 1.2 cm / 0.1 = 12 mm, and 1 in / 0.0393700787
                        // = 25.4 mm.
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1);
                        break;
                    case 2:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001);
                        break;
                    case 3:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787);
                        break;
                    case 4:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399);
                        break;
                    case 5:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133);
                        break;
                }
            }
        }

        // First bar set
        Double at = ViewUtils.roundedProduct(parameterValues[7], Double.parseDouble(convertedValues[1]));
        double aaaa = Double.parseDouble(inputValues[3]);
        // sum3 is convertedValues[7] + inputValues[3], and it is added to convertedValues[7] once
        // more to give at4.
        double sum3 = Double.parseDouble(convertedValues[7]) + aaaa;
        Double at4 = CalcHelpers.addAsDouble(convertedValues[7], sum3);
        Double length = CalcHelpers.multiplyBoxedDoubles(at4, at);

        // Radius times π times radius gives the cross-section area, and multiplying by the length
        // gives volume in mm³. 0.00785 g/mm³ is steel at 7850 kg/m³. For example, a 10 mm bar 1000
        // mm long is 78 540 mm³, which weighs about 616.5 g.
        Double dia1 = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        double ddd = dia1 * 3.141592653;
        Double length1 = CalcHelpers.multiplyBoxedDoubles(length, dia1 * ddd);
        Double weight = CalcHelpers.multiplyBoxedDoubles(length1, 0.00785);

        // unitModes[6] picks what each set shows. Modes 1 to 6 show the length in mm, cm, m, in,
        // ft or yd. Modes 8 to 12 show the weight in g, kg, t, oz or lb. Mode 13 and above shows
        // the raw factor. Modes 0 and 7 leave the view as it was.
        switch (unitModes[6]) {
            case 1: {
                String base = formatNumber(String.valueOf(at4));
                resultViews[17].setText(formatNumbers(base));
                break;
            }
            case 2: {
                String cm = ViewUtils.formatProduct(at4, 0.1, this);
                resultViews[17].setText(formatNumbers(cm));
                break;
            }
            case 3: {
                String meters = ViewUtils.formatProduct(at4, 0.001, this);
                resultViews[17].setText(formatNumbers(meters));
                break;
            }
            case 4: {
                String inches = ViewUtils.formatProduct(at4, 0.0393700787, this);
                resultViews[17].setText(formatNumbers(inches));
                break;
            }
            case 5: {
                String feet = ViewUtils.formatProduct(at4, 0.0032808399, this);
                resultViews[17].setText(formatNumbers(feet));
                break;
            }
            case 6: {
                String yards = ViewUtils.formatProduct(at4, 0.0010936133, this);
                resultViews[17].setText(formatNumbers(yards));
                break;
            }
            case 8: {
                String grams = formatNumber(String.valueOf(weight));
                resultViews[17].setText(formatNumbers(grams));
                break;
            }
            case 9: {
                String kg = ViewUtils.formatProduct(weight, 0.001, this);
                resultViews[17].setText(formatNumbers(kg));
                break;
            }
            case 10: {
                String tonne = ViewUtils.formatProduct(weight, 1e-06, this);
                resultViews[17].setText(formatNumbers(tonne));
                break;
            }
            case 11: {
                String oz = ViewUtils.formatProduct(weight, 0.0352739619, this);
                resultViews[17].setText(formatNumbers(oz));
                break;
            }
            case 12: {
                String lb = ViewUtils.formatProduct(weight, 0.00220462262, this);
                resultViews[17].setText(formatNumbers(lb));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(at)));
                }
                break;
        }

        // Second bar set
        double scaleFactors1 = scaleFactors[selectedPosition - 2];
        double subtracted1 = CalcHelpers.subtractStringFromDouble(convertedValues[1], scaleFactors1);
        Double at7 = ViewUtils.roundedProduct(parameterValues[7], subtracted1);

        Double at6;
        // Forcing at6 to zero makes modes 1 to 6 show 0 instead of a bar length when at7 is zero.
        // The product below would be zero either way.
        if (at7 == 0) {
            at6 = 0.0;
        } else {
            at6 = CalcHelpers.addAsDouble(convertedValues[7], Double.parseDouble(inputValues[3]) + Double.parseDouble(convertedValues[7]));
        }
        Double length1xx = CalcHelpers.multiplyBoxedDoubles(at6, at7);

        Double dia11 = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        Double length1x = CalcHelpers.multiplyBoxedDoubles(length1xx, dia11 * 3.141592653 * dia11);
        Double weight22 = CalcHelpers.multiplyBoxedDoubles(length1x, 0.00785);
        switch (unitModes[6]) {
            case 1: {
                String base = formatNumber(String.valueOf(at6));
                resultViews[18].setText(formatNumbers(base));
                break;
            }
            case 2: {
                String cm = ViewUtils.formatProduct(at6, 0.1, this);
                resultViews[18].setText(formatNumbers(cm));
                break;
            }
            case 3: {
                String meters = ViewUtils.formatProduct(at6, 0.001, this);
                resultViews[18].setText(formatNumbers(meters));
                break;
            }
            case 4: {
                String inches = ViewUtils.formatProduct(at6, 0.0393700787, this);
                resultViews[18].setText(formatNumbers(inches));
                break;
            }
            case 5: {
                String feet = ViewUtils.formatProduct(at6, 0.0032808399, this);
                resultViews[18].setText(formatNumbers(feet));
                break;
            }
            case 6: {
                String yards = ViewUtils.formatProduct(at6, 0.0010936133, this);
                resultViews[18].setText(formatNumbers(yards));
                break;
            }
            case 8: {
                String grams = formatNumber(String.valueOf(weight22));
                resultViews[18].setText(formatNumbers(grams));
                break;
            }
            case 9: {
                String kg = ViewUtils.formatProduct(weight22, 0.001, this);
                resultViews[18].setText(formatNumbers(kg));
                break;
            }
            case 10: {
                String tonne = ViewUtils.formatProduct(weight22, 1e-06, this);
                resultViews[18].setText(formatNumbers(tonne));
                break;
            }
            case 11: {
                String oz = ViewUtils.formatProduct(weight22, 0.0352739619, this);
                resultViews[18].setText(formatNumbers(oz));
                break;
            }
            case 12: {
                String lb = ViewUtils.formatProduct(weight22, 0.00220462262, this);
                resultViews[18].setText(formatNumbers(lb));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(at7)));
                }
                break;
        }

        // Third bar set
        double heightValue = ViewUtils.divideThenAdd(convertedValues[5], Double.parseDouble(inputValues[3]), 1.0);
        Double length1xxx = ViewUtils.roundedProduct(parameterValues[7], heightValue);
        Double length1x2 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[0]));
        Double dd22 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        double twiceLength1x2 = length1x2 + length1x2;
        // This adds both sides twice: 2 × (dd22 + length1x2). For example, sides of 200 and 300
        // give st = 1000.
        Double st = ViewUtils.add(dd22, dd22 + twiceLength1x2);
        Double twentyDia = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20.0);
        Double sixDia = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        Double sixDia2 = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        double xb = twentyDia + st;
        Double barLength3 = ViewUtils.subtractSum(sixDia2, sixDia, xb);
        Double length3 = CalcHelpers.multiplyBoxedDoubles(barLength3, length1xxx);

        Double dia33 = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        double ttt663 = dia33 * 3.141592653;
        Double length33 = CalcHelpers.multiplyBoxedDoubles(length3, dia33 * ttt663);
        Double weight223 = CalcHelpers.multiplyBoxedDoubles(length33, 0.00785);

        switch (unitModes[6]) {
            case 1: {
                String base = formatNumber(String.valueOf(barLength3));
                resultViews[19].setText(formatNumbers(base));
                break;
            }
            case 2: {
                String cm = ViewUtils.formatProduct(barLength3, 0.1, this);
                resultViews[19].setText(formatNumbers(cm));
                break;
            }
            case 3: {
                String meters = ViewUtils.formatProduct(barLength3, 0.001, this);
                resultViews[19].setText(formatNumbers(meters));
                break;
            }
            case 4: {
                String inches = ViewUtils.formatProduct(barLength3, 0.0393700787, this);
                resultViews[19].setText(formatNumbers(inches));
                break;
            }
            case 5: {
                String feet = ViewUtils.formatProduct(barLength3, 0.0032808399, this);
                resultViews[19].setText(formatNumbers(feet));
                break;
            }
            case 6: {
                String yards = ViewUtils.formatProduct(barLength3, 0.0010936133, this);
                resultViews[19].setText(formatNumbers(yards));
                break;
            }
            case 8: {
                String grams = formatNumber(String.valueOf(weight223));
                resultViews[19].setText(formatNumbers(grams));
                break;
            }
            case 9: {
                String kg = ViewUtils.formatProduct(weight223, 0.001, this);
                resultViews[19].setText(formatNumbers(kg));
                break;
            }
            case 10: {
                String tonne = ViewUtils.formatProduct(weight223, 1e-06, this);
                resultViews[19].setText(formatNumbers(tonne));
                break;
            }
            case 11: {
                String oz = ViewUtils.formatProduct(weight223, 0.0352739619, this);
                resultViews[19].setText(formatNumbers(oz));
                break;
            }
            case 12: {
                String lb = ViewUtils.formatProduct(weight223, 0.00220462262, this);
                resultViews[19].setText(formatNumbers(lb));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(length1xxx)));
                }
                break;
        }

        // Fourth bar set
        double heightValue2x = ViewUtils.divideThenAdd(convertedValues[5], Double.parseDouble(inputValues[3]), 1.0);
        Double lengthB = ViewUtils.roundedProduct(parameterValues[7], heightValue2x);
        Double sideB = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        Double sideB2 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        double twiceSideB = sideB + sideB;
        // This set takes its sides from inputValues[2] and [1]. The third set uses [0] and [2].
        Double stB = ViewUtils.add(sideB2, sideB2 + twiceSideB);
        Double twentyDia4 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20.0);
        Double sixDia4 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        Double sixDia42 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        double xb4 = twentyDia4 + stB;
        Double barLength4 = ViewUtils.subtractSum(sixDia42, sixDia4, xb4);
        Double length4 = CalcHelpers.multiplyBoxedDoubles(barLength4, lengthB);

        Double dia44 = CalcHelpers.divideToDouble(convertedValues[4], 2.0);
        double ttt664 = dia44 * 3.141592653;
        Double length44 = CalcHelpers.multiplyBoxedDoubles(length4, dia44 * ttt664);
        Double weight4 = CalcHelpers.multiplyBoxedDoubles(length44, 0.00785);

        switch (unitModes[6]) {
            case 1: {
                String base = formatNumber(String.valueOf(barLength4));
                resultViews[20].setText(formatNumbers(base));
                break;
            }
            case 2: {
                String cm = ViewUtils.formatProduct(barLength4, 0.1, this);
                resultViews[20].setText(formatNumbers(cm));
                break;
            }
            case 3: {
                String meters = ViewUtils.formatProduct(barLength4, 0.001, this);
                resultViews[20].setText(formatNumbers(meters));
                break;
            }
            case 4: {
                String inches = ViewUtils.formatProduct(barLength4, 0.0393700787, this);
                resultViews[20].setText(formatNumbers(inches));
                break;
            }
            case 5: {
                String feet = ViewUtils.formatProduct(barLength4, 0.0032808399, this);
                resultViews[20].setText(formatNumbers(feet));
                break;
            }
            case 6: {
                String yards = ViewUtils.formatProduct(barLength4, 0.0010936133, this);
                resultViews[20].setText(formatNumbers(yards));
                break;
            }
            case 8: {
                String grams = formatNumber(String.valueOf(weight4));
                resultViews[20].setText(formatNumbers(grams));
                break;
            }
            case 9: {
                String kg = ViewUtils.formatProduct(weight4, 0.001, this);
                resultViews[20].setText(formatNumbers(kg));
                break;
            }
            case 10: {
                String tonne = ViewUtils.formatProduct(weight4, 1e-06, this);
                resultViews[20].setText(formatNumbers(tonne));
                break;
            }
            case 11: {
                String oz = ViewUtils.formatProduct(weight4, 0.0352739619, this);
                resultViews[20].setText(formatNumbers(oz));
                break;
            }
            case 12: {
                String lb = ViewUtils.formatProduct(weight4, 0.00220462262, this);
                resultViews[20].setText(formatNumbers(lb));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(lengthB)));
                }
                break;
        }

        // Total volume of all bar sets
        double volumeSum = length1x + length1;
        totalResult = ViewUtils.add(length44, length33 + volumeSum);
        Double finalValue = 0.0;
        int resultSpinner = unitModes[4]; // Units
        // Case 0 keeps mm³. Case 1 gives cm³, case 2 m³, case 3 in³, case 4 ft³ and case 5 yd³.
        // Any value without a case leaves finalValue at 0.0.
        switch (resultSpinner) {
            case 0: finalValue = totalResult;
                break;
            case 1: finalValue = totalResult * 0.001;
                break;
            case 2: finalValue = totalResult * 1e-09;
                break;
            case 3: finalValue = totalResult * 6.10237441e-05;
                break;
            case 4: finalValue = totalResult * 3.53146667e-08;
                break;
            case 5: finalValue = totalResult * 1.30795062e-09;
                break;
            case 6: finalValue = totalResult * 3.53146667e-10;
                break;
            default:
                break;
        }
        String convertedValue = formatNumber(String.valueOf(finalValue));
        // weight is not added to the total weight anywhere else, so the first set's weight reaches
        // the total only through the value this returns.
        double rccValue = ViewUtils.setRccTextAndReturn(this, convertedValue, resultViews[14], weight);
        double weightSum = weight22 + rccValue;
        Double totalWeight = ViewUtils.add(weight4, weight223 + weightSum);
        String result33;
        int unitWeight = unitModes[5]; // Units
        // Case 0 keeps grams. Case 1 gives kg, case 2 tonnes, case 3 oz and case 4 lb. Any other
        // value leaves resultViews[15] untouched.
        switch (unitWeight) {
            case 0: result33 = formatNumber(String.valueOf(totalWeight));
                resultViews[15].setText(formatNumbers(result33));
                break;
            case 1: result33 = ViewUtils.formatProduct(totalWeight, 0.001, this);
                resultViews[15].setText(formatNumbers(result33));
                break;
            case 2: result33 = ViewUtils.formatProduct(totalWeight, 1e-06, this);
                resultViews[15].setText(formatNumbers(result33));
                break;
            case 3: result33 = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
                resultViews[15].setText(formatNumbers(result33));
                break;
            case 4: result33 = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
                resultViews[15].setText(formatNumbers(result33));
                break;
        }

        // Price per weight unit
        Double unitFactor = 0.0;
        // parameterValues[6] is a rate per kg, ounce or pound, and it is turned into a rate per
        // gram to match totalWeight. For example, 60 per kg becomes 0.06 per g, so 616.5 g costs
        // about 36.99. Any unlisted mode leaves the factor at 0.
        int egEnd0 = unitModes[3];
        switch (egEnd0) {
            case 0:
                unitFactor = Double.parseDouble(parameterValues[6]) * 0.001;
                break;
            case 1:
                unitFactor = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                unitFactor = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
        }
        String result66 = ViewUtils.formatProduct(totalWeight, unitFactor, this);
        resultViews[16].setText(formatNumbers(result66));

        Double w7 = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0]));
        Double w8 = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[1]));
        Double w9 = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[2]));
        // This is inputValues[2] × (inputValues[1] + inputValues[0] − inputValues[2]). For
        // example, 40 × (200 + 300 − 40) = 18 400.
        double w10 = Double.valueOf(w8 + w7 - w9);
        ViewUtils.setScaledValue(inputValues[3], w10, this);
    }
    /**
     * Only entries 14 to 19 are written by calculateAndDisplay, and each must be bound before it
     * runs.
     */
    public final TextView[] m_txt_ans = resultViews;
    public final EditText[] m_edt_val = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Selector indices used here are [1] input length unit, [3] scale for m_param[6], [4] volume
     * unit, [5] weight unit and [6] per-set display.
     */
    public final int[] m_spnr = unitModes;
    public final String[] m_strVal = inputValues;
    public final String[] m_dblVal = convertedValues;
    public final String[] m_param = parameterValues;
    /**
     * Indexed by selectedPosition - 14, like secondaryValues and tertiaryValues, so all three need
     * entries for every selectable position from 14 up.
     *
     * Indexed together with secondaryValues by selectedPosition - 14, so both must cover every
     * selectable position.
     */
    public final Double[] sizeTableA = {
            2.0, 2.0, 3.0, 2.0,2.0,
            2.0, 2.0, 2.0, 3.0, 4.0
    };
    public Double total_steel_wt;


    /**
     * Preconditions: selectedPosition must be at least 14, and m_strVal[0..2], m_dblVal[0..6] and
     * m_param[6..7] must hold parseable numbers. The empty-string defaults make Double.parseDouble
     * throw NumberFormatException.
     */
    public final void calculateAndDisplay() {
        // Convert every length input, index 1 too, according to the selected length unit.
        int cnt;
        // The bound is m_edt_val.length (10), so m_dblVal[10] and m_dblVal[11] are never
        // converted. The conversion rewrites m_dblVal in place, so a second call converts the same
        // values again.
        for (cnt = 0; cnt < this.m_edt_val.length; cnt++) {
            // Index 1 is skipped only where it holds a bar count (types 2 to 13); here it is the
            // bottom bar diameter and is converted with the factor like the other inputs.
            switch (this.m_spnr[1]) {
                case 1:
                    if (cnt == 1 && selectedPosition <= 13) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.1d);
                    break;
                case 2:
                    if (cnt == 1 && selectedPosition <= 13) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.001d);
                    break;
                case 3:
                    if (cnt == 1 && selectedPosition <= 13) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.0393700787d);
                    break;
                case 4:
                    if (cnt == 1 && selectedPosition <= 13) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.0032808399d);
                    break;
                case 5:
                    if (cnt == 1 && selectedPosition <= 13) {
                        break;
                    }
                    this.m_dblVal[cnt] = CalcHelpers.divideAsString(this.m_dblVal[cnt], 0.0010936133d);
                    break;
                case 0:
                default:
                    this.m_dblVal[cnt] = this.m_dblVal[cnt];
                    break;
            }
        }

        // First bar set: length, volume and weight from the diameter in m_dblVal[0].
        double tableValue1 = sizeTableA[selectedPosition - 14];
        Double dbl3 = ViewUtils.roundedProduct(this.m_param[7], tableValue1);
        double w3 = Double.parseDouble(m_strVal[2]);
        Double power = ViewUtils.subtractProduct(this.m_dblVal[5], 2.0d, w3);
        Double extraLength1 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[0], 100.0d);
        Double deduction1 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[0], 4.0d);
        double powerValue = power;
        double L1 = extraLength1 + powerValue - deduction1;
        double l1d = Double.parseDouble(this.m_dblVal[6]) + L1;
        Double l1 = CalcHelpers.addAsDouble(this.m_dblVal[6], l1d);
        Double l1Total = CalcHelpers.multiplyBoxedDoubles(l1, dbl3);
        Double ls1 = CalcHelpers.divideToDouble(this.m_dblVal[0], 2.0d);
        // ls1 * piRadius1 is pi times r squared for r = m_dblVal[0] / 2. For example, r = 6 gives
        // 36 * 3.141592653, about 113.1.
        double piRadius1 = ls1 * 3.141592653d;
        Double nominalMassPerArea = CalcHelpers.multiplyBoxedDoubles(l1Total, ls1 * piRadius1);
        // Volume to weight
        Double massPerUnitLength = CalcHelpers.multiplyBoxedDoubles(nominalMassPerArea, 0.00785d);
        int spnr7 = this.m_spnr[6];
        // Values 1 to 6 show a length, 8 to 12 a weight and 13 or more the count dbl3. Values 0
        // and 7 match no branch and leave m_txt_ans[17] unchanged.
        switch (spnr7) {
            case 1:
                this.m_txt_ans[17].setText(formatNumbers(formatNumber(String.valueOf(l1))));
                break;
            case 2:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.1d, this)));
                break;
            case 3:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.001d, this)));
                break;
            case 4:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.0393700787d, this)));
                break;
            case 5:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.0032808399d, this)));
                break;
            case 6:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(l1, 0.0010936133d, this)));
                break;
            case 8:
                this.m_txt_ans[17].setText(formatNumbers(formatNumber(String.valueOf(massPerUnitLength))));
                break;
            case 9:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength, 0.001d, this)));
                break;
            case 10:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength, 0.000001d, this)));
                break;
            case 11:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength, 0.0352739619d, this)));
                break;
            case 12:
                this.m_txt_ans[17].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength, 0.00220462262d, this)));
                break;
            default:
                if (spnr7 >= 13) {
                    this.m_txt_ans[17].setText(formatNumbers(String.valueOf(dbl3)));
                }
                break;
        }

        // Second bar set: same as the first, with the diameter in m_dblVal[1].
        double tableValue2 = secondaryValues[selectedPosition - 14];
        Double dbl2 = ViewUtils.roundedProduct(this.m_param[7], tableValue2);
        double spnr2 = Double.parseDouble(m_strVal[2]);
        Double w4 = ViewUtils.subtractProduct(this.m_dblVal[5], 2.0d, spnr2);
        Double extraLength2 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[1], 100.0d);
        Double deduction2 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[1], 4.0d);
        double w4Value = w4;
        double L2 = extraLength2 + w4Value - deduction2;
        double l2d = Double.parseDouble(this.m_dblVal[6]) + L2;
        Double l2 = CalcHelpers.addAsDouble(this.m_dblVal[6], l2d);
        Double l2Total = CalcHelpers.multiplyBoxedDoubles(l2, dbl2);
        Double ls2 = CalcHelpers.divideToDouble(this.m_dblVal[1], 2.0d);
        double W22 = ls2 * 3.141592653d;
        Double nominalMassPerArea2 = CalcHelpers.multiplyBoxedDoubles(l2Total, ls2 * W22);
        Double massPerUnitLength2 = CalcHelpers.multiplyBoxedDoubles(nominalMassPerArea2, 0.00785d);
        int unit2 = this.m_spnr[6];
        // Same branch layout as the first set. Values 0 and 7 leave m_txt_ans[18] unchanged.
        switch (unit2) {
            case 1:
                this.m_txt_ans[18].setText(formatNumbers(formatNumber(String.valueOf(l2))));
                break;
            case 2:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.1d, this)));
                break;
            case 3:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.001d, this)));
                break;
            case 4:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.0393700787d, this)));
                break;
            case 5:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.0032808399d, this)));
                break;
            case 6:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(l2, 0.0010936133d, this)));
                break;
            case 8:
                this.m_txt_ans[18].setText(formatNumbers(formatNumber(String.valueOf(massPerUnitLength2))));
                break;
            case 9:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength2, 0.001d, this)));
                break;
            case 10:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength2, 0.000001d, this)));
                break;
            case 11:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength2, 0.0352739619d, this)));
                break;
            case 12:
                this.m_txt_ans[18].setText(formatNumbers(ViewUtils.formatProduct(massPerUnitLength2, 0.00220462262d, this)));
                break;
            default:
                if (unit2 >= 13) {
                    this.m_txt_ans[18].setText(formatNumbers(String.valueOf(dbl2)));
                }
                break;
        }

        // Third bar set: closed bars around the section, diameter in m_dblVal[2].
        Double spanThird = CalcHelpers.divideToDouble(this.m_strVal[2], 3.0d);
        // Divides a third of m_strVal[2] by the spacing m_dblVal[3], adds one and doubles. For
        // example, 1000 / 100 gives (10 + 1) * 2 = 22. A spacing of 0 gives Infinity or NaN
        // instead of an exception.
        double store = (spanThird / Double.parseDouble(this.m_dblVal[3]) + 1.0d) * 2.0d;
        Double count3 = ViewUtils.roundedProduct(this.m_param[7], store);
        double w1 = Double.parseDouble(this.m_strVal[0]);
        Double innerWidth = ViewUtils.subtractProduct(this.m_dblVal[5], 2.0d, w1);
        double w2 = Double.parseDouble(this.m_strVal[1]);
        Double innerDepth = ViewUtils.subtractProduct(this.m_dblVal[5], 2.0d, w2);
        double innerWidthValue = innerWidth;
        // Adding innerWidth to itself gives two widths. Together with innerDepth passed twice, the
        // next line covers all four sides.
        double doubleWidth = innerWidth + innerWidthValue;
        Double perimeter = ExportUtils.add(innerDepth, innerDepth + doubleWidth);
        // The 20-diameter term plus the two 6-diameter terms below make up the length added to the
        // perimeter.
        Double extraLength3 = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[2], 20.0d);
        Double extraLengthA = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[2], 6.0d);
        Double extraLengthB = CalcHelpers.multiplyStringAsDouble(this.m_dblVal[2], 6.0d);
        double perimeterValue = perimeter;
        double baseLength3 = extraLength3 + perimeterValue;
        Double length3 = ViewUtils.subtractSum(extraLengthB, extraLengthA, baseLength3);
        Double total3 = CalcHelpers.multiplyBoxedDoubles(length3, count3);
        Double ls3 = CalcHelpers.divideToDouble(this.m_dblVal[2], 2.0d);
        double piRadius3 = ls3 * 3.141592653d;
        Double volume3 = CalcHelpers.multiplyBoxedDoubles(total3, ls3 * piRadius3);
        Double weight3 = CalcHelpers.multiplyBoxedDoubles(volume3, 0.00785d);
        // Here the spacing m_dblVal[4] is used and one is subtracted. For example, 1000 / 150 - 1
        // is about 5.67. If the span third is smaller than the spacing, the result is negative.
        double store2 = spanThird / Double.parseDouble(this.m_dblVal[4]) - 1.0d;
        Double count4 = ViewUtils.roundedProduct(this.m_param[7], store2);
        // count4 reuses length3 and the diameter m_dblVal[2]. Only the spacing differs between the
        // two groups of the third set.
        Double total4 = CalcHelpers.multiplyBoxedDoubles(length3, count4);
        Double ls4 = CalcHelpers.divideToDouble(this.m_dblVal[2], 2.0d);
        Double volume4 = CalcHelpers.multiplyBoxedDoubles(total4, ls4 * 3.141592653d * ls4);
        Double weight4 = CalcHelpers.multiplyBoxedDoubles(volume4, 0.00785d);
        Double countSum = ExportUtils.add(count4, count3);
        Double volumeSum = ExportUtils.add(volume4, volume3);
        Double weightSum = ExportUtils.add(weight4, weight3);
        int unit3 = this.m_spnr[6];
        // This shows only the third set's length, not a sum. Weights and counts show weightSum and
        // countSum for both groups. Values 0 and 7 leave m_txt_ans[19] unchanged.
        switch (unit3) {
            case 1:
                this.m_txt_ans[19].setText(formatNumbers(formatNumber(String.valueOf(length3))));
                break;
            case 2:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.1d, this)));
                break;
            case 3:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.001d, this)));
                break;
            case 4:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.0393700787d, this)));
                break;
            case 5:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.0032808399d, this)));
                break;
            case 6:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(length3, 0.0010936133d, this)));
                break;
            case 8:
                this.m_txt_ans[19].setText(formatNumbers(formatNumber(String.valueOf(weightSum))));
                break;
            case 9:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(weightSum, 0.001d, this)));
                break;
            case 10:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(weightSum, 0.000001d, this)));
                break;
            case 11:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(weightSum, 0.0352739619d, this)));
                break;
            case 12:
                this.m_txt_ans[19].setText(formatNumbers(ViewUtils.formatProduct(weightSum, 0.00220462262d, this)));
                break;
            default:
                if (unit3 >= 13) {
                    this.m_txt_ans[19].setText(formatNumbers(String.valueOf(countSum)));
                }
                break;
        }

        // Total volume of all bar sets, converted to the selected volume unit.
        double nominalMassPerAreaValue = nominalMassPerArea;
        // Despite the field name, this sums volumes: both groups of the third set plus the first
        // two sets.
        this.totalResult = ExportUtils.add(volumeSum, nominalMassPerArea2 + nominalMassPerAreaValue);
        // S stays 0 when m_spnr[4] is outside 0 to 6, and 0 is then displayed.
        Double S = 0.0d;
        switch (this.m_spnr[4]) {
            case 0:
                S = this.totalResult;
                break;
            case 1:
                S = this.totalResult * 0.001d;
                break;
            case 2:
                S = this.totalResult * 1.0E-9d;
                break;
            case 3:
                S = this.totalResult * 6.10237441E-5d;
                break;
            case 4:
                S = this.totalResult * 3.53146667E-8d;
                break;
            case 5:
                S = this.totalResult * 1.30795062E-9d;
                break;
            case 6:
                S = this.totalResult * 3.53146667E-10d;
                break;
        }
        // The value returned here, not S, is what enters totalCost together with weightSum and
        // massPerUnitLength2.
        double returned2 = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(S)), this.m_txt_ans[14], massPerUnitLength);
        Double totalCost = ExportUtils.add(weightSum, massPerUnitLength2 + returned2);
        // Values of m_spnr[5] outside 0 to 4 leave m_txt_ans[15] unchanged.
        switch (this.m_spnr[5]) {
            case 1:
                String result = ViewUtils.formatProduct(totalCost, 0.001d, this);
                this.m_txt_ans[15].setText(formatNumbers(result));
                break;
            case 2:
                String result2 = ViewUtils.formatProduct(totalCost, 0.000001d, this);
                this.m_txt_ans[15].setText(formatNumbers(result2));
                break;
            case 3:
                String result3 = ViewUtils.formatProduct(totalCost, 0.0352739619d, this);
                this.m_txt_ans[15].setText(formatNumbers(result3));
                break;
            case 4:
                String result4 = ViewUtils.formatProduct(totalCost, 0.00220462262d, this);
                this.m_txt_ans[15].setText(formatNumbers(result4));
                break;
            case 0:
                String result5 = formatNumber(String.valueOf(totalCost));
                this.m_txt_ans[15].setText(formatNumbers(result5));
                break;
        }
        // Values of m_spnr[3] outside 0 to 2 leave kgmScale at 0, so m_txt_ans[16] shows totalCost
        // multiplied by 0.
        Double kgmScale = 0.0d;
        double parseDouble;
        double conversion;
        switch (this.m_spnr[3]) {
            case 1:
                parseDouble = Double.parseDouble(this.m_param[6]);
                conversion = 0.0352739619d;
                kgmScale = parseDouble * conversion;
                break;
            case 2:
                parseDouble = Double.parseDouble(this.m_param[6]);
                conversion = 0.00220462262d;
                kgmScale = parseDouble * conversion;
                break;
            case 0:
                parseDouble = Double.parseDouble(this.m_param[6]);
                conversion = 0.001d;
                kgmScale = parseDouble * conversion;
                break;
        }
        String sv = ViewUtils.formatProduct(totalCost, kgmScale, this);
        this.m_txt_ans[16].setText(formatNumbers(sv));
        double area = Double.parseDouble(this.m_strVal[0]);
        double w5 = Double.parseDouble(this.m_strVal[1]);
        // The product of m_strVal[1] and m_strVal[0] is passed on with m_strVal[2]. For example,
        // 300 and 450 give 135000.
        double areaM = w5 * area;
        ViewUtils.setScaledValue(this.m_strVal[2], areaM, this);
    }

    public final void refreshResults() {
        // The bound comes from inputFields (10), so convertedValues[10] and [11] are never
        // rescaled here.
        int len = inputFields.length;

        for (int i = 0; i < len; i++) {
            if (i == 1 && selectedPosition <= 13) continue; // a bar count is left unconverted

            // One mode, unitModes[1], applies to every field in the loop. Dividing by the factor
            // moves the value into the base unit: "5" under mode 2 becomes 5 / 0.001 = 5000. Mode
            // 0 and any mode above 5 leave the strings unchanged.
            switch (unitModes[1]) {
                case 0:
                    break;       // No conversion
                case 1:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1);
                    break;
                case 2:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001);
                    break;
                case 3:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787);
                    break;
                case 4:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399);
                    break;
                case 5:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133);
                    break;
            }

        }
        // selectedPosition must be at least 14 and inside sizeTableA here. The default 0 gives
        // index -14 and an ArrayIndexOutOfBoundsException. The same offset is used again for
        // secondaryValues further down.
        double result = sizeTableA[selectedPosition - 14];
        Double perimeter = ViewUtils.roundedProduct(parameterValues[7], result);

        // Double.parseDouble throws NumberFormatException on the initial "" entries, so
        // inputValues[2] must hold a number before this runs. Every later parse of an input,
        // converted or parameter string has the same rule.
        double offset = Double.parseDouble(inputValues[2]);
        Double totalWidth = ViewUtils.subtractProduct(convertedValues[5], 2d, offset);

        double multiplier = 100;
        Double stirrupLength = CalcHelpers.multiplyStringAsDouble(convertedValues[0], multiplier);
        Double plate = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4);

        double stirrupLengths = stirrupLength;
        double diff = stirrupLengths + totalWidth;
        double y = diff - plate;
        double width = Double.parseDouble(convertedValues[6]);
        // convertedValues[6] is added here and passed again to addAsDouble on the next line, so it
        // enters total twice.
        double totalLength = y + width;
        Double total = CalcHelpers.addAsDouble(convertedValues[6], totalLength);

        Double l = CalcHelpers.multiplyBoxedDoubles(total, perimeter);

        // Half of convertedValues[0] is used as the radius.
        Double r = CalcHelpers.divideToDouble(convertedValues[0], 2);

        double s = r * 3.141592653;
        // m is l·π·r². For example, l = 1000 and r = 6 give about 113097.
        Double m = CalcHelpers.multiplyBoxedDoubles(l, r * s);

        // The weight is that volume times 0.00785. For example, 113097 × 0.00785 ≈ 887.8.
        Double wt2 = CalcHelpers.multiplyBoxedDoubles(m, 0.00785);
        int unit = unitModes[6];
        TextView exportfor = resultViews[17];
        // unitModes[6] picks what resultViews[17] shows. Modes 1–6 give a length from total, 8–12
        // a weight from wt2, and 13 and up the perimeter value. Modes 0 and 7 leave the text
        // unchanged. Mode 2 multiplies by 0.1, so 1500 shows as 150.
        switch (unit) {
            case 1:
                String mm = String.valueOf(total);
                String s25 = formatNumber(mm);
                exportfor.setText(formatNumbers(s25));
                break;
            case 2:
                Double cm = 0.1;
                String mm1 = ViewUtils.formatProduct(total, cm, this);
                exportfor.setText(formatNumbers(mm1));
                break;
            case 3:
                Double m1 = 0.001;
                String mm2 = ViewUtils.formatProduct(total, m1, this);
                exportfor.setText(formatNumbers(mm2));
                break;
            case 4:
                Double inch = 0.0393700787;
                String mm3 = ViewUtils.formatProduct(total, inch, this);
                exportfor.setText(formatNumbers(mm3));
                break;
            case 5:
                Double ft = 0.0032808399;
                String mm4 = ViewUtils.formatProduct(total, ft, this);
                exportfor.setText(formatNumbers(mm4));
                break;
            case 6:
                Double value = 0.0010936133;
                String mm5 = ViewUtils.formatProduct(total, value, this);
                exportfor.setText(formatNumbers(mm5));
                break;
            default:
                break;
        }
        int vol = unitModes[6];
        // Weight modes fall through the default of the switch above, so each mode writes the view
        // only once.
        if (vol > 7 && vol <= 12) {
            switch (vol) {
                case 8:
                    String cm1 = String.valueOf(wt2);

                    String s25 = formatNumber(cm1);

                    exportfor.setText(formatNumbers(s25));
                    break;
                case 9:
                    Double m1 = 0.001;
                    String word = ViewUtils.formatProduct(wt2, m1, this);
                    exportfor.setText(formatNumbers(word));
                    break;
                case 10:

                    Double vol2 = 0.000001;
                    String kg3 = ViewUtils.formatProduct(wt2, vol2, this);
                    exportfor.setText(formatNumbers(kg3));
                    break;
                case 11:

                    Double oz5 = 0.0352739619;
                    String oz4 = ViewUtils.formatProduct(wt2, oz5, this);
                    exportfor.setText(formatNumbers(oz4));
                    break;
                case 12:

                    Double ton7 = 0.00220462262;
                    String ton6 = ViewUtils.formatProduct(wt2, ton7, this);
                    exportfor.setText(formatNumbers(ton6));
                    break;
                default:
                    break;
            }
        } else if (vol >= 13) {
            exportfor.setText(formatNumbers(String.valueOf(perimeter)));
        }

        // This second group repeats the first with secondaryValues and convertedValues[1], which
        // the loop above has rescaled like the first diameter.
        int id3 = selectedPosition - 14;
        double a = secondaryValues[id3];
        Double perimeter9 = ViewUtils.roundedProduct(parameterValues[7], a);
        double offset9 = Double.parseDouble(inputValues[2]);
        Double totalWidth9 = ViewUtils.subtractProduct(convertedValues[5], 2d, offset9);
        double multiplier9 = 100;
        Double stirrupLength9 = CalcHelpers.multiplyStringAsDouble(convertedValues[1], multiplier9);
        Double plate9 = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4);

        double stirrupLengths9 = stirrupLength9;
        double diff9 = stirrupLengths9 + totalWidth9;
        double y9 = diff9 - plate9;
        double width9 = Double.parseDouble(convertedValues[6]);
        double totalLength9 = y9 + width9;
        Double total9 = CalcHelpers.addAsDouble(convertedValues[6], totalLength9);
        Double l9 = CalcHelpers.multiplyBoxedDoubles(total9, perimeter9);
        Double r9 = CalcHelpers.divideToDouble(convertedValues[1], 2);
        double s9 = r9 * 3.141592653;
        Double m9 = CalcHelpers.multiplyBoxedDoubles(l9, r9 * s9);
        Double wt9 = CalcHelpers.multiplyBoxedDoubles(m9, 0.00785);
        int unit10 = unitModes[6];


        // The mode ranges are the same as for resultViews[17], applied to total9 and wt9.
        TextView text27 = resultViews[18];
        switch (unit10) {
            case 1:
                String mm10 = String.valueOf(total9);
                String s25 = formatNumber(mm10);
                text27.setText(formatNumbers(s25));
                break;
            case 2:
                Double cm11 = 0.1;
                String mm11 = ViewUtils.formatProduct(total9, cm11, this);
                text27.setText(formatNumbers(mm11));
                break;
            case 3:
                Double m12 = 0.001;
                String mm12 = ViewUtils.formatProduct(total9, m12, this);
                text27.setText(formatNumbers(mm12));
                break;
            case 4:
                Double inch13 = 0.0393700787;
                String mm13 = ViewUtils.formatProduct(total9, inch13, this);
                text27.setText(formatNumbers(mm13));
                break;
            case 5:
                Double ft14 = 0.0032808399;
                String mm14 = ViewUtils.formatProduct(total9, ft14, this);
                text27.setText(formatNumbers(mm14));
                break;
            case 6:
                Double value15 = 0.0010936133;
                String mm15 = ViewUtils.formatProduct(total9, value15, this);
                text27.setText(formatNumbers(mm15));
                break;
            default:
                break;
        }
        int vol12 = unitModes[6];
        if (vol12 > 7 && vol12 <= 12) {
            switch (vol12) {
                case 8:
                    String cm16 = String.valueOf(wt9);
                    String s25 = formatNumber(cm16);
                    text27.setText(formatNumbers(s25));
                    break;
                case 9:
                    Double m17 = 0.001;
                    String word17 = ViewUtils.formatProduct(wt9, m17, this);
                    text27.setText(formatNumbers(word17));
                    break;
                case 10:

                    Double vol18 = 0.000001;
                    String kg18 = ViewUtils.formatProduct(wt9, vol18, this);
                    text27.setText(formatNumbers(kg18));
                    break;
                case 11:

                    Double oz5 = 0.0352739619;
                    String oz19 = ViewUtils.formatProduct(wt9, oz5, this);
                    text27.setText(formatNumbers(oz19));
                    break;
                case 12:

                    Double ton7 = 0.00220462262;
                    String ton20 = ViewUtils.formatProduct(wt9, ton7, this);
                    text27.setText(formatNumbers(ton20));
                    break;
                default:
                    break;
            }
        } else if (vol12 >= 13) {
            text27.setText(formatNumbers(String.valueOf(perimeter9)));
        }
        Double side8toy8 = CalcHelpers.divideToDouble(inputValues[2], 3.0);

        double depth8 = Double.parseDouble(convertedValues[3]);
        // Double division by a zero depth8 gives Infinity, not an exception. For example, side 900
        // and depth 150 give (6 + 1) × 2 = 14.
        double stirrupLengths11 = (side8toy8 / depth8 + 1) * 2;
        Double z8 = ViewUtils.roundedProduct(parameterValues[7], stirrupLengths11);
        double depth8x = Double.parseDouble(inputValues[0]);
        Double totalWidth8 = ViewUtils.subtractProduct(convertedValues[5], 2d, depth8x);
        double depth8y = Double.parseDouble(inputValues[1]);
        Double deepwidth8 = ViewUtils.subtractProduct(convertedValues[5], 2d, depth8y);
        // Unboxing throws NullPointerException if either helper returned null. s8 is 2·totalWidth8
        // + deepwidth8, and the add below brings deepwidth8 in a second time.
        Double set = totalWidth8 + totalWidth8;
        Double s8 = set + deepwidth8;
        Double perimeter8 = ExportUtils.add(deepwidth8, s8);
        Double multiplier8 = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 20);
        Double plate8 = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6);
        Double stirrupLength8 = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6);
        // perimeter8 plus 20 × convertedValues[2].
        double stirrupLengths8 = perimeter8 + multiplier8;
        Double diff8 = ViewUtils.subtractSum(stirrupLength8, plate8, stirrupLengths8);
        Double total8 = CalcHelpers.multiplyBoxedDoubles(diff8, z8);
        Double r8 = CalcHelpers.divideToDouble(convertedValues[2], 2);
        double s88 = r8 * 3.141592653;
        Double m8 = CalcHelpers.multiplyBoxedDoubles(total8, r8 * s88);
        Double wt8 = CalcHelpers.multiplyBoxedDoubles(m8, 0.00785);

        // For example, side 900 over 150 gives 900 / 150 − 1 = 5.
        Double ligit = (side8toy8 / Double.parseDouble(convertedValues[4])) - 1;
        Double lx8 = ViewUtils.roundedProduct(parameterValues[7], ligit);
        Double total28 = CalcHelpers.multiplyBoxedDoubles(diff8, lx8);
        Double r28 = CalcHelpers.divideToDouble(convertedValues[2], 2);
        Double vol8 = CalcHelpers.multiplyBoxedDoubles(total28, r28 * 3.141592653 * r28);
        Double wt28 = CalcHelpers.multiplyBoxedDoubles(vol8, 0.00785);

        // ZX8 sums lx8 and z8, VVVVV8 the two volumes and WWWWW8 the two weights. resultViews[19]
        // shows them by the same mode ranges, except that length modes use diff8.
        Double ZX8 = ExportUtils.add(lx8, z8);
        Double VVVVV8 = ExportUtils.add(vol8, m8);
        Double WWWWW8 = ExportUtils.add(wt28, wt8);

        int unit28 = unitModes[6];

        TextView exports82 = resultViews[19];
        switch (unit28) {
            case 1:
                String mm1 = String.valueOf(diff8);
                String s825 = formatNumber(mm1);
                exports82.setText(formatNumbers(s825));
                break;
            case 2:
                Double cm111 = 0.1;
                String mm11 = ViewUtils.formatProduct(diff8, cm111, this);
                exports82.setText(formatNumbers(mm11));
                break;
            case 3:
                Double m12 = 0.001;
                String mm12 = ViewUtils.formatProduct(diff8, m12, this);
                exports82.setText(formatNumbers(mm12));
                break;
            case 4:
                Double inch13 = 0.0393700787;
                String mm13 = ViewUtils.formatProduct(diff8, inch13, this);
                exports82.setText(formatNumbers(mm13));
                break;
            case 5:
                Double ft14 = 0.0032808399;
                String mm14 = ViewUtils.formatProduct(diff8, ft14, this);
                exports82.setText(formatNumbers(mm14));
                break;
            case 6:
                Double value15 = 0.0010936133;
                String mm15 = ViewUtils.formatProduct(diff8, value15, this);
                exports82.setText(formatNumbers(mm15));
                break;
        }

        // Case for weight units
        if (unit28 > 7 && unit28 <= 12) {
            switch (unit28) {
                case 8:
                    String cm165 = String.valueOf(WWWWW8);
                    String s8257 = formatNumber(cm165);
                    exports82.setText(formatNumbers(s8257));
                    break;
                case 9:
                    Double m17 = 0.001;
                    String word17 = ViewUtils.formatProduct(WWWWW8, m17, this);
                    exports82.setText(formatNumbers(word17));
                    break;
                case 10:
                    Double vol18 = 0.000001;
                    String kg18 = ViewUtils.formatProduct(WWWWW8, vol18, this);
                    exports82.setText(formatNumbers(kg18));
                    break;
                case 11:
                    Double oz5 = 0.0352739619;
                    String oz19 = ViewUtils.formatProduct(WWWWW8, oz5, this);
                    exports82.setText(formatNumbers(oz19));
                    break;
                case 12:
                    Double ton7 = 0.00220462262;
                    String ton20 = ViewUtils.formatProduct(WWWWW8, ton7, this);
                    exports82.setText(formatNumbers(ton20));
                    break;
            }
        } else if (unit28 >= 13) {
            // Case for other types of units
            exports82.setText(formatNumbers(String.valueOf(ZX8)));
        }

        // Volume of all three groups, kept in the base unit. Only the displayed value below is
        // converted.
        totalResult = ExportUtils.add(VVVVV8, m9 + m);

        // Convert the total volume to the selected volume unit
        Double value;

        // unitModes[4] selects the volume unit, and any mode outside 0–6 shows 0.0. For example,
        // mode 1 turns 2,000,000 into 2000.
        switch (unitModes[4]) {
            case 0:
                value = totalResult;
                break;

            case 1:
                value = 0.001 * totalResult;
                break;

            case 2:
                value = 0.000000001 * totalResult;
                break;

            case 3:
                value = 0.0000610237441 * totalResult;
                break;

            case 4:
                value = 0.0000000353146667 * totalResult;
                break;

            case 5:
                value = 0.00000000130795062 * totalResult;
                break;

            case 6:
                value = 0.000000000353146667 * totalResult;
                break;

            default:
                value = 0.0;
                break;
        }

        double X2 = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(value)), resultViews[14], wt2);

        // Adds this group's weight, wt9, and the value returned for resultViews[14].
        Double xxxxx = ExportUtils.add(WWWWW8, wt9 + X2);
        TextView totalweight = resultViews[15];
        int unit33 = unitModes[5];
        // Modes outside 0–4 leave resultViews[15] unchanged.
        switch (unit33) {
            case 0:
                String m12 = formatNumber(String.valueOf(xxxxx));
                totalweight.setText(formatNumbers(m12));
                break;
            case 1:
                Double m13 = 0.001;
                String word13 = ViewUtils.formatProduct(xxxxx, m13, this);
                totalweight.setText(formatNumbers(word13));
                break;
            case 2:
                Double vol14 = 0.000001;
                String kg14 = ViewUtils.formatProduct(xxxxx, vol14, this);
                totalweight.setText(formatNumbers(kg14));
                break;
            case 3:
                Double oz5 = 0.0352739619;
                String oz15 = ViewUtils.formatProduct(xxxxx, oz5, this);
                totalweight.setText(formatNumbers(oz15));
                break;
            case 4:
                Double ton7 = 0.00220462262;
                String ton16 = ViewUtils.formatProduct(xxxxx, ton7, this);
                totalweight.setText(formatNumbers(ton16));
                break;
        }

        Double multiplier24 = 0.0;
        int unit34 = unitModes[3];
        // A mode outside 0–2 leaves multiplier24 at 0.0, so resultViews[16] receives xxxxx × 0.
        // parameterValues[6] must parse as a number.
        switch (unit34) {
            case 0:
                multiplier24 = Double.parseDouble(parameterValues[6]) * 0.001;
                break;

            case 1:
                multiplier24 = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;

            case 2:
                multiplier24 = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;

        }

        String word15 = ViewUtils.formatProduct(xxxxx, multiplier24, this);
        totalweight = resultViews[16];
        totalweight.setText(formatNumbers(word15));
        Double inputLength = Double.parseDouble(inputValues[0]);
        Double inputWidth = Double.parseDouble(inputValues[1]);
        // Product of the first two inputs. For example, 300 × 450 = 135000.
        double total24 = inputLength * inputWidth;
        ViewUtils.setScaledValue(inputValues[2], total24, this);
    }

    public int sizeSelection = 0;
    /**
     * These are the starting spinner positions: index 1 picks the input length unit, 3 the price
     * basis, 4 the volume unit, 5 the weight unit and 6 the output mode of views 17 to 19.
     */
    public final int[] optionSpinners = unitModes;

    public final EditText[] rccInputTextViews = {null, null, null, null, null, null, null, null, null, null};
    public final Double[] sizeTableB = secondaryValues;

    public final TextView[] allTextViews = resultViews;

    /**
     * Before calling, inputValues[0..2], convertedValues[0..6] and parameterValues[6..7] must hold
     * numbers. sizeSelection must be at least 14. Double.parseDouble throws NumberFormatException
     * on any text that is not a number.
     */
    public final void recalculate() {

        // Only the first 10 of the 12 convertedValues are rescaled; index 1 only where it is a bar
        // count (types 2 to 13). The division overwrites the array, so each call rescales again;
        // reload the values before every call.
        for (int i = 0; i < rccInputTextViews.length; i++) {
            if (i != 1 || selectedPosition > 13) {
                // Case 0 and any unlisted position leave the value as it is. Otherwise the value
                // is divided by the factor, so "25" with position 1 becomes 25 / 0.1 = 250.
                switch (optionSpinners[1]) {
                    case 0:
                        convertedValues[i] = convertedValues[i];
                        break;
                    case 1:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1);
                        break;
                    case 2:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001);
                        break;
                    case 3:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787);
                        break;
                    case 4:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399);
                        break;
                    case 5:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133);
                        break;
                }
            }
        }

        // the size tables are indexed from spinner position 14
        Double beamA = ViewUtils.roundedProduct(parameterValues[7], sizeTableA[selectedPosition - 14]);
        double beamB = ViewUtils.subtractProduct(convertedValues[5], 2.0, Double.parseDouble(inputValues[2]));
        double beamSize = Double.parseDouble(convertedValues[6]) + (CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100) + beamB - CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4));
        Double beamHeight = CalcHelpers.addAsDouble(convertedValues[6], beamSize);
        Double beamHeightA = CalcHelpers.multiplyBoxedDoubles(beamHeight, beamA);
        Double beamRadiusA = CalcHelpers.divideToDouble(convertedValues[0], 2);
        Double beamsArea = CalcHelpers.multiplyBoxedDoubles(beamHeightA, beamRadiusA * (3.141592653 * beamRadiusA));
        Double areaBeamA = CalcHelpers.multiplyBoxedDoubles(beamsArea, 0.00785);

        // Positions 1 to 6 show the length, 8 to 12 show the weight, and 13 or more show the count
        // beamA. Positions 0 and 7 leave the view's text unchanged.
        switch (optionSpinners[6]) {
            case 1:
                allTextViews[17].setText(formatNumbers(formatNumber(String.valueOf(beamHeight))));
                break;
            case 2:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.1, this)));
                break;
            case 3:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.001, this)));
                break;
            case 4:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0393700787, this)));
                break;
            case 5:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0032808399, this)));
                break;
            case 6:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0010936133, this)));
                break;
            case 8:
                allTextViews[17].setText(formatNumbers(formatNumber(String.valueOf(areaBeamA))));
                break;
            case 9:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.001, this)));
                break;
            case 10:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.000001, this)));
                break;
            case 11:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.0352739619, this)));
                break;
            case 12:
                allTextViews[17].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.00220462262, this)));
                break;
            default:
                if (optionSpinners[6] >= 13) {
                    allTextViews[17].setText(formatNumbers(String.valueOf(beamA)));
                }
                break;
        }

        Double firstBeamsArea = beamsArea;
        Double firstAreaBeamA = areaBeamA;

        // This is the same formula with sizeTableB and convertedValues[1], which the loop at the
        // top rescales like the other diameters.
        beamA = ViewUtils.roundedProduct(parameterValues[7], sizeTableB[selectedPosition - 14]);
        beamB = ViewUtils.subtractProduct(convertedValues[5], 2.0, Double.parseDouble(inputValues[2]));
        beamSize = Double.parseDouble(convertedValues[6]) + (CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100) + beamB - CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4));
        beamHeight = CalcHelpers.addAsDouble(convertedValues[6], beamSize);
        beamHeightA = CalcHelpers.multiplyBoxedDoubles(beamHeight, beamA);
        beamRadiusA = CalcHelpers.divideToDouble(convertedValues[1], 2);
        beamsArea = CalcHelpers.multiplyBoxedDoubles(beamHeightA, beamRadiusA * (3.141592653 * beamRadiusA));
        areaBeamA = CalcHelpers.multiplyBoxedDoubles(beamsArea, 0.00785);

        switch (optionSpinners[6]) {
            case 1:
                allTextViews[18].setText(formatNumbers(formatNumber(String.valueOf(beamHeight))));
                break;
            case 2:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.1, this)));
                break;
            case 3:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.001, this)));
                break;
            case 4:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0393700787, this)));
                break;
            case 5:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0032808399, this)));
                break;
            case 6:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(beamHeight, 0.0010936133, this)));
                break;
            case 8:
                allTextViews[18].setText(formatNumbers(formatNumber(String.valueOf(areaBeamA))));
                break;
            case 9:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.001, this)));
                break;
            case 10:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.000001, this)));
                break;
            case 11:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.0352739619, this)));
                break;
            case 12:
                allTextViews[18].setText(formatNumbers(ViewUtils.formatProduct(areaBeamA, 0.00220462262, this)));
                break;
            default:
                if (optionSpinners[6] >= 13) {
                    allTextViews[18].setText(formatNumbers(String.valueOf(beamA)));
                }
                break;
        }

        // The column height is inputValues[2] / 3. With 3000 and a spacing of 150, columnA is 2 *
        // (1000 / 150 + 1) ≈ 15.33 before roundedProduct.
        Double columnHeight = CalcHelpers.divideToDouble(inputValues[2], 3);
        double columnA = 2.0 * (columnHeight.doubleValue() / Double.parseDouble(convertedValues[3]) + 1.0);
        Double columnB = ViewUtils.roundedProduct(parameterValues[7], columnA);

        beamB = ViewUtils.subtractProduct(convertedValues[5], 2.0, Double.parseDouble(inputValues[0]));
        double beamC = ViewUtils.subtractProduct(convertedValues[5], 2.0, Double.parseDouble(inputValues[1]));
        // The loop length is 2c + 2b. For b = 200 and c = 300 that gives 1000.
        Double stirrupPerimeter = ExportUtils.sum(beamC, beamC + (beamB + beamB));
        // The extra length grows with convertedValues[2]: 20 times it for the hook and 6 times it
        // for each of the two bends. For 8 that is 160, 48 and 48.
        Double hookLength = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 20);
        Double bendLengthA = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6);
        Double bendLengthB = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6);
        Double beamD = ViewUtils.subtractSum(bendLengthB, bendLengthA, hookLength + stirrupPerimeter);
        Double beamE = CalcHelpers.multiplyBoxedDoubles(beamD, columnB);
        Double barRadius = CalcHelpers.divideToDouble(convertedValues[2], 2);
        Double beamF = CalcHelpers.multiplyBoxedDoubles(beamE, barRadius * (barRadius * 3.141592653));
        Double columnAreaD = CalcHelpers.multiplyBoxedDoubles(beamF, 0.00785);

        // The second zone uses convertedValues[4] as its spacing and subtracts 1. For 1000 / 200
        // that gives 4.
        columnA = columnHeight.doubleValue() / Double.parseDouble(convertedValues[4]) - 1.0;
        Double columnC = ViewUtils.roundedProduct(parameterValues[7], columnA);
        Double columnC1 = CalcHelpers.multiplyBoxedDoubles(beamD, columnC);
        Double columnRadius = CalcHelpers.divideToDouble(convertedValues[2], 2);
        Double columnC3 = CalcHelpers.multiplyBoxedDoubles(columnC1, columnRadius * 3.141592653 * columnRadius);
        Double columnC4 = CalcHelpers.multiplyBoxedDoubles(columnC3, 0.00785);

        // These are totals over both column zones: count, area and weight.
        Double columnD = ExportUtils.sum(columnC, columnB);
        Double columnE = ExportUtils.sum(columnC3, beamF);
        Double columnF = ExportUtils.sum(columnC4, columnAreaD);

        switch (optionSpinners[6]) {
            case 1:
                allTextViews[19].setText(formatNumbers(formatNumber(String.valueOf(beamD))));
                break;
            case 2:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.1, this)));
                break;
            case 3:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.001, this)));
                break;
            case 4:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.0393700787, this)));
                break;
            case 5:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.0032808399, this)));
                break;
            case 6:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(beamD, 0.0010936133, this)));
                break;
            case 8:
                allTextViews[19].setText(formatNumbers(formatNumber(String.valueOf(columnF))));
                break;
            case 9:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(columnF, 0.001, this)));
                break;
            case 10:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(columnF, 0.000001, this)));
                break;
            case 11:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(columnF, 0.0352739619, this)));
                break;
            case 12:
                allTextViews[19].setText(formatNumbers(ViewUtils.formatProduct(columnF, 0.00220462262, this)));
                break;
            default:
                if (optionSpinners[6] >= 13) {
                    allTextViews[19].setText(formatNumbers(String.valueOf(columnD)));
                }
                break;
        }
        // The total is the column area of both zones plus the area of both bar sets. Keep
        // firstBeamsArea here, because beamsArea now holds the second set.
        totalResult = ExportUtils.sum(columnE, beamsArea + firstBeamsArea);
        Double convertedVolume = 0.0;
        // A position outside 0 to 6 leaves convertedVolume at 0.0, and that zero is what gets
        // displayed.
        switch (optionSpinners[4]) {
            case 0:
                convertedVolume = totalResult;
                break;
            case 1:
                convertedVolume = totalResult * 0.001;
                break;
            case 2:
                convertedVolume = totalResult * 1e-09;
                break;
            case 3:
                convertedVolume = totalResult * 6.10237441e-05;
                break;
            case 4:
                convertedVolume = totalResult * 3.53146667e-08;
                break;
            case 5:
                convertedVolume = totalResult * 1.30795062e-09;
                break;
            case 6:
                convertedVolume = totalResult * 3.53146667e-10;
                break;
        }
        // This writes the converted volume into view 14. Its return value is added to the second
        // set's weight and the column weight.
        double returnedWeight = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), allTextViews[14], firstAreaBeamA);
        Double totalWeight = ExportUtils.sum(columnF, areaBeamA + returnedWeight);

        // A position outside 0 to 4 leaves view 15 unchanged, but totalWeight is still used below.
        switch (optionSpinners[5]) {
            case 1:
                allTextViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.001, this)));
                break;
            case 2:
                allTextViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.000001, this)));
                break;
            case 3:
                allTextViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.0352739619, this)));
                break;
            case 4:
                allTextViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.00220462262, this)));
                break;
            case 0:
                allTextViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
                break;
        }
        // A position outside 0 to 2 keeps the factor at 0.0, so view 16 shows totalWeight
        // multiplied by zero.
        Double finalValue = 0.0;
        switch (optionSpinners[3]) {
            case 0:
                finalValue = Double.parseDouble(parameterValues[6]) * 0.001;
                break;
            case 1:
                finalValue = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                finalValue = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
        }
        allTextViews[16].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, finalValue, this)));

        // The area is inputValues[0] times inputValues[1]. It is handed to setScaledValue together
        // with inputValues[2].
        double totalArea = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], totalArea, this);
    }

    public final void update() {

        // Convert every value by the unit chosen in unitModes[1]
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 is skipped only where it is a bar count (types 2 to 13); here it is the
            // second bar diameter, so it is rescaled like the other entries.
            if (i == 1 && selectedPosition <= 13) continue;
            switch (unitModes[1]) {
                case 0:
                    convertedValues[i] = convertedValues[i];
                    break;
                case 1:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1);
                    break;
                case 2:
                    // Dividing by 0.001 multiplies by 1000, so "5" becomes 5000 here.
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001);
                    break;
                case 3:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787);
                    break;
                case 4:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399);
                    break;
                case 5:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133);
                    break;
            }
        }

        //======================================================================================Rear main Dabhi
        Double sizeRearLegLength = ViewUtils.roundedProduct(parameterValues[7], sizeTableA[selectedPosition - 14]);
        Double rearSupportA = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        // d*100 - d*4 gives d*96 plus the support length. With d = 12 and support = 500 that is
        // 1152 + 500 = 1652.
        double rearLegHeightA = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100.0) + rearSupportA - CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4.0);
        // convertedValues[7] is added here and passed again to addAsDouble on the next line. With
        // the example above and a value of 10, this line gives 1662.
        rearLegHeightA += Double.parseDouble(convertedValues[7]);
        Double rearUnitWeightPerA = CalcHelpers.addAsDouble(convertedValues[7], rearLegHeightA);

        // Rear Leg
        Double rearLegVolumeA = CalcHelpers.multiplyBoxedDoubles(rearUnitWeightPerA, sizeRearLegLength);
        Double rearLegDiameter = CalcHelpers.divideToDouble(convertedValues[0], 2);
        // This is half the value, squared, times a truncated pi: the circle area for a diameter.
        // For 12 that is 6 * 3.141592653 * 6, about 113.1.
        Double rearLegTotalWeight = CalcHelpers.multiplyBoxedDoubles(rearLegVolumeA, rearLegDiameter * 3.141592653 * rearLegDiameter);

        // 0.00785 scales the length-times-area figure to the weight shown in modes 8 to 12. The
        // unscaled figure is the one summed into totalResult.
        Double rearLegDabhiWeight = CalcHelpers.multiplyBoxedDoubles(rearLegTotalWeight, 0.00785);

        // In modes 1 to 6 the view shows the unit figure, in 8 to 12 the weight and from 13 up the
        // length. Modes 0 and 7 write nothing, so the view keeps its previous text.
        switch (unitModes[6]) {
            case 1:
                String format = formatNumber(String.valueOf(rearUnitWeightPerA));
                resultViews[17].setText(formatNumbers(format));
                break;
            case 2:
                // Display mode k+1 multiplies by the same factor that input mode k divided by in
                // the loop above, so 5000 shown in mode 3 reads back as 5.
                String format2 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.1, this);
                resultViews[17].setText(formatNumbers(format2));
                break;
            case 3:
                String format3 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.001, this);
                resultViews[17].setText(formatNumbers(format3));
                break;
            case 4:
                String format4 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.0393700787, this);
                resultViews[17].setText(formatNumbers(format4));
                break;
            case 5:
                String format5 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.0032808399, this);
                resultViews[17].setText(formatNumbers(format5));
                break;
            case 6:
                String format6 = ViewUtils.formatProduct(rearUnitWeightPerA, 0.0010936133, this);
                resultViews[17].setText(formatNumbers(format6));
                break;
            case 7:
                break;
            case 8:
                String format7 = formatNumber(String.valueOf(rearLegDabhiWeight));
                resultViews[17].setText(formatNumbers(format7));
                break;
            case 9:
                String format9 = ViewUtils.formatProduct(rearLegDabhiWeight, 0.001, this);
                resultViews[17].setText(formatNumbers(format9));
                break;
            case 10:
                String format8 = ViewUtils.formatProduct(rearLegDabhiWeight, 0.000001, this);
                resultViews[17].setText(formatNumbers(format8));
                break;
            case 11:
                String format10 = ViewUtils.formatProduct(rearLegDabhiWeight, 0.0352739619, this);
                resultViews[17].setText(formatNumbers(format10));
                break;
            case 12:
                String format11 = ViewUtils.formatProduct(rearLegDabhiWeight, 0.00220462262, this);
                resultViews[17].setText(formatNumbers(format11));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(sizeRearLegLength)));
                }
                break;
        }
//======================================================================================Side main Dabhi
        Double sizeSideLegLength = ViewUtils.roundedProduct(parameterValues[7], secondaryValues[selectedPosition - 14]);
        // This repeats the rear support value. Each section recomputes it rather than sharing it.
        Double sideSupportA = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        double sideLegHeightA = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100.0) + sideSupportA - CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4.0);
        sideLegHeightA += Double.parseDouble(convertedValues[7]);
        Double sideUnitWeightPerA = CalcHelpers.addAsDouble(convertedValues[7], sideLegHeightA);

        // Side Leg
        Double sideLegVolumeA = CalcHelpers.multiplyBoxedDoubles(sideUnitWeightPerA, sizeSideLegLength);
        Double sideLegDiameter = CalcHelpers.divideToDouble(convertedValues[1], 2);
        Double sideLegTotalWeight = CalcHelpers.multiplyBoxedDoubles(sideLegVolumeA, sideLegDiameter * 3.141592653 * sideLegDiameter);

        Double sideLegDabhiWeight = CalcHelpers.multiplyBoxedDoubles(sideLegTotalWeight, 0.00785);

        switch (unitModes[6]) {
            case 1:
                String format = formatNumber(String.valueOf(sideUnitWeightPerA));
                resultViews[18].setText(formatNumbers(format));
                break;
            case 2:
                String format2 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.1, this);
                resultViews[18].setText(formatNumbers(format2));
                break;
            case 3:
                String format3 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.001, this);
                resultViews[18].setText(formatNumbers(format3));
                break;
            case 4:
                String format4 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.0393700787, this);
                resultViews[18].setText(formatNumbers(format4));
                break;
            case 5:
                String format5 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.0032808399, this);
                resultViews[18].setText(formatNumbers(format5));
                break;
            case 6:
                String format6 = ViewUtils.formatProduct(sideUnitWeightPerA, 0.0010936133, this);
                resultViews[18].setText(formatNumbers(format6));
                break;
            case 7:
                break;
            case 8:
                String format7 = formatNumber(String.valueOf(sideLegDabhiWeight));
                resultViews[18].setText(formatNumbers(format7));
                break;
            case 9:
                String format9 = ViewUtils.formatProduct(sideLegDabhiWeight, 0.001, this);
                resultViews[18].setText(formatNumbers(format9));
                break;
            case 10:
                String format8 = ViewUtils.formatProduct(sideLegDabhiWeight, 0.000001, this);
                resultViews[18].setText(formatNumbers(format8));
                break;
            case 11:
                String format10 = ViewUtils.formatProduct(sideLegDabhiWeight, 0.0352739619, this);
                resultViews[18].setText(formatNumbers(format10));
                break;
            case 12:
                String format11 = ViewUtils.formatProduct(sideLegDabhiWeight, 0.00220462262, this);
                resultViews[18].setText(formatNumbers(format11));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(sizeSideLegLength)));
                }
                break;
        }

//======================================================================================Center main Dabhi
        Double sizeCenterLegLength = ViewUtils.roundedProduct(parameterValues[7], tertiaryValues[selectedPosition - 14]);
        Double centerPitSupportA = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[2]));
        double centerLegHeightA = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 100.0) + centerPitSupportA - CalcHelpers.multiplyStringAsDouble(convertedValues[2], 4.0);
        centerLegHeightA += Double.parseDouble(convertedValues[7]);
        Double centerUnitWeightPerA = CalcHelpers.addAsDouble(convertedValues[7], centerLegHeightA);

        // Center Leg
        Double centerLegVolumeA = CalcHelpers.multiplyBoxedDoubles(centerUnitWeightPerA, sizeCenterLegLength);
        Double centerLegDiameter = CalcHelpers.divideToDouble(convertedValues[2], 2);
        Double centerLegTotalWeight = CalcHelpers.multiplyBoxedDoubles(centerLegVolumeA, centerLegDiameter * 3.141592653 * centerLegDiameter);

        Double centerLegDabhiWeight = CalcHelpers.multiplyBoxedDoubles(centerLegTotalWeight, 0.00785);

        switch (unitModes[6]) {
            case 1:
                String format = formatNumber(String.valueOf(centerUnitWeightPerA));
                resultViews[19].setText(formatNumbers(format));
                break;
            case 2:
                String format2 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.1, this);
                resultViews[19].setText(formatNumbers(format2));
                break;
            case 3:
                String format3 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.001, this);
                resultViews[19].setText(formatNumbers(format3));
                break;
            case 4:
                String format4 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.0393700787, this);
                resultViews[19].setText(formatNumbers(format4));
                break;
            case 5:
                String format5 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.0032808399, this);
                resultViews[19].setText(formatNumbers(format5));
                break;
            case 6:
                String format6 = ViewUtils.formatProduct(centerUnitWeightPerA, 0.0010936133, this);
                resultViews[19].setText(formatNumbers(format6));
                break;
            case 7:
                break;
            case 8:
                String format7 = formatNumber(String.valueOf(centerLegDabhiWeight));
                resultViews[19].setText(formatNumbers(format7));
                break;
            case 9:
                String format9 = ViewUtils.formatProduct(centerLegDabhiWeight, 0.001, this);
                resultViews[19].setText(formatNumbers(format9));
                break;
            case 10:
                String format8 = ViewUtils.formatProduct(centerLegDabhiWeight, 0.000001, this);
                resultViews[19].setText(formatNumbers(format8));
                break;
            case 11:
                String format10 = ViewUtils.formatProduct(centerLegDabhiWeight, 0.0352739619, this);
                resultViews[19].setText(formatNumbers(format10));
                break;
            case 12:
                String format11 = ViewUtils.formatProduct(centerLegDabhiWeight, 0.00220462262, this);
                resultViews[19].setText(formatNumbers(format11));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(sizeCenterLegLength)));
                }
                break;
        }
//===================================================================================================================
        Double sizeTira = CalcHelpers.divideToDouble(inputValues[2], (double) 3);

        // Twice the spacing count plus one. With sizeTira = 300 and convertedValues[4] = 150 this
        // is 2 * (2 + 1) = 6. A spacing of "0" makes the result infinite, or NaN if sizeTira is
        // also 0.
        double sizeJaaliCrossLegLength = 2 * ((sizeTira / Double.parseDouble(convertedValues[4])) + 1);
        Double sizeRearJaaliLegLength = ViewUtils.roundedProduct(parameterValues[7], sizeJaaliCrossLegLength);

// Side support
        Double sideMainJaaliSupportGapA = Double.parseDouble(inputValues[0]);
        sideMainJaaliSupportGapA = ViewUtils.subtractProduct(convertedValues[6], 2, sideMainJaaliSupportGapA);

        Double sideMainJaaliSupportGapB = Double.parseDouble(inputValues[1]);
        sideMainJaaliSupportGapB = ViewUtils.subtractProduct(convertedValues[6], 2, sideMainJaaliSupportGapB);

        // This doubles gap A. The next line adds B twice, so the result is 2A + 2B. For A = 1000
        // and B = 800 that is 3600.
        double sideJaaliCrossUnitLengthOfSupport = sideMainJaaliSupportGapA + sideMainJaaliSupportGapA;
        Double sizeJaaliCrossLength = ViewUtils.add(sideMainJaaliSupportGapB, sideMainJaaliSupportGapB + sideJaaliCrossUnitLengthOfSupport);

// Rear side support
        Double rearSupportUnitLength = CalcHelpers.multiplyStringAsDouble(convertedValues[3], (20));
        Double rearJaaliUnitLengthOfSupportA = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        // This holds the same value as the line above. Both are passed separately to subtractSum.
        Double rearJaaliUnitLengthOfSupportEach = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        double totalSupportLength = rearSupportUnitLength + sizeJaaliCrossLength;

// Compute jaali unit weight
        Double jaaliUpajWeightA = ViewUtils.subtractSum(rearJaaliUnitLengthOfSupportEach, rearJaaliUnitLengthOfSupportA, totalSupportLength);
//==========================================================Rear Jaali Unit Value
// Unit weight computation
        Double rearJaaliUnitWeightPerA = CalcHelpers.multiplyBoxedDoubles(jaaliUpajWeightA, sizeRearJaaliLegLength);

// Weight calculation rear
        Double rearJaaliDiameter = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        Double rearJaaliUnitLengthPerA = CalcHelpers.multiplyBoxedDoubles(rearJaaliUnitWeightPerA, rearJaaliDiameter * 3.141592653 * rearJaaliDiameter);

        Double rearJaaliTotalWeightA = CalcHelpers.multiplyBoxedDoubles(rearJaaliUnitLengthPerA, 0.00785);
//======================================================================================side jaali unit value
        double sideJaaliLegCount = sizeTira / Double.parseDouble(convertedValues[5]) - 1;
        Double sizeSideJaaliLegLength = ViewUtils.roundedProduct(parameterValues[7], sideJaaliLegCount);
// Weight calculation side
        Double sideJaaliUnitWeightPerA = CalcHelpers.multiplyBoxedDoubles(jaaliUpajWeightA, sizeSideJaaliLegLength);

        Double sideJaaliDiameter = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        Double sideJaaliUnitLengthPerA = CalcHelpers.multiplyBoxedDoubles(sideJaaliUnitWeightPerA, sideJaaliDiameter * 3.141592653 * sideJaaliDiameter);

        Double sideJaaliTotalWeightA = CalcHelpers.multiplyBoxedDoubles(sideJaaliUnitLengthPerA, 0.00785);

        // The rear and side jaali lengths are summed so the length mode (13 and up) shows one
        // combined figure in resultViews[20].
        Double rearJaaliTotalLengthA = ViewUtils.add(sizeSideJaaliLegLength, sizeRearJaaliLegLength);
        Double rearJaaliDabhiWeightA = ViewUtils.add(sideJaaliUnitLengthPerA, rearJaaliUnitLengthPerA);
        Double rearSidejaaliDabhiWeightA = ViewUtils.add(sideJaaliTotalWeightA, rearJaaliTotalWeightA);


        switch (unitModes[6]) {
            case 1:
                String format = formatNumber(String.valueOf(jaaliUpajWeightA));
                resultViews[20].setText(formatNumbers(format));
                break;
            case 2:
                String format2 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.1, this);
                resultViews[20].setText(formatNumbers(format2));
                break;
            case 3:
                String format3 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.001, this);
                resultViews[20].setText(formatNumbers(format3));
                break;
            case 4:
                String format4 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.0393700787, this);
                resultViews[20].setText(formatNumbers(format4));
                break;
            case 5:
                String format5 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.0032808399, this);
                resultViews[20].setText(formatNumbers(format5));
                break;
            case 6:
                String format6 = ViewUtils.formatProduct(jaaliUpajWeightA, 0.0010936133, this);
                resultViews[20].setText(formatNumbers(format6));
                break;
            case 7:
                break;
            case 8:
                String format7 = formatNumber(String.valueOf(rearSidejaaliDabhiWeightA));
                resultViews[20].setText(formatNumbers(format7));
                break;
            case 9:
                String format9 = ViewUtils.formatProduct(rearSidejaaliDabhiWeightA, 0.001, this);
                resultViews[20].setText(formatNumbers(format9));
                break;
            case 10:
                String format8 = ViewUtils.formatProduct(rearSidejaaliDabhiWeightA, 0.000001, this);
                resultViews[20].setText(formatNumbers(format8));
                break;
            case 11:
                String format10 = ViewUtils.formatProduct(rearSidejaaliDabhiWeightA, 0.0352739619, this);
                resultViews[20].setText(formatNumbers(format10));
                break;
            case 12:
                String format11 = ViewUtils.formatProduct(rearSidejaaliDabhiWeightA, 0.00220462262, this);
                resultViews[20].setText(formatNumbers(format11));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(rearJaaliTotalLengthA)));
                }
                break;
        }

        // This total adds figures taken before the 0.00785 scaling, and unitModes[4] then rescales
        // it.
        totalResult = ViewUtils.add(rearJaaliDabhiWeightA, centerLegTotalWeight + (sideLegTotalWeight + rearLegTotalWeight));

        Double totalVolume = 0.0;
        // Modes outside 0 to 6 leave totalVolume at 0.0, so resultViews[14] shows zero.
        switch (unitModes[4]) {
            case 0:
                totalVolume = totalResult;
                break;
            case 1:
                totalVolume = totalResult * 0.001;
                break;
            case 2:
                totalVolume = totalResult * 1e-09;
                break;
            case 3:
                totalVolume = totalResult * 6.10237441e-05;
                break;
            case 4:
                totalVolume = totalResult * 3.53146667e-08;
                break;
            case 5:
                totalVolume = totalResult * 1.30795062e-09;
                break;
            case 6:
                totalVolume = totalResult * 3.53146667e-10;
                break;
        }

        // Only the returned value is used below as the rear-leg weight, not rearLegDabhiWeight
        // directly.
        double rearLegWeight = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(totalVolume)), resultViews[14], rearLegDabhiWeight);
        Double totalDabhiWeight = ViewUtils.add(rearSidejaaliDabhiWeightA, centerLegDabhiWeight + (sideLegDabhiWeight + rearLegWeight));

        double totalWeight = 0;
        // A mode above 2 leaves totalWeight at 0, so resultViews[16] shows the product with zero.
        switch (unitModes[3]) {
            case 0:
                // parameterValues[6] must parse as a number for modes 0 to 2, or this throws.
                totalWeight = Double.parseDouble(parameterValues[6]) * 0.001;

                break;
            case 1:
                totalWeight = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                totalWeight = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
            default:
        }

        String resultA = ViewUtils.formatProduct(totalDabhiWeight, totalWeight, this);
        resultViews[16].setText(formatNumbers(resultA));

        // A mode outside 0 to 4 leaves resultViews[15] unchanged.
        switch (unitModes[5]) {
            case 0:
                String formatA = formatNumber(String.valueOf(totalDabhiWeight));
                resultViews[15].setText(formatNumbers(formatA));
                break;
            case 1:
                String formatB = ViewUtils.formatProduct(totalDabhiWeight, 0.001, this);
                resultViews[15].setText(formatNumbers(formatB));
                break;
            case 2:
                String formatC = ViewUtils.formatProduct(totalDabhiWeight, 1e-6, this);
                resultViews[15].setText(formatNumbers(formatC));
                break;
            case 3:
                String formatD = ViewUtils.formatProduct(totalDabhiWeight, 3.52739619e-2, this);
                resultViews[15].setText(formatNumbers(formatD));
                break;
            case 4:
                String formatE = ViewUtils.formatProduct(totalDabhiWeight, 2.20462262e-3, this);
                resultViews[15].setText(formatNumbers(formatE));
                break;
        }


        // The area uses inputValues[0] and [1] as typed. The unitModes[1] conversion does not
        // apply to them.
        double l = Double.parseDouble(inputValues[0]);
        double w = Double.parseDouble(inputValues[1]);
        double area = w * l;

        ViewUtils.setScaledValue(inputValues[2], area, this);
    }


    // Recalculates all results and shows them in the selected units.
    public final void updateDisplay() {
        int i;
        // convertedValues is overwritten in place, so on entry it must hold the values as entered.
        // Calling this again without reloading them divides a second time. With mode 3, an entered
        // 2 becomes 2 / 0.0393700787 ≈ 50.8.
        for (i = 0; i < inputFields.length; i++) {
            if (i == 1 && selectedPosition <= 13) continue; // a bar count is not converted
            // Every field uses the one mode in unitModes[1], not a mode of its own. The loop only
            // covers indices 0 to 9, the length of inputFields, so convertedValues[10] and [11]
            // are never converted.
            switch (unitModes[1]) {
                case 1: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1); break;
                case 2: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001); break;
                case 3: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787); break;
                case 4: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399); break;
                case 5: convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133); break;
                case 0: default: convertedValues[i] = convertedValues[i]; break;
            }

        }

        // selectedPosition must be at least 14, because position 14 maps to row 0 of sizeTableA,
        // secondaryValues and tertiaryValues. A smaller position, or one past the table ends,
        // throws ArrayIndexOutOfBoundsException before any result is shown.
        int setIndex = selectedPosition - 14;
        double conversionFactor = sizeTableA[setIndex];

        Double unitConversionFactor = ViewUtils.roundedProduct(parameterValues[7], conversionFactor);
        Double dimensionA = ViewUtils.subtractProduct(convertedValues[7], 2.0, Double.parseDouble(inputValues[2]));
        Double hundredfoldA = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100.0);
        Double fourfoldA = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4.0);
        // The diameter counts 100 times and then loses 4 times, a net of 96 times. With
        // convertedValues[0] = 10, this gives 960 plus dimensionA.
        double volumeStepA = hundredfoldA + dimensionA - fourfoldA;
        double volumeStepTotal = Double.parseDouble(convertedValues[8]) + volumeStepA;
        Double domeCapacityMeasure = CalcHelpers.addAsDouble(
                convertedValues[8],
                volumeStepTotal
        );
        Double postMeasureVolume = CalcHelpers.multiplyBoxedDoubles(domeCapacityMeasure, unitConversionFactor);
        Double calcA = CalcHelpers.divideToDouble(
                convertedValues[0],
                2.0
        );
        // This multiplies by the circle area pi·r², with r being half of convertedValues[0]. For
        // 16, r is 8 and the area is about 201.06.
        Double postVolumeConverted = CalcHelpers.multiplyBoxedDoubles(
                postMeasureVolume,
                3.141592653 * calcA * calcA
        );
        Double frictionCoefficient = CalcHelpers.multiplyBoxedDoubles(postVolumeConverted, 0.00785);

        // Modes 1 to 6 show the capacity measure, and 8 to 12 show the coefficient. Mode 13 and
        // above shows the raw factor without formatNumber. Modes 0 and 7 leave the view's previous
        // text in place. The same mapping is used for views 18 to 20.
        switch (unitModes[6]) {
            case 1: resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(domeCapacityMeasure)))); break;
            case 2: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.1, this))); break;
            case 3: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.001, this))); break;
            case 4: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.0393700787, this))); break;
            case 5: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.0032808399, this))); break;
            case 6: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(domeCapacityMeasure, 0.0010936133, this))); break;
            case 8: resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(frictionCoefficient)))); break;
            case 9: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(frictionCoefficient, 0.001, this))); break;
            case 10: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(frictionCoefficient, 1e-6, this))); break;
            case 11: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(frictionCoefficient, 0.0352739619, this))); break;
            case 12: resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(frictionCoefficient, 0.00220462262, this))); break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(unitConversionFactor)));
                }
                break;
        }

        // This set uses convertedValues[1], which the loop rescaled like the other diameters.
        // secondaryDimension gets the same arguments as dimensionA.
        int j2 = selectedPosition - 14;
        double secondaryFactor = secondaryValues[j2];
        Double secondaryConversionFactor = ViewUtils.roundedProduct(parameterValues[7], secondaryFactor);
        Double secondaryDimension = ViewUtils.subtractProduct(
                convertedValues[7],
                2.0,
                Double.parseDouble(inputValues[2])
        );
        Double hundredfoldB = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100.0);
        Double fourfoldB = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4.0);
        double secondaryVolumeStep = hundredfoldB + secondaryDimension - fourfoldB;
        double secondaryVolumeTotal = Double.parseDouble(convertedValues[8]) + secondaryVolumeStep;
        Double secondaryCapacityMeasure = CalcHelpers.addAsDouble(
                convertedValues[8],
                secondaryVolumeTotal
        );
        Double secondaryMeasureVolume = CalcHelpers.multiplyBoxedDoubles(
                secondaryCapacityMeasure,
                secondaryConversionFactor
        );
        Double calcB1_1 = CalcHelpers.divideToDouble(
                convertedValues[1],
                2.0
        );
        Double secondaryVolumeConverted = CalcHelpers.multiplyBoxedDoubles(
                secondaryMeasureVolume,
                3.141592653 * calcB1_1 * calcB1_1
        );
        Double secondaryFrictionCoefficient = CalcHelpers.multiplyBoxedDoubles(secondaryVolumeConverted, 0.00785);

        switch (unitModes[6]) {
            case 1: resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(secondaryCapacityMeasure)))); break;
            case 2: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.1, this))); break;
            case 3: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.001, this))); break;
            case 4: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.0393700787, this))); break;
            case 5: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.0032808399, this))); break;
            case 6: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryCapacityMeasure, 0.0010936133, this))); break;
            case 8: resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(secondaryFrictionCoefficient)))); break;
            case 9: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryFrictionCoefficient, 0.001, this))); break;
            case 10: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryFrictionCoefficient, 1e-6, this))); break;
            case 11: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryFrictionCoefficient, 0.0352739619, this))); break;
            case 12: resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(secondaryFrictionCoefficient, 0.00220462262, this))); break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(secondaryConversionFactor)));
                }
                break;
        }

        int j3 = selectedPosition - 14;
        double tertiaryFactor = tertiaryValues[j3];
        Double tertiaryUnitConversionFactor = ViewUtils.roundedProduct(parameterValues[7], tertiaryFactor);
        // The third set adds cover depth from convertedValues[3] to convertedValues[8] and takes
        // its diameter from convertedValues[2].
        double coverDepth = Double.parseDouble(convertedValues[3]);
        double outerRadiusWithCover = Double.parseDouble(convertedValues[8]) + coverDepth;
        Double tertiaryCapacityMeasure = CalcHelpers.addAsDouble(
                convertedValues[8],
                outerRadiusWithCover
        );
        Double tertiaryMeasureVolume = CalcHelpers.multiplyBoxedDoubles(tertiaryCapacityMeasure, tertiaryUnitConversionFactor);
        Double calcB2_1 = CalcHelpers.divideToDouble(
                convertedValues[2],
                2.0
        );
        Double tertiaryVolumeConverted = CalcHelpers.multiplyBoxedDoubles(
                tertiaryMeasureVolume,
                3.141592653 * calcB2_1 * calcB2_1
        );
        Double tertiaryFrictionCoefficient = CalcHelpers.multiplyBoxedDoubles(tertiaryVolumeConverted, 0.00785);

        switch (unitModes[6]) {
            case 1: resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(tertiaryCapacityMeasure)))); break;
            case 2: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.1, this))); break;
            case 3: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.001, this))); break;
            case 4: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.0393700787, this))); break;
            case 5: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.0032808399, this))); break;
            case 6: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryCapacityMeasure, 0.0010936133, this))); break;
            case 8: resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(tertiaryFrictionCoefficient)))); break;
            case 9: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryFrictionCoefficient, 0.001, this))); break;
            case 10: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryFrictionCoefficient, 1e-6, this))); break;
            case 11: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryFrictionCoefficient, 0.0352739619, this))); break;
            case 12: resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(tertiaryFrictionCoefficient, 0.00220462262, this))); break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(tertiaryUnitConversionFactor)));
                }
                break;
        }

        // h3 feeds both dome factors, through domeRadiusMultiplier and domeRadiusScale, which both
        // point at it.
        Double h3 = CalcHelpers.divideToDouble(
                inputValues[2],
                3.0
        );
        Double domeRadiusMultiplier = h3;

        // With inputValues[2] = 300, h3 is 100, and with convertedValues[5] = 200 the factor is
        // (0.5 + 1) * 2 = 3. A value of "0" divides by zero in double arithmetic and gives
        // Infinity, not an exception.
        Double domeUnitConversionFactor =ViewUtils.roundedProduct(parameterValues[7], (domeRadiusMultiplier / Double.parseDouble(convertedValues[5])+1)* 2);
        Double domeDiameterA = ViewUtils.subtractProduct(
                convertedValues[7],
                2.0,
                Double.parseDouble(inputValues[0])
        );
        Double domeDiameterB = ViewUtils.subtractProduct(
                convertedValues[7],
                2.0,
                Double.parseDouble(inputValues[1])
        );
        double doubledDiameterA = domeDiameterA + domeDiameterA;
        Double compositeHeight = ExportUtils.combine(
                domeDiameterB,
                domeDiameterB + doubledDiameterA
        );
        // perimeterB and perimeterC are both six times convertedValues[4]. For 12, that gives A =
        // 240 and B = C = 72.
        Double perimeterA = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20.0);
        Double perimeterB= CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        Double perimeterC = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        Double measureFromPerimeter = ViewUtils.subtractSum(
                perimeterC,
                perimeterB,
                perimeterA + compositeHeight
        );
        Double domeMeasureVolume = CalcHelpers.multiplyBoxedDoubles(measureFromPerimeter, domeUnitConversionFactor );
        Double calcX = CalcHelpers.divideToDouble(
                convertedValues[4],
                2.0
        );
        Double domeVolumeConverted = CalcHelpers.multiplyBoxedDoubles(
                domeMeasureVolume,
                3.141592653 * calcX * calcX
        );
        Double domeFrictionCoefficient = CalcHelpers.multiplyBoxedDoubles(domeVolumeConverted, 0.00785);

        Double domeRadiusScale = h3;

        // With h3 = 100 and convertedValues[6] = 50, this gives 1.0. The same zero rule applies
        // here, so "0" yields Infinity.
        Double domeHeightMultiplier = (domeRadiusScale / Double.parseDouble(convertedValues[6])) - 1.0;
        Double domeUnitConversionFactorAlt =ViewUtils.roundedProduct(parameterValues[7],domeHeightMultiplier);
        Double domeMeasureVolumeAlt = CalcHelpers.multiplyBoxedDoubles(
                measureFromPerimeter,
                domeUnitConversionFactorAlt
                );
        Double calcXAlt = CalcHelpers.divideToDouble(
                convertedValues[4],
                2.0
        );
        Double domeVolumeConvertedAlt = CalcHelpers.multiplyBoxedDoubles(
                domeMeasureVolumeAlt,
                3.141592653 * calcXAlt * calcXAlt
        );
        Double domeFrictionCoefficientAlt = CalcHelpers.multiplyBoxedDoubles(domeVolumeConvertedAlt, 0.00785);

        // The alternative dome results are combined with the primary ones. Result view 20 shows
        // these combined values in modes 8 and up, but shows the shared measureFromPerimeter in
        // modes 1 to 6.
        Double domeUnitConversionFactorSum = ExportUtils.combine(
                domeUnitConversionFactorAlt,
                domeUnitConversionFactor
        );
        Double postRatioVolume = ExportUtils.combine(
                domeVolumeConvertedAlt,
                domeVolumeConverted
        );
        Double postRatioVolumeCoefficient = ExportUtils.combine(
                domeFrictionCoefficientAlt,
                domeFrictionCoefficient
        );

        switch (unitModes[6]) {
            case 1: resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(measureFromPerimeter)))); break;
            case 2: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.1, this))); break;
            case 3: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.001, this))); break;
            case 4: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.0393700787, this))); break;
            case 5: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.0032808399, this))); break;
            case 6: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(measureFromPerimeter, 0.0010936133, this))); break;
            case 8: resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(postRatioVolumeCoefficient)))); break;
            case 9: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(postRatioVolumeCoefficient, 0.001, this))); break;
            case 10: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(postRatioVolumeCoefficient, 1e-6, this))); break;
            case 11: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(postRatioVolumeCoefficient, 0.0352739619, this))); break;
            case 12: resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(postRatioVolumeCoefficient, 0.00220462262, this))); break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(domeUnitConversionFactorSum)));
                }
                break;
        }

        // This must run after all four sets have been computed, since it adds the first three
        // converted volumes and combines them with the dome volume.
        double sumVolumeSteps = secondaryVolumeConverted + postVolumeConverted;
        totalResult = ExportUtils.combine(
                postRatioVolume,
                tertiaryVolumeConverted + sumVolumeSteps
        );

        // txtResult starts at 0.0, so a unitModes[4] outside 0 to 6 shows 0. In mode 2, a total of
        // 2.5e9 shows as 2.5.
        Double txtResult = 0.0;
        switch (unitModes[4]) {
            case 0: txtResult = totalResult; break;
            case 1: txtResult = totalResult * 0.001; break;
            case 2: txtResult = totalResult * 1e-09; break;
            case 3: txtResult = totalResult * 6.10237441e-05; break;
            case 4: txtResult = totalResult * 3.53146667e-08; break;
            case 5: txtResult = totalResult * 1.30795062e-09; break;
            case 6: txtResult = totalResult * 3.53146667e-10; break;
        }
        String val = formatNumber(String.valueOf(txtResult));
        // The helper writes val into resultViews[14] and returns a double. That double is added to
        // the second set's coefficient below, so it must come back in the same unit as the other
        // coefficients.
        double convertedLength = ViewUtils.setRccTextAndReturn(this, val, resultViews[14], frictionCoefficient);

        double sumFriction = secondaryFrictionCoefficient + convertedLength;
        Double totalFrictionCoefficient = ExportUtils.combine(
                postRatioVolumeCoefficient,
                tertiaryFrictionCoefficient + sumFriction
        );

        // A unitModes[5] outside 0 to 4 leaves resultViews[15] unchanged.
        switch (unitModes[5]) {
            case 0: resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalFrictionCoefficient)))); break;
            case 1: resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalFrictionCoefficient, 0.001, this))); break;
            case 2: resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalFrictionCoefficient, 0.000001, this))); break;
            case 3: resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalFrictionCoefficient, 0.0352739619, this))); break;
            case 4: resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalFrictionCoefficient, 0.00220462262, this))); break;
        }

        // A unitModes[3] outside 0 to 2 leaves the multiplier at 0.0. parameterValues[6] must hold
        // a number, because an empty string makes Double.parseDouble throw NumberFormatException.
        // In mode 0, "60000" gives 60.
        Double txtResult2 = 0.0;
        switch (unitModes[3]) {
            case 0: txtResult2 = Double.parseDouble(parameterValues[6]) * 0.001; break;
            case 1: txtResult2 = Double.parseDouble(parameterValues[6]) * 0.0352739619; break;
            case 2: txtResult2 = Double.parseDouble(parameterValues[6]) * 0.00220462262; break;
        }
        String val2 = ViewUtils.formatProduct(totalFrictionCoefficient, txtResult2, this);
        resultViews[16].setText(formatNumbers(val2));

        // Both inputs must be numeric strings, otherwise Double.parseDouble throws. For 3 and 4,
        // area is 12.
        double area = (Double.parseDouble(inputValues[0])) *
                Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], area, this);


    }
    public final Double[] secondAreaValues = secondaryValues;
    public final Double[] thirdAreaValues = tertiaryValues;
    public Double totalVolume;





    /**
     * Recomputes the four bar groups, the total volume, the total weight and the ratio, then
     * writes them into resultViews 14 to 20. selectedPosition must be at least 14, and
     * parameterValues, inputValues and the convertedValues read below must hold numbers.
     */
    public final void updateResults5() {
        // The stored strings are overwritten in place. A second call without reloading them scales
        // them again, so mode 2 turns 5 into 5000 and then 5000000.
        for (int i = 0; i < inputFields.length; i++)
        {
           // Index 1 is scaled too, except where it is a bar count (types 2 to 13). The second
           // block reads convertedValues[1] as the second diameter.
           if (i!=1 || selectedPosition > 13) {
               // A single length mode, unitModes[1], governs every field. Mode 0 and any mode
               // above 5 leave the strings unchanged; modes 1 to 5 divide by the factor, so mode 2
               // turns "5" into about 5000.
               switch (unitModes[1]) {
                   case 0:
                       convertedValues[i] = convertedValues[i];
                       break;
                   case 1:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.1);
                       break;
                   case 2:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.001);
                       break;
                   case 3:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.0393700787);
                       break;
                   case 4:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.0032808399);
                       break;
                   case 5:
                       convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i],0.0010936133);
            }
           }
        }
        //for circular area ------------------------------
        String areaValueA;
        // The table index is selectedPosition minus 14. Position 14 reads element 0, and a
        // position below 14 throws ArrayIndexOutOfBoundsException.
        Double circular_area = ViewUtils.roundedProduct(parameterValues[7],sizeTableA[selectedPosition-14]);
        // inputValues[2] is parsed raw, not through convertedValues. A value that is not a number
        // throws NumberFormatException here.
        Double outerCoverArea = ViewUtils.subtractProduct(convertedValues[7],2.0,Double.parseDouble(inputValues[2]));

        Double calArea  = CalcHelpers.multiplyStringAsDouble(convertedValues[0],100.0);
        Double calArea2  = CalcHelpers.multiplyStringAsDouble(convertedValues[0],4.0);
        // This is 96 times convertedValues[0] plus the cover term. With a value of 12: 1200 - 48 =
        // 1152, plus outerCoverArea.
        double calArea3 = calArea+outerCoverArea-calArea2;
        // convertedValues[8] goes into cal_Area and is passed again to the add on the next line.
        double cal_Area = Double.parseDouble(convertedValues[8])+calArea3;
        Double add = CalcHelpers.addAsDouble(convertedValues[8],cal_Area);
        Double totalApp = CalcHelpers.multiplyBoxedDoubles(add,circular_area);

        // With convertedValues[0] = 12 the radius is 6 and radius*pi*radius is about 113.097.
        Double radius = CalcHelpers.divideToDouble(convertedValues[0],2.0);
        Double cylindriVol = CalcHelpers.multiplyBoxedDoubles(totalApp,(radius * 3.141592653 * radius));
        // The same 0.00785 factor closes each of the four groups. The unscaled cylindriVol values
        // are what feed totalVolume further down.
        Double areaValueAToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVol,0.00785);
        // 1-6: length units, 8-12: weight units, 13 and above: the bare area; 0 and 7 leave the view as it is
        switch (unitModes[6])
        {
            // Modes 1 to 6 show the length sum add, and modes 8 to 12 show the weighted
            // areaValueAToFinal. The blocks for views 18, 19 and 20 use the same mode-to-factor
            // mapping.
            case 1:
                areaValueA = formatNumber(String.valueOf(add));
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 2:
                areaValueA = ViewUtils.formatProduct(add,0.1,this);
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 3:
                areaValueA = ViewUtils.formatProduct(add,0.001,this);
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 4:
                areaValueA = ViewUtils.formatProduct(add,0.0393700787,this);
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 5:
                areaValueA = ViewUtils.formatProduct(add,0.0032808399,this);
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 6:
                areaValueA = ViewUtils.formatProduct(add,0.0010936133,this);
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 8:
                areaValueA = formatNumber(String.valueOf(areaValueAToFinal));
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 9:
                areaValueA = ViewUtils.formatProduct(areaValueAToFinal,0.001,this);
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 10:
                areaValueA = ViewUtils.formatProduct(areaValueAToFinal,0.000001,this);
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 11:
                areaValueA = ViewUtils.formatProduct(areaValueAToFinal,0.0352739619,this);
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            case 12:
                areaValueA = ViewUtils.formatProduct(areaValueAToFinal,0.00220462262,this);
                resultViews[17].setText(formatNumbers(areaValueA));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(circular_area)));
                }
        }

        //for circular area ends here ------------------------------



        String areaValueB;
        // The second group uses secondAreaValues and convertedValues[1] but keeps the cover and
        // convertedValues[8] terms of the first group. outerCoverAreaMD is computed the same way
        // as outerCoverArea.
        Double circular_areaMD = ViewUtils.roundedProduct(parameterValues[7],secondAreaValues[selectedPosition-14]);
        Double outerCoverAreaMD = ViewUtils.subtractProduct(convertedValues[7],2.0,Double.parseDouble(inputValues[2]));
        Double calAreaMD  = CalcHelpers.multiplyStringAsDouble(convertedValues[1],100.0);
        Double calAreaMD2  = CalcHelpers.multiplyStringAsDouble(convertedValues[1],4.0);
        double calArea3MD = calAreaMD+outerCoverAreaMD-calAreaMD2;
        double cal_AreaMD = Double.parseDouble(convertedValues[8])+calArea3MD;
        Double addMD = CalcHelpers.addAsDouble(convertedValues[8],cal_AreaMD);
        Double totalAppMD = CalcHelpers.multiplyBoxedDoubles(addMD,circular_areaMD);
        Double radiusMD = CalcHelpers.divideToDouble(convertedValues[1],2.0);
        Double cylindriVolMD = CalcHelpers.multiplyBoxedDoubles(totalAppMD,(radiusMD * 3.141592653 * radiusMD));
        Double areaValueBToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVolMD,0.00785);

        switch (unitModes[6])
        {
            case 1:
                areaValueB = formatNumber(String.valueOf(addMD));
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 2:
                areaValueB = ViewUtils.formatProduct(addMD,0.1,this);
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 3:
                areaValueB = ViewUtils.formatProduct(addMD,0.001,this);
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 4:
                areaValueB = ViewUtils.formatProduct(addMD,0.0393700787,this);
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 5:
                areaValueB = ViewUtils.formatProduct(addMD,0.0032808399,this);
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 6:
                areaValueB = ViewUtils.formatProduct(addMD,0.0010936133,this);
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 8:
                areaValueB = formatNumber(String.valueOf(areaValueBToFinal));
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 9:
                areaValueB = ViewUtils.formatProduct(areaValueBToFinal,0.001,this);
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 10:
                areaValueB = ViewUtils.formatProduct(areaValueBToFinal,0.000001,this);
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 11:
                areaValueB = ViewUtils.formatProduct(areaValueBToFinal,0.0352739619,this);
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            case 12:
                areaValueB = ViewUtils.formatProduct(areaValueBToFinal,0.00220462262,this);
                resultViews[18].setText(formatNumbers(areaValueB));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(circular_areaMD)));
                }
        }





        String areaValueC;
        // The third group has no cover deduction and no 100/4 terms. Its length comes from
        // convertedValues[3] and its radius from convertedValues[2].
        Double circular_areaMDMD = ViewUtils.roundedProduct(parameterValues[7],thirdAreaValues[selectedPosition-14]);
        double calAreaMDMD  = Double.parseDouble(convertedValues[3]);
        double cal_AreaMDMD = Double.parseDouble(convertedValues[8])+calAreaMDMD;
        Double addMDMD = CalcHelpers.addAsDouble(convertedValues[8],cal_AreaMDMD);
        Double totalAppMDMD = CalcHelpers.multiplyBoxedDoubles(addMDMD,circular_areaMDMD);
        Double radiusMDMD = CalcHelpers.divideToDouble(convertedValues[2],2.0);
        Double cylindriVolMDMD = CalcHelpers.multiplyBoxedDoubles(totalAppMDMD,(radiusMDMD * 3.141592653 * radiusMDMD));
        Double areaValueCToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVolMDMD,0.00785);

        switch (unitModes[6])
        {
            case 1:
                areaValueC = formatNumber(String.valueOf(addMDMD));
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 2:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.1,this);
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 3:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.001,this);
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 4:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.0393700787,this);
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 5:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.0032808399,this);
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 6:
                areaValueC = ViewUtils.formatProduct(addMDMD,0.0010936133,this);
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 8:
                areaValueC = formatNumber(String.valueOf(areaValueCToFinal));
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 9:
                areaValueC = ViewUtils.formatProduct(areaValueCToFinal,0.001,this);
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 10:
                areaValueC = ViewUtils.formatProduct(areaValueCToFinal,0.000001,this);
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 11:
                areaValueC = ViewUtils.formatProduct(areaValueCToFinal,0.0352739619,this);
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            case 12:
                areaValueC = ViewUtils.formatProduct(areaValueCToFinal,0.00220462262,this);
                resultViews[19].setText(formatNumbers(areaValueC));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(circular_areaMDMD)));
                }
        }




        //for metal area ------------------------------
        String areaValueD;
        // depthThird uses raw inputValues[2], so "3000" gives 1000.
        Double depthThird = CalcHelpers.divideToDouble(inputValues[2],3.0);
        // This count is (depthThird / convertedValues[5] + 1) * 2. With 1000 and 100 that is (10 +
        // 1) * 2 = 22. A spacing of "0" makes the division Infinity rather than throwing.
        Double circular_areaMDMDMD = ViewUtils.roundedProduct(parameterValues[7],(depthThird/Double.parseDouble(convertedValues[5])+1.0)*2.0);
        Double outerCoverAreaMDMD = ViewUtils.subtractProduct(convertedValues[7],2.0,Double.parseDouble(inputValues[0]));
        Double outerCoverAreaMDMDE = ViewUtils.subtractProduct(convertedValues[7],2.0,Double.parseDouble(inputValues[1]));
        // The inner expression is E + 2M, so the sum passes E alongside it and E appears twice in
        // total.
        Double collomunArea = ExportUtils.sum(outerCoverAreaMDMDE,outerCoverAreaMDMDE+(outerCoverAreaMDMD+outerCoverAreaMDMD));

        Double calAreaMDMDD  = CalcHelpers.multiplyStringAsDouble(convertedValues[4],20.0);
        Double calAreaMDMD2  = CalcHelpers.multiplyStringAsDouble(convertedValues[4],6.0);
        // This is the same product as the line above. Both are passed to subtractSum along with
        // calAreaMDMDD + collomunArea.
        Double calAreaMDMD2D  = CalcHelpers.multiplyStringAsDouble(convertedValues[4],6.0);
        Double poleArea = ViewUtils.subtractSum(calAreaMDMD2D,calAreaMDMD2,calAreaMDMDD+collomunArea);

        // Both fourth-group counts multiply the same poleArea. Only the count and the resulting
        // weight differ.
        Double calArea3MDMDD = CalcHelpers.multiplyBoxedDoubles(poleArea,circular_areaMDMDMD);
        Double radiusMDMDD = CalcHelpers.divideToDouble(convertedValues[4],2.0);
        Double cylindriVolMDMDD = CalcHelpers.multiplyBoxedDoubles(calArea3MDMDD,(radiusMDMDD * 3.141592653 * radiusMDMDD));
        Double areaValueDToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVolMDMDD,0.00785);

        // The second count has no doubling: depthThird / convertedValues[6] - 1. With 1000 and 200
        // that is 4.
        Double circular_areaMDMDMDD = ViewUtils.roundedProduct(parameterValues[7],depthThird/Double.parseDouble(convertedValues[6])-1.0);

        Double calArea3MDMDE = CalcHelpers.multiplyBoxedDoubles(poleArea,circular_areaMDMDMDD);
        Double radiusMDMDE = CalcHelpers.divideToDouble(convertedValues[4],2.0);
        Double cylindriVolMDMDE = CalcHelpers.multiplyBoxedDoubles(calArea3MDMDE,(radiusMDMDE * 3.141592653 * radiusMDMDE));
        Double areaValueEToFinal = CalcHelpers.multiplyBoxedDoubles(cylindriVolMDMDE,0.00785);

        // volC is the sum of the two counts, not a volume. It is what view 20 shows for modes 13
        // and above.
        Double volC = ExportUtils.sum(circular_areaMDMDMDD,circular_areaMDMDMD);
        Double volA = ExportUtils.sum(cylindriVolMDMDE,cylindriVolMDMDD);
        // finalVolD combines both fourth-group weights and is the only fourth-group value in the
        // overall weight.
        Double finalVolD = ExportUtils.sum(areaValueEToFinal,areaValueDToFinal);

        switch (unitModes[6])
        {
            case 1:
                areaValueD = formatNumber(String.valueOf(poleArea));
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 2:
                areaValueD = ViewUtils.formatProduct(poleArea,0.1,this);
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 3:
                areaValueD = ViewUtils.formatProduct(poleArea,0.001,this);
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 4:
                areaValueD = ViewUtils.formatProduct(poleArea,0.0393700787,this);
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 5:
                areaValueD = ViewUtils.formatProduct(poleArea,0.0032808399,this);
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 6:
                areaValueD = ViewUtils.formatProduct(poleArea,0.0010936133,this);
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 8:
                areaValueD = formatNumber(String.valueOf(finalVolD));
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 9:
                areaValueD = ViewUtils.formatProduct(finalVolD,0.001,this);
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 10:
                areaValueD = ViewUtils.formatProduct(finalVolD,0.000001,this);
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 11:
                areaValueD = ViewUtils.formatProduct(finalVolD,0.0352739619,this);
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            case 12:
                areaValueD = ViewUtils.formatProduct(finalVolD,0.00220462262,this);
                resultViews[20].setText(formatNumbers(areaValueD));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(volC)));
                }
        }

        //for metal area ends here ------------------------------









        totalResult = ExportUtils.sum(volA,cylindriVolMDMD+(cylindriVolMD+cylindriVol));


        // Starting at 0.0 means any unitModes[4] outside 0 to 6 shows zero instead of leaving the
        // old text.
        Double convertedVolume = 0.0;
        switch (unitModes[4]) {
            case 0:
                convertedVolume = totalResult;
                break;
            case 1:
                convertedVolume = totalResult*0.001;
                break;
            case 2:
                convertedVolume = totalResult*0.000000001;
                break;
            case 3:
                convertedVolume = totalResult * 0.0000610237441;
                break;
            case 4:
                convertedVolume = totalResult *0.0000000353146667;
                break;
            case 5:
                convertedVolume = totalResult * 0.00000000130795062;
                break;
            case 6:
                convertedVolume = totalResult * 0.000000000353146667;
                break;
        }

        // totalWt comes back from setRccTextAndReturn, and that returned value, not
        // areaValueAToFinal itself, enters the weight total below.
        double totalWt = ViewUtils.setRccTextAndReturn(this,formatNumber(String.valueOf(convertedVolume)),resultViews[14],areaValueAToFinal);

        // The total weight is finalVolD + areaValueCToFinal + areaValueBToFinal + totalWt.
        Double TotalConcreteSteelWeight = ExportUtils.sum(finalVolD,areaValueCToFinal+(areaValueBToFinal+totalWt));


        // Only modes 0 to 4 write view 15. Any other value leaves its previous text in place.
        switch (unitModes[5]) {

            case 4:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(TotalConcreteSteelWeight,0.00220462262,this)));
                break;
            case 3:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(TotalConcreteSteelWeight,0.0352739619,this)));
                break;
            case 2:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(TotalConcreteSteelWeight,0.000001,this)));
                break;
            case 1:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(TotalConcreteSteelWeight,0.001,this)));
                break;
            case 0:
                resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(TotalConcreteSteelWeight))));
                break;
        }



        // The default of 0.0 means any unitModes[3] outside 0 to 2 makes the factor, and so the
        // view 16 product, zero. parameterValues[6] must parse as a number.
        Double finalConcreteProne = 0.0;
        switch (unitModes[3])
        {
            case 0:
                finalConcreteProne = Double.parseDouble(parameterValues[6])*0.001;
                break;
            case 1:
                finalConcreteProne = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                finalConcreteProne = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
        }

        // View 16 shows the total weight times the factor picked by unitModes[3].
        String ReinforcementPercentage = ViewUtils.formatProduct(TotalConcreteSteelWeight,finalConcreteProne,this);
        resultViews[16].setText(formatNumbers(ReinforcementPercentage));


        // The product uses raw inputValues[0] and inputValues[1], not the unit-scaled
        // convertedValues.
        double  volumeBeamConcrete = (Double.parseDouble(inputValues[0]))*(Double.parseDouble(inputValues[1]));

        ViewUtils.setScaledValue(inputValues[2],volumeBeamConcrete,this);


    }

    /**
     * Recomputes the results and updates the output views.
     */
    public final void updateDisplays() {
        // Convert every value except index 1 according to the unit mode of spinner 1
        for (int i = 0; i < inputFields.length; i++) {
            if (i == 1) {
                continue;
            }
            switch (unitModes[1]) {
                case 1:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1);
                    break;
                case 2:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001);
                    break;
                case 3:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787);
                    break;
                case 4:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399);
                    break;
                case 5:
                    convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133);
                    break;
                default:
                    break;
            }
        }

        // Index 1 skipped the conversion above, so it is parsed in whatever unit it was entered.
        // An empty or non-numeric string throws NumberFormatException here, as it does in every
        // parseDouble call in this method.
        double l1Val = Double.parseDouble(convertedValues[1]);
        Double spacingStirrups = ViewUtils.roundedProduct(parameterValues[7], l1Val);
        double lengthVal = Double.parseDouble(inputValues[2]);
        double lengthSum = Double.parseDouble(convertedValues[6]) + lengthVal;
        Double noVertBars = CalcHelpers.addAsDouble(convertedValues[6], lengthSum);
        Double scaledVertBars = CalcHelpers.multiplyBoxedDoubles(noVertBars, spacingStirrups);
        Double dMain = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // dMain times this factor gives π·r² for the bar cross-section; a diameter of 12 gives r =
        // 6 and about 113.1. The literal has nine decimals, so swapping in Math.PI would change
        // the last digits shown.
        double areaFactorMain = dMain * 3.141592653;
        Double volMainBar = CalcHelpers.multiplyBoxedDoubles(scaledVertBars, dMain * areaFactorMain);
        Double wtMainBars = CalcHelpers.multiplyBoxedDoubles(volMainBar, 0.00785);

        // Output 17: modes up to 7 show a length, 8 to 12 a weight, above that a count
        int mainMode = unitModes[6];
        if (mainMode <= 7) {
            switch (mainMode) {
                case 1: {
                    final String raw = formatNumber(String.valueOf(noVertBars));
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 2: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.1, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 3: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.001, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 4: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.0393700787, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 5: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.0032808399, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 6: {
                    final String raw = ViewUtils.formatProduct(noVertBars, 0.0010936133, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (mainMode <= 12) {
            switch (mainMode) {
                case 8: {
                    final String raw = formatNumber(String.valueOf(wtMainBars));
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 9: {
                    final String raw = ViewUtils.formatProduct(wtMainBars, 0.001, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 10: {
                    final String raw = ViewUtils.formatProduct(wtMainBars, 0.000001, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 11: {
                    final String raw = ViewUtils.formatProduct(wtMainBars, 0.0352739619, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                case 12: {
                    final String raw = ViewUtils.formatProduct(wtMainBars, 0.00220462262, this);
                    resultViews[17].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            resultViews[17].setText(formatNumbers(String.valueOf(spacingStirrups)));
        }

        // selectedPosition is shifted down by two to index scaleFactors, so it must be at least 2
        // and below scaleFactors.length + 2 here. The initial value 0 would throw
        // ArrayIndexOutOfBoundsException.
        int stirrupsIndex = selectedPosition - 2;
        double stirrupsInMetres = scaleFactors[stirrupsIndex];
        double lengthOfStirrupRaw = CalcHelpers.subtractStringFromDouble(convertedValues[1], stirrupsInMetres);
        Double lengthOfStirrup = ViewUtils.roundedProduct(parameterValues[7], lengthOfStirrupRaw);
        Double noOfStirrups = 0.0;
        // Comparing the boxed Double with a literal unboxes it, so a null here throws
        // NullPointerException. A stirrup length of exactly zero keeps the count at 0.0, and the
        // total stirrup length and weight follow from that count.
        if (lengthOfStirrup != 0.0)
        {
           double lengthValue =  Double.parseDouble(inputValues[2]);
           double spacingMMValue = Double.parseDouble(convertedValues[6]);
           double sum = spacingMMValue + lengthValue;
            noOfStirrups = CalcHelpers.addAsDouble(convertedValues[6], sum);
        }
        Double lenOfStirrupTotal = CalcHelpers.multiplyBoxedDoubles(noOfStirrups, lengthOfStirrup);
        Double dSt = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        Double volStirrup = CalcHelpers.multiplyBoxedDoubles(lenOfStirrupTotal, dSt * 3.141592653 * dSt);
        Double wtStirrupContainer = CalcHelpers.multiplyBoxedDoubles(volStirrup, 0.00785);

        // Output 18
        int stirrupMode = unitModes[6];
        if (stirrupMode <= 7) {
            switch (stirrupMode) {
                case 1: {
                    final String raw = formatNumber(String.valueOf(noOfStirrups));
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 2: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.1, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 3: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.001, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 4: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.0393700787, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 5: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.0032808399, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 6: {
                    final String raw = ViewUtils.formatProduct(noOfStirrups, 0.0010936133, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (stirrupMode <= 12) {
            switch (stirrupMode) {
                case 8: {
                    final String raw = formatNumber(String.valueOf(wtStirrupContainer));
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 9: {
                    final String raw = ViewUtils.formatProduct(wtStirrupContainer, 0.001, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 10: {
                    final String raw = ViewUtils.formatProduct(wtStirrupContainer, 0.000001, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 11: {
                    final String raw = ViewUtils.formatProduct(wtStirrupContainer, 0.0352739619, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                case 12: {
                    final String raw = ViewUtils.formatProduct(wtStirrupContainer, 0.00220462262, this);
                    resultViews[18].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            resultViews[18].setText(formatNumbers(String.valueOf(lengthOfStirrup)));
        }

        double totalLength = Double.parseDouble(inputValues[2]);
        double mainBarCount = ViewUtils.divideThenAdd(convertedValues[4], totalLength, 1.0);
        Double mainBarSpacing = ViewUtils.roundedProduct(parameterValues[7], mainBarCount);
        double firstSideValue = Double.parseDouble(inputValues[0]);
        Double firstSide = ViewUtils.subtractProduct(convertedValues[5], 2.0, firstSideValue);
        double secondSideValue = Double.parseDouble(inputValues[1]);
        Double secondSide = ViewUtils.subtractProduct(convertedValues[5], 2.0, secondSideValue);
        // Each side enters twice, as in a rectangle's perimeter, before the bar term is added.
        double firstSideTwice = firstSide + firstSide;
        Double sidesTotal = ExportUtils.combineDoubles(secondSide, secondSide + firstSideTwice);
        Double dMainBars = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20.0);
        // Both lines compute the same six-fold value from convertedValues[3], and both are passed
        // to subtractSum.
        Double dMainBarsWt3 = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        Double dMainBarsWt4 = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        double perimeterOfColumnCrossSection = dMainBars + sidesTotal;
        Double colWallMinusSides = ViewUtils.subtractSum(dMainBarsWt4, dMainBarsWt3, perimeterOfColumnCrossSection);
        Double scaledMainBars = CalcHelpers.multiplyBoxedDoubles(colWallMinusSides, mainBarSpacing);
        Double dMainBarTotal = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        double areaFactorTotal = dMainBarTotal * 3.141592653;
        Double volMainBarTotal = CalcHelpers.multiplyBoxedDoubles(scaledMainBars, dMainBarTotal * areaFactorTotal);
        Double wtMainBarTotal = CalcHelpers.multiplyBoxedDoubles(volMainBarTotal, 0.00785);

        // Output 19
        int columnMode = unitModes[6];
        if (columnMode <= 7) {
            switch (columnMode) {
                case 1: {
                    final String raw = formatNumber(String.valueOf(colWallMinusSides));
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 2: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.1, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 3: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.001, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 4: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.0393700787, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 5: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.0032808399, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 6: {
                    final String raw = ViewUtils.formatProduct(colWallMinusSides, 0.0010936133, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else if (columnMode <= 12) {
            switch (columnMode) {
                case 8: {
                    final String raw = formatNumber(String.valueOf(wtMainBarTotal));
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 9: {
                    final String raw = ViewUtils.formatProduct(wtMainBarTotal, 0.001, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 10: {
                    final String raw = ViewUtils.formatProduct(wtMainBarTotal, 0.000001, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 11: {
                    final String raw = ViewUtils.formatProduct(wtMainBarTotal, 0.0352739619, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                case 12: {
                    final String raw = ViewUtils.formatProduct(wtMainBarTotal, 0.00220462262, this);
                    resultViews[19].setText(formatNumbers(raw));
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            resultViews[19].setText(formatNumbers(String.valueOf(mainBarSpacing)));
        }

        double volMainBarValue = volMainBar;
        // The sum of the main-bar, stirrup and column main-bar volumes is kept in the public field
        // totalResult.
        totalResult = ExportUtils.combineDoubles(volMainBarTotal, volStirrup + volMainBarValue);

        // Volume in the unit chosen by spinner 4
        Double liquid = 0.0;
        // Unknown modes fall to the default and leave liquid at 0.0, so output 14 then shows zero.
        // For example, 2,000,000 in mode 2 becomes 0.002.
        switch (unitModes[4]) {
            case 0: {
                liquid = totalResult;
                break;
            }
            case 1: {
                liquid = totalResult * 0.001;
                break;
            }
            case 2: {
                liquid = totalResult * 1e-09;
                break;
            }
            case 3: {
                liquid = totalResult * 6.10237441e-05;
                break;
            }
            case 4: {
                liquid = totalResult * 3.53146667e-08;
                break;
            }
            case 5: {
                liquid = totalResult * 1.30795062e-09;
                break;
            }
            case 6: {
                liquid = totalResult * 3.53146667e-10;
                break;
            }
            default: {
                break;
            }
        }

        String buneee = formatNumber(String.valueOf(liquid));

        double readymix = ViewUtils.setRccTextAndReturn(this, buneee, resultViews[14], wtMainBars);
        // The value written for output 14 and returned here is added to the two other weights, so
        // output 15 depends on what setRccTextAndReturn returns for wtMainBars.
        Double surarea = ExportUtils.combineDoubles(wtMainBarTotal, wtStirrupContainer + readymix);

        // Output 15: total weight in the unit chosen by spinner 5
        switch (unitModes[5]) {
            case 0: {
                final String raw = formatNumber(String.valueOf(surarea));
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            case 1: {
                final String raw = ViewUtils.formatProduct(surarea, 0.001, this);
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            case 2: {
                final String raw = ViewUtils.formatProduct(surarea, 0.000001, this);
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            case 3: {
                final String raw = ViewUtils.formatProduct(surarea, 0.0352739619, this);
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            case 4: {
                final String raw = ViewUtils.formatProduct(surarea, 0.00220462262, this);
                resultViews[15].setText(formatNumbers(raw));
                break;
            }
            default: {
                break;
            }
        }
        // This picks the multiplier for the rate in parameterValues[6]. An unknown mode leaves trr
        // at 0, so output 16 is formatted from surarea and 0. For example, surarea 100, rate "50"
        // and mode 0 give trr 0.05 and a product of 5.
        double trr = 0.0;
        switch (unitModes[3]) {
            case 0: {
                trr = Double.parseDouble(parameterValues[6]) * 0.001;
                break;
            }
            case 1: {
                trr = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            }
            case 2: {
                trr = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
            }
            default: {
                break;
            }
        }
        final String raw = ViewUtils.formatProduct(surarea, trr, this);
        resultViews[16].setText(formatNumbers(raw));

        // The plan area comes from the first two inputs and is handed on together with
        // inputValues[2].
        double areaForBlocks = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], areaForBlocks, this);
    }

    /**
     * getResult indexes sizeA, sizeB and sizeC with position - 14, so position must be at least 14
     * before it runs. The default 0 would throw ArrayIndexOutOfBoundsException.
     */
    public int position = 0;
    /**
     * 39 slots, of which this method writes indices 14 to 21.
     */
    public final TextView[] textViews = resultViews;
    /**
     * Its length, 10, bounds the unit-conversion loop in getResult, so conversions[10] and
     * conversions[11] are never rescaled.
     */
    public final EditText[] editTextView = {null, null, null, null, null, null, null, null, null, null};
    /**
     * Selected index per spinner. getResult reads slot 1 (length unit), 3 (rate unit), 4 (volume
     * unit), 5 (weight unit) and 6 (output mode).
     */
    public final int[] spinner = unitModes;
    public final String[] inputS = inputValues;
    public final String[] conversions = convertedValues;
    public final String[] others = parameterValues;
    public final Double[] sizeA = sizeTableA;
    public final Double[] sizeB = secondaryValues;
    public final Double[] sizeC = tertiaryValues;
    /**
     * Total volume from the last getResult, kept in the base unit before the spinner[4]
     * conversion.
     */
    public Double cv;

    /**
     * Every string passed to Double.parseDouble here must hold numeric text, or a
     * NumberFormatException ends the method part way through. Text views set before that point
     * keep their new values.
     */
    public final void getResult() {
        // Convert every length input by the unit chosen in spinner 1
        for (int i = 0; i < editTextView.length; i++) {
            // All slots below 10 are scaled; index 1 is skipped only where it is a bar count.
            if (i != 1 || selectedPosition > 13)
                switch (spinner[1]) {
                    case 0:
                        conversions[i] = conversions[i];
                        break;
                    case 1:
                        conversions[i] = CalcHelpers.divideAsString(conversions[i], 0.1);
                        break;
                    case 2:
                        conversions[i] = CalcHelpers.divideAsString(conversions[i], 0.001);
                        break;
                    case 3:
                        conversions[i] = CalcHelpers.divideAsString(conversions[i], 0.0393700787);
                        break;
                    case 4:
                        conversions[i] = CalcHelpers.divideAsString(conversions[i], 0.0032808399);
                        break;
                    case 5:
                        conversions[i] = CalcHelpers.divideAsString(conversions[i], 0.0010936133);
                        break;
                }
        }

        // Pos is position - 14. For example, position 16 reads sizeA[2].
        Double v1 = ViewUtils.roundedProduct(others[7], sizeA[selectedPosition - 14]);
        Double x3 = ViewUtils.subtractProduct(conversions[7], 2, Double.parseDouble(inputS[2]));
        // The two terms in conversions[0] net to 96 times the value. For 12 that is 1200 - 48 =
        // 1152, before x3 is added.
        Double dy = CalcHelpers.multiplyStringAsDouble(conversions[0], 100)
                + x3
                - CalcHelpers.multiplyStringAsDouble(conversions[0], 4);
        Double sx = Double.parseDouble(conversions[8]) + dy;
        Double dz = CalcHelpers.addAsDouble(conversions[8], sx);
        Double vb1 = CalcHelpers.multiplyBoxedDoubles(dz, v1);
        Double dx = CalcHelpers.divideToDouble(conversions[0], 2);
        // Area term dx · π · dx with dx = conversions[0] / 2. For 12, dx is 6 and the area is
        // about 113.097.
        Double A3 = dx * 3.141592653;
        Double vt1 = CalcHelpers.multiplyBoxedDoubles(vb1, A3 * dx);
        Double ast1 = CalcHelpers.multiplyBoxedDoubles(vt1, 0.00785);
        // Output mode: 1–6 shows dz in a length unit, 8–12 shows ast1 in a weight unit, 13 and
        // above shows v1. 0 and 7 show nothing, because the default branch matches 7 without
        // passing either test. The default label comes first, but Java still sends 1–6 to their
        // own cases.
        switch (spinner[6]) {
            case 0:
                break;
            default:
                if (spinner[6] > 7 && spinner[6] <= 12) {
                    switch (spinner[6]) {
                        case 8:
                            textViews[17].setText(formatNumbers(formatNumber(String.valueOf(ast1))));
                            break;
                        case 9:
                            textViews[17].setText(formatNumbers(ViewUtils.formatProduct(ast1, 0.001, this)));
                            break;
                        case 10:
                            textViews[17].setText(formatNumbers(ViewUtils.formatProduct(ast1, 1e-6, this)));
                            break;
                        case 11:
                            textViews[17].setText(formatNumbers(ViewUtils.formatProduct(ast1, 0.0352739619, this)));
                            break;
                        case 12:
                            textViews[17].setText(formatNumbers(ViewUtils.formatProduct(ast1, 0.00220462262, this)));
                            break;
                    }
                } else if (spinner[6] >= 13
                ) {
                    textViews[17].setText(formatNumbers(String.valueOf(v1)));
                }

                break;
            case 1:
                textViews[17].setText(formatNumbers(formatNumber(String.valueOf(dz))));
                break;
            case 2:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.1, this)));
                break;
            case 3:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.001, this)));
                break;
            case 4:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.0393700787, this)));
                break;
            case 5:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.0032808399, this)));
                break;
            case 6:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct(dz, 0.0010936133, this)));
                break;
        }
        Double v2 = ViewUtils.roundedProduct(others[7], sizeB[selectedPosition - 14]);
        // Same expression as x3. The second group uses conversions[1] where the first uses
        // conversions[0].
        Double ex = ViewUtils.subtractProduct(conversions[7], 2, Double.parseDouble(inputS[2]));
        Double ey = CalcHelpers.multiplyStringAsDouble(conversions[1], 100)
                + ex
                - CalcHelpers.multiplyStringAsDouble(conversions[1], 4);
        Double sy = Double.parseDouble(conversions[8]) + ey;
        Double dy1 = CalcHelpers.addAsDouble(conversions[8], sy);
        Double vb2 = CalcHelpers.multiplyBoxedDoubles(dy1, v2);
        Double dy2 = CalcHelpers.divideToDouble(conversions[1], 2);
        Double A4 = dy2 * 3.141592653;
        Double vt2 = CalcHelpers.multiplyBoxedDoubles(vb2, A4 * dy2);
        Double ast2 = CalcHelpers.multiplyBoxedDoubles(vt2, 0.00785);
        // Same mode mapping as the first group. Listing case 7 here gives the same result as
        // sending it to default.
        switch (spinner[6]) {
            case 0:
            case 7:
                break;
            default:
                if (spinner[6] > 7 && spinner[6] <= 12) {
                    switch (spinner[6]) {
                        case 8:
                            textViews[18].setText(formatNumbers(formatNumber(String.valueOf(ast2))));
                            break;
                        case 9:
                            textViews[18].setText(formatNumbers(ViewUtils.formatProduct(ast2, 0.001, this)));
                            break;
                        case 10:
                            textViews[18].setText(formatNumbers(ViewUtils.formatProduct(ast2, 1e-6, this)));
                            break;
                        case 11:
                            textViews[18].setText(formatNumbers(ViewUtils.formatProduct(ast2, 0.0352739619, this)));
                            break;
                        case 12:
                            textViews[18].setText(formatNumbers(ViewUtils.formatProduct(ast2, 0.00220462262, this)));
                            break;
                    }
                } else if (spinner[6] >= 13
                ) {
                    textViews[18].setText(formatNumbers(String.valueOf(v2)));
                }

                break;
            case 1:
                textViews[18].setText(formatNumbers(formatNumber(String.valueOf(dy1))));
                break;
            case 2:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 0.1, this)));
                break;
            case 3:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 1.0 / 1000, this)));
                break;
            case 4:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 0.0393700787, this)));
                break;
            case 5:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 0.0032808399, this)));
                break;
            case 6:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(dy1, 0.0010936133, this)));
                break;
        }


        Double v3 = ViewUtils.roundedProduct(others[7], sizeC[selectedPosition - 14]);
        // Unlike the first two groups, this one subtracts conversions[3] from conversions[7] with
        // no factor of 2 and no inputS[2].
        Double hx = CalcHelpers.subtractDoubleFromString(conversions[7], Double.parseDouble(conversions[3]));
        Double hy = CalcHelpers.multiplyStringAsDouble(conversions[2], 100)
                + hx
                - CalcHelpers.multiplyStringAsDouble(conversions[2], 4);
        Double sz = Double.parseDouble(conversions[8]) + hy;
        Double dz1 = CalcHelpers.addAsDouble(conversions[8], sz);
        Double vb3 = CalcHelpers.multiplyBoxedDoubles(dz1, v3);
        Double dz2 = CalcHelpers.divideToDouble(conversions[2], 2);
        Double A5 = dz2 * 3.141592653;
        Double vt3 = CalcHelpers.multiplyBoxedDoubles(vb3, A5 * dz2);
        Double ast3 = CalcHelpers.multiplyBoxedDoubles(vt3, 0.00785);
        switch (spinner[6]) {
            case 0:
            case 7:
                break;
            default:
                if (spinner[6] > 7 && spinner[6] <= 12) {
                    switch (spinner[6]) {
                        case 8:
                            textViews[19].setText(formatNumbers(formatNumber(String.valueOf(ast3))));
                            break;
                        case 9:
                            textViews[19].setText(formatNumbers(ViewUtils.formatProduct(ast3, 0.001, this)));
                            break;
                        case 10:
                            textViews[19].setText(formatNumbers(ViewUtils.formatProduct(ast3, 1e-6, this)));
                            break;
                        case 11:
                            textViews[19].setText(formatNumbers(ViewUtils.formatProduct(ast3, 0.0352739619, this)));
                            break;
                        case 12:
                            textViews[19].setText(formatNumbers(ViewUtils.formatProduct(ast3, 0.00220462262, this)));
                            break;
                    }
                } else if (spinner[6] >= 13
                ) {
                    textViews[19].setText(formatNumbers(String.valueOf(v3)));
                }

                break;
            case 1:
                textViews[19].setText(formatNumbers(formatNumber(String.valueOf(dz1))));
                break;
            case 2:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 0.1, this)));
                break;
            case 3:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 1.0 / 1000, this)));
                break;
            case 4:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 0.0393700787, this)));
                break;
            case 5:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 0.0032808399, this)));
                break;
            case 6:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(dz1, 0.0010936133, this)));
                break;
        }


        // inputS is never passed through the length-unit conversion, unlike conversions.
        Double div3 = CalcHelpers.divideToDouble(inputS[2], 3);
        // Example: inputS[2] = "3000" and conversions[5] = "150" give (1000 / 150 + 1) · 2 ≈
        // 15.333. A zero divisor yields Infinity or NaN rather than an exception.
        Double vb = (div3 / Double.parseDouble(conversions[5]) + 1) * 2;
        Double vt = ViewUtils.roundedProduct(others[7], vb);
        Double ex1 = ViewUtils.subtractProduct(conversions[7], 2, Double.parseDouble(inputS[0]));
        Double ex2 = ViewUtils.subtractProduct(conversions[7], 2, Double.parseDouble(inputS[1]));
        // Both addends are ex1, so this is 2 · ex1.
        Double sex = ex1 + ex1;
        Double sex2 = ExportUtils.addDoubles(ex2, ex2 + sex);
        Double dL20 = CalcHelpers.multiplyStringAsDouble(conversions[4], 20);
        // dL6a and dL6b are computed identically, and both are passed to subtractBothFrom.
        Double dL6a = CalcHelpers.multiplyStringAsDouble(conversions[4], 6);
        Double dL6b = CalcHelpers.multiplyStringAsDouble(conversions[4], 6);
        Double dLx = ViewUtils.subtractSum(dL6b, dL6a, dL20 + sex2);
        Double eLx = CalcHelpers.multiplyBoxedDoubles(dLx, vt);
        Double L1x = CalcHelpers.divideToDouble(conversions[4], 2);
        Double Al1 = L1x * 3.141592653;
        Double vL1 = CalcHelpers.multiplyBoxedDoubles(eLx, Al1 * L1x);
        Double LW1 = CalcHelpers.multiplyBoxedDoubles(vL1, 0.00785);
        // Example: div3 = 1000 and conversions[6] = "200" give 1000 / 200 - 1 = 4. This uses -1
        // and no doubling, unlike vb.
        Double vb2b = div3 / Double.parseDouble(conversions[6]) - 1;
        Double vtb = ViewUtils.roundedProduct(others[7], vb2b);
        Double eLxb = CalcHelpers.multiplyBoxedDoubles(dLx, vtb);
        Double L1b = CalcHelpers.divideToDouble(conversions[4], 2);
        Double Al1b = L1b * 3.141592653;
        Double vL1b = CalcHelpers.multiplyBoxedDoubles(eLxb, Al1b * L1b);
        Double LW1b = CalcHelpers.multiplyBoxedDoubles(vL1b, 0.00785);
        // vL2 is shown only when the mode is 13 or above.
        Double vL2 = ExportUtils.addDoubles(vtb, vt);
        Double vL = ExportUtils.addDoubles(vL1b, vL1);
        Double wL = ExportUtils.addDoubles(LW1b, LW1);
        switch (spinner[6]) {
            case 0:
            case 7:
                break;
            default:
                if (spinner[6] > 7 && spinner[6] <= 12) {
                    switch (spinner[6]) {
                        case 8:
                            textViews[20].setText(formatNumbers(formatNumber(String.valueOf(wL))));
                            break;
                        case 9:
                            textViews[20].setText(formatNumbers(ViewUtils.formatProduct(wL, 0.001, this)));
                            break;
                        case 10:
                            textViews[20].setText(formatNumbers(ViewUtils.formatProduct(wL, 1e-6, this)));
                            break;
                        case 11:
                            textViews[20].setText(formatNumbers(ViewUtils.formatProduct(wL, 0.0352739619, this)));
                            break;
                        case 12:
                            textViews[20].setText(formatNumbers(ViewUtils.formatProduct(wL, 0.00220462262, this)));
                            break;
                    }
                } else if (spinner[6] >= 13
                ) {
                    textViews[20].setText(formatNumbers(String.valueOf(vL2)));
                }

                break;
            case 1:
                textViews[20].setText(formatNumbers(formatNumber(String.valueOf(dLx))));
                break;
            case 2:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 0.1, this)));
                break;
            case 3:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 1.0 / 1000, this)));
                break;
            case 4:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 0.0393700787, this)));
                break;
            case 5:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 0.0032808399, this)));
                break;
            case 6:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(dLx, 0.0010936133, this)));
                break;
        }

        // The sum of the link volume and the three group volumes vt1, vt2 and vt3, in the base
        // unit.
        Double vol = ExportUtils.addDoubles(vL, vt3 + (vt2 + vt1));
        totalResult = vol;
        // Stays 0.0 when spinner[4] is outside 0–6, so textViews[14] then shows 0.
        Double conv3 = 0.0;
        switch (spinner[4]) {
            case 0:
                conv3 = vol;
                break;
            case 1:
                conv3 = vol * (1.0 / 1000);
                break;
            case 2:
                // 1.0 / 1000000000 keeps the division in double. An integer 1 / 1000000000 would
                // be 0.
                conv3 = vol * (1.0 / 1000000000);
                break;
            case 3:
                conv3 = vol * 6.10237441e-05;
                break;
            case 4:
                conv3 = vol * 3.53146667e-08;
                break;
            case 5:
                conv3 = vol * 1.30795062e-09;
                break;
            case 6:
                conv3 = vol * 3.53146667e-10;
                break;
        }
        // The returned value, not ast1 itself, fills the first group's slot in the weight sum
        // below.
        double rcc = ViewUtils.setRccTextAndReturn(this, (formatNumber(String.valueOf(conv3))), textViews[14], ast1);
        Double weight = ExportUtils.addDoubles(wL, ast3 + (ast2 + rcc));
        // For spinner[5] outside 0–4, textViews[15] keeps its previous text.
        switch (spinner[5]) {
            case 0:
                textViews[15].setText(formatNumbers(formatNumber(String.valueOf(weight))));
                break;
            case 1:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct(weight, 0.001, this)));
                break;
            case 2:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct(weight, 1e-6, this)));
                break;
            case 3:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct(weight, 0.0352739619, this)));
                break;
            case 4:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct(weight, 0.00220462262, this)));
                break;
        }
        // Rate from others[6], scaled by the unit in spinner[3]. For any other index it stays 0.0,
        // and textViews[16] shows weight · 0.
        Double aults = 0.0;
        switch (spinner[3]) {
            case 0:
                aults = Double.parseDouble(others[6]) * 0.001;
                break;
            case 1:
                aults = Double.parseDouble(others[6]) * 0.0352739619;
                break;
            case 2:
                aults = Double.parseDouble(others[6]) * 0.00220462262;
                break;
        }
        textViews[16].setText(formatNumbers(ViewUtils.formatProduct(weight, aults, this)));
        // Product of the two raw inputS values, with no unit conversion applied.
        double dafs = Double.parseDouble(inputS[0]) * Double.parseDouble(inputS[1]);
        ViewUtils.setScaledValue(inputS[2], dafs, this);
    }

    /**
     * computeResults reads A[s - 14], B[s - 14] and C[s - 14], so s must be at least 14 before it
     * runs. At the starting value 0 the index is -14 and the call throws
     * ArrayIndexOutOfBoundsException.
     */
    public int s = 0;
    /**
     * All 39 slots start null, and computeResults calls setText on t[14]..t[20], so those slots
     * must hold views first.
     */
    public final TextView[] t = resultViews;
    public final EditText[] e = new EditText[]{null, null, null, null, null, null, null, null, null, null};
    /**
     * Unit selections: computeResults reads u[1] (input length), u[3], u[4] (volume), u[5] (total
     * weight) and u[6] (per-group output). These starting values apply until they are changed.
     */
    public final int[] u = unitModes;
    /**
     * Every entry starts as "", and Double.parseDouble("") throws NumberFormatException. s1[0],
     * s1[1] and s1[2] must hold numbers before computeResults runs, and so must s2[3], s2[5],
     * s2[6], s2[8] and s3[6].
     */
    public final String[] s1 = inputValues;
    public final String[] s2 = convertedValues;
    public final String[] s3 = parameterValues;
    public final Double[] A = sizeTableA;
    public final Double[] B = secondaryValues;
    public final Double[] C = tertiaryValues;
    public Double Ast;

    /**
     * s2 is rescaled in place, so each call multiplies whatever s2 holds at that moment by the
     * unit factor.
     */
    public final void computeResults() {
        String k;
        // Scale every input, index 1 too, by the factor of the selected unit
        for (int i = 0; i < e.length; i++) {
            // The loop runs to e.length (10), so s2[10] and s2[11] are never scaled. When u[1] is
            // 0 or above 5, the values are left as they are.
            if (i != 1 || selectedPosition > 13) {
                if (u[1] == 0) {
                    s2[i] = s2[i];
                } else if (u[1] == 1) {
                    s2[i] = CalcHelpers.divideAsString(s2[i], 0.1);
                } else if (u[1] == 2) {
                    s2[i] = CalcHelpers.divideAsString(s2[i], 0.001);
                } else if (u[1] == 3) {
                    s2[i] = CalcHelpers.divideAsString(s2[i], 0.0393700787);
                } else if (u[1] == 4) {
                    s2[i] = CalcHelpers.divideAsString(s2[i], 0.0032808399);
                } else if (u[1] == 5) {
                    s2[i] = CalcHelpers.divideAsString(s2[i], 0.0010936133);
                }
            }
        }

        Double unitWeight1 = ViewUtils.roundedProduct(s3[7], A[selectedPosition - 14]);
        Double lap1 = ViewUtils.subtractProduct(s2[7], 2.0, Double.parseDouble(s1[2]));
        Double hook1 = CalcHelpers.multiplyStringAsDouble(s2[0], 100.0);
        Double deduct1 = CalcHelpers.multiplyStringAsDouble(s2[0], 4.0);
        // Cut length adds a hook allowance and a lap and subtracts a bend deduction. For s2[0] =
        // 10: hook 1000, deduct 40.
        double cut1 = hook1 + lap1 - deduct1;
        double total1 = Double.parseDouble(s2[8]) + cut1;
        // total1 already contains s2[8], and it is added here again.
        Double length1 = CalcHelpers.addAsDouble(s2[8], total1);
        Double mass1 = CalcHelpers.multiplyBoxedDoubles(length1, unitWeight1);
        Double radius1 = CalcHelpers.divideToDouble(s2[0], 2.0);
        // radius × arc = πr². For s2[0] = 10: radius 5, area about 78.54.
        double arc1 = radius1 * 3.141592653;
        Double volume1 = CalcHelpers.multiplyBoxedDoubles(mass1, radius1 * arc1);
        Double weight1 = CalcHelpers.multiplyBoxedDoubles(volume1, 0.00785);

        // u[6] picks the output for this group: 1–6 are length units, 8–12 are weight units, and
        // 13 or more shows the unit weight. At 0 or 7 nothing is written, and t[17] keeps its
        // previous text.
        if (u[6] <= 7) {
            if (u[6] == 1) {
                k = formatNumber(String.valueOf(length1));
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 2) {
                k = ViewUtils.formatProduct(length1, 0.1, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 3) {
                k = ViewUtils.formatProduct(length1, 0.001, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 4) {
                k = ViewUtils.formatProduct(length1, 0.0393700787, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 5) {
                k = ViewUtils.formatProduct(length1, 0.0032808399, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 6) {
                k = ViewUtils.formatProduct(length1, 0.0010936133, this);
                t[17].setText(formatNumbers(k));
            }
        } else if (u[6] > 7 && u[6] <= 12) {
            if (u[6] == 8) {
                k = formatNumber(String.valueOf(weight1));
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 9) {
                k = ViewUtils.formatProduct(weight1, 0.001, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 10) {
                k = ViewUtils.formatProduct(weight1, 0.000001, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 11) {
                k = ViewUtils.formatProduct(weight1, 0.0352739619, this);
                t[17].setText(formatNumbers(k));
            } else if (u[6] == 12) {
                k = ViewUtils.formatProduct(weight1, 0.00220462262, this);
                t[17].setText(formatNumbers(k));
            }
        } else if (u[6] >= 13) {
            k = String.valueOf(unitWeight1);
            t[17].setText(formatNumbers(k));
        }

        Double unitWeight2 = ViewUtils.roundedProduct(s3[7], B[selectedPosition - 14]);
        Double lap2 = ViewUtils.subtractProduct(s2[7], 2.0, Double.parseDouble(s1[2]));
        Double hook2 = CalcHelpers.multiplyStringAsDouble(s2[1], 100.0);
        Double deduct2 = CalcHelpers.multiplyStringAsDouble(s2[1], 4.0);
        double cut2 = hook2 + lap2 - deduct2;
        double total2 = Double.parseDouble(s2[8]) + cut2;
        Double length2 = CalcHelpers.addAsDouble(s2[8], total2);
        Double mass2 = CalcHelpers.multiplyBoxedDoubles(length2, unitWeight2);
        Double radius2 = CalcHelpers.divideToDouble(s2[1], 2.0);
        // Same πr² area as group 1, written inline.
        Double volume2 = CalcHelpers.multiplyBoxedDoubles(mass2, radius2 * 3.141592653 * radius2);
        Double weight2 = CalcHelpers.multiplyBoxedDoubles(volume2, 0.00785);

        if (u[6] <= 7) {
            if (u[6] == 1) {
                k = formatNumber(String.valueOf(length2));
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 2) {
                k = ViewUtils.formatProduct(length2, 0.1, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 3) {
                k = ViewUtils.formatProduct(length2, 0.001, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 4) {
                k = ViewUtils.formatProduct(length2, 0.0393700787, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 5) {
                k = ViewUtils.formatProduct(length2, 0.0032808399, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 6) {
                k = ViewUtils.formatProduct(length2, 0.0010936133, this);
                t[18].setText(formatNumbers(k));
            }
        } else if (u[6] > 7 && u[6] <= 12) {
            if (u[6] == 8) {
                k = formatNumber(String.valueOf(weight2));
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 9) {
                k = ViewUtils.formatProduct(weight2, 0.001, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 10) {
                k = ViewUtils.formatProduct(weight2, 0.000001, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 11) {
                k = ViewUtils.formatProduct(weight2, 0.0352739619, this);
                t[18].setText(formatNumbers(k));
            } else if (u[6] == 12) {
                k = ViewUtils.formatProduct(weight2, 0.00220462262, this);
                t[18].setText(formatNumbers(k));
            }
        } else if (u[6] >= 13) {
            k = String.valueOf(unitWeight2);
            t[18].setText(formatNumbers(k));
        }

        Double unitWeight3 = ViewUtils.roundedProduct(s3[7], C[selectedPosition - 14]);
        // Unlike groups 1 and 2, the lap here subtracts s2[3] directly rather than using twice
        // s1[2].
        Double lap3 = CalcHelpers.subtractDoubleFromString(s2[7], Double.parseDouble(s2[3]));
        Double hook3 = CalcHelpers.multiplyStringAsDouble(s2[2], 100.0);
        Double deduct3 = CalcHelpers.multiplyStringAsDouble(s2[2], 4.0);
        double cut3 = hook3 + lap3 - deduct3;
        double total3 = Double.parseDouble(s2[8]) + cut3;
        Double length3 = CalcHelpers.addAsDouble(s2[8], total3);
        Double mass3 = CalcHelpers.multiplyBoxedDoubles(length3, unitWeight3);
        Double radius3 = CalcHelpers.divideToDouble(s2[2], 2.0);
        Double volume3 = CalcHelpers.multiplyBoxedDoubles(mass3, radius3 * 3.141592653 * radius3);
        Double weight3 = CalcHelpers.multiplyBoxedDoubles(volume3, 0.00785);

        if (u[6] <= 7) {
            if (u[6] == 1) {
                k = formatNumber(String.valueOf(length3));
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 2) {
                k = ViewUtils.formatProduct(length3, 0.1, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 3) {
                k = ViewUtils.formatProduct(length3, 0.001, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 4) {
                k = ViewUtils.formatProduct(length3, 0.0393700787, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 5) {
                k = ViewUtils.formatProduct(length3, 0.0032808399, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 6) {
                k = ViewUtils.formatProduct(length3, 0.0010936133, this);
                t[19].setText(formatNumbers(k));
            }
        } else if (u[6] > 7 && u[6] <= 12) {
            if (u[6] == 8) {
                k = formatNumber(String.valueOf(weight3));
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 9) {
                k = ViewUtils.formatProduct(weight3, 0.001, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 10) {
                k = ViewUtils.formatProduct(weight3, 0.000001, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 11) {
                k = ViewUtils.formatProduct(weight3, 0.0352739619, this);
                t[19].setText(formatNumbers(k));
            } else if (u[6] == 12) {
                k = ViewUtils.formatProduct(weight3, 0.00220462262, this);
                t[19].setText(formatNumbers(k));
            }
        } else if (u[6] >= 13) {
            k = String.valueOf(unitWeight3);
            t[19].setText(formatNumbers(k));
        }

        // Example: s1[2] = 300 and s2[5] = 100 give base 100 and factor (1 + 1) × 2 = 4. This is
        // double division, so s2[5] = 0 yields Infinity instead of throwing.
        Double base4 = CalcHelpers.divideToDouble(s1[2], 3.0);
        double factor4 = (base4 / Double.parseDouble(s2[5]) + 1.0) * 2.0;
        Double unitWeight4 = ViewUtils.roundedProduct(s3[7], factor4);
        double sideInput4a = Double.parseDouble(s1[0]);
        Double side4a = ViewUtils.subtractProduct(s2[7], 2.0, sideInput4a);
        double sideInput4b = Double.parseDouble(s1[1]);
        Double side4b = ViewUtils.subtractProduct(s2[7], 2.0, sideInput4b);
        // sides4 is twice side4a.
        double sides4 = side4a + side4a;
        Double perimeter4 = ExportUtils.boxResult(side4b, side4b + sides4);
        Double hook4 = CalcHelpers.multiplyStringAsDouble(s2[4], 20.0);
        // deductA4 and deductB4 are both 6 × s2[4], and both are subtracted in length4.
        Double deductA4 = CalcHelpers.multiplyStringAsDouble(s2[4], 6.0);
        Double deductB4 = CalcHelpers.multiplyStringAsDouble(s2[4], 6.0);
        double sum4 = hook4 + perimeter4;
        Double length4 = ViewUtils.subtractSum(deductB4, deductA4, sum4);
        Double mass4 = CalcHelpers.multiplyBoxedDoubles(length4, unitWeight4);
        Double radius4 = CalcHelpers.divideToDouble(s2[4], 2.0);
        double arc4 = radius4 * 3.141592653;
        Double volume4 = CalcHelpers.multiplyBoxedDoubles(mass4, radius4 * arc4);
        Double weight4 = CalcHelpers.multiplyBoxedDoubles(volume4, 0.00785);
        // The second set reuses length4 with a unit weight from s2[6]. With base 100 and s2[6] =
        // 50: 100 / 50 − 1 = 1. A result below zero gives negative mass and weight for this part.
        double factor4b = base4 / Double.parseDouble(s2[6]) - 1.0;
        Double unitWeight4b = ViewUtils.roundedProduct(s3[7], factor4b);
        Double mass4b = CalcHelpers.multiplyBoxedDoubles(length4, unitWeight4b);
        // Same value as radius4.
        Double radius4b = CalcHelpers.divideToDouble(s2[4], 2.0);
        double arc4b = radius4b * 3.141592653;
        Double volume4b = CalcHelpers.multiplyBoxedDoubles(mass4b, radius4b * arc4b);
        Double weight4b = CalcHelpers.multiplyBoxedDoubles(volume4b, 0.00785);
        // Group 4 reports the combined values of its two sets.
        Double unitWeightTotal4 = ExportUtils.boxResult(unitWeight4b, unitWeight4);
        Double volumeTotal4 = ExportUtils.boxResult(volume4b, volume4);
        Double weightTotal4 = ExportUtils.boxResult(weight4b, weight4);

        // When u[6] is 0 or 7, t[20] is left unchanged.
        if (u[6] <= 7) {
            if (u[6] == 1) {
                k = formatNumber(String.valueOf(length4));
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 2) {
                k = ViewUtils.formatProduct(length4, 0.1, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 3) {
                k = ViewUtils.formatProduct(length4, 0.001, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 4) {
                k = ViewUtils.formatProduct(length4, 0.0393700787, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 5) {
                k = ViewUtils.formatProduct(length4, 0.0032808399, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 6) {
                k = ViewUtils.formatProduct(length4, 0.0010936133, this);
                t[20].setText(formatNumbers(k));
            }
        } else if (u[6] > 7 && u[6] <= 12) {
            if (u[6] == 8) {
                k = formatNumber(String.valueOf(weightTotal4));
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 9) {
                k = ViewUtils.formatProduct(weightTotal4, 0.001, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 10) {
                k = ViewUtils.formatProduct(weightTotal4, 0.000001, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 11) {
                k = ViewUtils.formatProduct(weightTotal4, 0.0352739619, this);
                t[20].setText(formatNumbers(k));
            } else if (u[6] == 12) {
                k = ViewUtils.formatProduct(weightTotal4, 0.00220462262, this);
                t[20].setText(formatNumbers(k));
            }
        } else if (u[6] >= 13) {
            k = String.valueOf(unitWeightTotal4);
            t[20].setText(formatNumbers(k));
        }

        double volumeSum = volume2 + volume1;
        // Ast holds the total volume of all four groups and remains in the field after the call.
        totalResult = ExportUtils.boxResult(volumeTotal4, volume3 + volumeSum);

        // Convert the total to the selected volume unit
        Double volumeOut = 0.0;
        // If u[4] is above 6, volumeOut stays 0.0.
        if (u[4] == 0) volumeOut = totalResult;
        else if (u[4] == 1) volumeOut = totalResult * 0.001;
        else if (u[4] == 2) volumeOut = totalResult * 1e-09;
        else if (u[4] == 3) volumeOut = totalResult * 6.10237441e-05;
        else if (u[4] == 4) volumeOut = totalResult * 3.53146667e-08;
        else if (u[4] == 5) volumeOut = totalResult * 1.30795062e-09;
        else if (u[4] == 6) volumeOut = totalResult * 3.53146667e-10;

        // This writes the volume into t[14]. Its return value, not weight1 directly, joins weight2
        // in the total weight.
        double shown = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(volumeOut)), t[14], weight1);
        double weightSum = weight2 + shown;
        Double totalWeight = ExportUtils.boxResult(weightTotal4, weight3 + weightSum);

        // Unlike u[6], here 0 is a valid unit and shows totalWeight unscaled. When u[5] is above
        // 4, t[15] keeps its previous text.
        if (u[5] == 0) {
            k = formatNumber(String.valueOf(totalWeight));
            t[15].setText(formatNumbers(k));
        } else if (u[5] == 1) {
            k = ViewUtils.formatProduct(totalWeight, 0.001, this);
            t[15].setText(formatNumbers(k));
        } else if (u[5] == 2) {
            k = ViewUtils.formatProduct(totalWeight, 0.000001, this);
            t[15].setText(formatNumbers(k));
        } else if (u[5] == 3) {
            k = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
            t[15].setText(formatNumbers(k));
        } else if (u[5] == 4) {
            k = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
            t[15].setText(formatNumbers(k));
        }

        // If u[3] is above 2, tempCalc stays 0 and t[16] shows totalWeight × 0.
        double tempCalc = 0.00;
        if (u[3] == 0) tempCalc = Double.parseDouble(s3[6]) * 0.001;
        else if (u[3] == 1) tempCalc = Double.parseDouble(s3[6]) * 0.0352739619;
        else if (u[3] == 2) tempCalc = Double.parseDouble(s3[6]) * 0.00220462262;

        // t[16] = totalWeight × s3[6] × the unit factor. Example: totalWeight 500, s3[6] = 60 and
        // u[3] = 0 give 500 × 0.06 = 30.
        k = ViewUtils.formatProduct(totalWeight, tempCalc, this);
        t[16].setText(formatNumbers(k));
        // Both s1[0] and s1[1] are parsed again here, so either one being empty throws.
        ViewUtils.setScaledValue(s1[2], Double.parseDouble(s1[0]) * Double.parseDouble(s1[1]), this);
    }

    /**
     * Recomputes three bar sets and the stirrups from the current inputs and refreshes resultViews
     * 14 to 20. Because it rewrites convertedValues, repeated calls without reloading give
     * different results.
     */
    public final void updateResults6() {
        // Convert every length input, index 1 too, to the unit chosen in unitModes[1]
        for (int i = 0; i < inputFields.length; i++) {
            if (i != 1 || selectedPosition > 13) {
                // Mode 0 keeps the value. Modes 1 to 5 divide by 0.1, 0.001, and the inch, foot
                // and yard per millimetre factors, so every converted length ends up in
                // millimetres. Any other mode leaves the values unchanged.
                switch (unitModes[1]) {
                    case 0:
                        convertedValues[i] = convertedValues[i];
                        break;
                    case 1:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1d);
                        break;
                    case 2:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001d);
                        break;
                    case 3:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787d);
                        break;
                    case 4:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399d);
                        break;
                    case 5:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133d);
                        break;
                }
            }
        }

        // selectedPosition must be at least 14, and each of the three tables must hold at least
        // selectedPosition − 13 entries, or the lookup throws ArrayIndexOutOfBoundsException.
        double sizeA = sizeTableA[selectedPosition - 14];
        double area = ViewUtils.roundedProduct(parameterValues[7], sizeA);
        // Double.parseDouble throws NumberFormatException on the empty defaults, so
        // inputValues[0..2] and convertedValues[3..8] must hold numbers before this method runs.
        double slopeWidth = ViewUtils.subtractProduct(convertedValues[7], 2.0, Double.parseDouble(inputValues[2]));
        // Bar length is 100·d + slopeWidth − 4·d + convertedValues[8], and baseA adds
        // convertedValues[8] once more. With d = 12, slopeWidth = 3000 and 300 for index 8: 1200 +
        // 3000 − 48 + 300 = 4452, so baseA = 4752.
        double baseL = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100.0)
                + slopeWidth
                - CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4.0)
                + Double.parseDouble(convertedValues[8]);
        double baseA = CalcHelpers.addAsDouble(convertedValues[8], baseL);
        double widthA = CalcHelpers.multiplyBoxedDoubles(baseA, area);
        double radiusA = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // Volume is total length times πr² with r = d/2. For d = 12, r = 6, giving about 113.1 per
        // unit of length.
        double gridA = CalcHelpers.multiplyBoxedDoubles(widthA, radiusA * 3.141592653 * radiusA);
        // Weight is volume times 0.00785, so 1000 cubic units give 7.85.
        double grid6A = CalcHelpers.multiplyBoxedDoubles(gridA, 0.00785);
        // unitModes[6] picks what each row shows: modes 1 to 6 show a length (1 unscaled), 8 to 12
        // a weight (8 unscaled), and 13 and above the rounded product. Modes 0 and 7 and negative
        // modes leave the text as it was.
        switch (unitModes[6]) {
            case 1:
                String g8A = formatNumber(String.valueOf(baseA));
                resultViews[17].setText(formatNumbers(g8A));
                break;
            case 2:
                String g8B = ViewUtils.formatProduct(baseA, 0.1, this);
                resultViews[17].setText(formatNumbers(g8B));
                break;
            case 3:
                String g8C = ViewUtils.formatProduct(baseA, 0.001, this);
                resultViews[17].setText(formatNumbers(g8C));
                break;
            case 4:
                String g8D = ViewUtils.formatProduct(baseA, 0.0393700787, this);
                resultViews[17].setText(formatNumbers(g8D));
                break;
            case 5:
                String g8E = ViewUtils.formatProduct(baseA, 0.0032808399, this);
                resultViews[17].setText(formatNumbers(g8E));
                break;
            case 6:
                String g8F = ViewUtils.formatProduct(baseA, 0.0010936133, this);
                resultViews[17].setText(formatNumbers(g8F));
                break;
            case 8:
                String g8G = formatNumber(String.valueOf(grid6A));
                resultViews[17].setText(formatNumbers(g8G));
                break;
            case 9:
                String g8H = ViewUtils.formatProduct(grid6A, 0.001, this);
                resultViews[17].setText(formatNumbers(g8H));
                break;
            case 10:
                String g8I = ViewUtils.formatProduct(grid6A, 0.000001, this);
                resultViews[17].setText(formatNumbers(g8I));
                break;
            case 11:
                String g8J = ViewUtils.formatProduct(grid6A, 0.0352739619, this);
                resultViews[17].setText(formatNumbers(g8J));
                break;
            case 12:
                String g8K = ViewUtils.formatProduct(grid6A, 0.00220462262, this);
                resultViews[17].setText(formatNumbers(g8K));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(area)));
                }
                break;
        }
        // Same steps as the first set, using diameter convertedValues[1] and writing
        // resultViews[18].
        double sizeB = secondaryValues[selectedPosition - 14];
        double areaB = ViewUtils.roundedProduct(parameterValues[7], sizeB);
        double slopeWidthB = ViewUtils.subtractProduct(convertedValues[7], 2.0, Double.parseDouble(inputValues[2]));
        double baseLB = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100.0)
                + slopeWidthB
                - CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4.0)
                + Double.parseDouble(convertedValues[8]);
        double baseAB = CalcHelpers.addAsDouble(convertedValues[8], baseLB);
        double widthAB = CalcHelpers.multiplyBoxedDoubles(baseAB, areaB);
        double radiusAB = CalcHelpers.divideToDouble(convertedValues[1], 2.0);
        double gridAB = CalcHelpers.multiplyBoxedDoubles(widthAB, radiusAB * 3.141592653 * radiusAB);
        double grid6AB = CalcHelpers.multiplyBoxedDoubles(gridAB, 0.00785);
        switch (unitModes[6]) {
            case 1:
                String g9A = formatNumber(String.valueOf(baseAB));
                resultViews[18].setText(formatNumbers(g9A));
                break;
            case 2:
                String g9B = ViewUtils.formatProduct(baseAB, 0.1, this);
                resultViews[18].setText(formatNumbers(g9B));
                break;
            case 3:
                String g9C = ViewUtils.formatProduct(baseAB, 0.001, this);
                resultViews[18].setText(formatNumbers(g9C));
                break;
            case 4:
                String g9D = ViewUtils.formatProduct(baseAB, 0.0393700787, this);
                resultViews[18].setText(formatNumbers(g9D));
                break;
            case 5:
                String g9E = ViewUtils.formatProduct(baseAB, 0.0032808399, this);
                resultViews[18].setText(formatNumbers(g9E));
                break;
            case 6:
                String g9F = ViewUtils.formatProduct(baseAB, 0.0010936133, this);
                resultViews[18].setText(formatNumbers(g9F));
                break;
            case 8:
                String g9G = formatNumber(String.valueOf(grid6AB));
                resultViews[18].setText(formatNumbers(g9G));
                break;
            case 9:
                String g9H = ViewUtils.formatProduct(grid6AB, 0.001, this);
                resultViews[18].setText(formatNumbers(g9H));
                break;
            case 10:
                String g9I = ViewUtils.formatProduct(grid6AB, 0.000001, this);
                resultViews[18].setText(formatNumbers(g9I));
                break;
            case 11:
                String g9J = ViewUtils.formatProduct(grid6AB, 0.0352739619, this);
                resultViews[18].setText(formatNumbers(g9J));
                break;
            case 12:
                String g9K = ViewUtils.formatProduct(grid6AB, 0.00220462262, this);
                resultViews[18].setText(formatNumbers(g9K));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(areaB)));
                }
                break;
        }
        // Same steps again, using diameter convertedValues[2] and writing resultViews[19].
        double sizeC = tertiaryValues[selectedPosition - 14];
        double areaC = ViewUtils.roundedProduct(parameterValues[7], sizeC);
        // Unlike the first two sets, this span is convertedValues[7] minus convertedValues[3], not
        // a product with inputValues[2].
        double slopeWidthC = CalcHelpers.subtractDoubleFromString(convertedValues[7], Double.parseDouble(convertedValues[3]));
        double baseLC = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 100.0)
                + slopeWidthC
                - CalcHelpers.multiplyStringAsDouble(convertedValues[2], 4.0)
                + Double.parseDouble(convertedValues[8]);
        double baseAC = CalcHelpers.addAsDouble(convertedValues[8], baseLC);
        double widthAC = CalcHelpers.multiplyBoxedDoubles(baseAC, areaC);
        double radiusAC = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        double gridAC = CalcHelpers.multiplyBoxedDoubles(widthAC, radiusAC * 3.141592653 * radiusAC);
        double grid6AC = CalcHelpers.multiplyBoxedDoubles(gridAC, 0.00785);
        switch (unitModes[6]) {
            case 1:
                String g10A = formatNumber(String.valueOf(baseAC));
                resultViews[19].setText(formatNumbers(g10A));
                break;
            case 2:
                String g10B = ViewUtils.formatProduct(baseAC, 0.1, this);
                resultViews[19].setText(formatNumbers(g10B));
                break;
            case 3:
                String g10C = ViewUtils.formatProduct(baseAC, 0.001, this);
                resultViews[19].setText(formatNumbers(g10C));
                break;
            case 4:
                String g10D = ViewUtils.formatProduct(baseAC, 0.0393700787, this);
                resultViews[19].setText(formatNumbers(g10D));
                break;
            case 5:
                String g10E = ViewUtils.formatProduct(baseAC, 0.0032808399, this);
                resultViews[19].setText(formatNumbers(g10E));
                break;
            case 6:
                String g10F = ViewUtils.formatProduct(baseAC, 0.0010936133, this);
                resultViews[19].setText(formatNumbers(g10F));
                break;
            case 8:
                String g10G = formatNumber(String.valueOf(grid6AC));
                resultViews[19].setText(formatNumbers(g10G));
                break;
            case 9:
                String g10H = ViewUtils.formatProduct(grid6AC, 0.001, this);
                resultViews[19].setText(formatNumbers(g10H));
                break;
            case 10:
                String g10I = ViewUtils.formatProduct(grid6AC, 0.000001, this);
                resultViews[19].setText(formatNumbers(g10I));
                break;
            case 11:
                String g10J = ViewUtils.formatProduct(grid6AC, 0.0352739619, this);
                resultViews[19].setText(formatNumbers(g10J));
                break;
            case 12:
                String g10K = ViewUtils.formatProduct(grid6AC, 0.00220462262, this);
                resultViews[19].setText(formatNumbers(g10K));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(areaC)));
                }
                break;
        }
        // Stirrups: a dense zone and a sparse zone, each with its own spacing
        double lengthThird = CalcHelpers.divideToDouble(inputValues[2], 3.0);
        // Dense count is (third / spacing + 1) × 2, so a third of 1000 at spacing 100 gives 22. A
        // zero spacing yields Infinity rather than an exception, because this is double division.
        double denseCount = (lengthThird / Double.parseDouble(convertedValues[5]) + 1.0) * 2.0;
        double denseTotal = ViewUtils.roundedProduct(parameterValues[7], denseCount);
        double sideA = ViewUtils.subtractProduct(convertedValues[7], 2.0, Double.parseDouble(inputValues[0]));
        double sideB = ViewUtils.subtractProduct(convertedValues[7], 2.0, Double.parseDouble(inputValues[1]));
        double doubledSideA = sideA + sideA;
        // Perimeter is 2·sideA + 2·sideB, so 250 and 400 give 1300.
        double perimeter = MathUtils.additionSum(sideB, sideB + doubledSideA);
        // Hook allowances add 20d + 6d + 6d = 32d to the perimeter. With d = 8 that adds 256, so a
        // 1300 perimeter gives 1556 per stirrup.
        double hookA = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20.0);
        double hookB = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        double hookC = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        double hookedPerimeter = hookA + perimeter;
        double stirrupLength = ViewUtils.subtractSum(hookC, hookB, hookedPerimeter);
        double denseLength = CalcHelpers.multiplyBoxedDoubles(stirrupLength, denseTotal);
        double stirrupRadius = CalcHelpers.divideToDouble(convertedValues[4], 2.0);
        double radiusPi = stirrupRadius * 3.141592653;
        double denseVolume = CalcHelpers.multiplyBoxedDoubles(denseLength, stirrupRadius * radiusPi);
        double denseWeight = CalcHelpers.multiplyBoxedDoubles(denseVolume, 0.00785);
        // Sparse count is third / spacing − 1 and can be fractional before rounding: 1000 / 150 −
        // 1 ≈ 5.67.
        double sparseCount = lengthThird / Double.parseDouble(convertedValues[6]) - 1.0;
        double sparseTotal = ViewUtils.roundedProduct(parameterValues[7], sparseCount);
        double sparseLength = CalcHelpers.multiplyBoxedDoubles(stirrupLength, sparseTotal);
        double stirrupRadiusB = CalcHelpers.divideToDouble(convertedValues[4], 2.0);
        double radiusPiB = stirrupRadiusB * 3.141592653;
        double sparseVolume = CalcHelpers.multiplyBoxedDoubles(sparseLength, stirrupRadiusB * radiusPiB);
        double sparseWeight = CalcHelpers.multiplyBoxedDoubles(sparseVolume, 0.00785);
        double stirrupCount = MathUtils.additionSum(sparseTotal, denseTotal);
        double stirrupVolume = MathUtils.additionSum(sparseVolume, denseVolume);
        double stirrupWeight = MathUtils.additionSum(sparseWeight, denseWeight);
        // In length modes this row shows one stirrup's length, in weight modes the total stirrup
        // weight, and for 13 and above the combined count.
        switch (unitModes[6]) {
            case 1:
                String g11A = formatNumber(String.valueOf(stirrupLength));
                resultViews[20].setText(formatNumbers(g11A));
                break;
            case 2:
                String g11B = ViewUtils.formatProduct(stirrupLength, 0.1, this);
                resultViews[20].setText(formatNumbers(g11B));
                break;
            case 3:
                String g11C = ViewUtils.formatProduct(stirrupLength, 0.001, this);
                resultViews[20].setText(formatNumbers(g11C));
                break;
            case 4:
                String g11D = ViewUtils.formatProduct(stirrupLength, 0.0393700787, this);
                resultViews[20].setText(formatNumbers(g11D));
                break;
            case 5:
                String g11E = ViewUtils.formatProduct(stirrupLength, 0.0032808399, this);
                resultViews[20].setText(formatNumbers(g11E));
                break;
            case 6:
                String g11F = ViewUtils.formatProduct(stirrupLength, 0.0010936133, this);
                resultViews[20].setText(formatNumbers(g11F));
                break;
            case 8:
                String g11G = formatNumber(String.valueOf(stirrupWeight));
                resultViews[20].setText(formatNumbers(g11G));
                break;
            case 9:
                String g11H = ViewUtils.formatProduct(stirrupWeight, 0.001, this);
                resultViews[20].setText(formatNumbers(g11H));
                break;
            case 10:
                String g11I = ViewUtils.formatProduct(stirrupWeight, 0.000001, this);
                resultViews[20].setText(formatNumbers(g11I));
                break;
            case 11:
                String g11J = ViewUtils.formatProduct(stirrupWeight, 0.0352739619, this);
                resultViews[20].setText(formatNumbers(g11J));
                break;
            case 12:
                String g11K = ViewUtils.formatProduct(stirrupWeight, 0.00220462262, this);
                resultViews[20].setText(formatNumbers(g11K));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(stirrupCount)));
                }
                break;
        }

        // Total steel volume is the stirrups plus all three bar sets, before any unit scaling.
        totalResult = MathUtils.additionSum(stirrupVolume, gridAC + (gridAB + gridA));

        // unitModes[4] scales the volume for display. Case 1 turns 1,000,000 into 1000, and modes
        // outside 0 to 6 show 0.
        double volume8 = switch (unitModes[4]) {
            case 0 -> totalResult;
            case 1 -> totalResult * 0.001;
            case 2 -> totalResult * 0.000000001;
            case 3 -> totalResult * 0.0000610237441;
            case 4 -> totalResult * 0.0000000353146667;
            case 5 -> totalResult * 0.00000000130795062;
            case 6 -> totalResult * 0.000000000353146667;
            default -> 0d;
        };
        // The value returned here, not grid6A, enters the weight total below.
        double shownWeight = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(volume8)), resultViews[14], grid6A);
        Double totalWeight = MathUtils.additionSum(stirrupWeight, grid6AC + (grid6AB + shownWeight));
        // With no default branch, modes outside 0 to 4 leave resultViews[15] as it was.
        switch (unitModes[5]) {
            case 0 -> {
                String g12A = formatNumber(String.valueOf(totalWeight));
                resultViews[15].setText(formatNumbers(g12A));
            }
            case 1 -> {
                String g12B = ViewUtils.formatProduct(totalWeight, 0.001, this);
                resultViews[15].setText(formatNumbers(g12B));
            }
            case 2 -> {
                String g12C = ViewUtils.formatProduct(totalWeight, 0.000001, this);
                resultViews[15].setText(formatNumbers(g12C));
            }
            case 3 -> {
                String g12D = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
                resultViews[15].setText(formatNumbers(g12D));
            }
            case 4 -> {
                String g12E = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
                resultViews[15].setText(formatNumbers(g12E));
            }
        }
        // Modes outside 0 to 2 give a factor of 0, so resultViews[16] shows zero.
        double totalGridC = switch (unitModes[3]) {
            case 0 -> Double.parseDouble(parameterValues[6]) * 0.001;
            case 1 -> Double.parseDouble(parameterValues[6]) * 0.0352739619;
            case 2 -> Double.parseDouble(parameterValues[6]) * 0.00220462262;
            default -> 0d;
        };
        String g12F = ViewUtils.formatProduct(totalWeight, totalGridC, this);
        resultViews[16].setText(formatNumbers(g12F));
        // The product of the first two inputs, for example 300 × 450 = 135000, is passed on
        // together with inputValues[2]. Parsing throws if either input is empty.
        double totalGrid3D = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], totalGrid3D, this);
    }

    // Recomputes the results from the current inputs and unit selections and shows them.
    public final void updateResults7() {
        // The loop stops at inputFields.length, which is ten, so convertedValues[10] and [11] are
        // never converted. Double.parseDouble throws NumberFormatException on the empty strings
        // the arrays start with. So inputValues[0..2], convertedValues[4..7] and
        // parameterValues[6] must hold numbers before this runs.
        int index = 0;
        // Convert every entered length, index 1 too, to the selected length unit.
        while (index < inputFields.length) {
            // The conversion is done in place, so convertedValues must hold the raw entries before
            // each call; a second call without reloading them divides again. Modes 0 and 6 and
            // above leave the value unchanged. For example, mode 2 turns "2.5" into 2500.
            switch (index != 1 || selectedPosition > 13 ? unitModes[1] : 0) {
                case 0:
                    convertedValues[index] = convertedValues[index];
                    break;
                case 1:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.1);
                    break;
                case 2:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.001);
                    break;
                case 3:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.0393700787);
                    break;
                case 4:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.0032808399);
                    break;
                case 5:
                    convertedValues[index] = CalcHelpers.divideAsString(convertedValues[index], 0.0010936133);
                    break;
            }
            index++;
        }
        // selectedPosition must be at least 14. The offset indexes both sizeTableA and
        // secondaryValues, so a smaller position gives a negative index and an
        // ArrayIndexOutOfBoundsException.
        int position = selectedPosition - 14;
        Double valueA = sizeTableA[position];
        Double widthAll = ViewUtils.roundedProduct(parameterValues[7], valueA);

        double remaining = Double.parseDouble(inputValues[2]);
        Double totalWidth = ViewUtils.subtractProduct(convertedValues[6], 2.0, remaining);

        Double formula1 = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 100.0);
        Double formula2 = CalcHelpers.multiplyStringAsDouble(convertedValues[0], 4.0);
        // The 100× and 4× terms net to 96 times the diameter. For example, a diameter of 12 gives
        // 1152 plus totalWidth.
        double tmpFormula = (formula1 + totalWidth - formula2);
        double tmpFormula2 = tmpFormula + Double.parseDouble(convertedValues[7]);
        Double formula3 = CalcHelpers.addAsDouble(convertedValues[7], tmpFormula2);
        Double areaLand = CalcHelpers.multiplyBoxedDoubles(formula3, widthAll);
        Double dia1 = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // dia1 * π * dia1 is the area of a circle with diameter convertedValues[0]; a diameter of
        // 12 gives about 113.1.
        Double formula5 = CalcHelpers.multiplyBoxedDoubles(areaLand, dia1 * 3.141592653 * dia1);
        Double dia2 = CalcHelpers.multiplyBoxedDoubles(formula5, 0.00785);
        // Output length modes are the input modes shifted by one. Mode 1 shows the value unscaled,
        // and mode 2 uses 0.1, the factor that input mode 1 divides by. Modes 8 to 12 show the
        // weight, 13 and above show widthAll, and 0 and 7 leave the view unchanged.
        switch (unitModes[6]) {
            case 1:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(formula3))));
                break;
            case 2:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.1, this)));
                break;
            case 3:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.001, this)));
                break;
            case 4:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.0393700787, this)));
                break;
            case 5:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.0032808399, this)));
                break;
            case 6:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(formula3, 0.0010936133, this)));
                break;
            case 8:
                resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(dia2))));
                break;
            case 9:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(dia2, 0.001, this)));
                break;
            case 10:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(dia2, 1.0e-6, this)));
                break;
            case 11:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(dia2, 35.2739619E-3, this)));
                break;
            case 12:
                resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(dia2, 2.20462262E-3, this)));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[17].setText(formatNumbers(String.valueOf(widthAll)));
                }
                break;
        }
        Double valueB = secondaryValues[position];
        Double widthAll2 = ViewUtils.roundedProduct(parameterValues[7], valueB);

        remaining = Double.parseDouble(inputValues[2]);
        Double totalWidth2 = ViewUtils.subtractProduct(convertedValues[6], 2.0, remaining);

        // convertedValues[1] is read in the unit the conversion loop above brought it to.
        Double formula12 = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 100.0);
        Double formula22 = CalcHelpers.multiplyStringAsDouble(convertedValues[1], 4.0);
        double tmpFormula12 = (formula12 + totalWidth2 - formula22);
        double tmpFormula22 = tmpFormula12 + Double.parseDouble(convertedValues[7]);
        Double formula32 = CalcHelpers.addAsDouble(convertedValues[7], tmpFormula22);
        Double areaLand2 = CalcHelpers.multiplyBoxedDoubles(formula32, widthAll2);
        Double Dia12 = CalcHelpers.divideToDouble(convertedValues[1], 2.0);
        Double formula52 = CalcHelpers.multiplyBoxedDoubles(areaLand2, Dia12 * 3.141592653 * Dia12);
        Double Dia22 = CalcHelpers.multiplyBoxedDoubles(formula52, 0.00785);
        switch (unitModes[6]) {
            case 1:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(formula32))));
                break;
            case 2:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.1, this)));
                break;
            case 3:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.001, this)));
                break;
            case 4:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.0393700787, this)));
                break;
            case 5:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.0032808399, this)));
                break;
            case 6:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(formula32, 0.0010936133, this)));
                break;
            case 8:
                resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(Dia22))));
                break;
            case 9:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(Dia22, 0.001, this)));
                break;
            case 10:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(Dia22, 1.0e-6, this)));
                break;
            case 11:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(Dia22, 35.2739619E-3, this)));
                break;
            case 12:
                resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(Dia22, 2.20462262E-3, this)));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[18].setText(formatNumbers(String.valueOf(widthAll2)));
                }
                break;
        }
        // Worked example: inputValues[2] = 900 gives halfwidthLand = 300. With convertedValues[4]
        // = 150, Land2 is 2 and Land3 is 6. A zero spacing yields Infinity rather than an
        // exception, since this is double division.
        Double halfwidthLand = CalcHelpers.divideToDouble(inputValues[2], 3.0);
        Double Land2 = halfwidthLand / Double.parseDouble(convertedValues[4]);
        Double Land3 = ((Land2 + 1.0) * 2.0);

        Double CalcLand = ViewUtils.roundedProduct(parameterValues[7], Land3);
        Double LeftLand = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[0]));
        Double LandAll = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        double landwidth = LeftLand + LeftLand;
        Double landWidthAll = ExportUtils.add(LandAll, LandAll + landwidth);

        Double landHeightAll = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 20.0);
        Double DiaLand = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6.0);
        Double halfDia = CalcHelpers.multiplyStringAsDouble(convertedValues[2], 6.0);
        Double LandArea = ViewUtils.subtractSum(halfDia, DiaLand, landHeightAll + landWidthAll);
        Double formulaBlock1 = CalcHelpers.multiplyBoxedDoubles(LandArea, CalcLand);

        Double halfDiaLand = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        Double basic = CalcHelpers.multiplyBoxedDoubles(formulaBlock1, halfDiaLand * 3.141592653 * halfDiaLand);

        Double LandDia0 = CalcHelpers.multiplyBoxedDoubles(basic, 0.00785);

        // With halfwidthLand = 300 and convertedValues[5] = 200 this gives 1.5, so LandlaterDia is
        // 0.5. A zero spacing gives Infinity.
        Double halfwidthLandlater = halfwidthLand / Double.parseDouble(convertedValues[5]);
        Double LandlaterDia = (halfwidthLandlater) - 1.0;
        Double dia0 = ViewUtils.roundedProduct(parameterValues[7], LandlaterDia);
        Double formulaBlock2 = CalcHelpers.multiplyBoxedDoubles(LandArea, dia0);
        halfDiaLand = CalcHelpers.divideToDouble(convertedValues[2], 2.0);

        Double dia = CalcHelpers.multiplyBoxedDoubles(formulaBlock2, halfDiaLand * 3.141592653 * halfDiaLand);
        Double land1 = CalcHelpers.multiplyBoxedDoubles(dia, 0.00785);

        Double sectionD = ExportUtils.add(dia0, CalcLand);
        Double sectionArea2 = ExportUtils.add(dia, basic);

        Double totalSectionWeight = ExportUtils.add(land1, LandDia0);
        // Modes 1 to 6 show LandArea, 8 to 12 show totalSectionWeight, and 13 and above show
        // sectionD. Modes 0 and 7 leave the view unchanged.
        switch (unitModes[6]) {
            case 1:
                resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(LandArea))));
                break;
            case 2:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.1, this)));
                break;
            case 3:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.001, this)));
                break;
            case 4:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0393700787, this)));
                break;
            case 5:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0032808399, this)));
                break;
            case 6:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0010936133, this)));
                break;
            case 8:
                resultViews[19].setText(formatNumbers(formatNumber(String.valueOf(totalSectionWeight))));
                break;
            case 9:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight, 0.001, this)));
                break;
            case 10:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight, 1.0e-6, this)));
                break;
            case 11:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight, 35.2739619E-3, this)));
                break;
            case 12:
                resultViews[19].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight, 2.20462262E-3, this)));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[19].setText(formatNumbers(String.valueOf(sectionD)));
                }
                break;
        }

        // From here the second group repeats the first with convertedValues[3] as the diameter. It
        // shares halfwidthLand and the spacings in convertedValues[4] and [5]; only LeftLand is
        // computed differently. Earlier locals are overwritten, so the first group's results
        // survive only in sectionArea2 and totalSectionWeight.
        Land2 = halfwidthLand / Double.parseDouble(convertedValues[4]);
        Land2 = ((Land2 + 1.0) * 2.0);

        CalcLand = ViewUtils.roundedProduct(parameterValues[7], Land2);
        // For example, inputValues[0] = 3000 and convertedValues[6] = 25 give (3000 - 50) / 3 ≈
        // 983.3. The long divisor is promoted to double.
        LeftLand = (Double.parseDouble(inputValues[0]) - Double.parseDouble(convertedValues[6]) * 2) / 3L;
        LandAll = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        landwidth = LeftLand + LeftLand;
        landWidthAll = ExportUtils.add(LandAll, LandAll + landwidth);

        landHeightAll = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20.0);
        DiaLand = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        halfDia = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        LandArea = ViewUtils.subtractSum(halfDia, DiaLand, landHeightAll + landWidthAll);
        formulaBlock1 = CalcHelpers.multiplyBoxedDoubles(LandArea, CalcLand);

        halfDiaLand = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        basic = CalcHelpers.multiplyBoxedDoubles(formulaBlock1, halfDiaLand * 3.141592653 * halfDiaLand);

        LandDia0 = CalcHelpers.multiplyBoxedDoubles(basic, 0.00785);

        halfwidthLandlater = halfwidthLand / Double.parseDouble(convertedValues[5]);
        LandlaterDia = (halfwidthLandlater) - 1.0;
        dia0 = ViewUtils.roundedProduct(parameterValues[7], LandlaterDia);
        formulaBlock2 = CalcHelpers.multiplyBoxedDoubles(LandArea, dia0);
        halfDiaLand = CalcHelpers.divideToDouble(convertedValues[3], 2.0);

        dia = CalcHelpers.multiplyBoxedDoubles(formulaBlock2, halfDiaLand * 3.141592653 * halfDiaLand);
        land1 = CalcHelpers.multiplyBoxedDoubles(dia, 0.00785);

        sectionD = ExportUtils.add(dia0, CalcLand);
        Double sectionArea3 = ExportUtils.add(dia, basic);

        Double totalSectionWeight2 = ExportUtils.add(land1, LandDia0);
        switch (unitModes[6]) {
            case 1:
                resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(LandArea))));
                break;
            case 2:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.1, this)));
                break;
            case 3:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.001, this)));
                break;
            case 4:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0393700787, this)));
                break;
            case 5:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0032808399, this)));
                break;
            case 6:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(LandArea, 0.0010936133, this)));
                break;
            case 8:
                resultViews[20].setText(formatNumbers(formatNumber(String.valueOf(totalSectionWeight2))));
                break;
            case 9:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight2, 0.001, this)));
                break;
            case 10:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight2, 1.0e-6, this)));
                break;
            case 11:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight2, 35.2739619E-3, this)));
                break;
            case 12:
                resultViews[20].setText(formatNumbers(ViewUtils.formatProduct(totalSectionWeight2, 2.20462262E-3, this)));
                break;
            default:
                if (unitModes[6] >= 13) {
                    resultViews[20].setText(formatNumbers(String.valueOf(sectionD)));
                }
                break;
        }
        // Combines the four products taken before the 0.00785 factor, one from each group.
        totalResult = ExportUtils.add(sectionArea3, sectionArea2 + (formula52 + formula5));
        Double convertedTotal = 0.0;
        // unitModes[4] selects the volume unit. For example, totalResult = 2.5e9 in mode 2 shows
        // 2.5. An unknown mode shows 0.
        switch (unitModes[4]) {
            case 0:
                convertedTotal = totalResult;
                break;
            case 1:
                convertedTotal = totalResult * 1.0E-3;
                break;
            case 2:
                convertedTotal = totalResult * 1.0E-9;
                break;
            case 3:
                convertedTotal = totalResult * 61.0237441E-6;
                break;
            case 4:
                convertedTotal = totalResult * 35.3146667E-9;
                break;
            case 5:
                convertedTotal = totalResult * 1.30795062E-9;
                break;
            case 6:
                convertedTotal = totalResult * 353.146667E-12;
                break;
            default:
                break;
        }
        double value = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedTotal)), resultViews[14], dia2);
        value = Dia22 + value;
        Double totalWeight = ExportUtils.add(totalSectionWeight2, totalSectionWeight + value);

        // Weight modes here count from 0, while unitModes[6] puts the same factors at 8 to 12. A
        // mode above 4 leaves resultViews[15] unchanged.
        switch (unitModes[5]) {
            case 1:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.001, this)));
                break;
            case 2:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 1.0e-6, this)));
                break;
            case 3:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 35.2739619E-3, this)));
                break;
            case 4:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 2.20462262E-3, this)));
                break;
            case 0:
                resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
                break;
        }
        Double CostUnit = 0.0;
        // The price in parameterValues[6] is rescaled by the cost-unit mode; mode 0 turns 60 into
        // 0.06. Any other mode leaves CostUnit at 0, so the cost is derived from a zero rate.
        switch (unitModes[3]) {
            case 1:
                CostUnit = Double.parseDouble(parameterValues[6]) * 35.2739619E-3;
                break;
            case 2:
                CostUnit = Double.parseDouble(parameterValues[6]) * 2.20462262E-3;
                break;
            case 0:
                CostUnit = Double.parseDouble(parameterValues[6]) * 1.0E-3;
                break;
        }
        resultViews[16].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, CostUnit, this)));
        // For example, 3000 by 4000 gives 1.2e7.
        double Area = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], Area, this);
    }


    /**
     * Reads the entered values, writes results into resultViews 14 to 18 and keeps the summed
     * volume in totalResult. Every slot passed to Double.parseDouble must hold a number, or a
     * NumberFormatException ends the method before the remaining views are set. The unit loop
     * rewrites convertedValues in place, so that array must be refilled from the inputs before
     * each call, or the factor is applied a second time.
     */
    public final void calculateResults2() {
        // Rescale every input, index 1 too, by the factor of the selected length unit.
        for (int index = 0; index < this.inputFields.length; index++) {
            if (index != 1 || selectedPosition > 13) {
                int[] modes = this.unitModes;
                if (modes[1] != 0) {
                    if (modes[1] != 1) {
                        if (modes[1] != 2) {
                            if (modes[1] != 3) {
                                if (modes[1] != 4) {
                                    if (modes[1] == 5) {
                                        this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0010936133d);
                                    }
                                } else {
                                    this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0032808399d);
                                }
                            } else {
                                this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0393700787d);
                            }
                        } else {
                            this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.001d);
                        }
                    } else {
                        this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.1d);
                    }
                } else {
                    // Mode 0 keeps the value as typed. Modes above 5 or below 0 also leave it
                    // untouched.
                    this.convertedValues[index] = this.convertedValues[index];
                }
            }
        }
        // The loop does not touch inputValues, so these spans use the numbers as typed. Example:
        // inputValues[1] 3000 and convertedValues[4] 25 give 3000 - 50 = 2950.
        double reducedSpan1 = Double.parseDouble(this.inputValues[1]) - (Double.parseDouble(this.convertedValues[4]) * 2.0d);
        // The first set pairs convertedValues[2] with a span taken from inputValues[1], while its
        // length below comes from inputValues[0]. The second set swaps both.
        double ratio1 = ViewUtils.divideThenAdd(this.convertedValues[2], reducedSpan1, 1.0d);
        Double factor1 = ViewUtils.roundedProduct(this.parameterValues[7], ratio1);
        // Example: convertedValues[0] 12 and inputValues[0] 4000 give 12 * 80 + 4000 = 4960.
        Double length1 = ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(this.convertedValues[0], 80.0d), Double.parseDouble(this.inputValues[0]));
        Double scaledLength1 = CalcHelpers.multiplyBoxedDoubles(length1, factor1);
        Double half1 = CalcHelpers.divideToDouble(this.convertedValues[0], 2.0d);
        // Area from the halved value: for 12 it is 6 * 3.141592653 * 6 ≈ 113.1, so volume1 is
        // scaledLength1 * 113.1.
        Double volume1 = CalcHelpers.multiplyBoxedDoubles(scaledLength1, Double.valueOf((half1.doubleValue() * 3.141592653d) * half1.doubleValue()));
        // Example: a volume of 113.1 * 1000 times 0.00785 gives about 887.8.
        Double weight1 = CalcHelpers.multiplyBoxedDoubles(volume1, Double.valueOf(0.00785d));
        // unitModes[6] picks what resultViews[17] shows: 1 to 6 the length, 8 to 12 the weight, 13
        // and up factor1. The values 0 and 7, and negative values, match no case, so the view
        // keeps its earlier text. The default of 3 shows the length times 0.001.
        int lengthMode = this.unitModes[6];
        if (lengthMode <= 7) {
            switch (lengthMode) {
                case 1:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(length1))));
                    break;
                case 2:
                    // Output case n multiplies by the same factor that input mode n - 1 divides
                    // by. A length read in and shown in matching units therefore comes back
                    // unchanged.
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.1d), this)));
                    break;
                case 3:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.001d), this)));
                    break;
                case 4:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0393700787d), this)));
                    break;
                case 5:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0032808399d), this)));
                    break;
                case 6:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0010936133d), this)));
                    break;
            }
        } else if (lengthMode > 7 && lengthMode <= 12) {
            switch (lengthMode) {
                case 8:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(weight1))));
                    break;
                case 9:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.001d), this)));
                    break;
                case 10:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(1e-06d), this)));
                    break;
                case 11:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.0352739619d), this)));
                    break;
                case 12:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.00220462262d), this)));
                    break;
            }
        } else if (lengthMode >= 13) {
            // Shows factor1 through formatNumbers alone, without the formatNumber step that the
            // other cases use.
            this.resultViews[17].setText(formatNumbers(String.valueOf(factor1)));
        }
        double reducedSpan2 = Double.parseDouble(this.inputValues[0]) - (Double.parseDouble(this.convertedValues[4]) * 2.0d);
        double ratio2 = ViewUtils.divideThenAdd(this.convertedValues[3], reducedSpan2, 1.0d);
        Double factor2 = ViewUtils.roundedProduct(this.parameterValues[7], ratio2);
        Double length2 = ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(this.convertedValues[1], 80.0d), Double.parseDouble(this.inputValues[1]));
        Double scaledLength2 = CalcHelpers.multiplyBoxedDoubles(length2, factor2);
        Double half2 = CalcHelpers.divideToDouble(this.convertedValues[1], 2.0d);
        Double volume2 = CalcHelpers.multiplyBoxedDoubles(scaledLength2, Double.valueOf((half2.doubleValue() * 3.141592653d) * half2.doubleValue()));
        Double weight2 = CalcHelpers.multiplyBoxedDoubles(volume2, Double.valueOf(0.00785d));
        // Reads the same unitModes[6], so resultViews[18] always follows the display mode of
        // resultViews[17].
        int mode2 = this.unitModes[6];
        if (mode2 <= 7) {
            switch (mode2) {
                case 1:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(length2))));
                    break;
                case 2:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.1d), this)));
                    break;
                case 3:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.001d), this)));
                    break;
                case 4:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0393700787d), this)));
                    break;
                case 5:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0032808399d), this)));
                    break;
                case 6:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0010936133d), this)));
                    break;
            }
        } else if (mode2 > 7 && mode2 <= 12) {
            switch (mode2) {
                case 8:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(weight2))));
                    break;
                case 9:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.001d), this)));
                    break;
                case 10:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(1e-06d), this)));
                    break;
                case 11:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.0352739619d), this)));
                    break;
                case 12:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.00220462262d), this)));
                    break;
            }
        } else if (mode2 >= 13) {
            this.resultViews[18].setText(formatNumbers(String.valueOf(factor2)));
        }
        // totalResult keeps the raw volume sum. The unit conversion below goes only to a local
        // value and the display.
        this.totalResult = ExportUtils.sum(volume2, volume1);
        Double convertedVolume = 0.0d;
        // With unitModes[4] outside 0 to 6, convertedVolume stays 0.0 and the volume shows as
        // zero. The default of 2 multiplies by 1e-09, so 1e9 base units show as 1.
        switch (this.unitModes[4]) {
            case 0:
                convertedVolume = this.totalResult;
                break;
            case 1:
                convertedVolume = Double.valueOf(this.totalResult * 0.001d);
                break;
            case 2:
                convertedVolume = Double.valueOf(this.totalResult * 1e-09d);
                break;
            case 3:
                convertedVolume = Double.valueOf(this.totalResult * 6.10237441e-05d);
                break;
            case 4:
                convertedVolume = Double.valueOf(this.totalResult * 3.53146667e-08d);
                break;
            case 5:
                convertedVolume = Double.valueOf(this.totalResult * 1.30795062e-09d);
                break;
            case 6:
                convertedVolume = Double.valueOf(this.totalResult * 3.53146667e-10d);
                break;
            default:
                break;
        }
        // A single helper receives the formatted volume, resultViews[14] and weight1. Whatever it
        // returns is added to weight2 to form totalWeight.
        Double totalWeight = ExportUtils.sum(weight2, ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), this.resultViews[14], weight1));
        // unitModes[5] chooses the unit for resultViews[15]. Values above 4 or below 0 leave that
        // view unchanged. The default of 1 shows totalWeight times 0.001.
        int weightMode = this.unitModes[5];
        if (weightMode != 0) {
            if (weightMode != 1) {
                if (weightMode != 2) {
                    if (weightMode != 3) {
                        if (weightMode == 4) {
                            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.00220462262d), this)));
                        }
                    } else {
                        this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.0352739619d), this)));
                    }
                } else {
                    this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(1e-06d), this)));
                }
            } else {
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.001d), this)));
            }
        } else {
            this.resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
        }
        // Nested choice on unitModes[3]: 0 uses parameterValues[6] * 0.001, 1 uses * 0.0352739619,
        // 2 uses * 0.00220462262, and anything else gives 0.0. Only modes 0 to 2 parse
        // parameterValues[6]; any other mode shows zero. Example: totalWeight 887.8,
        // parameterValues[6] 50 and mode 0 give 887.8 * 0.05 = 44.39.
        String weightPerUnit = ViewUtils.formatProduct(totalWeight, Double.valueOf(this.unitModes[3] != 0 ? this.unitModes[3] != 1 ? this.unitModes[3] == 2 ? Double.parseDouble(this.parameterValues[6]) * 0.00220462262d : 0.0d : Double.parseDouble(this.parameterValues[6]) * 0.0352739619d : Double.parseDouble(this.parameterValues[6]) * 0.001d), this);
        this.resultViews[16].setText(formatNumbers(weightPerUnit));
        // Passes the product of the first two entered values. Example: 4000 and 3000 give 1.2e7.
        ViewUtils.setScaledValue(this.inputValues[2], Double.parseDouble(this.inputValues[0]) * Double.parseDouble(this.inputValues[1]), this);
    }

    /**
     * Same steps as calculateResults2 except for the second bar length, which also draws on
     * inputValues[2]. An edit to a shared step has to be made in both methods.
     */
    public final void calculateResults3() {
        // Rescale every input, index 1 too, by the factor of the selected length unit.
        for (int index = 0; index < this.inputFields.length; index++) {
            if (index != 1 || selectedPosition > 13) {
                int[] modes = this.unitModes;
                if (modes[1] != 0) {
                    if (modes[1] != 1) {
                        if (modes[1] != 2) {
                            if (modes[1] != 3) {
                                if (modes[1] != 4) {
                                    if (modes[1] == 5) {
                                        this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0010936133d);
                                    }
                                } else {
                                    this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0032808399d);
                                }
                            } else {
                                this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.0393700787d);
                            }
                        } else {
                            this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.001d);
                        }
                    } else {
                        this.convertedValues[index] = CalcHelpers.divideAsString(this.convertedValues[index], 0.1d);
                    }
                } else {
                    this.convertedValues[index] = this.convertedValues[index];
                }
            }
        }
        double reducedSpan1 = Double.parseDouble(this.inputValues[1]) - (Double.parseDouble(this.convertedValues[4]) * 2.0d);
        double ratio1 = ViewUtils.divideThenAdd(this.convertedValues[2], reducedSpan1, 1.0d);
        Double factor1 = ViewUtils.roundedProduct(this.parameterValues[7], ratio1);
        Double length1 = ExportUtils.sum(CalcHelpers.multiplyStringAsDouble(this.convertedValues[0], 80.0d), Double.parseDouble(this.inputValues[0]));
        Double scaledLength1 = CalcHelpers.multiplyBoxedDoubles(length1, factor1);
        Double half1 = CalcHelpers.divideToDouble(this.convertedValues[0], 2.0d);
        Double volume1 = CalcHelpers.multiplyBoxedDoubles(scaledLength1, Double.valueOf((half1.doubleValue() * 3.141592653d) * half1.doubleValue()));
        Double weight1 = CalcHelpers.multiplyBoxedDoubles(volume1, Double.valueOf(0.00785d));
        int lengthMode = this.unitModes[6];
        if (lengthMode <= 7) {
            switch (lengthMode) {
                case 1:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(length1))));
                    break;
                case 2:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.1d), this)));
                    break;
                case 3:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.001d), this)));
                    break;
                case 4:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0393700787d), this)));
                    break;
                case 5:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0032808399d), this)));
                    break;
                case 6:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(length1, Double.valueOf(0.0010936133d), this)));
                    break;
            }
        } else if (lengthMode > 7 && lengthMode <= 12) {
            switch (lengthMode) {
                case 8:
                    this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(weight1))));
                    break;
                case 9:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.001d), this)));
                    break;
                case 10:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(1e-06d), this)));
                    break;
                case 11:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.0352739619d), this)));
                    break;
                case 12:
                    this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight1, Double.valueOf(0.00220462262d), this)));
                    break;
            }
        } else if (lengthMode >= 13) {
            this.resultViews[17].setText(formatNumbers(String.valueOf(factor1)));
        }
        double reducedSpan2 = Double.parseDouble(this.inputValues[0]) - (Double.parseDouble(this.convertedValues[4]) * 2.0d);
        double ratio2 = ViewUtils.divideThenAdd(this.convertedValues[3], reducedSpan2, 1.0d);
        Double factor2 = ViewUtils.roundedProduct(this.parameterValues[7], ratio2);
        // Only this method parses inputValues[2], so here it must hold a number.
        double thirdInput = Double.parseDouble(this.inputValues[2]);
        double doubledCover = Double.parseDouble(this.convertedValues[4]) * 2.0d;
        // Example: inputValues[2] 300, convertedValues[1] 12 and convertedValues[4] 25 give (300 -
        // (12 + 50)) * 0.42 = 99.96.
        Double extraLength = (thirdInput - (Double.parseDouble(this.convertedValues[1]) + doubledCover)) * 0.42d;
        Double baseLength = Double.valueOf(Double.parseDouble(this.inputValues[1]));
        Double anchorLength = CalcHelpers.multiplyStringAsDouble(this.convertedValues[1], 80.0d);
        Double doubledValue = CalcHelpers.multiplyStringAsDouble(this.convertedValues[1], 2.0d);
        double sumLength = anchorLength.doubleValue() + baseLength.doubleValue();
        // The second bar length is built from doubledValue, extraLength and sumLength through
        // subtractDoubles, not from the plain 80-times sum used in calculateResults2.
        Double length2 = CalcHelpers.subtractDoubles(doubledValue, extraLength.doubleValue() + sumLength);
        Double scaledLength2 = CalcHelpers.multiplyBoxedDoubles(length2, factor2);
        Double half2 = CalcHelpers.divideToDouble(this.convertedValues[1], 2.0d);
        Double volume2 = CalcHelpers.multiplyBoxedDoubles(scaledLength2, Double.valueOf((half2.doubleValue() * 3.141592653d) * half2.doubleValue()));
        Double weight2 = CalcHelpers.multiplyBoxedDoubles(volume2, Double.valueOf(0.00785d));
        int mode2 = this.unitModes[6];
        if (mode2 <= 7) {
            switch (mode2) {
                case 1:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(length2))));
                    break;
                case 2:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.1d), this)));
                    break;
                case 3:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.001d), this)));
                    break;
                case 4:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0393700787d), this)));
                    break;
                case 5:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0032808399d), this)));
                    break;
                case 6:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(length2, Double.valueOf(0.0010936133d), this)));
                    break;
            }
        } else if (mode2 > 7 && mode2 <= 12) {
            switch (mode2) {
                case 8:
                    this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(weight2))));
                    break;
                case 9:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.001d), this)));
                    break;
                case 10:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(1e-06d), this)));
                    break;
                case 11:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.0352739619d), this)));
                    break;
                case 12:
                    this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight2, Double.valueOf(0.00220462262d), this)));
                    break;
            }
        } else if (mode2 >= 13) {
            this.resultViews[18].setText(formatNumbers(String.valueOf(factor2)));
        }
        // Must follow both volume computations and come before the volume conversion, which reads
        // it.
        this.totalResult = ExportUtils.sum(volume2, volume1);

        Double convertedVolume = 0.0d;
        switch (this.unitModes[4]) {
            case 0:
                convertedVolume = this.totalResult;
                break;
            case 1:
                convertedVolume = Double.valueOf(this.totalResult * 0.001d);
                break;
            case 2:
                convertedVolume = Double.valueOf(this.totalResult * 1e-09d);
                break;
            case 3:
                convertedVolume = Double.valueOf(this.totalResult * 6.10237441e-05d);
                break;
            case 4:
                convertedVolume = Double.valueOf(this.totalResult * 3.53146667e-08d);
                break;
            case 5:
                convertedVolume = Double.valueOf(this.totalResult * 1.30795062e-09d);
                break;
            case 6:
                convertedVolume = Double.valueOf(this.totalResult * 3.53146667e-10d);
                break;
            default:
                break;
        }
        Double totalWeight = ExportUtils.sum(weight2, ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), this.resultViews[14], weight1));
        int weightMode = this.unitModes[5];
        if (weightMode != 0) {
            if (weightMode != 1) {
                if (weightMode != 2) {
                    if (weightMode != 3) {
                        if (weightMode == 4) {
                            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.00220462262d), this)));
                        }
                    } else {
                        this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.0352739619d), this)));
                    }
                } else {
                    this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(1e-06d), this)));
                }
            } else {
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, Double.valueOf(0.001d), this)));
            }
        } else {
            this.resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
        }
        String weightPerUnit = ViewUtils.formatProduct(totalWeight, Double.valueOf(this.unitModes[3] != 0 ? this.unitModes[3] != 1 ? this.unitModes[3] == 2 ? Double.parseDouble(this.parameterValues[6]) * 0.00220462262d : 0.0d : Double.parseDouble(this.parameterValues[6]) * 0.0352739619d : Double.parseDouble(this.parameterValues[6]) * 0.001d), this);
        this.resultViews[16].setText(formatNumbers(weightPerUnit));
        ViewUtils.setScaledValue(this.inputValues[2], Double.parseDouble(this.inputValues[0]) * Double.parseDouble(this.inputValues[1]), this);
    }
    public final EditText[] editTexts = new EditText[10];
    /**
     * Unit selectors: [1] input length unit, [3] rate unit, [4] volume unit, [5] weight unit, [6]
     * which per-member result textViews[17] and [18] show.
     */
    public final int[] masterUnitValues = unitModes;
    public final String[] b1 = inputValues;
    public final String[] s11 = convertedValues;
    public final String[] bh = parameterValues;
    public Double total;

    /**
     * b1[0..2], s11[0..4], bh[6] and bh[7] must hold numbers before this runs, because
     * Double.parseDouble throws on the initial empty strings. s11 is rewritten in place, so each
     * call expects freshly entered values.
     */
    public final void computeResults2() {
        // Only the first 10 entries of s11 are converted, index 1 (the second diameter) too.
        for (int i=0;i<editTexts.length;i++){
            if(i==1 && selectedPosition <= 13){
                //Do nothing
            }else {
                // Convert the entered size to millimetres
                switch(masterUnitValues[1]){
                    case 0: //MM
                        s11[i] = s11[i];
                        break;
                    case 1: //CM
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.1);
                        break;
                    case 2: //M
                        // Dividing by the millimetre-to-unit factor gives millimetres, e.g. 1.5 m
                        // / 0.001 = 1500 mm.
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.001);
                        break;
                    case 3: //INCH
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.0393700787);
                        break;
                    case 4: //FEET
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.0032808399);
                        break;
                    case 5: //YARD
                        s11[i] = CalcHelpers.divideAsString(s11[i], 0.0010936133);
                        break;
                }
            }
        }

        String s16;

   //Column
    double s22 = Double.parseDouble(b1[1]) - 2.0*Double.parseDouble(s11[4]);
    double s9k = ViewUtils.divideThenAdd(s11[2], s22, 1.0);
    Double s14 = ViewUtils.roundedProduct(bh[7], s9k);
    // Example: b1[2]=3000, s11[4]=25, s11[0]=12 gives (3000 - 62) * 0.42 = 1233.96.
    Double s24 = (Double.parseDouble(b1[2]) - (2.0*Double.parseDouble(s11[4])+Double.parseDouble(s11[0]))) * 0.42;

    double dimension0 = Double.parseDouble(b1[0]);
    Double s29 = CalcHelpers.multiplyStringAsDouble(s11[0], 80.0);
    Double s31 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(s11[0], 2.0), s24 + (s29 + dimension0));

    Double s25 = CalcHelpers.multiplyBoxedDoubles(s31, s14);

        //Volume
    Double columnRadius = CalcHelpers.divideToDouble(s11[0], 2.0);
    // Cross-section area is pi r squared with r = s11[0] / 2, e.g. 12 gives r = 6 and about 113.1.
    double columnRadiusPi = columnRadius * 3.141592653;
    Double s40 = CalcHelpers.multiplyBoxedDoubles(s25, columnRadius * columnRadiusPi);
        //Weight
    Double s27 = CalcHelpers.multiplyBoxedDoubles(s40, 0.00785);
        // Column results
    switch (masterUnitValues[6]){
        case 0:
            break;
        case 1: //MM
            // s31 is already in millimetres, so no factor is applied.
            s16 = formatNumber(String.valueOf(s31));
            textViews[17].setText(formatNumbers(s16));
            break;
        case 2: //CM
            s16 = ViewUtils.formatProduct(s31, 0.1, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 3: //M
            s16 = ViewUtils.formatProduct(s31, 0.001, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 4: //INCH
            s16 = ViewUtils.formatProduct(s31, 0.0393700787, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 5: //FEET
            s16 = ViewUtils.formatProduct(s31, 0.0032808399, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 6: //YARD
            s16 = ViewUtils.formatProduct(s31, 0.0010936133, this);
            textViews[17].setText(formatNumbers(s16));
            break;
    }
    switch (masterUnitValues[6]){
        case 0:
            break;
        case 8: //G
            // The weight is treated as grams here, since it is shown without scaling.
            s16 = formatNumber(String.valueOf(s27));
            textViews[17].setText(formatNumbers(s16));
            break;
        case 9: //KG
            s16 = ViewUtils.formatProduct(s27, 0.001, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 10: //TON
            s16 = ViewUtils.formatProduct(s27, 1e-6, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 11: //OZ
            s16 = ViewUtils.formatProduct(s27, 0.0352739619, this);
            textViews[17].setText(formatNumbers(s16));
            break;
        case 12: //LB
            s16 = ViewUtils.formatProduct(s27, 0.00220462262, this);
            textViews[17].setText(formatNumbers(s16));
            break;
    }
    // Codes from 13 up show s14 instead of a length or weight.
    if (masterUnitValues[6] >= 13) {
        textViews[17].setText(formatNumbers(String.valueOf(s14)));
    }

    //BEAM
    double s23 = Double.parseDouble(b1[0]) - 2.0*Double.parseDouble(s11[4]);
    double s9l = ViewUtils.divideThenAdd(s11[3], s23, 1.0);
    Double s15 = ViewUtils.roundedProduct(bh[7], s9l);
    Double s26 = (Double.parseDouble(b1[2]) - (2.0*Double.parseDouble(s11[4])+Double.parseDouble(s11[1]))) * 0.42;

    double dimension1 = Double.parseDouble(b1[1]);
    Double s30 = CalcHelpers.multiplyStringAsDouble(s11[1], 80.0);
    Double s32 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(s11[1], 2.0), s26 + (s30 + dimension1));

    Double s28 = CalcHelpers.multiplyBoxedDoubles(s32, s15);

    //Volume
    Double beamRadius = CalcHelpers.divideToDouble(s11[1], 2.0);
    Double s37 = CalcHelpers.multiplyBoxedDoubles(s28, beamRadius * 3.141592653 * beamRadius);
    //Weight
    Double s19 = CalcHelpers.multiplyBoxedDoubles(s37, 0.00785);
    // Beam results
    switch (masterUnitValues[6]){
        case 0:
            break;
        case 1: //MM
            s16 = formatNumber(String.valueOf(s32));
            textViews[18].setText(formatNumbers(s16));
            break;
        case 2: //CM
            s16 = ViewUtils.formatProduct(s32, 0.1, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 3: //M
            s16 = ViewUtils.formatProduct(s32, 0.001, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 4: //INCH
            s16 = ViewUtils.formatProduct(s32, 0.0393700787, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 5: //FEET
            s16 = ViewUtils.formatProduct(s32, 0.0032808399, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 6: //YARD
            s16 = ViewUtils.formatProduct(s32, 0.0010936133, this);
            textViews[18].setText(formatNumbers(s16));
            break;
    }
    switch (masterUnitValues[6]){
        case 0:
            break;
        case 8: //G
            s16 = formatNumber(String.valueOf(s19));
            textViews[18].setText(formatNumbers(s16));
            break;
        case 9: //KG
            s16 = ViewUtils.formatProduct(s19, 0.001, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 10: //TON
            s16 = ViewUtils.formatProduct(s19, 1e-6, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 11: //OZ
            s16 = ViewUtils.formatProduct(s19, 0.0352739619, this);
            textViews[18].setText(formatNumbers(s16));
            break;
        case 12: //LB
            s16 = ViewUtils.formatProduct(s19, 0.00220462262, this);
            textViews[18].setText(formatNumbers(s16));
            break;
    }
    if (masterUnitValues[6] >= 13) {
        textViews[18].setText(formatNumbers(String.valueOf(s15)));
    }

    //Total column and beam volume
    totalResult = ExportUtils.addValues(s37, s40);
    // Any unit code above 6 leaves the converted volume at 0.
    Double convertedVolume = 0.0;
    switch (masterUnitValues[4]){
        case 0: //mm3
            convertedVolume = totalResult;
            break;
        case 1: //cm3
            convertedVolume = totalResult*0.001;
            break;
        case 2: //m3
            convertedVolume = totalResult*0.000000001;
            break;
        case 3: //Inch3
            convertedVolume = totalResult*0.0000610237441;
            break;
        case 4: //Feet3
            convertedVolume = totalResult*0.0000000353146667;
            break;
        case 5: //Yard3
            convertedVolume = totalResult*0.00000000130795062;
            break;
        case 6:
            convertedVolume = totalResult*0.000000000353146667;
            break;
    }
    //Total weight
    Double b = ExportUtils.addValues(s19, ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), textViews[14], s27));
    // b is in grams, and any unmatched code leaves textViews[15] unchanged.
    switch (masterUnitValues[5]){
        case 0: //g
            s16 = formatNumber(String.valueOf(b));
            textViews[15].setText(formatNumbers(s16));
            break;
        case 1: //kg
            s16 = ViewUtils.formatProduct(b, 0.001, this);
            textViews[15].setText(formatNumbers(s16));
            break;
        case 2: //ton
            s16 = ViewUtils.formatProduct(b, 1e-6, this);
            textViews[15].setText(formatNumbers(s16));
            break;
        case 3: //oz
            s16 = ViewUtils.formatProduct(b, 0.0352739619, this);
            textViews[15].setText(formatNumbers(s16));
            break;
        case 4: //lb
            s16 = ViewUtils.formatProduct(b, 0.00220462262, this);
            textViews[15].setText(formatNumbers(s16));
            break;
    }
    //Total price
    Double rate = 0.0;
    // The rate is turned into a price per gram, e.g. 60 per kg * 0.001 = 0.06 per g. Any other
    // code leaves the rate at 0, so the price shows 0.
    switch (masterUnitValues[3]){
        case 0: //Rate per kg
            rate  = Double.parseDouble(bh[6])*0.001;
            break;
        case 1: //Rate per oz
            rate  =  Double.parseDouble(bh[6])*0.0352739619;
            break;
        case 2: //Rate per lb
            rate  =  Double.parseDouble(bh[6])*0.00220462262;
            break;
    }
    s16 = ViewUtils.formatProduct(b, rate, this);
    textViews[16].setText(formatNumbers(s16));

    // s17k is b1[0] * b1[1], passed on together with b1[2].
    double s17k =Double.parseDouble(b1[0])*Double.parseDouble(b1[1]);
    ViewUtils.setScaledValue(b1[2], s17k, this);
}


    public int selectedSpinnerIndex = 0;

    /**
     * Holds 39 slots. This method writes slots 14 through 19.
     */
    public final TextView[] outputViews = resultViews;

    /**
     * Initial unit selections, one entry per selector position.
     */
    public final int[] unitState = unitModes;

    public final String[] mainValues = inputValues;

    /**
     * Holds 12 entries, but only indices 0 and 2 through 9 are rescaled by the unit loop.
     */
    public final String[] derivedValues = convertedValues;

    public final String[] baseValues = parameterValues;

    public final int[] multipliers = scaleFactors;

    public Double volumeColumn;

    /**
     * Rewrites derivedValues in place, so derivedValues, baseValues and mainValues must hold
     * numeric text before each call; Double.parseDouble throws NumberFormatException on the empty
     * strings they start with.
     */
    public final void recalculateResults2() {
        // convert every input except index 1 from mm to the selected length unit
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 keeps its entered unit. The loop is bounded by the ten input fields, so
            // derivedValues[10] and [11] are never rescaled.
            if (i != 1) {
                // Dividing by the per-millimetre factor turns a value in the chosen unit into
                // millimetres, e.g. 2.5 with cm selected becomes 2.5 / 0.1 = 25. Value 0 and any
                // value above 5 leave the text unchanged.
                switch (unitState[1]) {
                    case 0: // mm
                        derivedValues[i] = derivedValues[i];
                        break;
                    case 1: // cm
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.1);
                        break;
                    case 2: // m
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.001);
                        break;
                    case 3: // inches
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.0393700787);
                        break;
                    case 4: // feet
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.0032808399);
                        break;
                    case 5: // yards
                        derivedValues[i] = CalcHelpers.divideAsString(derivedValues[i], 0.0010936133);
                        break;
                }
            }
        }

        double derivedLength = Double.parseDouble(derivedValues[1]);
        Double perimeterBoxed = ViewUtils.roundedProduct(baseValues[7], derivedLength);

        double xsecAreaBoxed11 = Double.parseDouble(mainValues[2]);
        double xsecAreaRcc1 = Double.parseDouble(derivedValues[6]) + xsecAreaBoxed11;
        Double xsecAreaBoxed1 = CalcHelpers.addAsDouble(derivedValues[6], xsecAreaRcc1);
        Double volumeRCCBoxed1 = CalcHelpers.multiplyBoxedDoubles(xsecAreaBoxed1, perimeterBoxed);

        Double volumeColumn1 = CalcHelpers.divideToDouble(derivedValues[0], 2.0);
        double scaledColumn1 = volumeColumn1 * 3.141592653;
        // volumeColumn1 * scaledColumn1 is pi times r squared with r = derivedValues[0] / 2, e.g.
        // 10 gives r = 5 and about 78.54.
        Double volumeColumnBoxed1 = CalcHelpers.multiplyBoxedDoubles(volumeRCCBoxed1, volumeColumn1 * scaledColumn1);
        Double mass1 = CalcHelpers.multiplyBoxedDoubles(volumeColumnBoxed1, 0.00785);

        // 1-6: length units, 8-12: weight units, 13 and up: unconverted value
        switch (unitState[6]) {
            // unitState[6] values 0 and 7 match no case and no default branch, so outputViews[17]
            // keeps its previous text. The same holds for rows 18 and 19 below.
            case 1: // mm
                outputViews[17].setText(formatNumbers(formatNumber(String.valueOf(xsecAreaBoxed1))));
                break;
            case 2: // cm
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.1, this)));
                break;
            case 3: // m
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.001, this)));
                break;
            case 4: // inches
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.0393700787, this)));
                break;
            case 5: // feet
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.0032808399, this)));
                break;
            case 6: // yards
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed1, 0.0010936133, this)));
                break;
            case 8: // gram
                outputViews[17].setText(formatNumbers(formatNumber(String.valueOf(mass1))));
                break;
            case 9: // kg
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(mass1, 0.001, this)));
                break;
            case 10: // tonne
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(mass1, 1e-06, this)));
                break;
            case 11: // ounce
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(mass1, 0.0352739619, this)));
                break;
            case 12: // lbs
                outputViews[17].setText(formatNumbers(ViewUtils.formatProduct(mass1, 0.00220462262, this)));
                break;
            default:
                if (unitState[6] >= 13) {
                    outputViews[17].setText(formatNumbers(String.valueOf(perimeterBoxed)));
                }
                break;
        }

        // selectedSpinnerIndex must be at least 2 here, since spinner position 2 reads
        // multipliers[0]; the default of 0 gives a negative index and throws
        // ArrayIndexOutOfBoundsException.
        double multiplier = multipliers[selectedPosition - 2];
        double perimeterBoxed2_1 = CalcHelpers.subtractStringFromDouble(derivedValues[1], multiplier);
        Double perimeterBoxed2 = ViewUtils.roundedProduct(baseValues[7], perimeterBoxed2_1);

        Double xsecAreaBoxed = 0.0;
        // A zero perimeter leaves the area at 0.0, so row 18 shows zero area and its volume and
        // mass come from a zero area.
        if (perimeterBoxed2.doubleValue() != 0.0) {
            double xsecAreaBoxed11_2 = Double.parseDouble(mainValues[2]);
            double xsecAreaRcc1_2 = Double.parseDouble(derivedValues[6]) + xsecAreaBoxed11_2;
            xsecAreaBoxed = CalcHelpers.addAsDouble(derivedValues[6], xsecAreaRcc1_2);
        }

        Double volumeRCCBoxed2 = CalcHelpers.multiplyBoxedDoubles(xsecAreaBoxed, perimeterBoxed2);

        Double volumeColumn1_3 = CalcHelpers.divideToDouble(derivedValues[2], 2.0);
        // Same circle area as the first row, using derivedValues[2] as the diameter.
        Double volumeColumnBoxed3 = CalcHelpers.multiplyBoxedDoubles(volumeRCCBoxed2, volumeColumn1_3 * 3.141592653 * volumeColumn1_3);
        Double mass2 = CalcHelpers.multiplyBoxedDoubles(volumeColumnBoxed3, 0.00785);

        switch (unitState[6]) {
            case 1: // mm
                outputViews[18].setText(formatNumbers(formatNumber(String.valueOf(xsecAreaBoxed))));
                break;
            case 2: // cm
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.1, this)));
                break;
            case 3: // m
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.001, this)));
                break;
            case 4: // inches
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.0393700787, this)));
                break;
            case 5: // feet
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.0032808399, this)));
                break;
            case 6: // yards
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed, 0.0010936133, this)));
                break;
            case 8: // gram
                outputViews[18].setText(formatNumbers(formatNumber(String.valueOf(mass2))));
                break;
            case 9: // kg
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(mass2, 0.001, this)));
                break;
            case 10: // tonne
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(mass2, 1e-06, this)));
                break;
            case 11: // ounce
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(mass2, 0.0352739619, this)));
                break;
            case 12: // lbs
                outputViews[18].setText(formatNumbers(ViewUtils.formatProduct(mass2, 0.00220462262, this)));
                break;
            default:
                if (unitState[6] >= 13) {
                    outputViews[18].setText(formatNumbers(String.valueOf(perimeterBoxed2)));
                }
                break;
        }

        double xsecAreaBoxed31 = Double.parseDouble(mainValues[2]);
        double perimeterBoxed3_1 = ViewUtils.divideThenAdd(derivedValues[4], xsecAreaBoxed31, 1.0);
        Double perimeterBoxed3 = ViewUtils.roundedProduct(baseValues[7], perimeterBoxed3_1);

        double firstMainValue = Double.parseDouble(mainValues[0]);
        Double firstPart = ViewUtils.subtractProduct(derivedValues[5], 2.0, firstMainValue);
        double secondMainValue = Double.parseDouble(mainValues[1]);
        Double secondPart = ViewUtils.subtractProduct(derivedValues[5], 2.0, secondMainValue);
        double firstPartValue = firstPart;
        // Equals 2 * firstPart, e.g. 3.5 gives 7.0.
        double doubledFirstPart = firstPart + firstPartValue;
        Double partSum = ExportUtils.sumBoxed(secondPart, secondPart + doubledFirstPart);
        Double scaled20 = CalcHelpers.multiplyStringAsDouble(derivedValues[3], 20.0);
        Double scaled6 = CalcHelpers.multiplyStringAsDouble(derivedValues[3], 6.0);
        Double scaled6Again = CalcHelpers.multiplyStringAsDouble(derivedValues[3], 6.0);
        double partSumValue = partSum;
        // 20 * derivedValues[3] plus the summed parts, e.g. 8 and 40 give 200.
        double combinedLength = scaled20 + partSumValue;
        Double xsecAreaBoxed3 = ViewUtils.subtractSum(scaled6Again, scaled6, combinedLength);

        Double volumeRCCBoxed3 = CalcHelpers.multiplyBoxedDoubles(xsecAreaBoxed3, perimeterBoxed3);

        Double volumeColumn1_2 = CalcHelpers.divideToDouble(derivedValues[3], 2.0);
        double scaledColumn2 = volumeColumn1_2 * 3.141592653;
        Double volumeColumnBoxed2 = CalcHelpers.multiplyBoxedDoubles(volumeRCCBoxed3, volumeColumn1_2 * scaledColumn2);
        Double mass3 = CalcHelpers.multiplyBoxedDoubles(volumeColumnBoxed2, 0.00785);

        switch (unitState[6]) {
            case 1: // mm
                outputViews[19].setText(formatNumbers(formatNumber(String.valueOf(xsecAreaBoxed3))));
                break;
            case 2: // cm
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.1, this)));
                break;
            case 3: // m
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.001, this)));
                break;
            case 4: // inches
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.0393700787, this)));
                break;
            case 5: // feet
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.0032808399, this)));
                break;
            case 6: // yards
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(xsecAreaBoxed3, 0.0010936133, this)));
                break;
            case 8: // gram
                outputViews[19].setText(formatNumbers(formatNumber(String.valueOf(mass3))));
                break;
            case 9: // kg
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(mass3, 0.001, this)));
                break;
            case 10: // tonne
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(mass3, 1e-06, this)));
                break;
            case 11: // ounce
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(mass3, 0.0352739619, this)));
                break;
            case 12: // lbs
                outputViews[19].setText(formatNumbers(ViewUtils.formatProduct(mass3, 0.00220462262, this)));
                break;
            default:
                if (unitState[6] >= 13) {
                    outputViews[19].setText(formatNumbers(String.valueOf(perimeterBoxed3)));
                }
                break;
        }

        double volumeColumnBoxed1Value = volumeColumnBoxed1;
        // Total of the three row volumes. It is kept in the field after the call returns.
        totalResult = ExportUtils.sumBoxed(volumeColumnBoxed2, volumeColumnBoxed3 + volumeColumnBoxed1Value);

        Double convertedVolume = 0.0;
        // Factors scale a cubic-millimetre total, e.g. 2,000,000 * 1e-09 = 0.002 for case 2.
        // Values above 6 leave convertedVolume at 0.0.
        switch (unitState[4]) {
            case 0:
                convertedVolume = totalResult;
                break;
            case 1:
                convertedVolume = totalResult * 0.001;
                break;
            case 2:
                convertedVolume = totalResult * 1e-09;
                break;
            case 3:
                convertedVolume = totalResult * 6.10237441e-05;
                break;
            case 4:
                convertedVolume = totalResult * 3.53146667e-08;
                break;
            case 5:
                convertedVolume = totalResult * 1.30795062e-09;
                break;
            case 6:
                convertedVolume = totalResult * 3.53146667e-10;
                break;
        }

        double volumeResult = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), outputViews[14], mass1);
        // The total adds mass2, mass3 and the value returned by setRccTextAndReturn.
        Double totalMass = ExportUtils.sumBoxed(mass3, mass2 + volumeResult);

        // Values above 4 match no case, so outputViews[15] keeps its previous text.
        switch (unitState[5]) {
            case 0: // gram
                outputViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalMass))));
                break;
            case 1: // kg
                outputViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalMass, 0.001, this)));
                break;
            case 2: // tonne
                outputViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalMass, 1e-06, this)));
                break;
            case 3: // ounce
                outputViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalMass, 0.0352739619, this)));
                break;
            case 4: // lbs
                outputViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalMass, 0.00220462262, this)));
                break;
        }

        //averageWeight
        Double averageWeight = 0.0;
        // Scales the entered figure by the chosen unit factor, e.g. "60" with kg gives 0.06.
        // Values above 2 leave averageWeight at 0.0, so row 16 shows the product with zero.
        switch (unitState[3]) {
            case 0: // kg
                averageWeight = Double.parseDouble(baseValues[6]) * 0.001;
                break;
            case 1: // ounce
                averageWeight = Double.parseDouble(baseValues[6]) * 0.0352739619;
                break;
            case 2: // lbs
                averageWeight = Double.parseDouble(baseValues[6]) * 0.00220462262;
                break;
        }
        String averageText = ViewUtils.formatProduct(totalMass, averageWeight, this);
        outputViews[16].setText(formatNumbers(averageText));

        double firstValue = Double.parseDouble(mainValues[0]);
        // Product of the first two main values, e.g. 4 and 2.5 give 10.
        double scaledValue1 = Double.parseDouble(mainValues[1]) * firstValue;
        ViewUtils.setScaledValue(mainValues[2], scaledValue1, this);
    }

    /**
     * Recomputes four bar groups from the string arrays and writes the results into resultViews 14
     * to 20. Every string read through Double.parseDouble must already hold a number. An empty
     * entry throws NumberFormatException and stops the update partway, leaving some views updated
     * and others not. The conversion loop rewrites convertedValues in place, so a second call
     * without refilling them applies the unit factor again.
     */
    public final void updateResults8() {
        // The bound is inputFields.length, 10, so convertedValues[10] and [11] are never
        // converted. Index 1 is skipped here and read unconverted as breadth below.
        for (int i = 0; i < inputFields.length; i++) {
            if (i != 1) {
                // unitModes[1] picks one factor for every converted entry. Mode 0, and any mode
                // above 5, leave the text as it is.
                switch (unitModes[1]) {
                    case 0:
                        convertedValues[i] = convertedValues[i];
                        break;
                    case 1:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1);
                        break;
                    case 2:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001);
                        break;
                    case 3:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787);
                        break;
                    case 4:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0032808399);
                        break;
                    case 5:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0010936133);
                        break;
                }
            }
        }

        double breadth = Double.parseDouble(convertedValues[1]);
        Double length = ViewUtils.roundedProduct(parameterValues[7], breadth);
        // convertedValues[7] enters this sum twice: once here and once more through addAsDouble on
        // the next line. The second group repeats the same pattern.
        double sumAreaRaw = (Double.parseDouble(inputValues[2])) + Double.parseDouble(convertedValues[7]);
        Double sumArea = CalcHelpers.addAsDouble(convertedValues[7], sumAreaRaw);
        Double area = CalcHelpers.multiplyBoxedDoubles(sumArea, length);
        Double radius = CalcHelpers.divideToDouble(convertedValues[0], 2.0);
        // Multiplying radius by this on the next line gives π·r². For a radius of 6 that is 36π,
        // about 113.1.
        double circumference = radius * 3.141592653;
        Double volume = CalcHelpers.multiplyBoxedDoubles(area, radius * circumference);
        // The same 0.00785 factor is repeated in all four groups. Changing it in only one place
        // makes that group disagree with the others in the total weight.
        Double weight = CalcHelpers.multiplyBoxedDoubles(volume, 0.00785);
        TextView textView6;

        String toSet;
        // unitModes[6] selects what resultViews[17] shows: sumArea for 1 to 6, scaled by the
        // factor in each case; weight for 8 to 12; and the length from 13 up. Modes 0 and 7 match
        // no case and leave the view's previous text. The three switches below use the same
        // mapping, so a new mode must be added to all four.
        switch (unitModes[6]) {
            case 1:
                toSet = formatNumber(String.valueOf(sumArea));
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 2:
                toSet = ViewUtils.formatProduct(sumArea, 0.1, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 3:
                toSet = ViewUtils.formatProduct(sumArea, 0.001, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 4:
                toSet = ViewUtils.formatProduct(sumArea, 0.0393700787, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 5:
                toSet = ViewUtils.formatProduct(sumArea, 0.0032808399, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 6:
                toSet = ViewUtils.formatProduct(sumArea, 0.0010936133, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 8:
                toSet = formatNumber(String.valueOf(weight));
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 9:
                toSet = ViewUtils.formatProduct(weight, 0.001, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 10:
                toSet = ViewUtils.formatProduct(weight, 1.0E-6d, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 11:
                toSet = ViewUtils.formatProduct(weight, 0.0352739619, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            case 12:
                toSet = ViewUtils.formatProduct(weight, 0.00220462262, this);
                textView6 = this.resultViews[17];
                textView6.setText(formatNumbers(toSet));
                break;
            default:
                // Modes from 13 upward show the bar length
                if (unitModes[6] >= 13) {
                    toSet = String.valueOf(length);
                    textView6 = this.resultViews[17];
                    textView6.setText(formatNumbers(toSet));
                }
                break;
        }
        // This reads scaleFactors[selectedPosition - 2], so updateResults8 may only run once
        // selectedPosition is 2 or more. The default of 0 gives index -2 and an
        // ArrayIndexOutOfBoundsException.
        double scale = scaleFactors[selectedPosition - 2];
        double subtractStr = CalcHelpers.subtractStringFromDouble(convertedValues[1], scale);
        Double l2 = ViewUtils.roundedProduct(parameterValues[7], subtractStr);
        Double areaTrap = 0.0;
        // When l2 is exactly 0 the sum is skipped and areaTrap stays 0.0. Its product with l2 is
        // then 0 as well, so this group shows 0 for modes 1 to 6.
        if (l2 != 0.0) {
            double subtractSumRaw = (Double.parseDouble(inputValues[2])) + Double.parseDouble(convertedValues[7]);
            areaTrap = CalcHelpers.addAsDouble(convertedValues[7], subtractSumRaw);
        }
        Double areaTrap2 = areaTrap;
        Double areaCalc2 = CalcHelpers.multiplyBoxedDoubles(areaTrap2, l2);
        // This group takes its diameter from convertedValues[2]. The first group uses [0], the
        // third [3] and the fourth [4].
        Double radiusTrap = CalcHelpers.divideToDouble(convertedValues[2], 2.0);
        Double volTrap = CalcHelpers.multiplyBoxedDoubles(areaCalc2, radiusTrap * 3.141592653 * radiusTrap);
        Double weightTrap = CalcHelpers.multiplyBoxedDoubles(volTrap, 0.00785);
        String toSet1;
        switch (unitModes[6]) {
            case 1:
                toSet1 = formatNumber(String.valueOf(areaTrap2));
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 2:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.1, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 3:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.001, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 4:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.0393700787, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 5:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.0032808399, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 6:
                toSet1 = ViewUtils.formatProduct(areaTrap2, 0.0010936133, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 8:
                toSet1 = formatNumber(String.valueOf(weightTrap));
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 9:
                toSet1 = ViewUtils.formatProduct(weightTrap, 0.001, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 10:
                toSet1 = ViewUtils.formatProduct(weightTrap, 1.0E-6d, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 11:
                toSet1 = ViewUtils.formatProduct(weightTrap, 0.0352739619, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            case 12:
                toSet1 = ViewUtils.formatProduct(weightTrap, 0.00220462262, this);
                textView6 = this.resultViews[18];
                textView6.setText(formatNumbers(toSet1));
                break;
            default:
                // Same rule as the first group: only modes from 13 upward show l2, and modes 0 and
                // 7 leave resultViews[18] unchanged.
                if (unitModes[6] >= 13) {
                    toSet1 = String.valueOf(l2);
                    textView6 = this.resultViews[18];
                    textView6.setText(formatNumbers(toSet1));
                }
                break;
        }
        double bRaw = Double.parseDouble(inputValues[2]);
        double l3Raw = ViewUtils.divideThenAdd(convertedValues[5], bRaw, 1.0);
        Double l3 = ViewUtils.roundedProduct(parameterValues[7], l3Raw);
        Double baseRaw = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[0]));
        Double hRaw = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        double a3Raw = baseRaw + baseRaw;
        Double a3 = ExportUtils.add(hRaw, hRaw + a3Raw);
        // hStr, slopeHeight and hosidesHeight all scale the same value, convertedValues[3]. The
        // fourth group repeats this with convertedValues[4].
        Double hStr = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20.0);
        Double slopeHeight = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        Double hosidesHeight = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6.0);
        double areaRaw = a3 + hStr;
        Double areaDouble = ViewUtils.subtractSum(hosidesHeight, slopeHeight, areaRaw);
        Double areaCalc3 = CalcHelpers.multiplyBoxedDoubles(areaDouble, l3);
        Double dStr = CalcHelpers.divideToDouble(convertedValues[3], 2.0);
        Double volCalc2 = CalcHelpers.multiplyBoxedDoubles(areaCalc3, dStr * 3.141592653 * dStr);
        Double weightCalc2 = CalcHelpers.multiplyBoxedDoubles(volCalc2, 0.00785);
        String toSet2;

        switch (unitModes[6]) {
            case 1:
                toSet2 = formatNumber(String.valueOf(areaDouble));
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 2:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.1, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 3:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.001, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 4:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.0393700787, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 5:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.0032808399, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 6:
                toSet2 = ViewUtils.formatProduct(areaDouble, 0.0010936133, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 8:
                toSet2 = formatNumber(String.valueOf(weightCalc2));
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 9:
                toSet2 = ViewUtils.formatProduct(weightCalc2, 0.001, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 10:
                toSet2 = ViewUtils.formatProduct(weightCalc2, 1.0E-6d, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 11:
                toSet2 = ViewUtils.formatProduct(weightCalc2, 0.0352739619, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            case 12:
                toSet2 = ViewUtils.formatProduct(weightCalc2, 0.00220462262, this);
                textView6 = this.resultViews[19];
                textView6.setText(formatNumbers(toSet2));
                break;
            default:
                if (unitModes[6] >= 13) {
                    toSet2 = String.valueOf(l3);
                    textView6 = this.resultViews[19];
                    textView6.setText(formatNumbers(toSet2));
                }
                break;
        }
        double bRaw1 = Double.parseDouble(inputValues[2]);
        double l4Raw = ViewUtils.divideThenAdd(convertedValues[5], bRaw1, 1.0);
        Double l4 = ViewUtils.roundedProduct(parameterValues[7], l4Raw);
        // Unlike baseRaw in the third group, the base here is divided by 3. An inputValues[0] of
        // 300 with a convertedValues[6] of 25 gives (300 - 50) / 3, about 83.3.
        Double baseRaw1 = (Double.parseDouble(inputValues[0]) - Double.parseDouble(convertedValues[6]) * 2.0) / 3.0;
        Double hRaw1 = ViewUtils.subtractProduct(convertedValues[6], 2.0, Double.parseDouble(inputValues[1]));
        double a3Raw1 = baseRaw1 + baseRaw1;
        Double a3_2 = ExportUtils.add(hRaw1, hRaw1 + a3Raw1);
        Double h2Double = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20.0);
        Double h2Slope = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        Double h2Sides = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6.0);
        double areaRaw2 = a3_2 + h2Double;
        Double areaDouble2 = ViewUtils.subtractSum(h2Sides, h2Slope, areaRaw2);
        Double areaCalc_2 = CalcHelpers.multiplyBoxedDoubles(areaDouble2, l4);
        Double dStr2 = CalcHelpers.divideToDouble(convertedValues[4], 2.0);
        Double volCalc3 = CalcHelpers.multiplyBoxedDoubles(areaCalc_2, dStr2 * 3.141592653 * dStr2);
        Double weightCalc3 = CalcHelpers.multiplyBoxedDoubles(volCalc3, 0.00785);
        String toSet3;
        switch (unitModes[6]) {
            case 1:
                toSet3 = formatNumber(String.valueOf(areaDouble2));
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 2:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.1, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 3:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.001, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 4:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.0393700787, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 5:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.0032808399, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 6:
                toSet3 = ViewUtils.formatProduct(areaDouble2, 0.0010936133, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 8:
                toSet3 = formatNumber(String.valueOf(weightCalc3));
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 9:
                toSet3 = ViewUtils.formatProduct(weightCalc3, 0.001, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 10:
                toSet3 = ViewUtils.formatProduct(weightCalc3, 1.0E-6d, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 11:
                toSet3 = ViewUtils.formatProduct(weightCalc3, 0.0352739619, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            case 12:
                toSet3 = ViewUtils.formatProduct(weightCalc3, 0.00220462262, this);
                textView6 = this.resultViews[20];
                textView6.setText(formatNumbers(toSet3));
                break;
            default:
                if (unitModes[6] >= 13) {
                    toSet3 = String.valueOf(l4);
                    textView6 = this.resultViews[20];
                    textView6.setText(formatNumbers(toSet3));
                }
                break;
        }
        double totalRaw = volTrap + volume;
        // totalResult holds the summed volume of all four groups before unit conversion. It is
        // overwritten on every call.
        this.totalResult = ExportUtils.add(volCalc3, volCalc2 + totalRaw);
        Double displayResult = 0.0;
        // A unitModes[4] outside 0 to 6 leaves displayResult at 0.0, so 0 is what gets formatted.
        switch (unitModes[4]) {
            case 0:
                displayResult = totalResult;
                break;
            case 1:
                displayResult = totalResult * 0.001;
                break;
            case 2:
                displayResult = totalResult * 1.0E-9d;
                break;
            case 3:
                displayResult = totalResult * 6.10237441E-5d;
                break;
            case 4:
                displayResult = totalResult * 3.53146667E-8d;
                break;
            case 5:
                displayResult = totalResult * 1.30795062E-9d;
                break;
            case 6:
                displayResult = totalResult * 3.53146667E-10d;
                break;
        }
        String formatted14 = formatNumber(String.valueOf(displayResult));
        // The first group's weight reaches the total only through the value this call returns, not
        // directly.
        double finalVolume = ViewUtils.setRccTextAndReturn(this, formatted14, resultViews[14], weight);
        double totalWeightRaw = finalVolume + weightTrap;
        Double totalWeight = ExportUtils.add(weightCalc3, weightCalc2 + totalWeightRaw);
        String toSet4;
        int wUnit = unitModes[5];
        // A unitModes[5] outside 0 to 4 leaves resultViews[15] with its previous text.
        switch (wUnit) {
            case 0:
                toSet4 = formatNumber(String.valueOf(totalWeight));
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
            case 1:
                toSet4 = ViewUtils.formatProduct(totalWeight, 0.001, this);
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
            case 2:
                toSet4 = ViewUtils.formatProduct(totalWeight, 1.0E-6d, this);
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
            case 3:
                toSet4 = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
            case 4:
                toSet4 = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
                textView6 = this.resultViews[15];
                textView6.setText(formatNumbers(toSet4));
                break;
        }
        // A unitModes[3] outside 0 to 2 keeps reinPercent at 0.0. For the other modes,
        // parameterValues[6] must hold a number.
        Double reinPercent = 0.0;
        int reinUnit = unitModes[3];
        switch (reinUnit) {
            case 0:
                reinPercent = Double.parseDouble(this.parameterValues[6]) * 0.001;
                break;
            case 1:
                reinPercent = Double.parseDouble(this.parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                reinPercent = Double.parseDouble(this.parameterValues[6]) * 0.00220462262;
                break;
        }
        String formatted16 = ViewUtils.formatProduct(totalWeight, reinPercent, this);
        resultViews[16].setText(formatNumbers(formatted16));

        // With inputValues[0] = 300 and inputValues[1] = 450, this is 135000.
        double aTotal = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], aTotal, this);
    }


    public int selectedType = 0;
    /**
     * Only indexes 14 to 21 are written by computeResults3.
     */
    public final TextView[] tx = resultViews;

    public final EditText[] et = {null, null, null, null, null, null, null, null, null, null};

    public final String[] firstResultValues = inputValues;

    public final String[] converValues = convertedValues;

    public final String[] secondResultValues = parameterValues;

    public Double resultAll;

    /**
     * Runs in a fixed order: convert inputs, compute five parts into tx[17..21], then totals into
     * tx[14], tx[15], tx[16]. It rewrites converValues[0] and [2..9] in place, so calling it twice
     * converts those values twice.
     */
    public final void computeResults3() {
        int i;
        // Convert every length input except index 1 to the base unit
        for (i = 0; i < et.length; i++) {
            if (i != 1) {
                // Input case n divides by the factor that output case n + 1 of unitModes[6]
                // multiplies by (0.1, 0.001, 0.0393700787, 0.0032808399, 0.0010936133). Change
                // both tables together or round trips stop matching.
                switch (unitModes[1]) {
                    case 1:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.1);
                        break;
                    case 2:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.001);
                        break;
                    case 3:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.0393700787);
                        break;
                    case 4:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.0032808399);
                        break;
                    case 5:
                        converValues[i] = CalcHelpers.divideAsString(converValues[i], 0.0010936133);
                        break;
                    case 0:
                        converValues[i] = converValues[i];
                        break;
                }
            }
        }


        // firstResultValues[0..2], converValues[0..8] and secondResultValues[6] must hold numeric
        // text before this runs, or Double.parseDouble throws NumberFormatException and no result
        // view is updated.
        Double tread = ViewUtils.roundedProduct(secondResultValues[7] , Double.parseDouble(converValues[1]));
        Double circunference = Double.parseDouble(firstResultValues[2]) + (Double.parseDouble(converValues[8]));
        Double aside =  CalcHelpers.addAsDouble(converValues[8], circunference);
        Double b = CalcHelpers.multiplyBoxedDoubles(aside , tread);
        Double edge = CalcHelpers.divideToDouble(converValues[0] ,2);
        // 3.141592653 is π truncated to nine decimals. Math.PI differs after that, so switching
        // would shift trailing digits of every result.
        Double fisrt_area = CalcHelpers.multiplyBoxedDoubles(b, edge * (edge * 3.141592653));
        // The same 0.00785 factor turns each of the five part values into its quantity, so all
        // parts stay on one scale.
        Double qty = CalcHelpers.multiplyBoxedDoubles(fisrt_area, 0.00785);


        // unitModes[6] picks what tx[17..21] show: 1 to 6 is the length-like value, 8 to 12 is the
        // quantity, 13 and up is a count. 0, 7 and negatives match nothing, so the views keep
        // their previous text.
        switch (unitModes[6]) {
            case 1:{
                String area;
                area = formatNumber(String.valueOf(aside));
                tx[17].setText(formatNumbers(area));
                break;
            }
            case 2:{
                String area = ViewUtils.formatProduct(aside, 0.1, this);

                tx[17].setText(formatNumbers(area));
                break;
            }
            case 3:{
                String area = ViewUtils.formatProduct(aside, 0.001, this);
                tx[17].setText(formatNumbers(area));
                break;
            }
            case 4: {
                String area = ViewUtils.formatProduct(aside, 0.0393700787, this);
                tx[17].setText(formatNumbers(area));
                break;
            }
            case 5:{
                String area = ViewUtils.formatProduct(aside, 0.0032808399, this);
                tx[17].setText(formatNumbers(area));
                break;
            }
           case 6:{
               String area = ViewUtils.formatProduct(aside, 0.0010936133, this);
                tx[17].setText(formatNumbers(area));
                break;
            }
           case 8:{
               String area;
               area = formatNumber(String.valueOf(qty));
               tx[17].setText(formatNumbers(area));
               break;
           }
           case 10: {
               String parts = ViewUtils.formatProduct(qty, 0.000001, this);
               tx[17].setText(formatNumbers(parts));
               break;
           }
           case 9:{
               String parts = ViewUtils.formatProduct(qty, 0.001, this);
                tx[17].setText(formatNumbers(parts));
                break;
           }
           case 11: {
               String parts = ViewUtils.formatProduct(qty, 0.0352739619, this);
               tx[17].setText(formatNumbers(parts));
                break;
           }
           case 12:  {
               String parts = ViewUtils.formatProduct(qty, 0.00220462262, this);
                tx[17].setText(formatNumbers(parts));
                break;
            }
           default:
               if (unitModes[6] >= 13) {
                   tx[17].setText(formatNumbers(String.valueOf(tread)));
               }
               break;
        }



        // selectedType must be at least 2 and less than scaleFactors.length + 2, or
        // scaleFactors[index] throws ArrayIndexOutOfBoundsException; the default of 0 fails.
        int index = (selectedPosition - 2);
        double area = CalcHelpers.subtractStringFromDouble(converValues[1] , scaleFactors[index]);
        Double ddd = ViewUtils.roundedProduct(secondResultValues[7], area);
        Double rr = 0.0;
        // rr stays 0.0 when ddd is zero, so the circumference sum is skipped. Otherwise rr repeats
        // the aside computation with the same inputs and equals aside.
        if (ddd != 0.0) {
            circunference = Double.parseDouble(firstResultValues[2]) + (Double.parseDouble(converValues[8]));
            rr = CalcHelpers.addAsDouble(converValues[8], circunference);
        }

        b = CalcHelpers.multiplyBoxedDoubles(rr, ddd);
        edge = CalcHelpers.divideToDouble(converValues[2] ,2);
        Double second_area = CalcHelpers.multiplyBoxedDoubles(b, edge * (edge * 3.141592653));
        Double qty2 = CalcHelpers.multiplyBoxedDoubles(second_area, 0.00785);

        switch (unitModes[6]) {
            case 1: {
                String area2 = formatNumber(String.valueOf(rr));
                tx[18].setText(formatNumbers(area2));
                break;
            }
            case 2:{
                String area3 = ViewUtils.formatProduct(rr, 0.1, this);
                tx[18].setText(formatNumbers(area3));
                break;
            }
           case 3:{
               String area4 = ViewUtils.formatProduct(rr, 0.001, this);
                tx[18].setText(formatNumbers(area4));
                break;
           }
            case 4:{
                String area5 = ViewUtils.formatProduct(rr, 0.0393700787, this);
                tx[18].setText(formatNumbers(area5));
                break;
            }
            case 5: {
                String area6 = ViewUtils.formatProduct(rr, 0.0032808399, this);
                tx[18].setText(formatNumbers(area6));
                break;
            }
            case 6: {
                String area7 = ViewUtils.formatProduct(rr, 0.0010936133, this);
                tx[18].setText(formatNumbers(area7));
                break;
            }
            case 8:{
                String area9;
                area9 = formatNumber(String.valueOf(qty2));
                tx[18].setText(formatNumbers(area9));
                break;
            }
            case 10: {
                String parts2 = ViewUtils.formatProduct(qty2, 0.000001, this);
                tx[18].setText(formatNumbers(parts2));
                break;
            }
            case 9:{
                String parts3 = ViewUtils.formatProduct(qty2, 0.001, this);
                tx[18].setText(formatNumbers(parts3));
                break;
            }
            case 11: {
                String parts4 = ViewUtils.formatProduct(qty2, 0.0352739619, this);
                tx[18].setText(formatNumbers(parts4));
                break;
            }
            case 12: {
                String parts5 = ViewUtils.formatProduct(qty2, 0.00220462262, this);
                tx[18].setText(formatNumbers(parts5));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    String area8;
                    area8 = String.valueOf(ddd);
                    tx[18].setText(formatNumbers(area8));
                }
                break;
        }

        circunference = ViewUtils.divideThenAdd(converValues[6] , Double.parseDouble(firstResultValues[2]) , 1);
         b =  ViewUtils.roundedProduct( secondResultValues[7] , circunference);
         double value = ViewUtils.subtractProduct(converValues[7], 2.0, Double.parseDouble(firstResultValues[0]));
         double alternate = Double.parseDouble(firstResultValues[1]);
         double flag = ViewUtils.subtractProduct( converValues[7] , 2.0 , alternate);
         // sum holds flag plus value twice; edge then combines flag with that sum.
         double sum = flag + (value + value);
        edge = ExportUtils.sumAsDouble(flag, sum);
        double flg = CalcHelpers.multiplyStringAsDouble( converValues[3] , 20.0);
         Double nnn = CalcHelpers.multiplyStringAsDouble(converValues[3], 6.0);
        Double b2 = ViewUtils.subtractSum(CalcHelpers.multiplyStringAsDouble(converValues[3], 6.0), nnn, edge + flg);
         Double c = CalcHelpers.multiplyBoxedDoubles(b2 , b);
         Double r = CalcHelpers.divideToDouble(converValues[3] , 2);
        Double trd = CalcHelpers.multiplyBoxedDoubles(c, r * 3.141592653 * r);
        Double qty3 = CalcHelpers.multiplyBoxedDoubles(trd, 0.00785);

        switch (unitModes[6]) {

            case 1: {
                String parts9 = formatNumber(String.valueOf(b2));
                tx[19].setText(formatNumbers(parts9));
                break;
            }
            case 2:{
                String parts6 =  ViewUtils.formatProduct(b2, 0.1, this);
                tx[19].setText(formatNumbers(parts6));
               break;
            }
          case 3:  {
              String parts7 = ViewUtils.formatProduct(b2, 0.001, this);
                tx[19].setText(formatNumbers(parts7));
                break;
            }
          case 4:  {
              String parts8 = ViewUtils.formatProduct(b2, 0.0393700787, this);
                tx[19].setText(formatNumbers(parts8));
           }
            break;
           case 5: {
               String parts10 = ViewUtils.formatProduct(b2, 0.0032808399, this);
                tx[19].setText(formatNumbers(parts10));
                break;
           }
          case 6:  {
              String parts11 = ViewUtils.formatProduct(b2, 0.0010936133, this);
                tx[19].setText(formatNumbers(parts11));
                break;
            }
                case 8:{
                    String areal = formatNumber(String.valueOf(qty3));
                    tx[19].setText(formatNumbers(areal));
                    break;
                }

                case 9:{
                    String areal1 = ViewUtils.formatProduct(qty3, 0.001, this);
                    tx[19].setText(formatNumbers(areal1));
                    break;
                }
               case 10: {
                   String areal2 = ViewUtils.formatProduct(qty3, 0.000001, this);
                    tx[19].setText(formatNumbers(areal2));
                    break;
               }
               case 11: {
                   String areal3 = ViewUtils.formatProduct(qty3, 0.0352739619, this);
                    tx[19].setText(formatNumbers(areal3));
                    break;
               }
              case 12:  {
                  String areal4 = ViewUtils.formatProduct(qty3, 0.00220462262, this);
                    tx[19].setText(formatNumbers(areal4));
                    break;
               }
            default:
                if (unitModes[6] >= 13) {
                    tx[19].setText(formatNumbers(String.valueOf(b)));
                }
                break;

        }


        // Recomputes circunference and b with the same inputs as the previous block, so each
        // block's b is the same value.
        circunference = ViewUtils.divideThenAdd(converValues[6] , Double.parseDouble(firstResultValues[2]) , 1);
        b =  ViewUtils.roundedProduct( secondResultValues[7] , circunference);
        // Halves the remainder after removing two converValues[7]; e.g. 300 and 25 give ((300 -
        // 50) / 4) * 2 = 125.
        aside = (((Double.parseDouble(firstResultValues[0]) - (Double.parseDouble(converValues[7]) * 2)) / 4) * 2);
        double alternate2 = Double.parseDouble(firstResultValues[1]);
        double flag2 = ViewUtils.subtractProduct( converValues[7] , 2.0 , alternate2);
        double sum2 = flag2 + (aside + aside);
        edge = ExportUtils.sumAsDouble(flag2, sum2);

        double value11 = CalcHelpers.multiplyStringAsDouble(converValues[4], 20.0);
        Double nnn11 = CalcHelpers.multiplyStringAsDouble(converValues[4], 6.0);
        Double b21 = ViewUtils.subtractSum(CalcHelpers.multiplyStringAsDouble(converValues[4], 6.0), nnn11, value11 + edge);
        Double c11 = CalcHelpers.multiplyBoxedDoubles(b21 , b);
        Double r11 = CalcHelpers.divideToDouble(converValues[4] , 2);
        Double trd11 = CalcHelpers.multiplyBoxedDoubles(c11, r11 * (r11 * 3.141592653));
        Double qty4 = CalcHelpers.multiplyBoxedDoubles(trd11, 0.00785);

        switch (unitModes[6]) {

            case 1: {
                String parts13 = formatNumber(String.valueOf(b21));
                tx[20].setText(formatNumbers(parts13));
                break;
            }
            case 2:{
                String parts12 =  ViewUtils.formatProduct(b21, 0.1, this);
                tx[20].setText(formatNumbers(parts12));
                break;
            }
            case 3:  {
                String parts19 = ViewUtils.formatProduct(b21, 0.001, this);
                tx[20].setText(formatNumbers(parts19));
                break;
            }
            case 4:  {
                String parts14 = ViewUtils.formatProduct(b21, 0.0393700787, this);
                tx[20].setText(formatNumbers(parts14));
            }
            break;
            case 5: {
                String parts17 = ViewUtils.formatProduct(b21, 0.0032808399, this);
                tx[20].setText(formatNumbers(parts17));
                break;
            }
            case 6:  {
                String parts18 = ViewUtils.formatProduct(b21, 0.0010936133, this);
                tx[20].setText(formatNumbers(parts18));
                break;
            }
            case 8:{
                String areall = formatNumber(String.valueOf(qty4));
                tx[20].setText(formatNumbers(areall));
                break;
            }

            case 9:{
                String areal15 = ViewUtils.formatProduct(qty4, 0.001, this);
                tx[20].setText(formatNumbers(areal15));
                break;
            }
            case 10: {
                String areal16 = ViewUtils.formatProduct(qty4, 0.000001, this);
                tx[20].setText(formatNumbers(areal16));
                break;
            }
            case 11: {
                String areal17 = ViewUtils.formatProduct(qty4, 0.0352739619, this);
                tx[20].setText(formatNumbers(areal17));
                break;
            }
            case 12:  {
                String areal18 = ViewUtils.formatProduct(qty4, 0.00220462262, this);
                tx[20].setText(formatNumbers(areal18));
                break;
            }
            default:
                if (unitModes[6] >= 13) {
                    tx[20].setText(formatNumbers(String.valueOf(b)));
                }
                break;

        }

         // Same circunference and b as the two blocks above. Only converValues[5] and
         // firstResultValues[1] feed this part's own terms.
         circunference = ViewUtils.divideThenAdd(converValues[6] , Double.parseDouble(firstResultValues[2]) , 1);
         b =  ViewUtils.roundedProduct( secondResultValues[7] , circunference);
         double alternat = Double.parseDouble(firstResultValues[1]);
        flag = ViewUtils.subtractProduct( converValues[7] , 2 , alternat);
         nnn = CalcHelpers.multiplyStringAsDouble(converValues[5], 6.0);
         value = CalcHelpers.multiplyStringAsDouble(converValues[5], 20.0);
         Double val = CalcHelpers.subtractDoubles(nnn, value + flag);
        Double ddp = CalcHelpers.multiplyBoxedDoubles(val, b);
         r = CalcHelpers.divideToDouble(converValues[5], 2);
         Double trd5 = CalcHelpers.multiplyBoxedDoubles(ddp, r * (r * 3.141592653));
        Double qty5 = CalcHelpers.multiplyBoxedDoubles(trd5, 0.00785);

        switch (unitModes[6]) {
            case 1: {
                String parts15 = formatNumber(String.valueOf(val));
                tx[21].setText(formatNumbers(parts15));
                break;
            }

            case 2: {
                String parts16 = ViewUtils.formatProduct(val, 0.1, this);
                tx[21].setText(formatNumbers(parts16));
                break;
            }

            case 3:  {
                String parts1 = ViewUtils.formatProduct(val, 0.001, this);
                tx[21].setText(formatNumbers(parts1));
                break;
            }

            case 4:  {
                String parts = ViewUtils.formatProduct(val, 0.0393700787, this);
                tx[21].setText(formatNumbers(parts));
                break;
            }
            case 5: {
                String parts2 = ViewUtils.formatProduct(val, 0.0032808399, this);
                tx[21].setText(formatNumbers(parts2));
                break;
            }
               case 6:  {
                String parts3 = ViewUtils.formatProduct(val, 0.0010936133, this);
                   tx[21].setText(formatNumbers(parts3));
                   break;
            }
                case 8:{
                    String areal5 = formatNumber(String.valueOf(qty5));
                    tx[21].setText(formatNumbers(areal5));
                    break;
                }

                case 9:{
                    String areal6 = ViewUtils.formatProduct(qty5, 0.001, this);
                    tx[21].setText(formatNumbers(areal6));
                    break;
                }
                case 10: {
                    String areal7 = ViewUtils.formatProduct(qty5, 0.000001, this);
                    tx[21].setText(formatNumbers(areal7));
                    break;
                }

                case 11: {
                    String areal8 = ViewUtils.formatProduct(qty5, 0.0352739619, this);
                    tx[21].setText(formatNumbers(areal8));
                    break;
                }

               case 12:  {
                   String areal9 = ViewUtils.formatProduct(qty5, 0.00220462262, this);
                    tx[21].setText(formatNumbers(areal9));
                    break;
                }
            default:
                if (unitModes[6] >= 13) {
                    tx[21].setText(formatNumbers(String.valueOf(b)));
                }
                break;

        }
        // Sums the five part values before the 0.00785 scaling (fisrt_area, second_area, trd,
        // trd11, trd5), so tx[14] reports the combined amount, not a weight.
        totalResult = ExportUtils.sumAsDouble(trd5, trd11 + (trd + (second_area + fisrt_area)));
        String rrt = "";

        Double qtyy = 0.0;

        // A unitModes[4] value outside 0..6 leaves qtyy at 0.0, and tx[14] is then set from "0.0".
        switch (unitModes[4]) {

            case 0:
                qtyy = totalResult;
                break;
            case 1:
                qtyy = totalResult * 0.001;
                break;
            case 2:
                qtyy = totalResult * 0.000000001;
                break;
            case 3:
                qtyy = totalResult * 0.0000610237441;
                break;
            case 4:
                qtyy = totalResult * 0.0000000353146667;
                break;
            case 5:
                qtyy = totalResult * 0.00000000130795062;
                break;
            case 6:
                qtyy = totalResult * 0.000000000353146667;
                break;

        }
        String t = formatNumber(String.valueOf(qtyy));
        double sf2 = 0;
        // sf2 stands in for qty in the total weight, so whatever setRccTextAndReturn returns is
        // the first part's contribution to tx[15] and tx[16].
        sf2 = ViewUtils.setRccTextAndReturn(this, t, tx[14], qty);

        double smw = qty2 + sf2;
        double szz = qty3 + smw;
        Double totalWeight = ExportUtils.sumAsDouble(qty5, qty4 + szz);

        // A unitModes[5] value outside 0..4 leaves tx[15] unchanged.
        switch (unitModes[5]) {
            case 0:


                rrt = formatNumber(String.valueOf(totalWeight));
                tx[15].setText(formatNumbers(rrt));
                break;
            case 1:
                rrt = ViewUtils.formatProduct(totalWeight, 0.001, this);
                tx[15].setText(formatNumbers(rrt));
                break;
            case 2:
                rrt = ViewUtils.formatProduct(totalWeight, 0.000001, this);
                tx[15].setText(formatNumbers(rrt));
                break;
            case 3:
                rrt = ViewUtils.formatProduct(totalWeight, 0.0352739619, this);
                tx[15].setText(formatNumbers(rrt));
                break;
            case 4:
                rrt = ViewUtils.formatProduct(totalWeight, 0.00220462262, this);
                tx[15].setText(formatNumbers(rrt));
                break;


        }
        String totalqty = "";
        double total = 0;

        // A unitModes[3] value outside 0..2 leaves total at 0, so formatProduct gets a zero factor
        // for tx[16].
        switch (unitModes[3]) {

            case 0:
                total =  (Double.parseDouble(secondResultValues[6]) * 0.001);
                break;
            case 1:
                total = (Double.parseDouble(secondResultValues[6]) * 0.0352739619);
                break;
            case 2:
                total =    (Double.parseDouble(secondResultValues[6]) * 0.00220462262);
                break;

        }

        totalqty = ViewUtils.formatProduct(totalWeight, total, this);
        tx[16].setText(formatNumbers(totalqty));

        double d, dd, rs;

        // rs is firstResultValues[0] times firstResultValues[1]; e.g. 300 and 2 give 600, passed
        // on with firstResultValues[2].
        d = Double.parseDouble( firstResultValues[0]);
        dd = Double.parseDouble( firstResultValues[1]);
        rs = dd * d;

       ViewUtils.setScaledValue(firstResultValues[2], rs, this);
    }
    /**
     * All 39 slots start null. recalculate2 calls setText on slots 14 to 20, so those must be
     * bound first.
     */
    public final TextView[] results = resultViews;
    public final EditText[] args = {null, null, null, null, null,
            null, null, null, null, null,};

    public final int[] subtractDia = scaleFactors;
    /**
     * One unit code per slot. recalculate2 reads [1] as the input length unit, [3] for the rate
     * scaling, [4] for the volume total, [5] for the summed total and [6] for rows 17 to 20.
     */
    public final int[] unitOfLength = unitModes;
    public final String[] converted_value = inputValues;
    /**
     * recalculate2 rescales slots 0 to 9, except slot 1, in place.
     */
    public final String[] temp_converted_value = convertedValues;
    public final String[] selectedItemName = parameterValues;

    /**
     * Stays null until recalculate2 has run once.
     */
    public Double totalNetStLen;
    /**
     * Every string it parses must hold a number, because Double.parseDouble throws
     * NumberFormatException on "". This covers converted_value[0..2], temp_converted_value[1], [6]
     * and [7], and selectedItemName[6].
     */
    @SuppressLint({"SetTextI18n", "CutPasteId"})
    public final void recalculate2() {

        // The bound is args.length (10), so slots 10 and 11 are never rescaled. The scaling
        // overwrites the buffer, so a second call without refilling it scales again: with code 2,
        // "2.5" becomes 2500, then 2500000.
        for (int i1 = 0; i1 < args.length; i1++) {
            // Slot 1 keeps the unit it was entered in.
            if (i1 != 1) {
                // Codes 0 to 5; any other code leaves values unchanged, as 0 does. These divisors
                // match the multipliers of output codes 2 to 6 below, so input code n pairs with
                // output code n + 1.
                switch (unitOfLength[1]) {
                    case 0:
                        temp_converted_value[i1] = temp_converted_value[i1];
                        break;
                    case 1:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.1);
                        break;
                    case 2:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.001);
                        break;
                    case 3:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.0393700787);
                        break;
                    case 4:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.0032808399);
                        break;
                    case 5:
                        temp_converted_value[i1] = CalcHelpers.divideAsString(temp_converted_value[i1], 0.0010936133);
                        break;
                }


            }
        }
        Double bel = ViewUtils.roundedProduct(this.selectedItemName[7], Double.parseDouble(temp_converted_value[1])); // Bar Bending length before converting

        double sl = Double.parseDouble(converted_value[2]);  // Stirrups no after finalize the value
        double convtdSl = Double.parseDouble(temp_converted_value[7]) + sl; // Stirrups no

        // Main reinforcement
        Double totalLen = CalcHelpers.addAsDouble(temp_converted_value[7], convtdSl);
        // totalLen is temp_converted_value[7] + convtdSl, which is 2 × temp_converted_value[7] +
        // converted_value[2]. For example, 10 and 3 give 23.
        Double totalBbLen = CalcHelpers.multiplyBoxedDoubles(totalLen, bel);
        Double radius = CalcHelpers.divideToDouble(temp_converted_value[0], 2.0);
        double circum = radius * 3.141592653;
        // radius × circum is π r², so this is length × cross-section. A diameter of 12 gives r = 6
        // and about 113.097 per unit length.
        Double volume = CalcHelpers.multiplyBoxedDoubles(totalBbLen, radius * circum);

        Double totalSteelVol = CalcHelpers.multiplyBoxedDoubles(volume, (0.00785));
        // Codes 1 to 6 show the length scaled by the factor in each case, and 8 to 12 show the
        // steel value. Codes 7 and 0 or below leave the old text, and 13 and above show bel. The
        // next three switches follow the same scheme.
        switch (unitOfLength[6]) {

            case 1: {
                results[17].setText(formatNumbers(formatNumber(String.valueOf(totalLen))));
                break;
            }

            case 2: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.1), Engineer_rcc.this)));
                break;
            }

            case 3: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.001), Engineer_rcc.this)));
                break;
            }

            case 4: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.0393700787), Engineer_rcc.this)));
                break;
            }

            case 5: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.0032808399), Engineer_rcc.this)));
                break;
            }

            case 6: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalLen, (0.0010936133), Engineer_rcc.this)));
                break;
            }

            case 8: {
                results[17].setText(formatNumbers(formatNumber(String.valueOf(totalSteelVol))));
                break;
            }

            case 9: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalSteelVol, (1e-3), Engineer_rcc.this)));
                break;
            }

            case 10: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalSteelVol, (1e-6), Engineer_rcc.this)));
                break;
            }

            case 11: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalSteelVol, (0.0352739619), Engineer_rcc.this)));
                break;
            }

            case 12: {
                results[17].setText(formatNumbers(ViewUtils.formatProduct(totalSteelVol, (0.00220462262), Engineer_rcc.this)));
                break;
            }

            default: {
                if (unitOfLength[6] >= 13) {
                    results[17].setText(formatNumbers(String.valueOf(bel)));
                }
                break;
            }
        }


        // This index is only valid when selectedPosition is 2 or more.
        double subsml_dia = subtractDia[selectedPosition - 2];
        double cal_len = (CalcHelpers.subtractStringFromDouble(temp_converted_value[1], subsml_dia));
        Double net_cal_length = ViewUtils.roundedProduct(this.selectedItemName[7], cal_len); // Bar Bending length before converting
        Double totalNetLen = 0.0;
        // When net_cal_length is 0, totalNetLen stays 0, so every net product below and
        // results[18] come out 0.
        if(net_cal_length != 0) {
            double netSl = Double.parseDouble(converted_value[2]);
            double convertedNetSl = Double.parseDouble(temp_converted_value[7]) + netSl;
            totalNetLen = CalcHelpers.addAsDouble(temp_converted_value[7], convertedNetSl);
        }

        Double totalBsmtNetLen = CalcHelpers.multiplyBoxedDoubles(totalNetLen, net_cal_length);
        // The net radius comes from slot 2, while the main radius above comes from slot 0.
        Double netRadius = CalcHelpers.divideToDouble(temp_converted_value[2], 2.0);
        Double totalnetCircumLen = CalcHelpers.multiplyBoxedDoubles(totalBsmtNetLen, netRadius * 3.141592653 * netRadius);

        Double totalEwLongAndCslen = CalcHelpers.multiplyBoxedDoubles(totalnetCircumLen, (0.00785));

        switch (unitOfLength[6]) {
            case 1: {
                results[18].setText(formatNumbers(formatNumber(String.valueOf(totalNetLen))));
                break;
            }

            case 2: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.1), Engineer_rcc.this)));
                break;
            }

            case 3: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.001), Engineer_rcc.this)));
                break;
            }

            case 4: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.0393700787), Engineer_rcc.this)));
                break;
            }

            case 5: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.0032808399), Engineer_rcc.this)));
                break;
            }

            case 6: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalNetLen, (0.0010936133), Engineer_rcc.this)));
                break;
            }

            case 8: {
                results[18].setText(formatNumbers(formatNumber(String.valueOf(totalEwLongAndCslen))));
                break;
            }

            case 9: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalEwLongAndCslen, (1e-3), Engineer_rcc.this)));
                break;
            }

            case 10: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalEwLongAndCslen, (1e-6), Engineer_rcc.this)));

                break;
            }

            case 11: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalEwLongAndCslen, (0.0352739619), Engineer_rcc.this)));

                break;
            }

            case 12: {
                results[18].setText(formatNumbers(ViewUtils.formatProduct(totalEwLongAndCslen, (0.00220462262), Engineer_rcc.this)));

                break;
            }

            default: {
                if (unitOfLength[6] >= 13) {
                    results[18].setText(formatNumbers(String.valueOf(net_cal_length)));
                }
                break;
            }
        }
        double fhby2 = Double.parseDouble(converted_value[2]);
        double bel12 = ViewUtils.divideThenAdd(temp_converted_value[5], fhby2, 1.0);
        Double bel4 = ViewUtils.roundedProduct(this.selectedItemName[7], bel12); // Bar Bending length before converting

        Double bel2 = ViewUtils.subtractProduct(temp_converted_value[6], 2.0, Double.parseDouble(converted_value[0]));

        Double bel7 = ViewUtils.subtractProduct(temp_converted_value[6], 2.0, Double.parseDouble(converted_value[1]));
        Double hy = ExportUtils.sumOf(bel7, bel7 + (bel2 + bel2));


        // bel11 and bel13 are the same 6× product; both go into subtractSum.
        Double bel10 = (CalcHelpers.multiplyStringAsDouble(temp_converted_value[3], 20.0));
        Double bel11 = (CalcHelpers.multiplyStringAsDouble(temp_converted_value[3], 6.0));
        Double bel13 = CalcHelpers.multiplyStringAsDouble(temp_converted_value[3], 6.0);


        Double bel15 = ViewUtils.subtractSum(bel13, bel11, (bel10 + hy));
        Double bel14 = CalcHelpers.multiplyBoxedDoubles(bel15,(bel4)); // new area

        Double fhby3 = CalcHelpers.divideToDouble(temp_converted_value[3], 2.0);

        double bel16 = fhby3 * 3.141592653;
        Double bel18 = CalcHelpers.multiplyBoxedDoubles(bel14, fhby3 * bel16);
        Double bel19 = CalcHelpers.multiplyBoxedDoubles(bel18, 7.85E-3);

        switch (unitOfLength[6]) {

            case 1: {
                results[19].setText(formatNumbers(formatNumber(String.valueOf(bel15))));
                break;
            }

            case 2: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.1, Engineer_rcc.this)));
                break;
            }

            case 3: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.001, Engineer_rcc.this)));
                break;
            }

            case 4: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.0393700787, Engineer_rcc.this)));
                break;
            }

            case 5: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.0032808399, Engineer_rcc.this)));
                break;
            }

            case 6: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel15, 0.0010936133, Engineer_rcc.this)));
                break;
            }

            case 8: {
                results[19].setText(formatNumbers(formatNumber(String.valueOf(bel19))));
                break;
            }

            case 9: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel19, 1e-3, Engineer_rcc.this)));
                break;
            }

            case 10: {

                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel19, 1e-6, Engineer_rcc.this)));
                break;
            }
            case 11: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel19, 0.0352739619, Engineer_rcc.this)));
                break;
            }

            case 12: {
                results[19].setText(formatNumbers(ViewUtils.formatProduct(bel19, 0.00220462262, Engineer_rcc.this)));
                break;
            }

            default: {
                if (unitOfLength[6] >= 13) {
                    results[19].setText(formatNumbers(String.valueOf(bel4)));
                }
                break;
            }

        }



        double fhby2a = Double.parseDouble(converted_value[2]);
        double bel12a = ViewUtils.divideThenAdd(temp_converted_value[5], fhby2a, 1.0);

        Double bel4a = ViewUtils.roundedProduct(this.selectedItemName[7], bel12a); // Bar Bending length before converting

        // Unlike bel2 above, this splits the remainder in three. For example, 300 and 25 give (300
        // − 50) / 3 ≈ 83.33.
        double bel3a = (Double.parseDouble(converted_value[0]) - (Double.parseDouble(temp_converted_value[6]) * 2) ) / 3.0;

        Double bel7a = ViewUtils.subtractProduct(temp_converted_value[6], 2.0, Double.parseDouble(converted_value[1]));
        Double hy12 = ExportUtils.sumOf(bel7a, bel7a + (bel3a + bel3a));


        Double bel10a = (CalcHelpers.multiplyStringAsDouble(temp_converted_value[4], 20.0));
        Double bel11a = (CalcHelpers.multiplyStringAsDouble(temp_converted_value[4], 6.0));
        Double bel13a = CalcHelpers.multiplyStringAsDouble(temp_converted_value[4], 6.0);


        Double bel15a = ViewUtils.subtractSum(bel13a, bel11a, (bel10a + hy12));
        Double bel14a = CalcHelpers.multiplyBoxedDoubles(bel15a,(bel4a)); // new area
        Double fhby3a = CalcHelpers.divideToDouble(temp_converted_value[4], 2.0);

        double bel16a = fhby3a * 3.141592653;
        Double bel18a = CalcHelpers.multiplyBoxedDoubles(bel14a, fhby3a * bel16a);
        Double bel19a = CalcHelpers.multiplyBoxedDoubles(bel18a,(0.00785));

        switch (unitOfLength[6]) {

            case 1: {
                results[20].setText(formatNumbers(formatNumber(String.valueOf(bel15a))));
                break;
            }

            case 2: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.1, Engineer_rcc.this)));
                break;
            }

            case 3: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.001, Engineer_rcc.this)));
                break;
            }

            case 4: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.0393700787, Engineer_rcc.this)));
                break;
            }

            case 5: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.0032808399, Engineer_rcc.this)));
                break;
            }

            case 6: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel15a, 0.0010936133, Engineer_rcc.this)));
                break;
            }

            case 8: {
                results[20].setText(formatNumbers(formatNumber(String.valueOf(bel19a))));
                break;
            }

            case 9: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel19a, 1e-3, Engineer_rcc.this)));
                break;
            }

            case 10: {

                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel19a, 1e-6, Engineer_rcc.this)));
                break;
            }
            case 11: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel19a, 0.0352739619, Engineer_rcc.this)));
                break;
            }

            case 12: {
                results[20].setText(formatNumbers(ViewUtils.formatProduct(bel19a, 0.00220462262, Engineer_rcc.this)));
                break;
            }

            default: {
                if (unitOfLength[6] >= 13) {
                    results[20].setText(formatNumbers(String.valueOf(bel4a)));
                }
                break;
            }

        }

        // Sum of the four volumes before the 0.00785 factor. It is kept in the field and then
        // scaled below.
        totalResult = ExportUtils.sumOf(bel18a, bel18 + (totalnetCircumLen + volume));


        double text13 = 0.0;

        // Codes 0 to 6; any other code leaves text13 at 0.
        switch (unitOfLength[4]) {
            case 0:
                text13 = totalResult;
                break;
            case 1:
                text13 = totalResult * (0.001);
                break;
            case 2:
                text13 = totalResult * (1e-9);
                break;
            case 3:
                text13 = totalResult * (6.10237441e-5);
                break;
            case 4:
                text13 = totalResult * (3.53146667e-8);
                break;
            case 5:
                text13 = totalResult * (1.30795062e-9);
                break;
            case 6:
                text13 = totalResult * (3.53146667e-10);
                break;

        }

        // The returned value is added into sum1, so results[14] and the summed total depend on
        // this call.
        double total = ViewUtils.setRccTextAndReturn(Engineer_rcc.this, formatNumber(String.valueOf(text13)), results[14], totalSteelVol);

        Double sum1 = ExportUtils.sumOf(bel19a, bel19 + (totalEwLongAndCslen + total));

        // Codes 0 to 4; any other code leaves results[15] unchanged. The multipliers follow the
        // same order as output codes 8 to 12.
        if ((unitOfLength[5]) == 0) {
            results[15].setText(formatNumbers(formatNumber(String.valueOf(sum1))));
        } else if ((unitOfLength[5]) == 1) {
            results[15].setText(formatNumbers(ViewUtils.formatProduct(sum1, (1e-3), Engineer_rcc.this)));


        } else if ((unitOfLength[5]) == 2) {
            results[15].setText(formatNumbers(ViewUtils.formatProduct(sum1, (1e-6), Engineer_rcc.this)));


        } else if ((unitOfLength[5]) == 3) {
            results[15].setText(formatNumbers(ViewUtils.formatProduct(sum1, (0.0352739619), Engineer_rcc.this)));


        } else if ((unitOfLength[5]) == 4) {
            results[15].setText(formatNumbers(ViewUtils.formatProduct(sum1, (0.00220462262), Engineer_rcc.this)));

        }


        double text31 = 0;

        // Codes 0 to 2; any other code leaves text31 at 0, so results[16] shows sum1 × 0.
        if ((Integer) unitOfLength[3] == 0) {
            text31 = Double.parseDouble(selectedItemName[6]) * (0.001);
        } else if ((Integer) unitOfLength[3] == 1) {
            text31 = Double.parseDouble(selectedItemName[6]) * (0.0352739619);
        } else if ((Integer) unitOfLength[3] == 2) {
            text31 = Double.parseDouble(selectedItemName[6]) * (0.00220462262);
        }
        results[16].setText(formatNumbers(ViewUtils.formatProduct(sum1, text31, Engineer_rcc.this)));

         // The last step uses converted_value[0] × converted_value[1], and both must parse.
         ViewUtils.setScaledValue(converted_value[2], Double.parseDouble(converted_value[0]) * Double.parseDouble(converted_value[1]), Engineer_rcc.this );

    }
    public final int[] sizeFactors = scaleFactors;

    /**
     * Rescales the entered values, computes each bar group, and fills the result rows. The steps
     * run in order because the totals at the end reuse each group's volume and weight.
     */
    public final void updateResults9() {
        // Bring the converted inputs (all except index 1) back to the base unit
        for (int i = 0; i < inputFields.length; i++) {
            // Index 1 is skipped, so the value in convertedValues[1] is used as entered for
            // mainSpan and distributionSpan. The loop covers only indices 0 to 9, so
            // convertedValues[10] and [11] are never rescaled here.
            if (i != 1) {
                // The unit comes from unitModes[1] for every field, not from a per-field mode, so
                // all nine fields are rescaled by the same divisor. For example, "5" under mode 2
                // becomes 5 / 0.001 = 5000.
                switch (unitModes[1]) {
                    case 1:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.1d);
                        break;
                    case 2:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.001d);
                        break;
                    case 3:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.0393700787d);
                        break;
                    case 4:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.00328083990d);
                        break;
                    case 5:
                        convertedValues[i] = CalcHelpers.divideAsString(convertedValues[i], 0.00109361330d);
                        break;
                    default:
                        // Mode 0, and any mode above 5, leaves the text as it is.
                        convertedValues[i] = convertedValues[i];
                        break;
                }
            }
        }

        // Main bars
        double mainSpan = Double.parseDouble(convertedValues[1]);
        Double mainBarCount = ViewUtils.roundedProduct(parameterValues[7], mainSpan);
        // The inputValues entries are parsed exactly as stored and are not touched by the
        // rescaling loop above. Double.parseDouble throws NumberFormatException on text that is
        // not a number.
        double height = Double.parseDouble(inputValues[2]);
        double heightWithCover = Double.parseDouble(convertedValues[8]) + height;
        // convertedValues[8] enters twice, once inside heightWithCover and again as the first
        // argument here.
        Double mainBarLength = CalcHelpers.addAsDouble(convertedValues[8], heightWithCover);
        Double mainBarTotalLength = CalcHelpers.multiplyBoxedDoubles(mainBarLength, mainBarCount);
        Double mainBarRadius = CalcHelpers.divideToDouble(convertedValues[0], 2d);
        double mainBarAreaFactor = mainBarRadius * 3.141592653d;
        // The product radius * mainBarAreaFactor is π·r². For example, r = 6 gives 3.141592653 ×
        // 36 ≈ 113.097.
        Double mainBarVolume = CalcHelpers.multiplyBoxedDoubles(mainBarTotalLength, mainBarRadius * mainBarAreaFactor);
        // All four bar groups use the same 0.00785 factor to go from volume to weight, so a change
        // here has to be repeated for the other three groups.
        Double mainBarWeight = CalcHelpers.multiplyBoxedDoubles(mainBarVolume, 0.00785);
        String volumeStr;
        String weightStr;
        TextView targetView;
        // unitModes[6] selects what every group row shows. Values up to 7 show a length, 8 to 12 a
        // weight, and 13 or more the bar count. Values 0, 7 or below 1 match no case and leave the
        // row's previous text in place.
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    volumeStr = formatNumber(String.valueOf(mainBarLength));
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 2:
                    // 1 / 10d and 1 / 1000d are the same factors that the later groups write as
                    // 0.1d and 0.001d, so edits to any length factor must keep all four groups in
                    // step.
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 1 / 10d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 3:
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 1 / 1000d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 4:
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 0.0393700787d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 5:
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 0.00328083990d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
                case 6:
                    volumeStr = ViewUtils.formatProduct(mainBarLength, 0.00109361330d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(volumeStr));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    weightStr = formatNumber(String.valueOf(mainBarWeight));
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
                case 9:
                    weightStr = ViewUtils.formatProduct(mainBarWeight, 1 / 1000d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
                case 10:
                    weightStr = ViewUtils.formatProduct(mainBarWeight, 1 / 1000000d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
                case 11:
                    weightStr = ViewUtils.formatProduct(mainBarWeight, 0.0352739619d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
                case 12:
                    weightStr = ViewUtils.formatProduct(mainBarWeight, 0.00220462262d, this);
                    targetView = resultViews[17];
                    targetView.setText(formatNumbers(weightStr));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            targetView = resultViews[17];
            weightStr = String.valueOf(mainBarCount);
            targetView.setText(formatNumbers(weightStr));
        }

        // Distribution bars
        int sizeIndex = selectedPosition - 2;
        // The index is selectedPosition minus 2, so this method needs selectedPosition of at least
        // 2 and below sizeFactors.length + 2; the starting value of 0 would give index -2 and
        // throw ArrayIndexOutOfBoundsException.
        double sizeFactor = sizeFactors[sizeIndex];
        double distributionSpan = CalcHelpers.subtractStringFromDouble(convertedValues[1], sizeFactor);
        Double distributionCount = ViewUtils.roundedProduct(parameterValues[7], distributionSpan);
        Double distributionBarLength = 0.0;
        // When the count is zero, the length stays 0.0, so the shown length, total length, volume
        // and weight of this group are all zero. The main bars have no such guard and always get a
        // length.
        if (distributionCount.doubleValue() != 0.0) {
            double distributionHeight = Double.parseDouble(inputValues[2]);
            double distributionHeightWithCover = Double.parseDouble(convertedValues[8]) + distributionHeight;
            distributionBarLength = CalcHelpers.addAsDouble(convertedValues[8], distributionHeightWithCover);
        }
        Double distributionTotalLength = CalcHelpers.multiplyBoxedDoubles(distributionBarLength, distributionCount);
        // Distribution bars take their size from convertedValues[2], while the main bars use
        // convertedValues[0].
        Double distributionRadius = CalcHelpers.divideToDouble(convertedValues[2], 2d);
        Double distributionVolume = CalcHelpers.multiplyBoxedDoubles(distributionTotalLength, distributionRadius * 3.141592653d * distributionRadius);
        Double distributionWeight = CalcHelpers.multiplyBoxedDoubles(distributionVolume, 0.00785);
        String distributionText;
        TextView distributionView;
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    distributionText = formatNumber(String.valueOf(distributionBarLength));
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 2:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.1d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 3:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.001d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 4:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.0393700787d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 5:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.0032808399d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 6:
                    distributionText = ViewUtils.formatProduct(distributionBarLength, 0.0010936133d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    distributionText = formatNumber(String.valueOf(distributionWeight));
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 9:
                    distributionText = ViewUtils.formatProduct(distributionWeight, 0.001d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 10:
                    distributionText = ViewUtils.formatProduct(distributionWeight, 1e-06d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 11:
                    distributionText = ViewUtils.formatProduct(distributionWeight, 0.0352739619d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
                case 12:
                    distributionText = ViewUtils.formatProduct(distributionWeight, 0.00220462262d, this);
                    distributionView = resultViews[18];
                    distributionView.setText(formatNumbers(distributionText));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            distributionView = resultViews[18];
            distributionText = String.valueOf(distributionCount);
            distributionView.setText(formatNumbers(distributionText));
        }

        // Stirrups
        double stirrupHeight = Double.parseDouble(inputValues[2]);
        double stirrupSpan = ViewUtils.divideThenAdd(convertedValues[6], stirrupHeight, 1.0);
        // The stirrups and both tie sets all count bars over the span built from
        // convertedValues[6] and inputValues[2], with the spacing text in parameterValues[7].
        Double stirrupCount = ViewUtils.roundedProduct(parameterValues[7], stirrupSpan);
        double stirrupWidthInput = Double.parseDouble(inputValues[0]);
        Double innerWidth = ViewUtils.subtractProduct(convertedValues[7], 2.0, stirrupWidthInput);
        double stirrupDepthInput = Double.parseDouble(inputValues[1]);
        Double innerDepth = ViewUtils.subtractProduct(convertedValues[7], 2.0, stirrupDepthInput);
        double twoInnerWidths = innerWidth + innerWidth;
        // innerDepth appears in both arguments, so together with twoInnerWidths the loop length
        // counts each side twice.
        Double stirrupPerimeter = ExportUtils.sum(innerDepth, innerDepth + twoInnerWidths);
        // The stirrups take their size from convertedValues[3], the first tie set from [4] and the
        // second from [5].
        Double stirrupHook = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 20d);
        Double stirrupBendA = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6d);
        Double stirrupBendB = CalcHelpers.multiplyStringAsDouble(convertedValues[3], 6d);
        // The hook term uses convertedValues[3] with 20 and each bend term uses it with 6, so the
        // cut length grows with that value on top of the perimeter.
        double stirrupPerimeterWithHooks = stirrupHook + stirrupPerimeter;
        Double stirrupCutLength = ViewUtils.subtractSum(stirrupBendB, stirrupBendA, stirrupPerimeterWithHooks);
        Double stirrupTotalLength = CalcHelpers.multiplyBoxedDoubles(stirrupCutLength, stirrupCount);
        Double stirrupRadius = CalcHelpers.divideToDouble(convertedValues[3], 2d);
        double stirrupAreaFactor = stirrupRadius * 3.141592653d;
        Double stirrupVolume = CalcHelpers.multiplyBoxedDoubles(stirrupTotalLength, stirrupRadius * stirrupAreaFactor);
        Double stirrupWeight = CalcHelpers.multiplyBoxedDoubles(stirrupVolume, 0.00785);
        String stirrupText;
        TextView stirrupView;
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    stirrupText = formatNumber(String.valueOf(stirrupCutLength));
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 2:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.1d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 3:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.001d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 4:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.0393700787d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 5:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.0032808399d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 6:
                    stirrupText = ViewUtils.formatProduct(stirrupCutLength, 0.0010936133d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    stirrupText = formatNumber(String.valueOf(stirrupWeight));
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 9:
                    stirrupText = ViewUtils.formatProduct(stirrupWeight, 0.001d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 10:
                    stirrupText = ViewUtils.formatProduct(stirrupWeight, 1e-06d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 11:
                    stirrupText = ViewUtils.formatProduct(stirrupWeight, 0.0352739619d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
                case 12:
                    stirrupText = ViewUtils.formatProduct(stirrupWeight, 0.00220462262d, this);
                    stirrupView = resultViews[19];
                    stirrupView.setText(formatNumbers(stirrupText));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            stirrupView = resultViews[19];
            stirrupText = String.valueOf(stirrupCount);
            stirrupView.setText(formatNumbers(stirrupText));
        }

        // First set of ties
        double tieHeightA = Double.parseDouble(inputValues[2]);
        double tieSpanA = ViewUtils.divideThenAdd(convertedValues[6], tieHeightA, 1.0);
        Double tieCountA = ViewUtils.roundedProduct(parameterValues[7], tieSpanA);
        // The depth term is reduced to a third while the width term stays full. For example, depth
        // 450 and convertedValues[7] of 25 give (450 - 50) / 3 ≈ 133.33. This is the mirror of the
        // second tie set.
        Double tieDepthA = (Double.parseDouble(inputValues[1]) - Double.parseDouble(convertedValues[7]) * 2.0) / 3.0;
        double tieWidthInputA = Double.parseDouble(inputValues[0]);
        Double tieWidthA = ViewUtils.subtractProduct(convertedValues[7], 2.0, tieWidthInputA);
        double twoTieWidthsA = tieWidthA + tieWidthA;
        Double tiePerimeterA = ExportUtils.sum(tieDepthA, tieDepthA + twoTieWidthsA);
        Double tieHookA = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 20d);
        Double tieBendA1 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6d);
        Double tieBendA2 = CalcHelpers.multiplyStringAsDouble(convertedValues[4], 6d);
        double tiePerimeterWithHooksA = tieHookA + tiePerimeterA;
        Double tieCutLengthA = ViewUtils.subtractSum(tieBendA2, tieBendA1, tiePerimeterWithHooksA);
        Double tieTotalLengthA = CalcHelpers.multiplyBoxedDoubles(tieCutLengthA, tieCountA);
        Double tieRadiusA = CalcHelpers.divideToDouble(convertedValues[4], 2d);
        double tieAreaFactorA = tieRadiusA * 3.141592653d;
        Double tieVolumeA = CalcHelpers.multiplyBoxedDoubles(tieTotalLengthA, tieRadiusA * tieAreaFactorA);
        Double tieWeightA = CalcHelpers.multiplyBoxedDoubles(tieVolumeA, 0.00785);
        String tieTextA;
        TextView tieViewA;
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    tieTextA = formatNumber(String.valueOf(tieCutLengthA));
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 2:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.1d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 3:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.001d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 4:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.0393700787d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 5:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.0032808399d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 6:
                    tieTextA = ViewUtils.formatProduct(tieCutLengthA, 0.0010936133d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    tieTextA = formatNumber(String.valueOf(tieWeightA));
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 9:
                    tieTextA = ViewUtils.formatProduct(tieWeightA, 0.001d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 10:
                    tieTextA = ViewUtils.formatProduct(tieWeightA, 1e-06d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 11:
                    tieTextA = ViewUtils.formatProduct(tieWeightA, 0.0352739619d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
                case 12:
                    tieTextA = ViewUtils.formatProduct(tieWeightA, 0.00220462262d, this);
                    tieViewA = resultViews[20];
                    tieViewA.setText(formatNumbers(tieTextA));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            tieViewA = resultViews[20];
            tieTextA = String.valueOf(tieCountA);
            tieViewA.setText(formatNumbers(tieTextA));
        }

        // Second set of ties
        double tieHeightB = Double.parseDouble(inputValues[2]);
        double tieSpanB = ViewUtils.divideThenAdd(convertedValues[6], tieHeightB, 1.0);
        Double tieCountB = ViewUtils.roundedProduct(parameterValues[7], tieSpanB);
        // The width term is reduced to a third and the depth term stays full. For example, width
        // 300 and convertedValues[7] of 25 give (300 - 50) / 3 ≈ 83.33.
        Double tieWidthB = (Double.parseDouble(inputValues[0]) - Double.parseDouble(convertedValues[7]) * 2.0) / 3.0;
        double tieDepthInputB = Double.parseDouble(inputValues[1]);
        Double tieDepthB = ViewUtils.subtractProduct(convertedValues[7], 2.0, tieDepthInputB);
        double twoTieWidthsB = tieWidthB + tieWidthB;
        Double tiePerimeterB = ExportUtils.sum(tieDepthB, tieDepthB + twoTieWidthsB);
        Double tieHookB = CalcHelpers.multiplyStringAsDouble(convertedValues[5], 20d);
        Double tieBendB1 = CalcHelpers.multiplyStringAsDouble(convertedValues[5], 6d);
        Double tieBendB2 = CalcHelpers.multiplyStringAsDouble(convertedValues[5], 6d);
        double tiePerimeterWithHooksB = tieHookB + tiePerimeterB;
        Double tieCutLengthB = ViewUtils.subtractSum(tieBendB2, tieBendB1, tiePerimeterWithHooksB);
        Double tieTotalLengthB = CalcHelpers.multiplyBoxedDoubles(tieCutLengthB, tieCountB);
        Double tieRadiusB = CalcHelpers.divideToDouble(convertedValues[5], 2d);
        double tieAreaFactorB = tieRadiusB * 3.141592653d;
        Double tieVolumeB = CalcHelpers.multiplyBoxedDoubles(tieTotalLengthB, tieRadiusB * tieAreaFactorB);
        Double tieWeightB = CalcHelpers.multiplyBoxedDoubles(tieVolumeB, 0.00785);
        String tieTextB;
        TextView tieViewB;
        if (unitModes[6] <= 7) {
            switch (unitModes[6]) {
                case 1:
                    tieTextB = formatNumber(String.valueOf(tieCutLengthB));
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 2:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.1d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 3:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.001d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 4:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.0393700787d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 5:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.0032808399d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 6:
                    tieTextB = ViewUtils.formatProduct(tieCutLengthB, 0.0010936133d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
            }
        } else if (unitModes[6] > 7 && unitModes[6] <= 12) {
            switch (unitModes[6]) {
                case 8:
                    tieTextB = formatNumber(String.valueOf(tieWeightB));
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 9:
                    tieTextB = ViewUtils.formatProduct(tieWeightB, 0.001d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 10:
                    tieTextB = ViewUtils.formatProduct(tieWeightB, 1e-06d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 11:
                    tieTextB = ViewUtils.formatProduct(tieWeightB, 0.0352739619d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
                case 12:
                    tieTextB = ViewUtils.formatProduct(tieWeightB, 0.00220462262d, this);
                    tieViewB = resultViews[21];
                    tieViewB.setText(formatNumbers(tieTextB));
                    break;
            }
        } else if (unitModes[6] >= 13) {
            tieViewB = resultViews[21];
            tieTextB = String.valueOf(tieCountB);
            tieViewB.setText(formatNumbers(tieTextB));
        }

        // Total steel volume in the selected volume unit
        double volumesSoFar = distributionVolume + mainBarVolume;
        double volumesWithStirrups = stirrupVolume + volumesSoFar;
        // The total is the sum of the volumes of all five groups. It is kept in totalResult in the
        // base unit before any unit conversion.
        totalResult = ExportUtils.sum(tieVolumeB, tieVolumeA + volumesWithStirrups);
        // This stays 0.0 if unitModes[4] is outside 0 to 6. With the starting mode of 2, a total
        // of 1.2e8 becomes 1.2e8 × 1e-9 = 0.12.
        Double volumeInUnit = 0.0;
        switch (unitModes[4]) {
            case 0:
                volumeInUnit = totalResult;
                break;
            case 1:
                volumeInUnit = totalResult * 0.001;
                break;
            case 2:
                volumeInUnit = totalResult * 1e-09;
                break;
            case 3:
                volumeInUnit = totalResult * 6.10237441e-05;
                break;
            case 4:
                volumeInUnit = totalResult * 3.53146667e-08;
                break;
            case 5:
                volumeInUnit = totalResult * 1.30795062e-09;
                break;
            case 6:
                volumeInUnit = totalResult * 3.53146667e-10;
                break;
            default:
                break;
        }
        // The weight total below takes its main-bar term from this return value, not from
        // mainBarWeight, so this call has to run before the weight sum and its return value has to
        // stay in that sum.
        double shownWeight = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(volumeInUnit)), resultViews[14], mainBarWeight);

        // Total steel weight in the selected weight unit
        double weightsSoFar = distributionWeight + shownWeight;
        double weightsWithStirrups = stirrupWeight + weightsSoFar;
        Double totalWeight = ExportUtils.sum(tieWeightB, tieWeightA + weightsWithStirrups);
        // unitModes[5] takes 0 to 4. Any other value leaves resultViews[15] with its earlier text.
        switch (unitModes[5]) {
            case 0:
                resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
                break;
            case 1:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.001d, this)));
                break;
            case 2:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 1e-06d, this)));
                break;
            case 3:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.0352739619d, this)));
                break;
            case 4:
                resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.00220462262d, this)));
                break;
            default:
                break;
        }

        // Rate per selected weight unit
        Double rate = 0.0;
        // This picks the scale for the price in parameterValues[6]. With mode 0, a price of 60
        // gives a rate of 0.06, and a totalWeight of 5000 then gives a cost of 300. Modes outside
        // 0 to 2 leave the rate at 0.0.
        switch (unitModes[3]) {
            case 0:
                rate = Double.parseDouble(parameterValues[6]) * 0.001;
                break;
            case 1:
                rate = Double.parseDouble(parameterValues[6]) * 0.0352739619;
                break;
            case 2:
                rate = Double.parseDouble(parameterValues[6]) * 0.00220462262;
                break;
            default:
                break;
        }
        // The price is applied to totalWeight in the base unit, not to the value shown in
        // resultViews[15].
        String costText = ViewUtils.formatProduct(totalWeight, rate, this);
        resultViews[16].setText(formatNumbers(costText));

        double width = Double.parseDouble(inputValues[0]);
        // For example, a width of 300 and a depth of 450 give an area of 135000. Both are read
        // from inputValues unconverted.
        double area = Double.parseDouble(inputValues[1]) * width;
        ViewUtils.setScaledValue(inputValues[2], area, this);
    }


    public AdView activeInputSpinner;
    /**
     * Only indices 1, 3, 4, 5 and 6 are read here. The initial 0 at index 1 leaves inputs
     * unconverted, and the initial 3 at index 6 selects the 0.001 case for the result views.
     */
    public final int[] editTextFlags = unitModes;
    public final String[] calculatedValues = convertedValues;
    public final String[] spinnerValues = parameterValues;
    /**
     * A blank final, so each constructor must assign it exactly once. It is indexed by
     * selectedPosition - 2.
     */
    public final int[] powerOfTenFactors = scaleFactors;

    public Double resultValue;

    /**
     * Converts calculatedValues in place and then writes every result view. Calling this twice
     * without refilling that array divides the already converted lengths a second time.
     */
    public final void updateResults10() {
        // convert every length input except index 1 by the selected length unit
        for (int index = 0; index < editTexts.length; index++) {
            if (index == 1) {
                continue;
            }
            // Dividing by a factor below one scales the value up: with flag 2, "5" becomes 5000.
            // Flag 0, or any value outside 1 to 5, leaves the text as entered.
            switch (editTextFlags[1]) {
                case 0:
                    calculatedValues[index] = calculatedValues[index];
                    break;
                case 1:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.1);
                    break;

                case 2:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.001);
                    break;
                case 3:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.0393700787);
                    break;
                case 4:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.0032808399);
                    break;
                case 5:
                    calculatedValues[index] = CalcHelpers.divideAsString(calculatedValues[index], 0.0010936133);
                    break;
            }
        }
        // Double.parseDouble throws NumberFormatException on the initial "" entries, so
        // calculatedValues, baseValues and spinnerValues must hold numeric text before this runs.
        // Index 1 reaches here, and the later subtraction, without unit conversion.
        double heightValue = Double.parseDouble(calculatedValues[1]);
        Double gbHeight = ViewUtils.roundedProduct(spinnerValues[7], heightValue);
        double widthValue = Double.parseDouble(calculatedValues[8]) + Double.parseDouble(inputValues[2]);
        Double gbWidth = CalcHelpers.addAsDouble(calculatedValues[8], widthValue);
        Double gbColumnSection = CalcHelpers.multiplyBoxedDoubles(gbWidth, gbHeight); // width * height
        Double gbRadius = CalcHelpers.divideToDouble(calculatedValues[0], 2.0);
        double gbPi = gbRadius * 3.141592653;
        // This is gbRadius squared times 3.141592653, a circle area rather than a squared
        // diameter. A gbRadius of 6 gives 18.849555918, then 113.097335508.
        Double gbDiameterSquared = gbRadius * gbPi;
        Double gbColumnVolume = CalcHelpers.multiplyBoxedDoubles(gbColumnSection, gbDiameterSquared); // col volume
        Double gbColumnWeight = CalcHelpers.multiplyBoxedDoubles(gbColumnVolume, 0.00785); // col weight
        // Flags 1 to 6 show width, 8 to 12 show weight, and 13 and above show height. Flag 7, 0
        // and negative values leave textViews[17] as it was. Cases 2 to 6 pass the same factors
        // the input loop divides by, matching input flags 1 to 5.
        switch (editTextFlags[6]) {
            case 1:
                textViews[17].setText(formatNumbers(formatNumber(String.valueOf(gbWidth))));
                break;
            case 2:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct( gbWidth, 0.1, this)));
                break;
            case 3:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct( gbWidth, 0.001, this)));
                break;
            case 4:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct( gbWidth, 0.0393700787, this)));
                break;
            case 5:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct( gbWidth, 0.0032808399, this)));
                break;
            case 6:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct( gbWidth, 0.0010936133, this)));
                break;
            case 7:
                break;

            case 8:
                textViews[17].setText(formatNumbers(formatNumber(String.valueOf(gbColumnWeight))));
                break;
            case 9:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct( gbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct( gbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct( gbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[17].setText(formatNumbers(ViewUtils.formatProduct( gbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[17].setText(formatNumbers(String.valueOf(gbHeight)));
                }
                break;
        }
        // selectedPosition must be at least 2 and below powerOfTenFactors.length + 2. The default
        // of 0 would index -2 and throw ArrayIndexOutOfBoundsException.
        int majorAxisValue = selectedPosition - 2;
        double steelArea = powerOfTenFactors[majorAxisValue];
        double radiusForMinor = CalcHelpers.subtractStringFromDouble(calculatedValues[1], steelArea);
        Double cbCaseHeight = ViewUtils.roundedProduct( spinnerValues[7], radiusForMinor);
        Double cbCaseWidth;
        // Unboxing throws NullPointerException if roundedProduct returned null. A zero height
        // forces the width to 0.0, so width cases 1 to 6 below receive 0.0 instead of the summed
        // width.
        if (cbCaseHeight != 0) {
            double sum = Double.parseDouble(calculatedValues[8]) + Double.parseDouble(inputValues[2]);
            cbCaseWidth = CalcHelpers.addAsDouble(calculatedValues[8], sum);
        } else {
            cbCaseWidth = 0.0;
        }
        Double cbColumnSection = CalcHelpers.multiplyBoxedDoubles(cbCaseWidth, cbCaseHeight); // width * height
        Double cbRadius = CalcHelpers.divideToDouble(calculatedValues[2], 2.0);
        Double cbDiameterSquared = cbRadius * 3.141592653 * cbRadius;
        Double cbColumnVolume = CalcHelpers.multiplyBoxedDoubles(cbColumnSection, cbDiameterSquared); // col volume
        Double cbColumnWeight = CalcHelpers.multiplyBoxedDoubles(cbColumnVolume, 0.00785); // col weight
        // Same flag rules as textViews[17], applied to textViews[18].
        switch (editTextFlags[6]) {
            case 1:
                textViews[18].setText(formatNumbers(formatNumber(String.valueOf(cbCaseWidth))));
                break;
            case 2:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(cbCaseWidth, 0.1, this)));
                break;
            case 3:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct( cbCaseWidth, 0.001, this)));
                break;
            case 4:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct( cbCaseWidth, 0.0393700787, this)));
                break;
            case 5:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct( cbCaseWidth, 0.0032808399, this)));
                break;
            case 6:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(cbCaseWidth, 0.0010936133, this)));
                break;
            case 7:
                break;
            case 8:
                textViews[18].setText(formatNumbers(formatNumber(String.valueOf(cbColumnWeight))));
                break;
            case 9:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(cbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct(cbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct( cbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[18].setText(formatNumbers(ViewUtils.formatProduct( cbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[18].setText(formatNumbers(String.valueOf(cbCaseHeight)));
                }
                break;
        }
        // The sb, bb and fb blocks each recompute their height from the same calculatedValues[6]
        // and baseValues[2].
        double sbAdditionValue = ViewUtils.divideThenAdd(calculatedValues[6], Double.parseDouble(inputValues[2]), 1.0);
        Double sbHeight = ViewUtils.roundedProduct(spinnerValues[7], sbAdditionValue);
        Double sbOuterWidth = ViewUtils.subtractProduct(calculatedValues[7], 2.0, Double.parseDouble(inputValues[0]));
        Double sbWidth = ViewUtils.subtractProduct(calculatedValues[7], 2.0, Double.parseDouble(inputValues[1]));
        // Width plus twice the outer width: sbWidth 200 and sbOuterWidth 250 give 700.
        double sbPitch = sbWidth + (sbOuterWidth + sbOuterWidth);
        Double sbSideReinforcement = ExportUtils.addValues(sbWidth, sbPitch);
        // B and C both use factor 6 and A uses 20. A plus the side reinforcement are summed before
        // being passed to subtractSum.
        Double sbLinkTiesA = CalcHelpers.multiplyStringAsDouble(calculatedValues[3], 20.0);
        Double sbLinkTiesB = CalcHelpers.multiplyStringAsDouble(calculatedValues[3], 6.0);
        Double sbLinkTiesC = CalcHelpers.multiplyStringAsDouble(calculatedValues[3], 6.0);
        Double sbColumnSection = ViewUtils.subtractSum(sbLinkTiesC, sbLinkTiesB, sbLinkTiesA + sbSideReinforcement);
        Double sbColumnProduct = CalcHelpers.multiplyBoxedDoubles(sbColumnSection, sbHeight);
        Double sbRadius = CalcHelpers.divideToDouble(calculatedValues[3], 2.0);
        double sbPi = sbRadius * 3.141592653;
        Double sbColumnVolume = CalcHelpers.multiplyBoxedDoubles(sbColumnProduct, sbRadius * sbPi); // col volume
        Double sbColumnWeight = CalcHelpers.multiplyBoxedDoubles(sbColumnVolume, 0.00785); // col weight
        // Same flag rules, applied to textViews[19]. Width cases show the column section here.
        switch (editTextFlags[6]) {
            case 1:
                textViews[19].setText(formatNumbers(formatNumber(String.valueOf(sbColumnSection))));
                break;
            case 2:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(sbColumnSection, 0.1, this)));
                break;
            case 3:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(sbColumnSection, 0.001, this)));
                break;
            case 4:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(sbColumnSection, 0.0393700787, this)));
                break;
            case 5:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(sbColumnSection, 0.0032808399, this)));
                break;
            case 6:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(sbColumnSection, 0.0010936133, this)));
                break;
            case 7:
                break;
            case 8:
                textViews[19].setText(formatNumbers(formatNumber(String.valueOf(sbColumnWeight))));
                break;
            case 9:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(sbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(sbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(sbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[19].setText(formatNumbers(ViewUtils.formatProduct(sbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[19].setText(formatNumbers(String.valueOf(sbHeight)));
                }
                break;
        }
        double additionValue = ViewUtils.divideThenAdd(calculatedValues[6], Double.parseDouble(inputValues[2]), 1.0);
        Double bbHeight = ViewUtils.roundedProduct( spinnerValues[7], additionValue);
        // Three fifths of baseValues[0] less twice calculatedValues[7]. Values of 300 and 25 give
        // 250, then 50, then 150, so Pitch adds 300 to bbWidth.
        double subtractValue = Double.parseDouble(inputValues[0]) - (Double.parseDouble(calculatedValues[7]) * 2.0);
        double bbSubtractStiffeners = Double.valueOf(subtractValue) / 5.0;
        double bbThreeFifths = bbSubtractStiffeners * 3.0;
        Double bbWidth = ViewUtils.subtractProduct( calculatedValues[7], 2.0,  Double.parseDouble(inputValues[1]));
        double Pitch = bbWidth + (bbThreeFifths + bbThreeFifths);
        Double SideReinforcement = ExportUtils.addValues(bbWidth, Pitch);
        Double LinkTiesA = CalcHelpers.multiplyStringAsDouble(calculatedValues[4], 20.0);
        Double LinkTiesB = CalcHelpers.multiplyStringAsDouble(calculatedValues[4], 6.0);
        Double LinkTiesC = CalcHelpers.multiplyStringAsDouble(calculatedValues[4], 6.0);
        Double bbColumnSection = ViewUtils.subtractSum(LinkTiesC, LinkTiesB, LinkTiesA + SideReinforcement);
        Double bbColumnProduct = CalcHelpers.multiplyBoxedDoubles(bbColumnSection, bbHeight);
        Double bbRadius = CalcHelpers.divideToDouble(calculatedValues[4], 2.0);
        Double bbColumnVolume = CalcHelpers.multiplyBoxedDoubles(bbColumnProduct, bbRadius * 3.141592653 * bbRadius); // bb col volume
        Double bbColumnWeight = CalcHelpers.multiplyBoxedDoubles(bbColumnVolume, 0.00785); // bb col weight
        // Same flag rules, applied to textViews[20].
        switch (editTextFlags[6]) {
            case 1:
                textViews[20].setText(formatNumbers(formatNumber(String.valueOf(bbColumnSection))));
                break;
            case 2:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct(bbColumnSection, 0.1, this)));
                break;
            case 3:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct( bbColumnSection, 0.001, this)));
                break;
            case 4:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct( bbColumnSection, 0.0393700787, this)));
                break;
            case 5:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct( bbColumnSection, 0.0032808399, this)));
                break;
            case 6:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct( bbColumnSection, 0.0010936133, this)));
                break;
            case 7:
                break;
            case 8:
                textViews[20].setText(formatNumbers(formatNumber(String.valueOf(bbColumnWeight))));
                break;
            case 9:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct( bbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct( bbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct( bbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[20].setText(formatNumbers(ViewUtils.formatProduct( bbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[20].setText(formatNumbers(String.valueOf(bbHeight)));
                }
                break;
        }
        double fbAdditionValue = ViewUtils.divideThenAdd(calculatedValues[6], Double.parseDouble(inputValues[2]), 1.0);
        Double fbHeight = ViewUtils.roundedProduct(spinnerValues[7], fbAdditionValue);
        // Same as the bb block but with one fifth. Values of 300 and 25 give 50, so fbPitch adds
        // 100 to fbWidth.
        double fbSubtractValue = Double.parseDouble(inputValues[0]) - (Double.parseDouble(calculatedValues[7]) * 2.0);
        double fbOneFifth = fbSubtractValue / 5.0;
        Double fbWidth = ViewUtils.subtractProduct(calculatedValues[7], 2.0, Double.parseDouble(inputValues[1]));
        double fbPitch = fbWidth + (fbOneFifth + fbOneFifth);
        Double fbSideReinforcement = ExportUtils.addValues(fbWidth, fbPitch);
        Double fbLinkTiesA = CalcHelpers.multiplyStringAsDouble(calculatedValues[5], 20.0);
        Double fbLinkTiesB = CalcHelpers.multiplyStringAsDouble(calculatedValues[5], 6.0);
        Double fbLinkTiesC = CalcHelpers.multiplyStringAsDouble(calculatedValues[5], 6.0);
        Double fbColumnSection = ViewUtils.subtractSum(fbLinkTiesC, fbLinkTiesB, fbLinkTiesA + fbSideReinforcement);
        Double fbColumnProduct = CalcHelpers.multiplyBoxedDoubles(fbColumnSection, fbHeight);
        Double fbRadius = CalcHelpers.divideToDouble(calculatedValues[5], 2.0);
        double fbPi = fbRadius * 3.141592653;
        Double fbColumnVolume = CalcHelpers.multiplyBoxedDoubles(fbColumnProduct, fbRadius * fbPi); // col volume
        Double fbColumnWeight = CalcHelpers.multiplyBoxedDoubles(fbColumnVolume, 0.00785); // col weight
        // Same flag rules, applied to textViews[21].
        switch (editTextFlags[6]) {
            case 1:
                textViews[21].setText(formatNumbers(formatNumber(String.valueOf(fbColumnSection))));
                break;
            case 2:
                textViews[21].setText(formatNumbers(ViewUtils.formatProduct(fbColumnSection, 0.1, this)));
                break;
            case 3:
                textViews[21].setText(formatNumbers(ViewUtils.formatProduct(fbColumnSection, 0.001, this)));
                break;
            case 4:
                textViews[21].setText(formatNumbers(ViewUtils.formatProduct(fbColumnSection, 0.0393700787, this)));
                break;
            case 5:
                textViews[21].setText(formatNumbers(ViewUtils.formatProduct(fbColumnSection, 0.0032808399, this)));
                break;
            case 6:
                textViews[21].setText(formatNumbers(ViewUtils.formatProduct(fbColumnSection, 0.0010936133, this)));
                break;
            case 7:
                break;
            case 8:
                textViews[21].setText(formatNumbers(formatNumber(String.valueOf(fbColumnWeight))));
                break;
            case 9:
                textViews[21].setText(formatNumbers(ViewUtils.formatProduct(fbColumnWeight, 0.001, this)));
                break;
            case 10:
                textViews[21].setText(formatNumbers(ViewUtils.formatProduct(fbColumnWeight, 0.000001, this)));
                break;
            case 11:
                textViews[21].setText(formatNumbers(ViewUtils.formatProduct(fbColumnWeight, 0.0352739619, this)));
                break;
            case 12:
                textViews[21].setText(formatNumbers(ViewUtils.formatProduct(fbColumnWeight, 0.00220462262, this)));
                break;
            default:
                if (editTextFlags[6] >= 13) {
                    textViews[21].setText(formatNumbers(String.valueOf(fbHeight)));
                }
                break;
        }
        // Each of the five volumes is unboxed here, so a null from any helper throws
        // NullPointerException.
        totalResult = ExportUtils.addValues(fbColumnVolume, bbColumnVolume + (sbColumnVolume + (cbColumnVolume + gbColumnVolume)));
        Double tColumnConcrete;
        // Flags 0 to 6 scale the summed volume, and any other value yields 0.0. For example,
        // 2,000,000 with flag 2 gives 0.002.
        switch (editTextFlags[4]) {
            case 0:
                tColumnConcrete = totalResult;
                break;
            case 1:
                tColumnConcrete = totalResult * 0.001;
                break;
            case 2:
                tColumnConcrete = totalResult * 0.000000001;
                break;
            case 3:
                tColumnConcrete = totalResult * 0.0000610237441;
                break;
            case 4:
                tColumnConcrete = totalResult * 0.0000000353146667;
                break;
            case 5:
                tColumnConcrete = totalResult * 0.00000000130795062;
                break;
            case 6:
                tColumnConcrete = totalResult * 0.000000000353146667;
                break;
            default:
                tColumnConcrete = 0.0;
                break;
        }
        // The gb weight reaches the total on the next line only through the value this call
        // returns, not through gbColumnWeight directly. The call also receives the formatted
        // tColumnConcrete and textViews[14].
        double gbWeightShown = ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(tColumnConcrete)), textViews[14], gbColumnWeight);
        Double PowerFormateCoulmn = ExportUtils.addValues(fbColumnWeight, bbColumnWeight + (sbColumnWeight + (cbColumnWeight + gbWeightShown)));
        // Uses the same four factors as weight cases 9 to 12. Flags outside 0 to 4 leave
        // textViews[15] unchanged.
        switch (editTextFlags[5]) {
            case 0:
                textViews[15].setText(formatNumbers(formatNumber(String.valueOf(PowerFormateCoulmn))));
                break;
            case 1:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct( PowerFormateCoulmn, 0.001, this)));
                break;
            case 2:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct( PowerFormateCoulmn, 0.000001, this)));
                break;
            case 3:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct( PowerFormateCoulmn, 0.0352739619, this)));
                break;
            case 4:
                textViews[15].setText(formatNumbers(ViewUtils.formatProduct( PowerFormateCoulmn, 0.00220462262, this)));
                break;
        }
        // Stays 0.0 when editTextFlags[3] is outside 0 to 2, so textViews[16] is formatted with a
        // zero factor.
        Double k = 0.0;
        switch (editTextFlags[3]) {
            case 0:
                // spinnerValues[6] must be numeric text, or parseDouble throws.
                k = (Double.parseDouble(spinnerValues[6]) * 0.001);
                break;
            case 1:
                k = (Double.parseDouble(spinnerValues[6]) * 0.0352739619);
                break;
            case 2:
                k = (Double.parseDouble(spinnerValues[6]) * 0.00220462262);
                break;
        }
        String final1 = ViewUtils.formatProduct(PowerFormateCoulmn, k, this);
        textViews[16].setText(formatNumbers(final1));
        // Product of baseValues[0] and baseValues[1], for example 300 × 200 = 60000, passed to
        // setScaledValue along with baseValues[2].
        double finalValue2 = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
        ViewUtils.setScaledValue(inputValues[2], finalValue2, this);
    }
    /**
     * final with no initializer, so Java requires every constructor to assign it. It is indexed
     * with selectedPosition - 2.
     */
    public final int[] rccPlate = scaleFactors;

    /**
     * Recomputes rows 17 to 20, the total passed with view 14, and finaltottal in views 15 and 16.
     * It reads the current strings in convertedValues, inputValues and parameterValues and the
     * unit modes as they stand at call time.
     */
    public final void updateResults11() {

        // strArr2 is the same array as this.convertedValues, so the unit division below rewrites
        // the field in place. Calling this method twice without refilling the array divides the
        // values twice.
        String[] strArr = this.convertedValues;
        String[] strArr2 = strArr;
        // inputFields has 10 entries, so convertedValues slots 10 and 11 are never rescaled.
        // inputFields.length must not exceed convertedValues.length (12), or the write below
        // throws.
        for (int i = 0; i < this.inputFields.length; i++) {
            // Slot 1 is skipped and keeps its entered value. Every other slot is rescaled by the
            // single mode in unitModes[1]. A mode outside 0 to 5 leaves the values as entered.
            if (i != 1) {
                int i2 = this.unitModes[1];
                if (i2 != 0) {
                    if (i2 != 1) {
                        if (i2 != 2) {
                            if (i2 != 3) {
                                if (i2 != 4) {
                                    if (i2 == 5) {
                                        strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.0010936133d);
                                    }
                                } else {
                                    strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.0032808399d);
                                }
                            } else {
                                strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.0393700787d);
                            }
                        } else {
                            strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.001d);
                        }
                    } else {
                        strArr2[i] = CalcHelpers.divideAsString(strArr2[i], 0.1d);
                    }
                } else {
                    strArr2[i] = strArr2[i];
                }
            }
        }
        // Every Double.parseDouble in this method needs numeric text. The default "" in
        // inputValues, parameterValues and convertedValues throws NumberFormatException, so those
        // slots must be filled before this runs.
        Double roundedProduct = ViewUtils.roundedProduct(this.parameterValues[7], Double.parseDouble(strArr2[1]));
        Double added = CalcHelpers.addAsDouble(strArr2[7], Double.parseDouble(strArr2[7]) + Double.parseDouble(this.inputValues[2]));
        Double multiplied = CalcHelpers.multiplyBoxedDoubles(added, roundedProduct);
        Double halfm = CalcHelpers.divideToDouble(strArr2[0], 2d);
        // The area term is 3.141592653 * h * h. With h = 6 it is about 113.097, and scrapvol then
        // multiplies by 0.00785, giving about 0.888 for each unit of multiplied.
        Double itemvol = CalcHelpers.multiplyBoxedDoubles(multiplied, 3.141592653d * ((double) halfm) * ((double) halfm));
        Double scrapvol = CalcHelpers.multiplyBoxedDoubles(itemvol, 0.00785d);
        int i3 = this.unitModes[6];
        String uni;
        // unitModes[6] picks what this row shows. Above 12 it shows the roundedProduct value, 8 to
        // 12 the scrapvol value scaled by a factor, and 1 to 6 the added value scaled by a factor.
        // Modes 0, 7 and negatives match no branch, so the view keeps its previous text. Views 18,
        // 19 and 20 repeat this scheme.
        if (i3 > 12) {
            this.resultViews[17].setText(formatNumbers(roundedProduct + ""));
        } else if (i3 > 7) {
            switch (i3) {
                case 8:
                    uni = formatNumber(scrapvol + "");

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 9:
                    uni = ViewUtils.formatProduct(scrapvol, 0.001d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 10:
                    uni = ViewUtils.formatProduct(scrapvol, 1.0E-6d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 11:
                    uni = ViewUtils.formatProduct(scrapvol, 0.0352739619d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 12:
                    uni = ViewUtils.formatProduct(scrapvol, 0.00220462262d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
            }
        } else {
            switch (i3) {
                case 1:
                    uni = formatNumber(added + "");

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 2:
                    uni = ViewUtils.formatProduct(added, 0.1d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 3:
                    uni = ViewUtils.formatProduct(added, 0.001d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 4:
                    uni = ViewUtils.formatProduct(added, 0.0393700787d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 5:
                    uni = ViewUtils.formatProduct(added, 0.0032808399d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
                case 6:
                    uni = ViewUtils.formatProduct(added, 0.0010936133d, Engineer_rcc.this);

                    this.resultViews[17].setText(formatNumbers(uni));
                    break;
            }
        }
        // selectedPosition must be at least 2 here. With its default of 0 the index is negative
        // and this throws ArrayIndexOutOfBoundsException.
        double d = CalcHelpers.subtractStringFromDouble(strArr2[1], this.rccPlate[this.selectedPosition - 2]);
        Double multiplied2 = ViewUtils.roundedProduct(this.parameterValues[7], d);
        // the length stays zero when no bars are left
        Double multiplied3 = multiplied2.doubleValue() != 0.0d ? CalcHelpers.addAsDouble(strArr2[7], Double.parseDouble(strArr2[7]) + Double.parseDouble(this.inputValues[2])) : Double.valueOf(0.0d);
        // When multiplied2 is zero, multiplied3 is forced to 0. finald, itemvolExtra and scrapvol2
        // are then all zero, so this set adds nothing to the totals.
        Double finald = CalcHelpers.multiplyBoxedDoubles(multiplied3, multiplied2);
        Double dia = CalcHelpers.divideToDouble(strArr2[2], 2d);
        Double itemvolExtra = CalcHelpers.multiplyBoxedDoubles(finald, 3.141592653d * ((double) dia) * ((double) dia));
        Double scrapvol2 = CalcHelpers.multiplyBoxedDoubles(itemvolExtra, 0.00785d);
        int i4 = this.unitModes[6];
        String uni2;
        if (i4 > 12) {
            this.resultViews[18].setText(formatNumbers(multiplied2 + ""));
        } else if (i4 > 7) {
            switch (i4) {
                case 8:
                    uni2 = formatNumber(scrapvol2 + "");

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 9:
                    uni2 = ViewUtils.formatProduct(scrapvol2, 0.001d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 10:
                    uni2 = ViewUtils.formatProduct(scrapvol2, 1.0E-6d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 11:
                    uni2 = ViewUtils.formatProduct(scrapvol2, 0.0352739619d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 12:
                    uni2 = ViewUtils.formatProduct(scrapvol2, 0.00220462262d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
            }
        } else {
            switch (i4) {
                case 1:
                    uni2 = formatNumber(multiplied3 + "");

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 2:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.1d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 3:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.001d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 4:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.0393700787d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 5:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.0032808399d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
                case 6:
                    uni2 = ViewUtils.formatProduct(multiplied3, 0.0010936133d, Engineer_rcc.this);

                    this.resultViews[18].setText(formatNumbers(uni2));
                    break;
            }
        }
        double parameterValue8 = ViewUtils.divideThenAdd(strArr2[5], Double.parseDouble(this.inputValues[2]), 1.0d);
        Double multiplied4 = ViewUtils.roundedProduct(this.parameterValues[7], parameterValue8);
        Double side1 = ViewUtils.subtractProduct(strArr2[6], 2.0d, Double.parseDouble(this.inputValues[0]));
        Double side2 = ViewUtils.subtractProduct(strArr2[6], 2.0d, Double.parseDouble(this.inputValues[1]));
        // perimeter holds two of each side: side2 + (side2 + side1 + side1). side1 and side2
        // differ only in which of inputValues[0] and inputValues[1] they use.
        Double perimeter = ExportUtils.add(side2, side2 + (side1 + side1));
        Double twentyTimes = CalcHelpers.multiplyStringAsDouble(strArr2[3], 20.0d);
        Double sixTimes = CalcHelpers.multiplyStringAsDouble(strArr2[3], 6.0d);
        Double sixTimes2 = CalcHelpers.multiplyStringAsDouble(strArr2[3], 6.0d);
        Double stirrupLength = ViewUtils.subtractSum(sixTimes2, sixTimes, twentyTimes + perimeter);
        Double multiplied5 = CalcHelpers.multiplyBoxedDoubles(stirrupLength, multiplied4);
        Double halfm2 = CalcHelpers.divideToDouble(strArr2[3], 2d);
        Double itemvol2 = CalcHelpers.multiplyBoxedDoubles(multiplied5, 3.141592653d * ((double) halfm2) * ((double) halfm2));
        Double scrapvol3 = CalcHelpers.multiplyBoxedDoubles(itemvol2, 0.00785d);
        int i5 = this.unitModes[6];
        String uni3;
        if (i5 > 12) {
            this.resultViews[19].setText(formatNumbers(multiplied4 + ""));
        } else if (i5 > 7) {
            switch (i5) {
                case 8:
                    uni3 = formatNumber(scrapvol3 + "");

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 9:
                    uni3 = ViewUtils.formatProduct(scrapvol3, 0.001d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 10:
                    uni3 = ViewUtils.formatProduct(scrapvol3, 1.0E-6d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 11:
                    uni3 = ViewUtils.formatProduct(scrapvol3, 0.0352739619d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 12:
                    uni3 = ViewUtils.formatProduct(scrapvol3, 0.00220462262d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
            }
        } else {
            switch (i5) {
                case 1:
                    uni3 = formatNumber(stirrupLength + "");

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 2:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.1d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 3:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.001d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 4:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.0393700787d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 5:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.0032808399d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
                case 6:
                    uni3 = ViewUtils.formatProduct(stirrupLength, 0.0010936133d, Engineer_rcc.this);

                    this.resultViews[19].setText(formatNumbers(uni3));
                    break;
            }
        }
        double parameterValue82 = ViewUtils.divideThenAdd(strArr2[5], Double.parseDouble(this.inputValues[2]), 1.0d);
        Double multiplied6 = ViewUtils.roundedProduct(this.parameterValues[7], parameterValue82);
        double d2 = Double.parseDouble(this.inputValues[0]) / 2.0d;
        Double cos = CalcHelpers.subtractDoubleFromString(strArr2[6], d2);
        double d3 = Double.parseDouble(this.inputValues[1]) / 2.0d;
        Double cos2 = CalcHelpers.subtractDoubleFromString(strArr2[6], d3);
        // The two offsets are combined as the square root of the sum of their squares. With cos =
        // 3 and cos2 = 4, multiplied9 is 25, sqrt is 5, and multiplied10 joins 5 with 5 + 5 + 5.
        Double multiplied7 = cos * cos;
        Double multiplied8 = cos2 * cos2;
        Double multiplied9 = multiplied7 + multiplied8;

        Double sqrt = Math.sqrt(multiplied9);
        Double roundedDouble = sqrt;
        Double multiplied10 = ExportUtils.add(sqrt, roundedDouble + roundedDouble + roundedDouble);

        Double twentyTimes2 = CalcHelpers.multiplyStringAsDouble(strArr2[4], 20.0d);
        Double sixTimes3 = CalcHelpers.multiplyStringAsDouble(strArr2[4], 6.0d);
        Double sixTimes4 = CalcHelpers.multiplyStringAsDouble(strArr2[4], 6.0d);
        Double multiplied11 = ViewUtils.subtractSum(sixTimes4, sixTimes3, twentyTimes2 + multiplied10);
        Double multiplied12 = CalcHelpers.multiplyBoxedDoubles(multiplied11, multiplied6);
        Double dia2 = CalcHelpers.divideToDouble(strArr2[4], 2d);
        Double itemvol3 = CalcHelpers.multiplyBoxedDoubles(multiplied12, 3.141592653d * ((double) dia2) * ((double) dia2));
        Double scrapvol4 = CalcHelpers.multiplyBoxedDoubles(itemvol3, 0.00785d);
        int i6 = this.unitModes[6];
        String uni4;
        if (i6 > 12) {
            this.resultViews[20].setText(formatNumbers(multiplied6 + ""));
        } else if (i6 > 7) {
            switch (i6) {
                case 8:
                    uni4 = formatNumber(scrapvol4 + "");

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 9:
                    uni4 = ViewUtils.formatProduct(scrapvol4, 0.001d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 10:
                    uni4 = ViewUtils.formatProduct(scrapvol4, 1.0E-6d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 11:
                    uni4 = ViewUtils.formatProduct(scrapvol4, 0.0352739619d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 12:
                    uni4 = ViewUtils.formatProduct(scrapvol4, 0.00220462262d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
            }
        } else {
            switch (i6) {
                case 1:
                    uni4 = formatNumber(multiplied11 + "");

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 2:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.1d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 3:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.001d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 4:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.0393700787d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 5:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.0032808399d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
                case 6:
                    uni4 = ViewUtils.formatProduct(multiplied11, 0.0010936133d, Engineer_rcc.this);

                    this.resultViews[20].setText(formatNumbers(uni4));
                    break;
            }
        }
        // total volume of all bars, converted to the selected volume unit
        this.totalResult = ExportUtils.add(itemvol3, itemvol2 + (itemvolExtra + itemvol));
        // For unitModes[4] outside 0 to 6, totalconv stays 0 and zero is passed on below.
        // totalResult itself keeps the unscaled sum.
        Double totalconv = Double.valueOf(0.0d);
        int i7 = this.unitModes[4];
        if (i7 == 0) {
            totalconv = this.totalResult;
        } else if (i7 == 1) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 0.001d);
        } else if (i7 == 2) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 1.0E-9d);
        } else if (i7 == 3) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 6.10237441E-5d);
        } else if (i7 == 4) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 3.53146667E-8d);
        } else if (i7 == 5) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 1.30795062E-9d);
        } else if (i7 == 6) {
            totalconv = Double.valueOf(this.totalResult.doubleValue() * 3.53146667E-10d);
        }

        // The first set's scrapvol reaches finaltottal only through the value this helper returns.
        // scrapvol2 to scrapvol4 are added directly.
        double d1 = ViewUtils.setRccTextAndReturn(this, formatNumber(totalconv + ""), resultViews[14], scrapvol);
        Double finaltottal = ExportUtils.add(scrapvol4, scrapvol3 + (scrapvol2 + d1));

        // unitModes[5] from 0 to 4 sets view 15. Any other value leaves its text unchanged.
        switch (this.unitModes[5]) {
            case 0:
                this.resultViews[15].setText(formatNumbers(formatNumber(finaltottal + "")));
                break;
            case 1:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, 0.001d, Engineer_rcc.this)));
                break;
            case 2:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, 1.0E-6d, Engineer_rcc.this)));
                break;
            case 3:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, 0.0352739619d, Engineer_rcc.this)));
                break;
            case 4:
                this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, 0.00220462262d, Engineer_rcc.this)));
                break;
        }
        // For unitModes[3] outside 0 to 2, mass stays 0 and parameterValues[6] is not parsed. For
        // modes 0 to 2 it must hold numeric text.
        Double mass = Double.valueOf(0.0d);
        int i10 = this.unitModes[3];
        if (i10 == 0) {
            mass = Double.valueOf(Double.parseDouble(this.parameterValues[6]) * 0.001d);
        } else if (i10 == 1) {
            mass = Double.valueOf(Double.parseDouble(this.parameterValues[6]) * 0.0352739619d);
        } else if (i10 == 2) {
            mass = Double.valueOf(Double.parseDouble(this.parameterValues[6]) * 0.00220462262d);
        }
        this.resultViews[16].setText(formatNumbers(ViewUtils.formatProduct(finaltottal, mass, Engineer_rcc.this)));
        ViewUtils.setScaledValue(this.inputValues[2], Double.parseDouble(this.inputValues[0]) * Double.parseDouble(this.inputValues[1]), Engineer_rcc.this);
    }


    /**
     * Builds today's date as text in the layout chosen by the "date_format_selected_st"
     * preference, default 3. Values outside 0 to 7 return an empty string.
     */
    public final String formatCurrentDate() {
        int i = this.prefs.getInt("date_format_selected_st", 3);
        // Index 0 fills the slot that monentry never uses, since monentry runs from 1 to 12.
        String[] mon = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the added 1 (the parse yields 1).
        // Calendar.getInstance uses the default time zone, so the day can differ from UTC near
        // midnight.
        int[] iArr = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + Integer.parseInt("1".trim()), calendar.get(Calendar.YEAR)};
        int dayentry = iArr[0];
        int monentry = iArr[1];
        int yearentry = iArr[2];
        String result;
        switch (i) {
            case 0: {
                // Day and month are at most two digits, so a single leading "0" below 10 gives a
                // fixed width of two.
                String dayText = dayentry < 10 ? CalcHelpers.appendIntAsString(dayentry, new StringBuilder("0")) : String.valueOf(dayentry);
                String t = ExportUtils.startBuilder(dayText, " ").append(mon[monentry]).toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(t);
                sb2.append(" ");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            case 1: {
                String strMonth = mon[monentry];
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(strMonth);
                if (dayentry < 10) {
                    strBuilder.append(" 0");
                } else {
                    strBuilder.append(" ");
                }
                String day = CalcHelpers.appendIntAsString(dayentry, strBuilder);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(day);
                sb2.append(" ");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            case 2: {
                String strMonth = mon[monentry];
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(strMonth);
                if (dayentry < 10) {
                    strBuilder.append(" 0");
                } else {
                    strBuilder.append(" ");
                }
                StringBuilder sb2 = ExportUtils.startBuilder(CalcHelpers.appendIntAsString(dayentry, strBuilder), ",");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            // Day, then month, then year. Day 5 of month 3 gives "05/03/" followed by the year.
            case 3: {
                String dayText = dayentry < 10 ? CalcHelpers.appendIntAsString(dayentry, new StringBuilder("0")) : String.valueOf(dayentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(dayText);
                if (monentry < 10) {
                    strBuilder.append("/0");
                } else {
                    strBuilder.append("/");
                }
                String dayMonth = CalcHelpers.appendIntAsString(monentry, strBuilder);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(dayMonth);
                sb2.append("/");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            // Month first, then day, with the same zero padding and "/" separators.
            case 4: {
                String monthText = monentry < 10 ? CalcHelpers.appendIntAsString(monentry, new StringBuilder("0")) : String.valueOf(monentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(monthText);
                if (dayentry < 10) {
                    strBuilder.append("/0");
                } else {
                    strBuilder.append("/");
                }
                String monthDay = CalcHelpers.appendIntAsString(dayentry, strBuilder);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(monthDay);
                sb2.append("/");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            case 5: {
                String dayText = dayentry < 10 ? CalcHelpers.appendIntAsString(dayentry, new StringBuilder("0")) : String.valueOf(dayentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(dayText);
                if (monentry < 10) {
                    strBuilder.append(".0");
                } else {
                    strBuilder.append(".");
                }
                result = CalcHelpers.appendIntAsString(yearentry, ExportUtils.startBuilder(CalcHelpers.appendIntAsString(monentry, strBuilder), "."));
                break;
            }
            case 6: {
                String dayText = dayentry < 10 ? CalcHelpers.appendIntAsString(dayentry, new StringBuilder("0")) : String.valueOf(dayentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(dayText);
                if (monentry < 10) {
                    strBuilder.append("-0");
                } else {
                    strBuilder.append("-");
                }
                StringBuilder sb2 = ExportUtils.startBuilder(CalcHelpers.appendIntAsString(monentry, strBuilder), "-");
                result = sb2.append(String.valueOf(yearentry)).toString();
                break;
            }
            // Year, then month, then day, separated by "-". Month 3 and day 5 give the year
            // followed by "-03-05".
            case 7: {
                String yearText = String.valueOf(yearentry);
                StringBuilder strBuilder = new StringBuilder();
                strBuilder.append(yearText);
                if (monentry < 10) {
                    strBuilder.append("-0");
                } else {
                    strBuilder.append("-");
                }
                String yearMonth = CalcHelpers.appendIntAsString(monentry, strBuilder);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(yearMonth);
                if (dayentry < 10) {
                    sb2.append("-0");
                } else {
                    sb2.append("-");
                }
                result = sb2.append(String.valueOf(dayentry)).toString();
                break;
            }
            default:
                result = "";
                break;
        }
        String temps = CalcHelpers.appendThreeInts(dayentry, new StringBuilder(), "/", monentry, "/", yearentry);
        DateFormat theDateFormat;
        try {
            theDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            new DateTime(theDateFormat.parse(temps).getTime()).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Fixed-size view slots, all null until assigned. There are 7 and 19 table cells, 6 labels, 4,
     * 10 and 8 input fields, and 12 spinners.
     *
     * The array sizes must match the number of findViewById assignments in onCreate. For example,
     * cellsColumnB holds ids steel_v_text_0 to steel_v_text_18, which is 19 cells.
     *
     * Every view slot starts as null and must be filled before updateInputsForType runs. That
     * method dereferences slots without checking and throws NullPointerException on an empty one.
     * Here the highest slot it reads is cellsColumnA[3], and only slots 0 to 3 are written.
     */
    public final TextView[] cellsColumnA = {null, null, null, null,
            null, null, null};
    /**
     * updateInputsForType writes only cellsColumnB[0] to [9]; the other nine slots are not touched
     * by it.
     */
    public final TextView[] cellsColumnB = {null, null, null,
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null};
    public final TextView[] memoryLabels = {null, null, null, null,
            null, null};
    /**
     * Every field in these three arrays is set up in loops over .length, so a null slot would
     * throw on the first loop.
     *
     * Only inputFields2[0] to [2] receive hints, and only for types 14 to 26.
     */
    public final EditText[] inputFields2 = {null, null, null, null};
    public final Spinner[] spinners = {null, null, null, null,
            null, null, null, null, null, null, null, null};
    /**
     * Flag 0 governs the primary key group and the titles, and flag 1 governs button 3 and the
     * keyboard image. Which value gives black text depends on darkTheme2.
     */
    public final boolean[] buttonTextTinted = {true, true};

    /**
     * Applies the theme picked by colorIndex (0 to 59) and the darkTheme2 mode to the keys,
     * titles, system bars, containers, table cells, inputs and spinners, then attaches a
     * ButtonTouchListener to each key and icon. The content view must contain every id looked up
     * here, and prefs must be set. In the dark-theme mode, mainLayout, tableLayout, scrollView,
     * areaImageView and every slot of the view arrays must also be assigned. A null view throws
     * NullPointerException.
     */
    public final void applyThemeColors() {
        // This is a local alias, so writes go straight into the themeTints field. Slots 0, 1 and 2
        // are read later, so the array needs at least three entries.
        ColorStateList[] backgroundTints = this.themeTints;

        // Only 0 to 59 have cases. Any other index falls to default, leaving slots 1 and 2 with
        // whatever they held before. The second switch then leaves colours and flags unchanged as
        // well.
        switch (this.colorIndex) {
            case 0:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                break;
            case 3:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                break;
            case 4:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                break;
            case 5:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                break;
            case 6:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                break;
            case 13:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                break;
            case 14:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                break;
            case 15:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                break;
            case 16:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                break;
            case 17:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                break;
            case 18:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                break;
            case 19:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                break;
            case 20:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                break;
            case 21:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                break;
            case 22:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                break;
            case 23:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                break;
            case 24:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                break;
            case 25:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                break;
            case 26:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                break;
            case 27:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                break;
            case 28:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                break;
            case 31:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                break;
            case 32:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                break;
            case 33:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                break;
            case 34:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                break;
            case 35:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                break;
            case 36:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                break;
            case 37:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                break;
            case 38:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                break;
            case 39:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                break;
            case 40:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                break;
            case 41:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                break;
            case 42:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                break;
            case 45:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                break;
            case 46:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                break;
            case 47:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                break;
            case 48:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                break;
            case 49:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                break;
            case 50:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                break;
            case 53:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                break;
            case 54:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                break;
            case 55:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                break;
            case 56:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                break;
            case 57:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                break;
            case 58:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                break;
            case 59:
                backgroundTints[1] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1);
                backgroundTints[2] = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                break;
            default:
                break;
        }

        // The switch below only ever clears these flags and never sets one to true. The true state
        // has to be in place before this method runs, and a later call cannot turn a cleared flag
        // back on.
        boolean[] textTinted = this.buttonTextTinted;
        // Slots 1 and 2 receive the int forms of the same two theme colours loaded as tint lists
        // above. Slot 0 is not written here. The flags array needs at least two entries.
        int[] colors = this.backgroundColors;

        // Per theme: raw colours, and which button groups should not get the dark text colour
        switch (this.colorIndex) {
            case 0:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                if (darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 3:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 4:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 5:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 6:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                // Themes with this shape clear exactly one flag in either mode: flag 0 when
                // darkTheme2 is true and flag 1 otherwise. The early break stops the second
                // assignment from also running.
                if (darkTheme2) {
                    textTinted[0] = false;
                    break;
                }
                textTinted[1] = false;
                break;
            case 13:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                if (darkTheme2) {
                    textTinted[1] = false;
                    break;
                }
                textTinted[0] = false;
                break;
            case 14:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                // With colorIndex 14 and darkTheme2 true both flags are cleared, so neither the
                // primary group nor button 3 gets black text. In the other mode the flags stay
                // true, and the inverted test in the light branch also leaves both groups alone.
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 15:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 16:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 17:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 18:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 19:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 20:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 21:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 22:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 23:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 24:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 25:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 26:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                if (darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 27:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 28:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    break;
                }
                textTinted[1] = false;
                break;
            case 31:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                    break;
                }
                textTinted[0] = false;
                break;
            case 32:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 33:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                if (darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 34:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                    break;
                }
                textTinted[0] = false;
                break;
            case 35:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    break;
                }
                textTinted[1] = false;
                break;
            case 36:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 37:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 38:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 39:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 40:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 41:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                if (darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 42:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 45:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 46:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 47:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 48:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 49:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 50:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 53:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 54:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                }
                break;
            case 55:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                }
                break;
            case 56:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 57:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    textTinted[1] = false;
                }
                break;
            case 58:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                if (!darkTheme2) {
                    textTinted[0] = false;
                    break;
                }
                textTinted[1] = false;
                break;
            case 59:
                colors[1] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1);
                colors[2] = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                if (!darkTheme2) {
                    textTinted[1] = false;
                    break;
                }
                textTinted[0] = false;
                break;
            default:
                break;
        }

        // Every black-text write in this method uses this colour. The tint list below carries the
        // same black to the keyboard image.
        int buttonTextColor = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black);

        ColorStateList darkTextList = ViewUtils.rccColorStates(this, com.nordanex.smartcalculatorallinonecalculator.R.color.black);
        ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0));

        // System bar colours and light/dark system bar icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The light-navigation-bar flag used below was added in API 26. On older versions the
            // bar colours and icon modes are left alone.
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_0);
            int barColor;
            if (darkTheme2) {
                // light status bar and light navigation bar icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
                // Both bits are ORed onto the current flags so other visibility settings survive.
                // Starting from 0, the two calls give 0x2010.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
                barColor = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0);
            } else {
                // This clears the same two bits and keeps all others, so 0x2010 drops back to 0
                // and the icons return to their light form for the darker bar colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x10);
                barColor = getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_black_1);
            }
            // The same colour is passed for both bar slots: theme_white_0 when darkTheme2 is true
            // and theme_black_1 otherwise.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }

        // ===== BUTTON IDS =====
        int[] keyboardButtonIds = new int[]{
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_0,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_1,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_2,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_3,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_4,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_5,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_6,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_7,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_8,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_9,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_10,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_11,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_12,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_13,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_14,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_15,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_16,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_17,
                com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_button_18
        };

        // ===== APPLY STYLES =====
        Button[] buttons = new Button[keyboardButtonIds.length];
        // findViewById returns null for an id missing from the current layout. Such a slot throws
        // later when it is styled or given a listener.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = findViewById(keyboardButtonIds[i]);
        }

        // Exactly three icons are expected, and the listener loop at the end indexes 0 to 2.
        ImageView[] topBarIcons = new ImageView[]{
                findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_0),
                findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_1),
                findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.top_bar_button_2)};

        ImageView[] keyboardIcons = {
                (ImageView) findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.keyboard_image_0)
        };

        TextView titleZero = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text_0);

        TextView titleOne = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text_1);

        TextView titleTwo = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text_2);
        // The three numbered title views and the main title always take the primary tint in both
        // modes. Their text colour is decided later by flag 0.
        titleZero.setBackgroundTintList(themeTints[1]);
        titleOne.setBackgroundTintList(themeTints[1]);
        titleTwo.setBackgroundTintList(themeTints[1]);
        TextView titleText = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.title_non_text);

        titleText.setBackgroundTintList(themeTints[1]);

        if (darkTheme2) {

            // This must run before the loop below, which gives this tint to every button outside
            // the two special groups. The light branch never sets or reads slot 0.
            themeTints[0] =
                    ViewUtils.rccColorStates(this,
                            com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);


            // 19 is the number of ids listed above, so indexes run 0 to 18.
            for (int i = 0; i < 19; i++) {

                // Buttons 7, 8, 12, 13, 17 and 18 use the primary theme tint

                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {

                    buttons[i].setBackgroundTintList(themeTints[1]);

                    // With darkTheme2 true, black text is applied only while flag 0 is still true.
                    // Themes such as 3, 12 and 14 clear it in this mode, so the group keeps its
                    // current text colour. The four title views follow the same flag and are set
                    // again on every matching pass, six times in all.
                    if (buttonTextTinted[0]) {

                        buttons[i].setTextColor(buttonTextColor);
                        titleText.setTextColor(buttonTextColor);
                        titleZero.setTextColor(buttonTextColor);
                        titleOne.setTextColor(buttonTextColor);
                        titleTwo.setTextColor(buttonTextColor);
                    }

                }

                else if (i == 3) {

                    // Button 3 alone takes the secondary tint. Its text colour follows flag 1, the
                    // same flag that governs the keyboard image tint below.
                    buttons[i].setBackgroundTintList(themeTints[2]);
                    if (buttonTextTinted[1]) {
                        buttons[i].setTextColor(buttonTextColor);
                    }
                }

                else
                {
                    // Every remaining button gets black text in this mode whatever the flags say.
                    // Only the primary group and button 3 consult the flags.
                    buttons[i].setTextColor(buttonTextColor);
                    buttons[i].setBackgroundTintList(themeTints[0]);

                }

            }


            // The keyboard image is paired with button 3: same secondary tint and same flag, so
            // the two stay matched.
            keyboardIcons[0].setBackgroundTintList(themeTints[2]);
            if (buttonTextTinted[1]) {
                keyboardIcons[0].setImageTintList(darkTextList);
            }
            // Only the dark-theme mode repaints the three containers and the top-bar icons. The
            // light branch leaves them as they are.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            tableLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));

            for (ImageView icon : topBarIcons) {
                icon.setImageTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black)));
                icon.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_0)));
            }
        }

        else {


            // In the light theme only the primary group and button 3 are restyled. The other
            // twelve buttons (19 - 6 - 1) keep whatever background and text colour they already
            // have, and themeTints[0] is never read.
            for (int i = 0; i < 19; i++) {

                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {

                    buttons[i].setBackgroundTintList(themeTints[1]);

                    // In the light theme this test is the reverse of the dark branch: black text
                    // goes on this group only when flag 0 was cleared. For example, colorIndex 5
                    // with darkTheme2 false clears flag 0, so these six buttons and the four
                    // titles turn black. With colorIndex 2 in the same mode the flag is left as it
                    // was, and the group keeps its current text colour.
                    if (!buttonTextTinted[0]) {
                        buttons[i].setTextColor(buttonTextColor);
                        titleText.setTextColor(buttonTextColor);
                        titleZero.setTextColor(buttonTextColor);
                        titleOne.setTextColor(buttonTextColor);
                        titleTwo.setTextColor(buttonTextColor);
                    }
                }

                else if (i == 3) {

                    buttons[i].setBackgroundTintList(themeTints[2]);
                    if (!buttonTextTinted[1]) {
                        buttons[i].setTextColor(buttonTextColor);
                    }

                }

            }

            // This is the same pairing as in the dark branch, with the flag test inverted.
            keyboardIcons[0].setBackgroundTintList(themeTints[2]);
            if (!buttonTextTinted[1]) {
                keyboardIcons[0].setImageTintList(darkTextList);
            }
        }

        if (darkTheme2) {

            // From here to the spinners, styling happens only when darkTheme2 is true. The other
            // mode leaves cells, labels, inputs and spinners unchanged. Every slot starts as null,
            // so each must be filled before this call or the first setTextColor throws.
            areaImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black)));
            for (int row2 = 0; row2 < cellsColumnA.length; row2++) {
                cellsColumnA[row2].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                // Of the seven cells, only rows 4, 5 and 6 get the theme_white_1 background. Rows
                // 0 to 3 change text colour only.
                if (row2 > 3)
                    cellsColumnA[row2].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            }
            for (int row3 = 0; row3 < cellsColumnB.length; row3++) {
                cellsColumnB[row3].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                // Of the nineteen cells, rows 10 to 18 (nine cells) get the background. Rows 0 to
                // 9 change text colour only.
                if (row3 > 9)
                    cellsColumnB[row3].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
            }
            // Labels get a text colour only, never a background.
            for (int mem = 0; mem < memoryLabels.length; mem++) {
                memoryLabels[mem].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
            }
            // The three input groups get identical treatment: text colour, theme_white_1
            // background and hint colour.
            for (int input2 = 0; input2 < inputFields2.length; input2++) {
                inputFields2[input2].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                inputFields2[input2].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
                inputFields2[input2].setHintTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.hintbalckcolor));
            }
            for (int input = 0; input < inputFields.length; input++) {
                inputFields[input].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                inputFields[input].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
                inputFields[input].setHintTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.hintbalckcolor));
            }
            for (int inputExtra = 0; inputExtra < extraInputs.length; inputExtra++) {
                extraInputs[inputExtra].setTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.black));
                extraInputs[inputExtra].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_white_1);
                extraInputs[inputExtra].setHintTextColor(getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.hintbalckcolor));
            }
            // Only spinners 0 to 3 of the twelve are restyled. Slots 4 to 11 are not touched here
            // and need not be filled for this method.
            for (int spin = 0; spin <= 3; spin++) {
                spinners[spin].setPopupBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.drawable.spinner_dropdown_day);
                spinners[spin].setBackgroundResource(com.nordanex.smartcalculatorallinonecalculator.R.drawable.theme_spinner_right_round_day);
            }
        }

        //Animation
        dimAlpha = prefs.getFloat("scale_down_value_st", 0.9f);
        // The defaults 0.9 and 50 apply when the keys are absent. Both fields are assigned before
        // the listeners below are created.
        animationDuration = prefs.getInt("scale_animation_speed_st", 50);
        // For keyboard buttons
        for (int i = 0; i < 19; i++) {
            // setOnTouchListener replaces any earlier listener, so calling this method again does
            // not stack listeners. The second argument separates keyboard buttons (0), the
            // keyboard image (1) and the top-bar icons (2).
            buttons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }

        // For keyboard image
        keyboardIcons[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        // For top bar icons
        for (int i = 0; i < 3; i++) {
            topBarIcons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

    }
    public View bottomMarker;

    public void clipboard_button(View view) {

        playClickFeedback();

        String message;

        // Commas are removed before copying so the pasted text is a plain number.
        if (resultViews[14].length() == 0) {
            message = "Empty calculation";
        } else {
            String text = CalcHelpers.replaceViewText(resultViews[14], ",", "");
            ClipboardManager cmngr = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmngr.setPrimaryClip(ClipData.newPlainText("text", text));
            message = text + "\nCopied to clipboard";
        }

        Toast.makeText(Engineer_rcc.this, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Returns false and leaves the dialog untouched when no interstitial is loaded.
     */
    public final boolean showAdBreakDialog() {
        if (interstitialAd != null) {

            // Then Show The Ad
            this.adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so the back key does not close the ad break dialog.
            this.adBreakDialog.setCancelable(false);

            if (this.darkTheme2) {
                TextView ad_break_wait_text = this.adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = this.adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView animView = this.adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            int random_anim_st = this.prefs.getInt("ad_break_random_anim_st", 0);

            // The stored index advances by one and wraps after 3. Starting from the default 0,
            // successive calls show animations 2, 3, 4, 1 and then repeat.
            if (random_anim_st + 1 > 3) {
                random_anim_st = 0;
            } else {
                random_anim_st++;
            }

            ScreenHelpers.putIntAndApply(this.prefs, "ad_break_random_anim_st", random_anim_st);

            switch (random_anim_st) {
                case 0:
                    animView.setAnimation(R.raw.animation_lottie_1);
                    break;

                case 1:
                    animView.setAnimation(R.raw.animation_lottie_2);
                    break;

                case 2:
                    animView.setAnimation(R.raw.animation_lottie_3);
                    break;

                case 3:
                    animView.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            this.adBreakDialog.show();
            // Width is set after show() so the dialog spans the screen at the bottom.
            this.adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextJoiner.setWindowBackground(0, this.adBreakDialog.getWindow());

            this.adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            this.adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.show(this);

            return true;

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    public void equal_button(View view) {

        playClickFeedback();
// Validate and clean inputFields2 array: ensure proper formatting and evaluate expressions
totalResult = 0.0;
// Empty fields become "0" so that every later parse sees a number. The user sees this default in
// the field.
for (int e = 0; e < this.inputFields2.length; e++) {

    // If field is empty, set default value to "0"
    if (this.inputFields2[e].length() == 0) {
        this.inputFields2[e].setText("0");
    }

    // Get current text from field
    String inputText = this.inputFields2[e].getText().toString();

    // If input contains more than one decimal point and is not a math expression, reset to "0"
    if (ScreenHelpers.countRemoved(inputText,".","", inputText.length()) >= 2
            && !inputText.matches(".*[÷×*/+-].*")) { // Not a math expression
        // An entry with two or more dots and no operator would not parse, so it is zeroed here
        // rather than reaching Double.parseDouble later. Because '-' is in the operator set, an
        // entry like "-5" counts as an expression and goes through the evaluator.
        this.inputFields2[e].setText("0");
    }
}

// Clean and evaluate the input strings for mathematical expressions
for (int b = 0; b < this.inputFields2.length; b++) {
    // Commas are stripped because the fields display grouped digits. ÷ and × are swapped for the
    // evaluator's operators.
    this.inputValues[b] = this.inputFields2[b].getText().toString()
            .replaceAll(",", "")   // Remove commas
            .replaceAll("÷", "/")  // Replace ÷ with /
            .replaceAll("×", "*"); // Replace × with *

    // If the string contains math symbols, evaluate it
    if (this.inputValues[b].matches(".*[÷×*/+-].*")) {
        // The field shows the grouped result, while inputValues keeps the ungrouped string for
        // parsing.
        this.inputValues[b] = formatNumber(String.valueOf(new ExpressionEvaluator(this.inputValues[b]).evaluate()));
        this.inputFields2[b].setText(formatNumbers(this.inputValues[b])); // Format result in input field
    }
}

// Validate and clean inputFields array: similar to inputFields2
for (int i = 0; i < this.inputFields.length; i++) {

    // If empty, set default "0" and use hint if necessary
    if (this.inputFields[i].length() == 0) {
        this.inputFields[i].setText("0");
        // For the field named by hintIndexes[selectedPosition], the hint text replaces the "0"
        // just set, so that hint must parse as a number for the steps below.
        if (i == (this.hintIndexes[this.selectedPosition])) {
            this.inputFields[(this.hintIndexes[this.selectedPosition])]
                    .setText(inputFields[(this.hintIndexes[this.selectedPosition])].getHint().toString());
        }
    }

    // Get current field value
    String inputText2 = this.inputFields[i].getText().toString();

    // If too many decimal points and not math expression, reset to "0"
    if (ScreenHelpers.countRemoved(inputText2,".","", inputText2.length()) >= 2
            && !inputText2.matches(".*[÷×*/+-].*")) {
        this.inputFields[i].setText("0");
    }
}

// Evaluate inputFields values if they contain math expressions
for (int j = 0; j < this.inputFields.length; j++) {
    this.convertedValues[j] = this.inputFields[j].getText().toString()
            .replaceAll(",", "")
            .replaceAll("÷", "/")
            .replaceAll("×", "*");

    if (this.convertedValues[j].matches(".*[÷×*/+-].*")) {
        this.convertedValues[j] = formatNumber(String.valueOf(new ExpressionEvaluator(this.convertedValues[j]).evaluate()));
        this.inputFields[j].setText(formatNumbers(this.convertedValues[j]));
    }
}

// Bar count check for selections 2 to 13
if (this.selectedPosition >= 2 && this.selectedPosition <= 13) {
    // Reset the bar count to its limit when it is zero or too large
    if (Double.parseDouble(this.convertedValues[1]) == 0) {
        // scaleFactors and barCountHints are indexed by selectedPosition - 2, so positions 2 to 13
        // read slots 0 to 11; position 5, for example, uses scaleFactors[3].
        this.inputFields[1].setText(String.valueOf(scaleFactors[(this.selectedPosition) - 2]));
        this.convertedValues[1] = String.valueOf(scaleFactors[(this.selectedPosition) - 2]);
    }
    // The zero check runs first, so a bar count of zero becomes the limit and then passes this
    // check; only counts above the limit show the toast and are clamped to it.
    if (Double.parseDouble(this.convertedValues[1]) > scaleFactors[(this.selectedPosition) - 2]) {
        Toast.makeText(Engineer_rcc.this,
                " Invalid bar count ! \n" + barCountHints[(this.selectedPosition) - 2],
                Toast.LENGTH_LONG).show();
        this.inputFields[1].setText(String.valueOf(scaleFactors[(this.selectedPosition) - 2]));
        this.convertedValues[1] = String.valueOf(scaleFactors[(this.selectedPosition) - 2]);
    }
}

// Validate and clean the extra number fields
for (int f = 0; f < this.extraInputs.length; f++) {
    // Defaults for empty extra fields are 1, 2, 4, 1.5 and 0.5 for slots 0 to 4, and 1 for slot 7.
    // Slots 5 and 6 stay "0".
    if (this.extraInputs[f].length() == 0) {
        this.extraInputs[f].setText("0");

        // Set specific default values for certain indices
        if (f == 0) this.extraInputs[f].setText("1");
        if (f == 1) this.extraInputs[f].setText("2");
        if (f == 2) this.extraInputs[f].setText("4");
        if (f == 3) this.extraInputs[f].setText("1.5");
        if (f == 4) this.extraInputs[f].setText("0.5");
        if (f == 7) this.extraInputs[f].setText("1");
    }
    String inputText3 = this.extraInputs[f].getText().toString();

    // Reset if more than one decimal point is present
    if (ScreenHelpers.countRemoved(inputText3,".","", inputText3.length()) >= 2
            && !inputText3.matches(".*[÷×*/+-].*")) {
        this.extraInputs[f].setText("0");
    }
}

// Evaluate extraInputs values
for (int g = 0; g < this.extraInputs.length; g++) {
    this.parameterValues[g] = this.extraInputs[g].getText().toString()
            .replaceAll(",", "")
            .replaceAll("÷", "/")
            .replaceAll("×", "*");

    if (this.parameterValues[g].matches(".*[÷×*/+-].*")) {
        this.parameterValues[g] = formatNumber(String.valueOf(new ExpressionEvaluator(this.parameterValues[g]).evaluate()));
        this.extraInputs[g].setText(formatNumbers(this.parameterValues[g]));
    }
}

// Convert inputValues according to the unit selected in unitModes[0]
for (int i = 0; i < this.inputFields2.length; i++) {
    // Lengths are divided by the unit factor: with mode 2 an entry of 3 becomes 3 / 0.001 = 3000,
    // and with mode 1 an entry of 25 becomes 250. Mode 0 and unknown modes leave the value
    // unchanged.
    switch (this.unitModes[0]) {
        case 0:
            this.inputValues[i] = this.inputValues[i];
            break;
        case 1:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.1);
            break;
        case 2:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.001);
            break;
        case 3:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.0393700787);
            break;
        case 4:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.0032808399);
            break;
        case 5:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.0010936133);
            break;
        default:
            break;
    }
}
    
// Calculate the results for the selected calculation type
switch (this.selectedPosition) {

case 0:

    // Convert convertedValues according to the unit selected in unitModes[1]
    for (int h = 0; h < this.inputFields.length; h++) {
        switch (this.unitModes[1]) {
            case 0:
                this.convertedValues[h] = this.convertedValues[h];
                break;
            case 1:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.1);
                break;
            case 2:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.001);
                break;
            case 3:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.0393700787);
                break;
            case 4:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.0032808399);
                break;
            case 5:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.0010936133);
                break;
            default:
                break;
        }
    }

    // ======== BAR COUNT ========
    Double lengthCount =
            Double.valueOf(Double.parseDouble(
            (roundToInt(String.valueOf(
            Double.valueOf(Double.parseDouble(this.inputValues[1]) / Double.parseDouble(this.convertedValues[2]))
            + 1)))));

    // Bar count is inputValues[1] / convertedValues[2] + 1, rounded; for example 3000 / 150 + 1 =
    // 21. It is then multiplied by parameterValues[7], which defaults to 1.
    Double length_Quantity = CalcHelpers.multiplyStringAsDouble(this.parameterValues[7],lengthCount);

    // ======== BAR LENGTH ========
    Double sideLength = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[5],2.0),Double.parseDouble(this.inputValues[0]));
    Double hookLength = CalcHelpers.multiplyStringAsDouble(this.convertedValues[4],2.0);
    // Length per bar is 4 × convertedValues[0] − (2 × convertedValues[4] + 2 × convertedValues[5]
    // − inputValues[0]).
    Double stirrupLength = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[0],4.0), ViewUtils.add(hookLength, sideLength));

    Double circum_btn_slab = CalcHelpers.multiplyBoxedDoubles(stirrupLength, length_Quantity);

    // ======== VOLUME/WEIGHT ========
    Double radius = CalcHelpers.divideToDouble(this.convertedValues[0],2.0);
    // Volume is the total bar length times π r², with r = convertedValues[0] / 2. Weight is that
    // volume times 0.00785.
    Double vol_btn_slab = CalcHelpers.multiplyBoxedDoubles(circum_btn_slab, radius
            * 3.141592653
            * radius);
    Double weight_btn_slab = CalcHelpers.multiplyBoxedDoubles(vol_btn_slab,0.00785);

    // unitModes[6] chooses what this view shows. Modes 1 to 6 show a length, 8 to 12 a weight, and
    // 13 and above the quantity. Mode 7, mode 0 and negative modes leave the view's text
    // unchanged.
    switch (this.unitModes[6]) {
        case 1:
            this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(stirrupLength))));
            break;

        case 2:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.1,this)));
            break;

        case 3:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.001,this)));
            break;

        case 4:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.0393700787,this)));
            break;

        case 5:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.0032808399,this)));
            break;

        case 6:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.0010936133,this)));
            break;

        case 7:
            break;

        case 8:
            this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(weight_btn_slab))));
            break;

        case 9:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab, 0.001,this)));
            break;

        case 10:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab, 0.000001,this)));
            break;

        case 11:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab, 0.0352739619,this)));
            break;

        case 12:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab, 0.00220462262,this)));
            break;

        default:
            if (this.unitModes[6] >= 13) {
                this.resultViews[17].setText(formatNumbers(String.valueOf(length_Quantity)));
            }
            break;
    }

    // The second direction swaps roles. inputValues[0] is divided by convertedValues[3], the size
    // comes from convertedValues[1], and the result goes to resultViews[18].
    Double lengthCount2 =
            Double.valueOf(Double.parseDouble(
            (roundToInt(String.valueOf(
            Double.valueOf(Double.parseDouble(this.inputValues[0]) / Double.parseDouble(this.convertedValues[3]))
            + 1)))));

    Double length_Quantity2 = CalcHelpers.multiplyStringAsDouble(this.parameterValues[7],lengthCount2);

    Double sideLength2 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[5],2.0),Double.parseDouble(this.inputValues[1]));
    Double hookLength2 = CalcHelpers.multiplyStringAsDouble(this.convertedValues[4],2.0);
    Double stirrupLength2 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[1],4.0), ViewUtils.add(hookLength2, sideLength2));

    Double circum_btn_slab2 = CalcHelpers.multiplyBoxedDoubles(stirrupLength2,length_Quantity2);

    Double radius2 = CalcHelpers.divideToDouble(this.convertedValues[1],2.0);
    Double vol_btn_slab2 = CalcHelpers.multiplyBoxedDoubles(circum_btn_slab2, radius2
            * 3.141592653
            * radius2);
    Double weight_btn_slab2 = CalcHelpers.multiplyBoxedDoubles(vol_btn_slab2,0.00785);

    switch (this.unitModes[6]) {
        case 1:
            this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(stirrupLength2))));
            break;

        case 2:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.1,this)));
            break;

        case 3:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.001,this)));
            break;

        case 4:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.0393700787,this)));
            break;

        case 5:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.0032808399,this)));
            break;

        case 6:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.0010936133,this)));
            break;

        case 7:
            break;

        case 8:
            this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(weight_btn_slab2))));
            break;

        case 9:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab2, 0.001,this)));
            break;

        case 10:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab2, 0.000001,this)));
            break;

        case 11:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab2, 0.0352739619,this)));
            break;

        case 12:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab2, 0.00220462262,this)));
            break;

        default:
            if (this.unitModes[6] >= 13) {
                this.resultViews[18].setText(formatNumbers(String.valueOf(length_Quantity2)));
            }
            break;

    }


    Double convertedVolume = ExportUtils.add(vol_btn_slab2, vol_btn_slab);

    this.totalResult = convertedVolume;

    // Only the displayed value is converted; totalResult keeps the base unit
    switch (this.unitModes[4]) {
        case 0:
            break;

        case 1:
            convertedVolume = convertedVolume * 0.001;
            break;

        case 2:
            convertedVolume = convertedVolume * 0.000000001;
            break;

        case 3:
            convertedVolume = convertedVolume * 0.0000610237441;
            break;

        case 4:
            convertedVolume = convertedVolume * 0.0000000353146667;
            break;

        case 5:
            convertedVolume = convertedVolume * 0.00000000130795062;
            break;

        case 6:
            convertedVolume = convertedVolume * 0.000000000353146667;
            break;

        // An unknown volume unit shows 0 rather than the unconverted value.
        default:
            convertedVolume = 0.0;
    }


    // resultViews[14] filled here is the view that clipboard_button copies from.
    Double totalWeight = ExportUtils.add(weight_btn_slab2,
            ViewUtils.setRccTextAndReturn(this, formatNumber(String.valueOf(convertedVolume)), this.resultViews[14], weight_btn_slab));

    // unitModes[5] values outside 0 to 4 leave resultViews[15] unchanged.
    switch (this.unitModes[5]) {
        case 0:
            this.resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
            break;
        case 1:
            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.001,this)));
            break;
        case 2:
            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.000001,this)));
            break;
        case 3:
            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.0352739619,this)));
            break;
        case 4:
            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.00220462262,this)));
            break;
    }

    String cement_Bags;
    double bagMultiplier = 0;

    // Only bag types 0 to 2 set a multiplier; any other type leaves it at 0, so the bag result is
    // totalWeight × 0.
    int bagType = this.unitModes[3];

    if (bagType == 0) {
        bagMultiplier = Double.parseDouble(this.parameterValues[6]) * 0.001;
    } else if (bagType == 1) {
        bagMultiplier = Double.parseDouble(this.parameterValues[6]) * 0.0352739619;

    } else if (bagType == 2) {
        bagMultiplier = Double.parseDouble(this.parameterValues[6]) * 0.00220462262;
    }

    cement_Bags = ViewUtils.formatProduct(totalWeight, bagMultiplier,this);
    this.resultViews[16].setText(formatNumbers(cement_Bags));

    // Area uses inputValues[0] and inputValues[1] after the unit conversion above, so it is in the
    // base unit.
    double roundedWeight_btn_slab = Double.parseDouble(this.inputValues[0]);
    double roundedcircum_btn_slab = Double.parseDouble(this.inputValues[1]);
    double area = roundedcircum_btn_slab * roundedWeight_btn_slab;

    ViewUtils.setScaledValue(this.inputValues[2],area,this);
    break;

    // Positions 1 to 26 delegate to their own method. Any other position only runs the shared
    // input cleanup above.
    case 1:
        recalculateResults();
        break;

    case 2:
        updateDisplays();
        break;

    case 3:
        recalculateResults2();
        break;

    case 4:
        updateResults8();
        break;

    case 5:
        computeResults3();
        break;

    case 6:
        recalculate2();
        break;

    case 7:
        updateResults9();
        break;

    case 8:
        updateResults10();
        break;

    case 9:
        updateResults11();
        break;

    case 10:
        calculateResults();
        break;

    case 11:
        calculate();
        break;

    case 12:
        updateResults2();
        break;

    case 13:
        updateResults3();
        break;

    case 14:
        calculateAndDisplay();
        break;

    case 15:
        refreshResults();
        break;

    case 16:
        recalculate();
        break;

    case 17:
        update();
        break;

    case 18:
        updateDisplay();
        break;

    case 19:
        updateResults5();
        break;

    case 20:
        getResult();
        break;

    case 21:
        computeResults();
        break;

    case 22:
        updateResults6();
        break;

    case 23:
        updateResults7();
        break;

    case 24:
        calculateResults2();
        break;

    case 25:
        calculateResults3();
        break;

    case 26:
        computeResults2();
        break;

    default:
        break;

}

// Set focus back to input field and position cursor at end
this.inputFields2[0].requestFocus();
this.inputFields2[0].setSelection(this.inputFields2[0].length());

// Hide result table layout
this.tableLayout.setVisibility(View.GONE);

// Scroll to results area using ObjectAnimator for smooth scrolling
int bottomMarkerCalcResult = this.bottomMarker.getTop();
ObjectAnimator scrollAnimation = ObjectAnimator.ofInt(this.scrollView, "scrollY", bottomMarkerCalcResult);

// Get scrolling speed preference, default is 500ms
int scrollingSpeed = this.prefs.getInt("scrolling_speed_st", 500);

// Start scrolling animation
scrollAnimation.setDuration(scrollingSpeed).start();

    }
    public int favourite1 = 0;
    public TableRow displayRow;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_rcc);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);
        // Every preference read in this class uses this one private "userdata" file.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // All banner and second-ad setup is skipped for purchased users. adHeight then stays 0 and
        // activeInputSpinner stays null.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(13));
            activeInputSpinner = new AdView(this);
            activeInputSpinner.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(adContainer, activeInputSpinner);
            AdRequest adProvider = adRequestBuilder.build();
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            float adWidthPixels = displayMetrics.widthPixels;
            float adDensity = displayMetrics.density;
            // The width is converted to dp and truncated, as the adaptive size expects. For
            // example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
            int adWidth = (int) (adWidthPixels / adDensity);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            activeInputSpinner.setAdSize(adSize);
            adHeight = adSize.getHeightInPixels(this);
            // The banner view starts invisible; nothing in this method makes it visible again.
            activeInputSpinner.setVisibility(View.INVISIBLE);
            activeInputSpinner.loadAd(adProvider);
            activeInputSpinner.setAdListener(new RccAdCallback(this, 0));
            // This key is read from the same "userdata" file as prefs. The second ad load happens
            // only when the user has not purchased and this flag is false.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                AdRequest adRequest = adRequestBuilder2.build();
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest, new RccAdCallback2(this, 0));
            }
        }
        // The dialog is created for every user, purchased or not.
        adBreakDialog = new Dialog(this);
        commaSeparator = getResources().getString(R.string.comma);

        spinners[0] = findViewById(R.id.spinner_0);
        spinners[1] = findViewById(R.id.spinner_1);
        spinners[2] = findViewById(R.id.spinner_2);
        spinners[3] = findViewById(R.id.spinner_3);
        resultRows[0] = findViewById(R.id.steel_tbr_0);
        resultRows[1] = findViewById(R.id.steel_tbr_1);
        resultRows[2] = findViewById(R.id.steel_tbr_2);
        resultRows[3] = findViewById(R.id.steel_tbr_3);
        resultRows[4] = findViewById(R.id.steel_tbr_4);
        resultRows[5] = findViewById(R.id.steel_tbr_5);
        resultRows[6] = findViewById(R.id.steel_tbr_6);
        resultRows[7] = findViewById(R.id.steel_tbr_7);
        resultRows[8] = findViewById(R.id.steel_tbr_8);
        resultRows[9] = findViewById(R.id.steel_tbr_9);
        inputRows[0] = findViewById(R.id.structure_tbr_0);
        inputRows[1] = findViewById(R.id.structure_tbr_1);
        inputRows[2] = findViewById(R.id.structure_tbr_2);
        inputRows[3] = findViewById(R.id.structure_tbr_3);
        extraInputs[0] = findViewById(R.id.other_e_text_0);
        extraInputs[1] = findViewById(R.id.other_e_text_1);
        extraInputs[2] = findViewById(R.id.other_e_text_2);
        extraInputs[3] = findViewById(R.id.other_e_text_3);
        extraInputs[4] = findViewById(R.id.other_e_text_4);
        extraInputs[5] = findViewById(R.id.other_e_text_5);
        extraInputs[6] = findViewById(R.id.other_e_text_6);
        extraInputs[7] = findViewById(R.id.other_e_text_7);
        inputFields[0] = findViewById(R.id.steel_e_text_0);
        inputFields[1] = findViewById(R.id.steel_e_text_1);
        inputFields[2] = findViewById(R.id.steel_e_text_2);
        inputFields[3] = findViewById(R.id.steel_e_text_3);
        inputFields[4] = findViewById(R.id.steel_e_text_4);
        inputFields[5] = findViewById(R.id.steel_e_text_5);
        inputFields[6] = findViewById(R.id.steel_e_text_6);
        inputFields[7] = findViewById(R.id.steel_e_text_7);
        inputFields[8] = findViewById(R.id.steel_e_text_8);
        inputFields[9] = findViewById(R.id.steel_e_text_9);
        inputFields2[0] = findViewById(R.id.structure_e_text_0);
        inputFields2[1] = findViewById(R.id.structure_e_text_1);
        inputFields2[2] = findViewById(R.id.structure_e_text_2);
        inputFields2[3] = findViewById(R.id.structure_e_text_3);
        memoryLabels[0] = findViewById(R.id.other_v_text_0);
        memoryLabels[1] = findViewById(R.id.other_v_text_1);
        memoryLabels[2] = findViewById(R.id.other_v_text_2);
        memoryLabels[3] = findViewById(R.id.other_v_text_3);
        memoryLabels[4] = findViewById(R.id.other_v_text_4);
        memoryLabels[5] = findViewById(R.id.other_v_text_5);
        cellsColumnA[0] = findViewById(R.id.structure_v_text_0);
        cellsColumnA[1] = findViewById(R.id.structure_v_text_1);
        cellsColumnA[2] = findViewById(R.id.structure_v_text_2);
        cellsColumnA[3] = findViewById(R.id.structure_v_text_3);
        cellsColumnA[4] = findViewById(R.id.structure_v_text_4);
        cellsColumnA[5] = findViewById(R.id.structure_v_text_5);
        cellsColumnA[6] = findViewById(R.id.structure_v_text_6);
        cellsColumnB[0] = findViewById(R.id.steel_v_text_0);
        cellsColumnB[1] = findViewById(R.id.steel_v_text_1);
        cellsColumnB[2] = findViewById(R.id.steel_v_text_2);
        cellsColumnB[3] = findViewById(R.id.steel_v_text_3);
        cellsColumnB[4] = findViewById(R.id.steel_v_text_4);
        cellsColumnB[5] = findViewById(R.id.steel_v_text_5);
        cellsColumnB[6] = findViewById(R.id.steel_v_text_6);
        cellsColumnB[7] = findViewById(R.id.steel_v_text_7);
        cellsColumnB[8] = findViewById(R.id.steel_v_text_8);
        cellsColumnB[9] = findViewById(R.id.steel_v_text_9);
        cellsColumnB[10] = findViewById(R.id.steel_v_text_10);
        cellsColumnB[11] = findViewById(R.id.steel_v_text_11);
        cellsColumnB[12] = findViewById(R.id.steel_v_text_12);
        cellsColumnB[13] = findViewById(R.id.steel_v_text_13);
        cellsColumnB[14] = findViewById(R.id.steel_v_text_14);
        cellsColumnB[15] = findViewById(R.id.steel_v_text_15);
        cellsColumnB[16] = findViewById(R.id.steel_v_text_16);
        cellsColumnB[17] = findViewById(R.id.steel_v_text_17);
        cellsColumnB[18] = findViewById(R.id.steel_v_text_18);

        scrollView = findViewById(R.id.srv_buttonconsist);
        linearLayout = findViewById(R.id.rcc_linear_layout);
        displayRow = findViewById(R.id.image_tbr);
        tableLayout = findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);
        tableLayout.setVisibility(View.VISIBLE);
        areaImageView = findViewById(R.id.area_image_view);

        // hide keyboard
        for (int i = 0; i < inputFields2.length; i++) {
            // Fields still take focus and show a cursor, but the system keyboard does not open.
            // This matches the window's hidden soft-input mode.
            inputFields2[i].setShowSoftInputOnFocus(false);
        }
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i].setShowSoftInputOnFocus(false);
        }
        for (int i = 0; i < extraInputs.length; i++) {
            extraInputs[i].setShowSoftInputOnFocus(false);
        }

        // This must be read before the adapters below are built, since it picks their dropdown
        // layouts. true selects the "day" dropdown layouts and, in the tip dialogs, black text on
        // the theme_white colors.
        darkTheme2 = prefs.getBoolean("dayornight_st", false);
        colorIndex = prefs.getInt("theme_color_store_st", 2);
        applyThemeColors();

        // Spinners 0 and 1 share the length-unit list, spinner 2 uses the concrete price units,
        // and spinner 3 uses the steel price units.
        ArrayAdapter<CharSequence> inSp1 = ArrayAdapter.createFromResource(this, R.array.rcc_length_unit, R.layout.spinner_selected_text_font_size_18sp);
        if (darkTheme2) {
            inSp1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            inSp1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[0].setAdapter(inSp1);
        spinners[0].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> inSp2 = ArrayAdapter.createFromResource(this, R.array.rcc_length_unit, R.layout.spinner_selected_text_font_size_18sp);
        if (darkTheme2) {
            inSp2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            inSp2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[1].setAdapter(inSp2);
        spinners[1].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> inSp3 = ArrayAdapter.createFromResource(this, R.array.rcc_concrete_price_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (darkTheme2) {
            inSp3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            inSp3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[2].setAdapter(inSp3);
        spinners[2].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> inSp4 = ArrayAdapter.createFromResource(this, R.array.steel_price_unit_value, R.layout.spinner_selected_text_font_size_18sp);
        if (darkTheme2) {
            inSp4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            inSp4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinners[3].setAdapter(inSp4);
        spinners[3].setOnItemSelectedListener(this);

        // Favourite Button
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        cursorPosition = prefs.getInt("activity_number_selected_st", 0);
        // The defaults 233 and 198 are used when no favourites have been stored. The star is
        // filled if the stored activity number equals either one.
        favourite1 = prefs.getInt("1_favourite_button_st", 233);
        int favourite2 = prefs.getInt("2_favourite_button_st", 198);
        if (favourite1 == cursorPosition || favourite2 == cursorPosition) {
            ImageView topBarButton = findViewById(R.id.top_bar_button_2);
            topBarButton.setImageResource(R.drawable.star_fill);
        }

        // Purchased users never get the top padding. Otherwise a stored height of 0 leaves the
        // padding and the button-table parameters as the layout defines them.
        boolean allPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (allPurchased) {
            appliedBannerHeight = 0;
        } else if (!allPurchased) {
            appliedBannerHeight = prefs.getFloat("banner_height_st", 0);
            if (appliedBannerHeight != 0) {
                // The height is rounded to whole pixels, so 150.6 becomes 151.
                mainLayout.setPadding(0, Math.round(appliedBannerHeight), 0, 0);
                // changing weight of linear layout
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                // The weight applies only in this padded case. Otherwise the table keeps its
                // layout-defined parameters.
                params.weight = 1.15f;
                // This converts 5 dp to pixels and truncates the result. At density 2.75 it gives
                // 13.75, which becomes 13 px.
                int marginInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                params.setMargins(marginInPixels, 0, marginInPixels, marginInPixels);
                tableLayout.setLayoutParams(params);
            }
        }

        autoUpdate = prefs.getBoolean("commaallow_st", true);
        // The stored default of 1 overrides the field's initial 2 whenever the key is absent.
        groupingStyle = prefs.getInt("numberformat_st", 1);
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }

        // selectedPosition is loaded before updateInputsForType() is called, so any use of it in
        // that call sees the stored value rather than the field's initial 0.
        selectedPosition = prefs.getInt("rcc_area_st", 0);
        updateInputsForType();
        // The preference defaults match the field initializer for indexes 0 to 8. Indexes 9 to 11
        // fall back to 2, where the initializer has 0, so a fresh install ends up with 2 in those
        // slots.
        unitModes[0] = prefs.getInt("rcc_spinner_id_0", 2);
        unitModes[1] = prefs.getInt("rcc_spinner_id_1", 0);
        unitModes[2] = prefs.getInt("rcc_spinner_id_2", 2);
        unitModes[3] = prefs.getInt("rcc_spinner_id_3", 0);
        unitModes[4] = prefs.getInt("rcc_spinner_id_4", 2);
        unitModes[5] = prefs.getInt("rcc_spinner_id_5", 1);
        unitModes[6] = prefs.getInt("rcc_spinner_id_6", 3);
        unitModes[7] = prefs.getInt("rcc_spinner_id_7", 2);
        unitModes[8] = prefs.getInt("rcc_spinner_id_8", 2);
        unitModes[9] = prefs.getInt("rcc_spinner_id_9", 2);
        unitModes[10] = prefs.getInt("rcc_spinner_id_10", 2);
        unitModes[11] = prefs.getInt("rcc_spinner_id_11", 2);
        // Only spinners 0 to 2 get their stored index back here; spinners[3] keeps its adapter's
        // first item. Because every spinner already has this activity as its listener, each
        // restored selection still reaches onItemSelected once the spinner is laid out.
        for (int i = 0; i < 3; i++) {
            spinners[i].setSelection(unitModes[i]);
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        // This runs 500 ms after onCreate on the main thread.
        handler.postDelayed(
                new DelayedAdTask(24, this),
                500
        );

        // Touch Listeners
        for (int i = 0; i < inputFields2.length; i++) {
            // The third argument tells the listener which field group was touched: 0 for
            // inputFields2, 1 for inputFields, 2 for extraInputs. i is the index within that
            // group.
            inputFields2[i].setOnTouchListener(new RccFieldTouchListener(this, i, 0));
        }
        for (int i = 0; i < inputFields.length; i++) {
            inputFields[i].setOnTouchListener(new RccFieldTouchListener(this, i, 1));
        }
        for (int i = 0; i < extraInputs.length; i++) {
            extraInputs[i].setOnTouchListener(new RccFieldTouchListener(this, i, 2));
        }
        // The first structure field starts focused, so input goes there until another field is
        // touched.
        inputFields2[0].requestFocus();

        // =================== Window displays =========================

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // One editor is shared by both tip dialogs' click handlers.
        final SharedPreferences.Editor editor = prefs.edit();

        // Tip
        final int[] value_1 = {prefs.getInt("bottom_tip_0_count_st", 0)};
        final int[] bool_welcome = {0};
        final int[] value_2 = {prefs.getInt("bottom_tip_1_count_st", 0)};
        // The first tip shows while its stored count is at most 1. The second tip (else branch) is
        // reached only once the first count has passed 1 and its own count is still at most 1.
        if (value_1[0] <= 1) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView1 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView textView2 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView textView3 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView textView4 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView text_5 = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView text_6 = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            TextView text_7 = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView text_8 = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip line is hidden in the first dialog. The second dialog leaves it as the
            // layout defines it.
            text_8.setVisibility(View.GONE);
            ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView2 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView3 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView4 = dialog.findViewById(R.id.bottom_welcome_image_3);
            final ScrollView scrollView2 = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            final LinearLayout linearLayout2 = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            text_6.setBackgroundTintList(themeTints[1]);
            View view1 = (View) dialog.findViewById(R.id.welcome_view_0);
            View view2 = (View) dialog.findViewById(R.id.welcome_view_1);
            View view3 = (View) dialog.findViewById(R.id.welcome_view_2);
            View view4 = (View) dialog.findViewById(R.id.welcome_view_3);
            View view5 = (View) dialog.findViewById(R.id.welcome_view_4);
            view1.setBackgroundTintList(themeTints[2]);
            view2.setBackgroundTintList(themeTints[2]);
            view3.setBackgroundTintList(themeTints[2]);
            view4.setBackgroundTintList(themeTints[2]);
            view5.setBackgroundTintList(themeTints[2]);
            if (darkTheme2) {
                // The black state list is applied to the button text only when buttonTextTinted[0]
                // is set. The white one in the other branch is applied only when it is not set.
                ColorStateList dsh = ViewUtils.rccColorStates(this, R.color.black);
                int textColor1 = getResources().getColor(R.color.black);
                imageView1.setBackgroundTintList(themeTints[1]);
                imageView2.setBackgroundTintList(themeTints[1]);
                imageView3.setBackgroundTintList(themeTints[1]);
                imageView4.setBackgroundTintList(themeTints[1]);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                text_5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                text_5.setTextColor(textColor1);
                text_7.setTextColor(textColor1);
                text_5.setTextColor(textColor1);
                textView1.setTextColor(textColor1);
                textView2.setTextColor(textColor1);
                textView3.setTextColor(textColor1);
                textView4.setTextColor(textColor1);
                if (buttonTextTinted[0]) {
                    text_6.setTextColor(dsh);
                }
            } else {
                ColorStateList wsh = ViewUtils.rccColorStates(this, R.color.white);
                ColorStateList bsh = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor2 = getResources().getColor(R.color.white);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, text_5, textColor2);
                text_7.setTextColor(textColor2);
                text_5.setTextColor(textColor2);
                textView1.setTextColor(textColor2);
                textView2.setTextColor(textColor2);
                textView3.setTextColor(textColor2);
                textView4.setTextColor(textColor2);
                if (!buttonTextTinted[0]) {
                    text_6.setTextColor(wsh);
                }
            }
            text_5.setText(getResources().getString(R.string.tip_text_26));
            textView1.setText(getResources().getString(R.string.tip_text_27));
            textView2.setText(getResources().getString(R.string.tip_text_28));
            textView3.setText(getResources().getString(R.string.tip_text_29));
            textView4.setText(getResources().getString(R.string.tip_text_30));
            imageView1.setImageResource(R.drawable.tip_image_textture_0);
            imageView2.setImageResource(R.drawable.tip_image_textture_1);
            imageView3.setImageResource(R.drawable.tip_image_textture_2);
            imageView4.setImageResource(R.drawable.tip_image_textture_3);
            text_7.setText(getResources().getString(R.string.tip_text_1));
            text_6.setOnClickListener(new TipClickListener(this, bool_welcome, dialog, imageView1, textView1, text_6, value_2, editor, scrollView2, value_1, 3));
            dialog.show();
            // Size, animation and gravity are applied after show(), once the dialog's window holds
            // its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            final Handler handler1 = new Handler(Looper.getMainLooper());
            Runnable r = new ScrollToBottomTask2(scrollView2, 0);
            // The scroll is delayed one second so it runs after the dialog has been laid out and
            // the scroll view has its full height.
            handler1.postDelayed(r, 1000);
        } else if (value_2[0] <= 1) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView textView1 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView text_5 = dialog.findViewById(R.id.bottom_welcome_tip_text);
            ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_0);
            imageView1.setImageTintList(themeTints[1]);
            View view2 = (View) dialog.findViewById(R.id.bottom_welcome_tbr_1);
            View view3 = (View) dialog.findViewById(R.id.bottom_welcome_tbr_2);
            View view4 = (View) dialog.findViewById(R.id.bottom_welcome_tbr_3);
            LinearLayout linearLayout3 = dialog.findViewById(R.id.tip_linear_layout);
            linearLayout3.setVisibility(View.GONE);
            TextView text_6 = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            text_6.setText(getResources().getString(R.string.tip_text_31));
            text_5.setText(getResources().getString(R.string.tip_text_26));
            textView1.setText(getResources().getString(R.string.tip_text_32));
            imageView1.setImageResource(R.drawable.pro_arrow_texture);
            TextView text_7 = dialog.findViewById(R.id.bottom_welcome_title_text);
            text_7.setText(getResources().getString(R.string.tip_text_1));
            LinearLayout linearLayout2 = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            text_6.setBackgroundTintList(themeTints[1]);
            View view1 = (View) dialog.findViewById(R.id.welcome_view_0);
            View view2_1 = (View) dialog.findViewById(R.id.welcome_view_1);
            View view3_1 = (View) dialog.findViewById(R.id.welcome_view_2);
            View view4_1 = (View) dialog.findViewById(R.id.welcome_view_3);
            View view5_1 = (View) dialog.findViewById(R.id.welcome_view_4);
            view1.setBackgroundTintList(themeTints[2]);
            view2_1.setBackgroundTintList(themeTints[2]);
            view3_1.setBackgroundTintList(themeTints[2]);
            view4_1.setBackgroundTintList(themeTints[2]);
            view5_1.setBackgroundTintList(themeTints[2]);
            if (darkTheme2) {
                ColorStateList dsh = ViewUtils.rccColorStates(this, R.color.black);
                int textColor1 = getResources().getColor(R.color.black);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, text_5, textColor1);
                text_7.setTextColor(textColor1);
                text_5.setTextColor(textColor1);
                textView1.setTextColor(textColor1);
                if (buttonTextTinted[0]) {
                    text_6.setTextColor(dsh);
                }
            } else {
                ColorStateList wsh = ViewUtils.rccColorStates(this, R.color.white);
                ColorStateList bsh = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor2 = getResources().getColor(R.color.white);
                linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                text_7.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, text_5, textColor2);
                text_7.setTextColor(textColor2);
                text_5.setTextColor(textColor2);
                textView1.setTextColor(textColor2);
                if (!buttonTextTinted[0]) {
                    text_6.setTextColor(wsh);
                }
            }
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            ScrollView scrollView3 = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            // The innermost call takes the same MATCH_PARENT by WRAP_CONTENT window size that the
            // first dialog sets explicitly. The animation style is applied to the attributes
            // returned after that.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(text_6, new ClickDispatcher(this, dialog, value_2, editor, 14), dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            final Handler handler2 = new Handler(Looper.getMainLooper());
            Runnable r = new ScrollToBottomTask2(scrollView3, 1);
            handler2.postDelayed(r, 1000);
        }

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 15));
    }

    /**
     * Every slot starts null and must be assigned a view before updateOutputs or the clear
     * button runs. Otherwise setText throws NullPointerException.
     */
    public final TextView[] cellsColumnD = {null, null, null, null, null, null, null, null, null, null,
            null, null, null};

    /**
     * One entry per spinner, same order, so the length must stay equal to spinners.length; each
     * entry is saved under "rcc_spinner_id_" plus its index.
     */
    public final int[] modes = unitModes;

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Child 0 is the view showing the current choice; it can be null before the spinner is
        // laid out, so the styling is skipped then.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

            if (darkTheme2) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!darkTheme2) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }

            // Without the lock only the text styling above runs; nothing is saved and no label or
            // hint changes.
            if (isLocked) {
                SharedPreferences.Editor edit = prefs.edit();

                for (int i = 0; i < spinners.length; ++i) {
                    // The item id is used both as the stored mode and as a position for
                    // setSelection below, so the adapter's ids must equal positions.
                    modes[i] = (int) spinners[i].getSelectedItemId();
                }

                // Positions 0, 7 and 13 of spinner 6 are never kept; each moves to the next entry.
                // The re-selection can call this listener again, but that pass finds a kept
                // position and changes nothing.
                if (modes[6] == 0) {
                    modes[6] = 1;
                    spinners[6].setSelection(modes[6]);
                }
                if (modes[6] == 7) {
                    modes[6] = 8;
                    spinners[6].setSelection(modes[6]);
                }
                if (modes[6] == 13) {
                    modes[6] = 14;
                    spinners[6].setSelection(modes[6]);
                }

                // Saved after the adjustment above, so a skipped position is never stored.
                edit.putInt("rcc_spinner_id_0", modes[0]);
                edit.putInt("rcc_spinner_id_1", modes[1]);
                edit.putInt("rcc_spinner_id_2", modes[2]);
                edit.putInt("rcc_spinner_id_3", modes[3]);
                edit.putInt("rcc_spinner_id_4", modes[4]);
                edit.putInt("rcc_spinner_id_5", modes[5]);
                edit.putInt("rcc_spinner_id_6", modes[6]);
                edit.putInt("rcc_spinner_id_7", modes[7]);
                edit.putInt("rcc_spinner_id_8", modes[8]);
                edit.putInt("rcc_spinner_id_9", modes[9]);
                edit.putInt("rcc_spinner_id_10", modes[10]);
                edit.putInt("rcc_spinner_id_11", modes[11]);
                edit.apply();

                // The bounds follow the array sizes: column A 4..6, column B 10..18 and result
                // views 30..38 get unit labels; result views 14..27 and column D 6..11 are
                // cleared. Resizing an array means changing these bounds.
                for (int i = 0; i < 40; ++i) {

                    if (i < cellsColumnA.length && i >= 4) {
                        cellsColumnA[i].setText(spinners[0].getSelectedItem().toString());
                    }

                    if (i < cellsColumnB.length && i >= 10) {
                        cellsColumnB[i].setText(spinners[1].getSelectedItem().toString());
                    }

                    if (i < resultViews.length && i >= 30) {
                        resultViews[i].setText(spinners[6].getSelectedItem().toString());
                    }

                    if (i > 13 && i < 28) {
                        resultViews[i].setText("");
                    }

                    if (i > 5 && i < 12) {
                        cellsColumnD[i].setText("");
                    }
                }

                // Must run after the loop, which has just written a unit label into
                // cellsColumnB[10].
                if (selectedPosition >= 2 && selectedPosition <= 13) {
                    cellsColumnB[10].setText(R.string.column_number_parameter);
                }

                String unit;
                String hintText = "";
                double value;

                // The factor turns the millimetre default into the chosen length unit: 1, 0.1
                // (cm), 0.001 (m), inches, feet, yards. A mode outside 0..5 leaves hintText empty,
                // which clears the hint. Example: 300 with mode 3 gives 11.811..., then shortened
                // by formatNumber.
                switch (modes[1]) {
                    case 0:
                        unit = String.valueOf(defaultValues[selectedPosition]);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 1:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.1);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 2:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.001);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 3:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.0393700787);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 4:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.0032808399);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;
                    case 5:
                        value = defaultValues[selectedPosition];
                        unit = String.valueOf(value * 0.0010936133);
                        hintText = formatNumbers(
                                formatNumber(unit));
                        break;

                }

                // Throws if selectedPosition is outside defaultValues or hintIndexes.
                inputFields[hintIndexes[selectedPosition]].setHint(hintText);
            }
        }
    }

    public void open_fav_bottom_dialog(View view){

        playClickFeedback();

        // Bottom sheet for the favourite setup; the two reset entries hand the dialog to the
        // shared listener with codes 0 and 1, the share sheet uses 2 to 4.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottom_favourite_setup_linear_layout = (LinearLayout)
                dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_favourite_title = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = (View) dialog.findViewById(R.id.favourite_setup_view);

        // themeTints needs at least three entries; index 2 tints the buttons, index 1 the title
        // and divider.
        bottom_favourite_setup_reset_1.setBackgroundTintList(themeTints[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(themeTints[2]);
        bottom_favourite_title.setBackgroundTintList(themeTints[1]);
        favourite_setup_view.setBackgroundTintList(themeTints[1]);

        if (darkTheme2) {
            getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf
                    (getResources().getColor(R.color.theme_white_1)));

            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In this theme untinted entries keep the layout's own text colour; only the flagged
            // ones are forced to black.
            if (buttonTextTinted[0]) {
                bottom_favourite_title.setTextColor(blackTint);
            }
            if (buttonTextTinted[1]) {
                bottom_favourite_setup_reset_1.setTextColor(blackTint);
                bottom_favourite_setup_reset_2.setTextColor(blackTint);
            }
        } else {
            getResources().getColor(R.color.white);

            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTint = ViewUtils.rccColorStates(this, R.color.white);

            // Here both choices are written, so switching themes never leaves a colour from the
            // other theme.
            if (buttonTextTinted[0]) {
                bottom_favourite_title.setTextColor(whiteTint);
            } else {
                bottom_favourite_title.setTextColor(blackTint);
            }
            if (buttonTextTinted[1]) {
                bottom_favourite_setup_reset_2.setTextColor(whiteTint);
                bottom_favourite_setup_reset_1.setTextColor(whiteTint);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(blackTint);
                bottom_favourite_setup_reset_1.setTextColor(blackTint);
            }
        }

        bottom_favourite_setup_reset_1.setOnClickListener(new RccDialogClickListener
                (this, dialog, 0));
        bottom_favourite_setup_reset_2.setOnClickListener(new RccDialogClickListener
                (this, dialog, 1));

        LottieAnimationView favourite_lottie_anim = dialog.findViewById(R.id.favourite_lottie_anim);

        // Cycles through the four animations, one step per opening
        int st = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        // Keeps st within 0..3 so one case below always matches. Example: stored 3 becomes 4,
        // wraps to 0 and shows animation 1; stored 0 shows animation 2.
        if (st > 3) {
            st = 0;
        }
        ScreenHelpers.putIntAndApply(prefs,"favourite_setup_random_anim_st", st);

        switch (st) {
            case 3:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                break;
            case 2:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 1:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 0:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                break;
        }

        Window dialogWindow = CalcHelpers.showDialogWindow(dialog,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0, dialogWindow, dialog);

        // Set after the window parameters are fetched so the slide animation applies to this
        // dialog.
        lp.windowAnimations = R.style.DialogAnimation;

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    public void share_text_image_pdf(View view) {

        playClickFeedback();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = dialog.findViewById(R.id.choose_text);
        TextView text_share_text = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);

        // Only this theme recolours the sheet; otherwise the layout's own colours stay.
        if (darkTheme2) {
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
            ScreenHelpers.tintImage(getResources(),R.color.black, pdf_share_image);
        }

        text_share_layout.setOnClickListener(new RccDialogClickListener
                (this, dialog, 2));

        image_share_layout.setOnClickListener(new RccDialogClickListener
                (this, dialog, 3));

        pdf_share_layout.setOnClickListener(new RccDialogClickListener
                (this, dialog, 4));

        // The width is set after show() so the sheet spans the full screen width.
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = CalcHelpers.setDialogBackground(0, w, dialog);

        lp.windowAnimations = R.style.DialogAnimation;

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    // This is the method to apply dynamic comma from data.
    // Each inserted separator moves the end of the integer part one place right.
    public final String groupDigits(String input) {
        // Only the integer part is grouped; digits after the dot are copied as they are. Every
        // fixed offset below assumes commaSeparator is exactly one character.
        String result = input;
        StringBuilder builder = new StringBuilder();
        builder.append(result);
        // With no dot, the whole string counts as the integer part.
        int dotIndex = result.length();
        if (result.contains(".")) {
            dotIndex = result.indexOf(".");
        }
        if (groupingStyle == 1){
            // Up to three integer digits need no separator; a string starting with the dot gets a
            // leading "0", so ".5" becomes "0.5".
            if (dotIndex >= 0 && dotIndex <= 3) {
                if (dotIndex == 0) {
                    return CalcHelpers.insertAtIndex(result, 0, "0");
                }
                return result;
            }

            // The three lists cover integer lengths 4..102 by remainder mod 3 (1, 2, 0), which
            // sets where the first separator goes. Longer integer parts return "".
            if (dotIndex == 4 || dotIndex == 7 || dotIndex == 10
                    || dotIndex == 13 || dotIndex == 16 || dotIndex == 19 || dotIndex == 22
                    || dotIndex == 25 || dotIndex == 28 || dotIndex == 31 || dotIndex == 34
                    || dotIndex == 37 || dotIndex == 40 || dotIndex == 43 || dotIndex == 46
                    || dotIndex == 49 || dotIndex == 52 || dotIndex == 55 || dotIndex == 58
                    || dotIndex == 61 || dotIndex == 64 || dotIndex == 67 || dotIndex == 70
                    || dotIndex == 73 || dotIndex == 76 || dotIndex == 79 || dotIndex == 82
                    || dotIndex == 85 || dotIndex == 88 || dotIndex == 91 || dotIndex == 94
                    || dotIndex == 97 || dotIndex == 100) {

                // The step adds 4 to i: three digits plus the separator just inserted. Example:
                // "1234567.5" gets separators at 1 and 5, giving "1,234,567.5".
                for (int i = 1; i < dotIndex; ++i, i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                return result;
            }

            if (dotIndex == 5 || dotIndex == 8 || dotIndex == 11
                    || dotIndex == 14 || dotIndex == 17 || dotIndex == 20 || dotIndex == 23
                    || dotIndex == 26 || dotIndex == 29 || dotIndex == 32 || dotIndex == 35
                    || dotIndex == 38 || dotIndex == 41 || dotIndex == 44 || dotIndex == 47
                    || dotIndex == 50 || dotIndex == 53 || dotIndex == 56 || dotIndex == 59
                    || dotIndex == 62 || dotIndex == 65 || dotIndex == 68 || dotIndex == 71
                    || dotIndex == 74 || dotIndex == 77 || dotIndex == 80 || dotIndex == 83
                    || dotIndex == 86 || dotIndex == 89 || dotIndex == 92 || dotIndex == 95
                    || dotIndex == 98 || dotIndex == 101) {

                for (int i = 2; i < dotIndex; ++i, i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                return result;
            }

            if (dotIndex == 6 || dotIndex == 9 || dotIndex == 12
                    || dotIndex == 15 || dotIndex == 18 || dotIndex == 21 || dotIndex == 24
                    || dotIndex == 27 || dotIndex == 30 || dotIndex == 33 || dotIndex == 36
                    || dotIndex == 39 || dotIndex == 42 || dotIndex == 45 || dotIndex == 48
                    || dotIndex == 51 || dotIndex == 54 || dotIndex == 57 || dotIndex == 60
                    || dotIndex == 63 || dotIndex == 66 || dotIndex == 69 || dotIndex == 72
                    || dotIndex == 75 || dotIndex == 78 || dotIndex == 81 || dotIndex == 84
                    || dotIndex == 87 || dotIndex == 90 || dotIndex == 93 || dotIndex == 96
                    || dotIndex == 99 || dotIndex == 102) {

                for (int i = 3; i < dotIndex; ++i, i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                return result;
            } else {
                return "";
            }
        } else {
            if (dotIndex >= 0 && dotIndex <= 3) {
                if (dotIndex == 0) {
                    return CalcHelpers.insertAtIndex(result, 0, "0");
                }
                return result;
            }

            // This style groups the first digits in pairs and the last three together. The lists
            // cover lengths 4..101 by parity; longer integer parts return "".
            if (dotIndex == 4 || dotIndex == 6 || dotIndex == 8
                    || dotIndex == 10 || dotIndex == 12 || dotIndex == 14 || dotIndex == 16
                    || dotIndex == 18 || dotIndex == 20 || dotIndex == 22 || dotIndex == 24
                    || dotIndex == 26 || dotIndex == 28 || dotIndex == 30 || dotIndex == 32
                    || dotIndex == 34 || dotIndex == 36 || dotIndex == 38 || dotIndex == 40
                    || dotIndex == 42 || dotIndex == 44 || dotIndex == 46 || dotIndex == 48
                    || dotIndex == 50 || dotIndex == 52 || dotIndex == 54 || dotIndex == 56
                    || dotIndex == 58 || dotIndex == 60 || dotIndex == 62 || dotIndex == 64
                    || dotIndex == 66 || dotIndex == 68 || dotIndex == 70 || dotIndex == 72
                    || dotIndex == 74 || dotIndex == 76 || dotIndex == 78 || dotIndex == 80
                    || dotIndex == 82 || dotIndex == 84 || dotIndex == 86 || dotIndex == 88
                    || dotIndex == 90 || dotIndex == 92 || dotIndex == 94 || dotIndex == 96
                    || dotIndex == 98 || dotIndex == 100) {

                // i moves by 3 (two digits plus a separator), so the last pass splits the final
                // three digits as two plus one.
                for (int i = 1; i < dotIndex; i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                // Removes that last separator, found two places before the dot or the end.
                // Example: "123456" becomes "1,23,45,6" in the loop and "1,23,456" after the
                // removal.
                if (result.contains(".")) {
                    builder.deleteCharAt(result.indexOf(".") - 2);
                } else if (!result.contains(".")) {
                    builder.deleteCharAt(result.length() - 2);
                }
                return builder.toString();
            }

            if (dotIndex == 5 || dotIndex == 7 || dotIndex == 9
                    || dotIndex == 11 || dotIndex == 13 || dotIndex == 15 || dotIndex == 17
                    || dotIndex == 19 || dotIndex == 21 || dotIndex == 23 || dotIndex == 25
                    || dotIndex == 27 || dotIndex == 29 || dotIndex == 31 || dotIndex == 33
                    || dotIndex == 35 || dotIndex == 37 || dotIndex == 39 || dotIndex == 41
                    || dotIndex == 43 || dotIndex == 45 || dotIndex == 47 || dotIndex == 49
                    || dotIndex == 51 || dotIndex == 53 || dotIndex == 55 || dotIndex == 57
                    || dotIndex == 59 || dotIndex == 61 || dotIndex == 63 || dotIndex == 65
                    || dotIndex == 67 || dotIndex == 69 || dotIndex == 71 || dotIndex == 73
                    || dotIndex == 75 || dotIndex == 77 || dotIndex == 79 || dotIndex == 81
                    || dotIndex == 83 || dotIndex == 85 || dotIndex == 87 || dotIndex == 89
                    || dotIndex == 91 || dotIndex == 93 || dotIndex == 95 || dotIndex == 97
                    || dotIndex == 99 || dotIndex == 101) {

                for (int i = 2; i < dotIndex; i += 3, ++dotIndex) {
                    builder.insert(i, commaSeparator);
                    result = builder.toString();
                }
                if (result.contains(".")) {
                    builder.deleteCharAt(result.indexOf(".") - 2);
                } else if (!result.contains(".")) {
                    builder.deleteCharAt(result.length() - 2);
                }
                return builder.toString();
            } else {
                return "";
            }
        }
    }

    /**
     * Only strings with a decimal point are reformatted; whole numbers are returned unchanged.
     */
    public final String formatNumber(String rawNumber) {
        if (rawNumber.contains(".")) {
            DecimalFormat decimalFormat = CalcHelpers.createDecimalFormat("#", 4);
            return CalcHelpers.formatNumber(rawNumber, decimalFormat);
        }
        return rawNumber;
    }
    public final int[] themeColors = new int[3];

    /**
     * Reads parameterValues and unitModes and fills cellsColumnD[6] to [11]. Mode codes 0–6 apply
     * the volume factors and 7–10 the mass factors. Any other code, including a negative one,
     * prints 0 for that row.
     */
    public final void updateOutputs(Double input) {
        double inputValue = input;
        String[] params = parameterValues;
        Double value = CalcHelpers.multiplyStringAsDouble(params[7], inputValue);
        Double zero = 0.0;
        int[] modes = unitModes;
        Double tonnes;

        // This scaled copy only feeds cellsColumnD[6]. Later steps keep using the unscaled value.
        // Any mode outside 0–6 prints 0.
        switch (modes[7]) {
            case 0: tonnes = value; break;
            case 1:tonnes= value * 1e-3;break;
            case 2: tonnes = value * 1e-9; break;
            case 3: tonnes = value * 6.10237441e-5; break;
            case 4: tonnes = value * 3.53146667e-8; break;
            case 5: tonnes = value * 1.30795062e-9; break;
            case 6: tonnes = value * 3.53146667e-10; break;
            default: tonnes = zero; break;
        }

        cellsColumnD[6].setText(formatNumbers(formatNumber(String.valueOf(tonnes))));

        Double adjusted = value;
        // Only a positive totalResult replaces value. At zero or below, the plain product flows
        // into the steel step unchanged.
        if (totalResult > 0) {
            adjusted =  CalcHelpers.subtractDoubles(totalResult,value);
        }

        // ---- 2️⃣ Steel weight ----
        Double steelWeight = CalcHelpers.multiplyStringAsDouble(params[3], adjusted);

        // ---- 3️⃣ Concrete volume and weights ----
        Double totalBar = CalcHelpers.addAsDouble(params[2],
                Double.parseDouble(params[0])
                        + Double.parseDouble(params[1]));

        // Each ratio is one part divided by the combined total. With parts 1, 2 and 4 the total is
        // 7, so the shares are 1/7, 2/7 and 4/7.
        Double Paved = ViewUtils.divided(totalBar, Double.parseDouble(params[0]));
        Double Earth = ViewUtils.divided(totalBar, Double.parseDouble(params[1]));
        Double concreteVolume = ViewUtils.divided(totalBar, Double.parseDouble(params[2]));

        Double paved = CalcHelpers.multiplyBoxedDoubles(Paved , steelWeight);
        Double compact = CalcHelpers.multiplyBoxedDoubles(Earth , steelWeight);
        Double gravel = CalcHelpers.multiplyBoxedDoubles(concreteVolume , steelWeight);

        // cementWeight has to be read from paved here, before the cement block below rescales
        // paved in place. Moving it later would carry the display unit factor into every mass
        // result and into totalMass.
        Double cementWeight = CalcHelpers.multiplyBoxedDoubles(paved , 1.440E-3);

        // Modes up to 6 are volume units, modes above 6 are mass units
        int cementMode = modes[9];
        if (cementMode <= 6) {
            switch (cementMode) {
                case 0: break;
                case 1: paved = paved * 0.001; break;
                case 2: paved = paved * 1E-9; break;
                case 3: paved = paved * 6.10237441e-5; break;
                case 4: paved = paved * 3.53146667e-8; break;
                case 5: paved = paved * 1.30795062e-9; break;
                case 6: paved = paved * 3.53146667e-10; break;
                default: paved = zero; break;
            }
            cellsColumnD[8].setText(formatNumbers(formatNumber(String.valueOf(paved))));
        } else {
            Double cementMass;
            switch (cementMode) {
                case 7: cementMass = cementWeight * 0.001; break;
                case 8: cementMass = cementWeight * 1e-6; break;
                case 9: cementMass = cementWeight * 0.00220462262; break;
                case 10: cementMass = cementWeight * 0.0352739619; break;
                default: cementMass = zero; break;
            }
            cellsColumnD[8].setText(formatNumbers(formatNumber(String.valueOf(cementMass))));
        }

        Double cement = CalcHelpers.multiplyBoxedDoubles(compact , 1.600E-3);
        int sandMode = modes[10];
        if (sandMode <= 6) {
            Double compactVolume;
            switch (sandMode) {
                case 0: compactVolume = compact; break;
                case 1: compactVolume = compact * 0.001; break;
                case 2: compactVolume = compact * 1E-9; break;
                case 3: compactVolume = compact * 6.10237441e-5; break;
                case 4: compactVolume = compact * 3.53146667e-8; break;
                case 5: compactVolume = compact * 1.30795062e-9; break;
                case 6: compactVolume = compact * 3.53146667e-10; break;
                default: compactVolume = zero; break;
            }
            cellsColumnD[9].setText(formatNumbers(formatNumber(String.valueOf(compactVolume))));
        } else {
            Double sandMass;
            switch (sandMode) {
                case 7: sandMass = cement * 0.001; break;
                case 8: sandMass = cement * 1e-6; break;
                case 9: sandMass = cement * 0.00220462262; break;
                case 10: sandMass = cement * 0.0352739619; break;
                default: sandMass = zero; break;
            }
            cellsColumnD[9].setText(formatNumbers(formatNumber(String.valueOf(sandMass))));
        }

        Double cement3 = CalcHelpers.multiplyBoxedDoubles(compact , 1.600E-3);
        int gravelMode = modes[11];
        if (gravelMode <= 6) {
            switch (gravelMode) {
                case 0: break;
                case 1: gravel = gravel * 0.001; break;
                case 2: gravel = gravel * 1e-9; break;
                case 3: gravel = gravel * 6.10237441e-5; break;
                case 4: gravel = gravel * 3.53146667e-8; break;
                case 5: gravel = gravel * 1.30795062e-9; break;
                case 6: gravel = gravel * 3.53146667e-10; break;
                default: gravel = zero; break;
            }
            cellsColumnD[10].setText(formatNumbers(formatNumber(String.valueOf(gravel))));
        } else {
            Double gravelMass;
            switch (gravelMode) {
                case 7: gravelMass = cement3 * 0.001; break;
                case 8: gravelMass = cement3 * 1e-6; break;
                case 9: gravelMass = cement3 * 0.00220462262; break;
                case 10: gravelMass = cement3 * 0.0352739619; break;
                default: gravelMass = zero; break;
            }
            cellsColumnD[10].setText(formatNumbers(formatNumber(String.valueOf(gravelMass))));
        }

        // The division and multiplication by 1000 cancel, so the net value is cementWeight times
        // params[4], up to rounding. For example, 2 / 1000 * 3 * 1000 gives 6.
        Double totalWeight = cementWeight / 1000.0 * Double.parseDouble(params[4]);
        totalWeight = totalWeight * 1000.0;
        Double totalMass = ExportUtils.add(totalWeight, cement3 + (cement + cementWeight));

        // steelWeight is rescaled in place only after paved, compact and gravel have been derived
        // from it. Moving this block earlier would put the display factor into all three.
        int steelMode = modes[8];
        if (steelMode <= 6) {
            switch (steelMode) {
                case 0: break;
                case 1: steelWeight = steelWeight * 0.001; break;
                case 2: steelWeight = steelWeight * 1E-9; break;
                case 3: steelWeight = steelWeight * 6.10237441e-5; break;
                case 4: steelWeight = steelWeight * 3.53146667e-8; break;
                case 5: steelWeight = steelWeight * 1.30795062e-9; break;
                case 6: steelWeight = steelWeight * 3.53146667e-10; break;
                default: steelWeight = zero; break;
            }
            cellsColumnD[7].setText(formatNumbers(formatNumber(String.valueOf(steelWeight))));
        } else {
            Double steelMass;
            switch (steelMode) {
                case 7: steelMass = totalMass * 0.001; break;
                case 8: steelMass = totalMass * 1e-6; break;
                case 9: steelMass = totalMass * 0.00220462262; break;
                case 10: steelMass = totalMass * 0.0352739619; break;
                default: steelMass = zero; break;
            }
            cellsColumnD[7].setText(formatNumbers(formatNumber(String.valueOf(steelMass))));
        }

        // Final result scaled by the selected unit
        Double CalculatedW23 = zero;
        switch (modes[2]) {
            case 0:
                CalculatedW23 = Double.parseDouble(params[5]);
                break;
            case 1:
                CalculatedW23 = Double.parseDouble(params[5]) * 1e-3;
                break;
            case 2:
                CalculatedW23 = Double.parseDouble(params[5]) * 1e-9;
                break;
            case 3:
                CalculatedW23 = Double.parseDouble(params[5]) * 6.10237441e-5;
                break;
            case 4:
                CalculatedW23 = Double.parseDouble(params[5]) * 3.53146667e-8;
                break;
            case 5:
                CalculatedW23 = Double.parseDouble(params[5]) * 1.30795062e-9;
                break;
            case 6:
                CalculatedW23 = Double.parseDouble(params[5]) * 3.53146667e-10;
                break;
            default:
                break;
        }

        // This uses the unadjusted value, not adjusted or the rescaled steelWeight. An
        // unrecognised modes[2] leaves the factor at zero, so the shown result is 0.
        Double finalResult = value * CalculatedW23;
        cellsColumnD[11].setText(formatNumbers(formatNumber(String.valueOf(finalResult))));
    }

    // Rounds half away from zero and returns the whole number as text
    public static String roundToInt(String s) {
        // For example, "2.5" gives "3", "-2.5" gives "-3" and "-2.4" gives "-2". "-0.4" gives "0",
        // because the int result has no negative zero.
        Double number = Double.parseDouble(s);
        double abs = Math.abs(number.doubleValue());
        int whole = (int) abs;
        double value = number;
        // This branch covers fractions below one half. The sign is put back on the truncated
        // magnitude.
        if (abs - whole < 0.5) {
            return String.valueOf(value < 0.0 ? -whole : whole);
        }
        int rounded;
        if (value < 0.0) {
            whole++;
            rounded = -whole;
        } else {
            rounded = whole + 1;
        }
        return String.valueOf(rounded);
    }

    public void allClrearbutton_push(View v) {
        playClickFeedback();

        // loop up to max size, but check bounds before using
        for (int i = 0; i < 30; i++) {
            if (i < inputFields2.length) {
                inputFields2[i].setText("");
            }
            if (i < inputFields.length) {
                inputFields[i].setText("");
            }
            if (i < extraInputs.length) {
                extraInputs[i].setText("");
            }

            // resultViews indices: results begin at 14 and go through 27
            if (i > 13 && i < 28) {
                resultViews[i].setText("");
            }

            // cellsColumnD indices: used at 6..11 in code
            if (i > 5 && i < 12) {
                // This range matches exactly the six cells that updateOutputs writes.
                cellsColumnD[i].setText("");
            }
        }

        // focus the first input
        inputFields2[0].requestFocus();
    }

    public int defaultValue;

    // Sets the image, labels and hints for the chosen calculation type
    // and hides the rows that type does not use.
    public final void updateInputsForType() {

        // The bound of 10 equals resultRows.length. inputRows is shorter, so each access has its
        // own length guard. decimalPlaces and digitCounts must have an entry for the current
        // selectedPosition, or the lookup throws ArrayIndexOutOfBoundsException before any label
        // is set.
        for (int index = 0; index < 10; index++) {

            // This loop only ever sets rows to GONE and never back to VISIBLE, so any row the new
            // type needs must already be visible when it runs. decimalPlaces[selectedPosition] is
            // used as the number of inputRows to leave alone. With a value of 2, inputRows[2] and
            // inputRows[3] are hidden and rows 0 and 1 are not touched. The length check stops
            // indexes 4 to 9 from running off the four-row array.
            if (index < inputRows.length && index >= decimalPlaces[selectedPosition]) {
                inputRows[index].setVisibility(View.GONE);
            }

            // Same rule for resultRows against digitCounts: a count of 6 hides rows 6 to 9, a
            // count of 10 or more hides none, and 0 or below hides all ten.
            if (index < resultRows.length && index >= digitCounts[selectedPosition]) {
                resultRows[index].setVisibility(View.GONE);
            }
        }


        // Each case writes only the cells and hints listed in it. Every other label and hint keeps
        // whatever an earlier type left there, so switching types never clears text. There is no
        // default branch: a position outside 0 to 26 still runs the visibility loop but leaves the
        // image and all labels unchanged.
        switch (selectedPosition) {
            case 0:
                // Types 0 and 1 set no hint on extraInputs[7], so it keeps the hint of the last
                // type shown. These two use footing_clear_cover for the clear cover hint.
                areaImageView.setImageResource(R.drawable.rcc_texture_0_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_s_1);
                inputFields[2].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[3].setText(R.string.rcc_s_2);
                inputFields[3].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[4].setText(R.string.rcc_ld);
                inputFields[4].setHint(R.string.rcc_development_length);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.footing_clear_cover);
                break;
            case 1:
                // Type 1 fills all ten inputFields: four diameters, four spacings, clear cover and
                // vertical overlap.
                areaImageView.setImageResource(R.drawable.rcc_texture_1_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_d_3);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_d_4);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_s_1);
                inputFields[4].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[5].setText(R.string.rcc_s_2);
                inputFields[5].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[6].setText(R.string.rcc_s_3);
                inputFields[6].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[7].setText(R.string.rcc_s_4);
                inputFields[7].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[8].setText(R.string.clear_cover);
                inputFields[8].setHint(R.string.footing_clear_cover);

                cellsColumnB[9].setText(R.string.vertical_overlap);
                inputFields[9].setHint(R.string.vertical_overlap_hint);
                break;
            case 2:
                // Types 2 to 13 all put the number_of_column hint on extraInputs[7]. Types 2 and 3
                // set the same labels and hints and differ only in the image.
                areaImageView.setImageResource(R.drawable.rcc_texture_2);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                // barCountHints is read with an offset of two, so type 2 reads element 0 and type
                // 13 reads element 11; the array needs at least twelve entries. Type 10 does not
                // read it, so element 8 is not used by this method. The entries are Strings, so
                // this calls the CharSequence overload of setHint rather than the resource-id one.
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_0);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.stirrups_spacing);
                inputFields[4].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                // extraInputs[7] is the only extra input given a hint, and the resource changes by
                // group: column for types 2 to 13, beam for 14 to 23, slab for 24 to 26.
                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 3:
                areaImageView.setImageResource(R.drawable.rcc_texture_3_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_0);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.stirrups_spacing);
                inputFields[4].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 4:
                // Types 4, 6 and 9 set the same labels and hints and differ only in the image.
                // Types 5, 7 and 8 likewise match each other, adding an r_3 row that moves stirrup
                // spacing, clear cover and overlap down one slot.
                areaImageView.setImageResource(R.drawable.rcc_texture_4_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 5:
                // The r_3 row in slot 5 is what separates this group from types 4, 6 and 9;
                // overlap ends up in slot 8.
                areaImageView.setImageResource(R.drawable.rcc_texture_5_copy);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.rcc_r_3);
                inputFields[5].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[6].setText(R.string.stirrups_spacing);
                inputFields[6].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 6:
                areaImageView.setImageResource(R.drawable.rcc_texture_6);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 7:
                areaImageView.setImageResource(R.drawable.rcc_texture_7);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.rcc_r_3);
                inputFields[5].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[6].setText(R.string.stirrups_spacing);
                inputFields[6].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 8:
                areaImageView.setImageResource(R.drawable.rcc_texture_8);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.rcc_r_3);
                inputFields[5].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[6].setText(R.string.stirrups_spacing);
                inputFields[6].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 9:
                areaImageView.setImageResource(R.drawable.rcc_texture_9);

                cellsColumnA[2].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 10:
                // Type 10 labels cellsColumnA[0] and [1] instead of [2], and also sets a hint on
                // the TextView cellsColumnA[0]. cellsColumnA[2] keeps whatever text the previous
                // type gave it.
                areaImageView.setImageResource(R.drawable.rcc_texture_10);

                cellsColumnA[0].setText(R.string.rcc_diameter_x);
                cellsColumnA[0].setHint(R.string.rcc_diameter_x_hint);

                cellsColumnA[1].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_0);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_of_d_0);

                cellsColumnB[2].setText(R.string.rcc_r_0);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.stirrups_spacing);
                inputFields[3].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[4].setText(R.string.clear_cover);
                inputFields[4].setHint(R.string.column_clear_cover);

                cellsColumnB[5].setText(R.string.vertical_overlap);
                inputFields[5].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 11:
                // Types 11 to 13 put side_t in cellsColumnA[2] and move side_h to cellsColumnA[3].
                // Their cellsColumnB labels and inputFields hints match types 4, 6 and 9. Because
                // labels persist, cellsColumnA[3] still shows side_h after switching from one of
                // these to a type that does not write it.
                areaImageView.setImageResource(R.drawable.rcc_texture_11);

                cellsColumnA[2].setText(R.string.rcc_side_t);
                cellsColumnA[3].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 12:
                areaImageView.setImageResource(R.drawable.rcc_texture_12);

                cellsColumnA[2].setText(R.string.rcc_side_t);
                cellsColumnA[3].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;
            case 13:
                areaImageView.setImageResource(R.drawable.rcc_texture_13);

                cellsColumnA[2].setText(R.string.rcc_side_t);
                cellsColumnA[3].setText(R.string.rcc_side_h);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_no_d_1);
                inputFields[1].setHint(barCountHints[selectedPosition - 2]);

                cellsColumnB[2].setText(R.string.rcc_d_2);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_1);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.rcc_r_2);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.stirrups_spacing);
                inputFields[5].setHint(R.string.stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_column);
                break;

            case 14:
                // Types 14 to 23 use the number_of_beam hint and put a length label on
                // cellsColumnA[2] with its hint on inputFields2[2]. They split stirrup spacing
                // into end and middle rows. Types 14 to 16 differ only in the image.
                areaImageView.setImageResource(R.drawable.rcc_texture_14_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_top_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_bottom_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_r_0);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.end_stirrups_spacing);
                inputFields[3].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[4].setText(R.string.middle_stirrups_spacing);
                inputFields[4].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 15:
                areaImageView.setImageResource(R.drawable.rcc_texture_15_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_top_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_bottom_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_r_0);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.end_stirrups_spacing);
                inputFields[3].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[4].setText(R.string.middle_stirrups_spacing);
                inputFields[4].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 16:
                areaImageView.setImageResource(R.drawable.rcc_texture_16_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_top_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_bottom_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_r_0);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.end_stirrups_spacing);
                inputFields[3].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[4].setText(R.string.middle_stirrups_spacing);
                inputFields[4].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.clear_cover);
                inputFields[5].setHint(R.string.column_clear_cover);

                cellsColumnB[6].setText(R.string.vertical_overlap);
                inputFields[6].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 17:
                // Type 17 adds a third diameter, d_3, in slot 2, which moves r_0 and every later
                // row down one slot compared with types 14 to 16.
                areaImageView.setImageResource(R.drawable.rcc_texture_17_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_d_3);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_0);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.end_stirrups_spacing);
                inputFields[4].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.middle_stirrups_spacing);
                inputFields[5].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 18:
                // Types 18 and 19 differ only in the image. The cb diameter and its c_l length
                // take slots 2 and 3, so overlap ends up in slot 8.
                areaImageView.setImageResource(R.drawable.rcc_texture_18_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_cb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_c_l);
                inputFields[3].setHint(R.string.rcc_c_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 19:
                areaImageView.setImageResource(R.drawable.rcc_texture_19_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_cb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_c_l);
                inputFields[3].setHint(R.string.rcc_c_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 20:
                // Types 20 to 22 follow the same layout as 18 and 19 but with eb and e_l in slots
                // 2 and 3. Among themselves they differ only in the image.
                areaImageView.setImageResource(R.drawable.rcc_texture_20_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_eb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_e_l);
                inputFields[3].setHint(R.string.rcc_e_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 21:
                areaImageView.setImageResource(R.drawable.rcc_texture_21_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_eb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_e_l);
                inputFields[3].setHint(R.string.rcc_e_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 22:
                areaImageView.setImageResource(R.drawable.rcc_texture_22_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_eb);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_e_l);
                inputFields[3].setHint(R.string.rcc_e_l_hint);

                cellsColumnB[4].setText(R.string.rcc_r_0);
                inputFields[4].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[5].setText(R.string.end_stirrups_spacing);
                inputFields[5].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.middle_stirrups_spacing);
                inputFields[6].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[7].setText(R.string.clear_cover);
                inputFields[7].setHint(R.string.column_clear_cover);

                cellsColumnB[8].setText(R.string.vertical_overlap);
                inputFields[8].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 23:
                // Type 23 has two stirrup diameters, r_1 and r_2, in slots 2 and 3 where types 14
                // to 16 have a single r_0 in slot 2.
                areaImageView.setImageResource(R.drawable.rcc_texture_23_copy);

                cellsColumnA[2].setText(R.string.rcc_length_l);
                inputFields2[2].setHint(R.string.rcc_length_l_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_r_1);
                inputFields[2].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[3].setText(R.string.rcc_r_2);
                inputFields[3].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[4].setText(R.string.end_stirrups_spacing);
                inputFields[4].setHint(R.string.end_stirrups_spacing_hint);

                cellsColumnB[5].setText(R.string.middle_stirrups_spacing);
                inputFields[5].setHint(R.string.middle_stirrups_spacing_hint);

                cellsColumnB[6].setText(R.string.clear_cover);
                inputFields[6].setHint(R.string.column_clear_cover);

                cellsColumnB[7].setText(R.string.vertical_overlap);
                inputFields[7].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_beam);
                break;
            case 24:
                // Types 24 to 26 differ only in the image. They fill cellsColumnA[0] to [2] with
                // two lengths and a slab thickness, with matching hints on inputFields2[0] to [2],
                // and use the number_of_slab hint.
                areaImageView.setImageResource(R.drawable.rcc_texture_24);

                cellsColumnA[0].setText(R.string.rcc_length_l_1);
                inputFields2[0].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[1].setText(R.string.rcc_length_l_2);
                inputFields2[1].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[2].setText(R.string.rcc_slab_t);
                inputFields2[2].setHint(R.string.rcc_slab_t_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_s_1);
                inputFields[2].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[3].setText(R.string.rcc_s_2);
                inputFields[3].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[4].setText(R.string.clear_cover);
                inputFields[4].setHint(R.string.column_clear_cover);

                cellsColumnB[5].setText(R.string.vertical_overlap);
                inputFields[5].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_slab);
                break;
            case 25:
                areaImageView.setImageResource(R.drawable.rcc_texture_25);

                cellsColumnA[0].setText(R.string.rcc_length_l_1);
                inputFields2[0].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[1].setText(R.string.rcc_length_l_2);
                inputFields2[1].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[2].setText(R.string.rcc_slab_t);
                inputFields2[2].setHint(R.string.rcc_slab_t_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_s_1);
                inputFields[2].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[3].setText(R.string.rcc_s_2);
                inputFields[3].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[4].setText(R.string.clear_cover);
                inputFields[4].setHint(R.string.column_clear_cover);

                cellsColumnB[5].setText(R.string.vertical_overlap);
                inputFields[5].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_slab);
                break;
            case 26:
                areaImageView.setImageResource(R.drawable.rcc_texture_26);

                cellsColumnA[0].setText(R.string.rcc_length_l_1);
                inputFields2[0].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[1].setText(R.string.rcc_length_l_2);
                inputFields2[1].setHint(R.string.rcc_length_l_hint);

                cellsColumnA[2].setText(R.string.rcc_slab_t);
                inputFields2[2].setHint(R.string.rcc_slab_t_hint);

                cellsColumnB[0].setText(R.string.rcc_d_1);
                inputFields[0].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[1].setText(R.string.rcc_d_2);
                inputFields[1].setHint(R.string.rcc_diameter_hint);

                cellsColumnB[2].setText(R.string.rcc_s_1);
                inputFields[2].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[3].setText(R.string.rcc_s_2);
                inputFields[3].setHint(R.string.rcc_spacing_hint);

                cellsColumnB[4].setText(R.string.clear_cover);
                inputFields[4].setHint(R.string.column_clear_cover);

                cellsColumnB[5].setText(R.string.vertical_overlap);
                inputFields[5].setHint(R.string.vertical_overlap_hint);

                extraInputs[7].setHint(R.string.number_of_slab);
                break;
        }
        // the label beside extraInputs[7] names what its hint (and the share) names
        ((TextView) findViewById(R.id.other_e_label_7)).setText(extraInputs[7].getHint());

    }

    public boolean featureEnabled = false;
    public float baseRowHeight;

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    // Click sound and haptic feedback for button presses
    public final void playClickFeedback() {

        if (buttonSoundEnabled) {
            MediaPlayer mPlayer;
            // A new player is created on every press, so rapid taps can overlap their sounds.
            mPlayer = MediaPlayer.create(Engineer_rcc.this, R.raw.button_click_sound);

            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = MediaPlayer.create(Engineer_rcc.this, R.raw.button_click_sound);
            }
            mPlayer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            // After 200 ms the player is handed to ShareScreenshotTask along with 13.
            handler.postDelayed(new ShareScreenshotTask(this, mPlayer, 13), 200);
        }

        if (buttonVibrationEnabled){
            // FLAG_IGNORE_GLOBAL_SETTING makes the device vibrate even when system haptics are
            // off, as long as the in-app vibration option is on.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }


    }

    //back_button
    public void back_button(View view){
        playClickFeedback();

        this.prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean alreadypurchasedst = this.prefs.getBoolean("alreadypurchased_st", false);

        // Users with the purchase flag go straight back to MainActivity. Other users go back the
        // same way unless showAdBreakDialog returns true, in which case this method leaves without
        // navigating.
        if (alreadypurchasedst){

            Intent intent;
            intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
            finish();

        }
        else {
            if (showAdBreakDialog()){
                return;
            }

            Intent intent;
            intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
            finish();
        }
    }

    public void keyupdownbutton_push(View view){
        playClickFeedback();
        // Shows the on-screen keypad; keyboarddownbutton_push hides it with GONE so it takes no
        // space.
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View view){
        playClickFeedback();
        tableLayout.setVisibility(View.GONE);
    }

    public void opendevloperpagebutton_push(View view){
        playClickFeedback();
        // Opens the page address stored in R.string.devloperpage, then closes this screen.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(browserIntent);
        finish();
    }

    /**
     * Each key button reads its text from a string resource. Click feedback is played inside
     * insertText, not in these handlers.
     */
    public void sevenbutton_push(View view){
        String text =this.getResources().getString(R.string.sevenText);
        insertText(text);
    }

    public void eightbutton_push(View view){
        String text =this.getResources().getString(R.string.eightText);
        insertText(text);
    }

    public void ninebutton_push(View view){
        String text =this.getResources().getString(R.string.nineText);
        insertText(text);
    }

    public void dividebutton_push(View view) {
        String text =this.getResources().getString(R.string.divideText);
        insertText(text);
    }

    public void fourbutton_push(View view) {
        String text =this.getResources().getString(R.string.fourText);
        insertText(text);
    }

    public void fivebutton_push(View view) {
        String text =this.getResources().getString(R.string.fiveText);
        insertText(text);
    }

    public void sixbutton_push(View view) {
        String text =this.getResources().getString(R.string.sixText);
        insertText(text);
    }

    public void multiplybutton_push(View view) {
        String text =this.getResources().getString(R.string.multiplyText);
        insertText(text);
    }

    public void onebutton_push(View view) {
        String text =this.getResources().getString(R.string.oneText);
        insertText(text);
    }

    public void twobutton_push(View view) {
        String text =this.getResources().getString(R.string.twoText);
        insertText(text);
    }

    public void threebutton_push(View view) {
        String text =this.getResources().getString(R.string.threeText);
        insertText(text);
    }

    public void minusbutton_push(View view) {
        String text =this.getResources().getString(R.string.subtractText);
        insertText(text);
    }

    public void zerobutton_push(View view) {
        String text =this.getResources().getString(R.string.zeroText);
        insertText(text);
    }

    public void doublezerobutton_push(View view) {
        String text =this.getResources().getString(R.string.doublezerotext);
        insertText(text);
    }

    public void dotbutton_push(View view) {
        String text =this.getResources().getString(R.string.decimalText);
        insertText(text);
    }

    public void plusbutton_push(View view) {
        String text =this.getResources().getString(R.string.addText);
        insertText(text);
    }

    public final void insertText(String text) {

        playClickFeedback();
        int focused_flag_key = 0;

        // The three groups are scanned in order and each match overwrites focusedIndex, so only
        // the last focused field found is edited. When nothing is focused the flag stays 0, no
        // text is inserted, but the result views are still cleared.
        for (int i = 0; i < inputFields2.length; i++) {

            if (inputFields2[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 1;

            }

        }

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 2;
            }
        }

        for (int i = 0; i < extraInputs.length; i++) {
            if (extraInputs[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 3;
            }
        }

        if (focused_flag_key == 1) {

            String currentText = inputFields2[focusedIndex].getText().toString();
            int cursorPos = inputFields2[focusedIndex].getSelectionStart(); // Get the current cursor position

            // Insert the new text at the cursor's current position
            inputFields2[focusedIndex].setText(String.format("%s%s%s", currentText.substring(0, cursorPos), text, currentText.substring(cursorPos)));

            // Reformat after inserting so the whole field is regrouped, not just the new
            // characters.
            inputFields2[focusedIndex].setText(formatNumbers(inputFields2[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            inputFields2[focusedIndex].setSelection(inputFields2[focusedIndex].length());

        }

        else if (focused_flag_key == 2) {

            String currentText = inputFields[focusedIndex].getText().toString();
            int cursorPos = inputFields[focusedIndex].getSelectionStart(); // Get the current cursor position

            // Insert the new text at the cursor's current position
            inputFields[focusedIndex].setText(String.format("%s%s%s", currentText.substring(0, cursorPos), text, currentText.substring(cursorPos)));

            inputFields[focusedIndex].setText(formatNumbers(inputFields[focusedIndex].getText().toString()));

            // Set the cursor to the end of the updated text
            inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());
        }

        else if (focused_flag_key == 3){

            String currentText = extraInputs[focusedIndex].getText().toString();
            int cursorPos = extraInputs[focusedIndex].getSelectionStart(); // Get the current cursor position

            // Insert the new text at the cursor's current position
            extraInputs[focusedIndex].setText(String.format("%s%s%s", currentText.substring(0, cursorPos), text, currentText.substring(cursorPos)));

            extraInputs[focusedIndex].setText(formatNumbers(extraInputs[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            extraInputs[focusedIndex].setSelection(extraInputs[focusedIndex].length());


        }

        //clear text
        for (int i=0; i<40; i++){

            if (i>14 && i<28){
                resultViews[i].setText("");
            }
            if (i>6 && i<11){
                cellsColumnD[i].setText("");
            }
            if (i>13 && i<28){
                resultViews[i].setText("");
            }
            if (i>5 && i<12){
                cellsColumnD[i].setText("");
            }

        }//end of clear
    }

    public final String formatNumbers(String inputNumbers) {

        if (autoUpdate) {
            // Old separators are removed first so the number is regrouped from plain digits and
            // separators do not stack up.
            String cleanInput = inputNumbers.replace(commaSeparator, ""); // Remove any previous separators
            // Split into runs of digits/decimal points and runs of other characters
            String regex = "(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])";
            // Cuts only where a digit-or-dot run meets any other character. For example, "1234+56"
            // splits into "1234", "+", "56"; the two numeric runs go through addCommaSeparators
            // and "+" is appended unchanged.
            String[] parts = cleanInput.split(regex);


            StringBuilder formattedNumber = new StringBuilder("");

            for (int z = 0; z < parts.length; z++) {
                if (parts[z].matches("[0-9.]+")) {
                    formattedNumber.append(groupDigits(parts[z]));
                }
                else if (parts[z].matches("[0-9]+") && !parts[z].contains(".")) {
                    formattedNumber.append(groupDigits(parts[z]));
                }

                else {
                    formattedNumber.append(parts[z]);

                }
            }
            return formattedNumber.toString();
        }

        // With autoUpdate off, the text is returned exactly as given.
        // A lone point becomes "0." as it does with separators on, so no parse sees ".".
        return inputNumbers.equals(".") ? "0." : inputNumbers;
    }

    //permission for version sdk <=28
    public final void requestStoragePermission() {

        // WRITE_EXTERNAL_STORAGE is only requested on API 28 and below. darkTheme records the
        // outcome: false while the permission is denied and pending, true once it is held or not
        // needed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

                darkTheme=false;

                // The answer arrives in onRequestPermissionsResult with request code 100.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100
                );
            } else {

                darkTheme=true;

            }
        } else {
            // Newer versions don't need the legacy storage permission

            darkTheme=true;

        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked, and only the first result counts. An empty result
        // array, as when the dialog is dismissed, leaves darkTheme false.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            darkTheme=true;
        } else {
            darkTheme=false;
        }
    }

    /**
     * Only gives click feedback.
     */
    public void seconddiscount_button(View view){
        playClickFeedback();
    }

    public void set_image_size(View view){
        playClickFeedback();

        // The base height is read only once, so every size in the cycle scales from the original
        // height rather than compounding. If this first runs before layout, getHeight returns 0
        // and every size stays 0.
        if (!isInitialized) {
            // This runs only the FIRST time
            baseRowHeight = displayRow.getHeight(); // Get initial height ONCE
            isInitialized = true;
        }

        float newHeight = baseRowHeight;
        TableRow.LayoutParams constraintLayoutParams = new TableRow.LayoutParams();
        // Each press moves one step through the cycle 1 -> 2 -> 3 -> 0 -> 1. With a base of 100 px
        // the heights are 140, 200, 80 and then 100.
        if (selectionIndex == 1) {

            newHeight = (baseRowHeight * 1.4f); // 40% larger
            selectionIndex = 2;
        }

        else if (selectionIndex == 2) {

            newHeight = (baseRowHeight * 2.0f); // 100% larger
            selectionIndex = 3;
        }

        else if (selectionIndex == 3) {

            newHeight = (baseRowHeight * 0.8f); // 20% smaller
            selectionIndex = 0;
        }

        else if (selectionIndex == 0) {

            newHeight = baseRowHeight; // Reset to original
            selectionIndex = 1;
        }

        // Apply new height
        constraintLayoutParams.height = Math.round(newHeight);

        // A fresh TableRow.LayoutParams is applied, so only the height is taken from here.
        displayRow.setLayoutParams(constraintLayoutParams);
        LinearLayout.LayoutParams containerLayoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    }

    public void backspacebutton_push(View view){
        playClickFeedback();
        int focused_flag_key = 0;

        for (int i = 0; i < inputFields2.length; i++) {
            if (inputFields2[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 1;

            }

        }

        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 2;

            }

        }

        for (int i = 0; i < extraInputs.length; i++) {
            if (extraInputs[i].isFocused()) {
                focusedIndex = i; // Store the index of focused input field
                focused_flag_key = 3;

            }

        }

        // The focus lookup and reformatting steps match insertText.
        if (focused_flag_key==1){

            int cursorPos = inputFields2[focusedIndex].getSelectionStart(); // Get the current cursor position
            int length = inputFields2[focusedIndex].getText().length();

            // Deletes the character before the cursor. Nothing is deleted at position 0 or in an
            // empty field, but the field is still reformatted and the outputs are still cleared.
            if (cursorPos!=0 && length!=0){

                SpannableStringBuilder inputEditableText = (SpannableStringBuilder) inputFields2[focusedIndex].getText();
                inputEditableText.replace(cursorPos -1, cursorPos, "");
                inputFields2[focusedIndex].setText(inputEditableText);

            }

            // Reformatting after a deletion regroups the digits, for example after a separator's
            // neighbour is removed.
            inputFields2[focusedIndex].setText(formatNumbers(inputFields2[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            inputFields2[focusedIndex].setSelection(inputFields2[focusedIndex].length());

        }

        else if (focused_flag_key==2){

            int cursorPos = inputFields[focusedIndex].getSelectionStart(); // Get the current cursor position
            int length = inputFields[focusedIndex].getText().length();

            if (cursorPos!=0 && length!=0){

                SpannableStringBuilder inputEditableText = (SpannableStringBuilder) inputFields[focusedIndex].getText();
                inputEditableText.replace(cursorPos -1, cursorPos, "");
                inputFields[focusedIndex].setText(inputEditableText);

            }

            inputFields[focusedIndex].setText(formatNumbers(inputFields[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());

        }

        else if (focused_flag_key==3){

            int cursorPos = extraInputs[focusedIndex].getSelectionStart(); // Get the current cursor position
            int length = extraInputs[focusedIndex].getText().length();

            if (cursorPos!=0 && length!=0){

                SpannableStringBuilder inputEditableText = (SpannableStringBuilder) extraInputs[focusedIndex].getText();
                inputEditableText.replace(cursorPos -1, cursorPos, "");
                extraInputs[focusedIndex].setText(inputEditableText);

            }

            extraInputs[focusedIndex].setText(formatNumbers(extraInputs[focusedIndex].getText().toString()));

            //Set the cursor to the end of the updated text
            extraInputs[focusedIndex].setSelection(extraInputs[focusedIndex].length());

        }

        //clear text
        for (int i=0; i<40; i++){

            if (i>13 && i<28){
                resultViews[i].setText("");
            }
            if (i>5 && i<12){
                cellsColumnD[i].setText("");
            }
        }//end of clear

    }
}
