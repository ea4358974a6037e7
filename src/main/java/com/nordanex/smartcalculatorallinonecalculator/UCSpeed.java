/*
 * Converts a speed typed on an in-app keypad into thirteen units at once, with theming, ads and
 * sharing around it. Keypad handlers edit expressionInput and call updateResultDisplay, which
 * picks a row of factors by selectedParaIndex and ends in adjustDisplayTextSizes. Unit-label
 * handlers set selectedParaIndex and go through updateSelectedPara, which repaints the labels
 * before recomputing. onCreate must bind the views and read nightMode and themeColorIndex before
 * applyThemeColors, because that method tints those views and ends in updateSelectedPara. The
 * static ad helpers take the activity as ctx and work on its public fields.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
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
import android.view.View;
import android.view.ViewGroup;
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

import app.listeners.SpeedDialogClickListener;
import app.listeners.ButtonTouchListener;
import app.listeners.UCSpeedAdListener;
import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.SpeedAdCallback;
import app.listeners.ActivityHelpers;
import app.listeners.MassShareImageTask;
import app.listeners.UnitColorUtils;
import app.listeners.BottomTipClickListener;
import app.listeners.UiHelper2;
import app.listeners.CalcHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import util.TextJoiner;

import expression.ExpressionEvaluator;

/**
 * Screen that converts a speed among thirteen units: metre/second, kilometre/hour, mile/hour, knot,
 * foot/second, kilometre/second, centimetre/second, millimetre/second, mile/second, inch/second,
 * yard/second, foot/minute and mach (343 m/s, air at 20 °C). onePara to thirteenPara are the unit
 * labels, and the para texts show the typed value in each unit.
 */
public class UCSpeed extends BaseActivity {

    /**
     * Unit label buttons, in the order given in the class comment. updateSelectedPara copies the
     * chosen label's text and size into quantityText, and resetParaButtons repaints all thirteen
     * before the chosen one is highlighted. They are bound by findViewById in onCreate, so every
     * method that touches them must run after that lookup; applyThemeColors is the earliest such
     * caller.
     */
    public Button onePara, twoPara, threePara, fourPara, fivePara, sixPara, sevenPara, eightPara, ninePara, tenPara, elevationPara, twelvePara, thirteenPara;
    /**
     * Result views, one per unit in the same order as the labels, plus quantityText, which repeats
     * the label of the current source unit. updateResultDisplay writes all thirteen results,
     * adjustDisplayTextSizes sizes them by length, and clipboard_button pairs each result with its
     * label by array position, so the two lists must stay aligned.
     */
    public TextView thirteenParaTextView, twelveParaTextView, elevationParaText, tenParaText, nineParaText, eightParaText, sevenParaText, sixParaText, fiveParaText, fourParaText, threeParaText, twoParaText, onePastParaText, quantityText;

    /**
     * Holds the adaptive banner that onCreate creates. It is only filled when the
     * alreadypurchased_st flag is false.
     */
    public FrameLayout bannerContainer;
    /**
     * Created in onCreate only when the purchase flag is false, so it stays null for purchased
     * users. loadBannerAd dereferences it without a null check and must only run when it exists.
     */
    public AdView bannerAdView;
    /**
     * While this is true, loadBannerAd makes no further request. This file only reads the flag.
     */
    public boolean bannerAdLoaded = false;
    /**
     * Pixel height of the adaptive banner size that onCreate derives from the screen width in dp.
     * updateBannerPadding copies it into appliedBannerHeight and into preferences.
     */
    public float bannerHeight = 0;
    /**
     * Top padding currently applied to mainLayout, in pixels. onCreate seeds it from the saved
     * banner_height_st value, or 0 when purchased, and updateBannerPadding only lays out again
     * when it differs from bannerHeight.
     */
    public float appliedBannerHeight = 0;
    /**
     * Counts requests made by loadBannerAd. The guard allows values 0 to 15 before incrementing,
     * so at most 16 retries follow the first load in onCreate, which does not count.
     */
    public int bannerRetryCount = 0;
    /**
     * Root layout of the screen. It is padded at the top by the banner height, and its isShown()
     * result gates both ad loaders, so no request is made while the screen is not on display.
     */
    public RelativeLayout mainLayout;

    /**
     * Interstitial to show on the way back to the main screen. showInterstitialAd treats null as
     * not ready and returns false, which lets back_button navigate at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * When true, loadInterstitialAd makes no request. This file only reads the flag.
     */
    public boolean interstitialDisabled = false;
    /**
     * Counts requests made by loadInterstitialAd. The guard allows values up to 20 before
     * incrementing, so at most 21 retries are made.
     */
    public int interstitialRetryCount = 0;

    /**
     * Keypad table. keyboarddownbutton_push and equal_button hide it, keyupdownbutton_push and
     * updateSelectedPara show it again, and both banner-padding paths replace its layout params.
     */
    public TableLayout numberButtonTable;
    /**
     * Only its background tint is set, in applyThemeColors.
     */
    public ScrollView buttonScrollView;

    /**
     * Created once in onCreate and reused by every showInterstitialAd call. That method sets its
     * content and shows it just before the interstitial.
     */
    public Dialog adBreakDialog;
    /**
     * Entry field that holds the typed value or expression. The soft keyboard is suppressed in
     * onCreate, so text arrives through the keypad handlers and equal_button rather than the
     * system keyboard.
     */
    public EditText expressionInput;
    /**
     * Both flags keep their initial false until onCreate reads them, which happens after
     * applyThemeColors. The playClickFeedback call made inside that first updateSelectedPara is
     * therefore silent and gives no vibration.
     */
    public boolean buttonSoundEnabled = false;
    public boolean buttonVibrationEnabled = false;
    /**
     * Replaced in onCreate by dayornight_st, which defaults to false. When true, the code applies
     * light surfaces (theme_white colors), black text and light system bars. When false, it
     * applies theme_black surfaces and white label text.
     */
    public boolean nightMode = true;
    /**
     * The private "userdata" store, opened at the start of onCreate. Every later method that reads
     * or writes a setting depends on it.
     */
    public SharedPreferences preferences;
    /**
     * Source unit, from 1 to 13 in label order. It picks both the highlighted label in
     * updateSelectedPara and the factor row in updateResultDisplay. The handlers for 14 to 16 can
     * also set it, but no case matches those values in either method, so both return early.
     */
    public int selectedParaIndex = 1;
    /**
     * True when writing to shared storage is allowed. requestStoragePermission and
     * onRequestPermissionsResult set it. It is set to true without asking on versions above API
     * 28.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Accent choice from 0 to 59, loaded from theme_color_store_st with a default of 2. Any other
     * value matches no case in applyThemeColors.
     */
    public int themeColorIndex = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Slot 1 holds the first accent tint and slot 2 the second, both chosen by themeColorIndex.
     * Slot 0 holds the neutral key tint; it is assigned only when nightMode is true and stays null
     * otherwise.
     */
    public final ColorStateList[] themeTintLists = new ColorStateList[3];
    /**
     * Color resource ids for the same two accents. Slot 1 becomes the background of the
     * highlighted unit label in updateSelectedPara.
     */
    public final int[] themeColorIds = new int[3];
    /**
     * Contrast flags: slot 0 is for text on accent 1 and slot 1 for text on accent 2. Both start
     * true and applyThemeColors only ever clears them, never sets them back. With nightMode true,
     * a true flag means black text; with nightMode false, a false flag means black text.
     */
    public final boolean[] themeFlags = new boolean[]{true, true};

    /**
     * Loaded from activity_number_selected_st in onCreate. It is compared with both favourite
     * slots to decide whether the top-bar star starts filled.
     */
    public int selectedActivityNumber = DEFAULT_INDEX;
    /**
     * First favourite slot, from 1_favourite_button_st. The second slot exists only as a local in
     * onCreate.
     */
    public int firstFavouriteButton = DEFAULT_INDEX;
    /**
     * Duration in milliseconds that scaleView gives each animation. applyThemeColors replaces it
     * with scale_animation_speed_st, which defaults to 50.
     */
    public int scaleAnimationSpeed = 50;
    /**
     * applyThemeColors replaces this with scale_down_value_st, which defaults to 0.9.
     */
    public float scaleDownValue = 0.85f;

    /**
     * Starts a scale animation on view, pivoting on the view's centre, lasting
     * ctx.scaleAnimationSpeed ms, and keeping its final frame because fillAfter is set. Any
     * animation still running on the view is cancelled first, so two scales never stack on one
     * view. Width and height are read at call time, so a view not laid out yet has size 0 and
     * pivots on its top-left corner.
     */
    public static void scaleView(final UCSpeed ctx, final View view, final float fromScale, final float toScale) {
        final Animation existing = view.getAnimation();
        if (existing != null && !existing.hasEnded()) {
            existing.cancel();
        }

        // Pivots are absolute pixel offsets from the view's left and top. For a 120 by 60 px view,
        // the scale runs about the point (60, 30).
        final float pivotX = view.getWidth() / 2f;
        final float pivotY = view.getHeight() / 2f;

        final ScaleAnimation anim = new ScaleAnimation(
                1.0f,
                fromScale,
                1.0f,
                toScale,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY
        );

        anim.setDuration(ctx.scaleAnimationSpeed);
        anim.setFillAfter(true);

        view.startAnimation(anim);
    }

    /**
     * Static retry loader for the interstitial. A request is made only while the screen is
     * showing, the counter has not passed 20 and loading is not disabled. The counter is
     * incremented before the request, so every attempt that passes the guard counts even if it
     * later fails. Results go to a UCSpeedAdListener built with mode 1, while the first load in
     * onCreate uses mode 0.
     */
    public static void loadInterstitialAd(final UCSpeed ctx) {
        if (ctx.mainLayout.isShown()
                && ctx.interstitialRetryCount <= 20
                && !ctx.interstitialDisabled) {

            ctx.interstitialRetryCount++;

            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            final AdRequest adRequest = new AdRequest(adRequestBuilder);

            // The ad unit id comes from the interstitialid string resource, and the activity
            // itself is the context for the load.
            InterstitialAd.load(
                    ctx,
                    ctx.getResources().getString(R.string.interstitialid),
                    adRequest,
                    new UCSpeedAdListener(ctx, 1)
            );
        }
    }

