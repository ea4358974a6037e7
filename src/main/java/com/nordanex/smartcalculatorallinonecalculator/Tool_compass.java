/*
 * Runs a compass screen that turns the device's orientation-sensor azimuth into a rotating dial
 * image, four direction readouts and, for buyers, a two-needle angle measurement between a saved
 * start heading and the current one. onCreate builds the screen in a fixed order: ad setup for
 * non-buyers, view lookup, preference reads, applyTheme to fill the shared tint arrays and text
 * flags, then styling that reads those arrays, and a tip dialog shown until its button has been
 * tapped twice. onResume registers the activity as sensor listener and onPause removes it, so
 * onSensorChanged only updates the views while the screen is in the foreground. Button handlers
 * open bottom dialogs whose actions go to separate listener objects built with this activity and a
 * mode number. The static helpers take the activity as an argument, retry ad loads within fixed
 * limits and keep the top padding in step with the banner height.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.base.BaseActivity;
import androidx.core.app.ActivityCompat;
import app.listeners.ViewHelpers;
import app.listeners.ColorHelper;

import util.TextJoiner;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;


import app.listeners.BackPressCallback;
import app.listeners.CompassDelayTask;
import app.listeners.CompassTouchListener;
import app.listeners.EmptyCallback;
import app.listeners.ScrollToBottomTask6;
import app.listeners.SettingsRedirectListener;
import app.listeners.LayoutImageShareTask;
import app.listeners.ToolCompassAdCallback;
import app.listeners.ToolCompassDialogListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;



/**
 * Implements SensorEventListener so onResume can pass the activity itself to
 * SensorManager.registerListener. Its fields are public, and the listener, task and callback
 * objects created here all receive the activity as a constructor argument together with a mode
 * number that tells them apart.
 */
public class Tool_compass extends BaseActivity implements SensorEventListener {

    /**
     * Zero marker used as the initial value of selectedActivity and firstFavourite; onCreate
     * replaces both from preferences before they are compared, so the marker is only seen before
     * onCreate runs.
     */
    public static final int NONE = 0;

//-------------------------------------------------------------------------------------
//---    Initialize the variables for compass needle angle and its text values     ----
//-------------------------------------------------------------------------------------

    public TextView northText, eastText, westText, northDegreesText, southText, protractorText;

    /**
     * startingNeedle and endingNeedle are shown and hidden together by protractor_button; only
     * startingNeedle is rotated in onSensorChanged, while compassImage is animated on every sensor
     * event whether or not a measurement is running.
     */
    public ImageView compassImage, startingNeedle,  endingNeedle;

//-------------------------------------------------------------------------------------
//---      Initialize the compass rotation and needle angle offset values            ----
//-------------------------------------------------------------------------------------

    public float lastRotation = 0f;
    /**
     * Latest azimuth in whole degrees stored as a float: onSensorChanged rounds the raw reading
     * before storing it, so 123.6 becomes 124.0. protractor_button copies it into startAngle when
     * a measurement begins, and it stays 0 until the first sensor event arrives.
     */
    public float azimuthDegrees = 0f;

    //-------------------------------------
    //--- Angle measurement values ------
    //------------------------------------
    public boolean measuringAngle = false;
    /**
     * Reset to 0 when a measurement stops; while measuring it holds the rounded azimuth captured
     * at the moment the button was pressed.
     */
    public float startAngle = 0f;  // This Angle value is taken at initial time of measurement

    /**
     * Set to 360 minus startAngle when a measurement starts, so an azimuth that has passed through
     * north can still be turned into a clockwise difference: a start of 350 gives an offset of 10,
     * and an azimuth of 20 then yields 10 + 20 = 30 degrees.
     */
    public float angleOffset = 0f;
    /**
     * Recomputed on every sensor event while measuringAngle is true and written into
     * protractorText; after a measurement stops it keeps its last value until the next one starts.
     */
    public float angleDifference = 0f; // This Angle value is taken at final calculation of angle measurement
    /**
     * Negated difference, used as the from-angle of the needle animation so a difference of 30
     * makes the needle start at -30.
     */
    public float needleAngle = 0f;

//-------------------------------------------------------------------------------------
//---  Initialize object of SensorManager for accessing and listening the sensors ----
//-------------------------------------------------------------------------------------

    public SensorManager sensorManager; // Compass sensor manager for accessing and listening the sensors of compass

//--------------------------------------------------------------------------------
//------ Banner Ads Tools Controls Initialization --------------------------------
//--------------------------------------------------------------------------------

    public Dialog adBreakDialog;
    /**
     * Looked up in onCreate and handed to ViewHelpers.addContainerView together with the new
     * banner view; buyers never get a banner placed in it.
     */
    public FrameLayout bannerContainer;
    /**
     * Root layout whose top padding holds the banner height and whose isShown state gates both
     * retry helpers, so no retry is made while the screen is not visible.
     */
    public RelativeLayout mainLayout;
    /**
     * Created only when the purchase flag is false, so it stays null for buyers; it is kept
     * invisible while each load is running.
     */
    public AdView bannerAdView;
    /**
     * Read by retryBannerLoad; once true, no further banner requests are made.
     */
    public boolean bannerLoaded = false;
    /**
     * showAdBreak treats a null value as no ad ready and returns false, letting back_button
     * navigate straight away.
     */
    public InterstitialAd interstitialAd;
    /**
     * Once true, retryInterstitialLoad issues no further requests.
     */
    public boolean interstitialLoaded = false;
    /**
     * Counts interstitial retries; retryInterstitialLoad allows a request while the count is at
     * most 20, so at most 21 retries run per activity instance.
     */
    public int interstitialRetries = 0;
    /**
     * Pixel height of the adaptive banner size computed in onCreate; updateBannerPadding compares
     * it with savedBannerHeight before changing the layout.
     */
    public float bannerHeight = 0f;
    /**
     * The private userdata preferences; onCreate and back_button assign the same file to it again
     * before reading, so every read sees the stored values.
     */
    public SharedPreferences preferences;
    /**
     * Banner height last applied as top padding and persisted under banner_height_st; 0 means
     * nothing was stored, and buyers always get 0 so no space is reserved.
     */
    public float savedBannerHeight = 0;
    /**
     * Banner retry counter; retryBannerLoad allows a request while it is at most 15, so at most 16
     * retries run.
     */
    public int bannerRetries = 0;
    /**
     * Loaded in onCreate, with sound defaulting to true and vibration to false, and checked by
     * playClickFeedback on each button press.
     */
    public boolean buttonSoundEnabled = false;
    public boolean vibrationEnabled = false;
    /**
     * Replaced in onCreate from dayornight_st with default false, so the initialiser true never
     * reaches any styling; true selects the light palette and light system bars.
     */
    public boolean isDayMode = true;

    /**
     * Copy of alreadypurchased_st read in onCreate; it decides between the measurement toggle and
     * the subscription dialog, and back_button refreshes it before deciding on an ad break.
     */
    public boolean isPurchased = false;

    /**
     * Set by requestStoragePermission and onRequestPermissionsResult; false while a runtime
     * request is still pending.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Index of the saved theme, default 2; applyTheme handles 0 to 59 and leaves the colour arrays
     * untouched for any other value.
     */
    public int themeColorIndex = 0;
    /**
     * applyTheme fills indices 1 and 2 with the resolved _1 and _2 colours of the selected theme.
     */
    public final int[] themeColors = new int[3];
    /**
     * Both start true and applyTheme may clear either one depending on theme index and day or
     * night mode; nothing in this class sets them back to true. Styling code reads them to choose
     * text colours: in day mode a cleared flag turns the protractor text white, in night mode a
     * set flag does.
     */
    public final boolean[] themeFlags = {true, true};
    /**
     * Slots 1 and 2 hold colour state lists for the theme's _1 and _2 colours, set by applyTheme;
     * slot 0 is filled with theme_white_1 only in day mode. All stay null if applyTheme meets an
     * index outside 0 to 59.
     */
    public final ColorStateList[] themeTintLists = new ColorStateList[3];
    /**
     * Filled from activity_number_selected_st in onCreate and compared with both favourite slots
     * to decide whether the top-bar star is shown filled.
     */
    public int selectedActivity = NONE;
    public int firstFavourite = NONE;

//===================================================
//============ User interactions ====================
//===================================================

