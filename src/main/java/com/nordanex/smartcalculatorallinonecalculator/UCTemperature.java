/*
 * Converts a typed number between Celsius, Fahrenheit and Kelvin on one activity. Keypad handlers
 * edit inputText through insertText or backspace, then call updateConversions, which reads
 * para_number as the input unit, runs the fixed formulas, passes each result through round_result
 * and sizes the three result views. equal_button first evaluates the text as an arithmetic
 * expression and writes the rounded value back before converting. applyTheme fills the shared
 * colour arrays and text flags that selectParaMode and every bottom sheet read later, so it must
 * run before them. When "alreadypurchased_st" is false, onCreate also starts a banner and an
 * interstitial, and the banner's pixel height becomes top padding of mainLayout and is saved for
 * the next start.
 */
package com.nordanex.smartcalculatorallinonecalculator;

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
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.ScreenshotTask;
import app.listeners.TemperatureAdCallback;
import app.listeners.TemperatureCallback;
import app.listeners.TemperatureShareListener;
import app.listeners.ButtonTouchListener;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;

import app.util.ExportUtils;

import util.TextJoiner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

import strings.StringBuilderHelper;

import expression.ExpressionEvaluator;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * Keeps all screen state in public fields. The static helpers take the activity as an argument,
 * and every listener and ad callback created here is handed this activity, so they all work on one
 * instance's views, counters and flags.
 */
public class UCTemperature extends BaseActivity {

    public static final int FLAG_NONE = 0;

    /**
     * Milliseconds. It is both the starting value of scaleAnimationSpeed and the fallback when
     * "scale_animation_speed_st" was never saved, so a fresh install animates key presses over 50
     * ms.
     */
    private static final int DEFAULT_DURATION = 50;

    /**
     * A null value means no interstitial is ready. showAdBreakDialog checks it first and returns
     * false, and back_button then leaves the screen at once.
     */
    public InterstitialAd interstitialAd;

    /**
     * Handed with bannerAdView to CalcHelpers.addContainerView in onCreate; the builder that call
     * returns backs the first banner request.
     */
    public FrameLayout bannerContainer;

    /**
     * Created in onCreate only when the purchase flag is false; otherwise it stays null.
     * loadBanner dereferences it without a check, so it must not be reached for purchased users.
     */
    public AdView bannerAdView;

    /**
     * Root layout. Its isShown() gates both ad loaders, its top padding reserves room for the
     * banner, and playClickFeedback fires haptics through it.
     */
    public RelativeLayout mainLayout;

    /**
     * Built once in onCreate and reused by each showAdBreakDialog call, which sets its content,
     * theme and window every time before showing it.
     */
    public Dialog adBreakDialog;

    /**
     * The private "userdata" preferences. onCreate and back_button reassign it to the same file,
     * so every read and write in this class goes to one store.
     */
    public SharedPreferences prefs;

    /**
     * Gets the white background tint in the light theme only; in the dark theme applyTheme leaves
     * its layout styling as it is.
     */
    public ScrollView buttonScroll;

    /**
     * The keypad table. equal_button and keyboarddownbutton_push hide it, keyupdownbutton_push and
     * selectParaMode show it, and the banner code swaps its layout params for weight 1.15 with 5
     * dp margins.
     */
    public TableLayout numberTable;

    /**
     * Single source of the number to convert. updateConversions and equal_button read its whole
     * text, while insertText and backspacebutton_push edit it at the cursor.
     */
    public EditText inputText;
    public TextView quantityText;
    /**
     * Result views in the fixed order Celsius, Fahrenheit, Kelvin, whatever unit para_number
     * selects; clipboard_button pairs them by index with the three unit buttons.
     */
    public TextView oneParaText, secondParaText, threeParaText;

    /**
     * Unit selector buttons. selectParaMode copies the chosen one's label and text size into
     * quantityText and gives it the accent background after resetParaButtonStyles has cleared all
     * three.
     */
    public Button oneParaButton, twoParaButton, threeParaButton;

    /**
     * Once true, loadBanner returns without requesting again.
     */
    public boolean isBannerAdLoaded = false;

    /**
     * bannerHeightPadding is the pixel height of the adaptive banner size chosen in onCreate;
     * adViewHeight is the height already applied as top padding. applyPendingBannerHeight copies
     * the first into the second only when they differ, and onCreate seeds adViewHeight from the
     * saved value, or 0 for purchasers.
     */
    public float bannerHeightPadding = 0;
    public float adViewHeight = 0;

    /**
     * Counts loadBanner requests. The check blocks once it passes 15, so at most 16 retries leave
     * loadBanner, on top of the first load in onCreate, which does not count.
     */
    public int bannerLoadCount = 0;

    /**
     * loadInterstitial stops when isInterstitialAdRequested is true or the counter passes 20, so
     * that method sends at most 21 requests; the load started in onCreate touches neither field.
     */
    public boolean isInterstitialAdRequested = false;
    public int interstitialLoadCount = 0;

    /**
     * User toggles. sound_on_off and vibration_on_off start false and are loaded in onCreate only
     * after applyTheme has run. theme_on_off true selects the light look (white backgrounds, dark
     * text, light system bars); it comes from "dayornight_st" with false as default.
     */
    public boolean sound_on_off = false, vibration_on_off = false, theme_on_off = true;

    /**
     * Input unit for updateConversions and selectParaMode: only 1, 2 and 3 have formulas. Handlers
     * can also set 4 to 9, which both methods send to their default branch and return from,
     * leaving results and labels as they were.
     */
    public int para_number = 1;

    /**
     * True once write access is held or not needed; set by requestStoragePermission and
     * onRequestPermissionsResult.
     */
    public boolean check_storage_permission = false;

    /**
     * Theme index from "theme_color_store_st", default 2; applyTheme maps 0 to 59 onto colour
     * resources.
     */
    public int theme_color_store = 0;
    /**
     * Index 0 is set only in the light-theme branch of applyTheme, to theme_white_1; indices 1 and
     * 2 come from the theme index. All three are null until applyTheme runs, and the bottom sheets
     * read them afterwards as background tints.
     */
    public final ColorStateList theme_color_store_1[] = new ColorStateList[3];//1 button color || 2 button background color
    /**
     * Colour resource ids of the same two theme colours, set in applyTheme; selectParaMode uses
     * index 1 as the chosen unit button's background. Only indices 1 and 2 are written here.
     */
    public final int theme_color_store_2[] = new int[3];//1 button color || 2 button background color
    /**
     * Both start true and are only ever cleared by applyTheme. In the light theme a true flag
     * turns text on that colour black; in the dark theme a cleared flag does. selectParaMode uses
     * flag 0 the same way to pick white or black text for the chosen unit button.
     */
    public final boolean theme_color_store_3[] = {true, true}; //0 text on button color || 1 text on button background color

    /**
     * activity_number_selected comes from "activity_number_selected_st"; onCreate fills the star
     * icon when it equals either favourite slot.
     */
    public int activity_number_selected = 0, fav_button_one = 0;

    /**
     * Duration in milliseconds that animateScale reads on every call; applyTheme replaces it with
     * the saved value.
     */
    public int scaleAnimationSpeed = DEFAULT_DURATION;
    /**
     * Scale factor kept for press effects; the 0.85 initializer lasts only until applyTheme loads
     * the saved value, which falls back to 0.9.
     */
    public float scaleDownValue = 0.85f;

    /**
     * Scales view about its centre from full size to scaleX and scaleY over scaleAnimationSpeed
     * ms. A running animation is cancelled first, so only one scale animation drives the view at a
     * time.
     */
    public static void animateScale(UCTemperature temperature, View view, float scaleX, float scaleY) {
        Animation existingAnimation = view.getAnimation();
        if (existingAnimation != null && !existingAnimation.hasEnded()) {
            existingAnimation.cancel();
        }

        // Pivots are absolute pixels in the view's own coordinates: a 200 x 100 view scales about
        // (100, 50), so at 0.85 it shows as 170 x 85 around the same centre.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;

        Animation animation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);

        animation.setDuration(temperature.scaleAnimationSpeed);
        // Fill-after keeps the end scale once the animation finishes, so a view scaled down stays
        // small until the next animateScale call starts a new animation on it.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Retry for the interstitial. It returns without a request while the screen is not shown,
     * after more than 20 attempts, or once a request is marked as made.
     */
    public static void loadInterstitial(UCTemperature temperature) {
        if (!temperature.mainLayout.isShown() || temperature.interstitialLoadCount > 20 || temperature.isInterstitialAdRequested)
            return;
        // Counted before the request goes out, so failed loads also use up attempts.
        temperature.interstitialLoadCount++;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        // The callback gets variant 1, while onCreate's first load passes variant 0; both
        // callbacks are given this activity.
        InterstitialAd.load(temperature, temperature.getResources().getString(R.string.interstitialid), adRequest, new TemperatureAdCallback(temperature, 1));
    }

    /**
     * Applies a new banner height: it becomes the top padding of mainLayout, numberTable gets
     * weight 1.15 with 5 dp left, right and bottom margins, and the height is saved. onCreate
     * performs the same layout from the saved value, so the two blocks must stay in step.
     */
    public static void applyPendingBannerHeight(UCTemperature temperature) {
        // Equal heights mean the layout already fits the banner, so repeated calls with an
        // unchanged size neither relayout nor write prefs.
        if (temperature.bannerHeightPadding == temperature.adViewHeight)
            return;

        temperature.adViewHeight = temperature.bannerHeightPadding;

        // The float height is rounded to whole pixels for setPadding, and only the top edge is
        // padded.
        temperature.mainLayout.setPadding(0, Math.round(temperature.adViewHeight), 0, 0);

        // Apply weight to numberTable
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT
        );
        params.weight = 1.15f;

