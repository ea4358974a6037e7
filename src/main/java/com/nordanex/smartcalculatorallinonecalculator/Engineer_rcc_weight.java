/*
 * Runs a keypad-driven Android screen that turns a bar diameter, a bar length and a bar count into
 * volume, total length, weight and price, with the density taken either from a built-in table or
 * from a typed value. onCreate looks up every view, calls applyTheme, gives each spinner its
 * adapter and restores saved positions from the "userdata" preferences, then refreshDisplay fills
 * the density field. Key handlers go through appendDigit and backspacebutton_push, which edit
 * whichever field has focus, while onItemSelected copies all spinner positions into the counter_
 * fields and saves them. equal_button reads those counters and fields, converts lengths to
 * millimetres and writes four result views. Several array fields are second names for one array,
 * so a write through one name is seen through all of them.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import util.TextJoiner;
import helpers.StringHelpers;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;



import app.listeners.RccWeightAdCallback;
import app.listeners.RccWeightAdListener;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import app.base.BaseActivity;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.RccWeightTouchListener;
import app.listeners.ViewUtils;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import expression.ExpressionEvaluator;
import app.listeners.CalcHelpers;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.ScrollToBottomTask5;
import app.listeners.TipClickListener;
import state.AppState;
import app.listeners.RccWeightShareListener;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import androidx.core.app.ActivityCompat;
import app.listeners.ShareScreenshotTask;

/**
 * Calculator screen whose keypad, labels, spinners and system bars are styled by applyTheme from
 * the palette number colorId and the light/dark switch colored.
 *
 * Computes the volume of a cylinder from a diameter and a length, each converted to mm from its
 * unit, times a part count. It then derives weight from a density and shows all of these in the
 * chosen output units.
 *
 * Screen for the RCC weight calculation. Seven spinners pick units, density, material and price
 * unit, three number fields take density, bar count and price, and two metric rows hold the
 * dimensions. A banner and an interstitial are requested only when the purchase flag is unset.
 *
 * Keypad-driven density and weight screen. Every key press edits the focused field in place,
 * reformats it and clears all four result views, so a result is never shown for input that has
 * since changed.
 */
public class Engineer_rcc_weight extends BaseActivity implements AdapterView.OnItemSelectedListener {


    /**
     * Blank final constant; the static initializer below assigns it 0 exactly once, as Java
     * requires for a static final field declared without a value.
     */
    public static final int INITIAL_VALUE;

    /**
     * Handle on the "userdata" preference file once onCreate has run. Spinner positions, the typed
     * density, the banner height, animation settings and theme choices all go through it, and the
     * static helper updateBannerHeight dereferences it, so no such call may come before onCreate
     * assigns it.
     */
    public SharedPreferences preferences;

    public ScrollView scrollView;

    public View contentView;

    public String commaSymbol = "";

    /**
     * Picks the grouping style in formatWithSeparators: 1 gives groups of three, any other value
     * gives three digits followed by pairs. onCreate replaces the initial 2 with
     * "numberformat_st", which defaults to 1.
     */
    public int numberFormat = 2;

    /**
     * When false, formatExpression returns text as typed except that a lone point becomes "0.", so
     * no separators appear in any field or result. onCreate loads it from "commaallow_st", default
     * true.
     */
    public boolean commaAllowed = true;

    /**
     * Height in pixels of imageRow captured on the first set_image_size call; every later size is
     * a multiple of this value, so repeated presses never compound.
     */
    public float scaleFactor;
    /**
     * Duration in milliseconds of each scaleView animation; applyTheme replaces the initial 50
     * with "scale_animation_speed_st".
     */
    public int animationDuration = 50;

    public boolean enabled = true;

    public TableLayout tableLayout;
    public TableRow tableRow;

    public InterstitialAd interstitialAd;
    public RelativeLayout adContainer;
    public FrameLayout bannerContainer;
    public AdView adView;
    /**
     * Once true, loadBanner returns without sending further requests.
     */
    public boolean adLoaded = false;
    /**
     * Pixel height of the adaptive banner, computed in onCreate from the screen width;
     * updateBannerHeight copies it into bannerHeight when the two differ.
     */
    public float adHeight = 0.0F;
    /**
     * Height last applied as top padding of mainLayout. onCreate seeds it from "banner_height_st",
     * so a height saved on an earlier visit is laid out before any ad loads, and
     * updateBannerHeight then acts only when the new ad height differs.
     */
    public float bannerHeight = 0.0F;
    /**
     * Number of loadBanner requests so far; the guard tests it before incrementing, so counts 0 to
     * 15 each pass and at most 16 requests are sent.
     */
    public int bannerLoadCount = 0;

    public Dialog adBreakDialog;
    /**
     * When true, showInterstitial returns before counting or loading anything.
     */
    public boolean interstitialBlocked = false;
    /**
     * Incremented by showInterstitial before each load, whether that load later succeeds or not;
     * counts 0 to 20 pass the guard, so at most 21 loads are requested.
     */
    public int interstitialCount = 0;
    /**
     * applyTheme overwrites this 0.85 with "scale_down_value_st" (default 0.9) before it attaches
     * the touch listeners.
     */
    public float dimAlpha = 0.85f;

    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    public boolean buttonSoundLoaded;

    /**
     * Index into inputFields of the metric field last seen focused. appendDigit and
     * backspacebutton_push rescan focus on each press, but when no metric field is focused they
     * keep the old index and edit that field.
     */
    public int focusedInputIndex = 0;

    public final String[] entryValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"
            , "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    // Items
    /**
     * Both entries must be set to views before equal_button runs. The loops dereference them
     * without a null check.
     *
     * Both entries start null and must be assigned before any key press reaches the fallback
     * branch of appendDigit or backspacebutton_push, otherwise isFocused() throws.
     */
    public final EditText[] inputFields = new EditText[]{null, null};
    /**
     * The two length-unit spinners of the metric rows. spinners, metricSpinners and spinner_array
     * are later fields holding this same array, because field initializers run in declaration
     * order, so onCreate fills it through metricSpinners and onItemSelected reads it as
     * spinner_array.
     */
    public final Spinner[] spinnerArray = new Spinner[]{null, null};
    /**
     * Same array as metricTexts, which onCreate fills and colours in day mode.
     */
    public final TextView[] metricTextViews = new TextView[]{null, null};
    /**
     * Same array as metricRows; onCreate hides every row whose index is not below inputCount[0].
     */
    public final TableRow[] metricTableRows = new TableRow[]{null, null};

    public int defaultMode = 0;
    public int fromUnit = 0;
    public int conversionMode = 0;

    public int currentId;
    /**
     * Three tint lists also reachable as colorStateLists and color_states. applyTheme sets slots 1
     * and 2 from the palette and slot 0 only in day mode; the tip and favourite sheets read slots
     * 1 and 2, so applyTheme must run before those sheets are built.
     */
    public final ColorStateList[] colorStates = new ColorStateList[3];
    /**
     * Raw colour values of the two palette entries, written by applyTheme and also reachable as
     * colorIds and themeColors.
     */
    public final int[] colorIndexes = new int[3];
    /**
     * Two flags also reachable as enables, highlightFlags and enabled_states, which applyTheme
     * clears for some themes. Slot 0 governs text on accent keys, titles and dialog titles, slot 1
     * on key 3, the keyboard image and the favourite options. On the keypad, a true flag gives
     * black text in day mode, while at night a false flag does.
     */
    public final boolean[] enabledStates = new boolean[]{true, true};
    /**
     * Length-unit position of each metric row, indexed like inputFields and also reachable as
     * inputUnits, lengthUnitPositions and counter_array. onCreate fills it from preferences,
     * onItemSelected from the spinners, and equal_button reads it to convert each field to
     * millimetres.
     */
    public final int[] counterArray = {0, 0, 0, 0, 0, 0, 0};

    public int highlightedIndex;
    public int highlightIndex;

    public Double cachedValueA;
    public Double cachedValueB;
    public Double cachedValueC;
    public Double cachedValueD;
    public Double cachedValueE;
    public Double cachedValueF;

    // Output volume unit
    public int counterA = 0;
    public int counterB = 0;
    public int counterC = 0;

    /**
     * Count of metric rows in use, shared with visibleRowCount. equal_button processes only the
     * first inputCount[0] fields and onCreate hides rows beyond it; with 2 and two rows, every row
     * is used.
     */
    public final int[] inputCount = new int[]{2};

    public boolean baseHeightCaptured = false;

    public TextView labelText;
    public TextView headerText;

    public EditText diameterInput;
    public EditText inputFieldB;
    /**
     * Density per material, indexed by the material spinner position counter_d and also reachable
     * as densityValues. refreshDisplay shows an entry as is, times 1000 or times 62.427961
     * according to counter_a, and equal_button multiplies back by 0.001 or 0.0160184633, so
     * weights are always computed on this table's own scale. Position 0 stands for a typed density
     * instead. The default material position 15 reads 7.850.
     */
    public final Double[] densityTable = {
            1.0000,
            1.0000,
            2.702,
            8.730,
            8.730,
            8.96,
            8.900,
            7.150,
            19.300,
            7.130,
            11.350,
            1.738,
            13.534,
            10.220,
            8.900,
            7.850,
            4.500,
            7.310,
            2.200,
            7.130,
            6.510,
            1.000,
            2.500,
            2.400,
            2.500,
            1.440,
            2.000,
            1.920,
            1.700,
            0.600,
            1.750,
            1.700,
            1.600,
            1.700,
            7.850,
            0.700,
            2.322,
            1.010,
            2.600,
            2.700,
            2.600,
            2.600,
            1.400,
            1.680,
            2.483,
            1.000,
            0.480,
            0.500,
            0.740,
            0.520,
            0.450,
            0.430,
            0.450,
            0.450,
            0.700,
            0.740,
            0.660,
            0.980,
            0.740,
            0.650,
            0.540,
            0.710,
            0.550,
            0.800,
            0.950,
            0.700,
            1.000,
            0.997,
            0.958,
            1.030,
            0.710,
            0.791,
            0.865,
            0.900,
            0.969,
            1.026,
            1.260,
            0.749,
            0.851,
            0.800,
            1.000,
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
            0.00008990,
            0.000668,
            0.0007,
            0.001165,
            0.001331,
            0.001882,
            0.001748,
            0.002279,
            1.000,
            0.9168,
            1.506,
            2.6,
            2.86,
            2.8,
            5.51,
            3.93,
            1.41,
    };
    public TextView densityText;
    public TextView materialText;
    public Spinner materialSpinner;

    public Spinner densitySpinner;

    public EditText densityEditText;

    public TextView priceTextSecondary;
    public Spinner priceUnitSpinner;

    public Spinner weightUnitSpinner;

    public Spinner volumeUnitSpinner;

    public Spinner areaUnitSpinner;

    /**
     * Current step of the set_image_size cycle; the values 1, 2, 3 and 0 produce heights of 1.4,
     * 2, 0.8 and 1 times scaleFactor, in that order.
     */
    public int multiplier = 1;

    public TextView labelTwo;

    public TextView areaValueText;
    public TextView areaCalculatedText;

    public TextView labelFour;

    public TextView fourthResultText;

    public TextView labelSeven;

    public ImageView areaImageView;

    public TextView captionLabel1;

    public TextView calculationView;

    static {
        INITIAL_VALUE = 0;
    }

    // Scales the view from its centre, replacing any animation still running on it.
    public static void scaleView(Engineer_rcc_weight activity, View view, float targetX, float targetY) {
        // Cancelling a still-running animation first means only one scale animation drives the
        // view at a time. The pivot is given in absolute pixels at the view's current centre, so a
        // 200 by 80 px view scales about (100, 40); a view not yet measured has width and height 0
        // and scales about its top-left corner.
        Animation existingAnimation = view.getAnimation();

        if (existingAnimation != null && !existingAnimation.hasEnded()) {
            existingAnimation.cancel();
        }

        float centerX = view.getWidth() / 2f;
        float centerY = view.getHeight() / 2f;

        Animation scaleAnimation = new ScaleAnimation(
                1.0F, targetX, 1.0F, targetY,
                Animation.ABSOLUTE, centerX,
                Animation.ABSOLUTE, centerY
        );

        scaleAnimation.setDuration(activity.animationDuration);
        // Fill-after keeps the view drawn at the target scale once the animation ends, until
        // another animation replaces it; the duration comes from animationDuration, which
        // applyTheme loads from preferences.
        scaleAnimation.setFillAfter(true);

        view.startAnimation(scaleAnimation);
    }

    // Requests an interstitial ad, at most a limited number of times.
    public static void showInterstitial(Engineer_rcc_weight activity) {
        // Nothing is requested while mainLayout is not shown, that is, while it or an ancestor is
        // not visible or it is not attached to a window.
        if (!activity.mainLayout.isShown()) return;
        if (activity.interstitialCount > 20 || activity.interstitialBlocked) return;

        // The count rises before the load is issued, so loads that later fail use up attempts too.
        activity.interstitialCount++;

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = adBuilder.build();

        // The load result goes to RccWeightAdListener with mode 1, while the first load issued
        // from onCreate passes mode 0.
        InterstitialAd.load(
                activity,
                activity.getResources().getString(R.string.interstitialid),
                adRequest,
                new RccWeightAdListener(activity, 1)
        );
    }

    // Applies the new banner height to the layout and stores it.
    public static void updateBannerHeight(Engineer_rcc_weight activity) {
        // Acts only when the ad height differs from the height last applied, so repeated calls
        // with the same value neither re-lay out nor re-save. Example: adHeight 150 with
        // bannerHeight 0 pads mainLayout by 150 px at the top, resizes the keypad table and stores
        // 150.
        if (activity.bannerHeight != activity.adHeight) {
            activity.bannerHeight = activity.adHeight;
            activity.mainLayout.setPadding(0, Math.round(activity.adHeight), 0, 0);

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);

            // The weight of 1.15 and the 5 dp side and bottom margins match what onCreate applies
            // for a saved height, so the keypad has the same layout whichever path set it.
            params.weight = 1.15f;

            // Converts 5 dp to pixels for the current screen density; at density 2.0 the margin is
            // 10 px, and at 2.625 the int cast turns 13.125 into 13.
            int margin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    activity.getResources().getDisplayMetrics()
            );

