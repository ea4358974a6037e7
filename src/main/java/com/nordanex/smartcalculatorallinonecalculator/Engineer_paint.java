/*
 * Runs a paint-estimating screen. Seven input fields are filled from an on-screen keypad and eight
 * unit spinners set their units. equal_button strips grouping commas, evaluates any typed
 * expression, scales every value into one base unit per quantity, and writes the wall area, an
 * amount and a cost into the result labels. onCreate must run first: it binds every view array,
 * reads the "userdata" preferences, calls applyThemeColors, attaches the spinner adapters and
 * restores the saved spinner positions before calling updateConvertedValue to fill the coverage
 * field. Keypad presses go through appendInputText or backspacebutton_push, which edit the focused
 * field and regroup its digits through applyDigitGrouping and insertThousandsCommas. Banner and
 * interstitial ads are requested only when the stored purchase flag is false.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.BackPressCallback;

import android.Manifest;
import android.animation.ObjectAnimator;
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

import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.FocusTouchListener;
import app.listeners.NoOpCallback;
import app.listeners.PaintAdCallback;
import app.listeners.PaintAdLoader;
import app.listeners.PaintMenuClickListener;
import app.listeners.ScrollToBottomRunnable;
import app.listeners.SettingsRedirectListener;
import app.listeners.ShareScreenshotTask;
import app.listeners.ViewUtils;

import util.TextJoiner;


import expression.ExpressionEvaluator;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

import strings.BuilderUtils;

/**
 * The activity is the item-selected listener for all eight unit spinners. Whichever spinner fires,
 * onItemSelected re-reads and saves the position of every spinner, so the listener never needs to
 * know which one changed.
 */
public class Engineer_paint extends BaseActivity implements AdapterView.OnItemSelectedListener  {

    public static final int INITIAL_STATE = 0;

    //Banner ads
    public boolean bannerLoaded = false;

    /**
     * No method in this class assigns this field, so it must be set from outside these methods.
     * showInterstitialAd treats null as "not ready" and returns false, which lets back_button
     * leave straight away.
     */
    public InterstitialAd interstitialAd;

    /**
     * Pixel height of the adaptive banner size, computed in onCreate before the ad loads.
     * applyBannerHeight copies it into savedBannerHeight and into the top padding of mainLayout.
     */
    public float bannerHeight = 0;
    /**
     * Height last applied as top padding and stored under banner_height_st. onCreate restores it
     * so the layout reserves banner space on the next launch before any ad arrives. It is forced
     * to 0 when the purchase flag is set.
     */
    public float savedBannerHeight = 0;

    public RelativeLayout mainLayout;
    public FrameLayout bannerContainer;

    /**
     * Counts banner reload attempts. reloadBannerAd proceeds while the count is at most 15, so
     * starting from 0 it allows sixteen reloads during the life of this screen.
     */
    public int bannerRetryCount = 0;
    /**
     * While true, loadInterstitialAd requests no new ad. No method in this class changes it.
     */
    public boolean interstitialShowing = false;
    /**
     * Counts loads made by loadInterstitialAd. The limit of 20 allows twenty-one loads starting
     * from 0, and the first load made in onCreate is not counted here.
     */
    public int interstitialCount = 0;


    //Ad free addon
    public boolean alreadyPurchased = false;
    /**
     * Handle to the "userdata" preferences file. Several methods reassign it, always to the same
     * file, so every read and write in this class goes to one store.
     */
    public SharedPreferences prefs;

    /**
     * Created in onCreate only when the purchase flag is false. reloadBannerAd loads new requests
     * into this same view.
     */
    public AdView bannerAdView;

    /**
     * Built once in onCreate. showInterstitialAd fills it with the ad-break layout just before
     * showing the interstitial.
     */
    public Dialog breakDialog;

    /**
     * Separator text from the comma string resource, inserted between digit groups by
     * insertThousandsCommas. The insertion positions there step as if it were one character long.
     * applyDigitGrouping removes only ',' before regrouping.
     */
    public String commaSeparator = "";

    // Button Sound and vibration value  \\

    public boolean buttonSound = false;
    /**
     * Read from buttonvibration_st in onCreate. When true, playClickFeedback fires a virtual-key
     * haptic on mainLayout.
     */
    public boolean buttonVibration = false;

    /**
     * Grouping style for insertThousandsCommas. A value of 1 gives groups of three, as in
     * 1,234,567. Any other value gives three digits and then pairs, as in 12,34,567. onCreate
     * overwrites it from numberformat_st, whose default is 1.
     */
    public int numberFormat = 2;     //Default WORLD wide 2   US 1
    /**
     * Read from commaallow_st. When false, applyDigitGrouping returns its input untouched, any
     * commas already in it included.
     */
    public boolean commaAllowed = true; // By default true but can be change in settings

    /**
     * onCreate overwrites this from dayornight_st with a default of false, so the initializer
     * matters only before that read. Almost every colour choice in this class branches on it.
     */
    public boolean dayMode = true;  // for setting up themes data

    /**
     * Background view of the results area. applyThemeColors tints it with the first accent, and
     * equal_button scrolls buttonScrollView to its top.
     */
    public View resultScrollView;
    public ScrollView buttonScrollView;
    /**
     * The keypad table. equal_button and keyboarddownbutton_push set it to GONE, and
     * keyupdownbutton_push shows it again. onCreate and applyBannerHeight give it new layout
     * params with weight 1.15 and 5 dp side and bottom margins.
     */
    public TableLayout numberButtonTable;

    //Normal  Outlet
    public TableRow hiddenRow0;
    /**
     * hiddenRow0 to hiddenRow2 are visible in measurement mode and hiddenRow3 in the other mode.
     * volume_mode and measurement_mode swap these visibilities, and both test hiddenRow0.isShown()
     * to learn the current mode.
     */
    public TableRow hiddenRow1;
    public TableRow hiddenRow2;
    public TableRow hiddenRow3;
    public TextView volumeLabel;
    /**
     * Shows the computed wall area converted by the unit at unitSelections[7]. equal_button fills
     * it, and every keypad edit or unit change clears it.
     */
    public TextView volumeCalcLabel;

    //Mode TextView
    public TextView wallCalcModeLabel1;
    /**
     * The two mode selector labels. volume_mode and measurement_mode swap their tints and text
     * colours to mark the active mode, and onCreate colours them according to the purchase flag.
     */
    public TextView wallCalcModeLabel2;

    /**
     * Index into inputFields of the field the keypad edits. appendInputText and
     * backspacebutton_push refresh it from focus; when no field is focused, the previous index is
     * kept.
     */
    public int focusedInputIndex = 0;
    /**
     * True while rows 0 to 2 are in use. In that case equal_button and the edit handlers clear
     * inputFields[3]; when false they clear inputFields[0] to inputFields[2]. Either way, only the
     * active mode's inputs reach the calculation.
     */
    public boolean measurementMode = true;

    /**
     * Thirteen result labels bound in onCreate in id order. This class writes only indexes 10 and
     * 11 (the two computed results) and 12 (a unit name). In day mode applyThemeColors gives
     * indexes 10 and up the theme_white_1 background.
     */
    public final TextView[] resultViews = {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
    };

    /**
     * Seven inputs, as equal_button uses them: 0 and 1 are multiplied together, 2 is subtracted
     * from that product, and 3 is a directly typed area. 4 divides the area, 5 multiplies the
     * amount into resultViews[11], and 6 multiplies the amount and becomes "1" when left empty.
     */
    public final EditText[] inputFields = {
            null,
            null,
            null,
            null,
            null,
            null,
            null
    };


    /**
     * Eight unit spinners, each saving its position into unitSelections at the same index.
     * onCreate gives them their entry arrays in this same order.
     */
    public final Spinner[] unitSpinners = {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null

    };

    /**
     * Current spinner positions. The initializers equal the preference defaults read in onCreate,
     * and equal_button, updateConvertedValue and the edit handlers switch on these values to pick
     * conversion factors.
     */
    public final int[] unitSelections = {
            2,
            2,
            2,
            0,
            0,
            0,
            0,
            2
    };

