/*
 * Runs a distance-unit screen. Keypad buttons edit an input field, sixteen unit buttons set
 * actionnumber, and convert then fills fifteen result cells through ColorStyler.setDistanceText
 * and the sixteenth through evaluate, which multiplies the input and rounds it to six decimals.
 * onCreate must run first: it reads the "userdata" preferences, starts ads for users without the
 * purchase flag, and points several alias fields at the same views before applyTheme runs.
 * applyTheme fills three shared arrays, also reachable as colorStateListArray, data, booleanArray
 * and enablebuttondata, which later colour the highlighted unit and the bottom sheets. Every key
 * press passes through playClickFeedback for optional sound and vibration.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import strings.StringBuilderHelper;
import expression.ExpressionEvaluator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import app.base.BaseActivity;
import app.listeners.DistanceAdListener;
import app.listeners.DistanceAdLoader;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.ColorStyler;
import app.listeners.ActivityHelpers;
import helpers.TextAppender;
import util.TextJoiner;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.airbnb.lottie.LottieAnimationView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.google.android.gms.ads.MobileAds;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.EmptyCallback;
import app.listeners.MassShareImageTask;
import android.content.Intent;
import app.listeners.DistanceDialogClickListener;
import app.listeners.UiHelper2;
import app.util.ExportUtils;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.joda.time.DateTime;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.HapticFeedbackConstants;
import androidx.core.app.ActivityCompat;


/**
 * Activity screen that holds a numeric keyboard, a table of sixteen result cells and
 * fifteen action buttons, and recolours them all from a theme index. applyTheme expects every view
 * field, the content layout and preferences to be in place before it runs.
 */
public class UCDisatnce extends BaseActivity {

    /**
     * Interstitial that showAdBreak displays. showAdBreak treats null as "not ready" and returns
     * false, so back_button then navigates straight back.
     */
    public InterstitialAd interstitialAd;

    /**
     * The "userdata" preferences. onCreate assigns it from sharedPreferences, and back_button
     * later replaces it with a fresh lookup of the same file. applyTheme, updateBannerPadding and
     * open_fav_bottom_dialog read it, so it must be set before any of them runs.
     */
    public SharedPreferences preferences;

    /**
     * Root layout, also reachable as layout. Its isShown() result gates both ad retry methods, and
     * it takes a top padding equal to the banner height so the content sits below the banner.
     */
    public RelativeLayout backgroundLayout;
    public ScrollView scrollView;
    /**
     * onCreate points this at the same TableLayout as cardLayout and virtual_keyboard, so padding,
     * layout params and visibility changes made through any of the three names affect one view.
     */
    public TableLayout tableLayout;
    /**
     * The same EditText as mainText, inputEditText and inputedittext. evaluate reads the raw typed
     * text through this name.
     */
    public EditText inputField;
    public TextView quantityText;
    /**
     * The sixteen result cells. cellTextN, areaN and paraTextN name the same views, so convert
     * writes through areaN while applyTheme and adjustCellTextSizes read cellTextN.
     * quantitytextview is the label that applyParaSelection fills with the selected unit button's
     * text.
     */
    public TextView cellText1, cellText2, cellText3, cellText4, cellText5, cellText6, cellText7, cellText8, cellText9,
            cellText10, cellText11, cellText12, cellText13, cellText14, cellText15, cellText16, quantitytextview;

    /**
     * Sixteen unit buttons. onCreate sets firstKey to paraButton1 and unitButtonN to paraButtonN
     * for N from 2 to 16. clipboard_button pairs each button with the result cell at the same
     * position.
     */
    public Button firstKey, unitButton2, unitButton3, unitButton4, unitButton5, unitButton6, unitButton7, unitButton8, unitButton9, unitButton10, unitButton11, unitButton12, unitButton13, unitButton14, unitButton15, unitButton16;
    /**
     * actionButtonG through actionButtonU alias paraButton2 through paraButton16 in order, so
     * together with firstKey they cover all sixteen unit buttons. applyButtonTheme and applyTheme
     * recolour the buttons through these names.
     */
    public Button actionButtonG;
    public Button actionButtonH;
    public Button actionButtonI;
    public Button actionButtonJ;
    public Button actionButtonK;
    public Button actionButtonL;
    public Button actionButtonM;
    public Button actionButtonN;
    public Button actionButtonO;
    public Button actionButtonP;
    public Button actionButtonQ;
    public Button actionButtonR;
    public Button actionButtonS;
    public Button actionButtonT;
    public Button actionButtonU;

    /**
     * Single Dialog created in onCreate and reused by showAdBreak, which sets its window feature,
     * content and window settings each time it shows it.
     */
    public Dialog dialog;
    /**
     * Holds the banner view. onCreate passes it with the AdView to CalcHelpers.addContainerView.
     */
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * loadBannerAd sends no new request while this is true. The listener given with each request
     * receives the load result.
     */
    public boolean bannerLoaded = false;
    /**
     * Pixel height of the adaptive banner size, measured in onCreate. updateBannerPadding copies
     * it into bannerPadding whenever the two differ.
     */
    public float bannerHeight = 0;
    /**
     * Top padding currently applied to backgroundLayout, in pixels. onCreate seeds it from the
     * stored "banner_height_st" value, so the layout is already offset before the banner loads;
     * purchased users get 0.
     */
    public float bannerPadding = 0;
    public static final int zeroValue = 0;
    /**
     * Counts banner retries made by loadBannerAd. The check runs before the increment, so counts 0
     * through 15 pass and at most 16 retries are sent.
     */
    public int bannerRequestCount = 0;
    /**
     * showInterstitial sends no new request while this is true.
     */
    public boolean interstitialLoaded = false;
    /**
     * Counts interstitial retries. Counts 0 through 20 pass the check in showInterstitial, so at
     * most 21 requests are sent.
     */
    public int interstitialRequestCount = 0;
    /**
     * Preference copies taken in onCreate. playClickFeedback reads the duplicates soundop and
     * vibrationop instead of these, and dayMode is copied into adsEnabled, enableAds and adops.
     */
    public boolean soundEnabled = false, hapticEnabled = false, dayMode = true;
    /**
     * onCreate assigns it the "dayornight_st" preference. A true value selects the light palette
     * (theme_white colours, black text) in applyTheme, the share sheet, the favourite sheet and
     * the system bars.
     */
    public boolean adsEnabled = true;
    public int operationMode = 1; // selected parameter button, 1..16

    /**
     * Set by requestStoragePermission and onRequestPermissionsResult. It is true once write
     * permission is not needed on this API level or has been granted, and false while a request is
     * pending or after a refusal.
     */
    public boolean isResultShown = false;
    /**
     * Theme index that applyTheme switches on, from 0 to 59. onCreate copies it from
     * "theme_color_store_st" (default 2). Any other value matches no case and leaves the colour
     * arrays as they were, which is null for the tints on a first call.
     */
    public int selectedIndex = zeroValue;
    /**
     * Entries 1 and 2 hold the theme's two accent tints set by applyTheme. Entry 0 is filled only
     * in the light palette, for the plain keypad keys. The array is shared as colorStateListArray,
     * so the welcome tip and the favourite sheet read the same tints.
     */
    public final ColorStateList[] buttonColorStates = new ColorStateList[3];
    /**
     * Colour resource ids rather than resolved colours. applyParaSelection, through the alias
     * data, passes entry 1 to setBackgroundResource to highlight the selected unit. applyTheme
     * does not set entry 0.
     */
    public final int[] buttonColors = new int[3];
    /**
     * Both flags start true, and applyTheme only ever clears them, by theme and palette. Flag 0
     * governs text on views with the first accent tint, flag 1 on views with the second. A set
     * flag means dark text in the light palette; a cleared flag means dark text in the dark
     * palette.
     */
    public final boolean[] buttonEnabledFlags = new boolean[]{true, true};

    public int selectedActivity = zeroValue;
    /**
     * Favourite slot 1, read in onCreate with default 233. If it or slot 2 equals
     * activityNumberSelected, the star icon is shown filled.
     */
    public int firstFavouriteButton = zeroValue;
    /**
     * Animation length in milliseconds used by scaleView. applyTheme reloads it from
     * "scale_animation_speed_st", default 50.
     */
    public int animationDuration = 50;
    /**
     * applyTheme reloads it from "scale_down_value_st" with default 0.9, replacing the initial
     * 0.85.
     */
    public float disabledAlpha = 0.85F;

