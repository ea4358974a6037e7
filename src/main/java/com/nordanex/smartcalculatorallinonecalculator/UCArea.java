/*
 * Runs an area unit conversion screen: a custom keypad edits inputText, and each edit calls
 * updateResult, which picks the fourteen factors for the unit held in selectedPara and writes one
 * value into each result row. onCreate looks up the views and reads settings from the "userdata"
 * preferences. Unless alreadypurchased_st is set, it also starts banner and interstitial ads. It
 * then calls applyThemeColors, which tints the screen and ends in updateSelectedPara, so the rows
 * are filled once at launch. Unit buttons set selectedPara and call updateSelectedPara, which
 * restyles the unit row before recomputing. equal_button evaluates the typed expression and cuts
 * it to six decimals, the same way convertedValue cuts each row-14 value; copy, share, favourite
 * and ad-break sheets are bottom dialogs tinted from the same theme state.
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

import app.listeners.ActivityHelpers;
import app.listeners.AreaAdCallback;
import app.listeners.AreaRevealTask;
import app.listeners.AreaShareClickListener;
import app.listeners.ButtonTouchListener;
import app.listeners.BackPressCallback;
import app.listeners.BottomTipClickListener;
import app.listeners.CalcHelpers;
import app.listeners.EmptyCallback;
import app.listeners.ScreenshotSaver;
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

/**
 * Most fields are public, and the static helpers take the activity as a parameter. The listener
 * objects built here, such as AreaAdCallback, AreaRevealTask and ButtonTouchListener, are all
 * given this activity, so its state can be read and changed from those classes as well as from the
 * methods below.
 */
