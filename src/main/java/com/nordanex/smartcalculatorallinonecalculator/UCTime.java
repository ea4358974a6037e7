/*
 * Converts a number typed on an in-app keypad into twelve result rows for one selected source
 * unit; the text copied to the clipboard is headed "Time unit conversion". Unless the stored
 * purchase flag is set, it also loads a banner ad and an interstitial ad. Digit and operator
 * handlers put text into enterTextField through insertText. time_five_custome_calculation then
 * checks that text and fills every result row from a per-mode table of factors, using
 * parseInputValue for the twelfth row, and adjustResultTextSizes resizes the rows. Unit buttons
 * only change parameterMode and call time_button_touch_calculation, which highlights the chosen
 * button and runs the conversion again. applyButtonStyle turns themeIndex and darkMode into the
 * shared themeTintLists, themeColorIds and themeFlags that later highlights and bottom dialogs
 * read, so onCreate assigns every view field and reads darkMode and themeIndex before calling it.
 */
package com.nordanex.smartcalculatorallinonecalculator;


import android.graphics.drawable.ColorDrawable;
import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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

import app.listeners.ActivityHelpers;
import app.listeners.BackPressCallback;
import app.listeners.ButtonTouchListener;
import app.listeners.BottomTipClickListener;
import app.listeners.EmptyCallback;
import app.listeners.ScreenshotTask;
import app.listeners.TimeDialogClickListener;
import app.listeners.TimeAdLoadCallback;
import app.listeners.UCTimeRetryTask;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;
import app.listeners.ViewHelpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.base.BaseActivity;

import expression.ExpressionEvaluator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * State lives in public fields so that the static helpers below, and the listener objects that
 * receive this activity in their constructors, can read and change it. Every persisted setting
 * read or written here comes from the SharedPreferences file named userdata.
 */
