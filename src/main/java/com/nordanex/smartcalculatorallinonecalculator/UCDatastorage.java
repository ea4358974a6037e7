/*
 * Runs a data-size converter screen. A custom keypad edits inputText, and each edit or unit choice
 * recomputes twelve result texts from a table of factors picked by selectedParaIndex. onCreate
 * wires the views and reads theme, sound, vibration and purchase preferences. For unpaid users it
 * also starts banner and interstitial ads, styles everything through applyThemeColors, and ends by
 * calling updateSelectedPara, which calls updateResults. Theme state lives in themeColorLists,
 * themeColorIds and themeColorFlags, and it must be filled before any dialog or button is tinted.
 * The equals key evaluates the typed expression and keeps at most six decimal digits, and the back
 * key may show an interstitial before returning to MainActivity.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

import app.listeners.ActivityHelpers;
import app.listeners.NoOpCallback;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.DatastorageAdCallback;
import app.listeners.UCDatastorageAdCallback;
import app.listeners.ShareOptionListener;
import app.listeners.ButtonTouchListener;
import app.listeners.MassShareImageTask;
import app.listeners.UiHelper2;
import app.listeners.ColorStyler;
import app.listeners.ScreenshotSaver;

import expression.ExpressionEvaluator;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

import util.TextJoiner;

import app.util.ExportUtils;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Screen that converts a data size among twelve units, in binary multiples (1 kilobyte = 1024
 * bytes): bit, byte, kilobit, kilobyte, megabit, megabyte, gigabit, gigabyte, terabit, terabyte,
 * petabit and petabyte. oneParaButton to twelveParaButton are the unit labels, and the para texts
 * show the typed value in each unit.
 */
public class UCDatastorage extends BaseActivity {
    /**
     * Guards loadBannerAd: once this is true, no further banner requests are sent. No method of
     * this class sets it to true; the UCDatastorageAdCallback created in onCreate and loadBannerAd
     * receives this activity and so can reach it.
     */
    public boolean bannerAdLoaded = false;
    /**
     * Pixel height of the adaptive banner, computed in onCreate from AdSize.getHeightInPixels.
     * updateBannerPadding copies it into appliedBannerHeight when the two differ.
     */
    public float targetBannerHeight = 0f;
    /**
     * Top padding in pixels currently applied to mainLayout to make room for the banner. onCreate
     * starts it from the value saved under banner_height_st, so space is reserved before any ad
     * arrives; it is 0 for paid users.
     */
    public float appliedBannerHeight = 0f;
    /**
     * Number of requests made by loadBannerAd. The check allows a request while the count is 0
     * through 15, so that method sends at most 16.
     */
    public int bannerLoadCount = 0;
    public RelativeLayout mainLayout;
    public FrameLayout bannerContainer;
    public AdView bannerAdView;
    /**
     * Interstitial that showAdBreakDialog shows; a null value makes that method return false and
     * lets back_button navigate straight away. No method of this class assigns it; the load
     * callbacks receive this activity.
     */
    public InterstitialAd interstitialAd;
    /**
     * Stops loadInterstitialAd from requesting once set; like bannerAdLoaded, it is only read in
     * this class.
     */
    public boolean interstitialAdLoaded = false;
    /**
     * Number of requests made by loadInterstitialAd. Counts 0 through 20 each permit one, so at
     * most 21 are sent.
     */
    public int interstitialRetryCount = 0;
    /**
     * Result texts in the same order as the unit buttons below. updateResults writes the value for
     * unit row n into the n-th text, and resizeResultTexts then sizes each text by its length.
     */
    public TextView oneParaText, secondParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText, eightParaText, nineParaText, tenParaText, elevationParaText, twelveParaText;
    /**
     * Unit labels in selectedParaIndex order, 1 to 12. updateSelectedPara highlights the chosen
     * one and copies its label and size into quantityText; resetParaButtons returns all of them to
     * the plain look first.
     */
    public Button oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton, nineParaButton, tenParaButton, elevationParaButton, twelveParaButton;
    /**
     * Read in onCreate from buttonsound_st (default true) and buttonvibration_st (default false),
     * then checked on every call to playButtonFeedback.
     */
    public boolean buttonSoundOn = false, buttonVibrationOn = false;
    /**
     * Loaded from dayornight_st with default false. When true, the code paints theme_white
     * backgrounds with black text and asks for light system bars. When false, it keeps the
     * layout's dark colours and mostly white text.
     */
    public boolean darkMode = true;
    /**
     * Keypad table. equal_button and keyboarddownbutton_push hide it. updateSelectedPara and
     * keyupdownbutton_push show it again, and onCreate and updateBannerPadding replace its layout
     * params.
     */
    public TableLayout numberButtonTable;
    public ScrollView buttonScrollView;
    public TextView quantityText;
    /**
     * 1-based index of the unit the typed value is in. DEFAULT_INT is a compile-time constant, so
     * this starts at 1 even though the constant is declared below. Values 1 to 12 select a factor
     * row; 13 to 16, set by the extra handlers, fall to the default case in both
     * updateSelectedPara and updateResults.
     */
    public int selectedParaIndex = DEFAULT_INT + 1;
    public static final int DEFAULT_INT = 0;
    public EditText inputText;
    /**
     * Set by requestStoragePermission and onRequestPermissionsResult. It is true without any
     * request on API levels above P.
     */
    public boolean storagePermissionGranted = false;
    /**
     * The private "userdata" preferences file. This class reads theme, ads, favourites, tip
     * counters and animation counters from it and writes the banner height and animation counters
     * back.
     */
    public SharedPreferences userPreferences;
    /**
     * Created once in onCreate and filled in by showAdBreakDialog each time an ad break is shown.
     */
    public Dialog adBreakDialog;
    /**
     * Slot 0 is the neutral key tint, assigned only when darkMode is true. Slots 1 and 2 are the
     * two accent tints chosen by themeColorIndex in applyThemeColors. While darkMode is false,
     * slot 0 stays null.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    /**
     * Resource ids of the same two accents; only slots 1 and 2 are written. updateSelectedPara
     * passes slot 1 to setBackgroundResource to mark the chosen unit.
     */
    public final int[] themeColorIds = new int[3];
    /**
     * Both start true, and applyThemeColors can only clear them. Flag 0 governs text on the first
     * accent and flag 1 text on the second. In dark mode a true flag gives black text; in light
     * mode a false flag does.
     */
    public final boolean[] themeColorFlags = {true, true};
    /**
     * Theme number from theme_color_store_st, default 2. The switches in applyThemeColors handle 0
     * to 59.
     */
    public int themeColorIndex = 0;
    /**
     * This screen's number from activity_number_selected_st. onCreate compares it with the two
     * favourite slots to fill the star icon.
     */
    public int activityNumberSelected = 0;
    /**
     * First favourite slot, falling back to 233 when unset. The second slot is read into a local
     * with fallback 198.
     */
    public int firstFavouriteButton = 0;
    /**
     * Duration in milliseconds for startScaleAnimation. onCreate overwrites it from
     * scale_animation_speed_st, with fallback 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * onCreate reloads this from scale_down_value_st, where the fallback is 0.9 rather than this
     * initial 0.85.
     */
    public float scaleDownValue = 0.85f;

    /**
     * Scales a view around its own centre. Any animation still running on the view is cancelled
     * first, so a quick second touch does not fight the first. The start scale is always 1.0,
     * whatever the last call left, and setFillAfter keeps the target scale once the animation
     * ends. Example: a 200 by 80 px view gets pivot (100, 40) and, at the default speed, reaches
     * scaleX and scaleY in 50 ms.
     */
    public static void startScaleAnimation(UCDatastorage datastorage, View view, float scaleX, float scaleY) {
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel();
        }
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        // Animation.ABSOLUTE makes pivotX and pivotY pixel offsets inside the view rather than
        // fractions of its size.
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(datastorage.scaleAnimationSpeed);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Retries an interstitial load while the screen is visible and no ad has loaded. The counter
     * is compared before it is raised, so calls with counts 0 through 20 each send a request. Each
     * request uses a fresh default AdRequest and the interstitialid string. The callback gets mode
     * 1, while the first load in onCreate passes 0.
     */
    public static void loadInterstitialAd(UCDatastorage datastorage) {
        // When mainLayout is not on screen, nothing happens and the retry counter is not used up.
        if (datastorage.mainLayout.isShown()) {
            int loadCount = datastorage.interstitialRetryCount;
            if (loadCount <= 20 && !datastorage.interstitialAdLoaded) {
                datastorage.interstitialRetryCount = loadCount + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                InterstitialAd.load(datastorage, datastorage.getResources().getString(R.string.interstitialid), adRequest, new DatastorageAdCallback(datastorage, 1));
            }
        }
    }

