/*
 * Runs an angle unit converter screen. Keypad handlers insert text at the cursor of enterText and
 * then call convertmoodfinguringanswers, which reads selectmode (1 to 8), writes eight results
 * (one per unit) into the para TextViews and lets resizeResultTexts shrink long ones. Tapping a
 * unit button sets selectmode and goes through QuantityParameters, which highlights that button,
 * copies its label into quantityText and recomputes. onCreate binds every view field and reads the
 * "userdata" preferences before calling applyTheme, which tints the screen from two lookup tables
 * and itself calls QuantityParameters, so the fields must be ready first. Unless a purchase flag
 * is stored, banner and interstitial ads are loaded, and static helpers retry those loads using
 * counters held in public fields.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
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
import app.listeners.AngleAdCallback;
import app.listeners.AngleShareClickListener;
import app.listeners.ButtonTouchListener;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.ScreenshotSaver;
import app.listeners.UiHelper2;
import app.listeners.UnitAngleAdCallback;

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

import helpers.TextAppender;

/**
 * Screen state lives in public fields because this instance is handed, together with an integer
 * selector, to every listener, ad callback and helper it creates. Those classes receive the
 * activity itself rather than single values.
 */
public class UCAngle extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    // colour pair of every theme, indexed by theme_color_store
    private static final int[][] THEME_COLOR_IDS = {
            {R.color.theme_color_0_1, R.color.theme_color_0_2},
            {R.color.theme_color_1_1, R.color.theme_color_1_2},
            {R.color.theme_color_2_1, R.color.theme_color_2_2},
            {R.color.theme_color_3_1, R.color.theme_color_3_2},
            {R.color.theme_color_4_1, R.color.theme_color_4_2},
            {R.color.theme_color_5_1, R.color.theme_color_5_2},
            {R.color.theme_color_6_1, R.color.theme_color_6_2},
            {R.color.theme_color_7_1, R.color.theme_color_7_2},
            {R.color.theme_color_8_1, R.color.theme_color_8_2},
            {R.color.theme_color_9_1, R.color.theme_color_9_2},
            {R.color.theme_color_10_1, R.color.theme_color_10_2},
            {R.color.theme_color_11_1, R.color.theme_color_11_2},
            {R.color.theme_color_12_1, R.color.theme_color_12_2},
            {R.color.theme_color_13_1, R.color.theme_color_13_2},
            {R.color.theme_color_14_1, R.color.theme_color_14_2},
            {R.color.theme_color_15_1, R.color.theme_color_15_2},
            {R.color.theme_color_16_1, R.color.theme_color_16_2},
            {R.color.theme_color_17_1, R.color.theme_color_17_2},
            {R.color.theme_color_18_1, R.color.theme_color_18_2},
            {R.color.theme_color_19_1, R.color.theme_color_19_2},
            {R.color.theme_color_20_1, R.color.theme_color_20_2},
            {R.color.theme_color_21_1, R.color.theme_color_21_2},
            {R.color.theme_color_22_1, R.color.theme_color_22_2},
            {R.color.theme_color_23_1, R.color.theme_color_23_2},
            {R.color.theme_color_24_1, R.color.theme_color_24_2},
            {R.color.theme_color_25_1, R.color.theme_color_25_2},
            {R.color.theme_color_26_1, R.color.theme_color_26_2},
            {R.color.theme_color_27_1, R.color.theme_color_27_2},
            {R.color.theme_color_28_1, R.color.theme_color_28_2},
            {R.color.theme_color_29_1, R.color.theme_color_29_2},
            {R.color.theme_color_30_1, R.color.theme_color_30_2},
            {R.color.theme_color_31_1, R.color.theme_color_31_2},
            {R.color.theme_color_32_1, R.color.theme_color_32_2},
            {R.color.theme_color_33_1, R.color.theme_color_33_2},
            {R.color.theme_color_34_1, R.color.theme_color_34_2},
            {R.color.theme_color_35_1, R.color.theme_color_35_2},
            {R.color.theme_color_36_1, R.color.theme_color_36_2},
            {R.color.theme_color_37_1, R.color.theme_color_37_2},
            {R.color.theme_color_38_1, R.color.theme_color_38_2},
            {R.color.theme_color_39_1, R.color.theme_color_39_2},
            {R.color.theme_color_40_1, R.color.theme_color_40_2},
            {R.color.theme_color_41_1, R.color.theme_color_41_2},
            {R.color.theme_color_42_1, R.color.theme_color_42_2},
            {R.color.theme_color_43_1, R.color.theme_color_43_2},
            {R.color.theme_color_44_1, R.color.theme_color_44_2},
            {R.color.theme_color_45_1, R.color.theme_color_45_2},
            {R.color.theme_color_46_1, R.color.theme_color_46_2},
            {R.color.theme_color_47_1, R.color.theme_color_47_2},
            {R.color.theme_color_48_1, R.color.theme_color_48_2},
            {R.color.theme_color_49_1, R.color.theme_color_49_2},
            {R.color.theme_color_50_1, R.color.theme_color_50_2},
            {R.color.theme_color_51_1, R.color.theme_color_51_2},
            {R.color.theme_color_52_1, R.color.theme_color_52_2},
            {R.color.theme_color_53_1, R.color.theme_color_53_2},
            {R.color.theme_color_54_1, R.color.theme_color_54_2},
            {R.color.theme_color_55_1, R.color.theme_color_55_2},
            {R.color.theme_color_56_1, R.color.theme_color_56_2},
            {R.color.theme_color_57_1, R.color.theme_color_57_2},
            {R.color.theme_color_58_1, R.color.theme_color_58_2},
            {R.color.theme_color_59_1, R.color.theme_color_59_2}
    };

    // per theme: which entries of image_color_boolean are cleared in light mode ([0]) and in dark mode ([1]);
    // bit 1 clears entry 0, bit 2 clears entry 1
    private static final int[][] THEME_CONTRAST_MASKS = {
            {0, 0}, {0, 0}, {2, 0}, {1, 0}, {0, 2}, {0, 1}, {0, 0}, {0, 0}, {0, 0}, {0, 0},
            {0, 0}, {0, 0}, {1, 2}, {2, 1}, {3, 0}, {3, 0}, {0, 3}, {0, 3}, {3, 0}, {3, 0},
            {0, 1}, {0, 2}, {0, 3}, {0, 3}, {0, 2}, {0, 1}, {2, 0}, {1, 0}, {0, 0}, {0, 0},
            {2, 1}, {1, 2}, {1, 0}, {2, 0}, {1, 2}, {2, 1}, {0, 3}, {0, 3}, {0, 2}, {0, 1},
            {3, 0}, {3, 0}, {0, 0}, {0, 0}, {0, 3}, {0, 3}, {0, 3}, {0, 3}, {0, 1}, {0, 2},
            {0, 0}, {0, 0}, {0, 3}, {0, 3}, {0, 2}, {0, 1}, {0, 3}, {0, 3}, {2, 1}, {1, 2}
    };

    /**
     * Stays null until an ad callback stores a loaded ad; showInterstitialadd takes null to mean
     * there is no ad and returns false.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the banner: onCreate passes it with bannerAdView to CalcHelpers.addContainerView,
     * which returns the builder for the first banner request.
     */
    public FrameLayout bannerContainer;
    /**
     * Created only when "alreadypurchased_st" is false, so reloadBannerAd must not run on a
     * purchased install, where this field stays null.
     */
    public AdView bannerAdView;
    /**
     * Root layout. Its top padding reserves room for the banner, isShown() gates both ad retry
     * helpers, and playButtonFeedback triggers haptic feedback from it.
     */
    public RelativeLayout mainlayout;
    /**
     * Single dialog created once in onCreate and filled by showInterstitialadd with the ad break
     * sheet. The favourite and share sheets use their own local dialogs instead.
     */
    public Dialog bottomDialog;
    /**
     * Preferences file "userdata". Every key read or written here ends in "_st", and the field is
     * reassigned to the same file several times in onCreate and back_button.
     */
    public SharedPreferences userdata;
    /**
     * Scroll container around the results; applyTheme tints it theme_white_0 only when
     * canvas_dark_mode is true.
     */
    public ScrollView srv_buttonconsist;
    /**
     * Keypad table. equal_button and keyboarddownbutton_push hide it, while keyupdownbutton_push
     * and QuantityParameters show it again. Its layout params are replaced whenever a banner
     * height is applied.
     */
    public TableLayout numbername_button;
    /**
     * Input field. Its soft keyboard is suppressed in onCreate, so text only arrives through the
     * keypad handlers, which insert at the cursor.
     */
    public EditText enterText;
    /**
     * Shows the label of the selected unit button, copied with a matching text size by
     * QuantityParameters.
     */
    public TextView quantityText;

    /**
     * Eight result views in unit order; slot n holds the value in unit n, as the 1.0 factor on the
     * diagonal of convertmoodfinguringanswers shows.
     */
    public TextView firstParaText, secondParaText, thirdParaText, fourthParaText,
            fifthParaText, sixthParaText, seventhParaText, eighthParaText;
    /**
     * Unit buttons in the same order as the result views. The n-th button's handler sets
     * selectmode to n, and clipboard_button pairs each button label with its result.
     */
    public Button firstParaButton, secondParaButton, thirdParaButton, fourthParaButton, fifthParaButton,
            sixthParaButton, seventhParaButton, eighthParaButton;

    /**
     * Once true, reloadBannerAd stops requesting banners.
     */
    public boolean bannerloaded = false;
    /**
     * newbannerheight is set in onCreate from the adaptive ad size. applyBannerHeight copies it
     * into currentbannerheight and the padding only when the two differ.
     */
    public float newbannerheight = 0.0f, currentbannerheight = 0.0f;
    /**
     * Number of retries made by reloadBannerAd. Its check passes for counts 0 to 15, so at most 16
     * retries are made.
     */
    public int bannerloadtimes = 0;
    /**
     * Once true, loadInterstitialAd stops requesting interstitials.
     */
    public boolean interstitialloaded = false;
    /**
     * Number of retries made by loadInterstitialAd. Its check passes for counts 0 to 20, so at
     * most 21 retries are made.
     */
    public int interstitialloadintertimes = 0;
    /**
     * Both are false until onCreate reads them after applyTheme, so the feedback from the
     * QuantityParameters call during applyTheme stays silent at startup.
     */
    public boolean sound_state = false, vibration_state = false;

    /**
     * True selects white surfaces, black text and light system bar flags. It also selects column 0
     * of THEME_CONTRAST_MASKS. Read from "dayornight_st", defaulting to false.
     */
    public boolean canvas_dark_mode = true;

    // selected source unit, 1 to 8
    public int selectmode = 1;

    /**
     * Set by requestStoragePermission and by onRequestPermissionsResult.
     */
    public boolean storagePermissionGranted = false;

    /**
     * Row index into both theme tables, read from "theme_color_store_st" (default 2). A value
     * outside 0 to 59 leaves theme_color slots 1 and 2 unset.
     */
    public int theme_color_store = 0;
    /**
     * Slot 1 holds the first theme colour, slot 2 the second, and slot 0 the neutral key colour,
     * which applyTheme sets only when canvas_dark_mode is true.
     */
    public final ColorStateList[] theme_color = new ColorStateList[3];
    /**
     * Resource IDs matching theme_color slots 1 and 2. QuantityParameters uses slot 1 as the
     * background of the selected unit button.
     */
    public final int[] theme_color_resource = new int[3];
    /**
     * Entry 0 tells whether text on first-theme-colour surfaces is black, entry 1 does the same
     * for second-colour surfaces. Entries start true and applyTheme only ever clears them. The
     * meaning is read inverted when canvas_dark_mode is false.
     */
    public final boolean[] image_color_boolean = {true, true};

    /**
     * Read from "activity_number_selected_st"; onCreate fills the star icon when it equals either
     * favourite id.
     */
    public int activitynumberselected = 0;
    /**
     * First favourite id, defaulting to 233; the second (default 198) is kept only as a local in
     * onCreate.
     */
    public int favouriteButtonId = 0;

    /**
     * Duration in milliseconds of the press animation in scaleView. applyTheme reloads it from
     * "scale_animation_speed_st".
     */
    public int scaleanimationspeed = 50;
    /**
     * Replaced in applyTheme by "scale_down_value_st" with a default of 0.9, so the 0.85 here
     * holds only until then.
     */
    public float scaledown = 0.85f;

    /**
     * Scales a view from full size to endX by endY around its centre over
     * angle.scaleanimationspeed milliseconds. For example, a 200 by 80 pixel view with endX 0.9
     * pivots at (100, 40) and ends 180 pixels wide.
     */
    public static void scaleView(UCAngle angle, View view, float endX, float endY) {
        Animation Currentpositon = view.getAnimation();
        // A running scale is cancelled first, because each new animation starts from 1.0. Stacking
        // two would make the view jump.
        if (Currentpositon != null && !Currentpositon.hasEnded()) {
            Currentpositon.cancel();

        }
        // The pivot is in pixels, which is why both pivot types below are Animation.ABSOLUTE
        // rather than relative fractions.
        float cpx = view.getWidth() / 2.0f;
        float cpy = view.getHeight() / 2.0f;

        Animation animScaleBy =
                new ScaleAnimation(1.0f, endX,
                        1.0f, endY,
                        Animation.ABSOLUTE, cpx,
                        Animation.ABSOLUTE, cpy);
        animScaleBy.setDuration(angle.scaleanimationspeed);
        // Fill-after keeps the end scale once the animation finishes; a later scaleView call back
        // to 1.0 is what restores the view.
        animScaleBy.setFillAfter(true);
        view.startAnimation(animScaleBy);
    }

    // retries loading the interstitial ad while the screen is shown
    public static void loadInterstitialAd(UCAngle angle) {
        // Retries happen only while the root layout is on screen, so a hidden or finished screen
        // stops asking for ads.
        if (angle.mainlayout.isShown()) {
            int loadTimes = angle.interstitialloadintertimes;
            // The counter grows on each attempt, and a successful load (interstitialloaded) also
            // ends the retries.
            if (loadTimes <= 20 && !angle.interstitialloaded) {
                angle.interstitialloadintertimes = loadTimes + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                // Selector 1 tells AngleAdCallback this is a retry; onCreate passes 0 for the
                // first request.
                InterstitialAd.load(angle, angle.getResources().getString(R.string.interstitialid), adRequest,
                        new AngleAdCallback(angle, 1));
            }
        }
    }

    // moves the content below the banner once its height is known and stores that height
    public static void applyBannerHeight(UCAngle angle) {
        float currentHeight = angle.currentbannerheight;
        float newHeight = angle.newbannerheight;
        // Nothing happens when the height is unchanged, so the preference write below runs only
        // once per new height.
        if (currentHeight != newHeight) {
            angle.currentbannerheight = newHeight;
            // Top padding equal to the banner height moves the whole layout below the banner area.
            angle.mainlayout.setPadding(0, Math.round(newHeight), 0, 0);
            // -1 by -1 is MATCH_PARENT on both axes. The 1.15 weight and 5 dp margins repeat the
            // values onCreate applies from the saved height, so both paths lay out the keypad
            // alike.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight = 1.15f;
            // 5 dp turned into pixels, for example 10 at a display density of 2.0, and cast down
            // to an int.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f,
                    angle.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            angle.numbername_button.setLayoutParams(params);
            SharedPreferences.Editor editor = angle.userdata.edit();
            // Saved so the next onCreate can reserve the banner space at once, before any ad has
            // loaded.
            editor.putFloat("banner_height_st", angle.currentbannerheight);
            editor.apply();
        }
    }

    // retries loading the banner ad while the screen is shown
    public static void reloadBannerAd(UCAngle angle) {
        if (angle.mainlayout.isShown()) {
            int loadTimes = angle.bannerloadtimes;
            // At most 16 reloads, and none once bannerloaded is set.
            if (loadTimes <= 15 && !angle.bannerloaded) {
                angle.bannerloadtimes = loadTimes + 1;
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                // The banner stays invisible during each reload; the listener set below gets
                // selector 1, while onCreate passes 0 for the first load.
                angle.bannerAdView.setVisibility(View.INVISIBLE);
                angle.bannerAdView.loadAd(adRequest);
                angle.bannerAdView.setAdListener(new UnitAngleAdCallback(angle, 1));
            }
        }
    }

    /**
     * Colours every part of the screen from theme_color_store and canvas_dark_mode, installs the
     * touch listeners and ends by running QuantityParameters. onCreate must have bound all view
     * fields and read both settings before calling it. Calling it again re-reads the theme, but
     * entries of image_color_boolean cleared earlier stay cleared.
     */
    public final void applyTheme() {
        ColorStateList[] lists = theme_color;
        int[] resources = theme_color_resource;
        boolean[] flags = image_color_boolean;
        int themeIndex = theme_color_store;
        // Both theme tables hold 60 rows. An index outside them skips the theme colours entirely
        // and leaves slots 1 and 2 as they were.
        if (themeIndex >= 0 && themeIndex < THEME_COLOR_IDS.length) {
            int firstColor = THEME_COLOR_IDS[themeIndex][0];
            int secondColor = THEME_COLOR_IDS[themeIndex][1];
            lists[1] = UiHelper2.angleColorStateList(this, firstColor);
            lists[2] = UiHelper2.angleColorStateList(this, secondColor);
            resources[1] = firstColor;
            resources[2] = secondColor;
            // Column 0 is used when canvas_dark_mode is true, column 1 otherwise. Example: theme 2
            // has the mask pair {2, 0}; with canvas_dark_mode true the mask is 2, bit 2 is set, so
            // image_color_boolean[1] becomes false and entry 0 stays true.
            int clearMask = THEME_CONTRAST_MASKS[themeIndex][canvas_dark_mode ? 0 : 1];
            if ((clearMask & 1) != 0) {
                flags[0] = false;
            }
            if ((clearMask & 2) != 0) {
                flags[1] = false;
            }
            if (THEME_CONTRAST_MASKS[themeIndex][0] == 0 && THEME_CONTRAST_MASKS[themeIndex][1] == 0) {
                getResources().getColor(firstColor);
                getResources().getColor(secondColor);
            } else {
                UiHelper2.loadAngleColors(this, firstColor, secondColor);
            }
        }

        // Black is used as the key text colour in the branches below.
        int blackColor = getResources().getColor(R.color.black);
        ColorStateList blackColorList = UiHelper2.angleColorStateList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // The light navigation bar flag exists only from API 26, so on older versions the system
        // bars keep their default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int barColor;
            // With canvas_dark_mode true, the light status and navigation flags give dark icons on
            // theme_white_0 bars. Otherwise both flags are cleared and the bars take
            // theme_black_1.
            if (canvas_dark_mode) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            // The same colour is passed for both bars, together with the flag that lets the window
            // draw system bar backgrounds.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }
        // Nineteen keypad buttons, keyboard_button_0 to keyboard_button_18; the loops below
        // address them by index 0 to 18.
        Button[] keypadButtons = {(Button) findViewById(R.id.keyboard_button_0),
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
        ImageView[] topBarButtons = {(ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2)};
        ImageView[] keyboardImages = {(ImageView) findViewById(R.id.keyboard_image_0)};
        TableRow enterTextRow = (TableRow) findViewById(R.id.enter_text_table_row);
        EditText enterTextView = (EditText) findViewById(R.id.enterText);
        TextView quantityView = (TextView) findViewById(R.id.quntity_text);
        TextView titleText = (TextView) findViewById(R.id.title_non_text_0);
        // The title is tinted with the first theme colour in both modes.
        titleText.setBackgroundTintList(lists[1]);
        if (canvas_dark_mode) {
            lists[0] = UiHelper2.angleColorStateList(this, R.color.theme_white_1);
            // Keys 7, 8, 12, 13, 17 and 18 get the first theme colour, key 3 gets the second, and
            // every other key gets the neutral theme_white_1 background with black text.
            for (int i = 0; i < 19; i++) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keypadButtons[i].setBackgroundTintList(lists[2]);
                        // In this mode a true flag means black text. Example: theme 2 clears entry
                        // 1 here, so key 3 keeps its layout text colour on the second theme
                        // colour.
                        if (flags[1]) {
                            keypadButtons[i].setTextColor(blackColor);
                        }
                    } else {
                        keypadButtons[i].setTextColor(blackColor);
                        keypadButtons[i].setBackgroundTintList(lists[0]);
                    }
                } else {
                    keypadButtons[i].setBackgroundTintList(lists[1]);
                    // The title shares the rule of the first-colour keys, so it turns black
                    // together with them; setting it once per key has the same effect.
                    if (flags[0]) {
                        keypadButtons[i].setTextColor(blackColor);
                        titleText.setTextColor(blackColor);
                    }
                }
            }
            // The keyboard image follows key 3: second theme colour behind it, and a black icon
            // while image_color_boolean[1] is true.
            keyboardImages[0].setBackgroundTintList(lists[2]);
            if (flags[1]) {
                keyboardImages[0].setImageTintList(blackColorList);
            }
            // Root, keypad and scroll container all take the same theme_white_0 surface.
            mainlayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numbername_button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            srv_buttonconsist.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            enterTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            enterTextView.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            enterTextView.setTextColor(blackColor);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quantityView, blackColor);
            // Each of the three top bar icons gets a black icon on a theme_white_0 circle.
            for (int i = 0; i < 3; i++) {
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Here neutral keys keep their layout colours and only accent keys are tinted. A flag
            // that was cleared means black text. Example: theme 4 has the pair {0, 2}, so column 1
            // gives mask 2, entry 1 is cleared and key 3 turns black.
            for (int i = 0; i < 19; i++) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keypadButtons[i].setBackgroundTintList(lists[2]);
                        if (!flags[1]) {
                            keypadButtons[i].setTextColor(blackColor);
                        }
                    }
                } else {
                    keypadButtons[i].setBackgroundTintList(lists[1]);
                    if (!flags[0]) {
                        keypadButtons[i].setTextColor(blackColor);
                        titleText.setTextColor(blackColor);
                    }
                }
            }
            // Same rule as key 3 in this mode: the icon turns black only when entry 1 was cleared.
            keyboardImages[0].setBackgroundTintList(lists[2]);
            if (!flags[1]) {
                keyboardImages[0].setImageTintList(blackColorList);
            }
        }
        // firstParaButton is left out here, but QuantityParameters recolours all eight buttons
        // through resetButtonQuantity when selectmode is 1 to 8.
        if (canvas_dark_mode) {
            firstParaText.setTextColor(getResources().getColor(R.color.black));
            secondParaText.setTextColor(getResources().getColor(R.color.black));
            thirdParaText.setTextColor(getResources().getColor(R.color.black));
            fourthParaText.setTextColor(getResources().getColor(R.color.black));
            fifthParaText.setTextColor(getResources().getColor(R.color.black));
            sixthParaText.setTextColor(getResources().getColor(R.color.black));
            seventhParaText.setTextColor(getResources().getColor(R.color.black));
            eighthParaText.setTextColor(getResources().getColor(R.color.black));
            secondParaButton.setTextColor(getResources().getColor(R.color.black));
            thirdParaButton.setTextColor(getResources().getColor(R.color.black));
            fourthParaButton.setTextColor(getResources().getColor(R.color.black));
            fifthParaButton.setTextColor(getResources().getColor(R.color.black));
            sixthParaButton.setTextColor(getResources().getColor(R.color.black));
            seventhParaButton.setTextColor(getResources().getColor(R.color.black));
            eighthParaButton.setTextColor(getResources().getColor(R.color.black));
        }
        // Runs after the tints because it reads theme_color_resource[1] and image_color_boolean to
        // highlight the selected unit.
        QuantityParameters();
        // Stored values replace the field defaults on every applyTheme call.
        scaledown = userdata.getFloat("scale_down_value_st", 0.9f);
        scaleanimationspeed = userdata.getInt("scale_animation_speed_st", 50);
        // Keys, the keyboard image, the top bar icons and the unit buttons each pass their own
        // second argument to ButtonTouchListener; enterText gets 4 in onCreate.
        for (int i = 0; i < 19; i++) {
            keypadButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        keyboardImages[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            topBarButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // The same eight unit buttons that onCreate binds to the para button fields, fetched again
        // by id to attach the touch listeners.
        Button[] conversionButtons = {(Button) findViewById(R.id.b_one_para),
                (Button) findViewById(R.id.b_two_para),
                (Button) findViewById(R.id.b_three_para),
                (Button) findViewById(R.id.b_four_para),
                (Button) findViewById(R.id.b_five_para),
                (Button) findViewById(R.id.b_six_para),
                (Button) findViewById(R.id.b_seven_para),
                (Button) findViewById(R.id.b_eight_para)};
        for (int i = 0; i < 8; i++) {
            conversionButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    // shows the ad break sheet and the interstitial ad; false when no ad is loaded
    public final boolean showInterstitialadd() {
        // A loaded ad is required. Otherwise the method only logs and returns false, and
        // back_button then opens MainActivity itself.
        if (interstitialAd != null) {
            // The no-title feature must be requested before setContentView adds content to the
            // dialog.
            bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomDialog.setContentView(R.layout.bottom_ad_break);
            // The sheet cannot be dismissed by the user while the ad runs.
            bottomDialog.setCancelable(false);
            // Only the light look needs retinting; in the other mode the layout's own colours
            // stay.
            if (canvas_dark_mode) {
                TextView ad_break_wait_text = (TextView) bottomDialog.findViewById(R.id.ad_break_wait_text);
                View ad_break_linear_layout = (LinearLayout) bottomDialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottiedilog = (LottieAnimationView) bottomDialog.findViewById(R.id.ad_break_lottie_anim);
            // Moves to the next of four animations, wrapping to 0. Example: a stored 3 becomes 4,
            // wraps to 0 and plays animation_lottie_1, while a stored 0 plays animation_lottie_2.
            int animation = userdata.getInt("ad_break_random_anim_st", 0) + 1;
            if (animation > 3)
                animation = 0;
            // The index is saved before showing, so the next ad break continues the cycle even if
            // this screen closes.
            ScreenHelpers.putIntAndApply(userdata, "ad_break_random_anim_st", animation);
            switch (animation) {
                case 0:
                    lottiedilog.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    lottiedilog.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lottiedilog.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lottiedilog.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            bottomDialog.show();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, giving a full-width sheet
            // at the bottom.
            bottomDialog.getWindow().setLayout(-1, -2);
            TextJoiner.setWindowBackground(0, bottomDialog.getWindow());
            bottomDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The interstitial opens over the sheet, and true tells back_button not to navigate by
            // itself.
            interstitialAd.show(this);
            return true;
        }
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }

    /**
     * Recomputes all eight results from enterText for the unit in selectmode. Invalid text keeps
     * the previous results, while empty text or the containspointone case shows "0" everywhere.
     * Every keypad handler, clear, backspace, equal and QuantityParameters end here.
     */
    public final void convertmoodfinguringanswers() {

        String checkvalue = enterText.getText().toString();

        boolean containspointone;
        // containspointone is true when the text holds a '.', is two or more characters long, and
        // ScreenHelpers.countRemoved reports 2 or more for '.'. In that case every result is set
        // to "0" below.
        if (checkvalue.contains(".") && checkvalue.length() >= 2
                && ScreenHelpers.countRemoved(enterText.getText().toString(), ".", "", checkvalue.length()) >= 2) {
            containspointone = true;
        } else {
            containspointone = false;
        }

        // Text starting or ending with E is a partial exponent and is not converted.
        boolean Notinteger = checkvalue.startsWith("E");
        boolean endWithE = checkvalue.endsWith("E");
        // The bracket is a character class, so any single one of the letters I, n, f, i, t, y, N
        // or a blocks conversion. "NaN" and "Infinity" from equal_button both match.
        boolean isnan = checkvalue.matches(".*[InfinityNaN].*");

        // Decimal symbols, E and minus signs are stripped only to test whether anything else is
        // left. Example: "-" leaves "", which falls to the "0" branch. "E5" leaves "5" but starts
        // with E, so neither branch runs and the old results stay.
        String totalvalueedit = checkvalue.replace(getResources().getString(R.string.decimalText), "");
        totalvalueedit = totalvalueedit.replaceAll("E", "");
        totalvalueedit = totalvalueedit.replaceAll("-", "");
        if (((totalvalueedit.length() >= 1) && (!Notinteger) && (!isnan) && (!endWithE))
                && containspointone == false) {

            //degree
            if (selectmode == 1) {

                // Factors give how many units of each slot equal one selected unit, for example 60
                // arc-minutes and 3600 arc-seconds per degree. The first seven go through
                // UiHelper2.setAngleText.
                UiHelper2.setAngleText(1.0, UCAngle.this, firstParaText);
                UiHelper2.setAngleText(0.0174533, UCAngle.this, secondParaText);
                UiHelper2.setAngleText(1.1111, UCAngle.this, thirdParaText);
                UiHelper2.setAngleText(17.453293, UCAngle.this, fourthParaText);
                UiHelper2.setAngleText(60.0, UCAngle.this, this.fifthParaText);
                UiHelper2.setAngleText(3600.0, UCAngle.this, this.sixthParaText);
                UiHelper2.setAngleText(0.01667, UCAngle.this, this.seventhParaText);
                // The eighth result is computed here directly. Example: entering 90 gives 90 ×
                // 0.0027778 = 0.250002, and an expression such as 5+3 shows "NaN".
                eighthParaText.setText(String.valueOf(convertValue(0.0027778)));

                //radian
            } else if (selectmode == 2) {
                UiHelper2.setAngleText(57.295778, UCAngle.this, firstParaText);
                UiHelper2.setAngleText(1.0, UCAngle.this, secondParaText);
                UiHelper2.setAngleText(63.661977, UCAngle.this, thirdParaText);
                UiHelper2.setAngleText(1000.0, UCAngle.this, fourthParaText);
                UiHelper2.setAngleText(3437.746771, UCAngle.this, fifthParaText);
                UiHelper2.setAngleText(206264.806247, UCAngle.this, sixthParaText);
                UiHelper2.setAngleText(0.95493, UCAngle.this, seventhParaText);
                eighthParaText.setText(String.valueOf(convertValue(0.1592)));

                //grad
            } else if (selectmode == 3) {

                UiHelper2.setAngleText(0.9, UCAngle.this, firstParaText);
                UiHelper2.setAngleText(0.01571, UCAngle.this, secondParaText);
                UiHelper2.setAngleText(1.0, UCAngle.this, thirdParaText);
                UiHelper2.setAngleText(15.708, UCAngle.this, fourthParaText);
                UiHelper2.setAngleText(54.0, UCAngle.this, fifthParaText);
                UiHelper2.setAngleText(3240.0, UCAngle.this, sixthParaText);
                UiHelper2.setAngleText(0.015, UCAngle.this, seventhParaText);
                eighthParaText.setText(String.valueOf(convertValue(0.0025)));

                //milliradian
            } else if (selectmode == 4) {
                UiHelper2.setAngleText(0.0572958, UCAngle.this, firstParaText);
                UiHelper2.setAngleText(0.001, UCAngle.this, secondParaText);
                UiHelper2.setAngleText(0.063662, UCAngle.this, thirdParaText);
                UiHelper2.setAngleText(1.0, UCAngle.this, fourthParaText);
                UiHelper2.setAngleText(3.43775, UCAngle.this, fifthParaText);
                UiHelper2.setAngleText(206.265, UCAngle.this, sixthParaText);
                UiHelper2.setAngleText(0.000954930, UCAngle.this, seventhParaText);
                eighthParaText.setText(String.valueOf(convertValue(0.000159155)));

                //arc-minute
            } else if (selectmode == 5) {

                UiHelper2.setAngleText(0.01667, UCAngle.this, firstParaText);
                UiHelper2.setAngleText(0.0002909, UCAngle.this, secondParaText);
                UiHelper2.setAngleText(0.01852, UCAngle.this, thirdParaText);
                UiHelper2.setAngleText(0.290888, UCAngle.this, fourthParaText);
                UiHelper2.setAngleText(1.0, UCAngle.this, fifthParaText);
                UiHelper2.setAngleText(60.0, UCAngle.this, sixthParaText);
                UiHelper2.setAngleText(0.0002778, UCAngle.this, seventhParaText);
                eighthParaText.setText(String.valueOf(convertValue(0.0000463)));

                //arc-second
            } else if (selectmode == 6) {
                UiHelper2.setAngleText(0.0002778, UCAngle.this, firstParaText);
                UiHelper2.setAngleText(0.000004848, UCAngle.this, secondParaText);
                UiHelper2.setAngleText(0.0003086, UCAngle.this, thirdParaText);
                UiHelper2.setAngleText(0.00484814, UCAngle.this, fourthParaText);
                UiHelper2.setAngleText(0.01667, UCAngle.this, fifthParaText);
                UiHelper2.setAngleText(1.0, UCAngle.this, sixthParaText);
                UiHelper2.setAngleText(0.00000463, UCAngle.this, seventhParaText);
                eighthParaText.setText(String.valueOf(convertValue(0.0000007716)));

                //sextant
            } else if (selectmode == 7) {

                UiHelper2.setAngleText(60.0, UCAngle.this, firstParaText);
                UiHelper2.setAngleText(1.047, UCAngle.this, secondParaText);
                UiHelper2.setAngleText(66.67, UCAngle.this, thirdParaText);
                UiHelper2.setAngleText(1047.19755, UCAngle.this, fourthParaText);
                UiHelper2.setAngleText(3600.0, UCAngle.this, fifthParaText);
                UiHelper2.setAngleText(216000.0, UCAngle.this, sixthParaText);
                UiHelper2.setAngleText(1.0, UCAngle.this, seventhParaText);
                eighthParaText.setText(String.valueOf(convertValue(0.1667)));

                //turn
            } else if (selectmode == 8) {

                UiHelper2.setAngleText(360.0, UCAngle.this, firstParaText);
                UiHelper2.setAngleText(6.283, UCAngle.this, secondParaText);
                UiHelper2.setAngleText(400.0, UCAngle.this, thirdParaText);
                UiHelper2.setAngleText(6283.1853, UCAngle.this, fourthParaText);
                UiHelper2.setAngleText(21600.0, UCAngle.this, fifthParaText);
                UiHelper2.setAngleText(1296000.0, UCAngle.this, sixthParaText);
                UiHelper2.setAngleText(6.0, UCAngle.this, seventhParaText);
                eighthParaText.setText(String.valueOf(convertValue(1.0)));

            } else {
                // selectmode 9 to 16 can be set by the extra para handlers. Those values leave by
                // this return with results and text sizes untouched.
                return;
            }

        } else if (totalvalueedit.length() == 0 || containspointone) {
            firstParaText.setText("0");
            secondParaText.setText("0");
            thirdParaText.setText("0");
            fourthParaText.setText("0");
            fifthParaText.setText("0");
            sixthParaText.setText("0");
            seventhParaText.setText("0");
            eighthParaText.setText("0");
        } else {
            // Text that is neither convertible nor empty, such as "E5", leaves every result and
            // size as it was.
            return;
        }

        // Runs only after one of the two branches above has rewritten the texts.
        resizeResultTexts();
    }

    //keypad onlne conversion enter
    public final void onlineconversionenter(String Buttontext) {
        // Resets the size that equal_button may have shrunk to 16 or 12 for long answers.
        enterText.setTextSize(20.0f);
        playButtonFeedback();
        //get existing text
        String get_enterText_value = enterText.getText().toString();
        //get cursor position
        int cursor_position = enterText.getSelectionStart();
        //part 1 for before cursor text
        String get_enterText_value_part_1 = get_enterText_value.substring(0, cursor_position);
        // The key text goes between the parts before and after the cursor. Example: "12|3" with
        // "5" becomes "1253". Selected text is not replaced, because only the selection start is
        // used.
        String get_enterText_value_part_2 = get_enterText_value.substring(cursor_position);
        enterText.setText(String.format("%s%s%s", get_enterText_value_part_1, Buttontext, get_enterText_value_part_2));
        // Gets the inserted text and the old cursor position so it can place the cursor relative
        // to the insertion.
        ActivityHelpers.setCursorEnd(Buttontext, cursor_position, enterText);

    }

    //copy all results to the clipboard
    public void clipboard_button(View view) {
        playButtonFeedback();
        Toast toast;
        // Nothing is copied while the first result is empty or exactly "0", the state the "0"
        // branch of convertmoodfinguringanswers leaves.
        if ((firstParaText.length() >= 1) && !((firstParaText.length() == 1) && ActivityHelpers.containsText(firstParaText, "0"))) {
            TextView[] firstpara = {
                    firstParaText, secondParaText, thirdParaText, fourthParaText, fifthParaText,
                    sixthParaText, seventhParaText, eighthParaText
            };

            Button[] firstparabutton = {
                    firstParaButton, secondParaButton, thirdParaButton, fourthParaButton, fifthParaButton,
                    sixthParaButton, seventhParaButton, eighthParaButton
            };

            String text = "";
            // Each pass hands the text so far to UiHelper2 with the i-th unit button and " = ",
            // then with the i-th result and a newline. The returned string carries into the next
            // pass.
            for (int i = 0; i <= 7; i = i + 1) {
                StringBuilder uc = StringBuilderHelper.create(text);
                UiHelper2.appendButtonText(firstparabutton[i], uc, " = ");
                text = UiHelper2.appendViewText(firstpara[i], uc, "\n");
            }

            // Clipboard text is a heading line, the eight unit lines, then the app name and link
            // from resources.
            String texttwo = TextJoiner.concat("Angle unit conversion\n\n", text, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", texttwo);
            clipboard.setPrimaryClip(clip);

            toast = Toast.makeText(UCAngle.this, "Copied to clipboard", Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(UCAngle.this, "Empty calculation", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void equal_button(View view) {// for equal button
        playButtonFeedback();

        String getenteredtext = enterText.getText().toString();
        // The keypad's divide and multiply symbols are swapped for / and * before
        // ExpressionEvaluator parses the text. replaceAll treats the resource strings as regular
        // expressions.
        getenteredtext = getenteredtext.replaceAll(getResources().getString(R.string.divideText), "/");
        getenteredtext = getenteredtext.replaceAll(getResources().getString(R.string.multiplyText), "*");
        Double answer = (new ExpressionEvaluator(getenteredtext)).evaluate();
        String converttostring = String.valueOf(answer);

        StringBuilder finalvalue = new StringBuilder();
        // Rounding applies only to decimals without a positive exponent. 1.0E10 is left alone,
        // while 1.5E-7 is rounded part by part.
        if (converttostring.contains(".") && (!converttostring.contains("E") || converttostring.contains("E-"))) {
            // keep six decimals, rounding the last one up when the next digit is 5 or more
            String[] split2 = converttostring.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            converttostring = "";
            for (int i = 0; i < split2.length; i++) {
                // The split cuts at every switch between digit-or-point runs and other characters,
                // so "1.2345678E-7" gives "1.2345678", "E-", "7". Only runs of two or more
                // characters pass this test.
                if (split2[i].matches("[0-9.]+.")) {
                    int getfirstpointindex = split2[i].indexOf(".");
                    // The point index plus 7 keeps the point and six decimals, so the digit at
                    // that index is the seventh decimal.
                    int totalcurrentlenthofvalue = getfirstpointindex + 7;
                    if (split2[i].length() > totalcurrentlenthofvalue) {
                        int getnextindexvalueinteger = ActivityHelpers.digitAt(split2[i], totalcurrentlenthofvalue);
                        if (getnextindexvalueinteger >= 5) {
                            // Adding one step of the sixth decimal carries it up. Example:
                            // 2.3333335 becomes 2.3333345, which is cut to 2.333334.
                            split2[i] = UiHelper2.addToParsedString(split2[i], 1e-06);
                            split2[i] = split2[i].substring(0, totalcurrentlenthofvalue);
                        } else {
                            split2[i] = split2[i].substring(0, totalcurrentlenthofvalue);
                        }
                    }
                }
                finalvalue = finalvalue.append(split2[i]);
                converttostring = String.valueOf(finalvalue);
            }
            // The rejoined text is parsed back, so the display below shows Java's own form of the
            // rounded number.
            answer = Double.parseDouble(converttostring);

        }
        converttostring = String.valueOf(answer);

        enterText.setText(converttostring);
        enterText.setSelection(enterText.length());

        // Up to 16 characters use 20 sp, 17 to 18 use 16 sp, and 19 or more use 12 sp.
        if (enterText.getText().length() <= 16)
            enterText.setTextSize(20);
        else if (((enterText.getText().length() >= 17))
                && (enterText.getText().length() <= 18)) {
            enterText.setTextSize(16);
        } else if (enterText.getText().length() >= 19) {
            enterText.setTextSize(12);
        }

        // The answer is now the input, so every result is recomputed from it. The keypad is then
        // hidden so the results can be seen.
        convertmoodfinguringanswers();
        numbername_button.setVisibility(View.GONE);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_angle);
        // Combined with setShowSoftInputOnFocus(false) below, this keeps the system keyboard away
        // so only the custom keypad edits enterText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);
        bannerContainer = (FrameLayout) findViewById(R.id.bannerContianer);
        userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        // A stored purchase skips both banner and interstitial setup, leaving bannerAdView and
        // interstitialAd null.
        if (!userdata.getBoolean("alreadypurchased_st", false)) {
            MobileAds.initialize(this, new EmptyCallback(7));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, bannerAdView);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive banner needs the width in dp. Example: 1080 pixels at density 2.75
            // gives 392 dp after the int cast.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            bannerAdView.setAdSize(adSize);
            // Kept for applyBannerHeight, which moves it into currentbannerheight and the layout
            // once the value differs from the saved one.
            newbannerheight = adSize.getHeightInPixels(this);
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(adRequest);
            // Selector 0 marks the first load; reloadBannerAd registers selector 1 for retries.
            bannerAdView.setAdListener(new UnitAngleAdCallback(this, 0));
            // "no_adv_enabled_st" only blocks the interstitial; the banner above is still
            // requested.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest,
                        new AngleAdCallback(this, 0));
            }
        }
        // Created once so showInterstitialadd can fill the same dialog for each ad break.
        bottomDialog = new Dialog(this);
        quantityText = (TextView) findViewById(R.id.quntity_text);
        srv_buttonconsist = (ScrollView) findViewById(R.id.srv_buttonconsist);
        numbername_button = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = (LinearLayout) findViewById(R.id.allbuttonlayout);
        enterText = (EditText) findViewById(R.id.enterText);
        enterText.setShowSoftInputOnFocus(false);
        numbername_button = (TableLayout) findViewById(R.id.all_number_button);
        firstParaButton = (Button) findViewById(R.id.b_one_para);
        secondParaButton = (Button) findViewById(R.id.b_two_para);
        thirdParaButton = (Button) findViewById(R.id.b_three_para);
        fourthParaButton = (Button) findViewById(R.id.b_four_para);
        fifthParaButton = (Button) findViewById(R.id.b_five_para);
        sixthParaButton = (Button) findViewById(R.id.b_six_para);
        seventhParaButton = (Button) findViewById(R.id.b_seven_para);
        eighthParaButton = (Button) findViewById(R.id.b_eight_para);
        firstParaText = (TextView) findViewById(R.id.one_para_text);
        secondParaText = (TextView) findViewById(R.id.second_para_text);
        thirdParaText = (TextView) findViewById(R.id.three_para_text);
        fourthParaText = (TextView) findViewById(R.id.four_para_text);
        fifthParaText = (TextView) findViewById(R.id.five_para_text);
        sixthParaText = (TextView) findViewById(R.id.six_para_text);
        seventhParaText = (TextView) findViewById(R.id.seven_para_text);
        eighthParaText = (TextView) findViewById(R.id.eight_para_text);
        // The keypad starts visible on every launch.
        numbername_button.setVisibility(View.VISIBLE);
        userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        activitynumberselected = userdata.getInt("activity_number_selected_st", 0);
        // The star is filled when this screen's number matches either favourite slot, with
        // defaults 233 and 198.
        favouriteButtonId = userdata.getInt("1_favourite_button_st", 233);
        int favouriteButtonIdTwo = userdata.getInt("2_favourite_button_st", 198);
        if (favouriteButtonId == activitynumberselected || favouriteButtonIdTwo == activitynumberselected) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // With a purchase the height is 0 and no padding is added; otherwise the saved banner
        // height is applied before any ad loads.
        boolean advertismentfree = userdata.getBoolean("alreadypurchased_st", false);
        if (advertismentfree) {
            currentbannerheight = 0.0f;
        } else {
            float savedBannerHeight = userdata.getFloat("banner_height_st", 0.0f);
            currentbannerheight = savedBannerHeight;
            if (savedBannerHeight != 0.0f) {
                mainlayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);
                // Same params as applyBannerHeight: MATCH_PARENT both ways, weight 1.15, and 5 dp
                // side and bottom margins.
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
                params.weight = 1.15f;
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f,
                        getResources().getDisplayMetrics());
                params.setMargins(margin, 0, margin, margin);
                numbername_button.setLayoutParams(params);
            }
        }
        // Both settings must be read before applyTheme, which picks colours and mask columns from
        // them.
        canvas_dark_mode = userdata.getBoolean("dayornight_st", false);
        theme_color_store = userdata.getInt("theme_color_store_st", 2);
        applyTheme();
        // Sound and vibration are read only after applyTheme, so its QuantityParameters call
        // produces no feedback at startup.
        sound_state = userdata.getBoolean("buttonsound_st", true);
        vibration_state = userdata.getBoolean("buttonvibration_st", false);
        userdata.getInt("totalappuse_st", 1);
        userdata.getBoolean("reviewdone_st", false);
        if (!userdata.getBoolean("alreadypurchased_st", false)) {
            userdata.getInt("upgpro_st", 2);
        }
        enterText.setOnTouchListener(new ButtonTouchListener(this, 4));
        userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor userdataediter = userdata.edit();
        // The count is held in a one-element array and passed with the preferences editor to
        // BottomTipClickListener. This method itself never increments the stored count.
        int[] tipCount = new int[1];
        tipCount[0] = userdata.getInt("bottom_tip_0_count_st", 0);
        // welcome tips sheet, shown for the first times only
        if (tipCount[0] <= 1) {
            Dialog tipDialog = new Dialog(this);
            tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tipDialog.setContentView(R.layout.bottom_welcome);
            TextView welcomeText0 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomeText1 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcomeText2 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcomeText3 = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipText = (TextView) tipDialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView tipButton = (TextView) tipDialog.findViewById(R.id.bottom_welcome_text_button_0);
            tipButton.setText(getResources().getString(R.string.tip_text_31));
            TextView titleText = (TextView) tipDialog.findViewById(R.id.bottom_welcome_title_text);
            ((TextView) tipDialog.findViewById(R.id.bottom_welcome_tip_text_top)).setVisibility(View.GONE);
            ImageView welcomeImage0 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView welcomeImage1 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView welcomeImage2 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView welcomeImage3 = (ImageView) tipDialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView tipScrollView = (ScrollView) tipDialog.findViewById(R.id.bottom_welcome_scroll_view);
            View welcomeLayout = (LinearLayout) tipDialog.findViewById(R.id.bottom_welcome_linear_layout);
            ColorStateList[] lists = theme_color;
            // The tip button takes the first theme colour and the five divider views take the
            // second, matching the accents of the main screen.
            tipButton.setBackgroundTintList(lists[1]);
            View[] welcomeViews = {tipDialog.findViewById(R.id.welcome_view_0),
                    tipDialog.findViewById(R.id.welcome_view_1),
                    tipDialog.findViewById(R.id.welcome_view_2),
                    tipDialog.findViewById(R.id.welcome_view_3),
                    tipDialog.findViewById(R.id.welcome_view_4)};
            for (int i = 0; i < 5; i++) {
                welcomeViews[i].setBackgroundTintList(lists[2]);
            }
            ColorStateList textColorList;
            // Light look: white surfaces, black text, and black button text while
            // image_color_boolean[0] is true, following the same rule as the first-colour keys.
            if (canvas_dark_mode) {
                textColorList = UiHelper2.angleColorStateList(this, R.color.black);
                int textColor = getResources().getColor(R.color.black);
                welcomeLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, tipText, textColor);
                titleText.setTextColor(textColor);
                tipText.setTextColor(textColor);
                welcomeText0.setTextColor(textColor);
                welcomeText1.setTextColor(textColor);
                welcomeText2.setTextColor(textColor);
                welcomeText3.setTextColor(textColor);
                if (image_color_boolean[0]) {
                    tipButton.setTextColor(textColorList);
                }
            } else {
                textColorList = UiHelper2.angleColorStateList(this, R.color.white);
                ColorStateList.valueOf(getResources().getColor(R.color.black));
                int textColor = getResources().getColor(R.color.white);
                welcomeLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, tipText, textColor);
                titleText.setTextColor(textColor);
                tipText.setTextColor(textColor);
                welcomeText0.setTextColor(textColor);
                welcomeText1.setTextColor(textColor);
                welcomeText2.setTextColor(textColor);
                welcomeText3.setTextColor(textColor);
                if (!image_color_boolean[0]) {
                    tipButton.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }
            tipText.setText(getResources().getString(R.string.tip_text_26));
            welcomeText0.setText(getResources().getString(R.string.tip_text_27));
            welcomeText1.setText(getResources().getString(R.string.tip_text_28));
            welcomeText2.setText(getResources().getString(R.string.tip_text_29));
            welcomeText3.setText(getResources().getString(R.string.tip_text_30));
            welcomeImage0.setImageResource(R.drawable.tip_image_textture_0);
            welcomeImage1.setImageResource(R.drawable.tip_image_textture_1);
            welcomeImage2.setImageResource(R.drawable.tip_image_textture_2);
            welcomeImage3.setImageResource(R.drawable.tip_image_textture_3);
            titleText.setText(getResources().getString(R.string.tip_text_1));
            // The click listener gets selector 2, and -1 and -2 size the window to full width and
            // content height. The window attributes returned by CalcHelpers.setDialogBackground
            // take the slide animation.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(tipButton,
                    new BottomTipClickListener(this, tipDialog, tipCount, userdataediter, 2), tipDialog, -1, -2),
                    tipDialog).windowAnimations = R.style.DialogAnimation;
            tipDialog.getWindow().setGravity(Gravity.BOTTOM);
            // Runs once on the main thread one second after the sheet opens, given the tip scroll
            // view.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, tipScrollView, 7), 1000L);
        }
        // Back presses go to BackPressCallback with selector 10, tied to this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 10));
    }

    public void open_fav_bottom_dialog(View viewss) {
        playButtonFeedback();
        // A fresh local dialog hides the bottomDialog field, so the ad break sheet is never reused
        // for this one.
        Dialog bottomDialog = new Dialog(UCAngle.this);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomDialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout bottom_dialog_save_text = bottomDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottom_dialog_fav_text_0 = bottomDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_dialog_fav_text_1 = bottomDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_dialog_fav_text_2 = bottomDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_dialog_fav_text_0_title = bottomDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View sertup_view = (View) bottomDialog.findViewById(R.id.favourite_setup_view);


        // Both action rows take the second theme colour, and the title and divider take the first.
        bottom_dialog_fav_text_1.setBackgroundTintList(theme_color[2]);
        bottom_dialog_fav_text_2.setBackgroundTintList(theme_color[2]);
        bottom_dialog_fav_text_0_title.setBackgroundTintList(theme_color[1]);
        sertup_view.setBackgroundTintList(theme_color[1]);

        // Light look: black texts on the theme colours only where the matching image_color_boolean
        // entry is still true.
        if (canvas_dark_mode) {
            getResources().getColor(R.color.black);
            bottom_dialog_fav_text_0.setTextColor(getResources().getColor(R.color.black));

            bottom_dialog_save_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList buttonblackcolor = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (image_color_boolean[0]) {
                bottom_dialog_fav_text_0_title.setTextColor(buttonblackcolor);
            }


            if (image_color_boolean[1]) {
                bottom_dialog_fav_text_1.setTextColor(buttonblackcolor);
                bottom_dialog_fav_text_2.setTextColor(buttonblackcolor);
            }
        } else {
            getResources().getColor(R.color.white);

            ColorStateList buttonblackcolor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList buttonwhitecolor = UiHelper2.angleColorStateList(UCAngle.this, R.color.white);

            if (image_color_boolean[0]) {
                bottom_dialog_fav_text_0_title.setTextColor(buttonwhitecolor);
            } else {
                bottom_dialog_fav_text_0_title.setTextColor(buttonblackcolor);
            }


            if (image_color_boolean[1]) {
                bottom_dialog_fav_text_2.setTextColor(buttonwhitecolor);
                bottom_dialog_fav_text_1.setTextColor(buttonwhitecolor);
            } else {
                bottom_dialog_fav_text_2.setTextColor(buttonblackcolor);
                bottom_dialog_fav_text_1.setTextColor(buttonblackcolor);
            }
        }

        // Each row gets AngleShareClickListener with its own selector (4 and 0 here), while the
        // share sheet uses 1 to 3.
        bottom_dialog_fav_text_1.setOnClickListener(new AngleShareClickListener(this, bottomDialog, 4));
        bottom_dialog_fav_text_2.setOnClickListener(new AngleShareClickListener(this, bottomDialog, 0));

        //animation
        LottieAnimationView lottiedilog = bottomDialog.findViewById(R.id.favourite_lottie_anim);
        // Same four-step animation cycle as the ad break, kept under its own key so the two sheets
        // advance independently.
        int animation = userdata.getInt("favourite_setup_random_anim_st", 0);
        animation = animation + 1;
        if (animation > 3)
            animation = 0;
        ScreenHelpers.putIntAndApply(userdata, "favourite_setup_random_anim_st", animation);
        switch (animation) {
            case 0:
                lottiedilog.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottiedilog.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottiedilog.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottiedilog.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // CalcHelpers.showDialogWindow shows the dialog at full width and wrapped height, and the
        // returned attributes take the slide animation.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(bottomDialog, -1, -2), bottomDialog).windowAnimations = R.style.DialogAnimation;
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    // share part process
    public void share_text_image_pdf(View view) {
        playButtonFeedback();

        // A fresh dialog on each tap, separate from the ad break dialog field.
        Dialog bottomDialog = new Dialog(UCAngle.this);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomDialog.setContentView(R.layout.bottom_share_sheet_layout);
        View share_main_layout = (View) bottomDialog.findViewById(R.id.share_main_layout);
        View text_share_layout = (View) bottomDialog.findViewById(R.id.text_share_layout);
        View image_share_layout = (View) bottomDialog.findViewById(R.id.image_share_layout);
        View pdf_share_layout = (View) bottomDialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = bottomDialog.findViewById(R.id.choose_text);
        TextView text_share_text = bottomDialog.findViewById(R.id.text_share_text);
        TextView image_share_text = bottomDialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = bottomDialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = bottomDialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = bottomDialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = bottomDialog.findViewById(R.id.pdf_share_image);

        // Only the light look retints the sheet; the dark look keeps the layout colours.
        if (canvas_dark_mode) {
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
        // Selectors 1, 2 and 3 go with the text, image and pdf rows, and each listener also gets
        // the dialog.
        text_share_layout.setOnClickListener(new AngleShareClickListener(this, bottomDialog, 1));
        image_share_layout.setOnClickListener(new AngleShareClickListener(this, bottomDialog, 2));
        pdf_share_layout.setOnClickListener(new AngleShareClickListener(this, bottomDialog, 3));

        bottomDialog.show();
        bottomDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        CalcHelpers.setDialogBackground(0, bottomDialog.getWindow(), bottomDialog).windowAnimations = R.style.DialogAnimation;
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    // entered value times the factor, rounded to six decimals; NaN when the input is an expression
    public final Double convertValue(Double factor) {
        // Three cases decide the result. A plain number is multiplied and rounded; any operator,
        // or a minus that is not a single leading sign, gives NaN; a single leading minus is
        // multiplied like a plain number.
        String checkvalue = enterText.getText().toString();
        boolean containsDivide = checkvalue.contains("\u00f7");
        // The minus of an exponent such as E-5 belongs to the number, not to an operator.
        String signs = checkvalue.replace("E-", "E");
        String joined = "";
        String product;
        double parseDouble;
        // Plain number: no ÷, ×, + and no minus outside an exponent. Example: "2.5E-3" becomes
        // "2.5E3" here and passes.
        if (!containsDivide && !checkvalue.contains("\u00d7") && !checkvalue.contains("+") && !signs.contains("-")) {
            // UiHelper2.readDouble parses enterText and UiHelper2.multiplyDoubles returns the
            // product as a string, which the rounding below works on.
            product = UiHelper2.multiplyDoubles(factor, UiHelper2.readDouble(enterText));
            // A product with no point, or with a positive exponent such as 1.2E10, is parsed
            // unrounded.
            if (!product.contains(".") || (product.contains("E") && !product.contains("E-"))) {
                parseDouble = Double.parseDouble(product);
            } else {
                // The product is cut into digit-or-point runs and other runs so each number part
                // is rounded on its own.
                String[] split2 = product.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder finalvalue = new StringBuilder("");
                for (int i = 0; i < split2.length; i++) {
                    if (split2[i].matches("[0-9.]+.")) {
                        int totalcurrentlenthofvalue = split2[i].indexOf(".") + 7;
                        if (split2[i].length() > totalcurrentlenthofvalue) {
                            // When the seventh decimal is 5 or more, 1e-06 is added before
                            // cutting so that the sixth decimal carries up. Example: 0.1234567
                            // becomes 0.1234577, which is cut to 0.123457.
                            if (ActivityHelpers.digitAt(split2[i], totalcurrentlenthofvalue) >= 5) {
                                split2[i] = UiHelper2.addToParsedString(split2[i], 1e-06);
                                split2[i] = split2[i].substring(0, totalcurrentlenthofvalue);
                            } else {
                                split2[i] = split2[i].substring(0, totalcurrentlenthofvalue);
                            }
                        }
                    }
                    finalvalue.append(split2[i]);
                    joined = String.valueOf(finalvalue);
                }
                // The rounded pieces are joined back and parsed, so a result such as 0.1234567
                // comes back as 0.123457.
                parseDouble = Double.parseDouble(joined);
            }
        } else if (!signs.contains("-") || checkvalue.contains("\u00f7") || checkvalue.contains("\u00d7")
                || checkvalue.contains("+") || signs.indexOf("-") != 0 || signs.substring(1).contains("-")) {
            // NaN reaches the eighth result as the text "NaN" through String.valueOf.
            parseDouble = Double.parseDouble("NaN");
        } else {
            // Only one leading minus remains, as in "-45". The minus run is split off below, so
            // rounding works on the magnitude: "-0.1234567" becomes "-0.123457".
            product = UiHelper2.multiplyDoubles(factor, UiHelper2.readDouble(enterText));
            if (!product.contains(".") || (product.contains("E") && !product.contains("E-"))) {
                parseDouble = Double.parseDouble(product);
            } else {
                String[] split2 = product.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder finalvalue = new StringBuilder("");
                for (int i = 0; i < split2.length; i++) {
                    if (split2[i].matches("[0-9.]+.")) {
                        int totalcurrentlenthofvalue = split2[i].indexOf(".") + 7;
                        if (split2[i].length() > totalcurrentlenthofvalue) {
                            if (ActivityHelpers.digitAt(split2[i], totalcurrentlenthofvalue) >= 5) {
                                split2[i] = UiHelper2.addToParsedString(split2[i], 1e-06);
                                split2[i] = split2[i].substring(0, totalcurrentlenthofvalue);
                            } else {
                                split2[i] = split2[i].substring(0, totalcurrentlenthofvalue);
                            }
                        }
                    }
                    finalvalue.append(split2[i]);
                    joined = String.valueOf(finalvalue);
                }
                parseDouble = Double.parseDouble(joined);
            }
        }
        return parseDouble;
    }

    // today's date in the format stored under "date_format_selected_st"
    public final String getFormattedDate() {
        // Format index from "date_format_selected_st", default 3. Any value outside 0 to 7 returns
        // an empty string.
        int dateFormat = userdata.getInt("date_format_selected_st", 3);
        // Entry 0 is only a placeholder, so the 1-based month from below indexes the names
        // directly.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, so 1 is added to get 1 to 12.
        dateParts[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        dateParts[2] = year;
        int day = dateParts[0];
        int month = dateParts[1];
        String formatted;
        StringBuilder builder;
        switch (dateFormat) {
            // Day with a leading zero below 10, a space, the month name, a space and the year, as
            // in "DD Mon YYYY".
            case 0: {
                String dayMonth = TextAppender.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ")
                        .append(months[month]).toString();
                builder = new StringBuilder();
                builder.append(dayMonth);
                builder.append(" ");
                formatted = builder.append(String.valueOf(year)).toString();
                break;
            }
            // Month name, a space, the two-digit day, a space and the year.
            case 1: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(months[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                String monthDayText = CalcHelpers.appendIntAsString(day, monthDay);
                builder = new StringBuilder();
                builder.append(monthDayText);
                builder.append(" ");
                formatted = builder.append(String.valueOf(year)).toString();
                break;
            }
            // Month name, the two-digit day, then a comma with no space before the year.
            case 2: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(months[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                builder = TextAppender.append(CalcHelpers.appendIntAsString(day, monthDay), ",");
                formatted = builder.append(String.valueOf(year)).toString();
                break;
            }
            // Default layout: two-digit day and month separated by slashes, then the four-digit
            // year, as in DD/MM/YYYY.
            case 3: {
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(dayText);
                if (month < 10) {
                    dayMonth.append("/0");
                } else {
                    dayMonth.append("/");
                }
                String dayMonthText = CalcHelpers.appendIntAsString(month, dayMonth);
                builder = new StringBuilder();
                builder.append(dayMonthText);
                builder.append("/");
                formatted = builder.append(String.valueOf(year)).toString();
                break;
            }
            // US order with slashes: two-digit month, then two-digit day, then the year.
            case 4: {
                String monthText = month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month);
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(monthText);
                if (day < 10) {
                    monthDay.append("/0");
                } else {
                    monthDay.append("/");
                }
                String monthDayText = CalcHelpers.appendIntAsString(day, monthDay);
                builder = new StringBuilder();
                builder.append(monthDayText);
                builder.append("/");
                formatted = builder.append(String.valueOf(year)).toString();
                break;
            }
            // Day, month and year separated by dots, with day and month zero-padded to two digits.
            case 5: {
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(dayText);
                if (month < 10) {
                    dayMonth.append(".0");
                } else {
                    dayMonth.append(".");
                }
                formatted = CalcHelpers.appendIntAsString(year, TextAppender.append(CalcHelpers.appendIntAsString(month, dayMonth), "."));
                break;
            }
            // Day, month and year separated by hyphens, with day and month zero-padded to two
            // digits.
            case 6: {
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder dayMonth = new StringBuilder();
                dayMonth.append(dayText);
                if (month < 10) {
                    dayMonth.append("-0");
                } else {
                    dayMonth.append("-");
                }
                builder = TextAppender.append(CalcHelpers.appendIntAsString(month, dayMonth), "-");
                formatted = builder.append(String.valueOf(year)).toString();
                break;
            }
            // Year first, then month and day, each zero-padded and hyphen-separated, as in
            // YYYY-MM-DD.
            case 7: {
                String yearText = String.valueOf(year);
                StringBuilder yearMonth = new StringBuilder();
                yearMonth.append(yearText);
                if (month < 10) {
                    yearMonth.append("-0");
                } else {
                    yearMonth.append("-");
                }
                String yearMonthText = CalcHelpers.appendIntAsString(month, yearMonth);
                builder = new StringBuilder();
                builder.append(yearMonthText);
                if (day < 10) {
                    builder.append("-0");
                } else {
                    builder.append("-");
                }
                formatted = builder.append(String.valueOf(day)).toString();
                break;
            }
            default:
                formatted = "";
                break;
        }
        // A d/M/yyyy string is parsed and a weekday is computed from it. A ParseException is only
        // printed, and the returned text does not depend on this block.
        String parseableDate = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(parseableDate).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }

    //clear function
    public void allClrearbutton_push(View clearbutton) {
        playButtonFeedback();
        // Emptying the text sends convertmoodfinguringanswers into its "0" branch, so all results
        // reset to "0".
        enterText.setText("");

        convertmoodfinguringanswers();
    }

    //Back arrow button
    public void back_button(View view) {
        playButtonFeedback();

        //variable of user data
        userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        boolean advertismentfree = userdata.getBoolean("alreadypurchased_st", false);

        // Without ads the screen goes straight to MainActivity. Otherwise it does so only when no
        // interstitial was shown; with an ad shown, this method leaves navigation to others.
        if (advertismentfree) {
            Intent intent = new Intent(UCAngle.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (!showInterstitialadd()) {
            Intent intent = new Intent(UCAngle.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    //delete button
    public void backspacebutton_push(View view) {
        playButtonFeedback();

        int cursor_position = enterText.getSelectionStart();

        int getlenth = enterText.getText().length();
        // Nothing happens at cursor position 0 or on empty text, so there is no character before
        // the cursor to delete.
        if (cursor_position != 0 && getlenth != 0) {
            // The EditText's editable text is a SpannableStringBuilder, which allows deleting in
            // place. Only the character before the selection start is removed, even when a range
            // is selected.
            SpannableStringBuilder selection = (SpannableStringBuilder) enterText.getText();
            selection.replace(cursor_position - 1, cursor_position, "");
            enterText.setText(selection);
            // setText moves the cursor to the start, so it is put back one place left. Example:
            // "123" with the cursor at 3 becomes "12" with the cursor at 2.
            enterText.setSelection(cursor_position - 1);
            convertmoodfinguringanswers();
        }


    }

    //division
    public void dividebutton_push(View view) {
        // Operator keys insert their symbol like digits; with an operator in the text,
        // convertValue turns the eighth result into NaN.
        String value_b = getResources().getString(R.string.divideText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();

    }

    //decimal button
    public void dotbutton_push(View view) {
        // A second decimal symbol can make containspointone true, which shows "0" in every result.
        String value_b = getResources().getString(R.string.decimalText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    //Number button
    public void doublezerobutton_push(View view) {
        String value_b = getResources().getString(R.string.doublezerotext);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    public void eight_para_button_push(View view) {
        // Unit buttons only change selectmode; QuantityParameters then does the highlighting and
        // recomputing.
        selectmode = 8;
        QuantityParameters();
    }

    //Number button
    public void eightbutton_push(View view) {
        String value_b = getResources().getString(R.string.eightText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    public void elevation_para_button_push(View view) {
        // 11 is outside the eight handled units. QuantityParameters still plays feedback and shows
        // the keypad, but returns at its default case without changing the highlight or the
        // results.
        selectmode = 11;
        QuantityParameters();
    }

    public void fifteen_para_button_push(View view) {
        selectmode = 15;
        QuantityParameters();
    }

    public void five_para_button_push(View view) {
        selectmode = 5;
        QuantityParameters();
    }

    //Number button
    public void fivebutton_push(View view) {
        String value_b = getResources().getString(R.string.fiveText);


        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    public void forteen_para_button_push(View view) {
        selectmode = 14;
        QuantityParameters();
    }

    public void four_para_button_push(View view) {
        selectmode = 4;
        QuantityParameters();
    }

    //Number button
    public void fourbutton_push(View view) {
        String value_b = getResources().getString(R.string.fourText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    //collapse button
    public void keyboarddownbutton_push(View view) {
        playButtonFeedback();
        // Hiding the keypad gives the result list more room; keyupdownbutton_push,
        // QuantityParameters and onCreate show it again.
        numbername_button.setVisibility(View.GONE);


    }

    //expand button
    public void keyupdownbutton_push(View view) {
        playButtonFeedback();

        numbername_button.setVisibility(View.VISIBLE);


    }

    //subtract
    public void minusbutton_push(View view) {
        // A single leading minus still converts as a negative number, while one in any other place
        // makes the eighth result NaN.
        String value_b = getResources().getString(R.string.subtractText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    //multiply
    public void multiplybutton_push(View view) {
        String value_b = getResources().getString(R.string.multiplyText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    public void nine_para_button_push(View view) {
        selectmode = 9;
        QuantityParameters();
    }

    //Number button
    public void ninebutton_push(View view) {
        String value_b = getResources().getString(R.string.nineText);
        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as when the request is cancelled,
        // counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else storagePermissionGranted = false;
    }

    public void one_para_button_push(View view) {
        selectmode = 1;
        QuantityParameters();
    }

    //Number button
    public void onebutton_push(View view) {
        String value_b = getResources().getString(R.string.oneText);
        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    public void opendevloperpagebutton_push(View view) {
        playButtonFeedback();

        // Opens the link from the devloperpage resource in whatever app handles it, then closes
        // this screen.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();

    }

    //Oparator button
    // add
    public void plusbutton_push(View view) {
        String value_b = getResources().getString(R.string.addText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    public void seven_para_button_push(View view) {
        selectmode = 7;
        QuantityParameters();
    }

    //Number button
    public void sevenbutton_push(View view) {
        String value_b = getResources().getString(R.string.sevenText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    public void six_para_button_push(View view) {
        selectmode = 6;
        QuantityParameters();
    }

    //Number button
    public void sixbutton_push(View view) {
        String value_b = getResources().getString(R.string.sixText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    public void sixteen_para_button_push(View view) {
        selectmode = 16;
        QuantityParameters();
    }

    public void ten_para_button_push(View view) {
        selectmode = 10;
        QuantityParameters();
    }

    public void tevele_para_button_push(View view) {
        selectmode = 12;
        QuantityParameters();
    }

    public void thirteen_para_button_push(View view) {
        selectmode = 13;
        QuantityParameters();
    }

    public void three_para_button_push(View view) {
        selectmode = 3;
        QuantityParameters();
    }

    //Number button
    public void threebutton_push(View view) {
        String value_b = getResources().getString(R.string.threeText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    public void twi_para_button_push(View view) {
        selectmode = 2;
        QuantityParameters();
    }

    //Number button
    public void twobutton_push(View view) {
        String value_b = getResources().getString(R.string.twoText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

    // highlights the button of the selected unit and recomputes the results
    public final void QuantityParameters() {
        playButtonFeedback();
        // Text sizes come back in pixels while setTextSize(float) expects sp, so dividing by
        // scaledDensity converts them. Example: 42 pixels at 3.0 gives 14 sp.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        numbername_button.setVisibility(View.VISIBLE);
        // Cases 1 to 8 match the unit buttons. Any other value returns before resetting or
        // recomputing, after feedback has played and the keypad has been shown.
        switch (selectmode) {
            case 1:
                quantityText.setText(firstParaButton.getText());
                quantityText.setTextSize(firstParaButton.getTextSize() / scale);
                // Every button is reset first, so only the selected one keeps the theme
                // background.
                resetButtonQuantity();
                firstParaButton.setBackgroundResource(theme_color_resource[1]);
                // Same rule as the accent keys. With canvas_dark_mode true the text is black while
                // image_color_boolean[0] holds and white otherwise; with it false the text is
                // white while the flag holds and black once cleared.
                if (canvas_dark_mode) {
                    if (!image_color_boolean[0]) {
                        firstParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else if (image_color_boolean[0]) {
                        firstParaButton.setTextColor(getResources().getColor(R.color.black));
                    }

                } else {

                    if (!image_color_boolean[0]) {
                        firstParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else if (image_color_boolean[0]) {

                        firstParaButton.setTextColor(getResources().getColor(R.color.white));
                    }

                }

                break;
            case 2:
                quantityText.setText(secondParaButton.getText());
                quantityText.setTextSize(secondParaButton.getTextSize() / scale);
                resetButtonQuantity();
                secondParaButton.setBackgroundResource(theme_color_resource[1]);
                if (canvas_dark_mode) {
                    if (!image_color_boolean[0]) {
                        secondParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else if (image_color_boolean[0]) {
                        secondParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {

                    if (!image_color_boolean[0]) {
                        secondParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else if (image_color_boolean[0]) {

                        secondParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 3:
                quantityText.setText(thirdParaButton.getText());
                quantityText.setTextSize(thirdParaButton.getTextSize() / scale);
                resetButtonQuantity();
                thirdParaButton.setBackgroundResource(theme_color_resource[1]);
                if (canvas_dark_mode) {
                    if (!image_color_boolean[0]) {
                        thirdParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else if (image_color_boolean[0]) {
                        thirdParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {

                    if (!image_color_boolean[0]) {
                        thirdParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else if (image_color_boolean[0]) {

                        thirdParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 4:
                quantityText.setText(fourthParaButton.getText());
                quantityText.setTextSize(fourthParaButton.getTextSize() / scale);
                resetButtonQuantity();
                fourthParaButton.setBackgroundResource(theme_color_resource[1]);
                if (canvas_dark_mode) {
                    if (!image_color_boolean[0]) {
                        fourthParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else if (image_color_boolean[0]) {
                        fourthParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {

                    if (!image_color_boolean[0]) {
                        fourthParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else if (image_color_boolean[0]) {

                        fourthParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 5:
                quantityText.setText(fifthParaButton.getText());
                quantityText.setTextSize(fifthParaButton.getTextSize() / scale);
                resetButtonQuantity();
                fifthParaButton.setBackgroundResource(theme_color_resource[1]);
                if (canvas_dark_mode) {
                    if (!image_color_boolean[0]) {
                        fifthParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else if (image_color_boolean[0]) {
                        fifthParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {

                    if (!image_color_boolean[0]) {
                        fifthParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else if (image_color_boolean[0]) {

                        fifthParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 6:
                quantityText.setText(sixthParaButton.getText());
                quantityText.setTextSize(sixthParaButton.getTextSize() / scale);
                resetButtonQuantity();
                sixthParaButton.setBackgroundResource(theme_color_resource[1]);
                if (canvas_dark_mode) {
                    if (!image_color_boolean[0]) {
                        sixthParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else if (image_color_boolean[0]) {
                        sixthParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {

                    if (!image_color_boolean[0]) {
                        sixthParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else if (image_color_boolean[0]) {

                        sixthParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 7:
                quantityText.setText(seventhParaButton.getText());
                quantityText.setTextSize(seventhParaButton.getTextSize() / scale);
                resetButtonQuantity();
                seventhParaButton.setBackgroundResource(theme_color_resource[1]);
                if (canvas_dark_mode) {
                    if (!image_color_boolean[0]) {
                        seventhParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else if (image_color_boolean[0]) {
                        seventhParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {

                    if (!image_color_boolean[0]) {
                        seventhParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else if (image_color_boolean[0]) {

                        seventhParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 8:
                quantityText.setText(eighthParaButton.getText());
                quantityText.setTextSize(eighthParaButton.getTextSize() / scale);
                resetButtonQuantity();
                eighthParaButton.setBackgroundResource(theme_color_resource[1]);
                if (canvas_dark_mode) {
                    if (!image_color_boolean[0]) {
                        eighthParaButton.setTextColor(getResources().getColor(R.color.white));
                    } else if (image_color_boolean[0]) {
                        eighthParaButton.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {

                    if (!image_color_boolean[0]) {
                        eighthParaButton.setTextColor(getResources().getColor(R.color.black));
                    } else if (image_color_boolean[0]) {

                        eighthParaButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            default:
                return;
        }

        // Reached only for modes 1 to 8, so the results always follow the newly selected unit.
        convertmoodfinguringanswers();
    }

    /**
     * Returns all eight unit buttons to the unselected look: black text in the light look, white
     * text otherwise, and the empty_button_night background in both.
     */
    public final void resetButtonQuantity() {
        if (canvas_dark_mode) {
            firstParaButton.setTextColor(getResources().getColor(R.color.black));
            secondParaButton.setTextColor(getResources().getColor(R.color.black));
            thirdParaButton.setTextColor(getResources().getColor(R.color.black));
            fourthParaButton.setTextColor(getResources().getColor(R.color.black));
            fifthParaButton.setTextColor(getResources().getColor(R.color.black));
            sixthParaButton.setTextColor(getResources().getColor(R.color.black));
            seventhParaButton.setTextColor(getResources().getColor(R.color.black));
            eighthParaButton.setTextColor(getResources().getColor(R.color.black));
        } else {
            firstParaButton.setTextColor(getResources().getColor(R.color.white));
            secondParaButton.setTextColor(getResources().getColor(R.color.white));
            thirdParaButton.setTextColor(getResources().getColor(R.color.white));
            fourthParaButton.setTextColor(getResources().getColor(R.color.white));
            fifthParaButton.setTextColor(getResources().getColor(R.color.white));
            sixthParaButton.setTextColor(getResources().getColor(R.color.white));
            seventhParaButton.setTextColor(getResources().getColor(R.color.white));
            eighthParaButton.setTextColor(getResources().getColor(R.color.white));
        }

        firstParaButton.setBackgroundResource(R.drawable.empty_button_night);
        secondParaButton.setBackgroundResource(R.drawable.empty_button_night);
        thirdParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fourthParaButton.setBackgroundResource(R.drawable.empty_button_night);
        fifthParaButton.setBackgroundResource(R.drawable.empty_button_night);
        sixthParaButton.setBackgroundResource(R.drawable.empty_button_night);
        seventhParaButton.setBackgroundResource(R.drawable.empty_button_night);
        eighthParaButton.setBackgroundResource(R.drawable.empty_button_night);
    }

    // shrinks long results so they fit
    public final void resizeResultTexts() {
        // Up to 14 characters use 20 sp, 15 to 18 use 16 sp, and 19 or more use 12 sp. Example:
        // "0.0174533" has 9 characters and stays at 20.
        if (firstParaText.getText().length() <= 14)
            firstParaText.setTextSize(20);
        else if (((firstParaText.getText().length() >= 15))
                && (firstParaText.getText().length() <= 18)) {
            firstParaText.setTextSize(16);
        } else if (firstParaText.getText().length() >= 19) {
            firstParaText.setTextSize(12);
        }

        if (secondParaText.getText().length() <= 14)
            secondParaText.setTextSize(20);
        else if (((secondParaText.getText().length() >= 15))
                && (secondParaText.getText().length() <= 18)) {
            secondParaText.setTextSize(16);
        } else if (secondParaText.getText().length() >= 19) {
            secondParaText.setTextSize(12);
        }

        if (thirdParaText.getText().length() <= 14)
            thirdParaText.setTextSize(20);
        else if (((thirdParaText.getText().length() >= 15))
                && (thirdParaText.getText().length() <= 18)) {
            thirdParaText.setTextSize(16);
        } else if (thirdParaText.getText().length() >= 19) {
            thirdParaText.setTextSize(12);
        }

        if (fourthParaText.getText().length() <= 14)
            fourthParaText.setTextSize(20);
        else if (((fourthParaText.getText().length() >= 15))
                && (fourthParaText.getText().length() <= 18)) {
            fourthParaText.setTextSize(16);
        } else if (fourthParaText.getText().length() >= 19) {
            fourthParaText.setTextSize(12);
        }

        if (fifthParaText.getText().length() <= 14)
            fifthParaText.setTextSize(20);
        else if (((fifthParaText.getText().length() >= 15))
                && (fifthParaText.getText().length() <= 18)) {
            fifthParaText.setTextSize(16);
        } else if (fifthParaText.getText().length() >= 19) {
            fifthParaText.setTextSize(12);
        }

        if (sixthParaText.getText().length() <= 14)
            sixthParaText.setTextSize(20);
        else if (((sixthParaText.getText().length() >= 15))
                && (sixthParaText.getText().length() <= 18)) {
            sixthParaText.setTextSize(16);
        } else if (sixthParaText.getText().length() >= 19) {
            sixthParaText.setTextSize(12);
        }

        if (seventhParaText.getText().length() <= 14)
            seventhParaText.setTextSize(20);
        else if (((seventhParaText.getText().length() >= 15))
                && (seventhParaText.getText().length() <= 18)) {
            seventhParaText.setTextSize(16);
        } else if (seventhParaText.getText().length() >= 19) {
            seventhParaText.setTextSize(12);
        }

        if (eighthParaText.getText().length() <= 14)
            eighthParaText.setTextSize(20);
        else if (((eighthParaText.getText().length() >= 15))
                && (eighthParaText.getText().length() <= 18)) {
            eighthParaText.setTextSize(16);
        } else if (eighthParaText.getText().length() >= 19) {
            eighthParaText.setTextSize(12);
        }
    }

    public final void requestStoragePermission() {
        // Above API 28 the storage write permission is treated as granted without asking.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            storagePermissionGranted = true;
        } else {
            int writeExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeExternalStorage == PackageManager.PERMISSION_GRANTED) {
                storagePermissionGranted = true;
            } else {
                storagePermissionGranted = false;
                String[] requests = new String[1];
                requests[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;

                // The request code is 100, and the answer arrives in onRequestPermissionsResult,
                // which sets the flag.
                ActivityCompat.requestPermissions(this, requests, 100);

            }
        }
    }

    // click sound and haptic feedback, each when enabled
    public final void playButtonFeedback() {
        if (sound_state) {
            // Each press creates its own MediaPlayer for the click sound.
            MediaPlayer soundlicvk = MediaPlayer.create(UCAngle.this, R.raw.button_click_sound);
            if (soundlicvk.isPlaying()) {
                soundlicvk.stop();
                soundlicvk.release();
                soundlicvk = MediaPlayer.create(UCAngle.this, R.raw.button_click_sound);
            }
            soundlicvk.start();

            //delay code
            Handler handler = new Handler(Looper.getMainLooper());
            // The player goes to ScreenshotSaver with selector 9, run on the main thread 200
            // milliseconds after the sound starts.
            handler.postDelayed(new ScreenshotSaver(UCAngle.this, soundlicvk, 9), 200);
        }
        // FLAG_IGNORE_GLOBAL_SETTING makes the key vibration follow this screen's own switch even
        // when system touch feedback is turned off.
        if (vibration_state)
            mainlayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    //Number button
    public void zerobutton_push(View view) {
        // Inserts the zero resource at the cursor and recomputes, like every other digit key.
        String value_b = getResources().getString(R.string.zeroText);

        onlineconversionenter(value_b);
        convertmoodfinguringanswers();
    }

}