public class UCTime extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public Button fiveParaButton;
    public Button sixParaButton;
    public Button sevenParaButton;
    public Button eightParaButton;
    public Button nineParaButton;
    public Button tenParaButton;
    public Button elevationParaButton;
    public Button tvElevationParaButton;
    public TextView quantityText;
    public TextView oneParaText;
    public TextView secondParaText;
    public TextView threeParaText;
    public TextView fourParaText;
    public TextView fiveParaText;
    public TextView sixParaText;
    public TextView sevenParaText;
    public TextView eightParaText;
    public TextView nineParaText;
    public TextView tenParaText;
    public TextView elevationParaText;
    public TextView twelveParaText;
    public TableLayout numberButtonTable;
    public EditText enterTextField;
    public Button oneParaButton;
    public Button twoParaButton;
    public Button threeParaButton;
    public Button fourParaButton;
    public RelativeLayout mainLayout;
    public ScrollView buttonScrollView;
    /**
     * Loaded from activity_number_selected_st in onCreate, with 0 when missing. It is compared
     * with both favourite slots to decide whether top bar button 2 shows the filled star.
     */
    public int selectedActivityNumber = 0;
    /**
     * Holds the first favourite slot from 1_favourite_button_st, 233 when that key is missing; the
     * second slot stays a local in onCreate with a default of 198.
     */
    public int firstFavouriteButton = 0;
    /**
     * Duration in milliseconds that animateScale gives each ScaleAnimation. applyButtonStyle
     * replaces it with scale_animation_speed_st, which also defaults to 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * Replaced in applyButtonStyle by scale_down_value_st with a default of 0.9, so 0.85 only
     * holds until the first style pass runs.
     */
    public float scaleDownValue = 0.85f;
    public AdView bannerAdView;
    public boolean bannerAdLoaded = false;
    /**
     * Pixel height of the adaptive banner size, set in onCreate from AdSize.getHeightInPixels
     * before any ad has loaded; applyBannerHeight moves it into bannerHeight.
     */
    public float targetBannerHeight = 0;
    /**
     * Height in pixels currently used as the top padding of mainLayout. It is restored from
     * banner_height_st in onCreate so the layout keeps its space before the ad responds; it stays
     * 0 for purchased users.
     */
    public float bannerHeight = 0;
    /**
     * Counts the reloads that retryBannerLoad has started. The check there allows attempts 0
     * through 15, so at most sixteen retries follow the first load in onCreate.
     */
    public int bannerLoadAttempts = 0;
    public boolean interstitialLoading = false;
    /**
     * Counts the reloads started by retryInterstitialLoad; the check allows values 0 through 20,
     * giving up to twenty-one retries.
     */
    public int interstitialAttempts = 0;
    /**
     * Null until a load callback stores an ad; showInterstitialAd tests it for null to choose
     * between showing the ad and reporting false.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created once in onCreate, whatever the purchase state, and filled and shown by
     * showInterstitialAd each time an ad is ready.
     */
    public Dialog adBreakDialog;
    public FrameLayout bannerContainer;
    /**
     * Read from buttonsound_st (default true) only after applyButtonStyle has run in onCreate, so
     * the first feedback call during start-up still sees false.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * When true, the code uses the theme_white colours, black text and light system bars; when
     * false it uses theme_black colours and white text. onCreate overwrites the initial true from
     * dayornight_st, which defaults to false.
     */
    public boolean darkMode = true;
    public SharedPreferences userPrefs;
    /**
     * Selects the source row, 1 through 12, whose factor is 1.0 in time_five_custome_calculation;
     * values outside that range fall through the default branches and change nothing.
     */
    public int parameterMode = 1;
    /**
     * Set by checkStoragePermission and by onRequestPermissionsResult; it only records the last
     * known answer.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Theme number read from theme_color_store_st, default 2. applyButtonStyle has colours for 0
     * through 59, and any other value leaves the arrays as they were.
     */
    public int themeIndex = 0;
    /**
     * Slot 0 is the neutral key tint (filled only when darkMode is true), slot 1 the accent tint
     * and slot 2 the second accent tint of the current theme.
     */
    public final ColorStateList[] themeTintLists = new ColorStateList[3];
    /**
     * Only slots 1 and 2 are written; slot 1 is the colour resource that
     * time_button_touch_calculation uses as the background of the selected unit button.
     */
    public final int[] themeColorIds = new int[3];
    /**
     * Both flags start true and applyButtonStyle clears them per theme. Flag 0 governs text on
     * accent-tinted views and flag 1 governs text or icons on views with the second accent tint.
     */
    public final boolean[] themeFlags = {true, true};

    // Scales the view from its centre
    public static void animateScale(UCTime time, View view, float scaleX, float scaleY) {
        // Cancelling a running scale first means the new animation replaces the old one instead of
        // running alongside it; a finished animation is left alone because its fill already holds
        // its end state.
        Animation current = view.getAnimation();
        if (current != null && !current.hasEnded()) {
            current.cancel();
        }
        // The pivot is given in pixels because ABSOLUTE mode is used: a view 200 by 120 px scales
        // about (100, 60). A view that has not been laid out yet has width and height 0, so it
        // would scale about its top-left corner.
        float pivotX = view.getWidth() / 2.0F;
        float pivotY = view.getHeight() / 2.0F;
        Animation scale = new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY, Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);
        scale.setDuration(time.scaleAnimationSpeed);
        // fillAfter keeps the view at its final scale after the animation ends, so a key pressed
        // down to scaleDownValue stays shrunk until another call, for example with 1.0 and 1.0,
        // replaces the held animation.
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    /**
     * Starts another interstitial load only while the screen is visible, the retry budget is left
     * and no load is in progress. The counter goes up before the request, so a failure path that
     * calls this again cannot loop more than twenty-one times.
     */
    public static void retryInterstitialLoad(UCTime time) {
        if (time.mainLayout.isShown()) {
            int attempts = time.interstitialAttempts;
            if (attempts <= 20 && !time.interstitialLoading) {
                time.interstitialAttempts = attempts + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                // The callback gets mode 1, while the first load in onCreate uses mode 0, so the
                // callback can tell a retry from the first request.
                InterstitialAd.load(time, time.getResources().getString(R.string.interstitialid), adRequest,
                        new TimeAdLoadCallback(time, 1));
            }
        }
    }

    /**
     * Applies the height measured for the banner once it differs from what is already on screen:
     * top padding on mainLayout, fresh layout params for the keypad table, and the value saved for
     * the next start.
     */
    public static void applyBannerHeight(UCTime time) {
        float currentHeight = time.bannerHeight;
        float targetHeight = time.targetBannerHeight;
        // An exact float comparison is enough here because both values come from the same source;
        // an unchanged height skips the re-layout and the preferences write.
        if (currentHeight != targetHeight) {
            time.bannerHeight = targetHeight;
            time.mainLayout.setPadding(0, Math.round(targetHeight), 0, 0);
            TableLayout.LayoutParams buttonParams = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT);
            // The keypad table gets a weight of 1.15 with 5 dp side and bottom margins. At a
            // density of 2.75, applyDimension gives 13.75 px, and the int cast keeps 13.
            buttonParams.weight = 1.15f;
            int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    time.getResources().getDisplayMetrics());
            buttonParams.setMargins(pixels, 0, pixels, pixels);
            time.numberButtonTable.setLayoutParams(buttonParams);
            // Storing the height lets onCreate pad the layout at once on the next start, so the
            // content does not jump down when the ad arrives.
            SharedPreferences.Editor editor = time.userPrefs.edit();
            editor.putFloat("banner_height_st", time.bannerHeight);
            editor.apply();
        }
    }

    /**
     * Reloads the banner while the screen is shown, no banner has loaded yet and fewer than
     * seventeen attempts have been made (values 0 to 15 pass the check).
     */
    public static void retryBannerLoad(UCTime time) {
        if (time.mainLayout.isShown()) {
            int attempts = time.bannerLoadAttempts;
            if (attempts <= 15 && !time.bannerAdLoaded) {
                time.bannerLoadAttempts = attempts + 1;
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                // The banner stays invisible during the retry, and the listener is replaced with
                // mode 1 so retry results are told apart from the first load's mode 0.
                time.bannerAdView.setVisibility(View.INVISIBLE);
                time.bannerAdView.loadAd(adRequest);
                time.bannerAdView.setAdListener(new UCTimeRetryTask(time, 1));
            }
        }
    }

    // Applies the selected theme colours to the keyboard, system bars and unit buttons
    public final void applyButtonStyle() {
        // The first switch fills tint slots 1 and 2 with the pair of colours for the current
        // theme; slot 0 is filled later, and only for darkMode.
        int index = themeIndex;
        ColorStateList[] tintLists = themeTintLists;
        // Each case loads the theme_color_N_1 and theme_color_N_2 pair for N equal to the index.
        // An index outside 0 to 59 leaves both slots unchanged, which on the first call means null
        // tints.
        switch (index) {
            case 0:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_0_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_0_2);
                break;
            case 1:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_1_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_1_2);
                break;
            case 2:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_2_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_2_2);
                break;
            case 3:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_3_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_3_2);
                break;
            case 4:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_4_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_4_2);
                break;
            case 5:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_5_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_5_2);
                break;
            case 6:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_6_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_6_2);
                break;
            case 7:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_7_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_7_2);
                break;
            case 8:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_8_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_8_2);
                break;
            case 9:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_9_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_9_2);
                break;
            case 10:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_10_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_10_2);
                break;
            case 11:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_11_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_11_2);
                break;
            case 12:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_12_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_12_2);
                break;
            case 13:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_13_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_13_2);
                break;
            case 14:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_14_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_14_2);
                break;
            case 15:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_15_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_15_2);
                break;
            case 16:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_16_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_16_2);
                break;
            case 17:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_17_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_17_2);
                break;
            case 18:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_18_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_18_2);
                break;
            case 19:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_19_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_19_2);
                break;
            case 20:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_20_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_20_2);
                break;
            case 21:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_21_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_21_2);
                break;
            case 22:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_22_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_22_2);
                break;
            case 23:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_23_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_23_2);
                break;
            case 24:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_24_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_24_2);
                break;
            case 25:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_25_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_25_2);
                break;
            case 26:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_26_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_26_2);
                break;
            case 27:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_27_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_27_2);
                break;
            case 28:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_28_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_28_2);
                break;
            case 29:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_29_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_29_2);
                break;
            case 30:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_30_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_30_2);
                break;
            case 31:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_31_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_31_2);
                break;
            case 32:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_32_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_32_2);
                break;
            case 33:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_33_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_33_2);
                break;
            case 34:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_34_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_34_2);
                break;
            case 35:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_35_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_35_2);
                break;
            case 36:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_36_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_36_2);
                break;
            case 37:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_37_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_37_2);
                break;
            case 38:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_38_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_38_2);
                break;
            case 39:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_39_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_39_2);
                break;
            case 40:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_40_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_40_2);
                break;
            case 41:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_41_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_41_2);
                break;
            case 42:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_42_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_42_2);
                break;
            case 43:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_43_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_43_2);
                break;
            case 44:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_44_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_44_2);
                break;
            case 45:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_45_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_45_2);
                break;
            case 46:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_46_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_46_2);
                break;
            case 47:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_47_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_47_2);
                break;
            case 48:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_48_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_48_2);
                break;
            case 49:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_49_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_49_2);
                break;
            case 50:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_50_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_50_2);
                break;
            case 51:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_51_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_51_2);
                break;
            case 52:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_52_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_52_2);
                break;
            case 53:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_53_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_53_2);
                break;
            case 54:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_54_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_54_2);
                break;
            case 55:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_55_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_55_2);
                break;
            case 56:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_56_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_56_2);
                break;
            case 57:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_57_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_57_2);
                break;
            case 58:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_58_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_58_2);
                break;
            case 59:
                tintLists[1] = UiHelper.timeColorState(this, R.color.theme_color_59_1);
                tintLists[2] = UiHelper.timeColorState(this, R.color.theme_color_59_2);
                break;
            default:
                break;
        }
        // The second switch stores the same colour pair as resource ids and clears themeFlags
        // entries whose default text colour would not fit that theme in the current mode.
        int themeNumber = themeIndex;
        int[] colorIds = themeColorIds;
        boolean[] flags = themeFlags;
        // paraIndex is only used as the loop counter of the final loop that attaches touch
        // listeners to the twelve unit buttons.
        int paraIndex = 0;
        // Per theme the rule is one of: no flag change; one flag cleared in one mode; both cleared
        // in one mode; or flag 0 cleared in one mode and flag 1 in the other. Cases 12, 13, 30,
        // 31, 34, 35, 58 and 59 use the last form, with an early break inside the if.
        switch (themeNumber) {
            case 0:
                colorIds[1] = R.color.theme_color_0_1;
                colorIds[2] = R.color.theme_color_0_2;
                break;
            case 1:
                colorIds[1] = R.color.theme_color_1_1;
                colorIds[2] = R.color.theme_color_1_2;
                break;
            case 2:
                colorIds[1] = R.color.theme_color_2_1;
                colorIds[2] = R.color.theme_color_2_2;
                // Theme 2, the default, with darkMode true clears flag 1. In the key loop below,
                // key 3 and the keyboard image then keep their default text and icon colour
                // instead of turning black.
                if (darkMode) {
                    flags[1] = false;
                }
                break;
            case 3:
                colorIds[1] = R.color.theme_color_3_1;
                colorIds[2] = R.color.theme_color_3_2;
                if (darkMode) {
                    flags[0] = false;
                }
                break;
            case 4:
                colorIds[1] = R.color.theme_color_4_1;
                colorIds[2] = R.color.theme_color_4_2;
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 5:
                colorIds[1] = R.color.theme_color_5_1;
                colorIds[2] = R.color.theme_color_5_2;
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 6:
                colorIds[1] = R.color.theme_color_6_1;
                colorIds[2] = R.color.theme_color_6_2;
                break;
            case 7:
                colorIds[1] = R.color.theme_color_7_1;
                colorIds[2] = R.color.theme_color_7_2;
                break;
            case 8:
                colorIds[1] = R.color.theme_color_8_1;
                colorIds[2] = R.color.theme_color_8_2;
                break;
            case 9:
                colorIds[1] = R.color.theme_color_9_1;
                colorIds[2] = R.color.theme_color_9_2;
                break;
            case 10:
                colorIds[1] = R.color.theme_color_10_1;
                colorIds[2] = R.color.theme_color_10_2;
                break;
            case 11:
                colorIds[1] = R.color.theme_color_11_1;
                colorIds[2] = R.color.theme_color_11_2;
                break;
            case 12:
                colorIds[1] = R.color.theme_color_12_1;
                colorIds[2] = R.color.theme_color_12_2;
                // For theme 12, darkMode true clears flag 0 and breaks before reaching flag 1,
                // while darkMode false skips the if and clears only flag 1, so exactly one flag
                // ends up false either way.
                if (darkMode) {
                    flags[0] = false;
                    break;
                }
                flags[1] = false;
                break;
            case 13:
                colorIds[1] = R.color.theme_color_13_1;
                colorIds[2] = R.color.theme_color_13_2;
                if (darkMode) {
                    flags[1] = false;
                    break;
                }
                flags[0] = false;
                break;
            case 14:
                colorIds[1] = R.color.theme_color_14_1;
                colorIds[2] = R.color.theme_color_14_2;
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 15:
                colorIds[1] = R.color.theme_color_15_1;
                colorIds[2] = R.color.theme_color_15_2;
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 16:
                colorIds[1] = R.color.theme_color_16_1;
                colorIds[2] = R.color.theme_color_16_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 17:
                colorIds[1] = R.color.theme_color_17_1;
                colorIds[2] = R.color.theme_color_17_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 18:
                colorIds[1] = R.color.theme_color_18_1;
                colorIds[2] = R.color.theme_color_18_2;
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 19:
                colorIds[1] = R.color.theme_color_19_1;
                colorIds[2] = R.color.theme_color_19_2;
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 20:
                colorIds[1] = R.color.theme_color_20_1;
                colorIds[2] = R.color.theme_color_20_2;
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 21:
                colorIds[1] = R.color.theme_color_21_1;
                colorIds[2] = R.color.theme_color_21_2;
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 22:
                colorIds[1] = R.color.theme_color_22_1;
                colorIds[2] = R.color.theme_color_22_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 23:
                colorIds[1] = R.color.theme_color_23_1;
                colorIds[2] = R.color.theme_color_23_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 24:
                colorIds[1] = R.color.theme_color_24_1;
                colorIds[2] = R.color.theme_color_24_2;
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 25:
                colorIds[1] = R.color.theme_color_25_1;
                colorIds[2] = R.color.theme_color_25_2;
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 26:
                colorIds[1] = R.color.theme_color_26_1;
                colorIds[2] = R.color.theme_color_26_2;
                if (darkMode) {
                    flags[1] = false;
                }
                break;
            case 27:
                colorIds[1] = R.color.theme_color_27_1;
                colorIds[2] = R.color.theme_color_27_2;
                if (darkMode) {
                    flags[0] = false;
                }
                break;
            case 28:
                colorIds[1] = R.color.theme_color_28_1;
                colorIds[2] = R.color.theme_color_28_2;
                break;
            case 29:
                colorIds[1] = R.color.theme_color_29_1;
                colorIds[2] = R.color.theme_color_29_2;
                break;
            case 30:
                colorIds[1] = R.color.theme_color_30_1;
                colorIds[2] = R.color.theme_color_30_2;
                if (!darkMode) {
                    flags[0] = false;
                    break;
                }
                flags[1] = false;
                break;
            case 31:
                colorIds[1] = R.color.theme_color_31_1;
                colorIds[2] = R.color.theme_color_31_2;
                if (!darkMode) {
                    flags[1] = false;
                    break;
                }
                flags[0] = false;
                break;
            case 32:
                colorIds[1] = R.color.theme_color_32_1;
                colorIds[2] = R.color.theme_color_32_2;
                if (darkMode) {
                    flags[0] = false;
                }
                break;
            case 33:
                colorIds[1] = R.color.theme_color_33_1;
                colorIds[2] = R.color.theme_color_33_2;
                if (darkMode) {
                    flags[1] = false;
                }
                break;
            case 34:
                colorIds[1] = R.color.theme_color_34_1;
                colorIds[2] = R.color.theme_color_34_2;
                if (!darkMode) {
                    flags[1] = false;
                    break;
                }
                flags[0] = false;
                break;
            case 35:
                colorIds[1] = R.color.theme_color_35_1;
                colorIds[2] = R.color.theme_color_35_2;
                if (!darkMode) {
                    flags[0] = false;
                    break;
                }
                flags[1] = false;
                break;
            case 36:
                colorIds[1] = R.color.theme_color_36_1;
                colorIds[2] = R.color.theme_color_36_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 37:
                colorIds[1] = R.color.theme_color_37_1;
                colorIds[2] = R.color.theme_color_37_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 38:
                colorIds[1] = R.color.theme_color_38_1;
                colorIds[2] = R.color.theme_color_38_2;
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 39:
                colorIds[1] = R.color.theme_color_39_1;
                colorIds[2] = R.color.theme_color_39_2;
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 40:
                colorIds[1] = R.color.theme_color_40_1;
                colorIds[2] = R.color.theme_color_40_2;
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 41:
                colorIds[1] = R.color.theme_color_41_1;
                colorIds[2] = R.color.theme_color_41_2;
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 42:
                colorIds[1] = R.color.theme_color_42_1;
                colorIds[2] = R.color.theme_color_42_2;
                break;
            case 43:
                colorIds[1] = R.color.theme_color_43_1;
                colorIds[2] = R.color.theme_color_43_2;
                break;
            case 44:
                colorIds[1] = R.color.theme_color_44_1;
                colorIds[2] = R.color.theme_color_44_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 45:
                colorIds[1] = R.color.theme_color_45_1;
                colorIds[2] = R.color.theme_color_45_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 46:
                colorIds[1] = R.color.theme_color_46_1;
                colorIds[2] = R.color.theme_color_46_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 47:
                colorIds[1] = R.color.theme_color_47_1;
                colorIds[2] = R.color.theme_color_47_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 48:
                colorIds[1] = R.color.theme_color_48_1;
                colorIds[2] = R.color.theme_color_48_2;
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 49:
                colorIds[1] = R.color.theme_color_49_1;
                colorIds[2] = R.color.theme_color_49_2;
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 50:
                colorIds[1] = R.color.theme_color_50_1;
                colorIds[2] = R.color.theme_color_50_2;
                break;
            case 51:
                colorIds[1] = R.color.theme_color_51_1;
                colorIds[2] = R.color.theme_color_51_2;
                break;
            case 52:
                colorIds[1] = R.color.theme_color_52_1;
                colorIds[2] = R.color.theme_color_52_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 53:
                colorIds[1] = R.color.theme_color_53_1;
                colorIds[2] = R.color.theme_color_53_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 54:
                colorIds[1] = R.color.theme_color_54_1;
                colorIds[2] = R.color.theme_color_54_2;
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 55:
                colorIds[1] = R.color.theme_color_55_1;
                colorIds[2] = R.color.theme_color_55_2;
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 56:
                colorIds[1] = R.color.theme_color_56_1;
                colorIds[2] = R.color.theme_color_56_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 57:
                colorIds[1] = R.color.theme_color_57_1;
                colorIds[2] = R.color.theme_color_57_2;
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 58:
                colorIds[1] = R.color.theme_color_58_1;
                colorIds[2] = R.color.theme_color_58_2;
                if (!darkMode) {
                    flags[0] = false;
                    break;
                }
                flags[1] = false;
                break;
            case 59:
                colorIds[1] = R.color.theme_color_59_1;
                colorIds[2] = R.color.theme_color_59_2;
                if (!darkMode) {
                    flags[1] = false;
                    break;
                }
                flags[0] = false;
                break;
            default:
                break;
        }
        // For indexes 0, 6 to 11, 28, 29, 42, 43, 50 and 51 this switch only reads the two colours
        // through getResources().getColor. Every other index from 1 to 59 passes the pair to
        // UiHelper.preloadTimeColors and then repeats the flag rule of the switch above, which
        // cannot set a flag back to true.
        switch (themeNumber) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                UiHelper.preloadTimeColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                UiHelper.preloadTimeColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (darkMode) {
                    flags[1] = false;
                }
                break;
            case 3:
                UiHelper.preloadTimeColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (darkMode) {
                    flags[0] = false;
                }
                break;
            case 4:
                UiHelper.preloadTimeColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 5:
                UiHelper.preloadTimeColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 6:
                getResources().getColor(R.color.theme_color_6_1);
                getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                getResources().getColor(R.color.theme_color_7_1);
                getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                getResources().getColor(R.color.theme_color_8_1);
                getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                getResources().getColor(R.color.theme_color_9_1);
                getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                getResources().getColor(R.color.theme_color_10_1);
                getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                getResources().getColor(R.color.theme_color_11_1);
                getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                UiHelper.preloadTimeColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (darkMode) {
                    flags[0] = false;
                    break;
                }
                flags[1] = false;
                break;
            case 13:
                UiHelper.preloadTimeColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (darkMode) {
                    flags[1] = false;
                    break;
                }
                flags[0] = false;
                break;
            case 14:
                UiHelper.preloadTimeColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 15:
                UiHelper.preloadTimeColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 16:
                UiHelper.preloadTimeColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 17:
                UiHelper.preloadTimeColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 18:
                UiHelper.preloadTimeColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 19:
                UiHelper.preloadTimeColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 20:
                UiHelper.preloadTimeColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 21:
                UiHelper.preloadTimeColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 22:
                UiHelper.preloadTimeColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 23:
                UiHelper.preloadTimeColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 24:
                UiHelper.preloadTimeColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 25:
                UiHelper.preloadTimeColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 26:
                UiHelper.preloadTimeColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (darkMode) {
                    flags[1] = false;
                }
                break;
            case 27:
                UiHelper.preloadTimeColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (darkMode) {
                    flags[0] = false;
                }
                break;
            case 28:
                getResources().getColor(R.color.theme_color_28_1);
                getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                getResources().getColor(R.color.theme_color_29_1);
                getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                UiHelper.preloadTimeColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!darkMode) {
                    flags[0] = false;
                    break;
                }
                flags[1] = false;
                break;
            case 31:
                UiHelper.preloadTimeColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!darkMode) {
                    flags[1] = false;
                    break;
                }
                flags[0] = false;
                break;
            case 32:
                UiHelper.preloadTimeColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (darkMode) {
                    flags[0] = false;
                }
                break;
            case 33:
                UiHelper.preloadTimeColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (darkMode) {
                    flags[1] = false;
                }
                break;
            case 34:
                UiHelper.preloadTimeColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!darkMode) {
                    flags[1] = false;
                    break;
                }
                flags[0] = false;
                break;
            case 35:
                UiHelper.preloadTimeColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!darkMode) {
                    flags[0] = false;
                    break;
                }
                flags[1] = false;
                break;
            case 36:
                UiHelper.preloadTimeColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 37:
                UiHelper.preloadTimeColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 38:
                UiHelper.preloadTimeColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 39:
                UiHelper.preloadTimeColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 40:
                UiHelper.preloadTimeColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 41:
                UiHelper.preloadTimeColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 42:
                getResources().getColor(R.color.theme_color_42_1);
                getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                getResources().getColor(R.color.theme_color_43_1);
                getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                UiHelper.preloadTimeColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 45:
                UiHelper.preloadTimeColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 46:
                UiHelper.preloadTimeColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 47:
                UiHelper.preloadTimeColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 48:
                UiHelper.preloadTimeColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 49:
                UiHelper.preloadTimeColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 50:
                getResources().getColor(R.color.theme_color_50_1);
                getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                getResources().getColor(R.color.theme_color_51_1);
                getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                UiHelper.preloadTimeColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 53:
                UiHelper.preloadTimeColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 54:
                UiHelper.preloadTimeColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!darkMode) {
                    flags[1] = false;
                }
                break;
            case 55:
                UiHelper.preloadTimeColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!darkMode) {
                    flags[0] = false;
                }
                break;
            case 56:
                UiHelper.preloadTimeColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 57:
                UiHelper.preloadTimeColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!darkMode) {
                    flags[0] = false;
                    flags[1] = false;
                }
                break;
            case 58:
                UiHelper.preloadTimeColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!darkMode) {
                    flags[0] = false;
                    break;
                }
                flags[1] = false;
                break;
            case 59:
                UiHelper.preloadTimeColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!darkMode) {
                    flags[1] = false;
                    break;
                }
                flags[0] = false;
                break;
            default:
                break;
        }
        // blackColor and blackList are the text and icon colours used for every view that should
        // turn black in the loops below.
        int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackList = UiHelper.timeColorState(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The light navigation bar flag needs API level 26, so the system bar styling is limited
        // to Android O and above. Older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int barColor;
            // With darkMode true, both light-bar flags are OR-ed in so the bar icons turn dark on
            // the theme_white_0 background. Otherwise both flags are masked out and theme_black_1
            // is used, and the same colour goes to both bars through
            // ScreenHelpers.colorSystemBars.
            if (darkMode) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }
        // The nineteen keypad buttons are looked up by id, and their position in this array is the
        // key index that the loops below test; reordering the ids changes which keys get accent
        // colours.
        Button[] keyboardButtons = {findViewById(R.id.keyboard_button_0),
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
                findViewById(R.id.keyboard_button_18)};
        ImageView[] topBarButtons = {findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)};
        ImageView[] keyboardImages = {findViewById(R.id.keyboard_image_0)};
        TableRow enterTextRow = findViewById(R.id.enter_text_table_row);
        EditText inputText = findViewById(R.id.enterText);
        TextView unitText = findViewById(R.id.quntity_text);
        TextView titleText = findViewById(R.id.title_non_text_0);
        // The title view always gets the accent tint from slot 1, in both modes, before any
        // per-key colouring.
        titleText.setBackgroundTintList(tintLists[1]);
        // In darkMode every keypad key is recoloured; in the other mode only the accent keys and
        // key 3 are touched, and the neutral keys keep their layout colours.
        if (darkMode) {
            // Slot 0 is filled only here, so in the other mode themeTintLists[0] keeps whatever it
            // held before, null on the first pass.
            tintLists[0] = UiHelper.timeColorState(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                // Indexes 7, 8, 12, 13, 17 and 18 are the accent keys; the test for 19 never
                // matches because the loop stops at 18. The other thirteen keys take the neutral
                // tint, except key 3, which takes the second accent.
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    // Key 3 gets the second accent tint, and its text turns black only while flag
                    // 1 is still true; the neutral keys always get black text and the neutral
                    // tint.
                    if (i == 3) {
                        keyboardButtons[i].setBackgroundTintList(tintLists[2]);
                        if (flags[1]) {
                            keyboardButtons[i].setTextColor(blackColor);
                        }
                    } else {
                        keyboardButtons[i].setTextColor(blackColor);
                        keyboardButtons[i].setBackgroundTintList(tintLists[0]);
                    }
                } else {
                    keyboardButtons[i].setBackgroundTintList(tintLists[1]);
                    // Accent keys and the title turn black together when flag 0 survived for this
                    // theme, so a theme that cleared it keeps both in their default colour.
                    if (flags[0]) {
                        keyboardButtons[i].setTextColor(blackColor);
                        titleText.setTextColor(blackColor);
                    }
                }
            }
            // The single keyboard image follows the same rule as key 3: it gets the second accent
            // background, and a black icon only when flag 1 is true.
            keyboardImages[0].setBackgroundTintList(tintLists[2]);
            if (flags[1]) {
                keyboardImages[0].setImageTintList(blackList);
            }
            // The main layout, keypad table and scroll view all get theme_white_0, and the input
            // field the slightly different theme_white_1, so the field stands out from the
            // background.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            inputText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            inputText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputText.setTextColor(blackColor);
            // The unit label gets the theme_white_1 tint and black text through
            // ViewHelpers.applyViewTint, matching the input field next to it.
            ViewHelpers.applyViewTint(getResources(), R.color.theme_white_1, unitText, blackColor);
            // All three top bar icons get black images on a theme_white_0 background; these
            // ImageViews are the same ids that receive touch listener mode 2 below.
            for (int i = 0; i < 3; i++) {
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            for (int i = 0; i < 19; i++) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keyboardButtons[i].setBackgroundTintList(tintLists[2]);
                        // The light branch inverts the test: key 3 and the image turn black when
                        // flag 1 was cleared, so one flag serves both modes with opposite
                        // meanings.
                        if (!flags[1]) {
                            keyboardButtons[i].setTextColor(blackColor);
                        }
                    }
                } else {
                    keyboardButtons[i].setBackgroundTintList(tintLists[1]);
                    if (!flags[0]) {
                        keyboardButtons[i].setTextColor(blackColor);
                        titleText.setTextColor(blackColor);
                    }
                }
            }
            keyboardImages[0].setBackgroundTintList(tintLists[2]);
            if (!flags[1]) {
                keyboardImages[0].setImageTintList(blackList);
            }
        }
        // Eleven of the twelve unit buttons and all twelve result texts turn black in darkMode.
        // The first unit button is left out here, but the time_button_touch_calculation call below
        // resets every unit button first for modes 1 to 12.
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
            UiHelper.setTimeButtonTextColor(this, R.color.black, twoParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, threeParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, fourParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, fiveParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, sixParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, sevenParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, eightParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, nineParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, tenParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, elevationParaButton);
            UiHelper.setTimeButtonTextColor(this, R.color.black, tvElevationParaButton);
        }
        // Runs the first highlight and conversion with the current parameterMode, which is 1 on a
        // fresh start. It has to come after all the view fields and colours above are set.
        time_button_touch_calculation();
        // Both animation values are read here rather than in onCreate, so animateScale only uses
        // stored settings after the first style pass.
        scaleDownValue = userPrefs.getFloat("scale_down_value_st", 0.9F);
        scaleAnimationSpeed = userPrefs.getInt("scale_animation_speed_st", 50);
        // Touch listener modes 0 to 3 separate keypad keys, the keyboard image, top bar icons and
        // unit buttons; onCreate adds mode 4 for the input field.
        for (int i = 0; i < 19; i++) {
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImages[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        Button[] paraButtons = {findViewById(R.id.b_one_para),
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
                findViewById(R.id.b_tvelev_para)};
        // The unit buttons are looked up again by id instead of using the fields, so the loop
        // gives mode 3 listeners to the same twelve views the fields point to.
        for (; paraIndex < 12; paraIndex++) {
            paraButtons[paraIndex].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, because every field lookup
        // depends on it.
        setContentView(R.layout.uc_time);
        // The system keyboard stays hidden because input comes from the keypad table;
        // setShowSoftInputOnFocus(false) on the field below keeps focus from opening it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        // Loaded First ---------------------------------------------------------------------------
        bannerContainer = findViewById(R.id.bannerContianer);
        userPrefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Ads are set up only when alreadypurchased_st is false; a purchased user gets no AdView,
        // bannerAdView stays null and no interstitial is requested.
        boolean proEnabled = userPrefs.getBoolean("alreadypurchased_st", false);
        if (!proEnabled) {
            // MobileAds is initialised before the first AdView is built; the callback argument 26
            // is handed to EmptyCallback as it stands.
            MobileAds.initialize(this, new EmptyCallback(26));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            AdView adView = bannerAdView;
            // The banner request is built from what ViewHelpers.addContainerView returns for the
            // container and the new AdView, so the view goes into bannerContainer before it loads.
            AdRequest adRequest = new AdRequest(ViewHelpers.addContainerView(bannerContainer, adView));
            DisplayMetrics displayMetrics = ViewHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            int widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // The adaptive banner width is passed in dp: 1080 px at density 2.625 gives 411 after
            // the int cast, and the SDK returns a size whose pixel height becomes
            // targetBannerHeight.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
            bannerAdView.setAdSize(adSize);
            // Store the height for calculation
            targetBannerHeight = adSize.getHeightInPixels(this);
            // Start ad loading but keep hidden
            bannerAdView.setVisibility(View.INVISIBLE);
            // The first banner load starts with the view invisible, and mode 0 of UCTimeRetryTask
            // handles its result, separate from retries that use mode 1.
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new UCTimeRetryTask(this, 0));
            // A second flag, no_adv_enabled_st, can turn off the interstitial while the banner
            // still loads; when it is false, the first interstitial request goes out with callback
            // mode 0.
            if (!getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                AdRequest adRequestInterstitial = new AdRequest(interstitialRequestBuilder);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), adRequestInterstitial, new TimeAdLoadCallback(this, 0));
            }
        }
        // The ad break dialog exists even for purchased users, so showInterstitialAd never sees a
        // null dialog.
        adBreakDialog = new Dialog(this);

        // Then Loaded ----------------------------------------------------------------------------
        quantityText = findViewById(R.id.quntity_text);
        buttonScrollView = findViewById(R.id.srv_buttonconsist);
        numberButtonTable = findViewById(R.id.all_number_button);
        LinearLayout keyboardButton = findViewById(R.id.allbuttonlayout);
        enterTextField = findViewById(R.id.enterText);
        // Together with the window's soft input mode this keeps the system keyboard away; the
        // cursor can still be placed by touch, and insertText relies on that.
        enterTextField.setShowSoftInputOnFocus(false);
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
        tvElevationParaButton = findViewById(R.id.b_tvelev_para);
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
        // The keypad starts visible; equal_button and keyboarddownbutton_push hide it later.
        numberButtonTable.setVisibility(View.VISIBLE);
        userPrefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        selectedActivityNumber = userPrefs.getInt("activity_number_selected_st", 0);
        firstFavouriteButton = userPrefs.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = userPrefs.getInt("2_favourite_button_st", 198);
        // The star is filled when either favourite slot matches the selected number. With all
        // three keys missing the values are 233, 198 and 0, so no star is shown.
        if (firstFavouriteButton == selectedActivityNumber || secondFavouriteButton == selectedActivityNumber) {
            ImageView buttonTwo = findViewById(R.id.top_bar_button_2);
            buttonTwo.setImageResource(R.drawable.star_fill);
        }
        // The purchase flag is read again; purchased users get zero banner height, and others get
        // the stored height applied before any ad arrives, using the same padding and keypad
        // params as applyBannerHeight.
        proEnabled = userPrefs.getBoolean("alreadypurchased_st", false);
        if (proEnabled) {
            bannerHeight = 0;
        } else if (!proEnabled) {
            bannerHeight = userPrefs.getFloat("banner_height_st", 0);
            // A stored height of 0 means no banner has been measured yet, so the layout keeps its
            // XML padding until applyBannerHeight runs.
            if (bannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                TableLayout.LayoutParams buttonParams = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT);
                buttonParams.weight = 1.15f;
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
                buttonParams.setMargins(pixels, 0, pixels, pixels);
                numberButtonTable.setLayoutParams(buttonParams);
            }
        }
        // darkMode and themeIndex are read right before applyButtonStyle because it depends on
        // both; moving these reads below the call would paint with the field defaults.
        darkMode = userPrefs.getBoolean("dayornight_st", false);
        // Theme Color Initializing Point ---------------------------------------------------------------
        themeIndex = userPrefs.getInt("theme_color_store_st", 2);
        // Sound and vibration are read after the style pass, so the feedback call made inside it
        // still sees false and the screen opens without a click or vibration.
        applyButtonStyle();
        buttonSoundEnabled = userPrefs.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = userPrefs.getBoolean("buttonvibration_st", false);
        userPrefs.getInt("totalappuse_st", 1);
        userPrefs.getBoolean("reviewdone_st", false);
        proEnabled = userPrefs.getBoolean("alreadypurchased_st", false);
        if (!proEnabled) {
            userPrefs.getInt("upgpro_st", 2);
        }
        // The input field gets touch listener mode 4, the only listener not attached inside
        // applyButtonStyle.
        enterTextField.setOnTouchListener(new ButtonTouchListener(this, 4));
        userPrefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userPrefs.edit();
        // bottom_tip_0_count_st counts how often the welcome tip has been dismissed. The sheet
        // appears while the count is 0 or 1, so a new install sees it at most twice before the
        // listener has stored 2.
        int bottomTipCount = userPrefs.getInt("bottom_tip_0_count_st", 0);
        // tipCount is a one-element array, so BottomTipClickListener receives a holder it can update
        // rather than a copy of the int.
        final int[] tipCount = new int[1];
        tipCount[0] = bottomTipCount;
        if (tipCount[0] <= 1) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView tvWelcomeParagraph0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView tvWelcomeParagraph1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView tvWelcomeParagraph2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView tvWelcomeParagraph3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipTextView = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView proceedButton = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            // The proceed button text and the tip texts come from tip_text resources, so the sheet
            // has the same structure as other tip sheets with different strings.
            proceedButton.setText(getResources().getString(R.string.tip_text_31));
            TextView tvTitleParagraph0 = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView tvTopParagraph = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            // The upper tip line is hidden, leaving tip_text_26 in the lower tip view as the only
            // tip line.
            tvTopParagraph.setVisibility(View.GONE);
            ImageView imageView0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView srvMain = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout linearLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // Apply tints
            proceedButton.setBackgroundTintList(themeTintLists[1]);
            // The five decorative views all take the second accent tint, in both modes.
            View[] viewArray = new View[5];
            viewArray[0] = dialog.findViewById(R.id.welcome_view_0);
            viewArray[1] = dialog.findViewById(R.id.welcome_view_1);
            viewArray[2] = dialog.findViewById(R.id.welcome_view_2);
            viewArray[3] = dialog.findViewById(R.id.welcome_view_3);
            viewArray[4] = dialog.findViewById(R.id.welcome_view_4);
            for (int i = 0; i < 5; i++) {
                viewArray[i].setBackgroundTintList(themeTintLists[2]);
            }
            // darkMode true gives a white panel with black text, and a black proceed label while
            // flag 0 is still set. The else branch gives a dark panel with white text and switches
            // the proceed label to black only when flag 0 was cleared.
            if (darkMode) {
                ColorStateList colorStateList = UiHelper.timeColorState(this, R.color.black);
                int blackColor = getResources().getColor(R.color.black);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                tvTitleParagraph0.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                ViewHelpers.applyViewTint(getResources(), R.color.theme_white_0, tipTextView, blackColor);
                tvTitleParagraph0.setTextColor(blackColor);
                // Set text color for tipTextView and other text views
                tipTextView.setTextColor(blackColor);
                tvWelcomeParagraph0.setTextColor(blackColor);
                tvWelcomeParagraph1.setTextColor(blackColor);
                tvWelcomeParagraph2.setTextColor(blackColor);
                tvWelcomeParagraph3.setTextColor(blackColor);

                if (themeFlags[0]) {
                    proceedButton.setTextColor(colorStateList);
                }
            } else {
                ColorStateList colorStateList = UiHelper.timeColorState(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int whiteColor = getResources().getColor(R.color.white);
                // Apply dark mode colors
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                tvTitleParagraph0.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                ViewHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipTextView, whiteColor);
                tvTitleParagraph0.setTextColor(whiteColor);
                // Set text color for tipTextView and other text views
                tipTextView.setTextColor(whiteColor);
                tvWelcomeParagraph0.setTextColor(whiteColor);
                tvWelcomeParagraph1.setTextColor(whiteColor);
                tvWelcomeParagraph2.setTextColor(whiteColor);
                tvWelcomeParagraph3.setTextColor(whiteColor);

                if (!themeFlags[0]) {
                    proceedButton.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }

            tipTextView.setText(getResources().getString(R.string.tip_text_26));
            tvWelcomeParagraph0.setText(getResources().getString(R.string.tip_text_27));
            tvWelcomeParagraph1.setText(getResources().getString(R.string.tip_text_28));
            tvWelcomeParagraph2.setText(getResources().getString(R.string.tip_text_29));
            tvWelcomeParagraph3.setText(getResources().getString(R.string.tip_text_30));
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            tvTitleParagraph0.setText(getResources().getString(R.string.tip_text_1));
            // Set click listener for proceed button
            proceedButton.setOnClickListener(new BottomTipClickListener(this, dialog, tipCount, editor, 21));
            // The sheet cannot be cancelled by back or outside touch, so the only way out is the
            // proceed button, which lets BottomTipClickListener record the dismissal.
            dialog.setCancelable(false);
            dialog.show();
            // The layout size is set after show(), because a dialog window takes its final
            // attributes once it is shown; the sheet fills the width and wraps its height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // ViewHelpers.setDialogBackground returns the window attributes, and their
            // windowAnimations is set to DialogAnimation before the gravity moves the sheet to the
            // bottom.
            ViewHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // ScreenshotTask mode 4 with the sheet's scroll view runs one second after the sheet
            // is shown, on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(this, 4, srvMain), 1000L);
        }
        // Back presses go through BackPressCallback mode 29, which is bound to this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 29));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code updates the flag, since only checkStoragePermission asks. An empty
        // result array, as when the request is interrupted, counts as denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }
    }

    public final void time_five_custome_calculation() {
        // The text is checked before conversion: a leading or trailing E, any letter of the
        // Infinity or NaN set, or a failing dot test stops the calculation.
        String welcomeParagraph0 = enterTextField.getText().toString();
        // The ScreenHelpers.countRemoved test only runs when the text contains a dot and is at least two characters
        // long. The short-circuit keeps single-character input away from it.
        boolean hasDotExceeded = welcomeParagraph0.contains(".") && welcomeParagraph0.length() >= 2 && ScreenHelpers.countRemoved(enterTextField.getText().toString(), ".", "", welcomeParagraph0.length()) >= 2;
        boolean hasLeadingE = welcomeParagraph0.startsWith("E");
        boolean hasTrailingE = welcomeParagraph0.endsWith("E");
        // [InfinityNaN] is a character class, so this matches text that contains any one of the
        // letters I, n, f, i, t, y, N or a anywhere. That catches the "NaN" and "Infinity" that
        // equal_button can write, while the E of an exponent such as "1.5E-7" is not in the class.
        boolean hasInvalidCharacters = welcomeParagraph0.matches(".*[InfinityNaN].*");
        // After the decimalText resource, every E and every minus sign are removed, what remains
        // shows whether the text has anything to convert. "-" alone leaves an empty string, and
        // "E5" leaves "5".
        String filteredValue = welcomeParagraph0.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        // Conversion needs some remaining content and all four checks passing. Operators other
        // than the minus sign are not removed here, so "2+3" still converts and parseInputValue
        // later gives NaN for the twelfth row.
        if (filteredValue.length() >= 1 && !hasLeadingE && !hasInvalidCharacters && !hasTrailingE && !hasDotExceeded) {
            double twelveParaFactor;
            // Each mode lists how many units of every row one selected unit is worth, and the row
            // whose number equals parameterMode always gets 1.0. Each factor goes with its result
            // view to UiHelper.setTimeText, while the twelfth row's factor is kept for the line
            // after the switch.
            switch (parameterMode) {
                case 1:
                    UiHelper.setTimeText(1.0, this, oneParaText);
                    UiHelper.setTimeText(0.001, this, secondParaText);
                    UiHelper.setTimeText(1e-06, this, threeParaText);
                    UiHelper.setTimeText(1e-09, this, fourParaText);
                    UiHelper.setTimeText(1e-12, this, fiveParaText);
                    UiHelper.setTimeText(1.66667e-14, this, sixParaText);
                    UiHelper.setTimeText(2.77778e-16, this, sevenParaText);
                    UiHelper.setTimeText(1.15741e-17, this, eightParaText);
                    UiHelper.setTimeText(1.65344e-18, this, nineParaText);
                    UiHelper.setTimeText(3.80265e-19, this, tenParaText);
                    UiHelper.setTimeText(3.16888e-20, this, elevationParaText);
                    // Mode 1's twelfth factor is one hundredth of its eleventh (3.16888e-20 to
                    // 3.16888e-22). That same ratio appears in every mode, for example 0.0191654
                    // and 0.000191654 in mode 9.
                    twelveParaFactor = 3.16888e-22;
                    break;
                case 2:
                    UiHelper.setTimeText(1000.0, this, oneParaText);
                    UiHelper.setTimeText(1.0, this, secondParaText);
                    UiHelper.setTimeText(0.001, this, threeParaText);
                    UiHelper.setTimeText(1e-06, this, fourParaText);
                    UiHelper.setTimeText(1e-09, this, fiveParaText);
                    UiHelper.setTimeText(1.66667e-11, this, sixParaText);
                    UiHelper.setTimeText(2.77778e-13, this, sevenParaText);
                    UiHelper.setTimeText(1.15741e-14, this, eightParaText);
                    UiHelper.setTimeText(1.65344e-15, this, nineParaText);
                    UiHelper.setTimeText(3.80265e-16, this, tenParaText);
                    UiHelper.setTimeText(3.16888e-17, this, elevationParaText);
                    twelveParaFactor = 3.16888e-19;
                    break;
                case 3:
                    UiHelper.setTimeText(1E06, this, oneParaText);
                    UiHelper.setTimeText(1000.0, this, secondParaText);
                    UiHelper.setTimeText(1.0, this, threeParaText);
                    UiHelper.setTimeText(0.001, this, fourParaText);
                    UiHelper.setTimeText(1e-06, this, fiveParaText);
                    UiHelper.setTimeText(1.66667e-08, this, sixParaText);
                    UiHelper.setTimeText(2.77778e-10, this, sevenParaText);
                    UiHelper.setTimeText(1.15741e-11, this, eightParaText);
                    UiHelper.setTimeText(1.65344e-12, this, nineParaText);
                    UiHelper.setTimeText(3.80265e-13, this, tenParaText);
                    UiHelper.setTimeText(3.16888e-14, this, elevationParaText);
                    twelveParaFactor = 3.16888e-16;
                    break;
                case 4:
                    UiHelper.setTimeText(1E09, this, oneParaText);
                    UiHelper.setTimeText(1E06, this, secondParaText);
                    UiHelper.setTimeText(1000.0, this, threeParaText);
                    UiHelper.setTimeText(1.0, this, fourParaText);
                    UiHelper.setTimeText(0.001, this, fiveParaText);
                    UiHelper.setTimeText(1.66667e-05, this, sixParaText);
                    UiHelper.setTimeText(2.77778e-07, this, sevenParaText);
                    UiHelper.setTimeText(1.15741e-08, this, eightParaText);
                    UiHelper.setTimeText(1.65344e-09, this, nineParaText);
                    UiHelper.setTimeText(3.80265e-10, this, tenParaText);
                    UiHelper.setTimeText(3.16888e-11, this, elevationParaText);
                    twelveParaFactor = 3.16888e-13;
                    break;
                case 5:
                    UiHelper.setTimeText(1E12, this, oneParaText);
                    UiHelper.setTimeText(1E09, this, secondParaText);
                    UiHelper.setTimeText(1E06, this, threeParaText);
                    UiHelper.setTimeText(1000.0, this, fourParaText);
                    UiHelper.setTimeText(1.0, this, fiveParaText);
                    UiHelper.setTimeText(0.0166667, this, sixParaText);
                    UiHelper.setTimeText(0.000277778, this, sevenParaText);
                    UiHelper.setTimeText(1.15741e-05, this, eightParaText);
                    UiHelper.setTimeText(1.65344e-06, this, nineParaText);
                    UiHelper.setTimeText(3.80265e-07, this, tenParaText);
                    UiHelper.setTimeText(3.16888e-08, this, elevationParaText);
                    twelveParaFactor = 3.16888e-10;
                    break;
                // Mode 6 sits between its neighbours: row five is 60.0 and row seven 0.0166667,
                // which is 1/60, matching row six's 60.0 in mode 7.
                case 6:
                    UiHelper.setTimeText(6E13, this, oneParaText);
                    UiHelper.setTimeText(6E10, this, secondParaText);
                    UiHelper.setTimeText(6E07, this, threeParaText);
                    UiHelper.setTimeText(60000.0, this, fourParaText);
                    UiHelper.setTimeText(60.0, this, fiveParaText);
                    UiHelper.setTimeText(1.0, this, sixParaText);
                    UiHelper.setTimeText(0.0166667, this, sevenParaText);
                    UiHelper.setTimeText(0.000694444, this, eightParaText);
                    UiHelper.setTimeText(9.92063e-05, this, nineParaText);
                    UiHelper.setTimeText(2.28159e-05, this, tenParaText);
                    UiHelper.setTimeText(1.90133e-06, this, elevationParaText);
                    twelveParaFactor = 1.90133e-08;
                    break;
                case 7:
                    UiHelper.setTimeText(3.6E15, this, oneParaText);
                    UiHelper.setTimeText(3.6E12, this, secondParaText);
                    UiHelper.setTimeText(3.6E09, this, threeParaText);
                    UiHelper.setTimeText(3.6E06, this, fourParaText);
                    UiHelper.setTimeText(3600.0, this, fiveParaText);
                    UiHelper.setTimeText(60.0, this, sixParaText);
                    UiHelper.setTimeText(1.0, this, sevenParaText);
                    UiHelper.setTimeText(0.0416667, this, eightParaText);
                    UiHelper.setTimeText(0.00595238, this, nineParaText);
                    UiHelper.setTimeText(0.00136895, this, tenParaText);
                    UiHelper.setTimeText(0.00011408, this, elevationParaText);
                    twelveParaFactor = 1.1408e-06;
                    break;
                // The tables agree across modes: mode 8 gives row seven 24.0 and row six 1440.0,
                // which is 24 × 60, the same step as mode 7's row six of 60.0.
                case 8:
                    UiHelper.setTimeText(8.64E16, this, oneParaText);
                    UiHelper.setTimeText(8.64E13, this, secondParaText);
                    UiHelper.setTimeText(8.64E10, this, threeParaText);
                    UiHelper.setTimeText(8.64E07, this, fourParaText);
                    UiHelper.setTimeText(86400.0, this, fiveParaText);
                    UiHelper.setTimeText(1440.0, this, sixParaText);
                    UiHelper.setTimeText(24.0, this, sevenParaText);
                    UiHelper.setTimeText(1.0, this, eightParaText);
                    UiHelper.setTimeText(0.142857, this, nineParaText);
                    UiHelper.setTimeText(0.0328549, this, tenParaText);
                    UiHelper.setTimeText(0.00273791, this, elevationParaText);
                    twelveParaFactor = 2.73791e-05;
                    break;
                case 9:
                    UiHelper.setTimeText(6.048E17, this, oneParaText);
                    UiHelper.setTimeText(6.048E14, this, secondParaText);
                    UiHelper.setTimeText(6.048E11, this, threeParaText);
                    UiHelper.setTimeText(6.048E08, this, fourParaText);
                    UiHelper.setTimeText(604800.0, this, fiveParaText);
                    UiHelper.setTimeText(10080.0, this, sixParaText);
                    UiHelper.setTimeText(168.0, this, sevenParaText);
                    UiHelper.setTimeText(7.0, this, eightParaText);
                    UiHelper.setTimeText(1.0, this, nineParaText);
                    UiHelper.setTimeText(0.229984, this, tenParaText);
                    UiHelper.setTimeText(0.0191654, this, elevationParaText);
                    twelveParaFactor = 0.000191654;
                    break;
                case 10:
                    UiHelper.setTimeText(2.6297442E18, this, oneParaText);
                    UiHelper.setTimeText(2.6297442E15, this, secondParaText);
                    UiHelper.setTimeText(2.6297442E12, this, threeParaText);
                    UiHelper.setTimeText(2.6297442E09, this, fourParaText);
                    UiHelper.setTimeText(2.629744E06, this, fiveParaText);
                    UiHelper.setTimeText(43829.1, this, sixParaText);
                    UiHelper.setTimeText(730.485, this, sevenParaText);
                    UiHelper.setTimeText(30.4369, this, eightParaText);
                    UiHelper.setTimeText(4.34812, this, nineParaText);
                    UiHelper.setTimeText(1.0, this, tenParaText);
                    UiHelper.setTimeText(0.0833333, this, elevationParaText);
                    twelveParaFactor = 0.000833333;
                    break;
                // Mode 11 gives row ten 12.0 and row twelve 0.01, the inverses of mode 10's
                // 0.0833333 for row eleven and mode 12's 100.0 for row eleven.
                case 11:
                    UiHelper.setTimeText(3.15569259746784E19, this, oneParaText);
                    UiHelper.setTimeText(3.15569259746784E16, this, secondParaText);
                    UiHelper.setTimeText(3.1556925974678E13, this, threeParaText);
                    UiHelper.setTimeText(3.1556925975E10, this, fourParaText);
                    UiHelper.setTimeText(3.1556926E07, this, fiveParaText);
                    UiHelper.setTimeText(525949.0, this, sixParaText);
                    UiHelper.setTimeText(8765.81, this, sevenParaText);
                    UiHelper.setTimeText(365.242, this, eightParaText);
                    UiHelper.setTimeText(52.1775, this, nineParaText);
                    UiHelper.setTimeText(12.0, this, tenParaText);
                    UiHelper.setTimeText(1.0, this, elevationParaText);
                    twelveParaFactor = 0.01;
                    break;
                case 12:
                    UiHelper.setTimeText(3.15569E21, this, oneParaText);
                    UiHelper.setTimeText(3.15569259746784E18, this, secondParaText);
                    UiHelper.setTimeText(3.15569259746784E15, this, threeParaText);
                    UiHelper.setTimeText(3.155692597468E12, this, fourParaText);
                    UiHelper.setTimeText(3.1556926E09, this, fiveParaText);
                    UiHelper.setTimeText(5.2594877E07, this, sixParaText);
                    UiHelper.setTimeText(876581.0, this, sevenParaText);
                    UiHelper.setTimeText(36524.2, this, eightParaText);
                    UiHelper.setTimeText(5217.75, this, nineParaText);
                    UiHelper.setTimeText(1200.0, this, tenParaText);
                    UiHelper.setTimeText(100.0, this, elevationParaText);
                    twelveParaFactor = 1.0;
                    break;
                // A mode outside 1 to 12 returns before any row is written and before the sizes
                // are adjusted, so the screen keeps its previous results.
                default:
                    return;
            }
            // Only the twelfth row is computed here: parseInputValue combines its factor with the
            // field's value and returns NaN for expressions, and the Double is shown through
            // String.valueOf, for example "NaN" or "0.02".
            twelveParaText.setText(String.valueOf(parseInputValue(twelveParaFactor)));
        } else {
            // Invalid text that still has content, such as "E5", returns at once and leaves the
            // old results. Empty remains, or a failed dot test, fall through and reset all twelve
            // rows to "0".
            if (filteredValue.length() != 0 && !hasDotExceeded) {
                return;
            }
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
        }
        // Reached after a successful conversion or a reset, so row sizes always match the text
        // just written; the early returns skip it.
        adjustResultTextSizes();
    }

    // Inserts the text at the cursor and moves the cursor after it
    public final void insertText(String insertedText) {
        // Any insert resets the field to 20 sp, undoing the smaller sizes equal_button may have
        // set for a long answer.
        enterTextField.setTextSize(20);
        playClickFeedback();
        String currentText = enterTextField.getText().toString();
        int cursor = enterTextField.getSelectionStart();
        // The text is split at the selection start and rebuilt around the new piece: "123" with
        // the cursor at 2 and "0" inserted becomes "1203". ActivityHelpers.setCursorEnd receives
        // the inserted text and the old cursor to place the caret.
        String leftText = currentText.substring(0, cursor);
        String rightText = currentText.substring(cursor);
        enterTextField.setText(String.format("%s%s%s", leftText, insertedText, rightText));
        ActivityHelpers.setCursorEnd(insertedText, cursor, enterTextField);
    }

    /**
     * Each unit button handler stores its mode number and refreshes the highlight and all results
     * through time_button_touch_calculation; modes 1 to 12 match the twelve unit buttons and
     * result rows in order.
     */
    public void one_para_button_push(View view) {
        parameterMode = 1;
        time_button_touch_calculation();
    }

    public void twi_para_button_push(View view) {
        parameterMode = 2;
        time_button_touch_calculation();
    }

    public void three_para_button_push(View view) {
        parameterMode = 3;
        time_button_touch_calculation();
    }

    public void four_para_button_push(View view) {
        parameterMode = 4;
        time_button_touch_calculation();
    }

    public void five_para_button_push(View view) {
        parameterMode = 5;
        time_button_touch_calculation();
    }

    public void six_para_button_push(View view) {
        parameterMode = 6;
        time_button_touch_calculation();
    }

    public void seven_para_button_push(View view) {
        parameterMode = 7;
        time_button_touch_calculation();
    }

    public void eight_para_button_push(View view) {
        parameterMode = 8;
        time_button_touch_calculation();
    }

    public void nine_para_button_push(View view) {
        parameterMode = 9;
        time_button_touch_calculation();
    }

    public void ten_para_button_push(View view) {
        parameterMode = 10;
        time_button_touch_calculation();
    }

    public void elevation_para_button_push(View view) {
        parameterMode = 11;
        time_button_touch_calculation();
    }

    public void tevele_para_button_push(View view) {
        parameterMode = 12;
        time_button_touch_calculation();
    }

    public void thirteen_para_button_push(View view) {
        parameterMode = 13;
        time_button_touch_calculation();
    }

    public void forteen_para_button_push(View view) {
        parameterMode = 14;
        time_button_touch_calculation();
    }

    public void fifteen_para_button_push(View view) {
        parameterMode = 15;
        time_button_touch_calculation();
    }

    public void sixteen_para_button_push(View view) {
        parameterMode = 16;
        time_button_touch_calculation();
    }

    public final void resetParaButtons() {
        int textColorId;
        // With darkMode true the unselected buttons get black text, otherwise white, so they
        // contrast with the background chosen in applyButtonStyle.
        if (darkMode) {
            textColorId = R.color.black;
        } else {
            textColorId = R.color.white;
        }
        oneParaButton.setTextColor(getResources().getColor(textColorId));

        // Set the same text color for the other unit buttons
        UiHelper.setTimeButtonTextColor(this, textColorId, twoParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, threeParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, fourParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, fiveParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, sixParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, sevenParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, eightParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, nineParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, tenParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, elevationParaButton);
        UiHelper.setTimeButtonTextColor(this, textColorId, tvElevationParaButton);

        // Set all buttons to the default background drawable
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
        tvElevationParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    public final void time_button_touch_calculation() {
        // This runs for every unit tap and once during the style pass, so feedback plays on each
        // tap but stays silent during start-up while the sound and vibration fields are still
        // false.
        playClickFeedback();
        // getTextSize returns pixels while setTextSize(float) expects sp, so dividing by
        // scaledDensity copies the size exactly: 42 px at 2.625 gives 16 sp.
        float sp = getResources().getDisplayMetrics().scaledDensity;
        numberButtonTable.setVisibility(View.VISIBLE);
        // For each mode the unit label takes the chosen button's text and size, all buttons are
        // reset, and then the chosen one alone gets the accent background and contrasting text.
        switch (parameterMode) {
            case 1:
                quantityText.setText(oneParaButton.getText());
                quantityText.setTextSize(oneParaButton.getTextSize() / sp);
                resetParaButtons();
                // themeColorIds[1] is a colour resource used as a background resource, so the
                // selected button shows the theme's accent as a flat fill.
                oneParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                oneParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 2:
                quantityText.setText(twoParaButton.getText());
                quantityText.setTextSize(twoParaButton.getTextSize() / sp);
                resetParaButtons();
                twoParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                twoParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 3:
                quantityText.setText(threeParaButton.getText());
                quantityText.setTextSize(threeParaButton.getTextSize() / sp);
                resetParaButtons();
                threeParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                threeParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 4:
                quantityText.setText(fourParaButton.getText());
                quantityText.setTextSize(fourParaButton.getTextSize() / sp);
                resetParaButtons();
                fourParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                fourParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 5:
                quantityText.setText(fiveParaButton.getText());
                quantityText.setTextSize(fiveParaButton.getTextSize() / sp);
                resetParaButtons();
                fiveParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                fiveParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 6:
                quantityText.setText(sixParaButton.getText());
                quantityText.setTextSize(sixParaButton.getTextSize() / sp);
                resetParaButtons();
                sixParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                sixParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 7:
                quantityText.setText(sevenParaButton.getText());
                quantityText.setTextSize(sevenParaButton.getTextSize() / sp);
                resetParaButtons();
                sevenParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                sevenParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 8:
                quantityText.setText(eightParaButton.getText());
                quantityText.setTextSize(eightParaButton.getTextSize() / sp);
                resetParaButtons();
                eightParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                eightParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 9:
                quantityText.setText(nineParaButton.getText());
                quantityText.setTextSize(nineParaButton.getTextSize() / sp);
                resetParaButtons();
                nineParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                nineParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 10:
                quantityText.setText(tenParaButton.getText());
                quantityText.setTextSize(tenParaButton.getTextSize() / sp);
                resetParaButtons();
                tenParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                tenParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 11:
                quantityText.setText(elevationParaButton.getText());
                quantityText.setTextSize(elevationParaButton.getTextSize() / sp);
                resetParaButtons();
                elevationParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                elevationParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            case 12:
                quantityText.setText(tvElevationParaButton.getText());
                quantityText.setTextSize(tvElevationParaButton.getTextSize() / sp);
                resetParaButtons();
                tvElevationParaButton.setBackgroundResource(themeColorIds[1]);
                // Set text color based on theme mode
                tvElevationParaButton.setTextColor(darkMode ? (themeFlags[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (themeFlags[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;
            default:
                // Modes with no unit button branch return before the conversion, so the label,
                // highlight and rows stay as they were.
                return;
        }
        // The conversion runs after the highlight, so results always belong to the mode now shown
        // as selected.
        time_five_custome_calculation();
    }

    public final void adjustResultTextSizes() {
        // Each row is sized from its own text length: "3.1556925974678E13" has 18 characters and
        // gets 16 sp, while "0" gets 20 sp. The checks do not affect each other, so rows can end
        // up at different sizes.
        if (oneParaText.getText().length() <= 14) {
            // For up to 14 characters
            oneParaText.setTextSize(20); // Big size
        } else if (oneParaText.getText().length() >= 15 && oneParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            oneParaText.setTextSize(16); // Medium size
        } else if (oneParaText.getText().length() >= 19) {
            // For 19 characters or more
            oneParaText.setTextSize(12); // Small size
        }

        if (secondParaText.getText().length() <= 14) {
            // For up to 14 characters
            secondParaText.setTextSize(20); // Big size
        } else if (secondParaText.getText().length() >= 15 && secondParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            secondParaText.setTextSize(16); // Medium size
        } else if (secondParaText.getText().length() >= 19) {
            // For 19 characters or more
            secondParaText.setTextSize(12); // Small size
        }

        if (threeParaText.getText().length() <= 14) {
            // For up to 14 characters
            threeParaText.setTextSize(20); // Big size
        } else if (threeParaText.getText().length() >= 15 && threeParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            threeParaText.setTextSize(16); // Medium size
        } else if (threeParaText.getText().length() >= 19) {
            // For 19 characters or more
            threeParaText.setTextSize(12); // Small size
        }

        if (fourParaText.getText().length() <= 14) {
            // For up to 14 characters
            fourParaText.setTextSize(20); // Big size
        } else if (fourParaText.getText().length() >= 15 && fourParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            fourParaText.setTextSize(16); // Medium size
        } else if (fourParaText.getText().length() >= 19) {
            // For 19 characters or more
            fourParaText.setTextSize(12); // Small size
        }

        if (fiveParaText.getText().length() <= 14) {
            // For up to 14 characters
            fiveParaText.setTextSize(20); // Big size
        } else if (fiveParaText.getText().length() >= 15 && fiveParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            fiveParaText.setTextSize(16); // Medium size
        } else if (fiveParaText.getText().length() >= 19) {
            // For 19 characters or more
            fiveParaText.setTextSize(12); // Small size
        }

        if (sixParaText.getText().length() <= 14) {
            // For up to 14 characters
            sixParaText.setTextSize(20); // Big size
        } else if (sixParaText.getText().length() >= 15 && sixParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            sixParaText.setTextSize(16); // Medium size
        } else if (sixParaText.getText().length() >= 19) {
            // For 19 characters or more
            sixParaText.setTextSize(12); // Small size
        }

        if (sevenParaText.getText().length() <= 14) {
            // For up to 14 characters
            sevenParaText.setTextSize(20); // Big size
        } else if (sevenParaText.getText().length() >= 15 && sevenParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            sevenParaText.setTextSize(16); // Medium size
        } else if (sevenParaText.getText().length() >= 19) {
            // For 19 characters or more
            sevenParaText.setTextSize(12); // Small size
        }

        if (eightParaText.getText().length() <= 14) {
            // For up to 14 characters
            eightParaText.setTextSize(20); // Big size
        } else if (eightParaText.getText().length() >= 15 && eightParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            eightParaText.setTextSize(16); // Medium size
        } else if (eightParaText.getText().length() >= 19) {
            // For 19 characters or more
            eightParaText.setTextSize(12); // Small size
        }

        if (nineParaText.getText().length() <= 14) {
            // For up to 14 characters
            nineParaText.setTextSize(20); // Big size
        } else if (nineParaText.getText().length() >= 15 && nineParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            nineParaText.setTextSize(16); // Medium size
        } else if (nineParaText.getText().length() >= 19) {
            // For 19 characters or more
            nineParaText.setTextSize(12); // Small size
        }

        if (tenParaText.getText().length() <= 14) {
            // For up to 14 characters
            tenParaText.setTextSize(20); // Big size
        } else if (tenParaText.getText().length() >= 15 && tenParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            tenParaText.setTextSize(16); // Medium size
        } else if (tenParaText.getText().length() >= 19) {
            // For 19 characters or more
            tenParaText.setTextSize(12); // Small size
        }

        if (elevationParaText.getText().length() <= 14) {
            // For up to 14 characters
            elevationParaText.setTextSize(20); // Big size
        } else if (elevationParaText.getText().length() >= 15 && elevationParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            elevationParaText.setTextSize(16); // Medium size
        } else if (elevationParaText.getText().length() >= 19) {
            // For 19 characters or more
            elevationParaText.setTextSize(12); // Small size
        }

        if (twelveParaText.getText().length() <= 14) {
            // For up to 14 characters
            twelveParaText.setTextSize(20); // Big size
        } else if (twelveParaText.getText().length() >= 15 && twelveParaText.getText().length() <= 18) {
            // For 15 to 18 characters
            twelveParaText.setTextSize(16); // Medium size
        } else if (twelveParaText.getText().length() >= 19) {
            // For 19 characters or more
            twelveParaText.setTextSize(12); // Small size
        }

    }

    /**
     * Builds a fresh share sheet on each tap, tints it for darkMode, and hands each of the three
     * options to TimeDialogClickListener with modes 1, 2 and 3 and the dialog, so the listener can
     * dismiss it.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        View shareMainLayout = dialog.findViewById(R.id.share_main_layout);
        View textShareLayout = dialog.findViewById(R.id.text_share_layout);
        View imageShareLayout = dialog.findViewById(R.id.image_share_layout);
        View pdfShareLayout = dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseText = dialog.findViewById(R.id.choose_text);
        TextView textShareText = dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = dialog.findViewById(R.id.pdf_share_image);
        if (darkMode) {
            shareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            chooseText.setTextColor(getResources().getColor(R.color.black));
            textShareText.setTextColor(getResources().getColor(R.color.black));
            imageShareText.setTextColor(getResources().getColor(R.color.black));
            pdfShareText.setTextColor(getResources().getColor(R.color.black));
            textShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            // The PDF icon is tinted through ScreenHelpers.tintImage with the black resource
            // rather than setImageTintList; the text and image icons are tinted directly on the
            // two lines above.
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }
        textShareLayout.setOnClickListener(new TimeDialogClickListener(this, dialog, 1));
        imageShareLayout.setOnClickListener(new TimeDialogClickListener(this, dialog, 2));
        pdfShareLayout.setOnClickListener(new TimeDialogClickListener(this, dialog, 3));
        dialog.show();
        // Size, background, animation and bottom gravity are applied after show(), the same order
        // the welcome sheet uses.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ViewHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public final void checkStoragePermission() {
        // WRITE_EXTERNAL_STORAGE is only requested on Android 9 and below; newer versions and an
        // existing grant set the flag to true at once. Request code 100 is answered in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            storagePermissionGranted = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            storagePermissionGranted = true;
        }
    }

    public final String currentDateText() {
        String dateFormat = "";
        // The stored format index picks one of eight layouts, with 3 when none is saved; any other
        // index returns an empty string.
        int selectedFormat = userPrefs.getInt("date_format_selected_st", 3);
        // Entry 0 fills the slot so that the 1-based month from Calendar.MONTH + 1 indexes the
        // names directly: month 3 selects "Mar".
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        switch (selectedFormat) {
            case 0:
                // Days below 10 get a leading zero in every format and months do in the numeric
                // ones, so day 5 and month 3 in format 3 give "05/03/" followed by the year.
                dateFormat = ((day < 10) ? ("0" + day) : String.valueOf(day)) +
                        " " + monthNames[month] + " " + year;
                break;

            case 1:
                dateFormat = monthNames[month] + " " + ((day < 10) ? ("0" + day) : day) + " " + year;
                break;

            case 2:
                // Format 2 puts a comma between the day and the year with no space, unlike format
                // 1, which separates them with a space.
                dateFormat = monthNames[month] + " " + ((day < 10) ? ("0" + day) : day) + "," + year;
                break;

            case 3:
                dateFormat = ((day < 10) ? ("0" + day) : day) + "/" +
                        ((month < 10) ? ("0" + month) : month) + "/" + year;
                break;

            case 4:
                dateFormat = ((month < 10) ? ("0" + month) : month) + "/" +
                        ((day < 10) ? ("0" + day) : day) + "/" + year;
                break;

            case 5:
                dateFormat = ((day < 10) ? ("0" + day) : day) + "." +
                        ((month < 10) ? ("0" + month) : month) + "." + year;
                break;

            case 6:
                dateFormat = ((day < 10) ? ("0" + day) : day) + "-" +
                        ((month < 10) ? ("0" + month) : month) + "-" + year;
                break;

            case 7:
                dateFormat = year + "-" + ((month < 10) ? ("0" + month) : month) +
                        "-" + ((day < 10) ? ("0" + day) : day);
                break;
        }

        String dateString = day + "/" + month + "/" + year;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = simpleDateFormat.parse(dateString);
            long timeInMillis = date.getTime();

            // Get the day of the week (1=Monday, ..., 7=Sunday)
            new DateTime(timeInMillis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateFormat;
    }

    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        // Builds a fresh favourite setup sheet on each tap, tints it from the theme arrays and
        // darkMode, and cycles its animation through four files.
        LinearLayout linearLayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView favouriteSetupParagraph0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView favouriteSetupParagraph1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView favouriteSetupButton = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView favouriteSetupTitleParagraph = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view2 = dialog.findViewById(R.id.favourite_setup_view);
        // The sheet's action texts take the second accent and its title and divider take the
        // accent, so the flags below decide their text colours.
        favouriteSetupParagraph1.setBackgroundTintList(themeTintLists[2]);
        favouriteSetupButton.setBackgroundTintList(themeTintLists[2]);
        favouriteSetupTitleParagraph.setBackgroundTintList(themeTintLists[1]);
        view2.setBackgroundTintList(themeTintLists[1]);
        // darkMode true changes text to black only where a flag is still true. In the other mode
        // every themed text gets white for a set flag and black for a cleared one, so both sides
        // are always written.
        if (darkMode) {
            int blackColor = getResources().getColor(R.color.black);
            favouriteSetupParagraph0.setTextColor(getResources().getColor(R.color.black));
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList blackColor2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                favouriteSetupTitleParagraph.setTextColor(blackColor2);
            }
            if (themeFlags[1]) {
                favouriteSetupParagraph1.setTextColor(blackColor2);
                favouriteSetupButton.setTextColor(blackColor2);
            }
        } else {
            int whiteColor = getResources().getColor(R.color.white);
            ColorStateList blackColor2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteColor2 = UiHelper.timeColorState(this, R.color.white);
            if (themeFlags[0]) {
                favouriteSetupTitleParagraph.setTextColor(whiteColor2);
            } else {
                favouriteSetupTitleParagraph.setTextColor(blackColor2);
            }
            if (themeFlags[1]) {
                favouriteSetupButton.setTextColor(whiteColor2);
                favouriteSetupParagraph1.setTextColor(whiteColor2);
            } else {
                favouriteSetupButton.setTextColor(blackColor2);
                favouriteSetupParagraph1.setTextColor(blackColor2);
            }
        }
        // The first action text uses listener mode 4 and the button mode 0; both receive the
        // dialog so the listener can close it.
        favouriteSetupParagraph1.setOnClickListener(new TimeDialogClickListener(this, dialog, 4));
        favouriteSetupButton.setOnClickListener(new TimeDialogClickListener(this, dialog, 0));
        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // The stored index is raised by one and wraps after 3, so openings cycle 1, 2, 3, 0. A
        // first opening with no stored value shows animation_lottie_2.
        int randomAnimationIndex = userPrefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (randomAnimationIndex > 3) {
            randomAnimationIndex = 0;
        }
        // The new index is saved before the animation is chosen, so the next opening moves on even
        // if this one is left.
        ScreenHelpers.putIntAndApply(userPrefs, "favourite_setup_random_anim_st", randomAnimationIndex);
        switch (randomAnimationIndex) {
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
        // ViewHelpers.showDialogWindow is given the dialog and the full-width, wrap-height sizes,
        // and its result goes to setDialogBackground, whose returned attributes take the
        // animation.
        ViewHelpers.setDialogBackground(0, ViewHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void allClrearbutton_push(View view) {
        playClickFeedback();
        // Clearing the field and recalculating sends the empty text to the reset branch, so all
        // twelve rows show "0".
        enterTextField.setText("");
        time_five_custome_calculation();
    }

    public void zerobutton_push(View view) {
        // Each keypad handler inserts its string resource at the cursor, then reconverts.
        // Operators are inserted the same way, which makes the twelfth row NaN until the
        // expression is evaluated.
        insertText(getResources().getString(R.string.zeroText));
        time_five_custome_calculation();
    }

    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
        time_five_custome_calculation();
    }

    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
        time_five_custome_calculation();
    }

    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
        time_five_custome_calculation();
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
        time_five_custome_calculation();
    }

    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
        time_five_custome_calculation();
    }

    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
        time_five_custome_calculation();
    }

    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
        time_five_custome_calculation();
    }

    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
        time_five_custome_calculation();
    }

    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
        time_five_custome_calculation();
    }

    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
        time_five_custome_calculation();
    }

    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
        time_five_custome_calculation();
    }

    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
        time_five_custome_calculation();
    }

    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
        time_five_custome_calculation();
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
        time_five_custome_calculation();
    }

    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
        time_five_custome_calculation();
    }

    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        // Hiding the keypad uses GONE, so it takes no space; time_button_touch_calculation and
        // keyupdownbutton_push make it visible again.
        numberButtonTable.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    public void equal_button(View view) {
        playClickFeedback();
        String val1 = enterTextField.getText().toString();
        // The keypad's divide and multiply symbols are turned into / and * before evaluation.
        // replaceAll treats the resource strings as regular expressions.
        String val2 = val1.replaceAll(getResources().getString(R.string.divideText), "/");
        val2 = val2.replaceAll(getResources().getString(R.string.multiplyText), "*");
        ExpressionEvaluator evaluter = new ExpressionEvaluator(val2);
        // The evaluated Double is turned into text so its digits can be trimmed like
        // parseInputValue's result.
        Double myAnswer = evaluter.evaluate();
        String myAnswerString = String.valueOf(myAnswer);
        if (myAnswerString.contains(".") && (!myAnswerString.contains("E") || myAnswerString.contains("E-"))) {
            String myfinalAnswer = "";
            // This uses the same six-decimal trimming as parseInputValue, applied to the evaluated
            // result. NaN, Infinity and a positive exponent ("1.11111102E8") skip this block, so
            // no digit of a large result is cut off.
            String[] parts = myAnswerString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder myBuilder = new StringBuilder("");
            for (int pointer = 0; pointer < parts.length; pointer++) {
                if (parts[pointer].matches("[0-9.]+.")) {
                    int addOneForZeroPosition = parts[pointer].indexOf(".") + 7;
                    int myLength = parts[pointer].length();
                    if (myLength > addOneForZeroPosition) {
                        if (ActivityHelpers.digitAt(parts[pointer], addOneForZeroPosition) >= 5) {
                            parts[pointer] = UiHelper2.addToParsedString(parts[pointer], 0.000001);
                            parts[pointer] = parts[pointer].substring(0, addOneForZeroPosition);
                        } else {
                            parts[pointer] = parts[pointer].substring(0, addOneForZeroPosition);
                        }
                    }
                }
                myBuilder.append(parts[pointer]);
                myfinalAnswer = String.valueOf(myBuilder);
            }
            myAnswer = Double.parseDouble(myfinalAnswer);
        }
        // The trimmed Double is converted again, so the field shows Java's form, such as
        // "0.666667" or "1.0E-7", not the helper's string.
        myAnswerString = String.valueOf(myAnswer);
        enterTextField.setText(myAnswerString);
        // The cursor moves to the end, so the next key appends to the answer rather than inserting
        // in the middle.
        enterTextField.setSelection(enterTextField.length());
        // The answer is sized by length: up to 16 characters at 20 sp, 17 or 18 at 16 sp, and 19
        // or more at 12 sp; "Infinity" has eight characters and stays at 20 sp.
        if (enterTextField.getText().length() <= 16) {
            enterTextField.setTextSize(20);
        } else if (enterTextField.getText().length() >= 17 && enterTextField.getText().length() <= 18) {
            enterTextField.setTextSize(16);
        } else if (enterTextField.getText().length() >= 19) {
            enterTextField.setTextSize(12);
        }
        // The result rows are recalculated from the answer, and the keypad is hidden so the full
        // list of results is visible.
        time_five_custome_calculation();
        numberButtonTable.setVisibility(View.GONE);
    }

    public final Double parseInputValue(Double myAnswer) {
        // Turning "E-" into "E" first keeps a negative exponent from counting as a minus operator:
        // "2E-3" becomes "2E3" and takes the first branch.
        String nowText = enterTextField.getText().toString().replace("E-", "E");
        String myAnswerString = "";
        // With no divide, multiply, plus or minus sign, the factor is combined with the value that
        // UiHelper2.readDouble reads from the field, through UiHelper2.multiplyDoubles, which
        // returns text.
        if (!(nowText.contains("\u00f7") || nowText.contains("\u00D7") || nowText.contains("+") || nowText.contains("-"))) {
            myAnswerString = UiHelper2.multiplyDoubles(myAnswer, UiHelper2.readDouble(enterTextField));
            // Text with no dot, or with a positive exponent such as "3.1E21", is parsed as it is;
            // only decimal text, or text with a negative exponent, goes through the six-decimal
            // trim.
            if (!myAnswerString.contains(".") || (myAnswerString.contains("E") && !myAnswerString.contains("E-"))) {
                myAnswer = Double.parseDouble(myAnswerString);
            } else {
                String myfinalAnswer = "";
                String[] parts = myAnswerString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder myBuilder = new StringBuilder("");
                for (int pointer = 0; pointer < parts.length; pointer++) {
                    if (parts[pointer].matches("[0-9.]+.")) {
                        // This is the index just past six decimals. A dot at index 1 gives 8, so
                        // "3.14159265" is cut to "3.141592". The character at that index decides
                        // the rounding. If it is 5 or more, 0.000001 is added first; that is
                        // exactly one step of the sixth decimal, so the cut then keeps
                        // "3.141593". Parts no longer than this index stay as they are. The
                        // pattern needs at least two characters, so a lone digit is never trimmed.
                        int addOneForZeroPosition = parts[pointer].indexOf(".") + 7;
                        int myLength = parts[pointer].length();
                        if (myLength > addOneForZeroPosition) {
                            if (ActivityHelpers.digitAt(parts[pointer], addOneForZeroPosition) >= 5) {
                                parts[pointer] = UiHelper2.addToParsedString(parts[pointer], 0.000001);
                                parts[pointer] = parts[pointer].substring(0, addOneForZeroPosition);
                            } else {
                                parts[pointer] = parts[pointer].substring(0, addOneForZeroPosition);
                            }
                        }
                    }
                    myBuilder.append(parts[pointer]);
                    myfinalAnswer = String.valueOf(myBuilder);
                }
                myAnswer = Double.parseDouble(myfinalAnswer);
            }
        } else if (nowText.contains("-") && !(nowText.contains("\u00f7") || nowText.contains("\u00D7") || nowText.contains("+"))) {
            int index = nowText.indexOf("-");
            if (index == 0 && !nowText.substring(index + 1).contains("-")) {
                myAnswerString = UiHelper2.multiplyDoubles(myAnswer, UiHelper2.readDouble(enterTextField));
                if (!myAnswerString.contains(".") || (myAnswerString.contains("E") && !myAnswerString.contains("E-"))) {
                    myAnswer = Double.parseDouble(myAnswerString);
                } else {
                    String myfinalAnswer = "";
                    String[] parts = myAnswerString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                    StringBuilder myBuilder = new StringBuilder("");
                    for (int pointer = 0; pointer < parts.length; pointer++) {
                        if (parts[pointer].matches("[0-9.]+.")) {
                            int addOneForZeroPosition = parts[pointer].indexOf(".") + 7;
                            int myLength = parts[pointer].length();
                            if (myLength > addOneForZeroPosition) {
                                if (ActivityHelpers.digitAt(parts[pointer], addOneForZeroPosition) >= 5) {
                                    parts[pointer] = UiHelper2.addToParsedString(parts[pointer], 0.000001);
                                    parts[pointer] = parts[pointer].substring(0, addOneForZeroPosition);
                                } else {
                                    parts[pointer] = parts[pointer].substring(0, addOneForZeroPosition);
                                }
                            }
                        }
                        myBuilder.append(parts[pointer]);
                        myfinalAnswer = String.valueOf(myBuilder);
                    }
                    myAnswer = Double.parseDouble(myfinalAnswer);
                }
            } else {
                myAnswer = Double.parseDouble("NaN");
            }
        } else {
            // Any divide, multiply or plus sign makes the twelfth row NaN, since this method
            // handles no expressions; equal_button evaluates them first.
            myAnswer = Double.parseDouble("NaN");
        }
        return myAnswer;
    }

    public void backspacebutton_push(View view) {
        playClickFeedback();
        int cursorStart = enterTextField.getSelectionStart();
        int textLength = enterTextField.getText().length();
        // Nothing happens, not even a recalculation, when the cursor is at the start or the field
        // is empty; otherwise the character before the cursor is removed in place.
        if (cursorStart != 0 && textLength != 0) {
            SpannableStringBuilder selection = (SpannableStringBuilder) enterTextField.getText();
            // "123" with the cursor at 3 becomes "12" with the cursor at 2. setText resets the
            // selection, so the cursor is set again on the next line.
            selection.replace(cursorStart - 1, cursorStart, "");
            enterTextField.setText(selection);
            enterTextField.setSelection(cursorStart - 1);
            time_five_custome_calculation();
        }
    }

    public void back_button(View view) {
        playClickFeedback();
        // The purchase flag is read fresh from the file at each tap, not from a field.
        userPrefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        Intent intent = null;
        boolean proEnabled = userPrefs.getBoolean("alreadypurchased_st", false);
        if (proEnabled) {
            intent = new Intent(this, MainActivity.class);
        } else {
            // The local is reused for the ad result: if an interstitial is shown, the method
            // returns without starting MainActivity or finishing. If none is ready, it navigates
            // at once, like the purchased path.
            proEnabled = showInterstitialAd();
            if (proEnabled) {
                return;
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        }
        startActivity(intent);
        finish();
    }

    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        // The developer page address comes from the devloperpage string resource and opens through
        // ACTION_VIEW, and this screen is finished afterwards.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }

    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // The shared dialog is set up again on each call, with no title, the ad break layout
            // and no cancel, so back presses cannot close it while the ad is starting.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            if (darkMode) {
                TextView myTextView = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout myLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                myTextView.setTextColor(getResources().getColor(R.color.black));
                myTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                myLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // The wait animation cycles like the favourite sheet's, through its own key
            // ad_break_random_anim_st, so the two counters move independently.
            int randomAnimationIndex = userPrefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (randomAnimationIndex > 3) {
                randomAnimationIndex = 0;
            }
            ScreenHelpers.putIntAndApply(userPrefs, "ad_break_random_anim_st", randomAnimationIndex);
            switch (randomAnimationIndex) {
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
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // ColorDrawable(0) gives the window a fully transparent background, so only the
            // layout's rounded panel shows at the bottom.
            adBreakDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The wait dialog is shown before interstitialAd.show, so it sits behind the ad and is
            // in place when the ad closes; true tells back_button not to navigate.
            interstitialAd.show(this);
            return true;
        } else {
            // No ad has been stored, so false lets the caller continue right away without waiting.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            // A new MediaPlayer is created for each click; ScreenshotTask mode 6 gets this player
            // and runs 200 ms later on the main looper.
            MediaPlayer soundClick = MediaPlayer.create(this, R.raw.button_click_sound);
            if (soundClick.isPlaying()) {
                soundClick.stop();
                soundClick.release();
                soundClick = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            soundClick.start();
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(this, 6, soundClick), 200L);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the key vibration fire even when system haptic
            // feedback is turned off, so the in-app setting alone decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public void clipboard_button(View view) {
        String fullText = "";
        playClickFeedback();
        // Copying needs a first result that is not empty and not the single character "0"; after a
        // reset every row shows "0", so the user gets the "Empty calculation" message instead.
        if (oneParaText.length() >= 1 && (oneParaText.length() != 1 || !ActivityHelpers.containsText(oneParaText, "0"))) {
            TextView[] armText = {oneParaText, secondParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText, eightParaText, nineParaText, tenParaText, elevationParaText, twelveParaText};
            Button[] armButton = {oneParaButton, twoParaButton, threeParaButton, fourParaButton, fiveParaButton, sixParaButton, sevenParaButton, eightParaButton, nineParaButton, tenParaButton, elevationParaButton, tvElevationParaButton};
            StringBuilder allBuilder = new StringBuilder(fullText);
            // Each of the twelve lines pairs a unit button's label with its result, for example
            // "<label> = 1000.0", in the same order as the rows.
            for (int pointer = 0; pointer <= 11; pointer++) {
                allBuilder.append(armButton[pointer].getText().toString()).append(" = ").append(armText[pointer].getText().toString()).append("\n");
            }
            fullText = allBuilder.toString();
            // The header line, a blank line, the twelve rows, then the app name and app link from
            // string resources make up the copied text.
            fullText = "Time unit conversion" + "\n\n" + fullText + "\n\n" + getResources().getString(R.string.appname) + "\n" + getResources().getString(R.string.applink);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", fullText);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }
}
