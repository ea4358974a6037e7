/*
 * Runs an Android calculator screen that takes two lengths or a ready area, plus one more value,
 * converts them through five unit spinners, and shows an area, a quantity derived from it at a
 * fixed rate, and a cost. onCreate wires the layout, restores spinner choices and display settings
 * from the "userdata" preferences, applies the colour theme through setThemeColor and, for users
 * without the purchase flag, starts banner and interstitial ad loading. Keypad handlers all feed
 * appendToInput or backspacebutton_push, which edit the focused EditText at its cursor and regroup
 * digits through formatNumber and formatWithGrouping. equal_button then evaluates expressions,
 * applies the unit factors and writes the results. State is shared through public fields such as
 * the theme colour lists, the customUiAlternate flags, the spinner options and the result values,
 * which the static ad helpers and the listener objects built with this activity receive.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.graphics.drawable.ColorDrawable;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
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
import android.widget.TableRow;
import android.widget.TextView;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.listeners.AntiTermiteAdCallback;
import app.listeners.AntiTermiteDialogListener;
import app.listeners.CalcHelpers;
import app.listeners.EngineerAdCallback;
import app.listeners.FocusTouchListener;
import app.listeners.ButtonTouchListener;
import app.listeners.ScrollToBottom;
import app.listeners.SettingsRedirectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;


import org.joda.time.DateTime;

import tasks.DelayedRunnable;

import expression.ExpressionEvaluator;


/**
 * Serves as the item-selected listener for all five spinners, so one onItemSelected call saves
 * every spinner's position at once.
 */
public class Engineer_anti_termite extends BaseActivity implements AdapterView.OnItemSelectedListener{

    public static final int INITIAL_VALUE = 0;
    /**
     * Passed to setTextSize, which reads a bare float as scaled pixels, when the selected spinner
     * label is restyled.
     */
    private static final int TEXT_FONT_SIZE = 18;

    /**
     * Handle on the private "userdata" preferences; onCreate assigns it twice, and
     * onNothingSelected and back_button fetch it again before reading the purchase flag.
     */
    public SharedPreferences sp;

    /**
     * Root layout; its top padding reserves room for the banner, and its isShown() result stops
     * the ad retry helpers once the screen is no longer visible.
     */
    public RelativeLayout mainLayout;
    public FrameLayout bannerAdContainer;
    /**
     * Created only when the purchase flag is false and null otherwise, so loadBannerAd may only be
     * called for users without the purchase.
     */
    public AdView bannerView;
    /**
     * loadBannerAd reloads the banner only while this is false.
     */
    public boolean bannerLoaded = false;

    /**
     * Pixel height of the adaptive banner size computed in onCreate; applyBannerPadding turns it
     * into the layout's top padding.
     */
    public float bannerHeight = 0f;
    /**
     * Height currently applied as top padding, restored from "banner_height_st" at start and zero
     * for purchasers; applyBannerPadding compares it with bannerHeight so the layout is only
     * redone when the height changes.
     */
    public float bannerHeightStored = 0f;
    /**
     * Counts reloads made by loadBannerAd; the limit is checked before the increment, so counts 0
     * to 15 each allow one reload, 16 in all.
     */
    public int bannerRetryCount = 0;

    /**
     * One dialog, created in onCreate, that showAdBreak fills and shows just before the
     * interstitial appears.
     */
    public Dialog adBreakDialog;
    /**
     * showAdBreak treats null as "no interstitial ready" and then shows nothing.
     */
    public InterstitialAd interstitialAd;
    /**
     * When true, loadInterstitialAd makes no further load attempts.
     */
    public boolean interstitialDisabled = false;
    /**
     * Counts loads from loadInterstitialAd; the check runs before the increment, so counts 0
     * through 20 each allow one load, 21 in all.
     */
    public int interstitialRetryCount = 0;

    /**
     * Copy of "alreadypurchased_st"; it gates volume_mode and the tab colours, and decides whether
     * leaving the screen may show an ad break.
     */
    public boolean buyVersion = false;
    /**
     * Screen number read from preferences and the first favourite slot; when either favourite slot
     * equals the screen number, the star icon is filled.
     */
    public int selectedActivity, favButton1Id;
    /**
     * Group separator text from R.string.comma, inserted by formatWithGrouping; the loop steps
     * there count exactly one inserted character per separator, and formatNumber and equal_button
     * strip ',' before parsing.
     */
    public String comma = "";

    /**
     * Gives the four Double result fields a 0.0 start; their declarations have no initializer, and
     * field initializers run before this body wherever the fields appear in the class, so these
     * are the values the fields hold at creation.
     */
    public Engineer_anti_termite() {
        baseValue = 0.00;
        convertedValue = 0.00;
        intermediateOneValue = 0.00;
        finalValue = 0.00;
    }

    /**
     * Feedback switches read from preferences in onCreate and checked by playClickFeedback on
     * every press.
     */
    public boolean playButtonSound = false, vibration = false;
    /**
     * Grouping style for formatWithGrouping: 1 groups every three digits; any other value groups
     * the last three digits and then every two. onCreate replaces it with the stored value,
     * default 1.
     */
    public int setNumberFormat = 2;
    /**
     * When false, formatNumber skips all grouping and only turns a lone "." into "0.".
     */
    public boolean allowComma = true;
    /**
     * Duration in milliseconds for animateScale; setThemeColor reloads it from
     * "scale_animation_speed_st" with default 50.
     */
    public int numberAnimationSpeed = 50;
    /**
     * True selects the light styling: day dropdown layouts, black text, white backgrounds and
     * light system-bar flags. onCreate replaces this initial value with the stored one, default
     * false.
     */
    public boolean nightOrDay = true;

    /**
     * Theme index from "theme_color_store_st"; setThemeColor maps 0 to 59 to colour resources and
     * leaves the theme entries unset for any other value.
     */
    public int colorNo = 0;
    /**
     * Indices 1 and 2 hold the primary and secondary theme tints set by setThemeColor; index 0 is
     * set only in light mode, to the plain key background, and stays null in dark mode.
     */
    public final ColorStateList[] arrayColorTheme = new ColorStateList[3];
    /**
     * Plain int forms of the same two theme colours at indices 1 and 2; index 0 is never assigned
     * and stays 0.
     */
    public final int[] dotColorTheme = new int[3];
    /**
     * One flag per theme colour, 0 for the primary and 1 for the secondary, that starts true and
     * is only ever cleared by setThemeColor. Styling reads them this way: in light mode a true
     * flag gives black text on that colour, in dark mode a false flag does.
     */
    public final boolean[] customUiAlternate = new boolean[]{true,true};

    /**
     * Set by requestStoragePermission and by onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted = false;
    /**
     * Press scale factor; setThemeColor replaces this 0.85 with the stored value, default 0.9,
     * before it attaches the touch listeners.
     */
    public float scaleDownSize = 0.85f;

    /* ---------------- Values ---------------- */

    public Double baseValue;
    /**
     * baseValue, above, is the area in the units produced by the length or area factors;
     * convertedValue is that area turned back into a chosen area unit, written twice in
     * equal_button, first for the area field and then for the area result.
     */
    public Double convertedValue;
    /**
     * baseValue times 0.00003, the quantity before the quantity unit factor; the cost is computed
     * from this value, not from finalValue.
     */
    public Double intermediateOneValue;
    /**
     * intermediateOneValue scaled by spinner 3, shown in allTextView[6].
     */
    public Double finalValue;

    /* -------------------- Keypad Control -------------------- */

    public TableLayout allNumberButton;

    /* -------------------- Scroll & Layout -------------------- */

    public ScrollView buttonScrollFound;
    /**
     * Result block; equal_button scrolls buttonScrollFound to its top, and setThemeColor tints it
     * with the primary colour.
     */
    public View resultScrollFound;

    /* -------------------- Mode Layout -------------------- */

    public TableRow firstModeLayout;
    /**
     * With firstModeLayout, the rows shown for length entry; measurement_mode and volume_mode
     * switch them against thirdModeLayout, and both handlers test firstModeLayout.isShown() to
     * learn the current mode.
     */
    public TableRow secondModeLayout;
    /**
     * Row for the other input mode; hidden at start to match measurementMode being true.
     */
    public TableRow thirdModeLayout;

    /* -------------------- Measurement Mode -------------------- */

    public boolean measurementMode = true;

    /* -------------------- Volume -------------------- */

    public TextView volumeValueText;
    /**
     * Area result in the unit of spinner 4; every method that edits an input clears it, so a
     * result from old input never stays on screen.
     */
    public TextView volumeValueResultText;

    /* -------------------- EditText -------------------- */

    public int focusedEditTextId = 0;

    /* -------------------- Wall Mode -------------------- */

    public TextView wallModeOne;
    /**
     * Mode tabs; the active tab gets the primary tint and the other a neutral theme background.
     */
    public TextView wallModeTwo;

    /* -------------------- Views -------------------- */

    public final TextView[] allTextView = new TextView[9];
    /**
     * Fields 0 and 1 are the lengths, 2 the area, 3 the value multiplied with the quantity for the
     * cost. In allTextView, 6 shows the quantity, 7 the cost and 8 the length unit label; 0 to 5
     * are only recoloured.
     */
    public final EditText[] allEditText = new EditText[4];
    /**
     * Spinner 0 sets the unit of both lengths, 1 of the area field, 2 of field 3, 3 of the
     * quantity result and 4 of the area result.
     */
    public final Spinner[] allSpinner = new Spinner[5];

    /* -------------------- String & Spinner -------------------- */

    public final String[] activeTextFieldString = new String[]{"","", "", ""};
    /**
     * Selected position of each spinner, defaults 2, 2, 0, 0, 2 matching the preference defaults.
     * activeTextFieldString, above, holds equal_button's working copies of the four fields.
     */
    public final int[] setSpinnerOption = new int[]{2,2,0,0,2};

    /**
     * Builds the screen in a fixed order: ads and the banner container, then view lookups, then
     * setThemeColor, which needs nightOrDay, colorNo and those views, then spinners and tab
     * colours, which read the theme lists and customUiAlternate flags setThemeColor fills.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_anti_termite);
        // With the system keyboard kept hidden here and setShowSoftInputOnFocus(false) below, the
        // in-app keypad is the only way to type.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        /*---------------------- AdMob Start Section ----------------------------- */
        mainLayout = findViewById(R.id.mainlayout);
        //AdView Implement
        bannerAdContainer = findViewById(R.id.bannerContianer);
        sp = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean alreadyPurchased = sp.getBoolean("alreadypurchased_st", false);
        // Users with the purchase flag get no ad code at all, so bannerView and interstitialAd
        // stay null for them.
        if (!alreadyPurchased) {
            //MobileAds Initialization
            MobileAds.initialize(this, initializationStatus -> {
            });
            //create banner view
            bannerView = new AdView(this);
            //set banner id in banner view
            bannerView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView receives the container and the banner view and returns
            // the request builder used for the first load.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerAdContainer, bannerView);

            AdRequest adRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive width is in dp: widthPixels divided by density, so 1080 px at density
            // 2.75 gives 392 after the int cast.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            bannerView.setAdSize(adSize);
            //get the banner height
            bannerHeight = adSize.getHeightInPixels(this);
            // The banner stays invisible while loading; AntiTermiteAdCallback in mode 0 receives
            // this first load's outcome.
            bannerView.setVisibility(View.INVISIBLE);
            //start load the ad
            bannerView.loadAd(adRequest);
            bannerView.setAdListener(new AntiTermiteAdCallback(this, 0));

            // A separate no-ads flag skips only the interstitial; the banner request above still
            // runs.
            boolean noAdvAlreadyEnabled = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
            if (!noAdvAlreadyEnabled) {
                // The interstitial request uses a plain builder, and its result goes to
                // EngineerAdCallback in mode 0.
                AdRequest adRequest1 = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(this,
                        getResources().getString(R.string.interstitialid),
                        adRequest1, new EngineerAdCallback(this, 0));
            }
        }
        // Created for every user so showAdBreak always has a dialog to fill.
        adBreakDialog = new Dialog(Engineer_anti_termite.this);
        /*----------------------- AdMob End Section -----------------------------*/

        comma = getResources().getString(R.string.comma);
        firstModeLayout = findViewById(R.id.hide_tbr_0);
        secondModeLayout = findViewById(R.id.hide_tbr_1);
        thirdModeLayout = findViewById(R.id.hide_tbr_2);
        // Start in the length-entry layout, matching measurementMode's initial true.
        thirdModeLayout.setVisibility(View.GONE);

        volumeValueText = findViewById(R.id.volume_v_text);
        volumeValueResultText = findViewById(R.id.volume_cal_v_text);
        wallModeOne = findViewById(R.id.wall_cal_mode_v_1_text);
        wallModeTwo = findViewById(R.id.wall_cal_mode_v_2_text);

        resultScrollFound = findViewById(R.id.result_scroll_view);
        buttonScrollFound = findViewById(R.id.srv_buttonconsist);

        // Slots follow text_view_1 to text_view_9: equal_button writes slots 6 and 7,
        // onItemSelected writes slot 8, and setThemeColor recolours all nine.
        allTextView[0] = findViewById(R.id.text_view_1);
        allTextView[1] = findViewById(R.id.text_view_2);
        allTextView[2] = findViewById(R.id.text_view_3);
        allTextView[3] = findViewById(R.id.text_view_4);
        allTextView[4] = findViewById(R.id.text_view_5);
        allTextView[5] = findViewById(R.id.text_view_6);
        allTextView[6] = findViewById(R.id.text_view_7);
        allTextView[7] = findViewById(R.id.text_view_8);
        allTextView[8] = findViewById(R.id.text_view_9);

