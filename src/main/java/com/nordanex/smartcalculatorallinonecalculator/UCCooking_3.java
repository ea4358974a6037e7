/*
 * Converts one typed amount into seven units at once and lays out a themed calculator screen
 * around it. Each key press edits the display through insertText or backspace and then calls
 * convertUnits, which fills the seven result fields from the factor row chosen by selectedPara;
 * equal_button first evaluates the display as an expression and rounds it. onCreate must find
 * every view and read the preferences before applyThemeColors runs, because that method tints the
 * views, sets contrast flags and ends in selectParaMode, which runs the first conversion. State
 * shared with the helper, listener and ad callback classes lives in public fields, and each of
 * those classes receives this activity plus an integer mode. Bottom dialogs cover the favourite
 * setup, sharing, a first-run tip and an ad break shown before leaving.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import app.listeners.ViewHelpers;
import android.Manifest;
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
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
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

import strings.StringBuilderHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ScreenHelpers;

import app.base.BaseActivity;

import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.ActivityHelpers;
import app.listeners.ColorStyler;
import app.listeners.CookingAdLoadCallback;
import app.listeners.CookingAdTimerCallback;
import app.listeners.CookingDialogClickListener;
import app.listeners.EmptyCallback;
import app.listeners.ButtonTouchListener;
import app.listeners.ScreenshotSaver;
import app.listeners.UiHelper2;

import app.util.ExportUtils;

import util.TextJoiner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.DateTime;

import expression.ExpressionEvaluator;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * Every listener or callback here is built with this activity and an integer mode, such as
 * ButtonTouchListener modes 0 to 4, CookingDialogClickListener modes 0 to 4 and the ad callbacks'
 * modes 0 and 1, so the public fields below act as the state those classes share with the
 * activity.
 */
public class UCCooking_3 extends BaseActivity {

    // Admob Ids  -------------------------------------------------------------------------------------------------------

    public AdView adView;
    /**
     * loadBannerAd stops issuing requests once this is true, whatever the retry count.
     */
    public boolean bannerLoaded = false;

    /**
     * Pixel height of the adaptive banner, set in onCreate from the AdSize; applyBannerLayout
     * compares it with savedBannerHeight to decide whether the layout must change.
     */
    public float bannerHeight = 0.0F;
    /**
     * Height whose padding is currently applied: read from "banner_height_st" on start (0 when
     * purchased) and updated by applyBannerLayout, so a repeated call with an unchanged banner
     * height does nothing.
     */
    public float savedBannerHeight = 0.0F;

    // variables for click sounds and vibration
    public boolean soundEnabled = false;
    /**
     * Both stay at false until onCreate reads "buttonsound_st" and "buttonvibration_st", which
     * happens after applyThemeColors, so the feedback played during the first selectParaMode is
     * silent.
     */
    public boolean vibrationEnabled = false;

    /**
     * Overwritten in onCreate from "dayornight_st", whose default is false, before
     * applyThemeColors reads it; the field's own value of true is never seen by any method.
     */
    public boolean isLightTheme = true;
    /**
     * Index stored under "activity_number_selected_st"; onCreate compares it with the two
     * favourite slots to decide whether the star icon is filled.
     */
    public int selectedActivity = 0;
    public static final int DEFAULT_PARA_MODE = 0;
    /**
     * Must be 1 to 7: it picks both the highlighted unit button and the factor row in
     * convertUnits, and any other value makes selectParaMode and convertUnits return without
     * changing the results.
     */
    public int selectedPara = 1; // Default to first paragraph

    /**
     * Read from "theme_color_store_st" with default 2; applyThemeColors has cases 0 to 59, and an
     * index outside that range matches no case, leaving the tint slots null and the resource slots
     * 0.
     */
    public int themeIndex = 0;
    // Array to store background tint colors
    public final ColorStateList[] themeTints = new ColorStateList[3];
    /**
     * Resource ids of the current theme's two colors; only indices 1 and 2 are written, and
     * selectParaMode uses index 1 as the highlighted button's background. themeTints mirrors it as
     * ColorStateLists, with index 0 filled only in the light theme.
     */
    public final int[] themeColorRes = new int[3];
    //Theme selection element Colors
    public final boolean[] themeFlags = {true, true};


    /**
     * Slot read from "1_favourite_button_st" with default 233; the second slot is only a local in
     * onCreate, so only this one is kept for other code.
     */
    public int favouriteOne = 0;

    /**
     * Duration in milliseconds and target scale for scaleView; applyThemeColors replaces both from
     * "scale_animation_speed_st" and "scale_down_value_st", defaults 50 and 0.9, so 0.85 only
     * lasts until then.
     */
    public int animationSpeed = 50;
    public float scaleDownValue = 0.85F;

    /**
     * Holds the expression being typed; onCreate turns off its soft keyboard, and every conversion
     * reads its text again rather than keeping a parsed number.
     */
    public EditText display;
    /**
     * Shown by selectParaMode and the key-up button, hidden after equal_button; its layout
     * parameters are replaced whenever banner padding is applied.
     */
    public TableLayout numberPad;
    public RelativeLayout mainLayout;
    public FrameLayout banner_container;
    /**
     * One Dialog per activity, created in onCreate whether or not ads run, and filled each time
     * showInterstitialAdBreak finds a loaded ad.
     */
    public Dialog adBreakDialog;

    public Button liquidButton, weightButton, temperatureButton;
    /**
     * Button and result field at the same position belong together: clipboard_button pairs them
     * index by index, and selectParaMode highlights the button whose number equals selectedPara.
     */
    public Button buttonOnePara, buttonTwoPara, buttonThreePara, buttonFourPara,
            buttonFivePara, buttonSixPara, buttonSevenPara;
    public TextView textOnePara, textTwoPara, textThreePara, textFourPara,
            textFivePara, textSixPara, textSevenPara;

    /**
     * Always the "userdata" file; it is reassigned several times in onCreate and back_button, but
     * each call names the same file.
     */
    public SharedPreferences prefs;

    public ScrollView scrollView;

    /**
     * Static helper that scales a view from full size to scaleX and scaleY around its centre over
     * activity.animationSpeed milliseconds. Any unfinished animation on the view is cancelled
     * first, so quick repeated touches don't stack two scale animations on the same view.
     */
    public static void scaleView(UCCooking_3 activity, View v, float scaleX, float scaleY) {
        Animation anim = v.getAnimation();
        if (anim != null) {
            if (!anim.hasEnded()) {
                anim.cancel();
            }
        }

        // Pivot is in pixels from the view's current size; a 200 by 100 view scales around (100,
        // 50), and a view not yet laid out has size 0 and scales around its top-left corner.
        final float cx = v.getWidth() / 2f;
        final float cy = v.getHeight() / 2f;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, scaleX, 1.0f, scaleY, Animation.ABSOLUTE, cx, Animation.ABSOLUTE, cy);

        scaleAnimation.setDuration(activity.animationSpeed);
        scaleAnimation.setFillAfter(true); // Keeps the final scale

