/*
 * Computes a result from three typed inputs (speed, roadway width and curve distance) and shows it
 * in the unit picked on a fourth spinner. Each input is first converted to metres or metres per
 * second. onCreate looks up the views and restores spinner positions, banner padding and display
 * preferences from the "userdata" SharedPreferences, then applyTheme_color colours the views. The
 * on-screen keypad routes through insertText and backspacebutton_push, which regroup digits with
 * formatWithCommas and addNumberSeparators. equal_button evaluates typed expressions, converts
 * units and writes the result. Ads load only when no purchase is recorded, and back_button may
 * show an interstitial instead of leaving.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;

import util.TextJoiner;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.FocusTouchListener;
import app.listeners.ShareMenuClickListener;
import app.listeners.ShareScreenshotTask;
import app.listeners.SuperElevationAdCallback;
import app.listeners.SuperElevationAdCallback2;
import app.listeners.ViewUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import expression.ExpressionEvaluator;


import builders.StringBuilders;

/**
 * Fields are public, and the activity passes itself to listener and callback objects such as
 * FocusTouchListener, ButtonTouchListener and the two ad callbacks. As the item-selected listener
 * for all four spinners, every unit change reaches it through onItemSelected.
 */
public class Engineer_super_elevation extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public static final int INT_DEFAULT = 0;

    // Banner ad related variables
    public AdView adView;
    /**
     * retryBannerLoad sends another request only while this is false.
     */
    public boolean bannerAdLoaded = false;
    /**
     * adHeight is the anchored adaptive banner height in pixels, measured in onCreate.
     * calculatedAdHeight is the height already applied as top padding, restored from
     * banner_height_st at start. applyBannerHeight compares the two and does nothing when they are
     * equal.
     */
    public float adHeight = 0f, calculatedAdHeight = 0f;
    /**
     * Counts banner retries made by retryBannerLoad. A request is allowed while the count is 0
     * through 15, so at most 16 retries are made.
     */
    public int adLoadedCount = 0;
    // Interstitial ad related variables
    public InterstitialAd mInterstitialAd;
    /**
     * retryInterstitialLoad stops requesting once this is true.
     */
    public boolean interstitialAdLoaded = false;
    /**
     * Counts interstitial retries. Requests are allowed while it is 0 through 20, which gives at
     * most 21 extra loads.
     */
    public int adiLoadedCount = 0;

    // Others variables
    public SharedPreferences userdata;
    /**
     * Created once in onCreate and filled again by each showAdBreakDialog call that finds an
     * interstitial ready.
     */
    public Dialog ad_pause_Dialog;
    /**
     * Root RelativeLayout of the screen. It receives the banner-height top padding, performs
     * haptic feedback, and its isShown() state gates both ad retry methods.
     */
    public RelativeLayout linearlayout;
    /**
     * Group separator taken from the comma string resource in onCreate and inserted by
     * addNumberSeparators between digit groups.
     */
    public String commaText = "";
    /**
     * Read from buttonsound_st (default true) and buttonvibration_st (default false).
     * playButtonFeedback checks both on every key press.
     */
    public boolean soundAllow = false;
    public boolean vibratorAllow = false;
    /**
     * Grouping mode for addNumberSeparators. A value of 1 groups digits in threes. Any other value
     * puts a group of three at the right and pairs before it. The initial 2 is replaced in
     * onCreate by numberformat_st, which defaults to 1.
     */
    public int accuracy_digit_st = 2;
    /**
     * When false, formatWithCommas returns its input untouched and no separators are ever added to
     * the fields or the result.
     */
    public boolean commaAllow = true;
    /**
     * True selects the light palette everywhere: white tints, black text, the "day" dropdown
     * layouts and light system bars. False selects the dark palette. Loaded from dayornight_st
     * with default false.
     */
    public boolean nightMode = true;
    /**
     * Index of the input field that insertText and backspacebutton_push last found focused. If no
     * field is focused, the previous index is reused; it starts at 0, the speed field.
     */
    public int insertEditTextNumber_id = 0;

    // Initializing others variables
    public FrameLayout adContainterView;
    /**
     * The custom keypad. equal_button and keyboarddownbutton_push hide it, keyupdownbutton_push
     * shows it, and applyBannerHeight resets its layout parameters.
     */
    public TableLayout all_number_button;
    /**
     * Middle scroll area. It is only tinted in the light palette, where it gets the theme_white_0
     * background.
     */
    public ScrollView midlescrollviewhide;

    // UI related variables
    public final TextView[] number_view_id = {null, null, null, null, null};
    /**
     * Speed, roadway width and curve distance inputs, in that order. equal_button reads them as
     * indexes 0, 1 and 2 and pairs each with the spinner at the same index. Slot 4 of
     * number_view_id above is the result view.
     */
    public final EditText[] edit_number_view_id = {null, null, null};
    /**
     * Unit spinners: 0 for speed, 1 for roadway width, 2 for curve distance, 3 for the output
     * unit.
     */
    public final Spinner[] spinner_view_list_id = {null, null, null, null};
    /**
     * Spinner positions mirrored from the widgets and saved under super_elevation_spinner_id_0 to
     * _3. The default 1 on the speed spinner selects the km/h branch in equal_button.
     */
    public final int[] spinner_select_id = {1, 0, 0, 0};
    /**
     * Cleaned text of each input after equal_button has stripped separators, filled empties and
     * evaluated expressions. The unit conversions read these values, not the displayed text.
     */
    public final String[] get_text_string = {"", "", "", ""};

    // Storage Permission Request
    public boolean storage_permission_allow = false;
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult does not compare it,
     * so any result is treated as the answer to this request.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 100; // Constant for permission request

    /**
     * Theme index read from theme_color_store_st with default 2. applyTheme_color maps indexes 0
     * to 59 to pairs of colour resources.
     */
    public int getTheme_color = 0;
    /**
     * Slots 1 and 2 hold the theme accent state lists set by applyTheme_color. Slot 0 is a light
     * background list that is only set in the light palette.
     */
    public final ColorStateList[] dynamicColor = new ColorStateList[3];
    /**
     * Integer colour versions of the same two theme accents, filled in applyTheme_color's second
     * switch.
     */
    public final int[] dynamicColor_int = new int[3];
    /**
     * Both flags start true, and applyTheme_color can only clear them. Flag 0 decides the text
     * colour on dynamicColor[1] backgrounds and on both titles; flag 1 does the same for
     * dynamicColor[2] backgrounds. Their effect flips with nightMode: in the light palette a true
     * flag applies black text, while in the dark palette a cleared flag does.
     */
    public final boolean[] WhichMakeDarkorWhiteColor = {true, true};
    /**
     * Number of this screen read from activity_number_selected_st. It is compared with the two
     * favourite slots to decide whether the star is shown filled.
     */
    public int activity_number_selected_st = 0;
    public int favourite_number_get_1 = 0;

    /**
     * Duration in milliseconds and scale target for key press animations. applyTheme_color reloads
     * them from scale_animation_speed_st (default 50) and scale_down_value_st (default 0.9), so
     * the 0.85 here is replaced before any key is touched.
     */
    public int scaled_animation_speed = 50;
    public float scaled_down_value = 0.85f;

    /**
     * Unit factors used by equal_button. Inputs are brought to metres or metres per second first,
     * and the METERS_TO_* factors then turn the metre result into the chosen output unit.
     */
    private static final double FEET_TO_METERS = 0.3048;            // 1 foot = 0.3048 meters
    private static final double YARDS_TO_METERS = 0.9144;           // 1 yard = 0.9144 meters
    private static final double KILOMETERS_PER_HOUR_TO_METERS_PER_SECOND = 0.277777778; // 1 km/h = 0.277777778 m/s
    private static final double FEET_PER_HOUR_TO_METERS_PER_SECOND = 8.4666664e-05; // 1 ft/h = 0.3048 / 3600 m/s
    private static final double MPH_TO_METERS_PER_SECOND = 0.447039998; // 1 mph ≈ 0.44704 m/s
    private static final double METERS_TO_CENTIMETERS = 100.0;      // 1 m = 100 cm
    private static final double METERS_TO_INCHES = 39.3700787;      // 1 m = 39.3700787 inches
    private static final double METERS_TO_FEET = 3.2808399;         // 1 m = 3.2808399 feet
    private static final double METERS_TO_YARDS = 1.0936133;        // 1 m = 1.0936133 yards

    // Loads the interstitial ad again while the main layout is shown, up to a limit
    public static void retryInterstitialLoad(Engineer_super_elevation activity) {
        // Nothing is requested while the root layout is not displayed, so retries pause whenever
        // the screen is not visible.
        if (activity.linearlayout.isShown()) {
            int loadedCount = activity.adiLoadedCount;
            // The count starts at 0, so this check passes for counts 0 through 20 and allows at
            // most 21 extra loads. It also stops as soon as interstitialAdLoaded is true.
            if (loadedCount <= 20 && !activity.interstitialAdLoaded) {
                activity.adiLoadedCount = loadedCount + 1;
                AdRequest.Builder InterLeadBuilder = new AdRequest.Builder();
                AdRequest InterLeadRequest = new AdRequest(InterLeadBuilder);
                // Uses the same callback class as the first load in onCreate, but built with 1
                // instead of 0.
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), InterLeadRequest,
                        new SuperElevationAdCallback(activity, 1));
            }
        }
    }

    // Applies the banner height as top padding of the main layout and stores it
    public static void applyBannerHeight(Engineer_super_elevation activity) {
        // Work happens only when the live banner height differs from the height already applied.
        // Repeated calls with the same height do not lay out again or rewrite preferences.
        float storedHeight = activity.calculatedAdHeight;
        float bannerHeight = activity.adHeight;
        if (storedHeight != bannerHeight) {
            activity.calculatedAdHeight = bannerHeight;
            // Top padding moves the content below the banner. Math.round turns the float pixels
            // into an int, so 137.5 becomes 138.
            activity.linearlayout.setPadding(0, Math.round(bannerHeight), 0, 0);
            TableLayout.LayoutParams buttonParams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.FILL_PARENT,
                    TableLayout.LayoutParams.FILL_PARENT
            );
            // Same weight and 5 dp margins as the restore path in onCreate, so the keypad ends up
            // with the same layout whichever path sets the padding.
            buttonParams.weight = 1.15f;
            // Converts 5 dp to pixels for the current density. At density 2.75 this is 13.75, and
            // the int cast keeps 13.
            int buttonsmallmargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics()
            );
            buttonParams.setMargins(buttonsmallmargin, 0, buttonsmallmargin, buttonsmallmargin);
            activity.all_number_button.setLayoutParams(buttonParams);
            // Saving the height lets the next onCreate apply this padding before any banner has
            // loaded.
            SharedPreferences.Editor editor = activity.userdata.edit();
            editor.putFloat("banner_height_st", activity.calculatedAdHeight);
            editor.apply();
        }
    }

    // Loads the banner ad again while the main layout is shown, up to a limit
    public static void retryBannerLoad(Engineer_super_elevation activity) {
        if (activity.linearlayout.isShown()) {
            int loadedCount = activity.adLoadedCount;
            // Same gating as retryInterstitialLoad, but with a limit of counts 0 through 15, which
            // allows 16 retries, and it stops once bannerAdLoaded is true.
            if (loadedCount <= 15 && !activity.bannerAdLoaded) {
                activity.adLoadedCount = loadedCount + 1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                // The banner stays invisible while it reloads. The listener attached below is
                // built with 1, where the first load in onCreate uses 0.
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(adRequest);
                activity.adView.setAdListener(new SuperElevationAdCallback2(activity, 1));
            }
        }
    }

    // Scales the view around its center, cancelling any running animation first
    public static void startScaleAnimation(Engineer_super_elevation activity, View view, float scaleX, float scaleY) {
        // A running scale is cancelled before the new one starts, so quick repeated touches
        // restart from a fresh animation instead of running two at once.
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        // Pivot is given in absolute pixels at the view centre, so a 200 by 100 px view scales
        // around (100, 50). Before layout, width and height are 0 and the pivot falls on the
        // top-left corner.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        // Scales from full size to scaleX by scaleY over scaled_animation_speed milliseconds. For
        // example, 1.0 to 0.9 shrinks the view by a tenth around its centre.
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(activity.scaled_animation_speed);
        // fillAfter keeps the final scale after the animation ends. The view stays scaled until
        // another animation replaces this one.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }


    /**
     * Order matters in onCreate. Views are looked up before applyTheme_color colours them.
     * nightMode and getTheme_color are read before the theme and the dropdown layouts are chosen.
     * Saved spinner positions are applied only after the adapters and listeners exist. The tip
     * dialog uses the dynamicColor lists, so it comes after the theme. A back press callback is
     * registered last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_super_elevation);

        // Keep the soft keyboard hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Main layout and banner container
        linearlayout = findViewById(R.id.mainlayout);
        // Container that CalcHelpers.addContainerView receives together with the new banner
        // AdView.
        adContainterView = findViewById(R.id.bannerContianer);

        // Load user preferences
        userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        // A recorded purchase skips all ad setup. Purchase state is read again later for banner
        // padding and in back_button.
        boolean alreadypurchased_st = userdata.getBoolean("alreadypurchased_st", false);

        // Show banner and interstitial ad
        if (!alreadypurchased_st) {
            // Init Mobile Ads
            MobileAds.initialize(this, initializationStatus -> {
            });

            // At last set container view and request add in it
            adView = new AdView(this);
            // MobileAds.initialize above runs asynchronously with an empty completion callback.
            // The banner is built and loaded right after it without waiting for initialisation to
            // finish.
            adView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView is given the container and the AdView, and returns the
            // request builder that the next line turns into an AdRequest.
            AdRequest.Builder builder = CalcHelpers.addContainerView(adContainterView, adView);
            AdRequest adRequest = new AdRequest(builder);

            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // Banner width in dp is the pixel width divided by density, truncated. A 1080 px wide
            // screen at density 2.75 gives 392 dp.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // Height in pixels of the adaptive size chosen for this width and orientation.
            // applyBannerHeight compares it with the padding already applied.
            adHeight = adSize.getHeightInPixels(this);
            adView.setVisibility(View.INVISIBLE);  // Hide initially
            adView.loadAd(adRequest);

            // The first banner listener is built with 0. retryBannerLoad attaches a new one built
            // with 1.
            adView.setAdListener(new SuperElevationAdCallback2(this, 0));

            // Load the interstitial ad unless ads are disabled
            if(!(userdata.getBoolean("no_adv_enabled_st", false))){
                // Interstitial banner
                AdRequest.Builder InterLeadBuilder = new AdRequest.Builder();
                AdRequest InterLeadRequest = new AdRequest(InterLeadBuilder);
                String adUnitId = this.getResources().getString(R.string.interstitialid);
                // Loads in the background. showAdBreakDialog treats a null mInterstitialAd as not
                // ready and lets the user leave without an ad.
                InterstitialAd.load(this, adUnitId, InterLeadRequest, new SuperElevationAdCallback(this, 0));
            }
        }

        // Single dialog instance that every showAdBreakDialog call fills and shows.
        ad_pause_Dialog = new Dialog(this);

        // Get the thousands separator
        commaText = getResources().getString(R.string.comma);
        // Get Text set into TextViews
        number_view_id[0] = findViewById(R.id.text_view_1);
        number_view_id[1] = findViewById(R.id.text_view_2);
        number_view_id[2] = findViewById(R.id.text_view_3);
        number_view_id[3] = findViewById(R.id.text_view_4);
        number_view_id[4] = findViewById(R.id.text_view_5);

        // Init Spinner
        spinner_view_list_id[0] = findViewById(R.id.spinner_1);
        spinner_view_list_id[1] = findViewById(R.id.spinner_2);
        spinner_view_list_id[2] = findViewById(R.id.spinner_3);
        spinner_view_list_id[3] = findViewById(R.id.spinner_4);

        // Edit number text
        edit_number_view_id[0] = findViewById(R.id.edit_text_1);
        edit_number_view_id[1] = findViewById(R.id.edit_text_2);
        edit_number_view_id[2] = findViewById(R.id.edit_text_3);

        // Keyboard layouts
        all_number_button = findViewById(R.id.all_number_button);
        LinearLayout infobutton = findViewById(R.id.allbuttonlayout);
        // The keypad starts visible. equal_button hides it after each calculation.
        all_number_button.setVisibility(View.VISIBLE);
        midlescrollviewhide = findViewById(R.id.srv_buttonconsist);

        // Disable soft input method for import and edit text
        for (int disable_create = 0; disable_create < edit_number_view_id.length; disable_create++) {
            // Taps give focus and a cursor without opening the system keyboard. Text then enters
            // only through insertText and backspacebutton_push, which the keypad buttons call.
            edit_number_view_id[disable_create].setShowSoftInputOnFocus(false);
        }

        // Request focus to edit text
        edit_number_view_id[0].requestFocus();

        // Init shared prefs
        nightMode = userdata.getBoolean("dayornight_st", false);
        // Theme index default 2. Together with nightMode it drives applyTheme_color on the next
        // line.
        getTheme_color = userdata.getInt("theme_color_store_st", 2);

        // Must follow the nightMode and theme reads and all view lookups above, because it colours
        // the fields, spinners, keypad and root layout found earlier.
        applyTheme_color();

        // Init spinner adapter
        ArrayAdapter<CharSequence> arrayAdapter_surfacearea = ArrayAdapter.createFromResource(this, R.array.vehicle_speed_value_text, R.layout.spinner_selected_text_font_size_18sp);
        //Changing the layout of spinner based on night mode status
        if (nightMode) {
            // With nightMode true the day dropdown layout is used, which matches the light palette
            // chosen by applyTheme_color.
            arrayAdapter_surfacearea.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            arrayAdapter_surfacearea.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        // The four adapters differ only in their string array. Speed uses its own list, width and
        // distance share the road width list, and the output spinner uses the height list. A list
        // position equals the case number in equal_button's unit switches.
        spinner_view_list_id[0].setAdapter(arrayAdapter_surfacearea);
        spinner_view_list_id[0].setOnItemSelectedListener(this);

        // Init spinner adapter
        arrayAdapter_surfacearea = ArrayAdapter.createFromResource(this, R.array.road_width_value_text, R.layout.spinner_selected_text_font_size_18sp);
        //Changing the layout of spinner based on night mode status
        if (nightMode) {
            arrayAdapter_surfacearea.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            arrayAdapter_surfacearea.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinner_view_list_id[1].setAdapter(arrayAdapter_surfacearea);
        spinner_view_list_id[1].setOnItemSelectedListener(this);

        // Init spinner adapter
        arrayAdapter_surfacearea = ArrayAdapter.createFromResource(this, R.array.road_width_value_text, R.layout.spinner_selected_text_font_size_18sp);
        //Changing the layout of spinner based on night mode status
        if (nightMode) {
            arrayAdapter_surfacearea.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            arrayAdapter_surfacearea.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinner_view_list_id[2].setAdapter(arrayAdapter_surfacearea);
        spinner_view_list_id[2].setOnItemSelectedListener(this);

        // Init spinner adapter
        arrayAdapter_surfacearea = ArrayAdapter.createFromResource(this, R.array.super_elevation_height_value_text, R.layout.spinner_selected_text_font_size_18sp);
        //Changing the layout of spinner based on night mode status
        if (nightMode) {
            arrayAdapter_surfacearea.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        } else {
            arrayAdapter_surfacearea.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        spinner_view_list_id[3].setAdapter(arrayAdapter_surfacearea);
        spinner_view_list_id[3].setOnItemSelectedListener(this);

        // Fetches the same "userdata" preferences again. getSharedPreferences returns the same
        // instance for the same name.
        userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        activity_number_selected_st = userdata.getInt("activity_number_selected_st", 0);
        // Defaults 233 and 198 apply when a favourite slot was never stored.
        favourite_number_get_1 = userdata.getInt("1_favourite_button_st", 233);
        int favourite_number_get_2 = userdata.getInt("2_favourite_button_st", 198);
        // If either favourite slot equals this screen's number, the top bar star is swapped for
        // the filled drawable.
        if ((favourite_number_get_1 == activity_number_selected_st) || (favourite_number_get_2 == activity_number_selected_st)) {
            // Get the ImageView by its ID
            ImageView imageView = findViewById(R.id.top_bar_button_2);
            // Change the image resource
            imageView.setImageResource(R.drawable.star_fill);
        }

        // With a purchase, no padding is added. Otherwise a banner height saved earlier by
        // applyBannerHeight is applied at once, so the content already sits below where the banner
        // will appear.
        alreadypurchased_st = userdata.getBoolean("alreadypurchased_st", false);
        if (alreadypurchased_st) {
            calculatedAdHeight = 0;
        } else if (!alreadypurchased_st) {
            calculatedAdHeight = userdata.getFloat("banner_height_st", 0f);
            if (calculatedAdHeight != 0f) {
                // Same padding, weight and 5 dp margins as applyBannerHeight. A stored height of 0
                // leaves the layout as the XML defines it.
                linearlayout.setPadding(0, Math.round(calculatedAdHeight), 0, 0);
                // Adjust the layout parameters of all_number_button
                TableLayout.LayoutParams buttonParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.FILL_PARENT,
                        TableLayout.LayoutParams.FILL_PARENT
                );
                buttonParams.weight = 1.15f;
                int buttonsmallmargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()
                );
                buttonParams.setMargins(buttonsmallmargin, 0, buttonsmallmargin, buttonsmallmargin);
                all_number_button.setLayoutParams(buttonParams);
            }
        }

        // commaAllow defaults to true and the grouping mode to 1. Sound is on and vibration off
        // unless changed in preferences.
        commaAllow = userdata.getBoolean("commaallow_st", true);
        accuracy_digit_st = userdata.getInt("numberformat_st", 1);
        soundAllow = userdata.getBoolean("buttonsound_st", true);
        vibratorAllow = userdata.getBoolean("buttonvibration_st", false);
        if (!userdata.getBoolean("alreadypurchased_st", false)) {
            userdata.getInt("upgpro_st", 2);
        }

        // Positions saved by onItemSelected. The defaults match spinner_select_id's initial
        // values, so a first run shows km/h for speed and position 0 elsewhere.
        spinner_select_id[0] = userdata.getInt("super_elevation_spinner_id_0", 1);
        spinner_select_id[1] = userdata.getInt("super_elevation_spinner_id_1", 0);
        spinner_select_id[2] = userdata.getInt("super_elevation_spinner_id_2", 0);
        spinner_select_id[3] = userdata.getInt("super_elevation_spinner_id_3", 0);

        for (int set_spinner_id_saved = 0; set_spinner_id_saved < spinner_view_list_id.length; set_spinner_id_saved++) {
            // setSelection can trigger onItemSelected, which saves all four positions and clears
            // the fields. That is why this runs after the adapters and listeners are attached.
            spinner_view_list_id[set_spinner_id_saved].setSelection(spinner_select_id[set_spinner_id_saved]);
        }

        // Set touch listeners on the edit texts
        for (int numberedittext = 0; numberedittext < edit_number_view_id.length; numberedittext++) {
            int finalI = numberedittext;
            // Each field's listener receives that field's index and 10.
            edit_number_view_id[numberedittext].setOnTouchListener(new FocusTouchListener(this, finalI, 10));
        }

        userdata = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // This editor is handed to the tip dialog's ClickDispatcher together with the count array.
        SharedPreferences.Editor editor = userdata.edit();
        // Access SharedPreferences for tip
        int[] tipStatusStorage = {userdata.getInt("bottom_tip_0_count_st", 0)};

        // The tip dialog is built only while the stored count is 0 or 1. The count sits in a
        // one-element array, which the ClickDispatcher it is passed to can change in place.
        if (tipStatusStorage[0] <= 1) {
            // Initialize the bottom Dialog
            Dialog tip_0_Dialog = new Dialog(this);
            tip_0_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tip_0_Dialog.setContentView(R.layout.bottom_welcome);

            // Find and set up the text views
            TextView titleText = tip_0_Dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView tipText_0 = tip_0_Dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView tipText_1 = tip_0_Dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView tipText_2 = tip_0_Dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipText_3 = tip_0_Dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView gotItButton = tip_0_Dialog.findViewById(R.id.bottom_welcome_text_button_0);

            // The button label and all tip texts come from string resources. The extra top text is
            // hidden.
            gotItButton.setText(getResources().getString(R.string.tip_text_31));
            TextView titleToptext = tip_0_Dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView toptext = tip_0_Dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            toptext.setVisibility(View.GONE);


            // Find the image views
            ImageView imageSelectMethod = tip_0_Dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageEnterValue = tip_0_Dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageGetResult = tip_0_Dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageSetPreferences = tip_0_Dialog.findViewById(R.id.bottom_welcome_image_3);

            ScrollView src_r = tip_0_Dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout lr = tip_0_Dialog.findViewById(R.id.bottom_welcome_linear_layout);

            // set theme
            gotItButton.setBackgroundTintList(dynamicColor[1]);
            // The button and the five separator views take the theme accent lists, so
            // applyTheme_color must already have run or these tints would be null.
            View[] WelcomeView = new View[5];
            WelcomeView[0] = tip_0_Dialog.findViewById(R.id.welcome_view_0);
            WelcomeView[1] = tip_0_Dialog.findViewById(R.id.welcome_view_1);
            WelcomeView[2] = tip_0_Dialog.findViewById(R.id.welcome_view_2);
            WelcomeView[3] = tip_0_Dialog.findViewById(R.id.welcome_view_3);
            WelcomeView[4] = tip_0_Dialog.findViewById(R.id.welcome_view_4);
            for (int e = 0; e < WelcomeView.length; e++) {
                WelcomeView[e].setBackgroundTintList(dynamicColor[2]);
            }

            // Light palette: black text on white tints. The button gets a black state list only
            // while WhichMakeDarkorWhiteColor[0] is still true.
            if (nightMode) {
                ColorStateList colorList = ViewUtils.superElevationColorStates(this, R.color.black);
                int color = getResources().getColor(R.color.black);
                titleText.setTextColor(color);
                tipText_0.setTextColor(color);
                tipText_1.setTextColor(color);
                tipText_2.setTextColor(color);
                tipText_3.setTextColor(color);
                titleToptext.setTextColor(color);

                lr.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                titleToptext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tipText_3, color);

                if (WhichMakeDarkorWhiteColor[0]) {
                    gotItButton.setTextColor(colorList);
                }
            } else {
                // Dark palette: white text on black tints. Here the button text changes only when
                // applyTheme_color has cleared flag 0.
                ColorStateList colorList = ViewUtils.superElevationColorStates(this, R.color.white);
                int colorString = getResources().getColor(R.color.black);
                ColorStateList color_string = ColorStateList.valueOf(colorString);
                int color = getResources().getColor(R.color.white);
                titleText.setTextColor(color);
                tipText_0.setTextColor(color);
                tipText_1.setTextColor(color);
                tipText_2.setTextColor(color);
                tipText_3.setTextColor(color);
                titleToptext.setTextColor(color);

                lr.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                titleToptext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipText_3, color);

                if (!WhichMakeDarkorWhiteColor[0]) {
                    gotItButton.setTextColor(colorList);
                }

            }

            // Texts and images are set after colouring. Only content changes here, so the order
            // relative to the colour calls does not matter.
            tipText_3.setText(getResources().getString(R.string.tip_text_26));
            titleText.setText(getResources().getString(R.string.tip_text_27));
            tipText_0.setText(getResources().getString(R.string.tip_text_28));
            tipText_1.setText(getResources().getString(R.string.tip_text_29));
            tipText_2.setText(getResources().getString(R.string.tip_text_30));

            // Set images
            imageSelectMethod.setImageResource(R.drawable.tip_image_textture_0);
            imageEnterValue.setImageResource(R.drawable.tip_image_textture_1);
            imageGetResult.setImageResource(R.drawable.tip_image_textture_2);
            imageSetPreferences.setImageResource(R.drawable.tip_image_textture_3);

            titleToptext.setText(getResources().getString(R.string.tip_text_1));

            // Bind the button click, show the dialog and set its window style
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(gotItButton, new ClickDispatcher(this, tip_0_Dialog, tipStatusStorage, editor, 16), tip_0_Dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), tip_0_Dialog).windowAnimations = R.style.DialogAnimation;
            // The chain above passes the button, a ClickDispatcher, the dialog and MATCH_PARENT by
            // WRAP_CONTENT to CalcHelpers, and sets DialogAnimation on what setDialogBackground
            // returns. This line then anchors the dialog to the bottom edge.
            tip_0_Dialog.getWindow().setGravity(Gravity.BOTTOM);

            // A ShareScreenshotTask built with the dialog's scroll view and 16 runs once, one
            // second later, on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ShareScreenshotTask(this, src_r, 16),
                    1000
            );

        }

        // Register the back press callback
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 17));

    }


    /**
     * The request code is not checked, and only the first entry of grantResults is read.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, which Android delivers when the request is interrupted, counts as
        // denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // WRITE_EXTERNAL_STORAGE permission granted
            storage_permission_allow = true;
        } else {
            // WRITE_EXTERNAL_STORAGE permission denied
            storage_permission_allow = false;
        }
    }

    // Calculates the super elevation from the entered values
    public void equal_button(View v) {
        // Feedback plays first, then the three inputs are cleaned and evaluated, converted to SI
        // units, combined with gravity, converted to the output unit and displayed.
        playButtonFeedback();
        // Number of decimal points found in the last checked text
        int index_plus_of = 1;
        // index_plus_of is declared once before this loop, so a value set while checking one field
        // is still in effect for the fields after it. Each field goes through the same steps:
        // separators stripped, empty text replaced by 0, and expressions evaluated so the unit
        // math below sees plain numbers.
        for (int getText = 0; getText < edit_number_view_id.length; getText++) {
            // Get text from TextView
            get_text_string[getText] = String.valueOf(edit_number_view_id[getText].getText());
            // Removing ',' reverses the grouping added by formatWithCommas, so "1,234.5" becomes
            // "1234.5".
            get_text_string[getText] = get_text_string[getText].replaceAll(",", "");

            // An empty field becomes "0" both on screen and in the stored text, so the parsing
            // below always has a number to read.
            if (get_text_string[getText].length() == 0) {
                edit_number_view_id[getText].setText("0");
                get_text_string[getText] = "0";
            }

            // Texts of one or two characters skip the decimal-point count.
            // ScreenHelpers.countRemoved receives the text, ".", "" and the text length.
            if (get_text_string[getText].length() > 2) {
                if (get_text_string[getText].contains(".")) {
                    // Calculate ArrayLength minus Decimal value
                    index_plus_of = ScreenHelpers.countRemoved(get_text_string[getText], ".", "", get_text_string[getText].length());
                }
            }

            // Check if text itself contain any characters e.g. 2+1,
            boolean contain_plus_minus = get_text_string[getText].matches(".*[÷×*/+-].*");
            // Evaluation runs when any of ÷ × * / + - appears, so a leading minus also goes
            // through the evaluator. It also runs when the count from the step above is 2 or more.
            if (contain_plus_minus || (index_plus_of >= 2)) {
                //--------------------------------Calculation Algorithm--------------------------------------------
                // replace any matched special characters with equivalent parser character
                get_text_string[getText] = (get_text_string[getText]).replaceAll("×", "*");
                // The keypad's × and ÷ are swapped for * and / before parsing. Other characters
                // reach the evaluator as typed.
                get_text_string[getText] = (get_text_string[getText]).replaceAll("÷", "/");
                // call the eval method of Expression class and pass expression as argument
                ExpressionEvaluator evaluateExpression = new ExpressionEvaluator(get_text_string[getText]);
                // The evaluator returns a Double, which is turned into text before rounding. For
                // example, 2+1.5 gives "3.5".
                Double answer_evaluated = evaluateExpression.evaluate();
                // Get now decimal point
                String setText = String.valueOf(answer_evaluated);
                // Text from a Double usually contains a "." (for example "3.0"), so rounding
                // normally runs. Forms such as "Infinity" skip it.
                if (setText.contains(".")) {
                    // Rounds through CalcHelpers.createDecimalFormat with pattern "#" and 4,
                    // applied by CalcHelpers.formatNumber.
                    DecimalFormat df_round_up = CalcHelpers.createDecimalFormat("#", 4);
                    setText = CalcHelpers.formatNumber(setText, df_round_up);
                }
                //---------------------------------End Calculation Algorithm---------------------------------------------------------------
                edit_number_view_id[getText].setText(formatWithCommas(setText)); // Calculate end value set into TextView
                // The field shows the grouped text, while get_text_string keeps the ungrouped
                // value that the conversions below parse.
                get_text_string[getText] = setText; // Edit Text get stored value
            }

        }

        // Convert the vehicle speed to m/s
        int get_updated_spinner_value = spinner_select_id[0];
        // Speed is converted to metres per second as text. For example, 72 km/h times 0.277777778
        // is about 20 m/s. A position outside 0 to 3 leaves the text as typed.
        String Velocity_of_vehicle = get_text_string[0];
        switch (get_updated_spinner_value) {
            // 0 → meters per second
            case 0 -> Velocity_of_vehicle = Velocity_of_vehicle;
            // 1 → km/h : convert km/h to m/s
            case 1 -> Velocity_of_vehicle = CalcHelpers.multiplyStringAsText(Velocity_of_vehicle, KILOMETERS_PER_HOUR_TO_METERS_PER_SECOND);
            // 2 → feet per hour : convert ft/h to m/s
            case 2 -> Velocity_of_vehicle = CalcHelpers.multiplyStringAsText(Velocity_of_vehicle, FEET_PER_HOUR_TO_METERS_PER_SECOND);
            // 3 → miles per hour : convert mph to m/s
            case 3 ->
                    Velocity_of_vehicle = CalcHelpers.multiplyStringAsText(Velocity_of_vehicle, MPH_TO_METERS_PER_SECOND);
        }

        // Convert the road width to meters
        get_updated_spinner_value = spinner_select_id[1];
        // Width is converted to metres. For example, 10 ft times 0.3048 gives 3.048 m. Positions
        // other than 0, 1 and 2 leave the text unchanged.
        String Width_of_roadway = get_text_string[1];
        switch (get_updated_spinner_value) {
            // 0 → meters
            case 0 -> Width_of_roadway = Width_of_roadway;
            // 1 → feet : convert feet to m
            case 1 -> Width_of_roadway = CalcHelpers.multiplyStringAsText(Width_of_roadway, FEET_TO_METERS);
            // 2 → yard: convert yard to m
            case 2 -> Width_of_roadway = CalcHelpers.multiplyStringAsText(Width_of_roadway, YARDS_TO_METERS);
        }

        // Convert the curve distance to meters
        get_updated_spinner_value = spinner_select_id[2];
        // Curve distance uses the same factors as the width, and unmatched positions are handled
        // the same way.
        String Distance_of_curve = get_text_string[2];
        switch (get_updated_spinner_value) {
            // 0 → meters
            case 0 -> Distance_of_curve = Distance_of_curve;
            // 1 → feet : convert feet to m
            case 1 -> Distance_of_curve = CalcHelpers.multiplyStringAsText(Distance_of_curve, FEET_TO_METERS);
            // 2 → yard: convert yard to m
            case 2 -> Distance_of_curve = CalcHelpers.multiplyStringAsText(Distance_of_curve, YARDS_TO_METERS);
        }

        // now calculate super elevation from speed, width and curve distance
        double Velocity_of_vehicle_ms = Double.parseDouble(Velocity_of_vehicle);
        // Double.parseDouble throws NumberFormatException if a converted text is not a plain
        // number. The speed is squared by multiplying its text by its own parsed value, then
        // multiplied by the width. For 20 m/s and 7 m this is 20 × 20 × 7 = 2800.
        Double Velocity_square_times_width = CalcHelpers.multiplyBoxedDoubles(
                CalcHelpers.multiplyStringAsDouble(Velocity_of_vehicle, Velocity_of_vehicle_ms),
                Double.parseDouble(Width_of_roadway));
        // Gravitational acceleration in m/s², used as a fixed value.
        Double gravittional_force = 9.8;
        // ViewUtils.divided receives distance × 9.8 and the product computed above. With 100 m, 20
        // m/s and 7 m, these are 980 and 2800.
        Double Super_elevation_length_d = ViewUtils.divided(
                CalcHelpers.multiplyStringAsDouble(Distance_of_curve, gravittional_force),
                Velocity_square_times_width);

        // now get selected unit
        get_updated_spinner_value = spinner_select_id[3];
        // The metre result is scaled to the output unit. Position 0 multiplies by 100 for
        // centimetres, positions 2 to 4 use the inch, foot and yard factors, and any position
        // outside 0 to 4 yields 0.
        switch (get_updated_spinner_value) {
            // 0 → centimeter
            case 0 -> Super_elevation_length_d *= METERS_TO_CENTIMETERS;
            // 1 → meter
            case 1 -> Super_elevation_length_d = Super_elevation_length_d;
            // 2 → inch
            case 2 -> Super_elevation_length_d *= METERS_TO_INCHES;
            // 3 → feet
            case 3 -> Super_elevation_length_d *= METERS_TO_FEET;
            // 4 → yard
            case 4 -> Super_elevation_length_d *= METERS_TO_YARDS;
            default -> Super_elevation_length_d = 0.;
        }
        String Super_elevation_length_text = String.valueOf(Super_elevation_length_d);

        String setText_0 = Super_elevation_length_text;  // Calculate end value set into TextView
        if (Super_elevation_length_text.contains(".")) {
            // The result is rounded with 2 as the helper argument, where the inputs used 4. This
            // only runs when the text holds a ".".
            DecimalFormat df_round_up_1 = CalcHelpers.createDecimalFormat("#", 2);
            setText_0 = CalcHelpers.formatNumber(Super_elevation_length_text, df_round_up_1);
        }
        Super_elevation_length_text = setText_0;

        // The result is grouped with formatWithCommas like the inputs. Slot 4 of number_view_id is
        // the only result view written here.
        number_view_id[4].setText(formatWithCommas(Super_elevation_length_text));

        // Focus returns to the speed field with its cursor at the end. The keypad is then hidden
        // until keyupdownbutton_push shows it again.
        edit_number_view_id[0].requestFocus();
        edit_number_view_id[0].setSelection(edit_number_view_id[0].length());

        all_number_button.setVisibility(View.GONE);

    }

    /**
     * Copies the displayed result to the clipboard. An empty result view only shows the "Empty
     * calculation" toast.
     */
    public void clipboard_button(View v) {
        playButtonFeedback();
        // Register the clipboard
        String toastText;
        if (number_view_id[4].getText().length() != 0) {

            // The result view, ',' and '' are passed to CalcHelpers.replaceViewText, and the
            // returned text is what gets copied and echoed in the toast.
            String clipboard_text = CalcHelpers.replaceViewText(number_view_id[4], ",", "");
            // Create a clipboard manager instance variable
            ClipboardManager cm = (ClipboardManager) this
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip;
            // "text" is the ClipData label. setPrimaryClip replaces whatever the clipboard held
            // before.
            clip = ClipData.newPlainText("text", clipboard_text);
            // set primary content of clipboard data
            cm.setPrimaryClip(clip);
            toastText = clipboard_text + "\nCopied to clipboard";
        }
        else {
            toastText = "Empty calculation";
        }

        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();

    }

    /**
     * Runs for a selection on any of the four spinners. It re-reads all four selections, not only
     * the one that changed, saves them, and clears every input and the result.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        // The shown selection is child 0 of the spinner. Until that view exists nothing happens,
        // including the save and the clearing below.
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(18);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);

            // Black text on the light palette, white on the dark one, to match the spinner
            // backgrounds set in applyTheme_color.
            if (nightMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!nightMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }

            SharedPreferences.Editor userdata_edit_spinner_select = userdata.edit();

            // Store spinner values in shared preference to restore previous state on app restart
            for (int spinner_id_store = 0; spinner_id_store < spinner_view_list_id.length; spinner_id_store++) {
                // For an ArrayAdapter the item id equals the position, so these values are list
                // indexes, which is what equal_button's switches expect.
                spinner_select_id[spinner_id_store] = (int) spinner_view_list_id[spinner_id_store].getSelectedItemId();
            }

            userdata_edit_spinner_select.putInt("super_elevation_spinner_id_0", spinner_select_id[0]);
            userdata_edit_spinner_select.putInt("super_elevation_spinner_id_1", spinner_select_id[1]);
            userdata_edit_spinner_select.putInt("super_elevation_spinner_id_2", spinner_select_id[2]);
            userdata_edit_spinner_select.putInt("super_elevation_spinner_id_3", spinner_select_id[3]);
            // apply() writes in the background. onCreate reads these keys back on the next launch.
            userdata_edit_spinner_select.apply();

            // Refresh all numbers by setting them to empty string
            for (int setEmpty = 0; setEmpty < edit_number_view_id.length; setEmpty++) {
                edit_number_view_id[setEmpty].setText("");
            }
            // The result is cleared with the inputs, so no value stays on screen next to a unit it
            // was not computed in.
            number_view_id[4].setText("");

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    // Opens the bottom dialog for the favourite setup.
    public void open_fav_bottom_dialog(View view) {
        playButtonFeedback();
        // A fresh dialog is built on every call. Its two action rows go to ShareMenuClickListener
        // with 4 and 0, and its animation comes from a stored counter that advances on every
        // opening.
        final Dialog favourite_Dialog = new Dialog(this);
        favourite_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        favourite_Dialog.setContentView(R.layout.bottom_favourite_setup);

        // Access UI elements in the dialog
        LinearLayout linearlayout_bottom = favourite_Dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0 = favourite_Dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = favourite_Dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = favourite_Dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom__favourite_title = favourite_Dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favoruite_view_separate = favourite_Dialog.findViewById(R.id.favourite_setup_view);

        // Set color sets background color of various UI elements to match the selected theme colors. This ensures visual consistency across the dialog and the app theme.
        bottom_favourite_setup_reset_1.setBackgroundTintList(dynamicColor[2]);
        // The two reset rows take the dynamicColor[2] accent, and the title and separator take
        // dynamicColor[1], so they follow the current theme.
        bottom_favourite_setup_reset_2.setBackgroundTintList(dynamicColor[2]);
        bottom__favourite_title.setBackgroundTintList(dynamicColor[1]);
        favoruite_view_separate.setBackgroundTintList(dynamicColor[1]);

        // Light palette: black title and row text only while the matching flag is true. Dark
        // palette: white state lists while the flag is true, black text once applyTheme_color has
        // cleared it.
        if (nightMode) {
            int colorBlack = getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            linearlayout_bottom.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            if (WhichMakeDarkorWhiteColor[0]) {
                bottom__favourite_title.setTextColor(ColorStateList.valueOf(colorBlack));
            }
            if (WhichMakeDarkorWhiteColor[1]) {
                bottom_favourite_setup_reset_1.setTextColor(ColorStateList.valueOf(colorBlack));
                bottom_favourite_setup_reset_2.setTextColor(ColorStateList.valueOf(colorBlack));
            }
        } else {
            int colorWhite = getResources().getColor(R.color.white);
            int colorBlack = getResources().getColor(R.color.black);
            ColorStateList superElevationColorList = ViewUtils.superElevationColorStates(this, R.color.white);
            if (WhichMakeDarkorWhiteColor[0]) {
                bottom__favourite_title.setTextColor(superElevationColorList);
            } else {
                bottom__favourite_title.setTextColor(ColorStateList.valueOf(colorBlack));
            }
            if (WhichMakeDarkorWhiteColor[1]) {
                bottom_favourite_setup_reset_2.setTextColor(superElevationColorList);
                bottom_favourite_setup_reset_1.setTextColor(superElevationColorList);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(ColorStateList.valueOf(colorBlack));
                bottom_favourite_setup_reset_1.setTextColor(ColorStateList.valueOf(colorBlack));
            }
        }

        // Both rows receive the dialog, so the listener they share can close it after acting.
        bottom_favourite_setup_reset_1.setOnClickListener(new ShareMenuClickListener(this, favourite_Dialog, 4));

        bottom_favourite_setup_reset_2.setOnClickListener(new ShareMenuClickListener(this, favourite_Dialog, 0));

        LottieAnimationView favourite_lottie_anim_view = favourite_Dialog.findViewById(R.id.favourite_lottie_anim);
        // The counter goes 1, 2, 3, 0: a stored 0 shows the second animation, and a stored 3 wraps
        // to 0 and shows the first. The new value is saved before it is used.
        int num_fav = userdata.getInt("favourite_setup_random_anim_st", 0);
        // Pick the next animation, cycling back to 0 after 3
        num_fav = num_fav + 1;
        if (num_fav > 3) {
            num_fav = 0;
        }
        ScreenHelpers.putIntAndApply(userdata, "favourite_setup_random_anim_st", num_fav);
        switch (num_fav) {
            case 0 -> favourite_lottie_anim_view.setAnimation(R.raw.animation_lottie_1);
            case 1 -> favourite_lottie_anim_view.setAnimation(R.raw.animation_lottie_2);
            case 2 -> favourite_lottie_anim_view.setAnimation(R.raw.animation_lottie_3);
            case 3 -> favourite_lottie_anim_view.setAnimation(R.raw.animation_lottie_4);
        }

        // Set the Dialog background to transparent
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(favourite_Dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), favourite_Dialog).windowAnimations = R.style.DialogAnimation;
        // Shown through the CalcHelpers chain at full width and wrapped height with
        // DialogAnimation, then anchored to the bottom edge here.
        favourite_Dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    // This function handles the sharing of text, image, or PDF files based on the selected option from a bottom sheet dialog.
    public void share_text_image_pdf(View view) {
        playButtonFeedback();
        // The three rows hand this dialog to ShareMenuClickListener with 1, 2 and 3. Only the
        // light palette recolours the sheet; in the dark palette the layout's own colours stay.
        final Dialog shareButtonDialog = new Dialog(this);
        shareButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareButtonDialog.setContentView(R.layout.bottom_share_sheet_layout);

        // Share button
        LinearLayout share_main_layout = shareButtonDialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = shareButtonDialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = shareButtonDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = shareButtonDialog.findViewById(R.id.pdf_share_layout);
        TextView choose_the_format_text = shareButtonDialog.findViewById(R.id.choose_text);

        TextView text_share_text = shareButtonDialog.findViewById(R.id.text_share_text);
        TextView image_share_text = shareButtonDialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = shareButtonDialog.findViewById(R.id.pdf_share_text);

        ImageView text_share_image = shareButtonDialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = shareButtonDialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = shareButtonDialog.findViewById(R.id.pdf_share_image);

        if (nightMode) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            choose_the_format_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            choose_the_format_text.setTextColor(getResources().getColor(R.color.black));

            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));

            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            // The PDF icon is tinted black through ScreenHelpers.tintImage, matching the two
            // setImageTintList calls above.
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);
        }

        text_share_layout.setOnClickListener(new ShareMenuClickListener(this, shareButtonDialog, 1));
        image_share_layout.setOnClickListener(new ShareMenuClickListener(this, shareButtonDialog, 2));
        pdf_share_layout.setOnClickListener(new ShareMenuClickListener(this, shareButtonDialog, 3));

        // Shown first, then sized to full width and wrapped height, given the shared animation and
        // anchored to the bottom.
        shareButtonDialog.show();
        shareButtonDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, shareButtonDialog.getWindow(), shareButtonDialog).windowAnimations = R.style.DialogAnimation;
        shareButtonDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    // This code adds thousand separators to a number based on the user's number format preference.
    public final String addNumberSeparators(String number) {

        // fish is a working copy that receives the inserts. number is reassigned from it after
        // each change and is what the method returns.
        StringBuilder fish = new StringBuilder(number);
        int index;
        // index is the count of characters before the first ".", or the full length when there is
        // none. For "1234.56" it is 4.
        if (!number.contains(".")) {
            index = number.length();
        } else {
            index = number.indexOf(".");
        }

        // Mode 1 groups in threes. The loop start depends on index modulo 3: a remainder of 1
        // starts at 1, 2 starts at 2, and 0 starts at 3. Each pass moves 4 ahead because the
        // inserted separator adds one character. Tracing 1234567 with the separator shown as a
        // comma: insert at 1, then at 5, giving 1,234,567.
        if (accuracy_digit_st == 1) {
            // Up to three integer digits need no separator. A number starting with "." gets a
            // leading 0, so ".5" becomes "0.5".
            if ((index >= 0 && index <= 3)) {
                if (index == 0) {
                    number = CalcHelpers.insertAtIndex(number, 0, "0");
                }
            }
            // length of thousand
            else if ((index == 4) || (index == 7) || (index == 10) || (index == 13) || (index == 16) || (index == 19) || (index == 22) || (index == 25) || (index == 28) || (index == 31) || (index == 34) || (index == 37) || (index == 40) || (index == 43) || (index == 46) || (index == 49) || (index == 52) || (index == 55) || (index == 58) || (index == 61) || (index == 64) || (index == 67) || (index == 70) || (index == 73) || (index == 76) || (index == 79) || (index == 82) || (index == 85) || (index == 88) || (index == 91) || (index == 94) || (index == 97) || (index == 100)) {
                // index grows by one on each pass, so the limit keeps pace with the longer text.
                // For 1234 the loop inserts once at 1, then position 5 meets limit 5 and it stops,
                // giving 1,234.
                for (int fish_setLavakh = 1; fish_setLavakh < index; index++, fish_setLavakh += 4) {
                    fish.insert(fish_setLavakh, commaText);
                    number = fish.toString();
                }

            }
            // length of Lavakh
            else if ((index == 5) || (index == 8) || (index == 11) || (index == 14) || (index == 17) || (index == 20) || (index == 23) || (index == 26) || (index == 29) || (index == 32) || (index == 35) || (index == 38) || (index == 41) || (index == 44) || (index == 47) || (index == 50) || (index == 53) || (index == 56) || (index == 59) || (index == 62) || (index == 65) || (index == 68) || (index == 71) || (index == 74) || (index == 77) || (index == 80) || (index == 83) || (index == 86) || (index == 89) || (index == 92) || (index == 95) || (index == 98) || (index == 101)) {
                // For 12345, the insert at 2 gives 12,345, then position 6 meets the updated limit
                // 6 and the loop ends.
                for (int fish_setLavakh = 2; fish_setLavakh < index; index++, fish_setLavakh += 4) {
                    fish.insert(fish_setLavakh, commaText);
                    number = fish.toString();

                }
            }
            // length of Crore
            else if ((index == 6) || (index == 9) || (index == 12) || (index == 15) || (index == 18) || (index == 21) || (index == 24) || (index == 27) || (index == 30) || (index == 33) || (index == 36) || (index == 39) || (index == 42) || (index == 45) || (index == 48) || (index == 51) || (index == 54) || (index == 57) || (index == 60) || (index == 63) || (index == 66) || (index == 69) || (index == 72) || (index == 75) || (index == 78) || (index == 81) || (index == 84) || (index == 87) || (index == 90) || (index == 93) || (index == 96) || (index == 99) || (index == 102)) {
                // For 123456, the insert at 3 gives 123,456. For nine digits the next insert lands
                // at 7, giving 123,456,789.
                for (int fish_setLavakh = 3; fish_setLavakh < index; index++, fish_setLavakh += 4) {
                    fish.insert(fish_setLavakh, commaText);
                    number = fish.toString();

                }
            } else {
                // In mode 1, integer parts longer than 102 characters, the last length listed,
                // return an empty string. formatWithCommas then drops that number from the shown
                // text.
                return "";
            }
        } else {
            // Any other mode puts a group of three at the right and pairs before it. The loop
            // inserts every three characters, and then one misplaced separator near the end is
            // deleted.
            if ((index >= 0 && index <= 3)) {
                if (index == 0) {
                    number = CalcHelpers.insertAtIndex(number, 0, "0");
                }
            }
            // length of thousand
            else if ((index == 4) || (index == 6) || (index == 8) || (index == 10) || (index == 12) || (index == 14) || (index == 16) || (index == 18) || (index == 20) || (index == 22) || (index == 24) || (index == 26) || (index == 28) || (index == 30) || (index == 32) || (index == 34) || (index == 36) || (index == 38) || (index == 40) || (index == 42) || (index == 44) || (index == 46) || (index == 48) || (index == 50) || (index == 52) || (index == 54) || (index == 56) || (index == 58) || (index == 60) || (index == 62) || (index == 64) || (index == 66) || (index == 68) || (index == 70) || (index == 72) || (index == 74) || (index == 76) || (index == 78) || (index == 80) || (index == 82) || (index == 84) || (index == 86) || (index == 88) || (index == 90) || (index == 92) || (index == 94) || (index == 96) || (index == 98) || (index == 100)) {
                // Even lengths start at 1. For 123456, inserts at 1, 4 and 7 give 1,23,45,6. With
                // no ".", the character at length minus 2 is removed; here that is the separator
                // at 7, which leaves 1,23,456.
                for (int fish_setLavakh = 1; fish_setLavakh < index; index++, fish_setLavakh += 3) {
                    fish.insert(fish_setLavakh, commaText);
                    number = fish.toString();
                }

                // Without a decimal part, the extra separator sits just before the last digit.
                // With one, it sits two places before the ".".
                if (!(number.contains("."))) {
                    int setIndex = 2;

                    if (!(number.contains("."))) {
                        setIndex = number.length() - 2;
                    }

                    fish.deleteCharAt(setIndex);
                    number = fish.toString();

                } else {
                    // For 1234.5 the loop gives 1,23,4.5. The "." is at 6, so position 4 is
                    // removed, which leaves 1,234.5.
                    int setIndex = number.indexOf(".");
                    setIndex = setIndex - 2;
                    fish.deleteCharAt(setIndex);
                    number = fish.toString();
                }
            }
            // length of Lavakh
            else if ((index == 5) || (index == 7) || (index == 9) || (index == 11) || (index == 13) || (index == 15) || (index == 17) || (index == 19) || (index == 21) || (index == 23) || (index == 25) || (index == 27) || (index == 29) || (index == 31) || (index == 33) || (index == 35) || (index == 37) || (index == 39) || (index == 41) || (index == 43) || (index == 45) || (index == 47) || (index == 49) || (index == 51) || (index == 53) || (index == 55) || (index == 57) || (index == 59) || (index == 61) || (index == 63) || (index == 65) || (index == 67) || (index == 69) || (index == 71) || (index == 73) || (index == 75) || (index == 77) || (index == 79) || (index == 81) || (index == 83) || (index == 85) || (index == 87) || (index == 89) || (index == 91) || (index == 93) || (index == 95) || (index == 97) || (index == 99) || (index == 101)) {
                // Odd lengths start at 2. For 12345, inserts at 2 and 5 give 12,34,5, and removing
                // position 5 leaves 12,345. For 1234567 the same steps give 12,34,567.
                int fish_setLavakh = 2;
                for (; fish_setLavakh < index; index++, fish_setLavakh += 3) {
                    fish.insert(fish_setLavakh, commaText);
                    number = fish.toString();

                }

                if (!(number.contains("."))) {
                    int setIndex = 2;
                    if (!(number.contains("."))) {
                        setIndex = number.length() - 2;
                    }

                    fish.deleteCharAt(setIndex);
                    number = fish.toString();

                } else {
                    int setIndex = number.indexOf(".");
                    setIndex = setIndex - 2;
                    fish.deleteCharAt(setIndex);
                    number = fish.toString();
                }
            } else {
                // In this mode, integer parts longer than 101 characters return an empty string.
                return "";
            }
        }

        return number;
    }

    // Returns today's date as text in the date format chosen by the user
    public final String getFormattedDate() {
        // Format index from date_format_selected_st, default 3. Values 0 to 7 pick the layouts
        // noted in each case; any other value gives an empty string.
        int dateFormatSelected = userdata.getInt("date_format_selected_st", 3);
        // Index 0 is a filler so the 1-based month can index the array directly; month 3 reads
        // "Mar".
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
        dateParts[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        dateParts[2] = year;
        int day = dateParts[0];
        int month = dateParts[1];
        String dateText;
        switch (dateFormatSelected) {
            case 0 -> {
                // dd Mon yyyy
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                // Day 5 of month 3 gives "05 Mar", and a space and the year follow.
                String dayMonth = StringBuilders.builderWith(dayText, " ").append(monthNames[month]).toString();
                dateText = dayMonth + " " + year;
            }
            case 1 -> {
                // Mon dd yyyy
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(monthNames[month]);
                // The space and the zero pad are appended before the day digits, so day 5 in month
                // 3 yields "Mar 05".
                monthDay.append(day < 10 ? " 0" : " ");
                dateText = CalcHelpers.appendIntAsString(day, monthDay) + " " + year;
            }
            case 2 -> {
                // Mon dd,yyyy
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(monthNames[month]);
                monthDay.append(day < 10 ? " 0" : " ");
                // Same as the previous case, plus a comma with no space before the year.
                dateText = StringBuilders.builderWith(CalcHelpers.appendIntAsString(day, monthDay), ",").append(String.valueOf(year)).toString();
            }
            case 3 -> {
                // dd/mm/yyyy
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(dayText);
                // The month's zero pad travels in the separator: month 3 appends "/0" then 3, so
                // day 5 gives "05/03/" followed by the year.
                dayMonth.append(month < 10 ? "/0" : "/");
                dateText = CalcHelpers.appendIntAsString(month, dayMonth) + "/" + year;
            }
            case 4 -> {
                // mm/dd/yyyy
                String monthText = month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month);
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(monthText);
                // Month first. Month 3 and day 5 give "03/05/" and the year.
                monthDay.append(day < 10 ? "/0" : "/");
                dateText = CalcHelpers.appendIntAsString(day, monthDay) + "/" + year;
            }
            case 5 -> {
                // dd.mm.yyyy
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(dayText);
                dayMonth.append(month < 10 ? ".0" : ".");
                // Day 5 and month 3 give "05.03.", and appendIntAsString then adds the year.
                dateText = CalcHelpers.appendIntAsString(year, StringBuilders.builderWith(CalcHelpers.appendIntAsString(month, dayMonth), "."));
            }
            case 6 -> {
                // dd-mm-yyyy
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(dayText);
                dayMonth.append(month < 10 ? "-0" : "-");
                // Same padding rule with "-" as separator, so day 5 and month 3 give "05-03-" and
                // the year.
                dateText = StringBuilders.builderWith(CalcHelpers.appendIntAsString(month, dayMonth), "-").append(String.valueOf(year)).toString();
            }
            case 7 -> {
                // yyyy-mm-dd
                StringBuilder yearMonth = new StringBuilder();
                yearMonth.append(String.valueOf(year));
                yearMonth.append(month < 10 ? "-0" : "-");
                String yearMonthText = CalcHelpers.appendIntAsString(month, yearMonth);
                // Year first. The day's pad is chosen by using "-0" or "-" before it, so day 5
                // gives "-05".
                dateText = yearMonthText + (day < 10 ? "-0" : "-") + day;
            }
            default -> dateText = "";
        }
        // Parse the plain date to find the day of the week
        String plainDate = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        // Parses the day, month and year joined with "/" by CalcHelpers.appendThreeInts. A
        // ParseException is printed, and dateText is returned in every case.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = dateFormat.parse(plainDate).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateText;
    }

    // Inserts the given text at the cursor of the focused EditText
    public final void insertText(String enteringNumber) {
        playButtonFeedback();
        // Check which edit text is pressed
        for (int GetCurrent = 0; GetCurrent < edit_number_view_id.length; GetCurrent++) {
            // The last focused field in array order wins. If none is focused, the previous
            // insertEditTextNumber_id is kept.
            if (edit_number_view_id[GetCurrent].isFocused()) {
                insertEditTextNumber_id = GetCurrent;
            }
        }

        // Focus on EditText
        String previousText = edit_number_view_id[insertEditTextNumber_id].getText().toString();
        // The text is split at the cursor and the key text placed between the halves. "12" with
        // the cursor at 1 and key "3" becomes "132".
        int cursorPosition = edit_number_view_id[insertEditTextNumber_id].getSelectionStart();
        String leftValues = previousText.substring(0, cursorPosition);
        String rightValues = previousText.substring(cursorPosition);
        previousText = String.format("%s%s%s", leftValues, enteringNumber, rightValues);
        // Set insert values on EdiText view
        edit_number_view_id[insertEditTextNumber_id].setText(previousText);
        // The raw text is set, then replaced by its grouped form, so "1234" becomes "1,234".
        // Because separators can be added, the cursor goes to the end rather than just after the
        // inserted key.
        edit_number_view_id[insertEditTextNumber_id].setText(formatWithCommas(edit_number_view_id[insertEditTextNumber_id].getText().toString()));
        edit_number_view_id[insertEditTextNumber_id].setSelection(edit_number_view_id[insertEditTextNumber_id].length());
        // Every key press clears the result view until equal_button runs again.
        number_view_id[4].setText("");
    }

    // This function handles the backspace button press by removing the character before the cursor in the focused EditText view.
    public void backspacebutton_push(View v) {

        playButtonFeedback();
        // Check which edit text is pressed
        for (int GetCurrent = 0; GetCurrent < edit_number_view_id.length; GetCurrent++) {
            // Same focus lookup as insertText. Without a focused field, the previously used index
            // is edited.
            if (edit_number_view_id[GetCurrent].isFocused()) {
                insertEditTextNumber_id = GetCurrent;
            }
        }
        // Get length of data set in Edit text view
        int selectionStart = edit_number_view_id[insertEditTextNumber_id].getSelectionStart();
        // If the cursor is at the start or the field is empty, nothing is removed, but the text is
        // still regrouped and the result cleared below.
        int lengthofEditText_view = edit_number_view_id[insertEditTextNumber_id].getText().length();
        // If cursor is at start then prevent key event
        if ((selectionStart == 0) || (lengthofEditText_view == 0)) {

        } else {
            // If cursor is in middle then perform backspace
            SpannableStringBuilder editable = (SpannableStringBuilder) edit_number_view_id[insertEditTextNumber_id].getText(); //get the current text
            // Removes the character just before the cursor from the field's own editable. For
            // "1,234" with the cursor at the end this leaves "1,23", which is regrouped to "123".
            editable.replace(selectionStart - 1, selectionStart, "");
            edit_number_view_id[insertEditTextNumber_id].setText(editable); //put the string with the replaced character
        }

        String toText = edit_number_view_id[insertEditTextNumber_id].getText().toString();
        // Regrouping after every deletion keeps the separators in step with the digits left, and
        // the cursor goes to the end.
        edit_number_view_id[insertEditTextNumber_id].setText(formatWithCommas(toText));
        edit_number_view_id[insertEditTextNumber_id].setSelection(edit_number_view_id[insertEditTextNumber_id].length());
        number_view_id[4].setText("");
    }

    public void opendevloperpagebutton_push(View v) {
        playButtonFeedback();
        // Opens the link from the devloperpage string resource with ACTION_VIEW, then finish()
        // closes this screen.
        Intent openDeveloper = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(openDeveloper);
        finish();
    }

    /**
     * Each key method here passes the text of its string resource to insertText, which plays
     * feedback, inserts at the cursor and regroups the field.
     */
    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
    }

    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
    }

    public void dividebutton_push(View v) {
        insertText(getResources().getString(R.string.divideText));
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

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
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

    public void zerobutton_push(View v) {
        insertText(getResources().getString(R.string.zeroText));
    }

    public void doublezerobutton_push(View v) {
        insertText(getResources().getString(R.string.doublezerotext));
    }

    /**
     * The decimal key uses the same path. equal_button later decides how a field holding several
     * points is treated.
     */
    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
    }

    public void back_button(View view) {
        playButtonFeedback();
        userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        Intent Tyre_direct;
        // Without a purchase, a ready interstitial shows the ad break and the method returns
        // without leaving. Navigation to MainActivity happens only when no ad was shown or a
        // purchase exists.
        if (!userdata.getBoolean("alreadypurchased_st", false)) {
            boolean adbreaker = showAdBreakDialog();
            if (adbreaker) {
                return;
            } else {
                Tyre_direct = new Intent(Engineer_super_elevation.this, MainActivity.class);
            }
        } else {
            Tyre_direct = new Intent(Engineer_super_elevation.this, MainActivity.class);

        }

        // At last start
        startActivity(Tyre_direct);
        // finish() removes this screen from the back stack after MainActivity is started.
        finish();

    }

    /**
     * Handles the theme color selection based on the current theme color ID.
     * It sets specific button colors, text colors, and background colors for various UI components.
     */
    public final void applyTheme_color() {
        // Theme indexes 0 to 59 each map to a pair of colour resources. Any other index leaves
        // dynamicColor[1] and [2] null, and every later setBackgroundTintList call that uses them
        // receives null.
        int getButtonID = getTheme_color;
        switch (getButtonID) {
            case 0 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_0_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_0_2);
            }
            case 1 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_1_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_1_2);
            }
            case 2 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_2_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_2_2);
            }
            case 3 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_3_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_3_2);
            }
            case 4 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_4_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_4_2);
            }
            case 5 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_5_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_5_2);
            }
            case 6 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_6_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_6_2);
            }
            case 7 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_7_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_7_2);
            }
            case 8 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_8_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_8_2);
            }
            case 9 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_9_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_9_2);
            }
            case 10 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_10_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_10_2);
            }
            case 11 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_11_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_11_2);
            }
            case 12 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_12_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_12_2);
            }
            case 13 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_13_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_13_2);
            }
            case 14 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_14_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_14_2);
            }
            case 15 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_15_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_15_2);
            }
            case 16 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_16_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_16_2);
            }
            case 17 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_17_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_17_2);
            }
            case 18 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_18_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_18_2);
            }
            case 19 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_19_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_19_2);
            }
            case 20 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_20_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_20_2);
            }
            case 21 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_21_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_21_2);
            }
            case 22 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_22_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_22_2);
            }
            case 23 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_23_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_23_2);
            }
            case 24 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_24_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_24_2);
            }
            case 25 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_25_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_25_2);
            }
            case 26 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_26_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_26_2);
            }
            case 27 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_27_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_27_2);
            }
            case 28 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_28_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_28_2);
            }
            case 29 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_29_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_29_2);
            }
            case 30 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_30_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_30_2);
            }
            case 31 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_31_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_31_2);
            }
            case 32 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_32_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_32_2);
            }
            case 33 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_33_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_33_2);
            }
            case 34 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_34_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_34_2);
            }
            case 35 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_35_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_35_2);
            }
            case 36 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_36_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_36_2);
            }
            case 37 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_37_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_37_2);
            }
            case 38 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_38_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_38_2);
            }
            case 39 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_39_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_39_2);
            }
            case 40 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_40_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_40_2);
            }
            case 41 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_41_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_41_2);
            }
            case 42 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_42_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_42_2);
            }
            case 43 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_43_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_43_2);
            }
            case 44 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_44_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_44_2);
            }
            case 45 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_45_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_45_2);
            }
            case 46 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_46_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_46_2);
            }
            case 47 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_47_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_47_2);
            }
            case 48 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_48_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_48_2);
            }
            case 49 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_49_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_49_2);
            }
            case 50 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_50_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_50_2);
            }
            case 51 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_51_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_51_2);
            }
            case 52 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_52_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_52_2);
            }
            case 53 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_53_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_53_2);
            }
            case 54 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_54_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_54_2);
            }
            case 55 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_55_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_55_2);
            }
            case 56 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_56_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_56_2);
            }
            case 57 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_57_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_57_2);
            }
            case 58 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_58_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_58_2);
            }
            case 59 -> {
                dynamicColor[1] = ViewUtils.superElevationColorStates(this, R.color.theme_color_59_1);
                dynamicColor[2] = ViewUtils.superElevationColorStates(this, R.color.theme_color_59_2);
            }
        }
        int set_dynamic_color_id_id = getTheme_color;
        // The second switch repeats the colour pairs as ints and, for some themes, clears one or
        // both WhichMakeDarkorWhiteColor flags depending on nightMode. With the default theme 2
        // and nightMode true, flag 1 is cleared.
        switch (set_dynamic_color_id_id) {
            case 0 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_0_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_0_2);
            }
            case 1 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_1_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_1_2);
            }
            case 2 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_2_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_2_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 3 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_3_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_3_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 4 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_4_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 5 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_5_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 6 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_6_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_6_2);
            }
            case 7 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_7_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_7_2);
            }
            case 8 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_8_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_8_2);
            }
            case 9 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_9_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_9_2);
            }
            case 10 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_10_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_10_2);
            }
            case 11 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_11_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_11_2);
            }
            case 12 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_12_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_12_2);
                // Some themes clear a different flag in each palette. Theme 12 clears flag 0 in
                // the light palette and flag 1 in the dark one.
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                } else {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 13 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_13_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_13_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                } else {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 14 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_14_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_14_2);
                // Theme 14 clears both flags in the light palette only, so text on dark-palette
                // accents is left as the layout defines it.
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 15 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_15_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_15_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 16 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_16_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_16_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 17 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_17_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 18 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_18_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_18_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 19 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_19_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_19_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 20 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_20_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 21 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_21_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 22 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_22_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 23 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_23_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 24 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_24_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 25 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_25_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 26 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_26_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_26_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 27 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_27_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_27_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 28 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_28_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_28_2);
            }
            case 29 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_29_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_29_2);
            }
            case 30 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_30_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_30_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                } else {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 31 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_31_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_31_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                } else {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 32 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_32_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_32_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 33 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_33_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_33_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 34 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_34_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                } else {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 35 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_35_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                } else {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 36 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_36_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 37 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_37_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 38 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_38_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 39 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_39_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 40 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_40_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_40_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 41 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_41_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_41_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 42 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_42_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_42_2);
            }
            case 43 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_43_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_43_2);
            }
            case 44 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_44_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 45 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_45_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 46 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_46_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 47 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_47_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 48 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_48_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 49 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_49_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 50 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_50_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_50_2);
            }
            case 51 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_51_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_51_2);
            }
            case 52 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_52_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 53 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_53_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 54 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_54_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 55 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_55_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                }
            }
            case 56 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_56_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 57 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_57_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
            case 58 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_58_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_58_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[1] = false;
                } else {
                    WhichMakeDarkorWhiteColor[0] = false;
                }

            }
            case 59 -> {
                dynamicColor_int[1] = getResources().getColor(R.color.theme_color_59_1);
                dynamicColor_int[2] = getResources().getColor(R.color.theme_color_59_2);
                if (nightMode) {
                    WhichMakeDarkorWhiteColor[0] = false;
                } else {
                    WhichMakeDarkorWhiteColor[1] = false;
                }
            }
        }
        // Black text colour and state list shared by the keypad, image and result styling below.
        int getTextColor = getResources().getColor(R.color.black);
        ColorStateList list_black = ViewUtils.superElevationColorStates(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The light navigation bar icon flag exists from API 26 on, hence the version check. Older
        // devices keep the default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = this.getWindow();
            View decorView = window.getDecorView(); // Get the decor view

            int statusBarColor, navigationBarColor;
            int dayStatus = getResources().getColor(R.color.theme_black_0);

            if (nightMode) {
                // Light bars with dark icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Each flag is ORed into the current visibility, so other system UI flags already
                // set are kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusBarColor = getResources().getColor(R.color.theme_white_0);
                navigationBarColor = statusBarColor;
            } else {
                // Dark bars with light icons
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // AND with the complement removes only the light-icon flag that a light palette
                // may have left on, and keeps the others.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                statusBarColor = getResources().getColor(R.color.theme_black_1);
                navigationBarColor = statusBarColor;
            }

            // Apply colors to system bars
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBarColor, navigationBarColor);
        }

        // Declare background value into result layout
        findViewById(R.id.result_scroll_view).setBackgroundTintList(dynamicColor[1]);
        // Nineteen keypad buttons, indexes 0 to 18. The position in this array decides the styling
        // below.
        Button[] get_all_keyboard_button = new Button[]{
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
        ImageView[] set_top_bar_image_view_id = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        ImageView[] get_all_image_view = {findViewById(R.id.keyboard_image_0)};
        TextView titletext_0 = findViewById(R.id.title_non_text_0);
        TextView titletext_1 = findViewById(R.id.title_non_text_1);

        // Apply theme colors to the title text views
        titletext_0.setBackgroundTintList(dynamicColor[1]);
        // Both titles share the dynamicColor[1] accent. Their text colour is set inside the keypad
        // loop when an accent button is styled.
        titletext_1.setBackgroundTintList(dynamicColor[1]);

        // Light palette: buttons 7, 8, 12, 13, 17 and 18 take the dynamicColor[1] accent, button 3
        // takes dynamicColor[2], and every other button gets black text on the light
        // dynamicColor[0].
        if (nightMode) {
            // day theme

            dynamicColor[0] = ViewUtils.superElevationColorStates(this, R.color.theme_white_1);
            for (int title = 0; title < get_all_keyboard_button.length; title++) {
                int keyboard_int_Color = getTextColor;
                if ((title == 7) || (title == 8) || (title == 12) || (title == 13) || (title == 17) || (title == 18) || (title == 19)) {
                    get_all_keyboard_button[title].setBackgroundTintList(dynamicColor[1]);
                    // Black text on the accent buttons and both titles only while flag 0 is true.
                    if (WhichMakeDarkorWhiteColor[0]) {
                        get_all_keyboard_button[title].setTextColor(keyboard_int_Color);
                        titletext_0.setTextColor(keyboard_int_Color);
                        titletext_1.setTextColor(keyboard_int_Color);
                    }

                } else if (title == 3) {
                    get_all_keyboard_button[title].setBackgroundTintList(dynamicColor[2]);
                    // Button 3 gets black text only while flag 1 is true, the same flag that
                    // governs the keypad image tint below.
                    if (WhichMakeDarkorWhiteColor[1]) {
                        get_all_keyboard_button[title].setTextColor(getTextColor);
                    }
                } else {
                    get_all_keyboard_button[title].setTextColor(keyboard_int_Color);
                    get_all_keyboard_button[title].setBackgroundTintList(dynamicColor[0]);
                }
            }

            get_all_image_view[0].setBackgroundTintList(dynamicColor[2]);
            if (WhichMakeDarkorWhiteColor[1]) {
                get_all_image_view[0].setImageTintList(list_black);
            }

            // Root, keypad and middle scroll area all take the theme_white_0 background in the
            // light palette.
            linearlayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            all_number_button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            midlescrollviewhide.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            for (int TopButton = 0; TopButton < set_top_bar_image_view_id.length; TopButton++) {

                // The three top bar icons are tinted black on the light background.
                set_top_bar_image_view_id[TopButton].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                set_top_bar_image_view_id[TopButton].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // night theme
            for (int title = 0; title < get_all_keyboard_button.length; title++) {
                // Dark palette: the same accent buttons are tinted, but black text is applied only
                // where a flag was cleared. Other buttons keep their layout colours, and
                // dynamicColor[0] stays unset.
                int keyboard_int_Color = getTextColor;
                if ((title == 7) || (title == 8) || (title == 12) || (title == 13) || (title == 17) || (title == 18) || (title == 19)) {
                    get_all_keyboard_button[title].setBackgroundTintList(dynamicColor[1]);
                    if (!WhichMakeDarkorWhiteColor[0]) {
                        get_all_keyboard_button[title].setTextColor(getTextColor);
                        titletext_0.setTextColor(keyboard_int_Color);
                        titletext_1.setTextColor(keyboard_int_Color);
                    }
                } else if (title == 3) {
                    get_all_keyboard_button[title].setBackgroundTintList(dynamicColor[2]);
                    if (!WhichMakeDarkorWhiteColor[1]) {
                        get_all_keyboard_button[title].setTextColor(getTextColor);
                    }
                }
            }

            get_all_image_view[0].setBackgroundTintList(dynamicColor[2]);
            // The keypad image is tinted black only if flag 1 was cleared for this theme.
            if (!WhichMakeDarkorWhiteColor[1]) {
                get_all_image_view[0].setImageTintList(list_black);
            }
        }

        // Light palette only. All five result views and the three inputs get black text, and the
        // view at index 4 and the inputs get the theme_white_1 background.
        if (nightMode) {
            for (int resultView = 0; resultView < number_view_id.length; resultView++) {
                number_view_id[resultView].setTextColor(getResources().getColor(R.color.black));
                if (resultView >= 4) {
                    number_view_id[resultView].setBackgroundResource(R.color.theme_white_1);
                }
            }
            for (int setEdittext = 0; setEdittext < edit_number_view_id.length; setEdittext++) {
                edit_number_view_id[setEdittext].setTextColor(getResources().getColor(R.color.black));
                edit_number_view_id[setEdittext].setBackgroundResource(R.color.theme_white_1);
            }
            // Day style spinner backgrounds
            for (int spinnerdynamic_change = 0; spinnerdynamic_change < spinner_view_list_id.length; spinnerdynamic_change++) {
                // Spinners switch to the day popup and background drawables. In the dark palette
                // their layout defaults remain.
                spinner_view_list_id[spinnerdynamic_change].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                spinner_view_list_id[spinnerdynamic_change].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
        }

        // Key animation settings are loaded here, before the touch listeners below are attached.
        scaled_down_value = userdata.getFloat("scale_down_value_st", 0.9f);
        scaled_animation_speed = userdata.getInt("scale_animation_speed_st", 50);

        // Set touch listeners for buttons
        for (int set_get_all_keyboard_button = 0; set_get_all_keyboard_button < get_all_keyboard_button.length; set_get_all_keyboard_button++) {
            // Keypad buttons, the keypad image and the top bar icons get ButtonTouchListener with
            // 0, 1 and 2 respectively. Each listener receives the activity.
            get_all_keyboard_button[set_get_all_keyboard_button].setOnTouchListener(new ButtonTouchListener(this, 0));
        }

        // Set touch listener for image view
        get_all_image_view[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        // Set touch listener for top bar
        for (int topbutton = 0; topbutton < set_top_bar_image_view_id.length; topbutton++) {
            set_top_bar_image_view_id[topbutton].setOnTouchListener(new ButtonTouchListener(this, 2));
        }


    }

    /**
     * Requests storage permission if it is not already granted.
     * Checks for the WRITE_EXTERNAL_STORAGE permission and requests it if necessary.
     */
    public final void requestStoragePermission() {
        // Only API 28 and lower check WRITE_EXTERNAL_STORAGE. Newer versions set the flag to true
        // without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // The request is asynchronous: the flag stays false until onRequestPermissionsResult
            // reports a grant.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // Permission is not granted
                storage_permission_allow = false;
                // Request permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                storage_permission_allow = true;
            }
        } else {
            storage_permission_allow = true;
        }
    }

    /**
     * Shows the keypad that equal_button and keyboarddownbutton_push hide.
     */
    public void keyupdownbutton_push(View v) {
        playButtonFeedback();
        all_number_button.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View v) {
        playButtonFeedback();
        all_number_button.setVisibility(View.GONE);
    }

    /**
     * Plays feedback only. No calculation is attached to this button.
     */
    public void seconddiscount_button(View v) {
        playButtonFeedback();
    }

    public final void playButtonFeedback() {
        if (soundAllow) {
            // Each press creates its own MediaPlayer from the click sound. 200 ms later, a
            // ShareScreenshotTask built with that player and 18 runs on the main thread.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new ShareScreenshotTask(this, mediaPlayer, 18);
            handler.postDelayed(runnable, 200);

        }
        if (vibratorAllow) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when system touch
            // feedback is off, so vibratorAllow is the switch that decides.
            linearlayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

    }

    /**
     * Returns true after showing the ad break dialog and the interstitial, and false when no
     * interstitial is held. back_button leaves the screen only on false.
     */
    public final boolean showAdBreakDialog() {
        // Show Ad Dialogue
        if (mInterstitialAd != null) {
            // Dialog requires requestWindowFeature before setContentView. The instance reused here
            // is the one created in onCreate.
            ad_pause_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ad_pause_Dialog.setContentView(R.layout.bottom_ad_break);

            // The dialog is not cancelable, so back and outside taps do not dismiss it.
            ad_pause_Dialog.setCancelable(false);
            if (nightMode) {
                TextView bootom_ad_ques_title = ad_pause_Dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearlayout_bottom_ad = ad_pause_Dialog.findViewById(R.id.ad_break_linear_layout);
                bootom_ad_ques_title.setTextColor(getResources().getColor(R.color.black));
                bootom_ad_ques_title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearlayout_bottom_ad.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView lottie_anim_view = ad_pause_Dialog.findViewById(R.id.ad_break_lottie_anim);
            // Uses the same rotating counter as the favourite dialog, but under
            // ad_break_random_anim_st, so the two sequences advance independently.
            int num_pause = userdata.getInt("ad_break_random_anim_st", 0);
            // Pick the next animation, cycling back to 0 after 3
            num_pause = num_pause + 1;
            if (num_pause > 3) {
                num_pause = 0;
            }
            ScreenHelpers.putIntAndApply(userdata, "ad_break_random_anim_st", num_pause);
            switch (num_pause) {
                case 0 -> lottie_anim_view.setAnimation(R.raw.animation_lottie_1);
                case 1 -> lottie_anim_view.setAnimation(R.raw.animation_lottie_2);
                case 2 -> lottie_anim_view.setAnimation(R.raw.animation_lottie_3);
                case 3 -> lottie_anim_view.setAnimation(R.raw.animation_lottie_4);
            }

            // The dialog is shown and styled before mInterstitialAd.show is called.
            ad_pause_Dialog.show();
            ad_pause_Dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // TextJoiner.setWindowBackground receives 0 and the dialog window. The shared
            // animation and bottom gravity follow.
            TextJoiner.setWindowBackground(0, ad_pause_Dialog.getWindow());
            ad_pause_Dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            ad_pause_Dialog.getWindow().setGravity(Gravity.BOTTOM);

            mInterstitialAd.show(this);
            return true;
        } else {
            // Only logged. The caller then navigates away without an ad.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }

    }

    public void allClrearbutton_push(View v) {
        playButtonFeedback();
        // Clears the three inputs and the result. Spinner choices and their saved positions stay
        // as they were.
        for (int i = 0; i < edit_number_view_id.length; i++) {
            edit_number_view_id[i].setText("");
        }
        number_view_id[4].setText("");
    }

    /**
     * Groups every number inside a possibly mixed expression and leaves operators as they are. In
     * mode 1, with the separator shown as a comma, "12345+6789.5" splits into "12345", "+" and
     * "6789.5", and is rejoined as "12,345+6,789.5".
     */
    public final String formatWithCommas(String calculatedValue) {

        if (commaAllow) {

            String textDataStore = "";
            // Existing "," characters are removed first, so regrouping already grouped text does
            // not double the separators. The split uses lookarounds to break wherever a run of
            // digits and dots meets any other character, and every piece is kept.
            String[] splioutput = calculatedValue.replace(",", "").split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            int splitLength = splioutput.length;
            StringBuilder shadowText = new StringBuilder("");

            for (int short_set = 0; short_set < splioutput.length; short_set++) {
                // Only pieces made entirely of digits and dots are regrouped; operator pieces pass
                // through unchanged. A piece longer than addNumberSeparators accepts becomes
                // empty.
                if (splioutput[short_set].matches("[0-9.]+")) {
                    String inputNumber = splioutput[short_set];
                    splioutput[short_set] = addNumberSeparators(inputNumber);

                } else if (splioutput[short_set].matches("[0-9]+") && !(splioutput[short_set].contains("."))) {
                    String inputNumber = splioutput[short_set];
                    splioutput[short_set] = addNumberSeparators(inputNumber);
                }

                shadowText.append(splioutput[short_set]);
                textDataStore = String.valueOf(shadowText);
            }

            // An empty input splits into one empty piece, which is appended as is, so "" is
            // returned.
            return textDataStore;

        } else {
            // Comma not allowed
            return calculatedValue;
        }

    }

}