    public int scaleAnimationSpeed = 50;
    /**
     * Scale factor kept for pressed views; applyTheme replaces this 0.85 initialiser with
     * scale_down_value_st, whose default is 0.9.
     */
    public float scaleDownValue = 0.85f;

    // Retries loading the interstitial ad while the layout is visible and no ad is loaded yet
    public static void retryInterstitialLoad(Tool_compass activity) {
        // When the layout is not shown, no request is made and the counter is left unchanged, so
        // hidden screens stop retrying without using up the limit.
        if (activity.mainLayout.isShown()) {
            int retries = activity.interstitialRetries;
            // The check is inclusive: starting from 0, requests go out at counts 0 to 20, after
            // which the counter reads 21 and the branch is skipped. A loaded ad stops the retries
            // earlier.
            if (retries <= 20 && !activity.interstitialLoaded) {
                activity.interstitialRetries = retries + 1;
                AdRequest.Builder builder = new AdRequest.Builder();
                // A fresh request is built for each retry; its callback gets this activity with
                // mode 1, while the first load in onCreate uses mode 0.
                AdRequest adRequest = new AdRequest(builder);
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new ToolCompassAdCallback(activity, 1));
            }
        }
    }

    // Applies the loaded banner height as top padding and stores it when it changed
    public static void updateBannerPadding(Tool_compass activity) {
        float savedHeight = activity.savedBannerHeight;
        float height = activity.bannerHeight;
        // Padding and the stored value change only when the new height differs, so repeated calls
        // with the same height skip both the layout update and the preference write.
        if (savedHeight != height) {
            activity.savedBannerHeight = height;
            // Math.round rounds half up to whole pixels, so a height of 137.5 pixels becomes 138
            // pixels of top padding.
            activity.mainLayout.setPadding(0, Math.round(height), 0, 0);
            SharedPreferences.Editor editor = activity.preferences.edit();
            // Stored so the next onCreate can pad the layout from the saved value before any
            // banner has finished loading.
            editor.putFloat("banner_height_st", activity.savedBannerHeight);
            editor.apply();
        }
    }

    // Retries loading the banner ad while the layout is visible and no ad is loaded yet
    public static void retryBannerLoad(Tool_compass activity) {
        // Same gating as the interstitial retry: nothing happens while the main layout is hidden.
        if (activity.mainLayout.isShown()) {
            int retries = activity.bannerRetries;
            // Inclusive limit of 15: requests go out at counts 0 to 15, 16 in total, unless a
            // loaded banner stops them first.
            if (retries <= 15 && !activity.bannerLoaded) {
                activity.bannerRetries = retries + 1;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                // The banner is hidden before loading, as in onCreate, and its listener is
                // replaced by a mode-1 CompassDelayTask after loadAd is called.
                activity.bannerAdView.setVisibility(View.INVISIBLE);
                activity.bannerAdView.loadAd(adRequest);
                activity.bannerAdView.setAdListener(new CompassDelayTask(activity, 1));
            }
        }
    }

    /**
     * Scales a view from full size to scaleX by scaleY around its centre over scaleAnimationSpeed
     * milliseconds and keeps the end state. Every animation starts from 1, so a call with 1 and 1
     * replaces any kept scaled state with full size.
     */
    public static void scaleView(Tool_compass activity, View view, float scaleX, float scaleY) {
        // Cancel any previous animation on the view
        Animation previousAnim = view.getAnimation();
        // A running animation is cancelled first so the new one does not compete with it on the
        // same view.
        if (previousAnim != null && !previousAnim.hasEnded()) {
            previousAnim.cancel();
        }

        // Pivot in absolute pixels from the current size: a 200 by 80 view pivots at 100, 40.
        // Before layout both sizes are 0, which puts the pivot at the top-left corner.
        float centerPivotX = view.getWidth() / 2f;
        float centerPivotY = view.getHeight() / 2f;
        Animation scaleAnimation = new ScaleAnimation(1f, scaleX, 1f, scaleY,
                Animation.ABSOLUTE, centerPivotX, Animation.ABSOLUTE, centerPivotY);
        scaleAnimation.setDuration(activity.scaleAnimationSpeed);
        // Fill-after keeps the view drawn at the final scale once the animation ends, until
        // another animation replaces it.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

//===================================================
//============== Activity Methods ===================
//===================================================

//===============================================================
//=================== Initial creation of layout ================
//===============================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before every findViewById below; without the content view those lookups
        // return null.
        setContentView(R.layout.tool_compass);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        //SharedPreferences declaration for accessing data saved in storage..........................
        preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // The purchase flag decides whether any ad code runs; buyers skip SDK initialisation,
        // banner creation and the first interstitial load.
        boolean alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        if (!alreadyPurchased) {
            // Initialises the ads SDK with an EmptyCallback of mode 1 before the first banner
            // load.
            MobileAds.initialize(this, new EmptyCallback(1));
            //Banner Adview initialization for default ads..........................................
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            // ViewHelpers.addContainerView receives the container and the new banner and returns
            // the builder used for the first request.
            AdRequest.Builder builder_ = ViewHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest adRequest_ = new AdRequest(builder_);
            // Adaptive width in dp comes from the display: widthPixels divided by density,
            // truncated by the int cast. For 1080 pixels at density 2.75 this is 392.7, so 392 dp
            // is passed to the anchored adaptive size.
            DisplayMetrics metrics_ = ViewHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            int widthPixels_ = metrics_.widthPixels;
            float widthDp_ = widthPixels_ / metrics_.density;
            int adWidth_ = (int) widthDp_;
            AdSize adSize_ = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth_);
            bannerAdView.setAdSize(adSize_);
            // Height in pixels of that size is kept for updateBannerPadding; it is not applied
            // here, the padding comes from the stored value further down.
            bannerHeight = adSize_.getHeightInPixels(this);
            // The banner stays invisible while loading; its listener, a mode-0 CompassDelayTask,
            // is attached after loadAd.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest_);
            bannerAdView.setAdListener(new CompassDelayTask(this, 0));
            //-------------------------------------------------------------------------------------
            //------------------------ Interstitial No Instant Ads for activity -------------------
            //------------------Interstitial Yes instant Ads for Leaving activity ------------------
            //-------------------------------------------------------------------------------------
            boolean adDisable = getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
            // A separate opt-out flag, no_adv_enabled_st, skips only the interstitial; the banner
            // above is still requested.
            if (!adDisable) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                // First interstitial load, with its callback in mode 0.
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest, new ToolCompassAdCallback(this, 0));
                //--------------------------------- End ----------------------------------------------
            }

        }
        // Created for every user so showAdBreak can set it up later; it is not shown here.
        adBreakDialog = new Dialog(this);
        endingNeedle = findViewById(R.id.imageview_ending_neddle);
        startingNeedle = findViewById(R.id.imageview_starting_neddle);
        /*
         * Declaring stopwatch layout controls and
         * getting the views from stopwatch_layout id
         */
        protractorText = findViewById(R.id.protracter_text);// Measuring start angle of needles (protractor) for compass
        ConstraintLayout mainLayoutll = findViewById(R.id.stopwatch_lscrolllayout);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);

//-----------------------------------------------------------------------------------------------
//---------- Initializing Text Views to display Compass Directions -----------------------------
//-----------------------------------------------------------------------------------------------

        eastText = findViewById(R.id.east_text);
        westText = findViewById(R.id.west_text);
        northDegreesText = findViewById(R.id.north2_text);
        southText = findViewById(R.id.south_text);

        northText = findViewById(R.id.north_text);
        compassImage = findViewById(R.id.imageViewCompass);
        northText = findViewById(R.id.north_text);

        //-----------------------------------------------------------------------------------------------