        // 5 dp converted to pixels and truncated by the int cast: at density 2.75 the 13.75 px
        // becomes 13.
        int margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5,
                temperature.getResources().getDisplayMetrics()
        );
        params.setMargins(margin, 0, margin, margin);
        temperature.numberTable.setLayoutParams(params);

        // Save to SharedPreferences
        SharedPreferences.Editor editor = temperature.prefs.edit();
        // Saved so the next onCreate can pad the layout before any banner loads.
        editor.putFloat("banner_height_st", temperature.adViewHeight);
        editor.apply();
    }

    /**
     * Retries the banner into the existing bannerAdView with a fresh request; skipped while the
     * screen is not shown, once a banner is loaded, or after the counter passes 15.
     */
    public static void loadBanner(UCTemperature temperature) {
        if (!temperature.mainLayout.isShown() || temperature.bannerLoadCount > 15 || temperature.isBannerAdLoaded)
            return;
        temperature.bannerLoadCount++;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        // INVISIBLE, unlike GONE, keeps the view's layout space while the new ad loads.
        temperature.bannerAdView.setVisibility(View.INVISIBLE);
        temperature.bannerAdView.loadAd(adRequest);
        // The listener is replaced on each retry with variant 1; onCreate's first load uses
        // variant 0.
        temperature.bannerAdView.setAdListener(new TemperatureCallback(temperature, 1));
    }

    /**
     * Reads theme_color_store and theme_on_off to fill theme_color_store_1, theme_color_store_2
     * and the theme_color_store_3 flags, colours the system bars, keypad and input area, then
     * selects the unit mode, loads the press-effect prefs and attaches touch listeners. Everything
     * that later tints views from these arrays depends on this having run.
     */
    public final void applyTheme() {


        // Picks the two theme ColorStateLists for the index. A value outside 0 to 59 matches no
        // case and leaves indices 1 and 2 as they were, which is null on the first run.
        switch (theme_color_store) {

            case 0:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_0_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_0_2);
                break;
            case 1:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_1_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_1_2);
                break;
            case 2:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_2_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_2_2);
                break;
            case 3:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_3_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_3_2);
                break;
            case 4:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_4_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_4_2);
                break;
            case 5:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_5_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_5_2);
                break;
            case 6:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_6_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_6_2);
                break;
            case 7:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_7_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_7_2);
                break;
            case 8:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_8_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_8_2);
                break;
            case 9:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_9_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_9_2);
                break;
            case 10:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_10_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_10_2);
                break;
            case 11:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_11_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_11_2);
                break;
            case 12:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_12_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_12_2);
                break;
            case 13:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_13_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_13_2);
                break;
            case 14:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_14_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_14_2);
                break;
            case 15:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_15_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_15_2);
                break;
            case 16:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_16_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_16_2);
                break;
            case 17:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_17_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_17_2);
                break;
            case 18:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_18_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_18_2);
                break;
            case 19:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_19_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_19_2);
                break;
            case 20:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_20_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_20_2);
                break;
            case 21:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_21_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_21_2);
                break;
            case 22:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_22_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_22_2);
                break;
            case 23:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_23_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_23_2);
                break;
            case 24:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_24_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_24_2);
                break;
            case 25:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_25_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_25_2);
                break;
            case 26:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_26_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_26_2);
                break;
            case 27:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_27_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_27_2);
                break;
            case 28:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_28_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_28_2);
                break;
            case 29:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_29_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_29_2);
                break;
            case 30:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_30_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_30_2);
                break;
            case 31:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_31_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_31_2);
                break;
            case 32:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_32_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_32_2);
                break;
            case 33:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_33_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_33_2);
                break;
            case 34:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_34_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_34_2);
                break;

            case 35:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_35_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_35_2);
                break;
            case 36:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_36_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_36_2);
                break;
            case 37:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_37_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_37_2);
                break;
            case 38:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_38_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_38_2);
                break;
            case 39:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_39_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_39_2);
                break;
            case 40:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_40_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_40_2);
                break;
            case 41:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_41_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_41_2);
                break;
            case 42:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_42_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_42_2);
                break;
            case 43:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_43_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_43_2);
                break;
            case 44:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_44_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_44_2);
                break;
            case 45:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_45_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_45_2);
                break;
            case 46:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_46_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_46_2);
                break;
            case 47:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_47_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_47_2);
                break;
            case 48:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_48_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_48_2);
                break;
            case 49:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_49_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_49_2);
                break;
            case 50:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_50_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_50_2);
                break;
            case 51:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_51_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_51_2);
                break;
            case 52:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_52_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_52_2);
                break;
            case 53:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_53_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_53_2);
                break;
            case 54:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_54_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_54_2);
                break;
            case 55:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_55_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_55_2);
                break;
            case 56:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_56_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_56_2);
                break;
            case 57:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_57_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_57_2);
                break;
            case 58:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_58_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_58_2);
                break;
            case 59:
                theme_color_store_1[1] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_59_1);
                theme_color_store_1[2] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_color_59_2);
                break;
        }

        // Stores the resource ids of the same two colours and, for many indices, clears one or
        // both text flags depending on theme_on_off; indices with no clearing keep both flags
        // true. Example: the default index 2 with the light theme clears flag 1, so key 3 and the
        // keypad image keep their layout text colour instead of turning black.
        switch (theme_color_store) {

            case 0:
                theme_color_store_2[1] = R.color.theme_color_0_1;
                theme_color_store_2[2] = R.color.theme_color_0_2;
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                theme_color_store_2[1] = R.color.theme_color_1_1;
                theme_color_store_2[2] = R.color.theme_color_1_2;
                getResources().getColor(R.color.theme_color_1_1);
                getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                theme_color_store_2[1] = R.color.theme_color_2_1;
                theme_color_store_2[2] = R.color.theme_color_2_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (theme_on_off) {
                    theme_color_store_3[1] = false;
                }
                break;
            case 3:
                theme_color_store_2[1] = R.color.theme_color_3_1;
                theme_color_store_2[2] = R.color.theme_color_3_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                }

                break;
            case 4:
                theme_color_store_2[1] = R.color.theme_color_4_1;
                theme_color_store_2[2] = R.color.theme_color_4_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!theme_on_off) {
                    theme_color_store_3[1] = false;
                }
                break;
            case 5:
                theme_color_store_2[1] = R.color.theme_color_5_1;
                theme_color_store_2[2] = R.color.theme_color_5_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                }
                break;
            case 6:
                theme_color_store_2[1] = R.color.theme_color_6_1;
                theme_color_store_2[2] = R.color.theme_color_6_2;
                getResources().getColor(R.color.theme_color_6_1);
                getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                theme_color_store_2[1] = R.color.theme_color_7_1;
                theme_color_store_2[2] = R.color.theme_color_7_2;
                getResources().getColor(R.color.theme_color_7_1);
                getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                theme_color_store_2[1] = R.color.theme_color_8_1;
                theme_color_store_2[2] = R.color.theme_color_8_2;
                getResources().getColor(R.color.theme_color_8_1);
                getResources().getColor(R.color.theme_color_8_2);

                break;
            case 9:
                theme_color_store_2[1] = R.color.theme_color_9_1;
                theme_color_store_2[2] = R.color.theme_color_9_2;
                getResources().getColor(R.color.theme_color_9_1);
                getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                theme_color_store_2[1] = R.color.theme_color_10_1;
                theme_color_store_2[2] = R.color.theme_color_10_2;
                getResources().getColor(R.color.theme_color_10_1);
                getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                theme_color_store_2[1] = R.color.theme_color_11_1;
                theme_color_store_2[2] = R.color.theme_color_11_2;
                getResources().getColor(R.color.theme_color_11_1);
                getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                theme_color_store_2[1] = R.color.theme_color_12_1;
                theme_color_store_2[2] = R.color.theme_color_12_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                // Index 12 clears exactly one flag in either theme: flag 0 in light, flag 1 in
                // dark.
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                } else {
                    theme_color_store_3[1] = false;
                }
                break;
            case 13:
                theme_color_store_2[1] = R.color.theme_color_13_1;
                theme_color_store_2[2] = R.color.theme_color_13_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (theme_on_off) {
                    theme_color_store_3[1] = false;
                } else {
                    theme_color_store_3[0] = false;
                }
                break;
            case 14:
                theme_color_store_2[1] = R.color.theme_color_14_1;
                theme_color_store_2[2] = R.color.theme_color_14_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                // Index 14 clears both flags, but only in the light theme; in the dark theme
                // nothing is cleared.
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 15:
                theme_color_store_2[1] = R.color.theme_color_15_1;
                theme_color_store_2[2] = R.color.theme_color_15_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 16:
                theme_color_store_2[1] = R.color.theme_color_16_1;
                theme_color_store_2[2] = R.color.theme_color_16_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 17:
                theme_color_store_2[1] = R.color.theme_color_17_1;
                theme_color_store_2[2] = R.color.theme_color_17_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 18:
                theme_color_store_2[1] = R.color.theme_color_18_1;
                theme_color_store_2[2] = R.color.theme_color_18_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 19:
                theme_color_store_2[1] = R.color.theme_color_19_1;
                theme_color_store_2[2] = R.color.theme_color_19_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 20:
                theme_color_store_2[1] = R.color.theme_color_20_1;
                theme_color_store_2[2] = R.color.theme_color_20_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                }
                break;
            case 21:
                theme_color_store_2[1] = R.color.theme_color_21_1;
                theme_color_store_2[2] = R.color.theme_color_21_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!theme_on_off) {
                    theme_color_store_3[1] = false;

                }
                break;
            case 22:
                theme_color_store_2[1] = R.color.theme_color_22_1;
                theme_color_store_2[2] = R.color.theme_color_22_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 23:
                theme_color_store_2[1] = R.color.theme_color_23_1;
                theme_color_store_2[2] = R.color.theme_color_23_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 24:
                theme_color_store_2[1] = R.color.theme_color_24_1;
                theme_color_store_2[2] = R.color.theme_color_24_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!theme_on_off) {
                    theme_color_store_3[1] = false;
                }
                break;
            case 25:
                theme_color_store_2[1] = R.color.theme_color_25_1;
                theme_color_store_2[2] = R.color.theme_color_25_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                }
                break;
            case 26:
                theme_color_store_2[1] = R.color.theme_color_26_1;
                theme_color_store_2[2] = R.color.theme_color_26_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (theme_on_off) {
                    theme_color_store_3[1] = false;
                }
                break;
            case 27:
                theme_color_store_2[1] = R.color.theme_color_27_1;
                theme_color_store_2[2] = R.color.theme_color_27_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                }
                break;
            case 28:
                theme_color_store_2[1] = R.color.theme_color_28_1;
                theme_color_store_2[2] = R.color.theme_color_28_2;
                getResources().getColor(R.color.theme_color_28_1);
                getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                theme_color_store_2[1] = R.color.theme_color_29_1;
                theme_color_store_2[2] = R.color.theme_color_29_2;
                getResources().getColor(R.color.theme_color_29_1);
                getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                theme_color_store_2[1] = R.color.theme_color_30_1;
                theme_color_store_2[2] = R.color.theme_color_30_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                } else {
                    theme_color_store_3[1] = false;
                }
                break;
            case 31:
                theme_color_store_2[1] = R.color.theme_color_31_1;
                theme_color_store_2[2] = R.color.theme_color_31_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!theme_on_off) {
                    theme_color_store_3[1] = false;
                } else {
                    theme_color_store_3[0] = false;
                }
                break;
            case 32:
                theme_color_store_2[1] = R.color.theme_color_32_1;
                theme_color_store_2[2] = R.color.theme_color_32_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                }
                break;
            case 33:
                theme_color_store_2[1] = R.color.theme_color_33_1;
                theme_color_store_2[2] = R.color.theme_color_33_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (theme_on_off) {
                    theme_color_store_3[1] = false;
                }
                break;
            case 34:
                theme_color_store_2[1] = R.color.theme_color_34_1;
                theme_color_store_2[2] = R.color.theme_color_34_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!theme_on_off) {
                    theme_color_store_3[1] = false;
                } else {
                    theme_color_store_3[0] = false;
                }
                break;
            case 35:
                theme_color_store_2[1] = R.color.theme_color_35_1;
                theme_color_store_2[2] = R.color.theme_color_35_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                } else {
                    theme_color_store_3[1] = false;
                }
                break;
            case 36:
                theme_color_store_2[1] = R.color.theme_color_36_1;
                theme_color_store_2[2] = R.color.theme_color_36_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 37:
                theme_color_store_2[1] = R.color.theme_color_37_1;
                theme_color_store_2[2] = R.color.theme_color_37_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 38:
                theme_color_store_2[1] = R.color.theme_color_38_1;
                theme_color_store_2[2] = R.color.theme_color_38_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!theme_on_off) {
                    theme_color_store_3[1] = false;
                }
                break;
            case 39:
                theme_color_store_2[1] = R.color.theme_color_39_1;
                theme_color_store_2[2] = R.color.theme_color_39_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                }
                break;
            case 40:
                theme_color_store_2[1] = R.color.theme_color_40_1;
                theme_color_store_2[2] = R.color.theme_color_40_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 41:
                theme_color_store_2[1] = R.color.theme_color_41_1;
                theme_color_store_2[2] = R.color.theme_color_41_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 42:
                theme_color_store_2[1] = R.color.theme_color_42_1;
                theme_color_store_2[2] = R.color.theme_color_42_2;
                getResources().getColor(R.color.theme_color_42_1);
                getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                theme_color_store_2[1] = R.color.theme_color_43_1;
                theme_color_store_2[2] = R.color.theme_color_43_2;
                getResources().getColor(R.color.theme_color_43_1);
                getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                theme_color_store_2[1] = R.color.theme_color_44_1;
                theme_color_store_2[2] = R.color.theme_color_44_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 45:
                theme_color_store_2[1] = R.color.theme_color_45_1;
                theme_color_store_2[2] = R.color.theme_color_45_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 46:
                theme_color_store_2[1] = R.color.theme_color_46_1;
                theme_color_store_2[2] = R.color.theme_color_46_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 47:
                theme_color_store_2[1] = R.color.theme_color_47_1;
                theme_color_store_2[2] = R.color.theme_color_47_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 48:
                theme_color_store_2[1] = R.color.theme_color_48_1;
                theme_color_store_2[2] = R.color.theme_color_48_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                }
                break;
            case 49:
                theme_color_store_2[1] = R.color.theme_color_49_1;
                theme_color_store_2[2] = R.color.theme_color_49_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!theme_on_off) {
                    theme_color_store_3[1] = false;
                }
                break;
            case 50:
                theme_color_store_2[1] = R.color.theme_color_50_1;
                theme_color_store_2[2] = R.color.theme_color_50_2;
                getResources().getColor(R.color.theme_color_50_1);
                getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                theme_color_store_2[1] = R.color.theme_color_51_1;
                theme_color_store_2[2] = R.color.theme_color_51_2;
                getResources().getColor(R.color.theme_color_51_1);
                getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                theme_color_store_2[1] = R.color.theme_color_52_1;
                theme_color_store_2[2] = R.color.theme_color_52_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 53:
                theme_color_store_2[1] = R.color.theme_color_53_1;
                theme_color_store_2[2] = R.color.theme_color_53_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 54:
                theme_color_store_2[1] = R.color.theme_color_54_1;
                theme_color_store_2[2] = R.color.theme_color_54_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!theme_on_off) {
                    theme_color_store_3[1] = false;
                }
                break;
            case 55:
                theme_color_store_2[1] = R.color.theme_color_55_1;
                theme_color_store_2[2] = R.color.theme_color_55_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                }
                break;
            case 56:
                theme_color_store_2[1] = R.color.theme_color_56_1;
                theme_color_store_2[2] = R.color.theme_color_56_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 57:
                theme_color_store_2[1] = R.color.theme_color_57_1;
                theme_color_store_2[2] = R.color.theme_color_57_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    theme_color_store_3[1] = false;
                }
                break;
            case 58:
                theme_color_store_2[1] = R.color.theme_color_58_1;
                theme_color_store_2[2] = R.color.theme_color_58_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!theme_on_off) {
                    theme_color_store_3[0] = false;
                    break;
                } else {
                    theme_color_store_3[1] = false;
                }
                break;
            case 59:
                theme_color_store_2[1] = R.color.theme_color_59_1;
                theme_color_store_2[2] = R.color.theme_color_59_2;
                UiHelper.preloadTemperatureColors(UCTemperature.this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!theme_on_off) {
                    theme_color_store_3[1] = false;
                } else {
                    theme_color_store_3[0] = false;
                }
                break;

        }


        // Black text colour and the matching list, used for keys, the title and the keypad image
        // wherever the flag rules call for dark text.
        int black_color = getResources().getColor(R.color.black);
        ColorStateList black_colorstate_list = UiHelper.temperatureColorState(UCTemperature.this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // The light navigation bar flag needs API 26, so the bars are recoloured only from Android
        // O up; older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Window window = this.getWindow();
            View decorView = window.getDecorView();

            getResources().getColor(R.color.theme_black_0);
            int bar_color;

            if (theme_on_off) {
                // Each flag is OR-ed into the current visibility so other system UI flags survive;
                // light-bar flags ask for dark status and navigation icons on the white bars.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                bar_color = getResources().getColor(R.color.theme_white_0);
            } else {
                // AND with the complement removes just the light-bar flags, giving light icons on
                // the dark bar colour.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

                bar_color = getResources().getColor(R.color.theme_black_1);
            }

            // Both colour arguments get the same bar colour, together with the flag that lets the
            // window paint system bar backgrounds.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, bar_color, bar_color);
        }

        // Array order follows the layout ids 0 to 18, and the loops below group keys by this
        // index, so reordering the ids changes which keys are accented.
        Button keyboard_button[] = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11), findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15), findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18)};
        ImageView top_bar_button[] = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        ImageView keyboard_image_button[] = {findViewById(R.id.keyboard_image_0)};

        TableRow enter_text_table_row = findViewById(R.id.enter_text_table_row);

        EditText enterText = findViewById(R.id.enterText);

        TextView quantity = findViewById(R.id.quntity_text);
        TextView keyboard_upper_text = findViewById(R.id.title_non_text_0);

        // The title above the keypad sits on accent colour 1, so its text colour follows the same
        // flag 0 rule as the accent keys below.
        keyboard_upper_text.setBackgroundTintList(theme_color_store_1[1]);
        if (theme_on_off) {

            theme_color_store_1[0] = UiHelper.temperatureColorState(UCTemperature.this, R.color.theme_white_1);


            // Light theme: keys 7, 8, 12, 13, 17 and 18 take accent 1, key 3 takes accent 2, and
            // every other key gets theme_white_1 with black text.
            for (int button_number = 0; button_number < 19; button_number++) {

                // The negated test is true for the plain keys 0 to 6, 9 to 11 and 14 to 16, key 3
                // among them, and false for the six accent-1 keys.
                if (!(button_number == 7 || button_number == 8 || button_number == 12 || button_number == 13 || button_number == 17 || button_number == 18 || button_number == 19)) {

                    if (button_number == 3) {

                        keyboard_button[button_number].setBackgroundTintList(theme_color_store_1[2]);

                        // Black text on accent 2 only while flag 1 is still true.
                        if (theme_color_store_3[1]) {
                            keyboard_button[button_number].setTextColor(black_color);
                        }
                    } else {
                        // Plain keys take index 0, which this branch has just set to
                        // theme_white_1.
                        keyboard_button[button_number].setTextColor(black_color);
                        keyboard_button[button_number].setBackgroundTintList(theme_color_store_1[0]);
                    }
                } else {
                    keyboard_button[button_number].setBackgroundTintList(theme_color_store_1[1]);


                    // Accent-1 keys and the keypad title turn black together while flag 0 is true.
                    if (theme_color_store_3[0]) {

                        keyboard_button[button_number].setTextColor(black_color);
                        keyboard_upper_text.setTextColor(black_color);
                    }

                }

            }


            // The keypad image sits on accent 2 and gets a black icon tint under the same flag 1
            // rule as key 3.
            keyboard_image_button[0].setBackgroundTintList(theme_color_store_1[2]);

            if (theme_color_store_3[1]) {
                keyboard_image_button[0].setImageTintList(black_colorstate_list);
            }

            // Light backgrounds: the root, keypad and scroll area use theme_white_0, the input
            // field theme_white_1.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScroll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            enterText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            enterText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            enterText.setTextColor(black_color);

            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quantity, black_color);

            // The three top bar icons turn black on a theme_white_0 background.
            for (int button = 0; button < 3; button++) {

                top_bar_button[button].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                top_bar_button[button].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            }


        } else {

            // Dark theme: only key 3 and the six accent-1 keys are touched, and the plain keys
            // keep their layout styling. Text turns black when the matching flag has been cleared,
            // the inverse of the light rule.
            for (int button_number = 0; button_number < 19; button_number++) {
                if (!(button_number == 7 || button_number == 8 || button_number == 12 || button_number == 13 || button_number == 17 || button_number == 18 || button_number == 19)) {
                    if (button_number == 3) {
                        keyboard_button[button_number].setBackgroundTintList(theme_color_store_1[2]);
                        if (!theme_color_store_3[1]) {
                            keyboard_button[button_number].setTextColor(black_color);
                        }
                    }
                } else {
                    keyboard_button[button_number].setBackgroundTintList(theme_color_store_1[1]);

                    if (!theme_color_store_3[0]) {
                        keyboard_button[button_number].setTextColor(black_color);
                        keyboard_upper_text.setTextColor(black_color);
                    }
                }
            }


            // Same accent 2 for the keypad image, with a black icon only when flag 1 was cleared.
            keyboard_image_button[0].setBackgroundTintList(theme_color_store_1[2]);

            if (!theme_color_store_3[1]) {
                keyboard_image_button[0].setImageTintList(black_colorstate_list);
            }
        }