        allSpinner[0] = findViewById(R.id.spinner_1);
        allSpinner[1] = findViewById(R.id.spinner_2);
        allSpinner[2] = findViewById(R.id.spinner_3);
        allSpinner[3] = findViewById(R.id.spinner_4);
        allSpinner[4] = findViewById(R.id.spinner_5);

        allEditText[0] = findViewById(R.id.edit_text_1);
        allEditText[1] = findViewById(R.id.edit_text_2);
        allEditText[2] = findViewById(R.id.edit_text_3);
        allEditText[3] = findViewById(R.id.edit_text_4);
        // The keypad starts visible; keyboarddownbutton_push and equal_button are the methods that
        // hide it.
        allNumberButton = findViewById(R.id.all_number_button);
        LinearLayout allButtonLayout = findViewById(R.id.allbuttonlayout);

        allNumberButton.setVisibility(View.VISIBLE);

        // Each field keeps focus and a cursor without opening the system keyboard.
        for (int j = 0; j < allEditText.length; j++) {
            allEditText[j].setShowSoftInputOnFocus(false);
        }

        // Field 0 starts focused; appendToInput keeps focusedEditTextId, initially 0, when no
        // field reports focus.
        allEditText[0].requestFocus();
        nightOrDay = sp.getBoolean("dayornight_st", false);
        colorNo = sp.getInt("theme_color_store_st", 2);
        // Must follow the view lookups above and the nightOrDay and colorNo reads, since it tints
        // those views and sets the customUiAlternate flags used from here on.
        setThemeColor();