public class UCArea extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Root layout of the screen. Every ad retry first checks its isShown, so no retries are sent
     * while the screen is not visible. Its top padding is where the banner height is reserved,
     * both from the stored height in onCreate and from applyBannerPadding.
     */
    public RelativeLayout mainLayout;
    /**
     * The typed number or expression. Every result row is derived from its current text, so any
     * code that changes this text must call updateResult afterwards, as the keypad handlers and
     * equal_button do.
     */
    public EditText inputText;
    /**
     * Echoes the label of the selected unit button. updateSelectedPara copies both the text and
     * the text size, so its look follows the unit row.
     */
    public TextView quantityText;
    /**
     * The fourteen unit buttons. paraButtonN is the button whose own result row gets a factor of 1
     * when selectedPara is N. The clipboard text uses the same order for its labels.
     */
    public Button paraButton1, paraButton2, paraButton3, paraButton4, paraButton5, paraButton6, paraButton7, paraButton8, paraButton9, paraButton10, paraButton11, paraButton12, paraButton13, paraButton14;
    /**
     * Result rows in the order the factor lists in updateResult fill them. Rows 1 to 13 are
     * written through UiHelper2.setAreaText, and row 14 is written here from convertedValue.
     */
    public TextView resultText1, resultText2, resultText3, resultText4, resultText5, resultText6, resultText7, resultText8, resultText9, resultText10, resultText11, resultText12, resultText13, resultText14;
    /**
     * The keypad. It is hidden by keyboarddownbutton_push and equal_button, and shown by
     * keyupdownbutton_push and by every updateSelectedPara call. It is given new layout params,
     * with weight 1.15 and 5 dp margins, whenever a banner height is applied.
     */
    public TableLayout numberButtonTable;
    /**
     * Holds the keypad area. Day mode gives it the white wallpaper tint; night mode keeps the
     * layout colour.
     */
    public ScrollView buttonScrollView;
    /**
     * The "userdata" preferences. Several methods fetch them again under the same name and mode;
     * Android returns the same preferences for one name, so every copy sees the same stored
     * values.
     */
    public SharedPreferences prefs;

    //ADVERTISEMENT
    public boolean bLoaded = false;
    /**
     * Pixel height of the adaptive banner, set once in onCreate from AdSize.getHeightInPixels. It
     * stays 0 when ads are not set up, as for purchasers.
     */
    public float floatBottomHeight = 0;
    /**
     * Banner height last applied as top padding. onCreate starts it from the stored
     * banner_height_st, or 0 for purchasers, so applyBannerPadding re-lays out the screen only
     * when the live banner height differs from that value.
     */
    public float bottomBarBannerSize = 0;

    /**
     * Number of banner retries sent by loadBannerAd. The first request, made in onCreate, is not
     * counted here.
     */
    public int banner_faile_load_count = 0;
    /**
     * loadBannerAd tests the count with <= before raising it, so counts 0 through 15 all pass.
     * That allows at most 16 retries after the first request.
     */
    private static final int max_banner_fail_reload = 15;

    /**
     * Container into which CalcHelpers.addContainerView places the AdView during onCreate.
     */
    public FrameLayout bannerContainer;
    /**
     * Created only for users without a purchase, so it stays null for purchasers. Code that
     * touches it has to run only on the ad path.
     */
    public AdView adView;
    /**
     * showInterstitialAd treats null as not ready. This class never assigns it, so the ad object
     * is stored from outside, through this public field.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * loadInterstitial checks the count with <= before raising it, so counts 0 through 20 pass,
     * which allows up to 21 retry requests.
     */
    private  static final int max_interstitial_fail_reload = 20;
    /**
     * While true, loadInterstitial sends no request. This class never changes it; outside code
     * sets it through the public field.
     */
    public boolean interstitialAdLoaded = false;
    /**
     * Raised by loadInterstitial before each retry and compared with max_interstitial_fail_reload.
     */
    public int interstitial_retry_attempt = 0;

    //SETTINGS
    public boolean buttonSoundOnOff = false;
    /**
     * Read from buttonvibration_st in onCreate, with default false. playClickFeedback vibrates
     * only while it is true.
     */
    public boolean buttonViberation = false;
    /**
     * True for the light look. It is read from dayornight_st in onCreate, with default false
     * (dark), before applyThemeColors runs, and almost every tint choice in this class branches on
     * it.
     */
    public boolean dayMode = true;

    /**
     * Cancels an unfinished animation on the view, so a new press does not stack on an old one. It
     * then scales the view about its centre: X goes from 1 to startScale and Y from 1 to endScale,
     * over activity.animationspeed milliseconds. Passing the same value twice, such as scaleValue,
     * shrinks the view evenly. Because fillAfter is set, the final scale stays until another
     * animation replaces it.
     */
    public static void scaleView(UCArea activity, View v, float startScale, float endScale) {
        Animation anim = v.getAnimation();
        if (anim != null) {
            if (!anim.hasEnded()) {
                anim.cancel();
            }
        }

        // Calculate the center of the view as the pivot point
        float px = v.getWidth() / 2f;
        // The pivot is given in absolute pixels, so a view 200 by 80 px scales about (100, 40). A
        // view not yet laid out has width and height 0 and scales about its top-left corner.
        float py = v.getHeight() / 2f;
        Animation animation = new ScaleAnimation(
                1f, startScale, // Start and end values for the X axis scaling
                1f, endScale, // Start and end values for the Y axis scaling
                Animation.ABSOLUTE, px, // Pivot point of X scaling
                Animation.ABSOLUTE, py // Pivot point of Y scaling
        );
        animation.setDuration(activity.animationspeed); // Time for the scaling in milliseconds
        animation.setFillAfter(true); // Tells the animation to persist the state after it finishes
        v.startAnimation(animation);
    }

    /**
     * Retries an interstitial load only while the screen is visible, no ad is marked loaded, and
     * the retry count is within max_interstitial_fail_reload. The count rises before each request,
     * so a count of 20 still passes and sends the 21st retry; after that, 21 blocks every later
     * call. The 1 passed to AreaAdCallback differs from the 0 that onCreate passes for the first
     * load.
     */
    public static void loadInterstitial(UCArea activity) {
        if (activity.mainLayout.isShown() && (activity.interstitial_retry_attempt <= UCArea.max_interstitial_fail_reload) && !activity.interstitialAdLoaded) {
            activity.interstitial_retry_attempt++;
            // A fresh request is built for every attempt. No request object is kept between
            // retries.
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            // The ad unit id comes from the interstitialid string resource, the same id onCreate
            // uses for the first load.
            InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new AreaAdCallback(activity, 1));
        }
    }

    /**
     * Applies the banner height as top padding only when it differs from the height already
     * applied, so repeated calls with the same height do nothing. The keypad table gets new layout
     * params with weight 1.15 and a 5 dp margin on the left, right and bottom. Storing the height
     * in banner_height_st lets the next onCreate reserve the same space before any ad has loaded.
     */
    public static void applyBannerPadding(UCArea v) {
        if (v.bottomBarBannerSize != v.floatBottomHeight) {
            v.bottomBarBannerSize = v.floatBottomHeight;
            // Math.round turns a height such as 157.5 px into 158. The space is reserved at the
            // top, so the banner container is expected above the main content.
            v.mainLayout.setPadding(0, Math.round(v.floatBottomHeight), 0, 0);

            // These params must match the ones onCreate builds from the stored height; otherwise
            // the keypad would jump between two layouts when the banner arrives.
            TableLayout.LayoutParams generatedLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            generatedLayoutParams.weight = 1.15f;
            int TableMarginInDp = 5;
            // Converts the 5 dp margin to pixels for this screen. At a density of 3 the cast gives
            // 15 px; at 2.625 it gives 13, because the int cast drops the fraction 13.125.
            int TableMarginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TableMarginInDp, v.getResources().getDisplayMetrics());
            generatedLayoutParams.setMargins(TableMarginInPx, 0, TableMarginInPx, TableMarginInPx);

            v.numberButtonTable.setLayoutParams(generatedLayoutParams);
            // apply() writes the height in the background. The next launch reads it back in
            // onCreate.
            SharedPreferences.Editor editor = v.prefs.edit();
            editor.putFloat("banner_height_st", v.bottomBarBannerSize);
            editor.apply();
        }
    }
    /**
     * Uses the same guard as loadInterstitial, here against bLoaded and max_banner_fail_reload.
     * The banner view is made invisible before each request, and nothing in this class makes it
     * visible again. AreaRevealTask is attached with mode 1 here and with mode 0 in onCreate.
     */
    public static void loadBannerAd(UCArea activity) {
        if (activity.mainLayout.isShown() && (activity.banner_faile_load_count <= UCArea.max_banner_fail_reload) && !activity.bLoaded) {
            activity.banner_faile_load_count = activity.banner_faile_load_count + 1;
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            activity.adView.setVisibility(View.INVISIBLE);
            // The request goes to the existing adView, whose size and unit id were set once in
            // onCreate, so this path needs onCreate to have taken the ad branch.
            activity.adView.loadAd(adRequest);
            activity.adView.setAdListener(new AreaRevealTask(activity, 1));
        }
    }

    //CONVERTION
    private static final int defaultselectedpara = 1;

    /**
     * Slots 1 and 2 hold the two theme tints that applyThemeColors picks from themeSelected. Slot
     * 0 is filled only in day mode, with theme_white_1, for plain keypad keys; in night mode it
     * stays null.
     */
    public final ColorStateList[] stateListThemeColors = new ColorStateList[3];
    /**
     * Colour resource ids for the same two slots. Slot 1 becomes the background of the selected
     * unit button in updateSelectedPara. Slot 0 is never set and stays 0.
     */
    public final int[] themeColors = new int[3];
    /**
     * Text-colour flags per slot: index 0 for views tinted with slot 1, and index 1 for views
     * tinted with slot 2. In day mode a true flag gives black text; in night mode a false flag
     * gives black text. Both start true, and this class only ever sets them to false, so a flag
     * cleared once stays cleared for the life of the activity.
     */
    public final boolean[] isDayModeDarkOnly = {true, true};
    /**
     * Index from 0 to 59 into the theme colour pairs. It is read from theme_color_store_st in
     * onCreate, with default 2.
     */
    public int themeSelected = 0;
    /**
     * Together with selectedactivity, decides only whether the favourite star in the top bar is
     * drawn filled.
     */
    public int favouriteselectedactivity = 0;
    public int selectedactivity = 0;
    /**
     * Milliseconds used by scaleView. applyThemeColors replaces it with scale_animation_speed_st,
     * whose default is also 50.
     */
    public int animationspeed = 50;
    /**
     * applyThemeColors replaces it with scale_down_value_st. That default, 0.90, differs from this
     * starting 0.85, so 0.85 holds only until that call.
     */
    public float scaleValue = 0.85f;

    /**
     * Created once in onCreate, and every showInterstitialAd call builds its content again on this
     * same dialog.
     */
    public Dialog adBreakDialog;

    /**
     * The chosen unit. updateResult and updateSelectedPara handle 1 to 14; any other value sends
     * both methods to their default branch, which returns without changing the rows.
     */
    public int selectedPara = defaultselectedpara;
    /**
     * Kept up to date by requestStoragePermission and onRequestPermissionsResult.
     */
    public boolean storagePermission = false;

    /**
     * Turns the selected theme into tints and flags, then paints the keypad, top bar and results,
     * attaches the touch listeners, and ends by calling updateSelectedPara. It reads views through
     * fields, so onCreate must assign every view field, and read dayMode and themeSelected, before
     * calling it. An index outside 0 to 59 matches no case, so the tint slots keep their earlier
     * values, which are null on the first call.
     */
    public final void applyThemeColors() {

        // First pass: builds ColorStateLists for slots 1 and 2 from the pair theme_color_N_1 and
        // theme_color_N_2, where N is themeSelected. Adding a theme needs a case here and a case
        // in each of the two switches below.
        switch (themeSelected) {
            case 0:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_0_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_0_2);
                break;
            case 1:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_1_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_1_2);
                break;
            case 2:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_2_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_2_2);
                break;
            case 3:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_3_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_3_2);
                break;
            case 4:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_4_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_4_2);
                break;
            case 5:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_5_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_5_2);
                break;
            case 6:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_6_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_6_2);
                break;
            case 7:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_7_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_7_2);
                break;
            case 8:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_8_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_8_2);
                break;
            case 9:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_9_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_9_2);
                break;
            case 10:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_10_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_10_2);
                break;
            case 11:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_11_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_11_2);
                break;
            case 12:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_12_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_12_2);
                break;
            case 13:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_13_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_13_2);
                break;
            case 14:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_14_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_14_2);
                break;
            case 15:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_15_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_15_2);
                break;
            case 16:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_16_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_16_2);
                break;
            case 17:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_17_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_17_2);
                break;
            case 18:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_18_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_18_2);
                break;
            case 19:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_19_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_19_2);
                break;
            case 20:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_20_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_20_2);
                break;
            case 21:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_21_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_21_2);
                break;
            case 22:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_22_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_22_2);
                break;
            case 23:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_23_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_23_2);
                break;
            case 24:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_24_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_24_2);
                break;
            case 25:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this,R.color.theme_color_25_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this,R.color.theme_color_25_2);
                break;
            case 26:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_26_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_26_2);
                break;
            case 27:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_27_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_27_2);
                break;
            case 28:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_28_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_28_2);
                break;
            case 29:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_29_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_29_2);
                break;
            case 30:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_30_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_30_2);
                break;
            case 31:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_31_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_31_2);
                break;
            case 32:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_32_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_32_2);
                break;
            case 33:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_33_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_33_2);
                break;
            case 34:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_34_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_34_2);
                break;
            case 35:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_35_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_35_2);
                break;
            case 36:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_36_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_36_2);
                break;
            case 37:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_37_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_37_2);
                break;
            case 38:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_38_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_38_2);
                break;
            case 39:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_39_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_39_2);
                break;
            case 40:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_40_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_40_2);
                break;
            case 41:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_41_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_41_2);
                break;
            case 42:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_42_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_42_2);
                break;
            case 43:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_43_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_43_2);
                break;
            case 44:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_44_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_44_2);
                break;
            case 45:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_45_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_45_2);
                break;
            case 46:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_46_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_46_2);
                break;
            case 47:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_47_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_47_2);
                break;
            case 48:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_48_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_48_2);
                break;
            case 49:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_49_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_49_2);
                break;
            case 50:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_50_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_50_2);
                break;
            case 51:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_51_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_51_2);
                break;
            case 52:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_52_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_52_2);
                break;
            case 53:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_53_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_53_2);
                break;
            case 54:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_54_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_54_2);
                break;
            case 55:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_55_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_55_2);
                break;
            case 56:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_56_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_56_2);
                break;
            case 57:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_57_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_57_2);
                break;
            case 58:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_58_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_58_2);
                break;
            case 59:
                stateListThemeColors[1] = UiHelper2.areaColorStateList(this, R.color.theme_color_59_1);
                stateListThemeColors[2] = UiHelper2.areaColorStateList(this, R.color.theme_color_59_2);
                break;
        }

        // Second pass: stores the raw resource ids of the same pair and clears isDayModeDarkOnly
        // flags per theme and mode. Clearing a flag flips whether the keys tinted with that slot
        // get black text. For some themes the flag cleared depends on dayMode: theme 12 clears
        // index 0 in day mode and index 1 in night mode.
        switch (themeSelected) {
            case 0:
                themeColors[1] = R.color.theme_color_0_1;
                themeColors[2] = R.color.theme_color_0_2;
                break;
            case 1:
                themeColors[1] = R.color.theme_color_1_1;
                themeColors[2] = R.color.theme_color_1_2;
                break;
            case 2:
                themeColors[1] = R.color.theme_color_2_1;
                themeColors[2] = R.color.theme_color_2_2;
                // Theme 2 is the default. In day mode it clears index 1, so key 3 and the close
                // key keep their layout text colour instead of turning black. In night mode it
                // clears nothing, and the true flag also leaves those views unchanged, since night
                // mode sets black only on a cleared flag.
                if (dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 3:
                themeColors[1] = R.color.theme_color_3_1;
                themeColors[2] = R.color.theme_color_3_2;
                if (dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 4:
                themeColors[1] = R.color.theme_color_4_1;
                themeColors[2] = R.color.theme_color_4_2;
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 5:
                themeColors[1] = R.color.theme_color_5_1;
                themeColors[2] = R.color.theme_color_5_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 6:
                themeColors[1] = R.color.theme_color_6_1;
                themeColors[2] = R.color.theme_color_6_2;
                break;
            case 7:
                themeColors[1] = R.color.theme_color_7_1;
                themeColors[2] = R.color.theme_color_7_2;
                break;
            case 8:
                themeColors[1] = R.color.theme_color_8_1;
                themeColors[2] = R.color.theme_color_8_2;
                break;
            case 9:
                themeColors[1] = R.color.theme_color_9_1;
                themeColors[2] = R.color.theme_color_9_2;
                break;
            case 10:
                themeColors[1] = R.color.theme_color_10_1;
                themeColors[2] = R.color.theme_color_10_2;
                break;
            case 11:
                themeColors[1] = R.color.theme_color_11_1;
                themeColors[2] = R.color.theme_color_11_2;
                break;
            case 12:
                themeColors[1] = R.color.theme_color_12_1;
                themeColors[2] = R.color.theme_color_12_2;
                // Themes with an else branch clear a flag in both modes. Themes whose only test is
                // if (dayMode) or if (!dayMode) change nothing in the other mode.
                if (dayMode) {isDayModeDarkOnly[0] = false;} else {isDayModeDarkOnly[1] = false;}
                break;
            case 13:
                themeColors[1] = R.color.theme_color_13_1;
                themeColors[2] = R.color.theme_color_13_2;
                if (dayMode) {isDayModeDarkOnly[1] = false;} else {isDayModeDarkOnly[0] = false;}
                break;
            case 14:
                themeColors[1] = R.color.theme_color_14_1;
                themeColors[2] = R.color.theme_color_14_2;
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 15:
                themeColors[1] = R.color.theme_color_15_1;
                themeColors[2] = R.color.theme_color_15_2;
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 16:
                themeColors[1] = R.color.theme_color_16_1;
                themeColors[2] = R.color.theme_color_16_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 17:
                themeColors[1] = R.color.theme_color_17_1;
                themeColors[2] = R.color.theme_color_17_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 18:
                themeColors[1] = R.color.theme_color_18_1;
                themeColors[2] = R.color.theme_color_18_2;
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 19:
                themeColors[1] = R.color.theme_color_19_1;
                themeColors[2] = R.color.theme_color_19_2;
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 20:
                themeColors[1] = R.color.theme_color_20_1;
                themeColors[2] = R.color.theme_color_20_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 21:
                themeColors[1] = R.color.theme_color_21_1;
                themeColors[2] = R.color.theme_color_21_2;
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 22:
                themeColors[1] = R.color.theme_color_22_1;
                themeColors[2] = R.color.theme_color_22_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 23:
                themeColors[1] = R.color.theme_color_23_1;
                themeColors[2] = R.color.theme_color_23_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 24:
                themeColors[1] = R.color.theme_color_24_1;
                themeColors[2] = R.color.theme_color_24_2;
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 25:
                themeColors[1] = R.color.theme_color_25_1;
                themeColors[2] = R.color.theme_color_25_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 26:
                themeColors[1] = R.color.theme_color_26_1;
                themeColors[2] = R.color.theme_color_26_2;
                if (dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 27:
                themeColors[1] = R.color.theme_color_27_1;
                themeColors[2] = R.color.theme_color_27_2;
                if (dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 28:
                themeColors[1] = R.color.theme_color_28_1;
                themeColors[2] = R.color.theme_color_28_2;
                break;
            case 29:
                themeColors[1] = R.color.theme_color_29_1;
                themeColors[2] = R.color.theme_color_29_2;
                break;
            case 30:
                themeColors[1] = R.color.theme_color_30_1;
                themeColors[2] = R.color.theme_color_30_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false;} else {isDayModeDarkOnly[1] = false;}
                break;
            case 31:
                themeColors[1] = R.color.theme_color_31_1;
                themeColors[2] = R.color.theme_color_31_2;
                if (!dayMode) {isDayModeDarkOnly[1] = false;} else {isDayModeDarkOnly[0] = false;}
                break;
            case 32:
                themeColors[1] = R.color.theme_color_32_1;
                themeColors[2] = R.color.theme_color_32_2;
                if (dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 33:
                themeColors[1] = R.color.theme_color_33_1;
                themeColors[2] = R.color.theme_color_33_2;
                if (dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 34:
                themeColors[1] = R.color.theme_color_34_1;
                themeColors[2] = R.color.theme_color_34_2;
                if (!dayMode) {isDayModeDarkOnly[1] = false;} else {isDayModeDarkOnly[0] = false;}
                break;
            case 35:
                themeColors[1] = R.color.theme_color_35_1;
                themeColors[2] = R.color.theme_color_35_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false;} else {isDayModeDarkOnly[1] = false;}
                break;
            case 36:
                themeColors[1] = R.color.theme_color_36_1;
                themeColors[2] = R.color.theme_color_36_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 37:
                themeColors[1] = R.color.theme_color_37_1;
                themeColors[2] = R.color.theme_color_37_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 38:
                themeColors[1] = R.color.theme_color_38_1;
                themeColors[2] = R.color.theme_color_38_2;
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 39:
                themeColors[1] = R.color.theme_color_39_1;
                themeColors[2] = R.color.theme_color_39_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 40:
                themeColors[1] = R.color.theme_color_40_1;
                themeColors[2] = R.color.theme_color_40_2;
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 41:
                themeColors[1] = R.color.theme_color_41_1;
                themeColors[2] = R.color.theme_color_41_2;
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 42:
                themeColors[1] = R.color.theme_color_42_1;
                themeColors[2] = R.color.theme_color_42_2;
                break;
            case 43:
                themeColors[1] = R.color.theme_color_43_1;
                themeColors[2] = R.color.theme_color_43_2;
                break;
            case 44:
                themeColors[1] = R.color.theme_color_44_1;
                themeColors[2] = R.color.theme_color_44_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 45:
                themeColors[1] = R.color.theme_color_45_1;
                themeColors[2] = R.color.theme_color_45_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 46:
                themeColors[1] = R.color.theme_color_46_1;
                themeColors[2] = R.color.theme_color_46_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 47:
                themeColors[1] = R.color.theme_color_47_1;
                themeColors[2] = R.color.theme_color_47_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 48:
                themeColors[1] = R.color.theme_color_48_1;
                themeColors[2] = R.color.theme_color_48_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 49:
                themeColors[1] = R.color.theme_color_49_1;
                themeColors[2] = R.color.theme_color_49_2;
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 50:
                themeColors[1] = R.color.theme_color_50_1;
                themeColors[2] = R.color.theme_color_50_2;
                break;
            case 51:
                themeColors[1] = R.color.theme_color_51_1;
                themeColors[2] = R.color.theme_color_51_2;
                break;
            case 52:
                themeColors[1] = R.color.theme_color_52_1;
                themeColors[2] = R.color.theme_color_52_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 53:
                themeColors[1] = R.color.theme_color_53_1;
                themeColors[2] = R.color.theme_color_53_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 54:
                themeColors[1] = R.color.theme_color_54_1;
                themeColors[2] = R.color.theme_color_54_2;
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 55:
                themeColors[1] = R.color.theme_color_55_1;
                themeColors[2] = R.color.theme_color_55_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 56:
                themeColors[1] = R.color.theme_color_56_1;
                themeColors[2] = R.color.theme_color_56_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 57:
                themeColors[1] = R.color.theme_color_57_1;
                themeColors[2] = R.color.theme_color_57_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 58:
                themeColors[1] = R.color.theme_color_58_1;
                themeColors[2] = R.color.theme_color_58_2;
                if (!dayMode) {isDayModeDarkOnly[0] = false;} else {isDayModeDarkOnly[1] = false;}
                break;
            case 59:
                themeColors[1] = R.color.theme_color_59_1;
                themeColors[2] = R.color.theme_color_59_2;
                if (!dayMode) {isDayModeDarkOnly[1] = false;} else {isDayModeDarkOnly[0] = false;}
                break;
        }

        // Third pass: for each theme it clears the same flags, under the same mode tests, as the
        // second pass. Flags are only ever set to false, so repeating a clear changes nothing. Any
        // change to which flags a theme clears must still be made in both switches, or the union
        // of the two takes effect.
        switch (themeSelected) {
            case 0:
                getResources().getColor(R.color.theme_color_0_1);
                getResources().getColor(R.color.theme_color_0_2);
                break;
            case 1:
                UiHelper2.loadAreaColors(this, R.color.theme_color_1_1, R.color.theme_color_1_2);
                break;
            case 2:
                UiHelper2.loadAreaColors(this, R.color.theme_color_2_1, R.color.theme_color_2_2);
                if (dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 3:
                UiHelper2.loadAreaColors(this, R.color.theme_color_3_1, R.color.theme_color_3_2);
                if (dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 4:
                UiHelper2.loadAreaColors(this, R.color.theme_color_4_1, R.color.theme_color_4_2);
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 5:
                UiHelper2.loadAreaColors(this, R.color.theme_color_5_1, R.color.theme_color_5_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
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
                UiHelper2.loadAreaColors(this, R.color.theme_color_12_1, R.color.theme_color_12_2);
                if (dayMode) {isDayModeDarkOnly[0] = false;} else {isDayModeDarkOnly[1] = false;}
                break;
            case 13:
                UiHelper2.loadAreaColors(this, R.color.theme_color_13_1, R.color.theme_color_13_2);
                if (dayMode) {isDayModeDarkOnly[1] = false;} else {isDayModeDarkOnly[0] = false;}
                break;
            case 14:
                UiHelper2.loadAreaColors(this, R.color.theme_color_14_1, R.color.theme_color_14_2);
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 15:
                UiHelper2.loadAreaColors(this, R.color.theme_color_15_1, R.color.theme_color_15_2);
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 16:
                UiHelper2.loadAreaColors(this, R.color.theme_color_16_1, R.color.theme_color_16_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 17:
                UiHelper2.loadAreaColors(this, R.color.theme_color_17_1, R.color.theme_color_17_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 18:
                UiHelper2.loadAreaColors(this, R.color.theme_color_18_1, R.color.theme_color_18_2);
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 19:
                UiHelper2.loadAreaColors(this, R.color.theme_color_19_1, R.color.theme_color_19_2);
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 20:
                UiHelper2.loadAreaColors(this, R.color.theme_color_20_1, R.color.theme_color_20_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 21:
                UiHelper2.loadAreaColors(this, R.color.theme_color_21_1, R.color.theme_color_21_2);
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 22:
                UiHelper2.loadAreaColors(this, R.color.theme_color_22_1, R.color.theme_color_22_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 23:
                UiHelper2.loadAreaColors(this, R.color.theme_color_23_1, R.color.theme_color_23_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 24:
                UiHelper2.loadAreaColors(this, R.color.theme_color_24_1, R.color.theme_color_24_2);
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 25:
                UiHelper2.loadAreaColors(this, R.color.theme_color_25_1, R.color.theme_color_25_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 26:
                UiHelper2.loadAreaColors(this, R.color.theme_color_26_1, R.color.theme_color_26_2);
                if (dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 27:
                UiHelper2.loadAreaColors(this, R.color.theme_color_27_1, R.color.theme_color_27_2);
                if (dayMode) {isDayModeDarkOnly[0] = false;}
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
                UiHelper2.loadAreaColors(this, R.color.theme_color_30_1, R.color.theme_color_30_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false;} else {isDayModeDarkOnly[1] = false;}
                break;
            case 31:
                UiHelper2.loadAreaColors(this, R.color.theme_color_31_1, R.color.theme_color_31_2);
                if (!dayMode) {isDayModeDarkOnly[1] = false;} else {isDayModeDarkOnly[0] = false;}
                break;
            case 32:
                UiHelper2.loadAreaColors(this, R.color.theme_color_32_1, R.color.theme_color_32_2);
                if (dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 33:
                UiHelper2.loadAreaColors(this, R.color.theme_color_33_1, R.color.theme_color_33_2);
                if (dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 34:
                UiHelper2.loadAreaColors(this, R.color.theme_color_34_1, R.color.theme_color_34_2);
                if (!dayMode) {isDayModeDarkOnly[1] = false;} else {isDayModeDarkOnly[0] = false;}
                break;
            case 35:
                UiHelper2.loadAreaColors(this, R.color.theme_color_35_1, R.color.theme_color_35_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false;} else {isDayModeDarkOnly[1] = false;}
                break;
            case 36:
                UiHelper2.loadAreaColors(this, R.color.theme_color_36_1, R.color.theme_color_36_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 37:
                UiHelper2.loadAreaColors(this, R.color.theme_color_37_1, R.color.theme_color_37_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 38:
                UiHelper2.loadAreaColors(this, R.color.theme_color_38_1, R.color.theme_color_38_2);
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 39:
                UiHelper2.loadAreaColors(this, R.color.theme_color_39_1, R.color.theme_color_39_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 40:
                UiHelper2.loadAreaColors(this, R.color.theme_color_40_1, R.color.theme_color_40_2);
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 41:
                UiHelper2.loadAreaColors(this, R.color.theme_color_41_1, R.color.theme_color_41_2);
                if (dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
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
                UiHelper2.loadAreaColors(this, R.color.theme_color_44_1, R.color.theme_color_44_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 45:
                UiHelper2.loadAreaColors(this, R.color.theme_color_45_1, R.color.theme_color_45_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 46:
                UiHelper2.loadAreaColors(this, R.color.theme_color_46_1, R.color.theme_color_46_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 47:
                UiHelper2.loadAreaColors(this, R.color.theme_color_47_1, R.color.theme_color_47_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 48:
                UiHelper2.loadAreaColors(this, R.color.theme_color_48_1, R.color.theme_color_48_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 49:
                UiHelper2.loadAreaColors(this, R.color.theme_color_49_1, R.color.theme_color_49_2);
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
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
                UiHelper2.loadAreaColors(this, R.color.theme_color_52_1, R.color.theme_color_52_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 53:
                UiHelper2.loadAreaColors(this, R.color.theme_color_53_1, R.color.theme_color_53_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 54:
                UiHelper2.loadAreaColors(this, R.color.theme_color_54_1, R.color.theme_color_54_2);
                if (!dayMode) {isDayModeDarkOnly[1] = false;}
                break;
            case 55:
                UiHelper2.loadAreaColors(this, R.color.theme_color_55_1, R.color.theme_color_55_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false;}
                break;
            case 56:
                UiHelper2.loadAreaColors(this, R.color.theme_color_56_1, R.color.theme_color_56_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 57:
                UiHelper2.loadAreaColors(this, R.color.theme_color_57_1, R.color.theme_color_57_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false; isDayModeDarkOnly[1] = false;}
                break;
            case 58:
                UiHelper2.loadAreaColors(this, R.color.theme_color_58_1, R.color.theme_color_58_2);
                if (!dayMode) {isDayModeDarkOnly[0] = false;} else {isDayModeDarkOnly[1] = false;}
                break;
            case 59:
                UiHelper2.loadAreaColors(this, R.color.theme_color_59_1, R.color.theme_color_59_2);
                if (!dayMode) {isDayModeDarkOnly[1] = false;} else {isDayModeDarkOnly[0] = false;}
                break;
        }

        // black is a resolved colour int for setTextColor, and stateListblack is a tint list for
        // image icons. The wallpaper tint is theme_white_0, applied only in day mode below.
        int black = getResources().getColor(R.color.black);
        ColorStateList stateListblack = UiHelper2.areaColorStateList(this,R.color.black);
        ColorStateList stateListwhitewallpaper = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));

        // Limited to API 26 and up, where both the light status-bar flag and the light
        // navigation-bar flag exist. Day mode turns both on, so the bar icons draw dark on a light
        // bar; night mode turns them off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View view = window.getDecorView();
            int colorwhiteforswitch;
            getResources().getColor(R.color.theme_black_0);
            if (dayMode) {
                // OR-ing keeps the other system UI bits already set on the decor view; only the
                // light-bar bits are added.
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                colorwhiteforswitch = getResources().getColor(R.color.theme_white_0);
            }
            else {
                // AND with the complement clears only the light-bar bit and leaves the other
                // visibility bits alone.
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                colorwhiteforswitch = getResources().getColor(R.color.theme_black_1);
            }
            // Both bars get the same colour, theme_white_0 in day mode or theme_black_1 in night
            // mode, so they match the screen background.
            ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, colorwhiteforswitch, colorwhiteforswitch);

        }
        // Keypad keys 0 to 18, in id order. The index tests in the loops below refer to these
        // positions, so reordering this array changes which keys receive the accent tints.
        Button[] dataputbuton = {
                findViewById(R.id.keyboard_button_0), findViewById(R.id.keyboard_button_1), findViewById(R.id.keyboard_button_2), findViewById(R.id.keyboard_button_3),
                findViewById(R.id.keyboard_button_4), findViewById(R.id.keyboard_button_5), findViewById(R.id.keyboard_button_6), findViewById(R.id.keyboard_button_7),
                findViewById(R.id.keyboard_button_8), findViewById(R.id.keyboard_button_9), findViewById(R.id.keyboard_button_10), findViewById(R.id.keyboard_button_11),
                findViewById(R.id.keyboard_button_12), findViewById(R.id.keyboard_button_13), findViewById(R.id.keyboard_button_14), findViewById(R.id.keyboard_button_15),
                findViewById(R.id.keyboard_button_16), findViewById(R.id.keyboard_button_17), findViewById(R.id.keyboard_button_18),
        };
        // The three top-bar icons, whose touch listeners are created below with mode 2.
        ImageView[] clipboardshattpngButton = {
                findViewById(R.id.top_bar_button_0), findViewById(R.id.top_bar_button_1), findViewById(R.id.top_bar_button_2),};
        // The close key, whose touch listener is created with mode 1.
        ImageView[] closs_button = {
                findViewById(R.id.keyboard_image_0),};
        TableRow textEnterTable = findViewById(R.id.enter_text_table_row);
        EditText inputTextColorChange = findViewById(R.id.enterText);
        TextView quntityText = findViewById(R.id.quntity_text);
        TextView titlebutton = findViewById(R.id.title_non_text_0);
        // The title takes slot 1 in both modes; only its text colour depends on the flags.
        titlebutton.setBackgroundTintList(stateListThemeColors[1]);

        // Day mode repaints every key, the backgrounds, the input field and the top bar. Night
        // mode, further down, repaints only the accent keys and the close key.
        if (dayMode) {
            stateListThemeColors[0] = UiHelper2.areaColorStateList(this,R.color.theme_white_1);
            // Keys 7, 8, 12, 13, 17 and 18 take slot 1, and key 3 takes slot 2. Their text turns
            // black only while the matching flag is true. Every other key gets the theme_white_1
            // tint and black text.
            for (int i=0; i<=18; i++) {

                // The title's text colour is set inside this loop, so it follows the same flag 0
                // rule as the slot-1 keys.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18|| i == 19) {
                    dataputbuton[i].setBackgroundTintList(stateListThemeColors[1]);
                    if (isDayModeDarkOnly[0]) {
                        dataputbuton[i].setTextColor(black);
                        titlebutton.setTextColor(black);
                    }
                }
                else if (i == 3) {
                    dataputbuton[i].setBackgroundTintList(stateListThemeColors[2]);
                    if (isDayModeDarkOnly[1]) {
                        dataputbuton[i].setTextColor(black);
                    }
                } else {
                    // Plain keys use slot 0, which was filled just before the loop; that is why
                    // slot 0 must be set before the loop starts.
                    dataputbuton[i].setTextColor(black);
                    dataputbuton[i].setBackgroundTintList(stateListThemeColors[0]);
                }

            }
            // The close key shares slot 2 and flag 1 with key 3, so the two always get the same
            // treatment.
            closs_button[0].setBackgroundTintList(stateListThemeColors[2]);
            if (isDayModeDarkOnly[1]) {
                closs_button[0].setImageTintList(stateListblack);
            }
            // All three containers get the same theme_white_0 tint, so in day mode no layout
            // colour shows between them.
            mainLayout.setBackgroundTintList(stateListwhitewallpaper);
            numberButtonTable.setBackgroundTintList(stateListwhitewallpaper);
            buttonScrollView.setBackgroundTintList(stateListwhitewallpaper);
            inputTextColorChange.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            inputTextColorChange.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            inputTextColorChange.setTextColor(black);
            // quantityText gets the theme_white_1 tint and black text through
            // CalcHelpers.applyViewTint, the same pair used for the input field above.
            CalcHelpers.applyViewTint(getResources(), R.color.theme_white_1, quntityText, black);
            // All three top-bar icons are drawn black on theme_white_0 in day mode. Night mode
            // leaves their layout tints in place.
            for (int i=0; i<=2; i++) {
                clipboardshattpngButton[i].setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                clipboardshattpngButton[i].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
        }
        else {

            // Night mode only repaints the accent keys. Plain keys keep their layout colours, and
            // the flag test is reversed: a cleared flag gives black text here.
            for (int i=0; i<=18; i++) {

                // The same key positions as in the day branch, so both modes must list the same
                // indices.
                if (i == 7 || i == 8 || i == 12 || i == 13 || i == 17 || i == 18 || i == 19 ) {
                    dataputbuton[i].setBackgroundTintList(stateListThemeColors[1]);
                    if (!isDayModeDarkOnly[0]) {
                        dataputbuton[i].setTextColor(black);
                        titlebutton.setTextColor(black);
                    }
                }
                else if (i == 3) {
                    dataputbuton[i].setBackgroundTintList(stateListThemeColors[2]);
                    if (!isDayModeDarkOnly[1]) {
                        dataputbuton[i].setTextColor(black);
                    }
                }
            }
            // The close key icon turns black here only when flag 1 has been cleared, matching key
            // 3's text above.
            closs_button[0].setBackgroundTintList(stateListThemeColors[2]);
            if (!isDayModeDarkOnly[1]) {
                closs_button[0].setImageTintList(stateListblack);
            }
        }

        //RESULT
        if (dayMode) {
            // Only day mode recolours the result rows and unit buttons 2 to 14 black.
            // updateSelectedPara, called next, sets the unit button text colours again through
            // resetButtonStyles.
            resultText1.setTextColor(getResources().getColor(R.color.black));
            resultText2.setTextColor(getResources().getColor(R.color.black));
            resultText3.setTextColor(getResources().getColor(R.color.black));
            resultText4.setTextColor(getResources().getColor(R.color.black));
            resultText5.setTextColor(getResources().getColor(R.color.black));
            resultText6.setTextColor(getResources().getColor(R.color.black));
            resultText7.setTextColor(getResources().getColor(R.color.black));
            resultText8.setTextColor(getResources().getColor(R.color.black));
            resultText9.setTextColor(getResources().getColor(R.color.black));
            resultText10.setTextColor(getResources().getColor(R.color.black));
            resultText11.setTextColor(getResources().getColor(R.color.black));
            resultText12.setTextColor(getResources().getColor(R.color.black));
            resultText13.setTextColor(getResources().getColor(R.color.black));
            resultText14.setTextColor(getResources().getColor(R.color.black));

            // UiHelper2.setButtonAreaColor is given this activity, the colour id and the button,
            // in the same form resetButtonStyles uses.
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton2);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton3);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton4);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton5);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton6);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton7);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton8);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton9);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton10);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton11);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton12);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton13);
            UiHelper2.setButtonAreaColor(this,R.color.black, paraButton14);

        }
        // Highlights the selected unit and fills the results. On the call from onCreate, this runs
        // before the sound and vibration settings are read, so its playClickFeedback sees both
        // still false and the screen opens without a click.
        updateSelectedPara();

        // Read after updateSelectedPara, so these values only affect presses that come afterwards.
        // animationspeed is the duration scaleView uses.
        scaleValue = prefs.getFloat("scale_down_value_st", 0.90f);
        animationspeed = prefs.getInt("scale_animation_speed_st", 50);
        // The integer passed to ButtonTouchListener picks its behaviour: 0 for keypad keys, 1 for
        // the close key, 2 for top-bar icons, 3 for unit buttons, and 4 for the input field (set
        // in onCreate).
        for (int i = 0; i <= 18; i++) {
            dataputbuton[i].setOnTouchListener(new ButtonTouchListener(this, 0));
        }
        closs_button[0].setOnTouchListener(new ButtonTouchListener(this, 1));

        for (int i = 0; i <= 2; i++) {
            clipboardshattpngButton[i].setOnTouchListener(new ButtonTouchListener(this, 2));
        }
        // Looks the unit buttons up again by id. These are the same views stored in paraButton1 to
        // paraButton14, so their touch listeners and the paraButton fields refer to one set of
        // buttons.
        Button[] actiobuttons = {
                findViewById(R.id.b_one_para), findViewById(R.id.b_two_para), findViewById(R.id.b_three_para), findViewById(R.id.b_four_para),
                findViewById(R.id.b_five_para), findViewById(R.id.b_six_para), findViewById(R.id.b_seven_para), findViewById(R.id.b_eight_para),
                findViewById(R.id.b_nine_para), findViewById(R.id.b_ten_para), findViewById(R.id.b_elevation_para),findViewById(R.id.b_tvelev_para),
                findViewById(R.id.b_thirteen_para), findViewById(R.id.b_forteen_para)};
        for (int i = 0; i <= 13; i++) {
            actiobuttons[i].setOnTouchListener(new ButtonTouchListener(this, 3));
        }
    }

    /**
     * Returns false and shows nothing when no ad is held, which lets back_button navigate at once.
     * Otherwise it shows the ad-break sheet at the bottom, then the interstitial, and returns true
     * so the caller does not navigate. This method neither dismisses the sheet nor starts another
     * screen itself.
     */
    public final boolean showInterstitialAd() {
        // Only null is tested here. An ad that was stored and then used is still shown again,
        // unless outside code sets the field back to null.
        if (mInterstitialAd != null) {
            adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adBreakDialog.setContentView(R.layout.bottom_ad_break);
            adBreakDialog.setCancelable(false);
            // Only day mode retints the sheet. In night mode the wait text and background keep the
            // layout's colours.
            if (dayMode) {
                TextView bottomTip = adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout linearLayout = adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                bottomTip.setTextColor(getResources().getColor(R.color.black));
                bottomTip.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }
            LottieAnimationView lottie1 = adBreakDialog.findViewById(R.id.ad_break_lottie_anim);
            // Steps a stored counter through 0, 1, 2, 3, 0, so each ad break shows the next of
            // four animations. For example, a stored 3 becomes 4, wraps to 0 and picks
            // animation_lottie_1. A missing key counts as 0, so the first break shows
            // animation_lottie_2.
            int randomNumber = prefs.getInt("ad_break_random_anim_st", 0);
            randomNumber = randomNumber + 1;
            if (randomNumber > 3) {
                randomNumber = 0;
            }
            // The new value is saved before the switch, so the next ad break continues the cycle
            // even if this one is interrupted.
            ScreenHelpers.putIntAndApply(prefs, "ad_break_random_anim_st", randomNumber);
            switch (randomNumber) {
                case 0:
                    lottie1.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    lottie1.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lottie1.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lottie1.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            // Once shown, the window spans the full width, wraps its content height and sits at
            // the bottom, with DialogAnimation for entry and exit.
            adBreakDialog.show();
            adBreakDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, // Width: Match parent (full width)
                    ViewGroup.LayoutParams.WRAP_CONTENT  // Height: Wrap content
            );
            // TextJoiner.setWindowBackground receives 0 and this dialog's window. The open-fav and
            // share sheets use CalcHelpers.setDialogBackground for the same step.
            TextJoiner.setWindowBackground(0, adBreakDialog.getWindow());
            adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            // The ad is shown over this activity while the ad-break sheet is already on screen.
            mInterstitialAd.show(this);
            return true;
        } else {
            // Only logged; back_button then takes the normal navigation path.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Recomputes all fourteen rows from inputText and the chosen unit. Text that starts or ends
     * with E, or contains any letter from the Infinity/NaN check, returns and leaves the rows
     * unchanged. A second decimal point, or text with nothing left after removing the decimal
     * sign, E and minus, sets every row to 0. Only the zeroing path and a handled unit go on to
     * adjustResultTextSizes.
     */
    public final void updateResult() {
        boolean endsWithE = false;
        boolean startsWithE = false;
        boolean isinfanityordazt = false;
        boolean issecoundperioding = false;
        // The flag depends on ScreenHelpers.countRemoved, which is given the text, ".", "" and the
        // length. A result of 2 or more sends the method to the zeroing branch below. The length
        // test means single-character text is never flagged.
        if (inputText.getText().toString().contains(".") && (inputText.getText().length() >= 2) && ScreenHelpers.countRemoved(inputText.getText().toString(), ".", "", inputText.getText().length()) >= 2) {
            issecoundperioding = true;
        }
        // Text such as "E5" makes the method return before any row is changed.
        if (inputText.getText().toString().startsWith("E")) {
            startsWithE = true;
        }
        // Text such as "5E" also returns early, so the rows keep their last values until the
        // exponent is completed.
        if (inputText.getText().toString().endsWith("E")) {
            endsWithE = true;
        }
        // The brackets form a character class, so any one of the letters I, n, f, i, t, y, N or a
        // anywhere in the text sets this flag. That covers results like Infinity and NaN that
        // equal_button can write back into the field.
        if (inputText.getText().toString().matches(".*[InfinityNaN].*")) {
            isinfanityordazt = true;
        }
        // Removing the decimal sign, every E and every minus leaves only the other typed
        // characters. A lone "-" becomes empty and sets the rows to 0, while "-25" leaves "25" and
        // goes on to conversion.
        String inputStr = inputText.getText().toString()
                .replace(getResources().getString(R.string.decimalText), "")
                .replaceAll("E", "")
                .replaceAll("-", "");
        // All five conditions must pass for conversion. When they fail, the else-if decides
        // between setting the rows to 0 and leaving them as they are.
        if ((inputStr.length() >= 1) && !startsWithE && !isinfanityordazt && !endsWithE && !issecoundperioding) {
            double result;
            double result1;
            double result2;
            double result3;
            double result4;
            double result5;
            double result6;
            double result7;
            double result8;
            double result9;
            double result10;
            double result11;
            double result12;
            double result13;
            // Each case holds the factors from the chosen unit to the fourteen row units, and the
            // factor in the chosen unit's own row is 1, as resultText3 is in case 3. Entries
            // mirror each other across cases: case 1 row 2 is 0.01 and case 2 row 1 is 100, whose
            // product is 1. Editing one factor means checking its mirror entry too.
            switch (selectedPara) {
                case 1:
                    // Row 1 of case 1 is the diagonal entry, so it shows the typed value in its
                    // own unit, after whatever formatting UiHelper2.setAreaText applies.
                    result = 1;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 0.01;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 0.0001;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 0.000001;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.000000000001;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 0.00155;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 0.00001076;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 0.000001196;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 2.471e-10;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 1e-10;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 1e-8;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 9.88e-9;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 3.95e-10;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 2.471e-8;
                    // Row 14 skips setAreaText. convertedValue returns a Double that
                    // String.valueOf prints in Java's default form, so a small value shows as
                    // something like 2.5E-7, and an expression convertedValue rejects shows as
                    // NaN.
                    resultText14.setText(String.valueOf(convertedValue(result13)));


                    break;

                case 2:
                    // The mirror of case 1 row 2 (0.01); the two must stay reciprocal.
                    result = 100;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 1;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 0.01;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 0.0001;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.0000000001;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 0.155;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 0.001076;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 0.0001196;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 2.471e-8;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 1e-8;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 1e-6;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 9.8842152e-7;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 3.95368e-8;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 2.471e-6;
                    resultText14.setText(String.valueOf(convertedValue(result13)));


                    break;

                case 3:
                    result = 10000;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 100;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 1;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 0.01;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 1.00e-8;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 15.5;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 0.1076;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 0.01196;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 2.471e-6;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 1.00e-6;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 1.00e-4;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 9.89e-5;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 3.953e-6;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 2.47e-4;
                    resultText14.setText(String.valueOf(convertedValue(result13)));


                    break;

                case 4:
                    result = 1000000;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 10000;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 100;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 1;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.000001;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 1550;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 10.76;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 1.196;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 0.0002471;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 0.0001;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 0.01;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 0.00988;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 0.0003953;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 0.0247105;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 5:
                    result = 1.00e12;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 1.00e10;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 1.00e8;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 1.00e6;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    // The diagonal entry for unit 5. Its mirror entries, such as case 1 row 5 at
                    // 1e-12 against case 5 row 1 at 1e12, are powers of ten with opposite
                    // exponents.
                    result4 = 1;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 1.5500031e9;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 1.076391e7;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 1.19599e6;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 247.1;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 100;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 10000;
                    UiHelper2.setAreaText(result10, this, resultText11);

                    result11 = 9884.22;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 395.37;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 24710.52;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 6:
                    result = 645.2;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 6.452;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 0.06452;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 0.0006452;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.0000000006452;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 1;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 0.006944;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 0.0007716;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 1.594e-7;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 6.452e-8;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 6.452e-6;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 6.376e-6;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 2.5507e-7;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 1.594e-5;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 7:
                    result = 92903;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 929;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 9.29;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 0.0929;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.0000000929;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 144;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 1;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 0.1111;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 0.00002296;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 9.29e-6;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 0.000929;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 0.00091827;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 0.00003673;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 0.0022957;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 8:
                    result = 836127;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 8361;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 83.61;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 0.8361;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.0000008361;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 1296;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 9;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 1;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 0.0002066;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 0.00008361;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 0.008361;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 0.008260;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 0.0003305;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 0.020661;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 9:
                    // Written with .0 because 4046856422 is larger than Java's int range; without
                    // the suffix the literal would not compile. The same holds for the other
                    // ten-digit factors in cases 10 and 13.
                    result = 4046856422.0;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 40468564.0;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 404686;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 4047;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.004047;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 6272640;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 43560;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 4840;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    // Diagonal entry for unit 9. Case 4 row 9 (0.0002471) and case 9 row 4 (4047)
                    // multiply to about 1.00001, so these pairs are only approximately reciprocal.
                    result8 = 1;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 0.4047;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 40.47;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 40;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 1.6;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 100;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 10:
                    // Also needs the double literal form, since ten billion does not fit in an
                    // int.
                    result = 10000000000.0;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 100000000;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 1000000;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 10000;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.01;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 15500031;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 107639;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 11960;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 2.471;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 1;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 100;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 98.84;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 3.95;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 247.11;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 11:
                    result = 100000000;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 1000000;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 10000;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 100;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.0001;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 155000;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 1076;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 119.6;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 0.02471;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 0.01;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 1;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 0.98842;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 0.03953;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 2.47;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 12:
                    result = 101171410.56;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 1011714.1100;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 10117.14;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 101.17;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.00010117;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 156816;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 1089;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 121;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 0.025;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 0.010117;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 1.01;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 1;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 0.04;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    // Case 12 row 14 (2.5) and case 14 row 12 (0.4) multiply to exactly 1.
                    result13 = 2.5;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 13:
                    result = 2529285264.0;
                    UiHelper2.setAreaText(result, this, resultText1);

                    result1 = 25292852.640;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 252928.53;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 2529.29;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.0025292852640;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 3920400;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 27225;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 3025;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 0.62499;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 0.2529;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 25.29;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 25;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 1;
                    UiHelper2.setAreaText(result12, this, resultText13);


                    result13 = 62.5;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                case 14:
                    result = 40468600;
                    UiHelper2.setAreaText(result, this, resultText1);


                    result1 = 404686 ;
                    UiHelper2.setAreaText(result1, this, resultText2);


                    result2 = 4046.86;
                    UiHelper2.setAreaText(result2, this, resultText3);


                    result3 = 40.47;
                    UiHelper2.setAreaText(result3, this, resultText4);


                    result4 = 0.0000404686;
                    UiHelper2.setAreaText(result4, this, resultText5);


                    result5 = 62726.46;
                    UiHelper2.setAreaText(result5, this, resultText6);


                    result6 = 435.6;
                    UiHelper2.setAreaText(result6, this, resultText7);


                    result7 = 48.4;
                    UiHelper2.setAreaText(result7, this, resultText8);


                    result8 = 0.01;
                    UiHelper2.setAreaText(result8, this, resultText9);


                    result9 = 0.00404686;
                    UiHelper2.setAreaText(result9, this, resultText10);


                    result10 = 0.404686;
                    UiHelper2.setAreaText(result10, this, resultText11);


                    result11 = 0.4;
                    UiHelper2.setAreaText(result11, this, resultText12);


                    result12 = 0.016;
                    UiHelper2.setAreaText(result12, this, resultText13);

                    result13 = 1;
                    resultText14.setText(String.valueOf(convertedValue(result13)));

                    break;

                // Any unit outside 1 to 14 returns here, before adjustResultTextSizes, so the rows
                // keep their earlier text and size.
                default:
                    return;
            }
        } else if ((inputStr.length() == 0) || issecoundperioding) {
            // Reached for empty input and for the second-point case. Each row shows a plain "0",
            // which clipboard_button later treats as empty.
            resultText1.setText("0");
            resultText2.setText("0");
            resultText3.setText("0");
            resultText4.setText("0");
            resultText5.setText("0");
            resultText6.setText("0");
            resultText7.setText("0");
            resultText8.setText("0");
            resultText9.setText("0");
            resultText10.setText("0");
            resultText11.setText("0");
            resultText12.setText("0");
            resultText13.setText("0");
            resultText14.setText("0");
        } else {
            // Only text with E at either end, or a letter from the Infinity/NaN check, reaches
            // this return. The rows keep their previous values.
            return;
        }
        // Runs after every path that changed the rows, so long values shrink straight away.
        adjustResultTextSizes();
    }

    /**
     * Inserts the text at the cursor, not at the end, so digits can be added inside a number: with
     * "1234" and the cursor after "12", inserting "5" gives "12534". The font goes back to 20 sp
     * because equal_button may have shrunk it for a long result.
     */
    public final void appendToInput(String text) {
        inputText.setTextSize(20);
        playClickFeedback();
        String currentText = inputText.getText().toString();

        // Only the selection start is used. With a range selected, afterCursor still begins at
        // that start, so the selected characters stay and the new text goes in front of them.
        int cursorPosition = inputText.getSelectionStart();
        String beforeCursor = currentText.substring(0, cursorPosition);
        String afterCursor = currentText.substring(cursorPosition);
        // Builds the same result as plain concatenation of before, text and after.
        String newText = String.format("%s%s%s", beforeCursor, text, afterCursor);
        inputText.setText(newText);
        // setText replaces the content, so ActivityHelpers.setCursorEnd receives the inserted text
        // and the old position to place the cursor again.
        ActivityHelpers.setCursorEnd(text, cursorPosition, inputText);
    }

    /**
     * Builds the screen in a fixed order: layout, ads, view fields, stored banner space, theme
     * settings, then applyThemeColors, which needs all of the earlier steps. The first-launch tips
     * sheet and the back-press handler are set up last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must come before any findViewById call below, which would otherwise
        // return null.
        setContentView(R.layout.uc_area);
        // Keeps the system keyboard hidden when the screen opens; input comes from the on-screen
        // keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mainLayout = findViewById(R.id.mainlayout);
        bannerContainer = findViewById(R.id.bannerContianer);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Ads are set up only for users without alreadypurchased_st. For purchasers, adView stays
        // null and floatBottomHeight stays 0.
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            // Starts the ads SDK with an EmptyCallback in mode 8 before the first request below.
            MobileAds.initialize(this, new EmptyCallback(8));
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            // CalcHelpers.addContainerView puts adView into bannerContainer and returns the
            // request builder that the first banner request is built from.
            AdRequest.Builder requestBuilder = CalcHelpers.addContainerView(bannerContainer, adView);
            AdRequest adRequest = new AdRequest(requestBuilder);
            DisplayMetrics outMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
            // The adaptive size needs the width in dp, which is width in pixels divided by
            // density: 1080 px at density 2.625 gives 411.43, cast to 411.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            // The pixel height of that size is what applyBannerPadding later compares with the
            // stored height.
            floatBottomHeight = adSize.getHeightInPixels(this);
            // Hidden before the first request, like every retry in loadBannerAd; the listener is
            // attached with mode 0.
            adView.setVisibility(View.INVISIBLE);
            adView.loadAd(adRequest);
            adView.setAdListener(new AreaRevealTask(this, 0));
            // no_adv_enabled_st skips only the interstitial preload. The banner above is requested
            // either way.
            if (!getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false)) {
                AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = new AdRequest(interstitialBuilder);
                InterstitialAd.load(this, getResources().getString(R.string.interstitialid), interstitialRequest, new AreaAdCallback(this, 0));
            }
        }
        // The only ad-break dialog instance; showInterstitialAd reuses it.
        adBreakDialog = new Dialog(this);
        quantityText = findViewById(R.id.quntity_text);
        buttonScrollView = findViewById(R.id.srv_buttonconsist);
        numberButtonTable = findViewById(R.id.all_number_button);
        LinearLayout allButtonLayout = findViewById(R.id.allbuttonlayout);
        // Looked up before the unit buttons. Its touch listener is attached later, once the theme
        // has been applied.
        inputText = findViewById(R.id.enterText);
        // Focus alone never opens the system keyboard. ButtonTouchListener mode 4 handles touches on
        // this field.
        inputText.setShowSoftInputOnFocus(false);
        numberButtonTable = findViewById(R.id.all_number_button);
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
        resultText1 = findViewById(R.id.one_para_text);
        resultText2 = findViewById(R.id.second_para_text);
        resultText3 = findViewById(R.id.three_para_text);
        resultText4 = findViewById(R.id.four_para_text);
        resultText5 = findViewById(R.id.five_para_text);
        resultText6 = findViewById(R.id.six_para_text);
        resultText7 = findViewById(R.id.seven_para_text);
        resultText8 = findViewById(R.id.eight_para_text);
        resultText9 = findViewById(R.id.nine_para_text);
        resultText10 = findViewById(R.id.ten_para_text);
        resultText11 = findViewById(R.id.elevation_para_text);
        resultText12 = findViewById(R.id.tvelve_para_text);
        resultText13 = findViewById(R.id.thirteen_para_text);
        resultText14 = findViewById(R.id.forteen_para_text);
        // The keypad starts visible, whatever state the layout file gives it.
        numberButtonTable.setVisibility(View.VISIBLE);
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The star is drawn filled when the stored screen number matches either favourite slot.
        // The values 233 and 198 are the defaults used when a slot was never saved.
        selectedactivity = prefs.getInt("activity_number_selected_st", 0);
        favouriteselectedactivity = prefs.getInt("1_favourite_button_st", 233);
        int secondFavourite = prefs.getInt("2_favourite_button_st", 198);
        if (favouriteselectedactivity == selectedactivity || secondFavourite == selectedactivity) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        // Purchasers get no reserved space. Others get the stored height applied right away, with
        // the same params as applyBannerPadding, so the screen opens with the banner space already
        // in place.
        boolean alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {
            bottomBarBannerSize = 0;
        } else {
            float savedBannerHeight = prefs.getFloat("banner_height_st", 0);
            bottomBarBannerSize = savedBannerHeight;
            // A stored 0 means no banner height has been saved yet, so no padding is applied.
            // bottomBarBannerSize stays 0, and applyBannerPadding then sees a change when the live
            // height arrives.
            if (savedBannerHeight != 0) {
                mainLayout.setPadding(0, Math.round(savedBannerHeight), 0, 0);
                TableLayout.LayoutParams generatedLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                generatedLayoutParams.weight = 1.15f;
                int TableMarginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                generatedLayoutParams.setMargins(TableMarginInPx, 0, TableMarginInPx, TableMarginInPx);
                numberButtonTable.setLayoutParams(generatedLayoutParams);
            }
        }
        // dayMode must be read before applyThemeColors, because every tint choice there branches
        // on it. A missing key gives night mode.
        dayMode = prefs.getBoolean("dayornight_st", false);
        // Theme 2 is used when none was stored.
        themeSelected = prefs.getInt("theme_color_store_st", 2);
        // Called after every view field above is assigned, since it paints those views, calls
        // updateSelectedPara and fills the result rows.
        applyThemeColors();
        // Read after applyThemeColors, so the launch-time updateSelectedPara call runs with sound
        // off. After this line every press follows the stored setting, which defaults to on.
        buttonSoundOnOff = prefs.getBoolean("buttonsound_st", true);
        buttonViberation = prefs.getBoolean("buttonvibration_st", false);
        prefs.getInt("totalappuse_st", 1);
        prefs.getBoolean("reviewdone_st", false);
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            prefs.getInt("upgpro_st", 2);
        }
        // Mode 4 of ButtonTouchListener handles touches on the input field.
        inputText.setOnTouchListener(new ButtonTouchListener(this, 4));
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // The editor is created here and handed to BottomTipClickListener, which receives it
        // together with the shared count.
        SharedPreferences.Editor editor = prefs.edit();
        // Held in a one-element array, the form that lets a listener object write a count back.
        // BottomTipClickListener receives this same array.
        int[] tipCount = new int[1];
        tipCount[0] = prefs.getInt("bottom_tip_0_count_st", 0);
        // Show the tips sheet during the first launches
        if (tipCount[0] <= 1) {
            // A fresh dialog each launch, not the adBreakDialog field; it needs only this method's
            // local references.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_welcome);
            TextView welcomeText0 = dialog.findViewById(R.id.bottom_welcome_text_0);
            TextView welcomeText1 = dialog.findViewById(R.id.bottom_welcome_text_1);
            TextView welcomeText2 = dialog.findViewById(R.id.bottom_welcome_text_2);
            TextView welcomeText3 = dialog.findViewById(R.id.bottom_welcome_text_3);
            TextView tipText = dialog.findViewById(R.id.bottom_welcome_tip_text);
            TextView okButton = dialog.findViewById(R.id.bottom_welcome_text_button_0);
            okButton.setText(getResources().getString(R.string.tip_text_31));
            TextView titleText = dialog.findViewById(R.id.bottom_welcome_title_text);
            ((TextView) dialog.findViewById(R.id.bottom_welcome_tip_text_top)).setVisibility(View.GONE);
            ImageView welcomeImage0 = dialog.findViewById(R.id.bottom_welcome_image_0);
            ImageView welcomeImage1 = dialog.findViewById(R.id.bottom_welcome_image_1);
            ImageView welcomeImage2 = dialog.findViewById(R.id.bottom_welcome_image_2);
            ImageView welcomeImage3 = dialog.findViewById(R.id.bottom_welcome_image_3);
            ScrollView welcomeScrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);
            LinearLayout welcomeLayout = dialog.findViewById(R.id.bottom_welcome_linear_layout);
            // The OK button takes slot 1 and the five separator views take slot 2, the same
            // pairing the keypad uses.
            okButton.setBackgroundTintList(stateListThemeColors[1]);
            View[] welcomeViews = {
                    dialog.findViewById(R.id.welcome_view_0), dialog.findViewById(R.id.welcome_view_1), dialog.findViewById(R.id.welcome_view_2),
                    dialog.findViewById(R.id.welcome_view_3), dialog.findViewById(R.id.welcome_view_4)};
            // The array holds exactly five views, matching the bound of this loop.
            for (int i = 0; i < 5; i++) {
                welcomeViews[i].setBackgroundTintList(stateListThemeColors[2]);
            }
            ColorStateList buttonTextColor;
            // Day mode uses black text on theme_white_1 and theme_white_0; night mode uses white
            // text on theme_black_0 and theme_black_1.
            if (dayMode) {
                buttonTextColor = UiHelper2.areaColorStateList(this, R.color.black);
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
                // The OK button's text follows the flag 0 rule used for slot-1 keys: black in day
                // mode while the flag is true.
                if (isDayModeDarkOnly[0]) {
                    okButton.setTextColor(buttonTextColor);
                }
            } else {
                buttonTextColor = UiHelper2.areaColorStateList(this, R.color.white);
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
                // In night mode the OK text turns black once flag 0 is cleared; otherwise it keeps
                // the layout colour.
                if (!isDayModeDarkOnly[0]) {
                    okButton.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black)));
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
            // ViewHelpers.bindAndShowDialogWindow receives the OK button, its
            // BottomTipClickListener in mode 3, the dialog and a full-width, content-height size.
            // The window it returns goes to CalcHelpers.setDialogBackground, and the animation
            // style is set on the layout parameters that call returns.
            CalcHelpers.setDialogBackground(0, ViewHelpers.bindAndShowDialogWindow(okButton, new BottomTipClickListener(this, dialog, tipCount, editor, 3), dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), dialog).windowAnimations = R.style.DialogAnimation;
            // Anchors the sheet at the bottom, like every other sheet on this screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // After one second, a ScreenshotSaver in mode 10 runs on the main thread with the
            // sheet's scroll view.
            new Handler(Looper.getMainLooper()).postDelayed(new ScreenshotSaver(this, welcomeScrollView, 10), 1000);
        }
        // Register the back press handler
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 11));
    }

    /**
     * Clearing the text sends updateResult to its zeroing branch, so every row shows 0.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        inputText.setText("");
        updateResult();
    }

    /**
     * Purchasers go straight back to MainActivity. Others first try the interstitial, and if one
     * is shown this method returns without starting MainActivity or finishing. finish() after
     * startActivity removes this screen from the back stack.
     */
    public void back_button(View view) {
        playClickFeedback();
        Intent intent;
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // Read fresh from preferences, so a purchase made while this screen was open already
        // applies here.
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            // When no ad is ready, this returns false and navigation goes ahead as for purchasers.
            if (showInterstitialAd()) {
                return;
            }
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Hides the keypad so more of the result list is visible. keyupdownbutton_push and
     * updateSelectedPara bring it back.
     */
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.GONE);
    }

    /**
     * Shows the keypad again after keyboarddownbutton_push or equal_button hid it.
     */
    public void keyupdownbutton_push(View view) {
        playClickFeedback();
        numberButtonTable.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the devloperpage string as a URI in whatever app handles ACTION_VIEW, then closes this
     * screen.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    /**
     * Each digit and operator handler inserts one string resource at the cursor and then
     * recomputes. The click feedback comes from appendToInput, so these handlers do not call
     * playClickFeedback themselves.
     */
    public void zerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.zeroText));
        updateResult();
    }

    public void doublezerobutton_push(View view) {
        appendToInput(getResources().getString(R.string.doublezerotext));
        updateResult();
    }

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

    /**
     * Deletes the character before the cursor. With "1234" and the cursor at 3, it removes index
     * 2, leaving "124" with the cursor at 2. At position 0 or with empty text nothing changes, and
     * updateResult is not called.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        int start = inputText.getSelectionStart();
        int count = inputText.getText().length();
        if ((start != 0) && (count != 0)) {
            // An EditText's editable text is a SpannableStringBuilder, so the cast gives the
            // replace method used next.
            SpannableStringBuilder editable = (SpannableStringBuilder) inputText.getText();
            int end = start - 1;
            editable.replace(end, start, "");
            inputText.setText(editable);
            // The cursor is put back at the deletion point, because setText would otherwise move
            // it.
            inputText.setSelection(end);
            updateResult();
        }
    }

    public void dividebutton_push(View view) {
        appendToInput(getResources().getString(R.string.divideText));
        updateResult();
    }

    public void multiplybutton_push(View view) {
        appendToInput(getResources().getString(R.string.multiplyText));
        updateResult();
    }

    /**
     * A minus at the start acts as a sign. convertedValue accepts text whose only operator is a
     * single leading minus, such as "-12"; any other operator text gives NaN in row 14 until
     * equal_button evaluates it.
     */
    public void minusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.subtractText));
        updateResult();
    }

    public void plusbutton_push(View view) {
        appendToInput(getResources().getString(R.string.addText));
        updateResult();
    }

    /**
     * A second decimal point makes updateResult set every row to 0 until one point is removed.
     */
    public void dotbutton_push(View view) {
        appendToInput(getResources().getString(R.string.decimalText));
        updateResult();
    }

    /**
     * Evaluates the typed expression and writes the result back into the field. Decimal results
     * are cut to six digits after the point, rounding up when the digit at the cut is 5 or more.
     * For example, if evaluate returns 0.30000000000000004, the token is cut at index 8 to
     * "0.300000", parsed as 0.3, and shown as "0.3". The keypad is then hidden so the results are
     * visible.
     */
    public void equal_button(View view) {
        playClickFeedback();
        // replaceAll treats each resource string as a regular expression. The divide and multiply
        // signs are changed to / and * before ExpressionEvaluator parses the text.
        String expression = inputText.getText().toString()
                .replaceAll(getResources().getString(R.string.divideText), "/")
                .replaceAll(getResources().getString(R.string.multiplyText), "*");
        // The evaluator receives the rewritten string; inputText itself is not changed until the
        // result is written back below.
        ExpressionEvaluator evaluator = new ExpressionEvaluator(expression);
        Double result = evaluator.evaluate();
        String outputString = String.valueOf(result);
        // Cutting applies to plain decimals and to negative exponents. A value printed as 1.0E10
        // has an E but no E-, so it keeps its digits.
        if (outputString.contains(".") && (!outputString.contains("E") || outputString.contains("E-"))) {

            // Split using regex to handle consecutive numbers
            String[] tokens = outputString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

            StringBuilder formattedOutputString = new StringBuilder("");
            for (int i = 0; i < tokens.length; i++) {
                // The pattern needs a run of digits or points followed by one more character, so
                // one-character tokens are skipped. In "1.5E-7", the split gives "1.5", "E-" and
                // "7", and only the mantissa "1.5" is examined.
                if (tokens[i].matches("[0-9.]+.")) {
                    // The cut index is seven past the point, so substring keeps exactly six
                    // decimals: in "12.34567891", the point is at 2, the cut at 9, and the kept
                    // part is "12.345678".
                    int cutpoint = tokens[i].indexOf(".") + 7;

                    // Shorter tokens already have six decimals or fewer and are left as they are.
                    if (tokens[i].length() > cutpoint) {
                        // When the digit at the cut point is 5 or more, 0.000001 is added
                        // through ActivityHelpers.addToString before cutting. This rounds the
                        // sixth decimal up.
                        if (ActivityHelpers.digitAt(tokens[i], cutpoint) >= 5) {
                            tokens[i] = UiHelper2.addToParsedString(tokens[i], 0.000001);
                            tokens[i] = tokens[i].substring(0, cutpoint);
                        } else {
                            tokens[i] = tokens[i].substring(0, cutpoint);
                        }
                    }
                }
                // The string is rebuilt after every token, and only the full joined string left
                // after the last token is parsed.
                formattedOutputString.append(tokens[i]);
                outputString = String.valueOf(formattedOutputString);
            }
            // Parsing the joined string turns text such as "0.300000" back into a Double; trailing
            // zeros disappear when it is printed.
            result = Double.parseDouble(outputString);
        }
        // The field shows the Double's own string form, so the result can include E notation,
        // Infinity or NaN. updateResult then returns early on those because of its E and letter
        // checks.
        inputText.setText(String.valueOf(result));
        inputText.setSelection(inputText.length());
        // Text of up to 16 characters uses 20 sp, 17 or 18 characters use 16 sp, and 19 or more
        // use 12 sp. The next key press resets the size to 20 through appendToInput.
        if (inputText.getText().length() <= 16) {
            inputText.setTextSize(20);
        } else if (((inputText.getText().length() >= 17) && (inputText.getText().length() <= 18))) {
            inputText.setTextSize(16);
        } else if ((inputText.getText().length() >= 19)) {
            inputText.setTextSize(12);
        }

        // Refreshes the rows from the evaluated number, which now contains no operators.
        updateResult();
        // Hidden so the full result list is visible after a calculation.
        numberButtonTable.setVisibility(View.GONE);
    }

    /**
     * Each unit handler stores its number and calls updateSelectedPara, which restyles the buttons
     * and recomputes the rows.
     */
    public void one_para_button_push(View view) {
        selectedPara = 1;
        updateSelectedPara();
    }

    public void twi_para_button_push(View view) {
        selectedPara = 2;
        updateSelectedPara();
    }

    public void three_para_button_push(View view) {
        selectedPara = 3;
        updateSelectedPara();
    }

    public void four_para_button_push(View view) {
        selectedPara = 4;
        updateSelectedPara();
    }

    public void five_para_button_push(View view) {
        selectedPara = 5;
        updateSelectedPara();
    }

    public void six_para_button_push(View view) {
        selectedPara = 6;
        updateSelectedPara();
    }

    public void seven_para_button_push(View view) {
        selectedPara = 7;
        updateSelectedPara();
    }

    public void eight_para_button_push(View view) {
        selectedPara = 8;
        updateSelectedPara();
    }

    public void nine_para_button_push(View view) {
        selectedPara = 9;
        updateSelectedPara();
    }

    /**
     * b_elevation_para is paraButton11, so this handler selects 11.
     */
    public void elevation_para_button_push(View view) {
        selectedPara = 11;
        updateSelectedPara();
    }

    /**
     * b_tvelev_para is paraButton12, so this handler selects 12.
     */
    public void tevele_para_button_push(View view) {
        selectedPara = 12;
        updateSelectedPara();
    }

    /**
     * b_ten_para is paraButton10. This handler sits after 11 and 12 in the file, but its number
     * still matches its button.
     */
    public void ten_para_button_push(View view) {
        selectedPara = 10;
        updateSelectedPara();
    }

    public void thirteen_para_button_push(View view) {
        selectedPara = 13;
        updateSelectedPara();
    }

    public void forteen_para_button_push(View view) {
        selectedPara = 14;
        updateSelectedPara();
    }

    public void fifteen_para_button_push(View view) {
        selectedPara = 15;
        updateSelectedPara();
    }

    public void sixteen_para_button_push(View view) {
        selectedPara = 16;
        updateSelectedPara();
    }

    /**
     * Shows the chosen unit's label in quantityText, resets every unit button, marks the chosen
     * one with the theme's slot-1 colour, chooses its text colour, and then recomputes. The text
     * is black exactly when flag 0 equals dayMode, that is, in day mode with the flag still true
     * or in night mode with it cleared; otherwise it is white.
     */
    public final void updateSelectedPara() {
        playClickFeedback();
        TextView active;
        boolean[] flagArray = isDayModeDarkOnly;
        int colorOnSelected;
        int[] themeColors1 = themeColors;
        // getTextSize returns pixels while setTextSize takes sp, so dividing by scaledDensity
        // copies the size: 48 px at a scaled density of 3 becomes 16 sp.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // Every unit change brings the keypad back, even after keyboarddownbutton_push or
        // equal_button hid it.
        numberButtonTable.setVisibility(View.VISIBLE);

        switch (selectedPara) {
            case 1:
                quantityText.setText(paraButton1.getText());
                quantityText.setTextSize(paraButton1.getTextSize() / scaledDensity);
                // The reset must come before the chosen button's background is set; otherwise the
                // reset would overwrite it with empty_button_night.
                resetButtonStyles();
                // themeColors1[1] is a colour resource, so the selected button gets a flat fill in
                // the theme colour in place of the outlined empty_button_night background.
                paraButton1.setBackgroundResource(themeColors1[1]);
                // The two nested tests collapse to one rule: black when flag 0 equals dayMode,
                // white otherwise. Every case repeats this for its own button.
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton1;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton1;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton1;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton1;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                // Runs after resetButtonStyles, so only the chosen button's text differs from the
                // reset colour.
                active.setTextColor(colorOnSelected);
                break;
            case 2:
                quantityText.setText(paraButton2.getText());
                quantityText.setTextSize(paraButton2.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton2.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton2;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton2;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton2;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton2;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 3:
                quantityText.setText(paraButton3.getText());
                quantityText.setTextSize(paraButton3.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton3.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton3;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton3;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton3;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton3;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 4:
                quantityText.setText(paraButton4.getText());
                quantityText.setTextSize(paraButton4.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton4.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton4;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton4;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton4;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton4;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 5:
                quantityText.setText(paraButton5.getText());
                quantityText.setTextSize(paraButton5.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton5.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton5;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton5;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton5;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton5;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 6:
                quantityText.setText(paraButton6.getText());
                quantityText.setTextSize(paraButton6.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton6.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton6;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton6;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton6;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton6;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 7:
                quantityText.setText(paraButton7.getText());
                quantityText.setTextSize(paraButton7.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton7.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton7;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton7;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton7;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton7;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 8:
                quantityText.setText(paraButton8.getText());
                quantityText.setTextSize(paraButton8.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton8.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton8;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton8;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton8;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton8;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 9:
                quantityText.setText(paraButton9.getText());
                quantityText.setTextSize(paraButton9.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton9.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton9;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton9;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton9;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton9;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 10:
                quantityText.setText(paraButton10.getText());
                quantityText.setTextSize(paraButton10.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton10.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton10;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton10;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton10;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton10;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 11:
                quantityText.setText(paraButton11.getText());
                quantityText.setTextSize(paraButton11.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton11.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton11;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton11;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton11;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton11;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 12:
                quantityText.setText(paraButton12.getText());
                quantityText.setTextSize(paraButton12.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton12.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton12;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton12;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton12;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton12;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 13:
                quantityText.setText(paraButton13.getText());
                quantityText.setTextSize(paraButton13.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton13.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton13;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton13;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton13;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton13;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            case 14:
                quantityText.setText(paraButton14.getText());
                quantityText.setTextSize(paraButton14.getTextSize() / scaledDensity);
                resetButtonStyles();
                paraButton14.setBackgroundResource(themeColors1[1]);
                if (dayMode) {
                    if (flagArray[0]) {
                        active = paraButton14;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton14;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                } else {
                    if (!flagArray[0]) {
                        active = paraButton14;
                        colorOnSelected = getResources().getColor(R.color.black);
                    } else {
                        active = paraButton14;
                        colorOnSelected = getResources().getColor(R.color.white);
                    }
                }

                active.setTextColor(colorOnSelected);
                break;
            // An unhandled unit returns before resetButtonStyles and updateResult, so the button
            // styles and rows stay as they were. The click feedback and keypad display above have
            // already happened.
            default:
                return;
        }

        // Recomputes with the new unit; every case above reaches this call.
        updateResult();
    }

    /**
     * Returns every unit button to the unselected look: black text in day mode, white in night
     * mode, and the empty_button_night drawable as background in both modes. updateSelectedPara
     * relies on this to clear the previous highlight before marking the new one.
     */
    public final void resetButtonStyles() {
        int textColorRes;
        if (dayMode) {
            textColorRes = R.color.black;
        } else {
            textColorRes = R.color.white;
        }
        // Button 1 gets its text colour directly, while buttons 2 to 14 go through
        // UiHelper2.setButtonAreaColor.
        paraButton1.setTextColor(getResources().getColor(textColorRes));
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton2);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton3);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton4);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton5);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton6);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton7);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton8);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton9);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton10);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton11);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton12);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton13);
        UiHelper2.setButtonAreaColor(this,textColorRes, paraButton14);
        //for stroke
        int xmlDrawable = R.drawable.empty_button_night;

        // The same drawable is used in both modes, so the outline is not recoloured for day mode
        // here.
        paraButton1.setBackgroundResource(xmlDrawable);
        paraButton2.setBackgroundResource(xmlDrawable);
        paraButton3.setBackgroundResource(xmlDrawable);
        paraButton4.setBackgroundResource(xmlDrawable);
        paraButton5.setBackgroundResource(xmlDrawable);
        paraButton6.setBackgroundResource(xmlDrawable);
        paraButton7.setBackgroundResource(xmlDrawable);
        paraButton8.setBackgroundResource(xmlDrawable);
        paraButton9.setBackgroundResource(xmlDrawable);
        paraButton10.setBackgroundResource(xmlDrawable);
        paraButton11.setBackgroundResource(xmlDrawable);
        paraButton12.setBackgroundResource(xmlDrawable);
        paraButton13.setBackgroundResource(xmlDrawable);
        paraButton14.setBackgroundResource(xmlDrawable);
    }
    /**
     * Formats today's date according to date_format_selected_st. Formats 0 to 2 spell the month as
     * a three-letter name; formats 3 to 7 use two-digit day and month separated by /, . or -, with
     * format 7 putting the year first. Any other stored value returns an empty string.
     */
    public final String formatCurrentDate() {
        // Format 3 is used when nothing is stored.
        int format_of_date_int = prefs.getInt("date_format_selected_st", 3);
        int year;
        int month;
        int day;
        String formatedDateString = "";
        // Index 0 holds a placeholder because Calendar months start at 0 and the code adds 1, so
        // month always falls from 1 to 12 and monthsNames[month] never uses that slot.
        String[] monthsNames = new String[] {
                "No","Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"
        };
        Calendar calendar = Calendar.getInstance();

        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so adding 1 gives the usual month number used in the
        // numeric formats and as the array index.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        String dayString = String.valueOf(day);

        // Every format pads single-digit days, and the numeric formats also pad single-digit
        // months with a leading zero; years are written as Calendar returns them.
        switch (format_of_date_int) {
            case 0:
                // Format 0 is day, month name, year, separated by spaces.
                if (day < 10) formatedDateString = "0" + day; else formatedDateString = String.valueOf(day);
                formatedDateString = formatedDateString + " ";
                formatedDateString = formatedDateString + monthsNames[month];
                formatedDateString = formatedDateString + " ";
                formatedDateString = formatedDateString + year;
                break;
            case 1:
                formatedDateString = monthsNames[month];
                if (day < 10) formatedDateString = formatedDateString + " 0" + day;
                else formatedDateString = formatedDateString + " " + day;
                formatedDateString = formatedDateString + " ";
                formatedDateString = formatedDateString + year;
                break;
            case 2:
                formatedDateString = monthsNames[month];
                if (day < 10) formatedDateString = formatedDateString + " 0" + day;
                else formatedDateString = formatedDateString + " " + day;
                // Format 2 puts the comma directly before the year, with no space after it.
                formatedDateString = formatedDateString + ",";
                formatedDateString = formatedDateString + year;
                break;
            // Format 3, the default, is day/month/year.
            case 3:
                if (day < 10) formatedDateString = "0" + day; else formatedDateString = String.valueOf(day);
                formatedDateString = formatedDateString + "/";
                if (month < 10) formatedDateString = formatedDateString + "0" + month;
                else formatedDateString = formatedDateString + month;
                formatedDateString = formatedDateString + "/";
                formatedDateString = formatedDateString + year;
                break;
            case 4:
                if (month < 10) formatedDateString = "0" + month; else formatedDateString = String.valueOf(month);
                formatedDateString = formatedDateString + "/";
                if (day < 10) formatedDateString = formatedDateString + "0" + day;
                else formatedDateString = formatedDateString + day;
                formatedDateString = formatedDateString + "/";
                formatedDateString = formatedDateString + year;
                break;
            case 5:
                if (day < 10) formatedDateString = "0" + day; else formatedDateString = String.valueOf(day);
                formatedDateString = formatedDateString + ".";
                if (month < 10) formatedDateString = formatedDateString + "0" + month;
                else formatedDateString = formatedDateString + month;
                formatedDateString = formatedDateString + ".";
                formatedDateString = formatedDateString + year;
                break;
            case 6:
                if (day < 10) formatedDateString = "0" + day; else formatedDateString = String.valueOf(day);
                formatedDateString = formatedDateString + "-";
                if (month < 10) formatedDateString = formatedDateString + "0" + month;
                else formatedDateString = formatedDateString + month;
                formatedDateString = formatedDateString + "-";
                formatedDateString = formatedDateString + year;
                break;
            case 7:
                // Format 7 is year-month-day with hyphens.
                formatedDateString = String.valueOf(year);
                formatedDateString = formatedDateString + "-";
                if (month < 10) formatedDateString = formatedDateString + "0" + month;
                else formatedDateString = formatedDateString + month;
                formatedDateString = formatedDateString + "-";
                if (day < 10) formatedDateString = formatedDateString + "0" + day;
                else formatedDateString = formatedDateString + day;
                break;
        }

        CharSequence dateCS;
        dateCS = dayString + "/" + month + "/" + year;
        String birthdate = String.valueOf(dateCS);
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long timeDiff = formatter.parse(birthdate).getTime();
            DateTime today = new DateTime(timeDiff);
            today.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatedDateString;
    }

    /**
     * On API 28 and lower it checks the write-storage permission and, when it is denied, sets the
     * flag false and shows the system prompt with request code 100; the answer arrives later in
     * onRequestPermissionsResult. On newer versions it sets the flag true without any check.
     */
    public final void requestStoragePermission() {
        // The prompt is only shown on API 28 and lower; later versions skip straight to setting
        // the flag true.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                storagePermission = false;
                // The flag stays false until onRequestPermissionsResult receives a granted result.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                storagePermission = true;
            }
        } else {
            storagePermission = true;
        }
    }

    /**
     * Updates the flag for any request code, and only the first result counts. An empty result
     * array, as when the prompt is dismissed, leaves the flag false.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermission = true;
        } else {
            storagePermission = false;
        }
    }

    /**
     * Plays the click sound when it is enabled and vibrates when that is enabled; both settings
     * are read in onCreate. A new MediaPlayer is created on every press and passed to a
     * ScreenshotSaver task that runs 200 ms later on the main looper.
     */
    public final void playClickFeedback() {
        if (buttonSoundOnOff) {
            // Creates a player for the raw button_click_sound resource on each call.
            MediaPlayer soundButton = MediaPlayer.create(UCArea.this, R.raw.button_click_sound);
            if (soundButton.isPlaying()) {
                soundButton.stop();
                soundButton.release();
                soundButton = MediaPlayer.create(UCArea.this, R.raw.button_click_sound);
            }
            soundButton.start();
            MediaPlayer soundButton1 = soundButton;
            Handler handler = new Handler(Looper.getMainLooper());
            // Handing the player to a task on the main looper ties the 200 ms follow-up to this
            // specific player, even when presses come quickly.
            handler.postDelayed(new ScreenshotSaver(this, soundButton1,12), 200);
        }
        if (buttonViberation) {
            // FLAG_IGNORE_GLOBAL_SETTING asks the system to vibrate even when touch feedback is
            // turned off in system settings. The app's own switch is the test above.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * Copies all fourteen rows to the clipboard as "label = value" lines, with a heading above
     * them and the app name and link below. It refuses when resultText1 is empty, or is one
     * character for which ActivityHelpers.containsText finds "0", which is the text updateResult
     * writes for empty input. Either way a short toast reports the outcome.
     */
    public void clipboard_button(View view) {
        playClickFeedback();
        Toast msg;
        // Only row 1 is tested; the other rows are assumed to have been filled by the same
        // updateResult call.
        if (((resultText1.length() >= 1) && !((resultText1.length() == 1) && ActivityHelpers.containsText(resultText1, "0")))) {
            // Rows and labels are paired by index, so both arrays must keep the same order as the
            // factor lists in updateResult.
            TextView[] result_number = {resultText1, resultText2, resultText3, resultText4, resultText5, resultText6, resultText7, resultText8, resultText9, resultText10, resultText11, resultText12, resultText13, resultText14};
            Button[] para_number = {paraButton1, paraButton2, paraButton3, paraButton4, paraButton5, paraButton6, paraButton7, paraButton8, paraButton9, paraButton10, paraButton11, paraButton12, paraButton13, paraButton14};
            String dataString = "";
            // Each pass starts a builder from the text collected so far, appends the button label,
            // " = ", the row text and a newline, and keeps the result as the new text.
            for (int i = 0; i <= 13; i++) {
                StringBuilder lineBuilder = StringBuilderHelper.newBuilder(dataString);
                UiHelper2.appendButtonText(para_number[i], lineBuilder," = ");
                dataString = UiHelper2.appendViewText(result_number[i], lineBuilder,"\n");
            }
            // TextJoiner.join places the heading before the collected lines and a blank line after
            // them, then the app name and app link follow on their own lines.
            String clipText = TextJoiner.join("Area unit conversion\n\n", dataString, "\n\n")
                    .append(getResources().getString(R.string.appname))
                    .append("\n")
                    .append(getResources().getString(R.string.applink))
                    .toString();
            // The copied text is stored as plain text with the label "text".
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", clipText);
            clipboard.setPrimaryClip(clip);
            // A toast is created in both branches and shown once, below.
            msg = Toast.makeText(UCArea.this, "Copied to clipboard", Toast.LENGTH_SHORT);
        } else {
            // Shown when row 1 is empty or holds only the zero that empty input produces.
            msg = Toast.makeText(UCArea.this, "Empty calculation", Toast.LENGTH_SHORT);
        }
        msg.show();
    }


    /**
     * Opens a bottom sheet with three share choices: text, image and PDF. Each choice gets an
     * AreaShareClickListener with mode 1, 2 or 3 and the dialog itself. Only day mode retints the
     * sheet; in night mode it keeps the layout's colours.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout sharelinerallayout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout textsharelinerallayout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout imagelinerallayout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdflinerallayout = dialog.findViewById(R.id.pdf_share_layout);

        TextView dialogtoptextview = dialog.findViewById(R.id.choose_text);
        TextView stringtexttextview = dialog.findViewById(R.id.text_share_text);
        TextView stringimagetextview = dialog.findViewById(R.id.image_share_text);
        TextView stringpdftextview = dialog.findViewById(R.id.pdf_share_text);

        ImageView stringtextimageview = dialog.findViewById(R.id.text_share_image);
        ImageView stringimageimageview = dialog.findViewById(R.id.image_share_image);
        ImageView stringpdfimageview = dialog.findViewById(R.id.pdf_share_image);

        // Day mode paints the sheet on theme_white_1, with the title and the three rows on
        // theme_white_0, and turns all text and icons black.
        if (dayMode) {
            int blackColor = getResources().getColor(R.color.black);
            ColorStateList backgroundTint1 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
            ColorStateList backgroundTint0 = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0));
            ColorStateList blackColorList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            sharelinerallayout.setBackgroundTintList(backgroundTint1);
            dialogtoptextview.setBackgroundTintList(backgroundTint0);
            textsharelinerallayout.setBackgroundTintList(backgroundTint0);
            imagelinerallayout.setBackgroundTintList(backgroundTint0);
            pdflinerallayout.setBackgroundTintList(backgroundTint0);
            dialogtoptextview.setTextColor(blackColor);
            stringtexttextview.setTextColor(blackColor);
            stringimagetextview.setTextColor(blackColor);
            stringpdftextview.setTextColor(blackColor);
            stringtextimageview.setImageTintList(blackColorList);
            stringimageimageview.setImageTintList(blackColorList);
            // The PDF icon is tinted through ScreenHelpers.tintImage, while the other two icons
            // get their tint directly.
            ScreenHelpers.tintImage(getResources(), R.color.black, stringpdfimageview);
        }

        // Set click listeners
        textsharelinerallayout.setOnClickListener(new AreaShareClickListener(this, dialog, 1));
        // Mode 2 is the image choice and mode 3, below, the PDF choice; each listener receives the
        // dialog it belongs to.
        imagelinerallayout.setOnClickListener(new AreaShareClickListener(this, dialog, 2));
        pdflinerallayout.setOnClickListener(new AreaShareClickListener(this, dialog, 3));

        // The window is sized after show, to full width and content height, then anchored at the
        // bottom with DialogAnimation.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CalcHelpers.setDialogBackground returns the window's layout parameters, on which the
        // animation style is set.
        CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Works out one converted value for updateResult's last row from a factor and the typed text.
     * Text containing ÷, ×, + or a minus gives NaN, except text whose only operator is a minus in
     * the first position, such as "-12". Accepted input is passed with the factor to
     * UiHelper2.multiplyDoubles, and its string is cut to six decimals the same way as in
     * equal_button.
     */
    public final Double convertedValue(Double resultText) {
        // E- followed by a digit becomes E only in this copy used for the checks, so "1E-5" is not
        // mistaken for a subtraction. UiHelper2.readDouble still reads inputText itself, so the
        // exponent keeps its sign in the value.
        String inputString = inputText.getText().toString().replaceAll("E-(?=\\d)", "E");
        double result;
        // Any of the four operator symbols, anywhere in the text, leads to the stricter test
        // below.
        if ((inputString.contains("÷") || inputString.contains("×") || inputString.contains("+") || inputString.contains("-"))) {
            // Passes only when a minus is the only operator, sits at index 0, and does not appear
            // again. "-12" passes, while "5-3" and "--2" give NaN.
            if ((inputString.contains("-") && !(inputString.contains("÷")) && !(inputString.contains("×")) && !(inputString.contains("+")) && (inputString.indexOf("-") == 0) && !(inputString.substring(1).contains("-")))) {
                // The factor and the value read from the field go to UiHelper2.multiplyDoubles,
                // which returns the string that is cut to six decimals below.
                String outputString = UiHelper2.multiplyDoubles(resultText, UiHelper2.readDouble(inputText));
                if (outputString.contains(".") && (!outputString.contains("E") || outputString.contains("E-"))) {
                    // The split and rounding match equal_button and the branch below, so all three
                    // copies must change together. A digit of 5 or more at the sixth-decimal cut
                    // adds 0.000001 through UiHelper2.addToParsedString before cutting.
                    String[] tokens = outputString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                    // Split using regex to handle consecutive numbers
                    StringBuilder formattedOutputString = new StringBuilder("");
                    for (int i = 0; i < tokens.length; i++) {
                        if (tokens[i].matches("[0-9.]+.")) {
                            int cutpoint = tokens[i].indexOf(".") + 7;
                            if (tokens[i].length() > cutpoint) {
                                if (ActivityHelpers.digitAt(tokens[i], cutpoint) >= 5) {
                                    tokens[i] = UiHelper2.addToParsedString(tokens[i], 0.000001);
                                    tokens[i] = tokens[i].substring(0, cutpoint);
                                } else {
                                    tokens[i] = tokens[i].substring(0, cutpoint);
                                }
                            }
                        }
                        formattedOutputString.append(tokens[i]);
                        outputString = String.valueOf(formattedOutputString);
                    }
                    result = Double.parseDouble(outputString);
                } else {
                    result = Double.parseDouble(outputString);
                }
            } else {
                // The NaN reaches row 14 as the text "NaN".
                result = Double.parseDouble("NaN");
            }
        } else {
            // Text without any operator symbol goes straight to multiplication, with the same
            // six-decimal cut as the signed case.
            String outputString = UiHelper2.multiplyDoubles(resultText, UiHelper2.readDouble(inputText));
            // The same test as in equal_button: plain decimals and negative exponents are cut,
            // while positive E forms are parsed as they are.
            if (outputString.contains(".") && (!outputString.contains("E") || outputString.contains("E-"))) {
                String[] tokens = outputString.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                // Split using regex to handle consecutive numbers
                StringBuilder formattedOutputString = new StringBuilder("");
                for (int i = 0; i < tokens.length; i++) {
                    if (tokens[i].matches("[0-9.]+.")) {
                        int cutpoint = tokens[i].indexOf(".") + 7;
                        if (tokens[i].length() > cutpoint) {
                            if (ActivityHelpers.digitAt(tokens[i], cutpoint) >= 5) {
                                tokens[i] = UiHelper2.addToParsedString(tokens[i], 0.000001);
                                tokens[i] = tokens[i].substring(0, cutpoint);
                            } else {
                                tokens[i] = tokens[i].substring(0, cutpoint);
                            }
                        }
                    }
                    formattedOutputString.append(tokens[i]);
                    outputString = String.valueOf(formattedOutputString);
                }
                result = Double.parseDouble(outputString);
            } else {
                result = Double.parseDouble(outputString);
            }
        }
        return result;
    }

    /**
     * Sets each row's font from its text length: up to 14 characters use 20 sp, 15 to 18 use 16
     * sp, and 19 or more use 12 sp. These limits are two characters tighter than the input field's
     * in equal_button, so a 15-character value shrinks here but not in the field.
     */
    public final void adjustResultTextSizes() {
        // Each row is sized on its own, so rows in one list can end up with different sizes.
        if ((resultText1.getText().length() <= 14)) {
            resultText1.setTextSize(20);
        } else if (((resultText1.getText().length() >= 15) && (resultText1.getText().length() <= 18))) {
            resultText1.setTextSize(16);
        } else if ((resultText1.getText().length() >= 19)) {
            resultText1.setTextSize(12);
        }
        if ((resultText2.getText().length() <= 14)) {
            resultText2.setTextSize(20);
        } else if (((resultText2.getText().length() >= 15) && (resultText2.getText().length() <= 18))) {
            resultText2.setTextSize(16);
        } else if ((resultText2.getText().length() >= 19)) {
            resultText2.setTextSize(12);
        }
        if ((resultText3.getText().length() <= 14)) {
            resultText3.setTextSize(20);
        } else if (((resultText3.getText().length() >= 15) && (resultText3.getText().length() <= 18))) {
            resultText3.setTextSize(16);
        } else if ((resultText3.getText().length() >= 19)) {
            resultText3.setTextSize(12);
        }
        if ((resultText4.getText().length() <= 14)) {
            resultText4.setTextSize(20);
        } else if (((resultText4.getText().length() >= 15) && (resultText4.getText().length() <= 18))) {
            resultText4.setTextSize(16);
        } else if ((resultText4.getText().length() >= 19)) {
            resultText4.setTextSize(12);
        }
        if ((resultText5.getText().length() <= 14)) {
            resultText5.setTextSize(20);
        } else if (((resultText5.getText().length() >= 15) && (resultText5.getText().length() <= 18))) {
            resultText5.setTextSize(16);
        } else if ((resultText5.getText().length() >= 19)) {
            resultText5.setTextSize(12);
        }
        if ((resultText6.getText().length() <= 14)) {
            resultText6.setTextSize(20);
        } else if (((resultText6.getText().length() >= 15) && (resultText6.getText().length() <= 18))) {
            resultText6.setTextSize(16);
        } else if ((resultText6.getText().length() >= 19)) {
            resultText6.setTextSize(12);
        }
        if ((resultText7.getText().length() <= 14)) {
            resultText7.setTextSize(20);
        } else if (((resultText7.getText().length() >= 15) && (resultText7.getText().length() <= 18))) {
            resultText7.setTextSize(16);
        } else if ((resultText7.getText().length() >= 19)) {
            resultText7.setTextSize(12);
        }
        if ((resultText8.getText().length() <= 14)) {
            resultText8.setTextSize(20);
        } else if (((resultText8.getText().length() >= 15) && (resultText8.getText().length() <= 18))) {
            resultText8.setTextSize(16);
        } else if ((resultText8.getText().length() >= 19)) {
            resultText8.setTextSize(12);
        }
        if ((resultText9.getText().length() <= 14)) {
            resultText9.setTextSize(20);
        } else if (((resultText9.getText().length() >= 15) && (resultText9.getText().length() <= 18))) {
            resultText9.setTextSize(16);
        } else if ((resultText9.getText().length() >= 19)) {
            resultText9.setTextSize(12);
        }
        if ((resultText10.getText().length() <= 14)) {
            resultText10.setTextSize(20);
        } else if (((resultText10.getText().length() >= 15) && (resultText10.getText().length() <= 18))) {
            resultText10.setTextSize(16);
        } else if ((resultText10.getText().length() >= 19)) {
            resultText10.setTextSize(12);
        }
        if ((resultText11.getText().length() <= 14)) {
            resultText11.setTextSize(20);
        } else if (((resultText11.getText().length() >= 15) && (resultText11.getText().length() <= 18))) {
            resultText11.setTextSize(16);
        } else if ((resultText11.getText().length() >= 19)) {
            resultText11.setTextSize(12);
        }
        if ((resultText12.getText().length() <= 14)) {
            resultText12.setTextSize(20);
        } else if (((resultText12.getText().length() >= 15) && (resultText12.getText().length() <= 18))) {
            resultText12.setTextSize(16);
        } else if ((resultText12.getText().length() >= 19)) {
            resultText12.setTextSize(12);
        }
        if ((resultText13.getText().length() <= 14)) {
            resultText13.setTextSize(20);
        } else if (((resultText13.getText().length() >= 15) && (resultText13.getText().length() <= 18))) {
            resultText13.setTextSize(16);
        } else if ((resultText13.getText().length() >= 19)) {
            resultText13.setTextSize(12);
        }
        if ((resultText14.getText().length() <= 14)) {
            resultText14.setTextSize(20);
        } else if (((resultText14.getText().length() >= 15) && (resultText14.getText().length() <= 18))) {
            resultText14.setTextSize(16);
        } else if ((resultText14.getText().length() >= 19)) {
            resultText14.setTextSize(12);
        }
    }

    /**
     * Opens the favourite setup sheet. Its two action texts take slot 2, its title and underline
     * take slot 1, and the texts on those tints follow the isDayModeDarkOnly flags. The Lottie
     * animation cycles through four files, using a counter stored separately from the ad-break
     * counter.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        final Dialog openDialog = new Dialog(this);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(R.layout.bottom_favourite_setup);


        LinearLayout linearFavSetupReact = openDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView bottomDialogTextView0 = openDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottomDialogTextView1 = openDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottomDialogTextView2 = openDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottomDialogTextView3 = openDialog.findViewById(R.id.bottom_favourite_setup_reset_title);

        View uLine = openDialog.findViewById(R.id.favourite_setup_view);

        // Both action texts use slot 2, so they follow flag 1; the title uses slot 1 and follows
        // flag 0.
        bottomDialogTextView1.setBackgroundTintList(stateListThemeColors[2]);
        bottomDialogTextView2.setBackgroundTintList(stateListThemeColors[2]);
        bottomDialogTextView3.setBackgroundTintList(stateListThemeColors[1]);
        uLine.setBackgroundTintList(stateListThemeColors[1]);
        // In day mode only the flags that are still true change text to black; cleared flags keep
        // the layout colour.
        if (dayMode) {
            getResources().getColor(R.color.black);
            bottomDialogTextView0.setTextColor(getResources().getColor(R.color.black));
            linearFavSetupReact.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (isDayModeDarkOnly[0]) {
                bottomDialogTextView3.setTextColor(black);
            }
            if (isDayModeDarkOnly[1]) {
                bottomDialogTextView1.setTextColor(black);
                bottomDialogTextView2.setTextColor(black);
            }


        } else {
            getResources().getColor(R.color.white);
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList white = UiHelper2.areaColorStateList(this,R.color.white);
            // In night mode the title and both buttons always get a colour: white while the flag
            // is true, black once it is cleared.
            if (isDayModeDarkOnly[0]) {
                bottomDialogTextView3.setTextColor(white);
            }else {
                bottomDialogTextView3.setTextColor(black);
            }
            if (isDayModeDarkOnly[1]) {
                bottomDialogTextView2.setTextColor(white);
                bottomDialogTextView1.setTextColor(white);
            }else {
                bottomDialogTextView2.setTextColor(black);
                bottomDialogTextView1.setTextColor(black);
            }

        }
        // The reset_1 text gets an AreaShareClickListener in mode 4 and reset_2 one in mode 0,
        // each with this dialog.
        bottomDialogTextView1.setOnClickListener(new AreaShareClickListener(this,openDialog,4));
        bottomDialogTextView2.setOnClickListener(new AreaShareClickListener(this,openDialog,0));

        LottieAnimationView lottie1 = openDialog.findViewById(R.id.favourite_lottie_anim);
        // Uses its own key, favourite_setup_random_anim_st, so this sheet and the ad-break sheet
        // each step through 0, 1, 2, 3 independently. A stored 3 wraps to 0 and picks
        // animation_lottie_1.
        int randomNumber = prefs.getInt("favourite_setup_random_anim_st", 0);
        randomNumber = randomNumber + 1;
        if (randomNumber > 3) {
            randomNumber = 0;
        }
        // Saved before the animation is set, so the next opening continues the cycle.
        ScreenHelpers.putIntAndApply(prefs, "favourite_setup_random_anim_st", randomNumber);
        switch (randomNumber) {
            case 0:
                lottie1.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                lottie1.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                lottie1.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                lottie1.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // CalcHelpers.showDialogWindow shows the dialog at full width and content height and
        // returns its window. setDialogBackground then returns the layout parameters, on which the
        // animation style is set.
        CalcHelpers.setDialogBackground(0, CalcHelpers.showDialogWindow(openDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), openDialog).windowAnimations = R.style.DialogAnimation;
        openDialog.getWindow().setGravity(Gravity.BOTTOM);

    }

}