        v.startAnimation(scaleAnimation);  // Start animating the view
    }

    /**
     * interstitialLoaded ends the retries in loadInterstitialAd once true; interstitialRetryCount
     * counts only retries, not the first load issued by onCreate.
     */
    public boolean interstitialLoaded = false;
    public int interstitialRetryCount = 0;

    public InterstitialAd interstitialAd;

    /**
     * Retries an interstitial load only while mainLayout is on screen. The count is checked before
     * it is raised, so counts 0 to 20 each allow a request: at most 21 retries in the life of the
     * activity. The callback gets mode 1, while the first load in onCreate uses mode 0.
     */
    public static void loadInterstitialAd(UCCooking_3 activity) {
        if (activity.mainLayout.isShown()) {
            if (activity.interstitialRetryCount <= 20 && !activity.interstitialLoaded) {
                activity.interstitialRetryCount++;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                // The ad unit id comes from the string resource interstitialid, the same id used
                // by onCreate.
                InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest,
                        new CookingAdLoadCallback(activity, 1));
            }
        }
    }

    /**
     * Number of banner retries made by loadBannerAd; the first banner request in onCreate is not
     * counted.
     */
    public int bannerRetryCount = 0;

    /**
     * Applies the padding and number-pad layout that onCreate restores from preferences, but for
     * the banner's measured height. Only a change of bannerHeight against savedBannerHeight
     * triggers a relayout and a preference write, so repeated calls with the same height cost
     * nothing.
     */
    public static void applyBannerLayout(UCCooking_3 activity) {
        // Equal heights mean the padding on screen already matches, as when onCreate restored the
        // same value that the banner now reports.
        if (activity.savedBannerHeight != activity.bannerHeight) {
            activity.savedBannerHeight = activity.bannerHeight;

            // Pad the root layout by the banner height
            activity.mainLayout.setPadding(0, Math.round(activity.bannerHeight), 0, 0);

            // Update number pad layout parameters with a weight for flexible resizing
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT
            );

            // Add flexible space for the number pad with a weight
            params.weight = 1.15f;

            // 5dp margins on the sides and at the bottom
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            // Top margin stays 0 because the root padding already makes room for the banner; at
            // density 2.75, 5 dp is 13.75 px, which the int cast turns into 13 px.
            params.setMargins(margin, 0, margin, margin);
            activity.numberPad.setLayoutParams(params);

            // Store the calculated banner height for future reference
            SharedPreferences.Editor editor = activity.prefs.edit();
            // Stored so the next onCreate can pad the layout before any ad loads; onCreate reads
            // it back under the same key.
            editor.putFloat("banner_height_st", activity.savedBannerHeight);
            editor.apply();
        }
    }

    /**
     * Retries the banner while mainLayout is shown and no banner has loaded; with the check at 15
     * before the increment, counts 0 to 15 allow a request, so at most 16 retries. The adView is
     * hidden before each request, and the listener gets mode 1 while onCreate's first request uses
     * mode 0.
     */
    public static void loadBannerAd(UCCooking_3 activity) {
        if (activity.mainLayout.isShown()) {
            if (activity.bannerRetryCount <= 15 && !activity.bannerLoaded) {
                activity.bannerRetryCount++;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.loadAd(adRequest);
                activity.adView.setAdListener(new CookingAdTimerCallback(activity, 1));
            }
        }
    }

    // Apply theme colors
    public final void applyThemeColors() {

        // Use switch statement to assign color to themeTint[Index]
        switch (themeIndex) {
            // applyThemeColors runs once from onCreate, after every field view has been found and
            // isLightTheme and themeIndex have been read, because it tints those views directly.
            // This first switch fills themeTints[1] and themeTints[2] from the theme's color pair,
            // for example theme_color_7_1 and theme_color_7_2 for index 7.
            case 0:
                themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_0_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_0_2);
                break;
            case 1: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_1_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_1_2);
                break;
            case 2: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_2_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_2_2);
                break;
            case 3: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_3_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_3_2);
                break;
            case 4: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_4_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_4_2);
                break;
            case 5: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_5_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_5_2);
                break;
            case 6: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_6_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_6_2);
                break;
            case 7: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_7_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_7_2);
                break;
            case 8: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_8_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_8_2);
                break;
            case 9: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_9_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_9_2);
                break;
            case 10: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_10_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_10_2);
                break;
            case 11: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_11_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_11_2);
                break;
            case 12: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_12_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_12_2);
                break;
            case 13: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_13_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_13_2);
                break;
            case 14: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_14_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_14_2);
                break;
            case 15: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_15_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_16_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_16_2);
                break;
            case 17: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_17_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_17_2);
                break;
            case 18: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_18_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_18_2);
                break;
            case 19: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_19_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_19_2);
                break;
            case 20: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_20_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_20_2);
                break;
            case 21: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_21_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_21_2);
                break;
            case 22: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_22_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_22_2);
                break;
            case 23: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_23_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_23_2);
                break;
            case 24: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_24_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_24_2);
                break;
            case 25: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_25_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_25_2);
                break;
            case 26: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_26_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_27_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_28_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_29_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_30_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_31_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_32_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_33_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_34_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_35_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_36_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_37_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_38_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_39_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_40_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_41_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_42_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_43_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_44_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_45_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_46_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_47_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_48_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_49_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_50_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_51_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_52_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_53_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_54_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_55_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_56_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_57_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_58_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59: themeTints[1] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_59_1);
                themeTints[2] = ColorStyler.cooking3ColorStateList(this, R.color.theme_color_59_2);
                break;
        }

        // Records the resource ids, then clears themeFlags for this theme and mode. themeFlags[0]
        // goes with color 1 and themeFlags[1] with color 2: in the light theme a true flag puts
        // black text on that color, in the dark theme a false flag does. So a flag left true gives
        // black only in the light theme, one cleared only in the dark theme gives black in both,
        // and one cleared only in the light theme gives black in neither. The flags start true for
        // each new activity and are only ever set to false.
        switch (themeIndex){
            case 0: themeColorRes[1] = R.color.theme_color_0_1;
                themeColorRes[2] = R.color.theme_color_0_2;
                break;
            case 1: themeColorRes[1] = R.color.theme_color_1_1;
                themeColorRes[2] = R.color.theme_color_1_2;
                break;
            case 2: themeColorRes[1] = R.color.theme_color_2_1;
                themeColorRes[2] = R.color.theme_color_2_2;
                // Index 2 in the light theme: flag 1 is cleared, so key 3 and the image key keep
                // their layout text and icon colors instead of black, while the color-1 keys still
                // turn black.
                if(isLightTheme){
                    //Element 1
                    themeFlags[1] = false;
                }
                break;
            case 3: themeColorRes[1] = R.color.theme_color_3_1;
                themeColorRes[2] = R.color.theme_color_3_2;
                if(isLightTheme){
                    //Element 0
                    themeFlags[0] = false;
                }
                break;
            case 4: themeColorRes[1] = R.color.theme_color_4_1;
                themeColorRes[2] = R.color.theme_color_4_2;
                if(!isLightTheme){
                    //Element 1
                    themeFlags[1] = false;
                }
                break;
            case 5: themeColorRes[1] = R.color.theme_color_5_1;
                themeColorRes[2] = R.color.theme_color_5_2;
                if(!isLightTheme){
                    //Element 0
                    themeFlags[0] = false;
                }
                break;
            case 6: themeColorRes[1] = R.color.theme_color_6_1;
                themeColorRes[2] = R.color.theme_color_6_2;
                break;
            case 7: themeColorRes[1] = R.color.theme_color_7_1;
                themeColorRes[2] = R.color.theme_color_7_2;
                break;
            case 8: themeColorRes[1] = R.color.theme_color_8_1;
                themeColorRes[2] = R.color.theme_color_8_2;
                break;
            case 9: themeColorRes[1] = R.color.theme_color_9_1;
                themeColorRes[2] = R.color.theme_color_9_2;
                break;
            case 10: themeColorRes[1] = R.color.theme_color_10_1;
                themeColorRes[2] = R.color.theme_color_10_2;
                break;
            case 11: themeColorRes[1] = R.color.theme_color_11_1;
                themeColorRes[2] = R.color.theme_color_11_2;
                break;
            case 12: themeColorRes[1] = R.color.theme_color_12_1;
                themeColorRes[2] = R.color.theme_color_12_2;
                // With index 12, the light theme clears flag 0 and the dark theme flag 1, so in
                // both modes color-2 elements get black text and color-1 elements keep their
                // default color.
                if(isLightTheme){
                    //Element 0
                    themeFlags[0] = false;
                }else{
                    //Element 1
                    themeFlags[1] = false;
                }
                break;
            case 13: themeColorRes[1] = R.color.theme_color_13_1;
                themeColorRes[2] = R.color.theme_color_13_2;
                if(isLightTheme){
                    themeFlags[1] = false;
                }else{
                    themeFlags[0] = false;
                }
                break;
            case 14: themeColorRes[1] = R.color.theme_color_14_1;
                themeColorRes[2] = R.color.theme_color_14_2;
                // Index 14 clears both flags only in the light theme, so no accent element gets
                // black text in either mode; indices 16 and 17, which clear both only in the dark
                // theme, get black text on both accents in both modes.
                if(isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15: themeColorRes[1] = R.color.theme_color_15_1;
                themeColorRes[2] = R.color.theme_color_15_2;
                if(isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16: themeColorRes[1] = R.color.theme_color_16_1;
                themeColorRes[2] = R.color.theme_color_16_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17: themeColorRes[1] = R.color.theme_color_17_1;
                themeColorRes[2] = R.color.theme_color_17_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18: themeColorRes[1] = R.color.theme_color_18_1;
                themeColorRes[2] = R.color.theme_color_18_2;
                if(isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19: themeColorRes[1] = R.color.theme_color_19_1;
                themeColorRes[2] = R.color.theme_color_19_2;
                if(isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20: themeColorRes[1] = R.color.theme_color_20_1;
                themeColorRes[2] = R.color.theme_color_20_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 21: themeColorRes[1] = R.color.theme_color_21_1;
                themeColorRes[2] = R.color.theme_color_21_2;
                if(!isLightTheme){
                    // Element 1
                    themeFlags[1] = false;
                }
                break;
            case 22: themeColorRes[1] = R.color.theme_color_22_1;
                themeColorRes[2] = R.color.theme_color_22_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23: themeColorRes[1] = R.color.theme_color_23_1;
                themeColorRes[2] = R.color.theme_color_23_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24: themeColorRes[1] = R.color.theme_color_24_1;
                themeColorRes[2] = R.color.theme_color_24_2;
                if(!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 25: themeColorRes[1] = R.color.theme_color_25_1;
                themeColorRes[2] = R.color.theme_color_25_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 26: themeColorRes[1] = R.color.theme_color_26_1;
                themeColorRes[2] = R.color.theme_color_26_2;
                if(isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 27: themeColorRes[1] = R.color.theme_color_27_1;
                themeColorRes[2] = R.color.theme_color_27_2;
                if(isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 28: themeColorRes[1] = R.color.theme_color_28_1;
                themeColorRes[2] = R.color.theme_color_28_2;
                break;
            case 29: themeColorRes[1] = R.color.theme_color_29_1;
                themeColorRes[2] = R.color.theme_color_29_2;
                break;
            case 30: themeColorRes[1] = R.color.theme_color_30_1;
                themeColorRes[2] = R.color.theme_color_30_2;
                if(!isLightTheme){
                    // Element 0
                    themeFlags[0] = false;
                }else{
                    // Element 1
                    themeFlags[1] = false;
                }
                break;
            case 31: themeColorRes[1] = R.color.theme_color_31_1;
                themeColorRes[2] = R.color.theme_color_31_2;
                if(!isLightTheme){
                    themeFlags[1] = false;
                }else{
                    themeFlags[0] = false;
                }
                break;
            case 32: themeColorRes[1] = R.color.theme_color_32_1;
                themeColorRes[2] = R.color.theme_color_32_2;
                if(isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 33: themeColorRes[1] = R.color.theme_color_33_1;
                themeColorRes[2] = R.color.theme_color_33_2;
                if(isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 34: themeColorRes[1] = R.color.theme_color_34_1;
                themeColorRes[2] = R.color.theme_color_34_2;
                if(!isLightTheme){
                    themeFlags[1] = false;
                }else{
                    themeFlags[0] = false;
                }
                break;
            case 35: themeColorRes[1] = R.color.theme_color_35_1;
                themeColorRes[2] = R.color.theme_color_35_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                }else{
                    themeFlags[1] = false;
                }
                break;
            case 36: themeColorRes[1] = R.color.theme_color_36_1;
                themeColorRes[2] = R.color.theme_color_36_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37: themeColorRes[1] = R.color.theme_color_37_1;
                themeColorRes[2] = R.color.theme_color_37_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38: themeColorRes[1] = R.color.theme_color_38_1;
                themeColorRes[2] = R.color.theme_color_38_2;
                if(!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 39: themeColorRes[1] = R.color.theme_color_39_1;
                themeColorRes[2] = R.color.theme_color_39_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 40: themeColorRes[1] = R.color.theme_color_40_1;
                themeColorRes[2] = R.color.theme_color_40_2;
                if(isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41: themeColorRes[1] = R.color.theme_color_41_1;
                themeColorRes[2] = R.color.theme_color_41_2;
                if(isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42: themeColorRes[1] = R.color.theme_color_42_1;
                themeColorRes[2] = R.color.theme_color_42_2;
                break;
            case 43: themeColorRes[1] = R.color.theme_color_43_1;
                themeColorRes[2] = R.color.theme_color_43_2;
                break;
            case 44: themeColorRes[1] = R.color.theme_color_44_1;
                themeColorRes[2] = R.color.theme_color_44_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45: themeColorRes[1] = R.color.theme_color_45_1;
                themeColorRes[2] = R.color.theme_color_45_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46: themeColorRes[1] = R.color.theme_color_46_1;
                themeColorRes[2] = R.color.theme_color_46_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47: themeColorRes[1] = R.color.theme_color_47_1;
                themeColorRes[2] = R.color.theme_color_47_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48: themeColorRes[1] = R.color.theme_color_48_1;
                themeColorRes[2] = R.color.theme_color_48_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 49: themeColorRes[1] = R.color.theme_color_49_1;
                themeColorRes[2] = R.color.theme_color_49_2;
                if(!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 50: themeColorRes[1] = R.color.theme_color_50_1;
                themeColorRes[2] = R.color.theme_color_50_2;
                break;
            case 51: themeColorRes[1] = R.color.theme_color_51_1;
                themeColorRes[2] = R.color.theme_color_51_2;
                break;
            case 52: themeColorRes[1] = R.color.theme_color_52_1;
                themeColorRes[2] = R.color.theme_color_52_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53: themeColorRes[1] = R.color.theme_color_53_1;
                themeColorRes[2] = R.color.theme_color_53_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54: themeColorRes[1] = R.color.theme_color_54_1;
                themeColorRes[2] = R.color.theme_color_54_2;
                if(!isLightTheme){
                    themeFlags[1] = false;
                }
                break;
            case 55: themeColorRes[1] = R.color.theme_color_55_1;
                themeColorRes[2] = R.color.theme_color_55_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                }
                break;
            case 56: themeColorRes[1] = R.color.theme_color_56_1;
                themeColorRes[2] = R.color.theme_color_56_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57: themeColorRes[1] = R.color.theme_color_57_1;
                themeColorRes[2] = R.color.theme_color_57_2;
                if(!isLightTheme){
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58: themeColorRes[1] = R.color.theme_color_58_1;
                themeColorRes[2] = R.color.theme_color_58_2;
                if(!isLightTheme){
                    // Element 0
                    themeFlags[0] = false;
                }else{
                    // Element 1
                    themeFlags[1] = false;
                }
                break;
            case 59: themeColorRes[1] = R.color.theme_color_59_1;
                themeColorRes[2] = R.color.theme_color_59_2;
                if(!isLightTheme){
                    // Element 1
                    themeFlags[1] = false;
                }else{
                    // Element 0
                    themeFlags[0] = false;
                }
                break;
        }

        // Passes the color pair to ColorStyler.resolveCooking3Colors for exactly the indices that
        // have flag rules above (2 to 5, 12 to 27, 30 to 41, 44 to 49, 52 to 59); the other
        // indices only read their two colors through getResources. The flag writes repeat those
        // above and, since they only write false, leave themeFlags as it was.
        switch (themeIndex) {
            case 0:
                int backgroundColor = getResources().getColor(R.color.theme_color_0_1);
                int textColor = getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                backgroundColor = getResources().getColor(R.color.theme_color_1_1);
                textColor = getResources().getColor(R.color.theme_color_1_2);
                break;
            case 2:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (isLightTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 3:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 4:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!isLightTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 5:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 6:
                backgroundColor = getResources().getColor(R.color.theme_color_6_1);
                textColor = getResources().getColor(R.color.theme_color_6_2);
                break;
            case 7:
                backgroundColor = getResources().getColor(R.color.theme_color_7_1);
                textColor = getResources().getColor(R.color.theme_color_7_2);
                break;
            case 8:
                backgroundColor = getResources().getColor(R.color.theme_color_8_1);
                textColor = getResources().getColor(R.color.theme_color_8_2);
                break;
            case 9:
                backgroundColor = getResources().getColor(R.color.theme_color_9_1);
                textColor = getResources().getColor(R.color.theme_color_9_2);
                break;
            case 10:
                backgroundColor = getResources().getColor(R.color.theme_color_10_1);
                textColor = getResources().getColor(R.color.theme_color_10_2);
                break;
            case 11:
                backgroundColor = getResources().getColor(R.color.theme_color_11_1);
                textColor = getResources().getColor(R.color.theme_color_11_2);
                break;
            case 12:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 13:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (isLightTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 14:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 15:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 16:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 17:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 18:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 19:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 20:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 21:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!isLightTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 22:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 23:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 24:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!isLightTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 25:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 26:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (isLightTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 27:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 28:
                backgroundColor = getResources().getColor(R.color.theme_color_28_1);
                textColor = getResources().getColor(R.color.theme_color_28_2);
                break;
            case 29:
                backgroundColor = getResources().getColor(R.color.theme_color_29_1);
                textColor = getResources().getColor(R.color.theme_color_29_2);
                break;
            case 30:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 31:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!isLightTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 32:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 33:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (isLightTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 34:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!isLightTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
            case 35:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 36:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 37:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 38:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!isLightTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 39:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 40:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 41:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 42:
                backgroundColor = getResources().getColor(R.color.theme_color_42_1);
                textColor = getResources().getColor(R.color.theme_color_42_2);
                break;
            case 43:
                backgroundColor = getResources().getColor(R.color.theme_color_43_1);
                textColor = getResources().getColor(R.color.theme_color_43_2);
                break;
            case 44:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 45:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 46:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 47:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 48:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 49:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!isLightTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 50:
                backgroundColor = getResources().getColor(R.color.theme_color_50_1);
                textColor = getResources().getColor(R.color.theme_color_50_2);
                break;
            case 51:
                backgroundColor = getResources().getColor(R.color.theme_color_51_1);
                textColor = getResources().getColor(R.color.theme_color_51_2);
                break;
            case 52:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 53:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 54:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!isLightTheme) {
                    themeFlags[1] = false;
                }
                break;
            case 55:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                }
                break;
            case 56:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 57:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                    themeFlags[1] = false;
                }
                break;
            case 58:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!isLightTheme) {
                    themeFlags[0] = false;
                } else {
                    themeFlags[1] = false;
                }
                break;
            case 59:
                ColorStyler.resolveCooking3Colors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!isLightTheme) {
                    themeFlags[1] = false;
                } else {
                    themeFlags[0] = false;
                }
                break;
        }

        // Raw black color and its ColorStateList are used below for every key, image and title
        // that a flag turns black.
        int black = getResources().getColor(R.color.black);
        ColorStateList blackTint = ColorStyler.cooking3ColorStateList(this, R.color.black);

        ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, hence the O check. Each
        // flag is OR-ed into, or masked out of, the current visibility, so other system UI flags
        // survive. white_color ends as theme_white_0 in the light theme and theme_black_1 in the
        // dark theme before it goes to ScreenHelpers.colorSystemBars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int white_color = getResources().getColor(R.color.theme_black_0);
            if (isLightTheme) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                white_color = getResources().getColor(R.color.theme_white_0);
            } else {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                white_color = getResources().getColor(R.color.theme_black_1);
            }

            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, white_color, white_color);
        }

        // Color 1 is applied to the temperature button in both themes, while the liquid and weight
        // buttons get the black tint only in the light theme further down.
        temperatureButton.setBackgroundTintList(themeTints[1]);

        /*
               Applying the theme tint for numeric keyboard
        */

        final Button[] keyboard_buttons = {findViewById(R.id.keyboard_button_0),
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
                findViewById(R.id.keyboard_button_18)
        };

        // Three top bar image buttons; index 2 is the view onCreate switches to the filled star
        // when this screen is a favourite.
        final ImageView[] top_bar_button = {findViewById(R.id.top_bar_button_0),
                findViewById(R.id.top_bar_button_1),
                findViewById(R.id.top_bar_button_2)
        };

        // Only one image key exists; it always takes color 2 and follows themeFlags[1] for its
        // icon tint.
        final ImageView[] keyboard_images_buttons = {findViewById(R.id.keyboard_image_0)
        };

        TableRow enter_text_table_row = findViewById(R.id.enter_text_table_row);
        EditText enterText = findViewById(R.id.enterText);

        TableRow tr_cooking = findViewById(R.id.tr_cooking);

        // Title takes color 1; its text turns black together with the color-1 keys inside the
        // loops below, under the themeFlags[0] rule.
        TextView title_text_view = findViewById(R.id.title_non_text_0);
        title_text_view.setBackgroundTintList(themeTints[1]);

        // Light theme: themeTints[0] is set here from theme_white_1 and used only for the plain
        // keys in this branch.
        if (isLightTheme) {
            themeTints[0] = ColorStyler.cooking3ColorStateList(this, R.color.theme_white_1);
            for (int i = 0; i < keyboard_buttons.length; i++) {
                // Keys 7, 8, 12, 13, 17 and 18 take color 1, key 3 takes color 2, and every other
                // key takes the light key tint with black text; for example key 5 gets
                // theme_white_1 and black, key 12 gets color 1 and black only while themeFlags[0]
                // is true.
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keyboard_buttons[i].setBackgroundTintList(themeTints[2]);
                        if (themeFlags[1]) {
                            keyboard_buttons[i].setTextColor(black);
                        }
                    } else {
                        keyboard_buttons[i].setTextColor(black);
                        keyboard_buttons[i].setBackgroundTintList(themeTints[0]);
                    }
                } else {
                    keyboard_buttons[i].setBackgroundTintList(themeTints[1]);
                    if (themeFlags[0]) {
                        keyboard_buttons[i].setTextColor(black);
                        title_text_view.setTextColor(black);
                    }
                }
            }

            keyboard_images_buttons[0].setBackgroundTintList(themeTints[2]);
            if (themeFlags[1]) {
                keyboard_images_buttons[0].setImageTintList(blackTint);
            }

            // Only the light theme repaints these backgrounds with the white shades; the dark
            // theme keeps the colors defined in the layout.
            mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            numberPad.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            scrollView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            enter_text_table_row.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            enterText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            enterText.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            enterText.setTextColor(black);

            tr_cooking.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            liquidButton.setBackgroundTintList(blackTint);
            weightButton.setBackgroundTintList(blackTint);

            for (int i = 0; i < top_bar_button.length; i++) {
                top_bar_button[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                top_bar_button[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

        } else {
            // Dark theme: plain keys keep their layout colors; color-1 keys, key 3 and the title
            // turn black only when their flag was cleared for this theme.
            for (int i = 0; i < keyboard_buttons.length; i++) {
                if (i != 7 && i != 8 && i != 12 && i != 13 && i != 17 && i != 18 && i != 19) {
                    if (i == 3) {
                        keyboard_buttons[i].setBackgroundTintList(themeTints[2]);
                        if (!themeFlags[1]) {
                            keyboard_buttons[i].setTextColor(black);
                        }
                    }
                } else {
                    keyboard_buttons[i].setBackgroundTintList(themeTints[1]);
                    if (!themeFlags[0]) {
                        keyboard_buttons[i].setTextColor(black);
                        title_text_view.setTextColor(black);
                    }
                }
            }
            keyboard_images_buttons[0].setBackgroundTintList(themeTints[2]);
            if (!themeFlags[1]) {
                keyboard_images_buttons[0].setImageTintList(blackTint);
            }
        }

        // Light theme needs black text on the results and unit buttons; buttonOnePara is left out
        // here, but selectParaMode resets all seven right after.
        if (isLightTheme) {
            textOnePara.setTextColor(getResources().getColor(R.color.black));
            textTwoPara.setTextColor(getResources().getColor(R.color.black));
            textThreePara.setTextColor(getResources().getColor(R.color.black));
            textFourPara.setTextColor(getResources().getColor(R.color.black));
            textFivePara.setTextColor(getResources().getColor(R.color.black));
            textSixPara.setTextColor(getResources().getColor(R.color.black));
            textSevenPara.setTextColor(getResources().getColor(R.color.black));
            buttonTwoPara.setTextColor(getResources().getColor(R.color.black));
            buttonThreePara.setTextColor(getResources().getColor(R.color.black));
            buttonFourPara.setTextColor(getResources().getColor(R.color.black));
            buttonFivePara.setTextColor(getResources().getColor(R.color.black));
            buttonSixPara.setTextColor(getResources().getColor(R.color.black));
            buttonSevenPara.setTextColor(getResources().getColor(R.color.black));
        }

        // Needs themeColorRes set above; it highlights the stored unit and runs the first
        // conversion. soundEnabled is still false here because onCreate reads it afterwards, so
        // this call makes no click sound.
        selectParaMode();

        // Read after selectParaMode and before any touch listener is attached, so scaleView uses
        // the stored values from the first touch on.
        scaleDownValue = prefs.getFloat("scale_down_value_st", 0.9F);
        animationSpeed = prefs.getInt("scale_animation_speed_st", 50);

        // Each group of views gets a ButtonTouchListener with its own mode: 0 for text keys, 1 for
        // the image key, 2 for the top bar and 3 for the unit and category buttons. The display
        // gets mode 4 in onCreate.
        for (int i = 0; i < keyboard_buttons.length; i++) {
            // Set touch listeners for this view
            keyboard_buttons[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }

        for (int i = 0; i < keyboard_images_buttons.length; i++) {
            // Set touch listeners for this view
            keyboard_images_buttons[i].setOnTouchListener(new ButtonTouchListener(this, 1));
        }

        for (int i = 0; i < top_bar_button.length; i++) {
            // Set touch listeners for this view
            top_bar_button[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }

        // Seven unit buttons and the three category buttons share touch mode 3.
        final Button[] return_or_selectButtonPara = {findViewById(R.id.b_one_para),
                findViewById(R.id.b_two_para),
                findViewById(R.id.b_three_para),
                findViewById(R.id.b_four_para),
                findViewById(R.id.b_five_para),
                findViewById(R.id.b_six_para),
                findViewById(R.id.b_seven_para),
                findViewById(R.id.bliquid),
                findViewById(R.id.bweight),
                findViewById(R.id.btempreture)
        };

        for (int i = 0; i < return_or_selectButtonPara.length; i++) {
            // Set touch listeners for this view
            return_or_selectButtonPara[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Shows the ad-break sheet and the interstitial when an ad is loaded, returning true;
     * back_button then returns without starting MainActivity. With no loaded ad it only logs and
     * returns false, so the caller navigates at once.
     */
    public final boolean showInterstitialAdBreak() {
        if (interstitialAd != null) {
            // Android requires window features to be requested before content is set, which fixes
            // the order of these two calls.
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);

            // Light theme repaints the wait text and sheet with the white shades; the dark theme
            // keeps the layout colors.
            if (isLightTheme) {
                TextView wait_text = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout main_layout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                wait_text.setTextColor(getResources().getColor(R.color.black));
                wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView animationView = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            // Rotates through four animations: the stored index is raised by one and wraps to 0
            // above 3, then saved before use. A stored 3 becomes 0 and plays animation_lottie_1;
            // fresh preferences start at 0 and so play animation_lottie_2 first.
            int random_loction = prefs.getInt("ad_break_random_anim_st", 0);
            random_loction++;
            if (random_loction > 3) {
                random_loction = 0;
            }
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", random_loction);

            switch (random_loction) {
                case 0:
                    animationView.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    animationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    animationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    animationView.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            // The sheet is shown first and then sized to full width, anchored to the bottom, so it
            // sits behind the interstitial that opens next.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // Apply animation
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM); // Align the dialog at the bottom of the screen

            interstitialAd.show(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        return false;
    }

    /**
     * Recomputes all seven result fields from the display text. The text is checked first; a
     * usable value leads to the factor row of selectedPara, otherwise the fields are either left
     * as they are or set to "0". It finishes by resizing the result texts, and each key handler,
     * clear, backspace, equals and unit selection call it after changing the display or the unit.
     */
    public final void convertUnits() {

        String convertString = display.getText().toString();
        boolean value_have_double_dot;
        // Flags text with more than one decimal point by the count that ScreenHelpers.countRemoved
        // returns for "." in the display text; a single point such as "2.5" leaves it false.
        if (convertString.contains(".") && convertString.length() >= 2
                && ScreenHelpers.countRemoved(display.getText().toString(), ".", "", convertString.length()) >= 2) {
            value_have_double_dot = true;
        } else {
            value_have_double_dot = false;
        }
        boolean display_text_start_with_E =
                convertString.startsWith("E");
        boolean display_text_end_with_E =
                convertString.endsWith("E");
        // The brackets form a character class, so any one of the letters I, n, f, i, t, y, N or a
        // anywhere in the text sets this flag, not only the full words.
        boolean display_contain_Infinity_or_NaN =
                convertString.matches(".*[InfinityNaN].*");
        // Only used to see whether anything remains after removing the decimal text, every E and
        // every minus; "-" or "." alone leaves an empty string.
        String value = convertString.replace(getResources().getString(R.string.decimalText), "").replaceAll("E", "").replaceAll("-", "");

        // The last result field is filled after the switch
        TextView lastText;
        String lastValue;
        // A value is converted only when something remains after stripping and none of the four
        // flags is set, e.g. "12.5" or "5+2"; "E5", "5E", "1.2.3" and anything with one of the
        // flagged letters are refused.
        if (value.length() >= 1 && !display_text_start_with_E && !display_contain_Infinity_or_NaN && !display_text_end_with_E && !value_have_double_dot) {
            Double inputvalue;
            // Factor table: row selectedPara holds the amount of each unit that one of the
            // selected unit equals, so the entry for the unit itself is always 1.0 and mirrored
            // entries are reciprocals (row 1 has 0.001 for unit 2, row 2 has 1000.0 for unit 1).
            // Fields one to six receive their factor through ColorStyler.setCooking3Text, while
            // field seven is computed here through formatResultValue.
            switch (selectedPara) {
                case 1:
                    ColorStyler.setCooking3Text(1.0, this, textOnePara);
                    ColorStyler.setCooking3Text(0.001, this, textTwoPara);
                    ColorStyler.setCooking3Text(1e-06, this, textThreePara);
                    ColorStyler.setCooking3Text(3.5274e-05, this, textFourPara);
                    ColorStyler.setCooking3Text(2.20462e-06, this, textFivePara);
                    ColorStyler.setCooking3Text(0.005, this, textSixPara);
                    lastText = textSevenPara;
                    // Factor for the seventh field; row 7 uses 1.0, so with unit seven selected
                    // that field shows the entered amount itself after formatting.
                    inputvalue = 8.57353e-05;
                    break;
                case 2:
                    ColorStyler.setCooking3Text(1000.0, this, textOnePara);
                    ColorStyler.setCooking3Text(1.0, this, textTwoPara);
                    ColorStyler.setCooking3Text(0.001, this, textThreePara);
                    ColorStyler.setCooking3Text(0.035274, this, textFourPara);
                    ColorStyler.setCooking3Text(0.00220462, this, textFivePara);
                    ColorStyler.setCooking3Text(5.0, this, textSixPara);
                    lastText = textSevenPara;
                    inputvalue = 0.0857353;
                    break;
                case 3:
                    ColorStyler.setCooking3Text(1.0E6, this, textOnePara);
                    ColorStyler.setCooking3Text(1000.0, this, textTwoPara);
                    ColorStyler.setCooking3Text(1.0, this, textThreePara);
                    ColorStyler.setCooking3Text(35.274, this, textFourPara);
                    ColorStyler.setCooking3Text(2.20462, this, textFivePara);
                    ColorStyler.setCooking3Text(5000.0, this, textSixPara);
                    lastText = textSevenPara;
                    inputvalue = 85.7353;
                    break;
                case 4:
                    ColorStyler.setCooking3Text(28349.5, this, textOnePara);
                    ColorStyler.setCooking3Text(28.3495, this, textTwoPara);
                    ColorStyler.setCooking3Text(0.0283495, this, textThreePara);
                    ColorStyler.setCooking3Text(1.0, this, textFourPara);
                    ColorStyler.setCooking3Text(0.0625, this, textFivePara);
                    ColorStyler.setCooking3Text(141.748, this, textSixPara);
                    lastText = textSevenPara;
                    inputvalue = 2.43056;
                    break;
                case 5:
                    ColorStyler.setCooking3Text(453592.0, this, textOnePara);
                    ColorStyler.setCooking3Text(453.592, this, textTwoPara);
                    ColorStyler.setCooking3Text(0.453592, this, textThreePara);
                    ColorStyler.setCooking3Text(16.0, this, textFourPara);
                    ColorStyler.setCooking3Text(1.0, this, textFivePara);
                    ColorStyler.setCooking3Text(2267.96, this, textSixPara);
                    lastText = textSevenPara;
                    inputvalue = 38.8889;
                    break;
                case 6:
                    ColorStyler.setCooking3Text(200.0, this, textOnePara);
                    ColorStyler.setCooking3Text(0.2, this, textTwoPara);
                    ColorStyler.setCooking3Text(0.0002, this, textThreePara);
                    ColorStyler.setCooking3Text(0.00705479, this, textFourPara);
                    ColorStyler.setCooking3Text(0.000440925, this, textFivePara);
                    ColorStyler.setCooking3Text(1.0, this, textSixPara);
                    lastText = textSevenPara;
                    inputvalue = 0.0171471;
                    break;
                case 7:
                    ColorStyler.setCooking3Text(11663.8, this, textOnePara);
                    ColorStyler.setCooking3Text(11.6638, this, textTwoPara);
                    ColorStyler.setCooking3Text(0.0116638, this, textThreePara);
                    ColorStyler.setCooking3Text(0.411429, this, textFourPara);
                    ColorStyler.setCooking3Text(0.0257143, this, textFivePara);
                    ColorStyler.setCooking3Text(58.319, this, textSixPara);
                    lastText = textSevenPara;
                    inputvalue = 1.0;
                    break;
                // A selectedPara outside 1 to 7 returns before lastText is assigned, so neither
                // the fields nor their sizes change.
                default:
                    return;
            }
            // String.valueOf of the Double, so a NaN from formatResultValue appears as "NaN";
            // typing "5+2" therefore shows "NaN" in the seventh field.
            lastValue = String.valueOf(formatResultValue(inputvalue));
        } else {
            // Refused text that is not empty and has no double point, e.g. "5E" or "1E", returns
            // and keeps the previous results; empty text, as after clear, or a double point falls
            // through and zeroes all seven fields.
            if (value.length() != 0 && !value_have_double_dot) {
                return;
            }
            lastValue = "0";
            textOnePara.setText("0");
            textTwoPara.setText("0");
            textThreePara.setText("0");
            textFourPara.setText("0");
            textFivePara.setText("0");
            textSixPara.setText("0");
            lastText = textSevenPara;
        }
        // Both branches leave the seventh field's text in lastValue, so it is written in one place
        // and all sizes are then recomputed from the new lengths.
        lastText.setText(lastValue);
        adjustResultTextSizes();
    }

    /**
     * Inserts text at the cursor, e.g. "12" with the cursor at 1 and "5" gives "152". The size
     * goes back to 25 on every insert, undoing the smaller size equal_button may have set; placing
     * the cursor after the change is left to ActivityHelpers.setCursorEnd with the inserted text
     * and the old position.
     */
    public final void insertText(String text) {
        display.setTextSize(25);

        playClickFeedback();

        String removeoperater;
        int cursorfull;

        removeoperater = display.getText().toString();
        cursorfull = display.getSelectionStart();
        String leftStr = removeoperater.substring(0, cursorfull);
        String rightStr = removeoperater.substring(cursorfull);
        display.setText(String.format("%s%s%s", leftStr, text, rightStr));
        ActivityHelpers.setCursorEnd(text, cursorfull, display);
    }

    /**
     * Copies every unit label with its result, one "label = value" line each, followed by the app
     * name and link from resources. Nothing is copied when the first result is empty or is the
     * single character "0" as seen by ActivityHelpers.containsText, so "0.5" is copied while a
     * bare "0" only gives the "Empty calculation" toast.
     */
    public void clipboard_button(View v) {
        Toast toast;
        playClickFeedback();
        if (textOnePara.length() >= 1 && (textOnePara.length() != 1 || !ActivityHelpers.containsText(textOnePara, "0"))) {

            TextView[] resultTexts = {textOnePara, textTwoPara, textThreePara, textFourPara,
                    textFivePara, textSixPara, textSevenPara};

            Button[] unitButtons = {buttonOnePara, buttonTwoPara, buttonThreePara, buttonFourPara,
                    buttonFivePara, buttonSixPara, buttonSevenPara};

            String cooking_weight = "";

            // Indices 0 to 6 walk the two parallel arrays; each pass starts a builder from the
            // text built so far and returns it with one more line appended by the UiHelper2
            // helpers.
            for (int i = 0; i <= 6; i++) {
                StringBuilder box_value = StringBuilderHelper.newBuilder(cooking_weight);
                UiHelper2.appendButtonText(unitButtons[i], box_value, " = ");
                cooking_weight = UiHelper2.appendViewText(resultTexts[i], box_value, "\n");
            }

            // Layout of the copied text: a heading line, a blank line, the unit lines, two
            // newlines, then the app name and link on separate lines.
            String shareBody = TextJoiner.concat("Cooking (Weight) unit conversion\n\n", cooking_weight, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();

            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", shareBody);
            clipboard.setPrimaryClip(clip);

            // Show toast to notify user that text has been copied
            toast = Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT);
        } else {
            // Nothing to copy
            toast = Toast.makeText(this, "Empty calculation", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Emptying the display makes convertUnits take its empty-text path, so every result field
     * shows "0".
     */
    public void allClrearbutton_push(View v) {
        playClickFeedback();
        display.setText("");
        convertUnits();
    }

    /**
     * Deletes the one character before the cursor and converts again; with the cursor at the start
     * or an empty display nothing changes and no conversion runs.
     */
    public void backspacebutton_push(View v) {
        playClickFeedback();
        int cursorfull = display.getSelectionStart();
        int text_length = display.getText().length();

        if (cursorfull != 0 && text_length != 0) {
            // If there is text in the EditText and the cursor is not at the beginning, remove one character before the cursor.
            SpannableStringBuilder char_delet = (SpannableStringBuilder) display.getText();
            // The editable text is changed in place and put back, then the cursor moves one step
            // left: "123" with the cursor at 3 becomes "12" with the cursor at 2.
            char_delet.replace(cursorfull - 1, cursorfull, "");
            display.setText(char_delet);
            display.setSelection(cursorfull - 1);
            convertUnits();
        }
    }

    /**
     * Request code passed with the storage permission request.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Returns to MainActivity. Buyers leave at once; for others a loaded interstitial is shown
     * first and this method returns without starting MainActivity, while with no ad loaded it goes
     * straight back.
     */
    public void back_button(View v) {
        playClickFeedback();
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        Intent i;
        // preferences are read again here so the purchase flag reflects the current stored value.
        boolean bool = prefs.getBoolean("alreadypurchased_st", false);
        if (bool) {
            i = new Intent(UCCooking_3.this, MainActivity.class);
        } else {
            if (showInterstitialAdBreak()) {
                return;
            }

            i = new Intent(UCCooking_3.this, MainActivity.class);
        }
        startActivity(i);
        finish();
    }

    /**
     * Operator keys only insert their symbol; convertUnits still runs, and formatResultValue turns
     * any operator other than one leading minus into NaN in the seventh field until equals is
     * pressed.
     */
    public void dividebutton_push(View v) {
        insertText(getResources().getString(R.string.divideText));
        convertUnits();
    }

    /**
     * A second decimal point sets the double-dot flag in convertUnits, so all seven fields show
     * "0" until one point is removed.
     */
    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
        convertUnits();
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
        convertUnits();
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
        convertUnits();
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
        convertUnits();
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
        convertUnits();
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
        convertUnits();
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
        convertUnits();
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
        convertUnits();
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
        convertUnits();
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
        convertUnits();
    }

    /**
     * Inserts the whole doublezerotext string in one step, so one backspace removes only its last
     * character.
     */
    public void doublezerobutton_push(View v) {
        insertText(getResources().getString(R.string.doublezerotext));
        convertUnits();
    }

    public void zerobutton_push(View v) {
        insertText(getResources().getString(R.string.zeroText));
        convertUnits();
    }

    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
        convertUnits();
    }

    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
        convertUnits();
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
        convertUnits();
    }

    /**
     * Shows the pad again after equal_button or the key-down button has hidden it.
     */
    public void keyupdownbutton_push(View v) {
        // Show the number pad
        playClickFeedback();
        numberPad.setVisibility(View.VISIBLE);
    }

    public void keyboarddownbutton_push(View v) {
        // Hide the number pad
        playClickFeedback();
        numberPad.setVisibility(View.GONE);
    }

    /**
     * Set by requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean storagePermissionGranted = false;

    /**
     * Asks for the write permission only on API 28 or lower when it is denied; from API 29 the
     * check is skipped and the flag is set to true directly.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Storage permission is not granted, request it
            storagePermissionGranted = false; // Set to false when permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {
            // Storage permission is already granted
            storagePermissionGranted = true; // Set to true when permission is granted
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is looked at; the request code is not compared, so any
        // permission result updates the flag.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permissions granted, proceed with your logic
            storagePermissionGranted = true;
        } else {
            // Permission denied, handle accordingly
            storagePermissionGranted = false;
        }
    }


    /**
     * Picks each result's text size from its length: up to 14 characters gives 20, 15 to 18 gives
     * 16, and 19 or more gives 12, so "123456789012345" (15 characters) is shown at 16.
     * setTextSize with a plain number uses sp units.
     */
    public final void adjustResultTextSizes() {

        int length1 = textOnePara.getText().length();

        if (length1 <= 14) {
            textOnePara.setTextSize(20);
        } else if (length1 >= 15 && length1 <= 18) {
            textOnePara.setTextSize(16);
        } else if (length1 >= 19) {
            textOnePara.setTextSize(12);
        }

        int length2 = textTwoPara.getText().length();

        if (length2 <= 14) {
            textTwoPara.setTextSize(20);
        } else if (length2 >= 15 && length2 <= 18) {
            textTwoPara.setTextSize(16);
        } else if (length2 >= 19) {
            textTwoPara.setTextSize(12);
        }

        int length3 = textThreePara.getText().length();

        if (length3 <= 14) {
            textThreePara.setTextSize(20);
        } else if (length3 >= 15 && length3 <= 18) {
            textThreePara.setTextSize(16);
        } else if (length3 >= 19) {
            textThreePara.setTextSize(12);
        }

        int length4 = textFourPara.getText().length();

        if (length4 <= 14) {
            textFourPara.setTextSize(20);
        } else if (length4 >= 15 && length4 <= 18) {
            textFourPara.setTextSize(16);
        } else if (length4 >= 19) {
            textFourPara.setTextSize(12);
        }

        int length5 = textFivePara.getText().length();

        if (length5 <= 14) {

            textFivePara.setTextSize(20);
        } else if (length5 >= 15 && length5 <= 18) {

            textFivePara.setTextSize(16);
        } else if (length5 >= 19) {

            textFivePara.setTextSize(12);
        }

        int length6 = textSixPara.getText().length();

        if (length6 <= 14) {
            textSixPara.setTextSize(20);
        } else if (length6 >= 15 && length6 <= 18) {
            textSixPara.setTextSize(16);
        } else if (length6 >= 19) {
            textSixPara.setTextSize(12);
        }

        int length7 = textSevenPara.getText().length();

        if (length7 <= 14) {
            textSevenPara.setTextSize(20);
        } else if (length7 >= 15 && length7 <= 18) {
            textSevenPara.setTextSize(16);
        } else if (length7 >= 19) {
            textSevenPara.setTextSize(12);
        }

    }

    /**
     * Plays the click sound and a haptic tick according to the two flags; every key handler calls
     * it first.
     */
    public final void playClickFeedback() {

        // Play click sound if sound is enabled
        if (soundEnabled) {
            // A new player is created for each click; 200 ms later a ScreenshotSaver in mode 21,
            // holding this player, is posted to the main thread.
            MediaPlayer clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            if (clickSound.isPlaying()) {
                clickSound.stop();
                clickSound.release();
                clickSound = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            clickSound.start();

            Handler handler = new Handler(Looper.getMainLooper());
            int long_click_sound_duration = 200;
            handler.postDelayed(new ScreenshotSaver(this, clickSound, 21), long_click_sound_duration); // Delay in milliseconds
        }

        // Trigger vibration if vibration is enabled
        if (vibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick play even when the system's touch feedback
            // setting is off, so the app's own vibration switch alone decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Each unit handler stores its number first because selectParaMode reads selectedPara to pick
     * both the highlight and the factor row.
     */
    public void one_para_button_push(View v) {
        selectedPara = 1;
        selectParaMode();
    }

    public void twi_para_button_push(View v) {
        selectedPara = 2;
        selectParaMode();
    }

    public void three_para_button_push(View v) {
        selectedPara = 3;
        selectParaMode();
    }

    public void four_para_button_push(View v) {
        selectedPara = 4;
        selectParaMode();

    }

    public void five_para_button_push(View v) {
        selectedPara = 5;
        selectParaMode();

    }

    public void six_para_button_push(View v) {
        selectedPara = 6;
        selectParaMode();

    }

    public void seven_para_button_push(View v) {
        selectedPara = 7;
        selectParaMode();
    }

    /**
     * Marks the selected unit's button and converts again with its factor row. All seven buttons
     * are reset, then the selected one gets color 1 as background and black or white text by the
     * themeFlags[0] rule, and the number pad is made visible in every case.
     */
    public final void selectParaMode() {
        playClickFeedback();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float scaledDensity = displayMetrics.scaledDensity;

        numberPad.setVisibility(View.VISIBLE);
        switch (selectedPara) {
            case 1:
                resetParaButtonColors();
                buttonOnePara.setBackgroundResource(themeColorRes[1]);
                // Black text when light theme and flag 0 true, or dark theme and flag 0 false;
                // otherwise white. Theme index 12 in the light theme clears flag 0, so its
                // selected button gets white text.
                if (isLightTheme?themeFlags[0]:!themeFlags[0]) {
                    buttonOnePara.setTextColor(getResources().getColor(R.color.black));
                } else {
                    buttonOnePara.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 2:
                resetParaButtonColors();
                buttonTwoPara.setBackgroundResource(themeColorRes[1]);
                if (isLightTheme?themeFlags[0]:!themeFlags[0]) {
                    buttonTwoPara.setTextColor(getResources().getColor(R.color.black));
                } else {
                    buttonTwoPara.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 3:
                resetParaButtonColors();
                buttonThreePara.setBackgroundResource(themeColorRes[1]);
                if (isLightTheme?themeFlags[0]:!themeFlags[0]) {
                    buttonThreePara.setTextColor(getResources().getColor(R.color.black));
                } else {
                    buttonThreePara.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 4:
                resetParaButtonColors();
                buttonFourPara.setBackgroundResource(themeColorRes[1]);
                if (isLightTheme?themeFlags[0]:!themeFlags[0]) {
                    buttonFourPara.setTextColor(getResources().getColor(R.color.black));
                } else {
                    buttonFourPara.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 5:
                resetParaButtonColors();
                buttonFivePara.setBackgroundResource(themeColorRes[1]);
                if (isLightTheme?themeFlags[0]:!themeFlags[0]) {
                    buttonFivePara.setTextColor(getResources().getColor(R.color.black));
                } else {
                    buttonFivePara.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 6:
                resetParaButtonColors();
                buttonSixPara.setBackgroundResource(themeColorRes[1]);
                if (isLightTheme?themeFlags[0]:!themeFlags[0]) {
                    buttonSixPara.setTextColor(getResources().getColor(R.color.black));
                } else {
                    buttonSixPara.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 7:
                resetParaButtonColors();
                buttonSevenPara.setBackgroundResource(themeColorRes[1]);
                if (isLightTheme? themeFlags[0]:!themeFlags[0]) {
                    buttonSevenPara.setTextColor(getResources().getColor(R.color.black));
                } else {
                    buttonSevenPara.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            default:
                // A value outside 1 to 7 returns before convertUnits, leaving every button in its
                // reset state.
                return;
        }
        // New row, same input: results are recomputed so the fields match the newly selected unit.
        convertUnits();
    }

    /**
     * Returns all seven unit buttons to the unselected look: text black in the light theme and
     * white in the dark, background the empty_button_night drawable in both, so only the button
     * selectParaMode marks afterwards stands out.
     */
    public final void resetParaButtonColors() {

        if(isLightTheme){
            buttonOnePara.setTextColor(getResources().getColor(R.color.black));
            buttonTwoPara.setTextColor(getResources().getColor(R.color.black));
            buttonThreePara.setTextColor(getResources().getColor(R.color.black));
            buttonFourPara.setTextColor(getResources().getColor(R.color.black));
            buttonFivePara.setTextColor(getResources().getColor(R.color.black));
            buttonSixPara.setTextColor(getResources().getColor(R.color.black));
            buttonSevenPara.setTextColor(getResources().getColor(R.color.black));

        }else{
            buttonOnePara.setTextColor(getResources().getColor(R.color.white));
            buttonTwoPara.setTextColor(getResources().getColor(R.color.white));
            buttonThreePara.setTextColor(getResources().getColor(R.color.white));
            buttonFourPara.setTextColor(getResources().getColor(R.color.white));
            buttonFivePara.setTextColor(getResources().getColor(R.color.white));
            buttonSixPara.setTextColor(getResources().getColor(R.color.white));
            buttonSevenPara.setTextColor(getResources().getColor(R.color.white));
        }

        buttonOnePara.setBackgroundResource(R.drawable.empty_button_night);
        buttonTwoPara.setBackgroundResource(R.drawable.empty_button_night);
        buttonThreePara.setBackgroundResource(R.drawable.empty_button_night);
        buttonFourPara.setBackgroundResource(R.drawable.empty_button_night);
        buttonFivePara.setBackgroundResource(R.drawable.empty_button_night);
        buttonSixPara.setBackgroundResource(R.drawable.empty_button_night);
        buttonSevenPara.setBackgroundResource(R.drawable.empty_button_night);
    }

    /**
     * Evaluates the display as an arithmetic expression, cuts the answer to four decimals, writes
     * it back, sizes the display by length, converts, and hides the number pad.
     */
    public void equal_button(View v) {

        playClickFeedback();

        // Display symbols are turned into the "/" and "*" the evaluator parses; replaceAll reads
        // each resource string as a regular expression.
        String final_output = display.getText().toString().replaceAll(getResources().getString(R.string.divideText), "/")
                .replaceAll(getResources().getString(R.string.multiplyText), "*");

        Double finalResult = new ExpressionEvaluator(final_output).evaluate();

        String resultString = String.valueOf(finalResult);

        // One unit in the fourth decimal place, handed with any token whose fifth decimal is 5 or
        // more to UiHelper2.addToParsedString before that token is cut.
        double d = 0.0001;

        if (resultString.contains(".")) {
            // Split into number and non-number parts; numbers are cut to four decimals
            String[] tokens = resultString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            String roundedString = "";
            StringBuilder sb = new StringBuilder("");
            int temp = 0;
            for (int i = 0; i < tokens.length; i++) {
                // Only a token of two or more characters beginning with digits or points is
                // considered, and not when the exponent is positive. "12.3456789" has its point at
                // index 2, so the cut index is 7 and it keeps its first seven characters,
                // "12.3456". When digitAt gives 5 or more at index 7, those seven characters come
                // from the roundUp result instead. A result such as "1.23456789E10" is left whole.
                if ((tokens[i]).matches("[0-9.]+.") == true && (!resultString.contains("E") || resultString.contains("E-"))) {
                    temp = (tokens[i]).indexOf(".");
                    temp = temp + 5;
                    if (tokens[i].length() > (temp)) {
                        if (ActivityHelpers.digitAt((tokens[i]), temp) >= 5) {
                            tokens[i] = UiHelper2.addToParsedString(tokens[i], d);
                            tokens[i] = (tokens[i]).substring(0, temp);
                        } else {
                            tokens[i] = (tokens[i]).substring(0, temp);
                        }
                    }
                }
                sb.append(tokens[i]);
                roundedString = String.valueOf(sb);
            }
            // 0.1+0.2 evaluates to 0.30000000000000004; the point is at index 1, the cut index is
            // 6, the character there is 0, so the token becomes "0.3000" and parsing gives 0.3,
            // shown as "0.3".
            finalResult = Double.parseDouble(roundedString);
        }

        String convertString = String.valueOf(finalResult);

        display.setText(convertString);
        display.setSelection(display.length());

        // Result length sets the display size: up to 16 characters gives 20, 17 or 18 gives 16, 19
        // or more gives 12; "0.3" is shown at 20.
        if (display.getText().length() <= 16) {
            display.setTextSize(20);
        } else if (display.getText().length() >= 17 && display.getText().length() <= 18) {
            display.setTextSize(16);
        } else if (display.getText().length() >= 19) {
            display.setTextSize(12);
        }

        // Conversion runs on the written result, then the pad is hidden until the key-up button, a
        // unit selection or the next screen start shows it.
        convertUnits();

        numberPad.setVisibility(View.GONE);
    }

    /**
     * Switches to the UCCooking_1 screen and finishes this one, so back does not return here.
     */
    public void cooking_1_button_push(View v) {
        playClickFeedback();
        Intent i = new Intent(UCCooking_3.this, UCCooking_1.class);
        startActivity(i);
        finish();
    }

    public void cooking_2_button_push(View v) {
        playClickFeedback();
        Intent i = new Intent(UCCooking_3.this, UCCooking_2.class);
        startActivity(i);
        finish();
    }

    /**
     * Opens the devloperpage string as a URI with ACTION_VIEW and finishes this activity.
     */
    public void opendevloperpagebutton_push(View v) {

        playClickFeedback();
        Intent intent1 = new Intent(Intent.ACTION_VIEW,
                Uri.parse(UCCooking_3.this.getResources().getString(R.string.devloperpage)));
        startActivity(intent1);
        finish();
    }

    /**
     * Order matters: views are found and preferences read before applyThemeColors, which tints
     * views and runs the first conversion. Ads are set up only without the purchase flag, saved
     * banner padding is applied before the banner loads, and the first-run tip opens last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_cooking_3);

        // Keep the soft keyboard hidden
        Window window = getWindow();
        // Combined with setShowSoftInputOnFocus(false) below, the display can take a cursor while
        // the system keyboard stays hidden and input comes only from the in-app pad.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mainLayout = findViewById(R.id.mainlayout);
        banner_container = findViewById(R.id.bannerContianer);

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        boolean bool = prefs.getBoolean("alreadypurchased_st", false);

        if (!bool) {

            // MobileAds is started with an EmptyCallback in mode 11 before the first banner
            // request.
            MobileAds.initialize(this, new EmptyCallback(11));

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));

            AdRequest.Builder framePlaceWidthBuilder = CalcHelpers.addContainerView(banner_container, adView);
            AdRequest adRequest = new AdRequest(framePlaceWidthBuilder);

            // AdSize.a receives the screen width in dp, truncated: 1080 px at density 2.75 gives 392
            // (from 392.7).
            DisplayMetrics metrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));

            adView.setAdSize(adSize);

            // Height in pixels of the adaptive size chosen above; applyBannerLayout later compares
            // it with the saved height.
            bannerHeight = adSize.getHeightInPixels(this);

            // Banner stays invisible while its first request runs; its listener gets mode 0, while
            // loadBannerAd's retries use mode 1.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);
            adView.setAdListener(new CookingAdTimerCallback(this, 0));

            // Users with "no_adv_enabled_st" set still get the banner, but no first interstitial
            // is requested for them.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialBuilder);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest,
                        new CookingAdLoadCallback(this, 0));
            }
        }

        // Built even for buyers; showInterstitialAdBreak fills it only when an interstitial
        // exists.
        adBreakDialog = new Dialog(this);

        liquidButton = findViewById(R.id.bliquid);
        weightButton = findViewById(R.id.bweight);
        temperatureButton = findViewById(R.id.btempreture);

        scrollView = findViewById(R.id.srv_buttonconsist);
        numberPad = findViewById(R.id.all_number_button);
        LinearLayout allbuttonlayout = findViewById(R.id.allbuttonlayout);

        TableRow conversion_button_row = findViewById(R.id.tr_cooking);

        display = findViewById(R.id.enterText);
        display.setShowSoftInputOnFocus(false);

        numberPad = findViewById(R.id.all_number_button);
        buttonOnePara = findViewById(R.id.b_one_para);
        buttonTwoPara = findViewById(R.id.b_two_para);
        buttonThreePara = findViewById(R.id.b_three_para);
        buttonFourPara = findViewById(R.id.b_four_para);
        buttonFivePara = findViewById(R.id.b_five_para);
        buttonSixPara = findViewById(R.id.b_six_para);
        buttonSevenPara = findViewById(R.id.b_seven_para);
        textOnePara = findViewById(R.id.one_para_text);
        textTwoPara = findViewById(R.id.second_para_text);
        textThreePara = findViewById(R.id.three_para_text);
        textFourPara = findViewById(R.id.four_para_text);
        textFivePara = findViewById(R.id.five_para_text);
        textSixPara = findViewById(R.id.six_para_text);
        textSevenPara = findViewById(R.id.seven_para_text);
        numberPad.setVisibility(View.VISIBLE);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        selectedActivity = prefs.getInt("activity_number_selected_st", 0);

        favouriteOne = prefs.getInt("1_favourite_button_st", 233);
        int favourite_two = prefs.getInt("2_favourite_button_st", 198);

        // Either favourite slot matching this screen's stored index fills the star icon; otherwise
        // the layout's icon stays.
        if (favouriteOne == selectedActivity || favourite_two == selectedActivity) {
            ImageView favaurite_button = findViewById(R.id.top_bar_button_2);
            favaurite_button.setImageResource(R.drawable.star_fill);
        }

        bool = prefs.getBoolean("alreadypurchased_st", false);

        // Buyers get no padding. Others get the padding saved by applyBannerLayout on an earlier
        // visit right away, so the layout need not jump when the banner arrives; a stored 0 means
        // no height has been saved yet and leaves the layout alone.
        if (bool) {
            savedBannerHeight = 0.0F;
        } else if (!bool) {

            savedBannerHeight = prefs.getFloat("banner_height_st", 0.0F);

            if (savedBannerHeight != 0.0F) {
                mainLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);

                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT
                );

                // Same weight and 5 dp margins as applyBannerLayout, so a later call with an equal
                // height does not change the layout.
                params.weight = 1.15f;

                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                params.setMargins(margin, 0, margin, margin);
                numberPad.setLayoutParams(params);
            }
        }

        // Missing preferences give the dark theme and theme index 2.
        isLightTheme = prefs.getBoolean("dayornight_st", false);

        themeIndex = prefs.getInt("theme_color_store_st", 2);

        // Needs every view field found above; it also reads the scale preferences and runs the
        // first selectParaMode.
        applyThemeColors();

        soundEnabled = prefs.getBoolean("buttonsound_st", true);

        vibrationEnabled = prefs.getBoolean("buttonvibration_st", false);

        prefs.getInt("totalappuse_st", 1);

        prefs.getBoolean("reviewdone_st", false);

        bool = prefs.getBoolean("alreadypurchased_st", false);

        if (!bool) {

            int upgrade_occour_limit = prefs.getInt("upgpro_st", 2);
        }

        // Set touch listeners for this view
        display.setOnTouchListener(new ButtonTouchListener(this, 4));

        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        int open_num = 0;

        // Count stored under "bottom_tip_0_count_st"; while it is 1 or less the tip sheet opens on
        // each start.
        open_num = prefs.getInt("bottom_tip_0_count_st", 0);
        if (open_num <= 1) {
            Dialog bottom_welcome_dialog;
            bottom_welcome_dialog = new Dialog(this);
            bottom_welcome_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottom_welcome_dialog.setContentView(R.layout.bottom_welcome);

            TextView bottom_welcome_text_0 = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView bottom_welcome_text_1 = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView bottom_welcome_text_2 = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView bottom_welcome_text_3 = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView bottom_welcome_top_text = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView bottome_text_button = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_text_button_0);
            bottome_text_button.setText(getResources().getString(R.string.tip_text_31));
            TextView exit_text_view = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_title_text);
            TextView top_text_0 = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_tip_text_top);
            top_text_0.setVisibility(View.GONE);
            ImageView incress_image_text = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView decress_image_text = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView moveleft_image_text = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView moveright_image_text = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_image_3);

            final ScrollView webView = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_scroll_view);

            LinearLayout linearLayout = bottom_welcome_dialog.findViewById(R.id.bottom_welcome_linear_layout);

            // Tip button takes color 1 and the five divider views color 2, in both themes.
            bottome_text_button.setBackgroundTintList(themeTints[1]);
            View view_1 = bottom_welcome_dialog.findViewById(R.id.welcome_view_0);
            View view_2 = bottom_welcome_dialog.findViewById(R.id.welcome_view_1);
            View view_3 = bottom_welcome_dialog.findViewById(R.id.welcome_view_2);
            View view_4 = bottom_welcome_dialog.findViewById(R.id.welcome_view_3);
            View view_5 = bottom_welcome_dialog.findViewById(R.id.welcome_view_4);
            view_1.setBackgroundTintList(themeTints[2]);
            view_2.setBackgroundTintList(themeTints[2]);
            view_3.setBackgroundTintList(themeTints[2]);
            view_4.setBackgroundTintList(themeTints[2]);
            view_5.setBackgroundTintList(themeTints[2]);

            // Light theme: white shades behind black text; the button turns black only while
            // themeFlags[0] is true, the same rule as the color-1 keys.
            if (isLightTheme) {

                ColorStateList black_weight = ColorStyler.cooking3ColorStateList(this, R.color.black);
                int weight_black = getResources().getColor(R.color.black);

                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                exit_text_view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0, bottom_welcome_top_text, weight_black);

                exit_text_view.setTextColor(weight_black);
                bottom_welcome_top_text.setTextColor(weight_black);

                bottom_welcome_text_0.setTextColor(weight_black);
                bottom_welcome_text_1.setTextColor(weight_black);
                bottom_welcome_text_2.setTextColor(weight_black);
                bottom_welcome_text_3.setTextColor(weight_black);

                if (themeFlags[0]) {
                    bottome_text_button.setTextColor(black_weight);
                }
            } else {

                // Dark theme: black shades behind white text; the button text turns black only
                // when themeFlags[0] was cleared for this theme.
                ColorStateList unselected_weight = ColorStyler.cooking3ColorStateList(this, R.color.white);
                ColorStateList black_weight = ColorStateList.valueOf(getResources().getColor(R.color.black));

                int weight_black = getResources().getColor(R.color.white);

                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

                exit_text_view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1, bottom_welcome_top_text, weight_black);
                exit_text_view.setTextColor(weight_black);
                bottom_welcome_top_text.setTextColor(weight_black);

                bottom_welcome_text_0.setTextColor(weight_black);
                bottom_welcome_text_1.setTextColor(weight_black);
                bottom_welcome_text_2.setTextColor(weight_black);
                bottom_welcome_text_3.setTextColor(weight_black);

                if (!themeFlags[0]) {
                    bottome_text_button.setTextColor(black_weight);
                }
            }

            bottom_welcome_top_text.setText(getResources().getString(R.string.tip_text_26));
            bottom_welcome_text_0.setText(getResources().getString(R.string.tip_text_27));
            bottom_welcome_text_1.setText(getResources().getString(R.string.tip_text_28));
            bottom_welcome_text_2.setText(getResources().getString(R.string.tip_text_29));
            bottom_welcome_text_3.setText(getResources().getString(R.string.tip_text_30));
            incress_image_text.setImageResource(R.drawable.tip_image_textture_0);
            decress_image_text.setImageResource(R.drawable.tip_image_textture_1);
            moveleft_image_text.setImageResource(R.drawable.tip_image_textture_2);
            moveright_image_text.setImageResource(R.drawable.tip_image_textture_3);
            exit_text_view.setText(getResources().getString(R.string.tip_text_1));

            // Shows the tip sheet with its button bound to a BottomTipClickListener in mode 6,
            // which gets the dialog, the open count in a one-element array and the shared
            // preferences editor.
            Window window1 = ViewHelpers.bindAndShowDialogWindow(bottome_text_button,
                    new BottomTipClickListener(this, bottom_welcome_dialog, new int[]{open_num}, editor, 6),
                    bottom_welcome_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            CalcHelpers.setDialogBackground(0, window1, bottom_welcome_dialog).windowAnimations = R.style.DialogAnimation;
            bottom_welcome_dialog.getWindow().setGravity(Gravity.BOTTOM);

            final Handler handler = new Handler(Looper.getMainLooper());
            // Change the duration as per your requirement (in milliseconds)
            int long_click_sound_duration = 1000;
            // After 1000 ms, a ScreenshotSaver in mode 19 holding the tip's scroll view is posted
            // to the main thread.
            handler.postDelayed(new ScreenshotSaver(this, webView, 19), long_click_sound_duration); // Delay in milliseconds
        }

        // Back presses go to a BackPressCallback in mode 14 tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 14));
    }

    /**
     * Opens the favourite setup sheet: color 2 on the save and cancel buttons, color 1 on the
     * title and divider, text colors by themeFlags, save bound to mode 4 and cancel to mode 0 of
     * CookingDialogClickListener, and the next animation of its own rotation.
     */
    public void open_fav_bottom_dialog(View v) {

        playClickFeedback();
        Dialog favouriteDialog = new Dialog(this);

        favouriteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        favouriteDialog.setContentView(R.layout.bottom_favourite_setup);

        View favouriteview = favouriteDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);

        TextView favourite_spinner_text = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_0);

        TextView save_button_text = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView cancel_button_text = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_2);

        TextView hind_text_button = favouriteDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View view_line = favouriteDialog.findViewById(R.id.favourite_setup_view);


        save_button_text.setBackgroundTintList(themeTints[2]);
        cancel_button_text.setBackgroundTintList(themeTints[2]);
        hind_text_button.setBackgroundTintList(themeTints[1]);
        view_line.setBackgroundTintList(themeTints[1]);

        // Light theme: black text appears only where the flag is true, with flag 0 for the title
        // and flag 1 for the two buttons.
        if (isLightTheme) {

            int block_color_text = getResources().getColor(R.color.black);
            favourite_spinner_text.setTextColor(getResources().getColor(R.color.black));
            favouriteview.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList b_text = ColorStateList.valueOf(getResources().getColor(R.color.black));

            if (themeFlags[0]) {
                hind_text_button.setTextColor(b_text);
            }

            if (themeFlags[1]) {
                save_button_text.setTextColor(b_text);
                cancel_button_text.setTextColor(b_text);
            }
        }else{

            // Dark theme sets both cases explicitly: white text while a flag is true, black once
            // it was cleared.
            int white_color_text = getResources().getColor(R.color.white);
            ColorStateList b_text = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList w_text = ColorStyler.cooking3ColorStateList(this, R.color.white);

            if (themeFlags[0]) {
                hind_text_button.setTextColor(w_text);
            } else {
                hind_text_button.setTextColor(b_text);
            }

            if (themeFlags[1]) {
                cancel_button_text.setTextColor(w_text);
                save_button_text.setTextColor(w_text);
            } else {
                cancel_button_text.setTextColor(b_text);
                save_button_text.setTextColor(b_text);
            }
        }

        save_button_text.setOnClickListener(new CookingDialogClickListener(this, favouriteDialog, 4));

        cancel_button_text.setOnClickListener(new CookingDialogClickListener(this, favouriteDialog, 0));

        LottieAnimationView favourite_animation = favouriteDialog.findViewById(R.id.favourite_lottie_anim);

        // Same four-step rotation as the ad break but under its own key, so the two sequences
        // advance independently; a stored 3 becomes 0 and plays animation_lottie_1.
        int random_loction = prefs.getInt("favourite_setup_random_anim_st", 0);

        random_loction++;
        if (random_loction > 3) {
            random_loction = 0;
        }

        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", random_loction);

        switch (random_loction) {
            case 0:
                favourite_animation.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favourite_animation.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favourite_animation.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favourite_animation.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(favouriteDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), favouriteDialog).windowAnimations = R.style.DialogAnimation; // Apply animation
        favouriteDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Opens the share sheet with three choices bound to CookingDialogClickListener modes 1, 2 and
     * 3 for text, image and PDF; only the light theme repaints it with the white shades and black
     * text.
     */
    public void share_text_image_pdf(View v) {
        playClickFeedback();
        Dialog bottomSheetDialog = new Dialog(this);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout share_main_layout = bottomSheetDialog.findViewById(R.id.share_main_layout);

        LinearLayout text_share_layout = bottomSheetDialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share_layout = bottomSheetDialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share_layout = bottomSheetDialog.findViewById(R.id.pdf_share_layout);

        TextView choose_text = bottomSheetDialog.findViewById(R.id.choose_text);
        TextView text_share_text = bottomSheetDialog.findViewById(R.id.text_share_text);
        TextView image_share_text = bottomSheetDialog.findViewById(R.id.image_share_text);
        TextView pdf_share_text = bottomSheetDialog.findViewById(R.id.pdf_share_text);

        ImageView text_image = bottomSheetDialog.findViewById(R.id.text_share_image);
        ImageView image_image = bottomSheetDialog.findViewById(R.id.image_share_image);
        ImageView pdf_image = bottomSheetDialog.findViewById(R.id.pdf_share_image);

        if (isLightTheme) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            choose_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // Set the colors of TextViews within the LinearLayouts to black
            choose_text.setTextColor(getResources().getColor(R.color.black));
            text_share_text.setTextColor(getResources().getColor(R.color.black));
            image_share_text.setTextColor(getResources().getColor(R.color.black));
            pdf_share_text.setTextColor(getResources().getColor(R.color.black));

            text_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_image.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));

            ScreenHelpers.tintImage(getResources(), R.color.black, pdf_image);
        }

        text_share_layout.setOnClickListener(new CookingDialogClickListener(this, bottomSheetDialog, 1));

        image_share_layout.setOnClickListener(new CookingDialogClickListener(this, bottomSheetDialog, 2));

        pdf_share_layout.setOnClickListener(new CookingDialogClickListener(this, bottomSheetDialog, 3));

        // The sheet is shown before its window is sized to full width, animated and anchored to
        // the bottom.
        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Apply animation
        CalcHelpers.setDialogBackground(0, bottomSheetDialog.getWindow(), bottomSheetDialog).windowAnimations = R.style.DialogAnimation;
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns the seventh result: the display value multiplied by the given factor through
     * UiHelper2.multiplyDoubles, with any decimals cut to four. The operator check runs on the
     * display text itself, not on what convertUnits checked, so only a plain number or one leading
     * minus gives a number and anything else gives NaN.
     */
    public final Double formatResultValue(Double valuefinal) {

        Double finalResult;
        String inputValue = display.getText().toString();
        String setString;

        // The only operator form accepted is a single minus at index 0 with no ÷, × or + anywhere.
        // Examples: "-5" is formatted, while "5-2", "2×3", "5+" and "--5" give NaN. The symbols
        // are matched as literal characters here.
        // A minus right after E belongs to the exponent, not to an operator.
        String operatorText = inputValue.replace("E-", "E");
        // Any ÷, ×, + or remaining minus sends the text to the strict check; plain numbers such as
        // "12.5" or "1E-5" skip it.
        if (operatorText.contains("÷") || operatorText.contains("×") || operatorText.contains("+") || operatorText.contains("-")) {
            // Only a single leading minus sign is accepted
            if (operatorText.contains("-") && !operatorText.contains("÷") && !operatorText.contains("×") && !operatorText.contains("+") && operatorText.indexOf("-") == 0 && !operatorText.substring(1).contains("-")) {
                // "-5" with factor 2.43056 reaches the same multiply and rounding as a positive
                // value, applied to the display read by UiHelper2.readDouble.
                setString = UiHelper2.multiplyDoubles(valuefinal, UiHelper2.readDouble(display));

                // Rounding runs only on text with a point and no positive exponent, so "1.2E10" is
                // parsed as it is.
                if (setString.contains(".") && (!setString.contains("E") || setString.contains("E-"))) {
                    // Split into number and non-number parts; numbers are cut to four decimals
                    String[] tokens = setString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                    String newInputValue = "";
                    StringBuilder sb = new StringBuilder("");

                    int temp = 0;
                    for (int i = 0; i < tokens.length; i++) {
                        // "[0-9.]+." needs at least two characters, so a single digit token is
                        // never cut; a token only gets cut when it has more than four decimals.
                        if ((tokens[i]).matches("[0-9.]+.") == true) {
                            double d = 0.0001;
                            temp = (tokens[i]).indexOf(".");
                            temp = temp + 5;
                            if (tokens[i].length() > (temp)) {
                                if (ActivityHelpers.digitAt((tokens[i]), temp) >= 5) {
                                    tokens[i] = UiHelper2.addToParsedString(tokens[i], d);
                                    tokens[i] = (tokens[i]).substring(0, temp);
                                } else {
                                    tokens[i] = (tokens[i]).substring(0, temp);
                                }
                            }
                        }
                        sb.append(tokens[i]);
                        newInputValue = String.valueOf(sb);
                    }
                    // If multiplyDoubles yields "0.1714706", the point is at index 1, the cut
                    // index is 6, the character there is 7, so the token goes through
                    // addToParsedString with 0.0001 before being cut to six characters.
                    finalResult = Double.parseDouble(newInputValue);
                } else {
                    finalResult = Double.parseDouble(setString);
                }
            } else {
                // Any operator form other than one leading minus becomes NaN, which convertUnits
                // writes as "NaN".
                finalResult = Double.parseDouble("NaN");
            }

        } else {
            // No operator present: multiply, then keep the plain parse for text without a point or
            // with a positive exponent, and cut everything else to four decimals.
            setString = UiHelper2.multiplyDoubles(valuefinal, UiHelper2.readDouble(display));
            if (!setString.contains(".") || (setString.contains("E") && !setString.contains("E-"))) {
                finalResult = Double.parseDouble(setString);

            } else {
                // Split into number and non-number parts; numbers are cut to four decimals
                String[] tokens = setString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                String newInputValue = "";
                StringBuilder sb = new StringBuilder("");

                int temp;
                for (int i = 0; i < tokens.length; i++) {
                    // If multiplyDoubles gives "0.0857353", index 6 holds 3, below 5, so the token
                    // is only cut to "0.0857" and parsed as 0.0857.
                    if ((tokens[i]).matches("[0-9.]+.") == true) {
                        double d = 0.0001;
                        temp = (tokens[i]).indexOf(".");
                        temp = temp + 5;
                        if (tokens[i].length() > (temp)) {
                            if (ActivityHelpers.digitAt((tokens[i]), temp) >= 5) {
                                tokens[i] = UiHelper2.addToParsedString(tokens[i], d);
                                tokens[i] = (tokens[i]).substring(0, temp);
                            } else {
                                tokens[i] = (tokens[i]).substring(0, temp);
                            }
                        }
                    }
                    sb.append(tokens[i]);
                    newInputValue = String.valueOf(sb);
                }
                finalResult = Double.parseDouble(newInputValue);
            }
        }
        return finalResult;
    }

    /**
     * Builds today's date in one of eight layouts chosen by "date_format_selected_st", default 3;
     * an unknown index gives an empty string.
     */
    public final String getFormattedDate() {

        int selected_date_format = prefs.getInt("date_format_selected_st", 3);

        // Index 0 is a placeholder so month numbers 1 to 12 index the names directly.
        String[] month = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        Calendar c = Calendar.getInstance();

        // to get the day , month and date in number format
        int[] dte = new int[3];
        dte[0] = c.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 range used for the names and
        // the padding.
        dte[1] = c.get(Calendar.MONTH) + 1;
        int y = c.get(Calendar.YEAR);
        dte[2] = y;
        int d = dte[0];
        int m = dte[1];

        String formattedDateTime;
        String monthString;
        StringBuilder dateBuilder;

        switch (selected_date_format) {

            // Layout "dd Mon yyyy": a day below 10 gets a leading 0, then a space, the month name,
            // a space and the year.
            case 0:
                monthString = ExportUtils.concat(d < 10 ? CalcHelpers.appendIntAsString(d, new StringBuilder("0")) : String.valueOf(d), " ")
                        .append(month[m]).toString();
                formattedDateTime = monthString + " " + String.valueOf(y);
                break;

            // Layout "Mon dd yyyy": month name, a space (with a 0 before a single-digit day), the
            // day, a space and the year.
            case 1:
                dateBuilder = new StringBuilder();
                dateBuilder.append(month[m]);
                if (d < 10) {
                    dateBuilder.append(" 0");
                } else {
                    dateBuilder.append(" ");
                }
                monthString = CalcHelpers.appendIntAsString(d, dateBuilder);
                formattedDateTime = monthString + " " + String.valueOf(y);
                break;

            // Layout "Mon dd,yyyy": like case 1, but a comma with no space separates day and year.
            case 2:
                dateBuilder = new StringBuilder();
                dateBuilder.append(month[m]);
                if (d < 10) {
                    dateBuilder.append(" 0");
                } else {
                    dateBuilder.append(" ");
                }
                formattedDateTime = ExportUtils.concat(CalcHelpers.appendIntAsString(d, dateBuilder), ",")
                        .append(String.valueOf(y)).toString();
                break;

            // Layout "dd/MM/yyyy", with both day and month padded to two digits.
            case 3:
                dateBuilder = new StringBuilder();
                dateBuilder.append(d < 10 ? CalcHelpers.appendIntAsString(d, new StringBuilder("0")) : String.valueOf(d));
                if (m < 10) {
                    dateBuilder.append("/0");
                } else {
                    dateBuilder.append("/");
                }
                monthString = CalcHelpers.appendIntAsString(m, dateBuilder);
                formattedDateTime = monthString + "/" + String.valueOf(y);
                break;

            // Layout "MM/dd/yyyy": month first, both padded to two digits.
            case 4:
                dateBuilder = new StringBuilder();
                dateBuilder.append(m < 10 ? CalcHelpers.appendIntAsString(m, new StringBuilder("0")) : String.valueOf(m));
                if (d < 10) {
                    dateBuilder.append("/0");
                } else {
                    dateBuilder.append("/");
                }
                monthString = CalcHelpers.appendIntAsString(d, dateBuilder);
                formattedDateTime = monthString + "/" + String.valueOf(y);
                break;

            // Layout "dd.MM.yyyy", both padded, with points as separators.
            case 5:
                dateBuilder = new StringBuilder();
                dateBuilder.append(d < 10 ? CalcHelpers.appendIntAsString(d, new StringBuilder("0")) : String.valueOf(d));
                if (m < 10) {
                    dateBuilder.append(".0");
                } else {
                    dateBuilder.append(".");
                }
                formattedDateTime = CalcHelpers.appendIntAsString(y, ExportUtils.concat(CalcHelpers.appendIntAsString(m, dateBuilder), "."));
                break;

            // Layout "dd-MM-yyyy", both padded, with hyphens.
            case 6:
                dateBuilder = new StringBuilder();
                dateBuilder.append(d < 10 ? CalcHelpers.appendIntAsString(d, new StringBuilder("0")) : String.valueOf(d));
                if (m < 10) {
                    dateBuilder.append("-0");
                } else {
                    dateBuilder.append("-");
                }
                formattedDateTime = ExportUtils.concat(CalcHelpers.appendIntAsString(m, dateBuilder), "-")
                        .append(String.valueOf(y)).toString();
                break;

            // Layout "yyyy-MM-dd": year first, then padded month and day separated by hyphens.
            case 7:
                dateBuilder = new StringBuilder();
                dateBuilder.append(String.valueOf(y));
                if (m < 10) {
                    dateBuilder.append("-0");
                } else {
                    dateBuilder.append("-");
                }
                monthString = CalcHelpers.appendIntAsString(m, dateBuilder);
                StringBuilder dayBuilder = new StringBuilder();
                dayBuilder.append(monthString);
                if (d < 10) {
                    dayBuilder.append("-0");
                } else {
                    dayBuilder.append("-");
                }
                formattedDateTime = dayBuilder.append(String.valueOf(d)).toString();
                break;

            default:
                formattedDateTime = "";
                break;
        }

        // Unpadded day/month/year text; SimpleDateFormat parses it in lenient mode with the
        // "dd/MM/yyyy" pattern, and a ParseException only prints its stack trace without changing
        // the returned string.
        String dateStr = CalcHelpers.appendThreeInts(d, new StringBuilder(), "/", m, "/", y);
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            long millis = sdf.parse(dateStr).getTime();

            // Day of the week from a Joda-Time DateTime
            new DateTime(millis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDateTime;
    }
}
