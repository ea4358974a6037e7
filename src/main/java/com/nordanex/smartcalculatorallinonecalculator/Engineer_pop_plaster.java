/*
 * Drives a calculator screen for material quantities. Nine input fields are typed through an
 * on-screen keypad and seven spinners choose their units. Key presses go through appendDigit or
 * backspacebutton_push, which edit the focused field, re-group its digits with formatWithCommas
 * and insertCommas, and clear stale results. equal_button then evaluates any typed expressions,
 * scales the inputs to millimetre-based units, takes or derives a volume, and writes volume,
 * amount and count results back to the screen. onCreate restores units, theme, favourites and
 * banner padding from the "userdata" preferences, and applyThemeColors must run before any code
 * that reads themeColorLists or themeFlags. Without the "alreadypurchased_st" flag it also loads a
 * banner and an interstitial, the static retry helpers cap the reloads, and volume mode opens an
 * offer sheet instead.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import util.TextJoiner;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.TableRow;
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

import app.listeners.NoOpCallback;
import app.listeners.ShareScreenshotTask;
import app.listeners.ViewUtils;
import app.listeners.DialogActionListener2;
import app.listeners.ButtonTouchListener;
import app.listeners.ScrollViewBottomTask;
import app.listeners.PopPlasterAdCallback;
import app.listeners.PopPlasterDelayedTask;
import app.listeners.FocusTouchListener;
import app.listeners.SettingsRedirectListener;
import app.listeners.CalcHelpers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import org.joda.time.DateTime;

import expression.ExpressionEvaluator;


public class Engineer_pop_plaster extends BaseActivity implements AdapterView.OnItemSelectedListener{

    public static final int DEFAULT_VALUE = 0;
    /**
     * First favourite slot, read from "1_favourite_button_st" with default 233; onCreate fills the
     * star icon when this slot or the second one equals selectedActivityNumber.
     */
    public int favouriteButtonId = 0;
    public int selectedActivityNumber = 0;
    public RelativeLayout mainLayout;
    public FrameLayout bannerContainer;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    /**
     * When true, retryBannerLoad starts no further attempts, whatever bannerRetryCount is.
     */
    public boolean bannerLimitReached = false;
    /**
     * Pixel height of the adaptive banner size computed in onCreate for the current screen width;
     * it stays 0 for purchased users, whose ad setup is skipped.
     */
    public float bannerHeight = 0.0F;
    /**
     * Height currently reserved as mainLayout's top padding. applyBannerHeight acts only when
     * bannerHeight differs from it, and it then saves the new value as "banner_height_st".
     */
    public float appliedBannerHeight = 0.0F;
    /**
     * Attempts made by retryBannerLoad; values 0 to 15 still allow one more, so at most 16 reloads
     * happen per activity instance.
     */
    public int bannerRetryCount = 0;
    /**
     * When true, retryInterstitialLoad stops requesting new interstitials.
     */
    public boolean interstitialDisabled = false;
    public int interstitialRetryCount = 0;
    public boolean isPurchased = false;
    /**
     * Created once in onCreate and filled again by showAdBreakDialog each time that method runs.
     */
    public Dialog adBreakDialog;
    /**
     * ButtonTouchListener reads these. onCreate replaces them from prefs (scale default 0.90), so
     * the initial values only apply before that.
     */
    public int scaleAnimationSpeed = 50;
    public float scaleDownValue = 0.85F;
    /**
     * Group separator that insertCommas inserts, replaced by R.string.comma in onCreate; the
     * pair-grouping cleanup in insertCommas counts on it being exactly one character long.
     */
    public String commaSeparator = "";
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * 1 selects groups of three in insertCommas, and any other value selects two-digit groups with
     * a final group of three. onCreate loads "numberformat_st" with default 1, so this initial 2
     * applies only before that.
     */
    public int numberFormat = 2;
    /**
     * When false, formatWithCommas returns its input unchanged, commas included; loaded from
     * "commaallow_st" with default true.
     */
    public boolean commaAllowed = true;
    /**
     * Rows 0 to 3 hold the dimension inputs of measurement mode and the fifth row holds the volume
     * input; the mode switch methods test firstRow.isShown() to know the current mode.
     */
    public TableRow firstRow,secondRow,thirdRow,fourthRow,fifthRow;
    /**
     * Loaded from "dayornight_st" with default false. When true the code applies theme_white
     * backgrounds and black text, and it also decides how each themeFlags entry is read.
     */
    public boolean isDarkTheme = true;
    public int themeColorIndex = 0;
    /**
     * Slots 1 and 2 hold the two accent colour lists set by applyThemeColors; slot 0 gets
     * theme_white_1 only when isDarkTheme is true. Slots stay null for a theme index outside 0 to
     * 59.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    /**
     * Colour ints for the same two accents as themeColorLists slots 1 and 2; slot 0 is not filled
     * in this class.
     */
    public final int[] themeColors = new int[3];
    /**
     * Text-colour switches for the two accents, both starting true; entry 0 belongs to the first
     * accent and entry 1 to the second. With isDarkTheme true, a true entry means black text on
     * that accent; with it false, a false entry means black text.
     */
    public final boolean[] themeFlags = {true, true};
    public TableLayout keyboardTable;
    public View resultScrollView;
    public ScrollView buttonScrollView;
    public TextView volumeValueText,volumeResultText,wallCalModeTextOne,wallCalModeTextTwo;
    public SharedPreferences prefs;
    /**
     * True while the dimension rows are in use. equal_button, appendDigit and backspacebutton_push
     * read it to decide whether field 4 or fields 0 to 3 are cleared.
     */
    public boolean measurementModeActive = true;

    /**
     * Working values of equal_button, all reset to 0.0 at its start: volumeValue in cubic
     * millimetres, volumeResult in a display unit, totalVolume after the percentage and ratio are
     * applied, and totalWeight from the fixed factor.
     */
    public Double volumeValue = 0.0,volumeResult = 0.0,totalVolume = 0.0,totalWeight = 0.0;

    /**
     * Sixteen text views. Views 12, 13 and 14 receive equal_button's results, and 15 shows the
     * unit name for spinner 0; all of them are recoloured when isDarkTheme is true.
     */
    public final TextView[] resultViews = {null, null, null, null, null, null, null, null, null, null, null, null, null,null,null,null};

    /**
     * Nine keypad-driven fields. In equal_button, 0 and 1 are lengths on spinner 0, 2 is a length
     * on spinner 1, 3 an area on spinner 2, 4 a volume on spinner 3 and 5 a weight on spinner 4.
     * Field 6 multiplies the count, 7 is a percentage and 8 is the ratio kept in preferences.
     */
    public final EditText[] inputFields = {null, null, null, null, null,null,null,null,null};

    /**
     * Seven unit pickers; the activity is the OnItemSelectedListener they all share.
     */
    public final Spinner[] unitSpinners = {null,null,null,null,null,null,null};

    /**
     * Selected position of each spinner, mirrored to the keys "pop_plaster_spinner_id_0" through
     * "pop_plaster_spinner_id_6". These defaults match the fallbacks onCreate uses when it
     * restores them.
     */
    public final int[] unitSelections = {2, 1, 2, 2, 0, 2, 2};

    /**
     * Index of the field that keypad input goes to. It is refreshed from whichever field has focus
     * on each key press and keeps its old value when none has.
     */
    public int selectedInputIndex = 0;

    /**
     * Scratch copies of the field texts, used inside equal_button, where they are cleaned,
     * evaluated and scaled to base units while the fields keep the user's units.
     */
    public final String[] inputValues = {"", "", "", "","","","","",""};

    /**
     * Set by requestStoragePermission and onRequestPermissionsResult; it is true when the
     * permission is granted or when the API level is above 28.
     */
    public boolean storagePermissionGranted = false;

    /**
     * Requests a fresh interstitial only while mainLayout is on screen, so nothing is loaded for a
     * hidden activity. retryCount values 0 through 20 pass, giving at most 21 extra loads per
     * activity instance, and interstitialDisabled set to true stops them at once. Each attempt
     * builds a new AdRequest and passes a PopPlasterAdCallback tagged 1, while the first load in
     * onCreate uses tag 0.
     */
    public static void retryInterstitialLoad(Engineer_pop_plaster activity) {
        if (activity.mainLayout.isShown()) {
            int retryCount = activity.interstitialRetryCount;
            if (retryCount <= 20 && !activity.interstitialDisabled) {
                activity.interstitialRetryCount = retryCount + 1;
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(activity,
                        activity.getResources().getString(R.string.interstitialid), adRequest, new PopPlasterAdCallback(activity, 1));
            }
        }
    }

    /**
     * Makes room for the banner only when the measured height differs from the one already
     * applied, so repeated calls with the same value do nothing. It pads mainLayout's top by the
     * rounded height and gives keyboardTable weight 1.15 with 5 dp margins on the left, right and
     * bottom. It then stores the height under "banner_height_st", so the next onCreate can reserve
     * the same space before any ad loads.
     */
    public static void applyBannerHeight(Engineer_pop_plaster activity) {
        if (activity.appliedBannerHeight != activity.bannerHeight) {
            activity.appliedBannerHeight = activity.bannerHeight;
            activity.mainLayout.setPadding(0, Math.round(activity.bannerHeight), 0, 0);
            TableLayout.LayoutParams param = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            param.weight = 1.15f;
            // The 5 dp margin is converted with the screen density; at density 2.0 it becomes 10
            // pixels, and the cast drops any fraction.
            int horizontalMarginInPixels = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            param.setMargins(horizontalMarginInPixels, 0, horizontalMarginInPixels, horizontalMarginInPixels);
            activity.keyboardTable.setLayoutParams(param);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.appliedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Reloads the banner while mainLayout is shown. retryCount 0 through 15 is allowed, so at most
     * 16 reloads happen, and bannerLimitReached set to true stops them. A PopPlasterDelayedTask
     * tagged 1 becomes the listener, matching the first load in onCreate, which uses tag 0.
     */
    public static void retryBannerLoad(Engineer_pop_plaster activity) {
        if (activity.mainLayout.isShown()) {
            int retryCount = activity.bannerRetryCount;
            if (retryCount <= 15 && !activity.bannerLimitReached) {
                activity.bannerRetryCount = retryCount + 1;
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                // The banner stays invisible while the new ad loads, just as onCreate hides it
                // before its first load.
                activity.bannerAdView.setVisibility(View.INVISIBLE);
                activity.bannerAdView.loadAd(adRequest);
                activity.bannerAdView.setAdListener(new PopPlasterDelayedTask(activity, 1));
            }
        }
    }

    /**
     * Scales a view about its centre from full size to the given factors, for example to 0.90 with
     * the default "scale_down_value_st", over scaleAnimationSpeed milliseconds. An unfinished
     * animation on the view is cancelled first, so a new press starts over from scale 1. The pivot
     * is measured in absolute pixels at call time, so a view with width 0 scales about its
     * top-left corner.
     */
    public static void scaleView(Engineer_pop_plaster activity, View v, float scaleX, float scaleY) {
        Animation anim = v.getAnimation();
        if (anim != null && anim.hasEnded() != true) {
            anim.cancel();
        }

        // Calculate the pivot point
        float pivotX = v.getWidth() / 2f;
        float pivotY = v.getHeight() / 2f;

        // Create a new animation with the pivot point set
        anim = new ScaleAnimation(1f, scaleX, 1f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        anim.setDuration(activity.scaleAnimationSpeed);
        // setFillAfter keeps the scaled size after the animation ends; a later call with factors
        // of 1 brings the view back to full size.
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    /**
     * Builds the screen in a fixed order: ads for users without "alreadypurchased_st", view
     * lookups, the theme through applyThemeColors, and the spinner adapters. Then come the
     * favourite star, reserved banner space, settings, mode tab colours, restored spinner
     * positions, the saved ratio, touch listeners, a tip sheet and the back-press callback.
     * applyThemeColors has to come before the spinner and tab code, because that code reads
     * themeColorLists, themeFlags and isDarkTheme set by it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_pop_plaster);
        // The system keyboard is kept hidden because input comes from the keypad buttons, which
        // route through appendDigit.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences(
                "userdata", MODE_PRIVATE);
        boolean alreadyPurchased = prefs.getBoolean(
                "alreadypurchased_st", false);
        // All ad setup is skipped for purchased users, so bannerAdView and interstitialAd stay
        // null for them; showAdBreakDialog checks interstitialAd for null before using it.
        if (!alreadyPurchased) {
            MobileAds.initialize(this, new NoOpCallback(12));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder bannerRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest bannerAdRequest = new AdRequest(bannerRequestBuilder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(display);
            // Adaptive banner sizing needs the width in dp: 1080 pixels at density 2.75 gives
            // 392.7, truncated to 392, which is passed to
            // getCurrentOrientationAnchoredAdaptiveBannerAdSize.
            int widthDp = (int) (metrics.widthPixels / metrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
            bannerAdView.setAdSize(adSize);
            // The expected banner height in pixels is kept here; applyBannerHeight later compares
            // it with appliedBannerHeight to decide whether the layout needs new padding.
            bannerHeight = adSize.getHeightInPixels(this);
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(bannerAdRequest);
            bannerAdView.setAdListener(new PopPlasterDelayedTask(this,0));
            // A separate "no_adv_enabled_st" flag suppresses only the interstitial; the banner
            // above is still requested.
            boolean b = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
            if (!b) {
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(this,
                        getResources().getString(R.string.interstitialid), adRequest, new PopPlasterAdCallback(this, 0));
            }
        }

        // A single dialog instance is created here and reused each time showAdBreakDialog runs.
        adBreakDialog = new Dialog(Engineer_pop_plaster.this);

        commaSeparator = getResources().getString(R.string.comma);

        firstRow = findViewById(R.id.hide_tbr_0);
        secondRow = findViewById(R.id.hide_tbr_1);
        thirdRow = findViewById(R.id.hide_tbr_2);
        fourthRow = findViewById(R.id.hide_tbr_3);
        fifthRow = findViewById(R.id.hide_tbr_4);

        // Measurement mode is the starting state: rows 0 to 3 stay visible and the fifth row, used
        // by volume mode, is hidden, which matches measurementModeActive starting as true.
        fifthRow.setVisibility(View.GONE);

        volumeValueText = findViewById(R.id.volume_v_text);
        volumeResultText = findViewById(R.id.volume_cal_v_text);
        wallCalModeTextOne = findViewById(R.id.wall_cal_mode_v_1_text);
        wallCalModeTextTwo = findViewById(R.id.wall_cal_mode_v_2_text);

        resultScrollView = findViewById(R.id.result_scroll_view);

        buttonScrollView = findViewById(R.id.srv_buttonconsist);

        resultViews[0] = findViewById(R.id.text_view_1);
        resultViews[1] = findViewById(R.id.text_view_2);
        resultViews[2] = findViewById(R.id.text_view_3);
        resultViews[3] = findViewById(R.id.text_view_4);
        resultViews[4] = findViewById(R.id.text_view_5);
        resultViews[5] = findViewById(R.id.text_view_6);
        resultViews[6] = findViewById(R.id.text_view_7);
        resultViews[7] = findViewById(R.id.text_view_8);
        resultViews[8] = findViewById(R.id.text_view_9);
        resultViews[9] = findViewById(R.id.text_view_10);
        resultViews[10] = findViewById(R.id.text_view_11);
        resultViews[11] = findViewById(R.id.text_view_12);
        resultViews[12] = findViewById(R.id.text_view_13);
        resultViews[13] = findViewById(R.id.text_view_14);
        resultViews[14] = findViewById(R.id.text_view_15);
        resultViews[15] = findViewById(R.id.text_view_16);

        unitSpinners[0] = findViewById(R.id.spinner_1);
        unitSpinners[1] = findViewById(R.id.spinner_2);
        unitSpinners[2] = findViewById(R.id.spinner_3);
        unitSpinners[3] = findViewById(R.id.spinner_4);
        unitSpinners[4] = findViewById(R.id.spinner_5);
        unitSpinners[5] = findViewById(R.id.spinner_6);
        unitSpinners[6] = findViewById(R.id.spinner_7);

        inputFields[0] = findViewById(R.id.edit_text_1);
        inputFields[1] = findViewById(R.id.edit_text_2);
        inputFields[2] = findViewById(R.id.edit_text_3);
        inputFields[3] = findViewById(R.id.edit_text_4);
        inputFields[4] = findViewById(R.id.edit_text_5);
        inputFields[5] = findViewById(R.id.edit_text_6);
        inputFields[6] = findViewById(R.id.edit_text_7);
        inputFields[7] = findViewById(R.id.edit_text_8);
        inputFields[8] = findViewById(R.id.edit_text_9);


        keyboardTable = findViewById(R.id.all_number_button);
        LinearLayout keyboardLayout = findViewById(R.id.allbuttonlayout);

        // Show the keyboard layout
        keyboardTable.setVisibility(View.VISIBLE);

        // Set input fields to not show soft keyboard
        for (EditText item : inputFields) {
            // Turning off the soft input on focus lets each field take focus and show a cursor
            // without the system keyboard, so appendDigit can insert at the cursor position.
            item.setShowSoftInputOnFocus(false);
        }

        // Focus the first input field
        inputFields[0].requestFocus();

        // Read before applyThemeColors, which uses isDarkTheme both to pick the system bar colours
        // and to decide which themeFlags entries to clear.
        isDarkTheme = prefs.getBoolean("dayornight_st", false);

        // Index 2 is the default theme. applyThemeColors handles indices 0 through 59 and leaves
        // the accent lists null for any other stored value.
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        applyThemeColors();

        //spinner one
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        // Each spinner gets its own adapter from a string array, with a dropdown layout chosen by
        // isDarkTheme. Spinners one and two share the length array and spinners four and seven
        // share the volume array, matching how equal_button applies the same factors to each pair.
        if (isDarkTheme){
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[0].setAdapter(adapter);
        // With the activity as listener, every later selection on this spinner, including the one
        // the initial layout reports, runs onItemSelected, which stores all seven positions and
        // clears the results.
        unitSpinners[0].setOnItemSelectedListener(this);

        //spinner two
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (isDarkTheme){
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[1].setAdapter(adapter1);
        unitSpinners[1].setOnItemSelectedListener(this);

        //spinner three
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.wall_opening_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (isDarkTheme){
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            adapter2.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[2].setAdapter(adapter2);
        unitSpinners[2].setOnItemSelectedListener(this);

        //spinner four
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.wall_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (isDarkTheme){
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            adapter3.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[3].setAdapter(adapter3);
        unitSpinners[3].setOnItemSelectedListener(this);

        //spinner five
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.cement_bag_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (isDarkTheme){
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            adapter4.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[4].setAdapter(adapter4);
        unitSpinners[4].setOnItemSelectedListener(this);

        //spinner six
        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.cement_quantity_wight_text, R.layout.spinner_selected_text_font_size_18sp);
        if (isDarkTheme){
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            adapter5.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[5].setAdapter(adapter5);
        unitSpinners[5].setOnItemSelectedListener(this);

        //spinner seven
        ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(this, R.array.wall_volume_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (isDarkTheme){
            adapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            adapter6.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        unitSpinners[6].setAdapter(adapter6);
        unitSpinners[6].setOnItemSelectedListener(this);

        // prefs is reassigned to the same "userdata" store, and getSharedPreferences hands back
        // the same preferences for one name, so values written earlier stay visible.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        selectedActivityNumber = prefs.getInt("activity_number_selected_st", 0);
        favouriteButtonId = prefs.getInt("1_favourite_button_st", 233);
        int f = prefs.getInt("2_favourite_button_st", 198);
        // The star is filled when either favourite slot, "1_favourite_button_st" with default 233
        // or "2_favourite_button_st" with default 198, equals the stored activity number;
        // otherwise the layout's own image stays.
        if (this.favouriteButtonId == selectedActivityNumber) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        } else if (f == selectedActivityNumber) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }

        // Purchased users get no padding and appliedBannerHeight 0. For others, the height saved
        // by applyBannerHeight on an earlier run is applied straight away, so the keypad table has
        // its final size before the ad arrives, and applyBannerHeight changes it only if the new
        // measurement differs. A stored 0 means no height was saved yet and leaves the layout
        // untouched.
        boolean purchased = prefs.getBoolean("alreadypurchased_st", false);
        if (purchased) {
            appliedBannerHeight = 0.0F;
        } else if (!purchased) {
            float f1 = prefs.getFloat("banner_height_st", 0.0F);
            appliedBannerHeight = f1;
            if (f1 != 0.0F) {
                mainLayout.setPadding(0, Math.round(f1), 0, 0);
                TableLayout.LayoutParams param = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                param.weight = 1.15f;
                int horizontalMarginInDp = 5;
                int horizontalMarginInPixels = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, horizontalMarginInDp, getResources().getDisplayMetrics());

                // Set a specific horizontal margin value in pixels
                param.setMargins(horizontalMarginInPixels, 0, horizontalMarginInPixels, horizontalMarginInPixels);
                keyboardTable.setLayoutParams(param);
            }
        }

        commaAllowed = prefs.getBoolean("commaallow_st", true);
        // The default here is 1, groups of three in insertCommas, even though the field starts at
        // 2.
        numberFormat = prefs.getInt("numberformat_st", 1);
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);
        isPurchased = prefs.getBoolean(
                "alreadypurchased_st", false);
        if (!isPurchased) {
            prefs.getInt("upgpro_st", 2);
        }
        // The two mode tabs are tinted so that wallCalModeTextOne, the active measurement tab,
        // uses the first accent. Purchased users see the other tab with a neutral theme_white_1 or
        // theme_black_0 tint, while others see it in the second accent. Text turns black only
        // where themeFlags says so, read as is when isDarkTheme is true and inverted otherwise.
        if (isPurchased) {
            if (isDarkTheme) {
                wallCalModeTextOne.setBackgroundTintList(themeColorLists[1]);
                wallCalModeTextTwo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                wallCalModeTextTwo.setTextColor(getResources().getColor(R.color.black));
                if (themeFlags[0]) {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                wallCalModeTextOne.setBackgroundTintList(themeColorLists[1]);
                wallCalModeTextTwo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                if (!themeFlags[0]) {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (!isPurchased) {
            if (isDarkTheme) {
                wallCalModeTextOne.setBackgroundTintList(themeColorLists[1]);
                wallCalModeTextTwo.setBackgroundTintList(themeColorLists[2]);
                if (themeFlags[0]) {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.black));
                }
                if (themeFlags[1]) {
                    wallCalModeTextTwo.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                wallCalModeTextOne.setBackgroundTintList(themeColorLists[1]);
                wallCalModeTextTwo.setBackgroundTintList(themeColorLists[2]);
                if (!themeFlags[0]) {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.black));
                }
                if (!themeFlags[1]) {
                    wallCalModeTextTwo.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }

        // Stored positions override the field defaults, which are repeated here as fallbacks;
        // onItemSelected writes these same keys.
        unitSelections[0] = prefs.getInt("pop_plaster_spinner_id_0", 2);
        unitSelections[1] = prefs.getInt("pop_plaster_spinner_id_1", 1);
        unitSelections[2] = prefs.getInt("pop_plaster_spinner_id_2", 2);
        unitSelections[3] = prefs.getInt("pop_plaster_spinner_id_3", 2);
        unitSelections[4] = prefs.getInt("pop_plaster_spinner_id_4", 0);
        unitSelections[5] = prefs.getInt("pop_plaster_spinner_id_5", 2);
        unitSelections[6] = prefs.getInt("pop_plaster_spinner_id_6", 2);

        // Must run after setAdapter above, since each restored position indexes into that
        // spinner's adapter entries.
        for (int i = 0; i < unitSpinners.length; i++) {
            unitSpinners[i].setSelection(unitSelections[i]);
        }

        // resultViews[15] shows the unit name for spinner 0's position taken from
        // length_unit_value_text, so that array needs an entry for every position spinner 0 can
        // have.
        resultViews[15].setText(getResources().getStringArray(R.array.length_unit_value_text)[unitSelections[0]]);
        // The ratio that appendDigit and backspacebutton_push save from field 8 is restored here,
        // with "1.30" when nothing was saved; equal_button multiplies the volume by it.
        String mortarModeDefault = prefs.getString("pop_mortar_dry_vol_ratio_st", "1.30");
        inputFields[8].setText(mortarModeDefault);

        for (int i = 0; i < inputFields.length; i++) {
            // Each field gets a FocusTouchListener built with the activity, its own index and the
            // constant 8.
            inputFields[i].setOnTouchListener(new FocusTouchListener(this, i, 8));
        }

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A one-element array holds the counter so that ClickDispatcher, built below with this
        // array and the editor, shares the same count value read here.
        int[] count_all = new int[1];
        count_all[0] = prefs.getInt(
                "bottom_tip_0_count_st", 0);
        // The tip sheet shows while the stored count is 0 or 1. The count and the editor go to a
        // ClickDispatcher tagged 13, which is bound to the sheet's button.
        if (count_all[0] <= 1) {
            Dialog dilog22 = new Dialog(Engineer_pop_plaster.this);
            // Feature 1 is Window.FEATURE_NO_TITLE, the constant showAdBreakDialog spells out; it
            // has to be requested before setContentView.
            dilog22.requestWindowFeature(1);
            dilog22.setContentView(R.layout.bottom_welcome);
            TextView bottom_tip_text_1 = dilog22.findViewById(R.id.bottom_welcome_text_0);
            TextView bottom_tip_text_2 = dilog22.findViewById(R.id.bottom_welcome_text_1);
            TextView bottom_tip_text_3 = dilog22.findViewById(R.id.bottom_welcome_text_2);
            TextView bottom_tip_text_4 = dilog22.findViewById(R.id.bottom_welcome_text_3);
            TextView tip_text_show = dilog22.findViewById(R.id.bottom_welcome_tip_text);
            TextView btn = dilog22.findViewById(R.id.bottom_welcome_text_button_0);
            btn.setText(getResources().getString(R.string.tip_text_31));
            TextView title = dilog22.findViewById(R.id.bottom_welcome_title_text);
            TextView title2 = dilog22.findViewById(R.id.bottom_welcome_tip_text_top);
            title2.setVisibility(View.GONE);
            ImageView tip_image_1 = dilog22.findViewById(R.id.bottom_welcome_image_0);
            ImageView tip_image_2 = dilog22.findViewById(R.id.bottom_welcome_image_1);
            ImageView tip_image_3 = dilog22.findViewById(R.id.bottom_welcome_image_2);
            ImageView tip_image_4 = dilog22.findViewById(R.id.bottom_welcome_image_3);
            ScrollView ads_view = dilog22.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout lin = dilog22.findViewById(R.id.bottom_welcome_linear_layout);
            btn.setBackgroundTintList(themeColorLists[1]);
            View[] view_line = {dilog22.findViewById(R.id.welcome_view_0),
                    dilog22.findViewById(R.id.welcome_view_1),
                    dilog22.findViewById(R.id.welcome_view_2),
                    dilog22.findViewById(R.id.welcome_view_3),
                    dilog22.findViewById(R.id.welcome_view_4)};
            // All five divider views take the second accent.
            for (int i11 = 0; i11 < 5; i11++) {
                view_line[i11].setBackgroundTintList(themeColorLists[2]);
            }
            // Colours follow isDarkTheme: when true the sheet uses theme_white backgrounds with
            // black text, otherwise theme_black backgrounds with white text. The button text is
            // changed only when themeFlags[0] calls for it, read as is in the first case and
            // inverted in the second.
            if (isDarkTheme) {
                ColorStateList oldColor = ViewUtils.popPlasterColorStates(this,R.color.black);
                int newColor = getResources().getColor(R.color.black);
                lin.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tip_text_show, newColor);
                title.setTextColor(newColor);
                tip_text_show.setTextColor(newColor);
                bottom_tip_text_1.setTextColor(newColor);
                bottom_tip_text_2.setTextColor(newColor);
                bottom_tip_text_3.setTextColor(newColor);
                bottom_tip_text_4.setTextColor(newColor);
                if (themeFlags[0]) {
                    btn.setTextColor(oldColor);
                }
            } else {
                ColorStateList oldColor = ViewUtils.popPlasterColorStates(this,R.color.white);
                ColorStateList newColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int newColor1 = getResources().getColor(R.color.white);
                lin.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                title.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tip_text_show, newColor1);
                title.setTextColor(newColor1);
                tip_text_show.setTextColor(newColor1);
                bottom_tip_text_1.setTextColor(newColor1);
                bottom_tip_text_2.setTextColor(newColor1);
                bottom_tip_text_3.setTextColor(newColor1);
                bottom_tip_text_4.setTextColor(newColor1);
                if (!themeFlags[0]) {
                    btn.setTextColor(oldColor);
                }
            }
            tip_text_show.setText(getResources().getString(R.string.tip_text_26));
            bottom_tip_text_1.setText(getResources().getString(R.string.tip_text_27));
            bottom_tip_text_2.setText(getResources().getString(R.string.tip_text_28));
            bottom_tip_text_3.setText(getResources().getString(R.string.tip_text_29));
            bottom_tip_text_4.setText(getResources().getString(R.string.tip_text_30));
            tip_image_1.setImageResource(R.drawable.tip_image_textture_0);
            tip_image_2.setImageResource(R.drawable.tip_image_textture_1);
            tip_image_3.setImageResource(R.drawable.tip_image_textture_2);
            tip_image_4.setImageResource(R.drawable.tip_image_textture_3);
            title.setText(getResources().getString(R.string.tip_text_1));
            // The helper chain receives the button, the dispatcher, the dialog and a full-width,
            // wrap-content size; the window attributes returned by setDialogBackground get the
            // DialogAnimation style, and the next line pins the sheet to the bottom.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(btn, new ClickDispatcher(this, dilog22, count_all, editor, 13), dilog22, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dilog22).windowAnimations = R.style.DialogAnimation;
            dilog22.getWindow().setGravity(Gravity.BOTTOM);
            // After one second, ScrollViewBottomTask runs on the main thread with the sheet's
            // scroll view and mode 0.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollViewBottomTask(ads_view,0), 1000);
        }

        // Back presses go to BackPressCallback, registered as enabled with code 14 and tied to
        // this activity's lifecycle, instead of the default back handling.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 14));
    }


    /**
     * Keypad handler wired from the layout. Each of these push methods reads its symbol from a
     * string resource and hands it to appendDigit, which inserts it, re-groups the field and
     * clears the results.
     */
    public void fivebutton_push(View v) {
        String fivebutton = getResources().getString(R.string.fiveText);
        appendDigit(fivebutton);
    }

    /**
     * Deletes the character before the cursor in the focused field, then applies the same
     * re-grouping, cursor placement, result clearing and ratio saving as appendDigit, so both keys
     * leave equal_button the same kind of state.
     */
    public void backspacebutton_push(View v) {
        playClickFeedback();
        int i;
        // The last focused field in array order wins; if none has focus, selectedInputIndex keeps
        // its previous value, so the deletion goes to the field used last.
        for (i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                selectedInputIndex = i;
            }
        }
        int startSelection = inputFields[selectedInputIndex].getSelectionStart();
        int endSelection = inputFields[selectedInputIndex].getText().length();
        // A character is removed only when the cursor is past position 0 and the field is not
        // empty. With the cursor right after a separator, as at position 2 in "1,234", only the
        // comma goes, and formatWithCommas puts it back, so the text stays 1,234.
        if (startSelection != 0 && endSelection != 0) {
            SpannableStringBuilder ssBuilder = (SpannableStringBuilder) inputFields[selectedInputIndex].getText();
            ssBuilder.replace(startSelection - 1, startSelection, "");
            inputFields[selectedInputIndex].setText(ssBuilder);
        }
        String backSpace = inputFields[selectedInputIndex].getText().toString();
        // Digits are re-grouped after each deletion: "12,345" with the final 5 removed becomes
        // 12,34, then 1234 once commas are stripped, and 1,234 after grouping.
        inputFields[selectedInputIndex].setText(formatWithCommas(backSpace));

        // The cursor goes to the end, since re-grouping can add or drop separators before the old
        // cursor position.
        inputFields[selectedInputIndex].setSelection(inputFields[selectedInputIndex].length());
        // Any edit clears the results and, in measurement mode, field 4, which equal_button fills
        // with the computed volume; in volume mode fields 0 to 3 are cleared instead. This keeps
        // equal_button from mixing a value left by the other mode into the next calculation.
        volumeResultText.setText("");
        resultViews[12].setText("");
        resultViews[13].setText("");
        resultViews[14].setText("");
        if (measurementModeActive) {
            inputFields[4].setText("");
        } else if (!measurementModeActive) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
            inputFields[3].setText("");
        }
        // Edits to field 8 are saved under "pop_mortar_dry_vol_ratio_st" on every key press,
        // separators from formatWithCommas included, and onCreate restores that text.
        if (inputFields[8].isFocused()) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(
                    "pop_mortar_dry_vol_ratio_st", inputFields[8].getText().toString());
            editor.apply();
        }
    }

    /**
     * Clears every input except field 8, so the stored ratio survives, and empties
     * volumeResultText and the three result views; unit selections and preferences are left as
     * they are.
     */
    public void allClrearbutton_push(View v) {
        playClickFeedback();
        for (int i = 0; i < inputFields.length; i++) {
            if (i != 8) {
                inputFields[i].setText("");
            }
        }
        volumeResultText.setText("");
        resultViews[12].setText("");
        resultViews[13].setText("");
        resultViews[14].setText("");
    }

    public void sixbutton_push(View v) {
        String sixbutton = getResources().getString(R.string.sixText);
        appendDigit(sixbutton);
    }

    public void fourbutton_push(View v) {
        String fourbutton = getResources().getString(R.string.fourText);
        appendDigit(fourbutton);
    }

    /**
     * Opens the address held in the devloperpage string with an ACTION_VIEW intent, then finishes
     * this activity.
     */
    public void opendevloperpagebutton_push(View v) {
        playClickFeedback();
        String url = getResources().getString(R.string.devloperpage);
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
        startActivity(i);
        finish();
    }

    public void onebutton_push(View v) {
        String finebutton = getResources().getString(R.string.oneText);
        appendDigit(finebutton);
    }

    public void threebutton_push(View v) {
        String threebutton = getResources().getString(R.string.threeText);
        appendDigit(threebutton);
    }

    /**
     * Operator symbols are inserted like digits; equal_button later evaluates any field containing
     * ÷, ×, *, /, + or - as an expression.
     */
    public void minusbutton_push(View v) {
        String minusbutton = getResources().getString(R.string.subtractText);
        appendDigit(minusbutton);
    }

    public void sevenbutton_push(View v) {
        String sevenbutton = getResources().getString(R.string.sevenText);
        appendDigit(sevenbutton);
    }

    public void zerobutton_push(View v) {
        String zerobutton = getResources().getString(R.string.zeroText);
        appendDigit(zerobutton);
    }

    public void multiplybutton_push(View v) {
        String multiplybutton = getResources().getString(R.string.multiplyText);
        appendDigit(multiplybutton);
    }

    public void doublezerobutton_push(View v) {
        String doublezerobutton = getResources().getString(R.string.doublezerotext);
        appendDigit(doublezerobutton);
    }

    public void twobutton_push(View v) {
        String twobutton = getResources().getString(R.string.twoText);
        appendDigit(twobutton);
    }

    public void plusbutton_push(View v) {
        String plusbutton = getResources().getString(R.string.addText);
        appendDigit(plusbutton);
    }

    public void ninebutton_push(View v) {
        String ninebutton = getResources().getString(R.string.nineText);
        appendDigit(ninebutton);
    }

    public void dividebutton_push(View v) {
        String dividebutton = getResources().getString(R.string.divideText);
        appendDigit(dividebutton);
    }

    /**
     * The decimal symbol is inserted as text; insertCommas groups only the digits before the first
     * point.
     */
    public void dotbutton_push(View v) {
        String dotbutton = getResources().getString(R.string.decimalText);
        appendDigit(dotbutton);
    }

    public void eightbutton_push(View v) {
        String eightbutton = getResources().getString(R.string.eightText);
        appendDigit(eightbutton);
    }

    /**
     * Gives click feedback only; no field or result changes.
     */
    public void seconddiscount_button(View v) {
        playClickFeedback();
    }

    /**
     * Runs the calculation. Each field's text is cleaned, filled with 0 or with field 8's hint
     * when empty, and evaluated if it holds an expression. The values are then scaled by the
     * spinner factors, the volume is taken from field 4 or derived from fields 0 to 3, and results
     * go to field 4, volumeResultText and resultViews 12 to 14. Finally the keypad is hidden and
     * the scroll view animates to the results.
     */
    public void equal_button(View v) {
        playClickFeedback();
        // The other mode's fields are emptied first, and the empty-field rule below then writes 0
        // into them. In measurement mode this turns field 4 into "0", which is what later makes
        // the volume come from the dimensions.
        if (measurementModeActive) {
            inputFields[4].setText("");

        } else if (!measurementModeActive) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
            inputFields[3].setText("");
        }
        // The chained assignment resets all four boxed Double results to 0.0, so nothing from the
        // previous press carries into this one.
        volumeValue =  volumeResult = totalVolume = totalWeight = 0.0;
        int getInt = 1;
        double multiply_cm;

        for (int i = 0; i < inputFields.length; i++) {
            inputValues[i] = inputFields[i].getText().toString();
            // Separators are stripped before any parsing, so "1,234.5" becomes 1234.5;
            // formatWithCommas adds them back only for display.
            inputValues[i] = inputValues[i].replaceAll("\\,", "");
            // Replace empty values with "0", or with the hint for the last field
            if (inputValues[i].length() == 0) {
                // Field 8 falls back to its layout hint instead of 0, since a zero ratio would
                // zero totalVolume and every result after it; the hint is also copied into the
                // field.
                if (i != 8) {
                    inputFields[i].setText("0");
                    inputValues[i] = "0";
                } else {
                    inputFields[i].setText(inputFields[i].getHint().toString());
                    inputValues[i] = inputFields[i].getHint().toString();
                }
            }

            // Values longer than two characters that contain a point are passed to
            // ScreenHelpers.countRemoved with the point, an empty replacement and the length. A
            // result of 2 or more sends the value through the evaluator below even without an
            // operator.
            if (inputValues[i].length() > 2 && inputValues[i].contains(".")) {
                getInt = ScreenHelpers.countRemoved(inputValues[i], ".", "", inputValues[i].length());
            }

            // Check if the text contains operators
            if (inputValues[i].matches(".*[÷×*/+-].*") || getInt >= 2) {
                inputValues[i] = inputValues[i].replaceAll("\\×", "*");
                inputValues[i] = inputValues[i].replaceAll("\\÷", "/");

                inputValues[i] = formatValue(String.valueOf(new ExpressionEvaluator(inputValues[i]).evaluate()));
                inputFields[i].setText(formatWithCommas(inputValues[i]));
            }
        }

        // Fields 0 and 1 share spinner 0 and are brought to millimetres. Position 2, the default,
        // applies 1000, so 4 and 3 become 4000 and 3000. Positions outside 0 to 5 fall to default,
        // which shares case 0 and leaves the values unscaled.
        switch (unitSelections[0]) {
            default:
            case 0:
                inputValues[0] = inputValues[0]; // Millimeters
                inputValues[1] = inputValues[1]; // Millimeters
                break;
            case 1:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 10); // Centimeters to Millimeters
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 10); // Centimeters to Millimeters
                break;
            case 2:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 1000); // Meters to Millimeters
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 1000); // Meters to Millimeters
                break;
            case 3:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 25.4); // Inches to Millimeters
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 25.4); // Inches to Millimeters
                break;
            case 4:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 304.8); // Feet to Millimeters
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 304.8); // Feet to Millimeters
                break;
            case 5:
                inputValues[0] = CalcHelpers.multiplyStringAsText(inputValues[0], 914.4); // Yard (Gaj) to Millimeters
                inputValues[1] = CalcHelpers.multiplyStringAsText(inputValues[1], 914.4); // Yard (Gaj) to Millimeters
                break;
        }

        // Field 2 uses spinner 1 with the same length factors; its default position 1 applies 10,
        // so 1.2 becomes 12.
        switch (unitSelections[1]) {
            default:
            case 0:
                inputValues[2] = inputValues[2]; // Millimeters
                break;
            case 1:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 10); // Centimeters to Millimeters
                break;
            case 2:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 1000); // Meters to Millimeters
                break;
            case 3:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 25.4); // Inches to Millimeters
                break;
            case 4:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 304.8); // Feet to Millimeters
                break;
            case 5:
                inputValues[2] = CalcHelpers.multiplyStringAsText(inputValues[2], 914.4); // Yard (Gaj) to Millimeters
                break;
        }
        // Field 3 is an area scaled by spinner 2 to square millimetres; the default position 2
        // applies 1000000, so 2 becomes 2000000. Each factor is the square of the matching length
        // factor, for example 25.4 squared is 645.16.
        switch (unitSelections[2]) {
            default:
            case 0:
                inputValues[3] = inputValues[3]; // Square Millimeters (mm²)
                break;
            case 1:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 100); // Square Centimeters to Square Millimeters (mm²)
                break;
            case 2:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 1000000); // Square Meters to Square Millimeters (mm²)
                break;
            case 3:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 645.16); // Square Inches to Square Millimeters (mm²)
                break;
            case 4:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 92903.04); // Square Feet to Square Millimeters (mm²)
                break;
            case 5:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 836127.36); // Square Yards to Square Millimeters (mm²)
                break;
            case 6:
                inputValues[3] = CalcHelpers.multiplyStringAsText(inputValues[3], 9290304); // 100 Square Feet to Square Millimeters (mm²)
                break;
        }
        // Field 4 is a volume scaled by spinner 3 to cubic millimetres, each factor being the cube
        // of a length factor, such as 10 cubed for 1000 or 1000 cubed for 1000000000. The two
        // output switches below use the reciprocals of these same factors.
        switch (unitSelections[3]) {
            default:
            case 0:
                inputValues[4] = inputValues[4]; // Cubic Millimeters (mm³)
                break;
            case 1:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 1000); // Cubic Centimeters to Cubic Millimeters (mm³)
                break;
            case 2:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 1000000000); // Cubic Meters to Cubic Millimeters (mm³)
                break;
            case 3:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 16387.1); // Cubic Inches to Cubic Millimeters (mm³)
                break;
            case 4:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 28316847); // Cubic Feet to Cubic Millimeters (mm³)
                break;
            case 5:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 764554858); // Cubic Yards to Cubic Millimeters (mm³)
                break;
            case 6:
                inputValues[4] = CalcHelpers.multiplyStringAsText(inputValues[4], 2.8316847E09); // 100 Cubic Feet to Cubic Millimeters (mm³)
                break;
        }
        // Field 5 is a weight turned into grams by spinner 4, whose default position 0 applies
        // 1000. This switch has no default case, so a position outside 0 to 2 leaves the value as
        // typed.
        switch (unitSelections[4]) {
            case 0:
                inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 1000); // Kilograms to Grams
                break;
            case 1:
                inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 28.3495231); // Ounces to Grams
                break;
            case 2:
                inputValues[5] = CalcHelpers.multiplyStringAsText(inputValues[5], 453.59237); // Pounds to Grams
                break;
        }
        // multiply_cm picks the volume source. It is 1 when field 4 is empty or the single
        // character 0, the state measurement mode leaves after the clearing and zero-filling
        // above, and 0 when field 4 holds a value, as in volume mode.
        if (inputFields[4].length() == 0) {
            multiply_cm = 1;
        } else {
            multiply_cm = 0;
        }
        if (inputFields[4].length() == 1 && CalcHelpers.textContains(inputFields[4], "0")) {
            multiply_cm = 1;
        }
        if (multiply_cm != 0) {
            // The derived volume is the product of fields 0, 1 and 2 minus the product of fields 2
            // and 3: with 4000, 3000, 12 and 2000000 this is 12 × 12000000 − 12 × 2000000 =
            // 120000000 cubic millimetres.
            double tempa = Double.parseDouble(inputValues[0]) * Double.parseDouble(inputValues[1]);
            volumeValue = CalcHelpers.multiplyStringAsDouble(inputValues[2], tempa) - CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[3]));
        } else if (multiply_cm == 0) {
            // In volume mode the scaled field 4 value is used directly.
            volumeValue = Double.parseDouble(inputValues[4]);
        }

        // Converts the cubic-millimetre volume back to spinner 3's unit for field 4: 120000000 at
        // position 2 gives 0.12. An unmatched position leaves volumeResult at the 0.0 set above.
        switch (unitSelections[3]) {
            case 0:
                volumeResult = volumeValue;
                break;
            case 1:
                volumeResult = volumeValue * 0.001;
                break;
            case 2:
                volumeResult = volumeValue * 0.000000001;
                break;
            case 3:
                volumeResult = volumeValue * 0.0000610237441;
                break;
            case 4:
                volumeResult = volumeValue * 0.0000000353146667;
                break;
            case 5:
                volumeResult = volumeValue * 0.00000000130795062;
                break;
            case 6:
                volumeResult = volumeValue * 0.000000000353146667;
                break;

        }
        String s = formatValue(String.valueOf(volumeResult));
        String ffc = formatWithCommas(s);
        inputFields[4].setText(ffc);

        // The same volume is converted again for spinner 6 and shown in volumeResultText. Reusing
        // volumeResult lets field 4 and this text show one volume in two units.
        switch (unitSelections[6]) {
            case 0:
                volumeResult = volumeValue;
                break;
            case 1:
                volumeResult = volumeValue * 0.001;
                break;
            case 2:
                volumeResult = volumeValue * 0.000000001;
                break;
            case 3:
                volumeResult = volumeValue * 0.0000610237441;
                break;
            case 4:
                volumeResult = volumeValue * 0.0000000353146667;
                break;
            case 5:
                volumeResult = volumeValue * 0.00000000130795062;
                break;
            case 6:
                volumeResult = volumeValue * 0.000000000353146667;
                break;

        }
        String ll = formatValue(String.valueOf(volumeResult));
        String fg = formatWithCommas(ll);
        volumeResultText.setText(fg);


        // The volume grows by field 7 as a percentage and is then multiplied by field 8: with 5
        // and 1.30, 120000000 × 1.05 × 1.30 = 163800000. totalWeight is that total times the fixed
        // factor 0.00071, here 116298.
        totalVolume = CalcHelpers.multiplyBoxedDoubles((1 + Double.parseDouble(inputValues[7])/100), volumeValue);
        totalVolume = CalcHelpers.multiplyStringAsDouble(inputValues[8],totalVolume);
        totalWeight = CalcHelpers.multiplyBoxedDoubles(totalVolume,0.00071);

        String resultValue;

        // Spinner 5 chooses what resultViews[12] reports: positions 0, 1 and 5 scale totalVolume,
        // and positions 2, 3 and 4 scale totalWeight by gram-to-kilogram, ounce and pound factors.
        // Position 2 with the figures above gives 0.001 × 116298 = 116.298. Any other position
        // leaves resultViews[12] as it was.
        switch (unitSelections[5]) {
            case 0: // volume
                resultValue = formatValue(String.valueOf(0.000000001 * totalVolume));
                resultViews[12].setText(formatWithCommas(resultValue));
                break;
            case 1: // volume
                resultValue = formatValue(String.valueOf(0.0000000353146667 * totalVolume));
                resultViews[12].setText(formatWithCommas(resultValue));
                break;
            case 2: // weight
                resultValue = formatValue(String.valueOf(0.001 * totalWeight));
                resultViews[12].setText(formatWithCommas(resultValue));
                break;
            case 3: // weight
                resultValue = formatValue(String.valueOf(0.0352739619 * totalWeight));
                resultViews[12].setText(formatWithCommas(resultValue));
                break;
            case 4: // weight
                resultValue = formatValue(String.valueOf(0.00220462262 * totalWeight));
                resultViews[12].setText(formatWithCommas(resultValue));
                break;
            case 5: // volume
                resultValue = formatValue(String.valueOf(totalVolume * 0.0000000353146667 / 100.0));
                resultViews[12].setText(formatWithCommas(resultValue));
                break;

        }

        // Divides totalWeight by field 5 in grams: with 25 at spinner 4 position 0, 116298 / 25000
        // = 4.65192. A field 5 of 0 gives Infinity or NaN, whose text has no point, so formatCount
        // passes it through unchanged.
        double a = totalWeight / Double.parseDouble(inputValues[5]);

        resultValue = formatCount(String.valueOf(a));
        resultViews[13].setText(formatWithCommas(resultValue));

        // That quotient times field 6 goes to resultViews[14]; with field 6 at 350, 4.65192 × 350
        // = 1628.172.
        a = a * Double.parseDouble(inputValues[6]);

        resultValue = formatCount(String.valueOf(a));

        resultViews[14].setText(formatWithCommas(resultValue));

        // Focus and cursor return to field 0, so the next key press edits it.
        inputFields[0].requestFocus();
        inputFields[0].setSelection(inputFields[0].length());

        // Hiding the keypad and animating buttonScrollView's scrollY to the top of
        // resultScrollView brings the results into view; the duration comes from
        // "scrolling_speed_st", 500 ms by default.
        keyboardTable.setVisibility(View.GONE);
        ObjectAnimator animator = ObjectAnimator.ofInt(buttonScrollView, "scrollY", resultScrollView.getTop());
        animator.setDuration (prefs.getInt("scrolling_speed_st", 500)); // Set the duration of the animation
        animator.start();

    }

    /**
     * Hides the keypad table; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View v) {
        playClickFeedback();
        keyboardTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        playClickFeedback();
        keyboardTable.setVisibility(View.VISIBLE);
    }

    /**
     * Re-reads the purchase flag from preferences, so a purchase recorded after onCreate counts
     * here. Purchased users go straight to MainActivity and this screen finishes. Others first try
     * showAdBreakDialog, and only when no interstitial is loaded does this method start
     * MainActivity and finish itself.
     */
    public void back_button(View v) {
        playClickFeedback();
        prefs = getSharedPreferences(
                "userdata", MODE_PRIVATE);
        isPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (isPurchased) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (!isPurchased) {
            if (!showAdBreakDialog()){
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Copies only resultViews[12], with commas removed through CalcHelpers.replaceViewText, as
     * plain text labelled "text", and the toast repeats the copied value. An empty result view
     * copies nothing and shows "Empty calculation".
     */
    public void clipboard_button(View v) {
        playClickFeedback();
        String ff = "";
        if (resultViews[12].length() != 0) {
            String label = "text";
            ff = CalcHelpers.replaceViewText(resultViews[12], ",", "");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, ff);
            clipboard.setPrimaryClip(clip);
            ff = ff + "\nCopied to clipboard";
        } else {
            ff = "Empty calculation";
        }
        Toast.makeText(this, ff, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs for any of the seven spinners. It styles the shown item, child 0, at 18 sp and centred,
     * black when isDarkTheme is true and white otherwise. It then saves all positions, sets the
     * unit label and clears the results.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Child 0 can be null before the spinner has laid out its selected view; the whole update,
        // saving included, is skipped in that case.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18);
            ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);

            if (isDarkTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!isDarkTheme) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }

            SharedPreferences.Editor editor = prefs.edit();
            // Every spinner is read, not only parent, so one callback brings all seven stored
            // positions in line. ArrayAdapter uses positions as item ids, so the int saved is the
            // position that onCreate restores.
            for (int i = 0; i < unitSpinners.length; i++) {
                unitSelections[i] = (int) unitSpinners[i].getSelectedItemId();
            }
            editor.putInt("pop_plaster_spinner_id_0", unitSelections[0]);
            editor.putInt("pop_plaster_spinner_id_1", unitSelections[1]);
            editor.putInt("pop_plaster_spinner_id_2", unitSelections[2]);
            editor.putInt("pop_plaster_spinner_id_3", unitSelections[3]);
            editor.putInt("pop_plaster_spinner_id_4", unitSelections[4]);
            editor.putInt("pop_plaster_spinner_id_5", unitSelections[5]);
            editor.putInt("pop_plaster_spinner_id_6", unitSelections[6]);
            editor.apply();

            String[] pop_unit = getResources().getStringArray(R.array.length_unit_value_text);
            // The label follows spinner 0 and the results are emptied, because they were computed
            // with the previous units.
            resultViews[15].setText(pop_unit[unitSelections[0]]);
            volumeResultText.setText("");
            resultViews[12].setText("");
            resultViews[13].setText("");
            resultViews[14].setText("");

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Builds a bottom sheet for the favourite setup tinted with both accents. Reset and save get
     * DialogActionListener2 with codes 5 and 0, while cancel gets no listener in this method. With
     * isDarkTheme true, a true flag turns the matching text black and a false flag leaves the
     * layout colour.
     */
    public void open_fav_bottom_dialog(View v) {
        playClickFeedback();
        Dialog dilog = new Dialog(Engineer_pop_plaster.this);
        dilog.requestWindowFeature(1);
        dilog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout lin_fav = dilog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView cancel = dilog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView reset = dilog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView save = dilog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView title = dilog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View fav_view = dilog.findViewById(R.id.favourite_setup_view);
        reset.setBackgroundTintList(themeColorLists[2]);
        save.setBackgroundTintList(themeColorLists[2]);
        title.setBackgroundTintList(themeColorLists[1]);
        fav_view.setBackgroundTintList(themeColorLists[1]);

        if (isDarkTheme) {
            int textColor = getResources().getColor(R.color.black);
            cancel.setTextColor(getResources().getColor(R.color.black));
            lin_fav.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList oldColors = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                title.setTextColor(oldColors);
            }
            if (themeFlags[1]) {
                reset.setTextColor(oldColors);
                save.setTextColor(oldColors);
            }
        } else {
            int textColor = getResources().getColor(R.color.white);
            ColorStateList oldColors = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList newColors = ViewUtils.popPlasterColorStates(this,R.color.white);

            // Unlike the isDarkTheme branch, both flag outcomes set a colour here: a true flag
            // gives the white state list from ViewUtils.popPlasterColorStates and a false flag
            // gives black.
            if (themeFlags[0]) {
                title.setTextColor(newColors);
            } else {
                title.setTextColor(oldColors);
            }
            if (themeFlags[1]) {
                save.setTextColor(newColors);
                reset.setTextColor(newColors);
            } else {
                save.setTextColor(oldColors);
                reset.setTextColor(oldColors);
            }
        }
        final Dialog dialog = dilog;
        reset.setOnClickListener(new DialogActionListener2(this, dialog, 5));
        save.setOnClickListener(new DialogActionListener2(this, dialog, 0));

        LottieAnimationView lottieAnimationView = dilog.findViewById(R.id.favourite_lottie_anim);
        // The animation index cycles 0, 1, 2, 3 and wraps: a stored 3 becomes 4, resets to 0 and
        // plays animation_lottie_1. The new index is saved before use, so each opening shows the
        // next animation.
        int k = prefs.getInt("favourite_setup_random_anim_st", 0);
        k++;
        if (k > 3) {
            k = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", k);
        if (k == 0) {
            lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
        } else if (k == 1) {
            lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
        } else if (k == 2) {
            lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
        } else if (k == 3) {
            lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
        }

        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dilog,WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dilog).windowAnimations = R.style.DialogAnimation;
        dilog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Offers three share choices on a bottom sheet. Only the isDarkTheme case recolours the sheet;
     * otherwise the layout's own colours stay. The window is sized to full width and wrap-content
     * height after show, then given the slide style and bottom gravity.
     */
    public void share_text_image_pdf(View v) {
        playClickFeedback();
        Dialog dilog = new Dialog(Engineer_pop_plaster.this);
        dilog.requestWindowFeature(1);
        dilog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = dilog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = dilog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = dilog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = dilog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = dilog.findViewById(R.id.choose_text);
        TextView text_share_text = dilog.findViewById(R.id.text_share_text);
        TextView image_share_text = dilog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dilog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = dilog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dilog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dilog.findViewById(R.id.pdf_share_image);
        if (isDarkTheme) {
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
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);
        }
        // The text, image and pdf rows pass codes 1, 2 and 3 to DialogActionListener2, each
        // together with this dialog.
        text_share_layout.setOnClickListener(new DialogActionListener2(this, dilog, 1));
        image_share_layout.setOnClickListener(new DialogActionListener2(this, dilog, 2));
        pdf_share_layout.setOnClickListener(new DialogActionListener2(this, dilog, 3));
        dilog.show();
        dilog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dilog.getWindow(), dilog).windowAnimations = R.style.DialogAnimation;
        dilog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Accepts any request code and looks only at the first result; an empty results array, as when
     * the request is interrupted, counts as not granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    /**
     * On API 28 and below, WRITE_EXTERNAL_STORAGE is requested with code 100 when
     * checkSelfPermission returns -1, PERMISSION_DENIED, and the flag stays false until
     * onRequestPermissionsResult runs. On newer versions, or when already granted, the flag is set
     * true at once.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            storagePermissionGranted = false;
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            int requestcode = 100;
            ActivityCompat.requestPermissions(this, permissions, requestcode);
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * Groups the digits before the first point with commaSeparator and leaves anything after the
     * point alone; n is the count of those leading digits, or the whole length without a point.
     * numberFormat 1 puts a separator every three digits, and any other value groups by two, then
     * removes the separator before the final digit so the last group has three. Counts above 102,
     * or above 101 for pairs, return an empty string.
     */
    public final String insertCommas(String value) {
        String decimalSeparator = ".";
        StringBuilder updatedString = new StringBuilder(value);
        int n = 0;
        if (value.contains(decimalSeparator)) {
            n = value.indexOf(decimalSeparator);
        } else {
            n = value.length();
        }
        if (numberFormat == 1) {
            // Group digits in threes
            if (n >= 0 && n <= 3) {
                // A count of 0 means the value starts with the point, such as .5, and that case
                // goes to CalcHelpers.insertAtIndex with index 0 and "0"; counts 1 to 3 return
                // unchanged.
                return n == 0 ? CalcHelpers.insertAtIndex(value, 0, "0") : value;
            } else if (n == 4 || n == 7 || n == 10 || n == 13 || n == 16 || n == 19
                    || n == 22 || n == 25 || n == 28 || n == 31 || n == 34
                    || n == 37 || n == 40 || n == 43 || n == 46 || n == 49
                    || n == 52 || n == 55 || n == 58 || n == 61 || n == 64
                    || n == 67 || n == 70 || n == 73 || n == 76 || n == 79
                    || n == 82 || n == 85 || n == 88 || n == 91 || n == 94
                    || n == 97 || n == 100) {
                // Each insert lengthens the text by one, so n moves with it and i steps by 4,
                // three digits plus the separator. For "1234567", i=1 gives 1,234567, then n is 8
                // and i=5 gives 1,234,567; i=9 is not below n=9, so the loop ends.
                for (int i = 1; i < n; n++, i += 4) {
                    updatedString.insert(i, commaSeparator);
                    value = updatedString.toString();
                }
                return value;
            } else if (n == 5 || n == 8 || n == 11 || n == 14 || n == 17 || n == 20
                    || n == 23 || n == 26 || n == 29 || n == 32 || n == 35
                    || n == 38 || n == 41 || n == 44 || n == 47 || n == 50
                    || n == 53 || n == 56 || n == 59 || n == 62 || n == 65
                    || n == 68 || n == 71 || n == 74 || n == 77 || n == 80
                    || n == 83 || n == 86 || n == 89 || n == 92 || n == 95
                    || n == 98 || n == 101) {
                // Counts 5, 8, 11 and so on start two digits in: "12345" becomes 12,345 and the
                // loop stops at i=6, n=6.
                for (int i = 2; i < n; n++, i += 4) {
                    updatedString.insert(i, commaSeparator);
                    value = updatedString.toString();
                }
                return value;
            } else if (n == 6 || n == 9 || n == 12 || n == 15 || n == 18 || n == 21
                    || n == 24 || n == 27 || n == 30 || n == 33 || n == 36
                    || n == 39 || n == 42 || n == 45 || n == 48 || n == 51
                    || n == 54 || n == 57 || n == 60 || n == 63 || n == 66
                    || n == 69 || n == 72 || n == 75 || n == 78 || n == 81
                    || n == 84 || n == 87 || n == 90 || n == 93 || n == 96
                    || n == 99 || n == 102) {
                // Counts 6, 9, 12 and so on start three digits in: "123456" becomes 123,456 and
                // the loop stops at i=7, n=7.
                for (int i = 3; i < n; n++, i += 4) {
                    updatedString.insert(i, commaSeparator);
                    value = updatedString.toString();
                }
                return value;
            } else {
                return "";
            }
        } else {
            // Group digits in pairs, then remove the separator before the last digit so the last group has three
            if (n >= 0 && n <= 3) {
                return n == 0 ? CalcHelpers.insertAtIndex(value, 0, "0") : value;
            } else if (n == 4 || n == 6 || n == 8 || n == 10 || n == 12 || n == 14
                    || n == 16 || n == 18 || n == 20 || n == 22 || n == 24
                    || n == 26 || n == 28 || n == 30 || n == 32 || n == 34
                    || n == 36 || n == 38 || n == 40 || n == 42 || n == 44
                    || n == 46 || n == 48 || n == 50 || n == 52 || n == 54
                    || n == 56 || n == 58 || n == 60 || n == 62 || n == 64
                    || n == 66 || n == 68 || n == 70 || n == 72 || n == 74
                    || n == 76 || n == 78 || n == 80 || n == 82 || n == 84
                    || n == 86 || n == 88 || n == 90 || n == 92 || n == 94
                    || n == 96 || n == 98 || n == 100) {
                // Pair grouping steps i by 3. Even counts start one digit in: "123456" becomes
                // 1,23,45,6 here, and the deletion after these branches removes the separator
                // before the 6, giving 1,23,456.
                for (int i = 1; i < n; n++, i += 3) {
                    updatedString.insert(i, commaSeparator);
                    value = updatedString.toString();
                }
            } else if (n == 5 || n == 7 || n == 9 || n == 11 || n == 13 || n == 15
                    || n == 17 || n == 19 || n == 21 || n == 23 || n == 25
                    || n == 27 || n == 29 || n == 31 || n == 33 || n == 35
                    || n == 37 || n == 39 || n == 41 || n == 43 || n == 45
                    || n == 47 || n == 49 || n == 51 || n == 53 || n == 55
                    || n == 57 || n == 59 || n == 61 || n == 63 || n == 65
                    || n == 67 || n == 69 || n == 71 || n == 73 || n == 75
                    || n == 77 || n == 79 || n == 81 || n == 83 || n == 85
                    || n == 87 || n == 89 || n == 91 || n == 93 || n == 95
                    || n == 97 || n == 99 || n == 101) {
                // Odd counts start two digits in: "12345" becomes 12,34,5 here and 12,345 after
                // the deletion.
                for (int i = 2; i < n; n++, i += 3) {
                    updatedString.insert(i, commaSeparator);
                    value = updatedString.toString();
                }
            } else {
                return "";
            }
            // The separator to drop sits two characters before the point, or before the end when
            // there is none. In "1,23,4.5" the point is at index 6, so index 4 goes and 1,234.5
            // remains.
            if (value.contains(decimalSeparator)) {
                n = value.indexOf(decimalSeparator);
                n = n - 2;
            } else {
                n = value.length();
                n = n - 2;
            }
            updatedString.deleteCharAt(n);
            return updatedString.toString();
        }
    }

    /**
     * Reformats only text containing a point, using the DecimalFormat that
     * CalcHelpers.createDecimalFormat builds from "#" and 4. String.valueOf of a finite double
     * always contains a point, even 1.0E-9, while NaN and Infinity pass through unchanged.
     */
    public final String formatValue(String value) {
        String decimalSeparator = ".";
        if (value.contains(decimalSeparator)) {
            DecimalFormat decimalFormat = CalcHelpers.createDecimalFormat("#", 4);
            value = CalcHelpers.formatNumber(value, decimalFormat);
        }
        return value;
    }

    /**
     * Inserts c at the cursor of the focused field, re-groups the whole field and moves the cursor
     * to the end: for 12|34 and "5" the text becomes 12534, then 12,534. It then clears the
     * results and the other mode's fields and saves field 8 when that field has focus.
     */
    public final void appendDigit(String c) {
        playClickFeedback();
        int i;
        for (i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                selectedInputIndex = i;
            }
        }
        String currentText = inputFields[selectedInputIndex].getText().toString();
        int cursorPosition = inputFields[selectedInputIndex].getSelectionStart();
        // getSelectionStart counts the separators on screen, so the split happens at the visible
        // cursor before formatWithCommas strips and re-inserts them.
        inputFields[selectedInputIndex].setText(String.format("%s%s%s", currentText.substring(0, cursorPosition), c, currentText.substring(cursorPosition)));
        inputFields[selectedInputIndex].setText(formatWithCommas(inputFields[selectedInputIndex].getText().toString()));
        inputFields[selectedInputIndex].setSelection(inputFields[selectedInputIndex].length());
        volumeResultText.setText("");
        resultViews[12].setText("");
        resultViews[13].setText("");
        resultViews[14].setText("");
        if (measurementModeActive) {
            inputFields[4].setText("");
        } else if (!measurementModeActive) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
            inputFields[3].setText("");
        }
        if (inputFields[8].isFocused()) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(
                    "pop_mortar_dry_vol_ratio_st", inputFields[8].getText().toString());
            editor.apply();
        }
    }

    /**
     * Plays the click sound when "buttonsound_st" is on and vibrates when "buttonvibration_st" is
     * on; every keypad and toolbar handler calls this first. A new MediaPlayer is created for each
     * press.
     */
    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            player.start();
            // The player is handed to ShareScreenshotTask with code 11 after 200 ms on the main
            // thread; this method keeps no reference to it afterwards.
            new Handler(Looper.getMainLooper()).postDelayed(new ShareScreenshotTask(this, player, 11), 200L);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the pulse follow buttonVibrationEnabled even when
            // the system touch-feedback setting is off.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Loads the accent colours for themeColorIndex and styles the screen. The first switch fills
     * themeColorLists slots 1 and 2, and the second fills themeColors and clears themeFlags
     * entries for certain index and theme pairs; it never sets a flag back to true. The rest
     * colours the system bars on API 26 and above, tints titles, keypad and toolbar views, and
     * attaches ButtonTouchListener after reading the scale settings.
     */
    public final void applyThemeColors() {

        // Set the colors
        switch (themeColorIndex) {
            case 0:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_0_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_0_2);
                break;
            case 1:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_1_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_1_2);
                break;
            case 2:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_2_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_2_2);
                break;
            case 3:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_3_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_3_2);
                break;
            case 4:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_4_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_4_2);
                break;
            case 5:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_5_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_5_2);
                break;
            case 6:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_6_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_6_2);
                break;
            case 7:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_7_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_7_2);
                break;
            case 8:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_8_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_8_2);
                break;
            case 9:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_9_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_9_2);
                break;
            case 10:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_10_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_10_2);
                break;
            case 11:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_11_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_11_2);
                break;
            case 12:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_12_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_12_2);
                break;
            case 13:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_13_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_13_2);
                break;
            case 14:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_14_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_14_2);
                break;
            case 15:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_15_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_15_2);
                break;
            case 16:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_16_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_16_2);
                break;
            case 17:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_17_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_17_2);
                break;
            case 18:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_18_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_18_2);
                break;
            case 19:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_19_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_19_2);
                break;
            case 20:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_20_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_20_2);
                break;
            case 21:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_21_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_21_2);
                break;
            case 22:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_22_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_22_2);
                break;
            case 23:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_23_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_23_2);
                break;
            case 24:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_24_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_24_2);
                break;
            case 25:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_25_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_25_2);
                break;
            case 26:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_26_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_26_2);
                break;
            case 27:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_27_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_27_2);
                break;
            case 28:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_28_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_28_2);
                break;
            case 29:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_29_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_29_2);
                break;
            case 30:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_30_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_30_2);
                break;
            case 31:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_31_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_31_2);
                break;
            case 32:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_32_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_32_2);
                break;
            case 33:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_33_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_33_2);
                break;
            case 34:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_34_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_34_2);
                break;
            case 35:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_35_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_35_2);
                break;
            case 36:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_36_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_36_2);
                break;
            case 37:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_37_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_37_2);
                break;
            case 38:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_38_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_38_2);
                break;
            case 39:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_39_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_39_2);
                break;
            case 40:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_40_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_40_2);
                break;
            case 41:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_41_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_41_2);
                break;
            case 42:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_42_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_42_2);
                break;
            case 43:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_43_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_43_2);
                break;
            case 44:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_44_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_44_2);
                break;
            case 45:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_45_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_45_2);
                break;
            case 46:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_46_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_46_2);
                break;
            case 47:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_47_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_47_2);
                break;
            case 48:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_48_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_48_2);
                break;
            case 49:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_49_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_49_2);
                break;
            case 50:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_50_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_50_2);
                break;
            case 51:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_51_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_51_2);
                break;
            case 52:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_52_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_52_2);
                break;
            case 53:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_53_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_53_2);
                break;
            case 54:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_54_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_54_2);
                break;
            case 55:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_55_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_55_2);
                break;
            case 56:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_56_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_56_2);
                break;
            case 57:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_57_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_57_2);
                break;
            case 58:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_58_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_58_2);
                break;
            case 59:
                this.themeColorLists[1] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_59_1);
                this.themeColorLists[2] = ViewUtils.popPlasterColorStates(this,R.color.theme_color_59_2);
                break;
            // Indices outside 0 to 59 leave both lists as they were, which before any assignment
            // is null.
            default:
                break;
        }

        // Set the flags and colors
        switch (themeColorIndex) {
            case 0:
                this.themeColors[1] = getResources().getColor(R.color.theme_color_0_1);
                this.themeColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_1_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_1_2);
                break;
            // For the default index 2 with isDarkTheme true, themeFlags[1] is cleared, so items on
            // the second accent, such as keypad button 3, keep their layout text colour while
            // items on the first accent get black text.
            case 2:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_2_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_2_2);
                if (isDarkTheme) {
                    this.themeFlags[1] = false;
                }
                break;
            case 3:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_3_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_3_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                }
                break;
            case 4:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_4_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_4_2);
                if (!isDarkTheme) {
                    this.themeFlags[1] = false;
                }
                break;
            case 5:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_5_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_5_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                }
                break;
            case 6:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_6_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_7_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_8_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_9_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_10_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_11_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_12_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_12_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                } else {
                    this.themeFlags[1] = false;
                }
                break;
            case 13:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_13_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_13_2);
                if (isDarkTheme) {
                    this.themeFlags[1] = false;
                } else {
                    this.themeFlags[0] = false;
                }
                break;
            case 14:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_14_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_14_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 15:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_15_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_15_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 16:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_16_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_16_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 17:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_17_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_17_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 18:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_18_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_18_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 19:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_19_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_19_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 20:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_20_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_20_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                }
                break;
            case 21:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_21_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_21_2);
                if (!isDarkTheme) {
                    this.themeFlags[1] = false;
                }
                break;
            case 22:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_22_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_22_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 23:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_23_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_23_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 24:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_24_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_24_2);
                if (!isDarkTheme) {
                    this.themeFlags[1] = false;
                }
                break;
            case 25:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_25_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_25_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                }
                break;
            case 26:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_26_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_26_2);
                if (isDarkTheme) {
                    this.themeFlags[1] = false;
                }
                break;
            case 27:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_27_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_27_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                }
                break;
            case 28:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_28_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_29_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_30_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_30_2);
                if (isDarkTheme) {
                    this.themeFlags[1] = false;
                } else {
                    this.themeFlags[0] = false;
                }
                break;
            case 31:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_31_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_31_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                } else {
                    this.themeFlags[1] = false;
                }
                break;
            case 32:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_32_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_32_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                }
                break;
            case 33:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_33_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_33_2);
                if (isDarkTheme) {
                    this.themeFlags[1] = false;
                }
                break;
            case 34:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_34_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_34_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                } else {
                    this.themeFlags[1] = false;
                }
                break;
            case 35:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_35_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_35_2);
                if (isDarkTheme) {
                    this.themeFlags[1] = false;
                } else {
                    this.themeFlags[0] = false;
                }
                break;
            case 36:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_36_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_36_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 37:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_37_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_37_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 38:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_38_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_38_2);
                if (!isDarkTheme) {
                    this.themeFlags[1] = false;
                }
                break;
            case 39:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_39_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_39_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                }
                break;
            case 40:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_40_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_40_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 41:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_41_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_41_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 42:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_42_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_43_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_44_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_44_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 45:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_45_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_45_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 46:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_46_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_46_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 47:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_47_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_47_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 48:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_48_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_48_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                }
                break;
            case 49:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_49_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_49_2);
                if (!isDarkTheme) {
                    this.themeFlags[1] = false;
                }
                break;
            case 50:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_50_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_51_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_52_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_52_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 53:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_53_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_53_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 54:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_54_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_54_2);
                if (!isDarkTheme) {
                    this.themeFlags[1] = false;
                }
                break;
            case 55:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_55_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_55_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                }
                break;
            case 56:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_56_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_56_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 57:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_57_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_57_2);
                if (!isDarkTheme) {
                    this.themeFlags[0] = false;
                    this.themeFlags[1] = false;
                }
                break;
            case 58:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_58_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_58_2);
                if (isDarkTheme) {
                    this.themeFlags[1] = false;
                } else {
                    this.themeFlags[0] = false;
                }
                break;
            case 59:
                this.themeColors[1] =  getResources().getColor(R.color.theme_color_59_1);
                this.themeColors[2] =  getResources().getColor(R.color.theme_color_59_2);
                if (isDarkTheme) {
                    this.themeFlags[0] = false;
                } else {
                    this.themeFlags[1] = false;
                }
                break;
            default:
                break;
        }

        // Set the background color
        int colorId = getResources().getColor(R.color.black);
        ColorStateList colorStateListFromResource = ViewUtils.popPlasterColorStates(this,R.color.black);
        ColorStateList colorList = ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_0));

        // Set status and navigation bar colors for API 26+
        int color;
        // The light navigation bar flag needs API 26. When isDarkTheme is true both bars get the
        // light flag and the theme_white_0 colour; otherwise both flags are removed and
        // theme_black_1 is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();

            int desiredTextColor = getResources().getColor(R.color.theme_black_0);
            if (isDarkTheme) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  // Set light status bar
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);  // Set light navigation bar
                color = getResources().getColor(R.color.theme_white_0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  // Set dark status bar
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);  // Set dark navigation bar
                color = getResources().getColor(R.color.theme_black_1);
            }
            // Apply the color to the system bars
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, color, color);
        }

        //change color according to purpose
        resultScrollView.setBackgroundTintList(themeColorLists[1]);
        // The 19 keypad buttons are looked up by id in index order, and the index groups below
        // depend on that order.
        Button[] buttonname = {(Button) findViewById(R.id.keyboard_button_0),
                (Button) findViewById(R.id.keyboard_button_1),
                (Button) findViewById(R.id.keyboard_button_2),
                (Button) findViewById(R.id.keyboard_button_3),
                (Button) findViewById(R.id.keyboard_button_4),
                (Button) findViewById(R.id.keyboard_button_5),
                (Button) findViewById(R.id.keyboard_button_6),
                (Button) findViewById(R.id.keyboard_button_7),
                (Button) findViewById(R.id.keyboard_button_8),
                (Button) findViewById(R.id.keyboard_button_9),
                (Button) findViewById(R.id.keyboard_button_10),
                (Button) findViewById(R.id.keyboard_button_11),
                (Button) findViewById(R.id.keyboard_button_12),
                (Button) findViewById(R.id.keyboard_button_13),
                (Button) findViewById(R.id.keyboard_button_14),
                (Button) findViewById(R.id.keyboard_button_15),
                (Button) findViewById(R.id.keyboard_button_16),
                (Button) findViewById(R.id.keyboard_button_17),
                (Button) findViewById(R.id.keyboard_button_18)};

        ImageView[] button_top = {(ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2)};

        ImageView[] image_top_other = {(ImageView) findViewById(R.id.keyboard_image_0)};

        TextView text_title_one = findViewById(R.id.title_non_text_0);
        TextView text_title_two = findViewById(R.id.title_non_text_1);

        text_title_one.setBackgroundTintList(themeColorLists[1]);
        text_title_two.setBackgroundTintList(themeColorLists[1]);

        TextView text_title = findViewById(R.id.title_non_text);
        text_title.setBackgroundTintList(themeColorLists[1]);
        if (isDarkTheme) {
            ColorStateList colorStateListFromResource_day = ViewUtils.popPlasterColorStates(this,R.color.theme_white_1);
            // themeColorLists[0] is set only in this branch, so it stays null when isDarkTheme is
            // false.
            themeColorLists[0] = colorStateListFromResource_day;

            // Keypad buttons 7, 8, 12, 13, 17 and 18 take the first accent, button 3 the second
            // accent, and the rest the neutral theme_white_1 with black text. The first-accent
            // flag also decides the text colour of the three title views.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttonname[i].setBackgroundTintList(themeColorLists[1]);
                    if (themeFlags[0]) {
                        buttonname[i].setTextColor(colorId);
                        text_title.setTextColor(colorId);
                        text_title_one.setTextColor(colorId);
                        text_title_two.setTextColor(colorId);
                    }
                } else {
                    if (i == 3) {
                        buttonname[i].setBackgroundTintList(themeColorLists[2]);
                        if (themeFlags[1]) {
                            buttonname[i].setTextColor(colorId);
                        }
                    } else {
                        buttonname[i].setTextColor(colorId);
                        buttonname[i].setBackgroundTintList(colorStateListFromResource_day);
                    }
                }
            }

            image_top_other[0].setBackgroundTintList(themeColorLists[2]);
            if (themeFlags[1]) {
                image_top_other[0].setImageTintList(colorStateListFromResource);
            }

            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            keyboardTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            for (int i = 0; i < 3; i++) {
                button_top[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                button_top[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Without isDarkTheme only the accent buttons are touched, and black text goes where
            // the flag is false; the neutral buttons keep the layout's colours.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    buttonname[i].setBackgroundTintList(themeColorLists[1]);
                    if (!themeFlags[0]) {
                        buttonname[i].setTextColor(colorId);
                        text_title.setTextColor(colorId);
                        text_title_one.setTextColor(colorId);
                        text_title_two.setTextColor(colorId);
                    }
                } else {
                    if (i == 3) {
                        buttonname[i].setBackgroundTintList(themeColorLists[2]);
                        if (!themeFlags[1]) {
                            buttonname[i].setTextColor(colorId);
                        }
                    }
                }
            }
            image_top_other[0].setBackgroundTintList(themeColorLists[2]);
            if (!themeFlags[1]) {
                image_top_other[0].setImageTintList(colorStateListFromResource);
            }
        }

        // Fields, results and spinners are recoloured only when isDarkTheme is true; resultViews
        // 12 to 15 also get the theme_white_1 background.
        if (isDarkTheme) {
            volumeValueText.setTextColor(getResources().getColor(R.color.black));
            volumeResultText.setTextColor(getResources().getColor(R.color.black));
            volumeResultText.setBackgroundResource(R.color.theme_white_1);
            for (int i = 0; i < resultViews.length; i++) {
                resultViews[i].setTextColor(getResources().getColor(R.color.black));
                if (i >= 12) {
                    resultViews[i].setBackgroundResource(R.color.theme_white_1);
                }
            }
            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setTextColor(getResources().getColor(R.color.black));
                inputFields[i].setBackgroundResource(R.color.theme_white_1);
            }

            for (int i = 0; i < unitSpinners.length; i++) {
                unitSpinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                unitSpinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
            inputFields[5].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputFields[6].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputFields[8].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
        }

        // Scale animation on touch
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.90f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);
        // Each group gets its own listener code: 0 for the 19 keypad buttons, 1 for the keyboard
        // image, 2 for the three toolbar buttons and 3 for the two mode tabs.
        for (int i = 0; i < 19; i++) {
            buttonname[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        image_top_other[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++){
            button_top[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // The two mode tabs are looked up again by id; they are the same views as
        // wallCalModeTextOne and wallCalModeTextTwo.
        TextView[] text_top = {findViewById(R.id.wall_cal_mode_v_1_text),findViewById(R.id.wall_cal_mode_v_2_text)};
        for (int i = 0; i < 2; i++){
            text_top[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Returns true only when an interstitial is loaded. In that case it fills the reused
     * adBreakDialog as a non-cancelable bottom sheet with the next of four animations, shows it,
     * and then calls interstitialAd.show. Otherwise it logs and returns false, and back_button
     * navigates itself. The dialog is not dismissed in this method.
     */
    public final boolean showAdBreakDialog() {
        if (interstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Back presses and taps outside cannot close this sheet.
            adBreakDialog.setCancelable(false);

            if (isDarkTheme){
                TextView wait_text = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout lin = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                wait_text.setTextColor(getResources().getColor(R.color.black));
                wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                lin.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Same 0 to 3 rotation as the favourite sheet, kept under its own key
            // "ad_break_random_anim_st".
            int k = prefs.getInt("ad_break_random_anim_st", 0);
            k++;
            if (k > 3) {
                k = 0;
            }
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", k);
            if (k == 0) {
                lottieAnimationView.setAnimation(R.raw.animation_lottie_1);

            } else if (k == 1) {
                lottieAnimationView.setAnimation(R.raw.animation_lottie_2);

            } else if (k == 2) {
                lottieAnimationView.setAnimation(R.raw.animation_lottie_3);

            } else if (k == 3) {
                lottieAnimationView.setAnimation(R.raw.animation_lottie_4);

            }
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Works like formatValue but passes 2 instead of 4 to createDecimalFormat; equal_button uses
     * it for the two count results.
     */
    public final String formatCount(String value) {
        if (value.contains(".")) {
            DecimalFormat decimalFormat = CalcHelpers.createDecimalFormat("#", 2);
            value = CalcHelpers.formatNumber(value, decimalFormat);
        }
        return value;
    }

    /**
     * When commaAllowed is on, strips existing commas, splits the text where a run of digits and
     * points meets any other character, and passes each numeric run through insertCommas, keeping
     * operators as they are. For example "12345+6789" splits into 12345, + and 6789 and becomes
     * 12,345+6,789.
     */
    public final String formatWithCommas(String value) {
        if (commaAllowed) {
            // The split uses zero-width lookbehind and lookahead, so no characters are lost, and a
            // run such as 1.2.3 stays one part because points count as numeric.
            String[] parts = value.replace(",", "").split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            value = "";
            StringBuilder updatedValueBuilder = new StringBuilder(value);

            for (int partIndex = 0; partIndex < parts.length; partIndex++) {
                String formattedPart;

                if (parts[partIndex].matches("[0-9.]+")) {
                    formattedPart = insertCommas(parts[partIndex]);
                } else if (parts[partIndex].matches("[0-9]+") && !parts[partIndex].contains(".")) {
                    formattedPart = insertCommas(parts[partIndex]);
                } else {
                    formattedPart = parts[partIndex];
                }

                updatedValueBuilder.append(formattedPart);
                value = updatedValueBuilder.toString();
            }

        }

        return value;
    }

    /**
     * Switches to dimension input only when firstRow is hidden, that is while volume mode is
     * active; in measurement mode it gives click feedback only. It swaps the tab tints, shows rows
     * 0 to 3, hides the fifth row and empties all nine fields. Field 8 is emptied too, so
     * equal_button falls back to its hint until a ratio is typed, and the saved preference is left
     * as it was.
     */
    public void measurement_mode(View v) {
        playClickFeedback();
        if (!firstRow.isShown()) {
            measurementModeActive = true;
            if (isDarkTheme) {
                wallCalModeTextTwo.setTextColor(getResources().getColor(R.color.black));
                wallCalModeTextTwo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                wallCalModeTextOne.setBackgroundTintList(themeColorLists[1]);
                if (themeFlags[0]) {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.black));
                } else {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                wallCalModeTextTwo.setTextColor(getResources().getColor(R.color.white));
                wallCalModeTextTwo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                wallCalModeTextOne.setBackgroundTintList(themeColorLists[1]);
                if (themeFlags[0]) {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.white));
                } else {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.black));
                }
            }
            firstRow.setVisibility(View.VISIBLE);
            secondRow.setVisibility(View.VISIBLE);
            thirdRow.setVisibility(View.VISIBLE);
            fourthRow.setVisibility(View.VISIBLE);
            fifthRow.setVisibility(View.GONE);
            inputFields[0].requestFocus();
            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setText("");
            }
            volumeResultText.setText("");
            resultViews[12].setText("");
            resultViews[13].setText("");
            resultViews[14].setText("");
        }
    }

    /**
     * Purchased users switch to volume input when firstRow is visible: the tabs swap, rows 0 to 3
     * hide, the fifth row shows, field 4 takes focus and every field, field 8 included, is
     * emptied. Others get the offer sheet instead, and the mode stays unchanged.
     */
    public void volume_mode(View v) {
        playClickFeedback();

        if (isPurchased) {
            if (firstRow.isShown()) {
                measurementModeActive = false;
                if (isDarkTheme) {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.black));
                    wallCalModeTextOne.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                    wallCalModeTextTwo.setBackgroundTintList(themeColorLists[1]);
                    if (themeFlags[0]) {
                        wallCalModeTextTwo.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        wallCalModeTextTwo.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    wallCalModeTextOne.setTextColor(getResources().getColor(R.color.white));
                    wallCalModeTextOne.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                    wallCalModeTextTwo.setBackgroundTintList(themeColorLists[1]);
                    if (themeFlags[0]) {
                        wallCalModeTextTwo.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        wallCalModeTextTwo.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                fifthRow.setVisibility(View.VISIBLE);
                firstRow.setVisibility(View.GONE);
                secondRow.setVisibility(View.GONE);
                thirdRow.setVisibility(View.GONE);
                fourthRow.setVisibility(View.GONE);
                inputFields[4].requestFocus();
                for (int i = 0; i < inputFields.length; i++) {
                    inputFields[i].setText("");
                }
                volumeResultText.setText("");
                resultViews[12].setText("");
                resultViews[13].setText("");
                resultViews[14].setText("");
            }
        } else if (!isPurchased) {
            Dialog dilog = new Dialog(Engineer_pop_plaster.this);
            dilog.requestWindowFeature(1);
            dilog.setContentView(R.layout.bottom_pro_version);
            TextView bottom_pro_title_text = dilog.findViewById(R.id.bottom_pro_title_text);
            TextView bottom_pro_plan_text = dilog.findViewById(R.id.bottom_pro_plan_text);
            bottom_pro_title_text.setBackgroundTintList(themeColorLists[2]);
            bottom_pro_plan_text.setBackgroundTintList(themeColorLists[1]);
            TextView btn1 = dilog.findViewById(R.id.bottom_pro_text_button_0);
            TextView btn2 = dilog.findViewById(R.id.bottom_pro_text_button_1);
            btn1.setBackgroundTintList(themeColorLists[2]);
            btn2.setBackgroundTintList(themeColorLists[1]);
            ImageView[] bottom_pro_image = {
                    dilog.findViewById(R.id.bottom_pro_image_0),
                    dilog.findViewById(R.id.bottom_pro_image_1),
                    dilog.findViewById(R.id.bottom_pro_image_2),
                    dilog.findViewById(R.id.bottom_pro_image_3),
                    dilog.findViewById(R.id.bottom_pro_image_4),
                    dilog.findViewById(R.id.bottom_pro_image_5),
                    dilog.findViewById(R.id.bottom_pro_image_6),
                    dilog.findViewById(R.id.bottom_pro_image_7)
            };
            // The first five images take the second accent and the last three the first accent.
            for (int i = 0; i < bottom_pro_image.length; i++) {
                if (i <= 4) {
                    bottom_pro_image[i].setImageTintList(themeColorLists[2]);
                } else {
                    bottom_pro_image[i].setImageTintList(themeColorLists[1]);
                }
            }
            TextView bottom_pro_text_0 = dilog.findViewById(R.id.bottom_pro_text_0);
            TextView bottom_pro_text_1 = dilog.findViewById(R.id.bottom_pro_text_1);
            TextView bottom_pro_text_2 = dilog.findViewById(R.id.bottom_pro_text_2);
            TextView bottom_pro_text_3 = dilog.findViewById(R.id.bottom_pro_text_3);
            TextView bottom_pro_text_4 = dilog.findViewById(R.id.bottom_pro_text_4);
            TextView bottom_pro_text_5 = dilog.findViewById(R.id.bottom_pro_text_5);
            TextView bottom_pro_text_6 = dilog.findViewById(R.id.bottom_pro_text_6);
            TextView bottom_pro_text_7 = dilog.findViewById(R.id.bottom_pro_text_7);
            if (isDarkTheme) {
                int textColor = getResources().getColor(R.color.black);
                ((LinearLayout) dilog.findViewById(R.id.bottom_pro_linear_layout)).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottom_pro_text_0.setTextColor(textColor);
                bottom_pro_text_1.setTextColor(textColor);
                bottom_pro_text_2.setTextColor(textColor);
                bottom_pro_text_3.setTextColor(textColor);
                bottom_pro_text_4.setTextColor(textColor);
                bottom_pro_text_5.setTextColor(textColor);
                bottom_pro_text_6.setTextColor(textColor);
                bottom_pro_text_7.setTextColor(textColor);
                ColorStateList oldColors = ColorStateList.valueOf(getResources().getColor(R.color.black));
                if (themeFlags[0]) {
                    btn2.setTextColor(oldColors);
                    bottom_pro_plan_text.setTextColor(oldColors);
                }
                if (themeFlags[1]) {
                    btn1.setTextColor(oldColors);
                    bottom_pro_title_text.setTextColor(oldColors);
                }
            } else {
                int textColor = getResources().getColor(R.color.white);
                ((LinearLayout) dilog.findViewById(R.id.bottom_pro_linear_layout)).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottom_pro_text_0.setTextColor(textColor);
                bottom_pro_text_1.setTextColor(textColor);
                bottom_pro_text_2.setTextColor(textColor);
                bottom_pro_text_3.setTextColor(textColor);
                bottom_pro_text_4.setTextColor(textColor);
                bottom_pro_text_5.setTextColor(textColor);
                bottom_pro_text_6.setTextColor(textColor);
                bottom_pro_text_7.setTextColor(textColor);
                ColorStateList oldColors = ColorStateList.valueOf(getResources().getColor(R.color.black));
                ColorStateList newColors = ViewUtils.popPlasterColorStates(this,R.color.white);
                if (themeFlags[0]) {
                    btn2.setTextColor(newColors);
                    bottom_pro_plan_text.setTextColor(newColors);
                } else {
                    btn2.setTextColor(oldColors);
                    bottom_pro_plan_text.setTextColor(oldColors);

                }
                if (themeFlags[1]) {
                    btn1.setTextColor(newColors);
                    bottom_pro_title_text.setTextColor(newColors);
                } else {
                    btn1.setTextColor(oldColors);
                    bottom_pro_title_text.setTextColor(oldColors);

                }
            }

            // The offer date is three days after today, formatted as dd MMM yyyy in the device
            // locale and appended to text 6 and to the price line. The price text comes from
            // "subscription_price_st", "Offline" when missing.
            Calendar myCalendar2 = Calendar.getInstance();
            myCalendar2.add(Calendar.DAY_OF_YEAR, 3);
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            String selectedDate_two = sdf2.format(myCalendar2.getTime());
            String storedText = bottom_pro_text_6.getText().toString();
            bottom_pro_text_6.setText(storedText + " : " + selectedDate_two);
            SharedPreferences userPrefs = getSharedPreferences("userdata", MODE_PRIVATE);
            bottom_pro_text_7.setText("Starting " + selectedDate_two + " : " + userPrefs.getString("subscription_price_st", "Offline") + " / Year");
            // btn1 gets DialogActionListener2 with code 4, and btn2 a SettingsRedirectListener
            // built with the preferences and code 8.
            btn1.setOnClickListener(new DialogActionListener2(this, dilog, 4));
            btn2.setOnClickListener(new SettingsRedirectListener(this, dilog, userPrefs, 8));
            final Dialog dialog = dilog;
            LottieAnimationView lottieAnimationView = dilog.findViewById(R.id.bottom_pro_lottie_anim);
            // Rotates through three animations, indices 0 to 2, under "pro_bottom_random_anim_st",
            // saving the new index before use.
            int k = userPrefs.getInt("pro_bottom_random_anim_st", 0);
            k++;
            if (k > 2) {
                k = 0;
            }
            ScreenHelpers.putIntAndApply(userPrefs, "pro_bottom_random_anim_st", k);
            if (k == 0) {
                lottieAnimationView.setAnimation(R.raw.animation_lottie_5);

            } else if (k == 1) {
                lottieAnimationView.setAnimation(R.raw.animation_lottie_6);

            } else if (k == 2) {
                lottieAnimationView.setAnimation(R.raw.animation_lottie_7);

            }

            CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog,WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ScrollView ads_view = dilog.findViewById(R.id.bottom_pro_scroll_view);
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollViewBottomTask(ads_view,1), 1000);
        }
    }

    /**
     * Builds today's date text in the style stored under "date_format_selected_st", 3 by default.
     * Day and month are zero-padded to two digits wherever the style uses numbers. Styles 0 to 2
     * use short English month names, styles 3 to 7 are numeric with slash, point, dash or
     * year-first order, and any other stored style returns an empty string.
     */
    public final String getCurrentDateText() {
        int checkinteger = prefs.getInt("date_format_selected_st", 3);
        String dateText = "";
        // Index 0 holds a filler so the month numbers 1 to 12 index the array directly: month 3
        // maps to "Mar".
        String[] month_text = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        switch (checkinteger) {
            case 0: { //  "23 Feb 2021"
                if (day < 10) {
                    dateText = "0" + day;
                } else {
                    dateText = String.valueOf(day);
                }
                dateText = dateText + " ";
                dateText = dateText + month_text[month];
                dateText = dateText + " ";
                dateText = dateText + year;
                break;
            }
            case 1: {  //   "Feb 23 2021"
                dateText = month_text[month];
                if (day < 10) {
                    dateText = dateText + " 0";
                } else {
                    dateText = dateText + " ";
                }
                dateText = dateText + day;
                dateText = dateText + " ";
                dateText = dateText + year;
                break;
            }
            case 2: { //"Feb 23,2021"
                dateText = month_text[month];
                dateText = dateText + " ";
                if (day < 10) {
                    dateText = dateText + "0";
                }
                dateText = dateText + day;
                dateText = dateText + ",";
                dateText = dateText + year;
                break;
            }
            // Day 5 and month 3 give 05/03, followed by a slash and the four-digit year.
            case 3: {// "23/04/2022"
                if (day < 10) {
                    dateText = "0" + day;
                } else {
                    dateText = String.valueOf(day);
                }
                dateText = dateText + "/";
                if (month < 10) {
                    dateText = dateText + "0";
                }
                dateText = dateText + month;
                dateText = dateText + "/";
                dateText = dateText + year;
                break;
            }
            case 4: { //   "04/23/2021"
                if (month < 10) {
                    dateText = "0" + month;
                } else {
                    dateText = String.valueOf(month);
                }
                dateText = dateText + "/";
                if (day < 10) {
                    dateText = dateText + "0";
                }
                dateText = dateText + day;
                dateText = dateText + "/";
                dateText = dateText + year;
                break;
            }
            case 5: { //   "23.04.2021"
                if (day < 10) {
                    dateText = "0" + day;
                } else {
                    dateText = String.valueOf(day);
                }
                dateText = dateText + ".";
                if (month < 10) {
                    dateText = dateText + "0";
                }
                dateText = dateText + month;
                dateText = dateText + ".";
                dateText = dateText + year;
                break;
            }
            case 6: { //  "23-04-2021"
                if (day < 10) {
                    dateText = "0" + day;
                } else {
                    dateText = String.valueOf(day);
                }
                dateText = dateText + "-";
                if (month < 10) {
                    dateText = dateText + "0";
                }
                dateText = dateText + month;
                dateText = dateText + "-";
                dateText = dateText + year;
                break;
            }
            case 7: { //  "2021-04-23"
                dateText = String.valueOf(year);
                dateText = dateText + "-";
                if (month < 10) {
                    dateText = dateText + "0";
                }
                dateText = dateText + month;
                dateText = dateText + "-";
                if (day < 10) {
                    dateText = dateText + "0";
                }
                dateText = dateText + day;
                break;
            }
        }
        String dateString = day + "/" + month + "/" + year;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = format.parse(dateString);
            long millis = date.getTime();
            new DateTime(millis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateText;
    }

}
