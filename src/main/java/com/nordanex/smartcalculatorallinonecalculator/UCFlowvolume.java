/*
 * Runs a flow-rate conversion screen. The user types a number on an in-app keypad into
 * expressionField and picks one of 18 source units with the unit buttons; each keypad press or
 * unit change calls convertInput, which fills 18 result rows from a fixed table of factors keyed
 * by paralinki. sytax links the unit choice to the view: it highlights the chosen button, copies
 * its label into the preview, then converts. onCreate wires the views, reads the userdata
 * preferences, sets up banner and interstitial ads unless a purchase flag is stored, and calls
 * applyThemeColors, which applies one of 60 palettes in a light or dark look. Several public
 * fields are second names for the same arrays and views (pallete, colorAccent and themeTintLists;
 * display_row_1 and displayRow1), so a write through one name shows through all of them. Copy,
 * share, favourite and back actions come from XML click handlers and from listener classes that
 * take this activity and an int mode.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import util.TextJoiner;
import strings.StringBuilderHelper;
import expression.ExpressionEvaluator;
import strings.BuilderUtils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import app.listeners.FlowvolumeAdCallback;
import app.listeners.FlowvolumeAdCallback2;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;
import com.google.android.gms.internal.ads.ScreenHelpers;
import app.listeners.ButtonTouchListener;
import app.listeners.CalcHelpers;
import app.listeners.UnitColorUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;
import com.google.android.gms.ads.MobileAds;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.EmptyCallback;
import app.listeners.MassShareImageTask;
import app.listeners.UiHelper2;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import app.listeners.FlowVolumeActionListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.joda.time.DateTime;
import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;


public class UCFlowvolume extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    
    /**
     * The typed input, and the single source for all 18 rows: convertInput and evaluateExpression
     * read its text on every call. onCreate turns off its soft keyboard, so text arrives only
     * through the keypad handlers, appendInput and backspacebutton_push, or as the result
     * equal_button writes back.
     */
    public EditText expressionField;
    /**
     * Eighteen result rows, in the same order as the factor table in convertInput. displayRow1
     * belongs to unit 1 and displayRow18 to unit 18. displayRow18 is the one row whose text this
     * class writes itself, from evaluateExpression; the others are handed to UnitColorUtils.
     * previewText shows the label of the chosen unit.
     */
    public TextView previewText,displayRow1,displayRow2,displayRow3,displayRow4,displayRow5,displayRow6,displayRow7,displayRow8,displayRow9,displayRow10,displayRow11,displayRow12,displayRow13,displayRow14,displayRow15,displayRow16,displayRow17,displayRow18;
    /**
     * Eighteen unit-selection buttons paired with the rows. keypadButton1 is unit 1 and keyButtonN
     * is unit N+1, so keyButtonSeventeen is unit 18. sytax highlights one of them, and
     * clipboard_button uses their labels as the row names in the copied text.
     */
    public Button keypadButton1, keyButtonOne, keyButtonTwo, keyButtonThree, keyButtonFour,
            keyButtonFive, keyButtonSix, keyButtonSeven, keyButtonEight, keyButtonNine,
            keyButtonTen, keyButtonEleven, keyButtonTwelve, keyButtonThirteen, keyButtonFourteen, keyButtonFifteen, keyButtonSixteen, keyButtonSeventeen;

    /**
     * The root layout; onCreate stores the same view in haptic_view. Its top padding leaves room
     * for the banner, and both ad loaders do nothing while it is not shown on screen.
     */
    public RelativeLayout hapticView;
    /**
     * The same container object as bannerContainer, assigned in onCreate.
     */
    public FrameLayout adContainer;
    
    /**
     * The banner view. onCreate creates it only when no purchase flag is stored, so it stays null
     * for purchased users, and loadBannerAd needs it to be set.
     */
    public AdView adView;
    /**
     * showInterstitialAd shows the ad break only when this is non-null, and logs and returns false
     * while it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * One dialog, made in onCreate and reused by every showInterstitialAd call as the ad-break
     * sheet that sits behind the interstitial.
     */
    public Dialog adBreakDialog;
    
    public ScrollView scrollView;

    /**
     * The keypad table. equal_button and keyboarddownbutton_push hide it; sytax and
     * keyupdownbutton_push show it again. The banner weight and margins from saveBannerHeight and
     * onCreate go into its layout params.
     */
    public TableLayout keyboardTable;
    /**
     * bannerLoading lets loadBannerAd skip a call while a request is marked in progress.
     * targetBannerHeight is the pixel height that saveBannerHeight moves the layout to.
     */
    public boolean bannerLoading = false; public float targetBannerHeight = 0;
    /**
     * The pixel height the layout is padded for right now. saveBannerHeight copies
     * targetBannerHeight into it and saves it under banner_height_st, which onCreate reads back on
     * the next launch.
     */
    public float bannerHeight = 0.0F;
    /**
     * Retry caps. loadBannerAd goes ahead while bannerRetryCount is at most 15, and
     * loadInterstitial while interstitialRetryCount is at most 20. Each count rises before its
     * request is made, so these methods make at most 16 banner requests and 21 interstitial
     * requests.
     */
    public int bannerRetryCount = 0; private static final int MAX_RETRY = 15; public boolean interstitialLoading = false; public int interstitialRetryCount = 0; private static final int INTERSTITIAL_MAX_RETRY = 20;


    /**
     * The userdata preferences. onCreate assigns them before anything reads them, and back_button
     * reassigns them to the same file.
     */
    public SharedPreferences prefs;
    public boolean soundEnabled = false;
    public boolean hapticEnabled = false;

    public boolean storagePermissionGranted = false;

    /**
     * The palette number, read from theme_color_store_st with a default of 2. applyThemeColors has
     * cases 0 to 59; for any other value its arrays keep their previous contents.
     */
    public int themeIndex = 0;

    /**
     * Tints by slot: 0 is the light-mode key background and is filled only in light mode; 1 and 2
     * are the palette's first and second accents. pallete and colorAccent refer to this same array
     * object.
     */
    public final ColorStateList[] themeTintLists = new ColorStateList[3];

    /**
     * Color resource ids for the palette. Only slots 1 and 2 are ever written, and sytax uses slot
     * 1 as the background of the selected unit button. symbol_back_image refers to this same
     * array.
     */
    public final int[] backgroundResIds = new int[3];


    /**
     * Text-color switches for each palette. Slot 0 controls the first-accent keys and titles; slot
     * 1 controls the second-accent key and the bottom-bar icon. Both start true, and
     * applyThemeColors only ever sets them to false. In the light look a true flag means black
     * text; in the dark look a false flag does.
     */
    public final boolean[] styleFlags = {true, true};
    public int flagCounter=0;
    public int modeIndex = 0;

    /**
     * Duration in milliseconds for applyScale. applyThemeColors replaces it with
     * scale_animation_speed_st, default 50.
     */
    public int scaleAnimationSpeed = 50;
    public float dimAlpha = 0.85f;

    /**
     * Scales view from full size to scaleX by scaleY around its centre over scaleAnimationSpeed
     * ms. The pivots are absolute pixels taken from the view's size at the moment of the call: a
     * 200 by 80 view scales about (100, 40). A view that has not been laid out yet has size 0, so
     * it scales about its top-left corner.
     */
    public static void applyScale(UCFlowvolume flowvolume, View view, float scaleX, float scaleY) {
        Animation currentAnimation = view.getAnimation();
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            currentAnimation.cancel(); // Cancel previous animation to avoid conflicts
        }
        float pivotX = view.getWidth() / 2f; // Pivot at the center of the view's width
        float pivotY = view.getHeight() / 2f; // Pivot at the center of the view's height

        // Both axes start at 1, so each call animates from natural size, not from a scale left by
        // an earlier call. Passing 1 and 1 after a press brings the view back to normal.
        Animation scaleAnim = new ScaleAnimation(
                1f, scaleX,
                1f, scaleY,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY);
        scaleAnim.setDuration(flowvolume.scaleAnimationSpeed);
        // Without fillAfter the view would snap back to full size as soon as the short animation
        // ends.
        scaleAnim.setFillAfter(true);
        view.startAnimation(scaleAnim);
    }

    /**
     * Requests a new interstitial and hands the result to FlowvolumeAdCallback with mode 1;
     * onCreate's first request passes mode 0.
     */
    public static void loadInterstitial(UCFlowvolume flowvolume) {
        // Returns early when the root view is not on screen, after the retry cap, or while a load
        // is marked in progress. The test is count > 20 and the count rises after it, so the call
        // that sees a count of 20 still loads and every later call stops here.
        if (!flowvolume.hapticView.isShown() || flowvolume.interstitialRetryCount > INTERSTITIAL_MAX_RETRY || flowvolume.interstitialLoading)
            return;

        flowvolume.interstitialRetryCount++;

        // A fresh request is built for every attempt; nothing from an earlier request is reused.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        String adUnitId = flowvolume.getResources().getString(R.string.interstitialid);

        InterstitialAd.load(flowvolume, adUnitId, adRequest,
                new FlowvolumeAdCallback(flowvolume, 1));
    }
    /**
     * Applies a new banner height only when it differs from the current one. Repeated calls with
     * the same height change no layout and write nothing.
     */
    public static void saveBannerHeight(UCFlowvolume flowvolume) {
        if (flowvolume.bannerHeight != flowvolume.targetBannerHeight) {
            flowvolume.bannerHeight = flowvolume.targetBannerHeight;
            // The top padding pushes the content below the banner. Math.round turns a height of
            // 131.5 px into 132 and 131.25 into 131.
            flowvolume.hapticView.setPadding(0, Math.round(flowvolume.bannerHeight), 0, 0);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT
            );
            // Weight 1.15 and the 5 dp margins match the block in onCreate that restores the saved
            // height. Change both together, or the keypad will move after a restart.
            lp.weight = 1.15f;
            // Converts 5 dp to pixels by the screen density, and the cast truncates: at density
            // 2.75 the value is 13.75, kept as 13 px on the left, right and bottom.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, flowvolume.getResources().getDisplayMetrics());
            lp.setMargins(margin, 0, margin, margin);
            flowvolume.keyboardTable.setLayoutParams(lp);
            SharedPreferences.Editor editor = flowvolume.prefs.edit();
            // Saved so that onCreate can pad the layout on the next launch before any banner has
            // loaded.
            editor.putFloat("banner_height_st", flowvolume.bannerHeight);
            // apply writes the change in the background, so this call does not wait for disk.
            editor.apply();
        }
    }
    /**
     * Retries the banner: hides it, loads a fresh request and attaches FlowvolumeAdCallback2 with
     * mode 1; onCreate passes mode 0 for the first load.
     */
    public static void loadBannerAd(UCFlowvolume flowvolume) {
        // Same guards as loadInterstitial but with a cap of 15, so at most 16 calls get past this
        // check.
        if (!flowvolume.hapticView.isShown() || flowvolume.bannerRetryCount > MAX_RETRY || flowvolume.bannerLoading) return;

        flowvolume.bannerRetryCount++;

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The banner is hidden for the length of the load, as in onCreate; this method does not
        // make it visible again.
        flowvolume.adView.setVisibility(View.INVISIBLE);
        flowvolume.adView.loadAd(adRequest);
        flowvolume.adView.setAdListener(new FlowvolumeAdCallback2(flowvolume, 1));
    }

    /**
     * Press scale factor. applyThemeColors replaces it with scale_down_value_st, default 0.9, so
     * 0.85 applies only until that call.
     */
    public float scaleDownValue = 0.85f;



    /**
     * True for the light look: black text on white tints, with light status and navigation bars.
     * onCreate sets this field, darkMode and dark_theme together from dayornight_st, so all three
     * hold the same value after that.
     */
    public boolean lightMode = true;




    /**
     * Styles the whole screen for themeIndex and lightMode, then selects the current unit. Three
     * switches cover indices 0 to 59: the first loads the two accent tints, the second stores
     * their color ids and clears style flags, and the third clears the same flags again case by
     * case, so a change to one case's flags must be made in both switches. Then it styles the
     * system bars, keypad and rows, calls showSelectedParameter, loads the press settings and
     * attaches touch listeners. It reads hapticView, keyboardTable, scrollView, the rows, prefs
     * and preview_text, so onCreate must assign those first.
     */
    public final void applyThemeColors() {
        // An index outside 0 to 59 matches no case. Slots 1 and 2 then keep their old values,
        // which are null on the first call.
        switch (themeIndex) {
            case 0:

                // Each palette has a pair of colors named after its index; the first fills slot 1,
                // the primary accent, and the second fills slot 2.
                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_0_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_0_2);

                break;
            case 1:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_1_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_1_2);

                break;
            case 2:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_2_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_2_2);

                break;
            case 3:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_3_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_3_2);

                break;
            case 4:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_4_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_4_2);

                break;
            case 5:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_5_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_5_2);

                break;
            case 6:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_6_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_6_2);

                break;
            case 7:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_7_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_7_2);

                break;
            case 8:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_8_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_8_2);

                break;
            case 9:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_9_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_9_2);

                break;
            case 10:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_10_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_10_2);

                break;



            case 11:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_11_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_11_2);

                break;
            case 12:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_12_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_12_2);

                break;
            case 13:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_13_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_13_2);

                break;
            case 14:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_14_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_14_2);

                break;
            case 15:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_15_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_15_2);

                break;
            case 16:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_16_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_16_2);

                break;
            case 17:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_17_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_17_2);

                break;
            case 18:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_18_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_18_2);

                break;
            case 19:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_19_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_19_2);

                break;
            case 20:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_20_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_20_2);

                break;
            case 21:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_21_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_21_2);

                break;
            case 22:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_22_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_22_2);

                break;
            case 23:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_23_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_23_2);

                break;
            case 24:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_24_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_24_2);

                break;
            case 25:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_25_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_25_2);

                break;
            case 26:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_26_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_26_2);

                break;
            case 27:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_27_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_27_2);

                break;
            case 28:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_28_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_28_2);

                break;
            case 29:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_29_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_29_2);

                break;



            case 30:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_30_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_30_2);

                break;
            case 31:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_31_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_31_2);

                break;
            case 32:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_32_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_32_2);

                break;
            case 33:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_33_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_33_2);

                break;
            case 34:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_34_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_34_2);

                break;
            case 35:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_35_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_35_2);

                break;
            case 36:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_36_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_36_2);

                break;
            case 37:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_37_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_37_2);

                break;
            case 38:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_38_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_38_2);

                break;
            case 39:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_39_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_39_2);

                break;
            case 40:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_40_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_40_2);

                break;
            case 41:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_41_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_41_2);

                break;
            case 42:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_42_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_42_2);

                break;
            case 43:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_43_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_43_2);

                break;
            case 44:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_44_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_44_2);

                break;
            case 45:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_45_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_45_2);

                break;
            case 46:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_46_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_46_2);

                break;
            case 47:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_47_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_47_2);

                break;
            case 48:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_48_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_48_2);

                break;
            case 49:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_49_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_49_2);

                break;



            case 50:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_50_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_50_2);

                break;
            case 51:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_51_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_51_2);

                break;
            case 52:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_52_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_52_2);

                break;
            case 53:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_53_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_53_2);

                break;
            case 54:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_54_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_54_2);

                break;
            case 55:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_55_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_55_2);

                break;
            case 56:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_56_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_56_2);

                break;
            case 57:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_57_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_57_2);

                break;
            case 58:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_58_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_58_2);

                break;
            case 59:

                themeTintLists[1] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_59_1);
                themeTintLists[2] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_color_59_2);

                break;
        }

        // Each case stores the two color ids and, depending on lightMode, clears style flags.
        // Palettes 0 and 1 clear nothing, so in the light look both accent groups get black text
        // and in the dark look both keep their layout text colors.
        switch (themeIndex) {
            case 0:

                backgroundResIds[1] = R.color.theme_color_0_1;
                backgroundResIds[2] = R.color.theme_color_0_2;
                break;
            case 1:

                backgroundResIds[1] = R.color.theme_color_1_1;
                backgroundResIds[2] = R.color.theme_color_1_2;
                break;
            case 2:

                backgroundResIds[1] = R.color.theme_color_2_1;
                backgroundResIds[2] = R.color.theme_color_2_2;
                // Palette 2 in the light look clears slot 1. The first-accent keys still get black
                // text, but key 3 and the bottom icon keep their own colors. In the dark look both
                // flags stay true, so no accent text turns black.
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 3:

                backgroundResIds[1] = R.color.theme_color_3_1;
                backgroundResIds[2] = R.color.theme_color_3_2;
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 4:

                backgroundResIds[1] = R.color.theme_color_4_1;
                backgroundResIds[2] = R.color.theme_color_4_2;
                // Palette 4 clears slot 1 only in the dark look. Light mode keeps both flags true,
                // so every accent gets black text. Dark mode makes key 3 and the bottom icon black
                // and leaves the first accents alone.
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 5:

                backgroundResIds[1] = R.color.theme_color_5_1;
                backgroundResIds[2] = R.color.theme_color_5_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            // Palettes 6 to 11 leave both flags true, so the light look gives black accent text
            // and the dark look keeps the layout colors.
            case 6:

                backgroundResIds[1] = R.color.theme_color_6_1;
                backgroundResIds[2] = R.color.theme_color_6_2;
                break;

            case 7:

                backgroundResIds[1] = R.color.theme_color_7_1;
                backgroundResIds[2] = R.color.theme_color_7_2;
                break;
            case 8:

                backgroundResIds[1] = R.color.theme_color_8_1;
                backgroundResIds[2] = R.color.theme_color_8_2;
                break;
            case 9:

                backgroundResIds[1] = R.color.theme_color_9_1;
                backgroundResIds[2] = R.color.theme_color_9_2;
                break;

            case 10:

                backgroundResIds[1] = R.color.theme_color_10_1;
                backgroundResIds[2] = R.color.theme_color_10_2;
                break;
            case 11:

                backgroundResIds[1] = R.color.theme_color_11_1;
                backgroundResIds[2] = R.color.theme_color_11_2;
                break;



            case 12:

                backgroundResIds[1] = R.color.theme_color_12_1;
                backgroundResIds[2] = R.color.theme_color_12_2;
                // Palette 12 clears a different flag in each mode, and the result is the same in
                // both. In the light look slot 0 is cleared, so only key 3 turns black. In the
                // dark look slot 1 is cleared, and a false flag means black there, so again only
                // key 3 turns black.
                if (lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 13:

                backgroundResIds[1] = R.color.theme_color_13_1;
                backgroundResIds[2] = R.color.theme_color_13_2;
                if (lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 14:

                backgroundResIds[1] = R.color.theme_color_14_1;
                backgroundResIds[2] = R.color.theme_color_14_2;
                // Palettes 14 and 15 clear both flags in the light look, so no accent turns black.
                // In the dark look both stay true, and the dark rule needs a false flag, so no
                // accent text turns black in either mode.
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 15:

                backgroundResIds[1] = R.color.theme_color_15_1;
                backgroundResIds[2] = R.color.theme_color_15_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;

            case 16:

                backgroundResIds[1] = R.color.theme_color_16_1;
                backgroundResIds[2] = R.color.theme_color_16_2;
                // Palette 16 is the reverse of 14. In the light look both flags stay true and in
                // the dark look both are cleared, so the accent keys get black text in both modes.
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 17:

                backgroundResIds[1] = R.color.theme_color_17_1;
                backgroundResIds[2] = R.color.theme_color_17_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 18:

                backgroundResIds[1] = R.color.theme_color_18_1;
                backgroundResIds[2] = R.color.theme_color_18_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;

            case 19:

                backgroundResIds[1] = R.color.theme_color_19_1;
                backgroundResIds[2] = R.color.theme_color_19_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 20:

                backgroundResIds[1] = R.color.theme_color_20_1;
                backgroundResIds[2] = R.color.theme_color_20_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 21:

                backgroundResIds[1] = R.color.theme_color_21_1;
                backgroundResIds[2] = R.color.theme_color_21_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;

            case 22:

                backgroundResIds[1] = R.color.theme_color_22_1;
                backgroundResIds[2] = R.color.theme_color_22_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 23:

                backgroundResIds[1] = R.color.theme_color_23_1;
                backgroundResIds[2] = R.color.theme_color_23_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 24:

                backgroundResIds[1] = R.color.theme_color_24_1;
                backgroundResIds[2] = R.color.theme_color_24_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;

            case 25:

                backgroundResIds[1] = R.color.theme_color_25_1;
                backgroundResIds[2] = R.color.theme_color_25_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 26:

                backgroundResIds[1] = R.color.theme_color_26_1;
                backgroundResIds[2] = R.color.theme_color_26_2;
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 27:

                backgroundResIds[1] = R.color.theme_color_27_1;
                backgroundResIds[2] = R.color.theme_color_27_2;
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;

            case 28:

                backgroundResIds[1] = R.color.theme_color_28_1;
                backgroundResIds[2] = R.color.theme_color_28_2;
                break;
            case 29:

                backgroundResIds[1] = R.color.theme_color_29_1;
                backgroundResIds[2] = R.color.theme_color_29_2;
                break;
            case 30:

                backgroundResIds[1] = R.color.theme_color_30_1;
                backgroundResIds[2] = R.color.theme_color_30_2;
                // Palette 30 clears slot 0 in the dark look and slot 1 in the light look. Either
                // way the first-accent keys get black text and key 3 keeps its layout color.
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 31:

                backgroundResIds[1] = R.color.theme_color_31_1;
                backgroundResIds[2] = R.color.theme_color_31_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 32:

                backgroundResIds[1] = R.color.theme_color_32_1;
                backgroundResIds[2] = R.color.theme_color_32_2;
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 33:

                backgroundResIds[1] = R.color.theme_color_33_1;
                backgroundResIds[2] = R.color.theme_color_33_2;
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 34:

                backgroundResIds[1] = R.color.theme_color_34_1;
                backgroundResIds[2] = R.color.theme_color_34_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 35:

                backgroundResIds[1] = R.color.theme_color_35_1;
                backgroundResIds[2] = R.color.theme_color_35_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 36:

                backgroundResIds[1] = R.color.theme_color_36_1;
                backgroundResIds[2] = R.color.theme_color_36_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 37:

                backgroundResIds[1] = R.color.theme_color_37_1;
                backgroundResIds[2] = R.color.theme_color_37_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 38:

                backgroundResIds[1] = R.color.theme_color_38_1;
                backgroundResIds[2] = R.color.theme_color_38_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 39:

                backgroundResIds[1] = R.color.theme_color_39_1;
                backgroundResIds[2] = R.color.theme_color_39_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 40:

                backgroundResIds[1] = R.color.theme_color_40_1;
                backgroundResIds[2] = R.color.theme_color_40_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 41:

                backgroundResIds[1] = R.color.theme_color_41_1;
                backgroundResIds[2] = R.color.theme_color_41_2;
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 42:

                backgroundResIds[1] = R.color.theme_color_42_1;
                backgroundResIds[2] = R.color.theme_color_42_2;
                break;
            case 43:

                backgroundResIds[1] = R.color.theme_color_43_1;
                backgroundResIds[2] = R.color.theme_color_43_2;
                break;
            case 44:

                backgroundResIds[1] = R.color.theme_color_44_1;
                backgroundResIds[2] = R.color.theme_color_44_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 45:

                backgroundResIds[1] = R.color.theme_color_45_1;
                backgroundResIds[2] = R.color.theme_color_45_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 46:

                backgroundResIds[1] = R.color.theme_color_46_1;
                backgroundResIds[2] = R.color.theme_color_46_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 47:

                backgroundResIds[1] = R.color.theme_color_47_1;
                backgroundResIds[2] = R.color.theme_color_47_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 48:

                backgroundResIds[1] = R.color.theme_color_48_1;
                backgroundResIds[2] = R.color.theme_color_48_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 49:

                backgroundResIds[1] = R.color.theme_color_49_1;
                backgroundResIds[2] = R.color.theme_color_49_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 50:

                backgroundResIds[1] = R.color.theme_color_50_1;
                backgroundResIds[2] = R.color.theme_color_50_2;
                break;
            case 51:

                backgroundResIds[1] = R.color.theme_color_51_1;
                backgroundResIds[2] = R.color.theme_color_51_2;
                break;
            case 52:

                backgroundResIds[1] = R.color.theme_color_52_1;
                backgroundResIds[2] = R.color.theme_color_52_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 53:

                backgroundResIds[1] = R.color.theme_color_53_1;
                backgroundResIds[2] = R.color.theme_color_53_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 54:

                backgroundResIds[1] = R.color.theme_color_54_1;
                backgroundResIds[2] = R.color.theme_color_54_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 55:

                backgroundResIds[1] = R.color.theme_color_55_1;
                backgroundResIds[2] = R.color.theme_color_55_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 56:

                backgroundResIds[1] = R.color.theme_color_56_1;
                backgroundResIds[2] = R.color.theme_color_56_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 57:

                backgroundResIds[1] = R.color.theme_color_57_1;
                backgroundResIds[2] = R.color.theme_color_57_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 58:

                backgroundResIds[1] = R.color.theme_color_58_1;
                backgroundResIds[2] = R.color.theme_color_58_2;
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 59:

                backgroundResIds[1] = R.color.theme_color_59_1;
                backgroundResIds[2] = R.color.theme_color_59_2;
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
        }
        // Repeats the flag changes of the previous switch case by case. For 6 to 11, 28, 29, 42,
        // 43, 50 and 51 it clears no flags.
        switch (themeIndex) {
            case 0:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_0_1, R.color.theme_color_0_2);
                break;
            case 1:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 3:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 4:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 5:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!lightMode) {
                    styleFlags[0] = false;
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

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 13:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 14:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 15:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;

            case 16:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 17:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 18:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;

            case 19:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 20:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 21:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;

            case 22:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 23:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 24:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;

            case 25:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 26:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 27:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (lightMode) {
                    styleFlags[0] = false;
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

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 31:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 32:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 33:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 34:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
            case 35:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 36:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 37:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 38:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 39:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 40:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 41:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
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

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 45:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 46:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 47:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 48:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 49:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!lightMode) {
                    styleFlags[1] = false;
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

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 53:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 54:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                }
                break;
            case 55:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                }
                break;
            case 56:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 57:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                    styleFlags[1] = false;
                }
                break;
            case 58:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!lightMode) {
                    styleFlags[0] = false;
                } else {
                    styleFlags[1] = false;
                }
                break;
            case 59:

                UnitColorUtils.resolveFlowvolumeColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!lightMode) {
                    styleFlags[1] = false;
                } else {
                    styleFlags[0] = false;
                }
                break;
        }
        // black is a resolved color int used for text; blackList is the matching state list used
        // to tint icons.
        int black = getResources().getColor(R.color.black);
        ColorStateList blackList = UnitColorUtils.getFlowvolumeColorList(this, R.color.black);
        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // The light navigation-bar flag exists from API 26 (O), so older devices keep their
        // default bar colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decor = window.getDecorView();
            getResources().getColor(R.color.theme_black_0);

            int targetColor;

            if (lightMode) {
                // OR-ing in the two light flags keeps the other visibility bits and asks for dark
                // icons on the light bars.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                targetColor = getResources().getColor(R.color.theme_white_0);
            } else {
                // AND with the complement removes only the two light flags, so the bar icons turn
                // light on the dark bars.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                targetColor = getResources().getColor(R.color.theme_black_1);
            }
            // Both colour arguments receive the same targetColor.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, targetColor, targetColor);
        }

        // Buttons are looked up by id in a fixed order, and the loops colour them by index: index
        // 3 is the second-accent key, and 7, 8, 12, 13, 17 and 18 are first-accent keys. Changing
        // this order or the layout ids changes which key gets which tint.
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

        // The three top-bar icons, coloured in the light look and given touch listener mode 2.
        ImageView[] topBarButtons = {
                (ImageView) findViewById(R.id.top_bar_button_0),
                (ImageView) findViewById(R.id.top_bar_button_1),
                (ImageView) findViewById(R.id.top_bar_button_2)
        };
        // The single image button on the bottom bar. It takes the second accent as background and
        // gets touch listener mode 1.
        ImageView[] bottomBarButtons = {
                (ImageView) findViewById(R.id.keyboard_image_0)
        };

        // tableRow and textView4 are looked up by id; textView4 is the same quntity_text view that
        // onCreate stores in previewText.
        TableRow tableRow = findViewById(R.id.enter_text_table_row);
        EditText editText = findViewById(R.id.enterText);
        TextView textView4 = findViewById(R.id.quntity_text);
        TextView textView5 = findViewById(R.id.title_non_text_0);
        // The title takes the first accent as its background in both looks; only its text color
        // depends on the mode.
        textView5.setBackgroundTintList(themeTintLists[1]);


        if (lightMode) {
            themeTintLists[0] = UnitColorUtils.getFlowvolumeColorList(this, R.color.theme_white_1);
            // In the light look every key is restyled. Accent keys get slot 1 and key 3 gets slot
            // 2; the rest get the light key tint in slot 0 with black text. Accent text turns
            // black only where its flag is true, and the title follows flag 0.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i==19) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                    if (styleFlags[0]) {
                        keyboardButtons[i].setTextColor(black);
                        textView5.setTextColor(black);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                    if (styleFlags[1]) {
                        keyboardButtons[i].setTextColor(black);
                    }
                } else {
                    keyboardButtons[i].setTextColor(black);
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[0]);
                }
            }
            // The bottom icon uses the second accent and follows flag 1, the same flag as key 3.
            bottomBarButtons[0].setBackgroundTintList(themeTintLists[2]);
            if (styleFlags[1]) {
                bottomBarButtons[0].setImageTintList(blackList);
            }
            // The root, keypad and scroll area get the page background tint. The input field gets
            // the slightly different theme_white_1 tint, with a dark hint color.
            hapticView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            keyboardTable.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            editText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor( R.color.theme_white_1)));
            editText.setHintTextColor(getResources().getColor( R.color.hintbalckcolor));
            editText.setTextColor(black);

            // Gives the quantity label the light field tint and black text.
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, textView4, black);

            // All three top-bar icons get black glyphs on the page background.
            for (int i = 0; i < 3; i++) {
                topBarButtons[i].setImageTintList(ColorStateList.valueOf(getResources().getColor( R.color.black)));
                topBarButtons[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor( R.color.theme_white_0)));
            }
        } else {

            // In the dark look only the accent keys and key 3 are retinted, and the other keys
            // keep their layout colors. Text turns black where a flag is false, the reverse of the
            // light rule.
            for (int i = 0; i < 19; i++) {
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i==19) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[1]);
                    if (!styleFlags[0]) {
                        keyboardButtons[i].setTextColor(black);
                        textView5.setTextColor(black);
                    }
                } else if (i == 3) {
                    keyboardButtons[i].setBackgroundTintList(themeTintLists[2]);
                    if (!styleFlags[1]) {
                        keyboardButtons[i].setTextColor(black);
                    }
                }
            }
            // Same pairing as the light branch: the icon takes the second accent, and its glyph
            // turns black when flag 1 is clear.
            bottomBarButtons[0].setBackgroundTintList(themeTintLists[2]);
            if (!styleFlags[1]) {
                bottomBarButtons[0].setImageTintList(blackList);
            }
        }
        // Result rows and unit buttons get black text only in the light look. In the dark look
        // they keep their layout colors, and the unit buttons are later restyled by
        // applyThemeToButtons through sytax.
        if (lightMode)
        {
            displayRow1.setTextColor(getResources().getColor(R.color.black));
            displayRow2.setTextColor(getResources().getColor(R.color.black));
            displayRow3.setTextColor(getResources().getColor(R.color.black));
            displayRow4.setTextColor(getResources().getColor(R.color.black));
            displayRow5.setTextColor(getResources().getColor(R.color.black));
            displayRow6.setTextColor(getResources().getColor(R.color.black));
            displayRow7.setTextColor(getResources().getColor(R.color.black));

            displayRow8.setTextColor(getResources().getColor(R.color.black));
            displayRow9.setTextColor(getResources().getColor(R.color.black));
            displayRow10.setTextColor(getResources().getColor(R.color.black));
            displayRow11.setTextColor(getResources().getColor(R.color.black));
            displayRow12.setTextColor(getResources().getColor(R.color.black));
            displayRow13.setTextColor(getResources().getColor(R.color.black));
            displayRow14.setTextColor(getResources().getColor(R.color.black));

            displayRow15.setTextColor(getResources().getColor(R.color.black));
            displayRow16.setTextColor(getResources().getColor(R.color.black));
            displayRow17.setTextColor(getResources().getColor(R.color.black));
            displayRow18.setTextColor(getResources().getColor(R.color.black));

            // keypadButton1 is not in this list; its text color is set by applyThemeToButtons and
            // sytax.
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonOne);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonTwo);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonThree);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonFour);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonFive);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonSix);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonSeven);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonEight);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonNine);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonTen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonEleven);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonTwelve);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonThirteen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonFourteen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonFifteen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonSixteen);
            UnitColorUtils.setFlowvolumeButtonColor(this, R.color.black, keyButtonSeventeen);
        }



        // Highlights the unit in paralinki and converts the current input. During onCreate this
        // call runs before sound and haptic are read from preferences, so this first click is
        // silent and gives no vibration.
        showSelectedParameter();
        // The press settings load after the first selection. The default 0.9 for scaleDownValue
        // differs from the field's starting value of 0.85.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9f);
        scaleAnimationSpeed = prefs.getInt("scale_animation_speed_st", 50);

        // Touch listener modes: 0 for keypad keys, 1 for the bottom-bar icon, 2 for the top-bar
        // icons, and 3 for the unit buttons; onCreate gives the input field mode 4.
        for (Button button : keyboardButtons) {
            button.setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        for (ImageView imageView : bottomBarButtons) {
            imageView.setOnTouchListener(new ButtonTouchListener(this, 1));
        }
        for (ImageView imageView : topBarButtons) {
            imageView.setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // The same 18 unit buttons as keypadButton1 to keyButtonSeventeen, looked up again by id
        // so they can get touch listeners.
        Button[] selParaButtons = {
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
                findViewById(R.id.b_tvelev_para),
                findViewById(R.id.b_thirteen_para),
                findViewById(R.id.b_forteen_para),
                findViewById(R.id.b_fifteen_para),
                findViewById(R.id.b_sixteen_para),
                findViewById(R.id.b_sevnteen_para),
                findViewById(R.id.b_eighteen_para)
        };

        for (Button button : selParaButtons) {
            button.setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Shows the ad-break sheet and then the interstitial over it, and returns true. When
     * interstitialAd is null it only logs and returns false, so the caller continues with its own
     * navigation, as back_button does.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            // darkMode holds the light-look setting, so true here gives the sheet white panels and
            // black wait text.
            if (darkMode) {
                final TextView waitTextView = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                final LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                waitTextView.setTextColor(getResources().getColor(R.color.black));
                waitTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            // The Lottie view in the sheet gets one of four raw animations, chosen by the rotation
            // that follows.
            LottieAnimationView adBreakLottieAnim = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Rotates through four animations across calls. The stored number goes up by one and
            // wraps from 4 back to 0, so with nothing stored the first sheet uses index 1, and a
            // stored 3 becomes 0. The new number is saved before it is used.
            int adBreakRandomAnim = prefs.getInt("ad_break_random_anim_st", 0) + 1;
            if (adBreakRandomAnim > 3) adBreakRandomAnim = 0;
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", adBreakRandomAnim);
            switch (adBreakRandomAnim) {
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

            adBreakDialog.show(); // displaying ad_break_dialog

            // The sheet spans the full width, is as tall as its content and sits at the bottom
            // with the DialogAnimation style.
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The interstitial is shown after the sheet, so the sheet is behind the ad. This
            // method never dismisses the sheet.
            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        return false;
    }

    /**
     * Rebuilds all 18 rows from expressionField. It ends in one of three ways: it returns with the
     * rows unchanged, it resets every row to "0", or it writes one factor per row for the current
     * paralinki.
     */
    public final void convertInput() {
        String checkfunction = expressionField.getText().toString();
        // rejects input holding more than one decimal point
        boolean error = checkfunction.contains(".") && checkfunction.length() >= 2 && ScreenHelpers.countRemoved(expressionField.getText().toString(), ".", "", checkfunction.length()) >= 2;
        // A leading or trailing E marks an exponent with a part missing, such as "E5" or "2E".
        boolean eterror = checkfunction.startsWith("E");
        boolean eet = checkfunction.endsWith("E");
        // True when the text holds any one of the letters I, n, f, i, t, y, N or a. That covers
        // results such as "Infinity" and "NaN" that equal_button can write back.
        boolean infini = checkfunction.matches(".*[InfinityNaN].*");
        // Removes the decimal sign, every E and every minus, so what remains shows whether any
        // digits were typed: "-" alone and "." alone both leave an empty string.
        String expression_field = expressionField.getText().toString().replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");
        // Empty input or a multi-dot error sets every row to 0. The E and letter cases with digits
        // present return early and leave the last result on screen. For example, "1.2.3" zeroes
        // the rows, while "2E" keeps them.
        if (expression_field.length() < 1 || eterror || infini || eet || error) {
            if (expression_field.length() != 0 && !error) {
                return;
            }
            displayRow1.setText("0");
            displayRow2.setText("0");
            displayRow3.setText("0");
            displayRow4.setText("0");
            displayRow5.setText("0");
            displayRow6.setText("0");
            displayRow7.setText("0");
            displayRow8.setText("0");
            displayRow9.setText("0");
            displayRow10.setText("0");
            displayRow11.setText("0");
            displayRow12.setText("0");
            displayRow13.setText("0");
            displayRow14.setText("0");
            displayRow15.setText("0");
            displayRow16.setText("0");
            displayRow17.setText("0");
            displayRow18.setText("0");
            // Every row now holds one character, so this puts each row back at 20 sp.
            adjustDisplayTextSizes();
            return;
        }

        // The factor for row 18. It is the one factor passed through evaluateExpression here; rows
        // 1 to 17 hand theirs to UnitColorUtils.setFlowvolumeText.
        double lastRowValue;
        // paralinki picks the source row: in case k the factor for row k is 1.0, and every
        // other row gets its factor relative to that row. The table is mirrored, so the factor for
        // row j in case k is the reciprocal of the factor for row k in case j. For example, case 1
        // puts 60.0 in row 2 and case 2 puts 0.0166667 (1/60) in row 1. Changing one constant
        // means changing its mirror as well.
        switch (paralinki) {
            // Within each case the rows follow a fixed pattern. Rows 1 to 4 and rows 5 to 8 step
            // up by 60, 60 and 24; rows 9 to 10 and 11 to 12 step by 60; rows 13 to 15 and 16 to
            // 18 step by 60 and then 24. Here 1.0, 60.0, 3600.0 and 86400.0 show it, and 13.1981 ×
            // 60 ≈ 791.888 and 791.888 × 24 ≈ 19005.3. Rows 5 to 8 are rows 1 to 4 divided by
            // 1000.
            case 1:
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(3600.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(86400.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.001, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.06, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(3.6, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(86.4, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(61.0237, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(3661.42, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.0353147, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(2.11888, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(15.8503, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(951.019, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(22824.5, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(13.1981, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(791.888, this, displayRow17);
                // Row 18 for unit 1 is 19005.3. Its mirror is row 1 of case 18, 5.26169e-05, and 1
                // / 19005.3 ≈ 5.26169e-05.
                lastRowValue = 19005.3;
                break;
            case 2:
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1440.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.66667e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.001, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.06, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(1.44, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(1.01706, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(61.0237, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.000588578, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.0353147, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.264172, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(15.8503, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(380.408, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.219969, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(13.1981, this, displayRow17);
                lastRowValue = 316.755;
                break;
            case 3:
                UnitColorUtils.setFlowvolumeText(0.000277778, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(24.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(2.77778e-07, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(1.66667e-05, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.001, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.024, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.016951, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(1.01706, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(9.80963e-06, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.000588578, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.00440287, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.264172, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(6.34013, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.00366615, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.219969, this, displayRow17);
                lastRowValue = 5.27925;
                break;
            case 4:
                UnitColorUtils.setFlowvolumeText(1.15741e-05, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.000694444, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(0.0416667, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.15741e-08, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(6.94444e-07, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(4.16667e-05, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.001, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.000706293, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(0.0423776, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(4.08735e-07, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(2.45241e-05, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.000183453, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.0110072, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(0.264172, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.000152756, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.00916537, this, displayRow17);
                lastRowValue = 0.219969;
                break;
            case 5:
                UnitColorUtils.setFlowvolumeText(1000.0, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(60000.0, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(3.6E06, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(8.64E07, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(3600.0, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(86400.0, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(61023.7, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(3.661425E06, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(35.3147, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(2118.88, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(15850.3, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(951019.0, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(2.2824465E07, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(13198.1, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(791888.0, this, displayRow17);
                // Case 5 is case 1 multiplied by 1000 row by row, within rounding: 60.0 becomes
                // 60000.0 and 19005.3 becomes 1.90053E07.
                lastRowValue = 1.90053E07;
                break;
            case 6:
                UnitColorUtils.setFlowvolumeText(16.6667, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(1000.0, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(60000.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1.44E06, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(1440.0, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(1017.06, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(61023.7, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.588578, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(35.3147, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(264.172, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(15850.3, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(380408.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(219.969, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(13198.1, this, displayRow17);
                lastRowValue = 316755.0;
                break;
            case 7:
                UnitColorUtils.setFlowvolumeText(0.277778, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(16.6667, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(1000.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(24000.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.000277778, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(24.0, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(16.951, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(1017.06, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.00980963, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.588578, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(4.40287, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(264.172, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(6340.13, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(3.66615, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(219.969, this, displayRow17);
                lastRowValue = 5279.25;
                break;
            case 8:
                UnitColorUtils.setFlowvolumeText(0.0115741, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.694444, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(41.6667, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1000.0, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.15741e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.000694444, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.0416667, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.706293, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(42.3776, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.000408735, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.0245241, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.183453, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(11.0072, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(264.172, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.152756, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(9.16537, this, displayRow17);
                lastRowValue = 219.969;
                break;
            case 9:
                UnitColorUtils.setFlowvolumeText(0.0163871, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.983224, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(58.9934, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(1415.84, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.63871e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.000983224, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.0589934, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(1.41584, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.000578704, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.0347222, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.25974, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(15.5844, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(374.026, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.216279, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(12.9767, this, displayRow17);
                lastRowValue = 311.441;
                break;
            case 10:
                UnitColorUtils.setFlowvolumeText(0.000273118, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.0163871, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(0.983224, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(23.5974, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(2.73118e-07, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(1.63871e-05, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.000983224, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.0235974, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(9.64506e-06, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.000578704, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.004329, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.25974, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(6.23377, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.00360464, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.216279, this, displayRow17);
                lastRowValue = 5.19069;
                break;
            case 11:
                UnitColorUtils.setFlowvolumeText(28.3168, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(1699.01, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(101941.0, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(2.446576E06, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.0283168, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(1.69901, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(101.941, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(2446.58, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(1728.0, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(103680.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(448.831, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(26929.9, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(646317.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(373.729, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(22423.8, this, displayRow17);
                // Row 10 is row 9 times 60 in every case, within rounding. Here that is 1728.0 and
                // 103680.0; in case 1 it is 61.0237 and 3661.42.
                lastRowValue = 538170.0;
                break;
            case 12:
                UnitColorUtils.setFlowvolumeText(0.471947, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(28.3168, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(1699.01, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(40776.3, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(0.000471947, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.0283168, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(1.69901, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(40.7763, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(28.8, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(1728.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(7.48052, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(448.831, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(10771.9, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(6.22882, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(373.729, this, displayRow17);
                lastRowValue = 8969.5;
                break;
            case 13:
                UnitColorUtils.setFlowvolumeText(0.0630902, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(3.78541, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(227.125, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(5450.99, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(6.30902e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.00378541, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.227125, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(5.45099, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(3.85, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(231.0, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.00222801, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.133681, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(1440.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.832672, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(49.9603, this, displayRow17);
                lastRowValue = 1199.05;
                break;
            case 14:
                UnitColorUtils.setFlowvolumeText(0.0010515, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.0630902, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(3.78541, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(90.8499, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.0515e-06, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(6.30902e-05, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.00378541, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.0908499, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.0641667, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(3.85, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(3.71335e-05, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.00222801, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.0166667, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(24.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.0138779, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.832672, this, displayRow17);
                lastRowValue = 19.9841;
                break;
            case 15:
                UnitColorUtils.setFlowvolumeText(4.381264e-05, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.002628758, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(0.1577255, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(3.785412, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(4.381264e-08, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(2.628758e-06, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.0001577255, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.003785412, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.002673611, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(0.1604167, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(1.547229e-06, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(9.283372e-05, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.0006944444, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.04166667, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.0005782448, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.03469469, this, displayRow17);
                // This case carries seven significant digits where the others carry six, but the
                // mirror rule still holds: 1 / 4.381264e-05 ≈ 22824.5, which is row 15 of case 1.
                lastRowValue = 0.8326725;
                break;
            case 16:
                UnitColorUtils.setFlowvolumeText(0.0757683, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(4.5461, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(272.766, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(6546.38, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(7.57683e-05, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(0.0045461, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.272766, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(6.54638, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(4.62367, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(277.42, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(0.00267573, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.160544, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(1.20095, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(72.0571, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(1729.37, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(60.0, this, displayRow17);
                lastRowValue = 1440.0;
                break;
            case 17:
                UnitColorUtils.setFlowvolumeText(0.0012628, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.075768, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(4.5461, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(109.11, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(1.2628e-06, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(7.5768e-05, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.0045461, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.10911, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.077061, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(4.6237, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(4.4596e-05, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.0026757, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.020016, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(1.201, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(28.823, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.016667, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(1.0, this, displayRow17);
                // Case 17 is case 16 divided by 60: 4.5461 / 60 ≈ 0.075768 in row 2, and 1440 / 60
                // = 24 in row 18.
                lastRowValue = 24.0;
                break;
            case 18:
                UnitColorUtils.setFlowvolumeText(5.26169e-05, this, displayRow1);
                UnitColorUtils.setFlowvolumeText(0.00315701, this, displayRow2);
                UnitColorUtils.setFlowvolumeText(0.189421, this, displayRow3);
                UnitColorUtils.setFlowvolumeText(4.5461, this, displayRow4);
                UnitColorUtils.setFlowvolumeText(5.26169e-08, this, displayRow5);
                UnitColorUtils.setFlowvolumeText(3.15701e-06, this, displayRow6);
                UnitColorUtils.setFlowvolumeText(0.000189421, this, displayRow7);
                UnitColorUtils.setFlowvolumeText(0.0045461, this, displayRow8);
                UnitColorUtils.setFlowvolumeText(0.00321088, this, displayRow9);
                UnitColorUtils.setFlowvolumeText(0.192653, this, displayRow10);
                UnitColorUtils.setFlowvolumeText(1.85815e-06, this, displayRow11);
                UnitColorUtils.setFlowvolumeText(0.000111489, this, displayRow12);
                UnitColorUtils.setFlowvolumeText(0.000833995, this, displayRow13);
                UnitColorUtils.setFlowvolumeText(0.0500397, this, displayRow14);
                UnitColorUtils.setFlowvolumeText(1.20095, this, displayRow15);
                UnitColorUtils.setFlowvolumeText(0.000694444, this, displayRow16);
                UnitColorUtils.setFlowvolumeText(0.0416667, this, displayRow17);
                // Case 18 is the unit of row 18, so its own factor is 1.0. Its row 17, 0.0416667,
                // is 1 / 24, the last step of the 60-and-24 pattern.
                lastRowValue = 1.0;
                break;
            // If paralinki is outside 1 to 18, the method returns here. Every row and the text
            // sizes stay as they were.
            default:
                return;
        }
        // The row gets String.valueOf of the returned Double, so NaN shows as "NaN", and a whole
        // number such as 2880.0 keeps its ".0".
        displayRow18.setText(String.valueOf(evaluateExpression(lastRowValue)));
        // Sizes are recomputed after all 18 rows are written, so long values drop to a smaller
        // font.
        adjustDisplayTextSizes();
    }

    /**
     * Inserts input at the cursor, then lets ActivityHelpers.setCursorEnd place the cursor using
     * input and the old position. The cursor position must lie inside the text, because both
     * substrings use it as an index. For "12" with the cursor at 1, inserting "5" gives "152".
     */
    public final void appendInput(String input) {
        // Resets the field to 20 sp on every insert, undoing any smaller size equal_button set for
        // a long result.
        expressionField.setTextSize(20.0f);
        playClickFeedback();
        String currentText = expressionField.getText().toString();
        int cursorPosition = expressionField.getSelectionStart();
        String leftPart = currentText.substring(0, cursorPosition);
        String rightPart = currentText.substring(cursorPosition);
        expressionField.setText(String.format("%s%s%s", leftPart, input, rightPart));
        ActivityHelpers.setCursorEnd(input, cursorPosition, expressionField);
    }
    /**
     * The screen number read from activity_number_selected_st. onCreate compares it with two
     * stored favourites to decide whether the star icon is filled.
     */
    public int selected_activity_no = 0;
    /**
     * The first favourite, default 233. The second, default 198, is only a local variable in
     * onCreate.
     */
    public int favouriteButton1 = 0;
    
    /**
     * The root layout; onCreate puts it into hapticView and haptic_view as well.
     */
    public RelativeLayout mainLayout;
    
    public FrameLayout bannerContainer;
    
    /**
     * Anchored banner height in pixels, taken from the adaptive size in onCreate.
     */
    public float adHeight = 0.0F;
    
    // CACHED PREFS
    public boolean buttonsound_on_off = false;
    public boolean buttonvibration_on_off = false;
    /**
     * After onCreate this holds the same value as lightMode. true gives the white styling in the
     * share, favourite and ad-break sheets and black text in applyThemeToButtons.
     */
    public boolean darkMode = true;
    
    /**
     * The raw dayornight_st value, default false, so a fresh install uses the dark styling.
     */
    public boolean dayornight = true;
    
    /**
     * The stored palette number, copied into themeIndex before applyThemeColors runs.
     */
    public int theme_color_store = 0;
    /**
     * The same array object as themeTintLists, not a copy. This works because field initializers
     * run in declaration order and themeTintLists is declared earlier; moving this field above it
     * would leave it null.
     */
    public final ColorStateList[] pallete = themeTintLists;
    
    /**
     * The same array object as styleFlags, so the flags applyThemeColors clears show here.
     */
    public final boolean[] pallete_theme_extra = styleFlags;
    
    public float scaleFactor = 0.85F;
    
    /**
     * Copies all 18 conversions as text: one "label = value" line per unit, under a heading,
     * followed by the app name and link. If row 1 is empty or just "0", there is nothing to copy
     * and only a toast appears.
     */
    public void clipboard_button(View v) {
        playClickFeedback();
        String copypastetext = "";
        // Length 1 together with containing "0" means the text is exactly "0", the value
        // convertInput writes when the input is cleared.
        if (displayRow1.getText().length() < 1 || (displayRow1.getText().length() == 1 && ActivityHelpers.containsText(displayRow1, "0"))) {
            Toast.makeText(UCFlowvolume.this, "Empty calculation", Toast.LENGTH_SHORT).show();
        } else {
            // Rows are taken in screen order, so values[k] is displayRow k+1.
            final TextView[] values = {displayRow1, displayRow2, displayRow3, displayRow4, displayRow5, displayRow6, displayRow7, displayRow8, displayRow9, displayRow10, displayRow11, displayRow12, displayRow13, displayRow14, displayRow15, displayRow16, displayRow17, displayRow18};
            
            // Labels are paired with rows by array position, so texts[k] must stay the button of
            // displayRow k+1.
            final Button[] texts = {keypadButton1, keyButtonOne, keyButtonTwo, keyButtonThree, keyButtonFour, keyButtonFive, keyButtonSix, keyButtonSeven, keyButtonEight, keyButtonNine, keyButtonTen, keyButtonEleven, keyButtonTwelve, keyButtonThirteen, keyButtonFourteen, keyButtonFifteen, keyButtonSixteen, keyButtonSeventeen};
            
            copypastetext = "";
            
            // Each pass seeds a builder with the text gathered so far, adds one button label with
            // " = ", then one row value with a newline, so the loop yields 18 lines in row order.
            for (int kl = 0; kl <= 17; ++kl) {
                StringBuilder t = StringBuilderHelper.newBuilder(copypastetext);
                UiHelper2.appendButtonText(texts[kl], t, " = ");
                copypastetext = UiHelper2.appendViewText(values[kl], t, "\n");
            }
            
            // The heading comes first, then the 18 lines and a blank line, then the app name and
            // link from string resources.
            copypastetext = TextJoiner.builderOf("Flow (Volume) unit conversion\n\n", copypastetext, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            
            // The clip's label is "text"; its content is the plain string built above.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", copypastetext);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(UCFlowvolume.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Evaluates the typed expression, rounds it to six decimals, writes the number back as the new
     * input and converts it. The divide and multiply signs from the string resources are swapped
     * for / and * first, so ExpressionEvaluator receives those in their place.
     */
    public void equal_button(View v) {
        playClickFeedback();
        String str = expressionField.getText().toString();
        String val1 = str.replaceAll(getResources().getString(R.string.divideText), "/");
        String val2 = val1.replaceAll(getResources().getString(R.string.multiplyText), "*");
        String finalResult;
        
        ExpressionEvaluator evaluator = new ExpressionEvaluator(val2);
        // The result is a boxed Double that the rounding step may replace before it is written
        // back.
        Double result = evaluator.evaluate();
        
        finalResult = String.valueOf(result);
        
        // Only plain decimals and negative exponents are rounded: "2.5" and "1.5E-7" go in, while
        // "1.0E10", "NaN" and "Infinity" skip ahead unchanged.
        if (finalResult.contains(".") && (!finalResult.contains("E") || finalResult.contains("E-"))) {
            // split into numeric and non-numeric runs and round each number to 6 decimals
            String[] parts = finalResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String rounded = "";
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < parts.length; i++) {
                // A run matches when it has at least one digit or dot followed by one more
                // character, so a lone digit such as the 7 in "E-7" is left alone.
                if (parts[i].matches("[0-9.]+.")) {
                    // The dot's index plus 7 is the length that keeps six decimals. For
                    // "12.34567891" the dot is at 2 and cutIndex is 9, so the kept text is
                    // "12.345678", and the character at index 9, '9', decides whether to round up.
                    int cutIndex = parts[i].indexOf(".") + 7;
                    // Runs with at most six decimals are no longer than cutIndex, fail this test
                    // and pass through untouched.
                    if (parts[i].length() > cutIndex) {
                        if (ActivityHelpers.digitAt(parts[i], cutIndex) >= 5) {
                            // addToParsedString is given 1e-06, one unit in the sixth decimal,
                            // before the cut, so a round-up lands in the last kept place.
                            parts[i] = UiHelper2.addToParsedString(parts[i], 1e-06).substring(0, cutIndex);
                        } else {
                            parts[i] = parts[i].substring(0, cutIndex);
                        }
                    }
                }
                builder.append(parts[i]);
                rounded = String.valueOf(builder);
            }
            // The joined text is parsed back into a Double, so trailing zeros left by the cut
            // vanish: "2.1000004" is cut to "2.100000" and ends as 2.1.
            result = Double.parseDouble(rounded);
        }
        
        finalResult = String.valueOf(result);
        
        // The result replaces the expression, so the next keypress extends the result, and the
        // cursor moves to the end.
        expressionField.setText(finalResult);
        expressionField.setSelection(expressionField.getText().length());
        
        // Font size steps by length: up to 16 characters at 20 sp, 17 or 18 at 16 sp, 19 or more
        // at 12 sp. "1.2345678901234E-5" has 18 characters and gets 16 sp.
        if (expressionField.getText().length() <= 16) {
            expressionField.setTextSize(20);
        } else if (expressionField.getText().length() >= 17 && expressionField.getText().length() <= 18) {
            expressionField.setTextSize(16);
        } else if (expressionField.getText().length() >= 19) {
            expressionField.setTextSize(12);
        }
        
        // Converting after the value is written means the rows reflect the evaluated number, not
        // the typed expression.
        convertInput();
        
        // The keypad is hidden after a result; selecting a unit or keyupdownbutton_push shows it
        // again.
        keyboardTable.setVisibility(View.GONE);
    }
    
    /**
     * Builds the screen in a fixed order: layout, ads unless a purchase is stored, view lookups
     * and their alias fields, the saved banner padding, the light or dark look and palette through
     * applyThemeColors, click settings, the first-run tip and the back handler. applyThemeColors
     * runs convertInput through sytax and reads many of the fields set before it, so the lookups
     * must stay above that call.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.uc_flowvolume);
        
        // The system keyboard stays hidden; input comes only from the app's keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        mainLayout = findViewById(R.id.mainlayout);
        // hapticView and haptic_view both name the root layout. The ad loaders test one name and
        // makeClick vibrates through the other.
        hapticView = haptic_view = mainLayout;
        
        // bannerContainer and adContainer name the same view; the banner is added to it through
        // CalcHelpers.addContainerView.
        bannerContainer = findViewById(R.id.bannerContianer);
        adContainer = bannerContainer;
        
        // The "userdata" file is readable only by this app.
        prefs = getSharedPreferences("userdata", 0);
        // checking if already purchased : if yes , remove all ads
        Boolean alrdy_purch = prefs.getBoolean("alreadypurchased_st", false);
        // Ads are set up only when alreadypurchased_st is false. For purchased users adView stays
        // null and no interstitial is requested.
        if (!alrdy_purch) {
            
            // prepare banner ad start
            
            MobileAds.initialize(UCFlowvolume.this, new EmptyCallback(17));
            
            // The banner is built in code rather than from the layout, with its unit id taken from
            // the banneradsid string.
            adView = new AdView(UCFlowvolume.this);
            
            adView.setAdUnitId(UCFlowvolume.this.getString(R.string.banneradsid));
            
            // CalcHelpers.addContainerView takes the container and the banner and returns the
            // builder for the request.
            AdRequest.Builder adRequestBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            
            // start banner ad request
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            
            // ad calculation based on display area size
            DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            
            // The banner width in dp is the screen width in pixels divided by density, truncated:
            // 1080 px at density 2.625 is 411.43, so 411 dp.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            // An anchored adaptive size picks a height suited to that width in the current
            // orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(UCFlowvolume.this, adWidth);
            
            adView.setAdSize(adSize);
            
            // Done setting size
            adHeight = adSize.getHeightInPixels(UCFlowvolume.this);
            
            // hide the banner
            adView.setVisibility(View.INVISIBLE);
            
            // setting ad request and listener
            adView.loadAd(adRequest);
            // Here the banner listener gets mode 0; loadBannerAd passes mode 1 for later attempts.
            adView.setAdListener(new FlowvolumeAdCallback2(this, 0));
            
            // banner declerations complete
            
            // checking if ads disabled : Enable Ads-Break
            Boolean noadvenabled = getSharedPreferences("userdata", 0).getBoolean("no_adv_enabled_st", false);
            // no_adv_enabled_st turns off only the interstitial; the banner requested earlier in
            // this block still loads.
            if (!noadvenabled) {
                // enabling ad breaks --------------------------------------------
                AdRequest.Builder adr_interstitial = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(adr_interstitial);
                
                // The first interstitial request, with callback mode 0. loadInterstitial makes
                // later requests with mode 1 and counts them against its cap.
                InterstitialAd.load(UCFlowvolume.this, getResources().getString(R.string.interstitialid), adRequest2, new FlowvolumeAdCallback(UCFlowvolume.this, 0));
                
            }
        }
        
        // ad declaration finish
        adBreakDialog = new Dialog(UCFlowvolume.this);
        
        // The same view that applyThemeColors looks up as textView4.
        previewText = findViewById(R.id.quntity_text);
        scrollView = findViewById(R.id.srv_buttonconsist);
        keyboardTable = findViewById(R.id.all_number_button);
        
        LinearLayout btvw = findViewById(R.id.allbuttonlayout);
        
        expressionField = findViewById(R.id.enterText);
        // Keeps the system keyboard away even when the field gains focus, while the cursor still
        // works for appendInput and backspace.
        expressionField.setShowSoftInputOnFocus(false);
        
        keyboardTable = findViewById(R.id.all_number_button);
        
        // The layout ids run from one to eighteen, while the field names run keypadButton1, then
        // keyButtonOne to keyButtonSeventeen, so each keyButton name is one behind its id:
        // keyButtonOne is b_two_para.
        keypadButton1 = findViewById(R.id.b_one_para);
        keyButtonOne = findViewById(R.id.b_two_para);
        keyButtonTwo = findViewById(R.id.b_three_para);
        keyButtonThree = findViewById(R.id.b_four_para);
        keyButtonFour = findViewById(R.id.b_five_para);
        keyButtonFive = findViewById(R.id.b_six_para);
        keyButtonSix = findViewById(R.id.b_seven_para);
        keyButtonSeven = findViewById(R.id.b_eight_para);
        keyButtonEight = findViewById(R.id.b_nine_para);
        keyButtonNine = findViewById(R.id.b_ten_para);
        keyButtonTen = findViewById(R.id.b_elevation_para);
        keyButtonEleven = findViewById(R.id.b_tvelev_para);
        
        keyButtonTwelve = findViewById(R.id.b_thirteen_para);
        keyButtonThirteen = findViewById(R.id.b_forteen_para);
        keyButtonFourteen = findViewById(R.id.b_fifteen_para);
        keyButtonFifteen = findViewById(R.id.b_sixteen_para);
        keyButtonSixteen = findViewById(R.id.b_sevnteen_para);
        keyButtonSeventeen = findViewById(R.id.b_eighteen_para);
        
        // Row ids follow the unit order used by the factor table, from one_para_text to
        // eighteen_para_text.
        displayRow1 = findViewById(R.id.one_para_text);
        displayRow2 = findViewById(R.id.second_para_text);
        displayRow3 = findViewById(R.id.three_para_text);
        displayRow4 = findViewById(R.id.four_para_text);
        displayRow5 = findViewById(R.id.five_para_text);
        displayRow6 = findViewById(R.id.six_para_text);
        displayRow7 = findViewById(R.id.seven_para_text);
        displayRow8 = findViewById(R.id.eight_para_text);
        displayRow9 = findViewById(R.id.nine_para_text);
        displayRow10 = findViewById(R.id.ten_para_text);
        displayRow11 = findViewById(R.id.elevation_para_text);
        displayRow12 = findViewById(R.id.tvelve_para_text);
        
        displayRow13 = findViewById(R.id.thirteen_para_text);
        displayRow14 = findViewById(R.id.forteen_para_text);
        displayRow15 = findViewById(R.id.fifteen_para_text);
        displayRow16 = findViewById(R.id.sixteen_para_text);
        displayRow17 = findViewById(R.id.sevnteen_para_text);
        displayRow18 = findViewById(R.id.eighteen_para_text);
        // The snake_case fields are second names for the same views. sytax and
        // adjustDisplayTextSizes use them, so they must be set before applyThemeColors runs.
        display_row_1 = displayRow1;
        display_row_2 = displayRow2;
        display_row_3 = displayRow3;
        display_row_4 = displayRow4;
        display_row_5 = displayRow5;
        display_row_6 = displayRow6;
        display_row_7 = displayRow7;
        display_row_8 = displayRow8;
        display_row_9 = displayRow9;
        display_row_10 = displayRow10;
        display_row_11 = displayRow11;
        display_row_12 = displayRow12;
        display_row_13 = displayRow13;
        display_row_14 = displayRow14;
        display_row_15 = displayRow15;
        display_row_16 = displayRow16;
        display_row_17 = displayRow17;
        display_row_18 = displayRow18;
        // sytax writes to preview_text and toggles keyboard_table, so both aliases are set here,
        // ahead of the first selection.
        preview_text = previewText;
        keyboard_table = keyboardTable;
        
        // Make sure it's visible
        keyboardTable.setVisibility(View.VISIBLE);  // Switch to calculator view
        
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        
        this.selected_activity_no = prefs.getInt("activity_number_selected_st", 0);
        // Defaults of 233 and 198 apply when no favourite is stored. With the default selected
        // number 0 neither matches, and the star stays empty.
        this.favouriteButton1 = prefs.getInt("1_favourite_button_st", 233);
        int favouriteButton2 = prefs.getInt("2_favourite_button_st", 198);
        
        // checking favourite mark and & setting the value
        if (favouriteButton1 == selected_activity_no || favouriteButton2 == selected_activity_no) {
            ImageView vbar = findViewById(R.id.top_bar_button_2);
            vbar.setImageResource(R.drawable.star_fill);
        }
        
        // check if already purcahsed
        Boolean alreadypurchased = prefs.getBoolean("alreadypurchased_st", false);
        // Purchased users get no top padding. Everyone else gets the height saved by
        // saveBannerHeight applied at once, before any banner has loaded.
        if (alreadypurchased) {
            bannerHeight = 0f;
        } else {
            // getting the banner height
            if (alreadypurchased == false) {
                bannerHeight = prefs.getFloat("banner_height_st", 0f);
                // A stored 0 means no height has been saved yet, and the layout keeps its XML
                // padding.
                if (bannerHeight != 0f) {
                    mainLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                    
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    
                    // Same weight and margins as saveBannerHeight; keep the two in step.
                    params.weight = 1.15f;
                    
                    int px = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5,                            // value in dp
                            getResources().getDisplayMetrics()
                    );
                    
                    params.setMargins(px, 0, px, px); // left, top, right, bottom
                    
                    keyboardTable.setLayoutParams(params);
                }
            }
        }
        
        // night mode setup
        dayornight = prefs.getBoolean("dayornight_st", false);
        // All four flags take dayornight_st. true gives black text on white tints in every method
        // that reads any of them.
        darkMode = lightMode = dark_theme = dayornight;
        
        // getting theme from user
        theme_color_store = prefs.getInt("theme_color_store_st", 2);
        // The palette is chosen from theme_color_store_st, default 2.
        themeIndex = theme_color_store;
        // Must follow the dayornight read, because applyThemeColors branches on lightMode
        // throughout.
        applyThemeColors();
        
        // Button sound defaults to on and vibration to off.
        buttonsound_on_off = prefs.getBoolean("buttonsound_st", true);
        
        buttonvibration_on_off = prefs.getBoolean("buttonvibration_st", false);
        // makeClick reads sound and haptic, so clicks are silent and give no vibration until these
        // two lines have run.
        sound = buttonsound_on_off;
        haptic = buttonvibration_on_off;
        int AppUseCount = prefs.getInt("totalappuse_st", 1);
        
        Boolean alreadyreviewdone = prefs.getBoolean("reviewdone_st", false);
        
        // checking for upgrade to pro eligibility
        Boolean alreadypurchased_pro = prefs.getBoolean("alreadypurchased_st", false);
        if (!alreadypurchased_pro) {
            
            int upgrade_pro_1 = prefs.getInt("upgpro_st", 2);
            
        }
        
        // The input field gets touch listener mode 4.
        expressionField.setOnTouchListener(new ButtonTouchListener(this, 4));
        
        // Bottom Tip Declaration
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The count sits in a one-element array, so BottomTipClickListener, which receives the
        // array along with the editor, works on the same slot as this method.
        int[] bwc_count = {prefs.getInt("bottom_tip_0_count_st", 0)}; // counter for bottom tip
        SharedPreferences.Editor editor = prefs.edit();
        
        // The tip is shown while the stored count is 0 or 1.
        if (bwc_count[0] <= 1) { // show bottom tip
            Dialog bottom_welcome_dialog_29 = new Dialog(UCFlowvolume.this);
            bottom_welcome_dialog_29.requestWindowFeature(Window.FEATURE_NO_TITLE);
            
            // The tip reuses the bottom_welcome layout; its texts, images and button label are
            // filled in below.
            bottom_welcome_dialog_29.setContentView(R.layout.bottom_welcome);
            
            TextView heading = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_title_text);
            
            TextView welcome_text_0 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_0);
            TextView welcome_text_1 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_1);
            TextView welcome_text_2 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_2);
            TextView welcome_text_3 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_3);
            
            TextView toptext = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_tip_text);
            
            // The close button's label comes from tip_text_31, and BottomTipClickListener is
            // attached to it.
            TextView close_button = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_text_button_0);
            close_button.setText(getResources().getString(R.string.tip_text_31));
            
            TextView toptext2 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_tip_text_top);
            // The upper tip line is hidden for this screen.
            toptext2.setVisibility(View.GONE);
            
            ImageView img1 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_image_0);
            ImageView img2 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_image_1);
            ImageView img3 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_image_2);
            ImageView img4 = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_image_3);
            
            ScrollView scrollView = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_scroll_view);
            
            LinearLayout alllayout = bottom_welcome_dialog_29.findViewById(R.id.bottom_welcome_linear_layout);
            
            // The tints come from the palette arrays filled by applyThemeColors, so this block
            // must stay after that call.
            close_button.setBackgroundTintList(pallete[1]);//new button bg
            
            View[] buttonBgViews = {
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_0),
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_1),
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_2),
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_3),
                    bottom_welcome_dialog_29.findViewById(R.id.welcome_view_4)
            };
            // All five decorative views take the second accent.
            for (View view : buttonBgViews) view.setBackgroundTintList(pallete[2]);
            
            // day night mode
            ColorStateList color_bg_layout;
            ColorStateList ff;
            int textColor;
            
            // dayornight true gives white panels and black text; false gives black panels and
            // white text.
            if (this.dayornight) {
                ff = UnitColorUtils.getFlowvolumeColorList(this, R.color.black);
                textColor = getResources().getColor(R.color.black);
                
                alllayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                heading.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, toptext, textColor);
                
                heading.setTextColor(textColor);
                toptext.setTextColor(textColor);
                
                welcome_text_0.setTextColor(textColor);
                welcome_text_1.setTextColor(textColor);
                welcome_text_2.setTextColor(textColor);
                welcome_text_3.setTextColor(textColor);
                
                // The close button gets black text in the light look when flag 0 is set and in the
                // dark look when it is clear, the same rule as the first-accent keys.
                if (this.pallete_theme_extra[0]) {
                    close_button.setTextColor(ff);
                }
                
            } else {
                // The dark branch uses white text on the theme_black panels.
                ff = UnitColorUtils.getFlowvolumeColorList(this, R.color.white);
                
                color_bg_layout = ColorStateList.valueOf(getResources().getColor(R.color.black));
                
                textColor = getResources().getColor(R.color.white);
                
                alllayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
                heading.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, toptext, textColor);
                heading.setTextColor(textColor);
                toptext.setTextColor(textColor);
                welcome_text_0.setTextColor(textColor);
                welcome_text_1.setTextColor(textColor);
                welcome_text_2.setTextColor(textColor);
                welcome_text_3.setTextColor(textColor);
                
                if (!this.pallete_theme_extra[0]) {
                    close_button.setTextColor(color_bg_layout);
                }
            }
            
            // each individual texts
            toptext.setText(getResources().getString(R.string.tip_text_26));
            // The four body lines come from tip_text_27 to tip_text_30 and the heading from
            // tip_text_1.
            welcome_text_0.setText(getResources().getString(R.string.tip_text_27));
            welcome_text_1.setText(getResources().getString(R.string.tip_text_28));
            welcome_text_2.setText(getResources().getString(R.string.tip_text_29));
            welcome_text_3.setText(getResources().getString(R.string.tip_text_30));
            
            // image assignment for welcome bottom tip
            img1.setImageResource(R.drawable.tip_image_textture_0);
            img2.setImageResource(R.drawable.tip_image_textture_1);
            img3.setImageResource(R.drawable.tip_image_textture_2);
            img4.setImageResource(R.drawable.tip_image_textture_3);
            
            heading.setText(getResources().getString(R.string.tip_text_1));
            
            // show the dialog and set listener
            CalcHelpers.setDialogBackground(0, UiHelper2.showDialogWithListener(close_button, new BottomTipClickListener(this, bottom_welcome_dialog_29, bwc_count, editor, 12), bottom_welcome_dialog_29, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), bottom_welcome_dialog_29).windowAnimations = R.style.DialogAnimation;
            Window window2 = bottom_welcome_dialog_29.getWindow();
            window2.setGravity(Gravity.BOTTOM);
            
            Handler handler = new Handler(Looper.getMainLooper());
            // One second after showing, a MassShareImageTask with mode 7 receives the tip's scroll
            // view on the main thread.
            handler.postDelayed(new MassShareImageTask(UCFlowvolume.this, scrollView, 7), 1000);
        }
        
        // BackPressCallback with mode 20 handles system back for this activity.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 20));
    }
    /**
     * The same array as themeTintLists, bound when the object is built, like pallete.
     */
    public final ColorStateList[] colorAccent = themeTintLists;
    // [0]: title text styling, [1]: button text styling
    public final boolean[] styleContainers = styleFlags;

    /**
     * Opens the favourite bottom sheet, styled by palette and by the light or dark look. The
     * second reset text runs FlowVolumeActionListener mode 4 and the third runs mode 0.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout bottomFavSetupLinearLayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView textViewFavSetup0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView textViewFavSetup1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView textViewFavSetup2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView setupTitle = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View topHandleView = dialog.findViewById(R.id.favourite_setup_view);

        // The title and the handle take the first accent; both action texts take the second.
        setupTitle.setBackgroundTintList(colorAccent[1]);
        textViewFavSetup1.setBackgroundTintList(colorAccent[2]);
        textViewFavSetup2.setBackgroundTintList(colorAccent[2]);
        topHandleView.setBackgroundTintList(colorAccent[1]);

        // darkMode true is the light look: a white panel with black text, and black on the accents
        // only where the flags are set.
        if(darkMode) {
            getResources().getColor(R.color.black);
            textViewFavSetup0.setTextColor(getResources().getColor(R.color.black));
            bottomFavSetupLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if(styleContainers[0]) setupTitle.setTextColor(colorStateList);

            if(styleContainers[1]) {
                textViewFavSetup1.setTextColor(colorStateList);
                textViewFavSetup2.setTextColor(colorStateList);
            }

        }
        else {

            // In the dark look each accent text is white when its flag is set and black when it is
            // clear.
            getResources().getColor(R.color.white);
            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList colorStateList1 = UnitColorUtils.getFlowvolumeColorList(UCFlowvolume.this, R.color.white);
            if(styleContainers[0]) setupTitle.setTextColor(colorStateList1);
            else setupTitle.setTextColor(colorStateList);

            if(styleContainers[1]) {
                textViewFavSetup2.setTextColor(colorStateList1);
                textViewFavSetup1.setTextColor(colorStateList1);
            }
            else {
                textViewFavSetup2.setTextColor(colorStateList);
                textViewFavSetup1.setTextColor(colorStateList);
            }
        }

        // Both listeners receive the dialog, so they can close it after their action.
        textViewFavSetup1.setOnClickListener(new FlowVolumeActionListener(this, dialog, 4));
        textViewFavSetup2.setOnClickListener(new FlowVolumeActionListener(this, dialog, 0));

        LottieAnimationView favAnimSetup = dialog.findViewById(R.id.favourite_lottie_anim);
        // The same four-step rotation as the ad-break sheet, but with its own key, so the two
        // sheets advance independently.
        int selectedAnimNum = prefs.getInt("favourite_setup_random_anim_st", 0);
        selectedAnimNum++;
        if(selectedAnimNum > 3) selectedAnimNum = 0;
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", selectedAnimNum);

        switch(selectedAnimNum) {
            case 0:
                favAnimSetup.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favAnimSetup.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favAnimSetup.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favAnimSetup.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // Shows the sheet at full width and content height, with a transparent background, the
        // slide style and bottom gravity.
        Window dialogWindow = CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(Color.TRANSPARENT, dialogWindow, dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Opens a bottom sheet with text, image and PDF share rows, which run FlowVolumeActionListener
     * modes 1, 2 and 3. Only the light look restyles it; in the dark look the layout colors stay.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout bottomSheetShareMainLayout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseShare = dialog.findViewById(R.id.choose_text);
        TextView textShareTxt = dialog.findViewById(R.id.text_share_text);
        TextView imageShareTxt = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareTxt = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImg = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImg = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImg = dialog.findViewById(R.id.pdf_share_image);

        // The light look puts a white panel, white row backgrounds, black labels and black icons
        // on the sheet.
        if(darkMode) {
            bottomSheetShareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseShare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            chooseShare.setTextColor(getResources().getColor(R.color.black));
            textShareTxt.setTextColor(getResources().getColor(R.color.black));
            imageShareTxt.setTextColor(getResources().getColor(R.color.black));
            pdfShareTxt.setTextColor(getResources().getColor(R.color.black));

            textShareImg.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImg.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ScreenHelpers.tintImage(getResources(), R.color.black, pdfShareImg);
        }

        // Each row's listener also receives the dialog.
        textShareLayout.setOnClickListener(new FlowVolumeActionListener(this, dialog, 1));
        imageShareLayout.setOnClickListener(new FlowVolumeActionListener(this, dialog, 2));
        pdfShareLayout.setOnClickListener(new FlowVolumeActionListener(this, dialog, 3));

        dialog.show();
        // The window is sized after show, to full width and content height, and anchored to the
        // bottom.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(Color.TRANSPARENT, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns readNum combined with the typed number through UiHelper2.multiplyDoubles, rounded to
     * six decimals, or NaN when the text holds an operator. A single leading minus is allowed, so
     * "-5" is computed while "5-3", "-5-3" and "2×3" give NaN.
     */
    public final Double evaluateExpression(Double readNum) {
        double returnNum;

        // E- becomes E only for this scan, so the minus of a negative exponent such as "1.5E-3"
        // does not count as subtraction. The number itself is still read from the field.
        String inputStream = expressionField.getText().toString().replace("E-", "E");
        // The operators are tested as the literal characters ÷, ×, + and -.
        boolean multiplyCondition = (inputStream.contains("÷") || inputStream.contains("×") || inputStream.contains("+") || inputStream.contains("-"));

        if(multiplyCondition) {
            if(inputStream.contains("-")) {
                if(!(inputStream.contains("÷") || inputStream.contains("×") || inputStream.contains("+"))) {
                    // Passes only when the one minus is the first character.
                    if(inputStream.indexOf("-") == 0 && !inputStream.substring(1).contains("-")) {
                        // UiHelper2.readDouble reads the field, and the combined value comes back
                        // as a string for the rounding that follows.
                        String multiplyResult = UiHelper2.multiplyDoubles(readNum, UiHelper2.readDouble(expressionField));

                        // The same six-decimal rounding as equal_button, applied only to plain
                        // decimals and negative exponents.
                        if(multiplyResult.contains(".") && (!multiplyResult.contains("E") || multiplyResult.contains("E-"))) {
                            // Splits at each change between digit-or-dot runs and other
                            // characters: "1.5E-7" becomes "1.5", "E-" and "7".
                            String[] resultStringArr = multiplyResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                            StringBuilder stringBuilder = new StringBuilder("");

                            for(int i = 0 ; i < resultStringArr.length; i++) {
                                if(resultStringArr[i].matches("[0-9.]+.")) {
                                    // dotLocation is the dot index plus 7, the length that keeps
                                    // six decimals. "0.016667" has length 8, not more than 8, so
                                    // it stays as it is.
                                    int dotLocation = resultStringArr[i].indexOf(".") + 7;
                                    if(resultStringArr[i].length() > dotLocation) {
                                        if(ActivityHelpers.digitAt(resultStringArr[i], dotLocation) >= 5) {
                                            // 0.000001 is one unit in the sixth place, so after
                                            // the cut below the sixth digit has gone up by one,
                                            // with carries. "2.1234567" becomes 2.1234577 and
                                            // then "2.123457".
                                            resultStringArr[i] = UiHelper2.addToParsedString(resultStringArr[i], 0.000001);
                                            resultStringArr[i] = resultStringArr[i].substring(0, dotLocation);
                                        }
                                        else {
                                            resultStringArr[i] = resultStringArr[i].substring(0, dotLocation);
                                        }
                                    }
                                }

                                stringBuilder.append(resultStringArr[i]);
                                multiplyResult = stringBuilder.toString();
                            }

                            // The rounded text is parsed back, so "0.1000004" ends as 0.1.
                            returnNum = Double.parseDouble(multiplyResult);
                        }

                        else returnNum = Double.parseDouble(multiplyResult);

                    }
                    else returnNum = Double.parseDouble("NaN");
                }
                else returnNum = Double.parseDouble("NaN");
            }
            else returnNum = Double.parseDouble("NaN");
        }
        else {
            // With no operator the field is read as a number and combined with readNum directly,
            // then rounded the same way.
            String multiplyResult = UiHelper2.multiplyDoubles(readNum, UiHelper2.readDouble(expressionField));

            if(multiplyResult.contains(".") && (!multiplyResult.contains("E") || multiplyResult.contains("E-"))) {
                String[] resultStringArr = multiplyResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");

                for(int i = 0 ; i < resultStringArr.length; i++) {
                    if(resultStringArr[i].matches("[0-9.]+.")) {
                        int dotLocation = resultStringArr[i].indexOf(".") + 7;
                        if(resultStringArr[i].length() > dotLocation) {
                            if(ActivityHelpers.digitAt(resultStringArr[i], dotLocation) >= 5) {
                                resultStringArr[i] = UiHelper2.addToParsedString(resultStringArr[i], 0.000001);
                                resultStringArr[i] = resultStringArr[i].substring(0, dotLocation);
                            }
                            else {
                                resultStringArr[i] = resultStringArr[i].substring(0, dotLocation);
                            }
                        }
                    }

                    stringBuilder.append(resultStringArr[i]);
                    multiplyResult = stringBuilder.toString();
                }

                returnNum = Double.parseDouble(multiplyResult);
            }
            else returnNum = Double.parseDouble(multiplyResult);
        }

        return returnNum;
    }

    /**
     * Resets all 18 unit buttons to the unselected look: the empty_button_night background, with
     * black text in the light look and white in the dark look. sytax calls it first and then
     * restyles the chosen button, so only one button stays highlighted.
     */
    public final void applyThemeToButtons() {
        // darkMode holds the light-look setting, so true picks black text.
        if (darkMode) {
            keypadButton1.setTextColor(getResources().getColor(R.color.black));
            int btnColor = R.color.black;
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonOne);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonTwo);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonThree);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonFour);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonFive);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonSix);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonSeven);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonEight);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonNine);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonTen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonEleven);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonTwelve);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonThirteen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonFourteen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonFifteen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonSixteen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonSeventeen);

            // Both branches use the same background drawable; only the text color differs.
            keypadButton1.setBackgroundResource(R.drawable.empty_button_night);

            keyButtonOne.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTwo.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonThree.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFour.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFive.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSix.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSeven.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonEight.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonNine.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonEleven.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTwelve.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonThirteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFourteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFifteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSixteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSeventeen.setBackgroundResource(R.drawable.empty_button_night);
        }

        else {
            keypadButton1.setTextColor(getResources().getColor(R.color.white));
            int btnColor = R.color.white;
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonOne);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonTwo);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonThree);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonFour);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonFive);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonSix);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonSeven);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonEight);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonNine);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonTen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonEleven);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonTwelve);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonThirteen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonFourteen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonFifteen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonSixteen);
            UnitColorUtils.setFlowvolumeButtonColor(UCFlowvolume.this, btnColor, keyButtonSeventeen);

            keypadButton1.setBackgroundResource(R.drawable.empty_button_night);

            keyButtonOne.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTwo.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonThree.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFour.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFive.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSix.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSeven.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonEight.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonNine.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonEleven.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTwelve.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonThirteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFourteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFifteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSixteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSeventeen.setBackgroundResource(R.drawable.empty_button_night);
        }

    }

    /**
     * Builds today's date as text in the layout chosen by date_format_selected_st, default 3. A
     * value outside 0 to 7 returns an empty string.
     */
    public final String getFormattedDate() {
        int datePreference = prefs.getInt("date_format_selected_st", 3);

        String returnDate = "";

        // Index 0 holds a filler, so months[1] to months[12] line up with the month numbers built
        // below.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();

        int[] currentDate = new int[3];
        currentDate[0] = calendar.get(Calendar.DAY_OF_MONTH);
        currentDate[1] = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
        currentDate[1] += 1;
        currentDate[2] = calendar.get(Calendar.YEAR);

        // Layouts: 0 is DD Mon YYYY, 1 is Mon DD YYYY, 2 is Mon DD,YYYY, 3 is DD/MM/YYYY, 4 is
        // MM/DD/YYYY, 5 is DD.MM.YYYY, 6 is DD-MM-YYYY and 7 is YYYY-MM-DD.
        switch(datePreference) {
            case 0: {
                // Days below 10 get a "0" prefix, so day 5 gives "05".
                String dayString = currentDate[0] < 10 ? CalcHelpers.appendIntAsString(currentDate[0], new StringBuilder("0")) : String.valueOf(currentDate[0]);
                String dayMonth = BuilderUtils.concat(dayString, " ").append(months[currentDate[1]]).toString();
                returnDate = dayMonth + " " + currentDate[2];
                break;
            }

            // The builder starts with the month name and adds " 0" or " " before the day, so day 5
            // follows as "0" plus "5".
            case 1: {
                StringBuilder dayBuilder = new StringBuilder(months[currentDate[1]]);
                dayBuilder.append(currentDate[0] < 10 ? " 0" : " ");
                returnDate = CalcHelpers.appendIntAsString(currentDate[0], dayBuilder) + " " + currentDate[2];
                break;
            }

            // The comma goes straight after the day, with no space before the year.
            case 2: {
                StringBuilder dayBuilder = new StringBuilder(months[currentDate[1]]);
                dayBuilder.append(currentDate[0] < 10 ? " 0" : " ");
                returnDate = BuilderUtils.concat(CalcHelpers.appendIntAsString(currentDate[0], dayBuilder), ",").append(currentDate[2]).toString();
                break;
            }

            case 3: {
                String dayStr = currentDate[0] < 10 ? CalcHelpers.appendIntAsString(currentDate[0], new StringBuilder("0")) : String.valueOf(currentDate[0]);
                StringBuilder monthBuilder = new StringBuilder(dayStr);
                monthBuilder.append(currentDate[1] < 10 ? "/0" : "/");
                returnDate = CalcHelpers.appendIntAsString(currentDate[1], monthBuilder) + "/" + currentDate[2];
                break;
            }

            // The month comes first, padded like the day, for the MM/DD/YYYY layout.
            case 4:  {
                String monString = currentDate[1] < 10 ? CalcHelpers.appendIntAsString(currentDate[1], new StringBuilder("0")) : String.valueOf(currentDate[1]);
                StringBuilder dayBuilder = new StringBuilder(monString);
                dayBuilder.append(currentDate[0] < 10 ? "/0" : "/");
                returnDate = CalcHelpers.appendIntAsString(currentDate[0], dayBuilder) + "/" + currentDate[2];
                break;
            }

            case 5: {
                String dayStr = currentDate[0] < 10 ? CalcHelpers.appendIntAsString(currentDate[0], new StringBuilder("0")) : String.valueOf(currentDate[0]);
                StringBuilder monthBuilder = new StringBuilder(dayStr);
                monthBuilder.append(currentDate[1] < 10 ? ".0" : ".");
                returnDate = CalcHelpers.appendIntAsString(currentDate[2], BuilderUtils.concat(CalcHelpers.appendIntAsString(currentDate[1], monthBuilder), "."));
                break;
            }

            case 6: {
                String dayStr = currentDate[0] < 10 ? CalcHelpers.appendIntAsString(currentDate[0], new StringBuilder("0")) : String.valueOf(currentDate[0]);
                StringBuilder monthBuilder = new StringBuilder(dayStr);
                monthBuilder.append(currentDate[1] < 10 ? "-0" : "-");
                returnDate = BuilderUtils.concat(CalcHelpers.appendIntAsString(currentDate[1], monthBuilder), "-").append(currentDate[2]).toString();
                break;
            }

            // Year first, then the month and day, each padded to two digits with dashes between
            // them.
            case 7: {
                String yearString = String.valueOf(currentDate[2]);
                StringBuilder monthBuilder = new StringBuilder(yearString);
                monthBuilder.append(currentDate[1] < 10 ? "-0" : "-");
                String monStr = CalcHelpers.appendIntAsString(currentDate[1], monthBuilder);
                returnDate = monStr + (currentDate[0] < 10 ? "-0" : "-") + currentDate[0];
                break;
            }

        }

        String dateTxt = CalcHelpers.appendThreeInts(currentDate[0], new StringBuilder(), "/", currentDate[1], "/", currentDate[2]);

        //Get the day of the week
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        DateTime dt;

        try{
            Date date = formatter.parse(dateTxt);
            long timeMil = date.getTime();
            dt = new DateTime(timeMil);
            dt.getDayOfWeek();
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        // Only the string built by the switch is returned.
        return returnDate;
    }

    /**
     * Clears the input and converts again; empty text sets every row to 0.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        expressionField.setText("");
        updateResult();
    }

    /**
     * Returns to MainActivity and closes this screen. When no purchase is stored, an available
     * interstitial is shown first, and this method then returns without navigating.
     */
    public void back_button(View view) {
        playClickFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        boolean isPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if(isPurchased) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        else {
            // A true result means the ad is on screen, so the start and finish below are skipped.
            boolean showingInterAd = showInterstitialAd();
            if(showingInterAd) {
                return;
            }

            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Deletes the character before the cursor and moves the cursor back by one. With the cursor at
     * 0 or empty text nothing changes. For "123" with the cursor at 3, the text becomes "12" and
     * the cursor moves to 2.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        int cursorPosition = expressionField.getSelectionStart();
        int textLength = expressionField.getText().length();
        if (cursorPosition != 0 && textLength != 0) {
            // The cast relies on the EditText keeping its text as a SpannableStringBuilder; the
            // edit is made on it in place.
            SpannableStringBuilder text = (SpannableStringBuilder) expressionField.getText();
            int newPosition = cursorPosition - 1;
            text.replace(newPosition, cursorPosition, "");
            expressionField.setText(text);
            expressionField.setSelection(newPosition);
            updateResult();
        }
    }

    /**
     * The divide, dot and double-zero keys use the same insert-then-convert path as the digit
     * keys, through the one-line wrappers insertAtCursor and updateResult.
     */
    public void dividebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.divideText));
        updateResult();
    }

    public void dotbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.decimalText));
        updateResult();
    }

    public void doublezerobutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.doublezerotext));
        updateResult();
    }

    /**
     * paralinki is set before sytax, so that call sees the new value 8.
     */
    public void eight_para_button_push(View view) {
        paralinki = 8;
        showSelectedParameter();
    }

    /**
     * Second names for displayRow12 to displayRow18, assigned in onCreate.
     */
    public TextView display_row_12, display_row_13, display_row_14, display_row_15, display_row_16, display_row_17, display_row_18;
    public RelativeLayout haptic_view;
    public TableLayout keyboard_table;
    public TextView preview_text;
    public TextView display_row_1, display_row_2, display_row_3, display_row_4, display_row_5, display_row_6, display_row_7, display_row_8, display_row_9, display_row_10, display_row_11;

    /**
     * makeClick reads sound and haptic; sytax reads dark_theme. onCreate overwrites all three.
     */
    public boolean sound = false, haptic = false, dark_theme = true;
    /**
     * The selected source unit, 1 to 18, matching the cases of convertInput and sytax. The default
     * 1 selects keypadButton1 on start.
     */
    public int paralinki = 1;
    /**
     * Written by requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean storageAllowed = false;

    /**
     * The same array objects as backgroundResIds and styleFlags, so sytax sees the palette's ids
     * and flags.
     */
    public final int[] symbol_back_image = backgroundResIds;
    public final boolean[] isRecently = styleFlags;

    /**
     * Hides the keypad; keyupdownbutton_push shows it again.
     */
    public void keyboarddownbutton_push(View view) {
        makeClick();
        keyboard_table.setVisibility(View.GONE);
    }

    /**
     * Shows the keypad; sytax does the same on every unit change.
     */
    public void keyupdownbutton_push(View view) {
        makeClick();
        keyboard_table.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the devloperpage string as a URL through ACTION_VIEW, then closes this screen.
     */
    public void opendevloperpagebutton_push(View view) {
        makeClick();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    /**
     * Each *_para_button_push handler sets paralinki to its unit number, 1 to 18, before calling
     * sytax, which reads it.
     */
    public void one_para_button_push(View view) {
        paralinki = 1;
        sytax();
    }

    /**
     * Each digit key inserts its string resource at the cursor and converts straight away.
     */
    public void onebutton_push(View view) {
        appendInput(getResources().getString(R.string.oneText));
        convertInput();
    }

    public void twi_para_button_push(View v) {
        paralinki = 2;
        sytax();
    }

    public void twobutton_push(View view) {
        appendInput(getResources().getString(R.string.twoText));
        convertInput();
    }

    public void three_para_button_push(View v) {
        paralinki = 3;
        sytax();
    }

    public void threebutton_push(View view) {
        appendInput(getResources().getString(R.string.threeText));
        convertInput();
    }

    public void four_para_button_push(View v) {
        paralinki = 4;
        sytax();
    }

    public void fourbutton_push(View view) {
        appendInput(getResources().getString(R.string.fourText));
        convertInput();
    }

    public void five_para_button_push(View v) {
        paralinki = 5;
        sytax();
    }

    public void fivebutton_push(View view) {
        appendInput(getResources().getString(R.string.fiveText));
        convertInput();
    }

    public void six_para_button_push(View v) {
        paralinki = 6;
        sytax();
    }

    public void sixbutton_push(View view) {
        appendInput(getResources().getString(R.string.sixText));
        convertInput();
    }

    public void seven_para_button_push(View v) {
        paralinki = 7;
        sytax();
    }

    public void sevenbutton_push(View view) {
        appendInput(getResources().getString(R.string.sevenText));
        convertInput();
    }

    /**
     * Sets unit 18, the unit whose row-18 factor is 1.0.
     */
    public void eighteen_para_button_push(View v) {
        paralinki = 18;
        sytax();
    }

    public void eightbutton_push(View view) {
        appendInput(getResources().getString(R.string.eightText));
        convertInput();
    }

    public void nine_para_button_push(View v) {
        paralinki = 9;
        sytax();
    }

    public void ninebutton_push(View view) {
        appendInput(getResources().getString(R.string.nineText));
        convertInput();
    }

    public void ten_para_button_push(View v) {
        paralinki = 10;
        sytax();
    }

    public void elevation_para_button_push(View v) {
        paralinki = 11;
        sytax();
    }

    public void tevele_para_button_push(View v) {
        paralinki = 12;
        sytax();
    }

    public void thirteen_para_button_push(View v) {
        paralinki = 13;
        sytax();
    }

    public void forteen_para_button_push(View v) {
        paralinki = 14;
        sytax();
    }

    public void fifteen_para_button_push(View v) {
        paralinki = 15;
        sytax();
    }

    public void sixteen_para_button_push(View v) {
        paralinki = 16;
        sytax();
    }

    public void seventeen_para_button_push(View v) {
        paralinki = 17;
        sytax();
    }

    /**
     * Records the first result of any permission request, whatever its code. An empty result
     * array, as when the request is interrupted, counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storageAllowed = true;
        } else {
            storageAllowed = false;
        }
    }

    public void zerobutton_push(View view) {
        appendInput(getResources().getString(R.string.zeroText));
        convertInput();
    }

    /**
     * Operators go in as text. While the text holds ÷, ×, + or a minus that is not leading,
     * evaluateExpression returns NaN for row 18, until equal_button replaces the text with its
     * result.
     */
    public void plusbutton_push(View view) {
        appendInput(getResources().getString(R.string.addText));
        convertInput();
    }

    /**
     * A leading minus keeps the value usable: "-" alone strips to empty and zeroes the rows, and
     * "-5" converts as a negative number.
     */
    public void minusbutton_push(View view) {
        appendInput(getResources().getString(R.string.subtractText));
        convertInput();
    }

    public void multiplybutton_push(View view) {
        appendInput(getResources().getString(R.string.multiplyText));
        convertInput();
    }

    // Shows the selected parameter in the preview and highlights its button
    public final void sytax() {
        // Plays the click, shows the keypad, then, for the unit in paralinki, copies its label and
        // size into the preview, resets all unit buttons, highlights this one with
        // backgroundResIds[1], picks its text color and converts. A value outside 1 to 18 does
        // only the first two steps.
        makeClick();
        // getTextSize returns pixels and setTextSize takes sp, so dividing by scaledDensity keeps
        // the preview the size of the button: 42 px at 2.625 gives 16 sp.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        keyboard_table.setVisibility(View.VISIBLE);

        switch (paralinki) {
            case 1:
                preview_text.setText(keypadButton1.getText());
                preview_text.setTextSize(keypadButton1.getTextSize() / scaledDensity);
                // applyThemeToButtons runs before the highlight, so the reset does not undo it.
                applyThemeToButtons();
                keypadButton1.setBackgroundResource(symbol_back_image[1]);

                // Black text when the light look has flag 0 set or the dark look has it clear,
                // matching the rule in applyThemeColors.
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keypadButton1.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keypadButton1.setTextColor(getResources().getColor(R.color.white));
                }
                // Converting here updates every row on a unit change, without another keypress.
                convertInput();
                break;
            case 2:
                preview_text.setText(keyButtonOne.getText());
                preview_text.setTextSize(keyButtonOne.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonOne.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonOne.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonOne.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 3:
                preview_text.setText(keyButtonTwo.getText());
                preview_text.setTextSize(keyButtonTwo.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonTwo.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonTwo.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonTwo.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 4:
                preview_text.setText(keyButtonThree.getText());
                preview_text.setTextSize(keyButtonThree.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonThree.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonThree.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonThree.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 5:
                preview_text.setText(keyButtonFour.getText());
                preview_text.setTextSize(keyButtonFour.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonFour.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonFour.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonFour.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 6:
                preview_text.setText(keyButtonFive.getText());
                preview_text.setTextSize(keyButtonFive.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonFive.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonFive.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonFive.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 7:
                preview_text.setText(keyButtonSix.getText());
                preview_text.setTextSize(keyButtonSix.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonSix.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonSix.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonSix.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 8:
                preview_text.setText(keyButtonSeven.getText());
                preview_text.setTextSize(keyButtonSeven.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonSeven.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonSeven.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonSeven.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 9:
                preview_text.setText(keyButtonEight.getText());
                preview_text.setTextSize(keyButtonEight.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonEight.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonEight.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonEight.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 10:
                preview_text.setText(keyButtonNine.getText());
                preview_text.setTextSize(keyButtonNine.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonNine.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonNine.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonNine.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 11:
                preview_text.setText(keyButtonTen.getText());
                preview_text.setTextSize(keyButtonTen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonTen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonTen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonTen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 12:
                preview_text.setText(keyButtonEleven.getText());
                preview_text.setTextSize(keyButtonEleven.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonEleven.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonEleven.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonEleven.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 13:
                preview_text.setText(keyButtonTwelve.getText());
                preview_text.setTextSize(keyButtonTwelve.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonTwelve.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonTwelve.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonTwelve.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 14:
                preview_text.setText(keyButtonThirteen.getText());
                preview_text.setTextSize(keyButtonThirteen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonThirteen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonThirteen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonThirteen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 15:
                preview_text.setText(keyButtonFourteen.getText());
                preview_text.setTextSize(keyButtonFourteen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonFourteen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonFourteen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonFourteen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 16:
                preview_text.setText(keyButtonFifteen.getText());
                preview_text.setTextSize(keyButtonFifteen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonFifteen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonFifteen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonFifteen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 17:
                preview_text.setText(keyButtonSixteen.getText());
                preview_text.setTextSize(keyButtonSixteen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonSixteen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonSixteen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonSixteen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
            case 18:
                preview_text.setText(keyButtonSeventeen.getText());
                preview_text.setTextSize(keyButtonSeventeen.getTextSize() / scaledDensity);
                applyThemeToButtons();
                keyButtonSeventeen.setBackgroundResource(symbol_back_image[1]);
                if (dark_theme ? isRecently[0] : !isRecently[0]) {
                    keyButtonSeventeen.setTextColor(getResources().getColor(R.color.black));
                } else {
                    keyButtonSeventeen.setTextColor(getResources().getColor(R.color.white));
                }
                convertInput();
                break;
        }

    }

    // Adjust display text size based on text length
    public final void adjustDisplayTextSizes() {
        // Every row uses the same size steps: up to 14 characters at 20 sp, 15 to 18 at 16 sp, 19
        // or more at 12 sp. "1.90053E7" is 9 characters and stays at 20 sp; a 16-character value
        // drops to 16 sp.
        if (display_row_1.getText().length() <= 14) {
            display_row_1.setTextSize(20);
        } else if (display_row_1.getText().length() >= 15 && display_row_1.getText().length() <= 18) {
            display_row_1.setTextSize(16);
        } else if (display_row_1.getText().length() >= 19) {
            display_row_1.setTextSize(12);
        }
        if (display_row_2.getText().length() <= 14) {
            display_row_2.setTextSize(20);
        } else if (display_row_2.getText().length() >= 15 && display_row_2.getText().length() <= 18) {
            display_row_2.setTextSize(16);
        } else if (display_row_2.getText().length() >= 19) {
            display_row_2.setTextSize(12);
        }
        if (display_row_3.getText().length() <= 14) {
            display_row_3.setTextSize(20);
        } else if (display_row_3.getText().length() >= 15 && display_row_3.getText().length() <= 18) {
            display_row_3.setTextSize(16);
        } else if (display_row_3.getText().length() >= 19) {
            display_row_3.setTextSize(12);
        }
        if (display_row_4.getText().length() <= 14) {
            display_row_4.setTextSize(20);
        } else if (display_row_4.getText().length() >= 15 && display_row_4.getText().length() <= 18) {
            display_row_4.setTextSize(16);
        } else if (display_row_4.getText().length() >= 19) {
            display_row_4.setTextSize(12);
        }
        if (display_row_5.getText().length() <= 14) {
            display_row_5.setTextSize(20);
        } else if (display_row_5.getText().length() >= 15 && display_row_5.getText().length() <= 18) {
            display_row_5.setTextSize(16);
        } else if (display_row_5.getText().length() >= 19) {
            display_row_5.setTextSize(12);
        }
        if (display_row_6.getText().length() <= 14) {
            display_row_6.setTextSize(20);
        } else if (display_row_6.getText().length() >= 15 && display_row_6.getText().length() <= 18) {
            display_row_6.setTextSize(16);
        } else if (display_row_6.getText().length() >= 19) {
            display_row_6.setTextSize(12);
        }
        if (display_row_7.getText().length() <= 14) {
            display_row_7.setTextSize(20);
        } else if (display_row_7.getText().length() >= 15 && display_row_7.getText().length() <= 18) {
            display_row_7.setTextSize(16);
        } else if (display_row_7.getText().length() >= 19) {
            display_row_7.setTextSize(12);
        }
        if (display_row_8.getText().length() <= 14) {
            display_row_8.setTextSize(20);
        } else if (display_row_8.getText().length() >= 15 && display_row_8.getText().length() <= 18) {
            display_row_8.setTextSize(16);
        } else if (display_row_8.getText().length() >= 19) {
            display_row_8.setTextSize(12);
        }
        if (display_row_9.getText().length() <= 14) {
            display_row_9.setTextSize(20);
        } else if (display_row_9.getText().length() >= 15 && display_row_9.getText().length() <= 18) {
            display_row_9.setTextSize(16);
        } else if (display_row_9.getText().length() >= 19) {
            display_row_9.setTextSize(12);
        }
        if (display_row_10.getText().length() <= 14) {
            display_row_10.setTextSize(20);
        } else if (display_row_10.getText().length() >= 15 && display_row_10.getText().length() <= 18) {
            display_row_10.setTextSize(16);
        } else if (display_row_10.getText().length() >= 19) {
            display_row_10.setTextSize(12);
        }
        if (display_row_11.getText().length() <= 14) {
            display_row_11.setTextSize(20);
        } else if (display_row_11.getText().length() >= 15 && display_row_11.getText().length() <= 18) {
            display_row_11.setTextSize(16);
        } else if (display_row_11.getText().length() >= 19) {
            display_row_11.setTextSize(12);
        }
        if (display_row_12.getText().length() <= 14) {
            display_row_12.setTextSize(20);
        } else if (display_row_12.getText().length() >= 15 && display_row_12.getText().length() <= 18) {
            display_row_12.setTextSize(16);
        } else if (display_row_12.getText().length() >= 19) {
            display_row_12.setTextSize(12);
        }
        if (display_row_13.getText().length() <= 14) {
            display_row_13.setTextSize(20);
        } else if (display_row_13.getText().length() >= 15 && display_row_13.getText().length() <= 18) {
            display_row_13.setTextSize(16);
        } else if (display_row_13.getText().length() >= 19) {
            display_row_13.setTextSize(12);
        }
        if (display_row_14.getText().length() <= 14) {
            display_row_14.setTextSize(20);
        } else if (display_row_14.getText().length() >= 15 && display_row_14.getText().length() <= 18) {
            display_row_14.setTextSize(16);
        } else if (display_row_14.getText().length() >= 19) {
            display_row_14.setTextSize(12);
        }
        if (display_row_15.getText().length() <= 14) {
            display_row_15.setTextSize(20);
        } else if (display_row_15.getText().length() >= 15 && display_row_15.getText().length() <= 18) {
            display_row_15.setTextSize(16);
        } else if (display_row_15.getText().length() >= 19) {
            display_row_15.setTextSize(12);
        }
        if (display_row_16.getText().length() <= 14) {
            display_row_16.setTextSize(20);
        } else if (display_row_16.getText().length() >= 15 && display_row_16.getText().length() <= 18) {
            display_row_16.setTextSize(16);
        } else if (display_row_16.getText().length() >= 19) {
            display_row_16.setTextSize(12);
        }
        if (display_row_17.getText().length() <= 14) {
            display_row_17.setTextSize(20);
        } else if (display_row_17.getText().length() >= 15 && display_row_17.getText().length() <= 18) {
            display_row_17.setTextSize(16);
        } else if (display_row_17.getText().length() >= 19) {
            display_row_17.setTextSize(12);
        }
        // Each row's size is set again on every call, so a row whose text gets shorter returns to
        // 20 sp.
        if (display_row_18.getText().length() <= 14) {
            display_row_18.setTextSize(20);
        } else if (display_row_18.getText().length() >= 15 && display_row_18.getText().length() <= 18) {
            display_row_18.setTextSize(16);
        } else if (display_row_18.getText().length() >= 19) {
            display_row_18.setTextSize(12);
        }
    }

    // Asks for storage write permission on Android 9 and lower
    public final void requestStoragePermission() {
        // Above API 28 no check is made and the flag is simply set true.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                storageAllowed = false;
                // Uses request code 100; the answer arrives in onRequestPermissionsResult, which
                // sets storageAllowed again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storageAllowed = true;
            }
        } else {
            storageAllowed = true;
        }
    }

    /**
     * playClickFeedback, insertAtCursor, updateResult and showSelectedParameter forward to
     * makeClick, appendInput, convertInput and sytax respectively.
     */
    public final void playClickFeedback() {
        makeClick();
    }

    public final void insertAtCursor(String input) {
        appendInput(input);
    }

    public final void updateResult() {
        convertInput();
    }

    public final void showSelectedParameter() {
        sytax();
    }

    /**
     * Plays the click sound when sound is set and vibrates the root view when haptic is set; each
     * part is independent.
     */
    public final void makeClick() {
        if (sound) {
            MediaPlayer player = MediaPlayer.create(this, R.raw.button_click_sound);
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            player.start();
            Handler handler = new Handler(Looper.getMainLooper());
            // The player goes to a MassShareImageTask with mode 9, which runs on the main thread
            // 200 ms later.
            handler.postDelayed(new MassShareImageTask(this, player, 9), 200);
        }
        // FLAG_IGNORE_GLOBAL_SETTING makes the view vibrate even when the system touch-feedback
        // setting is off, so the in-app switch alone decides.
        if (haptic) haptic_view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }
}