    /**
     * Applies the current banner height as top padding and stores it. Nothing happens when
     * appliedBannerHeight already equals bannerHeight, so repeated calls with the same height do
     * no layout work. The comparison is an exact float comparison, and the padding uses the
     * rounded value: 151.25 px becomes 151 and 151.5 becomes 152.
     */
    public static void updateBannerPadding(final UCSpeed ctx) {
        if (ctx.appliedBannerHeight != ctx.bannerHeight) {
            ctx.appliedBannerHeight = ctx.bannerHeight;
            ctx.mainLayout.setPadding(
                    0,
                    Math.round(ctx.bannerHeight),
                    0,
                    0
            );
            // The keypad table gets new params: full width and height, weight 1.15, and 5 dp
            // margins on the left, right and bottom with none on top. onCreate builds the same
            // params from the saved height, so the layout looks the same on either path.
            final TableLayout.LayoutParams params =
                    new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.MATCH_PARENT
                    );
            params.weight = 1.15f;
            // applyDimension converts 5 dp to pixels and the int cast truncates the result. At
            // density 2.75 that gives 13.75, so 13 px.
            final int marginPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5,
                    ctx.getResources().getDisplayMetrics()
            );
            params.setMargins(marginPx, 0, marginPx, marginPx);
            ctx.numberButtonTable.setLayoutParams(params);
            // The saved height lets onCreate pad the layout on a later opening of this screen,
            // before that run's banner has loaded.
            final SharedPreferences.Editor editor = ctx.preferences.edit();
            editor.putFloat(
                    "banner_height_st",
                    ctx.appliedBannerHeight
            );
            editor.apply();
        }
    }

    /**
     * Static retry loader for the banner. It requests again only while the screen shows, the
     * counter is at most 15 and no banner is marked loaded. It needs bannerAdView, which onCreate
     * creates only when the purchase flag is false.
     */
    public static void loadBannerAd(final UCSpeed ctx) {
        if (ctx.mainLayout.isShown()
                && ctx.bannerRetryCount <= 15
                && !ctx.bannerAdLoaded) {

            ctx.bannerRetryCount++;

            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            final AdRequest adRequest = new AdRequest(adRequestBuilder);

            // The view is hidden before each request, as it is in onCreate.
            ctx.bannerAdView.setVisibility(View.INVISIBLE);

            ctx.bannerAdView.loadAd(adRequest);

            // The listener is attached after loadAd and is built with mode 1, while the first
            // banner in onCreate uses mode 0.
            ctx.bannerAdView.setAdListener(
                    new SpeedAdCallback(ctx, 1)
            );
        }
    }

    /**
     * Resolves the accent palette for themeColorIndex, paints the whole screen in one pass,
     * restores animation settings, selects the saved unit and attaches touch listeners. The first
     * switch fills themeTintLists, the second fills themeColorIds and clears themeFlags by theme
     * and nightMode, and the third resolves the same color pair again. The method uses views,
     * preferences, quantityText and expressionInput bound in onCreate, so those lookups must come
     * first.
     */
    public final void applyThemeColors() {
        // Each of the 60 cases loads the pair theme_color_N_1 and theme_color_N_2 for index N. An
        // index outside 0 to 59 leaves slots 1 and 2 null, and every later tint call that uses
        // them receives null.
        switch (themeColorIndex) {
            case 0:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_0_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_0_2);
                break;
            case 1:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_1_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_1_2);
                break;
            case 2:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_2_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_2_2);
                break;
            case 3:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_3_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_3_2);
                break;
            case 4:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_4_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_4_2);
                break;
            case 5:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_5_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_5_2);
                break;
            case 6:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_6_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_6_2);
                break;
            case 7:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_7_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_7_2);
                break;
            case 8:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_8_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_8_2);
                break;
            case 9:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_9_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_9_2);
                break;
            case 10:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_10_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_10_2);
                break;
            case 11:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_11_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_11_2);
                break;
            case 12:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_12_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_12_2);
                break;
            case 13:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_13_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_13_2);
                break;
            case 14:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_14_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_14_2);
                break;
            case 15:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_15_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_15_2);
                break;
            case 16:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_16_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_16_2);
                break;
            case 17:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_17_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_17_2);
                break;
            case 18:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_18_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_18_2);
                break;
            case 19:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_19_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_19_2);
                break;
            case 20:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_20_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_20_2);
                break;
            case 21:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_21_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_21_2);
                break;
            case 22:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_22_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_22_2);
                break;
            case 23:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_23_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_23_2);
                break;
            case 24:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_24_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_24_2);
                break;
            case 25:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_25_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_25_2);
                break;
            case 26:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_26_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_26_2);
                break;
            case 27:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_27_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_27_2);
                break;
            case 28:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_28_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_28_2);
                break;
            case 29:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_29_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_29_2);
                break;
            case 30:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_30_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_30_2);
                break;
            case 31:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_31_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_31_2);
                break;
            case 32:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_32_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_32_2);
                break;
            case 33:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_33_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_33_2);
                break;
            case 34:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_34_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_34_2);
                break;
            case 35:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_35_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_35_2);
                break;
            case 36:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_36_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_36_2);
                break;
            case 37:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_37_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_37_2);
                break;
            case 38:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_38_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_38_2);
                break;
            case 39:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_39_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_39_2);
                break;
            case 40:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_40_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_40_2);
                break;
            case 41:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_41_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_41_2);
                break;
            case 42:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_42_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_42_2);
                break;
            case 43:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_43_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_43_2);
                break;
            case 44:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_44_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_44_2);
                break;
            case 45:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_45_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_45_2);
                break;
            case 46:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_46_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_46_2);
                break;
            case 47:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_47_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_47_2);
                break;
            case 48:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_48_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_48_2);
                break;
            case 49:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_49_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_49_2);
                break;
            case 50:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_50_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_50_2);
                break;
            case 51:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_51_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_51_2);
                break;
            case 52:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_52_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_52_2);
                break;
            case 53:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_53_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_53_2);
                break;
            case 54:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_54_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_54_2);
                break;
            case 55:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_55_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_55_2);
                break;
            case 56:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_56_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_56_2);
                break;
            case 57:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_57_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_57_2);
                break;
            case 58:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_58_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_58_2);
                break;
            case 59:

                themeTintLists[1] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_59_1);
                themeTintLists[2] = UnitColorUtils.getSpeedColorList(this, R.color.theme_color_59_2);
                break;
        }
        // The same index now stores raw resource ids for label backgrounds and decides text
        // contrast; cases that clear nothing keep both flags true. For example, index 2 with
        // nightMode true clears only slot 1, so accent-1 text stays black and accent-2 text is not
        // forced black. An index outside 0 to 59 leaves themeColorIds[1] at 0, which
        // setBackgroundResource treats as no background.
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
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:

                themeColorIds[1] = R.color.theme_color_3_1;
                themeColorIds[2] = R.color.theme_color_3_2;
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:

                themeColorIds[1] = R.color.theme_color_4_1;
                themeColorIds[2] = R.color.theme_color_4_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:

                themeColorIds[1] = R.color.theme_color_5_1;
                themeColorIds[2] = R.color.theme_color_5_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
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
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:

                themeColorIds[1] = R.color.theme_color_13_1;
                themeColorIds[2] = R.color.theme_color_13_2;
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:

                themeColorIds[1] = R.color.theme_color_14_1;
                themeColorIds[2] = R.color.theme_color_14_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:

                themeColorIds[1] = R.color.theme_color_15_1;
                themeColorIds[2] = R.color.theme_color_15_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:

                themeColorIds[1] = R.color.theme_color_16_1;
                themeColorIds[2] = R.color.theme_color_16_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:

                themeColorIds[1] = R.color.theme_color_17_1;
                themeColorIds[2] = R.color.theme_color_17_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:

                themeColorIds[1] = R.color.theme_color_18_1;
                themeColorIds[2] = R.color.theme_color_18_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:

                themeColorIds[1] = R.color.theme_color_19_1;
                themeColorIds[2] = R.color.theme_color_19_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:

                themeColorIds[1] = R.color.theme_color_20_1;
                themeColorIds[2] = R.color.theme_color_20_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:

                themeColorIds[1] = R.color.theme_color_21_1;
                themeColorIds[2] = R.color.theme_color_21_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:

                themeColorIds[1] = R.color.theme_color_22_1;
                themeColorIds[2] = R.color.theme_color_22_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:

                themeColorIds[1] = R.color.theme_color_23_1;
                themeColorIds[2] = R.color.theme_color_23_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:

                themeColorIds[1] = R.color.theme_color_24_1;
                themeColorIds[2] = R.color.theme_color_24_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:

                themeColorIds[1] = R.color.theme_color_25_1;
                themeColorIds[2] = R.color.theme_color_25_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:

                themeColorIds[1] = R.color.theme_color_26_1;
                themeColorIds[2] = R.color.theme_color_26_2;
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:

                themeColorIds[1] = R.color.theme_color_27_1;
                themeColorIds[2] = R.color.theme_color_27_2;
                if (nightMode) {
                    themeFlags[0] = false;
                }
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
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 31:

                themeColorIds[1] = R.color.theme_color_31_1;
                themeColorIds[2] = R.color.theme_color_31_2;
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 32:

                themeColorIds[1] = R.color.theme_color_32_1;
                themeColorIds[2] = R.color.theme_color_32_2;
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:

                themeColorIds[1] = R.color.theme_color_33_1;
                themeColorIds[2] = R.color.theme_color_33_2;
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:

                themeColorIds[1] = R.color.theme_color_34_1;
                themeColorIds[2] = R.color.theme_color_34_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:

                themeColorIds[1] = R.color.theme_color_35_1;
                themeColorIds[2] = R.color.theme_color_35_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:

                themeColorIds[1] = R.color.theme_color_36_1;
                themeColorIds[2] = R.color.theme_color_36_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:

                themeColorIds[1] = R.color.theme_color_37_1;
                themeColorIds[2] = R.color.theme_color_37_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:

                themeColorIds[1] = R.color.theme_color_38_1;
                themeColorIds[2] = R.color.theme_color_38_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:

                themeColorIds[1] = R.color.theme_color_39_1;
                themeColorIds[2] = R.color.theme_color_39_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:

                themeColorIds[1] = R.color.theme_color_40_1;
                themeColorIds[2] = R.color.theme_color_40_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:

                themeColorIds[1] = R.color.theme_color_41_1;
                themeColorIds[2] = R.color.theme_color_41_2;
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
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
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:

                themeColorIds[1] = R.color.theme_color_45_1;
                themeColorIds[2] = R.color.theme_color_45_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:

                themeColorIds[1] = R.color.theme_color_46_1;
                themeColorIds[2] = R.color.theme_color_46_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:

                themeColorIds[1] = R.color.theme_color_47_1;
                themeColorIds[2] = R.color.theme_color_47_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:

                themeColorIds[1] = R.color.theme_color_48_1;
                themeColorIds[2] = R.color.theme_color_48_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:

                themeColorIds[1] = R.color.theme_color_49_1;
                themeColorIds[2] = R.color.theme_color_49_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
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
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:

                themeColorIds[1] = R.color.theme_color_53_1;
                themeColorIds[2] = R.color.theme_color_53_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:

                themeColorIds[1] = R.color.theme_color_54_1;
                themeColorIds[2] = R.color.theme_color_54_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:

                themeColorIds[1] = R.color.theme_color_55_1;
                themeColorIds[2] = R.color.theme_color_55_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:

                themeColorIds[1] = R.color.theme_color_56_1;
                themeColorIds[2] = R.color.theme_color_56_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:

                themeColorIds[1] = R.color.theme_color_57_1;
                themeColorIds[2] = R.color.theme_color_57_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:

                themeColorIds[1] = R.color.theme_color_58_1;
                themeColorIds[2] = R.color.theme_color_58_2;
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:

                themeColorIds[1] = R.color.theme_color_59_1;
                themeColorIds[2] = R.color.theme_color_59_2;
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // Third pass over the same index. Cases 0, 6 to 11, 28, 29, 42, 43, 50 and 51 read the two
        // colors with getColor, and the rest go through UnitColorUtils.resolveSpeedColors. Each
        // case clears the same flags as the matching case of the previous switch, so the flags end
        // in the state the previous switch left.
        switch (themeColorIndex) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_1_1,
                        R.color.theme_color_1_2
                );
                break;
            case 2:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_2_1,
                        R.color.theme_color_2_2
                );
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_3_1,
                        R.color.theme_color_3_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_4_1,
                        R.color.theme_color_4_2
                );
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_5_1,
                        R.color.theme_color_5_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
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
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_12_1,
                        R.color.theme_color_12_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_13_1,
                        R.color.theme_color_13_2
                );
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_14_1,
                        R.color.theme_color_14_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_15_1,
                        R.color.theme_color_15_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_16_1,
                        R.color.theme_color_16_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_17_1,
                        R.color.theme_color_17_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_18_1,
                        R.color.theme_color_18_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_19_1,
                        R.color.theme_color_19_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_20_1,
                        R.color.theme_color_20_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_21_1,
                        R.color.theme_color_21_2
                );
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_22_1,
                        R.color.theme_color_22_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_23_1,
                        R.color.theme_color_23_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_24_1,
                        R.color.theme_color_24_2
                );
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_25_1,
                        R.color.theme_color_25_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_26_1,
                        R.color.theme_color_26_2
                );
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_27_1,
                        R.color.theme_color_27_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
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
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_30_1,
                        R.color.theme_color_30_2
                );
                if (nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 31:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_31_1,
                        R.color.theme_color_31_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 32:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_32_1,
                        R.color.theme_color_32_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_33_1,
                        R.color.theme_color_33_2
                );
                if (nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_34_1,
                        R.color.theme_color_34_2
                );
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_35_1,
                        R.color.theme_color_35_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_36_1,
                        R.color.theme_color_36_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_37_1,
                        R.color.theme_color_37_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_38_1,
                        R.color.theme_color_38_2
                );
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_39_1,
                        R.color.theme_color_39_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_40_1,
                        R.color.theme_color_40_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_41_1,
                        R.color.theme_color_41_2
                );
                if (nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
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
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_44_1,
                        R.color.theme_color_44_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_45_1,
                        R.color.theme_color_45_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_46_1,
                        R.color.theme_color_46_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_47_1,
                        R.color.theme_color_47_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_48_1,
                        R.color.theme_color_48_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_49_1,
                        R.color.theme_color_49_2
                );
                if (!nightMode) {
                    themeFlags[1] = false;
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
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_52_1,
                        R.color.theme_color_52_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_53_1,
                        R.color.theme_color_53_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_54_1,
                        R.color.theme_color_54_2
                );
                if (!nightMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_55_1,
                        R.color.theme_color_55_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_56_1,
                        R.color.theme_color_56_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_57_1,
                        R.color.theme_color_57_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_58_1,
                        R.color.theme_color_58_2
                );
                if (!nightMode) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                UnitColorUtils.resolveSpeedColors(
                        this,
                        R.color.theme_color_59_1,
                        R.color.theme_color_59_2
                );
                if (!nightMode) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }
        // Black is resolved once, both as an int for setTextColor and as a tint list for icon
        // tints, and both are reused in the branches below.
        final int blackRes = R.color.black;
        final int blackColor = getResources().getColor(blackRes);
        final ColorStateList blackTint = UnitColorUtils.getSpeedColorList(this, blackRes);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // System-bar styling is applied only on API 26 (Android 8.0) and later. That is the level
        // at which the light navigation-bar flag used below exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Window window = getWindow();
            final View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int systemBarColor;
            // Light-surface palette: both light-bar flags are OR-ed into the existing visibility
            // bits so the bars draw dark icons, and both bars take theme_white_0.
            if (nightMode) {

                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBarColor = getResources().getColor(R.color.theme_white_0);
            } else {

                // Dark palette: both light-bar flags are masked out with AND-NOT, leaving other
                // visibility bits unchanged, and both bars take theme_black_1.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBarColor = getResources().getColor(R.color.theme_black_1);
            }
            // The window, the draw-system-bar-backgrounds flag and one color are passed to
            // ScreenHelpers.colorSystemBars, with the same color for the status bar and the
            // navigation bar.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, systemBarColor, systemBarColor);
        }

        // Nineteen keypad buttons, keyboard_button_0 to keyboard_button_18. The loops below
        // address them by position, so the layout ids and the case numbers must stay in step.
        final Button[] keyboardButtons = new Button[]{
                (Button) findViewById(R.id.keyboard_button_0),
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
                (Button) findViewById(R.id.keyboard_button_18)
        };
        // Three top-bar icons. top_bar_button_2 is the star that onCreate may switch to star_fill.
        final ImageView[] topBarImages = new ImageView[]{
                (ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2)
        };
        final ImageView[] keyboardImages = new ImageView[]{
                (ImageView) findViewById(R.id.keyboard_image_0)
        };
        final TableRow enterTextTableRow = (TableRow) findViewById(R.id.enter_text_table_row);
        // enterText is the same view as expressionInput, looked up again for tinting.
        final EditText enterTextEditText = (EditText) findViewById(R.id.enterText);
        // quntity_text is the same view that onCreate stores in quantityText.
        final TextView currentUnitText = (TextView) findViewById(R.id.quntity_text);
        final TextView quantityUnitText = (TextView) findViewById(R.id.title_non_text_0);
        quantityUnitText.setBackgroundTintList(themeTintLists[1]);
        // Light-surface branch. Every key not listed takes the neutral white tint and black text.
        // Keys 7, 8, 12, 13, 17 and 18 take accent 1, and key 3 takes accent 2; those keys get
        // black text only while the matching flag is still true.
        if (nightMode) {
            // Slot 0 is filled only on this path, so any code that reads themeTintLists[0] while
            // nightMode is false gets null.
            themeTintLists[0] = UnitColorUtils.getSpeedColorList(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                switch (i) {
                    case 7:
                    case 8:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19: {
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                        if (themeFlags[0]) {
                            keyboardButtons[i].setTextColor(blackColor);
                            // quantityUnitText takes black text whenever an accent-1 key does,
                            // because it carries the same accent-1 background set just above.
                            quantityUnitText.setTextColor(blackColor);
                        }
                        break;
                    }
                    case 3: {
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                        if (themeFlags[1]) {
                            keyboardButtons[i].setTextColor(blackColor);
                        }
                        break;
                    }
                    default:
                        keyboardButtons[i].setTextColor(blackColor);
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[0]);
                        break;
                }
            }
            // The single keypad image uses accent 2 like key 3, and it follows the same slot-1
            // flag for a black icon tint.
            keyboardImages[0].setBackgroundTintList(themeTintLists[2]);
            if (themeFlags[1]) {
                keyboardImages[0].setImageTintList(blackTint);
            }
            // Main surfaces go to theme_white_0 and the entry field to theme_white_1. The field
            // gets black text with its hint color from hintbalckcolor, and
            // CalcHelpers.applyViewTint gives the quantity text a theme_white_1 background and
            // black text.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            enterTextEditText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            enterTextEditText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            enterTextEditText.setTextColor(blackColor);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, currentUnitText, blackColor);
            // All three top-bar icons are tinted black over a theme_white_0 background.
            for (int k = 0; k < 3; k++) {
                topBarImages[k].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarImages[k].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Dark branch. Only the accent keys are touched; this switch has no default, so every
            // other key keeps its layout styling. Here a false flag means black text, the reverse
            // of the light-surface branch.
            for (int i = 0; i < 19; i++) {
                switch (i) {
                    case 7:
                    case 8:
                    case 12:
                    case 13:
                    case 17:
                    case 18:
                    case 19: {
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                        if (!themeFlags[0]) {
                            keyboardButtons[i].setTextColor(blackColor);
                            quantityUnitText.setTextColor(blackColor);
                        }
                        break;
                    }
                    case 3: {
                        keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                        if (!themeFlags[1]) {
                            keyboardButtons[i].setTextColor(blackColor);
                        }
                        break;
                    }
                }
            }
            keyboardImages[0].setBackgroundTintList(themeTintLists[2]);
            if (!themeFlags[1]) {
                keyboardImages[0].setImageTintList(blackTint);
            }
        }
        // With light surfaces, all thirteen result texts and twelve labels turn black. onePara is
        // not listed because resetParaButtons, reached through updateSelectedPara next, colors it
        // with setTextColor.
        if (nightMode) {
            onePastParaText.setTextColor(getResources().getColor(R.color.black));
            twoParaText.setTextColor(getResources().getColor(R.color.black));
            threeParaText.setTextColor(getResources().getColor(R.color.black));
            fourParaText.setTextColor(getResources().getColor(R.color.black));
            fiveParaText.setTextColor(getResources().getColor(R.color.black));
            sixParaText.setTextColor(getResources().getColor(R.color.black));
            sevenParaText.setTextColor(getResources().getColor(R.color.black));
            eightParaText.setTextColor(getResources().getColor(R.color.black));
            nineParaText.setTextColor(getResources().getColor(R.color.black));
            tenParaText.setTextColor(getResources().getColor(R.color.black));
            elevationParaText.setTextColor(getResources().getColor(R.color.black));
            twelveParaTextView.setTextColor(getResources().getColor(R.color.black));
            thirteenParaTextView.setTextColor(getResources().getColor(R.color.black));
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, twoPara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, threePara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, fourPara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, fivePara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, sixPara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, sevenPara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, eightPara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, ninePara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, tenPara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, elevationPara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, twelvePara);
            UnitColorUtils.setSpeedButtonColor(this, R.color.black, thirteenPara);
        }
        // Highlights the saved source unit and fills in the results. The playClickFeedback call
        // inside is silent here, because the sound and vibration flags are still false at this
        // point.
        updateSelectedPara();
        // Animation settings are read from preferences after the first selection. The defaults are
        // 0.9 and 50 ms, and scaleView uses the speed as its duration.
        scaleDownValue = preferences.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = preferences.getInt("scale_animation_speed_st", 50);

        // Each group gets its own touch-listener mode: 0 for keypad buttons, 1 for the keypad
        // image, 2 for top-bar icons and 3 for unit labels. onCreate adds mode 4 for the entry
        // field.
        for (int i = 0; i < 19; i++) {
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImages[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarImages[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // The unit labels are looked up by id again, in the same order as the onePara to
        // thirteenPara fields.
        final Button[] paraButtons = new Button[]{
                (Button) findViewById(R.id.b_one_para),
                (Button) findViewById(R.id.b_two_para),
                (Button) findViewById(R.id.b_three_para),
                (Button) findViewById(R.id.b_four_para),
                (Button) findViewById(R.id.b_five_para),
                (Button) findViewById(R.id.b_six_para),
                (Button) findViewById(R.id.b_seven_para),
                (Button) findViewById(R.id.b_eight_para),
                (Button) findViewById(R.id.b_nine_para),
                (Button) findViewById(R.id.b_ten_para),
                (Button) findViewById(R.id.b_elevation_para),
                (Button) findViewById(R.id.b_tvelev_para),
                (Button) findViewById(R.id.b_thirteen_para)
        };
        for (int i = 0; i < 13; i++) {
            paraButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * When an interstitial is held, shows a bottom dialog with a Lottie animation, then the
     * interstitial, and returns true. Otherwise it logs and returns false, so back_button goes
     * straight to MainActivity. This method does not navigate.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // requestWindowFeature is called before setContentView, the order Android requires for
            // window features. The dialog is not cancelable, so back presses and outside taps do
            // not close it.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);

            // With light surfaces, the waiting text turns black over theme_white_1 and the dialog
            // body takes theme_white_0. In the dark palette the dialog keeps its layout colors.
            if (nightMode) {
                final TextView titleText = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                final LinearLayout mainLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                titleText.setTextColor(getResources().getColor(R.color.black));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            final LottieAnimationView lottieAnimationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // The stored index moves on by one and wraps after 3, so the four animations take
            // turns across calls. For example, a stored 3 becomes 4, wraps to 0 and picks
            // animation_lottie_1. It is saved before use so the next call continues the cycle.
            int RandomAnim = preferences.getInt("ad_break_random_anim_st", 0);
            RandomAnim++;
            if (RandomAnim > 3) {
                RandomAnim = 0;
            }
            ScreenHelpers.putIntAndApply(preferences, "ad_break_random_anim_st", RandomAnim);
            switch (RandomAnim) {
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
            // After show(), the window is set to full width and wrap-content height, given a
            // background through TextJoiner with 0, the dialog animation style and bottom gravity,
            // so it sits at the bottom of the screen.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The interstitial is shown on top of the dialog.
            interstitialAd.show(this);

            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Up to Android 9 (API 28), this checks WRITE_EXTERNAL_STORAGE. When denied, it records false
     * and asks for the permission with request code 100, and the answer arrives in
     * onRequestPermissionsResult. When already granted, or on any newer version, it records true
     * without asking.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(UCSpeed.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                storagePermissionGranted = false;
                ActivityCompat.requestPermissions(UCSpeed.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storagePermissionGranted = true;
            }
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * Formats today's date in one of eight layouts chosen by date_format_selected_st, which
     * defaults to 3. Month names come from the months array, whose index 0 is never reached
     * because month runs from 1 to 12. A stored index outside 0 to 7 matches no case and returns
     * an empty string.
     */
    public final String formatCurrentDate() {
        String PickedDate = "";
        final int DateFormat = preferences.getInt("date_format_selected_st", 3);
        final String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        final Calendar calendar = Calendar.getInstance();
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0-based, so 1 is added to get 1 to 12 for both zero-padding and the
        // months lookup.
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int year = calendar.get(Calendar.YEAR);
        // Layout 0 puts the day before the month name, 1 puts the month name first, 2 adds a comma
        // before the year, 3 uses day/month/year, 4 uses month/day/year, 5 is dotted, 6 is dashed
        // and 7 runs year-month-day. In the numeric layouts, four branches cover which of day and
        // month are below 10 and need a leading 0.
        switch (DateFormat) {
            case 0:
                if (day < 10) {
                    PickedDate = "0" + day + " " + months[month] + " " + year;
                } else {
                    PickedDate = day + " " + months[month] + " " + year;
                }
                break;

            case 1:
                if (day < 10) {
                    PickedDate = months[month] + " 0" + day + " " + year;
                } else {
                    PickedDate = months[month] + " " + day + " " + year;
                }
                break;

            case 2:
                if (day < 10) {
                    PickedDate = months[month] + " 0" + day + "," + year;
                } else {
                    PickedDate = months[month] + " " + day + "," + year;
                }
                break;

            case 3:
                if (day < 10 && month < 10) {
                    PickedDate = "0" + day + "/0" + month + "/" + year;
                } else if (day < 10 && month >= 10) {
                    PickedDate = "0" + day + "/" + month + "/" + year;
                } else if (day >= 10 && month < 10) {
                    PickedDate = day + "/0" + month + "/" + year;
                } else {
                    PickedDate = day + "/" + month + "/" + year;
                }
                break;

            case 4:
                if (day < 10 && month < 10) {
                    PickedDate = "0" + month + "/0" + day + "/" + year;
                } else if (day < 10 && month >= 10) {
                    PickedDate = month + "/0" + day + "/" + year;
                } else if (day >= 10 && month < 10) {
                    PickedDate = "0" + month + "/" + day + "/" + year;
                } else {
                    PickedDate = month + "/" + day + "/" + year;
                }
                break;

            case 5:
                if (day < 10 && month < 10) {
                    PickedDate = "0" + day + ".0" + month + "." + year;
                } else if (day < 10 && month >= 10) {
                    PickedDate = "0" + day + "." + month + "." + year;
                } else if (day >= 10 && month < 10) {
                    PickedDate = day + ".0" + month + "." + year;
                } else {
                    PickedDate = day + "." + month + "." + year;
                }
                break;

            case 6:
                if (day < 10 && month < 10) {
                    PickedDate = "0" + day + "-0" + month + "-" + year;
                } else if (day < 10 && month >= 10) {
                    PickedDate = "0" + day + "-" + month + "-" + year;
                } else if (day >= 10 && month < 10) {
                    PickedDate = day + "-0" + month + "-" + year;
                } else {
                    PickedDate = day + "-" + month + "-" + year;
                }
                break;

            case 7:
                if (month < 10 && day < 10) {
                    PickedDate = year + "-0" + month + "-0" + day;
                } else if (month < 10 && day >= 10) {
                    PickedDate = year + "-0" + month + "-" + day;
                } else if (month >= 10 && day < 10) {
                    PickedDate = year + "-" + month + "-0" + day;
                } else {
                    PickedDate = year + "-" + month + "-" + day;
                }
                break;
        }

        final String datestr = day + "/" + month + "/" + year;
        final DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            final long time = formatter.parse(datestr).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return PickedDate;
    }

    /**
     * Multiplies the typed value by the factor ConvertedRes and rounds the product to at most six
     * decimals; updateResultDisplay uses it only for the mach row. It handles a plain number or
     * one with a single leading minus. Anything containing ÷, ×, + or another minus yields NaN,
     * which String.valueOf shows as "NaN".
     */
    public final Double evaluateValue(final Double ConvertedRes) {
        String DNumber;
        Double Result;
        // Turning "E-" into "E" only for the operator check keeps a negative exponent, as in
        // 1.5E-7, from being read as a subtraction. UiHelper2.readDouble still reads the number
        // from the field itself.
        final String text = expressionInput.getText().toString().replace("E-", "E");
        // First branch: the text has none of the four operators, so it is a plain non-negative
        // number.
        if (!text.contains("\u00f7") && !text.contains("\u00d7") && !text.contains("+") && !text.contains("-")) {
            final String FResult = UiHelper2.multiplyDoubles(ConvertedRes, UiHelper2.readDouble(expressionInput));
            final String DNumberFormat = "";
            // A product with no point, or in exponent form with a positive exponent, is parsed as
            // it is. Only plain decimals and negative-exponent forms are rounded.
            if (!FResult.contains(".") || (FResult.contains("E") && !FResult.contains("E-"))) {
                Result = Double.parseDouble(FResult);
            } else {
                DNumber = "";
                // The split cuts at every change between number characters (digits and the point)
                // and anything else. "1.5E-7" therefore becomes "1.5", "E-" and "7", and the
                // exponent passes through untouched.
                final String[] splited = FResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                final StringBuilder stringBuilder = new StringBuilder(DNumberFormat);
                for (int i = 0; i < splited.length; i++) {
                    // Only runs of two or more number characters are considered. fIndex is the
                    // point's position plus 7, so substring(0, fIndex) keeps six digits after the
                    // point: for "12.3456789" the point is at 2, fIndex is 9, and "12.345678" is
                    // kept.
                    if (splited[i].matches("[0-9.]+.")) {
                        final int sIndex = 7;
                        final int fIndex = splited[i].indexOf(".") + sIndex;
                        // Runs no longer than fIndex already have six or fewer fraction digits and
                        // are kept whole.
                        if (splited[i].length() > fIndex) {
                            // If ActivityHelpers.digitAt reports 5 or more at fIndex, which is the
                            // seventh fraction digit, 1e-6 is passed to
                            // UiHelper2.addToParsedString before the same cut. Below 5, the text
                            // is only cut.
                            if (ActivityHelpers.digitAt(splited[i], fIndex) >= 5) {
                                splited[i] = UiHelper2.addToParsedString(splited[i], 1e-6);
                                splited[i] = splited[i].substring(0, fIndex);
                            } else {
                                splited[i] = splited[i].substring(0, fIndex);
                            }
                        }
                    }
                    // Segments are rejoined in order, so exponent letters and signs produced by
                    // the split come back unchanged before the whole string is parsed.
                    stringBuilder.append(splited[i]);
                    DNumber = stringBuilder.toString();
                }
                Result = Double.parseDouble(DNumber);
            }
        } else if (text.contains("-") && !text.contains("\u00f7") && !text.contains("\u00d7") && !text.contains("+") && (text.indexOf("-") == 0) && !text.substring(1).contains("-")) {

            final String FResult = UiHelper2.multiplyDoubles(ConvertedRes, UiHelper2.readDouble(expressionInput));
            final String DNumberFormat = "";
            if (!FResult.contains(".") || (FResult.contains("E") && !FResult.contains("E-"))) {
                Result = Double.parseDouble(FResult);
            } else {
                DNumber = "";
                final String[] splited = FResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                final StringBuilder stringBuilder = new StringBuilder(DNumberFormat);
                for (int i = 0; i < splited.length; i++) {
                    if (splited[i].matches("[0-9.]+.")) {
                        final int sIndex = 7;
                        final int fIndex = splited[i].indexOf(".") + sIndex;
                        if (splited[i].length() > fIndex) {
                            if (ActivityHelpers.digitAt(splited[i], fIndex) >= 5) {
                                splited[i] = UiHelper2.addToParsedString(splited[i], 1e-6);
                                splited[i] = splited[i].substring(0, fIndex);
                            } else {
                                splited[i] = splited[i].substring(0, fIndex);
                            }
                        }
                    }
                    stringBuilder.append(splited[i]);
                    DNumber = stringBuilder.toString();
                }
                Result = Double.parseDouble(DNumber);
            }
        } else {
            // Expressions that still contain operators are not evaluated here. The mach row shows
            // "NaN" until equal_button turns the expression into a number.
            Result = Double.parseDouble("NaN");
        }

        return Result;
    }

    /**
     * Recomputes all thirteen results from the entry text for the selected source unit. Empty
     * input or a malformed decimal resets every row to "0". Text that starts or ends with E, or
     * contains certain letters, leaves the rows untouched. Otherwise one case per source unit
     * supplies the factor to each target: twelve rows go through UnitColorUtils.setSpeedText and
     * the mach row through evaluateValue.
     */
    public final void updateResultDisplay() {

        final String ResultExpression = expressionInput.getText().toString();
        boolean BrokenExpression = false;
        // Marks the text as broken when it has a point, is at least two characters long, and
        // ScreenHelpers.countRemoved reports 2 or more for ".".
        if (ResultExpression.contains(".") && ResultExpression.length() >= 2 && ScreenHelpers.countRemoved(expressionInput.getText().toString(), ".", "", ResultExpression.length()) >= 2) {
            BrokenExpression = true;
        }
        final boolean scntACult = ResultExpression.startsWith("E");
        final boolean ecntACult = ResultExpression.endsWith("E");
        // The bracketed part is a character class, so this matches text containing any one of the
        // letters I, n, f, i, t, y, N or a. That includes "Infinity" and "NaN" left in the field
        // by equal_button.
        final boolean InfinityResult = ResultExpression.matches(".*[InfinityNaN].*");
        // Stripping the decimal symbol, E and minus signs leaves digits and any other operators.
        // An empty remainder means nothing numeric was typed, for example "-." or "".
        final String DNumber = ResultExpression.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        if (DNumber.length() < 1 || scntACult || InfinityResult || ecntACult || BrokenExpression) {
            if (DNumber.length() == 0 || BrokenExpression) {
                onePastParaText.setText("0");
                twoParaText.setText("0");
                threeParaText.setText("0");
                fourParaText.setText("0");
                fiveParaText.setText("0");
                sixParaText.setText("0");
                sevenParaText.setText("0");
                eightParaText.setText("0");
                nineParaText.setText("0");
                tenParaText.setText("0");
                elevationParaText.setText("0");
                twelveParaTextView.setText("0");
                thirteenParaTextView.setText("0");
            } else {
                // Partial exponents and non-number text leave the previous results on screen and
                // skip adjustDisplayTextSizes.
                return;
            }
        } else {
            // Each case lists, in label order, how much of each target unit equals one source
            // unit; the source's own row has factor 1.0. For example, with index 2 and input 36,
            // the first row gets 36 × 0.277777777778 = 10, and mach gets 36 × 0.000809847748623,
            // about 0.0291545, before evaluateValue rounds it.
            switch (selectedParaIndex) {
                // Source metre/second: 3.6 for km/h, 100 and 1000 for cm/s and mm/s, and
                // 0.00291545189504, which is 1/343, for mach.
                case 1:
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(3.6, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(2.23693629205, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(1.94384449244, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(3.28083989501, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(0.001, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(100.0, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(1000.0, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(0.000621371192237, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(39.3700787402, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(1.09361329834, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(196.850393701, UCSpeed.this, twelveParaTextView);
                    // Only the mach row goes through evaluateValue and its six-decimal rounding,
                    // and it shows "NaN" when the field holds an expression.
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(0.00291545189504)));
                    break;

                // Source kilometre/hour: every factor is the metre/second row divided by 3.6, for
                // example 3.6/3.6 gives 1.0 for km/h itself and 0.00291545189504/3.6 gives about
                // 0.000809847748623 for mach.
                case 2:
                    UnitColorUtils.setSpeedText(0.277777777778, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(0.621371192237, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(0.539956803456, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(0.911344415281, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(0.000277777777778, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(27.7777777778, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(277.777777778, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(0.000172603108955, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(10.9361329834, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(0.30378147176, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(54.6806649169, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(0.000809847748623)));
                    break;

                // Source mile/hour: one mph is exactly 0.44704 m/s and 1.609344 km/h.
                // 1.46666666667 ft/s times 60 gives the 88.0 ft/min in the last row, and times 12
                // gives 17.6 in/s.
                case 3:
                    UnitColorUtils.setSpeedText(0.44704, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(1.609344, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(0.868976241901, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(1.46666666667, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(0.00044704, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(44.704, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(447.04, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(0.000277777777778, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(17.6, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(0.488888888889, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(88.0, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(0.00130332361516)));
                    break;

                // Source knot: 0.514444444444 m/s is 1.852 km/h divided by 3.6. The mach factor is
                // 0.514444444444/343, about 0.00149983803045.
                case 4:
                    UnitColorUtils.setSpeedText(0.514444444444, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(1.852, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(1.15077944802, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(1.6878098571, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(0.000514444444444, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(51.4444444444, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(514.444444444, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(0.000319660957784, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(20.2537182852, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(0.5626032857, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(101.268591426, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(0.00149983803045)));
                    break;

                // Source foot/second: 0.3048 m/s exactly. 12.0 in/s and 60.0 ft/min follow from 12
                // inches per foot and 60 seconds per minute.
                case 5:
                    UnitColorUtils.setSpeedText(0.3048, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(1.09728, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(0.681818181818, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(0.592483801296, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(0.0003048, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(30.48, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(304.8, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(0.000189393939394, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(12.0, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(0.333333333333, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(60.0, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(0.000888629737609)));
                    break;

                // Source kilometre/second: each factor is the metre/second row times 1000, for
                // example 3.6 × 1000 = 3600 for km/h, and mach becomes 2.91545189504.
                case 6:
                    UnitColorUtils.setSpeedText(1000.0, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(3600.0, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(2236.93629205, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(1943.84449244, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(3280.83989501, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(100000.0, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(1000000.0, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(0.621371192237, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(39370.0787402, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(1093.61329834, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(196850.393701, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(2.91545189504)));
                    break;

                // Source centimetre/second: each factor is the metre/second row divided by 100.
                // Small values such as 1e-05 for km/s are written in exponent form.
                case 7:
                    UnitColorUtils.setSpeedText(0.01, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(0.036, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(0.0223693629205, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(0.0194384449244, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(0.0328083989501, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(1e-05, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(10.0, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(6.21371192237e-06, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(0.393700787402, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(0.0109361329834, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(1.96850393701, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(2.91545189504e-05)));
                    break;

                // Source millimetre/second: each factor is the centimetre/second row divided by
                // 10. For example, 0.036 becomes 0.0036 for km/h.
                case 8:
                    UnitColorUtils.setSpeedText(0.001, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(0.0036, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(0.00223693629205, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(0.00194384449244, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(0.00328083989501, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(1e-06, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(0.1, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(6.21371192237e-07, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(0.0393700787402, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(0.00109361329834, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(0.196850393701, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(2.91545189504e-06)));
                    break;

                // Source mile/second: 1609.344 m/s, with 3600 mph, 5280 ft/s, 63360 in/s, 1760
                // yd/s and 316800 ft/min. Mach is 1609.344/343, about 4.69196501458.
                case 9:
                    UnitColorUtils.setSpeedText(1609.344, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(5793.6384, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(3600.0, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(3128.31447084, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(5280.0, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(1.609344, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(160934.4, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(1609344.0, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(63360.0, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(1760.0, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(316800.0, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(4.69196501458)));
                    break;

                // Source inch/second: 0.0254 m/s. One-twelfth of a foot per second times 60 gives
                // 5.0 ft/min.
                case 10:
                    UnitColorUtils.setSpeedText(0.0254, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(0.09144, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(0.0568181818182, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(0.049373650108, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(0.0833333333333, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(2.54e-05, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(2.54, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(25.4, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(1.57828282828e-05, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(0.0277777777778, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(5.0, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(7.40524781341e-05)));
                    break;

                // Source yard/second: 0.9144 m/s, with 3 ft/s, 36 in/s, and 3 × 60 = 180 ft/min.
                case 11:
                    UnitColorUtils.setSpeedText(0.9144, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(3.29184, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(2.04545454545, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(1.77745140389, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(3.0, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(0.0009144, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(91.44, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(914.4, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(0.000568181818182, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(36.0, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(180.0, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(0.00266588921283)));
                    break;

                // Source foot/minute: 0.3048/60 = 0.00508 m/s, 0.2 in/s, and one-sixtieth ft/s,
                // shown as 0.0166666666667.
                case 12:
                    UnitColorUtils.setSpeedText(0.00508, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(0.018288, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(0.0113636363636, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(0.0098747300216, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(0.0166666666667, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(5.08e-06, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(0.508, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(5.08, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(3.15656565657e-06, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(0.2, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(0.00555555555556, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(1.0, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(1.48104956268e-05)));
                    break;

                // Source mach: 343 m/s. Each factor is the metre/second row times 343, for example
                // 3.6 × 343 = 1234.8 km/h. The mach row itself uses 1.0, so it shows the typed
                // value after evaluateValue's rounding.
                case 13:
                    UnitColorUtils.setSpeedText(343.0, UCSpeed.this, onePastParaText);
                    UnitColorUtils.setSpeedText(1234.8, UCSpeed.this, twoParaText);
                    UnitColorUtils.setSpeedText(767.269148175, UCSpeed.this, threeParaText);
                    UnitColorUtils.setSpeedText(666.738660907, UCSpeed.this, fourParaText);
                    UnitColorUtils.setSpeedText(1125.32808399, UCSpeed.this, fiveParaText);
                    UnitColorUtils.setSpeedText(0.343, UCSpeed.this, sixParaText);
                    UnitColorUtils.setSpeedText(34300.0, UCSpeed.this, sevenParaText);
                    UnitColorUtils.setSpeedText(343000.0, UCSpeed.this, eightParaText);
                    UnitColorUtils.setSpeedText(0.213130318937, UCSpeed.this, nineParaText);
                    UnitColorUtils.setSpeedText(13503.9370079, UCSpeed.this, tenParaText);
                    UnitColorUtils.setSpeedText(375.10936133, UCSpeed.this, elevationParaText);
                    UnitColorUtils.setSpeedText(67519.6850394, UCSpeed.this, twelveParaTextView);
                    thirteenParaTextView.setText(String.valueOf(evaluateValue(1.0)));
                    break;

                default:
                    // Indices 14 to 16 end here without writing rows or resizing text.
                    return;
            }
        }
        // Reached after rows were written or reset to "0", so every row is sized for its new text.
        adjustDisplayTextSizes();
    }

    /**
     * Chooses a text size in sp for each result from its character count: up to 14 characters
     * gives 20 sp, 15 to 18 gives 16 sp, and 19 or more gives 12 sp. Each length falls in exactly
     * one band. For example, "0.029155" (8 characters) gets 20 sp and a 16-character value gets 16
     * sp.
     */
    public final void adjustDisplayTextSizes() {
        if (onePastParaText.getText().length() <= 14) {
            onePastParaText.setTextSize(20);
        } else if (onePastParaText.getText().length() >= 15 && onePastParaText.getText().length() <= 18) {
            onePastParaText.setTextSize(16);
        } else if (onePastParaText.getText().length() >= 19) {
            onePastParaText.setTextSize(12);
        }
        if (twoParaText.getText().length() <= 14) {
            twoParaText.setTextSize(20);
        } else if (twoParaText.getText().length() >= 15 && twoParaText.getText().length() <= 18) {
            twoParaText.setTextSize(16);
        } else if (twoParaText.getText().length() >= 19) {
            twoParaText.setTextSize(12);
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
        if (twelveParaTextView.getText().length() <= 14) {
            twelveParaTextView.setTextSize(20);
        } else if (twelveParaTextView.getText().length() >= 15 && twelveParaTextView.getText().length() <= 18) {
            twelveParaTextView.setTextSize(16);
        } else if (twelveParaTextView.getText().length() >= 19) {
            twelveParaTextView.setTextSize(12);
        }
        if (thirteenParaTextView.getText().length() <= 14) {
            thirteenParaTextView.setTextSize(20);
        } else if (thirteenParaTextView.getText().length() >= 15 && thirteenParaTextView.getText().length() <= 18) {
            thirteenParaTextView.setTextSize(16);
        } else if (thirteenParaTextView.getText().length() >= 19) {
            thirteenParaTextView.setTextSize(12);
        }
    }

    /**
     * Returns all thirteen labels to the unselected look. Text is black when nightMode is true and
     * white when it is false, and every label gets the empty_button_night background whatever the
     * mode. updateSelectedPara calls this before painting the chosen label, so after each
     * selection exactly one label carries the accent.
     */
    public final void resetParaButtons() {
        final int POne;
        if (nightMode) {
            POne = R.color.black;
        } else {
            POne = R.color.white;
        }
        // onePara takes its color through setTextColor, while the other twelve go through
        // UnitColorUtils.setSpeedButtonColor with the same color resource.
        onePara.setTextColor(getResources().getColor(POne));
        UnitColorUtils.setSpeedButtonColor(this, POne, twoPara);
        UnitColorUtils.setSpeedButtonColor(this, POne, threePara);
        UnitColorUtils.setSpeedButtonColor(this, POne, fourPara);
        UnitColorUtils.setSpeedButtonColor(this, POne, fivePara);
        UnitColorUtils.setSpeedButtonColor(this, POne, sixPara);
        UnitColorUtils.setSpeedButtonColor(this, POne, sevenPara);
        UnitColorUtils.setSpeedButtonColor(this, POne, eightPara);
        UnitColorUtils.setSpeedButtonColor(this, POne, ninePara);
        UnitColorUtils.setSpeedButtonColor(this, POne, tenPara);
        UnitColorUtils.setSpeedButtonColor(this, POne, elevationPara);
        UnitColorUtils.setSpeedButtonColor(this, POne, twelvePara);
        UnitColorUtils.setSpeedButtonColor(this, POne, thirteenPara);
        onePara.setBackgroundResource(R.drawable.empty_button_night);
        twoPara.setBackgroundResource(R.drawable.empty_button_night);
        threePara.setBackgroundResource(R.drawable.empty_button_night);
        fourPara.setBackgroundResource(R.drawable.empty_button_night);
        fivePara.setBackgroundResource(R.drawable.empty_button_night);
        sixPara.setBackgroundResource(R.drawable.empty_button_night);
        sevenPara.setBackgroundResource(R.drawable.empty_button_night);
        eightPara.setBackgroundResource(R.drawable.empty_button_night);
        ninePara.setBackgroundResource(R.drawable.empty_button_night);
        tenPara.setBackgroundResource(R.drawable.empty_button_night);
        elevationPara.setBackgroundResource(R.drawable.empty_button_night);
        twelvePara.setBackgroundResource(R.drawable.empty_button_night);
        thirteenPara.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Makes the unit at selectedParaIndex the source. It plays feedback, shows the keypad, copies
     * the label into quantityText, resets all labels, paints the chosen one with accent 1, picks
     * its text color and then recomputes the results. For indices 14 to 16, the default case
     * returns before updateResultDisplay, after the feedback and keypad steps have run.
     */
    public final void updateSelectedPara() {
        playClickFeedback();
        // getTextSize() returns pixels while setTextSize(float) takes sp, so dividing by
        // scaledDensity converts the value. A 42 px label at scaledDensity 3 gives 14 sp.
        final float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        numberButtonTable.setVisibility(View.VISIBLE);
        switch (selectedParaIndex) {
            case 1:
                quantityText.setText(onePara.getText());
                quantityText.setTextSize(onePara.getTextSize() / scaledDensity);
                resetParaButtons();
                // themeColorIds[1] is a color resource, so setBackgroundResource replaces the
                // label's drawable with that flat color until the next resetParaButtons call.
                onePara.setBackgroundResource(themeColorIds[1]);
                // Text color rule, repeated by every case below for its own label. With nightMode
                // true, the text is black while themeFlags[0] holds and white once it is cleared.
                // With nightMode false, it is black once cleared and white while the flag holds,
                // matching the accent-1 keypad keys.
                if (nightMode) {
                    if (themeFlags[0]) {
                        onePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        onePara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        onePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        onePara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 2:
                quantityText.setText(twoPara.getText());
                quantityText.setTextSize(twoPara.getTextSize() / scaledDensity);
                resetParaButtons();
                twoPara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        twoPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        twoPara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        twoPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        twoPara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 3:
                quantityText.setText(threePara.getText());
                quantityText.setTextSize(threePara.getTextSize() / scaledDensity);
                resetParaButtons();
                threePara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        threePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        threePara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        threePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        threePara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 4:
                quantityText.setText(fourPara.getText());
                quantityText.setTextSize(fourPara.getTextSize() / scaledDensity);
                resetParaButtons();
                fourPara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        fourPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fourPara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        fourPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fourPara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 5:
                quantityText.setText(fivePara.getText());
                quantityText.setTextSize(fivePara.getTextSize() / scaledDensity);
                resetParaButtons();
                fivePara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        fivePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fivePara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        fivePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        fivePara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 6:
                quantityText.setText(sixPara.getText());
                quantityText.setTextSize(sixPara.getTextSize() / scaledDensity);
                resetParaButtons();
                sixPara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        sixPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sixPara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        sixPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sixPara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 7:
                quantityText.setText(sevenPara.getText());
                quantityText.setTextSize(sevenPara.getTextSize() / scaledDensity);
                resetParaButtons();
                sevenPara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        sevenPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sevenPara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        sevenPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        sevenPara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 8:
                quantityText.setText(eightPara.getText());
                quantityText.setTextSize(eightPara.getTextSize() / scaledDensity);
                resetParaButtons();
                eightPara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        eightPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        eightPara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        eightPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        eightPara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 9:
                quantityText.setText(ninePara.getText());
                quantityText.setTextSize(ninePara.getTextSize() / scaledDensity);
                resetParaButtons();
                ninePara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        ninePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        ninePara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        ninePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        ninePara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 10:
                quantityText.setText(tenPara.getText());
                quantityText.setTextSize(tenPara.getTextSize() / scaledDensity);
                resetParaButtons();
                tenPara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        tenPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tenPara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        tenPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tenPara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 11:
                quantityText.setText(elevationPara.getText());
                quantityText.setTextSize(elevationPara.getTextSize() / scaledDensity);
                resetParaButtons();
                elevationPara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        elevationPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        elevationPara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        elevationPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        elevationPara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 12:
                quantityText.setText(twelvePara.getText());
                quantityText.setTextSize(twelvePara.getTextSize() / scaledDensity);
                resetParaButtons();
                twelvePara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        twelvePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        twelvePara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        twelvePara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        twelvePara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            case 13:
                quantityText.setText(thirteenPara.getText());
                quantityText.setTextSize(thirteenPara.getTextSize() / scaledDensity);
                resetParaButtons();
                thirteenPara.setBackgroundResource(themeColorIds[1]);
                if (nightMode) {
                    if (themeFlags[0]) {
                        thirteenPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        thirteenPara.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    if (!themeFlags[0]) {
                        thirteenPara.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        thirteenPara.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;

            default:
                return;
        }
        updateResultDisplay();
    }

    /**
     * Inserts symbols at the cursor by splitting the current text at the selection start and
     * rebuilding it. ActivityHelpers.setCursorEnd then places the cursor from the inserted text
     * and the old position. For example, inserting "5" into "12" with the cursor at 1 gives "152".
     */
    public final void insertText(final String symbols) {
        // The size goes back to 20 sp because equal_button may have shrunk it to 16 or 12 sp for a
        // long result.
        expressionInput.setTextSize(20);
        playClickFeedback();
        final String oldStr = expressionInput.getText().toString();
        final int cursorPos = expressionInput.getSelectionStart();
        final String leftStr = oldStr.substring(0, cursorPos);
        final String rightStr = oldStr.substring(cursorPos);
        expressionInput.setText(String.format("%s%s%s", leftStr, symbols, rightStr));
        ActivityHelpers.setCursorEnd(symbols, cursorPos, expressionInput);
    }

    /**
     * Builds the screen in a fixed order: layout and preferences, ads when not purchased, view
     * lookups, the favourite star, saved banner padding, theme and settings, the entry-field
     * listener, the first-run tips dialog, then back handling. Views must be bound before
     * applyThemeColors, since that method tints them and computes the first results.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_speed);

        // The soft keyboard is kept hidden for this window; input comes from the on-screen keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = (RelativeLayout) findViewById(R.id.mainlayout);
        bannerContainer = (FrameLayout) findViewById(R.id.bannerContianer);

        // Every other method reads this store, so it must be opened before any preference access
        // below.
        preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // Ads are set up only when alreadypurchased_st is false. Otherwise bannerAdView is never
        // created.
        if (!preferences.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(UCSpeed.this, new EmptyCallback(16));
            bannerAdView = new AdView(UCSpeed.this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            // The adaptive banner size uses the screen width in dp, truncated by the int cast. For
            // example, 1080 px at density 2.625 is about 411.4 dp, so 411. The size's pixel height
            // is kept in bannerHeight for updateBannerPadding.
            final DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());

            float widthDp = displayMetrics.widthPixels / displayMetrics.density;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(UCSpeed.this, (int) widthDp);
            bannerAdView.setAdSize(adSize);
            bannerHeight = adSize.getHeightInPixels(UCSpeed.this);
            // The banner stays hidden while it loads, as in loadBannerAd. This listener is built
            // with mode 0.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new SpeedAdCallback(UCSpeed.this, 0));
            // no_adv_enabled_st skips only the first interstitial load; the banner is still
            // requested.
            boolean noAdvEnabled = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
            if (!noAdvEnabled) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequestx = new AdRequest(builder);
                InterstitialAd.load(UCSpeed.this, getResources().getString(R.string.interstitialid), adRequestx, new UCSpeedAdListener(UCSpeed.this, 0));
            }
        }
        // One dialog instance serves every showInterstitialAd call.
        adBreakDialog = new Dialog(UCSpeed.this);
        quantityText = (TextView) findViewById(R.id.quntity_text);
        buttonScrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);
        numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = (LinearLayout) findViewById(R.id.allbuttonlayout);
        expressionInput = (EditText) findViewById(R.id.enterText);
        // Keeps the system keyboard from opening when the field gains focus, while the field still
        // shows a cursor for insertText and backspacebutton_push.
        expressionInput.setShowSoftInputOnFocus(false);
        numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
        onePara = (Button) findViewById(R.id.b_one_para);
        twoPara = (Button) findViewById(R.id.b_two_para);
        threePara = (Button) findViewById(R.id.b_three_para);
        fourPara = (Button) findViewById(R.id.b_four_para);
        fivePara = (Button) findViewById(R.id.b_five_para);
        sixPara = (Button) findViewById(R.id.b_six_para);
        sevenPara = (Button) findViewById(R.id.b_seven_para);
        eightPara = (Button) findViewById(R.id.b_eight_para);
        ninePara = (Button) findViewById(R.id.b_nine_para);
        tenPara = (Button) findViewById(R.id.b_ten_para);
        elevationPara = (Button) findViewById(R.id.b_elevation_para);
        twelvePara = (Button) findViewById(R.id.b_tvelev_para);
        thirteenPara = (Button) findViewById(R.id.b_thirteen_para);
        onePastParaText = (TextView) findViewById(R.id.one_para_text);
        twoParaText = (TextView) findViewById(R.id.second_para_text);
        threeParaText = (TextView) findViewById(R.id.three_para_text);
        fourParaText = (TextView) findViewById(R.id.four_para_text);
        fiveParaText = (TextView) findViewById(R.id.five_para_text);
        sixParaText = (TextView) findViewById(R.id.six_para_text);
        sevenParaText = (TextView) findViewById(R.id.seven_para_text);
        eightParaText = (TextView) findViewById(R.id.eight_para_text);
        nineParaText = (TextView) findViewById(R.id.nine_para_text);
        tenParaText = (TextView) findViewById(R.id.ten_para_text);
        elevationParaText = (TextView) findViewById(R.id.elevation_para_text);
        twelveParaTextView = (TextView) findViewById(R.id.tvelve_para_text);
        thirteenParaTextView = (TextView) findViewById(R.id.thirteen_para_text);
        numberButtonTable.setVisibility(View.VISIBLE);

        // The top-bar star starts filled when this screen's saved activity number equals either
        // favourite slot. When a key is missing, the default given here is used.
        final String BKeyName = "activity_number_selected_st";
        final String FBKey = "1_favourite_button_st";
        final String SBKey = "2_favourite_button_st";
        selectedActivityNumber = preferences.getInt(BKeyName, DEFAULT_INDEX);
        firstFavouriteButton = preferences.getInt(FBKey, 233);
        final int SecondFavouriteButton = preferences.getInt(SBKey, 198);
        if (firstFavouriteButton == selectedActivityNumber || SecondFavouriteButton == selectedActivityNumber) {
            final ImageView image_view = (ImageView) findViewById(R.id.top_bar_button_2);
            image_view.setImageResource(R.drawable.star_fill);
        }
        // Purchased users get no padding. Otherwise the height saved by updateBannerPadding on an
        // earlier run is applied now, before this run's banner has loaded. A stored 0 means
        // nothing has been measured yet, and the layout is left as it is.
        final boolean alreadyPurchased = preferences.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            appliedBannerHeight = 0;
        } else {
            final String Key = "banner_height_st";
            appliedBannerHeight = preferences.getFloat(Key, 0);
            if (appliedBannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(appliedBannerHeight), 0, 0);
                final TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                final float weight = 1.15f;
                params.weight = weight;

                final int dpValue = 5;
                final float d = getResources().getDisplayMetrics().density;
                // 5 dp times density, truncated by the cast, which matches the pixel margin
                // updateBannerPadding gets through applyDimension.
                final int margin = (int) (dpValue * d);
                params.setMargins(margin, 0, margin, margin);
                numberButtonTable.setLayoutParams(params);
            }
        }

        // nightMode and themeColorIndex must be loaded before applyThemeColors, which reads both
        // of them.
        final String DNMD = "dayornight_st";
        nightMode = preferences.getBoolean(DNMD, false);
        themeColorIndex = preferences.getInt("theme_color_store_st", 2);
        applyThemeColors();
        // Sound and vibration flags are read after applyThemeColors, so the playClickFeedback call
        // inside it used the initial false values.
        buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
        buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
        preferences.getInt("totalappuse_st", 1);
        preferences.getBoolean("reviewdone_st", false);
        final boolean purchased = preferences.getBoolean("alreadypurchased_st", false);
        if (!purchased) {
            final String UKey = "upgpro_st";
            preferences.getInt(UKey, 2);
        }
        // Mode 4 for the entry field completes the set of touch-listener modes assigned in
        // applyThemeColors.
        expressionInput.setOnTouchListener(new ButtonTouchListener(this, 4));

        // The editor and counter go to the tips dialog's listener. The one-element array gives
        // that listener a holder whose count it can change.
        final SharedPreferences.Editor editor = preferences.edit();
        final int[] counter = new int[1];
        counter[0] = preferences.getInt("bottom_tip_" + 0 + "_count_st", DEFAULT_INDEX);
        // The welcome tips sheet shows while the stored count is at most 1, and the count is 0
        // when the key is missing. This method reads the count but never writes it.
        if (counter[0] <= 1) {
            Dialog dialog = new Dialog(UCSpeed.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView bottomwelcome0 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottomwelcome1 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottomwelcome2 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottomwelcome3 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bottomwelcomeTipText = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottomwelcometextbutton0 = (TextView) dialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottomwelcometextbutton0.setText(getResources().getString(R.string.tip_text_31));
            TextView bottomwelcometitltext = (TextView) dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView bottomwelcometiptexttop = (TextView) dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            bottomwelcometiptexttop.setVisibility(View.GONE);
            ImageView imageView0 = (ImageView) dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView imageView1 = (ImageView) dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView imageView2 = (ImageView) dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView imageView3 = (ImageView) dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The button and divider views take accent tints, so applyThemeColors must fill
            // themeTintLists before this point.
            bottomwelcometextbutton0.setBackgroundTintList(themeTintLists[1]);
            View viewone = dialog.findViewById(R.id.welcome_view_0);
            View viewtwo = dialog.findViewById(R.id.welcome_view_1);
            View viewthree = dialog.findViewById(R.id.welcome_view_2);
            View viewfour = dialog.findViewById(R.id.welcome_view_3);
            View viewfive = dialog.findViewById(R.id.welcome_view_4);
            View[] views = new View[]{viewone, viewtwo, viewthree, viewfour, viewfive};
            for (View element : views) {
                element.setBackgroundTintList(themeTintLists[2]);
            }
            // With light surfaces, backgrounds are white shades, text is black, and the button
            // text is black while themeFlags[0] holds. The other branch uses black backgrounds and
            // white text, and makes the button text black once the flag is cleared.
            if (nightMode) {
                ColorStateList blackTint = UnitColorUtils.getSpeedColorList(this, R.color.black);
                int blackIcoColor = getResources().getColor(R.color.black);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                bottomwelcometitltext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottomwelcomeTipText, blackIcoColor);
                bottomwelcometitltext.setTextColor(blackIcoColor);
                bottomwelcomeTipText.setTextColor(blackIcoColor);
                bottomwelcome0.setTextColor(blackIcoColor);
                bottomwelcome1.setTextColor(blackIcoColor);
                bottomwelcome2.setTextColor(blackIcoColor);
                bottomwelcome3.setTextColor(blackIcoColor);
                if (themeFlags[0]) {
                    bottomwelcometextbutton0.setTextColor(blackTint);
                }
            } else {
                ColorStateList whiteTint = UnitColorUtils.getSpeedColorList(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int whiteIcoColor = getResources().getColor(R.color.white);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                bottomwelcometitltext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottomwelcomeTipText, whiteIcoColor);
                bottomwelcometitltext.setTextColor(whiteIcoColor);
                bottomwelcomeTipText.setTextColor(whiteIcoColor);
                bottomwelcome0.setTextColor(whiteIcoColor);
                bottomwelcome1.setTextColor(whiteIcoColor);
                bottomwelcome2.setTextColor(whiteIcoColor);
                bottomwelcome3.setTextColor(whiteIcoColor);
                if (!themeFlags[0]) {
                    bottomwelcometextbutton0.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }
            bottomwelcomeTipText.setText(getResources().getString(R.string.tip_text_26));
            bottomwelcome0.setText(getResources().getString(R.string.tip_text_27));
            bottomwelcome1.setText(getResources().getString(R.string.tip_text_28));
            bottomwelcome2.setText(getResources().getString(R.string.tip_text_29));
            bottomwelcome3.setText(getResources().getString(R.string.tip_text_30));
            imageView0.setImageResource(R.drawable.tip_image_textture_0);
            imageView1.setImageResource(R.drawable.tip_image_textture_1);
            imageView2.setImageResource(R.drawable.tip_image_textture_2);
            imageView3.setImageResource(R.drawable.tip_image_textture_3);
            bottomwelcometitltext.setText(getResources().getString(R.string.tip_text_1));
            // ViewHelpers.bindAndShowDialogWindow receives the button, a BottomTipClickListener,
            // the dialog and full-width, wrap-content sizes. Its result goes to
            // CalcHelpers.setDialogBackground, and the dialog animation style is set on the
            // returned attributes.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(bottomwelcometextbutton0, new BottomTipClickListener(this, dialog, counter, editor, 19), dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // One second later, MassShareImageTask runs on the main thread with the dialog's
            // scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new MassShareImageTask(this, scrollView, 28),
                    1000L
            );
        }
        // System back presses go to BackPressCallback while this activity's lifecycle is at least
        // started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 27));
    }

    /**
     * Hides the keypad table without changing the entry text.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }

    /**
     * Shows the keypad table again.
     */
    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the character just before the cursor. It does nothing when the cursor is at 0 or the
     * field is empty. The field's Editable is edited in place as a SpannableStringBuilder, set
     * back, and the cursor moves one place left: "123" with the cursor at 3 becomes "12" with the
     * cursor at 2.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        final int cursorPos = expressionInput.getSelectionStart();
        final int textLen = expressionInput.getText().length();
        if (cursorPos != 0 && textLen != 0) {
            final SpannableStringBuilder selection = (SpannableStringBuilder) expressionInput.getText();
            selection.replace(cursorPos - 1, cursorPos, "");
            expressionInput.setText(selection);
            expressionInput.setSelection(cursorPos - 1);
            updateResultDisplay();
        }
    }

    /**
     * An empty field makes updateResultDisplay reset every row to "0".
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        expressionInput.setText("");
        updateResultDisplay();
    }

    /**
     * Each digit and operator handler inserts its string resource at the cursor and then
     * recomputes. After an operator key, the mach row shows NaN until equal_button evaluates the
     * expression.
     */
    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
        updateResultDisplay();
    }

    public void onebutton_push(View view) {
        insertText(getResources().getString(R.string.oneText));
        updateResultDisplay();
    }

    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
        updateResultDisplay();
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
        updateResultDisplay();
    }

    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
        updateResultDisplay();
    }

    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
        updateResultDisplay();
    }

    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
        updateResultDisplay();
    }

    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
        updateResultDisplay();
    }

    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
        updateResultDisplay();
    }

    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
        updateResultDisplay();
    }

    /**
     * Inserts the doublezerotext resource in a single step.
     */
    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
        updateResultDisplay();
    }

    /**
     * The decimal symbol comes from decimalText, the same resource updateResultDisplay strips
     * before its empty-input check.
     */
    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
        updateResultDisplay();
    }

    /**
     * Operator symbols come from string resources. equal_button maps divideText and multiplyText
     * to / and * before evaluating.
     */
    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
        updateResultDisplay();
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
        updateResultDisplay();
    }

    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
        updateResultDisplay();
    }

    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
        updateResultDisplay();
    }

    /**
     * Leaves for MainActivity. Purchased users go straight there. Others first try
     * showInterstitialAd, and when it shows an ad, this method returns without starting
     * MainActivity or finishing.
     */
    public void back_button(View view) {
        playClickFeedback();
        Intent intent;
        // A second handle to the same "userdata" store, shadowing the field inside this method.
        final SharedPreferences preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        final boolean purchased = preferences.getBoolean("alreadypurchased_st", false);
        if (purchased) {
            intent = new Intent(UCSpeed.this, MainActivity.class);
        } else {
            final boolean ShowAdd = showInterstitialAd();
            if (ShowAdd) {
                return;
            } else {
                intent = new Intent(UCSpeed.this, MainActivity.class);
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * Each unit handler stores its index and reselects, where index N matches the Nth label. The
     * odd method names are kept as they stand.
     */
    public void one_para_button_push(View view) {
        selectedParaIndex = 1;
        updateSelectedPara();
    }

    public void twi_para_button_push(View view) {
        selectedParaIndex = 2;
        updateSelectedPara();
    }

    public void three_para_button_push(View view) {
        selectedParaIndex = 3;
        updateSelectedPara();
    }

    public void four_para_button_push(View view) {
        selectedParaIndex = 4;
        updateSelectedPara();
    }

    public void five_para_button_push(View view) {
        selectedParaIndex = 5;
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

    public void elevation_para_button_push(View view) {
        selectedParaIndex = 11;
        updateSelectedPara();
    }

    public void tevele_para_button_push(View view) {
        selectedParaIndex = 12;
        updateSelectedPara();
    }

    public void thirteen_para_button_push(View view) {
        selectedParaIndex = 13;
        updateSelectedPara();
    }

    /**
     * Indices 14 to 16 have no label and no factor row. updateSelectedPara plays feedback, shows
     * the keypad and then returns, leaving the rest of the screen unchanged.
     */
    public void forteen_para_button_push(View view) {
        selectedParaIndex = 14;
        updateSelectedPara();
    }

    public void fifteen_para_button_push(View view) {
        selectedParaIndex = 15;
        updateSelectedPara();
    }

    public void sixteen_para_button_push(View view) {
        selectedParaIndex = 16;
        updateSelectedPara();
    }

    /**
     * Copies every unit with its value as plain text: a header line, one "label = value" line per
     * unit in label order, then the app name and link resources. It refuses when the first result
     * is empty or is "0" alone, and shows "Empty calculation" instead.
     */
    public void clipboard_button(View view) {
        final String Text_Extraction_Text = "Speed unit conversion";
        playClickFeedback();
        // The check passes for any text of two or more characters, or one character in which
        // ActivityHelpers.containsText does not find "0". So "0" alone is refused while "0.5" is
        // copied.
        if (onePastParaText.length() >= 1 && (onePastParaText.length() != 1 || !ActivityHelpers.containsText(onePastParaText, "0"))) {
            final TextView[] textviews = new TextView[]{
                    onePastParaText, twoParaText, threeParaText, fourParaText, fiveParaText, sixParaText, sevenParaText, eightParaText,
                    nineParaText, tenParaText, elevationParaText, twelveParaTextView, thirteenParaTextView
            };
            final Button[] buttons = new Button[]{
                    onePara, twoPara, threePara, fourPara, fivePara, sixPara, sevenPara,
                    eightPara, ninePara, tenPara, elevationPara, twelvePara, thirteenPara
            };
            String result_data = "";
            // i runs from 0 to 12 inclusive, one pass per unit. Each pass recreates the builder
            // from result_data and appends label, " = ", value and a newline, so the text grows by
            // one line per unit.
            for (int i = 0; i <= 12; i++) {
                final StringBuilder data = StringBuilderHelper.createBuilder(result_data);
                UiHelper2.appendButtonText(buttons[i], data, " = ");
                result_data = UiHelper2.appendViewText(textviews[i], data, "\n");
            }
            // The header and a blank line, the unit lines, a blank-line separator, then the app
            // name and link on separate lines form the copied text.
            final String last_text = TextJoiner.joinParts(Text_Extraction_Text + "\n\n", result_data, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            // The text goes onto the system clipboard under the label "text", and a short toast
            // confirms it.
            final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            final ClipData clip = ClipData.newPlainText("text", last_text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(UCSpeed.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(UCSpeed.this, "Empty calculation", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a bottom sheet with text, image and PDF share options. Each option is wired to
     * SpeedDialogClickListener with the dialog and codes 1, 2 and 3.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        final Dialog p = new Dialog(UCSpeed.this);
        p.requestWindowFeature(Window.FEATURE_NO_TITLE);
        p.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout maindialogdata = (LinearLayout) p.findViewById(R.id.share_main_layout);
        LinearLayout SharelayoutText = (LinearLayout) p.findViewById(R.id.text_share_layout);
        LinearLayout SharelayoutImage = (LinearLayout) p.findViewById(R.id.image_share_layout);
        LinearLayout SharelayoutPDF = (LinearLayout) p.findViewById(R.id.pdf_share_layout);
        TextView choosetext = (TextView) p.findViewById(R.id.choose_text);
        TextView sharetext = (TextView) p.findViewById(R.id.text_share_text);
        TextView shareimage = (TextView) p.findViewById(R.id.image_share_text);
        TextView sharepdf = (TextView) p.findViewById(R.id.pdf_share_text);
        ImageView sharetextimage = (ImageView) p.findViewById(R.id.text_share_image);
        ImageView shareimageimage = (ImageView) p.findViewById(R.id.image_share_image);
        ImageView sharepdfimage = (ImageView) p.findViewById(R.id.pdf_share_image);
        // With light surfaces, the sheet body goes to theme_white_1, the rows and title go to
        // theme_white_0, and every text and icon turns black; ScreenHelpers.tintImage handles the
        // PDF icon.
        if (nightMode) {
            final int btnColor = getResources().getColor(R.color.black);
            maindialogdata.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choosetext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            SharelayoutText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            SharelayoutImage.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            SharelayoutPDF.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choosetext.setTextColor(btnColor);
            sharetext.setTextColor(btnColor);
            shareimage.setTextColor(btnColor);
            sharepdf.setTextColor(btnColor);
            sharetextimage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            shareimageimage.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, sharepdfimage);
        }
        SharelayoutText.setOnClickListener(new SpeedDialogClickListener(UCSpeed.this, p, 1));
        SharelayoutImage.setOnClickListener(new SpeedDialogClickListener(UCSpeed.this, p, 2));
        SharelayoutPDF.setOnClickListener(new SpeedDialogClickListener(UCSpeed.this, p, 3));
        // Window size, background, animation style and bottom gravity are set after show().
        p.show();
        p.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, p.getWindow(), p).windowAnimations = R.style.DialogAnimation;
        p.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Evaluates the typed expression with ExpressionEvaluator and rounds a decimal result to six
     * fraction digits, as evaluateValue does. It writes the result back with the cursor at the
     * end, sizes the text by length, recomputes the rows and hides the keypad.
     */
    public void equal_button(View view) {
        Double Result;
        playClickFeedback();
        final String DNumberFormat = "";
        String DNumber;
        // replaceAll treats its first argument as a regular expression, so the divide and multiply
        // resource strings act as patterns when they are turned into / and *.
        String FResult = expressionInput.getText().toString().replaceAll(getResources().getString(R.string.divideText), "/");
        FResult = FResult.replaceAll(getResources().getString(R.string.multiplyText), "*");
        Result = new ExpressionEvaluator(FResult).evaluate();
        // String.valueOf(Double) gives forms such as "0.6666666666666666", "1.0E10", "NaN" or
        // "Infinity". Only text with a point and either no exponent or a negative one is rounded.
        final String finalresult = String.valueOf(Result);
        if (finalresult.contains(".") && (!finalresult.contains("E") || finalresult.contains("E-"))) {
            DNumber = "";
            final String[] splited = finalresult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            final StringBuilder stringBuilder = new StringBuilder(DNumberFormat);
            for (int i = 0; i < splited.length; i++) {
                // Example: 2÷3 evaluates to 0.6666666666666666. The point is at index 1, so fIndex
                // is 8; the character there is 6, so the round-up branch runs before the text is
                // cut to eight characters.
                if (splited[i].matches("[0-9.]+.")) {
                    final int sIndex = 7;
                    final int fIndex = splited[i].indexOf(".") + sIndex;
                    if (splited[i].length() > fIndex) {
                        if (ActivityHelpers.digitAt(splited[i], fIndex) >= 5) {
                            splited[i] = UiHelper2.addToParsedString(splited[i], 1e-6);
                            splited[i] = splited[i].substring(0, fIndex);
                        } else {
                            splited[i] = splited[i].substring(0, fIndex);
                        }
                    }
                }
                stringBuilder.append(splited[i]);
                DNumber = stringBuilder.toString();
            }
            Result = Double.parseDouble(DNumber);
        }
        // The result is written back even when it is NaN or Infinity, which updateResultDisplay
        // then leaves off the rows.
        final String FResultf = String.valueOf(Result);
        expressionInput.setText(FResultf);
        expressionInput.setSelection(expressionInput.length());
        // Entry-field sizes: up to 16 characters gives 20 sp, 17 or 18 gives 16 sp, and 19 or more
        // gives 12 sp. "0.666667" stays at 20 sp.
        if (expressionInput.getText().length() <= 16) {
            expressionInput.setTextSize(20);
        } else if (expressionInput.getText().length() >= 17 && expressionInput.getText().length() <= 18) {
            expressionInput.setTextSize(16);
        } else if (expressionInput.getText().length() >= 19) {
            expressionInput.setTextSize(12);
        }
        // Rows are recomputed from the evaluated number, then the keypad is hidden so the results
        // are visible.
        updateResultDisplay();
        numberButtonTable.setVisibility(View.GONE);
    }

    public final void playKeyFeedback() {
        playClickFeedback();
    }

    /**
     * Plays the click sound when sound is enabled and vibrates when vibration is enabled. Each
     * call creates a new MediaPlayer for button_click_sound, starts it, and posts it to
     * MassShareImageTask on the main looper 200 ms later. Both flags stay false until onCreate
     * loads them, so earlier calls have no effect.
     */
    public final void playClickFeedback() {
        if (buttonSoundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(UCSpeed.this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(UCSpeed.this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            new Handler(Looper.getMainLooper()).postDelayed(
                    new MassShareImageTask(this, mediaPlayer, 27),
                    200L
            );
        }
        // Haptic feedback comes from mainLayout, so it works whichever control was pressed.
        if (buttonVibrationEnabled) {
            mainLayout.performHapticFeedback(1, 2);
        }
    }

    /**
     * Shows a bottom sheet about favourites. Its two buttons go to SpeedDialogClickListener with
     * code 4 for the positive button and 0 for the negative one. The sheet is styled by accent
     * tints and contrast flags and plays a Lottie animation chosen by its own rotating index.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        final Dialog dialog = new Dialog(UCSpeed.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView fileName = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView positiveButton = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView negativeButton = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView titleText = (TextView) dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View separateView = (View) dialog.findViewById(R.id.favourite_setup_view);
        // The buttons take accent 2, and the title and divider take accent 1, so themeTintLists
        // must already be filled.
        positiveButton.setBackgroundTintList(themeTintLists[2]);
        negativeButton.setBackgroundTintList(themeTintLists[2]);
        titleText.setBackgroundTintList(themeTintLists[1]);
        separateView.setBackgroundTintList(themeTintLists[1]);
        // With light surfaces, body text is black over theme_white_1, the title is black while
        // themeFlags[0] holds, and the buttons are black while themeFlags[1] holds. Otherwise,
        // title and buttons are white while their flag holds and black once it is cleared.
        if (nightMode) {
            final int blackColor = getResources().getColor(R.color.black);
            fileName.setTextColor(getResources().getColor(R.color.black));
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                titleText.setTextColor(blackTint);
            }
            if (themeFlags[1]) {
                positiveButton.setTextColor(blackTint);
                negativeButton.setTextColor(blackTint);
            }
        } else {
            final int whiteColor = getResources().getColor(R.color.white);
            ColorStateList blackTint = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTint = UnitColorUtils.getSpeedColorList(this, R.color.white);
            if (themeFlags[0]) {
                titleText.setTextColor(whiteTint);
            } else {
                titleText.setTextColor(blackTint);
            }
            if (themeFlags[1]) {
                negativeButton.setTextColor(whiteTint);
                positiveButton.setTextColor(whiteTint);
            } else {
                negativeButton.setTextColor(blackTint);
                positiveButton.setTextColor(blackTint);
            }
        }
        positiveButton.setOnClickListener(new SpeedDialogClickListener(UCSpeed.this, dialog, 4));
        negativeButton.setOnClickListener(new SpeedDialogClickListener(UCSpeed.this, dialog, 0));
        final LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // Same four-step rotation as showInterstitialAd, but stored under
        // favourite_setup_random_anim_st, so the two cycles advance independently.
        int RandomAnim = preferences.getInt("favourite_setup_random_anim_st", 0);
        RandomAnim++;
        if (RandomAnim > 3) {
            RandomAnim = 0;
        }
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", RandomAnim);
        switch (RandomAnim) {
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
        // CalcHelpers.showDialogWindow receives the dialog with full-width, wrap-content sizes.
        // Its result goes through setDialogBackground, which returns the attributes whose
        // animation style is then set.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens the devloperpage string resource as a URL with ACTION_VIEW and then finishes this
     * activity.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    /**
     * Any request code updates the flag, and only the first result counts. An empty result array,
     * as Android delivers when a request is interrupted, counts as denied.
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

}