    /**
     * Working copies of the input texts for one equal_button run. Commas are removed, empty values
     * replaced, expressions evaluated, and the results then scaled by unit factors.
     */
    public final String[] inputStrings = {
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * Coverage texts for inputFields[4]. Index 0 holds the custom value kept under
     * custom_paint_area_st. Indexes 1 to 4 are presets picked when unitSelections[3] is 1 to 4,
     * and they are converted by unitSelections[4] before display.
     */
    public final String[] defaultValues = {
            "0.0",
            "12.0" ,
            "14.0" ,
            "18.0" ,
            "4.0"
    };

    // 初始化整个计算过程中的中间变量，用来表示各个数值
    public Double areaValue = Double.valueOf(0);
    /**
     * Base area converted back for display: first by unitSelections[2] for inputFields[3], then
     * again by unitSelections[7] for volumeCalcLabel. areaValue just above holds the base area
     * itself.
     */
    public Double paintValue = Double.valueOf(0);
    /**
     * Amount in base terms, computed as inputStrings[6] times areaValue divided by the scaled
     * coverage.
     */
    public Double priceValue = Double.valueOf(0);
    /**
     * priceValue multiplied by the factor for unitSelections[6], then shown in resultViews[10].
     */
    public Double totalValue = Double.valueOf(0);

    // Declare a variable to track the storage permission status
    public boolean storagePermission = false;

    /**
     * Theme selected through theme_color_store_st, default 2. applyThemeColors handles 0 to 59;
     * any other value matches no case and leaves the colour arrays as they were.
     */
    public int themeColorIndex = 0;
    /**
     * Tint lists. Indexes 1 and 2 are the two theme accents, set for every handled theme. Index 0
     * is a neutral list, set only in day mode.
     */
    public final ColorStateList[] themeColorLists = new ColorStateList[3];
    /**
     * The same accents as plain colour ints, filled by applyThemeColors alongside themeColorLists.
     */
    public final int[] themeColorInts = new int[3];
    /**
     * Contrast flags for the two accents: index 0 goes with themeColorLists[1] and index 1 with
     * themeColorLists[2]. applyThemeColors only ever sets them to false. Each coloured element
     * reads them to choose black or white text on its accent background.
     */
    public final boolean[] themeFlags = {true, true};
    /**
     * Number of this screen, read from activity_number_selected_st. If it equals either stored
     * favourite, the third top-bar icon shows the filled star.
     */
    public int activityNumber = 0;
    public int favouriteButton1 = 0;
    /**
     * Duration in milliseconds used by animateScale. applyThemeColors replaces it with
     * scale_animation_speed_st.
     */
    public int scaleAnimSpeed = 50;
    /**
     * Scale factor that applyThemeColors reads from scale_down_value_st, default 0.9, for the
     * touch listeners to use.
     */
    public float scaleDownValue = 0.85F;


    /**
     * Requests another interstitial through PaintAdLoader mode 1. It does so only while mainLayout
     * is on screen, no interstitial is showing, and the load count is still at most 20.
     */
    public static void loadInterstitialAd(Engineer_paint activity) {
        // Load interstitial ad only while the main layout is visible
        if (activity.mainLayout.isShown()) {
            int count = activity.interstitialCount;
            // The count is checked and incremented before the request goes out, so a load that
            // fails still uses up one attempt.
            if (count <= 20 && !activity.interstitialShowing) {
                activity.interstitialCount = count + 1;
                AdRequest interstitialAdRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(
                        activity,
                        activity.getResources().getString(R.string.interstitialid),
                        interstitialAdRequest,
                        new PaintAdLoader(activity, 1));
            }
        }
    }

    // Apply the loaded banner height as top padding and store it
    public static void applyBannerHeight(Engineer_paint activity) {
        // Runs only when the banner height differs from the one already applied, so repeated calls
        // with the same height do nothing. Example: savedBannerHeight 0 and bannerHeight 150.4
        // give a top padding of Math.round(150.4) = 150 px, and 150.4 is stored.
        float savedHeight = activity.savedBannerHeight;
        float height = activity.bannerHeight;
        if (savedHeight != height) {
            activity.savedBannerHeight = height;
            activity.mainLayout.setPadding(0, Math.round(height), 0, 0);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.15F;
            // 5 dp converted to pixels with the display density; at density 3 this is 15 px. It is
            // used for the left, right and bottom margins of the keypad.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, activity.getResources().getDisplayMetrics());
            params.setMargins(margin, 0, margin, margin);
            activity.numberButtonTable.setLayoutParams(params);
            // Persisted so the next onCreate can apply the same padding before the banner has
            // loaded.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putFloat("banner_height_st", activity.savedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Loads a fresh request into the existing AdView while mainLayout is shown, no banner has
     * loaded and the retry count is at most 15. The view is hidden again before each load.
     */
    public static void reloadBannerAd(Engineer_paint activity) {
        if (activity.mainLayout.isShown()) {
            int count = activity.bannerRetryCount;
            if (count <= 15 && !activity.bannerLoaded) {
                activity.bannerRetryCount = count + 1;
                AdRequest bannerAdRequest = new AdRequest(new AdRequest.Builder());
                activity.bannerAdView.setVisibility(View.INVISIBLE);
                activity.bannerAdView.loadAd(bannerAdRequest);
                // The listener is PaintAdCallback mode 1, whereas onCreate uses mode 0 for the
                // first load.
                activity.bannerAdView.setAdListener(new PaintAdCallback(activity, 1));
            }
        }
    }

    // call own developed method for button scaling
    public static void animateScale(Engineer_paint activity, View view, float scaleX, float scaleY) {
        // Cancel any previous animation to prevent overlapping animations.
        Animation previousAnimation = view.getAnimation();
        if (previousAnimation != null && !previousAnimation.hasEnded()) {
            previousAnimation.cancel();
        }
        // The pivot is the view centre in absolute pixels, so a 200 by 100 view scales around
        // (100, 50) and shrinks toward its middle.
        float pivotX = view.getWidth() / 2.0f;
        float pivotY = view.getHeight() / 2.0f;
        // Create and set up the scale animation.
        Animation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        scaleAnimation.setDuration(activity.scaleAnimSpeed);
        // With fillAfter the end scale stays applied. A press that scales a button to 0.85
        // therefore keeps it small until the next animateScale call scales it again.
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Colours the whole screen for the current theme and mode. It needs the views bound in
     * onCreate and reads themeColorIndex and dayMode. It fills themeColorLists and themeColorInts
     * and clears themeFlags for themes that need the other text colour. It then tints the keypad,
     * top bar, labels, inputs and spinners, reads the scale settings, and attaches the touch
     * listeners.
     */
    public final void applyThemeColors() {
        ColorStateList[] lists = themeColorLists;
        // Only indexes 1 and 2 of the list array are set here, one pair of colour resources per
        // theme.
        switch (themeColorIndex) {
            case 0:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_0_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_0_2);
                break;
            case 1:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_1_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_1_2);
                break;
            case 2:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_2_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_2_2);
                break;
            case 3:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_3_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_3_2);
                break;
            case 4:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_4_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_4_2);
                break;
            case 5:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_5_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_5_2);
                break;
            case 6:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_6_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_6_2);
                break;
            case 7:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_7_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_7_2);
                break;
            case 8:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_8_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_8_2);
                break;
            case 9:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_9_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_9_2);
                break;
            case 10:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_10_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_10_2);
                break;
            case 11:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_11_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_11_2);
                break;
            case 12:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_12_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_12_2);
                break;
            case 13:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_13_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_13_2);
                break;
            case 14:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_14_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_14_2);
                break;
            case 15:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_15_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_15_2);
                break;
            case 16:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_16_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_16_2);
                break;
            case 17:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_17_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_17_2);
                break;
            case 18:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_18_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_18_2);
                break;
            case 19:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_19_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_19_2);
                break;
            case 20:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_20_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_20_2);
                break;
            case 21:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_21_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_21_2);
                break;
            case 22:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_22_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_22_2);
                break;
            case 23:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_23_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_23_2);
                break;
            case 24:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_24_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_24_2);
                break;
            case 25:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_25_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_25_2);
                break;
            case 26:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_26_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_26_2);
                break;
            case 27:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_27_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_27_2);
                break;
            case 28:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_28_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_28_2);
                break;
            case 29:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_29_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_29_2);
                break;
            case 30:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_30_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_30_2);
                break;
            case 31:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_31_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_31_2);
                break;
            case 32:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_32_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_32_2);
                break;
            case 33:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_33_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_33_2);
                break;
            case 34:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_34_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_34_2);
                break;
            case 35:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_35_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_35_2);
                break;
            case 36:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_36_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_36_2);
                break;
            case 37:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_37_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_37_2);
                break;
            case 38:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_38_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_38_2);
                break;
            case 39:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_39_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_39_2);
                break;
            case 40:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_40_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_40_2);
                break;
            case 41:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_41_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_41_2);
                break;
            case 42:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_42_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_42_2);
                break;
            case 43:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_43_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_43_2);
                break;
            case 44:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_44_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_44_2);
                break;
            case 45:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_45_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_45_2);
                break;
            case 46:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_46_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_46_2);
                break;
            case 47:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_47_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_47_2);
                break;
            case 48:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_48_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_48_2);
                break;
            case 49:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_49_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_49_2);
                break;
            case 50:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_50_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_50_2);
                break;
            case 51:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_51_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_51_2);
                break;
            case 52:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_52_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_52_2);
                break;
            case 53:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_53_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_53_2);
                break;
            case 54:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_54_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_54_2);
                break;
            case 55:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_55_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_55_2);
                break;
            case 56:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_56_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_56_2);
                break;
            case 57:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_57_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_57_2);
                break;
            case 58:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_58_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_58_2);
                break;
            case 59:
                lists[1] = ViewUtils.paintColorStates(this, R.color.theme_color_59_1);
                lists[2] = ViewUtils.paintColorStates(this, R.color.theme_color_59_2);
                break;
        }

        // Set the theme colors based on the dayMode and themeColorIndex
        switch (themeColorIndex) {
            // Second pass over the same theme index. It stores the plain accent ints and clears
            // themeFlags for the themes whose accent needs the other text colour in the current
            // mode.
            case 0:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_0_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_1_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_2_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_2_2);
                // Theme 2 in day mode clears flag 1. Key 3 and the keypad image then keep their
                // layout colours instead of being given black text and tint.
                if (dayMode) themeFlags[1] = false;
                break;
            case 3:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_3_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_3_2);
                if (dayMode) themeFlags[0] = false;
                break;
            case 4:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_4_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_4_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 5:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_5_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_5_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 6:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_6_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_7_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_8_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_9_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_10_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_11_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_12_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_12_2);
                // Some themes clear a flag in both modes, but a different one: theme 12 clears
                // flag 0 by day and flag 1 by night.
                if (dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 13:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_13_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_13_2);
                if (dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            case 14:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_14_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_14_2);
                // Themes 14 and 15 clear both flags by day, so in day mode no accent element is
                // given black text.
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_15_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_15_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_16_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_16_2);
                // Themes 16 and 17 mirror 14 and 15 for night mode, clearing both flags only when
                // dayMode is false.
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_17_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_17_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_18_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_18_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_19_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_19_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_20_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_20_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 21:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_21_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_21_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 22:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_22_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_22_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;

                }
                break;
            case 23:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_23_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_23_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_24_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_24_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 25:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_25_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_25_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 26:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_26_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_26_2);
                if (dayMode) themeFlags[1] = false;
                break;
            case 27:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_27_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_27_2);
                if (dayMode) themeFlags[0] = false;
                break;
            case 28:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_28_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_29_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_30_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_30_2);
                if (!dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 31:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_31_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_31_2);
                if (!dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            case 32:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_32_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_32_2);
                if (dayMode) themeFlags[0] = false;
                break;
            case 33:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_33_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_33_2);
                if (dayMode) themeFlags[1] = false;
                break;
            case 34:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_34_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_34_2);
                if (!dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
            case 35:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_35_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_35_2);
                if (!dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 36:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_36_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_36_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_37_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_37_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_38_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_38_2);
                if (!dayMode) themeFlags[1] = false;
                break;
            case 39:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_39_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_39_2);
                if (!dayMode) themeFlags[0] = false;
                break;
            case 40:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_40_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_40_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_41_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_41_2);
                if (dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_42_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_43_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_44_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_44_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_45_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_45_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_46_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_46_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_47_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_47_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_48_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_48_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_49_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_49_2);
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_50_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_51_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_52_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_52_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_53_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_53_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_54_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_54_2);
                if (!dayMode) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_55_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_55_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_56_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_56_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_57_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_57_2);
                if (!dayMode) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_58_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_58_2);
                if (!dayMode) themeFlags[0] = false;
                else themeFlags[1] = false;
                break;
            case 59:
                themeColorInts[1] = getResources().getColor(R.color.theme_color_59_1);
                themeColorInts[2] = getResources().getColor(R.color.theme_color_59_2);
                if (!dayMode) themeFlags[1] = false;
                else themeFlags[0] = false;
                break;
        }

        // Black as an int for text, and black as a state list for image tints. whiteColorTintList
        // is built from R.color.black as well.
        int blackColor = getResources().getColor(R.color.black);
        ColorStateList whiteColorTintList = ViewUtils.paintColorStates(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, so the system bars are styled
        // only from Android O onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            int systemBarColor;
            View decorView = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);

            if (dayMode) {
                // OR-ing into the current flags turns on dark status and navigation bar icons
                // without dropping any other visibility flags.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBarColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // AND with the complement turns off only the light-bar bits, leaving light icons
                // on the dark bars.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                systemBarColor = getResources().getColor(R.color.theme_black_1);
            }

            // Both bars get the same colour: theme_white_0 by day and theme_black_1 by night.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, systemBarColor, systemBarColor);
        }
        resultScrollView.setBackgroundTintList(lists[1]);
        // Nineteen keypad buttons. The loops below treat indexes 0 to 18 as matching these ids in
        // this order.
        Button[] keyboardButtons = {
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

        ImageView[] topBarButtons = {
                (ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2)
        };

        // Applying Button color to images
        ImageView[] keyboardViews = {
                (ImageView) findViewById(R.id.keyboard_image_0)
        };
        TextView nonTextView1 = (TextView) findViewById(R.id.title_non_text_0);
        TextView nonTextView2 = (TextView) findViewById(R.id.title_non_text_1);
        nonTextView1.setBackgroundTintList(lists[1]);
        nonTextView2.setBackgroundTintList(lists[1]);

        TextView title_non_text = (TextView) findViewById(R.id.title_non_text);
        title_non_text.setBackgroundTintList(lists[1]);

        if (dayMode) {
            // Neutral list for ordinary keys by day. Night mode never sets index 0.
            lists[0] = ViewUtils.paintColorStates(this, R.color.theme_white_1);
            //setup buttons
            for (int i = 0; i < 19; i++) {
                // Keys 7, 8, 12, 13, 17 and 18 take the first accent, key 3 takes the second
                // accent, and every other key gets black text on the neutral list.
                if (
                        i == 7 || i == 8 || i == 12 || i == 13
                                || i == 17 || i == 18 || i == 19
                ) {    // For top button parameter
                    keyboardButtons[i].setBackgroundTintList(lists[1]);
                    // By day, a true flag 0 means black text on the first accent. The three title
                    // views tinted with that accent follow the same rule.
                    if (themeFlags[0]) {
                        keyboardButtons[i].setTextColor(blackColor);
                        title_non_text.setTextColor(blackColor);
                        nonTextView1.setTextColor(blackColor);
                        nonTextView2.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    // Key 3 gets the second accent; its text turns black only while flag 1 is
                    // still true.
                    keyboardButtons[i].setBackgroundTintList(lists[2]);
                    if (themeFlags[1])
                        keyboardButtons[i].setTextColor(blackColor);
                } else {
                    keyboardButtons[i].setTextColor(blackColor);
                    keyboardButtons[i].setBackgroundTintList(lists[0]);
                }
            }

            //setup keyboard image

            keyboardViews[0].setBackgroundTintList(lists[2]);
            // Flag 1 decides the keypad image tint in the same way it decides key 3's text colour.
            if (themeFlags[1]) {
                keyboardViews[0].setImageTintList(whiteColorTintList);
            }

            // Setup Main Layout loading
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            numberButtonTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            buttonScrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));


            // setup  Top buttons
            for (int i = 0; i < 3; i++) {
                // By day, the top-bar icons get a black tint on theme_white_0 backgrounds.
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else if (!dayMode) {
            // Night mode recolours only the accent keys and key 3; the other keys keep the colours
            // from the layout. Here a false flag selects black text, the reverse of the day
            // branch.
            for (int i = 0; i < 19; i++) {
                if (
                        i == 7 || i == 8 || i == 12 || i == 13
                                || i == 17 || i == 18 || i == 19
                ) {    // For top button parameter
                    keyboardButtons[i].setBackgroundTintList(lists[1]);
                    if (!themeFlags[0]) {
                        keyboardButtons[i].setTextColor(blackColor);
                        title_non_text.setTextColor(blackColor);
                        nonTextView1.setTextColor(blackColor);
                        nonTextView2.setTextColor(blackColor);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(lists[2]);
                    if (!themeFlags[1])
                        keyboardButtons[i].setTextColor(blackColor);
                }
            }
            //setup keyboard image
            keyboardViews[0].setBackgroundTintList(lists[2]);
            // By night, the image gets the black tint only when flag 1 is false.
            if (!themeFlags[1])
                keyboardViews[0].setImageTintList(whiteColorTintList);
        }
        // Setup result labels, inputs and spinners
        if (dayMode) {
            // Only day mode recolours the labels, inputs and spinners; by night they keep their
            // layout colours.
            volumeLabel.setTextColor(getResources().getColor(R.color.black));
            volumeCalcLabel.setTextColor(getResources().getColor(R.color.black));
            volumeCalcLabel.setBackgroundResource(R.color.theme_white_1);
            for (int i = 0; i < resultViews.length; i++) {
                resultViews[i].setTextColor(getResources().getColor(R.color.black));
                // Indexes 10 to 12 also get the theme_white_1 background, matching the input
                // fields.
                if (i >= 10) {
                    resultViews[i].setBackgroundResource(R.color.theme_white_1);
                }
            }
            // Every input gets black text on theme_white_1.
            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setTextColor(getResources().getColor(R.color.black));
                inputFields[i].setBackgroundResource(R.color.theme_white_1);
            }
            for (int i = 0; i < unitSpinners.length; i++) {

                // Spinners get the day popup and day background drawables.
                unitSpinners[i].setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
                unitSpinners[i].setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            }
        }
        // Stored values replace the field defaults; with nothing stored they become 0.9 and 50 ms.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleAnimSpeed = prefs.getInt("scale_animation_speed_st", 50);

        // Set click listeners for buttons that need scaling down and up.
        for (int i = 0; i < 19; i++) {
            // The second argument selects a behaviour group inside ButtonTouchListener: 0 for
            // keypad buttons, 1 for the keypad image, 2 for top-bar icons and 3 for the mode
            // labels.
            keyboardButtons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }

        // Applying Touch listener
        keyboardViews[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        // Applying Touch listener
        for (int i = 0; i < 3; i++) {
            topBarButtons[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // These ids are the same views already held in wallCalcModeLabel1 and wallCalcModeLabel2.
        TextView[] modeButtons = {
                (TextView) findViewById(R.id.wall_cal_mode_v_1_text),
                (TextView) findViewById(R.id.wall_cal_mode_v_2_text)
        };


        for (int i = 0; i < 2; i++) {
            modeButtons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }

    }

    /**
     * Builds the screen in a fixed order: layout, ads, view binding, theme, spinners, stored
     * settings and selections, the first coverage value, field listeners, the welcome tip and the
     * back handler. applyThemeColors and updateConvertedValue both read the view arrays, so the
     * binding must stay ahead of them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.engineer_paint);
        // Keeps the system keyboard hidden when the screen opens; the on-screen keypad supplies
        // all input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = (RelativeLayout) findViewById(R.id.mainlayout);
        bannerContainer = (FrameLayout) findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Ads are set up only when alreadypurchased_st is false. Otherwise bannerAdView stays null
        // and no ad is requested.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            // Initialises the Mobile Ads SDK with NoOpCallback mode 9 before the first request.
            MobileAds.initialize(this, new NoOpCallback(9));
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banneradsid));
            AdRequest bannerAdRequest = new AdRequest(CalcHelpers.addContainerView(bannerContainer, bannerAdView));
            // The adaptive banner width in dp is widthPixels divided by density: a 1080 px screen
            // at density 2.625 gives (int) 411.4 = 411.
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
            bannerAdView.setAdSize(adSize);
            // Banner height in pixels for the chosen size, applied later as padding by
            // applyBannerHeight.
            bannerHeight = adSize.getHeightInPixels(this);
            // Kept invisible while it loads. PaintAdCallback mode 0 receives the outcome of this
            // first request.
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.loadAd(bannerAdRequest);
            bannerAdView.setAdListener(new PaintAdCallback(this, 0));
            // A second stored flag, no_adv_enabled_st, suppresses only this first interstitial;
            // the banner still loads.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest interstitialAdRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(
                        this,
                        getResources().getString(R.string.interstitialid),
                        interstitialAdRequest,
                        new PaintAdLoader(this, 0));
            }
        }
        // Created for every user, but only showInterstitialAd fills and shows it.
        breakDialog = new Dialog(this);
        commaSeparator = getResources().getString(R.string.comma);
        hiddenRow0 = (TableRow) findViewById(R.id.hide_tbr_0);
        hiddenRow1 = (TableRow) findViewById(R.id.hide_tbr_1);
        hiddenRow2 = (TableRow) findViewById(R.id.hide_tbr_2);
        hiddenRow3 = (TableRow) findViewById(R.id.hide_tbr_3);
        // Row 3 starts hidden, which matches measurementMode starting as true.
        hiddenRow3.setVisibility(View.GONE);
        volumeLabel = (TextView) findViewById(R.id.volume_v_text);
        volumeCalcLabel = (TextView) findViewById(R.id.volume_cal_v_text);
        wallCalcModeLabel1 = (TextView) findViewById(R.id.wall_cal_mode_v_1_text);
        wallCalcModeLabel2 = (TextView) findViewById(R.id.wall_cal_mode_v_2_text);
        resultScrollView = findViewById(R.id.result_scroll_view);
        buttonScrollView = (ScrollView) findViewById(R.id.srv_buttonconsist);

        // The binding order fixes each view's array index, and the rest of the class refers to
        // them only by number.
        resultViews[0] = (TextView) findViewById(R.id.text_view_1);
        resultViews[1] = (TextView) findViewById(R.id.text_view_2);
        resultViews[2] = (TextView) findViewById(R.id.text_view_3);
        resultViews[3] = (TextView) findViewById(R.id.text_view_4);
        resultViews[4] = (TextView) findViewById(R.id.text_view_5);
        resultViews[5] = (TextView) findViewById(R.id.text_view_6);
        resultViews[6] = (TextView) findViewById(R.id.text_view_7);
        resultViews[7] = (TextView) findViewById(R.id.text_view_8);
        resultViews[8] = (TextView) findViewById(R.id.text_view_9);
        resultViews[9] = (TextView) findViewById(R.id.text_view_10);
        resultViews[10] = (TextView) findViewById(R.id.text_view_11);
        resultViews[11] = (TextView) findViewById(R.id.text_view_12);
        resultViews[12] = (TextView) findViewById(R.id.text_view_13);

        unitSpinners[0] = (Spinner) findViewById(R.id.spinner_1);
        unitSpinners[1] = (Spinner) findViewById(R.id.spinner_2);
        unitSpinners[2] = (Spinner) findViewById(R.id.spinner_3);
        unitSpinners[3] = (Spinner) findViewById(R.id.spinner_4);
        unitSpinners[4] = (Spinner) findViewById(R.id.spinner_5);
        unitSpinners[5] = (Spinner) findViewById(R.id.spinner_6);
        unitSpinners[6] = (Spinner) findViewById(R.id.spinner_7);
        unitSpinners[7] = (Spinner) findViewById(R.id.spinner_8);

        inputFields[0] = (EditText) findViewById(R.id.edit_text_1);
        inputFields[1] = (EditText) findViewById(R.id.edit_text_2);
        inputFields[2] = (EditText) findViewById(R.id.edit_text_3);
        inputFields[3] = (EditText) findViewById(R.id.edit_text_4);
        inputFields[4] = (EditText) findViewById(R.id.edit_text_5);
        inputFields[5] = (EditText) findViewById(R.id.edit_text_6);
        inputFields[6] = (EditText) findViewById(R.id.edit_text_7);

        numberButtonTable = (TableLayout) findViewById(R.id.all_number_button);
        LinearLayout allButtonLayout = (LinearLayout) findViewById(R.id.allbuttonlayout);
        numberButtonTable.setVisibility(View.VISIBLE);
        for (int i = 0; i < inputFields.length; i++) {
            // With soft input disabled on focus, touching a field moves focus without raising the
            // system keyboard. Focus then decides which field the keypad edits.
            inputFields[i].setShowSoftInputOnFocus(false);
        }
        // Gives appendInputText a focused field from the very first key press.
        inputFields[0].requestFocus();
        // With nothing stored, the screen uses night mode and theme 2.
        dayMode = prefs.getBoolean("dayornight_st", false);
        themeColorIndex = prefs.getInt("theme_color_store_st", 2);
        // Called only after every view array is filled, because it tints resultViews, inputFields
        // and unitSpinners.
        applyThemeColors();

        // Spinner entries, in spinner order
        int[] spinnerArrays = {
                R.array.brick_length_unit_value_text,
                R.array.wall_opening_unit_value_text,
                R.array.wall_opening_unit_value_text,
                R.array.paint_type_value_text,
                R.array.paint_area_covered,
                R.array.paint_price,
                R.array.paint_quantity,
                R.array.wall_opening_unit_value_text
        };
        // The array order must match the spinner order. Each adapter uses the day or night
        // dropdown layout, and this activity receives every selection event.
        for (int i = 0; i < spinnerArrays.length; i++) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                    spinnerArrays[i], R.layout.spinner_selected_text_font_size_18sp);
            if (dayMode) {
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_day_18sp);
            } else {
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_text_night_18sp);
            }
            unitSpinners[i].setAdapter(adapter);
            unitSpinners[i].setOnItemSelectedListener(this);
        }

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        activityNumber = prefs.getInt("activity_number_selected_st", 0);
        favouriteButton1 = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = prefs.getInt("2_favourite_button_st", 198);
        // The favourites default to 233 and 198 when none are stored. A match marks this screen
        // with the filled star.
        if (favouriteButton1 == activityNumber || favouriteButton2 == activityNumber) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        boolean purchased = prefs.getBoolean("alreadypurchased_st", false);
        // Purchased users get no reserved banner space. Others get the stored height applied at
        // once, with the same padding and keypad params as applyBannerHeight.
        if (purchased) {
            savedBannerHeight = 0.0F;
        } else if (!purchased) {
            float storedHeight = prefs.getFloat("banner_height_st", 0.0F);
            savedBannerHeight = storedHeight;
            // A stored 0 means no height has been saved yet, so the layout keeps its own padding.
            if (storedHeight != 0.0F) {
                mainLayout.setPadding(0, Math.round(storedHeight), 0, 0);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1.15F;
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, getResources().getDisplayMetrics());
                params.setMargins(margin, 0, margin, margin);
                numberButtonTable.setLayoutParams(params);
            }
        }
        // These preference defaults differ from the field initializers: numberformat_st defaults
        // to 1 and buttonsound_st to true.
        commaAllowed = prefs.getBoolean("commaallow_st", true);
        numberFormat = prefs.getInt("numberformat_st", 1);
        buttonSound = prefs.getBoolean("buttonsound_st", true);
        buttonVibration = prefs.getBoolean("buttonvibration_st", false);
        // alreadyPurchased is assigned inside the condition, so it holds the stored flag whichever
        // branch runs.
        if (!(alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false))) {
            prefs.getInt("upgpro_st", 2);
        }

        // Mode buttons colors
        if (alreadyPurchased) {
            // Purchased users see label 1 on the first accent and label 2 on a neutral background.
            // Users who have not purchased see both labels on accents, with the flags choosing
            // black text.
            if (dayMode) {
                wallCalcModeLabel1.setBackgroundTintList(themeColorLists[1]);
                wallCalcModeLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                wallCalcModeLabel2.setTextColor(getResources().getColor(R.color.black));
                if (themeFlags[0]) {
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                wallCalcModeLabel1.setBackgroundTintList(themeColorLists[1]);
                wallCalcModeLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                if (!themeFlags[0]) {
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.black));
                }
            }
        } else if (!alreadyPurchased) {
            if (dayMode) {
                wallCalcModeLabel1.setBackgroundTintList(themeColorLists[1]);
                wallCalcModeLabel2.setBackgroundTintList(themeColorLists[2]);
                if (themeFlags[0]) {
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.black));
                }
                if (themeFlags[1]) {
                    wallCalcModeLabel2.setTextColor(getResources().getColor(R.color.black));
                }
            } else {
                wallCalcModeLabel1.setBackgroundTintList(themeColorLists[1]);
                wallCalcModeLabel2.setBackgroundTintList(themeColorLists[2]);
                if (!themeFlags[0]) {
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.black));
                }
                if (!themeFlags[1]) {
                    wallCalcModeLabel2.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }

        // Restores the eight spinner positions; the defaults match the unitSelections
        // initializers.
        unitSelections[0] = prefs.getInt("paint_spinner_id_0", 2);
        unitSelections[1] = prefs.getInt("paint_spinner_id_1", 2);
        unitSelections[2] = prefs.getInt("paint_spinner_id_2", 2);
        unitSelections[3] = prefs.getInt("paint_spinner_id_3", 0);
        unitSelections[4] = prefs.getInt("paint_spinner_id_4", 0);
        unitSelections[5] = prefs.getInt("paint_spinner_id_5", 0);
        unitSelections[6] = prefs.getInt("paint_spinner_id_6", 0);
        unitSelections[7] = prefs.getInt("paint_spinner_id_7", 2);
        for (int i = 0; i < unitSpinners.length; i++) {
            // Setting a selection may later fire onItemSelected, which saves every position again
            // and refreshes the coverage field.
            unitSpinners[i].setSelection(unitSelections[i]);
        }
        String[] lengthUnitArray = getResources().getStringArray(R.array.length_unit_value_text);
        // The unit name for resultViews[12] comes from length_unit_value_text at spinner 0's
        // position, so that array is indexed with positions from brick_length_unit_value_text.
        resultViews[12].setText(lengthUnitArray[unitSelections[0]]);
        // Fills inputFields[4] from the restored coverage selection before any user input.
        updateConvertedValue();
        for (int i = 0; i < inputFields.length; i++) {
            // Each field gets its own FocusTouchListener carrying the field's index, with mode 5.
            inputFields[i].setOnTouchListener(new FocusTouchListener(this, i, 5));
        }

        // Welcome tip dialog
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The editor and the one-element count array are passed to ClickDispatcher, so the dialog
        // button can work on the stored count. Nothing in this method changes the count.
        SharedPreferences.Editor editor = prefs.edit();
        int[] tipCount = new int[1];
        // The tip is shown while bottom_tip_0_count_st is 0 or 1, so it stops appearing once the
        // stored count passes 1.
        if ((tipCount[0] = prefs.getInt("bottom_tip_0_count_st", 0)) <= 1) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView welcomeText0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomeText1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcomeText2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcomeText3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipText = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView buttonText = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            buttonText.setText(getResources().getString(R.string.tip_text_31));
            TextView titleText = dialog.findViewById(R.id.bottom_welcome_title_text);
            ((TextView) dialog.findViewById(R.id.bottom_welcome_tip_text_top)).setVisibility(View.GONE);
            ImageView welcomeImage0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView welcomeImage1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView welcomeImage2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView welcomeImage3 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView welcomeScrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout welcomeLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The button takes the first accent, and the five divider views take the second
            // accent.
            buttonText.setBackgroundTintList(themeColorLists[1]);
            View[] welcomeViews = {
                    dialog.findViewById(R.id.welcome_view_0),
                    dialog.findViewById(R.id.welcome_view_1),
                    dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3),
                    dialog.findViewById(R.id.welcome_view_4)
            };
            for (int i = 0; i < 5; i++) {
                welcomeViews[i].setBackgroundTintList(themeColorLists[2]);
            }
            ColorStateList buttonTextColor;
            // By day: black text on white backgrounds. The button gets black text only when flag 0
            // is true.
            if (dayMode) {
                buttonTextColor = ViewUtils.paintColorStates(this, R.color.black);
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
                if (themeFlags[0]) {
                    buttonText.setTextColor(buttonTextColor);
                }
            } else {
                // By night: white text on dark backgrounds. The button gets the white list only
                // when flag 0 is false.
                buttonTextColor = ViewUtils.paintColorStates(this, R.color.white);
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
                if (!themeFlags[0]) {
                    buttonText.setTextColor(buttonTextColor);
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
            // Binds the button to ClickDispatcher mode 10 and shows the dialog at full width and
            // wrapped height. The window animation style is then set on the attributes that the
            // background helper returns.
            CalcHelpers.setDialogBackground(0, CalcHelpers.bindClickAndShow(buttonText,
                    new ClickDispatcher(this, dialog, tipCount, editor, 10), dialog,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            // Anchors the tip dialog to the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Scrolls the tip content after one second, by which time the dialog has been laid
            // out.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomRunnable(welcomeScrollView, 0), 1000L);
        }
        // Back presses go to BackPressCallback mode 11, registered as enabled and tied to this
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true, 11));
    }


    //Button sound and vibration against user
    public final void playClickFeedback() {
        // When sound is on, a new MediaPlayer is created for every press. The task posted 200 ms
        // later receives that player.
        MediaPlayer clickSound;
        if (buttonSound) {
            clickSound = MediaPlayer.create(
                    this,
                    (R.raw.button_click_sound)
            );
            // Check if the sound is already playing
            if (clickSound.isPlaying()) {
                // Stop the current sound and start playing it again
                clickSound.stop();
                clickSound.release(); // Release the MediaPlayer object
                clickSound = MediaPlayer.create(
                        this,
                        (R.raw.button_click_sound)
                );
            }
            // Start playing the sound
            clickSound.start();
            // Schedule sound release to prevent memory leaks
            Handler releaseSoundHandler = new Handler(Looper.getMainLooper());
            releaseSoundHandler.postDelayed(
                    new ShareScreenshotTask(this, clickSound, 8),
                    200
            );
        }
        if (buttonVibration) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic run even when the system touch-feedback
            // setting is off.
            mainLayout.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            );
        }
    }

    /**
     * Groups the integer digits of one number string and leaves any dot and fraction alone. intVal
     * is the number of digits before the dot; the value lists pick the loop start from intVal
     * modulo the group size. Each pass inserts a separator and advances both the position and
     * intVal to account for the added character. Integer parts longer than the lists allow return
     * an empty string.
     */
    public final String insertThousandsCommas(String originStr) {
        StringBuilder stringBuilder = new StringBuilder(originStr);
        String newString = originStr;
        int intVal;
        if (originStr.contains(".")) {
            intVal = originStr.indexOf(".");
        } else {
            intVal = originStr.length();
        }
        //Minumum value to be consider for comma 10^3 so 1000
        if (numberFormat == 1) {  //US users
            // Up to three integer digits need no separator. A string that starts with its dot gets
            // a "0" in front, so ".5" becomes "0.5".
            if ((intVal >= 0 && intVal <= 3)) {
                if (intVal == 0)
                    return CalcHelpers.insertAtIndex(originStr, 0, "0");
                return newString;
            } else if (intVal == 4 || intVal == 7 || intVal == 10 || intVal ==
                    13 || intVal == 16 || intVal == 19 || intVal == 22 || intVal == 25 || intVal ==
                    28 || intVal == 31 || intVal == 34 || intVal == 37 ||
                    intVal == 40 || intVal == 43 || intVal == 46 || intVal == 49 || intVal == 52 || intVal ==
                    55 ||
                    intVal == 58 || intVal == 61 || intVal == 64 || intVal == 67 || intVal == 70 || intVal ==
                    73 ||
                    intVal == 76 || intVal == 79 || intVal == 82 || intVal == 85 || intVal == 88 || intVal ==
                    91 ||
                    intVal == 94 || intVal == 97 || intVal == 100) {
                // Each inserted separator shifts the following positions by one
                for (int j = 1; j < intVal; intVal++, j += 4) {
                    // Trace for "1234567": intVal is 7, and inserting at 1 gives "1,234567" with
                    // intVal 8. Inserting at 5 gives "1,234,567" with intVal 9, and j reaching 9
                    // ends the loop.
                    stringBuilder.insert(j, commaSeparator);
                    newString = stringBuilder.toString();
                }
                return newString;
            } else if (intVal == 5 || intVal == 8 || intVal == 11 || intVal ==
                    14 || intVal == 17 || intVal == 20 || intVal == 23 || intVal == 26 ||
                    intVal == 29 || intVal == 32 || intVal == 35 || intVal == 38 ||
                    intVal == 41 || intVal == 44 || intVal == 47 || intVal == 50 || intVal == 53
                    || intVal == 56 || intVal == 59 || intVal == 62 || intVal == 65
                    || intVal == 68 || intVal == 71 || intVal == 74 || intVal == 77
                    || intVal == 80 || intVal == 83 || intVal == 86 || intVal == 89
                    || intVal == 92 || intVal == 95 || intVal == 98 || intVal == 101) {
                for (int j = 2; j < intVal; intVal++, j += 4) {
                    // Starting at position 2 suits 5, 8, 11 and so on digits: "12345" becomes
                    // "12,345".
                    stringBuilder.insert(j, commaSeparator);
                    newString = stringBuilder.toString();
                }
                return newString;
            } else if (intVal == 6 || intVal == 9 || intVal == 12 ||
                    intVal == 15 || intVal == 18 || intVal == 21 || intVal == 24 || intVal ==
                    27 || intVal == 30 || intVal == 33 || intVal == 36 || intVal ==
                    39 || intVal == 42 || intVal == 45 || intVal == 48 || intVal == 51 || intVal ==
                    54 ||
                    intVal == 57 || intVal == 60 || intVal == 63 || intVal == 66 || intVal == 69 || intVal ==
                    72 ||
                    intVal == 75 || intVal == 78 || intVal == 81 || intVal == 84 || intVal == 87 || intVal ==
                    90 ||
                    intVal == 93 || intVal == 96 || intVal == 99 || intVal == 102) {
                for (int j = 3; j < intVal; intVal++, j += 4) {
                    // Starting at position 3 suits multiples of three: "123456" becomes "123,456".
                    stringBuilder.insert(j, commaSeparator);
                    newString = stringBuilder.toString();
                }
                return newString;
            } else
                return "";
        } else {      //WORLD WIDE  user
            if ((intVal >= 0 && intVal <= 3)) {
                if (intVal == 0)
                    return CalcHelpers.insertAtIndex(originStr, 0, "0");
                return newString;
            } else if (intVal == 4 || intVal == 6 || intVal == 8 || intVal ==
                    10 || intVal == 12 || intVal == 14 || intVal == 16 || intVal == 18 || intVal ==
                    20 || intVal == 22 || intVal == 24 || intVal == 26 ||
                    intVal == 28 || intVal == 30 || intVal == 32 || intVal == 34 || intVal == 36 || intVal ==
                    38 ||
                    intVal == 40 || intVal == 42 || intVal == 44 || intVal == 46 || intVal == 48 || intVal ==
                    50 ||
                    intVal == 52 || intVal == 54 || intVal == 56 || intVal == 58 || intVal == 60 || intVal ==
                    62 ||
                    intVal == 64 || intVal == 66 || intVal == 68 || intVal == 70 || intVal == 72 || intVal ==
                    74 ||
                    intVal == 76 || intVal == 78 || intVal == 80 || intVal == 82 || intVal == 84 || intVal ==
                    86 ||
                    intVal == 88 || intVal == 90 || intVal == 92 || intVal == 94 || intVal == 96 || intVal ==
                    98 ||
                    intVal == 100) {
                // Steps of three characters put a separator after the first digit and then after
                // every following pair. One separator too many results, and it is deleted two
                // places before the end or before the dot. "1234" gives "1,23,4", and deleting
                // index 4 leaves "1,234".
                for (int j = 1; j < intVal; intVal++, j += 3) {
                    stringBuilder.insert(j, commaSeparator);
                    newString = stringBuilder.toString();
                }
                // Without a dot, the separator at length minus 2 is removed; with a dot, the one
                // two places before the dot. "1234.5" becomes "1,23,4.5" and then "1,234.5".
                if (!newString.contains("."))
                    if (!newString.contains("."))
                        stringBuilder.deleteCharAt(newString.length() - 2);
                    else
                        stringBuilder.deleteCharAt(newString.indexOf(".") - 2);
                else
                    stringBuilder.deleteCharAt(newString.indexOf(".") - 2);
                return stringBuilder.toString();
            } else if (intVal == 5 || intVal == 7 || intVal == 9 || intVal ==
                    11 || intVal == 13 || intVal == 15 || intVal == 17 ||
                    intVal == 19 || intVal == 21 || intVal == 23 || intVal == 25 || intVal == 27 ||
                    intVal == 29 ||
                    intVal == 31 || intVal == 33 || intVal == 35 || intVal == 37 || intVal == 39 || intVal ==
                    41 ||
                    intVal == 43 || intVal == 45 || intVal == 47 || intVal == 49 || intVal == 51 || intVal ==
                    53 ||
                    intVal == 55 || intVal == 57 || intVal == 59 || intVal == 61 || intVal == 63 || intVal ==
                    65 ||
                    intVal == 67 || intVal == 69 || intVal == 71 || intVal == 73 || intVal == 75 || intVal ==
                    77 ||
                    intVal == 79 || intVal == 81 || intVal == 83 || intVal == 85 || intVal == 87 || intVal ==
                    89 ||
                    intVal == 91 || intVal == 93 || intVal == 95 || intVal == 97 || intVal == 99 || intVal ==
                    101) {
                // Odd digit counts start at 2. "12345" gives "12,34,5", and removing index 5
                // leaves "12,345". "1234567" gives "12,34,56,7", which becomes "12,34,567".
                for (int j = 2; j < intVal; intVal++, j += 3) {
                    stringBuilder.insert(j, commaSeparator);
                    newString = stringBuilder.toString();
                }
                if (!newString.contains("."))
                    if (!newString.contains("."))
                        stringBuilder.deleteCharAt(newString.length() - 2);
                    else
                        stringBuilder.deleteCharAt(newString.indexOf(".") - 2);
                else
                    stringBuilder.deleteCharAt(newString.indexOf(".") - 2);
                return stringBuilder.toString();
            }
            // An integer part of more than 101 digits gives an empty string in this style.
            return "";
        }
    }

    /**
     * Text without a dot is returned unchanged, such as "12", or the "Infinity" and "NaN" that
     * String.valueOf gives for those doubles. Text with a dot is formatted through CalcHelpers
     * with 4 as the decimal setting.
     */
    public final String roundFourDecimals(String value) {
        if (value.contains(".")) {
            value = CalcHelpers.formatNumber(value, CalcHelpers.createDecimalFormat("#", 4));
        }
        return value;
    }

    /**
     * Same rule as roundFourDecimals, with 2 as the decimal setting; updateConvertedValue uses it
     * for converted presets.
     */
    public final String roundTwoDecimals(String value) {
        if (value.contains(".")) {
            value = CalcHelpers.formatNumber(value, CalcHelpers.createDecimalFormat("#", 2));
        }
        return value;
    }

    /**
     * Returns true after showing the ad-break dialog and the interstitial, and false when no ad is
     * loaded. back_button uses the result to decide whether to leave now.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            breakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            breakDialog.setContentView(R.layout.bottom_ad_break);
            breakDialog.setCancelable(false);
            if (dayMode) {
                TextView waitText = breakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout breakLayout = breakDialog.findViewById(R.id.ad_break_linear_layout);
                waitText.setTextColor(getResources().getColor(R.color.black));
                waitText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                breakLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottieAnimationView = breakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycles the stored index 0, 1, 2, 3, 0 across calls: a stored 3 becomes 4, which
            // wraps to 0, and the new value is saved before it is used.
            int rand = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (rand > 3) {
                rand = 0;
            }
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", rand);
            //Setting up animation randomly  here
            switch (rand) {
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
            // The layout, background, animation and gravity are set on the dialog window after
            // show.
            breakDialog.show();
            breakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, breakDialog.getWindow());
            breakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            breakDialog.getWindow().setGravity(Gravity.BOTTOM);
            interstitialAd.show(this);
            return true;
        }
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        return false;
    }

    /**
     * Handles a selection in any unit spinner. It styles the selected text view, saves every
     * spinner position, updates the unit label and clears the results. It then refreshes the
     * coverage field unless the user is typing a custom coverage.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // A spinner has no child view before its first layout; the whole update is skipped in that
        // case.
        if (adapterView.getChildAt(0) != null) {
            ((TextView) adapterView.getChildAt(0)).setTextSize(18);
            ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
            // The selected view is set to 18 sp, centred, black by day and white by night. Only
            // the spinner whose event fired is styled.
            if (dayMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!dayMode) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            SharedPreferences.Editor editor = prefs.edit();
            // With an ArrayAdapter the item id equals the position, so positions are what get
            // stored.
            for (int i = 0; i < unitSpinners.length; i++) {
                unitSelections[i] = (int) (unitSpinners[i].getSelectedItemId());
            }

            // Saved under paint_spinner_id_0 to paint_spinner_id_7, which onCreate reads back on
            // the next launch.
            editor.putInt("paint_spinner_id_0", unitSelections[0]);
            editor.putInt("paint_spinner_id_1", unitSelections[1]);
            editor.putInt("paint_spinner_id_2", unitSelections[2]);
            editor.putInt("paint_spinner_id_3", unitSelections[3]);
            editor.putInt("paint_spinner_id_4", unitSelections[4]);
            editor.putInt("paint_spinner_id_5", unitSelections[5]);
            editor.putInt("paint_spinner_id_6", unitSelections[6]);
            editor.putInt("paint_spinner_id_7", unitSelections[7]);
            editor.apply();
            //Set units label according to user choice
            String[] paintUnitArray = getResources().getStringArray(R.array.length_unit_value_text);
            // Spinner 0's position is read again, so changing that spinner changes the unit name
            // shown in resultViews[12].
            resultViews[12].setText(
                    paintUnitArray[unitSelections[0]]
            );
            // A unit change makes the shown results stale, so they are cleared.
            volumeCalcLabel.setText("");
            resultViews[10].setText("");
            resultViews[11].setText("");
            // Refresh the paint area field unless it is being edited with a custom value
            if (!inputFields[4].isFocused()) {
                updateConvertedValue();

            } else if (inputFields[4].isFocused()) {
                // Field 4 is focused and a preset is chosen: the preset replaces the text and
                // focus moves to field 0. With position 0 the custom text being typed stays
                // untouched, which is the case when appendInputText itself resets spinner 3 to 0.
                if (unitSelections[3] != 0) {
                    updateConvertedValue();
                    inputFields[0].requestFocus();
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    /**
     * Writes the coverage text into inputFields[4]. Position 0 of spinner 3 shows the stored
     * custom text. Positions 1 to 4 show the preset in defaultValues at that index, converted by
     * the factor for spinner 4's position. Any other position changes nothing.
     */
    public final void updateConvertedValue() {
        switch (unitSelections[3]) {
            case 0:
                String lengthText = prefs.getString("custom_paint_area_st", "0");
                // Text of three or more characters that holds more than one dot is rejected and
                // replaced by "0".
                if (lengthText.length() > 2) {
                    // Count how many dots are there
                    if (lengthText.contains(".") && ScreenHelpers.countRemoved(lengthText, ".", "", lengthText.length()) > 1) {
                        lengthText = "0";
                    }
                }
                if (lengthText.length() == 0) {
                    lengthText = "0";
                }
                // The custom text is kept in defaultValues[0] for later reads.
                defaultValues[0] = lengthText;
                // Grouping commas are ignored for the zero test, and text that is not a plain
                // number, such as an expression, is shown as stored.
                boolean customIsZero;
                try {
                    // Examples: "0.00" parses to zero and the field is cleared; "1,200" parses to
                    // 1200 and is shown as stored; "2+3" throws, so it is shown as stored too.
                    customIsZero = Double.parseDouble(defaultValues[0].replace(",", "")) == 0;
                } catch (NumberFormatException e) {
                    customIsZero = false;
                }
                if (customIsZero) {
                    inputFields[4].setText("");
                } else if (customIsZero) {
                } else {
                    inputFields[4].setText(String.valueOf(defaultValues[0]));
                }
                break;
            case 1:
                // Position 0 shows the preset as it is. Positions 1, 2 and 3 multiply by fixed
                // factors, and position 4 multiplies by 10.7639104 and divides by 100. For the
                // preset "12.0", position 1 gives 129.1669248 and position 4 gives 1.291669248,
                // each then passed through roundTwoDecimals.
                switch (unitSelections[4]) {
                    case 0:
                        inputFields[4].setText(defaultValues[1]);
                        break;
                    case 1:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[1],
                                        10.7639104))))
                        );
                        break;
                    case 2:
                        inputFields[4].setText(
                                roundTwoDecimals(String.valueOf((CalcHelpers.multiplyStringAsDouble(defaultValues[1],
                                        0.3183268228261478)))));
                        break;
                    case 3:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[1],
                                        0.3058356589396))))
                        );
                        break;
                    case 4:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                Double.valueOf(Double.parseDouble(defaultValues[1]) *
                                        10.7639104) / 100.0)
                        ));
                        break;
                }
                break;
            // The same five conversions are applied to preset defaultValues[2]; cases 3 and 4
            // below do the same for indexes 3 and 4.
            case 2:
                switch (unitSelections[4]) {
                    case 0:
                        inputFields[4].setText(defaultValues[2]);
                        break;
                    case 1:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[2],
                                        10.7639104))))
                        );
                        break;
                    case 2:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[2],
                                        0.3183268228261478))))
                        );
                        break;
                    case 3:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[2],
                                        0.3058356589396))))
                        );
                        break;
                    case 4:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                Double.valueOf(Double.parseDouble(defaultValues[2]) *
                                        10.7639104) / 100.0)
                        ));
                        break;
                }
                break;
            case 3:
                switch (unitSelections[4]) {
                    case 0:
                        inputFields[4].setText(defaultValues[3]);
                        break;
                    case 1:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[3],
                                        10.7639104))))
                        );
                        break;
                    case 2:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[3],
                                        0.3183268228261478))))
                        );
                        break;
                    case 3:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[3],
                                        0.3058356589396))))
                        );
                        break;
                    case 4:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                Double.valueOf(Double.parseDouble(defaultValues[3]) *
                                        10.7639104) / 100.0)
                        ));
                        break;
                }
                break;
            case 4:
                switch (unitSelections[4]) {
                    case 0:
                        inputFields[4].setText(defaultValues[4]);
                        break;
                    case 1:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[4],
                                        10.7639104))))
                        );
                        break;
                    case 2:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[4],
                                        0.3183268228261478))))
                        );
                        break;
                    case 3:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                (CalcHelpers.multiplyStringAsDouble(defaultValues[4],
                                        0.3058356589396))))
                        );
                        break;
                    case 4:
                        inputFields[4].setText(roundTwoDecimals(String.valueOf(
                                Double.valueOf(Double.parseDouble(defaultValues[4]) *
                                        10.7639104) / 100.0)
                        ));
                        break;
                }
                break;
        }
    }

    // 单击等号时触发的操作
    public void equal_button(View view) {
        // Runs the whole calculation. It prepares the seven input texts, scales them to base
        // units, and computes the area, amount and cost. It then writes the results, hides the
        // keypad and scrolls to them.
        playClickFeedback();

        // For reset paint values if new data is filled again again and again
        if (measurementMode) {
            // In measurement mode field 3 is emptied here, and the loop below turns it into "0",
            // so the area comes from fields 0, 1 and 2. In the other mode fields 0 to 2 become "0"
            // and field 3 is used.
            inputFields[3].setText("");
        } else if (!measurementMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }
        // Every run starts its results from zero.
        areaValue = 0D;
        paintValue = 0D;
        priceValue = 0D;
        totalValue = 0D;
        // dotCount starts at 1 and is reassigned only for texts longer than two characters that
        // contain a dot.
        int dotCount = 1;

        for (int i = 0; i < inputFields.length; i++) {
            inputStrings[i] = inputFields[i].getText().toString();
            // Grouping commas are removed before parsing, so "1,234" becomes "1234".
            inputStrings[i] = inputStrings[i].replaceAll(",", "");
            //For empty text any where give zero value
            if (inputStrings[i].length() == 0) {
                // Field 6 defaults to 1 rather than 0 because it multiplies the amount; a 0 there
                // would zero both results.
                if (i != 6) {
                    inputFields[i].setText("0");
                    inputStrings[i] = "0";
                } else if (i == 6) {
                    inputFields[i].setText("1");
                    inputStrings[i] = "1";
                }
            }
            //Count dots in string. If dot count is greater then 1 than considoer expression field
            if (inputStrings[i].length() > 2 && inputStrings[i].contains(".")) {
                // A count of two or more dots sends the text through the evaluator below.
                dotCount = ScreenHelpers.countRemoved(inputStrings[i], ".", "", inputStrings[i].length());
            }
            // Any of ÷ × * / + - also sends it through. A leading minus, as in "-5", matches as
            // well, so negative numbers are evaluated too.
            if (inputStrings[i].matches(".*[÷×*/+-].*") || dotCount >= 2) {
                inputStrings[i] = inputStrings[i].replaceAll("×", "*");
                inputStrings[i] = inputStrings[i].replaceAll("÷", "/");
                // After × and ÷ are mapped to * and /, "2×3.5" evaluates to 7.0. The value is
                // rounded to four decimals and shown in the field with grouping.
                ExpressionEvaluator analyzer_2 = new ExpressionEvaluator(inputStrings[i]);
                double exp_result_2 = analyzer_2.evaluate();
                inputStrings[i] = roundFourDecimals(String.valueOf(exp_result_2));
                inputFields[i].setText(
                        applyDigitGrouping(inputStrings[i])
                );
            }
        }
        // 以下为处理输入值单位数据的 switch 选择结构

        // For Room Length
        switch (unitSelections[0]) {
            // Fields 0 and 1 share spinner 0. Positions 0 to 5 multiply by 1, 10, 1000, 25.4,
            // 304.8 and 914.4, so both values end up in position 0's unit. A 4 at position 2
            // becomes 4000.
            case 0:
                inputStrings[0] = inputStrings[0];

                inputStrings[1] = inputStrings[1];
                break;

            case 1:
                inputStrings[0] = CalcHelpers.multiplyStringAsText(inputStrings[0], 10.0);

                inputStrings[1] = CalcHelpers.multiplyStringAsText(inputStrings[1], 10.0);
                break;
            case 2:
                inputStrings[0] = CalcHelpers.multiplyStringAsText(inputStrings[0], 1000.0);

                inputStrings[1] = CalcHelpers.multiplyStringAsText(inputStrings[1], 1000.0);
                break;

            case 3:
                inputStrings[0] = CalcHelpers.multiplyStringAsText(inputStrings[0], 25.4);

                inputStrings[1] = CalcHelpers.multiplyStringAsText(inputStrings[1], 25.4);
                break;
            case 4:
                inputStrings[0] = CalcHelpers.multiplyStringAsText(inputStrings[0], 304.8);

                inputStrings[1] = CalcHelpers.multiplyStringAsText(inputStrings[1], 304.8);
                break;
            case 5:
                inputStrings[0] = CalcHelpers.multiplyStringAsText(inputStrings[0], 914.4);

                inputStrings[1] = CalcHelpers.multiplyStringAsText(inputStrings[1], 914.4);
                break;
        }


        // For Wall Openings
        switch (unitSelections[1]) {
            // Field 2 uses spinner 1. The factors for positions 1 to 5 are the squares of the
            // length factors: 10² = 100, 1000² = 1E06, 25.4² = 645.16, 304.8² = 92903.04 and
            // 914.4² = 836127.36. Areas therefore land in the square of the base length unit.
            case 0:
                inputStrings[2] = inputStrings[2];
                break;
            case 1:
                inputStrings[2] = CalcHelpers.multiplyStringAsText(inputStrings[2], 100.0);
                break;
            case 2:
                inputStrings[2] = CalcHelpers.multiplyStringAsText(inputStrings[2], 1E06);
                break;
            case 3:
                inputStrings[2] = CalcHelpers.multiplyStringAsText(inputStrings[2], 645.16);
                break;
            case 4:
                inputStrings[2] = CalcHelpers.multiplyStringAsText(inputStrings[2], 92903.04);
                break;
            case 5:
                inputStrings[2] = CalcHelpers.multiplyStringAsText(inputStrings[2], 836127.36);
                break;
            case 6:
                inputStrings[2] = CalcHelpers.multiplyStringAsText(inputStrings[2], 9.29030004E06);
                break;
        }

        // For Wall Area
        switch (unitSelections[2]) {
            // Field 3 uses spinner 2 with the same area factors as field 2.
            case 0:
                inputStrings[3] = inputStrings[3];
                break;
            case 1:
                inputStrings[3] = CalcHelpers.multiplyStringAsText(inputStrings[3], 100.0);
                break;
            case 2:
                inputStrings[3] = CalcHelpers.multiplyStringAsText(inputStrings[3], 1E06);
                break;
            case 3:
                inputStrings[3] = CalcHelpers.multiplyStringAsText(inputStrings[3], 645.16);
                break;
            case 4:
                inputStrings[3] = CalcHelpers.multiplyStringAsText(inputStrings[3], 92903.04);
                break;
            case 5:
                inputStrings[3] = CalcHelpers.multiplyStringAsText(inputStrings[3], 836127.36);
                break;
            case 6:
                inputStrings[3] = CalcHelpers.multiplyStringAsText(inputStrings[3], 9.29030004E06);
                break;
        }
        // Paint Coverage
        switch (unitSelections[4]) {
            // Coverage in field 4 is scaled by spinner 4 into the same base area. For a preset p,
            // the text shown by updateConvertedValue times this factor comes to about p × 1E06 at
            // every position; for example, 10.7639104 × 92903.04 ≈ 1.0E06. A preset therefore
            // means the same coverage whatever unit is shown.
            case 0:
                inputStrings[4] = CalcHelpers.multiplyStringAsText(inputStrings[4], 1E06);
                break;
            case 1:
                inputStrings[4] = CalcHelpers.multiplyStringAsText(inputStrings[4], 92903.04);
                break;
            case 2:
                inputStrings[4] = CalcHelpers.multiplyStringAsText(inputStrings[4], 3.1414241508981E06);
                break;
            case 3:
                inputStrings[4] = CalcHelpers.multiplyStringAsText(inputStrings[4], 3.2697284893691E06);
                break;
            case 4:
                inputStrings[4] = String.valueOf((Double.valueOf(Double.parseDouble(inputStrings[4]) * 100.0).doubleValue() *
                        92903.04));
                break;
        }

        //Paint quantity
        switch (unitSelections[5]) {
            // Field 5 uses spinner 5: position 0 keeps the value, and positions 1 and 2 multiply
            // by 33.8140227 and 35.1950797. Spinner 6 below multiplies the amount by the same two
            // factors.
            case 0:
                inputStrings[5] = inputStrings[5];
                break;
            case 1:
                inputStrings[5] = CalcHelpers.multiplyStringAsText(inputStrings[5], 33.8140227);
                break;
            case 2:
                inputStrings[5] = CalcHelpers.multiplyStringAsText(inputStrings[5], 35.1950797);
                break;
        }
        //For wall Area Calculation
        // 侧壁面积的计算 = 长 × 宽 - 开孔面积
        // If the wall area field is empty or zero, apply area formula from length and height
        boolean useDimensions = inputFields[3].length() == 0;
        // By this point an empty field 3 has already been set to "0", so this single-character "0"
        // test is what usually selects the dimensions formula. Any other text in field 3 is used
        // as the area itself.
        if (inputFields[3].length() == 1 && CalcHelpers.textContains(inputFields[3], "0")) {
            useDimensions = true;
        }
        if (useDimensions) {
            // Area = field 1 × field 0 − field 2, all in base units. Lengths 4 and 2.5 at position
            // 2 become 4000 and 2500, giving 10,000,000. Subtracting an opening of 1 at position 2
            // (1,000,000) leaves 9,000,000.
            areaValue = CalcHelpers.multiplyAsDouble(inputStrings[1],
                    Double.parseDouble(inputStrings[0])) - Double.parseDouble(inputStrings[2]);
        } else if (!useDimensions) {
            areaValue = Double.parseDouble(inputStrings[3]);
        }
        // Converts the base area back to spinner 2's unit using the reciprocals of the input
        // factors, such as 1/645.16 ≈ 0.0015500031. 9,000,000 at position 2 becomes 9.0.
        switch (unitSelections[2]) {
            case 0:
                paintValue = areaValue;
                break;
            case 1:
                paintValue = (areaValue * 0.01);
                break;
            case 2:
                paintValue = (areaValue * 1e-06);
                break;
            case 3:
                paintValue = (areaValue * 0.0015500031);
                break;
            case 4:
                paintValue = (areaValue * 1.07639104e-05);
                break;
            case 5:
                paintValue = (areaValue * 1.19599005e-06);
                break;
            case 6:
                paintValue = (areaValue * 1.07639104e-07);
                break;
        }
        // The computed area replaces the text of field 3, so after a run in measurement mode field
        // 3 shows the area. The next keypad edit clears it again.
        inputFields[3].setText(applyDigitGrouping(roundFourDecimals(String.valueOf(paintValue))));

        // The same conversion is repeated for the label using spinner 7, so the field and the
        // label can show the area in different units.
        switch (unitSelections[7]) {
            case 0:
                paintValue = areaValue;
                break;
            case 1:
                paintValue = (areaValue * 0.01);
                break;
            case 2:
                paintValue = (areaValue * 1e-06);
                break;
            case 3:
                paintValue = (areaValue * 0.0015500031);
                break;
            case 4:
                paintValue = (areaValue * 1.07639104e-05);
                break;
            case 5:
                paintValue = (areaValue * 1.19599005e-06);
                break;
            case 6:
                paintValue = (areaValue * 1.07639104e-07);
                break;
        }
        volumeCalcLabel.setText(applyDigitGrouping(roundFourDecimals(String.valueOf(paintValue))));

        // Calculate Paint quantity
        priceValue = CalcHelpers.multiplyStringAsDouble(inputStrings[6],
                (areaValue / Double.parseDouble(inputStrings[4])));

        // priceValue, computed just above, is field 6 × area ÷ scaled coverage. Area 9,000,000,
        // coverage 10 at position 0 (10,000,000) and field 6 of 2 give 2 × 0.9 = 1.8. Spinner 6
        // then scales it into totalValue.
        switch (unitSelections[6]) {
            case 0:
                totalValue = priceValue;
                break;
            case 1:
                totalValue = priceValue * (33.8140227);
                break;
            case 2:
                totalValue = priceValue * (35.1950797);
                break;
        }

        // resultViews[10] shows totalValue. resultViews[11] multiplies field 5 by priceValue,
        // which is the amount before spinner 6's factor.
        resultViews[10].setText(applyDigitGrouping(roundFourDecimals(String.valueOf(totalValue))));

        // 以下为根据 结果显示数据类型 设置不同格式的输出
        resultViews[11].setText(applyDigitGrouping(roundFourDecimals(
                String.valueOf(Double.valueOf((Double.parseDouble(inputStrings[5]) * priceValue))))));
        // Focus returns to field 0 with the cursor at its end, so the keypad edits that field
        // next.
        inputFields[0].requestFocus();
        // This sets the position cursor in the edit Text box
        inputFields[0].setSelection(inputFields[0].length());

        // Hide the number keyboard to show the results
        numberButtonTable.setVisibility(View.GONE);
        //ScrollView automatic scrolling to the results
        ObjectAnimator animator = ObjectAnimator.ofInt(buttonScrollView, "scrollY",
                resultScrollView.getTop());
        // You can set the duration of the animation in milliseconds
        animator.setDuration(prefs.getInt("scrolling_speed_st", 500));
        // Animates scrollY from its current value to the results' top over scrolling_speed_st
        // milliseconds, default 500.
        animator.start();

    }

    // 单击00按钮时触发的操作
    public void doublezerobutton_push(View view) {
        // Each keypad handler here only passes its label string from resources to appendInputText,
        // which inserts it at the cursor of the focused field.
        appendInputText(getResources().getString(R.string.doublezerotext));

    }

    // 单击0按钮时触发的操作
    public void zerobutton_push(View view) {
        appendInputText(getResources().getString(R.string.zeroText));

    }


    // 单击1按钮时触发的操作
    public void onebutton_push(View view) {
        appendInputText(getResources().getString(R.string.oneText));
    }

    // 单击2按钮时触发的操作
    public void twobutton_push(View view) {
        appendInputText(getResources().getString(R.string.twoText));
    }

    // 单击3按钮时触发的操作
    public void threebutton_push(View view) {
        appendInputText(getResources().getString(R.string.threeText));
    }

    // 单击4按钮时触发的操作
    public void fourbutton_push(View view) {
        appendInputText(getResources().getString(R.string.fourText));
    }

    // 单击5按钮时触发的操作
    public void fivebutton_push(View view) {
        appendInputText(getResources().getString(R.string.fiveText));
    }

    // 单击6按钮时触发的操作
    public void sixbutton_push(View view) {
        appendInputText(getResources().getString(R.string.sixText));
    }

    // 单击7按钮时触发的操作
    public void sevenbutton_push(View view) {
        appendInputText(getResources().getString(R.string.sevenText));
    }

    // 单击8按钮时触发的操作
    public void eightbutton_push(View view) {
        appendInputText(getResources().getString(R.string.eightText));
    }

    // 单击9按钮时触发的操作
    public void ninebutton_push(View view) {
        appendInputText(getResources().getString(R.string.nineText));
    }

    // 应用数字分组，添加逗号在数字中合适的位置
    public final String applyDigitGrouping(String value) {
        // 步骤 1：判断是否使用逗号功能
        if (commaAllowed) {
            // 将逗号分隔符替换成空字符串，以确保原始值中不包含逗号
            value = value.replace(",", "");

            // 使用正则表达式将字符串分割成数字和非数字部分，并存储到字符串数组中
            String regex = "(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])";
            // The regex splits at every boundary between a run of digits and dots and any other
            // character. "1234+56.7" gives "1234", "+" and "56.7", and with numberFormat 1 the
            // result is "1,234+56.7".
            String[] parts = value.split(regex);

            // 对字符串数组中的每个元素进行循环处理
            StringBuilder sb = new StringBuilder();
            for (String part : parts) {
                // Only parts made purely of digits and dots are regrouped; operators and other
                // text are appended as they are.
                if (part.matches("[0-9.]+")) {
                    // 如果元素是数字，调用方法应用数字分组并添加逗号分隔符
                    part = insertThousandsCommas(part);
                } else if (part.matches("[0-9]+") && !part.contains(".")) {
                    // 如果元素不包含小数点，调用方法应用数字分组并添加逗号分隔符
                    part = insertThousandsCommas(part);
                }
                // 将处理后的部分添加到StringBuilder中
                sb.append(part);
            }
            // 将处理后的字符串返回
            return sb.toString();
        }
        // 如果判断当前设置没有使用逗号则直接返回原始值
        else {
            return value;
        }
    }


    // For text input datat listener
    public final void appendInputText(String appendValue) {
        // Play click sound and vibration
        playClickFeedback();
        // Find the position of focused EditText
        for (int i = 0; i < inputFields.length; i++) {
            // If several fields report focus, the last one wins. With none focused, the index from
            // the previous call stays.
            if (inputFields[i].isFocused()) {
                focusedInputIndex = i;
            }
        }
        // Get the text from EditText
        String beforeCursorText;
        String afterCursorText;
        String inputText = inputFields[focusedInputIndex].getText().toString();
        // The text is split at the selection start, so "12" with the cursor at 1 plus "5" gives
        // "152". After regrouping, the cursor is moved to the end rather than kept after the
        // inserted text.
        int cursorPosition = inputFields[focusedInputIndex].getSelectionStart();
        // Perform split
        beforeCursorText = inputText.substring(0, cursorPosition);
        afterCursorText = inputText.substring(cursorPosition);
        // Set the text
        inputFields[focusedInputIndex].setText(String.format("%s%s%s",
                beforeCursorText, appendValue, afterCursorText));
        // Set text with digit grouping
        inputFields[focusedInputIndex].setText(
                applyDigitGrouping(inputFields[focusedInputIndex].getText().toString())

        );
        // This sets the position cursor in the edit Text box
        inputFields[focusedInputIndex].setSelection(inputFields[focusedInputIndex].length());
        //Clear out result
        volumeCalcLabel.setText("");
        // Results are cleared after every keystroke because they no longer match the inputs.
        resultViews[10].setText("");
        resultViews[11].setText("");

        // For reset paint values if new data is filled again again and again
        if (measurementMode) {
            // Same mode-based clearing as equal_button, so stale values from the inactive mode
            // never mix into the next run.
            inputFields[3].setText("");
        } else if (!measurementMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }

        // Store a custom paint area value when it is typed
        if (inputFields[4].isFocused()) {
            // Typing in field 4 turns the coverage into a custom value. Spinner 3 goes to position
            // 0, and the text is saved under custom_paint_area_st so updateConvertedValue can show
            // it later. onItemSelected, finding field 4 focused and position 0, leaves the typed
            // text alone.
            unitSelections[3] = 0;      // For to reset paint area
            unitSpinners[3].setSelection(0);
            String lengthText = inputFields[4].getText().toString();
            defaultValues[0] = lengthText;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("paint_spinner_id_3", unitSelections[3]);
            editor.putString("custom_paint_area_st", inputFields[4].getText().toString());
            editor.apply();
        }
    }

    // *.  Decimal point
    public void dotbutton_push(View view) {

        // The dot takes the same path. A second dot in one field later sends that field to the
        // expression evaluator in equal_button.
        appendInputText(getResources().getString(R.string.decimalText));

    }
    // ÷ division operator
    public void dividebutton_push(View view) {

        // Operator keys insert their symbol text; equal_button maps × and ÷ to * and / before
        // evaluating.
        appendInputText(getResources().getString(R.string.divideText));
    }

    public void minusbutton_push(View view) {

        appendInputText(getResources().getString(R.string.subtractText));
    }

    // +plus operator
    public void plusbutton_push(View view) {

        appendInputText(getResources().getString(R.string.addText));

    }

    // ×Multiplication operator
    public void multiplybutton_push(View view) {
        appendInputText(getResources().getString(R.string.multiplyText));
    }

    /**
     * Deletes the character before the cursor in the focused field and regroups. It then applies
     * the same clearing and custom-coverage rules as appendInputText.
     */
    public void backspacebutton_push(View view) {

        // Play click sound and vibration
        playClickFeedback();
        // Find the position of focused EditText
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusedInputIndex = i;
            }
        }
        // This gives the current position of the cursor
        int position = inputFields[focusedInputIndex].getSelectionStart();
        // This will tell us the total length of the current string in the selected componentview
        int length = inputFields[focusedInputIndex].getText().length();
        // At cursor 0 or on empty text nothing is deleted, but the regrouping and clearing below
        // still run.
        if (position == 0 || length == 0) {
        } else {
            SpannableStringBuilder stringval = (SpannableStringBuilder) inputFields[focusedInputIndex].getText();
            // Removes one character: "1,234" with the cursor at the end loses "4", and regrouping
            // turns "1,23" into "123". Deleting only a separator leaves no visible change, because
            // regrouping puts it back.
            stringval.replace(position - 1, position, ""); // delete
            inputFields[focusedInputIndex].setText(stringval);
        }
        String inputText = inputFields[focusedInputIndex].getText().toString();
        //Set the text
        inputFields[focusedInputIndex].setText(applyDigitGrouping(inputText));
        // This sets the position cursor in the edit Text box
        inputFields[focusedInputIndex].setSelection(inputFields[focusedInputIndex].length());
        volumeCalcLabel.setText("");
        resultViews[10].setText("");
        resultViews[11].setText("");
        // For reset paint values if new data is filled again again and again
        if (measurementMode) {
            inputFields[3].setText("");
        } else if (!measurementMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }
        // Store a custom paint area value when it is edited
        if (focusedInputIndex == 4) {
            unitSelections[3] = 0;      // For to reset paint area
            unitSpinners[3].setSelection(0);
            String lengthText = inputFields[4].getText().toString();
            defaultValues[0] = lengthText;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("paint_spinner_id_3", unitSelections[3]);
            editor.putString("custom_paint_area_st", inputFields[4].getText().toString());
            editor.apply();
        }

    }

    public void allClrearbutton_push(View view) {

        // Play click sound and vibration
        playClickFeedback();
        // Clear every input except the paint area
        for (int i = 0; i < inputFields.length; i++) {
            if (i != 4) {
                inputFields[i].setText("");
            }
        }

        volumeCalcLabel.setText("");
        resultViews[10].setText("");
        resultViews[11].setText("");
        // Focus returns to field 0, so the next key press starts there.
        inputFields[0].requestFocus();

    }

    public void back_button(View view) {
        // Play click sound and vibration
        playClickFeedback();
        Intent intent;
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The purchase flag is read again from storage, so a purchase made while this screen is
        // open skips the ad.
        if (alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            // When the interstitial is shown, the method returns without starting MainActivity or
            // finishing. If no ad is ready, it falls through and leaves.
            if (showInterstitialAd()) {
                return;
            }
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // finish removes this screen from the back stack once MainActivity starts.
        finish();
    }

    public void keyupdownbutton_push(View view) {

        // Play click sound and vibration
        playClickFeedback();

        // Shows the keypad again after equal_button or the down key has hidden it.
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View view) {

        // Play click sound and vibration
        playClickFeedback();

        numberButtonTable.setVisibility(View.GONE);

    }

    //Bottom Sheet Dialog Share works
    public void share_text_image_pdf(View view) {

        // Button Sound and vibration Start
        playClickFeedback();
        //Bottom Sheet Dialog Fragment
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout shareMainLayout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = dialog.findViewById(R.id.pdf_share_layout);

        TextView chooseText = dialog.findViewById(R.id.choose_text);
        TextView textShareText = dialog.findViewById(R.id.text_share_text);
        TextView imageShareText = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareText = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImage = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImage = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImage = dialog.findViewById(R.id.pdf_share_image);


        // By day only: light backgrounds with black text and icons. By night the sheet keeps its
        // layout colours.
        if (dayMode) {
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
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImage);
        }

        //On Click Listener for Dialog Opitions
        textShareLayout.setOnClickListener(new PaintMenuClickListener(this, dialog, 1));

        //On Click Listener for Dialog Opitions
        imageShareLayout.setOnClickListener(new PaintMenuClickListener(this, dialog, 2));

        //On Click Listener for Dialog Opitions
        pdfShareLayout.setOnClickListener(new PaintMenuClickListener(this, dialog, 3));
        //Dialog Window Confrigation
        dialog.show();
        // The size is set after show, at full width and wrapped height. PaintMenuClickListener
        // modes 1, 2 and 3 serve the text, image and PDF rows and each receives the dialog.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the Dialog Background and Animation
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        //Dialog Box Gravity
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // End of Dialog Work
    }


    public void clipboard_button(View view) {

        // Play click sound and vibration
        playClickFeedback();

        // Toast Start
        String copiedText;
        // Copies resultViews[10] with commas removed. An empty result only shows the toast.
        if (resultViews[10].length() != 0) {
            copiedText = CalcHelpers.replaceViewText(resultViews[10], ",", "");
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", copiedText);
            cm.setPrimaryClip(clip);
            // The toast repeats the copied value on its first line.
            copiedText = copiedText + "\nCopied to clipboard";
        } else {
            copiedText = "Empty calculation";
        }
        // Display a toast with the message
        Toast.makeText(this, copiedText, Toast.LENGTH_SHORT).show();
        // Toast End
    }

    /**
     * For purchased users, switches to the direct-area mode. Other users get the upgrade sheet
     * instead.
     */
    public void volume_mode(View view) {

        // Play click sound and vibration
        playClickFeedback();
        // Setting up measurementMode or custom mode
        if (alreadyPurchased) {

            // Acts only while rows 0 to 2 are visible, so a second tap in this mode does nothing.
            if (hiddenRow0.isShown()) {
                // meaurmentMode = false  for volume
                measurementMode = false;

                if (dayMode) {
                    //Volume Calculation Mode
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.black));
                    wallCalcModeLabel1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));


                    // Deactivate Measurement
                    wallCalcModeLabel2.setBackgroundTintList(themeColorLists[1]);

                    if (!themeFlags[0]) {
                        wallCalcModeLabel2.setTextColor(getResources().getColor(R.color.white));
                    } else
                        wallCalcModeLabel2.setTextColor(getResources().getColor(R.color.black));
                } else {
                    //Volume Calculation Mode
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.white));
                    wallCalcModeLabel1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));


                    // Measurement Unset
                    wallCalcModeLabel2.setBackgroundTintList(themeColorLists[1]);

                    if (themeFlags[0]) {
                        wallCalcModeLabel2.setTextColor(getResources().getColor(R.color.white));
                    } else
                        wallCalcModeLabel2.setTextColor(getResources().getColor(R.color.black));
                }
                // Only row 3 stays visible, and field 3 takes focus.
                hiddenRow3.setVisibility(View.VISIBLE);
                hiddenRow0.setVisibility(View.GONE);
                hiddenRow1.setVisibility(View.GONE);
                hiddenRow2.setVisibility(View.GONE);

                inputFields[3].requestFocus();
                // All seven fields are emptied here, coverage included, unlike
                // allClrearbutton_push, which keeps field 4.
                for (int i = 0; i < inputFields.length; i++) {
                    inputFields[i].setText("");
                }
                volumeCalcLabel.setText("");
                resultViews[10].setText("");
                resultViews[11].setText("");
            }
        } else if (!alreadyPurchased) {
            //Bottom Sheet Dialog Fragment
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_pro_version);
            // Button inside Remove ads

            TextView proTitleText = dialog.findViewById(R.id.bottom_pro_title_text);
            TextView proPlanText = dialog.findViewById(R.id.bottom_pro_plan_text);
            // The title and first button take the second accent, and the plan text and second
            // button take the first accent; themeFlags choose their text colour below.
            proTitleText.setBackgroundTintList(themeColorLists[2]);
            proPlanText.setBackgroundTintList(themeColorLists[1]);

            TextView textButton0 = dialog.findViewById(R.id.bottom_pro_text_button_0);
            TextView textButton1 = dialog.findViewById(R.id.bottom_pro_text_button_1);
            textButton0.setBackgroundTintList(themeColorLists[2]);
            textButton1.setBackgroundTintList(themeColorLists[1]);


            ImageView proImage[] = {
                    dialog.findViewById(R.id.bottom_pro_image_0),
                    dialog.findViewById(R.id.bottom_pro_image_1),
                    dialog.findViewById(R.id.bottom_pro_image_2),
                    dialog.findViewById(R.id.bottom_pro_image_3),
                    dialog.findViewById(R.id.bottom_pro_image_4),
                    dialog.findViewById(R.id.bottom_pro_image_5),
                    dialog.findViewById(R.id.bottom_pro_image_6),
                    dialog.findViewById(R.id.bottom_pro_image_7),
            };

            // Images 0 to 4 take the second accent and images 5 to 7 the first.
            for (int i = 0; i < 8; i++) {
                if (i <= 4) {
                    proImage[i].setImageTintList(themeColorLists[2]);
                } else {
                    proImage[i].setImageTintList(themeColorLists[1]);
                }
            }
            TextView proText0 = dialog.findViewById(R.id.bottom_pro_text_0);
            TextView proText1 = dialog.findViewById(R.id.bottom_pro_text_1);
            TextView proText2 = dialog.findViewById(R.id.bottom_pro_text_2);
            TextView proText3 = dialog.findViewById(R.id.bottom_pro_text_3);
            TextView proText4 = dialog.findViewById(R.id.bottom_pro_text_4);
            TextView proText5 = dialog.findViewById(R.id.bottom_pro_text_5);
            TextView proText6 = dialog.findViewById(R.id.bottom_pro_text_6);
            TextView proText7 = dialog.findViewById(R.id.bottom_pro_text_7);

            if (dayMode) {
                //Bottom sheet dialog layout
                int blackColor = getResources().getColor(R.color.black);
                LinearLayout linearLayout = dialog.findViewById(R.id.bottom_pro_linear_layout);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                //Text color setup
                proText0.setTextColor(blackColor);
                proText1.setTextColor(blackColor);
                proText2.setTextColor(blackColor);
                proText3.setTextColor(blackColor);
                proText4.setTextColor(blackColor);
                proText5.setTextColor(blackColor);
                proText6.setTextColor(blackColor);
                proText7.setTextColor(blackColor);

                //build in button
                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
                if (themeFlags[0]) {
                    textButton1.setTextColor(buttonColor);
                    proPlanText.setTextColor(buttonColor);
                }

                if (themeFlags[1]) {
                    textButton0.setTextColor(buttonColor);
                    proTitleText.setTextColor(buttonColor);
                }

            } else {
                int whiteColor = getResources().getColor(R.color.white);
                LinearLayout linearLayout = dialog.findViewById(R.id.bottom_pro_linear_layout);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                //Text color setup
                proText0.setTextColor(whiteColor);
                proText1.setTextColor(whiteColor);
                proText2.setTextColor(whiteColor);
                proText3.setTextColor(whiteColor);
                proText4.setTextColor(whiteColor);
                proText5.setTextColor(whiteColor);
                proText6.setTextColor(whiteColor);
                proText7.setTextColor(whiteColor);

                //build in text color
                ColorStateList buttonColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
                ColorStateList whiteButtonColor = ViewUtils.paintColorStates(this, R.color.white);
                //text setup
                if (themeFlags[0]) {
                    textButton1.setTextColor(whiteButtonColor);
                    proPlanText.setTextColor(whiteButtonColor);
                } else {
                    textButton1.setTextColor(buttonColor);
                    proPlanText.setTextColor(buttonColor);
                }

                if (themeFlags[1]) {
                    textButton0.setTextColor(whiteButtonColor);
                    proTitleText.setTextColor(whiteButtonColor);

                } else {
                    textButton0.setTextColor(buttonColor);
                    proTitleText.setTextColor(buttonColor);
                }
            }

            //Adding days to users
            Calendar calendar = Calendar.getInstance();
            // The date shown is three days from today, formatted as dd MMM yyyy with the default
            // locale's month names.
            calendar.add(Calendar.DAY_OF_YEAR, 3);
            Date paidDate = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            String formattedDate = sdf.format(paidDate);
            proText6.setText(proText6.getText().toString() + " : " +
                    formattedDate);
            // This local prefs hides the field. The stored subscription_price_st text, default
            // "Offline", is shown after that date. The start button then gets
            // PaintMenuClickListener mode 4, and the restore button SettingsRedirectListener mode
            // 5 with these preferences.
            SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);

            //for yearly subscrption after three days
            proText7.setText(TextJoiner.join("Starting ",
                    formattedDate,
                    " : ",
                    prefs.getString("subscription_price_st", "Offline"), " / Year"));

            //On Click Listener for Starting Remove ads Button of Dialog Opitions
            textButton0.setOnClickListener(new PaintMenuClickListener(this, dialog, 4));

            // On Click Listener for Restore purchase Button of Remove ads Dialog Opitions
            textButton1.setOnClickListener(new SettingsRedirectListener(this, dialog, prefs, 5));

            //Lottie Animation stting up here
            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.bottom_pro_lottie_anim);
            // Cycles 0, 1, 2 across calls under pro_bottom_random_anim_st, wrapping a 3 back to 0.
            int rand = prefs.getInt("pro_bottom_random_anim_st", 0) + 1;
            if (rand > 2) {
                rand = 0;
            }

            ScreenHelpers.putIntAndApply(prefs, "pro_bottom_random_anim_st", rand);
            //Setting up animation randomly  here
            switch (rand) {
                case 0:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_5);
                    break;
                case 1:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_6);
                    break;
                case 2:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_7);
                    break;
            }
            //Dialog Window Confrigation
            Window dialogWindow = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            // Set the Dialog Background and Animation
            CalcHelpers.setDialogBackground(0, dialogWindow, dialog).windowAnimations = R.style.DialogAnimation;
            //Dialog Box Gravity
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //ScrollView automatic scrolling
            ScrollView scrollView = dialog.findViewById(R.id.bottom_pro_scroll_view);
            Handler handler = new Handler(Looper.getMainLooper());
            // Scrolls the sheet content after one second through ScrollToBottomRunnable mode 1.
            handler.postDelayed(
                    new ScrollToBottomRunnable(scrollView, 1),
                    1000);
            // End of Dialog Work
        }
    }

    /**
     * Formats today's date by date_format_selected_st, default 3. For day 5 of month 3 and year Y,
     * indexes 0 to 7 give "05 Mar Y", "Mar 05 Y", "Mar 05,Y", "05/03/Y", "03/05/Y", "05.03.Y",
     * "05-03-Y" and "Y-03-05". Any other index gives an empty string.
     */
    public final String currentDateString() {
        int dateFormatIndex = prefs.getInt("date_format_selected_st", 3);
        // Index 0 is a filler, since the month runs from 1 to 12 after the +1 below.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added.
        dateParts[1] = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        dateParts[2] = year;
        int day = dateParts[0];
        int month = dateParts[1];
        String result;
        switch (dateFormatIndex) {
            case 0: {
                String dayMonth = BuilderUtils.concat(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ")
                        .append(months[month]).toString();
                result = new StringBuilder().append(dayMonth).append(" ").append(String.valueOf(year)).toString();
                break;
            }
            case 1: {
                StringBuilder builder = new StringBuilder();
                builder.append(months[month]);
                if (day < 10) {
                    builder.append(" 0");
                } else {
                    builder.append(" ");
                }
                String monthDay = CalcHelpers.appendIntAsString(day, builder);
                result = new StringBuilder().append(monthDay).append(" ").append(String.valueOf(year)).toString();
                break;
            }
            case 2: {
                StringBuilder builder = new StringBuilder();
                builder.append(months[month]);
                if (day < 10) {
                    builder.append(" 0");
                } else {
                    builder.append(" ");
                }
                result = BuilderUtils.concat(CalcHelpers.appendIntAsString(day, builder), ",")
                        .append(String.valueOf(year)).toString();
                break;
            }
            case 3: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    builder.append("/0");
                } else {
                    builder.append("/");
                }
                String dayMonth = CalcHelpers.appendIntAsString(month, builder);
                result = new StringBuilder().append(dayMonth).append("/").append(String.valueOf(year)).toString();
                break;
            }
            case 4: {
                StringBuilder builder = new StringBuilder();
                builder.append(month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month));
                if (day < 10) {
                    builder.append("/0");
                } else {
                    builder.append("/");
                }
                String monthDay = CalcHelpers.appendIntAsString(day, builder);
                result = new StringBuilder().append(monthDay).append("/").append(String.valueOf(year)).toString();
                break;
            }
            case 5: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    builder.append(".0");
                } else {
                    builder.append(".");
                }
                result = CalcHelpers.appendIntAsString(year, BuilderUtils.concat(CalcHelpers.appendIntAsString(month, builder), "."));
                break;
            }
            case 6: {
                StringBuilder builder = new StringBuilder();
                builder.append(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    builder.append("-0");
                } else {
                    builder.append("-");
                }
                result = BuilderUtils.concat(CalcHelpers.appendIntAsString(month, builder), "-")
                        .append(String.valueOf(year)).toString();
                break;
            }
            case 7: {
                StringBuilder builder = new StringBuilder();
                builder.append(String.valueOf(year));
                if (month < 10) {
                    builder.append("-0");
                } else {
                    builder.append("-");
                }
                String yearMonth = CalcHelpers.appendIntAsString(month, builder);
                StringBuilder fullBuilder = new StringBuilder();
                fullBuilder.append(yearMonth);
                if (day < 10) {
                    fullBuilder.append("-0");
                } else {
                    fullBuilder.append("-");
                }
                result = fullBuilder.append(String.valueOf(day)).toString();
                break;
            }
            default:
                result = "";
                break;
        }
        // Builds unpadded day/month/year text and parses it with dd/MM/yyyy. A ParseException is
        // only printed, and the returned string does not depend on this step.
        String dateText = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long time = format.parse(dateText).getTime();
            new DateTime(time).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 存储权限的请求和检查
    public final void requestStoragePermission() {
        // Up to API 28, the write permission is checked and, when denied, requested with code 100;
        // the answer arrives in onRequestPermissionsResult. On newer versions the flag is set true
        // without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            int status = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (status == PackageManager.PERMISSION_DENIED) {
                storagePermission = false;
                // Requesting WRITE_EXTERNAL_STORAGE permission;
                // If the permission is not granted, a dialog box appears
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100
                );
            } else {
                storagePermission = true;
            }
        } else {
            // 如果 Android 版本大于 28 可以不请求权限
            storagePermission = true;
        }
    }

    // 当请求权限被批准或被拒绝时接收结果
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 调用父类方法
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request code updates the same flag. Only the first result counts, and an empty
        // result array counts as denied.
        if ((grantResults.length > 0) && (grantResults[0] ==
                PackageManager.PERMISSION_GRANTED)) {
            // 允许存储权限
            storagePermission = true;
        } else {
            // 拒绝存储权限
            storagePermission = false;
        }

    }

    /**
     * Returns to the length-based mode for every user, with no purchase check. It acts only while
     * row 0 is hidden.
     */
    public void measurement_mode(View view) {

        // Play click sound and vibration
        playClickFeedback();

        // meaurmentMode = true  for measurement
        if (!hiddenRow0.isShown()) {
            measurementMode = true;

            if (dayMode) {
                // Measurement
                wallCalcModeLabel2.setTextColor(getResources().getColor(R.color.black));
                wallCalcModeLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                //Volume
                wallCalcModeLabel1.setBackgroundTintList(themeColorLists[1]);
                if (!themeFlags[0]) {
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.white));
                } else
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.black));
            } else {
                //Volume Calculation Mode
                wallCalcModeLabel2.setTextColor(getResources().getColor(R.color.white));
                wallCalcModeLabel2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                // Deactivate measurement
                wallCalcModeLabel1.setBackgroundTintList(themeColorLists[1]);
                if (themeFlags[0]) {
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.white));
                } else
                    wallCalcModeLabel1.setTextColor(getResources().getColor(R.color.black));
            }
            // Rows 0 to 2 come back and row 3 is hidden.
            hiddenRow0.setVisibility(View.VISIBLE);
            hiddenRow1.setVisibility(View.VISIBLE);
            hiddenRow2.setVisibility(View.VISIBLE);
            hiddenRow3.setVisibility(View.GONE);

            inputFields[0].requestFocus();
            // All seven fields are emptied, coverage included, and the results are cleared.
            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setText("");
            }
            volumeCalcLabel.setText("");
            resultViews[10].setText("");
            resultViews[11].setText("");
        }
    }

    /**
     * Opens the URI from the devloperpage string with ACTION_VIEW, then finishes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        // Play click sound and vibration
        playClickFeedback();

        // Implicit apps view
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                getResources().getString(R.string.devloperpage)
        ));
        startActivity(intent);
        finish();

    }

    /**
     * Shows the favourites sheet. Its two reset rows take the second accent and get
     * PaintMenuClickListener modes 5 and 0; the title and bar take the first accent.
     */
    public void open_fav_bottom_dialog(View view) {
        //Playing Sound and Vibration
        playClickFeedback();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout linearLayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView clearAllFavoritesTextView = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView resetTopBox0TextView = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView resetTopBox1TextView = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView titleTextView = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View viewBar = dialog.findViewById(R.id.favourite_setup_view);

        resetTopBox0TextView.setBackgroundTintList(themeColorLists[2]);
        resetTopBox1TextView.setBackgroundTintList(themeColorLists[2]);
        titleTextView.setBackgroundTintList(themeColorLists[1]);
        viewBar.setBackgroundTintList(themeColorLists[1]);

        if (dayMode) {
            //Set Text Color and Linear Layout Color for Day Mode
            getResources().getColor(R.color.black);
            int blackColor = getResources().getColor(R.color.black);
            clearAllFavoritesTextView.setTextColor(blackColor);
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (themeFlags[0]) {
                titleTextView.setTextColor(blackTextColor);
            }
            if (themeFlags[1]) {
                resetTopBox0TextView.setTextColor(blackTextColor);
                resetTopBox1TextView.setTextColor(blackTextColor);
            }
        } else {
            //Set Text Color for Night Mode
            getResources().getColor(R.color.white);
            ColorStateList blackTextColor = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTextColor = ViewUtils.paintColorStates(this, R.color.white);
            if (themeFlags[0]) {
                titleTextView.setTextColor(whiteTextColor);
            } else
                titleTextView.setTextColor(blackTextColor);
            if (themeFlags[1]) {
                resetTopBox1TextView.setTextColor(whiteTextColor);
                resetTopBox0TextView.setTextColor(whiteTextColor);
            } else {
                resetTopBox1TextView.setTextColor(blackTextColor);
                resetTopBox0TextView.setTextColor(blackTextColor);
            }
        }
        //On Click Listener for Reset Favorite Top Box
        resetTopBox0TextView.setOnClickListener(new PaintMenuClickListener(this, dialog, 5));
        //On Click Listener for Reset Favorite Top Box 1
        resetTopBox1TextView.setOnClickListener(new PaintMenuClickListener(this, dialog, 0));
        //Anim setup for Lottie Animation
        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.favourite_lottie_anim);
        // The animation index cycles 0 to 3 under favourite_setup_random_anim_st, with the same
        // wrap rule as showInterstitialAd.
        int rand = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        if (rand > 3) {
            rand = 0;
        }

        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", rand);
        //Setting up animation randomly  here
        switch (rand) {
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

        //Dialog Window Confrigation
        Window dialogWindow = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the Dialog Background and Animation
        CalcHelpers.setDialogBackground(0, dialogWindow, dialog).windowAnimations = R.style.DialogAnimation;
        //Dialog Box Gravity
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // End of Dialog Work
    }

    /**
     * Only plays the click feedback; it changes no other state.
     */
    public void seconddiscount_button(View view) {
        playClickFeedback();
    }
}
