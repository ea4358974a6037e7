/*
 * Runs a torque unit conversion screen. Digits and operators from an in-layout keypad are inserted
 * at the cursor of inputText, and after each change updateResult multiplies the entered number by
 * seven factors chosen by selectedParaMode and writes the results into seven result views. Tapping
 * one of the seven unit buttons sets selectedParaMode, and updateParaSelection highlights that
 * button, copies its label into quantityText and recomputes. onCreate loads a banner and an
 * interstitial unless a purchase flag is stored, restores the saved banner height, and calls
 * applyTheme, which fills themeColorResIds, themeColorLists and themeFlags; the dialogs and the
 * highlight code read those arrays later, so applyTheme must run before them. Persistent state
 * lives in the "userdata" SharedPreferences, and equal_button and convertValue share one string
 * routine that cuts numbers to six decimals.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import util.TextJoiner;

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

import builders.StringBuilders;

import app.listeners.ActivityHelpers;
import app.listeners.BackPressHandler;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.ScreenshotTask;
import app.listeners.TorqueAdListener;
import app.listeners.TorqueAdListener2;
import app.listeners.TorqueShareDialogListener;
import app.listeners.ButtonTouchListener;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

import expression.ExpressionEvaluator;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class UCTorque extends BaseActivity {
    /**
     * Default for several integer preference reads, such as the activity number and the
     * welcome-tip count, and also the mode handed to TorqueShareDialogListener for the favourites
     * sheet's centre button, so changing it changes all of these at once.
     */
    public static final int DEFAULT_ZERO = 0;
    /**
     * Holds the text being typed. The system keyboard is suppressed, so in the code shown the text
     * changes through the keypad handlers, backspace, clear and equal_button, and each of them
     * recomputes the seven rows afterwards.
     */
    public EditText inputText;
    public TableLayout numberButtonTable;
    /**
     * The seven unit buttons pair with the seven result views by position: when button N is
     * selected, row N always uses factor 1, so each row shows the value in the unit of the button
     * at the same place. clipboard_button joins them in that same order.
     */
    public Button oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton;
    public TextView quantityText, oneParaText, secondParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText;
    /**
     * Root layout. Its top padding reserves room for the banner, and its isShown() state decides
     * whether the two static retry helpers load another ad.
     */
    public RelativeLayout mainLayout;

    public ScrollView buttonScrollView;
    /**
     * Always points at the "userdata" store; onCreate and back_button fetch it again, but every
     * fetch names the same store, so any earlier reference stays valid.
     */
    public SharedPreferences prefs;
    public FrameLayout bannerContainer;
    public AdView bannerAdView;
    /**
     * Read by retryBannerLoad to stop retrying once a banner has arrived; nothing in this class
     * sets it to true.
     */
    public boolean bannerLoaded = false;
    /**
     * Both heights are in pixels. targetBannerHeight comes from the adaptive banner size computed
     * in onCreate; currentBannerHeight is the padding actually applied and saved under
     * "banner_height_st", seeded from that key at startup, so applyBannerHeight acts only when the
     * two differ.
     */
    public float targetBannerHeight = 0, currentBannerHeight = 0;
    /**
     * Counts banner reload attempts for retryBannerLoad. Nothing in the code shown resets it, so
     * the cap applies to the whole life of this activity instance rather than to each failure
     * streak.
     */
    public int bannerRetryCount = 0;
    /**
     * showInterstitialAd decides only by whether this is non-null, not by interstitialLoaded,
     * which is read solely by retryInterstitialLoad.
     */
    public InterstitialAd interstitialAd;
    public boolean interstitialLoaded = false;
    public int interstitialRetryCount = 0;
    /**
     * Created once in onCreate and reused by every showInterstitialAd call, which sets its window
     * feature, content and colours again each time.
     */
    public Dialog adBreakDialog;
    /**
     * Both flags start false and are read from preferences in onCreate only after applyTheme has
     * run, so the playClickFeedback call that applyTheme triggers through updateParaSelection
     * plays no sound and gives no haptic.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * When true the screen takes the light palette: theme_white backgrounds, black text and light
     * system bars. The initial true is replaced in onCreate by "dayornight_st", whose default is
     * false, before applyTheme reads it.
     */
    public boolean nightMode = true;
    /**
     * Selected unit, with an effect only for 1 to 7. Handlers can set 8 to 16, but for those
     * values updateParaSelection and updateResult both fall to their default case and return
     * without changing the display.
     */
    public int selectedParaMode = 1;

    /**
     * Set by requestStoragePermission and onRequestPermissionsResult; on Android 10 and later it
     * is set true without asking, since no check runs there.
     */
    public boolean storagePermissionGranted = false;


    /**
     * Theme read from "theme_color_store_st" with default 2. applyTheme has cases 0 to 59; any
     * other value matches none, leaving themeColorLists[1] and [2] null and themeColorResIds at 0.
     */
    public int themeColorIndex = 0;
    /**
     * Slot 0 is the neutral key tint and is set only in night mode; slot 1 is the primary accent
     * and slot 2 the secondary accent, both set by applyTheme from the theme index and used by the
     * keypad, the favourites sheet and the welcome tip.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    /**
     * Colour resource ids for the same accents. Slot 1 is the one read, by updateParaSelection as
     * the background of the selected unit button; slot 0 is never written.
     */
    public final int[] themeColorResIds = new int[3];
    /**
     * Slot 0 rules text on primary-accent views and slot 1 text on secondary-accent views. Accent
     * text turns black when the flag equals nightMode: in night mode a true flag does it, in day
     * mode a false flag does. applyTheme only ever clears these flags, so the result depends on
     * each new activity starting from {true, true}.
     */
    public final boolean[] themeFlags = new boolean[]{true, true};
    /**
     * Compared in onCreate to decide whether the top-bar star is filled. The favourite defaults
     * 233 and 198 differ from the default 0 for the activity number, so with nothing stored the
     * star stays as inflated.
     */
    public int activityNumberSelected = 0, firstFavouriteButton = 0;
    /**
     * Duration in milliseconds of the press scale animation; applyTheme replaces it from
     * "scale_animation_speed_st" with default 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * The initial 0.85 is replaced in applyTheme by "scale_down_value_st", default 0.9, before any
     * touch listener that could read it is attached.
     */
    public float scaleDownValue = 0.85f;

    // Scales the touched view around its centre, cancelling any animation still running on it.
    public static void startScaleAnimation(UCTorque torque, View view, float scaleX, float scaleY) {
        Animation runningAnimation = view.getAnimation();
        if (runningAnimation != null && !runningAnimation.hasEnded()) {
            runningAnimation.cancel();
        }
        // Pivot in absolute pixels of the view's own size, so a 200 by 100 pixel view scales
        // around (100, 50) and shrinks toward its centre.
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;
        // The from-scale is always 1.0, so every call starts at full size whatever size an earlier
        // fill left behind.
        Animation scaleAnimation = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(torque.scaleAnimationSpeed);
        // fillAfter keeps the final scale after the animation ends, so the view stays at scaleX by
        // scaleY until the next call replaces the animation.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    // Retries loading the interstitial ad while the screen is visible, at most 21 times.
    public static void retryInterstitialLoad(UCTorque torque) {
        // isShown is false when the root or any parent is not visible or the view is not attached
        // to a window, so a retry that fires after the screen has gone away loads nothing.
        if (torque.mainLayout.isShown()) {
            int retryCount = torque.interstitialRetryCount;
            // The count is tested before it is raised, so the values 0 through 20 each allow one
            // more load; a true interstitialLoaded also stops further loads.
            if (retryCount <= 20 && !torque.interstitialLoaded) {
                torque.interstitialRetryCount = retryCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                // Listener mode 1 here differs from the mode 0 that onCreate uses for the first
                // load; both use the same interstitialid string resource as the ad unit.
                InterstitialAd.load(torque, torque.getResources().getString(R.string.interstitialid), adRequest, new TorqueAdListener(torque, 1));
            }
        }
    }

    // Reserves space for the loaded banner and remembers its height for the next launch.
    public static void applyBannerHeight(UCTorque torque) {
        float current = torque.currentBannerHeight;
        float target = torque.targetBannerHeight;
        // When the stored height from an earlier launch already equals the new banner's height,
        // nothing is relaid or saved.
        if (current != target) {
            torque.currentBannerHeight = target;
            // Top padding pushes all content below the banner. Math.round turns the float height
            // into the int padding, so 137.5 becomes 138.
            torque.mainLayout.setPadding(0, Math.round(target), 0, 0);
            // The keypad table gets weight 1.15 and 5 dp margins on the left, right and bottom.
            // onCreate builds identical params for the stored height, so both places must change
            // together to keep startup and banner arrival consistent.
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 1.15f;
            // applyDimension turns 5 dp into pixels, for example 13.75 at density 2.75, and the
            // int cast truncates that to 13.
            int margin5 = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, torque.getResources().getDisplayMetrics());
            lp.setMargins(margin5, 0, margin5, margin5);
            torque.numberButtonTable.setLayoutParams(lp);
            // Saving the applied height lets onCreate reserve the same space on the next launch
            // before any banner has loaded.
            SharedPreferences.Editor editor = torque.prefs.edit();
            editor.putFloat("banner_height_st", torque.currentBannerHeight);
            editor.apply();
        }
    }

    // Retries loading the banner ad while the screen is visible, at most 16 times.
    public static void retryBannerLoad(UCTorque torque) {
        if (torque.mainLayout.isShown()) {
            int retryCount = torque.bannerRetryCount;
            // Same pattern as the interstitial retry: the count is tested before it is raised, so
            // values 0 through 15 allow a load, and a loaded banner stops further attempts.
            if (retryCount <= 15 && !torque.bannerLoaded) {
                torque.bannerRetryCount = retryCount + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                // The banner is hidden again before reloading. The listener is replaced on each
                // retry with mode 1, while onCreate attaches mode 0 for the first request.
                torque.bannerAdView.setVisibility(View.INVISIBLE);
                torque.bannerAdView.loadAd(adRequest);
                torque.bannerAdView.setAdListener(new TorqueAdListener2(torque, 1));
            }
        }
    }


    /**
     * Builds the screen in a fixed order: views are found before applyTheme, which styles them and
     * calls updateParaSelection; the stored banner height is applied before theming; the sound and
     * vibration flags are read only after theming; the welcome tip and the back handler come last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_torque);
        // Keeps the system keyboard closed when the screen opens; with
        // setShowSoftInputOnFocus(false) below, input comes only from the layout's own keys.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // When "alreadypurchased_st" is true nothing ad-related is created here, so bannerAdView
        // and interstitialAd stay null for the whole session.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(UCTorque.this, new EmptyCallback(27));
            bannerAdView = new AdView(UCTorque.this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));

            // CalcHelpers.addContainerView receives the banner container and the new AdView and
            // returns the builder from which this first request is made.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            // Adaptive banners need the width in dp: widthPixels divided by density, so 1080
            // pixels at density 2.75 gives 392 dp after the int cast drops the fraction.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(display);

            float density = outMetrics.density;
            int adWidth = (int) (outMetrics.widthPixels / density);

            // The adaptive size fixes the banner height in pixels before the ad loads; it is kept
            // as targetBannerHeight for applyBannerHeight to apply later.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(UCTorque.this, adWidth);
            bannerAdView.setAdSize(adSize);
            targetBannerHeight = adSize.getHeightInPixels(UCTorque.this);

            // The banner stays invisible while its request is pending; TorqueAdListener2 in mode 0
            // receives the outcome of this first request.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new TorqueAdListener2(this, 0));
            // A separate "no_adv_enabled_st" flag blocks only the interstitial; the banner above
            // still loads when it is set.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder adapterData = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(adapterData);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequest2, new TorqueAdListener(this, 0));
            }
        }

        // Made up front so showInterstitialAd can reuse a single dialog instead of building one
        // per back press.
        adBreakDialog = new Dialog(UCTorque.this);

        quantityText = findViewById(R.id.quntity_text);

        buttonScrollView = findViewById(R.id.srv_buttonconsist);
        numberButtonTable = findViewById(R.id.all_number_button);
        LinearLayout linearLayout = findViewById(R.id.allbuttonlayout);

        inputText = findViewById(R.id.enterText);
        // Focus no longer raises the system keyboard, yet the field still keeps a cursor, which
        // appendToInput and backspacebutton_push rely on for inserting and deleting in the middle.
        inputText.setShowSoftInputOnFocus(false);

        numberButtonTable = findViewById(R.id.all_number_button);
        oneParaButton = findViewById(R.id.b_one_para);
        twoParaButton = findViewById(R.id.b_two_para);
        threeParaButton = findViewById(R.id.b_three_para);
        fourParaButton = findViewById(R.id.b_four_para);
        fiveParaButton = findViewById(R.id.b_five_para);
        sixParaButton = findViewById(R.id.b_six_para);
        sevenParaButton = findViewById(R.id.b_seven_para);
        oneParaText = findViewById(R.id.one_para_text);
        secondParaText = findViewById(R.id.second_para_text);
        threeParaText = findViewById(R.id.three_para_text);
        fourParaText = findViewById(R.id.four_para_text);
        fiveParaText = findViewById(R.id.five_para_text);
        sixParaText = findViewById(R.id.six_para_text);
        sevenParaText = findViewById(R.id.seven_para_text);


        // The keypad starts shown. keyboarddownbutton_push and equal_button hide it, while
        // keyupdownbutton_push and updateParaSelection show it again.
        numberButtonTable.setVisibility(View.VISIBLE);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        activityNumberSelected = prefs.getInt("activity_number_selected_st", DEFAULT_ZERO);
        // Defaults 233 and 198 are used for the two favourite slots when nothing is stored.
        firstFavouriteButton = prefs.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = prefs.getInt("2_favourite_button_st", 198);
        // The star fills when this screen's stored number matches either favourite slot; otherwise
        // the top-bar image keeps its layout drawable.
        if (firstFavouriteButton == activityNumberSelected || secondFavouriteButton == activityNumberSelected) {
            ImageView topBarFavIcImgView = (ImageView) findViewById(R.id.top_bar_button_2);
            topBarFavIcImgView.setImageResource(R.drawable.star_fill);
        }
        // Buyers get no banner space, so currentBannerHeight is 0 and no padding is added.
        boolean userAdRemoved = prefs.getBoolean("alreadypurchased_st", false);
        if (userAdRemoved) {
            currentBannerHeight = 0;
        }
        // Non-buyers get the stored height applied now, before any ad loads, and applyBannerHeight
        // later compares the real banner height against it.
        if (!userAdRemoved) {
            float storedBannerHeight = prefs.getFloat("banner_height_st", 0);
            currentBannerHeight = storedBannerHeight;
            // A stored 0, the default when nothing was saved, leaves the root padding and the
            // keypad layout as inflated.
            if (storedBannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(storedBannerHeight), 0, 0);
                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                lp.weight = 1.15f;
                int margin5 = (int) android.util.TypedValue.applyDimension(
                        android.util.TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                lp.setMargins(margin5, 0, margin5, margin5);
                numberButtonTable.setLayoutParams(lp);
            }
        }

        // nightMode and the theme index have to be set before applyTheme, which reads both to pick
        // colours and clear themeFlags.
        nightMode = prefs.getBoolean("dayornight_st", false);
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        applyTheme();
        // Read after applyTheme on purpose of order: the feedback call made during theming sees
        // both flags still false.
        buttonSoundEnabled = prefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = prefs.getBoolean("buttonvibration_st", false);

        prefs.getInt("totalappuse_st", 1);

        prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        // Mode 4 of ButtonTouchListener is used only for the input field; applyTheme gives the
        // keypad, key image, top bar and unit buttons modes 0 to 3.
        inputText.setOnTouchListener(new ButtonTouchListener(this, 4));
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The count sits in a one-element array so the click listener gets a holder it can change,
        // together with the editor. The welcome sheet appears only while the stored count is 0 or
        // 1.
        final int[] tipCounter = {prefs.getInt("bottom_tip_0_count_st", DEFAULT_ZERO)};
        if (tipCounter[0] <= 1) {

            Dialog tipDialog = new Dialog(this);
            tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tipDialog.setContentView(R.layout.bottom_welcome);
            // The sheet has four body texts and four images filled below, a title, a tip line and
            // a hidden second tip line above it.
            TextView tipBodyText = tipDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView tipBodyText2 = tipDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView tipBodyText3 = tipDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView tipBodyText4 = tipDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipTopText = tipDialog.findViewById(R.id.bottom_welcome_tip_text);

            TextView tipButton = tipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            tipButton.setText(getResources().getString(R.string.tip_text_31));
            TextView tipTitleText = tipDialog.findViewById(R.id.bottom_welcome_title_text);
            TextView tipThisTopText = tipDialog.findViewById(R.id.bottom_welcome_tip_text_top);
            tipThisTopText.setVisibility(View.GONE);
            ImageView tipImageView = tipDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView tipImageView2 = tipDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView tipImageView3 = tipDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView tipImageView4 = tipDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView tipScrollView = tipDialog.findViewById(R.id.bottom_welcome_scroll_view);

            final LinearLayout tipLinearLayout = tipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            // Accent tints come from themeColorLists, which applyTheme has already filled;
            // building the tip before applyTheme would leave them null.
            tipButton.setBackgroundTintList(themeColorLists[1]);
            View welcometipLayout0 = tipDialog.findViewById(R.id.welcome_view_0);
            welcometipLayout0.setBackgroundTintList(themeColorLists[2]);
            View welcometipLayout1 = tipDialog.findViewById(R.id.welcome_view_1);
            welcometipLayout1.setBackgroundTintList(themeColorLists[2]);
            View welcometipLayout2 = tipDialog.findViewById(R.id.welcome_view_2);
            welcometipLayout2.setBackgroundTintList(themeColorLists[2]);
            View welcometipLayout3 = tipDialog.findViewById(R.id.welcome_view_3);
            welcometipLayout3.setBackgroundTintList(themeColorLists[2]);
            View welcometipLayout4 = tipDialog.findViewById(R.id.welcome_view_4);
            welcometipLayout4.setBackgroundTintList(themeColorLists[2]);
            ColorStateList tipTopContainerColorList;

            // Night mode gives light backgrounds with black text, the other branch dark
            // backgrounds with white text. The button's text colour is set only when themeFlags[0]
            // calls for dark text under the rule on that field.
            if (nightMode) {
                tipTopContainerColorList = UiHelper.torqueColorState(this, R.color.black);
                tipLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                tipTitleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tipTopText, getResources().getColor(R.color.black));

                tipTitleText.setTextColor(getResources().getColor(R.color.black));
                tipTopText.setTextColor(getResources().getColor(R.color.black));
                tipBodyText.setTextColor(getResources().getColor(R.color.black));
                tipBodyText2.setTextColor(getResources().getColor(R.color.black));
                tipBodyText3.setTextColor(getResources().getColor(R.color.black));
                tipBodyText4.setTextColor(getResources().getColor(R.color.black));
                if (themeFlags[0]) {
                    tipButton.setTextColor(tipTopContainerColorList);
                }
            } else {
                // In this branch the colour list that can reach the button is the plain black one
                // from the second assignment.
                tipTopContainerColorList = UiHelper.torqueColorState(this, R.color.white);
                tipTopContainerColorList = ColorStateList.valueOf(getResources().getColor(R.color.black));
                tipLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                tipTitleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipTopText, getResources().getColor(R.color.white));

                tipTitleText.setTextColor(getResources().getColor(R.color.white));
                tipTopText.setTextColor(getResources().getColor(R.color.white));
                tipBodyText.setTextColor(getResources().getColor(R.color.white));
                tipBodyText2.setTextColor(getResources().getColor(R.color.white));
                tipBodyText3.setTextColor(getResources().getColor(R.color.white));
                tipBodyText4.setTextColor(getResources().getColor(R.color.white));
                if (!themeFlags[0]) {
                    tipButton.setTextColor(tipTopContainerColorList);
                }
            }
            // Strings tip_text_26 to tip_text_30 fill the tip line and four bodies, tip_text_31
            // labels the button and tip_text_1 the title.
            tipTopText.setText(getResources().getString(R.string.tip_text_26));
            tipBodyText.setText(getResources().getString(R.string.tip_text_27));
            tipBodyText2.setText(getResources().getString(R.string.tip_text_28));
            tipBodyText3.setText(getResources().getString(R.string.tip_text_29));
            tipBodyText4.setText(getResources().getString(R.string.tip_text_30));
            tipImageView.setImageResource(R.drawable.tip_image_textture_0);
            tipImageView2.setImageResource(R.drawable.tip_image_textture_1);
            tipImageView3.setImageResource(R.drawable.tip_image_textture_2);
            tipImageView4.setImageResource(R.drawable.tip_image_textture_3);
            tipTitleText.setText(getResources().getString(R.string.tip_text_1));
            // Not cancelable, so the sheet closes only through its button, whose
            // BottomTipClickListener mode 22 gets the dialog, the counter holder and the editor.
            tipButton.setOnClickListener(new BottomTipClickListener(this, tipDialog, tipCounter, editor, 22));
            tipDialog.setCancelable(false);
            tipDialog.show();
            // Size, background, slide animation and bottom gravity are set after show(), on the
            // live window, producing a full-width sheet pinned to the bottom edge.
            tipDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0, tipDialog.getWindow(), tipDialog).windowAnimations = R.style.DialogAnimation;
            tipDialog.getWindow().setGravity(Gravity.BOTTOM);
            // ScreenshotTask mode 7 runs with the tip's scroll view one second later on the main
            // thread.
            Handler tipHandler = new Handler(Looper.getMainLooper());
            tipHandler.postDelayed(new ScreenshotTask(this, 7, tipScrollView), 1000);
        }
        // Back presses go to BackPressHandler mode 0 instead of simply finishing the activity.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 0));
    }

    /**
     * Opens the favourites bottom sheet, coloured from themeColorLists and themeFlags; its two
     * buttons hand the dialog to TorqueShareDialogListener in modes 4 and 0, and each opening
     * advances a stored animation index.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();

        Dialog favDialog = new Dialog(UCTorque.this);
        favDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        favDialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout favLinearLayout = favDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView favTitleText = favDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView favTopBotton = favDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView favCenterContainer = favDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView favtopContainer = favDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view2 = favDialog.findViewById(R.id.favourite_setup_view);

        // The secondary accent goes behind the two action buttons, the primary accent behind the
        // title bar and the divider view, so their text colours follow themeFlags[1] and
        // themeFlags[0] respectively.
        favTopBotton.setBackgroundTintList(themeColorLists[2]);
        favCenterContainer.setBackgroundTintList(themeColorLists[2]);
        favtopContainer.setBackgroundTintList(themeColorLists[1]);
        view2.setBackgroundTintList(themeColorLists[1]);

        // In night mode a true flag gives black text and a false one leaves the layout colour. In
        // day mode each group is set outright, white when its flag is true and black when it is
        // false.
        if (nightMode) {
            getResources().getColor(R.color.black);
            favTitleText.setTextColor(getResources().getColor(R.color.black));
            favLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList blackColorSateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                favtopContainer.setTextColor(blackColorSateList);
            }
            if (themeFlags[1]) {
                favTopBotton.setTextColor(blackColorSateList);
                favCenterContainer.setTextColor(blackColorSateList);
            }

        } else {
            getResources().getColor(R.color.white);
            ColorStateList blackColorSateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteColorSateList = UiHelper.torqueColorState(this, R.color.white);
            if (themeFlags[0]) {
                favtopContainer.setTextColor(whiteColorSateList);
            } else {
                favtopContainer.setTextColor(blackColorSateList);
            }
            if (themeFlags[1]) {
                favCenterContainer.setTextColor(whiteColorSateList);
                favTopBotton.setTextColor(whiteColorSateList);
            } else {
                favCenterContainer.setTextColor(blackColorSateList);
                favTopBotton.setTextColor(blackColorSateList);
            }
        }

        favTopBotton.setOnClickListener(new TorqueShareDialogListener(this, favDialog, 4));
        favCenterContainer.setOnClickListener(new TorqueShareDialogListener(this, favDialog, DEFAULT_ZERO));
        LottieAnimationView animationView = favDialog.findViewById(R.id.favourite_lottie_anim);

        // Cycles through the four animations on each opening.
        int anims = prefs.getInt("favourite_setup_random_anim_st", 0);
        // With nothing stored, the first opening saves 1 and so shows the second animation; later
        // openings run 2, 3, 0, 1 and around again, and the new index is saved before the switch
        // uses it.
        anims++;
        if (anims > 3) {
            anims = 0;
        }
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", anims);
        switch (anims) {
            case 0: {
                animationView.setAnimation(R.raw.animation_lottie_1);
                break;
            }
            case 1: {
                animationView.setAnimation(R.raw.animation_lottie_2);
                break;
            }
            case 2: {
                animationView.setAnimation(R.raw.animation_lottie_3);
                break;
            }
            case 3: {
                animationView.setAnimation(R.raw.animation_lottie_4);
            }
        }
        // CalcHelpers.showDialogWindow receives the dialog and the full-width, wrap-height size
        // and returns its window, which then gets the slide animation and bottom gravity.
        Window window = CalcHelpers.showDialogWindow(favDialog, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, window, favDialog).windowAnimations = R.style.DialogAnimation;
        favDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens the share sheet with text, image and PDF rows, wired to TorqueShareDialogListener
     * modes 1, 2 and 3 in that order. Only night mode recolours it; in day mode the layout's own
     * colours stay.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog shareDialog = new Dialog(UCTorque.this);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout layout = shareDialog.findViewById(R.id.share_main_layout);
        LinearLayout layout2 = shareDialog.findViewById(R.id.text_share_layout);
        LinearLayout layout3 = shareDialog.findViewById(R.id.image_share_layout);
        LinearLayout layout4 = shareDialog.findViewById(R.id.pdf_share_layout);
        TextView txt1 = shareDialog.findViewById(R.id.choose_text);
        TextView txt2 = shareDialog.findViewById(R.id.text_share_text);
        TextView txt3 = shareDialog.findViewById(R.id.image_share_text);
        TextView txt4 = shareDialog.findViewById(R.id.pdf_share_text);
        ImageView image1 = shareDialog.findViewById(R.id.text_share_image);
        ImageView image2 = shareDialog.findViewById(R.id.image_share_image);
        ImageView image3 = shareDialog.findViewById(R.id.pdf_share_image);
        // Night mode lightens the sheet, its header and the three rows and turns their text and
        // icon tints black; the third icon is tinted through ScreenHelpers.tintImage.
        if (nightMode) {
            layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            txt1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            layout2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            layout3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            layout4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            txt1.setTextColor(getResources().getColor(R.color.black));
            txt2.setTextColor(getResources().getColor(R.color.black));
            txt3.setTextColor(getResources().getColor(R.color.black));
            txt4.setTextColor(getResources().getColor(R.color.black));
            image1.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, image3);
        }
        layout2.setOnClickListener(new TorqueShareDialogListener(this, shareDialog, 1));
        layout3.setOnClickListener(new TorqueShareDialogListener(this, shareDialog, 2));
        layout4.setOnClickListener(new TorqueShareDialogListener(this, shareDialog, 3));
        // As with the other sheets, the window is sized, given a background and animation, and
        // pinned to the bottom only after show().
        shareDialog.show();
        shareDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, shareDialog.getWindow(), shareDialog).windowAnimations = R.style.DialogAnimation;
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Copies every unit label with its value to the clipboard as plain text, or shows "Empty
     * calculation" instead when there is nothing converted yet.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        // Empty means a first row of zero length, or a single character that
        // ActivityHelpers.containsText finds to contain "0". Since updateResult writes "0" to
        // every row for empty input, this is the cleared state.
        if (oneParaText.length() < 1 || (oneParaText.length() == 1 && ActivityHelpers.containsText(oneParaText, "0"))) {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        } else {
            Button[] buttons = {oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton};
            TextView[] textViews = {oneParaText, secondParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText};
            String stringvalue = "";
            // Each pass feeds the text so far into a new builder through
            // StringBuilderHelper.create; UiHelper2 then adds the button label with " = " and the
            // row value with a newline, and the string returned by appendViewText becomes the
            // running text for the next pass.
            for (int i = 0; i <= 6; i++) {
                StringBuilder sb = StringBuilderHelper.create(stringvalue);
                UiHelper2.appendButtonText(buttons[i], sb, " = ");
                stringvalue = UiHelper2.appendViewText(textViews[i], sb, "\n");
            }
            // TextJoiner.join puts a fixed heading before the rows and a blank line after them;
            // the app name and the link string resource end the copied text.
            StringBuilder sb = TextJoiner.join("Torque unit conversion\n\n", stringvalue, "\n\n");
            sb.append(getResources().getString(R.string.appname));
            sb.append("\n");
            sb.append(getResources().getString(R.string.applink));
            String value = sb.toString();
            ClipboardManager clipMan = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The clip label is "text"; only the joined value is what other apps paste.
            ClipData clipData = ClipData.newPlainText("text", value);
            clipMan.setPrimaryClip(clipData);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        // Hides the keypad; keyupdownbutton_push and updateParaSelection bring it back.
        numberButtonTable.setVisibility(View.GONE);
    }

    public void allClrearbutton_push(View view) {
        playClickFeedback();
        // Clearing goes through updateResult, whose empty-input branch resets all seven rows to
        // "0".
        inputText.setText("");
        updateResult();
    }


    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the character before the cursor and keeps the cursor at the same logical place:
     * "123" with the cursor at 2 becomes "13" with the cursor at 1. A cursor at 0 or an empty
     * field does nothing, and no update runs.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        int cursorPosition = inputText.getSelectionStart();
        int i = inputText.getText().length();
        if (cursorPosition != 0 && i != 0) {
            // The Editable is edited in place through the SpannableStringBuilder cast, then set
            // back so the cursor can be placed one position to the left.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputText.getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            inputText.setText(selection);
            inputText.setSelection(cursorPosition - 1);
            updateResult();
        }
    }

    /**
     * Returns to MainActivity. For non-buyers an interstitial is tried first; when one is shown
     * this method returns without starting MainActivity or finishing, and when none is ready it
     * navigates at once.
     */
    public void back_button(View view) {
        playClickFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        Intent intent;
        boolean isPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (!isPurchased) {
            boolean isAdShowing = showInterstitialAd();
            if (isAdShowing) {
                return;
            }
        }
        intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();

        // Opens the devloperpage string resource as a URL through ACTION_VIEW, then finishes this
        // screen so it is not left on the back stack.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));

        finish();
    }

    /**
     * Unit handlers store their mode and redraw through updateParaSelection, which highlights the
     * matching button and recomputes every row.
     */
    public void one_para_button_push(View view) {
        selectedParaMode = 1;
        updateParaSelection();
    }

    public void twi_para_button_push(View view) {
        selectedParaMode = 2;
        updateParaSelection();
    }

    public void three_para_button_push(View view) {
        selectedParaMode = 3;
        updateParaSelection();
    }

    public void four_para_button_push(View view) {
        selectedParaMode = 4;
        updateParaSelection();
    }

    public void five_para_button_push(View view) {
        selectedParaMode = 5;
        updateParaSelection();
    }

    public void six_para_button_push(View view) {
        selectedParaMode = 6;
        updateParaSelection();
    }

    public void seven_para_button_push(View view) {
        selectedParaMode = 7;
        updateParaSelection();
    }

    /**
     * Modes 8 to 16 are stored, but updateParaSelection has cases only for 1 to 7, so these
     * handlers change selectedParaMode and play no feedback, highlight nothing and leave the rows
     * as they were.
     */
    public void eight_para_button_push(View view) {
        selectedParaMode = 8;
        updateParaSelection();
    }

    public void nine_para_button_push(View view) {
        selectedParaMode = 9;
        updateParaSelection();
    }

    public void ten_para_button_push(View view) {
        selectedParaMode = 10;
        updateParaSelection();
    }

    public void elevation_para_button_push(View view) {
        selectedParaMode = 11;
        updateParaSelection();
    }

    public void tevele_para_button_push(View view) {
        selectedParaMode = 12;
        updateParaSelection();
    }

    public void thirteen_para_button_push(View view) {
        selectedParaMode = 13;
        updateParaSelection();
    }

    public void forteen_para_button_push(View view) {
        selectedParaMode = 14;
        updateParaSelection();
    }

    public void fifteen_para_button_push(View view) {
        selectedParaMode = 15;
        updateParaSelection();
    }

    public void sixteen_para_button_push(View view) {
        selectedParaMode = 16;
        updateParaSelection();
    }


    /**
     * Digit and operator keys insert their string resource at the cursor through appendToInput,
     * which also gives click feedback, then recompute every row. An operator is allowed in the
     * text, but the seventh row becomes NaN once the text has a ÷, × or + or a minus anywhere but
     * at the start.
     */
    public void onebutton_push(View view) {
        appendToInput(getResources().getString(R.string.oneText));
        updateResult();
    }

    public void twobutton_push(View view) {
        appendToInput(getResources().getString(R.string.twoText));
        updateResult();
    }

    public void threebutton_push(View view) {
        appendToInput(getResources().getString(R.string.threeText));
        updateResult();
    }

    public void fourbutton_push(View view) {
        appendToInput(getResources().getString(R.string.fourText));
        updateResult();
    }

    public void fivebutton_push(View view) {
        appendToInput(getResources().getString(R.string.fiveText));
        updateResult();
    }

    public void sixbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sixText));
        updateResult();
    }

    public void sevenbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sevenText));
        updateResult();
    }

    public void eightbutton_push(View view) {
        appendToInput(getResources().getString(R.string.eightText));
        updateResult();
    }

    public void ninebutton_push(View view) {
        appendToInput(getResources().getString(R.string.nineText));
        updateResult();
    }

    public void zerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.zeroText));
        updateResult();
    }

    /**
     * Inserts the doublezerotext resource as one string, so a single press can add both zeros at
     * the cursor.
     */
    public void doublezerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.doublezerotext));
        updateResult();
    }

    /**
     * A second dot makes updateResult set every row to "0" instead of converting.
     */
    public void dotbutton_push(View view) {
        appendToInput(getResources().getString(R.string.decimalText));
        updateResult();
    }

    /**
     * Operator keys run the same update as digits; the full expression is only evaluated when
     * equal_button is pressed.
     */
    public void plusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.addText));
        updateResult();
    }

    public void minusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.subtractText));
        updateResult();
    }

    public void multiplybutton_push(View view) {
        appendToInput(getResources().getString(R.string.multiplyText));
        updateResult();
    }

    public void dividebutton_push(View view) {
        appendToInput(getResources().getString(R.string.divideText));
        updateResult();
    }

    /**
     * Evaluates the whole input, cuts the result to six decimals, writes it back, sizes the text
     * by length and hides the keypad.
     */
    public void equal_button(View view) {
        playClickFeedback();
        String displayValue = this.inputText.getText().toString();
        // Display symbols for divide and multiply are replaced by / and * before
        // ExpressionEvaluator sees the text; replaceAll takes the resource strings as regular
        // expressions.
        displayValue = displayValue.replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
        ExpressionEvaluator evaluator = new ExpressionEvaluator(displayValue);
        Double result = evaluator.evaluate();
        String resultString = String.valueOf(result);
        // Rounding runs for a decimal with no exponent or with a negative one: "2.5" and "1.5E-7"
        // go through it, "1.5E10" is left as it is, and "NaN" or "Infinity" skip it because they
        // have no dot.
        if (resultString.contains(".") && (!resultString.contains("E") || resultString.contains("E-"))) {
            // Round every numeric part to six decimal places.
            String[] split = resultString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String string = "";
            StringBuilder builder = new StringBuilder("");

            for (int i = 0; i < split.length; i++) {
                // The pattern needs at least two characters, all but the last being digits or
                // dots; since a split part never mixes kinds, any numeric run longer than one
                // character matches.
                if (split[i].matches("[0-9.]+.")) {
                    // endIndex is where the seventh decimal sits. For "0.12345678" the dot is at
                    // 1, endIndex is 8, the character there is 7, and the cut up to 8 keeps
                    // "0.123456".
                    int position = split[i].indexOf(".");
                    int endIndex = position + 7;

                    // Runs with six or fewer decimals are too short to reach endIndex and stay as
                    // they are.
                    if (split[i].length() > endIndex) {
                        int digitAtEndIndex = ActivityHelpers.digitAt(split[i], endIndex);
                        // A seventh decimal of 5 or more takes this branch: 1e-6 is added to
                        // the run before the same six-decimal cut. Any smaller digit is simply
                        // truncated.
                        if (digitAtEndIndex >= 5) {
                            split[i] = UiHelper2.addToParsedString(split[i], 1e-6);
                            split[i] = split[i].substring(0, endIndex);
                        } else {
                            split[i] = split[i].substring(0, endIndex);
                        }
                    }
                }
                String finalValue = split[i];
                builder.append(finalValue);
                string = String.valueOf(builder);

            }
            // The joined pieces are parsed back, so zeros left by the cut vanish: "2.500000"
            // becomes 2.5, and "-" plus "0.123457" become -0.123457.
            result = Double.parseDouble(string);
        }

        String string2 = String.valueOf(result);
        this.inputText.setText(string2);
        this.inputText.setSelection(this.inputText.length());

        // Longer results get smaller text: up to 16 characters at 20sp, 17 or 18 at 16sp, 19 or
        // more at 12sp. "-0.333333", nine characters, stays at 20sp; the next keypress resets the
        // size through appendToInput.
        if (this.inputText.getText().length() <= 16) {
            this.inputText.setTextSize(20f);
        } else if (this.inputText.getText().length() >= 17 && this.inputText.getText().length() <= 18) {
            this.inputText.setTextSize(16f);
        } else if (this.inputText.getText().length() >= 19) {
            this.inputText.setTextSize(12f);
        }
        // If the evaluator yields infinity or NaN, the field reads "Infinity" or "NaN", and
        // updateResult sees those letters and leaves the rows unchanged.
        updateResult();
        numberButtonTable.setVisibility(View.GONE);
    }


    /**
     * Inserts the symbol at the cursor rather than at the end: with "12" and the cursor at 1,
     * typing "5" gives "152". The size first returns to 20sp, undoing any shrink from
     * equal_button, and ActivityHelpers.setCursorEnd receives the symbol and the old cursor
     * position to place the cursor again.
     */
    public final void appendToInput(String symbol) {
        inputText.setTextSize(20f);
        playClickFeedback();
        String currentText = inputText.getText().toString();
        // getSelectionStart is the insertion point; the text is split there into the part before
        // and the part after the cursor.
        int cursorPosition = inputText.getSelectionStart();

        String part1 = currentText.substring(0, cursorPosition);
        String part2 = currentText.substring(cursorPosition);

        String newString = String.format("%s%s%s", part1, symbol, part2);

        inputText.setText(newString);

        ActivityHelpers.setCursorEnd(symbol, cursorPosition, inputText);
    }

    /**
     * Checks the input text, then fills the seven rows from the current unit's factors, sets them
     * all to "0", or leaves them unchanged, and resizes them in the first two cases.
     */
    public final void updateResult() {
        String inputString = inputText.getText().toString();
        // Set when the text has a dot, is at least two characters long, and
        // ScreenHelpers.countRemoved reports 2 or more for the dot; such input zeros every row.
        boolean hasMultipleRadixPoints = inputString.contains(".") &&
                inputString.length() >= 2 &&
                ScreenHelpers.countRemoved(inputText.getText().toString(), ".", "", inputString.length()) >= 2;
        boolean startsWithE = inputString.startsWith("E");
        boolean endsWithE = inputString.endsWith("E");
        // The brackets form a character class, so any one of the letters I, n, f, i, t, y, N or a
        // anywhere in the text sets this; both "Infinity" and "NaN" contain such letters.
        boolean containsInfinityOrNaN = inputString.matches(".*[InfinityNaN].*");
        // Dots, every E and every minus are removed only to test whether anything else is left:
        // "-", "." or "E" alone leave nothing, and "-5" leaves "5".
        String cleanedInput = inputString.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        // All five tests must pass to convert. Text such as "5E" or "Infinity" fails them but
        // still has characters left, so it reaches the final branch, which returns and keeps the
        // previous rows.
        if (cleanedInput.length() >= 1 && !startsWithE && !containsInfinityOrNaN && !endsWithE && !hasMultipleRadixPoints) {
            switch (selectedParaMode) {
                // Each case lists the factors from the selected unit into rows 1 to 7, with factor
                // 1 on its own row. Rows 1 to 6 go through UiHelper.setTorqueText with their
                // factor and view; row 7 is computed here by convertValue. With input 2, if the
                // product string is 0.01446602, its seventh decimal is 0, so it is cut to 0.014466
                // for row 7.
                case 1:
                    UiHelper.setTorqueText(1, this, this.oneParaText);
                    UiHelper.setTorqueText(0.001, this, this.secondParaText);
                    UiHelper.setTorqueText(980.665, this, this.threeParaText);
                    UiHelper.setTorqueText(0.00980665, this, this.fourParaText);
                    UiHelper.setTorqueText(1.38874, this, this.fiveParaText);
                    UiHelper.setTorqueText(0.0867962, this, this.sixParaText);
                    this.sevenParaText.setText(String.valueOf(convertValue(0.00723301)));
                    break;
                // Case 2's factors are case 1's multiplied by 1000: 0.001 becomes 1, 980.665
                // becomes 980665 and 0.00723301 becomes 7.23301.
                case 2:
                    UiHelper.setTorqueText(1000, this, this.oneParaText);
                    UiHelper.setTorqueText(1, this, this.secondParaText);
                    UiHelper.setTorqueText(980665, this, this.threeParaText);
                    UiHelper.setTorqueText(9.80665, this, this.fourParaText);
                    UiHelper.setTorqueText(1388.74, this, this.fiveParaText);
                    UiHelper.setTorqueText(86.7962, this, this.sixParaText);
                    this.sevenParaText.setText(String.valueOf(convertValue(7.23301)));
                    break;
                // Cases 3 and 4 differ by a factor of 100000: row 4 is 0.00001 in case 3 and 1 in
                // case 4, and row 3 is 1 in case 3 and 100000 in case 4.
                case 3:
                    UiHelper.setTorqueText(0.00101972, this, this.oneParaText);
                    UiHelper.setTorqueText(1.01972e-6, this, this.secondParaText);
                    UiHelper.setTorqueText(1, this, this.threeParaText);
                    UiHelper.setTorqueText(0.00001, this, this.fourParaText);
                    UiHelper.setTorqueText(0.00141612, this, this.fiveParaText);
                    UiHelper.setTorqueText(0.0000885075, this, this.sixParaText);
                    this.sevenParaText.setText(String.valueOf(convertValue(7.37562e-6)));
                    break;
                case 4:
                    UiHelper.setTorqueText(101.972, this, this.oneParaText);
                    UiHelper.setTorqueText(0.101972, this, this.secondParaText);
                    UiHelper.setTorqueText(100000, this, this.threeParaText);
                    UiHelper.setTorqueText(1, this, this.fourParaText);
                    UiHelper.setTorqueText(141.612, this, this.fiveParaText);
                    UiHelper.setTorqueText(8.85075, this, this.sixParaText);
                    this.sevenParaText.setText(String.valueOf(convertValue(0.737562)));
                    break;
                // Rows 5, 6 and 7 relate by 16 and 12: case 5 puts 0.0625, which is 1/16, in row
                // 6; case 6 has 16 in row 5 and 0.0833333 in row 7; case 7 has 192, which is 16 ×
                // 12, in row 5 and 12 in row 6.
                case 5:
                    UiHelper.setTorqueText(0.720078, this, this.oneParaText);
                    UiHelper.setTorqueText(0.000720078, this, this.secondParaText);
                    UiHelper.setTorqueText(706.155, this, this.threeParaText);
                    UiHelper.setTorqueText(0.00706155, this, this.fourParaText);
                    UiHelper.setTorqueText(1, this, this.fiveParaText);
                    UiHelper.setTorqueText(0.0625, this, this.sixParaText);
                    this.sevenParaText.setText(String.valueOf(convertValue(0.00520833)));
                    break;

                case 6:
                    UiHelper.setTorqueText(11.5212, this, this.oneParaText);
                    UiHelper.setTorqueText(0.0115212, this, this.secondParaText);
                    UiHelper.setTorqueText(11298.5, this, this.threeParaText);
                    UiHelper.setTorqueText(0.112985, this, this.fourParaText);
                    UiHelper.setTorqueText(16, this, this.fiveParaText);
                    UiHelper.setTorqueText(1, this, this.sixParaText);
                    this.sevenParaText.setText(String.valueOf(convertValue(0.0833333)));
                    break;
                case 7:
                    UiHelper.setTorqueText(138.255, this, this.oneParaText);
                    UiHelper.setTorqueText(0.138255, this, this.secondParaText);
                    UiHelper.setTorqueText(135581.79, this, this.threeParaText);
                    UiHelper.setTorqueText(1.35582, this, this.fourParaText);
                    UiHelper.setTorqueText(192, this, this.fiveParaText);
                    UiHelper.setTorqueText(12, this, this.sixParaText);
                    this.sevenParaText.setText(String.valueOf(convertValue(1.0)));
                    break;
                // Modes 8 to 16 end here and return before the text-size pass, leaving every row
                // as it was.
                default:
                    return;
            }
        } else if (cleanedInput.length() == 0 || hasMultipleRadixPoints) {
            this.oneParaText.setText("0");
            this.secondParaText.setText("0");
            this.threeParaText.setText("0");
            this.fourParaText.setText("0");
            this.fiveParaText.setText("0");
            this.sixParaText.setText("0");
            this.sevenParaText.setText("0");
        } else {
            return;
        }
        // Resizes every row after either a conversion or a reset, since the new text can be longer
        // or shorter than before.
        adjustParaTextSizes();
    }


    /**
     * Highlights the selected unit button, shows the keypad, copies the button's label and size
     * into quantityText and recomputes. applyTheme also calls it during onCreate with mode 1,
     * which is why the first button is highlighted on launch.
     */
    public final void updateParaSelection() {
        playClickFeedback();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // getTextSize returns pixels while setTextSize(float) takes sp, so the pixel size is
        // divided by scaledDensity: 42 pixels at 2.625 becomes 16 sp, matching the button.
        float density = metrics.scaledDensity;
        numberButtonTable.setVisibility(View.VISIBLE);
        int color = 0;
        switch (selectedParaMode) {
            case 1: {
                quantityText.setText(oneParaButton.getText());
                float v = oneParaButton.getTextSize() / density;
                quantityText.setTextSize(v);
                // resetParaButtonColors must run first so only one button keeps the accent
                // background; setBackgroundResource then receives the primary accent's colour
                // resource id.
                resetParaButtonColors();
                oneParaButton.setBackgroundResource(themeColorResIds[1]);
                // The branches reduce to one rule: black text when nightMode equals themeFlags[0],
                // white otherwise, matching the text on the other primary-accent views.
                if (nightMode) {
                    if (themeFlags[0]) {
                        color = getResources().getColor(R.color.black);
                    } else {
                        color = getResources().getColor(R.color.white);
                    }
                } else if (!themeFlags[0]) {
                    color = getResources().getColor(R.color.black);
                } else {
                    color = getResources().getColor(R.color.white);
                }

                oneParaButton.setTextColor(color);
                break;
            }
            // Cases 2 to 7 repeat case 1 exactly, each for its own button; a change to the
            // highlight has to be made in all seven.
            case 2: {
                quantityText.setText(twoParaButton.getText());
                float v = twoParaButton.getTextSize() / density;
                quantityText.setTextSize(v);
                resetParaButtonColors();
                twoParaButton.setBackgroundResource(themeColorResIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        color = getResources().getColor(R.color.black);
                    } else {
                        color = getResources().getColor(R.color.white);
                    }
                } else if (!themeFlags[0]) {
                    color = getResources().getColor(R.color.black);
                } else {
                    color = getResources().getColor(R.color.white);
                }
                twoParaButton.setTextColor(color);
                break;
            }
            case 3: {
                quantityText.setText(threeParaButton.getText());
                float v = threeParaButton.getTextSize() / density;
                quantityText.setTextSize(v);
                resetParaButtonColors();
                threeParaButton.setBackgroundResource(themeColorResIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        color = getResources().getColor(R.color.black);
                    } else {
                        color = getResources().getColor(R.color.white);
                    }
                } else if (!themeFlags[0]) {
                    color = getResources().getColor(R.color.black);
                } else {
                    color = getResources().getColor(R.color.white);
                }

                threeParaButton.setTextColor(color);
                break;
            }
            case 4: {
                quantityText.setText(fourParaButton.getText());
                float v = fourParaButton.getTextSize() / density;
                quantityText.setTextSize(v);
                resetParaButtonColors();
                fourParaButton.setBackgroundResource(themeColorResIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        color = getResources().getColor(R.color.black);
                    } else {
                        color = getResources().getColor(R.color.white);
                    }
                } else if (!themeFlags[0]) {
                    color = getResources().getColor(R.color.black);
                } else {
                    color = getResources().getColor(R.color.white);
                }

                fourParaButton.setTextColor(color);
                break;
            }
            case 5: {
                quantityText.setText(fiveParaButton.getText());
                float v = fiveParaButton.getTextSize() / density;
                quantityText.setTextSize(v);
                resetParaButtonColors();
                fiveParaButton.setBackgroundResource(themeColorResIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        color = getResources().getColor(R.color.black);
                    } else {
                        color = getResources().getColor(R.color.white);
                    }
                } else if (!themeFlags[0]) {
                    color = getResources().getColor(R.color.black);
                } else {
                    color = getResources().getColor(R.color.white);
                }

                fiveParaButton.setTextColor(color);
                break;
            }
            case 6: {
                quantityText.setText(sixParaButton.getText());
                float v = sixParaButton.getTextSize() / density;
                quantityText.setTextSize(v);
                resetParaButtonColors();
                sixParaButton.setBackgroundResource(themeColorResIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        color = getResources().getColor(R.color.black);
                    } else {
                        color = getResources().getColor(R.color.white);
                    }
                } else if (!themeFlags[0]) {
                    color = getResources().getColor(R.color.black);
                } else {
                    color = getResources().getColor(R.color.white);
                }

                sixParaButton.setTextColor(color);
                break;
            }
            case 7: {
                quantityText.setText(sevenParaButton.getText());
                float v = sevenParaButton.getTextSize() / density;
                quantityText.setTextSize(v);
                resetParaButtonColors();
                sevenParaButton.setBackgroundResource(themeColorResIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        color = getResources().getColor(R.color.black);
                    } else {
                        color = getResources().getColor(R.color.white);
                    }
                } else if (!themeFlags[0]) {
                    color = getResources().getColor(R.color.black);
                } else {
                    color = getResources().getColor(R.color.white);
                }
                sevenParaButton.setTextColor(color);
                break;
            }
            // Any other mode returns before updateResult, so nothing is highlighted or recomputed.
            default:
                return;
        }
        updateResult();
    }

    /**
     * Returns all seven unit buttons to the unselected look: black text in night mode, white in
     * day mode, and the empty_button_night background in both.
     */
    public final void resetParaButtonColors() {
        int color = 0;
        if (nightMode) {
            color = R.color.black;
        } else {
            color = R.color.white;
        }
        oneParaButton.setTextColor(getResources().getColor(color));
        twoParaButton.setTextColor(getResources().getColor(color));
        threeParaButton.setTextColor(getResources().getColor(color));
        fourParaButton.setTextColor(getResources().getColor(color));
        fiveParaButton.setTextColor(getResources().getColor(color));
        sixParaButton.setTextColor(getResources().getColor(color));
        sevenParaButton.setTextColor(getResources().getColor(color));

        oneParaButton.setBackgroundResource(R.drawable.empty_button_night);
        twoParaButton.setBackgroundResource(R.drawable.empty_button_night);
        threeParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fourParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fiveParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sixParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sevenParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Applies the same length rule to each row: up to 14 characters at 20sp, 15 to 18 at 16sp, 19
     * or more at 12sp. A 16-character value such as "123456789.123456" gets 16sp; the input field
     * uses different limits in equal_button.
     */
    public final void adjustParaTextSizes() {
        if (oneParaText.getText().length() <= 14) {
            oneParaText.setTextSize(20f);
        } else if (oneParaText.getText().length() >= 15 && oneParaText.getText().length() <= 18) {
            oneParaText.setTextSize(16f);
        } else if (oneParaText.getText().length() >= 19) {
            oneParaText.setTextSize(12f);
        }
        if (secondParaText.getText().length() <= 14) {
            secondParaText.setTextSize(20f);
        } else if (secondParaText.getText().length() >= 15 && secondParaText.getText().length() <= 18) {
            secondParaText.setTextSize(16f);
        } else if (secondParaText.getText().length() >= 19) {
            secondParaText.setTextSize(12f);
        }
        if (threeParaText.getText().length() <= 14) {
            threeParaText.setTextSize(20f);
        } else if (threeParaText.getText().length() >= 15 && threeParaText.getText().length() <= 18) {
            threeParaText.setTextSize(16f);
        } else if (threeParaText.getText().length() >= 19) {
            threeParaText.setTextSize(12f);
        }
        if (fourParaText.getText().length() <= 14) {
            fourParaText.setTextSize(20f);
        } else if (fourParaText.getText().length() >= 15 && fourParaText.getText().length() <= 18) {
            fourParaText.setTextSize(16f);
        } else if (fourParaText.getText().length() >= 19) {
            fourParaText.setTextSize(12f);
        }
        if (fiveParaText.getText().length() <= 14) {
            fiveParaText.setTextSize(20f);
        } else if (fiveParaText.getText().length() >= 15 && fiveParaText.getText().length() <= 18) {
            fiveParaText.setTextSize(16f);
        } else if (fiveParaText.getText().length() >= 19) {
            fiveParaText.setTextSize(12f);
        }
        if (sixParaText.getText().length() <= 14) {
            sixParaText.setTextSize(20f);
        } else if (sixParaText.getText().length() >= 15 && sixParaText.getText().length() <= 18) {
            sixParaText.setTextSize(16f);
        } else if (sixParaText.getText().length() >= 19) {
            sixParaText.setTextSize(12f);
        }
        if (sevenParaText.getText().length() <= 14) {
            sevenParaText.setTextSize(20f);
        } else if (sevenParaText.getText().length() >= 15 && sevenParaText.getText().length() <= 18) {
            sevenParaText.setTextSize(16f);
        } else if (sevenParaText.getText().length() >= 19) {
            sevenParaText.setTextSize(12f);
        }
    }


    /**
     * Formats today's date in the style stored under "date_format_selected_st", default 3. Styles
     * as built: 0 "dd Mon yyyy", 1 "Mon dd yyyy", 2 "Mon dd,yyyy", 3 "dd/MM/yyyy", 4 "MM/dd/yyyy",
     * 5 "dd.MM.yyyy", 6 "dd-MM-yyyy", 7 "yyyy-MM-dd"; any other value returns an empty string.
     */
    public final String formatCurrentDate() {
        String formattedDateString;
        int selectedFormat = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a placeholder so the 1-based month number indexes the array directly: month 1
        // reads "Jan".
        String[] months = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar c = Calendar.getInstance();
        int[] date = new int[3];
        date[0] = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, hence the + 1 to get 1 to 12.
        date[1] = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);
        date[2] = year;
        int day = date[0];
        int month = date[1];


        switch (selectedFormat) {
            case 0: {
                // Single-digit days get a leading 0 through a builder that already holds "0", so
                // day 7 prints as "07" and day 17 as "17".
                String dayStr = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                String dayMonthStr = StringBuilders.of(dayStr, " ").append(months[month]).toString();
                formattedDateString = dayMonthStr + " " + year;
                break;
            }
            case 1: {
                // The zero pad for the day is folded into the separator: " 0" before a
                // single-digit day, a plain space otherwise.
                StringBuilder sb = new StringBuilder();
                sb.append(months[month]);
                if (day < 10) {
                    sb.append(" 0");
                } else {
                    sb.append(" ");
                }
                String monthDayStr = CalcHelpers.appendIntAsString(day, sb);
                formattedDateString = monthDayStr + " " + year;
                break;
            }
            case 2: {
                StringBuilder sb = new StringBuilder();
                sb.append(months[month]);
                if (day < 10) {
                    sb.append(" 0");
                } else {
                    sb.append(" ");
                }
                // The year follows the comma with no space between them.
                formattedDateString = StringBuilders.of(CalcHelpers.appendIntAsString(day, sb), ",").append(String.valueOf(year)).toString();
                break;
            }
            case 3: {
                String dayStr = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder sb = new StringBuilder();
                sb.append(dayStr);
                // The month's pad is folded into the separator: "/0" before months below 10, "/"
                // otherwise.
                if (month < 10) {
                    sb.append("/0");
                } else {
                    sb.append("/");
                }
                String dayMonthStr = CalcHelpers.appendIntAsString(month, sb);
                formattedDateString = dayMonthStr + "/" + year;
                break;
            }
            case 4: {
                // Style 4 pads the month the same way style 3 pads the day, then folds the day's
                // pad into its separator.
                String monthStr = month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month);
                StringBuilder sb = new StringBuilder();
                sb.append(monthStr);
                if (day < 10) {
                    sb.append("/0");
                } else {
                    sb.append("/");
                }
                String monthDayStr = CalcHelpers.appendIntAsString(day, sb);
                formattedDateString = monthDayStr + "/" + year;
                break;
            }
            case 5: {
                String dayStr = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder sb = new StringBuilder();
                sb.append(dayStr);
                if (month < 10) {
                    sb.append(".0");
                } else {
                    sb.append(".");
                }
                // Style 5 uses dots as separators, with the month padded through ".0" and the year
                // appended last.
                formattedDateString = CalcHelpers.appendIntAsString(year, StringBuilders.of(CalcHelpers.appendIntAsString(month, sb), "."));
                break;
            }
            case 6: {
                String dayStr = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder sb = new StringBuilder();
                sb.append(dayStr);
                if (month < 10) {
                    sb.append("-0");
                } else {
                    sb.append("-");
                }
                // Style 6 matches style 3 but joins the parts with hyphens.
                formattedDateString = StringBuilders.of(CalcHelpers.appendIntAsString(month, sb), "-").append(String.valueOf(year)).toString();
                break;
            }
            case 7: {
                // Style 7 starts with the year, then pads month and day through "-0" separators,
                // so both always show two digits.
                String yearStr = String.valueOf(year);
                StringBuilder sb = new StringBuilder();
                sb.append(yearStr);
                if (month < 10) {
                    sb.append("-0");
                } else {
                    sb.append("-");
                }
                String yearMonthStr = CalcHelpers.appendIntAsString(month, sb);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(yearMonthStr);
                if (day < 10) {
                    sb2.append("-0");
                } else {
                    sb2.append("-");
                }
                formattedDateString = sb2.append(String.valueOf(day)).toString();
                break;
            }
            default:
                formattedDateString = "";
                break;
        }


        String currentDateStr = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long milis = dateFormat.parse(currentDateStr).getTime();
            new DateTime(milis).getDayOfWeek();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the formatted string built in the switch is returned.
        return formattedDateString;
    }

    /**
     * Only up to API 28 is WRITE_EXTERNAL_STORAGE checked; on later versions the flag becomes true
     * at once. A denied check sets false and asks with request code 100, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * The request code is not checked, so any permission answer to this activity sets the flag.
     * Only the first result counts, and an empty result, as when the request is interrupted,
     * counts as denied.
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
     * Shows the ad-break sheet and then the interstitial when one is held, returning true;
     * otherwise it logs and returns false, so back_button can navigate at once.
     */
    public final boolean showInterstitialAd() {
        boolean showed;
        if (interstitialAd != null) {
            // requestWindowFeature has to come before setContentView on a dialog, hence this
            // order; the sheet cannot be cancelled by the user.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            // Night mode lightens the wait text and the sheet background and turns the text black;
            // day mode keeps the layout colours.
            if (nightMode) {
                TextView waitText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                waitText.setTextColor(getResources().getColor(R.color.black));
                waitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            // Uses its own stored index, separate from the favourites sheet, so the two cycles
            // advance independently.
            LottieAnimationView animationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycles through the four animations on each ad break.
            int anims = prefs.getInt("ad_break_random_anim_st", 0);
            anims++;
            if (anims > 3) {
                anims = 0;
            }
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", anims);

            switch (anims) {
                case 0: {
                    animationView.setAnimation(R.raw.animation_lottie_1);
                    break;
                }
                case 1: {
                    animationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                }
                case 2: {
                    animationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                }
                case 3: {
                    animationView.setAnimation(R.raw.animation_lottie_4);
                }
            }


            // The sheet is shown first and left open; this method does not dismiss it.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The background is set through TextJoiner.setWindowBackground here, while the
            // animation and bottom gravity match the other sheets.
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(UCTorque.this);
            showed = true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            showed = false;
        }
        return showed;
    }

    /**
     * Sets accent colours and text flags from themeColorIndex and nightMode, colours the system
     * bars, keypad, top bar and result rows, selects the current unit and attaches the touch
     * listeners. It runs in onCreate after every view field has been found and reads scale
     * settings from preferences.
     */
    public final void applyTheme() {
        // Each case loads colour <index>_1 into slot 1 and <index>_2 into slot 2 and may clear
        // themeFlags for the current mode. Index 3 in night mode clears themeFlags[0]:
        // primary-accent text then keeps the layout colour, while key 3 on the secondary accent
        // still turns black.
        switch (themeColorIndex) {
            // Cases 0, 1, 6 to 11, 28, 29, 42, 43, 50 and 51 clear no flag, so their accent text
            // follows the true-flag rule in both modes.
            case 0:
                themeColorResIds[1] = R.color.theme_color_0_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_0_1);
                themeColorResIds[2] = R.color.theme_color_0_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_0_2);
                break;
            case 1:
                themeColorResIds[1] = R.color.theme_color_1_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_1_1);
                themeColorResIds[2] = R.color.theme_color_1_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_1_2);
                break;
            case 2:
                themeColorResIds[1] = R.color.theme_color_2_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_2_1);
                themeColorResIds[2] = R.color.theme_color_2_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_2_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                themeColorResIds[1] = R.color.theme_color_3_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_3_1);
                themeColorResIds[2] = R.color.theme_color_3_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_3_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                themeColorResIds[1] = R.color.theme_color_4_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_4_1);
                themeColorResIds[2] = R.color.theme_color_4_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_4_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                themeColorResIds[1] = R.color.theme_color_5_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_5_1);
                themeColorResIds[2] = R.color.theme_color_5_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_5_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                themeColorResIds[1] = R.color.theme_color_6_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_6_1);
                themeColorResIds[2] = R.color.theme_color_6_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_6_2);
                break;
            case 7:
                themeColorResIds[1] = R.color.theme_color_7_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_7_1);
                themeColorResIds[2] = R.color.theme_color_7_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_7_2);
                break;
            case 8:
                themeColorResIds[1] = R.color.theme_color_8_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_8_1);
                themeColorResIds[2] = R.color.theme_color_8_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_8_2);
                break;
            case 9:
                themeColorResIds[1] = R.color.theme_color_9_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_9_1);
                themeColorResIds[2] = R.color.theme_color_9_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_9_2);
                break;
            case 10:
                themeColorResIds[1] = R.color.theme_color_10_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_10_1);
                themeColorResIds[2] = R.color.theme_color_10_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_10_2);
                break;
            case 11:
                themeColorResIds[1] = R.color.theme_color_11_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_11_1);
                themeColorResIds[2] = R.color.theme_color_11_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_11_2);
                break;
            // Cases 12, 13, 30, 31, 34, 35, 58 and 59 clear exactly one flag in each mode, a
            // different one for night and day.
            case 12:
                themeColorResIds[1] = R.color.theme_color_12_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_12_1);
                themeColorResIds[2] = R.color.theme_color_12_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_12_2);
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                themeColorResIds[1] = R.color.theme_color_13_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_13_1);
                themeColorResIds[2] = R.color.theme_color_13_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_13_2);
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                themeColorResIds[1] = R.color.theme_color_14_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_14_1);
                themeColorResIds[2] = R.color.theme_color_14_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_14_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                themeColorResIds[1] = R.color.theme_color_15_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_15_1);
                themeColorResIds[2] = R.color.theme_color_15_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_15_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            // Index 16 clears both flags only in day mode; with both flags true in night mode and
            // false in day mode, accent text ends up black in both modes.
            case 16:
                themeColorResIds[1] = R.color.theme_color_16_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_16_1);
                themeColorResIds[2] = R.color.theme_color_16_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_16_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                themeColorResIds[1] = R.color.theme_color_17_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_17_1);
                themeColorResIds[2] = R.color.theme_color_17_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_17_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                themeColorResIds[1] = R.color.theme_color_18_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_18_1);
                themeColorResIds[2] = R.color.theme_color_18_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_18_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                themeColorResIds[1] = R.color.theme_color_19_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_19_1);
                themeColorResIds[2] = R.color.theme_color_19_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_19_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                themeColorResIds[1] = R.color.theme_color_20_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_20_1);
                themeColorResIds[2] = R.color.theme_color_20_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_20_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                themeColorResIds[1] = R.color.theme_color_21_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_21_1);
                themeColorResIds[2] = R.color.theme_color_21_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_21_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                themeColorResIds[1] = R.color.theme_color_22_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_22_1);
                themeColorResIds[2] = R.color.theme_color_22_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_22_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                themeColorResIds[1] = R.color.theme_color_23_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_23_1);
                themeColorResIds[2] = R.color.theme_color_23_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_23_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                themeColorResIds[1] = R.color.theme_color_24_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_24_1);
                themeColorResIds[2] = R.color.theme_color_24_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_24_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                themeColorResIds[1] = R.color.theme_color_25_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_25_1);
                themeColorResIds[2] = R.color.theme_color_25_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_25_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                themeColorResIds[1] = R.color.theme_color_26_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_26_1);
                themeColorResIds[2] = R.color.theme_color_26_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_26_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                themeColorResIds[1] = R.color.theme_color_27_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_27_1);
                themeColorResIds[2] = R.color.theme_color_27_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_27_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                themeColorResIds[1] = R.color.theme_color_28_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_28_1);
                themeColorResIds[2] = R.color.theme_color_28_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_28_2);
                break;
            case 29:
                themeColorResIds[1] = R.color.theme_color_29_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_29_1);
                themeColorResIds[2] = R.color.theme_color_29_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_29_2);
                break;
            case 30:
                themeColorResIds[1] = R.color.theme_color_30_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_30_1);
                themeColorResIds[2] = R.color.theme_color_30_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_30_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }

                break;
            case 31:
                themeColorResIds[1] = R.color.theme_color_31_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_31_1);
                themeColorResIds[2] = R.color.theme_color_31_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_31_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                themeColorResIds[1] = R.color.theme_color_32_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_32_1);
                themeColorResIds[2] = R.color.theme_color_32_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_32_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                themeColorResIds[1] = R.color.theme_color_33_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_33_1);
                themeColorResIds[2] = R.color.theme_color_33_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_33_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                themeColorResIds[1] = R.color.theme_color_34_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_34_1);
                themeColorResIds[2] = R.color.theme_color_34_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_34_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                themeColorResIds[1] = R.color.theme_color_35_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_35_1);
                themeColorResIds[2] = R.color.theme_color_35_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_35_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }

                break;
            case 36:
                themeColorResIds[1] = R.color.theme_color_36_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_36_1);
                themeColorResIds[2] = R.color.theme_color_36_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_36_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                themeColorResIds[1] = R.color.theme_color_37_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_37_1);
                themeColorResIds[2] = R.color.theme_color_37_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_37_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                themeColorResIds[1] = R.color.theme_color_38_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_38_1);
                themeColorResIds[2] = R.color.theme_color_38_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_38_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                themeColorResIds[1] = R.color.theme_color_39_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_39_1);
                themeColorResIds[2] = R.color.theme_color_39_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_39_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                themeColorResIds[1] = R.color.theme_color_40_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_40_1);
                themeColorResIds[2] = R.color.theme_color_40_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_40_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                themeColorResIds[1] = R.color.theme_color_41_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_41_1);
                themeColorResIds[2] = R.color.theme_color_41_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_41_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                themeColorResIds[1] = R.color.theme_color_42_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_42_1);
                themeColorResIds[2] = R.color.theme_color_42_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_42_2);
                break;
            case 43:
                themeColorResIds[1] = R.color.theme_color_43_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_43_1);
                themeColorResIds[2] = R.color.theme_color_43_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_43_2);
                break;
            case 44:
                themeColorResIds[1] = R.color.theme_color_44_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_44_1);
                themeColorResIds[2] = R.color.theme_color_44_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_44_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                themeColorResIds[1] = R.color.theme_color_45_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_45_1);
                themeColorResIds[2] = R.color.theme_color_45_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_45_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                themeColorResIds[1] = R.color.theme_color_46_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_46_1);
                themeColorResIds[2] = R.color.theme_color_46_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_46_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                themeColorResIds[1] = R.color.theme_color_47_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_47_1);
                themeColorResIds[2] = R.color.theme_color_47_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_47_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                themeColorResIds[1] = R.color.theme_color_48_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_48_1);
                themeColorResIds[2] = R.color.theme_color_48_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_48_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                themeColorResIds[1] = R.color.theme_color_49_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_49_1);
                themeColorResIds[2] = R.color.theme_color_49_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_49_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                themeColorResIds[1] = R.color.theme_color_50_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_50_1);
                themeColorResIds[2] = R.color.theme_color_50_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_50_2);
                break;
            case 51:
                themeColorResIds[1] = R.color.theme_color_51_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_51_1);
                themeColorResIds[2] = R.color.theme_color_51_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_51_2);
                break;
            case 52:
                themeColorResIds[1] = R.color.theme_color_52_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_52_1);
                themeColorResIds[2] = R.color.theme_color_52_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_52_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                themeColorResIds[1] = R.color.theme_color_53_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_53_1);
                themeColorResIds[2] = R.color.theme_color_53_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_53_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                themeColorResIds[1] = R.color.theme_color_54_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_54_1);
                themeColorResIds[2] = R.color.theme_color_54_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_54_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                themeColorResIds[1] = R.color.theme_color_55_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_55_1);
                themeColorResIds[2] = R.color.theme_color_55_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_55_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                themeColorResIds[1] = R.color.theme_color_56_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_56_1);
                themeColorResIds[2] = R.color.theme_color_56_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_56_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                themeColorResIds[1] = R.color.theme_color_57_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_57_1);
                themeColorResIds[2] = R.color.theme_color_57_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_57_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                themeColorResIds[1] = R.color.theme_color_58_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_58_1);
                themeColorResIds[2] = R.color.theme_color_58_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_58_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }

                break;
            case 59:
                themeColorResIds[1] = R.color.theme_color_59_1;
                themeColorLists[1] = UiHelper.torqueColorState(this, R.color.theme_color_59_1);
                themeColorResIds[2] = R.color.theme_color_59_2;
                themeColorLists[2] = UiHelper.torqueColorState(this, R.color.theme_color_59_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }

                break;
        }
        // Repeats, for each index, the same themeFlags changes as the first switch; since flags
        // are only ever cleared, the repeat leaves them as the first switch set them.
        int textColor;
        switch (themeColorIndex) {
            case 0:
                textColor = getResources().getColor(R.color.theme_color_0_1);
                textColor = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                textColor = getResources().getColor(R.color.theme_color_1_1);
                textColor = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                textColor = getResources().getColor(R.color.theme_color_6_1);
                textColor = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                textColor = getResources().getColor(R.color.theme_color_7_1);
                textColor = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                textColor = getResources().getColor(R.color.theme_color_8_1);
                textColor = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                textColor = getResources().getColor(R.color.theme_color_9_1);
                textColor = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                textColor = getResources().getColor(R.color.theme_color_10_1);
                textColor = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                textColor = getResources().getColor(R.color.theme_color_11_1);
                textColor = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                textColor = getResources().getColor(R.color.theme_color_28_1);
                textColor = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                textColor = getResources().getColor(R.color.theme_color_29_1);
                textColor = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }

                break;
            case 31:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }

                break;
            case 36:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                textColor = getResources().getColor(R.color.theme_color_42_1);
                textColor = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                textColor = getResources().getColor(R.color.theme_color_43_1);
                textColor = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                textColor = getResources().getColor(R.color.theme_color_50_1);
                textColor = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                textColor = getResources().getColor(R.color.theme_color_51_1);
                textColor = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }

                break;
            case 59:
                UiHelper.preloadTorqueColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }

                break;
        }
        // Black as an int and as a colour list serves the keys, the input field and the key image.
        int bothTextColor = getResources().getColor(R.color.black);
        ColorStateList onlyTextColor = UiHelper.torqueColorState(this, R.color.black);
        ColorStateList onlyPureWhiteColor = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // On API 26 and later, night mode sets the light status and navigation bar flags, which
        // draw dark icons, and colours both bars theme_white_0; day mode clears the flags and uses
        // theme_black_1. ScreenHelpers.colorSystemBars receives the window, the flag to draw bar
        // backgrounds and that colour for both bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decor = window.getDecorView();
            int black = getResources().getColor(R.color.theme_black_0);
            int white;
            if (nightMode) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                white = getResources().getColor(R.color.theme_white_0);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                white = getResources().getColor(R.color.theme_black_1);
            }
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, white, white);
        }

        // The 19 keypad keys by index. Keys 7, 8, 12, 13, 17 and 18 take the primary accent, key 3
        // the secondary, and the rest are neutral.
        Button[] allKeyboardButtons = {(Button) findViewById(R.id.keyboard_button_0), (Button) findViewById(R.id.keyboard_button_1), (Button) findViewById(R.id.keyboard_button_2), (Button) findViewById(R.id.keyboard_button_3), (Button) findViewById(R.id.keyboard_button_4), (Button) findViewById(R.id.keyboard_button_5), (Button) findViewById(R.id.keyboard_button_6), (Button) findViewById(R.id.keyboard_button_7), (Button) findViewById(R.id.keyboard_button_8), (Button) findViewById(R.id.keyboard_button_9), (Button) findViewById(R.id.keyboard_button_10), (Button) findViewById(R.id.keyboard_button_11), (Button) findViewById(R.id.keyboard_button_12), (Button) findViewById(R.id.keyboard_button_13), (Button) findViewById(R.id.keyboard_button_14), (Button) findViewById(R.id.keyboard_button_15), (Button) findViewById(R.id.keyboard_button_16), (Button) findViewById(R.id.keyboard_button_17), (Button) findViewById(R.id.keyboard_button_18)};
        ImageView[] topBarImageViews = {(ImageView) findViewById(R.id.top_bar_button_0), (ImageView) findViewById(R.id.top_bar_button_1), (ImageView) findViewById(R.id.top_bar_button_2)};
        ImageView[] keyboardImageViews = {(ImageView) findViewById(R.id.keyboard_image_0),};

        TableRow enterTextTableRow = (TableRow) findViewById(R.id.enter_text_table_row);

        EditText enterText = (EditText) findViewById(R.id.enterText);
        TextView quantityTextView = (TextView) findViewById(R.id.quntity_text);

        TextView numpadTitleTextView = (TextView) findViewById(R.id.title_non_text_0);
        // The keypad title always takes the primary accent; its text turns black together with the
        // primary-accent keys.
        numpadTitleTextView.setBackgroundTintList(themeColorLists[1]);


        // Night mode: primary-accent keys get black text when themeFlags[0] is true, key 3 when
        // themeFlags[1] is true, and every other key gets black text on theme_white_1, which is
        // stored in themeColorLists[0].
        if (nightMode) {
            themeColorLists[0] = UiHelper.torqueColorState(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    allKeyboardButtons[i].setBackgroundTintList(themeColorLists[1]);
                    if (themeFlags[0]) {
                        allKeyboardButtons[i].setTextColor(bothTextColor);
                        numpadTitleTextView.setTextColor(bothTextColor);
                    }
                } else if (i == 3) {
                    allKeyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
                    if (themeFlags[1]) {
                        allKeyboardButtons[i].setTextColor(bothTextColor);
                    }
                } else {
                    allKeyboardButtons[i].setTextColor(bothTextColor);
                    allKeyboardButtons[i].setBackgroundTintList(themeColorLists[0]);
                }
            }
            // The single keypad image takes the secondary accent, and its icon tint turns black on
            // the same flag rule as key 3.
            keyboardImageViews[0].setBackgroundTintList(themeColorLists[2]);
            if (themeFlags[1]) {
                keyboardImageViews[0].setImageTintList(onlyTextColor);
            }
            // Night mode also lightens the root, keypad table, scroll view and input field, sets
            // the hint colour and black input text, and tints the unit header with theme_white_1
            // through CalcHelpers.applyViewTint.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            enterText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            enterText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            enterText.setTextColor(bothTextColor);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quantityTextView, bothTextColor);

            // The three top-bar icons get black tints on a theme_white_0 background.
            for (int i = 0; i < 3; i++) {
                topBarImageViews[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarImageViews[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Day mode touches only the accent keys and the key image; neutral keys keep their
            // layout colours, and black text here goes with a false flag.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19) {
                    allKeyboardButtons[i].setBackgroundTintList(themeColorLists[1]);
                    if (!themeFlags[0]) {
                        allKeyboardButtons[i].setTextColor(bothTextColor);
                        numpadTitleTextView.setTextColor(bothTextColor);
                    }
                } else if (i == 3) {
                    allKeyboardButtons[i].setBackgroundTintList(themeColorLists[2]);
                    if (!themeFlags[1]) {
                        allKeyboardButtons[i].setTextColor(bothTextColor);
                    }
                }
            }
            keyboardImageViews[0].setBackgroundTintList(themeColorLists[2]);
            if (!themeFlags[1]) {
                keyboardImageViews[0].setImageTintList(onlyTextColor);
            }
        }

        // In night mode the result rows and unit buttons 2 to 7 turn black; button 1 is coloured
        // by the updateParaSelection call that follows, which resets all seven buttons anyway.
        if (nightMode) {
            oneParaText.setTextColor(getResources().getColor(R.color.black));
            secondParaText.setTextColor(getResources().getColor(R.color.black));
            threeParaText.setTextColor(getResources().getColor(R.color.black));
            fourParaText.setTextColor(getResources().getColor(R.color.black));
            fiveParaText.setTextColor(getResources().getColor(R.color.black));
            sixParaText.setTextColor(getResources().getColor(R.color.black));
            sevenParaText.setTextColor(getResources().getColor(R.color.black));
            twoParaButton.setTextColor(getResources().getColor(R.color.black));
            threeParaButton.setTextColor(getResources().getColor(R.color.black));
            fourParaButton.setTextColor(getResources().getColor(R.color.black));
            fiveParaButton.setTextColor(getResources().getColor(R.color.black));
            sixParaButton.setTextColor(getResources().getColor(R.color.black));
            sevenParaButton.setTextColor(getResources().getColor(R.color.black));

        }
        // With selectedParaMode still 1, this highlights the first button and runs updateResult,
        // which sets the rows to "0" for the empty input.
        updateParaSelection();
        // defaultSize is reused: first 0.9 as the scale default, then 50 as the speed default cast
        // to int.
        float defaultSize = 0.9f;
        scaleDownValue = prefs.getFloat("scale_down_value_st", defaultSize);
        defaultSize = 50;
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", (int) defaultSize);

        // Each group of views gets its own ButtonTouchListener mode: 0 for keys, 1 for the key
        // image, 2 for the top bar and 3 for the unit buttons. onCreate gives the input field 4.
        for (int i = 0; i < 19; i++) {
            allKeyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImageViews[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarImageViews[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // The same seven views held in the unit button fields, looked up again by id to attach
        // mode 3 listeners.
        Button[] allListButtons = {(Button) findViewById(R.id.b_one_para), (Button) findViewById(R.id.b_two_para), (Button) findViewById(R.id.b_three_para), (Button) findViewById(R.id.b_four_para), (Button) findViewById(R.id.b_five_para), (Button) findViewById(R.id.b_six_para), (Button) findViewById(R.id.b_seven_para),};
        for (int i = 0; i < 7; i++) {
            allListButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Plays the click sound and the haptic, each only when its flag is on. A new MediaPlayer is
     * created for every press and handed to ScreenshotTask mode 9 on the main thread 200 ms later.
     */
    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScreenshotTask(this, 9, mediaPlayer), 200);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic run even when system touch feedback is
            // off, so buttonVibrationEnabled is the only switch.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    // Converts the entered value by the multiplier; any expression other than a single leading minus gives NaN.
    public final Double convertValue(Double multiplier) {
        // Rewriting "E-" to "E" hides a negative exponent's minus from the tests below, so
        // "1.5E-7" takes the plain branch. The number itself is read again from inputText by
        // UiHelper2.readDouble, not from this rewritten copy.
        String expression = inputText.getText().toString().replace("E-", "E");
        String fullStringData = "";
        // The operators are checked as the literal characters ÷, × and +; any of them returns NaN,
        // which updateResult prints as "NaN" in row 7.
        if (expression.contains("÷")) {
            return Double.parseDouble("NaN");
        } else if (expression.contains("×")) {
            return Double.parseDouble("NaN");
        } else if (expression.contains("+")) {
            return Double.parseDouble("NaN");
        } else if (expression.contains("-")) {
            // A minus is accepted only once and only at index 0. "-5" and "1.0E-5" convert, while
            // "5-3" and "--5" give NaN. The three operator checks repeat the branches above and
            // cannot be true here.
            if (expression.contains("÷") || expression.contains("×") || expression.contains("+") || expression.indexOf("-") != 0 || expression.substring(1).contains("-")) {
                return Double.parseDouble("NaN");
            }
            // UiHelper2.multiplyDoubles receives the factor and the number read from the field and
            // returns a string, which the six-decimal cut then processes.
            fullStringData = UiHelper2.multiplyDoubles(multiplier, UiHelper2.readDouble(inputText));
            double finalResultValue;
            // Strings with no dot, or with a positive exponent such as "1.2E8", are parsed as they
            // are; all others go through the cut. A product of "Infinity" or "NaN" has no dot and
            // parses back to the same value.
            if (!fullStringData.contains(".") || (fullStringData.contains("E") && !fullStringData.contains("E-"))) {
                finalResultValue = Double.parseDouble(fullStringData);
            } else {
                // This uses the same cut as equal_button: each numeric run keeps six decimals, and
                // 1e-6 is added first when the seventh decimal is 5 or more. A leading minus
                // splits into its own part and is put back in front.
                String[] split = fullStringData.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                String tempValue = "";
                StringBuilder builder = new StringBuilder("");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].matches("[0-9.]+.")) {
                        int position = split[i].indexOf(".");
                        int endPosition = position + 7;
                        if (split[i].length() > endPosition) {
                            int digitAtPosition = ActivityHelpers.digitAt(split[i], endPosition);
                            if (digitAtPosition >= 5) {
                                split[i] = UiHelper2.addToParsedString(split[i], 1e-6);
                                split[i] = split[i].substring(0, endPosition);
                            } else {
                                split[i] = split[i].substring(0, endPosition);
                            }
                        }
                    }
                    String finalResultValue2 = split[i];
                    builder.append(finalResultValue2);
                    tempValue = String.valueOf(builder);
                }
                // A leading minus survives as its own split part, so "-" joined with "0.123457"
                // parses as -0.123457.
                finalResultValue = Double.parseDouble(tempValue);
            }
            return finalResultValue;
        } else {
            // Without any minus the same multiply and cut run. In mode 6 with input 3, if the
            // product string is 0.2499999, its seventh decimal is 9, so 1e-6 is added, the cut
            // leaves "0.250000", and 0.25 is returned.
            fullStringData = UiHelper2.multiplyDoubles(multiplier, UiHelper2.readDouble(inputText));
            if (!fullStringData.contains(".") || (fullStringData.contains("E") && !fullStringData.contains("E-"))) {
                return Double.parseDouble(fullStringData);
            } else {
                // This block matches the cut in the minus branch and in equal_button; a change to
                // the rounding has to be made in all three to keep results consistent.
                String[] split = fullStringData.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                String tempValue = "";
                StringBuilder builder = new StringBuilder("");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].matches("[0-9.]+.")) {
                        int position = split[i].indexOf(".");
                        int endPosition = position + 7;
                        if (split[i].length() > endPosition) {
                            int digitAtPosition = ActivityHelpers.digitAt(split[i], endPosition);
                            if (digitAtPosition >= 5) {
                                split[i] = UiHelper2.addToParsedString(split[i], 1e-6);
                                split[i] = split[i].substring(0, endPosition);
                            } else {
                                split[i] = split[i].substring(0, endPosition);
                            }
                        }
                    }
                    String finalResultValue2 = split[i];
                    builder.append(finalResultValue2);
                    tempValue = String.valueOf(builder);
                }
                return Double.parseDouble(tempValue);
            }
        }
    }

}