//---------- Initializing Sensor Manager-----------------------------
//-----------------------------------------------------------------------------------------------
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        //SharedPreferences declaration for accessing data saved in storage..........................


        preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        // Number of the currently selected screen, default 0.
        selectedActivity = preferences.getInt("activity_number_selected_st", 0);

        // The favourite slots fall back to 233 and 198 when unset; only their equality with
        // selectedActivity matters here.
        firstFavourite = preferences.getInt("1_favourite_button_st", 233);
        int secondFavourite = preferences.getInt("2_favourite_button_st", 198);


        ImageView favImg = findViewById(R.id.top_bar_button_2);

        // The star is filled when either favourite slot holds the selected screen; otherwise the
        // drawable from the layout stays.
        if (firstFavourite == selectedActivity || secondFavourite == selectedActivity) {
            favImg.setImageResource(R.drawable.star_fill);
        }


//--------------------------------------------------------------------------------
//------ Banner Ads Tools Controls Initialization --------------------------------
//--------------------------------------------------------------------------------

        if (alreadyPurchased) {
            // Buyers have no banner, so no padding is reserved.
            savedBannerHeight = 0;
        } else if (!alreadyPurchased) {
            // A stored non-zero height pads the layout at once, before the banner loads; 0 leaves
            // the layout's own padding.
            savedBannerHeight = preferences.getFloat("banner_height_st", 0);
            if (savedBannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);
            }

        }

        // Night mode is the default when the key is unset.
        isDayMode = preferences.getBoolean("dayornight_st", false);
        // The theme index defaults to 2 when unset.
        themeColorIndex = preferences.getInt("theme_color_store_st", 2);

        // Has to run before the protractor styling below, which reads themeTintLists and
        // themeFlags that applyTheme fills; it also reloads the press-scale settings and attaches
        // the touch listeners.
        applyTheme();
        int interAdsDisplayedCount = preferences.getInt("totalinteradsplay_st", 0);
        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        vibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
        boolean reviewDialogDisplayedCount = preferences.getBoolean("reviewdone_st", false);
        int totalAppUseCount = preferences.getInt("totalappuse_st", 1);
        // Read again into the field; the local alreadyPurchased above comes from the same key.
        isPurchased = preferences.getBoolean("alreadypurchased_st", false);

        // Buyers see the idle style, tint 1 with flag 0; non-buyers get tint 2 with flag 1, the
        // same pair protractor_button uses while a measurement is running.
        if (isPurchased) {
            protractorText.setBackgroundTintList(themeTintLists[1]);

            // Truth table of the ternary: day mode with flag 0 cleared gives white and with it set
            // gives black; night mode with flag 0 set gives white and cleared gives black.
            if (isDayMode ? !themeFlags[0] : themeFlags[0]) {
                protractorText.setTextColor(getResources().getColor(R.color.white));
            } else {
                protractorText.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            protractorText.setBackgroundTintList(themeTintLists[2]);

            if (isDayMode ? !themeFlags[1] : themeFlags[1]) {
                protractorText.setTextColor(getResources().getColor(R.color.white));
            } else {
                protractorText.setTextColor(getResources().getColor(R.color.black));
            }
        }

        //SharedPreferences declaration for accessing data saved in storage..........................
        preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        //......... Code for Editable Format for putting values in storage............................
        SharedPreferences.Editor editor = preferences.edit();
        // Number of times the tip's button was tapped; the tip dialog is built on every onCreate
        // while this count is 0 or 1.
        int tipBottomInAppFavourites = preferences.getInt("bottom_tip_5_count_st", 0);
        // One-element array so the click lambda can update the count, since locals captured by a
        // lambda have to be effectively final.
        int[] tip = {tipBottomInAppFavourites};
        if (tip[0] <= 1) {
            Dialog bottomTipsBuilder_ = new Dialog(this);
            bottomTipsBuilder_.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomTipsBuilder_.setContentView(R.layout.bottom_welcome);
            TextView bottomWelcomeText = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomTipText = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_tip_text);
            ImageView bottomWelcomeImage = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_image_0);
            TableRow tableRow1 = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_tbr_1);
            TableRow tableRow2 = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_tbr_2);
            TableRow tableRow3 = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_tbr_3);
            LinearLayout tipLinearLayout_ = bottomTipsBuilder_.findViewById(R.id.tip_linear_layout);
            // The tip layout block is hidden, leaving the title, image, text and single button in
            // view.
            tipLinearLayout_.setVisibility(View.GONE);
            TextView bottomPermissionButton = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_text_button_0);
            bottomPermissionButton.setText(getResources().getString(R.string.tip_text_31));
            bottomTipText.setText(getResources().getString(R.string.tip_text_26));
            bottomWelcomeText.setText(getResources().getString(R.string.tip_text_37));
            bottomWelcomeImage.setImageResource(R.drawable.pro_arrow_texture);
            bottomWelcomeImage.setImageTintList(themeTintLists[1]);
            // All three rows are hidden for this tip.
            tableRow1.setVisibility(View.GONE);
            tableRow2.setVisibility(View.GONE);
            tableRow3.setVisibility(View.GONE);
            TextView adBreakWaitText_3 = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_title_text);
            adBreakWaitText_3.setText(getResources().getString(R.string.tip_text_1));
            ScrollView bottomScrollView = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout bottomLinearLayout = bottomTipsBuilder_.findViewById(R.id.bottom_welcome_linear_layout);

            // The button takes tint 1 while the five divider views below take tint 2.
            bottomPermissionButton.setBackgroundTintList(themeTintLists[1]);
            View bottom_welcome_view_0 = bottomTipsBuilder_.findViewById(R.id.welcome_view_0);
            View bottom_welcome_view_1 = bottomTipsBuilder_.findViewById(R.id.welcome_view_1);
            View bottom_welcome_view_2 = bottomTipsBuilder_.findViewById(R.id.welcome_view_2);
            View bottom_welcome_view_3 = bottomTipsBuilder_.findViewById(R.id.welcome_view_3);
            View bottom_welcome_view_4 = bottomTipsBuilder_.findViewById(R.id.welcome_view_4);

            bottom_welcome_view_0.setBackgroundTintList(themeTintLists[2]);
            bottom_welcome_view_1.setBackgroundTintList(themeTintLists[2]);
            bottom_welcome_view_2.setBackgroundTintList(themeTintLists[2]);
            bottom_welcome_view_3.setBackgroundTintList(themeTintLists[2]);
            bottom_welcome_view_4.setBackgroundTintList(themeTintLists[2]);

            // Day mode uses light backgrounds with black text; the else branch uses dark
            // backgrounds with white text.
            if (isDayMode) {
                ColorStateList changeText = ColorHelper.compassColorStateList(this, R.color.black);
                int black = getResources().getColor(R.color.black);

                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakWaitText_3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                ViewHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomTipText, black);
                adBreakWaitText_3.setTextColor(black);
                bottomTipText.setTextColor(black);
                bottomWelcomeText.setTextColor(black);
                // In day mode the button text switches to a state list built from black only while
                // flag 0 is set; in night mode it is set to plain black only when flag 0 is
                // cleared. A day theme with flag 0 cleared and a night theme with flag 0 set keep
                // the layout's button colour.
                if (themeFlags[0]) {
                    bottomPermissionButton.setTextColor(changeText);
                }
            } else {
                ColorStateList changeText = ColorHelper.compassColorStateList(this, R.color.white);
                ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
                int white = getResources().getColor(R.color.white);

                bottomLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                adBreakWaitText_3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                ViewHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomTipText, white);
                adBreakWaitText_3.setTextColor(white);
                bottomTipText.setTextColor(white);
                bottomWelcomeText.setTextColor(white);

                if (!themeFlags[0]) {
                    bottomPermissionButton.setTextColor(black);
                }
            }

            // The click handler increments the count, writes it with the editor created above and
            // dismisses; the count is only written on this tap, so closing the dialog any other
            // way leaves the tip to be shown again on the next onCreate.
            Window window = ViewHelpers.bindAndShowDialogWindow(bottomPermissionButton, v -> {
                tip[0] = tip[0] + 1;
                editor.putInt("bottom_tip_5_count_st", tip[0]);
                editor.apply();

                bottomTipsBuilder_.dismiss();

            }, bottomTipsBuilder_, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The background, animation style and bottom gravity are applied to the window
            // returned by the helper after the dialog was bound and shown.
            ViewHelpers.setDialogBackground(0, window, bottomTipsBuilder_).windowAnimations = R.style.DialogAnimation;
            bottomTipsBuilder_.getWindow().setGravity(Gravity.BOTTOM);


            // ScrollToBottomTask6 with the dialog's scroll view and mode 0 runs one second later
            // on the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollToBottomTask6(bottomScrollView, 0), 1000);
        }


        // Back presses go to a BackPressCallback with mode 4, tied to this activity's lifecycle so
        // the dispatcher drops it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));

    }