        // Each spinner gets a resource-backed adapter with the 18sp selected layout and a dropdown
        // layout for light or dark mode, and this activity as its item listener.
        final ArrayAdapter<CharSequence> brickWallLengthList = ArrayAdapter.createFromResource(
                this, R.array.brick_length_unit_value_text, R.layout.spinner_selected_text_font_size_18sp);
        if (nightOrDay) {
            brickWallLengthList.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else{
            brickWallLengthList.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        allSpinner[0].setAdapter(brickWallLengthList);
        allSpinner[0].setOnItemSelectedListener(this);

        final ArrayAdapter<CharSequence> windowArea = ArrayAdapter.createFromResource(
                this,R.array.wall_opening_unit_value_text,R.layout.spinner_selected_text_font_size_18sp);
        if (nightOrDay) {
            windowArea.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            windowArea.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        allSpinner[1].setAdapter(windowArea);
        allSpinner[1].setOnItemSelectedListener(this);

        final ArrayAdapter<CharSequence> termiteProofing = ArrayAdapter.createFromResource(
                this,R.array.termite_price,R.layout.spinner_selected_text_font_size_18sp);
        if (nightOrDay) {
            termiteProofing.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            termiteProofing.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        allSpinner[2].setAdapter(termiteProofing);
        allSpinner[2].setOnItemSelectedListener(this);

        final ArrayAdapter<CharSequence> termiteFinalProofAreaList = ArrayAdapter.createFromResource(
                this,R.array.termite_quantity_value_text,R.layout.spinner_selected_text_font_size_18sp);
        if (nightOrDay) {
            termiteFinalProofAreaList.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            termiteFinalProofAreaList.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        allSpinner[3].setAdapter(termiteFinalProofAreaList);
        allSpinner[3].setOnItemSelectedListener(this);

        // Spinner 4 uses the same unit list as spinner 1, and equal_button applies the same
        // conversion table to both.
        final ArrayAdapter<CharSequence> brickWallQantityList = ArrayAdapter.createFromResource(
                this,R.array.wall_opening_unit_value_text,R.layout.spinner_selected_text_font_size_18sp);
        if (nightOrDay) {
            brickWallQantityList.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
        }
        else {
            brickWallQantityList.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
        }
        allSpinner[4].setAdapter(brickWallQantityList);
        allSpinner[4].setOnItemSelectedListener(this);

        // Fetches the same "userdata" preferences again into sp.
        this.sp = getSharedPreferences("userdata", MODE_PRIVATE);
        this.selectedActivity = sp.getInt("activity_number_selected_st",0);
        // Defaults 233 and 198 apply when a favourite slot has never been stored.
        favButton1Id = sp.getInt("1_favourite_button_st", 233);
        int favButton2Id = sp.getInt("2_favourite_button_st", 198);

        // The filled star marks this screen as a favourite when either slot holds its activity
        // number.
        if (this.favButton1Id == selectedActivity || favButton2Id == selectedActivity) {
            ImageView topBarButton2 = findViewById(R.id.top_bar_button_2);
            topBarButton2.setImageResource(R.drawable.star_fill);
        }

        // Purchasers get no reserved banner space; others start with the padding saved from the
        // last banner load, before any new ad has arrived.
        boolean alreadyPurchasedAtStart = sp.getBoolean("alreadypurchased_st",false);
        if (alreadyPurchasedAtStart) {
            this.bannerHeightStored = 0f;
        }
        else if (!alreadyPurchasedAtStart){
            this.bannerHeightStored = sp.getFloat("banner_height_st",0f);
            // Zero means no banner height was saved yet, and the layout stays as inflated.
            if (this.bannerHeightStored != 0f) {
                this.mainLayout.setPadding(0,Math.round(bannerHeightStored),0,0);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.MATCH_PARENT
                );
                // Same keypad parameters as applyBannerPadding: weight 1.15 and 5dp side and
                // bottom margins; at density 2.75, 5dp is 13.75 and the int cast makes it 13 px.
                params.weight = 1.15f;
                int marginInDp = 5;
                int marginInPixels = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());
                params.setMargins(marginInPixels, 0, marginInPixels, marginInPixels);
                this.allNumberButton.setLayoutParams(params);
            }
        }

        // Display and feedback settings; the grouping style defaults to 1, three-digit groups,
        // here.
        this.allowComma = this.sp.getBoolean("commaallow_st", true);
        this.setNumberFormat = this.sp.getInt("numberformat_st", 1);
        this.playButtonSound = this.sp.getBoolean("buttonsound_st", true);
        this.vibration = this.sp.getBoolean("buttonvibration_st", false);
        this.buyVersion = this.sp.getBoolean("alreadypurchased_st", false);

        if (!this.buyVersion){
            this.sp.getInt("upgpro_st", 2);
        }
        // Tab colours depend on both the purchase flag and light or dark mode: purchasers get a
        // neutral second tab, others the secondary tint on it, and text colours follow the
        // customUiAlternate rule.
        if (buyVersion) {
            if (this.nightOrDay) {
                // Purchasers in light mode: tab one gets the primary tint, tab two the
                // theme_white_1 background with black text.
                this.wallModeOne.setBackgroundTintList(arrayColorTheme[1]);
                this.wallModeTwo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                this.wallModeTwo.setTextColor(getResources().getColor(R.color.black));
                if (customUiAlternate[0]) {
                    this.wallModeOne.setTextColor(getResources().getColor(R.color.black));
                }
            }
            else {
                this.wallModeOne.setBackgroundTintList(arrayColorTheme[1]);
                this.wallModeTwo.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                if (!customUiAlternate[0]) {
                    this.wallModeOne.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }
        else {
            if (this.nightOrDay) {
                this.wallModeOne.setBackgroundTintList(arrayColorTheme[1]);
                this.wallModeTwo.setBackgroundTintList(arrayColorTheme[2]);
                if (customUiAlternate[0]) {
                    this.wallModeOne.setTextColor(getResources().getColor(R.color.black));
                }
                if (customUiAlternate[1]){
                    this.wallModeTwo.setTextColor(getResources().getColor(R.color.black));
                }
            }
            else {
                this.wallModeOne.setBackgroundTintList(arrayColorTheme[1]);
                this.wallModeTwo.setBackgroundTintList(arrayColorTheme[2]);
                if (!customUiAlternate[0]) {
                    this.wallModeOne.setTextColor(getResources().getColor(R.color.black));
                }
                if (!customUiAlternate[1]) {
                    this.wallModeTwo.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }

        // Restore each spinner's last position with the same defaults as setSpinnerOption; when
        // onItemSelected runs after setSelection, it writes them straight back.
        this.setSpinnerOption[0] = this.sp.getInt("anti_termite_spinner_id_0", 2);
        this.setSpinnerOption[1] = this.sp.getInt("anti_termite_spinner_id_1", 2);
        this.setSpinnerOption[2] = this.sp.getInt("anti_termite_spinner_id_2", 0);
        this.setSpinnerOption[3] = this.sp.getInt("anti_termite_spinner_id_3", 0);
        this.setSpinnerOption[4] = this.sp.getInt("anti_termite_spinner_id_4", 2);

        for (int j = 0; j < allSpinner.length; j++) {
            // A stored position is used as saved, so it has to fit within the adapter's list.
            this.allSpinner[j].setSelection(this.setSpinnerOption[j]);
        }

        String[] arrayLengthUnit = getResources().getStringArray(R.array.length_unit_value_text);
        // The label is taken from a different array than the spinner's own, by spinner 0's
        // position, so R.array.length_unit_value_text needs an entry for every position of the
        // spinner 0 list.
        allTextView[8].setText(arrayLengthUnit[this.setSpinnerOption[0]]);

        for (int j = 0; j < allEditText.length; j++) {
            final int finalJ = j;
            // Each field gets its own FocusTouchListener carrying its index and mode 0.
            this.allEditText[finalJ].setOnTouchListener(new FocusTouchListener(this, finalJ, 0));
        }

        SharedPreferences.Editor editorWelcome = getSharedPreferences("userdata", MODE_PRIVATE).edit();
        int bottomTipDialogOneCount = sp.getInt("bottom_tip_0_count_st", 0);
        // The tip dialog is shown while the stored count is 0 or 1; the count, wrapped in a
        // one-element array, and a preferences editor go to ClickDispatcher, which handles the
        // close button.
        if (bottomTipDialogOneCount <= 1) {
            Dialog bottomTipDialogOne = new Dialog(Engineer_anti_termite.this);
            bottomTipDialogOne.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomTipDialogOne.setContentView(R.layout.bottom_welcome);

            TextView bottomString_1 = bottomTipDialogOne.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomString_2 = bottomTipDialogOne.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomString_3 = bottomTipDialogOne.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomString_4 = bottomTipDialogOne.findViewById(R.id.bottom_welcome_text_3);

            TextView bottomButtonText = bottomTipDialogOne.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottomCloseText = bottomTipDialogOne.findViewById(R.id.bottom_welcome_text_button_0);
            bottomCloseText.setText(getResources().getString(R.string.tip_text_31));
            
            TextView bottomTitle = bottomTipDialogOne.findViewById(R.id.bottom_welcome_title_text);
            TextView bottomTitleTop = bottomTipDialogOne.findViewById(R.id.bottom_welcome_tip_text_top);
            bottomTitleTop.setVisibility(View.GONE);

            ImageView bottomImage_1 = bottomTipDialogOne.findViewById(R.id.bottom_welcome_image_0);
            ImageView bottomImage_2 = bottomTipDialogOne.findViewById(R.id.bottom_welcome_image_1);
            ImageView bottomImage_3 = bottomTipDialogOne.findViewById(R.id.bottom_welcome_image_2);
            ImageView bottomImage_4 = bottomTipDialogOne.findViewById(R.id.bottom_welcome_image_3);

            ScrollView bottomScrollView = bottomTipDialogOne.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottomLinearLayout = bottomTipDialogOne.findViewById(R.id.bottom_welcome_linear_layout);
            // The close text takes the primary tint; its text colour changes below only when the
            // flag rule calls for it.
            bottomCloseText.setBackgroundTintList(arrayColorTheme[1]);
            
            View[] allView= new View[5];
            allView[0] = bottomTipDialogOne.findViewById(R.id.welcome_view_0);
            allView[1] = bottomTipDialogOne.findViewById(R.id.welcome_view_1);
            allView[2] = bottomTipDialogOne.findViewById(R.id.welcome_view_2);
            allView[3] = bottomTipDialogOne.findViewById(R.id.welcome_view_3);
            allView[4] = bottomTipDialogOne.findViewById(R.id.welcome_view_4);
            
            for (int j = 0; j < allView.length; j++) {
                // All five divider views take the secondary tint in both modes.
                allView[j].setBackgroundTintList(arrayColorTheme[2]);
            }
            // Light mode: black text on white backgrounds; the close text follows the
            // primary-colour rule in customUiAlternate[0].
            if (this.nightOrDay) {
                ColorStateList closeButtonTextColor = CalcHelpers.colorStateFromAntiTermite(
                        this, R.color.black);
                int blackColor = getResources().getColor(R.color.black);
                bottomLinearLayout.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomTitle.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomButtonText,
                        blackColor);
                bottomTitle.setTextColor(blackColor);
                bottomButtonText.setTextColor(blackColor);
                bottomString_1.setTextColor(blackColor);
                bottomString_2.setTextColor(blackColor);
                bottomString_3.setTextColor(blackColor);
                bottomString_4.setTextColor(blackColor);
                if (customUiAlternate[0]) {
                    bottomCloseText.setTextColor(closeButtonTextColor);
                }
            }
            else {
                ColorStateList closeButtonTextColor = CalcHelpers.colorStateFromAntiTermite(
                        this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int whiteColor = getResources().getColor(R.color.white);
                bottomLinearLayout.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomTitle.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomButtonText,
                        whiteColor);
                bottomTitle.setTextColor(whiteColor);
                bottomButtonText.setTextColor(whiteColor);
                bottomString_1.setTextColor(whiteColor);
                bottomString_2.setTextColor(whiteColor);
                bottomString_3.setTextColor(whiteColor);
                bottomString_4.setTextColor(whiteColor);
                if (!customUiAlternate[0]){
                    bottomCloseText.setTextColor(closeButtonTextColor);
                }
            }
            bottomButtonText.setText(getResources().getString(R.string.tip_text_26));
            bottomString_1.setText(getResources().getString(R.string.tip_text_27));
            bottomString_2.setText(getResources().getString(R.string.tip_text_28));
            bottomString_3.setText(getResources().getString(R.string.tip_text_29));
            bottomString_4.setText(getResources().getString(R.string.tip_text_30));

            bottomImage_1.setImageResource(R.drawable.tip_image_textture_0);
            bottomImage_2.setImageResource(R.drawable.tip_image_textture_1);
            bottomImage_3.setImageResource(R.drawable.tip_image_textture_2);
            bottomImage_4.setImageResource(R.drawable.tip_image_textture_3);
            
            bottomTitle.setText(getResources().getString(R.string.tip_text_1));
            // bindClickAndShow attaches the ClickDispatcher to the close text and shows the dialog
            // at -1 width and -2 height, MATCH_PARENT and WRAP_CONTENT; setDialogBackground
            // returns the object whose windowAnimations field is then set.
            CalcHelpers.setDialogBackground(0,
                    CalcHelpers.bindClickAndShow(bottomCloseText,
                            new ClickDispatcher(this, bottomTipDialogOne, new int[]{bottomTipDialogOneCount}, editorWelcome, 1), bottomTipDialogOne, -1, -2),
                    bottomTipDialogOne).windowAnimations = R.style.DialogAnimation;
            bottomTipDialogOne.getWindow().setGravity(Gravity.BOTTOM);
            // One second later ScrollToBottom, in mode 0, acts on the tip's scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottom(
                    bottomScrollView, 0), 1000);
        }

        // Back presses go to BackPressCallback, built with this activity, enabled, and mode 2.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 2));
    }

    /**
     * Restyles the visible label of the spinner that changed, then saves the positions of all five
     * spinners, refreshes the length label and clears the results, which were computed with the
     * old units.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Without a child view the spinner has no label laid out yet, and the method returns
        // before saving anything.
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(TEXT_FONT_SIZE);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER|Gravity.CENTER);
            // Label colour follows the mode: black in light mode, white in dark mode.
            if (this.nightOrDay) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(
                        getResources().getColor(R.color.black));
            }
            else if (!this.nightOrDay) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(
                        getResources().getColor(R.color.white));
            }
        }
        else {
            return;
        }

        SharedPreferences.Editor editor = this.sp.edit();
        for (int j = 0; j < allSpinner.length; j++) {
            // ArrayAdapter item ids equal positions, so the id cast to int is the index
            // equal_button's switches use.
            this.setSpinnerOption[j] = (int)allSpinner[j].getSelectedItemId();
        }
        // One key per spinner, read back under the same names in onCreate.
        editor.putInt("anti_termite_spinner_id_0", this.setSpinnerOption[0]);
        editor.putInt("anti_termite_spinner_id_1", this.setSpinnerOption[1]);
        editor.putInt("anti_termite_spinner_id_2", this.setSpinnerOption[2]);
        editor.putInt("anti_termite_spinner_id_3", this.setSpinnerOption[3]);
        editor.putInt("anti_termite_spinner_id_4", this.setSpinnerOption[4]);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        String[] arrayLengthUnit = getResources().getStringArray(R.array.length_unit_value_text);
        allTextView[8].setText(arrayLengthUnit[this.setSpinnerOption[0]]);

        volumeValueResultText.setText("");
        allTextView[6].setText("");
        allTextView[7].setText("");
    }

    /**
     * Leaves for MainActivity like back_button: purchasers go straight there; others first get the
     * ad break when an interstitial is ready, and then this method returns without starting
     * MainActivity or finishing.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        this.sp = getSharedPreferences("userdata",MODE_PRIVATE);
        this.buyVersion = this.sp.getBoolean("alreadypurchased_st", false);
        if (this.buyVersion) {
            Intent intent = new Intent(Engineer_anti_termite.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        else {
            if (showAdBreak()) {
                return;
            }
            Intent intent = new Intent(Engineer_anti_termite.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Regroups every number in an expression and leaves operators alone: commas are stripped, the
     * text is split wherever a run of digits and dots meets any other character, and each
     * digits-and-dots piece goes through formatWithGrouping. With three-digit grouping,
     * "1234+5678" splits into "1234", "+", "5678" and returns "1,234+5,678". Empty input splits
     * into one empty piece, which matches neither pattern, so "" comes back.
     */
    public final String formatNumber(String inputString) {
        if (!allowComma) {
            // A lone point becomes "0." as it does with separators on, so no parse sees ".".
            return inputString.equals(".") ? "0." : inputString;
        }
        // Because old separators are stripped first, formatting an already formatted string gives
        // the same string when the separator is ',', so callers can reformat the whole field after
        // every key.
        String replaceComma = inputString.replace(",","");
        // The split uses look-behind and look-ahead only, so no character is dropped: "12+3.5"
        // becomes "12", "+" and "3.5".
        String[] patternSplit = replaceComma.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
        String firstFormat = "";
        StringBuilder secondFormat = new StringBuilder("");
        for (String text:patternSplit) {
            // indexOf finds the first piece with the same text, so repeated pieces format the same
            // way; pieces containing any other character are appended unchanged.
            secondFormat.append(patternSplit[Arrays.asList(patternSplit).indexOf(text)].matches(
                    "[0-9.]+") ? formatWithGrouping(
                            patternSplit[Arrays.asList(patternSplit).indexOf(text)]) :
                    !patternSplit[Arrays.asList(patternSplit).indexOf(text)].matches(
                            "[0-9]+") ||
                            patternSplit[
                            Arrays.asList(patternSplit).indexOf(text)
                            ].contains(".") ? patternSplit[
                                    Arrays.asList(patternSplit).indexOf(text)] :
                            formatWithGrouping(patternSplit[
                                    Arrays.asList(patternSplit).indexOf(text)]));
            firstFormat = secondFormat.toString();
        }
        return firstFormat;
    }

    /**
     * Inserts the separator into the integer part of a digits-and-dots string, which runs from the
     * start to the first dot or to the end. Integer parts of up to three digits come back
     * unchanged, except an empty one, which gets a leading 0 so ".5" becomes "0.5". Integer parts
     * longer than 102 digits in mode 1, or 101 otherwise, return an empty string.
     */
    public final String formatWithGrouping(String text) {
        String groupedText = text;
        StringBuilder formattedString = new StringBuilder(text);
        // The digit count before the first dot; with no dot it is the whole length, so "1234" and
        // "1234.56" both give 4.
        int decimalIndex = text.contains(".") ? text.indexOf(".") : text.length();
        int startIndex;
        // Mode 1: the three lists pick the first separator position from the integer length modulo
        // 3, so the leading group has 1, 2 or 3 digits.
        if (this.setNumberFormat  == 1) {
            if (decimalIndex >= 0 && decimalIndex <= 3) {
                return decimalIndex == 0 ? CalcHelpers.insertAtIndex(text, 0,
                        "0") : groupedText;
            }
            else if (decimalIndex == 4 || decimalIndex == 7 || decimalIndex == 10 || 
                    decimalIndex == 13 || decimalIndex == 16 || decimalIndex == 19 || 
                    decimalIndex == 22 || decimalIndex == 25 || decimalIndex == 28 || 
                    decimalIndex == 31 || decimalIndex == 34 || decimalIndex == 37 || 
                    decimalIndex == 40 || decimalIndex == 43 || decimalIndex == 46 || 
                    decimalIndex == 49 || decimalIndex == 52 || decimalIndex == 55 || 
                    decimalIndex == 58 || decimalIndex == 61 || decimalIndex == 64 || 
                    decimalIndex == 67 || decimalIndex == 70 || decimalIndex == 73 || 
                    decimalIndex == 76 || decimalIndex == 79 || decimalIndex == 82 || 
                    decimalIndex == 85 || decimalIndex == 88 || decimalIndex == 91 || 
                    decimalIndex == 94 || decimalIndex == 97 || decimalIndex == 100) {
                // For "1234567" the length 7 gives startIndex 1; the loop inserts at 1 and then at
                // 5, giving "1,234,567" with a ',' separator.
                startIndex = 1;
            }
            else if (decimalIndex == 5 || decimalIndex == 8 || decimalIndex == 11 || 
                    decimalIndex == 14 || decimalIndex == 17 || decimalIndex == 20 || 
                    decimalIndex == 23 || decimalIndex == 26 || decimalIndex == 29 || 
                    decimalIndex == 32 || decimalIndex == 35 || decimalIndex == 38 || 
                    decimalIndex == 41 || decimalIndex == 44 || decimalIndex == 47 ||
                    decimalIndex == 50 || decimalIndex == 53 || decimalIndex == 56 ||
                    decimalIndex == 59 || decimalIndex == 62 || decimalIndex == 65 ||
                    decimalIndex == 68 || decimalIndex == 71 || decimalIndex == 74 ||
                    decimalIndex == 77 || decimalIndex == 80 || decimalIndex == 83 ||
                    decimalIndex == 86 || decimalIndex == 89 || decimalIndex == 92 ||
                    decimalIndex == 95 || decimalIndex == 98 || decimalIndex == 101) {
                startIndex = 2;
            }
            else if (decimalIndex == 6 || decimalIndex == 9 || decimalIndex == 12 ||
                    decimalIndex == 15 || decimalIndex == 18 || decimalIndex == 21 ||
                    decimalIndex == 24 || decimalIndex == 27 || decimalIndex == 30 ||
                    decimalIndex == 33 || decimalIndex == 36 || decimalIndex == 39 ||
                    decimalIndex == 42 || decimalIndex == 45 || decimalIndex == 48 ||
                    decimalIndex == 51 || decimalIndex == 54 || decimalIndex == 57 ||
                    decimalIndex == 60 || decimalIndex == 63 || decimalIndex == 66 ||
                    decimalIndex == 69 || decimalIndex == 72 || decimalIndex == 75 ||
                    decimalIndex == 78 || decimalIndex == 81 || decimalIndex == 84 ||
                    decimalIndex == 87 || decimalIndex == 90 || decimalIndex == 93 ||
                    decimalIndex == 96 || decimalIndex == 99 || decimalIndex == 102) {
                // A length divisible by 3 leaves a full first group, so six digits give "123,456".
                startIndex = 3;
            }
            else {
                return "";
            }
            // each inserted separator shifts the following digits by one, hence the step of 4
            for (int i = startIndex; i < decimalIndex; decimalIndex++, i += 4) {
                formattedString.insert(i, this.comma);
                groupedText = formattedString.toString();
            }
            return groupedText;
        }

        // Other modes: the leading group has 1 digit for an even integer length and 2 for an odd
        // one, and the loop then puts a separator after every two digits up to the dot.
        if (decimalIndex >= 0 && decimalIndex <= 3) {
            return decimalIndex == 0 ? CalcHelpers.insertAtIndex(text, 0,
                    "0") : groupedText;
        }
        else if (decimalIndex == 4 || decimalIndex == 6 || decimalIndex == 8 ||
                decimalIndex == 10 || decimalIndex == 12 || decimalIndex == 14 ||
                decimalIndex == 16 || decimalIndex == 18 || decimalIndex == 20 ||
                decimalIndex == 22 || decimalIndex == 24 || decimalIndex == 26 ||
                decimalIndex == 28 || decimalIndex == 30 || decimalIndex == 32 ||
                decimalIndex == 34 || decimalIndex == 36 || decimalIndex == 38 ||
                decimalIndex == 40 || decimalIndex == 42 || decimalIndex == 44 ||
                decimalIndex == 46 || decimalIndex == 48 || decimalIndex == 50 ||
                decimalIndex == 52 || decimalIndex == 54 || decimalIndex == 56 ||
                decimalIndex == 58 ||decimalIndex == 60 || decimalIndex == 62 ||
                decimalIndex == 64 || decimalIndex == 66 || decimalIndex == 68 ||
                decimalIndex == 70 || decimalIndex == 72 || decimalIndex == 74 ||
                decimalIndex == 76 || decimalIndex == 78 || decimalIndex == 80 ||
                decimalIndex == 82 || decimalIndex == 84 || decimalIndex == 86 ||
                decimalIndex == 88 || decimalIndex == 90 || decimalIndex == 92 ||
                decimalIndex == 94 || decimalIndex == 96 || decimalIndex == 98 ||
                decimalIndex == 100) {
            startIndex = 1;
        }
        else if (decimalIndex == 5 || decimalIndex == 7 || decimalIndex == 9 ||
                decimalIndex == 11 || decimalIndex == 13 || decimalIndex == 15 ||
                decimalIndex == 17 || decimalIndex == 19 || decimalIndex == 21 ||
                decimalIndex == 23 || decimalIndex == 25 || decimalIndex == 27 ||
                decimalIndex == 29 || decimalIndex == 31 || decimalIndex == 33 ||
                decimalIndex == 35 || decimalIndex == 37 || decimalIndex == 39 ||
                decimalIndex == 41 || decimalIndex == 43 || decimalIndex == 45 ||
                decimalIndex == 47 || decimalIndex == 49 || decimalIndex == 51 ||
                decimalIndex == 53 || decimalIndex == 55 || decimalIndex == 57 ||
                decimalIndex == 59 || decimalIndex == 61 || decimalIndex == 63 ||
                decimalIndex == 65 || decimalIndex == 67 || decimalIndex == 69 ||
                decimalIndex == 71 || decimalIndex == 73 || decimalIndex == 75 ||
                decimalIndex == 77 || decimalIndex == 79 || decimalIndex == 81 ||
                decimalIndex == 83 || decimalIndex == 85 || decimalIndex == 87 ||
                decimalIndex == 89 || decimalIndex == 91 || decimalIndex == 93 ||
                decimalIndex == 95 || decimalIndex == 97 || decimalIndex == 99 ||
                decimalIndex == 101) {
            startIndex = 2;
        }
        else {
            return "";
        }

        // separators every two digits; the one two places before the decimal point is removed afterwards
        for (int i = startIndex ; i < decimalIndex; decimalIndex++, i += 3) {
            formattedString.insert(i, this.comma);
            groupedText = formattedString.toString();
        }

        // For "1234567" the loop gives "12,34,56,7"; with no dot the position is the length 10,
        // and deleting index 8 joins the last two groups into "12,34,567". The same step turns
        // "1,23,4", from "1234", into "1,234".
        int decimalIndex1 = groupedText.contains(".") ? groupedText.indexOf(".") : groupedText.length();
        int lastIndex = decimalIndex1 - 2;
        formattedString.deleteCharAt(lastIndex);
        return formattedString.toString();
    }

    /**
     * Strings with a dot go through CalcHelpers.formatNumber with the DecimalFormat built from "#"
     * and 4; strings without one come back untouched. String.valueOf of a finite double always
     * contains a dot, so equal_button's results always take the first path.
     */
    public final String roundToFourDecimals(String numberString) {
        return numberString.contains(".") ?
                CalcHelpers.formatNumber(numberString,
                        CalcHelpers.createDecimalFormat("#",4)) : numberString;
    }

    /**
     * Shows the bottom favourite dialog; its two buttons go to AntiTermiteDialogListener in modes
     * 5 and 0, and the header animation moves through four Lottie files, one step per opening.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog bottomDialogFav = new Dialog(Engineer_anti_termite.this);
        bottomDialogFav.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomDialogFav.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout bottomFav = bottomDialogFav.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView messageText = bottomDialogFav.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView button1Text = bottomDialogFav.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView button2Text = bottomDialogFav.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView warningText = bottomDialogFav.findViewById(R.id.bottom_favourite_setup_reset_title);
        View viewFav = bottomDialogFav.findViewById(R.id.favourite_setup_view);
        // Both buttons take the secondary tint, the title text and divider the primary tint.
        button1Text.setBackgroundTintList(arrayColorTheme[2]);
        button2Text.setBackgroundTintList(arrayColorTheme[2]);
        warningText.setBackgroundTintList(arrayColorTheme[1]);
        viewFav.setBackgroundTintList(arrayColorTheme[1]);
        if (this.nightOrDay) {
            int blackColor = getResources().getColor(R.color.black);
            messageText.setTextColor(blackColor);
            bottomFav.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_1)));
            ColorStateList themeText = ColorStateList.valueOf(
                    getResources().getColor(R.color.black));
            if (customUiAlternate[0]){
                warningText.setTextColor(themeText);
            }
            if (customUiAlternate[1]){
                button2Text.setTextColor(themeText);
                button1Text.setTextColor(themeText);
            }
        }
        else {
            int whiteColor = getResources().getColor(R.color.white);
            ColorStateList textColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList themeText = CalcHelpers.colorStateFromAntiTermite(this, R.color.white);
            if (customUiAlternate[0]){
                warningText.setTextColor(themeText);
            }
            else {
                warningText.setTextColor(textColor);
            }

            if (customUiAlternate[1]){
                button2Text.setTextColor(themeText);
                button1Text.setTextColor(themeText);
            }
            else {
                button2Text.setTextColor(textColor);
                button1Text.setTextColor(textColor);
            }
        }
        button1Text.setOnClickListener(new AntiTermiteDialogListener(this, bottomDialogFav, 5));
        button2Text.setOnClickListener(new AntiTermiteDialogListener(this, bottomDialogFav, 0));
        LottieAnimationView topAnim = bottomDialogFav.findViewById(R.id.favourite_lottie_anim);
        // Stored index plus one, wrapped after 3, is saved before use, so openings from a fresh
        // install show 1, 2, 3, 0 and repeat.
        int favouriteRandomAnimationNo = sp.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (favouriteRandomAnimationNo > 3) {
            favouriteRandomAnimationNo = 0;
        }
        ScreenHelpers.putIntAndApply(sp, "favourite_setup_random_anim_st", favouriteRandomAnimationNo);
        switch (favouriteRandomAnimationNo) {
            case 0: topAnim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1: topAnim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2: topAnim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3: topAnim.setAnimation(R.raw.animation_lottie_4);
                break;
        }
        // Shown at the same -1, -2 size as the other bottom sheets, MATCH_PARENT width and
        // WRAP_CONTENT height, and anchored to the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(bottomDialogFav, -1, -2), bottomDialogFav).windowAnimations = R.style.DialogAnimation;
        bottomDialogFav.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Shows the share sheet, whose three rows send clicks to AntiTermiteDialogListener in modes 1,
     * 2 and 3; only light mode recolours it, and dark mode keeps the layout's own colours.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog shareDialog = new Dialog(Engineer_anti_termite.this);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout shareMainLayout = shareDialog.findViewById(R.id.share_main_layout);
        LinearLayout shareTextLayout = shareDialog.findViewById(R.id.text_share_layout);
        LinearLayout shareImageLayout = shareDialog.findViewById(R.id.image_share_layout);
        LinearLayout sharePdfLayout = shareDialog.findViewById(R.id.pdf_share_layout);

        TextView shareTextTitle = shareDialog.findViewById(R.id.choose_text);
        TextView shareTextButton = shareDialog.findViewById(R.id.text_share_text);
        TextView shareImageButton = shareDialog.findViewById(R.id.image_share_text);
        TextView sharePdfButton = shareDialog.findViewById(R.id.pdf_share_text);

        ImageView shareTextButtonImage = shareDialog.findViewById(R.id.text_share_image);
        ImageView shareImageButtonImage = shareDialog.findViewById(R.id.image_share_image);
        ImageView sharePdfButtonImage = shareDialog.findViewById(R.id.pdf_share_image);

        if (nightOrDay) {
            shareMainLayout.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            shareTextTitle.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            shareTextLayout.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            shareImageLayout.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            sharePdfLayout.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            shareTextTitle.setTextColor(getResources().getColor(R.color.black));
            shareTextButton.setTextColor(getResources().getColor(R.color.black));
            shareImageButton.setTextColor(getResources().getColor(R.color.black));
            sharePdfButton.setTextColor(getResources().getColor(R.color.black));
            shareTextButtonImage.setImageTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.black)));
            shareImageButtonImage.setImageTintList(
                    ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, sharePdfButtonImage);
        }
        shareTextLayout.setOnClickListener(new AntiTermiteDialogListener(this, shareDialog, 1));
        shareImageLayout.setOnClickListener(new AntiTermiteDialogListener(this, shareDialog, 2));
        sharePdfLayout.setOnClickListener(new AntiTermiteDialogListener(this, shareDialog, 3));
        shareDialog.show();
        // The window size is set after show(); -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        shareDialog.getWindow().setLayout(-1, -2);
        CalcHelpers.setDialogBackground(0, shareDialog.getWindow(), shareDialog).windowAnimations = R.style.DialogAnimation;
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds today's date as text in one of eight layouts chosen by "date_format_selected_st",
     * default 3; any other stored value returns an empty string. A day or month below 10 takes a
     * prefix string that carries an extra 0, and options 0 to 2 use the short names in monthName.
     */
    public final String getFormattedDate() {
        int setFormatOption = sp.getInt("date_format_selected_st", 3);
        String dd1, mm1, yy1, returnDate = "";
        String[] monthName = new String[]{"No","Jan","Feb","Mar","Apr","May","Jun",
                "Jul","Aug","Sep","Oct","Nov","Dec"};
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 makes mm run 1 to 12, which also keeps
        // monthName's first entry out of use.
        int[] dmyCurrentDate = new int[]{calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        int dd = dmyCurrentDate[0], mm = dmyCurrentDate[1], yy = dmyCurrentDate[2];
        // Order and separators per option: 0 day, month name, year with spaces; 1 month name, day,
        // year with spaces; 2 month name and day, then a comma and the year; 3 day/month/year; 4
        // month/day/year; 5 day.month.year; 6 day-month-year; 7 year-month-day.
        switch (setFormatOption) {
            case 0: dd1 = dd < 10? String.valueOf(CalcHelpers.appendIntAsString(dd, new StringBuilder("0"))): String.valueOf(dd);
                mm1 = monthName[mm];
                yy1 = String.valueOf(yy);
                returnDate = new StringBuilder(dd1).append(" ").append(mm1).toString() + " " + yy1; break;
            case 1: mm1 = monthName[mm];
                dd1 = dd < 10? CalcHelpers.appendIntAsString(dd, new StringBuilder(" 0")): CalcHelpers.appendIntAsString(dd, new StringBuilder(" "));
                yy1 = String.valueOf(yy);
                returnDate = mm1 + dd1 + " " + yy1; break;
            case 2: mm1 = monthName[mm];
                dd1 = dd < 10? CalcHelpers.appendIntAsString(dd, new StringBuilder(" 0")): CalcHelpers.appendIntAsString(dd, new StringBuilder(" "));
                yy1 = String.valueOf(yy);
                returnDate = new StringBuilder(mm1 + dd1).append(",").append(yy1).toString(); break;
            case 3: dd1 = dd < 10? CalcHelpers.appendIntAsString(dd, new StringBuilder("0")): String.valueOf(dd);
                mm1 = mm < 10? CalcHelpers.appendIntAsString(mm, new StringBuilder("/0")): CalcHelpers.appendIntAsString(mm, new StringBuilder("/"));
                yy1 = String.valueOf(yy);
                returnDate = dd1 + mm1 + "/" + yy1; break;
            case 4: mm1 = mm < 10? CalcHelpers.appendIntAsString(mm, new StringBuilder("0")): String.valueOf(mm);
                dd1 = dd < 10? CalcHelpers.appendIntAsString(dd, new StringBuilder("/0")): CalcHelpers.appendIntAsString(dd, new StringBuilder("/"));
                yy1 = String.valueOf(yy);
                returnDate = mm1 + dd1 + "/" + yy1; break;
            case 5: dd1 = dd < 10? CalcHelpers.appendIntAsString(dd, new StringBuilder("0")): String.valueOf(dd);
                mm1 = mm < 10? CalcHelpers.appendIntAsString(mm, new StringBuilder(".0")): CalcHelpers.appendIntAsString(mm, new StringBuilder("."));
                returnDate = CalcHelpers.appendIntAsString(yy, new StringBuilder(dd1 + mm1).append(".")); break;
            case 6: dd1 = dd < 10? CalcHelpers.appendIntAsString(dd, new StringBuilder("0")): String.valueOf(dd);
                mm1 = mm < 10? CalcHelpers.appendIntAsString(mm, new StringBuilder("-0")): CalcHelpers.appendIntAsString(mm, new StringBuilder("-"));
                yy1 = String.valueOf(yy);
                returnDate = new StringBuilder(dd1 + mm1).append("-").append(yy1).toString(); break;
            case 7: yy1 = String.valueOf(yy);
                mm1 = mm < 10? CalcHelpers.appendIntAsString(mm, new StringBuilder("-0")): CalcHelpers.appendIntAsString(mm, new StringBuilder("-"));
                dd1 = dd < 10? CalcHelpers.appendIntAsString(dd, new StringBuilder("-0")): CalcHelpers.appendIntAsString(dd, new StringBuilder("-"));
                returnDate = yy1 + mm1 + dd1; break;
        }

        String dateString = CalcHelpers.appendThreeInts(dd, new StringBuilder(), "/", mm, "/", yy);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        long timestamp;
        try {
            timestamp = simpleDateFormat.parse(dateString).getTime();
            DateTime dateTime = new DateTime(timestamp);
            dateTime.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDate;
    }

    /*-------------------------Start AdMob Code----------------------------*/

    public static void loadInterstitialAd(Engineer_anti_termite activity) {
        // Loads another interstitial while the screen is showing, the retry budget is not spent
        // and loading is not disabled; each attempt counts one retry and reports to
        // EngineerAdCallback in mode 1. The method is static and takes the activity as a
        // parameter.
        if (activity.mainLayout.isShown() && activity.interstitialRetryCount <= 20) {
            if (!activity.interstitialDisabled) {
                activity.interstitialRetryCount = activity.interstitialRetryCount + 1;
                AdRequest adRequest3 = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid),
                        adRequest3, new EngineerAdCallback(activity, 1));
            }
        }
    }

    /**
     * Applies bannerHeight as mainLayout's top padding, lays the keypad out with the same weight
     * and margins as onCreate, and saves the height so the next start can pad before a banner
     * loads. A call with an unchanged height does nothing.
     */
    public static void applyBannerPadding(Engineer_anti_termite activity) {
        if (activity.bannerHeightStored != activity.bannerHeight) {
            activity.bannerHeightStored = activity.bannerHeight;
            // Math.round turns a height such as 131.25 px into 131.
            activity.mainLayout.setPadding(0,Math.round(activity.bannerHeight),0,0);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT
            );
            params.weight = 1.15f;
            int marginInDp = 5;
            int marginInPixels = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, marginInDp, activity.getResources().getDisplayMetrics());
            params.setMargins(marginInPixels, 0, marginInPixels, marginInPixels);
            activity.allNumberButton.setLayoutParams(params);
            // Saved under "banner_height_st", the key onCreate reads for its initial padding.
            SharedPreferences.Editor editor = activity.sp.edit();
            editor.putFloat("banner_height_st", activity.bannerHeightStored);
            editor.apply();

        }
    }

    /**
     * Reloads the banner while the screen is showing, the 16-reload budget is not spent and no
     * banner has loaded; the view is hidden again for the attempt, and its listener becomes
     * AntiTermiteAdCallback in mode 1.
     */
    public static void loadBannerAd(Engineer_anti_termite activity) {
        if (activity.mainLayout.isShown() && activity.bannerRetryCount <= 15) {
            if (!activity.bannerLoaded) {
                activity.bannerRetryCount = activity.bannerRetryCount + 1;
                AdRequest adRequest4 = new AdRequest(new AdRequest.Builder());
                activity.bannerView.setVisibility(View.INVISIBLE);
                activity.bannerView.loadAd(adRequest4);
                activity.bannerView.setAdListener(new AntiTermiteAdCallback(activity, 1));
            }
        }
    }

    /**
     * Scales a view from full size to scaleX by scaleY around its centre, using absolute pivots at
     * half width and half height, over numberAnimationSpeed milliseconds, and setFillAfter keeps
     * the end size. With 0.9 and 50, a 200 px key shrinks to 180 px in 50 ms.
     */
    public static void animateScale(Engineer_anti_termite activity, View view, float scaleX, float scaleY) {
        Animation existingAnimation = view.getAnimation();
        // A scale still running on the view is cancelled, and the new one starts again from 1.
        if (existingAnimation != null && !existingAnimation.hasEnded()) {
            existingAnimation.cancel();
        }
        Animation animation = new ScaleAnimation(
                1f, scaleX,
                1f, scaleY,
                Animation.ABSOLUTE, view.getWidth() / 2.0f,
                Animation.ABSOLUTE, view.getHeight() / 2.0f
        );
        animation.setDuration(activity.numberAnimationSpeed);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Returns false without touching the UI when no interstitial is held. Otherwise it fills the
     * shared adBreakDialog as a bottom sheet that cannot be cancelled, with a transparent window
     * and a rotating animation, shows it, shows the interstitial over it and returns true so the
     * caller skips its own navigation.
     */
    public final boolean showAdBreak() {
        int dialogTransparent = R.layout.bottom_ad_break;
        int defaultLightColor = R.color.black;
        int anotherLightBackgroundColor = R.color.theme_white_1;
        int mainBackgroundLight = R.color.theme_white_0;
        int adBreakDialogAnimation = R.raw.animation_lottie_4;
        if (interstitialAd != null) {
            // The same adBreakDialog instance, created once in onCreate, is set up again on each
            // call.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(dialogTransparent);
            adBreakDialog.setCancelable(false);
            if (nightOrDay){
                TextView textView = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                textView.setTextColor(getResources().getColor(defaultLightColor));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(anotherLightBackgroundColor)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(mainBackgroundLight)));
            }
            LottieAnimationView topAnim = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Rotates like the favourite dialog, with its own counter under
            // "ad_break_random_anim_st".
            int adBreakRandomAnimationNo = sp.getInt("ad_break_random_anim_st", 0) + 1;
            if (adBreakRandomAnimationNo > 3) {
                adBreakRandomAnimationNo = 0;
            }
            ScreenHelpers.putIntAndApply(sp, "ad_break_random_anim_st", adBreakRandomAnimationNo);
            switch (adBreakRandomAnimationNo) {
                case 0: topAnim.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1: topAnim.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2: topAnim.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3: topAnim.setAnimation(adBreakDialogAnimation);
                    break;
            }
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(-1, -2);
            // ColorDrawable(0) is fully transparent, so only the layout's own shapes are visible.
            adBreakDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // setCancelable(false) above keeps the user from closing the dialog while the ad
            // opens; this method never dismisses it.
            interstitialAd.show(this);
            return true;
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /*--------------------------End AdMob Code------------------------------*/

    public final void requestStoragePermission() {
        // Only API 28 and below ask for WRITE_EXTERNAL_STORAGE at run time; newer versions set the
        // flag true without a check. A denied permission is requested with code 100, and the flag
        // stays false until onRequestPermissionsResult runs.
        if (Build.VERSION_CODES.P >= Build.VERSION.SDK_INT) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED) {
                this.isStoragePermissionGranted = false;
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 100);
            }
            else {
                this.isStoragePermissionGranted = true;
            }
        }
        else {
            this.isStoragePermissionGranted = true;
        }
    }

    /**
     * Sets the flag from the first result only, whatever the request code; an empty result array,
     * as when the request is interrupted, counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.isStoragePermissionGranted = true;
        }
        else {
            this.isStoragePermissionGranted = false;
        }
    }

    /**
     * Fills the theme state from colorNo and nightOrDay, applies it to the system bars, keys, top
     * bar, fields and spinners, and attaches the press-animation listeners. It must run after the
     * views are looked up; it clears customUiAlternate flags and never sets them back, so a later
     * call with another theme keeps flags cleared earlier.
     */
    public final void setThemeColor() {
        // Theme n maps to the resources theme_color_n_1 and theme_color_n_2, stored as colour
        // state lists in slots 1 and 2.
        switch (colorNo) {
            case 0: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_0_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_0_2); break;
            case 1: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_1_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_1_2); break;
            case 2: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_2_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_2_2); break;
            case 3: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_3_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_3_2); break;
            case 4: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_4_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_4_2); break;
            case 5: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_5_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_5_2); break;
            case 6: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_6_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_6_2); break;
            case 7: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_7_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_7_2); break;
            case 8: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_8_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_8_2); break;
            case 9: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_9_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_9_2); break;
            case 10: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_10_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_10_2); break;
            case 11: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_11_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_11_2); break;
            case 12: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_12_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_12_2); break;
            case 13: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_13_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_13_2); break;
            case 14: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_14_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_14_2); break;
            case 15: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_15_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_15_2); break;
            case 16: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_16_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_16_2); break;
            case 17: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_17_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_17_2); break;
            case 18: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_18_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_18_2); break;
            case 19: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_19_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_19_2); break;
            case 20: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_20_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_20_2); break;
            case 21: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_21_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_21_2); break;
            case 22: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_22_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_22_2); break;
            case 23: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_23_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_23_2); break;
            case 24: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_24_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_24_2); break;
            case 25: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_25_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_25_2); break;
            case 26: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_26_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_26_2); break;
            case 27: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_27_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_27_2); break;
            case 28: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_28_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_28_2); break;
            case 29: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_29_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_29_2); break;
            case 30: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_30_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_30_2); break;
            case 31: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_31_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_31_2); break;
            case 32: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_32_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_32_2); break;
            case 33: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_33_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_33_2); break;
            case 34: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_34_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_34_2); break;
            case 35: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_35_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_35_2); break;
            case 36: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_36_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_36_2); break;
            case 37: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_37_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_37_2); break;
            case 38: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_38_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_38_2); break;
            case 39: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_39_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_39_2); break;
            case 40: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_40_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_40_2); break;
            case 41: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_41_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_41_2); break;
            case 42: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_42_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_42_2); break;
            case 43: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_43_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_43_2); break;
            case 44: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_44_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_44_2); break;
            case 45: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_45_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_45_2); break;
            case 46: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_46_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_46_2); break;
            case 47: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_47_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_47_2); break;
            case 48: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_48_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_48_2); break;
            case 49: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_49_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_49_2); break;
            case 50: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_50_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_50_2); break;
            case 51: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_51_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_51_2); break;
            case 52: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_52_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_52_2); break;
            case 53: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_53_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_53_2); break;
            case 54: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_54_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_54_2); break;
            case 55: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_55_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_55_2); break;
            case 56: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_56_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_56_2); break;
            case 57: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_57_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_57_2); break;
            case 58: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_58_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_58_2); break;
            case 59: arrayColorTheme[1] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_59_1); arrayColorTheme[2] = CalcHelpers.colorStateFromAntiTermite(this, R.color.theme_color_59_2); break;
        }
        // Same mapping as plain ints for dotColorTheme, plus per-theme clearing of
        // customUiAlternate for light or dark mode. Theme 2 in light mode, for example, clears
        // flag 1, so key 3 and the other secondary-tinted views do not get black text.
        switch (colorNo) {
            case 0: dotColorTheme[1] = getResources().getColor(R.color.theme_color_0_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_0_2); break;
            case 1: dotColorTheme[1] = getResources().getColor(R.color.theme_color_1_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_1_2); break;
            case 2: dotColorTheme[1] = getResources().getColor(R.color.theme_color_2_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_2_2); if (nightOrDay){customUiAlternate[1] = false;} break;
            case 3: dotColorTheme[1] = getResources().getColor(R.color.theme_color_3_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_3_2); if (nightOrDay){customUiAlternate[0] = false;} break;
            case 4: dotColorTheme[1] = getResources().getColor(R.color.theme_color_4_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_4_2); if (!nightOrDay){customUiAlternate[1] = false;} break;
            case 5: dotColorTheme[1] = getResources().getColor(R.color.theme_color_5_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_5_2); if (!nightOrDay){customUiAlternate[0] = false;} break;
            case 6: dotColorTheme[1] = getResources().getColor(R.color.theme_color_6_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_6_2); break;
            case 7: dotColorTheme[1] = getResources().getColor(R.color.theme_color_7_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_7_2); break;
            case 8: dotColorTheme[1] = getResources().getColor(R.color.theme_color_8_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_8_2); break;
            case 9: dotColorTheme[1] = getResources().getColor(R.color.theme_color_9_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_9_2); break;
            case 10: dotColorTheme[1] = getResources().getColor(R.color.theme_color_10_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_10_2); break;
            case 11: dotColorTheme[1] = getResources().getColor(R.color.theme_color_11_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_11_2); break;
            case 12: dotColorTheme[1] = getResources().getColor(R.color.theme_color_12_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_12_2); if (nightOrDay){customUiAlternate[0] = false;}else{customUiAlternate[1] = false;} break;
            case 13: dotColorTheme[1] = getResources().getColor(R.color.theme_color_13_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_13_2); if (nightOrDay){customUiAlternate[1] = false;}else{customUiAlternate[0] = false;} break;
            case 14: dotColorTheme[1] = getResources().getColor(R.color.theme_color_14_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_14_2); if (nightOrDay){customUiAlternate[0] = false; customUiAlternate[1] = false;} break;
            case 15: dotColorTheme[1] = getResources().getColor(R.color.theme_color_15_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_15_2); if (nightOrDay){customUiAlternate[0] = false; customUiAlternate[1] = false;} break;
            case 16: dotColorTheme[1] = getResources().getColor(R.color.theme_color_16_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_16_2); if (!nightOrDay){customUiAlternate[0] = false; customUiAlternate[1] = false;} break;
            case 17: dotColorTheme[1] = getResources().getColor(R.color.theme_color_17_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_17_2); if (!nightOrDay){customUiAlternate[0] = false; customUiAlternate[1] = false;} break;
            case 18: dotColorTheme[1] = getResources().getColor(R.color.theme_color_18_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_18_2); if (nightOrDay){customUiAlternate[0] = false; customUiAlternate[1] = false;} break;
            case 19: dotColorTheme[1] = getResources().getColor(R.color.theme_color_19_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_19_2); if (nightOrDay){customUiAlternate[0] = false; customUiAlternate[1] = false;} break;
            case 20: dotColorTheme[1] = getResources().getColor(R.color.theme_color_20_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_20_2); if (!nightOrDay){customUiAlternate[0] = false;} break;
            case 21: dotColorTheme[1] = getResources().getColor(R.color.theme_color_21_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_21_2); if (!nightOrDay){customUiAlternate[1] = false;} break;
            case 22: dotColorTheme[1] = getResources().getColor(R.color.theme_color_22_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_22_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 23: dotColorTheme[1] = getResources().getColor(R.color.theme_color_23_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_23_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 24: dotColorTheme[1] = getResources().getColor(R.color.theme_color_24_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_24_2); if (!nightOrDay){customUiAlternate[1] = false;} break;
            case 25: dotColorTheme[1] = getResources().getColor(R.color.theme_color_25_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_25_2); if (!nightOrDay){customUiAlternate[0] = false;} break;
            case 26: dotColorTheme[1] = getResources().getColor(R.color.theme_color_26_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_26_2); if (nightOrDay){customUiAlternate[1] = false;} break;
            case 27: dotColorTheme[1] = getResources().getColor(R.color.theme_color_27_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_27_2); if (nightOrDay){customUiAlternate[0] = false;} break;
            case 28: dotColorTheme[1] = getResources().getColor(R.color.theme_color_28_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_28_2); break;
            case 29: dotColorTheme[1] = getResources().getColor(R.color.theme_color_29_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_29_2); break;
            case 30: dotColorTheme[1] = getResources().getColor(R.color.theme_color_30_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_30_2); if (!nightOrDay){customUiAlternate[0] = false;} else {customUiAlternate[1] = false;} break;
            case 31: dotColorTheme[1] = getResources().getColor(R.color.theme_color_31_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_31_2); if (nightOrDay){customUiAlternate[0] = false;} else {customUiAlternate[1] = false;} break;
            case 32: dotColorTheme[1] = getResources().getColor(R.color.theme_color_32_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_32_2); if (nightOrDay){customUiAlternate[0] = false;} break;
            case 33: dotColorTheme[1] = getResources().getColor(R.color.theme_color_33_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_33_2); if (nightOrDay){customUiAlternate[1] = false;} break;
            case 34: dotColorTheme[1] = getResources().getColor(R.color.theme_color_34_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_34_2); if (nightOrDay){customUiAlternate[0] = false;}else{customUiAlternate[1] = false;} break;
            case 35: dotColorTheme[1] = getResources().getColor(R.color.theme_color_35_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_35_2); if (nightOrDay){customUiAlternate[1] = false;}else{customUiAlternate[0] = false;} break;
            case 36: dotColorTheme[1] = getResources().getColor(R.color.theme_color_36_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_36_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 37: dotColorTheme[1] = getResources().getColor(R.color.theme_color_37_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_37_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 38: dotColorTheme[1] = getResources().getColor(R.color.theme_color_38_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_38_2); if (!nightOrDay){customUiAlternate[1] = false;} break;
            case 39: dotColorTheme[1] = getResources().getColor(R.color.theme_color_39_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_39_2); if (!nightOrDay){customUiAlternate[0] = false;} break;
            case 40: dotColorTheme[1] = getResources().getColor(R.color.theme_color_40_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_40_2); if (nightOrDay){customUiAlternate[1] = false;customUiAlternate[0] = false;} break;
            case 41: dotColorTheme[1] = getResources().getColor(R.color.theme_color_41_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_41_2); if (nightOrDay){customUiAlternate[1] = false;customUiAlternate[0] = false;} break;
            case 42: dotColorTheme[1] = getResources().getColor(R.color.theme_color_42_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_42_2); break;
            case 43: dotColorTheme[1] = getResources().getColor(R.color.theme_color_43_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_43_2); break;
            case 44: dotColorTheme[1] = getResources().getColor(R.color.theme_color_44_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_44_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 45: dotColorTheme[1] = getResources().getColor(R.color.theme_color_45_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_45_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 46: dotColorTheme[1] = getResources().getColor(R.color.theme_color_46_1); dotColorTheme[2]= getResources().getColor(R.color.theme_color_46_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 47: dotColorTheme[1] = getResources().getColor(R.color.theme_color_47_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_47_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 48: dotColorTheme[1] = getResources().getColor(R.color.theme_color_48_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_48_2); if (!nightOrDay){customUiAlternate[0] = false;} break;
            case 49: dotColorTheme[1] = getResources().getColor(R.color.theme_color_49_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_49_2); if (!nightOrDay){customUiAlternate[1] = false;} break;
            case 50: dotColorTheme[1] = getResources().getColor(R.color.theme_color_50_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_50_2); break;
            case 51: dotColorTheme[1] = getResources().getColor(R.color.theme_color_51_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_51_2); break;
            case 52: dotColorTheme[1] = getResources().getColor(R.color.theme_color_52_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_52_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 53: dotColorTheme[1] = getResources().getColor(R.color.theme_color_53_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_53_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 54: dotColorTheme[1] = getResources().getColor(R.color.theme_color_54_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_54_2); if (!nightOrDay){customUiAlternate[1] = false;} break;
            case 55: dotColorTheme[1] = getResources().getColor(R.color.theme_color_55_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_55_2); if (!nightOrDay){customUiAlternate[0] = false;} break;
            case 56: dotColorTheme[1] = getResources().getColor(R.color.theme_color_56_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_56_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 57: dotColorTheme[1] = getResources().getColor(R.color.theme_color_57_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_57_2); if (!nightOrDay){customUiAlternate[0] = false;customUiAlternate[1] = false;} break;
            case 58: dotColorTheme[1] = getResources().getColor(R.color.theme_color_58_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_58_2); if (nightOrDay){customUiAlternate[1] = false;} else{customUiAlternate[0] = false;} break;
            case 59: dotColorTheme[1] = getResources().getColor(R.color.theme_color_59_1); dotColorTheme[2] = getResources().getColor(R.color.theme_color_59_2); if (nightOrDay){customUiAlternate[0] = false;} else{customUiAlternate[1] = false;} break;
        }

        int colorBlack = getResources().getColor(R.color.black);
        ColorStateList buttonTextColorBlack = CalcHelpers.colorStateFromAntiTermite(
                this, R.color.black);
        ColorStateList buttonTextColorWhite = ColorStateList.valueOf(
                getResources().getColor(R.color.theme_white_0));
        // The light bar flags need API 23 and 26, and this block runs only from API 26, O. Light
        // mode sets both flags and colours the bars theme_white_0; dark mode clears them and uses
        // theme_black_1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int colorWhite = getResources().getColor(R.color.theme_black_0);
            if (this.nightOrDay) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                colorWhite = getResources().getColor(R.color.theme_white_0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                colorWhite = getResources().getColor(R.color.theme_black_1);
            }
            // ScreenHelpers.colorSystemBars receives the draw-bar-backgrounds flag and the same
            // colour for both bars.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, colorWhite, colorWhite);
        }
        // The result block takes the primary tint in both modes.
        resultScrollFound.setBackgroundTintList(arrayColorTheme[1]);

        // This local array has the same name as the TableLayout field, so the field is reached as
        // this.allNumberButton below; the 19 keys are keyboard_button_0 to keyboard_button_18.
        Button[] allNumberButton = new Button[19];
        allNumberButton[0] = findViewById(R.id.keyboard_button_0);
        allNumberButton[1] = findViewById(R.id.keyboard_button_1);
        allNumberButton[2] = findViewById(R.id.keyboard_button_2);
        allNumberButton[3] = findViewById(R.id.keyboard_button_3);
        allNumberButton[4] = findViewById(R.id.keyboard_button_4);
        allNumberButton[5] = findViewById(R.id.keyboard_button_5);
        allNumberButton[6] = findViewById(R.id.keyboard_button_6);
        allNumberButton[7] = findViewById(R.id.keyboard_button_7);
        allNumberButton[8] = findViewById(R.id.keyboard_button_8);
        allNumberButton[9] = findViewById(R.id.keyboard_button_9);
        allNumberButton[10] = findViewById(R.id.keyboard_button_10);
        allNumberButton[11] = findViewById(R.id.keyboard_button_11);
        allNumberButton[12] = findViewById(R.id.keyboard_button_12);
        allNumberButton[13] = findViewById(R.id.keyboard_button_13);
        allNumberButton[14] = findViewById(R.id.keyboard_button_14);
        allNumberButton[15] = findViewById(R.id.keyboard_button_15);
        allNumberButton[16] = findViewById(R.id.keyboard_button_16);
        allNumberButton[17] = findViewById(R.id.keyboard_button_17);
        allNumberButton[18] = findViewById(R.id.keyboard_button_18);

        ImageView[] keyboardImageButton = new ImageView[1];
        keyboardImageButton[0] = findViewById(R.id.keyboard_image_0);

        // The two blank title texts take the primary tint, and their text turns black under the
        // same flag rule as the accented keys.
        TextView blankSpace_1 = findViewById(R.id.title_non_text);
        blankSpace_1.setBackgroundTintList(arrayColorTheme[1]);
        TextView blankSpace_2 = findViewById(R.id.title_non_text_0);
        blankSpace_2.setBackgroundTintList(arrayColorTheme[1]);

        ImageView[] topBarButton = new ImageView[3];
        topBarButton[0] = findViewById(R.id.top_bar_button_0);
        topBarButton[1] = findViewById(R.id.top_bar_button_1);
        topBarButton[2] = findViewById(R.id.top_bar_button_2);

        if (nightOrDay) {
            arrayColorTheme[0] = CalcHelpers.colorStateFromAntiTermite(
                    this, R.color.theme_white_1);
            for (int j = 0; j < 19; j++) {
                // Keys 7, 8, 12, 13, 17 and 18 take the primary tint and key 3 the secondary one;
                // in light mode every other key gets black text on arrayColorTheme[0].
                if (j == 7 || j == 8 ||
                        j == 12 || j == 13 ||
                        j == 17 || j == 18 ||
                        j == 19) {
                    allNumberButton[j].setBackgroundTintList(arrayColorTheme[1]);
                    if (customUiAlternate[0]){
                        allNumberButton[j].setTextColor(colorBlack);
                        blankSpace_1.setTextColor(colorBlack);
                        blankSpace_2.setTextColor(colorBlack);
                    }
                }
                else if (j == 3) {
                    allNumberButton[j].setBackgroundTintList(arrayColorTheme[2]);
                    if (customUiAlternate[1]) {
                        allNumberButton[j].setTextColor(colorBlack);
                    }
                }
                else {
                    allNumberButton[j].setTextColor(colorBlack);
                    allNumberButton[j].setBackgroundTintList(arrayColorTheme[0]);
                }
            }
            // Light mode gives the root, the keypad and the key scroll view a theme_white_0
            // background and turns the top bar icons black.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));
            this.allNumberButton.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));
            buttonScrollFound.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.theme_white_0)));
            for (int j = 0; j < 3; j++) {
                topBarButton[j].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButton[j].setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_0)));
            }
            // The keyboard image key follows the secondary-colour rule: its icon turns black in
            // light mode while flag 1 is true, and in dark mode while it is false.
            keyboardImageButton[0].setBackgroundTintList(arrayColorTheme[2]);
            if (customUiAlternate[1]){
                keyboardImageButton[0].setImageTintList(buttonTextColorBlack);
            }
        }
        else {
            // Dark mode retints only the accented keys; the plain keys keep their layout colours.
            for (int j = 0; j < 19; j++) {
                if (j == 7 || j == 8 ||
                        j == 12 || j == 13 ||
                        j == 17 || j == 18 ||
                        j == 19) {
                    allNumberButton[j].setBackgroundTintList(arrayColorTheme[1]);
                    if (!customUiAlternate[0]){
                        allNumberButton[j].setTextColor(colorBlack);
                        blankSpace_1.setTextColor(colorBlack);
                        blankSpace_2.setTextColor(colorBlack);
                    }
                }
                else if (j == 3) {
                    allNumberButton[j].setBackgroundTintList(arrayColorTheme[2]);
                    if (!customUiAlternate[1]) {
                        allNumberButton[j].setTextColor(colorBlack);
                    }
                }
            }
            keyboardImageButton[0].setBackgroundTintList(arrayColorTheme[2]);
            if (!customUiAlternate[1]){
                keyboardImageButton[0].setImageTintList(buttonTextColorBlack);
            }
        }
        // Only light mode recolours the result texts, fields and spinner backgrounds; allTextView
        // slots 6 to 8 also get the theme_white_1 background.
        if (nightOrDay){
            volumeValueText.setTextColor(getResources().getColor(R.color.black));
            volumeValueResultText.setTextColor(getResources().getColor(R.color.black));
            volumeValueResultText.setBackgroundResource(R.color.theme_white_1);
            for (int j = 0; j < allTextView.length; j++) {
                allTextView[j].setTextColor(getResources().getColor(R.color.black));
                if (j >= 6){
                    allTextView[j].setBackgroundResource(R.color.theme_white_1);
                }
            }
            for (int j = 0; j < allEditText.length; j++) {
                allEditText[j].setTextColor(getResources().getColor(R.color.black));
                allEditText[j].setBackgroundResource(R.color.theme_white_1);

            }
            for (int j = 0; j < allSpinner.length; j++) {
                allSpinner[j].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                allSpinner[j].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
        }
        // Press settings are read before the touch listeners below are attached, so the first
        // press already uses the stored scale and speed.
        this.scaleDownSize = sp.getFloat("scale_down_value_st", 0.9f);
        this.numberAnimationSpeed = sp.getInt("scale_animation_speed_st", 50);

        // ButtonTouchListener modes: 0 for the 19 keys, 1 for the keyboard image, 2 for the top
        // bar icons, 3 for the two mode tabs.
        for (int j = 0; j < 19; j++) {
            allNumberButton[j].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImageButton[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int j = 0; j < 3; j++) {
            topBarButton[j].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        TextView[] tvAdapter = new TextView[2];
        // The same views as wallModeOne and wallModeTwo, looked up again.
        tvAdapter[0] = (TextView) findViewById(R.id.wall_cal_mode_v_1_text);
        tvAdapter[1] = (TextView) findViewById(R.id.wall_cal_mode_v_2_text);

        for (int j = 0; j < tvAdapter.length; j++) {
            tvAdapter[j].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /*--- Custom Button Code Start ---*/

    public void measurement_mode(View view) {
        playClickFeedback();
        // Switches to length entry only while the first row is hidden, so tapping the active tab
        // does nothing. It recolours the tabs, shows the length rows, hides the third, and empties
        // all fields and results so values from the other mode cannot reach the next calculation.
        if (!firstModeLayout.isShown()) {
            measurementMode = true;
            if (nightOrDay) {
                wallModeTwo.setTextColor(getResources().getColor(R.color.black));
                wallModeTwo.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_1)));
                wallModeOne.setBackgroundTintList(arrayColorTheme[1]);
                if (customUiAlternate[0]){
                    wallModeOne.setTextColor(getResources().getColor(R.color.black));
                }
                else{
                    wallModeOne.setTextColor(getResources().getColor(R.color.white));
                }
            }
            else{
                wallModeTwo.setTextColor(getResources().getColor(R.color.white));
                wallModeTwo.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_0)));
                wallModeOne.setBackgroundTintList(arrayColorTheme[1]);
                if (customUiAlternate[0]){
                    wallModeOne.setTextColor(getResources().getColor(R.color.white));
                }
                else{
                    wallModeOne.setTextColor(getResources().getColor(R.color.black));
                }
            }
            secondModeLayout.setVisibility(View.VISIBLE);
            firstModeLayout.setVisibility(View.VISIBLE);
            thirdModeLayout.setVisibility(View.GONE);
            // Focus moves to the first length field, where the next key lands.
            allEditText[0].requestFocus();
            for (int j = 0; j < allEditText.length; j++) {
                allEditText[j].setText("");
            }
            this.volumeValueResultText.setText("");
            allTextView[6].setText("");
            allTextView[7].setText("");
        }
    }

    /**
     * For purchasers, switches to area entry, the reverse of measurement_mode: it acts only while
     * the first row is shown, highlights the second tab, hides the length rows, focuses field 3
     * and clears every field and result. Without the purchase flag it opens the upgrade sheet
     * instead.
     */
    public void volume_mode(View view) {
        playClickFeedback();
        if (buyVersion) {
            if (firstModeLayout.isShown()) {
                measurementMode = false;
                if (nightOrDay) {
                    wallModeOne.setTextColor(getResources().getColor(R.color.black));
                    wallModeOne.setBackgroundTintList(ColorStateList.valueOf(
                            getResources().getColor(R.color.theme_white_1)));
                    wallModeTwo.setBackgroundTintList(arrayColorTheme[1]);
                    if (customUiAlternate[0]){
                        wallModeTwo.setTextColor(getResources().getColor(R.color.black));
                    }
                    else{
                        wallModeTwo.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                else{
                    wallModeOne.setTextColor(getResources().getColor(R.color.white));
                    wallModeOne.setBackgroundTintList(ColorStateList.valueOf(
                            getResources().getColor(R.color.theme_black_0)));
                    wallModeTwo.setBackgroundTintList(arrayColorTheme[1]);
                    if (customUiAlternate[0]){
                        wallModeTwo.setTextColor(getResources().getColor(R.color.white));
                    }
                    else {
                        wallModeTwo.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                thirdModeLayout.setVisibility(View.VISIBLE);
                firstModeLayout.setVisibility(View.GONE);
                secondModeLayout.setVisibility(View.GONE);
                allEditText[3].requestFocus();
                for (int j = 0; j < allEditText.length; j++) {
                    allEditText[j].setText("");
                }
                this.volumeValueResultText.setText("");
                allTextView[6].setText("");
                allTextView[7].setText("");
            }
        }
        else {
            Dialog bottomProPage = new Dialog(Engineer_anti_termite.this);
            bottomProPage.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomProPage.setContentView(R.layout.bottom_pro_version);

            TextView title_text = bottomProPage.findViewById(R.id.bottom_pro_title_text);
            TextView plan_text = bottomProPage.findViewById(R.id.bottom_pro_plan_text);
            // The upgrade sheet puts the secondary tint on the title and first button and the
            // primary tint on the plan text and second button; the first five icons take the
            // secondary tint and the last three the primary.
            title_text.setBackgroundTintList(arrayColorTheme[2]);
            plan_text.setBackgroundTintList(arrayColorTheme[1]);

            TextView bottomButton_0 = bottomProPage.findViewById(R.id.bottom_pro_text_button_0);
            TextView bottomButton_1 = bottomProPage.findViewById(R.id.bottom_pro_text_button_1);
            bottomButton_0.setBackgroundTintList(arrayColorTheme[2]);
            bottomButton_1.setBackgroundTintList(arrayColorTheme[1]);

            ImageView[] topImageForBottom = new ImageView[8];
            topImageForBottom[0] = bottomProPage.findViewById(R.id.bottom_pro_image_0);
            topImageForBottom[1] = bottomProPage.findViewById(R.id.bottom_pro_image_1);
            topImageForBottom[2] = bottomProPage.findViewById(R.id.bottom_pro_image_2);
            topImageForBottom[3] = bottomProPage.findViewById(R.id.bottom_pro_image_3);
            topImageForBottom[4] = bottomProPage.findViewById(R.id.bottom_pro_image_4);
            topImageForBottom[5] = bottomProPage.findViewById(R.id.bottom_pro_image_5);
            topImageForBottom[6] = bottomProPage.findViewById(R.id.bottom_pro_image_6);
            topImageForBottom[7] = bottomProPage.findViewById(R.id.bottom_pro_image_7);
            for(int i = 0; i < topImageForBottom.length; i++){
                if (i <= 4){
                    topImageForBottom[i].setImageTintList(arrayColorTheme[2]);
                }
                else {
                    topImageForBottom[i].setImageTintList(arrayColorTheme[1]);
                }
            }
            TextView string_1 = bottomProPage.findViewById(R.id.bottom_pro_text_0);
            TextView string_2 = bottomProPage.findViewById(R.id.bottom_pro_text_1);
            TextView string_3 = bottomProPage.findViewById(R.id.bottom_pro_text_2);
            TextView string_4 = bottomProPage.findViewById(R.id.bottom_pro_text_3);
            TextView string_5 = bottomProPage.findViewById(R.id.bottom_pro_text_4);
            TextView string_6 = bottomProPage.findViewById(R.id.bottom_pro_text_5);
            TextView string_7 = bottomProPage.findViewById(R.id.bottom_pro_text_6);
            TextView string_8 = bottomProPage.findViewById(R.id.bottom_pro_text_7);
            if (nightOrDay) {
                int blackColor = getResources().getColor(R.color.black);
                LinearLayout bottomLayout = bottomProPage.findViewById(R.id.bottom_pro_linear_layout);
                bottomLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_white_1)));
                string_1.setTextColor(blackColor);
                string_2.setTextColor(blackColor);
                string_3.setTextColor(blackColor);
                string_4.setTextColor(blackColor);
                string_5.setTextColor(blackColor);
                string_6.setTextColor(blackColor);
                string_7.setTextColor(blackColor);
                string_8.setTextColor(blackColor);
                ColorStateList textColorBlack = ColorStateList.valueOf(
                        getResources().getColor(R.color.black));
                if (customUiAlternate[0]){
                    bottomButton_1.setTextColor(textColorBlack);
                    plan_text.setTextColor(textColorBlack);
                }
                if (customUiAlternate[1]){
                    bottomButton_0.setTextColor(textColorBlack);
                    title_text.setTextColor(textColorBlack);
                }
            }
            else {
                int whiteColor = getResources().getColor(R.color.white);
                LinearLayout bottomLayout = bottomProPage.findViewById(R.id.bottom_pro_linear_layout);
                bottomLayout.setBackgroundTintList(ColorStateList.valueOf(
                        getResources().getColor(R.color.theme_black_0)));
                string_1.setTextColor(whiteColor);
                string_2.setTextColor(whiteColor);
                string_3.setTextColor(whiteColor);
                string_4.setTextColor(whiteColor);
                string_5.setTextColor(whiteColor);
                string_6.setTextColor(whiteColor);
                string_7.setTextColor(whiteColor);
                string_8.setTextColor(whiteColor);
                ColorStateList textColorBlack = ColorStateList.valueOf(
                        getResources().getColor(R.color.black));
                ColorStateList textColor = CalcHelpers.colorStateFromAntiTermite(
                        this, R.color.white);
                if (customUiAlternate[0]){
                    bottomButton_1.setTextColor(textColor);
                    plan_text.setTextColor(textColor);
                }
                else{
                    bottomButton_1.setTextColor(textColorBlack);
                    plan_text.setTextColor(textColorBlack);
                }
                if (customUiAlternate[1]){
                    bottomButton_0.setTextColor(textColor);
                    title_text.setTextColor(textColor);
                }
                else{
                    bottomButton_0.setTextColor(textColorBlack);
                    title_text.setTextColor(textColorBlack);
                }
            }
            // The date is three days from now in the "dd MMM yyyy" form of the device locale; it
            // is appended to string_7's text and used in string_8 with the stored price, or
            // "Offline" when none is stored.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 3);
            Date date = calendar.getTime();
            String pattern = "dd MMM yyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            String lockDate = dateFormat.format(date);
            String lastString = string_7.getText().toString();
            string_7.setText(lastString + " : " + lockDate);

            SharedPreferences getData = getSharedPreferences("userdata", MODE_PRIVATE);
            string_8.setText("Starting " + lockDate + " : " + getData.getString("subscription_price_st", "Offline")
                    + " / Year");
            // The first button goes to AntiTermiteDialogListener in mode 4, the second to
            // SettingsRedirectListener with the preferences and mode 0.
            bottomButton_0.setOnClickListener(new AntiTermiteDialogListener(this, bottomProPage, 4));
            bottomButton_1.setOnClickListener(new SettingsRedirectListener(this, bottomProPage, getData, 0));
            LottieAnimationView topAnim = bottomProPage.findViewById(R.id.bottom_pro_lottie_anim);
            // Three animations here, so the stored index wraps after 2 and openings cycle 1, 2, 0.
            int proBottomRandomAnimationNo = getData.getInt("pro_bottom_random_anim_st", 0) + 1;
            if (proBottomRandomAnimationNo > 2) {
                proBottomRandomAnimationNo = 0;
            }
            ScreenHelpers.putIntAndApply(getData, "pro_bottom_random_anim_st", proBottomRandomAnimationNo);
            switch (proBottomRandomAnimationNo) {
                case 0: topAnim.setAnimation(R.raw.animation_lottie_5);
                    break;
                case 1: topAnim.setAnimation(R.raw.animation_lottie_6);
                    break;
                case 2: topAnim.setAnimation(R.raw.animation_lottie_7);
                    break;
            }
            CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(bottomProPage, -1, -2), bottomProPage).windowAnimations = R.style.DialogAnimation;
            bottomProPage.getWindow().setGravity(Gravity.BOTTOM);
            // As with the tip dialog, ScrollToBottom runs after one second, here in mode 1.
            ScrollView bottomScrollView = bottomProPage.findViewById(R.id.bottom_pro_scroll_view);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollToBottom(bottomScrollView, 1), 1000);
        }
    }

    /**
     * Hides the whole keypad and leaves the field contents as they are.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        allNumberButton.setVisibility(View.GONE);
    }

    /**
     * Inserts a key's text at the focused field's cursor, reformats the field through formatNumber
     * and puts the cursor at the end. It clears the results and empties the other mode's input,
     * the area field in measurement mode and both lengths otherwise; equal_button clears the same
     * fields before computing.
     */
    public final void appendToInput(String value) {
        playClickFeedback();
        for (int j = 0; j < allEditText.length; j++) {
            if (allEditText[j].isFocused()) {
                focusedEditTextId = j;
            }
        }
        String current = allEditText[focusedEditTextId].getText().toString();
        // getSelectionStart gives the insertion point, and substring splits the current text
        // around it.
        int cursorIndex = allEditText[focusedEditTextId].getSelectionStart();
        String before = current.substring(0, cursorIndex);
        String after = current.substring(cursorIndex);
        // With "1,234", the cursor at 3 and key "5", the parts are "1,2" and "34", giving
        // "1,2534", which formatNumber regroups to "12,534".
        String updated = before + value + after;
        allEditText[focusedEditTextId].setText(updated);
        // The raw text is set first and read back, so formatNumber works on what the field now
        // holds.
        allEditText[focusedEditTextId].setText(formatNumber(
                allEditText[focusedEditTextId].getText().toString()));
        // The cursor goes to the end because regrouping can move separators before it, as in the
        // example above.
        allEditText[focusedEditTextId].setSelection(allEditText[focusedEditTextId].length());
        this.volumeValueResultText.setText("");
        allTextView[6].setText("");
        allTextView[7].setText("");
        if (measurementMode) {

            allEditText[2].setText("");

        }
        else if (!measurementMode) {

            allEditText[0].setText("");
            allEditText[1].setText("");

        }
    }

    /**
     * Returns to MainActivity; purchasers go straight there; others get the ad break when an
     * interstitial is ready, and then this method stops without navigating.
     */
    public void back_button(View view) {
        playClickFeedback();
        // The purchase flag is read again from preferences instead of using the value loaded in
        // onCreate, so a purchase made since then counts.
        this.sp = getSharedPreferences("userdata",MODE_PRIVATE);
        this.buyVersion = this.sp.getBoolean("alreadypurchased_st", false);
        if (this.buyVersion) {
            Intent intent = new Intent(Engineer_anti_termite.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        else {
            if (showAdBreak()) {
                return;
            }
            Intent intent = new Intent(Engineer_anti_termite.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Each key handler below passes its string resource to appendToInput, which gives the
     * feedback, inserts the text and regroups the field.
     */
    public void onebutton_push(View view) {
        appendToInput(getResources().getString(R.string.oneText));
    }

    public void twobutton_push(View view) {
        appendToInput(getResources().getString(R.string.twoText));
    }

    public void threebutton_push(View view) {
        appendToInput(getResources().getString(R.string.threeText));
    }

    public void fourbutton_push(View view) {
        appendToInput(getResources().getString(R.string.fourText));
    }

    public void fivebutton_push(View view) {
        appendToInput(getResources().getString(R.string.fiveText));
    }

    public void sixbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sixText));
    }

    public void sevenbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sevenText));
    }

    public void eightbutton_push(View view) {
        appendToInput(getResources().getString(R.string.eightText));
    }

    public void ninebutton_push(View view) {
        appendToInput(getResources().getString(R.string.nineText));
    }

    public void zerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.zeroText));
    }

    /**
     * Adds two zeros in one press; the regroup afterwards treats them like any other digits.
     */
    public void doublezerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.doublezerotext));
    }

    /**
     * A dot typed into an empty integer part is shown with a leading 0, because formatWithGrouping
     * adds one when no digits come before the dot.
     */
    public void dotbutton_push(View view) {
        appendToInput(getResources().getString(R.string.decimalText));
    }

    /**
     * Operator keys insert a symbol that formatNumber keeps as its own piece; equal_button
     * evaluates every field that contains one.
     */
    public void plusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.addText));
    }

    public void minusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.subtractText));
    }

    /**
     * Where these resources use × or ÷, equal_button rewrites them to * and / before evaluation.
     */
    public void multiplybutton_push(View view) {
        appendToInput(getResources().getString(R.string.multiplyText));
    }

    public void dividebutton_push(View view) {
        appendToInput(getResources().getString(R.string.divideText));
    }

    /**
     * Gives click feedback and nothing else.
     */
    public void seconddiscount_button(View view) {
        playClickFeedback();
    }

    /**
     * Deletes the character before the focused field's cursor through the field's own Editable,
     * which EditText keeps as a SpannableStringBuilder, then reformats like appendToInput. At
     * cursor 0 or on an empty field nothing is removed, but the field is still reformatted, the
     * cursor moved to the end, and the results and other-mode fields cleared.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        for (int j = 0; j < allEditText.length; j++) {
            if (allEditText[j].isFocused()) {
                focusedEditTextId = j;
            }
        }
        int cursorIndex = allEditText[focusedEditTextId].getSelectionStart();
        int totalLength = allEditText[focusedEditTextId].getText().length();
        // With "12,345" and the cursor at 6, the '5' goes, leaving "12,34", which regroups to
        // "1,234".
        if (cursorIndex != 0 && totalLength != 0) {
            SpannableStringBuilder spannable =
                    (SpannableStringBuilder) allEditText[focusedEditTextId].getText();
            spannable.replace(cursorIndex - 1, cursorIndex, "");
            allEditText[focusedEditTextId].setText(spannable);
        }
        String current = allEditText[focusedEditTextId].getText().toString();
        allEditText[focusedEditTextId].setText(formatNumber(current));
        allEditText[focusedEditTextId].setSelection(
                allEditText[focusedEditTextId].length());
        this.volumeValueResultText.setText("");
        allTextView[6].setText("");
        allTextView[7].setText("");
        if (measurementMode) {
            allEditText[2].setText("");
        }
        else if (!measurementMode) {
            allEditText[0].setText("");
            allEditText[1].setText("");
        }
    }

    /**
     * Computes every result in four stages: clear the other mode's inputs, evaluate and clean each
     * field, apply the unit factors, then derive area, quantity and cost and write them out. An
     * empty field is set to "0" before any parse, so the parses below never get empty text.
     */
    public void equal_button(View view) {
        playClickFeedback();
        if (measurementMode) {
            allEditText[2].setText("");
        }
        else if (!measurementMode) {
            allEditText[0].setText("");
            allEditText[1].setText("");
        }
        // the dot count carries over from one field to the next
        int count = 1;
        for (int j = 0; j < allEditText.length; j++) {
            activeTextFieldString[j] = allEditText[j].getText().toString();
            // Commas are removed before any test, so grouped text like "1,234" parses as 1234.
            activeTextFieldString[j] = activeTextFieldString[j].replaceAll(",", "");
            // Empty fields become "0" on screen and in the working copy, so in measurement mode
            // the area field, cleared above, now reads "0".
            if (activeTextFieldString[j].length() == 0) {
                allEditText[j].setText("0");
                activeTextFieldString[j] = "0";
            }
            // Only a field longer than two characters that contains a dot updates count, through
            // ScreenHelpers.countRemoved.
            if (activeTextFieldString[j].length() > 2) {
                if (activeTextFieldString[j].contains(".")) {
                    count = ScreenHelpers.countRemoved(activeTextFieldString[j],
                            ".", "", activeTextFieldString[j].length());
                }
            }
            if (activeTextFieldString[j].matches(".*[÷×*/+-].*")
                    || count >= 2) {
                activeTextFieldString[j] = activeTextFieldString[j].replaceAll("×", "*");
                activeTextFieldString[j] = activeTextFieldString[j].replaceAll("÷", "/");
                ExpressionEvaluator allTextFieldExpression =
                        new ExpressionEvaluator(activeTextFieldString[j]);
                // The evaluator's result is turned into text, rounded by roundToFourDecimals and
                // regrouped before it goes back into the field.
                String text1 = String.valueOf(allTextFieldExpression.evaluate());
                activeTextFieldString[j] = roundToFourDecimals(text1);
                allEditText[j].setText(formatNumber(activeTextFieldString[j]));
            }
        }
        // Spinner 0 scales both length strings by one factor: 1, 10, 1000, 25.4, 304.8 or 914.4
        // for positions 0 to 5.
        switch (setSpinnerOption[0]) {
            case 0: activeTextFieldString[0] = activeTextFieldString[0];
                activeTextFieldString[1] = activeTextFieldString[1];break;
            case 1:activeTextFieldString[0] = CalcHelpers.multiplyStringAsText(activeTextFieldString[0], 10.0);
                activeTextFieldString[1] = CalcHelpers.multiplyStringAsText(activeTextFieldString[1], 10.0);break;
            case 2: activeTextFieldString[0] = CalcHelpers.multiplyStringAsText(activeTextFieldString[0], 1000.0);
                activeTextFieldString[1] = CalcHelpers.multiplyStringAsText(activeTextFieldString[1], 1000.0);break;
            case 3: activeTextFieldString[0] = CalcHelpers.multiplyStringAsText(activeTextFieldString[0], 25.4);
                activeTextFieldString[1] = CalcHelpers.multiplyStringAsText(activeTextFieldString[1], 25.4);break;
            case 4: activeTextFieldString[0] = CalcHelpers.multiplyStringAsText(activeTextFieldString[0], 304.8);
                activeTextFieldString[1] = CalcHelpers.multiplyStringAsText(activeTextFieldString[1], 304.8);break;
            case 5: activeTextFieldString[0] = CalcHelpers.multiplyStringAsText(activeTextFieldString[0], 914.4);
                activeTextFieldString[1] = CalcHelpers.multiplyStringAsText(activeTextFieldString[1], 914.4);break;
        }
        // Spinner 1 scales the area field; at positions 1 to 5 its factors are the squares of
        // spinner 0's factors at the same position (100 = 10², 645.16 = 25.4², 92903.04 = 304.8²,
        // 836127.36 = 914.4²), and position 6 uses 9290304.
        switch (setSpinnerOption[1]) {
            case 0:activeTextFieldString[2] = activeTextFieldString[2]; break;
            case 1:activeTextFieldString[2] = CalcHelpers.multiplyStringAsText(activeTextFieldString[2], 100.0); break;
            case 2:activeTextFieldString[2] = CalcHelpers.multiplyStringAsText(activeTextFieldString[2], 1000000.0); break;
            case 3:activeTextFieldString[2] = CalcHelpers.multiplyStringAsText(activeTextFieldString[2], 645.16); break;
            case 4:activeTextFieldString[2] = CalcHelpers.multiplyStringAsText(activeTextFieldString[2], 92903.04); break;
            case 5:activeTextFieldString[2] = CalcHelpers.multiplyStringAsText(activeTextFieldString[2], 836127.36); break;
            case 6:activeTextFieldString[2] = CalcHelpers.multiplyStringAsText(activeTextFieldString[2], 9290304); break;
        }
        // Spinner 2 scales field 3 by its own factor for positions 0 to 4 before that field enters
        // the cost.
        switch (setSpinnerOption[2]) {
            case 0: activeTextFieldString[3] = CalcHelpers.multiplyStringAsText(activeTextFieldString[3], 0.001);break;
            case 1: activeTextFieldString[3] = CalcHelpers.multiplyStringAsText(activeTextFieldString[3], 0.000264172052);break;
            case 2: activeTextFieldString[3] = CalcHelpers.multiplyStringAsText(activeTextFieldString[3], 0.000219969248);break;
            case 3: activeTextFieldString[3] = CalcHelpers.multiplyStringAsText(activeTextFieldString[3], 0.0338140227);break;
            case 4: activeTextFieldString[3] = CalcHelpers.multiplyStringAsText(activeTextFieldString[3], 0.0351950797);break;
        }
        // c2 is true when the area field now is empty or a single character containing "0"; in
        // measurement mode that always holds, because the field was cleared and then set to "0".
        boolean c1 = false, c2 = false;
        if (allEditText[2].length() == 0) {
            c2 = true;
        }
        else if (allEditText[2].length() == 1) {
            if (CalcHelpers.textContains(allEditText[2],"0")){
                c2 = true;
            }
        }
        // without an area entered, the area comes from length times width
        if (c2) {
            // value1 is the first scaled length, CalcHelpers.multiplyStringAsDouble combines it
            // with the second, and c1 marks baseValue as set so the area field is not parsed next.
            double value1 = Double.parseDouble(activeTextFieldString[0]);
            baseValue = CalcHelpers.multiplyStringAsDouble(activeTextFieldString[1], value1);
            c1 = true;
        }
        // Otherwise the scaled area field becomes baseValue.
        if (!c1) {
            baseValue = Double.parseDouble(activeTextFieldString[2]);
        }
        // These factors are the reciprocals of spinner 1's at the same position (0.01 = 1/100,
        // 0.000001 = 1/1000000, 0.0015500031 ≈ 1/645.16), so baseValue returns to the area field's
        // unit: a baseValue of 6,000,000 at position 2 shows as 6,000,000 × 0.000001 = 6.
        switch (setSpinnerOption[1]) {
            case 0: convertedValue = baseValue;break;
            case 1: convertedValue = baseValue * 0.01;break;
            case 2: convertedValue = baseValue * 0.000001;break;
            case 3: convertedValue = baseValue * 0.0015500031;break;
            case 4: convertedValue = baseValue * 0.0000107639104;break;
            case 5: convertedValue = baseValue * 0.00000119599005;break;
            case 6: convertedValue = baseValue * 0.000000107639104;break;
        }
        String text3 = String.valueOf(convertedValue);
        String text4 = roundToFourDecimals(text3);
        // The area field is overwritten with the result, so in measurement mode it shows the area
        // derived from the lengths.
        allEditText[2].setText(formatNumber(text4));
        // Spinner 4 uses the same reciprocal table on the same baseValue, so the area result can
        // show another unit than the field.
        switch (setSpinnerOption[4]) {
            case 0: convertedValue = baseValue;break;
            case 1: convertedValue = baseValue * 0.01;break;
            case 2: convertedValue = baseValue * 0.000001;break;
            case 3: convertedValue = baseValue * 0.0015500031;break;
            case 4: convertedValue = baseValue * 0.0000107639104;break;
            case 5: convertedValue = baseValue * 0.00000119599005;break;
            case 6: convertedValue = baseValue * 0.000000107639104;break;
        }
        String text5 = String.valueOf(convertedValue);
        String text6 = roundToFourDecimals(text5);

        volumeValueResultText.setText(formatNumber(text6));

        // The quantity combines baseValue with 0.00003 through CalcHelpers.multiplyBoxedDoubles,
        // before any unit factor.
        intermediateOneValue = CalcHelpers.multiplyBoxedDoubles(baseValue, 0.00003);

        // Spinner 3's factors are spinner 2's moved up one position: position 0 keeps the value,
        // position 1 applies 0.001, spinner 2's position 0 factor, and so on to position 5.
        switch (setSpinnerOption[3]) {
            case 0: finalValue = intermediateOneValue;break;
            case 1: finalValue = intermediateOneValue * 0.001;break;
            case 2: finalValue = intermediateOneValue * 0.000264172052;break;
            case 3: finalValue = intermediateOneValue * 0.000219969248;break;
            case 4: finalValue = intermediateOneValue * 0.0338140227;break;
            case 5: finalValue = intermediateOneValue * 0.0351950797;break;
        }
        String text7 = String.valueOf(finalValue);
        String text8 = roundToFourDecimals(text7);

        // Quantity in the unit of spinner 3, rounded to at most four decimals like the area
        // results.
        allTextView[6].setText(formatNumber(text8));

        // The cost multiplies intermediateOneValue, not finalValue, by the scaled field 3, so
        // spinner 3 changes only the quantity shown.
        double finalAmount = Double.parseDouble(activeTextFieldString[3]);
        double finalFinalAmount = intermediateOneValue * finalAmount;
        String text9 = String.valueOf(finalFinalAmount);
        String text10;
        // The cost is rounded through a DecimalFormat built from "#" and 2 rather than 4; a finite
        // double's text always has a dot, so the else branch is taken only for Infinity or NaN.
        if (text9.contains(".")) {
            text10 = CalcHelpers.formatNumber(text9, CalcHelpers.createDecimalFormat("#", 2));
        }
        else {
            text10 = text9;
        }
        allTextView[7].setText(formatNumber(text10));
        // Focus returns to field 0 with the cursor at its end, the keypad is hidden, and the key
        // scroll view animates to the top of the result block over "scrolling_speed_st"
        // milliseconds, default 500.
        allEditText[0].requestFocus();
        allEditText[0].setSelection(allEditText[0].length());
        allNumberButton.setVisibility(View.GONE);
        ObjectAnimator.ofInt(buttonScrollFound, "scrollY", resultScrollFound.getTop())
                .setDuration(sp.getInt("scrolling_speed_st", 500))
                .start();
    }

    /**
     * Empties all four fields and the three result texts; spinner choices, mode and focus stay as
     * they are.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        for (int j = 0; j < allEditText.length; j++) {
            allEditText[j].setText("");
        }
        this.volumeValueResultText.setText("");
        allTextView[6].setText("");
        allTextView[7].setText("");
    }

    /**
     * Opens the address in R.string.devloperpage with an ACTION_VIEW intent and finishes this
     * activity, so leaving the browser does not return to this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        Intent intentThatCallsBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(
                getResources().getString(R.string.devloperpage)));
        startActivity(intentThatCallsBrowser);
        finish();
    }

    /**
     * Plays the click sound and vibrates according to the two switches, for every key and button.
     * A new MediaPlayer is created on each press, and after 200 ms it is handed to DelayedRunnable
     * together with this activity and 25.
     */
    public final void playClickFeedback() {
        if (playButtonSound) {
            MediaPlayer clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            if (clickSound.isPlaying()) {
                clickSound.stop();
                clickSound.release();
                clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            clickSound.start();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, clickSound, 25), 200L);
        }
        if (vibration) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic play even when the system touch-feedback
            // setting is off, so the in-app vibration switch alone decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

}