//        temp button color code

        if (theme_on_off) {
            // oneParaButton is left out here; resetParaButtonStyles, called by selectParaMode for
            // units 1 to 3, sets the text colour of all three unit buttons.
            oneParaText.setTextColor(getResources().getColor(R.color.black));
            secondParaText.setTextColor(getResources().getColor(R.color.black));
            threeParaText.setTextColor(getResources().getColor(R.color.black));


            twoParaButton.setTextColor(getResources().getColor(R.color.black));
            threeParaButton.setTextColor(getResources().getColor(R.color.black));
        }

        // Must follow the colour setup because it reads theme_color_store_2[1] and flag 0. It also
        // runs playClickFeedback and updateConversions; at this point of onCreate both feedback
        // toggles are still false, so the start makes no click, and an empty input writes 0 into
        // all three results.
        selectParaMode();

        // Saved press-effect values replace the field defaults here, falling back to 0.9 and
        // DEFAULT_DURATION when nothing was saved.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", DEFAULT_DURATION);

        // Every key, the keypad image, the top bar icons and the unit buttons each get a
        // ButtonTouchListener. The second argument separates the four groups.
        for (int button = 0; button < 19; button++) {

            keyboard_button[button].setOnTouchListener(new ButtonTouchListener(this, 0));

        }
        keyboard_image_button[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        for (int button = 0; button < 3; button++) {

            top_bar_button[button].setOnTouchListener(new ButtonTouchListener(this, 2));

        }

        // Looked up again by the same ids as the unit button fields, so these are the same three
        // views.
        Button otpara = findViewById(R.id.b_one_para);
        Button twoPara = findViewById(R.id.b_two_para);
        Button threePara = findViewById(R.id.b_three_para);

        Button fPara[] = {otpara, twoPara, threePara};


        for (int b = 0; b < 3; b++) {

            fPara[b].setOnTouchListener(new ButtonTouchListener(this, 3));

        }

    }

    /**
     * Shows a non-cancelable bottom sheet with a rotating Lottie animation and then the
     * interstitial over it, returning true. With no interstitial ready it only logs and returns
     * false, and back_button then navigates itself.
     */
    public final boolean showAdBreakDialog() {
        if (interstitialAd != null) {
            // Window features must be requested before content is set, otherwise the Dialog
            // throws; the same Dialog object is configured again on every call.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so back presses and outside taps cannot dismiss the sheet.
            adBreakDialog.setCancelable(false);

            // Only the light theme recolours the wait text and the sheet; the dark look is
            // whatever the layout defines.
            if (theme_on_off) {
                TextView ad_break_wait_text = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView adBreakLottieAnim = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // Cycles the animation on each ad break: the saved index plus one, wrapping past 3 to
            // 0. With nothing saved, the first break shows index 1, then 2, 3, 0, 1 and so on.
            int random_animation = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (random_animation > 3) {
                random_animation = 0;
            }

            // The new index is saved at once, so the rotation carries across visits to this
            // screen.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", random_animation);

            switch (random_animation) {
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

            // The full-width size, background, animation style and bottom gravity are set on the
            // window after show().
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The interstitial is shown over the sheet; this method does not leave the screen
            // afterwards.
            interstitialAd.show(this);
            return true;
        }
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }

    /**
     * Recomputes the three results from inputText. Text that is empty once the decimal text, E and
     * minus are removed, or that holds two points, writes 0 to every result. Text that starts or
     * ends with E or holds a listed character returns early and leaves the results alone.
     * Otherwise the formulas for para_number run and the text sizes are adjusted.
     */
    public final void updateConversions() {

        String inputText2Value = inputText.getText().toString();
        boolean num_double_dot_check = false;

        // The count runs only when there is a point and at least two characters; a lone point is
        // caught by the emptiness test below instead.
        if (inputText2Value.contains(".") && inputText2Value.length() >= 2) {


            // countRemoved gets the text, the point, an empty replacement and the length; a result
            // of 2 or more marks the input as holding two points.
            int valueOfdot = ScreenHelpers.countRemoved(inputText.getText().toString(), ".", "", inputText2Value.length());


            if (valueOfdot >= 2) {


                num_double_dot_check = true;
            }

        }

        // A leading or trailing E means an unfinished exponent, which parseDouble would reject.
        boolean enter_text_check_first_input = inputText2Value.startsWith("E");
        boolean enter_text_check_last_input = inputText2Value.endsWith("E");
        // The bracket is a character class, so any single one of I, n, f, i, t, y, N, a, ÷, × or +
        // anywhere in the text counts.
        boolean check_the_symbol_in_enter_text_area = inputText2Value.matches(".*[InfityNa÷×+].*");

        // Example: "-" or "E" reduces to an empty string and resets every result to 0, while "-5"
        // reduces to "5" and goes on to conversion.
        String text_input_1_for_condition_input_1 = inputText2Value.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");

        if (text_input_1_for_condition_input_1.length() < 1 || enter_text_check_first_input || check_the_symbol_in_enter_text_area || enter_text_check_last_input || num_double_dot_check) {
            // Only empty or double-point input zeroes the results. The E and character cases
            // return here, so the last results stay on screen and their sizes are not recomputed:
            // typing "E" after "12" keeps the results for 12.
            if (text_input_1_for_condition_input_1.length() == 0 || num_double_dot_check) {
                oneParaText.setText("0");
                secondParaText.setText("0");
                threeParaText.setText("0");

            } else {
                return;
            }
        } else {

            // The formulas fix the input unit: para_number 1 reads Celsius, 2 Fahrenheit, 3
            // Kelvin. The outputs always go Celsius, Fahrenheit, Kelvin, so the output matching
            // the input unit just echoes the rounded input.
            // The minus of an exponent, as in 1.0E-4, is part of the number, not a second sign.
            String signs = inputText.getText().toString().replace("E-", "E");
            switch (para_number) {
                case 1:
                    // One leading minus is allowed and any other minus shows the unused_9 string.
                    // "-40" converts, while "5-3" and "-5-3" show unused_9 in all three results,
                    // because each output repeats the same test.
                    if (signs.contains("-") && (((!signs.startsWith("-")) || (signs.substring(1).contains("-"))))) {
                        oneParaText.setText(R.string.unused_9);
                    } else {
                        // Parses the raw text, so a kept "E-" exponent works: "1.5E-3" becomes
                        // 0.0015. Multiplying by 1 keeps the input value, and round_result trims
                        // it to six decimals.
                        Double convrt = (Double.parseDouble(inputText.getText().toString())) * (1);
                        convrt = round_result(convrt);
                        oneParaText.setText(String.valueOf(convrt));
                    }
                    if (signs.contains("-") && (((!signs.startsWith("-")) || (signs.substring(1).contains("-"))))) {
                        secondParaText.setText(R.string.unused_9);
                    } else {
                        // Celsius to Fahrenheit: 100 gives 100 × 1.8 + 32 = 212.0, and -40 gives
                        // -40.0.
                        Double convrt = (((Double.parseDouble(inputText.getText().toString()) * (9.0 / 5.0)) + 32));
                        convrt = round_result(convrt);
                        secondParaText.setText(String.valueOf(convrt));
                    }
                    if (signs.contains("-") && (((!signs.startsWith("-")) || (signs.substring(1).contains("-"))))) {
                        threeParaText.setText(R.string.unused_9);
                    } else {
                        // Celsius to Kelvin: 100 gives 373.15.
                        Double convrt = (Double.parseDouble(inputText.getText().toString()) + 273.15);
                        convrt = round_result(convrt);
                        threeParaText.setText(String.valueOf(convrt));
                    }

                    break;
                case 2:
                    if (signs.contains("-") && (((!signs.startsWith("-")) || (signs.substring(1).contains("-"))))) {
                        oneParaText.setText(R.string.unused_9);
                    } else {
                        // Fahrenheit to Celsius: 212 gives 180 × 5/9, shown as 100.0 once
                        // round_result drops anything past the sixth decimal.
                        Double convrt = ((Double.parseDouble(inputText.getText().toString()) - 32) * (5.0 / 9.0));
                        convrt = round_result(convrt);
                        oneParaText.setText(String.valueOf(convrt));
                    }
                    if (signs.contains("-") && (((!signs.startsWith("-")) || (signs.substring(1).contains("-"))))) {
                        secondParaText.setText(R.string.unused_9);
                    } else {
                        Double convrt = (Double.parseDouble(inputText.getText().toString()) * 1);
                        convrt = round_result(convrt);
                        secondParaText.setText(String.valueOf(convrt));
                    }
                    if (signs.contains("-") && (((!signs.startsWith("-")) || (signs.substring(1).contains("-"))))) {
                        threeParaText.setText(R.string.unused_9);
                    } else {
                        // Fahrenheit to Kelvin: 32 gives 0 × 5/9 + 273.15 = 273.15.
                        Double convrt = (((Double.parseDouble(inputText.getText().toString()) - 32) * (5.0 / 9.0)) + 273.15);
                        convrt = round_result(convrt);
                        threeParaText.setText(String.valueOf(convrt));
                    }

                    break;
                case 3:
                    if (signs.contains("-") && (((!signs.startsWith("-")) || (signs.substring(1).contains("-"))))) {
                        oneParaText.setText(R.string.unused_9);
                    } else {
                        // Kelvin to Celsius: 0 gives -273.15.
                        Double convrt = (Double.parseDouble(inputText.getText().toString()) - 273.15);
                        convrt = round_result(convrt);
                        oneParaText.setText(String.valueOf(convrt));
                    }
                    if (signs.contains("-") && (((!signs.startsWith("-")) || (signs.substring(1).contains("-"))))) {
                        secondParaText.setText(R.string.unused_9);
                    } else {
                        // Kelvin to Fahrenheit: 273.15 gives 0 × 1.8 + 32 = 32.0.
                        Double convrt = (((Double.parseDouble(inputText.getText().toString()) - 273.15) * 1.8) + 32);
                        convrt = round_result(convrt);
                        secondParaText.setText(String.valueOf(convrt));
                    }
                    if (signs.contains("-") && (((!signs.startsWith("-")) || (signs.substring(1).contains("-"))))) {
                        threeParaText.setText(R.string.unused_9);
                    } else {
                        Double convrt = (Double.parseDouble(inputText.getText().toString()) * 1);
                        convrt = round_result(convrt);
                        threeParaText.setText(String.valueOf(convrt));
                    }

                    break;
                // Units 4 to 9 return here and skip the resize.
                default:
                    return;

            }
        }

        // Reached after a conversion or after the reset to 0.
        adjustResultTextSizes();
    }

    /**
     * Inserts text at the cursor and plays the click feedback; the callers run updateConversions
     * themselves.
     */
    public final void insertText(String text) {
        // Restores the 20 sp input size, which equal_button may have lowered for a long result.
        inputText.setTextSize(20);


        playClickFeedback();

        String initialValue = inputText.getText().toString();
        // The selection start is used as a string index, so the cursor must lie inside the text;
        // for "12" with the cursor at 1, inserting "5" gives "152".
        int cursorPosition = inputText.getSelectionStart();// calculate the index at which you want to insert the symbol

        String beforeCursor = initialValue.substring(0, cursorPosition);
        String afterCursor = initialValue.substring(cursorPosition);

        // insert the symbol at the cursor position
        String newValue = String.format("%s%s%s", beforeCursor, text, afterCursor);

        // set the new value in the text field
        inputText.setText(newValue);

        // set the cursor position to after the inserted symbol
        ActivityHelpers.setCursorEnd(text, cursorPosition, inputText);
    }

    /**
     * Copies all three conversions as one text. Nothing is copied while the Celsius result is
     * empty or just "0", which is its state after clearing.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        // A one-character "0" counts as empty; "0.0", from converting a typed 0, is copied.
        if (oneParaText.length() < 1 || (oneParaText.length() == 1 && ActivityHelpers.containsText(oneParaText, "0"))) {
            Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT).show();
        } else {

            String TextFrom1 = "";

            TextView[] calc_text = {oneParaText, secondParaText, threeParaText};
            Button[] button_text = {oneParaButton, twoParaButton, threeParaButton};

            // One pass per unit in index order. Each pass rebuilds a StringBuilder from the text
            // so far and hands it, with the unit button, the result view and the " = " and
            // line-break separators, to the UiHelper2 helpers, whose returned string becomes the
            // new text.
            for (int text_copy_code = 0; text_copy_code <= 2; text_copy_code++) {

                StringBuilder quote_builder = StringBuilderHelper.of(TextFrom1);
                UiHelper2.appendButtonText(button_text[text_copy_code], quote_builder, " = ");
                TextFrom1 = UiHelper2.appendViewText(calc_text[text_copy_code], quote_builder, "\n");
            }

            String quote_addded_name = "Temperature unit conversion\n\n";
            // The heading, the unit lines, and the app name and link from string resources are
            // joined into one message.
            TextFrom1 = TextJoiner.join(quote_addded_name, TextFrom1, "\n\n")
                    .append(getResources().getString(R.string.appname)).append("\n")
                    .append(getResources().getString(R.string.applink)).toString();


            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain-text clip, so any app that pastes text receives the whole message.
            ClipData clip = ClipData.newPlainText("text", TextFrom1);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Evaluates the input as an arithmetic expression, rounds the value, writes it back with the
     * cursor at the end, sizes the field by length, converts it and hides the keypad.
     */
    public void equal_button(View view) {
        playClickFeedback();

        // The keypad's divide and multiply texts become / and * before ExpressionEvaluator parses
        // the string.
        String display_result_text = inputText.getText().toString().replaceAll(getResources().getString(R.string.divideText), "/").replaceAll(getResources().getString(R.string.multiplyText), "*");
        ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator(display_result_text);


        Double result1 = expressionEvaluator.evaluate();
        String resultInString = String.valueOf(result1);
        // Repeats round_result's steps inline on the evaluated value; the trace there applies here
        // too.
        if (resultInString.contains(".") && (!resultInString.contains("E") || resultInString.contains("E-"))) {
            // round every number to six decimal places
            String[] number = resultInString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String result = "";
            StringBuilder n = new StringBuilder("");
            for (int i = 0; i < number.length; i++) {
                if (number[i].matches("[0-9.]+.")) {
                    int roundNow = number[i].indexOf(".") + 7;
                    if (number[i].length() > roundNow) {
                        if (ActivityHelpers.digitAt(number[i], roundNow) >= 5) {
                            number[i] = UiHelper2.addToParsedString(number[i], 0.000001);
                            number[i] = number[i].substring(0, roundNow);
                        } else {
                            number[i] = number[i].substring(0, roundNow);
                        }
                    }
                }
                n.append(number[i]);
                result = String.valueOf(n);
            }
            // The rejoined pieces are parsed back, so the written text is Double's own form of the
            // rounded value.
            result1 = Double.parseDouble(result);
        }


        String finalResultInString = String.valueOf(result1);

        inputText.setText(finalResultInString);
        inputText.setSelection(inputText.length());

        // Input size by length: up to 16 characters is 20 sp, 17 or 18 give 16 sp, 19 or more 12
        // sp; "-273.15" with 7 characters stays at 20.
        if (inputText.getText().length() <= 16) {
            inputText.setTextSize(20);
        } else if (inputText.getText().length() >= 17 && inputText.getText().length() <= 18) {
            inputText.setTextSize(16);
        } else if (inputText.getText().length() >= 19) {
            inputText.setTextSize(12);
        }


        // Conversion runs on the written-back result, then the keypad hides; keyupdownbutton_push
        // or choosing a unit brings it back.
        updateConversions();
        numberTable.setVisibility(View.GONE);

    }

    /**
     * Builds the screen in a fixed order: layout, ads for non-purchasers, view lookups, favourite
     * star, saved banner space, theme, feedback toggles, the tip sheet for early visits and the
     * back-press callback.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.uc_temperature);
        // Keeps the system keyboard hidden; with setShowSoftInputOnFocus(false) below, the in-app
        // keypad is the only way to type.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);

        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // All ad setup is skipped for purchasers, leaving bannerAdView and interstitialAd null.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new EmptyCallback(25));

            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder requestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest adRequest = new AdRequest(requestBuilder);

            // The adaptive banner takes the screen width in dp: 1080 px at density 2.75 gives 392
            // after the int cast.
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            bannerAdView.setAdSize(adSize);
            // Pixel height of that size, kept as the pending padding until
            // applyPendingBannerHeight applies it.
            bannerHeightPadding = adSize.getHeightInPixels(this);

            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new TemperatureCallback(this, 0));

            // Interstitials are loaded only when "no_adv_enabled_st" is also false.
            if (!getSharedPreferences("userdata", Context.MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest, new TemperatureAdCallback(this, 0));
            }
        }

        adBreakDialog = new Dialog(this);

        quantityText = findViewById(R.id.quntity_text);
        buttonScroll = findViewById(R.id.srv_buttonconsist);
        numberTable = findViewById(R.id.all_number_button);
        LinearLayout all_button_layout = findViewById(R.id.allbuttonlayout);

        inputText = findViewById(R.id.enterText);
        inputText.setShowSoftInputOnFocus(false);

        numberTable = findViewById(R.id.all_number_button);

        oneParaButton = findViewById(R.id.b_one_para);
        twoParaButton = findViewById(R.id.b_two_para);
        threeParaButton = findViewById(R.id.b_three_para);

        oneParaText = findViewById(R.id.one_para_text);
        secondParaText = findViewById(R.id.second_para_text);
        threeParaText = findViewById(R.id.three_para_text);

        // The keypad starts visible.
        numberTable.setVisibility(View.VISIBLE);

        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        activity_number_selected = prefs.getInt("activity_number_selected_st", 0);
        // Favourite slots default to 233 and 198 when none were saved; a match with the current
        // activity number fills the star on top bar button 2.
        fav_button_one = prefs.getInt("1_favourite_button_st", 233);
        int fav_button_two = prefs.getInt("2_favourite_button_st", 198);

        if (fav_button_one == activity_number_selected || fav_button_two == activity_number_selected) {
            ImageView fav_star = findViewById(R.id.top_bar_button_2);
            fav_star.setImageResource(R.drawable.star_fill);
        }

        boolean purchase_already = prefs.getBoolean("alreadypurchased_st", false);
        // Purchasers get no banner space. Others get the saved height, and a non-zero value is
        // applied at once with the same padding and table params as applyPendingBannerHeight, so
        // the layout is in shape before any ad arrives. Since adViewHeight now equals the saved
        // value, a banner of the same height later changes nothing.
        if (purchase_already) {
            adViewHeight = 0;
        } else {
            float saved_banner_height = prefs.getFloat("banner_height_st", 0);
            adViewHeight = saved_banner_height;

            // A zero saved height, as on a first start, leaves the layout's own padding and table
            // params.
            if (saved_banner_height != 0) {
                mainLayout.setPadding(0, Math.round(saved_banner_height), 0, 0);

                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT
                );
                params.weight = 1.15f;

                int margin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5,
                        getResources().getDisplayMetrics()
                );
                params.setMargins(margin, 0, margin, margin);
                numberTable.setLayoutParams(params);
            }
        }

        // Dark theme and colour index 2 are the defaults; applyTheme needs both, plus the prefs
        // and the views found above.
        theme_on_off = prefs.getBoolean("dayornight_st", false);
        theme_color_store = prefs.getInt("theme_color_store_st", 2);
        applyTheme();

        // Sound defaults to on and vibration to off.
        sound_on_off = prefs.getBoolean("buttonsound_st", true);
        vibration_on_off = prefs.getBoolean("buttonvibration_st", false);

        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }

        // Touches on the input field go to ButtonTouchListener group 4.
        inputText.setOnTouchListener(new ButtonTouchListener(this, 4));

        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Passed to the button listener as a one-element array, which it can change in place,
        // together with the editor for saving it.
        int[] bottom_tip_count = new int[1];
        bottom_tip_count[0] = prefs.getInt("bottom_tip_0_count_st", 0);

        // first-run tip sheet, shown at most twice
        if (bottom_tip_count[0] <= 1) {
            // The sheet comes from the bottom_welcome layout with its texts and images filled
            // here; the window feature is requested before setContentView, as a Dialog needs.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);

            TextView welcome_text_0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcome_text_1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcome_text_2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcome_text_3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView welcome_tip_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView welcome_button = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            welcome_button.setText(getResources().getString(R.string.tip_text_31));
            TextView welcome_title_text = dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView welcome_tip_text_top = dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            welcome_tip_text_top.setVisibility(View.GONE);

            ImageView welcome_image_0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView welcome_image_1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView welcome_image_2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView welcome_image_3 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView welcome_scroll_view = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout welcome_linear_layout = dialog.findViewById(R.id.bottom_welcome_linear_layout);

            // Theme accents come from theme_color_store_1, so this relies on applyTheme having run
            // above.
            welcome_button.setBackgroundTintList(theme_color_store_1[1]);

            View[] welcome_views = {dialog.findViewById(R.id.welcome_view_0), dialog.findViewById(R.id.welcome_view_1), dialog.findViewById(R.id.welcome_view_2), dialog.findViewById(R.id.welcome_view_3), dialog.findViewById(R.id.welcome_view_4)};
            for (int view_number = 0; view_number < 5; view_number++) {
                welcome_views[view_number].setBackgroundTintList(theme_color_store_1[2]);
            }

            ColorStateList buttonTextColorStateList;
            // Light theme: light panels with black text; the button text turns black only while
            // flag 0 is true, matching the keypad accent rule.
            if (theme_on_off) {
                buttonTextColorStateList = UiHelper.temperatureColorState(UCTemperature.this, R.color.black);
                int color = getResources().getColor(R.color.black);

                welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, welcome_tip_text, color);

                welcome_title_text.setTextColor(color);
                welcome_tip_text.setTextColor(color);
                welcome_text_0.setTextColor(color);
                welcome_text_1.setTextColor(color);
                welcome_text_2.setTextColor(color);
                welcome_text_3.setTextColor(color);

                if (theme_color_store_3[0]) {
                    welcome_button.setTextColor(buttonTextColorStateList);
                }
            } else {
                // Dark theme: dark panels with white text; the button text turns black only when
                // flag 0 was cleared.
                buttonTextColorStateList = UiHelper.temperatureColorState(UCTemperature.this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int color = getResources().getColor(R.color.white);

                welcome_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                welcome_title_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, welcome_tip_text, color);

                welcome_title_text.setTextColor(color);
                welcome_tip_text.setTextColor(color);
                welcome_text_0.setTextColor(color);
                welcome_text_1.setTextColor(color);
                welcome_text_2.setTextColor(color);
                welcome_text_3.setTextColor(color);

                if (!theme_color_store_3[0]) {
                    welcome_button.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }

            // Texts and images are set the same way in both themes.
            welcome_tip_text.setText(getResources().getString(R.string.tip_text_26));
            welcome_text_0.setText(getResources().getString(R.string.tip_text_27));
            welcome_text_1.setText(getResources().getString(R.string.tip_text_28));
            welcome_text_2.setText(getResources().getString(R.string.tip_text_29));
            welcome_text_3.setText(getResources().getString(R.string.tip_text_30));

            welcome_image_0.setImageResource(R.drawable.tip_image_textture_0);
            welcome_image_1.setImageResource(R.drawable.tip_image_textture_1);
            welcome_image_2.setImageResource(R.drawable.tip_image_textture_2);
            welcome_image_3.setImageResource(R.drawable.tip_image_textture_3);

            welcome_title_text.setText(getResources().getString(R.string.tip_text_1));

            // The listener receives the dialog, the count array and the editor.
            welcome_button.setOnClickListener(new BottomTipClickListener(this, dialog, bottom_tip_count, editor, 20));

            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // ScreenshotTask variant 1 runs on the main looper one second after the sheet shows,
            // with the sheet's scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(this, 1, welcome_scroll_view), 1000);
        }

        // Back presses go to BackPressCallback, registered with this activity as lifecycle owner.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 28));
    }

    /**
     * Opens the favourite bottom sheet themed like the keypad: accent 1 for the title and divider,
     * accent 2 for the second and third buttons, and text colours chosen by the same flags.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(UCTemperature.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout main_linear_layout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView fav_1_button = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView fav_2_button = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView fav_3_button = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView fav_title = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View fav_view = dialog.findViewById(R.id.favourite_setup_view);

        fav_2_button.setBackgroundTintList(theme_color_store_1[2]);
        fav_3_button.setBackgroundTintList(theme_color_store_1[2]);
        fav_title.setBackgroundTintList(theme_color_store_1[1]);
        fav_view.setBackgroundTintList(theme_color_store_1[1]);

        // Light theme: the first button text is black, and the title or the two accent buttons get
        // black text only while their flag is true.
        if (theme_on_off) {

            getResources().getColor(R.color.black);
            fav_1_button.setTextColor(getResources().getColor(R.color.black));
            main_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList buttonTextColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (theme_color_store_3[0]) {
                fav_title.setTextColor(buttonTextColorStateList);
            }
            if (theme_color_store_3[1]) {
                fav_2_button.setTextColor(buttonTextColorStateList);
                fav_3_button.setTextColor(buttonTextColorStateList);
            }


        } else {

            // Dark theme: title and accent buttons get white text while their flag is true and
            // black once it has been cleared.
            getResources().getColor(R.color.white);
            ColorStateList buttonTextColorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList buttonTextColorStateList2 = UiHelper.temperatureColorState(UCTemperature.this, R.color.white);

            if (theme_color_store_3[0]) {
                fav_title.setTextColor(buttonTextColorStateList2);
            } else {
                fav_title.setTextColor(buttonTextColorStateList);
            }
            if (theme_color_store_3[1]) {
                fav_3_button.setTextColor(buttonTextColorStateList2);
                fav_2_button.setTextColor(buttonTextColorStateList2);
            } else {
                fav_3_button.setTextColor(buttonTextColorStateList);
                fav_2_button.setTextColor(buttonTextColorStateList);
            }
        }

        // Only the second and third buttons get listeners here, TemperatureShareListener variants
        // 4 and 0, each holding the dialog.
        fav_2_button.setOnClickListener(new TemperatureShareListener(this, dialog, 4));
        fav_3_button.setOnClickListener(new TemperatureShareListener(this, dialog, 0));

        LottieAnimationView favouriteLottieAnim = dialog.findViewById(R.id.favourite_lottie_anim);

        // Same rotation as the ad break but under its own key, so the two sequences advance
        // independently.
        int favi_setup_last_anim = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;

        if (favi_setup_last_anim > 3) {
            favi_setup_last_anim = 0;
        }

        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", favi_setup_last_anim);


        switch (favi_setup_last_anim) {
            case 0:
                favouriteLottieAnim.setAnimation(R.raw.animation_lottie_1);

                break;
            case 1:
                favouriteLottieAnim.setAnimation(R.raw.animation_lottie_2);

                break;
            case 2:
                favouriteLottieAnim.setAnimation(R.raw.animation_lottie_3);

                break;
            case 3:
                favouriteLottieAnim.setAnimation(R.raw.animation_lottie_4);

                break;
        }

        // showDialogWindow takes the width and height and returns the window on which the
        // background, animation style and bottom gravity are then set.
        Window dialogWindow = CalcHelpers.showDialogWindow(dialog, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, dialogWindow, dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Offers text, image and PDF sharing in a bottom sheet; each row gets a different
     * TemperatureShareListener variant (1, 2, 3) with the dialog.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();

        Dialog dialog = new Dialog(UCTemperature.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_linear_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_linear_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_linear_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = dialog.findViewById(R.id.choose_text);
        TextView text_share_text = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);

        // Only the light theme recolours panels, labels and icons; the dark theme keeps the layout
        // styling.
        if (theme_on_off) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));

            text_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_share_image);

        }

        text_share_linear_layout.setOnClickListener(new TemperatureShareListener(this, dialog, 1));
        image_share_linear_layout.setOnClickListener(new TemperatureShareListener(this, dialog, 2));
        pdf_share_linear_layout.setOnClickListener(new TemperatureShareListener(this, dialog, 3));


        dialog.show();

        // The full-width size is set after show().
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;


        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Rounds to six decimals by editing Double.toString: the text is split into number and
     * non-number pieces, each numeric piece with more than six decimals is cut after the sixth,
     * possibly after a bump, and the joined text is parsed back. 373.15 and -273.15 pass
     * unchanged.
     */
    public final Double round_result(Double num) {

        String resultForRound = String.valueOf(num);

        Double finalRoundedResult;

        // Double.toString always puts a point in a finite value ("8.0", "1.0E10"). So only "NaN",
        // "Infinity" and a positive exponent ("1.0E10") take the else branch and come back unchanged.
        if (resultForRound.contains(".") && (!resultForRound.contains("E") || resultForRound.contains("E-"))) {

            // round every number to six decimal places
            String[] number = resultForRound.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            // The split cuts at every change between a digit-or-point run and other characters:
            // "-459.67" gives "-" and "459.67", and "1.0E-7" gives "1.0", "E-" and "7".
            String result = "";
            StringBuilder n = new StringBuilder("");

            for (int i = 0; i < number.length; i++) {
                // Only pieces of two or more characters made of digits and points qualify; sign
                // pieces and a one-digit exponent like the "7" above pass through.
                if (number[i].matches("[0-9.]+.")) {
                    // Index of the seventh decimal digit: in "0.1234564" the point is at 1, so the
                    // cut index is 8, digitAt there reads 4, and substring(0, 8) keeps "0.123456".
                    // A piece no longer than the cut index stays whole.
                    int roundNow = number[i].indexOf(".") + 7;
                    if (number[i].length() > roundNow) {
                        // When digitAt at the cut position is 5 or more, the piece first goes
                        // through addToString with 0.000001. The same cut is then applied in
                        // either branch.
                        if (ActivityHelpers.digitAt(number[i], roundNow) >= 5) {
                            number[i] = UiHelper2.addToParsedString(number[i], 0.000001);
                            number[i] = number[i].substring(0, roundNow);
                        } else {
                            number[i] = number[i].substring(0, roundNow);
                        }
                    }
                }


                // Every piece is appended in order, changed or not, so signs and exponent markers
                // survive.
                n.append(number[i]);
                result = String.valueOf(n);

            }

            // parseDouble turns the rejoined text back into a Double: "100.000000" becomes 100.0.
            finalRoundedResult = Double.parseDouble(result);

        } else {

            finalRoundedResult = num;

        }

        return finalRoundedResult;

    }

    /**
     * Formats today's date by the saved "date_format_selected_st" choice, default 3. A value
     * outside 0 to 7 matches no case and returns an empty string.
     */
    public final String getTodayDate() {

        int[] date = new int[3];

        int dateFormat = prefs.getInt("date_format_selected_st", 3);
        String showDate = "";

        // Entry 0 is a placeholder so the month number, 1 to 12 after the +1 below, indexes its
        // abbreviation directly.
        String[] mounth_for_date = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


        Calendar today_data = Calendar.getInstance();

        date[0] = today_data.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, hence the +1.
        date[1] = today_data.get(Calendar.MONTH) + 1;
        date[2] = today_data.get(Calendar.YEAR);

        // Formats: 0 puts the day before the month name and year; 1 and 2 put the month name
        // first, 2 joining the year through builderOf with ","; 3 is dd/MM/yyyy, 4 MM/dd/yyyy, 5
        // dd.MM.yyyy, 6 dd-MM-yyyy and 7 yyyy-MM-dd.
        switch (dateFormat) {
            case 0:
                if (date[0] < 10) {
                    showDate = ExportUtils.builderOf(CalcHelpers.appendIntAsString(date[0], new StringBuilder("0")), " ").append(mounth_for_date[date[1]]).toString();
                    showDate = new StringBuilder().append(showDate)
                            .append(" ").append(date[2]).toString();
                } else {
                    showDate = ExportUtils.builderOf(String.valueOf(date[0]), " ").append(mounth_for_date[date[1]]).toString();
                    showDate = new StringBuilder().append(showDate)
                            .append(" ").append(date[2]).toString();
                }

                break;
            case 1:
                // The day follows the month name after a space, with a 0 added before days below
                // 10.
                showDate = mounth_for_date[date[1]];
                if (date[0] < 10) {
                    showDate = new StringBuilder(showDate).append(" 0").toString();
                } else {
                    showDate = new StringBuilder(showDate).append(" ").toString();
                }
                showDate = new StringBuilder().append(showDate)
                        .append(date[0]).toString();
                showDate = new StringBuilder().append(showDate)
                        .append(" ").append(date[2]).toString();

                break;
            case 2:
                showDate = mounth_for_date[date[1]];

                if (date[0] < 10) {
                    showDate = new StringBuilder(showDate).append(" 0").toString();
                } else {

                    showDate = new StringBuilder(showDate).append(" ").toString();
                }

                showDate = new StringBuilder().append(showDate).append(date[0]).toString();
                showDate = ExportUtils.builderOf(showDate, ",").append(date[2]).toString();
                break;
            case 3:

                // A day below 10 is built from a "0" builder and the day through
                // appendIntAsString; a month below 10 gets "/0" before it.
                if (date[0] < 10) {
                    showDate = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
                } else {
                    showDate = String.valueOf(date[0]);
                }

                if (date[1] < 10) {
                    showDate = new StringBuilder().append(showDate)
                            .append("/0").toString();
                    showDate = new StringBuilder().append(showDate).append(date[1])
                            .toString();
                    showDate = new StringBuilder().append(showDate)
                            .append("/").append(date[2]).toString();


                } else {
                    showDate = new StringBuilder().append(showDate)
                            .append("/").append(date[1]).toString();
                    showDate = new StringBuilder().append(showDate)
                            .append("/").append(date[2]).toString();


                }
                break;
            case 4:

                // Same as format 3 with month and day swapped.
                if (date[1] < 10) {
                    showDate = CalcHelpers.appendIntAsString(date[1], new StringBuilder("0"));
                } else {
                    showDate = String.valueOf(date[1]);
                }

                if (date[0] < 10) {
                    showDate = new StringBuilder().append(showDate)
                            .append("/0").toString();
                    showDate = new StringBuilder().append(showDate).append(date[0])
                            .toString();
                    showDate = new StringBuilder().append(showDate)
                            .append("/").append(date[2]).toString();


                } else {
                    showDate = new StringBuilder().append(showDate)
                            .append("/").append(date[0]).toString();
                    showDate = new StringBuilder().append(showDate)
                            .append("/").append(date[2]).toString();


                }
                break;
            case 5:

                // Same padding as format 3 with points as separators.
                if (date[0] < 10) {
                    showDate = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
                } else {
                    showDate = String.valueOf(date[0]);
                }

                if (date[1] < 10) {
                    showDate = new StringBuilder().append(showDate)
                            .append(".0").toString();
                    showDate = new StringBuilder().append(showDate).append(date[1])
                            .toString();
                } else {
                    showDate = new StringBuilder().append(showDate)
                            .append(".").append(date[1]).toString();
                }

                showDate = new StringBuilder().append(showDate)
                        .append(".").append(date[2]).toString();
                break;
            case 6:

                if (date[0] < 10) {
                    showDate = CalcHelpers.appendIntAsString(date[0], new StringBuilder("0"));
                } else {
                    showDate = String.valueOf(date[0]);
                }

                // Same padding with hyphens; the year is joined through builderOf with "-".
                if (date[1] < 10) {
                    showDate = new StringBuilder().append(showDate)
                            .append("-0").toString();
                    showDate = new StringBuilder().append(showDate).append(date[1])
                            .toString();
                } else {
                    showDate = new StringBuilder().append(showDate)
                            .append("-").append(date[1]).toString();
                }

                showDate = ExportUtils.builderOf(showDate, "-").append(date[2]).toString();
                break;

            // Year first, then month and day, each below 10 padded with "-0".
            case 7:
                showDate = String.valueOf(date[2]);

                if (date[1] < 10) {
                    showDate = new StringBuilder().append(showDate)
                            .append("-0").toString();
                    showDate = new StringBuilder().append(showDate).append(date[1])
                            .toString();
                } else {
                    showDate = new StringBuilder().append(showDate)
                            .append("-").append(date[1]).toString();
                }

                if (date[0] < 10) {
                    showDate = new StringBuilder().append(showDate)
                            .append("-0").toString();
                    showDate = new StringBuilder().append(showDate).append(date[0])
                            .toString();
                } else {
                    showDate = new StringBuilder().append(showDate)
                            .append("-").append(date[0]).toString();
                }
        }

        String dateInText = CalcHelpers.appendThreeInts(date[0], new StringBuilder(), "/", date[1], "/", date[2]);

        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            long milliSec = sdf.parse(dateInText).getTime();
            new DateTime(milliSec).getDayOfWeek();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return showDate;
    }

    /**
     * Clears the input and reruns the conversion, which resets all three results to 0.
     */
    public void allClrearbutton_push(View view) {

        playClickFeedback();
        inputText.setText("");
        updateConversions();
    }

    /**
     * Purchasers go straight back to MainActivity; others first try the ad break and navigate here
     * only when no interstitial is ready.
     */
    public void back_button(View view) {
        playClickFeedback();
        // Rereads the purchase flag from the same "userdata" file.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean purchase_already = prefs.getBoolean("alreadypurchased_st", false);
        Intent go;
        if (!purchase_already) {

            if (!showAdBreakDialog()) {
                go = new Intent(UCTemperature.this, MainActivity.class);
                startActivity(go);
                finish();
            }
        } else {
            go = new Intent(UCTemperature.this, MainActivity.class);
            startActivity(go);
            finish();
        }


    }

    /**
     * Deletes the character before the cursor and reconverts; nothing happens with the cursor at 0
     * or with empty text. "123" with the cursor at 2 becomes "13" with the cursor at 1.
     */
    public void backspacebutton_push(View view) {

        playClickFeedback();
        int selectionstart = inputText.getSelectionStart();
        int lenth = inputText.getText().length();
        if (selectionstart != 0 && lenth != 0) {
            // The cast relies on the field's text being a SpannableStringBuilder, the Editable a
            // framework EditText holds.
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) inputText.getText();
            spannableStringBuilder.replace(selectionstart - 1, selectionstart, "");
            inputText.setText(spannableStringBuilder);
            inputText.setSelection(selectionstart - 1);
            updateConversions();
        }
    }

    /**
     * Operator keys insert their symbol like digits; the expression is evaluated only when
     * equal_button runs.
     */
    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
        updateConversions();
    }

    /**
     * The decimal text counts as a point for the double-point check in updateConversions.
     */
    public void dotbutton_push(View view) {
        insertText(getResources().getString(R.string.decimalText));
        updateConversions();
    }

    public void doublezerobutton_push(View view) {
        insertText(getResources().getString(R.string.doublezerotext));
        updateConversions();
    }

    /**
     * Units 4 to 9 have no case in selectParaMode or updateConversions, so after this the keypad
     * shows but labels and results stay as they were.
     */
    public void eight_para_button_push(View view) {
        para_number = 8;
        selectParaMode();
    }

    public void eightbutton_push(View view) {
        insertText(getResources().getString(R.string.eightText));
        updateConversions();
    }

    public void five_para_button_push(View view) {
        para_number = 5;
        selectParaMode();
    }

    public void fivebutton_push(View view) {
        insertText(getResources().getString(R.string.fiveText));
        updateConversions();
    }

    public void four_para_button_push(View view) {
        para_number = 4;
        selectParaMode();
    }

    public void fourbutton_push(View view) {
        insertText(getResources().getString(R.string.fourText));
        updateConversions();
    }

    /**
     * Hides the keypad without touching the input or the results.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        numberTable.setVisibility(View.GONE);

    }

    /**
     * Shows the keypad again, for example after equal_button hid it.
     */
    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberTable.setVisibility(View.VISIBLE);

    }

    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
        updateConversions();
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
        updateConversions();
    }

    public void nine_para_button_push(View view) {
        para_number = 9;
        selectParaMode();
    }

    public void ninebutton_push(View view) {
        insertText(getResources().getString(R.string.nineText));
        updateConversions();
    }

    /**
     * The flag becomes true only when the first result is a grant; an empty result array, as after
     * a cancelled request, sets it false. requestCode is not read.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            check_storage_permission = true;

        } else {
            check_storage_permission = false;
        }
    }

    /**
     * Units 1 to 3 each set para_number and let selectParaMode relabel, highlight and reconvert.
     */
    public void one_para_button_push(View view) {
        para_number = 1;
        selectParaMode();
    }

    public void onebutton_push(View view) {

        insertText(getResources().getString(R.string.oneText));

        updateConversions();
    }

    /**
     * Opens the developer page from a string resource in whatever app handles the URL, then
     * finishes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        Intent go = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(go);
        finish();
    }

    public void plusbutton_push(View view) {
        insertText(getResources().getString(R.string.addText));
        updateConversions();
    }

    public void seven_para_button_push(View view) {
        para_number = 7;
        selectParaMode();
    }

    public void sevenbutton_push(View view) {
        insertText(getResources().getString(R.string.sevenText));
        updateConversions();
    }

    public void six_para_button_push(View view) {
        para_number = 6;
        selectParaMode();
    }

    public void sixbutton_push(View view) {
        insertText(getResources().getString(R.string.sixText));
        updateConversions();
    }

    /**
     * Shows the keypad, copies the chosen unit button's label and size into quantityText,
     * highlights the button and reconverts; for other para_number values it returns after the
     * click feedback and showing the keypad.
     */
    public final void selectParaMode() {
        playClickFeedback();
        // getTextSize is in pixels and setTextSize takes sp, so dividing by scaledDensity
        // converts: 42 px at 2.625 gives 16 sp.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        numberTable.setVisibility(View.VISIBLE);

        switch (para_number) {
            case 1:
                quantityText.setText(oneParaButton.getText());
                quantityText.setTextSize(oneParaButton.getTextSize() / scale);
                resetParaButtonStyles();
                // A colour resource id used as background resource fills the button with theme
                // accent 1.
                oneParaButton.setBackgroundResource(theme_color_store_2[1]);

                // White text when the light theme has cleared flag 0 or the dark theme still has
                // it set, black otherwise; with the defaults (dark theme, index 2, flag 0 true)
                // the chosen button gets white text.
                if (theme_on_off ? !theme_color_store_3[0] : theme_color_store_3[0]) {
                    // Use white text

                    oneParaButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // Use black text

                    oneParaButton.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case 2:
                quantityText.setText(twoParaButton.getText());
                quantityText.setTextSize(twoParaButton.getTextSize() / scale);
                resetParaButtonStyles();
                twoParaButton.setBackgroundResource(theme_color_store_2[1]);

                if (theme_on_off ? !theme_color_store_3[0] : theme_color_store_3[0]) {
                    // Use white text

                    twoParaButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // Use black text

                    twoParaButton.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case 3:
                quantityText.setText(threeParaButton.getText());
                quantityText.setTextSize(threeParaButton.getTextSize() / scale);
                resetParaButtonStyles();
                threeParaButton.setBackgroundResource(theme_color_store_2[1]);
                if (theme_on_off ? !theme_color_store_3[0] : theme_color_store_3[0]) {
                    // Use white text

                    threeParaButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // Use black text

                    threeParaButton.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            default:
                return;
        }

        updateConversions();
    }

    public void three_para_button_push(View view) {
        para_number = 3;
        selectParaMode();
    }

    public void threebutton_push(View view) {
        insertText(getResources().getString(R.string.threeText));
        updateConversions();
    }

    public void twi_para_button_push(View view) {
        para_number = 2;
        selectParaMode();
    }

    public void twobutton_push(View view) {
        insertText(getResources().getString(R.string.twoText));
        updateConversions();
    }

    /**
     * Un-highlights all unit buttons: theme text colour and the empty_button_night background in
     * both themes.
     */
    public final void resetParaButtonStyles() {
        if (theme_on_off) {
            oneParaButton.setTextColor(getResources().getColor(R.color.black));
            twoParaButton.setTextColor(getResources().getColor(R.color.black));
            threeParaButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            oneParaButton.setTextColor(getResources().getColor(R.color.white));
            twoParaButton.setTextColor(getResources().getColor(R.color.white));
            threeParaButton.setTextColor(getResources().getColor(R.color.white));
        }


        oneParaButton.setBackgroundResource(R.drawable.empty_button_night);
        twoParaButton.setBackgroundResource(R.drawable.empty_button_night);
        threeParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Sizes each result view by character count: up to 12 is 20 sp, 13 to 16 is 15 sp, 17 or more
     * 12 sp; "373.15" stays at 20 sp.
     */
    public final void adjustResultTextSizes() {
        if (oneParaText.getText().length() <= 12) {
            oneParaText.setTextSize(20);
        } else if (oneParaText.getText().length() >= 13 && oneParaText.getText().length() <= 16) {
            oneParaText.setTextSize(15);
        } else if (oneParaText.getText().length() >= 17) {
            oneParaText.setTextSize(12);
        }


        if (secondParaText.getText().length() <= 12) {
            secondParaText.setTextSize(20);
        } else if (secondParaText.getText().length() >= 13 && secondParaText.getText().length() <= 16) {
            secondParaText.setTextSize(15);
        } else if (secondParaText.getText().length() >= 17) {
            secondParaText.setTextSize(12);
        }


        if (threeParaText.getText().length() <= 12) {
            threeParaText.setTextSize(20);
        } else if (threeParaText.getText().length() >= 13 && threeParaText.getText().length() <= 16) {
            threeParaText.setTextSize(15);
        } else if (threeParaText.getText().length() >= 17) {
            threeParaText.setTextSize(12);
        }
    }

    /**
     * Asks for storage write access only up to Android 9 and only while it is denied, with request
     * code 100; otherwise the flag is set true without asking.
     */
    public final void requestStoragePermission() {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            check_storage_permission = false;

            String[] permission = new String[1];
            permission[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            ActivityCompat.requestPermissions(this, permission, 100);

        } else {
            check_storage_permission = true;
        }
    }

    /**
     * Plays the click sound and a haptic tick according to the user toggles; every keypad handler
     * goes through here, directly or through insertText.
     */
    public final void playClickFeedback() {

        if (sound_on_off) {
            // A new MediaPlayer is created on each call; ScreenshotTask variant 3 receives it 200
            // ms later on the main looper.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mp.start();

            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotTask(this, 3, mp), 200);
        }

        if (vibration_on_off) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick play even when system touch feedback is
            // off, so the app toggle alone decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Digit keys all follow the same pattern: insert at the cursor, then reconvert.
     */
    public void zerobutton_push(View view) {
        insertText(getResources().getString(R.string.zeroText));
        updateConversions();
    }
}