//===================================================
//============ User interactions ====================
//===================================================

//------------------------------------------------------------------------------------------
// Opening the favourites setup bottom dialog
//------------------------------------------------------------------------------------------

    public void open_fav_bottom_dialog(View view) {

        // Click sound and haptic feedback come first, each according to the user's setting.
        playClickFeedback();
        Dialog bottomTipsBuilder_ = new Dialog(this);
        bottomTipsBuilder_.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every call builds a new dialog, so repeated taps stack separate dialogs rather than
        // reusing one.
        bottomTipsBuilder_.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout bottom_favourite_setup_linear_layout = bottomTipsBuilder_.findViewById(R.id.bottom_favourite_setup_linear_layout);

        TextView bottom_favourite_setup_reset_0 = bottomTipsBuilder_.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = bottomTipsBuilder_.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = bottomTipsBuilder_.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_favourite_setup_reset_title = bottomTipsBuilder_.findViewById(R.id.bottom_favourite_setup_reset_title);

        View favourite_setup_view = bottomTipsBuilder_.findViewById(R.id.favourite_setup_view);

        // Reset rows take tint 2, while the title and divider take tint 1.
        bottom_favourite_setup_reset_1.setBackgroundTintList(themeTintLists[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(themeTintLists[2]);
        bottom_favourite_setup_reset_title.setBackgroundTintList(themeTintLists[1]);

        favourite_setup_view.setBackgroundTintList(themeTintLists[1]);

        // Day mode sets black text only where the matching flag is set; night mode uses the
        // white-based state list where a flag is set and plain black where it is cleared.
        if (isDayMode) {
            int black = getResources().getColor(R.color.black);
            bottom_favourite_setup_reset_0.setTextColor(getResources().getColor(R.color.black));

            bottom_favourite_setup_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList theme_tinit_1 = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (themeFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(theme_tinit_1);
                //[0] = [0] Text First and [1] = [2] ButtonsText
            }
            // Flag 1 controls both reset rows together, flag 0 the title.
            if (themeFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(theme_tinit_1);
                bottom_favourite_setup_reset_2.setTextColor(theme_tinit_1);
                //[0] = [0] Text First and [1] = [2] ButtonsText
            }
        } else {
            int white = getResources().getColor(R.color.white);
            ColorStateList theme_tinit_1 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList changeButtonView = ColorHelper.compassColorStateList(this, R.color.white);
            if (themeFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(changeButtonView);
                //[0] = [0] Text First and [1] = [2] ButtonsText
            } else {
                bottom_favourite_setup_reset_title.setTextColor(theme_tinit_1);
            }
            if (themeFlags[1]) {
                bottom_favourite_setup_reset_2.setTextColor(changeButtonView);
                bottom_favourite_setup_reset_1.setTextColor(changeButtonView);

            } else {
                bottom_favourite_setup_reset_2.setTextColor(theme_tinit_1);
                bottom_favourite_setup_reset_1.setTextColor(theme_tinit_1);

            }
        }


        // Both reset rows receive this activity and the dialog, with modes 4 and 5 selecting their
        // action.
        bottom_favourite_setup_reset_1.setOnClickListener(new ToolCompassDialogListener(this, bottomTipsBuilder_, 4));

        bottom_favourite_setup_reset_2.setOnClickListener(new ToolCompassDialogListener(this, bottomTipsBuilder_, 5));

        LottieAnimationView lottieAnimationView = bottomTipsBuilder_.findViewById(R.id.favourite_lottie_anim);

        // Rotates through four animations: the stored value is incremented and wraps after 3, so a
        // stored 3 gives 0, and the first opening on a fresh install shows case 1.
        int lottieDoubleRandomAnim = preferences.getInt("favourite_setup_random_anim_st", 0);

        lottieDoubleRandomAnim++;
        if (lottieDoubleRandomAnim > 3) {
            lottieDoubleRandomAnim = 0;
        }

        // Written straight away, so the next opening shows the following animation.
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", lottieDoubleRandomAnim);

        switch (lottieDoubleRandomAnim) {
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

        // The helper sizes the window to full width and content height; the window it returns then
        // gets the background, animation style and bottom gravity.
        Window window = ViewHelpers.showDialogWindow(bottomTipsBuilder_, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ViewHelpers.setDialogBackground(0, window, bottomTipsBuilder_).windowAnimations = R.style.DialogAnimation;
        bottomTipsBuilder_.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Toggles the angle measurement for buyers and opens the subscription dialog for everyone
     * else; the toggle only changes fields and views, while onSensorChanged computes and shows the
     * angle on each reading.
     */
    public void protractor_button(View v) {
        playClickFeedback();
        if (isPurchased) {
            if (!measuringAngle) {
                // Start the measurement
                measuringAngle = true;
                // The start is the latest rounded azimuth; if no sensor event has arrived yet it
                // is 0, and the offset is then 360.
                startAngle = azimuthDegrees;
                // Offset is used for smooth transition between angle 0 and 360
                angleOffset = 360.0f - startAngle;
                // Both needles appear while measuring; only the starting needle is rotated
                // afterwards.
                startingNeedle.setVisibility(View.VISIBLE);
                endingNeedle.setVisibility(View.VISIBLE);


                // While measuring the text uses tint 2 with flag 1; stopping restores tint 1 with
                // flag 0, the idle style set in onCreate for buyers.
                protractorText.setBackgroundTintList(themeTintLists[2]);

                if (isDayMode ? !themeFlags[1] : themeFlags[1]) {
                    protractorText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    protractorText.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                // Stopping leaves angleOffset and angleDifference at their last values; the next
                // start overwrites the offset before any difference is computed.
                measuringAngle = false;
                startAngle = 0;
                // The label goes back to the start prompt, replacing the last difference shown.
                protractorText.setText(R.string.start_angle_measurement);
                startingNeedle.setVisibility(View.GONE);
                endingNeedle.setVisibility(View.GONE);

                protractorText.setBackgroundTintList(themeTintLists[1]);

                if (isDayMode ? !themeFlags[0] : themeFlags[0]) {
                    protractorText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    protractorText.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (!isPurchased) {
            // Non-buyers get a fresh subscription dialog on each tap, built from its own layout.
            Dialog bottomTipsBuilder_ = new Dialog(this);
            bottomTipsBuilder_.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomTipsBuilder_.setContentView(R.layout.bottom_pro_version);
            TextView bottomAdsPlanTitleText = bottomTipsBuilder_.findViewById(R.id.bottom_pro_title_text);
            TextView bottomAdsPlanText = bottomTipsBuilder_.findViewById(R.id.bottom_pro_plan_text);
            ImageView bottom_pro_text_1_1 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_image_0);
            ImageView bottom_pro_text_1_2 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_image_1);
            ImageView bottom_pro_text_1_3 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_image_2);
            ImageView bottom_pro_text_1_4 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_image_3);
            ImageView bottom_pro_text_1_5 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_image_4);
            ImageView bottom_pro_text_1_6 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_image_5);
            ImageView bottom_pro_text_1_7 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_image_6);
            ImageView bottom_pro_text_1_8 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_image_7);
            bottomAdsPlanTitleText.setBackgroundTintList(themeTintLists[2]);
            bottomAdsPlanText.setBackgroundTintList(themeTintLists[1]);
            TextView bottomAdsPlanButtonSubscribe = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_button_0);
            TextView bottomAdsPlanButtonSubscribed = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_button_1);
            bottomAdsPlanButtonSubscribe.setBackgroundTintList(themeTintLists[2]);
            bottomAdsPlanButtonSubscribed.setBackgroundTintList(themeTintLists[1]);
            // The eight images are tinted in two groups: images 0 to 4 take tint 2, images 5 to 7
            // take tint 1.
            ImageView[] proImages = {bottom_pro_text_1_1, bottom_pro_text_1_2, bottom_pro_text_1_3, bottom_pro_text_1_4,
                    bottom_pro_text_1_5, bottom_pro_text_1_6, bottom_pro_text_1_7, bottom_pro_text_1_8};
            for (int i_ = 0; i_ < 8; i_++) {
                if (i_ <= 4) {
                    proImages[i_].setImageTintList(themeTintLists[2]);
                } else {
                    proImages[i_].setImageTintList(themeTintLists[1]);
                }
            }
            TextView bottom_pro_text_1 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_0);
            TextView bottom_pro_text_2 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_1);
            TextView bottom_pro_text_3 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_2);
            TextView bottom_pro_text_4 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_3);
            TextView bottom_pro_text_5 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_4);
            TextView bottom_pro_text_6 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_5);
            TextView bottom_pro_text_7 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_6);
            TextView bottom_pro_text_8 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_text_7);

            // Day mode sets a light container and black texts; night mode a dark container and
            // white texts.
            if (isDayMode) {
                int black = getResources().getColor(R.color.black);
                LinearLayout profLinearLayout_2 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_linear_layout);
                profLinearLayout_2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottom_pro_text_1.setTextColor(black);
                bottom_pro_text_2.setTextColor(black);
                bottom_pro_text_3.setTextColor(black);
                bottom_pro_text_4.setTextColor(black);
                bottom_pro_text_5.setTextColor(black);
                bottom_pro_text_6.setTextColor(black);
                bottom_pro_text_7.setTextColor(black);
                bottom_pro_text_8.setTextColor(black);
                ColorStateList theme_tinit_1 = ColorStateList.valueOf(getResources().getColor(R.color.black));

                // In day mode flag 0 turns the subscribed button and plan text black and flag 1
                // the subscribe button and title; cleared flags keep the layout colours.
                if (themeFlags[0]) {
                    bottomAdsPlanButtonSubscribed.setTextColor(theme_tinit_1);
                    bottomAdsPlanText.setTextColor(theme_tinit_1);
                    //[0] = [0] Text First and [1] = [2] ButtonsText
                }
                if (themeFlags[1]) {
                    bottomAdsPlanButtonSubscribe.setTextColor(theme_tinit_1);
                    bottomAdsPlanTitleText.setTextColor(theme_tinit_1);
                    //[0] = [0] Text First and [1] = [2] ButtonsText
                }
            } else {
                int white = getResources().getColor(R.color.white);
                LinearLayout profLinearLayout_2 = bottomTipsBuilder_.findViewById(R.id.bottom_pro_linear_layout);
                profLinearLayout_2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottom_pro_text_1.setTextColor(white);
                bottom_pro_text_2.setTextColor(white);
                bottom_pro_text_3.setTextColor(white);
                bottom_pro_text_4.setTextColor(white);
                bottom_pro_text_5.setTextColor(white);
                bottom_pro_text_6.setTextColor(white);
                bottom_pro_text_7.setTextColor(white);
                bottom_pro_text_8.setTextColor(white);
                ColorStateList theme_tinit_1 = ColorStateList.valueOf(getResources().getColor(R.color.black));
                ColorStateList changeButtonView = ColorHelper.compassColorStateList(this, R.color.white);

                // At night a set flag uses the white-based state list and a cleared flag uses
                // plain black for the same pairs of views.
                if (themeFlags[0]) {
                    bottomAdsPlanButtonSubscribed.setTextColor(changeButtonView);
                    bottomAdsPlanText.setTextColor(changeButtonView);
                    //[0] = [0] Text First and [1] = [2] ButtonsText
                } else {
                    bottomAdsPlanButtonSubscribed.setTextColor(theme_tinit_1);
                    bottomAdsPlanText.setTextColor(theme_tinit_1);
                }
                if (themeFlags[1]) {
                    bottomAdsPlanButtonSubscribe.setTextColor(changeButtonView);
                    bottomAdsPlanTitleText.setTextColor(changeButtonView);
                    //[0] = [0] Text First and [1] = [2] ButtonsText
                } else {
                    bottomAdsPlanButtonSubscribe.setTextColor(theme_tinit_1);
                    bottomAdsPlanTitleText.setTextColor(theme_tinit_1);
                }
            }


            //Plan date 3 days from today to be added

            Calendar calendar = Calendar.getInstance();
            // Three days ahead of the device's current date, formatted as day, short month name
            // and four-digit year in the default locale.
            calendar.add(Calendar.DAY_OF_YEAR, 3);
            Date date_ = calendar.getTime();
            DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            String date = dateFormat.format(date_);
            // Appended to the text the layout already holds, with a spaced colon in between.
            bottom_pro_text_7.setText(bottom_pro_text_7.getText().toString() + " : " + date);

            //Plan starting date with subscription price to be added
            SharedPreferences prefs_2 = getSharedPreferences("userdata", Context.MODE_PRIVATE);
            // The stored price string is used as is; when the key is missing it is the word
            // Offline, which then appears in place of a price.
            String actualSubscriptionPrize = prefs_2.getString("subscription_price_st", "Offline");
            String datePlan = "Starting " + date + " : " + actualSubscriptionPrize + " / Year";
            // Combines the date computed above with the price and a per-year suffix.
            bottom_pro_text_8.setText(datePlan);

            // The subscribe button goes to ToolCompassDialogListener mode 3; the other button goes
            // to SettingsRedirectListener with the preferences and mode 12.
            bottomAdsPlanButtonSubscribe.setOnClickListener(new ToolCompassDialogListener(this, bottomTipsBuilder_, 3));
            bottomAdsPlanButtonSubscribed.setOnClickListener(new SettingsRedirectListener(this, bottomTipsBuilder_, prefs_2, 12));


            LottieAnimationView bottomSubscribeProLottieAnim = bottomTipsBuilder_.findViewById(R.id.bottom_pro_lottie_anim);

            // Cycles three animations: the stored value plus 1, wrapping to 0 after 2, so a fresh
            // install first shows case 1.
            int bottomSubscribeProRandomAnim = prefs_2.getInt("pro_bottom_random_anim_st", 0);

            bottomSubscribeProRandomAnim = bottomSubscribeProRandomAnim + 1;
            if (bottomSubscribeProRandomAnim > 2) {
                bottomSubscribeProRandomAnim = 0;
            }
            // Written before display so the next opening moves on to the following animation.
            ScreenHelpers.putIntAndApply(prefs_2, "pro_bottom_random_anim_st", bottomSubscribeProRandomAnim);


            switch (bottomSubscribeProRandomAnim) {
                case 0:
                    bottomSubscribeProLottieAnim.setAnimation(R.raw.animation_lottie_5);
                    break;
                case 1:
                    bottomSubscribeProLottieAnim.setAnimation(R.raw.animation_lottie_6);
                    break;
                case 2:
                    bottomSubscribeProLottieAnim.setAnimation(R.raw.animation_lottie_7);
                    break;
            }
            


            // Same window setup as the other bottom dialogs: full width, content height,
            // background, animation style, bottom gravity.
            Window window = ViewHelpers.showDialogWindow(bottomTipsBuilder_, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            ViewHelpers.setDialogBackground(0, window, bottomTipsBuilder_).windowAnimations = R.style.DialogAnimation;
            bottomTipsBuilder_.getWindow().setGravity(Gravity.BOTTOM);


            // ScrollToBottomTask6 with this dialog's scroll view and mode 1 runs one second after
            // display on the main thread.
            ScrollView bottomScrollView = bottomTipsBuilder_.findViewById(R.id.bottom_pro_scroll_view);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollToBottomTask6(bottomScrollView, 1), 1000);
        }


    }