            params.setMargins(margin, 0, margin, margin);

            activity.numberButtonTable.setLayoutParams(params);

            // Saving the height lets the next onCreate pad the layout before any ad request has
            // finished.
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putFloat("banner_height_st", activity.bannerHeight);
            editor.apply();
        }
    }

    // Loads the banner ad while it is still hidden, at most a limited number of times.
    public static void loadBanner(Engineer_rcc_weight activity) {
        // Skipped while the screen is not shown, and stops for good once adLoaded is set or more
        // than 15 attempts have been made.
        if (!activity.mainLayout.isShown()) return;

        if (activity.bannerLoadCount > 15 || activity.adLoaded) return;

        activity.bannerLoadCount++;

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = adBuilder.build();

        // INVISIBLE, unlike GONE, keeps the banner's space in the layout while the request runs.
        activity.adView.setVisibility(View.INVISIBLE);
        activity.adView.loadAd(adRequest);
        activity.adView.setAdListener(new RccWeightAdCallback(activity, 1));
    }

    public TextView tvResult;
    public TextView L;
    public TextView tvLabel;
    public TextView L5;
    public TextView L4;
    public EditText L2;
    public EditText L3;
    public EditText L1;
    public Spinner V_Unit;
    public Spinner p_spinner;
    public Spinner Vw_Unit;
    public Spinner W_Unit;
    public Spinner m_Spinner;
    public Spinner d_spinner;
    public SharedPreferences sp;
    public ScrollView sv;

    public View parent_layout;

    public TableLayout ll22;
    public ImageView iv;
    public TextView L6;
    public TextView L7;
    public TextView tvMaterial;
    public TextView txtMaterialResult;
    public boolean colored = true;

    public final Spinner[] spinners = spinnerArray;

    public Double mResult;

    public int colorId;

    public final ColorStateList[] colorStateLists = colorStates;

    public final int[] colorIds = colorIndexes;

    public final boolean[] enables = enabledStates;

    public int scaleTimeDown;
    public float scaleValueDown;

    /**
     * Colours the screen from themeColor and dayMode. The first switch loads the two palette tint
     * lists, the second their raw colours and clears highlight flags for some theme and mode
     * pairs; then system bars, keypad keys, top-bar icons, fields and spinners are tinted. It
     * dereferences mainLayout, numberButtonTable, buttonScrollView, every field and spinner, and
     * preferences, so onCreate calls it only after every lookup and after reading dayMode and
     * themeColor. Values of themeColor outside 0 to 59 assign nothing in either switch.
     */
    public final void applyTheme() {
        // Each case loads theme_color_N_1 into slot 1 and theme_color_N_2 into slot 2 through
        // ViewUtils.rccWeightColorStates; slot 1 then tints the background, titles and accent
        // keys, slot 2 key 3 and the keyboard image.
        switch (themeColor) {
            case 0:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_0_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_0_2);
                break;

            case 1:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_1_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_1_2);
                break;

            case 2:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_2_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_2_2);
                break;

            case 3:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_3_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_3_2);
                break;

            case 4:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_4_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_4_2);
                break;

            case 5:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_5_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_5_2);
                break;

            case 6:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_6_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_6_2);
                break;

            case 7:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_7_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_7_2);
                break;

            case 8:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_8_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_8_2);
                break;

            case 9:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_9_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_9_2);
                break;

            case 10:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_10_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_10_2);
                break;

            case 11:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_11_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_11_2);
                break;

            case 12:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_12_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_12_2);
                break;

            case 13:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_13_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_13_2);
                break;

            case 14:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_14_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_14_2);
                break;

            case 15:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_15_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_15_2);
                break;

            case 16:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_16_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_16_2);
                break;

            case 17:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_17_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_17_2);
                break;

            case 18:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_18_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_18_2);
                break;

            case 19:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_19_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_19_2);
                break;

            case 20:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_20_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_20_2);
                break;

            case 21:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_21_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_21_2);
                break;

            case 22:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_22_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_22_2);
                break;

            case 23:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_23_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_23_2);
                break;

            case 24:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_24_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_25_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_25_2);
                break;

            case 26:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_26_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_26_2);
                break;

            case 27:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_27_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_27_2);
                break;

            case 28:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_28_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_28_2);
                break;

            case 29:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_29_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_29_2);
                break;

            case 30:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_30_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_30_2);
                break;

            case 31:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_31_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_31_2);
                break;

            case 32:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_32_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_32_2);
                break;

            case 33:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_33_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_33_2);
                break;

            case 34:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_34_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_34_2);
                break;

            case 35:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_35_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_35_2);
                break;

            case 36:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_36_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_36_2);
                break;

            case 37:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_37_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_37_2);
                break;

            case 38:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_38_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_38_2);
                break;

            case 39:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_39_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_39_2);
                break;

            case 40:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_40_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_40_2);
                break;

            case 41:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_41_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_41_2);
                break;

            case 42:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_42_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_42_2);
                break;

            case 43:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_43_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_43_2);
                break;

            case 44:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_44_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_44_2);
                break;

            case 45:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_45_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_45_2);
                break;

            case 46:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_46_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_46_2);
                break;

            case 47:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_47_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_47_2);
                break;

            case 48:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_48_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_48_2);
                break;

            case 49:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_49_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_49_2);
                break;

            case 50:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_50_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_50_2);
                break;

            case 51:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_51_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_52_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_53_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_54_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_55_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_56_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_57_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_58_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                this.colorStateLists[1] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_59_1);
                this.colorStateLists[2] = ViewUtils.rccWeightColorStates(this, R.color.theme_color_59_2);
                break;
            default:
                break;
        }
        // Some themes keep the default text color on the accent (enables[0]) or secondary (enables[1]) keys
        switch (this.themeColor) {
            case 0:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_0_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_1_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_2_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_2_2);
                // Example of the flag rules: theme 2 in day mode clears enables[1], so key 3 and
                // the keyboard image keep their layout text and tint instead of black. Theme 12 at
                // night clears enables[1] as well, and there the night loop below does give key 3
                // black text and the image a black tint.
                if (dayMode) {
                    this.enables[1] = false;
                }
                break;
            case 3:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_3_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_3_2);
                if (dayMode) {
                    this.enables[0] = false;
                }
                break;
            case 4:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_4_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!dayMode) {
                    this.enables[1] = false;
                }
                break;
            case 5:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_5_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!dayMode) {
                    this.enables[0] = false;
                }
                break;
            case 6:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_6_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_7_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_8_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_9_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_10_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_11_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_12_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_12_2);
                if (dayMode) {
                    this.enables[0] = false;
                } else {
                    this.enables[1] = false;
                }
                break;
            case 13:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_13_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_13_2);
                if (dayMode) {
                    this.enables[1] = false;
                } else {
                    this.enables[0] = false;
                }
                break;
            case 14:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_14_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_14_2);
                if (dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 15:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_15_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 16:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_16_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 17:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_17_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 18:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_18_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 19:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_19_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 20:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_20_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!dayMode) {
                    this.enables[0] = false;
                }
                break;
            case 21:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_21_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!dayMode) {
                    this.enables[1] = false;
                }
                break;
            case 22:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_22_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 23:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_23_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 24:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_24_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!dayMode) {
                    this.enables[1] = false;
                }
                break;
            case 25:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_25_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!dayMode) {
                    this.enables[0] = false;
                }
                break;
            case 26:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_26_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayMode) {
                    this.enables[1] = false;
                }
                break;
            case 27:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_27_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayMode) {
                    this.enables[0] = false;
                }
                break;
            case 28:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_28_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_29_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_30_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_30_2);
                if (dayMode) {
                    this.enables[1] = false;
                } else {
                    this.enables[0] = false;
                }
                break;
            case 31:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_31_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_31_2);
                if (dayMode) {
                    this.enables[0] = false;
                } else {
                    this.enables[1] = false;
                }
                break;
            case 32:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_32_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayMode) {
                    this.enables[0] = false;
                }
                break;
            case 33:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_33_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayMode) {
                    this.enables[1] = false;
                }
                break;
            case 34:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_34_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_34_2);
                if (dayMode) {
                    this.enables[0] = false;
                } else {
                    this.enables[1] = false;
                }
                break;
            case 35:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_35_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_35_2);
                if (dayMode) {
                    this.enables[1] = false;
                } else {
                    this.enables[0] = false;
                }
                break;
            case 36:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_36_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 37:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_37_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 38:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_38_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!dayMode) {
                    this.enables[1] = false;
                }
                break;
            case 39:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_39_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!dayMode) {
                    this.enables[0] = false;
                }
                break;
            case 40:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_40_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_40_2);
                if (dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 41:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_41_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 42:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_42_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_43_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_44_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 45:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_45_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 46:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_46_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 47:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_47_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 48:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_48_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!dayMode) {
                    this.enables[0] = false;
                }
                break;
            case 49:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_49_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!dayMode) {
                    this.enables[1] = false;
                }
                break;
            case 50:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_50_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_51_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_52_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 53:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_53_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 54:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_54_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!dayMode) {
                    this.enables[1] = false;
                }
                break;
            case 55:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_55_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!dayMode) {
                    this.enables[0] = false;
                }
                break;
            case 56:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_56_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 57:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_57_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!dayMode) {
                    this.enables[0] = false;
                    this.enables[1] = false;
                }
                break;
            case 58:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_58_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_58_2);
                if (dayMode) {
                    this.enables[1] = false;
                } else {
                    this.enables[0] = false;
                }
                break;
            case 59:
                this.colorIds[1] = getResources().getColor(R.color.theme_color_59_1);
                this.colorIds[2] = getResources().getColor(R.color.theme_color_59_2);
                if (dayMode) {
                    this.enables[0] = false;
                } else {
                    this.enables[1] = false;
                }
                break;
            default:
                break;
        }

        // Black is the only text colour applied to keys here; which keys receive it depends on
        // dayMode and the two flags.
        int color = this.getResources().getColor(R.color.black);
        ColorStateList colorStateList = ViewUtils.rccWeightColorStates(this, R.color.black);
        ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0));
        // The light navigation-bar flag exists only from API 26, and all bar styling sits behind
        // this check, so on older versions the bars are left as the system draws them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            this.getResources().getColor(R.color.theme_black_0);
            int barColorRes;
            if (this.dayMode) {
                // light status and navigation bar icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                barColorRes = R.color.theme_white_0;
            } else {
                // x ^ -1 flips every bit, so ANDing with it clears only the light status-bar flag;
                // the next statement clears the light navigation-bar flag the same way, giving
                // light icons on the dark bars.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR ^ -1));
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR ^ -1));
                barColorRes = R.color.theme_black_1;
            }
            int barColor = this.getResources().getColor(barColorRes);
            // The same colour is passed twice, so both bars share it.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }
        // In day mode this tint is replaced further down by theme_white_0, so the palette tint on
        // mainLayout survives only at night.
        this.mainLayout.setBackgroundTintList(this.colorStateLists[1]);

        // The array order follows keyboard_button_0 to keyboard_button_18 and the loops below pick
        // keys by this index, so reordering the ids changes which key receives which tint.
        Button[] buttonArr = {(Button) findViewById(R.id.keyboard_button_0), (Button) findViewById(R.id.keyboard_button_1), (Button) findViewById(R.id.keyboard_button_2), (Button) findViewById(R.id.keyboard_button_3), (Button) findViewById(R.id.keyboard_button_4), (Button) findViewById(R.id.keyboard_button_5), (Button) findViewById(R.id.keyboard_button_6), (Button) findViewById(R.id.keyboard_button_7), (Button) findViewById(R.id.keyboard_button_8), (Button) findViewById(R.id.keyboard_button_9), (Button) findViewById(R.id.keyboard_button_10), (Button) findViewById(R.id.keyboard_button_11), (Button) findViewById(R.id.keyboard_button_12), (Button) findViewById(R.id.keyboard_button_13), (Button) findViewById(R.id.keyboard_button_14), (Button) findViewById(R.id.keyboard_button_15), (Button) findViewById(R.id.keyboard_button_16), (Button) findViewById(R.id.keyboard_button_17), (Button) findViewById(R.id.keyboard_button_18)};
        final ImageView[] imageViewArr = {(ImageView) findViewById(R.id.top_bar_button_0), (ImageView) findViewById(R.id.top_bar_button_1), (ImageView) findViewById(R.id.top_bar_button_2)};
        final ImageView[] imageViewArr2 = {(ImageView) findViewById(R.id.keyboard_image_0)};
        TextView textView = (TextView) findViewById(R.id.title_non_text_0);
        TextView textView2 = (TextView) findViewById(R.id.title_non_text_1);
        TextView textView3 = (TextView) findViewById(R.id.title_non_text_2);
        textView.setBackgroundTintList(this.colorStateLists[1]);
        textView2.setBackgroundTintList(this.colorStateLists[1]);
        textView3.setBackgroundTintList(this.colorStateLists[1]);
        TextView textView4 = (TextView) findViewById(R.id.title_non_text);
        textView4.setBackgroundTintList(this.colorStateLists[1]);
        // Day mode: slot 0 becomes theme_white_1 for plain keys, and mainLayout, the keypad table,
        // the scroll view and the three top-bar icons end up black on theme_white_0.
        if (this.dayMode) {
            this.colorStateLists[0] = ViewUtils.rccWeightColorStates(this, R.color.theme_white_1);
            for (int i12 = 0; i12 < 19; i12++) {
                // Keys 7, 8, 12, 13, 17 and 18 take the accent tint; their text, and that of the
                // four title views, turns black only while enables[0] is true.
                if (i12 == 7 || i12 == 8 || i12 == 12 || i12 == 13 || i12 == 17 || i12 == 18 || i12 == 19) {
                    buttonArr[i12].setBackgroundTintList(this.colorStateLists[1]);
                    if (this.enables[0]) {
                        buttonArr[i12].setTextColor(color);
                        textView4.setTextColor(color);
                        textView.setTextColor(color);
                        textView2.setTextColor(color);
                        textView3.setTextColor(color);
                    }
                } else if (i12 == 3) {
                    buttonArr[i12].setBackgroundTintList(this.colorStateLists[2]);
                    if (this.enables[1]) {
                        buttonArr[i12].setTextColor(color);
                    }
                } else {
                    // Every other key in day mode gets black text on the theme_white_1 tint. The
                    // night loop has no such branch, so those keys keep the look defined in the
                    // layout.
                    buttonArr[i12].setTextColor(color);
                    buttonArr[i12].setBackgroundTintList(this.colorStateLists[0]);
                }
            }
            imageViewArr2[0].setBackgroundTintList(this.colorStateLists[2]);
            if (this.enables[1]) {
                imageViewArr2[0].setImageTintList(colorStateList);
            }
            this.mainLayout.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            this.numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            this.buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            for (int i13 = 0; i13 < 3; i13++) {
                imageViewArr[i13].setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
                imageViewArr[i13].setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Night mode mirrors the day loop with the flag tests reversed: a cleared flag is what
            // turns accent-key, title or key-3 text black.
            for (int i14 = 0; i14 < 19; i14++) {
                if (i14 == 7 || i14 == 8 || i14 == 12 || i14 == 13 || i14 == 17 || i14 == 18 || i14 == 19) {
                    buttonArr[i14].setBackgroundTintList(this.colorStateLists[1]);
                    if (!this.enables[0]) {
                        buttonArr[i14].setTextColor(color);
                        textView4.setTextColor(color);
                        textView.setTextColor(color);
                        textView2.setTextColor(color);
                        textView3.setTextColor(color);
                    }
                } else if (i14 == 3) {
                    buttonArr[i14].setBackgroundTintList(this.colorStateLists[2]);
                    if (!this.enables[1]) {
                        buttonArr[i14].setTextColor(color);
                    }
                }
            }
            imageViewArr2[0].setBackgroundTintList(this.colorStateLists[2]);
            if (!this.enables[1]) {
                imageViewArr2[0].setImageTintList(colorStateList);
            }
        }
        // Fields, result views and all eight spinners are recoloured only in day mode; at night
        // they keep their layout styling.
        if (this.dayMode) {
            this.areaImage.setImageTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
            this.densityEdit.setTextColor(this.getResources().getColor(R.color.black));
            this.densityEdit.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            this.densityEdit.setBackgroundResource(R.color.theme_white_1);
            this.areaText.setTextColor(this.getResources().getColor(R.color.black));
            this.perimeterText.setTextColor(this.getResources().getColor(R.color.black));
            this.weightText.setTextColor(this.getResources().getColor(R.color.black));
            this.priceText.setTextColor(this.getResources().getColor(R.color.black));
            this.priceEdit.setTextColor(this.getResources().getColor(R.color.black));
            this.quantityEdit.setTextColor(this.getResources().getColor(R.color.black));
            this.priceEdit.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            this.quantityEdit.setHintTextColor(this.getResources().getColor(R.color.hintbalckcolor));
            this.priceEdit.setBackgroundResource(R.color.theme_white_1);
            this.quantityEdit.setBackgroundResource(R.color.theme_white_1);
            this.priceText2.setTextColor(this.getResources().getColor(R.color.black));
            this.weightResultText.setTextColor(this.getResources().getColor(R.color.black));
            this.weightResultText.setBackgroundResource(R.color.theme_white_1);
            int i15 = 0;
            while (true) {
                // Walks the two metric spinners through the spinners alias; the other six spinners
                // are styled one by one after the loop.
                Spinner[] spinnerArr = this.spinners;
                if (i15 >= spinnerArr.length) {
                    break;
                }
                spinnerArr[i15].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                this.spinners[i15].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
                i15++;
            }
            this.priceSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.priceSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.areaUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.areaUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.weightUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.weightUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.materialSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.materialSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.volumeUnitSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.volumeUnitSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.densitySpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            this.densitySpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            this.materialText.setTextColor(this.getResources().getColor(R.color.black));
            this.priceResultText.setTextColor(this.getResources().getColor(R.color.black));
            this.priceResultText.setBackgroundResource(R.color.theme_white_1);
            this.areaResultText.setTextColor(this.getResources().getColor(R.color.black));
            this.areaResultText.setBackgroundResource(R.color.theme_white_1);
        }
        // Both values are read here, before the touch listeners below are created.
        this.dimAlpha = this.preferences.getFloat("scale_down_value_st", 0.9f);
        this.animationDuration = this.preferences.getInt("scale_animation_speed_st", 50);
        // Keys get listener mode 0, the keyboard image mode 1 and the three top-bar icons mode 2;
        // what each mode does is defined in RccWeightTouchListener.
        for (int i16 = 0; i16 < 19; i16++) {
            buttonArr[i16].setOnTouchListener(new RccWeightTouchListener(this, 0));
        }
        imageViewArr2[0].setOnTouchListener(new RccWeightTouchListener(this, 1));
        for (int i17 = 0; i17 < 3; i17++) {
            imageViewArr[i17].setOnTouchListener(new RccWeightTouchListener(this, 2));
        }
    }

    /**
     * Working strings for equal_button: slot i gets the text of inputFields[i] with "," removed
     * and any expression evaluated, then that value converted to millimetres. Only the first
     * inputCount[0] slots are written; the rest stay "0".
     */
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0"
            , "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    // Input unit per field: 0=mm 1=cm 2=m 3=in 4=ft 5=yd
    public final int[] inputUnits = counterArray;
    // Output length unit
    public int areaIndex = 0;

    /**
     * Results of the last equal_button run, each reset to 0.0 at its start: volume in cubic
     * millimetres and totalLength in millimetres before unit conversion, convertedVolume and
     * convertedLength after it, density on densityTable's scale, and weight as density times
     * volume.
     */
    public Double volume;
    public Double convertedVolume;
    public Double totalLength;
    public Double convertedLength;
    public Double density;
    public Double weight;

    public final Double[] densityValues = densityTable;

    public int selectedPosition;

    /**
     * Shows the bottom ad-break sheet and then the loaded interstitial, returning true; with
     * interstitialAd null it logs and returns false so back_button can leave at once. It reuses
     * the single dialog built in onCreate and makes it non-cancelable; nothing in this method
     * dismisses it.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            dialog.setCancelable(false);

            if (dayMode) {
                TextView adBreakDialogWaitText = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakDialogLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                adBreakDialogWaitText.setTextColor(getResources().getColor(R.color.black));
                ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                adBreakDialogWaitText.setBackgroundTintList(csl);
                ColorStateList infoLinearLayout = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
                adBreakDialogLinearLayout.setBackgroundTintList(infoLinearLayout);
            }
            LottieAnimationView adBreakLottieAnim = dialog.findViewById(R.id.ad_break_lottie_anim);

            // The stored value steps 0, 1, 2, 3 and wraps to 0, so each break shows the next of
            // four animations: a stored 1 becomes 2 and plays animation_lottie_3. The new value is
            // saved before the switch uses it.
            int adCounter = preferences.getInt("ad_break_random_anim_st", 0) + 1;
            if (adCounter > 3) {
                adCounter = 0;
            }
            ScreenHelpers.putIntAndApply(preferences, "ad_break_random_anim_st", adCounter);
            switch (adCounter) {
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
            // The window is sized, given its background and animation style and pinned to the
            // bottom only after show(); every bottom sheet on this screen follows the same order.
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The sheet is already on screen when the interstitial opens on top of it.
            interstitialAd.show(this);

            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Copies only the weight result, with every "," removed, so a display of 1,234.5 is copied as
     * 1234.5. An empty weight view copies nothing and shows the "Empty calculation" toast instead.
     * Click sound or vibration plays first either way.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        String message;
        if (weightResultText.length() != 0) {
            String text = CalcHelpers.replaceViewText(weightResultText, ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", text);
            clipboard.setPrimaryClip(clip);
            message = text + "\nCopied to clipboard";
        } else {
            message = "Empty calculation";
        }
        Toast.makeText(Engineer_rcc_weight.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tidies the three number fields and the metric fields, evaluates arithmetic typed into them,
     * converts lengths to millimetres, and fills the volume, length, weight and price results in
     * the units picked by counter_b, area_counter, counter_c and counter_e. Those counters come
     * from onItemSelected, so results follow the spinner positions it last reported. Afterwards it
     * refocuses the first metric field, hides the keypad and scrolls to the results. Precondition:
     * inputFields and every result view are assigned, which onCreate ensures.
     */
    public void equal_button(View view) {
        playClickFeedback();

        // A unit switch below whose counter matches no case leaves its value at this 0.0, so
        // numbers from an earlier run never carry over.
        volume = 0.0;
        convertedVolume = 0.0;
        totalLength = 0.0;
        convertedLength = 0.0;
        density = 0.0;
        weight = 0.0;

        // Despite their names, diameterInputConverted holds the density field,
        // inputFieldBConverted the bar-count field and densityEditTextConverted the price field,
        // each with "," removed.
        String diameterInputConverted = ViewUtils.replaceInText(densityEdit, ",", "");
        String inputFieldBConverted = ViewUtils.replaceInText(quantityEdit, ",", "");
        String densityEditTextConverted = ViewUtils.replaceInText(priceEdit, ",", "");

        // The field becomes "0" while the local string stays empty; the density step further down
        // re-reads the field, so it sees the "0".
        if (diameterInputConverted.length() == 0) {
            densityEdit.setText("0");
        }
        int loopKey = 1;

        // A text with more than one decimal point, as counted through ScreenHelpers.countRemoved,
        // is replaced by "0" in the field; loopKey is then set back to 1 so the next field is
        // still checked.
        if (loopKey == 1 && diameterInputConverted.length() > 2 && diameterInputConverted.contains(".")) {
            loopKey = ScreenHelpers.countRemoved(diameterInputConverted, ".", "", diameterInputConverted.length());
            if (loopKey > 1) {
                densityEdit.setText("0");
                loopKey = 1;
            }
        }

        // Any of ÷ × * / + - marks the text as an expression, including a single leading minus. It
        // is evaluated, formatted and written back into the field; writing it back is what
        // matters, because the density step reads the field again rather than this local. Example:
        // typed "1,000+250" is stripped to "1000+250" and evaluates to 1250, shown grouped.
        if (diameterInputConverted.matches(".*[÷×*/+-].*")) {
            diameterInputConverted = diameterInputConverted.replaceAll("×", "*").replaceAll("÷", "/");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(diameterInputConverted);
            diameterInputConverted = String.valueOf(evaluator.evaluate());
            diameterInputConverted = formatDecimal(diameterInputConverted);
            diameterInputConverted = formatExpression(diameterInputConverted);
            densityEdit.setText(diameterInputConverted);
        }

        // Same rule for the bar count; the volume step re-reads this field, so the evaluated value
        // written back is what multiplies the volume.
        if (loopKey == 1 && inputFieldBConverted.length() > 2 && inputFieldBConverted.contains(".")) {
            loopKey = ScreenHelpers.countRemoved(inputFieldBConverted, ".", "", inputFieldBConverted.length());
            if (loopKey > 1) {
                quantityEdit.setText("0");
                loopKey = 1;
            }
        }

        if (inputFieldBConverted.matches(".*[÷×*/+-].*")) {
            inputFieldBConverted = inputFieldBConverted.replaceAll("×", "*").replaceAll("÷", "/");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(inputFieldBConverted);
            inputFieldBConverted = String.valueOf(evaluator.evaluate());
            inputFieldBConverted = formatDecimal(inputFieldBConverted);
            inputFieldBConverted = formatExpression(inputFieldBConverted);
            quantityEdit.setText(inputFieldBConverted);
        }

        // Same rule for the price; as the last of the three checks it does not reset loopKey. The
        // price step near the end re-reads the field.
        if (loopKey == 1 && densityEditTextConverted.length() > 2 && densityEditTextConverted.contains(".")) {
            loopKey = ScreenHelpers.countRemoved(densityEditTextConverted, ".", "", densityEditTextConverted.length());
            if (loopKey > 1) {
                priceEdit.setText("0");
            }
        }

        if (densityEditTextConverted.matches(".*[÷×*/+-].*")) {
            densityEditTextConverted = densityEditTextConverted.replaceAll("×", "*").replaceAll("÷", "/");
            ExpressionEvaluator evaluator = new ExpressionEvaluator(densityEditTextConverted);
            densityEditTextConverted = String.valueOf(evaluator.evaluate());
            densityEditTextConverted = formatDecimal(densityEditTextConverted);
            densityEditTextConverted = formatExpression(densityEditTextConverted);
            priceEdit.setText(densityEditTextConverted);
        }

        // Empty metric fields become "0". A field with two or more points and no operator also
        // becomes "0"; one with an operator keeps its text, since "1.5+2.5" has two points but is
        // a valid expression for the next loop.
        for (int i = 0; i < inputCount[0]; i++) {
            if (inputFields[i].length() == 0) {
                inputFields[i].setText("0");
            }

            String text2 = inputFields[i].getText().toString();
            int index2 = ScreenHelpers.countRemoved(text2, ".", "", text2.length());
            if (index2 >= 2 && !text2.matches(".*[÷×*/+-].*")) {
                inputFields[i].setText("0");
            }
        }

        // Drops "," and maps ÷ and × to / and * before the operator test, so the evaluator only
        // sees ASCII operators. Evaluated results are written back through formatExpression, while
        // inputValues keeps the formatDecimal text without that grouping for the arithmetic.
        for (int i = 0; i < inputCount[0]; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            inputValues[i] = inputValues[i].replaceAll(",", "");
            inputValues[i] = inputValues[i].replaceAll("÷", "/").replaceAll("×", "*");

            if (inputValues[i].matches(".*[÷×*/+-].*")) {
                ExpressionEvaluator evaluator = new ExpressionEvaluator(inputValues[i]);
                inputValues[i] = String.valueOf(evaluator.evaluate());
                inputValues[i] = formatDecimal(inputValues[i]);
                inputFields[i].setText(formatExpression(inputValues[i]));
            }
        }

        String diameterStringQ;

        // Convert every input to mm
        for (int i = 0; i < inputCount[0]; i++) {
            //   mm
            if (inputUnits[i] == 0) {
                inputValues[i] = inputValues[i];
            }
            //   cm
            if (inputUnits[i] == 1) {
                // Each unit is turned into millimetres by dividing by the factor that converts one
                // millimetre into that unit: 2 cm / 0.1 = 20, 3 m / 0.001 = 3000, 1 in /
                // 0.0393700787 ≈ 25.4, 1 ft / 0.0032808399 ≈ 304.8. A unit position above 5 leaves
                // the text as typed, taken as millimetres.
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.1);
            }
            // in
            if (inputUnits[i] == 3) {
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.0393700787);
            }
            //   m
            if (inputUnits[i] == 2) {
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.001);
            }
            //   ft
            if (inputUnits[i] == 4) {
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.0032808399);
            }
            //   yd
            if (inputUnits[i] == 5) {
                diameterStringQ = inputValues[i];
                inputValues[i] = CalcHelpers.divideAsString(diameterStringQ, 0.0010936133);
            }
        }

        //value 1*Length
        Double radii = CalcHelpers.divideToDouble(inputValues[0], 2.0);
        // inputValues[0] is the diameter in millimetres, halved to a radius. Example: diameter 10
        // gives radius 5, radius squared 25 and a circle area of about 78.5398 mm² with π taken as
        // 3.1415926535.
        Double strAsRadii = radii;
        double Radii_Squared = Double.valueOf(strAsRadii * strAsRadii);

        double circleArea;
        circleArea = Radii_Squared * 3.1415926535;

        // Volume of one bar in cubic millimetres: length times circle area. With a length of 1 m,
        // that is 1000 mm, the example gives about 78539.8 mm³. totalLength keeps the length
        // alone, in millimetres.
        volume = CalcHelpers.multiplyStringAsDouble(inputValues[1], circleArea);
        totalLength = Double.parseDouble(inputValues[1]);


        //value 2*No of parts
        inputFieldBConverted = ViewUtils.replaceInText(quantityEdit, ",", "");

        // An empty bar count is shown as "1", and volume and length stay those of one bar, the
        // same as multiplying by 1.
        if (inputFieldBConverted.length() == 0) {
            quantityEdit.setText("1");
        } else {
            // Multiplies both volume and total length by the count. Example: 4 bars give about
            // 314159.3 mm³ and 4000 mm.
            if (inputFieldBConverted.length() != 0) {

                // multiply by the number of parts
                volume = CalcHelpers.multiplyStringAsDouble(inputFieldBConverted, volume);
                totalLength = CalcHelpers.multiplyStringAsDouble(inputFieldBConverted, totalLength);
            }
        }

        // Convert the mm³ volume to the selected unit
        switch (counter_b) {
            // counter_b picks the volume unit; position 0 keeps cubic millimetres and each other
            // case multiplies by its factor. Example: 314159.3 at position 1 gives about 314.159,
            // at position 2, the saved default, about 0.000314159. A position above 9 leaves
            // convertedVolume at 0.0.
            case 0:
                convertedVolume = volume;
                break;

            case 1:
                convertedVolume = volume * 0.001;
                break;

            case 2:
                convertedVolume = volume * 1e-09;
                break;

            case 3:
                convertedVolume = volume * 6.10237441e-05;
                break;

            case 4:
                convertedVolume = volume * 3.53146667e-08;
                break;

            case 5:
                convertedVolume = volume * 1.30795062e-09;
                break;

            case 6:
                convertedVolume = volume * 1e-06;
                break;

            case 7:
                convertedVolume = volume * 2.64172052e-07;
                break;

            case 8:
                convertedVolume = volume * 2.19969248e-07;
                break;

            case 9:
                convertedVolume = volume * 3.53146667e-10;
                break;
        }

        // formatDecimal handles the digits after the point, then formatExpression inserts
        // separators into the integer part; the same pair formats every result below.
        String resultText = String.valueOf(convertedVolume);
        resultText = formatDecimal(resultText);
        resultText = formatExpression(resultText);
        areaResultText.setText(resultText);

        // Convert the mm length to the selected unit
        switch (area_counter) {
            // area_counter uses the same length list as the metric spinners. Example: 4000 mm at
            // position 2 gives 4, at position 4 about 13.12. A position above 5 leaves
            // convertedLength at 0.0.
            case 0:
                convertedLength = totalLength;
                break;

            case 1: // cm
                convertedLength = totalLength * 0.1;
                break;

            case 2: // m
                convertedLength = totalLength * 0.001;
                break;

            case 3: // in
                convertedLength = totalLength * 0.0393700787;
                break;

            case 4: // ft
                convertedLength = totalLength * 0.0032808399;
                break;

            case 5: // yd
                convertedLength = totalLength * 0.0010936133;
                break;
        }

        resultText = String.valueOf(convertedLength);
        resultText = formatDecimal(resultText);
        resultText = formatExpression(resultText);
        perimeterResultText.setText(resultText);

        //Density
        diameterInputConverted = ViewUtils.replaceInText(densityEdit, ",", "");

        // With counter_d 0 the typed density is scaled by counter_a onto densityTable's scale:
        // position 1 multiplies by 0.001, so 7850 becomes 7.85; position 2 multiplies by
        // 0.0160184633, so 490 becomes about 7.849. The field is read after the "0" or evaluated
        // value was written back. A text that Double.parseDouble cannot read throws out of this
        // handler.
        switch (counter_d) {
            case 0:
                switch (counter_a) {
                    case 0:
                        density = Double.parseDouble(diameterInputConverted);

                        break;

                    case 1:
                        density = Double.parseDouble(diameterInputConverted);
                        density *= 0.001;
                        break;

                    case 2:
                        density = Double.parseDouble(diameterInputConverted);
                        density *= 0.0160184633;
                        break;
                }

                break;

            default:
            // Any material position above 0 takes its density from the table. The two factors in
            // each unit case cancel, 1000 × 0.001 and 62.427961 × 0.0160184633 ≈ 1, so the chosen
            // density unit changes only what refreshDisplay shows, not the density used here:
            // entry 15 stays 7.85 in every unit.
            case 1:
                if (counter_d > 0) {
                    switch (counter_a) {
                        case 0:
                            density = densityValues[counter_d];

                            break;
                        case 1:

                            density = CalcHelpers.multiplyBoxedDoubles(densityValues[counter_d], 1000.0);
                            density *= 0.001;

                            break;
                        case 2:
                            density = CalcHelpers.multiplyBoxedDoubles(densityValues[counter_d], 62.427961);
                            density *= 0.0160184633;
                            break;

                    }
                }
                break;

        }
        // weight uses the unconverted cubic-millimetre volume, so the price step works from it
        // whatever units were picked for display. Example: 7.85 × 314159.3 ≈ 2466150.
        weight = CalcHelpers.multiplyBoxedDoubles(density, volume);
        double x, y;

        // counter_c picks the display factor applied to density times volume. Example: 2466150 at
        // position 2, the saved default, shows about 2.466, at position 3 about 0.00247. A
        // position above 5 leaves the weight view as it was.
        switch (counter_c) {
            case 0:
                x = volume;
                y = density;

                resultText = String.valueOf((y * x));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                weightResultText.setText(resultText);

                break;
            case 1:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 0.001));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                weightResultText.setText(resultText);
                break;

            case 2:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 1e-06));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                weightResultText.setText(resultText);
                break;

            case 3:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 1e-09));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                weightResultText.setText(resultText);
                break;

            case 4:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 3.52739619e-05));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                weightResultText.setText(resultText);
                break;

            case 5:
                x = volume;
                y = density;
                resultText = String.valueOf((y * x * 2.20462262e-06));
                resultText = formatDecimal(resultText);
                resultText = formatExpression(resultText);
                weightResultText.setText(resultText);
                break;
        }
        // The price is read again so an evaluated expression written back earlier is used.
        densityEditTextConverted = ViewUtils.replaceInText(priceEdit, ",", "");

        // A non-empty price must parse with Double.parseDouble, otherwise the handler throws.
        if (densityEditTextConverted.length() != 0) {
            // Stays 0 when no unit matches
            Double fourthResult = 0.0;
            // Positions 0 to 5 price by weight with the same factors as weight display cases 0 to
            // 5; positions 6 to 13 price by volume, using the factors of volume cases 6, 2, 3, 4,
            // 5, 7, 8 and 9 in that order. Example: price 50 at position 2 with weight 2466150
            // gives 2466150 × 50 × 1e-06 ≈ 123.3. A position above 13 shows 0.
            switch (counter_e) {

                case 0:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x;
                    break;
                case 1:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 0.001;
                    break;

                case 2:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 1e-06;
                    break;

                case 3:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 1e-09;
                    break;

                case 4:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 3.52739619e-05;
                    break;

                case 5:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = weight;
                    fourthResult = y * x * 2.20462262e-06;
                    break;

                case 6:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 1e-06;
                    break;

                case 7:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 1e-09;
                    break;

                case 8:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 6.10237441e-05;
                    break;

                case 9:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 3.53146667e-08;
                    break;

                case 10:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 1.30795062e-09;
                    break;

                case 11:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 2.64172052e-07;
                    break;

                case 12:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 2.19969248e-07;
                    break;

                case 13:
                    x = Double.parseDouble(densityEditTextConverted);
                    y = volume;
                    fourthResult = y * x * 3.53146667e-10;
                    break;
            }
            resultText = String.valueOf(fourthResult);
            resultText = formatDecimal(resultText);
            resultText = formatExpression(resultText);
            priceResultText.setText(resultText);

        } else if (densityEditTextConverted.length() == 0 || Double.parseDouble(densityEditTextConverted) == 0.0) {
            // An empty price becomes "0" and the price result is blanked, while the other three
            // results stay shown.
            priceEdit.setText("0");
            priceResultText.setText("");
        }
        // Focus returns to the first metric field, the diameter, with the caret at its end, so the
        // next key press edits it.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());
        // Hiding the keypad makes room for the results; keyupdownbutton_push shows it again.
        numberButtonTable.setVisibility(View.GONE);

        // Scroll to the content view
        ObjectAnimator animation2 = ObjectAnimator.ofInt(buttonScrollView, "scrollY", resultScrollView.getTop());
        // Animates buttonScrollView's scrollY to the top of resultScrollView over
        // "scrolling_speed_st" milliseconds, 500 when unset.
        animation2.setDuration(preferences.getInt("scrolling_speed_st", 500));
        animation2.start();

    }

    public TextView priceUnitText;
    public TextView priceText2;
    public TextView quantityText;
    public EditText densityEdit;
    public EditText quantityEdit;
    public EditText priceEdit;
    public Spinner priceSpinner;
    /**
     * Root layout: showInterstitial and loadBanner test whether it is shown, and its top padding
     * holds the banner height.
     */
    public RelativeLayout mainLayout;
    /**
     * The one Dialog created in onCreate and reused by every showAdBreak call.
     */
    public Dialog dialog;
    public ScrollView buttonScrollView;
    public View resultScrollView;
    public TableLayout numberButtonTable;
    public TableRow imageRow;
    public TextView areaText;
    public TextView perimeterText;
    public TextView areaResultText;
    public TextView perimeterResultText;
    public ImageView areaImage;
    public TextView weightText;
    public TextView weightResultText;
    public TextView priceText;
    public TextView priceResultText;
    public float savedBannerHeight = 0.0F;
    public boolean buttonSound = false;
    public boolean buttonVibration = false;
    /**
     * True for the light scheme. onCreate loads it from "dayornight_st" with default false, and
     * applyTheme and all the sheets branch on it.
     */
    public boolean dayMode = true;
    /**
     * Separator text from R.string.comma: formatExpression strips it before regrouping and
     * formatWithSeparators inserts it. The three-then-pairs grouping deletes one character to undo
     * an extra insert, so it relies on this text being one character long.
     */
    public String commaText = "";
    public final EditText[] metricEdits = inputFields;
    public final TextView[] metricTexts = metricTextViews;
    public final TableRow[] metricRows = metricTableRows;
    /**
     * Same array as inputCount.
     */
    public final int[] visibleRowCount = inputCount;
    public final Spinner[] metricSpinners = spinnerArray;
    /**
     * These positions are assigned only in onCreate, from preferences; after that onItemSelected
     * tracks the live selections in the counter_ fields instead.
     */
    public int materialPosition = 0;
    public int densityPosition = 0;
    public final int[] lengthUnitPositions = counterArray;
    public int volumeUnitPosition = 0;
    public int weightUnitPosition = 0;
    public int priceUnitPosition = 0;
    public int areaUnitPosition = 0;
    /**
     * Palette number, read from "theme_color_store_st" with default 2; applyTheme handles 0 to 59.
     */
    public int themeColor;
    public final boolean[] highlightFlags = enabledStates;
    public int selectedActivityNumber;
    public int firstFavouriteButton;

    /**
     * Builds the screen in a fixed order: layout and soft-input mode, ad setup for users without
     * the purchase flag, view lookups, theming, spinner adapters and restored positions, field
     * colours and touch listeners, then at most one tip sheet and the back-press callback.
     * applyTheme must follow the lookups and the reads of dayMode and themeColor, and the tip
     * sheets must follow applyTheme because they read the colour lists it fills.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.engineer_rcc_weight);
        // Together with setShowSoftInputOnFocus(false) below,
        // this keeps the system keyboard from opening for these fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.mainLayout = (RelativeLayout) findViewById(R.id.mainlayout);
        this.bannerContainer = (FrameLayout) findViewById(R.id.bannerContianer);
        // Every read in this method uses this same "userdata" file.
        this.preferences = getSharedPreferences("userdata", 0);
        // Banner and interstitial work runs only when "alreadypurchased_st" is false; for
        // purchased users no ad objects are created, so adView stays null.
        if (!this.preferences.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new NoOpCallback(14));
            this.adView = new AdView(this);
            this.adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder builder = CalcHelpers.addContainerView(this.bannerContainer, this.adView);
            AdRequest adRequest = builder.build();
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The banner width is the screen width in dp, widthPixels divided by density, e.g.
            // 1080 / 2.625 ≈ 411 after the int cast.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            this.adView.setAdSize(adSize);
            // The ad's pixel height is known before loading, so updateBannerHeight can later
            // compare it with the saved height.
            this.adHeight = adSize.getHeightInPixels(this);
            this.adView.setVisibility(View.INVISIBLE);
            this.adView.loadAd(adRequest);
            this.adView.setAdListener(new RccWeightAdCallback(this, 0));
            // The interstitial is also skipped when "no_adv_enabled_st" is set; its load result
            // goes to RccWeightAdListener with mode 0.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = interstitialBuilder.build();
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest, new RccWeightAdListener(this, 0));
            }
        }
        // Created once here so showAdBreak can reuse it.
        this.dialog = new Dialog(this);
        AppState.degreeMode = true;
        this.commaText = getResources().getString(R.string.comma);
        this.resultScrollView = findViewById(R.id.result_scroll_view);
        this.buttonScrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
        this.areaUnitSpinner = (Spinner) findViewById(R.id.area_unit_spinner);
        this.materialText = (TextView) findViewById(R.id.material_v_text);
        this.densityText = (TextView) findViewById(R.id.density_v_text);
        this.priceText2 = (TextView) findViewById(R.id.price_v_text_2);
        this.quantityText = (TextView) findViewById(R.id.qunatity_v_text);
        this.priceSpinner = (Spinner) findViewById(R.id.price_spinner);
        this.imageRow = (TableRow) findViewById(R.id.image_tbr);
        this.materialSpinner = (Spinner) findViewById(R.id.set_material_spinner);
        this.priceText = (TextView) findViewById(R.id.price_v_text);
        this.priceResultText = (TextView) findViewById(R.id.price_calculated_v_text);
        this.priceUnitText = (TextView) findViewById(R.id.price_unit_v_text);
        this.weightUnitSpinner = (Spinner) findViewById(R.id.weight_unit_spinner);
        this.volumeUnitSpinner = (Spinner) findViewById(R.id.volume_unit_spinner);
        this.densitySpinner = (Spinner) findViewById(R.id.density_spinner);
        // Written through the metricSpinners alias; spinner_array and spinners see the same two
        // spinners.
        this.metricSpinners[0] = (Spinner) findViewById(R.id.metric_unit_spinner_1);
        this.metricSpinners[1] = (Spinner) findViewById(R.id.metric_unit_spinner_2);
        TableRow tableRow6 = (TableRow) findViewById(R.id.perimeter_table_row);
        this.numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.allbuttonlayout);
        // The keypad starts visible; equal_button hides it after a calculation.
        this.numberButtonTable.setVisibility(View.VISIBLE);
        this.areaImage = (ImageView) findViewById(R.id.area_image_view);
        this.metricRows[0] = (TableRow) findViewById(R.id.metric_table_1);
        this.metricRows[1] = (TableRow) findViewById(R.id.metric_table_2);
        this.metricEdits[0] = (EditText) findViewById(R.id.metric_e_text_1);
        this.metricEdits[1] = (EditText) findViewById(R.id.metric_e_text_2);
        this.metricTexts[0] = (TextView) findViewById(R.id.metric_v_text_1);
        this.metricTexts[1] = (TextView) findViewById(R.id.metric_v_text_2);
        this.priceEdit = (EditText) findViewById(R.id.price_e_text);
        this.densityEdit = (EditText) findViewById(R.id.density_e_text);
        this.quantityEdit = (EditText) findViewById(R.id.quntity_e_text);
        this.densityEdit.setShowSoftInputOnFocus(false);
        this.quantityEdit.setShowSoftInputOnFocus(false);
        this.priceEdit.setShowSoftInputOnFocus(false);
        this.areaText = (TextView) findViewById(R.id.area_v_text);
        this.perimeterText = (TextView) findViewById(R.id.perimeter_v_text);
        this.areaResultText = (TextView) findViewById(R.id.area_calculated_v_text);
        this.perimeterResultText = (TextView) findViewById(R.id.perimeter_calculated_v_text);
        this.weightText = (TextView) findViewById(R.id.weight_v_text);
        this.weightResultText = (TextView) findViewById(R.id.weight_calculated_v_text);
        // dayMode defaults to false, the dark scheme, and themeColor to palette 2; both must be
        // read before applyTheme.
        this.dayMode = this.preferences.getBoolean("dayornight_st", false);
        this.themeColor = this.preferences.getInt("theme_color_store_st", 2);
        // Every view applyTheme touches has been looked up by this point.
        applyTheme();

        // Every spinner gets its own adapter with a day or night dropdown layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        // All eight spinners share this activity as listener, so onItemSelected re-reads every
        // spinner instead of only the one that changed. Each spinner gets its own adapter built
        // the same way.
        this.metricSpinners[0].setAdapter(adapter);
        this.metricSpinners[0].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.metricSpinners[1].setAdapter(adapter1);
        this.metricSpinners[1].setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.density_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.densitySpinner.setAdapter(adapter2);
        this.densitySpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.volumeUnitSpinner.setAdapter(adapter3);
        this.volumeUnitSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.weight_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.weightUnitSpinner.setAdapter(adapter4);
        this.weightUnitSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.material_list_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.materialSpinner.setAdapter(adapter5);
        this.materialSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(this, R.array.volume_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        // The output-length spinner uses the same list as the metric spinners, so its positions
        // line up with the millimetre, centimetre, metre, inch, foot and yard cases of
        // equal_button.
        this.areaUnitSpinner.setAdapter(adapter6);
        this.areaUnitSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(this, R.array.volume_price_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (this.dayMode) {
            adapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            adapter7.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        this.priceSpinner.setAdapter(adapter7);
        this.priceSpinner.setOnItemSelectedListener(this);

        // Mark the favourite star when this screen is one of the two favourites
        this.preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        this.activityNumberSelected = this.preferences.getInt("activity_number_selected_st", 0);
        this.firstFavouriteButton = this.preferences.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = this.preferences.getInt("2_favourite_button_st", 198);
        if (this.firstFavouriteButton == this.activityNumberSelected || secondFavouriteButton == this.activityNumberSelected) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // Purchased users get bannerHeight 0 and no padding; otherwise a saved height is applied
        // now, before any ad loads, with the same padding, weight and margins as
        // updateBannerHeight.
        boolean alreadyPurchased = this.preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            this.bannerHeight = 0.0F;
        } else {
            float height = this.preferences.getFloat("banner_height_st", 0.0F);
            this.bannerHeight = height;
            if (height != 0.0F) {
                this.mainLayout.setPadding(0, Math.round(height), 0, 0);
                // -1 is MATCH_PARENT for both dimensions and unit 1 is COMPLEX_UNIT_DIP, so this
                // matches updateBannerHeight exactly.
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
                params.weight = 1.15F;
                int margin = (int) TypedValue.applyDimension(1, 5.0F, getResources().getDisplayMetrics());
                params.setMargins(margin, 0, margin, margin);
                this.numberButtonTable.setLayoutParams(params);
            }
        }
        this.commaAllowed = this.preferences.getBoolean("commaallow_st", true);
        // These defaults win over the field initializers: numberFormat falls back to 1 here and
        // buttonSound on the next statement to true.
        this.numberFormat = this.preferences.getInt("numberformat_st", 1);
        this.buttonSound = this.preferences.getBoolean("buttonsound_st", true);
        this.buttonVibration = this.preferences.getBoolean("buttonvibration_st", false);
        if (!this.preferences.getBoolean("alreadypurchased_st", false)) {
            this.preferences.getInt("upgpro_st", 2);
        }
        this.quantityEdit.setHint(R.string.rcc_number_of_bars_hint);

        // Restore the saved spinner selections
        this.lengthUnitPositions[0] = this.preferences.getInt("rcc_weight_length_unit_spinner_id_0_st", 0);
        // Saved positions default to 0 for the first row, 2 for the second, 0 for the density
        // unit, 15 for the material and 2 for the rest. onItemSelected stores whatever is selected
        // back under the same keys.
        this.lengthUnitPositions[1] = this.preferences.getInt("rcc_weight_length_unit_spinner_id_1_st", 2);
        this.metricSpinners[0].setSelection(this.lengthUnitPositions[0]);
        this.metricSpinners[1].setSelection(this.lengthUnitPositions[1]);
        this.densityPosition = this.preferences.getInt("rcc_weight_density_spinner_id_st", 0);
        this.densitySpinner.setSelection(this.densityPosition);
        this.volumeUnitPosition = this.preferences.getInt("rcc_weight_volume_unit_spinner_id_st", 2);
        this.volumeUnitSpinner.setSelection(this.volumeUnitPosition);
        this.weightUnitPosition = this.preferences.getInt("rcc_weight_weight_unit_spinner_id_st", 2);
        this.weightUnitSpinner.setSelection(this.weightUnitPosition);
        this.materialPosition = this.preferences.getInt("rcc_weight_set_material_spinner_id_st", 15);
        this.materialSpinner.setSelection(this.materialPosition);
        this.areaUnitPosition = this.preferences.getInt("rcc_weight_area_unit_spinner_id_st", 2);
        this.areaUnitSpinner.setSelection(this.areaUnitPosition);
        this.priceUnitPosition = this.preferences.getInt("rcc_weight_price_unit_spinner_id_st", 2);
        this.priceSpinner.setSelection(this.priceUnitPosition);
        // counter_d is assigned only by onItemSelected, appendDigit and backspacebutton_push, so
        // here it is still 0 unless onItemSelected has already run, and refreshDisplay shows the
        // saved typed density; onItemSelected refreshes again for the selected material.
        refreshDisplay();

        // In day mode the metric labels, fields and the volume and length results are coloured
        // black on theme_white_1; at night they keep their layout styling.
        if (this.dayMode) {
            for (int n2 = 0; n2 < this.metricTexts.length; n2++) {
                this.metricTexts[n2].setTextColor(getResources().getColor(R.color.black));
            }
            for (int n3 = 0; n3 < this.metricEdits.length; n3++) {
                this.metricEdits[n3].setTextColor(getResources().getColor(R.color.black));
                this.metricEdits[n3].setBackgroundResource(R.color.theme_white_1);
                this.metricEdits[n3].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                this.metricEdits[n3].setShowSoftInputOnFocus(false);
            }
            this.areaText.setTextColor(getResources().getColor(R.color.black));
            this.perimeterText.setTextColor(getResources().getColor(R.color.black));
            this.areaResultText.setTextColor(getResources().getColor(R.color.black));
            this.perimeterResultText.setTextColor(getResources().getColor(R.color.black));
            this.areaResultText.setBackgroundResource(R.color.theme_white_1);
            this.perimeterResultText.setBackgroundResource(R.color.theme_white_1);
        }
        // A row is hidden when its index is not below visibleRowCount[0]; with a count of 2, rows
        // 0 and 1 both stay visible.
        for (int n4 = 0; n4 < this.metricRows.length; n4++) {
            if (n4 > this.visibleRowCount[0] - 1) {
                this.metricRows[n4].setVisibility(View.GONE);
            }
        }
        // Applied in both modes, since the day-only loop above is skipped at night; every field on
        // this screen takes input from the keypad only.
        for (int n5 = 0; n5 < this.metricEdits.length; n5++) {
            this.metricEdits[n5].setShowSoftInputOnFocus(false);
        }
        for (int n6 = 0; n6 < this.metricEdits.length; n6++) {
            // Each metric field gets a FocusTouchListener with its own index and mode 9.
            this.metricEdits[n6].setOnTouchListener(new FocusTouchListener(this, n6, 9));
        }
        // The density, count and price fields use RccWeightTouchListener modes 3, 4 and 5.
        this.densityEdit.setOnTouchListener(new RccWeightTouchListener(this, 3));
        this.quantityEdit.setOnTouchListener(new RccWeightTouchListener(this, 4));
        this.priceEdit.setOnTouchListener(new RccWeightTouchListener(this, 5));

        // Bottom tip dialogs, shown while their counters are still low
        this.preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        final SharedPreferences.Editor edit = this.preferences.edit();
        // The counts and the step are one-element arrays so the listener objects, holding the same
        // arrays, can change them; this method itself never changes either stored count.
        final int[] iArr = {this.preferences.getInt("bottom_tip_0_count_st", 0)};
        final int[] iArr2 = {0};
        final int[] iArr3 = new int[1];
        iArr3[0] = this.preferences.getInt("bottom_tip_1_count_st", 0);
        // The first tip sheet shows while "bottom_tip_0_count_st" is 0 or 1; only once it has
        // passed 1 can the second sheet show, under the same rule for "bottom_tip_1_count_st". At
        // most one sheet opens per onCreate.
        if (iArr[0] <= 1) {
            final Dialog tipDialog = new Dialog(this);
            tipDialog.requestWindowFeature(1);
            tipDialog.setContentView(R.layout.bottom_welcome);
            final TextView textView0 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_0);
            final TextView textView1 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_1);
            final TextView textView2 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_2);
            final TextView textView3 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_3);
            final TextView textView4 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_tip_text);
            final TextView textView5 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            final TextView textView6 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView textView7 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            textView7.setVisibility(View.GONE);
            final ImageView imageView0 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_0);
            final ImageView imageView1 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_1);
            final ImageView imageView2 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_2);
            final ImageView imageView3 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_3);
            final ScrollView scrollView = (ScrollView) tipDialog.findViewById(R.id.bottom_welcome_scroll_view);
            final LinearLayout linearLayout3 = (LinearLayout) tipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            // colorStates[1] and [2] were filled by applyTheme above, which is why the sheet is
            // built after theming.
            textView5.setBackgroundTintList(this.colorStates[1]);
            final View[] viewArr = {tipDialog.findViewById(R.id.welcome_view_0), tipDialog.findViewById(R.id.welcome_view_1), tipDialog.findViewById(R.id.welcome_view_2), tipDialog.findViewById(R.id.welcome_view_3), tipDialog.findViewById(R.id.welcome_view_4)};
            for (int n = 0; n < 5; n++) {
                viewArr[n].setBackgroundTintList(this.colorStates[2]);
            }
            ColorStateList colorStatesRes = null;
            if (this.dayMode) {
                colorStatesRes = ViewUtils.rccWeightColorStates(this, R.color.black);
                int nColor = getResources().getColor(R.color.black);
                imageView0.setBackgroundTintList(this.colorStates[1]);
                imageView1.setBackgroundTintList(this.colorStates[1]);
                imageView2.setBackgroundTintList(this.colorStates[1]);
                imageView3.setBackgroundTintList(this.colorStates[1]);
                linearLayout3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                textView4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                textView4.setTextColor(nColor);
                textView6.setTextColor(nColor);
                textView4.setTextColor(nColor);
                textView0.setTextColor(nColor);
                textView1.setTextColor(nColor);
                textView2.setTextColor(nColor);
                textView3.setTextColor(nColor);
                // highlightFlags is the enables array from applyTheme, so the button text follows
                // the theme's flag: black in day mode when set, white at night when cleared.
                if (this.highlightFlags[0]) {
                    textView5.setTextColor(colorStatesRes);
                }
            } else {
                colorStatesRes = ViewUtils.rccWeightColorStates(this, R.color.white);
                ColorStateList colorStatesResBlk = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int nColor = getResources().getColor(R.color.white);
                linearLayout3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView4, nColor);
                textView6.setTextColor(nColor);
                textView4.setTextColor(nColor);
                textView0.setTextColor(nColor);
                textView1.setTextColor(nColor);
                textView2.setTextColor(nColor);
                textView3.setTextColor(nColor);
                if (!this.highlightFlags[0]) {
                    textView5.setTextColor(colorStatesRes);
                }
            }
            textView4.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_27));
            textView1.setText(getResources().getString(R.string.tip_text_28));
            textView2.setText(getResources().getString(R.string.tip_text_29));
            textView3.setText(getResources().getString(R.string.tip_text_30));
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            textView6.setText(getResources().getString(R.string.tip_text_1));
            // TipClickListener receives the step counter, both count arrays, the editor and the
            // views it may change; step handling is defined there.
            textView5.setOnClickListener(new TipClickListener(this, iArr2, tipDialog, imageView0, textView0, textView5, iArr3, edit, scrollView, iArr, 4));
            tipDialog.show();
            tipDialog.getWindow().setLayout(-1, -2);
            CalcHelpers.setDialogBackground(0, tipDialog.getWindow(), tipDialog).windowAnimations = R.style.DialogAnimation;
            tipDialog.getWindow().setGravity(Gravity.BOTTOM);
            Handler handler = new Handler(Looper.getMainLooper());
            // The scroll is posted one second later on the main looper, after the sheet has been
            // shown.
            handler.postDelayed(new ScrollToBottomTask5(scrollView, 0), 1000L);
        } else if (iArr3[0] <= 1) {
            // The second sheet reuses the welcome layout but hides the tip section and the three
            // image rows, leaving one text, one image and the button.
            final Dialog tipDialog = new Dialog(this);
            tipDialog.requestWindowFeature(1);
            tipDialog.setContentView(R.layout.bottom_welcome);
            final TextView textView0 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_0);
            final TextView textView4 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_tip_text);
            final ImageView imageView0 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_0);
            imageView0.setImageTintList(this.colorStates[1]);
            final TableRow tbr1 = (TableRow) tipDialog.findViewById(R.id.bottom_welcome_tbr_1);
            final TableRow tbr2 = (TableRow) tipDialog.findViewById(R.id.bottom_welcome_tbr_2);
            final TableRow tbr3 = (TableRow) tipDialog.findViewById(R.id.bottom_welcome_tbr_3);
            final LinearLayout linearLayout3 = (LinearLayout) tipDialog.findViewById(R.id.tip_linear_layout);
            linearLayout3.setVisibility(View.GONE);
            final TextView textView5 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            textView5.setText(getResources().getString(R.string.tip_text_31));
            textView4.setText(getResources().getString(R.string.tip_text_26));
            textView0.setText(getResources().getString(R.string.tip_text_32));
            imageView0.setImageResource(R.drawable.pro_arrow_texture);
            final TextView textView6 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_title_text);
            textView6.setText(getResources().getString(R.string.tip_text_1));
            final LinearLayout linearLayout4 = (LinearLayout) tipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            textView5.setBackgroundTintList(this.colorStates[1]);
            final View[] viewArr = {tipDialog.findViewById(R.id.welcome_view_0), tipDialog.findViewById(R.id.welcome_view_1), tipDialog.findViewById(R.id.welcome_view_2), tipDialog.findViewById(R.id.welcome_view_3), tipDialog.findViewById(R.id.welcome_view_4)};
            for (int n = 0; n < 5; n++) {
                viewArr[n].setBackgroundTintList(this.colorStates[2]);
            }
            ColorStateList colorStatesRes = null;
            if (this.dayMode) {
                colorStatesRes = ViewUtils.rccWeightColorStates(this, R.color.black);
                int nColor = getResources().getColor(R.color.black);
                linearLayout4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, textView4, nColor);
                textView6.setTextColor(nColor);
                textView4.setTextColor(nColor);
                textView0.setTextColor(nColor);
                if (this.highlightFlags[0]) {
                    textView5.setTextColor(colorStatesRes);
                }
            } else {
                colorStatesRes = ViewUtils.rccWeightColorStates(this, R.color.white);
                ColorStateList colorStatesResBlk = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int nColor = getResources().getColor(R.color.white);
                linearLayout4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textView6.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView4, nColor);
                textView6.setTextColor(nColor);
                textView4.setTextColor(nColor);
                textView0.setTextColor(nColor);
                if (!this.highlightFlags[0]) {
                    textView5.setTextColor(colorStatesRes);
                }
            }
            tbr1.setVisibility(View.GONE);
            tbr2.setVisibility(View.GONE);
            tbr3.setVisibility(View.GONE);
            ScrollView scrollView = (ScrollView) tipDialog.findViewById(R.id.bottom_welcome_scroll_view);
            // Sets the button's click listener, shows the dialog and sizes its window
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(textView5, new ClickDispatcher(this, tipDialog, iArr3, edit, 15), tipDialog, -1, -2), tipDialog).windowAnimations = R.style.DialogAnimation;
            tipDialog.getWindow().setGravity(Gravity.BOTTOM);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollToBottomTask5(scrollView, 1), 1000L);
        }
        // Back presses go to BackPressCallback, created enabled.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 16));
    }


    /**
     * Further names for colorStates and enabledStates, read by open_fav_bottom_dialog.
     */
    public final ColorStateList color_states[] = colorStates;
    public final boolean enabled_states[] = enabledStates;


    public Spinner density_spinner,volume_unit_spinner,weight_unit_spinner,material_spinner,price_unit_spinner,area_unit_spinner;

    public EditText density_edit_text;

    public TextView label_four,area_calculated_text,calculation_view,fourth_result_text;


    /**
     * Live spinner positions written by onItemSelected: counter_a density unit, counter_b volume
     * unit, counter_c weight unit, counter_d material, counter_e price unit, area_counter output
     * length unit. appendDigit and backspacebutton_push also force counter_d to 0 when the density
     * is edited.
     */
    public int counter_a,counter_b,counter_c,counter_d,counter_e,area_counter;

    public String comma_symbol = "";

    /**
     * Same arrays as counterArray and spinnerArray, used by onItemSelected.
     */
    public final int counter_array[] = counterArray;
    public final Spinner spinner_array[] = spinnerArray;


    /**
     * Single handler for all eight spinners. It styles the selected item, records every spinner's
     * position, saves them, blanks the four results so none stays for settings that have changed,
     * and refreshes the density field.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // A spinner's child 0 is the view showing the selected item; it is null before the spinner
        // has laid out, and then nothing is recorded or saved.
        if (parent.getChildAt(0) != null){
            ((TextView) parent.getChildAt(0)).setTextSize(18f);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

            if (dayMode){
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            }

            else if (!dayMode){
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }

            SharedPreferences.Editor editor = preferences.edit();
            // With ArrayAdapter the item id equals the position, so these casts give positions.
            counter_array[0] = (int) spinner_array[0].getSelectedItemId();
            counter_array[1] = (int) spinner_array[1].getSelectedItemId();
            counter_a = (int) densitySpinner.getSelectedItemId();
            counter_b = (int) volumeUnitSpinner.getSelectedItemId();
            counter_c = (int) weightUnitSpinner.getSelectedItemId();
            counter_d = (int) materialSpinner.getSelectedItemId();
            counter_e = (int) priceSpinner.getSelectedItemId();
            area_counter = (int) areaUnitSpinner.getSelectedItemId();
            // Positions 1, 21, 45, 66, 80 and 100 of the material list cannot stay selected:
            // counter_d and the spinner go back to 0, the typed-density entry, and 0 is what gets
            // saved.
            if (counter_d == 1||counter_d == 21||counter_d == 45||counter_d == 66||counter_d == 80||counter_d == 100){
                counter_d = 0;
                materialSpinner.setSelection(0);
            }
            editor.putInt("rcc_weight_length_unit_spinner_id_0_st", counter_array[0]);
            editor.putInt("rcc_weight_length_unit_spinner_id_1_st", counter_array[1]);
            editor.putInt("rcc_weight_volume_unit_spinner_id_st", counter_b);
            editor.putInt("rcc_weight_density_spinner_id_st", counter_a);
            editor.putInt("rcc_weight_weight_unit_spinner_id_st", counter_c);
            editor.putInt("rcc_weight_set_material_spinner_id_st", counter_d);
            editor.putInt("rcc_weight_price_unit_spinner_id_st", counter_e);
            editor.putInt("rcc_weight_area_unit_spinner_id_st", area_counter);
            editor.apply();
            areaResultText.setText("");
            perimeterResultText.setText("");
            weightResultText.setText("");
            priceResultText.setText("");
            // refreshDisplay rewrites the density for the new material or unit; the caret is then
            // moved to its end.
            refreshDisplay();
            densityEdit.setSelection(densityEdit.length());
        }
    }


    /**
     * Opens the favourite bottom sheet: tints come from the color_states lists filled by
     * applyTheme, text colours from dayMode and enabled_states, and the two option rows get
     * RccWeightShareListener modes 0 and 1 together with the dialog.
     */
    public void open_fav_bottom_dialog(final View v) {
        playClickFeedback();
        final Dialog fav_dialog = new Dialog(this);
        fav_dialog.requestWindowFeature(1);
        fav_dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout favourite_layout  = fav_dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);

        TextView reset_0  = fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset_1  = fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView reset_2  = fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView reset_title = fav_dialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        View favourite_setup_view  = fav_dialog.findViewById(R.id.favourite_setup_view);
        reset_1.setBackgroundTintList(color_states[2]);
        reset_2.setBackgroundTintList(color_states[2]);
        reset_title.setBackgroundTintList(color_states[1]);
        favourite_setup_view.setBackgroundTintList(color_states[1]);


        if (dayMode) {
            getResources().getColor(R.color.black);
            reset_0.setTextColor(getResources().getColor(R.color.black));
            favourite_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList enabled_color = ColorStateList.valueOf((getResources().getColor(R.color.black)));
            if (enabled_states[0]){
                reset_title.setTextColor(enabled_color);
            }
            if (enabled_states[1]){
                reset_1.setTextColor(enabled_color);
                reset_2.setTextColor(enabled_color);
            }
        }
        else if (!dayMode) {
            getResources().getColor(R.color.white);
            // At night a set flag gives white state-list text and a cleared flag black text, for
            // the title through slot 0 and the two options through slot 1.
            ColorStateList disabled_color = ColorStateList.valueOf(getResources().getColor((R.color.black)));
            ColorStateList color = ViewUtils.rccWeightColorStates(this,R.color.white);
            if (enabled_states[0]){
                reset_title.setTextColor(color);
            }
            else {
                reset_title.setTextColor(disabled_color);
            }
            if (enabled_states[1]){
                reset_2.setTextColor(color);
                reset_1.setTextColor(color);
            }
            else {
                reset_2.setTextColor(disabled_color);
                reset_1.setTextColor(disabled_color);
            }


        }
        reset_1.setOnClickListener(new RccWeightShareListener(Engineer_rcc_weight.this, fav_dialog,0));
        reset_2.setOnClickListener(new RccWeightShareListener(Engineer_rcc_weight.this,fav_dialog,1));
        LottieAnimationView animationView = fav_dialog.findViewById(R.id.favourite_lottie_anim);
        // This cycles through four animations rather than picking at random. The value steps 0, 1,
        // 2, 3 and wraps, so a stored 3 shows animation_lottie_1. The new value goes to ScreenHelpers.putIntAndApply
        // under the same key it was read from, before the switch.
        int random_anim = preferences.getInt("favourite_setup_random_anim_st", 0);
        random_anim++;
        if (random_anim > 3){
            random_anim = 0;
        }
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", random_anim);
        switch (random_anim) {
            case 0:
                animationView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                animationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                animationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                animationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(fav_dialog, -1, -2), fav_dialog).windowAnimations = R.style.DialogAnimation;
        fav_dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Opens a bottom sheet with three share choices, wired to RccWeightShareListener modes 2, 3
     * and 4 together with the dialog. Only day mode recolours it; at night the layout's colours
     * stay.
     */
    public void share_text_image_pdf(final View v){
        playClickFeedback();
        final Dialog resetDialog = new Dialog(this);
        resetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resetDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout share_main_layout = resetDialog.findViewById(R.id.share_main_layout);
        LinearLayout share_text_layout = resetDialog.findViewById(R.id.text_share_layout);
        LinearLayout share_image_layout = resetDialog.findViewById(R.id.image_share_layout);
        LinearLayout share_pdf_layout = resetDialog.findViewById(R.id.pdf_share_layout);

        TextView choose_text = resetDialog.findViewById(R.id.choose_text);
        TextView share_text = resetDialog.findViewById(R.id.text_share_text);
        TextView share_image = resetDialog.findViewById(R.id.image_share_text);
        TextView share_PDF = resetDialog.findViewById(R.id.pdf_share_text);

        ImageView share_text_image = resetDialog.findViewById(R.id.text_share_image);
        ImageView share_image_image = resetDialog.findViewById(R.id.image_share_image);
        ImageView share_pdf_image = resetDialog.findViewById(R.id.pdf_share_image);


        if (dayMode){
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            share_text_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            share_image_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            share_pdf_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choose_text.setTextColor(getResources().getColor(R.color.black));
            share_text.setTextColor(getResources().getColor(R.color.black));
            share_image.setTextColor(getResources().getColor(R.color.black));
            share_PDF.setTextColor(getResources().getColor(R.color.black));

            share_text_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            share_image_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, share_pdf_image);
        }


        share_text_layout.setOnClickListener(new RccWeightShareListener(this,resetDialog,2));
        share_image_layout.setOnClickListener(new RccWeightShareListener(this,resetDialog,3));
        share_pdf_layout.setOnClickListener(new RccWeightShareListener(this,resetDialog,4));
        resetDialog.show();
        resetDialog.getWindow().setLayout(-1, -2);
        CalcHelpers.setDialogBackground(0, resetDialog.getWindow(), resetDialog).windowAnimations = R.style.DialogAnimation;
        resetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    // Inserts the grouping separator into the integer part: groups of three when
    // numberFormat is 1, otherwise Indian-style grouping (last three digits, then pairs).
    public final String formatWithSeparators(String text) {
        // Groups the integer part of a plain number; index is its digit count, the position of the
        // first "." or else the whole length. The text must hold only digits and at most one
        // point, as formatExpression ensures. Counts 1 to 3 return the text unchanged.
        String text_other = text;
        StringBuilder stringBuilder = new StringBuilder(text);
        int index;
        if (text.contains(".")){
             index = text.indexOf(".");
        }
        else {
            index = text.length();
        }
        if (numberFormat == 1) {
            if (index >= 0 && index <= 3) {
                // A leading point gets a zero, so ".5" becomes "0.5" and "." becomes "0.".
                if (index == 0) {
                    return CalcHelpers.insertAtIndex(text, 0, "0");
                }
                return text_other;
            } else if (index == 4 || index == 7 || index == 10 || index == 13
                    || index == 16 || index == 19 || index == 22 || index == 25 ||
                    index == 28 || index == 31 || index == 34 || index == 37 || index == 40 || index == 43 ||
                    index == 46 || index == 49 || index == 52 || index == 55 || index == 58 || index == 61 ||
                    index == 64 || index == 67 || index == 70 || index == 73 || index == 76 || index == 79 ||
                    index == 82 || index == 85 || index == 88 || index == 91 || index == 94 || index == 97 || index == 100) {
                // Counts 4, 7, 10 and so on. index rises with each insert because the integer part
                // grows by one, and position steps by 4, three digits plus the separator. Example:
                // "1234567" gets separators at 1 and 5, giving 1,234,567 with a comma separator.
                for (int position = 1; position < index; index++, position += 4) {
                    stringBuilder.insert(position, commaText);
                    text_other = stringBuilder.toString();
                }
                return text_other;
            } else if (index == 5 || index == 8 || index == 11 || index == 14
                    || index == 17 || index == 20 || index == 23 || index == 26
                    || index == 29 || index == 32 || index == 35 || index == 38
                    || index == 41 || index == 44 || index == 47 || index == 50
                    || index == 53 || index == 56 || index == 59 || index == 62
                    || index == 65 || index == 68 || index == 71 || index == 74
                    || index == 77 || index == 80 || index == 83 || index == 86
                    || index == 89 || index == 92 || index == 95 || index == 98 || index == 101) {
                // Counts 5, 8, 11 and so on start at position 2: "12345" becomes 12,345 and
                // "12345678" becomes 12,345,678.
                for (int position = 2; position < index; index++, position += 4) {
                    stringBuilder.insert(position, commaText);
                    text_other = stringBuilder.toString();
                }
                return text_other;


            } else if (index == 6 || index == 9 || index == 12 || index == 15
                    || index == 18 || index == 21 || index == 24 || index == 27
                    || index == 30 || index == 33 || index == 36 || index == 39
                    || index == 42 || index == 45 || index == 48 || index == 51
                    || index == 54 || index == 57 || index == 60 || index == 63
                    || index == 66 || index == 69 || index == 72 || index == 75 || index == 78
                    || index == 81 || index == 84 || index == 87 || index == 90 || index == 93
                    || index == 96 || index == 99 || index == 102) {
                // Counts 6, 9, 12 and so on start at position 3: "123456" becomes 123,456.
                for (int position = 3; position < index; index++, position += 4) {
                    stringBuilder.insert(position, commaText);
                    text_other = stringBuilder.toString();
                }
                return text_other;

            } else {
                // Integer parts longer than 102 digits return "", which formatExpression appends
                // in place of the number.
                return "";
            }
        } else {
            // Any numberFormat other than 1 groups the last three digits and then pairs.
            if (index >= 0 && index <= 3) {
                if (index == 0) {
                    return CalcHelpers.insertAtIndex(text, 0, "0");
                }
                return text_other;

            } else if (index == 4 || index == 6 || index == 8 || index == 10
                    || index == 12 || index == 14 || index == 16 || index == 18 || index == 20
                    || index == 22 || index == 24 || index == 26 || index == 28 || index == 30
                    || index == 32 || index == 34 || index == 36 || index == 38 || index == 40
                    || index == 42 || index == 44 || index == 46 || index == 48 || index == 50
                    || index == 52 || index == 54 || index == 56 || index == 58 || index == 60
                    || index == 62 || index == 64 || index == 66 || index == 68 || index == 70
                    || index == 72 || index == 74 || index == 76 || index == 78 || index == 80
                    || index == 82 || index == 84 || index == 86 || index == 88 || index == 90
                    || index == 92 || index == 94 || index == 96 || index == 98 || index == 100) {
                // Even counts start at 1 and step by 3. The loop inserts one separator too many,
                // just before the last integer digit, and the deletion below removes it. Example:
                // "123456" becomes 1,23,45,6 and then 1,23,456.
                for (int position = 1; position < index; index++, position += 3) {
                    stringBuilder.insert(position, commaText);
                    text_other = stringBuilder.toString();
                }
                // The extra separator sits two places before the point, or two before the end when
                // there is no point. Example: "1234.5" becomes 1,23,4.5, and deleting index 4
                // gives 1,234.5.
                if (text_other.contains(".")){
                    stringBuilder.deleteCharAt(text_other.indexOf(".")-2);
                }
                else if (!text_other.contains(".")){
                    stringBuilder.deleteCharAt(text_other.length()-2);
                }
                return stringBuilder.toString();

            } else if (index == 5 || index == 7 || index == 9 || index == 11
                    || index == 13 || index == 15 || index == 17 || index == 19
                    || index == 21 || index == 23 || index == 25 || index == 27
                    || index == 29 || index == 31 || index == 33 || index == 35
                    || index == 37 || index == 39 || index == 41 || index == 43
                    || index == 45 || index == 47 || index == 49 || index == 51
                    || index == 53 || index == 55 || index == 57 || index == 59 || index == 61
                    || index == 63 || index == 65 || index == 67 || index == 69 || index == 71
                    || index == 73 || index == 75 || index == 77 || index == 79 || index == 81
                    || index == 83 || index == 85 || index == 87 || index == 89 || index == 91
                    || index == 93 || index == 95 || index == 97 || index == 99 || index == 101) {
                // Odd counts start at 2. Example: "12345" becomes 12,34,5 then 12,345; "1234567"
                // becomes 12,34,56,7 then 12,34,567.
                for (int position = 2; position < index; index++, position += 3) {
                    stringBuilder.insert(position, commaText);
                    text_other = stringBuilder.toString();
                }
                if (text_other.contains(".")){
                    stringBuilder.deleteCharAt(text_other.indexOf(".")-2);
                }
                else if (!text_other.contains(".")){
                    stringBuilder.deleteCharAt(text_other.length()-2);
                }
                return stringBuilder.toString();

            } else {
                // Integer parts longer than 101 digits return "", which formatExpression appends
                // in place of the number.
                return "";
            }
        }
    }
    public boolean stateFlag = false;
    public Double firstValue;
    public Double secondValue;
    public Double thirdValue;
    public Double fourthValue;
    public Double fifthValue;
    public Double sixthValue;
    /**
     * Whether writing to storage is allowed or not needed: requestStoragePermission sets it
     * directly or before a request, and onRequestPermissionsResult updates it from the first
     * result.
     */
    public boolean flagN = false;
    public int activityNumberSelected = 0;
    public final int[] themeColors = colorIndexes;
    public int longClickedTab = 0;
    public int firstFavouriteId = 0;

    /**
     * All six fields start as the same boxed 0.0; Double is immutable, so reassigning one never
     * affects the others.
     */
    public Engineer_rcc_weight() {
        Double zero = 0.0;
        firstValue = zero;
        secondValue = zero;
        thirdValue = zero;
        fourthValue = zero;
        fifthValue = zero;
        sixthValue = zero;
    }

    /**
     * Text without a point, including "" and grouped integers, is returned as is; anything with a
     * point goes through CalcHelpers.formatNumber with the format built from "#" and 4.
     */
    public final String formatDecimal(String in) {
        if(!in.contains("."))
            return in;
        return CalcHelpers.formatNumber(in, CalcHelpers.createDecimalFormat("#", 4));
    }

    /**
     * Returns today's date as text in the style chosen by "date_format_selected_st", default 3.
     * Days and months below 10 get a leading zero; an unknown style gives "".
     */
    public final String formattedCurrentDate() {
        int dateFormat = preferences.getInt("date_format_selected_st", 3);
        // Slot 0 is a placeholder so the month number 1 to 12 indexes its name directly;
        // Calendar.MONTH is zero-based, hence the +1 below.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(Calendar.DAY_OF_MONTH);
        dateParts[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        dateParts[2] = year;
        int day = dateParts[0];
        int month = dateParts[1];
        String result;
        // Styles: 0 day, month name, year with spaces; 1 month name, day, year; 2 month name, day,
        // comma, year; 3 day/month/year; 4 month/day/year; 5 day.month.year; 6 day-month-year; 7
        // year-month-day.
        switch (dateFormat) {
            case 0: {
                String dayMonth = StringHelpers.builderOf(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ")
                        .append(months[month]).toString();
                result = dayMonth + " " + year;
                break;
            }
            case 1: {
                StringBuilder builder = new StringBuilder();
                builder.append(months[month]);
                builder.append(day < 10 ? " 0" : " ");
                result = CalcHelpers.appendIntAsString(day, builder) + " " + year;
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder();
                builder.append(months[month]);
                builder.append(day < 10 ? " 0" : " ");
                result = StringHelpers.builderOf(CalcHelpers.appendIntAsString(day, builder), ",").append(year).toString();
                break;
            }
            case 3: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "/0" : "/");
                result = CalcHelpers.appendIntAsString(month, builder) + "/" + year;
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder();
                builder.append(month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month));
                builder.append(day < 10 ? "/0" : "/");
                result = CalcHelpers.appendIntAsString(day, builder) + "/" + year;
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? ".0" : ".");
                result = CalcHelpers.appendIntAsString(year, StringHelpers.builderOf(CalcHelpers.appendIntAsString(month, builder), "."));
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                builder.append(month < 10 ? "-0" : "-");
                result = StringHelpers.builderOf(CalcHelpers.appendIntAsString(month, builder), "-").append(year).toString();
                break;
            }
            case 7: {
                StringBuilder builder = new StringBuilder();
                builder.append(year);
                builder.append(month < 10 ? "-0" : "-");
                String yearMonth = CalcHelpers.appendIntAsString(month, builder);
                result = yearMonth + (day < 10 ? "-0" : "-") + day;
                break;
            }
            default:
                result = "";
                break;
        }
        // The parsed day of week is not used further.
        String dateText = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        // A parse failure only prints a stack trace; the text built by the switch is returned
        // either way.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(dateText).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Inserts a key's text at the caret of the focused field and regroups the field. The density,
     * count and price fields are checked first; otherwise the focused metric field, or the last
     * one used, is edited. After regrouping the caret goes to the end, not to where the text was
     * inserted.
     */
    public final void appendDigit(String value) {
        playClickFeedback();
        if (densityEdit.isFocused() || quantityEdit.isFocused() || priceEdit.isFocused()) {
            if (densityEdit.isFocused()) {
                String val = densityEdit.getText().toString();
                int start = densityEdit.getSelectionStart();
                // Example: "1,234" with the caret after the 4 and key 5 gives "1,2345";
                // formatExpression strips the separator and regroups it as 12,345.
                densityEdit.setText(String.format("%s%s%s", val.substring(0, start), value, val.substring(start)));
                densityEdit.setText(formatExpression(densityEdit.getText().toString()));
                densityEdit.setSelection(densityEdit.length());
                // Typing into density switches to the typed-density entry. The text is saved under
                // "custom_density_st" because refreshDisplay, run by onItemSelected when the
                // spinner's selection changes, rewrites the field from that key; without the save
                // it would bring back the previously typed density.
                counter_d = 0;
                materialSpinner.setSelection(0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("custom_density_st", densityEdit.getText().toString());
                editor.putInt("rcc_weight_set_material_spinner_id_st", 0);
                editor.apply();
            } else if (quantityEdit.isFocused()) {
                String val = quantityEdit.getText().toString();
                int start = quantityEdit.getSelectionStart();
                quantityEdit.setText(String.format("%s%s%s", val.substring(0, start), value, val.substring(start)));
                quantityEdit.setText(formatExpression(quantityEdit.getText().toString()));
                quantityEdit.setSelection(quantityEdit.length());

            } else {
                String val = priceEdit.getText().toString();
                int start = priceEdit.getSelectionStart();
                priceEdit.setText(String.format("%s%s%s", val.substring(0, start), value, val.substring(start)));
                priceEdit.setText(formatExpression(priceEdit.getText().toString()));
                priceEdit.setSelection(priceEdit.length());

            }
        } else {
            // Precondition: both inputFields entries are assigned, as onCreate does, since
            // isFocused is called on each.
            for (int i = 0; i < inputFields.length; i++) {
                if (inputFields[i].isFocused()) {
                    focusedInputIndex = i;
                }
            }
            String val = inputFields[focusedInputIndex].getText().toString();
            int start = inputFields[focusedInputIndex].getSelectionStart();
            inputFields[focusedInputIndex].setText(String.format("%s%s%s", val.substring(0, start), value, val.substring(start)));
            inputFields[focusedInputIndex].setText(formatExpression(inputFields[focusedInputIndex].getText().toString()));
            inputFields[focusedInputIndex].setSelection(inputFields[focusedInputIndex].length());
        }
        areaResultText.setText("");
        perimeterResultText.setText("");
        weightResultText.setText("");
        priceResultText.setText("");
    }

    /**
     * Fills densityEdit for the current material and density unit. With counter_d 0 it shows the
     * saved typed density, "3.0" until one is saved; otherwise it shows the table entry scaled for
     * counter_a, a scaling that equal_button later undoes.
     */
    public final void refreshDisplay() {
        if (counter_d == 0) {
            // "3.0" is used only until a custom density has been stored.
            // The density is stored as shown, grouped; the separators go before it is parsed.
            String userReturnDensity = preferences.getString("custom_density_st", "3.0").replace(",", "");
            // A value with more than one decimal point, or a lone point, is treated as invalid
            if (userReturnDensity.equals(".") || userReturnDensity.length() > 2 && userReturnDensity.contains(".") && ScreenHelpers.countRemoved(userReturnDensity, ".", "", userReturnDensity.length()) > 1) {
                userReturnDensity = "0";
            }
            userReturnDensity = formatDecimal(userReturnDensity);
            densityEdit.setText(formatWithSeparators(userReturnDensity));

        } else {
            // Example: entry 15, 7.85, shows as 7.85 at unit 0, as 7850 at unit 1 and as about
            // 490.06 at unit 2.
            double outputValue = densityTable[counter_d];
            // A counter_a above 2 leaves the field as it was.
            switch (counter_a) {
                case 0:
                    String ans;
                    ans = String.valueOf(outputValue);
                    ans = formatDecimal(ans);
                    densityEdit.setText(formatWithSeparators(ans));
                    break;
                case 1:
                    outputValue *= 1000;
                    ans = String.valueOf(outputValue);
                    ans = formatDecimal(ans);
                    densityEdit.setText(formatExpression(ans));
                    break;
                case 2:
                    outputValue *= 62.427961;
                    ans = String.valueOf(outputValue);
                    ans = formatDecimal(ans);
                    densityEdit.setText(formatExpression(ans));
                    break;
            }
        }

    }

    /**
     * Clears the count, price, metric fields and all four results, but leaves the density field
     * and every spinner as they were; focus returns to the first metric field.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        quantityEdit.setText("");
        priceEdit.setText("");
        weightResultText.setText("");
        priceResultText.setText("");
        for (EditText editText : inputFields) {
            editText.setText("");
        }
        inputFields[0].requestFocus();
        areaResultText.setText("");
        perimeterResultText.setText("");
    }

    /**
     * Leaves for MainActivity and finishes. Purchased users go straight there; others first get
     * showAdBreak, and only when no interstitial is ready does this method navigate itself.
     */
    public void back_button(View view) {
        playClickFeedback();
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // The preference handle is fetched again; the flag read is the same "alreadypurchased_st"
        // that onCreate used.
        if (preferences.getBoolean("alreadypurchased_st", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (!showAdBreak()) {
            // When an ad was shown this method neither starts MainActivity nor finishes.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Deletes the character before the caret in the focused field, regroups it, moves the caret to
     * the end and blanks the results. Field choice follows appendDigit: density, count, price,
     * then the focused or last-used metric field.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        if (densityEdit.isFocused() || quantityEdit.isFocused() || priceEdit.isFocused()) {
            if (densityEdit.isFocused()) {
                int mode = densityEdit.getSelectionStart();
                int dl = densityEdit.getText().length();
                // With the caret at 0 or an empty field nothing is deleted, but the text is still
                // regrouped.
                if (mode != 0 && dl != 0) {
                    SpannableStringBuilder builder = (SpannableStringBuilder) densityEdit.getText();
                    builder.replace(mode - 1, mode, "");
                    densityEdit.setText(builder);
                }
                densityEdit.setText(formatExpression(densityEdit.getText().toString()));
                densityEdit.setSelection(densityEdit.length());
                // Deleting from the density also switches to the typed-density entry and saves the
                // new text, for the same reason as in appendDigit.
                counter_d = 0;
                materialSpinner.setSelection(0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("rcc_weight_set_material_spinner_id_st", 0);
                editor.putString("custom_density_st", densityEdit.getText().toString());
                editor.apply();
            } else if (quantityEdit.isFocused()) {
                int mode = quantityEdit.getSelectionStart();
                int dl = quantityEdit.getText().length();
                if (mode != 0 && dl != 0) {
                    SpannableStringBuilder builder = (SpannableStringBuilder) quantityEdit.getText();
                    builder.replace(mode - 1, mode, "");
                    quantityEdit.setText(builder);
                }
                quantityEdit.setText(formatExpression(quantityEdit.getText().toString()));
                quantityEdit.setSelection(quantityEdit.length());
            } else {
                int mode = priceEdit.getSelectionStart();
                int dl = priceEdit.getText().length();
                if (mode != 0 && dl != 0) {
                    SpannableStringBuilder builder = (SpannableStringBuilder) priceEdit.getText();
                    builder.replace(mode - 1, mode, "");
                    priceEdit.setText(builder);
                }
                priceEdit.setText(formatExpression(priceEdit.getText().toString()));
                priceEdit.setSelection(priceEdit.length());
            }
        } else {
            // Precondition as in appendDigit: both inputFields entries must be assigned.
            for (int i = 0; i < inputFields.length; i++) {
                if (inputFields[i].isFocused()) {
                    focusedInputIndex = i;
                }
            }
            int mode = inputFields[focusedInputIndex].getSelectionStart();
            int dl = inputFields[focusedInputIndex].getText().length();
            if (mode != 0 && dl != 0) {
                SpannableStringBuilder builder = (SpannableStringBuilder) inputFields[focusedInputIndex].getText();
                builder.replace(mode - 1, mode, "");
                inputFields[focusedInputIndex].setText(builder);
            }
            inputFields[focusedInputIndex].setText(formatExpression(inputFields[focusedInputIndex].getText().toString()));
            inputFields[focusedInputIndex].setSelection(inputFields[focusedInputIndex].length());
        }
        areaResultText.setText("");
        perimeterResultText.setText("");
        weightResultText.setText("");
        priceResultText.setText("");
    }

    /**
     * Inserts the divide text from resources; equal_button later maps ÷ and × to / and * before
     * evaluating. The key sound plays inside appendDigit.
     */
    public void dividebutton_push(View view) {

        String value = getResources().getString(R.string.divideText);
        appendDigit(value);
    }

    public void dotbutton_push(View view) {
        String value = getResources().getString(R.string.decimalText);
        appendDigit(value);
    }

    /**
     * Inserts the double-zero text as a single key press.
     */
    public void doublezerobutton_push(View view) {
        String value = getResources().getString(R.string.doublezerotext);
        appendDigit(value);
    }

    public void eightbutton_push(View view) {
        String value = getResources().getString(R.string.eightText);
        appendDigit(value);
    }

    public void fivebutton_push(View view) {
        String value = getResources().getString(R.string.fiveText);
        appendDigit(value);
    }

    public void fourbutton_push(View view) {
        String value = getResources().getString(R.string.fourText);
        appendDigit(value);
    }

    /**
     * Hides the keypad; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View view) {
        String value = getResources().getString(R.string.subtractText);
        appendDigit(value);
    }

    public void multiplybutton_push(View view) {
        String value = getResources().getString(R.string.multiplyText);
        appendDigit(value);
    }

    public void ninebutton_push(View view) {
        String value = getResources().getString(R.string.nineText);
        appendDigit(value);
    }


    /**
     * Required by AdapterView.OnItemSelectedListener; it changes no state.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
    public Double cachedDouble;

    public boolean storagePermissionGranted;

    /**
     * Any request code is accepted; only the first grant result decides flagN, and an empty result
     * array sets it false.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            flagN = true;
        } else {
            flagN = false;
        }
    }

    public void onebutton_push(View view) {
        appendDigit(getResources().getString(R.string.oneText));
    }

    /**
     * Opens the page string from resources with an ACTION_VIEW intent and then finishes this
     * screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View view) {
        appendDigit(getResources().getString(R.string.addText));
    }

    /**
     * Gives only click feedback.
     */
    public void seconddiscount_button(View view) {
        playClickFeedback();
    }

    // Cycles the row height through 1.4x, 2x, 0.8x and the original height.
    public void set_image_size(View view) {
        playClickFeedback();
        // The height is captured once, on the first press, so later sizes are always multiples of
        // the original row height.
        if (!baseHeightCaptured) {
            scaleFactor = imageRow.getHeight();
            baseHeightCaptured = true;
        }
        float f = scaleFactor;
        // Example with a 200 px row: presses give 280, 400, 160, then 200 again, and the cycle
        // repeats.
        if (multiplier == 1) {
            f = (float) scaleFactor * 1.4f;
            multiplier = 2;

        } else if (multiplier == 2) {
            f = (float) scaleFactor * 2f;
            multiplier = 3;

        } else if (multiplier == 3) {
            f = (float) scaleFactor * 0.8f;
            multiplier = 0;

        } else if (multiplier == 0) {
            multiplier = 1;
            f = (float) scaleFactor;

        }
        // Fresh TableRow params replace the row's previous ones, so only the height is set here
        // and the width takes the defaults of TableRow.LayoutParams.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
        layoutParams.height = Math.round(f);
        imageRow.setLayoutParams(layoutParams);
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void sevenbutton_push(View view) {
        appendDigit(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View view) {
        appendDigit(getResources().getString(R.string.sixText));
    }

    /**
     * A request, with code 100, is made only up to API 28 while the permission is denied, and
     * flagN stays false until onRequestPermissionsResult. Newer versions, or a granted permission,
     * set flagN true at once.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            flagN = false;
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        } else {
            flagN = true;
        }
    }

    public void threebutton_push(View view) {
        appendDigit(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View view) {
        appendDigit(getResources().getString(R.string.twoText));
    }

    /**
     * Regroups every number inside a text that may also hold operators. The separator is stripped
     * first, the text is cut into runs of digits and points and runs of other characters, each
     * numeric run goes through formatWithSeparators and other runs are kept as they are. Example:
     * "1234+56.7" gives 1,234+56.7 with a comma separator, and "" stays "".
     */
    public final String formatExpression(String inputString) {
        if (commaAllowed) {
            String stringBuilder = "";
            StringBuilder builder = new StringBuilder("");
            // Split into alternating runs of number characters and other characters.
            for (String token : inputString.replace(commaText, "").split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])")) {
                // A run such as "." or "5." counts as numeric too, so a lone point becomes "0."
                // here.
                if (token.matches("[0-9.]+")) {
                    builder.append(formatWithSeparators(token));
                } else if (token.matches("[0-9]+") && !token.contains(".")) {
                    builder.append(formatWithSeparators(token));
                } else {
                    builder.append(token);
                }
                stringBuilder = String.valueOf(builder);
            }
            return stringBuilder;
        } else {
            // A lone point becomes "0." as it does with separators on, so no parse sees ".".
            String myResult = inputString.equals(".") ? "0." : inputString;
            return myResult;
        }

    }

    public void zerobutton_push(View view) {
        appendDigit(getResources().getString(R.string.zeroText));
    }

    /**
     * Plays the click sound and vibration as the preferences allow; every key handler calls it
     * first, directly or through appendDigit.
     */
    public final void playClickFeedback() {
        if (buttonSound) {
            // A new MediaPlayer is created for each press, so each press plays on its own player.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            mediaPlayer.start();
            // The player is handed to ShareScreenshotTask, run 200 ms later on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, mediaPlayer, 15), 200L);
        }

        if (buttonVibration) {
            // FLAG_IGNORE_GLOBAL_SETTING performs the haptic even when the system setting is off,
            // so "buttonvibration_st" alone decides.
            bannerContainer.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