    /**
     * Scales a view from full size to (scaleX, scaleY) about its centre. Any unfinished animation
     * is cancelled first, so quick repeated touches do not stack. Because fillAfter is on, the
     * view keeps the final scale after the animation ends; a later call with 1 and 1 is what
     * returns it to normal size.
     */
    public static void scaleView(UCDisatnce activity, View v, float scaleX, float scaleY) {
        Animation anim = v.getAnimation();
        if (anim != null && !anim.hasEnded()) {
            anim.cancel();
        }

        // Pivots are absolute pixel positions at half the current size: a 200 by 80 view scales
        // around (100, 40). A view not yet laid out has size 0 and scales around its top-left
        // corner.
        float pivotX = ((float) v.getWidth() / 2);
        float pivotY = ((float) v.getHeight() / 2);

        // The animation always starts from scale 1, whatever scale a previous fillAfter animation
        // left, so each call animates from full size.
        anim = new ScaleAnimation(1f, scaleX, 1f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        anim.setDuration(activity.animationDuration);
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    /**
     * Requests a new interstitial only while the screen is visible, no ad is marked loaded, and
     * the request count is at most 20. The result goes to a DistanceAdLoader in mode 1, while
     * onCreate's first load uses mode 0. Nothing is shown here; showAdBreak displays
     * interstitialAd when it is set.
     */
    public static void showInterstitial(UCDisatnce activity) {

        if (activity.backgroundLayout.isShown() && activity.interstitialRequestCount <= 20 && !activity.interstitialLoaded) {
            activity.interstitialRequestCount = activity.interstitialRequestCount + 1;
            String interstitiald = activity.getResources().getString(R.string.interstitialid);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            // Loading is asynchronous; the loader object receives success or failure later on the
            // main thread, and this method returns at once.
            InterstitialAd.load(activity, interstitiald, request, new DistanceAdLoader(activity, 1));
        }
    }

    /**
     * Pushes backgroundLayout down by the banner height, and only when that height changed, so
     * repeated calls do no work. It also resets the keypad table to weight 1.15 with 5 dp side and
     * bottom margins, the same layout onCreate applies, and stores the height as
     * "banner_height_st" so the next onCreate can offset the layout before any ad loads. Example:
     * bannerHeight 137.6 gives a top padding of 138 px.
     */
    public static void updateBannerPadding(UCDisatnce activity) {
        if (activity.bannerPadding != activity.bannerHeight) {
            activity.bannerPadding = activity.bannerHeight;
            activity.backgroundLayout.setPadding(zeroValue, Math.round(activity.bannerPadding), zeroValue, zeroValue);

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.15F;
            // 5 dp converted to pixels for the current screen; at density 3.0 this gives 15, and
            // the cast drops any fraction.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            params.setMargins(margin, zeroValue, margin, margin);
            activity.tableLayout.setLayoutParams(params);

            // apply() writes the preference asynchronously, so this call does not block the UI
            // thread.
            SharedPreferences.Editor ed = activity.preferences.edit();
            ed.putFloat("banner_height_st", activity.bannerPadding);
            ed.apply();
        }
    }

    /**
     * Retries the banner on the existing AdView under the same visibility and loaded checks as
     * showInterstitial, capped at 16 attempts. The listener is a DistanceAdListener in mode 1,
     * while onCreate's first load uses mode 0.
     */
    public static void loadBannerAd(UCDisatnce activity) {
        if (activity.backgroundLayout.isShown() && activity.bannerRequestCount <= 15 && !activity.bannerLoaded) {
            activity.bannerRequestCount = activity.bannerRequestCount + 1;

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);

            // Banner stays hidden until the listener reports a loaded ad
            activity.adView.setVisibility(View.INVISIBLE);
            activity.adView.loadAd(request);
            activity.adView.setAdListener(new DistanceAdListener(activity, 1));
        }
    }

    // Applies the selected color theme to the keyboard, bars and result table, then wires the touch listeners.
    public final void applyTheme() {
        // First pass: each theme index builds its two accent state lists with
        // ColorStyler.distanceColorStateList from the resource pair theme_color_N_1 and
        // theme_color_N_2. Entry 0 of the array is filled later, and only in the light palette.
        switch (this.selectedIndex) {
            case 0:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_0_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_1_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_2_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_3_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_4_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_5_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_6_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_7_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_8_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_9_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_10_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_11_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_12_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_13_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_14_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_15_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_16_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_17_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_18_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_19_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_20_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_21_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_22_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_23_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_24_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_25_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_26_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_27_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_28_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_29_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_30_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_31_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_32_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_33_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_34_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_35_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_36_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_37_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_38_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_39_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_40_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_41_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_42_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_43_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_44_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_45_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_46_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_47_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_48_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_49_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_50_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_51_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_52_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_53_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_54_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_55_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_56_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_57_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_58_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                this.buttonColorStates[1] = ColorStyler.distanceColorStateList(this, R.color.theme_color_59_1);
                this.buttonColorStates[2] = ColorStyler.distanceColorStateList(this, R.color.theme_color_59_2);
                break;
        }
        // Second pass: stores the same resource pair as raw ids in buttonColors and clears enabled
        // flags by theme and palette. Flags are never set back to true, so a later call with
        // another theme keeps any flag an earlier theme cleared. Example: theme 14 in the light
        // palette clears both flags, so accent keys keep their layout text colour; theme 4 in the
        // dark palette clears only flag 1.
        switch (this.selectedIndex) {
            case 0:
                this.buttonColors[1] = R.color.theme_color_0_1;
                this.buttonColors[2] = R.color.theme_color_0_2;
                break;
            case 1:
                this.buttonColors[1] = R.color.theme_color_1_1;
                this.buttonColors[2] = R.color.theme_color_1_2;
                break;
            case 2:
                this.buttonColors[1] = R.color.theme_color_2_1;
                this.buttonColors[2] = R.color.theme_color_2_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 3:
                this.buttonColors[1] = R.color.theme_color_3_1;
                this.buttonColors[2] = R.color.theme_color_3_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 4:
                this.buttonColors[1] = R.color.theme_color_4_1;
                this.buttonColors[2] = R.color.theme_color_4_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 5:
                this.buttonColors[1] = R.color.theme_color_5_1;
                this.buttonColors[2] = R.color.theme_color_5_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 6:
                this.buttonColors[1] = R.color.theme_color_6_1;
                this.buttonColors[2] = R.color.theme_color_6_2;
                break;
            case 7:
                this.buttonColors[1] = R.color.theme_color_7_1;
                this.buttonColors[2] = R.color.theme_color_7_2;
                break;
            case 8:
                this.buttonColors[1] = R.color.theme_color_8_1;
                this.buttonColors[2] = R.color.theme_color_8_2;
                break;
            case 9:
                this.buttonColors[1] = R.color.theme_color_9_1;
                this.buttonColors[2] = R.color.theme_color_9_2;
                break;
            case 10:
                this.buttonColors[1] = R.color.theme_color_10_1;
                this.buttonColors[2] = R.color.theme_color_10_2;
                break;
            case 11:
                this.buttonColors[1] = R.color.theme_color_11_1;
                this.buttonColors[2] = R.color.theme_color_11_2;
                break;
            case 12:
                this.buttonColors[1] = R.color.theme_color_12_1;
                this.buttonColors[2] = R.color.theme_color_12_2;
                // For themes such as 12, 13, 30, 31, 34, 35, 58 and 59, one flag is cleared in
                // each palette, so exactly one of the two accents has its text forced.
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 13:
                this.buttonColors[1] = R.color.theme_color_13_1;
                this.buttonColors[2] = R.color.theme_color_13_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 14:
                this.buttonColors[1] = R.color.theme_color_14_1;
                this.buttonColors[2] = R.color.theme_color_14_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 15:
                this.buttonColors[1] = R.color.theme_color_15_1;
                this.buttonColors[2] = R.color.theme_color_15_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 16:
                this.buttonColors[1] = R.color.theme_color_16_1;
                this.buttonColors[2] = R.color.theme_color_16_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 17:
                this.buttonColors[1] = R.color.theme_color_17_1;
                this.buttonColors[2] = R.color.theme_color_17_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 18:
                this.buttonColors[1] = R.color.theme_color_18_1;
                this.buttonColors[2] = R.color.theme_color_18_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 19:
                this.buttonColors[1] = R.color.theme_color_19_1;
                this.buttonColors[2] = R.color.theme_color_19_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 20:
                this.buttonColors[1] = R.color.theme_color_20_1;
                this.buttonColors[2] = R.color.theme_color_20_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 21:
                this.buttonColors[1] = R.color.theme_color_21_1;
                this.buttonColors[2] = R.color.theme_color_21_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 22:
                this.buttonColors[1] = R.color.theme_color_22_1;
                this.buttonColors[2] = R.color.theme_color_22_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 23:
                this.buttonColors[1] = R.color.theme_color_23_1;
                this.buttonColors[2] = R.color.theme_color_23_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 24:
                this.buttonColors[1] = R.color.theme_color_24_1;
                this.buttonColors[2] = R.color.theme_color_24_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 25:
                this.buttonColors[1] = R.color.theme_color_25_1;
                this.buttonColors[2] = R.color.theme_color_25_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 26:
                this.buttonColors[1] = R.color.theme_color_26_1;
                this.buttonColors[2] = R.color.theme_color_26_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 27:
                this.buttonColors[1] = R.color.theme_color_27_1;
                this.buttonColors[2] = R.color.theme_color_27_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 28:
                this.buttonColors[1] = R.color.theme_color_28_1;
                this.buttonColors[2] = R.color.theme_color_28_2;
                break;
            case 29:
                this.buttonColors[1] = R.color.theme_color_29_1;
                this.buttonColors[2] = R.color.theme_color_29_2;
                break;
            case 30:
                this.buttonColors[1] = R.color.theme_color_30_1;
                this.buttonColors[2] = R.color.theme_color_30_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 31:
                this.buttonColors[1] = R.color.theme_color_31_1;
                this.buttonColors[2] = R.color.theme_color_31_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 32:
                this.buttonColors[1] = R.color.theme_color_32_1;
                this.buttonColors[2] = R.color.theme_color_32_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 33:
                this.buttonColors[1] = R.color.theme_color_33_1;
                this.buttonColors[2] = R.color.theme_color_33_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 34:
                this.buttonColors[1] = R.color.theme_color_34_1;
                this.buttonColors[2] = R.color.theme_color_34_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 35:
                this.buttonColors[1] = R.color.theme_color_35_1;
                this.buttonColors[2] = R.color.theme_color_35_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 36:
                this.buttonColors[1] = R.color.theme_color_36_1;
                this.buttonColors[2] = R.color.theme_color_36_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 37:
                this.buttonColors[1] = R.color.theme_color_37_1;
                this.buttonColors[2] = R.color.theme_color_37_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 38:
                this.buttonColors[1] = R.color.theme_color_38_1;
                this.buttonColors[2] = R.color.theme_color_38_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 39:
                this.buttonColors[1] = R.color.theme_color_39_1;
                this.buttonColors[2] = R.color.theme_color_39_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 40:
                this.buttonColors[1] = R.color.theme_color_40_1;
                this.buttonColors[2] = R.color.theme_color_40_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 41:
                this.buttonColors[1] = R.color.theme_color_41_1;
                this.buttonColors[2] = R.color.theme_color_41_2;
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 42:
                this.buttonColors[1] = R.color.theme_color_42_1;
                this.buttonColors[2] = R.color.theme_color_42_2;
                break;
            case 43:
                this.buttonColors[1] = R.color.theme_color_43_1;
                this.buttonColors[2] = R.color.theme_color_43_2;
                break;
            case 44:
                this.buttonColors[1] = R.color.theme_color_44_1;
                this.buttonColors[2] = R.color.theme_color_44_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 45:
                this.buttonColors[1] = R.color.theme_color_45_1;
                this.buttonColors[2] = R.color.theme_color_45_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 46:
                this.buttonColors[1] = R.color.theme_color_46_1;
                this.buttonColors[2] = R.color.theme_color_46_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 47:
                this.buttonColors[1] = R.color.theme_color_47_1;
                this.buttonColors[2] = R.color.theme_color_47_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 48:
                this.buttonColors[1] = R.color.theme_color_48_1;
                this.buttonColors[2] = R.color.theme_color_48_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 49:
                this.buttonColors[1] = R.color.theme_color_49_1;
                this.buttonColors[2] = R.color.theme_color_49_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 50:
                this.buttonColors[1] = R.color.theme_color_50_1;
                this.buttonColors[2] = R.color.theme_color_50_2;
                break;
            case 51:
                this.buttonColors[1] = R.color.theme_color_51_1;
                this.buttonColors[2] = R.color.theme_color_51_2;
                break;
            case 52:
                this.buttonColors[1] = R.color.theme_color_52_1;
                this.buttonColors[2] = R.color.theme_color_52_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 53:
                this.buttonColors[1] = R.color.theme_color_53_1;
                this.buttonColors[2] = R.color.theme_color_53_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 54:
                this.buttonColors[1] = R.color.theme_color_54_1;
                this.buttonColors[2] = R.color.theme_color_54_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 55:
                this.buttonColors[1] = R.color.theme_color_55_1;
                this.buttonColors[2] = R.color.theme_color_55_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 56:
                this.buttonColors[1] = R.color.theme_color_56_1;
                this.buttonColors[2] = R.color.theme_color_56_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 57:
                this.buttonColors[1] = R.color.theme_color_57_1;
                this.buttonColors[2] = R.color.theme_color_57_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 58:
                this.buttonColors[1] = R.color.theme_color_58_1;
                this.buttonColors[2] = R.color.theme_color_58_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 59:
                this.buttonColors[1] = R.color.theme_color_59_1;
                this.buttonColors[2] = R.color.theme_color_59_2;
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
        }
        // Third pass: the themes that have flag rules resolve their colour pair through
        // ColorStyler.resolveDistanceColors and apply the same flag rules as the second pass, so
        // the flags end up exactly as the second pass left them.
        switch (this.selectedIndex) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 3:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 4:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 5:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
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
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 13:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 14:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 15:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 16:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 17:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 18:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 19:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 20:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 21:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 22:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 23:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 24:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 25:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 26:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 27:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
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
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 31:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 32:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 33:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 34:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
            case 35:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 36:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 37:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 38:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 39:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 40:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 41:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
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
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 45:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 46:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 47:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 48:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 49:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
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
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 53:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 54:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 55:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
                break;
            case 56:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 57:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
                break;
            case 58:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[0] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[1] = false;
                    break;
                }
            case 59:
                ColorStyler.resolveDistanceColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!this.adsEnabled) {
                    this.buttonEnabledFlags[1] = false;
                    break;
                } else {
                    this.buttonEnabledFlags[0] = false;
                    break;
                }
        }
        // color is plain black and is used wherever text is forced dark. iconTint is the black
        // state list used for the keypad image.
        int color = getResources().getColor(R.color.black);
        ColorStateList iconTint = ColorStyler.distanceColorStateList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
        // System bar colouring runs only on API 26 and above; older devices keep their default
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            getResources().getColor(R.color.theme_black_0);
            int barColor;
            // Light palette ORs bits 8192 and 16 into the decor view's system UI visibility and
            // uses theme_white_0 for both bars. The dark branch clears the same two bits with the
            // masks -8193 and -17, their bitwise complements, and uses theme_black_1.
            if (this.adsEnabled) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                barColor = getResources().getColor(R.color.theme_white_0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-8193));
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (-17));
                barColor = getResources().getColor(R.color.theme_black_1);
            }
            // colorSystemBars receives the window, the flag that lets the window draw its own bar
            // backgrounds, and the same colour for both bars.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, barColor, barColor);
        }
        // The 19 keypad buttons are looked up by id. Each key's position in this array, not its
        // id, decides its styling below, so reordering the array changes which keys get accent
        // colours.
        Button[] buttonArr = {findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3), findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7), findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11), findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15), findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18)};
        // Three top-bar icons; index 2 is the star icon that onCreate may switch to the filled
        // drawable.
        ImageView[] imageViewArr = {findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2)};
        ImageView[] imageViewArr2 = {findViewById(R.id.keyboard_image_0)};
        TableRow tableRow = findViewById(R.id.enter_text_table_row);
        EditText editText = findViewById(R.id.enterText);
        TextView textView = findViewById(R.id.quntity_text);
        TextView textView2 = findViewById(R.id.title_non_text_0);
        // The title strip always takes the first accent tint. Its text colour is set inside the
        // loops below under the flag 0 rule.
        textView2.setBackgroundTintList(this.buttonColorStates[1]);
        // Light palette: keys 7, 8, 12, 13, 17 and 18 take accent 1, key 3 takes accent 2, and
        // every other key gets the theme_white_1 tint with black text.
        if (this.adsEnabled) {
            this.buttonColorStates[0] = ColorStyler.distanceColorStateList(this, R.color.theme_white_1);
            for (int i = 0; i < 19; i++) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        buttonArr[i].setBackgroundTintList(this.buttonColorStates[2]);
                        // Key 3's text turns black only while flag 1 is set; otherwise it keeps
                        // its layout colour.
                        if (this.buttonEnabledFlags[1]) {
                            buttonArr[i].setTextColor(color);
                        }
                    } else {
                        buttonArr[i].setTextColor(color);
                        buttonArr[i].setBackgroundTintList(this.buttonColorStates[0]);
                    }
                } else {
                    // Accent-1 keys and the title turn black together when flag 0 is set, so one
                    // flag keeps their text consistent.
                    buttonArr[i].setBackgroundTintList(this.buttonColorStates[1]);
                    if (this.buttonEnabledFlags[0]) {
                        buttonArr[i].setTextColor(color);
                        textView2.setTextColor(color);
                    }
                }
            }
            // The keypad image shares key 3's accent and follows the same flag 1 rule for its icon
            // tint.
            imageViewArr2[0].setBackgroundTintList(this.buttonColorStates[2]);
            if (this.buttonEnabledFlags[1]) {
                imageViewArr2[0].setImageTintList(iconTint);
            }
            // The root, the keypad table and the scroll area share one theme_white_0 tint. The
            // input field uses the slightly different theme_white_1 with its own hint colour and
            // black text.
            ColorStateList valueOf = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
            this.backgroundLayout.setBackgroundTintList(valueOf);
            this.tableLayout.setBackgroundTintList(valueOf);
            this.scrollView.setBackgroundTintList(valueOf);
            editText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            editText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            editText.setTextColor(color);
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, textView, color);
            // The three top-bar icons are drawn black on theme_white_0 in the light palette; the
            // dark branch leaves them as laid out.
            for (int i = 0; i < 3; i++) {
                imageViewArr[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                imageViewArr[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        } else {
            // Dark palette: plain keys keep their layout look. Accent keys get the same tints, but
            // text is forced black only where the flag was cleared, the reverse of the light
            // branch. Example: theme 4 in the dark palette clears flag 1, so key 3 and the keypad
            // image turn black.
            for (int i = 0; i < 19; i++) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        buttonArr[i].setBackgroundTintList(this.buttonColorStates[2]);
                        if (!this.buttonEnabledFlags[1]) {
                            buttonArr[i].setTextColor(color);
                        }
                    }
                } else {
                    buttonArr[i].setBackgroundTintList(this.buttonColorStates[1]);
                    if (!this.buttonEnabledFlags[0]) {
                        buttonArr[i].setTextColor(color);
                        textView2.setTextColor(color);
                    }
                }
            }
            // The keypad image gets its tint in both palettes; only the icon rule depends on the
            // palette.
            imageViewArr2[0].setBackgroundTintList(this.buttonColorStates[2]);
            if (!this.buttonEnabledFlags[1]) {
                imageViewArr2[0].setImageTintList(iconTint);
            }
        }
        // In the dark palette these cells and buttons keep their layout colours here.
        // applyParaSelection, called next, recolours all unit buttons anyway through
        // applyButtonTheme, including firstKey, which is not in this list.
        if (this.adsEnabled) {
            this.cellText1.setTextColor(getResources().getColor(R.color.black));
            this.cellText2.setTextColor(getResources().getColor(R.color.black));
            this.cellText3.setTextColor(getResources().getColor(R.color.black));
            this.cellText4.setTextColor(getResources().getColor(R.color.black));
            this.cellText5.setTextColor(getResources().getColor(R.color.black));
            this.cellText6.setTextColor(getResources().getColor(R.color.black));
            this.cellText7.setTextColor(getResources().getColor(R.color.black));
            this.cellText8.setTextColor(getResources().getColor(R.color.black));
            this.cellText9.setTextColor(getResources().getColor(R.color.black));
            this.cellText10.setTextColor(getResources().getColor(R.color.black));
            this.cellText11.setTextColor(getResources().getColor(R.color.black));
            this.cellText12.setTextColor(getResources().getColor(R.color.black));
            this.cellText13.setTextColor(getResources().getColor(R.color.black));
            this.cellText14.setTextColor(getResources().getColor(R.color.black));
            this.cellText15.setTextColor(getResources().getColor(R.color.black));
            this.cellText16.setTextColor(getResources().getColor(R.color.black));
            // ColorStyler.setDistanceButtonColor receives the black resource id and one unit
            // button per call; firstKey gets its colour in applyButtonTheme instead.
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonG);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonH);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonI);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonJ);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonK);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonL);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonM);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonN);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonO);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonP);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonQ);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonR);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonS);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonT);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonU);
        }
        // applyParaSelection highlights the current unit from buttonColors and buttonEnabledFlags
        // and runs convert, so it must come after the three theme passes above.
        applyParaSelection();
        // Touch-animation settings are reloaded from preferences on every applyTheme call;
        // animationDuration is what scaleView reads.
        this.disabledAlpha = this.preferences.getFloat("scale_down_value_st", 0.9f);
        this.animationDuration = this.preferences.getInt("scale_animation_speed_st", 50);
        // The listener's second argument selects the kind of view it animates.
        for (int i = 0; i < 19; i++) {
            buttonArr[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        imageViewArr2[0].setOnTouchListener(new ButtonTouchListener(this, 1));
        for (int i = 0; i < 3; i++) {
            imageViewArr[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // The sixteen unit buttons are looked up again by id rather than through the fields, and
        // each gets listener kind 3.
        Button[] buttonArr2 = {findViewById(R.id.b_one_para), findViewById(R.id.b_two_para), findViewById(R.id.b_three_para), findViewById(R.id.b_four_para), findViewById(R.id.b_five_para), findViewById(R.id.b_six_para), findViewById(R.id.b_seven_para), findViewById(R.id.b_eight_para), findViewById(R.id.b_nine_para), findViewById(R.id.b_ten_para), findViewById(R.id.b_elevation_para), findViewById(R.id.b_tvelev_para), findViewById(R.id.b_thirteen_para), findViewById(R.id.b_forteen_para), findViewById(R.id.b_fifteen_para), findViewById(R.id.b_sixteen_para)};
        for (int i = 0; i < 16; i++) {
            buttonArr2[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }
    /**
     * Copy of the "dayornight_st" preference; showAdBreak uses it to choose light colours for its
     * sheet.
     */
    public boolean enableAds = true;
    public int keyPressDelay = 50;

    // Shared preferences
    public SharedPreferences sharedPreferences;
    /**
     * convert reads the input through this alias; mainText, inputField and inputedittext are the
     * same EditText.
     */
    public EditText inputEditText;
    /**
     * areaN are the result cells as convert and clipboard_button see them. area16 receives
     * evaluate's result, while the others receive values through ColorStyler.setDistanceText.
     */
    public TextView area1, area2, area3, area4, area5, area6, area7, area8, area9, area10, area11, area12, area13, area14, area15, area16;

    /**
     * Shows a bottom sheet with a Lottie animation, then shows the interstitial on top of it, and
     * returns true. When interstitialAd is null it only logs and returns false. back_button
     * returns right after a true result and does not navigate, so the screen stays open behind the
     * ad.
     */
    public final boolean showAdBreak() {
        if (interstitialAd != null) {
            // First we will configure the dialog window of our ad break
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            // setCancelable(false) keeps back presses and outside touches from closing the sheet
            // while the ad is up.
            dialog.setCancelable(false);

            // Theme based colors of ad break
            if (enableAds) {
                // Only the light palette recolours the wait text and sheet background; in the dark
                // palette the layout's own colours stay.
                TextView addBreakWaitTextView = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout adBreakLinearLayout = dialog.findViewById(R.id.ad_break_linear_layout);
                addBreakWaitTextView.setTextColor(getResources().getColor(R.color.black));
                addBreakWaitTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                adBreakLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            // We will also configure the animation at the top
            // We will get the lottie animation from the raw resource directory
            LottieAnimationView adBreakAnimationView = dialog.findViewById(R.id.ad_break_lottie_anim);
            // Cycle to the next of the four ad break animations
            int animCode = sharedPreferences.getInt("ad_break_random_anim_st", 0) + 1;
            // The index cycles 0, 1, 2, 3, 0 across calls: a stored 3 becomes 4, which wraps to 0
            // and picks animation_lottie_1. A fresh install starts at stored 0, so the first break
            // shows animation_lottie_2.
            if (animCode > 3) {
                animCode = 0;
            }
            // The new index is saved before the animation is chosen, so the next break continues
            // from it even if this one ends early.
            ScreenHelpers.putIntAndApply(sharedPreferences, "ad_break_random_anim_st", animCode);
            switch (animCode) {
                case 0 -> adBreakAnimationView.setAnimation(R.raw.animation_lottie_1);
                case 1 -> adBreakAnimationView.setAnimation(R.raw.animation_lottie_2);
                case 2 -> adBreakAnimationView.setAnimation(R.raw.animation_lottie_3);
                case 3 -> adBreakAnimationView.setAnimation(R.raw.animation_lottie_4);
            }

            // While the ad break occurs, the dialog will first be shown on the screen
            dialog.show();

            // We will configure the window of the dialog to keep it at the bottom of the screen
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Once the dialog has been shown on the screen, we will show the ad to the audience
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    // Fills every unit cell with its conversion factor for the selected unit
    public final void convert() {
        // Three outcomes: valid text fills all sixteen cells, empty text or a bad decimal writes 0
        // everywhere, and any other rejected text returns early, leaving the cells as they were.
        // Example: "E5" starts with E, so neither branch runs and the previous results stay on
        // screen.
        String strValue = inputEditText.getText().toString();
        boolean invalidDecimal = false;
        if (strValue.contains(".")) {
            if (strValue.length() >= 2) {
                // Text with two or more decimal points, as counted by ScreenHelpers.countRemoved,
                // is marked invalid. Single-character text skips the count.
                if (ScreenHelpers.countRemoved(inputEditText.getText().toString(), ".", "", strValue.length()) >= 2) {
                    invalidDecimal = true;
                }
            }
        }
        // Text that starts or ends with E is an incomplete exponent and cannot be multiplied.
        boolean invalidFirstCharacter = strValue.startsWith("E");
        boolean invalidLastCharacter = strValue.endsWith("E");
        boolean isInfinityNaN = strValue.matches(".*[InfinityNaN].*");
        // The length test ignores the decimal sign, E and minus, so "-" alone counts as empty and
        // sends every cell to 0.
        String allowedValue = strValue.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        String finalResult;
        int enteredNumberLength = allowedValue.length();
        // Only text that passes every check reaches the unit table; a second decimal point is
        // handled by the next branch instead.
        if (enteredNumberLength >= 1 && !invalidFirstCharacter && !isInfinityNaN && !invalidLastCharacter && !invalidDecimal) {
            Double enteredValue = 0.0;
            // actionnumber, from 1 to 16 and set by the unit buttons, selects a row of fixed
            // values for cells 1 to 15 and the factor enteredValue that evaluate multiplies the
            // input by for cell 16. In rows 1 to 15 the cell matching the selected unit gets 1.0;
            // for example, row 10 puts 1.0 in area10. Any other actionnumber returns without
            // touching the cells.
            switch (actionnumber) {
                case 1:
                    ColorStyler.setDistanceText(1.0, this, area1);
                    ColorStyler.setDistanceText(0.1, this, area2);
                    ColorStyler.setDistanceText(0.0001, this, area3);
                    ColorStyler.setDistanceText(1e-07, this, area4);
                    ColorStyler.setDistanceText(1e-08, this, area5);
                    ColorStyler.setDistanceText(1e-09, this, area6);
                    ColorStyler.setDistanceText(1e-10, this, area7);
                    ColorStyler.setDistanceText(1e-13, this, area8);
                    ColorStyler.setDistanceText(6.214e-14, this, area9);
                    ColorStyler.setDistanceText(3.281e-10, this, area10);
                    ColorStyler.setDistanceText(3.937e-09, this, area11);
                    ColorStyler.setDistanceText(1.094e-10, this, area12);
                    ColorStyler.setDistanceText(5.4e-14, this, area13);
                    ColorStyler.setDistanceText(4.971e-12, this, area14);
                    ColorStyler.setDistanceText(4.971e-13, this, area15);
                    enteredValue = 3.937e-06;
                    break;
                case 2:
                    ColorStyler.setDistanceText(10.0, this, area1);
                    ColorStyler.setDistanceText(1.0, this, area2);
                    ColorStyler.setDistanceText(0.001, this, area3);
                    ColorStyler.setDistanceText(1e-06, this, area4);
                    ColorStyler.setDistanceText(1e-07, this, area5);
                    ColorStyler.setDistanceText(1e-08, this, area6);
                    ColorStyler.setDistanceText(1e-09, this, area7);
                    ColorStyler.setDistanceText(1e-12, this, area8);
                    ColorStyler.setDistanceText(6.214e-13, this, area9);
                    ColorStyler.setDistanceText(3.281e-09, this, area10);
                    ColorStyler.setDistanceText(3.937e-08, this, area11);
                    ColorStyler.setDistanceText(1.094e-09, this, area12);
                    ColorStyler.setDistanceText(5.4e-13, this, area13);
                    ColorStyler.setDistanceText(4.971e-11, this, area14);
                    ColorStyler.setDistanceText(4.971e-12, this, area15);
                    enteredValue = 3.937e-05;
                    break;
                case 3:
                    ColorStyler.setDistanceText(10000.0, this, area1);
                    ColorStyler.setDistanceText(1000.0, this, area2);
                    ColorStyler.setDistanceText(1.0, this, area3);
                    ColorStyler.setDistanceText(0.001, this, area4);
                    ColorStyler.setDistanceText(0.0001, this, area5);
                    ColorStyler.setDistanceText(1e-05, this, area6);
                    ColorStyler.setDistanceText(1e-06, this, area7);
                    ColorStyler.setDistanceText(1e-09, this, area8);
                    ColorStyler.setDistanceText(6.214e-10, this, area9);
                    ColorStyler.setDistanceText(3.281e-06, this, area10);
                    ColorStyler.setDistanceText(3.937e-05, this, area11);
                    ColorStyler.setDistanceText(1.094e-06, this, area12);
                    ColorStyler.setDistanceText(5.4e-10, this, area13);
                    ColorStyler.setDistanceText(4.971e-08, this, area14);
                    ColorStyler.setDistanceText(4.971e-09, this, area15);
                    enteredValue = 0.03937;
                    break;
                case 4:
                    ColorStyler.setDistanceText(1E07, this, area1);
                    ColorStyler.setDistanceText(1E06, this, area2);
                    ColorStyler.setDistanceText(1000.0, this, area3);
                    ColorStyler.setDistanceText(1.0, this, area4);
                    ColorStyler.setDistanceText(0.1, this, area5);
                    ColorStyler.setDistanceText(0.01, this, area6);
                    ColorStyler.setDistanceText(0.001, this, area7);
                    ColorStyler.setDistanceText(1e-06, this, area8);
                    ColorStyler.setDistanceText(6.214e-07, this, area9);
                    ColorStyler.setDistanceText(0.003281, this, area10);
                    ColorStyler.setDistanceText(0.03937, this, area11);
                    ColorStyler.setDistanceText(0.001094, this, area12);
                    ColorStyler.setDistanceText(5.4e-07, this, area13);
                    ColorStyler.setDistanceText(4.971e-05, this, area14);
                    ColorStyler.setDistanceText(4.971e-06, this, area15);
                    enteredValue = 39.37001;
                    break;
                case 5:
                    ColorStyler.setDistanceText(1E08, this, area1);
                    ColorStyler.setDistanceText(1E07, this, area2);
                    ColorStyler.setDistanceText(10000.0, this, area3);
                    ColorStyler.setDistanceText(10.0, this, area4);
                    ColorStyler.setDistanceText(1.0, this, area5);
                    ColorStyler.setDistanceText(0.1, this, area6);
                    ColorStyler.setDistanceText(0.01, this, area7);
                    ColorStyler.setDistanceText(1e-05, this, area8);
                    ColorStyler.setDistanceText(6.214e-06, this, area9);
                    ColorStyler.setDistanceText(0.03281, this, area10);
                    ColorStyler.setDistanceText(0.3937, this, area11);
                    ColorStyler.setDistanceText(0.01094, this, area12);
                    ColorStyler.setDistanceText(5.4e-06, this, area13);
                    ColorStyler.setDistanceText(0.0004971, this, area14);
                    ColorStyler.setDistanceText(4.971e-05, this, area15);
                    enteredValue = 393.7;
                    break;
                case 6:
                    ColorStyler.setDistanceText(1E09, this, area1);
                    ColorStyler.setDistanceText(1E08, this, area2);
                    ColorStyler.setDistanceText(100000.0, this, area3);
                    ColorStyler.setDistanceText(100.0, this, area4);
                    ColorStyler.setDistanceText(10.0, this, area5);
                    ColorStyler.setDistanceText(1.0, this, area6);
                    ColorStyler.setDistanceText(0.1, this, area7);
                    ColorStyler.setDistanceText(0.0001, this, area8);
                    ColorStyler.setDistanceText(6.214e-05, this, area9);
                    ColorStyler.setDistanceText(0.3281, this, area10);
                    ColorStyler.setDistanceText(3.937, this, area11);
                    ColorStyler.setDistanceText(0.1094, this, area12);
                    ColorStyler.setDistanceText(5.4e-05, this, area13);
                    ColorStyler.setDistanceText(0.004971, this, area14);
                    ColorStyler.setDistanceText(0.0004971, this, area15);
                    enteredValue = 3937.0;
                    break;
                case 7:
                    ColorStyler.setDistanceText(1E10, this, area1);
                    ColorStyler.setDistanceText(1E09, this, area2);
                    ColorStyler.setDistanceText(1E06, this, area3);
                    ColorStyler.setDistanceText(1000.0, this, area4);
                    ColorStyler.setDistanceText(100.0, this, area5);
                    ColorStyler.setDistanceText(10.0, this, area6);
                    ColorStyler.setDistanceText(1.0, this, area7);
                    ColorStyler.setDistanceText(0.001, this, area8);
                    ColorStyler.setDistanceText(0.0006214, this, area9);
                    ColorStyler.setDistanceText(3.281, this, area10);
                    ColorStyler.setDistanceText(39.37, this, area11);
                    ColorStyler.setDistanceText(1.094, this, area12);
                    ColorStyler.setDistanceText(0.00054, this, area13);
                    ColorStyler.setDistanceText(0.04971, this, area14);
                    ColorStyler.setDistanceText(0.004971, this, area15);
                    enteredValue = 39370.0;
                    break;
                case 8:
                    ColorStyler.setDistanceText(1E13, this, area1);
                    ColorStyler.setDistanceText(1E12, this, area2);
                    ColorStyler.setDistanceText(1E09, this, area3);
                    ColorStyler.setDistanceText(1E06, this, area4);
                    ColorStyler.setDistanceText(100000.0, this, area5);
                    ColorStyler.setDistanceText(10000.0, this, area6);
                    ColorStyler.setDistanceText(1000.0, this, area7);
                    ColorStyler.setDistanceText(1.0, this, area8);
                    ColorStyler.setDistanceText(0.6214, this, area9);
                    ColorStyler.setDistanceText(3281.0, this, area10);
                    ColorStyler.setDistanceText(39370.0, this, area11);
                    ColorStyler.setDistanceText(1094.0, this, area12);
                    ColorStyler.setDistanceText(0.54, this, area13);
                    ColorStyler.setDistanceText(49.71, this, area14);
                    ColorStyler.setDistanceText(4.971, this, area15);
                    enteredValue = 3.9370079E07;
                    break;
                case 9:
                    ColorStyler.setDistanceText(1.609344E13, this, area1);
                    ColorStyler.setDistanceText(1.609344E12, this, area2);
                    ColorStyler.setDistanceText(1.609344E09, this, area3);
                    ColorStyler.setDistanceText(1.609344E06, this, area4);
                    ColorStyler.setDistanceText(160934.0, this, area5);
                    ColorStyler.setDistanceText(16093.0, this, area6);
                    ColorStyler.setDistanceText(1609.0, this, area7);
                    ColorStyler.setDistanceText(1.609, this, area8);
                    ColorStyler.setDistanceText(1.0, this, area9);
                    ColorStyler.setDistanceText(5280.0, this, area10);
                    ColorStyler.setDistanceText(63360.0, this, area11);
                    ColorStyler.setDistanceText(1760.0, this, area12);
                    ColorStyler.setDistanceText(0.869, this, area13);
                    ColorStyler.setDistanceText(80.0, this, area14);
                    ColorStyler.setDistanceText(8.0, this, area15);
                    enteredValue = 6.336011E07;
                    break;
                case 10:
                    ColorStyler.setDistanceText(3.048E09, this, area1);
                    ColorStyler.setDistanceText(3.048E08, this, area2);
                    ColorStyler.setDistanceText(304800.0, this, area3);
                    ColorStyler.setDistanceText(304.8, this, area4);
                    ColorStyler.setDistanceText(30.48, this, area5);
                    ColorStyler.setDistanceText(3.048, this, area6);
                    ColorStyler.setDistanceText(0.3048, this, area7);
                    ColorStyler.setDistanceText(0.0003048, this, area8);
                    ColorStyler.setDistanceText(0.0001894, this, area9);
                    ColorStyler.setDistanceText(1.0, this, area10);
                    ColorStyler.setDistanceText(12.0, this, area11);
                    ColorStyler.setDistanceText(0.3333, this, area12);
                    ColorStyler.setDistanceText(0.0001646, this, area13);
                    ColorStyler.setDistanceText(0.01515, this, area14);
                    ColorStyler.setDistanceText(0.001515, this, area15);
                    enteredValue = 12000.0;
                    break;
                case 11:
                    ColorStyler.setDistanceText(2.54E08, this, area1);
                    ColorStyler.setDistanceText(2.54E07, this, area2);
                    ColorStyler.setDistanceText(25400.0, this, area3);
                    ColorStyler.setDistanceText(25.4, this, area4);
                    ColorStyler.setDistanceText(2.54, this, area5);
                    ColorStyler.setDistanceText(0.254, this, area6);
                    ColorStyler.setDistanceText(0.0254, this, area7);
                    ColorStyler.setDistanceText(2.54e-05, this, area8);
                    ColorStyler.setDistanceText(1.578e-05, this, area9);
                    ColorStyler.setDistanceText(0.08333, this, area10);
                    ColorStyler.setDistanceText(1.0, this, area11);
                    ColorStyler.setDistanceText(0.02778, this, area12);
                    ColorStyler.setDistanceText(1.371e-05, this, area13);
                    ColorStyler.setDistanceText(0.001263, this, area14);
                    ColorStyler.setDistanceText(0.0001263, this, area15);
                    enteredValue = 1000.0;
                    break;
                case 12:
                    ColorStyler.setDistanceText(9.144E09, this, area1);
                    ColorStyler.setDistanceText(9.144E08, this, area2);
                    ColorStyler.setDistanceText(914400.0, this, area3);
                    ColorStyler.setDistanceText(914.4, this, area4);
                    ColorStyler.setDistanceText(91.44, this, area5);
                    ColorStyler.setDistanceText(9.144, this, area6);
                    ColorStyler.setDistanceText(0.9144, this, area7);
                    ColorStyler.setDistanceText(0.0009144, this, area8);
                    ColorStyler.setDistanceText(0.0005682, this, area9);
                    ColorStyler.setDistanceText(3.0, this, area10);
                    ColorStyler.setDistanceText(36.0, this, area11);
                    ColorStyler.setDistanceText(1.0, this, area12);
                    ColorStyler.setDistanceText(0.0004937, this, area13);
                    ColorStyler.setDistanceText(0.04545, this, area14);
                    ColorStyler.setDistanceText(0.004545, this, area15);
                    enteredValue = 36000.0;
                    break;
                case 13:
                    ColorStyler.setDistanceText(1.852E13, this, area1);
                    ColorStyler.setDistanceText(1.852E12, this, area2);
                    ColorStyler.setDistanceText(1.852E09, this, area3);
                    ColorStyler.setDistanceText(1.852E06, this, area4);
                    ColorStyler.setDistanceText(185200.0, this, area5);
                    ColorStyler.setDistanceText(18520.0, this, area6);
                    ColorStyler.setDistanceText(1852.0, this, area7);
                    ColorStyler.setDistanceText(1.852, this, area8);
                    ColorStyler.setDistanceText(1.151, this, area9);
                    ColorStyler.setDistanceText(6076.0, this, area10);
                    ColorStyler.setDistanceText(72913.0, this, area11);
                    ColorStyler.setDistanceText(2025.0, this, area12);
                    ColorStyler.setDistanceText(1.0, this, area13);
                    ColorStyler.setDistanceText(92.06, this, area14);
                    ColorStyler.setDistanceText(9.206, this, area15);
                    enteredValue = 7.2913386E07;
                    break;
                case 14:
                    ColorStyler.setDistanceText(2.01168E11, this, area1);
                    ColorStyler.setDistanceText(2.01168E10, this, area2);
                    ColorStyler.setDistanceText(2.01168E07, this, area3);
                    ColorStyler.setDistanceText(20117.0, this, area4);
                    ColorStyler.setDistanceText(2012.0, this, area5);
                    ColorStyler.setDistanceText(201.2, this, area6);
                    ColorStyler.setDistanceText(20.12, this, area7);
                    ColorStyler.setDistanceText(0.02012, this, area8);
                    ColorStyler.setDistanceText(0.0125, this, area9);
                    ColorStyler.setDistanceText(66.0, this, area10);
                    ColorStyler.setDistanceText(792.0, this, area11);
                    ColorStyler.setDistanceText(22.0, this, area12);
                    ColorStyler.setDistanceText(0.01086, this, area13);
                    ColorStyler.setDistanceText(1.0, this, area14);
                    ColorStyler.setDistanceText(0.1, this, area15);
                    enteredValue = 792000.0;
                    break;
                case 15:
                    ColorStyler.setDistanceText(2.011676502E12, this, area1);
                    ColorStyler.setDistanceText(2.011676502E11, this, area2);
                    ColorStyler.setDistanceText(2.0116765E08, this, area3);
                    ColorStyler.setDistanceText(201168.0, this, area4);
                    ColorStyler.setDistanceText(20117.0, this, area5);
                    ColorStyler.setDistanceText(2012.0, this, area6);
                    ColorStyler.setDistanceText(201.2, this, area7);
                    ColorStyler.setDistanceText(0.2012, this, area8);
                    ColorStyler.setDistanceText(0.125, this, area9);
                    ColorStyler.setDistanceText(660.0, this, area10);
                    ColorStyler.setDistanceText(7920.0, this, area11);
                    ColorStyler.setDistanceText(220.0, this, area12);
                    ColorStyler.setDistanceText(0.1086, this, area13);
                    ColorStyler.setDistanceText(10.0, this, area14);
                    ColorStyler.setDistanceText(1.0, this, area15);
                    enteredValue = 7.919986E06;
                    break;
                case 16:
                    ColorStyler.setDistanceText(254000.0, this, area1);
                    ColorStyler.setDistanceText(25400.0, this, area2);
                    ColorStyler.setDistanceText(25.4, this, area3);
                    ColorStyler.setDistanceText(0.0254, this, area4);
                    ColorStyler.setDistanceText(0.00254, this, area5);
                    ColorStyler.setDistanceText(0.000254, this, area6);
                    ColorStyler.setDistanceText(2.54e-05, this, area7);
                    ColorStyler.setDistanceText(2.54e-08, this, area8);
                    ColorStyler.setDistanceText(1.578e-08, this, area9);
                    ColorStyler.setDistanceText(8.333e-05, this, area10);
                    ColorStyler.setDistanceText(0.001, this, area11);
                    ColorStyler.setDistanceText(2.778e-05, this, area12);
                    ColorStyler.setDistanceText(1.371e-08, this, area13);
                    ColorStyler.setDistanceText(1.263e-06, this, area14);
                    ColorStyler.setDistanceText(1.263e-07, this, area15);
                    // Row 16 passes factor 1.0, so cell 16 shows the input's product with 1.0
                    // after evaluate's rounding.
                    enteredValue = 1.0;
                    break;
                default:
                    return;
            }
            // evaluate reads the input field itself rather than strValue, and it may return NaN,
            // which String.valueOf renders as "NaN".
            finalResult = String.valueOf(evaluate(enteredValue));

        } else if (enteredNumberLength == 0 || invalidDecimal) {
            // Empty input or a second decimal point resets all sixteen cells to "0"; cell 16 gets
            // it through finalResult below.
            area1.setText("0");
            area2.setText("0");
            area3.setText("0");
            area4.setText("0");
            area5.setText("0");
            area6.setText("0");
            area7.setText("0");
            area8.setText("0");
            area9.setText("0");
            area10.setText("0");
            area11.setText("0");
            area12.setText("0");
            area13.setText("0");
            area14.setText("0");
            area15.setText("0");
            finalResult = "0";
        } else return;
        area16.setText(finalResult);
        // Font sizes depend on the new text lengths, so the resize must follow the writes.
        adjustCellTextSizes();
    }

    /**
     * Thin wrapper; each keypad handler calls it and then convert.
     */
    public final void appendToInput(String sts) {
        append(sts);
    }

    /**
     * Inserts sts at the start of the current selection without replacing selected text, plays
     * click feedback, and resets the font to 20sp, since equal_button may have shrunk it. Example:
     * text "125" with the cursor at 1 and sts "0" gives "1025".
     */
    public final void append(String sts) {
        inputEditText.setTextSize(20f);
        playClickFeedback();
        String openContent = inputEditText.getText().toString();
        int openCursorPosition = inputEditText.getSelectionStart();
        String openLeftPart = openContent.substring(0, openCursorPosition);
        String openRightPart = openContent.substring(openCursorPosition);
        // setText rebuilds the whole text, which moves the cursor, so the next line places it
        // again.
        inputEditText.setText(String.format("%s%s%s", openLeftPart, sts, openRightPart));
        // ActivityHelpers.setCursorEnd receives the inserted string and the old cursor position to
        // put the caret back in the EditText.
        ActivityHelpers.setCursorEnd(sts, openCursorPosition, inputEditText);
    }

    // Copies all conversion results to the clipboard
    // Related to UI
    public void clipboard_button(View view) {
        playClickFeedback();
        Toast toast;
        // Copies only when cell 1 holds something other than a single character that
        // ActivityHelpers.containsText reports as "0"; in the cleared state the toast says "Empty
        // calculation" instead.
        if (area1.length() >= 1 && !(area1.length() == 1 && ActivityHelpers.containsText(area1, "0"))) {
            // Cells and unit buttons are gathered in matching order, so line i pairs button i's
            // text with cell i's text.
            TextView[] areaTextArray = new TextView[16];
            areaTextArray[0] = area1;
            areaTextArray[1] = area2;
            areaTextArray[2] = area3;
            areaTextArray[3] = area4;
            areaTextArray[4] = area5;
            areaTextArray[5] = area6;
            areaTextArray[6] = area7;
            areaTextArray[7] = area8;
            areaTextArray[8] = area9;
            areaTextArray[9] = area10;
            areaTextArray[10] = area11;
            areaTextArray[11] = area12;
            areaTextArray[12] = area13;
            areaTextArray[13] = area14;
            areaTextArray[14] = area15;
            areaTextArray[15] = area16;
            Button[] actionButtonsArray = new Button[16];
            actionButtonsArray[0] = firstKey;
            actionButtonsArray[1] = unitButton2;
            actionButtonsArray[2] = unitButton3;
            actionButtonsArray[3] = unitButton4;
            actionButtonsArray[4] = unitButton5;
            actionButtonsArray[5] = unitButton6;
            actionButtonsArray[6] = unitButton7;
            actionButtonsArray[7] = unitButton8;
            actionButtonsArray[8] = unitButton9;
            actionButtonsArray[9] = unitButton10;
            actionButtonsArray[10] = unitButton11;
            actionButtonsArray[11] = unitButton12;
            actionButtonsArray[12] = unitButton13;
            actionButtonsArray[13] = unitButton14;
            actionButtonsArray[14] = unitButton15;
            actionButtonsArray[15] = unitButton16;
            String clipboardLines = "";
            // Each pass rebuilds a StringBuilder from the text so far with
            // StringBuilderHelper.newBuilder, appends the button text and " = " and then the cell
            // text and a newline through TextAppender, and keeps the returned string for the next
            // pass.
            for (int i = 0; i <= 15; i++) {
                StringBuilder clipboardContentStringBuilder = StringBuilderHelper.newBuilder(clipboardLines);
                TextAppender.appendButtonText(actionButtonsArray[i], clipboardContentStringBuilder, " = ");
                clipboardLines = TextAppender.appendViewText(areaTextArray[i], clipboardContentStringBuilder, "\n");
            }
            // The copied text is a heading and a blank line, the sixteen pairs, a blank line, then
            // the appname and applink strings on separate lines.
            String clipboardContent = TextJoiner.join("Distance unit conversion\n\n", clipboardLines, "\n\n").append(getResources().getString(R.string.appname)).append("\n").append(getResources().getString(R.string.applink)).toString();
            // The clipboard service is fetched on each press rather than kept in a field.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("text", clipboardContent);
            // Set the clipboard's primary clip.
            clipboardManager.setPrimaryClip(clip);
            // Both branches only build a toast; the single show() below displays whichever message
            // was chosen.
            toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);

        } else {
            toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * paraTextN and paraButtonN are the names onCreate uses when it looks the views up; it then
     * copies them into the other alias groups.
     */
    public TextView paraText12, paraText13, paraText14, paraText15, paraText16;
    public Button paraButton1, paraButton2, paraButton3, paraButton4, paraButton5, paraButton6, paraButton7, paraButton8,
            paraButton9, paraButton10, paraButton11, paraButton12, paraButton13, paraButton14, paraButton15, paraButton16;
    /**
     * Keypad table; equal_button hides it after computing, and applyParaSelection or
     * keyupdownbutton_push shows it again.
     */
    public TableLayout cardLayout;
    /**
     * The input EditText; onCreate turns off the soft keyboard for it, so only the on-screen
     * keypad edits it.
     */
    public EditText mainText;
    public TextView paraText1, paraText2, paraText3, paraText4, paraText5, paraText6, paraText7, paraText8, paraText9,
            paraText10, paraText11;
    /**
     * Loaded from "theme_color_store_st" and copied into selectedIndex before applyTheme runs.
     */
    public int selectedThemeIndex = 0;
    /**
     * The same array object as buttonColorStates, not a copy. It must stay below that field,
     * because field initialisers run in textual order and a reference written before the
     * declaration would not compile.
     */
    public final ColorStateList[] colorStateListArray = buttonColorStates;
    /**
     * The same array as buttonEnabledFlags; the welcome tip reads flag 0 through this name.
     */
    public final boolean[] booleanArray = buttonEnabledFlags;
    /**
     * Read from "activity_number_selected_st" and compared with the two favourite slots to decide
     * the star icon.
     */
    public int activityNumberSelected = 0;

    /**
     * Evaluates the typed expression, rounds it, writes the answer back as the new input, and
     * recomputes the cells. The divide and multiply display strings are turned into "/" and "*"
     * first so ExpressionEvaluator receives ASCII operators. The keypad is hidden once the answer
     * is in place.
     */
    public void equal_button(View view) {

        playClickFeedback();
        String engResponse = mainText.getText().toString().replaceAll(getResources().getString(R.string.divideText), "/");
        String a4 = engResponse.replaceAll(getResources().getString(R.string.multiplyText), "*");

        // String.valueOf on the Double gives Java's text form, which switches to E notation below
        // 0.001 or from 10^7 upward, as the checks below expect.
        Double ans = new ExpressionEvaluator(a4).evaluate();
        String orgValue = String.valueOf(ans);

        // Only a text form with a dot and no positive exponent is rounded. "Infinity" and "NaN" skip
        // this block unchanged.
        if (orgValue.contains(".") && (!orgValue.contains("E") || orgValue.contains("E-"))) {
            // Splits at each boundary between a run of digits and dots and any other character:
            // "1.23456789E-5" becomes "1.23456789", "E-" and "5". Only parts of two or more
            // characters can match the test below, so "5" and "E-" pass through unchanged.
            String[] oSplit = orgValue.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

            String joined = "";
            StringBuilder b = new StringBuilder("");
            for (int i = 0; i < oSplit.length; i++) {

                // round each number part to six decimal places
                if (oSplit[i].matches("[0-9.]+.")) {
                    // cutIndex sits one past the sixth decimal, so substring(0, cutIndex) keeps
                    // six decimals and digitAt reads the seventh. "1.23456789" has 8 there, so it
                    // goes through ActivityHelpers.added2 with 0.000001 before being cut to eight
                    // characters.
                    int cutIndex = oSplit[i].indexOf(".") + 7;
                    if (oSplit[i].length() > cutIndex) {
                        if (ActivityHelpers.digitAt(oSplit[i], cutIndex) >= 5) {

                            // The addition happens before the cut, so a 5 or more in the seventh
                            // place carries into the sixth.
                            oSplit[i] = (oSplit[i] = ActivityHelpers.added2(oSplit[i], 0.000001)).substring(0, cutIndex);

                        } else {
                            oSplit[i] = oSplit[i].substring(0, cutIndex);
                        }
                    }
                }

                b.append(oSplit[i]);
                joined = String.valueOf(b);
            }
            // The rejoined text is parsed back into a Double; when no part needed rounding, this
            // is the original value.
            ans = Double.parseDouble(joined);
        }
        // The answer replaces the whole input, and the cursor moves to the end so further keys
        // append after it.
        mainText.setText(String.valueOf(ans));
        mainText.setSelection(mainText.length());
        // The font steps down with length: up to 16 characters 20sp, 17 or 18 characters 16sp, 19
        // or more 12sp. "-0.333333" has 9 characters and stays at 20sp.
        if (mainText.getText().length() <= 16) {
            mainText.setTextSize(20);
        } else if (mainText.getText().length() >= 17 && mainText.getText().length() <= 18) {

            mainText.setTextSize(16);

        } else if (mainText.getText().length() >= 19) {

            mainText.setTextSize(12);
        }

        // convert runs on the new input, so the cells show the rounded answer rather than the raw
        // expression.
        convert();
        // The keypad is hidden only after the cells are updated.
        cardLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the screen in a fixed order: layout and preferences, ads for users without
     * "alreadypurchased_st", view lookups and alias assignment, banner offset, palette and theme,
     * feedback switches, then the first-run tip and the back handler. applyTheme and
     * applyParaSelection dereference cellTextN, the actionButton letters, virtual_keyboard and
     * quantitytextview, so every alias must be assigned before applyTheme is called.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.uc_disatnce);

        // Keeps the system keyboard hidden on entry; input comes from the on-screen keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // preferences and sharedPreferences refer to the same object until back_button replaces
        // preferences.
        preferences = sharedPreferences;
        backgroundLayout = findViewById(R.id.mainlayout);
        adContainer = findViewById(R.id.bannerContianer);
        // Ad setup happens only while the purchase flag is false; purchased users never get an
        // AdView, so adView stays null for them.
        if (!sharedPreferences.getBoolean("alreadypurchased_st", false)) {

            // The initialisation-complete callback is an EmptyCallback in mode 15.
            MobileAds.initialize(this, new EmptyCallback(15));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView receives the container and the new AdView and returns
            // the builder used for the first banner request.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(adContainer, adView);
            AdRequest bannerRequest = new AdRequest(adRequestBuilder);
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // Adaptive banners take their width in dp: 1080 px at density 2.75 gives 392, because
            // the cast truncates 392.7.
            int adWidth = (int) (widthPixels / density);

            // The anchored adaptive size depends on orientation, so its height is taken for the
            // orientation at creation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);

            // Height in pixels of the chosen size; updateBannerPadding later compares it with the
            // padding already applied.
            bannerHeight = adSize.getHeightInPixels(this);
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(bannerRequest);

            // The listener in mode 0 marks this as the first banner load; loadBannerAd's retries
            // use mode 1.
            adView.setAdListener(new DistanceAdListener(this, 0));

            // A separate "no_adv_enabled_st" flag skips only the interstitial; the banner above is
            // still requested.
            if (!getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);

                // The first interstitial load uses a DistanceAdLoader in mode 0;
                // showInterstitial's retries use mode 1.
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest,
                        new DistanceAdLoader(this, 0));
            }
        }


        // The ad-break dialog is created once here; showAdBreak reuses it.
        dialog = new Dialog(this);
        quantityText = findViewById(R.id.quntity_text);

        scrollView = findViewById(R.id.srv_buttonconsist);
        cardLayout = findViewById(R.id.all_number_button);
        LinearLayout allButtonLayout = findViewById(R.id.allbuttonlayout);


        mainText = findViewById(R.id.enterText);
        // setShowSoftInputOnFocus(false) keeps the field focusable for the cursor while stopping
        // the system keyboard from opening.
        mainText.setShowSoftInputOnFocus(false);

        cardLayout = findViewById(R.id.all_number_button);


        paraButton1 = findViewById(R.id.b_one_para);
        paraButton2 = findViewById(R.id.b_two_para);
        paraButton3 = findViewById(R.id.b_three_para);
        paraButton4 = findViewById(R.id.b_four_para);
        paraButton5 = findViewById(R.id.b_five_para);
        paraButton6 = findViewById(R.id.b_six_para);
        paraButton7 = findViewById(R.id.b_seven_para);
        paraButton8 = findViewById(R.id.b_eight_para);
        paraButton9 = findViewById(R.id.b_nine_para);
        paraButton10 = findViewById(R.id.b_ten_para);

        paraButton11 = findViewById(R.id.b_elevation_para);
        paraButton12 = findViewById(R.id.b_tvelev_para);
        paraButton13 = findViewById(R.id.b_thirteen_para);
        paraButton14 = findViewById(R.id.b_forteen_para);
        paraButton15 = findViewById(R.id.b_fifteen_para);
        paraButton16 = findViewById(R.id.b_sixteen_para);


        paraText1 = findViewById(R.id.one_para_text);
        paraText2 = findViewById(R.id.second_para_text);
        paraText3 = findViewById(R.id.three_para_text);
        paraText4 = findViewById(R.id.four_para_text);
        paraText5 = findViewById(R.id.five_para_text);
        paraText6 = findViewById(R.id.six_para_text);
        paraText7 = findViewById(R.id.seven_para_text);
        paraText8 = findViewById(R.id.eight_para_text);
        paraText9 = findViewById(R.id.nine_para_text);
        paraText10 = findViewById(R.id.ten_para_text);

        paraText11 = findViewById(R.id.elevation_para_text);
        paraText12 = findViewById(R.id.tvelve_para_text);
        paraText13 = findViewById(R.id.thirteen_para_text);
        paraText14 = findViewById(R.id.forteen_para_text);
        paraText15 = findViewById(R.id.fifteen_para_text);
        paraText16 = findViewById(R.id.sixteen_para_text);
        // Alias chains: every name on a line ends up referencing the same button. Reassigning one
        // name later would not move the others.
        firstKey = key1button = paraButton1;
        unitButton2 = actionButtonG = key2button = paraButton2;
        unitButton3 = actionButtonH = key3button = paraButton3;
        unitButton4 = actionButtonI = key4button = paraButton4;
        unitButton5 = actionButtonJ = key5button = paraButton5;
        unitButton6 = actionButtonK = key6button = paraButton6;
        unitButton7 = actionButtonL = key7button = paraButton7;
        unitButton8 = actionButtonM = key8button = paraButton8;
        unitButton9 = actionButtonN = key9button = paraButton9;
        unitButton10 = actionButtonO = key10button = paraButton10;
        unitButton11 = actionButtonP = key11button = paraButton11;
        unitButton12 = actionButtonQ = key12button = paraButton12;
        unitButton13 = actionButtonR = key13button = paraButton13;
        unitButton14 = actionButtonS = key14button = paraButton14;
        unitButton15 = actionButtonT = key15button = paraButton15;
        unitButton16 = actionButtonU = key16button = paraButton16;
        // Result cells get the same treatment: areaN for convert, cellTextN for styling and
        // sizing, paraTextN from the lookup.
        area1 = cellText1 = paraText1;
        area2 = cellText2 = paraText2;
        area3 = cellText3 = paraText3;
        area4 = cellText4 = paraText4;
        area5 = cellText5 = paraText5;
        area6 = cellText6 = paraText6;
        area7 = cellText7 = paraText7;
        area8 = cellText8 = paraText8;
        area9 = cellText9 = paraText9;
        area10 = cellText10 = paraText10;
        area11 = cellText11 = paraText11;
        area12 = cellText12 = paraText12;
        area13 = cellText13 = paraText13;
        area14 = cellText14 = paraText14;
        area15 = cellText15 = paraText15;
        area16 = cellText16 = paraText16;
        // quantitytextview is the unit label that applyParaSelection writes.
        quantitytextview = quantityText;
        // The four input names point to mainText, tableLayout and virtual_keyboard point to
        // cardLayout, and layout points to backgroundLayout, which playClickFeedback needs for
        // vibration.
        inputField = inputEditText = inputedittext = mainText;
        tableLayout = virtual_keyboard = cardLayout;
        layout = backgroundLayout;

        // The keypad starts visible; equal_button and keyboarddownbutton_push hide it.
        cardLayout.setVisibility(View.VISIBLE);

        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        activityNumberSelected = sharedPreferences.getInt("activity_number_selected_st", 0);
        // Defaults 233 and 198 apply when no favourite has been stored. The star is filled when
        // either slot equals this screen's activity number.
        firstFavouriteButton = sharedPreferences.getInt("1_favourite_button_st", 233);
        int secondFavouriteButton = sharedPreferences.getInt("2_favourite_button_st", 198);
        if (firstFavouriteButton == activityNumberSelected || secondFavouriteButton == activityNumberSelected) {
            ImageView imageView = findViewById(R.id.top_bar_button_2);
            imageView.setImageResource(R.drawable.star_fill);
        }

        boolean adsState = sharedPreferences.getBoolean("alreadypurchased_st", false);

        // Purchased users get no offset. Others reuse the last banner height stored by
        // updateBannerPadding, so the layout is offset before the banner finishes loading; a
        // stored 0 leaves the layout unchanged.
        if (adsState) {
            bannerPadding = 0;
        } else if (!adsState) {
            bannerPadding = sharedPreferences.getFloat("banner_height_st", 0f);
            if (bannerPadding != 0) {

                backgroundLayout.setPadding(0, Math.round(bannerPadding), 0, 0);
                int spaceInBetween = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5,
                        getResources().getDisplayMetrics()
                );
                TableLayout.LayoutParams layoutParam = new TableLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );

                // Same weight and margins as updateBannerPadding, so both paths give the keypad
                // one layout.
                layoutParam.weight = 1.15f;
                layoutParam.setMargins(spaceInBetween, 0, spaceInBetween, spaceInBetween);
                cardLayout.setLayoutParams(layoutParam);

            }

        }

        // "dayornight_st" defaults to false, so a fresh install starts in the dark palette. The
        // value drives adsEnabled, enableAds and adops alike.
        dayMode = sharedPreferences.getBoolean("dayornight_st", false);
        selectedThemeIndex = sharedPreferences.getInt("theme_color_store_st", 2);
        adsEnabled = dayMode;
        enableAds = dayMode;
        adops = dayMode;
        selectedIndex = selectedThemeIndex;
        // applyTheme must follow the alias assignments and palette flags above. soundop is still
        // false here, so the click feedback inside applyParaSelection stays silent during setup.
        applyTheme();
        // Sound defaults on and vibration off. playClickFeedback reads the copies soundop and
        // vibrationop set next, so both assignments are needed.
        soundEnabled = sharedPreferences.getBoolean("buttonsound_st", true);
        hapticEnabled = sharedPreferences.getBoolean("buttonvibration_st", false);
        soundop = soundEnabled;
        vibrationop = hapticEnabled;
        sharedPreferences.getInt("totalappuse_st", 1);
        sharedPreferences.getBoolean("reviewdone_st", false);
        boolean statePurchase = sharedPreferences.getBoolean("alreadypurchased_st", false);
        if (!statePurchase) {
            sharedPreferences.getInt("upgpro_st", 2);
        }

        // The input field gets listener kind 4, distinct from the keypad kinds set in applyTheme.
        mainText.setOnTouchListener(new ButtonTouchListener(this, 4));

        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferenceEditor2 = sharedPreferences.edit();
        // The tip shows while the stored count is at most 1. The count is wrapped in a one-element
        // array, so the click listener, which also gets the preference editor, holds a reference
        // it can change rather than a copy of the int.
        int[] di = new int[]{sharedPreferences.getInt("bottom_tip_" + 0 + "_count_st", 0)};
        if (di[0] <= 1) {
            Dialog snackDialog2;
            snackDialog2 = new Dialog(this);
            snackDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            snackDialog2.setContentView(R.layout.bottom_welcome);


            TextView textView1, textView2;
            TextView textView3, textView4;
            TextView textView5, textViewTitle, textView7;
            TextView readAll;
            ImageView imageView1, imageView2, imageView3, imageView4;
            imageView1 = snackDialog2.findViewById(R.id.bottom_welcome_image_0);
            imageView2 = snackDialog2.findViewById(R.id.bottom_welcome_image_1);
            imageView3 = snackDialog2.findViewById(R.id.bottom_welcome_image_2);
            imageView4 = snackDialog2.findViewById(R.id.bottom_welcome_image_3);

            textView1 = snackDialog2.findViewById(R.id.bottom_welcome_text_0);
            textView2 = snackDialog2.findViewById(R.id.bottom_welcome_text_1);
            textView3 = snackDialog2.findViewById(R.id.bottom_welcome_text_2);
            textView4 = snackDialog2.findViewById(R.id.bottom_welcome_text_3);

            textView5 = snackDialog2.findViewById(R.id.bottom_welcome_tip_text);
            readAll = snackDialog2.findViewById(R.id.bottom_welcome_text_button_0);
            readAll.setText(getResources().getString(R.string.tip_text_31));

            textViewTitle = snackDialog2.findViewById(R.id.bottom_welcome_title_text);
            textView7 = snackDialog2.findViewById(R.id.bottom_welcome_tip_text_top);
            // The top tip text is hidden; this screen shows only the title, the tip line and four
            // image rows.
            textView7.setVisibility(View.GONE);

            ScrollView scrollView1 = snackDialog2.findViewById(R.id.bottom_welcome_scroll_view);

            LinearLayout linearLayout = snackDialog2.findViewById(R.id.bottom_welcome_linear_layout);
            // Tip colours come from the shared tint array, so applyTheme must have run before this
            // point, as it does above.
            readAll.setBackgroundTintList(colorStateListArray[1]);
            View v1, v2, v3, v4, v5;
            v1 = snackDialog2.findViewById(R.id.welcome_view_0);
            v2 = snackDialog2.findViewById(R.id.welcome_view_1);
            v3 = snackDialog2.findViewById(R.id.welcome_view_2);
            v4 = snackDialog2.findViewById(R.id.welcome_view_3);
            v5 = snackDialog2.findViewById(R.id.welcome_view_4);
            View[] views = new View[]{v1, v2, v3, v4, v5};

            // All five divider views take the second accent.
            for (View view : views) {
                view.setBackgroundTintList(colorStateListArray[2]);
            }

            // dayMode and adsEnabled hold the same value, so this split matches the palette
            // applyTheme used.
            if (dayMode) {
                ColorStateList textColorState = ColorStyler.distanceColorStateList(this, R.color.black);
                int textColor = getResources().getColor(R.color.black);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                textViewTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, textView5, textColor);

                textViewTitle.setTextColor(textColor);

                textView5.setTextColor(textColor);

                textView1.setTextColor(textColor);
                textView2.setTextColor(textColor);
                textView3.setTextColor(textColor);
                textView4.setTextColor(textColor);

                // The read-all text turns black in the light palette only while flag 0 is set,
                // following the accent key rule.
                if (booleanArray[0]) {
                    readAll.setTextColor(textColorState);
                }

            } else {
                // Dark palette: sheet texts are white on theme_black colours.
                ColorStateList textColorState = ColorStyler.distanceColorStateList(this, R.color.white);
                ColorStateList.valueOf(getResources()
                        .getColor(R.color.black));

                int textColor = getResources().getColor(R.color.white);
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                textViewTitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, textView5, textColor);

                textViewTitle.setTextColor(textColor);

                textView5.setTextColor(textColor);

                textView1.setTextColor(textColor);
                textView2.setTextColor(textColor);
                textView3.setTextColor(textColor);
                textView4.setTextColor(textColor);

                // In the dark palette the read-all text is forced black only when flag 0 was
                // cleared, the mirror of the light rule.
                if (!booleanArray[0]) {
                    readAll.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }
            }
            textView5.setText(getResources().getString(R.string.tip_text_26));

            textView1.setText(getResources().getString(R.string.tip_text_27));
            textView2.setText(getResources().getString(R.string.tip_text_28));
            textView3.setText(getResources().getString(R.string.tip_text_29));
            textView4.setText(getResources().getString(R.string.tip_text_30));

            imageView1.setImageResource(R.drawable.tip_image_textture_0);
            imageView2.setImageResource(R.drawable.tip_image_textture_1);
            imageView3.setImageResource(R.drawable.tip_image_textture_2);
            imageView4.setImageResource(R.drawable.tip_image_textture_3);

            textViewTitle.setText(getResources().getString(R.string.tip_text_1));

            Dialog snackDialog3 = snackDialog2;
            // The nested helpers wire a BottomTipClickListener in mode 10 to the read-all text and
            // hand back window layout parameters, whose windowAnimations field is set here to the
            // slide style.
            CalcHelpers.setDialogBackground(0,
                    UiHelper2.showDialogWithListener(readAll,
                            new BottomTipClickListener(this, snackDialog3, di, sharedPreferenceEditor2, 10),
                            snackDialog3, -1, -2),
                    snackDialog3).windowAnimations = R.style.DialogAnimation;
            snackDialog3.getWindow().setGravity(Gravity.BOTTOM);

            Handler handler2 = new Handler(Looper.getMainLooper());
            // One second after setup, a MassShareImageTask in mode 1 receives the tip's scroll
            // view.
            handler2.postDelayed(new MassShareImageTask(this, scrollView1, 1), 1000);
        }

        // Back presses go to a BackPressCallback in mode 18, tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 18));


    }

    /**
     * Builds a bottom sheet for the favourite slots. The two option texts use the second accent,
     * the title and divider use the first, and text colours follow the flag rules of applyTheme.
     * Option 1 gets a DistanceDialogClickListener in mode 4 and option 2 one in mode 0, both with
     * the sheet.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog sheet = new Dialog(this);
        sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sheet.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout favouriteSetupView = (LinearLayout) sheet.findViewById(R.id.bottom_favourite_setup_linear_layout);
        LottieAnimationView favourite_lottie_anim = (LottieAnimationView) sheet.findViewById(R.id.favourite_lottie_anim);
        TextView bottom_favourite_setup_reset = (TextView) sheet.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = (TextView) sheet.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = (TextView) sheet.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_favourite_setup_reset_title = (TextView) sheet.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = sheet.findViewById(R.id.favourite_setup_view);
        bottom_favourite_setup_reset_1.setBackgroundTintList(buttonColorStates[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(buttonColorStates[2]);
        bottom_favourite_setup_reset_title.setBackgroundTintList(buttonColorStates[1]);
        favourite_setup_view.setBackgroundTintList(buttonColorStates[1]);
        // Light palette: the title text turns black while flag 0 is set and the option texts while
        // flag 1 is set; otherwise their layout colours remain.
        if (adsEnabled) {
            int blackColor = getResources().getColor(R.color.black);
            bottom_favourite_setup_reset.setTextColor(blackColor);
            favouriteSetupView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (this.buttonEnabledFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(black);

            }
            if (this.buttonEnabledFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(black);
                bottom_favourite_setup_reset_2.setTextColor(black);

            }
        } else {
            // Dark palette always assigns a colour: white when the flag is set, black when it was
            // cleared.
            getResources().getColor(R.color.white);
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTint = ColorStyler.distanceColorStateList(this, R.color.white);

            if (this.buttonEnabledFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(whiteTint);
            } else {
                bottom_favourite_setup_reset_title.setTextColor(black);
            }
            if (this.buttonEnabledFlags[1]) {
                bottom_favourite_setup_reset_2.setTextColor(whiteTint);
                bottom_favourite_setup_reset_1.setTextColor(whiteTint);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(black);
                bottom_favourite_setup_reset_1.setTextColor(black);
            }
        }
        // Mode numbers select the action inside DistanceDialogClickListener; the share sheet uses
        // modes 1 to 3.
        bottom_favourite_setup_reset_1.setOnClickListener(new DistanceDialogClickListener(this, sheet, 4));
        bottom_favourite_setup_reset_2.setOnClickListener(new DistanceDialogClickListener(this, sheet, 0));

        // Cycle through the four animations, one step per opening
        int index = this.preferences.getInt("favourite_setup_random_anim_st", 0) + 1;
        // Same 0 to 3 cycle as showAdBreak but with its own key, so the two sheets advance
        // independently.
        if (index > 3) {
            index = 0;
        }
        ScreenHelpers.putIntAndApply(preferences, "favourite_setup_random_anim_st", index);

        switch (index) {
            case 0:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // CalcHelpers.showDialogWindow returns the sheet's window, and setDialogBackground returns
        // its parameters, which get the slide animation before the gravity pins the sheet to the
        // bottom.
        Window window = CalcHelpers.showDialogWindow(sheet, -1, -2);
        WindowManager.LayoutParams params = CalcHelpers.setDialogBackground(0, window, sheet);
        params.windowAnimations = R.style.DialogAnimation;
        sheet.getWindow().setGravity(Gravity.BOTTOM);


    }


    /**
     * Shows a bottom sheet with three share choices, wired to DistanceDialogClickListener modes 1,
     * 2 and 3 for the text, image and PDF layouts. Only the light palette recolours it; in the
     * dark palette the layout's own colours stay.
     */
    public void share_text_image_pdf(View parent) {
        playClickFeedback();
        // The local dialog hides the dialog field, so the shared ad-break dialog is untouched.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = (LinearLayout) dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share_layout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = dialog.findViewById(R.id.pdf_share_layout);
        TextView choose_text = dialog.findViewById(R.id.choose_text);
        TextView text_share_text = dialog.findViewById(R.id.text_share_text);
        TextView image_share_text = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_image = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_image = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_image = dialog.findViewById(R.id.pdf_share_image);
        // Light palette: the frame uses theme_white_1, the options theme_white_0, and all texts
        // and icons black.
        if (adsEnabled) {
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
        // Each option gets its own listener instance with the same dialog, so any option can act
        // on the sheet.
        text_share_layout.setOnClickListener(new DistanceDialogClickListener(this, dialog, 1));
        image_share_layout.setOnClickListener(new DistanceDialogClickListener(this, dialog, 2));
        pdf_share_layout.setOnClickListener(new DistanceDialogClickListener(this, dialog, 3));
        // The sheet is shown before its window is resized and positioned, so those calls apply to
        // a live window.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog);
        params.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    // Multiplies the entered value by the given factor; numeric parts are rounded to six decimals.
    // Any expression other than a single leading minus sign gives NaN.
    public final Double evaluate(Double other) {
        // "E-" is rewritten to "E" only for the operator checks, so a negative exponent is not
        // read as subtraction; the product itself comes from the unchanged field text through
        // UiHelper2.readDouble. Example: "2.5E-3" checks as "2.5E3" and takes the first branch,
        // "-4" takes the last branch, and "7-2" yields NaN.
        String field = this.inputField.getText().toString().replace("E-", "E");
        double result;
        if (!field.contains("÷") && !field.contains("×") && !field.contains("+") && !field.contains("-")) {
            String product = UiHelper2.multiplyDoubles(other, UiHelper2.readDouble(inputField));
            // Products without a dot, or with a positive exponent such as "1.2E10", are parsed
            // directly. Only dotted plain or negative-exponent forms are rounded.
            if (!product.contains(".") || (product.contains("E") && !product.contains("E-"))) {
                result = Double.parseDouble(product);
            } else {
                // Same boundary split as in equal_button: a negative-exponent product keeps "E-"
                // and its exponent digits as separate parts that skip rounding.
                String[] splitFragments = product.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder value = new StringBuilder("");
                for (int i = 0; i < splitFragments.length; i++) {
                    if (splitFragments[i].matches("[0-9.]+.")) {
                        int pos = splitFragments[i].indexOf(".") + 7;
                        if (splitFragments[i].length() > pos) {
                            int digit = ActivityHelpers.digitAt(splitFragments[i], pos);
                            // Half-up rounding on the seventh decimal: "3.14159265" has a 6 there,
                            // so 0.000001 is added to give 3.14159365, which is cut to
                            // "3.141593". Below 5 the tail is simply cut, so "2.0000004" becomes
                            // "2.000000".
                            if (digit >= 5) {
                                String res = UiHelper2.addToParsedString(splitFragments[i], 0.000001);
                                splitFragments[i] = res;
                                splitFragments[i] = res.substring(0, pos);
                            } else {
                                splitFragments[i] = splitFragments[i].substring(0, pos);
                            }
                        }
                    }
                    value.append(splitFragments[i]);
                }
                result = Double.parseDouble(new String(value));
            }
        } else if (!field.contains("-") || field.contains("÷") || field.contains("×") || field.contains("+") || field.indexOf("-") != 0 || field.substring(1).contains("-")) {
            result = Double.parseDouble("NaN");
        } else {
            // Only a single leading minus reaches this branch, and it follows the same
            // multiply-and-round steps as the operator-free branch.
            String product = UiHelper2.multiplyDoubles(other, UiHelper2.readDouble(inputField));
            if (!product.contains(".") || (product.contains("E") && !product.contains("E-"))) {
                result = Double.parseDouble(product);
            } else {
                String[] splitFragments = product.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder value = new StringBuilder("");
                for (int i = 0; i < splitFragments.length; i++) {
                    if (splitFragments[i].matches("[0-9.]+.")) {
                        int pos = splitFragments[i].indexOf(".") + 7;
                        if (splitFragments[i].length() > pos) {
                            int digit = ActivityHelpers.digitAt(splitFragments[i], pos);
                            if (digit >= 5) {
                                String res = UiHelper2.addToParsedString(splitFragments[i], 0.000001);
                                splitFragments[i] = res;
                                splitFragments[i] = res.substring(0, pos);
                            } else {
                                splitFragments[i] = splitFragments[i].substring(0, pos);
                            }
                        }
                    }
                    value.append(splitFragments[i]);
                }
                result = Double.parseDouble(new String(value));
            }
        }
        return result;
    }

    /**
     * Resets all sixteen unit buttons to the unselected look: black text in the light palette,
     * white in the dark, and the empty_button_night background for every button.
     * applyParaSelection calls it before highlighting one button, which is why only the current
     * unit stays highlighted.
     */
    public final void applyButtonTheme() {
        if (this.adsEnabled) {
            this.firstKey.setTextColor(this.getResources().getColor(R.color.black));
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonG);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonH);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonI);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonJ);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonK);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonL);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonM);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonN);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonO);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonP);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonQ);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonR);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonS);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonT);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonU);
        } else {
            // firstKey uses setTextColor directly while the others go through
            // ColorStyler.setDistanceButtonColor; both take the same palette colour.
            this.firstKey.setTextColor(this.getResources().getColor(R.color.white));
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonG);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonH);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonI);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonJ);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonK);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonL);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonM);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonN);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonO);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonP);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonQ);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonR);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonS);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonT);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonU);
        }
        // The background is reset in both palettes, replacing the colour resource a previous
        // selection set.
        this.firstKey.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonG.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonH.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonI.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonJ.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonK.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonL.setBackgroundResource(R.drawable.empty_button_night);

        this.actionButtonM.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonN.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonO.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonP.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonQ.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonR.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonS.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonT.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonU.setBackgroundResource(R.drawable.empty_button_night);
    }

    // Formats today's date in the format chosen in the settings
    public final String todayDateText() {
        // The format index defaults to 3; an index outside 0 to 7 returns an empty string.
        // Calendar months are zero-based, hence the +1, and monthNames has a placeholder at index
        // 0 so months 1 to 12 index it directly.
        int format = this.preferences.getInt("date_format_selected_st", 3);
        String[] monthNames = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(5);
        int month = calendar.get(2) + 1;
        int year = calendar.get(1);
        String format2 = "";
        switch (format) {
            case 0: {
                // Case 0 gives the day padded to two digits, a space, the month name, a space and
                // the year (DD Mon YYYY).
                String mon = ExportUtils.builderOf(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ").append(monthNames[month]).toString();
                format2 = mon + " " + String.valueOf(year);
                break;
            }
            // Case 1 puts the month name first, then the day padded by the " 0" or " " separator,
            // then a space and the year (Mon DD YYYY).
            case 1: {
                String mon = monthNames[month];
                StringBuilder day2 = new StringBuilder();
                day2.append(mon);
                if (day < 10) {
                    day2.append(" 0");
                } else {
                    day2.append(" ");
                }
                String str = CalcHelpers.appendIntAsString(day, day2);
                format2 = str + " " + String.valueOf(year);
                break;
            }
            // Case 2 is case 1 with ExportUtils.builderOf adding a comma that is followed directly
            // by the year (Mon DD,YYYY).
            case 2: {
                String mon = monthNames[month];
                StringBuilder day3 = new StringBuilder();
                day3.append(mon);
                if (day < 10) {
                    day3.append(" 0");
                } else {
                    day3.append(" ");
                }
                String str = CalcHelpers.appendIntAsString(day, day3);
                String str1 = ExportUtils.builderOf(str, ",").toString();
                format2 = str1 + String.valueOf(year);
                break;
            }
            // Case 3, the default, is numeric day first with "/": DD/MM/YYYY, padding each part
            // below 10 with a zero.
            case 3: {
                String date = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder month0 = new StringBuilder();
                month0.append(date);
                if (month < 10) {
                    month0.append("/0");
                } else {
                    month0.append("/");
                }
                format2 = CalcHelpers.appendIntAsString(month, month0).toString() + "/" + String.valueOf(year);
                break;
            }
            // Case 4 puts the month first: MM/DD/YYYY, both padded to two digits.
            case 4: {
                String mon = month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month);
                StringBuilder day4 = new StringBuilder();
                day4.append(mon);
                if (day < 10) {
                    day4.append("/0");
                } else {
                    day4.append("/");
                }
                String str1 = CalcHelpers.appendIntAsString(day, day4);
                format2 = str1 + "/" + String.valueOf(year);
                break;
            }
            // Case 5 is DD.MM.YYYY; the final year append goes through
            // CalcHelpers.appendIntAsString on a builder that ends with a dot.
            case 5: {
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder month1 = new StringBuilder();
                month1.append(dayText);
                if (month < 10) {
                    month1.append(".0");
                } else {
                    month1.append(".");
                }
                String str1 = CalcHelpers.appendIntAsString(month, month1);
                format2 = CalcHelpers.appendIntAsString(year, ExportUtils.builderOf(str1, "."));
                break;
            }
            // Case 6 is DD-MM-YYYY with the same zero padding.
            case 6: {
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder day5 = new StringBuilder();
                day5.append(dayText);
                if (month < 10) {
                    day5.append("-0");
                } else {
                    day5.append("-");
                }
                String str1 = CalcHelpers.appendIntAsString(month, day5);
                String str = ExportUtils.builderOf(str1, "-").toString();
                format2 = str + String.valueOf(year);
                break;
            }
            // Case 7 is year first, YYYY-MM-DD, padding month and day through the "-0" separator.
            case 7: {
                String mon = String.valueOf(year);
                StringBuilder str2 = new StringBuilder();
                str2.append(mon);
                if (month < 10) {
                    str2.append("-0");
                } else {
                    str2.append("-");
                }
                String str1 = CalcHelpers.appendIntAsString(month, str2);
                StringBuilder date = new StringBuilder();
                date.append(str1);
                if (day < 10) {
                    date.append("-0");
                } else {
                    date.append("-");
                }
                String date0 = String.valueOf(day);
                date = date.append(date0);
                format2 = date.toString();
                break;
            }
        }

        // The returned string comes from the switch alone; a ParseException in this block is
        // printed and otherwise ignored.
        String dateText = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long millis = dateFormat.parse(dateText).getTime();
            new DateTime(millis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format2;
    }

    /**
     * Empties the input and recomputes, which sends every cell to "0" through convert's empty
     * branch.
     */
    public void allClrearbutton_push(View view) {
        this.playClickFeedback();
        String field0 = "";
        this.inputField.setText(field0);
        this.convert();
    }

    /**
     * Navigation always starts MainActivity and finishes this one, so this screen is not left on
     * the back stack.
     */
    public void back_button(View view) {
        this.playClickFeedback();
        // Preferences are re-read from "userdata" and replace the field, so
        // later reads in this activity use this instance.
        SharedPreferences preferences0 = this.getSharedPreferences("userdata", 0);
        this.preferences = preferences0;
        boolean preferences1 = preferences0.getBoolean("alreadypurchased_st", false);

        // Purchased users go straight back. Everyone else passes through showAdBreak first.
        if (preferences1) {
            Intent intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
            this.finish();
        } else {

            // A true result means showAdBreak has taken over, so no navigation happens here.
            if (this.showAdBreak()) {
                return;
            }
            Intent intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
            this.finish();
        }
    }
    /**
     * Alias of backgroundLayout; playClickFeedback performs its haptic feedback on this view.
     */
    public RelativeLayout layout;
    /**
     * keyNbutton is paraButtonN; applyParaSelection picks one by actionnumber.
     */
    public Button key1button, key2button, key3button, key4button;
    public Button key5button, key6button, key7button, key8button;
    public Button key9button, key10button, key11button, key12button;
    public Button key13button, key14button, key15button, key16button;
    /**
     * Alias of cardLayout, shown or hidden by the keypad toggle handlers and applyParaSelection.
     */
    public TableLayout virtual_keyboard;
    public EditText inputedittext;

    // The sound and vibration switches start off and are read on every key press.
    // dayMode together with buttonEnabledFlags[0] decides the selected button's text colour.
    public boolean soundop = false;
    public boolean vibrationop = false;
    public boolean adops = true;

    /**
     * Selected unit, from 1 to 16, starting at 1. Each *_para_button_push handler sets it, and
     * convert and applyParaSelection switch on it.
     */
    public int actionnumber = 1;

    /**
     * data and enablebuttondata share the arrays of buttonColors and buttonEnabledFlags, so
     * applyParaSelection reads applyTheme's values without copying.
     */
    public final int[] data = buttonColors;
    public final boolean[] enablebuttondata = buttonEnabledFlags;

    /**
     * Deletes the character left of the cursor and recomputes. At the start of the text or with
     * empty text nothing changes and convert is not run. Example: "125" with the cursor at 2
     * becomes "15" with the cursor at 1.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        int cursorposition = inputedittext.getSelectionStart();
        int textlength = inputedittext.getText().length();
        if (cursorposition == 0 || textlength == 0) {
        } else {
            // The Editable is edited in place and then set back, which moves the cursor, so the
            // selection is restored to one left of where it was.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputedittext.getText();
            selection.replace(cursorposition - 1, cursorposition, "");
            inputedittext.setText(selection);
            inputedittext.setSelection(cursorposition - 1);
            convert();
        }
    }

    /**
     * Operator keys append the display symbol; on the following convert, evaluate gives NaN for
     * cell 16 unless the text is a single leading minus.
     */
    public void dividebutton_push(View view) {
        appendToInput(getResources().getString(R.string.divideText));
        convert();
    }

    /**
     * A second decimal point makes convert reset all cells to 0.
     */
    public void dotbutton_push(View view) {
        appendToInput(getResources().getString(R.string.decimalText));
        convert();
    }

    /**
     * The doublezerotext resource is inserted in one step, so convert runs once for the whole
     * string.
     */
    public void doublezerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.doublezerotext));
        convert();
    }

    /**
     * Unit handlers only set actionnumber; applyParaSelection does the highlight and the
     * recalculation.
     */
    public void eight_para_button_push(View view) {
        actionnumber = 8;
        applyParaSelection();
    }

    /**
     * Digit keys insert their string resource at the cursor through appendToInput, then refresh
     * all cells.
     */
    public void eightbutton_push(View view) {
        appendToInput(getResources().getString(R.string.eightText));
        convert();
    }

    /**
     * The elevation-named button is unit 11.
     */
    public void elevation_para_button_push(View view) {
        actionnumber = 11;
        applyParaSelection();
    }

    public void fifteen_para_button_push(View view) {
        actionnumber = 15;
        applyParaSelection();
    }

    public void five_para_button_push(View view) {
        actionnumber = 5;
        applyParaSelection();
    }

    public void fivebutton_push(View view) {
        appendToInput(getResources().getString(R.string.fiveText));
        convert();
    }

    public void forteen_para_button_push(View view) {
        actionnumber = 14;
        applyParaSelection();
    }

    public void four_para_button_push(View view) {
        actionnumber = 4;
        applyParaSelection();
    }

    public void fourbutton_push(View view) {
        appendToInput(getResources().getString(R.string.fourText));
        convert();
    }

    /**
     * Hides the keypad table; applyParaSelection and keyupdownbutton_push show it again.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        virtual_keyboard.setVisibility(View.GONE);
    }

    /**
     * Shows the keypad without changing the selected unit or recomputing.
     */
    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        virtual_keyboard.setVisibility(View.VISIBLE);
    }

    /**
     * A minus at the start keeps a numeric result; anywhere else cell 16 becomes NaN on the next
     * convert.
     */
    public void minusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.subtractText));
        convert();
    }

    public void multiplybutton_push(View view) {
        appendToInput(getResources().getString(R.string.multiplyText));
        convert();
    }

    public void nine_para_button_push(View view) {
        actionnumber = 9;
        applyParaSelection();
    }

    public void ninebutton_push(View view) {
        appendToInput(getResources().getString(R.string.nineText));
        convert();
    }

    /**
     * Any completed request, whatever its code, updates isResultShown: true only when the first
     * result is granted, false for an empty result array such as a cancelled request.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check if the permission was granted by the user
        isResultShown = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public void one_para_button_push(View view) {
        actionnumber = 1;
        applyParaSelection();
    }

    public void onebutton_push(View view) {
        appendToInput(getResources().getString(R.string.oneText));
        convert();
    }

    /**
     * Opens the devloperpage string as a VIEW intent and finishes this screen, so returning from
     * the browser does not land here.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.addText));
        convert();
    }

    public void seven_para_button_push(View view) {
        actionnumber = 7;
        applyParaSelection();
    }

    public void sevenbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sevenText));
        convert();
    }

    public void six_para_button_push(View view) {
        actionnumber = 6;
        applyParaSelection();
    }

    public void sixbutton_push(View view) {
        appendToInput(getResources().getString(R.string.sixText));
        convert();
    }

    public void sixteen_para_button_push(View view) {
        actionnumber = 16;
        applyParaSelection();
    }

    public void ten_para_button_push(View view) {
        actionnumber = 10;
        applyParaSelection();
    }

    /**
     * This handler selects unit 12.
     */
    public void tevele_para_button_push(View view) {
        actionnumber = 12;
        applyParaSelection();
    }

    public void thirteen_para_button_push(View view) {
        actionnumber = 13;
        applyParaSelection();
    }

    public void three_para_button_push(View view) {
        actionnumber = 3;
        applyParaSelection();
    }

    public void threebutton_push(View view) {
        appendToInput(getResources().getString(R.string.threeText));
        convert();
    }

    /**
     * This handler selects unit 2.
     */
    public void twi_para_button_push(View view) {
        actionnumber = 2;
        applyParaSelection();
    }

    public void twobutton_push(View view) {
        appendToInput(getResources().getString(R.string.twoText));
        convert();
    }

    public void zerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.zeroText));
        convert();
    }

    /**
     * Highlights the unit chosen by actionnumber and refreshes the cells. The label takes the
     * button's text and size, applyButtonTheme resets every unit button, and the chosen one gets
     * buttonColors[1] as its background. An actionnumber outside 1 to 16 returns after showing the
     * keypad and playing feedback, without convert.
     */
    public final void applyParaSelection() {
        playClickFeedback();
        // getTextSize returns pixels while setTextSize takes sp, so dividing by scaledDensity
        // carries the size over: 48 px at scaledDensity 3.0 becomes 16sp.
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        virtual_keyboard.setVisibility(View.VISIBLE);

        // Every case runs the same steps on a different button; applyButtonTheme must run before
        // the highlight, or its reset would undo it.
        switch (actionnumber) {
            case 1:
                quantitytextview.setText(key1button.getText());
                quantitytextview.setTextSize(key1button.getTextSize() / scale);
                applyButtonTheme();
                // buttonColors holds colour resource ids, which setBackgroundResource turns into a
                // flat colour background.
                key1button.setBackgroundResource(data[1]);
                // The selected button's text colour: the light palette with flag 0 set gives black
                // and with flag 0 cleared white, and the dark palette inverts both. adops holds
                // the palette flag.
                key1button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 2:
                quantitytextview.setText(key2button.getText());
                quantitytextview.setTextSize(key2button.getTextSize() / scale);
                applyButtonTheme();
                key2button.setBackgroundResource(data[1]);
                key2button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 3:
                quantitytextview.setText(key3button.getText());
                quantitytextview.setTextSize(key3button.getTextSize() / scale);
                applyButtonTheme();
                key3button.setBackgroundResource(data[1]);
                key3button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 4:
                quantitytextview.setText(key4button.getText());
                quantitytextview.setTextSize(key4button.getTextSize() / scale);
                applyButtonTheme();
                key4button.setBackgroundResource(data[1]);
                key4button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 5:
                quantitytextview.setText(key5button.getText());
                quantitytextview.setTextSize(key5button.getTextSize() / scale);
                applyButtonTheme();
                key5button.setBackgroundResource(data[1]);
                key5button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 6:
                quantitytextview.setText(key6button.getText());
                quantitytextview.setTextSize(key6button.getTextSize() / scale);
                applyButtonTheme();
                key6button.setBackgroundResource(data[1]);
                key6button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 7:
                quantitytextview.setText(key7button.getText());
                quantitytextview.setTextSize(key7button.getTextSize() / scale);
                applyButtonTheme();
                key7button.setBackgroundResource(data[1]);
                key7button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 8:
                quantitytextview.setText(key8button.getText());
                quantitytextview.setTextSize(key8button.getTextSize() / scale);
                applyButtonTheme();
                key8button.setBackgroundResource(data[1]);
                key8button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 9:
                quantitytextview.setText(key9button.getText());
                quantitytextview.setTextSize(key9button.getTextSize() / scale);
                applyButtonTheme();
                key9button.setBackgroundResource(data[1]);
                key9button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 10:
                quantitytextview.setText(key10button.getText());
                quantitytextview.setTextSize(key10button.getTextSize() / scale);
                applyButtonTheme();
                key10button.setBackgroundResource(data[1]);
                key10button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 11:
                quantitytextview.setText(key11button.getText());
                quantitytextview.setTextSize(key11button.getTextSize() / scale);
                applyButtonTheme();
                key11button.setBackgroundResource(data[1]);
                key11button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 12:
                quantitytextview.setText(key12button.getText());
                quantitytextview.setTextSize(key12button.getTextSize() / scale);
                applyButtonTheme();
                key12button.setBackgroundResource(data[1]);
                key12button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 13:
                quantitytextview.setText(key13button.getText());
                quantitytextview.setTextSize(key13button.getTextSize() / scale);
                applyButtonTheme();
                key13button.setBackgroundResource(data[1]);
                key13button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 14:
                quantitytextview.setText(key14button.getText());
                quantitytextview.setTextSize(key14button.getTextSize() / scale);
                applyButtonTheme();
                key14button.setBackgroundResource(data[1]);
                key14button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 15:
                quantitytextview.setText(key15button.getText());
                quantitytextview.setTextSize(key15button.getTextSize() / scale);
                applyButtonTheme();
                key15button.setBackgroundResource(data[1]);
                key15button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            case 16:
                quantitytextview.setText(key16button.getText());
                quantitytextview.setTextSize(key16button.getTextSize() / scale);
                applyButtonTheme();
                key16button.setBackgroundResource(data[1]);
                key16button.setTextColor(adops ? (enablebuttondata[0] ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white))
                        : (enablebuttondata[0] ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black)));
                break;

            default:
                return;
        }

        // convert runs last so the new unit's values appear right after the highlight.
        convert();
    }

    /**
     * Shrinks each result cell's font by text length: up to 14 characters 20sp, 15 to 18
     * characters 16sp, 19 or more 12sp. An 11-character value stays at 20sp, while a 16-character
     * one drops to 16sp. The steps are tighter than equal_button's, whose first step is at 16
     * characters.
     */
    public final void adjustCellTextSizes() {
        if (cellText1.getText().length() <= 14) {
            cellText1.setTextSize(20);
        } else if (cellText1.getText().length() >= 15 && cellText1.getText().length() <= 18) {
            cellText1.setTextSize(16);
        } else if (cellText1.getText().length() >= 19) {
            cellText1.setTextSize(12);
        }

        if (cellText2.getText().length() <= 14) {
            cellText2.setTextSize(20);
        } else if (cellText2.getText().length() >= 15 && cellText2.getText().length() <= 18) {
            cellText2.setTextSize(16);
        } else if (cellText2.getText().length() >= 19) {
            cellText2.setTextSize(12);
        }

        if (cellText3.getText().length() <= 14) {
            cellText3.setTextSize(20);
        } else if (cellText3.getText().length() >= 15 && cellText3.getText().length() <= 18) {
            cellText3.setTextSize(16);
        } else if (cellText3.getText().length() >= 19) {
            cellText3.setTextSize(12);
        }

        if (cellText4.getText().length() <= 14) {
            cellText4.setTextSize(20);
        } else if (cellText4.getText().length() >= 15 && cellText4.getText().length() <= 18) {
            cellText4.setTextSize(16);
        } else if (cellText4.getText().length() >= 19) {
            cellText4.setTextSize(12);
        }

        if (cellText5.getText().length() <= 14) {
            cellText5.setTextSize(20);
        } else if (cellText5.getText().length() >= 15 && cellText5.getText().length() <= 18) {
            cellText5.setTextSize(16);
        } else if (cellText5.getText().length() >= 19) {
            cellText5.setTextSize(12);
        }

        if (cellText6.getText().length() <= 14) {
            cellText6.setTextSize(20);
        } else if (cellText6.getText().length() >= 15 && cellText6.getText().length() <= 18) {
            cellText6.setTextSize(16);
        } else if (cellText6.getText().length() >= 19) {
            cellText6.setTextSize(12);
        }

        if (cellText7.getText().length() <= 14) {
            cellText7.setTextSize(20);
        } else if (cellText7.getText().length() >= 15 && cellText7.getText().length() <= 18) {
            cellText7.setTextSize(16);
        } else if (cellText7.getText().length() >= 19) {
            cellText7.setTextSize(12);
        }

        if (cellText8.getText().length() <= 14) {
            cellText8.setTextSize(20);
        } else if (cellText8.getText().length() >= 15 && cellText8.getText().length() <= 18) {
            cellText8.setTextSize(16);
        } else if (cellText8.getText().length() >= 19) {
            cellText8.setTextSize(12);
        }

        if (cellText9.getText().length() <= 14) {
            cellText9.setTextSize(20);
        } else if (cellText9.getText().length() >= 15 && cellText9.getText().length() <= 18) {
            cellText9.setTextSize(16);
        } else if (cellText9.getText().length() >= 19) {
            cellText9.setTextSize(12);
        }

        if (cellText10.getText().length() <= 14) {
            cellText10.setTextSize(20);
        } else if (cellText10.getText().length() >= 15 && cellText10.getText().length() <= 18) {
            cellText10.setTextSize(16);
        } else if (cellText10.getText().length() >= 19) {
            cellText10.setTextSize(12);
        }

        if (cellText11.getText().length() <= 14) {
            cellText11.setTextSize(20);
        } else if (cellText11.getText().length() >= 15 && cellText11.getText().length() <= 18) {
            cellText11.setTextSize(16);
        } else if (cellText11.getText().length() >= 19) {
            cellText11.setTextSize(12);
        }

        if (cellText12.getText().length() <= 14) {
            cellText12.setTextSize(20);
        } else if (cellText12.getText().length() >= 15 && cellText12.getText().length() <= 18) {
            cellText12.setTextSize(16);
        } else if (cellText12.getText().length() >= 19) {
            cellText12.setTextSize(12);
        }

        if (cellText13.getText().length() <= 14) {
            cellText13.setTextSize(20);
        } else if (cellText13.getText().length() >= 15 && cellText13.getText().length() <= 18) {
            cellText13.setTextSize(16);
        } else if (cellText13.getText().length() >= 19) {
            cellText13.setTextSize(12);
        }

        if (cellText14.getText().length() <= 14) {
            cellText14.setTextSize(20);
        } else if (cellText14.getText().length() >= 15 && cellText14.getText().length() <= 18) {
            cellText14.setTextSize(16);
        } else if (cellText14.getText().length() >= 19) {
            cellText14.setTextSize(12);
        }

        if (cellText15.getText().length() <= 14) {
            cellText15.setTextSize(20);
        } else if (cellText15.getText().length() >= 15 && cellText15.getText().length() <= 18) {
            cellText15.setTextSize(16);
        } else if (cellText15.getText().length() >= 19) {
            cellText15.setTextSize(12);
        }

        if (cellText16.getText().length() <= 14) {
            cellText16.setTextSize(20);
        } else if (cellText16.getText().length() >= 15 && cellText16.getText().length() <= 18) {
            cellText16.setTextSize(16);
        } else if (cellText16.getText().length() >= 19) {
            cellText16.setTextSize(12);
        }
    }

    /**
     * Write permission is requested only on API 28 and lower while it is denied. isResultShown
     * stays false until onRequestPermissionsResult reports the answer. Newer APIs and
     * already-granted cases set it true at once.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            isResultShown = false;
            // Request code 100 is passed along, but the result callback updates the flag for any
            // code.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
        } else {
            isResultShown = true;
        }
    }

    /**
     * Plays the click sound and vibrates according to soundop and vibrationop. Both start false
     * and are set in onCreate after applyTheme, so feedback during setup is silent.
     */
    public final void playClickFeedback() {
        if (soundop) {
            // Each press creates a new MediaPlayer, so rapid presses can overlap their sounds.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mediaPlayer.start();
            // 200 ms later a MassShareImageTask in mode 3 receives this player.
            new Handler(Looper.getMainLooper()).postDelayed(new MassShareImageTask(this, mediaPlayer, 3), 200);
        }
        // Vibration needs layout assigned, which onCreate does before vibrationop can be true.
        if (vibrationop) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the feedback happen even when the system
            // touch-feedback setting is off, so the app's own switch decides.
            layout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