// This method will be called when a SensorEvent is triggered,

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
//-----------------------------------------------------------------------------------------------
//---------------Getting the approximate angle of the compass in float values ------------------------------------
//-----------------------------------------------------------------------------------------------

        // get the angle around the z-axis rotated
        azimuthDegrees = Math.round(sensorEvent.values[0]);// Compass values are in degrees
        //--------------------------------------------------------------------
        //------ North of the compass -----------------------------------------
        //--------------------------------------------------------------------
        northText.setText(azimuthDegrees + "\u00B0" + " degrees from north");// Angle direction of compass with degrees and symbol
        // azimuthDegrees holds a float built from Math.round, so the texts show a trailing .0: a
        // reading of 45.4 becomes 45.0, shown as 45.0° degrees from north and North : 45.0°.
        northDegreesText.setText("North : " + azimuthDegrees + "\u00B0");
        //--------------------------------------------------------------------
        //------ East of the compass -----------------------------------------
        //--------------------------------------------------------------------
        float eastAngle = 0.0f, westAngle = 0.0f, southAngle = 0.0f;
        // Each direction line works on the text of a difference: a minus sign selects the first
        // branch, which strips it to show the absolute value; otherwise the opposite offset is
        // added. Azimuth 120: 90 - 120 = -30.0, shown as 30.0. Azimuth 30: 90 - 30 = 60.0 has no
        // sign, so 270 + 30 = 300.0 is shown.
        String comparisonEast = String.valueOf(90 - azimuthDegrees);
        if (comparisonEast.contains("-")) {
            String comparisonEastResult = comparisonEast.replaceAll("-", "");
            eastText.setText("East : " + comparisonEastResult + "\u00B0");
        } else if (!comparisonEast.contains("-")) {
            eastAngle = (270 + azimuthDegrees);
            String eastValue = String.valueOf(eastAngle);
            // Azimuth 90 reaches here via 0.0, then 270 + 90 = 360, which is printed as 0.0
            // instead.
            if (eastAngle == 360) {
                eastText.setText("East : 0.0\u00B0");
            } else {
                eastText.setText("East : " + eastValue + "\u00B0");
            }
        }
        //--------------------------------------------------------------------
        //------ West of the compass -----------------------------------------
        //--------------------------------------------------------------------
        String comparisonWest = String.valueOf(270 - azimuthDegrees);
        // West uses 270 and 90: azimuth 300 gives -30.0 and shows 30.0; azimuth 100 gives 170.0,
        // so 90 + 100 = 190.0 is shown; azimuth 270 gives 360 and shows 0.0.
        if (comparisonWest.contains("-")) {
            String comparisonWestResult = comparisonWest.replaceAll("-", "");
            westText.setText("West : " + comparisonWestResult + "\u00B0");
        } else if (!comparisonWest.contains("-")) {
            westAngle = (90 + azimuthDegrees);
            String westValue = String.valueOf(westAngle);
            if (westAngle == 360.0) {
                westText.setText("West : 0.0\u00B0");
            } else {
                westText.setText("West : " + westValue + "\u00B0");
            }
        }
        //--------------------------------------------------------------------
        //------ South of the compass -----------------------------------------
        //--------------------------------------------------------------------
        String comparisonSouth = String.valueOf(180 - azimuthDegrees);
        // South uses 180 on both sides: azimuth 200 gives -20.0 and shows 20.0; azimuth 100 gives
        // 80.0, so 180 + 100 = 280.0 is shown; azimuth 180 gives 360 and shows 0.0.
        if (comparisonSouth.contains("-")) {
            String comparisonSouthResult = comparisonSouth.replaceAll("-", "");
            southText.setText("South : " + comparisonSouthResult + "\u00B0");
        } else if (!comparisonSouth.contains("-")) {
            southAngle = (180 + azimuthDegrees);
            String southValue = String.valueOf(southAngle);
            if (southAngle == 360.0) {
                southText.setText("South : 0.0\u00B0");
            } else {
                southText.setText("South : " + southValue + "\u00B0");
            }
        }

        //--------------------------------------------------------------------
        //------ animation for compass image rotation ----------
        //--------------------------------------------------------------------
        //create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(lastRotation, -azimuthDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each dial animation runs from lastRotation to the negated azimuth around the image
        // centre in 210 ms, and fill-after holds the end angle. Moving from azimuth 30 to 40
        // animates from -30 to -40, turning the dial opposite to the device.
        ra.setDuration(210); // Duration of the animation to follow certain degree angle (in milliseconds)
        ra.setFillAfter(true);
        // Start animation of compass image
        compassImage.startAnimation(ra);

        //--------------------------------------------------------------------
        //------------- Getting and setting text for angle measurement --------
        //--------------------------------------------------------------------
        lastRotation = -azimuthDegrees;
        // lastRotation was just set to the new end angle so the next event starts its animation
        // there. While measuring, the difference is azimuth minus start, or offset plus azimuth
        // when that is negative: start 10 and azimuth 5 give 5 - 10 = -5, replaced by 350 + 5 =
        // 355.
        if (measuringAngle) {
            angleDifference = azimuthDegrees - startAngle;
            if (angleDifference < 0) {
                angleDifference = angleOffset + azimuthDegrees;
            }
            // String.valueOf on the float gives one decimal place, for example Angle difference =
            // 355.0°.
            String angleString = "Angle difference = " + String.valueOf(angleDifference);
            angleString = angleString + "\u00B0";
            protractorText.setText(angleString);

            // Rotate the needle
            needleAngle = (angleDifference * (-1));

            // The needle animates from the negated difference back to 0 in 210 ms and keeps 0
            // through fill-after; a difference of 30 runs from -30 to 0.
            RotateAnimation ra_ = new RotateAnimation(needleAngle, -0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            ra_.setDuration(210); // Duration of the animation to follow certain degree angle (in milliseconds)
            ra_.setFillAfter(true);
            // Start animation of the starting needle
            startingNeedle.startAnimation(ra_);
        }
    }