    /**
     * Moves the measured banner height into the layout and into preferences, but only when it
     * differs from what is already applied, so repeated calls with the same height do no layout
     * work. The top padding becomes the height rounded to whole pixels; for example 137.5f rounds
     * to 138.
     */
    public static void updateBannerPadding(UCDatastorage datastorage) {
        float appliedHeight = datastorage.appliedBannerHeight;
        float targetHeight = datastorage.targetBannerHeight;
        if (appliedHeight != targetHeight) {
            datastorage.appliedBannerHeight = targetHeight;
            datastorage.mainLayout.setPadding(0, Math.round(targetHeight), 0, 0);
            // Same params that onCreate applies for a saved height: full width and height, weight
            // 1.15, and 5 dp margins on the left, right and bottom. At density 2.75, 5 dp is 13.75
            // px, which the int cast turns into 13.
            TableLayout.LayoutParams newLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            newLayoutParams.weight = 1.15f;
            int extraMargins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, datastorage.getResources().getDisplayMetrics());
            newLayoutParams.setMargins(extraMargins, 0, extraMargins, extraMargins);
            datastorage.numberButtonTable.setLayoutParams(newLayoutParams);
            // Saved so that the next onCreate can reserve this much space at once, before its own
            // banner loads.
            SharedPreferences.Editor editor = datastorage.userPreferences.edit();
            editor.putFloat("banner_height_st", datastorage.appliedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Retries the banner load under the same visibility rule as the interstitial. Counts 0 through
     * 15 allow a request, so at most 16 are sent. The listener passed here uses mode 1, while the
     * one from onCreate uses 0.
     */
    public static void loadBannerAd(UCDatastorage datastorage) {
        if (datastorage.mainLayout.isShown()) {
            int loadCount = datastorage.bannerLoadCount;
            if (loadCount <= 15 && !datastorage.bannerAdLoaded) {
                datastorage.bannerLoadCount = loadCount + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                // INVISIBLE rather than GONE, so the ad view keeps its place in the container
                // while the request is pending.
                datastorage.bannerAdView.setVisibility(View.INVISIBLE);
                datastorage.bannerAdView.loadAd(adRequest);
                datastorage.bannerAdView.setAdListener(new UCDatastorageAdCallback(datastorage, 1));
            }
        }
    }

    /**
     * Builds the screen in a fixed order: ads for unpaid users, view lookups, saved banner
     * padding, preferences, applyThemeColors, the tip dialog and the back handler.
     * applyThemeColors has to come after darkMode and themeColorIndex are read, because its
     * switches depend on both. The tip dialog has to come after applyThemeColors, because it tints
     * with themeColorLists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_datastorage);
        // Keeps the system keyboard hidden; digits and operators arrive through the on-screen
        // keypad handlers instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        userPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Purchase flag; when it is set, no ads code runs and no banner space is reserved.
        boolean paid = userPreferences.getBoolean("alreadypurchased_st", false);
        if (!paid) {
            // MobileAds.initialize receives a NoOpCallback built with mode 22; the banner request
            // below does not wait for it.
            MobileAds.initialize(this, new NoOpCallback(22));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView receives the container and the new AdView, and its
            // returned builder produces the first banner request.
            AdRequest.Builder bannerRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest bannerRequest = new AdRequest(bannerRequestBuilder);
            // Anchored adaptive banners take the width in dp. widthPixels divided by density is
            // cast down, so 1080 px at density 2.75 gives 392 dp.
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            int widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
            bannerAdView.setAdSize(adSize);
            // The banner height in pixels for that width is kept as the target that
            // updateBannerPadding later applies.
            targetBannerHeight = adSize.getHeightInPixels(this);
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(bannerRequest);
            bannerAdView.setAdListener(new UCDatastorageAdCallback(this, 0));
            // A second flag in the same file, no_adv_enabled_st, can skip this first interstitial
            // load while leaving the banner in place.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), new AdRequest(new AdRequest.Builder()), new DatastorageAdCallback(this, 0));
            }
        }
        // Created here, before any back press can call showAdBreakDialog, which only fills in its
        // content.
        adBreakDialog = new Dialog(this);
        quantityText = findViewById(R.id.quntity_text);
        buttonScrollView = findViewById(R.id.srv_buttonconsist);
        numberButtonTable = findViewById(R.id.all_number_button);
        LinearLayout l_all = findViewById(R.id.allbuttonlayout);
        inputText = findViewById(R.id.enterText);
        // Taps on the field still move the cursor, so insertText and backspace work at that
        // position, but no soft keyboard opens.
        inputText.setShowSoftInputOnFocus(false);
        numberButtonTable = findViewById(R.id.all_number_button);
        oneParaButton = findViewById(R.id.b_one_para);
        twoParaButton = findViewById(R.id.b_two_para);
        threeParaButton = findViewById(R.id.b_three_para);
        fourParaButton = findViewById(R.id.b_four_para);
        fiveParaButton = findViewById(R.id.b_five_para);
        sixParaButton = findViewById(R.id.b_six_para);
        sevenParaButton = findViewById(R.id.b_seven_para);
        eightParaButton = findViewById(R.id.b_eight_para);
        nineParaButton = findViewById(R.id.b_nine_para);
        tenParaButton = findViewById(R.id.b_ten_para);
        elevationParaButton = findViewById(R.id.b_elevation_para);
        twelveParaButton = findViewById(R.id.b_tvelev_para);

        oneParaText = findViewById(R.id.one_para_text);
        secondParaText = findViewById(R.id.second_para_text);
        threeParaText = findViewById(R.id.three_para_text);
        fourParaText = findViewById(R.id.four_para_text);
        fiveParaText = findViewById(R.id.five_para_text);
        sixParaText = findViewById(R.id.six_para_text);
        sevenParaText = findViewById(R.id.seven_para_text);
        eightParaText = findViewById(R.id.eight_para_text);
        nineParaText = findViewById(R.id.nine_para_text);
        tenParaText = findViewById(R.id.ten_para_text);
        elevationParaText = findViewById(R.id.elevation_para_text);
        twelveParaText = findViewById(R.id.tvelve_para_text);

        numberButtonTable.setVisibility(View.VISIBLE);
        userPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // The star on top_bar_button_2 is filled when this screen's number matches either
        // favourite slot. With the fallbacks 0, 233 and 198, a fresh install keeps the empty star.
        activityNumberSelected = userPreferences.getInt("activity_number_selected_st", 0);
        firstFavouriteButton = userPreferences.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = userPreferences.getInt("2_favourite_button_st", 198);
        if (firstFavouriteButton == activityNumberSelected || secondFavouriteButton == activityNumberSelected)
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        // Purchase state is read again. For unpaid users the saved banner height is applied as top
        // padding before the new ad loads. A stored 0 means no height was ever saved, and the
        // layout is left as inflated.
        paid = userPreferences.getBoolean("alreadypurchased_st", false);
        if (paid) appliedBannerHeight = 0f;
        else if (!paid) {
            appliedBannerHeight = userPreferences.getFloat("banner_height_st", 0f);
            if (appliedBannerHeight != 0f) {
                mainLayout.setPadding(0, Math.round(appliedBannerHeight), 0, 0);
                TableLayout.LayoutParams newLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                newLayoutParams.weight = 1.15f;
                int extraMargins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
                newLayoutParams.setMargins(extraMargins, 0, extraMargins, extraMargins);
                numberButtonTable.setLayoutParams(newLayoutParams);
            }
        }
        // darkMode and themeColorIndex must be set before applyThemeColors, because every switch
        // in it reads one or both.
        darkMode = userPreferences.getBoolean("dayornight_st", false);
        themeColorIndex = userPreferences.getInt("theme_color_store_st", 2);
        applyThemeColors();
        // Feedback preferences are read after applyThemeColors but before updateSelectedPara,
        // which plays feedback at the end of onCreate.
        buttonSoundOn = userPreferences.getBoolean("buttonsound_st", true);
        buttonVibrationOn = userPreferences.getBoolean("buttonvibration_st", false);
        int r_mode_st = userPreferences.getInt("totalappuse_st", 1);
        boolean reviewdone = userPreferences.getBoolean("reviewdone_st", false);
        if (!userPreferences.getBoolean("alreadypurchased_st", false)) {
            int interstitialsforvideo = userPreferences.getInt("upgpro_st", 2);
        }
        // Touch on the input field goes to ButtonTouchListener with mode 4; the keypad and unit
        // buttons get modes 0 to 3 in applyThemeColors.
        inputText.setOnTouchListener(new ButtonTouchListener(this, 4));
        userPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userPreferences.edit();
        // The tip count sits in a one-element array, so BottomTipClickListener, which receives the
        // array and the editor, works on the same slot as this method.
        int[] clicks = new int[1];
        // The welcome tip is built only while the stored count is at most 1. Nothing in this
        // method raises the count, so how often the tip appears depends on the listener given
        // clicks and editor.
        if ((clicks[0] = userPreferences.getInt("bottom_tip_0_count_st", 0)) <= 1) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView bottom_welcome_text_0, bottom_welcome_text_1, bottom_welcome_text_2, bottom_welcome_text_3, bottom_welcome_tip_text, bottom_welcome_text_button_0, bottom_welcome_title_text, bottom_welcome_tip_text_top;
            bottom_welcome_text_0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            bottom_welcome_text_1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            bottom_welcome_text_2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            bottom_welcome_text_3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            bottom_welcome_tip_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
            bottom_welcome_text_button_0 = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottom_welcome_text_button_0.setText(getResources().getString(R.string.tip_text_31));
            bottom_welcome_title_text = dialog.findViewById(R.id.bottom_welcome_title_text);
            bottom_welcome_tip_text_top = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            bottom_welcome_tip_text_top.setVisibility(View.GONE);
            ImageView bottom_welcome_image_0, bottom_welcome_image_1, bottom_welcome_image_2, bottom_welcome_image_3;
            bottom_welcome_image_0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            bottom_welcome_image_1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            bottom_welcome_image_2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            bottom_welcome_image_3 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView bottom_welcome_scroll_view = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottom_welcome_linear_layout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The dialog's action button takes the first accent and its page dots take the second,
            // matching the keypad's use of the two tints.
            bottom_welcome_text_button_0.setBackgroundTintList(themeColorLists[1]);
            View[] dots = {dialog.findViewById(R.id.welcome_view_0),
                    dialog.findViewById(R.id.welcome_view_1),
                    dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3),
                    dialog.findViewById(R.id.welcome_view_4)};
            for (View dot : dots) dot.setBackgroundTintList(themeColorLists[2]);
            ColorStateList workingTint, workingTint1;
            // darkMode true gives light theme_white backgrounds with black text; false gives
            // theme_black backgrounds with white text. In either case the action button's text
            // only changes when the accent flag says black text suits the first accent.
            if (darkMode) {
                workingTint = ColorStyler.datastorageColorStateList(this, R.color.black);
                int colorValueHex = getResources().getColor(R.color.black);
                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottom_welcome_tip_text, colorValueHex);
                bottom_welcome_title_text.setTextColor(colorValueHex);
                bottom_welcome_tip_text.setTextColor(colorValueHex);
                bottom_welcome_text_0.setTextColor(colorValueHex);
                bottom_welcome_text_1.setTextColor(colorValueHex);
                bottom_welcome_text_2.setTextColor(colorValueHex);
                bottom_welcome_text_3.setTextColor(colorValueHex);
                // This local darkMode shadows the field and holds themeColorFlags[0], not the
                // theme mode.
                boolean darkMode = themeColorFlags[0];
                if (darkMode) {
                    bottom_welcome_text_button_0.setTextColor(workingTint);
                }
            } else {
                workingTint = ColorStyler.datastorageColorStateList(this, R.color.white);
                workingTint1 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int colorValueHex = getResources().getColor(R.color.white);
                bottom_welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottom_welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottom_welcome_tip_text, colorValueHex);
                bottom_welcome_title_text.setTextColor(colorValueHex);
                bottom_welcome_tip_text.setTextColor(colorValueHex);
                bottom_welcome_text_0.setTextColor(colorValueHex);
                bottom_welcome_text_1.setTextColor(colorValueHex);
                bottom_welcome_text_2.setTextColor(colorValueHex);
                bottom_welcome_text_3.setTextColor(colorValueHex);
                // In the light branch, black button text is applied only when flag 0 has been
                // cleared for this theme.
                boolean darkMode = themeColorFlags[0];
                if (!darkMode) {
                    bottom_welcome_text_button_0.setTextColor(workingTint1);
                }
            }
            bottom_welcome_tip_text.setText(getResources().getString(R.string.tip_text_26));
            bottom_welcome_text_0.setText(getResources().getString(R.string.tip_text_27));
            bottom_welcome_text_1.setText(getResources().getString(R.string.tip_text_28));
            bottom_welcome_text_2.setText(getResources().getString(R.string.tip_text_29));
            bottom_welcome_text_3.setText(getResources().getString(R.string.tip_text_30));
            bottom_welcome_image_0.setImageResource(R.drawable.tip_image_textture_0);
            bottom_welcome_image_1.setImageResource(R.drawable.tip_image_textture_1);
            bottom_welcome_image_2.setImageResource(R.drawable.tip_image_textture_2);
            bottom_welcome_image_3.setImageResource(R.drawable.tip_image_textture_3);
            bottom_welcome_title_text.setText(getResources().getString(R.string.tip_text_1));
            // ViewHelpers.bindAndShowDialogWindow gets the button, a BottomTipClickListener with
            // mode 7, the dialog, and the sizes -1 and -2, which are MATCH_PARENT and
            // WRAP_CONTENT. The window it returns goes through CalcHelpers.setDialogBackground,
            // and the resulting attributes get the DialogAnimation style.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(bottom_welcome_text_button_0, new BottomTipClickListener(this, dialog, clicks, editor, 7), dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
            // Anchors the tip sheet to the bottom of the screen, as the other dialogs in this
            // class do.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // One second after the tip is shown, a ScreenshotSaver with mode 22 and the tip's
            // scroll view runs on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, bottom_welcome_scroll_view, 22), 1000);
        }
        // Registering through the dispatcher ties the BackPressCallback (mode 15) to this
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 15));
    }

    /**
     * Fills the theme tables from themeColorIndex in three passes: tint lists, resource ids, then
     * a pass that resolves colours and clears flags again. It then tints the system bars, keypad,
     * input and results for darkMode and attaches the touch listeners. An index outside 0 to 59
     * matches no case, which leaves accent slots 1 and 2 null and their ids 0. It must run after
     * darkMode is loaded.
     */
    public final void applyThemeColors() {
        // Each case loads the theme's two accents as ColorStateLists: the _1 colour into slot 1
        // and the _2 colour into slot 2.
        switch (themeColorIndex) {
            case 0:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_0_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_1_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_2_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_3_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_4_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_5_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_6_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_7_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_8_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_9_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_10_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_11_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_12_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_13_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_14_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_15_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_16_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_17_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_18_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_19_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_20_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_21_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_22_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_23_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_24_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_25_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_26_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_27_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_28_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_29_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_30_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_31_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_32_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_33_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_34_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_35_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_36_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_37_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_38_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_39_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_40_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_41_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_42_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_43_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_44_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_45_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_46_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_47_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_48_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_49_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_50_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_51_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_52_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_53_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_54_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_55_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_56_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_57_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_58_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                themeColorLists[1] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_59_1);
                themeColorLists[2] = ColorStyler.datastorageColorStateList(this, R.color.theme_color_59_2);
                break;
        }
        // Same index again, now storing plain resource ids for setBackgroundResource and deciding
        // whether each accent carries black text. Example: the default index 2 with darkMode true
        // clears flag 1 only. Keys on the first accent then get black text, while key 3 and the
        // image key on the second accent keep their layout colours.
        switch (themeColorIndex) {
            case 0:
                themeColorIds[1] = R.color.theme_color_0_1;
                themeColorIds[2] = R.color.theme_color_0_2;
                break;
            case 1:
                themeColorIds[1] = R.color.theme_color_1_1;
                themeColorIds[2] = R.color.theme_color_1_2;
                break;
            case 2:
                themeColorIds[1] = R.color.theme_color_2_1;
                themeColorIds[2] = R.color.theme_color_2_2;
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 3:
                themeColorIds[1] = R.color.theme_color_3_1;
                themeColorIds[2] = R.color.theme_color_3_2;
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 4:
                themeColorIds[1] = R.color.theme_color_4_1;
                themeColorIds[2] = R.color.theme_color_4_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 5:
                themeColorIds[1] = R.color.theme_color_5_1;
                themeColorIds[2] = R.color.theme_color_5_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 6:
                themeColorIds[1] = R.color.theme_color_6_1;
                themeColorIds[2] = R.color.theme_color_6_2;
                break;
            case 7:
                themeColorIds[1] = R.color.theme_color_7_1;
                themeColorIds[2] = R.color.theme_color_7_2;
                break;
            case 8:
                themeColorIds[1] = R.color.theme_color_8_1;
                themeColorIds[2] = R.color.theme_color_8_2;
                break;
            case 9:
                themeColorIds[1] = R.color.theme_color_9_1;
                themeColorIds[2] = R.color.theme_color_9_2;
                break;
            case 10:
                themeColorIds[1] = R.color.theme_color_10_1;
                themeColorIds[2] = R.color.theme_color_10_2;
                break;
            case 11:
                themeColorIds[1] = R.color.theme_color_11_1;
                themeColorIds[2] = R.color.theme_color_11_2;
                break;
            case 12:
                themeColorIds[1] = R.color.theme_color_12_1;
                themeColorIds[2] = R.color.theme_color_12_2;
                if (darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 13:
                themeColorIds[1] = R.color.theme_color_13_1;
                themeColorIds[2] = R.color.theme_color_13_2;
                if (darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 14:
                themeColorIds[1] = R.color.theme_color_14_1;
                themeColorIds[2] = R.color.theme_color_14_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 15:
                themeColorIds[1] = R.color.theme_color_15_1;
                themeColorIds[2] = R.color.theme_color_15_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 16:
                themeColorIds[1] = R.color.theme_color_16_1;
                themeColorIds[2] = R.color.theme_color_16_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 17:
                themeColorIds[1] = R.color.theme_color_17_1;
                themeColorIds[2] = R.color.theme_color_17_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 18:
                themeColorIds[1] = R.color.theme_color_18_1;
                themeColorIds[2] = R.color.theme_color_18_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 19:
                themeColorIds[1] = R.color.theme_color_19_1;
                themeColorIds[2] = R.color.theme_color_19_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 20:
                themeColorIds[1] = R.color.theme_color_20_1;
                themeColorIds[2] = R.color.theme_color_20_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 21:
                themeColorIds[1] = R.color.theme_color_21_1;
                themeColorIds[2] = R.color.theme_color_21_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 22:
                themeColorIds[1] = R.color.theme_color_22_1;
                themeColorIds[2] = R.color.theme_color_22_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 23:
                themeColorIds[1] = R.color.theme_color_23_1;
                themeColorIds[2] = R.color.theme_color_23_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 24:
                themeColorIds[1] = R.color.theme_color_24_1;
                themeColorIds[2] = R.color.theme_color_24_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 25:
                themeColorIds[1] = R.color.theme_color_25_1;
                themeColorIds[2] = R.color.theme_color_25_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 26:
                themeColorIds[1] = R.color.theme_color_26_1;
                themeColorIds[2] = R.color.theme_color_26_2;
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 27:
                themeColorIds[1] = R.color.theme_color_27_1;
                themeColorIds[2] = R.color.theme_color_27_2;
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 28:
                themeColorIds[1] = R.color.theme_color_28_1;
                themeColorIds[2] = R.color.theme_color_28_2;
                break;
            case 29:
                themeColorIds[1] = R.color.theme_color_29_1;
                themeColorIds[2] = R.color.theme_color_29_2;
                break;
            case 30:
                themeColorIds[1] = R.color.theme_color_30_1;
                themeColorIds[2] = R.color.theme_color_30_2;
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 31:
                themeColorIds[1] = R.color.theme_color_31_1;
                themeColorIds[2] = R.color.theme_color_31_2;
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 32:
                themeColorIds[1] = R.color.theme_color_32_1;
                themeColorIds[2] = R.color.theme_color_32_2;
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 33:
                themeColorIds[1] = R.color.theme_color_33_1;
                themeColorIds[2] = R.color.theme_color_33_2;
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 34:
                themeColorIds[1] = R.color.theme_color_34_1;
                themeColorIds[2] = R.color.theme_color_34_2;
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 35:
                themeColorIds[1] = R.color.theme_color_35_1;
                themeColorIds[2] = R.color.theme_color_35_2;
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 36:
                themeColorIds[1] = R.color.theme_color_36_1;
                themeColorIds[2] = R.color.theme_color_36_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 37:
                themeColorIds[1] = R.color.theme_color_37_1;
                themeColorIds[2] = R.color.theme_color_37_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 38:
                themeColorIds[1] = R.color.theme_color_38_1;
                themeColorIds[2] = R.color.theme_color_38_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 39:
                themeColorIds[1] = R.color.theme_color_39_1;
                themeColorIds[2] = R.color.theme_color_39_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 40:
                themeColorIds[1] = R.color.theme_color_40_1;
                themeColorIds[2] = R.color.theme_color_40_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 41:
                themeColorIds[1] = R.color.theme_color_41_1;
                themeColorIds[2] = R.color.theme_color_41_2;
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 42:
                themeColorIds[1] = R.color.theme_color_42_1;
                themeColorIds[2] = R.color.theme_color_42_2;
                break;
            case 43:
                themeColorIds[1] = R.color.theme_color_43_1;
                themeColorIds[2] = R.color.theme_color_43_2;
                break;
            case 44:
                themeColorIds[1] = R.color.theme_color_44_1;
                themeColorIds[2] = R.color.theme_color_44_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 45:
                themeColorIds[1] = R.color.theme_color_45_1;
                themeColorIds[2] = R.color.theme_color_45_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 46:
                themeColorIds[1] = R.color.theme_color_46_1;
                themeColorIds[2] = R.color.theme_color_46_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 47:
                themeColorIds[1] = R.color.theme_color_47_1;
                themeColorIds[2] = R.color.theme_color_47_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 48:
                themeColorIds[1] = R.color.theme_color_48_1;
                themeColorIds[2] = R.color.theme_color_48_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 49:
                themeColorIds[1] = R.color.theme_color_49_1;
                themeColorIds[2] = R.color.theme_color_49_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 50:
                themeColorIds[1] = R.color.theme_color_50_1;
                themeColorIds[2] = R.color.theme_color_50_2;
                break;
            case 51:
                themeColorIds[1] = R.color.theme_color_51_1;
                themeColorIds[2] = R.color.theme_color_51_2;
                break;
            case 52:
                themeColorIds[1] = R.color.theme_color_52_1;
                themeColorIds[2] = R.color.theme_color_52_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 53:
                themeColorIds[1] = R.color.theme_color_53_1;
                themeColorIds[2] = R.color.theme_color_53_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 54:
                themeColorIds[1] = R.color.theme_color_54_1;
                themeColorIds[2] = R.color.theme_color_54_2;
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 55:
                themeColorIds[1] = R.color.theme_color_55_1;
                themeColorIds[2] = R.color.theme_color_55_2;
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 56:
                themeColorIds[1] = R.color.theme_color_56_1;
                themeColorIds[2] = R.color.theme_color_56_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 57:
                themeColorIds[1] = R.color.theme_color_57_1;
                themeColorIds[2] = R.color.theme_color_57_2;
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 58:
                themeColorIds[1] = R.color.theme_color_58_1;
                themeColorIds[2] = R.color.theme_color_58_2;
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 59:
                themeColorIds[1] = R.color.theme_color_59_1;
                themeColorIds[2] = R.color.theme_color_59_2;
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
        }
        // Third pass over the index. Each case calls ColorStyler.resolveDatastorageColors or
        // Resources.getColor on the same pair, and clears exactly the flags the pass above cleared
        // for the same index and mode. Flags only ever go from true to false, so the repeat leaves
        // them as they were.
        switch (themeColorIndex) {
            case 0:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_0_2);
                break;
            case 1:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_1_2);
                break;
            case 2:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_2_2);
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 3:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_3_2);
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 4:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_4_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 5:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_5_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 6:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_6_2);
                break;
            case 7:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_7_2);
                break;
            case 8:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_8_2);
                break;
            case 9:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_9_2);
                break;
            case 10:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_10_2);
                break;
            case 11:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_11_2);
                break;
            case 12:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_12_2);
                if (darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 13:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_13_2);
                if (darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 14:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_14_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 15:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_15_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 16:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_16_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 17:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_17_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 18:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_18_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 19:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_19_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 20:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_20_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 21:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_21_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 22:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_22_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 23:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_23_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 24:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_24_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 25:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_25_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 26:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_26_2);
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 27:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_27_2);
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 28:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_28_2);
                break;
            case 29:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_29_2);
                break;
            case 30:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_30_2);
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 31:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_31_2);
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 32:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_32_2);
                if (darkMode) themeColorFlags[0] = false;
                break;
            case 33:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_33_2);
                if (darkMode) themeColorFlags[1] = false;
                break;
            case 34:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_34_2);
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
            case 35:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_35_2);
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 36:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_36_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 37:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_37_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 38:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_38_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 39:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_39_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 40:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_40_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 41:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_41_2);
                if (darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 42:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_42_2);
                break;
            case 43:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_43_2);
                break;
            case 44:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_44_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 45:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_45_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 46:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_46_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 47:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_47_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 48:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_48_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 49:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_49_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 50:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_50_2);
                break;
            case 51:
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_1);
                getResources().getColor(com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_51_2);
                break;
            case 52:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_52_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 53:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_53_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 54:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_54_2);
                if (!darkMode) themeColorFlags[1] = false;
                break;
            case 55:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_55_2);
                if (!darkMode) themeColorFlags[0] = false;
                break;
            case 56:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_56_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 57:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_57_2);
                if (!darkMode) {
                    themeColorFlags[0] = false;
                    themeColorFlags[1] = false;
                }
                break;
            case 58:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_58_2);
                if (!darkMode) themeColorFlags[0] = false;
                else themeColorFlags[1] = false;
                break;
            case 59:
                ColorStyler.resolveDatastorageColors(this, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_1, com.nordanex.smartcalculatorallinonecalculator.R.color.theme_color_59_2);
                if (!darkMode) themeColorFlags[1] = false;
                else themeColorFlags[0] = false;
                break;
        }

        // onMainColor and bw60 both come from R.color.black and serve as icon tint and text colour
        // in the dark-mode styling below.
        ColorStateList oppositeTextColorList;
        ColorStateList onMainColor = ColorStyler.datastorageColorStateList(this, R.color.black);
        int bw60 = getResources().getColor(R.color.black);
        oppositeTextColorList = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // Both light-bar flags need API 26 here. In dark mode they are OR'd in, so the system
        // draws dark icons on theme_white_0 bars. Otherwise both are masked out and the bars take
        // theme_black_1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window w = getWindow();
            View v = w.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int bw55;
            if (darkMode) {
                v.setSystemUiVisibility(
                        v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
                v.setSystemUiVisibility(
                        v.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                );
                bw55 = getResources().getColor(R.color.theme_white_0);
            } else {
                v.setSystemUiVisibility(
                        v.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                );
                v.setSystemUiVisibility(
                        v.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                );
                bw55 = getResources().getColor(R.color.theme_black_1);
            }
            // The same colour goes to the status bar and the navigation bar, together with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, through ScreenHelpers.colorSystemBars.
            ScreenHelpers.colorSystemBars(
                    w,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    bw55,
                    bw55
            );
        }

        // Array order follows keyboard_button_0 to keyboard_button_18. The loops below pick accent
        // keys by these positions, so reordering the ids changes which keys get accents.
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
                findViewById(R.id.keyboard_button_18),
        };
        ImageView[] topImageButtons = {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };
        ImageView[] keyboardImageButtons = {
                findViewById(R.id.keyboard_image_0)
        };
        TableRow enter_text_table_row = findViewById(R.id.enter_text_table_row);
        EditText text_enter = findViewById(R.id.enterText);
        TextView quantity_text = findViewById(R.id.quntity_text);
        TextView textNonText_0 = findViewById(R.id.title_non_text_0);
        // The title strip uses the first accent in both modes; its text turns black only where the
        // accent-key rule below says so.
        textNonText_0.setBackgroundTintList(themeColorLists[1]);
        // Only this branch fills themeColorLists[0], with theme_white_1, as the tint for the
        // ordinary keys.
        if (darkMode) {
            themeColorLists[0] = ColorStyler.datastorageColorStateList(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                // Positions 7, 8, 12, 13, 17 and 18 take the first accent. Their text, and the
                // title's, turns black only if flag 0 survived applyThemeColors.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[1]);
                    if (themeColorFlags[0]) {
                        keyboardButtons[i].setTextColor(bw60);
                        textNonText_0.setTextColor(bw60);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
                    if (themeColorFlags[1]) {
                        keyboardButtons[i].setTextColor(bw60);
                    }
                } else {
                    keyboardButtons[i].setTextColor(bw60);
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[0]);
                }
            }
            // The keypad image key shares the second accent with key 3, and its icon turns black
            // under the same flag 1 rule.
            keyboardImageButtons[0].setBackgroundTintList(themeColorLists[2]);
            if (themeColorFlags[1]) {
                keyboardImageButtons[0].setImageTintList(onMainColor);
            }
            // The page, keypad table and button scroll area switch to theme_white_0, with the
            // input field one shade different on theme_white_1.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_enter.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            text_enter.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            text_enter.setTextColor(bw60);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quantity_text, bw60);
            // All three top-bar icons get black images on theme_white_0 backgrounds.
            for (int i = 0; i < 3; i++) {
                topImageButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topImageButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Light branch: only accent keys and key 3 are changed, and the other keys keep their
            // layout colours. The flag test is inverted, so black text appears where a flag was
            // cleared.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[1]);
                    if (!themeColorFlags[0]) {
                        keyboardButtons[i].setTextColor(bw60);
                        textNonText_0.setTextColor(bw60);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
                    if (!themeColorFlags[1]) {
                        keyboardButtons[i].setTextColor(bw60);
                    }
                }
            }
            keyboardImageButtons[0].setBackgroundTintList(themeColorLists[2]);
            if (!themeColorFlags[1]) {
                keyboardImageButtons[0].setImageTintList(onMainColor);
            }
        }

        // Dark mode makes every result text black, along with every unit label from two to twelve.
        // oneParaButton is coloured by resetParaButtons, which updateSelectedPara reaches at the
        // end of this method while selectedParaIndex is 1.
        if (darkMode) {
            oneParaText.setTextColor(getResources().getColor(R.color.black));
            secondParaText.setTextColor(getResources().getColor(R.color.black));
            threeParaText.setTextColor(getResources().getColor(R.color.black));
            fourParaText.setTextColor(getResources().getColor(R.color.black));
            fiveParaText.setTextColor(getResources().getColor(R.color.black));
            sixParaText.setTextColor(getResources().getColor(R.color.black));
            sevenParaText.setTextColor(getResources().getColor(R.color.black));
            eightParaText.setTextColor(getResources().getColor(R.color.black));
            nineParaText.setTextColor(getResources().getColor(R.color.black));
            tenParaText.setTextColor(getResources().getColor(R.color.black));
            elevationParaText.setTextColor(getResources().getColor(R.color.black));
            twelveParaText.setTextColor(getResources().getColor(R.color.black));

            ColorStyler.setDatastorageButtonColor(this, R.color.black, twoParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, threeParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, fourParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, fiveParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, sixParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, sevenParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, eightParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, nineParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, tenParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, elevationParaButton);
            ColorStyler.setDatastorageButtonColor(this, R.color.black, twelveParaButton);
        }
        // Animation settings are reloaded here, after the field initialisers. The scale fallback
        // is 0.9, and the speed fallback is 50 ms, matching the field.
        scaleDownValue = userPreferences.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = userPreferences.getInt("scale_animation_speed_st", 50);
        // Each group gets its own ButtonTouchListener mode: 0 for the 19 keys, 1 for the image
        // key, 2 for the top bar and 3 for the twelve unit buttons.
        for (int i = 0; i < 19; i++) {
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImageButtons[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topImageButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // Looks up the same twelve ids as the unit-button fields, in the same order, only to
        // attach touch listeners.
        Button[] paraButtons = {
                findViewById(R.id.b_one_para),
                findViewById(R.id.b_two_para),
                findViewById(R.id.b_three_para),
                findViewById(R.id.b_four_para),
                findViewById(R.id.b_five_para),
                findViewById(R.id.b_six_para),
                findViewById(R.id.b_seven_para),
                findViewById(R.id.b_eight_para),
                findViewById(R.id.b_nine_para),
                findViewById(R.id.b_ten_para),
                findViewById(R.id.b_elevation_para),
                findViewById(R.id.b_tvelev_para)

        };
        for (int i = 0; i < 12; i++) {
            paraButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
        // Performs the first unit selection with index 1. It highlights oneParaButton and, because
        // the input is empty, fills every result with 0. updateSelectedPara begins with
        // playButtonFeedback, so the click sound or vibration also runs here when enabled.
        updateSelectedPara();
    }

    /**
     * Shows a bottom "ad break" sheet and the interstitial over it when an ad object exists, and
     * returns true. Otherwise it logs and returns false so the caller can navigate itself. The
     * sheet cannot be cancelled by back or an outside tap, and this method never dismisses it.
     */
    public final boolean showAdBreakDialog() {
        if (interstitialAd != null) {
            // Android requires requestWindowFeature before setContentView, so the title removal
            // comes first.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            // Only dark mode restyles the sheet, with black wait text on theme_white colours;
            // otherwise the layout's own colours stay.
            if (darkMode) {
                TextView textView = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored counter advances by one and wraps after 3. A stored 3 becomes 4 and is
            // reset to 0. A first run with no value stored shows animation_lottie_2, and later
            // runs cycle through 3, 4, 1, 2.
            int animation_selected_number = userPreferences.getInt("ad_break_random_anim_st", 0) + 1;
            if (animation_selected_number > 3) animation_selected_number = 0;
            ScreenHelpers.putIntAndApply(userPreferences, "ad_break_random_anim_st", animation_selected_number);
            switch (animation_selected_number) {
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
            // After show, the window is made full width by content height and anchored to the
            // bottom with the DialogAnimation style; TextJoiner.setWindowBackground gets 0 and the
            // window.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The interstitial is shown from this activity while the non-cancelable sheet sits
            // beneath it.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Converts the typed value for the last result row by multiplying the given factor with the
     * input through UiHelper2, then cuts decimals to six places. Only a plain number, or a number
     * with one leading minus, is converted. Any other operator in the input yields NaN. Integer
     * results and positive-exponent notation are parsed unchanged.
     */
    public final Double normalizeResult(Double finalResult) {
        // Replacing "E-" with "E" keeps the minus of a negative exponent from being read as an
        // operator, so "1.5E-3" counts as a plain number below.
        String inputTextString = inputText.getText().toString().replace("E-", "E");
        String divideSymbol = "\u00f7";
        String multiplySymbol = "\u00d7";
        String finalText = "";
        String resultText;
        double returnResult;
        // First branch: none of the four operator characters is present, so the input is a bare
        // number.
        if (!inputTextString.contains(divideSymbol) && !inputTextString.contains(multiplySymbol) && !inputTextString.contains("+") && !inputTextString.contains("-")) {
            resultText = UiHelper2.multiplyDoubles(finalResult, UiHelper2.readDouble(inputText));
            // Results without a point, or in notation like "1.0E10", are parsed as they are.
            // Results with a point, including negative-exponent forms, go through the six-decimal
            // cut.
            if (!resultText.contains(".") || (resultText.contains("E") && !resultText.contains("E-"))) {
                returnResult = Double.parseDouble(resultText);
            } else {
                // The lookarounds split the text wherever a digit-or-point run meets any other
                // character. "-0.6666666666666666" becomes "-" and "0.6666666666666666", so the
                // sign and exponent parts pass through untouched.
                String[] splitNumbersText = resultText.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");
                for (int splitNumberCount = 0; splitNumberCount < splitNumbersText.length; splitNumberCount++) {
                    // The pattern needs at least two characters, so a single-digit piece such as
                    // an exponent "5" is appended unchanged.
                    if (splitNumbersText[splitNumberCount].matches("[0-9.]+.")) {
                        int countIndex = splitNumbersText[splitNumberCount].indexOf(".");
                        // lastIndex is the index of the seventh decimal digit. Cutting at it keeps
                        // the point plus six decimals, and pieces with six or fewer decimals are
                        // left alone.
                        int lastIndex = countIndex + 7;
                        if (splitNumbersText[splitNumberCount].length() > lastIndex) {
                            int digit8Value = ActivityHelpers.digitAt(splitNumbersText[splitNumberCount], lastIndex);
                            // Rounds half up on the seventh decimal. For "0.6666666666666666" the
                            // dot is at index 1, so lastIndex is 8 and its digit is 6. The piece
                            // is bumped by 1e-6 through UiHelper2.addToParsedString and then cut
                            // to eight characters. A digit below 5 just truncates.
                            if (digit8Value >= 5) {
                                splitNumbersText[splitNumberCount] = UiHelper2.addToParsedString(splitNumbersText[splitNumberCount], 1e-6);
                                splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                            } else {
                                splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                            }
                        }
                    }
                    // The joined text is rebuilt after every piece, so finalText always holds the
                    // full string once the loop ends.
                    stringBuilder.append(splitNumbersText[splitNumberCount]);
                    finalText = String.valueOf(stringBuilder);
                }
                returnResult = Double.parseDouble(finalText);
            }
        } else if (!inputTextString.contains("-") || inputTextString.contains(divideSymbol) || inputTextString.contains(multiplySymbol) || inputTextString.contains("+")
                || inputTextString.indexOf("-") != 0 || inputTextString.substring(1).contains("-")) {
            // Any other operator use lands here as NaN. "5-2" has its minus at index 1, "--5" has
            // a second minus after the first, and "3+4" contains a plus.
            returnResult = Double.parseDouble("NaN");
        } else {
            // Reached only for one leading minus and no other operator, as in "-5". The value is
            // converted and rounded exactly like the bare-number branch.
            resultText = UiHelper2.multiplyDoubles(finalResult, UiHelper2.readDouble(inputText));
            if (!resultText.contains(".") || (resultText.contains("E") && !resultText.contains("E-"))) {
                returnResult = Double.parseDouble(resultText);
            } else {
                String[] splitNumbersText = resultText.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");
                for (int splitNumberCount = 0; splitNumberCount < splitNumbersText.length; splitNumberCount++) {
                    if (splitNumbersText[splitNumberCount].matches("[0-9.]+.")) {
                        int countIndex = splitNumbersText[splitNumberCount].indexOf(".");
                        int lastIndex = countIndex + 7;
                        if (splitNumbersText[splitNumberCount].length() > lastIndex) {
                            int digit8Value = ActivityHelpers.digitAt(splitNumbersText[splitNumberCount], lastIndex);
                            if (digit8Value >= 5) {
                                splitNumbersText[splitNumberCount] = UiHelper2.addToParsedString(splitNumbersText[splitNumberCount], 1e-6);
                                splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                            } else {
                                splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                            }
                        }
                    }
                    stringBuilder.append(splitNumbersText[splitNumberCount]);
                    finalText = String.valueOf(stringBuilder);
                }
                returnResult = Double.parseDouble(finalText);
            }
        }
        return returnResult;
    }

    /**
     * Unit-button handler with the public void (View) shape Android uses for layout onClick
     * bindings. Each of these only sets the 1-based unit index, here 5 for fiveParaButton, and
     * calls updateSelectedPara to restyle and recompute.
     */
    public void five_para_button_push(View view) {
        selectedParaIndex = 5;
        updateSelectedPara();
    }
    public void four_para_button_push(View view) {
        selectedParaIndex = 4;
        updateSelectedPara();
    }
    public void one_para_button_push(View view) {
        selectedParaIndex = 1;
        updateSelectedPara();
    }
    public void six_para_button_push(View view) {
        selectedParaIndex = 6;
        updateSelectedPara();
    }
    public void seven_para_button_push(View view) {
        selectedParaIndex = 7;
        updateSelectedPara();
    }
    public void eight_para_button_push(View view) {
        selectedParaIndex = 8;
        updateSelectedPara();
    }
    public void nine_para_button_push(View view) {
        selectedParaIndex = 9;
        updateSelectedPara();
    }
    public void ten_para_button_push(View view) {
        selectedParaIndex = 10;
        updateSelectedPara();
    }
    /**
     * Despite its spelling, this handler selects index 2, which is twoParaButton.
     */
    public void twi_para_button_push(View view) {
        selectedParaIndex = 2;
        updateSelectedPara();
    }
    /**
     * Index 11 is elevationParaButton, the eleventh unit in the button and text arrays.
     */
    public void elevation_para_button_push(View view) {
        selectedParaIndex = 11;
        updateSelectedPara();
    }
    /**
     * Index 12 is twelveParaButton, the last unit row.
     */
    public void tevele_para_button_push(View view) {
        selectedParaIndex = 12;
        updateSelectedPara();
    }
    public void three_para_button_push(View view) {
        selectedParaIndex = 3;
        updateSelectedPara();
    }
    /**
     * Indices 13 to 16 have no unit button. updateSelectedPara's default case returns right after
     * feedback and keypad visibility, and the results are not recomputed.
     */
    public void sixteen_para_button_push(View view) {
        selectedParaIndex = 16;
        updateSelectedPara();
    }
    public void thirteen_para_button_push(View view) {
        selectedParaIndex = 13;
        updateSelectedPara();
    }
    public void forteen_para_button_push(View view) {
        selectedParaIndex = 14;
        updateSelectedPara();
    }
    public void fifteen_para_button_push(View view) {
        selectedParaIndex = 15;
        updateSelectedPara();
    }

    /**
     * Plays feedback, shows the keypad, highlights the unit at selectedParaIndex and recomputes
     * the results. For 1 to 12 it copies the unit's label and size into quantityText, resets every
     * unit button, then gives the chosen one the first accent id as background and a contrasting
     * text colour.
     */
    public final void updateSelectedPara() {
        playButtonFeedback();
        // getTextSize returns pixels while setTextSize(float) expects sp, so dividing by
        // scaledDensity converts. A 42 px label at scaledDensity 3 sets quantityText to 14 sp.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        numberButtonTable.setVisibility(View.VISIBLE);
        switch (selectedParaIndex) {
            case 1:
                quantityText.setText(oneParaButton.getText());
                quantityText.setTextSize(oneParaButton.getTextSize() / scale);
                // Reset comes before the highlight, so only the newly chosen button keeps the
                // accent.
                resetParaButtons();
                oneParaButton.setBackgroundResource(themeColorIds[1]);
                // Same rule as the accent keys. In dark mode, black text when flag 0 is true; in
                // light mode, black when it is false; white otherwise. With theme 2 in dark mode,
                // flag 0 stays true and the label turns black.
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    oneParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    oneParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 2:
                quantityText.setText(twoParaButton.getText());
                quantityText.setTextSize(twoParaButton.getTextSize() / scale);
                resetParaButtons();
                twoParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    twoParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    twoParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 3:
                quantityText.setText(threeParaButton.getText());
                quantityText.setTextSize(threeParaButton.getTextSize() / scale);
                resetParaButtons();
                threeParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    threeParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    threeParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 4:
                quantityText.setText(fourParaButton.getText());
                quantityText.setTextSize(fourParaButton.getTextSize() / scale);
                resetParaButtons();
                fourParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    fourParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    fourParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 5:
                quantityText.setText(fiveParaButton.getText());
                quantityText.setTextSize(fiveParaButton.getTextSize() / scale);
                resetParaButtons();
                fiveParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    fiveParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    fiveParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 6:
                quantityText.setText(sixParaButton.getText());
                quantityText.setTextSize(sixParaButton.getTextSize() / scale);
                resetParaButtons();
                sixParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    sixParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    sixParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 7:
                quantityText.setText(sevenParaButton.getText());
                quantityText.setTextSize(sevenParaButton.getTextSize() / scale);
                resetParaButtons();
                sevenParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    sevenParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    sevenParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 8:
                quantityText.setText(eightParaButton.getText());
                quantityText.setTextSize(eightParaButton.getTextSize() / scale);
                resetParaButtons();
                eightParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    eightParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    eightParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 9:
                quantityText.setText(nineParaButton.getText());
                quantityText.setTextSize(nineParaButton.getTextSize() / scale);
                resetParaButtons();
                nineParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    nineParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    nineParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 10:
                quantityText.setText(tenParaButton.getText());
                quantityText.setTextSize(tenParaButton.getTextSize() / scale);
                resetParaButtons();
                tenParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    tenParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tenParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 11:
                quantityText.setText(elevationParaButton.getText());
                quantityText.setTextSize(elevationParaButton.getTextSize() / scale);
                resetParaButtons();
                elevationParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    elevationParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    elevationParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 12:
                quantityText.setText(twelveParaButton.getText());
                quantityText.setTextSize(twelveParaButton.getTextSize() / scale);
                resetParaButtons();
                twelveParaButton.setBackgroundResource(themeColorIds[1]);
                if (darkMode ? themeColorFlags[0] : !themeColorFlags[0]) {
                    twelveParaButton.setTextColor(getResources().getColor(R.color.black));
                } else {
                    twelveParaButton.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            // Out-of-range indices return without calling updateResults, so the results keep
            // showing the previous unit's values.
            default:
                return;
        }
        // Every valid unit choice immediately recomputes all twelve results for the current input.
        updateResults();
    }

    /**
     * Recomputes the twelve results from inputText for the selected unit. Empty input, or text for
     * which ScreenHelpers.countRemoved reports at least two points, resets everything to "0". Text
     * starting or ending with E, or containing certain letters, returns without changes. Otherwise
     * each row gets the input times a per-unit factor.
     */
    public final void updateResults() {
        String text = inputText.getText().toString();
        // Decides the multiple-point case from ScreenHelpers.countRemoved on the text and ".",
        // needing a text of at least two characters that contains a point.
        boolean b1 = text.contains(".") && text.length() >= 2 && ScreenHelpers.countRemoved(inputText.getText().toString(), ".", "", text.length()) >= 2 ? true : false;
        boolean b2 = text.startsWith("E") ? true : false;
        boolean b3 = text.endsWith("E") ? true : false;
        // The brackets form a character class, so this is true when the text contains any one of
        // the letters I, n, f, i, t, y, N or a. The words Infinity and NaN contain such letters.
        boolean b4 = text.matches(".*[InfinityNaN].*") ? true : false;
        // Strips the decimal separator, every E and every minus. Input such as "-", "." or "E"
        // becomes empty and counts as nothing typed.
        String inputTextString = text.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        if (!(inputTextString.length() >= 1) || b2 || b4 || b3 || b1) {
            // Only emptiness or the multiple-point case clears the results to zeros and resizes
            // them.
            if (inputTextString.length() == 0 || b1) {
                oneParaText.setText("0");
                secondParaText.setText("0");
                threeParaText.setText("0");
                fourParaText.setText("0");
                fiveParaText.setText("0");
                sixParaText.setText("0");
                sevenParaText.setText("0");
                eightParaText.setText("0");
                nineParaText.setText("0");
                tenParaText.setText("0");
                elevationParaText.setText("0");
                twelveParaText.setText("0");
                resizeResultTexts();
                return;
            }
            // The other rejects, such as "12E" ending with E, leave the previous results on
            // screen.
            return;
        }
        // Each case lists, for every row, how many of that row's unit make one of the selected
        // unit. For kilobyte (case 4) the rows start with 8192 bits, 1024 bytes and 8 kilobits.
        // ColorStyler.setDatastorageText receives each factor with this activity and the target
        // text.
        switch (selectedParaIndex) {
            case 1:
                ColorStyler.setDatastorageText(1.0, this, oneParaText);
                ColorStyler.setDatastorageText(0.125, this, secondParaText);
                ColorStyler.setDatastorageText(0.0009765625, this, threeParaText);
                ColorStyler.setDatastorageText(0.0001220703125, this, fourParaText);
                ColorStyler.setDatastorageText(9.53674316406e-07, this, fiveParaText);
                ColorStyler.setDatastorageText(1.19209289551e-07, this, sixParaText);
                ColorStyler.setDatastorageText(9.31322574615e-10, this, sevenParaText);
                ColorStyler.setDatastorageText(1.16415321827e-10, this, eightParaText);
                ColorStyler.setDatastorageText(9.09494701773e-13, this, nineParaText);
                ColorStyler.setDatastorageText(1.13686837722e-13, this, tenParaText);
                ColorStyler.setDatastorageText(8.881784197e-16, this, elevationParaText);
                // The last row bypasses ColorStyler and shows String.valueOf of normalizeResult,
                // so Double forms like "1.1E-16" or "NaN" can appear there.
                twelveParaText.setText(String.valueOf(normalizeResult(1.11022302463e-16)));
                break;
            case 2:
                ColorStyler.setDatastorageText(8.0, this, oneParaText);
                ColorStyler.setDatastorageText(1.0, this, secondParaText);
                ColorStyler.setDatastorageText(0.0078125, this, threeParaText);
                ColorStyler.setDatastorageText(0.0009765625, this, fourParaText);
                ColorStyler.setDatastorageText(7.62939453125e-06, this, fiveParaText);
                ColorStyler.setDatastorageText(9.53674316406e-07, this, sixParaText);
                ColorStyler.setDatastorageText(7.45058059692e-09, this, sevenParaText);
                ColorStyler.setDatastorageText(9.31322574615e-10, this, eightParaText);
                ColorStyler.setDatastorageText(7.27595761418e-12, this, nineParaText);
                ColorStyler.setDatastorageText(9.09494701773e-13, this, tenParaText);
                ColorStyler.setDatastorageText(7.1054273576e-15, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(8.881784197e-16)));
                break;
            case 3:
                ColorStyler.setDatastorageText(1024.0, this, oneParaText);
                ColorStyler.setDatastorageText(128.0, this, secondParaText);
                ColorStyler.setDatastorageText(1.0, this, threeParaText);
                ColorStyler.setDatastorageText(0.125, this, fourParaText);
                ColorStyler.setDatastorageText(0.0009765625, this, fiveParaText);
                ColorStyler.setDatastorageText(0.0001220703125, this, sixParaText);
                ColorStyler.setDatastorageText(9.53674316406e-07, this, sevenParaText);
                ColorStyler.setDatastorageText(1.19209289551e-07, this, eightParaText);
                ColorStyler.setDatastorageText(9.31322574615e-10, this, nineParaText);
                ColorStyler.setDatastorageText(1.16415321827e-10, this, tenParaText);
                ColorStyler.setDatastorageText(9.09494701773e-13, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(1.13686837722e-13)));
                break;
            case 4:
                ColorStyler.setDatastorageText(8192.0, this, oneParaText);
                ColorStyler.setDatastorageText(1024.0, this, secondParaText);
                ColorStyler.setDatastorageText(8.0, this, threeParaText);
                ColorStyler.setDatastorageText(1.0, this, fourParaText);
                ColorStyler.setDatastorageText(0.0078125, this, fiveParaText);
                ColorStyler.setDatastorageText(0.0009765625, this, sixParaText);
                ColorStyler.setDatastorageText(7.62939453125e-06, this, sevenParaText);
                ColorStyler.setDatastorageText(9.53674316406e-07, this, eightParaText);
                ColorStyler.setDatastorageText(7.45058059692e-09, this, nineParaText);
                ColorStyler.setDatastorageText(9.31322574615e-10, this, tenParaText);
                ColorStyler.setDatastorageText(7.27595761418e-12, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(9.09494701773e-13)));
                break;
            case 5:
                ColorStyler.setDatastorageText(1048576.0, this, oneParaText);
                ColorStyler.setDatastorageText(131072.0, this, secondParaText);
                ColorStyler.setDatastorageText(1024.0, this, threeParaText);
                ColorStyler.setDatastorageText(128.0, this, fourParaText);
                ColorStyler.setDatastorageText(1.0, this, fiveParaText);
                ColorStyler.setDatastorageText(0.125, this, sixParaText);
                ColorStyler.setDatastorageText(0.0009765625, this, sevenParaText);
                ColorStyler.setDatastorageText(0.0001220703125, this, eightParaText);
                ColorStyler.setDatastorageText(9.53674316406e-07, this, nineParaText);
                ColorStyler.setDatastorageText(1.19209289551e-07, this, tenParaText);
                ColorStyler.setDatastorageText(9.31322574615e-10, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(1.16415321827e-10)));
                break;
            case 6:
                ColorStyler.setDatastorageText(8388608.0, this, oneParaText);
                ColorStyler.setDatastorageText(1048576.0, this, secondParaText);
                ColorStyler.setDatastorageText(8192.0, this, threeParaText);
                ColorStyler.setDatastorageText(1024.0, this, fourParaText);
                ColorStyler.setDatastorageText(8.0, this, fiveParaText);
                ColorStyler.setDatastorageText(1.0, this, sixParaText);
                ColorStyler.setDatastorageText(0.0078125, this, sevenParaText);
                ColorStyler.setDatastorageText(0.0009765625, this, eightParaText);
                ColorStyler.setDatastorageText(7.62939453125e-06, this, nineParaText);
                ColorStyler.setDatastorageText(9.53674316406e-07, this, tenParaText);
                ColorStyler.setDatastorageText(7.45058059692e-09, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(9.31322574615e-10)));
                break;
            case 7:
                ColorStyler.setDatastorageText(1073741824.0, this, oneParaText);
                ColorStyler.setDatastorageText(134217728.0, this, secondParaText);
                ColorStyler.setDatastorageText(1048576.0, this, threeParaText);
                ColorStyler.setDatastorageText(131072.0, this, fourParaText);
                ColorStyler.setDatastorageText(1024.0, this, fiveParaText);
                ColorStyler.setDatastorageText(128.0, this, sixParaText);
                ColorStyler.setDatastorageText(1.0, this, sevenParaText);
                ColorStyler.setDatastorageText(0.125, this, eightParaText);
                ColorStyler.setDatastorageText(0.0009765625, this, nineParaText);
                ColorStyler.setDatastorageText(0.0001220703125, this, tenParaText);
                ColorStyler.setDatastorageText(9.53674316406e-07, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(1.19209289551e-07)));
                break;
            case 8:
                ColorStyler.setDatastorageText(8589934592.0, this, oneParaText);
                ColorStyler.setDatastorageText(1073741824.0, this, secondParaText);
                ColorStyler.setDatastorageText(8388608.0, this, threeParaText);
                ColorStyler.setDatastorageText(1048576.0, this, fourParaText);
                ColorStyler.setDatastorageText(8192.0, this, fiveParaText);
                ColorStyler.setDatastorageText(1024.0, this, sixParaText);
                ColorStyler.setDatastorageText(8.0, this, sevenParaText);
                ColorStyler.setDatastorageText(1.0, this, eightParaText);
                ColorStyler.setDatastorageText(0.0078125, this, nineParaText);
                ColorStyler.setDatastorageText(0.0009765625, this, tenParaText);
                ColorStyler.setDatastorageText(7.62939453125e-06, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(9.53674316406e-07)));
                break;
            case 9:
                ColorStyler.setDatastorageText(1099511627780.0, this, oneParaText);
                ColorStyler.setDatastorageText(137438953472.0, this, secondParaText);
                ColorStyler.setDatastorageText(1073741824.0, this, threeParaText);
                ColorStyler.setDatastorageText(134217728.0, this, fourParaText);
                ColorStyler.setDatastorageText(1048576.0, this, fiveParaText);
                ColorStyler.setDatastorageText(131072.0, this, sixParaText);
                ColorStyler.setDatastorageText(1024.0, this, sevenParaText);
                ColorStyler.setDatastorageText(128.0, this, eightParaText);
                ColorStyler.setDatastorageText(1.0, this, nineParaText);
                ColorStyler.setDatastorageText(0.125, this, tenParaText);
                ColorStyler.setDatastorageText(0.0009765625, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(0.0001220703125)));
                break;
            case 10:
                ColorStyler.setDatastorageText(8796093022210.0, this, oneParaText);
                ColorStyler.setDatastorageText(1099511627780.0, this, secondParaText);
                ColorStyler.setDatastorageText(8589934592.0, this, threeParaText);
                ColorStyler.setDatastorageText(1073741824.0, this, fourParaText);
                ColorStyler.setDatastorageText(8388608.0, this, fiveParaText);
                ColorStyler.setDatastorageText(1048576.0, this, sixParaText);
                ColorStyler.setDatastorageText(8192.0, this, sevenParaText);
                ColorStyler.setDatastorageText(1024.0, this, eightParaText);
                ColorStyler.setDatastorageText(8.0, this, nineParaText);
                ColorStyler.setDatastorageText(1.0, this, tenParaText);
                ColorStyler.setDatastorageText(0.0078125, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(0.0009765625)));
                break;
            case 11:
                ColorStyler.setDatastorageText(1125899906840000.0, this, oneParaText);
                ColorStyler.setDatastorageText(140737488355000.0, this, secondParaText);
                ColorStyler.setDatastorageText(1099511627780.0, this, threeParaText);
                ColorStyler.setDatastorageText(137438953472.0, this, fourParaText);
                ColorStyler.setDatastorageText(1073741824.0, this, fiveParaText);
                ColorStyler.setDatastorageText(134217728.0, this, sixParaText);
                ColorStyler.setDatastorageText(1048576.0, this, sevenParaText);
                ColorStyler.setDatastorageText(131072.0, this, eightParaText);
                ColorStyler.setDatastorageText(1024.0, this, nineParaText);
                ColorStyler.setDatastorageText(128.0, this, tenParaText);
                ColorStyler.setDatastorageText(1.0, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(0.125)));
                break;
            case 12:
                ColorStyler.setDatastorageText(9007199254740000.0, this, oneParaText);
                ColorStyler.setDatastorageText(1125899906840000.0, this, secondParaText);
                ColorStyler.setDatastorageText(8796093022210.0, this, threeParaText);
                ColorStyler.setDatastorageText(1099511627780.0, this, fourParaText);
                ColorStyler.setDatastorageText(8589934592.0, this, fiveParaText);
                ColorStyler.setDatastorageText(1073741824.0, this, sixParaText);
                ColorStyler.setDatastorageText(8388608.0, this, sevenParaText);
                ColorStyler.setDatastorageText(1048576.0, this, eightParaText);
                ColorStyler.setDatastorageText(8192.0, this, nineParaText);
                ColorStyler.setDatastorageText(1024.0, this, tenParaText);
                ColorStyler.setDatastorageText(8.0, this, elevationParaText);
                twelveParaText.setText(String.valueOf(normalizeResult(1.0)));
                break;
            default:
                return;
        }
        // Sizes are adjusted only after all twelve texts are written, because each size depends on
        // its final length.
        resizeResultTexts();
    }

    /**
     * Clears the whole input and refreshes, which sends updateResults down the empty-input path
     * and sets every row to 0.
     */
    public void allClrearbutton_push(View view) {
        playButtonFeedback();
        inputText.setText("");
        updateResults();
    }
    /**
     * Deletes the character before the cursor and moves the cursor back by one. An empty field or
     * a cursor at 0 does nothing, and the results are not recomputed. Example: "123" with the
     * cursor at 3 removes index 2, leaving "12" with the cursor at 2.
     */
    public void backspacebutton_push(View view) {
        playButtonFeedback();
        int index = inputText.getSelectionStart();
        boolean empty = inputText.getText().length() == 0
                || index == 0;
        if (!empty) {
            SpannableStringBuilder builder
                    = (SpannableStringBuilder) inputText.getText();
            // EditText keeps its text as an Editable, cast here to SpannableStringBuilder so one
            // character can be replaced in place.
            builder.replace(index - 1, index, "");
            inputText.setText(builder);

            // setText resets the cursor, so it is put back one place left of where the deleted
            // character was.
            inputText.setSelection(index - 1);
            updateResults();
        }
    }
    /**
     * Digit handlers insert the resource text at the cursor through insertText, which also plays
     * feedback, then recompute. The other digit handlers below follow the same pattern.
     */
    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
        updateResults();
    }
    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
        updateResults();
    }
    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
        updateResults();
    }
    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
        updateResults();
    }
    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
        updateResults();
    }
    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
        updateResults();
    }
    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
        updateResults();
    }
    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
        updateResults();
    }
    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
        updateResults();
    }
    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
        updateResults();
    }
    /**
     * Inserts the double-zero text as one insertion, so the cursor moves past both characters in a
     * single step.
     */
    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
        updateResults();
    }
    /**
     * A second decimal separator is not blocked here. updateResults then treats the text as the
     * multiple-point case and shows zeros.
     */
    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
        updateResults();
    }
    /**
     * Picks a text size for each result by its character count: up to 14 gives 20 sp, 15 to 18
     * gives 16 sp, and 19 or more gives 12 sp. For example, "0.000976562" has 11 characters and
     * stays at 20 sp. The three ranges together cover every length.
     */
    public final void resizeResultTexts() {
        if (oneParaText.getText().length() <= 14) {
            oneParaText.setTextSize(20);
        } else if (oneParaText.getText().length() >= 15 && oneParaText.getText().length() <= 18) {
            oneParaText.setTextSize(16);
        } else if (oneParaText.getText().length() >= 19) {
            oneParaText.setTextSize(12);
        }
        if (secondParaText.getText().length() <= 14) {
            secondParaText.setTextSize(20);
        } else if (secondParaText.getText().length() >= 15 && secondParaText.getText().length() <= 18) {
            secondParaText.setTextSize(16);
        } else if (secondParaText.getText().length() >= 19) {
            secondParaText.setTextSize(12);
        }
        if (threeParaText.getText().length() <= 14) {
            threeParaText.setTextSize(20);
        } else if (threeParaText.getText().length() >= 15 && threeParaText.getText().length() <= 18) {
            threeParaText.setTextSize(16);
        } else if (threeParaText.getText().length() >= 19) {
            threeParaText.setTextSize(12);
        }
        if (fourParaText.getText().length() <= 14) {
            fourParaText.setTextSize(20);
        } else if (fourParaText.getText().length() >= 15 && fourParaText.getText().length() <= 18) {
            fourParaText.setTextSize(16);
        } else if (fourParaText.getText().length() >= 19) {
            fourParaText.setTextSize(12);
        }
        if (fiveParaText.getText().length() <= 14) {
            fiveParaText.setTextSize(20);
        } else if (fiveParaText.getText().length() >= 15 && fiveParaText.getText().length() <= 18) {
            fiveParaText.setTextSize(16);
        } else if (fiveParaText.getText().length() >= 19) {
            fiveParaText.setTextSize(12);
        }
        if (sixParaText.getText().length() <= 14) {
            sixParaText.setTextSize(20);
        } else if (sixParaText.getText().length() >= 15 && sixParaText.getText().length() <= 18) {
            sixParaText.setTextSize(16);
        } else if (sixParaText.getText().length() >= 19) {
            sixParaText.setTextSize(12);
        }
        if (sevenParaText.getText().length() <= 14) {
            sevenParaText.setTextSize(20);
        } else if (sevenParaText.getText().length() >= 15 && sevenParaText.getText().length() <= 18) {
            sevenParaText.setTextSize(16);
        } else if (sevenParaText.getText().length() >= 19) {
            sevenParaText.setTextSize(12);
        }
        if (eightParaText.getText().length() <= 14) {
            eightParaText.setTextSize(20);
        } else if (eightParaText.getText().length() >= 15 && eightParaText.getText().length() <= 18) {
            eightParaText.setTextSize(16);
        } else if (eightParaText.getText().length() >= 19) {
            eightParaText.setTextSize(12);
        }
        if (nineParaText.getText().length() <= 14) {
            nineParaText.setTextSize(20);
        } else if (nineParaText.getText().length() >= 15 && nineParaText.getText().length() <= 18) {
            nineParaText.setTextSize(16);
        } else if (nineParaText.getText().length() >= 19) {
            nineParaText.setTextSize(12);
        }
        if (tenParaText.getText().length() <= 14) {
            tenParaText.setTextSize(20);
        } else if (tenParaText.getText().length() >= 15 && tenParaText.getText().length() <= 18) {
            tenParaText.setTextSize(16);
        } else if (tenParaText.getText().length() >= 19) {
            tenParaText.setTextSize(12);
        }
        if (elevationParaText.getText().length() <= 14) {
            elevationParaText.setTextSize(20);
        } else if (elevationParaText.getText().length() >= 15 && elevationParaText.getText().length() <= 18) {
            elevationParaText.setTextSize(16);
        } else if (elevationParaText.getText().length() >= 19) {
            elevationParaText.setTextSize(12);
        }
        if (twelveParaText.getText().length() <= 14) {
            twelveParaText.setTextSize(20);
        } else if (twelveParaText.getText().length() >= 15 && twelveParaText.getText().length() <= 18) {
            twelveParaText.setTextSize(16);
        } else if (twelveParaText.getText().length() >= 19) {
            twelveParaText.setTextSize(12);
        }
    }
    /**
     * Operator handlers insert the symbol at the cursor and recompute. Until equals is pressed,
     * the last row shows NaN, because normalizeResult rejects any operator other than one leading
     * minus.
     */
    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
        updateResults();
    }
    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
        updateResults();
    }
    /**
     * A minus typed at the very start is the one operator form the results accept, giving negative
     * conversions.
     */
    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
        updateResults();
    }
    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
        updateResults();
    }
    /**
     * Evaluates the typed expression, writes the result back into inputText with decimals cut to
     * six places, sizes the text, recomputes the rows and hides the keypad. The display symbols
     * are swapped for "/" and "*" before ExpressionEvaluator runs; replaceAll reads the resource
     * text as a regular expression.
     */
    public void equal_button(View view) {
        playButtonFeedback();
        String originalExpression = inputText.getText().toString().replaceAll(getResources().
                        getString(R.string.divideText), "/").
                replaceAll(getResources().getString(R.string.multiplyText), "*");
        Double finalResult = new ExpressionEvaluator(originalExpression).evaluate();
        String trialString = String.valueOf(finalResult);
        // Same six-decimal rule as normalizeResult: only results with a point and without a
        // positive exponent are cut. "1÷3" evaluates to 0.3333333333333333; the digit at index 8
        // is 3, so the text is truncated to "0.333333".
        if (trialString.contains(".") && (!trialString.contains("E") || trialString.contains("E-"))) {
            String[] splitNumbersText = trialString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String finalText = "";
            StringBuilder stringBuilder = new StringBuilder("");
            for (int splitNumberCount = 0; splitNumberCount < splitNumbersText.length; splitNumberCount++) {
                if (splitNumbersText[splitNumberCount].matches("[0-9.]+.")) {
                    int countIndex = splitNumbersText[splitNumberCount].indexOf(".");
                    int lastIndex = countIndex + 7;
                    if (splitNumbersText[splitNumberCount].length() > lastIndex) {
                        int digit8Value = ActivityHelpers.digitAt(splitNumbersText[splitNumberCount], lastIndex);
                        if (digit8Value >= 5) {
                            splitNumbersText[splitNumberCount] = UiHelper2.addToParsedString(splitNumbersText[splitNumberCount], 1e-6);
                            splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                        } else {
                            splitNumbersText[splitNumberCount] = splitNumbersText[splitNumberCount].substring(0, lastIndex);
                        }
                    }
                }
                stringBuilder.append(splitNumbersText[splitNumberCount]);
                finalText = String.valueOf(stringBuilder);
            }
            finalResult = Double.parseDouble(finalText);
        }
        // The field always receives String.valueOf of a Double, so whole results read like "8.0"
        // and the cursor is placed at the end.
        inputText.setText(String.valueOf(finalResult));
        inputText.setSelection(inputText.length());
        // Input sizing uses wider bands than the result texts: up to 16 characters is 20 sp, 17 to
        // 18 is 16 sp, and 19 or more is 12 sp.
        if (inputText.getText().length() <= 16) {
            inputText.setTextSize(20);
        } else if (inputText.getText().length() >= 17 && inputText.getText().length() <= 18) {
            inputText.setTextSize(16);
        } else if (inputText.getText().length() >= 19) {
            inputText.setTextSize(12);
        }
        updateResults();
        // The keypad is hidden after each evaluation; keyupdownbutton_push or a unit choice brings
        // it back.
        numberButtonTable.setVisibility(View.GONE);
    }

    /**
     * Splices a string in at the cursor and resets the field to 20 sp, undoing any shrink from
     * equal_button. Example: "12" with the cursor at 1 and str "5" gives "152". The inserted
     * string and old cursor position then go to ActivityHelpers.setCursorEnd.
     */
    public final void insertText(String str) {
        inputText.setTextSize(20);
        playButtonFeedback();
        String oldStr = inputText.getText().toString();
        int cursorPos = inputText.getSelectionStart();
        String leftStr = oldStr.substring(0, cursorPos);
        String rightStr = oldStr.substring(cursorPos);
        inputText.setText(rightStr == null || rightStr.equals("") ?
                String.format("%s%s%s", leftStr, str, "") : String.format("%s%s%s", leftStr, str, rightStr));
        ActivityHelpers.setCursorEnd(str, cursorPos, inputText);
    }

    /**
     * Shows the keypad again without touching the input or results.
     */
    public void keyupdownbutton_push(View view) {
        playButtonFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }
    /**
     * Hides the keypad so the result list has more room; the input stays as typed.
     */
    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }
    /**
     * Returns every unit button to the unselected look: black labels when darkMode is true, white
     * otherwise, and the empty_button_night background in both modes. oneParaButton gets its
     * colour directly, and the other eleven go through ColorStyler.setDatastorageButtonColor.
     */
    public final void resetParaButtons() {
        int colorRes;
        if (darkMode) {
            colorRes = R.color.black;
        } else {
            colorRes = R.color.white;
        }
        oneParaButton.setTextColor(getResources().getColor(colorRes));
        ColorStyler.setDatastorageButtonColor(this, colorRes, twoParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, threeParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, fourParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, fiveParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, sixParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, sevenParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, eightParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, nineParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, tenParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, elevationParaButton);
        ColorStyler.setDatastorageButtonColor(this, colorRes, twelveParaButton);

        oneParaButton.setBackgroundResource(R.drawable.empty_button_night);
        twoParaButton.setBackgroundResource(R.drawable.empty_button_night);
        threeParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fourParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fiveParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sixParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sevenParaButton.setBackgroundResource(R.drawable.empty_button_night);
        eightParaButton.setBackgroundResource(R.drawable.empty_button_night);
        nineParaButton.setBackgroundResource(R.drawable.empty_button_night);
        tenParaButton.setBackgroundResource(R.drawable.empty_button_night);
        elevationParaButton.setBackgroundResource(R.drawable.empty_button_night);
        twelveParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Plays the same sound and vibration as playButtonFeedback by delegating to it.
     */
    public final void playKeyFeedback() {
        playButtonFeedback();
    }

    /**
     * Plays a click and, if enabled, a haptic tick. A new MediaPlayer is created for each press. A
     * ScreenshotSaver with mode 21 receives it and runs 200 ms later on the main thread.
     */
    public final void playButtonFeedback() {
        if (buttonSoundOn) {
            MediaPlayer clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            if (clickSound.isPlaying()) {
                clickSound.stop();
                clickSound.release();
                clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            clickSound.start();
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, clickSound, 21), 200);
        }

        if (buttonVibrationOn) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick happen even when the system haptic setting
            // is off, so the app's own vibration switch decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Opens the favourites sheet. Its title and divider use the first accent and its two action
     * texts the second, with text colours chosen by the same flag rules as the keypad. The two
     * actions go to ShareOptionListener with modes 4 and 0, and the Lottie animation cycles as in
     * showAdBreakDialog, under its own counter.
     */
    public void open_fav_bottom_dialog(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout bottom_favourite_setup_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_favourite_setup_reset_0, bottom_favourite_setup_reset_1, bottom_favourite_setup_reset_2, bottom_favourite_setup_reset_title;
        bottom_favourite_setup_reset_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        bottom_favourite_setup_reset_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        bottom_favourite_setup_reset_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        bottom_favourite_setup_reset_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = dialog.findViewById(R.id.favourite_setup_view);
        bottom_favourite_setup_reset_1.setBackgroundTintList(themeColorLists[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(themeColorLists[2]);
        bottom_favourite_setup_reset_title.setBackgroundTintList(themeColorLists[1]);
        favourite_setup_view.setBackgroundTintList(themeColorLists[1]);
        // Dark mode only turns text black where the accent flags allow it. Light mode picks white
        // or black explicitly for both the title and the actions.
        if (darkMode) {
            int color = getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));
            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            final ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeColorFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(blackTextColor);
            }
            if (themeColorFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(blackTextColor);
                bottom_favourite_setup_reset_2.setTextColor(blackTextColor);
            }
        } else {
            int color = getResources().getColor(R.color.white);
            final ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            final ColorStateList whiteTextColor = ColorStyler.datastorageColorStateList(this, R.color.white);
            if (themeColorFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(whiteTextColor);
            } else {
                bottom_favourite_setup_reset_title.setTextColor(blackTextColor);
            }
            if (themeColorFlags[1]) {
                bottom_favourite_setup_reset_2.setTextColor(whiteTextColor);
                bottom_favourite_setup_reset_1.setTextColor(whiteTextColor);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(blackTextColor);
                bottom_favourite_setup_reset_1.setTextColor(blackTextColor);
            }

        }
        bottom_favourite_setup_reset_1.setOnClickListener(new ShareOptionListener(this, dialog, 4));
        bottom_favourite_setup_reset_2.setOnClickListener(new ShareOptionListener(this, dialog, 0));
        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // Separate counter favourite_setup_random_anim_st, so this sheet's animation cycle is
        // independent of the ad break's.
        int animation_selected_number = userPreferences.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (animation_selected_number > 3) animation_selected_number = 0;
        ScreenHelpers.putIntAndApply(userPreferences, "favourite_setup_random_anim_st", animation_selected_number);
        switch (animation_selected_number) {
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
        // CalcHelpers.showDialogWindow shows the dialog at MATCH_PARENT width and WRAP_CONTENT
        // height, and its window is then styled and anchored to the bottom.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens the bottom share sheet with text, image and PDF rows, restyled for dark mode. Taps go
     * to ShareOptionListener modes 1, 2 and 3 with the dialog, which is shown before its window is
     * sized.
     */
    public void share_text_image_pdf(View view) {
        playButtonFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout, text_share_layout, image_share_layout, pdf_share_layout;
        share_main_layout = dialog.findViewById(R.id.share_main_layout);
        text_share_layout = dialog.findViewById(R.id.text_share_layout);
        image_share_layout = dialog.findViewById(R.id.image_share_layout);
        pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text, text_share_text, image_share_text, pdf_share_text;
        choose_text = dialog.findViewById(R.id.choose_text);
        text_share_text = dialog.findViewById(R.id.text_share_text);
        image_share_text = dialog.findViewById(R.id.image_share_text);
        pdf_share_text = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image, image_share_image, pdf_share_image;
        text_share_image = dialog.findViewById(R.id.text_share_image);
        image_share_image = dialog.findViewById(R.id.image_share_image);
        pdf_share_image = dialog.findViewById(R.id.pdf_share_image);
        if (darkMode) {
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
        text_share_layout.setOnClickListener(new ShareOptionListener(this, dialog, 1));
        image_share_layout.setOnClickListener(new ShareOptionListener(this, dialog, 2));
        pdf_share_layout.setOnClickListener(new ShareOptionListener(this, dialog, 3));
        dialog.show();
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    /**
     * Builds today's date as text in one of eight layouts chosen by date_format_selected_st,
     * default 3. Day and month below 10 go through CalcHelpers.appendIntAsString with a builder
     * holding a "0" prefix, or the separator plus "0". Layouts 0 to 2 use month names, 3 uses "/",
     * 5 uses ".", 6 uses "-", and 7 puts the year first. Any other stored value returns "".
     */
    public final String formatCurrentDate() {
        int date_selected_format = userPreferences.getInt("date_format_selected_st", 3);
        String formattedDate = "";
        // Month numbers run 1 to 12 after the +1 below, so index 0 holds a filler and the names
        // line up with those numbers.
        String[] originMonthString = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        Calendar cal = Calendar.getInstance();
        int[] a = new int[3];
        a[0] = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added before the month is used for lookup or
        // display.
        a[1] = cal.get(Calendar.MONTH) + 1;
        a[2] = cal.get(Calendar.YEAR);
        switch (date_selected_format) {
            case 0:
                formattedDate = ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("0")) : String.valueOf(a[0])) +
                        " " + originMonthString[a[1]] + " " + a[2];
                break;
            case 1:
                formattedDate = originMonthString[a[1]] + ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder(" 0")) : CalcHelpers.appendIntAsString(a[0], new StringBuilder(" "))) + " " + a[2];
                break;
            case 2:
                formattedDate = ExportUtils.concat(originMonthString[a[1]] + ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder(" 0")) : CalcHelpers.appendIntAsString(a[0], new StringBuilder(" "))), ",").append(a[2]).toString();
                break;
            case 3:
                formattedDate = ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("0")) : String.valueOf(a[0])) +
                        ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder("/0")) : (CalcHelpers.appendIntAsString(a[1], new StringBuilder("/")))) + "/" + a[2];
                break;
            case 4:
                formattedDate = ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder("0")) : String.valueOf(a[1])) +
                        ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("/0")) : CalcHelpers.appendIntAsString(a[0], new StringBuilder("/"))) + "/" + a[2];
                break;
            case 5:
                formattedDate = CalcHelpers.appendIntAsString(a[2], ExportUtils.concat(((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("0")) : String.valueOf(a[0])) +
                        ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder(".0")) : CalcHelpers.appendIntAsString(a[1], new StringBuilder("."))), "."));
                break;
            case 6:
                formattedDate = ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("0")) : String.valueOf(a[0])) +
                        ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder("-0")) : CalcHelpers.appendIntAsString(a[1], new StringBuilder("-"))) + "-" + a[2];
                break;
            case 7:
                formattedDate = a[2] +
                        ((a[1] < 10) ? CalcHelpers.appendIntAsString(a[1], new StringBuilder("-0")) : CalcHelpers.appendIntAsString(a[1], new StringBuilder("-"))) +
                        ((a[0] < 10) ? CalcHelpers.appendIntAsString(a[0], new StringBuilder("-0")) : "-" + a[0]);
                break;
        }
        // The date is parsed back with dd/MM/yyyy and its day of week is computed through Joda
        // DateTime, but neither value reaches the returned string. A ParseException is only
        // printed.
        String till = a[0] + "/" + a[1] + "/" + a[2];
        DateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = df1.parse(till).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Returns to MainActivity and finishes this screen. Paid users go straight there. Unpaid users
     * see the ad break when an interstitial is ready; in that case this method returns without
     * navigating.
     */
    public void back_button(View view) {
        playButtonFeedback();
        userPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean paid = userPreferences.getBoolean("alreadypurchased_st", false);
        if (paid) {
            startActivity(new Intent(UCDatastorage.this, MainActivity.class));
            finish();
            return;
        }
        if (showAdBreakDialog()) {
            return;
        }
        startActivity(new Intent(UCDatastorage.this, MainActivity.class));
        finish();
    }

    /**
     * Only the first entry of grantResults decides the flag, and requestCode is not checked, so
     * any permission result on this activity updates it.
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
     * Only API 28 and below ask for WRITE_EXTERNAL_STORAGE. -1 is
     * PackageManager.PERMISSION_DENIED, which triggers a request with code 100 whose answer
     * arrives in onRequestPermissionsResult. Newer versions set the flag without asking.
     */
    public final void requestStoragePermission() {
        int check;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            check = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (check == -1) {
                storagePermissionGranted = false;
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * Copies every unit and its result as text to the clipboard, or toasts "Empty calculation"
     * when the first result is empty or a single "0". Each of the twelve passes builds a
     * StringBuilder from the text so far and appends "label = value" and a newline through
     * UiHelper2.appendViewText. A header and the app name and link wrap the list.
     */
    public void clipboard_button(View view) {
        playButtonFeedback();
        Toast toast;
        if (!(oneParaText.length() >= 1) || oneParaText.length() == 1 && ActivityHelpers.containsText(oneParaText, "0")) {
            toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
        } else {
            TextView[] result_text_views = {oneParaText, secondParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText, eightParaText, nineParaText,
                    tenParaText, elevationParaText, twelveParaText};
            Button[] button_text_views = {oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton, nineParaButton,
                    tenParaButton, elevationParaButton, twelveParaButton};
            String rapidResult = "";
            // Label i pairs with result i, so the button and text arrays must keep the same unit
            // order.
            for (int i = 0; i <= 11; i++) {
                StringBuilder st = StringBuilderHelper.create(rapidResult);
                UiHelper2.appendViewText(button_text_views[i], st, " = ");
                rapidResult = UiHelper2.appendViewText(result_text_views[i], st, "\n");
            }
            StringBuilder builder = TextJoiner.join("Digital storage unit conversion\n\n", rapidResult, "\n\n");
            builder.append(getResources().getString(R.string.appname)).append("\n").
                    append(getResources().getString(R.string.applink));
            String mainResult = builder.toString();
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", mainResult);
            clipboard.setPrimaryClip(clip);
            toast = Toast.makeText(UCDatastorage.this, "Copied to clipboard", Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    /**
     * Opens the developer page from the devloperpage string in a viewer, then finishes this
     * screen, so returning does not come back here.
     */
    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }
}