//------------------------------------------------------------------------------------------
// Functionality for getting directions about developer page.....................start
//------------------------------------------------------------------------------------------

    public void opendevloperpagebutton_push(View v) {
        // Opens the link held in the devloperpage string resource with ACTION_VIEW, then finish()
        // closes this screen.
        playClickFeedback();
        // Start the developer page....................................
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();

    }

//------------------------------------------------------------------------------------------
// Sensors and other hardware functionalities management.......................................
//------------------------------------------------------------------------------------------

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Registers for TYPE_ORIENTATION readings at the SENSOR_DELAY_GAME rate each time the screen
     * resumes; this pairs with onPause, and without the pair events would keep arriving while the
     * screen is paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // for the system's orientation sensor registered listeners
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(
                Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Unregisters this listener from every sensor at once, so no onSensorChanged runs while the
     * activity is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // to stop the listener and save battery
        sensorManager.unregisterListener(this);
    }

    //------------------------------------------------------------------------------------------
//  Sharing page text,images and pdf features and its functionality........................
//------------------------------------------------------------------------------------------
    public void share_text_image_pdf(View v) {
        // Share sheet with three rows; the text, image and PDF rows call ToolCompassDialogListener
        // with modes 0, 1 and 2 together with the dialog.
        playClickFeedback();
        // for making the floating dialog window by adding button and images with text, which perform specific actions when user push..........
        Dialog sharepage = new Dialog(Tool_compass.this);
        sharepage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sharepage.setContentView(R.layout.bottom_share_sheet_layout);
        // Declaring controls of share page layout......................start
        LinearLayout share_main_layout = sharepage.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = sharepage.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = sharepage.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = sharepage.findViewById(R.id.pdf_share_layout);
        TextView choose_text = sharepage.findViewById(R.id.choose_text);
        TextView text_share_text = sharepage.findViewById(R.id.text_share_text);
        TextView image_share_text = sharepage.findViewById(R.id.image_share_text);
        TextView pdf_share_text = sharepage.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = sharepage.findViewById(R.id.text_share_image);
        ImageView image_share_image = sharepage.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = sharepage.findViewById(R.id.pdf_share_image);
        // Declaring controls of share page layout......................end

        if (isDayMode) {
            // Only day mode recolours the sheet to light backgrounds and black text and icons; in
            // night mode the layout's own colours stay.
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
            // The PDF icon is tinted through ScreenHelpers.tintImage with the same black as the
            // other two icons.
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);
        }
        // Setting onclick listeners for text, image, pdf share buttons with specific actions of each button when user push down..................
        text_share_layout.setOnClickListener(new ToolCompassDialogListener(this, sharepage, 0));

        image_share_layout.setOnClickListener(new ToolCompassDialogListener(this, sharepage, 1));
        pdf_share_layout.setOnClickListener(new ToolCompassDialogListener(this, sharepage, 2));

        // end of onclick method....................................
        sharepage.show(); // showing the final dialog window for sharing text,image,pdf.......
        // Size, background, animation style and gravity are applied to the window after show().
        sharepage.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Window window = sharepage.getWindow();
        // Set background for the dialog window from view
        ViewHelpers.setDialogBackground(0, window, sharepage).windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Turns themeColorIndex into tint lists and colours, clears text flags for some theme and mode
     * pairs, styles the system bars, top bar and compass text, reloads the press-scale settings
     * and attaches touch listeners. onCreate calls it once, after isDayMode and themeColorIndex
     * are loaded; any later call replaces the touch listeners set before.
     */
    public final void applyTheme() {
        // First pass: each index from 0 to 59 maps to its _1 and _2 colour resources as state
        // lists in slots 1 and 2.
        switch (themeColorIndex) {
            case 0: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_0_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_0_2);
                break;
            }
            case 1: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_1_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_1_2);
                break;
            }
            case 2: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_2_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_2_2);
                break;
            }
            case 3: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_3_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_3_2);
                break;
            }
            case 4: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_4_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_4_2);
                break;
            }
            case 5: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_5_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_5_2);
                break;
            }
            case 6: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_6_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_6_2);
                break;
            }
            case 7: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_7_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_7_2);
                break;
            }
            case 8: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_8_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_8_2);
                break;
            }
            case 9: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_9_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_9_2);
                break;
            }
            case 10: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_10_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_10_2);
                break;
            }
            case 11: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_11_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_11_2);
                break;
            }
            case 12: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_12_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_12_2);
                break;
            }
            case 13: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_13_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_13_2);
                break;
            }
            case 14: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_14_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_14_2);
                break;
            }
            case 15: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_15_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_15_2);
                break;
            }
            case 16: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_16_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_16_2);
                break;
            }
            case 17: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_17_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_17_2);
                break;
            }
            case 18: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_18_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_18_2);
                break;
            }
            case 19: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_19_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_19_2);
                break;
            }
            case 20: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_20_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_20_2);
                break;
            }
            case 21: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_21_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_21_2);
                break;
            }
            case 22: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_22_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_22_2);
                break;
            }
            case 23: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_23_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_23_2);
                break;
            }
            case 24: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_24_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_24_2);
                break;
            }
            case 25: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_25_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_25_2);
                break;
            }
            case 26: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_26_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_26_2);
                break;
            }
            case 27: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_27_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_27_2);
                break;
            }
            case 28: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_28_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_28_2);
                break;
            }
            case 29: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_29_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_29_2);
                break;
            }
            case 30: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_30_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_30_2);
                break;
            }
            case 31: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_31_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_31_2);
                break;
            }
            case 32: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_32_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_32_2);
                break;
            }
            case 33: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_33_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_33_2);
                break;
            }
            case 34: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_34_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_34_2);
                break;
            }
            case 35: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_35_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_35_2);
                break;
            }
            case 36: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_36_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_36_2);
                break;
            }
            case 37: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_37_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_37_2);
                break;
            }
            case 38: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_38_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_38_2);
                break;
            }
            case 39: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_39_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_39_2);
                break;
            }
            case 40: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_40_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_40_2);
                break;
            }
            case 41: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_41_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_41_2);
                break;
            }
            case 42: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_42_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_42_2);
                break;
            }
            case 43: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_43_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_43_2);
                break;
            }
            case 44: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_44_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_44_2);
                break;
            }
            case 45: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_45_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_45_2);
                break;
            }
            case 46: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_46_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_46_2);
                break;
            }
            case 47: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_47_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_47_2);
                break;
            }
            case 48: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_48_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_48_2);
                break;
            }
            case 49: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_49_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_49_2);
                break;
            }
            case 50: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_50_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_50_2);
                break;
            }
            case 51: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_51_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_51_2);
                break;
            }
            case 52: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_52_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_52_2);
                break;
            }
            case 53: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_53_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_53_2);
                break;
            }
            case 54: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_54_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_54_2);
                break;
            }
            case 55: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_55_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_55_2);
                break;
            }
            case 56: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_56_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_56_2);
                break;
            }
            case 57: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_57_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_57_2);
                break;
            }
            case 58: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_58_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_58_2);
                break;
            }
            case 59: {
                themeTintLists[1] = ColorHelper.compassColorStateList(this, R.color.theme_color_59_1);
                themeTintLists[2] = ColorHelper.compassColorStateList(this, R.color.theme_color_59_2);
                break;
            }
        }


        // Resolve theme colors and clear text flags for themes that need dark text
        switch (themeColorIndex) {
            case 0: {
                themeColors[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            }
            case 1: {
                themeColors[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            }
            // Flag rules vary by index: some clear a flag only by day, some only at night, some
            // clear both, and indexes such as 0, 1 and 6 to 11 clear none. For index 2, day mode
            // clears flag 1, so the protractor shows white text while measuring.
            case 2: {
                themeColors[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_2_2);
                if (isDayMode) {
                    themeFlags[1] = false;
                }
                break;
            }
            case 3: {
                themeColors[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_3_2);
                if (isDayMode) {
                    themeFlags[0] = false;
                }
                break;
            }
            case 4: {
                themeColors[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!isDayMode) {
                    themeFlags[1] = false;
                }
                break;
            }
            case 5: {
                themeColors[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                }
                break;
            }
            case 6: {
                themeColors[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            }
            case 7: {
                themeColors[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            }
            case 8: {
                themeColors[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            }
            case 9: {
                themeColors[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            }
            case 10: {
                themeColors[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            }
            case 11: {
                themeColors[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            }
            case 12: {
                themeColors[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_12_2);
                // Index 12 clears one flag in either mode: flag 0 by day and flag 1 at night, and
                // index 13 does the reverse.
                if (isDayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            }
            case 13: {
                themeColors[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_13_2);
                if (isDayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            }
            case 14: {
                themeColors[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_14_2);
                if (isDayMode) {
                    // Day mode clears both flags for index 14, so every day-mode flag check in the
                    // dialogs and the protractor falls to its cleared branch.
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 15: {
                themeColors[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_15_2);
                if (isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 16: {
                themeColors[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_16_2);
                // Index 16 clears both flags only at night, leaving day mode with both set.
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 17: {
                themeColors[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 18: {
                themeColors[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_18_2);
                if (isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 19: {
                themeColors[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_19_2);
                if (isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 20: {
                themeColors[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                }
                break;
            }
            case 21: {
                themeColors[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!isDayMode) {
                    themeFlags[1] = false;
                }
                break;
            }
            case 22: {
                themeColors[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 23: {
                themeColors[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 24: {
                themeColors[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!isDayMode) {
                    themeFlags[1] = false;
                }
                break;
            }
            case 25: {
                themeColors[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                }
                break;
            }
            case 26: {
                themeColors[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_26_2);
                if (isDayMode) {
                    themeFlags[1] = false;
                }
                break;
            }
            case 27: {
                themeColors[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_27_2);
                if (isDayMode) {
                    themeFlags[0] = false;
                }
                break;
            }
            case 28: {
                themeColors[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            }
            case 29: {
                themeColors[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            }
            case 30: {
                themeColors[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            }
            case 31: {
                themeColors[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!isDayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            }
            case 32: {
                themeColors[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_32_2);
                if (isDayMode) {
                    themeFlags[0] = false;
                }
                break;
            }
            case 33: {
                themeColors[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_33_2);
                if (isDayMode) {
                    themeFlags[1] = false;
                }
                break;
            }
            case 34: {
                themeColors[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!isDayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            }
            case 35: {
                themeColors[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            }
            case 36: {
                themeColors[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 37: {
                themeColors[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 38: {
                themeColors[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!isDayMode) {
                    themeFlags[1] = false;
                }
                break;
            }
            case 39: {
                themeColors[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                }
                break;
            }
            case 40: {
                themeColors[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_40_2);
                if (isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 41: {
                themeColors[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_41_2);
                if (isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 42: {
                themeColors[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            }
            case 43: {
                themeColors[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            }
            case 44: {
                themeColors[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 45: {
                themeColors[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 46: {
                themeColors[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 47: {
                themeColors[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 48: {
                themeColors[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                }
                break;
            }
            case 49: {
                themeColors[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!isDayMode) {
                    themeFlags[1] = false;
                }
                break;
            }
            case 50: {
                themeColors[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            }
            case 51: {
                themeColors[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            }
            case 52: {
                themeColors[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 53: {
                themeColors[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 54: {
                themeColors[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!isDayMode) {
                    themeFlags[1] = false;
                }
                break;
            }
            case 55: {
                themeColors[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                }
                break;
            }
            case 56: {
                themeColors[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 57: {
                themeColors[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            }
            case 58: {
                themeColors[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!isDayMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            }
            case 59: {
                themeColors[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColors[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!isDayMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            }
        }


        int black_ = getResources().getColor(R.color.black);
        // black and _white are built as state lists from fixed resources, apart from the per-theme
        // colours above.
        ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
        ColorStateList _white = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // The light navigation bar flag needs API 26, so the whole block runs only on O and above;
        // below it the bars keep their default look.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int blackColor = getResources().getColor(R.color.theme_black_0);

            // The bars get theme_white_0 by day and theme_black_1 at night, both passed to
            // ScreenHelpers.colorSystemBars with the flag that lets the window draw bar
            // backgrounds.
            int backgroundColor_ = isDayMode
                    ? getResources().getColor(R.color.theme_white_0)
                    : getResources().getColor(R.color.theme_black_1);
            if (isDayMode) {
                // Day mode adds the light flags so bar icons are drawn dark on the light bars;
                // night mode removes them. Each call re-reads the current visibility so other
                // flags are kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, backgroundColor_, backgroundColor_);
        }


        TextView titleNonText_0_0 = findViewById(R.id.title_non_text_0);
        // The title always takes tint 1; its text colour depends on the mode below.
        titleNonText_0_0.setBackgroundTintList(themeTintLists[1]);
        // The three top-bar buttons are collected in an array for the day-mode styling and the
        // touch listeners further down.
        ImageView[] topButtons = {
                findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2),
        };
        if (isDayMode) {
            // Slot 0 of the tint lists is filled only in day mode; at night it keeps what it held,
            // null on first use.
            themeTintLists[0] = ColorHelper.compassColorStateList(this, R.color.theme_white_1);

            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            ConstraintLayout mainLayoutll = findViewById(R.id.stopwatch_lscrolllayout);
            mainLayoutll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            // By day the three top-bar buttons get black icons on theme_white_0; at night the
            // layout's colours stay.
            for (int i = 0; i < 3; i++) {
                topButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            if (themeFlags[0]) {
                titleNonText_0_0.setTextColor(black_);
                //[0] = [0] Text First and [1] = [2] ButtonsText
            }
        } else {
            // In night mode the title is black on its accent tint whichever way flag 0 is.
            titleNonText_0_0.setTextColor(black_);
        }


        // Direction texts and the dial image are made black only in day mode.
        if (isDayMode) {
            northText.setTextColor(getResources().getColor(R.color.black));
            eastText.setTextColor(getResources().getColor(R.color.black));
            westText.setTextColor(getResources().getColor(R.color.black));
            northDegreesText.setTextColor(getResources().getColor(R.color.black));
            southText.setTextColor(getResources().getColor(R.color.black));
            compassImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        }

        // Press-scale settings are read here, so they are in place before the touch listeners
        // below are attached.
        scaleDownValue = preferences.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = preferences.getInt("scale_animation_speed_st", 50);
        for (int i = 0; i < 3; i++) {
            // The top-bar buttons share CompassTouchListener mode 0; the protractor text gets mode
            // 1.
            topButtons[i].setOnTouchListener(new CompassTouchListener(this, 0));
        }

        // userButton is the same view as protractorText, looked up again by the same id.
        TextView userButton = findViewById(R.id.protracter_text);
        userButton.setOnTouchListener(new CompassTouchListener(this, 1));

    }

    /**
     * Shows the ad-break dialog and then the interstitial when one is held, returning true; with
     * no interstitial it logs and returns false so the caller carries on. The dialog is not
     * dismissed in this method.
     */
    public final boolean showAdBreak() {// Method to Show Interstitial Ad to the User when enabled.

        boolean canShow = true;
        // Ad is ready.
        // Show the ad befor leaving application
        if (interstitialAd != null) {
            // requestWindowFeature has to come before setContentView, as Android rejects feature
            // requests once content has been set.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so back presses and outside touches do not close it while the ad
            // opens.
            adBreakDialog.setCancelable(false);
            // Only day mode recolours the wait text and its container; at night the layout colours
            // stay.
            if (isDayMode) {
                TextView welcomeTextAdbreak = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout welcomeTextAdbreakLinearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);

                welcomeTextAdbreak.setTextColor(getResources().getColor(R.color.black));
                welcomeTextAdbreak.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                welcomeTextAdbreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            }

            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // Cycles four animations like the favourites dialog but under its own key: stored
            // value plus 1, wrapping to 0 after 3.
            int adDilogRandomAnimDouble = preferences.getInt("ad_break_random_anim_st", 0);

            adDilogRandomAnimDouble++;
            if (adDilogRandomAnimDouble > 3) {
                adDilogRandomAnimDouble = 0;
            }
            ScreenHelpers.putIntAndApply(preferences, "ad_break_random_anim_st", adDilogRandomAnimDouble);
            switch (adDilogRandomAnimDouble) {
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
            // The dialog is shown first and its window styled after show(), then the interstitial
            // is shown over it.
            adBreakDialog.show();


            adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);
        } else {
            canShow = false;
            // With no ad held, the log entry is the only effect besides the false result.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }


        return canShow;
    }

    //=======================================================================================
//=================== Taking action or functioning of back_button =====================
//=======================================================================================
    public void back_button(View v) {
        // Re-reads the purchase flag from preferences rather than using the value loaded in
        // onCreate.
        playClickFeedback();
        preferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        isPurchased = preferences.getBoolean("alreadypurchased_st", false);
        if (!isPurchased) {


            // For non-buyers, a shown ad ends the method here without starting MainActivity or
            // finishing; only when no ad was ready does it fall through.
            boolean showAd = showAdBreak();

            if (showAd) {
                return;
            }
        }


        // Starts MainActivity and finishes this screen, so the compass is not left on the back
        // stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

//===============================================================================================
// Functionality on onRequestPermissionsResult onRequestPermissionsResult.............START
//===============================================================================================

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every request code is handled the same way; only the first grant result is checked, and
        // an empty result array, as when a request is interrupted, counts as denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission Granted
            storagePermissionGranted = true;
        } else {
            // Permission Denied
            storagePermissionGranted = false;

        }
    }


//=====================================================================================================================
//============= Checking storage permission for image store in a directory............Start ==============================
//=====================================================================================================================

    public final void requestStoragePermission() {

        // The runtime write permission is only requested on API 28 and below when it is denied,
        // with request code 100; on API 29 and above, or when already granted, the flag is set to
        // true at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            storagePermissionGranted = false;
            // The answer arrives later in onRequestPermissionsResult, so the flag stays false
            // until then.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }   // Permission already granted or Build.VERSION is 29 or above.........
        else {

            storagePermissionGranted = true;
        }

    }


    /**
     * Plays the click sound and the haptic tick according to the two settings loaded in onCreate;
     * every button handler here calls it first.
     */
    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            // A new MediaPlayer is created for every click and started; LayoutImageShareTask
            // receives it with mode 25 and runs 200 ms later on the main thread.
            MediaPlayer mediaPlayer = MediaPlayer.create(Tool_compass.this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(Tool_compass.this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            Handler clickSoundHandler = new Handler(Looper.getMainLooper());
            clickSoundHandler.postDelayed(new LayoutImageShareTask(Tool_compass.this, mediaPlayer, 25),200);
        }
        if (vibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick play even when the system's touch feedback
            // setting is off.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }



}
